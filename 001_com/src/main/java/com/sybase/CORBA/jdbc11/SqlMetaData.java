/*
 * Presents the Column array of a TabularResults result as JDBC ResultSetMetaData, reading back
 * what IdlResultSet.init encoded: name, label, width, scale and a flag word. Column numbers are
 * 1-based and pass through check() before indexing, except in getCatalogName and getColumnCount.
 * Boolean properties are single bits of Column.flags. Catalog, schema and table names come back
 * empty, and the type name comes back as "?".
 */
package com.sybase.CORBA.jdbc11;

import TabularResults.Column;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class SqlMetaData implements ResultSetMetaData {

    private Column[] _columns;

    SqlMetaData(Column[] arg) {
        _columns = arg;
    }

    /**
     * Accepts 1 to the column count; callers then index with arg-1.
     */
    void check(int i_) throws SQLException {
        if (i_ < 1 || i_ > _columns.length) {
            throw new SQLException("Invalid column "+i_);
        }
    }

    public String getCatalogName(int arg) throws SQLException {
	return "";
    }

    public int getColumnCount() throws SQLException {

        return _columns.length;
    }

    public int getColumnDisplaySize(int arg) throws SQLException {
	
        check(arg);
	return _columns[arg-1].width;
    }

    /**
     * An empty label means it matched the name when encoded, so the name is returned instead.
     */
    public String getColumnLabel(int arg) throws SQLException {

        check(arg);
        if (_columns[arg-1].label.length() > 0) {
            return _columns[arg-1].label;
        }
        return _columns[arg-1].name;
    }

    public String getColumnName(int arg) throws SQLException {

        check(arg);
        return _columns[arg-1].name;
    }

    public int getColumnType(int arg) throws SQLException {

        check(arg);
        // Reads the discriminator of the column's Data value.
        return _columns[arg-1].values.discriminator();
    }

    public String getColumnTypeName(int arg) throws SQLException {

        check(arg);
        return "?";
    }

    public int getPrecision(int arg) throws SQLException {

        check(arg);
        // width includes a sign position unless unsigned, and a decimal point if scaled
        int dec_ = ((_columns[arg-1].flags & 0x80) != 0 ? 0 : 1);
        int decpnt_ = (_columns[arg-1].scale > 0 ? 1 : 0);
        // Reverses IdlResultSet's width rule: width 12, signed, with scale 2 gives precision 10.
        return _columns[arg-1].width - dec_ - decpnt_;
    }

    public int getScale(int arg) throws SQLException {

        check(arg);
        return _columns[arg-1].scale;
    }

    public String getSchemaName(int arg) throws SQLException {

        check(arg);
	return "";
    }

    public String getTableName(int arg) throws SQLException {

        check(arg);
	return "";
    }

    public boolean isAutoIncrement(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x01)==0 ? false : true;
    }

    public boolean isCaseSensitive(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x02)==0 ? false : true;
    }

    public boolean isCurrency(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x04)==0 ? false : true;
    }

    public boolean isDefinitelyWritable(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x100)==0 ? false : true;
    }

    public int isNullable(int arg) throws SQLException {

        check(arg);
        int value_ = _columns[arg-1].flags;
        // 0x08 is tested first. With neither bit set, nullability is unknown.
        if ((value_ & 0x08) != 0) {
            return ResultSetMetaData.columnNoNulls;
        } else if ((value_ & 0x10) != 0) {
            return ResultSetMetaData.columnNullable;
        }
        return ResultSetMetaData.columnNullableUnknown;
    }

    public boolean isReadOnly(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x20)==0 ? false : true;
    }

    public boolean isSearchable(int arg) throws SQLException {

        check(arg);
        return (_columns[arg-1].flags & 0x40)==0 ? false : true;
    }

    public boolean isSigned(int arg) throws SQLException {

        check(arg);
        // Bit 0x80 marks an unsigned column, so a clear bit means signed.
        return (_columns[arg-1].flags & 0x80)==0 ? true : false;
    }

    public boolean isWritable(int arg) throws SQLException {

        check(arg);
        // Writable is reported as the inverse of the read-only bit 0x20.
        return (_columns[arg-1].flags & 0x20)==0 ? true : false;
    }

    // Members that later versions of java.sql.ResultSetMetaData add.
    public String getColumnClassName(int arg) throws SQLException {
        // getColumnClassName and unwrap always throw, and isWrapperFor always returns false.
        throw new SQLException("Unsupported Functionality:getColumnClassName");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("Unsupported Functionality:unwrap");
    }

    public boolean isWrapperFor(Class<?> iface) {
        return false;
    }
}
