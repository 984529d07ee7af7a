/*
 * Declares a flat set of String constants in which every value is exactly its own field name, so a
 * key reads the same in code and in any text listing it. Interface fields are implicitly public,
 * static and final, and with literal initializers they are compile-time constants, which the Java
 * compiler copies into each class using them, so changing a value means recompiling every user.
 * There are no methods, state or call order; users either qualify names with ASEConstants or
 * implement the interface to use them bare. Since field names within one interface must differ and
 * each value repeats its name, no two constants share a value.
 */
package com.sybase.aseplugin;

// String constants used as keys for the plugin's UI labels, messages, and properties.
public interface ASEConstants
{
	/**
	 * The page number is only text inside each key, so adding another page needs a new constant
	 * rather than a parameter.
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_TITLE = "DB_MOUNT_WIZ_PAGE1_TITLE";
	public static final String DB_MOUNT_WIZ_PAGE2_TITLE = "DB_MOUNT_WIZ_PAGE2_TITLE";
	
	/**
	 * Like every field here, the literal copies the name exactly, so
	 * DB_MOUNT_WIZ_PAGE1_SENT_WELCOME holds the string "DB_MOUNT_WIZ_PAGE1_SENT_WELCOME".
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_WELCOME = "DB_MOUNT_WIZ_PAGE1_SENT_WELCOME";
	
	/**
	 * Declaration order has no effect on any value, because each field is an independent literal
	 * and nothing here refers to another field.
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT = "DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT";
	public static final String DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION = "DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION";
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY = "DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY";	
	/**
	 * This is the first pair where a second key puts MNEM_ in front of a base name; the pairing
	 * exists only in the names, and nothing in this interface links the two values.
	 */
	public static final String WITH_VERIFY = "WITH_VERIFY";
	public static final String MNEM_WITH_VERIFY = "MNEM_WITH_VERIFY";
	public static final String DEVICE_SPECIFICATION_SENT_INTRO = "DEVICE_SPECIFICATION_SENT_INTRO";

	/**
	 * Keys without a group prefix still share the interface's single namespace, so declaring a
	 * second DEVICE_PATH here would fail to compile rather than shadow this one.
	 */
	public static final String REFRESH_LIST_FROM_MANIFEST_FILE = "REFRESH_LIST_FROM_MANIFEST_FILE";
	public static final String DEVICE_PATH = "DEVICE_PATH";
	public static final String INVALID_MANIFEST = "INVALID_MANIFEST";
	public static final String ERR_NO_JDBC_DRIVER = "ERR_NO_JDBC_DRIVER";	

	/**
	 * The SHUTDOWN_DLG group mixes LABC, RADB, CHKB and MNEM segments after its prefix, and each
	 * MNEM key sits right after the key whose remaining name it repeats, as with RADB_REMINDER and
	 * MNEM_REMINDER.
	 */
	public static final String SHUTDOWN_DLG_QUES_SHUTDOWN = "SHUTDOWN_DLG_QUES_SHUTDOWN";
	public static final String SHUTDOWN_DLG_LABC_CURRENT_PROCESSES = "SHUTDOWN_DLG_LABC_CURRENT_PROCESSES";
	public static final String SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES = "SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES";
	public static final String SHUTDOWN_DLG_RADB_REMINDER = "SHUTDOWN_DLG_RADB_REMINDER";
	public static final String SHUTDOWN_DLG_MNEM_REMINDER = "SHUTDOWN_DLG_MNEM_REMINDER";
	public static final String SHUTDOWN_DLG_CHKB_NO_WAIT = "SHUTDOWN_DLG_CHKB_NO_WAIT";
	public static final String SHUTDOWN_DLG_MNEM_NO_WAIT = "SHUTDOWN_DLG_MNEM_NO_WAIT";
	
