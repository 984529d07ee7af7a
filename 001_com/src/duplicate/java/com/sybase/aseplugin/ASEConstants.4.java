/*
 * Defines the string keys the plugin's user-interface code refers to. Name prefixes such as
 * SCHED_WIZ_, JOBHISTPURGE_WIZ_, JS_ADMIN_, INDEX_WIZ_ and CONTEXT_MENU_ sort them into groups.
 * Every field is a String whose value is exactly its own name, so the key seen at run time and the
 * identifier in code always match. Because a type cannot declare two fields with one name, that
 * rule also keeps every value here distinct. Interface fields are implicitly public, static and
 * final, and these are compile-time constants, so classes that use them copy the literal in at
 * compile time and must be rebuilt after any value changes.
 */
package com.sybase.aseplugin;

/**
 * Simple constants for the plugin, so developers can
 * start to understand what identifies what.
 *
 */
public interface ASEConstants {
    
    // These constants are used to display labels in the user interface.
    
    public static final String JOB_PROP_CHKB_SHARED = "JOB_PROP_CHKB_SHARED"; //$NON-NLS-1$
    /**
     * The trailing NON-NLS-1 marker tells string-externalization tooling that the first literal on
     * the line is a key, not text to translate. Keep it on every new constant so such tooling
     * treats the new literal the same way.
     */
    public static final String JOB_PROP_MNEM_SHARED = "JOB_PROP_MNEM_SHARED"; //$NON-NLS-1$
    /**
     * Each _CHKB_ key here is directly followed by a _MNEM_ key with the same suffix, here
     * RUN_AS_OWNER. Keep new pairs adjacent with identical suffixes so the two can be found
     * together by searching for the suffix.
     */
    public static final String JOB_PROP_CHKB_RUN_AS_OWNER = "JOB_PROP_CHKB_RUN_AS_OWNER"; //$NON-NLS-1$
    public static final String JOB_PROP_MNEM_RUN_AS_OWNER = "JOB_PROP_MNEM_RUN_AS_OWNER"; //$NON-NLS-1$

    /**
     * The SCHED_WIZ_ group holds fourteen keys: one QUES_ key, then thirteen SENT_ keys from INTRO
     * through DATE_FILT. Renaming any field means renaming its literal too, since the value must
     * stay equal to the name.
     */
    public static final String SCHED_WIZ_QUES_NAME = "SCHED_WIZ_QUES_NAME"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_INTRO = "SCHED_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_WELCOME = "SCHED_WIZ_SENT_WELCOME"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_COMMENT = "SCHED_WIZ_SENT_COMMENT"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_DATES = "SCHED_WIZ_SENT_DATES"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_DAYS = "SCHED_WIZ_SENT_DAYS"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_ENDDATE = "SCHED_WIZ_SENT_ENDDATE"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_INTERVAL = "SCHED_WIZ_SENT_INTERVAL"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_RECURRENCE = "SCHED_WIZ_SENT_RECURRENCE"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_SHARED = "SCHED_WIZ_SENT_SHARED"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_STARTDATE = "SCHED_WIZ_SENT_STARTDATE"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_TIME_RANGE = "SCHED_WIZ_SENT_TIME_RANGE"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_DAY_FILT = "SCHED_WIZ_SENT_DAY_FILT"; //$NON-NLS-1$
    public static final String SCHED_WIZ_SENT_DATE_FILT = "SCHED_WIZ_SENT_DATE_FILT"; //$NON-NLS-1$

