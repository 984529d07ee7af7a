/*
 * Defines fixed string keys as constant fields of one interface, grouped under heading comments,
 * so other code can name them qualified or, by implementing the interface, unqualified. The
 * interface holds no methods and no mutable state: each field is implicitly public, static and
 * final, and each value is a string literal. Apart from two role keys, each value spells out its
 * own field name. Field names are unique and those two values match no other name, so no two
 * fields share a value. Many keys come in pairs whose names differ in one segment, MNEM against
 * LABC, CHKB, QUES or RADB, but not every key has such a partner.
 */
package com.sybase.aseplugin;

/**
 * Constants class for the ASE Plugin
 */
public interface ASEConstants  {

    /**
     * The value equals the field name, so any code that looks a key up by its literal text and
     * code that uses this constant resolve to the same string.
     */
    public static final String RADB_SPECIFY_LOCATION = "RADB_SPECIFY_LOCATION";
    /**
     * MNEM_SPECIFY_LOCATION pairs with RADB_SPECIFY_LOCATION above by sharing everything after the
     * first segment, a naming pattern repeated through the rest of the interface.
     */
    public static final String MNEM_SPECIFY_LOCATION = "MNEM_SPECIFY_LOCATION";
    
    //-------------------------------------------------//
    //--------default location for device(s)-------//  
    //-------------------------------------------------//
    public static final String RADB_BUILD_LOCATION_LIST = "RADB_BUILD_LOCATION_LIST"; 
    /**
     * The pairing by suffix does not hold here: the RADB_ key ends in _LIST and this MNEM_ key
     * does not, so code that builds one name from the other by swapping the prefix would not find
     * this one.
     */
    public static final String MNEM_BUILD_LOCATION = "MNEM_BUILD_LOCATION";
    
    // Engine Group Constants
    public static final String ENGINE_GROUP_WIZ_SENT_WELCOME = "ENGINE_GROUP_WIZ_SENT_WELCOME";
    /**
     * Each wizard group below follows the same layout of a WIZ_SENT_WELCOME key, usually a
     * WIZ_SENT_INTRO key, and a WIZ_QUES_NAME key, all prefixed by the group's own name.
     */
    public static final String ENGINE_GROUP_WIZ_SENT_INTRO = "ENGINE_GROUP_WIZ_SENT_INTRO";
    public static final String ENGINE_GROUP_WIZ_QUES_NAME = "ENGINE_GROUP_WIZ_QUES_NAME";
    public static final String ENGINE_GROUP_WIZ_SENT_ENGINE = "ENGINE_GROUP_WIZ_SENT_ENGINE";
    
	//Execution Class 
	public static final String EXECUTION_CLASS_WIZ_SENT_WELCOME = "EXECUTION_CLASS_WIZ_SENT_WELCOME";
	public static final String EXECUTION_CLASS_WIZ_SENT_INTRO = "EXECUTION_CLASS_WIZ_SENT_INTRO";
	public static final String EXECUTION_CLASS_WIZ_QUES_NAME = "EXECUTION_CLASS_WIZ_QUES_NAME";
	
	//Group key constants
	public static final String GROUP_WIZ_SENT_WELCOME = "GROUP_WIZ_SENT_WELCOME";
	public static final String GROUP_WIZ_SENT_INTRO = "GROUP_WIZ_SENT_INTRO";
	public static final String GROUP_WIZ_QUES_NAME = "GROUP_WIZ_QUES_NAME";
	
	/**
	 * The only key in the group section with a PROP segment instead of WIZ; it sits here by
	 * position, not by a separate heading.
	 */
	public static final String GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST = "GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST";
	
	//Role key constants
	public static final String ROLE_WIZ_SENT_WELCOME = "ROLE_WIZ_SENT_WELCOME";
	public static final String ROLE_WIZ_SENT_INTRO = "ROLE_WIZ_SENT_INTRO";
	public static final String ROLE_WIZ_QUES_NAME = "ROLE_WIZ_QUES_NAME";
	public static final String ROLE_WIZ_PASSWORD_INTRO = "ROLE_WIZ_PASSWORD_INTRO";
	/**
	 * The value is "ROLE_WIZ_PASSWORD_FOR_ROLE", without the LABC_ segment of the field name. Any
	 * lookup receives that shorter text, and renaming the field does not change it.
	 */
	public static final String ROLE_WIZ_LABC_PASSWORD_FOR_ROLE = "ROLE_WIZ_PASSWORD_FOR_ROLE";
	public static final String ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE = "ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE";
	/**
	 * Like the password key above, this value omits LABC_ and reads "ROLE_WIZ_CONFIRM_PASSWORD",
	 * while its MNEM_ partner on the next line keeps the full name.
	 */
	public static final String ROLE_WIZ_LABC_CONFIRM_PASSWORD = "ROLE_WIZ_CONFIRM_PASSWORD";
	public static final String ROLE_WIZ_MNEM_CONFIRM_PASSWORD = "ROLE_WIZ_MNEM_CONFIRM_PASSWORD";
	
