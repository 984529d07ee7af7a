package com.sybase.aseplugin;

/**
 * String resource keys for the shutdown dialog, SSL configuration wizard,
 * table data and table editor screens, wizards and table properties.
 */
public interface ASEConstants {
        //-- SHUTDOWN Server Dialog
	public static final String SHUTDOWN_DLG_MSG_1_MINUTE = "SHUTDOWN_DLG_MSG_1_MINUTE"; //$NON-NLS-1$
	/**
	 * Each value is the exact text of its constant's name, and it is looked up as a resource key.
	 * If a value is changed, the same key must be renamed in every resource bundle, or the lookup
	 * no longer finds its text.
	 */
	public static final String SHUTDOWN_DLG_MSG_5_MINUTES = "SHUTDOWN_DLG_MSG_5_MINUTES"; //$NON-NLS-1$
	/**
	 * Fields in an interface are implicitly public static final, and these string literals are
	 * compile-time constants. Classes that use them hold a copy of the value, so a changed value
	 * takes effect there only after those classes are recompiled.
	 */
	public static final String SHUTDOWN_DLG_MSG_10_MINUTES = "SHUTDOWN_DLG_MSG_10_MINUTES"; //$NON-NLS-1$
	/**
	 * RADB and MNEM keys here come in pairs that share a suffix. SHUTDOWN_DLG_RADB_WAIT goes with
	 * SHUTDOWN_DLG_MNEM_WAIT. When one of a pair is added or renamed, keep the other in step.
	 */
	public static final String SHUTDOWN_DLG_RADB_WAIT = "SHUTDOWN_DLG_RADB_WAIT"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_MNEM_WAIT = "SHUTDOWN_DLG_MNEM_WAIT"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_SENT_CONTINUE = "SHUTDOWN_DLG_SENT_CONTINUE"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_RADB_REMINDER = "SHUTDOWN_DLG_RADB_REMINDER"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_RADB_CLOSE_CONNECTION = "SHUTDOWN_DLG_RADB_CLOSE_CONNECTION"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_QUES_SHUTDOWN = "SHUTDOWN_DLG_QUES_SHUTDOWN"; //$NON-NLS-1$
	public static final String SHUTDOWN_DLG_QUES_RESTART = "SHUTDOWN_DLG_QUES_RESTART"; //$NON-NLS-1$
	public static final String SHUTDOWN_IN_PROGRESS = "SHUTDOWN_IN_PROGRESS"; //$NON-NLS-1$
	public static final String START_IN_PROGRESS = "START_IN_PROGRESS"; //$NON-NLS-1$
	
	//--- SSL CONFIG WIZARD
	public static final String SSL_CONFIG_WIZ_CHKB_SSL_PORT = "SSL_CONFIG_WIZ_CHKB_SSL_PORT"; //$NON-NLS-1$
	/**
	 * Each CHKB key in this group is followed by a MNEM key with the same suffix. Keep that
	 * pairing when inserting new checkbox keys.
	 */
	public static final String SSL_CONFIG_WIZ_MNEM_SSL_PORT = "SSL_CONFIG_WIZ_MNEM_SSL_PORT"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_CHKB_SELF = "SSL_CONFIG_WIZ_CHKB_SELF"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_SELF = "SSL_CONFIG_WIZ_MNEM_SELF"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_CHKB_STOP_SERVER = "SSL_CONFIG_WIZ_CHKB_STOP_SERVER"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_STOP_SERVER = "SSL_CONFIG_WIZ_MNEM_STOP_SERVER"; //$NON-NLS-1$
	
	public static final String SSL_CONFIG_WIZ_LABEL_COPY_CERTIFICATE = "SSL_CONFIG_WIZ_LABEL_COPY_CERTIFICATE"; //$NON-NLS-1$
	/**
	 * MNEMC keys are separate from the MNEM keys above. A bundle must define the MNEMC spelling
	 * exactly as written.
	 */
	public static final String SSL_CONFIG_WIZ_MNEMC_SERVER_CERT_NAME = "SSL_CONFIG_WIZ_MNEMC_SERVER_CERT_NAME"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEMC_ROOT_CERT_NAME = "SSL_CONFIG_WIZ_MNEMC_ROOT_CERT_NAME"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEMC_PRIVATE_KEY_NAME = "SSL_CONFIG_WIZ_MNEMC_PRIVATE_KEY_NAME"; //$NON-NLS-1$

