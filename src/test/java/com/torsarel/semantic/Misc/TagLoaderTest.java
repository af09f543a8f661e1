/*
 * Checks that TagLoader loads team tags for cricketers and stores and reads manual tags. Each test
 * starts from an empty Tag table.
 */
package com.torsarel.semantic.Misc;

import static org.junit.Assert.assertEquals;

import com.torsarel.semantic.QueryExplorer.RelationalDB;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class TagLoaderTest {

	@Before
	public void emptyTags() {
		RelationalDB.insertData("DELETE FROM Tag");
	}

	@Test
	public void loadTagsStoresTeamsOfCricketers() {
		TagLoader.loadTags();

		assertEquals(Arrays.asList("Australia national cricket team"), TagLoader.getTags("Shane Warne"));
	}

	@Test
	public void insertTagAddsOrAppendsAndGetTagsMatchesPartOfName() {
		TagLoader.insertTag("Sachin Tendulkar", "Batsman");
		// The apostrophe checks that a tag holding a quote is stored and read back unchanged. Tags
		// come back in insertion order.
		TagLoader.insertTag("Sachin Tendulkar", "O'Neil");
		TagLoader.insertTag("Shane Warne", "Bowler");

		assertEquals(Arrays.asList("Batsman", "O'Neil"), TagLoader.getTags("Sachin"));
		assertEquals(Arrays.asList("Bowler"), TagLoader.getTags("Warne"));
	}
}
