/*
 * Declares a flat set of string constants in which every value is spelled exactly like its own
 * field name, so each name doubles as the key text it carries. The interface has no methods and no
 * state. A class reaches a key either as ASEConstants.NAME or, if it implements the interface, by
 * the bare name. Because the fields are compile-time constants, the literal is copied into each
 * referring class when that class is compiled, so a changed value takes effect there only after
 * that class is rebuilt. The trailing //$NON-NLS-1$ marker tells string-externalization checks
 * that the first literal on its line is a key, not text to translate.
 */
package com.sybase.aseplugin;

/**
 * Holds string keys for the plugin's messages, labels, menus, hints, and
 * wizard texts.
 */
public interface ASEConstants {

  // Message parts

  public static final String MSG_SCHEDULE_TYPE = "MSG_SCHEDULE_TYPE"; //$NON-NLS-1$

  // Creation hints
  public static final String CREATION_HINT_NEW_SCHEDULEDJOB = "CREATION_HINT_NEW_SCHEDULEDJOB"; //$NON-NLS-1$
  /**
   * The hint keys here match the mnemonic keys below one for one: scheduled job, job and schedule
   * each have both a CREATION_HINT_ and a CREATION_MNEM_ entry. The two groups stay parallel only
   * if a new creation item gets both.
   */
  public static final String CREATION_HINT_NEW_JOB = "CREATION_HINT_NEW_JOB"; //$NON-NLS-1$
  public static final String CREATION_HINT_NEW_SCHEDULE = "CREATION_HINT_NEW_SCHEDULE"; //$NON-NLS-1$

  // Creation mnemonics
  public static final String CREATION_MNEM_NEW_SCHEDULEDJOB = "CREATION_MNEM_NEW_SCHEDULEDJOB"; //$NON-NLS-1$
  public static final String CREATION_MNEM_NEW_JOB = "CREATION_MNEM_NEW_JOB"; //$NON-NLS-1$
  public static final String CREATION_MNEM_NEW_SCHEDULE = "CREATION_MNEM_NEW_SCHEDULE"; //$NON-NLS-1$

  // File not found error
  public static final String ERR_FILE_NOT_EXIST = "ERR_FILE_NOT_EXIST"; //$NON-NLS-1$

  // Jar file
  public static final String MSG_JAR_EXIST = "MSG_JAR_EXIST"; //$NON-NLS-1$
  /**
   * Values are unique across the whole interface. Java rejects two fields with the same name, and
   * each value repeats its name, so no two keys share a value. MSG_JAR_FILE_NAME therefore can
   * never collide with MSG_JAR_EXIST, and a new entry written in the same pattern keeps that
   * guarantee.
   */
  public static final String MSG_JAR_FILE_NAME = "MSG_JAR_FILE_NAME"; //$NON-NLS-1$

  // Login
  public static final String CHANGE_PASSWORD_FOR = "CHANGE_PASSWORD_FOR"; //$NON-NLS-1$
  /**
   * The runtime key is the literal, not the field name. Renaming a field such as
   * CONFIRM_CHANGE_PASSWORD while keeping its literal leaves the key unchanged. Changing the
   * literal changes the key that every recompiled caller carries.
   */
  public static final String CONFIRM_CHANGE_PASSWORD = "CONFIRM_CHANGE_PASSWORD"; //$NON-NLS-1$

  // Role
  public static final String MSG_ROLE_MAPPING = "MSG_ROLE_MAPPING"; //$NON-NLS-1$

  // Variuos Keys
  public static final String MSG_ALPHA = "MSG_ALPHA"; //$NON-NLS-1$
  public static final String MSG_BETA = "MSG_BETA"; //$NON-NLS-1$

  /**
   * A heading comment only labels the lines placed after it, and the language ties no field to a
   * heading. That is why the same heading text appears more than once further down.
   */
  public static final String MSG_PRODUCTION = "MSG_PRODUCTION"; //$NON-NLS-1$
  public static final String MSG_OPTIMIZED = "MSG_OPTIMIZED"; //$NON-NLS-1$
  public static final String MSG_FEEDBACK_OPTIMIZED = "MSG_FEEDBACK_OPTIMIZED"; //$NON-NLS-1$
  /**
   * These fields carry no connection data. MSG_PORT_NUMBER, for instance, is the String
   * "MSG_PORT_NUMBER", not a number, so an actual host, port or protocol value has to come from
   * somewhere other than this interface.
   */
  public static final String MSG_HOST_NAME = "MSG_HOST_NAME"; //$NON-NLS-1$
  public static final String MSG_PORT_NUMBER = "MSG_PORT_NUMBER"; //$NON-NLS-1$
  public static final String MSG_PROTOCOL = "MSG_PROTOCOL"; //$NON-NLS-1$
  public static final String MSG_DDL_GENERATOR_TITLE = "MSG_DDL_GENERATOR_TITLE"; //$NON-NLS-1$

