/*
 * Parses the command-line arguments of a run into fields, and keeps the state a run shares: its
 * thread pool and its status byte. Parsing checks each argument's option letter against a fixed
 * set, stores the rest of the argument as the value, and then insists on -U, -S and -T.
 * DDLGenerator calls startRun at the start of each run to replace the pool, and containers reach
 * the pool through getThreadPool.
 */
package com.sybase.ddlgen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parameters of one DDL generation run, from arguments of the form -Xvalue: -U login, -P
 * password, -S host:port of the server, -D database, -N object name (name patterns may hold %),
 * -T object type (U table, L login, DB database, GRP group, EK encryption key, DPD dump device,
 * EG engine group), -X extended object type, -F the comma-separated types of dependent objects to
 * leave out (% all of them), -J character set, -C a connection property name=value, -O output
 * file. Without -N, a database container takes the login's default database and the others all
 * objects of their type. -V, -E and -I are accepted and not used. It also holds what the run
 * shares: its thread pool and its status.
 */
public class DDLGlobalParameters {
  /**
   * The accepted option letters; an argument whose second character is not among them is rejected.
   */
  private static final String OPTIONS = "UPSDNTXFJCOVEI";

  private String _userName;
  private String _password;
  private String _server;
  private String _databaseName;
  private String _objectName;
  private String _objectType;
  private String _extendedObjectType;
  private List<String> _filter = new ArrayList<String>();
  private String _charset;
  private List<String> _connectionProperties = new ArrayList<String>();
  private String _outputFile;
  private byte _ddlStatus;
  private DDLThreadPool _threadPool;

  public DDLGlobalParameters(String[] args) throws DDLBaseException {
    for (String arg : args) {
      // Rejects null, too-short and dash-less arguments. Example: -T alone passes here with an
      // empty value but later fails the required check, while T and -Z are rejected with GP1.
      if (arg == null || arg.length() < 2 || arg.charAt(0) != '-' || OPTIONS.indexOf(arg.charAt(1)) < 0) {
        throw new DDLBaseException("GP1", "INVALID_PARAMETER_ERROR", DDLBaseException.ERROR, arg);
      }
      String value = arg.substring(2);
      switch (arg.charAt(1)) {
        case 'U': _userName = value; break;
        case 'P': _password = value; break;
        case 'S': _server = value; break;
        // An empty -D or -N counts as absent, so containers fall back to the default database or
        // to all objects.
        case 'D': _databaseName = value.length() == 0 ? null : value; break;
        case 'N': _objectName = value.length() == 0 ? null : value; break;
        // Upper-cased so that the type and the -F names match however they were typed; example:
        // -Fgrp,u gives GRP and U.
        case 'T': _objectType = value.toUpperCase(); break;
        case 'X': _extendedObjectType = value.toUpperCase(); break;
        // A later -F replaces an earlier one, while each -C adds another property.
        case 'F': _filter = Arrays.asList(value.toUpperCase().split(",")); break;
        case 'J': _charset = value; break;
        case 'C': _connectionProperties.add(value); break;
        case 'O': _outputFile = value; break;
        default: break;
      }
    }
    // Checked in this order, so the first missing option is the one named; an empty value counts
    // as missing.
    String[][] required = {{"-U", _userName}, {"-S", _server}, {"-T", _objectType}};
    for (String[] r : required) {
      if (r[1] == null || r[1].length() == 0) {
        throw new DDLBaseException("GP2", "MISSING_PARAMETER_ERROR", DDLBaseException.ERROR, r[0]);
      }
    }
  }

  /** A run starts with a new thread pool. */
  public synchronized void startRun() {
    // The pool is bound to these parameters, so its threads open connections with the same login
    // and server. The status is reset to zero.
    _threadPool = new DDLThreadPool(this);
    _ddlStatus = 0;
  }

  public String getUserName() { return _userName; }

  public String getPassword() { return _password; }

  public String getServer() { return _server; }

  public String getDatabaseName() { return _databaseName; }

  /** The -N name, or null. */
  public String getObjectName() { return _objectName; }

  public String getObjectType() { return _objectType; }

  public String getExtendedObjectType() { return _extendedObjectType; }

  public String getCharset() { return _charset; }

  public List<String> getConnectionProperties() { return _connectionProperties; }

  public String getOutputFile() { return _outputFile; }

  public synchronized DDLThreadPool getThreadPool() { return _threadPool; }

  /** True when -F leaves out the dependent objects of the given type, or all of them (%). */
  public boolean isFiltered(String type) {
    // Example: -F% filters every type, while -FU filters U and nothing else.
    return _filter.contains("%") || _filter.contains(type);
  }

  public synchronized void setDDLStatus(byte status) { _ddlStatus = status; }
}
