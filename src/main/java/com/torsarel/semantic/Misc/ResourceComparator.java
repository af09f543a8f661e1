package com.torsarel.semantic.Misc;

import java.util.Comparator;

/**
 * Comparator comparing the resources on the basis of number of matches withe the search string
 * and its location
 *
 */
public class ResourceComparator implements Comparator<ResourceData>{

	@Override
	public int compare(ResourceData resource1, ResourceData resource2) {
		// A negative result means resource1 polls first, e.g. 2 matches at location 3 comes before
		// 1 match at location 1. Equal counts and locations compare as 0.
		if(resource1.numberOfMatching>resource2.numberOfMatching)
			return -1;
		else if(resource1.numberOfMatching<resource2.numberOfMatching)
			return 1;
		else {
			
			if(resource1.location < resource2.location)
				return -1;
			else if (resource1.location > resource2.location)
				return 1;
			else 
				return 0;
		}
	}

}
