package com.sybase.aseplugin;

/**
 * Every value here spells its own identifier, so all keys are distinct because the field names
 * are. Keep that rule when adding a key, or two constants could share one string. Fields of an
 * interface are implicitly public static final. These String literals are compile-time constants
 * that are inlined into the classes that read them, so changing a value needs those classes
 * recompiled too.
 */
public interface ASEConstants 
{       
        /**
         * This family has only hint and MNEM keys; no CONTEXT_MENU_APPLY_FIX_TEXT is declared
         * here.
         */
        public static final String CONTEXT_MENU_APPLY_FIX_HINT = "CONTEXT_MENU_APPLY_FIX_HINT";
        
        public static final String CONTEXT_MENU_APPLY_FIX_MNEM = "CONTEXT_MENU_APPLY_FIX_MNEM";
    
        public static final String CONTEXT_MENU_ARCHIVE_TEXT = "CONTEXT_MENU_ARCHIVE_TEXT";
        
        public static final String CONTEXT_MENU_ARCHIVE_HINT = "CONTEXT_MENU_ARCHIVE_HINT";
        
        public static final String CONTEXT_MENU_BACKUP_TEXT = "CONTEXT_MENU_BACKUP_TEXT";
        
        public static final String CONTEXT_MENU_BACKUP_HINT = "CONTEXT_MENU_BACKUP_HINT";
    
        /**
         * CONTEXT_MENU_BCP_TEXT has no hint or MNEM partner of its own, unlike the BCP_VERSION
         * keys below it.
         */
        public static final String CONTEXT_MENU_BCP_TEXT = "CONTEXT_MENU_BCP_TEXT";
        
        public static final String CONTEXT_MENU_BCP_VERSION_TEXT = "CONTEXT_MENU_BCP_VERSION_TEXT";
        
        public static final String CONTEXT_MENU_BCP_VERSION_HINT = "CONTEXT_MENU_BCP_VERSION_HINT";
        
        public static final String CONTEXT_MENU_BCP_VERSION_MNEM = "CONTEXT_MENU_BCP_VERSION_MNEM";
        
        public static final String CONTEXT_MENU_BCP_IN_TEXT = "CONTEXT_MENU_BCP_IN_TEXT";
        
        public static final String CONTEXT_MENU_BCP_IN_MNEM = "CONTEXT_MENU_BCP_IN_MNEM";
        
        /**
         * The only hint key for the BCP_IN and BCP_OUT entries is this combined INOUT one; neither
         * direction has its own hint key.
         */
        public static final String CONTEXT_MENU_BCP_INOUT_HINT = "CONTEXT_MENU_BCP_INOUT_HINT";
        
        public static final String CONTEXT_MENU_BCP_OUT_TEXT = "CONTEXT_MENU_BCP_OUT_TEXT";
        
        public static final String CONTEXT_MENU_BCP_OUT_MNEM = "CONTEXT_MENU_BCP_OUT_MNEM";
    
        public static final String CONTEXT_MENU_DISABLE_TEXT = "CONTEXT_MENU_DISABLE_TEXT";
        
        public static final String CONTEXT_MENU_DISABLE_MNEM = "CONTEXT_MENU_DISABLE_MNEM";

        /**
         * DISABLE and ENABLE each have one shared TEXT and MNEM key but separate hint keys for
         * TRIGGER and SJ.
         */
        public static final String CONTEXT_MENU_DISABLE_TRIGGER_HINT = "CONTEXT_MENU_DISABLE_TRIGGER_HINT";
        
        public static final String CONTEXT_MENU_DISABLE_SJ_HINT = "CONTEXT_MENU_DISABLE_SJ_HINT";

        public static final String CONTEXT_MENU_ENABLE_TEXT = "CONTEXT_MENU_ENABLE_TEXT";
        
        public static final String CONTEXT_MENU_ENABLE_MNEM = "CONTEXT_MENU_ENABLE_MNEM";

        public static final String CONTEXT_MENU_ENABLE_SJ_HINT = "CONTEXT_MENU_ENABLE_SJ_HINT";
        
        public static final String CONTEXT_MENU_ENABLE_TRIGGER_HINT = "CONTEXT_MENU_ENABLE_TRIGGER_HINT";
        
