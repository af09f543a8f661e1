/*
 * Checks Utility's tag-based string helpers on a small SPARQL block.
 */
package com.torsarel.semantic.Misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class UtilityTest {

	@Test
	public void parsesBlocksAndTagText() {
		String sparql = "<Sparql><Complexity>2</Complexity><Query><ID>1</ID></Query> <Query><ID>2</ID></Query></Sparql>";

		assertEquals(Arrays.asList("<Query><ID>1</ID></Query>", "<Query><ID>2</ID></Query>"),
				Utility.getObjectAttributeString(sparql, "Query"));
		// The same tag appearing twice is expected to give each whole block in order, with its
		// outer tags included.
		assertEquals(Arrays.asList(sparql, "<Sparql>x</Sparql>"),
				Utility.getObjectAttributeString(sparql + "<Sparql>x</Sparql>", "Sparql"));
		assertEquals("2", Utility.getXMLAttributeData(sparql, "Complexity"));
		// An absent tag is expected to give null rather than an empty string.
		assertNull(Utility.getXMLAttributeData(sparql, "QueryString"));
	}
}
