/*
 * Defines a flat set of String constants whose values repeat their own field names letter for
 * letter, giving the plugin one shared vocabulary of lookup keys. There are no methods and no
 * mutable state; a class reads a key by qualified name or inherits all of them by implementing the
 * interface. Every field is a compile-time constant, so javac copies each value into the classes
 * that use it, and a changed value only reaches those classes once they are recompiled. Field
 * names within one interface must differ and each value equals its name, so no two keys share a
 * value.
 */
package com.sybase.aseplugin;

// The constants here are message, label, menu, and button keys used by the ASE plugin's
// wizards, dialogs, and management views.
public interface ASEConstants {
	
	/**
	 * Interface fields are implicitly public, static and final, so the modifiers written on each
	 * line add nothing. The SQLJF group has only two HINT keys, one for the WIZ form and one for
	 * the TMP form, with no MENU or MNEM key beside them.
	 */
	public static final String CREATION_HINT_NEW_SQLJF_WIZ = "CREATION_HINT_NEW_SQLJF_WIZ";
	public static final String CREATION_HINT_NEW_SQLJF_TMP = "CREATION_HINT_NEW_SQLJF_TMP";
	
	/**
	 * The SQLJP group has four keys: one MENU key, one MNEM key for the TMP form only, and a HINT
	 * key for each of the WIZ and TMP forms.
	 */
	public static final String CREATION_MENU_NEW_SQLJP = "CREATION_MENU_NEW_SQLJP";
	public static final String CREATION_MNEM_NEW_SQLJP_TMP = "CREATION_MNEM_NEW_SQLJP_TMP";
	public static final String CREATION_HINT_NEW_SQLJP_WIZ = "CREATION_HINT_NEW_SQLJP_WIZ";
	public static final String CREATION_HINT_NEW_SQLJP_TMP = "CREATION_HINT_NEW_SQLJP_TMP";
	
	/**
	 * Wizard page keys are numbered within each wizard's own run, and the procedure and job runs
	 * begin at PAGE2 while several runs further down begin at PAGE1, so a new page key should
	 * follow its own wizard's numbering.
	 */
	public static final String MSG_PROCEDURE_WIZ_PAGE2 = "MSG_PROCEDURE_WIZ_PAGE2";
	public static final String MSG_PROCEDURE_WIZ_PAGE3 = "MSG_PROCEDURE_WIZ_PAGE3";
	
	public static final String MSG_JOB_WIZ_PAGE2 = "MSG_JOB_WIZ_PAGE2";
	public static final String MSG_JOB_WIZ_PAGE3 = "MSG_JOB_WIZ_PAGE3";
	public static final String MSG_JOB_WIZ_PAGE4 = "MSG_JOB_WIZ_PAGE4";
	public static final String MSG_JOB_WIZ_PAGE5 = "MSG_JOB_WIZ_PAGE5";
	
	/**
	 * MSG_SCHEDJOB_WIZ_PAGE2 and the MSG_JOBSCHED_WIZ_PAGE keys below differ only in word order. A
	 * key name must be copied exactly, because a near miss either fails to compile or resolves to
	 * a different constant.
	 */
	public static final String MSG_SCHEDJOB_WIZ_PAGE2 = "MSG_SCHEDJOB_WIZ_PAGE2";
	
	
	/**
	 * The JOBSCHED run starts at PAGE1 and goes without a gap to PAGE5.
	 */
	public static final String MSG_JOBSCHED_WIZ_PAGE1 = "MSG_JOBSCHED_WIZ_PAGE1";
	public static final String MSG_JOBSCHED_WIZ_PAGE2 = "MSG_JOBSCHED_WIZ_PAGE2";
	public static final String MSG_JOBSCHED_WIZ_PAGE3 = "MSG_JOBSCHED_WIZ_PAGE3";
	public static final String MSG_JOBSCHED_WIZ_PAGE4 = "MSG_JOBSCHED_WIZ_PAGE4";
	public static final String MSG_JOBSCHED_WIZ_PAGE5 = "MSG_JOBSCHED_WIZ_PAGE5";
	
