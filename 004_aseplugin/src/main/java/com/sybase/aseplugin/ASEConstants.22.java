package com.sybase.aseplugin;

/**
 * Interface holding string constants.
 * The constants here cover the SDC messages, prompts, titles and tooltips,
 * property and wizard labels, separators, and server, cluster and shutdown
 * dialog keys.
 */
public interface ASEConstants {
    
    /**
     * Every field in an interface is implicitly public, static and final, and each value here is a
     * compile-time constant. Java therefore copies the string into every class that reads it, so a
     * changed value reaches those classes only once they are recompiled too. Each value repeats
     * its field name letter for letter; new keys should keep that pairing.
     */
    public static final String SDC_MSG_DEPLOYING_CLAP = "SDC_MSG_DEPLOYING_CLAP";
    public static final String SDC_MSG_LOOKING_UP_PLUGIN = "SDC_MSG_LOOKING_UP_PLUGIN";
    public static final String SDC_MSG_REGISTERED_PLUGIN = "SDC_MSG_REGISTERED_PLUGIN";
    /**
     * Name and value share the spelling SUCESSFULLY exactly. Any other place that holds this
     * string must use the same letters, so name, value and those places have to change together.
     */
    public static final String SDC_MSG_SUCESSFULLY_CREATED_PLUGIN = "SDC_MSG_SUCESSFULLY_CREATED_PLUGIN";
    public static final String SDC_MSG_INSTANCES_ADDED_SUCCESSFULLY = "SDC_MSG_INSTANCES_ADDED_SUCCESSFULLY";
    public static final String SDC_MSG_PLUGIN_VERSION = "SDC_MSG_PLUGIN_VERSION";
    public static final String SDC_MSG_PORT_AVAILABLE = "SDC_MSG_PORT_AVAILABLE";
    public static final String SDC_MSG_PORT_UNAVAILABLE = "SDC_MSG_PORT_UNAVAILABLE";
    public static final String SDC_MSG_PORTS_AVAILABLE = "SDC_MSG_PORTS_AVAILABLE";
    public static final String SDC_MSG_PORTS_UNAVAILABLE_CHANGE_STARTING_PORT = "SDC_MSG_PORTS_UNAVAILABLE_CHANGE_STARTING_PORT";
    public static final String SDC_MSG_PORT_DUPLICATED = "SDC_MSG_PORT_DUPLICATED";
    public static final String SDC_MSG_SYS_PORTS_OUT_RANGE = "SDC_MSG_SYS_PORTS_OUT_RANGE";
    public static final String SDC_MSG_SYS_PORTS_UNAVAILABLE_DLG = "SDC_MSG_SYS_PORTS_UNAVAILABLE_DLG";
    public static final String SDC_MSG_CREATING_CLUSTER_INSTANCE = "SDC_MSG_CREATING_CLUSTER_INSTANCE";
    public static final String SDC_MSG_CREATING_CLUSTER = "SDC_MSG_CREATING_CLUSTER";
    public static final String SDC_MSG_UPGRADING_SERVER = "SDC_MSG_UPGRADING_SERVER";
    public static final String SDC_MSG_REUSE_CLAP = "SDC_MSG_REUSE_CLAP";
    public static final String SDC_QUESTION_REUSE_CLAP = "SDC_QUESTION_REUSE_CLAP";
    public static final String SDC_MSG_INTERFACES_FILE_DIR = "SDC_MSG_INTERFACES_FILE_DIR";
    public static final String SDC_MSG_STARTING_CLUSTER = "SDC_MSG_STARTING_CLUSTER";
    public static final String SDC_MSG_TEMP_DB_DEV_NAME = "SDC_MSG_TEMP_DB_DEV_NAME";
    public static final String SDC_MSG_TEMP_DB_SIZE = "SDC_MSG_TEMP_DB_SIZE";
    public static final String SDC_MSG_START_CLUSTER = "SDC_MSG_START_CLUSTER";
    public static final String SDC_MSG_PLUGIN_INSTANCE_NUMBER = "SDC_MSG_PLUGIN_INSTANCE_NUMBER";
    public static final String SDC_MSG_PORT_USED_INSTANCES = "SDC_MSG_PORT_USED_INSTANCES";
    public static final String SDC_MSG_IGNORING_IOFENCING = "SDC_MSG_IGNORING_IOFENCING";
    public static final String SDC_MSG_IOFENCING_OPERATION_FAILED = "SDC_MSG_IOFENCING_OPERATION_FAILED";
    public static final String SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_VCS = "SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_VCS";
    public static final String SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_IOFENCING = "SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_IOFENCING";
    public static final String SDC_MSG_PRIMARY_STARTING_PORT = "SDC_MSG_PRIMARY_STARTING_PORT";
    public static final String SDC_MSG_PRIMARY_ENDING_PORT = "SDC_MSG_PRIMARY_ENDING_PORT";
    public static final String SDC_MSG_SECONDARY_STARTING_PORT = "SDC_MSG_SECONDARY_STARTING_PORT";
    public static final String SDC_MSG_SECONDARY_ENDING_PORT = "SDC_MSG_SECONDARY_ENDING_PORT";
    public static final String SDC_MSG_INSTANCE_ID = "SDC_MSG_INSTANCE_ID";
    public static final String SDC_MSG_CREATING_XML = "SDC_MSG_CREATING_XML";
    public static final String SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING = "SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING";
    public static final String SDC_MSG_VALIDATE_CLUSTER_NAME = "SDC_MSG_VALIDATE_CLUSTER_NAME";
    public static final String SDC_MSG_SUCCESSFULLY_VALIDATED_NODES = "SDC_MSG_SUCCESSFULLY_VALIDATED_NODES";
    public static final String SDC_MSG_RETRIEVE_ADDRS = "SDC_MSG_RETRIEVE_ADDRS";
    public static final String SDC_MSG_SET_CLAP_PARAMS = "SDC_MSG_SET_CLAP_PARAMS";
    public static final String SDC_MSG_SYBASE_HOME = "SDC_MSG_SYBASE_HOME";
    public static final String SDC_TITLE_DISCOVERING_AGENTS = "SDC_TITLE_DISCOVERING_AGENTS";
    public static final String SDC_MSG_DISCOVERING_AGENTS = "SDC_MSG_DISCOVERING_AGENTS";
    public static final String SDC_PROMPT_CHECK_IOFENCING = "SDC_PROMPT_CHECK_IOFENCING";
    public static final String SDC_MSG_CREATE_CLAP_DIR = "SDC_MSG_CREATE_CLAP_DIR";
    public static final String SDC_MSG_VALIDATE_AGENT = "SDC_MSG_VALIDATE_AGENT";
    public static final String SDC_MSG_UPDATE_FIELDS = "SDC_MSG_UPDATE_FIELDS";
    public static final String SDC_TITLE_PLEASE_WAIT = "SDC_TITLE_PLEASE_WAIT";
    public static final String SDC_TITLE_ERROR = "SDC_TITLE_ERROR";
    public static final String SDC_SOLARIS_PLATFORM_TEXT = "SDC_SOLARIS_PLATFORM_TEXT";
    public static final String SDC_TRACE_FLAGS_TOOLTIP = "SDC_TRACE_FLAGS_TOOLTIP";
    public static final String SDC_START_PARAMS_TOOLTIP = "SDC_START_PARAMS_TOOLTIP";
    public static final String SDC_SYBASE_HOME_DESC = "SDC_SYBASE_HOME_DESC";
    public static final String SDC_TITLE_VALIDATE_CLUSTER_NAME = "SDC_TITLE_VALIDATE_CLUSTER_NAME";
    public static final String SDC_TITLE_VALIDATE_AGENT = "SDC_TITLE_VALIDATE_AGENT";
    public static final String SDC_TITLE_CONNECTING_TO_AGENT = "SDC_TITLE_CONNECTING_TO_AGENT";
    public static final String SDC_TITLE_RETRIEVE_ADDRS = "SDC_TITLE_RETRIEVE_ADDRS";
    public static final String SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION = "SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION";

