/*
 * Defines resource keys as string constants whose values repeat their own field names exactly, so
 * CHKB_LDAP_AUTO_RETRIEVE holds "CHKB_LDAP_AUTO_RETRIEVE". The interface has no methods and no
 * mutable state. Classes use the fields by qualified name, or unqualified after implementing the
 * interface. Field names must be unique within an interface, and each value equals its name, so no
 * two keys share a value. Every field is a compile-time constant, so it can serve as a switch case
 * label, and Java copies its value into each referencing class. Changing a value therefore means
 * recompiling every class that uses it.
 */
package com.sybase.aseplugin;

/**
 * String constants that key resource entries for dialogs, wizards and
 * labels covering LDAP, backup and restore, dump devices, caching, logins,
 * roles and SQLJ functions and procedures.
 */
public interface ASEConstants {
	/**
	 * The //$NON-NLS-1$ marker tells Eclipse's string externalization checks that the first string
	 * literal on the line is a key, not display text. Only the MNEM_ entry here pairs with a
	 * neighbour. LABC_LDAP_TIMEOUT and LABC_SECOND have no MNEM_ companion in this interface.
	 */
	public static final String CHKB_LDAP_AUTO_RETRIEVE = "CHKB_LDAP_AUTO_RETRIEVE"; //$NON-NLS-1$
	public static final String MNEM_LDAP_AUTO_RETRIEVE = "MNEM_LDAP_AUTO_RETRIEVE"; //$NON-NLS-1$
	public static final String LABC_LDAP_TIMEOUT = "LABC_LDAP_TIMEOUT"; //$NON-NLS-1$
	public static final String LABC_SECOND = "LABC_SECOND"; //$NON-NLS-1$
	/**
	 * The MSG_ keys in this group have no MNEM_ companions. Renaming one of these fields without
	 * changing its string keeps the old key text. Changing the string instead requires a matching
	 * entry under the new text wherever the key is resolved.
	 */
	public static final String MSG_ASE_PROPERTIES_TITLE = "MSG_ASE_PROPERTIES_TITLE"; //$NON-NLS-1$
	public static final String MSG_LDAP = "MSG_LDAP"; //$NON-NLS-1$
	public static final String MSG_ROOT_ENTRY = "MSG_ROOT_ENTRY"; //$NON-NLS-1$
	public static final String MSG_HOST = "MSG_HOST"; //$NON-NLS-1$
	public static final String MSG_CLASS_PATH = "MSG_CLASS_PATH"; //$NON-NLS-1$

	/**
	 * Each RADB_ key here is followed by a MNEM_ key with the same stem, for example
	 * RADB_BACKUP_TRANSACTION_LOG and MNEM_BACKUP_TRANSACTION_LOG. The two LABC_TRANSACTION_LOG_
	 * keys that follow stand alone.
	 */
	public static final String RADB_BACKUP_ENTIRE_DATABASE = "RADB_BACKUP_ENTIRE_DATABASE"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_ENTIRE_DATABASE = "MNEM_BACKUP_ENTIRE_DATABASE"; //$NON-NLS-1$
	public static final String RADB_BACKUP_TRANSACTION_LOG = "RADB_BACKUP_TRANSACTION_LOG"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_TRANSACTION_LOG = "MNEM_BACKUP_TRANSACTION_LOG"; //$NON-NLS-1$
	public static final String LABC_TRANSACTION_LOG_INFO = "LABC_TRANSACTION_LOG_INFO"; //$NON-NLS-1$
	public static final String LABC_TRANSACTION_LOG_RESTRICTION = "LABC_TRANSACTION_LOG_RESTRICTION"; //$NON-NLS-1$
	/**
	 * Three SELECT_ keys and CHOOSE_DUMP_PERM_OPTION follow no LABC_/MNEM_ pattern.
	 * SELECT_TYPE_BACKUP and SELECT_BACKUP_NAME have restore counterparts further down, but
	 * SELECT_DUMP_DEVICE has none.
	 */
	public static final String SELECT_TYPE_BACKUP = "SELECT_TYPE_BACKUP"; //$NON-NLS-1$
	public static final String SELECT_DUMP_DEVICE = "SELECT_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String SELECT_BACKUP_NAME = "SELECT_BACKUP_NAME"; //$NON-NLS-1$
	public static final String CHOOSE_DUMP_PERM_OPTION = "CHOOSE_DUMP_PERM_OPTION"; //$NON-NLS-1$

