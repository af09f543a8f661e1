package com.torsarel.semantic.QueryExplorer;

import com.hp.hpl.jena.query.ParameterizedSparqlString;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.query.ResultSetFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.torsarel.semantic.Misc.Utility;

import java.io.IOException;

/**
 * Runs SPARQL queries on the DBPedia endpoint named in YMTPediaConfig.PROPERTIES
 */
public class SparqlDB {

	private static String getEndpoint() {
		try {
			return Utility.getProperty("SparqlEndpoint");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Run a SELECT; the solutions are copied, so they can be read after the execution is closed
	 * @param query SELECT query
	 * @return Solutions of the query
	 */
	public static ResultSet getResultsetForDBPediaQuery(String query) {
		QueryExecution execution = QueryExecutionFactory.sparqlService(getEndpoint(), query);
		try {
			return ResultSetFactory.copyResults(execution.execSelect());
		} finally {
			execution.close();
		}
	}

	/**
	 * Run an ASK
	 * @param query ASK query
	 * @return Answer of the query
	 */
	public static boolean getResultForASKDBPediaQuery(String query) {
		QueryExecution execution = QueryExecutionFactory.sparqlService(getEndpoint(), query);
		try {
			return execution.execAsk();
		} finally {
			execution.close();
		}
	}

	/**
	 * Get the values of a property of a resource
	 * @param propUri Property URI
	 * @param resource Resource URI
	 * @return Literal texts and resource URIs joined with ", ", empty if there is none
	 */
	public static String getProperty(String propUri, String resource) {
		ParameterizedSparqlString query = new ParameterizedSparqlString("SELECT ?value WHERE { ?resource ?property ?value }");
		query.setIri("resource", resource);
		query.setIri("property", propUri);

		ResultSet results = getResultsetForDBPediaQuery(query.toString());
		String values = "";

		while (results.hasNext()) {
			RDFNode value = results.nextSolution().get("value");
			String currentValue = value.isLiteral() ? value.asLiteral().getLexicalForm() : value.toString();
			values = values.isEmpty() ? currentValue : values + ", " + currentValue;
		}
		return values;
	}
}
