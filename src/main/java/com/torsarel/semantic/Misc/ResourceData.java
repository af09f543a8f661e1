package com.torsarel.semantic.Misc;

/**
 * Structure to hold resource values and search result for a resource
 *
 */
public class ResourceData {
	public String resourceLabel;
	public String resourceValue;
	public int numberOfMatching;
	public int location;
	
	
	
	/**
	 * searchLocation is the 1-based index of the first matching search word; the label arrives
	 * lowercased from SearchEngine.
	 */
	public ResourceData(String resource, String label, int searchCount, int searchLocation) {
		resourceLabel=label;
		resourceValue = resource;
		numberOfMatching = searchCount;
		location= searchLocation;
		
	}
}
