package com.sybase.ddlgen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * The generator's connection to the database server, opened through the JDBC driver with the
 * login, server address (host:port), database, character set and connection properties of the
 * parameters.
 */
public class ASConnection {
  private static final String DRIVER = "com.sybase.jdbc4.jdbc.SybDriver";
  private static final String URL_PREFIX = "jdbc:sybase:Tds:";

  private final Connection _conn;
  private String _serverVersion;

  public ASConnection(DDLGlobalParameters params) throws SQLException {
    try {
      Class.forName(DRIVER);
    }
    catch (ClassNotFoundException e) {
      throw new SQLException("The JDBC driver " + DRIVER + " is not on the class path.", "JZ0D4");
    }
    Properties props = new Properties();
    props.put("USER", params.getUserName());
    props.put("PASSWORD", params.getPassword() == null ? "" : params.getPassword());
    if (params.getCharset() != null) {
      props.put("CHARSET", params.getCharset());
    }
    for (String prop : params.getConnectionProperties()) {
      int eq = prop.indexOf('=');
      if (eq > 0) {
        props.put(prop.substring(0, eq), prop.substring(eq + 1));
      }
    }
    String url = URL_PREFIX + params.getServer();
    if (params.getDatabaseName() != null) {
      url += "/" + params.getDatabaseName();
    }
    _conn = DriverManager.getConnection(url, props);
  }

  public Connection getConnection() {
    return _conn;
  }

  /** The version number of the server, e.g. "15.5", the second field of @@version. */
  public String getServerVersion() {
    if (_serverVersion == null) {
      _serverVersion = "";
      try (Statement st = _conn.createStatement(); ResultSet rs = st.executeQuery("select @@version")) {
        if (rs.next()) {
          String[] fields = rs.getString(1).split("/");
          _serverVersion = fields.length > 1 ? fields[1].trim() : fields[0].trim();
        }
      }
      catch (SQLException e) {
        new DDLBaseException("CONN1", e, DDLBaseException.ERROR);
      }
    }
    return _serverVersion;
  }

  /** Encryption keys exist from server version 12.5.3 on. */
  public boolean isEncryptionKeyApplicable() {
    return getServerVersion().compareTo("12.5.3") >= 0;
  }

  /**
   * Automatic expansion of devices and databases needs server version 12.5.1 or later, the
   * sa_role, and sp_dbextend installed.
   */
  public boolean isAutoExpansionApplicable() {
    if (getServerVersion().compareTo("12.5.1") < 0) {
      return false;
    }
    try (Statement st = _conn.createStatement();
         ResultSet rs = st.executeQuery("select 1 from sybsystemprocs.dbo.sysobjects where type = 'P' " +
                                        "and name = 'sp_dbextend' and proc_role('sa_role') > 0")) {
      return rs.next();
    }
    catch (SQLException e) {
      new DDLBaseException("CONN3", e, DDLBaseException.ERROR);
      return false;
    }
  }

  /** Makes db the current database, where functions such as index_col look names up. */
  public void useDatabase(String db) throws SQLException {
    try (Statement st = _conn.createStatement()) {
      st.execute(ASQueryParser.parseQuery("use {0}", new String[] {db}));
    }
  }

  public void close() {
    try {
      _conn.close();
    }
    catch (SQLException e) {
      new DDLBaseException("CONN2", e, DDLBaseException.WARNING);
    }
  }
}
