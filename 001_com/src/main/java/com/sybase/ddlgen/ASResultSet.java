package com.sybase.ddlgen;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Reads the rows of one query at a time over an ASConnection. Column values are read as strings, a
 * null value as the empty string, a binary value in hexadecimal. Opening a new query closes the previous one.
 */
public class ASResultSet {
  private final ASConnection _conn;
  private Statement _stmt;
  private ResultSet _rs;

  public ASResultSet(ASConnection conn) {
    _conn = conn;
  }

  /**
   * Runs the query; the values, if any, are bound to its parameter markers. queryName names the
   * query in the error reported when it fails.
   */
  public void open(String query, String queryName, Object... values) throws SQLException {
    close();
    try {
      if (values.length == 0) {
        _stmt = _conn.getConnection().createStatement();
        _rs = _stmt.executeQuery(query);
      }
      else {
        PreparedStatement ps = _conn.getConnection().prepareStatement(query);
        _stmt = ps;
        for (int i = 0; i < values.length; i++) {
          ps.setObject(i + 1, values[i]);
        }
        _rs = ps.executeQuery();
      }
    }
    catch (SQLException e) {
      SQLException named = new SQLException(queryName + ": " + e.getMessage(), e.getSQLState(), e.getErrorCode(), e);
      named.setNextException(e.getNextException());
      close();
      throw named;
    }
  }

  public boolean getNextRow() throws SQLException {
    return _rs != null && _rs.next();
  }

  /** The values of the current row, in column order. */
  public String[] getColumnsAsArray() throws SQLException {
    ResultSetMetaData md = _rs.getMetaData();
    String[] values = new String[md.getColumnCount()];
    for (int i = 0; i < values.length; i++) {
      values[i] = getColumnString(i + 1);
    }
    return values;
  }

  public String getColumnString(String column) throws SQLException {
    return text(_rs.getObject(column));
  }

  public String getColumnString(int column) throws SQLException {
    return text(_rs.getObject(column));
  }

  /** A value as DDL writes it: binary values in hexadecimal, the rest as text without padding. */
  private static String text(Object v) {
    if (v instanceof byte[]) {
      StringBuffer sb = new StringBuffer();
      for (byte b : (byte[]) v) {
        sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
      }
      return sb.toString();
    }
    return v == null ? "" : v.toString().trim();
  }

  public void close() throws SQLException {
    if (_stmt != null) {
      Statement s = _stmt;
      _stmt = null;
      _rs = null;
      s.close();
    }
  }
}