	/**
	 * The value repeats the field name letter for letter, so any text keyed by this string must
	 * use exactly this spelling to match.
	 */
	public static final String SHUTDOWN_IN_PROGESS = "SHUTDOWN_IN_PROGESS";
	public static final String SHUTDOWN_DLG_SENT_CONTINUE = "SHUTDOWN_DLG_SENT_CONTINUE";
	public static final String SHUTDOWN_DLG_RADB_CLOSE_CONNECTION = "SHUTDOWN_DLG_RADB_CLOSE_CONNECTION";
	public static final String SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION = "SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION";
	public static final String SHUTDOWN_DLG_RADB_WAIT = "SHUTDOWN_DLG_RADB_WAIT";
	public static final String SHUTDOWN_DLG_MNEM_WAIT = "SHUTDOWN_DLG_MNEM_WAIT";
	/**
	 * The 1, 5 and 10 are characters inside the strings, not numeric fields, so no duration can be
	 * read from these constants; SHUTDOWN_DLG_MSG_5_MINUTES is just its own 26-character name.
	 */
	public static final String SHUTDOWN_DLG_MSG_1_MINUTE = "SHUTDOWN_DLG_MSG_1_MINUTE";
	public static final String SHUTDOWN_DLG_MSG_5_MINUTES = "SHUTDOWN_DLG_MSG_5_MINUTES";
	public static final String SHUTDOWN_DLG_MSG_10_MINUTES = "SHUTDOWN_DLG_MSG_10_MINUTES";
	
	/**
	 * MSG_ keys are spread through the interface instead of grouped, so a search by prefix, not by
	 * position, is needed to find them all.
	 */
	public static final String MSG_CONNECTION_CLOSED = "MSG_CONNECTION_CLOSED";
	public static final String MSG_NEED_SA_ROLE_TO_SHUTDOWN =  "MSG_NEED_SA_ROLE_TO_SHUTDOWN";
	
	/**
	 * The CACHE_PROP keys pair a LABC or RADB key with a MNEM key, and a BTTN key with a MNEM key,
	 * as BTTN_BIND and MNEM_BIND do.
	 */
	public static final String CACHE_PROP_LABC_BINDING = "CACHE_PROP_LABC_BINDING";
	public static final String CACHE_PROP_MNEM_BINDING = "CACHE_PROP_MNEM_BINDING";
	public static final String BTTN_BIND = "BTTN_BIND";
	public static final String MNEM_BIND = "MNEM_BIND";
	public static final String BTTN_UNBIND = "BTTN_UNBIND";
	public static final String MNEM_UNBIND = "MNEM_UNBIND";
	public static final String CACHE_PROP_SENT_CACHE_TYPE = "CACHE_PROP_SENT_CACHE_TYPE";
	public static final String CACHE_PROP_RADB_DATA_LOG = "CACHE_PROP_RADB_DATA_LOG";
	public static final String CACHE_PROP_MNEM_DATA_LOG = "CACHE_PROP_MNEM_DATA_LOG";
	public static final String CACHE_PROP_RADB_ONLY_LOG = "CACHE_PROP_RADB_ONLY_LOG";
	public static final String CACHE_PROP_MNEM_ONLY_LOG = "CACHE_PROP_MNEM_ONLY_LOG";
	public static final String CACHE_PROP_LABC_AVAILABLE_SPACE = "CACHE_PROP_LABC_AVAILABLE_SPACE";
	/**
	 * This key pairs with the label above it although its prefix is MNEN_, so a search for MNEM_
	 * keys misses it; the next MNEM key also drops the CACHE_PROP_ part of its partner's name.
	 */
	public static final String MNEN_AVAILABLE_SPACE = "MNEN_AVAILABLE_SPACE";	
	public static final String CACHE_PROP_LABC_CURRENT_SIZE = "CACHE_PROP_LABC_CURRENT_SIZE";
	public static final String MNEM_CURRENT_SIZE = "MNEM_CURRENT_SIZE";
	public static final String CACHE_PROP_LABC_CURRENT_CONFIGURED = "CACHE_PROP_LABC_CURRENT_CONFIGURED";
	public static final String CACHE_PROP_MNEM_CURRENT_CONFIGURED = "CACHE_PROP_MNEM_CURRENT_CONFIGURED";
	public static final String CACHE_PROP_LABC_NEED_RESTART = "CACHE_PROP_LABC_NEED_RESTART";
	/**
	 * LABC_STATUS has no MNEM partner, unlike most of the keys around it.
	 */
	public static final String LABC_STATUS = "LABC_STATUS";
	public static final String CACHE_PROP_LABC_BUFFER_POOL_VALUES = "CACHE_PROP_LABC_BUFFER_POOL_VALUES";
	public static final String CACHE_PROP_MNEM_BUFFER_POOL_VALUES = "CACHE_PROP_MNEM_BUFFER_POOL_VALUES";	

