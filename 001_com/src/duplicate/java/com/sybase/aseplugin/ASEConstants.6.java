/*
 * Gathers the plugin's shared string constants in one interface, so any class can read them as
 * ASEConstants.NAME or, by implementing the interface, by bare name. Each field's value is the
 * exact text of its own name, with a single exception further down, so no two fields hold the same
 * string. Related fields come in families that share a stem: BTTN_ or CHKB_ fields with a MNEM_
 * partner, CREATION_MNEM_ with CREATION_HINT_, LABC_ labels, and per-wizard SENT_ and QUES_
 * groups. There is no method or mutable state, only constants, so no call order matters.
 */
package com.sybase.aseplugin;

/**
 * Fields in an interface are implicitly public, static and final, so the modifiers written on each
 * line add nothing, and the two orders used (static final and final static) mean the same. Every
 * value is a String literal and so a compile-time constant, which javac copies into each class
 * that refers to it; a changed value reaches those classes only after they are recompiled too.
 */
public interface ASEConstants {

	/**
	 * These four action strings differ from the AUTO_EXPAND_ strings further down: CHECK holds
	 * "CHECK" and AUTO_EXPAND_CHECK holds "AUTO_EXPAND_CHECK", so an equals test or string switch
	 * on one family never matches the other.
	 */
	public static final String AUTOMATIC_EXPANSION = "AUTOMATIC_EXPANSION"; //$NON-NLS-1$

	public static final String CHECK = "CHECK"; //$NON-NLS-1$

	public static final String EXPAND = "EXPAND"; //$NON-NLS-1$

	public static final String SIMULATE = "SIMULATE"; //$NON-NLS-1$

	/**
	 * Button text and mnemonic are separate fields joined only by their stem, as BTTN_ADD with
	 * MNEM_ADD; BTTN_ADD_WITH_DIALOG has no MNEM_ field of its own in this interface.
	 */
	public final static String BTTN_ADD_WITH_DIALOG = "BTTN_ADD_WITH_DIALOG"; //$NON-NLS-1$

	public final static String BTTN_ADD = "BTTN_ADD"; //$NON-NLS-1$

	public final static String MNEM_ADD = "MNEM_ADD"; //$NON-NLS-1$

	public final static String BTTN_REMOVE = "BTTN_REMOVE"; //$NON-NLS-1$

	public final static String MNEM_REMOVE = "MNEM_REMOVE"; //$NON-NLS-1$

	public static final String BTTN_PROPERTIES = "BTTN_PROPERTIES"; //$NON-NLS-1$

	public static final String MNEM_PROPERTIES = "MNEM_PROPERTIES"; //$NON-NLS-1$

	/**
	 * A second mnemonic for the properties stem; its string differs from MNEM_PROPERTIES, so the
	 * two never compare equal.
	 */
	public static final String MNEM_PROPERTIES_WITH_SECOND_LETTER = "MNEM_PROPERTIES_WITH_SECOND_LETTER"; //$NON-NLS-1$