    /**
     * SCHED_PROP_ keys come in nine adjacent pairs. Each CHKB_ or RADB_ key is directly followed
     * by the MNEM_ key with the same suffix; for example, RADB_AT is followed by MNEM_AT and
     * CHKB_TRIGGER_B by MNEM_TRIGGER_B.
     */
    public static final String SCHED_PROP_CHKB_NO_END_DATE = "SCHED_PROP_CHKB_NO_END_DATE"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_NO_END_DATE = "SCHED_PROP_MNEM_NO_END_DATE"; //$NON-NLS-1$
    public static final String SCHED_PROP_CHKB_REPEAT_EVERY = "SCHED_PROP_CHKB_REPEAT_EVERY"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_REPEAT_EVERY = "SCHED_PROP_MNEM_REPEAT_EVERY"; //$NON-NLS-1$
    public static final String SCHED_PROP_CHKB_TRIGGER_A = "SCHED_PROP_CHKB_TRIGGER_A"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_TRIGGER_A = "SCHED_PROP_MNEM_TRIGGER_A"; //$NON-NLS-1$
    public static final String SCHED_PROP_CHKB_TRIGGER_B = "SCHED_PROP_CHKB_TRIGGER_B"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_TRIGGER_B = "SCHED_PROP_MNEM_TRIGGER_B"; //$NON-NLS-1$
    public static final String SCHED_PROP_RADB_AT = "SCHED_PROP_RADB_AT"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_AT = "SCHED_PROP_MNEM_AT"; //$NON-NLS-1$
    public static final String SCHED_PROP_RADB_BETWEEN = "SCHED_PROP_RADB_BETWEEN"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_BETWEEN = "SCHED_PROP_MNEM_BETWEEN"; //$NON-NLS-1$
    public static final String SCHED_PROP_RADB_DAYS_OF_MONTH = "SCHED_PROP_RADB_DAYS_OF_MONTH"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_DAYS_OF_MONTH = "SCHED_PROP_MNEM_DAYS_OF_MONTH"; //$NON-NLS-1$
    public static final String SCHED_PROP_RADB_DAYS_OF_WEEK = "SCHED_PROP_RADB_DAYS_OF_WEEK"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_DAYS_OF_WEEK = "SCHED_PROP_MNEM_DAYS_OF_WEEK"; //$NON-NLS-1$
    public static final String SCHED_PROP_CHKB_SCHED_SHARING = "SCHED_PROP_CHKB_SCHED_SHARING"; //$NON-NLS-1$
    public static final String SCHED_PROP_MNEM_SCHED_SHARING = "SCHED_PROP_MNEM_SCHED_SHARING"; //$NON-NLS-1$

    /**
     * These three SENT_ keys close the SCHED_PROP_ group and, unlike the pairs above, have no
     * MNEM_ partner.
     */
    public static final String SCHED_PROP_SENT_LOCAL_TIME = "SCHED_PROP_SENT_LOCAL_TIME"; //$NON-NLS-1$
    public static final String SCHED_PROP_SENT_SERVER_TIME = "SCHED_PROP_SENT_SERVER_TIME"; //$NON-NLS-1$
    public static final String SCHED_PROP_SENT_TIMEZONE_HINT = "SCHED_PROP_SENT_TIMEZONE_HINT"; //$NON-NLS-1$

    /**
     * JOBHISTPURGE_WIZ_ keys fall into three runs: eight SENT_ keys, four SUMMARY_ keys, and five
     * CHKB_/MNEM_ pairs. The BY_NAME, BY_OWNER, BY_AGE and BY_SIZE suffixes recur in both the
     * first and the last run.
     */
    public static final String JOBHISTPURGE_WIZ_SENT_WELCOME = "JOBHISTPURGE_WIZ_SENT_WELCOME"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_INTRO = "JOBHISTPURGE_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_CRITERIA = "JOBHISTPURGE_WIZ_SENT_CRITERIA"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_VERIFY = "JOBHISTPURGE_WIZ_SENT_VERIFY"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_BY_NAME = "JOBHISTPURGE_WIZ_SENT_BY_NAME"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_BY_OWNER = "JOBHISTPURGE_WIZ_SENT_BY_OWNER"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_BY_AGE = "JOBHISTPURGE_WIZ_SENT_BY_AGE"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SENT_BY_SIZE = "JOBHISTPURGE_WIZ_SENT_BY_SIZE"; //$NON-NLS-1$
    
    public static final String JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN = "JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN = "JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN"; //$NON-NLS-1$
    /**
     * The extra space before the equals sign does not change the value, which still equals the
     * field name.
     */
    public static final String JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS  = "JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS = "JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS"; //$NON-NLS-1$