        /**
         * This is the only SSL key in the interface; it has no TEXT or hint partner.
         */
        public static final String CONTEXT_MENU_ENABLE_SSL_MNEM = "CONTEXT_MENU_ENABLE_SSL_MNEM";
        
        public static final String CONTEXT_MENU_CHECK_HINT = "CONTEXT_MENU_CHECK_HINT";
        
        public static final String CONTEXT_MENU_CHECKPOINT_TEXT = "CONTEXT_MENU_CHECKPOINT_TEXT";
        
        public static final String CONTEXT_MENU_CHECKPOINT_HINT = "CONTEXT_MENU_CHECKPOINT_HINT";
        
        public static final String CONTEXT_MENU_CHECK_CONSISTENCY_TEXT = "CONTEXT_MENU_CHECK_CONSISTENCY_TEXT";
        
        public static final String CONTEXT_MENU_CHECK_CONSISTENCY_HINT = "CONTEXT_MENU_CHECK_CONSISTENCY_HINT";
        
        /**
         * This key stands alone, with no hint or MNEM partner.
         */
        public static final String CONTEXT_MENU_DEPENDENCIES_TEXT = "CONTEXT_MENU_DEPENDENCIES_TEXT";
        	
        /**
         * This hint key has no TEXT or MNEM partner.
         */
        public static final String CONTEXT_MENU_EXPAND_HINT = "CONTEXT_MENU_EXPAND_HINT";
    
        public static final String CONTEXT_MENU_EXPORT_TEXT = "CONTEXT_MENU_EXPORT_TEXT";
        
        public static final String CONTEXT_MENU_EXPORT_HINT = "CONTEXT_MENU_EXPORT_HINT";
        
        public static final String CONTEXT_MENU_EXPORT_MNEM = "CONTEXT_MENU_EXPORT_MNEM";
        
        public static final String CONTEXT_MENU_OPEN_TEXT = "CONTEXT_MENU_OPEN_TEXT";
        
        public static final String CONTEXT_MENU_OPEN_HINT = "CONTEXT_MENU_OPEN_HINT";
        
        /**
         * The OPEN family shares its TEXT and hint keys, but its MNEM key carries the DBISQL
         * qualifier.
         */
        public static final String CONTEXT_MENU_OPEN_DBISQL_MNEM = "CONTEXT_MENU_OPEN_DBISQL_MNEM";

        /**
         * Unlike most text keys, this one has no _TEXT suffix, so a lookup that appends suffixes
         * to a stem will not find it.
         */
        public static final String CONTEXT_MENU_EXECUTE = "CONTEXT_MENU_EXECUTE";

        public static final String CONTEXT_MENU_EXECUTE_HINT = "CONTEXT_MENU_EXECUTE_HINT";
        public static final String CONTEXT_MENU_EXECUTE_MNEM = "CONTEXT_MENU_EXECUTE_MNEM";
    
        public static final String CONTEXT_MENU_EXEC_WITH_DBISQL_TEXT = "CONTEXT_MENU_EXEC_WITH_DBISQL_TEXT";
        
        public static final String CONTEXT_MENU_EXEC_WITH_DBISQL_HINT = "CONTEXT_MENU_EXEC_WITH_DBISQL_HINT";
        
        public static final String CONTEXT_MENU_EDIT_TEXT = "CONTEXT_MENU_EDIT_TEXT";
        
        public static final String CONTEXT_MENU_EDIT_HINT = "CONTEXT_MENU_EDIT_HINT";
        
        public static final String CONTEXT_MENU_EDIT_TABLE_TEXT = "CONTEXT_MENU_EDIT_TABLE_TEXT";
        
        public static final String CONTEXT_MENU_EDIT_WITH_DBISQL_TEXT = "CONTEXT_MENU_EDIT_WITH_DBISQL_TEXT";

        public static final String CONTEXT_MENU_EDIT_WITH_DBISQL_HINT = "CONTEXT_MENU_EDIT_WITH_DBISQL_HINT";
        
        public static final String CONTEXT_MENU_FIND_REPLACE_TEXT = "CONTEXT_MENU_FIND_REPLACE_TEXT";
        
        public static final String CONTEXT_MENU_FIND_REPLACE_HINT = "CONTEXT_MENU_FIND_REPLACE_HINT";
        
        public static final String CONTEXT_MENU_FIND_AGAIN_TEXT = "CONTEXT_MENU_FIND_AGAIN_TEXT";
        
