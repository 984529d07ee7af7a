package com.sybase.aseplugin;

/**
This section declares string constants for table properties, triggers, wizards, and upgrade messages.
*/
public interface ASEConstants {

	/**
	 * These fields are compile-time constants, so every class that reads one gets the string
	 * copied into its own class file. After changing a value, recompile every class that uses it,
	 * or those classes keep the old text.
	 */
	public static final String TABLE_PROP_MNEM_DATA_ROWS              = "TABLE_PROP_MNEM_DATA_ROWS";
	public static final String TABLE_PROP_MNEM_ALL_PAGES              = "TABLE_PROP_MNEM_ALL_PAGES";
	public static final String TABLE_PROP_MNEM_DATA_PAGES             = "TABLE_PROP_MNEM_DATA_PAGES";
	public static final String TABLE_PROP_MNEM_PARTITION              = "TABLE_PROP_MNEM_PARTITION";
	public static final String TABLE_PROP_MNEM_UNPARTITION            = "TABLE_PROP_MNEM_UNPARTITION";
	public static final String TABLE_PROP_UNPARTITION_1501            = "TABLE_PROP_UNPARTITION_1501";
	public static final String TABLE_PROP_LABC_MINIMUM_PAGES          = "TABLE_PROP_LABC_MINIMUM_PAGES";
	public static final String TABLE_PROP_LABC_AVERAGE_PAGES          = "TABLE_PROP_LABC_AVERAGE_PAGES";
	public static final String TABLE_PROP_LABC_MAXIMUM_PAGES          = "TABLE_PROP_LABC_MAXIMUM_PAGES";
	public static final String TABLE_PROP_LABC_RATIO                  = "TABLE_PROP_LABC_RATIO";
	public static final String TABLE_PROP_LABC_UNPARTITION_1501       = "TABLE_PROP_LABC_UNPARTITION_1501";
	public static final String TABLE_PROP_RADB_DATA_ROWS              = "TABLE_PROP_RADB_DATA_ROWS";
	public static final String TABLE_PROP_RADB_ALL_PAGES              = "TABLE_PROP_RADB_ALL_PAGES";
	public static final String TABLE_PROP_RADB_DATA_PAGES             = "TABLE_PROP_RADB_DATA_PAGES";
	public static final String TABLE_PROP_RADB_PARTITION              = "TABLE_PROP_RADB_PARTITION";
	public static final String TABLE_PROP_RADB_UNPARTITION            = "TABLE_PROP_RADB_UNPARTITION";
	public static final String TABLE_PROP_DISP_PTN_DATA_PAGES         = "TABLE_PROP_DISP_PTN_DATA_PAGES";

	/**
	 * Each value repeats its own field name letter for letter. Field names in one interface must
	 * differ, so this keeps all values distinct. A new constant should follow the same rule, so
	 * that searching for either the identifier or the string finds the same uses.
	 */
	public static final String TRIGGER_WIZ_QUES_NAME                  = "TRIGGER_WIZ_QUES_NAME";
	public static final String TRIGGER_WIZ_QUES_CREATOR               = "TRIGGER_WIZ_QUES_CREATOR";
	public static final String TRIGGER_WIZ_QUES_EVENTS                = "TRIGGER_WIZ_QUES_EVENTS";
	public static final String TRIGGER_WIZ_SENT_WELCOME               = "TRIGGER_WIZ_SENT_WELCOME";
	public static final String TRIGGER_WIZ_SENT_INTRO                 = "TRIGGER_WIZ_SENT_INTRO";
	public static final String TRIGGER_WIZ_CHKB_INSERT                = "TRIGGER_WIZ_CHKB_INSERT";
	public static final String TRIGGER_WIZ_CHKB_DELETE                = "TRIGGER_WIZ_CHKB_DELETE";
	public static final String TRIGGER_WIZ_CHKB_UPDATE                = "TRIGGER_WIZ_CHKB_UPDATE";
	public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS     = "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS";
	public static final String TRIGGER_WIZ_MNEM_INSERT                = "TRIGGER_WIZ_MNEM_INSERT";
	public static final String TRIGGER_WIZ_MNEM_DELETE                = "TRIGGER_WIZ_MNEM_DELETE";
	public static final String TRIGGER_WIZ_MNEM_UPDATE                = "TRIGGER_WIZ_MNEM_UPDATE";
	public static final String TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS     = "TRIGGER_WIZ_MNEM_UPDATE_OF_COLUMNS";
	public static final String UPGRADE_AUTO_START_CLUSTER              = "UPGRADE_AUTO_START_CLUSTER";
	public static final String UPGRADE_FROM                           = "UPGRADE_FROM";
	public static final String UPGRADE_IN_PROGRESS                    = "UPGRADE_IN_PROGRESS";
	public static final String UPGRADE_OLD_ASE_HOME                   = "UPGRADE_OLD_ASE_HOME";
	public static final String UPGRADE_OLD_OCS_HOME                   = "UPGRADE_OLD_OCS_HOME";
	public static final String UPGRADE_OLD_SYBASE_HOME                = "UPGRADE_OLD_SYBASE_HOME";
	public static final String UPGRADE_SERVER                         = "UPGRADE_SERVER";
	public static final String UPGRADE_SERVER_RETRY_INFO              = "UPGRADE_SERVER_RETRY_INFO";
	public static final String UPGRADE_START_DESC                     = "UPGRADE_START_DESC";
	public static final String UPGRADE_SUMMARY_MESSAGE                = "UPGRADE_SUMMARY_MESSAGE";