	//Unique Constraint Constants
	
	public static final String UNIQUE_CONTRAINT_WIZ_SENT_WELCOME = "UNIQUE_CONTRAINT_WIZ_SENT_WELCOME";
	public static final String UNIQUE_CONTRAINT_WIZ_SENT_INTRO = "UNIQUE_CONTRAINT_WIZ_SENT_INTRO";
	public static final String UNIQUE_CONTRAINT_WIZ_QUES_NAME = "UNIQUE_CONTRAINT_WIZ_QUES_NAME";
	
	/**
	 * The UDT_ keys follow straight on under the preceding heading and form their own prefix
	 * group; UDT_WIZ_QUES_CREATOR is the only key in it with no counterpart in the other groups.
	 */
	public static final String UDT_WIZ_SENT_WELCOME = "UDT_WIZ_SENT_WELCOME";
	public static final String UDT_WIZ_SENT_INTRO = "UDT_WIZ_SENT_INTRO";
	public static final String UDT_WIZ_QUES_NAME = "UDT_WIZ_QUES_NAME";
	public static final String UDT_WIZ_QUES_CREATOR = "UDT_WIZ_QUES_CREATOR";
	
	//User/Login Object wizard
	public static final String USER_WIZ_SENT_WELCOME = "USER_WIZ_SENT_WELCOME";
	public static final String USER_WIZ_QUES_NAME = "USER_WIZ_QUES_NAME";
	/**
	 * In this group the MNEM segment sits after USER_WIZ rather than at the front, so
	 * USER_WIZ_QUES_NAME and USER_WIZ_MNEM_NAME pair by the last segment.
	 */
	public static final String USER_WIZ_MNEM_NAME = "USER_WIZ_MNEM_NAME";
	public static final String USER_WIZ_QUES_LOGIN = "USER_WIZ_QUES_LOGIN";
	public static final String USER_WIZ_MNEM_LOGIN = "USER_WIZ_MNEM_LOGIN";
	public static final String USER_WIZ_SENT_GROUP = "USER_WIZ_SENT_GROUP";
	/**
	 * CHKB and MNEM keys here pair on ASSIGN_GROUP, while the LABC and MNEM keys on the next two
	 * lines pair on SELECT_GROUP.
	 */
	public static final String USER_WIZ_CHKB_ASSIGN_GROUP = "USER_WIZ_CHKB_ASSIGN_GROUP";
	public static final String USER_WIZ_MNEM_ASSIGN_GROUP = "USER_WIZ_MNEM_ASSIGN_GROUP";
	public static final String USER_WIZ_LABC_SELECT_GROUP = "USER_WIZ_LABC_SELECT_GROUP";
	public static final String USER_WIZ_MNEM_SELECT_GROUP = "USER_WIZ_MNEM_SELECT_GROUP";
	
	//Java class object wizard
	public static final String JAVA_WIZ_SENT_WELCOME = "JAVA_WIZ_SENT_WELCOME";
	/**
	 * LABC_JAR_FILE_NAME and LABC_JAR_FILE further down are different keys with different values,
	 * although one name is a prefix of the other.
	 */
	public static final String LABC_JAR_FILE_NAME = "LABC_JAR_FILE_NAME";
	public static final String MNEM_JAR_FILE_NAME = "MNEM_JAR_FILE_NAME";  
	public static final String JAVA_WIZ_SENT_QUES_NAME = "JAVA_WIZ_SENT_QUES_NAME";
	public static final String LABC_LOCATION = "LABC_LOCATION";
	public static final String MNEM_LOCATION = "MNEM_LOCATION";
	public static final String LABC_PACKAGE = "LABC_PACKAGE";
	public static final String LABC_JAR_FILE = "LABC_JAR_FILE";
	public static final String LABC_SUPER_CLASS = "LABC_SUPER_CLASS";
	/**
	 * MSG_DETAILS has no group prefix, unlike the WIZ keys around it.
	 */
	public static final String MSG_DETAILS = "MSG_DETAILS";
	
