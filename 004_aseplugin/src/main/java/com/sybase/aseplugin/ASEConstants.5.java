package com.sybase.aseplugin;

/**
 * A list of string constants of the plugin.
 */
public interface ASEConstants {
	/**
	 * Every constant here holds its own name as its value, so searching for either the field or
	 * the literal finds the same key. Keep that match when adding an entry. Fields of an interface
	 * are implicitly public, static and final. A String literal initializer makes each one a
	 * compile-time constant, which the compiler copies into every class that reads it. A changed
	 * value therefore reaches another class only after that class is recompiled. Declaration order
	 * carries no meaning to the language; entries are grouped by name prefix.
	 */
	public static final String CREATION_HINT_NEW_HA_COMPANION = "CREATION_HINT_NEW_HA_COMPANION";
	public static final String CREATION_HINT_NEW_INDEX = "CREATION_HINT_NEW_INDEX";
	public static final String CREATION_HINT_NEW_INSTEAD_TRIGGER = "CREATION_HINT_NEW_INSTEAD_TRIGGER";
	public static final String CREATION_HINT_NEW_JAR = "CREATION_HINT_NEW_JAR";
	public static final String CREATION_HINT_NEW_JOB = "CREATION_HINT_NEW_JOB";
	public static final String CREATION_HINT_NEW_KEY_COPY = "CREATION_HINT_NEW_KEY_COPY";
	public static final String CREATION_HINT_NEW_LOAD_PROFILE = "CREATION_HINT_NEW_LOAD_PROFILE";
	public static final String CREATION_HINT_NEW_LOGICAL_CLUSTER = "CREATION_HINT_NEW_LOGICAL_CLUSTER";
	public static final String CREATION_HINT_NEW_LOGIN = "CREATION_HINT_NEW_LOGIN";
	public static final String CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION = "CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION";
	public static final String CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER = "CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER";
	public static final String CREATION_HINT_NEW_PARTITION = "CREATION_HINT_NEW_PARTITION";
	public static final String CREATION_HINT_NEW_PROCEDURE = "CREATION_HINT_NEW_PROCEDURE";
	public static final String CREATION_HINT_NEW_PROXY_TABLE = "CREATION_HINT_NEW_PROXY_TABLE";
	public static final String CREATION_HINT_NEW_REMOTE_SERVER = "CREATION_HINT_NEW_REMOTE_SERVER";
	public static final String CREATION_HINT_NEW_RESOURCELIMIT = "CREATION_HINT_NEW_RESOURCELIMIT";
	public static final String CREATION_HINT_NEW_ROLE = "CREATION_HINT_NEW_ROLE";
	public static final String CREATION_HINT_NEW_ROUTE = "CREATION_HINT_NEW_ROUTE";
	public static final String CREATION_HINT_NEW_RULE = "CREATION_HINT_NEW_RULE";
	public static final String CREATION_HINT_NEW_SCALAR_FUNCTION = "CREATION_HINT_NEW_SCALAR_FUNCTION";
	public static final String CREATION_HINT_NEW_SCHEDULE = "CREATION_HINT_NEW_SCHEDULE";
	public static final String CREATION_HINT_NEW_SCHEDULEDJOB = "CREATION_HINT_NEW_SCHEDULEDJOB";
	public static final String CREATION_HINT_NEW_SEGMENT = "CREATION_HINT_NEW_SEGMENT";
	public static final String CREATION_HINT_NEW_SERVER_GROUP = "CREATION_HINT_NEW_SERVER_GROUP";
	public static final String CREATION_HINT_NEW_SQLJF = "CREATION_HINT_NEW_SQLJF";
	/**
	 * CREATION_HINT_NEW_SQLJF and CREATION_HINT_NEW_SQLJ_FUNCTION are distinct values, and so are
	 * the SQLJP and SQLJ_PROCEDURE pair below. Treat them as separate keys rather than aliases.
	 */
	public static final String CREATION_HINT_NEW_SQLJ_FUNCTION = "CREATION_HINT_NEW_SQLJ_FUNCTION";
	public static final String CREATION_HINT_NEW_SQLJP = "CREATION_HINT_NEW_SQLJP";
	public static final String CREATION_HINT_NEW_SQLJ_PROCEDURE = "CREATION_HINT_NEW_SQLJ_PROCEDURE";
	public static final String CREATION_HINT_NEW_TABLE = "CREATION_HINT_NEW_TABLE";
	public static final String CREATION_HINT_NEW_TABLE_FUNCTION = "CREATION_HINT_NEW_TABLE_FUNCTION";
	public static final String CREATION_HINT_NEW_TEMP_DATABASE = "CREATION_HINT_NEW_TEMP_DATABASE";
	public static final String CREATION_HINT_NEW_TEMP_DATABASE_GROUP = "CREATION_HINT_NEW_TEMP_DATABASE_GROUP";
	public static final String CREATION_HINT_NEW_TIMERANGE = "CREATION_HINT_NEW_TIMERANGE";
	public static final String CREATION_HINT_NEW_TRIGGER = "CREATION_HINT_NEW_TRIGGER";
	public static final String CREATION_HINT_NEW_TUNING_TASK = "CREATION_HINT_NEW_TUNING_TASK";
	public static final String CREATION_HINT_NEW_UDT = "CREATION_HINT_NEW_UDT";
	public static final String CREATION_HINT_NEW_UDWS = "CREATION_HINT_NEW_UDWS";
	public static final String CREATION_HINT_NEW_UNIQUE_CONSTRAINT = "CREATION_HINT_NEW_UNIQUE_CONSTRAINT";
	public static final String CREATION_HINT_NEW_USER = "CREATION_HINT_NEW_USER";
	public static final String CREATION_HINT_NEW_UTILITY = "CREATION_HINT_NEW_UTILITY";
	public static final String CREATION_HINT_NEW_VIEW = "CREATION_HINT_NEW_VIEW";
	/**
	 * Only the scalar and table function kinds have a CREATION_MENU_ key. The other object kinds
	 * here have hint and MNEM keys only.
	 */
	public static final String CREATION_MENU_NEW_SCALAR_FUNCTION = "CREATION_MENU_NEW_SCALAR_FUNCTION";
	public static final String CREATION_MENU_NEW_TABLE_FUNCTION = "CREATION_MENU_NEW_TABLE_FUNCTION";
	/**
	 * The CREATION_MNEM_ group does not mirror the hint group one for one. It has DEFAULT_TMP and
	 * UDWS_TMP, which have no hint counterpart, and it has no TEMP_DATABASE entry although the
	 * hint group has one. Check both groups on their own when adding an object kind.
	 */
	public static final String CREATION_MNEM_NEW_CACHE = "CREATION_MNEM_NEW_CACHE";
	public static final String CREATION_MNEM_NEW_CHECK_CONSTRAINT = "CREATION_MNEM_NEW_CHECK_CONSTRAINT";
	public static final String CREATION_MNEM_NEW_COLUMN = "CREATION_MNEM_NEW_COLUMN";
	public static final String CREATION_MNEM_NEW_DATABASE = "CREATION_MNEM_NEW_DATABASE";
	public static final String CREATION_MNEM_NEW_DATABASE_DEVICE = "CREATION_MNEM_NEW_DATABASE_DEVICE";
	public static final String CREATION_MNEM_NEW_DEFAULT = "CREATION_MNEM_NEW_DEFAULT";
	public static final String CREATION_MNEM_NEW_DEFAULT_TMP = "CREATION_MNEM_NEW_DEFAULT_TMP";
	public static final String CREATION_MNEM_NEW_DUMP_DEVICE = "CREATION_MNEM_NEW_DUMP_DEVICE";
	public static final String CREATION_MNEM_NEW_ENCRYPTION_KEY = "CREATION_MNEM_NEW_ENCRYPTION_KEY";
	public static final String CREATION_MNEM_NEW_ENGINE_GROUP = "CREATION_MNEM_NEW_ENGINE_GROUP";
	public static final String CREATION_MNEM_NEW_ESP = "CREATION_MNEM_NEW_ESP";
	public static final String CREATION_MNEM_NEW_EXECUTION_CLASS = "CREATION_MNEM_NEW_EXECUTION_CLASS";
	public static final String CREATION_MNEM_NEW_FOREIGN_KEY = "CREATION_MNEM_NEW_FOREIGN_KEY";
	public static final String CREATION_MNEM_NEW_GROUP = "CREATION_MNEM_NEW_GROUP";
	public static final String CREATION_MNEM_NEW_HA_COMPANION = "CREATION_MNEM_NEW_HA_COMPANION";
	public static final String CREATION_MNEM_NEW_INDEX = "CREATION_MNEM_NEW_INDEX";
	public static final String CREATION_MNEM_NEW_INSTEAD_TRIGGER = "CREATION_MNEM_NEW_INSTEAD_TRIGGER";
	public static final String CREATION_MNEM_NEW_JAR = "CREATION_MNEM_NEW_JAR";
	public static final String CREATION_MNEM_NEW_JOB = "CREATION_MNEM_NEW_JOB";
	public static final String CREATION_MNEM_NEW_KEY_COPY = "CREATION_MNEM_NEW_KEY_COPY";
	public static final String CREATION_MNEM_NEW_LOAD_PROFILE = "CREATION_MNEM_NEW_LOAD_PROFILE";
	public static final String CREATION_MNEM_NEW_LOGICAL_CLUSTER = "CREATION_MNEM_NEW_LOGICAL_CLUSTER";
	public static final String CREATION_MNEM_NEW_LOGIN = "CREATION_MNEM_NEW_LOGIN";
	public static final String CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION = "CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION";
	public static final String CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER = "CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER";
	public static final String CREATION_MNEM_NEW_PARTITION = "CREATION_MNEM_NEW_PARTITION";
	public static final String CREATION_MNEM_NEW_PROCEDURE = "CREATION_MNEM_NEW_PROCEDURE";
	public static final String CREATION_MNEM_NEW_PROXY_TABLE = "CREATION_MNEM_NEW_PROXY_TABLE";
	public static final String CREATION_MNEM_NEW_REMOTE_SERVER = "CREATION_MNEM_NEW_REMOTE_SERVER";
	public static final String CREATION_MNEM_NEW_RESOURCELIMIT = "CREATION_MNEM_NEW_RESOURCELIMIT";
	public static final String CREATION_MNEM_NEW_ROLE = "CREATION_MNEM_NEW_ROLE";
	public static final String CREATION_MNEM_NEW_ROUTE = "CREATION_MNEM_NEW_ROUTE";
	public static final String CREATION_MNEM_NEW_RULE = "CREATION_MNEM_NEW_RULE";
	public static final String CREATION_MNEM_NEW_SCALAR_FUNCTION = "CREATION_MNEM_NEW_SCALAR_FUNCTION";
	public static final String CREATION_MNEM_NEW_SCHEDULE = "CREATION_MNEM_NEW_SCHEDULE";
	public static final String CREATION_MNEM_NEW_SCHEDULEDJOB = "CREATION_MNEM_NEW_SCHEDULEDJOB";
	public static final String CREATION_MNEM_NEW_SEGMENT = "CREATION_MNEM_NEW_SEGMENT";
	public static final String CREATION_MNEM_NEW_SERVER_GROUP = "CREATION_MNEM_NEW_SERVER_GROUP";
	/**
	 * As with the hint group, SQLJF and SQLJ_FUNCTION (and SQLJP and SQLJ_PROCEDURE) are separate
	 * values.
	 */
	public static final String CREATION_MNEM_NEW_SQLJF = "CREATION_MNEM_NEW_SQLJF";
	public static final String CREATION_MNEM_NEW_SQLJ_FUNCTION = "CREATION_MNEM_NEW_SQLJ_FUNCTION";
	public static final String CREATION_MNEM_NEW_SQLJP = "CREATION_MNEM_NEW_SQLJP";
	public static final String CREATION_MNEM_NEW_SQLJ_PROCEDURE = "CREATION_MNEM_NEW_SQLJ_PROCEDURE";
	public static final String CREATION_MNEM_NEW_TABLE = "CREATION_MNEM_NEW_TABLE";
	public static final String CREATION_MNEM_NEW_TABLE_FUNCTION = "CREATION_MNEM_NEW_TABLE_FUNCTION";
	public static final String CREATION_MNEM_NEW_TEMP_DATABASE_GROUP = "CREATION_MNEM_NEW_TEMP_DATABASE_GROUP";
	public static final String CREATION_MNEM_NEW_TIMERANGE = "CREATION_MNEM_NEW_TIMERANGE";
	public static final String CREATION_MNEM_NEW_TRIGGER = "CREATION_MNEM_NEW_TRIGGER";
	public static final String CREATION_MNEM_NEW_TUNING_TASK = "CREATION_MNEM_NEW_TUNING_TASK";
	public static final String CREATION_MNEM_NEW_UDT = "CREATION_MNEM_NEW_UDT";
	public static final String CREATION_MNEM_NEW_UDWS = "CREATION_MNEM_NEW_UDWS";
	public static final String CREATION_MNEM_NEW_UDWS_TMP = "CREATION_MNEM_NEW_UDWS_TMP";
	public static final String CREATION_MNEM_NEW_UNIQUE_CONSTRAINT = "CREATION_MNEM_NEW_UNIQUE_CONSTRAINT";
	public static final String CREATION_MNEM_NEW_USER = "CREATION_MNEM_NEW_USER";
	public static final String CREATION_MNEM_NEW_UTILITY = "CREATION_MNEM_NEW_UTILITY";
	public static final String CREATION_MNEM_NEW_VIEW = "CREATION_MNEM_NEW_VIEW";
	/**
	 * The two size intro keys differ only by the numbers in their names, and each has its own
	 * value.
	 */
	public static final String DATABASE_12_0_SIZE_INTRO = "DATABASE_12_0_SIZE_INTRO";
	public static final String DATABASE_12_5_SIZE_INTRO = "DATABASE_12_5_SIZE_INTRO";
	public static final String DATABASE_DDL_SAVE_COMPLETE_INFO = "DATABASE_DDL_SAVE_COMPLETE_INFO";
	public static final String DATABASE_DDL_SAVE_IN_A_FILE = "DATABASE_DDL_SAVE_IN_A_FILE";
	/**
	 * The CHKB_MIRROR key here pairs with MNEM_MIRROR by suffix.
	 */
	public static final String DATABASE_DEVICE_WIZ_CHKB_MIRROR = "DATABASE_DEVICE_WIZ_CHKB_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_MNEM_MIRROR = "DATABASE_DEVICE_WIZ_MNEM_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_QUES_PATH = "DATABASE_DEVICE_WIZ_QUES_PATH";
	/**
	 * The _SDC_LOCAL keys for INTRO and WELCOME are separate values from their plain counterparts.
	 * Each variant needs its own entry wherever the plain one is defined.
	 */
	public static final String DATABASE_DEVICE_WIZ_SENT_INTRO = "DATABASE_DEVICE_WIZ_SENT_INTRO";
	public static final String DATABASE_DEVICE_WIZ_SENT_INTRO_SDC_LOCAL = "DATABASE_DEVICE_WIZ_SENT_INTRO_SDC_LOCAL";
	public static final String DATABASE_DEVICE_WIZ_SENT_MIRROR = "DATABASE_DEVICE_WIZ_SENT_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED = "DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED";
	public static final String DATABASE_DEVICE_WIZ_SENT_PHYSICAL_NAME = "DATABASE_DEVICE_WIZ_SENT_PHYSICAL_NAME";
	public static final String DATABASE_DEVICE_WIZ_SENT_QUES_NAME = "DATABASE_DEVICE_WIZ_SENT_QUES_NAME";
	public static final String DATABASE_DEVICE_WIZ_SENT_WELCOME = "DATABASE_DEVICE_WIZ_SENT_WELCOME";
	public static final String DATABASE_DEVICE_WIZ_SENT_WELCOME_SDC_LOCAL = "DATABASE_DEVICE_WIZ_SENT_WELCOME_SDC_LOCAL";
	public static final String DATABASES = "DATABASES";
	public static final String DATABASE_WIZ_DB_TEMPLATE_DESC = "DATABASE_WIZ_DB_TEMPLATE_DESC";
	public static final String DATABASE_WIZ_QUES_NAME = "DATABASE_WIZ_QUES_NAME";
	public static final String DATABASE_WIZ_SENT_TEMP_DB = "DATABASE_WIZ_SENT_TEMP_DB";
	public static final String DATABASE_WIZ_SENT_WELCOME = "DATABASE_WIZ_SENT_WELCOME";
	/**
	 * The TEMPDB welcome key also has an _SDC_LOCAL variant with its own value.
	 */
	public static final String DATABASE_WIZ_SENT_WELCOME_TEMPDB = "DATABASE_WIZ_SENT_WELCOME_TEMPDB";
	public static final String DATABASE_WIZ_SENT_WELCOME_TEMPDB_SDC_LOCAL = "DATABASE_WIZ_SENT_WELCOME_TEMPDB_SDC_LOCAL";
	/**
	 * Singular and plural row-selection texts have separate keys: ONE_ROW_SELECTED and
	 * ROWS_SELECTED. The copy-row action has BTTN, MNEM and TTIP keys sharing the COPY_ROW suffix.
	 */
	public static final String DATA_DTLSPANEL_BTTN_COPY_ROW = "DATA_DTLSPANEL_BTTN_COPY_ROW";
	public static final String DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED = "DATA_DTLSPANEL_LABC_ONE_ROW_SELECTED";
	public static final String DATA_DTLSPANEL_LABC_ROWS_SELECTED = "DATA_DTLSPANEL_LABC_ROWS_SELECTED";
	public static final String DATA_DTLSPANEL_MNEM_COPY_ROW = "DATA_DTLSPANEL_MNEM_COPY_ROW";
	public static final String DATA_DTLSPANEL_TTIP_COPY_ROW = "DATA_DTLSPANEL_TTIP_COPY_ROW";
	/**
	 * DATA_TRANSFER and DATA_TRANSFER_MNEM form a pair distinguished only by the _MNEM suffix,
	 * unlike the other groups, where MNEM appears inside the name.
	 */
	public static final String DATA_TRANSFER = "DATA_TRANSFER";
	public static final String DATA_TRANSFER_MNEM = "DATA_TRANSFER_MNEM";
	/**
	 * In the DBCC wizard group, every CHKB and RADB key has a MNEM key with the same suffix. For
	 * example, CHKB_FIX_TEXT pairs with MNEM_FIX_TEXT, and RADB_FAST pairs with MNEM_FAST.
	 * MNEM_CHECKED pairs with SENT_CHECKED instead. Keep the pairing when adding an option.
	 */
	public static final String DBCC_WIZ_CHKB_ALLOCATION = "DBCC_WIZ_CHKB_ALLOCATION";
	public static final String DBCC_WIZ_CHKB_FIX_ALLOCATION = "DBCC_WIZ_CHKB_FIX_ALLOCATION";
	public static final String DBCC_WIZ_CHKB_FIX_TEXT = "DBCC_WIZ_CHKB_FIX_TEXT";
	public static final String DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED = "DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED";
	public static final String DBCC_WIZ_CHKB_OVERALL = "DBCC_WIZ_CHKB_OVERALL";
	public static final String DBCC_WIZ_CHKB_REINDEX = "DBCC_WIZ_CHKB_REINDEX";
	public static final String DBCC_WIZ_CHKB_SYSTEM_CATALOGS = "DBCC_WIZ_CHKB_SYSTEM_CATALOGS";
	public static final String DBCC_WIZ_MNEM_ALLOCATION = "DBCC_WIZ_MNEM_ALLOCATION";
	public static final String DBCC_WIZ_MNEM_CHECKED = "DBCC_WIZ_MNEM_CHECKED";
	public static final String DBCC_WIZ_MNEM_FAST = "DBCC_WIZ_MNEM_FAST";
	public static final String DBCC_WIZ_MNEM_FIX_ALLOCATION = "DBCC_WIZ_MNEM_FIX_ALLOCATION";
	public static final String DBCC_WIZ_MNEM_FIX_TEXT = "DBCC_WIZ_MNEM_FIX_TEXT";
	public static final String DBCC_WIZ_MNEM_FULL = "DBCC_WIZ_MNEM_FULL";
	public static final String DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED = "DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED";
	public static final String DBCC_WIZ_MNEM_OPTIMIZED = "DBCC_WIZ_MNEM_OPTIMIZED";
	public static final String DBCC_WIZ_MNEM_OVERALL = "DBCC_WIZ_MNEM_OVERALL";
	public static final String DBCC_WIZ_MNEM_REINDEX = "DBCC_WIZ_MNEM_REINDEX";
	public static final String DBCC_WIZ_MNEM_SYSTEM_CATALOGS = "DBCC_WIZ_MNEM_SYSTEM_CATALOGS";
	public static final String DBCC_WIZ_QUES_ALLOCATION_TYPE = "DBCC_WIZ_QUES_ALLOCATION_TYPE";
	public static final String DBCC_WIZ_RADB_FAST = "DBCC_WIZ_RADB_FAST";
	public static final String DBCC_WIZ_RADB_FULL = "DBCC_WIZ_RADB_FULL";
	public static final String DBCC_WIZ_RADB_OPTIMIZED = "DBCC_WIZ_RADB_OPTIMIZED";
	public static final String DBCC_WIZ_SENT_CHECKED = "DBCC_WIZ_SENT_CHECKED";
	public static final String DBCC_WIZ_SENT_DATABASE_CHECK = "DBCC_WIZ_SENT_DATABASE_CHECK";
	public static final String DBCC_WIZ_SENT_FINISH = "DBCC_WIZ_SENT_FINISH";
	public static final String DBCC_WIZ_SENT_INDEX_CHECK = "DBCC_WIZ_SENT_INDEX_CHECK";
	public static final String DBCC_WIZ_SENT_INTRO = "DBCC_WIZ_SENT_INTRO";
	public static final String DBCC_WIZ_SENT_TABLE_CHECK = "DBCC_WIZ_SENT_TABLE_CHECK";
	/**
	 * The three I/O description keys share the DB_DEVICE_WIZ_ prefix, but they sit apart from the
	 * DATABASE_DEVICE_WIZ_ keys above because the prefixes differ.
	 */
	public static final String DB_DEVICE_WIZ_CACHEDIO_DESC = "DB_DEVICE_WIZ_CACHEDIO_DESC";
	public static final String DB_DEVICE_WIZ_DIRECTIO_DESC = "DB_DEVICE_WIZ_DIRECTIO_DESC";
	public static final String DB_DEVICE_WIZ_DSYNC_DESC = "DB_DEVICE_WIZ_DSYNC_DESC";
	/**
	 * Three of the four CHKB keys below, DEFAULT_DEVICE, DISABLE_MIRROR and MIRROR_DEVICE, pair
	 * with a MNEM key of the same suffix. UPDATE_OPTION has none. Among the LABC keys, only
	 * MIRROR_PATH has a matching MNEM key.
	 */
	public static final String DB_DEV_PROP_CHKB_DEFAULT_DEVICE = "DB_DEV_PROP_CHKB_DEFAULT_DEVICE";
	public static final String DB_DEV_PROP_CHKB_DISABLE_MIRROR = "DB_DEV_PROP_CHKB_DISABLE_MIRROR";
	public static final String DB_DEV_PROP_CHKB_MIRROR_DEVICE = "DB_DEV_PROP_CHKB_MIRROR_DEVICE";
	public static final String DB_DEV_PROP_CHKB_UPDATE_OPTION = "DB_DEV_PROP_CHKB_UPDATE_OPTION";
	public static final String DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER = "DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER";
	public static final String DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER = "DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER";
	public static final String DB_DEV_PROP_LABC_MIRROR_PATH = "DB_DEV_PROP_LABC_MIRROR_PATH";
	public static final String DB_DEV_PROP_LABC_MIRROR_STATUS = "DB_DEV_PROP_LABC_MIRROR_STATUS";
	public static final String DB_DEV_PROP_LABC_MIRROR_WRITTEN = "DB_DEV_PROP_LABC_MIRROR_WRITTEN";
	/**
	 * The remaining MNEM keys (AFTER_PRIMARY, DISABLE_PERMANENTLY, DISABLE_TEMPORARILY,
	 * IN_PARALLEL, PRIMARY, SECONDARY) have no CHKB or LABC key with the same suffix.
	 */
	public static final String DB_DEV_PROP_MNEM_AFTER_PRIMARY = "DB_DEV_PROP_MNEM_AFTER_PRIMARY";
	public static final String DB_DEV_PROP_MNEM_DEFAULT_DEVICE = "DB_DEV_PROP_MNEM_DEFAULT_DEVICE";
	public static final String DB_DEV_PROP_MNEM_DISABLE_MIRROR = "DB_DEV_PROP_MNEM_DISABLE_MIRROR";
	public static final String DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY = "DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY";
	public static final String DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY = "DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY";
	public static final String DB_DEV_PROP_MNEM_IN_PARALLEL = "DB_DEV_PROP_MNEM_IN_PARALLEL";
	public static final String DB_DEV_PROP_MNEM_MIRROR_DEVICE = "DB_DEV_PROP_MNEM_MIRROR_DEVICE";
	public static final String DB_DEV_PROP_MNEM_MIRROR_PATH = "DB_DEV_PROP_MNEM_MIRROR_PATH";
	public static final String DB_DEV_PROP_MNEM_PRIMARY = "DB_DEV_PROP_MNEM_PRIMARY";
	public static final String DB_DEV_PROP_MNEM_SECONDARY = "DB_DEV_PROP_MNEM_SECONDARY";

}
