package com.sybase.aseplugin;

/**
 * Each value here is a key, not display text: it repeats the field name exactly, so
 * SDC_ERROR_UNKNOWN holds "SDC_ERROR_UNKNOWN". Keep the name and the value identical when adding
 * or renaming an entry. Java forbids two fields with the same name, so while each value matches
 * its name no two keys can collide. Interface fields are implicitly public, static and final, so
 * the explicit modifiers change nothing. A class that implements this interface can use the names
 * without qualifying them.
 */
public interface ASEConstants {

	// SDC cluster wizard and progress messages
	public static final String SDC_CLUSTER_SELECTED = "SDC_CLUSTER_SELECTED"; //$NON-NLS-1$
	/**
	 * Each field is a String constant set from a literal, so the compiler copies its value into
	 * every class that reads it. After changing a value, recompile every class that uses it, or
	 * those classes keep the old string.
	 */
	public static final String SDC_CLUSTER_SELECT_MODE = "SDC_CLUSTER_SELECT_MODE"; //$NON-NLS-1$
	/**
	 * The $NON-NLS-1$ marker tells Eclipse's externalization check that the first string literal
	 * on its line is meant to stay as written. Put it on every new entry, or the check reports the
	 * key itself as untranslated text.
	 */
	public static final String SDC_CLUSTER_STARTING_PORT = "SDC_CLUSTER_STARTING_PORT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROCESS_COMPLETE = "SDC_CLUSTER_START_PROCESS_COMPLETE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROCESS_START = "SDC_CLUSTER_START_PROCESS_START"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROGRESS_DLG = "SDC_CLUSTER_START_PROGRESS_DLG"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_SUMMARY_MESSAGE = "SDC_CLUSTER_SUMMARY_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_VALID_LDAP_DESC = "SDC_CLUSTER_VALID_LDAP_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_VERSION = "SDC_CLUSTER_VERSION"; //$NON-NLS-1$
	/**
	 * The _MNEM and _TEXT keys for this button share a stem and differ only in the suffix.
	 * Renaming one without the other breaks that shared stem.
	 */
	public static final String SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_MNEM = "SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_TEXT = "SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_AGENT_DISC_DESC = "SDC_CLUSTER_WIZ_AGENT_DISC_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_MNEM = "SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_TEXT = "SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_DESC = "SDC_CLUSTER_WIZ_DISCOVERY_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_UDP = "SDC_CLUSTER_WIZ_DISCOVERY_UDP"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ENVIRONMENT = "SDC_CLUSTER_WIZ_ENVIRONMENT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ENVIRONMENT_INTRO = "SDC_CLUSTER_WIZ_ENVIRONMENT_INTRO"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INSTANCE_DESC = "SDC_CLUSTER_WIZ_INSTANCE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INSTANCES = "SDC_CLUSTER_WIZ_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INTERFACE = "SDC_CLUSTER_WIZ_INTERFACE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INTERFACE_DESC = "SDC_CLUSTER_WIZ_INTERFACE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_LABC_PLATFORM_OS = "SDC_CLUSTER_WIZ_LABC_PLATFORM_OS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MASTER_DEVICE = "SDC_CLUSTER_WIZ_MASTER_DEVICE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MASTER_DEVICE_DESC = "SDC_CLUSTER_WIZ_MASTER_DEVICE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_CLUSTER_NAME = "SDC_CLUSTER_WIZ_MNEM_CLUSTER_NAME"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_MAX_INSTANCES = "SDC_CLUSTER_WIZ_MNEM_MAX_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_PLATFORM_OS = "SDC_CLUSTER_WIZ_MNEM_PLATFORM_OS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME = "SDC_CLUSTER_WIZ_NAME"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME_DESC = "SDC_CLUSTER_WIZ_NAME_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME_INTRO_TEXT = "SDC_CLUSTER_WIZ_NAME_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NODE_INTRO = "SDC_CLUSTER_WIZ_NODE_INTRO"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PCI_DEVICE = "SDC_CLUSTER_WIZ_PCI_DEVICE"; //$NON-NLS-1$	
	public static final String SDC_CLUSTER_WIZ_PLATFORM_INTRO_TEXT = "SDC_CLUSTER_WIZ_PLATFORM_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PORT = "SDC_CLUSTER_WIZ_PORT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PROGRESS = "SDC_CLUSTER_WIZ_PROGRESS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PROGRESS_DESC = "SDC_CLUSTER_WIZ_PROGRESS_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_QUORUM = "SDC_CLUSTER_WIZ_QUORUM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_QUORUM_DESC = "SDC_CLUSTER_WIZ_QUORUM_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SUMMARY = "SDC_CLUSTER_WIZ_SUMMARY"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SUMMARY_DESC = "SDC_CLUSTER_WIZ_SUMMARY_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMDBDEV = "SDC_CLUSTER_WIZ_SYSTEMDBDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMDBDEV_DESC = "SDC_CLUSTER_WIZ_SYSTEMDBDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMPROCSDEV = "SDC_CLUSTER_WIZ_SYSTEMPROCSDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMPROCSDEV_DESC = "SDC_CLUSTER_WIZ_SYSTEMPROCSDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_TEMPDBDEV = "SDC_CLUSTER_WIZ_TEMPDBDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_TEMPDBDEV_DESC = "SDC_CLUSTER_WIZ_TEMPDBDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_WELCOME = "SDC_CLUSTER_WIZ_WELCOME"; //$NON-NLS-1$
	public static final String SDC_CONFIG_FILE_TOOLTIP = "SDC_CONFIG_FILE_TOOLTIP"; //$NON-NLS-1$