    /**
     * The MNEM and RADB sets share four stems: FAILOVER_TYPE_GROUP, FAILOVER_TYPE_INSTANCE,
     * SYSTEM_VIEW_CLUSTER and SYSTEM_VIEW_INSTANCE. The MNEM set has two more, MOVE_DOWN and
     * MOVE_UP, with no RADB counterpart. A stem added to one set does not appear in the other on
     * its own.
     */
    public static final String SDC_PROP_MNEM_FAILOVER_MOVE_DOWN = "SDC_PROP_MNEM_FAILOVER_MOVE_DOWN";
    public static final String SDC_PROP_MNEM_FAILOVER_MOVE_UP = "SDC_PROP_MNEM_FAILOVER_MOVE_UP";
    public static final String SDC_PROP_MNEM_FAILOVER_TYPE_GROUP = "SDC_PROP_MNEM_FAILOVER_TYPE_GROUP";
    public static final String SDC_PROP_MNEM_FAILOVER_TYPE_INSTANCE = "SDC_PROP_MNEM_FAILOVER_TYPE_INSTANCE";
    public static final String SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER = "SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER";
    public static final String SDC_PROP_MNEM_SYSTEM_VIEW_INSTANCE = "SDC_PROP_MNEM_SYSTEM_VIEW_INSTANCE";
    public static final String SDC_PROP_RADB_FAILOVER_TYPE_GROUP = "SDC_PROP_RADB_FAILOVER_TYPE_GROUP";
    public static final String SDC_PROP_RADB_FAILOVER_TYPE_INSTANCE = "SDC_PROP_RADB_FAILOVER_TYPE_INSTANCE";
    public static final String SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER = "SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER";
    public static final String SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE = "SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE";