	// Labels
	public static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";
	/**
	 * Unlike most fields here, the label constants in this run carry no //$NON-NLS-1$ marker;
	 * Eclipse reads that marker only when checking source for non-externalized strings, and it has
	 * no effect at run time.
	 */
	public static final String LABC_ID = "LABC_ID";
	public static final String LABC_EXECUTION_ID = "LABC_EXECUTION_ID";
	public static final String LABC_SJOB_ID = "LABC_SJOB_ID";
	public static final String LABC_END_DATE = "LABC_END_DATE";
	public static final String LABC_START_DATE = "LABC_START_DATE";
	public static final String LABC_START_TIME = "LABC_START_TIME";
	/**
	 * In this block only the start time has a MNEM_ companion; the other date, time and job fields
	 * are label keys alone.
	 */
	public static final String MNEM_START_TIME = "MNEM_START_TIME";
	public static final String LABC_END_TIME = "LABC_END_TIME";
	public static final String LABC_JOB_NAME = "LABC_JOB_NAME";
	public static final String LABC_SCHED_NAME = "LABC_SCHED_NAME";
	public static final String LABC_TARGET_ASE = "LABC_TARGET_ASE";
	public static final String LABC_TIMEOUT = "LABC_TIMEOUT";
	public static final String LABC_TEMPLATE_USED = "LABC_TEMPLATE_USED";
	public static final String LABC_JOB_DEFINITION = "LABC_JOB_DEFINITION";
	public static final String LABC_REQUESTED_BY = "LABC_REQUESTED_BY";
	public static final String LABC_RUN_AS = "LABC_RUN_AS";
	public static final String LABC_STATE = "LABC_STATE";
	public static final String LABC_LOG_SIZE = "LABC_LOG_SIZE";
	public static final String LABC_EXIT_CODE = "LABC_EXIT_CODE";
	public static final String LABC_USER_CODE = "LABC_USER_CODE";
	public static final String LABC_OS_CODE = "LABC_OS_CODE";
	public static final String LABC_ATAT_ERROR = "LABC_ATAT_ERROR";
	public static final String LABC_SHORT_MESSAGE = "LABC_SHORT_MESSAGE";
	public static final String LABC_LONG_MESSAGE = "LABC_LONG_MESSAGE";
	/**
	 * The four LABC_SENT_DELETE_BY_ keys differ only in their last word, and LABC_DAYS_UNIT after
	 * them is a separate unit label.
	 */
	public static final String LABC_SENT_DELETE_BY_NAME = "LABC_SENT_DELETE_BY_NAME";
	public static final String LABC_SENT_DELETE_BY_OWNER = "LABC_SENT_DELETE_BY_OWNER";
	public static final String LABC_SENT_DELETE_BY_AGE = "LABC_SENT_DELETE_BY_AGE";
	public static final String LABC_SENT_DELETE_BY_SIZE = "LABC_SENT_DELETE_BY_SIZE";
	public final static String LABC_DAYS_UNIT = "LABC_DAYS_UNIT";

	public final static String BTTN_SQL_EDITOR = "BTTN_SQL_EDITOR"; //$NON-NLS-1$

	public final static String MNEM_SQL_EDITOR = "MNEM_SQL_EDITOR"; //$NON-NLS-1$

	public final static String BTTN_LOAD = "BTTN_LOAD"; //$NON-NLS-1$

	public final static String MNEM_LOAD = "MNEM_LOAD"; //$NON-NLS-1$	

	/**
	 * One MSG_..._TYPE key per object kind; each of these values, and no other value in this
	 * interface, ends in _TYPE.
	 */
	public final static String MSG_JAR_TYPE = "MSG_JAR_TYPE"; //$NON-NLS-1$

	public final static String MSG_REMOTE_SERVER_TYPE = "MSG_REMOTE_SERVER_TYPE"; //$NON-NLS-1$

	public final static String MSG_RULE_TYPE = "MSG_RULE_TYPE"; //$NON-NLS-1$

	public final static String MSG_SQLJ_FUNCTION_TYPE = "MSG_SQLJ_FUNCTION_TYPE"; //$NON-NLS-1$

	public final static String MSG_SQLJ_PROCEDURE_TYPE = "MSG_SQLJ_PROCEDURE_TYPE"; //$NON-NLS-1$

	public final static String MSG_DATABASE_DEVICE_TYPE = "MSG_DATABASE_DEVICE_TYPE"; //$NON-NLS-1$

	public final static String MSG_DEFAULT_TYPE = "MSG_DEFAULT_TYPE"; //$NON-NLS-1$

	public final static String MSG_DUMP_DEVICE_TYPE = "MSG_DUMP_DEVICE_TYPE"; //$NON-NLS-1$

	public final static String MSG_ESP_TYPE = "MSG_ESP_TYPE"; //$NON-NLS-1$