	/**
	 * Four RADB_ keys, each immediately followed by its MNEM_ partner. The partner drops the RADB_
	 * part, so MNEM_REMOVE_INACTIVE_LOG pairs with RADB_REMOVE_INACTIVE_LOG.
	 */
	public static final String RADB_BACKUP_INACTIVE_LOG = "RADB_BACKUP_INACTIVE_LOG"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_INACTIVE_LOG = "MNEM_BACKUP_INACTIVE_LOG"; //$NON-NLS-1$
	public static final String RADB_BACKUP_LOG_ADD_NEW_ENTRY = "RADB_BACKUP_LOG_ADD_NEW_ENTRY"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_LOG_ADD_NEW_ENTRY = "MNEM_BACKUP_LOG_ADD_NEW_ENTRY"; //$NON-NLS-1$
	public static final String RADB_REMOVE_INACTIVE_LOG = "RADB_REMOVE_INACTIVE_LOG"; //$NON-NLS-1$
	public static final String MNEM_REMOVE_INACTIVE_LOG = "MNEM_REMOVE_INACTIVE_LOG"; //$NON-NLS-1$
	public static final String RADB_REMOVE_LOG_ADD_NEW_ENTRY = "RADB_REMOVE_LOG_ADD_NEW_ENTRY"; //$NON-NLS-1$
	public static final String MNEM_REMOVE_LOG_ADD_NEW_ENTRY = "MNEM_REMOVE_LOG_ADD_NEW_ENTRY"; //$NON-NLS-1$

	/**
	 * None of these three LABC_BACKUP_ keys has a MNEM_ companion. Only the optional-name and
	 * password keys have restore counterparts, LABC_RESTORE_OPTIONAL_NAME and
	 * LABC_RESTORE_PASSWORD. Retention time has none.
	 */
	public static final String LABC_BACKUP_OPTIONAL_NAME = "LABC_BACKUP_OPTIONAL_NAME"; //$NON-NLS-1$
	public static final String LABC_BACKUP_RETENTION_TIME = "LABC_BACKUP_RETENTION_TIME"; //$NON-NLS-1$
	public static final String LABC_BACKUP_PASSWORD = "LABC_BACKUP_PASSWORD"; //$NON-NLS-1$

	/**
	 * LABC_DAYS and MNEM_DAYS share a stem. RADB_BACKUP_APPEND has no restore counterpart, while
	 * RADB_BACKUP_REWIND is mirrored by RADB_RESTORE_REWIND. LABC_DUMP_DATA_AMOUNT closes the
	 * group without a MNEM_ key.
	 */
	public static final String LABC_DAYS = "LABC_DAYS"; //$NON-NLS-1$
	public static final String MNEM_DAYS = "MNEM_DAYS"; //$NON-NLS-1$
	public static final String RADB_BACKUP_APPEND = "RADB_BACKUP_APPEND"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_APPEND = "MNEM_BACKUP_APPEND"; //$NON-NLS-1$
	public static final String RADB_BACKUP_REWIND = "RADB_BACKUP_REWIND"; //$NON-NLS-1$
	public static final String MNEM_BACKUP_REWIND = "MNEM_BACKUP_REWIND"; //$NON-NLS-1$
	public static final String LABC_DUMP_DATA_AMOUNT = "LABC_DUMP_DATA_AMOUNT"; //$NON-NLS-1$

	/**
	 * RADB_DEFAULT is the one key in this group without a MNEM_ companion. MAXIMUM, MINIMUM and
	 * ADVANCED each have one.
	 */
	public static final String RADB_DEFAULT = "RADB_DEFAULT"; //$NON-NLS-1$
	public static final String RADB_MAXIMUM = "RADB_MAXIMUM"; //$NON-NLS-1$
	public static final String MNEM_MAXIMUM = "MNEM_MAXIMUM"; //$NON-NLS-1$
	public static final String RADB_MINIMUM = "RADB_MINIMUM"; //$NON-NLS-1$
	public static final String MNEM_MINIMUM = "MNEM_MINIMUM"; //$NON-NLS-1$
	public static final String RADB_ADVANCED = "RADB_ADVANCED"; //$NON-NLS-1$
	public static final String MNEM_ADVANCED = "MNEM_ADVANCED"; //$NON-NLS-1$

	/**
	 * RESERVED_PAGES and ALLOCATED_PAGES come as LABC_/MNEM_ pairs. LABC_THRESHOLD_VALUES has no
	 * MNEM_ key.
	 */
	public static final String LABC_RESERVED_PAGES = "LABC_RESERVED_PAGES"; //$NON-NLS-1$
	public static final String MNEM_RESERVED_PAGES = "MNEM_RESERVED_PAGES"; //$NON-NLS-1$
	public static final String LABC_ALLOCATED_PAGES = "LABC_ALLOCATED_PAGES"; //$NON-NLS-1$
	public static final String MNEM_ALLOCATED_PAGES = "MNEM_ALLOCATED_PAGES"; //$NON-NLS-1$
	public static final String LABC_THRESHOLD_VALUES = "LABC_THRESHOLD_VALUES"; //$NON-NLS-1$

