package com.torsarel.semantic.QueryExplorer;

import com.torsarel.semantic.Misc.Utility;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Runs SQL on the relational database named in YMTPediaConfig.PROPERTIES
 */
public class RelationalDB {

	private static Connection getConnection() throws SQLException {
		try {
			return DriverManager.getConnection(Utility.getProperty("DatabaseURL"),
					Utility.getProperty("DatabaseUser"), Utility.getProperty("DatabasePassword"));
		} catch (IOException e) {
			throw new SQLException(e);
		}
	}

	/**
	 * Run a SELECT; the rows are copied, so they can be read after the connection is closed
	 * @param sql SELECT statement
	 * @return Selected rows
	 */
	public static ResultSet selectData(String sql) throws SQLException {
		try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			rows.populate(statement.executeQuery(sql));
			return rows;
		}
	}

	/**
	 * Run an INSERT or UPDATE; an SQL error is printed, not thrown
	 * @param sql INSERT or UPDATE statement
	 */
	public static void insertData(String sql) {
		try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
			statement.executeUpdate(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
