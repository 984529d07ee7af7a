package com.sybase.CORBA.jdbc102;

import jdbc.sql.ResultSet;

/**
 * IDL values to their JDK 1.0.2 JDBC types: a TabularResults result set to a read-only,
 * forward-only jdbc.sql.ResultSet over its columns, described by SqlMetaData.
 */
public abstract class SQL
{
    public static ResultSet getResultSet(TabularResults.ResultSet rs)
    {
	return new ResultSet(com.sybase.CORBA.jdbc11.SQL.getResultSet(rs), new SqlMetaData(rs.columns));
    }
}