	// Wizard patterns
	public static final String UPGRADE_WIZ_AGENT_INTRO                = "UPGRADE_WIZ_AGENT_INTRO";
	public static final String UPGRADE_WIZ_AGENT_LIST_DESC            = "UPGRADE_WIZ_AGENT_LIST_DESC";
	public static final String UPGRADE_WIZ_AGENT_PAGE_TITLE           = "UPGRADE_WIZ_AGENT_PAGE_TITLE";
	public static final String UPGRADE_WIZ_AGENT_USERNAME_DESC        = "UPGRADE_WIZ_AGENT_USERNAME_DESC";
	public static final String UPGRADE_WIZ_ENVIRONMENT_ASE            = "UPGRADE_WIZ_ENVIRONMENT_ASE";
	public static final String UPGRADE_WIZ_ENVIRONMENT_ASE_MNEM       = "UPGRADE_WIZ_ENVIRONMENT_ASE_MNEM";
	public static final String UPGRADE_WIZ_ENVIRONMENT_INTRO          = "UPGRADE_WIZ_ENVIRONMENT_INTRO";
	public static final String UPGRADE_WIZ_ENVIRONMENT_OCS            = "UPGRADE_WIZ_ENVIRONMENT_OCS";
	public static final String UPGRADE_WIZ_ENVIRONMENT_OCS_MNEM       = "UPGRADE_WIZ_ENVIRONMENT_OCS_MNEM";

	public static final String UDWS_WIZ_QUES_NAME                     = "UDWS_WIZ_QUES_NAME";
	public static final String UDWS_WIZ_QUES_OWNER                    = "UDWS_WIZ_QUES_OWNER";
	public static final String UDWS_WIZ_SENT_WELCOME                  = "UDWS_WIZ_SENT_WELCOME";
	public static final String UDWS_WIZ_TYPE_PAGE_LABC_TYPE           = "UDWS_WIZ_TYPE_PAGE_LABC_TYPE";
	public static final String UDWS_WIZ_PRIORITY_PAGE_LABC_RESULT     = "UDWS_WIZ_PRIORITY_PAGE_LABC_RESULT";
	public static final String UDWS_WIZ_TYPE_PAGE_LABC_DEPLOY         = "UDWS_WIZ_TYPE_PAGE_LABC_DEPLOY";
	public static final String UDWS_WIZ_OPTION_PAGE_LABC_PATH         = "UDWS_WIZ_OPTION_PAGE_LABC_PATH";
	public static final String UDWS_WIZ_OPTION_PAGE_LABC_SECURITY     = "UDWS_WIZ_OPTION_PAGE_LABC_SECURITY";
	public static final String UDWS_WIZ_OPTION_PAGE_CHKB_SSL          = "UDWS_WIZ_OPTION_PAGE_CHKB_SSL";
	public static final String UDWS_WIZ_OPTION_PAGE_CHKB_CLR          = "UDWS_WIZ_OPTION_PAGE_CHKB_CLR";
	public static final String UDWS_WIZ_ALIAS_PAGE_LABC_ALIAS         = "UDWS_WIZ_ALIAS_PAGE_LABC_ALIAS";
	public static final String UDWS_ALIAS_WIZ_NAME                    = "UDWS_ALIAS_WIZ_NAME";
	public static final String UDWS_ALIAS_WIZ_INTRO                   = "UDWS_ALIAS_WIZ_INTRO";
	public static final String UDWS_ALIAS_WIZ_WELCOME                 = "UDWS_ALIAS_WIZ_WELCOME";

