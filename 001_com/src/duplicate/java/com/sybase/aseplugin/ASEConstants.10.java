/*
 * Defines only compile-time String constants, and each one's value is spelled exactly like its own
 * field name, so a key seen in any text can be traced to its constant by searching for that same
 * text. Constants are grouped by screen, and most screens share a prefix. Many stems come in pairs
 * that differ only in a middle tag, such as LABC and MNEM, CHKB and MNEM, or RADB and MNEM. There
 * are no methods and no state beyond these values, so no call order applies.
 */
package com.sybase.aseplugin;

/**
 * String key constants for the plugin's dialogs, wizards, monitors, messages and
 * menu entries.
 */
public interface ASEConstants {

    /**
     * Interface fields are implicitly public, static and final, so the modifiers written here add
     * nothing, and any class that implements this interface can use every name unqualified. The
     * values are compile-time constants that the Java compiler copies into each class that reads
     * them, so changing a value only reaches classes that are recompiled. The trailing
     * //$NON-NLS-1$ marker tells Eclipse's string externalization check to skip this literal.
     */
    public static final String ROLE_PROP_SENC_EXCLUSIVE = "ROLE_PROP_SENC_EXCLUSIVE"; //$NON-NLS-1$
    /**
     * Shares the ROLE_ prefix with the key above but uses DLG where that one uses PROP, so a
     * search on ROLE_PROP_ alone misses it.
     */
    public static final String ROLE_DLG_LABC_EXCLUSIVE_ROLE = "ROLE_DLG_LABC_EXCLUSIVE_ROLE"; //$NON-NLS-1$

    // *******************************************
    // Props for Rule Property IObjectPageContributor

    /**
     * The rule property.
     */
    public static final String RULE_PROP_LABC_EXPRESSION = "RULE_PROP_LABC_EXPRESSION"; //$NON-NLS-1$

    // *******************************************
    // Props for Default Property IObjectPageContributor

    /**
     * The default property.
     */
    public static final String DEFAULT_PROP_LABC_EXPRESSION = "DEFAULT_PROP_LABC_EXPRESSION"; //$NON-NLS-1$

    // *******************************************
    // Props for User-defined datatype Property IObjectPageContributor

    /**
     * The user-defined datatype system build-in datatype property.
     */
    public static final String USERTYPE_PROP_LABC_SYSTEM_DATATYPE = "USERTYPE_PROP_LABC_SYSTEM_DATATYPE"; //$NON-NLS-1$
    /**
     * The user-defined datatype system build-in datatype mnemonic.
     */
    public static final String USERTYPE_PROP_MNEM_SYSTEM_DATATYPE = "USERTYPE_PROP_MNEM_SYSTEM_DATATYPE"; //$NON-NLS-1$

    // *******************************************
    // Fields for CREATE Unique Constraint Wizard

    public static final String UNIQUE_WIZ_SENT_SEGMENT = "UNIQUE_WIZ_SENT_SEGMENT"; //$NON-NLS-1$
    /**
     * SEGMENT has two keys, one tagged SENT and one tagged QUES, with the same tail, so both must
     * be renamed together to keep the stems matched.
     */
    public static final String UNIQUE_WIZ_QUES_SEGMENT = "UNIQUE_WIZ_QUES_SEGMENT"; //$NON-NLS-1$
    public static final String UNIQUE_WIZ_SENT_SPACE = "UNIQUE_WIZ_SENT_SPACE"; //$NON-NLS-1$
    /**
     * CLUSTERED has three keys: SENT, CHKC and MNEM.
     */
    public static final String UNIQUE_WIZ_SENT_CLUSTERED = "UNIQUE_WIZ_SENT_CLUSTERED"; //$NON-NLS-1$
    public static final String UNIQUE_WIZ_CHKC_CLUSTERED = "UNIQUE_WIZ_CHKC_CLUSTERED"; //$NON-NLS-1$
    public static final String UNIQUE_WIZ_MNEM_CLUSTERED = "UNIQUE_WIZ_MNEM_CLUSTERED"; //$NON-NLS-1$
    public static final String UNIQUE_WIZ_QUES_COLUMNS = "UNIQUE_WIZ_QUES_COLUMNS"; //$NON-NLS-1$
    /**
     * INDEX_COLUMNS pairs a SENC key with the MNEM key that follows it, while the QUES_COLUMNS key
     * just above has no partner.
     */
    public static final String UNIQUE_WIZ_SENC_INDEX_COLUMNS = "UNIQUE_WIZ_SENC_INDEX_COLUMNS"; //$NON-NLS-1$
    public static final String UNIQUE_WIZ_MNEM_INDEX_COLUMNS = "UNIQUE_WIZ_MNEM_INDEX_COLUMNS"; //$NON-NLS-1$

   

