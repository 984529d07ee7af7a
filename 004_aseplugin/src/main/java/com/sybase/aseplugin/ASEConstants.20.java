package com.sybase.aseplugin;

// String keys for restore-table, role, route, rule, scheduled job, schedule
// and cluster dialog and wizard labels.
public interface ASEConstants {

    /**
     * Every value is the exact text of its field name, so the key used at runtime is whatever sits
     * inside the quotes. Renaming a field while keeping its literal leaves lookups unchanged, but
     * editing a literal changes the key. Java also forbids two fields with one name in an
     * interface, so two keys here can never share a value. Fields of an interface are implicitly
     * public, static and final.
     */
    public static final String RESTORE_TABLE_WIZ_TABLE_PAGE_SELECT = "RESTORE_TABLE_WIZ_TABLE_PAGE_SELECT";
    /**
     * These are compile-time constants, so Java copies each value into every class that reads it.
     * After changing a literal, recompile all classes that use it, or they keep the old text.
     */
    public static final String RESTORE_TABLE_WIZ_TABLE_PAGE_TITLE = "RESTORE_TABLE_WIZ_TABLE_PAGE_TITLE";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME = "RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME_PT = "RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME_PT";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO = "RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO_PT = "RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO_PT";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_TITLE = "RESTORE_TABLE_WIZ_WELCOME_PAGE_TITLE";

    /**
     * RJS_WIZ_SENT_CHOOSE_SCHEDULE and SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE end alike but are
     * separate keys. Only the prefix keeps their values apart, so dropping a prefix would merge
     * them.
     */
    public static final String RJS_WIZ_EXISTING_SCHEDULE = "RJS_WIZ_EXISTING_SCHEDULE";
    public static final String RJS_WIZ_SENT_CHOOSE_SCHEDULE = "RJS_WIZ_SENT_CHOOSE_SCHEDULE";
    public static final String RJS_WIZ_SENT_INTRO = "RJS_WIZ_SENT_INTRO";
    public static final String RJS_WIZ_SENT_WELCOME = "RJS_WIZ_SENT_WELCOME";

    public static final String ROLE_DLG_LABC_EXCLUSIVE_ROLE = "ROLE_DLG_LABC_EXCLUSIVE_ROLE";
    public static final String ROLE_PROP_BTTN_ASSIGN = "ROLE_PROP_BTTN_ASSIGN";
    public static final String ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO = "ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO";
    public static final String ROLE_PROP_CHKB_REQUIRED = "ROLE_PROP_CHKB_REQUIRED";
    public static final String ROLE_PROP_LABC_MAPPED_ROLES = "ROLE_PROP_LABC_MAPPED_ROLES";
    public static final String ROLE_PROP_MNEM_ASSIGN = "ROLE_PROP_MNEM_ASSIGN";
    public static final String ROLE_PROP_MNEM_REQUIRED = "ROLE_PROP_MNEM_REQUIRED";
    public static final String ROLE_PROP_SENC_EXCLUSIVE = "ROLE_PROP_SENC_EXCLUSIVE";
    public static final String ROLE_PROP_SENC_LOGINS = "ROLE_PROP_SENC_LOGINS";
    public static final String ROLE_WIZ_LABC_CONFIRM_PASSWORD = "ROLE_WIZ_LABC_CONFIRM_PASSWORD";
    public static final String ROLE_WIZ_LABC_PASSWORD_FOR_ROLE = "ROLE_WIZ_LABC_PASSWORD_FOR_ROLE";
    public static final String ROLE_WIZ_MNEM_CONFIRM_PASSWORD = "ROLE_WIZ_MNEM_CONFIRM_PASSWORD";
    public static final String ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE = "ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE";
    public static final String ROLE_WIZ_PASSWORD_INTRO = "ROLE_WIZ_PASSWORD_INTRO";
    public static final String ROLE_WIZ_QUES_NAME = "ROLE_WIZ_QUES_NAME";
    public static final String ROLE_WIZ_SENT_INTRO = "ROLE_WIZ_SENT_INTRO";
    public static final String ROLE_WIZ_SENT_WELCOME = "ROLE_WIZ_SENT_WELCOME";