  public static final String MSG_ALL_PROPERTIES = "MSG_ALL_PROPERTIES"; //$NON-NLS-1$

  // Instance status
  public static final String MSG_RESOURCES = "MSG_RESOURCES"; //$NON-NLS-1$
  public static final String MSG_LOG_TRACE = "MSG_LOG_TRACE"; //$NON-NLS-1$
  public static final String MSG_INSTANCES = "MSG_INSTANCES"; //$NON-NLS-1$

  // Role
  public static final String MSG_ASE_ROLE = "MSG_ASE_ROLE"; //$NON-NLS-1$

  /**
   * The ERR_ prefix is part of the key text itself, so anything that reads the key sees it too. It
   * is a naming pattern, not a type, and nothing in the code limits an ERR_ key to error text.
   */
  public static final String ERR_SYBASE_NOT_DEFINE = "ERR_SYBASE_NOT_DEFINE"; //$NON-NLS-1$
  public static final String ERR_CANNOT_FIND_DEPLOYTOOL = "ERR_CANNOT_FIND_DEPLOYTOOL"; //$NON-NLS-1$
  public static final String ERR_POOL_SIZE_TOO_BIG = "ERR_POOL_SIZE_TOO_BIG"; //$NON-NLS-1$
  /**
   * Not every key carries a category prefix. SAVE_AS here and OK further down are bare words, so a
   * prefix cannot be assumed when scanning the keys.
   */
  public static final String SAVE_AS = "SAVE_AS"; //$NON-NLS-1$
  public static final String DATABASE_DDL_SAVE_IN_A_FILE = "DATABASE_DDL_SAVE_IN_A_FILE"; //$NON-NLS-1$
  public static final String DATABASE_DDL_SAVE_COMPLETE_INFO = "DATABASE_DDL_SAVE_COMPLETE_INFO"; //$NON-NLS-1$
  public static final String MSG_ADVISORY_INFORMATION = "MSG_ADVISORY_INFORMATION"; //$NON-NLS-1$

  // Menu
  public static final String MENU_ABOUT_ASEP = "MENU_ABOUT_ASEP"; //$NON-NLS-1$
  /**
   * This hint key pairs with the menu key above only because it shares the stem and adds _HINT. No
   * code here links the two.
   */
  public static final String MENU_ABOUT_ASEP_HINT = "MENU_ABOUT_ASEP_HINT"; //$NON-NLS-1$

  public static final String MSG_ASEP = "MSG_ASEP"; //$NON-NLS-1$

  // Dialog : About ASEP
  public static final String ABOUT_ASEP_DLG_LABC_COPYRIGHT = "ABOUT_ASEP_DLG_LABC_COPYRIGHT"; //$NON-NLS-1$
  public static final String ABOUT_ASEP_DLG_SENC_COPYRIGHT = "ABOUT_ASEP_DLG_SENC_COPYRIGHT"; //$NON-NLS-1$
  public static final String ABOUT_ASEP_DLG_SENT_COPYRIGHT = "ABOUT_ASEP_DLG_SENT_COPYRIGHT"; //$NON-NLS-1$

  /**
   * The menu key and its hint key here do not share a stem (ASEPLUGIN_ONLINE_HELP versus
   * CMD_ONLINE_HELP_HINT). A hint key therefore cannot always be found by appending _HINT to a
   * menu key.
   */
  public static final String CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP = "CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP"; //$NON-NLS-1$
  public static final String CONTEXT_MENU_CMD_ONLINE_HELP_HINT = "CONTEXT_MENU_CMD_ONLINE_HELP_HINT"; //$NON-NLS-1$