    /**
     * These monitor keys carry no common screen prefix, unlike the wizard and dialog groups, so
     * they are found by their tags and tails rather than by a shared leading word.
     */
    public static final String DNAME_MONITORS = "DNAME_MONITORS"; //$NON-NLS-1$
    public static final String CHKC_DISPLAY_MONITOR = "CHKC_DISPLAY_MONITOR"; //$NON-NLS-1$
    public static final String MNEM_DISPLAY_MONITOR = "MNEM_DISPLAY_MONITOR"; //$NON-NLS-1$

    /**
     * MONITOR_SERVER appears with LABC and MNEM tags here and again with a MSG tag just below,
     * which gives three distinct keys that share one tail.
     */
    public static final String LABC_MONITOR_SERVER = "LABC_MONITOR_SERVER"; //$NON-NLS-1$
    public static final String MNEM_MONITOR_SERVER = "MNEM_MONITOR_SERVER"; //$NON-NLS-1$

    /**
     * The MSG keys from here through the memory utilization entry number seventeen, and each one
     * ends in a different tail, so no two of them collide.
     */
    public static final String MSG_MONITOR_SERVER = "MSG_MONITOR_SERVER"; //$NON-NLS-1$
    public static final String MSG_PERFORMANCE_SUMMARY_MONITOR = "MSG_PERFORMANCE_SUMMARY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_PERFORMANCE_TREND_MONITOR = "MSG_PERFORMANCE_TREND_MONITOR"; //$NON-NLS-1$
    public static final String MSG_CACHE_MONITOR = "MSG_CACHE_MONITOR"; //$NON-NLS-1$
    public static final String MSG_DEVICE_IO_MONITOR = "MSG_DEVICE_IO_MONITOR"; //$NON-NLS-1$
    public static final String MSG_NETWORK_ACTIVITY_MONITOR = "MSG_NETWORK_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_TRANSACTION_ACTIVITY_MONITOR = "MSG_TRANSACTION_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_APPLICATION_ACTIVITY_MONITOR = "MSG_APPLICATION_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_DATA_CACHE_MONITOR = "MSG_DATA_CACHE_MONITOR"; //$NON-NLS-1$
    public static final String MSG_ENGINE_ACTIVITY_MONITOR = "MSG_ENGINE_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_OBJECT_LOCK_CONTENTION_MONITOR = "MSG_OBJECT_LOCK_CONTENTION_MONITOR"; //$NON-NLS-1$
    public static final String MSG_OBJECT_LOCK_STATUS_MONITOR = "MSG_OBJECT_LOCK_STATUS_MONITOR"; //$NON-NLS-1$
    public static final String MSG_OBJECT_PAGE_IO_MONITOR = "MSG_OBJECT_PAGE_IO_MONITOR"; //$NON-NLS-1$
    public static final String MSG_PROCESS_ACTIVITY_MONITOR = "MSG_PROCESS_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_PROCESS_CURRENT_SQL_STATEMENT = "MSG_PROCESS_CURRENT_SQL_STATEMENT"; //$NON-NLS-1$
    public static final String MSG_STP_ACTIVITY_MONITOR = "MSG_STP_ACTIVITY_MONITOR"; //$NON-NLS-1$
    public static final String MSG_MEMORY_UTILIZATION_MONITOR = "MSG_MEMORY_UTILIZATION_MONITOR"; //$NON-NLS-1$
    /**
     * The two ERR keys share the ERR_MONITOR_FAIL_ stem and differ only in their tails.
     */
    public static final String ERR_MONITOR_FAIL_INITIALIZATION = "ERR_MONITOR_FAIL_INITIALIZATION"; //$NON-NLS-1$
    public static final String ERR_MONITOR_FAIL_DLL_NOT_FOUND = "ERR_MONITOR_FAIL_DLL_NOT_FOUND"; //$NON-NLS-1$

    
    /**
     * The keys from here to the registration-file entry use only MSG_ and ERR_ prefixes with no
     * screen name, so the group boundary is shown only by the blank lines around it.
     */
    public static final String MSG_DISPLAY_VERSION_INFO = "MSG_DISPLAY_VERSION_INFO"; //$NON-NLS-1$
    public static final String MSG_REGISTER_PLUG_IN = "MSG_REGISTER_PLUG_IN"; //$NON-NLS-1$
    public static final String MSG_VERIFY_PLUG_IN_JARS = "MSG_VERIFY_PLUG_IN_JARS"; //$NON-NLS-1$
    public static final String MSG_DISPLAY_SYSTEM_INFO = "MSG_DISPLAY_SYSTEM_INFO"; //$NON-NLS-1$
    /**
     * The ERR keys in this group sit between the MSG keys, not after them, and declaration order
     * carries no meaning for interface constants.
     */
    public static final String ERR_NO_SYBASE_LOCATION = "ERR_NO_SYBASE_LOCATION"; //$NON-NLS-1$
    public static final String ERR_NO_SUCH_OPTION = "ERR_NO_SUCH_OPTION"; //$NON-NLS-1$
    public static final String MSG_FILE_CREATED = "MSG_FILE_CREATED"; //$NON-NLS-1$
    public static final String ERR_FILE_NOT_FOUND = "ERR_FILE_NOT_FOUND"; //$NON-NLS-1$
    public static final String MSG_SYBASE_LOCATION = "MSG_SYBASE_LOCATION"; //$NON-NLS-1$
    public static final String MSG_FILE_VERIFIED = "MSG_FILE_VERIFIED"; //$NON-NLS-1$
    public static final String MSG_GENERATE_REGISTRATION_FILE = "MSG_GENERATE_REGISTRATION_FILE"; //$NON-NLS-1$
    