	/**
	 * COPY_ROW has three keys, BTTN, MNEM and TTIP, followed by two LABC keys that differ only in
	 * ROWS_SELECTED versus ONE_ROW_SELECTED.
	 */
	public static final String DATA_DTLSPANEL_BTTN_COPY_ROW = "DATA_DTLSPANEL_BTTN_COPY_ROW";
	public static final String DATA_DTLSPANEL_MNEM_COPY_ROW = "DATA_DTLSPANEL_MNEM_COPY_ROW";
	public static final String DATA_DTLSPANEL_TTIP_COPY_ROW = "DATA_DTLSPANEL_TTIP_COPY_ROW";
	public static final String DATA_DTLSPANEL_LABC_ROWS_SELECTED = "DATA_DTLSPANEL_LABC_ROWS_SELECTED";
	public static final String DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED =  "DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED";
	/**
	 * Each MNEM key here follows the RADB, LABC or CHKB key whose base name it shares.
	 */
	public static final String TABLE_DATA_RADB_LIMIT_ROWS = "TABLE_DATA_RADB_LIMIT_ROWS";
	public static final String TABLE_DATA_MNEM_LIMIT_ROWS = "TABLE_DATA_MNEM_LIMIT_ROWS";
	public static final String TABLE_DATA_RADB_NO_LIMIT = "TABLE_DATA_RADB_NO_LIMIT";
	public static final String TABLE_DATA_MNEM_NO_LIMIT = "TABLE_DATA_MNEM_NO_LIMIT";
	public static final String TABLE_DATA_LABC_DISPLAY_NULL = "TABLE_DATA_LABC_DISPLAY_NULL";
	public static final String TABLE_DATA_MNEM_DISPLAY_NULL = "TABLE_DATA_MNEM_DISPLAY_NULL";
	public static final String TABLE_DATA_LABC_COPY_NULL = "TABLE_DATA_LABC_COPY_NULL";
	public static final String TABLE_DATA_MNEM_COPY_NULL = "TABLE_DATA_MNEM_COPY_NULL";	
	public static final String TABLE_DATA_CHKB_SHOW_ROW_NUMBERS = "TABLE_DATA_CHKB_SHOW_ROW_NUMBERS";
	public static final String TABLE_DATA_MNEM_SHOW_ROW_NUMBERS = "TABLE_DATA_MNEM_SHOW_ROW_NUMBERS";
	/**
	 * These are fixed strings with no number of their own; a row count cannot live in an interface
	 * field, since every field here is static and final.
	 */
	public static final String MSG_FIRST_NUM_ROWS = "MSG_FIRST_NUM_ROWS";
	public static final String MSG_NUM_ROWS = "MSG_NUM_ROWS";
	public static final String MSG_FETCHING_ROWS = "MSG_FETCHING_ROWS";
	
	/**
	 * A lone LABC and MNEM pair whose base name is COLUMNS.
	 */
	public static final String LABC_COLUMNS = "LABC_COLUMNS";
	public static final String MNEM_COLUMNS = "MNEM_COLUMNS";
	
	/**
	 * These fields hold key names only, not password text, so nothing secret is stored in this
	 * interface.
	 */
	public static final String LABC_CONFIRM_PASSWORD = "LABC_CONFIRM_PASSWORD";
	public static final String MNEM_CONFIRM_PASSWORD = "MNEM_CONFIRM_PASSWORD";
	public static final String LABC_REMOTE_PASSWORD  = "LABC_REMOTE_PASSWORD";
	public static final String MNEM_REMOTE_PASSWORD = "MNEM_REMOTE_PASSWORD";
	/**
	 * ADD_CIS_MAPPING_DLG_SENT_WELCOME has no partner key.
	 */
	public static final String ADD_CIS_MAPPING_DLG_SENT_WELCOME = "ADD_CIS_MAPPING_DLG_SENT_WELCOME";
	
