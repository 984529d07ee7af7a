/*
 * Holds result-set metadata that the server fills in itself, one columnMetaData per column, so
 * that it can be read back through the getters. setColumnCount must come first, because it creates
 * the 1-based array that every per-column setter and getter indexes. Every setter and getter
 * outside the stored fields throws through notSupported, so the return that follows it is never
 * reached.
 */
package com.sybase.jaguar.sql;

/**
  * This class implements an interface that can be used by an application to
  * pass the meta data of a JDBC ResultSet from the server to the client.
  * Only column count, currency, nullability, display size, label, name,
  * precision, scale and type are supported.
  *
  */

public class JaguarResultSetMetaData implements JServerResultSetMetaData {

        /**
         * Always throws, with the method name after the prefix, for example "Unsupported
         * Functionality:getTableName".
         */
        private void notSupported (String s) throws java.sql.SQLException {
                StringBuffer sb = new StringBuffer (s);
                sb.insert (0, "Unsupported Functionality:");
                throw new java.sql.SQLException (sb.toString());
        }


        public void JaguarResultSetMetaData() throws java.sql.SQLException {
                return;
        }

        public void setColumnCount(int colCount) throws java.sql.SQLException {
                // Until this runs, getColumnCount returns 0 and _rowMetaData is null.
                _columnCount = colCount;
                // Slot 0 stays null and columns 1 to colCount get fresh entries, so colCount 2
                // gives an array of 3. Calling this again replaces every earlier column setting.
                _rowMetaData = new columnMetaData[_columnCount + 1];
                for (int i = 1; i <= _columnCount; i++) {
                        _rowMetaData[i] = new columnMetaData();
                }
        }

        public void setAutoIncrement(int col, boolean flag) throws java.sql.SQLException {
                notSupported ("setAutoIncrement");
        }

        public void setCaseSensitive(int col, boolean flag) throws java.sql.SQLException {
                notSupported ("setCaseSensitive");
        }

        public void setSearchable(int col, boolean flag) throws java.sql.SQLException {
                notSupported ("setSearchable");
        }

        public void setCurrency(int col, boolean flag) throws java.sql.SQLException {
                // Like the other stored fields, the value is written straight into the column's
                // entry, with no check of col beyond the array access.
                _rowMetaData[col].isCurrency = flag;
        }

        public void setNullable(int col, int nullable) throws java.sql.SQLException {
                // The int is stored as given with no range check, so any of the ResultSetMetaData
                // nullability codes, or any other int, reads back unchanged from isNullable.
                _rowMetaData[col].isNullable = nullable;
        }

        public void setSigned(int col, boolean flag) throws java.sql.SQLException {
                notSupported ("setSigned");
        }

        public void setColumnDisplaySize(int col, int size) throws java.sql.SQLException {
                _rowMetaData[col].displaySize = size;
        }

        public void setColumnLabel(int col, String label) throws java.sql.SQLException {
                // new String requires a non-null label; a null raises NullPointerException rather
                // than clearing the label.
                _rowMetaData[col].columnLabel = new String(label);
        }

        public void setColumnName(int col, String colName) throws java.sql.SQLException {
                // The same null rule as for setColumnLabel applies: colName must not be null.
                _rowMetaData[col].columnName = new String(colName);
        }

        public void setSchemaName(int col, String name) throws java.sql.SQLException {
                notSupported ("setSchemaName");
        }

        public void setPrecision(int col, int precision) throws java.sql.SQLException {
                _rowMetaData[col].precision = precision;
        }

        public void setScale(int col, int scale) throws java.sql.SQLException {
                _rowMetaData[col].scale = scale;
        }

        public void setTableName(int col, String name) throws java.sql.SQLException {
                notSupported ("setTableName");
        }

        public void setCatalogName(int col, String name) throws java.sql.SQLException {
                notSupported ("setCatalogName");
        }