    /**
     * These values are key names, not separator characters. SEPARATOR_TAB holds the 13-character
     * text SEPARATOR_TAB, not a tab, so passing it straight to a split or join would make that
     * whole word the delimiter.
     */
    public static final String SEPARATOR_TAB = "SEPARATOR_TAB";
    public static final String SEPARATOR_SPACE = "SEPARATOR_SPACE";
    /**
     * Name and value both have three M's here, and the value is what any other holder of this
     * string sees, so the spelling must stay matched.
     */
    public static final String SEPARATOR_COMMMA = "SEPARATOR_COMMMA";
    public static final String SEPARATOR_SEMICOLON = "SEPARATOR_SEMICOLON";
    public static final String SEPARATOR_COLON = "SEPARATOR_COLON";
    public static final String SEPARATOR_CARRIAGE_RETURN = "SEPARATOR_CARRIAGE_RETURN";
    public static final String SEPARATOR_LINE_FEED = "SEPARATOR_LINE_FEED";
    public static final String SEPARATOR_CARRIAGE_RETURN_AND_LINE_FEED = "SEPARATOR_CARRIAGE_RETURN_AND_LINE_FEED";
    public static final String SEPARATOR_DEFAULT = "SEPARATOR_DEFAULT";
    public static final String SEPARATOR_BACK_SLASH = "SEPARATOR_BACK_SLASH";
    
    /**
     * PREVEW is spelled alike in both keys of this pair. The _MNEM key uses the same stem plus a
     * suffix, so renaming one without the other breaks the pairing.
     */
    public static final String SELECT_LP_DIALOG_PREVEW_BTTN = "SELECT_LP_DIALOG_PREVEW_BTTN";
    public static final String SELECT_LP_DIALOG_PREVEW_BTTN_MNEM = "SELECT_LP_DIALOG_PREVEW_BTTN_MNEM";
    
    public static final String SERVER_PROP_SENT_AGENT_PORT_INFO = "SERVER_PROP_SENT_AGENT_PORT_INFO";
    
    /**
     * The prefix here is SERV_PROP, while the neighbouring groups use SERVER_PROP. A search by
     * prefix must use both forms to find every server property key.
     */
    public static final String SERV_PROP_CLUSTER_TITLE = "SERV_PROP_CLUSTER_TITLE";
    public static final String SERV_PROP_CLUSTER_QUORUM_DEV = "SERV_PROP_CLUSTER_QUORUM_DEV";
    public static final String SERV_PROP_CLUSTER_MASTER_DEV = "SERV_PROP_CLUSTER_MASTER_DEV";
    public static final String SERV_PROP_CLUSTER_FAILED = "SERV_PROP_CLUSTER_FAILED";
    public static final String SERV_PROP_CLUSTER_INSTANCE_NAME_HEADER = "SERV_PROP_CLUSTER_INSTANCE_NAME_HEADER";
    public static final String SERV_PROP_CLUSTER_INSTANCE_NODE_HEADER = "SERV_PROP_CLUSTER_INSTANCE_NODE_HEADER";
    public static final String SERV_PROP_CLUSTER_INSTANCE_PORT_HEADER = "SERV_PROP_CLUSTER_INSTANCE_PORT_HEADER";
    public static final String SERV_PROP_CLUSTER_MAX_INSTANCE = "SERV_PROP_CLUSTER_MAX_INSTANCE";
    public static final String SERV_PROP_CLUSTER_CONFIGURATION_LABEL = "SERV_PROP_CLUSTER_CONFIGURATION_LABEL";

