package com.sybase.aseplugin;

/**
 * String constants for the plug-in. As interface fields they are implicitly public, static and
 * final, and each value spells its own constant name exactly. Because they are compile-time
 * constants, classes that read them copy the value in when they are built. Changing a value
 * therefore means rebuilding every class that uses it. Renaming only the Java identifier leaves
 * the string seen at run time unchanged. When adding an entry, keep the value equal to the name.
 * The short comments above entries list, in this file's own shorthand, the roles a key serves.
 */
public interface ASEConstants {

	// Label , text
	public static final String ABOUT_ASEP_DLG_LABC_COPYRIGHT = "ABOUT_ASEP_DLG_LABC_COPYRIGHT";

	// Sentence
	// $1=the version of the plug-in for which this about box is shown
	public static final String ABOUT_ASEP_DLG_SENC_COPYRIGHT = "ABOUT_ASEP_DLG_SENC_COPYRIGHT";

	// $1=the version of the plug-in for which this about box is shown
	public static final String ABOUT_ASEP_DLG_SENT_COPYRIGHT = "ABOUT_ASEP_DLG_SENT_COPYRIGHT";

	// MenuMnemonics
	public static final String ACTN_MNEM_OPEN = "ACTN_MNEM_OPEN";

	// ColumnLabels
	// Database Properties Manage Size dialog
	public static final String ADB_PROP_INFO_SPACE = "ADB_PROP_INFO_SPACE";

	// Label+Column , text
	public static final String ADB_PROP_LABC_TOTAL_SPACE = "ADB_PROP_LABC_TOTAL_SPACE";

	// Label+Column , text
	public static final String ADB_PROP_LABC_UNUSED_SPACE = "ADB_PROP_LABC_UNUSED_SPACE";

	// Label+Column , text
	public static final String ADB_PROP_LABC_USED_SPACE = "ADB_PROP_LABC_USED_SPACE";

	// Sentence , text
	public static final String ADD_AGENT_DLG_SENT_INTRO = "ADD_AGENT_DLG_SENT_INTRO";

	// Sentence , text
	public static final String ADD_CIS_MAPPING_DLG_SENT_WELCOME = "ADD_CIS_MAPPING_DLG_SENT_WELCOME";

	// Checkbox , text, TT
	public static final String ADD_EXPRESSION_DLG_CHKB_IGNORE_CASE = "ADD_EXPRESSION_DLG_CHKB_IGNORE_CASE";

	// Label+Column , text
	public static final String ADD_EXPRESSION_DLG_LABC_EXPRESSION = "ADD_EXPRESSION_DLG_LABC_EXPRESSION";

	// MNemonic
	public static final String ADD_EXPRESSION_DLG_MNEM_DESCRIPTION = "ADD_EXPRESSION_DLG_MNEM_DESCRIPTION";

	// Mnemonic, TT
	public static final String ADD_EXPRESSION_DLG_MNEM_EXPRESSION = "ADD_EXPRESSION_DLG_MNEM_EXPRESSION";

	// Mnemonic, TT
	public static final String ADD_EXPRESSION_DLG_MNEM_IGNORE_CASE = "ADD_EXPRESSION_DLG_MNEM_IGNORE_CASE";

	// Sentence
	public static final String ADD_EXPRESSION_DLG_SENT_INTRO = "ADD_EXPRESSION_DLG_SENT_INTRO";

	// Add dialog title
	public static final String ADD_EXPRESSION_DLG_TITLE_ADD = "ADD_EXPRESSION_DLG_TITLE_ADD";

	// Edit dialog title
	public static final String ADD_EXPRESSION_DLG_TITLE_EDIT = "ADD_EXPRESSION_DLG_TITLE_EDIT";

	/**
	 * Differs from the next key only by the _SIZE suffix. They are separate entries, so editing
	 * one does not change the other.
	 */
	public static final String ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE = "ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE";

	public static final String ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE_SIZE = "ADD_IM_DATABASE_DEVICES_DLG_SPECIFY_CACHE_SIZE";

	// dialog title
	public static final String ADD_IM_DATABASE_DEVICES_DLG_TITLE = "ADD_IM_DATABASE_DEVICES_DLG_TITLE";

	// CheckBox , text, TT
	public static final String ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN = "ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN";

