/*
 * Carries a coded, formatted message and a severity, and records itself in a static per-run log
 * the moment it is constructed. DDLGenerator brackets a run with startRun and endRun. Every
 * exception built between those calls, on any thread, lands in the log in creation order, even
 * when it is caught and dropped. The message text comes from a fixed table of keys, filled with
 * the arguments by MessageFormat.
 */
package com.sybase.ddlgen;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An error or warning of a DDL generation run. Each one is recorded in the run's log as it is
 * created, whether it is thrown or not: the generator ends the run with the first error it logged
 * (severity FATAL or ERROR) and writes the warnings as comments at the top of the DDL.
 */
public class DDLBaseException extends Exception {
  /**
   * Lower numbers are more severe; callers compare with <= ERROR to pick out FATAL and ERROR
   * together.
   */
  public static final int FATAL = 1;
  public static final int ERROR = 2;
  public static final int WARNING = 4;

  /**
   * Message texts by key, filled once when the class loads. The {0} and {1} in them are filled
   * from the constructor's arguments.
   */
  private static final Map<String, String> MESSAGES = new HashMap<String, String>();

  static {
    String[][] texts = {
        {"INTERNAL_ERROR", "Internal error: {0}"},
        {"CONNECTION_ERROR", "Cannot connect to the database server {0}: {1}"},
        {"MISSING_PARAMETER_ERROR", "The parameter {0} is required."},
        {"INVALID_PARAMETER_ERROR", "Unknown parameter {0}."},
        {"INVALID_OBJECT_TYPE_ERROR", "DDL cannot be generated for objects of type {0}."},
        {"INVALID_DB_EXTENDED_TYPE_WARNING", "The extended type {0} needs temporary databases, which this server does not have; it is ignored."},
        {"DATABASE_NOT_FOUND_ERROR", "Database {0} not found."},
        {"DATABASE_TABLE_NAME_ERROR", "The name is both a database and a user name; qualify it fully as database.owner.name."},
        {"TABLE_NOT_FOUND_ERROR", "Table {0} not found."},
        {"LOGIN_NOT_FOUND_ERROR", "Login {0} not found."},
        {"ROLE_NOT_FOUND_ERROR", "Role {0} not found."},
        {"GROUP_NOT_FOUND_ERROR", "Group {0} not found."},
        {"DUMP_DEVICE_NOT_FOUND_ERROR", "Dump device {0} not found."},
        {"DUMP_DEVICE_NAME_NULL_ERROR", "A dump device has no name."},
        {"DUMP_DEVICE_PHYNAME_NULL_ERROR", "The dump device {0} has no physical name."},
        {"DUMP_DEVICE_SIZE_NULL", "The dump device {0} has no size."},
        {"DATABASE_DEVICE_NAME_NULL_ERROR", "A database device has no name."},
        {"DATABASE_DEVICE_PHYNAME_NULL_ERROR", "The database device {0} has no physical name."},
        {"DATABASE_DEVICE_SIZE_NULL_ERROR", "The database device {0} has no size."},
        {"DATABASE_DEVICE_NOT_FOUND_ERROR", "Database device {0} not found."},
        {"ENCRYPTED_KEY_NOT_APPLICABLE_ERROR", "This server has no encryption keys."},
        {"ENCRYPTED_KEY_NOT_FOUND_ERROR", "Encryption key {0} not found."},
        {"ENGINEGROUP_NOTFOUND_ERROR", "Engine group {0} not found."},
        {"SYSTEM_ENGINE_GROUP_ERROR", "{0} names a system engine group, which has no DDL."},
    };
    for (String[] t : texts) {
      MESSAGES.put(t[0], t[1]);
    }
  }

  /** The log of the current run, or null outside a run. */
  private static List<DDLBaseException> _log;

  private final String _code;
  private final int _severity;
  private final String _error;

  public DDLBaseException(String code, String messageKey, int severity) {
    this(code, messageKey, severity, new Object[0], null);
  }

  public DDLBaseException(String code, String messageKey, int severity, String arg) {
    this(code, messageKey, severity, new Object[] {arg}, null);
  }

  /** A server error: its message is the error's text. */
  public DDLBaseException(String code, Exception e, int severity) {
    // With no key the text is just {0}, so the error reads as the server's message unchanged.
    this(code, null, severity, new Object[] {e.getMessage()}, e);
  }

  public DDLBaseException(String code, Exception e, String messageKey, int severity) {
    // The argument is String.valueOf(e), which is the exception's class name followed by its
    // message, put into the keyed text.
    this(code, messageKey, severity, new Object[] {String.valueOf(e)}, e);
  }

  DDLBaseException(String code, String messageKey, int severity, Object[] args, Exception cause) {
    super(code, cause);
    _code = code;
    _severity = severity;
    // Quotes in the text are doubled so that MessageFormat prints them as they are instead of
    // reading them as quoting. A key missing from the table becomes the error text itself, and the
    // arguments are dropped. Example: key TABLE_NOT_FOUND_ERROR with argument t1 gives Table t1
    // not found.
    String text = messageKey == null ? "{0}" : MESSAGES.get(messageKey);
    _error = text == null ? messageKey : MessageFormat.format(text.replace("'", "''"), args);
    // Locks the class, which is the same monitor that startRun and endRun hold, so an exception
    // made on a pool thread cannot slip in while the log is swapped. Outside a run the exception
    // is not recorded.
    synchronized (DDLBaseException.class) {
      if (_log != null) {
        _log.add(this);
      }
    }
  }

  /** Starts a new log: the exceptions created from now on belong to the new run. */
  static synchronized void startRun() {
    _log = new ArrayList<DDLBaseException>();
  }

  /** Ends the run and returns what it logged, in order. */
  static synchronized List<DDLBaseException> endRun() {
    List<DDLBaseException> log = _log;
    _log = null;
    // Without a started run the result is an empty list, never null.
    return log == null ? new ArrayList<DDLBaseException>() : log;
  }

  /** The text that tells the user what went wrong. */
  public String getError() {
    return _error;
  }

  public int getSeverity() {
    return _severity;
  }

  /**
   * Joins code and text, e.g. GEN1: DDL cannot be generated for objects of type X., while getError
   * gives the text alone.
   */
  public String getMessage() {
    return _code + ": " + _error;
  }
}
