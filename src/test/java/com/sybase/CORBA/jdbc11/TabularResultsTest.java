/*
 * Turns a two-row H2 query into TabularResults with IDL.getResultSet and back into a
 * java.sql.ResultSet with SQL.getResultSet. It checks the metadata, reading by column index and by
 * name, NULL reporting, and the error after the last row. A second test checks that a BIGINT
 * beyond double precision keeps every digit.
 */
package com.sybase.CORBA.jdbc11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

/**
 * A JDBC result set to TabularResults (IDL) and back to a JDBC result set (SQL).
 */
public class TabularResultsTest
{
    @Test
    public void resultSetsTravelAsTabularResults() throws Exception
    {
	Connection c = DriverManager.getConnection("jdbc:h2:mem:tabular");
	ResultSet rs = c.createStatement().executeQuery(
	    "SELECT CAST(1 AS INT) AS ID, CAST('abc' AS VARCHAR(10)) AS NAME, CAST(12.50 AS DECIMAL(5,2)) AS AMT,"
	    + " DATE '2020-01-02' AS D, CAST(NULL AS VARCHAR(5)) AS N"
	    + " UNION ALL SELECT 2, 'de', 3.25, DATE '2021-03-04', 'x'");
	// Every row is read into t before c.close.
	TabularResults.ResultSet t = IDL.getResultSet(rs);
	c.close();
	assertEquals(2, t.rowCount);

	ResultSet back = SQL.getResultSet(t);
	assertEquals(5, back.getMetaData().getColumnCount());
	assertEquals("NAME", back.getMetaData().getColumnName(2));
	assertTrue(back.next());
	assertEquals(1, back.getInt(1));
	// Lookup by column name ignores case: "name" finds the column NAME.
	assertEquals("abc", back.getString("name"));
	assertEquals(new BigDecimal("12.50"), back.getBigDecimal(3));
	assertEquals(java.sql.Date.valueOf("2020-01-02"), back.getDate("D"));
	assertNull(back.getString(5));
	assertTrue(back.wasNull());
	assertTrue(back.next());
	assertEquals("x", back.getString(5));
	assertFalse(back.wasNull());
	assertFalse(back.next());
	// Once next has returned false, reading a column throws SQLException.
	try {
	    back.getInt(1);
	    fail();
	} catch (SQLException e) {
	}
    }

    @Test
    public void bigintKeepsEveryDigit() throws Exception
    {
	Connection c = DriverManager.getConnection("jdbc:h2:mem:tabularBigint");
	// 9007199254740993 is 2^53 + 1, the smallest positive integer a double cannot hold, so passing
	// through a double would yield ...992.
	ResultSet rs = c.createStatement().executeQuery("SELECT CAST(9007199254740993 AS BIGINT) AS B");
	TabularResults.ResultSet t = IDL.getResultSet(rs);
	c.close();
	ResultSet back = SQL.getResultSet(t);
	assertTrue(back.next());
	assertEquals(9007199254740993L, back.getLong(1));
    }
}
