package com.sybase.aseplugin;

/**
 * Every field in an interface is implicitly public, static and final, so the modifiers written on
 * each line change nothing. Each value is a string literal, which makes it a compile-time
 * constant. The Java compiler copies such constants into every class that references them.
 * Changing a value therefore only reaches other classes once those classes are recompiled too.
 */
public interface ASEConstants {

	/**
	 * The JOB_WIZ_ keys form one group. Renaming an identifier here does not change the string it
	 * holds, so text stored elsewhere under the old string still matches the value rather than the
	 * new name.
	 */
	public static final String JOB_WIZ_SENT_USE_TEMPLATES="JOB_WIZ_SENT_USE_TEMPLATES";
	public static final String JOB_WIZ_SENT_REDIRECT="JOB_WIZ_SENT_REDIRECT";
	public static final String JOB_WIZ_SENT_CONCURRENCY="JOB_WIZ_SENT_CONCURRENCY";
	public static final String JOB_WIZ_SENT_TIMEOUT="JOB_WIZ_SENT_TIMEOUT";
	public static final String JOB_WIZ_SENT_RUN_AS_OWNER="JOB_WIZ_SENT_RUN_AS_OWNER";
	public static final String JOB_WIZ_SENT_JOB_DEFN="JOB_WIZ_SENT_JOB_DEFN";
	public static final String JOB_WIZ_SENT_SHARED="JOB_WIZ_SENT_SHARED";
	public static final String JOB_WIZ_SENT_COMMENT="JOB_WIZ_SENT_COMMENT";
	public static final String JOB_WIZ_QUES_NAME="JOB_WIZ_QUES_NAME";
	public static final String JOB_WIZ_SENT_WELCOME="JOB_WIZ_SENT_WELCOME";
	public static final String JOB_WIZ_TMPL_TEXT="JOB_WIZ_TMPL_TEXT";
    
    /**
     * The JS_DB_ADMIN_ keys are distinct from the JS_ADMIN_ keys below even where their suffixes
     * match. For example, JS_DB_ADMIN_SENT_OUTPUT_SIZE and JS_ADMIN_SENT_OUTPUT_SIZE are two
     * separate strings.
     */
    public static final String JS_DB_ADMIN_SENT_INTRO="JS_DB_ADMIN_SENT_INTRO";
    public static final String JS_DB_ADMIN_SENT_SIZE="JS_DB_ADMIN_SENT_SIZE";
    public static final String JS_DB_ADMIN_SENT_FREE="JS_DB_ADMIN_SENT_FREE";
    public static final String JS_DB_ADMIN_SENT_OUTPUT_SIZE="JS_DB_ADMIN_SENT_OUTPUT_SIZE";
    public static final String JS_DB_ADMIN_SENT_OUTPUT_FREE="JS_DB_ADMIN_SENT_OUTPUT_FREE";
    public static final String JS_DB_ADMIN_SENT_HISTORY_SIZE="JS_DB_ADMIN_SENT_HISTORY_SIZE";
    public static final String JS_DB_ADMIN_SENT_HISTORY_FREE="JS_DB_ADMIN_SENT_HISTORY_FREE";
    public static final String JS_ADMIN_SENT_TITLE="JS_ADMIN_SENT_TITLE";
    public static final String JS_ADMIN_SENT_INTERVAL="JS_ADMIN_SENT_INTERVAL";
    /**
     * MNEM and CHKB entries come in pairs that share the suffix ENABLE_AT_BOOT. They are still two
     * separate keys with two separate values, so adding or renaming one of a pair leaves the other
     * untouched.
     */
    public static final String JS_ADMIN_MNEM_ENABLE_AT_BOOT="JS_ADMIN_MNEM_ENABLE_AT_BOOT";
    public static final String JS_ADMIN_CHKB_ENABLE_AT_BOOT="JS_ADMIN_CHKB_ENABLE_AT_BOOT";
    /**
     * This pair follows the same pattern, sharing the suffix TERMINATE_JOBS across two distinct
     * keys.
     */
    public static final String JS_ADMIN_MNEM_TERMINATE_JOBS="JS_ADMIN_MNEM_TERMINATE_JOBS";
    public static final String JS_ADMIN_CHKB_TERMINATE_JOBS="JS_ADMIN_CHKB_TERMINATE_JOBS";
    public static final String JS_ADMIN_SENT_THREADS="JS_ADMIN_SENT_THREADS";
    public static final String JS_ADMIN_SENT_OUTPUT_SIZE="JS_ADMIN_SENT_OUTPUT_SIZE";
    public static final String JS_ADMIN_SENT_JS_TASK_IS="JS_ADMIN_SENT_JS_TASK_IS";
    