  // runExternal
  public static final String ERR_EXECUTING_EXTERNAL_APPLICATION = "ERR_EXECUTING_EXTERNAL_APPLICATION"; //$NON-NLS-1$
  public static final String ERR_APPLICATION_NOT_INSTALLED = "ERR_APPLICATION_NOT_INSTALLED"; //$NON-NLS-1$
  public static final String MSG_COMMAND_FOR_APPLICATION = "MSG_COMMAND_FOR_APPLICATION"; //$NON-NLS-1$
  public static final String ERR_APPLICATION_NOT_IN_PATH = "ERR_APPLICATION_NOT_IN_PATH"; //$NON-NLS-1$
  public static final String ERR_ENV_VARIABLE_NOT_DEFINED = "ERR_ENV_VARIABLE_NOT_DEFINED"; //$NON-NLS-1$
  public static final String ERR_JISQL_NOT_FOUND = "ERR_JISQL_NOT_FOUND"; //$NON-NLS-1$
  public static final String ERR_DIRECTORY_NOT_FOUND = "ERR_DIRECTORY_NOT_FOUND"; //$NON-NLS-1$
  /**
   * A QUESTION_ key sits beside ERR_ and MSG_ keys under the same heading. The headings group keys
   * by the feature they belong to, not by kind of message.
   */
  public static final String QUESTION_TO_FIND_HELPFILE = "QUESTION_TO_FIND_HELPFILE"; //$NON-NLS-1$
  public static final String ERR_NO_HELPFILE_FOUND = "ERR_NO_HELPFILE_FOUND"; //$NON-NLS-1$

  /**
   * Five MSG_EXEC_CLASS_ keys share this stem, but only the four ..._BIND_..._SELECT names contain
   * _BIND_. ..._OBJECTS_BINDED does not, so a search for _BIND_ finds four keys, not five.
   */
  public static final String MSG_EXEC_CLASS_OBJECTS_BINDED = "MSG_EXEC_CLASS_OBJECTS_BINDED"; //$NON-NLS-1$
  public static final String MSG_EXEC_CLASS_BIND_OBJECT_SELECT = "MSG_EXEC_CLASS_BIND_OBJECT_SELECT"; //$NON-NLS-1$
  public static final String MSG_EXEC_CLASS_BIND_LOGIN_SELECT = "MSG_EXEC_CLASS_BIND_LOGIN_SELECT"; //$NON-NLS-1$
  public static final String MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT = "MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT"; //$NON-NLS-1$
  public static final String MSG_EXEC_CLASS_BIND_APPLICATION_SELECT = "MSG_EXEC_CLASS_BIND_APPLICATION_SELECT"; //$NON-NLS-1$

  public static final String MSG_SERVER_LOG_SPACE = "MSG_SERVER_LOG_SPACE"; //$NON-NLS-1$
  public static final String MSG_COMPILE_PROCEDURE_EVERY_TIME = "MSG_COMPILE_PROCEDURE_EVERY_TIME"; //$NON-NLS-1$
  public static final String MSG_COMPILE_PROCEDURE_ONCE = "MSG_COMPILE_PROCEDURE_ONCE"; //$NON-NLS-1$

  public static final String MSG_GROUP_STATE_USER_STATE = "MSG_GROUP_STATE_USER_STATE"; //$NON-NLS-1$

  /**
   * The four keys run in pairs, a plain form followed by its extended form: GRANT then
   * GRANT_WITH_GRANT_OPTION, then REVOKE then REVOKE_WITH_CASCADE. The order aids reading only;
   * the language gives it no meaning.
   */
  public static final String MSG_GRANT = "MSG_GRANT"; //$NON-NLS-1$
  public static final String MSG_GRANT_WITH_GRANT_OPTION = "MSG_GRANT_WITH_GRANT_OPTION"; //$NON-NLS-1$
  public static final String MSG_REVOKE = "MSG_REVOKE"; //$NON-NLS-1$
  public static final String MSG_REVOKE_WITH_CASCADE = "MSG_REVOKE_WITH_CASCADE"; //$NON-NLS-1$

  public static final String ERR_DATABASE_LOAD_OR_SUSPECT_OR_OFFLINE = "ERR_DATABASE_LOAD_OR_SUSPECT_OR_OFFLINE"; //$NON-NLS-1$

  public static final String MSG_STOP = "MSG_STOP"; //$NON-NLS-1$
  public static final String MSG_RESTART = "MSG_RESTART"; //$NON-NLS-1$