	/**
	 * The SCHED run is the longest page sequence here: seven keys, PAGE2 through PAGE8, with no
	 * gaps.
	 */
	public static final String MSG_SCHED_WIZ_PAGE2 = "MSG_SCHED_WIZ_PAGE2";
	public static final String MSG_SCHED_WIZ_PAGE3 = "MSG_SCHED_WIZ_PAGE3";
	public static final String MSG_SCHED_WIZ_PAGE4 = "MSG_SCHED_WIZ_PAGE4";
	public static final String MSG_SCHED_WIZ_PAGE5 = "MSG_SCHED_WIZ_PAGE5";
	public static final String MSG_SCHED_WIZ_PAGE6 = "MSG_SCHED_WIZ_PAGE6";
	public static final String MSG_SCHED_WIZ_PAGE7 = "MSG_SCHED_WIZ_PAGE7";
	public static final String MSG_SCHED_WIZ_PAGE8 = "MSG_SCHED_WIZ_PAGE8";
	
	/**
	 * The JOB_HIST_PURGE run has five keys, PAGE1 through PAGE5, declared in order.
	 */
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE1 = "MSG_JOB_HIST_PURGE_WIZ_PAGE1";
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE2 = "MSG_JOB_HIST_PURGE_WIZ_PAGE2";
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE3 = "MSG_JOB_HIST_PURGE_WIZ_PAGE3";
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE4 = "MSG_JOB_HIST_PURGE_WIZ_PAGE4";
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE5 = "MSG_JOB_HIST_PURGE_WIZ_PAGE5";
	
	/**
	 * Dialog page keys use DLG where wizard keys use WIZ; JS_ADMIN has two of them, PAGE1 and
	 * PAGE2.
	 */
	public static final String MSG_JS_ADMIN_DLG_PAGE1 = "MSG_JS_ADMIN_DLG_PAGE1";
	public static final String MSG_JS_ADMIN_DLG_PAGE2 = "MSG_JS_ADMIN_DLG_PAGE2";
	
	/**
	 * ESP has a single page key, PAGE2, and CACHE adds MSG_CACHE_TYPE beside its two pages. The
	 * TYPE suffix recurs below for COLUMN, INDEX, VIEW, FKEY, TRIGGER, UDT, USER, DB, SEGMENT and
	 * ROLE.
	 */
	public static final String MSG_ESP_WIZ_PAGE2 = "MSG_ESP_WIZ_PAGE2";
	public static final String MSG_CACHE_WIZ_PAGE2 = "MSG_CACHE_WIZ_PAGE2";
	public static final String MSG_CACHE_WIZ_PAGE3 = "MSG_CACHE_WIZ_PAGE3";
	public static final String MSG_CACHE_TYPE = "MSG_CACHE_TYPE";
	
	public static final String MSG_EC_WIZ_PAGE2 = "MSG_EC_WIZ_PAGE2";
	public static final String MSG_EC_WIZ_PAGE3 = "MSG_EC_WIZ_PAGE3";
	
	/**
	 * The DBD run covers PAGE1 through PAGE4.
	 */
	public static final String MSG_DBD_WIZ_PAGE1 = "MSG_DBD_WIZ_PAGE1";
	public static final String MSG_DBD_WIZ_PAGE2 = "MSG_DBD_WIZ_PAGE2";
	public static final String MSG_DBD_WIZ_PAGE3 = "MSG_DBD_WIZ_PAGE3";
	public static final String MSG_DBD_WIZ_PAGE4 = "MSG_DBD_WIZ_PAGE4";
	
	/**
	 * MSG_RESIZE is paired with MNEM_RESIZE. MNEM keys are declared next to the key they go with,
	 * as in the BTTN pairs further down.
	 */
	public static final String MSG_RESIZE = "MSG_RESIZE";
	public static final String MNEM_RESIZE = "MNEM_RESIZE";
	
