package com.sybase.aseplugin;

/**
 * Holds a run of string constants that name database device, database
 * property, quiesce, unmount and wizard display keys.
 */
public interface ASEConstants
{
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
}
