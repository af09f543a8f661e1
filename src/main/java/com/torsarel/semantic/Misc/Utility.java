/*
 * Helpers shared by the loaders and the search code: reading the config file, cutting named
 * elements out of a flat XML-like string, running DBpedia SPARQL queries through SparqlDB and
 * writing their bindings to the Search table through RelationalDB, and classifying resource URIs.
 * The parsing works on string positions, not a real XML parser, and the output of one helper is
 * fed to the next, as with Sparql blocks, their Query steps and each step's fields.
 */
package com.torsarel.semantic.Misc;

import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.torsarel.semantic.QueryExplorer.RelationalDB;
import com.torsarel.semantic.QueryExplorer.SparqlDB;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Class to provide generic utility functions, especially get configuration properties
 */
public class Utility {
	
	public static String getProperty(String property) throws IOException {
		
		

		// The config file is opened and parsed again on every call; a missing key returns null.
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream("YMTPediaConfig.PROPERTIES")) {
			props.load(in);
		}
		return props.getProperty(property);

	}
	
	public static ArrayList<String> getObjectAttributeString(String withinObjectList, String objectData){
		  ArrayList<String> withinObjectStorage = new ArrayList<String>();
		  int currentLength = withinObjectList.length();
		  
		  while (currentLength>0){

			  	int startObjectIndex = withinObjectList.indexOf("<"+objectData);
			  	if(startObjectIndex==-1){
			  		break;
			  	}
			  	int endObjectIndex = withinObjectList.indexOf("</"+objectData+">", startObjectIndex);
			  	// The +3 covers the "</" and ">" around the name, so the element keeps its closing
			  	// tag; for Query and "<Query>a</Query><Query>b</Query>" the close starts at 8, the
			  	// cut ends at 16 and yields "<Query>a</Query>".
			  	String objectString = withinObjectList.substring(startObjectIndex, endObjectIndex+objectData.length()+3).trim();
			  	withinObjectStorage.add(objectString);
			  	
			  	// Dropping everything up to the consumed closing tag lets the next pass find the
			  	// following element.
			  	withinObjectList = withinObjectList.substring(endObjectIndex+objectData.length()+3, currentLength).trim();
			  	currentLength = withinObjectList.length();
		   }
		  
		  return withinObjectStorage;
	}
	
	public static String getXMLAttributeData(String sourceString, String attributeString){
		String attributeData = "";
		
		int startObjectIndex = sourceString.indexOf("<"+attributeString);
		// Skipping to the first > after the name also skips attributes in the opening tag; only
		// the first occurrence is read, so "<ID>2</ID>" gives "2".
		int mainStartObjectIndex = sourceString.indexOf(">",startObjectIndex);
		int endObjectIndex = sourceString.indexOf("</"+attributeString+">", startObjectIndex);
		
		if (startObjectIndex>=0&&endObjectIndex>=0){
			attributeData = sourceString.substring(mainStartObjectIndex+1, endObjectIndex);
		}else{
			return null;
		}
		 
		return attributeData;
	}
	public static void insertResourceInDatabase(String strLine, String column1, String column2){
		//Get Resources from DBPedia
		ResultSet results = SparqlDB
		.getResultsetForDBPediaQuery(strLine);

		while (results.hasNext()) {
			QuerySolution soln = results.nextSolution();

			// DB Entry of Resources
			// 0. Get Resource and its label
			String s = soln.get(column1).toString();
			String o = soln.get(column2).toString();
			
			// 1. Write it to database
			InsertInDailySearch(s,o);
		}

	}
	
	
	public static ArrayList<String> getResultset(String strLine, String columnName){
		ArrayList<String> resourceValue = new ArrayList<String>();
		
		//Get Resources from DBPedia
		ResultSet results = SparqlDB
		.getResultsetForDBPediaQuery(strLine);

		while (results.hasNext()) {
			QuerySolution soln = results.nextSolution();

			String s = soln.get(columnName).toString();
			resourceValue.add(s);
			
		}
		return resourceValue;
	}
	
	public static void InsertInDailySearch(String resource, String label){

		String insertQuery="insert into Search (Resource, Label) Values('"+escapeSql(resource)+"','"+escapeSql(label)+"')";
		RelationalDB.insertData(insertQuery);
	}
	
	// Escapes backslashes and single quotes so the value can sit inside an SQL string literal
	private static String escapeSql(String value){
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again; O'Brien becomes O\'Brien.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
	}
	
	// Checks that the value can be written as a SPARQL IRI reference between < and >
	private static boolean isIriReference(String value){
		if (value == null)
			return false;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Spaces, control characters and characters barred from a SPARQL IRI reference are
			// rejected, so the value cannot close the <...> early and add query text.
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0)
				return false;
		}
		return true;
	}
	
	public static boolean isLocalResource(String resource){
		String uri = "http://www.YMTMedia.org#";
		if (resource.contains(uri))
			return true;
		else 
			return false;
	}
	
	public static boolean isResourceCricketer(String resource){
		
		if (!isIriReference(resource))
			return false;
		
		String askQuery = "ASK {<"+resource+"> <"+YMTProperty.rdfType+"> <"+YMTProperty.cricketer+">.}";
		return SparqlDB.getResultForASKDBPediaQuery(askQuery);
	}
}