	public static final String MSG_ENGINE_GROUP_WIZ_PAGE2 = "MSG_ENGINE_GROUP_WIZ_PAGE2";
	
	/**
	 * The DUMP_DEVICE run holds PAGE1 and PAGE2.
	 */
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE1 = "MSG_DUMP_DEVICE_WIZ_PAGE1";
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE2 = "MSG_DUMP_DEVICE_WIZ_PAGE2";
	
	/**
	 * This summary key has no object prefix and no page number, unlike the numbered page keys
	 * around it.
	 */
	public static final String MSG_SUMMARY_PAGE_WIZ = "MSG_SUMMARY_PAGE_WIZ";
	
	/**
	 * Column and index keys come as TYPE and ADD pairs. MSG_ADD_ keys for other objects are
	 * scattered through the rest of the interface, so search the whole file before declaring a new
	 * one.
	 */
	public static final String MSG_COLUMN_TYPE = "MSG_COLUMN_TYPE";
	public static final String MSG_ADD_COLUMN = "MSG_ADD_COLUMN";
	
	public static final String MSG_INDEX_TYPE = "MSG_INDEX_TYPE";
	public static final String MSG_ADD_INDEX = "MSG_ADD_INDEX";
	
	/**
	 * MSG_INDEX_ORDER sits between PAGE3 and PAGE4 but carries no page number. The index run reads
	 * PAGE2, PAGE3, PAGE4, PAGE5, PAGE5A, PAGE6, PAGE7.
	 */
	public static final String MSG_INDEX_WIZ_PAGE2 = "MSG_INDEX_WIZ_PAGE2";
	public static final String MSG_INDEX_WIZ_PAGE3 = "MSG_INDEX_WIZ_PAGE3";
	public static final String MSG_INDEX_ORDER = "MSG_INDEX_ORDER";
	public static final String MSG_INDEX_WIZ_PAGE4 = "MSG_INDEX_WIZ_PAGE4";
	
	public static final String MSG_INDEX_WIZ_PAGE5 = "MSG_INDEX_WIZ_PAGE5";
	/**
	 * The letter suffix places this key between PAGE5 and PAGE6, and PAGE6 and PAGE7 keep their
	 * numbers.
	 */
	public static final String MSG_INDEX_WIZ_PAGE5A = "MSG_INDEX_WIZ_PAGE5A" ;
	
	public static final String MSG_INDEX_WIZ_PAGE6 = "MSG_INDEX_WIZ_PAGE6";
	
	public static final String MSG_INDEX_WIZ_PAGE7 = "MSG_INDEX_WIZ_PAGE7";
	
	/**
	 * These keys come as opposites, UNIQUE against NOT_UNIQUE and NOT_CLUSTERED against CLUSTERED,
	 * followed by two DUPLICATE keys, one for keys and one for rows.
	 */
	public static final String MSG_UNIQUE_TYPE = "MSG_UNIQUE_TYPE";
	public static final String MSG_NOT_UNIQUE_TYPE = "MSG_NOT_UNIQUE_TYPE";
	public static final String MSG_NOT_CLUSTERED_TYPE = "MSG_NOT_CLUSTERED_TYPE";
	public static final String MSG_CLUSTERED_TYPE = "MSG_CLUSTERED_TYPE";
	public static final String MSG_DUPLICATE_KEYS = "MSG_DUPLICATE_KEYS";
	public static final String MSG_DUPLICATE_ROWS = "MSG_DUPLICATE_ROWS";
	
	/**
	 * The check constraint has only an ADD key, while the unique constraint below has an ADD key
	 * plus a page run from PAGE2 to PAGE5.
	 */
	public static final String MSG_ADD_CHECKCONSTRAINT = "MSG_ADD_CHECKCONSTRAINT"; 
	
	public static final String MSG_ADD_UNIQUECONSTRAINT = "MSG_ADD_UNIQUECONSTRAINT";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE2 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE2";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE3 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE3";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE4 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE4";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE5 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE5";
	