	/**
	 * This group mirrors the backup keys above, with RESTORE in place of BACKUP in each name. It
	 * has fewer keys, though: there are no restore keys for dump device selection, retention time
	 * or append.
	 */
	public static final String RADB_RESTORE_ENTIRE_DATABASE = "RADB_RESTORE_ENTIRE_DATABASE"; //$NON-NLS-1$
	public static final String MNEM_RESTORE_ENTIRE_DATABASE = "MNEM_RESTORE_ENTIRE_DATABASE"; //$NON-NLS-1$
	public static final String RADB_RESTORE_TRANSACTION_LOG = "RADB_RESTORE_TRANSACTION_LOG"; //$NON-NLS-1$
	public static final String MNEM_RESTORE_TRANSACTION_LOG = "MNEM_RESTORE_TRANSACTION_LOG"; //$NON-NLS-1$
	public static final String LABC_RESTORE_TRANSACTION_LOG_INFO = "LABC_RESTORE_TRANSACTION_LOG_INFO"; //$NON-NLS-1$
	public static final String SELECT_TYPE_RESTORE = "SELECT_TYPE_RESTORE"; //$NON-NLS-1$
	public static final String SELECT_RESTORE_NAME = "SELECT_RESTORE_NAME"; //$NON-NLS-1$
	public static final String LABC_RESTORE_OPTIONAL_NAME = "LABC_RESTORE_OPTIONAL_NAME"; //$NON-NLS-1$
	public static final String LABC_RESTORE_PASSWORD = "LABC_RESTORE_PASSWORD"; //$NON-NLS-1$
	/**
	 * RADB_RESTORE_REWIND and RADB_BACKUP_REWIND are separate keys with separate MNEM_ partners.
	 * Editing one leaves the other unchanged.
	 */
	public static final String RADB_RESTORE_REWIND = "RADB_RESTORE_REWIND"; //$NON-NLS-1$
	public static final String MNEM_RESTORE_REWIND = "MNEM_RESTORE_REWIND"; //$NON-NLS-1$

	/**
	 * LABC_DUMP_DEVICE heads two RADB_ choices, each with a same-stem MNEM_ key.
	 * CHKB_AT_REMOTE_BACKUP_SERVER likewise pairs with MNEM_AT_REMOTE_BACKUP_SERVER.
	 */
	public static final String LABC_DUMP_DEVICE = "LABC_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String RADB_NAMED_DUMP_DEVICE = "RADB_NAMED_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String MNEM_NAMED_DUMP_DEVICE = "MNEM_NAMED_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String RADB_EXPLICIT_DUMP_DEVICE = "RADB_EXPLICIT_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String MNEM_EXPLICIT_DUMP_DEVICE = "MNEM_EXPLICIT_DUMP_DEVICE"; //$NON-NLS-1$
	public static final String LABC_PHYSICAL_PATH = "LABC_PHYSICAL_PATH"; //$NON-NLS-1$
	public static final String MNEM_PHYSICAL_PATH = "MNEM_PHYSICAL_PATH"; //$NON-NLS-1$
	public static final String CHKB_AT_REMOTE_BACKUP_SERVER = "CHKB_AT_REMOTE_BACKUP_SERVER"; //$NON-NLS-1$
	public static final String MNEM_AT_REMOTE_BACKUP_SERVER = "MNEM_AT_REMOTE_BACKUP_SERVER"; //$NON-NLS-1$

	/**
	 * LABC_TAPE_OPTIONS and LABC_BYTES_UNIT stand alone. VOLUMN_NAME, BLOCK_SIZE and TAPE_CAPACITY
	 * each come as a LABC_/MNEM_ pair, and the spelling is part of the key text.
	 */
	public static final String LABC_TAPE_OPTIONS = "LABC_TAPE_OPTIONS"; //$NON-NLS-1$
	public static final String LABC_VOLUMN_NAME = "LABC_VOLUMN_NAME"; //$NON-NLS-1$
	public static final String MNEM_VOLUMN_NAME = "MNEM_VOLUMN_NAME"; //$NON-NLS-1$
	public static final String LABC_BLOCK_SIZE = "LABC_BLOCK_SIZE"; //$NON-NLS-1$
	public static final String MNEM_BLOCK_SIZE = "MNEM_BLOCK_SIZE"; //$NON-NLS-1$
	public static final String LABC_TAPE_CAPACITY = "LABC_TAPE_CAPACITY"; //$NON-NLS-1$
	public static final String MNEM_TAPE_CAPACITY = "MNEM_TAPE_CAPACITY"; //$NON-NLS-1$
	public static final String LABC_BYTES_UNIT = "LABC_BYTES_UNIT"; //$NON-NLS-1$

