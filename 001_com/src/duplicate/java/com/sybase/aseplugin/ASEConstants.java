/*
 * Gathers the plugin's shared constants in one interface: column widths as ints, one int flag, and
 * many named strings, with no methods and no state that can change. The CNAME_ group,
 * MSG_MEMBERSHIP, MSG_ACTIVATION, the three MSG_PRIORITY entries and the ACTION_ entries hold
 * readable words, while every other string holds text identical to its own constant name. Every
 * field is a compile-time constant, so the compiler copies its value into each class that reads
 * it; after changing a value, recompile those classes or they keep the old one. No two strings
 * here share a value, so code comparing against them can tell any two apart.
 */
package com.sybase.aseplugin;

/**
 * Any class that implements this interface can use these names without qualifying them. Every
 * field is implicitly public, static and final, so the modifiers written on some lines and left
 * off others make no difference.
 */
public interface ASEConstants {

	/**
	 * Column-header widths, in units the shown code does not fix. The general sizes run TINY 50,
	 * SMALL 80, MEDIUM 180 and LARGE 280, and the named ones fall among them: creator 70 sits
	 * between TINY and SMALL, short name 125 and creation date 140 lie between SMALL and MEDIUM,
	 * and normal name 170 lies just below MEDIUM; description 200 lies between MEDIUM and LARGE.
	 * For example, a normal name column is 45 wider than a short one (170 minus 125).
	 */
	public static final int HDR_SHORT_NAME_WIDTH = 125;
	public static final int HDR_NORMAL_NAME_WIDTH = 170;
	public static final int HDR_CREATOR_WIDTH = 70;
	public static final int HDR_CREATIONDATE_WIDTH = 140;
	public static final int HDR_DESC_WIDTH = 200;
	public static final int HDR_TINY_WIDTH = 50;
	public static final int HDR_SMALL_WIDTH = 80;
	public static final int HDR_MEDIUM_WIDTH = 180;
	public static final int HDR_LARGE_WIDTH = 280;
	/**
	 * Has no modifiers but is still final, so its value 0 is fixed at compile time and cannot be
	 * set at run time.
	 */
	int DISP_FLAGS = 0;

	/**
	 * Category names whose values are the English text itself rather than a copy of the constant
	 * name, so editing the text changes the exact string any comparison against it uses. Several
	 * look alike but differ: CNAME_STOREDPROCEDURE is "Stored Procedures" while CNAME_PROCEDURES
	 * is "Procedures", and CNAME_UDTS is "User-Defined Datatypes" while CNAME_USERTYPES is "User
	 * Types".
	 */
	String CNAME_ASE = "Adaptive Server Enterprise";
	String CNAME_DATABASES = "Databases";
	String CNAME_TABLES = "Tables";
	String CNAME_USERTABLES = "User Tables";
	String CNAME_PROXYTABLES = "Proxy Tables";
	String CNAME_SYSTEMTABLES = "System Tables";
	String CNAME_PREJOINS = "Join Indexes";
	String CNAME_VIEWS = "Views";
	String CNAME_COLUMNS = "Columns";
	String CNAME_FKEYS = "Foreign Keys";
	/**
	 * The value is written as one word with no space, unlike its neighbours, so code matching on
	 * it must use that exact spelling.
	 */
	String CNAME_REFERENCEDBY = "ReferencedBy";
	String CNAME_INDEXES = "Indexes";
	String CNAME_TRIGGERS = "Triggers";
	String CNAME_UNIQUE_CONSTRAINTS = "Unique Constraints";
	String CNAME_CHECK_CONSTRAINTS = "Check Constraints";
	String CNAME_STOREDPROCEDURE = "Stored Procedures";
	String CNAME_UDTS = "User-Defined Datatypes";
	String CNAME_USERS = "Users";
	String CNAME_PROCEDURES = "Procedures";
	public String CNAME_JAVA_OBJECTS = "Java Objects";
	public String CNAME_ALL_JAVA_CLASSES = "All Java Classes";
	public String CNAME_PACKAGES = "Packages";
	public String CNAME_JAR_FILES = "JAR Files";
	public String CNAME_UTILITIES = "Utilities";
	String CNAME_CONN_USERS = "Connected Users";

