package com.sybase.aseplugin;

/**
 * Every field here is implicitly public, static and final, and each value is a compile-time
 * constant. Java copies such constants into every class that reads them when that class is
 * compiled, so a changed string here is not seen by already compiled callers until they are
 * rebuilt as well.
 */
public interface ASEConstants
{
	/**
	 * Each string repeats its own field name exactly, character for character. The string, not the
	 * identifier, is what exists at run time, so renaming a field leaves its value unchanged.
	 * Editing the string alone makes the name and the value disagree.
	 */
	public static final String	MSG_AGENT_NOT_MATCH_PLATFORM = "MSG_AGENT_NOT_MATCH_PLATFORM";
	public static final String	MSG_DBISQL										= "MSG_DBISQL";
	public static final String	MSG_DBISQL_DETAIL								= "MSG_DBISQL_DETAIL";
	public static final String	MSG_DBISQL_RULE									= "MSG_DBISQL_RULE";

	/**
	 * Because every value equals its field name and Java field names are unique within the
	 * interface, no two constants here share a string. Two constants given the same text would be
	 * equal values and could no longer be told apart.
	 */
	public static final String	MSG_ASE_ROLE									= "MSG_ASE_ROLE";
	public static final String	MSG_ASE_SECDIR									= "MSG_ASE_SECDIR";

	public static final String	MSG_CPU_TICKS									= "MSG_CPU_TICKS";
	public static final String	MSG_DISK_TICKS									= "MSG_DISK_TICKS";

	public static final String	MSG_CONNECTION_FAILED							= "MSG_CONNECTION_FAILED";

	public static final String	MSG_CONFIGURATION_FILE							= "MSG_CONFIGURATION_FILE";
	public static final String	MSG_APPLICATION_BINDING							= "MSG_APPLICATION_BINDING";
	public static final String	MSG_ALIAS										= "MSG_ALIAS";

