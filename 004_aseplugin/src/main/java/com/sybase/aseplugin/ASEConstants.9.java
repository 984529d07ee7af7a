package com.sybase.aseplugin;

/**
 * String constants used as message keys, labels, hints and file-filter names.
 */
public interface ASEConstants {
	
    /**
     * Each value is a String literal in a static final field, so it is a compile-time constant and
     * is copied into every class that reads it. A changed value reaches a caller only after that
     * caller is recompiled. Each value also spells its own field name exactly; for example,
     * ERR_INVALID_PORT_NUMBER holds "ERR_INVALID_PORT_NUMBER". Renaming a field while keeping its
     * string leaves the key unchanged, but editing the string changes the key that callers
     * receive.
     */
    public static final String   ERR_INVALID_PORT_NUMBER = "ERR_INVALID_PORT_NUMBER";
    /**
     * A repeated field name fails to compile, but two fields holding the same string compile
     * without complaint and yield one key. Keeping every value equal to its own name rules that
     * out.
     */
    public static final String   ERR_INVALID_TIME = "ERR_INVALID_TIME";
    public static final String   ERR_JS_ADMIN_CFG_ERROR = "ERR_JS_ADMIN_CFG_ERROR";
    public static final String   ERR_JS_CLIENT_NO_PERMISSION = "ERR_JS_CLIENT_NO_PERMISSION";
    public static final String   ERR_JSERVER_CREATE_FAIL = "ERR_JSERVER_CREATE_FAIL";
    public static final String   ERR_JS_ROLES_NOT_INSTALLED = "ERR_JS_ROLES_NOT_INSTALLED";
    public static final String   ERR_LOGIN_FAILED = "ERR_LOGIN_FAILED";
    /**
     * Entries are sorted by name with underscores ignored, so ERR_, ERRM_ and ERROR_ names
     * interleave. ERR_LOGIN_FAILED comes before ERRM_CLIPBOARD_INACCESSIBLE because "ERRL" sorts
     * before "ERRM". Insert new names by the same rule.
     */
    public static final String   ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE";
    public static final String   ERRM_OBJECT_ALREADY_EXIST = "ERRM_OBJECT_ALREADY_EXIST";
    /**
     * This sorts after ERRM_OBJECT_ALREADY_EXIST because, without underscores, "ERRMOD" follows
     * "ERRMOB".
     */
    public static final String   ERR_MODIFY_DEFAULT_TYPE = "ERR_MODIFY_DEFAULT_TYPE";
    public static final String   ERRM_QUERY_PARSE_FAILED = "ERRM_QUERY_PARSE_FAILED";
    public static final String   ERR_NEED_PASSWORD = "ERR_NEED_PASSWORD";
    public static final String   ERR_NO_BCP = "ERR_NO_BCP";
    public static final String   ERR_NO_CRITERIA = "ERR_NO_CRITERIA";
    public static final String   ERR_NO_DATES_SELECTED = "ERR_NO_DATES_SELECTED";   
    public static final String   ERR_NO_DAYS_SELECTED = "ERR_NO_DAYS_SELECTED";
    public static final String   ERR_NO_HELPFILE_FOUND = "ERR_NO_HELPFILE_FOUND";
    public static final String   ERR_NO_JDBC_DRIVER = "ERR_NO_JDBC_DRIVER";
    public static final String   ERR_NO_JOB_DEFINITION = "ERR_NO_JOB_DEFINITION";
    public static final String   ERR_NO_JS_SERVERS_CONFIGURED = "ERR_NO_JS_SERVERS_CONFIGURED";
    public static final String   ERR_NO_PACKAGE_AVAILABLE = "ERR_NO_PACKAGE_AVAILABLE";
    public static final String   ERR_NO_SCHED_ID = "ERR_NO_SCHED_ID";
    public static final String   ERR_NO_SCHEDULES_DEFINED = "ERR_NO_SCHEDULES_DEFINED";
    public static final String   ERR_NO_SUCH_OPTION = "ERR_NO_SUCH_OPTION";
    public static final String   ERR_NO_SYBASE_LOCATION = "ERR_NO_SYBASE_LOCATION";
    public static final String   ERR_NO_SYBROOT_LOCATION = "ERR_NO_SYBROOT_LOCATION";
    public static final String   ERR_NO_TASK_STATE = "ERR_NO_TASK_STATE";
    public static final String   ERR_NO_UTIL = "ERR_NO_UTIL";
    public static final String   ERR_NO_WORKLOAD_ROLE = "ERR_NO_WORKLOAD_ROLE";
    /**
     * By the same ordering, "ERRNOW" sorts before "ERROR" and "ERROR" before "ERROV". The ERROR_
     * block therefore sits between ERR_NO_WORKLOAD_ROLE and ERR_OVERWRITE_TRIGGER.
     */
    public static final String   ERROR_CLUSTER_AGENT_PLUGIN_REUSED = "ERROR_CLUSTER_AGENT_PLUGIN_REUSED";
    public static final String   ERROR_CONFIG_FILE_LENGTH = "ERROR_CONFIG_FILE_LENGTH";
    public static final String   ERROR_DEVICE_PATH_ALREADY_EXISTS = "ERROR_DEVICE_PATH_ALREADY_EXISTS";
    public static final String   ERROR_DEVICE_PATH_IS_DIRECTORY = "ERROR_DEVICE_PATH_IS_DIRECTORY";
    public static final String   ERROR_DEVICE_PATH_IS_DUPLICATE = "ERROR_DEVICE_PATH_IS_DUPLICATE";
    public static final String   ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_EXIST = "ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_EXIST";
    public static final String   ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_WRITABLE = "ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_WRITABLE";
    public static final String   ERROR_DIRECTORY_IS_FILE = "ERROR_DIRECTORY_IS_FILE";
    public static final String   ERROR_DIRECTORY_NOT_EXIST = "ERROR_DIRECTORY_NOT_EXIST";
    public static final String   ERROR_DIRECTORY_NOT_READABLE = "ERROR_DIRECTORY_NOT_READABLE";
    public static final String   ERROR_DIRECTORY_NOT_WRITABLE = "ERROR_DIRECTORY_NOT_WRITABLE";
    public static final String   ERROR_FILE_ALREADY_EXISTS = "ERROR_FILE_ALREADY_EXISTS";
    public static final String   ERROR_FILE_IS_DIRECTORY = "ERROR_FILE_IS_DIRECTORY";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_EXIST = "ERROR_FILE_PARENT_DIR_NOT_EXIST";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_READABLE = "ERROR_FILE_PARENT_DIR_NOT_READABLE";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_WRITABLE = "ERROR_FILE_PARENT_DIR_NOT_WRITABLE";
    public static final String   ERROR_INVALID_ABSOLUTE_PATH = "ERROR_INVALID_ABSOLUTE_PATH";
    public static final String   ERROR_INVALID_TRACE_FLAGS = "ERROR_INVALID_TRACE_FLAGS";
    public static final String   ERROR_IS_NOT_DIRECTORY = "ERROR_IS_NOT_DIRECTORY";
    public static final String   ERROR_IS_NOT_FILE = "ERROR_IS_NOT_FILE";
    public static final String   ERROR_PATH_NOT_EXIST = "ERROR_PATH_NOT_EXIST";
    public static final String   ERROR_PATH_NOT_READABLE = "ERROR_PATH_NOT_READABLE";
    public static final String   ERROR_PATH_NOT_WRITABLE = "ERROR_PATH_NOT_WRITABLE";
    public static final String   ERROR_RAW_DEVICE_NOT_READABLE = "ERROR_RAW_DEVICE_NOT_READABLE";
    public static final String   ERROR_RAW_DEVICE_NOT_WRITABLE = "ERROR_RAW_DEVICE_NOT_WRITABLE";
    public static final String   ERROR_UPGRADE_SERVER = "ERROR_UPGRADE_SERVER";
    public static final String   ERR_OVERWRITE_TRIGGER = "ERR_OVERWRITE_TRIGGER";
    public static final String   ERR_PASSWORD_TOO_SHORT = "ERR_PASSWORD_TOO_SHORT";
    public static final String   ERR_PASTE_FAILED = "ERR_PASTE_FAILED";
    public static final String   ERR_PERMISSION = "ERR_PERMISSION";
    public static final String   ERR_POOL_LEAST_SPACE = "ERR_POOL_LEAST_SPACE";
    public static final String   ERR_POOL_SIZE_TOO_BIG = "ERR_POOL_SIZE_TOO_BIG";
    public static final String   ERR_PORT_NUMBER_EXISTS ="ERR_PORT_NUMBER_EXISTS";
    public static final String   ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO = "ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO";
    public static final String   ERR_READING_FILE = "ERR_READING_FILE";
    public static final String   ERR_REPOSITORY_CREATE_FAIL = "ERR_REPOSITORY_CREATE_FAIL";
    public static final String   ERR_REQUIRED_INFO_MISSING = "ERR_REQUIRED_INFO_MISSING";
    public static final String   ERR_RESERVE_UTILITY_NAME = "ERR_RESERVE_UTILITY_NAME";
    public static final String   ERR_SDC_DELETE_INSTANCE_CHECK_UAF = "ERR_SDC_DELETE_INSTANCE_CHECK_UAF";
    public static final String   ERR_SDC_LC_ADDING_EXISTING_ROUTE = "ERR_SDC_LC_ADDING_EXISTING_ROUTE";
    public static final String   ERR_SDC_LC_ADDING_FAILOVER = "ERR_SDC_LC_ADDING_FAILOVER";
    public static final String   ERR_SDC_LC_ADDING_INSTANCE = "ERR_SDC_LC_ADDING_INSTANCE";
    public static final String   ERR_SDC_LC_ADDING_ROUTE = "ERR_SDC_LC_ADDING_ROUTE";
    public static final String   ERR_SDC_LC_ROUTE_NAME_TOO_LONG = "ERR_SDC_LC_ROUTE_NAME_TOO_LONG";
    public static final String   ERR_START_TABLE_EDITOR = "ERR_START_TABLE_EDITOR";
    public static final String   ERR_SYBROOT_NOT_DEFINE = "ERR_SYBROOT_NOT_DEFINE";
    public static final String   ERR_TABLE_EDITOR_UPDATE = "ERR_TABLE_EDITOR_UPDATE";
    public static final String   ERR_TAPE_BLOCK_SIZE ="ERR_TAPE_BLOCK_SIZE";
    public static final String   ERR_USER_ALREADY_EXISTS = "ERR_USER_ALREADY_EXISTS";
    public static final String   ERR_WRITING_FILE = "ERR_WRITING_FILE";
    public static final String   ERR_WS_PROP_FILE = "ERR_WS_PROP_FILE";
    /**
     * This and ESP_PROP_MNEM_DLL_PATH share a stem and differ only in the middle part. The same
     * LABC/MNEM pairing recurs for the EXPORT_DLG and FIX_STATS_WIZ entries, so renaming one side
     * leaves its partner on the old stem.
     */
    public static final String   ESP_PROP_LABC_DLL_PATH = "ESP_PROP_LABC_DLL_PATH";
    public static final String   ESP_PROP_MNEM_DLL_PATH = "ESP_PROP_MNEM_DLL_PATH";
    public static final String   ESP_WIZ_DE_EXPLANATION = "ESP_WIZ_DE_EXPLANATION";
    public static final String   ESP_WIZ_QUES_CREATOR = "ESP_WIZ_QUES_CREATOR";
    public static final String   ESP_WIZ_QUES_NAME = "ESP_WIZ_QUES_NAME";
    public static final String   ESP_WIZ_SENT_INTRO = "ESP_WIZ_SENT_INTRO";
    /**
     * INTRO, INTRO1 and INTRO2 are three distinct keys, and the digit is part of each. The
     * unnumbered name sorts first because it is a prefix of the other two.
     */
    public static final String   ESP_WIZ_SENT_INTRO1 = "ESP_WIZ_SENT_INTRO1";
    public static final String   ESP_WIZ_SENT_INTRO2 = "ESP_WIZ_SENT_INTRO2";
    public static final String   ESP_WIZ_SENT_WELCOME = "ESP_WIZ_SENT_WELCOME";
    /**
     * EXECUTIONCLASS_WIZ_ and EXECUTION_CLASS_WIZ_ names differ only by one underscore. They sort
     * together once underscores are ignored, yet as strings they are different keys, so a caller
     * using the other spelling gets a different value.
     */
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1 = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1";
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2 = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2";
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP";
    public static final String   EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO = "EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO";
    public static final String   EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY = "EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY";
    public static final String   EXECUTION_CLASS_WIZ_QUES_NAME = "EXECUTION_CLASS_WIZ_QUES_NAME";
    public static final String   EXECUTION_CLASS_WIZ_SENT_INTRO = "EXECUTION_CLASS_WIZ_SENT_INTRO";
    public static final String   EXECUTION_CLASS_WIZ_SENT_WELCOME = "EXECUTION_CLASS_WIZ_SENT_WELCOME";
    /**
     * A short name like this is the likeliest to clash. A class implementing this interface sees
     * every constant unqualified, and a field of the same name declared there hides this one. If a
     * class implements two interfaces that both declare the name, an unqualified use is a compile
     * error.
     */
    public static final String   EXPAND = "EXPAND";
    public static final String   EXPORT_DLG_CHKB_PASSWORD = "EXPORT_DLG_CHKB_PASSWORD";
    public static final String   EXPORT_DLG_GROUP_TITLE = "EXPORT_DLG_GROUP_TITLE";	
    public static final String   EXPORT_DLG_LABC_EXPORT_FILE_NAME = "EXPORT_DLG_LABC_EXPORT_FILE_NAME";
    public static final String   EXPORT_DLG_MNEM_EXPORT_FILE_NAME = "EXPORT_DLG_MNEM_EXPORT_FILE_NAME";
    public static final String   EXPORT_DLG_MNEM_PASSWORD = "EXPORT_DLG_MNEM_PASSWORD";
    public static final String   EXPORT_DLG_SENT_INTRO = "EXPORT_DLG_SENT_INTRO";
    public static final String   EXPORT_DLG_TITLE = "EXPORT_DLG_TITLE";
    public static final String   FILE_BAT_FILES = "FILE_BAT_FILES";
    /**
     * FILECHOOSER_ and FILENAMEEDIT_ names fall inside the run of FILE_*_FILES entries. With
     * underscores ignored, "FILEC" follows "FILEB" and "FILEN" follows "FILEL", so moving them
     * into a group of their own breaks the order the rest of the list keeps.
     */
    public static final String   FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER = "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER";	
    public static final String   FILECHOOSER_DLG_WINT_BROWSE = "FILECHOOSER_DLG_WINT_BROWSE";
    public static final String   FILECHOOSER_TTIP_OK = "FILECHOOSER_TTIP_OK";
    public static final String   FILE_CLASS_FILES = "FILE_CLASS_FILES";
    public static final String   FILE_DAT_FILES = "FILE_DAT_FILES";
    public static final String   FILE_DLL_FILES = "FILE_DLL_FILES";
    public static final String   FILE_EXE_FILES = "FILE_EXE_FILES";
    public static final String   FILE_JAR_FILES = "FILE_JAR_FILES";
    public static final String   FILE_LOG_FILES = "FILE_LOG_FILES";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_EXISTS = "FILENAMEEDIT_NOTE_DIRECTORY_EXISTS";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_NOT_EXIST = "FILENAMEEDIT_NOTE_DIRECTORY_NOT_EXIST";
    /**
     * FILE_EXISTS, FILE_NAME_RELATIVE_TO_SERVER and FILE_NOT_EXIST mirror the three DIRECTORY_
     * notes above them word for word. A note added for one kind has no counterpart for the other
     * unless it is added as well.
     */
    public static final String   FILENAMEEDIT_NOTE_FILE_EXISTS = "FILENAMEEDIT_NOTE_FILE_EXISTS";	
    public static final String   FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
    public static final String   FILENAMEEDIT_NOTE_FILE_NOT_EXIST = "FILENAMEEDIT_NOTE_FILE_NOT_EXIST";
    public static final String   FILE_SQL_FILES = "FILE_SQL_FILES";
    public static final String   FILE_XML_FILES = "FILE_XML_FILES";
    public static final String   FILE_ZIP_FILES = "FILE_ZIP_FILES";
    public static final String   FIX_STATS_WIZ_CHKB_EXPORT_ONLY = "FIX_STATS_WIZ_CHKB_EXPORT_ONLY";
    public static final String   FIX_STATS_WIZ_LABC_ACTION = "FIX_STATS_WIZ_LABC_ACTION";
    public static final String   FIX_STATS_WIZ_LABC_MISSING_STATS_FILE = "FIX_STATS_WIZ_LABC_MISSING_STATS_FILE";
    public static final String   FIX_STATS_WIZ_LABC_THRESHOLD = "FIX_STATS_WIZ_LABC_THRESHOLD";
    public static final String   FIX_STATS_WIZ_MNEM_EXPORT_ONLY = "FIX_STATS_WIZ_MNEM_EXPORT_ONLY";
    public static final String   FIX_STATS_WIZ_MNEM_MISSING_STATS_FILE = "FIX_STATS_WIZ_MNEM_MISSING_STATS_FILE";
    public static final String   FIX_STATS_WIZ_MNEM_THRESHOLD = "FIX_STATS_WIZ_MNEM_THRESHOLD";
    public static final String   FIX_STATS_WIZ_SENT_COLLECTION_SKIPPED = "FIX_STATS_WIZ_SENT_COLLECTION_SKIPPED";
    public static final String   FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1 = "FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1";
    public static final String   FIX_STATS_WIZ_SENT_MISSING_STATS_FILE2 = "FIX_STATS_WIZ_SENT_MISSING_STATS_FILE2";
    public static final String   FIX_STATS_WIZ_SENT_NO_EXEC = "FIX_STATS_WIZ_SENT_NO_EXEC";
    public static final String   FIX_STATS_WIZ_SENT_RUNNING_APPS = "FIX_STATS_WIZ_SENT_RUNNING_APPS";
    public static final String   FIX_STATS_WIZ_SENT_THRESHOLD = "FIX_STATS_WIZ_SENT_THRESHOLD";
    public static final String   FIX_STATS_WIZ_SENT_WELCOME = "FIX_STATS_WIZ_SENT_WELCOME";
    public static final String   FOREIGN_KEY_PROP_MNEM_COLUMNS = "FOREIGN_KEY_PROP_MNEM_COLUMNS";
    public static final String   FOREIGN_KEY_PROP_SENC_COLUMNS = "FOREIGN_KEY_PROP_SENC_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_MNEM_COLUMNS = "FOREIGN_KEY_WIZ_MNEM_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_MNEM_DATABASE = "FOREIGN_KEY_WIZ_MNEM_DATABASE";
    public static final String   FOREIGN_KEY_WIZ_MNEM_NAME = "FOREIGN_KEY_WIZ_MNEM_NAME";
    public static final String   FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY = "FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY";
    public static final String   FOREIGN_KEY_WIZ_MNEM_TABLE = "FOREIGN_KEY_WIZ_MNEM_TABLE";
    public static final String   FOREIGN_KEY_WIZ_SENC_COLUMNS = "FOREIGN_KEY_WIZ_SENC_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_SENC_DATABASE = "FOREIGN_KEY_WIZ_SENC_DATABASE";
    public static final String   FOREIGN_KEY_WIZ_SENC_NAME = "FOREIGN_KEY_WIZ_SENC_NAME";
    public static final String   FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY = "FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY";
    public static final String   FOREIGN_KEY_WIZ_SENC_TABLE = "FOREIGN_KEY_WIZ_SENC_TABLE";
    public static final String   FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH = "FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH";
    public static final String   FOREIGN_KEY_WIZ_SENT_WELCOME = "FOREIGN_KEY_WIZ_SENT_WELCOME";
    public static final String   FUNC_PROP_SENT_PARAMETERS = "FUNC_PROP_SENT_PARAMETERS";
    public static final String   FUNCTION_WIZ_SENT_INTRO = "FUNCTION_WIZ_SENT_INTRO";
    public static final String   FUNCTION_WIZ_SENT_NAME = "FUNCTION_WIZ_SENT_NAME";
    public static final String   FUNCTION_WIZ_SENT_OWNER = "FUNCTION_WIZ_SENT_OWNER";
    public static final String   FUNCTION_WIZ_SENT_WELCOME_SCALAR_FUNC = "FUNCTION_WIZ_SENT_WELCOME_SCALAR_FUNC";
    public static final String   FUNCTION_WIZ_SENT_WELCOME_TABLE_FUNC = "FUNCTION_WIZ_SENT_WELCOME_TABLE_FUNC";
    public static final String   GENERATE_DDL_MNEM="GENERATE_DDL_MNEM";
    public static final String   GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST = "GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST";
    public static final String   GROUP_WIZ_QUES_NAME = "GROUP_WIZ_QUES_NAME";
    public static final String   GROUP_WIZ_SENT_INTRO = "GROUP_WIZ_SENT_INTRO";
    public static final String   GROUP_WIZ_SENT_WELCOME = "GROUP_WIZ_SENT_WELCOME";
    public static final String   HA_ADD_ADVISORY_SUCCESS = "HA_ADD_ADVISORY_SUCCESS";
    public static final String   HA_WIZ_BTTN_ADD_REMOTE_SERVER = "HA_WIZ_BTTN_ADD_REMOTE_SERVER";
    public static final String   HA_WIZ_MNEM_ALTER_STATE = "HA_WIZ_MNEM_ALTER_STATE";
    public static final String   HDR_LOID = "HDR_LOID";
    public static final String   HDR_PAGE = "HDR_PAGE";
    public static final String   HDR_REMOTE_SERVER_NAME = "HDR_REMOTE_SERVER_NAME";
    public static final String   HDR_TABLE_NAME = "HDR_TABLE_NAME";
    /**
     * HHMMSS follows the same rule as every other entry here: its value is the text "HHMMSS"
     * itself, the same as its name.
     */
    public static final String   HHMMSS = "HHMMSS";
    public static final String   HINT_CHANGE_PASSWORD = "HINT_CHANGE_PASSWORD";
    public static final String   HINT_EXECUTE_WEBSERVICE = "HINT_EXECUTE_WEBSERVICE";
    public static final String   HINT_GENERATE_EK_DDL="HINT_GENERATE_EK_DDL"; 
    public static final String   HINT_GENERATE_EK_WITH_HEX_DDL = "HINT_GENERATE_EK_WITH_HEX_DDL";
    public static final String   HINT_INPUT_KEY_RECOVERY_WITH_PASSWORD = "HINT_INPUT_KEY_RECOVERY_WITH_PASSWORD";
    public static final String   HINT_KEY_RECOVERY = "HINT_KEY_RECOVERY";
    public static final String   HINT_SUPPLY_PASSWORD_FOR_COLUMN = "HINT_SUPPLY_PASSWORD_FOR_COLUMN";
    public static final String   HINT_SUPPLY_PASSWORD_FOR_KEY = "HINT_SUPPLY_PASSWORD_FOR_KEY";
    public static final String   IDS_SYB_FROM_DATABASE = "IDS_SYB_FROM_DATABASE";
    public static final String   IDS_SYB_FROM_TABLE = "IDS_SYB_FROM_TABLE";
    public static final String   IDS_SYB_HA_DROP = "IDS_SYB_HA_DROP";
    public static final String   IDS_SYB_HA_DROP_HINT = "IDS_SYB_HA_DROP_HINT";
    public static final String   IDS_SYB_HA_DROP_MNEM = "IDS_SYB_HA_DROP_MNEM";
    /**
     * These three FAILBACK entries share one stem with a bare, _HINT and _MNEM form, the same set
     * as the DROP entries above. The bare form sorts first because it is a prefix of the other
     * two.
     */
    public static final String   IDS_SYB_HA_FAILBACK="IDS_SYB_HA_FAILBACK"; 
    public static final String   IDS_SYB_HA_FAILBACK_HINT="IDS_SYB_HA_FAILBACK_HINT"; 
    public static final String   IDS_SYB_HA_FAILBACK_MNEM="IDS_SYB_HA_FAILBACK_MNEM"; 
    public static final String   IDS_SYB_HA_MODE_APCC = "IDS_SYB_HA_MODE_APCC";
    public static final String   IDS_SYB_HA_MODE_APFB = "IDS_SYB_HA_MODE_APFB";
}