	public String CNAME_SQL_REMOTE        = "SQL Remote";
	public String CNAME_MESSAGE_TYPES     = "Message Types";
	
	public String CNAME_REMOTE_SERVERS = "Remote Servers";
	public String CNAME_LOGINS = "Integrated Logins";	
	public String CNAME_GROUPS = "Groups";
	public String CNAME_SQLJ_PROCEDURE = "SQLJ Procedures";
	public String CNAME_SQLJ_FUNCTION = "SQLJ Functions";
	public static final String CNAME_USERTYPES = "User Types";
	public static final String CNAME_DEFAULTS = "Defaults";
	public static final String CNAME_RULES = "Rules";
	public static final String CNAME_SEGMENTS = "Segments";
	public static final String CNAME_ESPS = "Extended Stored Procedures";
	
	String MSG_MEMBERSHIP = "Membership";
	String MSG_ACTIVATION = "Activation";

	/**
	 * The number in each name runs opposite to the level it holds: 1 is HIGH, 2 is MEDIUM and 3 is
	 * LOW, so a lower suffix means a higher priority.
	 */
	String MSG_PRIORITY1 = "HIGH";
	String MSG_PRIORITY2 = "MEDIUM";
	String MSG_PRIORITY3 = "LOW";

	/**
	 * These are lower-case, unlike every other string in the interface; String.equals is
	 * case-sensitive, so comparisons against them must use the same case.
	 */
	String ACTION_SELECT = "select";
	String ACTION_UPDATE = "update";
	String ACTION_REFERENCES = "references";
	String ACTION_DECRYPT = "decrypt";

	/**
	 * From here each value repeats its constant's name exactly; for example, DNAME_LOCKS holds
	 * "DNAME_LOCKS". Constant names in one interface cannot repeat, so following this pattern when
	 * adding an entry keeps the new value unique.
	 */
	public String ASE_UNNAMED = "ASE_UNNAMED";
	public String DNAME_ASE = "DNAME_ASE";
	public String DNAME_DATABASES = "DNAME_DATABASES";
	public String DNAME_ARCHIVE_DATABASES = "DNAME_ARCHIVE_DATABASES";
	public String DNAME_PROXY_DATABASES = "DNAME_PROXY_DATABASES";
	public String DNAME_TEMP_DBS = "DNAME_TEMP_DBS";
	public String DNAME_BINDINGS = "DNAME_BINDINGS";
	public String DNAME_TEMP_DBS_LIST_VIEW = "DNAME_TEMP_DBS_LIST_VIEW";
	public String DNAME_TEMP_DBS_GROUP_VIEW = "DNAME_TEMP_DBS_GROUP_VIEW";
	public String DNAME_LOCKS = "DNAME_LOCKS";
	public String DNAME_TRANSACTIONS = "DNAME_TRANSACTIONS";
	public String DNAME_DATABASEDEVICES = "DNAME_DATABASEDEVICES";
	public String DNAME_STOREDPROCEDURE = "DNAME_STOREDPROCEDURE";
	public String DNAME_PROCEDURE = "DNAME_PROCEDURE";
	public String DNAME_DUMPDEVICES = "DNAME_DUMPDEVICES";
	public String DNAME_REMOTESERVERS = "DNAME_REMOTESERVERS";

	public String DNAME_CACHES = "DNAME_CACHES";
	public String DNAME_PROCESSES = "DNAME_PROCESSES";
	public String DNAME_ENGINEGROUPS = "DNAME_ENGINEGROUPS";
	public String DNAME_EXECUTIONCLASSES = "DNAME_EXECUTIONCLASSES";
	public String DNAME_ROLES = "DNAME_ROLES";
	public String DNAME_RULES = "DNAME_RULES";
	public String DNAME_HA_SERVIES = "DNAME_HA_SERVIES";
	public String DNAME_SCHEDULEDJOBS = "DNAME_SCHEDULEDJOBS";
	public String DNAME_JOBS = "DNAME_JOBS";
	public String DNAME_SCHEDULES = "DNAME_SCHEDULES";
	public String DNAME_JOBHISTORY = "DNAME_JOBHISTORY";
	public String DNAME_PACKAGES = "DNAME_PACKAGES";
	