	public static final String MSG_VIEW_TYPE = "MSG_VIEW_TYPE"; 
	public static final String MSG_ADD_VIEW = "MSG_ADD_VIEW";
	
	/**
	 * VIEW has the fullest creation set: one MENU key, MNEM and HINT keys for both the WIZ and TMP
	 * forms, then EDIT keys for MENU, MNEM and TTIP under SAVE.
	 */
	public static final String CREATION_MENU_NEW_VIEW = "CREATION_MENU_NEW_VIEW";
	public static final String CREATION_MNEM_NEW_VIEW_WIZ = "CREATION_MNEM_NEW_VIEW_WIZ";
	public static final String CREATION_MNEM_NEW_VIEW_TMP = "CREATION_MNEM_NEW_VIEW_TMP";
	public static final String CREATION_HINT_NEW_VIEW_WIZ = "CREATION_HINT_NEW_VIEW_WIZ";
	public static final String CREATION_HINT_NEW_VIEW_TMP = "CREATION_HINT_NEW_VIEW_TMP";
	public static final String EDIT_MENU_SAVE_VIEW = "EDIT_MENU_SAVE_VIEW";
	public static final String EDIT_MNEM_SAVE_VIEW = "EDIT_MNEM_SAVE_VIEW";
	public static final String EDIT_TTIP_SAVE_VIEW = "EDIT_TTIP_SAVE_VIEW";
	
	/**
	 * FKEY has a TYPE key here and its ADD key after a blank line, with the trigger keys
	 * following.
	 */
	public static final String MSG_FKEY_TYPE = "MSG_FKEY_TYPE";
	
	public static final String MSG_ADD_FKEY = "MSG_ADD_FKEY";
	public static final String MSG_TRIGGER_TYPE = "MSG_TRIGGER_TYPE";
	public static final String MSG_ADD_TRIGGER = "MSG_ADD_TRIGGER";
	/**
	 * The trigger wizard has one page key, followed by one key each for DELETE, INSERT and UPDATE
	 * triggers.
	 */
	public static final String MSG_TRIG_WIZ_PAGE2 = "MSG_TRIG_WIZ_PAGE2";
	public static final String MSG_TRIG_DELETE = "MSG_TRIG_DELETE";
	public static final String MSG_TRIG_INSERT = "MSG_TRIG_INSERT";
	public static final String MSG_TRIG_UPDATE = "MSG_TRIG_UPDATE";
	
	public static final String MSG_UDT_TYPE = "MSG_UDT_TYPE";
	public static final String MSG_ADD_UDT = "MSG_ADD_UDT";
	
	public static final String MSG_GROUP_NAME = "MSG_GROUP_NAME";
	
	/**
	 * User keys cover the type, two wizard keys for NAME and GROUP, the user name, and a login
	 * key. MSG_ADD_USER is declared separately below.
	 */
	public static final String MSG_USER_TYPE = "MSG_USER_TYPE";
	public static final String MSG_USERS_WIZ_NAME = "MSG_USERS_WIZ_NAME";
	public static final String MSG_USERS_WIZ_GROUP = "MSG_USERS_WIZ_GROUP";
	public static final String MSG_USER_NAME = "MSG_USER_NAME";
	public static final String MSG_LOGIN_UNAVIALABLE = "MSG_LOGIN_UNAVIALABLE";
	
	public static final String MSG_UNDECIDED = "MSG_UNDECIDED";
	
	public static final String MSG_ADD_USER = "MSG_ADD_USER";
	
	/**
	 * Of the keys from MSG_EXECUTE to MSG_SQL_ADV, four (JISQL, SQL_ADV, DSEDIT and SYCONFIG) have
	 * a matching _DETAIL key just below.
	 */
	public static final String MSG_EXECUTE = "MSG_EXECUTE";
	public static final String MSG_TABLES = "MSG_TABLES";
	public static final String MSG_VIEWS = "MSG_VIEWS";
	public static final String MSG_JISQL = "MSG_JISQL";
	public static final String MSG_DSEDIT = "MSG_DSEDIT";
	public static final String MSG_SYCONFIG = "MSG_SYCONFIG";
	public static final String MSG_SQL_ADV = "MSG_SQL_ADV";
	