	// SDC device property and environment script messages
	public static final String SDC_DB_DEVICE_PROP_IOFENCING_LABEL  = "SDC_DB_DEVICE_PROP_IOFENCING_LABEL"; //$NON-NLS-1$
	public static final String SDC_DB_DEVICE_PROP_VCS_LABEL = "SDC_DB_DEVICE_PROP_VCS_LABEL"; //$NON-NLS-1$
	public static final String SDC_ENV_SCRIPT_DESC = "SDC_ENV_SCRIPT_DESC"; //$NON-NLS-1$

	// SDC errors
	public static final String SDC_ERROR = "SDC_ERROR"; //$NON-NLS-1$
	/**
	 * SDC_ERROR above is a key in its own right and also the start of every error key below. Keys
	 * in this group are told apart by their full text, not by prefix.
	 */
	public static final String SDC_ERROR_ADD_CLUSTER = "SDC_ERROR_ADD_CLUSTER"; //$NON-NLS-1$
	public static final String SDC_ERROR_AGENTS_EXCEED_INSTANCES = "SDC_ERROR_AGENTS_EXCEED_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_ERROR_ASE_CONNECTION = "SDC_ERROR_ASE_CONNECTION"; //$NON-NLS-1$
	public static final String SDC_ERROR_CANNOT_FIND_ASECLAP_IN_TEMPLATES = "SDC_ERROR_CANNOT_FIND_ASECLAP_IN_TEMPLATES"; //$NON-NLS-1$	
	public static final String SDC_ERROR_CLUSTER_NAME_CANNOT_BE_RESERVED_WORD = "SDC_ERROR_CLUSTER_NAME_CANNOT_BE_RESERVED_WORD"; //$NON-NLS-1$
	public static final String SDC_ERROR_CLUSTER_NAME_EXISTS = "SDC_ERROR_CLUSTER_NAME_EXISTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_CREATE_CLUSTER = "SDC_ERROR_CREATE_CLUSTER"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_GREATER_THAN_AVAILABLE_DEVICE_SIZE = "SDC_ERROR_DB_SIZE_GREATER_THAN_AVAILABLE_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_GREATER_THAN_DEVICE_SIZE = "SDC_ERROR_DB_SIZE_GREATER_THAN_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_LESS_THAN_MIN = "SDC_ERROR_DB_SIZE_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_NAME_EMPTY = "SDC_ERROR_DEVICE_NAME_EMPTY"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_NAME_EXISTS  = "SDC_ERROR_DEVICE_NAME_EXISTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_PATH_MUST_BE_ABSOLUTE  = "SDC_ERROR_DEVICE_PATH_MUST_BE_ABSOLUTE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE  = "SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_SIZE_LESS_THAN_MIN = "SDC_ERROR_DEVICE_SIZE_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_DIFFERENT_SYBASE_HOME = "SDC_ERROR_DIFFERENT_SYBASE_HOME"; //$NON-NLS-1$	
	public static final String SDC_ERROR_DUPLICATE_TEMPDB_NAME = "SDC_ERROR_DUPLICATE_TEMPDB_NAME"; //$NON-NLS-1$
	public static final String SDC_ERROR_ENDING_PORT_EXCEEDS_MAX  = "SDC_ERROR_ENDING_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_ACCESS_AGENT = "SDC_ERROR_FAIL_ACCESS_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_ADD_AGENT  = "SDC_ERROR_FAIL_ADD_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_CONNECT_AGENT  = "SDC_ERROR_FAIL_CONNECT_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_CONNECT_FIRST_AGENT  = "SDC_ERROR_FAIL_CONNECT_FIRST_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAILED_TO_SET_PLUGIN_SPEC = "SDC_ERROR_FAILED_TO_SET_PLUGIN_SPEC"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_GET_AGENT_PROPERTY  = "SDC_ERROR_FAIL_GET_AGENT_PROPERTY"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_RETRIEVE_ENV_VAR = "SDC_ERROR_FAIL_RETRIEVE_ENV_VAR"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_RETRIEVE_SYBASE_HOME = "SDC_ERROR_FAIL_RETRIEVE_SYBASE_HOME"; //$NON-NLS-1$	
	public static final String SDC_ERROR_FAIL_TO_ADD_SYBASE_HOME = "SDC_ERROR_FAIL_TO_ADD_SYBASE_HOME"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CHECK_PORT = "SDC_ERROR_FAIL_TO_CHECK_PORT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CHECK_PORTS = "SDC_ERROR_FAIL_TO_CHECK_PORTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CONNECT_TO_CLUSTER_AGENT = "SDC_ERROR_FAIL_TO_CONNECT_TO_CLUSTER_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FIELD_NOT_SET  = "SDC_ERROR_FIELD_NOT_SET"; //$NON-NLS-1$
	public static final String SDC_ERROR_GET_UAF_ENTRY = "SDC_ERROR_GET_UAF_ENTRY"; //$NON-NLS-1$
	public static final String SDC_ERROR_INSTANCE_ALREADY_DEFINED = "SDC_ERROR_INSTANCE_ALREADY_DEFINED"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_CLUSTER_AGENT = "SDC_ERROR_INVALID_CLUSTER_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET = "SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DB_SIZE = "SDC_ERROR_INVALID_DB_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DEVICE_PATH = "SDC_ERROR_INVALID_DEVICE_PATH"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DEVICE_SIZE = "SDC_ERROR_INVALID_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_NAME = "SDC_ERROR_INVALID_NAME"; //$NON-NLS-1$
	public static final String SDC_ERROR_LOGIN_FAILED  = "SDC_ERROR_LOGIN_FAILED"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DATABASE_SIZE_MIN  = "SDC_ERROR_MASTER_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_AVAILABLE_SIZE_TOO_SMALL = "SDC_ERROR_MASTER_DEVICE_AVAILABLE_SIZE_TOO_SMALL"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_SIZE_MIN = "SDC_ERROR_MASTER_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_SIZE_TOO_SMALL = "SDC_ERROR_MASTER_DEVICE_SIZE_TOO_SMALL"; //$NON-NLS-1$	
	public static final String SDC_ERROR_NO_AGENT_SELECTED = "SDC_ERROR_NO_AGENT_SELECTED"; //$NON-NLS-1$
	public static final String SDC_ERROR_NODE_NOT_FOUND = "SDC_ERROR_NODE_NOT_FOUND"; //$NON-NLS-1$
	/**
	 * Use this key exactly as spelled. Its value must match the field name character for
	 * character, so correcting the spelling of one and not the other makes them differ.
	 */
	public static final String SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE = "SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE"; //$NON-NLS-1$
	public static final String SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE = "SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE"; //$NON-NLS-1$
	public static final String SDC_ERROR_PCI_DATABASE_DEVICE_SIZE_MIN = "SDC_ERROR_PCI_DATABASE_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PCI_DATABASE_SIZE_MIN = "SDC_ERROR_PCI_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_EXCEEDS_MAX  = "SDC_ERROR_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_LESS_THAN_MIN  = "SDC_ERROR_PORT_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_NUMBER_MIN = "SDC_ERROR_PORT_NUMBER_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SERVICE_NOT_AVAILABLE = "SDC_ERROR_SERVICE_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String SDC_ERROR_START_CLUSTER = "SDC_ERROR_START_CLUSTER"; //$NON-NLS-1$	
	public static final String SDC_ERROR_STARTING_PORT_EXCEEDS_MAX  = "SDC_ERROR_STARTING_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_DATABASE_DEVICE_SIZE_MIN = "SDC_ERROR_SYSTEM_DATABASE_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_DATABASE_SIZE_MIN = "SDC_ERROR_SYSTEM_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_PROCEDURES_DATABASE_SIZE_MIN = "SDC_ERROR_SYSTEM_PROCEDURES_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_PROCEDURES_DEVICE_SIZE_MIN = "SDC_ERROR_SYSTEM_PROCEDURES_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_UNKNOWN  = "SDC_ERROR_UNKNOWN"; //$NON-NLS-1$