	/**
	 * The stems differ in this pair: MNEM_DEVICE_NUMBER goes with LABC_DEVICE_NUMBER_INFO. A
	 * companion key therefore cannot always be found by swapping the prefix of the other.
	 */
	public static final String LABC_DEVICE_NUMBER_INFO = "LABC_DEVICE_NUMBER_INFO"; //$NON-NLS-1$
	public static final String MNEM_DEVICE_NUMBER = "MNEM_DEVICE_NUMBER"; //$NON-NLS-1$
	/**
	 * BTTN_LOOKUP pairs with MNEM_LOOKUP. LABC_SIZE_INFO and LABC_STARTING_ADDRESS_INFO carry an
	 * _INFO suffix and have no MNEM_ key. LABC_SIZE_IN_UNIT and LABC_STARTING_ADDRESS each have
	 * one.
	 */
	public static final String BTTN_LOOKUP = "BTTN_LOOKUP"; //$NON-NLS-1$
	public static final String MNEM_LOOKUP = "MNEM_LOOKUP"; //$NON-NLS-1$
	public static final String LABC_SIZE_INFO = "LABC_SIZE_INFO"; //$NON-NLS-1$
	public static final String LABC_SIZE_IN_UNIT = "LABC_SIZE_IN_UNIT"; //$NON-NLS-1$
	public static final String MNEM_SIZE_IN_UNIT = "MNEM_SIZE_IN_UNIT"; //$NON-NLS-1$
	public static final String LABC_STARTING_ADDRESS_INFO = "LABC_STARTING_ADDRESS_INFO"; //$NON-NLS-1$
	public static final String LABC_STARTING_ADDRESS = "LABC_STARTING_ADDRESS"; //$NON-NLS-1$
	public static final String MNEM_STARTING_ADDRESS = "MNEM_STARTING_ADDRESS"; //$NON-NLS-1$
	/**
	 * CHKC_UTILIZE_FILE uses the CHKC_ prefix, while other check keys in this interface use CHKB_.
	 * Code referring to it must use this exact text. LABC_GROUP_NUMBER has no MNEM_ key.
	 */
	public static final String CHKC_UTILIZE_FILE = "CHKC_UTILIZE_FILE"; //$NON-NLS-1$
	public static final String MNEM_UTILIZE_FILE = "MNEM_UTILIZE_FILE"; //$NON-NLS-1$
	public static final String LABC_GROUP_NUMBER = "LABC_GROUP_NUMBER"; //$NON-NLS-1$

	/**
	 * These LABC_SENT_ keys and LABC_SHOW have no MNEM_ companions.
	 */
	public static final String LABC_SENT_USER_PROP_PAGE2_INTRO = "LABC_SENT_USER_PROP_PAGE2_INTRO"; //$NON-NLS-1$
	public static final String LABC_SHOW = "LABC_SHOW"; //$NON-NLS-1$
	public static final String LABC_SENT_DBDEV_LOOKUP_INTRO = "LABC_SENT_DBDEV_LOOKUP_INTRO"; //$NON-NLS-1$
	public static final String LABC_SENT_MAX_DEV_ALLOWED = "LABC_SENT_MAX_DEV_ALLOWED"; //$NON-NLS-1$
	public static final String LABC_SENT_SUGGESTED_DEV_NO = "LABC_SENT_SUGGESTED_DEV_NO"; //$NON-NLS-1$
	/**
	 * DEVICE_NUMBER_LOOKUP_DLG_TITLE follows none of the prefix patterns around it.
	 */
	public static final String DEVICE_NUMBER_LOOKUP_DLG_TITLE = "DEVICE_NUMBER_LOOKUP_DLG_TITLE"; //$NON-NLS-1$
	public static final String LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO = "LABC_SENT_CHECKCONSTRAINT_WIZ_PAGE2_INTRO"; //$NON-NLS-1$
	/**
	 * SQLJF_WIZ_WELCOME and SQLJP_WIZ_WELCOME differ by one letter, and both are valid keys. Using
	 * the wrong one would still resolve, just to the other entry.
	 */
	public static final String SQLJF_WIZ_WELCOME = "SQLJF_WIZ_WELCOME"; //$NON-NLS-1$
	public static final String SQLJP_WIZ_WELCOME = "SQLJP_WIZ_WELCOME"; //$NON-NLS-1$
	