	// Label, column+label
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN = "ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN";

	// Label, column+label
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE = "ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE";

	// Label, column+label
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN = "ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN";

	// Mnemonic
	public static final String ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN = "ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN";

	// Sentence , text
	public static final String ADD_LOGIN_MAPPING_DLG_SENT_INTRO = "ADD_LOGIN_MAPPING_DLG_SENT_INTRO";

	// TOOLTIP
	public static final String ADD_MEM_DLG_ASYNC_EXPLINATION = "ADD_MEM_DLG_ASYNC_EXPLINATION";

	// COMBO column
	public static final String ADD_MEM_DLG_LABC_AFFECTED_POOL = "ADD_MEM_DLG_LABC_AFFECTED_POOL";

	// Label
	public static final String ADD_MEM_DLG_LABC_AMOUNT_IN_POOL = "ADD_MEM_DLG_LABC_AMOUNT_IN_POOL";

	// Label+column, text
	public static final String ADD_MEM_DLG_LABC_ASYNC = "ADD_MEM_DLG_LABC_ASYNC";

	// Column+Label
	public static final String ADD_MEM_DLG_LABC_CURRENT_POOL = "ADD_MEM_DLG_LABC_CURRENT_POOL";

	// Column+Label
	public static final String ADD_MEM_DLG_LABC_IO_BUFFER_SIZE = "ADD_MEM_DLG_LABC_IO_BUFFER_SIZE";

	// Label
	public static final String ADD_MEM_DLG_LABC_REMAINING_AMOUNT = "ADD_MEM_DLG_LABC_REMAINING_AMOUNT";

	// Column+Label, text
	public static final String ADD_MEM_DLG_LABC_TAKE_FROM = "ADD_MEM_DLG_LABC_TAKE_FROM";

	// Column+Label label
	public static final String ADD_MEM_DLG_LABC_WASH_SIZE = "ADD_MEM_DLG_LABC_WASH_SIZE";

	// MNemonic + TT
	public static final String ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL = "ADD_MEM_DLG_MNEM_AMOUNT_IN_POOL";

	// Mnem, TT, text
	public static final String ADD_MEM_DLG_MNEM_ASYNC = "ADD_MEM_DLG_MNEM_ASYNC";

	// Mnemonic
	public static final String ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE = "ADD_MEM_DLG_MNEM_IO_BUFFER_SIZE";

	// Mnemonic + TT
	public static final String ADD_MEM_DLG_MNEM_REMAINING_AMOUNT = "ADD_MEM_DLG_MNEM_REMAINING_AMOUNT";

	// MNemonic, TT, column+label
	public static final String ADD_MEM_DLG_MNEM_TAKE_FROM = "ADD_MEM_DLG_MNEM_TAKE_FROM";

	// MNemonic
	public static final String ADD_MEM_DLG_MNEM_WASH_SIZE = "ADD_MEM_DLG_MNEM_WASH_SIZE";

	// CHANGES, TITLE
	public static final String ADD_MEM_DLG_SENT_CHANGES = "ADD_MEM_DLG_SENT_CHANGES";

	// Mnemonic
	public static final String ADD_THRESHOLD_DLG_MNEM_EXECUTE = "ADD_THRESHOLD_DLG_MNEM_EXECUTE";

	// Mnemonic, label+column+Text
	public static final String ADD_THRESHOLD_DLG_MNEM_FREE_SPACE = "ADD_THRESHOLD_DLG_MNEM_FREE_SPACE";

	// Sentence
	public static final String ADD_THRESHOLD_DLG_SENC_EXECUTE = "ADD_THRESHOLD_DLG_SENC_EXECUTE";

	// Sentence
	public static final String ADD_THRESHOLD_DLG_SENC_FREE_SPACE = "ADD_THRESHOLD_DLG_SENC_FREE_SPACE";

	// TT, TEXT
	public static final String ALTER_TRANS_STATE_WARN = "ALTER_TRANS_STATE_WARN";

	// Title, description
	public static final String ARCHIVE_DB_SIZE_INTRO = "ARCHIVE_DB_SIZE_INTRO";

	// Title, description
	public static final String ARCHIVE_DB_WIZ_INTRO = "ARCHIVE_DB_WIZ_INTRO";