	/**
	 * Nothing here encodes the HIGH, MEDIUM, LOW order; sorting the strings with String.compareTo
	 * gives RADB_HIGH, RADB_LOW, RADB_MEDIUM, because H comes before L and L before M.
	 */
	public static final String RADB_HIGH = "RADB_HIGH";
	public static final String MNEM_HIGH = "MNEM_HIGH";
	public static final String RADB_MEDIUM = "RADB_MEDIUM";
	public static final String MNEM_MEDIUM = "MNEM_MEDIUM";
	public static final String RADB_LOW = "RADB_LOW";
	public static final String MNEM_LOW = "MNEM_LOW";
	/**
	 * MNEM_ENGINE_GROUP has no key without the MNEM_ prefix alongside it.
	 */
	public static final String MNEM_ENGINE_GROUP = "MNEM_ENGINE_GROUP";
	
	public static final String TPNL_NULL_IDENTITY_SETTING = "TPNL_NULL_IDENTITY_SETTING";
	public static final String MSG_ADD_LOGIN = "MSG_ADD_LOGIN";

	/**
	 * The three page keys differ only in their final digit, which is text, not an index anyone can
	 * loop over.
	 */
	public static final String MSG_LOGIN_WIZ_PAGE1 = "MSG_LOGIN_WIZ_PAGE1";
	public static final String MSG_LOGIN_WIZ_PAGE2 = "MSG_LOGIN_WIZ_PAGE2";
	public static final String MSG_LOGIN_WIZ_PAGE3 = "MSG_LOGIN_WIZ_PAGE3";

	/**
	 * LOGIN_PASSWORD_LENGTH is a key string, not a limit; this interface holds no int, so no
	 * length rule is kept here.
	 */
	public static final String LOGIN_PASSWORD_REQUIRE = "LOGIN_PASSWORD_REQUIRE";
	public static final String LOGIN_PASSWORD_LENGTH = "LOGIN_PASSWORD_LENGTH";
	public static final String MSG_LOGIN_NAME = "MSG_LOGIN_NAME";
	public static final String MSG_FULL_NAME = "MSG_FULL_NAME";
	public static final String MSG_DEFAULT_DATABASE_NAME = "MSG_DEFAULT_DATABASE_NAME";
	public static final String MSG_DEFAULT_LANGUAGE = "MSG_DEFAULT_LANGUAGE";
	public static final String LOGIN_WIZ_CREATE_USER_INTRO = "LOGIN_WIZ_CREATE_USER_INTRO";
	public static final String LOGIN_WIZ_CREATION_INTRO = "LOGIN_WIZ_CREATION_INTRO";
	/**
	 * Two pairing styles appear: LOGIN_WIZ_LOGIN_NAME pairs with MNEM_ plus its full name, while
	 * LABC_PASSWORD pairs by replacing LABC_ with MNEM_.
	 */
	public static final String LOGIN_WIZ_LOGIN_NAME = "LOGIN_WIZ_LOGIN_NAME";
	public static final String MNEM_LOGIN_WIZ_LOGIN_NAME = "MNEM_LOGIN_WIZ_LOGIN_NAME";
	public static final String LABC_PASSWORD = "LABC_PASSWORD";
	public static final String MNEM_PASSWORD = "MNEM_PASSWORD";
	public static final String LABC_CONFIRM = "LABC_CONFIRM";
	public static final String MNEM_CONFIRM = "MNEM_CONFIRM";
	public static final String LOGIN_WIZ_DEFAULT_DATABASE = "LOGIN_WIZ_DEFAULT_DATABASE";
	public static final String MNEM_LOGIN_WIZ_DEFAULT_DATABASE = "MNEM_LOGIN_WIZ_DEFAULT_DATABASE";
	public static final String LOGIN_WIZ_DEFAULT_LANAGUAGE = "LOGIN_WIZ_DEFAULT_LANAGUAGE";
	public static final String MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE = "MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE";
	public static final String LOGIN_WIZ_OPTIONAL_FULLNAME = "LOGIN_WIZ_OPTIONAL_FULLNAME";
	public static final String MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME = "MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME";
	
