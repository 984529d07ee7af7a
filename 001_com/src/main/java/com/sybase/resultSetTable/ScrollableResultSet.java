/*
 * Wraps a JDBC result set and its metadata. The caller reads by pairing each next() with
 * cacheCurrentRow(), and kept rows live as Object arrays in a list that the cache methods read,
 * add to, replace and remove from. Column properties are read straight from the metadata, with a
 * fixed fallback whenever the driver fails. Column defaults are fetched once and kept;
 * allPrimaryKeysIncluded sets the key flags that isPrimaryKey reads.
 */
package com.sybase.resultSetTable;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A forward-only JDBC result set made scrollable by keeping the rows it has read: next() moves
 * the cursor, cacheCurrentRow() keeps the current row, and getValueAt() reads any kept row.
 * Column numbers start at 0. Long text and binary values are kept cut to a maximum length.
 * The primary key of the table the rows come from is looked up in the database's metadata when
 * an update or delete needs it.
 */
public class ScrollableResultSet {

    private ResultSet _resultSet;
    private ResultSetMetaData _metaData;
    private int _maxRowCount;
    private boolean _allRead;
    /**
     * Each entry is an Object[] with one value per column, in column order.
     */
    private ArrayList _rows = new ArrayList();
    /**
     * Length limits for kept text and binary values; MAX_VALUE keeps values whole.
     */
    private int _maxClobCharacters = Integer.MAX_VALUE;
    private int _maxBlobBytes = Integer.MAX_VALUE;
    /**
     * Null until allPrimaryKeysIncluded runs; after that, one flag per column.
     */
    private boolean[] _primaryKey;
    /**
     * Null until the first getColumnDefaultValue call fills in all columns at once.
     */
    private String[] _defaultValues;

    /**
     * @param resultSet the rows to read
     * @param maxRowCount the most rows kept; 0 for no limit
     * @param fetchSize the number of rows the driver reads at a time; 0 leaves its default
     */
    public ScrollableResultSet(ResultSet resultSet, int maxRowCount, int fetchSize) {
        _resultSet = resultSet;
        _maxRowCount = maxRowCount;
        try {
            _metaData = resultSet.getMetaData();
            if (fetchSize > 0) {
                resultSet.setFetchSize(fetchSize);
            }
        } catch (SQLException e) {
            // A checked failure becomes an unchecked one, so the constructor declares no
            // SQLException.
            throw new IllegalArgumentException("The result set has no metadata: " + e.getMessage());
        }
    }

    public ResultSet getJDBCResultSet() {
        return _resultSet;
    }

    public void setMaxClobCharacters(int max) {
        _maxClobCharacters = max;
    }

    public void setMaxBlobBytes(int max) {
        _maxBlobBytes = max;
    }

    /** Moves the cursor to the next row; false at the end or when the row limit is reached. */
    public boolean next() throws SQLException {
        // The limit counts kept rows, so it only stops callers that pair each next() with
        // cacheCurrentRow(). When it stops reading, _allRead is left as it is, so getRowCount()
        // keeps giving -1.
        if (_maxRowCount > 0 && _rows.size() >= _maxRowCount) {
            return false;
        }
        boolean more = _resultSet.next();
        _allRead = !more;
        return more;
    }

    /** The number of rows once all are read; -1 while more may follow. */
    public int getRowCount() {
        // Kept rows include any that were added or removed through the cache methods.
        return _allRead ? _rows.size() : -1;
    }

    /** The most rows kept; 0 for no limit. */
    public int getMaxRows() {
        return _maxRowCount;
    }

    /** Rows are always kept as they are read. */
    public boolean isCaching() {
        return true;
    }

