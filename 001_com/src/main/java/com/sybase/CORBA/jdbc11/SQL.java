package com.sybase.CORBA.jdbc11;

import BCD.ConvertBCD;
import MJD.ConvertMJD;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;

/**
 * IDL values to their JDBC types: BCD numbers to BigDecimal, MJD values to dates and times, and a
 * TabularResults result set to a read-only, forward-only java.sql.ResultSet over its columns.
 */
public abstract class SQL
{
    public static BigDecimal getBigDecimal(BCD.Decimal value)
    {
	return ConvertBCD.getBigDecimal(value);
    }

    public static BigDecimal getBigDecimal(BCD.Money value)
    {
	return ConvertBCD.getBigDecimal(value);
    }

    public static java.sql.Date getDate(MJD.Date value)
    {
	return ConvertMJD.getDate(value);
    }

    public static java.sql.Time getTime(MJD.Time value)
    {
	return ConvertMJD.getTime(value);
    }

    public static java.sql.Timestamp getTimestamp(MJD.Timestamp value)
    {
	return ConvertMJD.getTimestamp(value);
    }

    public static java.sql.ResultSet getResultSet(TabularResults.ResultSet rs)
    {
	return (java.sql.ResultSet) Proxy.newProxyInstance(SQL.class.getClassLoader(),
	    new Class[] { java.sql.ResultSet.class }, new Rows(rs));
    }

    /**
     * The result set's calls: next, wasNull, getMetaData, findColumn, close and the getters of
     * the column types, by index or by name; anything else is not supported.
     */
    private static class Rows implements InvocationHandler
    {
	private TabularResults.ResultSet _rs;
	private int _row = -1;
	private boolean _null;

	Rows(TabularResults.ResultSet rs)
	{
	    _rs = rs;
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
	{
	    String name = m.getName();
	    if (name.equals("next"))
		return Boolean.valueOf(++_row < _rs.rowCount);
	    if (name.equals("wasNull"))
		return Boolean.valueOf(_null);
	    if (name.equals("getMetaData"))
		return new SqlMetaData(_rs.columns);
	    if (name.equals("close"))
		return null;
	    if (name.equals("findColumn"))
		return Integer.valueOf(findColumn((String) args[0]));
	    if (name.equals("toString") && args == null)
		return "TabularResults result set (" + _rs.rowCount + " rows)";
	    if (name.equals("hashCode") && args == null)
		return Integer.valueOf(System.identityHashCode(proxy));
	    if (name.equals("equals") && args != null && args.length == 1)
		return Boolean.valueOf(proxy == args[0]);
	    if (name.startsWith("get") && args != null && (args.length == 1
		|| (args.length == 2 && name.equals("getBigDecimal") && args[1] instanceof Integer))) {
		int col = args[0] instanceof String ? findColumn((String) args[0]) : ((Integer) args[0]).intValue();
		Object value = value(col);
		_null = value == null;
		Object result = convert(value, m.getReturnType());
		if (result != null && args.length == 2)
		    result = ((BigDecimal) result).setScale(((Integer) args[1]).intValue(), BigDecimal.ROUND_HALF_UP);
		return result;
	    }
	    throw new SQLFeatureNotSupportedException(name);
	}

	private int findColumn(String name) throws SQLException
	{
	    for (int i = 0; i < _rs.columns.length; i++)
		if (name.equalsIgnoreCase(_rs.columns[i].name) || name.equalsIgnoreCase(_rs.columns[i].label))
		    return i + 1;
	    throw new SQLException("Invalid column name " + name);
	}

	/**
	 * The value of a column in the current row, as the Java object of its SQL type; null for
	 * SQL NULL.
	 */
	private Object value(int col) throws SQLException
	{
	    if (col < 1 || col > _rs.columns.length)
		throw new SQLException("Invalid column " + col);
	    if (_row < 0 || _row >= _rs.rowCount)
		throw new SQLException("No current row");
	    TabularResults.Column c = _rs.columns[col - 1];
	    if (c.nulls != null && _row < c.nulls.length && c.nulls[_row])
		return null;
	    TabularResults.Data d = c.values;
	    switch (d.discriminator()) {
	    case Types.BIGINT: case Types.DECIMAL: case Types.NUMERIC:
		return getBigDecimal(d.decimalValues()[_row]);
	    case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY:
		return d.binaryValues()[_row];
	    case Types.BIT:
		return Boolean.valueOf(d.booleanValues()[_row]);
	    case Types.CHAR: case Types.VARCHAR: case Types.LONGVARCHAR:
		return d.stringValues()[_row];
	    case Types.DATE:
		return getDate(d.dateValues()[_row]);
	    case Types.FLOAT: case Types.DOUBLE:
		return Double.valueOf(d.doubleValues()[_row]);
	    case Types.INTEGER:
		return Integer.valueOf(d.longValues()[_row]);
	    case Types.REAL:
		return Float.valueOf(d.floatValues()[_row]);
	    case Types.SMALLINT:
		return Short.valueOf(d.shortValues()[_row]);
	    case Types.TIME:
		return getTime(d.timeValues()[_row]);
	    case Types.TIMESTAMP:
		return getTimestamp(d.timestampValues()[_row]);
	    case Types.TINYINT:
		return Byte.valueOf(d.octetValues()[_row]);
	    }
	    throw new SQLException("Unknown column type " + d.discriminator());
	}

	/**
	 * The value as the getter's type: numbers and text convert into each other, SQL NULL is
	 * the type's zero.
	 */
	private static Object convert(Object v, Class type) throws SQLException
	{
	    if (type == Object.class)
		return v;
	    if (type == String.class)
		return v == null ? null : v instanceof byte[] ? new String((byte[]) v) : v.toString();
	    if (type == byte[].class)
		return v == null || v instanceof byte[] ? v : v.toString().getBytes();
	    if (type == boolean.class) {
		if (v instanceof Boolean)
		    return v;
		return Boolean.valueOf(v != null && (v instanceof Number ? ((Number) v).doubleValue() != 0
						     : v.toString().trim().equals("1") || v.toString().trim().equalsIgnoreCase("true")));
	    }
	    if (type.isPrimitive() || type == BigDecimal.class) {
		BigDecimal n;
		if (v == null)
		    n = BigDecimal.ZERO;
		else if (v instanceof Boolean)
		    n = ((Boolean) v).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
		else if (v instanceof Number)
		    n = new BigDecimal(v.toString());
		else {
		    try {
			n = new BigDecimal(v.toString().trim());
		    } catch (NumberFormatException e) {
			throw new SQLException("Not a number: " + v);
		    }
		}
		if (type == BigDecimal.class) return v == null ? null : n;
		if (type == byte.class) return Byte.valueOf(n.byteValue());
		if (type == short.class) return Short.valueOf(n.shortValue());
		if (type == int.class) return Integer.valueOf(n.intValue());
		if (type == long.class) return Long.valueOf(n.longValue());
		if (type == float.class) return Float.valueOf(n.floatValue());
		if (type == double.class) return Double.valueOf(n.doubleValue());
	    }
	    if (v == null || type.isInstance(v))
		return v;
	    if (type == java.sql.Date.class && v instanceof java.sql.Timestamp)
		return new java.sql.Date(((java.sql.Timestamp) v).getTime());
	    if (type == java.sql.Time.class && v instanceof java.sql.Timestamp)
		return new java.sql.Time(((java.sql.Timestamp) v).getTime());
	    throw new SQLException("Cannot read " + v.getClass().getName() + " as " + type.getName());
	}
    }
}