	/**
	 * These LABC keys and TITLE_LOGIN_DELETE stand alone, with no MNEM partners.
	 */
	public static final String LABC_NO_GROUP = "LABC_NO_GROUP";
	public static final String LABC_CREATE = "LABC_CREATE";
	public static final String LABC_NEW_USERS = "LABC_NEW_USERS";
	public static final String TITLE_LOGIN_DELETE = "TITLE_LOGIN_DELETE";
	public static final String LABC_LOGIN_USERS_DELETE = "LABC_LOGIN_USERS_DELETE";
	
	/**
	 * The ESP_PROP pair swaps LABC for MNEM in the middle of the name, whereas BTTN_DEPENDENCIES
	 * pairs with a key whose prefix is MNEM_ alone.
	 */
	public static final String ESP_PROP_LABC_DLL_PATH = "ESP_PROP_LABC_DLL_PATH";
	public static final String ESP_PROP_MNEM_DLL_PATH = "ESP_PROP_MNEM_DLL_PATH";
	public static final String BTTN_DEPENDENCIES = "BTTN_DEPENDENCIES";
	public static final String MNEM_DEPENDENCIES = "MNEM_DEPENDENCIES";
	
	/**
	 * The CHKB keys in this run have no MNEM partners until HAS_GUEST_ACCOUNT, the only one that
	 * has one.
	 */
	public static final String DB_PROP_SENT_OPTIONS = "DB_PROP_SENT_OPTIONS";
	public static final String DB_PROP_CHKB_ALLOW_BULK_COPY = "DB_PROP_CHKB_ALLOW_BULK_COPY";
	public static final String DB_PROP_CHKB_TRUNCATE_LOG = "DB_PROP_CHKB_TRUNCATE_LOG";
	public static final String DB_PROP_CHKB_CHECK_POINT = "DB_PROP_CHKB_CHECK_POINT";
	public static final String DB_PROP_CHKB_ABORT_TRANSACTION = "DB_PROP_CHKB_ABORT_TRANSACTION";
	public static final String DB_PROP_CHKB_FREE_SPACE = "DB_PROP_CHKB_FREE_SPACE";
	public static final String DB_PROP_CHKB_ALLOW_NULLS = "DB_PROP_CHKB_ALLOW_NULLS";
	public static final String DB_PROP_CHKB_ONLY_USABLE = "DB_PROP_CHKB_ONLY_USABLE";
	public static final String DB_PROP_CHKB_ALLOW_IDENTITY = "DB_PROP_CHKB_ALLOW_IDENTITY";
	public static final String DB_PROP_CHKB_READ_ONLY = "DB_PROP_CHKB_READ_ONLY";
	public static final String DB_PROP_CHKB_SINGLE_USER = "DB_PROP_CHKB_SINGLE_USER";
	public static final String DB_PROP_CHKB_DDL_IN_TRAN = "DB_PROP_CHKB_DDL_IN_TRAN";
	public static final String DB_PROP_CHKB_AUTO_IDENTITY = "DB_PROP_CHKB_AUTO_IDENTITY";
	public static final String DB_PROP_LABC_LAST_DUMP_TRAN = "DB_PROP_LABC_LAST_DUMP_TRAN";
	public static final String DB_PROP_CHKB_HAS_GUEST_ACCOUNT = "DB_PROP_CHKB_HAS_GUEST_ACCOUNT";
	public static final String DB_PROP_MNEM_HAS_GUEST_ACCOUNT = "DB_PROP_MNEM_HAS_GUEST_ACCOUNT";