	public static final String MSG_JISQL_DETAIL = "MSG_JISQL_DETAIL";
	public static final String MSG_SQL_ADV_DETAIL = "MSG_SQL_ADV_DETAIL";
	public static final String MSG_DSEDIT_DETAIL = "MSG_DSEDIT_DETAIL";
	public static final String MSG_SYCONFIG_DETAIL = "MSG_SYCONFIG_DETAIL";
	
	public static final String MSG_DB_TYPE = "MSG_DB_TYPE";
	public static final String MSG_CREATE_DB = "MSG_CREATE_DB";
	
	/**
	 * These database keys follow MSG_DB_TYPE and MSG_CREATE_DB: a name key and five option keys,
	 * from WITH_OVERRIDE to GUEST_ACCOUNT.
	 */
	public static final String MSG_DATABASE_NAME = "MSG_DATABASE_NAME";
	public static final String MSG_WITH_OVERRIDE = "MSG_WITH_OVERRIDE";
	public static final String MSG_FOR_LOAD = "MSG_FOR_LOAD";
	public static final String MSG_DEFAULT_LOCATION = "MSG_DEFAULT_LOCATION";
	public static final String MSG_FOR_PROXY_UPDATE = "MSG_FOR_PROXY_UPDATE";
	public static final String MSG_GUEST_ACCOUNT = "MSG_GUEST_ACCOUNT";
	
	/**
	 * The DB run covers PAGE2 to PAGE4, and MSG_DB_WIZ_TEMP_DB sits outside the numbered pages.
	 */
	public static final String MSG_DB_WIZ_PAGE2 = "MSG_DB_WIZ_PAGE2";
	public static final String MSG_DB_WIZ_PAGE3 = "MSG_DB_WIZ_PAGE3";
	public static final String MSG_DB_WIZ_PAGE4 = "MSG_DB_WIZ_PAGE4";
	
	public static final String MSG_DB_WIZ_TEMP_DB = "MSG_DB_WIZ_TEMP_DB";
	
	public static final String MSG_SETTINGS = "MSG_SETTINGS";
	
	/**
	 * MSG_ADD_ARTICLE is followed by three server keys: NAME, NETWORK_ALIAS and CLASS_NAME.
	 */
	public static final String MSG_ADD_ARTICLE = "MSG_ADD_ARTICLE";
	public static final String MSG_SERVER_NAME = "MSG_SERVER_NAME";
	public static final String MSG_NETWORK_ALIAS = "MSG_NETWORK_ALIAS";
	public static final String MSG_SERVER_CLASS_NAME = "MSG_SERVER_CLASS_NAME";
	
	/**
	 * Further ADD keys for database objects; MSG_ON_DB_DEVICE stands alone after them.
	 */
	public static final String MSG_ADD_USERTYPE = "MSG_ADD_USERTYPE";
	public static final String MSG_ADD_DATABASEDEVICE = "MSG_ADD_DATABASEDEVICE";
	public static final String MSG_ADD_PROXY_DATABASE = "MSG_ADD_PROXY_DATABASE";
	public static final String MSG_ADD_ARCHIVE_DATABASE = "MSG_ADD_ARCHIVE_DATABASE";
	
	public static final String MSG_ON_DB_DEVICE = "MSG_ON_DB_DEVICE";
	
	/**
	 * Seven more ADD keys, one for each kind of server-level object, from DUMPDEVICE to ESP.
	 */
	public static final String MSG_ADD_DUMPDEVICE = "MSG_ADD_DUMPDEVICE";
	public static final String MSG_ADD_REMOTESERVER = "MSG_ADD_REMOTESERVER";
	public static final String MSG_ADD_CACHE = "MSG_ADD_CACHE";
	public static final String MSG_ADD_ENGINEGROUP = "MSG_ADD_ENGINEGROUP";
	public static final String MSG_ADD_EXECUTIONCLASS = "MSG_ADD_EXECUTIONCLASS";
	public static final String MSG_ADD_ROLE = "MSG_ADD_ROLE";
	public static final String MSG_ADD_ESP = "MSG_ADD_ESP";
	