        public static final String CONTEXT_MENU_FIND_AGAIN_HINT = "CONTEXT_MENU_FIND_AGAIN_HINT";
    
        public static final String CONTEXT_MENU_GENERATE_DDL_TEXT = "CONTEXT_MENU_GENERATE_DDL_TEXT";
        
        public static final String CONTEXT_MENU_GENERATE_DDL_MORE_TEXT = "CONTEXT_MENU_GENERATE_DDL_MORE_TEXT";
        
        public static final String CONTEXT_MENU_GENERATE_DDL_MORE_NO_ROLE_HINT = "CONTEXT_MENU_GENERATE_DDL_MORE_NO_ROLE_HINT";

        public static final String CONTEXT_MENU_GENERATE_DDL_HINT = "CONTEXT_MENU_GENERATE_DDL_HINT";
        
        public static final String CONTEXT_MENU_KILL_TEXT = "CONTEXT_MENU_KILL_TEXT";
        
        public static final String CONTEXT_MENU_KILL_HINT = "CONTEXT_MENU_KILL_HINT";
        
        public static final String CONTEXT_MENU_KILL_MNEM = "CONTEXT_MENU_KILL_MNEM";
    
        public static final String CONTEXT_MENU_CONNECT_TEXT = "CONTEXT_MENU_CONNECT_TEXT";
        
        public static final String CONTEXT_MENU_CONNECT_MNEM = "CONTEXT_MENU_CONNECT_MNEM";
        
        public static final String CONTEXT_MENU_CONNECT_HINT = "CONTEXT_MENU_CONNECT_HINT";
        
        public static final String CONTEXT_MENU_CONNECT_SELECTED_HINT = "CONTEXT_MENU_CONNECT_SELECTED_HINT";
        
        public static final String CONTEXT_MENU_CONNECT_ALL_TEXT = "CONTEXT_MENU_CONNECT_ALL_TEXT";
            
        public static final String CONTEXT_MENU_CONNECT_ALL_MNEM = "CONTEXT_MENU_CONNECT_ALL_MNEM";
            
        public static final String CONTEXT_MENU_CONNECT_ALL_HINT = "CONTEXT_MENU_CONNECT_ALL_HINT";
    
        public static final String CONTEXT_MENU_DISCONNECT_TEXT = "CONTEXT_MENU_DISCONNECT_TEXT";
        
        public static final String CONTEXT_MENU_DISCONNECT_MNEM = "CONTEXT_MENU_DISCONNECT_MNEM";
        
        public static final String CONTEXT_MENU_DISCONNECT_HINT = "CONTEXT_MENU_DISCONNECT_HINT";
            
        public static final String CONTEXT_MENU_DISCONNECT_ALL_TEXT = "CONTEXT_MENU_DISCONNECT_ALL_TEXT";
        
        public static final String CONTEXT_MENU_DISCONNECT_ALL_MNEM = "CONTEXT_MENU_DISCONNECT_ALL_MNEM";
        
        public static final String CONTEXT_MENU_DISCONNECT_ALL_HINT = "CONTEXT_MENU_DISCONNECT_ALL_HINT";
            
        /**
         * The DUPLICATE_* keys from here on are hint-only. Only DUPLICATE_AS, declared further
         * down, has TEXT and MNEM keys as well.
         */
        public static final String CONTEXT_MENU_DUPLICATE_ROUTE_HINT = "CONTEXT_MENU_DUPLICATE_ROUTE_HINT";
        
        public static final String CONTEXT_MENU_DUPLICATE_JOB_HINT = "CONTEXT_MENU_DUPLICATE_JOB_HINT";
        
        public static final String CONTEXT_MENU_DUPLICATE_SCHEDULE_HINT = "CONTEXT_MENU_DUPLICATE_SCHEDULE_HINT";
        
        public static final String CONTEXT_MENU_DUPLICATE_LP_HINT = "CONTEXT_MENU_DUPLICATE_LP_HINT";
        
        public static final String CONTEXT_MENU_DUPLICATE_TIMERANGE_HINT = "CONTEXT_MENU_DUPLICATE_TIMERANGE_HINT";
        
