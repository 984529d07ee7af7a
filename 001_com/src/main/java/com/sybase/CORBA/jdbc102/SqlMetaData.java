/*
 * Answers JDBC result-set metadata queries from an array of TabularResults Column descriptors, the
 * structure IdlResultSet fills in. Each per-column method validates the 1-based number through
 * check, then reads the name, label, width, scale or one bit of the flag mask that
 * IdlResultSet.init defines. Catalog, schema, table and type names are constant strings.
 */
package com.sybase.CORBA.jdbc102;

import TabularResults.Column;

import jdbc.sql.ResultSetMetaData;
import jdbc.sql.SQLException;

class SqlMetaData
implements ResultSetMetaData
{
	private Column _columns[];

	SqlMetaData(
		Column columns[]
	)
	{
		_columns = columns;
	}

	/**
	 * Throws for numbers below 1 or above the column count; getCatalogName and getColumnCount do
	 * not call it.
	 */
	void check(
		int column
	)
	throws SQLException
	{
		if (column < 1 || column > _columns.length) {
			throw new SQLException("Invalid column " + column);
		}
	}

	public String getCatalogName(int column)
	throws SQLException
	{
		return "";
	}

	public int getColumnCount()
	throws SQLException
	{
		return _columns.length;
	}

	public int getColumnDisplaySize(int column)
	throws SQLException
	{
		check(column);
		return _columns[column-1].width;
	}

	public String getColumnLabel(int column)
	throws SQLException
	{
		check(column);
		// An empty label means it matched the name when the descriptor was built, so the name is
		// returned instead.
		if (_columns[column-1].label.length() > 0) {
			return _columns[column-1].label;
		}
		else {
			return _columns[column-1].name;
		}
	}

	public String getColumnName(int column)
	throws SQLException
	{
		check(column);
		return _columns[column-1].name;
	}

	public int getColumnType(int column)
	throws SQLException
	{
		check(column);
		// The type is the discriminator of the column's Data union, so values must be attached to
		// the Column before this is called.
		return _columns[column-1].values.discriminator();
	}

	public String getColumnTypeName(int column)
	throws SQLException
	{
		check(column);
		return "?";
	}

	/**
	 * Reverses the width rule of IdlResultSet.init; e.g. width 12 with scale 2 and the unsigned
	 * bit clear gives 12 - 1 - 1 = 10.
	 */
	public int getPrecision(int column)
	throws SQLException
	{
		check(column);
		// width includes a sign position (unless unsigned) and a decimal point
		int sign = (_columns[column-1].flags & 0x80) == 0 ? 1 : 0;
		int dec = _columns[column-1].scale > 0 ? 1 : 0;
		return _columns[column-1].width - sign - dec;
	}

	public int getScale(int column)
	throws SQLException
	{
		check(column);
		return _columns[column-1].scale;
	}

	public String getSchemaName(int column)
	throws SQLException
	{
		check(column);
		return "";
	}

	public String getTableName(int column)
	throws SQLException
	{
		check(column);
		return "";
	}

	public boolean isAutoIncrement(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x01) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean isCaseSensitive(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x02) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean isCurrency(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x04) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean isDefinitelyWritable(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x100) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * The no-nulls bit wins if both bits are set; with neither bit set, the result is
	 * columnNullableUnknown.
	 */
	public int isNullable(int column)
	throws SQLException
	{
		check(column);
		int flags = _columns[column-1].flags;
		if ((flags & 0x08) != 0) {
			return ResultSetMetaData.columnNoNulls;
		}
		if ((flags & 0x10) != 0) {
			return ResultSetMetaData.columnNullable;
		}
		return ResultSetMetaData.columnNullableUnknown;
	}

	public boolean isReadOnly(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x20) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	public boolean isSearchable(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x40) == 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Inverted test: bit 0x80 marks an unsigned column.
	 */
	public boolean isSigned(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x80) != 0) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * Writable is the inverse of the read-only bit 0x20, not a bit of its own.
	 */
	public boolean isWritable(int column)
	throws SQLException
	{
		check(column);
		if ((_columns[column-1].flags & 0x20) != 0) {
			return false;
		}
		else {
			return true;
		}
	}
}