	public static final String MSG_ADD_SEGMENT = "MSG_ADD_SEGMENT";
	
	/**
	 * The SEGMENT run holds PAGE2, PAGE3 and PAGE4, with MSG_SEGMENT_NAME declared between PAGE2
	 * and PAGE3.
	 */
	public static final String MSG_SEGMENT_TYPE = "MSG_SEGMENT_TYPE";
	public static final String MSG_SEGMENT_WIZ_PAGE2 = "MSG_SEGMENT_WIZ_PAGE2";
	public static final String MSG_SEGMENT_NAME = "MSG_SEGMENT_NAME";
	public static final String MSG_SEGMENT_WIZ_PAGE3 = "MSG_SEGMENT_WIZ_PAGE3";
	public static final String MSG_SEGMENT_WIZ_PAGE4 = "MSG_SEGMENT_WIZ_PAGE4";
	
	public static final String MSG_ADD_RULE = "MSG_ADD_RULE";
	
	/**
	 * Defaults have both MSG_ADD_DEFAULT and a separate wizard TITLE key, then one page key and
	 * keys for the name and the expression.
	 */
	public static final String MSG_ADD_DEFAULT = "MSG_ADD_DEFAULT";
	public static final String MSG_ADD_DEFAULTS_WIZ_TITLE = "MSG_ADD_DEFAULTS_WIZ_TITLE";
	public static final String MSG_DEFAULTS_WIZ_PAGE2 = "MSG_DEFAULTS_WIZ_PAGE2";
	public static final String MSG_DEFAULT_NAME = "MSG_DEFAULT_NAME";
	public static final String MSG_DEFAULT_EXPRESSION = "MSG_DEFAULT_EXPRESSION";
	
	/**
	 * The DEFAULT EDIT and CREATION keys are declared in separate pairs, and
	 * EDIT_TTIP_SAVE_DEFAULT follows after them. VIEW, by contrast, keeps its three EDIT keys
	 * together.
	 */
	public static final String EDIT_MENU_SAVE_DEFAULT = "EDIT_MENU_SAVE_DEFAULT";
	public static final String EDIT_MNEM_SAVE_DEFAULT = "EDIT_MNEM_SAVE_DEFAULT";
	
	public static final String CREATION_HINT_NEW_DEFAULT_TMP = "CREATION_HINT_NEW_DEFAULT_TMP";
	public static final String CREATION_MNEM_NEW_DEFAULT_TMP = "CREATION_MNEM_NEW_DEFAULT_TMP";
	
	public static final String EDIT_TTIP_SAVE_DEFAULT = "EDIT_TTIP_SAVE_DEFAULT";
	
	/**
	 * Five ADD keys for procedures, groups and databases, including mount and temp variants.
	 */
	public static final String MSG_ADD_STORED_PROCEDURE = "MSG_ADD_STORED_PROCEDURE";
	public static final String MSG_ADD_GROUP = "MSG_ADD_GROUP";
	public static final String MSG_ADD_DATABASE = "MSG_ADD_DATABASE";
	public static final String MSG_MOUNT_DATABASE = "MSG_MOUNT_DATABASE";
	public static final String MSG_ADD_TEMP_DATABASE = "MSG_ADD_TEMP_DATABASE";
	
	public static final String CREA_MNEM = "CREA_MNEM";
	