        /**
         * The three DELETE_RETAIN keys are declared in the order HINT, TEXT, MNEM, not the
         * TEXT-first order used by most families.
         */
        public static final String CONTEXT_MENU_DELETE_RETAIN_HINT = "CONTEXT_MENU_DELETE_RETAIN_HINT";
        
        public static final String CONTEXT_MENU_DELETE_RETAIN_TEXT = "CONTEXT_MENU_DELETE_RETAIN_TEXT";
    
        public static final String CONTEXT_MENU_DELETE_RETAIN_MNEM = "CONTEXT_MENU_DELETE_RETAIN_MNEM";

        public static final String CONTEXT_MENU_DELETE_TEXT = "CONTEXT_MENU_DELETE_TEXT";
        
        public static final String CONTEXT_MENU_DELETE_HINT = "CONTEXT_MENU_DELETE_HINT";
        
        /**
         * The encryption-key entries pair a suffix-less key with a _DETAIL key rather than _TEXT
         * and _HINT.
         */
        public static final String CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY";
        
        public static final String CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL = "CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL";
        
        /**
         * These DELETE_MORE_* keys are hint-only, one per object kind. They share the DELETE TEXT
         * key declared above.
         */
        public static final String CONTEXT_MENU_DELETE_MORE_SG_HINT = "CONTEXT_MENU_DELETE_MORE_SG_HINT";
        
        public static final String CONTEXT_MENU_DELETE_MORE_DB_HINT = "CONTEXT_MENU_DELETE_MORE_DB_HINT";
        
        public static final String CONTEXT_MENU_DELETE_MORE_JAR_HINT = "CONTEXT_MENU_DELETE_MORE_JAR_HINT";
        
        public static final String CONTEXT_MENU_DELETE_MORE_SA_ROLE_HINT = "CONTEXT_MENU_DELETE_MORE_SA_ROLE_HINT";
        
        public static final String CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT = "CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT";
        
        public static final String CONTEXT_MENU_DEPLOY_TEXT = "CONTEXT_MENU_DEPLOY_TEXT";
        
        public static final String CONTEXT_MENU_DEPLOY_HINT = "CONTEXT_MENU_DEPLOY_HINT";
        
        public static final String CONTEXT_MENU_EXTRACT_TEXT = "CONTEXT_MENU_EXTRACT_TEXT";
        
        public static final String CONTEXT_MENU_EXTRACT_MNEM = "CONTEXT_MENU_EXTRACT_MNEM";
        
        public static final String CONTEXT_MENU_EXTRACT_HINT = "CONTEXT_MENU_EXTRACT_HINT";
        
        public static final String CONTEXT_MENU_COPY_TEXT = "CONTEXT_MENU_COPY_TEXT";
        
        public static final String CONTEXT_MENU_COPY_MNEM = "CONTEXT_MENU_COPY_MNEM";
        
        public static final String CONTEXT_MENU_COPY_HINT = "CONTEXT_MENU_COPY_HINT";
    
        public static final String CONTEXT_MENU_CUT_TEXT = "CONTEXT_MENU_CUT_TEXT";
        
        public static final String CONTEXT_MENU_CUT_MNEM = "CONTEXT_MENU_CUT_MNEM";
        
        public static final String CONTEXT_MENU_CUT_HINT = "CONTEXT_MENU_CUT_HINT";
    
        public static final String CONTEXT_MENU_PASTE_TEXT = "CONTEXT_MENU_PASTE_TEXT";
        
        public static final String CONTEXT_MENU_PASTE_MNEM = "CONTEXT_MENU_PASTE_MNEM";
        
        public static final String CONTEXT_MENU_PASTE_HINT = "CONTEXT_MENU_PASTE_HINT";
        
        public static final String CONTEXT_MENU_PING_MNEM = "CONTEXT_MENU_PING_MNEM";
        
        public static final String CONTEXT_MENU_PING_HINT = "CONTEXT_MENU_PING_HINT";
        
        public static final String CONTEXT_MENU_LOGSPACE_TEXT = "CONTEXT_MENU_LOGSPACE_TEXT";
    
        public static final String CONTEXT_MENU_LOGSPACE_MNEM = "CONTEXT_MENU_LOGSPACE_MNEM";
    
        public static final String CONTEXT_MENU_LOGSPACE_HINT = "CONTEXT_MENU_LOGSPACE_HINT";
        
