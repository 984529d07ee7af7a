/*
 * Holds one column's properties as plain public fields with no checks; each is zero, false or null
 * until it is set.
 */
package com.sybase.jaguar.sql;

/**
 * The description of one column that JaguarResultSetMetaData keeps.
 */
public class columnMetaData
{
    public String columnName;
    public String columnLabel;
    public int SQLType;
    public int displaySize;
    public int precision;
    public int scale;
    public int isNullable;
    public boolean isCurrency;
}
