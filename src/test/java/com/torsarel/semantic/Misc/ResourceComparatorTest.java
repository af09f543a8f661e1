/*
 * Checks ResourceComparator: more matches sort first, and with equal matches the lower location
 * sorts first. Each pair is compared both ways.
 */
package com.torsarel.semantic.Misc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResourceComparatorTest {

	@Test
	public void moreMatchesFirstThenLowerLocation() {
		ResourceComparator comparator = new ResourceComparator();
		// As the test name implies, the last two arguments are the match count and the location.
		ResourceData twoMatchesAtThree = new ResourceData("a", "a", 2, 3);
		ResourceData oneMatchAtOne = new ResourceData("b", "b", 1, 1);
		ResourceData oneMatchAtTwo = new ResourceData("c", "c", 1, 2);

		assertTrue(comparator.compare(twoMatchesAtThree, oneMatchAtOne) < 0);
		assertTrue(comparator.compare(oneMatchAtOne, twoMatchesAtThree) > 0);
		assertTrue(comparator.compare(oneMatchAtOne, oneMatchAtTwo) < 0);
		assertTrue(comparator.compare(oneMatchAtTwo, oneMatchAtOne) > 0);
	}
}