	/**
	 * Companion-server message strings; like the rest of this part, each value equals its name.
	 */
	public String HA_ADD_ADVISORY_SUCCESS = "HA_ADD_ADVISORY_SUCCESS";
	public String MSG_ADD_HA_COMPANION = "MSG_ADD_HA_COMPANION";
	public String MSG_COMPANION_SERVER = "MSG_COMPANION_SERVER";
	public String MSG_LOCAL_COMPANION_STATE = "MSG_LOCAL_COMPANION_STATE";
	
	/**
	 * Sixteen mode strings sharing the IDS_SYB_HA_MODE_ prefix. The letters after the prefix are
	 * used as they stand, and the shown code gives them no further meaning.
	 */
	public String IDS_SYB_HA_MODE_SSM = "IDS_SYB_HA_MODE_SSM";
	public String IDS_SYB_HA_MODE_ASCC = "IDS_SYB_HA_MODE_ASCC";
	public String IDS_SYB_HA_MODE_ASNC = "IDS_SYB_HA_MODE_ASNC";
	public String IDS_SYB_HA_MODE_ASSU = "IDS_SYB_HA_MODE_ASSU";
	public String IDS_SYB_HA_MODE_ASFO = "IDS_SYB_HA_MODE_ASFO";
	public String IDS_SYB_HA_MODE_ASFB = "IDS_SYB_HA_MODE_ASFB";
	public String IDS_SYB_HA_MODE_APCC = "IDS_SYB_HA_MODE_APCC";
	public String IDS_SYB_HA_MODE_APNC = "IDS_SYB_HA_MODE_APNC";
	public String IDS_SYB_HA_MODE_APSU = "IDS_SYB_HA_MODE_APSU";
	public String IDS_SYB_HA_MODE_APFB = "IDS_SYB_HA_MODE_APFB";
	public String IDS_SYB_HA_MODE_APFO = "IDS_SYB_HA_MODE_APFO";
	public String IDS_SYB_HA_MODE_SNC = "IDS_SYB_HA_MODE_SNC";
	public String IDS_SYB_HA_MODE_SFO = "IDS_SYB_HA_MODE_SFO";
	public String IDS_SYB_HA_MODE_SSU = "IDS_SYB_HA_MODE_SSU";
	public String IDS_SYB_HA_MODE_SFB = "IDS_SYB_HA_MODE_SFB";
	public String IDS_SYB_HA_MODE_SCC = "IDS_SYB_HA_MODE_SCC";
	/**
	 * Four actions (drop, suspend, resume and failback) each get a base entry plus _HINT and _MNEM
	 * variants, three per action and twelve in all. An action added in the same style would take
	 * all three.
	 */
	public String IDS_SYB_HA_DROP = "IDS_SYB_HA_DROP";
	public String IDS_SYB_HA_DROP_HINT = "IDS_SYB_HA_DROP_HINT";
	public String IDS_SYB_HA_DROP_MNEM = "IDS_SYB_HA_DROP_MNEM";
	public String IDS_SYB_HA_SUSPEND = "IDS_SYB_HA_SUSPEND";
	public String IDS_SYB_HA_SUSPEND_HINT = "IDS_SYB_HA_SUSPEND_HINT";
	public String IDS_SYB_HA_SUSPEND_MNEM = "IDS_SYB_HA_SUSPEND_MNEM";
	public String IDS_SYB_HA_RESUME = "IDS_SYB_HA_RESUME";
	public String IDS_SYB_HA_RESUME_HINT = "IDS_SYB_HA_RESUME_HINT";
	public String IDS_SYB_HA_RESUME_MNEM = "IDS_SYB_HA_RESUME_MNEM";
	public String IDS_SYB_HA_FAILBACK = "IDS_SYB_HA_FAILBACK";
	public String IDS_SYB_HA_FAILBACK_HINT = "IDS_SYB_HA_FAILBACK_HINT";
	public String IDS_SYB_HA_FAILBACK_MNEM = "IDS_SYB_HA_FAILBACK_MNEM";
	/**
	 * One warning string for each action above, in the same order: drop, suspend, resume and
	 * failback.
	 */
	public String IDS_SYB_WARN_COMPSVR_DROP = "IDS_SYB_WARN_COMPSVR_DROP";
	public String IDS_SYB_WARN_COMPSVR_SUSPEND = "IDS_SYB_WARN_COMPSVR_SUSPEND";
	public String IDS_SYB_WARN_COMPSVR_RESUME = "IDS_SYB_WARN_COMPSVR_RESUME";
	public String IDS_SYB_WARN_COMPSVR_FAILBACK = "IDS_SYB_WARN_COMPSVR_FAILBACK";
	