    /**
     * This is the only field in camel case. Its value still equals its name, so the lower-case
     * letters are part of the string itself.
     */
    public static final String secMirrorMsg = "secMirrorMsg";
    
    public static final String SELECT_DATABASE_CHECKS = "SELECT_DATABASE_CHECKS";
    public static final String SELECT_PROFILE_DIALOG_TITLE = "SELECT_PROFILE_DIALOG_TITLE";
    /**
     * POLCIES is spelled the same in name and value; a change to the value alone would leave the
     * name describing a different string.
     */
    public static final String SET_POLCIES_DBD = "SET_POLCIES_DBD";
    
    public static final String SELECT_TYPE_BACKUP = "SELECT_TYPE_BACKUP";
    public static final String SELECT_BACKUP_NAME = "SELECT_BACKUP_NAME";
    public static final String SELECT_RESTORE_NAME = "SELECT_RESTORE_NAME";
    public static final String SELECT_TYPE_RESTORE = "SELECT_TYPE_RESTORE";
    public static final String SELECT_DUMP_DEVICE = "SELECT_DUMP_DEVICE";

    /**
     * LABC, BTTN and MNEM keys in this group share the SERVER_CFG_DLG prefix. SHOW_CONFIG and
     * SHOW_CONFIG_MATCHING each have both a LABC and a MNEM key.
     */
    public static final String SERVER_CFG_DLG_LABC_DEFAULT_VALUE = "SERVER_CFG_DLG_LABC_DEFAULT_VALUE";
    public static final String SERVER_CFG_DLG_LABC_MINIMUM_VALUE = "SERVER_CFG_DLG_LABC_MINIMUM_VALUE";
    public static final String SERVER_CFG_DLG_LABC_MAXIMUM_VALUE = "SERVER_CFG_DLG_LABC_MAXIMUM_VALUE";
    public static final String SERVER_CFG_DLG_LABC_CLUSTER_VALUE = "SERVER_CFG_DLG_LABC_CLUSTER_VALUE";
    public static final String SERVER_CFG_DLG_LABC_DROP_INSTANCE_VALUE = "SERVER_CFG_DLG_LABC_DROP_INSTANCE_VALUE";
    public static final String SERVER_CFG_DLG_BTTN_DROP_INSTANCE_VALUE = "SERVER_CFG_DLG_BTTN_DROP_INSTANCE_VALUE";
    public static final String SERVER_CFG_DLG_LABC_EXPLANATION = "SERVER_CFG_DLG_LABC_EXPLANATION";
    public static final String SERVER_CFG_DLG_LABC_RESTART_REQUIRED = "SERVER_CFG_DLG_LABC_RESTART_REQUIRED";
    public static final String SERVER_CFG_DLG_MNEM_SHOW_CONFIG = "SERVER_CFG_DLG_MNEM_SHOW_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_SHOW_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_STRICTLY_CLUSTERWIDE = "SERVER_CFG_DLG_LABC_STRICTLY_CLUSTERWIDE";
    public static final String SERVER_CFG_DLG_LABC_SHOW_CONFIG_MATCHING = "SERVER_CFG_DLG_LABC_SHOW_CONFIG_MATCHING";
    public static final String SERVER_CFG_DLG_MNEM_SHOW_CONFIG_MATCHING = "SERVER_CFG_DLG_MNEM_SHOW_CONFIG_MATCHING";