	/**
	 * This is the only constant with the KEY_ prefix. Its value follows the same rule as the rest
	 * and equals its identifier.
	 */
	public static final String KEY_RECOVERY_FOR="KEY_RECOVERY_FOR";
	
	/**
	 * The LABC_ block runs to the end of the interface. Within it, names that look alike are still
	 * separate keys with separate values.
	 */
	public static final String LABC_ACCESS="LABC_ACCESS";
	public static final String LABC_ACTION="LABC_ACTION";
	public static final String LABC_ACTIVE_PROCESSES = "LABC_ACTIVE_PROCESSES";
	public static final String LABC_ADDITIONAL_INFO_EK_DDL="LABC_ADDITIONAL_INFO_EK_DDL";
	
	/**
	 * LABC_ADD_SPACE and LABC_ADDTIONAL_USER_DEVICES are spelled as they stand. The value must
	 * keep the identical spelling of its identifier, so editing one side alone makes them diverge.
	 */
	public static final String LABC_ADD_SPACE="LABC_ADD_SPACE";
	public static final String LABC_ADDTIONAL_USER_DEVICES="LABC_ADDTIONAL_USER_DEVICES";
	public static final String LABC_AGENT_PORT="LABC_AGENT_PORT";
	public static final String LABC_ALIAS="LABC_ALIAS";
	public static final String LABC_ALLOCATED_PAGES="LABC_ALLOCATED_PAGES";
	public static final String LABC_ALTER_STATE="LABC_ALTER_STATE";
	public static final String LABC_ALTER_STATE_TO="LABC_ALTER_STATE_TO";
	public static final String LABC_ASE_HOME="LABC_ASE_HOME";	
	public static final String LABC_ASSIGN_TO="LABC_ASSIGN_TO";
	public static final String LABC_ASSIGN_UTIL_TYPE="LABC_ASSIGN_UTIL_TYPE";	
	public static final String LABC_ATAT_ERROR="LABC_ATAT_ERROR";
	public static final String LABC_AUTOMATIC_EXPANSION="LABC_AUTOMATIC_EXPANSION";
	public static final String LABC_AUTOMATIC_EXPANSION_SERVER_WIDE="LABC_AUTOMATIC_EXPANSION_SERVER_WIDE";

	public static final String LABC_BACKUP_OPTIONAL_NAME="LABC_BACKUP_OPTIONAL_NAME";
	public static final String LABC_BACKUP_PASSWORD="LABC_BACKUP_PASSWORD";
	public static final String LABC_BACKUP_RETENTION_TIME="LABC_BACKUP_RETENTION_TIME";
	public static final String LABC_BASE_KEY="LABC_BASE_KEY";
	public static final String LABC_BASE_KEY_PASSWORD="LABC_BASE_KEY_PASSWORD";
	public static final String LABC_BATCH_SIZE="LABC_BATCH_SIZE";
	
	public static final String LABC_BIND_TO="LABC_BIND_TO";
	public static final String LABC_BLOCK_SIZE="LABC_BLOCK_SIZE";
	public static final String LABC_BUILD_DATE="LABC_BUILD_DATE";
	public static final String LABC_BUILD_OPERATING_SYSTEM = "LABC_BUILD_OPERATING_SYSTEM";
	public static final String LABC_BUILD_OPTION="LABC_BUILD_OPTION";
	public static final String LABC_BUILD_PLATFORM="LABC_BUILD_PLATFORM";
	public static final String LABC_BYTES_UNIT="LABC_BYTES_UNIT";