    /**
     * The shown route wizard keys come in sets over ALIAS, APP and LOGIN, under QUES_LC_,
     * QUES_NAME_, MNEM_ and RADB_. A new route kind would need a key in each of these sets to
     * match.
     */
    public static final String ROUTE_PROP_TYPE = "ROUTE_PROP_TYPE";
    public static final String ROUTE_WIZ_MNEM_ALIAS = "ROUTE_WIZ_MNEM_ALIAS";
    public static final String ROUTE_WIZ_MNEM_APP = "ROUTE_WIZ_MNEM_APP";
    public static final String ROUTE_WIZ_MNEM_LOGIN = "ROUTE_WIZ_MNEM_LOGIN";
    public static final String ROUTE_WIZ_QUES_LC_ALIAS = "ROUTE_WIZ_QUES_LC_ALIAS";
    public static final String ROUTE_WIZ_QUES_LC_APP = "ROUTE_WIZ_QUES_LC_APP";
    public static final String ROUTE_WIZ_QUES_LC_LOGIN = "ROUTE_WIZ_QUES_LC_LOGIN";
    public static final String ROUTE_WIZ_QUES_NAME_ALIAS = "ROUTE_WIZ_QUES_NAME_ALIAS";
    public static final String ROUTE_WIZ_QUES_NAME_APP = "ROUTE_WIZ_QUES_NAME_APP";
    public static final String ROUTE_WIZ_QUES_NAME_LOGIN = "ROUTE_WIZ_QUES_NAME_LOGIN";
    public static final String ROUTE_WIZ_QUES_TYPE = "ROUTE_WIZ_QUES_TYPE";
    public static final String ROUTE_WIZ_RADB_ALIAS = "ROUTE_WIZ_RADB_ALIAS";
    public static final String ROUTE_WIZ_RADB_APP = "ROUTE_WIZ_RADB_APP";
    public static final String ROUTE_WIZ_RADB_LOGIN = "ROUTE_WIZ_RADB_LOGIN";
    public static final String ROUTE_WIZ_SENT_INTRO = "ROUTE_WIZ_SENT_INTRO";
    public static final String ROUTE_WIZ_SENT_WELCOME = "ROUTE_WIZ_SENT_WELCOME";

    public static final String RULE_PROP_LABC_EXPRESSION = "RULE_PROP_LABC_EXPRESSION";
    public static final String RULE_WIZ_QUES_CREATOR = "RULE_WIZ_QUES_CREATOR";
    public static final String RULE_WIZ_QUES_NAME = "RULE_WIZ_QUES_NAME";
    public static final String RULE_WIZ_RE_EXPLANATION1 = "RULE_WIZ_RE_EXPLANATION1";
    public static final String RULE_WIZ_RE_EXPLANATION2 = "RULE_WIZ_RE_EXPLANATION2";
    public static final String RULE_WIZ_SENT_INTRO = "RULE_WIZ_SENT_INTRO";
    public static final String RULE_WIZ_SENT_WELCOME = "RULE_WIZ_SENT_WELCOME";