    public static final String SERVER_GROUP_WIZ_SENT_WELCOME = "SERVER_GROUP_WIZ_SENT_WELCOME";
    public static final String SERVER_GROUP_WIZ_SENT_NAME = "SERVER_GROUP_WIZ_SENT_NAME";
    public static final String SERVER_GROUP_WIZ_SENT_SERVERS = "SERVER_GROUP_WIZ_SENT_SERVERS";
    public static final String SERVER_GROUP_WIZ_TITL_SERVERS = "SERVER_GROUP_WIZ_TITL_SERVERS";
    public static final String SERVER_GROUP_WIZ_SENT_INTRO = "SERVER_GROUP_WIZ_SENT_INTRO";
    public static final String SERVER_GROUP_WIZ_SENT_INFO = "SERVER_GROUP_WIZ_SENT_INFO";
    public static final String SERVER_GROUP_WIZ_MNEM_INFO = "SERVER_GROUP_WIZ_MNEM_INFO";
    public static final String SERVER_GROUP_WIZ_MNEM_COMMENT = "SERVER_GROUP_WIZ_MNEM_COMMENT";
    public static final String SERVER_GROUP_WIZ_LABC_COMMENT = "SERVER_GROUP_WIZ_LABC_COMMENT";

    /**
     * NO_WAIT has a MNEM and a CHKB key, and CURRENT_PROCESSES has a MNEM and a LABC key.
     * CLOSE_CONNECTION and REMINDER have only a MNEM key.
     */
    public static final String SHUTDOWN_DLG_MNEM_REMINDER = "SHUTDOWN_DLG_MNEM_REMINDER";
    public static final String SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES = "SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES";
    public static final String SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION = "SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION";
    public static final String SHUTDOWN_DLG_LABC_CURRENT_PROCESSES = "SHUTDOWN_DLG_LABC_CURRENT_PROCESSES";
    public static final String SHUTDOWN_DLG_MNEM_NO_WAIT = "SHUTDOWN_DLG_MNEM_NO_WAIT";
    public static final String SHUTDOWN_DLG_CHKB_NO_WAIT = "SHUTDOWN_DLG_CHKB_NO_WAIT";

    public static final String SEGMENT_WIZ_SENT_WELCOME = "SEGMENT_WIZ_SENT_WELCOME";
    public static final String SEGMENT_WIZ_MNEM_DEVICE = "SEGMENT_WIZ_MNEM_DEVICE";
    public static final String SEGMENT_WIZ_QUES_NAME = "SEGMENT_WIZ_QUES_NAME";
    public static final String SEGMENT_WIZ_SENT_DEVICE = "SEGMENT_WIZ_SENT_DEVICE";
    public static final String SEGMENT_WIZ_QUES_DEVICE = "SEGMENT_WIZ_QUES_DEVICE";

    public static final String SEGMENT_PROP_SENC_TABLES = "SEGMENT_PROP_SENC_TABLES";
    public static final String SEGMENT_PROP_SENC_INDEXES = "SEGMENT_PROP_SENC_INDEXES";
    public static final String SEGMENT_PROP_SENC_DEVICES = "SEGMENT_PROP_SENC_DEVICES";
    public static final String SEGMENT_PROP_SENC_THRESHOLDS = "SEGMENT_PROP_SENC_THRESHOLDS";
    public static final String SEGMENT_PROP_MNEM_TABLES = "SEGMENT_PROP_MNEM_TABLES";
    public static final String SEGMENT_PROP_MNEM_INDEXES = "SEGMENT_PROP_MNEM_INDEXES";
    public static final String SEGMENT_PROP_MNEM_DEVICES = "SEGMENT_PROP_MNEM_DEVICES";
    public static final String SEGMENT_PROP_MNEM_THRESHOLDS = "SEGMENT_PROP_MNEM_THRESHOLDS";
    public static final String SEGMENT_PROP_SENT_EXPAND_SIMULATE = "SEGMENT_PROP_SENT_EXPAND_SIMULATE";