	public static final String LABC_CACHE_STRATEGY="LABC_CACHE_STRATEGY";
	public static final String LABC_CACHE_TYPE="LABC_CACHE_TYPE";
	public static final String LABC_CAPACITY="LABC_CAPACITY";
	public static final String LABC_CHARACTER_SET="LABC_CHARACTER_SET";
	/**
	 * LABC_CHAR_SET and LABC_CHARACTER_SET hold different strings. Code that uses one will not
	 * pick up the other.
	 */
	public static final String LABC_CHAR_SET="LABC_CHAR_SET";
	public static final String LABC_CHECK_CONSTRAINT="LABC_CHECK_CONSTRAINT";
	public static final String LABC_CLUSTER_CONFIG_FILE="LABC_CLUSTER_CONFIG_FILE";
	public static final String LABC_CLUSTERED = "LABC_CLUSTERED";
	public static final String LABC_CLUSTER_NAME="LABC_CLUSTER_NAME";
	public static final String LABC_CLUSTER_WIDE_START_UP_PARAMETERS="LABC_CLUSTER_WIDE_START_UP_PARAMETERS";
	public static final String LABC_CLUSTER_WIDE_TRACE_FLAGS="LABC_CLUSTER_WIDE_TRACE_FLAGS";
	public static final String LABC_COL_EXPRESSION="LABC_COL_EXPRESSION";
	public static final String LABC_COLUMN_NAME="LABC_COLUMN_NAME";
	public static final String LABC_COLUMN_ORDER="LABC_COLUMN_ORDER";
	public static final String LABC_COLUMN_ORDER_DETAILS="LABC_COLUMN_ORDER_DETAILS";
	public static final String LABC_COLUMNS="LABC_COLUMNS";
	public static final String LABC_COLUMN_SEPARATOR="LABC_COLUMN_SEPARATOR";
	public static final String LABC_COLUMNS_THAT_USE_EK="LABC_COLUMNS_THAT_USE_EK";
	public static final String LABC_COMMAND="LABC_COMMAND";
	public static final String LABC_COMMANDS="LABC_COMMANDS";
	public static final String LABC_COMPUTE_EXPRESSION="LABC_COMPUTE_EXPRESSION";
	public static final String LABC_CONFIG_FILE="LABC_CONFIG_FILE";
	public static final String LABC_CONFIRM="LABC_CONFIRM";
	public static final String LABC_CONFIRM_ARCHIVE_DEVICE="LABC_CONFIRM_ARCHIVE_DEVICE";
	public static final String LABC_CONFIRM_CHECKPOINT="LABC_CONFIRM_CHECKPOINT";
	public static final String LABC_CONFIRM_PASSWORD="LABC_CONFIRM_PASSWORD";
	public static final String LABC_CONFIRM_REALLOCATE_SPACE="LABC_CONFIRM_REALLOCATE_SPACE";
	public static final String LABC_CONNECTION="LABC_CONNECTION";
	public static final String LABC_COORDINATE="LABC_COORDINATE";
	
	public static final String LABC_CREATE="LABC_CREATE";
	
	public static final String LABC_CREATED="LABC_CREATED";
	
	public static final String LABC_CREATION_DATE="LABC_CREATION_DATE";
	public static final String LABC_CREATOR="LABC_CREATOR";
	public static final String LABC_CURRENT_ALLOCATION="LABC_CURRENT_ALLOCATION";
	