     // *************************************
    // Tokens for Add Memory dialog

    public static final String ADD_MEM_DLG_SENT_CHANGES = "ADD_MEM_DLG_SENT_CHANGES"; //$NON-NLS-1$
    /**
     * Of the twelve numbered keys in this dialog, five tails have both a LABC and a MNEM key:
     * IO_BUFFER_SIZE, AMOUNT_IN_POOL, WASH_SIZE, TAKE_FROM and REMAINING_AMOUNT. CURRENT_POOL and
     * AFFECTED_POOL have a LABC key only.
     */
    public static final String ADD_MEM_DLG_LABC_CURRENT_POOL = "ADD_MEM_DLG_LABC_CURRENT_POOL"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_LABC_IO_BUFFER_SIZE = "ADD_MEM_DLG_LABC_IO_BUFFER_SIZE"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE = "ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_LABC_AMOUNT_IN_POOL = "ADD_MEM_DLG_LABC_AMOUNT_IN_POOL"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL = "ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL"; //$NON-NLS-1$
    /**
     * For example, ADD_MEM_DLG_LABC_WASH_SIZE and ADD_MEM_DLG_MNEM_WASH_SIZE differ only in the
     * tag between the ADD_MEM_DLG_ prefix and the WASH_SIZE tail.
     */
    public static final String ADD_MEM_DLG_LABC_WASH_SIZE = "ADD_MEM_DLG_LABC_WASH_SIZE"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_MNEM_WASH_SIZE = "ADD_MEM_DLG_MNEM_WASH_SIZE"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_LABC_AFFECTED_POOL = "ADD_MEM_DLG_LABC_AFFECTED_POOL"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_LABC_TAKE_FROM = "ADD_MEM_DLG_LABC_TAKE_FROM"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_MNEM_TAKE_FROM = "ADD_MEM_DLG_MNEM_TAKE_FROM"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_LABC_REMAINING_AMOUNT = "ADD_MEM_DLG_LABC_REMAINING_AMOUNT"; //$NON-NLS-1$
    public static final String ADD_MEM_DLG_MNEM_REMAINING_AMOUNT = "ADD_MEM_DLG_MNEM_REMAINING_AMOUNT"; //$NON-NLS-1$