        public static final String CONTEXT_MENU_ONLINE_TEXT = "CONTEXT_MENU_ONLINE_TEXT";
            
        public static final String CONTEXT_MENU_ONLINE_HINT = "CONTEXT_MENU_ONLINE_HINT";
        
        /**
         * This key and the next share the ONLINE_HELP wording, but only the second ends in _HINT.
         */
        public static final String CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP = "CONTEXT_MENU_ASEPLUGIN_ONLINE_HELP";
        
        public static final String CONTEXT_MENU_CMD_ONLINE_HELP_HINT = "CONTEXT_MENU_CMD_ONLINE_HELP_HINT";
        
    
        public static final String CONTEXT_MENU_GET_LOG_TEXT = "CONTEXT_MENU_GET_LOG_TEXT";
           
        public static final String CONTEXT_MENU_GET_LOG_HINT = "CONTEXT_MENU_GET_LOG_HINT";
        
        public static final String CONTEXT_MENU_GET_LOG_MNEM = "CONTEXT_MENU_GET_LOG_MNEM";
        
        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_TEXT = "CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_TEXT";

        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_HINT = "CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_HINT";
        
        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_MNEM = "CONTEXT_MENU_INCREMENTAL_TRANSFER_OUT_MNEM";
        
        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_TEXT = "CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_TEXT";
        
        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_HINT = "CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_HINT";
        
        public static final String CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_MNEM = "CONTEXT_MENU_INCREMENTAL_TRANSFER_IN_MNEM";
        
        /**
         * This text key has no _TEXT suffix; its partners add _HINT and _MNEM to the bare stem.
         */
        public static final String CONTEXT_MENU_GENERATE_STUB_SKEL = "CONTEXT_MENU_GENERATE_STUB_SKEL";
        
        public static final String CONTEXT_MENU_GENERATE_STUB_SKEL_HINT = "CONTEXT_MENU_GENERATE_STUB_SKEL_HINT";
        
        public static final String CONTEXT_MENU_GENERATE_STUB_SKEL_MNEM = "CONTEXT_MENU_GENERATE_STUB_SKEL_MNEM";

        /**
         * LOGIN_PASSWORD_CONFIGURATION and PASSWORD_CONFIGURATION are separate stems. The second
         * one below has no hint key.
         */
        public static final String CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION = "CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION";
        
        public static final String CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_HINT = "CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_HINT";
        
        public static final String CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_MNEM = "CONTEXT_MENU_LOGIN_PASSWORD_CONFIGURATION_MNEM";
        
        /**
         * This stem has no _TEXT suffix and no _HINT partner, only a MNEM key.
         */
        public static final String CONTEXT_MENU_PASSWORD_CONFIGURATION = "CONTEXT_MENU_PASSWORD_CONFIGURATION";
        
        public static final String CONTEXT_MENU_PASSWORD_CONFIGURATION_MNEM = "CONTEXT_MENU_PASSWORD_CONFIGURATION_MNEM";


        /**
         * The DATABASE_OBJECTS_DDL and DATABASE_CREATE_DDL families each declare a full TEXT, HINT
         * and MNEM triple.
         */
        public static final String CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT = "CONTEXT_MENU_DATABASE_OBJECTS_DDL_TEXT";

        public static final String CONTEXT_MENU_DATABASE_OBJECTS_DDL_HINT = "CONTEXT_MENU_DATABASE_OBJECTS_DDL_HINT";

        public static final String CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM = "CONTEXT_MENU_DATABASE_OBJECTS_DDL_MNEM";
        
        public static final String CONTEXT_MENU_DATABASE_CREATE_DDL_TEXT = "CONTEXT_MENU_DATABASE_CREATE_DDL_TEXT";
        
        public static final String CONTEXT_MENU_DATABASE_CREATE_DDL_HINT = "CONTEXT_MENU_DATABASE_CREATE_DDL_HINT";
        
        public static final String CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM = "CONTEXT_MENU_DATABASE_CREATE_DDL_MNEM";
        
        public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS = "CONTEXT_MENU_LOG_SQL_STATEMENTS";
        
        public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT = "CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT";
        
        public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM = "CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM";
        
        public static final String CONTEXT_MENU_DISPLAY_STATISTICS_TEXT = "CONTEXT_MENU_DISPLAY_STATISTICS_TEXT";
        