	public static final String LABC_DATABASE_DESC_POLICY="LABC_DATABASE_DESC_POLICY";
	public static final String LABC_DATABASE_NAME="LABC_DATABASE_NAME";
	public static final String LABC_DATABASE_SIZE="LABC_DATABASE_SIZE";
	public static final String LABC_DATA_COMPRESSED="LABC_DATA_COMPRESSED";
	public static final String LABC_DATA_FILE="LABC_DATA_FILE";
	public static final String LABC_DATA_FORMAT="LABC_DATA_FORMAT";
	public static final String LABC_DATA_PRESORTED="LABC_DATA_PRESORTED";
	public static final String LABC_DATATYPE="LABC_DATATYPE";
	public static final String LABC_DATA_TYPE_INFO="LABC_DATA_TYPE_INFO";
	public static final String LABC_DAYS="LABC_DAYS";
	/**
	 * LABC_DAYS and LABC_DAYS_UNIT are two separate keys, just as LABC_BYTES_UNIT is separate from
	 * any size label.
	 */
	public static final String LABC_DAYS_UNIT="LABC_DAYS_UNIT";
	public static final String LABC_DB_QUIESCE_TAG_SELECTION="LABC_DB_QUIESCE_TAG_SELECTION";
	public static final String LABC_DECRYPT_DEFAULT_TYPE="LABC_DECRYPT_DEFAULT_TYPE";
	public static final String LABC_DECRYPTION="LABC_DECRYPTION";
	public static final String LABC_DEFAULT="LABC_DEFAULT";
	public static final String LABC_DEFAULT_CHARSET="LABC_DEFAULT_CHARSET";
	public static final String LABC_DEFAULT_CHARSET_DESC="LABC_DEFAULT_CHARSET_DESC";
	public static final String LABC_DEFAULT_DATABASE="LABC_DEFAULT_DATABASE";
	public static final String LABC_DEFAULT_LANGUAGE="LABC_DEFAULT_LANGUAGE";
	public static final String LABC_DEFAULT_LANGUAGE_DESC="LABC_DEFAULT_LANGUAGE_DESC";
	public static final String LABC_DEFAULT_LOCATION="LABC_DEFAULT_LOCATION";
	public static final String LABC_DEFAULT_SORTORDER="LABC_DEFAULT_SORTORDER";
	public static final String LABC_DEFAULT_SORTORDER_DESC="LABC_DEFAULT_SORTORDER_DESC";
	public static final String LABC_DEPLOYED_TEXT="LABC_DEPLOYED_TEXT";		
	public static final String LABC_DESCRIPTION="LABC_DESCRIPTION";
	public static final String LABC_DESTINATION_FILE="LABC_DESTINATION_FILE";
	public static final String LABC_DESTINATION_FILE_DEFAULT_LOCATION="LABC_DESTINATION_FILE_DEFAULT_LOCATION";
	/**
	 * This value extends LABC_DESTINATION_FILE_DEFAULT_LOCATION with the suffix _IT_OFF. It is a
	 * separate string, not a variant derived from the shorter key at run time.
	 */
	public static final String LABC_DESTINATION_FILE_DEFAULT_LOCATION_IT_OFF="LABC_DESTINATION_FILE_DEFAULT_LOCATION_IT_OFF";
	public static final String LABC_DETERMINISTIC_OPTION="LABC_DETERMINISTIC_OPTION";
	public static final String LABC_DEVICE="LABC_DEVICE";
	public static final String LABC_DEVICE_DESC_POLICY="LABC_DEVICE_DESC_POLICY";
	public static final String LABC_DEVICE_NAME="LABC_DEVICE_NAME";
	public static final String LABC_DEVICE_NUMBER="LABC_DEVICE_NUMBER";
	public static final String LABC_DEVICE_NUMBER_INFO="LABC_DEVICE_NUMBER_INFO";
	public static final String LABC_DEVICE_PATH="LABC_DEVICE_PATH";
	public static final String LABC_DEVICE_SIZE="LABC_DEVICE_SIZE";
	public static final String LABC_DEVICE_TYPE="LABC_DEVICE_TYPE";
	public static final String LABC_DEVICE_WRITE_OPTION="LABC_DEVICE_WRITE_OPTION";
	/**
	 * The three write-option entries share the prefix LABC_DEVICE_WRITE_OPTION_ with
	 * LABC_DEVICE_WRITE_OPTION itself. All four are independent constants.
	 */
	public static final String LABC_DEVICE_WRITE_OPTION_CACHEDIO="LABC_DEVICE_WRITE_OPTION_CACHEDIO";
	public static final String LABC_DEVICE_WRITE_OPTION_DATASYNC="LABC_DEVICE_WRITE_OPTION_DATASYNC";
	public static final String LABC_DEVICE_WRITE_OPTION_DIRECTIO="LABC_DEVICE_WRITE_OPTION_DIRECTIO";
	public static final String LABC_DUMP_DATA_AMOUNT="LABC_DUMP_DATA_AMOUNT";
	public static final String LABC_DUMP_DEVICE="LABC_DUMP_DEVICE";
	public static final String LABC_DUPLICATE_KEYS="LABC_DUPLICATE_KEYS";
	public static final String LABC_DUPLICATE_ROWS="LABC_DUPLICATE_ROWS";
	public static final String LABC_DURABILITY_INFO="LABC_DURABILITY_INFO";