	public final static String MSG_EXECUTION_CLASS_TYPE = "MSG_EXECUTION_CLASS_TYPE"; //$NON-NLS-1$

	public final static String MSG_PROC_TYPE = "MSG_PROC_TYPE"; //$NON-NLS-1$

	/**
	 * CREATION_ keys come as a MNEM/HINT pair per object kind; CREATION_HINT_NEW_TRIGGER and
	 * CREATION_HINT_NEW_VIEW are the only hints here without a CREATION_MNEM_ partner.
	 */
	public final static String CREATION_MNEM_NEW_CACHE = "CREATION_MNEM_NEW_CACHE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_CACHE = "CREATION_HINT_NEW_CACHE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_CHECK_CONSTRAINT = "CREATION_MNEM_NEW_CHECK_CONSTRAINT"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_CHECK_CONSTRAINT = "CREATION_HINT_NEW_CHECK_CONSTRAINT"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_COLUMN = "CREATION_MNEM_NEW_COLUMN"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_COLUMN = "CREATION_HINT_NEW_COLUMN"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_DATABASE_DEVICE = "CREATION_MNEM_NEW_DATABASE_DEVICE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_DATABASE_DEVICE = "CREATION_HINT_NEW_DATABASE_DEVICE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_DATABASE = "CREATION_MNEM_NEW_DATABASE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_DATABASE = "CREATION_HINT_NEW_DATABASE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_DUMP_DEVICE = "CREATION_MNEM_NEW_DUMP_DEVICE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_DUMP_DEVICE = "CREATION_HINT_NEW_DUMP_DEVICE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_ENGINE_GROUP = "CREATION_MNEM_NEW_ENGINE_GROUP"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_ENGINE_GROUP = "CREATION_HINT_NEW_ENGINE_GROUP"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_ESP = "CREATION_MNEM_NEW_ESP"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_ESP = "CREATION_HINT_NEW_ESP"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_EXECUTION_CLASS = "CREATION_MNEM_NEW_EXECUTION_CLASS"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_EXECUTION_CLASS = "CREATION_HINT_NEW_EXECUTION_CLASS"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_FOREIGN_KEY = "CREATION_MNEM_NEW_FOREIGN_KEY"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_FOREIGN_KEY = "CREATION_HINT_NEW_FOREIGN_KEY"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_GROUP = "CREATION_MNEM_NEW_GROUP"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_GROUP = "CREATION_HINT_NEW_GROUP"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_INDEX = "CREATION_MNEM_NEW_INDEX"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_INDEX = "CREATION_HINT_NEW_INDEX"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_JAR = "CREATION_MNEM_NEW_JAR"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_JAR = "CREATION_HINT_NEW_JAR"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_LOGIN = "CREATION_MNEM_NEW_LOGIN"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_LOGIN = "CREATION_HINT_NEW_LOGIN"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_PROXY_TABLE = "CREATION_MNEM_NEW_PROXY_TABLE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_PROXY_TABLE = "CREATION_HINT_NEW_PROXY_TABLE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_REMOTE_SERVER = "CREATION_MNEM_NEW_REMOTE_SERVER"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_REMOTE_SERVER = "CREATION_HINT_NEW_REMOTE_SERVER"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_ROLE = "CREATION_MNEM_NEW_ROLE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_ROLE = "CREATION_HINT_NEW_ROLE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_SEGMENT = "CREATION_MNEM_NEW_SEGMENT"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_SEGMENT = "CREATION_HINT_NEW_SEGMENT"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_SQLJ_FUNCTION = "CREATION_MNEM_NEW_SQLJ_FUNCTION"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_SQLJ_FUNCTION = "CREATION_HINT_NEW_SQLJ_FUNCTION"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_SQLJ_PROCEDURE = "CREATION_MNEM_NEW_SQLJ_PROCEDURE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_SQLJ_PROCEDURE = "CREATION_HINT_NEW_SQLJ_PROCEDURE"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_TABLE = "CREATION_MNEM_NEW_TABLE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_TABLE = "CREATION_HINT_NEW_TABLE"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_TRIGGER = "CREATION_HINT_NEW_TRIGGER"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_UNIQUE_CONSTRAINT = "CREATION_MNEM_NEW_UNIQUE_CONSTRAINT"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_UNIQUE_CONSTRAINT = "CREATION_HINT_NEW_UNIQUE_CONSTRAINT"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_USER = "CREATION_MNEM_NEW_USER"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_USER = "CREATION_HINT_NEW_USER"; //$NON-NLS-1$