  public static final String MSG_REFERENCING_TABLE_INFO = "MSG_REFERENCING_TABLE_INFO"; //$NON-NLS-1$
  public static final String MSG_READY_TO_CREATE_FK = "MSG_READY_TO_CREATE_FK"; //$NON-NLS-1$
  public static final String MSG_REFERENCED_TABLE_INFO = "MSG_REFERENCED_TABLE_INFO"; //$NON-NLS-1$

  // Extended Stored Procedure
  public static final String MSG_ESP_NAME = "MSG_ESP_NAME"; //$NON-NLS-1$
  public static final String MSG_ESP_OWNER = "MSG_ESP_OWNER"; //$NON-NLS-1$
  public static final String MSG_DLL_NAME = "MSG_DLL_NAME"; //$NON-NLS-1$

  public static final String MSG_SERVER_NOT_SUPPORTED = "MSG_SERVER_NOT_SUPPORTED"; //$NON-NLS-1$

  // Variuos Keys
  public static final String MSG_PATH = "MSG_PATH"; //$NON-NLS-1$
  public static final String MSG_CAPACITY = "MSG_CAPACITY"; //$NON-NLS-1$
  public static final String MSG_COMPILATION = "MSG_COMPILATION"; //$NON-NLS-1$
  public static final String MSG_TYPE_OF_TRIGGER = "MSG_TYPE_OF_TRIGGER"; //$NON-NLS-1$

  public static final String MSG_MIRROR_PATH = "MSG_MIRROR_PATH"; //$NON-NLS-1$

  // Select file
  public static final String FILE_CLASS_FILES = "FILE_CLASS_FILES"; //$NON-NLS-1$
  public static final String FILE_EXE_FILES = "FILE_EXE_FILES"; //$NON-NLS-1$
  public static final String FILE_DLL_FILES = "FILE_DLL_FILES"; //$NON-NLS-1$
  public static final String FILE_JAR_FILES = "FILE_JAR_FILES"; //$NON-NLS-1$
  public static final String FILE_LOG_FILES = "FILE_LOG_FILES"; //$NON-NLS-1$
  public static final String FILE_SQL_FILES = "FILE_SQL_FILES"; //$NON-NLS-1$
  public static final String FILE_ZIP_FILES = "FILE_ZIP_FILES"; //$NON-NLS-1$

  // Save extracted jar file
  public static final String SAVE_EXTRACTED_JAR_FILE = "SAVE_EXTRACTED_JAR_FILE"; //$NON-NLS-1$
  public static final String INDICATE_LOCATION = "INDICATE_LOCATION"; //$NON-NLS-1$

  // FileChooserDialog
  public static final String FILECHOOSER_DLG_WINT_BROWSE = "FILECHOOSER_DLG_WINT_BROWSE"; //$NON-NLS-1$
  public static final String FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER = "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER"; //$NON-NLS-1$
  /**
   * OK is the only key in the interface whose name has no underscore. Its value is just the two
   * letters of its name.
   */
  public static final String OK = "OK"; //$NON-NLS-1$
  /**
   * MNEM sits at the end of this name, at the start in MNEM_SELECT_ALL and in the middle in
   * EDIT_MNEM_SAVE_TRIGGER. A search for mnemonic keys must therefore match MNEM anywhere in the
   * name.
   */
  public static final String OK_MNEM = "OK_MNEM"; //$NON-NLS-1$
  public static final String FILECHOOSER_TTIP_OK = "FILECHOOSER_TTIP_OK"; //$NON-NLS-1$

  /**
   * This key starts with ERRM_, not ERR_, so a search on the ERR_ prefix alone misses it.
   */
  public static final String ERRM_OBJECT_ALREADY_EXIST = "ERRM_OBJECT_ALREADY_EXIST"; //$NON-NLS-1$
  public static final String MSG_DD_WIZ_PAGE2 = "MSG_DD_WIZ_PAGE2"; //$NON-NLS-1$
  /**
   * Each BTTN_ key is followed by the MNEM_ key with the same suffix. There are three pairs in
   * all: SELECT_ALL, CLEAR_ALL and CHANGE.
   */
  public static final String BTTN_SELECT_ALL = "BTTN_SELECT_ALL"; //$NON-NLS-1$
  public static final String MNEM_SELECT_ALL = "MNEM_SELECT_ALL"; //$NON-NLS-1$
  public static final String BTTN_CLEAR_ALL = "BTTN_CLEAR_ALL"; //$NON-NLS-1$
  public static final String MNEM_CLEAR_ALL = "MNEM_CLEAR_ALL"; //$NON-NLS-1$
  public static final String BTTN_CHANGE = "BTTN_CHANGE"; //$NON-NLS-1$
  public static final String MNEM_CHANGE = "MNEM_CHANGE"; //$NON-NLS-1$