	public static final String UDT_WIZ_QUES_NAME                      = "UDT_WIZ_QUES_NAME";
	public static final String UDT_WIZ_QUES_CREATOR                   = "UDT_WIZ_QUES_CREATOR";
	public static final String UDT_WIZ_SENT_INTRO                     = "UDT_WIZ_SENT_INTRO";
	public static final String UDT_WIZ_SENT_WELCOME                   = "UDT_WIZ_SENT_WELCOME";

	/**
	 * Rename the field and its value together, keeping the same spelling in both. Otherwise the
	 * value no longer equals the name.
	 */
	public static final String UNIQUE_CONTRAINT_LABC_UNIQUE_NAME      = "UNIQUE_CONTRAINT_LABC_UNIQUE_NAME";
	public static final String UNIQUE_CONTRAINT_WIZ_INDEX_NAME_EXISTS = "UNIQUE_CONTRAINT_WIZ_INDEX_NAME_EXISTS";
	public static final String UNIQUE_CONTRAINT_WIZ_QUES_NAME         = "UNIQUE_CONTRAINT_WIZ_QUES_NAME";
	public static final String UNIQUE_CONTRAINT_WIZ_SENT_INTRO        = "UNIQUE_CONTRAINT_WIZ_SENT_INTRO";
	public static final String UNIQUE_CONTRAINT_WIZ_SENT_WELCOME      = "UNIQUE_CONTRAINT_WIZ_SENT_WELCOME";
	public static final String UNIQUE_CONTRAINT_WIZ_UC_NAME_EXISTS    = "UNIQUE_CONTRAINT_WIZ_UC_NAME_EXISTS";
	public static final String UNIQUE_CONTRAINT_LABC_PRIMARY_KEY_NAME = "UNIQUE_CONTRAINT_LABC_PRIMARY_KEY_NAME";
	public static final String UNIQUE_CONTRAINT_MNEM_UNIQUE_NAME      = "UNIQUE_CONTRAINT_MNEM_UNIQUE_NAME";
	public static final String UNIQUE_CONTRAINT_MNEM_PRIMARY_KEY_NAME = "UNIQUE_CONTRAINT_MNEM_PRIMARY_KEY_NAME";

	public static final String UNIQUE_WIZ_CHKC_CLUSTERED             = "UNIQUE_WIZ_CHKC_CLUSTERED";
	public static final String UNIQUE_WIZ_QUES_COLUMNS               = "UNIQUE_WIZ_QUES_COLUMNS";
	public static final String UNIQUE_WIZ_QUES_SEGMENT               = "UNIQUE_WIZ_QUES_SEGMENT";
	public static final String UNIQUE_WIZ_MNEM_CLUSTERED             = "UNIQUE_WIZ_MNEM_CLUSTERED";
	public static final String UNIQUE_WIZ_MNEM_INDEX_COLUMNS         = "UNIQUE_WIZ_MNEM_INDEX_COLUMNS";
	public static final String UNIQUE_WIZ_SENT_CLUSTERED             = "UNIQUE_WIZ_SENT_CLUSTERED";
	public static final String UNIQUE_WIZ_SENC_INDEX_COLUMNS         = "UNIQUE_WIZ_SENC_INDEX_COLUMNS";
	public static final String UNIQUE_WIZ_SENT_SEGMENT               = "UNIQUE_WIZ_SENT_SEGMENT";