	public static final String	MSG_ALL_CONNECTIONS_CLOSED						= "MSG_ALL_CONNECTIONS_CLOSED";
	public static final String	MSG_ALL_PROPERTIES								= "MSG_ALL_PROPERTIES";
	public static final String	MSG_CONNECTION_SUCCEEDED						= "MSG_CONNECTION_SUCCEEDED";
	public static final String	MSG_CONNECTION_ALREADY_CLOSED					= "MSG_CONNECTION_ALREADY_CLOSED";
	public static final String	MSG_CONNECTION_CLOSED							= "MSG_CONNECTION_CLOSED";
	public static final String	MSG_CONNECTED									= "MSG_CONNECTED";
	public static final String	MSG_DELETION_PENDING							= "MSG_DELETION_PENDING";
	public static final String	MSG_DELETE_PASSWORD								= "MSG_DELETE_PASSWORD";
	public static final String	MSG_CACHE_PROP_DEVICES_INTRO					= "MSG_CACHE_PROP_DEVICES_INTRO";
	public static final String	MSG_CACHE_PROP_DATABASES_INTRO					= "MSG_CACHE_PROP_DATABASES_INTRO";
	public static final String	MSG_CACHE_PROP_ONLY_FOR_IMDB					= "MSG_CACHE_PROP_ONLY_FOR_IMDB";
	public static final String	MSG_DEFAULT_OPTIONS								= "MSG_DEFAULT_OPTIONS";
	public static final String	MSG_ALTER_ENCRYPTION_KEY						= "MSG_ALTER_ENCRYPTION_KEY";
	public static final String	MSG_ADD_USERTYPE								= "MSG_ADD_USERTYPE";
	public static final String	MSG_ADD_ROLE									= "MSG_ADD_ROLE";
	public static final String	MSG_ADD_SQLJ_FUNCTION							= "MSG_ADD_SQLJ_FUNCTION";
	public static final String	MSG_ADD_SCALAR_FUNCTION							= "MSG_ADD_SCALAR_FUNCTION";
	public static final String	MSG_ADD_STORED_PROCEDURE							= "MSG_ADD_STORED_PROCEDURE";
	public static final String	MSG_ADD_USER_GROUP								= "MSG_ADD_USER_GROUP";
	public static final String	MSG_ADD_USER									= "MSG_ADD_USER";
	public static final String	MSG_ADD_TRIGGER									= "MSG_ADD_TRIGGER";
	public static final String	MSG_ADD_TEMPDB_WIZ_TEMPDBS						= "MSG_ADD_TEMPDB_WIZ_TEMPDBS";
	public static final String	MSG_ADD_TEMPDB_WIZ_BINDINGS						= "MSG_ADD_TEMPDB_WIZ_BINDINGS";
	public static final String	MSG_ADD_TABLE									= "MSG_ADD_TABLE";
	public static final String	MSG_ADD_SPECIFIC_MAPPING						= "MSG_ADD_SPECIFIC_MAPPING";
	public static final String	MSG_ADD_SQLJ_PROCEDURE_PAGE1					= "MSG_ADD_SQLJ_PROCEDURE_PAGE1";
	public static final String	MSG_ADD_SQLJ_PROCEDURE							= "MSG_ADD_SQLJ_PROCEDURE";
	public static final String	MSG_ADD_SQLJ_EXTERNAL_NAME						= "MSG_ADD_SQLJ_EXTERNAL_NAME";
	public static final String	MSG_ADD_SEGMENT									= "MSG_ADD_SEGMENT";
	public static final String	MSG_ADD_ROUTE									= "MSG_ADD_ROUTE";
	public static final String	MSG_ADD_ROLE_ASSIGNMENT							= "MSG_ADD_ROLE_ASSIGNMENT";
	public static final String	MSG_ADD_RESOURCELIMIT							= "MSG_ADD_RESOURCELIMIT";
	public static final String	MSG_ADD_PROCEDURE								= "MSG_ADD_PROCEDURE";
	public static final String	MSG_ADD_PRIVATE_DATABASEDEVICE					= "MSG_ADD_PRIVATE_DATABASEDEVICE";
	public static final String	MSG_ADD_PROXY_DATABASE							= "MSG_ADD_PROXY_DATABASE";
	public static final String	MSG_ADD_PROXY_TABLE								= "MSG_ADD_PROXY_TABLE";
	public static final String	MSG_ADD_PARTITION								= "MSG_ADD_PARTITION";
	public static final String	MSG_ADD_TEMPDB_GROUP_FROM_LC					= "MSG_ADD_TEMPDB_GROUP_FROM_LC";
	public static final String	MSG_ADD_TEMPDB_GROUP							= "MSG_ADD_TEMPDB_GROUP";
	public static final String	MSG_ADD_SDC_LOGICAL_CLUSTER						= "MSG_ADD_SDC_LOGICAL_CLUSTER";
	public static final String	MSG_ADD_REMOTESERVER							= "MSG_ADD_REMOTESERVER";
	public static final String	MSG_ADD_ROLE_LOGIN								= "MSG_ADD_ROLE_LOGIN";
	public static final String	MSG_ADD_ROLE_TO_LOGIN							= "MSG_ADD_ROLE_TO_LOGIN";
	public static final String	MSG_ADD_RULE									= "MSG_ADD_RULE";
	public static final String	MSG_ADD_TEMP_IM_DATABASE						= "MSG_ADD_TEMP_IM_DATABASE";
	public static final String	MSG_ADD_TEMP_DATABASE							= "MSG_ADD_TEMP_DATABASE";
	public static final String	MSG_ADD_SERVER_GROUP							= "MSG_ADD_SERVER_GROUP";
	public static final String	MSG_AVAILABLE_ENGINES							= "MSG_AVAILABLE_ENGINES";
	public static final String	MSG_CIS_MAPPING_DESC							= "MSG_CIS_MAPPING_DESC";