	public final static String CREATION_MNEM_NEW_UDT = "CREATION_MNEM_NEW_UDT"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_UDT = "CREATION_HINT_NEW_UDT"; //$NON-NLS-1$

	public final static String CREATION_HINT_NEW_VIEW = "CREATION_HINT_NEW_VIEW"; //$NON-NLS-1$	

	public final static String LOG_SPACE_DLG_SENT_LOG_SPACE = "LOG_SPACE_DLG_SENT_LOG_SPACE"; //$NON-NLS-1$

	/**
	 * Three summary-wizard strings, none equal to any key in the per-object wizard groups that
	 * follow.
	 */
	public static final String SUMMARY_WIZ_SENT_SUMMARY = "SUMMARY_WIZ_SENT_SUMMARY"; //$NON-NLS-1$

	public static final String SUMMARY_WIZ_SENT_FINISH = "SUMMARY_WIZ_SENT_FINISH"; //$NON-NLS-1$

	public static final String SUMMARY_WIZ_FINISH_EDITOR = "SUMMARY_WIZ_FINISH_EDITOR"; //$NON-NLS-1$

	/**
	 * Only mnemonics for a name field and a creator field, whereas each object wizard below holds
	 * its own QUES_NAME and QUES_CREATOR text keys.
	 */
	public static final String NAME_OWNER_WIZ_MNEM_NAME = "NAME_OWNER_WIZ_MNEM_NAME"; //$NON-NLS-1$

	public static final String NAME_OWNER_WIZ_MNEM_CREATOR = "NAME_OWNER_WIZ_MNEM_CREATOR"; //$NON-NLS-1$

	/**
	 * The DEFAULT_, RULE_, VIEW_ and ESP_ wizards share one four-key shape, SENT_WELCOME,
	 * SENT_INTRO, QUES_NAME and QUES_CREATOR; only the prefix keeps their values apart.
	 */
	public static final String DEFAULT_WIZ_SENT_WELCOME = "DEFAULT_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String DEFAULT_WIZ_SENT_INTRO = "DEFAULT_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String DEFAULT_WIZ_QUES_NAME = "DEFAULT_WIZ_QUES_NAME"; //$NON-NLS-1$

	public static final String DEFAULT_WIZ_QUES_CREATOR = "DEFAULT_WIZ_QUES_CREATOR"; //$NON-NLS-1$

	public static final String RULE_WIZ_SENT_WELCOME = "RULE_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String RULE_WIZ_SENT_INTRO = "RULE_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String RULE_WIZ_QUES_NAME = "RULE_WIZ_QUES_NAME"; //$NON-NLS-1$

	public static final String RULE_WIZ_QUES_CREATOR = "RULE_WIZ_QUES_CREATOR"; //$NON-NLS-1$

	/**
	 * The VIEW_WIZ_ keys, like the SEGMENT_WIZ_ ones below, are written without the //$NON-NLS-1$
	 * marker, but their values still equal their names.
	 */
	public static final String VIEW_WIZ_SENT_WELCOME = "VIEW_WIZ_SENT_WELCOME";

	public static final String VIEW_WIZ_SENT_INTRO = "VIEW_WIZ_SENT_INTRO";