	// text+mnem
	public static final String ARCHIVE_DB_WIZ_MNEM_NAME = "ARCHIVE_DB_WIZ_MNEM_NAME";

	// text+mnem
	public static final String ARCHIVE_DB_WIZ_MNEM_SCRATCH = "ARCHIVE_DB_WIZ_MNEM_SCRATCH";

	// Title, combos column+text tt, mnem
	public static final String ARCHIVE_DB_WIZ_NAME = "ARCHIVE_DB_WIZ_NAME";

	// Title, description
	public static final String ARCHIVE_DB_WIZ_SCRATCH_INTRO = "ARCHIVE_DB_WIZ_SCRATCH_INTRO";

	// Title, combos c+t, TT, mnem
	public static final String ARCHIVE_DB_WIZ_SCRATCH_NAME = "ARCHIVE_DB_WIZ_SCRATCH_NAME";

	// Mnem, Menu Item text
	public static final String ARCHIVE_MNEM = "ARCHIVE_MNEM";

	// chkb Text
	public static final String ASE_PROP_CHKB_ALWAYS_DISPLAY = "ASE_PROP_CHKB_ALWAYS_DISPLAY";

	// Mnem+TT+chkb Text
	public static final String ASE_PROP_CHKB_MDI = "ASE_PROP_CHKB_MDI";

	// chkb Text
	public static final String ASE_PROP_CHKB_SHOW_WARNING = "ASE_PROP_CHKB_SHOW_WARNING";

	// mnem
	public static final String ASE_PROP_MNEM_ALWAYS_DISPLAY = "ASE_PROP_MNEM_ALWAYS_DISPLAY";

	// mnem
	public static final String ASE_PROP_MNEM_MDI = "ASE_PROP_MNEM_MDI";

	// mnem
	public static final String ASE_PROP_MNEM_SHOW_WARNING = "ASE_PROP_MNEM_SHOW_WARNING";

	public static final String ASE_UNNAMED = "ASE_UNNAMED";

	public static final String ASSIGN_USER_TO_GROUP = "ASSIGN_USER_TO_GROUP";

	// TT+ Checkbox Text
	public static final String AUTH_DLG_CHKB_BATCH = "AUTH_DLG_CHKB_BATCH";

	// Mnemonic, TT
	public static final String AUTH_DLG_MNEM_BATCH = "AUTH_DLG_MNEM_BATCH";

	public static final String AUTH_DLG_SENT_ASE = "AUTH_DLG_SENT_ASE";

	public static final String AUTH_DLG_SENT_INTRO = "AUTH_DLG_SENT_INTRO";

	public static final String AUTO_EXPAND = "AUTO_EXPAND";

	public static final String AUTO_EXPAND_CHECK = "AUTO_EXPAND_CHECK";

	public static final String AUTO_EXPAND_SIMULATE = "AUTO_EXPAND_SIMULATE";

	public static final String AUTOMATIC_EXPANSION = "AUTOMATIC_EXPANSION";

	/**
	 * The _BS_, _MS_ and _XP_ infixes in these three port labels match those in the
	 * AUXILIARY_SERVER_CFG_ and AUXILIARY_SERVER_UPDATE_ task titles below. Another server kind
	 * would need an entry in each of these groups.
	 */
	public static final String AUXILIARY_SERVER_CCW_SPECIFY_BS_PORT_LABEL = "AUXILIARY_SERVER_CCW_SPECIFY_BS_PORT_LABEL";

	public static final String AUXILIARY_SERVER_CCW_SPECIFY_MS_PORT_LABEL = "AUXILIARY_SERVER_CCW_SPECIFY_MS_PORT_LABEL";

	public static final String AUXILIARY_SERVER_CCW_SPECIFY_XP_PORT_LABEL = "AUXILIARY_SERVER_CCW_SPECIFY_XP_PORT_LABEL";

	/**
	 * Add Backup Server task title
	 */
	public static final String AUXILIARY_SERVER_CFG_BS_TASK_TITLE = "AUXILIARY_SERVER_CFG_BS_TASK_TITLE";

	/**
	 * Change ASE configuration task title: add Monitor Server
	 */
	public static final String AUXILIARY_SERVER_CFG_MS_TASK_TITLE = "AUXILIARY_SERVER_CFG_MS_TASK_TITLE";