  // Trigger Nodes
  public static final String TABP_CODE = "TABP_CODE"; //$NON-NLS-1$
  public static final String TABP_DATA = "TABP_DATA"; //$NON-NLS-1$

  // Editing
  public static final String EDIT_MENU_SAVE_TRIGGER = "EDIT_MENU_SAVE_TRIGGER"; //$NON-NLS-1$
  public static final String EDIT_MNEM_SAVE_TRIGGER = "EDIT_MNEM_SAVE_TRIGGER"; //$NON-NLS-1$
  public static final String EDIT_TTIP_SAVE_TRIGGER = "EDIT_TTIP_SAVE_TRIGGER"; //$NON-NLS-1$

  // Creation
  public static final String CREATION_MENU_NEW_TRIGGER = "CREATION_MENU_NEW_TRIGGER"; //$NON-NLS-1$

  public static final String CREATION_MNEM_NEW_TRIGGER_WIZ = "CREATION_MNEM_NEW_TRIGGER_WIZ"; //$NON-NLS-1$
  public static final String CREATION_HINT_NEW_TRIGGER_WIZ = "CREATION_HINT_NEW_TRIGGER_WIZ"; //$NON-NLS-1$

  public static final String CREATION_MNEM_NEW_TRIGGER_TMP = "CREATION_MNEM_NEW_TRIGGER_TMP"; //$NON-NLS-1$
  public static final String CREATION_HINT_NEW_TRIGGER_TMP = "CREATION_HINT_NEW_TRIGGER_TMP"; //$NON-NLS-1$

  // Trigger Wizard Labels
  public static final String LABC_TRIGGER_TYPE = "LABC_TRIGGER_TYPE"; //$NON-NLS-1$

  public static final String LABC_ENABLED = "LABC_ENABLED"; //$NON-NLS-1$

  // Trigger Wizard
  public static final String TRIGGER_WIZ_SENT_WELCOME = "TRIGGER_WIZ_SENT_WELCOME"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_SENT_INTRO = "TRIGGER_WIZ_SENT_INTRO"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_QUES_NAME = "TRIGGER_WIZ_QUES_NAME"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_QUES_CREATOR = "TRIGGER_WIZ_QUES_CREATOR"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_QUES_EVENTS = "TRIGGER_WIZ_QUES_EVENTS"; //$NON-NLS-1$

  /**
   * Each event key is followed by a MNEM_ key with the same suffix. INSERT, DELETE and UPDATE use
   * CHKB_, while UPDATE_OF_COLUMNS uses CHKC_, so both prefixes must be searched to find all four
   * event keys.
   */
  public static final String TRIGGER_WIZ_CHKB_INSERT = "TRIGGER_WIZ_CHKB_INSERT"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_MNEM_INSERT = "TRIGGER_WIZ_MNEM_INSERT"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_CHKB_DELETE = "TRIGGER_WIZ_CHKB_DELETE"; //$NON-NLS-1$
  public static final String TRIGGER_WIZ_MNEM_DELETE = "TRIGGER_WIZ_MNEM_DELETE"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_CHKB_UPDATE = "TRIGGER_WIZ_CHKB_UPDATE"; //$NON-NLS-1$
  public static final String TRIGGER_WIZ_MNEM_UPDATE = "TRIGGER_WIZ_MNEM_UPDATE"; //$NON-NLS-1$

  public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS = "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"; //$NON-NLS-1$
  public static final String TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS = "TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS"; //$NON-NLS-1$

  public static final String MSG_USE_WIZARD_POSTFIX = "MSG_USE_WIZARD_POSTFIX"; //$NON-NLS-1$

  public static final String MSG_USE_TEMPLATE_POSTFIX = "MSG_USE_TEMPLATE_POSTFIX"; //$NON-NLS-1$

  // Procedure
  // Message parts
  public static final String MSG_ADD_PROCEDURE = "MSG_ADD_PROCEDURE"; //$NON-NLS-1$