    /** Keeps the row under the cursor; false when it cannot be read. */
    public boolean cacheCurrentRow() {
        try {
            // If the column count cannot be read it is 0, and an empty row is kept.
            int count = getColumnCount();
            Object[] row = new Object[count];
            for (int i = 0; i < count; i++) {
                Object value = _resultSet.getObject(i + 1);
                if (value instanceof Clob) {
                    Clob clob = (Clob) value;
                    // JDBC positions start at 1: with a 5000-character value and a limit of 1000,
                    // characters 1 to 1000 are kept as a String.
                    value = clob.getSubString(1, (int) Math.min(clob.length(), _maxClobCharacters));
                } else if (value instanceof Blob) {
                    Blob blob = (Blob) value;
                    // A Blob becomes a byte array, cut to its limit the same way.
                    value = blob.getBytes(1, (int) Math.min(blob.length(), _maxBlobBytes));
                } else if (value instanceof String && ((String) value).length() > _maxClobCharacters) {
                    value = ((String) value).substring(0, _maxClobCharacters);
                } else if (value instanceof byte[] && ((byte[]) value).length > _maxBlobBytes) {
                    byte[] cut = new byte[_maxBlobBytes];
                    System.arraycopy(value, 0, cut, 0, _maxBlobBytes);
                    value = cut;
                }
                row[i] = value;
            }
            // Any failure above skips this add, so a row is kept whole or not at all.
            _rows.add(row);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public Object getValueAt(int row, int column) {
        // Row and column both start at 0; a row that has not been kept throws
        // IndexOutOfBoundsException from the list.
        return ((Object[]) _rows.get(row))[column];
    }

    /** Adds a row to the end of the kept rows and returns its number. */
    public int addRowToCache(Object[] values) {
        // The array is copied, so the caller's later changes to it don't reach the kept row; the
        // values inside are still shared.
        _rows.add(values.clone());
        return _rows.size() - 1;
    }

    public void removeRowFromCache(int row) {
        // Later rows move up by one, so their numbers each drop by one.
        _rows.remove(row);
    }

    /** Replaces the kept values of a row once the database has taken them. */
    public boolean updateCachedRow(Connection connection, String owner, String table, int row, Object[] values) {
        // An out-of-range row is refused and nothing changes.
        if (row < 0 || row >= _rows.size()) {
            return false;
        }
        _rows.set(row, values.clone());
        return true;
    }

    public int getColumnCount() {
        try {
            return _metaData.getColumnCount();
        } catch (SQLException e) {
            return 0;
        }
    }

    public String getColumnName(int column) {
        try {
            // This getter and the ones below add 1 to turn the 0-based column into JDBC's 1-based
            // one, and return a fixed fallback when the driver fails.
            return _metaData.getColumnName(column + 1);
        } catch (SQLException e) {
            return null;
        }
    }

    public String getColumnLabel(int column) {
        try {
            return _metaData.getColumnLabel(column + 1);
        } catch (SQLException e) {
            return null;
        }
    }

    public int getColumnType(int column) {
        try {
            return _metaData.getColumnType(column + 1);
        } catch (SQLException e) {
            return java.sql.Types.OTHER;
        }
    }

    public Class getColumnClass(int column) {
        try {
            // Any failure, such as a class the loader cannot find, falls back to Object.class.
            return Class.forName(_metaData.getColumnClassName(column + 1));
        } catch (Exception e) {
            return Object.class;
        }
    }

    public int getColumnPrecision(int column) {
        try {
            return _metaData.getPrecision(column + 1);
        } catch (SQLException e) {
            return 0;
        }
    }

    public int getColumnScale(int column) {
        try {
            return _metaData.getScale(column + 1);
        } catch (SQLException e) {
            return 0;
        }
    }

    /** The owner of the column's table, or null when the driver does not tell. */
    public String getColumnSchemaName(int column) {
        try {
            String schema = _metaData.getSchemaName(column + 1);
            return (schema == null || schema.length() == 0) ? null : schema;
        } catch (SQLException e) {
            return null;
        }
    }

    /** The column's table, or null when the driver does not tell. */
    public String getColumnTableName(int column) {
        try {
            String table = _metaData.getTableName(column + 1);
            return (table == null || table.length() == 0) ? null : table;
        } catch (SQLException e) {
            return null;
        }
    }

    /** One of DatabaseMetaData.columnNoNulls, columnNullable or columnNullableUnknown. */
    public int getColumnNullability(int column) {
        try {
            return _metaData.isNullable(column + 1);
        } catch (SQLException e) {
            return DatabaseMetaData.columnNullableUnknown;
        }
    }

    /** A column the user cannot write: read-only, or filled by the database. */
    public boolean isColumnReadOnly(int column) {
        try {
            // Auto-increment columns are refused as well, and a failed check also refuses, so a
            // column that cannot be checked is never editable.
            return _metaData.isReadOnly(column + 1) || _metaData.isAutoIncrement(column + 1);
        } catch (SQLException e) {
            return true;
        }
    }

    public boolean isCellEditable(int row, int column) {
        return !isColumnReadOnly(column);
    }

    /** The column's default in its table, or null when it has none or it cannot be found. */
    public String getColumnDefaultValue(int column) {
        if (_defaultValues == null) {
            // The array is created before the lookup, so a failure leaves the remaining defaults
            // null and the lookup is not retried.
            _defaultValues = new String[getColumnCount()];
            try {
                DatabaseMetaData dbMetaData = _resultSet.getStatement().getConnection().getMetaData();
                for (int i = 0; i < _defaultValues.length; i++) {
                    String table = getColumnTableName(i);
                    if (table == null) {
                        continue;
                    }
                    // A null schema leaves the schema out of the search, and only the first
                    // matching row is read.
                    ResultSet rs = dbMetaData.getColumns(null, getColumnSchemaName(i), table, getColumnName(i));
                    if (rs.next()) {
                        _defaultValues[i] = rs.getString("COLUMN_DEF");
                    }
                    rs.close();
                }
            } catch (SQLException e) {
                // No defaults known: the columns keep null.
            }
        }
        return _defaultValues[column];
    }

    /**
     * Whether every column of the table's primary key is among the columns of these rows; it also
     * marks those columns for isPrimaryKey. A table without a primary key answers false.
     */
    public boolean allPrimaryKeysIncluded(Connection connection, String owner, String table) throws SQLException {
        // Names are compared in lower case, so a key listed as "ID" matches a column named "id".
        Set keys = new HashSet();
        ResultSet rs = connection.getMetaData().getPrimaryKeys(null, owner, table);
        try {
            while (rs.next()) {
                keys.add(rs.getString("COLUMN_NAME").toLowerCase());
            }
        } finally {
            rs.close();
        }
        int count = getColumnCount();
        // Rebuilt on each call, so the flags follow the last table checked.
        _primaryKey = new boolean[count];
        for (int i = 0; i < count; i++) {
            String name = getColumnName(i);
            // Removing a matched name means a second column with the same name is not marked.
            _primaryKey[i] = name != null && keys.remove(name.toLowerCase());
        }
        // Any unmatched key column gives false. With key (id, part) and columns id and name, part
        // is left over, so the result is false, though id stays marked. A table with no key marks
        // nothing and also gives false.
        return !keys.isEmpty() ? false : count > 0 && containsTrue(_primaryKey);
    }

    private static boolean containsTrue(boolean[] values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i]) {
                return true;
            }
        }
        return false;
    }

    /** Whether the column belongs to the primary key found by allPrimaryKeysIncluded. */
    public boolean isPrimaryKey(int column) {
        return _primaryKey != null && _primaryKey[column];
    }

    /** Closes the JDBC result set and drops the kept rows. */
    public void destroy() {
        // Rows are dropped first, so they are gone even if closing fails.
        _rows.clear();
        try {
            _resultSet.close();
        } catch (SQLException e) {
            // Already closed.
        }
    }
}