	//Database Device object wizard
	public static final String DATABASE_DEVICE_WIZ_SENT_WELCOME = "DATABASE_DEVICE_WIZ_SENT_WELCOME";
	public static final String DATABASE_DEVICE_WIZ_SENT_INTRO = "DATABASE_DEVICE_WIZ_SENT_INTRO";
	/**
	 * LABC_DEVICE_PATH and DATABASE_DEVICE_WIZ_QUES_PATH are separate keys with separate values.
	 */
	public static final String LABC_DEVICE_PATH = "LABC_DEVICE_PATH";
	public static final String MNEM_DEVICE_PATH = "MNEM_DEVICE_PATH";  
	public static final String DATABASE_DEVICE_WIZ_SENT_QUES_NAME = "DATABASE_DEVICE_WIZ_SENT_QUES_NAME";
	public static final String DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED = "DATABASE_DEVICE_WIZ_SENT_MIRROR_DISABLED";
	public static final String DATABASE_DEVICE_WIZ_SENT_MIRROR = "DATABASE_DEVICE_WIZ_SENT_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_CHKB_MIRROR = "DATABASE_DEVICE_WIZ_CHKB_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_MNEM_MIRROR = "DATABASE_DEVICE_WIZ_MNEM_MIRROR";
	public static final String DATABASE_DEVICE_WIZ_QUES_PATH = "DATABASE_DEVICE_WIZ_QUES_PATH";
	public static final String LABC_DEVICE_TYPE = "LABC_DEVICE_TYPE";
	public static final String MSG_DEFAULT_PHYSICAL_DISK = "MSG_DEFAULT_PHYSICAL_DISK";
	public static final String LABC_PHYSICAL_NAME = "LABC_PHYSICAL_NAME";
	public static final String LABC_SPACE_ALLOCATED = "LABC_SPACE_ALLOCATED";
	public static final String LABC_SPACE_REMAINING = "LABC_SPACE_REMAINING";
	public static final String LABC_DEVICE_NUMBER = "LABC_DEVICE_NUMBER";
	/**
	 * Property keys for the device start here, marked by the DB_DEV_PROP prefix, and mix CHKB,
	 * LABC and RADB keys with their MNEM partners.
	 */
	public static final String DB_DEV_PROP_CHKB_DEFAULT_DEVICE = "DB_DEV_PROP_CHKB_DEFAULT_DEVICE";
    public static final String DB_DEV_PROP_MNEM_DEFAULT_DEVICE = "DB_DEV_PROP_MNEM_DEFAULT_DEVICE";
	public static final String DB_DEV_PROP_CHKB_DATA_SYNC = "DB_DEV_PROP_CHKB_DATA_SYNC";
    public static final String DB_DEV_PROP_MNEM_DATA_SYNC = "DB_DEV_PROP_MNEM_DATA_SYNC";
    public static final String DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER = "DB_DEV_PROP_LABC_FIRST_VIRTUAL_PAGE_NUMBER";
    public static final String DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER = "DB_DEV_PROP_LABC_LAST_VIRTUAL_PAGE_NUMBER";
    public static final String DB_DEV_PROP_LABC_MIRROR_STATUS = "DB_DEV_PROP_LABC_MIRROR_STATUS";
    public static final String DB_DEV_PROP_CHKB_MIRROR_DEVICE = "DB_DEV_PROP_CHKB_MIRROR_DEVICE";
    public static final String DB_DEV_PROP_MNEM_MIRROR_DEVICE = "DB_DEV_PROP_MNEM_MIRROR_DEVICE";
    public static final String DB_DEV_PROP_LABC_MIRROR_WRITTEN = "DB_DEV_PROP_LABC_MIRROR_WRITTEN";
    /**
     * AFTER_PRIMARY and IN_PARALLEL each come as a RADB and MNEM pair.
     */
    public static final String DB_DEV_PROP_RADB_AFTER_PRIMARY = "DB_DEV_PROP_RADB_AFTER_PRIMARY";
    public static final String DB_DEV_PROP_MNEM_AFTER_PRIMARY = "DB_DEV_PROP_MNEM_AFTER_PRIMARY";
    public static final String DB_DEV_PROP_RADB_IN_PARALLEL = "DB_DEV_PROP_RADB_IN_PARALLEL";
    public static final String DB_DEV_PROP_MNEM_IN_PARALLEL = "DB_DEV_PROP_MNEM_IN_PARALLEL";
    public static final String DB_DEV_PROP_LABC_MIRROR_PATH = "DB_DEV_PROP_LABC_MIRROR_PATH";
    public static final String DB_DEV_PROP_MNEM_MIRROR_PATH = "DB_DEV_PROP_MNEM_MIRROR_PATH";
    public static final String DB_DEV_PROP_CHKB_DISABLE_MIRROR = "DB_DEV_PROP_CHKB_DISABLE_MIRROR";
    public static final String DB_DEV_PROP_MNEM_DISABLE_MIRROR = "DB_DEV_PROP_MNEM_DISABLE_MIRROR";
	/**
	 * LABC_DEVICE and LABC_ACTION carry no DB_DEV_PROP prefix even though they sit among the
	 * device property keys.
	 */
	public static final String LABC_DEVICE = "LABC_DEVICE";
	public static final String LABC_ACTION = "LABC_ACTION";
	/**
	 * The RADB and MNEM pairs run through PRIMARY, SECONDARY, DISABLE_TEMPORARILY and
	 * DISABLE_PERMANENTLY in matching order.
	 */
	public static final String DB_DEV_PROP_RADB_PRIMARY = "DB_DEV_PROP_RADB_PRIMARY";
	public static final String DB_DEV_PROP_MNEM_PRIMARY = "DB_DEV_PROP_MNEM_PRIMARY";	
    public static final String DB_DEV_PROP_RADB_SECONDARY = "DB_DEV_PROP_RADB_SECONDARY";
    public static final String DB_DEV_PROP_MNEM_SECONDARY = "DB_DEV_PROP_MNEM_SECONDARY";      
	public static final String DB_DEV_PROP_RADB_DISABLE_TEMPORARILY = "DB_DEV_PROP_RADB_DISABLE_TEMPORARILY";
	public static final String DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY = "DB_DEV_PROP_MNEM_DISABLE_TEMPORARILY";
	public static final String DB_DEV_PROP_RADB_DISABLE_PERMANENTLY = "DB_DEV_PROP_RADB_DISABLE_PERMANENTLY"; 
	public static final String DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY = "DB_DEV_PROP_MNEM_DISABLE_PERMANENTLY";
	public static final String DB_DEV_PROP_SENT_DATABASES = "DB_DEV_PROP_SENT_DATABASES";
	/**
	 * SENC and SENT differ by one letter, so the two values are distinct; using the wrong constant
	 * gives no error and silently yields the other key.
	 */
	public static final String DB_DEV_PROP_SENC_DATABASES = "DB_DEV_PROP_SENC_DATABASES";
    public static final String MSG_INFO_DB_DEVICE_DECREASE_SIZE = "MSG_INFO_DB_DEVICE_DECREASE_SIZE";
    public static final String MSG_INCREMENTAL_SPACE = "MSG_INCREMENTAL_SPACE";
    public static final String LABC_SEGMENT_DESC_POLICY = "LABC_SEGMENT_DESC_POLICY";
    public static final String LABC_DATABASE_DESC_POLICY = "LABC_DATABASE_DESC_POLICY";
	