  // Editing Procedures
  public static final String EDIT_MENU_SAVE_PROCEDURE = "EDIT_MENU_SAVE_PROCEDURE"; //$NON-NLS-1$
  public static final String EDIT_MNEM_SAVE_PROCEDURE = "EDIT_MNEM_SAVE_PROCEDURE"; //$NON-NLS-1$
  public static final String EDIT_TTIP_SAVE_PROCEDURE = "EDIT_TTIP_SAVE_PROCEDURE"; //$NON-NLS-1$

  // Creation
  public static final String CREATION_MENU_NEW_PROCEDURE = "CREATION_MENU_NEW_PROCEDURE"; //$NON-NLS-1$

  public static final String CREATION_MNEM_NEW_PROCEDURE_WIZ = "CREATION_MNEM_NEW_PROCEDURE_WIZ"; //$NON-NLS-1$
  public static final String CREATION_MNEM_NEW_PROCEDURE_TMP = "CREATION_MNEM_NEW_PROCEDURE_TMP"; //$NON-NLS-1$

  public static final String CREATION_HINT_NEW_PROCEDURE_WIZ = "CREATION_HINT_NEW_PROCEDURE_WIZ"; //$NON-NLS-1$
  public static final String CREATION_HINT_NEW_PROCEDURE_TMP = "CREATION_HINT_NEW_PROCEDURE_TMP"; //$NON-NLS-1$

  // Procedure Wizard
  public static final String PROC_WIZ_SENT_WELCOME_PROCEDURE = "PROC_WIZ_SENT_WELCOME_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_SENT_INTRO_PROCEDURE = "PROC_WIZ_SENT_INTRO_PROCEDURE"; //$NON-NLS-1$

  /**
   * The name and owner questions each pair a QUES_ key with a MNEM_ key of the same suffix. The
   * recompile and group options below pair a CHKC_ key with their MNEM_ key instead.
   */
  public static final String PROC_WIZ_QUES_NAME_PROCEDURE = "PROC_WIZ_QUES_NAME_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_MNEM_NAME_PROCEDURE = "PROC_WIZ_MNEM_NAME_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_QUES_OWNER_PROCEDURE = "PROC_WIZ_QUES_OWNER_PROCEDURE"; //$NON-NLS-1$
  public static final String PROC_WIZ_MNEM_OWNER_PROCEDURE = "PROC_WIZ_MNEM_OWNER_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_SENT_RECOMPILE_PROCEDURE = "PROC_WIZ_SENT_RECOMPILE_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_CHKC_RECOMPILE_PROCEDURE = "PROC_WIZ_CHKC_RECOMPILE_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_MNEM_RECOMPILE_PROCEDURE = "PROC_WIZ_MNEM_RECOMPILE_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_SENT_GROUP_PROCEDURE = "PROC_WIZ_SENT_GROUP_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_SENT_GROUP_EXAMPLE = "PROC_WIZ_SENT_GROUP_EXAMPLE"; //$NON-NLS-1$

  public static final String PROC_WIZ_CHKC_GROUP_PROCEDURE = "PROC_WIZ_CHKC_GROUP_PROCEDURE"; //$NON-NLS-1$

  public static final String PROC_WIZ_MNEM_GROUP_PROCEDURE = "PROC_WIZ_MNEM_GROUP_PROCEDURE"; //$NON-NLS-1$

  /**
   * Group number has a SENT_ and a MNEM_ key but no CHKC_ key. Recompile and group procedure each
   * have all three, and group procedure also has the extra SENT_GROUP_EXAMPLE key.
   */
  public static final String PROC_WIZ_SENT_GROUP_NUMBER = "PROC_WIZ_SENT_GROUP_NUMBER"; //$NON-NLS-1$

  public static final String PROC_WIZ_MNEM_GROUP_NUMBER = "PROC_WIZ_MNEM_GROUP_NUMBER"; //$NON-NLS-1$

  // Job Scheduling Wizards
  public static final String JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE = "JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_CHOOSE_SERVER = "JOBSCHED_WIZ_SENT_CHOOSE_SERVER"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION = "JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE = "JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS = "JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_INTRO = "JOBSCHED_WIZ_SENT_INTRO"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_LOG_OUTPUT = "JOBSCHED_WIZ_SENT_LOG_OUTPUT"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_NAME = "JOBSCHED_WIZ_SENT_NAME"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS = "JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_TIMEOUT = "JOBSCHED_WIZ_SENT_TIMEOUT"; //$NON-NLS-1$
  public static final String JOBSCHED_WIZ_SENT_WELCOME = "JOBSCHED_WIZ_SENT_WELCOME"; //$NON-NLS-1$

