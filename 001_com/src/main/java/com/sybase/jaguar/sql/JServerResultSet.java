/*
 * Declares the calls through which server-side code streams a result set out: for each row it
 * calls next() and fills that row's columns through the setters, and after the last row it calls
 * done(). Every call reports failure through SQLException.
 */
package com.sybase.jaguar.sql;

/**
 * A result set a component sends to its client row by row: next() starts each row, the setters
 * fill its columns (numbered from 1), and done() ends the result set.
 */
public interface JServerResultSet
{
    boolean next() throws java.sql.SQLException;
    /**
     * Marks the column as SQL NULL in the current row instead of giving it a value.
     */
    void setNull(int column) throws java.sql.SQLException;
    void setBoolean(int column, boolean x) throws java.sql.SQLException;
    void setByte(int column, byte x) throws java.sql.SQLException;
    void setShort(int column, short x) throws java.sql.SQLException;
    void setInt(int column, int x) throws java.sql.SQLException;
    void setLong(int column, long x) throws java.sql.SQLException;
    void setFloat(int column, float x) throws java.sql.SQLException;
    void setDouble(int column, double x) throws java.sql.SQLException;
    void setBigDecimal(int column, java.math.BigDecimal x) throws java.sql.SQLException;
    void setNumeric(int column, java.math.BigDecimal x) throws java.sql.SQLException;
    void setString(int column, String x) throws java.sql.SQLException;
    void setBytes(int column, byte[] x) throws java.sql.SQLException;
    void setDate(int column, java.sql.Date x) throws java.sql.SQLException;
    void setTime(int column, java.sql.Time x) throws java.sql.SQLException;
    void setTimestamp(int column, java.sql.Timestamp x) throws java.sql.SQLException;
    void setBinaryStream(int column, java.io.InputStream x) throws java.sql.SQLException;
    void setAsciiStream(int column, java.io.InputStream x) throws java.sql.SQLException;
    void setObject(int column, Object x) throws java.sql.SQLException;
    /**
     * Gives the description of the columns that these setters fill.
     */
    java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException;
    /**
     * Maps a column name to the 1-based number that the setters take.
     */
    int findColumn(String name) throws java.sql.SQLException;
    void done() throws java.sql.SQLException;
}