	/**
	 * Pairs here are LABC with MNEM, CHKB with MNEM and BTTN with MNEM, while DEVICES,
	 * RESERVED_SPACE and the TOTAL keys stand alone.
	 */
	public static final String DB_PROP_LABC_DATA_CACHE = "DB_PROP_LABC_DATA_CACHE";
	public static final String DB_PROP_MNEM_DATA_CACHE = "DB_PROP_MNEM_DATA_CACHE";
	public static final String DB_PROP_LABC_DEVICES = "DB_PROP_LABC_DEVICES";
	public static final String DB_PROP_CHKB_CREATE_LOG_DATA = "DB_PROP_CHKB_CREATE_LOG_DATA";
	public static final String DB_PROP_MNEM_CREATE_LOG_DATA = "DB_PROP_MNEM_CREATE_LOG_DATA";
	public static final String DB_PROP_BTTN_MOVE_LOG = "DB_PROP_BTTN_MOVE_LOG";
	public static final String DB_PROP_MNEM_MOVE_LOG = "DB_PROP_MNEM_MOVE_LOG";
	public static final String DB_PROP_LABC_RESERVED_SPACE = "DB_PROP_LABC_RESERVED_SPACE";
	public static final String DB_PROP_LABC_TOTAL_ALLOCATED = "DB_PROP_LABC_TOTAL_ALLOCATED";
	public static final String DB_PROP_LABC_TOTAL_FREE = "DB_PROP_LABC_TOTAL_FREE";
	public static final String DB_PROP_SENT_TRASACTION_LOG = "DB_PROP_SENT_TRASACTION_LOG";
	public static final String DB_PROP_LABC_BINDING = "DB_PROP_LABC_BINDING";
	public static final String DB_PROP_MNEM_BINDING = "DB_PROP_MNEM_BINDING";
	/**
	 * IO_SIZE comes as a trio, SENT, LABC and MNEM, all sharing the DB_PROP_ prefix.
	 */
	public static final String DB_PROP_SENT_IO_SIZE = "DB_PROP_SENT_IO_SIZE";
	public static final String DB_PROP_LABC_IO_SIZE = "DB_PROP_LABC_IO_SIZE";
	public static final String DB_PROP_MNEM_IO_SIZE = "DB_PROP_MNEM_IO_SIZE";
	
	/**
	 * DB_PROP_SENT_THRESHOLD ends the DB_PROP group and has no partner.
	 */
	public static final String DB_PROP_SENT_THRESHOLD = "DB_PROP_SENT_THRESHOLD";	
	
	/**
	 * The two CONN_ keys differ only in their last word.
	 */
	public static final String CONN_DRIVER_LOADED = "CONN_DRIVER_LOADED";
	public static final String CONN_DRIVER_INFO = "CONN_DRIVER_INFO";

	/**
	 * Each ASE_PROP CHKB key is followed by a MNEM key with the same ending, giving three pairs.
	 */
	public static final String ASE_PROP_CHKB_ALWAYS_DISPLAY = "ASE_PROP_CHKB_ALWAYS_DISPLAY";
	public static final String ASE_PROP_MNEM_ALWAYS_DISPLAY = "ASE_PROP_MNEM_ALWAYS_DISPLAY";
	public static final String ASE_PROP_CHKB_SHOW_WARNING = "ASE_PROP_CHKB_SHOW_WARNING";
	public static final String ASE_PROP_MNEM_SHOW_WARNING = "ASE_PROP_MNEM_SHOW_WARNING";
	public static final String ASE_PROP_CHKB_MDI = "ASE_PROP_CHKB_MDI";
	public static final String ASE_PROP_MNEM_MDI = "ASE_PROP_MNEM_MDI";
	
	/**
	 * Most partners here are MNEM_ plus the full RADB_ name, but the RPC partner begins MNEN_, so
	 * prefix searches need both spellings.
	 */
	public static final String LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE = "LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE";
	public static final String RADB_EXISTING_REMOTE = "RADB_EXISTING_REMOTE";
	public static final String MNEM_RADB_EXISTING_REMOTE = "MNEM_RADB_EXISTING_REMOTE";
	public static final String RADB_RPC = "RADB_RPC";
	public static final String MNEN_RADB_RPC = "MNEN_RADB_RPC";
	public static final String RADB_NEW_LOCAL_AND_REMOTE = "RADB_NEW_LOCAL_AND_REMOTE";
	public static final String MNEM_RADB_NEW_LOCAL_AND_REMOTE = "MNEM_RADB_NEW_LOCAL_AND_REMOTE";
	public static final String RADB_XFS = "RADB_XFS";
	public static final String MNEM_RADB_XFS = "MNEM_RADB_XFS";