	//Dump Device object wizard
	public static final String DUMP_DEVICE_WIZ_SENT_WELCOME = "DUMP_DEVICE_WIZ_SENT_WELCOME";
	public static final String DUMP_DEVICE_WIZ_SENT_INTRO = "DUMP_DEVICE_WIZ_SENT_INTRO";
	public static final String DUMP_DEVICE_WIZ_SENT_QUES_NAME = "DUMP_DEVICE_WIZ_SENT_QUES_NAME";
	public static final String LABC_TYPE_DUMP_DEVICE = "LABC_TYPE_DUMP_DEVICE";
	/**
	 * DISK and TAPE each come as a RADB and MNEM pair.
	 */
	public static final String RADB_DISK_DUMP_DEVICE = "RADB_DISK_DUMP_DEVICE";
	public static final String MNEM_DISK_DUMP_DEVICE = "MNEM_DISK_DUMP_DEVICE";
	public static final String RADB_TAPE_DUMP_DEVICE = "RADB_TAPE_DUMP_DEVICE";
	public static final String MNEM_TAPE_DUMP_DEVICE = "MNEM_TAPE_DUMP_DEVICE";
	public static final String LABC_CAPACITY = "LABC_CAPACITY";
	public static final String LABC_MB = "LABC_MB";


    //Database quiesce release dialog
	public static final String DB_QUIESCE_RELEASE_DLG_TITLE = "DB_QUIESCE_RELEASE_DLG_TITLE";
    public static final String DB_QUIESCE_RELEASE_DLG_SENT_INTRO = "DB_QUIESCE_RELEASE_DLG_SENT_INTRO";
    public static final String LABC_DB_QUIESCE_TAG_SELECTION = "LABC_DB_QUIESCE_TAG_SELECTION";

