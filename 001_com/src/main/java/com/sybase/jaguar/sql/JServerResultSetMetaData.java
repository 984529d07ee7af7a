/*
 * Declares the writable side of result set metadata. It extends the read-only JDBC interface with
 * one setter for each property, so the object that one side fills in can be read back through the
 * inherited getters.
 */
package com.sybase.jaguar.sql;

/**
 * The description of a JServerResultSet that a component builds: setColumnCount first, then each
 * column's properties (columns numbered from 1).
 */
public interface JServerResultSetMetaData extends java.sql.ResultSetMetaData
{
    /**
     * Fixes how many columns exist; the per-column setters take numbers from 1 up to this count.
     */
    void setColumnCount(int count) throws java.sql.SQLException;
    void setAutoIncrement(int column, boolean flag) throws java.sql.SQLException;
    void setCaseSensitive(int column, boolean flag) throws java.sql.SQLException;
    void setSearchable(int column, boolean flag) throws java.sql.SQLException;
    void setCurrency(int column, boolean flag) throws java.sql.SQLException;
    void setNullable(int column, int nullable) throws java.sql.SQLException;
    void setSigned(int column, boolean flag) throws java.sql.SQLException;
    void setColumnDisplaySize(int column, int size) throws java.sql.SQLException;
    void setColumnLabel(int column, String label) throws java.sql.SQLException;
    void setColumnName(int column, String name) throws java.sql.SQLException;
    void setSchemaName(int column, String name) throws java.sql.SQLException;
    void setPrecision(int column, int precision) throws java.sql.SQLException;
    void setScale(int column, int scale) throws java.sql.SQLException;
    void setTableName(int column, String name) throws java.sql.SQLException;
    void setCatalogName(int column, String name) throws java.sql.SQLException;
    /**
     * Takes the same kind of int type code that the inherited getColumnType reports, such as a
     * java.sql.Types constant.
     */
    void setColumnType(int column, int type) throws java.sql.SQLException;
    void setColumnTypeName(int column, String name) throws java.sql.SQLException;
}