	/**
	 * The index, table and all-statistics keys are separate constants with distinct values.
	 * Merging them would make one string answer for all three.
	 */
	public static final String UPDATE_INDEX_STAT_WIZ_PT_RADB            = "UPDATE_INDEX_STAT_WIZ_PT_RADB";
	public static final String UPDATE_STAT_WIZ_LABC_DATAVALUE_THRESHOLD = "UPDATE_STAT_WIZ_LABC_DATAVALUE_THRESHOLD";
	public static final String UPDATE_STAT_WIZ_LABC_STEP_NUMBER         = "UPDATE_STAT_WIZ_LABC_STEP_NUMBER";
	public static final String UPDATE_STAT_WIZ_LABC_TABLE_ROWS          = "UPDATE_STAT_WIZ_LABC_TABLE_ROWS";
	public static final String UPDATE_STAT_WIZ_LABC_SAMPLING            = "UPDATE_STAT_WIZ_LABC_SAMPLING";
	public static final String UPDATE_STAT_WIZ_LABC_PARTITION           = "UPDATE_STAT_WIZ_LABC_PARTITION";
	public static final String UPDATE_STAT_WIZ_LABC_INTRO               = "UPDATE_STAT_WIZ_LABC_INTRO";
	public static final String UPDATE_STAT_WIZ_LABC_CONSUMER            = "UPDATE_STAT_WIZ_LABC_CONSUMER";
	public static final String UPDATE_STAT_WIZ_TABLE_LABC_INDEXES       = "UPDATE_STAT_WIZ_TABLE_LABC_INDEXES";
	public static final String UPDATE_STAT_WIZ_TABLE_LABC_COLUMNS       = "UPDATE_STAT_WIZ_TABLE_LABC_COLUMNS";
	public static final String UPDATE_STAT_WIZ_PT_LABC_TYPE             = "UPDATE_STAT_WIZ_PT_LABC_TYPE";
	public static final String UPDATE_STAT_WIZ_PT_RADB                  = "UPDATE_STAT_WIZ_PT_RADB";
	public static final String UPDATE_STAT_WIZ_MNEM_DATAVALUE_THRESHOLD = "UPDATE_STAT_WIZ_MNEM_DATAVALUE_THRESHOLD";
	public static final String UPDATE_STAT_WIZ_MNEM_STEP_NUMBER         = "UPDATE_STAT_WIZ_MNEM_STEP_NUMBER";
	public static final String UPDATE_STAT_WIZ_MNEM_PARTITION           = "UPDATE_STAT_WIZ_MNEM_PARTITION";
	public static final String UPDATE_STAT_WIZ_MNEM_SAMPLING            = "UPDATE_STAT_WIZ_MNEM_SAMPLING";
	public static final String UPDATE_STAT_WIZ_TITL_AUTO_UPDATE         = "UPDATE_STAT_WIZ_TITL_AUTO_UPDATE";
	public static final String UPDATE_STAT_WIZ_TITL_CONSUMER            = "UPDATE_STAT_WIZ_TITL_CONSUMER";
	public static final String UPDATE_STAT_WIZ_SENT_INTRO_UPDATE        = "UPDATE_STAT_WIZ_SENT_INTRO_UPDATE";
	public static final String UPDATE_STAT_WIZ_SENT_UPDATE              = "UPDATE_STAT_WIZ_SENT_UPDATE";
	public static final String UPDATE_STAT_WIZ_TITL_SAMPLING            = "UPDATE_STAT_WIZ_TITL_SAMPLING";
	public static final String UPDATE_STAT_WIZ_TITL_STEP_NUMBER         = "UPDATE_STAT_WIZ_TITL_STEP_NUMBER";
	public static final String UPDATE_STAT_WIZ_MENM_CONSUMER            = "UPDATE_STAT_WIZ_MENM_CONSUMER";
	public static final String UPDATE_STAT_WIZ_CHKB_USE_STEP_NUMBER     = "UPDATE_STAT_WIZ_CHKB_USE_STEP_NUMBER";
	public static final String UPDATE_STAT_WIZ_MNEM_USE_STEP_NUMBER     = "UPDATE_STAT_WIZ_MNEM_USE_STEP_NUMBER";
	public static final String UPDATE_STAT_WIZ_MNEM_USE_DATAVALUE_THRESHOLD = "UPDATE_STAT_WIZ_MNEM_USE_DATAVALUE_THRESHOLD";
	public static final String UPDATE_STAT_WIZ_CHKB_USE_DATAVALUE_THRESHOLD = "UPDATE_STAT_WIZ_CHKB_USE_DATAVALUE_THRESHOLD";
	public static final String UPDATE_STAT_WIZ_CHKB_USE_SAMPLING        = "UPDATE_STAT_WIZ_CHKB_USE_SAMPLING";
	public static final String UPDATE_STAT_WIZ_MNEM_USE_SAMPLING        = "UPDATE_STAT_WIZ_MNEM_USE_SAMPLING";