	/**
	 * Several table names come in singular and plural forms, such as DNAME_USERTABLE and
	 * DNAME_USERTABLES. The two are distinct strings, so one cannot stand in for the other when
	 * compared.
	 */
	public String DNAME_TABLES = "DNAME_TABLES";
	public String DNAME_USERTABLES = "DNAME_USERTABLES";
	public String DNAME_USERTABLE = "DNAME_USERTABLE";	
	public String DNAME_PROXYTABLE = "DNAME_PROXYTABLE";
	public String DNAME_PROXYTABLES = "DNAME_PROXYTABLES";	
	public String DNAME_SYSTEMTABLES = "DNAME_SYSTEMTABLES";
	public String DNAME_SYSTEMTABLE = "DNAME_SYSTEMTABLE";	
	public String DNAME_VIEWS = "DNAME_VIEWS";
	public String DNAME_COLUMNS = "DNAME_COLUMNS";
	public String DNAME_FKEYS = "DNAME_FKEYS";
	public String DNAME_CHECKCONSTRAINTS = "DNAME_CHECKCONSTRAINTS";
	public String DNAME_UNIQUECONSTRAINTS = "DNAME_UNIQUECONSTRAINTS";
	public String DNAME_PRIMARYCONSTRAINT = "DNAME_PRIMARYCONSTRAINT";
	public String DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS = "DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS";	
	public String DNAME_REFERENCEDBY="DNAME_REFERENCEDBY";
	public String DNAME_REFERENCES="DNAME_REFERENCES";
	public String DNAME_INDEXES="DNAME_INDEXES";
	public String DNAME_TRIGGERS="DNAME_TRIGGERS";
	public String DNAME_GROUPS="DNAME_GROUPS";
	public String DNAME_USERS="DNAME_USERS";
	public String DNAME_UTILITIES="DNAME_UTILITIES";
	public String DNAME_LOGINS = "DNAME_LOGINS";
	public String DNAME_ESPS = "DNAME_ESPS";
	public String DNAME_SEGMENTS = "DNAME_SEGMENTS";
	public String DNAME_DEFAULTS = "DNAME_DEFAULTS";
	public String DNAME_USERTYPES = "DNAME_USERTYPES";
	public String DNAME_SQLJ_FUNCTION="DNAME_SQLJ_FUNCTION";
	public String DNAME_SQLJ_PROCEDURE="DNAME_SQLJ_PROCEDURE";
	public String DNAME_SERVERCONFIG="DNAME_SERVERCONFIG";
	public String DNAME_LOGIN_PWD_CONFIG="DNAME_LOGIN_PWD_CONFIG";
	public String DNAME_JAR_FILES = "DNAME_JAR_FILES";
	public String DNAME_JAVA_OBJECTS = "DNAME_JAVA_OBJECTS";
	/**
	 * The DISP_ entries from here on spell out public static final, which matches the language
	 * defaults and changes nothing about how they behave. A few of them, such as DISP_BASE_TYPE
	 * and DISP_EXCLUSIVE_TYPE, drop the _TEXT suffix, but their values still equal their names.
	 */
	public static final String DISP_FOLDERS_TEXT = "DISP_FOLDERS_TEXT";
	public static final String DISP_NAME_TEXT = "DISP_NAME_TEXT";
	public static final String DISP_TYPE_TEXT = "DISP_TYPE_TEXT";
	public static final String DISP_CREATOR_TEXT = "DISP_CREATOR_TEXT";
	public static final String DISP_CREATION_DATE_TEXT = "DISP_CREATION_DATE_TEXT";
	public static final String DISP_DESC_TEXT = "DISP_DESC_TEXT";