	/**
	 * Task content
	 */
	public static final String AUXILIARY_SERVER_CFG_TASK_CONTENT = "AUXILIARY_SERVER_CFG_TASK_CONTENT";

	/**
	 * Change ASE configuration task title: add XPS
	 */
	public static final String AUXILIARY_SERVER_CFG_XP_TASK_TITLE = "AUXILIARY_SERVER_CFG_XP_TASK_TITLE";

	/**
	 * Configure...
	 */
	public static final String AUXILIARY_SERVER_CONFIGURE_MNEM = "AUXILIARY_SERVER_CONFIGURE_MNEM";

	/**
	 * Discover Available Port
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_AVAILABLE_PORT_TITLE = "AUXILIARY_SERVER_DISCOVER_AVAILABLE_PORT_TITLE";

	/**
	 * cluster name
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_CLUSTER_AVAILABLE_PORT = "AUXILIARY_SERVER_DISCOVER_CLUSTER_AVAILABLE_PORT";

	/**
	 * Cluster environment
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_CLUSTER_ENV = "AUXILIARY_SERVER_DISCOVER_CLUSTER_ENV";

	/**
	 * instance name
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_INSTANCE_AVAILABLE_PORT = "AUXILIARY_SERVER_DISCOVER_INSTANCE_AVAILABLE_PORT";

	/**
	 * node name
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_NODE_AVAILABLE_PORT = "AUXILIARY_SERVER_DISCOVER_NODE_AVAILABLE_PORT";

	/**
	 * Host(s) environment
	 */
	public static final String AUXILIARY_SERVER_DISCOVER_SELECTED_NODES_ENV = "AUXILIARY_SERVER_DISCOVER_SELECTED_NODES_ENV";

	/**
	 * on column header
	 */
	public static final String AUXILIARY_SERVER_HOSTS_HEADER_ERROR_FILE = "AUXILIARY_SERVER_HOSTS_HEADER_ERROR_FILE";

	/**
	 * on column header
	 */
	public static final String AUXILIARY_SERVER_HOSTS_HEADER_HOST = "AUXILIARY_SERVER_HOSTS_HEADER_HOST";

	/**
	 * on column header
	 */
	public static final String AUXILIARY_SERVER_HOSTS_HEADER_INSTANCE = "AUXILIARY_SERVER_HOSTS_HEADER_INSTANCE";

	/**
	 * on column header
	 */
	public static final String AUXILIARY_SERVER_HOSTS_HEADER_PORT = "AUXILIARY_SERVER_HOSTS_HEADER_PORT";

	public static final String AUXILIARY_SERVER_SERVER_NAME_HEADER = "AUXILIARY_SERVER_SERVER_NAME_HEADER";

	/**
	 * Configure Backup Server task title
	 */
	public static final String AUXILIARY_SERVER_UPDATE_BS_TASK_TITLE = "AUXILIARY_SERVER_UPDATE_BS_TASK_TITLE";

	/**
	 * Change ASE configuration task title: update Monitor Server
	 */
	public static final String AUXILIARY_SERVER_UPDATE_MS_TASK_TITLE = "AUXILIARY_SERVER_UPDATE_MS_TASK_TITLE";

	/**
	 * Task content
	 */
	public static final String AUXILIARY_SERVER_UPDATE_TASK_CONTENT = "AUXILIARY_SERVER_UPDATE_TASK_CONTENT";

	/**
	 * Change ASE configuration task title: update XPS
	 */
	public static final String AUXILIARY_SERVER_UPDATE_XP_TASK_TITLE = "AUXILIARY_SERVER_UPDATE_XP_TASK_TITLE";

	/**
	 * Backup server editor title
	 */
	public static final String BACKUP_EDITOR_TITLE = "BACKUP_EDITOR_TITLE";

	public static final String BACKUP_MNEM = "BACKUP_MNEM";

	/**
	 * add hosts label
	 */
	public static final String BACKUP_SERVER_PROP_ADD_HOSTS_LABEL = "BACKUP_SERVER_PROP_ADD_HOSTS_LABEL";