	public static final String VIEW_WIZ_QUES_NAME = "VIEW_WIZ_QUES_NAME";

	public static final String VIEW_WIZ_QUES_CREATOR = "VIEW_WIZ_QUES_CREATOR";

	public static final String ESP_WIZ_SENT_WELCOME = "ESP_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String ESP_WIZ_SENT_INTRO = "ESP_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String ESP_WIZ_QUES_NAME = "ESP_WIZ_QUES_NAME"; //$NON-NLS-1$

	public static final String ESP_WIZ_QUES_CREATOR = "ESP_WIZ_QUES_CREATOR"; //$NON-NLS-1$

	/**
	 * The ESP wizard alone adds numbered INTRO1 and INTRO2 keys next to its plain SENT_INTRO,
	 * giving three distinct intro strings.
	 */
	public static final String ESP_WIZ_SENT_INTRO1 = "ESP_WIZ_SENT_INTRO1"; //$NON-NLS-1$

	public static final String ESP_WIZ_SENT_INTRO2 = "ESP_WIZ_SENT_INTRO2"; //$NON-NLS-1$

	public static final String LABC_LIBRARY_NAME = "LABC_LIBRARY_NAME"; //$NON-NLS-1$

	public static final String MNEM_LIBRARY_NAME = "MNEM_LIBRARY_NAME"; //$NON-NLS-1$

	/**
	 * The segment wizard has no SENT_INTRO or QUES_CREATOR key; in their place come a device
	 * sentence, a device question and a device mnemonic.
	 */
	public static final String SEGMENT_WIZ_SENT_WELCOME = "SEGMENT_WIZ_SENT_WELCOME";

	public static final String SEGMENT_WIZ_QUES_NAME = "SEGMENT_WIZ_QUES_NAME";

	public static final String SEGMENT_WIZ_SENT_DEVICE = "SEGMENT_WIZ_SENT_DEVICE";

	public static final String SEGMENT_WIZ_QUES_DEVICE = "SEGMENT_WIZ_QUES_DEVICE";

	public static final String SEGMENT_WIZ_MNEM_DEVICE = "SEGMENT_WIZ_MNEM_DEVICE";

	public static final String LABC_THRESHOLD_DESC_POLICY = "LABC_THRESHOLD_DESC_POLICY"; //$NON-NLS-1$

	public static final String LABC_THRESHOLD_POLICY = "LABC_THRESHOLD_POLICY"; //$NON-NLS-1$

	public static final String THRESHOLD_SET = "THRESHOLD_SET"; //$NON-NLS-1$

	public static final String MNEM_THRESHOLD_SET = "MNEM_THRESHOLD_SET"; //$NON-NLS-1$

	/**
	 * The string is the field name exactly as written here, which differs in spelling from the
	 * stem of MNEM_SET_POLICIES_DBD; anything matching on this value must use this spelling.
	 */
	public static final String SET_POLCIES_DBD = "SET_POLCIES_DBD"; //$NON-NLS-1$

	public static final String MNEM_SET_POLICIES_DBD = "MNEM_SET_POLICIES_DBD"; //$NON-NLS-1$
	
	public static final String LABC_FREE_SPACE = "LABC_FREE_SPACE"; //$NON-NLS-1$

	public static final String MNEM_LABC_FREE_SPACE = "MNEM_LABC_FREE_SPACE"; //$NON-NLS-1$

	public static final String LABC_SEGMENT_POLICY = "LABC_SEGMENT_POLICY"; //$NON-NLS-1$

	public static final String LABC_DEVICE_DESC_POLICY = "LABC_DEVICE_DESC_POLICY"; //$NON-NLS-1$

	public static final String LABC_GROW_BY = "LABC_GROW_BY"; //$NON-NLS-1$

	public static final String MNEM_LABC_GROW_BY = "MNEM_LABC_GROW_BY"; //$NON-NLS-1$
	
