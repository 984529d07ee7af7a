package com.sybase.aseplugin;

/**
 * Holds only string constants and no methods. Any class that implements this interface can use
 * these names unqualified. Every field is implicitly public, static and final here, so dropping
 * those modifiers changes nothing.
 */
public interface ASEConstants
{
    /**
     * Each constant's value is the exact spelling of its own identifier. Keep that one-to-one
     * match when adding or renaming an entry. If the identifier and the literal are changed
     * separately, code that uses the value will no longer find what it found before.
     */
    public static final String DISP_ENGINE_NUMBER_TEXT = "DISP_ENGINE_NUMBER_TEXT";
    public static final String DISP_EVENTS_TEXT = "DISP_EVENTS_TEXT";
    public static final String DISP_EXCLUSIVE_TYPE = "DISP_EXCLUSIVE_TYPE";
    public static final String DISP_EXECUTED_AS_TEXT = "DISP_EXECUTED_AS_TEXT";
    public static final String DISP_EXPRESSION_TEXT = "DISP_EXPRESSION_TEXT";
    public static final String DISP_EXTERNAL_NAME = "DISP_EXTERNAL_NAME";
    public static final String DISP_FAMILY_ID_TEXT = "DISP_FAMILY_ID_TEXT";
    public static final String DISP_FID_TEXT = "DISP_FID_TEXT";
    public static final String DISP_FILENAME_TEXT = "DISP_FILENAME_TEXT";
    public static final String DISP_FOLDERS_TEXT = "DISP_FOLDERS_TEXT";
    public static final String DISP_FREE_MB_TEXT = "DISP_FREE_MB_TEXT";
    public static final String DISP_FULLNAME_TEXT = "DISP_FULLNAME_TEXT";
    public static final String DISP_GROUP_NUMBER_TEXT = "DISP_GROUP_NUMBER_TEXT";
    public static final String DISP_GROUP_TEXT = "DISP_GROUP_TEXT";
    public static final String DISP_HOSTNAME_TEXT = "DISP_HOSTNAME_TEXT";
    public static final String DISP_HOST_PORT_TEXT = "DISP_HOST_PORT_TEXT";
    public static final String DISP_HOST_TEXT = "DISP_HOST_TEXT";
    public static final String DISP_ID_TEXT = "DISP_ID_TEXT";
    public static final String DISP_INC_JAVA_DTYPES = "DISP_INC_JAVA_DTYPES";
    public static final String DISP_INDEXED_COLUMNS = "DISP_INDEXED_COLUMNS";
    public static final String DISP_IN_MEMORY_STORAGE_TEXT = "DISP_IN_MEMORY_STORAGE_TEXT";
    public static final String DISP_INSTANCE_NAME_TEXT = "DISP_INSTANCE_NAME_TEXT";
    public static final String DISP_INSTANCE_PRI_NETWORK_ADDR_DESC = "DISP_INSTANCE_PRI_NETWORK_ADDR_DESC";
    public static final String DISP_INSTANCE_PUB_NETWORK_ADDR_DESC = "DISP_INSTANCE_PUB_NETWORK_ADDR_DESC";
    public static final String DISP_IPADDR_TEXT = "DISP_IPADDR_TEXT";
    public static final String DISP_JAR_NAME_TEXT = "DISP_JAR_NAME_TEXT";
    public static final String DISP_JAVA_CLASSES = "DISP_JAVA_CLASSES";
    public static final String DISP_JOB_NAME_TEXT = "DISP_JOB_NAME_TEXT";
    public static final String DISP_JOB_TEXT = "DISP_JOB_TEXT";
    public static final String DISP_LAST_CHANCE_TEXT = "DISP_LAST_CHANCE_TEXT";
    public static final String DISP_LAST_EXECUTION_RESULT_TEXT = "DISP_LAST_EXECUTION_RESULT_TEXT";
    public static final String DISP_LAST_EXECUTION_TEXT = "DISP_LAST_EXECUTION_TEXT";
    public static final String DISP_LAST_LOGIN_TEXT = "DISP_LAST_LOGIN_TEXT";
    /**
     * Entries run in alphabetical order when underscores are ignored. That is why
     * "DISPLAY_STAT..." sits between "DISP_LAST_LOGIN..." and "DISP_LOAD..." ("DISPLAST" <
     * "DISPLAYSTAT" < "DISPLOAD"). Place new entries by the same rule so they can be found by
     * scanning.
     */
    public static final String DISPLAY_STAT_EDITOR_TITLE = "DISPLAY_STAT_EDITOR_TITLE";
    /**
     * This is a separate key from DISPLAY_STAT_EDITOR_TITLE, with its own value. The two are not
     * aliases of one another.
     */
    public static final String DISPLAY_STATISTICS_EDITOR_TITLE = "DISPLAY_STATISTICS_EDITOR_TITLE";
    public static final String DISP_LOAD_JAVA_CLASSES = "DISP_LOAD_JAVA_CLASSES";
    public static final String DISP_LOCAL_LOGIN_ROLE_TEXT = "DISP_LOCAL_LOGIN_ROLE_TEXT";
    public static final String DISP_LOCAL_LOGIN_TEXT = "DISP_LOCAL_LOGIN_TEXT";
    public static final String DISP_LOGIN_DATE_TEXT = "DISP_LOGIN_DATE_TEXT";
    /**
     * Entries ending in _COLON_TEXT are separate keys from their plain counterparts. For example,
     * DISP_LOGIN_REDIR_COLON_TEXT is not derived from any other entry. Each one must be added and
     * kept on its own.
     */
    public static final String DISP_LOGIN_REDIR_COLON_TEXT = "DISP_LOGIN_REDIR_COLON_TEXT";
    public static final String DISP_LOGIN_TEXT = "DISP_LOGIN_TEXT";
    public static final String DISP_MESSAGE_TEXT = "DISP_MESSAGE_TEXT";
    public static final String DISP_METRIC_TEXT = "DISP_METRIC_TEXT";
    public static final String DISP_METRIC_WEIGHT_HDG_TEXT = "DISP_METRIC_WEIGHT_HDG_TEXT";
    public static final String DISP_METRIC_WEIGHTS_TEXT = "DISP_METRIC_WEIGHTS_TEXT";
    public static final String DISP_MIN_LS_COLON_TEXT = "DISP_MIN_LS_COLON_TEXT";
    public static final String DISP_MNEM_CLOSE = "DISP_MNEM_CLOSE";
    public static final String DISP_MODE_TEXT = "DISP_MODE_TEXT";
    public static final String DISP_MONITOR_SERVER_PANEL_NAME = "DISP_MONITOR_SERVER_PANEL_NAME";
    public static final String DISP_NAME_COLON_TEXT = "DISP_NAME_COLON_TEXT";
    public static final String DISP_NAME_TEXT = "DISP_NAME_TEXT";
    public static final String DISP_NETWORK_NAME_TEXT = "DISP_NETWORK_NAME_TEXT";
    public static final String DISP_NEXT_EXECUTION_TEXT = "DISP_NEXT_EXECUTION_TEXT";
    public static final String DISP_NODE_TEXT = "DISP_NODE_TEXT";
    public static final String DISP_NO_SECONDARY_NETWORK_ADDR = "DISP_NO_SECONDARY_NETWORK_ADDR";
    public static final String DISP_NOT_AVAILABLE = "DISP_NOT_AVAILABLE";
    public static final String DISP_ONCOL_TEXT = "DISP_ONCOL_TEXT";
    public static final String DISP_PARAMETER_TEXT = "DISP_PARAMETER_TEXT";
    public static final String DISP_PASSWORD_TEXT = "DISP_PASSWORD_TEXT";
    public static final String DISP_PENDING_VALUE_TEXT = "DISP_PENDING_VALUE_TEXT";
    public static final String DISP_PHYSICAL_NAME_TEXT = "DISP_PHYSICAL_NAME_TEXT";
    public static final String DISP_PHYS_IO_TEXT = "DISP_PHYS_IO_TEXT";
    public static final String DISP_PLATFORM_OS_TEXT = "DISP_PLATFORM_OS_TEXT";
    public static final String DISP_PRIORITY_TEXT = "DISP_PRIORITY_TEXT";
    public static final String DISP_PROCESS_ID_TEXT = "DISP_PROCESS_ID_TEXT";
    public static final String DISP_PROGRAM_TEXT = "DISP_PROGRAM_TEXT";
    public static final String DISP_PROVIDER_LOGIN_TEXT = "DISP_PROVIDER_LOGIN_TEXT";
    public static final String DISP_QUERY_PORT_TEXT = "DISP_QUERY_PORT_TEXT";
    public static final String DISP_RECURSE_TEXT = "DISP_RECURSE_TEXT";
    public static final String DISP_REFTBL_TEXT = "DISP_REFTBL_TEXT";
    public static final String DISP_REMOTE_LOGIN_TEXT = "DISP_REMOTE_LOGIN_TEXT";
    public static final String DISP_REMOTE_OBJECT_TEXT = "DISP_REMOTE_OBJECT_TEXT";
    public static final String DISP_REMOTE_TYPE_TEXT = "DISP_REMOTE_TYPE_TEXT";
    public static final String DISP_REQUESTED_BY_TEXT = "DISP_REQUESTED_BY_TEXT";
    public static final String DISP_RESULT_TEXT = "DISP_RESULT_TEXT";
    public static final String DISP_RETURN_TYPE = "DISP_RETURN_TYPE";
    /**
     * DISP_RETURN_TYPE and DISP_RETURN_TYPE_TEXT hold different values. A lookup by one never
     * matches the other, so pick the exact name the consumer expects.
     */
    public static final String DISP_RETURN_TYPE_TEXT = "DISP_RETURN_TYPE_TEXT";
    public static final String DISP_ROUTE_COLON_TEXT = "DISP_ROUTE_COLON_TEXT";
    /**
     * DISP_ROUTE_LC_COLON_TEXT, DISP_ROUTE_COLON_TEXT and DISP_ROUTE_TEXT are three distinct
     * values. None of them is built from another.
     */
    public static final String DISP_ROUTE_LC_COLON_TEXT = "DISP_ROUTE_LC_COLON_TEXT";
    public static final String DISP_ROUTE_TEXT = "DISP_ROUTE_TEXT";
    public static final String DISP_ROUTE_TYPE_COLON_TEXT = "DISP_ROUTE_TYPE_COLON_TEXT";
    public static final String DISP_RUNNING_SIZE_MB_TEXT = "DISP_RUNNING_SIZE_MB_TEXT";
    public static final String DISP_SCALE_TEXT = "DISP_SCALE_TEXT";
    public static final String DISP_SCHEDULE_NAME_TEXT = "DISP_SCHEDULE_NAME_TEXT";
    public static final String DISP_SCHEDULE_TEXT = "DISP_SCHEDULE_TEXT";
    public static final String DISP_SDC_CONNECTIONS_ACTIVE = "DISP_SDC_CONNECTIONS_ACTIVE";
    public static final String DISP_SDC_CPU_BUSY = "DISP_SDC_CPU_BUSY";
    /**
     * The SDC entries often come in pairs, such as DISP_SDC_CPU_BUSY and
     * DISP_SDC_CPU_BUSY_COLON_TEXT. Both members of a pair are independent strings, so changing
     * one leaves the other as it was.
     */
    public static final String DISP_SDC_CPU_BUSY_COLON_TEXT = "DISP_SDC_CPU_BUSY_COLON_TEXT";
    public static final String DISP_SDC_DMIGR = "DISP_SDC_DMIGR";
    public static final String DISP_SDC_ENG_DEFICIT = "DISP_SDC_ENG_DEFICIT";
    public static final String DISP_SDC_ENG_DEFICIT_COLON_TEXT = "DISP_SDC_ENG_DEFICIT_COLON_TEXT";
    public static final String DISP_SDC_ENGINES_ONLINE = "DISP_SDC_ENGINES_ONLINE";
    public static final String DISP_SDC_FAILOVER_GROUP = "DISP_SDC_FAILOVER_GROUP";
    public static final String DISP_SDC_HOSTPORT = "DISP_SDC_HOSTPORT";
    public static final String DISP_SDC_HYSTERESIS = "DISP_SDC_HYSTERESIS";
    public static final String DISP_SDC_INSTANCE_ID = "DISP_SDC_INSTANCE_ID";
    /**
     * DISP_SDC_INSTANCE_ID and DISP_SDC_INSTANCE_ID_TEXT differ only by the suffix, yet they are
     * different values.
     */
    public static final String DISP_SDC_INSTANCE_ID_TEXT = "DISP_SDC_INSTANCE_ID_TEXT";
    public static final String DISP_SDC_INSTANCE_NAME = "DISP_SDC_INSTANCE_NAME";
    public static final String DISP_SDC_IO_LOAD = "DISP_SDC_IO_LOAD";
    public static final String DISP_SDC_IO_LOAD_COLON_TEXT = "DISP_SDC_IO_LOAD_COLON_TEXT";
    public static final String DISP_SDC_LC_ACTIVE_BASE_INSTANCES = "DISP_SDC_LC_ACTIVE_BASE_INSTANCES";
    public static final String DISP_SDC_LC_ACTIVE_FAILOVER_INSTANCES = "DISP_SDC_LC_ACTIVE_FAILOVER_INSTANCES";
    public static final String DISP_SDC_LC_BASE_INSTANCES = "DISP_SDC_LC_BASE_INSTANCES";
    public static final String DISP_SDC_LC_BASE_INSTANCE_STATE = "DISP_SDC_LC_BASE_INSTANCE_STATE";
    public static final String DISP_SDC_LC_DOWN_ROUTING_MODE = "DISP_SDC_LC_DOWN_ROUTING_MODE";
    public static final String DISP_SDC_LC_FAILOVER_INSTANCES = "DISP_SDC_LC_FAILOVER_INSTANCES";
    public static final String DISP_SDC_LC_FAILOVER_INSTANCE_STATE = "DISP_SDC_LC_FAILOVER_INSTANCE_STATE";
    public static final String DISP_SDC_LC_FAILOVER_MODE = "DISP_SDC_LC_FAILOVER_MODE";
    public static final String DISP_SDC_LC_ID = "DISP_SDC_LC_ID";
    public static final String DISP_SDC_LC_LOAD_PROFILE = "DISP_SDC_LC_LOAD_PROFILE";
    public static final String DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE = "DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE";
    public static final String DISP_SDC_LC_NAME = "DISP_SDC_LC_NAME";
    public static final String DISP_SDC_LC_ROLES = "DISP_SDC_LC_ROLES";
    public static final String DISP_SDC_LC_STARTUP_MODE = "DISP_SDC_LC_STARTUP_MODE";
    public static final String DISP_SDC_LC_SYSTEM_VIEW = "DISP_SDC_LC_SYSTEM_VIEW";
    public static final String DISP_SDC_LOAD_PROFILE = "DISP_SDC_LOAD_PROFILE";
    public static final String DISP_SDC_LOAD_PROFILE_COLON = "DISP_SDC_LOAD_PROFILE_COLON";
    public static final String DISP_SDC_LOAD_PROFILE_NAME = "DISP_SDC_LOAD_PROFILE_NAME";
    public static final String DISP_SDC_LOAD_SCORE = "DISP_SDC_LOAD_SCORE";
    public static final String DISP_SDC_LOGICAL_CLUSTER_TEXT = "DISP_SDC_LOGICAL_CLUSTER_TEXT";
    public static final String DISP_SDC_LP_SUM_TEXT = "DISP_SDC_LP_SUM_TEXT";
    public static final String DISP_SDC_LREDIR = "DISP_SDC_LREDIR";
    public static final String DISP_SDC_RUNQ = "DISP_SDC_RUNQ";
    public static final String DISP_SDC_RUNQ_COLON_TEXT = "DISP_SDC_RUNQ_COLON_TEXT";
    public static final String DISP_SDC_STARTTIME = "DISP_SDC_STARTTIME";
    public static final String DISP_SDC_STATE = "DISP_SDC_STATE";
    public static final String DISP_SDC_USER = "DISP_SDC_USER";
    public static final String DISP_SDC_USER_DEFINED_COLON_TEXT = "DISP_SDC_USER_DEFINED_COLON_TEXT";
    public static final String DISP_SDC_USR_CONN = "DISP_SDC_USR_CONN";
    public static final String DISP_SDC_USR_CONN_COLON_TEXT = "DISP_SDC_USR_CONN_COLON_TEXT";
    public static final String DISP_SECONDARY_NETWORK_AVAIL_TEXT = "DISP_SECONDARY_NETWORK_AVAIL_TEXT";
    public static final String DISP_SECURITY_MODULE_TEXT = "DISP_SECURITY_MODULE_TEXT";
    public static final String DISP_SERVER_CLASS_TEXT = "DISP_SERVER_CLASS_TEXT";
    public static final String DISP_SERVER_GROUP_TEXT = "DISP_SERVER_GROUP_TEXT";
    public static final String DISP_SERVER_TEXT = "DISP_SERVER_TEXT";
    public static final String DISP_SERVICE_POINT_TEXT = "DISP_SERVICE_POINT_TEXT";
    public static final String DISP_SERVICE_TYPE_TEXT = "DISP_SERVICE_TYPE_TEXT";
    public static final String DISP_SIGNATURE_TEXT = "DISP_SIGNATURE_TEXT";
    public static final String DISP_SIZE_BYTES_TEXT = "DISP_SIZE_BYTES_TEXT";
    public static final String DISP_SIZE_MB_TEXT = "DISP_SIZE_MB_TEXT";
    public static final String DISP_SOURCE_TEXT = "DISP_SOURCE_TEXT";
    public static final String DISP_SPID_TEXT = "DISP_SPID_TEXT";
    public static final String DISP_START_DATE_TEXT = "DISP_START_DATE_TEXT";
    /**
     * DISP_STARTDAY_TEXT, DISP_STARTTIME_TEXT and DISP_START_TIME_TEXT are all distinct. The last
     * two differ only by an underscore, and their values differ the same way, so they are not
     * interchangeable.
     */
    public static final String DISP_STARTDAY_TEXT = "DISP_STARTDAY_TEXT";
    /**
     * Under the underscore-ignoring order, this entry and the next compare equal. Keep them
     * adjacent.
     */
    public static final String DISP_STARTTIME_TEXT = "DISP_STARTTIME_TEXT";
    public static final String DISP_START_TIME_TEXT = "DISP_START_TIME_TEXT";
    public static final String DISP_STATE_TEXT = "DISP_STATE_TEXT";
    public static final String DISP_STATISTICS_UPDATED_TEXT = "DISP_STATISTICS_UPDATED_TEXT";
    public static final String DISP_STATUS_TEXT = "DISP_STATUS_TEXT";
    public static final String DISP_SUSPECT_TEXT = "DISP_SUSPECT_TEXT";
    public static final String DISP_TABLE_ID_TEXT = "DISP_TABLE_ID_TEXT";
    public static final String DISP_TABLE_SPACE_RESERVED = "DISP_TABLE_SPACE_RESERVED";
    public static final String DISP_TABLE_SPACE_ROWCOUNT = "DISP_TABLE_SPACE_ROWCOUNT";
    public static final String DISP_TABLE_SPACE_UNUSED = "DISP_TABLE_SPACE_UNUSED";
    public static final String DISP_TABLE_SPACE_USED_BY_DATA = "DISP_TABLE_SPACE_USED_BY_DATA";
    public static final String DISP_TABLE_SPACE_USED_BY_INDEX = "DISP_TABLE_SPACE_USED_BY_INDEX";
    public static final String DISP_TEMPLATE_ID_TEXT = "DISP_TEMPLATE_ID_TEXT";
    public static final String DISP_TEMPORARY_DB_TEXT = "DISP_TEMPORARY_DB_TEXT";
    public static final String DISP_THRESHOLDS_HDG_TEXT = "DISP_THRESHOLDS_HDG_TEXT";
    public static final String DISP_THRESHOLDS_TEXT = "DISP_THRESHOLDS_TEXT";
    public static final String DISP_TIME_BLOCKED_TEXT = "DISP_TIME_BLOCKED_TEXT";
    public static final String DISP_TIMEOUT_TEXT = "DISP_TIMEOUT_TEXT";
    public static final String DISP_TIMERANGE_NAME_TEXT = "DISP_TIMERANGE_NAME_TEXT";
    public static final String DISP_TIMERANGE_TEXT = "DISP_TIMERANGE_TEXT";
    public static final String DISP_TOTAL_MB_TEXT = "DISP_TOTAL_MB_TEXT";
    public static final String DISP_TRANSACTION_TEXT = "DISP_TRANSACTION_TEXT";
    public static final String DISP_TRANSPORT_TEXT = "DISP_TRANSPORT_TEXT";
    public static final String DISP_TYPE_TEXT = "DISP_TYPE_TEXT";
    public static final String DISP_UA_ROLES_TEXT = "DISP_UA_ROLES_TEXT";
    public static final String DISP_UNIQUE_TYPE = "DISP_UNIQUE_TYPE";
    public static final String DISP_UNUSED_MB_TEXT = "DISP_UNUSED_MB_TEXT";
    public static final String DISP_URL_TEXT = "DISP_URL_TEXT";
    public static final String DISP_USED_MB_TEXT = "DISP_USED_MB_TEXT";
    public static final String DISP_USER_DATA_TYPES = "DISP_USER_DATA_TYPES";
    public static final String DISP_USERID_TEXT = "DISP_USERID_TEXT";
    public static final String DISP_USER_NAME_TEXT = "DISP_USER_NAME_TEXT";
    public static final String DISP_USERPATH_TEXT = "DISP_USERPATH_TEXT";
    public static final String DISP_VALUE_TEXT = "DISP_VALUE_TEXT";
    public static final String DISP_VERSION_TEXT = "DISP_VERSION_TEXT";
    public static final String DISP_WAITING_LOCK_TYPE = "DISP_WAITING_LOCK_TYPE";
    public static final String DISP_WEB_METHOD = "DISP_WEB_METHOD";
    public static final String DISP_WEIGHT_SUM_COLON_TEXT = "DISP_WEIGHT_SUM_COLON_TEXT";
    public static final String DISP_WEIGHT_TEXT = "DISP_WEIGHT_TEXT";
    public static final String DISP_WORKLOAD_METRICS_TEXT = "DISP_WORKLOAD_METRICS_TEXT";
    public static final String DISP_WORKLOAD_SCORES_TEXT = "DISP_WORKLOAD_SCORES_TEXT";
    public static final String DISP_WRKLD_LC_ROLE = "DISP_WRKLD_LC_ROLE";
    public static final String DISP_WRKLD_METRIC = "DISP_WRKLD_METRIC";
    public static final String DISP_WRKLD_RAW_VALUE = "DISP_WRKLD_RAW_VALUE";
    public static final String DISP_WSDL_URI = "DISP_WSDL_URI";
    public static final String DISP_XP_SERVER_PANEL_NAME = "DISP_XP_SERVER_PANEL_NAME";
    /**
     * Not every entry uses the DISP_ or DNAME_ prefix; this one uses DLG_. The value still equals
     * the identifier, and it is sorted among the others by the same alphabetical rule.
     */
    public static final String DLG_EXECUTE_WEBSERVICE_TITLE = "DLG_EXECUTE_WEBSERVICE_TITLE";
    public static final String DNAME_AGENT_ATTRIBUTES = "DNAME_AGENT_ATTRIBUTES";
    public static final String DNAME_AGENT_OPERATIONS = "DNAME_AGENT_OPERATIONS";
    public static final String DNAME_ALL_PROCESSES = "DNAME_ALL_PROCESSES";
    public static final String DNAME_ARCHIVE_DATABASES = "DNAME_ARCHIVE_DATABASES";
    public static final String DNAME_ASE = "DNAME_ASE";
    public static final String DNAME_AUXILIARY_SERVERS = "DNAME_AUXILIARY_SERVERS";
    public static final String DNAME_BINDINGS = "DNAME_BINDINGS";
    public static final String DNAME_BLOCKED_PROCESSES = "DNAME_BLOCKED_PROCESSES";
    /**
     * DNAME_CACHES, DNAME_CACHES_GLOBAL and DNAME_CACHES_LOCAL are three separate values. The
     * suffixed ones are not derived from the base entry at runtime.
     */
    public static final String DNAME_CACHES = "DNAME_CACHES";
    public static final String DNAME_CACHES_GLOBAL = "DNAME_CACHES_GLOBAL";
    public static final String DNAME_CACHES_LOCAL = "DNAME_CACHES_LOCAL";
    public static final String DNAME_CHECKCONSTRAINTS = "DNAME_CHECKCONSTRAINTS";
    public static final String DNAME_CLIENT_MAPPING = "DNAME_CLIENT_MAPPING";
    public static final String DNAME_COLUMNS = "DNAME_COLUMNS";
    public static final String DNAME_COMPUTED_COLUMNS = "DNAME_COMPUTED_COLUMNS";
    public static final String DNAME_DATABASEDEVICES = "DNAME_DATABASEDEVICES";
    public static final String DNAME_DATABASES = "DNAME_DATABASES";
    public static final String DNAME_DATABASE_WITH_TEMPLATE = "DNAME_DATABASE_WITH_TEMPLATE";
    /**
     * The value repeats the identifier's spelling letter for letter. Any consumer that looks up
     * this exact string depends on that spelling, so renaming the identifier alone would break the
     * match.
     */
    public static final String DNAME_DATA_PARTTIONS = "DNAME_DATA_PARTTIONS";
    public static final String DNAME_DEFAULTS = "DNAME_DEFAULTS";
    public static final String DNAME_DUMPDEVICES = "DNAME_DUMPDEVICES";
    /**
     * DNAME_ENCRYPTION, DNAME_ENCRYPTION_KEY and DNAME_ENCRYPTION_KEYS each carry their own
     * string. Adding or removing the trailing S gives a different key.
     */
    public static final String DNAME_ENCRYPTION = "DNAME_ENCRYPTION";
    public static final String DNAME_ENCRYPTION_KEY = "DNAME_ENCRYPTION_KEY";
    public static final String DNAME_ENCRYPTION_KEYS = "DNAME_ENCRYPTION_KEYS";
    public static final String DNAME_ENGINEGROUPS = "DNAME_ENGINEGROUPS";
    public static final String DNAME_ESPS = "DNAME_ESPS";
    public static final String DNAME_EXECUTIONCLASSES = "DNAME_EXECUTIONCLASSES";
    public static final String DNAME_FKEYS = "DNAME_FKEYS";
    public static final String DNAME_FUNCTIONS = "DNAME_FUNCTIONS";
    public static final String DNAME_GROUPS = "DNAME_GROUPS";
    /**
     * As with the other entries, the literal matches the identifier exactly. A change to either
     * one must be made to both.
     */
    public static final String DNAME_HA_SERVIES = "DNAME_HA_SERVIES";
    /**
     * The DNAME_IM_DATABASE... group has singular and plural forms (DATABASE / DATABASES,
     * DATABASE_DEVICE / DATABASE_DEVICES), and each form is a distinct value. Choose the one whose
     * exact text the consumer expects.
     */
    public static final String DNAME_IM_DATABASE = "DNAME_IM_DATABASE";
    public static final String DNAME_IM_DATABASE_DEVICE = "DNAME_IM_DATABASE_DEVICE";
    public static final String DNAME_IM_DATABASE_DEVICES = "DNAME_IM_DATABASE_DEVICES";
    public static final String DNAME_IM_DATABASES = "DNAME_IM_DATABASES";
}