    /**
     * SAVE_AS is a short, generic name. A class that implements this interface and declares its
     * own SAVE_AS field hides this one. If a class implements two interfaces that both declare
     * SAVE_AS, an unqualified use of the name is a compile error.
     */
    public static final String SAVE_AS = "SAVE_AS";
    public static final String SAVE_EXTRACTED_JAR_FILE = "SAVE_EXTRACTED_JAR_FILE";
    /**
     * Each SCHEDJOB_PROP_CHKB_ key has a SCHEDJOB_PROP_MNEM_ key with the same suffix, and the
     * SCHEDJOB_WIZ_CHKB_ and SCHEDJOB_WIZ_MNEM_ keys pair the same way. A new key of either kind
     * breaks that pattern unless its partner is added too.
     */
    public static final String SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION";
    public static final String SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE";
    public static final String SCHEDJOB_PROP_CHKB_LOG_OUTPUT = "SCHEDJOB_PROP_CHKB_LOG_OUTPUT";
    public static final String SCHEDJOB_PROP_CHKB_SHARED = "SCHEDJOB_PROP_CHKB_SHARED";
    public static final String SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION";
    public static final String SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE";
    public static final String SCHEDJOB_PROP_MNEM_LOG_OUTPUT = "SCHEDJOB_PROP_MNEM_LOG_OUTPUT";
    public static final String SCHEDJOB_PROP_MNEM_SHARED = "SCHEDJOB_PROP_MNEM_SHARED";
    public static final String SCHEDJOB_PROP_SENT_SERVER_WARNING = "SCHEDJOB_PROP_SENT_SERVER_WARNING";
    public static final String SCHEDJOB_WIZ_CHKB_USE_EXISTING = "SCHEDJOB_WIZ_CHKB_USE_EXISTING";
    public static final String SCHEDJOB_WIZ_CHKB_USE_NEW = "SCHEDJOB_WIZ_CHKB_USE_NEW";
    public static final String SCHEDJOB_WIZ_MNEM_USE_EXISTING = "SCHEDJOB_WIZ_MNEM_USE_EXISTING";
    public static final String SCHEDJOB_WIZ_MNEM_USE_NEW = "SCHEDJOB_WIZ_MNEM_USE_NEW";
    public static final String SCHEDJOB_WIZ_OWNER = "SCHEDJOB_WIZ_OWNER";
    public static final String SCHEDJOB_WIZ_QUES_NAME = "SCHEDJOB_WIZ_QUES_NAME";
    public static final String SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE = "SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE";
    public static final String SCHEDJOB_WIZ_SENT_INTRO = "SCHEDJOB_WIZ_SENT_INTRO";
    public static final String SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME = "SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME";
    public static final String SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME = "SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME";
    public static final String SCHEDJOB_WIZ_SENT_WELCOME = "SCHEDJOB_WIZ_SENT_WELCOME";
    public static final String SCHEDJOB_WIZ_SUMMARY_JOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_JOB_CREATION";
    public static final String SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION";
    public static final String SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION";

    /**
     * The CHKB keys each have a MNEM twin here. AT, BETWEEN, DAYS_OF_MONTH and DAYS_OF_WEEK each
     * appear under both RADB and MNEM.
     */
    public static final String SCHED_PROP_CHKB_NO_END_DATE = "SCHED_PROP_CHKB_NO_END_DATE";
    public static final String SCHED_PROP_CHKB_REPEAT_EVERY = "SCHED_PROP_CHKB_REPEAT_EVERY";
    public static final String SCHED_PROP_CHKB_SCHED_SHARING = "SCHED_PROP_CHKB_SCHED_SHARING";
    public static final String SCHED_PROP_CHKB_TRIGGER_A = "SCHED_PROP_CHKB_TRIGGER_A";
    public static final String SCHED_PROP_CHKB_TRIGGER_B = "SCHED_PROP_CHKB_TRIGGER_B";
    public static final String SCHED_PROP_MNEM_AT = "SCHED_PROP_MNEM_AT";
    public static final String SCHED_PROP_MNEM_BETWEEN = "SCHED_PROP_MNEM_BETWEEN";
    public static final String SCHED_PROP_MNEM_DAYS_OF_MONTH = "SCHED_PROP_MNEM_DAYS_OF_MONTH";
    public static final String SCHED_PROP_MNEM_DAYS_OF_WEEK = "SCHED_PROP_MNEM_DAYS_OF_WEEK";
    public static final String SCHED_PROP_MNEM_NO_END_DATE = "SCHED_PROP_MNEM_NO_END_DATE";
    public static final String SCHED_PROP_MNEM_REPEAT_EVERY = "SCHED_PROP_MNEM_REPEAT_EVERY";
    public static final String SCHED_PROP_MNEM_SCHED_SHARING = "SCHED_PROP_MNEM_SCHED_SHARING";
    public static final String SCHED_PROP_MNEM_TRIGGER_A = "SCHED_PROP_MNEM_TRIGGER_A";
    public static final String SCHED_PROP_MNEM_TRIGGER_B = "SCHED_PROP_MNEM_TRIGGER_B";
    public static final String SCHED_PROP_RADB_AT = "SCHED_PROP_RADB_AT";
    public static final String SCHED_PROP_RADB_BETWEEN = "SCHED_PROP_RADB_BETWEEN";
    public static final String SCHED_PROP_RADB_DAYS_OF_MONTH = "SCHED_PROP_RADB_DAYS_OF_MONTH";
    public static final String SCHED_PROP_RADB_DAYS_OF_WEEK = "SCHED_PROP_RADB_DAYS_OF_WEEK";
    public static final String SCHED_PROP_SENT_LOCAL_TIME = "SCHED_PROP_SENT_LOCAL_TIME";
    public static final String SCHED_PROP_SENT_SERVER_TIME = "SCHED_PROP_SENT_SERVER_TIME";
    public static final String SCHED_PROP_SENT_TIMEZONE_HINT = "SCHED_PROP_SENT_TIMEZONE_HINT";

