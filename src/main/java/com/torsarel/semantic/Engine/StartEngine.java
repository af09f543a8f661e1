/*
 * Loads resources into the Search table by running the SPARQL queries described in
 * QueryFileXML.txt. The file is read into one string and split into Sparql blocks. A block either
 * runs one query whose ?s and ?o bindings are stored, or runs a chain of Query steps where each
 * step's results are written into the next step's query text and the last step stores its
 * bindings. Any exception is printed and ends the run, so blocks after a failing one are skipped.
 */
package com.torsarel.semantic.Engine;

import com.torsarel.semantic.Misc.Utility;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class StartEngine{
	
 public static void main (String args[]){

  try(FileInputStream fstream = new FileInputStream("QueryFileXML.txt")){
	  DataInputStream in = new DataInputStream(fstream);
	  BufferedReader br = new BufferedReader(new InputStreamReader(in));
	  String strLine ="";

	  //Read File Line By Line
	  String tempstrLine = br.readLine();
	  
	  while (tempstrLine != null){

		// Lines are joined without a separator, so a tag broken across lines still parses, but the
		// end of one line runs straight into the next.
		strLine=strLine+tempstrLine; 
	    tempstrLine = br.readLine();
	  }
	  
	  ArrayList<String> sparqlQueries = Utility.getObjectAttributeString(strLine, "Sparql");
	  Iterator <String> sparqlQueryiterator= sparqlQueries.iterator();
	  
	  while (sparqlQueryiterator.hasNext()){
		 String currentSparqlQuery = sparqlQueryiterator.next();
		 // A block with no Complexity element yields null here, which parseInt rejects, ending the
		 // whole run.
		 int queryComplexity = Integer.parseInt(Utility.getXMLAttributeData(currentSparqlQuery, "Complexity"));
		 
		 if(queryComplexity == 1){
			String currentQueryString = Utility.getXMLAttributeData(currentSparqlQuery, "QueryString");
			Utility.insertResourceInDatabase(currentQueryString, "s", "o");
			
		 }else {
		 
		  ArrayList<String> queries = Utility.getObjectAttributeString(currentSparqlQuery, "Query");
		  Iterator <String> queryiterator= queries.iterator();
		  HashMap<Integer, String> idInput = new HashMap<Integer,String>();
          HashMap<Integer, String> idOutput = new HashMap<Integer,String>();
          HashMap<Integer, String> idQuery = new HashMap<Integer,String>();
          
          ArrayList<String> lastResultset = new ArrayList<String>();
          
          while (queryiterator.hasNext()){
              String currentQuery = queryiterator.next();
			  int id = Integer.parseInt(Utility.getXMLAttributeData(currentQuery, "ID"));
			  String input = Utility.getXMLAttributeData(currentQuery, "InputPassParameter");
			  String output = Utility.getXMLAttributeData(currentQuery, "OutputPassParameter");
              String querystring = Utility.getXMLAttributeData(currentQuery, "QueryString");
              
              idInput.put(id,input);
              idOutput.put(id, output);
              idQuery.put(id, querystring);
          
          }
          
          Iterator <Integer> ids = idQuery.keySet().iterator();
          while(ids.hasNext()){
        	   int idnumber = ids.next();
        	   String currentQueryString = idQuery.get(idnumber);
        	   String currentOutputParameter = idOutput.get(idnumber);
        	   String currentInputParameter = idInput.get(idnumber);
        	   // Step 1 takes no input; its OutputPassParameter column seeds the list of resources
        	   // for the next step.
        	   if (idnumber == 1){
        		   // Get output and query
        			   lastResultset= Utility.getResultset(currentQueryString, currentOutputParameter);
        		   
        	   }else {
        		  //Get last input output and query
        		   Iterator<String> lastResultsetIterator = new ArrayList<String>(lastResultset).iterator();
        		   // The iterator walks a copy, so clearing and refilling lastResultset does not
        		   // disturb it, and afterwards the list holds only this step's results.
        		   lastResultset.clear();
        		   while(lastResultsetIterator.hasNext()){
        			   String currentResultResource = lastResultsetIterator.next();
        		
	        		   String editedCurrentQueryString = currentQueryString.replace(currentInputParameter, "<"+currentResultResource+">");
	        		   
	        		   
	        		   // An output of NULL marks the final step, whose ?s and ?o bindings are
	        		   // stored instead of passed on.
	        		   if (currentOutputParameter.equals("NULL")){
	        			   Utility.insertResourceInDatabase(editedCurrentQueryString, "s", "o");
	        			
	        		   }else{
	        			   lastResultset.addAll(Utility.getResultset(editedCurrentQueryString, currentOutputParameter));
	        		   }
        		  }
        	   }
        	  
          }
          
         
		}
		 
	  }
	  in.close();
    }catch (Exception e){
      System.err.println("Error: " + e.getMessage());
    }
  }
}