        public static final String CONTEXT_MENU_DISPLAY_STATISTICS_HINT = "CONTEXT_MENU_DISPLAY_STATISTICS_HINT";
        
        public static final String CONTEXT_MENU_DISPLAY_STATISTICS_MNEM = "CONTEXT_MENU_DISPLAY_STATISTICS_MNEM";
        
        /**
         * This text key uses the bare stem with no _TEXT suffix, like LOG_SQL_STATEMENTS and
         * FIX_MISSING_STATS.
         */
        public static final String CONTEXT_MENU_INST_WRKLD_STATUS = "CONTEXT_MENU_INST_WRKLD_STATUS";
        
        public static final String CONTEXT_MENU_INST_WRKLD_STATUS_HINT = "CONTEXT_MENU_INST_WRKLD_STATUS_HINT";
        
        public static final String CONTEXT_MENU_INST_WRKLD_STATUS_MNEM = "CONTEXT_MENU_INST_WRKLD_STATUS_MNEM";

        public static final String CONTEXT_MENU_FIX_MISSING_STATS = "CONTEXT_MENU_FIX_MISSING_STATS";
        
        public static final String CONTEXT_MENU_FIX_MISSING_STATS_HINT = "CONTEXT_MENU_FIX_MISSING_STATS_HINT";
        
        public static final String CONTEXT_MENU_FIX_MISSING_STATS_MNEM = "CONTEXT_MENU_FIX_MISSING_STATS_MNEM";

        public static final String CONTEXT_MENU_DELETE_STATISTICS_TEXT = "CONTEXT_MENU_DELETE_STATISTICS_TEXT";
        
        public static final String CONTEXT_MENU_DELETE_STATISTICS_HINT = "CONTEXT_MENU_DELETE_STATISTICS_HINT";
        
        public static final String CONTEXT_MENU_DELETE_STATISTICS_MNEM = "CONTEXT_MENU_DELETE_STATISTICS_MNEM";

        /**
         * The IMPORT_GROUPS and EXPORT_GROUPS keys declare only hint and MNEM entries, with no
         * text key.
         */
        public static final String CONTEXT_MENU_IMPORT_GROUPS_HINT = "CONTEXT_MENU_IMPORT_GROUPS_HINT";
        
        public static final String CONTEXT_MENU_IMPORT_GROUPS_MNEM = "CONTEXT_MENU_IMPORT_GROUPS_MNEM"; 
        
        public static final String CONTEXT_MENU_EXPORT_GROUPS_HINT = "CONTEXT_MENU_EXPORT_GROUPS_HINT";
        
        public static final String CONTEXT_MENU_EXPORT_GROUPS_MNEM = "CONTEXT_MENU_EXPORT_GROUPS_MNEM"; 

        /**
         * This pair follows the bare-stem plus _DETAIL pattern of the delete encryption-key keys
         * above.
         */
        public static final String CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"; 
        public static final String CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL = "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL"; 
        /**
         * These two key names differ only by _WITH_HEX, so keep them distinct when editing either
         * one.
         */
        public static final String CONTEXT_MENU_GENERATE_EK_DDL = "CONTEXT_MENU_GENERATE_EK_DDL"; 
        public static final String CONTEXT_MENU_GENERATE_EK_WITH_HEX_DDL = "CONTEXT_MENU_GENERATE_EK_WITH_HEX_DDL"; 

        /**
         * Within each of the last two families the keys are ordered HINT, MNEM, TEXT.
         */
        public static final String CONTEXT_MENU_DUPLICATE_AS_HINT = "CONTEXT_MENU_DUPLICATE_AS_HINT";
        public static final String CONTEXT_MENU_DUPLICATE_AS_MNEM = "CONTEXT_MENU_DUPLICATE_AS_MNEM";
        public static final String CONTEXT_MENU_DUPLICATE_AS_TEXT = "CONTEXT_MENU_DUPLICATE_AS_TEXT";
    
        public static final String CONTEXT_MENU_JOBPROP_HINT = "CONTEXT_MENU_JOBPROP_HINT";
        public static final String CONTEXT_MENU_JOBPROP_MNEM = "CONTEXT_MENU_JOBPROP_MNEM";
        public static final String CONTEXT_MENU_JOBPROP_TEXT = "CONTEXT_MENU_JOBPROP_TEXT";
        
        
}