	public static final String LABC_MAX_SIZE = "LABC_MAX_SIZE"; //$NON-NLS-1$

	public static final String MNEM_LABC_MAX_SIZE = "MNEM_LABC_MAX_SIZE"; //$NON-NLS-1$	

	/**
	 * Pairs by stem with MNEM_DISABLE_EXPANSION; DISABLE_EXPANSION_SERVER and MNEM_DISABLE further
	 * down are separate strings.
	 */
	public static final String DISABLE_EXPANSION = "DISABLE_EXPANSION"; //$NON-NLS-1$

	public static final String MNEM_DISABLE_EXPANSION = "MNEM_DISABLE_EXPANSION"; //$NON-NLS-1$

	public static final String AUTO_EXPAND_CHECK = "AUTO_EXPAND_CHECK"; //$NON-NLS-1$

	public static final String AUTO_EXPAND_SIMULATE = "AUTO_EXPAND_SIMULATE"; //$NON-NLS-1$

	public static final String AUTO_EXPAND = "AUTO_EXPAND"; //$NON-NLS-1$

	public static final String MSG_SEG_CONFIRM_EXPAND = "MSG_SEG_CONFIRM_EXPAND"; //$NON-NLS-1$

	public static final String LABC_AUTOMATIC_DATABASE_EXPANSION = "LABC_AUTOMATIC_DATABASE_EXPANSION"; //$NON-NLS-1$
	
	public static final String LABC_AUTOMATIC_EXPANSION = "LABC_AUTOMATIC_EXPANSION"; //$NON-NLS-1$

	/**
	 * Hint keys for the check, simulate and expand commands; the MNEM_ keys for the same three
	 * verbs follow directly after.
	 */
	public static final String CONTEXT_MENU_CHECK_HINT = "CONTEXT_MENU_CHECK_HINT"; //$NON-NLS-1$

	public static final String CONTEXT_MENU_SIMULATE_HINT = "CONTEXT_MENU_SIMULATE_HINT"; //$NON-NLS-1$

	public static final String CONTEXT_MENU_EXPAND_HINT = "CONTEXT_MENU_EXPAND_HINT"; //$NON-NLS-1$	

	public static final String MNEM_CHECK = "MNEM_CHECK"; //$NON-NLS-1$

	public static final String MNEM_EXPAND = "MNEM_EXPAND"; //$NON-NLS-1$

	public static final String MNEM_SIMULATE = "MNEM_SIMULATE"; //$NON-NLS-1$

	public static final String DISABLE_EXPANSION_SERVER = "DISABLE_EXPANSION_SERVER"; //$NON-NLS-1$

	/**
	 * Each command key here is followed by a MNEM_ field whose stem can be shorter, as MNEM_RELOAD
	 * after RELOAD_DEFAULTS; only their placement links them.
	 */
	public static final String POLICY_CLEAR = "POLICY_CLEAR"; //$NON-NLS-1$

	public static final String MNEM_POLICY_CLEAR = "MNEM_POLICY_CLEAR"; //$NON-NLS-1$

	public static final String MNEM_DISABLE = "MNEM_DISABLE"; //$NON-NLS-1$

	public static final String RELOAD_DEFAULTS = "RELOAD_DEFAULTS"; //$NON-NLS-1$

	public static final String MNEM_RELOAD = "MNEM_RELOAD"; //$NON-NLS-1$

	public static final String TRACE_ON = "TRACE_ON"; //$NON-NLS-1$

	public static final String MNEM_TRACE_ON = "MNEM_TRACE_ON"; //$NON-NLS-1$
	
	public static final String LABC_AUTOMATIC_EXPANSION_SERVER_WIDE = "LABC_AUTOMATIC_EXPANSION_SERVER_WIDE"; //$NON-NLS-1$

	public static final String CHKB_COPY_POLICIES_MODEL = "CHKB_COPY_POLICIES_MODEL"; //$NON-NLS-1$