	// SDC Information
	public static final String SDC_INFO_QUESTION_NOT_ANSWERED = "SDC_INFO_QUESTION_NOT_ANSWERED"; //$NON-NLS-1$

	// SDC cluster installation mode messages
	public static final String SDC_INSTALLATION_MODE_DESC = "SDC_INSTALLATION_MODE_DESC"; //$NON-NLS-1$
	/**
	 * Each installation mode has a label key and a matching _MNEM key with the same stem.
	 */
	public static final String SDC_INSTALLATION_MODE_LOCAL = "SDC_INSTALLATION_MODE_LOCAL"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_LOCAL_MNEM = "SDC_INSTALLATION_MODE_LOCAL_MNEM"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_SHARED = "SDC_INSTALLATION_MODE_SHARED"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_SHARED_MNEM = "SDC_INSTALLATION_MODE_SHARED_MNEM"; //$NON-NLS-1$

	// SDC instance messages
	public static final String SDC_INSTANCE_CREATE_INSTANCE_DESC = "SDC_INSTANCE_CREATE_INSTANCE_DESC"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_ERROR_CLUSTER_XML = "SDC_INSTANCE_ERROR_CLUSTER_XML"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_PROGRESS_MESSAGE = "SDC_INSTANCE_PROGRESS_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_SUMMARY_MESSAGE = "SDC_INSTANCE_SUMMARY_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_INTRO_TEXT = "SDC_INSTANCE_WIZ_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_INTRO_WELCOME = "SDC_INSTANCE_WIZ_INTRO_WELCOME"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_MAX_INSTANCE_EXCEEDED = "SDC_INSTANCE_WIZ_MAX_INSTANCE_EXCEEDED"; //$NON-NLS-1$
	public static final String SDC_INTERFACE_PATH_DESC = "SDC_INTERFACE_PATH_DESC"; //$NON-NLS-1$

