/*
 * Turns a two-row H2 query into TabularResults through IdlResultSet and back into a
 * jdbc.sql.ResultSet through SQL. It then checks the column metadata and each value, including a
 * NULL. The H2 result is wrapped in the JDK 1.0.2-style jdbc.sql.ResultSet first, and the
 * TabularResults must hold its rows after the connection is closed.
 */
package com.sybase.CORBA.jdbc102;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import jdbc.sql.ResultSet;
import jdbc.sql.ResultSetMetaData;
import jdbc.sql.Types;

import org.junit.Test;

/**
 * A JDK 1.0.2 JDBC result set to TabularResults (IdlResultSet) and back (SQL, with SqlMetaData).
 */
public class TabularResults102Test
{
    @Test
    public void resultSetsTravelAsTabularResults() throws Exception
    {
	Connection c = DriverManager.getConnection("jdbc:h2:mem:tabular102");
	// Row 1 has a NULL in its last VARCHAR column and row 2 has 'x', so wasNull is tested both
	// ways.
	ResultSet rs = new ResultSet(c.createStatement().executeQuery(
	    "SELECT CAST(1 AS INT) AS ID, CAST('abc' AS VARCHAR(10)) AS NAME, CAST(12.50 AS DECIMAL(5,2)) AS AMT,"
	    + " DATE '2020-01-02' AS D, CAST(NULL AS VARCHAR(5)) AS N"
	    + " UNION ALL SELECT 2, 'de', 3.25, DATE '2021-03-04', 'x'"));
	// Converted before c.close, after which the H2 result could no longer be read; later checks
	// read only t.
	TabularResults.ResultSet t = new IdlResultSet(rs).getResultSet();
	c.close();
	assertEquals(2, t.rowCount);

	ResultSet back = SQL.getResultSet(t);
	ResultSetMetaData md = back.getMetaData();
	assertEquals(5, md.getColumnCount());
	assertEquals("NAME", md.getColumnName(2));
	// DECIMAL(5,2) comes back as NUMERIC with precision 5 and scale 2.
	assertEquals(Types.NUMERIC, md.getColumnType(3));
	assertEquals(5, md.getPrecision(3));
	assertEquals(2, md.getScale(3));
	assertEquals(ResultSetMetaData.columnNullable, md.isNullable(5));
	assertTrue(back.next());
	assertEquals(1, back.getInt(1));
	assertEquals("abc", back.getString(2));
	// With scale 2 the value reads back as 12.50, keeping its trailing zero.
	assertEquals(new java.math.BigDecimal("12.50"), back.getBigDecimal(3, 2));
	assertEquals(java.sql.Date.valueOf("2020-01-02"), back.getDate(4));
	// A NULL reads as a null string, and wasNull then reports true.
	assertNull(back.getString(5));
	assertTrue(back.wasNull());
	assertTrue(back.next());
	assertEquals("x", back.getString(5));
	assertFalse(back.wasNull());
	assertFalse(back.next());
    }
}