        public void setColumnType(int col, int type) throws java.sql.SQLException {
                // The code is stored without checking, and getColumnType returns it as is.
                _rowMetaData[col].SQLType = type;
        }

        public void setColumnTypeName(int col, String name) throws java.sql.SQLException {
                notSupported ("setColumnTypeName");
        }

        /**
         * Returns the value given to setColumnCount, not the number of columns whose fields were
         * set.
         */
        public int getColumnCount() throws java.sql.SQLException {
                return _columnCount;
        }
        
        public boolean isAutoIncrement(int col) throws java.sql.SQLException {
                // notSupported always throws, so the false below is never reached.
                notSupported("isAutoIncrement");
                return false;
        }
    
        public boolean isCaseSensitive(int col) throws java.sql.SQLException {
                notSupported("isCaseSensitive");
                return false;
        }
        
        public boolean isSearchable(int col) throws java.sql.SQLException {
                notSupported("isSearchable");
                return false;
        }
        
        public boolean isCurrency(int col) throws java.sql.SQLException {
                // Column 0, a column above the count, or any column before setColumnCount throws
                // at the array access rather than raising an SQLException.
                return _rowMetaData[col].isCurrency;
        }
        
        public int isNullable(int col) throws java.sql.SQLException {
                return _rowMetaData[col].isNullable;
        }
        
        public boolean isSigned(int col) throws java.sql.SQLException {
                notSupported("isSigned");
                return false;
        }
        
        public int getColumnDisplaySize(int col) throws java.sql.SQLException {
                return _rowMetaData[col].displaySize;
        }
        
        public String getColumnLabel(int col) throws java.sql.SQLException {
                // Returns the stored reference, which is the copy made when the label was set.
                return _rowMetaData[col].columnLabel;
        }
        
        public String getColumnName(int col) throws java.sql.SQLException {
                return _rowMetaData[col].columnName;
        }
        
        public String getSchemaName(int col) throws java.sql.SQLException {
                notSupported("getSchemaName");
                return null;
        }
        
        public int getPrecision(int col) throws java.sql.SQLException {
                return _rowMetaData[col].precision;
        }
        
        public int getScale(int col) throws java.sql.SQLException {
                return _rowMetaData[col].scale;
        }
        
        public String getTableName(int col) throws java.sql.SQLException {
                notSupported("getTableName");
                return null;
        }
        
        public String getCatalogName(int col) throws java.sql.SQLException {
                notSupported("getCatalogName");
                return null;
        }
        
        public int getColumnType(int col) throws java.sql.SQLException {
                return _rowMetaData[col].SQLType;
        }
        
        public String getColumnTypeName(int col) throws java.sql.SQLException {
                notSupported("getColumnTypeName");
                return null;
        }

        public boolean isReadOnly(int col) throws java.sql.SQLException {
                notSupported("isReadOnly");
                return false;
        }
        
        public boolean isWritable(int col) throws java.sql.SQLException {
                notSupported("isWritable");
                return false;
        }
        
        public boolean isDefinitelyWritable(int col) throws java.sql.SQLException {
                notSupported("isDefinitelyWritable");
                return false;
        }

        // Members that later versions of java.sql.ResultSetMetaData add.
        public String getColumnClassName(int col) throws java.sql.SQLException {
                notSupported("getColumnClassName");
                return null;
        }

        /**
         * unwrap throws through notSupported, while isWrapperFor below returns false for every
         * interface, so callers can test for a wrapper without getting an exception.
         */
        public <T> T unwrap(Class<T> iface) throws java.sql.SQLException {
                notSupported("unwrap");
                return null;
        }

        public boolean isWrapperFor(Class<?> iface) {
                return false;
        }

        /**
         * Set only by setColumnCount, and kept equal to the array length minus one.
         */
        private int _columnCount;
        /**
         * Index 0 is never filled; valid indexes run from 1 to _columnCount.
         */
        private columnMetaData [] _rowMetaData;
}