    public static final String SCHED_WIZ_QUES_NAME = "SCHED_WIZ_QUES_NAME";
    public static final String SCHED_WIZ_SENT_COMMENT = "SCHED_WIZ_SENT_COMMENT";
    public static final String SCHED_WIZ_SENT_DATE_FILT = "SCHED_WIZ_SENT_DATE_FILT";
    public static final String SCHED_WIZ_SENT_DATES = "SCHED_WIZ_SENT_DATES";
    public static final String SCHED_WIZ_SENT_DAY_FILT = "SCHED_WIZ_SENT_DAY_FILT";
    public static final String SCHED_WIZ_SENT_DAYS = "SCHED_WIZ_SENT_DAYS";
    public static final String SCHED_WIZ_SENT_ENDDATE = "SCHED_WIZ_SENT_ENDDATE";
    public static final String SCHED_WIZ_SENT_INTERVAL = "SCHED_WIZ_SENT_INTERVAL";
    public static final String SCHED_WIZ_SENT_INTRO = "SCHED_WIZ_SENT_INTRO";
    public static final String SCHED_WIZ_SENT_RECURRENCE = "SCHED_WIZ_SENT_RECURRENCE";
    public static final String SCHED_WIZ_SENT_SHARED = "SCHED_WIZ_SENT_SHARED";
    public static final String SCHED_WIZ_SENT_STARTDATE = "SCHED_WIZ_SENT_STARTDATE";
    public static final String SCHED_WIZ_SENT_TIME_RANGE = "SCHED_WIZ_SENT_TIME_RANGE";
    public static final String SCHED_WIZ_SENT_WELCOME = "SCHED_WIZ_SENT_WELCOME";