	/**
	 * Role keys cover one page key, the name and type, and three role properties:
	 * PASSWORD_PROTECTED, HIERARCHY and EXCLUSIVITY.
	 */
	public static final String MSG_ROLE_WIZ_PAGE2 = "MSG_ROLE_WIZ_PAGE2";
	public static final String MSG_ROLE_NAME = "MSG_ROLE_NAME";
	public static final String MSG_ROLE_TYPE = "MSG_ROLE_TYPE";
	public static final String MSG_PASSWORD_PROTECTED = "MSG_PASSWORD_PROTECTED";
	public static final String MSG_HIERARCHY = "MSG_HIERARCHY";
	public static final String MSG_EXCLUSIVITY = "MSG_EXCLUSIVITY";
	
	/**
	 * Permissions have two keys, one for OBJECT and one for COMMAND.
	 */
	public static final String MSG_OBJECT_PERMISSION = "MSG_OBJECT_PERMISSION";
	public static final String MSG_COMMAND_PERMISSION = "MSG_COMMAND_PERMISSION";
	
	public static final String MSG_BINDINGS = "MSG_BINDINGS";
	
	/**
	 * Five keys from ENGINES to CACHE_BINDINGS; MSG_BINDINGS just above is a separate, more
	 * general key.
	 */
	public static final String MSG_ENGINES = "MSG_ENGINES";
	public static final String MSG_EXECUTION_ATTRIBUTES = "MSG_EXECUTION_ATTRIBUTES";
	public static final String MSG_CONFIGURATION = "MSG_CONFIGURATION";
	public static final String MSG_BUFFER_POOL = "MSG_BUFFER_POOL";
	public static final String MSG_CACHE_BINDINGS = "MSG_CACHE_BINDINGS";
	
	public static final String MSG_SECURITY = "MSG_SECURITY";
	
	/**
	 * The login mapping keys are DEFAULT, SPECIFIC and CIS.
	 */
	public static final String MSG_DEFAULT_LOGIN_MAPPING = "MSG_DEFAULT_LOGIN_MAPPING";
	public static final String MSG_SPECIFIC_LOGIN_MAPPING = "MSG_SPECIFIC_LOGIN_MAPPING";
	public static final String MSG_CIS_MAPPING = "MSG_CIS_MAPPING";
	
	public static final String MSG_MIRROR = "MSG_MIRROR";
	
	/**
	 * Ownership and content keys are declared one per line or in small groups, separated by blank
	 * lines.
	 */
	public static final String MSG_DATABASES_OWNED = "MSG_DATABASES_OWNED";
	public static final String MSG_CONTAINS = "MSG_CONTAINS";
	public static final String MSG_THRESHOLDS = "MSG_THRESHOLDS";
	
	public static final String MSG_OBJECT_OWNED = "MSG_OBJECT_OWNED";
	
	public static final String MSG_ALIASED_LOGINS = "MSG_ALIASED_LOGINS";
	
	public static final String MSG_MISCELLANEOUS = "MSG_MISCELLANEOUS";
	
	public static final String MSG_RULES_AND_DEFAULTS = "MSG_RULES_AND_DEFAULTS";
	
	/**
	 * Locking and partition keys end with an opposite pair, MSG_UNLOCKED and MSG_LOCKED.
	 */
	public static final String MSG_LOCKINGS = "MSG_LOCKINGS";
	public static final String MSG_PARTITIONS = "MSG_PARTITIONS";
	public static final String MSG_UNLOCKED = "MSG_UNLOCKED";
	public static final String MSG_LOCKED = "MSG_LOCKED";
	
	/**
	 * Disk keys come in three kinds: PHYSICAL, LOGICAL and DEFAULT.
	 */
	public static final String MSG_PHYSICAL_DISK = "MSG_PHYSICAL_DISK";
	public static final String MSG_LOGICAL_DISK = "MSG_LOGICAL_DISK";
	public static final String MSG_DEFAULT_DISK = "MSG_DEFAULT_DISK";
	
	/**
	 * UNKNOWN_ERROR has no MSG_ prefix, unlike MSG_ERROR just above it.
	 */
	public static final String MSG_SKIP_HEADER = "MSG_SKIP_HEADER";
	public static final String MSG_ERROR = "MSG_ERROR";
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