	//--- SSL CONFIG WIZARD Cretificate Info
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_PASSWORD = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_PASSWORD"; //$NON-NLS-1$
	/**
	 * This MNEM_CERT_INFO set has a LABC_CERT_INFO counterpart with the same suffixes further
	 * down. The one exception is that the LABC set also has ROOT_PASSWORD.
	 */
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_CONFIRM_PASSWORD = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_CONFIRM_PASSWORD"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_COMMON_NAME = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_COMMON_NAME"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGANIZATION = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGANIZATION"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGUNIT = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_ORGUNIT"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_COUNTRY = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_COUNTRY"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_STATE = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_STATE"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_CERT_INFO_LOCALITY = "SSL_CONFIG_WIZ_MNEM_CERT_INFO_LOCALITY"; //$NON-NLS-1$
	
	/**
	 * The RSA and DSA key-length keys have LABC counterparts named
	 * SSL_CONFIG_WIZ_LABC_RSA_KEY_LENGTH and SSL_CONFIG_WIZ_LABC_DSA_KEY_LENGTH.
	 */
	public static final String SSL_CONFIG_WIZ_MNEM_RSA_KEY_LENGTH = "SSL_CONFIG_WIZ_MNEM_RSA_KEY_LENGTH"; //$NON-NLS-1$
	public static final String SSL_CONFIG_WIZ_MNEM_DSA_KEY_LENGTH = "SSL_CONFIG_WIZ_MNEM_DSA_KEY_LENGTH"; //$NON-NLS-1$
	
