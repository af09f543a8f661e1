/*
 * Checks SearchEngine search ranking, cricketer detection and property lookup. The results depend
 * on the configured database and DBPedia endpoint. The search test clears Search, inserts three
 * labelled resources, then reads ranking and abstracts from the returned map's key order.
 */
package com.torsarel.semantic.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torsarel.semantic.Misc.Utility;
import com.torsarel.semantic.QueryExplorer.RelationalDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SearchEngineTest {

	private static final String dbpedia = "http://dbpedia.org/resource/";

	@Test
	public void searchRanksMatchesAndFetchesAbstracts() {
		// Clearing keeps rows from earlier runs out of the ranking. insertData only prints an SQL
		// error, so a failed DELETE lets the test run on.
		RelationalDB.insertData("DELETE FROM Search");
		Utility.InsertInDailySearch(dbpedia + "Sachin_Tendulkar", "Sachin Tendulkar");
		Utility.InsertInDailySearch(dbpedia + "Shane_Warne", "Shane Warne");
		Utility.InsertInDailySearch(dbpedia + "Arjun_Tendulkar", "Arjun Tendulkar");

		// The query words are lower case and the labels capitalised, so the match is expected to
		// ignore case. The two Tendulkar rows are compared as a set because their relative order
		// is not fixed.
		Map<String, String> results = SearchEngine.Search("warne tendulkar");

		List<String> resources = new ArrayList<String>(results.keySet());
		assertEquals(3, resources.size());
		assertEquals(dbpedia + "Shane_Warne", resources.get(0));
		assertEquals(new HashSet<String>(Arrays.asList(dbpedia + "Sachin_Tendulkar", dbpedia + "Arjun_Tendulkar")),
				new HashSet<String>(resources.subList(1, 3)));
		assertEquals("Shane Warne was an Australian leg spin bowler.", results.get(dbpedia + "Shane_Warne"));
		assertEquals("Arjun Tendulkar is an Indian left-arm bowler.", results.get(dbpedia + "Arjun_Tendulkar"));

		assertTrue(SearchEngine.Search("gavaskar").isEmpty());
	}

	@Test
	public void isCricketerAsksOnlyForDBPediaResources() {
		assertTrue(SearchEngine.isCricketer(dbpedia + "Sachin_Tendulkar"));
		assertFalse(SearchEngine.isCricketer(dbpedia + "Melbourne_Cricket_Ground"));
		// A URI outside the DBPedia resource namespace, and below it a name with a space, are both
		// expected to give false.
		assertFalse(SearchEngine.isCricketer("http://www.YMTMedia.org#Sachin_Tendulkar"));
		assertFalse(SearchEngine.isCricketer(dbpedia + "Sachin Tendulkar"));
	}

	@Test
	public void cricketerPropertiesIncludeCommonOnes() {
		Map<String, String> properties = SearchEngine.getCricketerPropertyMap(dbpedia + "Sachin_Tendulkar");

		assertEquals("51/68", properties.get("100/50"));
		assertEquals("53.78", properties.get("Batting Average"));
		assertEquals("115/0", properties.get("Catches/Stumpings"));
		assertEquals(dbpedia + "India", properties.get("Country"));
		assertEquals("Sachin Tendulkar is an Indian batsman and a former captain of India.", properties.get("Abstract"));
		assertEquals("http://www.wikidata.org/entity/Q9488", properties.get("Same As"));
		assertEquals("http://dbpedia.org/resource/Category:Indian_cricketers", properties.get("See Also"));
		// Eleven entries are expected in all; only seven are checked by value.
		assertEquals(11, properties.size());

		assertNull(SearchEngine.getCricketerPropertyMap("http://www.YMTMedia.org#Sachin_Tendulkar"));
	}
}