	public static final String MNEM_CHKB_COPY_POLICIES_MODEL = "MNEM_CHKB_COPY_POLICIES_MODEL"; //$NON-NLS-1$
	
	/**
	 * TOTAL, USED, FREE and HYSTERESIS are bare labels with no mnemonic fields.
	 */
	public static final String LABC_TOTAL = "LABC_TOTAL"; //$NON-NLS-1$
	
	public static final String LABC_USED = "LABC_USED"; //$NON-NLS-1$
	
	public static final String LABC_FREE = "LABC_FREE"; //$NON-NLS-1$
	
	public static final String LABC_HYSTERESIS = "LABC_HYSTERESIS"; //$NON-NLS-1$
	
	/**
	 * Segment property keys use SENC_ for the text and MNEM_ for the mnemonic, one pair each for
	 * devices, tables, indexes and thresholds.
	 */
	public static final String SEGMENT_PROP_SENC_DEVICES = "SEGMENT_PROP_SENC_DEVICES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_MNEM_DEVICES = "SEGMENT_PROP_MNEM_DEVICES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_SENC_TABLES = "SEGMENT_PROP_SENC_TABLES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_MNEM_TABLES = "SEGMENT_PROP_MNEM_TABLES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_SENC_INDEXES = "SEGMENT_PROP_SENC_INDEXES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_MNEM_INDEXES = "SEGMENT_PROP_MNEM_INDEXES"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_SENC_THRESHOLDS = "SEGMENT_PROP_SENC_THRESHOLDS"; //$NON-NLS-1$

	public static final String SEGMENT_PROP_MNEM_THRESHOLDS = "SEGMENT_PROP_MNEM_THRESHOLDS"; //$NON-NLS-1$

	/**
	 * The add-threshold dialog keys use the same SENC_/MNEM_ pairing for a free-space field and an
	 * execute field.
	 */
	public static final String ADD_THRESHOLD_DLG_SENC_FREE_SPACE = "ADD_THRESHOLD_DLG_SENC_FREE_SPACE"; //$NON-NLS-1$

	public static final String ADD_THRESHOLD_DLG_MNEM_FREE_SPACE = "ADD_THRESHOLD_DLG_MNEM_FREE_SPACE"; //$NON-NLS-1$

	public static final String ADD_THRESHOLD_DLG_SENC_EXECUTE = "ADD_THRESHOLD_DLG_SENC_EXECUTE"; //$NON-NLS-1$

	public static final String ADD_THRESHOLD_DLG_MNEM_EXECUTE = "ADD_THRESHOLD_DLG_MNEM_EXECUTE"; //$NON-NLS-1$

	/**
	 * The cache wizard stops at QUES_NAME; this interface holds no creator question for caches.
	 */
	public static final String CACHE_WIZ_SENT_WELCOME = "CACHE_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String CACHE_WIZ_SENT_INTRO = "CACHE_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String CACHE_WIZ_QUES_NAME = "CACHE_WIZ_QUES_NAME"; //$NON-NLS-1$

	public static final String CHECK_CONSTRAINT_WIZ_SENT_WELCOME = "CHECK_CONSTRAINT_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String CHECK_CONSTRAINT_WIZ_SENT_INTRO = "CHECK_CONSTRAINT_WIZ_SENT_INTRO"; //$NON-NLS-1$

	public static final String CHECK_CONSTRAINT_WIZ_QUES_NAME = "CHECK_CONSTRAINT_WIZ_QUES_NAME"; //$NON-NLS-1$

	/**
	 * BTTN_COLUMNS has no MNEM_ companion, while BTTN_CHECK_CONSTRAINT_DELETE two fields down
	 * does.
	 */
	public static final String BTTN_COLUMNS = "BTTN_COLUMNS"; //$NON-NLS-1$

	public static final String LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT = "LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT"; //$NON-NLS-1$