	public static final String LABC_EK_DDL_NOT_GENERATE = "LABC_EK_DDL_NOT_GENERATE";
	public static final String LABC_ENABLED="LABC_ENABLED";
	public static final String LABC_ENCRYPTED_BY="LABC_ENCRYPTED_BY";
	public static final String LABC_ENCRYPTION="LABC_ENCRYPTION";
	public static final String LABC_ENCRYPTION_KEY_COPY_INTRO="LABC_ENCRYPTION_KEY_COPY_INTRO";
	public static final String LABC_ENCRYPTION_KEY_DEFAULT="LABC_ENCRYPTION_KEY_DEFAULT";
	public static final String LABC_ENCRYPTION_KEY_DEFAULT_EXISTED="LABC_ENCRYPTION_KEY_DEFAULT_EXISTED";
	public static final String LABC_ENCRYPTION_KEY_NAME="LABC_ENCRYPTION_KEY_NAME";
	public static final String LABC_ENCRYPTION_KEY_VALUE="LABC_ENCRYPTION_KEY_VALUE";
	public static final String LABC_END_DATE="LABC_END_DATE";
	public static final String LABC_ENDING_PORT="LABC_ENDING_PORT";
	public static final String LABC_END_TIME="LABC_END_TIME";
	public static final String LABC_ENGINE_GROUP="LABC_ENGINE_GROUP";
	public static final String LABC_ENGINE_NUMBERS="LABC_ENGINE_NUMBERS";
	public static final String LABC_ENV_SCRIPT="LABC_ENV_SCRIPT";
	public static final String LABC_ERROR_LOG="LABC_ERROR_LOG";
	public static final String LABC_ERROR_MSG="LABC_ERROR_MSG";
	public static final String LABC_EVENT_BUFFERS_INFO="LABC_EVENT_BUFFERS_INFO";
	public static final String LABC_EVENT_BUFFERS_SETSIZE="LABC_EVENT_BUFFERS_SETSIZE";
	public static final String LABC_EXECUTE_ABBREVIATION="LABC_EXECUTE_ABBREVIATION";
	public static final String LABC_EXECUTION_ID="LABC_EXECUTION_ID";
	public static final String LABC_EXIT_CODE="LABC_EXIT_CODE";
	public static final String LABC_EXPECTED_ROW_SIZE="LABC_EXPECTED_ROW_SIZE";
	public static final String LABC_EXTERNAL_DUMP="LABC_EXTERNAL_DUMP";
	public static final String LABC_EXTERNAL_NAME_QUES="LABC_EXTERNAL_NAME_QUES";
	
	public static final String LABC_FIELD_TERMINATOR="LABC_FIELD_TERMINATOR";
	public static final String LABC_FILL_FACTOR="LABC_FILL_FACTOR";
	public static final String LABC_FILTER_INTRO="LABC_FILTER_INTRO";
	public static final String LABC_FIRST_ROW="LABC_FIRST_ROW";
	public static final String LABC_FOR_LOAD_INFO="LABC_FOR_LOAD_INFO";
	public static final String LABC_FORMAT_FILE_INOUT_PATH="LABC_FORMAT_FILE_INOUT_PATH";
	public static final String LABC_FOR_PROXY_UPDATE_INFO="LABC_FOR_PROXY_UPDATE_INFO";
	public static final String LABC_FREE="LABC_FREE";
	public static final String LABC_FREE_SPACE="LABC_FREE_SPACE";
	public static final String LABC_FULL_NAME="LABC_FULL_NAME";
	
	public static final String LABC_GROUP="LABC_GROUP";
	public static final String LABC_GROUP_NUMBER="LABC_GROUP_NUMBER";
	public static final String LABC_GROW_BY="LABC_GROW_BY";
	public static final String LABC_GUEST_ACCOUNT_INFO="LABC_GUEST_ACCOUNT_INFO";
	
	public static final String LABC_HA_ID="LABC_HA_ID";
	public static final String LABC_HA_WIZ_COMPANION="LABC_HA_WIZ_COMPANION";
	public static final String LABC_HA_WIZ_INSTALLPROC="LABC_HA_WIZ_INSTALLPROC";
	public static final String LABC_HA_WIZ_INTRO="LABC_HA_WIZ_INTRO";
	public static final String LABC_HOST="LABC_HOST";
	public static final String LABC_HOST_NAME="LABC_HOST_NAME";
	public static final String LABC_HOST_OPERATING_SYSTEM="LABC_HOST_OPERATING_SYSTEM";
	public static final String LABC_HOST_PLATFORM="LABC_HOST_PLATFORM";
	public static final String LABC_HYSTERESIS="LABC_HYSTERESIS";
	
