package com.sybase.jaguar.sql;

/**
 * The description of one column that JaguarResultSetMetaData keeps.
 */
public class columnMetaData
{
        public boolean isCurrency;
        public int isNullable;
        public int displaySize;
        public String columnLabel;
        public String columnName;
        public int precision;
        public int scale;
        public int SQLType;
}
