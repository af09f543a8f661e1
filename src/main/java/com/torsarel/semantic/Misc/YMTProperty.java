/*
 * Holds the RDF and DBpedia property URIs the system queries, and two maps from display label to
 * property URI that the search engine walks to build the common and cricketer detail views. The
 * static block fills the maps once, when the class is first used; both are HashMaps, so labels
 * come back in hash order rather than the order they were added.
 */
package com.torsarel.semantic.Misc;

import java.util.HashMap;
import java.util.Map;

/**
 * List the properties constants that are used in the system
 */
public class YMTProperty {

	// Common and Cricketer Proeprties
	public static Map<String,String> commonProperties = new HashMap<String,String>();
	/**
	 * Its labels differ from those in commonProperties, so merging the two maps into one loses no
	 * entry.
	 */
	public static Map<String,String> cricketerProperties = new HashMap<String,String>();
	
	// Constants
	public static String rdfType = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";
	public static String owlsameAs = "http://www.w3.org/2002/07/owl#sameAs";
	public static String skossubjectProp = "http://www.w3.org/2004/02/skos/core#subject";
	public static String abstractProp = "http://dbpedia.org/ontology/abstract";
	public static String cricketer = "http://dbpedia.org/ontology/Cricketer";
	public static String var100and50 = "http://dbpedia.org/property/_100s/50s";
	public static String batAvg = "http://dbpedia.org/property/batAvg";
	public static String batting = "http://dbpedia.org/property/batting";
	public static String bestBowling = "http://dbpedia.org/property/bestBowling";
	public static String bowlAvg = "http://dbpedia.org/property/bowlAvg";
	public static String bowling = "http://dbpedia.org/property/bowling";
	public static String catchesAndStumpings = "http://dbpedia.org/property/catches/stumpings";
	public static String playsFor = "http://dbpedia.org/property/country";
	
	static{
		//Add common properties
		commonProperties.put("Same As", owlsameAs);
		// The See Also label is fetched with the SKOS subject property.
		commonProperties.put("See Also", skossubjectProp);
		commonProperties.put("Abstract", abstractProp);
		
		//Add cricketer specific properties
		cricketerProperties.put("100/50", var100and50);
		cricketerProperties.put("Batting Average", batAvg);
		cricketerProperties.put("Batting", batting);
		cricketerProperties.put("Best Bowling", bestBowling);
		cricketerProperties.put("Bowling Average", bowlAvg);
		cricketerProperties.put("Bowling", bowling);
		cricketerProperties.put("Catches/Stumpings", catchesAndStumpings);
		cricketerProperties.put("Country", playsFor);
	}
}