	public static final String DISP_SUSPECT_TEXT = "DISP_SUSPECT_TEXT";
	public static final String DISP_COMMENT_TEXT = "DISP_COMMENT_TEXT";

	public static final String DISP_GROUP_TEXT = "DISP_GROUP_TEXT";
	public static final String DISP_GROUP_NUMBER_TEXT = "DISP_GROUP_NUMBER_TEXT";

	public static final String DISP_LOGIN_TEXT = "DISP_LOGIN_TEXT";
	public static final String DISP_USERID_TEXT = "DISP_USERID_TEXT";	
	
	public static final String DISP_DEFAULTDB_TEXT = "DISP_DEFAULTDB_TEXT";
	public static final String DISP_FULLNAME_TEXT = "DISP_FULLNAME_TEXT";	
	
	/**
	 * The unit is part of the name: DISP_SIZE_MB_TEXT and DISP_SIZE_BYTES_TEXT are separate
	 * strings, so which unit applies is fixed by the constant a caller references.
	 */
	public static final String DISP_SIZE_MB_TEXT = "DISP_SIZE_MB_TEXT";
	public static final String DISP_SIZE_BYTES_TEXT = "DISP_SIZE_BYTES_TEXT";
	public static final String DISP_UNUSED_MB_TEXT = "DISP_UNUSED_MB_TEXT";
	public static final String DISP_PHYSICAL_NAME_TEXT = "DISP_PHYSICAL_NAME_TEXT";

	public static final String DISP_CAPACITY_TEXT = "DISP_CAPACITY_TEXT";

	public static final String DISP_RUNNING_SIZE_MB_TEXT = "DISP_RUNNING_SIZE_MB_TEXT";
	public static final String DISP_CONFIGURATED_SIZE_MB_TEXT = "DISP_CONFIGURATED_SIZE_MB_TEXT";

	public static final String DISP_NETWORK_NAME_TEXT = "DISP_NETWORK_NAME_TEXT";
	public static final String DISP_CLASS_NAME_TEXT = "DISP_CLASS_NAME_TEXT";

	public static final String DISP_PASSWORD_TEXT = "DISP_PASSWORD_TEXT";

	public static final String DISP_ID_TEXT = "DISP_ID_TEXT";
	public static final String DISP_DB_NAME_TEXT = "DISP_DB_NAME_TEXT";

	public static final String DISP_CLASS_TEXT = "DISP_CLASS_TEXT";
	public static final String DISP_TABLE_ID_TEXT = "DISP_TABLE_ID_TEXT";
	public static final String DISP_PROGRAM_TEXT = "DISP_PROGRAM_TEXT";

	/**
	 * These use LABC_ and MNEM_ prefixes rather than DISP_, but each value still equals its name.
	 */
	public static final String LABC_COORDINATE = "LABC_COORDINATE";
	public static final String MNEM_COORDINATOR = "MNEM_COORDINATOR";

	public static final String DISP_STATE_TEXT = "DISP_STATE_TEXT";
	public static final String DISP_RESULT_TEXT = "DISP_RESULT_TEXT";
	/**
	 * Start and end each have a time string and a date string, giving four distinct values rather
	 * than one combined timestamp entry.
	 */
	public static final String DISP_START_TIME_TEXT = "DISP_START_TIME_TEXT";
	public static final String DISP_END_TIME_TEXT = "DISP_END_TIME_TEXT";
	public static final String DISP_START_DATE_TEXT = "DISP_START_DATE_TEXT";
	public static final String DISP_END_DATE_TEXT = "DISP_END_DATE_TEXT";
	public static final String DISP_CONNECTION_TEXT = "DISP_CONNECTION_TEXT";
	public static final String DISP_COMMAND_TEXT = "DISP_COMMAND_TEXT";
	public static final String DISP_ENGINE_NUMBER_TEXT = "DISP_ENGINE_NUMBER_TEXT";
	public static final String DISP_PRIORITY_TEXT = "DISP_PRIORITY_TEXT";
	public static final String DISP_ENGINE_GROUP_TEXT = "DISP_ENGINE_GROUP_TEXT";
	