	/**
	 * Func name and owner questions come with MNEM_ keys sharing their stem, keeping the QUES_
	 * part.
	 */
	public static final String LABC_QUES_SQLJ_FUNC_NAME = "LABC_QUES_SQLJ_FUNC_NAME"; //$NON-NLS-1$
	public static final String MNEM_QUES_SQLJ_FUNC_NAME = "MNEM_QUES_SQLJ_FUNC_NAME"; //$NON-NLS-1$
	public static final String LABC_QUES_SQLJ_FUNC_OWNER = "LABC_QUES_SQLJ_FUNC_OWNER"; //$NON-NLS-1$
	public static final String MNEM_QUES_SQLJ_FUNC_OWNER = "MNEM_QUES_SQLJ_FUNC_OWNER"; //$NON-NLS-1$
	/**
	 * Here the LABC_ key ends in _QUES but its MNEM_ partner does not, so LABC_RETURN_VALUE_QUES
	 * pairs with MNEM_RETURN_VALUE. The same holds for LABC_EXTERNAL_NAME_QUES and
	 * MNEM_EXTERNAL_NAME. LABC_SENT_SELECT_SQL_PROP stands alone.
	 */
	public static final String LABC_RETURN_VALUE_QUES = "LABC_RETURN_VALUE_QUES"; //$NON-NLS-1$
	public static final String MNEM_RETURN_VALUE = "MNEM_RETURN_VALUE"; //$NON-NLS-1$
	public static final String LABC_EXTERNAL_NAME_QUES = "LABC_EXTERNAL_NAME_QUES"; //$NON-NLS-1$
	public static final String MNEM_EXTERNAL_NAME = "MNEM_EXTERNAL_NAME"; //$NON-NLS-1$
	public static final String LABC_SENT_SELECT_SQL_PROP = "LABC_SENT_SELECT_SQL_PROP"; //$NON-NLS-1$
	
