/*
 * Collects positional parameter values in a table so they can be read back by index, while
 * presenting the JDBC PreparedStatement interface. The typed setters box primitives into wrapper
 * objects and pass them, along with object values, through set into one Hashtable keyed by index,
 * and getObject reads them back. Every execution, batch, stream, result and statement-setting
 * member throws the CORBA NO_IMPLEMENT exception, so an instance only serves as a parameter holder
 * and is never run against a database.
 */
package com.sybase.CORBA.cts;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The interface methods here drop throws SQLException; NO_IMPLEMENT is an unchecked CORBA system
 * exception, so callers of the unsupported members get a runtime exception rather than
 * SQLException.
 */
public class ParamSet implements PreparedStatement {

    /**
     * Maps boxed parameter index to value; a second set for the same index replaces the first, and
     * as a Hashtable it rejects null values, so storing null throws NullPointerException.
     */
    private Hashtable _param = new Hashtable();

    /**
     * Returns null for an index never set; a fresh Integer key matches the stored one by equals,
     * so lookups find the entry. Indexes are not range checked, so 0 or negative values also work
     * as keys.
     */
    public Object getObject(int parameterIndex) {
        return _param.get(new Integer(parameterIndex));
    }

    /**
     * Shared store for every supported setter; for example setInt(2, 7) stores Integer 7 under key
     * 2, and getObject(2) then returns it.
     */
    public void set(int i, Object x) {
        _param.put(new Integer(i), x);
    }

    /**
     * Nothing can be run: all execute, query and update forms throw NO_IMPLEMENT.
     */
    public boolean execute() {
        throw new NO_IMPLEMENT();
    }

    public boolean execute(String sql) {
        throw new NO_IMPLEMENT();
    }

    public boolean getMoreResults() {
        throw new NO_IMPLEMENT();
    }

    public int executeUpdate() {
        throw new NO_IMPLEMENT();
    }

    public int executeUpdate(String query) {
        throw new NO_IMPLEMENT();
    }

    public int getMaxFieldSize() {
        throw new NO_IMPLEMENT();
    }

    public int getMaxRows() {
        throw new NO_IMPLEMENT();
    }

    public int getQueryTimeout() {
        throw new NO_IMPLEMENT();
    }

    public int getUpdateCount() {
        throw new NO_IMPLEMENT();
    }

    public ResultSet executeQuery() {
        throw new NO_IMPLEMENT();
    }

    public ResultSet executeQuery(String query) {
        throw new NO_IMPLEMENT();
    }

    public ResultSet getResultSet() {
        throw new NO_IMPLEMENT();
    }

    public SQLWarning getWarnings() {
        throw new NO_IMPLEMENT();
    }

    public void cancel() {
        throw new NO_IMPLEMENT();
    }

    /**
     * Clearing throws, so once set an entry can only be replaced, never removed.
     */
    public void clearParameters() {
        throw new NO_IMPLEMENT();
    }

    public void clearWarnings() {
        throw new NO_IMPLEMENT();
    }

    /**
     * Close throws too, so an instance cannot be closed through the interface.
     */
    public void close() {
        throw new NO_IMPLEMENT();
    }

    /**
     * Stream values are not buffered; every stream and reader setter throws.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Stored as given, with no change of scale or precision.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) {
        set(parameterIndex, x);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Primitive setters box the value, so getObject returns the wrapper; for example setBoolean(1,
     * true) reads back as a Boolean equal to TRUE.
     */
    public void setBoolean(int parameterIndex, boolean x) {
        set(parameterIndex, new Boolean(x));
    }

