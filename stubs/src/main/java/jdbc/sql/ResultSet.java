// Stand-in for JDBC as shipped for JDK 1.0.2 (package jdbc.sql): a result set, handing on to a
// java.sql.ResultSet; dates, times and decimals come back as the jdbc.sql and jdbc.math types.
package jdbc.sql;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import jdbc.math.BigDecimal;

/**
 * jdbc.sql.ResultSet, like java.sql.ResultSet, is an interface that a driver implements; this stub
 * is a concrete class built around a given result set, and it offers only the column-index
 * getters, leaving out the column-name getters, findColumn, getObject and the stream getters.
 */
public class ResultSet {
    private final java.sql.ResultSet rs;
    private final ResultSetMetaData md;

    /** The rows of rs, described by md. */
    public ResultSet(java.sql.ResultSet rs, ResultSetMetaData md) {
        this.rs = rs;
        this.md = md;
    }

    /** The rows of rs, described by its own metadata. */
    public ResultSet(final java.sql.ResultSet rs) throws SQLException {
        this.rs = rs;
        try {
            final java.sql.ResultSetMetaData m = rs.getMetaData();
            md = (ResultSetMetaData) Proxy.newProxyInstance(ResultSet.class.getClassLoader(),
                new Class[] { ResultSetMetaData.class }, (proxy, method, args) -> {
                    try {
                        return java.sql.ResultSetMetaData.class.getMethod(method.getName(), method.getParameterTypes()).invoke(m, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof java.sql.SQLException ? fail((java.sql.SQLException) e.getCause()) : e.getCause();
                    }
                });
        } catch (java.sql.SQLException e) {
            throw fail(e);
        }
    }

    private static SQLException fail(java.sql.SQLException e) {
        SQLException s = new SQLException(e.getMessage());
        s.initCause(e);
        return s;
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        return md;
    }

    public boolean next() throws SQLException {
        try { return rs.next(); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public void close() throws SQLException {
        try { rs.close(); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public boolean wasNull() throws SQLException {
        try { return rs.wasNull(); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public String getString(int column) throws SQLException {
        try { return rs.getString(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public boolean getBoolean(int column) throws SQLException {
        try { return rs.getBoolean(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public byte getByte(int column) throws SQLException {
        try { return rs.getByte(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public short getShort(int column) throws SQLException {
        try { return rs.getShort(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public int getInt(int column) throws SQLException {
        try { return rs.getInt(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public long getLong(int column) throws SQLException {
        try { return rs.getLong(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public float getFloat(int column) throws SQLException {
        try { return rs.getFloat(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public double getDouble(int column) throws SQLException {
        try { return rs.getDouble(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public BigDecimal getBigDecimal(int column, int scale) throws SQLException {
        try {
            java.math.BigDecimal v = rs.getBigDecimal(column);
            return v == null ? null : new BigDecimal(v.setScale(scale, java.math.RoundingMode.HALF_UP));
        } catch (java.sql.SQLException e) {
            throw fail(e);
        }
    }

    public byte[] getBytes(int column) throws SQLException {
        try { return rs.getBytes(column); } catch (java.sql.SQLException e) { throw fail(e); }
    }

    public Date getDate(int column) throws SQLException {
        try {
            java.sql.Date v = rs.getDate(column);
            return v == null ? null : new Date(v.getTime());
        } catch (java.sql.SQLException e) {
            throw fail(e);
        }
    }

    public Time getTime(int column) throws SQLException {
        try {
            java.sql.Time v = rs.getTime(column);
            return v == null ? null : new Time(v.getTime());
        } catch (java.sql.SQLException e) {
            throw fail(e);
        }
    }

    public Timestamp getTimestamp(int column) throws SQLException {
        try {
            java.sql.Timestamp v = rs.getTimestamp(column);
            return v == null ? null : new Timestamp(v.getTime(), v.getNanos());
        } catch (java.sql.SQLException e) {
            throw fail(e);
        }
    }
}