  /**
   * This key has the same suffix as JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE above. Only the swapped
   * prefix words tell them apart, and they are separate keys with different values, so one cannot
   * stand in for the other.
   */
  public static final String SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE = "SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_CHKB_USE_EXISTING = "SCHEDJOB_WIZ_CHKB_USE_EXISTING"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_MNEM_USE_EXISTING = "SCHEDJOB_WIZ_MNEM_USE_EXISTING"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_CHKB_USE_NEW = "SCHEDJOB_WIZ_CHKB_USE_NEW"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_MNEM_USE_NEW = "SCHEDJOB_WIZ_MNEM_USE_NEW"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SENT_WELCOME = "SCHEDJOB_WIZ_SENT_WELCOME"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SENT_INTRO = "SCHEDJOB_WIZ_SENT_INTRO"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_QUES_NAME = "SCHEDJOB_WIZ_QUES_NAME"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME = "SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME = "SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME"; //$NON-NLS-1$
  /**
   * The three SUMMARY keys cover the same three objects as the creation hints and mnemonics near
   * the top: job, schedule and scheduled job.
   */
  public static final String SCHEDJOB_WIZ_SUMMARY_JOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_JOB_CREATION"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION"; //$NON-NLS-1$
  public static final String SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION"; //$NON-NLS-1$

  public static final String SCHEDJOB_PROP_SENT_SERVER_WARNING = "SCHEDJOB_PROP_SENT_SERVER_WARNING"; //$NON-NLS-1$
  /**
   * Four CHKB_/MNEM_ pairs follow. Three of their suffixes (LOG_OUTPUT, DISABLE_ON_FAILURE,
   * DELETE_ON_COMPLETION) also appear after JOBSCHED_WIZ_SENT_, and SHARED also appears after
   * JOB_WIZ_SENT_. Each prefix still yields a separate key with its own value.
   */
  public static final String SCHEDJOB_PROP_CHKB_LOG_OUTPUT = "SCHEDJOB_PROP_CHKB_LOG_OUTPUT"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_MNEM_LOG_OUTPUT = "SCHEDJOB_PROP_MNEM_LOG_OUTPUT"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_CHKB_SHARED = "SCHEDJOB_PROP_CHKB_SHARED"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_MNEM_SHARED = "SCHEDJOB_PROP_MNEM_SHARED"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION"; //$NON-NLS-1$
  public static final String SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION"; //$NON-NLS-1$

  // Job Scheduler- Create Job wizard

  public static final String JOB_WIZ_QUES_NAME = "JOB_WIZ_QUES_NAME"; //$NON-NLS-1$
  /**
   * Each group whose second name word is WIZ (TRIGGER_WIZ_, PROC_WIZ_, JOBSCHED_WIZ_,
   * SCHEDJOB_WIZ_ and JOB_WIZ_) has its own welcome and intro keys. The keys are never shared
   * between wizards.
   */
  public static final String JOB_WIZ_SENT_INTRO = "JOB_WIZ_SENT_INTRO"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_WELCOME = "JOB_WIZ_SENT_WELCOME"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_USE_TEMPLATES = "JOB_WIZ_SENT_USE_TEMPLATES"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_COMMENT = "JOB_WIZ_SENT_COMMENT"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_JOB_DEFN = "JOB_WIZ_SENT_JOB_DEFN"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_CONCURRENCY = "JOB_WIZ_SENT_CONCURRENCY"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_SHARED = "JOB_WIZ_SENT_SHARED"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_RUN_AS_OWNER = "JOB_WIZ_SENT_RUN_AS_OWNER"; //$NON-NLS-1$
  public static final String JOB_WIZ_SENT_TIMEOUT = "JOB_WIZ_SENT_TIMEOUT"; //$NON-NLS-1$

  /**
   * Concurrency is the only JOB_WIZ_SENT_ option here with a matching JOB_PROP_ key pair. SHARED,
   * RUN_AS_OWNER and TIMEOUT have no JOB_PROP_ key in this interface.
   */
  public static final String JOB_PROP_CHKB_CONCURRENCY = "JOB_PROP_CHKB_CONCURRENCY"; //$NON-NLS-1$
  public static final String JOB_PROP_MNEM_CONCURRENCY = "JOB_PROP_MNEM_CONCURRENCY"; //$NON-NLS-1$

}