	public static final String SDC_IOFENCING_CONFIRM  = "SDC_IOFENCING_CONFIRM"; //$NON-NLS-1$
	public static final String SDC_LABC_FAILOVER_GROUP = "SDC_LABC_FAILOVER_GROUP"; //$NON-NLS-1$
	public static final String SDC_LABC_LSTDB_DEVICE = "SDC_LABC_LSTDB_DEVICE"; //$NON-NLS-1$
	public static final String SDC_LC_OFFLINE_DLG_TITLE = "SDC_LC_OFFLINE_DLG_TITLE"; //$NON-NLS-1$
	public static final String SDC_LINUX_PLATFORM_TEXT = "SDC_LINUX_PLATFORM_TEXT"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_QUES_NAME = "SDC_LOGICAL_CLUSTER_WIZ_QUES_NAME"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_SENT_LOAD_PROFILE = "SDC_LOGICAL_CLUSTER_WIZ_SENT_LOAD_PROFILE"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_SENT_WELCOME = "SDC_LOGICAL_CLUSTER_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	/**
	 * Each membership mode has a label key and a matching _MNEM key, following the same pattern as
	 * the installation modes.
	 */
	public static final String SDC_MEMBERSHIP_MODE_NATIVE = "SDC_MEMBERSHIP_MODE_NATIVE"; //$NON-NLS-1$
	public static final String SDC_MEMBERSHIP_MODE_NATIVE_MNEM = "SDC_MEMBERSHIP_MODE_NATIVE_MNEM"; //$NON-NLS-1$
	public static final String SDC_MEMBERSHIP_MODE_VCS = "SDC_MEMBERSHIP_MODE_VCS"; //$NON-NLS-1$	
	public static final String SDC_MEMBERSHIP_MODE_VCS_MNEM = "SDC_MEMBERSHIP_MODE_VCS_MNEM"; //$NON-NLS-1$
	public static final String SDC_MNEM_CREATE_DEVICE = "SDC_MNEM_CREATE_DEVICE"; //$NON-NLS-1$
	public static final String SDC_MNEM_DEFAULT_SETTINGS = "SDC_MNEM_DEFAULT_SETTINGS"; //$NON-NLS-1$
	public static final String SDC_MNEM_FAILOVER_GROUP = "SDC_MNEM_FAILOVER_GROUP"; //$NON-NLS-1$
	public static final String SDC_MNEM_OFFLINE = "SDC_MNEM_OFFLINE"; //$NON-NLS-1$
	public static final String SDC_MNEM_ONLINE  = "SDC_MNEM_ONLINE"; //$NON-NLS-1$