    /**
     * These pairs list BY_SIZE first, while the SENT_ keys list BY_NAME first. Order in this
     * interface carries no meaning, because each key is reached by its name.
     */
    public static final String JOBHISTPURGE_WIZ_CHKB_BY_SIZE = "JOBHISTPURGE_WIZ_CHKB_BY_SIZE"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_MNEM_BY_SIZE = "JOBHISTPURGE_WIZ_MNEM_BY_SIZE"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_CHKB_BY_NAME = "JOBHISTPURGE_WIZ_CHKB_BY_NAME"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_MNEM_BY_NAME = "JOBHISTPURGE_WIZ_MNEM_BY_NAME"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_CHKB_BY_AGE = "JOBHISTPURGE_WIZ_CHKB_BY_AGE"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_MNEM_BY_AGE = "JOBHISTPURGE_WIZ_MNEM_BY_AGE"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_CHKB_BY_OWNER = "JOBHISTPURGE_WIZ_CHKB_BY_OWNER"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_MNEM_BY_OWNER = "JOBHISTPURGE_WIZ_MNEM_BY_OWNER"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_CHKB_VERIFY = "JOBHISTPURGE_WIZ_CHKB_VERIFY"; //$NON-NLS-1$
    public static final String JOBHISTPURGE_WIZ_MNEM_VERIFY = "JOBHISTPURGE_WIZ_MNEM_VERIFY"; //$NON-NLS-1$

    /**
     * JS_ADMIN_ has nine keys, two of them CHKB_/MNEM_ pairs (ENABLE_AT_BOOT and TERMINATE_JOBS).
     * Its SENT_OUTPUT_SIZE differs from JS_DB_ADMIN_SENT_OUTPUT_SIZE only by the DB_ part, so
     * check the prefix when picking one.
     */
    public static final String JS_ADMIN_SENT_TITLE = "JS_ADMIN_SENT_TITLE"; //$NON-NLS-1$
    public static final String JS_ADMIN_CHKB_ENABLE_AT_BOOT = "JS_ADMIN_CHKB_ENABLE_AT_BOOT"; //$NON-NLS-1$
    public static final String JS_ADMIN_MNEM_ENABLE_AT_BOOT = "JS_ADMIN_MNEM_ENABLE_AT_BOOT"; //$NON-NLS-1$
    public static final String JS_ADMIN_CHKB_TERMINATE_JOBS = "JS_ADMIN_CHKB_TERMINATE_JOBS"; //$NON-NLS-1$
    public static final String JS_ADMIN_MNEM_TERMINATE_JOBS = "JS_ADMIN_MNEM_TERMINATE_JOBS"; //$NON-NLS-1$
    public static final String JS_ADMIN_SENT_JS_TASK_IS = "JS_ADMIN_SENT_JS_TASK_IS"; //$NON-NLS-1$
    public static final String JS_ADMIN_SENT_INTERVAL = "JS_ADMIN_SENT_INTERVAL"; //$NON-NLS-1$
    public static final String JS_ADMIN_SENT_THREADS = "JS_ADMIN_SENT_THREADS"; //$NON-NLS-1$
    public static final String JS_ADMIN_SENT_OUTPUT_SIZE = "JS_ADMIN_SENT_OUTPUT_SIZE"; //$NON-NLS-1$

    /**
     * JS_DB_ADMIN_ has an INTRO key and then two parallel trios: SIZE, HISTORY_SIZE, OUTPUT_SIZE
     * and FREE, HISTORY_FREE, OUTPUT_FREE. Keeping the trios parallel means adding a _SIZE key and
     * a _FREE key together.
     */
    public static final String JS_DB_ADMIN_SENT_INTRO = "JS_DB_ADMIN_SENT_INTRO"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_SIZE = "JS_DB_ADMIN_SENT_SIZE"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_HISTORY_SIZE = "JS_DB_ADMIN_SENT_HISTORY_SIZE"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_OUTPUT_SIZE = "JS_DB_ADMIN_SENT_OUTPUT_SIZE"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_FREE = "JS_DB_ADMIN_SENT_FREE"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_HISTORY_FREE = "JS_DB_ADMIN_SENT_HISTORY_FREE"; //$NON-NLS-1$
    public static final String JS_DB_ADMIN_SENT_OUTPUT_FREE = "JS_DB_ADMIN_SENT_OUTPUT_FREE"; //$NON-NLS-1$
    
    /**
     * A single key with no partners in its group.
     */
    public static final String JOB_OUTPUT_DLG_TITLE = "JOB_OUTPUT_DLG_TITLE"; //$NON-NLS-1$
    