	/* Database quiesce hold wizard */
	public static final String DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE =
												"DB_QUIESCE_HOLD_WIZ_SENT_WELCOME_MESSAGE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE =
												"DB_QUIESCE_HOLD_WIZ_PAGE1_SENT1_INTRO_MESSAGE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE =
												"DB_QUIESCE_HOLD_WIZ_PAGE1_SENT2_INTRO_MESSAGE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE =
												"DB_QUIESCE_HOLD_WIZ_PAGE1_SENT3_INTRO_MESSAGE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP =
												"DB_QUIESCE_HOLD_WIZ_PAGE2_SENT_INTRO_EXTERNAL_DUMP";
	public static final String LABC_EXTERNAL_DUMP = "LABC_EXTERNAL_DUMP";
	public static final String MNEM_FOR_EXTERNAL_DUMP = "MNEM_FOR_EXTERNAL_DUMP";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE =
												"DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_MANIFEST_FILE";
	public static final String LABC_MANIFEST_FILE = "LABC_MANIFEST_FILE";
	public static final String MNEM_MANIFEST_FILE = "MNEM_MANIFEST_FILE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE =
												"DB_QUIESCE_HOLD_WIZ_PAGE3_SENT_INTRO_WITH_OVERRIDE";
	public static final String MNEM_WITH_OVERRIDE = "MNEM_WITH_OVERRIDE";

	/**
	 * PART1 and PART2 keys come in pairs; each half is a separate string, and the pair only reads
	 * as one text when both are used.
	 */
	public static final String DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1 = 
												"DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1";
	public static final String DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2 =
												"DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2";

	public static final String DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1 = 
												"DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1";
	public static final String DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2 =
												"DB_QUIESCE_HOLD_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2";

	/**
	 * LABC_YES_RADIOBUTTON and LABC_NO_RADIOBUTTON_LABEL do not share a suffix, so code that
	 * derives one name from the other must handle the extra _LABEL.
	 */
	public static final String DB_WIZ_QUES_YES_NO_CONFIRM = "DB_WIZ_QUES_YES_NO_CONFIRM";
	public static final String LABC_YES_RADIOBUTTON = "LABC_YES_RADIOBUTTON";
	public static final String LABC_NO_RADIOBUTTON_LABEL = "LABC_NO_RADIOBUTTON_LABEL";

	public static final String DB_WIZ_SENT_INTRO_DEPENDENCY_LIST = "DB_WIZ_SENT_INTRO_DEPENDENCY_LIST";

	public static final String DB_WIZ_TABLE_HEADER_SELECTED_DATABASE =
												"DB_WIZ_TABLE_HEADER_SELECTED_DATABASE";
	public static final String DB_WIZ_TABLE_HEADER_DEVICE_NAME =
							 					"DB_WIZ_TABLE_HEADER_DEVICE_NAME";
	public static final String DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE =
												"DB_WIZ_TABLE_HEADER_UNSELECTED_DATABASE";
	public static final String DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES =
												"DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES";
	public static final String DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES =
												"DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES";
	public static final String DB_WIZ_AUTO_SELECT_WARNING = "DB_WIZ_AUTO_SELECT_WARNING";

	/**
	 * DATABASES, MANIFEST_FILE and TAG_NAME have no group prefix; each value is just that one word
	 * or phrase.
	 */
	public static final String DATABASES = "DATABASES";
	public static final String MANIFEST_FILE = "MANIFEST_FILE";
	public static final String TAG_NAME = "TAG_NAME";