	public static final String UPDATE_TABLE_STAT_WIZ_PT_RADB            = "UPDATE_TABLE_STAT_WIZ_PT_RADB";
	public static final String UPDATE_ALL_STAT_WIZ_PT_RADB              = "UPDATE_ALL_STAT_WIZ_PT_RADB";
	public static final String UPDATE_STAT_WIZ_TABLE_MNEM_ALL_COLUMNS   = "UPDATE_STAT_WIZ_TABLE_MNEM_ALL_COLUMNS";
	public static final String UPDATE_STAT_WIZ_TABLE_MNEM_ALL_COLUMNS_INDEX = "UPDATE_STAT_WIZ_TABLE_MNEM_ALL_COLUMNS_INDEX";
	public static final String UPDATE_STAT_WIZ_TABLE_MNEM_LEADING_COLUMN_INDEX = "UPDATE_STAT_WIZ_TABLE_MNEM_LEADING_COLUMN_INDEX";
	public static final String UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS   = "UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS";
	public static final String UPDATE_STAT_WIZ_TABLE_RADB_LEADING_COLUMN_INDEX = "UPDATE_STAT_WIZ_TABLE_RADB_LEADING_COLUMN_INDEX";
	public static final String UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS_INDEX = "UPDATE_STAT_WIZ_TABLE_RADB_ALL_COLUMNS_INDEX";


	public static final String UPDATE_STAT_WIZ_SENT_DELETE             = "UPDATE_STAT_WIZ_SENT_DELETE";
	public static final String UPDATE_STAT_WIZ_SENT_DISPLAY            = "UPDATE_STAT_WIZ_SENT_DISPLAY";
	public static final String UPDATE_STAT_WIZ_SENT_INTRO_DELETE       = "UPDATE_STAT_WIZ_SENT_INTRO_DELETE";
	public static final String UPDATE_STAT_WIZ_SENT_INTRO_DISPLAY      = "UPDATE_STAT_WIZ_SENT_INTRO_DISPLAY";
	public static final String UPDATE_STAT_WIZ_SENT_CONSUMER           = "UPDATE_STAT_WIZ_SENT_CONSUMER";
	public static final String UPDATE_STAT_WIZ_SENT_SAMPLING           = "UPDATE_STAT_WIZ_SENT_SAMPLING";
	public static final String UPDATE_STAT_WIZ_SENT_STEP               = "UPDATE_STAT_WIZ_SENT_STEP";

	public static final String UPGRADE_ERROR_INSTANCE_NAME_SAME_AS_CLUSTER_NAME = "UPGRADE_ERROR_INSTANCE_NAME_SAME_AS_CLUSTER_NAME";
	public static final String TIMERANGE_WIZ_QUES_NAME      = "TIMERANGE_WIZ_QUES_NAME";
	public static final String TIMERANGE_WIZ_SENT_WELCOME   = "TIMERANGE_WIZ_SENT_WELCOME";
	public static final String TIMERANGE_WIZ_SENT_INTRO     = "TIMERANGE_WIZ_SENT_INTRO";
	public static final String TIMERANGE_WIZ_SENT_TIMERANGE = "TIMERANGE_WIZ_SENT_TIMERANGE";

	public static final String TPNL_LOCK_SCHEME            = "TPNL_LOCK_SCHEME";
	public static final String TPNL_SPACE_MANAGEMENT = "TPNL_SPACE_MANAGEMENT";
	public static final String TPNL_NULL_IDENTITY_SETTING	= "TPNL_NULL_IDENTITY_SETTING";

	/**
	 * A class implementing this interface can use these names unqualified. A field of the same
	 * name declared in that class or its superclasses hides this constant. If the same name is
	 * also inherited from a second interface, an unqualified use is ambiguous and does not
	 * compile.
	 */
	public static final String UNKNOWN_ERROR               = "UNKNOWN_ERROR";

	public static final String UNMOUNT_MNEM                = "UNMOUNT_MNEM";