	// SDC route mnemonics
	public static final String SDC_MNEM_ROUTE_ALIAS = "SDC_MNEM_ROUTE_ALIAS"; //$NON-NLS-1$	
	public static final String SDC_MNEM_ROUTE_APPLICATION = "SDC_MNEM_ROUTE_APPLICATION"; //$NON-NLS-1$
	public static final String SDC_MNEM_ROUTE_DROP = "SDC_MNEM_ROUTE_DROP"; //$NON-NLS-1$
	public static final String SDC_MNEM_ROUTE_LOGIN = "SDC_MNEM_ROUTE_LOGIN"; //$NON-NLS-1$

	// SDC messages
	public static final String SDC_MSG_AGENT_PORT = "SDC_MSG_AGENT_PORT"; //$NON-NLS-1$
	public static final String SDC_MSG_ASE_HOME = "SDC_MSG_ASE_HOME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLAP_EXISTS_CHANGE_NAME = "SDC_MSG_CLAP_EXISTS_CHANGE_NAME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_CONFIG_HOME = "SDC_MSG_CLUSTER_CONFIG_HOME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_CREATED_SUCCESSFULLY = "SDC_MSG_CLUSTER_CREATED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_STARTED = "SDC_MSG_CLUSTER_STARTED"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_STARTED_SUCCESSFULLY = "SDC_MSG_CLUSTER_STARTED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_UPGRADED_FAILED = "SDC_MSG_CLUSTER_UPGRADED_FAILED"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_UPGRADED_SUCCESSFULLY = "SDC_MSG_CLUSTER_UPGRADED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CONNECTING_TO_AGENT  = "SDC_MSG_CONNECTING_TO_AGENT"; //$NON-NLS-1$
}