	public static final String DISP_REFTBL_TEXT = "DISP_REFTBL_TEXT";
	public static final String DISP_ONCOL_TEXT = "DISP_ONCOL_TEXT";
	
	public static final String DISP_EVENTS_TEXT = "DISP_EVENTS_TEXT";
	public static final String DISP_FILENAME_TEXT = "DISP_FILENAME_TEXT";
	public static final String DISP_RECURSE_TEXT = "DISP_RECURSE_TEXT";

	public static final String DISP_BASE_TYPE = "DISP_BASE_TYPE";
	public static final String DISP_STATUS_TEXT = "DISP_STATUS_TEXT";
	public static final String DISP_HOSTNAME_TEXT = "DISP_HOSTNAME_TEXT";
	
	public static final String DISP_VALUE_TEXT = "DISP_VALUE_TEXT";
	public static final String DISP_PENDING_VALUE_TEXT = "DISP_PENDING_VALUE_TEXT";	
	
	public static final String DISP_DATABASE_TEXT = "DISP_DATABASE_TEXT";

	public static final String DISP_SERVER_CLASS_TEXT = "DISP_SERVER_CLASS_TEXT";
	public static final String DISP_REMOTE_OBJECT_TEXT = "DISP_REMOTE_OBJECT_TEXT";
	public static final String DISP_REMOTE_TYPE_TEXT = "DISP_REMOTE_TYPE_TEXT";	

	public static final String DISP_USER_NAME_TEXT = "DISP_USER_NAME_TEXT";
	public static final String DISP_DEFAULT_TEXT = "DISP_DEFAULT_TEXT";
	public static final String DISP_JOB_NAME_TEXT = "DISP_JOB_NAME_TEXT";
	public static final String DISP_JOB_TEXT = "DISP_JOB_TEXT";	
	
	public static final String DISP_SCHEDULE_NAME_TEXT = "DISP_SCHEDULE_NAME_TEXT";
	public static final String DISP_SCHEDULE_TEXT = "DISP_SCHEDULE_TEXT";	
	public static final String DISP_SERVER_TEXT = "DISP_SERVER_TEXT";	
	public static final String DISP_LAST_EXECUTION_TEXT = "DISP_LAST_EXECUTION_TEXT";
	public static final String DISP_LAST_EXECUTION_RESULT_TEXT = "DISP_LAST_EXECUTION_RESULT_TEXT";
	public static final String DISP_NEXT_EXECUTION_TEXT = "DISP_NEXT_EXECUTION_TEXT";	
	public static final String DISP_TIMEOUT_TEXT = "DISP_TIMEOUT_TEXT";	
	
	public static final String DISP_TEMPLATE_ID_TEXT = "DISP_TEMPLATE_ID_TEXT";
	public static final String DISP_REQUESTED_BY_TEXT = "DISP_REQUESTED_BY_TEXT";	
	public static final String DISP_EXECUTED_AS_TEXT = "DISP_EXECUTED_AS_TEXT";
	public static final String DISP_MODE_TEXT = "DISP_MODE_TEXT";
	
	/**
	 * Four wizard button strings: back, next, finish and skip.
	 */
	public static final String STR_WIZ_BACK_BUTTON = "STR_WIZ_BACK_BUTTON";
	public static final String STR_WIZ_NEXT_BUTTON = "STR_WIZ_NEXT_BUTTON";
	public static final String STR_WIZ_FINISH_BUTTON = "STR_WIZ_FINISH_BUTTON";
	public static final String STR_WIZ_SKIP_BUTTON = "STR_WIZ_SKIP_BUTTON";
	