	/**
	 * In this group each MNEM_ key keeps the RADB_ or CHKB_ part of its partner's name, as in
	 * MNEM_RADB_RETURN_NULL. Earlier groups drop it, as in MNEM_BACKUP_APPEND.
	 */
	public static final String RADB_RETURN_NULL = "RADB_RETURN_NULL"; //$NON-NLS-1$
	public static final String MNEM_RADB_RETURN_NULL = "MNEM_RADB_RETURN_NULL"; //$NON-NLS-1$
	public static final String RADB_CALLED_ON_NULL = "RADB_CALLED_ON_NULL"; //$NON-NLS-1$
	public static final String MNEM_RADB_CALLED_ON_NULL = "MNEM_RADB_CALLED_ON_NULL"; //$NON-NLS-1$
	public static final String CHKB_MODIFIES_SQL_DATA = "CHKB_MODIFIES_SQL_DATA"; //$NON-NLS-1$
	public static final String MNEM_CHKB_MODIFIES_SQL_DATA = "MNEM_CHKB_MODIFIES_SQL_DATA"; //$NON-NLS-1$
	public static final String CHKB_EXPORTABLE = "CHKB_EXPORTABLE"; //$NON-NLS-1$
	public static final String MNEM_CHKB_EXPORTABLE = "MNEM_CHKB_EXPORTABLE"; //$NON-NLS-1$
	/**
	 * The LABC_ option keys pair with MNEM_CHKB_ keys of a different stem.
	 * LABC_DETERMINISTIC_OPTION goes with MNEM_CHKB_DETERMINISTIC, and LABC_SQLJ_BEHAVIOR_OPTION
	 * with MNEM_CHKB_BEHAVIOR.
	 */
	public static final String LABC_DETERMINISTIC_OPTION = "LABC_DETERMINISTIC_OPTION"; //$NON-NLS-1$
	public static final String MNEM_CHKB_DETERMINISTIC = "MNEM_CHKB_DETERMINISTIC"; //$NON-NLS-1$
	public static final String LABC_SQLJ_BEHAVIOR_OPTION = "LABC_SQLJ_BEHAVIOR_OPTION"; //$NON-NLS-1$
	public static final String MNEM_CHKB_BEHAVIOR = "MNEM_CHKB_BEHAVIOR"; //$NON-NLS-1$
	public static final String RADB_DETERMINISTIC = "RADB_DETERMINISTIC"; //$NON-NLS-1$
	public static final String MNEM_RADB_DETERMINISTIC = "MNEM_RADB_DETERMINISTIC"; //$NON-NLS-1$
	public static final String RADB_NON_DETERMINISTIC = "RADB_NON_DETERMINISTIC"; //$NON-NLS-1$
	public static final String MNEM_RADB_NON_DETERMINISTIC = "MNEM_RADB_NON_DETERMINISTIC"; //$NON-NLS-1$
	/**
	 * CHKB_DYNAMIC_RESULT pairs with MNEM_DYNAMIC_RESULT, which drops the CHKB_ part, unlike the
	 * MNEM_CHKB_ keys just above.
	 */
	public static final String CHKB_DYNAMIC_RESULT = "CHKB_DYNAMIC_RESULT"; //$NON-NLS-1$
	public static final String MNEM_DYNAMIC_RESULT = "MNEM_DYNAMIC_RESULT"; //$NON-NLS-1$
	/**
	 * Each LABC_ key here has a MNEM_LABC_ partner that keeps the full LABC_ name, for example
	 * MNEM_LABC_CONNECTION.
	 */
	public static final String LABC_TRANSACTION_STATE = "LABC_TRANSACTION_STATE"; //$NON-NLS-1$
	public static final String MNEM_LABC_TRANSACTION_STATE = "MNEM_LABC_TRANSACTION_STATE"; //$NON-NLS-1$
	public static final String LABC_CONNECTION = "LABC_CONNECTION"; //$NON-NLS-1$
	public static final String MNEM_LABC_CONNECTION = "MNEM_LABC_CONNECTION"; //$NON-NLS-1$
	public static final String LABC_ALTER_STATE = "LABC_ALTER_STATE"; //$NON-NLS-1$
	public static final String MNEM_LABC_ALTER_STATE = "MNEM_LABC_ALTER_STATE"; //$NON-NLS-1$
	public static final String LABC_PARTICIPATING_SERVERS = "LABC_PARTICIPATING_SERVERS"; //$NON-NLS-1$
	public static final String MNEM_LABC_PARTICIPATING_SERVERS = "MNEM_LABC_PARTICIPATING_SERVERS"; //$NON-NLS-1$
	/**
	 * The HDR_ keys have no MNEM_ companions.
	 */
	public static final String HDR_REMOTE_SERVER_NAME= "HDR_REMOTE_SERVER_NAME"; //$NON-NLS-1$
	public static final String LABC_TRANSACTION_LOCKS = "LABC_TRANSACTION_LOCKS"; //$NON-NLS-1$
	public static final String MNEM_LABC_TRANSACTION_LOCKS = "MNEM_LABC_TRANSACTION_LOCKS"; //$NON-NLS-1$	
	/**
	 * Three more HDR_ keys with no MNEM_ companions, separate from HDR_REMOTE_SERVER_NAME above.
	 */
	public static final String HDR_LOID= "HDR_LOID"; //$NON-NLS-1$
	public static final String HDR_TABLE_NAME= "HDR_TABLE_NAME"; //$NON-NLS-1$
	public static final String HDR_PAGE= "HDR_PAGE"; //$NON-NLS-1$
	
	/**
	 * Both keys here stand alone, with no MNEM_ companions.
	 */
	public static final String LABC_SENT_ADD_DBDEV_INTRO = "LABC_SENT_ADD_DBDEV_INTRO"; //$NON-NLS-1$
	public static final String LABC_QUES_DEV_TYPE = "LABC_QUES_DEV_TYPE"; //$NON-NLS-1$
	
	/**
	 * Cache keys embed a page marker, PAGE2 or PAGE3, in each name. Moving a field between pages
	 * means changing its string, and so its resource entry as well.
	 */
	public static final String CACHE_WIZ_PAGE2_SENT_INTRO_SIZE= "CACHE_WIZ_PAGE2_SENT_INTRO_SIZE"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE2_QUES_SIZE= "CACHE_WIZ_PAGE2_QUES_SIZE"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD= "CACHE_WIZ_PAGE2_LABC_INTRO_CALCULATE_OVERHEAD"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD= "CACHE_WIZ_PAGE2_BTTN_CALCULATE_OVERHEAD"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD= "CACHE_WIZ_PAGE2_MNEM_CALCULATE_OVERHEAD"; //$NON-NLS-1$
	/**
	 * CACHE_OVERHEAD_DLG_ANSWER carries no page marker, unlike the CACHE_WIZ_PAGE2_ keys before
	 * it.
	 */
	public static final String CACHE_OVERHEAD_DLG_ANSWER= "CACHE_OVERHEAD_DLG_ANSWER"; //$NON-NLS-1$
	