    // *************************************
    // Labels for Server Configuration dialog

    public static final String SERVER_CFG_DLG_LABC_SHOW_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_CONFIG";  //$NON-NLS-1$
    /**
     * SHOW_CONFIG is the only tail in this dialog that has a MNEM partner.
     */
    public static final String SERVER_CFG_DLG_MNEM_SHOW_CONFIG = "SERVER_CFG_DLG_MNEM_SHOW_CONFIG";  //$NON-NLS-1$

    /**
     * The SHOW_PWD_CONFIG key has no MNEM partner, and neither do the five LABC keys after it.
     */
    public static final String SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG";  //$NON-NLS-1$

    /**
     * DEFAULT_VALUE, MINIMUM_VALUE, MAXIMUM_VALUE, RESTART_REQUIRED and EXPLANATION each have a
     * single LABC key.
     */
    public static final String SERVER_CFG_DLG_LABC_DEFAULT_VALUE = "SERVER_CFG_DLG_LABC_DEFAULT_VALUE";  //$NON-NLS-1$
    public static final String SERVER_CFG_DLG_LABC_MINIMUM_VALUE = "SERVER_CFG_DLG_LABC_MINIMUM_VALUE";  //$NON-NLS-1$
    public static final String SERVER_CFG_DLG_LABC_MAXIMUM_VALUE = "SERVER_CFG_DLG_LABC_MAXIMUM_VALUE";  //$NON-NLS-1$
    public static final String SERVER_CFG_DLG_LABC_RESTART_REQUIRED = "SERVER_CFG_DLG_LABC_RESTART_REQUIRED";  //$NON-NLS-1$
    public static final String SERVER_CFG_DLG_LABC_EXPLANATION = "SERVER_CFG_DLG_LABC_EXPLANATION";  //$NON-NLS-1$

    // *************************************
    // Tokens for Proxy Table Wizard

    public static final String PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE = "PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE"; //$NON-NLS-1$

    /**
     * The intro page has one SENT_INTRO key and five SENT_TASK_ keys, whose tails are INTRO,
     * CHOOSE_TYPE, SPECIFY_REMOTE, NAME_TABLE and OPEN_EDITOR.
     */
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO"; //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO"; //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR"; //$NON-NLS-1$

    /**
     * The REMSRV page keys have no tag between the page name and the tail, unlike the SENT_ and
     * LABC_ keys used on other pages of this wizard.
     */
    public static final String PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO = "PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO = "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO = "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_REMSRV_PAGE_REMSRV_LOC_QUES = "PROXY_TABLE_WIZ_REMSRV_PAGE_REMSRV_LOC_QUES";  //$NON-NLS-1$

    /**
     * Uses the REMDB page name inside the same PROXY_TABLE_WIZ_ prefix.
     */
    public static final String PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES = "PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES";  //$NON-NLS-1$

    /**
     * Its prefix is PROXY_DB_WIZ_, not PROXY_TABLE_WIZ_, so a search on the table wizard prefix
     * does not find it even though it sits in this group.
     */
    public static final String PROXY_DB_WIZ_REMUSR_LOC_QUES = "PROXY_DB_WIZ_REMUSR_LOC_QUES";  //$NON-NLS-1$