	/**
	 * The order of fields has no effect on any value, since each constant is read by name. Blank
	 * lines and grouping only help a reader find an entry.
	 */
	public static final String	MSG_ADVANCED									= "MSG_ADVANCED";
	public static final String	MSG_DIRECT										= "MSG_DIRECT";
	public static final String	MSG_ATTACHED_PROCESS							= "MSG_ATTACHED_PROCESS";
	public static final String	MSG_ALLOW										= "MSG_ALLOW";
	public static final String	MSG_ALPHA										= "MSG_ALPHA";
	public static final String	MSG_ALTER										= "MSG_ALTER";
	public static final String	MSG_AS_DEFAULT_ENCRYPTION_KEY					= "MSG_AS_DEFAULT_ENCRYPTION_KEY";
	public static final String	MSG_ASE_ENCRYPTION								= "MSG_ASE_ENCRYPTION";
	public static final String	MSG_ASE_XML										= "MSG_ASE_XML";
	public static final String	MSG_ASE_PARTITIONS								= "MSG_ASE_PARTITIONS";
	public static final String	MSG_ASE_CONTMGT									= "MSG_ASE_CONTMGT";
	public static final String	MSG_ASE_MESSAGING								= "MSG_ASE_MESSAGING";
	public static final String	MSG_ASE_XFS										= "MSG_ASE_XFS";
	public static final String	MSG_ASE_WEBSERVICES								= "MSG_ASE_WEBSERVICES";
	public static final String	MSG_ASEP										= "MSG_ASEP";
	public static final String	MSG_ASE_EFTS									= "MSG_ASE_EFTS";
	public static final String	MSG_ASE_DTM										= "MSG_ASE_DTM";
	public static final String	MSG_ASE_ASM										= "MSG_ASE_ASM";
	public static final String	MSG_ASE_EJB										= "MSG_ASE_EJB";
	public static final String	MSG_ASE_SXP										= "MSG_ASE_SXP";
	public static final String	MSG_ASE_DA										= "MSG_ASE_DA";
	public static final String	MSG_ASE_XRAY									= "MSG_ASE_XRAY";
	public static final String	MSG_ASE_HA										= "MSG_ASE_HA";
	public static final String	MSG_ASE_XMLMGMT									= "MSG_ASE_XMLMGMT";
	public static final String	MSG_ASE_DRECOVERY								= "MSG_ASE_DRECOVERY";
	public static final String	MSG_ASE_EBIZ									= "MSG_ASE_EBIZ";
	public static final String	MSG_ASE_DIRS									= "MSG_ASE_DIRS";
	public static final String	MSG_ASE_JAVA_SERVICES							= "MSG_ASE_JAVA_SERVICES";
	public static final String	MSG_CAPACITY									= "MSG_CAPACITY";
	public static final String	MSG_BASIC_OPTIMIZATION							= "MSG_BASIC_OPTIMIZATION";
	public static final String	MSG_ASE_LOGON_TITLE								= "MSG_ASE_LOGON_TITLE";
	public static final String	MSG_ASE_PROPERTIES_TITLE						= "MSG_ASE_PROPERTIES_TITLE";
	public static final String	MSG_DDL_GENERATOR_TITLE							= "MSG_DDL_GENERATOR_TITLE";
	public static final String	MSG_COMPILATION									= "MSG_COMPILATION";
	public static final String	MSG_COMPILE_PROCEDURE_ONCE						= "MSG_COMPILE_PROCEDURE_ONCE";
	public static final String	MSG_COMPILE_PROCEDURE_EVERY_TIME				= "MSG_COMPILE_PROCEDURE_EVERY_TIME";
	public static final String	MSG_APF											= "MSG_APF";
	public static final String	MSG_COLUMN_PERMISSION							= "MSG_COLUMN_PERMISSION";
	public static final String	MSG_COMMAND_PERMISSION							= "MSG_COMMAND_PERMISSION";
	public static final String	MSG_CHECKING_SERVER_STATUS						= "MSG_CHECKING_SERVER_STATUS";
	public static final String	MSG_DISPLAY_VERSION_INFO						= "MSG_DISPLAY_VERSION_INFO";
	public static final String	MSG_DISPLAY_SYSTEM_INFO							= "MSG_DISPLAY_SYSTEM_INFO";
	public static final String	MSG_CONFIRM_CFG_DROP							= "MSG_CONFIRM_CFG_DROP";
	public static final String	MSG_CONFIRM_KILL_PROCESS						= "MSG_CONFIRM_KILL_PROCESS";