    public void setByte(int parameterIndex, byte x) {
        set(parameterIndex, new Byte(x));
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to it show through getObject.
     */
    public void setBytes(int parameterIndex, byte[] x) {
        set(parameterIndex, x);
    }

    public void setCursorName(String name) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Stored unchanged; the Calendar overload further down throws instead.
     */
    public void setDate(int parameterIndex, Date x) {
        set(parameterIndex, x);
    }

    public void setDouble(int parameterIndex, double x) {
        set(parameterIndex, new Double(x));
    }

    public void setEscapeProcessing(boolean enable) {
        throw new NO_IMPLEMENT();
    }

    public void setFloat(int parameterIndex, float x) {
        set(parameterIndex, new Float(x));
    }

    public void setInt(int parameterIndex, int x) {
        set(parameterIndex, new Integer(x));
    }

    public void setLong(int parameterIndex, long x) {
        set(parameterIndex, new Long(x));
    }

    public void setMaxFieldSize(int max) {
        throw new NO_IMPLEMENT();
    }

    public void setMaxRows(int max) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Records nothing; getObject for an index never set returns null because the table has no
     * entry for it.
     */
    public void setNull(int parameterIndex, int sqlType) {
    }

    /**
     * Stored with its own runtime type; the overloads taking a target SQL type throw.
     */
    public void setObject(int parameterIndex, Object x) {
        set(parameterIndex, x);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType) {
        throw new NO_IMPLEMENT();
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) {
        throw new NO_IMPLEMENT();
    }

    public void setQueryTimeout(int seconds) {
        throw new NO_IMPLEMENT();
    }

    public void setShort(int parameterIndex, short x) {
        set(parameterIndex, new Short(x));
    }

    /**
     * A null string throws NullPointerException in set, while setNull leaves the index without an
     * entry.
     */
    public void setString(int parameterIndex, String x) {
        set(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x) {
        set(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, Timestamp x) {
        set(parameterIndex, x);
    }

    public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Batching is unsupported; executeBatch, addBatch and clearBatch all throw.
     */
    public int[] executeBatch() {
        throw new NO_IMPLEMENT();
    }
    public int getFetchDirection() {
        throw new NO_IMPLEMENT();
    }
    public int getFetchSize() {
        throw new NO_IMPLEMENT();
    }
    public int getResultSetConcurrency() {
        throw new NO_IMPLEMENT();
    }
    public int getResultSetType() {
        throw new NO_IMPLEMENT();
    }
    /**
     * No connection or result metadata is available from a holder.
     */
    public Connection getConnection() {
        throw new NO_IMPLEMENT();
    }
    public ResultSetMetaData getMetaData() {
        throw new NO_IMPLEMENT();
    }
    
    public void addBatch() {
        throw new NO_IMPLEMENT();
    }
    public void addBatch(String sql) {
        throw new NO_IMPLEMENT();
    }
    public void clearBatch() {
        throw new NO_IMPLEMENT();
    }
    public void setCharacterStream(int parameterIndex, Reader reader, int argLength) {
        throw new NO_IMPLEMENT();
    }
    public void setDate(int parameterIndex, Date x,
                        Calendar cal) { 
        throw new NO_IMPLEMENT();
    }
    public void setFetchDirection(int direction) {
        throw new NO_IMPLEMENT();
    }
    public void setFetchSize(int rows) {
        throw new NO_IMPLEMENT();
    }
    /**
     * Unlike the two-argument setNull, which does nothing, this form throws.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) {
        throw new NO_IMPLEMENT();
    }
    public void setTime(int parameterIndex, Time x,
                        Calendar cal) {
        throw new NO_IMPLEMENT();
    }
    public void setTimestamp(int parameterIndex, Timestamp x,
                                          java.util.Calendar cal)
        {
        throw new NO_IMPLEMENT();
    }

    // Members that later versions of java.sql.PreparedStatement and Statement add.
    public void setURL(int parameterIndex, java.net.URL x) {
        // These newer setters for URLs, arrays, LOBs, row ids and national character data store
        // nothing and throw.
        throw new NO_IMPLEMENT();
    }

    public void setArray(int parameterIndex, java.sql.Array x) {
        throw new NO_IMPLEMENT();
    }

    public void setAsciiStream(int parameterIndex, InputStream x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setAsciiStream(int parameterIndex, InputStream x) {
        throw new NO_IMPLEMENT();
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setBinaryStream(int parameterIndex, InputStream x) {
        throw new NO_IMPLEMENT();
    }

    public void setCharacterStream(int parameterIndex, Reader x) {
        throw new NO_IMPLEMENT();
    }

    public void setCharacterStream(int parameterIndex, Reader x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setRef(int parameterIndex, java.sql.Ref x) {
        throw new NO_IMPLEMENT();
    }

    public void setBlob(int parameterIndex, java.sql.Blob x) {
        throw new NO_IMPLEMENT();
    }

    public void setBlob(int parameterIndex, InputStream x) {
        throw new NO_IMPLEMENT();
    }

    public void setBlob(int parameterIndex, InputStream x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setClob(int parameterIndex, Reader x) {
        throw new NO_IMPLEMENT();
    }

    public void setClob(int parameterIndex, java.sql.Clob x) {
        throw new NO_IMPLEMENT();
    }

    public void setClob(int parameterIndex, Reader x, long length) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Parameter metadata is not tracked; the table keeps only values, not SQL types.
     */
    public java.sql.ParameterMetaData getParameterMetaData() {
        throw new NO_IMPLEMENT();
    }

    public void setRowId(int parameterIndex, java.sql.RowId x) {
        throw new NO_IMPLEMENT();
    }

    public void setNString(int parameterIndex, String x) {
        throw new NO_IMPLEMENT();
    }

    public void setNCharacterStream(int parameterIndex, Reader x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setNCharacterStream(int parameterIndex, Reader x) {
        throw new NO_IMPLEMENT();
    }

    public void setNClob(int parameterIndex, Reader x) {
        throw new NO_IMPLEMENT();
    }

    public void setNClob(int parameterIndex, java.sql.NClob x) {
        throw new NO_IMPLEMENT();
    }

    public void setNClob(int parameterIndex, Reader x, long length) {
        throw new NO_IMPLEMENT();
    }

    public void setSQLXML(int parameterIndex, java.sql.SQLXML x) {
        throw new NO_IMPLEMENT();
    }

    public boolean execute(String sql, int[] x) {
        throw new NO_IMPLEMENT();
    }

    public boolean execute(String sql, int x) {
        throw new NO_IMPLEMENT();
    }

    public boolean execute(String sql, String[] x) {
        throw new NO_IMPLEMENT();
    }

    /**
     * Result navigation and statement state queries throw like their older counterparts.
     */
    public boolean getMoreResults(int parameterIndex) {
        throw new NO_IMPLEMENT();
    }

    public int executeUpdate(String sql, int x) {
        throw new NO_IMPLEMENT();
    }

    public int executeUpdate(String sql, int[] x) {
        throw new NO_IMPLEMENT();
    }

    public int executeUpdate(String sql, String[] x) {
        throw new NO_IMPLEMENT();
    }

    public ResultSet getGeneratedKeys() {
        throw new NO_IMPLEMENT();
    }

    public int getResultSetHoldability() {
        throw new NO_IMPLEMENT();
    }

    public boolean isClosed() {
        throw new NO_IMPLEMENT();
    }

    public void setPoolable(boolean poolable) {
        throw new NO_IMPLEMENT();
    }

    public boolean isPoolable() {
        throw new NO_IMPLEMENT();
    }

    public void closeOnCompletion() {
        throw new NO_IMPLEMENT();
    }

    public boolean isCloseOnCompletion() {
        throw new NO_IMPLEMENT();
    }

    /**
     * Wrapper lookups throw as well, so unwrap cannot expose this object as another interface.
     */
    public <T> T unwrap(Class<T> iface) {
        throw new NO_IMPLEMENT();
    }

    public boolean isWrapperFor(Class<?> iface) {
        throw new NO_IMPLEMENT();
    }
}
