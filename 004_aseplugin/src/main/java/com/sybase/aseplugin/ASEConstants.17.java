package com.sybase.aseplugin;

/** Message and dialog key constants, each equal to its own name.
 */
public interface ASEConstants
{
	/**
	 * Each field here is a compile-time constant, so javac copies the literal into every class
	 * that reads it. Changing a value only reaches callers that are recompiled. For the same
	 * reason these fields can be used as case labels in a switch on a String.
	 */
	public static final String MSG_SDC_LOGICAL_CLUSTER_FAILOVER_WARNING = "MSG_SDC_LOGICAL_CLUSTER_FAILOVER_WARNING";
	public static final String MSG_SDC_LOGICAL_CLUSTER_INSTANCES = "MSG_SDC_LOGICAL_CLUSTER_INSTANCES";
	public static final String MSG_SDC_LOGICAL_CLUSTER_NAME = "MSG_SDC_LOGICAL_CLUSTER_NAME";
	public static final String MSG_SDC_LOGICAL_CLUSTER_UNROUTE_CONFIRM = "MSG_SDC_LOGICAL_CLUSTER_UNROUTE_CONFIRM";
	public static final String MSG_SDC_RETRIEVING_DATA_FOR = "MSG_SDC_RETRIEVING_DATA_FOR";
	public static final String MSG_SDC_ROUTES = "MSG_SDC_ROUTES";
	public static final String MSG_SDC_USER_CANCELS_AGENT_AUTHENTICATION = "MSG_SDC_USER_CANCELS_AGENT_AUTHENTICATION";
	public static final String MSG_SECONDS = "MSG_SECONDS";
	public static final String MSG_SECURITY = "MSG_SECURITY";
	public static final String MSG_SEG_CONFIRM_EXPAND = "MSG_SEG_CONFIRM_EXPAND";
	public static final String MSG_SEGMENT_NAME = "MSG_SEGMENT_NAME";
	public static final String MSG_SEGMENT_TYPE = "MSG_SEGMENT_TYPE";
	public static final String MSG_SEGMENT_WIZ_PAGE2 = "MSG_SEGMENT_WIZ_PAGE2";
	public static final String MSG_SEGMENT_WIZ_PAGE3 = "MSG_SEGMENT_WIZ_PAGE3";
	public static final String MSG_SEGMENT_WIZ_PAGE4 = "MSG_SEGMENT_WIZ_PAGE4";
	/**
	 * Field names in one interface are unique, and every value copies its name, so no two
	 * constants here can hold the same string. MSG_SEL ("MSG_SEL") and MSG_SELECT ("MSG_SELECT")
	 * share a prefix but are different keys under exact String.equals comparison.
	 */
	public static final String MSG_SEL = "MSG_SEL";
	public static final String MSG_SELECT = "MSG_SELECT";
	public static final String MSG_SELECT_INTO_NOT_ENABLED = "MSG_SELECT_INTO_NOT_ENABLED";
	public static final String MSG_SEQUENCE_ID = "MSG_SEQUENCE_ID";
	public static final String MSG_SERVER_ALREADY_EXISTS_GROUP = "MSG_SERVER_ALREADY_EXISTS_GROUP";
	public static final String MSG_SERVER_CERT_FILE_ACCESS_EMPTY_ERROR = "MSG_SERVER_CERT_FILE_ACCESS_EMPTY_ERROR";
	public static final String MSG_SERVER_CERT_FILE_ACCESS_NOT_EXIST_ERROR = "MSG_SERVER_CERT_FILE_ACCESS_NOT_EXIST_ERROR";
	public static final String MSG_SERVER_CLASS_NAME = "MSG_SERVER_CLASS_NAME";
	public static final String MSG_SERVER_DISCOVERY = "MSG_SERVER_DISCOVERY";
	public static final String MSG_SERVER_DISCOVERY_DETAIL = "MSG_SERVER_DISCOVERY_DETAIL";
	public static final String MSG_SERVER_DOES_SUPPORT_QPTUNE = "MSG_SERVER_DOES_SUPPORT_QPTUNE";
	public static final String MSG_SERVER_IS_ALIVE = "MSG_SERVER_IS_ALIVE";
	public static final String MSG_SERVER_IS_DOWN = "MSG_SERVER_IS_DOWN";
	public static final String MSG_SERVER_LOG_SPACE = "MSG_SERVER_LOG_SPACE";
	public static final String MSG_SERVER_NAME = "MSG_SERVER_NAME";
	public static final String MSG_SERVER_NOT_SUPPORTED = "MSG_SERVER_NOT_SUPPORTED";
	public static final String MSG_SERVER_RESTART = "MSG_SERVER_RESTART";
	public static final String MSG_SERVER_STATUS_TBD = "MSG_SERVER_STATUS_TBD";
	public static final String MSG_SESSION_LIST = "MSG_SESSION_LIST";
	public static final String MSG_SET_KEY_COPY_PASSWORD = "MSG_SET_KEY_COPY_PASSWORD";
	public static final String MSG_SET_RECOVERY_KEY_PASSWORD = "MSG_SET_RECOVERY_KEY_PASSWORD";
	public static final String MSG_SHUTDOWN = "MSG_SHUTDOWN";
	public static final String MSG_SHUTDOWN_ALL_CONFIRM = "MSG_SHUTDOWN_ALL_CONFIRM";
	public static final String MSG_SHUTDOWN_AND_DELETE_BACKUP_SERVER = "MSG_SHUTDOWN_AND_DELETE_BACKUP_SERVER";
	public static final String MSG_SHUTDOWN_CLUSTER_ON_VCS = "MSG_SHUTDOWN_CLUSTER_ON_VCS";
	public static final String MSG_SIZE = "MSG_SIZE";
	public static final String MSG_SKIP_HEADER = "MSG_SKIP_HEADER";
	public static final String MSG_SKIP_INITIALIZATION = "MSG_SKIP_INITIALIZATION";
	public static final String MSG_SMALL_BUSINESS_EDITION = "MSG_SMALL_BUSINESS_EDITION";
	public static final String MSG_SOME_WINDOWS_MODIFIED = "MSG_SOME_WINDOWS_MODIFIED";
	public static final String MSG_SOURCE_AND_TARGET_TABLE_SAME = "MSG_SOURCE_AND_TARGET_TABLE_SAME";
	public static final String MSG_SPACE = "MSG_SPACE";
	public static final String MSG_SPECIFIC_LOGIN_MAPPING = "MSG_SPECIFIC_LOGIN_MAPPING";
	public static final String MSG_SPECIFY_INSTANCES = "MSG_SPECIFY_INSTANCES";
	public static final String MSG_SPECIFY_LOCATION = "MSG_SPECIFY_LOCATION";
	public static final String MSG_SPECIFY_NAME = "MSG_SPECIFY_NAME";
	public static final String MSG_SPECIFY_NAME_OWNER = "MSG_SPECIFY_NAME_OWNER";
	public static final String MSG_SPID = "MSG_SPID";
	public static final String MSG_SQL_EXECUTED = "MSG_SQL_EXECUTED";
	public static final String MSG_SQL_PREVIEW_TITLE = "MSG_SQL_PREVIEW_TITLE";
	public static final String MSG_SSL_CONFIG_WIZ_SHUTDOWN = "MSG_SSL_CONFIG_WIZ_SHUTDOWN";
	public static final String MSG_START = "MSG_START";
	public static final String MSG_START_CLUSTER_ON_VCS = "MSG_START_CLUSTER_ON_VCS";
	public static final String MSG_START_STATS = "MSG_START_STATS";
	public static final String MSG_STOP = "MSG_STOP";
	public static final String MSG_STOPPED = "MSG_STOPPED";
	public static final String MSG_SUCCESSFUL = "MSG_SUCCESSFUL";
	public static final String MSG_SUCCESSFUL_TRANSFERS_FROM_TABLE = "MSG_SUCCESSFUL_TRANSFERS_FROM_TABLE";
	public static final String MSG_SUMMARY_PAGE_WIZ = "MSG_SUMMARY_PAGE_WIZ";
	public static final String MSG_SYBASE = "MSG_SYBASE";
	public static final String MSG_SYBASE_CENTRAL_LOCATION = "MSG_SYBASE_CENTRAL_LOCATION";
	public static final String MSG_SYBASE_CENTRAL_TITLE = "MSG_SYBASE_CENTRAL_TITLE";
	public static final String MSG_SYBASE_LOCATION = "MSG_SYBASE_LOCATION";
	/**
	 * Another spot where the sort order breaks: MSG_SYB_DUMPLOAD_IN_PROGRESS comes after
	 * MSG_SYBASE_LOCATION. Moving it would change nothing but readability.
	 */
	public static final String MSG_SYB_DUMPLOAD_IN_PROGRESS = "MSG_SYB_DUMPLOAD_IN_PROGRESS";
	public static final String MSG_SYBROOT_LOCATION = "MSG_SYBROOT_LOCATION";
	public static final String MSG_SYCONFIG = "MSG_SYCONFIG";
	public static final String MSG_SYCONFIG_DETAIL = "MSG_SYCONFIG_DETAIL";
	public static final String MSG_TABLE_HAS_INDEX = "MSG_TABLE_HAS_INDEX";
	public static final String MSG_TABLE_HAS_ROWS = "MSG_TABLE_HAS_ROWS";
	public static final String MSG_TABLE_NAME_NOT_VALID = "MSG_TABLE_NAME_NOT_VALID";
	public static final String MSG_TABLES = "MSG_TABLES";
	public static final String MSG_TABLES_COLUMNS_NUMBER_MISMATCH = "MSG_TABLES_COLUMNS_NUMBER_MISMATCH";
	public static final String MSG_TABLES_COLUMNS_TYPE_MISMATCH = "MSG_TABLES_COLUMNS_TYPE_MISMATCH";
	public static final String MSG_TABLES_NOT_VALID = "MSG_TABLES_NOT_VALID";
	public static final String MSG_TABLES_STRATEGY_MISMATCH = "MSG_TABLES_STRATEGY_MISMATCH";
	/**
	 * Declaration order in an interface has no effect on any value. The list is only roughly
	 * sorted: this entry follows MSG_TABLES_STRATEGY_MISMATCH and MSG_TABLE_HAS_ROWS precedes
	 * MSG_TABLES. Find an entry by name, not by position, and a new constant may go anywhere
	 * without changing the others.
	 */
	public static final String MSG_TABLE_TYPE = "MSG_TABLE_TYPE";
	public static final String MSG_TEMP_DATABASE_SDC_LOCAL = "MSG_TEMP_DATABASE_SDC_LOCAL";
	public static final String MSG_TEMP_DB_CREATE_QUESTION = "MSG_TEMP_DB_CREATE_QUESTION";
	public static final String MSG_TEMPDB_GROUP = "MSG_TEMPDB_GROUP";
	public static final String MSG_TEMPLATES = "MSG_TEMPLATES";
	public static final String MSG_THIRD_PARTY = "MSG_THIRD_PARTY";
	public static final String MSG_THRESHOLDS = "MSG_THRESHOLDS";
	public static final String MSG_TIMERANGE = "MSG_TIMERANGE";
	public static final String MSG_TIMERANGE_NAME = "MSG_TIMERANGE_NAME";
	public static final String MSG_TIMERANGE_TYPE = "MSG_TIMERANGE_TYPE";
	public static final String MSG_TIMERANGE_WIZ_TIMERANGE_PAGE = "MSG_TIMERANGE_WIZ_TIMERANGE_PAGE";
	public static final String MSG_TIMEZONE = "MSG_TIMEZONE";
	public static final String MSG_TMPDB_GRP_MEMBERSHIP = "MSG_TMPDB_GRP_MEMBERSHIP";
	public static final String MSG_TRACKING_ID = "MSG_TRACKING_ID";
	public static final String MSG_TRANSACTION_LOG = "MSG_TRANSACTION_LOG";
	public static final String MSG_TRANSACTION_NAME = "MSG_TRANSACTION_NAME";
	public static final String MSG_TRANSACTION_TIME = "MSG_TRANSACTION_TIME";
	public static final String MSG_TRANSFER = "MSG_TRANSFER";
	public static final String MSG_TRANSFER_ALIASES = "MSG_TRANSFER_ALIASES";
	public static final String MSG_TRANSFER_END_TIME = "MSG_TRANSFER_END_TIME";
	public static final String MSG_TRANSFER_STATUS_COMPLETED = "MSG_TRANSFER_STATUS_COMPLETED";
	public static final String MSG_TRIG_DELETE = "MSG_TRIG_DELETE";
	public static final String MSG_TRIGGER_TYPE = "MSG_TRIGGER_TYPE";
	public static final String MSG_TRIG_INSERT = "MSG_TRIG_INSERT";
	public static final String MSG_TRIG_UPDATE = "MSG_TRIG_UPDATE";
	public static final String MSG_TRIG_WIZ_PAGE2 = "MSG_TRIG_WIZ_PAGE2";
	public static final String MSG_TRUSTED = "MSG_TRUSTED";
	public static final String MSG_TRY_RECONNECT = "MSG_TRY_RECONNECT";
	public static final String MSG_TUNING_TASK_TYPE = "MSG_TUNING_TASK_TYPE";
	public static final String MSG_TYPE_NOT_SUPPORTED = "MSG_TYPE_NOT_SUPPORTED";
	public static final String MSG_TYPE_OF_TRIGGER = "MSG_TYPE_OF_TRIGGER";
	public static final String MSG_UD_IN_FUTURE_ONLY = "MSG_UD_IN_FUTURE_ONLY";
	public static final String MSG_UD_IN_FUTURE_USE = "MSG_UD_IN_FUTURE_USE";
	public static final String MSG_UD_NAME = "MSG_UD_NAME";
	public static final String MSG_UD_SYSTEM_DATATYPE = "MSG_UD_SYSTEM_DATATYPE";
	public static final String MSG_UDT_TYPE = "MSG_UDT_TYPE";
	public static final String MSG_UD_WIZ_PAGE2 = "MSG_UD_WIZ_PAGE2";
	public static final String MSG_UD_WIZ_PAGE3 = "MSG_UD_WIZ_PAGE3";
	public static final String MSG_UDWS = "MSG_UDWS";
	public static final String MSG_UDWS_ALIAS = "MSG_UDWS_ALIAS";
	public static final String MSG_UDWS_TYPE = "MSG_UDWS_TYPE";
	public static final String MSG_UDWS_WIZ_ALIASPAGE = "MSG_UDWS_WIZ_ALIASPAGE";
	public static final String MSG_UDWS_WIZ_DEPLOYPAGE = "MSG_UDWS_WIZ_DEPLOYPAGE";
	public static final String MSG_UDWS_WIZ_OPTIONPAGE = "MSG_UDWS_WIZ_OPTIONPAGE";
	public static final String MSG_UDWS_WIZ_TYPEPAGE = "MSG_UDWS_WIZ_TYPEPAGE";
	/**
	 * The string repeats the name exactly, including the letters APLLICATION. Anything comparing
	 * against this value must use that same spelling. Changing only the name or only the string
	 * gives a pair that no longer matches.
	 */
	public static final String MSG_UNBIND_ALL_APLLICATION_CONFIRM = "MSG_UNBIND_ALL_APLLICATION_CONFIRM";
	public static final String MSG_UNBIND_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_APLLICATION_LOGIN_CONFIRM";
	public static final String MSG_UNBIND_CACHE_BEFORE_DELETE = "MSG_UNBIND_CACHE_BEFORE_DELETE";
	/**
	 * Same spelling rule as MSG_UNBIND_ALL_APLLICATION_CONFIRM and
	 * MSG_UNBIND_APLLICATION_LOGIN_CONFIRM: the value is the name verbatim, so all three keys keep
	 * APLLICATION.
	 */
	public static final String MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM";
	public static final String MSG_UNDECIDED = "MSG_UNDECIDED";
	public static final String MSG_UNI_CONSTRAINT = "MSG_UNI_CONSTRAINT";
	public static final String MSG_UNINSTALL_LANGUAGES = "MSG_UNINSTALL_LANGUAGES";
	public static final String MSG_UNINSTALL_LANGUAGES_INTRO = "MSG_UNINSTALL_LANGUAGES_INTRO";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE2 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE2";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE3 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE3";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE4 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE4";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE5 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE5";
	public static final String MSG_UNIQUE_TYPE = "MSG_UNIQUE_TYPE";
	public static final String MSG_UNKNOWN = "MSG_UNKNOWN";
	public static final String MSG_UNLOCKED = "MSG_UNLOCKED";
	public static final String MSG_UNTRUSTED = "MSG_UNTRUSTED";
	public static final String MSG_UNUSED = "MSG_UNUSED";
	public static final String MSG_UPD = "MSG_UPD";
	public static final String MSG_UPGRADE = "MSG_UPGRADE";
	public static final String MSG_USAGE = "MSG_USAGE";
	public static final String MSG_USED = "MSG_USED";
	public static final String MSG_USER_DEFINED = "MSG_USER_DEFINED";
	public static final String MSG_USER_DOES_NOT_HAVE_ROLE = "MSG_USER_DOES_NOT_HAVE_ROLE";
	public static final String MSG_USER_NAME = "MSG_USER_NAME";
	public static final String MSG_USERS_WIZ_GROUP = "MSG_USERS_WIZ_GROUP";
	public static final String MSG_USERS_WIZ_NAME = "MSG_USERS_WIZ_NAME";
	public static final String MSG_USER_TYPE = "MSG_USER_TYPE";
	public static final String MSG_UTILITY = "MSG_UTILITY";
	public static final String MSG_UTILITY_TITLE = "MSG_UTILITY_TITLE";
	public static final String MSG_UTILITY_TO_BE_USED = "MSG_UTILITY_TO_BE_USED";
	public static final String MSG_UTILITY_WIZ_COMMAND = "MSG_UTILITY_WIZ_COMMAND";
	public static final String MSG_UTILITY_WIZ_GENERAL = "MSG_UTILITY_WIZ_GENERAL";
	public static final String MSG_VALUES = "MSG_VALUES";
	public static final String MSG_VCS_CLUSTER_NO_LLT_PRIMARY_INTERCONNECT = "MSG_VCS_CLUSTER_NO_LLT_PRIMARY_INTERCONNECT";
	public static final String MSG_VCS_CLUSTER_NO_LLT_SECONDARY_INTERCONNECT = "MSG_VCS_CLUSTER_NO_LLT_SECONDARY_INTERCONNECT";
	public static final String MSG_VCS_CLUSTER_NOT_READY = "MSG_VCS_CLUSTER_NOT_READY";
	public static final String MSG_VERIFY_PLUG_IN_JARS = "MSG_VERIFY_PLUG_IN_JARS";
	public static final String MSG_VIEWS = "MSG_VIEWS";
	public static final String MSG_VIEW_TYPE = "MSG_VIEW_TYPE";
	public static final String MSG_WARNING = "MSG_WARNING";
	public static final String MSG_WASH_SIZE = "MSG_WASH_SIZE";
	public static final String MSG_WEB_METHODS = "MSG_WEB_METHODS";
	public static final String MSG_WEBSERVICES_EXECUTION_RESULT = "MSG_WEBSERVICES_EXECUTION_RESULT";
	public static final String MSG_WEB_SERVICE_TYPE = "MSG_WEB_SERVICE_TYPE";
	public static final String MSG_WEEKS = "MSG_WEEKS";
	public static final String MSG_WITH_DURABILITY = "MSG_WITH_DURABILITY";
	public static final String MSG_WITH_OVERRIDE = "MSG_WITH_OVERRIDE";
	public static final String MSG_WRITE_PERMISSIONS = "MSG_WRITE_PERMISSIONS";
	public static final String MSG_WS_CONFIG = "MSG_WS_CONFIG";
	public static final String MSG_WS_CONFIG_DETAIL = "MSG_WS_CONFIG_DETAIL";
	public static final String MSG_WS_CONFIG_RULE = "MSG_WS_CONFIG_RULE";
	public static final String MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER = "MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER";
	public static final String MSG_YES = "MSG_YES";
	public static final String NAME_JOB_INPUT_DIALOG_TEXT = "NAME_JOB_INPUT_DIALOG_TEXT";
	public static final String NAME_JOB_INPUT_DIALOG_TITLE = "NAME_JOB_INPUT_DIALOG_TITLE";
	public static final String NAME_OWNER_WIZ_MNEM_CREATOR = "NAME_OWNER_WIZ_MNEM_CREATOR";
	public static final String NAME_OWNER_WIZ_MNEM_NAME = "NAME_OWNER_WIZ_MNEM_NAME";
	public static final String NAME_OWNER_WIZ_MNEM_USE_TEMPLATE = "NAME_OWNER_WIZ_MNEM_USE_TEMPLATE";
	public static final String NAME_OWNER_WIZ_MNEM_USE_WIZARD = "NAME_OWNER_WIZ_MNEM_USE_WIZARD";
	public static final String NAME_OWNER_WIZ_RADB_USE_TEMPLATE = "NAME_OWNER_WIZ_RADB_USE_TEMPLATE";
	public static final String NAME_OWNER_WIZ_RADB_USE_WIZARD = "NAME_OWNER_WIZ_RADB_USE_WIZARD";
	public static final String NAME_OWNER_WIZ_SENT_FINISH = "NAME_OWNER_WIZ_SENT_FINISH";
	public static final String NAME_SCHEDULE_INPUT_DIALOG_TEXT = "NAME_SCHEDULE_INPUT_DIALOG_TEXT";
	public static final String NAME_SCHEDULE_INPUT_DIALOG_TITLE = "NAME_SCHEDULE_INPUT_DIALOG_TITLE";
	public static final String NAME_TIMERANGE_INPUT_DIALOG_TEXT = "NAME_TIMERANGE_INPUT_DIALOG_TEXT";
	public static final String NAME_TIMERANGE_INPUT_DIALOG_TITLE = "NAME_TIMERANGE_INPUT_DIALOG_TITLE";
	public static final String NONE_TEMP_DB = "NONE_TEMP_DB";
	public static final String NOTE_RESOURCELIMIT_TYPE_ELAPSED_TIME = "NOTE_RESOURCELIMIT_TYPE_ELAPSED_TIME";
	public static final String NOTE_RESOURCELIMIT_TYPE_IO_COST = "NOTE_RESOURCELIMIT_TYPE_IO_COST";
	public static final String NOTE_RESOURCELIMIT_TYPE_ROW_COUNT = "NOTE_RESOURCELIMIT_TYPE_ROW_COUNT";
	public static final String NOTE_RESOURCELIMIT_TYPE_TEMPDB_SPACE = "NOTE_RESOURCELIMIT_TYPE_TEMPDB_SPACE";
	/**
	 * Unlike most entries this name is in lower camel case, and its value keeps that case:
	 * "notMirrorMsg". Java string comparison is case-sensitive, so "NOTMIRRORMSG" would be a
	 * different key.
	 */
	public static final String notMirrorMsg = "notMirrorMsg";
	/**
	 * OK is the shortest key in the list. Its value is "OK", two characters, not a localized word.
	 */
	public static final String OK = "OK";
	public static final String OK_MNEM = "OK_MNEM";
	public static final String ONLINE_MNEM = "ONLINE_MNEM";
	/**
	 * The value is "OPERATION_IN_PROGESS", copied from the name as written. A string spelled
	 * OPERATION_IN_PROGRESS would not be equal to it.
	 */
	public static final String OPERATION_IN_PROGESS = "OPERATION_IN_PROGESS";
	public static final String PING_IN_PROGRESS = "PING_IN_PROGRESS";
	public static final String POLICY_CLEAR = "POLICY_CLEAR";
	public static final String PREVIEW_LP_DIALOG_INTRO_LABEL = "PREVIEW_LP_DIALOG_INTRO_LABEL";
	public static final String PREVIEW_LP_DIALOG_LP_TOOLTIP = "PREVIEW_LP_DIALOG_LP_TOOLTIP";
	public static final String PREVIEW_LP_DIALOG_METRICS_LABEL = "PREVIEW_LP_DIALOG_METRICS_LABEL";
	public static final String PREVIEW_LP_DIALOG_RAW_LABEL = "PREVIEW_LP_DIALOG_RAW_LABEL";
	public static final String PREVIEW_PROFILE_DIALOG_MNEM_LP = "PREVIEW_PROFILE_DIALOG_MNEM_LP";
	public static final String PREVIEW_PROFILE_DIALOG_TITLE = "PREVIEW_PROFILE_DIALOG_TITLE";
	/**
	 * Like notMirrorMsg, these two keep their mixed case in the value: "primEnableMsg" and
	 * "primMirrorMsg".
	 */
	public static final String primEnableMsg = "primEnableMsg";
	public static final String primMirrorMsg = "primMirrorMsg";
	public static final String PRINT_SENT_PRINTING_PAGE = "PRINT_SENT_PRINTING_PAGE";
	public static final String PRINT_SENT_STARTING_PRINT_JOB = "PRINT_SENT_STARTING_PRINT_JOB";
	public static final String PROCESS_PROP_CHKB_DEFAULT_ATTR = "PROCESS_PROP_CHKB_DEFAULT_ATTR";
	public static final String PROCESS_PROP_MNEM_DEFAULT_ATTR = "PROCESS_PROP_MNEM_DEFAULT_ATTR";
	public static final String PROCESS_PROP_SENT_EXECUTION = "PROCESS_PROP_SENT_EXECUTION";
}
