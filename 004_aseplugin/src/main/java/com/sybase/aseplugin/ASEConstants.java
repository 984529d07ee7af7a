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

	// String constant keys for dialog labels, buttons, wizard pages, cache settings and menu entries.
	/**
	 * Interface fields are implicitly public static final. Since these are String literals they
	 * are compile-time constants, and callers get the text inlined. An edited value reaches a
	 * caller only after that caller is recompiled.
	 */
	String BTTN_CHECK_CONSTRAINT_DELETE			= "BTTN_CHECK_CONSTRAINT_DELETE";
	String BTTN_BIND_APPLICATION				= "BTTN_BIND_APPLICATION";
	String BTTN_BIND_LOGIN						= "BTTN_BIND_LOGIN";
	String BTTN_TEST_CONNECTION					= "BTTN_TEST_CONNECTION";
	String BTTN_BIND							= "BTTN_BIND";
	String BTTN_UNBIND							= "BTTN_UNBIND";
	String BTTN_UNBIND_ALL						= "BTTN_UNBIND_ALL";
	String BTTN_ALTER_STATE						= "BTTN_ALTER_STATE";


	/**
	 * Every value repeats its field name letter for letter, and field names are unique within one
	 * interface, so no two keys share a value. Renaming a field alone keeps the key string
	 * unchanged, while editing a string gives a different key.
	 */
	String BIND_LOGIN_TEMP_DATABASE             = "BIND_LOGIN_TEMP_DATABASE";
	String BTTN_RELEASE							= "BTTN_RELEASE";
	String BTTN_CLEAR							= "BTTN_CLEAR";
	String BTTN_CLEAR_ALL						= "BTTN_CLEAR_ALL";
	String BIND_OBJ_DLG_LABC_LIMIT_SCOPE		= "BIND_OBJ_DLG_LABC_LIMIT_SCOPE";

	String CC_EDITOR_TITLE						= "CC_EDITOR_TITLE";
	String CC_DATABASE_MNEM						= "CC_DATABASE_MNEM";

	String CMD_KEY_RECOVERY                     = "CMD_KEY_RECOVERY";

	String CONN_DRIVER_LOADED 				    = "CONN_DRIVER_LOADED";
	String CONN_MENU_ASE						= "CONN_MENU_ASE";
	String CONN_DRIVER_INFO						= "CONN_DRIVER_INFO";
	
	String BIND_DB_TO_CACHE						= "BIND_DB_TO_CACHE";
	String BIND_OBJECT_TO_CACHE					= "BIND_OBJECT_TO_CACHE";

	String BIND_LOGIN_TEMP_DATABASE_GROUP 		= "BIND_LOGIN_TEMP_DATABASE_GROUP";
	
	/**
	 * This MNEM/TEXT set carries a JS_HINT key, not the plain HINT suffix used by the
	 * agent-authenticate set at the end.
	 */
	String CONTEXT_MENU_ADMIN_MNEM				= "CONTEXT_MENU_ADMIN_MNEM";
	String CONTEXT_MENU_ADMIN_TEXT				= "CONTEXT_MENU_ADMIN_TEXT";
	String CONTEXT_MENU_ADMIN_JS_HINT			= "CONTEXT_MENU_ADMIN_JS_HINT";

	String BTTN_VIEW_LOG						= "BTTN_VIEW_LOG";
	String BTTN_OPT_RESTORE_DEFAULTS			= "BTTN_OPT_RESTORE_DEFAULTS";

	String CACHE_WIZ_SENT_INTRO					= "CACHE_WIZ_SENT_INTRO";
	String CACHE_WIZ_SENT_WELCOME				= "CACHE_WIZ_SENT_WELCOME";
	String CACHE_WIZ_PAGE2_SENT_INTRO_SIZE		= "CACHE_WIZ_PAGE2_SENT_INTRO_SIZE";
	String CACHE_WIZ_PAGE2_QUES_SIZE			= "CACHE_WIZ_PAGE2_QUES_SIZE";
	String CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD = "CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD";
	String CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD = "CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD";
	String CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD = "CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD";
	/**
	 * Only CURRENT_CONFIGURED, BUFFER_POOL_VALUES and BINDING get MNEM partners below.
	 * CURRENT_SIZE, NEED_RESTART and AVAILABLE_SPACE have a LABC key only.
	 */
	String CACHE_PROP_LABC_CURRENT_CONFIGURED	= "CACHE_PROP_LABC_CURRENT_CONFIGURED";
	String CACHE_PROP_LABC_BUFFER_POOL_VALUES	= "CACHE_PROP_LABC_BUFFER_POOL_VALUES";
	String CACHE_PROP_LABC_CURRENT_SIZE 		= "CACHE_PROP_LABC_CURRENT_SIZE";
	String CACHE_PROP_LABC_NEED_RESTART 		= "CACHE_PROP_LABC_NEED_RESTART";

	String CACHE_PROP_LABC_AVAILABLE_SPACE		= "CACHE_PROP_LABC_AVAILABLE_SPACE";
	String CACHE_PROP_LABC_BINDING		        = "CACHE_PROP_LABC_BINDING";
	String CACHE_OVERHEAD_DLG_ANSWER		= "CACHE_OVERHEAD_DLG_ANSWER";
	String CACHE_PROP_SENT_CACHE_TYPE	= "CACHE_PROP_SENT_CACHE_TYPE";
	String CACHE_PROP_MNEM_CURRENT_CONFIGURED	= "CACHE_PROP_MNEM_CURRENT_CONFIGURED";
	String CACHE_PROP_MNEM_BUFFER_POOL_VALUES	= "CACHE_PROP_MNEM_BUFFER_POOL_VALUES";
	
	String CACHE_PROP_MNEM_BINDING		        = "CACHE_PROP_MNEM_BINDING";
	/**
	 * RADB and MNEM keys come in pairs with the same suffix, for example CACHE_PROP_RADB_DATA_LOG
	 * with CACHE_PROP_MNEM_DATA_LOG. Adding one side without the other breaks that pattern.
	 */
	String CACHE_PROP_RADB_DATA_LOG				= "CACHE_PROP_RADB_DATA_LOG";
	String CACHE_PROP_RADB_ONLY_LOG				= "CACHE_PROP_RADB_ONLY_LOG";
	String CACHE_PROP_MNEM_DATA_LOG				= "CACHE_PROP_MNEM_DATA_LOG";
	String CACHE_PROP_MNEM_ONLY_LOG				= "CACHE_PROP_MNEM_ONLY_LOG";
	String CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG	= "CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG";
	String CACHE_WIZ_PAGE3_RADB_LOG_ONLY		= "CACHE_WIZ_PAGE3_RADB_LOG_ONLY";
	/**
	 * This RADB key ends in the plural IM_DATABASES, while its MNEM partner ends in the singular
	 * IM_DATABASE, so swapping the RADB infix for MNEM does not give the partner's name here.
	 */
	String CACHE_WIZ_PAGE3_RADB_IM_DATABASES	= "CACHE_WIZ_PAGE3_RADB_IM_DATABASES";
	String CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG	= "CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG";
	String CACHE_WIZ_PAGE3_MNEM_LOG_ONLY		= "CACHE_WIZ_PAGE3_MNEM_LOG_ONLY";
	String CACHE_WIZ_PAGE3_MNEM_IM_DATABASE		= "CACHE_WIZ_PAGE3_MNEM_IM_DATABASE";
	String CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE	= "CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE";
	/**
	 * This sits beside the key above rather than replacing it, so both intro keys exist together
	 * and either may be chosen.
	 */
	String CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE_POST155	= "CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE_POST155";
	String CACHE_WIZ_PAGE3_QUES_STORAGE			= "CACHE_WIZ_PAGE3_QUES_STORAGE";
	
	String CALL_PROC_DLG_LABC_PARAMETERS		    = "CALL_PROC_DLG_LABC_PARAMETERS";
	String CALL_PROC_DLG_TITL_CALL				= "CALL_PROC_DLG_TITL_CALL";

	String BTTN_MODIFY = "BTTN_MODIFY";
	String BTTN_ADD = "BTTN_ADD";

	String CHECK_CONSTRAINT_WIZ_QUES_NAME = "CHECK_CONSTRAINT_WIZ_QUES_NAME";
	String CHECK_CONSTRAINT_WIZ_SENT_INTRO = "CHECK_CONSTRAINT_WIZ_SENT_INTRO";
	String CHECK_CONSTRAINT_WIZ_SENT_WELCOME = "CHECK_CONSTRAINT_WIZ_SENT_WELCOME";
	String CHECK = "CHECK";

	String CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES			= "CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES";
	String CHANGE_USR_DLG_LABC_SENT_INTRO	= "CHANGE_USR_DLG_LABC_SENT_INTRO";


		/**
		 * CHBC is a prefix of its own, separate from CHKB and CHKC. The plain and _WIZ keys are
		 * two separate entries.
		 */
		String CHBC_SKIP_ALLOC						= "CHBC_SKIP_ALLOC";
		String CHBC_SKIP_ALLOC_WIZ				    = "CHBC_SKIP_ALLOC_WIZ";

		String CHANGE_PW_DLG_SENT_PASSWORD					   = "CHANGE_PW_DLG_SENT_PASSWORD";
		/**
		 * The LABC keys here pair with the MNEM keys further down by shared suffix:
		 * LOGIN_PASSWORD, YOUR_PASSWORD and CONFIRM_PASSWORD each appear once under both prefixes.
		 */
		String CHANGE_PW_DLG_LABC_LOGIN_PASSWORD					   = "CHANGE_PW_DLG_LABC_LOGIN_PASSWORD";
		String CHANGE_PW_DLG_LABC_YOUR_PASSWORD					   = "CHANGE_PW_DLG_LABC_YOUR_PASSWORD";
		String CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD= "CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD";

	String CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD		= "CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD";
	String CHANGE_PW_DLG_MNEM_YOUR_PASSWORD			= "CHANGE_PW_DLG_MNEM_YOUR_PASSWORD";
	String CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD	    = "CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD";
 
	String CMD_CHANGE	= "CMD_CHANGE";

	String CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY                   = "CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY";
	String CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL               = "CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL";

		String BCP_MNEM             = "BCP_MNEM";
		String BCP_EDITOR_TITLE     = "BCP_EDITOR_TITLE";
		String BTTN_BROWSE		    = "BTTN_BROWSE";

		String BCP_INOUT_WIZ_INTRO_PAGE_TITLE_SENT_SPECIFY_DATA_FILE		= "BCP_INOUT_WIZ_INTRO_PAGE_TITLE_SENT_SPECIFY_DATA_FILE";
		String BCP_INOUT_WIZ_FILE_FORMAT_PAGE_TITLE							= "BCP_INOUT_WIZ_FILE_FORMAT_PAGE_TITLE";
		String BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_NATIVE					= "BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_NATIVE";
		String BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_INTRO					= "BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_INTRO";
		String BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_CHARACTER				= "BCP_INOUT_WIZ_FILE_FORMAT_PAGE_SENT_CHARACTER";
		String BCP_INOUT_WIZ_COPY_FORMAT_PAGE_TITLE							= "BCP_INOUT_WIZ_COPY_FORMAT_PAGE_TITLE";
		String BCP_IN_WIZ_IDENTITY_PAGE_SENT_INTRO							= "BCP_IN_WIZ_IDENTITY_PAGE_SENT_INTRO";
		String BCP_OUT_WIZ_IDENTITY_PAGE_SENT_INTRO							= "BCP_OUT_WIZ_IDENTITY_PAGE_SENT_INTRO";
		String BCP_INOUT_WIZ_IDENTITY_PAGE_TITLE							= "BCP_INOUT_WIZ_IDENTITY_PAGE_TITLE";
		String BCP_IN_WIZ_WELCOME_PAGE_SENT_INTRO							= "BCP_IN_WIZ_WELCOME_PAGE_SENT_INTRO";
		
		String BTTN_SQL_PREVIEW_SAVE = "BTTN_SQL_PREVIEW_SAVE";
		String BTTN_SQL_PREVIEW_SCHEDULE = "BTTN_SQL_PREVIEW_SCHEDULE";
		String CHKC_INIT_VECTOR                    = "CHKC_INIT_VECTOR";
		String CHKC_KEY_COPIES_DEFINITION                    = "CHKC_KEY_COPIES_DEFINITION";

	/**
	 * The prefix here is BBTN, not BTTN, so a prefix search for BTTN does not find this key. The
	 * value matches the name, so changing the name alone leaves the key as is.
	 */
	String BBTN_SAVE_TEMPLATE = "BBTN_SAVE_TEMPLATE";
	String CHKB_DATABASE_WITH_OVERRIDE = "CHKB_DATABASE_WITH_OVERRIDE";

    String CHKC_DIRECTIO = "CHKC_DIRECTIO";
    String CHKC_DSYNC = "CHKC_DSYNC";

	String BTTN_CHANGE_PASSWORD  = "BTTN_CHANGE_PASSWORD";
	String CONFIRM_CHANGE_PASSWORD                     = "CONFIRM_CHANGE_PASSWORD";

	String BTTN_ACTIVATE_ROLE = "BTTN_ACTIVATE_ROLE";
        String BTTN_DEACTIVATE_ROLE = "BTTN_DEACTIVATE_ROLE";

        
	String BTTN_LONG_SCREEN_OPTION = "BTTN_LONG_SCREEN_OPTION";
	String BTTN_SHORT_SCREEN_OPTION = "BTTN_SHORT_SCREEN_OPTION";

	String BTTN_SQL_EDITOR = "BTTN_SQL_EDITOR";

	String BTTN_SELECT_ALL = "BTTN_SELECT_ALL";

        String BTTN_CHANGE = "BTTN_CHANGE"; 

	/**
	 * The prefix is CHEC, distinct from CHKB, CHKC and CHK, so grouping by those prefixes does not
	 * include this key.
	 */
	String CHEC_INFORMATION_FOR_REPLICATION = "CHEC_INFORMATION_FOR_REPLICATION";
	String COLON = "COLON";
	/**
	 * The name and value both read CONTEXT_MENT, so a search for CONTEXT_MENU does not match this
	 * key.
	 */
	String CONTEXT_MENT_EDIT_TABLE_HINT = "CONTEXT_MENT_EDIT_TABLE_HINT";
	String CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR = "CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR";

	String CHANGE_PASSWORD_FOR = "CHANGE_PASSWORD_FOR";
	String CHKB_DEPLOY = "CHKB_DEPLOY";
	String CHKB_FOR_PROXY_UPDATE = "CHKB_FOR_PROXY_UPDATE";

	String CHOOSE_TYPE_OF_TRANSACTION = "CHOOSE_TYPE_OF_TRANSACTION";

	String CMD_SUPPLY_PASSWORD_FOR_COLUMN = "CMD_SUPPLY_PASSWORD_FOR_COLUMN";
	String CMD_SUPPLY_PASSWORD = "CMD_SUPPLY_PASSWORD";
	String CMD_SUPPLY = "CMD_SUPPLY";
	String CMD_INPUT_KEY_RECOVERY_WITH_PASSWORD = "CMD_INPUT_KEY_RECOVERY_WITH_PASSWORD";

	String CHKC_HAS_KEY_RECOVERY             ="CHKC_HAS_KEY_RECOVERY";
	String CHKC_DECRYPT_DEFAULT_VALUE =      "CHKC_DECRYPT_DEFAULT_VALUE";
	String CHK_RECOVERY =                    "CHK_RECOVERY";

	String CHKC_PRIMARY_KEY = "CHKC_PRIMARY_KEY";

        String CONTEXT_MENU_ACTIVE_HINT = "CONTEXT_MENU_ACTIVE_HINT";

	String CHKC_COMPUTE_COL = "CHKC_COMPUTE_COL";
	String CHKC_OBJECT_STORAGE_SPECIFIER = "CHKC_OBJECT_STORAGE_SPECIFIER";
	String CHKC_ALLOW_NULLS = "CHKC_ALLOW_NULLS";
	String BTTN_VALIDATE_PORTS                         = "BTTN_VALIDATE_PORTS";
	String BTTN_VALIDATE_PORTS_TOOLTIP                 = "BTTN_VALIDATE_PORTS_TOOLTIP";
	String  CHKB_LDAP_AUTO_RETRIEVE = "CHKB_LDAP_AUTO_RETRIEVE";
	String CHKB_DYNAMIC_RESULT = "CHKB_DYNAMIC_RESULT";
	String CHKB_USE_TRACKING_ID = "CHKB_USE_TRACKING_ID";
	String CHKB_SYNC_PROXY_TABLES = "CHKB_SYNC_PROXY_TABLES";
	String CHKC_RULE = "CHKC_RULE";
	String CHKC_WITH_KEY = "CHKC_WITH_KEY";
	String CHKC_ENCRYPT = "CHKC_ENCRYPT";
	String  BTTN_CLOSE_SQL_EDITOR = "BTTN_CLOSE_SQL_EDITOR";

	/**
	 * Values are whole words matched exactly. BTTN_ADD and BTTN_ADD_WITH_DIALOG are unrelated keys
	 * even though one name starts with the other.
	 */
	String BTTN_ADD_WITH_DIALOG = "BTTN_ADD_WITH_DIALOG";
	String BTTN_ADVISORY = "BTTN_ADVISORY";
	String BTTN_CANCEL = "BTTN_CANCEL";
	String BTTN_COLUMNS = "BTTN_COLUMNS";
	String BTTN_DEPENDENCIES = "BTTN_DEPENDENCIES";
	String BTTN_FIND = "BTTN_FIND";
	String BTTN_LOAD = "BTTN_LOAD";
	String BTTN_LOOKUP = "BTTN_LOOKUP";
	String BTTN_MNEM_WIZ_ADD_PROCEDURE = "BTTN_MNEM_WIZ_ADD_PROCEDURE";
	String BTTN_OK = "BTTN_OK";
	String BTTN_PREVIEW = "BTTN_PREVIEW";
	String BTTN_PROPERTIES = "BTTN_PROPERTIES";
	String BTTN_REMOVE = "BTTN_REMOVE";
	String BTTN_RESIZE_EVENT_BUFFERS_SIZE = "BTTN_RESIZE_EVENT_BUFFERS_SIZE";
	String BTTN_START = "BTTN_START";
	String BTTN_STOP = "BTTN_STOP";

	String CACHE_WIZ_QUES_NAME = "CACHE_WIZ_QUES_NAME";

	String CHECKPOINT_MNEM = "CHECKPOINT_MNEM";
	String CHKB_ALSO_DELETE_DEVICE_FILE = "CHKB_ALSO_DELETE_DEVICE_FILE";
	String CHKB_ALSO_DELETE_TASK_FILES = "CHKB_ALSO_DELETE_TASK_FILES";
	String CHKB_AT_REMOTE_BACKUP_SERVER = "CHKB_AT_REMOTE_BACKUP_SERVER";
	String CHKB_COPY_POLICIES_MODEL = "CHKB_COPY_POLICIES_MODEL";
	String CHKB_EXPORTABLE = "CHKB_EXPORTABLE";
	String CHKB_FOR_LOAD = "CHKB_FOR_LOAD";
	String CHKB_GUEST_ACCOUNT = "CHKB_GUEST_ACCOUNT";
	String CHKB_HIDE_SYSTEM_TABLES = "CHKB_HIDE_SYSTEM_TABLES";
	String CHKB_MODIFIES_SQL_DATA = "CHKB_MODIFIES_SQL_DATA";
	String CHKB_RESEND = "CHKB_RESEND";
	String CHKC_IDENTITY = "CHKC_IDENTITY";
	String CHKC_MATERIALIZED = "CHKC_MATERIALIZED";
	String CHKC_PAD = "CHKC_PAD";
	String CHKC_SET_COPY_AS_RECOVERY = "CHKC_SET_COPY_AS_RECOVERY";
	String CHOOSE_DUMP_PERM_OPTION = "CHOOSE_DUMP_PERM_OPTION";

	String CLUSTER_INSTANCE_LOGFILE_DESC = "CLUSTER_INSTANCE_LOGFILE_DESC";
	String CLUSTER_INSTANCE_PATHS_DESC = "CLUSTER_INSTANCE_PATHS_DESC";
	String CLUSTER_MSG_RETRIEVE_AGENT_INFO = "CLUSTER_MSG_RETRIEVE_AGENT_INFO";
	String CLUSTER_MSG_RETRIEVE_DEVICE_INFO = "CLUSTER_MSG_RETRIEVE_DEVICE_INFO";
	String CLUSTER_TITLE_RETRIEVE_AGENT_INFO = "CLUSTER_TITLE_RETRIEVE_AGENT_INFO";
	String CLUSTER_TITLE_RETRIEVE_DEVICE_INFO = "CLUSTER_TITLE_RETRIEVE_DEVICE_INFO";
	String CLUSTER_WIZ_AVAILABLE_VCS_DEVICES = "CLUSTER_WIZ_AVAILABLE_VCS_DEVICES";
	String CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_DESC = "CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_DESC";
	String CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_TITLE = "CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_TITLE";
	String CLUSTER_WIZ_MEMBERSHIP = "CLUSTER_WIZ_MEMBERSHIP";
	String CLUSTER_WIZ_MEMBERSHIP_STORAGE = "CLUSTER_WIZ_MEMBERSHIP_STORAGE";
	String CLUSTER_WIZ_NETWORK_DESC = "CLUSTER_WIZ_NETWORK_DESC";
	String CLUSTER_WIZ_NETWORK_PROTOCOL = "CLUSTER_WIZ_NETWORK_PROTOCOL";
	String CLUSTER_WIZ_PROTOCOL_DESC = "CLUSTER_WIZ_PROTOCOL_DESC";
	String CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_DESC = "CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_DESC";
	String CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_TITLE = "CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_TITLE";

	/**
	 * HINT, MNEM and TEXT form one set for a single menu entry, so a new entry of this kind needs
	 * all three keys.
	 */
	String CONTEXT_MENU_AGENT_AUTHENTICATE_HINT = "CONTEXT_MENU_AGENT_AUTHENTICATE_HINT";
	String CONTEXT_MENU_AGENT_AUTHENTICATE_MNEM = "CONTEXT_MENU_AGENT_AUTHENTICATE_MNEM";
	String CONTEXT_MENU_AGENT_AUTHENTICATE_TEXT = "CONTEXT_MENU_AGENT_AUTHENTICATE_TEXT";
	String CONTEXT_MENU_APPLY_FIX = "CONTEXT_MENU_APPLY_FIX";

	/**
	 * Every value here spells its own identifier, so all keys are distinct because the field names
	 * are. Keep that rule when adding a key, or two constants could share one string. Fields of an
	 * interface are implicitly public static final. These String literals are compile-time constants
	 * that are inlined into the classes that read them, so changing a value needs those classes
	 * recompiled too.
	 */
       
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
        
        

	/**
	 * Resource keys for context menu entries and creation hints. Each constant
	 * holds its own name as value.
	 */
	/**
	 * Interface fields are implicitly public static final, and these compile-time string constants
	 * are copied into each class that reads them, so a changed value reaches callers only after
	 * they are recompiled. Keep each value equal to its field name and unique, so no two entries
	 * share one resource key.
	 */
	String CONTEXT_MENU_ROLE_ACTIVATION = "CONTEXT_MENU_ROLE_ACTIVATION";

	/**
	 * Keys come in families that share a stem. The bare stem or _TEXT is the label, _HINT is the
	 * hint, and _MNEM is the mnemonic key. Each suffix is a separate key and needs its own
	 * resource entry.
	 */
	String CONTEXT_MENU_ROLE_ACTIVATION_HINT = "CONTEXT_MENU_ROLE_ACTIVATION_HINT";

	String CONTEXT_MENU_ROLE_ACTIVATION_MNEM = "CONTEXT_MENU_ROLE_ACTIVATION_MNEM";
	/**
	 * This key sits with the role-activation keys but belongs to the SHOWALLUSERS family below.
	 * Its position in the file has no effect on its value.
	 */
	String CONTEXT_MENU_SHOWALLUSERS_MNEM = "CONTEXT_MENU_SHOWALLUSERS_MNEM";

	String CONTEXT_MENU_VIEWLOG_TEXT = "CONTEXT_MENU_VIEWLOG_TEXT";
	String CONTEXT_MENU_VIEWLOG_HINT = "CONTEXT_MENU_VIEWLOG_HINT";
	String CONTEXT_MENU_VIEWLOG_MNEM = "CONTEXT_MENU_VIEWLOG_MNEM";

	/**
	 * SHOWALLUSERS splits into JOB, HISTORY and SCHEDULE variants, each with its own _TEXT and
	 * _HINT. The only _MNEM key for them is the single CONTEXT_MENU_SHOWALLUSERS_MNEM.
	 */
	String CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT = "CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT";
	String CONTEXT_MENU_SHOWALLUSERS_JOB_HINT = "CONTEXT_MENU_SHOWALLUSERS_JOB_HINT";
	String CONTEXT_MENU_SHOWALLUSERS_HISTORY_TEXT = "CONTEXT_MENU_SHOWALLUSERS_HISTORY_TEXT";
	String CONTEXT_MENU_SHOWALLUSERS_HISTORY_HINT = "CONTEXT_MENU_SHOWALLUSERS_HISTORY_HINT";
	String CONTEXT_MENU_RUNNINGONLY_HISTORY_TEXT = "CONTEXT_MENU_RUNNINGONLY_HISTORY_TEXT";
	String CONTEXT_MENU_RUNNOW_TEXT = "CONTEXT_MENU_RUNNOW_TEXT";
	String CONTEXT_MENU_RUNNOW_MNEM = "CONTEXT_MENU_RUNNOW_MNEM";
	String CONTEXT_MENU_SCHEDULE_TEXT = "CONTEXT_MENU_SCHEDULE_TEXT";
	String CONTEXT_MENU_SCHEDULE_MNEM = "CONTEXT_MENU_SCHEDULE_MNEM";
	String CONTEXT_MENU_SCHEDULE_HINT = "CONTEXT_MENU_SCHEDULE_HINT";
	String CONTEXT_MENU_SCHEDPROP_TEXT = "CONTEXT_MENU_SCHEDPROP_TEXT";
	String CONTEXT_MENU_SCHEDPROP_HINT = "CONTEXT_MENU_SCHEDPROP_HINT";
	String CONTEXT_MENU_SCHEDPROP_MNEM = "CONTEXT_MENU_SCHEDPROP_MNEM";
	String CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_HINT = "CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_HINT";
	String CONTEXT_MENU_TERMINATE_TEXT = "CONTEXT_MENU_TERMINATE_TEXT";
	String CONTEXT_MENU_TERMINATE_MNEM = "CONTEXT_MENU_TERMINATE_MNEM";
	/**
	 * The _SJ_HINT keys are extra hint variants for TERMINATE and RUNNOW. No _SJ_TEXT or _SJ_MNEM
	 * keys are defined.
	 */
	String CONTEXT_MENU_TERMINATE_SJ_HINT = "CONTEXT_MENU_TERMINATE_SJ_HINT";
	String CONTEXT_MENU_RUNNOW_SJ_HINT = "CONTEXT_MENU_RUNNOW_SJ_HINT";
	String CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_TEXT = "CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_TEXT";
	String CONTEXT_MENU_RUNNINGONLY_HISTORY_HINT = "CONTEXT_MENU_RUNNINGONLY_HISTORY_HINT";
	String CONTEXT_MENU_RUNNINGONLY_MNEM = "CONTEXT_MENU_RUNNINGONLY_MNEM";

	/**
	 * PING has only a _TEXT key, with no hint or mnemonic key.
	 */
	String CONTEXT_MENU_PING_TEXT = "CONTEXT_MENU_PING_TEXT";

	String CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION = "CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION";

	String CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_HINT = "CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_HINT";

	String CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_MNEM = "CONTEXT_MENU_ROLE_PASSWORD_CONFIGURATION_MNEM";

	String CONTEXT_MENU_SERVER_CONFIG = "CONTEXT_MENU_SERVER_CONFIG";
	String CONTEXT_MENU_SERVER_CONFIG_HINT = "CONTEXT_MENU_SERVER_CONFIG_HINT";
	String CONTEXT_MENU_SERVER_CONFIG_MNEM = "CONTEXT_MENU_SERVER_CONFIG_MNEM";

	String CONTEXT_MENU_SERVER_LOG_FILTER_TEXT = "CONTEXT_MENU_SERVER_LOG_FILTER_TEXT";
	String CONTEXT_MENU_SERVER_LOG_FILTER_HINT = "CONTEXT_MENU_SERVER_LOG_FILTER_HINT";
	String CONTEXT_MENU_SERVER_LOG_FILTER_MNEM = "CONTEXT_MENU_SERVER_LOG_FILTER_MNEM";

	String CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_TEXT = "CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_TEXT";
	String CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_HINT = "CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_HINT";
	String CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_MNEM = "CONTEXT_MENU_REMOVE_FROM_SERVER_GROUP_MNEM";

	String CONTEXT_MENU_SQL_EXECUTION_TEXT = "CONTEXT_MENU_SQL_EXECUTION_TEXT";
	String CONTEXT_MENU_SQL_EXECUTION_HINT = "CONTEXT_MENU_SQL_EXECUTION_HINT";
	String CONTEXT_MENU_SQL_EXECUTION_MNEM = "CONTEXT_MENU_SQL_EXECUTION_MNEM";
	/**
	 * The encryption-key group mixes prefixes. CONTEXT_MENU_ is used for the label, CREATION_HINT_
	 * for the hint, and CONTEXT_MNEM_ for the create, alter and delete mnemonics. A search on the
	 * CONTEXT_MENU_ prefix alone finds one of these five keys.
	 */
	String CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY";
	String CREATION_HINT_NEW_ENCRYPTION_KEY = "CREATION_HINT_NEW_ENCRYPTION_KEY";
	String CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY";
	String CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY";
	String CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY";

	/***************************************************************************
	 * String to create new Elements from default folders
	 **************************************************************************/

	String CREA_MNEM = "CREA_MNEM";
	/**
	 * Creation hints follow CREATION_HINT_NEW_ plus the object kind. CREA_MNEM above is the only
	 * creation mnemonic key.
	 */
	String CREATION_HINT_NEW_GROUP = "CREATION_HINT_NEW_GROUP";
	String CREATION_HINT_NEW_DATABASE = "CREATION_HINT_NEW_DATABASE";

	/* ------------------------- Cache -------------------- */
	String CREATION_HINT_NEW_CACHE = "CREATION_HINT_NEW_CACHE";
	/**
	 * The _SDC_LOCAL variant is a separate key beside the base cache hint, not a suffix added at
	 * lookup.
	 */
	String CREATION_HINT_NEW_CACHE_SDC_LOCAL = "CREATION_HINT_NEW_CACHE_SDC_LOCAL";
	/* ------------------------- End Cache -------------------------------- */
	/* ------------------------- Dump Device -------------------------------- */
	String CREATION_HINT_NEW_DUMP_DEVICE = "CREATION_HINT_NEW_DUMP_DEVICE";
	/* ------------------------- End Dump Device ---------------------------- */
	/* ------------------------- Default -------------------- */
	String CREATION_HINT_NEW_DEFAULT = "CREATION_HINT_NEW_DEFAULT";
	/**
	 * The _TMP variant is its own key and does not reuse the plain default hint value.
	 */
	String CREATION_HINT_NEW_DEFAULT_TMP = "CREATION_HINT_NEW_DEFAULT_TMP";

	String CREATION_HINT_NEW_DATABASE_DEVICE = "CREATION_HINT_NEW_DATABASE_DEVICE";
	/**
	 * These table DDL keys sit inside the Default banner, but the banner is only a comment and
	 * groups nothing.
	 */
	String CONTEXT_MENU_TABLE_CREATE_DDL_TEXT = "CONTEXT_MENU_TABLE_CREATE_DDL_TEXT";
	String CONTEXT_MENU_TABLE_CREATE_DDL_HINT = "CONTEXT_MENU_TABLE_CREATE_DDL_HINT";
	String CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT = "CONTEXT_MENU_TABLE_OBJECTS_DDL_TEXT";
	String CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT = "CONTEXT_MENU_TABLE_OBJECTS_DDL_HINT";
	/* ------------------------- ExecutionClass -------------------------------- */
	String CREATION_HINT_NEW_EXECUTION_CLASS = "CREATION_HINT_NEW_EXECUTION_CLASS";
	/* ------------------------- ExecutionClass -------------------------------- */
	String CREATION_HINT_NEW_DATABASE_DEVICE_SDC_LOCAL = "CREATION_HINT_NEW_DATABASE_DEVICE_SDC_LOCAL";
	/* ------------------------- Cluster -------------------- */
	String CONTEXT_MENU_SDC_LC_DEACTIVATE_TEXT = "CONTEXT_MENU_SDC_LC_DEACTIVATE_TEXT";
	/**
	 * Each cluster action here defines the full TEXT, HINT and MNEM triple. A new action added to
	 * this group keeps the set complete only if it adds all three.
	 */
	String CONTEXT_MENU_SDC_LC_DEACTIVATE_HINT = "CONTEXT_MENU_SDC_LC_DEACTIVATE_HINT";
	String CONTEXT_MENU_SDC_LC_DEACTIVATE_MNEM = "CONTEXT_MENU_SDC_LC_DEACTIVATE_MNEM";
	String CONTEXT_MENU_SDC_DROP_CLUSTER_TEXT = "CONTEXT_MENU_SDC_DROP_CLUSTER_TEXT";
	String CONTEXT_MENU_SDC_DROP_CLUSTER_HINT = "CONTEXT_MENU_SDC_DROP_CLUSTER_HINT";
	String CONTEXT_MENU_SDC_DROP_CLUSTER_MNEM = "CONTEXT_MENU_SDC_DROP_CLUSTER_MNEM";
	String CONTEXT_MENU_SDC_LC_ONLINE_TEXT = "CONTEXT_MENU_SDC_LC_ONLINE_TEXT";
	String CONTEXT_MENU_SDC_LC_ONLINE_HINT = "CONTEXT_MENU_SDC_LC_ONLINE_HINT";
	String CONTEXT_MENU_SDC_LC_ONLINE_MNEM = "CONTEXT_MENU_SDC_LC_ONLINE_MNEM";
	String CONTEXT_MENU_SDC_LC_OFFLINE_TEXT = "CONTEXT_MENU_SDC_LC_OFFLINE_TEXT";
	String CONTEXT_MENU_SDC_LC_OFFLINE_HINT = "CONTEXT_MENU_SDC_LC_OFFLINE_HINT";
	String CONTEXT_MENU_SDC_LC_OFFLINE_MNEM = "CONTEXT_MENU_SDC_LC_OFFLINE_MNEM";
	String CONTEXT_MENU_SDC_LC_MIGRATE_TEXT = "CONTEXT_MENU_SDC_LC_MIGRATE_TEXT";
	String CONTEXT_MENU_SDC_LC_MIGRATE_HINT = "CONTEXT_MENU_SDC_LC_MIGRATE_HINT";
	String CONTEXT_MENU_SDC_LC_MIGRATE_MNEM = "CONTEXT_MENU_SDC_LC_MIGRATE_MNEM";
	String CONTEXT_MENU_SDC_LC_WORKLOAD_TEXT = "CONTEXT_MENU_SDC_LC_WORKLOAD_TEXT";
	String CONTEXT_MENU_SDC_LC_WORKLOAD_HINT = "CONTEXT_MENU_SDC_LC_WORKLOAD_HINT";
	String CONTEXT_MENU_SDC_LC_WORKLOAD_MNEM = "CONTEXT_MENU_SDC_LC_WORKLOAD_MNEM";
	String CONTEXT_MENU_SDC_LC_FAILOVER_TEXT = "CONTEXT_MENU_SDC_LC_FAILOVER_TEXT";
	String CONTEXT_MENU_SDC_LC_FAILOVER_HINT = "CONTEXT_MENU_SDC_LC_FAILOVER_HINT";
	String CONTEXT_MENU_SDC_LC_FAILOVER_MNEM = "CONTEXT_MENU_SDC_LC_FAILOVER_MNEM";
	String CONTEXT_MENU_SDC_LC_FAILBACK_TEXT = "CONTEXT_MENU_SDC_LC_FAILBACK_TEXT";
	String CONTEXT_MENU_SDC_LC_FAILBACK_HINT = "CONTEXT_MENU_SDC_LC_FAILBACK_HINT";
	String CONTEXT_MENU_SDC_LC_FAILBACK_MNEM = "CONTEXT_MENU_SDC_LC_FAILBACK_MNEM";
	String CREATION_HINT_NEW_ENGINE_GROUP = "CREATION_HINT_NEW_ENGINE_GROUP";
	/* ------------------------- end of  Cluster---------------------- */
	/* ------------------------- ESP -------------------- */
	String CREATION_HINT_NEW_ESP = "CREATION_HINT_NEW_ESP";
	/* ------------------------- End ESP -------------------------------- */
	/* ------------------------- ForeignKey -------------------------------- */
	String CREATION_HINT_NEW_FOREIGN_KEY = "CREATION_HINT_NEW_FOREIGN_KEY";
	/* ------------------------- End ForeignKey ---------------------- */

	/* ------------- Check Constraint ------------------ */

	String CREATION_HINT_NEW_CHECK_CONSTRAINT = "CREATION_HINT_NEW_CHECK_CONSTRAINT";
	/* ------------- End Check Constraint ------------ */

	/* ------------------------- Column -------------------------------- */
	String CREATION_HINT_NEW_COLUMN = "CREATION_HINT_NEW_COLUMN";
	/* ------------------------- End Column ---------------------- */
	String CONTEXT_MENU_START_ALL_TEXT = "CONTEXT_MENU_START_ALL_TEXT";

	/**
	 * START_ALL has the full triple. START_SERVER below has only HINT and MNEM, with no TEXT key.
	 */
	String CONTEXT_MENU_START_ALL_HINT = "CONTEXT_MENU_START_ALL_HINT";

	String CONTEXT_MENU_START_ALL_MNEM = "CONTEXT_MENU_START_ALL_MNEM";

	String CONTEXT_MENU_START_SERVER_HINT = "CONTEXT_MENU_START_SERVER_HINT";

	String CONTEXT_MENU_START_SERVER_MNEM = "CONTEXT_MENU_START_SERVER_MNEM";

	String CONTEXT_MENU_SEARCH_TEXT = "CONTEXT_MENU_SEARCH_TEXT";

	String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS";

	String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT";

	String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM";

	/**
	 * With no suffix, this key is a label key in the same style as STOP_LOG_SQL_STATEMENTS, and it
	 * has no hint or mnemonic of its own.
	 */
	String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE";

	String CONTEXT_MENU_VIEW_DATA_DBISQL_TEXT = "CONTEXT_MENU_VIEW_DATA_DBISQL_TEXT";

	String CONTEXT_MENU_VIEW_DATA_DBISQL_HINT = "CONTEXT_MENU_VIEW_DATA_DBISQL_HINT";

	String CONTEXT_MENU_UPDATE_STATISTICS_TEXT = "CONTEXT_MENU_UPDATE_STATISTICS_TEXT";

	String CONTEXT_MENU_UPDATE_STATISTICS_HINT = "CONTEXT_MENU_UPDATE_STATISTICS_HINT";

	String CONTEXT_MENU_UPDATE_STATISTICS_MNEM = "CONTEXT_MENU_UPDATE_STATISTICS_MNEM";

	String CONTEXT_MENU_SUBSCRIBE_TEXT = "CONTEXT_MENU_SUBSCRIBE_TEXT";

	String CONTEXT_MENU_REALLOCATE_SPACE_TEXT = "CONTEXT_MENU_REALLOCATE_SPACE_TEXT";

	String CONTEXT_MENU_REALLOCATE_SPACE_HINT = "CONTEXT_MENU_REALLOCATE_SPACE_HINT";

	/**
	 * REVERT declares HINT before TEXT. Declaration order in an interface does not change any
	 * value.
	 */
	String CONTEXT_MENU_REVERT_HINT = "CONTEXT_MENU_REVERT_HINT";

	String CONTEXT_MENU_REVERT_TEXT = "CONTEXT_MENU_REVERT_TEXT";

	String CONTEXT_MENU_SYNCHRONIZE = "CONTEXT_MENU_SYNCHRONIZE";

	String CONTEXT_MENU_SYNCHRONIZE_MNEM = "CONTEXT_MENU_SYNCHRONIZE_MNEM";

	String CONTEXT_MENU_UPGRADE = "CONTEXT_MENU_UPGRADE";

	String CONTEXT_MENU_UPGRADE_HINT = "CONTEXT_MENU_UPGRADE_HINT";

	String CONTEXT_MENU_UPGRADE_MNEM = "CONTEXT_MENU_UPGRADE_MNEM";

	String CONTEXT_MENU_UNDEPLOY_TEXT = "CONTEXT_MENU_UNDEPLOY_TEXT";

	String CONTEXT_MENU_UNDEPLOY_HINT = "CONTEXT_MENU_UNDEPLOY_HINT";

	String CONTEXT_MENU_UNMOUNT_TEXT = "CONTEXT_MENU_UNMOUNT_TEXT";

	String CONTEXT_MENU_UNMOUNT_HINT = "CONTEXT_MENU_UNMOUNT_HINT";

	String CONTEXT_MENU_VALIDATE_TEXT = "CONTEXT_MENU_VALIDATE_TEXT";

	String CONTEXT_MENU_VALIDATE_HINT = "CONTEXT_MENU_VALIDATE_HINT";

	String CONTEXT_MENU_SHUTDOWN = "CONTEXT_MENU_SHUTDOWN";

	String CONTEXT_MENU_SHUTDOWN_HINT = "CONTEXT_MENU_SHUTDOWN_HINT";

	String CONTEXT_MENU_SHUTDOWN_MNEM = "CONTEXT_MENU_SHUTDOWN_MNEM";

	String CONTEXT_MENU_SHUTDOWN_ALL_TEXT = "CONTEXT_MENU_SHUTDOWN_ALL_TEXT";

	String CONTEXT_MENU_SHUTDOWN_ALL_HINT = "CONTEXT_MENU_SHUTDOWN_ALL_HINT";

	String CONTEXT_MENU_SHUTDOWN_ALL_MNEM = "CONTEXT_MENU_SHUTDOWN_ALL_MNEM";

	/**
	 * SAVE_OBJECT, RESIZE and SIMULATE define only hint keys, with no matching TEXT or MNEM here.
	 */
	String CONTEXT_MENU_SAVE_OBJECT_HINT = "CONTEXT_MENU_SAVE_OBJECT_HINT";

	String CONTEXT_MENU_SAVE_OBJECT_MORE_HINT = "CONTEXT_MENU_SAVE_OBJECT_MORE_HINT";

	String CONTEXT_MENU_RESIZE_HINT = "CONTEXT_MENU_RESIZE_HINT";

	String CONTEXT_MENU_SIMULATE_HINT = "CONTEXT_MENU_SIMULATE_HINT";

	String CONTEXT_MENU_RESTART_SERVER_TEXT = "CONTEXT_MENU_RESTART_SERVER_TEXT";

	String CONTEXT_MENU_RESTART_SERVER_HINT = "CONTEXT_MENU_RESTART_SERVER_HINT";

	String CONTEXT_MENU_RESTART_SERVER_MNEM = "CONTEXT_MENU_RESTART_SERVER_MNEM";

	String CONTEXT_MENU_PROPERTIES_HINT = "CONTEXT_MENU_PROPERTIES_HINT";

	String CONTEXT_MENU_PROPERTIES_TEXT = "CONTEXT_MENU_PROPERTIES_TEXT";

	String CONTEXT_MENU_PREFERENCES_TEXT = "CONTEXT_MENU_PREFERENCES_TEXT";

	String CONTEXT_MENU_PREFERENCES_HINT = "CONTEXT_MENU_PREFERENCES_HINT";

	String CONTEXT_MENU_PREFERENCES_MNEM = "CONTEXT_MENU_PREFERENCES_MNEM";

	String CONTEXT_MENU_PRINT_TEXT = "CONTEXT_MENU_PRINT_TEXT";

	String CONTEXT_MENU_PRINT_HINT = "CONTEXT_MENU_PRINT_HINT";

	String CONTEXT_MENU_SET_OP_TEXT = "CONTEXT_MENU_SET_OP_TEXT";

	String CONTEXT_MENU_RESTORE_HINT = "CONTEXT_MENU_RESTORE_HINT";

	String CONTEXT_MENU_RESTORE_TEXT = "CONTEXT_MENU_RESTORE_TEXT";

	String CONTEXT_MENU_RESTORE_DATA_HINT = "CONTEXT_MENU_RESTORE_DATA_HINT";

	String CONTEXT_MENU_RESTORE_DATA_TEXT = "CONTEXT_MENU_RESTORE_DATA_TEXT";

	/**
	 * UNDO_MISSING_STATS uses the bare-stem label style with HINT and MNEM siblings, like SHUTDOWN
	 * and UPGRADE.
	 */
	String CONTEXT_MENU_UNDO_MISSING_STATS = "CONTEXT_MENU_UNDO_MISSING_STATS";

	String CONTEXT_MENU_UNDO_MISSING_STATS_HINT = "CONTEXT_MENU_UNDO_MISSING_STATS_HINT";

	String CONTEXT_MENU_UNDO_MISSING_STATS_MNEM = "CONTEXT_MENU_UNDO_MISSING_STATS_MNEM";

	String CONTEXT_MENU_QUERY_EDITOR_TEXT = "CONTEXT_MENU_QUERY_EDITOR_TEXT";

	String CONTEXT_MENU_QUERY_EDITOR_HINT = "CONTEXT_MENU_QUERY_EDITOR_HINT";

	String CONTEXT_MENU_QUIESCE_TEXT = "CONTEXT_MENU_QUIESCE_TEXT";

	/**
	 * The QUIESCE label key has HOLD and RELEASE sub-entries, each with its own TEXT and HINT, and
	 * no mnemonic key for any of the three.
	 */
	String CONTEXT_MENU_QUIESCE_HOLD_TEXT = "CONTEXT_MENU_QUIESCE_HOLD_TEXT";

	String CONTEXT_MENU_QUIESCE_HOLD_HINT = "CONTEXT_MENU_QUIESCE_HOLD_HINT";

	String CONTEXT_MENU_QUIESCE_RELEASE_TEXT = "CONTEXT_MENU_QUIESCE_RELEASE_TEXT";

	String CONTEXT_MENU_QUIESCE_RELEASE_HINT = "CONTEXT_MENU_QUIESCE_RELEASE_HINT";

	/**
	 * A list of string constants of the plugin.
	 */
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

	/**
	 * Holds a run of string constants that name database device, database
	 * property, quiesce, unmount and wizard display keys.
	 */
	/**
	 * Database Device Property Keys Start
	 */
	public static final String DB_DEV_RADB_CACHED_IO = "DB_DEV_RADB_CACHED_IO";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_RADB_DATA_SYNC = "DB_DEV_RADB_DATA_SYNC";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_RADB_DIRECT_IO = "DB_DEV_RADB_DIRECT_IO";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_MNEM_WRITE_OPTION = "DB_DEV_PROP_MNEM_WRITE_OPTION";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_SENT_DATABASES = "DB_DEV_PROP_SENT_DATABASES";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_SENC_DATABASES = "DB_DEV_PROP_SENC_DATABASES";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_PRIMARY = "DB_DEV_PROP_RADB_PRIMARY";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_AFTER_PRIMARY = "DB_DEV_PROP_RADB_AFTER_PRIMARY";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_IN_PARALLEL = "DB_DEV_PROP_RADB_IN_PARALLEL";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_SECONDARY = "DB_DEV_PROP_RADB_SECONDARY";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_DISABLE_PERMANENTLY = "DB_DEV_PROP_RADB_DISABLE_PERMANENTLY";

	/**
	 * Database Device Property Keys
	 */
	public static final String DB_DEV_PROP_RADB_DISABLE_TEMPORARILY = "DB_DEV_PROP_RADB_DISABLE_TEMPORARILY";

	/**
	 * DEVICE_NUMBER_LOOKUP_DLG Keys
	 */
	public static final String DEVICE_NUMBER_LOOKUP_DLG_TITLE = "DEVICE_NUMBER_LOOKUP_DLG_TITLE";

	/**
	 * DEVICE_SPECIFICATION_SENT_INTRO Keys
	 */
	public static final String DEVICE_SPECIFICATION_SENT_INTRO = "DEVICE_SPECIFICATION_SENT_INTRO";

	/**
	 * DEVICE_ALREADY_EXIST Keys
	 */
	public static final String DEVICE_ALREADY_EXIST = "DEVICE_ALREADY_EXIST";

	/**
	 * DEVICE_PATH Keys
	 */
	public static final String DEVICE_PATH = "DEVICE_PATH";

	/**
	 * DEVICE_NUMBER Keys
	 */
	public static final String DEVICE_NUMBER = "DEVICE_NUMBER";

	/**
	 * Database Device Property Keys End
	 */

	/**
	 * Database Property Keys Start
	 */
	public static final String DB_PROP_SENT_SPACE = "DB_PROP_SENT_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_SENT_OPTIONS = "DB_PROP_SENT_OPTIONS";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_SENT_THRESHOLD = "DB_PROP_SENT_THRESHOLD";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_SENT_IO_SIZE = "DB_PROP_SENT_IO_SIZE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_SENT_TRASACTION_LOG = "DB_PROP_SENT_TRASACTION_LOG";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_BTTN_MOVE_LOG = "DB_PROP_BTTN_MOVE_LOG";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_SINGLE_USER = "DB_PROP_CHKB_SINGLE_USER";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_READ_ONLY = "DB_PROP_CHKB_READ_ONLY";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_FREE_SPACE = "DB_PROP_CHKB_FREE_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_CREATE_LOG_DATA = "DB_PROP_CHKB_CREATE_LOG_DATA";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_ALLOW_IDENTITY = "DB_PROP_CHKB_ALLOW_IDENTITY";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_TRUNCATE_LOG = "DB_PROP_CHKB_TRUNCATE_LOG";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_ABORT_TRANSACTION = "DB_PROP_CHKB_ABORT_TRANSACTION";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_AUTO_IDENTITY = "DB_PROP_CHKB_AUTO_IDENTITY";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_DML_LOGGING = "DB_PROP_CHKB_DML_LOGGING";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_ALLOW_BULK_COPY = "DB_PROP_CHKB_ALLOW_BULK_COPY";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_ALLOW_NULLS = "DB_PROP_CHKB_ALLOW_NULLS";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_CHECK_POINT = "DB_PROP_CHKB_CHECK_POINT";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_DDL_IN_TRAN = "DB_PROP_CHKB_DDL_IN_TRAN";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_ONLY_USABLE = "DB_PROP_CHKB_ONLY_USABLE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_CHKB_HAS_GUEST_ACCOUNT = "DB_PROP_CHKB_HAS_GUEST_ACCOUNT";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_MOVE_LOG = "DB_PROP_MNEM_MOVE_LOG";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_DATA_DURABILITY = "DB_PROP_MNEM_DATA_DURABILITY";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_DML_LOGGING = "DB_PROP_MNEM_DML_LOGGING";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_CREATE_LOG_DATA = "DB_PROP_MNEM_CREATE_LOG_DATA";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_HAS_GUEST_ACCOUNT = "DB_PROP_MNEM_HAS_GUEST_ACCOUNT";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_DATA_CACHE = "DB_PROP_LABC_DATA_CACHE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_DATA_CACHE = "DB_PROP_MNEM_DATA_CACHE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_BINDING = "DB_PROP_LABC_BINDING";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_BINDING = "DB_PROP_MNEM_BINDING";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_IO_SIZE = "DB_PROP_LABC_IO_SIZE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_MNEM_IO_SIZE = "DB_PROP_MNEM_IO_SIZE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_DATABASE_SIZE = "DB_PROP_LABC_DATABASE_SIZE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_TRAN_LOG_USAGE = "DB_PROP_LABC_TRAN_LOG_USAGE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_LAST_DUMP_TRAN = "DB_PROP_LABC_LAST_DUMP_TRAN";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_DATA = "DB_PROP_LABC_DATA";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_UNUSED_SPACE = "DB_PROP_LABC_UNUSED_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_USED_SPACE = "DB_PROP_LABC_USED_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_RESERVED_SPACE = "DB_PROP_LABC_RESERVED_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_UNRESERVED_SPACE = "DB_PROP_LABC_UNRESERVED_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_DEVICES = "DB_PROP_LABC_DEVICES";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_LOG_FREE_SPACE = "DB_PROP_LABC_LOG_FREE_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_LOG_USED_SPACE = "DB_PROP_LABC_LOG_USED_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_LOG_TOTAL_SPACE = "DB_PROP_LABC_LOG_TOTAL_SPACE";

	/**
	 * Database Property Keys
	 */
	public static final String DB_PROP_LABC_LOG_RESERVED_SPACE = "DB_PROP_LABC_LOG_RESERVED_SPACE";

	/**
	 * This key sits before the "Database Property Keys End" marker, but it starts with DEFAULT_
	 * rather than DB_PROP_, like the DEFAULT_WIZ_ keys further down. Every field in this interface
	 * is implicitly a static final compile-time constant, so the Java compiler copies its value
	 * into each class that reads it. Changing a value therefore means recompiling those classes as
	 * well.
	 */
	public static final String DEFAULT_PROP_LABC_EXPRESSION = "DEFAULT_PROP_LABC_EXPRESSION";

	/**
	 * Database Property Keys End
	 */

	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE = "DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE";

	/**
	 * SENT1, SENT2 and SENT3 are three separate keys for page 1 of the quiesce hold wizard. As
	 * everywhere in this interface, each value is spelled the same as its field name, so renaming
	 * the field alone leaves the key string unchanged.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE = "DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE";

	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE = "DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE";

	/**
	 * Page 2 of the quiesce hold wizard has both an intro key and a title key, as do pages 2 and 3
	 * that follow.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP = "DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP";

	public static final String DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE = "DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE";

	/**
	 * Page 3 of the quiesce hold wizard has two intro keys, one for the manifest file and one for
	 * the override option, plus a title.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE = "DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE";

	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE = "DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE";

	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE = "DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE";

	/**
	 * Page 4 of the quiesce hold wizard has only a title key here.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE = "DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE";

	/**
	 * PART1 and PART2 are two halves of one intro, so renaming or removing either one breaks the
	 * pair.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1 = "DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1";

	public static final String DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2 = "DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2";

	/**
	 * "DB_QUIESCE_HOLD" + "_WIZ_SENT_WELCOME_MESSAGE" gives exactly this value, and every quiesce
	 * hold wizard key is that key plus a "_WIZ_" suffix.
	 */
	public static final String DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE = "DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE";

	public static final String DB_QUIESCE_HOLD_WIZ_TITLE = "DB_QUIESCE_HOLD_WIZ_TITLE";

	/**
	 * DB quiesce release dialog
	 */
	public static final String DB_QUIESCE_RELEASE_DLG_TITLE = "DB_QUIESCE_RELEASE_DLG_TITLE";

	/**
	 * DB quiesce release dialog
	 */
	public static final String DB_QUIESCE_RELEASE_DLG_SENT_INTRO = "DB_QUIESCE_RELEASE_DLG_SENT_INTRO";

	/**
	 * DB quiesce release dialog
	 */
	public static final String DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE = "DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE";

	/**
	 * DB quiesce release dialog
	 */
	public static final String DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT = "DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT";

	/**
	 * DB quiesce hold
	 */
	public static final String DB_QUIESCE_HOLD = "DB_QUIESCE_HOLD";

	/**
	 * Every unmount wizard key below is this value followed by "_WIZ_". For example, "DB_UNMOUNT"
	 * + "_WIZ_TITLE" = "DB_UNMOUNT_WIZ_TITLE".
	 */
	public static final String DB_UNMOUNT = "DB_UNMOUNT";

	/**
	 * PARA1 and PARA2 are two paragraphs of the page 1 intro of the unmount wizard.
	 */
	public static final String DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1 = "DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1";

	public static final String DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2 = "DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2";

	/**
	 * Page 2 of the unmount wizard has a question key for the manifest file location and a
	 * two-part intro for the manifest file.
	 */
	public static final String DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION = "DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION";

	public static final String DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1 = "DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1";

	public static final String DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2 = "DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2";

	/**
	 * Pages 2 through 5 of the unmount wizard each have a title key.
	 */
	public static final String DB_UNMOUNT_WIZ_PAGE2_TITLE = "DB_UNMOUNT_WIZ_PAGE2_TITLE";

	public static final String DB_UNMOUNT_WIZ_PAGE3_TITLE = "DB_UNMOUNT_WIZ_PAGE3_TITLE";

	public static final String DB_UNMOUNT_WIZ_PAGE4_TITLE = "DB_UNMOUNT_WIZ_PAGE4_TITLE";

	/**
	 * Page 5 also has an intro key of its own.
	 */
	public static final String DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY = "DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY";

	public static final String DB_UNMOUNT_WIZ_PAGE5_TITLE = "DB_UNMOUNT_WIZ_PAGE5_TITLE";

	/**
	 * PART1 and PART2 are two halves of one intro, like the matching pair of the quiesce hold
	 * wizard.
	 */
	public static final String DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1 = "DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1";

	public static final String DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2 = "DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2";

	public static final String DB_UNMOUNT_WIZ_TITLE = "DB_UNMOUNT_WIZ_TITLE";

	/**
	 * Unlike the quiesce hold welcome key, this welcome key has no "SENT_" segment.
	 */
	public static final String DB_UNMOUNT_WIZ_WELCOME_MESSAGE = "DB_UNMOUNT_WIZ_WELCOME_MESSAGE";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION = "DB_MOUNT_WIZ_PAGE1_QUES_FILE_LOCATION";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT = "DB_MOUNT_WIZ_PAGE1_SENT_INTRO_MOUNT";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY = "DB_MOUNT_WIZ_PAGE1_SENT_INTRO_WITH_VERIFY";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_PAGE1_SENT_WELCOME = "DB_MOUNT_WIZ_PAGE1_SENT_WELCOME";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_PAGE2_TITLE = "DB_MOUNT_WIZ_PAGE2_TITLE";

	/**
	 * DB mount Keys
	 */
	public static final String DB_MOUNT_WIZ_TITLE = "DB_MOUNT_WIZ_TITLE";

	/**
	 * Object filters
	 */
	public static final String DB_OBJECTS_FILTER_DLG_TITLE = "DB_OBJECTS_FILTER_DLG_TITLE";

	/**
	 * The DEFAULT_WIZ_ keys carry no wizard name, unlike the quiesce, unmount and mount wizard
	 * keys.
	 */
	public static final String DEFAULT_WIZ_QUES_CREATOR = "DEFAULT_WIZ_QUES_CREATOR";

	public static final String DEFAULT_WIZ_QUES_NAME = "DEFAULT_WIZ_QUES_NAME";

	public static final String DEFAULT_WIZ_SENT_WELCOME = "DEFAULT_WIZ_SENT_WELCOME";

	public static final String DEFAULT_WIZ_SENT_INTRO = "DEFAULT_WIZ_SENT_INTRO";

	/**
	 * The DB_WIZ_ keys carry no operation name such as quiesce, unmount or mount.
	 */
	public static final String DB_WIZ_AUTO_SELECT_WARNING = "DB_WIZ_AUTO_SELECT_WARNING";

	public static final String DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES = "DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES";

	public static final String DB_WIZ_SENT_INTRO_DEPENDENCY_LIST = "DB_WIZ_SENT_INTRO_DEPENDENCY_LIST";

	/**
	 * This key pairs with DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES above, one for when there are
	 * dependencies and one for when there are none.
	 */
	public static final String DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES = "DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES";

	/**
	 * FULL, NONE and SHUTDOWN each have a partner key whose value is the base value plus "_DESC".
	 * For example, "DB_WIZ_RADB_DURABILITY_FULL" + "_DESC" = "DB_WIZ_RADB_DURABILITY_FULL_DESC".
	 */
	public static final String DB_WIZ_RADB_DURABILITY_FULL = "DB_WIZ_RADB_DURABILITY_FULL";

	public static final String DB_WIZ_RADB_DURABILITY_FULL_DESC = "DB_WIZ_RADB_DURABILITY_FULL_DESC";

	public static final String DB_WIZ_RADB_DURABILITY_NONE = "DB_WIZ_RADB_DURABILITY_NONE";

	public static final String DB_WIZ_RADB_DURABILITY_NONE_DESC = "DB_WIZ_RADB_DURABILITY_NONE_DESC";

	public static final String DB_WIZ_RADB_DURABILITY_SHUTDOWN = "DB_WIZ_RADB_DURABILITY_SHUTDOWN";

	public static final String DB_WIZ_RADB_DURABILITY_SHUTDOWN_DESC = "DB_WIZ_RADB_DURABILITY_SHUTDOWN_DESC";

	public static final String DB_WIZ_QUES_YES_NO_CONFIRM = "DB_WIZ_QUES_YES_NO_CONFIRM";

	/**
	 * These are three table header keys: unselected database, selected database and device name.
	 */
	public static final String DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE = "DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE";

	public static final String DB_WIZ_TABLE_HEADER_SELECTED_DATABASE = "DB_WIZ_TABLE_HEADER_SELECTED_DATABASE";

	public static final String DB_WIZ_TABLE_HEADER_DEVICE_NAME = "DB_WIZ_TABLE_HEADER_DEVICE_NAME";

	/**
	 * This key starts with DD_, unlike the DB_ and DISP_ keys around it.
	 */
	public static final String DD_USED_BY_SEGMENT = "DD_USED_BY_SEGMENT";

	public static final String DELETE_MNEM = "DELETE_MNEM";

	/**
	 * This value is a suffix by itself and names nothing. Appending it to
	 * "DB_WIZ_RADB_DURABILITY_NONE" gives the value of DB_WIZ_RADB_DURABILITY_NONE_DESC, so a
	 * rename on either side alone breaks that match.
	 */
	public static final String _DESC = "_DESC";

	/**
	 * The DISP_ keys from here down to DISP_ASE_LOGIN_ROLE_TEXT have no javadoc, unlike the
	 * "Display Keys" below.
	 */
	public static final String DISP_COMMAND_TEXT = "DISP_COMMAND_TEXT";

	public static final String DISP_CPU_TEXT = "DISP_CPU_TEXT";

	public static final String DISP_AUTHENTICATED_TEXT = "DISP_AUTHENTICATED_TEXT";

	public static final String DISP_CLOSE_TEXT = "DISP_CLOSE_TEXT";

	public static final String DISP_AGENT_ROLE_TEXT = "DISP_AGENT_ROLE_TEXT";

	public static final String DISP_BACKUP_SERVER_PANEL_NAME = "DISP_BACKUP_SERVER_PANEL_NAME";

	public static final String DISP_ASE_ROLES_TEXT = "DISP_ASE_ROLES_TEXT";

	public static final String DISP_ASE_LOGIN_ROLE_TEXT = "DISP_ASE_LOGIN_ROLE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_AGENT_PORT = "DISP_AGENT_PORT";

	/**
	 * Display Keys
	 */
	public static final String DISP_BASE_DATA_TYPES = "DISP_BASE_DATA_TYPES";

	/**
	 * Display Keys
	 */
	public static final String DISP_BASE_TYPE = "DISP_BASE_TYPE";

	/**
	 * Display Keys
	 */
	public static final String DISP_BLOCKING_PROCESS_TEXT = "DISP_BLOCKING_PROCESS_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CAPACITY_TEXT = "DISP_CAPACITY_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CHANNEL_TEXT = "DISP_CHANNEL_TEXT";

	/**
	 * This key lacks the "Display Keys" javadoc that its neighbours carry, and it also lacks the
	 * _TEXT suffix.
	 */
	public static final String DISP_CHOOSE_DATA_TYPE = "DISP_CHOOSE_DATA_TYPE";

	/**
	 * Display Keys
	 */
	public static final String DISP_CLASS_NAME_TEXT = "DISP_CLASS_NAME_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CLASS_TEXT = "DISP_CLASS_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_COMMENT_TEXT = "DISP_COMMENT_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CONFIGURATED_SIZE_MB_TEXT = "DISP_CONFIGURATED_SIZE_MB_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CONNECTION_TEXT = "DISP_CONNECTION_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CONTEXT_TEXT = "DISP_CONTEXT_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CREATION_DATE_TEXT = "DISP_CREATION_DATE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_CREATOR_TEXT = "DISP_CREATOR_TEXT";

	/**
	 * DISP_DATATYPE_CHOOSER and DISP_CHOOSE_DATA_TYPE are two separate keys with two different
	 * values.
	 */
	public static final String DISP_DATATYPE_CHOOSER = "DISP_DATATYPE_CHOOSER";

	public static final String DISP_DISPLAY_TYPES = "DISP_DISPLAY_TYPES";

	/**
	 * Display Keys
	 */
	public static final String DISP_DATABASE_SIZE_TEXT = "DISP_DATABASE_SIZE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DATABASE_TEXT = "DISP_DATABASE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DATA_TYPE_TEXT = "DISP_DATA_TYPE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ADV_MAKE_COMPANION = "DISP_ADV_MAKE_COMPANION";

	/**
	 * Display Keys
	 */
	public static final String DISP_ADV_SELECT_REMOTE_SVR = "DISP_ADV_SELECT_REMOTE_SVR";

	/**
	 * Display Keys
	 */
	public static final String DISP_ACQUIRED_LOCK_TYPE = "DISP_ACQUIRED_LOCK_TYPE";

	/**
	 * Display Keys
	 */
	public static final String DISP_ACCESS_TEXT = "DISP_ACCESS_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ACTIVEBYDEFAULT_TEXT = "DISP_ACTIVEBYDEFAULT_TEXT";

	/**
	 * This key carries no javadoc, but it belongs with the DISP_ keys around it.
	 */
	public static final String DISP_DATE_TEXT = "DISP_DATE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DB_NAME_TEXT = "DISP_DB_NAME_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DEFAULTDB_TEXT = "DISP_DEFAULTDB_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DEFAULT_TEXT = "DISP_DEFAULT_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DEPLOYED_TEXT = "DISP_DEPLOYED_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ALLOW_NULLS_TEXT = "DISP_ALLOW_NULLS_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DESC_COLON_TEXT = "DISP_DESC_COLON_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DESC_TEXT = "DISP_DESC_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DEVICE_TEXT = "DISP_DEVICE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DISABLED_TEXT = "DISP_DISABLED_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DYN_MIGRATION_COLON_TEXT = "DISP_DYN_MIGRATION_COLON_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_DYN_CONN_MIGR_COLON_TEXT = "DISP_DYN_CONN_MIGR_COLON_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_EDIT_ROW = "DISP_EDIT_ROW";

	/**
	 * Display Keys
	 */
	public static final String DISP_ENABLED_TEXT = "DISP_ENABLED_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_END_DATE_TEXT = "DISP_END_DATE_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ENDDAY_TEXT = "DISP_ENDDAY_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ENDTIME_TEXT = "DISP_ENDTIME_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_END_TIME_TEXT = "DISP_END_TIME_TEXT";

	/**
	 * Display Keys
	 */
	public static final String DISP_ENGINE_GROUP_TEXT = "DISP_ENGINE_GROUP_TEXT";
  /**
   * This value is the prefix of the next one: "DISABLE_EXPANSION" + "_SERVER" =
   * "DISABLE_EXPANSION_SERVER".
   */
  public static final String DISABLE_EXPANSION = "DISABLE_EXPANSION";
  public static final String DISABLE_EXPANSION_SERVER = "DISABLE_EXPANSION_SERVER";

	/**
	 * Holds only string constants and no methods. Any class that implements this interface can use
	 * these names unqualified. Every field is implicitly public, static and final here, so dropping
	 * those modifiers changes nothing.
	 */
    /**
     * Each constant's value is the exact spelling of its own identifier. Keep that one-to-one
     * match when adding or renaming an entry. If the identifier and the literal are changed
     * separately, code that uses the value will no longer find what it found before.
     */
    public static final String DISP_ENGINE_NUMBER_TEXT = "DISP_ENGINE_NUMBER_TEXT";
    public static final String DISP_EVENTS_TEXT = "DISP_EVENTS_TEXT";
    public static final String DISP_EXCLUSIVE_TYPE = "DISP_EXCLUSIVE_TYPE";
    public static final String DISP_EXECUTED_AS_TEXT = "DISP_EXECUTED_AS_TEXT";
    public static final String DISP_EXPRESSION_TEXT = "DISP_EXPRESSION_TEXT";
    public static final String DISP_EXTERNAL_NAME = "DISP_EXTERNAL_NAME";
    public static final String DISP_FAMILY_ID_TEXT = "DISP_FAMILY_ID_TEXT";
    public static final String DISP_FID_TEXT = "DISP_FID_TEXT";
    public static final String DISP_FILENAME_TEXT = "DISP_FILENAME_TEXT";
    public static final String DISP_FOLDERS_TEXT = "DISP_FOLDERS_TEXT";
    public static final String DISP_FREE_MB_TEXT = "DISP_FREE_MB_TEXT";
    public static final String DISP_FULLNAME_TEXT = "DISP_FULLNAME_TEXT";
    public static final String DISP_GROUP_NUMBER_TEXT = "DISP_GROUP_NUMBER_TEXT";
    public static final String DISP_GROUP_TEXT = "DISP_GROUP_TEXT";
    public static final String DISP_HOSTNAME_TEXT = "DISP_HOSTNAME_TEXT";
    public static final String DISP_HOST_PORT_TEXT = "DISP_HOST_PORT_TEXT";
    public static final String DISP_HOST_TEXT = "DISP_HOST_TEXT";
    public static final String DISP_ID_TEXT = "DISP_ID_TEXT";
    public static final String DISP_INC_JAVA_DTYPES = "DISP_INC_JAVA_DTYPES";
    public static final String DISP_INDEXED_COLUMNS = "DISP_INDEXED_COLUMNS";
    public static final String DISP_IN_MEMORY_STORAGE_TEXT = "DISP_IN_MEMORY_STORAGE_TEXT";
    public static final String DISP_INSTANCE_NAME_TEXT = "DISP_INSTANCE_NAME_TEXT";
    public static final String DISP_INSTANCE_PRI_NETWORK_ADDR_DESC = "DISP_INSTANCE_PRI_NETWORK_ADDR_DESC";
    public static final String DISP_INSTANCE_PUB_NETWORK_ADDR_DESC = "DISP_INSTANCE_PUB_NETWORK_ADDR_DESC";
    public static final String DISP_IPADDR_TEXT = "DISP_IPADDR_TEXT";
    public static final String DISP_JAR_NAME_TEXT = "DISP_JAR_NAME_TEXT";
    public static final String DISP_JAVA_CLASSES = "DISP_JAVA_CLASSES";
    public static final String DISP_JOB_NAME_TEXT = "DISP_JOB_NAME_TEXT";
    public static final String DISP_JOB_TEXT = "DISP_JOB_TEXT";
    public static final String DISP_LAST_CHANCE_TEXT = "DISP_LAST_CHANCE_TEXT";
    public static final String DISP_LAST_EXECUTION_RESULT_TEXT = "DISP_LAST_EXECUTION_RESULT_TEXT";
    public static final String DISP_LAST_EXECUTION_TEXT = "DISP_LAST_EXECUTION_TEXT";
    public static final String DISP_LAST_LOGIN_TEXT = "DISP_LAST_LOGIN_TEXT";
    /**
     * Entries run in alphabetical order when underscores are ignored. That is why
     * "DISPLAY_STAT..." sits between "DISP_LAST_LOGIN..." and "DISP_LOAD..." ("DISPLAST" <
     * "DISPLAYSTAT" < "DISPLOAD"). Place new entries by the same rule so they can be found by
     * scanning.
     */
    public static final String DISPLAY_STAT_EDITOR_TITLE = "DISPLAY_STAT_EDITOR_TITLE";
    /**
     * This is a separate key from DISPLAY_STAT_EDITOR_TITLE, with its own value. The two are not
     * aliases of one another.
     */
    public static final String DISPLAY_STATISTICS_EDITOR_TITLE = "DISPLAY_STATISTICS_EDITOR_TITLE";
    public static final String DISP_LOAD_JAVA_CLASSES = "DISP_LOAD_JAVA_CLASSES";
    public static final String DISP_LOCAL_LOGIN_ROLE_TEXT = "DISP_LOCAL_LOGIN_ROLE_TEXT";
    public static final String DISP_LOCAL_LOGIN_TEXT = "DISP_LOCAL_LOGIN_TEXT";
    public static final String DISP_LOGIN_DATE_TEXT = "DISP_LOGIN_DATE_TEXT";
    /**
     * Entries ending in _COLON_TEXT are separate keys from their plain counterparts. For example,
     * DISP_LOGIN_REDIR_COLON_TEXT is not derived from any other entry. Each one must be added and
     * kept on its own.
     */
    public static final String DISP_LOGIN_REDIR_COLON_TEXT = "DISP_LOGIN_REDIR_COLON_TEXT";
    public static final String DISP_LOGIN_TEXT = "DISP_LOGIN_TEXT";
    public static final String DISP_MESSAGE_TEXT = "DISP_MESSAGE_TEXT";
    public static final String DISP_METRIC_TEXT = "DISP_METRIC_TEXT";
    public static final String DISP_METRIC_WEIGHT_HDG_TEXT = "DISP_METRIC_WEIGHT_HDG_TEXT";
    public static final String DISP_METRIC_WEIGHTS_TEXT = "DISP_METRIC_WEIGHTS_TEXT";
    public static final String DISP_MIN_LS_COLON_TEXT = "DISP_MIN_LS_COLON_TEXT";
    public static final String DISP_MNEM_CLOSE = "DISP_MNEM_CLOSE";
    public static final String DISP_MODE_TEXT = "DISP_MODE_TEXT";
    public static final String DISP_MONITOR_SERVER_PANEL_NAME = "DISP_MONITOR_SERVER_PANEL_NAME";
    public static final String DISP_NAME_COLON_TEXT = "DISP_NAME_COLON_TEXT";
    public static final String DISP_NAME_TEXT = "DISP_NAME_TEXT";
    public static final String DISP_NETWORK_NAME_TEXT = "DISP_NETWORK_NAME_TEXT";
    public static final String DISP_NEXT_EXECUTION_TEXT = "DISP_NEXT_EXECUTION_TEXT";
    public static final String DISP_NODE_TEXT = "DISP_NODE_TEXT";
    public static final String DISP_NO_SECONDARY_NETWORK_ADDR = "DISP_NO_SECONDARY_NETWORK_ADDR";
    public static final String DISP_NOT_AVAILABLE = "DISP_NOT_AVAILABLE";
    public static final String DISP_ONCOL_TEXT = "DISP_ONCOL_TEXT";
    public static final String DISP_PARAMETER_TEXT = "DISP_PARAMETER_TEXT";
    public static final String DISP_PASSWORD_TEXT = "DISP_PASSWORD_TEXT";
    public static final String DISP_PENDING_VALUE_TEXT = "DISP_PENDING_VALUE_TEXT";
    public static final String DISP_PHYSICAL_NAME_TEXT = "DISP_PHYSICAL_NAME_TEXT";
    public static final String DISP_PHYS_IO_TEXT = "DISP_PHYS_IO_TEXT";
    public static final String DISP_PLATFORM_OS_TEXT = "DISP_PLATFORM_OS_TEXT";
    public static final String DISP_PRIORITY_TEXT = "DISP_PRIORITY_TEXT";
    public static final String DISP_PROCESS_ID_TEXT = "DISP_PROCESS_ID_TEXT";
    public static final String DISP_PROGRAM_TEXT = "DISP_PROGRAM_TEXT";
    public static final String DISP_PROVIDER_LOGIN_TEXT = "DISP_PROVIDER_LOGIN_TEXT";
    public static final String DISP_QUERY_PORT_TEXT = "DISP_QUERY_PORT_TEXT";
    public static final String DISP_RECURSE_TEXT = "DISP_RECURSE_TEXT";
    public static final String DISP_REFTBL_TEXT = "DISP_REFTBL_TEXT";
    public static final String DISP_REMOTE_LOGIN_TEXT = "DISP_REMOTE_LOGIN_TEXT";
    public static final String DISP_REMOTE_OBJECT_TEXT = "DISP_REMOTE_OBJECT_TEXT";
    public static final String DISP_REMOTE_TYPE_TEXT = "DISP_REMOTE_TYPE_TEXT";
    public static final String DISP_REQUESTED_BY_TEXT = "DISP_REQUESTED_BY_TEXT";
    public static final String DISP_RESULT_TEXT = "DISP_RESULT_TEXT";
    public static final String DISP_RETURN_TYPE = "DISP_RETURN_TYPE";
    /**
     * DISP_RETURN_TYPE and DISP_RETURN_TYPE_TEXT hold different values. A lookup by one never
     * matches the other, so pick the exact name the consumer expects.
     */
    public static final String DISP_RETURN_TYPE_TEXT = "DISP_RETURN_TYPE_TEXT";
    public static final String DISP_ROUTE_COLON_TEXT = "DISP_ROUTE_COLON_TEXT";
    /**
     * DISP_ROUTE_LC_COLON_TEXT, DISP_ROUTE_COLON_TEXT and DISP_ROUTE_TEXT are three distinct
     * values. None of them is built from another.
     */
    public static final String DISP_ROUTE_LC_COLON_TEXT = "DISP_ROUTE_LC_COLON_TEXT";
    public static final String DISP_ROUTE_TEXT = "DISP_ROUTE_TEXT";
    public static final String DISP_ROUTE_TYPE_COLON_TEXT = "DISP_ROUTE_TYPE_COLON_TEXT";
    public static final String DISP_RUNNING_SIZE_MB_TEXT = "DISP_RUNNING_SIZE_MB_TEXT";
    public static final String DISP_SCALE_TEXT = "DISP_SCALE_TEXT";
    public static final String DISP_SCHEDULE_NAME_TEXT = "DISP_SCHEDULE_NAME_TEXT";
    public static final String DISP_SCHEDULE_TEXT = "DISP_SCHEDULE_TEXT";
    public static final String DISP_SDC_CONNECTIONS_ACTIVE = "DISP_SDC_CONNECTIONS_ACTIVE";
    public static final String DISP_SDC_CPU_BUSY = "DISP_SDC_CPU_BUSY";
    /**
     * The SDC entries often come in pairs, such as DISP_SDC_CPU_BUSY and
     * DISP_SDC_CPU_BUSY_COLON_TEXT. Both members of a pair are independent strings, so changing
     * one leaves the other as it was.
     */
    public static final String DISP_SDC_CPU_BUSY_COLON_TEXT = "DISP_SDC_CPU_BUSY_COLON_TEXT";
    public static final String DISP_SDC_DMIGR = "DISP_SDC_DMIGR";
    public static final String DISP_SDC_ENG_DEFICIT = "DISP_SDC_ENG_DEFICIT";
    public static final String DISP_SDC_ENG_DEFICIT_COLON_TEXT = "DISP_SDC_ENG_DEFICIT_COLON_TEXT";
    public static final String DISP_SDC_ENGINES_ONLINE = "DISP_SDC_ENGINES_ONLINE";
    public static final String DISP_SDC_FAILOVER_GROUP = "DISP_SDC_FAILOVER_GROUP";
    public static final String DISP_SDC_HOSTPORT = "DISP_SDC_HOSTPORT";
    public static final String DISP_SDC_HYSTERESIS = "DISP_SDC_HYSTERESIS";
    public static final String DISP_SDC_INSTANCE_ID = "DISP_SDC_INSTANCE_ID";
    /**
     * DISP_SDC_INSTANCE_ID and DISP_SDC_INSTANCE_ID_TEXT differ only by the suffix, yet they are
     * different values.
     */
    public static final String DISP_SDC_INSTANCE_ID_TEXT = "DISP_SDC_INSTANCE_ID_TEXT";
    public static final String DISP_SDC_INSTANCE_NAME = "DISP_SDC_INSTANCE_NAME";
    public static final String DISP_SDC_IO_LOAD = "DISP_SDC_IO_LOAD";
    public static final String DISP_SDC_IO_LOAD_COLON_TEXT = "DISP_SDC_IO_LOAD_COLON_TEXT";
    public static final String DISP_SDC_LC_ACTIVE_BASE_INSTANCES = "DISP_SDC_LC_ACTIVE_BASE_INSTANCES";
    public static final String DISP_SDC_LC_ACTIVE_FAILOVER_INSTANCES = "DISP_SDC_LC_ACTIVE_FAILOVER_INSTANCES";
    public static final String DISP_SDC_LC_BASE_INSTANCES = "DISP_SDC_LC_BASE_INSTANCES";
    public static final String DISP_SDC_LC_BASE_INSTANCE_STATE = "DISP_SDC_LC_BASE_INSTANCE_STATE";
    public static final String DISP_SDC_LC_DOWN_ROUTING_MODE = "DISP_SDC_LC_DOWN_ROUTING_MODE";
    public static final String DISP_SDC_LC_FAILOVER_INSTANCES = "DISP_SDC_LC_FAILOVER_INSTANCES";
    public static final String DISP_SDC_LC_FAILOVER_INSTANCE_STATE = "DISP_SDC_LC_FAILOVER_INSTANCE_STATE";
    public static final String DISP_SDC_LC_FAILOVER_MODE = "DISP_SDC_LC_FAILOVER_MODE";
    public static final String DISP_SDC_LC_ID = "DISP_SDC_LC_ID";
    public static final String DISP_SDC_LC_LOAD_PROFILE = "DISP_SDC_LC_LOAD_PROFILE";
    public static final String DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE = "DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE";
    public static final String DISP_SDC_LC_NAME = "DISP_SDC_LC_NAME";
    public static final String DISP_SDC_LC_ROLES = "DISP_SDC_LC_ROLES";
    public static final String DISP_SDC_LC_STARTUP_MODE = "DISP_SDC_LC_STARTUP_MODE";
    public static final String DISP_SDC_LC_SYSTEM_VIEW = "DISP_SDC_LC_SYSTEM_VIEW";
    public static final String DISP_SDC_LOAD_PROFILE = "DISP_SDC_LOAD_PROFILE";
    public static final String DISP_SDC_LOAD_PROFILE_COLON = "DISP_SDC_LOAD_PROFILE_COLON";
    public static final String DISP_SDC_LOAD_PROFILE_NAME = "DISP_SDC_LOAD_PROFILE_NAME";
    public static final String DISP_SDC_LOAD_SCORE = "DISP_SDC_LOAD_SCORE";
    public static final String DISP_SDC_LOGICAL_CLUSTER_TEXT = "DISP_SDC_LOGICAL_CLUSTER_TEXT";
    public static final String DISP_SDC_LP_SUM_TEXT = "DISP_SDC_LP_SUM_TEXT";
    public static final String DISP_SDC_LREDIR = "DISP_SDC_LREDIR";
    public static final String DISP_SDC_RUNQ = "DISP_SDC_RUNQ";
    public static final String DISP_SDC_RUNQ_COLON_TEXT = "DISP_SDC_RUNQ_COLON_TEXT";
    public static final String DISP_SDC_STARTTIME = "DISP_SDC_STARTTIME";
    public static final String DISP_SDC_STATE = "DISP_SDC_STATE";
    public static final String DISP_SDC_USER = "DISP_SDC_USER";
    public static final String DISP_SDC_USER_DEFINED_COLON_TEXT = "DISP_SDC_USER_DEFINED_COLON_TEXT";
    public static final String DISP_SDC_USR_CONN = "DISP_SDC_USR_CONN";
    public static final String DISP_SDC_USR_CONN_COLON_TEXT = "DISP_SDC_USR_CONN_COLON_TEXT";
    public static final String DISP_SECONDARY_NETWORK_AVAIL_TEXT = "DISP_SECONDARY_NETWORK_AVAIL_TEXT";
    public static final String DISP_SECURITY_MODULE_TEXT = "DISP_SECURITY_MODULE_TEXT";
    public static final String DISP_SERVER_CLASS_TEXT = "DISP_SERVER_CLASS_TEXT";
    public static final String DISP_SERVER_GROUP_TEXT = "DISP_SERVER_GROUP_TEXT";
    public static final String DISP_SERVER_TEXT = "DISP_SERVER_TEXT";
    public static final String DISP_SERVICE_POINT_TEXT = "DISP_SERVICE_POINT_TEXT";
    public static final String DISP_SERVICE_TYPE_TEXT = "DISP_SERVICE_TYPE_TEXT";
    public static final String DISP_SIGNATURE_TEXT = "DISP_SIGNATURE_TEXT";
    public static final String DISP_SIZE_BYTES_TEXT = "DISP_SIZE_BYTES_TEXT";
    public static final String DISP_SIZE_MB_TEXT = "DISP_SIZE_MB_TEXT";
    public static final String DISP_SOURCE_TEXT = "DISP_SOURCE_TEXT";
    public static final String DISP_SPID_TEXT = "DISP_SPID_TEXT";
    public static final String DISP_START_DATE_TEXT = "DISP_START_DATE_TEXT";
    /**
     * DISP_STARTDAY_TEXT, DISP_STARTTIME_TEXT and DISP_START_TIME_TEXT are all distinct. The last
     * two differ only by an underscore, and their values differ the same way, so they are not
     * interchangeable.
     */
    public static final String DISP_STARTDAY_TEXT = "DISP_STARTDAY_TEXT";
    /**
     * Under the underscore-ignoring order, this entry and the next compare equal. Keep them
     * adjacent.
     */
    public static final String DISP_STARTTIME_TEXT = "DISP_STARTTIME_TEXT";
    public static final String DISP_START_TIME_TEXT = "DISP_START_TIME_TEXT";
    public static final String DISP_STATE_TEXT = "DISP_STATE_TEXT";
    public static final String DISP_STATISTICS_UPDATED_TEXT = "DISP_STATISTICS_UPDATED_TEXT";
    public static final String DISP_STATUS_TEXT = "DISP_STATUS_TEXT";
    public static final String DISP_SUSPECT_TEXT = "DISP_SUSPECT_TEXT";
    public static final String DISP_TABLE_ID_TEXT = "DISP_TABLE_ID_TEXT";
    public static final String DISP_TABLE_SPACE_RESERVED = "DISP_TABLE_SPACE_RESERVED";
    public static final String DISP_TABLE_SPACE_ROWCOUNT = "DISP_TABLE_SPACE_ROWCOUNT";
    public static final String DISP_TABLE_SPACE_UNUSED = "DISP_TABLE_SPACE_UNUSED";
    public static final String DISP_TABLE_SPACE_USED_BY_DATA = "DISP_TABLE_SPACE_USED_BY_DATA";
    public static final String DISP_TABLE_SPACE_USED_BY_INDEX = "DISP_TABLE_SPACE_USED_BY_INDEX";
    public static final String DISP_TEMPLATE_ID_TEXT = "DISP_TEMPLATE_ID_TEXT";
    public static final String DISP_TEMPORARY_DB_TEXT = "DISP_TEMPORARY_DB_TEXT";
    public static final String DISP_THRESHOLDS_HDG_TEXT = "DISP_THRESHOLDS_HDG_TEXT";
    public static final String DISP_THRESHOLDS_TEXT = "DISP_THRESHOLDS_TEXT";
    public static final String DISP_TIME_BLOCKED_TEXT = "DISP_TIME_BLOCKED_TEXT";
    public static final String DISP_TIMEOUT_TEXT = "DISP_TIMEOUT_TEXT";
    public static final String DISP_TIMERANGE_NAME_TEXT = "DISP_TIMERANGE_NAME_TEXT";
    public static final String DISP_TIMERANGE_TEXT = "DISP_TIMERANGE_TEXT";
    public static final String DISP_TOTAL_MB_TEXT = "DISP_TOTAL_MB_TEXT";
    public static final String DISP_TRANSACTION_TEXT = "DISP_TRANSACTION_TEXT";
    public static final String DISP_TRANSPORT_TEXT = "DISP_TRANSPORT_TEXT";
    public static final String DISP_TYPE_TEXT = "DISP_TYPE_TEXT";
    public static final String DISP_UA_ROLES_TEXT = "DISP_UA_ROLES_TEXT";
    public static final String DISP_UNIQUE_TYPE = "DISP_UNIQUE_TYPE";
    public static final String DISP_UNUSED_MB_TEXT = "DISP_UNUSED_MB_TEXT";
    public static final String DISP_URL_TEXT = "DISP_URL_TEXT";
    public static final String DISP_USED_MB_TEXT = "DISP_USED_MB_TEXT";
    public static final String DISP_USER_DATA_TYPES = "DISP_USER_DATA_TYPES";
    public static final String DISP_USERID_TEXT = "DISP_USERID_TEXT";
    public static final String DISP_USER_NAME_TEXT = "DISP_USER_NAME_TEXT";
    public static final String DISP_USERPATH_TEXT = "DISP_USERPATH_TEXT";
    public static final String DISP_VALUE_TEXT = "DISP_VALUE_TEXT";
    public static final String DISP_VERSION_TEXT = "DISP_VERSION_TEXT";
    public static final String DISP_WAITING_LOCK_TYPE = "DISP_WAITING_LOCK_TYPE";
    public static final String DISP_WEB_METHOD = "DISP_WEB_METHOD";
    public static final String DISP_WEIGHT_SUM_COLON_TEXT = "DISP_WEIGHT_SUM_COLON_TEXT";
    public static final String DISP_WEIGHT_TEXT = "DISP_WEIGHT_TEXT";
    public static final String DISP_WORKLOAD_METRICS_TEXT = "DISP_WORKLOAD_METRICS_TEXT";
    public static final String DISP_WORKLOAD_SCORES_TEXT = "DISP_WORKLOAD_SCORES_TEXT";
    public static final String DISP_WRKLD_LC_ROLE = "DISP_WRKLD_LC_ROLE";
    public static final String DISP_WRKLD_METRIC = "DISP_WRKLD_METRIC";
    public static final String DISP_WRKLD_RAW_VALUE = "DISP_WRKLD_RAW_VALUE";
    public static final String DISP_WSDL_URI = "DISP_WSDL_URI";
    public static final String DISP_XP_SERVER_PANEL_NAME = "DISP_XP_SERVER_PANEL_NAME";
    /**
     * Not every entry uses the DISP_ or DNAME_ prefix; this one uses DLG_. The value still equals
     * the identifier, and it is sorted among the others by the same alphabetical rule.
     */
    public static final String DLG_EXECUTE_WEBSERVICE_TITLE = "DLG_EXECUTE_WEBSERVICE_TITLE";
    public static final String DNAME_AGENT_ATTRIBUTES = "DNAME_AGENT_ATTRIBUTES";
    public static final String DNAME_AGENT_OPERATIONS = "DNAME_AGENT_OPERATIONS";
    public static final String DNAME_ALL_PROCESSES = "DNAME_ALL_PROCESSES";
    public static final String DNAME_ARCHIVE_DATABASES = "DNAME_ARCHIVE_DATABASES";
    public static final String DNAME_ASE = "DNAME_ASE";
    public static final String DNAME_AUXILIARY_SERVERS = "DNAME_AUXILIARY_SERVERS";
    public static final String DNAME_BINDINGS = "DNAME_BINDINGS";
    public static final String DNAME_BLOCKED_PROCESSES = "DNAME_BLOCKED_PROCESSES";
    /**
     * DNAME_CACHES, DNAME_CACHES_GLOBAL and DNAME_CACHES_LOCAL are three separate values. The
     * suffixed ones are not derived from the base entry at runtime.
     */
    public static final String DNAME_CACHES = "DNAME_CACHES";
    public static final String DNAME_CACHES_GLOBAL = "DNAME_CACHES_GLOBAL";
    public static final String DNAME_CACHES_LOCAL = "DNAME_CACHES_LOCAL";
    public static final String DNAME_CHECKCONSTRAINTS = "DNAME_CHECKCONSTRAINTS";
    public static final String DNAME_CLIENT_MAPPING = "DNAME_CLIENT_MAPPING";
    public static final String DNAME_COLUMNS = "DNAME_COLUMNS";
    public static final String DNAME_COMPUTED_COLUMNS = "DNAME_COMPUTED_COLUMNS";
    public static final String DNAME_DATABASEDEVICES = "DNAME_DATABASEDEVICES";
    public static final String DNAME_DATABASES = "DNAME_DATABASES";
    public static final String DNAME_DATABASE_WITH_TEMPLATE = "DNAME_DATABASE_WITH_TEMPLATE";
    /**
     * The value repeats the identifier's spelling letter for letter. Any consumer that looks up
     * this exact string depends on that spelling, so renaming the identifier alone would break the
     * match.
     */
    public static final String DNAME_DATA_PARTTIONS = "DNAME_DATA_PARTTIONS";
    public static final String DNAME_DEFAULTS = "DNAME_DEFAULTS";
    public static final String DNAME_DUMPDEVICES = "DNAME_DUMPDEVICES";
    /**
     * DNAME_ENCRYPTION, DNAME_ENCRYPTION_KEY and DNAME_ENCRYPTION_KEYS each carry their own
     * string. Adding or removing the trailing S gives a different key.
     */
    public static final String DNAME_ENCRYPTION = "DNAME_ENCRYPTION";
    public static final String DNAME_ENCRYPTION_KEY = "DNAME_ENCRYPTION_KEY";
    public static final String DNAME_ENCRYPTION_KEYS = "DNAME_ENCRYPTION_KEYS";
    public static final String DNAME_ENGINEGROUPS = "DNAME_ENGINEGROUPS";
    public static final String DNAME_ESPS = "DNAME_ESPS";
    public static final String DNAME_EXECUTIONCLASSES = "DNAME_EXECUTIONCLASSES";
    public static final String DNAME_FKEYS = "DNAME_FKEYS";
    public static final String DNAME_FUNCTIONS = "DNAME_FUNCTIONS";
    public static final String DNAME_GROUPS = "DNAME_GROUPS";
    /**
     * As with the other entries, the literal matches the identifier exactly. A change to either
     * one must be made to both.
     */
    public static final String DNAME_HA_SERVIES = "DNAME_HA_SERVIES";
    /**
     * The DNAME_IM_DATABASE... group has singular and plural forms (DATABASE / DATABASES,
     * DATABASE_DEVICE / DATABASE_DEVICES), and each form is a distinct value. Choose the one whose
     * exact text the consumer expects.
     */
    public static final String DNAME_IM_DATABASE = "DNAME_IM_DATABASE";
    public static final String DNAME_IM_DATABASE_DEVICE = "DNAME_IM_DATABASE_DEVICE";
    public static final String DNAME_IM_DATABASE_DEVICES = "DNAME_IM_DATABASE_DEVICES";
    public static final String DNAME_IM_DATABASES = "DNAME_IM_DATABASES";

	/**
	 * String constants that name database object types, dialog texts and error message keys.
	 */
	//Node name keys.
	String DNAME_SEGMENTS= "DNAME_SEGMENTS";
	/**
	 * Like every field in this interface, this is implicitly public static final and, being a
	 * string literal, a compile-time constant. Java copies its value into each class that reads
	 * it, so a changed value reaches those classes only after they are recompiled too.
	 */
	String DNAME_TABLES= "DNAME_TABLES";
	/**
	 * Every value equals its field name, and field names in one interface are unique, so no two
	 * keys here share a value. A new constant written the same way keeps that true.
	 */
	String DNAME_SYSTEMTABLES= "DNAME_SYSTEMTABLES";
	String DNAME_USERTABLES= "DNAME_USERTABLES";
	String DNAME_TABLE_FUNCTION= "DNAME_TABLE_FUNCTION";
	/**
	 * Singular and plural forms are separate keys that differ only by the trailing S, as with
	 * DNAME_USERTABLE and DNAME_USERTABLES. They are not interchangeable.
	 */
	String DNAME_USERTABLE= "DNAME_USERTABLE";
	String DNAME_PROXYTABLE= "DNAME_PROXYTABLE";
	String DNAME_SYSTEMTABLE= "DNAME_SYSTEMTABLE";
	String DNAME_PROXYTABLES= "DNAME_PROXYTABLES";
	String DNAME_SCHEDULES= "DNAME_SCHEDULES";
	String DNAME_INDEXES= "DNAME_INDEXES";
	String DNAME_PRIMARYCONSTRAINT= "DNAME_PRIMARYCONSTRAINT";
	String DNAME_UNIQUECONSTRAINTS= "DNAME_UNIQUECONSTRAINTS";
	String DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS= "DNAME_PRIMARY_AND_UNIQUE_CONSTRAINTS";
	String DNAME_LOGINS= "DNAME_LOGINS";
	String DNAME_USERS= "DNAME_USERS";
	String DNAME_USERTYPE= "DNAME_USERTYPE";
	String DNAME_USERTYPES= "DNAME_USERTYPES";
	String DNAME_PROVIDERS= "DNAME_PROVIDERS";
	String DNAME_SERVERS= "DNAME_SERVERS";
	String DNAME_REMOTESERVERS= "DNAME_REMOTESERVERS";
	String DNAME_SERVER_GROUPS= "DNAME_SERVER_GROUPS";
	String DNAME_TEMP_DBS= "DNAME_TEMP_DBS";
	String DNAME_TEMP_DBS_GROUP_VIEW= "DNAME_TEMP_DBS_GROUP_VIEW";
	String DNAME_TEMP_DBS_LIST_VIEW= "DNAME_TEMP_DBS_LIST_VIEW";
	String DNAME_REFERENCES= "DNAME_REFERENCES";
	String DNAME_REFERENCEDBY= "DNAME_REFERENCEDBY";
	String DNAME_VIEWS= "DNAME_VIEWS";
	String DNAME_TRIGGERS= "DNAME_TRIGGERS";
	String DNAME_RESOURCELIMITS= "DNAME_RESOURCELIMITS";
	String DNAME_RJSCHEDULING= "DNAME_RJSCHEDULING";
	String DNAME_TIMERANGES= "DNAME_TIMERANGES";
	String DNAME_ROLES= "DNAME_ROLES";
	String DNAME_MESSAGING_SERVICES= "DNAME_MESSAGING_SERVICES";
	String DNAME_SUBSCRIPTIONS= "DNAME_SUBSCRIPTIONS";
	String DNAME_PROXY_DATABASES= "DNAME_PROXY_DATABASES";
	String DNAME_PROCEDURES= "DNAME_PROCEDURES";
	String DNAME_STORED_PROCEDURES= "DNAME_STORED_PROCEDURES";
	String DNAME_PACKAGES= "DNAME_PACKAGES";
	String DNAME_UDWS= "DNAME_UDWS";
	String DNAME_SQLJ_FUNCTIONS= "DNAME_SQLJ_FUNCTIONS";
	String DNAME_SCALAR_FUNCTIONS= "DNAME_SCALAR_FUNCTIONS";
	String DNAME_SQLJ_FUNCTION= "DNAME_SQLJ_FUNCTION";
	String DNAME_JAR_FILES= "DNAME_JAR_FILES";
	String DNAME_SQL_FUNCTIONS= "DNAME_SQL_FUNCTIONS";
	String DNAME_SCALAR_FUNCTION= "DNAME_SCALAR_FUNCTION";
	String DNAME_SQLJ_PROCEDURE= "DNAME_SQLJ_PROCEDURE";
	/**
	 * DNAME_PROCEDURE, DNAME_PROCEDURES, DNAME_STORED_PROCEDURES and DNAME_SQLJ_PROCEDURE are four
	 * separate keys.
	 */
	String DNAME_PROCEDURE= "DNAME_PROCEDURE";
	String DNAME_RULES= "DNAME_RULES";
	String DNAME_TRANSACTIONS= "DNAME_TRANSACTIONS";
	String DNAME_LOCKS= "DNAME_LOCKS";
	String DNAME_JOBS= "DNAME_JOBS";
	String DNAME_SCHEDULEDJOBS= "DNAME_SCHEDULEDJOBS";
	String DNAME_JOBHISTORY= "DNAME_JOBHISTORY";
	String DNAME_JAVA_OBJECTS= "DNAME_JAVA_OBJECTS";
	String DNAME_TUNING_TASKS= "DNAME_TUNING_TASKS";
	String DNAME_UTILITIES= "DNAME_UTILITIES";
	String DNAME_WEBSERVICES= "DNAME_WEBSERVICES";
	String DNAME_PROCESSES= "DNAME_PROCESSES";
	String DNAME_WORKLOAD_MANAGEMENT= "DNAME_WORKLOAD_MANAGEMENT";
	String DNAME_WORKLOADS= "DNAME_WORKLOADS";
	/**
	 * The value repeats the field name character for character, spelling included. The string, not
	 * the field name, is the key, so renaming the field alone leaves the key as it is, while
	 * editing the string changes which entry it matches.
	 */
	String DNAME_INDEX_PARTTIONS ="DNAME_INDEX_PARTTIONS";
	String DNAME_IN_MEMORY_STORAGE = "DNAME_IN_MEMORY_STORAGE";
	String DNAME_KEY_COPIES = "DNAME_KEY_COPIES";
	String DNAME_LOGIN_PWD_CONFIG = "DNAME_LOGIN_PWD_CONFIG";
	String DNAME_SERVER_LOG = "DNAME_SERVER_LOG";
	String DNAME_SDC_INSTANCES = "DNAME_SDC_INSTANCES";
	String DNAME_SDC_INSTANCE_NAME = "DNAME_SDC_INSTANCE_NAME";
	String DNAME_SDC_FAILOVER_INSTANCES = "DNAME_SDC_FAILOVER_INSTANCES";
	String DNAME_SDC_FAILOVERS = "DNAME_SDC_FAILOVERS";
	String DNAME_SDC_LOAD_PROFILES = "DNAME_SDC_LOAD_PROFILES";
	String DNAME_SDC_FAILOVER_MODE = "DNAME_SDC_FAILOVER_MODE";
	/**
	 * As with every key here, the string is the key and the field name is not; renaming the field
	 * keeps the key, and editing the string changes it.
	 */
	String DNAME_SDC_FAILVOER_NAME = "DNAME_SDC_FAILVOER_NAME";
	String DNAME_SDC_ROUTES = "DNAME_SDC_ROUTES";
	String DNAME_SDC_ROUTE_NAME = "DNAME_SDC_ROUTE_NAME";
	String DNAME_SDC_ROUTE_TYPE = "DNAME_SDC_ROUTE_TYPE";
	String DNAME_SDC_LC_SYSTEM_VIEW = "DNAME_SDC_LC_SYSTEM_VIEW";
	String DNAME_SDC_LC_INSTANCES = "DNAME_SDC_LC_INSTANCES";
	String DNAME_SDC_LOCAL_DB_DEVICES = "DNAME_SDC_LOCAL_DB_DEVICES";
	String DNAME_SDC_LOGICAL_CLUSTERS = "DNAME_SDC_LOGICAL_CLUSTERS";
	String DNAME_SDC_LOCAL_TEMP_DBS = "DNAME_SDC_LOCAL_TEMP_DBS";
	String DNAME_SDC_LC_ROUTE_TYPE_LOGIN = "DNAME_SDC_LC_ROUTE_TYPE_LOGIN";
	String DNAME_SDC_LC_ROUTE_TYPE_APPLICATION = "DNAME_SDC_LC_ROUTE_TYPE_APPLICATION";
	String DNAME_SDC_LC_ROUTE_TYPE_ALIAS = "DNAME_SDC_LC_ROUTE_TYPE_ALIAS";
	String DNAME_SDC_LC_ROUTE_NAME_ALIAS = "DNAME_SDC_LC_ROUTE_NAME_ALIAS";
	String DNAME_TEMP_IM_DATABASES = "DNAME_TEMP_IM_DATABASES";
	String DNAME_TEMP_IM_DATABASE = "DNAME_TEMP_IM_DATABASE";
	
	//Message
	String DUPLICATE_LOGIN_ROUTE_DIALOG_TEXT = "DUPLICATE_LOGIN_ROUTE_DIALOG_TEXT";
	/**
	 * Each duplicate dialog has a TEXT key and a TITLE key, so add or remove them as a pair.
	 */
	String DUPLICATE_LOGIN_ROUTE_DIALOG_TITLE = "DUPLICATE_LOGIN_ROUTE_DIALOG_TITLE";

	String DUPLICATE_LP_DIALOG_TEXT = "DUPLICATE_LP_DIALOG_TEXT";
	String DUPLICATE_LP_DIALOG_TITLE = "DUPLICATE_LP_DIALOG_TITLE";

	String DUPLICATE_ROUTE_DIALOG_TEXT = "DUPLICATE_ROUTE_DIALOG_TEXT";
	String DUPLICATE_ROUTE_DIALOG_TITLE = "DUPLICATE_ROUTE_DIALOG_TITLE";

	String EDIT_IM_DATABASE_DEVICES_DLG_CACHE_DEVICE_ALLOCATION = "EDIT_IM_DATABASE_DEVICES_DLG_CACHE_DEVICE_ALLOCATION";
	String EDIT_IM_DATABASE_DEVICES_DLG_CACHE_NAME = "EDIT_IM_DATABASE_DEVICES_DLG_CACHE_NAME";
	String EDIT_IM_DATABASE_DEVICES_DLG_CACHE_SIZE = "EDIT_IM_DATABASE_DEVICES_DLG_CACHE_SIZE";
	String EDIT_IM_DATABASE_DEVICES_DLG_TITLE = "EDIT_IM_DATABASE_DEVICES_DLG_TITLE";
	/**
	 * The string is the key and the field name is not, so the two can be renamed independently
	 * only by editing them separately.
	 */
	String EDIT_IM_DATABASE_DEVICES_DLG_TOTAL_CACHE_DEVICE_ALLLOCATION = "EDIT_IM_DATABASE_DEVICES_DLG_TOTAL_CACHE_DEVICE_ALLLOCATION";

    //EDIT mnemonics.
    String EDIT_MNEM ="EDIT_MNEM";
    
    /**
     * Each of the nine SAVE_ suffixes (DEFAULT, FUNC, PROCEDURE, RULE, SQL, SQLJP, TRIGGER, UDWS,
     * VIEW) appears here, among the EDIT_TTIP_ keys and among the EDIT_MENU_ keys. Adding a save
     * target to one group only leaves the other two without a matching key.
     */
    String EDIT_MNEM_CLOSE ="EDIT_MNEM_CLOSE";
    String EDIT_MNEM_SAVE_DEFAULT ="EDIT_MNEM_SAVE_DEFAULT";
    String EDIT_MNEM_SAVE_FUNC ="EDIT_MNEM_SAVE_FUNC";
    String EDIT_MNEM_SAVE_PROCEDURE ="EDIT_MNEM_SAVE_PROCEDURE";
    String EDIT_MNEM_SAVE_RULE ="EDIT_MNEM_SAVE_RULE";
    String EDIT_MNEM_SAVE_SQL ="EDIT_MNEM_SAVE_SQL";
    String EDIT_MNEM_SAVE_SQLJP ="EDIT_MNEM_SAVE_SQLJP";
    String EDIT_MNEM_SAVE_TRIGGER ="EDIT_MNEM_SAVE_TRIGGER";
    String EDIT_MNEM_SAVE_UDWS ="EDIT_MNEM_SAVE_UDWS";
    String EDIT_MNEM_SAVE_VIEW ="EDIT_MNEM_SAVE_VIEW";
    
    /**
     * Besides the nine SAVE_ tooltips, this group also has CLOSE, PRINT and QUERY_EDITOR. Of those
     * three, the mnemonic group has only CLOSE.
     */
    String EDIT_TTIP_CLOSE ="EDIT_TTIP_CLOSE";
    String EDIT_TTIP_PRINT ="EDIT_TTIP_PRINT";
    String EDIT_TTIP_QUERY_EDITOR ="EDIT_TTIP_QUERY_EDITOR";
    String EDIT_TTIP_SAVE_DEFAULT ="EDIT_TTIP_SAVE_DEFAULT";
    String EDIT_TTIP_SAVE_FUNC ="EDIT_TTIP_SAVE_FUNC";
    String EDIT_TTIP_SAVE_PROCEDURE ="EDIT_TTIP_SAVE_PROCEDURE";
    String EDIT_TTIP_SAVE_RULE ="EDIT_TTIP_SAVE_RULE";
    String EDIT_TTIP_SAVE_SQL ="EDIT_TTIP_SAVE_SQL";
    String EDIT_TTIP_SAVE_SQLJP ="EDIT_TTIP_SAVE_SQLJP";
    String EDIT_TTIP_SAVE_TRIGGER ="EDIT_TTIP_SAVE_TRIGGER";
    String EDIT_TTIP_SAVE_UDWS ="EDIT_TTIP_SAVE_UDWS";
    String EDIT_TTIP_SAVE_VIEW ="EDIT_TTIP_SAVE_VIEW";
    //Edit labels
    String EDIT_LABC_COLUMN ="EDIT_LABC_COLUMN";
    String EDIT_LABC_LINE ="EDIT_LABC_LINE";
    
    //Edit menu items

    String EDIT_MENU_SAVE_TRIGGER ="EDIT_MENU_SAVE_TRIGGER";
    String EDIT_MENU_SAVE_SQL ="EDIT_MENU_SAVE_SQL";
    String EDIT_MENU_SAVE_SQLJP ="EDIT_MENU_SAVE_SQLJP";
    String EDIT_MENU_SAVE_VIEW ="EDIT_MENU_SAVE_VIEW";
    String EDIT_MENU_SAVE_RULE ="EDIT_MENU_SAVE_RULE";
    String EDIT_MENU_SAVE_PROCEDURE ="EDIT_MENU_SAVE_PROCEDURE";
    String EDIT_MENU_SAVE_UDWS ="EDIT_MENU_SAVE_UDWS";
    String EDIT_MENU_SAVE_DEFAULT ="EDIT_MENU_SAVE_DEFAULT";
    String EDIT_MENU_SAVE_FUNC ="EDIT_MENU_SAVE_FUNC";
        
    String ERR_EXECUTING_EXTERNAL_APPLICATION ="ERR_EXECUTING_EXTERNAL_APPLICATION";
    String ERR_FILL_PHYSICAL_PATH ="ERR_FILL_PHYSICAL_PATH";
    String ERR_AT_LEAST_ONE_SEGMENT_PER_DEVICE ="ERR_AT_LEAST_ONE_SEGMENT_PER_DEVICE";
    String ERR_DEL_USED_TYPE ="ERR_DEL_USED_TYPE";
    String ERR_DEL_DEFAULT_TYPE ="ERR_DEL_DEFAULT_TYPE";
    String ERR_INVALID_NAME_ENTRY ="ERR_INVALID_NAME_ENTRY";
    String ERR_INVALID_INPUT ="ERR_INVALID_INPUT";

    String ERR_FILE_EXISTS ="ERR_FILE_EXISTS";
    String ERR_DIRECTORY_NOT_FOUND ="ERR_DIRECTORY_NOT_FOUND";
    /**
     * ERR_FILE_NOT_FOUND, ERR_FILE_NOT_EXIST and ERR_FILE_NOT_VALID are three distinct keys, and
     * each selects its own entry.
     */
    String ERR_FILE_NOT_FOUND ="ERR_FILE_NOT_FOUND";
    String ERR_INVALID_DIRECTORY ="ERR_INVALID_DIRECTORY";
    String ERR_APPLICATION_NOT_IN_PATH ="ERR_APPLICATION_NOT_IN_PATH";
    String ERR_FILE_NOT_EXIST ="ERR_FILE_NOT_EXIST";
    String ERR_END_DATE_LT_START_DATE ="ERR_END_DATE_LT_START_DATE";
    String ERR_END_TIME_LT_START_TIME ="ERR_END_TIME_LT_START_TIME";
    String ERR_EMPTY_SPACE_ALLOCATED ="ERR_EMPTY_SPACE_ALLOCATED";
    String ERR_ENV_VARIABLE_NOT_DEFINED ="ERR_ENV_VARIABLE_NOT_DEFINED";
    String ERR_ALTER_UTILITY_PROPERTY ="ERR_ALTER_UTILITY_PROPERTY";
    String ERR_CANNOT_FIND_DEPLOYTOOL ="ERR_CANNOT_FIND_DEPLOYTOOL";
    /**
     * The string is the key and the field name is not, so renaming the field does not alter the
     * key.
     */
    String ERR_CANNOT_INTALL_PACKAGE ="ERR_CANNOT_INTALL_PACKAGE";
    String ERR_DEVICE_NUMBER_ALREADY_USED ="ERR_DEVICE_NUMBER_ALREADY_USED";

    String ERR_CIS_MAPPING_NOT_DEFINED = "ERR_CIS_MAPPING_NOT_DEFINED";
    String ERR_APPLICATION_NOT_INSTALLED = "ERR_APPLICATION_NOT_INSTALLED";

    String ENGINE_GROUP_WIZ_SENT_WELCOME = "ENGINE_GROUP_WIZ_SENT_WELCOME";
    String ENGINE_GROUP_WIZ_SENT_INTRO = "ENGINE_GROUP_WIZ_SENT_INTRO";
    String ENGINE_GROUP_WIZ_SENT_ENGINE = "ENGINE_GROUP_WIZ_SENT_ENGINE";
    String ENGINE_GROUP_WIZ_QUES_NAME = "ENGINE_GROUP_WIZ_QUES_NAME";
    String DUMP_DEVICE_WIZ_SENT_WELCOME = "DUMP_DEVICE_WIZ_SENT_WELCOME";
    String DUMP_DEVICE_WIZ_SENT_INTRO = "DUMP_DEVICE_WIZ_SENT_INTRO";
    String DUMP_DEVICE_WIZ_SENT_QUES_NAME = "DUMP_DEVICE_WIZ_SENT_QUES_NAME";
    String ERR_CLUSTER_WIZ_INVALID_STORAGE = "ERR_CLUSTER_WIZ_INVALID_STORAGE";
    String ENCRYPTION_KEY_WIZ_INIT_INTRO = "ENCRYPTION_KEY_WIZ_INIT_INTRO";
    String ENCRYPTION_KEY_WIZ_INTRO = "ENCRYPTION_KEY_WIZ_INTRO";
    String ENCRYPTION_KEY_WIZ_PAD_INTRO = "ENCRYPTION_KEY_WIZ_PAD_INTRO";
    String ENCRYPTION_KEY_WIZ_QUES_CREATOR = "ENCRYPTION_KEY_WIZ_QUES_CREATOR";
    
    String ERR_IDENTICAL_INSTANCE_ERROR_LOG = "ERR_IDENTICAL_INSTANCE_ERROR_LOG";
    String ERR_IDENTICAL_INSTANCE_PORT_NUMBER = "ERR_IDENTICAL_INSTANCE_PORT_NUMBER";
    String ERR_INSTANCE_NAME_EXISTS = "ERR_INSTANCE_NAME_EXISTS";
    String ERR_INSTANCE_PORT_NUMBER_EXISTS = "ERR_INSTANCE_PORT_NUMBER_EXISTS";
    String ERR_INVALID_INSTANCE_PORT_NUMBER = "ERR_INVALID_INSTANCE_PORT_NUMBER";
    String ERR_INSTANCE_LOG_TOO_LONG = "ERR_INSTANCE_LOG_TOO_LONG";
    String ERR_FILE_NOT_VALID = "ERR_FILE_NOT_VALID";
    
    String ERR_AUXILIARY_SERVER_NOT_EXIST	= "ERR_AUXILIARY_SERVER_NOT_EXIST";
    String ERR_AUXILIARY_SERVER_LOG_TOO_LONG	= "ERR_AUXILIARY_SERVER_LOG_TOO_LONG";
	String ERR_AUXILIARY_SERVER_CHECK_UAF	= "ERR_AUXILIARY_SERVER_CHECK_UAF";

	String ERR_CACHE_LEAST_SPACE = "ERR_CACHE_LEAST_SPACE";
	
    String ERR_AUX_NODE_FILE_IS_DIRECTORY = "ERR_AUX_NODE_FILE_IS_DIRECTORY";
    String ERR_AUX_NODE_FILE_IS_RAW_DEVICE = "ERR_AUX_NODE_FILE_IS_RAW_DEVICE";
    String ERR_AUX_NODE_FILE_NOT_ABSOLUTE_PATH = "ERR_AUX_NODE_FILE_NOT_ABSOLUTE_PATH";
    String ERR_AUX_NODE_FILE_NOT_SHARED_PATH = "ERR_AUX_NODE_FILE_NOT_SHARED_PATH";
    String ERR_AUX_NODE_FILE_NOT_WRITABLE = "ERR_AUX_NODE_FILE_NOT_WRITABLE";
    String ERR_AUX_NODE_FILE_PARENT_DIR_NOT_EXIST = "ERR_AUX_NODE_FILE_PARENT_DIR_NOT_EXIST";
    String ERR_AUX_NODE_FILE_PARENT_DIR_NOT_READABLE = "ERR_AUX_NODE_FILE_PARENT_DIR_NOT_READABLE";
    String ERR_AUX_NODE_FILE_PARENT_DIR_NOT_WRITABLE = "ERR_AUX_NODE_FILE_PARENT_DIR_NOT_WRITABLE";
    
    /**
     * This set mirrors the ERR_AUX_NODE_FILE_ keys above, except that it has no NOT_SHARED_PATH
     * entry.
     */
    String ERR_AUX_INS_FILE_IS_DIRECTORY = "ERR_AUX_INS_FILE_IS_DIRECTORY";
    String ERR_AUX_INS_FILE_IS_RAW_DEVICE = "ERR_AUX_INS_FILE_IS_RAW_DEVICE";
    String ERR_AUX_INS_FILE_NOT_ABSOLUTE_PATH = "ERR_AUX_INS_FILE_NOT_ABSOLUTE_PATH";
    String ERR_AUX_INS_FILE_NOT_WRITABLE = "ERR_AUX_INS_FILE_NOT_WRITABLE";
    String ERR_AUX_INS_FILE_PARENT_DIR_NOT_EXIST = "ERR_AUX_INS_FILE_PARENT_DIR_NOT_EXIST";
    String ERR_AUX_INS_FILE_PARENT_DIR_NOT_READABLE = "ERR_AUX_INS_FILE_PARENT_DIR_NOT_READABLE";
    String ERR_AUX_INS_FILE_PARENT_DIR_NOT_WRITABLE = "ERR_AUX_INS_FILE_PARENT_DIR_NOT_WRITABLE";
    
    String ENABLE_INCREMENTAL_TRANSFER = "ENABLE_INCREMENTAL_TRANSFER";
    String ENABLE_INCREMENTAL_TRANSFER_MNEM = "ENABLE_INCREMENTAL_TRANSFER_MNEM";
    /**
     * Unlike its neighbours, this key is mixed case. Java string comparison is case-sensitive, so
     * "enableMsg" and "ENABLEMSG" are different keys.
     */
    String enableMsg = "enableMsg";
    
    String ERR_CLIPBOARD_INACCESSIBLE = "ERR_CLIPBOARD_INACCESSIBLE";
    String ERR_COPY_FAILED = "ERR_COPY_FAILED";
    String ERR_DATABASE_LOAD_OR_SUSPECT_OR_OFFLINE = "ERR_DATABASE_LOAD_OR_SUSPECT_OR_OFFLINE";
	String ERR_DEVICE_PATH = "ERR_DEVICE_PATH";
	String ERR_CONNECTION_FAILED = "ERR_CONNECTION_FAILED";
	String ERR_CONNECT_GENERIC = "ERR_CONNECT_GENERIC";
	String ERR_DISCONNECT_GENERIC = "ERR_DISCONNECT_GENERIC";
    
    String ERR_INVALID_COL_NDX = "ERR_INVALID_COL_NDX";

	/**
	 * String constants used as message keys, labels, hints and file-filter names.
	 */
	
    /**
     * Each value is a String literal in a static final field, so it is a compile-time constant and
     * is copied into every class that reads it. A changed value reaches a caller only after that
     * caller is recompiled. Each value also spells its own field name exactly; for example,
     * ERR_INVALID_PORT_NUMBER holds "ERR_INVALID_PORT_NUMBER". Renaming a field while keeping its
     * string leaves the key unchanged, but editing the string changes the key that callers
     * receive.
     */
    public static final String   ERR_INVALID_PORT_NUMBER = "ERR_INVALID_PORT_NUMBER";
    /**
     * A repeated field name fails to compile, but two fields holding the same string compile
     * without complaint and yield one key. Keeping every value equal to its own name rules that
     * out.
     */
    public static final String   ERR_INVALID_TIME = "ERR_INVALID_TIME";
    public static final String   ERR_JS_ADMIN_CFG_ERROR = "ERR_JS_ADMIN_CFG_ERROR";
    public static final String   ERR_JS_CLIENT_NO_PERMISSION = "ERR_JS_CLIENT_NO_PERMISSION";
    public static final String   ERR_JSERVER_CREATE_FAIL = "ERR_JSERVER_CREATE_FAIL";
    public static final String   ERR_JS_ROLES_NOT_INSTALLED = "ERR_JS_ROLES_NOT_INSTALLED";
    public static final String   ERR_LOGIN_FAILED = "ERR_LOGIN_FAILED";
    /**
     * Entries are sorted by name with underscores ignored, so ERR_, ERRM_ and ERROR_ names
     * interleave. ERR_LOGIN_FAILED comes before ERRM_CLIPBOARD_INACCESSIBLE because "ERRL" sorts
     * before "ERRM". Insert new names by the same rule.
     */
    public static final String   ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE";
    public static final String   ERRM_OBJECT_ALREADY_EXIST = "ERRM_OBJECT_ALREADY_EXIST";
    /**
     * This sorts after ERRM_OBJECT_ALREADY_EXIST because, without underscores, "ERRMOD" follows
     * "ERRMOB".
     */
    public static final String   ERR_MODIFY_DEFAULT_TYPE = "ERR_MODIFY_DEFAULT_TYPE";
    public static final String   ERRM_QUERY_PARSE_FAILED = "ERRM_QUERY_PARSE_FAILED";
    public static final String   ERR_NEED_PASSWORD = "ERR_NEED_PASSWORD";
    public static final String   ERR_NO_BCP = "ERR_NO_BCP";
    public static final String   ERR_NO_CRITERIA = "ERR_NO_CRITERIA";
    public static final String   ERR_NO_DATES_SELECTED = "ERR_NO_DATES_SELECTED";   
    public static final String   ERR_NO_DAYS_SELECTED = "ERR_NO_DAYS_SELECTED";
    public static final String   ERR_NO_HELPFILE_FOUND = "ERR_NO_HELPFILE_FOUND";
    public static final String   ERR_NO_JDBC_DRIVER = "ERR_NO_JDBC_DRIVER";
    public static final String   ERR_NO_JOB_DEFINITION = "ERR_NO_JOB_DEFINITION";
    public static final String   ERR_NO_JS_SERVERS_CONFIGURED = "ERR_NO_JS_SERVERS_CONFIGURED";
    public static final String   ERR_NO_PACKAGE_AVAILABLE = "ERR_NO_PACKAGE_AVAILABLE";
    public static final String   ERR_NO_SCHED_ID = "ERR_NO_SCHED_ID";
    public static final String   ERR_NO_SCHEDULES_DEFINED = "ERR_NO_SCHEDULES_DEFINED";
    public static final String   ERR_NO_SUCH_OPTION = "ERR_NO_SUCH_OPTION";
    public static final String   ERR_NO_SYBASE_LOCATION = "ERR_NO_SYBASE_LOCATION";
    public static final String   ERR_NO_SYBROOT_LOCATION = "ERR_NO_SYBROOT_LOCATION";
    public static final String   ERR_NO_TASK_STATE = "ERR_NO_TASK_STATE";
    public static final String   ERR_NO_UTIL = "ERR_NO_UTIL";
    public static final String   ERR_NO_WORKLOAD_ROLE = "ERR_NO_WORKLOAD_ROLE";
    /**
     * By the same ordering, "ERRNOW" sorts before "ERROR" and "ERROR" before "ERROV". The ERROR_
     * block therefore sits between ERR_NO_WORKLOAD_ROLE and ERR_OVERWRITE_TRIGGER.
     */
    public static final String   ERROR_CLUSTER_AGENT_PLUGIN_REUSED = "ERROR_CLUSTER_AGENT_PLUGIN_REUSED";
    public static final String   ERROR_CONFIG_FILE_LENGTH = "ERROR_CONFIG_FILE_LENGTH";
    public static final String   ERROR_DEVICE_PATH_ALREADY_EXISTS = "ERROR_DEVICE_PATH_ALREADY_EXISTS";
    public static final String   ERROR_DEVICE_PATH_IS_DIRECTORY = "ERROR_DEVICE_PATH_IS_DIRECTORY";
    public static final String   ERROR_DEVICE_PATH_IS_DUPLICATE = "ERROR_DEVICE_PATH_IS_DUPLICATE";
    public static final String   ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_EXIST = "ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_EXIST";
    public static final String   ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_WRITABLE = "ERROR_DEVICE_PATH_PARENT_DIRECTORY_NOT_WRITABLE";
    public static final String   ERROR_DIRECTORY_IS_FILE = "ERROR_DIRECTORY_IS_FILE";
    public static final String   ERROR_DIRECTORY_NOT_EXIST = "ERROR_DIRECTORY_NOT_EXIST";
    public static final String   ERROR_DIRECTORY_NOT_READABLE = "ERROR_DIRECTORY_NOT_READABLE";
    public static final String   ERROR_DIRECTORY_NOT_WRITABLE = "ERROR_DIRECTORY_NOT_WRITABLE";
    public static final String   ERROR_FILE_ALREADY_EXISTS = "ERROR_FILE_ALREADY_EXISTS";
    public static final String   ERROR_FILE_IS_DIRECTORY = "ERROR_FILE_IS_DIRECTORY";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_EXIST = "ERROR_FILE_PARENT_DIR_NOT_EXIST";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_READABLE = "ERROR_FILE_PARENT_DIR_NOT_READABLE";
    public static final String   ERROR_FILE_PARENT_DIR_NOT_WRITABLE = "ERROR_FILE_PARENT_DIR_NOT_WRITABLE";
    public static final String   ERROR_INVALID_ABSOLUTE_PATH = "ERROR_INVALID_ABSOLUTE_PATH";
    public static final String   ERROR_INVALID_TRACE_FLAGS = "ERROR_INVALID_TRACE_FLAGS";
    public static final String   ERROR_IS_NOT_DIRECTORY = "ERROR_IS_NOT_DIRECTORY";
    public static final String   ERROR_IS_NOT_FILE = "ERROR_IS_NOT_FILE";
    public static final String   ERROR_PATH_NOT_EXIST = "ERROR_PATH_NOT_EXIST";
    public static final String   ERROR_PATH_NOT_READABLE = "ERROR_PATH_NOT_READABLE";
    public static final String   ERROR_PATH_NOT_WRITABLE = "ERROR_PATH_NOT_WRITABLE";
    public static final String   ERROR_RAW_DEVICE_NOT_READABLE = "ERROR_RAW_DEVICE_NOT_READABLE";
    public static final String   ERROR_RAW_DEVICE_NOT_WRITABLE = "ERROR_RAW_DEVICE_NOT_WRITABLE";
    public static final String   ERROR_UPGRADE_SERVER = "ERROR_UPGRADE_SERVER";
    public static final String   ERR_OVERWRITE_TRIGGER = "ERR_OVERWRITE_TRIGGER";
    public static final String   ERR_PASSWORD_TOO_SHORT = "ERR_PASSWORD_TOO_SHORT";
    public static final String   ERR_PASTE_FAILED = "ERR_PASTE_FAILED";
    public static final String   ERR_PERMISSION = "ERR_PERMISSION";
    public static final String   ERR_POOL_LEAST_SPACE = "ERR_POOL_LEAST_SPACE";
    public static final String   ERR_POOL_SIZE_TOO_BIG = "ERR_POOL_SIZE_TOO_BIG";
    public static final String   ERR_PORT_NUMBER_EXISTS ="ERR_PORT_NUMBER_EXISTS";
    public static final String   ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO = "ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO";
    public static final String   ERR_READING_FILE = "ERR_READING_FILE";
    public static final String   ERR_REPOSITORY_CREATE_FAIL = "ERR_REPOSITORY_CREATE_FAIL";
    public static final String   ERR_REQUIRED_INFO_MISSING = "ERR_REQUIRED_INFO_MISSING";
    public static final String   ERR_RESERVE_UTILITY_NAME = "ERR_RESERVE_UTILITY_NAME";
    public static final String   ERR_SDC_DELETE_INSTANCE_CHECK_UAF = "ERR_SDC_DELETE_INSTANCE_CHECK_UAF";
    public static final String   ERR_SDC_LC_ADDING_EXISTING_ROUTE = "ERR_SDC_LC_ADDING_EXISTING_ROUTE";
    public static final String   ERR_SDC_LC_ADDING_FAILOVER = "ERR_SDC_LC_ADDING_FAILOVER";
    public static final String   ERR_SDC_LC_ADDING_INSTANCE = "ERR_SDC_LC_ADDING_INSTANCE";
    public static final String   ERR_SDC_LC_ADDING_ROUTE = "ERR_SDC_LC_ADDING_ROUTE";
    public static final String   ERR_SDC_LC_ROUTE_NAME_TOO_LONG = "ERR_SDC_LC_ROUTE_NAME_TOO_LONG";
    public static final String   ERR_START_TABLE_EDITOR = "ERR_START_TABLE_EDITOR";
    public static final String   ERR_SYBROOT_NOT_DEFINE = "ERR_SYBROOT_NOT_DEFINE";
    public static final String   ERR_TABLE_EDITOR_UPDATE = "ERR_TABLE_EDITOR_UPDATE";
    public static final String   ERR_TAPE_BLOCK_SIZE ="ERR_TAPE_BLOCK_SIZE";
    public static final String   ERR_USER_ALREADY_EXISTS = "ERR_USER_ALREADY_EXISTS";
    public static final String   ERR_WRITING_FILE = "ERR_WRITING_FILE";
    public static final String   ERR_WS_PROP_FILE = "ERR_WS_PROP_FILE";
    /**
     * This and ESP_PROP_MNEM_DLL_PATH share a stem and differ only in the middle part. The same
     * LABC/MNEM pairing recurs for the EXPORT_DLG and FIX_STATS_WIZ entries, so renaming one side
     * leaves its partner on the old stem.
     */
    public static final String   ESP_PROP_LABC_DLL_PATH = "ESP_PROP_LABC_DLL_PATH";
    public static final String   ESP_PROP_MNEM_DLL_PATH = "ESP_PROP_MNEM_DLL_PATH";
    public static final String   ESP_WIZ_DE_EXPLANATION = "ESP_WIZ_DE_EXPLANATION";
    public static final String   ESP_WIZ_QUES_CREATOR = "ESP_WIZ_QUES_CREATOR";
    public static final String   ESP_WIZ_QUES_NAME = "ESP_WIZ_QUES_NAME";
    public static final String   ESP_WIZ_SENT_INTRO = "ESP_WIZ_SENT_INTRO";
    /**
     * INTRO, INTRO1 and INTRO2 are three distinct keys, and the digit is part of each. The
     * unnumbered name sorts first because it is a prefix of the other two.
     */
    public static final String   ESP_WIZ_SENT_INTRO1 = "ESP_WIZ_SENT_INTRO1";
    public static final String   ESP_WIZ_SENT_INTRO2 = "ESP_WIZ_SENT_INTRO2";
    public static final String   ESP_WIZ_SENT_WELCOME = "ESP_WIZ_SENT_WELCOME";
    /**
     * EXECUTIONCLASS_WIZ_ and EXECUTION_CLASS_WIZ_ names differ only by one underscore. They sort
     * together once underscores are ignored, yet as strings they are different keys, so a caller
     * using the other spelling gets a different value.
     */
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1 = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1";
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2 = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2";
    public static final String   EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP = "EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP";
    public static final String   EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO = "EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO";
    public static final String   EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY = "EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY";
    public static final String   EXECUTION_CLASS_WIZ_QUES_NAME = "EXECUTION_CLASS_WIZ_QUES_NAME";
    public static final String   EXECUTION_CLASS_WIZ_SENT_INTRO = "EXECUTION_CLASS_WIZ_SENT_INTRO";
    public static final String   EXECUTION_CLASS_WIZ_SENT_WELCOME = "EXECUTION_CLASS_WIZ_SENT_WELCOME";
    /**
     * A short name like this is the likeliest to clash. A class implementing this interface sees
     * every constant unqualified, and a field of the same name declared there hides this one. If a
     * class implements two interfaces that both declare the name, an unqualified use is a compile
     * error.
     */
    public static final String   EXPAND = "EXPAND";
    public static final String   EXPORT_DLG_CHKB_PASSWORD = "EXPORT_DLG_CHKB_PASSWORD";
    public static final String   EXPORT_DLG_GROUP_TITLE = "EXPORT_DLG_GROUP_TITLE";	
    public static final String   EXPORT_DLG_LABC_EXPORT_FILE_NAME = "EXPORT_DLG_LABC_EXPORT_FILE_NAME";
    public static final String   EXPORT_DLG_MNEM_EXPORT_FILE_NAME = "EXPORT_DLG_MNEM_EXPORT_FILE_NAME";
    public static final String   EXPORT_DLG_MNEM_PASSWORD = "EXPORT_DLG_MNEM_PASSWORD";
    public static final String   EXPORT_DLG_SENT_INTRO = "EXPORT_DLG_SENT_INTRO";
    public static final String   EXPORT_DLG_TITLE = "EXPORT_DLG_TITLE";
    public static final String   FILE_BAT_FILES = "FILE_BAT_FILES";
    /**
     * FILECHOOSER_ and FILENAMEEDIT_ names fall inside the run of FILE_*_FILES entries. With
     * underscores ignored, "FILEC" follows "FILEB" and "FILEN" follows "FILEL", so moving them
     * into a group of their own breaks the order the rest of the list keeps.
     */
    public static final String   FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER = "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER";	
    public static final String   FILECHOOSER_DLG_WINT_BROWSE = "FILECHOOSER_DLG_WINT_BROWSE";
    public static final String   FILECHOOSER_TTIP_OK = "FILECHOOSER_TTIP_OK";
    public static final String   FILE_CLASS_FILES = "FILE_CLASS_FILES";
    public static final String   FILE_DAT_FILES = "FILE_DAT_FILES";
    public static final String   FILE_DLL_FILES = "FILE_DLL_FILES";
    public static final String   FILE_EXE_FILES = "FILE_EXE_FILES";
    public static final String   FILE_JAR_FILES = "FILE_JAR_FILES";
    public static final String   FILE_LOG_FILES = "FILE_LOG_FILES";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_EXISTS = "FILENAMEEDIT_NOTE_DIRECTORY_EXISTS";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER";
    public static final String   FILENAMEEDIT_NOTE_DIRECTORY_NOT_EXIST = "FILENAMEEDIT_NOTE_DIRECTORY_NOT_EXIST";
    /**
     * FILE_EXISTS, FILE_NAME_RELATIVE_TO_SERVER and FILE_NOT_EXIST mirror the three DIRECTORY_
     * notes above them word for word. A note added for one kind has no counterpart for the other
     * unless it is added as well.
     */
    public static final String   FILENAMEEDIT_NOTE_FILE_EXISTS = "FILENAMEEDIT_NOTE_FILE_EXISTS";	
    public static final String   FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
    public static final String   FILENAMEEDIT_NOTE_FILE_NOT_EXIST = "FILENAMEEDIT_NOTE_FILE_NOT_EXIST";
    public static final String   FILE_SQL_FILES = "FILE_SQL_FILES";
    public static final String   FILE_XML_FILES = "FILE_XML_FILES";
    public static final String   FILE_ZIP_FILES = "FILE_ZIP_FILES";
    public static final String   FIX_STATS_WIZ_CHKB_EXPORT_ONLY = "FIX_STATS_WIZ_CHKB_EXPORT_ONLY";
    public static final String   FIX_STATS_WIZ_LABC_ACTION = "FIX_STATS_WIZ_LABC_ACTION";
    public static final String   FIX_STATS_WIZ_LABC_MISSING_STATS_FILE = "FIX_STATS_WIZ_LABC_MISSING_STATS_FILE";
    public static final String   FIX_STATS_WIZ_LABC_THRESHOLD = "FIX_STATS_WIZ_LABC_THRESHOLD";
    public static final String   FIX_STATS_WIZ_MNEM_EXPORT_ONLY = "FIX_STATS_WIZ_MNEM_EXPORT_ONLY";
    public static final String   FIX_STATS_WIZ_MNEM_MISSING_STATS_FILE = "FIX_STATS_WIZ_MNEM_MISSING_STATS_FILE";
    public static final String   FIX_STATS_WIZ_MNEM_THRESHOLD = "FIX_STATS_WIZ_MNEM_THRESHOLD";
    public static final String   FIX_STATS_WIZ_SENT_COLLECTION_SKIPPED = "FIX_STATS_WIZ_SENT_COLLECTION_SKIPPED";
    public static final String   FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1 = "FIX_STATS_WIZ_SENT_MISSING_STATS_FILE1";
    public static final String   FIX_STATS_WIZ_SENT_MISSING_STATS_FILE2 = "FIX_STATS_WIZ_SENT_MISSING_STATS_FILE2";
    public static final String   FIX_STATS_WIZ_SENT_NO_EXEC = "FIX_STATS_WIZ_SENT_NO_EXEC";
    public static final String   FIX_STATS_WIZ_SENT_RUNNING_APPS = "FIX_STATS_WIZ_SENT_RUNNING_APPS";
    public static final String   FIX_STATS_WIZ_SENT_THRESHOLD = "FIX_STATS_WIZ_SENT_THRESHOLD";
    public static final String   FIX_STATS_WIZ_SENT_WELCOME = "FIX_STATS_WIZ_SENT_WELCOME";
    public static final String   FOREIGN_KEY_PROP_MNEM_COLUMNS = "FOREIGN_KEY_PROP_MNEM_COLUMNS";
    public static final String   FOREIGN_KEY_PROP_SENC_COLUMNS = "FOREIGN_KEY_PROP_SENC_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_MNEM_COLUMNS = "FOREIGN_KEY_WIZ_MNEM_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_MNEM_DATABASE = "FOREIGN_KEY_WIZ_MNEM_DATABASE";
    public static final String   FOREIGN_KEY_WIZ_MNEM_NAME = "FOREIGN_KEY_WIZ_MNEM_NAME";
    public static final String   FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY = "FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY";
    public static final String   FOREIGN_KEY_WIZ_MNEM_TABLE = "FOREIGN_KEY_WIZ_MNEM_TABLE";
    public static final String   FOREIGN_KEY_WIZ_SENC_COLUMNS = "FOREIGN_KEY_WIZ_SENC_COLUMNS";
    public static final String   FOREIGN_KEY_WIZ_SENC_DATABASE = "FOREIGN_KEY_WIZ_SENC_DATABASE";
    public static final String   FOREIGN_KEY_WIZ_SENC_NAME = "FOREIGN_KEY_WIZ_SENC_NAME";
    public static final String   FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY = "FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY";
    public static final String   FOREIGN_KEY_WIZ_SENC_TABLE = "FOREIGN_KEY_WIZ_SENC_TABLE";
    public static final String   FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH = "FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH";
    public static final String   FOREIGN_KEY_WIZ_SENT_WELCOME = "FOREIGN_KEY_WIZ_SENT_WELCOME";
    public static final String   FUNC_PROP_SENT_PARAMETERS = "FUNC_PROP_SENT_PARAMETERS";
    public static final String   FUNCTION_WIZ_SENT_INTRO = "FUNCTION_WIZ_SENT_INTRO";
    public static final String   FUNCTION_WIZ_SENT_NAME = "FUNCTION_WIZ_SENT_NAME";
    public static final String   FUNCTION_WIZ_SENT_OWNER = "FUNCTION_WIZ_SENT_OWNER";
    public static final String   FUNCTION_WIZ_SENT_WELCOME_SCALAR_FUNC = "FUNCTION_WIZ_SENT_WELCOME_SCALAR_FUNC";
    public static final String   FUNCTION_WIZ_SENT_WELCOME_TABLE_FUNC = "FUNCTION_WIZ_SENT_WELCOME_TABLE_FUNC";
    public static final String   GENERATE_DDL_MNEM="GENERATE_DDL_MNEM";
    public static final String   GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST = "GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST";
    public static final String   GROUP_WIZ_QUES_NAME = "GROUP_WIZ_QUES_NAME";
    public static final String   GROUP_WIZ_SENT_INTRO = "GROUP_WIZ_SENT_INTRO";
    public static final String   GROUP_WIZ_SENT_WELCOME = "GROUP_WIZ_SENT_WELCOME";
    public static final String   HA_ADD_ADVISORY_SUCCESS = "HA_ADD_ADVISORY_SUCCESS";
    public static final String   HA_WIZ_BTTN_ADD_REMOTE_SERVER = "HA_WIZ_BTTN_ADD_REMOTE_SERVER";
    public static final String   HA_WIZ_MNEM_ALTER_STATE = "HA_WIZ_MNEM_ALTER_STATE";
    public static final String   HDR_LOID = "HDR_LOID";
    public static final String   HDR_PAGE = "HDR_PAGE";
    public static final String   HDR_REMOTE_SERVER_NAME = "HDR_REMOTE_SERVER_NAME";
    public static final String   HDR_TABLE_NAME = "HDR_TABLE_NAME";
    /**
     * HHMMSS follows the same rule as every other entry here: its value is the text "HHMMSS"
     * itself, the same as its name.
     */
    public static final String   HHMMSS = "HHMMSS";
    public static final String   HINT_CHANGE_PASSWORD = "HINT_CHANGE_PASSWORD";
    public static final String   HINT_EXECUTE_WEBSERVICE = "HINT_EXECUTE_WEBSERVICE";
    public static final String   HINT_GENERATE_EK_DDL="HINT_GENERATE_EK_DDL"; 
    public static final String   HINT_GENERATE_EK_WITH_HEX_DDL = "HINT_GENERATE_EK_WITH_HEX_DDL";
    public static final String   HINT_INPUT_KEY_RECOVERY_WITH_PASSWORD = "HINT_INPUT_KEY_RECOVERY_WITH_PASSWORD";
    public static final String   HINT_KEY_RECOVERY = "HINT_KEY_RECOVERY";
    public static final String   HINT_SUPPLY_PASSWORD_FOR_COLUMN = "HINT_SUPPLY_PASSWORD_FOR_COLUMN";
    public static final String   HINT_SUPPLY_PASSWORD_FOR_KEY = "HINT_SUPPLY_PASSWORD_FOR_KEY";
    public static final String   IDS_SYB_FROM_DATABASE = "IDS_SYB_FROM_DATABASE";
    public static final String   IDS_SYB_FROM_TABLE = "IDS_SYB_FROM_TABLE";
    public static final String   IDS_SYB_HA_DROP = "IDS_SYB_HA_DROP";
    public static final String   IDS_SYB_HA_DROP_HINT = "IDS_SYB_HA_DROP_HINT";
    public static final String   IDS_SYB_HA_DROP_MNEM = "IDS_SYB_HA_DROP_MNEM";
    /**
     * These three FAILBACK entries share one stem with a bare, _HINT and _MNEM form, the same set
     * as the DROP entries above. The bare form sorts first because it is a prefix of the other
     * two.
     */
    public static final String   IDS_SYB_HA_FAILBACK="IDS_SYB_HA_FAILBACK"; 
    public static final String   IDS_SYB_HA_FAILBACK_HINT="IDS_SYB_HA_FAILBACK_HINT"; 
    public static final String   IDS_SYB_HA_FAILBACK_MNEM="IDS_SYB_HA_FAILBACK_MNEM"; 
    public static final String   IDS_SYB_HA_MODE_APCC = "IDS_SYB_HA_MODE_APCC";
    public static final String   IDS_SYB_HA_MODE_APFB = "IDS_SYB_HA_MODE_APFB";

	// String constants for high-availability modes, index and incremental wizards, import
	// dialogs, and job and job-schedule wizards.
	/**
	 * Each value is a compile-time constant, so the compiler copies it into every class that uses
	 * it. After changing a value, recompile those classes too, or they keep the old text.
	 */
	static final String IDS_SYB_HA_MODE_APFO = "IDS_SYB_HA_MODE_APFO"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_APNC = "IDS_SYB_HA_MODE_APNC"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_APSU = "IDS_SYB_HA_MODE_APSU"; //$NON-NLS-1$
	
	static final String IDS_SYB_HA_MODE_ASCC = "IDS_SYB_HA_MODE_ASCC"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_ASFB = "IDS_SYB_HA_MODE_ASFB"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_ASFO = "IDS_SYB_HA_MODE_ASFO"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_ASNC = "IDS_SYB_HA_MODE_ASNC"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_ASSU = "IDS_SYB_HA_MODE_ASSU"; //$NON-NLS-1$
	
	static final String IDS_SYB_HA_MODE_SCC = "IDS_SYB_HA_MODE_SCC"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_SFB = "IDS_SYB_HA_MODE_SFB"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_SFO = "IDS_SYB_HA_MODE_SFO"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_SNC = "IDS_SYB_HA_MODE_SNC"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_SSM = "IDS_SYB_HA_MODE_SSM"; //$NON-NLS-1$
	static final String IDS_SYB_HA_MODE_SSU = "IDS_SYB_HA_MODE_SSU"; //$NON-NLS-1$
	
	/**
	 * RESUME and SUSPEND each come as a base value plus _HINT and _MNEM variants. An entry added
	 * to one set has, by name, a counterpart in the other.
	 */
	static final String IDS_SYB_HA_RESUME = "IDS_SYB_HA_RESUME"; //$NON-NLS-1$
	
	static final String IDS_SYB_HA_RESUME_HINT = "IDS_SYB_HA_RESUME_HINT"; //$NON-NLS-1$
	static final String IDS_SYB_HA_RESUME_MNEM = "IDS_SYB_HA_RESUME_MNEM"; //$NON-NLS-1$
	static final String IDS_SYB_HA_SUSPEND = "IDS_SYB_HA_SUSPEND"; //$NON-NLS-1$
	static final String IDS_SYB_HA_SUSPEND_HINT = "IDS_SYB_HA_SUSPEND_HINT"; //$NON-NLS-1$
	static final String IDS_SYB_HA_SUSPEND_MNEM = "IDS_SYB_HA_SUSPEND_MNEM"; //$NON-NLS-1$
	static final String IDS_SYB_INDEX_PRIMKEY_TYPE = "IDS_SYB_INDEX_PRIMKEY_TYPE"; //$NON-NLS-1$
	static final String IDS_SYB_INDEX_UNIQCON_TYPE = "IDS_SYB_INDEX_UNIQCON_TYPE"; //$NON-NLS-1$
	
	/**
	 * The WARN_COMPSVR_ values cover four operations: DROP, FAILBACK, RESUME and SUSPEND.
	 */
	static final String IDS_SYB_WARN_COMPSVR_DROP = "IDS_SYB_WARN_COMPSVR_DROP"; //$NON-NLS-1$
	static final String IDS_SYB_WARN_COMPSVR_FAILBACK = "IDS_SYB_WARN_COMPSVR_FAILBACK"; //$NON-NLS-1$
	static final String IDS_SYB_WARN_COMPSVR_RESUME = "IDS_SYB_WARN_COMPSVR_RESUME"; //$NON-NLS-1$
	static final String IDS_SYB_WARN_COMPSVR_SUSPEND = "IDS_SYB_WARN_COMPSVR_SUSPEND"; //$NON-NLS-1$

	static final String IM_DATABASE_DEVICES_WIZ = "IM_DATABASE_DEVICES_WIZ"; //$NON-NLS-1$
	static final String IM_DATABASE_DEVICES_WIZ_CACHE_INTRO = "IM_DATABASE_DEVICES_WIZ_CACHE_INTRO"; //$NON-NLS-1$
	static final String IM_DATABASE_DEVICES_WIZ_CACHE_TITLE = "IM_DATABASE_DEVICES_WIZ_CACHE_TITLE"; //$NON-NLS-1$

	static final String IM_DATABASE_DEVICES_WIZ_NAME_TITLE = "IM_DATABASE_DEVICES_WIZ_NAME_TITLE"; //$NON-NLS-1$
	static final String IM_DATABASE_DEVICES_WIZ_SUMMARY_PHYSNAME = "IM_DATABASE_DEVICES_WIZ_SUMMARY_PHYSNAME"; //$NON-NLS-1$
	/**
	 * This one is singular DEVICE while the nearby IM_DATABASE_DEVICES_WIZ values are plural. Each
	 * spelling is its own value.
	 */
	static final String IM_DATABASE_DEVICE_WIZ_INTRO = "IM_DATABASE_DEVICE_WIZ_INTRO"; //$NON-NLS-1$
	static final String IM_DATABASE_DEVICE_WIZ_WELCOME = "IM_DATABASE_DEVICE_WIZ_WELCOME"; //$NON-NLS-1$
	/**
	 * Same words as IM_DATABASE_DEVICE_WIZ_INTRO in a different order, so the two values are
	 * distinct.
	 */
	static final String IM_DATABASE_WIZ_DEVICE_INTRO = "IM_DATABASE_WIZ_DEVICE_INTRO"; //$NON-NLS-1$

	static final String IM_DATABASE_WIZ_OPTION_SPECIFY_TEMPLATE_TEXT = "IM_DATABASE_WIZ_OPTION_SPECIFY_TEMPLATE_TEXT"; //$NON-NLS-1$
	static final String IM_DATABASE_WIZ_SENT_WELCOME = "IM_DATABASE_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	/**
	 * The IMDB_ prefix is separate from IM_DATABASE_. A value under one prefix never matches a
	 * value under the other.
	 */
	static final String IMDB_PROP_INSTANCES_TITLE = "IMDB_PROP_INSTANCES_TITLE"; //$NON-NLS-1$

	static final String IMDB_WIZ_LOAD_OPTION_DESC = "IMDB_WIZ_LOAD_OPTION_DESC"; //$NON-NLS-1$
	static final String IMDB_WIZ_OVERRIDE_OPTION_DESC = "IMDB_WIZ_OVERRIDE_OPTION_DESC"; //$NON-NLS-1$

	static final String IMDB_WIZ_SPECIFY_INSTANCES = "IMDB_WIZ_SPECIFY_INSTANCES"; //$NON-NLS-1$
	static final String IMDB_WIZ_TEMPLATE_OPTION_DESC = "IMDB_WIZ_TEMPLATE_OPTION_DESC"; //$NON-NLS-1$
	static final String IMPORT_DLG_TITLE = "IMPORT_DLG_TITLE"; //$NON-NLS-1$

	static final String INCREMENTAL = "INCREMENTAL"; //$NON-NLS-1$
	static final String INCREMENTAL_TRANSFER = "INCREMENTAL_TRANSFER"; //$NON-NLS-1$
	static final String INCREMENTAL_TRANSFER_IN_FOR = "INCREMENTAL_TRANSFER_IN_FOR"; //$NON-NLS-1$
	static final String INCREMENTAL_TRANSFER_MNEM = "INCREMENTAL_TRANSFER_MNEM"; //$NON-NLS-1$
	static final String INCREMENTAL_TRANSFER_OUT_FOR = "INCREMENTAL_TRANSFER_OUT_FOR"; //$NON-NLS-1$
	
	/**
	 * Extra spaces or tabs before the marker sit outside the literal and do not change the value.
	 */
	static final String INCREMENTAL_WIZARD_IN_DESC = "INCREMENTAL_WIZARD_IN_DESC";  //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_OUT_DESC = "INCREMENTAL_WIZARD_OUT_DESC";  //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_OUT_FEATURE_OFF = "INCREMENTAL_WIZARD_OUT_FEATURE_OFF";  //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_OUT_FEATURE_OFF_CONSEQUENCE = "INCREMENTAL_WIZARD_OUT_FEATURE_OFF_CONSEQUENCE";	 //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_WIZ_COMMAND_OPTIONS_TITLE = "INCREMENTAL_WIZARD_WIZ_COMMAND_OPTIONS_TITLE";	 //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_WIZ_DATA_FILE = "INCREMENTAL_WIZARD_WIZ_DATA_FILE"; //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_WIZ_DATA_FORMATS_TITLE = "INCREMENTAL_WIZARD_WIZ_DATA_FORMATS_TITLE";	 //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_WIZ_INTRO_TITLE = "INCREMENTAL_WIZARD_WIZ_INTRO_TITLE";	 //$NON-NLS-1$
	static final String INCREMENTAL_WIZARD_WIZ_TRACKING_TITLE = "INCREMENTAL_WIZARD_WIZ_TRACKING_TITLE";	 //$NON-NLS-1$
	/**
	 * This one starts with INDEX_DLG_ and not INDEX_WIZ_, so it is outside the INDEX_WIZ_ series
	 * below.
	 */
	static final String INDEX_DLG_EXPRESSION_ORDER = "INDEX_DLG_EXPRESSION_ORDER"; //$NON-NLS-1$
	static final String INDEX_WIZ_BTTN_ADD_ASC_ARROW = "INDEX_WIZ_BTTN_ADD_ASC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_BTTN_ADD_DESC_ARROW = "INDEX_WIZ_BTTN_ADD_DESC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_BUFFER_PREFETCH = "INDEX_WIZ_CHKC_BUFFER_PREFETCH"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_CLUSTERED = "INDEX_WIZ_CHKC_CLUSTERED"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_DATA_SORTED = "INDEX_WIZ_CHKC_DATA_SORTED"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_FILL_FACTOR = "INDEX_WIZ_CHKC_FILL_FACTOR"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_IGNORE_DUP_KEY = "INDEX_WIZ_CHKC_IGNORE_DUP_KEY"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_MOST_RECENT = "INDEX_WIZ_CHKC_MOST_RECENT"; //$NON-NLS-1$

	static final String INDEX_WIZ_CHKC_ROWS_PER_PAGE = "INDEX_WIZ_CHKC_ROWS_PER_PAGE"; //$NON-NLS-1$
	static final String INDEX_WIZ_CHKC_UNIQUE = "INDEX_WIZ_CHKC_UNIQUE"; //$NON-NLS-1$
	static final String INDEX_WIZ_EXPR_COLUMNS = "INDEX_WIZ_EXPR_COLUMNS"; //$NON-NLS-1$
	/**
	 * By name, the _MNEM_ values correspond to the _BTTN_, _CHKC_ and _RADB_ entries with the same
	 * suffix. A pairing that is not listed, such as REMOVE_ARROW, has only the _MNEM_ and _TTIP_
	 * forms.
	 */
	static final String INDEX_WIZ_MNEM_ADD_ASC_ARROW = "INDEX_WIZ_MNEM_ADD_ASC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_ADD_DESC_ARROW = "INDEX_WIZ_MNEM_ADD_DESC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_ALLOW_DUP = "INDEX_WIZ_MNEM_ALLOW_DUP"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_BUFFER_PREFETCH = "INDEX_WIZ_MNEM_BUFFER_PREFETCH"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_CACHE = "INDEX_WIZ_MNEM_CACHE"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_CLUSTERED = "INDEX_WIZ_MNEM_CLUSTERED"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_DATA_SORTED = "INDEX_WIZ_MNEM_DATA_SORTED"; //$NON-NLS-1$

	static final String INDEX_WIZ_MNEM_FILL_FACTOR = "INDEX_WIZ_MNEM_FILL_FACTOR"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_IGNORE_DUP = "INDEX_WIZ_MNEM_IGNORE_DUP"; //$NON-NLS-1$
	/**
	 * This value differs from the one on the line above only by its _KEY suffix, so the two are
	 * separate values and not aliases.
	 */
	static final String INDEX_WIZ_MNEM_IGNORE_DUP_KEY = "INDEX_WIZ_MNEM_IGNORE_DUP_KEY"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_INDEX_COLUMNS = "INDEX_WIZ_MNEM_INDEX_COLUMNS"; //$NON-NLS-1$

	static final String INDEX_WIZ_MNEM_MOST_RECENT = "INDEX_WIZ_MNEM_MOST_RECENT"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_NOT_ALLOW_DUP = "INDEX_WIZ_MNEM_NOT_ALLOW_DUP"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_REMOVE_ARROW = "INDEX_WIZ_MNEM_REMOVE_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_RESERVE_PAGE_GAP = "INDEX_WIZ_MNEM_RESERVE_PAGE_GAP"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_ROWS_PER_PAGE = "INDEX_WIZ_MNEM_ROWS_PER_PAGE"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_SEGMENT = "INDEX_WIZ_MNEM_SEGMENT"; //$NON-NLS-1$

	static final String INDEX_WIZ_MNEM_TABLE_COLUMNS = "INDEX_WIZ_MNEM_TABLE_COLUMNS"; //$NON-NLS-1$
	static final String INDEX_WIZ_MNEM_UNIQUE = "INDEX_WIZ_MNEM_UNIQUE"; //$NON-NLS-1$
	/**
	 * INDEX_WIZ_PT_ and the IND_PT_WIZ_ values further down are different prefixes with different
	 * text.
	 */
	static final String INDEX_WIZ_PT_PAGE_TITLE = "INDEX_WIZ_PT_PAGE_TITLE"; //$NON-NLS-1$
	static final String INDEX_WIZ_QUES_CACHE = "INDEX_WIZ_QUES_CACHE"; //$NON-NLS-1$
	static final String INDEX_WIZ_QUES_COLUMNS = "INDEX_WIZ_QUES_COLUMNS"; //$NON-NLS-1$
	static final String INDEX_WIZ_QUES_NAME_INDEX = "INDEX_WIZ_QUES_NAME_INDEX"; //$NON-NLS-1$
	static final String INDEX_WIZ_QUES_NON_UNIQUE = "INDEX_WIZ_QUES_NON_UNIQUE"; //$NON-NLS-1$
	static final String INDEX_WIZ_QUES_SEGMENT = "INDEX_WIZ_QUES_SEGMENT"; //$NON-NLS-1$
	static final String INDEX_WIZ_RADB_ALLOW_DUP = "INDEX_WIZ_RADB_ALLOW_DUP"; //$NON-NLS-1$
	static final String INDEX_WIZ_RADB_IGNORE_DUP = "INDEX_WIZ_RADB_IGNORE_DUP"; //$NON-NLS-1$
	static final String INDEX_WIZ_RADB_NOT_ALLOW_DUP = "INDEX_WIZ_RADB_NOT_ALLOW_DUP"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENC_INDEX = "INDEX_WIZ_SENC_INDEX"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENC_INDEX_COLUMNS = "INDEX_WIZ_SENC_INDEX_COLUMNS"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENC_RESERVE_PAGE_GAP = "INDEX_WIZ_SENC_RESERVE_PAGE_GAP"; //$NON-NLS-1$

	static final String INDEX_WIZ_SENC_SUPPORTING_INDEX = "INDEX_WIZ_SENC_SUPPORTING_INDEX"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENC_TABLE_COLUMNS = "INDEX_WIZ_SENC_TABLE_COLUMNS"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_CACHE = "INDEX_WIZ_SENT_CACHE"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_CACHE_STRATEGY = "INDEX_WIZ_SENT_CACHE_STRATEGY"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_CLUSTERED = "INDEX_WIZ_SENT_CLUSTERED"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_CLUSTERED_EXISTS = "INDEX_WIZ_SENT_CLUSTERED_EXISTS"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_DATA_SORTED = "INDEX_WIZ_SENT_DATA_SORTED"; //$NON-NLS-1$

	static final String INDEX_WIZ_SENT_DUPLICATE = "INDEX_WIZ_SENT_DUPLICATE"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_INTRO_INDEX = "INDEX_WIZ_SENT_INTRO_INDEX"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_RESERVE_PAGE_GAP = "INDEX_WIZ_SENT_RESERVE_PAGE_GAP"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_SEGMENT = "INDEX_WIZ_SENT_SEGMENT"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_UNIQUE = "INDEX_WIZ_SENT_UNIQUE"; //$NON-NLS-1$
	static final String INDEX_WIZ_SENT_WELCOME_INDEX = "INDEX_WIZ_SENT_WELCOME_INDEX"; //$NON-NLS-1$
	static final String INDEX_WIZ_SPACE_FILL_FACTOR = "INDEX_WIZ_SPACE_FILL_FACTOR"; //$NON-NLS-1$
	static final String INDEX_WIZ_SPACE_ROWS_PER_PAGE = "INDEX_WIZ_SPACE_ROWS_PER_PAGE"; //$NON-NLS-1$
	static final String INDEX_WIZ_TTIP_ADD_ASC_ARROW = "INDEX_WIZ_TTIP_ADD_ASC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_TTIP_ADD_DESC_ARROW = "INDEX_WIZ_TTIP_ADD_DESC_ARROW"; //$NON-NLS-1$
	static final String INDEX_WIZ_TTIP_MOVE_DOWN = "INDEX_WIZ_TTIP_MOVE_DOWN"; //$NON-NLS-1$
	static final String INDEX_WIZ_TTIP_MOVE_UP = "INDEX_WIZ_TTIP_MOVE_UP"; //$NON-NLS-1$
	static final String INDEX_WIZ_TTIP_REMOVE_ARROW = "INDEX_WIZ_TTIP_REMOVE_ARROW"; //$NON-NLS-1$
	static final String INDICATE_LOCATION = "INDICATE_LOCATION"; //$NON-NLS-1$
	static final String IND_PT_WIZ_PG1_INTRO = "IND_PT_WIZ_PG1_INTRO"; //$NON-NLS-1$
	static final String IND_PT_WIZ_PG1_LOCAL = "IND_PT_WIZ_PG1_LOCAL"; //$NON-NLS-1$
	static final String IND_PT_WIZ_PG1_MNEM_LOCAL = "IND_PT_WIZ_PG1_MNEM_LOCAL"; //$NON-NLS-1$
	static final String INPUT_RECOVERY_KEY_PASSWORD_FOR = "INPUT_RECOVERY_KEY_PASSWORD_FOR"; //$NON-NLS-1$
	static final String INVALID_MANIFEST = "INVALID_MANIFEST"; //$NON-NLS-1$
	/**
	 * The field name and its value are both lower camel case and match character for character.
	 * Making the name fit Java constant style would change the value unless both are edited.
	 */
	static final String isMirrorMsg = "isMirrorMsg"; //$NON-NLS-1$
	static final String JAVA_WIZ_SENT_QUES_NAME = "JAVA_WIZ_SENT_QUES_NAME"; //$NON-NLS-1$
	static final String JAVA_WIZ_SENT_WELCOME = "JAVA_WIZ_SENT_WELCOME"; //$NON-NLS-1$
	/**
	 * The JOBHISTPURGE_ CHKB, MNEM and SENT groups each cover BY_AGE, BY_NAME, BY_OWNER and
	 * BY_SIZE. CHKB and MNEM also include VERIFY.
	 */
	static final String JOBHISTPURGE_WIZ_CHKB_BY_AGE = "JOBHISTPURGE_WIZ_CHKB_BY_AGE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_CHKB_BY_NAME = "JOBHISTPURGE_WIZ_CHKB_BY_NAME"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_CHKB_BY_OWNER = "JOBHISTPURGE_WIZ_CHKB_BY_OWNER"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_CHKB_BY_SIZE = "JOBHISTPURGE_WIZ_CHKB_BY_SIZE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_CHKB_VERIFY = "JOBHISTPURGE_WIZ_CHKB_VERIFY"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_MNEM_BY_AGE = "JOBHISTPURGE_WIZ_MNEM_BY_AGE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_MNEM_BY_NAME = "JOBHISTPURGE_WIZ_MNEM_BY_NAME"; //$NON-NLS-1$
	/**
	 * The trailing tab after the marker is outside the literal and has no effect.
	 */
	static final String JOBHISTPURGE_WIZ_MNEM_BY_OWNER = "JOBHISTPURGE_WIZ_MNEM_BY_OWNER"; //$NON-NLS-1$	
	static final String JOBHISTPURGE_WIZ_MNEM_BY_SIZE = "JOBHISTPURGE_WIZ_MNEM_BY_SIZE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_MNEM_VERIFY = "JOBHISTPURGE_WIZ_MNEM_VERIFY"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_BY_AGE = "JOBHISTPURGE_WIZ_SENT_BY_AGE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_BY_NAME = "JOBHISTPURGE_WIZ_SENT_BY_NAME"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_BY_OWNER = "JOBHISTPURGE_WIZ_SENT_BY_OWNER"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_BY_SIZE = "JOBHISTPURGE_WIZ_SENT_BY_SIZE"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_CRITERIA = "JOBHISTPURGE_WIZ_SENT_CRITERIA"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_INTRO = "JOBHISTPURGE_WIZ_SENT_INTRO"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_VERIFY = "JOBHISTPURGE_WIZ_SENT_VERIFY"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SENT_WELCOME = "JOBHISTPURGE_WIZ_SENT_WELCOME"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS = "JOBHISTPURGE_WIZ_SUMMARY_DELETE_RECORDS"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN = "JOBHISTPURGE_WIZ_SUMMARY_LOG_LARGER_THAN"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS = "JOBHISTPURGE_WIZ_SUMMARY_MATCHING_RECORDS"; //$NON-NLS-1$
	static final String JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN = "JOBHISTPURGE_WIZ_SUMMARY_OLDER_THAN"; //$NON-NLS-1$
	static final String JOB_OUTPUT_DLG_TITLE = "JOB_OUTPUT_DLG_TITLE"; //$NON-NLS-1$
	/**
	 * Each JOB_PROP_CHKB_ value has a JOB_PROP_MNEM_ value with the same suffix.
	 */
	static final String JOB_PROP_CHKB_CONCURRENCY = "JOB_PROP_CHKB_CONCURRENCY"; //$NON-NLS-1$
	static final String JOB_PROP_CHKB_REDIRECT = "JOB_PROP_CHKB_REDIRECT"; //$NON-NLS-1$
	static final String JOB_PROP_CHKB_RUN_AS_OWNER = "JOB_PROP_CHKB_RUN_AS_OWNER"; //$NON-NLS-1$
	static final String JOB_PROP_CHKB_SHARED = "JOB_PROP_CHKB_SHARED"; //$NON-NLS-1$
	static final String JOB_PROP_MNEM_CONCURRENCY = "JOB_PROP_MNEM_CONCURRENCY"; //$NON-NLS-1$
	static final String JOB_PROP_MNEM_REDIRECT = "JOB_PROP_MNEM_REDIRECT"; //$NON-NLS-1$
	static final String JOB_PROP_MNEM_RUN_AS_OWNER = "JOB_PROP_MNEM_RUN_AS_OWNER"; //$NON-NLS-1$
	static final String JOB_PROP_MNEM_SHARED = "JOB_PROP_MNEM_SHARED"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE = "JOBSCHED_WIZ_SENT_CHOOSE_SCHEDULE"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_CHOOSE_SERVER = "JOBSCHED_WIZ_SENT_CHOOSE_SERVER"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION = "JOBSCHED_WIZ_SENT_DELETE_ON_COMPLETION"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE = "JOBSCHED_WIZ_SENT_DISABLE_ON_FAILURE"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS = "JOBSCHED_WIZ_SENT_EXECUTION_OPTIONS"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_INTRO = "JOBSCHED_WIZ_SENT_INTRO"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_LOG_OUTPUT = "JOBSCHED_WIZ_SENT_LOG_OUTPUT"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_NAME = "JOBSCHED_WIZ_SENT_NAME"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS = "JOBSCHED_WIZ_SENT_POST_EXEC_OPTIONS"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_TIMEOUT = "JOBSCHED_WIZ_SENT_TIMEOUT"; //$NON-NLS-1$
	static final String JOBSCHED_WIZ_SENT_WELCOME = "JOBSCHED_WIZ_SENT_WELCOME"; //$NON-NLS-1$
	static final String JOB_WIZ_CHKB_TEMPLATES = "JOB_WIZ_CHKB_TEMPLATES"; //$NON-NLS-1$
	static final String JOB_WIZ_MNEM_TEMPLATES = "JOB_WIZ_MNEM_TEMPLATES"; //$NON-NLS-1$

	/**
	 * Every field in an interface is implicitly public, static and final, so the modifiers written on
	 * each line change nothing. Each value is a string literal, which makes it a compile-time
	 * constant. The Java compiler copies such constants into every class that references them.
	 * Changing a value therefore only reaches other classes once those classes are recompiled too.
	 */
	/**
	 * The JOB_WIZ_ keys form one group. Renaming an identifier here does not change the string it
	 * holds, so text stored elsewhere under the old string still matches the value rather than the
	 * new name.
	 */
	public static final String JOB_WIZ_SENT_USE_TEMPLATES="JOB_WIZ_SENT_USE_TEMPLATES";
	public static final String JOB_WIZ_SENT_REDIRECT="JOB_WIZ_SENT_REDIRECT";
	public static final String JOB_WIZ_SENT_CONCURRENCY="JOB_WIZ_SENT_CONCURRENCY";
	public static final String JOB_WIZ_SENT_TIMEOUT="JOB_WIZ_SENT_TIMEOUT";
	public static final String JOB_WIZ_SENT_RUN_AS_OWNER="JOB_WIZ_SENT_RUN_AS_OWNER";
	public static final String JOB_WIZ_SENT_JOB_DEFN="JOB_WIZ_SENT_JOB_DEFN";
	public static final String JOB_WIZ_SENT_SHARED="JOB_WIZ_SENT_SHARED";
	public static final String JOB_WIZ_SENT_COMMENT="JOB_WIZ_SENT_COMMENT";
	public static final String JOB_WIZ_QUES_NAME="JOB_WIZ_QUES_NAME";
	public static final String JOB_WIZ_SENT_WELCOME="JOB_WIZ_SENT_WELCOME";
	public static final String JOB_WIZ_TMPL_TEXT="JOB_WIZ_TMPL_TEXT";
    
    /**
     * The JS_DB_ADMIN_ keys are distinct from the JS_ADMIN_ keys below even where their suffixes
     * match. For example, JS_DB_ADMIN_SENT_OUTPUT_SIZE and JS_ADMIN_SENT_OUTPUT_SIZE are two
     * separate strings.
     */
    public static final String JS_DB_ADMIN_SENT_INTRO="JS_DB_ADMIN_SENT_INTRO";
    public static final String JS_DB_ADMIN_SENT_SIZE="JS_DB_ADMIN_SENT_SIZE";
    public static final String JS_DB_ADMIN_SENT_FREE="JS_DB_ADMIN_SENT_FREE";
    public static final String JS_DB_ADMIN_SENT_OUTPUT_SIZE="JS_DB_ADMIN_SENT_OUTPUT_SIZE";
    public static final String JS_DB_ADMIN_SENT_OUTPUT_FREE="JS_DB_ADMIN_SENT_OUTPUT_FREE";
    public static final String JS_DB_ADMIN_SENT_HISTORY_SIZE="JS_DB_ADMIN_SENT_HISTORY_SIZE";
    public static final String JS_DB_ADMIN_SENT_HISTORY_FREE="JS_DB_ADMIN_SENT_HISTORY_FREE";
    public static final String JS_ADMIN_SENT_TITLE="JS_ADMIN_SENT_TITLE";
    public static final String JS_ADMIN_SENT_INTERVAL="JS_ADMIN_SENT_INTERVAL";
    /**
     * MNEM and CHKB entries come in pairs that share the suffix ENABLE_AT_BOOT. They are still two
     * separate keys with two separate values, so adding or renaming one of a pair leaves the other
     * untouched.
     */
    public static final String JS_ADMIN_MNEM_ENABLE_AT_BOOT="JS_ADMIN_MNEM_ENABLE_AT_BOOT";
    public static final String JS_ADMIN_CHKB_ENABLE_AT_BOOT="JS_ADMIN_CHKB_ENABLE_AT_BOOT";
    /**
     * This pair follows the same pattern, sharing the suffix TERMINATE_JOBS across two distinct
     * keys.
     */
    public static final String JS_ADMIN_MNEM_TERMINATE_JOBS="JS_ADMIN_MNEM_TERMINATE_JOBS";
    public static final String JS_ADMIN_CHKB_TERMINATE_JOBS="JS_ADMIN_CHKB_TERMINATE_JOBS";
    public static final String JS_ADMIN_SENT_THREADS="JS_ADMIN_SENT_THREADS";
    public static final String JS_ADMIN_SENT_OUTPUT_SIZE="JS_ADMIN_SENT_OUTPUT_SIZE";
    public static final String JS_ADMIN_SENT_JS_TASK_IS="JS_ADMIN_SENT_JS_TASK_IS";
    
	/**
	 * This is the only constant with the KEY_ prefix. Its value follows the same rule as the rest
	 * and equals its identifier.
	 */
	public static final String KEY_RECOVERY_FOR="KEY_RECOVERY_FOR";
	
	/**
	 * The LABC_ block runs to the end of the interface. Within it, names that look alike are still
	 * separate keys with separate values.
	 */
	public static final String LABC_ACCESS="LABC_ACCESS";
	public static final String LABC_ACTION="LABC_ACTION";
	public static final String LABC_ACTIVE_PROCESSES = "LABC_ACTIVE_PROCESSES";
	public static final String LABC_ADDITIONAL_INFO_EK_DDL="LABC_ADDITIONAL_INFO_EK_DDL";
	
	/**
	 * LABC_ADD_SPACE and LABC_ADDTIONAL_USER_DEVICES are spelled as they stand. The value must
	 * keep the identical spelling of its identifier, so editing one side alone makes them diverge.
	 */
	public static final String LABC_ADD_SPACE="LABC_ADD_SPACE";
	public static final String LABC_ADDTIONAL_USER_DEVICES="LABC_ADDTIONAL_USER_DEVICES";
	public static final String LABC_AGENT_PORT="LABC_AGENT_PORT";
	public static final String LABC_ALIAS="LABC_ALIAS";
	public static final String LABC_ALLOCATED_PAGES="LABC_ALLOCATED_PAGES";
	public static final String LABC_ALTER_STATE="LABC_ALTER_STATE";
	public static final String LABC_ALTER_STATE_TO="LABC_ALTER_STATE_TO";
	public static final String LABC_ASE_HOME="LABC_ASE_HOME";	
	public static final String LABC_ASSIGN_TO="LABC_ASSIGN_TO";
	public static final String LABC_ASSIGN_UTIL_TYPE="LABC_ASSIGN_UTIL_TYPE";	
	public static final String LABC_ATAT_ERROR="LABC_ATAT_ERROR";
	public static final String LABC_AUTOMATIC_EXPANSION="LABC_AUTOMATIC_EXPANSION";
	public static final String LABC_AUTOMATIC_EXPANSION_SERVER_WIDE="LABC_AUTOMATIC_EXPANSION_SERVER_WIDE";

	public static final String LABC_BACKUP_OPTIONAL_NAME="LABC_BACKUP_OPTIONAL_NAME";
	public static final String LABC_BACKUP_PASSWORD="LABC_BACKUP_PASSWORD";
	public static final String LABC_BACKUP_RETENTION_TIME="LABC_BACKUP_RETENTION_TIME";
	public static final String LABC_BASE_KEY="LABC_BASE_KEY";
	public static final String LABC_BASE_KEY_PASSWORD="LABC_BASE_KEY_PASSWORD";
	public static final String LABC_BATCH_SIZE="LABC_BATCH_SIZE";
	
	public static final String LABC_BIND_TO="LABC_BIND_TO";
	public static final String LABC_BLOCK_SIZE="LABC_BLOCK_SIZE";
	public static final String LABC_BUILD_DATE="LABC_BUILD_DATE";
	public static final String LABC_BUILD_OPERATING_SYSTEM = "LABC_BUILD_OPERATING_SYSTEM";
	public static final String LABC_BUILD_OPTION="LABC_BUILD_OPTION";
	public static final String LABC_BUILD_PLATFORM="LABC_BUILD_PLATFORM";
	public static final String LABC_BYTES_UNIT="LABC_BYTES_UNIT";

	public static final String LABC_CACHE_STRATEGY="LABC_CACHE_STRATEGY";
	public static final String LABC_CACHE_TYPE="LABC_CACHE_TYPE";
	public static final String LABC_CAPACITY="LABC_CAPACITY";
	public static final String LABC_CHARACTER_SET="LABC_CHARACTER_SET";
	/**
	 * LABC_CHAR_SET and LABC_CHARACTER_SET hold different strings. Code that uses one will not
	 * pick up the other.
	 */
	public static final String LABC_CHAR_SET="LABC_CHAR_SET";
	public static final String LABC_CHECK_CONSTRAINT="LABC_CHECK_CONSTRAINT";
	public static final String LABC_CLUSTER_CONFIG_FILE="LABC_CLUSTER_CONFIG_FILE";
	public static final String LABC_CLUSTERED = "LABC_CLUSTERED";
	public static final String LABC_CLUSTER_NAME="LABC_CLUSTER_NAME";
	public static final String LABC_CLUSTER_WIDE_START_UP_PARAMETERS="LABC_CLUSTER_WIDE_START_UP_PARAMETERS";
	public static final String LABC_CLUSTER_WIDE_TRACE_FLAGS="LABC_CLUSTER_WIDE_TRACE_FLAGS";
	public static final String LABC_COL_EXPRESSION="LABC_COL_EXPRESSION";
	public static final String LABC_COLUMN_NAME="LABC_COLUMN_NAME";
	public static final String LABC_COLUMN_ORDER="LABC_COLUMN_ORDER";
	public static final String LABC_COLUMN_ORDER_DETAILS="LABC_COLUMN_ORDER_DETAILS";
	public static final String LABC_COLUMNS="LABC_COLUMNS";
	public static final String LABC_COLUMN_SEPARATOR="LABC_COLUMN_SEPARATOR";
	public static final String LABC_COLUMNS_THAT_USE_EK="LABC_COLUMNS_THAT_USE_EK";
	public static final String LABC_COMMAND="LABC_COMMAND";
	public static final String LABC_COMMANDS="LABC_COMMANDS";
	public static final String LABC_COMPUTE_EXPRESSION="LABC_COMPUTE_EXPRESSION";
	public static final String LABC_CONFIG_FILE="LABC_CONFIG_FILE";
	public static final String LABC_CONFIRM="LABC_CONFIRM";
	public static final String LABC_CONFIRM_ARCHIVE_DEVICE="LABC_CONFIRM_ARCHIVE_DEVICE";
	public static final String LABC_CONFIRM_CHECKPOINT="LABC_CONFIRM_CHECKPOINT";
	public static final String LABC_CONFIRM_PASSWORD="LABC_CONFIRM_PASSWORD";
	public static final String LABC_CONFIRM_REALLOCATE_SPACE="LABC_CONFIRM_REALLOCATE_SPACE";
	public static final String LABC_CONNECTION="LABC_CONNECTION";
	public static final String LABC_COORDINATE="LABC_COORDINATE";
	
	public static final String LABC_CREATE="LABC_CREATE";
	
	public static final String LABC_CREATED="LABC_CREATED";
	
	public static final String LABC_CREATION_DATE="LABC_CREATION_DATE";
	public static final String LABC_CREATOR="LABC_CREATOR";
	public static final String LABC_CURRENT_ALLOCATION="LABC_CURRENT_ALLOCATION";
	
	public static final String LABC_DATABASE_DESC_POLICY="LABC_DATABASE_DESC_POLICY";
	public static final String LABC_DATABASE_NAME="LABC_DATABASE_NAME";
	public static final String LABC_DATABASE_SIZE="LABC_DATABASE_SIZE";
	public static final String LABC_DATA_COMPRESSED="LABC_DATA_COMPRESSED";
	public static final String LABC_DATA_FILE="LABC_DATA_FILE";
	public static final String LABC_DATA_FORMAT="LABC_DATA_FORMAT";
	public static final String LABC_DATA_PRESORTED="LABC_DATA_PRESORTED";
	public static final String LABC_DATATYPE="LABC_DATATYPE";
	public static final String LABC_DATA_TYPE_INFO="LABC_DATA_TYPE_INFO";
	public static final String LABC_DAYS="LABC_DAYS";
	/**
	 * LABC_DAYS and LABC_DAYS_UNIT are two separate keys, just as LABC_BYTES_UNIT is separate from
	 * any size label.
	 */
	public static final String LABC_DAYS_UNIT="LABC_DAYS_UNIT";
	public static final String LABC_DB_QUIESCE_TAG_SELECTION="LABC_DB_QUIESCE_TAG_SELECTION";
	public static final String LABC_DECRYPT_DEFAULT_TYPE="LABC_DECRYPT_DEFAULT_TYPE";
	public static final String LABC_DECRYPTION="LABC_DECRYPTION";
	public static final String LABC_DEFAULT="LABC_DEFAULT";
	public static final String LABC_DEFAULT_CHARSET="LABC_DEFAULT_CHARSET";
	public static final String LABC_DEFAULT_CHARSET_DESC="LABC_DEFAULT_CHARSET_DESC";
	public static final String LABC_DEFAULT_DATABASE="LABC_DEFAULT_DATABASE";
	public static final String LABC_DEFAULT_LANGUAGE="LABC_DEFAULT_LANGUAGE";
	public static final String LABC_DEFAULT_LANGUAGE_DESC="LABC_DEFAULT_LANGUAGE_DESC";
	public static final String LABC_DEFAULT_LOCATION="LABC_DEFAULT_LOCATION";
	public static final String LABC_DEFAULT_SORTORDER="LABC_DEFAULT_SORTORDER";
	public static final String LABC_DEFAULT_SORTORDER_DESC="LABC_DEFAULT_SORTORDER_DESC";
	public static final String LABC_DEPLOYED_TEXT="LABC_DEPLOYED_TEXT";		
	public static final String LABC_DESCRIPTION="LABC_DESCRIPTION";
	public static final String LABC_DESTINATION_FILE="LABC_DESTINATION_FILE";
	public static final String LABC_DESTINATION_FILE_DEFAULT_LOCATION="LABC_DESTINATION_FILE_DEFAULT_LOCATION";
	/**
	 * This value extends LABC_DESTINATION_FILE_DEFAULT_LOCATION with the suffix _IT_OFF. It is a
	 * separate string, not a variant derived from the shorter key at run time.
	 */
	public static final String LABC_DESTINATION_FILE_DEFAULT_LOCATION_IT_OFF="LABC_DESTINATION_FILE_DEFAULT_LOCATION_IT_OFF";
	public static final String LABC_DETERMINISTIC_OPTION="LABC_DETERMINISTIC_OPTION";
	public static final String LABC_DEVICE="LABC_DEVICE";
	public static final String LABC_DEVICE_DESC_POLICY="LABC_DEVICE_DESC_POLICY";
	public static final String LABC_DEVICE_NAME="LABC_DEVICE_NAME";
	public static final String LABC_DEVICE_NUMBER="LABC_DEVICE_NUMBER";
	public static final String LABC_DEVICE_NUMBER_INFO="LABC_DEVICE_NUMBER_INFO";
	public static final String LABC_DEVICE_PATH="LABC_DEVICE_PATH";
	public static final String LABC_DEVICE_SIZE="LABC_DEVICE_SIZE";
	public static final String LABC_DEVICE_TYPE="LABC_DEVICE_TYPE";
	public static final String LABC_DEVICE_WRITE_OPTION="LABC_DEVICE_WRITE_OPTION";
	/**
	 * The three write-option entries share the prefix LABC_DEVICE_WRITE_OPTION_ with
	 * LABC_DEVICE_WRITE_OPTION itself. All four are independent constants.
	 */
	public static final String LABC_DEVICE_WRITE_OPTION_CACHEDIO="LABC_DEVICE_WRITE_OPTION_CACHEDIO";
	public static final String LABC_DEVICE_WRITE_OPTION_DATASYNC="LABC_DEVICE_WRITE_OPTION_DATASYNC";
	public static final String LABC_DEVICE_WRITE_OPTION_DIRECTIO="LABC_DEVICE_WRITE_OPTION_DIRECTIO";
	public static final String LABC_DUMP_DATA_AMOUNT="LABC_DUMP_DATA_AMOUNT";
	public static final String LABC_DUMP_DEVICE="LABC_DUMP_DEVICE";
	public static final String LABC_DUPLICATE_KEYS="LABC_DUPLICATE_KEYS";
	public static final String LABC_DUPLICATE_ROWS="LABC_DUPLICATE_ROWS";
	public static final String LABC_DURABILITY_INFO="LABC_DURABILITY_INFO";

	public static final String LABC_EK_DDL_NOT_GENERATE = "LABC_EK_DDL_NOT_GENERATE";
	public static final String LABC_ENABLED="LABC_ENABLED";
	public static final String LABC_ENCRYPTED_BY="LABC_ENCRYPTED_BY";
	public static final String LABC_ENCRYPTION="LABC_ENCRYPTION";
	public static final String LABC_ENCRYPTION_KEY_COPY_INTRO="LABC_ENCRYPTION_KEY_COPY_INTRO";
	public static final String LABC_ENCRYPTION_KEY_DEFAULT="LABC_ENCRYPTION_KEY_DEFAULT";
	public static final String LABC_ENCRYPTION_KEY_DEFAULT_EXISTED="LABC_ENCRYPTION_KEY_DEFAULT_EXISTED";
	public static final String LABC_ENCRYPTION_KEY_NAME="LABC_ENCRYPTION_KEY_NAME";
	public static final String LABC_ENCRYPTION_KEY_VALUE="LABC_ENCRYPTION_KEY_VALUE";
	public static final String LABC_END_DATE="LABC_END_DATE";
	public static final String LABC_ENDING_PORT="LABC_ENDING_PORT";
	public static final String LABC_END_TIME="LABC_END_TIME";
	public static final String LABC_ENGINE_GROUP="LABC_ENGINE_GROUP";
	public static final String LABC_ENGINE_NUMBERS="LABC_ENGINE_NUMBERS";
	public static final String LABC_ENV_SCRIPT="LABC_ENV_SCRIPT";
	public static final String LABC_ERROR_LOG="LABC_ERROR_LOG";
	public static final String LABC_ERROR_MSG="LABC_ERROR_MSG";
	public static final String LABC_EVENT_BUFFERS_INFO="LABC_EVENT_BUFFERS_INFO";
	public static final String LABC_EVENT_BUFFERS_SETSIZE="LABC_EVENT_BUFFERS_SETSIZE";
	public static final String LABC_EXECUTE_ABBREVIATION="LABC_EXECUTE_ABBREVIATION";
	public static final String LABC_EXECUTION_ID="LABC_EXECUTION_ID";
	public static final String LABC_EXIT_CODE="LABC_EXIT_CODE";
	public static final String LABC_EXPECTED_ROW_SIZE="LABC_EXPECTED_ROW_SIZE";
	public static final String LABC_EXTERNAL_DUMP="LABC_EXTERNAL_DUMP";
	public static final String LABC_EXTERNAL_NAME_QUES="LABC_EXTERNAL_NAME_QUES";
	
	public static final String LABC_FIELD_TERMINATOR="LABC_FIELD_TERMINATOR";
	public static final String LABC_FILL_FACTOR="LABC_FILL_FACTOR";
	public static final String LABC_FILTER_INTRO="LABC_FILTER_INTRO";
	public static final String LABC_FIRST_ROW="LABC_FIRST_ROW";
	public static final String LABC_FOR_LOAD_INFO="LABC_FOR_LOAD_INFO";
	public static final String LABC_FORMAT_FILE_INOUT_PATH="LABC_FORMAT_FILE_INOUT_PATH";
	public static final String LABC_FOR_PROXY_UPDATE_INFO="LABC_FOR_PROXY_UPDATE_INFO";
	public static final String LABC_FREE="LABC_FREE";
	public static final String LABC_FREE_SPACE="LABC_FREE_SPACE";
	public static final String LABC_FULL_NAME="LABC_FULL_NAME";
	
	public static final String LABC_GROUP="LABC_GROUP";
	public static final String LABC_GROUP_NUMBER="LABC_GROUP_NUMBER";
	public static final String LABC_GROW_BY="LABC_GROW_BY";
	public static final String LABC_GUEST_ACCOUNT_INFO="LABC_GUEST_ACCOUNT_INFO";
	
	public static final String LABC_HA_ID="LABC_HA_ID";
	public static final String LABC_HA_WIZ_COMPANION="LABC_HA_WIZ_COMPANION";
	public static final String LABC_HA_WIZ_INSTALLPROC="LABC_HA_WIZ_INSTALLPROC";
	public static final String LABC_HA_WIZ_INTRO="LABC_HA_WIZ_INTRO";
	public static final String LABC_HOST="LABC_HOST";
	public static final String LABC_HOST_NAME="LABC_HOST_NAME";
	public static final String LABC_HOST_OPERATING_SYSTEM="LABC_HOST_OPERATING_SYSTEM";
	public static final String LABC_HOST_PLATFORM="LABC_HOST_PLATFORM";
	public static final String LABC_HYSTERESIS="LABC_HYSTERESIS";
	
	public static final String LABC_ID="LABC_ID";
	public static final String LABC_IDENTITY_GAP="LABC_IDENTITY_GAP";
	public static final String LABC_INDEX="LABC_INDEX";
	public static final String LABC_INDEXED_COLUMNS="LABC_INDEXED_COLUMNS";	
	public static final String LABC_IND_EXPR="LABC_IND_EXPR";
	public static final String LABC_INIT_VECTOR="LABC_INIT_VECTOR";
	public static final String LABC_IN_MEMORY_STORAGE_NAME = "LABC_IN_MEMORY_STORAGE_NAME";
	public static final String LABC_INSTANCE_NAME="LABC_INSTANCE_NAME";
	/**
	 * LABC_INTERFACE_DIR and LABC_INTERFACES_FILE_DIR are distinct values despite the similar
	 * names.
	 */
	public static final String LABC_INTERFACE_DIR="LABC_INTERFACE_DIR";
	public static final String LABC_INTERFACES_FILE_DIR="LABC_INTERFACES_FILE_DIR";
	
	public static final String LABC_JAR_FILE="LABC_JAR_FILE";
	public static final String LABC_JAR_FILE_NAME="LABC_JAR_FILE_NAME";
	
	public static final String LABC_JOB_DEFINITION="LABC_JOB_DEFINITION";
	public static final String LABC_JOB_NAME="LABC_JOB_NAME";
	
	public static final String LABC_KEY_ALG="LABC_KEY_ALG";
	public static final String LABC_KEY_COPIES_OF_KEY="LABC_KEY_COPIES_OF_KEY";
	public static final String LABC_KEY_COPY="LABC_KEY_COPY";
	public static final String LABC_KEY_COPY_FOR_BASE_KEY="LABC_KEY_COPY_FOR_BASE_KEY";
	public static final String LABC_KEY_LENGTH="LABC_KEY_LENGTH";
	public static final String LABC_KEY_VALUE="LABC_KEY_VALUE";
	
	public static final String LABC_LANGUAGE="LABC_LANGUAGE";
	public static final String LABC_LAST_LOGIN="LABC_LAST_LOGIN";
	public static final String LABC_LAST_ROW="LABC_LAST_ROW";
	public static final String LABC_LDAP_INFO="LABC_LDAP_INFO";
	public static final String LABC_LDAP_TIMEOUT="LABC_LDAP_TIMEOUT";
	public static final String LABC_LIBRARY_NAME="LABC_LIBRARY_NAME";
	public static final String LABC_LICENSE_STATUS="LABC_LICENSE_STATUS";
	public static final String LABC_LOCAL_LOGIN="LABC_LOCAL_LOGIN";
	public static final String LABC_LOCAL_ROLE="LABC_LOCAL_ROLE";
	public static final String LABC_LOCATION="LABC_LOCATION";
	public static final String LABC_LOG_COMPRESSED="LABC_LOG_COMPRESSED";
	public static final String LABC_LOG_FILE="LABC_LOG_FILE"; 
	public static final String LABC_LOG_FILE_NAME="LABC_LOG_FILE_NAME";
	public static final String LABC_LOGIN="LABC_LOGIN"; 
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION="LABC_LOGIN_PASSWORD_EXPIRATION";
	/**
	 * The entries ending in PASSWOR_DAY, PASSWOR_MONTH and PASSWOR_YEAR keep that spelling in both
	 * the identifier and the value. Changing only the identifier would leave the string as it is,
	 * and the two would no longer match.
	 */
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY";
	/**
	 * The PASSWORD_BY_ and PASSWORD_SELECT_ entries share the long prefix
	 * LABC_LOGIN_PASSWORD_EXPIRATION_. Each is still its own key, and each value repeats its full
	 * identifier.
	 */
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_DATE="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_DATE";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGIN_PATTERNS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGIN_PATTERNS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH";
	public static final String LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR="LABC_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR";

	// Holds the LABC_* string constants used by the plugin.
	/**
	 * Each value repeats its field name character for character, so the Java name and the string
	 * can be told apart only by how they are used. Renaming a field without its value, or changing
	 * a value without its name, breaks that match. The fields are compile-time constants, so the
	 * Java compiler copies their values into every class that reads them. After a value changes,
	 * those classes must be recompiled, or they keep the old string. In an interface the public,
	 * static and final modifiers are implied, so leaving them out would not change the meaning.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC = "LABC_LOGIN_PASSWORD_MISC";
	public final static String LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE = "LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE";
	public final static String LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON = "LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON";
	/**
	 * This key and the one below differ only by a trailing "S" and are separate values. Choosing
	 * the wrong one still compiles and yields a valid string.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY";
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAYS = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAYS";
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS";
	/**
	 * This value extends the previous key with a further suffix. A lookup that matched on a prefix
	 * rather than the whole string could return either of them.
	 */
	public final static String LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS_DISABLED = "LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS_DISABLED";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS = "LABC_LOGIN_PASSWORD_OPTIONS";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_EXPLANATION = "LABC_LOGIN_PASSWORD_OPTIONS_EXPLANATION";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_MAX_VALUE = "LABC_LOGIN_PASSWORD_OPTIONS_MAX_VALUE";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_MIN_VALUE = "LABC_LOGIN_PASSWORD_OPTIONS_MIN_VALUE";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_PARAMETERS = "LABC_LOGIN_PASSWORD_OPTIONS_PARAMETERS";
	public final static String LABC_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS = "LABC_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS";
	public final static String LABC_LOGIN_USERS_DELETE = "LABC_LOGIN_USERS_DELETE";
	public final static String LABC_LOG_SIZE = "LABC_LOG_SIZE";
	public final static String LABC_LOID = "LABC_LOID";
	public final static String LABC_LONG_MESSAGE = "LABC_LONG_MESSAGE";
	public final static String LABC_LSTDB = "LABC_LSTDB";
	public final static String LABC_MANIFEST_FILE = "LABC_MANIFEST_FILE";
	public final static String LABC_MASTER_DEVICE = "LABC_MASTER_DEVICE";
	/**
	 * The trailing "1" is part of the value, so this key is distinct from the one above. Merging
	 * them would leave two fields with the same string.
	 */
	public final static String LABC_MASTER_DEVICE1 = "LABC_MASTER_DEVICE1";
	public final static String LABC_MAX_ERRORS = "LABC_MAX_ERRORS";
	public final static String LABC_MAX_INSTANCES = "LABC_MAX_INSTANCES";
	public final static String LABC_MAX_MEMORY = "LABC_MAX_MEMORY";
	public final static String LABC_MAX_MEMORY_INTRO = "LABC_MAX_MEMORY_INTRO";
	public final static String LABC_MAX_ROWS_PER_PAGE = "LABC_MAX_ROWS_PER_PAGE";
	public final static String LABC_MAX_SIZE = "LABC_MAX_SIZE";
	public final static String LABC_MB = "LABC_MB";
	public final static String LABC_MEMBERSHIP_MODE = "LABC_MEMBERSHIP_MODE";
	public final static String LABC_MIN_PASSWORD_LENGTH = "LABC_MIN_PASSWORD_LENGTH";
	public final static String LABC_NAME = "LABC_NAME";
	public final static String LABC_NAME_TYPE_INPUT_DIALOG = "LABC_NAME_TYPE_INPUT_DIALOG";
	public final static String LABC_NAME_TYPE_MODIFY_DIALOG = "LABC_NAME_TYPE_MODIFY_DIALOG";
	public final static String LABC_NEED_SERVER_RESTART = "LABC_NEED_SERVER_RESTART";
	public final static String LABC_NETWORK_NAME = "LABC_NETWORK_NAME";
	public final static String LABC_NETWORK_PROTOCOL = "LABC_NETWORK_PROTOCOL";
	public final static String LABC_NEXT_ENABLED = "LABC_NEXT_ENABLED";
	public final static String LABC_NODE = "LABC_NODE";
	public final static String LABC_NO_GROUP = "LABC_NO_GROUP";
	public final static String LABC_NO_RADIOBUTTON_LABEL = "LABC_NO_RADIOBUTTON_LABEL";
	/**
	 * The value is the non-null text "LABC_NULL", not the Java null reference. A null check on
	 * this field is always false.
	 */
	public final static String LABC_NULL = "LABC_NULL";
	public final static String LABC_OLD_PASSWORD = "LABC_OLD_PASSWORD";
	public final static String LABC_OPTIONS = "LABC_OPTIONS";
	public final static String LABC_OS_CODE = "LABC_OS_CODE";
	public final static String LABC_OUTPUT_DISPLAY_FORMAT = "LABC_OUTPUT_DISPLAY_FORMAT";
	public final static String LABC_OWNER = "LABC_OWNER";
	public final static String LABC_PACKAGE = "LABC_PACKAGE";
	public final static String LABC_PAD = "LABC_PAD";
	public final static String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";
	public final static String LABC_PARTICIPATING_SERVERS = "LABC_PARTICIPATING_SERVERS";
	public final static String LABC_PARTITION_KEY = "LABC_PARTITION_KEY";
	public final static String LABC_PARTITION_NUMBER = "LABC_PARTITION_NUMBER";
	public final static String LABC_PARTITION_SPEC = "LABC_PARTITION_SPEC";
	public final static String LABC_PASSWORD = "LABC_PASSWORD";
	public final static String LABC_PASSWORD_FOR_RECOVERY_KEY_COPY = "LABC_PASSWORD_FOR_RECOVERY_KEY_COPY";
	public final static String LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT = "LABC_PASTE_COLUMN_FOR_CHECK_CONSTRAINT";
	public final static String LABC_PATH = "LABC_PATH";
	public final static String LABC_PERCENTAGE = "LABC_PERCENTAGE";
	/**
	 * This key and the next one differ in singular and plural and in word order
	 * ("PERMISSION_FOR_COLUMNS" against "PERMISSIONS_FOR"). They are separate values, and one
	 * cannot stand in for the other.
	 */
	public final static String LABC_PERMISSION_FOR_COLUMNS = "LABC_PERMISSION_FOR_COLUMNS";
	public final static String LABC_PERMISSIONS_FOR = "LABC_PERMISSIONS_FOR";
	public final static String LABC_PERMISSION_TO_EXECUTE_COMMAND = "LABC_PERMISSION_TO_EXECUTE_COMMAND";
	public final static String LABC_PHYSICAL_NAME = "LABC_PHYSICAL_NAME";
	public final static String LABC_PHYSICAL_PATH = "LABC_PHYSICAL_PATH";
	public final static String LABC_PORT_NUMBER = "LABC_PORT_NUMBER";
	public final static String LABC_PRIMARY = "LABC_PRIMARY";
	public final static String LABC_PRIMARY_NETWORK_ADDRESS = "LABC_PRIMARY_NETWORK_ADDRESS";
	public final static String LABC_PRIORITY = "LABC_PRIORITY";
	public final static String LABC_PROGRAM = "LABC_PROGRAM";
	public final static String LABC_PROVIDE_SQL = "LABC_PROVIDE_SQL";
	/**
	 * The modifiers here come in a different order from the other fields, but Java gives both
	 * orders the same meaning. The field is still a public static final String like the rest.
	 */
	public static final String LABC_PT_OPT = "LABC_PT_OPT";
	public final static String LABC_PT_SPEC_VALUES = "LABC_PT_SPEC_VALUES";
	public final static String LABC_PUBLIC = "LABC_PUBLIC";
	public final static String LABC_QUERY_PORT = "LABC_QUERY_PORT";
	public final static String LABC_QUES_DEV_TYPE = "LABC_QUES_DEV_TYPE";
	public final static String LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE = "LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE";
	public final static String LABC_RANDOM = "LABC_RANDOM";
	public final static String LABC_RECOVERY_KEY_COPY = "LABC_RECOVERY_KEY_COPY";
	public final static String LABC_REFERENCED = "LABC_REFERENCED";
	public final static String LABC_REFERENCED_TABLE = "LABC_REFERENCED_TABLE";
	public final static String LABC_REFERENCES = "LABC_REFERENCES";
	public final static String LABC_RELEASE_TYPE = "LABC_RELEASE_TYPE";
	public final static String LABC_REMOTE_DATABASE = "LABC_REMOTE_DATABASE";
	public final static String LABC_REMOTE_LOGIN = "LABC_REMOTE_LOGIN";
	public final static String LABC_REMOTE_OBJECT = "LABC_REMOTE_OBJECT";
	public final static String LABC_REMOTE_PASSWORD = "LABC_REMOTE_PASSWORD";
	public final static String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";
	public final static String LABC_REMOTE_SERVER_LOCAL_NAME = "LABC_REMOTE_SERVER_LOCAL_NAME";
	public final static String LABC_REMOTE_SERVERS_NETWORK_NAME = "LABC_REMOTE_SERVERS_NETWORK_NAME";
	public final static String LABC_REMOTE_TYPE = "LABC_REMOTE_TYPE";
	public final static String LABC_REQUESTED_BY = "LABC_REQUESTED_BY";
	/**
	 * The value keeps this spelling exactly as written. Any code comparing against it must use the
	 * same text.
	 */
	public final static String LABC_REREND_DETAILS = "LABC_REREND_DETAILS";
	public final static String LABC_RESERVED_PAGES = "LABC_RESERVED_PAGES";
	public final static String LABC_RESERVE_PAGE_GAP = "LABC_RESERVE_PAGE_GAP";
	public final static String LABC_RESOURCELIMIT_ACTION = "LABC_RESOURCELIMIT_ACTION";
	public final static String LABC_RESOURCELIMIT_APPNAME = "LABC_RESOURCELIMIT_APPNAME";
	public final static String LABC_RESOURCELIMIT_ENFORCED = "LABC_RESOURCELIMIT_ENFORCED";
	public final static String LABC_RESOURCELIMIT_LIMITTYPE = "LABC_RESOURCELIMIT_LIMITTYPE";
	public final static String LABC_RESOURCELIMIT_LIMITVALUE = "LABC_RESOURCELIMIT_LIMITVALUE";
	public final static String LABC_RESOURCELIMIT_NAME = "LABC_RESOURCELIMIT_NAME";
	public final static String LABC_RESOURCELIMIT_RANGENAME = "LABC_RESOURCELIMIT_RANGENAME";
	public final static String LABC_RESOURCELIMIT_SCOPE = "LABC_RESOURCELIMIT_SCOPE";
	public final static String LABC_RESOURCELIMIT_WIZ_ACTION = "LABC_RESOURCELIMIT_WIZ_ACTION";
	public final static String LABC_RESOURCELIMIT_WIZ_ENFORCED = "LABC_RESOURCELIMIT_WIZ_ENFORCED";
	public final static String LABC_RESOURCELIMIT_WIZ_NAME = "LABC_RESOURCELIMIT_WIZ_NAME";
	public final static String LABC_RESOURCELIMIT_WIZ_RANGENAME = "LABC_RESOURCELIMIT_WIZ_RANGENAME";
	public final static String LABC_RESOURCELIMIT_WIZ_SCOPE = "LABC_RESOURCELIMIT_WIZ_SCOPE";
	public final static String LABC_RESOURCELIMIT_WIZ_TYPEVALUE = "LABC_RESOURCELIMIT_WIZ_TYPEVALUE";
	public final static String LABC_RESTORE_OPTIONAL_NAME = "LABC_RESTORE_OPTIONAL_NAME";
	public final static String LABC_RESTORE_PASSWORD = "LABC_RESTORE_PASSWORD";
	public final static String LABC_RESTORE_RECOVERY_INFO = "LABC_RESTORE_RECOVERY_INFO";
	public final static String LABC_RESTORE_TRANSACTION_LOG_INFO = "LABC_RESTORE_TRANSACTION_LOG_INFO";
	public final static String LABC_RETURN_TYPE = "LABC_RETURN_TYPE";
	public final static String LABC_RETURN_VALUE_QUES = "LABC_RETURN_VALUE_QUES";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLE_PATTERNS = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLE_PATTERNS";
	public final static String LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLES = "LABC_ROLE_PASSWORD_EXPIRATION_PASSWORD_SELECT_ROLES";
	public final static String LABC_ROLE_TO_ACTIVATE_AND_DEACTIVATE = "LABC_ROLE_TO_ACTIVATE_AND_DEACTIVATE";
	public final static String LABC_ROWS_APPROXIMATE = "LABC_ROWS_APPROXIMATE";
	public final static String LABC_ROW_SEPARATOR = "LABC_ROW_SEPARATOR";
	public final static String LABC_ROWS_PER_PAGE = "LABC_ROWS_PER_PAGE";
	public final static String LABC_ROW_TERMINATOR = "LABC_ROW_TERMINATOR";
	public final static String LABC_RPC = "LABC_RPC";
	public final static String LABC_RPC_OWNER = "LABC_RPC_OWNER";
	public final static String LABC_RULE_BINDING = "LABC_RULE_BINDING";
	public final static String LABC_RUN_AS = "LABC_RUN_AS";
	public final static String LABC_SCALE = "LABC_SCALE";
	public final static String LABC_SCHED_NAME = "LABC_SCHED_NAME";
	public final static String LABC_SCRATCH = "LABC_SCRATCH";
	public final static String LABC_SDC_ADD_FAILOVER = "LABC_SDC_ADD_FAILOVER";
	public final static String LABC_SDC_ADD_INSTANCES = "LABC_SDC_ADD_INSTANCES";
	public final static String LABC_SDC_CLUSTER_AGENT_HOST = "LABC_SDC_CLUSTER_AGENT_HOST";
	public final static String LABC_SDC_CLUSTER_AGENT_PORT = "LABC_SDC_CLUSTER_AGENT_PORT";
	public final static String LABC_SDC_CLUSTER_PCI = "LABC_SDC_CLUSTER_PCI";
	public final static String LABC_SDC_INSTALLATION_MODE = "LABC_SDC_INSTALLATION_MODE";
	public final static String LABC_SDC_INSTANCE_CONFIG_FILE = "LABC_SDC_INSTANCE_CONFIG_FILE";
	public final static String LABC_SDC_LDAP_SERVER = "LABC_SDC_LDAP_SERVER";
	public final static String LABC_SDC_PARTICIPATING_HOSTS = "LABC_SDC_PARTICIPATING_HOSTS";
	public final static String LABC_SDC_PROP_DOWNROUTING_MODE = "LABC_SDC_PROP_DOWNROUTING_MODE";
	public final static String LABC_SDC_PROP_FAILOVER_MODE = "LABC_SDC_PROP_FAILOVER_MODE";
	public final static String LABC_SDC_PROP_FAILTOANY = "LABC_SDC_PROP_FAILTOANY";
	public final static String LABC_SDC_PROP_LOGINDISTRIBUTION_MODE = "LABC_SDC_PROP_LOGINDISTRIBUTION_MODE";
	public final static String LABC_SDC_PROP_ROLE_OPEN = "LABC_SDC_PROP_ROLE_OPEN";
	public final static String LABC_SDC_PROP_ROLES = "LABC_SDC_PROP_ROLES";
	public final static String LABC_SDC_PROP_ROLE_SYSTEM = "LABC_SDC_PROP_ROLE_SYSTEM";
	public final static String LABC_SDC_PROP_STARTUP_AUTOMATIC = "LABC_SDC_PROP_STARTUP_AUTOMATIC";
	public final static String LABC_SDC_QUORUM_DEVICE = "LABC_SDC_QUORUM_DEVICE";
	/**
	 * Like the master device pair, the "1" suffix makes this a separate value from the key above.
	 */
	public final static String LABC_SDC_QUORUM_DEVICE1 = "LABC_SDC_QUORUM_DEVICE1";
	public final static String LABC_SDC_SET_OPTIONS = "LABC_SDC_SET_OPTIONS";
	public final static String LABC_SDC_START_CLUSTER = "LABC_SDC_START_CLUSTER";
	public final static String LABC_SEARCH_CONDITION = "LABC_SEARCH_CONDITION";
	public final static String LABC_SECOND = "LABC_SECOND";
	public final static String LABC_SECONDARY = "LABC_SECONDARY";
	public final static String LABC_SECONDARY_NETWORK_ADDRESS = "LABC_SECONDARY_NETWORK_ADDRESS";
	public final static String LABC_SEGMENT = "LABC_SEGMENT";
	public final static String LABC_SEGMENT_DESC_POLICY = "LABC_SEGMENT_DESC_POLICY";
	public final static String LABC_SEGMENT_POLICY = "LABC_SEGMENT_POLICY";
	public final static String LABC_SEG_OPT = "LABC_SEG_OPT";
	public final static String LABC_SENT_ADD_DBDEV_INTRO = "LABC_SENT_ADD_DBDEV_INTRO";
	public final static String LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO = "LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO";
	public final static String LABC_SENT_DBDEV_LOOKUP_INTRO = "LABC_SENT_DBDEV_LOOKUP_INTRO";
	public final static String LABC_SENT_DELETE_BY_AGE = "LABC_SENT_DELETE_BY_AGE";
	public final static String LABC_SENT_DELETE_BY_NAME = "LABC_SENT_DELETE_BY_NAME";
	public final static String LABC_SENT_DELETE_BY_OWNER = "LABC_SENT_DELETE_BY_OWNER";
	public final static String LABC_SENT_DELETE_BY_SIZE = "LABC_SENT_DELETE_BY_SIZE";
	public final static String LABC_SENT_MAX_DEV_ALLOWED = "LABC_SENT_MAX_DEV_ALLOWED";
	/**
	 * The lowercase "c" is part of the value. Java string comparison is case-sensitive, so an
	 * upper-case "C" would form a different key.
	 */
	public final static String LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO = "LABC_SENT_PROXY_TABLE_WIZ_PAGE6c_INTRO";
	public final static String LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE1_INTRO";
	public final static String LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO = "LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO";
	public final static String LABC_SENT_SELECT_SQL_PROP = "LABC_SENT_SELECT_SQL_PROP";
	public final static String LABC_SENT_SERVER_CLASS = "LABC_SENT_SERVER_CLASS";
	public final static String LABC_SENT_SUGGESTED_DEV_NO = "LABC_SENT_SUGGESTED_DEV_NO";
	public final static String LABC_SENT_USER_PROP_PAGE2_INTRO = "LABC_SENT_USER_PROP_PAGE2_INTRO";
	public final static String LABC_SENT_VIEW_LOG = "LABC_SENT_VIEW_LOG";
	public final static String LABC_SERVER = "LABC_SERVER";
	public final static String LABC_SERVER_CLASS = "LABC_SERVER_CLASS";
	public final static String LABC_SERVER_DLG_ADD_NATIVE_OBJECT_TITLE = "LABC_SERVER_DLG_ADD_NATIVE_OBJECT_TITLE";
	public final static String LABC_SERVER_DLG_ADD_OTHER_OBJECT_TITLE = "LABC_SERVER_DLG_ADD_OTHER_OBJECT_TITLE";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT1 = "LABC_SERVER_GROUP_DLG_ADD_OBJECT1";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT2 = "LABC_SERVER_GROUP_DLG_ADD_OBJECT2";
	public final static String LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE = "LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE";
	public final static String LABC_SERVER_GROUP_DLG_SQL_EXECUTION = "LABC_SERVER_GROUP_DLG_SQL_EXECUTION";
	public final static String LABC_SERVER_GROUP_DLG_SQL_EXECUTION_TITLE = "LABC_SERVER_GROUP_DLG_SQL_EXECUTION_TITLE";
	public final static String LABC_SERVER_NAME = "LABC_SERVER_NAME";
	public final static String LABC_SERVICE_TYPE_TEXT = "LABC_SERVICE_TYPE_TEXT";
	public final static String LABC_SHORT_MESSAGE = "LABC_SHORT_MESSAGE";
	public final static String LABC_SHOW = "LABC_SHOW";
	public final static String LABC_SHOW_IN = "LABC_SHOW_IN";
	public final static String LABC_SIGNATURE = "LABC_SIGNATURE";
	public final static String LABC_SIZE = "LABC_SIZE";
	public final static String LABC_SIZE_INFO = "LABC_SIZE_INFO";
	public final static String LABC_SIZE_IN_UNIT = "LABC_SIZE_IN_UNIT";
	public final static String LABC_SJOB_ID = "LABC_SJOB_ID";
	public final static String LABC_SORT_ORDER = "LABC_SORT_ORDER";
	public final static String LABC_SPACE_ALLOCATED = "LABC_SPACE_ALLOCATED";
	public final static String LABC_SPACE_REMAINING = "LABC_SPACE_REMAINING";
	public final static String LABC_SPACE_RESERVED = "LABC_SPACE_RESERVED";
	public final static String LABC_SPECIFY_COMMAND_OPTIONS = "LABC_SPECIFY_COMMAND_OPTIONS";
	public final static String LABC_SPECIFY_DESTINATION_DATA_FORMATS = "LABC_SPECIFY_DESTINATION_DATA_FORMATS";
	public final static String LABC_SPECIFY_ERROR_FILENAME = "LABC_SPECIFY_ERROR_FILENAME";
	public final static String LABC_SPID = "LABC_SPID";
	public final static String LABC_SQL = "LABC_SQL";
	public final static String LABC_SQLJ_BEHAVIOR_OPTION = "LABC_SQLJ_BEHAVIOR_OPTION";
	public final static String LABC_SQL_OF = "LABC_SQL_OF";
	public final static String LABC_START_DATE = "LABC_START_DATE";
	public final static String LABC_STARTING_ADDRESS = "LABC_STARTING_ADDRESS";
	public final static String LABC_STARTING_ADDRESS_INFO = "LABC_STARTING_ADDRESS_INFO";
	public final static String LABC_STARTING_PORT = "LABC_STARTING_PORT";
	public final static String LABC_START_PARAMETERS = "LABC_START_PARAMETERS";
	public final static String LABC_START_TIME = "LABC_START_TIME";
	public final static String LABC_STATE = "LABC_STATE";
	public final static String LABC_STATUS = "LABC_STATUS";
	public final static String LABC_STRATEGY = "LABC_STRATEGY";
	public final static String LABC_SUPER_CLASS = "LABC_SUPER_CLASS";
	/**
	 * Every value in this interface is distinct. When adding a constant, keep its value unique and
	 * equal to its name, or two fields would share one string and could not be told apart by it.
	 */
	public final static String LABC_SUPPLY_PASSWORD_FOR_COLUMNS = "LABC_SUPPLY_PASSWORD_FOR_COLUMNS";

	/**
	 * Every field here is implicitly public, static and final, and each value is a string literal
	 * identical to its own identifier. Because the identifiers are unique, the values are unique too,
	 * so code that compares or switches on them cannot mix two of them up. Keep that pattern when
	 * adding a constant; a value copied from a neighbour would make two names equal.
	 */
    /**
     * These are compile-time constants, so the Java compiler copies the literal into each class
     * that reads them. Changing a value here has no effect on already-compiled users until they
     * are rebuilt. Renaming only the identifier leaves the stored string untouched.
     */
    String MNEM_DATABASE_WITH_TEMPLATE = "MNEM_DATABASE_WITH_TEMPLATE";

    String MNEM_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD = "MNEM_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD";

    String MNEM_ENCRYPT_WITH_USER_DEFINED_PASSWORD = "MNEM_ENCRYPT_WITH_USER_DEFINED_PASSWORD";

    String MNEM_INPUT_KEY_RECOVERY_WITH_PASSWORD = "MNEM_INPUT_KEY_RECOVERY_WITH_PASSWORD";

    String MNEM_COL_EXPRESSION = "MNEM_COL_EXPRESSION";

    String MNEM_IGNORE_IDENTITY = "MNEM_IGNORE_IDENTITY";

    String MNEM_ID_COLUMN_ORDER = "MNEM_ID_COLUMN_ORDER";

    String MNEM_NAME_COLUMN_ORDER = "MNEM_NAME_COLUMN_ORDER";

    String MNEM_INCLUDE_IDENTITY = "MNEM_INCLUDE_IDENTITY";

    String MNEM_MATERIALIZED = "MNEM_MATERIALIZED";

    String MNEM_FIRST_ROW = "MNEM_FIRST_ROW";

    String MNEM_LAST_ROW = "MNEM_LAST_ROW";

    String MNEM_COLUMN_SEPARATOR = "MNEM_COLUMN_SEPARATOR";

    String MNEM_FIELD_TERMINATOR = "MNEM_FIELD_TERMINATOR";

    String MNEM_INIT_VECTOR = "MNEM_INIT_VECTOR";

    String MNEM_ENCRYPTION_KEY_NAME = "MNEM_ENCRYPTION_KEY_NAME";

    String MNEM_ENCRYPTION_KEY_VALUE = "MNEM_ENCRYPTION_KEY_VALUE";

    String MNEM_ENCRYPTION_KEY_DEFAULT = "MNEM_ENCRYPTION_KEY_DEFAULT";

    String MNEM_COMPUTE_COL = "MNEM_COMPUTE_COL";

    String MNEM_INFORMATION_FOR_REPLICATION = "MNEM_INFORMATION_FOR_REPLICATION";

    String MNEM_FOR_EXTERNAL_DUMP = "MNEM_FOR_EXTERNAL_DUMP";

    String MNEM_GENERATE_EK_DDL = "MNEM_GENERATE_EK_DDL";

    String MNEM_GENERATE_EK_WITH_HEX_DDL = "MNEM_GENERATE_EK_WITH_HEX_DDL";

    String MNEM_BACKUP_TRANSACTION_LOG = "MNEM_BACKUP_TRANSACTION_LOG";

    String MNEM_DATABASE_WITH_OVERRIDE = "MNEM_DATABASE_WITH_OVERRIDE";

    String MNEM_BACKUP_APPEND = "MNEM_BACKUP_APPEND";

    String MNEM_BACKUP_REWIND = "MNEM_BACKUP_REWIND";

    String MNEM_BACKUP_ENTIRE_DATABASE = "MNEM_BACKUP_ENTIRE_DATABASE";

    String MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE = "MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE";

    String MNEM_LOGIN_WIZ_LOGIN_NAME = "MNEM_LOGIN_WIZ_LOGIN_NAME";

    String MNEM_LOGIN_WIZ_DEFAULT_DATABASE = "MNEM_LOGIN_WIZ_DEFAULT_DATABASE";

    String MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME = "MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME";

    String MNEM_DEFAULT_SORTORDER = "MNEM_DEFAULT_SORTORDER";

    String MNEM_KEY_COPIES_DEFINITION = "MNEM_KEY_COPIES_DEFINITION";

    String MNEM_GROUP = "MNEM_GROUP";

    String MNEM_DEFAULT_CHARSET = "MNEM_DEFAULT_CHARSET";

    String MNEM_FULL_NAME = "MNEM_FULL_NAME";

    String MNEM_DEFAULT_DATABASE = "MNEM_DEFAULT_DATABASE";

    String MNEM_CHECK = "MNEM_CHECK";

    String MNEM_KEY_RECOVERY = "MNEM_KEY_RECOVERY";

    String MNEM_LANGUAGE = "MNEM_LANGUAGE";

    String MNEM_CHARACTER = "MNEM_CHARACTER";

    String MNEM_MASTER_DEVICE = "MNEM_MASTER_DEVICE";

    String MNEM_CLUSTER_CONFIG_FILE = "MNEM_CLUSTER_CONFIG_FILE";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_DATE";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_BY_LOGINS";

    String MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY = "MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY";

    String MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS = "MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS";

    String MNEM_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS = "MNEM_LOGIN_PASSWORD_OPTIONS_SHOW_PARAMETERS";

    /**
     * The three durability keys share a prefix and differ only in their last word. Nothing in this
     * interface ties them together; any grouping or ordering among them belongs to the code that
     * reads them.
     */
    String MNEM_DURABILITY_FULL = "MNEM_DURABILITY_FULL";

    String MNEM_DURABILITY_SHUTDOWN = "MNEM_DURABILITY_SHUTDOWN";

    String MNEM_DURABILITY_NONE = "MNEM_DURABILITY_NONE";

    String MNEM_KEY_COPY_FOR_BASE_KEY = "MNEM_KEY_COPY_FOR_BASE_KEY";

    String MNEM_BASE_KEY_PASSWORD = "MNEM_BASE_KEY_PASSWORD";

    String MNEM_CONFIRM_PASSWORD = "MNEM_CONFIRM_PASSWORD";

    String MNEM_EVENT_BUFFERS_SETSIZE = "MNEM_EVENT_BUFFERS_SETSIZE";

    String MNEM_DO_NOT_ALLOW_NULLS = "MNEM_DO_NOT_ALLOW_NULLS";

    String MNEM_ALLOW_NULLS = "MNEM_ALLOW_NULLS";

    String MNEM_LABC_PT_OPT = "MNEM_LABC_PT_OPT";

    String MNEM_MAX_ROWS_PER_PAGE = "MNEM_MAX_ROWS_PER_PAGE";

    String MNEM_MAX_MEMORY = "MNEM_MAX_MEMORY";

    String MNEM_MANIFEST_FILE = "MNEM_MANIFEST_FILE";

    /**
     * From here the prefix changes from MNEM_ to MESSAGE_ and MESSAGING_, but the rule is the
     * same: each value repeats its identifier exactly. Any code that picks keys by prefix would
     * not see these among the MNEM_ entries.
     */
    String MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO = "MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO";

    String MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO = "MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO";

    String MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT = "MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT";

    String MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR = "MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR";

    String MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME = "MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME";

    String MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE = "MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE";

    /**
     * Each messaging wizard key equals its own name, so renaming the field alone leaves any text
     * or lookup keyed on the old string unchanged.
     */
    String MESSAGING_SERVICE_WIZ_URL_TITLE = "MESSAGING_SERVICE_WIZ_URL_TITLE";

    String MESSAGING_SERVICE_WIZ_SENT_INTRO = "MESSAGING_SERVICE_WIZ_SENT_INTRO";

    String MESSAGING_SERVICE_WIZ_QUES_URL_IBM = "MESSAGING_SERVICE_WIZ_QUES_URL_IBM";

    String MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO = "MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO";

    String MESSAGING_SERVICE_WIZ_QUES_CHANNEL = "MESSAGING_SERVICE_WIZ_QUES_CHANNEL";

    String MESSAGING_SERVICE_WIZ_QUES_CLASS = "MESSAGING_SERVICE_WIZ_QUES_CLASS";

    String MESSAGING_SERVICE_WIZ_QUES_URL = "MESSAGING_SERVICE_WIZ_QUES_URL";

    String MESSAGING_SERVICE_WIZ_QUES_NAME = "MESSAGING_SERVICE_WIZ_QUES_NAME";

    String MESSAGING_SERVICE_WIZ_SENT_WELCOME = "MESSAGING_SERVICE_WIZ_SENT_WELCOME";

    /**
     * The MNEM part sits in the middle of these two names, not at the start. A search or filter on
     * a leading MNEM_ would skip them.
     */
    String MESSAGING_WIZ_MNEM_NAME = "MESSAGING_WIZ_MNEM_NAME";

    String MESSAGING_WIZ_MNEM_CLASS = "MESSAGING_WIZ_MNEM_CLASS";

    /**
     * This is the only lower-case identifier, and its value keeps the same case. Exact string
     * comparison in Java is case-sensitive, so the value must stay exactly as written.
     */
    String mirroredMsg = "mirroredMsg";

    String MNEM_EXPECTED_ROW_SIZE = "MNEM_EXPECTED_ROW_SIZE";

    String MNEM_NAMED_DUMP_DEVICE = "MNEM_NAMED_DUMP_DEVICE";

    String MNEM_CURRENT_SIZE = "MNEM_CURRENT_SIZE";

    String MNEM_DATABASE_SIZE = "MNEM_DATABASE_SIZE";

    /**
     * The identifier is used exactly as written, and the value repeats it character for character.
     * Code that matches on the value must use this exact spelling.
     */
    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_DAY";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_MONTH";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWOR_YEAR";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_LOGINS";

    String MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN = "MNEM_LOGIN_PASSWORD_EXPIRATION_PASSWORD_SELECT_PATTERN";

    String MNEM_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON = "MNEM_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON";

    String MNEM_LDAP_AUTO_RETRIEVE = "MNEM_LDAP_AUTO_RETRIEVE";

    String MNEM_LDAP_INFO = "MNEM_LDAP_INFO";

    /**
     * LOW, HIGH, MEDIUM and DEFAULT are listed in this order. Nothing here gives them a ranking,
     * so code must not rely on declaration order or on the string values to sort them.
     */
    String MNEM_LOW = "MNEM_LOW";

    String MNEM_HIGH = "MNEM_HIGH";

    String MNEM_MEDIUM = "MNEM_MEDIUM";

    String MNEM_DEFAULT = "MNEM_DEFAULT";

    String MNEM_LABC_MAX_SIZE = "MNEM_LABC_MAX_SIZE";

    String MNEM_LABC_GROW_BY = "MNEM_LABC_GROW_BY";

    String MNEM_LABC_PARTICIPATING_SERVERS = "MNEM_LABC_PARTICIPATING_SERVERS";

    String MNEM_LABC_SEG_OPT = "MNEM_LABC_SEG_OPT";

    String MNEM_LABC_SEGMENT = "MNEM_LABC_SEGMENT";

    String MNEM_LABC_ALTER_STATE = "MNEM_LABC_ALTER_STATE";

    String MNEM_LABC_TRANSACTION_STATE = "MNEM_LABC_TRANSACTION_STATE";

    String MNEM_LABC_TRANSACTION_LOCKS = "MNEM_LABC_TRANSACTION_LOCKS";

    String MNEM_LABC_FREE_SPACE = "MNEM_LABC_FREE_SPACE";

    String MNEM_LABC_CONNECTION = "MNEM_LABC_CONNECTION";

    String MNEM_MINIMUM = "MNEM_MINIMUM";

    String MNEM_MAXIMUM = "MNEM_MAXIMUM";

    String MNEM_CACHED_IO = "MNEM_CACHED_IO";

    String MNEM_DIRECT_IO = "MNEM_DIRECT_IO";

    String MNEM_GUEST_ACCOUNT = "MNEM_GUEST_ACCOUNT";

    String MNEM_FOR_LOAD = "MNEM_FOR_LOAD";

    String MNEM_FOR_PROXY_UPDATE = "MNEM_FOR_PROXY_UPDATE";

    String MNEM_ALSO = "MNEM_ALSO";

    String MNEM_ALTER_STATE = "MNEM_ALTER_STATE";

    String MNEM_AT_REMOTE_BACKUP_SERVER = "MNEM_AT_REMOTE_BACKUP_SERVER";

    String MNEM_BACKUP_INACTIVE_LOG = "MNEM_BACKUP_INACTIVE_LOG";

    String MNEM_BACKUP_LOG_ADD_NEW_ENTRY = "MNEM_BACKUP_LOG_ADD_NEW_ENTRY";

    /**
     * The unit keys hold only the text of their own names, not any size factor. Converting between
     * MB, KB and GB has to happen wherever they are read.
     */
    String MNEM_MB = "MNEM_MB";

    String MNEM_KB = "MNEM_KB";

    String MNEM_GB = "MNEM_GB";

    String MNEM_DATA_FILE = "MNEM_DATA_FILE";

    String MNEM_LOG_FILE = "MNEM_LOG_FILE";

    String MNEM_ASA = "MNEM_ASA";

    String MNEM_ARCHIVEDB_DUMP_DEVICE = "MNEM_ARCHIVEDB_DUMP_DEVICE";

    String MNEM_EXPLICIT_DUMP_DEVICE = "MNEM_EXPLICIT_DUMP_DEVICE";

    String MNEM_DISK_DUMP_DEVICE = "MNEM_DISK_DUMP_DEVICE";

    String MNEM_ALLOCATED_PAGES = "MNEM_ALLOCATED_PAGES";

    String MNEM_LOOKUP = "MNEM_LOOKUP";

    String MNEM_FIND = "MNEM_FIND";

    String MNEM_HIDE_SYSTEM_TABLES = "MNEM_HIDE_SYSTEM_TABLES";

    String MNEM_CHANGE = "MNEM_CHANGE";

    String MNEM_CANCEL = "MNEM_CANCEL";

    String MNEM_DEPENDENCIES = "MNEM_DEPENDENCIES";

    String MNEM_ADD = "MNEM_ADD";

    String MNEM_BROWSE = "MNEM_BROWSE";

    String MNEM_CONFIRM = "MNEM_CONFIRM";

    String MNEM_LOAD = "MNEM_LOAD";

    String MNEM_ENV_SCRIPT = "MNEM_ENV_SCRIPT";

    String MNEM_INTERFACE_DIR = "MNEM_INTERFACE_DIR";

    String MNEM_ASE_HOME = "MNEM_ASE_HOME";

    String MNEM_DISABLE = "MNEM_DISABLE";

    String MNEM_DISABLE_EXPANSION = "MNEM_DISABLE_EXPANSION";

    String MNEM_EXPAND = "MNEM_EXPAND";

    String MNEM_ADD_ALIAS = "MNEM_ADD_ALIAS";

    String MNEM_ADD_IND_EXPR = "MNEM_ADD_IND_EXPR";

    String MNEM_LOID = "MNEM_LOID";

    String MNEM_NAME = "MNEM_NAME";

    String MNEM_ADVANCED = "MNEM_ADVANCED";

    String MNEM_ADVISORY = "MNEM_ADVISORY";

    String MNEM_ASSIGN_TO = "MNEM_ASSIGN_TO";

    String MNEM_BINDING = "MNEM_BINDING";

    String MNEM_BIND = "MNEM_BIND";

    String MNEM_CONNECT = "MNEM_CONNECT";

    String MNEM_COORDINATOR = "MNEM_COORDINATOR";

    String MNEM_DEVICE_NUMBER = "MNEM_DEVICE_NUMBER";

    String MNEM_DEVICE_NAME = "MNEM_DEVICE_NAME";

    String MNEM_DEVICE_SIZE = "MNEM_DEVICE_SIZE";

    String MNEM_DEVICE_PATH = "MNEM_DEVICE_PATH";

    String MNEM_BUILD_LOCATION = "MNEM_BUILD_LOCATION";

    String MNEM_DATA = "MNEM_DATA";

    String MNEM_GRID = "MNEM_GRID";

    String MNEM_COLUMN_NAME = "MNEM_COLUMN_NAME";

    String MNEM_COLUMNS = "MNEM_COLUMNS";

    String MNEM_LOGIN_PASSWORD = "MNEM_LOGIN_PASSWORD";

    String MNEM_DEFAULT_LANGUAGE = "MNEM_DEFAULT_LANGUAGE";

    String MNEM_DEFAULT_LOCATION = "MNEM_DEFAULT_LOCATION";

    String MNEM_COMPUTE_EXPRESSION = "MNEM_COMPUTE_EXPRESSION";

    String MNEM_CONSUME_WEBSERVICE = "MNEM_CONSUME_WEBSERVICE";

    String MNEM_BATCH_SIZE = "MNEM_BATCH_SIZE";

    String MNEM_BLOCK_SIZE = "MNEM_BLOCK_SIZE";

    String MNEM_MODIFY = "MNEM_MODIFY";

    String MNEM_DAYS = "MNEM_DAYS";

    String MNEM_DETAILS = "MNEM_DETAILS";

    String MNEM_BIND_APPLICATION = "MNEM_BIND_APPLICATION";

    String MNEM_BIND_LOGIN = "MNEM_BIND_LOGIN";

    String MNEM_BIND_TO = "MNEM_BIND_TO";

    String MNEM_ENGINE_NUMBERS = "MNEM_ENGINE_NUMBERS";

    String MNEM_ENGINE_GROUP = "MNEM_ENGINE_GROUP";

    String MNEM_DATA_SYNC = "MNEM_DATA_SYNC";

    String MNEM_ENCRYPT = "MNEM_ENCRYPT";

    String MNEM_DECRYPTION_OFF = "MNEM_DECRYPTION_OFF";

    String MNEM_DECRYPTION_ON = "MNEM_DECRYPTION_ON";

    String MNEM_CHKB_DETERMINISTIC = "MNEM_CHKB_DETERMINISTIC";

    String MNEM_CHKB_EXPORTABLE = "MNEM_CHKB_EXPORTABLE";

    String MNEM_CHKB_MODIFIES_SQL_DATA = "MNEM_CHKB_MODIFIES_SQL_DATA";

    String MNEM_CHKB_BEHAVIOR = "MNEM_CHKB_BEHAVIOR";

    String MNEM_CHKB_COPY_POLICIES_MODEL = "MNEM_CHKB_COPY_POLICIES_MODEL";

    String MNEM_EXTERNAL_NAME = "MNEM_EXTERNAL_NAME";

    String MNEM_DYNAMIC_RESULT = "MNEM_DYNAMIC_RESULT";

    String MNEM_LIBRARY_NAME = "MNEM_LIBRARY_NAME";

    String MNEM_CLEAR = "MNEM_CLEAR";

    String MNEM_HOST_NAME = "MNEM_HOST_NAME";

    String MNEM_CHANGE_PASSWORD = "MNEM_CHANGE_PASSWORD";

    String MNEM_FILL_FACTOR = "MNEM_FILL_FACTOR";

    /**
     * This key has no MNEM_ prefix, yet its value still equals its identifier like every other
     * entry.
     */
    String MILLISECOND = "MILLISECOND";

    String MNEM_ACTIVATE_ROLE = "MNEM_ACTIVATE_ROLE";

    String MNEM_ACTIVE = "MNEM_ACTIVE";

    String MNEM_BTTN_VIEW = "MNEM_BTTN_VIEW";

    String MNEM_BTTN_VIEW_LOG = "MNEM_BTTN_VIEW_LOG";

    String MNEM_CHARACTER_SET = "MNEM_CHARACTER_SET";

    String MNEM_CHECK_CONSTRAINT_DELETE = "MNEM_CHECK_CONSTRAINT_DELETE";

    String MNEM_CLEAR_ALL = "MNEM_CLEAR_ALL";

    String MNEM_CLOSE_SQL_EDITOR = "MNEM_CLOSE_SQL_EDITOR";

    String MNEM_CLR = "MNEM_CLR";

    String MNEM_DATATYPE = "MNEM_DATATYPE";

    String MNEM_DEPLOY = "MNEM_DEPLOY";

    String MNEM_DESTINATION_FILE = "MNEM_DESTINATION_FILE";

    String MNEM_DIRECTIO = "MNEM_DIRECTIO";

    String MNEM_DSYNC = "MNEM_DSYNC";

    String MNEM_FORMAT_FILE_PATH = "MNEM_FORMAT_FILE_PATH";

    String MNEM_IDENTITY = "MNEM_IDENTITY";

    String MNEM_IDENTITY_GAP = "MNEM_IDENTITY_GAP";

    String MNEM_INDEXED_COLUMNS = "MNEM_INDEXED_COLUMNS";

    String MNEM_IN_ROW = "MNEM_IN_ROW";

    String MNEM_INSTANCE_NAME = "MNEM_INSTANCE_NAME";

    String MNEM_JAR_FILE_NAME = "MNEM_JAR_FILE_NAME";

    String MNEM_LOCAL_LOGIN = "MNEM_LOCAL_LOGIN";

    String MNEM_LOCAL_ROLE = "MNEM_LOCAL_ROLE";

    String MNEM_LOCATION = "MNEM_LOCATION";

    String MNEM_LOWER_CASE = "MNEM_LOWER_CASE";

	/**
	 * Every field here is implicitly public, static and final, and each value is a compile-time
	 * constant. Java copies such constants into every class that reads them when that class is
	 * compiled, so a changed string here is not seen by already compiled callers until they are
	 * rebuilt as well.
	 */
	/**
	 * Each string repeats its own field name exactly, character for character. The string, not the
	 * identifier, is what exists at run time, so renaming a field leaves its value unchanged.
	 * Editing the string alone makes the name and the value disagree.
	 */
	public static final String	MSG_AGENT_NOT_MATCH_PLATFORM = "MSG_AGENT_NOT_MATCH_PLATFORM";
	public static final String	MSG_DBISQL										= "MSG_DBISQL";
	public static final String	MSG_DBISQL_DETAIL								= "MSG_DBISQL_DETAIL";
	public static final String	MSG_DBISQL_RULE									= "MSG_DBISQL_RULE";

	/**
	 * Because every value equals its field name and Java field names are unique within the
	 * interface, no two constants here share a string. Two constants given the same text would be
	 * equal values and could no longer be told apart.
	 */
	public static final String	MSG_ASE_ROLE									= "MSG_ASE_ROLE";
	public static final String	MSG_ASE_SECDIR									= "MSG_ASE_SECDIR";

	public static final String	MSG_CPU_TICKS									= "MSG_CPU_TICKS";
	public static final String	MSG_DISK_TICKS									= "MSG_DISK_TICKS";

	public static final String	MSG_CONNECTION_FAILED							= "MSG_CONNECTION_FAILED";

	public static final String	MSG_CONFIGURATION_FILE							= "MSG_CONFIGURATION_FILE";
	public static final String	MSG_APPLICATION_BINDING							= "MSG_APPLICATION_BINDING";
	public static final String	MSG_ALIAS										= "MSG_ALIAS";

	public static final String	MSG_ALL_CONNECTIONS_CLOSED						= "MSG_ALL_CONNECTIONS_CLOSED";
	public static final String	MSG_ALL_PROPERTIES								= "MSG_ALL_PROPERTIES";
	public static final String	MSG_CONNECTION_SUCCEEDED						= "MSG_CONNECTION_SUCCEEDED";
	public static final String	MSG_CONNECTION_ALREADY_CLOSED					= "MSG_CONNECTION_ALREADY_CLOSED";
	public static final String	MSG_CONNECTION_CLOSED							= "MSG_CONNECTION_CLOSED";
	public static final String	MSG_CONNECTED									= "MSG_CONNECTED";
	public static final String	MSG_DELETION_PENDING							= "MSG_DELETION_PENDING";
	public static final String	MSG_DELETE_PASSWORD								= "MSG_DELETE_PASSWORD";
	public static final String	MSG_CACHE_PROP_DEVICES_INTRO					= "MSG_CACHE_PROP_DEVICES_INTRO";
	public static final String	MSG_CACHE_PROP_DATABASES_INTRO					= "MSG_CACHE_PROP_DATABASES_INTRO";
	public static final String	MSG_CACHE_PROP_ONLY_FOR_IMDB					= "MSG_CACHE_PROP_ONLY_FOR_IMDB";
	public static final String	MSG_DEFAULT_OPTIONS								= "MSG_DEFAULT_OPTIONS";
	public static final String	MSG_ALTER_ENCRYPTION_KEY						= "MSG_ALTER_ENCRYPTION_KEY";
	public static final String	MSG_ADD_USERTYPE								= "MSG_ADD_USERTYPE";
	public static final String	MSG_ADD_ROLE									= "MSG_ADD_ROLE";
	public static final String	MSG_ADD_SQLJ_FUNCTION							= "MSG_ADD_SQLJ_FUNCTION";
	public static final String	MSG_ADD_SCALAR_FUNCTION							= "MSG_ADD_SCALAR_FUNCTION";
	public static final String	MSG_ADD_STORED_PROCEDURE							= "MSG_ADD_STORED_PROCEDURE";
	public static final String	MSG_ADD_USER_GROUP								= "MSG_ADD_USER_GROUP";
	public static final String	MSG_ADD_USER									= "MSG_ADD_USER";
	public static final String	MSG_ADD_TRIGGER									= "MSG_ADD_TRIGGER";
	public static final String	MSG_ADD_TEMPDB_WIZ_TEMPDBS						= "MSG_ADD_TEMPDB_WIZ_TEMPDBS";
	public static final String	MSG_ADD_TEMPDB_WIZ_BINDINGS						= "MSG_ADD_TEMPDB_WIZ_BINDINGS";
	public static final String	MSG_ADD_TABLE									= "MSG_ADD_TABLE";
	public static final String	MSG_ADD_SPECIFIC_MAPPING						= "MSG_ADD_SPECIFIC_MAPPING";
	public static final String	MSG_ADD_SQLJ_PROCEDURE_PAGE1					= "MSG_ADD_SQLJ_PROCEDURE_PAGE1";
	public static final String	MSG_ADD_SQLJ_PROCEDURE							= "MSG_ADD_SQLJ_PROCEDURE";
	public static final String	MSG_ADD_SQLJ_EXTERNAL_NAME						= "MSG_ADD_SQLJ_EXTERNAL_NAME";
	public static final String	MSG_ADD_SEGMENT									= "MSG_ADD_SEGMENT";
	public static final String	MSG_ADD_ROUTE									= "MSG_ADD_ROUTE";
	public static final String	MSG_ADD_ROLE_ASSIGNMENT							= "MSG_ADD_ROLE_ASSIGNMENT";
	public static final String	MSG_ADD_RESOURCELIMIT							= "MSG_ADD_RESOURCELIMIT";
	public static final String	MSG_ADD_PROCEDURE								= "MSG_ADD_PROCEDURE";
	public static final String	MSG_ADD_PRIVATE_DATABASEDEVICE					= "MSG_ADD_PRIVATE_DATABASEDEVICE";
	public static final String	MSG_ADD_PROXY_DATABASE							= "MSG_ADD_PROXY_DATABASE";
	public static final String	MSG_ADD_PROXY_TABLE								= "MSG_ADD_PROXY_TABLE";
	public static final String	MSG_ADD_PARTITION								= "MSG_ADD_PARTITION";
	public static final String	MSG_ADD_TEMPDB_GROUP_FROM_LC					= "MSG_ADD_TEMPDB_GROUP_FROM_LC";
	public static final String	MSG_ADD_TEMPDB_GROUP							= "MSG_ADD_TEMPDB_GROUP";
	public static final String	MSG_ADD_SDC_LOGICAL_CLUSTER						= "MSG_ADD_SDC_LOGICAL_CLUSTER";
	public static final String	MSG_ADD_REMOTESERVER							= "MSG_ADD_REMOTESERVER";
	public static final String	MSG_ADD_ROLE_LOGIN								= "MSG_ADD_ROLE_LOGIN";
	public static final String	MSG_ADD_ROLE_TO_LOGIN							= "MSG_ADD_ROLE_TO_LOGIN";
	public static final String	MSG_ADD_RULE									= "MSG_ADD_RULE";
	public static final String	MSG_ADD_TEMP_IM_DATABASE						= "MSG_ADD_TEMP_IM_DATABASE";
	public static final String	MSG_ADD_TEMP_DATABASE							= "MSG_ADD_TEMP_DATABASE";
	public static final String	MSG_ADD_SERVER_GROUP							= "MSG_ADD_SERVER_GROUP";
	public static final String	MSG_AVAILABLE_ENGINES							= "MSG_AVAILABLE_ENGINES";
	public static final String	MSG_CIS_MAPPING_DESC							= "MSG_CIS_MAPPING_DESC";

	/**
	 * The order of fields has no effect on any value, since each constant is read by name. Blank
	 * lines and grouping only help a reader find an entry.
	 */
	public static final String	MSG_ADVANCED									= "MSG_ADVANCED";
	public static final String	MSG_DIRECT										= "MSG_DIRECT";
	public static final String	MSG_ATTACHED_PROCESS							= "MSG_ATTACHED_PROCESS";
	public static final String	MSG_ALLOW										= "MSG_ALLOW";
	public static final String	MSG_ALPHA										= "MSG_ALPHA";
	public static final String	MSG_ALTER										= "MSG_ALTER";
	public static final String	MSG_AS_DEFAULT_ENCRYPTION_KEY					= "MSG_AS_DEFAULT_ENCRYPTION_KEY";
	public static final String	MSG_ASE_ENCRYPTION								= "MSG_ASE_ENCRYPTION";
	public static final String	MSG_ASE_XML										= "MSG_ASE_XML";
	public static final String	MSG_ASE_PARTITIONS								= "MSG_ASE_PARTITIONS";
	public static final String	MSG_ASE_CONTMGT									= "MSG_ASE_CONTMGT";
	public static final String	MSG_ASE_MESSAGING								= "MSG_ASE_MESSAGING";
	public static final String	MSG_ASE_XFS										= "MSG_ASE_XFS";
	public static final String	MSG_ASE_WEBSERVICES								= "MSG_ASE_WEBSERVICES";
	public static final String	MSG_ASEP										= "MSG_ASEP";
	public static final String	MSG_ASE_EFTS									= "MSG_ASE_EFTS";
	public static final String	MSG_ASE_DTM										= "MSG_ASE_DTM";
	public static final String	MSG_ASE_ASM										= "MSG_ASE_ASM";
	public static final String	MSG_ASE_EJB										= "MSG_ASE_EJB";
	public static final String	MSG_ASE_SXP										= "MSG_ASE_SXP";
	public static final String	MSG_ASE_DA										= "MSG_ASE_DA";
	public static final String	MSG_ASE_XRAY									= "MSG_ASE_XRAY";
	public static final String	MSG_ASE_HA										= "MSG_ASE_HA";
	public static final String	MSG_ASE_XMLMGMT									= "MSG_ASE_XMLMGMT";
	public static final String	MSG_ASE_DRECOVERY								= "MSG_ASE_DRECOVERY";
	public static final String	MSG_ASE_EBIZ									= "MSG_ASE_EBIZ";
	public static final String	MSG_ASE_DIRS									= "MSG_ASE_DIRS";
	public static final String	MSG_ASE_JAVA_SERVICES							= "MSG_ASE_JAVA_SERVICES";
	public static final String	MSG_CAPACITY									= "MSG_CAPACITY";
	public static final String	MSG_BASIC_OPTIMIZATION							= "MSG_BASIC_OPTIMIZATION";
	public static final String	MSG_ASE_LOGON_TITLE								= "MSG_ASE_LOGON_TITLE";
	public static final String	MSG_ASE_PROPERTIES_TITLE						= "MSG_ASE_PROPERTIES_TITLE";
	public static final String	MSG_DDL_GENERATOR_TITLE							= "MSG_DDL_GENERATOR_TITLE";
	public static final String	MSG_COMPILATION									= "MSG_COMPILATION";
	public static final String	MSG_COMPILE_PROCEDURE_ONCE						= "MSG_COMPILE_PROCEDURE_ONCE";
	public static final String	MSG_COMPILE_PROCEDURE_EVERY_TIME				= "MSG_COMPILE_PROCEDURE_EVERY_TIME";
	public static final String	MSG_APF											= "MSG_APF";
	public static final String	MSG_COLUMN_PERMISSION							= "MSG_COLUMN_PERMISSION";
	public static final String	MSG_COMMAND_PERMISSION							= "MSG_COMMAND_PERMISSION";
	public static final String	MSG_CHECKING_SERVER_STATUS						= "MSG_CHECKING_SERVER_STATUS";
	public static final String	MSG_DISPLAY_VERSION_INFO						= "MSG_DISPLAY_VERSION_INFO";
	public static final String	MSG_DISPLAY_SYSTEM_INFO							= "MSG_DISPLAY_SYSTEM_INFO";
	public static final String	MSG_CONFIRM_CFG_DROP							= "MSG_CONFIRM_CFG_DROP";
	public static final String	MSG_CONFIRM_KILL_PROCESS						= "MSG_CONFIRM_KILL_PROCESS";

	/**
	 * From here to the end, names run in roughly alphabetical order, which only eases lookup. A
	 * new entry can go anywhere without changing behaviour.
	 */
	public static final String	MSG_ADD_SCHEDULE								= "MSG_ADD_SCHEDULE";
	public static final String	MSG_ADD_SCHEDULED_JOB							= "MSG_ADD_SCHEDULED_JOB";
	public static final String	MSG_ADD_SDC_INSTANCE							= "MSG_ADD_SDC_INSTANCE";
	public static final String	MSG_ADD_SDC_LC_FAILOVER							= "MSG_ADD_SDC_LC_FAILOVER";
	public static final String	MSG_ADD_SDC_LC_INSTANCE							= "MSG_ADD_SDC_LC_INSTANCE";
	public static final String	MSG_ADD_SDC_LC_ROUTE							= "MSG_ADD_SDC_LC_ROUTE";
	public static final String	MSG_ADD_TABLE_FUNCTION							= "MSG_ADD_TABLE_FUNCTION";
	public static final String	MSG_ADD_TEMP_DATABASE_SDC_LOCAL					= "MSG_ADD_TEMP_DATABASE_SDC_LOCAL";
	public static final String	MSG_ADD_TIMERANGE								= "MSG_ADD_TIMERANGE";
	public static final String	MSG_ADD_TUNING_TASK								= "MSG_ADD_TUNING_TASK";
	public static final String	MSG_ADD_UDT										= "MSG_ADD_UDT";
	public static final String	MSG_ADD_UDWS									= "MSG_ADD_UDWS";
	public static final String	MSG_ADD_UDWS_ALIAS								= "MSG_ADD_UDWS_ALIAS";
	/**
	 * This constant and the next differ only in spelling, yet hold different strings and so
	 * compare unequal. Neither can stand in for the other where values are compared.
	 */
	public static final String	MSG_ADD_UNIQUE_CNST								= "MSG_ADD_UNIQUE_CNST";
	public static final String	MSG_ADD_UNIQUECONSTRAINT						= "MSG_ADD_UNIQUECONSTRAINT";
	public static final String	MSG_ADD_VIEW									= "MSG_ADD_VIEW";
	public static final String	MSG_ADVISORY_INFORMATION						= "MSG_ADVISORY_INFORMATION";
	public static final String	MSG_AFTER										= "MSG_AFTER";
	public static final String	MSG_AGENT										= "MSG_AGENT";
	public static final String	MSG_AGENT_PORT_INVALID							= "MSG_AGENT_PORT_INVALID";
	public static final String	MSG_ALIASED_LOGINS								= "MSG_ALIASED_LOGINS";
	public static final String	MSG_ALL											= "MSG_ALL";
	public static final String	MSG_AND											= "MSG_AND";
	public static final String	MSG_APPLICATION									= "MSG_APPLICATION";
	public static final String	MSG_APPLICATION_NAME							= "MSG_APPLICATION_NAME";
	public static final String	MSG_ASE_AGENT_PLUGIN							= "MSG_ASE_AGENT_PLUGIN";
	public static final String	MSG_ASE_EXISTING_PACKAGE						= "MSG_ASE_EXISTING_PACKAGE";
	public static final String	MSG_ASSIGNEE									= "MSG_ASSIGNEE";
	public static final String	MSG_ASSISTANCE_FROM_SSO							= "MSG_ASSISTANCE_FROM_SSO";
	public static final String	MSG_BASE										= "MSG_BASE";
	public static final String	MSG_BCP_COMPLETE								= "MSG_BCP_COMPLETE";
	public static final String	MSG_BETA										= "MSG_BETA";
	public static final String	MSG_BINDINGS									= "MSG_BINDINGS";
	public static final String	MSG_BLOCKING_ID									= "MSG_BLOCKING_ID";
	public static final String	MSG_BLOCKING_TIME								= "MSG_BLOCKING_TIME";
	public static final String	MSG_BUFFER_POOL									= "MSG_BUFFER_POOL";
	public static final String	MSG_BYTES										= "MSG_BYTES";
	public static final String	MSG_CACHE_BINDINGS								= "MSG_CACHE_BINDINGS";
	public static final String	MSG_CACHE_TYPE									= "MSG_CACHE_TYPE";
	public static final String	MSG_CACHE_TYPE_SDC_LOCAL						= "MSG_CACHE_TYPE_SDC_LOCAL";
	public static final String	MSG_CACHE_WIZ_PAGE2								= "MSG_CACHE_WIZ_PAGE2";
	public static final String	MSG_CACHE_WIZ_PAGE3								= "MSG_CACHE_WIZ_PAGE3";
	public static final String	MSG_CANCEL										= "MSG_CANCEL";
	public static final String	MSG_CANNOT_MOVE_CONNECTED_SERVER				= "MSG_CANNOT_MOVE_CONNECTED_SERVER";
	public static final String	MSG_CERT_DIR_ACCESS_ERROR						= "MSG_CERT_DIR_ACCESS_ERROR";
	public static final String	MSG_CHECK_CONSTRAINT_NAME						= "MSG_CHECK_CONSTRAINT_NAME";
	public static final String	MSG_CHECKCONSTRAINT_WIZ_PAGE2					= "MSG_CHECKCONSTRAINT_WIZ_PAGE2";
	public static final String	MSG_CHOOSE_OWNER_TITLE							= "MSG_CHOOSE_OWNER_TITLE";
	public static final String	MSG_CIS_MAPPING									= "MSG_CIS_MAPPING";
	public static final String	MSG_CLASS_PATH									= "MSG_CLASS_PATH";
	public static final String	MSG_CLUSTER_AGENT_PLUGIN_REUSED					= "MSG_CLUSTER_AGENT_PLUGIN_REUSED";
	public static final String	MSG_CLUSTER_EDITION								= "MSG_CLUSTER_EDITION";
	public static final String	MSG_CLUSTERED_TYPE								= "MSG_CLUSTERED_TYPE";
	public static final String	MSG_CLUSTER_WIZ_CHECK_VCS_ENABLED				= "MSG_CLUSTER_WIZ_CHECK_VCS_ENABLED";
	public static final String	MSG_COLUMNS										= "MSG_COLUMNS";
	public static final String	MSG_COLUMN_TYPE									= "MSG_COLUMN_TYPE";
	public static final String	MSG_COMMAND_FOR_APPLICATION						= "MSG_COMMAND_FOR_APPLICATION";
	public static final String	MSG_COMMANDS									= "MSG_COMMANDS";
	public static final String	MSG_COMPANION_SERVER							= "MSG_COMPANION_SERVER";
	public static final String	MSG_CONFIGURATION								= "MSG_CONFIGURATION";
	public static final String	MSG_CONFIGURE_LOGIN_PASSWORDS					= "MSG_CONFIGURE_LOGIN_PASSWORDS";
	public static final String	MSG_CONFIGURE_ROLE_PASSWORDS					= "MSG_CONFIGURE_ROLE_PASSWORDS";
	public static final String	MSG_CONFIRM_DELETE								= "MSG_CONFIRM_DELETE";
	public static final String	MSG_CONSUME_WEBSERVICE							= "MSG_CONSUME_WEBSERVICE";
	public static final String	MSG_CONTAINS									= "MSG_CONTAINS";
	public static final String	MSG_CORE_EDITION								= "MSG_CORE_EDITION";
	public static final String	MSG_CREATE_CLUSTER_WIZ_NODE_PAGE				= "MSG_CREATE_CLUSTER_WIZ_NODE_PAGE";
	public static final String	MSG_CREATE_DB									= "MSG_CREATE_DB";
	public static final String	MSG_CREATE_ENCRYPTION_KEY						= "MSG_CREATE_ENCRYPTION_KEY";
	public static final String	MSG_CREATE_PROCEDURE							= "MSG_CREATE_PROCEDURE";
	public static final String	MSG_CREATE_RULE									= "MSG_CREATE_RULE";
	public static final String	MSG_CREATE_SELF_SIGNED_CERT_WIZ_TITLE			= "MSG_CREATE_SELF_SIGNED_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_SELF_SIGNED_COMMON_CERT_WIZ_TITLE	= "MSG_CREATE_SELF_SIGNED_COMMON_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_SERVER_CERT_WIZ_TITLE				= "MSG_CREATE_SERVER_CERT_WIZ_TITLE";
	public static final String	MSG_CREATE_TABLE								= "MSG_CREATE_TABLE";
	public static final String	MSG_CREATE_VIEW									= "MSG_CREATE_VIEW";
	public static final String	MSG_DATA										= "MSG_DATA";
	public static final String	MSG_DATA_AND_LOG								= "MSG_DATA_AND_LOG";
	public static final String	MSG_DATABASE_DEVICE_TYPE						= "MSG_DATABASE_DEVICE_TYPE";
	public static final String	MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL				= "MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL";
	public static final String	MSG_DATABASE_NAME								= "MSG_DATABASE_NAME";
	public static final String	MSG_DATABASE_NOT_EXIST							= "MSG_DATABASE_NOT_EXIST";
	public static final String	MSG_DATABASES_OWNED								= "MSG_DATABASES_OWNED";
	public static final String	MSG_DATA_PARTITION_TYPE							= "MSG_DATA_PARTITION_TYPE";
	public static final String	MSG_DATES										= "MSG_DATES";
	public static final String	MSG_DAYS										= "MSG_DAYS";
	public static final String	MSG_DBD_WIZ_PAGE1								= "MSG_DBD_WIZ_PAGE1";
	public static final String	MSG_DBD_WIZ_PAGE2								= "MSG_DBD_WIZ_PAGE2";
	public static final String	MSG_DBD_WIZ_PAGE3								= "MSG_DBD_WIZ_PAGE3";
	public static final String	MSG_DBD_WIZ_PAGE4								= "MSG_DBD_WIZ_PAGE4";
	public static final String	MSG_DBD_WIZ_PAGE_OPTIONS						= "MSG_DBD_WIZ_PAGE_OPTIONS";
	public static final String	MSG_DB_TYPE										= "MSG_DB_TYPE";
	public static final String	MSG_DB_WIZ_DURABILITY							= "MSG_DB_WIZ_DURABILITY";
	public static final String	MSG_DB_WIZ_PAGE2								= "MSG_DB_WIZ_PAGE2";
	public static final String	MSG_DB_WIZ_PAGE3								= "MSG_DB_WIZ_PAGE3";
	public static final String	MSG_DB_WIZ_PAGE4								= "MSG_DB_WIZ_PAGE4";
	public static final String	MSG_DB_WIZ_TEMP_DB								= "MSG_DB_WIZ_TEMP_DB";
	public static final String	MSG_DD_WIZ_PAGE2								= "MSG_DD_WIZ_PAGE2";
	public static final String	MSG_DECISION_SUPPORT_SYSTEM						= "MSG_DECISION_SUPPORT_SYSTEM";
	public static final String	MSG_DECRYPT										= "MSG_DECRYPT";
	public static final String	MSG_DEFAULT_CACHE								= "MSG_DEFAULT_CACHE";
	public static final String	MSG_DEFAULT_CHARSET_CHANGED						= "MSG_DEFAULT_CHARSET_CHANGED";
	public static final String	MSG_DEFAULT_DATABASE_NAME						= "MSG_DEFAULT_DATABASE_NAME";
	public static final String	MSG_DEFAULT_DATA_CACHE							= "MSG_DEFAULT_DATA_CACHE";
	public static final String	MSG_DEFAULT_DISK								= "MSG_DEFAULT_DISK";
	public static final String	MSG_DEFAULT_EXPRESSION							= "MSG_DEFAULT_EXPRESSION";
	public static final String	MSG_DEFAULT_LANGUAGE							= "MSG_DEFAULT_LANGUAGE";
	public static final String	MSG_DEFAULT_LOCATION							= "MSG_DEFAULT_LOCATION";
	public static final String	MSG_DEFAULT_LOGIN_MAPPING						= "MSG_DEFAULT_LOGIN_MAPPING";
	public static final String	MSG_DEFAULT_NAME								= "MSG_DEFAULT_NAME";
	public static final String	MSG_DEFAULT_PHYSICAL_DISK						= "MSG_DEFAULT_PHYSICAL_DISK";
	public static final String	MSG_DEFAULT_PHYSICAL_DISK_SDC_LOCAL				= "MSG_DEFAULT_PHYSICAL_DISK_SDC_LOCAL";
	public static final String	MSG_DEFAULT_SERVER_GROUP						= "MSG_DEFAULT_SERVER_GROUP";
	public static final String	MSG_DEFAULT_SORTORDER_CHANGED					= "MSG_DEFAULT_SORTORDER_CHANGED";
	public static final String	MSG_DEFAULTS_WIZ_PAGE2							= "MSG_DEFAULTS_WIZ_PAGE2";
	public static final String	MSG_DEFAULT_TYPE								= "MSG_DEFAULT_TYPE";
	public static final String	MSG_DEFINE_SERVER_ENTRY							= "MSG_DEFINE_SERVER_ENTRY";
	/**
	 * MSG_DEL shares a prefix with the two names below it, but the values must match exactly to be
	 * equal. A common prefix does not relate them in any way.
	 */
	public static final String	MSG_DEL											= "MSG_DEL";
	public static final String	MSG_DELETE_OBJECT_QUESTION						= "MSG_DELETE_OBJECT_QUESTION";
	public static final String	MSG_DEL_LAST_COLUMN								= "MSG_DEL_LAST_COLUMN";
	public static final String	MSG_DESTINATION_FILE							= "MSG_DESTINATION_FILE";
	public static final String	MSG_DETAILS										= "MSG_DETAILS";
	public static final String	MSG_DEVELOPER_EDITION							= "MSG_DEVELOPER_EDITION";
	public static final String	MSG_DEVICE_NAME									= "MSG_DEVICE_NAME";
	public static final String	MSG_DEVICES										= "MSG_DEVICES";
	public static final String	MSG_DEVICE_SIZE									= "MSG_DEVICE_SIZE";
	public static final String	MSG_DISCONNECT_WARNING							= "MSG_DISCONNECT_WARNING";
	public static final String	MSG_DISCOVERING_SERVERS							= "MSG_DISCOVERING_SERVERS";
	public static final String	MSG_DLL_NAME									= "MSG_DLL_NAME";
	public static final String	MSG_DO_NOT_IGNORE								= "MSG_DO_NOT_IGNORE";

	/**
	 * Holds message key constants, and every value repeats its constant's name character for
	 * character. Keep that rule for new entries, because a lookup uses the string value and not the
	 * Java name. Fields of an interface are implicitly public, static and final, so the written
	 * modifiers change nothing. Each value is a compile-time constant, so javac copies it into every
	 * class that reads it. If a value changes, those classes keep the old text until they are
	 * recompiled too. A class that implements this interface can use every name here without
	 * qualifying it.
	 */
	/*******************
	 * Standard Strings
	 *******************/
	public static final String MSG_DROP_ENCRYPTION_KEY = "MSG_DROP_ENCRYPTION_KEY"; //$NON-NLS-1$
	/**
	 * The trailing NON-NLS-1 marker tells the Eclipse externalization check that the first string
	 * literal on the line needs no translation. Removing it makes that check warn about the line
	 * again. A line with two literals would need a second marker numbered 2.
	 */
	public static final String MSG_DSEDIT = "MSG_DSEDIT"; //$NON-NLS-1$
	/**
	 * A _DETAIL key is a separate constant with its own value. Nothing here ties it to its base
	 * key, so renaming one leaves the other as it was.
	 */
	public static final String MSG_DSEDIT_DETAIL = "MSG_DSEDIT_DETAIL"; //$NON-NLS-1$
	public static final String MSG_DUMP_DEVICE_TYPE = "MSG_DUMP_DEVICE_TYPE"; //$NON-NLS-1$
	/**
	 * Numbered wizard page keys differ only in the digit at the end. Copying a line to add a page
	 * means changing both the name and the value, or two names will share one key.
	 */
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE1 = "MSG_DUMP_DEVICE_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_DUMP_DEVICE_WIZ_PAGE2 = "MSG_DUMP_DEVICE_WIZ_PAGE2"; //$NON-NLS-1$
	/**
	 * Two fields with the same name will not compile. Two different names with the same value do
	 * compile, and they silently point at one key. Keeping value equal to name prevents the second
	 * case.
	 */
	public static final String MSG_DUPLICATE_KEYS = "MSG_DUPLICATE_KEYS"; //$NON-NLS-1$
	public static final String MSG_DUPLICATE_ROWS = "MSG_DUPLICATE_ROWS"; //$NON-NLS-1$
	public static final String MSG_EC_WIZ_PAGE2 = "MSG_EC_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_EC_WIZ_PAGE3 = "MSG_EC_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_EDIT_DEVICE_SIZE = "MSG_EDIT_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String MSG_EDITOR_WIZ_PAGE = "MSG_EDITOR_WIZ_PAGE"; //$NON-NLS-1$
	public static final String MSG_EDIT_TUNING_TASK = "MSG_EDIT_TUNING_TASK"; //$NON-NLS-1$
	public static final String MSG_ENABLE_SSL = "MSG_ENABLE_SSL"; //$NON-NLS-1$
	public static final String MSG_ENABLE_SSL_DETAIL = "MSG_ENABLE_SSL_DETAIL"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_COPY = "MSG_ENCRYPTION_KEY_COPY"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_TYPE = "MSG_ENCRYPTION_KEY_TYPE"; //$NON-NLS-1$
	/**
	 * Long keys like this are still plain literals, and nothing here shortens or builds them. A
	 * lookup must match the whole string exactly.
	 */
	public static final String MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE"; //$NON-NLS-1$
	public static final String MSG_ENCRYPTION_METHOD = "MSG_ENCRYPTION_METHOD"; //$NON-NLS-1$
	public static final String MSG_END = "MSG_END"; //$NON-NLS-1$
	public static final String MSG_ENGINE_GROUP_WIZ_PAGE2 = "MSG_ENGINE_GROUP_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_ENGINES = "MSG_ENGINES"; //$NON-NLS-1$
	public static final String MSG_ENGINE_START_TIME = "MSG_ENGINE_START_TIME"; //$NON-NLS-1$
	public static final String MSG_ENTERPRISE_EDITION = "MSG_ENTERPRISE_EDITION"; //$NON-NLS-1$
	public static final String MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY = "MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY"; //$NON-NLS-1$
	public static final String MSG_ERROR = "MSG_ERROR"; //$NON-NLS-1$
	public static final String MSG_ERROR_EXECUTE_AGENT = "MSG_ERROR_EXECUTE_AGENT"; //$NON-NLS-1$
	public static final String MSG_ERROR_RETRIEVE_PROP = "MSG_ERROR_RETRIEVE_PROP"; //$NON-NLS-1$
	public static final String MSG_ERROR_REVOKE_ATTR = "MSG_ERROR_REVOKE_ATTR"; //$NON-NLS-1$
	public static final String MSG_ERROR_REVOKE_OPER = "MSG_ERROR_REVOKE_OPER"; //$NON-NLS-1$
	public static final String MSG_ERRORS_REPORTED = "MSG_ERRORS_REPORTED"; //$NON-NLS-1$
	public static final String MSG_ESP_CONFIRM_CHANGE = "MSG_ESP_CONFIRM_CHANGE"; //$NON-NLS-1$
	public static final String MSG_ESP_TYPE = "MSG_ESP_TYPE"; //$NON-NLS-1$
	public static final String MSG_ESP_WIZ_PAGE2 = "MSG_ESP_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_EXCLUSIVITY = "MSG_EXCLUSIVITY"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_APPLICATION_SELECT = "MSG_EXEC_CLASS_BIND_APPLICATION_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_LOGIN_SELECT = "MSG_EXEC_CLASS_BIND_LOGIN_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_OBJECT_SELECT = "MSG_EXEC_CLASS_BIND_OBJECT_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT = "MSG_EXEC_CLASS_BIND_PROCEDURE_SELECT"; //$NON-NLS-1$
	public static final String MSG_EXEC_CLASS_OBJECTS_BINDED = "MSG_EXEC_CLASS_OBJECTS_BINDED"; //$NON-NLS-1$
	public static final String MSG_EXECUTE = "MSG_EXECUTE"; //$NON-NLS-1$
	public static final String MSG_EXECUTE_PERMISSIONS = "MSG_EXECUTE_PERMISSIONS"; //$NON-NLS-1$
	public static final String MSG_EXECUTE_WEBSERVICE = "MSG_EXECUTE_WEBSERVICE"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_ATTRIBUTES = "MSG_EXECUTION_ATTRIBUTES"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_CLASS_TYPE = "MSG_EXECUTION_CLASS_TYPE"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_OPTIONS = "MSG_EXECUTION_OPTIONS"; //$NON-NLS-1$
	public static final String MSG_EXECUTION_TIME = "MSG_EXECUTION_TIME"; //$NON-NLS-1$
	public static final String MSG_EXPRESS_EDITION = "MSG_EXPRESS_EDITION"; //$NON-NLS-1$
	public static final String MSG_EXTENDED_PROCEDURE = "MSG_EXTENDED_PROCEDURE"; //$NON-NLS-1$
	public static final String MSG_EXTERNAL = "MSG_EXTERNAL"; //$NON-NLS-1$
	public static final String MSG_FAILED = "MSG_FAILED"; //$NON-NLS-1$
	public static final String MSG_FAILED_CONNECT_TO_SERVER = "MSG_FAILED_CONNECT_TO_SERVER"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_AUTHENTICATE = "MSG_FAILED_TO_AUTHENTICATE"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_CONNECT_AGENT = "MSG_FAILED_TO_CONNECT_AGENT"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_DISCOVER_SERVERS = "MSG_FAILED_TO_DISCOVER_SERVERS"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_RESTART_SERVER = "MSG_FAILED_TO_RESTART_SERVER"; //$NON-NLS-1$
	public static final String MSG_FAILED_TO_SHUTDOWN_SERVER = "MSG_FAILED_TO_SHUTDOWN_SERVER"; //$NON-NLS-1$
	public static final String MSG_FEEDBACK_OPTIMIZED = "MSG_FEEDBACK_OPTIMIZED"; //$NON-NLS-1$
	public static final String MSG_FETCHING_ROWS = "MSG_FETCHING_ROWS"; //$NON-NLS-1$
	public static final String MSG_FILE_CREATED = "MSG_FILE_CREATED"; //$NON-NLS-1$
	public static final String MSG_FILE_DELETED = "MSG_FILE_DELETED"; //$NON-NLS-1$
	public static final String MSG_FILE_EXIST_CONTINUE = "MSG_FILE_EXIST_CONTINUE"; //$NON-NLS-1$
	public static final String MSG_FILE_VERIFIED = "MSG_FILE_VERIFIED"; //$NON-NLS-1$
	public static final String MSG_FILTERS_APPLIED = "MSG_FILTERS_APPLIED"; //$NON-NLS-1$
	public static final String MSG_FIRST_NUM_ROWS = "MSG_FIRST_NUM_ROWS"; //$NON-NLS-1$
	public static final String MSG_FIX = "MSG_FIX"; //$NON-NLS-1$
	public static final String MSG_FKEY_TYPE = "MSG_FKEY_TYPE"; //$NON-NLS-1$
	public static final String MSG_FOREIGN_KEY_WIZ_PAGE1 = "MSG_FOREIGN_KEY_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_FOREIGN_KEY_WIZ_PAGE2 = "MSG_FOREIGN_KEY_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_FOR_LOAD = "MSG_FOR_LOAD"; //$NON-NLS-1$
	public static final String MSG_FOR_PROXY_UPDATE = "MSG_FOR_PROXY_UPDATE"; //$NON-NLS-1$
	public static final String MSG_FULL_NAME = "MSG_FULL_NAME"; //$NON-NLS-1$
	public static final String MSG_FUTURE_ALLOCATIONS = "MSG_FUTURE_ALLOCATIONS"; //$NON-NLS-1$
	/**
	 * The size unit keys GB, KB and MB sit far apart, at this line, line 160 and line 196, because
	 * entries are placed roughly alphabetically. Search by suffix before adding another unit so it
	 * is not defined twice.
	 */
	public static final String MSG_GB = "MSG_GB"; //$NON-NLS-1$
	public static final String MSG_GENERAL = "MSG_GENERAL"; //$NON-NLS-1$
	public static final String MSG_GENERATE_REGISTRATION_FILE = "MSG_GENERATE_REGISTRATION_FILE"; //$NON-NLS-1$
	public static final String MSG_GRANT = "MSG_GRANT"; //$NON-NLS-1$
	public static final String MSG_GRANT_WITH_GRANT_OPTION = "MSG_GRANT_WITH_GRANT_OPTION"; //$NON-NLS-1$
	public static final String MSG_GROUP_NAME = "MSG_GROUP_NAME"; //$NON-NLS-1$
	public static final String MSG_GROUP_STATE_USER_STATE = "MSG_GROUP_STATE_USER_STATE"; //$NON-NLS-1$
	public static final String MSG_GUEST_ACCOUNT = "MSG_GUEST_ACCOUNT"; //$NON-NLS-1$
	public static final String MSG_HIERARCHY = "MSG_HIERARCHY"; //$NON-NLS-1$
	public static final String MSG_HIERARCHY_ROLE_TO_ROLE = "MSG_HIERARCHY_ROLE_TO_ROLE"; //$NON-NLS-1$
	public static final String MSG_HOST = "MSG_HOST"; //$NON-NLS-1$
	public static final String MSG_HOST_COMPUTER = "MSG_HOST_COMPUTER"; //$NON-NLS-1$
	public static final String MSG_HOST_PROCESS = "MSG_HOST_PROCESS"; //$NON-NLS-1$
	public static final String MSG_HOURS = "MSG_HOURS"; //$NON-NLS-1$
	public static final String MSG_IDLE = "MSG_IDLE"; //$NON-NLS-1$
	public static final String MSG_IGNORE = "MSG_IGNORE"; //$NON-NLS-1$
	public static final String MSG_IMPORT_THIRD_PARTY_ROOT_CERT_WIZ_TITLE = "MSG_IMPORT_THIRD_PARTY_ROOT_CERT_WIZ_TITLE"; //$NON-NLS-1$
	public static final String MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE = "MSG_IMPORT_THIRD_PARTY_ROOT_SERVER_CERT_WIZ_TITLE"; //$NON-NLS-1$
	public static final String MSG_INCREMENTAL_SPACE = "MSG_INCREMENTAL_SPACE"; //$NON-NLS-1$
	public static final String MSG_INDEX_NUMBER_PARTITIONS = "MSG_INDEX_NUMBER_PARTITIONS"; //$NON-NLS-1$
	public static final String MSG_INDEX_ORDER = "MSG_INDEX_ORDER"; //$NON-NLS-1$
	public static final String MSG_INDEX_PARTITION_TYPE = "MSG_INDEX_PARTITION_TYPE"; //$NON-NLS-1$
	public static final String MSG_INDEX_TYPE = "MSG_INDEX_TYPE"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE2 = "MSG_INDEX_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE3 = "MSG_INDEX_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE4 = "MSG_INDEX_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE5 = "MSG_INDEX_WIZ_PAGE5"; //$NON-NLS-1$
	/**
	 * The letter suffix is part of both the name and the value. This entry is therefore distinct
	 * from PAGE5, and the pages after it keep their numbers.
	 */
	public static final String MSG_INDEX_WIZ_PAGE5A = "MSG_INDEX_WIZ_PAGE5A"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE6 = "MSG_INDEX_WIZ_PAGE6"; //$NON-NLS-1$
	public static final String MSG_INDEX_WIZ_PAGE7 = "MSG_INDEX_WIZ_PAGE7"; //$NON-NLS-1$
	public static final String MSG_INFO_CACHE_BIND_TEMP_DB = "MSG_INFO_CACHE_BIND_TEMP_DB"; //$NON-NLS-1$
	public static final String MSG_INFO_DB_DEVICE_DECREASE_SIZE = "MSG_INFO_DB_DEVICE_DECREASE_SIZE"; //$NON-NLS-1$
	public static final String MSG_INFO_DB_OPTIONS_TEMP_DB = "MSG_INFO_DB_OPTIONS_TEMP_DB"; //$NON-NLS-1$
	public static final String MSG_INFO_LOGIN_NOT_AVAILABLE = "MSG_INFO_LOGIN_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String MSG_INPUT = "MSG_INPUT"; //$NON-NLS-1$
	public static final String MSG_INS = "MSG_INS"; //$NON-NLS-1$
	public static final String MSG_INSTANCES = "MSG_INSTANCES"; //$NON-NLS-1$
	public static final String MSG_INSTJAVA_NOT_FOUND = "MSG_INSTJAVA_NOT_FOUND"; //$NON-NLS-1$
	public static final String MSG_IS_RECOVERY_KEY_COPY = "MSG_IS_RECOVERY_KEY_COPY"; //$NON-NLS-1$
	public static final String MSG_ITEMS = "MSG_ITEMS"; //$NON-NLS-1$
	public static final String MSG_JAR_EXIST = "MSG_JAR_EXIST"; //$NON-NLS-1$
	public static final String MSG_JAR_FILE_LOCATION = "MSG_JAR_FILE_LOCATION"; //$NON-NLS-1$
	public static final String MSG_JAR_FILE_NAME = "MSG_JAR_FILE_NAME"; //$NON-NLS-1$
	public static final String MSG_JAR_NAME = "MSG_JAR_NAME"; //$NON-NLS-1$
	public static final String MSG_JAR_TYPE = "MSG_JAR_TYPE"; //$NON-NLS-1$
	public static final String MSG_JAVA = "MSG_JAVA"; //$NON-NLS-1$
	public static final String MSG_JAVA_CLASS = "MSG_JAVA_CLASS"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE1 = "MSG_JOB_HIST_PURGE_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE2 = "MSG_JOB_HIST_PURGE_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE3 = "MSG_JOB_HIST_PURGE_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE4 = "MSG_JOB_HIST_PURGE_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOB_HIST_PURGE_WIZ_PAGE5 = "MSG_JOB_HIST_PURGE_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE1 = "MSG_JOBSCHED_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE2 = "MSG_JOBSCHED_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE3 = "MSG_JOBSCHED_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE4 = "MSG_JOBSCHED_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOBSCHED_WIZ_PAGE5 = "MSG_JOBSCHED_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JOB_TYPE = "MSG_JOB_TYPE"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE1 = "MSG_JOB_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE2 = "MSG_JOB_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE3 = "MSG_JOB_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE4 = "MSG_JOB_WIZ_PAGE4"; //$NON-NLS-1$
	public static final String MSG_JOB_WIZ_PAGE5 = "MSG_JOB_WIZ_PAGE5"; //$NON-NLS-1$
	public static final String MSG_JS_ADMIN_DLG_PAGE1 = "MSG_JS_ADMIN_DLG_PAGE1"; //$NON-NLS-1$
	public static final String MSG_JS_ADMIN_DLG_PAGE2 = "MSG_JS_ADMIN_DLG_PAGE2"; //$NON-NLS-1$
	/**
	 * Job scheduler state keys are listed alphabetically, not in lifecycle order. Their position
	 * in this file carries no meaning, and no numeric code is attached to any state here.
	 */
	public static final String MSG_JS_STATE_BUSY = "MSG_JS_STATE_BUSY"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_COMPLETED = "MSG_JS_STATE_COMPLETED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_COMPLETING = "MSG_JS_STATE_COMPLETING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_EXPIRED = "MSG_JS_STATE_EXPIRED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_EXPIRING = "MSG_JS_STATE_EXPIRING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_MISSED = "MSG_JS_STATE_MISSED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_QUEUED = "MSG_JS_STATE_QUEUED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_RUNNABLE = "MSG_JS_STATE_RUNNABLE"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_RUNNING = "MSG_JS_STATE_RUNNING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_TERMINATED = "MSG_JS_STATE_TERMINATED"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_TERMINATING = "MSG_JS_STATE_TERMINATING"; //$NON-NLS-1$
	public static final String MSG_JS_STATE_WAITING = "MSG_JS_STATE_WAITING"; //$NON-NLS-1$
	public static final String MSG_KB = "MSG_KB"; //$NON-NLS-1$
	public static final String MSG_KEYNAME = "MSG_KEYNAME"; //$NON-NLS-1$
	public static final String MSG_KILL_PROCESSES_QUESTION = "MSG_KILL_PROCESSES_QUESTION"; //$NON-NLS-1$
	public static final String MSG_LANGUAGE_NOT_INSTALLED = "MSG_LANGUAGE_NOT_INSTALLED"; //$NON-NLS-1$
	public static final String MSG_LAST = "MSG_LAST"; //$NON-NLS-1$
	public static final String MSG_LAST_DAY_OF_MONTH = "MSG_LAST_DAY_OF_MONTH"; //$NON-NLS-1$
	public static final String MSG_LDAP = "MSG_LDAP"; //$NON-NLS-1$
	public static final String MSG_LICENSE_DETAILS = "MSG_LICENSE_DETAILS"; //$NON-NLS-1$
	public static final String MSG_LOCAL = "MSG_LOCAL"; //$NON-NLS-1$
	public static final String MSG_LOCAL_COMPANION_STATE = "MSG_LOCAL_COMPANION_STATE"; //$NON-NLS-1$
	public static final String MSG_LOCALIZATING = "MSG_LOCALIZATING"; //$NON-NLS-1$
	public static final String MSG_LOCALIZATION = "MSG_LOCALIZATION"; //$NON-NLS-1$
	/**
	 * Like every other entry, this one is just a string. Any rule about when such a message
	 * applies lives with the code that reads the key.
	 */
	public static final String MSG_LOCALIZE_CLUSTER_ON_VCS = "MSG_LOCALIZE_CLUSTER_ON_VCS"; //$NON-NLS-1$
	public static final String MSG_LOCKED = "MSG_LOCKED"; //$NON-NLS-1$
	public static final String MSG_LOCKINGS = "MSG_LOCKINGS"; //$NON-NLS-1$
	public static final String MSG_LOCK_TYPE = "MSG_LOCK_TYPE"; //$NON-NLS-1$
	public static final String MSG_LOG = "MSG_LOG"; //$NON-NLS-1$
	public static final String MSG_LOGICAL_DISK = "MSG_LOGICAL_DISK"; //$NON-NLS-1$
	public static final String MSG_LOGIN_IS_CURRENTLY_ACTIVE = "MSG_LOGIN_IS_CURRENTLY_ACTIVE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_MAPPING = "MSG_LOGIN_MAPPING"; //$NON-NLS-1$
	public static final String MSG_LOGIN_NAME = "MSG_LOGIN_NAME"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PASSWORD_CONFIGURATION_DLG_TITLE = "MSG_LOGIN_PASSWORD_CONFIGURATION_DLG_TITLE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PASSWORD_MISC_END_DOWNGRADE_CONFIRM = "MSG_LOGIN_PASSWORD_MISC_END_DOWNGRADE_CONFIRM"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PROP_LOCK_ACCOUNT_CONFIRM = "MSG_LOGIN_PROP_LOCK_ACCOUNT_CONFIRM"; //$NON-NLS-1$
	public static final String MSG_LOGIN_PROP_UNLOCK_ACCOUNT_CONFIRM = "MSG_LOGIN_PROP_UNLOCK_ACCOUNT_CONFIRM"; //$NON-NLS-1$
	/**
	 * The value repeats the constant name letter for letter. Editing only the name or only the
	 * value breaks the match the rest of the file keeps.
	 */
	public static final String MSG_LOGIN_UNAVIALABLE = "MSG_LOGIN_UNAVIALABLE"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE1 = "MSG_LOGIN_WIZ_PAGE1"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE2 = "MSG_LOGIN_WIZ_PAGE2"; //$NON-NLS-1$
	public static final String MSG_LOGIN_WIZ_PAGE3 = "MSG_LOGIN_WIZ_PAGE3"; //$NON-NLS-1$
	public static final String MSG_LOG_TRACE = "MSG_LOG_TRACE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_METRICS_PAGE = "MSG_LP_WIZ_METRICS_PAGE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_NAME_PAGE = "MSG_LP_WIZ_NAME_PAGE"; //$NON-NLS-1$
	public static final String MSG_LP_WIZ_THRESHOLDS_PAGE = "MSG_LP_WIZ_THRESHOLDS_PAGE"; //$NON-NLS-1$
	public static final String MSG_MAPPING = "MSG_MAPPING"; //$NON-NLS-1$
	public static final String MSG_MAP_SERVICE_PROVIDER_LOGIN = "MSG_MAP_SERVICE_PROVIDER_LOGIN"; //$NON-NLS-1$
	public static final String MSG_MASTER = "MSG_MASTER"; //$NON-NLS-1$
	public static final String MSG_MB = "MSG_MB"; //$NON-NLS-1$
	public static final String MSG_MEMORY = "MSG_MEMORY"; //$NON-NLS-1$
	public static final String MSG_MESSAGES = "MSG_MESSAGES"; //$NON-NLS-1$
	public static final String MSG_MESSAGE_SUBSCRIPTION = "MSG_MESSAGE_SUBSCRIPTION"; //$NON-NLS-1$
	public static final String MSG_MESSAGING_SERVICE_PROVIDER = "MSG_MESSAGING_SERVICE_PROVIDER"; //$NON-NLS-1$
	/**
	 * As with every other key here, changing the spelling of the value changes the key that
	 * lookups search for. Classes compiled against the old value keep sending the old string.
	 */
	public static final String MSG_MEW_PORT_NUMBER_CONFLICTED = "MSG_MEW_PORT_NUMBER_CONFLICTED"; //$NON-NLS-1$
	public static final String MSG_MINUTES = "MSG_MINUTES"; //$NON-NLS-1$
	public static final String MSG_MIRROR = "MSG_MIRROR"; //$NON-NLS-1$
	public static final String MSG_MIRROR_PATH = "MSG_MIRROR_PATH"; //$NON-NLS-1$
	public static final String MSG_MISCELLANEOUS = "MSG_MISCELLANEOUS"; //$NON-NLS-1$
	public static final String MSG_MIXED_WORKLOAD = "MSG_MIXED_WORKLOAD"; //$NON-NLS-1$
	public static final String MSG_MOUNT_DATABASE = "MSG_MOUNT_DATABASE"; //$NON-NLS-1$
	public static final String MSG_MOUNT_DATABASE_HINT = "MSG_MOUNT_DATABASE_HINT"; //$NON-NLS-1$
	public static final String MSG_NAME_AND_ASSIGNEE = "MSG_NAME_AND_ASSIGNEE"; //$NON-NLS-1$
	/**
	 * Entries run in rough alphabetical order of the text after MSG_, not strict order. Inserting
	 * new keys near their neighbours makes a repeated value easier to notice in review.
	 */
	public static final String MSG_NAMED_CACHE = "MSG_NAMED_CACHE"; //$NON-NLS-1$
	public static final String MSG_NEED_AGENT_AUTHENTICATION = "MSG_NEED_AGENT_AUTHENTICATION"; //$NON-NLS-1$
	public static final String MSG_NEED_AGENT_AUTHENTICATION_NOW = "MSG_NEED_AGENT_AUTHENTICATION_NOW"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_LOGIN_TO_UPGRADE = "MSG_NEED_SA_LOGIN_TO_UPGRADE"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_AUXILIARY_SERVER = "MSG_NEED_SA_ROLE_AUXILIARY_SERVER"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_OPTDIAG = "MSG_NEED_SA_ROLE_TO_OPTDIAG"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_QPTUNE = "MSG_NEED_SA_ROLE_TO_QPTUNE"; //$NON-NLS-1$
	public static final String MSG_NEED_SA_ROLE_TO_SHUTDOWN = "MSG_NEED_SA_ROLE_TO_SHUTDOWN"; //$NON-NLS-1$
	public static final String MSG_NEED_SSO_ROLE_TO_QPTUNE = "MSG_NEED_SSO_ROLE_TO_QPTUNE"; //$NON-NLS-1$
	/**
	 * This is the longest name in the file. The value is still the full name, with nothing cut
	 * off.
	 */
	public static final String MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY = "MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY"; //$NON-NLS-1$
	public static final String MSG_NETWORK_ALIAS = "MSG_NETWORK_ALIAS"; //$NON-NLS-1$
	public static final String MSG_NEW_CACHE_BINDING = "MSG_NEW_CACHE_BINDING"; //$NON-NLS-1$
	public static final String MSG_NEW_LOGIN_BINDING = "MSG_NEW_LOGIN_BINDING"; //$NON-NLS-1$
	public static final String MSG_NEW_LOGIN_ROUTE = "MSG_NEW_LOGIN_ROUTE"; //$NON-NLS-1$
	/**
	 * This is the last key in the interface. New keys that sort after NO belong below it, and keys
	 * that sort earlier belong at their alphabetical place above.
	 */
	public static final String MSG_NO = "MSG_NO"; //$NON-NLS-1$

	/**
	 * Every field in an interface is implicitly public static final, so the written final adds nothing
	 * and dropping it changes nothing. A class that implements this interface can use the names
	 * unqualified. Each value repeats its field's name letter for letter. Any code that compares or
	 * looks up by string sees the value, not the field name, so renaming a field alone leaves such
	 * lookups working.
	 */
  /**
   * These are compile-time constant strings, so javac copies each literal into every class that
   * references it. A changed value reaches another class only after that class is recompiled as
   * well; until then it keeps the old string.
   */
  final String MSG_NO_AUTHORIZATION_FOR_PROP = "MSG_NO_AUTHORIZATION_FOR_PROP";

    final String MSG_NO_ERRORS = "MSG_NO_ERRORS";

  final String MSG_NO_LICENSE_FOR_SSL = "MSG_NO_LICENSE_FOR_SSL";

  final String MSG_NONE = "MSG_NONE";

  /**
   * Field names must be unique within an interface, and each value equals its name. So as long as
   * a new constant follows the same pattern, no two constants share a value. A value copied from a
   * neighbour without renaming would break that and make two fields interchangeable.
   */
  final String MSG_NO_PERMISSION_FOR_AGENT = "MSG_NO_PERMISSION_FOR_AGENT";
  final String MSG_NO_ROWS = "MSG_NO_ROWS";
  final String MSG_NO_SSO_FOR_SSL = "MSG_NO_SSO_FOR_SSL";
  final String MSG_NOT_ALLOW = "MSG_NOT_ALLOW"; 
  final String MSG_NOT_APPLICABLE = "MSG_NOT_APPLICABLE"; 
  final String MSG_NOT_CLUSTERED_TYPE = "MSG_NOT_CLUSTERED_TYPE"; 
  final String MSG_NOT_UNIQUE_TYPE = "MSG_NOT_UNIQUE_TYPE"; 
  final String MSG_NOT_VALID_SERVER_NAME_FOR_EXTERNAL_UTILITY	= "MSG_NOT_VALID_SERVER_NAME_FOR_EXTERNAL_UTILITY"; 
  final String MSG_NULL = "MSG_NULL"; 
  final String MSG_NUMBER = "MSG_NUMBER"; 
    /**
     * This value, MSG_NUM_ROWS below and MSG_NO_ROWS above are three distinct strings. Code
     * matching on one of them never matches the others.
     */
    final String MSG_NUMBER_ROWS_RETURNED = "MSG_NUMBER_ROWS_RETURNED";
  final String MSG_NUM_ROWS = "MSG_NUM_ROWS"; 
  
  final String MSG_OBJECT = "MSG_OBJECT"; 
  final String MSG_OBJECT_OWNED = "MSG_OBJECT_OWNED";
  final String MSG_OBJECT_PERMISSION = "MSG_OBJECT_PERMISSION"; 
  final String MSG_OBJECTS = "MSG_OBJECTS"; 
  final String MSG_OK = "MSG_OK"; 
  final String MSG_OLDEST_TRANSACTION = "MSG_OLDEST_TRANSACTION"; 
  final String MSG_ON_DB_DEVICE = "MSG_ON_DB_DEVICE"; 
  /**
   * This value and MSG_ROWS_AFFECTED are separate strings. The singular and plural forms need to
   * be picked by the caller, since nothing here relates one to the other.
   */
  final String MSG_ONE_ROW_AFFECTED = "MSG_ONE_ROW_AFFECTED";
  final String MSG_ONGOING_TRANSFER_STATUS = "MSG_ONGOING_TRANSFER_STATUS";
  final String MSG_ONLINE_TRANSACTION_PROCESSING = "MSG_ONLINE_TRANSACTION_PROCESSING"; 
  final String MSG_OPEN_DBISQL = "MSG_OPEN_DBISQL";
  final String MSG_OPERATION_FAILED = "MSG_OPERATION_FAILED";
  final String MSG_OPTDIAG_NOT_FOUND = "MSG_OPTDIAG_NOT_FOUND"; 
  final String MSG_OPTDIAG_VERSION_ERROR = "MSG_OPTDIAG_VERSION_ERROR"; 
  final String MSG_OPTIMIZED = "MSG_OPTIMIZED"; 
  final String MSG_OPTIONS = "MSG_OPTIONS";

  final String MSG_OUTPUT = "MSG_OUTPUT"; 
  final String MSG_OWNER = "MSG_OWNER"; 
  final String MSG_OWN_NO_KEY_NONPRIVILEGE = "MSG_OWN_NO_KEY_NONPRIVILEGE"; 
  final String MSG_OWN_NO_KEY_PRIVILEGE = "MSG_OWN_NO_KEY_PRIVILEGE"; 
  
  final String MSG_PACKAGE = "MSG_PACKAGE";
  final String MSG_PACKET_SIZE = "MSG_PACKET_SIZE"; 
  final String MSG_PAGES = "MSG_PAGES"; 
  final String MSG_PARAMETERS = "MSG_PARAMETERS"; 
  final String MSG_PARTITIONS = "MSG_PARTITIONS"; 
  final String MSG_PARTITION_TYPE = "MSG_PARTITION_TYPE"; 
  final String MSG_PASSWD_DONT_MATCH = "MSG_PASSWD_DONT_MATCH"; 
  final String MSG_PASSWORD_PROTECTED = "MSG_PASSWORD_PROTECTED"; 
  final String MSG_PASSWORD_TYPE = "MSG_PASSWORD_TYPE"; 
  final String MSG_PATH = "MSG_PATH"; 
  final String MSG_PERMISSIONS = "MSG_PERMISSIONS"; 
  final String MSG_PHYSICAL_DISK = "MSG_PHYSICAL_DISK";
  final String MSG_PLUGIN_NOT_DEPLOYED = "MSG_PLUGIN_NOT_DEPLOYED";
  
  final String MSG_POOL_SIZE = "MSG_POOL_SIZE"; 
  final String MSG_PORT_NUMBER = "MSG_PORT_NUMBER"; 
  final String MSG_POST_EXECUTION_OPTIONS = "MSG_POST_EXECUTION_OPTIONS"; 
  final String MSG_PRECISION_LABEL = "MSG_PRECISION_LABEL";  
  final String MSG_PRE_DEFINED = "MSG_PRE_DEFINED"; 
  final String MSG_PROCEDURE_WIZ_PAGE2 = "MSG_PROCEDURE_WIZ_PAGE2";
  final String MSG_PROCEDURE_WIZ_PAGE3 = "MSG_PROCEDURE_WIZ_PAGE3";
  final String MSG_PROCESS_TYPE = "MSG_PROCESS_TYPE"; 
  final String MSG_PROC_TYPE = "MSG_PROC_TYPE"; 
  final String MSG_PRODUCTION = "MSG_PRODUCTION";
  final String MSG_PROP_BTTN_EXPIRE_PASSWORD_CONFIRM = "MSG_PROP_BTTN_EXPIRE_PASSWORD_CONFIRM";
  final String MSG_PROTOCOL = "MSG_PROTOCOL"; 
  final String MSG_PROXYDB_WIZ_REMDB_PAGE_TITLE = "MSG_PROXYDB_WIZ_REMDB_PAGE_TITLE";
  final String MSG_PROXY_TABLE_CREATION_STATUS = "MSG_PROXY_TABLE_CREATION_STATUS";
  final String MSG_PROXY_TABLE_CREATION_WIZARD_LOG = "MSG_PROXY_TABLE_CREATION_WIZARD_LOG";
  final String MSG_PROXYTABLE_WIZ_INTRO_PAGE_TITLE = "MSG_PROXYTABLE_WIZ_INTRO_PAGE_TITLE";
  final String MSG_PROXYTABLE_WIZ_LOCAL_SUMMARY_PAGE_TITLE = "MSG_PROXYTABLE_WIZ_LOCAL_SUMMARY_PAGE_TITLE";
  /**
   * String comparison is case-sensitive, so the lower-case suffix here is part of the value:
   * "MSG_PROXYTABLE_WIZ_PAGE4B" would be a different string. Keep the same casing on the page
   * constants that follow.
   */
  final String MSG_PROXYTABLE_WIZ_PAGE4b = "MSG_PROXYTABLE_WIZ_PAGE4b";
  final String MSG_PROXYTABLE_WIZ_PAGE5a = "MSG_PROXYTABLE_WIZ_PAGE5a";
  final String MSG_PROXYTABLE_WIZ_PAGE5b = "MSG_PROXYTABLE_WIZ_PAGE5b";
  final String MSG_PROXYTABLE_WIZ_PAGE5c = "MSG_PROXYTABLE_WIZ_PAGE5c";
  final String MSG_PROXYTABLE_WIZ_PAGE6a = "MSG_PROXYTABLE_WIZ_PAGE6a";
  final String MSG_PROXYTABLE_WIZ_PAGE6c = "MSG_PROXYTABLE_WIZ_PAGE6c";
  final String MSG_PROXYTABLE_WIZ_PAGE7a = "MSG_PROXYTABLE_WIZ_PAGE7a";
  final String MSG_PROXYTABLE_WIZ_PAGE8a = "MSG_PROXYTABLE_WIZ_PAGE8a";
  final String MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE = "MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE";
  final String MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE = "MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE";
  final String MSG_PROXYTABLE_WIZ_TYPE_PAGE_TITLE = "MSG_PROXYTABLE_WIZ_TYPE_PAGE_TITLE";
  final String MSG_PT_COLUMNS_MISMATCH = "MSG_PT_COLUMNS_MISMATCH";
  final String MSG_PT_HAS_ROWS = "MSG_PT_HAS_ROWS";
  final String MSG_PURGE_HISTORY = "MSG_PURGE_HISTORY";
  final String MSG_QPTUNE_CONFIG_FILE_NOT_FOUND = "MSG_QPTUNE_CONFIG_FILE_NOT_FOUND";
  final String MSG_QPTUNE_LIBRARY_NOT_FOUND = "MSG_QPTUNE_LIBRARY_NOT_FOUND";
  final String MSG_QPTUNE_NOT_AVAILABLE = "MSG_QPTUNE_NOT_AVAILABLE";  
  final String MSG_QUOTED_IDENTIFIERS_NOT_SUPPORTED = "MSG_QUOTED_IDENTIFIERS_NOT_SUPPORTED";
  
  final String MSG_READ_PERMISSIONS = "MSG_READ_PERMISSIONS"; 
  final String MSG_RECONNECT_FAILED = "MSG_RECONNECT_FAILED"; 
  final String MSG_RECONNECTING = "MSG_RECONNECTING"; 
  final String MSG_RECOVERY = "MSG_RECOVERY"; 
  final String MSG_RECURRENCE = "MSG_RECURRENCE"; 
  final String MSG_REF = "MSG_REF"; 
  final String MSG_REFERENCED_TABLE_INFO = "MSG_REFERENCED_TABLE_INFO"; 
  final String MSG_REFERENCING_TABLE_INFO = "MSG_REFERENCING_TABLE_INFO";
  final String MSG_REGISTER_PLUG_IN = "MSG_REGISTER_PLUG_IN";
  final String MSG_REGULAR_EXPRESSION = "MSG_REGULAR_EXPRESSION"; 
  final String MSG_REMEMBERED_PASSWORD_DELETE = "MSG_REMEMBERED_PASSWORD_DELETE";
  final String MSG_REMOTE_SERVER_OPTIONS = "MSG_REMOTE_SERVER_OPTIONS"; 
  final String MSG_REMOTE_SERVER_TYPE = "MSG_REMOTE_SERVER_TYPE"; 
  final String MSG_REMOTE_SERVER_WIZ_PAGE1 = "MSG_REMOTE_SERVER_WIZ_PAGE1";
  final String MSG_REMOTE_SERVER_WIZ_PAGE2 = "MSG_REMOTE_SERVER_WIZ_PAGE2";
  final String MSG_REMOVE_SDC_INSTANCE_CONFIRM = "MSG_REMOVE_SDC_INSTANCE_CONFIRM";
  final String MSG_REMOVE_SDC_LC_FAILOVER	= "MSG_REMOVE_SDC_LC_FAILOVER";
  final String MSG_REMOVE_SDC_LC_INSTANCE	= "MSG_REMOVE_SDC_LC_INSTANCE";
  final String MSG_REMOVE_TEMPDB = "MSG_REMOVE_TEMPDB";
  final String MSG_REPARTITION = "MSG_REPARTITION"; 
  final String MSG_RESEND = "MSG_RESEND"; 
  final String MSG_RESIZE = "MSG_RESIZE"; 
  final String MSG_RESOURCELIMIT_ACTION = "MSG_RESOURCELIMIT_ACTION";
  final String MSG_RESOURCELIMIT_APPNAME = "MSG_RESOURCELIMIT_APPNAME"; 
  final String MSG_RESOURCELIMIT_ENFORCED = "MSG_RESOURCELIMIT_ENFORCED"; 
  
  /**
   * This value has an underscore between RESOURCE and LIMIT, unlike the RESOURCELIMIT_ constants
   * around it. It is therefore a separate string from any RESOURCELIMIT_ form and must be matched
   * exactly as written.
   */
  final String MSG_RESOURCE_LIMIT_EXISTS = "MSG_RESOURCE_LIMIT_EXISTS";
  final String MSG_RESOURCELIMIT_LIMITTYPE = "MSG_RESOURCELIMIT_LIMITTYPE";
  final String MSG_RESOURCELIMIT_LIMITVALUE = "MSG_RESOURCELIMIT_LIMITVALUE"; 
  final String MSG_RESOURCELIMIT_NAME = "MSG_RESOURCELIMIT_NAME"; 
  final String MSG_RESOURCELIMIT_SCOPE = "MSG_RESOURCELIMIT_SCOPE"; 
  final String MSG_RESOURCELIMIT_TYPE = "MSG_RESOURCELIMIT_TYPE"; 
  final String MSG_RESOURCELIMIT_WIZ_PAGE1 = "MSG_RESOURCELIMIT_WIZ_PAGE1";
  final String MSG_RESOURCELIMIT_WIZ_PAGE2 = "MSG_RESOURCELIMIT_WIZ_PAGE2";
  final String MSG_RESOURCELIMIT_WIZ_PAGE3 = "MSG_RESOURCELIMIT_WIZ_PAGE3";
  
  final String MSG_RESOURCES = "MSG_RESOURCES"; 
  final String MSG_RESTART = "MSG_RESTART"; 
  final String MSG_RESTART_ALL_CONFIRM = "MSG_RESTART_ALL_CONFIRM"; 
  
  final String MSG_RESTORE_PT_DATA = "MSG_RESTORE_PT_DATA";
  final String MSG_RESTORE_TABLE_DATA = "MSG_RESTORE_TABLE_DATA";
  final String MSG_RESULT_SET = "MSG_RESULT_SET"; 
  final String MSG_REVOKE = "MSG_REVOKE"; 
  final String MSG_REVOKE_WITH_CASCADE = "MSG_REVOKE_WITH_CASCADE"; 
  
  final String MSG_RMI_PORT_NOT_FOUND = "MSG_RMI_PORT_NOT_FOUND";
  
  final String MSG_ROLE_MAPPING = "MSG_ROLE_MAPPING";
  final String MSG_ROLE_PASSWORD_CONFIGURATION_DLG_TITLE = "MSG_ROLE_PASSWORD_CONFIGURATION_DLG_TITLE";
  final String MSG_ROLE_PASSWORD_EXPIRATION_NO_ROLES_TO_BE_EXPIRED = "MSG_ROLE_PASSWORD_EXPIRATION_NO_ROLES_TO_BE_EXPIRED";
  final String MSG_ROLE_REQUIRED = "MSG_ROLE_REQUIRED"; 
  final String MSG_ROLES_FOR_AGENT_OPERATION = "MSG_ROLES_FOR_AGENT_OPERATION";
  final String MSG_ROLE_TYPE = "MSG_ROLE_TYPE"; 
  final String MSG_ROLE_WIZ_PAGE2 = "MSG_ROLE_WIZ_PAGE2";

  
  final String MSG_ROOT_CERT_FILE_ACCESS_EMPTY_ERROR = "MSG_ROOT_CERT_FILE_ACCESS_EMPTY_ERROR";
  final String MSG_ROOT_CERT_FILE_ACCESS_NOT_EXIST_ERROR = "MSG_ROOT_CERT_FILE_ACCESS_NOT_EXIST_ERROR";
  final String MSG_ROUTE_WIZ_PAGE1 = "MSG_ROUTE_WIZ_PAGE1";
  final String MSG_ROWS_AFFECTED = "MSG_ROWS_AFFECTED"; 
  final String MSG_RULE_EXPRESSION = "MSG_RULE_EXPRESSION"; 
  final String MSG_RULES_AND_DEFAULTS = "MSG_RULES_AND_DEFAULTS"; 
  final String MSG_RULE_TYPE = "MSG_RULE_TYPE"; 
  final String MSG_RULE_WIZ_PAGE2 = "MSG_RULE_WIZ_PAGE2";
  final String MSG_RUNNING = "MSG_RUNNING"; 
  
  final String MSG_SAMREPORT = "MSG_SAMREPORT";
  final String MSG_SAMREPORT_DESC = "MSG_SAMREPORT_DESC";
  final String MSG_SAVE_SQL_PREVIEW_TITLE = "MSG_SAVE_SQL_PREVIEW_TITLE";
  final String MSG_SCHEDJOB_WIZ_PAGE2 = "MSG_SCHEDJOB_WIZ_PAGE2";
  final String MSG_SCHEDULEDJOB_TYPE = "MSG_SCHEDULEDJOB_TYPE";
  final String MSG_SCHEDULE_JOB = "MSG_SCHEDULE_JOB";
  final String MSG_SCHEDULE_TYPE = "MSG_SCHEDULE_TYPE"; 
  final String MSG_SCHED_WIZ_PAGE2 = "MSG_SCHED_WIZ_PAGE2";
  final String MSG_SCHED_WIZ_PAGE3 = "MSG_SCHED_WIZ_PAGE3";
  final String MSG_SCHED_WIZ_PAGE4 = "MSG_SCHED_WIZ_PAGE4";
  final String MSG_SCHED_WIZ_PAGE5 = "MSG_SCHED_WIZ_PAGE5";
  final String MSG_SCHED_WIZ_PAGE6 = "MSG_SCHED_WIZ_PAGE6";
  final String MSG_SCHED_WIZ_PAGE7 = "MSG_SCHED_WIZ_PAGE7";
  final String MSG_SCHED_WIZ_PAGE8 = "MSG_SCHED_WIZ_PAGE8";
  final String MSG_SCOPE = "MSG_SCOPE"; 
  /**
   * The value matches the field name exactly as spelled. Changing the spelling in only one of the
   * two makes the name and the value diverge, ending the one-to-one pattern the rest of the
   * interface keeps.
   */
  final String MSG_SCRATCH_DB_UNAVIALABLE = "MSG_SCRATCH_DB_UNAVIALABLE";
  final String MSG_SDC_CONFIRM_INSTANCE_DELETE_TEXT	= "MSG_SDC_CONFIRM_INSTANCE_DELETE_TEXT";
  final String MSG_SDC_CONFIRM_LC_DEACTIVATE = "MSG_SDC_CONFIRM_LC_DEACTIVATE";
  final String MSG_SDC_CONFIRM_LC_FAILBACK = "MSG_SDC_CONFIRM_LC_FAILBACK";
  final String MSG_SDC_CONFIRM_LC_FAILOVER = "MSG_SDC_CONFIRM_LC_FAILOVER";
  final String MSG_SDC_CONFIRM_LC_OFFLINE = "MSG_SDC_CONFIRM_LC_OFFLINE";
  final String MSG_SDC_CONNECTING_LOCAL_INSTANCE = "MSG_SDC_CONNECTING_LOCAL_INSTANCE";
  final String MSG_SDC_DROP_CLUSTER_OPTION_DB_DEVICES = "MSG_SDC_DROP_CLUSTER_OPTION_DB_DEVICES";
  final String MSG_SDC_DROP_CLUSTER_OPTION_INTERFACES_ENTRIES = "MSG_SDC_DROP_CLUSTER_OPTION_INTERFACES_ENTRIES";
  final String MSG_SDC_DROP_CLUSTER_OPTION_LOGS = "MSG_SDC_DROP_CLUSTER_OPTION_LOGS";
  final String MSG_SDC_DROP_CLUSTER_OPTION_QUORUM = "MSG_SDC_DROP_CLUSTER_OPTION_QUORUM";
  final String MSG_SDC_DROP_CLUSTER_OPTION_SERVER_CONFIG = "MSG_SDC_DROP_CLUSTER_OPTION_SERVER_CONFIG";
  final String MSG_SDC_DUPLICATED_AGENT = "MSG_SDC_DUPLICATED_AGENT";
  final String MSG_SDC_INSTANCE_NAME = "MSG_SDC_INSTANCE_NAME";
  final String MSG_SDC_INSTANCE_PENDING_STATE_ADD = "MSG_SDC_INSTANCE_PENDING_STATE_ADD";
  final String MSG_SDC_INSTANCE_PENDING_STATE_FAILBACK = "MSG_SDC_INSTANCE_PENDING_STATE_FAILBACK";
  final String MSG_SDC_INSTANCE_PENDING_STATE_FAILOVER = "MSG_SDC_INSTANCE_PENDING_STATE_FAILOVER";
  final String MSG_SDC_INSTANCE_PENDING_STATE_MIGRATE = "MSG_SDC_INSTANCE_PENDING_STATE_MIGRATE";
  final String MSG_SDC_INSTANCE_PENDING_STATE_OFFLINE = "MSG_SDC_INSTANCE_PENDING_STATE_OFFLINE";
  final String MSG_SDC_INSTANCE_PENDING_STATE_ONLINE = "MSG_SDC_INSTANCE_PENDING_STATE_ONLINE";
  final String MSG_SDC_INSTANCE_PENDING_STATE_REMOVE = "MSG_SDC_INSTANCE_PENDING_STATE_REMOVE";
  final String MSG_SDC_LC_ALIAS_ROUTE = "MSG_SDC_LC_ALIAS_ROUTE";
  final String MSG_SDC_LC_APPLICATION_ROUTE = "MSG_SDC_LC_APPLICATION_ROUTE";
  final String MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE = "MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE";
  final String MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE_IMMEDIATELY = "MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE_IMMEDIATELY";
  final String MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE_REMINDER = "MSG_SDC_LC_CONFIRM_INSTANCE_OFFLINE_REMINDER";
  final String MSG_SDC_LC_CONFIRM_OFFLINE = "MSG_SDC_LC_CONFIRM_OFFLINE";
  final String MSG_SDC_LC_CONFIRM_OFFLINE_IMMEDIATELY = "MSG_SDC_LC_CONFIRM_OFFLINE_IMMEDIATELY";
  final String MSG_SDC_LC_CONFIRM_OFFLINE_REMINDER = "MSG_SDC_LC_CONFIRM_OFFLINE_REMINDER";
  final String MSG_SDC_LC_INVALID_NAME = "MSG_SDC_LC_INVALID_NAME";
  final String MSG_SDC_LC_LOGIN_ROUTE = "MSG_SDC_LC_LOGIN_ROUTE";
  final String MSG_SDC_LC_LOGIN_ROUTE_TEXT = "MSG_SDC_LC_LOGIN_ROUTE_TEXT";
  final String MSG_SDC_LC_WIZ_LP_PAGE = "MSG_SDC_LC_WIZ_LP_PAGE";
  final String MSG_SDC_LC_WIZ_PAGE2 = "MSG_SDC_LC_WIZ_PAGE2";
  final String MSG_SDC_LC_WIZ_PAGE3 = "MSG_SDC_LC_WIZ_PAGE3";
  final String MSG_SDC_LC_WIZ_PAGE4 = "MSG_SDC_LC_WIZ_PAGE4";
  final String MSG_SDC_LC_WIZ_PAGE5 = "MSG_SDC_LC_WIZ_PAGE5";
  final String MSG_SDC_LOCAL_INSTALLATION = "MSG_SDC_LOCAL_INSTALLATION";
  final String MSG_SDC_LOGICAL_CLUSTER_FAILBACK_WARNING = "MSG_SDC_LOGICAL_CLUSTER_FAILBACK_WARNING";
  final String MSG_SDC_LOGICAL_CLUSTER_FAILOVERS = "MSG_SDC_LOGICAL_CLUSTER_FAILOVERS";
  

	/** Message and dialog key constants, each equal to its own name.
	 */
	/**
	 * Each field here is a compile-time constant, so javac copies the literal into every class
	 * that reads it. Changing a value only reaches callers that are recompiled. For the same
	 * reason these fields can be used as case labels in a switch on a String.
	 */
	public static final String MSG_SDC_LOGICAL_CLUSTER_FAILOVER_WARNING = "MSG_SDC_LOGICAL_CLUSTER_FAILOVER_WARNING";
	public static final String MSG_SDC_LOGICAL_CLUSTER_INSTANCES = "MSG_SDC_LOGICAL_CLUSTER_INSTANCES";
	public static final String MSG_SDC_LOGICAL_CLUSTER_NAME = "MSG_SDC_LOGICAL_CLUSTER_NAME";
	public static final String MSG_SDC_LOGICAL_CLUSTER_UNROUTE_CONFIRM = "MSG_SDC_LOGICAL_CLUSTER_UNROUTE_CONFIRM";
	public static final String MSG_SDC_RETRIEVING_DATA_FOR = "MSG_SDC_RETRIEVING_DATA_FOR";
	public static final String MSG_SDC_ROUTES = "MSG_SDC_ROUTES";
	public static final String MSG_SDC_USER_CANCELS_AGENT_AUTHENTICATION = "MSG_SDC_USER_CANCELS_AGENT_AUTHENTICATION";
	public static final String MSG_SECONDS = "MSG_SECONDS";
	public static final String MSG_SECURITY = "MSG_SECURITY";
	public static final String MSG_SEG_CONFIRM_EXPAND = "MSG_SEG_CONFIRM_EXPAND";
	public static final String MSG_SEGMENT_NAME = "MSG_SEGMENT_NAME";
	public static final String MSG_SEGMENT_TYPE = "MSG_SEGMENT_TYPE";
	public static final String MSG_SEGMENT_WIZ_PAGE2 = "MSG_SEGMENT_WIZ_PAGE2";
	public static final String MSG_SEGMENT_WIZ_PAGE3 = "MSG_SEGMENT_WIZ_PAGE3";
	public static final String MSG_SEGMENT_WIZ_PAGE4 = "MSG_SEGMENT_WIZ_PAGE4";
	/**
	 * Field names in one interface are unique, and every value copies its name, so no two
	 * constants here can hold the same string. MSG_SEL ("MSG_SEL") and MSG_SELECT ("MSG_SELECT")
	 * share a prefix but are different keys under exact String.equals comparison.
	 */
	public static final String MSG_SEL = "MSG_SEL";
	public static final String MSG_SELECT = "MSG_SELECT";
	public static final String MSG_SELECT_INTO_NOT_ENABLED = "MSG_SELECT_INTO_NOT_ENABLED";
	public static final String MSG_SEQUENCE_ID = "MSG_SEQUENCE_ID";
	public static final String MSG_SERVER_ALREADY_EXISTS_GROUP = "MSG_SERVER_ALREADY_EXISTS_GROUP";
	public static final String MSG_SERVER_CERT_FILE_ACCESS_EMPTY_ERROR = "MSG_SERVER_CERT_FILE_ACCESS_EMPTY_ERROR";
	public static final String MSG_SERVER_CERT_FILE_ACCESS_NOT_EXIST_ERROR = "MSG_SERVER_CERT_FILE_ACCESS_NOT_EXIST_ERROR";
	public static final String MSG_SERVER_CLASS_NAME = "MSG_SERVER_CLASS_NAME";
	public static final String MSG_SERVER_DISCOVERY = "MSG_SERVER_DISCOVERY";
	public static final String MSG_SERVER_DISCOVERY_DETAIL = "MSG_SERVER_DISCOVERY_DETAIL";
	public static final String MSG_SERVER_DOES_SUPPORT_QPTUNE = "MSG_SERVER_DOES_SUPPORT_QPTUNE";
	public static final String MSG_SERVER_IS_ALIVE = "MSG_SERVER_IS_ALIVE";
	public static final String MSG_SERVER_IS_DOWN = "MSG_SERVER_IS_DOWN";
	public static final String MSG_SERVER_LOG_SPACE = "MSG_SERVER_LOG_SPACE";
	public static final String MSG_SERVER_NAME = "MSG_SERVER_NAME";
	public static final String MSG_SERVER_NOT_SUPPORTED = "MSG_SERVER_NOT_SUPPORTED";
	public static final String MSG_SERVER_RESTART = "MSG_SERVER_RESTART";
	public static final String MSG_SERVER_STATUS_TBD = "MSG_SERVER_STATUS_TBD";
	public static final String MSG_SESSION_LIST = "MSG_SESSION_LIST";
	public static final String MSG_SET_KEY_COPY_PASSWORD = "MSG_SET_KEY_COPY_PASSWORD";
	public static final String MSG_SET_RECOVERY_KEY_PASSWORD = "MSG_SET_RECOVERY_KEY_PASSWORD";
	public static final String MSG_SHUTDOWN = "MSG_SHUTDOWN";
	public static final String MSG_SHUTDOWN_ALL_CONFIRM = "MSG_SHUTDOWN_ALL_CONFIRM";
	public static final String MSG_SHUTDOWN_AND_DELETE_BACKUP_SERVER = "MSG_SHUTDOWN_AND_DELETE_BACKUP_SERVER";
	public static final String MSG_SHUTDOWN_CLUSTER_ON_VCS = "MSG_SHUTDOWN_CLUSTER_ON_VCS";
	public static final String MSG_SIZE = "MSG_SIZE";
	public static final String MSG_SKIP_HEADER = "MSG_SKIP_HEADER";
	public static final String MSG_SKIP_INITIALIZATION = "MSG_SKIP_INITIALIZATION";
	public static final String MSG_SMALL_BUSINESS_EDITION = "MSG_SMALL_BUSINESS_EDITION";
	public static final String MSG_SOME_WINDOWS_MODIFIED = "MSG_SOME_WINDOWS_MODIFIED";
	public static final String MSG_SOURCE_AND_TARGET_TABLE_SAME = "MSG_SOURCE_AND_TARGET_TABLE_SAME";
	public static final String MSG_SPACE = "MSG_SPACE";
	public static final String MSG_SPECIFIC_LOGIN_MAPPING = "MSG_SPECIFIC_LOGIN_MAPPING";
	public static final String MSG_SPECIFY_INSTANCES = "MSG_SPECIFY_INSTANCES";
	public static final String MSG_SPECIFY_LOCATION = "MSG_SPECIFY_LOCATION";
	public static final String MSG_SPECIFY_NAME = "MSG_SPECIFY_NAME";
	public static final String MSG_SPECIFY_NAME_OWNER = "MSG_SPECIFY_NAME_OWNER";
	public static final String MSG_SPID = "MSG_SPID";
	public static final String MSG_SQL_EXECUTED = "MSG_SQL_EXECUTED";
	public static final String MSG_SQL_PREVIEW_TITLE = "MSG_SQL_PREVIEW_TITLE";
	public static final String MSG_SSL_CONFIG_WIZ_SHUTDOWN = "MSG_SSL_CONFIG_WIZ_SHUTDOWN";
	public static final String MSG_START = "MSG_START";
	public static final String MSG_START_CLUSTER_ON_VCS = "MSG_START_CLUSTER_ON_VCS";
	public static final String MSG_START_STATS = "MSG_START_STATS";
	public static final String MSG_STOP = "MSG_STOP";
	public static final String MSG_STOPPED = "MSG_STOPPED";
	public static final String MSG_SUCCESSFUL = "MSG_SUCCESSFUL";
	public static final String MSG_SUCCESSFUL_TRANSFERS_FROM_TABLE = "MSG_SUCCESSFUL_TRANSFERS_FROM_TABLE";
	public static final String MSG_SUMMARY_PAGE_WIZ = "MSG_SUMMARY_PAGE_WIZ";
	public static final String MSG_SYBASE = "MSG_SYBASE";
	public static final String MSG_SYBASE_CENTRAL_LOCATION = "MSG_SYBASE_CENTRAL_LOCATION";
	public static final String MSG_SYBASE_CENTRAL_TITLE = "MSG_SYBASE_CENTRAL_TITLE";
	public static final String MSG_SYBASE_LOCATION = "MSG_SYBASE_LOCATION";
	/**
	 * Another spot where the sort order breaks: MSG_SYB_DUMPLOAD_IN_PROGRESS comes after
	 * MSG_SYBASE_LOCATION. Moving it would change nothing but readability.
	 */
	public static final String MSG_SYB_DUMPLOAD_IN_PROGRESS = "MSG_SYB_DUMPLOAD_IN_PROGRESS";
	public static final String MSG_SYBROOT_LOCATION = "MSG_SYBROOT_LOCATION";
	public static final String MSG_SYCONFIG = "MSG_SYCONFIG";
	public static final String MSG_SYCONFIG_DETAIL = "MSG_SYCONFIG_DETAIL";
	public static final String MSG_TABLE_HAS_INDEX = "MSG_TABLE_HAS_INDEX";
	public static final String MSG_TABLE_HAS_ROWS = "MSG_TABLE_HAS_ROWS";
	public static final String MSG_TABLE_NAME_NOT_VALID = "MSG_TABLE_NAME_NOT_VALID";
	public static final String MSG_TABLES = "MSG_TABLES";
	public static final String MSG_TABLES_COLUMNS_NUMBER_MISMATCH = "MSG_TABLES_COLUMNS_NUMBER_MISMATCH";
	public static final String MSG_TABLES_COLUMNS_TYPE_MISMATCH = "MSG_TABLES_COLUMNS_TYPE_MISMATCH";
	public static final String MSG_TABLES_NOT_VALID = "MSG_TABLES_NOT_VALID";
	public static final String MSG_TABLES_STRATEGY_MISMATCH = "MSG_TABLES_STRATEGY_MISMATCH";
	/**
	 * Declaration order in an interface has no effect on any value. The list is only roughly
	 * sorted: this entry follows MSG_TABLES_STRATEGY_MISMATCH and MSG_TABLE_HAS_ROWS precedes
	 * MSG_TABLES. Find an entry by name, not by position, and a new constant may go anywhere
	 * without changing the others.
	 */
	public static final String MSG_TABLE_TYPE = "MSG_TABLE_TYPE";
	public static final String MSG_TEMP_DATABASE_SDC_LOCAL = "MSG_TEMP_DATABASE_SDC_LOCAL";
	public static final String MSG_TEMP_DB_CREATE_QUESTION = "MSG_TEMP_DB_CREATE_QUESTION";
	public static final String MSG_TEMPDB_GROUP = "MSG_TEMPDB_GROUP";
	public static final String MSG_TEMPLATES = "MSG_TEMPLATES";
	public static final String MSG_THIRD_PARTY = "MSG_THIRD_PARTY";
	public static final String MSG_THRESHOLDS = "MSG_THRESHOLDS";
	public static final String MSG_TIMERANGE = "MSG_TIMERANGE";
	public static final String MSG_TIMERANGE_NAME = "MSG_TIMERANGE_NAME";
	public static final String MSG_TIMERANGE_TYPE = "MSG_TIMERANGE_TYPE";
	public static final String MSG_TIMERANGE_WIZ_TIMERANGE_PAGE = "MSG_TIMERANGE_WIZ_TIMERANGE_PAGE";
	public static final String MSG_TIMEZONE = "MSG_TIMEZONE";
	public static final String MSG_TMPDB_GRP_MEMBERSHIP = "MSG_TMPDB_GRP_MEMBERSHIP";
	public static final String MSG_TRACKING_ID = "MSG_TRACKING_ID";
	public static final String MSG_TRANSACTION_LOG = "MSG_TRANSACTION_LOG";
	public static final String MSG_TRANSACTION_NAME = "MSG_TRANSACTION_NAME";
	public static final String MSG_TRANSACTION_TIME = "MSG_TRANSACTION_TIME";
	public static final String MSG_TRANSFER = "MSG_TRANSFER";
	public static final String MSG_TRANSFER_ALIASES = "MSG_TRANSFER_ALIASES";
	public static final String MSG_TRANSFER_END_TIME = "MSG_TRANSFER_END_TIME";
	public static final String MSG_TRANSFER_STATUS_COMPLETED = "MSG_TRANSFER_STATUS_COMPLETED";
	public static final String MSG_TRIG_DELETE = "MSG_TRIG_DELETE";
	public static final String MSG_TRIGGER_TYPE = "MSG_TRIGGER_TYPE";
	public static final String MSG_TRIG_INSERT = "MSG_TRIG_INSERT";
	public static final String MSG_TRIG_UPDATE = "MSG_TRIG_UPDATE";
	public static final String MSG_TRIG_WIZ_PAGE2 = "MSG_TRIG_WIZ_PAGE2";
	public static final String MSG_TRUSTED = "MSG_TRUSTED";
	public static final String MSG_TRY_RECONNECT = "MSG_TRY_RECONNECT";
	public static final String MSG_TUNING_TASK_TYPE = "MSG_TUNING_TASK_TYPE";
	public static final String MSG_TYPE_NOT_SUPPORTED = "MSG_TYPE_NOT_SUPPORTED";
	public static final String MSG_TYPE_OF_TRIGGER = "MSG_TYPE_OF_TRIGGER";
	public static final String MSG_UD_IN_FUTURE_ONLY = "MSG_UD_IN_FUTURE_ONLY";
	public static final String MSG_UD_IN_FUTURE_USE = "MSG_UD_IN_FUTURE_USE";
	public static final String MSG_UD_NAME = "MSG_UD_NAME";
	public static final String MSG_UD_SYSTEM_DATATYPE = "MSG_UD_SYSTEM_DATATYPE";
	public static final String MSG_UDT_TYPE = "MSG_UDT_TYPE";
	public static final String MSG_UD_WIZ_PAGE2 = "MSG_UD_WIZ_PAGE2";
	public static final String MSG_UD_WIZ_PAGE3 = "MSG_UD_WIZ_PAGE3";
	public static final String MSG_UDWS = "MSG_UDWS";
	public static final String MSG_UDWS_ALIAS = "MSG_UDWS_ALIAS";
	public static final String MSG_UDWS_TYPE = "MSG_UDWS_TYPE";
	public static final String MSG_UDWS_WIZ_ALIASPAGE = "MSG_UDWS_WIZ_ALIASPAGE";
	public static final String MSG_UDWS_WIZ_DEPLOYPAGE = "MSG_UDWS_WIZ_DEPLOYPAGE";
	public static final String MSG_UDWS_WIZ_OPTIONPAGE = "MSG_UDWS_WIZ_OPTIONPAGE";
	public static final String MSG_UDWS_WIZ_TYPEPAGE = "MSG_UDWS_WIZ_TYPEPAGE";
	/**
	 * The string repeats the name exactly, including the letters APLLICATION. Anything comparing
	 * against this value must use that same spelling. Changing only the name or only the string
	 * gives a pair that no longer matches.
	 */
	public static final String MSG_UNBIND_ALL_APLLICATION_CONFIRM = "MSG_UNBIND_ALL_APLLICATION_CONFIRM";
	public static final String MSG_UNBIND_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_APLLICATION_LOGIN_CONFIRM";
	public static final String MSG_UNBIND_CACHE_BEFORE_DELETE = "MSG_UNBIND_CACHE_BEFORE_DELETE";
	/**
	 * Same spelling rule as MSG_UNBIND_ALL_APLLICATION_CONFIRM and
	 * MSG_UNBIND_APLLICATION_LOGIN_CONFIRM: the value is the name verbatim, so all three keys keep
	 * APLLICATION.
	 */
	public static final String MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM = "MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM";
	public static final String MSG_UNDECIDED = "MSG_UNDECIDED";
	public static final String MSG_UNI_CONSTRAINT = "MSG_UNI_CONSTRAINT";
	public static final String MSG_UNINSTALL_LANGUAGES = "MSG_UNINSTALL_LANGUAGES";
	public static final String MSG_UNINSTALL_LANGUAGES_INTRO = "MSG_UNINSTALL_LANGUAGES_INTRO";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE2 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE2";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE3 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE3";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE4 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE4";
	public static final String MSG_UNIQUECONSTRAINT_WIZ_PAGE5 = "MSG_UNIQUECONSTRAINT_WIZ_PAGE5";
	public static final String MSG_UNIQUE_TYPE = "MSG_UNIQUE_TYPE";
	public static final String MSG_UNKNOWN = "MSG_UNKNOWN";
	public static final String MSG_UNLOCKED = "MSG_UNLOCKED";
	public static final String MSG_UNTRUSTED = "MSG_UNTRUSTED";
	public static final String MSG_UNUSED = "MSG_UNUSED";
	public static final String MSG_UPD = "MSG_UPD";
	public static final String MSG_UPGRADE = "MSG_UPGRADE";
	public static final String MSG_USAGE = "MSG_USAGE";
	public static final String MSG_USED = "MSG_USED";
	public static final String MSG_USER_DEFINED = "MSG_USER_DEFINED";
	public static final String MSG_USER_DOES_NOT_HAVE_ROLE = "MSG_USER_DOES_NOT_HAVE_ROLE";
	public static final String MSG_USER_NAME = "MSG_USER_NAME";
	public static final String MSG_USERS_WIZ_GROUP = "MSG_USERS_WIZ_GROUP";
	public static final String MSG_USERS_WIZ_NAME = "MSG_USERS_WIZ_NAME";
	public static final String MSG_USER_TYPE = "MSG_USER_TYPE";
	public static final String MSG_UTILITY = "MSG_UTILITY";
	public static final String MSG_UTILITY_TITLE = "MSG_UTILITY_TITLE";
	public static final String MSG_UTILITY_TO_BE_USED = "MSG_UTILITY_TO_BE_USED";
	public static final String MSG_UTILITY_WIZ_COMMAND = "MSG_UTILITY_WIZ_COMMAND";
	public static final String MSG_UTILITY_WIZ_GENERAL = "MSG_UTILITY_WIZ_GENERAL";
	public static final String MSG_VALUES = "MSG_VALUES";
	public static final String MSG_VCS_CLUSTER_NO_LLT_PRIMARY_INTERCONNECT = "MSG_VCS_CLUSTER_NO_LLT_PRIMARY_INTERCONNECT";
	public static final String MSG_VCS_CLUSTER_NO_LLT_SECONDARY_INTERCONNECT = "MSG_VCS_CLUSTER_NO_LLT_SECONDARY_INTERCONNECT";
	public static final String MSG_VCS_CLUSTER_NOT_READY = "MSG_VCS_CLUSTER_NOT_READY";
	public static final String MSG_VERIFY_PLUG_IN_JARS = "MSG_VERIFY_PLUG_IN_JARS";
	public static final String MSG_VIEWS = "MSG_VIEWS";
	public static final String MSG_VIEW_TYPE = "MSG_VIEW_TYPE";
	public static final String MSG_WARNING = "MSG_WARNING";
	public static final String MSG_WASH_SIZE = "MSG_WASH_SIZE";
	public static final String MSG_WEB_METHODS = "MSG_WEB_METHODS";
	public static final String MSG_WEBSERVICES_EXECUTION_RESULT = "MSG_WEBSERVICES_EXECUTION_RESULT";
	public static final String MSG_WEB_SERVICE_TYPE = "MSG_WEB_SERVICE_TYPE";
	public static final String MSG_WEEKS = "MSG_WEEKS";
	public static final String MSG_WITH_DURABILITY = "MSG_WITH_DURABILITY";
	public static final String MSG_WITH_OVERRIDE = "MSG_WITH_OVERRIDE";
	public static final String MSG_WRITE_PERMISSIONS = "MSG_WRITE_PERMISSIONS";
	public static final String MSG_WS_CONFIG = "MSG_WS_CONFIG";
	public static final String MSG_WS_CONFIG_DETAIL = "MSG_WS_CONFIG_DETAIL";
	public static final String MSG_WS_CONFIG_RULE = "MSG_WS_CONFIG_RULE";
	public static final String MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER = "MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER";
	public static final String MSG_YES = "MSG_YES";
	public static final String NAME_JOB_INPUT_DIALOG_TEXT = "NAME_JOB_INPUT_DIALOG_TEXT";
	public static final String NAME_JOB_INPUT_DIALOG_TITLE = "NAME_JOB_INPUT_DIALOG_TITLE";
	public static final String NAME_OWNER_WIZ_MNEM_CREATOR = "NAME_OWNER_WIZ_MNEM_CREATOR";
	public static final String NAME_OWNER_WIZ_MNEM_NAME = "NAME_OWNER_WIZ_MNEM_NAME";
	public static final String NAME_OWNER_WIZ_MNEM_USE_TEMPLATE = "NAME_OWNER_WIZ_MNEM_USE_TEMPLATE";
	public static final String NAME_OWNER_WIZ_MNEM_USE_WIZARD = "NAME_OWNER_WIZ_MNEM_USE_WIZARD";
	public static final String NAME_OWNER_WIZ_RADB_USE_TEMPLATE = "NAME_OWNER_WIZ_RADB_USE_TEMPLATE";
	public static final String NAME_OWNER_WIZ_RADB_USE_WIZARD = "NAME_OWNER_WIZ_RADB_USE_WIZARD";
	public static final String NAME_OWNER_WIZ_SENT_FINISH = "NAME_OWNER_WIZ_SENT_FINISH";
	public static final String NAME_SCHEDULE_INPUT_DIALOG_TEXT = "NAME_SCHEDULE_INPUT_DIALOG_TEXT";
	public static final String NAME_SCHEDULE_INPUT_DIALOG_TITLE = "NAME_SCHEDULE_INPUT_DIALOG_TITLE";
	public static final String NAME_TIMERANGE_INPUT_DIALOG_TEXT = "NAME_TIMERANGE_INPUT_DIALOG_TEXT";
	public static final String NAME_TIMERANGE_INPUT_DIALOG_TITLE = "NAME_TIMERANGE_INPUT_DIALOG_TITLE";
	public static final String NONE_TEMP_DB = "NONE_TEMP_DB";
	public static final String NOTE_RESOURCELIMIT_TYPE_ELAPSED_TIME = "NOTE_RESOURCELIMIT_TYPE_ELAPSED_TIME";
	public static final String NOTE_RESOURCELIMIT_TYPE_IO_COST = "NOTE_RESOURCELIMIT_TYPE_IO_COST";
	public static final String NOTE_RESOURCELIMIT_TYPE_ROW_COUNT = "NOTE_RESOURCELIMIT_TYPE_ROW_COUNT";
	public static final String NOTE_RESOURCELIMIT_TYPE_TEMPDB_SPACE = "NOTE_RESOURCELIMIT_TYPE_TEMPDB_SPACE";
	/**
	 * Unlike most entries this name is in lower camel case, and its value keeps that case:
	 * "notMirrorMsg". Java string comparison is case-sensitive, so "NOTMIRRORMSG" would be a
	 * different key.
	 */
	public static final String notMirrorMsg = "notMirrorMsg";
	/**
	 * OK is the shortest key in the list. Its value is "OK", two characters, not a localized word.
	 */
	public static final String OK = "OK";
	public static final String OK_MNEM = "OK_MNEM";
	public static final String ONLINE_MNEM = "ONLINE_MNEM";
	/**
	 * The value is "OPERATION_IN_PROGESS", copied from the name as written. A string spelled
	 * OPERATION_IN_PROGRESS would not be equal to it.
	 */
	public static final String OPERATION_IN_PROGESS = "OPERATION_IN_PROGESS";
	public static final String PING_IN_PROGRESS = "PING_IN_PROGRESS";
	public static final String POLICY_CLEAR = "POLICY_CLEAR";
	public static final String PREVIEW_LP_DIALOG_INTRO_LABEL = "PREVIEW_LP_DIALOG_INTRO_LABEL";
	public static final String PREVIEW_LP_DIALOG_LP_TOOLTIP = "PREVIEW_LP_DIALOG_LP_TOOLTIP";
	public static final String PREVIEW_LP_DIALOG_METRICS_LABEL = "PREVIEW_LP_DIALOG_METRICS_LABEL";
	public static final String PREVIEW_LP_DIALOG_RAW_LABEL = "PREVIEW_LP_DIALOG_RAW_LABEL";
	public static final String PREVIEW_PROFILE_DIALOG_MNEM_LP = "PREVIEW_PROFILE_DIALOG_MNEM_LP";
	public static final String PREVIEW_PROFILE_DIALOG_TITLE = "PREVIEW_PROFILE_DIALOG_TITLE";
	/**
	 * Like notMirrorMsg, these two keep their mixed case in the value: "primEnableMsg" and
	 * "primMirrorMsg".
	 */
	public static final String primEnableMsg = "primEnableMsg";
	public static final String primMirrorMsg = "primMirrorMsg";
	public static final String PRINT_SENT_PRINTING_PAGE = "PRINT_SENT_PRINTING_PAGE";
	public static final String PRINT_SENT_STARTING_PRINT_JOB = "PRINT_SENT_STARTING_PRINT_JOB";
	public static final String PROCESS_PROP_CHKB_DEFAULT_ATTR = "PROCESS_PROP_CHKB_DEFAULT_ATTR";
	public static final String PROCESS_PROP_MNEM_DEFAULT_ATTR = "PROCESS_PROP_MNEM_DEFAULT_ATTR";
	public static final String PROCESS_PROP_SENT_EXECUTION = "PROCESS_PROP_SENT_EXECUTION";

	/**
	 * String constants used as keys for procedure, provider, proxy table,
	 * and query-tuning wizard text.
	 */
	/**
	 * Each value is the lookup key and is spelled exactly like its constant's name, so a search
	 * for either finds both. Changing a value changes the key that callers look up, while renaming
	 * only the constant leaves the key as it was. Because every name here is unique, no two keys
	 * collide, and a new constant added the same way keeps that true.
	 */
	String QPTUNE_WIZ_BTTN_VERIFY = "QPTUNE_WIZ_BTTN_VERIFY";
	String QPTUNE_WIZ_BTTN_TEST_RUN = "QPTUNE_WIZ_BTTN_TEST_RUN";
	String QPTUNE_WIZ_BTTN_OPEN_IN_ISQL = "QPTUNE_WIZ_BTTN_OPEN_IN_ISQL";

	String QPTUNE_WIZ_CONFIG_PAGE_TITLE = "QPTUNE_WIZ_CONFIG_PAGE_TITLE";
	String QPTUNE_WIZ_COLLECTION_PAGE_TITLE = "QPTUNE_WIZ_COLLECTION_PAGE_TITLE";
	String QPTUNE_WIZ_COMPARISON_PAGE_TITLE = "QPTUNE_WIZ_COMPARISON_PAGE_TITLE";

	String QPTUNE_WIZ_MNEM_APPLICATION = "QPTUNE_WIZ_MNEM_APPLICATION";	
	String QPTUNE_WIZ_MNEM_COLLECT_ABSTRACT_PLAN = "QPTUNE_WIZ_MNEM_COLLECT_ABSTRACT_PLAN";
	String QPTUNE_WIZ_MNEM_BROWSE = "QPTUNE_WIZ_MNEM_BROWSE";

	String QPTUNE_WIZ_CHKB_VERBOSE = "QPTUNE_WIZ_CHKB_VERBOSE";
	String QPTUNE_WIZ_CHKB_DEFAULT_OPTGOALS = "QPTUNE_WIZ_CHKB_DEFAULT_OPTGOALS";
	String QPTUNE_WIZ_CHKB_SORT_BY_SIZE = "QPTUNE_WIZ_CHKB_SORT_BY_SIZE";
	String QPTUNE_WIZ_CHKB_DELAY_COLLECTION = "QPTUNE_WIZ_CHKB_DELAY_COLLECTION";

	String QPTUNE_WIZ_LABC_APPLICATION = "QPTUNE_WIZ_LABC_APPLICATION";	
	String QPTUNE_WIZ_LABC_CONFIG = "QPTUNE_WIZ_LABC_CONFIG";
	
	String QPTUNE_WIZ_LABC_SCRIPT_FILE = "QPTUNE_WIZ_LABC_SCRIPT_FILE";
	String QPTUNE_WIZ_LABC_TARGET_DATABASE = "QPTUNE_WIZ_LABC_TARGET_DATABASE";
	String QPTUNE_WIZ_LABC_EVAL_FIELD = "QPTUNE_WIZ_LABC_EVAL_FIELD";
	String QPTUNE_WIZ_LABC_COMPARISON_THRESHOLD = "QPTUNE_WIZ_LABC_COMPARISON_THRESHOLD";
	String QPTUNE_WIZ_LABC_RESULT_FILE = "QPTUNE_WIZ_LABC_RESULT_FILE";
	String QPTUNE_WIZ_LABC_SAVE_RESULT_TO = "QPTUNE_WIZ_LABC_SAVE_RESULT_TO";
	
	String QPTUNE_WIZ_LABC_EXECUTING = "QPTUNE_WIZ_LABC_EXECUTING";	
		
	String QPTUNE_EDITOR_TITLE = "QPTUNE_EDITOR_TITLE";

	/**
	 * Separate keys let the add and edit titles differ. Code choosing between them must pick one
	 * explicitly, because neither is derived from the other.
	 */
	String QPTUNE_MODE_DLG_TITLE_ADD = "QPTUNE_MODE_DLG_TITLE_ADD";
	String QPTUNE_MODE_DLG_TITLE_EDIT = "QPTUNE_MODE_DLG_TITLE_EDIT";

	String QPTUNE_MODE_DLG_SENT_INTRO = "QPTUNE_MODE_DLG_SENT_INTRO";
	String QPTUNE_MODE_DLG_MNEM_BASIC_OPTIMIZATION = "QPTUNE_MODE_DLG_MNEM_BASIC_OPTIMIZATION";
	String QPTUNE_MODE_DLG_MNEM_CUSTOMIZED = "QPTUNE_MODE_DLG_MNEM_CUSTOMIZED";
	String QPTUNE_MODE_DLG_MNEM_APPLY_TO = "QPTUNE_MODE_DLG_MNEM_APPLY_TO";
	String QPTUNE_MODE_DLG_MNEM_NUMBER_QUERY = "QPTUNE_MODE_DLG_MNEM_NUMBER_QUERY";
	String QPTUNE_MODE_DLG_MNEM_OPTIMIZATION_GOAL = "QPTUNE_MODE_DLG_MNEM_OPTIMIZATION_GOAL";

	String QPTUNE_MODE_DLG_RADB_BASIC_OPTIMIZATION = "QPTUNE_MODE_DLG_RADB_BASIC_OPTIMIZATION";
	String QPTUNE_MODE_DLG_RADB_CUSTOMIZED = "QPTUNE_MODE_DLG_RADB_CUSTOMIZED";

	String QPTUNE_MODE_DLG_LABC_OPTIMIZATION_GOAL = "QPTUNE_MODE_DLG_LABC_OPTIMIZATION_GOAL";
	String QPTUNE_MODE_DLG_LABC_NUMBER_QUERY = "QPTUNE_MODE_DLG_LABC_NUMBER_QUERY";
	String QPTUNE_MODE_DLG_LABC_APPLY_TO = "QPTUNE_MODE_DLG_LABC_APPLY_TO";	
	String QPTUNE_MODE_DLG_LABC_SELECT_RULES = "QPTUNE_MODE_DLG_LABC_SELECT_RULES";	

	String QPTUNE_FIX_DLG_TITLE = "QPTUNE_FIX_DLG_TITLE";
	String QPTUNE_FIX_DLG_SENT_FIX = "QPTUNE_FIX_DLG_SENT_FIX";

	/**
	 * This key belongs to the query-tuning wizard buttons but sits after the fix dialog keys. Its
	 * place in the file has no effect on lookup.
	 */
	String QPTUNE_WIZ_BTTN_FIX = "QPTUNE_WIZ_BTTN_FIX";

	/**
	 * These are compile-time constants, so Java inlines them into the classes that use them. After
	 * changing any value here, recompile those classes too, or they keep looking up the old key.
	 * The metric keys come as MIN, MAX and AVG for each of EXEC, ELAP, LIO and PIO, then two
	 * counts. Add a new measure with all three suffixes so the groups stay the same shape.
	 */
	String QMETRICS_EXEC_MIN = "QMETRICS_EXEC_MIN";		
	String QMETRICS_EXEC_MAX = "QMETRICS_EXEC_MAX";	
	String QMETRICS_EXEC_AVG = "QMETRICS_EXEC_AVG";	

	String QMETRICS_ELAP_MIN = "QMETRICS_ELAP_MIN";		
	String QMETRICS_ELAP_MAX = "QMETRICS_ELAP_MAX";	
	String QMETRICS_ELAP_AVG = "QMETRICS_ELAP_AVG";	

	String QMETRICS_LIO_MIN = "QMETRICS_LIO_MIN";		
	String QMETRICS_LIO_MAX = "QMETRICS_LIO_MAX";	
	String QMETRICS_LIO_AVG = "QMETRICS_LIO_AVG";	

	String QMETRICS_PIO_MIN = "QMETRICS_PIO_MIN";		
	String QMETRICS_PIO_MAX = "QMETRICS_PIO_MAX";	
	String QMETRICS_PIO_AVG = "QMETRICS_PIO_AVG";	

	String QMETRICS_CNT = "QMETRICS_CNT";
	String QMETRICS_ABORT_CNT = "QMETRICS_ABORT_CNT";
	
	String PROC_WIZ_SENT_INTRO_PROCEDURE = "PROC_WIZ_SENT_INTRO_PROCEDURE";

	String PROC_WIZ_SENT_GROUP_PROCEDURE = "PROC_WIZ_SENT_GROUP_PROCEDURE";	
	String PROC_WIZ_CHKC_GROUP_PROCEDURE = "PROC_WIZ_CHKC_GROUP_PROCEDURE";
	String PROC_WIZ_MNEM_GROUP_PROCEDURE = "PROC_WIZ_MNEM_GROUP_PROCEDURE";	
	String PROC_WIZ_MNEM_GROUP_NUMBER = "PROC_WIZ_MNEM_GROUP_NUMBER";
	String PROC_WIZ_SENT_GROUP_EXAMPLE = "PROC_WIZ_SENT_GROUP_EXAMPLE";
	String PROC_WIZ_SENT_GROUP_NUMBER = "PROC_WIZ_SENT_GROUP_NUMBER";

	String PROC_WIZ_SENT_RECOMPILE_PROCEDURE = "PROC_WIZ_SENT_RECOMPILE_PROCEDURE";	
	String PROC_WIZ_CHKC_RECOMPILE_PROCEDURE = "PROC_WIZ_CHKC_RECOMPILE_PROCEDURE";
	String PROC_WIZ_MNEM_RECOMPILE_PROCEDURE = "PROC_WIZ_MNEM_RECOMPILE_PROCEDURE";
	String PROC_WIZ_SENT_RECOMPILE_FUNCTION = "PROC_WIZ_SENT_RECOMPILE_FUNCTION";
			
	String PROC_WIZ_SENT_WELCOME_PROCEDURE = "PROC_WIZ_SENT_WELCOME_PROCEDURE";
	String PROC_WIZ_QUES_NAME_PROCEDURE = "PROC_WIZ_QUES_NAME_PROCEDURE";	
	String PROC_WIZ_MNEM_NAME_PROCEDURE = "PROC_WIZ_MNEM_NAME_PROCEDURE";	

	String PROC_WIZ_QUES_OWNER_PROCEDURE = "PROC_WIZ_QUES_OWNER_PROCEDURE";	
	String PROC_WIZ_MNEM_OWNER_PROCEDURE = "PROC_WIZ_MNEM_OWNER_PROCEDURE";	

	String PROVIDER_PROP_LABC_RESTORE_FOLDER = "PROVIDER_PROP_LABC_RESTORE_FOLDER";
	String PROVIDER_PROP_LABC_DELETE_PASSWORD = "PROVIDER_PROP_LABC_DELETE_PASSWORD";
	String PROVIDER_PROP_LABC_BY_DEFAULT = "PROVIDER_PROP_LABC_BY_DEFAULT";
	String PROVIDER_PROP_LABC_REMEMBER_PASSWORD = "PROVIDER_PROP_LABC_REMEMBER_PASSWORD";
	String PROVIDER_PROP_LABC_REMEMBER_SERVER = "PROVIDER_PROP_LABC_REMEMBER_SERVER";

	String PROVIDER_PROP_LABC_SHOW_TOOLBAR_TEXT = "PROVIDER_PROP_LABC_SHOW_TOOLBAR_TEXT";
	String PROVIDER_PROP_CHKB_LOGIN_TIMEOUT = "PROVIDER_PROP_CHKB_LOGIN_TIMEOUT";
	String PROVIDER_PROP_CHKB_USE_UAF = "PROVIDER_PROP_CHKB_USE_UAF";
	String PROVIDER_PROP_BTTN_DELETE_PASSWORD = "PROVIDER_PROP_BTTN_DELETE_PASSWORD";
	String PROVIDER_PROP_CHKB_CHECK_SERVER_STATUS = "PROVIDER_PROP_CHKB_CHECK_SERVER_STATUS";
	String PROVIDER_PROP_CHKB_PROCESS_REFRESH = "PROVIDER_PROP_CHKB_PROCESS_REFRESH";
	String PROVIDER_PROP_CHKB_AGENT_ATTRIBUTES_OPERATIONS = "PROVIDER_PROP_CHKB_AGENT_ATTRIBUTES_OPERATIONS";
	String PROVIDER_PROP_CHKB_AGENT_PORT = "PROVIDER_PROP_CHKB_AGENT_PORT";

	/**
	 * Each MNEM key here has a counterpart of the same item above, under LABC, CHKB or BTTN.
	 * PROVIDER_PROP_LABC_BY_DEFAULT has no MNEM counterpart. DELETE_PASSWORD has both a LABC key
	 * and a BTTN key. When adding a provider property, add its MNEM key next to it.
	 */
	String PROVIDER_PROP_MNEM_RESTORE_FOLDER = "PROVIDER_PROP_MNEM_RESTORE_FOLDER";
	String PROVIDER_PROP_MNEM_DELETE_PASSWORD = "PROVIDER_PROP_MNEM_DELETE_PASSWORD";
	String PROVIDER_PROP_MNEM_REMEMBER_PASSWORD = "PROVIDER_PROP_MNEM_REMEMBER_PASSWORD";
	String PROVIDER_PROP_MNEM_REMEMBER_SERVER = "PROVIDER_PROP_MNEM_REMEMBER_SERVER";

	String PROVIDER_PROP_MNEM_SHOW_TOOLBAR_TEXT = "PROVIDER_PROP_MNEM_SHOW_TOOLBAR_TEXT";
	String PROVIDER_PROP_MNEM_LOGIN_TIMEOUT = "PROVIDER_PROP_MNEM_LOGIN_TIMEOUT";
	String PROVIDER_PROP_MNEM_USE_UAF = "PROVIDER_PROP_MNEM_USE_UAF";
	String PROVIDER_PROP_MNEM_CHECK_SERVER_STATUS = "PROVIDER_PROP_MNEM_CHECK_SERVER_STATUS";
	String PROVIDER_PROP_MNEM_PROCESS_REFRESH = "PROVIDER_PROP_MNEM_PROCESS_REFRESH";
	String PROVIDER_PROP_MNEM_AGENT_ATTRIBUTES_OPERATIONS = "PROVIDER_PROP_MNEM_AGENT_ATTRIBUTES_OPERATIONS";
	String PROVIDER_PROP_MNEM_AGENT_PORT = "PROVIDER_PROP_MNEM_AGENT_PORT";
	
	/**
	 * PT_ADD_WIZ_PG1_DESC2 and PT_WIZ_PG1_DESC2 are distinct keys even though their names differ
	 * only in the ADD segment.
	 */
	String PT_ADD_WIZ_PG1_WELCOME = "PT_ADD_WIZ_PG1_WELCOME";
	String PT_ADD_WIZ_PG1_DESC2 = "PT_ADD_WIZ_PG1_DESC2";

	String PT_WIZ_COLUMNS_PAGE_TITLE = "PT_WIZ_COLUMNS_PAGE_TITLE";
	String PT_WIZ_LIST_SPEC_PAGE_TITLE = "PT_WIZ_LIST_SPEC_PAGE_TITLE";
	String PT_WIZ_RANGE_SPEC_PAGE_TITLE = "PT_WIZ_RANGE_SPEC_PAGE_TITLE";
	String PT_WIZ_SPEC_PAGE_TITLE = "PT_WIZ_SPEC_PAGE_TITLE";
	String PT_WIZ_STRATEGY_PAGE_TITLE = "PT_WIZ_STRATEGY_PAGE_TITLE";

	String PT_WIZ_PG1_WELCOME = "PT_WIZ_PG1_WELCOME";
	String PT_WIZ_PG1_DEF = "PT_WIZ_PG1_DEF";
	String PT_WIZ_PG1_DESC1 = "PT_WIZ_PG1_DESC1";
	String PT_WIZ_PG1_DESC2 = "PT_WIZ_PG1_DESC2";

	String PT_WIZ_PG2_LIST = "PT_WIZ_PG2_LIST";
	String PT_WIZ_PG2_HASH = "PT_WIZ_PG2_HASH";
	String PT_WIZ_PG2_ROUND = "PT_WIZ_PG2_ROUND";
	String PT_WIZ_PG2_RANGE = "PT_WIZ_PG2_RANGE";
	String PT_WIZ_PG2_STRATEGY = "PT_WIZ_PG2_STRATEGY";
	String PT_WIZ_PG2_DESC = "PT_WIZ_PG2_DESC";
	String PT_WIZ_PG2_LIST_DESC = "PT_WIZ_PG2_LIST_DESC";
	String PT_WIZ_PG2_HASH_DESC = "PT_WIZ_PG2_HASH_DESC";
	String PT_WIZ_PG2_ROUND_DESC = "PT_WIZ_PG2_ROUND_DESC";
	String PT_WIZ_PG2_RANGE_DESC = "PT_WIZ_PG2_RANGE_DESC";

	/**
	 * The four PG2 MNEM keys follow the same LIST, HASH, ROUND, RANGE order as the PG2 keys above.
	 * Keep the sets matched when adding a strategy.
	 */
	String PT_WIZ_PG2_MNEM_LIST = "PT_WIZ_PG2_MNEM_LIST";
	String PT_WIZ_PG2_MNEM_HASH = "PT_WIZ_PG2_MNEM_HASH";
	String PT_WIZ_PG2_MNEM_ROUND = "PT_WIZ_PG2_MNEM_ROUND";
	String PT_WIZ_PG2_MNEM_RANGE = "PT_WIZ_PG2_MNEM_RANGE";

	String PT_WIZ_PG2_LICENSE_INFO = "PT_WIZ_PG2_LICENSE_INFO";
	
	String PT_WIZ_PG3_COL_LIST = "PT_WIZ_PG3_COL_LIST";
	String PT_WIZ_PG3_PT_NUMBER = "PT_WIZ_PG3_PT_NUMBER";
	String PT_WIZ_PG3_PT_COLUMNS = "PT_WIZ_PG3_PT_COLUMNS";
	String PT_WIZ_PG3_LIST_HELP = "PT_WIZ_PG3_LIST_HELP";
	String PT_WIZ_PG3_TABLE_COLUMNS = "PT_WIZ_PG3_TABLE_COLUMNS";

	String PT_WIZ_PG3_MNEM_PT_NUMBER = "PT_WIZ_PG3_MNEM_PT_NUMBER";
	String PT_WIZ_PG3_MNEM_PT_COLUMNS = "PT_WIZ_PG3_MNEM_PT_COLUMNS";
	String PT_WIZ_PG3_MNEM_TABLE_COLUMNS = "PT_WIZ_PG3_MNEM_TABLE_COLUMNS";

	String PT_WIZ_PG4_SPEC = "PT_WIZ_PG4_SPEC";
	String PT_WIZ_PG4_EXPLAIN = "PT_WIZ_PG4_EXPLAIN";
		
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO";
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE";
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE";
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE";
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR";
	String PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO = "PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO";
	
	/**
	 * The proxy database keys use both the PROXY_DB and PROXY_DATABASE prefixes. The key is the
	 * string as written, so do not normalise the prefix without changing every lookup of it.
	 */
	String PROXY_DB_WIZ_REMUSR_LOC_QUES = "PROXY_DB_WIZ_REMUSR_LOC_QUES";
	String PROXY_DATABASE_WIZ_QUES_NAME = "PROXY_DATABASE_WIZ_QUES_NAME";
	String PROXY_DATABASE_WIZ_SENT_WELCOME = "PROXY_DATABASE_WIZ_SENT_WELCOME";		

	String PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO = "PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO";
	String PROXY_TABLE_WIZ_REMSRV_PAGE_REMSRV_LOC_QUES = "PROXY_TABLE_WIZ_REMSRV_PAGE_REMSRV_LOC_QUES";
	String PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO = "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO";
	String PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO = "PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO";

	String PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES = "PROXY_TABLE_WIZ_REMDB_PAGE_REMDB_LOC_QUES";

	String PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES = "PROXY_TABLE_WIZ_REMOTE_TABLES_PAGE_SENT_SELECT_TABLES";

	String PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_NAME_CASE_PAGE_SENT_INTRO";
	String PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE = "PROXY_TABLE_WIZ_NAME_CASE_PAGE_QUES_CASE";

	String PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_SENT_INTRO";
	String PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME = "PROXY_TABLE_WIZ_PREFIX_SUFFIX_PAGE_QUES_NAME";

	String PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO = "PROXY_TABLE_WIZ_RPC_PAGE_SENT_INTRO";
	String PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW = "PROXY_TABLE_WIZ_RPC_PAGE_SENT_ENTER_NEW";
	String PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE = "PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE";
	String PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE = "PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE";

	String PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE = "PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE";
	
	String PROXY_SERVERS_NOTFOUND = "PROXY_SERVERS_NOTFOUND";
	
	String PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION = "PROXY_DB_WIZ_PAGE3_SENT_INTRO_LOCATION";
	String PROXY_DB_WIZ_PAGE3_SENT_EXAMPLE_LOCATION = "PROXY_DB_WIZ_PAGE3_SENT_EXAMPLE_LOCATION";

	String PROC_QUES_CONFIRM_SAVE = "PROC_QUES_CONFIRM_SAVE";
	String PROC_PROP_SENT_PARAMETERS = "PROC_PROP_SENT_PARAMETERS";
	/**
	 * PROCESS_PROP_SENT_PARAMS and PROC_PROP_SENT_PARAMETERS are separate keys despite the similar
	 * names. Merging them would make both places read the same text.
	 */
	String PROCESS_PROP_SENT_PARAMS = "PROCESS_PROP_SENT_PARAMS";
	
	String PROPERTIES_MNEM = "PROPERTIES_MNEM";	
	

	/**
	 * Every value here is the constant's own identifier, spelled exactly, so RADB_XML is "RADB_XML".
	 * Fields declared in an interface are implicitly public, static and final. Each one is set from a
	 * literal, which makes it a compile-time constant, and javac copies that text into every class
	 * that reads it. A changed value therefore reaches other classes only after they are recompiled.
	 * Renaming a field without changing its value leaves the run-time string as it was. No two
	 * constants share a value, which keeps each string distinct when compared with equals. Classes
	 * that implement this interface can use the constants unqualified.
	 */
	/**
	 * Infixes such as SENT, MNEM, RADB and TITLE are part of each value, not only of the field
	 * name. Moving a constant to another infix changes the string it carries.
	 */
	String QPTUNE_WIZ_MODE_PAGE_TITLE = "QPTUNE_WIZ_MODE_PAGE_TITLE";
	String QPTUNE_WIZ_RESULTS_PAGE_TITLE = "QPTUNE_WIZ_RESULTS_PAGE_TITLE";
	String QPTUNE_WIZ_NAME_PAGE_TITLE = "QPTUNE_WIZ_NAME_PAGE_TITLE";
	String QPTUNE_WIZ_SENT_WELCOME = "QPTUNE_WIZ_SENT_WELCOME";
	String QPTUNE_WIZ_SENT_MODES = "QPTUNE_WIZ_SENT_MODES";
	String QPTUNE_WIZ_SENT_RUNNING_APPS = "QPTUNE_WIZ_SENT_RUNNING_APPS";
	String QPTUNE_WIZ_SENT_RUNNING_APPS_MORE = "QPTUNE_WIZ_SENT_RUNNING_APPS_MORE";
	String QPTUNE_WIZ_SENT_NAME = "QPTUNE_WIZ_SENT_NAME";
	String QPTUNE_WIZ_SENT_SERVER_CONFIG = "QPTUNE_WIZ_SENT_SERVER_CONFIG";
	String QPTUNE_WIZ_SENT_BASE_LINE = "QPTUNE_WIZ_SENT_BASE_LINE";
	String QPTUNE_WIZ_SENT_COLLECTION = "QPTUNE_WIZ_SENT_COLLECTION";
	String QPTUNE_WIZ_SENT_COLLECTION_DELAY_FOR = "QPTUNE_WIZ_SENT_COLLECTION_DELAY_FOR";
	String QPTUNE_WIZ_SENT_EXECUTE = "QPTUNE_WIZ_SENT_EXECUTE";
	String QPTUNE_WIZ_SENT_EXECUTE_DISABLED_APP = "QPTUNE_WIZ_SENT_EXECUTE_DISABLED_APP";
	String QPTUNE_WIZ_SENT_EXECUTE_DISABLED_MODES = "QPTUNE_WIZ_SENT_EXECUTE_DISABLED_MODES";
	String QPTUNE_WIZ_SENT_EXECUTE_DISABLED_NAME = "QPTUNE_WIZ_SENT_EXECUTE_DISABLED_NAME";
	String QPTUNE_WIZ_SENT_RESULTS_INTRO = "QPTUNE_WIZ_SENT_RESULTS_INTRO";
	String QPTUNE_WIZ_SENT_CONFIG = "QPTUNE_WIZ_SENT_CONFIG";
	String QPTUNE_WIZ_SENT_FIX = "QPTUNE_WIZ_SENT_FIX";
	String QPTUNE_WIZ_SENT_VERIFY = "QPTUNE_WIZ_SENT_VERIFY";
	String QPTUNE_WIZ_SENT_VERIFY_DISABLED = "QPTUNE_WIZ_SENT_VERIFY_DISABLED";
	String QPTUNE_WIZ_SENT_COMPARISON = "QPTUNE_WIZ_SENT_COMPARISON";
	String QPTUNE_WIZ_SENT_SAVE_CLOSE = "QPTUNE_WIZ_SENT_SAVE_CLOSE";
	String QPTUNE_WIZ_SENT_FINISH = "QPTUNE_WIZ_SENT_FINISH";
	String QPTUNE_WIZ_SENT_NO_FIX = "QPTUNE_WIZ_SENT_NO_FIX";
	String QPTUNE_WIZ_MNEM_NAME = "QPTUNE_WIZ_MNEM_NAME";
	String QPTUNE_WIZ_MNEM_DEFAULT_OPTGOALS = "QPTUNE_WIZ_MNEM_DEFAULT_OPTGOALS";
	String QPTUNE_WIZ_MNEM_COLLECT_OPTGOAL = "QPTUNE_WIZ_MNEM_COLLECT_OPTGOAL";
	String QPTUNE_WIZ_RADB_COLLECT_OPTGOAL = "QPTUNE_WIZ_RADB_COLLECT_OPTGOAL";
	String QPTUNE_WIZ_MNEM_CONFIG = "QPTUNE_WIZ_MNEM_CONFIG";
	String QPTUNE_WIZ_MNEM_FIX = "QPTUNE_WIZ_MNEM_FIX";
	String QPTUNE_WIZ_MNEM_TEST_RUN = "QPTUNE_WIZ_MNEM_TEST_RUN";
	String QPTUNE_WIZ_MNEM_DELAY_COLLECTION = "QPTUNE_WIZ_MNEM_DELAY_COLLECTION";
	String QPTUNE_WIZ_MNEM_VERIFY = "QPTUNE_WIZ_MNEM_VERIFY";
	String QPTUNE_WIZ_MNEM_OPEN_IN_ISQL = "QPTUNE_WIZ_MNEM_OPEN_IN_ISQL";
	String QPTUNE_WIZ_MNEM_EVAL_FIELD = "QPTUNE_WIZ_MNEM_EVAL_FIELD";
	String QPTUNE_WIZ_MNEM_TARGET_DATABASE = "QPTUNE_WIZ_MNEM_TARGET_DATABASE";
	String QPTUNE_WIZ_MNEM_SCRIPT_FILE = "QPTUNE_WIZ_MNEM_SCRIPT_FILE";
	String QPTUNE_WIZ_MNEM_SAVE_RESULT_TO = "QPTUNE_WIZ_MNEM_SAVE_RESULT_TO";
	String QPTUNE_WIZ_MNEM_RESULT_FILE = "QPTUNE_WIZ_MNEM_RESULT_FILE";
	String QPTUNE_WIZ_MNEM_VERBOSE = "QPTUNE_WIZ_MNEM_VERBOSE";
	String QPTUNE_WIZ_MNEM_SORT_BY_SIZE = "QPTUNE_WIZ_MNEM_SORT_BY_SIZE";
	String QPTUNE_WIZ_RADB_COLLECT_ABSTRACT_PLAN = "QPTUNE_WIZ_RADB_COLLECT_ABSTRACT_PLAN";
	String RESOURCELIMIT_WIZ_SENT_WELCOME = "RESOURCELIMIT_WIZ_SENT_WELCOME";
	String RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION = "RESOURCELIMIT_CHKB_PRIORTO_QUERY_EXECUTION";
	String RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION = "RESOURCELIMIT_CHKB_DURING_QUERY_EXECUTION";
	String RESOURCELIMIT_CHKB_SCOPE_QUERY = "RESOURCELIMIT_CHKB_SCOPE_QUERY";
	String RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH = "RESOURCELIMIT_CHKB_SCOPE_QUERY_BATCH";
	String RESOURCELIMIT_CHKB_SCOPE_TRANSACTION = "RESOURCELIMIT_CHKB_SCOPE_TRANSACTION";
	String RESOURCELIMIT_MNEM_PRIORTO_QUERY_EXECUTION = "RESOURCELIMIT_MNEM_PRIORTO_QUERY_EXECUTION";
	String RESOURCELIMIT_MNEM_DURING_QUERY_EXECUTION = "RESOURCELIMIT_MNEM_DURING_QUERY_EXECUTION";
	String RESOURCELIMIT_MNEM_SCOPE_QUERY = "RESOURCELIMIT_MNEM_SCOPE_QUERY";
	String RESOURCELIMIT_MNEM_SCOPE_QUERY_BATCH = "RESOURCELIMIT_MNEM_SCOPE_QUERY_BATCH";
	String RESOURCELIMIT_MNEM_SCOPE_TRANSACTION = "RESOURCELIMIT_MNEM_SCOPE_TRANSACTION";
	String RESOURCELIMIT_ALL_USERS = "RESOURCELIMIT_ALL_USERS";
	String RESOURCELIMIT_ALL_APPLICATIONS = "RESOURCELIMIT_ALL_APPLICATIONS";
	/**
	 * The trailing digit is part of the string. These are four separate fields, not an indexed
	 * table, so another action needs another field. Nothing here ties the digit to a numeric
	 * value.
	 */
	String RESOURCELIMIT_ACTION_1 = "RESOURCELIMIT_ACTION_1";
	String RESOURCELIMIT_ACTION_2 = "RESOURCELIMIT_ACTION_2";
	String RESOURCELIMIT_ACTION_3 = "RESOURCELIMIT_ACTION_3";
	String RESOURCELIMIT_ACTION_4 = "RESOURCELIMIT_ACTION_4";
	/**
	 * The MNEM and RADB forms of NONE, SINGLE and SAME_NAMES are different strings even though
	 * their suffixes match, so one form cannot stand in for the other.
	 */
	String REMOTE_SERVER_PROP_MNEM_NONE = "REMOTE_SERVER_PROP_MNEM_NONE";	
	String REMOTE_SERVER_PROP_MNEM_SINGLE = "REMOTE_SERVER_PROP_MNEM_SINGLE";
	String REMOTE_SERVER_PROP_MNEM_SAME_NAMES = "REMOTE_SERVER_PROP_MNEM_SAME_NAMES";
	String REMOTE_SERVER_PROP_RADB_NONE = "REMOTE_SERVER_PROP_RADB_NONE";	
	String REMOTE_SERVER_PROP_RADB_SINGLE = "REMOTE_SERVER_PROP_RADB_SINGLE";
	String REMOTE_SERVER_PROP_RADB_SAME_NAMES = "REMOTE_SERVER_PROP_RADB_SAME_NAMES";
	String REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD = "REMOTE_SERVER_DLG_CHKB_TRUSTED_PASSWORD";
	String REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO = "REMOTE_SERVER_DLG_LABC_SPECIFIC_MAPPING_INTRO";
	String REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING = "REMOTE_SERVER_PROP_SENC_DEFAULT_MAPPING";
	String REMOTE_SERVER_PROP_SENC_SPECIFIC_MAPPING = "REMOTE_SERVER_PROP_SENC_SPECIFIC_MAPPING";
	String RESTORE_TABLE_WIZ_TABLE_PAGE_OWNER = "RESTORE_TABLE_WIZ_TABLE_PAGE_OWNER";
	String RESTORE_TABLE_WIZ_TABLE_PAGE_LABEL = "RESTORE_TABLE_WIZ_TABLE_PAGE_LABEL";
	String RESTORE_TABLE_WIZ_TABLE_PAGE_NAME = "RESTORE_TABLE_WIZ_TABLE_PAGE_NAME";
	String RESTORE_TABLE_WIZ_TABLE_PAGE_SEARCH_NAME = "RESTORE_TABLE_WIZ_TABLE_PAGE_SEARCH_NAME";
	String RESTORE_TABLE_WIZ_OPTIONS_PAGE_TITLE = "RESTORE_TABLE_WIZ_OPTIONS_PAGE_TITLE";
	String RESTORE_TABLE_WIZ_OPTIONS_PAGE_LABEL = "RESTORE_TABLE_WIZ_OPTIONS_PAGE_LABEL";
	String RESTORE_TABLE_WIZ_OPTIONS_PAGE_TABLE = "RESTORE_TABLE_WIZ_OPTIONS_PAGE_TABLE";
	String RESTORE_TABLE_WIZ_OPTIONS_PAGE_PARTITION = "RESTORE_TABLE_WIZ_OPTIONS_PAGE_PARTITION";
	String RESTORE_TABLE_WIZ_COPY_PAGE_TITLE = "RESTORE_TABLE_WIZ_COPY_PAGE_TITLE";
	String RESTORE_TABLE_WIZ_COPY_PAGE_LABC_STATUS = "RESTORE_TABLE_WIZ_COPY_PAGE_LABC_STATUS";
	String RESTORE_TABLE_WIZ_COPY_PAGE_LABC_FINISH = "RESTORE_TABLE_WIZ_COPY_PAGE_LABC_FINISH";
	String RESTORE_TABLE_WIZ_COPY_PAGE_LABC_TABLE = "RESTORE_TABLE_WIZ_COPY_PAGE_LABC_TABLE";
	String RESTORE_TABLE_WIZ_COPY_PAGE_INIT_STATUS = "RESTORE_TABLE_WIZ_COPY_PAGE_INIT_STATUS";
	String RESTORE_TABLE_WIZ_COPY_PAGE_FAIL_STATUS = "RESTORE_TABLE_WIZ_COPY_PAGE_FAIL_STATUS";
	String RESTORE_TABLE_WIZ_COPY_PAGE_FINAL_STATUS = "RESTORE_TABLE_WIZ_COPY_PAGE_FINAL_STATUS";
	String RESTORE_TABLE_WIZ_PARTITION_PAGE_TITLE = "RESTORE_TABLE_WIZ_PARTITION_PAGE_TITLE";
	String RESTORE_TABLE_WIZ_PARTITION_LABC_KEY = "RESTORE_TABLE_WIZ_PARTITION_LABC_KEY";
	String RESTORE_TABLE_WIZ_PARTITION_LABC_PARTITION = "RESTORE_TABLE_WIZ_PARTITION_LABC_PARTITION";
	String RESTORE_TABLE_WIZ_PARTITION_LABC_PT_NAME = "RESTORE_TABLE_WIZ_PARTITION_LABC_PT_NAME";
	String RESTORE_TABLE_WIZ_PARTITION_LABC_PT_CONDITION = "RESTORE_TABLE_WIZ_PARTITION_LABC_PT_CONDITION";
	String RESTORE_TABLE_WIZ_PREVIEW_PAGE_TITLE = "RESTORE_TABLE_WIZ_PREVIEW_PAGE_TITLE";
	String RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ROWS = "RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ROWS";
	String RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ISQL = "RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_ISQL";
	String RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_SQL = "RESTORE_TABLE_WIZ_PREVIEW_PAGE_LABC_SQL";
	String RESTORE_TABLE_WIZ_PREVIEW_PAGE_BTTN_VIEW = "RESTORE_TABLE_WIZ_PREVIEW_PAGE_BTTN_VIEW";
	String QUIESCE_MNEM = "QUIESCE_MNEM";
	String QUIESCE_HOLD_MNEM = "QUIESCE_HOLD_MNEM";
	String QUIESCE_RELEASE_MNEM = "QUIESCE_RELEASE_MNEM";
	String RESTART_IN_PROGRESS = "RESTART_IN_PROGRESS";
	String RESTORE_MNEM = "RESTORE_MNEM";
	String RESTORE_DATA_MNEM = "RESTORE_DATA_MNEM";
	String RESTORE_EDITOR_TITLE = "RESTORE_EDITOR_TITLE";
	String REALLOCATE_SPACE_MNEM = "REALLOCATE_SPACE_MNEM";
	String REFRESH_LIST_FROM_MANIFEST_FILE = "REFRESH_LIST_FROM_MANIFEST_FILE";
	String RADB_CHARACTER = "RADB_CHARACTER";
	String RADB_BINDING = "RADB_BINDING";
	String RADB_NATIVE = "RADB_NATIVE";
	String RADB_TEXT = "RADB_TEXT";
	String RADB_XML = "RADB_XML";
	String RADB_ASA = "RADB_ASA";
	String RADB_SQLX = "RADB_SQLX";
	String RADB_XFS = "RADB_XFS";
	String RADB_RPC = "RADB_RPC";
	String RADB_SOAP = "RADB_SOAP";
	String RADB_NONE = "RADB_NONE";
	String RADB_WHOLE_TABLE = "RADB_WHOLE_TABLE";
	String RADB_ADVANCED = "RADB_ADVANCED";
	String RADB_RAW = "RADB_RAW";
	String RADB_BACKUP_TRANSACTION_LOG = "RADB_BACKUP_TRANSACTION_LOG";
	String RADB_BACKUP_APPEND = "RADB_BACKUP_APPEND";
	String RADB_BACKUP_REWIND = "RADB_BACKUP_REWIND";
	String RADB_BACKUP_ENTIRE_DATABASE = "RADB_BACKUP_ENTIRE_DATABASE";
	String RADB_BACKUP_INACTIVE_LOG = "RADB_BACKUP_INACTIVE_LOG";
	String RADB_BACKUP_LOG_ADD_NEW_ENTRY = "RADB_BACKUP_LOG_ADD_NEW_ENTRY";
	String RADB_RESTORE_TRANSACTION_LOG = "RADB_RESTORE_TRANSACTION_LOG";
	String RADB_RESTORE_REWIND = "RADB_RESTORE_REWIND";
	String RADB_RESTORE_ENTIRE_DATABASE = "RADB_RESTORE_ENTIRE_DATABASE";
	String RADB_REMOVE_INACTIVE_LOG = "RADB_REMOVE_INACTIVE_LOG";
	String RADB_REMOVE_LOG_ADD_NEW_ENTRY = "RADB_REMOVE_LOG_ADD_NEW_ENTRY";
	String RADB_EXPLICIT_DUMP_DEVICE = "RADB_EXPLICIT_DUMP_DEVICE";
	String RADB_TAPE_DUMP_DEVICE = "RADB_TAPE_DUMP_DEVICE";
	String RADB_DISK_DUMP_DEVICE = "RADB_DISK_DUMP_DEVICE";
	String RADB_ARCHIVEDB_DUMP_DEVICE = "RADB_ARCHIVEDB_DUMP_DEVICE";
	String RADB_NAMED_DUMP_DEVICE = "RADB_NAMED_DUMP_DEVICE";
	String RADB_SAME = "RADB_SAME";
	String RADB_SAME_OUTPUT_FILE = "RADB_SAME_OUTPUT_FILE";
	String RADB_SEPARATE_OUTPUT_FILE = "RADB_SEPARATE_OUTPUT_FILE";
	/**
	 * MEDIUM, MINIMUM, MAXIMUM, LOW and HIGH are plain strings with no numeric rank. Any ordering
	 * among them has to come from the code that uses them, not from these values.
	 */
	String RADB_MEDIUM = "RADB_MEDIUM";
	String RADB_MINIMUM = "RADB_MINIMUM";
	String RADB_MAXIMUM = "RADB_MAXIMUM";
	String RADB_LOW = "RADB_LOW";
	String RADB_HIGH = "RADB_HIGH";
	String RADB_EXISTING_REMOTE = "RADB_EXISTING_REMOTE";
	String RADB_NEW_LOCAL_AND_REMOTE = "RADB_NEW_LOCAL_AND_REMOTE";
	/**
	 * These encryption, decryption and password constants hold only their own identifier text, not
	 * any key or password material.
	 */
	String RADB_ENCRYPTION_KEY_VALUE = "RADB_ENCRYPTION_KEY_VALUE";
	String RADB_LOGIN_PASSWORD = "RADB_LOGIN_PASSWORD";
	String RADB_ENCRYPTION_KEY_DEFAULT = "RADB_ENCRYPTION_KEY_DEFAULT";
	String RADB_DECRYPTION_OFF = "RADB_DECRYPTION_OFF";
	String RADB_DECRYPTION_ON = "RADB_DECRYPTION_ON";
	String RADB_ENCRYPT_WITH_USER_DEFINED_PASSWORD = "RADB_ENCRYPT_WITH_USER_DEFINED_PASSWORD";
	String RADB_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD = "RADB_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD";
	String RADB_IN_ROW = "RADB_IN_ROW";
	String RADB_OFF_ROW = "RADB_OFF_ROW";
	String RADB_PREFIX = "RADB_PREFIX";
	String RADB_SUFFIX = "RADB_SUFFIX";
	String RADB_DEFAULT_EXITED = "RADB_DEFAULT_EXITED";
	String RADB_DEFAULT = "RADB_DEFAULT";
	String RADB_RETURN_NULL = "RADB_RETURN_NULL";
	String RADB_CALLED_ON_NULL = "RADB_CALLED_ON_NULL";
	String RADB_DO_NOT_ALLOW_NULLS = "RADB_DO_NOT_ALLOW_NULLS";
	String RADB_LOWER_CASE = "RADB_LOWER_CASE";
	String RADB_BUILD_LOCATION_LIST = "RADB_BUILD_LOCATION_LIST";
	String RADB_SPECIFY_LOCATION = "RADB_SPECIFY_LOCATION";
	String RADB_UPPER_CASE = "RADB_UPPER_CASE";
	String RADB_SAME_CASE = "RADB_SAME_CASE";
	String RADB_SEP = "RADB_SEP";
	String RADB_BCP_IN_IGNORE_IDENTITY = "RADB_BCP_IN_IGNORE_IDENTITY";
	String RADB_BCP_IN_INCLUDE_IDENTITY = "RADB_BCP_IN_INCLUDE_IDENTITY";
	String RADB_SPECIFY_IDENTITY_START = "RADB_SPECIFY_IDENTITY_START";
	String RADB_BCP_OUT_IGNORE_IDENTITY = "RADB_BCP_OUT_IGNORE_IDENTITY";
	String RADB_BCP_OUT_INCLUDE_IDENTITY = "RADB_BCP_OUT_INCLUDE_IDENTITY";
	/**
	 * Each of these four column-order constants has a _DETAILS counterpart further down. The
	 * counterpart's value is the same name with "_DETAILS" appended, as in
	 * RADB_ID_COLUMN_ORDER_DETAILS. Rename a base constant and its counterpart together so the
	 * names stay paired.
	 */
	String RADB_ID_COLUMN_ORDER = "RADB_ID_COLUMN_ORDER";
	String RADB_OFFSET_COLUMN_ORDER = "RADB_OFFSET_COLUMN_ORDER";
	String RADB_NAME_COLUMN_ORDER = "RADB_NAME_COLUMN_ORDER";
	String RADB_UTF8_COLUMN_ORDER = "RADB_UTF8_COLUMN_ORDER";
	String RADB_NON_DETERMINISTIC = "RADB_NON_DETERMINISTIC";
	String RADB_DETERMINISTIC = "RADB_DETERMINISTIC";
	String RADB_VALUE = "RADB_VALUE";
	String RADB_GRID = "RADB_GRID";
	String RADB_ID_COLUMN_ORDER_DETAILS = "RADB_ID_COLUMN_ORDER_DETAILS";
	String RADB_OFFSET_COLUMN_ORDER_DETAILS = "RADB_OFFSET_COLUMN_ORDER_DETAILS";
	String RADB_NAME_COLUMN_ORDER_DETAILS = "RADB_NAME_COLUMN_ORDER_DETAILS";
	String RADB_UTF8_COLUMN_ORDER_DETAILS = "RADB_UTF8_COLUMN_ORDER_DETAILS";
	String QUESTION_TO_FIND_HELPFILE = "QUESTION_TO_FIND_HELPFILE";
	String RELOAD_DEFAULTS = "RELOAD_DEFAULTS";

	// String keys for restore-table, role, route, rule, scheduled job, schedule
	// and cluster dialog and wizard labels.
    /**
     * Every value is the exact text of its field name, so the key used at runtime is whatever sits
     * inside the quotes. Renaming a field while keeping its literal leaves lookups unchanged, but
     * editing a literal changes the key. Java also forbids two fields with one name in an
     * interface, so two keys here can never share a value. Fields of an interface are implicitly
     * public, static and final.
     */
    public static final String RESTORE_TABLE_WIZ_TABLE_PAGE_SELECT = "RESTORE_TABLE_WIZ_TABLE_PAGE_SELECT";
    /**
     * These are compile-time constants, so Java copies each value into every class that reads it.
     * After changing a literal, recompile all classes that use it, or they keep the old text.
     */
    public static final String RESTORE_TABLE_WIZ_TABLE_PAGE_TITLE = "RESTORE_TABLE_WIZ_TABLE_PAGE_TITLE";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME = "RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME_PT = "RESTORE_TABLE_WIZ_WELCOME_PAGE_DB_NAME_PT";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO = "RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO_PT = "RESTORE_TABLE_WIZ_WELCOME_PAGE_INTRO_PT";
    public static final String RESTORE_TABLE_WIZ_WELCOME_PAGE_TITLE = "RESTORE_TABLE_WIZ_WELCOME_PAGE_TITLE";

    /**
     * RJS_WIZ_SENT_CHOOSE_SCHEDULE and SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE end alike but are
     * separate keys. Only the prefix keeps their values apart, so dropping a prefix would merge
     * them.
     */
    public static final String RJS_WIZ_EXISTING_SCHEDULE = "RJS_WIZ_EXISTING_SCHEDULE";
    public static final String RJS_WIZ_SENT_CHOOSE_SCHEDULE = "RJS_WIZ_SENT_CHOOSE_SCHEDULE";
    public static final String RJS_WIZ_SENT_INTRO = "RJS_WIZ_SENT_INTRO";
    public static final String RJS_WIZ_SENT_WELCOME = "RJS_WIZ_SENT_WELCOME";

    public static final String ROLE_DLG_LABC_EXCLUSIVE_ROLE = "ROLE_DLG_LABC_EXCLUSIVE_ROLE";
    public static final String ROLE_PROP_BTTN_ASSIGN = "ROLE_PROP_BTTN_ASSIGN";
    public static final String ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO = "ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO";
    public static final String ROLE_PROP_CHKB_REQUIRED = "ROLE_PROP_CHKB_REQUIRED";
    public static final String ROLE_PROP_LABC_MAPPED_ROLES = "ROLE_PROP_LABC_MAPPED_ROLES";
    public static final String ROLE_PROP_MNEM_ASSIGN = "ROLE_PROP_MNEM_ASSIGN";
    public static final String ROLE_PROP_MNEM_REQUIRED = "ROLE_PROP_MNEM_REQUIRED";
    public static final String ROLE_PROP_SENC_EXCLUSIVE = "ROLE_PROP_SENC_EXCLUSIVE";
    public static final String ROLE_PROP_SENC_LOGINS = "ROLE_PROP_SENC_LOGINS";
    public static final String ROLE_WIZ_LABC_CONFIRM_PASSWORD = "ROLE_WIZ_LABC_CONFIRM_PASSWORD";
    public static final String ROLE_WIZ_LABC_PASSWORD_FOR_ROLE = "ROLE_WIZ_LABC_PASSWORD_FOR_ROLE";
    public static final String ROLE_WIZ_MNEM_CONFIRM_PASSWORD = "ROLE_WIZ_MNEM_CONFIRM_PASSWORD";
    public static final String ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE = "ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE";
    public static final String ROLE_WIZ_PASSWORD_INTRO = "ROLE_WIZ_PASSWORD_INTRO";
    public static final String ROLE_WIZ_QUES_NAME = "ROLE_WIZ_QUES_NAME";
    public static final String ROLE_WIZ_SENT_INTRO = "ROLE_WIZ_SENT_INTRO";
    public static final String ROLE_WIZ_SENT_WELCOME = "ROLE_WIZ_SENT_WELCOME";

    /**
     * The shown route wizard keys come in sets over ALIAS, APP and LOGIN, under QUES_LC_,
     * QUES_NAME_, MNEM_ and RADB_. A new route kind would need a key in each of these sets to
     * match.
     */
    public static final String ROUTE_PROP_TYPE = "ROUTE_PROP_TYPE";
    public static final String ROUTE_WIZ_MNEM_ALIAS = "ROUTE_WIZ_MNEM_ALIAS";
    public static final String ROUTE_WIZ_MNEM_APP = "ROUTE_WIZ_MNEM_APP";
    public static final String ROUTE_WIZ_MNEM_LOGIN = "ROUTE_WIZ_MNEM_LOGIN";
    public static final String ROUTE_WIZ_QUES_LC_ALIAS = "ROUTE_WIZ_QUES_LC_ALIAS";
    public static final String ROUTE_WIZ_QUES_LC_APP = "ROUTE_WIZ_QUES_LC_APP";
    public static final String ROUTE_WIZ_QUES_LC_LOGIN = "ROUTE_WIZ_QUES_LC_LOGIN";
    public static final String ROUTE_WIZ_QUES_NAME_ALIAS = "ROUTE_WIZ_QUES_NAME_ALIAS";
    public static final String ROUTE_WIZ_QUES_NAME_APP = "ROUTE_WIZ_QUES_NAME_APP";
    public static final String ROUTE_WIZ_QUES_NAME_LOGIN = "ROUTE_WIZ_QUES_NAME_LOGIN";
    public static final String ROUTE_WIZ_QUES_TYPE = "ROUTE_WIZ_QUES_TYPE";
    public static final String ROUTE_WIZ_RADB_ALIAS = "ROUTE_WIZ_RADB_ALIAS";
    public static final String ROUTE_WIZ_RADB_APP = "ROUTE_WIZ_RADB_APP";
    public static final String ROUTE_WIZ_RADB_LOGIN = "ROUTE_WIZ_RADB_LOGIN";
    public static final String ROUTE_WIZ_SENT_INTRO = "ROUTE_WIZ_SENT_INTRO";
    public static final String ROUTE_WIZ_SENT_WELCOME = "ROUTE_WIZ_SENT_WELCOME";

    public static final String RULE_PROP_LABC_EXPRESSION = "RULE_PROP_LABC_EXPRESSION";
    public static final String RULE_WIZ_QUES_CREATOR = "RULE_WIZ_QUES_CREATOR";
    public static final String RULE_WIZ_QUES_NAME = "RULE_WIZ_QUES_NAME";
    public static final String RULE_WIZ_RE_EXPLANATION1 = "RULE_WIZ_RE_EXPLANATION1";
    public static final String RULE_WIZ_RE_EXPLANATION2 = "RULE_WIZ_RE_EXPLANATION2";
    public static final String RULE_WIZ_SENT_INTRO = "RULE_WIZ_SENT_INTRO";
    public static final String RULE_WIZ_SENT_WELCOME = "RULE_WIZ_SENT_WELCOME";

    /**
     * SAVE_AS is a short, generic name. A class that implements this interface and declares its
     * own SAVE_AS field hides this one. If a class implements two interfaces that both declare
     * SAVE_AS, an unqualified use of the name is a compile error.
     */
    public static final String SAVE_AS = "SAVE_AS";
    public static final String SAVE_EXTRACTED_JAR_FILE = "SAVE_EXTRACTED_JAR_FILE";
    /**
     * Each SCHEDJOB_PROP_CHKB_ key has a SCHEDJOB_PROP_MNEM_ key with the same suffix, and the
     * SCHEDJOB_WIZ_CHKB_ and SCHEDJOB_WIZ_MNEM_ keys pair the same way. A new key of either kind
     * breaks that pattern unless its partner is added too.
     */
    public static final String SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_CHKB_DELETE_ON_COMPLETION";
    public static final String SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_CHKB_DISABLE_ON_FAILURE";
    public static final String SCHEDJOB_PROP_CHKB_LOG_OUTPUT = "SCHEDJOB_PROP_CHKB_LOG_OUTPUT";
    public static final String SCHEDJOB_PROP_CHKB_SHARED = "SCHEDJOB_PROP_CHKB_SHARED";
    public static final String SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION = "SCHEDJOB_PROP_MNEM_DELETE_ON_COMPLETION";
    public static final String SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE = "SCHEDJOB_PROP_MNEM_DISABLE_ON_FAILURE";
    public static final String SCHEDJOB_PROP_MNEM_LOG_OUTPUT = "SCHEDJOB_PROP_MNEM_LOG_OUTPUT";
    public static final String SCHEDJOB_PROP_MNEM_SHARED = "SCHEDJOB_PROP_MNEM_SHARED";
    public static final String SCHEDJOB_PROP_SENT_SERVER_WARNING = "SCHEDJOB_PROP_SENT_SERVER_WARNING";
    public static final String SCHEDJOB_WIZ_CHKB_USE_EXISTING = "SCHEDJOB_WIZ_CHKB_USE_EXISTING";
    public static final String SCHEDJOB_WIZ_CHKB_USE_NEW = "SCHEDJOB_WIZ_CHKB_USE_NEW";
    public static final String SCHEDJOB_WIZ_MNEM_USE_EXISTING = "SCHEDJOB_WIZ_MNEM_USE_EXISTING";
    public static final String SCHEDJOB_WIZ_MNEM_USE_NEW = "SCHEDJOB_WIZ_MNEM_USE_NEW";
    public static final String SCHEDJOB_WIZ_OWNER = "SCHEDJOB_WIZ_OWNER";
    public static final String SCHEDJOB_WIZ_QUES_NAME = "SCHEDJOB_WIZ_QUES_NAME";
    public static final String SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE = "SCHEDJOB_WIZ_SENT_CHOOSE_SCHEDULE";
    public static final String SCHEDJOB_WIZ_SENT_INTRO = "SCHEDJOB_WIZ_SENT_INTRO";
    public static final String SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME = "SCHEDJOB_WIZ_SENT_NEW_SCHED_NAME";
    public static final String SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME = "SCHEDJOB_WIZ_SENT_OLD_SCHED_NAME";
    public static final String SCHEDJOB_WIZ_SENT_WELCOME = "SCHEDJOB_WIZ_SENT_WELCOME";
    public static final String SCHEDJOB_WIZ_SUMMARY_JOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_JOB_CREATION";
    public static final String SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHED_CREATION";
    public static final String SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION = "SCHEDJOB_WIZ_SUMMARY_SCHEDJOB_CREATION";

    /**
     * The CHKB keys each have a MNEM twin here. AT, BETWEEN, DAYS_OF_MONTH and DAYS_OF_WEEK each
     * appear under both RADB and MNEM.
     */
    public static final String SCHED_PROP_CHKB_NO_END_DATE = "SCHED_PROP_CHKB_NO_END_DATE";
    public static final String SCHED_PROP_CHKB_REPEAT_EVERY = "SCHED_PROP_CHKB_REPEAT_EVERY";
    public static final String SCHED_PROP_CHKB_SCHED_SHARING = "SCHED_PROP_CHKB_SCHED_SHARING";
    public static final String SCHED_PROP_CHKB_TRIGGER_A = "SCHED_PROP_CHKB_TRIGGER_A";
    public static final String SCHED_PROP_CHKB_TRIGGER_B = "SCHED_PROP_CHKB_TRIGGER_B";
    public static final String SCHED_PROP_MNEM_AT = "SCHED_PROP_MNEM_AT";
    public static final String SCHED_PROP_MNEM_BETWEEN = "SCHED_PROP_MNEM_BETWEEN";
    public static final String SCHED_PROP_MNEM_DAYS_OF_MONTH = "SCHED_PROP_MNEM_DAYS_OF_MONTH";
    public static final String SCHED_PROP_MNEM_DAYS_OF_WEEK = "SCHED_PROP_MNEM_DAYS_OF_WEEK";
    public static final String SCHED_PROP_MNEM_NO_END_DATE = "SCHED_PROP_MNEM_NO_END_DATE";
    public static final String SCHED_PROP_MNEM_REPEAT_EVERY = "SCHED_PROP_MNEM_REPEAT_EVERY";
    public static final String SCHED_PROP_MNEM_SCHED_SHARING = "SCHED_PROP_MNEM_SCHED_SHARING";
    public static final String SCHED_PROP_MNEM_TRIGGER_A = "SCHED_PROP_MNEM_TRIGGER_A";
    public static final String SCHED_PROP_MNEM_TRIGGER_B = "SCHED_PROP_MNEM_TRIGGER_B";
    public static final String SCHED_PROP_RADB_AT = "SCHED_PROP_RADB_AT";
    public static final String SCHED_PROP_RADB_BETWEEN = "SCHED_PROP_RADB_BETWEEN";
    public static final String SCHED_PROP_RADB_DAYS_OF_MONTH = "SCHED_PROP_RADB_DAYS_OF_MONTH";
    public static final String SCHED_PROP_RADB_DAYS_OF_WEEK = "SCHED_PROP_RADB_DAYS_OF_WEEK";
    public static final String SCHED_PROP_SENT_LOCAL_TIME = "SCHED_PROP_SENT_LOCAL_TIME";
    public static final String SCHED_PROP_SENT_SERVER_TIME = "SCHED_PROP_SENT_SERVER_TIME";
    public static final String SCHED_PROP_SENT_TIMEZONE_HINT = "SCHED_PROP_SENT_TIMEZONE_HINT";

    public static final String SCHED_WIZ_QUES_NAME = "SCHED_WIZ_QUES_NAME";
    public static final String SCHED_WIZ_SENT_COMMENT = "SCHED_WIZ_SENT_COMMENT";
    public static final String SCHED_WIZ_SENT_DATE_FILT = "SCHED_WIZ_SENT_DATE_FILT";
    public static final String SCHED_WIZ_SENT_DATES = "SCHED_WIZ_SENT_DATES";
    public static final String SCHED_WIZ_SENT_DAY_FILT = "SCHED_WIZ_SENT_DAY_FILT";
    public static final String SCHED_WIZ_SENT_DAYS = "SCHED_WIZ_SENT_DAYS";
    public static final String SCHED_WIZ_SENT_ENDDATE = "SCHED_WIZ_SENT_ENDDATE";
    public static final String SCHED_WIZ_SENT_INTERVAL = "SCHED_WIZ_SENT_INTERVAL";
    public static final String SCHED_WIZ_SENT_INTRO = "SCHED_WIZ_SENT_INTRO";
    public static final String SCHED_WIZ_SENT_RECURRENCE = "SCHED_WIZ_SENT_RECURRENCE";
    public static final String SCHED_WIZ_SENT_SHARED = "SCHED_WIZ_SENT_SHARED";
    public static final String SCHED_WIZ_SENT_STARTDATE = "SCHED_WIZ_SENT_STARTDATE";
    public static final String SCHED_WIZ_SENT_TIME_RANGE = "SCHED_WIZ_SENT_TIME_RANGE";
    public static final String SCHED_WIZ_SENT_WELCOME = "SCHED_WIZ_SENT_WELCOME";

    /**
     * Within each group, fields follow the ASCII order of their names. For example,
     * SDC_CLUSTER_NODES_LIST_DESC sorts before SDC_CLUSTER_NODE_TOOLTIP because 'S' is below '_',
     * and SCHEDJOB_ sorts before SCHED_ for the same reason. The order has no effect at runtime,
     * since every field is read by name.
     */
    public static final String SDC_ASE_HOME_DESC = "SDC_ASE_HOME_DESC";
    public static final String SDC_BTTN_CREATE_DEVICE = "SDC_BTTN_CREATE_DEVICE";
    public static final String SDC_BTTN_DEFAULT_SETTINGS = "SDC_BTTN_DEFAULT_SETTINGS";
    public static final String SDC_BTTN_FAILOVER_DOWN = "SDC_BTTN_FAILOVER_DOWN";
    public static final String SDC_BTTN_FAILOVER_UP = "SDC_BTTN_FAILOVER_UP";
    public static final String SDC_BTTN_OFFLINE = "SDC_BTTN_OFFLINE";
    public static final String SDC_BTTN_ONLINE = "SDC_BTTN_ONLINE";
    public static final String SDC_BTTN_ROUTE_ALIAS = "SDC_BTTN_ROUTE_ALIAS";
    public static final String SDC_BTTN_ROUTE_APPLICATION = "SDC_BTTN_ROUTE_APPLICATION";
    public static final String SDC_BTTN_ROUTE_LOGIN = "SDC_BTTN_ROUTE_LOGIN";
    public static final String SDC_BTTN_ROUTE_REMOVE = "SDC_BTTN_ROUTE_REMOVE";
    public static final String SDC_CHECK_IOFENCING_LABEL = "SDC_CHECK_IOFENCING_LABEL";
    public static final String SDC_CHECK_VCS_BASED_DEVICE_LABEL = "SDC_CHECK_VCS_BASED_DEVICE_LABEL";
    public static final String SDC_CLUSTER_AGENT_HOST = "SDC_CLUSTER_AGENT_HOST";
    public static final String SDC_CLUSTER_AGENT_PORT = "SDC_CLUSTER_AGENT_PORT";
    public static final String SDC_CLUSTER_AGENT_USERNAME_DESC = "SDC_CLUSTER_AGENT_USERNAME_DESC";
    public static final String SDC_CLUSTER_AUTO_START_CLUSTER = "SDC_CLUSTER_AUTO_START_CLUSTER";
    public static final String SDC_CLUSTER_CHECK_PORT_BUTTON = "SDC_CLUSTER_CHECK_PORT_BUTTON";
    public static final String SDC_CLUSTER_CHECK_PORT_MNEM = "SDC_CLUSTER_CHECK_PORT_MNEM";
    public static final String SDC_CLUSTER_CONFIG_DISCOVERY_BUTTON_TEXT = "SDC_CLUSTER_CONFIG_DISCOVERY_BUTTON_TEXT";
    public static final String SDC_CLUSTER_CONFIG_DISCOVERY_LABEL = "SDC_CLUSTER_CONFIG_DISCOVERY_LABEL";
    public static final String SDC_CLUSTER_CREATE_CLUSTER_DESC = "SDC_CLUSTER_CREATE_CLUSTER_DESC";
    public static final String SDC_CLUSTER_CREATE_DEVICE_DLG = "SDC_CLUSTER_CREATE_DEVICE_DLG";
    public static final String SDC_CLUSTER_CREATE_DEVICE_DLG_DESC = "SDC_CLUSTER_CREATE_DEVICE_DLG_DESC";
    public static final String SDC_CLUSTER_CREATION_PROGRESS_DLG = "SDC_CLUSTER_CREATION_PROGRESS_DLG";
    public static final String SDC_CLUSTER_DEVICE_NAME_MNEM = "SDC_CLUSTER_DEVICE_NAME_MNEM";
    public static final String SDC_CLUSTER_DEVICE_SIZE_MNEM = "SDC_CLUSTER_DEVICE_SIZE_MNEM";
    public static final String SDC_CLUSTER_DROP_OPTIONS_TEXT = "SDC_CLUSTER_DROP_OPTIONS_TEXT";
    public static final String SDC_CLUSTER_DROP_PROGRESS_COMPLETE = "SDC_CLUSTER_DROP_PROGRESS_COMPLETE";
    public static final String SDC_CLUSTER_DROP_PROGRESS_DLG = "SDC_CLUSTER_DROP_PROGRESS_DLG";
    public static final String SDC_CLUSTER_DROP_PROGRESS_START = "SDC_CLUSTER_DROP_PROGRESS_START";
    public static final String SDC_CLUSTER_ENDING_PORT = "SDC_CLUSTER_ENDING_PORT";
    public static final String SDC_CLUSTER_EXPRESS_MODE = "SDC_CLUSTER_EXPRESS_MODE";
    public static final String SDC_CLUSTER_FULL_MODE = "SDC_CLUSTER_FULL_MODE";
    public static final String SDC_CLUSTER_HAVING_SAME_PATH_Q = "SDC_CLUSTER_HAVING_SAME_PATH_Q";
    public static final String SDC_CLUSTER_INSTANCE_DLG = "SDC_CLUSTER_INSTANCE_DLG";
    public static final String SDC_CLUSTER_INSTANCE_DLG_DESC = "SDC_CLUSTER_INSTANCE_DLG_DESC";
    public static final String SDC_CLUSTER_INSTANCE_ERROR_LOG_TOOLTIP = "SDC_CLUSTER_INSTANCE_ERROR_LOG_TOOLTIP";
    public static final String SDC_CLUSTER_INSTANCE_LOCAL_INSTALLATION_DESC = "SDC_CLUSTER_INSTANCE_LOCAL_INSTALLATION_DESC";
    public static final String SDC_CLUSTER_INSTANCE_NAME_DESC = "SDC_CLUSTER_INSTANCE_NAME_DESC";
    public static final String SDC_CLUSTER_INSTANCE_START_PARAMS_DESC = "SDC_CLUSTER_INSTANCE_START_PARAMS_DESC";
    public static final String SDC_CLUSTER_INVALID_LDAP_DESC = "SDC_CLUSTER_INVALID_LDAP_DESC";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS";
    public static final String SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_NOTE = "SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_NOTE";
    public static final String SDC_CLUSTER_MAX_INSTANCES_DESC = "SDC_CLUSTER_MAX_INSTANCES_DESC";
    public static final String SDC_CLUSTER_MAX_INSTANCES_NOTE = "SDC_CLUSTER_MAX_INSTANCES_NOTE";
    public static final String SDC_CLUSTER_NODE = "SDC_CLUSTER_NODE";
    public static final String SDC_CLUSTER_NODES_LIST_DESC = "SDC_CLUSTER_NODES_LIST_DESC";
    public static final String SDC_CLUSTER_NODE_TOOLTIP = "SDC_CLUSTER_NODE_TOOLTIP";
    public static final String SDC_CLUSTER_PCI_DESC = "SDC_CLUSTER_PCI_DESC";
    public static final String SDC_CLUSTER_PCI_DEVICE = "SDC_CLUSTER_PCI_DEVICE";
    public static final String SDC_CLUSTER_PCI_DEVICE_MNEM = "SDC_CLUSTER_PCI_DEVICE_MNEM";
    public static final String SDC_CLUSTER_PCI_MNEM = "SDC_CLUSTER_PCI_MNEM";
    public static final String SDC_CLUSTER_PRIMARY_PROTOCOL = "SDC_CLUSTER_PRIMARY_PROTOCOL";
    public static final String SDC_CLUSTER_PROGRESS_MESSAGE = "SDC_CLUSTER_PROGRESS_MESSAGE";
    public static final String SDC_CLUSTER_PROTOCOL_TCP = "SDC_CLUSTER_PROTOCOL_TCP";
    public static final String SDC_CLUSTER_PROTOCOL_UDP = "SDC_CLUSTER_PROTOCOL_UDP";
    public static final String SDC_CLUSTER_QUERY_PORT = "SDC_CLUSTER_QUERY_PORT";
    public static final String SDC_CLUSTER_RETRIEVE = "SDC_CLUSTER_RETRIEVE";
    public static final String SDC_CLUSTER_RETRIEVE_TOOLTIP = "SDC_CLUSTER_RETRIEVE_TOOLTIP";
    public static final String SDC_CLUSTER_SAVE = "SDC_CLUSTER_SAVE";
    public static final String SDC_CLUSTER_SAVE_ENV_SETTING_TOOLTIP = "SDC_CLUSTER_SAVE_ENV_SETTING_TOOLTIP";
    public static final String SDC_CLUSTER_SECONDARY_PROTOCOL = "SDC_CLUSTER_SECONDARY_PROTOCOL";

	/**
	 * Each value here is a key, not display text: it repeats the field name exactly, so
	 * SDC_ERROR_UNKNOWN holds "SDC_ERROR_UNKNOWN". Keep the name and the value identical when adding
	 * or renaming an entry. Java forbids two fields with the same name, so while each value matches
	 * its name no two keys can collide. Interface fields are implicitly public, static and final, so
	 * the explicit modifiers change nothing. A class that implements this interface can use the names
	 * without qualifying them.
	 */
	// SDC cluster wizard and progress messages
	public static final String SDC_CLUSTER_SELECTED = "SDC_CLUSTER_SELECTED"; //$NON-NLS-1$
	/**
	 * Each field is a String constant set from a literal, so the compiler copies its value into
	 * every class that reads it. After changing a value, recompile every class that uses it, or
	 * those classes keep the old string.
	 */
	public static final String SDC_CLUSTER_SELECT_MODE = "SDC_CLUSTER_SELECT_MODE"; //$NON-NLS-1$
	/**
	 * The $NON-NLS-1$ marker tells Eclipse's externalization check that the first string literal
	 * on its line is meant to stay as written. Put it on every new entry, or the check reports the
	 * key itself as untranslated text.
	 */
	public static final String SDC_CLUSTER_STARTING_PORT = "SDC_CLUSTER_STARTING_PORT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROCESS_COMPLETE = "SDC_CLUSTER_START_PROCESS_COMPLETE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROCESS_START = "SDC_CLUSTER_START_PROCESS_START"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_START_PROGRESS_DLG = "SDC_CLUSTER_START_PROGRESS_DLG"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_SUMMARY_MESSAGE = "SDC_CLUSTER_SUMMARY_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_VALID_LDAP_DESC = "SDC_CLUSTER_VALID_LDAP_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_VERSION = "SDC_CLUSTER_VERSION"; //$NON-NLS-1$
	/**
	 * The _MNEM and _TEXT keys for this button share a stem and differ only in the suffix.
	 * Renaming one without the other breaks that shared stem.
	 */
	public static final String SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_MNEM = "SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_TEXT = "SDC_CLUSTER_WIZ_ADD_AGENT_BUTTON_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_AGENT_DISC_DESC = "SDC_CLUSTER_WIZ_AGENT_DISC_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_MNEM = "SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_MNEM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_TEXT = "SDC_CLUSTER_WIZ_DISCOVERY_BUTTON_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_DESC = "SDC_CLUSTER_WIZ_DISCOVERY_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_DISCOVERY_UDP = "SDC_CLUSTER_WIZ_DISCOVERY_UDP"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ENVIRONMENT = "SDC_CLUSTER_WIZ_ENVIRONMENT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_ENVIRONMENT_INTRO = "SDC_CLUSTER_WIZ_ENVIRONMENT_INTRO"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INSTANCE_DESC = "SDC_CLUSTER_WIZ_INSTANCE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INSTANCES = "SDC_CLUSTER_WIZ_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INTERFACE = "SDC_CLUSTER_WIZ_INTERFACE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_INTERFACE_DESC = "SDC_CLUSTER_WIZ_INTERFACE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_LABC_PLATFORM_OS = "SDC_CLUSTER_WIZ_LABC_PLATFORM_OS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MASTER_DEVICE = "SDC_CLUSTER_WIZ_MASTER_DEVICE"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MASTER_DEVICE_DESC = "SDC_CLUSTER_WIZ_MASTER_DEVICE_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_CLUSTER_NAME = "SDC_CLUSTER_WIZ_MNEM_CLUSTER_NAME"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_MAX_INSTANCES = "SDC_CLUSTER_WIZ_MNEM_MAX_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_MNEM_PLATFORM_OS = "SDC_CLUSTER_WIZ_MNEM_PLATFORM_OS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME = "SDC_CLUSTER_WIZ_NAME"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME_DESC = "SDC_CLUSTER_WIZ_NAME_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NAME_INTRO_TEXT = "SDC_CLUSTER_WIZ_NAME_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_NODE_INTRO = "SDC_CLUSTER_WIZ_NODE_INTRO"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PCI_DEVICE = "SDC_CLUSTER_WIZ_PCI_DEVICE"; //$NON-NLS-1$	
	public static final String SDC_CLUSTER_WIZ_PLATFORM_INTRO_TEXT = "SDC_CLUSTER_WIZ_PLATFORM_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PORT = "SDC_CLUSTER_WIZ_PORT"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PROGRESS = "SDC_CLUSTER_WIZ_PROGRESS"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_PROGRESS_DESC = "SDC_CLUSTER_WIZ_PROGRESS_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_QUORUM = "SDC_CLUSTER_WIZ_QUORUM"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_QUORUM_DESC = "SDC_CLUSTER_WIZ_QUORUM_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SUMMARY = "SDC_CLUSTER_WIZ_SUMMARY"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SUMMARY_DESC = "SDC_CLUSTER_WIZ_SUMMARY_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMDBDEV = "SDC_CLUSTER_WIZ_SYSTEMDBDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMDBDEV_DESC = "SDC_CLUSTER_WIZ_SYSTEMDBDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMPROCSDEV = "SDC_CLUSTER_WIZ_SYSTEMPROCSDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_SYSTEMPROCSDEV_DESC = "SDC_CLUSTER_WIZ_SYSTEMPROCSDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_TEMPDBDEV = "SDC_CLUSTER_WIZ_TEMPDBDEV"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_TEMPDBDEV_DESC = "SDC_CLUSTER_WIZ_TEMPDBDEV_DESC"; //$NON-NLS-1$
	public static final String SDC_CLUSTER_WIZ_WELCOME = "SDC_CLUSTER_WIZ_WELCOME"; //$NON-NLS-1$
	public static final String SDC_CONFIG_FILE_TOOLTIP = "SDC_CONFIG_FILE_TOOLTIP"; //$NON-NLS-1$

	// SDC device property and environment script messages
	public static final String SDC_DB_DEVICE_PROP_IOFENCING_LABEL  = "SDC_DB_DEVICE_PROP_IOFENCING_LABEL"; //$NON-NLS-1$
	public static final String SDC_DB_DEVICE_PROP_VCS_LABEL = "SDC_DB_DEVICE_PROP_VCS_LABEL"; //$NON-NLS-1$
	public static final String SDC_ENV_SCRIPT_DESC = "SDC_ENV_SCRIPT_DESC"; //$NON-NLS-1$

	// SDC errors
	public static final String SDC_ERROR = "SDC_ERROR"; //$NON-NLS-1$
	/**
	 * SDC_ERROR above is a key in its own right and also the start of every error key below. Keys
	 * in this group are told apart by their full text, not by prefix.
	 */
	public static final String SDC_ERROR_ADD_CLUSTER = "SDC_ERROR_ADD_CLUSTER"; //$NON-NLS-1$
	public static final String SDC_ERROR_AGENTS_EXCEED_INSTANCES = "SDC_ERROR_AGENTS_EXCEED_INSTANCES"; //$NON-NLS-1$
	public static final String SDC_ERROR_ASE_CONNECTION = "SDC_ERROR_ASE_CONNECTION"; //$NON-NLS-1$
	public static final String SDC_ERROR_CANNOT_FIND_ASECLAP_IN_TEMPLATES = "SDC_ERROR_CANNOT_FIND_ASECLAP_IN_TEMPLATES"; //$NON-NLS-1$	
	public static final String SDC_ERROR_CLUSTER_NAME_CANNOT_BE_RESERVED_WORD = "SDC_ERROR_CLUSTER_NAME_CANNOT_BE_RESERVED_WORD"; //$NON-NLS-1$
	public static final String SDC_ERROR_CLUSTER_NAME_EXISTS = "SDC_ERROR_CLUSTER_NAME_EXISTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_CREATE_CLUSTER = "SDC_ERROR_CREATE_CLUSTER"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_GREATER_THAN_AVAILABLE_DEVICE_SIZE = "SDC_ERROR_DB_SIZE_GREATER_THAN_AVAILABLE_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_GREATER_THAN_DEVICE_SIZE = "SDC_ERROR_DB_SIZE_GREATER_THAN_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DB_SIZE_LESS_THAN_MIN = "SDC_ERROR_DB_SIZE_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_NAME_EMPTY = "SDC_ERROR_DEVICE_NAME_EMPTY"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_NAME_EXISTS  = "SDC_ERROR_DEVICE_NAME_EXISTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_PATH_MUST_BE_ABSOLUTE  = "SDC_ERROR_DEVICE_PATH_MUST_BE_ABSOLUTE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE  = "SDC_ERROR_DEVICE_SIZE_LESS_THAN_DATABASE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_DEVICE_SIZE_LESS_THAN_MIN = "SDC_ERROR_DEVICE_SIZE_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_DIFFERENT_SYBASE_HOME = "SDC_ERROR_DIFFERENT_SYBASE_HOME"; //$NON-NLS-1$	
	public static final String SDC_ERROR_DUPLICATE_TEMPDB_NAME = "SDC_ERROR_DUPLICATE_TEMPDB_NAME"; //$NON-NLS-1$
	public static final String SDC_ERROR_ENDING_PORT_EXCEEDS_MAX  = "SDC_ERROR_ENDING_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_ACCESS_AGENT = "SDC_ERROR_FAIL_ACCESS_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_ADD_AGENT  = "SDC_ERROR_FAIL_ADD_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_CONNECT_AGENT  = "SDC_ERROR_FAIL_CONNECT_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_CONNECT_FIRST_AGENT  = "SDC_ERROR_FAIL_CONNECT_FIRST_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAILED_TO_SET_PLUGIN_SPEC = "SDC_ERROR_FAILED_TO_SET_PLUGIN_SPEC"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_GET_AGENT_PROPERTY  = "SDC_ERROR_FAIL_GET_AGENT_PROPERTY"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_RETRIEVE_ENV_VAR = "SDC_ERROR_FAIL_RETRIEVE_ENV_VAR"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_RETRIEVE_SYBASE_HOME = "SDC_ERROR_FAIL_RETRIEVE_SYBASE_HOME"; //$NON-NLS-1$	
	public static final String SDC_ERROR_FAIL_TO_ADD_SYBASE_HOME = "SDC_ERROR_FAIL_TO_ADD_SYBASE_HOME"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CHECK_PORT = "SDC_ERROR_FAIL_TO_CHECK_PORT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CHECK_PORTS = "SDC_ERROR_FAIL_TO_CHECK_PORTS"; //$NON-NLS-1$
	public static final String SDC_ERROR_FAIL_TO_CONNECT_TO_CLUSTER_AGENT = "SDC_ERROR_FAIL_TO_CONNECT_TO_CLUSTER_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_FIELD_NOT_SET  = "SDC_ERROR_FIELD_NOT_SET"; //$NON-NLS-1$
	public static final String SDC_ERROR_GET_UAF_ENTRY = "SDC_ERROR_GET_UAF_ENTRY"; //$NON-NLS-1$
	public static final String SDC_ERROR_INSTANCE_ALREADY_DEFINED = "SDC_ERROR_INSTANCE_ALREADY_DEFINED"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_CLUSTER_AGENT = "SDC_ERROR_INVALID_CLUSTER_AGENT"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET = "SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DB_SIZE = "SDC_ERROR_INVALID_DB_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DEVICE_PATH = "SDC_ERROR_INVALID_DEVICE_PATH"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_DEVICE_SIZE = "SDC_ERROR_INVALID_DEVICE_SIZE"; //$NON-NLS-1$
	public static final String SDC_ERROR_INVALID_NAME = "SDC_ERROR_INVALID_NAME"; //$NON-NLS-1$
	public static final String SDC_ERROR_LOGIN_FAILED  = "SDC_ERROR_LOGIN_FAILED"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DATABASE_SIZE_MIN  = "SDC_ERROR_MASTER_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_AVAILABLE_SIZE_TOO_SMALL = "SDC_ERROR_MASTER_DEVICE_AVAILABLE_SIZE_TOO_SMALL"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_SIZE_MIN = "SDC_ERROR_MASTER_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_MASTER_DEVICE_SIZE_TOO_SMALL = "SDC_ERROR_MASTER_DEVICE_SIZE_TOO_SMALL"; //$NON-NLS-1$	
	public static final String SDC_ERROR_NO_AGENT_SELECTED = "SDC_ERROR_NO_AGENT_SELECTED"; //$NON-NLS-1$
	public static final String SDC_ERROR_NODE_NOT_FOUND = "SDC_ERROR_NODE_NOT_FOUND"; //$NON-NLS-1$
	/**
	 * Use this key exactly as spelled. Its value must match the field name character for
	 * character, so correcting the spelling of one and not the other makes them differ.
	 */
	public static final String SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE = "SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE"; //$NON-NLS-1$
	public static final String SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE = "SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE"; //$NON-NLS-1$
	public static final String SDC_ERROR_PCI_DATABASE_DEVICE_SIZE_MIN = "SDC_ERROR_PCI_DATABASE_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PCI_DATABASE_SIZE_MIN = "SDC_ERROR_PCI_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_EXCEEDS_MAX  = "SDC_ERROR_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_LESS_THAN_MIN  = "SDC_ERROR_PORT_LESS_THAN_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_PORT_NUMBER_MIN = "SDC_ERROR_PORT_NUMBER_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SERVICE_NOT_AVAILABLE = "SDC_ERROR_SERVICE_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String SDC_ERROR_START_CLUSTER = "SDC_ERROR_START_CLUSTER"; //$NON-NLS-1$	
	public static final String SDC_ERROR_STARTING_PORT_EXCEEDS_MAX  = "SDC_ERROR_STARTING_PORT_EXCEEDS_MAX"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_DATABASE_DEVICE_SIZE_MIN = "SDC_ERROR_SYSTEM_DATABASE_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_DATABASE_SIZE_MIN = "SDC_ERROR_SYSTEM_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_PROCEDURES_DATABASE_SIZE_MIN = "SDC_ERROR_SYSTEM_PROCEDURES_DATABASE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_SYSTEM_PROCEDURES_DEVICE_SIZE_MIN = "SDC_ERROR_SYSTEM_PROCEDURES_DEVICE_SIZE_MIN"; //$NON-NLS-1$
	public static final String SDC_ERROR_UNKNOWN  = "SDC_ERROR_UNKNOWN"; //$NON-NLS-1$

	// SDC Information
	public static final String SDC_INFO_QUESTION_NOT_ANSWERED = "SDC_INFO_QUESTION_NOT_ANSWERED"; //$NON-NLS-1$

	// SDC cluster installation mode messages
	public static final String SDC_INSTALLATION_MODE_DESC = "SDC_INSTALLATION_MODE_DESC"; //$NON-NLS-1$
	/**
	 * Each installation mode has a label key and a matching _MNEM key with the same stem.
	 */
	public static final String SDC_INSTALLATION_MODE_LOCAL = "SDC_INSTALLATION_MODE_LOCAL"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_LOCAL_MNEM = "SDC_INSTALLATION_MODE_LOCAL_MNEM"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_SHARED = "SDC_INSTALLATION_MODE_SHARED"; //$NON-NLS-1$
	public static final String SDC_INSTALLATION_MODE_SHARED_MNEM = "SDC_INSTALLATION_MODE_SHARED_MNEM"; //$NON-NLS-1$

	// SDC instance messages
	public static final String SDC_INSTANCE_CREATE_INSTANCE_DESC = "SDC_INSTANCE_CREATE_INSTANCE_DESC"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_ERROR_CLUSTER_XML = "SDC_INSTANCE_ERROR_CLUSTER_XML"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_PROGRESS_MESSAGE = "SDC_INSTANCE_PROGRESS_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_SUMMARY_MESSAGE = "SDC_INSTANCE_SUMMARY_MESSAGE"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_INTRO_TEXT = "SDC_INSTANCE_WIZ_INTRO_TEXT"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_INTRO_WELCOME = "SDC_INSTANCE_WIZ_INTRO_WELCOME"; //$NON-NLS-1$
	public static final String SDC_INSTANCE_WIZ_MAX_INSTANCE_EXCEEDED = "SDC_INSTANCE_WIZ_MAX_INSTANCE_EXCEEDED"; //$NON-NLS-1$
	public static final String SDC_INTERFACE_PATH_DESC = "SDC_INTERFACE_PATH_DESC"; //$NON-NLS-1$

	public static final String SDC_IOFENCING_CONFIRM  = "SDC_IOFENCING_CONFIRM"; //$NON-NLS-1$
	public static final String SDC_LABC_FAILOVER_GROUP = "SDC_LABC_FAILOVER_GROUP"; //$NON-NLS-1$
	public static final String SDC_LABC_LSTDB_DEVICE = "SDC_LABC_LSTDB_DEVICE"; //$NON-NLS-1$
	public static final String SDC_LC_OFFLINE_DLG_TITLE = "SDC_LC_OFFLINE_DLG_TITLE"; //$NON-NLS-1$
	public static final String SDC_LINUX_PLATFORM_TEXT = "SDC_LINUX_PLATFORM_TEXT"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_QUES_NAME = "SDC_LOGICAL_CLUSTER_WIZ_QUES_NAME"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_SENT_LOAD_PROFILE = "SDC_LOGICAL_CLUSTER_WIZ_SENT_LOAD_PROFILE"; //$NON-NLS-1$
	public static final String SDC_LOGICAL_CLUSTER_WIZ_SENT_WELCOME = "SDC_LOGICAL_CLUSTER_WIZ_SENT_WELCOME"; //$NON-NLS-1$

	/**
	 * Each membership mode has a label key and a matching _MNEM key, following the same pattern as
	 * the installation modes.
	 */
	public static final String SDC_MEMBERSHIP_MODE_NATIVE = "SDC_MEMBERSHIP_MODE_NATIVE"; //$NON-NLS-1$
	public static final String SDC_MEMBERSHIP_MODE_NATIVE_MNEM = "SDC_MEMBERSHIP_MODE_NATIVE_MNEM"; //$NON-NLS-1$
	public static final String SDC_MEMBERSHIP_MODE_VCS = "SDC_MEMBERSHIP_MODE_VCS"; //$NON-NLS-1$	
	public static final String SDC_MEMBERSHIP_MODE_VCS_MNEM = "SDC_MEMBERSHIP_MODE_VCS_MNEM"; //$NON-NLS-1$
	public static final String SDC_MNEM_CREATE_DEVICE = "SDC_MNEM_CREATE_DEVICE"; //$NON-NLS-1$
	public static final String SDC_MNEM_DEFAULT_SETTINGS = "SDC_MNEM_DEFAULT_SETTINGS"; //$NON-NLS-1$
	public static final String SDC_MNEM_FAILOVER_GROUP = "SDC_MNEM_FAILOVER_GROUP"; //$NON-NLS-1$
	public static final String SDC_MNEM_OFFLINE = "SDC_MNEM_OFFLINE"; //$NON-NLS-1$
	public static final String SDC_MNEM_ONLINE  = "SDC_MNEM_ONLINE"; //$NON-NLS-1$

	// SDC route mnemonics
	public static final String SDC_MNEM_ROUTE_ALIAS = "SDC_MNEM_ROUTE_ALIAS"; //$NON-NLS-1$	
	public static final String SDC_MNEM_ROUTE_APPLICATION = "SDC_MNEM_ROUTE_APPLICATION"; //$NON-NLS-1$
	public static final String SDC_MNEM_ROUTE_DROP = "SDC_MNEM_ROUTE_DROP"; //$NON-NLS-1$
	public static final String SDC_MNEM_ROUTE_LOGIN = "SDC_MNEM_ROUTE_LOGIN"; //$NON-NLS-1$

	// SDC messages
	public static final String SDC_MSG_AGENT_PORT = "SDC_MSG_AGENT_PORT"; //$NON-NLS-1$
	public static final String SDC_MSG_ASE_HOME = "SDC_MSG_ASE_HOME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLAP_EXISTS_CHANGE_NAME = "SDC_MSG_CLAP_EXISTS_CHANGE_NAME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_CONFIG_HOME = "SDC_MSG_CLUSTER_CONFIG_HOME"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_CREATED_SUCCESSFULLY = "SDC_MSG_CLUSTER_CREATED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_STARTED = "SDC_MSG_CLUSTER_STARTED"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_STARTED_SUCCESSFULLY = "SDC_MSG_CLUSTER_STARTED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_UPGRADED_FAILED = "SDC_MSG_CLUSTER_UPGRADED_FAILED"; //$NON-NLS-1$
	public static final String SDC_MSG_CLUSTER_UPGRADED_SUCCESSFULLY = "SDC_MSG_CLUSTER_UPGRADED_SUCCESSFULLY"; //$NON-NLS-1$
	public static final String SDC_MSG_CONNECTING_TO_AGENT  = "SDC_MSG_CONNECTING_TO_AGENT"; //$NON-NLS-1$

	/**
	 * Interface holding string constants.
	 * The constants here cover the SDC messages, prompts, titles and tooltips,
	 * property and wizard labels, separators, and server, cluster and shutdown
	 * dialog keys.
	 */
    
    /**
     * Every field in an interface is implicitly public, static and final, and each value here is a
     * compile-time constant. Java therefore copies the string into every class that reads it, so a
     * changed value reaches those classes only once they are recompiled too. Each value repeats
     * its field name letter for letter; new keys should keep that pairing.
     */
    public static final String SDC_MSG_DEPLOYING_CLAP = "SDC_MSG_DEPLOYING_CLAP";
    public static final String SDC_MSG_LOOKING_UP_PLUGIN = "SDC_MSG_LOOKING_UP_PLUGIN";
    public static final String SDC_MSG_REGISTERED_PLUGIN = "SDC_MSG_REGISTERED_PLUGIN";
    /**
     * Name and value share the spelling SUCESSFULLY exactly. Any other place that holds this
     * string must use the same letters, so name, value and those places have to change together.
     */
    public static final String SDC_MSG_SUCESSFULLY_CREATED_PLUGIN = "SDC_MSG_SUCESSFULLY_CREATED_PLUGIN";
    public static final String SDC_MSG_INSTANCES_ADDED_SUCCESSFULLY = "SDC_MSG_INSTANCES_ADDED_SUCCESSFULLY";
    public static final String SDC_MSG_PLUGIN_VERSION = "SDC_MSG_PLUGIN_VERSION";
    public static final String SDC_MSG_PORT_AVAILABLE = "SDC_MSG_PORT_AVAILABLE";
    public static final String SDC_MSG_PORT_UNAVAILABLE = "SDC_MSG_PORT_UNAVAILABLE";
    public static final String SDC_MSG_PORTS_AVAILABLE = "SDC_MSG_PORTS_AVAILABLE";
    public static final String SDC_MSG_PORTS_UNAVAILABLE_CHANGE_STARTING_PORT = "SDC_MSG_PORTS_UNAVAILABLE_CHANGE_STARTING_PORT";
    public static final String SDC_MSG_PORT_DUPLICATED = "SDC_MSG_PORT_DUPLICATED";
    public static final String SDC_MSG_SYS_PORTS_OUT_RANGE = "SDC_MSG_SYS_PORTS_OUT_RANGE";
    public static final String SDC_MSG_SYS_PORTS_UNAVAILABLE_DLG = "SDC_MSG_SYS_PORTS_UNAVAILABLE_DLG";
    public static final String SDC_MSG_CREATING_CLUSTER_INSTANCE = "SDC_MSG_CREATING_CLUSTER_INSTANCE";
    public static final String SDC_MSG_CREATING_CLUSTER = "SDC_MSG_CREATING_CLUSTER";
    public static final String SDC_MSG_UPGRADING_SERVER = "SDC_MSG_UPGRADING_SERVER";
    public static final String SDC_MSG_REUSE_CLAP = "SDC_MSG_REUSE_CLAP";
    public static final String SDC_QUESTION_REUSE_CLAP = "SDC_QUESTION_REUSE_CLAP";
    public static final String SDC_MSG_INTERFACES_FILE_DIR = "SDC_MSG_INTERFACES_FILE_DIR";
    public static final String SDC_MSG_STARTING_CLUSTER = "SDC_MSG_STARTING_CLUSTER";
    public static final String SDC_MSG_TEMP_DB_DEV_NAME = "SDC_MSG_TEMP_DB_DEV_NAME";
    public static final String SDC_MSG_TEMP_DB_SIZE = "SDC_MSG_TEMP_DB_SIZE";
    public static final String SDC_MSG_START_CLUSTER = "SDC_MSG_START_CLUSTER";
    public static final String SDC_MSG_PLUGIN_INSTANCE_NUMBER = "SDC_MSG_PLUGIN_INSTANCE_NUMBER";
    public static final String SDC_MSG_PORT_USED_INSTANCES = "SDC_MSG_PORT_USED_INSTANCES";
    public static final String SDC_MSG_IGNORING_IOFENCING = "SDC_MSG_IGNORING_IOFENCING";
    public static final String SDC_MSG_IOFENCING_OPERATION_FAILED = "SDC_MSG_IOFENCING_OPERATION_FAILED";
    public static final String SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_VCS = "SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_VCS";
    public static final String SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_IOFENCING = "SDC_MSG_MANY_INSTANCE_ON_ONE_HOST_FOR_IOFENCING";
    public static final String SDC_MSG_PRIMARY_STARTING_PORT = "SDC_MSG_PRIMARY_STARTING_PORT";
    public static final String SDC_MSG_PRIMARY_ENDING_PORT = "SDC_MSG_PRIMARY_ENDING_PORT";
    public static final String SDC_MSG_SECONDARY_STARTING_PORT = "SDC_MSG_SECONDARY_STARTING_PORT";
    public static final String SDC_MSG_SECONDARY_ENDING_PORT = "SDC_MSG_SECONDARY_ENDING_PORT";
    public static final String SDC_MSG_INSTANCE_ID = "SDC_MSG_INSTANCE_ID";
    public static final String SDC_MSG_CREATING_XML = "SDC_MSG_CREATING_XML";
    public static final String SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING = "SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING";
    public static final String SDC_MSG_VALIDATE_CLUSTER_NAME = "SDC_MSG_VALIDATE_CLUSTER_NAME";
    public static final String SDC_MSG_SUCCESSFULLY_VALIDATED_NODES = "SDC_MSG_SUCCESSFULLY_VALIDATED_NODES";
    public static final String SDC_MSG_RETRIEVE_ADDRS = "SDC_MSG_RETRIEVE_ADDRS";
    public static final String SDC_MSG_SET_CLAP_PARAMS = "SDC_MSG_SET_CLAP_PARAMS";
    public static final String SDC_MSG_SYBASE_HOME = "SDC_MSG_SYBASE_HOME";
    public static final String SDC_TITLE_DISCOVERING_AGENTS = "SDC_TITLE_DISCOVERING_AGENTS";
    public static final String SDC_MSG_DISCOVERING_AGENTS = "SDC_MSG_DISCOVERING_AGENTS";
    public static final String SDC_PROMPT_CHECK_IOFENCING = "SDC_PROMPT_CHECK_IOFENCING";
    public static final String SDC_MSG_CREATE_CLAP_DIR = "SDC_MSG_CREATE_CLAP_DIR";
    public static final String SDC_MSG_VALIDATE_AGENT = "SDC_MSG_VALIDATE_AGENT";
    public static final String SDC_MSG_UPDATE_FIELDS = "SDC_MSG_UPDATE_FIELDS";
    public static final String SDC_TITLE_PLEASE_WAIT = "SDC_TITLE_PLEASE_WAIT";
    public static final String SDC_TITLE_ERROR = "SDC_TITLE_ERROR";
    public static final String SDC_SOLARIS_PLATFORM_TEXT = "SDC_SOLARIS_PLATFORM_TEXT";
    public static final String SDC_TRACE_FLAGS_TOOLTIP = "SDC_TRACE_FLAGS_TOOLTIP";
    public static final String SDC_START_PARAMS_TOOLTIP = "SDC_START_PARAMS_TOOLTIP";
    public static final String SDC_SYBASE_HOME_DESC = "SDC_SYBASE_HOME_DESC";
    public static final String SDC_TITLE_VALIDATE_CLUSTER_NAME = "SDC_TITLE_VALIDATE_CLUSTER_NAME";
    public static final String SDC_TITLE_VALIDATE_AGENT = "SDC_TITLE_VALIDATE_AGENT";
    public static final String SDC_TITLE_CONNECTING_TO_AGENT = "SDC_TITLE_CONNECTING_TO_AGENT";
    public static final String SDC_TITLE_RETRIEVE_ADDRS = "SDC_TITLE_RETRIEVE_ADDRS";
    public static final String SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION = "SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION";

    /**
     * The MNEM and RADB sets share four stems: FAILOVER_TYPE_GROUP, FAILOVER_TYPE_INSTANCE,
     * SYSTEM_VIEW_CLUSTER and SYSTEM_VIEW_INSTANCE. The MNEM set has two more, MOVE_DOWN and
     * MOVE_UP, with no RADB counterpart. A stem added to one set does not appear in the other on
     * its own.
     */
    public static final String SDC_PROP_MNEM_FAILOVER_MOVE_DOWN = "SDC_PROP_MNEM_FAILOVER_MOVE_DOWN";
    public static final String SDC_PROP_MNEM_FAILOVER_MOVE_UP = "SDC_PROP_MNEM_FAILOVER_MOVE_UP";
    public static final String SDC_PROP_MNEM_FAILOVER_TYPE_GROUP = "SDC_PROP_MNEM_FAILOVER_TYPE_GROUP";
    public static final String SDC_PROP_MNEM_FAILOVER_TYPE_INSTANCE = "SDC_PROP_MNEM_FAILOVER_TYPE_INSTANCE";
    public static final String SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER = "SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER";
    public static final String SDC_PROP_MNEM_SYSTEM_VIEW_INSTANCE = "SDC_PROP_MNEM_SYSTEM_VIEW_INSTANCE";
    public static final String SDC_PROP_RADB_FAILOVER_TYPE_GROUP = "SDC_PROP_RADB_FAILOVER_TYPE_GROUP";
    public static final String SDC_PROP_RADB_FAILOVER_TYPE_INSTANCE = "SDC_PROP_RADB_FAILOVER_TYPE_INSTANCE";
    public static final String SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER = "SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER";
    public static final String SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE = "SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE";

    /**
     * These values are key names, not separator characters. SEPARATOR_TAB holds the 13-character
     * text SEPARATOR_TAB, not a tab, so passing it straight to a split or join would make that
     * whole word the delimiter.
     */
    public static final String SEPARATOR_TAB = "SEPARATOR_TAB";
    public static final String SEPARATOR_SPACE = "SEPARATOR_SPACE";
    /**
     * Name and value both have three M's here, and the value is what any other holder of this
     * string sees, so the spelling must stay matched.
     */
    public static final String SEPARATOR_COMMMA = "SEPARATOR_COMMMA";
    public static final String SEPARATOR_SEMICOLON = "SEPARATOR_SEMICOLON";
    public static final String SEPARATOR_COLON = "SEPARATOR_COLON";
    public static final String SEPARATOR_CARRIAGE_RETURN = "SEPARATOR_CARRIAGE_RETURN";
    public static final String SEPARATOR_LINE_FEED = "SEPARATOR_LINE_FEED";
    public static final String SEPARATOR_CARRIAGE_RETURN_AND_LINE_FEED = "SEPARATOR_CARRIAGE_RETURN_AND_LINE_FEED";
    public static final String SEPARATOR_DEFAULT = "SEPARATOR_DEFAULT";
    public static final String SEPARATOR_BACK_SLASH = "SEPARATOR_BACK_SLASH";
    
    /**
     * PREVEW is spelled alike in both keys of this pair. The _MNEM key uses the same stem plus a
     * suffix, so renaming one without the other breaks the pairing.
     */
    public static final String SELECT_LP_DIALOG_PREVEW_BTTN = "SELECT_LP_DIALOG_PREVEW_BTTN";
    public static final String SELECT_LP_DIALOG_PREVEW_BTTN_MNEM = "SELECT_LP_DIALOG_PREVEW_BTTN_MNEM";
    
    public static final String SERVER_PROP_SENT_AGENT_PORT_INFO = "SERVER_PROP_SENT_AGENT_PORT_INFO";
    
    /**
     * The prefix here is SERV_PROP, while the neighbouring groups use SERVER_PROP. A search by
     * prefix must use both forms to find every server property key.
     */
    public static final String SERV_PROP_CLUSTER_TITLE = "SERV_PROP_CLUSTER_TITLE";
    public static final String SERV_PROP_CLUSTER_QUORUM_DEV = "SERV_PROP_CLUSTER_QUORUM_DEV";
    public static final String SERV_PROP_CLUSTER_MASTER_DEV = "SERV_PROP_CLUSTER_MASTER_DEV";
    public static final String SERV_PROP_CLUSTER_FAILED = "SERV_PROP_CLUSTER_FAILED";
    public static final String SERV_PROP_CLUSTER_INSTANCE_NAME_HEADER = "SERV_PROP_CLUSTER_INSTANCE_NAME_HEADER";
    public static final String SERV_PROP_CLUSTER_INSTANCE_NODE_HEADER = "SERV_PROP_CLUSTER_INSTANCE_NODE_HEADER";
    public static final String SERV_PROP_CLUSTER_INSTANCE_PORT_HEADER = "SERV_PROP_CLUSTER_INSTANCE_PORT_HEADER";
    public static final String SERV_PROP_CLUSTER_MAX_INSTANCE = "SERV_PROP_CLUSTER_MAX_INSTANCE";
    public static final String SERV_PROP_CLUSTER_CONFIGURATION_LABEL = "SERV_PROP_CLUSTER_CONFIGURATION_LABEL";

    /**
     * This is the only field in camel case. Its value still equals its name, so the lower-case
     * letters are part of the string itself.
     */
    public static final String secMirrorMsg = "secMirrorMsg";
    
    public static final String SELECT_DATABASE_CHECKS = "SELECT_DATABASE_CHECKS";
    public static final String SELECT_PROFILE_DIALOG_TITLE = "SELECT_PROFILE_DIALOG_TITLE";
    /**
     * POLCIES is spelled the same in name and value; a change to the value alone would leave the
     * name describing a different string.
     */
    public static final String SET_POLCIES_DBD = "SET_POLCIES_DBD";
    
    public static final String SELECT_TYPE_BACKUP = "SELECT_TYPE_BACKUP";
    public static final String SELECT_BACKUP_NAME = "SELECT_BACKUP_NAME";
    public static final String SELECT_RESTORE_NAME = "SELECT_RESTORE_NAME";
    public static final String SELECT_TYPE_RESTORE = "SELECT_TYPE_RESTORE";
    public static final String SELECT_DUMP_DEVICE = "SELECT_DUMP_DEVICE";

    /**
     * LABC, BTTN and MNEM keys in this group share the SERVER_CFG_DLG prefix. SHOW_CONFIG and
     * SHOW_CONFIG_MATCHING each have both a LABC and a MNEM key.
     */
    public static final String SERVER_CFG_DLG_LABC_DEFAULT_VALUE = "SERVER_CFG_DLG_LABC_DEFAULT_VALUE";
    public static final String SERVER_CFG_DLG_LABC_MINIMUM_VALUE = "SERVER_CFG_DLG_LABC_MINIMUM_VALUE";
    public static final String SERVER_CFG_DLG_LABC_MAXIMUM_VALUE = "SERVER_CFG_DLG_LABC_MAXIMUM_VALUE";
    public static final String SERVER_CFG_DLG_LABC_CLUSTER_VALUE = "SERVER_CFG_DLG_LABC_CLUSTER_VALUE";
    public static final String SERVER_CFG_DLG_LABC_DROP_INSTANCE_VALUE = "SERVER_CFG_DLG_LABC_DROP_INSTANCE_VALUE";
    public static final String SERVER_CFG_DLG_BTTN_DROP_INSTANCE_VALUE = "SERVER_CFG_DLG_BTTN_DROP_INSTANCE_VALUE";
    public static final String SERVER_CFG_DLG_LABC_EXPLANATION = "SERVER_CFG_DLG_LABC_EXPLANATION";
    public static final String SERVER_CFG_DLG_LABC_RESTART_REQUIRED = "SERVER_CFG_DLG_LABC_RESTART_REQUIRED";
    public static final String SERVER_CFG_DLG_MNEM_SHOW_CONFIG = "SERVER_CFG_DLG_MNEM_SHOW_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_SHOW_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG = "SERVER_CFG_DLG_LABC_SHOW_PWD_CONFIG";
    public static final String SERVER_CFG_DLG_LABC_STRICTLY_CLUSTERWIDE = "SERVER_CFG_DLG_LABC_STRICTLY_CLUSTERWIDE";
    public static final String SERVER_CFG_DLG_LABC_SHOW_CONFIG_MATCHING = "SERVER_CFG_DLG_LABC_SHOW_CONFIG_MATCHING";
    public static final String SERVER_CFG_DLG_MNEM_SHOW_CONFIG_MATCHING = "SERVER_CFG_DLG_MNEM_SHOW_CONFIG_MATCHING";

    public static final String SERVER_GROUP_WIZ_SENT_WELCOME = "SERVER_GROUP_WIZ_SENT_WELCOME";
    public static final String SERVER_GROUP_WIZ_SENT_NAME = "SERVER_GROUP_WIZ_SENT_NAME";
    public static final String SERVER_GROUP_WIZ_SENT_SERVERS = "SERVER_GROUP_WIZ_SENT_SERVERS";
    public static final String SERVER_GROUP_WIZ_TITL_SERVERS = "SERVER_GROUP_WIZ_TITL_SERVERS";
    public static final String SERVER_GROUP_WIZ_SENT_INTRO = "SERVER_GROUP_WIZ_SENT_INTRO";
    public static final String SERVER_GROUP_WIZ_SENT_INFO = "SERVER_GROUP_WIZ_SENT_INFO";
    public static final String SERVER_GROUP_WIZ_MNEM_INFO = "SERVER_GROUP_WIZ_MNEM_INFO";
    public static final String SERVER_GROUP_WIZ_MNEM_COMMENT = "SERVER_GROUP_WIZ_MNEM_COMMENT";
    public static final String SERVER_GROUP_WIZ_LABC_COMMENT = "SERVER_GROUP_WIZ_LABC_COMMENT";

    /**
     * NO_WAIT has a MNEM and a CHKB key, and CURRENT_PROCESSES has a MNEM and a LABC key.
     * CLOSE_CONNECTION and REMINDER have only a MNEM key.
     */
    public static final String SHUTDOWN_DLG_MNEM_REMINDER = "SHUTDOWN_DLG_MNEM_REMINDER";
    public static final String SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES = "SHUTDOWN_DLG_MNEM_CURRENT_PROCESSES";
    public static final String SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION = "SHUTDOWN_DLG_MNEM_CLOSE_CONNECTION";
    public static final String SHUTDOWN_DLG_LABC_CURRENT_PROCESSES = "SHUTDOWN_DLG_LABC_CURRENT_PROCESSES";
    public static final String SHUTDOWN_DLG_MNEM_NO_WAIT = "SHUTDOWN_DLG_MNEM_NO_WAIT";
    public static final String SHUTDOWN_DLG_CHKB_NO_WAIT = "SHUTDOWN_DLG_CHKB_NO_WAIT";

    public static final String SEGMENT_WIZ_SENT_WELCOME = "SEGMENT_WIZ_SENT_WELCOME";
    public static final String SEGMENT_WIZ_MNEM_DEVICE = "SEGMENT_WIZ_MNEM_DEVICE";
    public static final String SEGMENT_WIZ_QUES_NAME = "SEGMENT_WIZ_QUES_NAME";
    public static final String SEGMENT_WIZ_SENT_DEVICE = "SEGMENT_WIZ_SENT_DEVICE";
    public static final String SEGMENT_WIZ_QUES_DEVICE = "SEGMENT_WIZ_QUES_DEVICE";

    public static final String SEGMENT_PROP_SENC_TABLES = "SEGMENT_PROP_SENC_TABLES";
    public static final String SEGMENT_PROP_SENC_INDEXES = "SEGMENT_PROP_SENC_INDEXES";
    public static final String SEGMENT_PROP_SENC_DEVICES = "SEGMENT_PROP_SENC_DEVICES";
    public static final String SEGMENT_PROP_SENC_THRESHOLDS = "SEGMENT_PROP_SENC_THRESHOLDS";
    public static final String SEGMENT_PROP_MNEM_TABLES = "SEGMENT_PROP_MNEM_TABLES";
    public static final String SEGMENT_PROP_MNEM_INDEXES = "SEGMENT_PROP_MNEM_INDEXES";
    public static final String SEGMENT_PROP_MNEM_DEVICES = "SEGMENT_PROP_MNEM_DEVICES";
    public static final String SEGMENT_PROP_MNEM_THRESHOLDS = "SEGMENT_PROP_MNEM_THRESHOLDS";
    public static final String SEGMENT_PROP_SENT_EXPAND_SIMULATE = "SEGMENT_PROP_SENT_EXPAND_SIMULATE";

    /**
     * Several stems here come as a MNEM key paired with a BTTN or CHKB key. Examples are
     * ENABLE_ALL, DISABLE_ALL, AUTHENTICATE, CONNECT_STARTUP and GET_CONTAIN. A stem renamed in
     * one key of a pair must be renamed in the other.
     */
    public static final String SERVER_PROP_MNEM_DISABLE_ALL = "SERVER_PROP_MNEM_DISABLE_ALL";
    public static final String SERVER_PROP_MNEM_ENABLE_ALL = "SERVER_PROP_MNEM_ENABLE_ALL";
    public static final String SERVER_PROP_SENT_EXPRESSION = "SERVER_PROP_SENT_EXPRESSION";
    public static final String SERVER_PROP_MNEM_GET_ALL_LOGS = "SERVER_PROP_MNEM_GET_ALL_LOGS";
    public static final String SERVER_PROP_RADB_GET_ALL_LOGS = "SERVER_PROP_RADB_GET_ALL_LOGS";
    public static final String SERVER_PROP_MNEM_GET_LOG = "SERVER_PROP_MNEM_GET_LOG";
    public static final String SERVER_PROP_MNEM_EDIT = "SERVER_PROP_MNEM_EDIT";
    public static final String SERVER_PROP_RADB_GET_LAST = "SERVER_PROP_RADB_GET_LAST";
    public static final String SERVER_PROP_SENT_LIMIT_LOGS = "SERVER_PROP_SENT_LIMIT_LOGS";
    public static final String SERVER_PROP_MNEM_GET_LAST_LINES = "SERVER_PROP_MNEM_GET_LAST_LINES";
    public static final String SERVER_PROP_MNEM_GET_LAST_TIME = "SERVER_PROP_MNEM_GET_LAST_TIME";
    public static final String SERVER_PROP_MNEM_GET_CONTAIN = "SERVER_PROP_MNEM_GET_CONTAIN";
    public static final String SERVER_PROP_CHKB_CONNECT_STARTUP = "SERVER_PROP_CHKB_CONNECT_STARTUP";
    public static final String SERVER_PROP_MNEM_CONNECT_STARTUP = "SERVER_PROP_MNEM_CONNECT_STARTUP";
    public static final String SERVER_PROP_CHKB_GET_CONTAIN = "SERVER_PROP_CHKB_GET_CONTAIN";
    public static final String SERVER_PROP_BTTN_ENABLE_ALL = "SERVER_PROP_BTTN_ENABLE_ALL";
    public static final String SERVER_PROP_BTTN_DISABLE_ALL = "SERVER_PROP_BTTN_DISABLE_ALL";
    public static final String SERVER_PROP_BTTN_AUTHENTICATE = "SERVER_PROP_BTTN_AUTHENTICATE";
    public static final String SERVER_PROP_MNEM_AUTHENTICATE = "SERVER_PROP_MNEM_AUTHENTICATE";
    public static final String SERVER_PROP_LABC_AUTHENTICATION = "SERVER_PROP_LABC_AUTHENTICATION";
    public static final String SERVER_PROP_LABC_AUTHENTICATED = "SERVER_PROP_LABC_AUTHENTICATED";
    public static final String SERVER_PROP_LABC_VERSION_BUILD = "SERVER_PROP_LABC_VERSION_BUILD";
    public static final String SERVER_PROP_LABC_ACTIVE_LICENSES = "SERVER_PROP_LABC_ACTIVE_LICENSES";
    public static final String SERVER_PROP_LABC_AGENT_STARTED = "SERVER_PROP_LABC_AGENT_STARTED";
    public static final String SERVER_PROP_LABC_EDITION = "SERVER_PROP_LABC_EDITION";
    public static final String SERVER_PROP_LABC_ASE_HOME = "SERVER_PROP_LABC_ASE_HOME";
    public static final String SERVER_PROP_LABC_ASE_LOG_FILE = "SERVER_PROP_LABC_ASE_LOG_FILE";
    public static final String SERVER_PROP_LABC_ASE_LOG_TAIL = "SERVER_PROP_LABC_ASE_LOG_TAIL";
    public static final String SERVER_PROP_LABC_GET_LINES_LOGS = "SERVER_PROP_LABC_GET_LINES_LOGS";
    public static final String SERVER_PROP_LABC_HOME = "SERVER_PROP_LABC_HOME";
    public static final String SERVER_PROP_LABC_STARTUP_COMMAND = "SERVER_PROP_LABC_STARTUP_COMMAND";
    public static final String SERVER_LIST_NOTE_SERVER_SERVER_NAME = "SERVER_LIST_NOTE_SERVER_SERVER_NAME";
    public static final String SERVER_LIST_NOTE_CLIENT_SERVER_NAME = "SERVER_LIST_NOTE_CLIENT_SERVER_NAME";
    public static final String SERVER_DLG_RESIZE_EVENT_BUFFERS = "SERVER_DLG_RESIZE_EVENT_BUFFERS";

    

	/**
	 * String resource keys for the shutdown dialog, SSL configuration wizard,
	 * table data and table editor screens, wizards and table properties.
	 */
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

	/**
	This section declares string constants for table properties, triggers, wizards, and upgrade messages.
	*/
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

	/**
	 * Fields declared in an interface are always public, static and final, so repeating those
	 * modifiers changes nothing. Each value here is a String literal spelled exactly like its own
	 * field name. Since no two field names can be equal, no two values are equal either. A rename must
	 * change the name and the literal together, or the one-to-one match breaks for that entry alone.
	 */
    /**
     * These are compile-time constants, so javac copies the literal into every class that reads
     * the field. If a value is edited, a class compiled earlier keeps the old text until it is
     * compiled again. Any class that implements this interface can use these names without the
     * ASEConstants prefix.
     */
    public static final String INVALID_COMMAND = "INVALID_COMMAND";
    public static final String UTILITY_WIZ_WELCOME = "UTILITY_WIZ_WELCOME";

    /**
     * Both sides of each declaration must stay identical. For example, "XP_SERVER_TYPE_NAME" has
     * 19 characters in the name and 19 in the literal. Text that is only similar, such as a
     * different letter case, counts as a different string under String.equals.
     */
    public static final String XP_SERVER_TYPE_NAME = "XP_SERVER_TYPE_NAME";

    public static final String XP_SERVER_WIZ_INTRO_TITLE = "XP_SERVER_WIZ_INTRO_TITLE";
    public static final String XP_SERVER_WIZ_INTRO_WELCOME_TEXT = "XP_SERVER_WIZ_INTRO_WELCOME_TEXT";
    public static final String XP_SERVER_WIZ_INTRO_INTRO_TEXT = "XP_SERVER_WIZ_INTRO_INTRO_TEXT";

    public static final String XP_SERVER_WIZ_SELECT_INSTANCE_TITLE = "XP_SERVER_WIZ_SELECT_INSTANCE_TITLE";
    public static final String XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_TEXT = "XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_TEXT";
    /**
     * Where two fields share a prefix and differ only in the last word, each keeps its own
     * literal. Neither value is built from the other, so editing one leaves its neighbour
     * unchanged.
     */
    public static final String XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_MNEM = "XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_MNEM";

    public static final String XP_SERVER_SERVER_CONFIGURE_TEXT = "XP_SERVER_SERVER_CONFIGURE_TEXT";
    public static final String XP_SERVER_SERVER_CONFIGURE_HINT_TEXT = "XP_SERVER_SERVER_CONFIGURE_HINT_TEXT";

    public static final String XP_SERVER_PROP_INSTANCES_LABEL = "XP_SERVER_PROP_INSTANCES_LABEL";

    public static final String USERTYPE_PROP_LABC_SYSTEM_DATATYPE = "USERTYPE_PROP_LABC_SYSTEM_DATATYPE";

    public static final String USERTYPE_PROP_MNEM_SYSTEM_DATATYPE = "USERTYPE_PROP_MNEM_SYSTEM_DATATYPE";

    public static final String WIZ_INTRO_PAGE_TITLE = "WIZ_INTRO_PAGE_TITLE";

    public static final String USER_WIZ_MNEM_NAME = "USER_WIZ_MNEM_NAME";

    public static final String USER_WIZ_QUES_NAME = "USER_WIZ_QUES_NAME";

    public static final String USER_WIZ_MNEM_LOGIN = "USER_WIZ_MNEM_LOGIN";

    public static final String USER_WIZ_QUES_LOGIN = "USER_WIZ_QUES_LOGIN";

    public static final String USER_WIZ_MNEM_ASSIGN_GROUP = "USER_WIZ_MNEM_ASSIGN_GROUP";
    public static final String USER_WIZ_CHKB_ASSIGN_GROUP = "USER_WIZ_CHKB_ASSIGN_GROUP";

    public static final String USER_WIZ_SENT_GROUP = "USER_WIZ_SENT_GROUP";

    public static final String USER_WIZ_MNEM_SELECT_GROUP = "USER_WIZ_MNEM_SELECT_GROUP";

    public static final String USER_WIZ_LABC_SELECT_GROUP = "USER_WIZ_LABC_SELECT_GROUP";

    public static final String USER_WIZ_SENT_WELCOME = "USER_WIZ_SENT_WELCOME";

    public static final String WAIT_FOR_DELAY = "WAIT_FOR_DELAY";

    public static final String WITH_VERIFY = "WITH_VERIFY";

    public static final String USER_PROP_SENC_LOGINS = "USER_PROP_SENC_LOGINS";

    public static final String VIEW_WIZ_SENT_WELCOME = "VIEW_WIZ_SENT_WELCOME";
    public static final String VIEW_WIZ_SENT_INTRO = "VIEW_WIZ_SENT_INTRO";

    public static final String VIEW_WIZ_QUES_NAME = "VIEW_WIZ_QUES_NAME";

    public static final String VIEW_WIZ_QUES_CREATOR = "VIEW_WIZ_QUES_CREATOR";

    public static final String UPGRADE_WIZ_ENVIRONMENT_SYBASE = "UPGRADE_WIZ_ENVIRONMENT_SYBASE";
    public static final String UPGRADE_WIZ_ENVIRONMENT_SYBASE_MNEM = "UPGRADE_WIZ_ENVIRONMENT_SYBASE_MNEM";

    public static final String UPGRADE_WIZ_NAME_INTRO_TEXT = "UPGRADE_WIZ_NAME_INTRO_TEXT";
    public static final String UPGRADE_WIZ_NAME_PAGE_TITLE = "UPGRADE_WIZ_NAME_PAGE_TITLE";

    public static final String UPGRADE_WIZ_PROGRESS_INTRO = "UPGRADE_WIZ_PROGRESS_INTRO";

    public static final String UPGRADE_WIZ_INTRO = "UPGRADE_WIZ_INTRO";

    public static final String UPGRADE_WIZ_NOTE = "UPGRADE_WIZ_NOTE";

    public static final String UPGRADE_WIZ_INSTANCE_PAGE = "UPGRADE_WIZ_INSTANCE_PAGE";
    public static final String UPGRADE_WIZ_INSTANCE_CONFIG_INTRO = "UPGRADE_WIZ_INSTANCE_CONFIG_INTRO";

    public static final String UPGRADE_WIZ_ENVIRONMENT_PAGE = "UPGRADE_WIZ_ENVIRONMENT_PAGE";

    public static final String WRKLD_ROUTE_ERROR_MISSING_NAME = "WRKLD_ROUTE_ERROR_MISSING_NAME";

    public static final String WRKLD_ROUTE_ERROR_INVALID_NAME = "WRKLD_ROUTE_ERROR_INVALID_NAME";

    public static final String WRKLD_INSTANCE_DIALOG_TITLE = "WRKLD_INSTANCE_DIALOG_TITLE";
    public static final String WRKLD_INSTANCE_DIALOG_LC_SENT = "WRKLD_INSTANCE_DIALOG_LC_SENT";

    public static final String WS_EXEC_SSL_ERROR_MISSING_INFO = "WS_EXEC_SSL_ERROR_MISSING_INFO";

    public static final String WS_CONFIG_ERR_WRONG_ASE_VERSION = "WS_CONFIG_ERR_WRONG_ASE_VERSION";

    /**
     * The literal sits on the next line only to keep the line short. The declaration is one
     * statement, and the value still matches the field name exactly. The same holds for every
     * wrapped declaration below.
     */
    public static final String WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR =
            "WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR";

    public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR =
            "WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR";

    public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED =
            "WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED";

    public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED =
            "WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED";

    public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER =
            "WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER";

    public static final String WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED =
            "WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED";

    public static final String WS_CONFIG_IC_ERR_SERVER_NOT_FOUND =
            "WS_CONFIG_IC_ERR_SERVER_NOT_FOUND";

    public static final String WS_CONFIG_IC_ERR_INVALID_PORT = "WS_CONFIG_IC_ERR_INVALID_PORT";

    public static final String WS_CONFIG_IC_SHOW_OPTIONS = "WS_CONFIG_IC_SHOW_OPTIONS";

    public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG =
            "WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG";

    public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG =
            "WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG";

    public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG =
            "WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG";

    public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG =
            "WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG";

    public static final String WS_CONFIG_IC_QUES_FINISH = "WS_CONFIG_IC_QUES_FINISH";

    public static final String WS_CONFIG_WIZ_TITLE = "WS_CONFIG_WIZ_TITLE";

    public static final String WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_LABC_INTRO = "WS_CONFIG_WIZ_LABC_INTRO";

    public static final String WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION =
            "WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION";

    public static final String WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION =
            "WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION";

    public static final String WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION =
            "WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION";

    public static final String WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION =
            "WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION";

    public static final String WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION =
            "WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION";

    public static final String WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE =
            "WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS =
            "WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS";

    public static final String WS_CONFIG_WIZ_SUMMARY_LDAP_FILE = "WS_CONFIG_WIZ_SUMMARY_LDAP_FILE";

    public static final String WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE =
            "WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE";

    public static final String WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE =
            "WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE";

    public static final String WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE =
            "WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE";

    public static final String WS_CONFIG_WIZ_SUMMARY_SSL = "WS_CONFIG_WIZ_SUMMARY_SSL";

    public static final String WS_CONFIG_WIZ_SUMMARY_COMPLETED = "WS_CONFIG_WIZ_SUMMARY_COMPLETED";

    public static final String WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO =
            "WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE";

    /**
     * The number is part of both the field name and the literal, so
     * WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1 holds "..._INTRO1". Nothing here derives one entry
     * in a numbered series from another. Each one is a separate literal and must be edited on its
     * own.
     */
    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1 =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3 =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4 =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5 =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6 =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP =
            "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC";

    /**
     * Like every other field in this interface, this holds only its own name as text. No password
     * or other user value is stored here.
     */
    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD";

    public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD =
            "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD";

    public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE =
            "WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME =
            "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME";

    public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE =
            "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE";

    /**
     * This series is numbered the same way. Each field's digit appears verbatim in its value.
     */
    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1 =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2 =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3 =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4 =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5 =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP =
            "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP";

    public static final String WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE =
            "WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE";

    /**
     * This series is numbered the same way, one separate literal per field.
     */
    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1 =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3 =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4 =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5 =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP =
            "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP";

    public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE =
            "WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME =
            "WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME";

    public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE =
            "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE";

    public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME =
            "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME";

    public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO =
            "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO";

    public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME =
            "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME";

    /**
     * The value is fixed text only. The interface holds no behaviour, so any action tied to this
     * name lives outside this file.
     */
    public static final String WS_CONFIG_WIZ_BBTN_UNDO_CHANGES =
            "WS_CONFIG_WIZ_BBTN_UNDO_CHANGES";

    public static final String WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS =
            "WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS";

    /**
     * This group uses the WS_CONSUMER_WIZ_ prefix, not WS_CONFIG_WIZ_. Both the name and the
     * literal carry that prefix, so moving an entry between groups means editing both.
     */
    public static final String WS_CONSUMER_WIZ_TITLE =
            "WS_CONSUMER_WIZ_TITLE";

    public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_TITLE =
            "WS_CONSUMER_WIZ_WELCOME_PAGE_TITLE";

    public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_WELCOME =
            "WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_WELCOME";

    public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_INTRO =
            "WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_INTRO";

    public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_QUES_NAME =
            "WS_CONSUMER_WIZ_WELCOME_PAGE_QUES_NAME";

    public static final String WS_CONSUMER_WIZ_SDS_PAGE_TITLE =
            "WS_CONSUMER_WIZ_SDS_PAGE_TITLE";

    public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB =
            "WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB";

    public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER =
            "WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER";

    public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS =
            "WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS";

    public static final String WS_CONSUMER_WIZ_TABLES_PAGE_TITLE =
            "WS_CONSUMER_WIZ_TABLES_PAGE_TITLE";

    public static final String WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO =
            "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO";

    public static final String WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2 =
            "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2";

    public static final String WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS =
            "WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS";

    public static final String WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER =
            "WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER";
}