	/**
	 * The two CACHE_WIZ_PAGE3_RADB_ keys each have a CACHE_WIZ_PAGE3_MNEM_ partner with the same
	 * stem.
	 */
	public static final String CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE= "CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE3_QUES_STORAGE= "CACHE_WIZ_PAGE3_QUES_STORAGE"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG= "CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG= "CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE3_RADB_LOG_ONLY= "CACHE_WIZ_PAGE3_RADB_LOG_ONLY"; //$NON-NLS-1$
	public static final String CACHE_WIZ_PAGE3_MNEM_LOG_ONLY= "CACHE_WIZ_PAGE3_MNEM_LOG_ONLY"; //$NON-NLS-1$
	
	/**
	 * From this line on, the declarations carry no //$NON-NLS-1$ marker. Eclipse externalization
	 * checks treat these literals as unmarked strings.
	 */
	public static final String LABC_PROGRAM = "LABC_PROGRAM";		
	public static final String LABC_LOGIN = "LABC_LOGIN";
	public static final String LABC_COMMAND = "LABC_COMMAND";
	
	/**
	 * Process property keys. Only PROCESS_PROP_CHKB_DEFAULT_ATTR has a MNEM_ partner,
	 * PROCESS_PROP_MNEM_DEFAULT_ATTR. The DISP_ and LABC_ keys here stand alone.
	 */
	public static final String PROCESS_PROP_SENT_PARAMS = "PROCESS_PROP_SENT_PARAMS";
	public static final String DISP_PARAMETER_TEXT = "DISP_PARAMETER_TEXT";
	public static final String PROCESS_PROP_SENT_EXECUTION = "PROCESS_PROP_SENT_EXECUTION";
	public static final String PROCESS_PROP_CHKB_DEFAULT_ATTR = "PROCESS_PROP_CHKB_DEFAULT_ATTR";
	public static final String PROCESS_PROP_MNEM_DEFAULT_ATTR = "PROCESS_PROP_MNEM_DEFAULT_ATTR";
	public static final String LABC_PRIORITY = "LABC_PRIORITY";
	public static final String LABC_ENGINE_GROUP = "LABC_ENGINE_GROUP";
	public static final String DISP_CONTEXT_TEXT = "DISP_CONTEXT_TEXT";
	public static final String DISP_SPID_TEXT = "DISP_SPID_TEXT";
	public static final String DISP_TRANSACTION_TEXT = "DISP_TRANSACTION_TEXT";

	/**
	 * MSG_LOCAL and MSG_EXTERNAL are two separate keys with no companions.
	 */
	public static final String MSG_LOCAL = "MSG_LOCAL";
	public static final String MSG_EXTERNAL = "MSG_EXTERNAL";