	//--- SSL CONFIG Wizard Certificate Info In ASE Client
	public static final String SSL_CONFIG_WIZ_LABC_INTERFACE = "SSL_CONFIG_WIZ_LABC_INTERFACE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_ROOT_CERT_FILE = "SSL_CONFIG_WIZ_LABC_ROOT_CERT_FILE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_ROOT_PRIVATE_KEY_FILE = "SSL_CONFIG_WIZ_LABC_ROOT_PRIVATE_KEY_FILE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_SERVER_CERT_FILE = "SSL_CONFIG_WIZ_LABC_SERVER_CERT_FILE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_SERVER_PRIVATE_KEY_FILE = "SSL_CONFIG_WIZ_LABC_SERVER_PRIVATE_KEY_FILE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_NOTE_SERVER_CERT_FILE = "SSL_CONFIG_WIZ_LABC_NOTE_SERVER_CERT_FILE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT = "SSL_CONFIG_WIZ_LABC_CERT"; //$NON-NLS-1$
        /**
         * VIEW_CERT_INFO keys are distinct from the CERT_INFO keys. This set uses LOCATION where
         * the CERT_INFO sets use LOCALITY, so the two sets cannot be swapped for each other.
         */
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COMMON_NAME = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COMMON_NAME"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGANIZATION = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGANIZATION"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COUNTRY = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_COUNTRY"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGUNIT = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ORGUNIT"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ISSUER = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_ISSUER"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_STATE = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_STATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_LOCATION = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_LOCATION"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_EMAIL = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_EMAIL"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_FROM = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_FROM"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_TO = "SSL_CONFIG_WIZ_LABC_VIEW_CERT_INFO_VALID_TO"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_SERVER_PASSWORD = "SSL_CONFIG_WIZ_LABC_SERVER_PASSWORD"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_SELF = "SSL_CONFIG_WIZ_LABC_SELF"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_RSA_KEY_LENGTH = "SSL_CONFIG_WIZ_LABC_RSA_KEY_LENGTH"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_DSA_KEY_LENGTH = "SSL_CONFIG_WIZ_LABC_DSA_KEY_LENGTH"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_PROTECT_KEYSTORE_PASSWORD = "SSL_CONFIG_WIZ_LABC_PROTECT_KEYSTORE_PASSWORD"; //$NON-NLS-1$
        /**
         * These four keys start with SSL_CONFIG_ and have no WIZ segment. A lookup must use the
         * prefix exactly as written here.
         */
        public static final String SSL_CONFIG_MNEM_VIEW_SSL_ROOT_CERTIFICATE = "SSL_CONFIG_MNEM_VIEW_SSL_ROOT_CERTIFICATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_MNEM_VIEW_SSL_SERVER_CERTIFICATE = "SSL_CONFIG_MNEM_VIEW_SSL_SERVER_CERTIFICATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_LABC_VIEW_SSL_ROOT_CERTIFICATE = "SSL_CONFIG_LABC_VIEW_SSL_ROOT_CERTIFICATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_LABC_VIEW_SSL_SERVER_CERTIFICATE = "SSL_CONFIG_LABC_VIEW_SSL_SERVER_CERTIFICATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_NAME = "SSL_CONFIG_WIZ_LABC_CERT_NAME"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_PRIVATE_KEY_NAME = "SSL_CONFIG_WIZ_LABC_PRIVATE_KEY_NAME"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_WARN = "SSL_CONFIG_WIZ_LABC_WARN"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_INTRO = "SSL_CONFIG_WIZ_LABC_INTRO"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_COMMON_NAME = "SSL_CONFIG_WIZ_LABC_CERT_INFO_COMMON_NAME"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_PASSWORD = "SSL_CONFIG_WIZ_LABC_CERT_INFO_PASSWORD"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_CONFIRM_PASSWORD = "SSL_CONFIG_WIZ_LABC_CERT_INFO_CONFIRM_PASSWORD"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGANIZATION = "SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGANIZATION"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGUNIT = "SSL_CONFIG_WIZ_LABC_CERT_INFO_ORGUNIT"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_COUNTRY = "SSL_CONFIG_WIZ_LABC_CERT_INFO_COUNTRY"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_STATE = "SSL_CONFIG_WIZ_LABC_CERT_INFO_STATE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_LOCALITY = "SSL_CONFIG_WIZ_LABC_CERT_INFO_LOCALITY"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_ROOT_PASSWORD = "SSL_CONFIG_WIZ_LABC_ROOT_PASSWORD"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CERT_INFO_ROOT_PASSWORD = "SSL_CONFIG_WIZ_LABC_CERT_INFO_ROOT_PASSWORD"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_SELECT_TYPE = "SSL_CONFIG_WIZ_LABC_SELECT_TYPE"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CREATE_ROOT_CERT = "SSL_CONFIG_WIZ_LABC_CREATE_ROOT_CERT"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CREATE_SERVER_CERT = "SSL_CONFIG_WIZ_LABC_CREATE_SERVER_CERT"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_LABC_CREATE_COMMON_CERT = "SSL_CONFIG_WIZ_LABC_CREATE_COMMON_CERT"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_RAD_LABC_FULL_THIRD_PARTY = "SSL_CONFIG_WIZ_RAD_LABC_FULL_THIRD_PARTY"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_RAD_LABC_ROOT_THIRD_PARTY = "SSL_CONFIG_WIZ_RAD_LABC_ROOT_THIRD_PARTY"; //$NON-NLS-1$

        /**
         * CLEARUP is spelled the same in the MNEM key and in its LABC counterpart below. A bundle
         * entry for either must use that spelling, because the value is matched character for
         * character.
         */
        public static final String SSL_CONFIG_WIZ_RAD_MNEM_CLEARUP_SSL = "SSL_CONFIG_WIZ_RAD_MNEM_CLEARUP_SSL"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_RAD_MNEM_FULL_THIRD_PARTY = "SSL_CONFIG_WIZ_RAD_MNEM_FULL_THIRD_PARTY"; //$NON-NLS-1$
        public static final String SSL_CONFIG_WIZ_RAD_MNEM_THIRD_PARTY = "SSL_CONFIG_WIZ_RAD_MNEM_THIRD_PARTY"; //$NON-NLS-1$
        /**
         * This LABC key pairs with SSL_CONFIG_WIZ_RAD_MNEM_CLEARUP_SSL above.
         */
        public static final String SSL_CONFIG_WIZ_RAD_LABC_CLEARUP_SSL = "SSL_CONFIG_WIZ_RAD_LABC_CLEARUP_SSL"; //$NON-NLS-1$
        