	public static final String LABC_ID="LABC_ID";
	public static final String LABC_IDENTITY_GAP="LABC_IDENTITY_GAP";
	public static final String LABC_INDEX="LABC_INDEX";
	public static final String LABC_INDEXED_COLUMNS="LABC_INDEXED_COLUMNS";	
	public static final String LABC_IND_EXPR="LABC_IND_EXPR";
	public static final String LABC_INIT_VECTOR="LABC_INIT_VECTOR";
	public static final String LABC_IN_MEMORY_STORAGE_NAME = "LABC_IN_MEMORY_STORAGE_NAME";
	public static final String LABC_INSTANCE_NAME="LABC_INSTANCE_NAME";
	/**
	 * LABC_INTERFACE_DIR and LABC_INTERFACES_FILE_DIR are distinct values despite the similar
	 * names.
	 */
	public static final String LABC_INTERFACE_DIR="LABC_INTERFACE_DIR";
	public static final String LABC_INTERFACES_FILE_DIR="LABC_INTERFACES_FILE_DIR";
	
	public static final String LABC_JAR_FILE="LABC_JAR_FILE";
	public static final String LABC_JAR_FILE_NAME="LABC_JAR_FILE_NAME";
	
	public static final String LABC_JOB_DEFINITION="LABC_JOB_DEFINITION";
	public static final String LABC_JOB_NAME="LABC_JOB_NAME";
	
	public static final String LABC_KEY_ALG="LABC_KEY_ALG";
	public static final String LABC_KEY_COPIES_OF_KEY="LABC_KEY_COPIES_OF_KEY";
	public static final String LABC_KEY_COPY="LABC_KEY_COPY";
	public static final String LABC_KEY_COPY_FOR_BASE_KEY="LABC_KEY_COPY_FOR_BASE_KEY";
	public static final String LABC_KEY_LENGTH="LABC_KEY_LENGTH";
	public static final String LABC_KEY_VALUE="LABC_KEY_VALUE";
	
	public static final String LABC_LANGUAGE="LABC_LANGUAGE";
	public static final String LABC_LAST_LOGIN="LABC_LAST_LOGIN";
	public static final String LABC_LAST_ROW="LABC_LAST_ROW";
	public static final String LABC_LDAP_INFO="LABC_LDAP_INFO";
	public static final String LABC_LDAP_TIMEOUT="LABC_LDAP_TIMEOUT";
	public static final String LABC_LIBRARY_NAME="LABC_LIBRARY_NAME";
	public static final String LABC_LICENSE_STATUS="LABC_LICENSE_STATUS";
	public static final String LABC_LOCAL_LOGIN="LABC_LOCAL_LOGIN";
	public static final String LABC_LOCAL_ROLE="LABC_LOCAL_ROLE";
	public static final String LABC_LOCATION="LABC_LOCATION";
	public static final String LABC_LOG_COMPRESSED="LABC_LOG_COMPRESSED";
	public static final String LABC_LOG_FILE="LABC_LOG_FILE"; 
	public static final String LABC_LOG_FILE_NAME="LABC_LOG_FILE_NAME";
	public static final String LABC_LOGIN="LABC_LOGIN"; 
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION="LABC_LOGIN_PASSWORD_EXPIRATION";
	/**
	 * The entries ending in PASSWOR_DAY, PASSWOR_MONTH and PASSWOR_YEAR keep that spelling in both
	 * the identifier and the value. Changing only the identifier would leave the string as it is,
	 * and the two would no longer match.
	 */
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY";
	/**
	 * The PASSWORD_BY_ and PASSWORD_SELECT_ entries share the long prefix
	 * LABC_LOGIN_PASSWORD_EXPIRATION_. Each is still its own key, and each value repeats its full
	 * identifier.
	 */
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_DATE="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_DATE";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGIN_PATTERNS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGIN_PATTERNS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR";
}