	/**
	 * Full name, default database and default language each come as a LABC_/MNEM_ pair.
	 * LABC_TEMP_DB_BINDING has none.
	 */
	public static final String LABC_FULL_NAME = "LABC_FULL_NAME";
	public static final String MNEM_FULL_NAME = "MNEM_FULL_NAME";
	public static final String LABC_DEFAULT_DATABASE = "LABC_DEFAULT_DATABASE";
	public static final String MNEM_DEFAULT_DATABASE = "MNEM_DEFAULT_DATABASE";
	public static final String LABC_DEFAULT_LANGUAGE = "LABC_DEFAULT_LANGUAGE";
	public static final String MNEM_DEFAULT_LANGUAGE = "MNEM_DEFAULT_LANGUAGE";
	public static final String LABC_TEMP_DB_BINDING = "LABC_TEMP_DB_BINDING";
	/**
	 * LOGIN_PROP_ keys put their LABC_, RADB_, CHKB_, BTTN_ or SENC_ part after the LOGIN_PROP_
	 * prefix. Their MNEM_ partners are LOGIN_PROP_MNEM_ plus the same stem, for example
	 * LOGIN_PROP_MNEM_TEMP_DB.
	 */
	public static final String LOGIN_PROP_RADB_GROUP = "LOGIN_PROP_RADB_GROUP";
	public static final String LOGIN_PROP_MNEM_GROUP = "LOGIN_PROP_MNEM_GROUP";	
	public static final String LOGIN_PROP_RADB_TEMP_DB = "LOGIN_PROP_RADB_TEMP_DB";
	public static final String LOGIN_PROP_MNEM_TEMP_DB = "LOGIN_PROP_MNEM_TEMP_DB";	
	public static final String LOGIN_PROP_CHKB_ACCOUNT_LOCKED = "LOGIN_PROP_CHKB_ACCOUNT_LOCKED";
	public static final String LOGIN_PROP_MNEM_ACCOUNT_LOCKED = "LOGIN_PROP_MNEM_ACCOUNT_LOCKED";	
	/**
	 * The three LOGIN_PROP_LABC_ keys for null, expired and last-set have no LOGIN_PROP_MNEM_
	 * partners.
	 */
	public static final String LOGIN_PROP_LABC_INVALID_NULL = "LOGIN_PROP_LABC_INVALID_NULL";
	public static final String LOGIN_PROP_LABC_PASSWORD_EXPIRED = "LOGIN_PROP_LABC_PASSWORD_EXPIRED";
	public static final String LOGIN_PROP_LABC_PASSWORD_LAST_SET = "LOGIN_PROP_LABC_PASSWORD_LAST_SET";
	/**
	 * Max failed logins pairs with LOGIN_PROP_MNEM_MAX_FAILED_LOGINS. The next two keys contain
	 * LENGH, and that spelling is part of each key's text.
	 */
	public static final String LOGIN_PROP_LABC_MAX_FAILED_LOGINS = "LOGIN_PROP_LABC_MAX_FAILED_LOGINS";
	public static final String LOGIN_PROP_MNEM_MAX_FAILED_LOGINS = "LOGIN_PROP_MNEM_MAX_FAILED_LOGINS";	
	public static final String LOGIN_PROP_LABC_MIN_PASSWORD_LENGH = "LOGIN_PROP_LABC_MIN_PASSWORD_LENGH";
	public static final String LOGIN_PROP_MNEM_MIN_PASSWORD_LENGH = "LOGIN_PROP_MNEM_MIN_PASSWORD_LENGH";	
	/**
	 * This pair uses INTERNAL in both names, so both fields must keep the same text for their
	 * entries to line up.
	 */
	public static final String LOGIN_PROP_LABC_PASSWORD_EXPIRATION_INTERNAL = "LOGIN_PROP_LABC_PASSWORD_EXPIRATION_INTERNAL";
	public static final String LOGIN_PROP_MNEM_PASSWORD_EXPIRATION_INTERNAL = "LOGIN_PROP_MNEM_PASSWORD_EXPIRATION_INTERNAL";
	public static final String LOGIN_PROP_BTTN_CHANGE_PASSWORD = "LOGIN_PROP_BTTN_CHANGE_PASSWORD";
	public static final String LOGIN_PROP_MNEM_CHANGE_PASSWORD = "LOGIN_PROP_MNEM_CHANGE_PASSWORD";
	/**
	 * The CPU and IO accumulated-time keys and the SENC_ keys below have no MNEM_ partners.
	 */
	public static final String LOGIN_PROP_LABC_CPU_TIME_ACCUMULATED = "LOGIN_PROP_LABC_CPU_TIME_ACCUMULATED";
	public static final String LOGIN_PROP_LABC_IO_TIME_ACCUMULATED = "LOGIN_PROP_LABC_IO_TIME_ACCUMULATED";
	public static final String LOGIN_PROP_SENC_DATABASES_OWNED = "LOGIN_PROP_SENC_DATABASES_OWNED";
	public static final String LOGIN_PROP_SENC_ROLES_GRANTED = "LOGIN_PROP_SENC_ROLES_GRANTED";
	/**
	 * SET_DEFAULT and UNSET_DEFAULT each come as a BTTN_/MNEM_ pair under LOGIN_PROP_.
	 */
	public static final String LOGIN_PROP_BTTN_SET_DEFAULT = "LOGIN_PROP_BTTN_SET_DEFAULT";
	public static final String LOGIN_PROP_MNEM_SET_DEFAULT = "LOGIN_PROP_MNEM_SET_DEFAULT";
	public static final String LOGIN_PROP_BTTN_UNSET_DEFAULT = "LOGIN_PROP_BTTN_UNSET_DEFAULT";
	public static final String LOGIN_PROP_MNEM_UNSET_DEFAULT = "LOGIN_PROP_MNEM_UNSET_DEFAULT";
	public static final String LOGIN_PROP_SENC_USERS_MAPPED = "LOGIN_PROP_SENC_USERS_MAPPED";
	/**
	 * Role property keys follow the LOGIN_PROP_ layout under a ROLE_PROP_ prefix.
	 * ROLE_PROP_SENC_LOGINS stands alone, while REQUIRED and ASSIGN each have a ROLE_PROP_MNEM_
	 * partner.
	 */
	public static final String ROLE_PROP_SENC_LOGINS = "ROLE_PROP_SENC_LOGINS";
	public static final String ROLE_PROP_CHKB_REQUIRED = "ROLE_PROP_CHKB_REQUIRED";
	public static final String ROLE_PROP_MNEM_REQUIRED = "ROLE_PROP_MNEM_REQUIRED";	
	public static final String ROLE_PROP_BTTN_ASSIGN = "ROLE_PROP_BTTN_ASSIGN";
	public static final String ROLE_PROP_MNEM_ASSIGN = "ROLE_PROP_MNEM_ASSIGN";	
}
