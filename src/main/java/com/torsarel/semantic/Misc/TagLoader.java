package com.torsarel.semantic.Misc;

import com.hp.hpl.jena.query.QuerySolution;
import com.torsarel.semantic.QueryExplorer.RelationalDB;
import com.torsarel.semantic.QueryExplorer.SparqlDB;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class TagLoader {

	
	public static void loadTags(){
		 
		// The file is read from the working directory; I/O errors are printed, not thrown.
		try(FileInputStream fstream = new FileInputStream("TagFileXML.txt")){
			  DataInputStream in = new DataInputStream(fstream);
			  BufferedReader br = new BufferedReader(new InputStreamReader(in));
			  String strLine ="";
			  
			  //Read File Line By Line
			  String tempstrLine = br.readLine();
			  
			  while (tempstrLine != null){
		
				strLine=strLine+tempstrLine; 
			    tempstrLine = br.readLine();
			  }
			  
			  ArrayList<String> sparqlQueries = Utility.getObjectAttributeString(strLine, "Sparql");
			  Iterator <String> sparqlQueryiterator= sparqlQueries.iterator();
			  
			  while (sparqlQueryiterator.hasNext()){
				 String currentSparqlQuery = sparqlQueryiterator.next();
				 String currentQueryString = Utility.getXMLAttributeData(currentSparqlQuery, "QueryString");
				 com.hp.hpl.jena.query.ResultSet results = SparqlDB.getResultsetForDBPediaQuery(currentQueryString);

				 // Each ?s is a tag name and each ?o one of its values
				 while (results.hasNext()) {
					 QuerySolution soln = results.nextSolution();
					 insertTag(soln.get("s").toString(), soln.get("o").toString());
				 }
			  }
		  }catch(FileNotFoundException e){
			  e.printStackTrace();
		  }catch(IOException e){
			  e.printStackTrace();
		  }
	 }
	
	/**
	 * Get Available Tags for a resource
	 * 
	 * @param resource Resource name Identifying the resource
	 * @return Tag values of all tags whose name contains the resource
	 */
	public static ArrayList<String> getTags(String resource){
		ArrayList<String> currentTagArray = new ArrayList<String>();
		
		try{
			// Query for tag
				String queryTagSQL = "SELECT * FROM Tag";
				// Every tag row is scanned. Matching is a case-sensitive substring test, so
				// resource "Sachin" picks up tag "Sachin Tendulkar".
				ResultSet currentRs = RelationalDB
								.selectData(queryTagSQL);
			
			while (currentRs.next()) {
				String tagName = currentRs.getString("TagName");
				String tagValues = currentRs.getString("TagValues");

				if(tagName.contains(resource)) {
					//Add entries to arraylist
					StringTokenizer tagValueTokenizer = new StringTokenizer(tagValues, ",");
					
					while (tagValueTokenizer.hasMoreTokens()) {
						String currentValue = tagValueTokenizer.nextToken();
						currentTagArray.add(currentValue);
					}
				}
			}
		}catch(SQLException e){
			// On a database error the values collected so far are returned.
			e.printStackTrace();
		}
		
		return currentTagArray;
	}

	/**
	 * Insert a tag value to a resource
	 * @param tagName Resource name
	 * @param tagValue Value to be added
	 */
	public static void insertTag(String tagName, String tagValue){
		try{
			// Query for tag
			String querySelectTagSQL = "SELECT TagValues FROM Tag WHERE TagName='"+escapeSql(tagName)+"'";
			String tagValues="";
			String queryTagSQL="";
			
			boolean isExist = false;
			
			ResultSet currentRs = RelationalDB
							.selectData(querySelectTagSQL);
			
			// If several rows share the name, the last row's values are kept, and the UPDATE then
			// rewrites all of those rows.
			while (currentRs.next()) {
				tagValues = currentRs.getString("TagValues");
					isExist=true;
			}
			
			if(isExist){
				// Values are appended without a duplicate check, and a value containing a comma
				// reads back as several tags.
				tagValues=tagValues+","+tagValue;
				queryTagSQL="UPDATE Tag SET TagValues='"+escapeSql(tagValues)+"' WHERE TagName='"+escapeSql(tagName)+"'";
			}else{
				tagValues=tagValue;
				queryTagSQL="insert into Tag (TagName, TagValues) Values('"+escapeSql(tagName)+"','"+escapeSql(tagValues)+"')";
			}
			
			RelationalDB
			.insertData(queryTagSQL);

		}catch(SQLException e){
			e.printStackTrace();
		}
		
	}

	// Escapes backslashes and single quotes so the value can sit inside an SQL string literal
	private static String escapeSql(String value){
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
		// not doubled again: O'Neil becomes O\'Neil.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
	}
}