	/**
	 * Both summary-line keys end with LABC_ segments and have no MNEM partners, unlike the remote
	 * server and database pairs between them.
	 */
	public static final String PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_SUMMARY_LINE = "PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_SUMMARY_LINE";
	public static final String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";
	public static final String MNEM_REMOTE_SERVER = "MNEM_REMOTE_SERVER";
	public static final String LABC_REMOTE_DATABASE = "LABC_REMOTE_DATABASE";
	public static final String MNEM_REMOTE_DATABASE = "MNEM_REMOTE_DATABASE";
	public static final String PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_FINAL_LINE = "PROXY_TABLE_WIZ_LOCAL_SUMMARY_PAGE_LABC_FINAL_LINE";	
	/**
	 * String equality in Java is case-sensitive, so the lowercase c in PAGE6c is part of the key,
	 * and "PAGE6C" would be a different string.
	 */
	public static final String LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO = "LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO";
	public static final String LABC_SENT_VIEW_LOG = "LABC_SENT_VIEW_LOG";
	public static final String BTTN_VIEW_LOG = "BTTN_VIEW_LOG";
	public static final String MNEM_BTTN_VIEW_LOG = "MNEM_BTTN_VIEW_LOG";
	/**
	 * The intro keys for pages 1 and 2 stand alone, and the two remote server name labels also
	 * have no MNEM partners.
	 */
	public static final String LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO";
	public static final String LABC_REMOTE_SERVER_LOCAL_NAME = "LABC_REMOTE_SERVER_LOCAL_NAME";
	public static final String LABC_REMOTE_SERVERS_NETWORK_NAME = "LABC_REMOTE_SERVERS_NETWORK_NAME";
	public static final String LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO";
	/**
	 * From USER_NAME to CHARACTER_SET, each LABC key is followed by its MNEM partner.
	 */
	public static final String LABC_SENT_SERVER_CLASS = "LABC_SENT_SERVER_CLASS";
	public static final String LABC_USER_NAME = "LABC_USER_NAME";
	public static final String MNEM_USER_NAME = "MNEM_USER_NAME";
	public static final String LABC_SERVER_NAME = "LABC_SERVER_NAME";
	public static final String MNEM_SERVER_NAME = "MNEM_SERVER_NAME";
	public static final String LABC_HOST_NAME = "LABC_HOST_NAME";
	public static final String MNEM_HOST_NAME = "MNEM_HOST_NAME";
	public static final String LABC_PORT_NUMBER = "LABC_PORT_NUMBER";
	public static final String MNEM_PORT_NUMBER = "MNEM_PORT_NUMBER";
	public static final String LABC_CHARACTER_SET = "LABC_CHARACTER_SET";
	public static final String MNEM_CHARACTER_SET = "MNEM_CHARACTER_SET";
	/**
	 * Two BTTN keys, SHORT and LONG, share one MNEM_SCREEN_OPTION key, the only place here where
	 * two buttons have a single MNEM partner.
	 */
	public static final String BTTN_SHORT_SCREEN_OPTION = "BTTN_SHORT_SCREEN_OPTION";
	public static final String BTTN_LONG_SCREEN_OPTION = "BTTN_LONG_SCREEN_OPTION";
	public static final String MNEM_SCREEN_OPTION = "MNEM_SCREEN_OPTION";
	
	/**
	 * The trailing 1 belongs to the key text and carries no numeric value.
	 */
	public static final String ERR_RECONNECT_WITH_ISO_1 = "ERR_RECONNECT_WITH_ISO_1"; 
	public static final String TTIP_NO_PORT_HOST = "TTIP_NO_PORT_HOST";
	/**
	 * This is the last pair; adding a constant after it needs only a new field, since this
	 * interface keeps no registry or count to update.
	 */
	public static final String LABC_LDAP_INFO = "LABC_LDAP_INFO";
	public static final String MNEM_LDAP_INFO = "MNEM_LDAP_INFO";
}