	public static final String DB_QUIESCE_HOLD_WIZ_TITLE = "DB_QUIESCE_HOLD_WIZ_TITLE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE =
									"DB_QUIESCE_HOLD_WIZ_PAGE2_TITLE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE =
									"DB_QUIESCE_HOLD_WIZ_PAGE3_TITLE";
	public static final String DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE =
									"DB_QUIESCE_HOLD_WIZ_PAGE4_TITLE";

	/**
	 * The TEXT and TITLE keys here and the two NAME_ pairs below share a layout: a TEXT key and a
	 * TITLE key for each input dialog.
	 */
	public static final String DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT =
						"DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TEXT";
	public static final String DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE =
						"DB_QUIESCE_RELEASE_TAG_INPUT_DLG_TITLE";

	/* - - - for NamedJobs - - - */

	public static final String NAME_JOB_INPUT_DIALOG_TEXT =  "NAME_JOB_INPUT_DIALOG_TEXT";
	public static final String NAME_JOB_INPUT_DIALOG_TITLE = "NAME_JOB_INPUT_DIALOG_TITLE";

	/* - - - for Schedules - - - */

	public static final String NAME_SCHEDULE_INPUT_DIALOG_TEXT =  "NAME_SCHEDULE_INPUT_DIALOG_TEXT";
	public static final String NAME_SCHEDULE_INPUT_DIALOG_TITLE = "NAME_SCHEDULE_INPUT_DIALOG_TITLE";

	/* - - - for unmount, mount db objects - - - */

	public static final String DB_UNMOUNT_WIZ_WELCOME_MESSAGE =
						"DB_UNMOUNT_WIZ_WELCOME_MESSAGE";

	public static final String DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1 =
						"DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA1";
	public static final String DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2 =
						"DB_UNMOUNT_WIZ_PAGE1_SENT_INTRO_MESSAGE_PARA2";

	public static final String DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1 =
						"DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART1";
	public static final String DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2 =
						"DB_UNMOUNT_WIZ_PAGE2_SENT_INTRO_MANIFEST_FILE_PART2";
	public static final String DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION =
						"DB_UNMOUNT_WIZ_PAGE2_QUES_SPECIFY_MANIFEST_FILE_LOCATION";

	/**
	 * DB_QUIESCE_HOLD and DB_UNMOUNT are also the leading part of many longer keys in this
	 * interface. An exact string comparison tells them apart, but a prefix test matches the longer
	 * keys too.
	 */
	public static final String DB_QUIESCE_HOLD = "DB_QUIESCE_HOLD";
	public static final String DB_UNMOUNT = "DB_UNMOUNT";

	public static final String DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY =
	                    "DB_UNMOUNT_WIZ_PAGE5_INTRO_WAITFOR_TIME_DELAY";
    /**
     * COLON holds the text "COLON", not a ':' character, and HHMMSS holds "HHMMSS", not a time
     * pattern; code that needs the character or a pattern cannot use these values directly.
     */
    public static final String COLON = "COLON";
    public static final String HHMMSS = "HHMMSS";
    public static final String WAIT_FOR_DELAY = "WAIT_FOR_DELAY";

	/**
	 * DB_UNMOUNT_WIZ_TITLE and the five PAGE titles below follow the same layout as the quiesce
	 * hold titles, which run from PAGE2 to PAGE4.
	 */
	public static final String DB_UNMOUNT_WIZ_TITLE = "DB_UNMOUNT_WIZ_TITLE";

	public static final String DB_UNMOUNT_WIZ_PAGE1_TITLE =
	                    "DB_UNMOUNT_WIZ_PAGE1_TITLE";
	public static final String DB_UNMOUNT_WIZ_PAGE2_TITLE =
	                    "DB_UNMOUNT_WIZ_PAGE2_TITLE";
	public static final String DB_UNMOUNT_WIZ_PAGE3_TITLE =
	                    "DB_UNMOUNT_WIZ_PAGE3_TITLE";
	public static final String DB_UNMOUNT_WIZ_PAGE4_TITLE =
	                    "DB_UNMOUNT_WIZ_PAGE4_TITLE";
	public static final String DB_UNMOUNT_WIZ_PAGE5_TITLE =
	                    "DB_UNMOUNT_WIZ_PAGE5_TITLE";

	/**
	 * DB_MOUNT_WIZ_TITLE is the only key with a DB_MOUNT prefix; it has no page, intro or welcome
	 * keys of its own.
	 */
	public static final String DB_MOUNT_WIZ_TITLE =
	                    "DB_MOUNT_WIZ_TITLE";

}