	public static final String DISP_DATA_TYPE_TEXT = "DISP_DATA_TYPE_TEXT";
	public static final String DISP_SCALE_TEXT = "DISP_SCALE_TEXT";
	public static final String DISP_ALLOW_NULLS_TEXT = "DISP_ALLOW_NULLS_TEXT";	
	public static final String DISP_LAST_CHANCE_TEXT = "DISP_LAST_CHANCE_TEXT";	
	
	public static final String DISP_TOTAL_MB_TEXT = "DISP_TOTAL_MB_TEXT";	
	public static final String DISP_USED_MB_TEXT = "DISP_USED_MB_TEXT";	
	public static final String DISP_FREE_MB_TEXT = "DISP_FREE_MB_TEXT";	

	public static final String DISP_ACTIVEBYDEFAULT_TEXT = "DISP_ACTIVEBYDEFAULT_TEXT";
	public static final String DISP_EXCLUSIVE_TYPE = "DISP_EXCLUSIVE_TYPE";	
	public static final String DISP_JAR_NAME_TEXT = "DISP_JAR_NAME_TEXT";
	public static final String DISP_ENABLED_TEXT = "DISP_ENABLED_TEXT";
	public static final String DISP_DISABLED_TEXT = "DISP_DISABLED_TEXT";
	
	/**
	 * The only entry with the ERR_ prefix.
	 */
	public static final String ERR_TABLE_EDITOR_UPDATE = "ERR_TABLE_EDITOR_UPDATE";

	public static final String DISP_INC_JAVA_DTYPES = "DISP_INC_JAVA_DTYPES";
	public static final String DISP_ADV_TRANSACTION_PROP = "DISP_ADV_TRANSACTION_PROP";
	public static final String DISP_ADV_MAKE_COMPANION = "DISP_ADV_MAKE_COMPANION";
	public static final String DISP_ADV_SELECT_REMOTE_SVR = "DISP_ADV_SELECT_REMOTE_SVR";

	public static final String DISP_EDIT_ROW = "DISP_EDIT_ROW";	
	public static final String DISP_BLOCKED_TEXT = "DISP_BLOCKED_TEXT";
	public static final String DISP_TIME_BLOCKED_TEXT = "DISP_TIME_BLOCKED_TEXT";
	
	public static final String DISP_IPADDR_TEXT = "DISP_IPADDR_TEXT";
	public static final String DISP_FID_TEXT = "DISP_FID_TEXT";

	public static final String DISP_CPU_TEXT = "DISP_CPU_TEXT";
	public static final String DISP_PHYS_IO_TEXT = "DISP_PHYS_IO_TEXT";
	public static final String DISP_LOGIN_DATE_TEXT = "DISP_LOGIN_DATE_TEXT";
	
	/**
	 * Context-menu entries pair a _TEXT string with a _HINT string. The open action adds
	 * ACTN_MNEM_OPEN as a third member, and the table-objects pair below follows the same text and
	 * hint shape.
	 */
	public static final String CONTEXT_MENU_GENERATE_DDL_TEXT = "CONTEXT_MENU_GENERATE_DDL_TEXT";	
	public static final String CONTEXT_MENU_OPEN_HINT = "CONTEXT_MENU_OPEN_HINT";	
	public static final String CONTEXT_MENU_OPEN_TEXT = "CONTEXT_MENU_OPEN_TEXT";
	public static final String ACTN_MNEM_OPEN = "ACTN_MNEM_OPEN";
	
	/**
	 * The close action's three strings sit under three different prefixes (EDIT_TTIP_, MENU_ and
	 * EDIT_MNEM_) instead of one shared prefix, so a search by one prefix will not find the other
	 * two.
	 */
	public static final String EDIT_TTIP_CLOSE = "EDIT_TTIP_CLOSE";
	public static final String MENU_CLOSE = "MENU_CLOSE";	
	public static final String EDIT_MNEM_CLOSE = "EDIT_MNEM_CLOSE";
	
	public static final String CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT = "CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT";
	public static final String CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT = "CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT";
	
	/**
	 * The last constant; like every entry in this part, its value matches its name.
	 */
	public static final String CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT = "CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT";
	
}