    /**
     * An error key with no wizard prefix, placed among the proxy wizard keys.
     */
    public static final String ERR_CIS_MAPPING_NOT_DEFINED = "ERR_CIS_MAPPING_NOT_DEFINED"; //$NON-NLS-1$

    /**
     * The RPC page has two SENT keys, INTRO and ENTER_NEW.
     */
    public static final String PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO"; //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW = "PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW"; //$NON-NLS-1$
    /**
     * LABC_RPC and LABC_RPC_OWNER have no screen prefix, so other screens can share them without a
     * rename.
     */
    public static final String LABC_RPC = "LABC_RPC"; //$NON-NLS-1$
    public static final String LABC_RPC_OWNER = "LABC_RPC_OWNER"; //$NON-NLS-1$

    /**
     * The summary page keys end in SUMMARY_LINE and FINAL_LINE, and both carry the LABC tag.
     */
    public static final String PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE = "PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE = "PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE";  //$NON-NLS-1$

    /**
     * The remote tables page has a single SENT key.
     */
    public static final String PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES = "PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES";  //$NON-NLS-1$

    /**
     * A CHKB-tagged key with no screen prefix, declared inside the proxy wizard group.
     */
    public static final String LABC_CHKB_FILTER_SYSTEM_TABLES = "LABC_CHKB_FILTER_SYSTEM_TABLES";  //$NON-NLS-1$

    /**
     * The prefix/suffix page has one SENT key and one QUES key, and the three naming choices
     * follow it.
     */
    public static final String PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO";  //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME = "PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME";  //$NON-NLS-1$
    /**
     * The MNEM keys are declared in the order SUFFIX, SAME, PREFIX and the RADB keys below in the
     * order SAME, SUFFIX, PREFIX. Each MNEM tail has a RADB key with the same tail, and the
     * differing order has no effect.
     */
    public static final String MNEM_SUFFIX = "MNEM_SUFFIX"; //$NON-NLS-1$
    public static final String MNEM_SAME = "MNEM_SAME"; //$NON-NLS-1$
    public static final String MNEM_PREFIX = "MNEM_PREFIX"; //$NON-NLS-1$

    /**
     * The RADB_ keys carry no screen prefix, so they differ from the MNEM_ keys above only in the
     * leading tag.
     */
    public static final String RADB_SAME = "RADB_SAME"; //$NON-NLS-1$
    public static final String RADB_SUFFIX = "RADB_SUFFIX"; //$NON-NLS-1$
    public static final String RADB_PREFIX = "RADB_PREFIX"; //$NON-NLS-1$

    /**
     * The name case page has one SENT key and one QUES key, followed by three RADB and MNEM pairs.
     */
    public static final String PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO"; //$NON-NLS-1$
    public static final String PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE = "PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE"; //$NON-NLS-1$

    /**
     * SAME_CASE, LOWER_CASE and UPPER_CASE each have one RADB key and one MNEM key, with no screen
     * prefix.
     */
    public static final String RADB_SAME_CASE = "RADB_SAME_CASE";  //$NON-NLS-1$
    public static final String MNEM_SAME_CASE = "MNEM_SAME_CASE";  //$NON-NLS-1$

    public static final String RADB_LOWER_CASE = "RADB_LOWER_CASE";  //$NON-NLS-1$
    public static final String MNEM_LOWER_CASE = "MNEM_LOWER_CASE";  //$NON-NLS-1$

    public static final String RADB_UPPER_CASE = "RADB_UPPER_CASE";  //$NON-NLS-1$
    public static final String MNEM_UPPER_CASE = "MNEM_UPPER_CASE";  //$NON-NLS-1$

    /**
     * NETWORK_NAME and SERVER_CLASS each have a LABC and MNEM pair with no screen prefix.
     */
    public static final String LABC_NETWORK_NAME = "LABC_NETWORK_NAME"; //$NON-NLS-1$
    public static final String MNEM_NETWORK_NAME = "MNEM_NETWORK_NAME"; //$NON-NLS-1$