    /**
     * Creation entries use a MENU_, MNEM_, HINT_ trio. The DEFAULT trio here and the RULE trio
     * below share that shape, with the WIZ suffix on the MNEM_ and HINT_ keys only.
     */
    public static final String CREATION_MENU_NEW_DEFAULT = "CREATION_MENU_NEW_DEFAULT"; //$NON-NLS-1$
    public static final String CREATION_MNEM_NEW_DEFAULT_WIZ = "CREATION_MNEM_NEW_DEFAULT_WIZ"; //$NON-NLS-1$
    public static final String CREATION_HINT_NEW_DEFAULT_WIZ = "CREATION_HINT_NEW_DEFAULT_WIZ"; //$NON-NLS-1$
    
    /**
     * The MSG_RULE_ keys stand apart from the CREATION_ and EDIT_ trios that follow. The EDIT_
     * trio uses TTIP_ where the CREATION_ trio uses HINT_.
     */
    public static final String MSG_RULE_NAME = "MSG_RULE_NAME"; //$NON-NLS-1$
    public static final String MSG_RULE_EXPRESSION = "MSG_RULE_EXPRESSION"; //$NON-NLS-1$
    public static final String CREATION_MENU_NEW_RULE = "CREATION_MENU_NEW_RULE"; //$NON-NLS-1$
    public static final String CREATION_MNEM_NEW_RULE_WIZ = "CREATION_MNEM_NEW_RULE_WIZ"; //$NON-NLS-1$
    public static final String CREATION_HINT_NEW_RULE_WIZ = "CREATION_HINT_NEW_RULE_WIZ"; //$NON-NLS-1$
    public static final String EDIT_MENU_SAVE_RULE = "EDIT_MENU_SAVE_RULE"; //$NON-NLS-1$
    public static final String EDIT_MNEM_SAVE_RULE = "EDIT_MNEM_SAVE_RULE"; //$NON-NLS-1$
    public static final String EDIT_TTIP_SAVE_RULE = "EDIT_TTIP_SAVE_RULE"; //$NON-NLS-1$
    /**
     * These TMP keys share the NEW_RULE stem with the WIZ keys above but are separate strings, so
     * each lookup must use the exact suffix.
     */
    public static final String CREATION_MNEM_NEW_RULE_TMP = "CREATION_MNEM_NEW_RULE_TMP"; //$NON-NLS-1$
    public static final String CREATION_HINT_NEW_RULE_TMP = "CREATION_HINT_NEW_RULE_TMP"; //$NON-NLS-1$

    /**
     * The INDEX_WIZ_ keys run to the end of this section. Within an option, a SENT_ or QUES_ key
     * usually comes first, and each CHKC_, RADB_ or BTTN_ key is followed by a MNEM_ key with the
     * same suffix.
     */
    public static final String INDEX_WIZ_SENT_WELCOME_INDEX = "INDEX_WIZ_SENT_WELCOME_INDEX"; //$NON-NLS-1$
    public static final String INDEX_WIZ_SENT_INTRO_INDEX = "INDEX_WIZ_SENT_INTRO_INDEX"; //$NON-NLS-1$
    public static final String INDEX_WIZ_QUES_NAME_INDEX = "INDEX_WIZ_QUES_NAME_INDEX"; //$NON-NLS-1$
    public static final String INDEX_WIZ_QUES_COLUMNS = "INDEX_WIZ_QUES_COLUMNS"; //$NON-NLS-1$
    
    /**
     * SENC_ and MNEM_ share the TABLE_COLUMNS suffix, and the same shape repeats for INDEX_COLUMNS
     * below.
     */
    public static final String INDEX_WIZ_SENC_TABLE_COLUMNS = "INDEX_WIZ_SENC_TABLE_COLUMNS"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_TABLE_COLUMNS = "INDEX_WIZ_MNEM_TABLE_COLUMNS"; //$NON-NLS-1$

