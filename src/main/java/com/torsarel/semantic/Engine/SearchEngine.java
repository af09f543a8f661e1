package com.torsarel.semantic.Engine;

import com.torsarel.semantic.Misc.ResourceComparator;
import com.torsarel.semantic.Misc.ResourceData;
import com.torsarel.semantic.Misc.Utility;
import com.torsarel.semantic.Misc.YMTProperty;
import com.torsarel.semantic.QueryExplorer.RelationalDB;
import com.torsarel.semantic.QueryExplorer.SparqlDB;

import java.sql.ResultSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.StringTokenizer;

/**
 * Contact the DBPedia enabled endpoint to get the values for the properties defined
 * It uses HashMap for key and value pairs to store resource-label and property-value data
 * and it uses PriorityQueue to store and retrieve Resource data. The priority is set on the 
 * basis of number of matach between the search string and label. In case of match the location 
 * of the first match is used.
 */
public class SearchEngine {
	/*
	 * For testing purpose
	 */
	public static void main(String args[]) {
		// Test entry point; it prints only the matched resource URIs, not their abstracts.
		HashMap searchResults = Search("cricket");
		Collection keys=searchResults.keySet();
		
        Iterator it=keys.iterator();

		while(it.hasNext()){
		   System.out.println(it.next());
		}
	}
	
	/**
	 * Search for the users search string using DBPedia APIs and return a
	 * HashMap containing resources - abstract pairs to be displays
	 * 
	 * @param searchWord - Search String
	 * @return Search Results
	 */
	public static HashMap<String, String> Search(String searchWord) {
		HashMap<String, String> searchList = new LinkedHashMap<String, String>();
		String selectData = "SELECT * FROM Search";

		try {

			// Get all stored resources; their labels are matched against the
			// search string(Case ignored) below
			ResultSet result = RelationalDB.selectData(selectData);

			// Ranking puts more matched words first, then the earlier first-matching word (see
			// ResourceComparator).
			Comparator<ResourceData> comparator = new ResourceComparator();
			PriorityQueue<ResourceData> resourceQueue = new PriorityQueue<ResourceData>(
					10, comparator);

			while (result.next()) {

				// A StringTokenizer can be read only once, so a new one is built for every row.
				StringTokenizer searchWordToken = new StringTokenizer(
						searchWord, " ");
				int searchCount = 0;
				int searchLocation = 0;
				int searchWordCount = 0;
				String resource = result.getString("Resource");
				String label = result.getString("Label");

				// Label and each word are both lowercased, so matching ignores case; it is a
				// substring test, so "bat" also matches "batsman".
				label = label.toLowerCase();

				while (searchWordToken.hasMoreTokens()) {
					searchWordCount++;
					String currentSearch = searchWordToken.nextToken();

					currentSearch = currentSearch.toLowerCase();

					if (label.contains(currentSearch)) {

						searchCount++;
					}
					// Records the 1-based position of the first word that matched. For "sachin
					// tendulkar" against label "tendulkar", word 1 misses and word 2 hits, so
					// location is 2.
					if (searchCount == 1 && searchLocation == 0) {
						searchLocation = searchWordCount;
					}
				}

				// Rows with no matching word are dropped, so every queued resource has a location
				// of 1 or more.
				if (searchCount > 0) {
					// Add resource to Resource Queue
					ResourceData currentResource = new ResourceData(resource,
							label, searchCount, searchLocation);
					resourceQueue.add(currentResource);
				}
			}

			// Get the resource from queue
			if (resourceQueue.size() > 0) {

				// The queue is drained in rank order, which the LinkedHashMap keeps, and a
				// resource stored twice becomes one key.
				ResourceData currentResourceData = resourceQueue.poll();

				// One SPARQL call is made per matched resource.
				while (currentResourceData != null) {
					// Use the resource value to get abstract of it
					String propValue = SparqlDB.getProperty(
							YMTProperty.abstractProp,
							currentResourceData.resourceValue);

					// Add abstract and resource to the list
					searchList.put(currentResourceData.resourceValue, propValue);

					currentResourceData = resourceQueue.poll();
				}
			} else {
				System.out.println("Not Found");
			}

		} catch (Exception e) {
			// Any failure ends the search; the map holds whatever abstracts were fetched before
			// it.
			e.printStackTrace();
		}
		return searchList;
	}
	
	/**
	 * Check if resource is not presonal data and is a cricketer data
	 * @param resource Resource URI
	 * @return true if the resource is a DBPedia cricketer
	 */
	public static boolean isCricketer(String resource){
		
		if(Utility.isLocalResource(resource))
			return false;
		
		return Utility.isResourceCricketer(resource);
	}
	
	/**
	 * Get common and cricketer specific properteis and values 
	 * @param resource Resource URI
	 * @return Property name - value pairs, or null for a local resource
	 */
	public static Map<String, String> getCricketerPropertyMap(String resource){
		// A local resource returns null, not an empty map, so callers must check for null.
		Map<String, String> propertyMap = new HashMap<String, String>();
		
		if(Utility.isLocalResource(resource))
			return null;
		
		// Get cricketer specific property values
		Iterator<String> propValues = YMTProperty.cricketerProperties.keySet().iterator();
		
		while(propValues.hasNext()){
			String currentProperty = propValues.next();
			String propUri = YMTProperty.cricketerProperties.get(currentProperty);
			
			String propValue = SparqlDB.getProperty(propUri, resource);
			
			propertyMap.put(currentProperty, propValue);
		}
		
		// Add common properteis todetailed view as well
		propertyMap.putAll(getCommonPropertyMap(resource));
		
		return propertyMap;
	}
	
	/**
	 * Get common properties and values
	 * @param resource Resource URI
	 * @return Property name - value pairs, or null for a local resource
	 */
	public static Map<String, String> getCommonPropertyMap(String resource){
		if(Utility.isLocalResource(resource))
			return null;
		
		Map<String, String> propertyMap = new HashMap<String, String>();
		
		Iterator<String> propValues = YMTProperty.commonProperties.keySet().iterator();
		
		while(propValues.hasNext()){
			String currentProperty = propValues.next();
			String propUri = YMTProperty.commonProperties.get(currentProperty);
			
			String propValue = SparqlDB.getProperty(propUri, resource);
			
			propertyMap.put(currentProperty, propValue);
		}
			
		return propertyMap;
	}
}
