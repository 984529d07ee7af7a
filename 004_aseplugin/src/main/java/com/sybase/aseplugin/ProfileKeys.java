package com.sybase.aseplugin;

/**
 * Key names and default values shared by the preference helpers; implementing classes use them
 * unqualified. The key strings are the names values are saved under, so renaming one leaves values
 * already saved under the old name unread.
 */
public interface ProfileKeys
{
	/**
	 * There is no DEFAULTS entry for this key; a read of an unset value returns null.
	 */
	public static final String PROF_CONNECTION_INFO = "ConnectionInfo";

  /**
   *  PROF_SETTING_DEFAULT:
   *    Set default profile
   *    data type:  Boolean
   */
  public static final String PROF_SETTING_DEFAULT = "Setting.Default";
  /**
   * Each DEFAULT_ constant is registered in ProfileHelper.DEFAULTS and is the value returned when
   * the profile has no entry for the key.
   */
  public static final boolean DEFAULT_SETTING_DEFAULT = false;

  /**
   *  PROF_SETTING_SHOW_WARNING:
   *    Set default warning profile
   *    data type: Boolean
   */
  public static final String PROF_SETTING_SHOW_WARNING = "Setting.ShowWarning";
  public static final boolean DEFAULT_SHOW_WARNING = false;

  /**
   * This key is also checked in the system preferences; getUAFEnabled needs both stores to allow
   * it.
   */
  public static final String PROF_SETTING_USE_UAF = "Setting.UseUAF";
  public static final boolean DEFAULT_SETTING_USE_UAF = true;

  /**
   *  PROF_SETTING_CHECK_SERVER:
   *    Set the delay between two check of the server state
   *    data type: Integer
   */
  public static final String PROF_SETTING_CHECK_SERVER = "Setting.CheckServer";
  /**
   * Registered in DEFAULTS as an Integer, so read it as a number, never through
   * getBooleanPreference(key).
   */
  public static final int DEFAULT_CHECK_SERVER_INT = 30;

  /**
   *  PROF_SETTING_CHECK_IOFENCING:
   *    Determines whether Advanced Attribues objects IO Fencing checkbox should be visible
   *    data type: Boolean
   */
  public static final String PROF_SETTING_CHECK_IOFENCING = "Setting.CheckIOFencing";
  public static final boolean DEFAULT_SETTING_CHECK_IOFENCING = true;

  /**
   *  PROF_SETTING_CHECK_VCS
   *    Determines whether Advanced Attribues objects VCS field should be visible
   *    data type: Boolean
   */
  public static final String PROF_SETTING_CHECK_VCS = "Setting.CheckVCS";
  public static final boolean DEFAULT_SETTING_CHECK_VCS = true;

	/**
   *  PROF_SETTING_SHOW_ATTRIBUTES_OPERATIONS:
   *    Determines whether advanced Attribues Dialog should be visible by default
   *    data type: Boolean
   */
  public static final String PROF_SETTING_SHOW_ATTRIBUTES_OPERATIONS = "Setting.ShowAttributesOperations";
  public static final boolean DEFAULT_SHOW_ATTRIBUTES_OPERATIONS = false;


  public static final String PROF_SETTING_REMEMBER_SERVER = "Setting.RememberServer";
  public static final boolean DEFAULT_REMEMBER_SERVER = true;

  /**
   * Also a system preference key, and listed in SystemProfileHelper's valid keys.
   */
  public static final String PROF_SETTING_REMEMBER_PASSWORD = "Setting.RememberPassword";
  public static final boolean DEFAULT_REMEMBER_PASSWORD = true;

  public static final String PROF_SETTING_PROCESS_FOLDER_REFRESH = "Setting.ProcessFolderRefresh";
  /**
   * Registered as an Integer, like DEFAULT_CHECK_SERVER_INT.
   */
  public static final int DEFAULT_PROCESS_FOLDER_REFRESH = 10;

  /**
   *  PROF_SETTING_REMEMBER_PATH:
   *    Remember the user directory for file selection
   *    data type: Boolean
   */
  public static final String PROF_SETTING_REMEMBER_PATH = "Setting.RememberPath";
  public static final boolean DEFAULT_REMEMBER_PATH = true;


  /**
   *  PROF_SETTING_SHOW_TOOLBAR_BUTTON_TEXT:
   *    Show tollbar buttons name
   *    data type: Boolean
   */
  public static final String PROF_SETTING_SHOW_TOOLBAR_BUTTON_TEXT = "Setting.ShowToolbarButtonText";
  public static final boolean DEFAULT_SHOW_TOOLBAR_BUTTON_TEXT = true;