    /**
     * The two add arrows each have a BTTN_/MNEM_ pair. REMOVE_ARROW has MNEM_ and TTIP_ keys,
     * while MOVE_UP and MOVE_DOWN have TTIP_ keys only.
     */
    public static final String INDEX_WIZ_BTTN_ADD_ASC_ARROW = "INDEX_WIZ_BTTN_ADD_ASC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_ADD_ASC_ARROW = "INDEX_WIZ_MNEM_ADD_ASC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_BTTN_ADD_DESC_ARROW = "INDEX_WIZ_BTTN_ADD_DESC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_ADD_DESC_ARROW = "INDEX_WIZ_MNEM_ADD_DESC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_REMOVE_ARROW = "INDEX_WIZ_MNEM_REMOVE_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_TTIP_ADD_ASC_ARROW = "INDEX_WIZ_TTIP_ADD_ASC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_TTIP_ADD_DESC_ARROW = "INDEX_WIZ_TTIP_ADD_DESC_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_TTIP_REMOVE_ARROW = "INDEX_WIZ_TTIP_REMOVE_ARROW"; //$NON-NLS-1$
    public static final String INDEX_WIZ_TTIP_MOVE_UP = "INDEX_WIZ_TTIP_MOVE_UP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_TTIP_MOVE_DOWN = "INDEX_WIZ_TTIP_MOVE_DOWN"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENC_INDEX_COLUMNS = "INDEX_WIZ_SENC_INDEX_COLUMNS"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_INDEX_COLUMNS = "INDEX_WIZ_MNEM_INDEX_COLUMNS"; //$NON-NLS-1$

    /**
     * The doubled space before the marker here and in the CACHE pair does not affect the value.
     */
    public static final String INDEX_WIZ_SENT_SEGMENT = "INDEX_WIZ_SENT_SEGMENT";  //$NON-NLS-1$
    public static final String INDEX_WIZ_QUES_SEGMENT = "INDEX_WIZ_QUES_SEGMENT";  //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_SEGMENT = "INDEX_WIZ_MNEM_SEGMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_CACHE = "INDEX_WIZ_SENT_CACHE";  //$NON-NLS-1$
    public static final String INDEX_WIZ_QUES_CACHE = "INDEX_WIZ_QUES_CACHE";  //$NON-NLS-1$

    /**
     * UNIQUE follows the SENT_, CHKC_, MNEM_ order used by several options below.
     */
    public static final String INDEX_WIZ_SENT_UNIQUE = "INDEX_WIZ_SENT_UNIQUE"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_UNIQUE = "INDEX_WIZ_CHKC_UNIQUE"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_UNIQUE = "INDEX_WIZ_MNEM_UNIQUE"; //$NON-NLS-1$

    /**
     * CLUSTERED has a fourth key, SENT_CLUSTERED_EXISTS, placed between the SENT_ and CHKC_ keys.
     * It is a separate string, not something derived from SENT_CLUSTERED.
     */
    public static final String INDEX_WIZ_SENT_CLUSTERED = "INDEX_WIZ_SENT_CLUSTERED"; //$NON-NLS-1$
    public static final String INDEX_WIZ_SENT_CLUSTERED_EXISTS = "INDEX_WIZ_SENT_CLUSTERED_EXISTS"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_CLUSTERED = "INDEX_WIZ_CHKC_CLUSTERED"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_CLUSTERED = "INDEX_WIZ_MNEM_CLUSTERED"; //$NON-NLS-1$

    /**
     * SENT_SPACE precedes the FILL_FACTOR pair and the ROWS_PER_PAGE pair after it.
     */
    public static final String INDEX_WIZ_SENT_SPACE = "INDEX_WIZ_SENT_SPACE"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_FILL_FACTOR = "INDEX_WIZ_CHKC_FILL_FACTOR"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_FILL_FACTOR = "INDEX_WIZ_MNEM_FILL_FACTOR"; //$NON-NLS-1$
 
    public static final String INDEX_WIZ_CHKC_ROWS_PER_PAGE = "INDEX_WIZ_CHKC_ROWS_PER_PAGE"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_ROWS_PER_PAGE = "INDEX_WIZ_MNEM_ROWS_PER_PAGE"; //$NON-NLS-1$

    /**
     * RESERVE_PAGE_GAP has SENT_, SENC_ and MNEM_ keys, the same shape as the column keys above.
     */
    public static final String INDEX_WIZ_SENT_RESERVE_PAGE_GAP = "INDEX_WIZ_SENT_RESERVE_PAGE_GAP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_SENC_RESERVE_PAGE_GAP = "INDEX_WIZ_SENC_RESERVE_PAGE_GAP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_RESERVE_PAGE_GAP = "INDEX_WIZ_MNEM_RESERVE_PAGE_GAP"; //$NON-NLS-1$