	/**
	 * From here to the end, names run in roughly alphabetical order, which only eases lookup. A
	 * new entry can go anywhere without changing behaviour.
	 */
	public static final String	MSG_ADD_SCHEDULE								= "MSG_ADD_SCHEDULE";
	public static final String	MSG_ADD_SCHEDULED_JOB							= "MSG_ADD_SCHEDULED_JOB";
	public static final String	MSG_ADD_SDC_INSTANCE							= "MSG_ADD_SDC_INSTANCE";
	public static final String	MSG_ADD_SDC_LC_FAILOVER							= "MSG_ADD_SDC_LC_FAILOVER";
	public static final String	MSG_ADD_SDC_LC_INSTANCE							= "MSG_ADD_SDC_LC_INSTANCE";
	public static final String	MSG_ADD_SDC_LC_ROUTE							= "MSG_ADD_SDC_LC_ROUTE";
	public static final String	MSG_ADD_TABLE_FUNCTION							= "MSG_ADD_TABLE_FUNCTION";
	public static final String	MSG_ADD_TEMP_DATABASE_SDC_LOCAL					= "MSG_ADD_TEMP_DATABASE_SDC_LOCAL";
	public static final String	MSG_ADD_TIMERANGE								= "MSG_ADD_TIMERANGE";
	public static final String	MSG_ADD_TUNING_TASK								= "MSG_ADD_TUNING_TASK";
	public static final String	MSG_ADD_UDT										= "MSG_ADD_UDT";
	public static final String	MSG_ADD_UDWS									= "MSG_ADD_UDWS";
	public static final String	MSG_ADD_UDWS_ALIAS								= "MSG_ADD_UDWS_ALIAS";
	/**
	 * This constant and the next differ only in spelling, yet hold different strings and so
	 * compare unequal. Neither can stand in for the other where values are compared.
	 */
	public static final String	MSG_ADD_UNIQUE_CNST								= "MSG_ADD_UNIQUE_CNST";
	public static final String	MSG_ADD_UNIQUECONSTRAINT						= "MSG_ADD_UNIQUECONSTRAINT";
	public static final String	MSG_ADD_VIEW									= "MSG_ADD_VIEW";
	public static final String	MSG_ADVISORY_INFORMATION						= "MSG_ADVISORY_INFORMATION";
	public static final String	MSG_AFTER										= "MSG_AFTER";
	public static final String	MSG_AGENT										= "MSG_AGENT";
	public static final String	MSG_AGENT_PORT_INVALID							= "MSG_AGENT_PORT_INVALID";
	public static final String	MSG_ALIASED_LOGINS								= "MSG_ALIASED_LOGINS";
	public static final String	MSG_ALL											= "MSG_ALL";
	public static final String	MSG_AND											= "MSG_AND";
	public static final String	MSG_APPLICATION									= "MSG_APPLICATION";
	public static final String	MSG_APPLICATION_NAME							= "MSG_APPLICATION_NAME";
	public static final String	MSG_ASE_AGENT_PLUGIN							= "MSG_ASE_AGENT_PLUGIN";
	public static final String	MSG_ASE_EXISTING_PACKAGE						= "MSG_ASE_EXISTING_PACKAGE";
	public static final String	MSG_ASSIGNEE									= "MSG_ASSIGNEE";
	public static final String	MSG_ASSISTANCE_FROM_SSO							= "MSG_ASSISTANCE_FROM_SSO";
	public static final String	MSG_BASE										= "MSG_BASE";
	public static final String	MSG_BCP_COMPLETE								= "MSG_BCP_COMPLETE";
	public static final String	MSG_BETA										= "MSG_BETA";
	public static final String	MSG_BINDINGS									= "MSG_BINDINGS";
	public static final String	MSG_BLOCKING_ID									= "MSG_BLOCKING_ID";
	public static final String	MSG_BLOCKING_TIME								= "MSG_BLOCKING_TIME";
	public static final String	MSG_BUFFER_POOL									= "MSG_BUFFER_POOL";
	public static final String	MSG_BYTES										= "MSG_BYTES";
	public static final String	MSG_CACHE_BINDINGS								= "MSG_CACHE_BINDINGS";
	public static final String	MSG_CACHE_TYPE									= "MSG_CACHE_TYPE";
	public static final String	MSG_CACHE_TYPE_SDC_LOCAL						= "MSG_CACHE_TYPE_SDC_LOCAL";
	public static final String	MSG_CACHE_WIZ_PAGE2								= "MSG_CACHE_WIZ_PAGE2";
	public static final String	MSG_CACHE_WIZ_PAGE3								= "MSG_CACHE_WIZ_PAGE3";
	public static final String	MSG_CANCEL										= "MSG_CANCEL";
	public static final String	MSG_CANNOT_MOVE_CONNECTED_SERVER				= "MSG_CANNOT_MOVE_CONNECTED_SERVER";
	public static final String	MSG_CERT_DIR_ACCESS_ERROR						= "MSG_CERT_DIR_ACCESS_ERROR";
	public static final String	MSG_CHECK_CONSTRAINT_NAME						= "MSG_CHECK_CONSTRAINT_NAME";
	public static final String	MSG_CHECKCONSTRAINT_WIZ_PAGE2					= "MSG_CHECKCONSTRAINT_WIZ_PAGE2";
	public static final String	MSG_CHOOSE_OWNER_TITLE							= "MSG_CHOOSE_OWNER_TITLE";
	public static final String	MSG_CIS_MAPPING									= "MSG_CIS_MAPPING";
	public static final String	MSG_CLASS_PATH									= "MSG_CLASS_PATH";
	public static final String	MSG_CLUSTER_AGENT_PLUGIN_REUSED					= "MSG_CLUSTER_AGENT_PLUGIN_REUSED";
	public static final String	MSG_CLUSTER_EDITION								= "MSG_CLUSTER_EDITION";
	public static final String	MSG_CLUSTERED_TYPE								= "MSG_CLUSTERED_TYPE";
	public static final String	MSG_CLUSTER_WIZ_CHECK_VCS_ENABLED				= "MSG_CLUSTER_WIZ_CHECK_VCS_ENABLED";
	public static final String	MSG_COLUMNS										= "MSG_COLUMNS";
	public static final String	MSG_COLUMN_TYPE									= "MSG_COLUMN_TYPE";
	public static final String	MSG_COMMAND_FOR_APPLICATION						= "MSG_COMMAND_FOR_APPLICATION";
	public static final String	MSG_COMMANDS									= "MSG_COMMANDS";
	public static final String	MSG_COMPANION_SERVER							= "MSG_COMPANION_SERVER";
	public static final String	MSG_CONFIGURATION								= "MSG_CONFIGURATION";
	public static final String	MSG_CONFIGURE_LOGIN_PASSWORDS					= "MSG_CONFIGURE_LOGIN_PASSWORDS";
	public static final String	MSG_CONFIGURE_ROLE_PASSWORDS					= "MSG_CONFIGURE_ROLE_PASSWORDS";
	public static final String	MSG_CONFIRM_DELETE								= "MSG_CONFIRM_DELETE";
	public static final String	MSG_CONSUME_WEBSERVICE							= "MSG_CONSUME_WEBSERVICE";
	public static final String	MSG_CONTAINS									= "MSG_CONTAINS";
	public static final String	MSG_CORE_EDITION								= "MSG_CORE_EDITION";
	public static final String	MSG_CREATE_CLUSTER_WIZ_NODE_PAGE				= "MSG_CREATE_CLUSTER_WIZ_NODE_PAGE";
	public static final String	MSG_CREATE_DB									= "MSG_CREATE_DB";
	public static final String	MSG_CREATE_ENCRYPTION_KEY						= "MSG_CREATE_ENCRYPTION_KEY";
	public static final String	MSG_CREATE_PROCEDURE							= "MSG_CREATE_PROCEDURE";
	public static final String	MSG_CREATE_RULE									= "MSG_CREATE_RULE";
	public static final String	MSG_CREATE_SELF_SIGNED_CERT_WIZ_TITLE			= "MSG_CREATE_SELF_SIGNED_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_SELF_SIGNED_COMMON_CERT_WIZ_TITLE	= "MSG_CREATE_SELF_SIGNED_COMMON_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_SERVER_CERT_WIZ_TITLE				= "MSG_CREATE_SERVER_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_TABLE								= "MSG_CREATE_TABLE";
	public static final String	MSG_CREATE_VIEW									= "MSG_CREATE_VIEW";
	public static final String	MSG_DATA										= "MSG_DATA";
	public static final String	MSG_DATA_AND_LOG								= "MSG_DATA_AND_LOG";
	public static final String	MSG_DATABASE_DEVICE_TYPE						= "MSG_DATABASE_DEVICE_TYPE";
	public static final String	MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL				= "MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL";
	public static final String	MSG_DATABASE_NAME								= "MSG_DATABASE_NAME";
	public static final String	MSG_DATABASE_NOT_EXIST							= "MSG_DATABASE_NOT_EXIST";
	public static final String	MSG_DATABASES_OWNED								= "MSG_DATABASES_OWNED";
	public static final String	MSG_DATA_PARTITION_TYPE							= "MSG_DATA_PARTITION_TYPE";
	public static final String	MSG_DATES										= "MSG_DATES";
	public static final String	MSG_DAYS										= "MSG_DAYS";
	public static final String	MSG_DBD_WIZ_PAGE1								= "MSG_DBD_WIZ_PAGE1";
	public static final String	MSG_DBD_WIZ_PAGE2								= "MSG_DBD_WIZ_PAGE2";
	public static final String	MSG_DBD_WIZ_PAGE3								= "MSG_DBD_WIZ_PAGE3";
	public static final String	MSG_DBD_WIZ_PAGE4								= "MSG_DBD_WIZ_PAGE4";
	public static final String	MSG_DBD_WIZ_PAGE_OPTIONS						= "MSG_DBD_WIZ_PAGE_OPTIONS";
	public static final String	MSG_DB_TYPE										= "MSG_DB_TYPE";
	public static final String	MSG_DB_WIZ_DURABILITY							= "MSG_DB_WIZ_DURABILITY";
	public static final String	MSG_DB_WIZ_PAGE2								= "MSG_DB_WIZ_PAGE2";
	public static final String	MSG_DB_WIZ_PAGE3								= "MSG_DB_WIZ_PAGE3";
	public static final String	MSG_DB_WIZ_PAGE4								= "MSG_DB_WIZ_PAGE4";
	public static final String	MSG_DB_WIZ_TEMP_DB								= "MSG_DB_WIZ_TEMP_DB";
	public static final String	MSG_DD_WIZ_PAGE2								= "MSG_DD_WIZ_PAGE2";
	public static final String	MSG_DECISION_SUPPORT_SYSTEM						= "MSG_DECISION_SUPPORT_SYSTEM";
	public static final String	MSG_DECRYPT										= "MSG_DECRYPT";
	public static final String	MSG_DEFAULT_CACHE								= "MSG_DEFAULT_CACHE";
	public static final String	MSG_DEFAULT_CHARSET_CHANGED						= "MSG_DEFAULT_CHARSET_CHANGED";
	public static final String	MSG_DEFAULT_DATABASE_NAME						= "MSG_DEFAULT_DATABASE_NAME";
	public static final String	MSG_DEFAULT_DATA_CACHE							= "MSG_DEFAULT_DATA_CACHE";
	public static final String	MSG_DEFAULT_DISK								= "MSG_DEFAULT_DISK";
	public static final String	MSG_DEFAULT_EXPRESSION							= "MSG_DEFAULT_EXPRESSION";
	public static final String	MSG_DEFAULT_LANGUAGE							= "MSG_DEFAULT_LANGUAGE";
	public static final String	MSG_DEFAULT_LOCATION							= "MSG_DEFAULT_LOCATION";
	public static final String	MSG_DEFAULT_LOGIN_MAPPING						= "MSG_DEFAULT_LOGIN_MAPPING";
	public static final String	MSG_DEFAULT_NAME								= "MSG_DEFAULT_NAME";
	public static final String	MSG_DEFAULT_PHYSICAL_DISK						= "MSG_DEFAULT_PHYSICAL_DISK";
	public static final String	MSG_DEFAULT_PHYSICAL_DISK_SDC_LOCAL				= "MSG_DEFAULT_PHYSICAL_DISK_SDC_LOCAL";
	public static final String	MSG_DEFAULT_SERVER_GROUP						= "MSG_DEFAULT_SERVER_GROUP";
	public static final String	MSG_DEFAULT_SORTORDER_CHANGED					= "MSG_DEFAULT_SORTORDER_CHANGED";
	public static final String	MSG_DEFAULTS_WIZ_PAGE2							= "MSG_DEFAULTS_WIZ_PAGE2";
	public static final String	MSG_DEFAULT_TYPE								= "MSG_DEFAULT_TYPE";
	public static final String	MSG_DEFINE_SERVER_ENTRY							= "MSG_DEFINE_SERVER_ENTRY";
	/**
	 * MSG_DEL shares a prefix with the two names below it, but the values must match exactly to be
	 * equal. A common prefix does not relate them in any way.
	 */
	public static final String	MSG_DEL											= "MSG_DEL";
	public static final String	MSG_DELETE_OBJECT_QUESTION						= "MSG_DELETE_OBJECT_QUESTION";
	public static final String	MSG_DEL_LAST_COLUMN								= "MSG_DEL_LAST_COLUMN";
	public static final String	MSG_DESTINATION_FILE							= "MSG_DESTINATION_FILE";
	public static final String	MSG_DETAILS										= "MSG_DETAILS";
	public static final String	MSG_DEVELOPER_EDITION							= "MSG_DEVELOPER_EDITION";
	public static final String	MSG_DEVICE_NAME									= "MSG_DEVICE_NAME";
	public static final String	MSG_DEVICES										= "MSG_DEVICES";
	public static final String	MSG_DEVICE_SIZE									= "MSG_DEVICE_SIZE";
	public static final String	MSG_DISCONNECT_WARNING							= "MSG_DISCONNECT_WARNING";
	public static final String	MSG_DISCOVERING_SERVERS							= "MSG_DISCOVERING_SERVERS";
	public static final String	MSG_DLL_NAME									= "MSG_DLL_NAME";
	public static final String	MSG_DO_NOT_IGNORE								= "MSG_DO_NOT_IGNORE";
}