    public static final String LABC_SERVER_CLASS = "LABC_SERVER_CLASS"; //$NON-NLS-1$
    public static final String MNEM_SERVER_CLASS = "MNEM_SERVER_CLASS"; //$NON-NLS-1$

    /**
     * The button key BTTN_TEST_CONNECTION pairs with MNEM_TEST_CONNECTION below, and the
     * disconnect warning sits between them.
     */
    public static final String BTTN_TEST_CONNECTION = "BTTN_TEST_CONNECTION"; //$NON-NLS-1$
    public static final String MSG_DISCONNECT_WARNING = "MSG_DISCONNECT_WARNING"; //$NON-NLS-1$

    public static final String MNEM_TEST_CONNECTION = "MNEM_TEST_CONNECTION"; //$NON-NLS-1$

    /**
     * The success and failure messages share the MSG_CONNECTION_ stem and differ only in their
     * tails.
     */
    public static final String MSG_CONNECTION_SUCCEEDED = "MSG_CONNECTION_SUCCEEDED"; //$NON-NLS-1$
    public static final String MSG_CONNECTION_FAILED = "MSG_CONNECTION_FAILED"; //$NON-NLS-1$

    /**
     * The remote server mapping keys open with a SENC DEFAULT_MAPPING key and close with a SENC
     * SPECIFIC_MAPPING key. Three RADB and MNEM pairs sit between them.
     */
    public static final String REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING = "REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING"; //$NON-NLS-1$

    /**
     * NONE, SAME_NAMES and SINGLE each have one RADB key and one MNEM key, declared next to each
     * other.
     */
    public static final String REMOTE_SERVER_PROP_RADB_NONE = "REMOTE_SERVER_PROP_RADB_NONE"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_MNEM_NONE = "REMOTE_SERVER_PROP_MNEM_NONE"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_RADB_SAME_NAMES = "REMOTE_SERVER_PROP_RADB_SAME_NAMES"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_MNEM_SAME_NAMES = "REMOTE_SERVER_PROP_MNEM_SAME_NAMES"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_RADB_SINGLE = "REMOTE_SERVER_PROP_RADB_SINGLE"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_MNEM_SINGLE = "REMOTE_SERVER_PROP_MNEM_SINGLE"; //$NON-NLS-1$
    public static final String REMOTE_SERVER_PROP_SENC_SPECIFIC_MAPPING = "REMOTE_SERVER_PROP_SENC_SPECIFIC_MAPPING"; //$NON-NLS-1$

    /**
     * Uses REMOTE_SERVER_DLG_ where the keys above use REMOTE_SERVER_PROP_, so the two prefixes
     * must be searched separately.
     */
    public static final String REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO = "REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO"; //$NON-NLS-1$

    /**
     * A CHKB key with no MNEM partner in this group.
     */
    public static final String REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD = "REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD"; //$NON-NLS-1$

    /**
     * GROUP has a LABC and MNEM pair with no screen prefix.
     */
    public static final String LABC_GROUP = "LABC_GROUP"; //$NON-NLS-1$
    public static final String MNEM_GROUP = "MNEM_GROUP"; //$NON-NLS-1$

    /**
     * The only USER_PROP_ key declared here.
     */
    public static final String USER_PROP_SENC_LOGINS = "USER_PROP_SENC_LOGINS"; //$NON-NLS-1$

    /**
     * The DBCC wizard has six SENT keys: INTRO, CHECKED, DATABASE_CHECK, INDEX_CHECK, FINISH and
     * TABLE_CHECK. CHECKED is the only one with a MNEM partner.
     */
    public static final String DBCC_WIZ_SENT_INTRO = "DBCC_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String DBCC_WIZ_SENT_CHECKED = "DBCC_WIZ_SENT_CHECKED";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_CHECKED = "DBCC_WIZ_MNEM_CHECKED"; //$NON-NLS-1$