    /**
     * SENT_DUPLICATE is followed by an IGNORE_DUP_KEY pair and a QUES_NON_UNIQUE key. The RADB_
     * pairs below use the shorter IGNORE_DUP suffix, so the two ignore keys are distinct strings.
     */
    public static final String INDEX_WIZ_SENT_DUPLICATE = "INDEX_WIZ_SENT_DUPLICATE"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_IGNORE_DUP_KEY = "INDEX_WIZ_CHKC_IGNORE_DUP_KEY"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_IGNORE_DUP_KEY = "INDEX_WIZ_MNEM_IGNORE_DUP_KEY"; //$NON-NLS-1$
    public static final String INDEX_WIZ_QUES_NON_UNIQUE = "INDEX_WIZ_QUES_NON_UNIQUE"; //$NON-NLS-1$

    /**
     * There are three RADB_/MNEM_ pairs: NOT_ALLOW_DUP, ALLOW_DUP and IGNORE_DUP. ALLOW_DUP is a
     * suffix of NOT_ALLOW_DUP, so any match by suffix must compare whole names.
     */
    public static final String INDEX_WIZ_RADB_NOT_ALLOW_DUP = "INDEX_WIZ_RADB_NOT_ALLOW_DUP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_NOT_ALLOW_DUP = "INDEX_WIZ_MNEM_NOT_ALLOW_DUP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_RADB_ALLOW_DUP = "INDEX_WIZ_RADB_ALLOW_DUP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_ALLOW_DUP = "INDEX_WIZ_MNEM_ALLOW_DUP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_RADB_IGNORE_DUP = "INDEX_WIZ_RADB_IGNORE_DUP"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_IGNORE_DUP = "INDEX_WIZ_MNEM_IGNORE_DUP"; //$NON-NLS-1$
    
    /**
     * CACHE_STRATEGY precedes two CHKC_/MNEM_ pairs, MOST_RECENT and BUFFER_PREFETCH.
     */
    public static final String INDEX_WIZ_SENT_CACHE_STRATEGY = "INDEX_WIZ_SENT_CACHE_STRATEGY"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_MOST_RECENT = "INDEX_WIZ_CHKC_MOST_RECENT"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_MOST_RECENT = "INDEX_WIZ_MNEM_MOST_RECENT"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_BUFFER_PREFETCH = "INDEX_WIZ_CHKC_BUFFER_PREFETCH"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_BUFFER_PREFETCH = "INDEX_WIZ_MNEM_BUFFER_PREFETCH"; //$NON-NLS-1$
    
    /**
     * The last INDEX_WIZ_ option, in the SENT_, CHKC_, MNEM_ shape.
     */
    public static final String INDEX_WIZ_SENT_DATA_SORTED = "INDEX_WIZ_SENT_DATA_SORTED"; //$NON-NLS-1$
    public static final String INDEX_WIZ_CHKC_DATA_SORTED = "INDEX_WIZ_CHKC_DATA_SORTED"; //$NON-NLS-1$
    public static final String INDEX_WIZ_MNEM_DATA_SORTED = "INDEX_WIZ_MNEM_DATA_SORTED"; //$NON-NLS-1$

    // Labels
    
    public static final String LABC_SUSPECT = "LABC_SUSPECT"; //$NON-NLS-1$
    /**
     * LABC_ keys carry no screen prefix. MNEM_ROWS_PER_PAGE and MNEM_INDEXED_COLUMNS each follow
     * their LABC_ key and are distinct from INDEX_WIZ_MNEM_ROWS_PER_PAGE and
     * INDEX_WIZ_MNEM_INDEX_COLUMNS, which are separate strings.
     */
    public static final String LABC_UNIQUE = "LABC_UNIQUE"; //$NON-NLS-1$
    public static final String LABC_CLUSTERED = "LABC_CLUSTERED"; //$NON-NLS-1$
    public static final String LABC_DUPLICATE_KEYS = "LABC_DUPLICATE_KEYS"; //$NON-NLS-1$
    public static final String LABC_DUPLICATE_ROWS = "LABC_DUPLICATE_ROWS"; //$NON-NLS-1$
    public static final String LABC_DATA_PRESORTED = "LABC_DATA_PRESORTED"; //$NON-NLS-1$
    public static final String LABC_CACHE_STRATEGY = "LABC_CACHE_STRATEGY"; //$NON-NLS-1$
    public static final String LABC_ROWS_PER_PAGE = "LABC_ROWS_PER_PAGE"; //$NON-NLS-1$
    public static final String MNEM_ROWS_PER_PAGE = "MNEM_ROWS_PER_PAGE"; //$NON-NLS-1$
    public static final String LABC_INDEXED_COLUMNS = "LABC_INDEXED_COLUMNS"; //$NON-NLS-1$
    public static final String MNEM_INDEXED_COLUMNS = "MNEM_INDEXED_COLUMNS"; //$NON-NLS-1$

