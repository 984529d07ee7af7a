package com.sybase.aseplugin;

/**
 * Holds message key constants, and every value repeats its constant's name character for
 * character. Keep that rule for new entries, because a lookup uses the string value and not the
 * Java name. Fields of an interface are implicitly public, static and final, so the written
 * modifiers change nothing. Each value is a compile-time constant, so javac copies it into every
 * class that reads it. If a value changes, those classes keep the old text until they are
 * recompiled too. A class that implements this interface can use every name here without
 * qualifying it.
 */
public interface ASEConstants {

	/*******************
	 * Standard Strings
	 *******************/
	public static final String MSG_DROP_ENCRYPTION_KEY = "MSG_DROP_ENCRYPTION_KEY"; //$NON-NLS-1$
	/**
	 * The trailing NON-NLS-1 marker tells the Eclipse externalization check that the first string
	 * literal on the line needs no translation. Removing it makes that check warn about the line
	 * again. A line with two literals would need a second marker numbered 2.
	 */
	public static final String MSG_DSEDIT = "MSG_DSEDIT"; //$NON-NLS-1$
	/**
	 * A _DETAIL key is a separate constant with its own value. Nothing here ties it to its base
	 * key, so renaming one leaves the other as it was.
	 */
	public static final String MSG_DSEDIT_DETAIL = "MSG_DSEDIT_DETAIL"; //$NON-NLS-1$
	public static final String MSG_DUMP_DEVICE_TYPE = "MSG_DUMP_DEVICE_TYPE"; //$NON-NLS-1$
	/**
	 * Numbered wizard page keys differ only in the digit at the end. Copying a line to add a page
	 * means changing both the name and the value, or two names will share one key.
	 */
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE1 = "MSG_DUMP_DEVICE_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE2 = "MSG_DUMP_DEVICE_WIZ_PAGE2"; //$NON-NLS-1$
	/**
	 * Two fields with the same name will not compile. Two different names with the same value do
	 * compile, and they silently point at one key. Keeping value equal to name prevents the second
	 * case.
	 */
	public static final String MSG_DUPLICATE_KEYS = "MSG_DUPLICATE_KEYS"; //$NON-NLS-1$
	public static final String MSG_DUPLICATE_ROWS = "MSG_DUPLICATE_ROWS"; //$NON-NLS-1$
	public static final String MSG_EC_WIZ_PAGE2 = "MSG_EC_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_EC_WIZ_PAGE3 = "MSG_EC_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_EDIT_DEVICE_SIZE = "MSG_EDIT_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String MSG_EDITOR_WIZ_PAGE = "MSG_EDITOR_WIZ_PAGE"; //$NON-NLS-1$
	public static final String MSG_EDIT_TUNING_TASK = "MSG_EDIT_TUNING_TASK"; //$NON-NLS-1$
	public static final String MSG_ENABLE_SSL = "MSG_ENABLE_SSL"; //$NON-NLS-1$
	public static final String MSG_ENABLE_SSL_DETAIL = "MSG_ENABLE_SSL_DETAIL"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_COPY = "MSG_ENCRYPTION_KEY_COPY"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_TYPE = "MSG_ENCRYPTION_KEY_TYPE"; //$NON-NLS-1$
	/**
	 * Long keys like this are still plain literals, and nothing here shortens or builds them. A
	 * lookup must match the whole string exactly.
	 */
	public static final String MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_METHOD = "MSG_ENCRYPTION_METHOD"; //$NON-NLS-1$
	public static final String MSG_END = "MSG_END"; //$NON-NLS-1$
	public static final String MSG_ENGINE_GROUP_WIZ_PAGE2 = "MSG_ENGINE_GROUP_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_ENGINES = "MSG_ENGINES"; //$NON-NLS-1$
	public static final String MSG_ENGINE_START_TIME = "MSG_ENGINE_START_TIME"; //$NON-NLS-1$
	public static final String MSG_ENTERPRISE_EDITION = "MSG_ENTERPRISE_EDITION"; //$NON-NLS-1$
	public static final String MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY = "MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY"; //$NON-NLS-1$
	public static final String MSG_ERROR = "MSG_ERROR"; //$NON-NLS-1$
	public static final String MSG_ERROR_EXECUTE_AGENT = "MSG_ERROR_EXECUTE_AGENT"; //$NON-NLS-1$
	public static final String MSG_ERROR_RETRIEVE_PROP = "MSG_ERROR_RETRIEVE_PROP"; //$NON-NLS-1$
	public static final String MSG_ERROR_REVOKE_ATTR = "MSG_ERROR_REVOKE_ATTR"; //$NON-NLS-1$
	public static final String MSG_ERROR_REVOKE_OPER = "MSG_ERROR_REVOKE_OPER"; //$NON-NLS-1$
	public static final String MSG_ERRORS_REPORTED = "MSG_ERRORS_REPORTED"; //$NON-NLS-1$
	public static final String MSG_ESP_CONFIRM_CHANGE = "MSG_ESP_CONFIRM_CHANGE"; //$NON-NLS-1$
	public static final String MSG_ESP_TYPE = "MSG_ESP_TYPE"; //$NON-NLS-1$
	public static final String MSG_ESP_WIZ_PAGE2 = "MSG_ESP_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_EXCLUSIVITY = "MSG_EXCLUSIVITY"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_APPLICATION_SELECT = "MSG_EXEC_CLASS_BIND_APPLICATION_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_LOGIN_SELECT = "MSG_EXEC_CLASS_BIND_LOGIN_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_OBJECT_SELECT = "MSG_EXEC_CLASS_BIND_OBJECT_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT = "MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_OBJECTS_BINDED = "MSG_EXEC_CLASS_OBJECTS_BINDED"; //$NON-NLS-1$
	public static final String MSG_EXECUTE = "MSG_EXECUTE"; //$NON-NLS-1$
	public static final String MSG_EXECUTE_PERMISSIONS = "MSG_EXECUTE_PERMISSIONS"; //$NON-NLS-1$
	public static final String MSG_EXECUTE_WEBSERVICE = "MSG_EXECUTE_WEBSERVICE"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_ATTRIBUTES = "MSG_EXECUTION_ATTRIBUTES"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_CLASS_TYPE = "MSG_EXECUTION_CLASS_TYPE"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_OPTIONS = "MSG_EXECUTION_OPTIONS"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_TIME = "MSG_EXECUTION_TIME"; //$NON-NLS-1$
	public static final String MSG_EXPRESS_EDITION = "MSG_EXPRESS_EDITION"; //$NON-NLS-1$
	public static final String MSG_EXTENDED_PROCEDURE = "MSG_EXTENDED_PROCEDURE"; //$NON-NLS-1$
	public static final String MSG_EXTERNAL = "MSG_EXTERNAL"; //$NON-NLS-1$
	public static final String MSG_FAILED = "MSG_FAILED"; //$NON-NLS-1$
	public static final String MSG_FAILED_CONNECT_TO_SERVER = "MSG_FAILED_CONNECT_TO_SERVER"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_AUTHENTICATE = "MSG_FAILED_TO_AUTHENTICATE"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_CONNECT_AGENT = "MSG_FAILED_TO_CONNECT_AGENT"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_DISCOVER_SERVERS = "MSG_FAILED_TO_DISCOVER_SERVERS"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_RESTART_SERVER = "MSG_FAILED_TO_RESTART_SERVER"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_SHUTDOWN_SERVER = "MSG_FAILED_TO_SHUTDOWN_SERVER"; //$NON-NLS-1$
	public static final String MSG_FEEDBACK_OPTIMIZED = "MSG_FEEDBACK_OPTIMIZED"; //$NON-NLS-1$
	public static final String MSG_FETCHING_ROWS = "MSG_FETCHING_ROWS"; //$NON-NLS-1$
	public static final String MSG_FILE_CREATED = "MSG_FILE_CREATED"; //$NON-NLS-1$
	public static final String MSG_FILE_DELETED = "MSG_FILE_DELETED"; //$NON-NLS-1$
	public static final String MSG_FILE_EXIST_CONTINUE = "MSG_FILE_EXIST_CONTINUE"; //$NON-NLS-1$
	public static final String MSG_FILE_VERIFIED = "MSG_FILE_VERIFIED"; //$NON-NLS-1$
	public static final String MSG_FILTERS_APPLIED = "MSG_FILTERS_APPLIED"; //$NON-NLS-1$
	public static final String MSG_FIRST_NUM_ROWS = "MSG_FIRST_NUM_ROWS"; //$NON-NLS-1$
	public static final String MSG_FIX = "MSG_FIX"; //$NON-NLS-1$
	public static final String MSG_FKEY_TYPE = "MSG_FKEY_TYPE"; //$NON-NLS-1$
	public static final String MSG_FOREIGN_KEY_WIZ_PAGE1 = "MSG_FOREIGN_KEY_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_FOREIGN_KEY_WIZ_PAGE2 = "MSG_FOREIGN_KEY_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_FOR_LOAD = "MSG_FOR_LOAD"; //$NON-NLS-1$
	public static final String MSG_FOR_PROXY_UPDATE = "MSG_FOR_PROXY_UPDATE"; //$NON-NLS-1$
	public static final String MSG_FULL_NAME = "MSG_FULL_NAME"; //$NON-NLS-1$
	public static final String MSG_FUTURE_ALLOCATIONS = "MSG_FUTURE_ALLOCATIONS"; //$NON-NLS-1$
	/**
	 * The size unit keys GB, KB and MB sit far apart, at this line, line 160 and line 196, because
	 * entries are placed roughly alphabetically. Search by suffix before adding another unit so it
	 * is not defined twice.
	 */
	public static final String MSG_GB = "MSG_GB"; //$NON-NLS-1$
	public static final String MSG_GENERAL = "MSG_GENERAL"; //$NON-NLS-1$
	public static final String MSG_GENERATE_REGISTRATION_FILE = "MSG_GENERATE_REGISTRATION_FILE"; //$NON-NLS-1$
	public static final String MSG_GRANT = "MSG_GRANT"; //$NON-NLS-1$
	public static final String MSG_GRANT_WITH_GRANT_OPTION = "MSG_GRANT_WITH_GRANT_OPTION"; //$NON-NLS-1$
	public static final String MSG_GROUP_NAME = "MSG_GROUP_NAME"; //$NON-NLS-1$
	public static final String MSG_GROUP_STATE_USER_STATE = "MSG_GROUP_STATE_USER_STATE"; //$NON-NLS-1$
	public static final String MSG_GUEST_ACCOUNT = "MSG_GUEST_ACCOUNT"; //$NON-NLS-1$
	public static final String MSG_HIERARCHY = "MSG_HIERARCHY"; //$NON-NLS-1$
	public static final String MSG_HIERARCHY_ROLE_TO_ROLE = "MSG_HIERARCHY_ROLE_TO_ROLE"; //$NON-NLS-1$
	public static final String MSG_HOST = "MSG_HOST"; //$NON-NLS-1$
	public static final String MSG_HOST_COMPUTER = "MSG_HOST_COMPUTER"; //$NON-NLS-1$
	public static final String MSG_HOST_PROCESS = "MSG_HOST_PROCESS"; //$NON-NLS-1$
	public static final String MSG_HOURS = "MSG_HOURS"; //$NON-NLS-1$
	public static final String MSG_IDLE = "MSG_IDLE"; //$NON-NLS-1$
	public static final String MSG_IGNORE = "MSG_IGNORE"; //$NON-NLS-1$
	public static final String MSG_IMPORT_THIRD_PARTY_ROOT_CERT_WIZ_TITLE = "MSG_IMPORT_THIRD_PARTY_ROOT_CERT_WIZ_TITLE"; //$NON-NLS-1$
	public static final String MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE = "MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE"; //$NON-NLS-1$
	public static final String MSG_INCREMENTAL_SPACE = "MSG_INCREMENTAL_SPACE"; //$NON-NLS-1$
	public static final String MSG_INDEX_NUMBER_PARTITIONS = "MSG_INDEX_NUMBER_PARTITIONS"; //$NON-NLS-1$
	public static final String MSG_INDEX_ORDER = "MSG_INDEX_ORDER"; //$NON-NLS-1$
	public static final String MSG_INDEX_PARTITION_TYPE = "MSG_INDEX_PARTITION_TYPE"; //$NON-NLS-1$
	public static final String MSG_INDEX_TYPE = "MSG_INDEX_TYPE"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE2 = "MSG_INDEX_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE3 = "MSG_INDEX_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE4 = "MSG_INDEX_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE5 = "MSG_INDEX_WIZ_PAGE5"; //$NON-NLS-1$
	/**
	 * The letter suffix is part of both the name and the value. This entry is therefore distinct
	 * from PAGE5, and the pages after it keep their numbers.
	 */
	public static final String MSG_INDEX_WIZ_PAGE5A = "MSG_INDEX_WIZ_PAGE5A"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE6 = "MSG_INDEX_WIZ_PAGE6"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE7 = "MSG_INDEX_WIZ_PAGE7"; //$NON-NLS-1$
	public static final String MSG_INFO_CACHE_BIND_TEMP_DB = "MSG_INFO_CACHE_BIND_TEMP_DB"; //$NON-NLS-1$
	public static final String MSG_INFO_DB_DEVICE_DECREASE_SIZE = "MSG_INFO_DB_DEVICE_DECREASE_SIZE"; //$NON-NLS-1$
	public static final String MSG_INFO_DB_OPTIONS_TEMP_DB = "MSG_INFO_DB_OPTIONS_TEMP_DB"; //$NON-NLS-1$
	public static final String MSG_INFO_LOGIN_NOT_AVAILABLE = "MSG_INFO_LOGIN_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String MSG_INPUT = "MSG_INPUT"; //$NON-NLS-1$
	public static final String MSG_INS = "MSG_INS"; //$NON-NLS-1$
	public static final String MSG_INSTANCES = "MSG_INSTANCES"; //$NON-NLS-1$
	public static final String MSG_INSTJAVA_NOT_FOUND = "MSG_INSTJAVA_NOT_FOUND"; //$NON-NLS-1$
	public static final String MSG_IS_RECOVERY_KEY_COPY = "MSG_IS_RECOVERY_KEY_COPY"; //$NON-NLS-1$
	public static final String MSG_ITEMS = "MSG_ITEMS"; //$NON-NLS-1$
	public static final String MSG_JAR_EXIST = "MSG_JAR_EXIST"; //$NON-NLS-1$
	public static final String MSG_JAR_FILE_LOCATION = "MSG_JAR_FILE_LOCATION"; //$NON-NLS-1$
	public static final String MSG_JAR_FILE_NAME = "MSG_JAR_FILE_NAME"; //$NON-NLS-1$
	public static final String MSG_JAR_NAME = "MSG_JAR_NAME"; //$NON-NLS-1$
	public static final String MSG_JAR_TYPE = "MSG_JAR_TYPE"; //$NON-NLS-1$
	public static final String MSG_JAVA = "MSG_JAVA"; //$NON-NLS-1$
	public static final String MSG_JAVA_CLASS = "MSG_JAVA_CLASS"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE1 = "MSG_JOB_HIST_PURGE_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE2 = "MSG_JOB_HIST_PURGE_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE3 = "MSG_JOB_HIST_PURGE_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE4 = "MSG_JOB_HIST_PURGE_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE5 = "MSG_JOB_HIST_PURGE_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE1 = "MSG_JOBSCHED_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE2 = "MSG_JOBSCHED_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE3 = "MSG_JOBSCHED_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE4 = "MSG_JOBSCHED_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE5 = "MSG_JOBSCHED_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JOB_TYPE = "MSG_JOB_TYPE"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE1 = "MSG_JOB_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE2 = "MSG_JOB_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE3 = "MSG_JOB_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE4 = "MSG_JOB_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE5 = "MSG_JOB_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JS_ADMIN_DLG_PAGE1 = "MSG_JS_ADMIN_DLG_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JS_ADMIN_DLG_PAGE2 = "MSG_JS_ADMIN_DLG_PAGE2"; //$NON-NLS-1$
	/**
	 * Job scheduler state keys are listed alphabetically, not in lifecycle order. Their position
	 * in this file carries no meaning, and no numeric code is attached to any state here.
	 */
	public static final String MSG_JS_STATE_BUSY = "MSG_JS_STATE_BUSY"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_COMPLETED = "MSG_JS_STATE_COMPLETED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_COMPLETING = "MSG_JS_STATE_COMPLETING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_EXPIRED = "MSG_JS_STATE_EXPIRED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_EXPIRING = "MSG_JS_STATE_EXPIRING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_MISSED = "MSG_JS_STATE_MISSED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_QUEUED = "MSG_JS_STATE_QUEUED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_RUNNABLE = "MSG_JS_STATE_RUNNABLE"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_RUNNING = "MSG_JS_STATE_RUNNING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_TERMINATED = "MSG_JS_STATE_TERMINATED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_TERMINATING = "MSG_JS_STATE_TERMINATING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_WAITING = "MSG_JS_STATE_WAITING"; //$NON-NLS-1$
	public static final String MSG_KB = "MSG_KB"; //$NON-NLS-1$
	public static final String MSG_KEYNAME = "MSG_KEYNAME"; //$NON-NLS-1$
	public static final String MSG_KILL_PROCESSES_QUESTION = "MSG_KILL_PROCESSES_QUESTION"; //$NON-NLS-1$
	public static final String MSG_LANGUAGE_NOT_INSTALLED = "MSG_LANGUAGE_NOT_INSTALLED"; //$NON-NLS-1$
	public static final String MSG_LAST = "MSG_LAST"; //$NON-NLS-1$
	public static final String MSG_LAST_DAY_OF_MONTH = "MSG_LAST_DAY_OF_MONTH"; //$NON-NLS-1$
	public static final String MSG_LDAP = "MSG_LDAP"; //$NON-NLS-1$
	public static final String MSG_LICENSE_DETAILS = "MSG_LICENSE_DETAILS"; //$NON-NLS-1$
	public static final String MSG_LOCAL = "MSG_LOCAL"; //$NON-NLS-1$
	public static final String MSG_LOCAL_COMPANION_STATE = "MSG_LOCAL_COMPANION_STATE"; //$NON-NLS-1$
	public static final String MSG_LOCALIZATING = "MSG_LOCALIZATING"; //$NON-NLS-1$
	public static final String MSG_LOCALIZATION = "MSG_LOCALIZATION"; //$NON-NLS-1$
	/**
	 * Like every other entry, this one is just a string. Any rule about when such a message
	 * applies lives with the code that reads the key.
	 */
	public static final String MSG_LOCALIZE_CLUSTER_ON_VCS = "MSG_LOCALIZE_CLUSTER_ON_VCS"; //$NON-NLS-1$
	public static final String MSG_LOCKED = "MSG_LOCKED"; //$NON-NLS-1$
	public static final String MSG_LOCKINGS = "MSG_LOCKINGS"; //$NON-NLS-1$
	public static final String MSG_LOCK_TYPE = "MSG_LOCK_TYPE"; //$NON-NLS-1$
	public static final String MSG_LOG = "MSG_LOG"; //$NON-NLS-1$
	public static final String MSG_LOGICAL_DISK = "MSG_LOGICAL_DISK"; //$NON-NLS-1$
	public static final String MSG_LOGIN_IS_CURRENTLY_ACTIVE = "MSG_LOGIN_IS_CURRENTLY_ACTIVE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_MAPPING = "MSG_LOGIN_MAPPING"; //$NON-NLS-1$
	public static final String MSG_LOGIN_NAME = "MSG_LOGIN_NAME"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PASSWORD_CONFIGURATION_DLG_TITLE = "MSG_LOGIN_PASSWORD_CONFIGURATION_DLG_TITLE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PASSWORD_MISC_END_DOWNGRADE_CONFIRM = "MSG_LOGIN_PASSWORD_MISC_END_DOWNGRADE_CONFIRM"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PROP_LOCK_ACCOUNT_CONFIRM = "MSG_LOGIN_PROP_LOCK_ACCOUNT_CONFIRM"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PROP_UNLOCK_ACCOUNT_CONFIRM = "MSG_LOGIN_PROP_UNLOCK_ACCOUNT_CONFIRM"; //$NON-NLS-1$
	/**
	 * The value repeats the constant name letter for letter. Editing only the name or only the
	 * value breaks the match the rest of the file keeps.
	 */
	public static final String MSG_LOGIN_UNAVIALABLE = "MSG_LOGIN_UNAVIALABLE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE1 = "MSG_LOGIN_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE2 = "MSG_LOGIN_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE3 = "MSG_LOGIN_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_LOG_TRACE = "MSG_LOG_TRACE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_METRICS_PAGE = "MSG_LP_WIZ_METRICS_PAGE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_NAME_PAGE = "MSG_LP_WIZ_NAME_PAGE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_THRESHOLDS_PAGE = "MSG_LP_WIZ_THRESHOLDS_PAGE"; //$NON-NLS-1$
	public static final String MSG_MAPPING = "MSG_MAPPING"; //$NON-NLS-1$
	public static final String MSG_MAP_SERVICE_PROVIDER_LOGIN = "MSG_MAP_SERVICE_PROVIDER_LOGIN"; //$NON-NLS-1$
	public static final String MSG_MASTER = "MSG_MASTER"; //$NON-NLS-1$
	public static final String MSG_MB = "MSG_MB"; //$NON-NLS-1$
	public static final String MSG_MEMORY = "MSG_MEMORY"; //$NON-NLS-1$
	public static final String MSG_MESSAGES = "MSG_MESSAGES"; //$NON-NLS-1$
	public static final String MSG_MESSAGE_SUBSCRIPTION = "MSG_MESSAGE_SUBSCRIPTION"; //$NON-NLS-1$
	public static final String MSG_MESSAGING_SERVICE_PROVIDER = "MSG_MESSAGING_SERVICE_PROVIDER"; //$NON-NLS-1$
	/**
	 * As with every other key here, changing the spelling of the value changes the key that
	 * lookups search for. Classes compiled against the old value keep sending the old string.
	 */
	public static final String MSG_MEW_PORT_NUMBER_CONFLICTED = "MSG_MEW_PORT_NUMBER_CONFLICTED"; //$NON-NLS-1$
	public static final String MSG_MINUTES = "MSG_MINUTES"; //$NON-NLS-1$
	public static final String MSG_MIRROR = "MSG_MIRROR"; //$NON-NLS-1$
	public static final String MSG_MIRROR_PATH = "MSG_MIRROR_PATH"; //$NON-NLS-1$
	public static final String MSG_MISCELLANEOUS = "MSG_MISCELLANEOUS"; //$NON-NLS-1$
	public static final String MSG_MIXED_WORKLOAD = "MSG_MIXED_WORKLOAD"; //$NON-NLS-1$
	public static final String MSG_MOUNT_DATABASE = "MSG_MOUNT_DATABASE"; //$NON-NLS-1$
	public static final String MSG_MOUNT_DATABASE_HINT = "MSG_MOUNT_DATABASE_HINT"; //$NON-NLS-1$
	public static final String MSG_NAME_AND_ASSIGNEE = "MSG_NAME_AND_ASSIGNEE"; //$NON-NLS-1$
	/**
	 * Entries run in rough alphabetical order of the text after MSG_, not strict order. Inserting
	 * new keys near their neighbours makes a repeated value easier to notice in review.
	 */
	public static final String MSG_NAMED_CACHE = "MSG_NAMED_CACHE"; //$NON-NLS-1$
	public static final String MSG_NEED_AGENT_AUTHENTICATION = "MSG_NEED_AGENT_AUTHENTICATION"; //$NON-NLS-1$
	public static final String MSG_NEED_AGENT_AUTHENTICATION_NOW = "MSG_NEED_AGENT_AUTHENTICATION_NOW"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_LOGIN_TO_UPGRADE = "MSG_NEED_SA_LOGIN_TO_UPGRADE"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_AUXILIARY_SERVER = "MSG_NEED_SA_ROLE_AUXILIARY_SERVER"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_OPTDIAG = "MSG_NEED_SA_ROLE_TO_OPTDIAG"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_QPTUNE = "MSG_NEED_SA_ROLE_TO_QPTUNE"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_SHUTDOWN = "MSG_NEED_SA_ROLE_TO_SHUTDOWN"; //$NON-NLS-1$
	public static final String MSG_NEED_SSO_ROLE_TO_QPTUNE = "MSG_NEED_SSO_ROLE_TO_QPTUNE"; //$NON-NLS-1$
	/**
	 * This is the longest name in the file. The value is still the full name, with nothing cut
	 * off.
	 */
	public static final String MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY = "MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY"; //$NON-NLS-1$
	public static final String MSG_NETWORK_ALIAS = "MSG_NETWORK_ALIAS"; //$NON-NLS-1$
	public static final String MSG_NEW_CACHE_BINDING = "MSG_NEW_CACHE_BINDING"; //$NON-NLS-1$
	public static final String MSG_NEW_LOGIN_BINDING = "MSG_NEW_LOGIN_BINDING"; //$NON-NLS-1$
	public static final String MSG_NEW_LOGIN_ROUTE = "MSG_NEW_LOGIN_ROUTE"; //$NON-NLS-1$
	/**
	 * This is the last key in the interface. New keys that sort after NO belong below it, and keys
	 * that sort earlier belong at their alphabetical place above.
	 */
	public static final String MSG_NO = "MSG_NO"; //$NON-NLS-1$

}