    /**
     * Within each group, fields follow the ASCII order of their names. For example,
     * SDC_CLUSTER_NODES_LIST_DESC sorts before SDC_CLUSTER_NODE_TOOLTIP because 'S' is below '_',
     * and SCHEDJOB_ sorts before SCHED_ for the same reason. The order has no effect at runtime,
     * since every field is read by name.
     */
    public static final String SDC_ASE_HOME_DESC = "SDC_ASE_HOME_DESC";
    public static final String SDC_BTTN_CREATE_DEVICE = "SDC_BTTN_CREATE_DEVICE";
    public static final String SDC_BTTN_DEFAULT_SETTINGS = "SDC_BTTN_DEFAULT_SETTINGS";
    public static final String SDC_BTTN_FAILOVER_DOWN = "SDC_BTTN_FAILOVER_DOWN";
    public static final String SDC_BTTN_FAILOVER_UP = "SDC_BTTN_FAILOVER_UP";
    public static final String SDC_BTTN_OFFLINE = "SDC_BTTN_OFFLINE";
    public static final String SDC_BTTN_ONLINE = "SDC_BTTN_ONLINE";
    public static final String SDC_BTTN_ROUTE_ALIAS = "SDC_BTTN_ROUTE_ALIAS";
    public static final String SDC_BTTN_ROUTE_APPLICATION = "SDC_BTTN_ROUTE_APPLICATION";
    public static final String SDC_BTTN_ROUTE_LOGIN = "SDC_BTTN_ROUTE_LOGIN";
    public static final String SDC_BTTN_ROUTE_REMOVE = "SDC_BTTN_ROUTE_REMOVE";
    public static final String SDC_CHECK_IOFENCING_LABEL = "SDC_CHECK_IOFENCING_LABEL";
    public static final String SDC_CHECK_VCS_BASED_DEVICE_LABEL = "SDC_CHECK_VCS_BASED_DEVICE_LABEL";
    public static final String SDC_CLUSTER_AGENT_HOST = "SDC_CLUSTER_AGENT_HOST";
    public static final String SDC_CLUSTER_AGENT_PORT = "SDC_CLUSTER_AGENT_PORT";
    public static final String SDC_CLUSTER_AGENT_USERNAME_DESC = "SDC_CLUSTER_AGENT_USERNAME_DESC";
    public static final String SDC_CLUSTER_AUTO_START_CLUSTER = "SDC_CLUSTER_AUTO_START_CLUSTER";
    public static final String SDC_CLUSTER_CHECK_PORT_BUTTON = "SDC_CLUSTER_CHECK_PORT_BUTTON";
    public static final String SDC_CLUSTER_CHECK_PORT_MNEM = "SDC_CLUSTER_CHECK_PORT_MNEM";
    public static final String SDC_CLUSTER_CONFIG_DISCOVERY_BUTTON_TEXT = "SDC_CLUSTER_CONFIG_DISCOVERY_BUTTON_TEXT";
    public static final String SDC_CLUSTER_CONFIG_DISCOVERY_LABEL = "SDC_CLUSTER_CONFIG_DISCOVERY_LABEL";
    public static final String SDC_CLUSTER_CREATE_CLUSTER_DESC = "SDC_CLUSTER_CREATE_CLUSTER_DESC";
    public static final String SDC_CLUSTER_CREATE_DEVICE_DLG = "SDC_CLUSTER_CREATE_DEVICE_DLG";
    public static final String SDC_CLUSTER_CREATE_DEVICE_DLG_DESC = "SDC_CLUSTER_CREATE_DEVICE_DLG_DESC";
    public static final String SDC_CLUSTER_CREATION_PROGRESS_DLG = "SDC_CLUSTER_CREATION_PROGRESS_DLG";
    public static final String SDC_CLUSTER_DEVICE_NAME_MNEM = "SDC_CLUSTER_DEVICE_NAME_MNEM";
    public static final String SDC_CLUSTER_DEVICE_SIZE_MNEM = "SDC_CLUSTER_DEVICE_SIZE_MNEM";
    public static final String SDC_CLUSTER_DROP_OPTIONS_TEXT = "SDC_CLUSTER_DROP_OPTIONS_TEXT";
    public static final String SDC_CLUSTER_DROP_PROGRESS_COMPLETE = "SDC_CLUSTER_DROP_PROGRESS_COMPLETE";
    public static final String SDC_CLUSTER_DROP_PROGRESS_DLG = "SDC_CLUSTER_DROP_PROGRESS_DLG";
    public static final String SDC_CLUSTER_DROP_PROGRESS_START = "SDC_CLUSTER_DROP_PROGRESS_START";
    public static final String SDC_CLUSTER_ENDING_PORT = "SDC_CLUSTER_ENDING_PORT";
    public static final String SDC_CLUSTER_EXPRESS_MODE = "SDC_CLUSTER_EXPRESS_MODE";
    public static final String SDC_CLUSTER_FULL_MODE = "SDC_CLUSTER_FULL_MODE";
    public static final String SDC_CLUSTER_HAVING_SAME_PATH_Q = "SDC_CLUSTER_HAVING_SAME_PATH_Q";
    public static final String SDC_CLUSTER_INSTANCE_DLG = "SDC_CLUSTER_INSTANCE_DLG";
    public static final String SDC_CLUSTER_INSTANCE_DLG_DESC = "SDC_CLUSTER_INSTANCE_DLG_DESC";
    public static final String SDC_CLUSTER_INSTANCE_ERROR_LOG_TOOLTIP = "SDC_CLUSTER_INSTANCE_ERROR_LOG_TOOLTIP";
    public static final String SDC_CLUSTER_INSTANCE_LOCAL_INSTALLATION_DESC = "SDC_CLUSTER_INSTANCE_LOCAL_INSTALLATION_DESC";
    public static final String SDC_CLUSTER_INSTANCE_NAME_DESC = "SDC_CLUSTER_INSTANCE_NAME_DESC";
    public static final String SDC_CLUSTER_INSTANCE_START_PARAMS_DESC = "SDC_CLUSTER_INSTANCE_START_PARAMS_DESC";
    public static final String SDC_CLUSTER_INVALID_LDAP_DESC = "SDC_CLUSTER_INVALID_LDAP_DESC";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_NOTE = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_NOTE";
    public static final String SDC_CLUSTER_MAX_INSTANCES_DESC = "SDC_CLUSTER_MAX_INSTANCES_DESC";
    public static final String SDC_CLUSTER_MAX_INSTANCES_NOTE = "SDC_CLUSTER_MAX_INSTANCES_NOTE";
    public static final String SDC_CLUSTER_NODE = "SDC_CLUSTER_NODE";
    public static final String SDC_CLUSTER_NODES_LIST_DESC = "SDC_CLUSTER_NODES_LIST_DESC";
    public static final String SDC_CLUSTER_NODE_TOOLTIP = "SDC_CLUSTER_NODE_TOOLTIP";
    public static final String SDC_CLUSTER_PCI_DESC = "SDC_CLUSTER_PCI_DESC";
    public static final String SDC_CLUSTER_PCI_DEVICE = "SDC_CLUSTER_PCI_DEVICE";
    public static final String SDC_CLUSTER_PCI_DEVICE_MNEM = "SDC_CLUSTER_PCI_DEVICE_MNEM";
    public static final String SDC_CLUSTER_PCI_MNEM = "SDC_CLUSTER_PCI_MNEM";
    public static final String SDC_CLUSTER_PRIMARY_PROTOCOL = "SDC_CLUSTER_PRIMARY_PROTOCOL";
    public static final String SDC_CLUSTER_PROGRESS_MESSAGE = "SDC_CLUSTER_PROGRESS_MESSAGE";
    public static final String SDC_CLUSTER_PROTOCOL_TCP = "SDC_CLUSTER_PROTOCOL_TCP";
    public static final String SDC_CLUSTER_PROTOCOL_UDP = "SDC_CLUSTER_PROTOCOL_UDP";
    public static final String SDC_CLUSTER_QUERY_PORT = "SDC_CLUSTER_QUERY_PORT";
    public static final String SDC_CLUSTER_RETRIEVE = "SDC_CLUSTER_RETRIEVE";
    public static final String SDC_CLUSTER_RETRIEVE_TOOLTIP = "SDC_CLUSTER_RETRIEVE_TOOLTIP";
    public static final String SDC_CLUSTER_SAVE = "SDC_CLUSTER_SAVE";
    public static final String SDC_CLUSTER_SAVE_ENV_SETTING_TOOLTIP = "SDC_CLUSTER_SAVE_ENV_SETTING_TOOLTIP";
    public static final String SDC_CLUSTER_SECONDARY_PROTOCOL = "SDC_CLUSTER_SECONDARY_PROTOCOL";

}
