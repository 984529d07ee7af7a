package com.sybase.jaguar.sql;

/**
 * The meta data of a result set a server component sends to its client.
 */
public interface JServerResultSetMetaData extends java.sql.ResultSetMetaData
{
}
