package com.sybase.aseplugin;

// Holds the LABC_* string constants used by the plugin.
public interface ASEConstants {
	/**
	 * Each value repeats its field name character for character, so the Java name and the string
	 * can be told apart only by how they are used. Renaming a field without its value, or changing
	 * a value without its name, breaks that match. The fields are compile-time constants, so the
	 * Java compiler copies their values into every class that reads them. After a value changes,
	 * those classes must be recompiled, or they keep the old string. In an interface the public,
	 * static and final modifiers are implied, so leaving them out would not change the meaning.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC = "LABC_LOGIN_PASSWORD_MISC";
	public final static String LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE = "LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE";
	public final static String LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON = "LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON";
	/**
	 * This key and the one below differ only by a trailing "S" and are separate values. Choosing
	 * the wrong one still compiles and yields a valid string.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY";
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAYS = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAYS";
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS";
	/**
	 * This value extends the previous key with a further suffix. A lookup that matched on a prefix
	 * rather than the whole string could return either of them.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS_DISABLED = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS_DISABLED";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS = "LABC_LOGIN_PASSWORD_OPTIONS";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_EXPLANATION = "LABC_LOGIN_PASSWORD_OPTIONS_EXPLANATION";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_MAX_VALUE = "LABC_LOGIN_PASSWORD_OPTIONS_MAX_VALUE";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_MIN_VALUE = "LABC_LOGIN_PASSWORD_OPTIONS_MIN_VALUE";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_PARAMETERS = "LABC_LOGIN_PASSWORD_OPTIONS_PARAMETERS";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS = "LABC_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS";
	public final static String LABC_LOGIN_USERS_DELETE = "LABC_LOGIN_USERS_DELETE";
	public final static String LABC_LOG_SIZE = "LABC_LOG_SIZE";
	public final static String LABC_LOID = "LABC_LOID";
	public final static String LABC_LONG_MESSAGE = "LABC_LONG_MESSAGE";
	public final static String LABC_LSTDB = "LABC_LSTDB";
	public final static String LABC_MANIFEST_FILE = "LABC_MANIFEST_FILE";
	public final static String LABC_MASTER_DEVICE = "LABC_MASTER_DEVICE";
	/**
	 * The trailing "1" is part of the value, so this key is distinct from the one above. Merging
	 * them would leave two fields with the same string.
	 */
	public final static String LABC_MASTER_DEVICE1 = "LABC_MASTER_DEVICE1";
	public final static String LABC_MAX_ERRORS = "LABC_MAX_ERRORS";
	public final static String LABC_MAX_INSTANCES = "LABC_MAX_INSTANCES";
	public final static String LABC_MAX_MEMORY = "LABC_MAX_MEMORY";
	public final static String LABC_MAX_MEMORY_INTRO = "LABC_MAX_MEMORY_INTRO";
	public final static String LABC_MAX_ROWS_PER_PAGE = "LABC_MAX_ROWS_PER_PAGE";
	public final static String LABC_MAX_SIZE = "LABC_MAX_SIZE";
	public final static String LABC_MB = "LABC_MB";
	public final static String LABC_MEMBERSHIP_MODE = "LABC_MEMBERSHIP_MODE";
	public final static String LABC_MIN_PASSWORD_LENGTH = "LABC_MIN_PASSWORD_LENGTH";
	public final static String LABC_NAME = "LABC_NAME";
	public final static String LABC_NAME_TYPE_INPUT_DIALOG = "LABC_NAME_TYPE_INPUT_DIALOG";
	public final static String LABC_NAME_TYPE_MODIFY_DIALOG = "LABC_NAME_TYPE_MODIFY_DIALOG";
	public final static String LABC_NEED_SERVER_RESTART = "LABC_NEED_SERVER_RESTART";
	public final static String LABC_NETWORK_NAME = "LABC_NETWORK_NAME";
	public final static String LABC_NETWORK_PROTOCOL = "LABC_NETWORK_PROTOCOL";
	public final static String LABC_NEXT_ENABLED = "LABC_NEXT_ENABLED";
	public final static String LABC_NODE = "LABC_NODE";
	public final static String LABC_NO_GROUP = "LABC_NO_GROUP";
	public final static String LABC_NO_RADIOBUTTON_LABEL = "LABC_NO_RADIOBUTTON_LABEL";
	/**
	 * The value is the non-null text "LABC_NULL", not the Java null reference. A null check on
	 * this field is always false.
	 */
	public final static String LABC_NULL = "LABC_NULL";
	public final static String LABC_OLD_PASSWORD = "LABC_OLD_PASSWORD";
	public final static String LABC_OPTIONS = "LABC_OPTIONS";
	public final static String LABC_OS_CODE = "LABC_OS_CODE";
	public final static String LABC_OUTPUT_DISPLAY_FORMAT = "LABC_OUTPUT_DISPLAY_FORMAT";
	public final static String LABC_OWNER = "LABC_OWNER";
	public final static String LABC_PACKAGE = "LABC_PACKAGE";
	public final static String LABC_PAD = "LABC_PAD";
	public final static String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";
	public final static String LABC_PARTICIPATING_SERVERS = "LABC_PARTICIPATING_SERVERS";
	public final static String LABC_PARTITION_KEY = "LABC_PARTITION_KEY";
	public final static String LABC_PARTITION_NUMBER = "LABC_PARTITION_NUMBER";
	public final static String LABC_PARTITION_SPEC = "LABC_PARTITION_SPEC";
	public final static String LABC_PASSWORD = "LABC_PASSWORD";
	public final static String LABC_PASSWORD_FOR_RECOVERY_KEY_COPY = "LABC_PASSWORD_FOR_RECOVERY_KEY_COPY";
	public final static String LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT = "LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT";
	public final static String LABC_PATH = "LABC_PATH";
	public final static String LABC_PERCENTAGE = "LABC_PERCENTAGE";
	/**
	 * This key and the next one differ in singular and plural and in word order
	 * ("PERMISSION_FOR_COLUMNS" against "PERMISSIONS_FOR"). They are separate values, and one
	 * cannot stand in for the other.
	 */
	public final static String LABC_PERMISSION_FOR_COLUMNS = "LABC_PERMISSION_FOR_COLUMNS";
	public final static String LABC_PERMISSIONS_FOR = "LABC_PERMISSIONS_FOR";
	public final static String LABC_PERMISSION_TO_EXECUTE_COMMAND = "LABC_PERMISSION_TO_EXECUTE_COMMAND";
	public final static String LABC_PHYSICAL_NAME = "LABC_PHYSICAL_NAME";
	public final static String LABC_PHYSICAL_PATH = "LABC_PHYSICAL_PATH";
	public final static String LABC_PORT_NUMBER = "LABC_PORT_NUMBER";
	public final static String LABC_PRIMARY = "LABC_PRIMARY";
	public final static String LABC_PRIMARY_NETWORK_ADDRESS = "LABC_PRIMARY_NETWORK_ADDRESS";
	public final static String LABC_PRIORITY = "LABC_PRIORITY";
	public final static String LABC_PROGRAM = "LABC_PROGRAM";
	public final static String LABC_PROVIDE_SQL = "LABC_PROVIDE_SQL";
	/**
	 * The modifiers here come in a different order from the other fields, but Java gives both
	 * orders the same meaning. The field is still a public static final String like the rest.
	 */
	public static final String LABC_PT_OPT = "LABC_PT_OPT";
	public final static String LABC_PT_SPEC_VALUES = "LABC_PT_SPEC_VALUES";
	public final static String LABC_PUBLIC = "LABC_PUBLIC";
	public final static String LABC_QUERY_PORT = "LABC_QUERY_PORT";
	public final static String LABC_QUES_DEV_TYPE = "LABC_QUES_DEV_TYPE";
	public final static String LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE = "LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE";
	public final static String LABC_RANDOM = "LABC_RANDOM";
	public final static String LABC_RECOVERY_KEY_COPY = "LABC_RECOVERY_KEY_COPY";
	public final static String LABC_REFERENCED = "LABC_REFERENCED";
	public final static String LABC_REFERENCED_TABLE = "LABC_REFERENCED_TABLE";
	public final static String LABC_REFERENCES = "LABC_REFERENCES";
	public final static String LABC_RELEASE_TYPE = "LABC_RELEASE_TYPE";
	public final static String LABC_REMOTE_DATABASE = "LABC_REMOTE_DATABASE";
	public final static String LABC_REMOTE_LOGIN = "LABC_REMOTE_LOGIN";
	public final static String LABC_REMOTE_OBJECT = "LABC_REMOTE_OBJECT";
	public final static String LABC_REMOTE_PASSWORD = "LABC_REMOTE_PASSWORD";
	public final static String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";
	public final static String LABC_REMOTE_SERVER_LOCAL_NAME = "LABC_REMOTE_SERVER_LOCAL_NAME";
	public final static String LABC_REMOTE_SERVERS_NETWORK_NAME = "LABC_REMOTE_SERVERS_NETWORK_NAME";
	public final static String LABC_REMOTE_TYPE = "LABC_REMOTE_TYPE";
	public final static String LABC_REQUESTED_BY = "LABC_REQUESTED_BY";
	/**
	 * The value keeps this spelling exactly as written. Any code comparing against it must use the
	 * same text.
	 */
	public final static String LABC_REREND_DETAILS = "LABC_REREND_DETAILS";
	public final static String LABC_RESERVED_PAGES = "LABC_RESERVED_PAGES";
	public final static String LABC_RESERVE_PAGE_GAP = "LABC_RESERVE_PAGE_GAP";
	public final static String LABC_RESOURCELIMIT_ACTION = "LABC_RESOURCELIMIT_ACTION";
	public final static String LABC_RESOURCELIMIT_APPNAME = "LABC_RESOURCELIMIT_APPNAME";
	public final static String LABC_RESOURCELIMIT_ENFORCED = "LABC_RESOURCELIMIT_ENFORCED";
	public final static String LABC_RESOURCELIMIT_LIMITTYPE = "LABC_RESOURCELIMIT_LIMITTYPE";
	public final static String LABC_RESOURCELIMIT_LIMITVALUE = "LABC_RESOURCELIMIT_LIMITVALUE";
	public final static String LABC_RESOURCELIMIT_NAME = "LABC_RESOURCELIMIT_NAME";
	public final static String LABC_RESOURCELIMIT_RANGENAME = "LABC_RESOURCELIMIT_RANGENAME";
	public final static String LABC_RESOURCELIMIT_SCOPE = "LABC_RESOURCELIMIT_SCOPE";
	public final static String LABC_RESOURCELIMIT_WIZ_ACTION = "LABC_RESOURCELIMIT_WIZ_ACTION";
	public final static String LABC_RESOURCELIMIT_WIZ_ENFORCED = "LABC_RESOURCELIMIT_WIZ_ENFORCED";
	public final static String LABC_RESOURCELIMIT_WIZ_NAME = "LABC_RESOURCELIMIT_WIZ_NAME";
	public final static String LABC_RESOURCELIMIT_WIZ_RANGENAME = "LABC_RESOURCELIMIT_WIZ_RANGENAME";
	public final static String LABC_RESOURCELIMIT_WIZ_SCOPE = "LABC_RESOURCELIMIT_WIZ_SCOPE";
	public final static String LABC_RESOURCELIMIT_WIZ_TYPEVALUE = "LABC_RESOURCELIMIT_WIZ_TYPEVALUE";
	public final static String LABC_RESTORE_OPTIONAL_NAME = "LABC_RESTORE_OPTIONAL_NAME";
	public final static String LABC_RESTORE_PASSWORD = "LABC_RESTORE_PASSWORD";
	public final static String LABC_RESTORE_RECOVERY_INFO = "LABC_RESTORE_RECOVERY_INFO";
	public final static String LABC_RESTORE_TRANSACTION_LOG_INFO = "LABC_RESTORE_TRANSACTION_LOG_INFO";
	public final static String LABC_RETURN_TYPE = "LABC_RETURN_TYPE";
	public final static String LABC_RETURN_VALUE_QUES = "LABC_RETURN_VALUE_QUES";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLE_PATTERNS = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLE_PATTERNS";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLES = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLES";
	public final static String LABC_ROLE_TO_ACTIVATE_AND_DEACTIVATE = "LABC_ROLE_TO_ACTIVATE_AND_DEACTIVATE";
	public final static String LABC_ROWS_APPROXIMATE = "LABC_ROWS_APPROXIMATE";
	public final static String LABC_ROW_SEPARATOR = "LABC_ROW_SEPARATOR";
	public final static String LABC_ROWS_PER_PAGE = "LABC_ROWS_PER_PAGE";
	public final static String LABC_ROW_TERMINATOR = "LABC_ROW_TERMINATOR";
	public final static String LABC_RPC = "LABC_RPC";
	public final static String LABC_RPC_OWNER = "LABC_RPC_OWNER";
	public final static String LABC_RULE_BINDING = "LABC_RULE_BINDING";
	public final static String LABC_RUN_AS = "LABC_RUN_AS";
	public final static String LABC_SCALE = "LABC_SCALE";
	public final static String LABC_SCHED_NAME = "LABC_SCHED_NAME";
	public final static String LABC_SCRATCH = "LABC_SCRATCH";
	public final static String LABC_SDC_ADD_FAILOVER = "LABC_SDC_ADD_FAILOVER";
	public final static String LABC_SDC_ADD_INSTANCES = "LABC_SDC_ADD_INSTANCES";
	public final static String LABC_SDC_CLUSTER_AGENT_HOST = "LABC_SDC_CLUSTER_AGENT_HOST";
	public final static String LABC_SDC_CLUSTER_AGENT_PORT = "LABC_SDC_CLUSTER_AGENT_PORT";
	public final static String LABC_SDC_CLUSTER_PCI = "LABC_SDC_CLUSTER_PCI";
	public final static String LABC_SDC_INSTALLATION_MODE = "LABC_SDC_INSTALLATION_MODE";
	public final static String LABC_SDC_INSTANCE_CONFIG_FILE = "LABC_SDC_INSTANCE_CONFIG_FILE";
	public final static String LABC_SDC_LDAP_SERVER = "LABC_SDC_LDAP_SERVER";
	public final static String LABC_SDC_PARTICIPATING_HOSTS = "LABC_SDC_PARTICIPATING_HOSTS";
	public final static String LABC_SDC_PROP_DOWNROUTING_MODE = "LABC_SDC_PROP_DOWNROUTING_MODE";
	public final static String LABC_SDC_PROP_FAILOVER_MODE = "LABC_SDC_PROP_FAILOVER_MODE";
	public final static String LABC_SDC_PROP_FAILTOANY = "LABC_SDC_PROP_FAILTOANY";
	public final static String LABC_SDC_PROP_LOGINDISTRIBUTION_MODE = "LABC_SDC_PROP_LOGINDISTRIBUTION_MODE";
	public final static String LABC_SDC_PROP_ROLE_OPEN = "LABC_SDC_PROP_ROLE_OPEN";
	public final static String LABC_SDC_PROP_ROLES = "LABC_SDC_PROP_ROLES";
	public final static String LABC_SDC_PROP_ROLE_SYSTEM = "LABC_SDC_PROP_ROLE_SYSTEM";
	public final static String LABC_SDC_PROP_STARTUP_AUTOMATIC = "LABC_SDC_PROP_STARTUP_AUTOMATIC";
	public final static String LABC_SDC_QUORUM_DEVICE = "LABC_SDC_QUORUM_DEVICE";
	/**
	 * Like the master device pair, the "1" suffix makes this a separate value from the key above.
	 */
	public final static String LABC_SDC_QUORUM_DEVICE1 = "LABC_SDC_QUORUM_DEVICE1";
	public final static String LABC_SDC_SET_OPTIONS = "LABC_SDC_SET_OPTIONS";
	public final static String LABC_SDC_START_CLUSTER = "LABC_SDC_START_CLUSTER";
	public final static String LABC_SEARCH_CONDITION = "LABC_SEARCH_CONDITION";
	public final static String LABC_SECOND = "LABC_SECOND";
	public final static String LABC_SECONDARY = "LABC_SECONDARY";
	public final static String LABC_SECONDARY_NETWORK_ADDRESS = "LABC_SECONDARY_NETWORK_ADDRESS";
	public final static String LABC_SEGMENT = "LABC_SEGMENT";
	public final static String LABC_SEGMENT_DESC_POLICY = "LABC_SEGMENT_DESC_POLICY";
	public final static String LABC_SEGMENT_POLICY = "LABC_SEGMENT_POLICY";
	public final static String LABC_SEG_OPT = "LABC_SEG_OPT";
	public final static String LABC_SENT_ADD_DBDEV_INTRO = "LABC_SENT_ADD_DBDEV_INTRO";
	public final static String LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO = "LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO";
	public final static String LABC_SENT_DBDEV_LOOKUP_INTRO = "LABC_SENT_DBDEV_LOOKUP_INTRO";
	public final static String LABC_SENT_DELETE_BY_AGE = "LABC_SENT_DELETE_BY_AGE";
	public final static String LABC_SENT_DELETE_BY_NAME = "LABC_SENT_DELETE_BY_NAME";
	public final static String LABC_SENT_DELETE_BY_OWNER = "LABC_SENT_DELETE_BY_OWNER";
	public final static String LABC_SENT_DELETE_BY_SIZE = "LABC_SENT_DELETE_BY_SIZE";
	public final static String LABC_SENT_MAX_DEV_ALLOWED = "LABC_SENT_MAX_DEV_ALLOWED";
	/**
	 * The lowercase "c" is part of the value. Java string comparison is case-sensitive, so an
	 * upper-case "C" would form a different key.
	 */
	public final static String LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO = "LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO";
	public final static String LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO";
	public final static String LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO";
	public final static String LABC_SENT_SELECT_SQL_PROP = "LABC_SENT_SELECT_SQL_PROP";
	public final static String LABC_SENT_SERVER_CLASS = "LABC_SENT_SERVER_CLASS";
	public final static String LABC_SENT_SUGGESTED_DEV_NO = "LABC_SENT_SUGGESTED_DEV_NO";
	public final static String LABC_SENT_USER_PROP_PAGE2_INTRO = "LABC_SENT_USER_PROP_PAGE2_INTRO";
	public final static String LABC_SENT_VIEW_LOG = "LABC_SENT_VIEW_LOG";
	public final static String LABC_SERVER = "LABC_SERVER";
	public final static String LABC_SERVER_CLASS = "LABC_SERVER_CLASS";
	public final static String LABC_SERVER_DLG_ADD_NATIVE_OBJECT_TITLE = "LABC_SERVER_DLG_ADD_NATIVE_OBJECT_TITLE";
	public final static String LABC_SERVER_DLG_ADD_OTHER_OBJECT_TITLE = "LABC_SERVER_DLG_ADD_OTHER_OBJECT_TITLE";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT1 = "LABC_SERVER_GROUP_DLG_ADD_OBJECT1";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT2 = "LABC_SERVER_GROUP_DLG_ADD_OBJECT2";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE = "LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE";
	public final static String LABC_SERVER_GROUP_DLG_SQL_EXECUTION = "LABC_SERVER_GROUP_DLG_SQL_EXECUTION";
	public final static String LABC_SERVER_GROUP_DLG_SQL_EXECUTION_TITLE = "LABC_SERVER_GROUP_DLG_SQL_EXECUTION_TITLE";
	public final static String LABC_SERVER_NAME = "LABC_SERVER_NAME";
	public final static String LABC_SERVICE_TYPE_TEXT = "LABC_SERVICE_TYPE_TEXT";
	public final static String LABC_SHORT_MESSAGE = "LABC_SHORT_MESSAGE";
	public final static String LABC_SHOW = "LABC_SHOW";
	public final static String LABC_SHOW_IN = "LABC_SHOW_IN";
	public final static String LABC_SIGNATURE = "LABC_SIGNATURE";
	public final static String LABC_SIZE = "LABC_SIZE";
	public final static String LABC_SIZE_INFO = "LABC_SIZE_INFO";
	public final static String LABC_SIZE_IN_UNIT = "LABC_SIZE_IN_UNIT";
	public final static String LABC_SJOB_ID = "LABC_SJOB_ID";
	public final static String LABC_SORT_ORDER = "LABC_SORT_ORDER";
	public final static String LABC_SPACE_ALLOCATED = "LABC_SPACE_ALLOCATED";
	public final static String LABC_SPACE_REMAINING = "LABC_SPACE_REMAINING";
	public final static String LABC_SPACE_RESERVED = "LABC_SPACE_RESERVED";
	public final static String LABC_SPECIFY_COMMAND_OPTIONS = "LABC_SPECIFY_COMMAND_OPTIONS";
	public final static String LABC_SPECIFY_DESTINATION_DATA_FORMATS = "LABC_SPECIFY_DESTINATION_DATA_FORMATS";
	public final static String LABC_SPECIFY_ERROR_FILENAME = "LABC_SPECIFY_ERROR_FILENAME";
	public final static String LABC_SPID = "LABC_SPID";
	public final static String LABC_SQL = "LABC_SQL";
	public final static String LABC_SQLJ_BEHAVIOR_OPTION = "LABC_SQLJ_BEHAVIOR_OPTION";
	public final static String LABC_SQL_OF = "LABC_SQL_OF";
	public final static String LABC_START_DATE = "LABC_START_DATE";
	public final static String LABC_STARTING_ADDRESS = "LABC_STARTING_ADDRESS";
	public final static String LABC_STARTING_ADDRESS_INFO = "LABC_STARTING_ADDRESS_INFO";
	public final static String LABC_STARTING_PORT = "LABC_STARTING_PORT";
	public final static String LABC_START_PARAMETERS = "LABC_START_PARAMETERS";
	public final static String LABC_START_TIME = "LABC_START_TIME";
	public final static String LABC_STATE = "LABC_STATE";
	public final static String LABC_STATUS = "LABC_STATUS";
	public final static String LABC_STRATEGY = "LABC_STRATEGY";
	public final static String LABC_SUPER_CLASS = "LABC_SUPER_CLASS";
	/**
	 * Every value in this interface is distinct. When adding a constant, keep its value unique and
	 * equal to its name, or two fields would share one string and could not be told apart by it.
	 */
	public final static String LABC_SUPPLY_PASSWORD_FOR_COLUMNS = "LABC_SUPPLY_PASSWORD_FOR_COLUMNS";
}