        //-- TABLE DATA
        public static final String TABLE_DATA_MNEM_LIMIT_ROWS  = "TABLE_DATA_MNEM_LIMIT_ROWS"; //$NON-NLS-1$
	/**
	 * The radio keys TABLE_DATA_RADB_LIMIT_ROWS and TABLE_DATA_RADB_NO_LIMIT pair with the MNEM
	 * keys on this line and the one before it.
	 */
	public static final String TABLE_DATA_MNEM_NO_LIMIT  = "TABLE_DATA_MNEM_NO_LIMIT"; //$NON-NLS-1$
	public static final String TABLE_DATA_MNEM_SHOW_ROW_NUMBERS  = "TABLE_DATA_MNEM_SHOW_ROW_NUMBERS"; //$NON-NLS-1$
	/**
	 * The show-row-numbers and display-null options each have a CHKB or LABC key plus a MNEM key.
	 */
	public static final String TABLE_DATA_CHKB_SHOW_ROW_NUMBERS  = "TABLE_DATA_CHKB_SHOW_ROW_NUMBERS"; //$NON-NLS-1$
	public static final String TABLE_DATA_LABC_DISPLAY_NULL  = "TABLE_DATA_LABC_DISPLAY_NULL"; //$NON-NLS-1$
	public static final String TABLE_DATA_MNEM_DISPLAY_NULL  = "TABLE_DATA_MNEM_DISPLAY_NULL"; //$NON-NLS-1$
	public static final String TABLE_DATA_RADB_LIMIT_ROWS  = "TABLE_DATA_RADB_LIMIT_ROWS"; //$NON-NLS-1$
	public static final String TABLE_DATA_RADB_NO_LIMIT  = "TABLE_DATA_RADB_NO_LIMIT"; //$NON-NLS-1$
	
	//-- TABLE EDITOR [
	public static final String TABLE_EDITOR_TITLE_PROXY_ON_RPC = "TABLE_EDITOR_TITLE_PROXY_ON_RPC"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TITLE_PROXY_LOCAL = "TABLE_EDITOR_TITLE_PROXY_LOCAL"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MENU_FILE_SAVE_TABLE = "TABLE_EDITOR_MENU_FILE_SAVE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE"; //$NON-NLS-1$
	/**
	 * MENE is used in both the constant name and its value. The bundle must define these keys with
	 * MENE, separately from the MNEM keys with the same suffix.
	 */
	public static final String TABLE_EDITOR_MENE_COLUMN_NEW = "TABLE_EDITOR_MENE_COLUMN_NEW"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_COLUMN_DELETE = "TABLE_EDITOR_MNEM_COLUMN_DELETE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_FILE = "TABLE_EDITOR_MNEM_FILE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_COLUMN = "TABLE_EDITOR_MNEM_COLUMN"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_FILE_SAVE_TABLE = "TABLE_EDITOR_MNEM_FILE_SAVE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_FILE_CLOSE = "TABLE_EDITOR_MNEM_FILE_CLOSE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_COLUMN_NEW = "TABLE_EDITOR_MNEM_COLUMN_NEW"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNEM_COLUMN_PROPERTIES = "TABLE_EDITOR_MNEM_COLUMN_PROPERTIES"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_ADD_COLUMN = "TABLE_EDITOR_TTIP_ADD_COLUMN"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_DELETE_COLUMN = "TABLE_EDITOR_TTIP_DELETE_COLUMN"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_COLUMN_PROPERTIES = "TABLE_EDITOR_TTIP_COLUMN_PROPERTIES"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_SAVE_TABLE = "TABLE_EDITOR_TTIP_SAVE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_SAVE_AND_CLOSE = "TABLE_EDITOR_TTIP_SAVE_AND_CLOSE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES = "TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_QUES_DELETING_ALL_COLUMNS = "TABLE_EDITOR_QUES_DELETING_ALL_COLUMNS"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_TABLE_NAME_EMPTY = "TABLE_EDITOR_ERRM_TABLE_NAME_EMPTY"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_QUES_CONFIRM_SAVE = "TABLE_EDITOR_QUES_CONFIRM_SAVE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_ZERO_SIZE = "TABLE_EDITOR_ERRM_ZERO_SIZE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_SIZE_LESS_THAN_SCALE = "TABLE_EDITOR_ERRM_SIZE_LESS_THAN_SCALE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_DELETION = "TABLE_EDITOR_ERRM_DELETION"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_MODIFICATION = "TABLE_EDITOR_ERRM_MODIFICATION"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_ERRM_CREATION = "TABLE_EDITOR_ERRM_CREATION"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_SUBT_TABLE_NAME = "TABLE_EDITOR_SUBT_TABLE_NAME"; //$NON-NLS-1$
	/**
	 * Every MHNT key here shares its suffix with a MNEM key. For example,
	 * TABLE_EDITOR_MHNT_COLUMN_NEW goes with TABLE_EDITOR_MNEM_COLUMN_NEW.
	 */
	public static final String TABLE_EDITOR_MHNT_COLUMN_DELETE  = "TABLE_EDITOR_MHNT_COLUMN_DELETE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_COLUMN_NEW  = "TABLE_EDITOR_MHNT_COLUMN_NEW"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_WINT_TABLE  = "TABLE_EDITOR_WINT_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_WINT_TABLE_NEW  = "TABLE_EDITOR_WINT_TABLE_NEW"; //$NON-NLS-1$
	/**
	 * MNAM keys are separate from MNEM keys. TABLE_EDITOR_MNAM_FILE and TABLE_EDITOR_MNEM_FILE
	 * name two different bundle entries.
	 */
	public static final String TABLE_EDITOR_MNAM_COLUMN = "TABLE_EDITOR_MNAM_COLUMN"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MNAM_FILE = "TABLE_EDITOR_MNAM_FILE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_FILE_CLOSE = "TABLE_EDITOR_MHNT_FILE_CLOSE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_COLUMN_PROPERTIES = "TABLE_EDITOR_MHNT_COLUMN_PROPERTIES"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_FILE_SAVE_TABLE = "TABLE_EDITOR_MHNT_FILE_SAVE_TABLE"; //$NON-NLS-1$
	public static final String TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE"; //$NON-NLS-1$
	//-- TABLE EDITOR ]
	