    public static final String DBCC_WIZ_SENT_DATABASE_CHECK = "DBCC_WIZ_SENT_DATABASE_CHECK"; //$NON-NLS-1$

    /**
     * Seven CHKB keys in this wizard each have a MNEM key with the same tail: OVERALL,
     * IGNORE_NON_CLUSTERED, ALLOCATION, FIX_ALLOCATION, SYSTEM_CATALOGS, REINDEX and FIX_TEXT.
     */
    public static final String DBCC_WIZ_CHKB_OVERALL = "DBCC_WIZ_CHKB_OVERALL";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_OVERALL = "DBCC_WIZ_MNEM_OVERALL";  //$NON-NLS-1$

    public static final String DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED = "DBCC_WIZ_CHKB_IGNORE_NON_CLUSTERED";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED = "DBCC_WIZ_MNEM_IGNORE_NON_CLUSTERED";  //$NON-NLS-1$

    public static final String DBCC_WIZ_CHKB_ALLOCATION = "DBCC_WIZ_CHKB_ALLOCATION";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_ALLOCATION = "DBCC_WIZ_MNEM_ALLOCATION";  //$NON-NLS-1$

    /**
     * FIX_ALLOCATION extends the ALLOCATION tail just above, so a search on
     * DBCC_WIZ_CHKB_ALLOCATION does not match it, but a search on ALLOCATION matches both.
     */
    public static final String DBCC_WIZ_CHKB_FIX_ALLOCATION = "DBCC_WIZ_CHKB_FIX_ALLOCATION";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_FIX_ALLOCATION = "DBCC_WIZ_MNEM_FIX_ALLOCATION";  //$NON-NLS-1$

    public static final String DBCC_WIZ_CHKB_SYSTEM_CATALOGS = "DBCC_WIZ_CHKB_SYSTEM_CATALOGS";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_SYSTEM_CATALOGS = "DBCC_WIZ_MNEM_SYSTEM_CATALOGS";  //$NON-NLS-1$

    public static final String DBCC_WIZ_SENT_INDEX_CHECK = "DBCC_WIZ_SENT_INDEX_CHECK"; //$NON-NLS-1$

    /**
     * One QUES key followed by three RADB and MNEM pairs, OPTIMIZED, FULL and FAST.
     */
    public static final String DBCC_WIZ_QUES_ALLOCATION_TYPE = "DBCC_WIZ_QUES_ALLOCATION_TYPE";  //$NON-NLS-1$

    public static final String DBCC_WIZ_RADB_OPTIMIZED = "DBCC_WIZ_RADB_OPTIMIZED";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_OPTIMIZED = "DBCC_WIZ_MNEM_OPTIMIZED";  //$NON-NLS-1$

    public static final String DBCC_WIZ_RADB_FULL = "DBCC_WIZ_RADB_FULL";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_FULL = "DBCC_WIZ_MNEM_FULL";  //$NON-NLS-1$

    public static final String DBCC_WIZ_RADB_FAST = "DBCC_WIZ_RADB_FAST";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_FAST = "DBCC_WIZ_MNEM_FAST";  //$NON-NLS-1$

    /**
     * The FINISH SENT key sits between the allocation pairs and the REINDEX and FIX_TEXT pairs.
     */
    public static final String DBCC_WIZ_SENT_FINISH = "DBCC_WIZ_SENT_FINISH";  //$NON-NLS-1$

    public static final String DBCC_WIZ_CHKB_REINDEX = "DBCC_WIZ_CHKB_REINDEX";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_REINDEX = "DBCC_WIZ_MNEM_REINDEX";  //$NON-NLS-1$

    public static final String DBCC_WIZ_CHKB_FIX_TEXT = "DBCC_WIZ_CHKB_FIX_TEXT";  //$NON-NLS-1$
    public static final String DBCC_WIZ_MNEM_FIX_TEXT = "DBCC_WIZ_MNEM_FIX_TEXT";  //$NON-NLS-1$