	/**
	 * Each BTTN key is followed by the MNEM key for the same button, giving three pairs: bind
	 * login, bind application and unbind all. TEMP_DB_BOUND has neither prefix.
	 */
	public static final String BTTN_BIND_LOGIN = "BTTN_BIND_LOGIN";
	public static final String MNEM_BIND_LOGIN = "MNEM_BIND_LOGIN";
	public static final String BTTN_BIND_APPLICATION = "BTTN_BIND_APPLICATION";
	public static final String MNEM_BIND_APPLICATION = "MNEM_BIND_APPLICATION";
	public static final String BTTN_UNBIND_ALL = "BTTN_UNBIND_ALL";
	public static final String MNEM_UNBIND_ALL = "MNEM_UNBIND_ALL";
	public static final String TEMP_DB_BOUND = "TEMP_DB_BOUND";

	/**
	 * The application binding keys include three confirmation keys for unbinding: one for a login,
	 * one for all, and one for a group login.
	 */
	public static final String MSG_APPLICATION_NAME = "MSG_APPLICATION_NAME";
	public static final String MSG_APPLICATION_BINDING = "MSG_APPLICATION_BINDING";
	public static final String MSG_UNBIND_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_APLLICATION_LOGIN_CONFIRM";
	public static final String MSG_INFO_LOGIN_NOT_AVAILABLE = "MSG_INFO_LOGIN_NOT_AVAILABLE";
	public static final String MSG_UNBIND_ALL_APLLICATION_CONFIRM = "MSG_UNBIND_ALL_APLLICATION_CONFIRM";
	public static final String MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM";
	
	/**
	 * Temp-database keys cover info, a question, removal, a new login binding, and
	 * BIND_LOGIN_TEMP_DATABASE, which has no MSG_ prefix.
	 */
	public static final String MSG_INFO_CACHE_BIND_TEMP_DB = "MSG_INFO_CACHE_BIND_TEMP_DB";
	public static final String MSG_INFO_DB_OPTIONS_TEMP_DB = "MSG_INFO_DB_OPTIONS_TEMP_DB";
	public static final String MSG_TEMP_DB_CREATE_QUESTION = "MSG_TEMP_DB_CREATE_QUESTION";
	public static final String MSG_REMOVE_TEMPDB = "MSG_REMOVE_TEMPDB";
	public static final String MSG_NEW_LOGIN_BINDING = "MSG_NEW_LOGIN_BINDING";
	public static final String BIND_LOGIN_TEMP_DATABASE = "BIND_LOGIN_TEMP_DATABASE";

	/**
	 * MSG_SPID stands apart from the LABC_SPID and MNEM_SPID pair. Each LABC key has a MNEM
	 * partner, giving three pairs: SPID, LOID and TRANSACTION_TYPE.
	 */
	public static final String MSG_SPID = "MSG_SPID";
	public static final String LABC_SPID = "LABC_SPID";
	public static final String MNEM_SPID = "MNEM_SPID";
	public static final String LABC_LOID = "LABC_LOID";
	public static final String MNEM_LOID = "MNEM_LOID";
	public static final String LABC_TRANSACTION_TYPE = "LABC_TRANSACTION_TYPE";
	public static final String MNEM_TRANSACTION_TYPE = "MNEM_TRANSACTION_TYPE";

	/**
	 * Session keys end the interface. These are compile-time constants, so their declaration order
	 * does not matter and a new key can go next to its related group.
	 */
	public static final String MSG_SESSION_LIST = "MSG_SESSION_LIST";
	public static final String MSG_ACTIVE_SESSION = "MSG_ACTIVE_SESSION";
	public static final String MNEM_ACTIVE = "MNEM_ACTIVE";
	public static final String CONTEXT_MENU_ACTIVE_HINT = "CONTEXT_MENU_ACTIVE_HINT";
	public static final String MSG_KILL_PROCESSES_QUESTION = "MSG_KILL_PROCESSES_QUESTION";
}