    // Context Menu: Checkpoint
    
    public static final String CONTEXT_MENU_CHECKPOINT_TEXT = "CONTEXT_MENU_CHECKPOINT_TEXT"; //$NON-NLS-1$
    /**
     * Context-menu actions use a TEXT and HINT pair under the CONTEXT_MENU_ prefix. The MNEM key
     * for each action puts MNEM last, as in CHECKPOINT_MNEM, whereas the groups above put MNEM_
     * right after the group prefix.
     */
    public static final String CONTEXT_MENU_CHECKPOINT_HINT = "CONTEXT_MENU_CHECKPOINT_HINT"; //$NON-NLS-1$
    
    public static final String CHECKPOINT_MNEM = "CHECKPOINT_MNEM"; //$NON-NLS-1$
    
    /**
     * Checkpoint and reallocate-space each have five keys: TEXT, HINT, _MNEM, LABC_CONFIRM_ and
     * TITLE_CONFIRM_. Another confirmed action keeps this shape only if all five are added.
     */
    public static final String LABC_CONFIRM_CHECKPOINT = "LABC_CONFIRM_CHECKPOINT"; //$NON-NLS-1$
    public static final String TITLE_CONFIRM_CHECKPOINT = "TITLE_CONFIRM_CHECKPOINT"; //$NON-NLS-1$

    public static final String CONTEXT_MENU_REALLOCATE_SPACE_TEXT = "CONTEXT_MENU_REALLOCATE_SPACE_TEXT"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_REALLOCATE_SPACE_HINT = "CONTEXT_MENU_REALLOCATE_SPACE_HINT"; //$NON-NLS-1$
    public static final String REALLOCATE_SPACE_MNEM = "REALLOCATE_SPACE_MNEM"; //$NON-NLS-1$
    public static final String LABC_CONFIRM_REALLOCATE_SPACE = "LABC_CONFIRM_REALLOCATE_SPACE"; //$NON-NLS-1$
    public static final String TITLE_CONFIRM_REALLOCATE_SPACE = "TITLE_CONFIRM_REALLOCATE_SPACE"; //$NON-NLS-1$
  
    /**
     * BACKUP_EDITOR_TITLE and RESTORE_EDITOR_TITLE each stand alone, placed just before their
     * action's CONTEXT_MENU_ keys.
     */
    public static final String BACKUP_EDITOR_TITLE = "BACKUP_EDITOR_TITLE"; //$NON-NLS-1$
    
    public static final String CONTEXT_MENU_BACKUP_TEXT = "CONTEXT_MENU_BACKUP_TEXT"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_BACKUP_HINT = "CONTEXT_MENU_BACKUP_HINT"; //$NON-NLS-1$
    public static final String BACKUP_MNEM = "BACKUP_MNEM"; //$NON-NLS-1$
    
    /**
     * ONLINE has the TEXT, HINT, _MNEM trio and no confirm keys.
     */
    public static final String CONTEXT_MENU_ONLINE_TEXT = "CONTEXT_MENU_ONLINE_TEXT"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_ONLINE_HINT = "CONTEXT_MENU_ONLINE_HINT"; //$NON-NLS-1$
    public static final String ONLINE_MNEM = "ONLINE_MNEM"; //$NON-NLS-1$

    public static final String RESTORE_EDITOR_TITLE = "RESTORE_EDITOR_TITLE"; //$NON-NLS-1$

    public static final String CONTEXT_MENU_RESTORE_TEXT = "CONTEXT_MENU_RESTORE_TEXT"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_RESTORE_HINT = "CONTEXT_MENU_RESTORE_HINT"; //$NON-NLS-1$
    public static final String RESTORE_MNEM = "RESTORE_MNEM"; //$NON-NLS-1$
    
    /**
     * UNMOUNT has TEXT and HINT keys, with no _MNEM key beside them.
     */
    public static final String CONTEXT_MENU_UNMOUNT_TEXT = "CONTEXT_MENU_UNMOUNT_TEXT"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_UNMOUNT_HINT = "CONTEXT_MENU_UNMOUNT_HINT"; //$NON-NLS-1$

}