    /**
     * The last DBCC wizard key. It uses the same name-as-value form as all the others.
     */
    public static final String DBCC_WIZ_SENT_TABLE_CHECK = "DBCC_WIZ_SENT_TABLE_CHECK";

    /**
     * The only PROC_PROP_ key declared here.
     */
    public static final String PROC_PROP_SENT_PARAMETERS = "PROC_PROP_SENT_PARAMETERS"; //$NON-NLS-1$

    // *******************************************
    // SQL Editor

    /**
     * The SQL Editor GO button label.
     */
    public static final String SQL_EDITOR_BTTN_GO = "SQL_EDITOR_BTTN_GO"; //$NON-NLS-1$

    /**
     * The SQL Editor Clear button label.
     */
    public static final String SQL_EDITOR_BTTN_CLEAR = "SQL_EDITOR_BTTN_CLEAR"; //$NON-NLS-1$

    /**
     * The SQL Editor database name label.
     */
    public static final String LABC_DATABASE = "LABC_DATABASE";  //$NON-NLS-1$

    /**
     * Each context menu entry has three keys: the entry, a _HINT key and a MNEM key.
     */
    public static final String CONTEXT_MENU_OPEN_SQLADV = "CONTEXT_MENU_OPEN_SQLADV"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_OPEN_SQLADV_HINT = "CONTEXT_MENU_OPEN_SQLADV_HINT"; //$NON-NLS-1$
    /**
     * Here MNEM comes at the end of the name after OPEN_SQLADV, not in the middle, so a search for
     * _MNEM_ does not find it.
     */
    public static final String OPEN_SQLADV_MNEM = "OPEN_SQLADV_MNEM"; //$NON-NLS-1$

    public static final String CONTEXT_MENU_OPEN_JISQL = "CONTEXT_MENU_OPEN_JISQL"; //$NON-NLS-1$
    public static final String CONTEXT_MENU_OPEN_JISQL_HINT = "CONTEXT_MENU_OPEN_JISQL_HINT"; //$NON-NLS-1$
    /**
     * Like the entry for the other editor, MNEM comes after the stem instead of in the middle.
     */
    public static final String OPEN_JISQL_MNEM = "OPEN_JISQL_MNEM"; //$NON-NLS-1$

    /**
     * The two keys differ by the plural ROWS and the single ONE_ROW in their names. Which one
     * applies is decided outside this interface.
     */
    public static final String MSG_ROWS_AFFECTED = "MSG_ROWS_AFFECTED"; //$NON-NLS-1$
    public static final String MSG_ONE_ROW_AFFECTED = "MSG_ONE_ROW_AFFECTED"; //$NON-NLS-1$

    // *******************************************
    // Bind Objects dialog and permission labels
    // *******************************************

    public static final String BIND_OBJ_DLG_LABC_LIMIT_SCOPE = "BIND_OBJ_DLG_LABC_LIMIT_SCOPE"; //$NON-NLS-1$
    /**
     * PERMISSION_TO_EXECUTE_COMMAND has a LABC and MNEM pair with no screen prefix, unlike the
     * BIND_OBJ_DLG_ key just above.
     */
    public static final String LABC_PERMISSION_TO_EXECUTE_COMMAND = "LABC_PERMISSION_TO_EXECUTE_COMMAND"; //$NON-NLS-1$
    public static final String MNEM_PERMISSION_TO_EXECUTE_COMMAND = "MNEM_PERMISSION_TO_EXECUTE_COMMAND"; //$NON-NLS-1$
    /**
     * PERMISSIONS_FOR has a LABC key only, and its PERMISSIONS is plural where the pair above uses
     * the singular PERMISSION, so a search on one spelling finds only its own keys.
     */
    public static final String LABC_PERMISSIONS_FOR = "LABC_PERMISSIONS_FOR"; //$NON-NLS-1$
    
    
}