  /**
   *  PROF_SETTING_LAST_TUNING_APP, PROF_SETTING_LAST_TUNING_SCRIPT:
   *    Name of the most recent tuning application and script
   */
  public static final String PROF_SETTING_LAST_TUNING_APP = "Setting.LastTuningApp";
  /**
   * The tuning and browse keys have no registered default; getPreference returns null until a
   * value is written.
   */
  public static final String PROF_SETTING_LAST_TUNING_SCRIPT = "Setting.LastTuningScript";

  /**
   *  PROF_SETTING_LAST_BROWSED:
   *    Last browsed directory or file
   */
  public static final String PROF_SETTING_LAST_BROWSED = "Setting.LastBrowsed";

  /**
   *  PROF_CLEAR_SETTINGS:
   *    "Remember settings" property, indicates (true/false) if settings should be cleared/
   *    should not be preserved between plugin invocations
   *    data type: Boolean
   */
  public static final String PROF_CLEAR_SETTINGS = "Clear.Settings";

  /**
   * None of the table data keys has a DEFAULTS entry except the null display string.
   */
  public static final String PROF_TABLE_DATA_ROWCOUNT = "TableDataRowCount";

  /**
   * Object containing the string that will be displayed when a value is null
   */
  public static final String PROF_TABLE_DATA_NULL_DISPLAY = "TableDataNullDisplay";

  /**
   * Object containing true or false to specify whether a single NULL value will be copied when the
   * user attempts to make a NULL value copy.
   */
  public static final String PROF_TABLE_DATA_NULL_COPY = "TableDataNullCopy";

  public static final String PROF_TABLE_DATA_SHOW_ROW_NUMBERS = "TableDataShowRowNumbers";

  /**
   * Unlike the dotted setting keys, the stored name equals the constant name.
   */
  public static final String PROF_SQL_EXECUTE_FORMAT = "PROF_SQL_EXECUTE_FORMAT";

  /**
   * Registered as a String. getPreference does not consult DEFAULTS, so callers fall back through
   * getDefault.
   */
  public static final String DEFAULT_TABLE_DATA_NULL_DISPLAY = "(Null)";

  // ---------------------------- Utilities

  /** The profile key for the User Defined Utilities. */
  public static final String PROF_UTILITY = "PROF_UTILITY";

  /** Utility name. */
  public static final String UTILITY_NAME = "UTILITY_NAME";

  /** Utility description (for information purposes). */
  public static final String UTILITY_DESCRIPTION = "UTILITY_DESCRIPTION";

  /** Utility commands. */
  public static final String UTILITY_COMMANDS = "UTILITY_COMMANDS";

  /** Enabled utility options. */
  public static final String UTILITY_OPTIONS = "UTILITY_OPTIONS";

  /**
   *  Utility type: Command line, SQL
   */
  public static final String UTILITY_TYPE = "UTILITY_TYPE";

  // ---------------------------- Log SQL

  /** Controls SQL log wrapping of text. If true, text will wrap, else text will not wrap */
  public static final String PROF_LOG_SQL_WRAP_TEXT = "LogSqlWrapText";

  /** Determine whether the SQL Log window or the Query Result Set is the target for the output. */
  public static final String PROF_LOG_SQL_TARGET = "LogSqlTarget";

  /**
   * Controls whether the date and time appears in SQL Log output. If true, date and time appears,
   * else it is omitted.
   */
  public static final String PROF_LOG_SQL_DATE_TIME = "LogSqlDateTime";

  /** Controls whether a GO is included at the end of the generated SQL statements. */
  public static final String PROF_LOG_SQL_APPEND_GO = "LogSqlAppendGo";

  /** Controls whether SELECt SQL statements are omitted. If true, they are omitted, else included */
  public static final String PROF_LOG_SQL_NO_SELECT = "LogSqlNoSelect";

  /**
   * Controls whether or not the contents of the SQL Log window gets logged to a file. If true,
   * output is logged, else not logged
   */
  public static final String PROF_LOG_SQL_LOG_OUTPUT = "LogSqlLogOutput";

  /**
   * Controls whether row numbers appears in SQL Log output. If true, row numbers appear, else they
   * are omitted.
   */
  public static final String PROF_LOG_SQL_SHOW_ROW_NUMBERS = "LogSqlShowRowNumbers";


}