	// WIZARD MESSAGES
	public static final String STR_WIZ_NEXT_BUTTON = "STR_WIZ_NEXT_BUTTON"; //$NON-NLS-1$
	public static final String STR_WIZ_BACK_BUTTON = "STR_WIZ_BACK_BUTTON"; //$NON-NLS-1$
	public static final String STR_WIZ_FINISH_BUTTON = "STR_WIZ_FINISH_BUTTON"; //$NON-NLS-1$
	public static final String STR_WIZ_RETRY_BUTTON = "STR_WIZ_RETRY_BUTTON"; //$NON-NLS-1$
	public static final String STR_WIZ_SKIP_BUTTON = "STR_WIZ_SKIP_BUTTON"; //$NON-NLS-1$

	/**
	 * SQLJF_WIZ_WELCOME and SQLJP_WIZ_WELCOME are two separate keys. Only the SQLJF set has an
	 * intro key.
	 */
	public static final String SQLJF_WIZ_WELCOME = "SQLJF_WIZ_WELCOME"; //$NON-NLS-1$
	public static final String SQLJP_WIZ_WELCOME = "SQLJP_WIZ_WELCOME"; //$NON-NLS-1$
	public static final String SQLJF_WIZ_SENT_INTRO = "SQLJF_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String SUMMARY_WIZ_SENT_SUMMARY = "SUMMARY_WIZ_SENT_SUMMARY"; //$NON-NLS-1$
	public static final String SUMMARY_WIZ_SENT_FINISH = "SUMMARY_WIZ_SENT_FINISH"; //$NON-NLS-1$

	/**
	 * STOP_LOG_SQL, START_LOG_SQL and SIMULATE have no group prefix. Any other key with the same
	 * value would resolve to the same bundle entry.
	 */
	public static final String STOP_LOG_SQL = "STOP_LOG_SQL"; //$NON-NLS-1$
	public static final String START_LOG_SQL = "START_LOG_SQL"; //$NON-NLS-1$
	public static final String SIMULATE = "SIMULATE"; //$NON-NLS-1$
	
       // Table Special Properties Text
       public static final String TABLE_PROP_DISP_FIRST_PAGE = "TABLE_PROP_DISP_FIRST_PAGE";
       /**
        * These table property keys are plain string constants, the same as the rest. Their values
        * likewise equal their names.
        */
       public static final String TABLE_PROP_DISP_CONTROL_PAGE = "TABLE_PROP_DISP_CONTROL_PAGE";
       public static final String TABLE_PROP_DISP_PARTITION_ID = "TABLE_PROP_DISP_PARTITION_ID";
}