	public static final String BTTN_CHECK_CONSTRAINT_DELETE = "BTTN_CHECK_CONSTRAINT_DELETE"; //$NON-NLS-1$

	public static final String MNEM_CHECK_CONSTRAINT_DELETE = "MNEM_CHECK_CONSTRAINT_DELETE"; //$NON-NLS-1$

	public static final String DATABASE_WIZ_SENT_WELCOME = "DATABASE_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	public static final String PROXY_DATABASE_WIZ_SENT_WELCOME = "PROXY_DATABASE_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	/**
	 * The two size-intro keys differ only in the digit groups inside their names, so they hold two
	 * separate strings.
	 */
	public static final String DATABASE_12_0_SIZE_INTRO = "DATABASE_12_0_SIZE_INTRO"; //$NON-NLS-1$

	public static final String DATABASE_12_5_SIZE_INTRO = "DATABASE_12_5_SIZE_INTRO"; //$NON-NLS-1$

	public static final String DATABASE_WIZ_QUES_NAME = "DATABASE_WIZ_QUES_NAME"; //$NON-NLS-1$

	public static final String PROXY_DATABASE_WIZ_QUES_NAME = "PROXY_DATABASE_WIZ_QUES_NAME"; //$NON-NLS-1$

	/**
	 * The proxy-update keys form a trio of LABC_ info text, CHKB_ checkbox and MNEM_ mnemonic, the
	 * same shape as the load and guest-account trios below.
	 */
	public static final String LABC_FOR_PROXY_UPDATE_INFO = "LABC_FOR_PROXY_UPDATE_INFO"; //$NON-NLS-1$

	public static final String CHKB_FOR_PROXY_UPDATE = "CHKB_FOR_PROXY_UPDATE"; //$NON-NLS-1$

	/**
	 * This is the one field whose value is not its own name but the single letter "U", so whatever
	 * reads it gets that text itself; changing it to "MNEM_FOR_PROXY_UPDATE" would change what
	 * every reader receives.
	 */
	public static final String MNEM_FOR_PROXY_UPDATE = "U"; //$NON-NLS-1$

	public static final String DATABASE_WIZ_SENT_TEMP_DB = "DATABASE_WIZ_SENT_TEMP_DB"; //$NON-NLS-1$

	public static final String LABC_DATABASE_NAME = "LABC_DATABASE_NAME"; //$NON-NLS-1$

	public static final String LABC_DATA_TYPE_INFO = "LABC_DATA_TYPE_INFO"; //$NON-NLS-1$

	/**
	 * A checkbox key and its mnemonic with no LABC_ info text, unlike the trios on either side.
	 */
	public static final String CHKB_DATABASE_WITH_OVERRIDE = "CHKB_DATABASE_WITH_OVERRIDE"; //$NON-NLS-1$

	public static final String MNEM_DATABASE_WITH_OVERRIDE = "MNEM_DATABASE_WITH_OVERRIDE"; //$NON-NLS-1$

	public static final String LABC_FOR_LOAD_INFO = "LABC_FOR_LOAD_INFO"; //$NON-NLS-1$

	public static final String CHKB_FOR_LOAD = "CHKB_FOR_LOAD"; //$NON-NLS-1$

	public static final String MNEM_FOR_LOAD = "MNEM_FOR_LOAD"; //$NON-NLS-1$

	public static final String LABC_GUEST_ACCOUNT_INFO = "LABC_GUEST_ACCOUNT_INFO"; //$NON-NLS-1$

	public static final String CHKB_GUEST_ACCOUNT = "CHKB_GUEST_ACCOUNT"; //$NON-NLS-1$

	public static final String MNEM_GUEST_ACCOUNT = "MNEM_GUEST_ACCOUNT"; //$NON-NLS-1$

	/**
	 * The only wizard key here that names a page number, for the proxy database wizard's third
	 * page.
	 */
	public static final String PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION = "PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION"; //$NON-NLS-1$

}
