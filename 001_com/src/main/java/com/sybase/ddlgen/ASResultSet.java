package com.sybase.ddlgen;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The rows of one query, read one at a time. Values are read as text; NULL reads as "".
 */
public class ASResultSet {

    private ASConnection _conn;
    private Statement _statement;
    private ResultSet _resultSet;
    private String _queryName;

    public ASResultSet(ASConnection conn) {
        _conn = conn;
    }

    /**
     * Runs the query; its first result set is read. The name tells which query failed.
     */
    public void open(String query, String queryName) throws SQLException {
        close();
        _queryName = queryName;
        _statement = _conn.getConnection().createStatement();
        boolean isResultSet = _statement.execute(query);
        while (!isResultSet && _statement.getUpdateCount() != -1) {
            isResultSet = _statement.getMoreResults();
        }
        _resultSet = isResultSet ? _statement.getResultSet() : null;
    }

    public String getQueryName() {
        return _queryName;
    }

    public boolean getNextRow() throws SQLException {
        return _resultSet != null && _resultSet.next();
    }

    public String[] getColumnsAsArray() throws SQLException {
        ResultSetMetaData md = _resultSet.getMetaData();
        String[] row = new String[md.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            row[i] = getColumnString(i + 1);
        }
        return row;
    }

    /** The value of the column, counted from 1. */
    public String getColumnString(int column) throws SQLException {
        String value = _resultSet.getString(column);
        return value == null ? "" : value.trim();
    }

    public String getColumnString(String label) throws SQLException {
        String value = _resultSet.getString(label);
        return value == null ? "" : value.trim();
    }

    public void close() throws SQLException {
        if (_statement != null) {
            _statement.close();
            _statement = null;
            _resultSet = null;
        }
    }
}