	// Create and Delete DIalog Panel
	public static final String TITLE_NEW_PASSWORD = "TITLE_NEW_PASSWORD";

	/**
	 * These values are only the names of dialog title keys, equal to the field names. They are not
	 * password or key material.
	 */
	public static final String TITLE_OLD_PASSWORD = "TITLE_OLD_PASSWORD";

	public static final String TITLE_CREATE_SYSTEM_ENCRYPTION_KEY = "TITLE_CREATE_SYSTEM_ENCRYPTION_KEY";

	public static final String TITLE_ALTER_SYSTEM_ENCRYPTION_KEY = "TITLE_ALTER_SYSTEM_ENCRYPTION_KEY";

	public static final String TITLE_DELETE_SYSTEM_ENCRYPTION_KEY = "TITLE_DELETE_SYSTEM_ENCRYPTION_KEY";

	public static final String TITLE_ADDITIONAL_INFO_EK_DDL = "TITLE_ADDITIONAL_INFO_EK_DDL";

	public static final String TITLE_SUPPLY_PASSWORD        = "TITLE_SUPPLY_PASSWORD";

	public static final String TITLE_RECOVERY_PASSWORD       = "TITLE_RECOVERY_PASSWORD";

	public static final String TITLE_NAME_TYPE_INPUT_DIALOG = "TITLE_NAME_TYPE_INPUT_DIALOG";

	public static final String TITLE_NAME_TYPE_MODIFY_DIALOG = "TITLE_NAME_TYPE_MODIFY_DIALOG";

	public static final String TITLE_LOGIN_DELETE           = "TITLE_LOGIN_DELETE";

	public static final String TITLE_SEQUENCE_ID_LOOKUP     = "TITLE_SEQUENCE_ID_LOOKUP";
	public static final String TITLE_CONFIRM_CHECKPOINT     = "TITLE_CONFIRM_CHECKPOINT";
	public static final String TITLE_CONFIRM_REALLOCATE_SPACE = "TITLE_CONFIRM_REALLOCATE_SPACE";
	public static final String TITLE_CONFIRM_ARCHIVE_DEVICE = "TITLE_CONFIRM_ARCHIVE_DEVICE";

	public static final String TEMP_IM_DATABASE_WIZ_SENT_WELCOME          = "TEMP_IM_DATABASE_WIZ_SENT_WELCOME";

	public static final String TEMP_DB_BOUND    = "TEMP_DB_BOUND";

	public static final String TBLH_KEY = "TBLH_KEY";

	public static final String TBLH_COMPUTED = "TBLH_COMPUTED";

	public static final String TBLH_ENCRYPTED = "TBLH_ENCRYPTED";

	public static final String TBH_COLUMN_VALUES_DATATYPE = "TBH_COLUMN_VALUES_DATATYPE";

	public static final String TBLH_ALLOW_NULLS = "TBLH_ALLOW_NULLS";

	public static final String TBLH_COMPUTED_COL = "TBLH_COMPUTED_COL";

	public static final String TBLH_COLUMN_NAME = "TBLH_COLUMN_NAME";

	public static final String TBLH_DATA_TYPE = "TBLH_DATA_TYPE";

	public static final String TBLH_SCALE = "TBLH_SCALE";

	public static final String TBLH_SIZE = "TBLH_SIZE";

	public static final String TBLH_PRIMARY_KEY_COLUMN = "TBLH_PRIMARY_KEY_COLUMN";

	public static final String TBLH_FOREIGN_KEY_COLUMN = "TBLH_FOREIGN_KEY_COLUMN";

	public static final String TEMPDB_GROUP_WIZ_QUES_NAME               = "TEMPDB_GROUP_WIZ_QUES_NAME";

	public static final String TEMPDB_GROUP_WIZ_SENT_WELCOME            = "TEMPDB_GROUP_WIZ_SENT_WELCOME";

	public static final String THRESHOLD_SET            = "THRESHOLD_SET";

	public static final String TAG_NAME            = "TAG_NAME";

	public static final String TABP_CODE            = "TABP_CODE";

	public static final String TABP_DATA            = "TABP_DATA";

	public static final String TRACE_ON            = "TRACE_ON";

	public static final String TTIP_NO_PORT_HOST = "TTIP_NO_PORT_HOST";
}