    /**
     * Several stems here come as a MNEM key paired with a BTTN or CHKB key. Examples are
     * ENABLE_ALL, DISABLE_ALL, AUTHENTICATE, CONNECT_STARTUP and GET_CONTAIN. A stem renamed in
     * one key of a pair must be renamed in the other.
     */
    public static final String SERVER_PROP_MNEM_DISABLE_ALL = "SERVER_PROP_MNEM_DISABLE_ALL";
    public static final String SERVER_PROP_MNEM_ENABLE_ALL = "SERVER_PROP_MNEM_ENABLE_ALL";
    public static final String SERVER_PROP_SENT_EXPRESSION = "SERVER_PROP_SENT_EXPRESSION";
    public static final String SERVER_PROP_MNEM_GET_ALL_LOGS = "SERVER_PROP_MNEM_GET_ALL_LOGS";
    public static final String SERVER_PROP_RADB_GET_ALL_LOGS = "SERVER_PROP_RADB_GET_ALL_LOGS";
    public static final String SERVER_PROP_MNEM_GET_LOG = "SERVER_PROP_MNEM_GET_LOG";
    public static final String SERVER_PROP_MNEM_EDIT = "SERVER_PROP_MNEM_EDIT";
    public static final String SERVER_PROP_RADB_GET_LAST = "SERVER_PROP_RADB_GET_LAST";
    public static final String SERVER_PROP_SENT_LIMIT_LOGS = "SERVER_PROP_SENT_LIMIT_LOGS";
    public static final String SERVER_PROP_MNEM_GET_LAST_LINES = "SERVER_PROP_MNEM_GET_LAST_LINES";
    public static final String SERVER_PROP_MNEM_GET_LAST_TIME = "SERVER_PROP_MNEM_GET_LAST_TIME";
    public static final String SERVER_PROP_MNEM_GET_CONTAIN = "SERVER_PROP_MNEM_GET_CONTAIN";
    public static final String SERVER_PROP_CHKB_CONNECT_STARTUP = "SERVER_PROP_CHKB_CONNECT_STARTUP";
    public static final String SERVER_PROP_MNEM_CONNECT_STARTUP = "SERVER_PROP_MNEM_CONNECT_STARTUP";
    public static final String SERVER_PROP_CHKB_GET_CONTAIN = "SERVER_PROP_CHKB_GET_CONTAIN";
    public static final String SERVER_PROP_BTTN_ENABLE_ALL = "SERVER_PROP_BTTN_ENABLE_ALL";
    public static final String SERVER_PROP_BTTN_DISABLE_ALL = "SERVER_PROP_BTTN_DISABLE_ALL";
    public static final String SERVER_PROP_BTTN_AUTHENTICATE = "SERVER_PROP_BTTN_AUTHENTICATE";
    public static final String SERVER_PROP_MNEM_AUTHENTICATE = "SERVER_PROP_MNEM_AUTHENTICATE";
    public static final String SERVER_PROP_LABC_AUTHENTICATION = "SERVER_PROP_LABC_AUTHENTICATION";
    public static final String SERVER_PROP_LABC_AUTHENTICATED = "SERVER_PROP_LABC_AUTHENTICATED";
    public static final String SERVER_PROP_LABC_VERSION_BUILD = "SERVER_PROP_LABC_VERSION_BUILD";
    public static final String SERVER_PROP_LABC_ACTIVE_LICENSES = "SERVER_PROP_LABC_ACTIVE_LICENSES";
    public static final String SERVER_PROP_LABC_AGENT_STARTED = "SERVER_PROP_LABC_AGENT_STARTED";
    public static final String SERVER_PROP_LABC_EDITION = "SERVER_PROP_LABC_EDITION";
    public static final String SERVER_PROP_LABC_ASE_HOME = "SERVER_PROP_LABC_ASE_HOME";
    public static final String SERVER_PROP_LABC_ASE_LOG_FILE = "SERVER_PROP_LABC_ASE_LOG_FILE";
    public static final String SERVER_PROP_LABC_ASE_LOG_TAIL = "SERVER_PROP_LABC_ASE_LOG_TAIL";
    public static final String SERVER_PROP_LABC_GET_LINES_LOGS = "SERVER_PROP_LABC_GET_LINES_LOGS";
    public static final String SERVER_PROP_LABC_HOME = "SERVER_PROP_LABC_HOME";
    public static final String SERVER_PROP_LABC_STARTUP_COMMAND = "SERVER_PROP_LABC_STARTUP_COMMAND";
    public static final String SERVER_LIST_NOTE_SERVER_SERVER_NAME = "SERVER_LIST_NOTE_SERVER_SERVER_NAME";
    public static final String SERVER_LIST_NOTE_CLIENT_SERVER_NAME = "SERVER_LIST_NOTE_CLIENT_SERVER_NAME";
    public static final String SERVER_DLG_RESIZE_EVENT_BUFFERS = "SERVER_DLG_RESIZE_EVENT_BUFFERS";

    
}