	/**
	 * add hosts title
	 */
	public static final String BACKUP_SERVER_PROP_ADD_HOSTS_TITLE = "BACKUP_SERVER_PROP_ADD_HOSTS_TITLE";

	/**
	 * Use dedicated policy
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_MNEM = "BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_MNEM";

	/**
	 * Text half of the DEDICATED_POLICY pair; its _MNEM key sits just above. Rename both together
	 * so the pair still lines up by name.
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_TEXT = "BACKUP_SERVER_PROP_CONFIG_DEDICATED_POLICY_TEXT";

	/**
	 * Enable High Availability
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_MNEM = "BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_MNEM";

	/**
	 * Text half of the ENABLED_HA pair, whose _MNEM key is just above. Keep the shared stem when
	 * renaming either one.
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_TEXT = "BACKUP_SERVER_PROP_CONFIG_ENABLED_HA_TEXT";

	public static final String BACKUP_SERVER_PROP_CONFIG_HA_INTRO_TEXT = "BACKUP_SERVER_PROP_CONFIG_HA_INTRO_TEXT";

	public static final String BACKUP_SERVER_PROP_CONFIG_INTRO_TEXT = "BACKUP_SERVER_PROP_CONFIG_INTRO_TEXT";

	/**
	 * Use round robin policy(cluster env)
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_MNEM = "BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_MNEM";

	/**
	 * Use round robin policy(cluster env)
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_TEXT = "BACKUP_SERVER_PROP_CONFIG_ROUND_ROBIN_POLICY_TEXT";

	/**
	 * Backup server configuration
	 */
	public static final String BACKUP_SERVER_PROP_CONFIG_TITLE = "BACKUP_SERVER_PROP_CONFIG_TITLE";

	/**
	 * Choose instances where this backup server will be installed:
	 */
	public static final String BACKUP_SERVER_PROP_INSTANCES_LABEL = "BACKUP_SERVER_PROP_INSTANCES_LABEL";

	/**
	 * Choose hosts where this backup server will be installed:
	 */
	public static final String BACKUP_SERVER_PROP_NODES_LABEL = "BACKUP_SERVER_PROP_NODES_LABEL";

	/**
	 * Configure...
	 */
	public static final String BACKUP_SERVER_SERVER_CONFIGURE_HINT_TEXT = "BACKUP_SERVER_SERVER_CONFIGURE_HINT_TEXT";

	/**
	 * Pairs with the _HINT_TEXT key just above. Both carry the same "Configure..." description,
	 * but they are separate keys and can hold different strings.
	 */
	public static final String BACKUP_SERVER_SERVER_CONFIGURE_TEXT = "BACKUP_SERVER_SERVER_CONFIGURE_TEXT";

	/**
	 * Backup Server
	 */
	public static final String BACKUP_SERVER_TYPE_NAME = "BACKUP_SERVER_TYPE_NAME";

	/**
	 * Intro region, body sentence
	 */
	public static final String BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT = "BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT";

	/**
	 * Intro region, body sentence
	 */
	public static final String BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT_MBS = "BACKUP_SERVER_WIZ_INTRO_INTRO_TEXT_MBS";

	/**
	 * intro title
	 */
	public static final String BACKUP_SERVER_WIZ_INTRO_TITLE = "BACKUP_SERVER_WIZ_INTRO_TITLE";

	/**
	 * Intro region, left welcome sentence
	 */
	public static final String BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT = "BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT";

	/**
	 * Intro region, Left welcome sentence
	 */
	public static final String BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT_MBS = "BACKUP_SERVER_WIZ_INTRO_WELCOME_TEXT_MBS";

	/**
	 * Log Section, Select error log file check box label
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_LOG_SELECT_TEXT = "BACKUP_SERVER_WIZ_SELECT_HOSTS_LOG_SELECT_TEXT";

	/**
	 * Select Hosts Section, select multiple backup servers mnemonic
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_MNEM = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_MNEM";

	/**
	 * Select Hosts Section, select multiple backup servers text
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_TEXT = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_TEXT";

	/**
	 * Log Section, Check ASE Server error log location label
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_LABEL = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_LABEL";

	/**
	 * Log Section, Check ASE Server error log location mnemonic
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_MNEM = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_MNEM";

	/**
	 * Backup Server Section, Backup Server Name label
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_LABEL = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_LABEL";

	/**
	 * Backup Server Section, Backup Server Name mnemonic
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_MNEM = "BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_MNEM";

	/**
	 * Select hosts
	 */
	public static final String BACKUP_SERVER_WIZ_SELECT_HOSTS_TITLE = "BACKUP_SERVER_WIZ_SELECT_HOSTS_TITLE";

