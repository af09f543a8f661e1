/*
 * Runs StartEngine.main on an empty Search table and expects exactly two teams and three players
 * in it, read back through RelationalDB.
 */
package com.torsarel.semantic.Engine;

import static org.junit.Assert.assertEquals;

import com.torsarel.semantic.QueryExplorer.RelationalDB;

import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class StartEngineTest {

	@Test
	public void loadsTeamsAndPlayersFromQueryFile() throws Exception {
		RelationalDB.insertData("DELETE FROM Search");

		StartEngine.main(new String[0]);

		// Each row becomes its Resource, a space, then its Label. The rows go into a set so row
		// order and duplicates do not matter.
		Set<String> rows = new HashSet<String>();
		ResultSet result = RelationalDB.selectData("SELECT * FROM Search");
		while (result.next()) {
			rows.add(result.getString("Resource") + " " + result.getString("Label"));
		}
		Set<String> expected = new HashSet<String>();
		expected.add("http://dbpedia.org/resource/India_national_cricket_team India national cricket team");
		expected.add("http://dbpedia.org/resource/Australia_national_cricket_team Australia national cricket team");
		expected.add("http://dbpedia.org/resource/Sachin_Tendulkar Sachin Tendulkar");
		expected.add("http://dbpedia.org/resource/Arjun_Tendulkar Arjun Tendulkar");
		expected.add("http://dbpedia.org/resource/Shane_Warne Shane Warne");
		assertEquals(expected, rows);
	}
}