	/**
	 * Specify Configuration
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_CONFIG_TITLE = "BACKUP_SERVER_WIZ_SPECIFY_CONFIG_TITLE";

	/**
	 * feature label
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_FEATURE_FEATURE_LABEL = "BACKUP_SERVER_WIZ_SPECIFY_FEATURE_FEATURE_LABEL";

	/**
	 * Choose features:
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_FEATURE_INTRO_TEXT = "BACKUP_SERVER_WIZ_SPECIFY_FEATURE_INTRO_TEXT";

	/**
	 * Specify feature
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_FEATURE_TITLE = "BACKUP_SERVER_WIZ_SPECIFY_FEATURE_TITLE";

	/**
	 * intro
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_INTRO_TEXT = "BACKUP_SERVER_WIZ_SPECIFY_INST_INTRO_TEXT";

	/**
	 * Association with Backup Server label
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_SPECIFY_BS_LABEL = "BACKUP_SERVER_WIZ_SPECIFY_INST_SPECIFY_BS_LABEL";

	/**
	 * instance label
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_SPECIFY_INST_LABEL = "BACKUP_SERVER_WIZ_SPECIFY_INST_SPECIFY_INST_LABEL";

	/**
	 * Specify Backup Server Association
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_TITLE = "BACKUP_SERVER_WIZ_SPECIFY_INST_TITLE";

	/**
	 * Label for the USE_EXISTING_BS choice; its mnemonic key follows. The two share a stem and
	 * should be renamed together.
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_USE_EXISTING_BS_LABEL = "BACKUP_SERVER_WIZ_SPECIFY_INST_USE_EXISTING_BS_LABEL";

	public static final String BACKUP_SERVER_WIZ_SPECIFY_INST_USE_EXISTING_BS_MNEM = "BACKUP_SERVER_WIZ_SPECIFY_INST_USE_EXISTING_BS_MNEM";

	/**
	 * Mnemonic for the MULTIPLE_BS choice, paired with the _TEXT key below. The SINGLE_BS pair
	 * further down uses the same layout.
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_MNEM = "BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_MNEM";

	public static final String BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_TEXT = "BACKUP_SERVER_WIZ_SPECIFY_MULTIPLE_BS_TEXT";

	/**
	 * policy label
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_POLICY_POLICY_LABEL = "BACKUP_SERVER_WIZ_SPECIFY_POLICY_POLICY_LABEL";

	/**
	 * Mnemonic for the SINGLE_BS choice, matching the MULTIPLE_BS pair above. Keep the two pairs
	 * parallel when adding or renaming either.
	 */
	public static final String BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_MNEM = "BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_MNEM";

	public static final String BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_TEXT = "BACKUP_SERVER_WIZ_SPECIFY_SINGLE_BS_TEXT";

	/**
	 * error log label
	 */
	public static final String BACKUP_SERVER_WIZ_SUMMARY_ERROR_LOG_LABEL = "BACKUP_SERVER_WIZ_SUMMARY_ERROR_LOG_LABEL";

	public static final String BACKUP_SERVER_WIZ_SUMMARY_MODE_LABEL = "BACKUP_SERVER_WIZ_SUMMARY_MODE_LABEL";

	/**
	 * name label
	 */
	public static final String BACKUP_SERVER_WIZ_SUMMARY_NAME_LABEL = "BACKUP_SERVER_WIZ_SUMMARY_NAME_LABEL";

	/**
	 * policy label
	 */
	public static final String BACKUP_SERVER_WIZ_SUMMARY_POLICY_LABEL = "BACKUP_SERVER_WIZ_SUMMARY_POLICY_LABEL";

	// ButtonTexts
	public static final String BBTN_CONNECT = "BBTN_CONNECT";

	/**
	 * Second button text, after BBTN_CONNECT; the ButtonTexts heading above covers both.
	 */
	public static final String BBTN_SAVE = "BBTN_SAVE";

}
