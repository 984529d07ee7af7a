/*
 * Declares a flat set of String constants that other code reads by name; the code holds no
 * behaviour, state or call order. Almost every constant's value is the exact text of its own
 * identifier, so a reference and the string it yields read the same. The one exception is the
 * group of sixteen MSG_ edition entries, whose values begin with ASE_ and differ from their
 * identifiers. No two constants share a value, so none can stand in for another when compared or
 * used as a lookup key. Being compile-time constants, they are copied into each class that reads
 * them, so a changed value only takes effect there once that class is recompiled.
 */
package com.sybase.aseplugin;

/**
 * String constants for context menu entries, the table editor, foreign key
 * dialogs, log SQL options, table properties and server properties.
 */
public interface ASEConstants
{
   /**
    * Fields of an interface are implicitly public, static and final, so the explicit modifiers
    * change nothing. Any class that implements the interface can use these names unqualified. Each
    * value in this group spells its identifier exactly; UNMOUNT_MNEM, for example, holds
    * "UNMOUNT_MNEM". Keeping that match means a text search for either the identifier or the value
    * finds both.
    */
   public static final String UNMOUNT_MNEM                          = "UNMOUNT_MNEM";
   /**
    * The plain quiesce entry has only TEXT and MNEM partners, with no CONTEXT_MENU_QUIESCE_HINT
    * constant. The hold and release entries below each come as a full set of TEXT, HINT and MNEM
    * values.
    */
   public static final String CONTEXT_MENU_QUIESCE_TEXT             = "CONTEXT_MENU_QUIESCE_TEXT";
   public static final String QUIESCE_MNEM                          = "QUIESCE_MNEM";
   public static final String CONTEXT_MENU_QUIESCE_HOLD_TEXT        = "CONTEXT_MENU_QUIESCE_HOLD_TEXT";
   public static final String CONTEXT_MENU_QUIESCE_HOLD_HINT        = "CONTEXT_MENU_QUIESCE_HOLD_HINT";
   public static final String QUIESCE_HOLD_MNEM                     = "QUIESCE_HOLD_MNEM";
   public static final String CONTEXT_MENU_QUIESCE_RELEASE_TEXT     = "CONTEXT_MENU_QUIESCE_RELEASE_TEXT";
   public static final String CONTEXT_MENU_QUIESCE_RELEASE_HINT     = "CONTEXT_MENU_QUIESCE_RELEASE_HINT";
   public static final String QUIESCE_RELEASE_MNEM                  = "QUIESCE_RELEASE_MNEM";
   public static final String CONTEXT_MENU_CHECK_CONSISTENCY_TEXT   = "CONTEXT_MENU_CHECK_CONSISTENCY_TEXT";
   public static final String CONTEXT_MENU_CHECK_CONSISTENCY_HINT   = "CONTEXT_MENU_CHECK_CONSISTENCY_HINT";
   /**
    * This partner of the two check consistency entries above does not share their CONTEXT_MENU_
    * prefix. Code that pairs the three must refer to CC_DATABASE_MNEM by this name, because no
    * CONTEXT_MENU_CHECK_CONSISTENCY_MNEM exists.
    */
   public static final String CC_DATABASE_MNEM                      = "CC_DATABASE_MNEM";
   
   public static final String CC_EDITOR_TITLE                       = "CC_EDITOR_TITLE";
   /**
    * Unprefixed constants such as LABC_TYPE and LABC_TABLE sit beside prefixed ones, and their
    * values are just as specific. LABC_TABLE and FOREIGN_KEY_WIZ_SENC_TABLE yield two different
    * strings, so using one in place of the other picks a different entry.
    */
   public static final String LABC_TYPE                             = "LABC_TYPE";
   public static final String LABC_TABLE                            = "LABC_TABLE";
   public static final String MNEM_TABLE                            = "MNEM_TABLE";
   public static final String LABC_REFERENCED_TABLE                 = "LABC_REFERENCED_TABLE";
   public static final String LABC_CREATOR                          = "LABC_CREATOR";
   public static final String LABC_CREATION_DATE                    = "LABC_CREATION_DATE";
   public static final String TBLH_FOREIGN_KEY_COLUMN               = "TBLH_FOREIGN_KEY_COLUMN";
   public static final String TBLH_PRIMARY_KEY_COLUMN               = "TBLH_PRIMARY_KEY_COLUMN";
   /**
    * The columns entry exists in both the FOREIGN_KEY_PROP_ and FOREIGN_KEY_WIZ_ families with
    * different values, so each context keeps its own string and a change to one leaves the other
    * as it is.
    */
   public static final String FOREIGN_KEY_PROP_SENC_COLUMNS         = "FOREIGN_KEY_PROP_SENC_COLUMNS";
   public static final String FOREIGN_KEY_PROP_MNEM_COLUMNS         = "FOREIGN_KEY_PROP_MNEM_COLUMNS";
   public static final String FOREIGN_KEY_WIZ_SENT_WELCOME          = "FOREIGN_KEY_WIZ_SENT_WELCOME";
   public static final String FOREIGN_KEY_WIZ_SENC_DATABASE         = "FOREIGN_KEY_WIZ_SENC_DATABASE";
   public static final String FOREIGN_KEY_WIZ_MNEM_DATABASE         = "FOREIGN_KEY_WIZ_MNEM_DATABASE";
   public static final String FOREIGN_KEY_WIZ_SENC_TABLE            = "FOREIGN_KEY_WIZ_SENC_TABLE";
   public static final String FOREIGN_KEY_WIZ_MNEM_TABLE            = "FOREIGN_KEY_WIZ_MNEM_TABLE";
   public static final String FOREIGN_KEY_WIZ_SENC_NAME             = "FOREIGN_KEY_WIZ_SENC_NAME";
   public static final String FOREIGN_KEY_WIZ_MNEM_NAME             = "FOREIGN_KEY_WIZ_MNEM_NAME";
   public static final String FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY      = "FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY";
   public static final String FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY      = "FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY";
   public static final String FOREIGN_KEY_WIZ_SENC_COLUMNS          = "FOREIGN_KEY_WIZ_SENC_COLUMNS";
   public static final String FOREIGN_KEY_WIZ_MNEM_COLUMNS          = "FOREIGN_KEY_WIZ_MNEM_COLUMNS";
   /**
    * Unlike the wizard entries around it, the type-mismatch entry has no MNEM_ partner.
    */
   public static final String FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH    = "FOREIGN_KEY_WIZ_SENC_TYPE_NO_MATCH";
   
   public static final String TABLE_EDITOR_WINT_TABLE               = "TABLE_EDITOR_WINT_TABLE";
   public static final String TABLE_EDITOR_WINT_TABLE_NEW           = "TABLE_EDITOR_WINT_TABLE_NEW";
   /**
    * TABLE_EDITOR_MNAM_FILE and TABLE_EDITOR_MNEM_FILE differ by one letter in both identifier and
    * value, so they are two separate strings. The same MNAM/MNEM split recurs for the column menu
    * below. Because both spellings exist, a one-letter slip when referencing either still compiles
    * and silently yields the other entry.
    */
   public static final String TABLE_EDITOR_MNAM_FILE                = "TABLE_EDITOR_MNAM_FILE";
   public static final String TABLE_EDITOR_MNEM_FILE                = "TABLE_EDITOR_MNEM_FILE";
   public static final String TABLE_EDITOR_MENU_FILE_SAVE_TABLE     = "TABLE_EDITOR_MENU_FILE_SAVE_TABLE";
   public static final String TABLE_EDITOR_MNEM_FILE_SAVE_TABLE     = "TABLE_EDITOR_MNEM_FILE_SAVE_TABLE";
   public static final String TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MENU_FILE_SAVE_AND_CLOSE_TABLE";
   public static final String TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MNEM_FILE_SAVE_AND_CLOSE_TABLE";
   public static final String TABLE_EDITOR_MHNT_FILE_SAVE_TABLE     = "TABLE_EDITOR_MHNT_FILE_SAVE_TABLE";
   public static final String TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE = "TABLE_EDITOR_MHNT_FILE_SAVE_AND_CLOSE_TABLE";
   public static final String TABLE_EDITOR_MHNT_FILE_CLOSE          = "TABLE_EDITOR_MHNT_FILE_CLOSE";
   public static final String TABLE_EDITOR_MNEM_FILE_CLOSE          = "TABLE_EDITOR_MNEM_FILE_CLOSE";
   public static final String TABLE_EDITOR_MNAM_COLUMN              = "TABLE_EDITOR_MNAM_COLUMN";
   public static final String TABLE_EDITOR_MNEM_COLUMN              = "TABLE_EDITOR_MNEM_COLUMN";
   /**
    * MENE_, MNEM_ and MHNT_ form another family whose prefixes differ by a letter or two. The
    * new-column and set-data-type entries have all three. The delete and properties entries have
    * only MHNT_ and MNEM_.
    */
   public static final String TABLE_EDITOR_MENE_COLUMN_NEW          = "TABLE_EDITOR_MENE_COLUMN_NEW";
   public static final String TABLE_EDITOR_MNEM_COLUMN_NEW          = "TABLE_EDITOR_MNEM_COLUMN_NEW";
   public static final String TABLE_EDITOR_MHNT_COLUMN_NEW          = "TABLE_EDITOR_MHNT_COLUMN_NEW";
   public static final String TABLE_EDITOR_MHNT_COLUMN_DELETE       = "TABLE_EDITOR_MHNT_COLUMN_DELETE";
   public static final String TABLE_EDITOR_MNEM_COLUMN_DELETE       = "TABLE_EDITOR_MNEM_COLUMN_DELETE";
   public static final String TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MENE_COLUMN_SET_DATA_TYPE";
   public static final String TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MNEM_COLUMN_SET_DATA_TYPE";
   public static final String TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE = "TABLE_EDITOR_MHNT_COLUMN_SET_DATA_TYPE";
   public static final String TABLE_EDITOR_MHNT_COLUMN_PROPERTIES   = "TABLE_EDITOR_MHNT_COLUMN_PROPERTIES";
   public static final String TABLE_EDITOR_MNEM_COLUMN_PROPERTIES   = "TABLE_EDITOR_MNEM_COLUMN_PROPERTIES";
   public static final String TABLE_EDITOR_SUBT_TABLE_NAME          = "TABLE_EDITOR_SUBT_TABLE_NAME";
   /**
    * TABLE_EDITOR_MNEM_OWNER and the unprefixed MNEM_OWNER further down hold different values, so
    * the two cannot be swapped for one another.
    */
   public static final String TABLE_EDITOR_MNEM_OWNER               = "TABLE_EDITOR_MNEM_OWNER";
   public static final String TABLE_EDITOR_TTIP_ADD_COLUMN          = "TABLE_EDITOR_TTIP_ADD_COLUMN";
   public static final String TABLE_EDITOR_TTIP_DELETE_COLUMN       = "TABLE_EDITOR_TTIP_DELETE_COLUMN";
   public static final String TABLE_EDITOR_TTIP_COLUMN_PROPERTIES   = "TABLE_EDITOR_TTIP_COLUMN_PROPERTIES";
   public static final String TABLE_EDITOR_TTIP_SAVE_TABLE          = "TABLE_EDITOR_TTIP_SAVE_TABLE";
   public static final String TABLE_EDITOR_TTIP_SAVE_AND_CLOSE      = "TABLE_EDITOR_TTIP_SAVE_AND_CLOSE";
   public static final String TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES = "TABLE_EDITOR_TTIP_SHOW_ALL_DATA_TYPES";
   /**
    * The QUES_ and ERRM_ constants are only strings. Nothing here checks a table name, a size or a
    * scale, so any rule their names describe is kept by the code that reads them.
    */
   public static final String TABLE_EDITOR_QUES_DELETING_ALL_COLUMNS = "TABLE_EDITOR_QUES_DELETING_ALL_COLUMNS";
   public static final String TABLE_EDITOR_QUES_CONFIRM_SAVE        = "TABLE_EDITOR_QUES_CONFIRM_SAVE";
   public static final String TABLE_EDITOR_ERRM_TABLE_NAME_EMPTY    = "TABLE_EDITOR_ERRM_TABLE_NAME_EMPTY";
   public static final String TABLE_EDITOR_ERRM_ZERO_SIZE           = "TABLE_EDITOR_ERRM_ZERO_SIZE";
   public static final String TABLE_EDITOR_ERRM_SIZE_LESS_THAN_SCALE = "TABLE_EDITOR_ERRM_SIZE_LESS_THAN_SCALE";
   /**
    * The TBLH_ headers for key, column name, data type, size, scale and allow nulls sit together
    * here. The foreign and primary key column headers use the same TBLH_ prefix earlier in the
    * file, so all TBLH_ values stay distinct from one another.
    */
   public static final String TBLH_KEY                              = "TBLH_KEY";
   public static final String TBLH_COLUMN_NAME                      = "TBLH_COLUMN_NAME";
   public static final String TBLH_DATA_TYPE                        = "TBLH_DATA_TYPE";
   public static final String TBLH_SIZE                             = "TBLH_SIZE";
   public static final String TBLH_SCALE                            = "TBLH_SCALE";
   public static final String TBLH_ALLOW_NULLS                      = "TBLH_ALLOW_NULLS";
   public static final String TABLE_EDITOR_ERRM_CREATION            = "TABLE_EDITOR_ERRM_CREATION";
   public static final String TABLE_EDITOR_ERRM_DELETION            = "TABLE_EDITOR_ERRM_DELETION";
   public static final String TABLE_EDITOR_ERRM_MODIFICATION        = "TABLE_EDITOR_ERRM_MODIFICATION";
   public static final String LABC_NAME                             = "LABC_NAME";
   public static final String MNEM_NAME                             = "MNEM_NAME";
   public static final String LABC_OWNER                            = "LABC_OWNER";
   public static final String MNEM_OWNER                            = "MNEM_OWNER";
   public static final String TABLE_EDITOR_TITLE_PROXY_ON_RPC       = "TABLE_EDITOR_TITLE_PROXY_ON_RPC";
   public static final String TABLE_EDITOR_TITLE_PROXY_LOCAL        = "TABLE_EDITOR_TITLE_PROXY_LOCAL";
   
   public static final String CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR  = "CONFIRM_DELETE_ROW_FROM_TABLE_EDITOR";

   /**
    * MSG_BASE, MSG_JAVA and MSG_SPACE follow the identity rule of the rest of the file, unlike the
    * MSG_ edition group further down. The MSG_ prefix alone therefore does not tell whether a
    * value matches its identifier.
    */
   public static final String MSG_BASE                              = "MSG_BASE";
   public static final String MSG_JAVA                              = "MSG_JAVA";
   public static final String MSG_SPACE                             = "MSG_SPACE";
   
   public static final String LABC_REMOTE_OBJECT                    = "LABC_REMOTE_OBJECT";
   public static final String LABC_REMOTE_TYPE                      = "LABC_REMOTE_TYPE";
   
   /**
    * LABC_USING_CACHE, LABC_SPACE_RESERVED, LABC_USED_BY_DATA, LABC_USED_BY_INDEX and
    * LABC_ROWS_APPROXIMATE have no MNEM_ partner. Each of the other LABC_ constants in this block
    * has an MNEM_ partner with the same suffix.
    */
   public static final String LABC_USING_CACHE                      = "LABC_USING_CACHE";
   public static final String LABC_BIND_TO                          = "LABC_BIND_TO";
   public static final String MNEM_BIND_TO                          = "MNEM_BIND_TO";
   public static final String LABC_IDENTITY_GAP                     = "LABC_IDENTITY_GAP";
   public static final String MNEM_IDENTITY_GAP                     = "MNEM_IDENTITY_GAP";
   public static final String LABC_SEGMENT                          = "LABC_SEGMENT";
   public static final String MNEM_SEGMENT                          = "MNEM_SEGMENT";
   public static final String LABC_SPACE_RESERVED                   = "LABC_SPACE_RESERVED";
   public static final String LABC_USED_BY_DATA                     = "LABC_USED_BY_DATA";
   public static final String LABC_USED_BY_INDEX                    = "LABC_USED_BY_INDEX";
   public static final String LABC_UNUSED                           = "LABC_UNUSED";
   public static final String MNEM_UNUSED                           = "MNEM_UNUSED";
   public static final String LABC_ROWS_APPROXIMATE                 = "LABC_ROWS_APPROXIMATE";
   public static final String LABC_SHOW_IN                          = "LABC_SHOW_IN";
   public static final String MNEM_SHOW_IN                          = "MNEM_SHOW_IN";
   public static final String LABC_MAX_ROWS_PER_PAGE                = "LABC_MAX_ROWS_PER_PAGE";
   public static final String MNEM_MAX_ROWS_PER_PAGE                = "MNEM_MAX_ROWS_PER_PAGE";
   public static final String LABC_EXPECTED_ROW_SIZE                = "LABC_EXPECTED_ROW_SIZE";
   public static final String MNEM_EXPECTED_ROW_SIZE                = "MNEM_EXPECTED_ROW_SIZE";
   public static final String LABC_RESERVE_PAGE_GAP                 = "LABC_RESERVE_PAGE_GAP";
   public static final String MNEM_RESERVE_PAGE_GAP                 = "MNEM_RESERVE_PAGE_GAP";
   public static final String LABC_FILL_FACTOR                      = "LABC_FILL_FACTOR";
   public static final String MNEM_FILL_FACTOR                      = "MNEM_FILL_FACTOR";
   
   public static final String TPNL_LOCK_SCHEME                      = "TPNL_LOCK_SCHEME";
   public static final String TPNL_SPACE_MANAGEMENT                 = "TPNL_SPACE_MANAGEMENT";
   
   /**
    * Each RADB_ entry here is paired with an MNEM_ entry of the same suffix: all pages, data
    * pages, data rows, partition and unpartition. The LABC_ and DISP_ entries that follow have no
    * such partner.
    */
   public static final String TABLE_PROP_RADB_ALL_PAGES             = "TABLE_PROP_RADB_ALL_PAGES";
   public static final String TABLE_PROP_MNEM_ALL_PAGES             = "TABLE_PROP_MNEM_ALL_PAGES";
   public static final String TABLE_PROP_RADB_DATA_PAGES            = "TABLE_PROP_RADB_DATA_PAGES";
   public static final String TABLE_PROP_MNEM_DATA_PAGES            = "TABLE_PROP_MNEM_DATA_PAGES";
   public static final String TABLE_PROP_RADB_DATA_ROWS             = "TABLE_PROP_RADB_DATA_ROWS";
   public static final String TABLE_PROP_MNEM_DATA_ROWS             = "TABLE_PROP_MNEM_DATA_ROWS";
   public static final String TABLE_PROP_RADB_PARTITION             = "TABLE_PROP_RADB_PARTITION";
   public static final String TABLE_PROP_MNEM_PARTITION             = "TABLE_PROP_MNEM_PARTITION";
   public static final String TABLE_PROP_RADB_UNPARTITION           = "TABLE_PROP_RADB_UNPARTITION";
   public static final String TABLE_PROP_MNEM_UNPARTITION           = "TABLE_PROP_MNEM_UNPARTITION";
   public static final String TABLE_PROP_LABC_AVERAGE_PAGES         = "TABLE_PROP_LABC_AVERAGE_PAGES";
   public static final String TABLE_PROP_LABC_MAXIMUM_PAGES         = "TABLE_PROP_LABC_MAXIMUM_PAGES";
   public static final String TABLE_PROP_LABC_MINIMUM_PAGES         = "TABLE_PROP_LABC_MINIMUM_PAGES";
   public static final String TABLE_PROP_LABC_RATIO                 = "TABLE_PROP_LABC_RATIO";
   public static final String TABLE_PROP_DISP_PARTITION_ID          = "TABLE_PROP_DISP_PARTITION_ID";
   public static final String TABLE_PROP_DISP_FIRST_PAGE            = "TABLE_PROP_DISP_FIRST_PAGE";
   public static final String TABLE_PROP_DISP_CONTROL_PAGE          = "TABLE_PROP_DISP_CONTROL_PAGE";
   public static final String TABLE_PROP_DISP_PTN_DATA_PAGES        = "TABLE_PROP_DISP_PTN_DATA_PAGES";
   
   /**
    * Of the server labels here, only LABC_LANGUAGE has an MNEM_ partner. SERVER_PROP_LABC_LICENSE
    * carries a feature prefix that the other labels in this block lack.
    */
   public static final String LABC_VERSION                          = "LABC_VERSION";
   public static final String LABC_RELEASE_TYPE                     = "LABC_RELEASE_TYPE";
   public static final String LABC_PLATFORM                         = "LABC_PLATFORM";
   public static final String LABC_OPERATING_SYSTEM                 = "LABC_OPERATING_SYSTEM";
   public static final String LABC_BUILD_OPTION                     = "LABC_BUILD_OPTION";
   public static final String LABC_BUILD_DATE                       = "LABC_BUILD_DATE";
   public static final String LABC_CHAR_SET                         = "LABC_CHAR_SET";
   public static final String LABC_LANGUAGE                         = "LABC_LANGUAGE";
   public static final String MNEM_LANGUAGE                         = "MNEM_LANGUAGE";
   public static final String LABC_SORT_ORDER                       = "LABC_SORT_ORDER";
   public static final String SERVER_PROP_LABC_LICENSE              = "SERVER_PROP_LABC_LICENSE";
   
   /**
    * In this block alone, the value is not the identifier; MSG_ENTERPRISE_EDITION, for example,
    * holds "ASE_SERVER". Code that compares a received string with these must use the constant,
    * not text built from its name. Matching against "MSG_ENTERPRISE_EDITION" would never succeed.
    * All sixteen values here are distinct.
    */
   public static final String MSG_ENTERPRISE_EDITION                = "ASE_SERVER";
   public static final String MSG_SMALL_BUSINESS_EDITION            = "ASE_SBE";
   public static final String MSG_DEVELOPER_EDITION                 = "ASE_DEV";
   public static final String MSG_HA                                = "ASE_HA";
   public static final String MSG_DTM                               = "ASE_DTM";
   public static final String MSG_ASM                               = "ASE_ASM";
   public static final String MSG_XFS                               = "ASE_XFS";
   public static final String MSG_MESSAGING                         = "ASE_MESSAGING";
   /**
    * MSG_JAVA_SERVICES holds "ASE_JAVA", a different string from the "MSG_JAVA" held by MSG_JAVA
    * above. The two are not interchangeable despite their similar names.
    */
   public static final String MSG_JAVA_SERVICES                     = "ASE_JAVA";
   public static final String MSG_EJB                               = "ASE_EJB";
   public static final String MSG_EFTS                              = "ASE_EFTS";
   public static final String MSG_DIRS                              = "ASE_DIRS";
   public static final String MSG_XRAY                              = "ASE_XRAY";
   public static final String MSG_WEBSERVICES                       = "ASE_WEBSERVICES";
   public static final String MSG_XML                               = "ASE_XML";
   /**
    * MSG_ASE_ENCRYPTION is the only identifier in this block that repeats ASE. Its value still
    * follows the block's pattern of ASE_ followed by a suffix.
    */
   public static final String MSG_ASE_ENCRYPTION                    = "ASE_ENCRYPTION";
   
   /**
    * ERR_FILE_NOT_VALID and ERR_WRITING_FILE are plain strings; nothing in this interface opens,
    * checks or writes a file.
    */
   public static final String ERR_FILE_NOT_VALID                    = "ERR_FILE_NOT_VALID";
   public static final String ERR_WRITING_FILE                      = "ERR_WRITING_FILE";
   
   /**
    * START_LOG_SQL and STOP_LOG_SQL are separate values from the context menu entries that follow,
    * so referring to one of these in place of a CONTEXT_MENU_ constant yields a different string.
    */
   public static final String START_LOG_SQL                         = "START_LOG_SQL";
   public static final String STOP_LOG_SQL                          = "STOP_LOG_SQL";

   public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS       = "CONTEXT_MENU_LOG_SQL_STATEMENTS";
   public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT  = "CONTEXT_MENU_LOG_SQL_STATEMENTS_HINT";
   public static final String CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM  = "CONTEXT_MENU_LOG_SQL_STATEMENTS_MNEM";
   
   /**
    * The stop group has four entries against three for starting, the extra one being
    * CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE. Each is its own string, so the plain stop entry
    * and the to-file entry cannot stand in for each other.
    */
   public static final String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS         = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS";
   public static final String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_TO_FILE";
   public static final String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT    = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_HINT";
   public static final String CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM    = "CONTEXT_MENU_STOP_LOG_SQL_STATEMENTS_MNEM";
   
   /**
    * Every RADB_ and CHKB_ entry in the log SQL dialog has a LOG_SQL_DLG_MNEM_ partner with the
    * same suffix. LOG_SQL_DLG_SENF_CHARACTERS and LOG_SQL_DLG_SENT_FEATURE stand alone.
    */
   public static final String LOG_SQL_DLG_TITLE                     = "LOG_SQL_DLG_TITLE";
   public static final String LOG_SQL_EDIT_TITLE                    = "LOG_SQL_EDIT_TITLE";
   public static final String LOG_SQL_DLG_SENT_FEATURE              = "LOG_SQL_DLG_SENT_FEATURE";
   public static final String LABC_SERVER                           = "LABC_SERVER";
   /**
    * The label for the log file name uses the unprefixed LABC_ form, while its partner below
    * carries the LOG_SQL_DLG_MNEM_ prefix. Code pairing them must name each one as it stands.
    */
   public static final String LABC_LOG_FILE_NAME                    = "LABC_LOG_FILE_NAME";
   public static final String LOG_SQL_DLG_MNEM_LOG_FILE_NAME        = "LOG_SQL_DLG_MNEM_LOG_FILE_NAME";
   public static final String LOG_SQL_DLG_RADB_LOG_TO_WINDOW        = "LOG_SQL_DLG_RADB_LOG_TO_WINDOW";
   public static final String LOG_SQL_DLG_MNEM_LOG_TO_WINDOW        = "LOG_SQL_DLG_MNEM_LOG_TO_WINDOW";
   public static final String LOG_SQL_DLG_RADB_LOG_TO_FILE          = "LOG_SQL_DLG_RADB_LOG_TO_FILE";
   public static final String LOG_SQL_DLG_MNEM_LOG_TO_FILE          = "LOG_SQL_DLG_MNEM_LOG_TO_FILE";
   public static final String LOG_SQL_DLG_CHKB_WRAP_TEXT            = "LOG_SQL_DLG_CHKB_WRAP_TEXT";
   public static final String LOG_SQL_DLG_MNEM_WRAP_TEXT            = "LOG_SQL_DLG_MNEM_WRAP_TEXT";
   public static final String LOG_SQL_DLG_SENF_CHARACTERS           = "LOG_SQL_DLG_SENF_CHARACTERS";
   public static final String LOG_SQL_DLG_CHKB_ADD_DATE_AND_TIME    = "LOG_SQL_DLG_CHKB_ADD_DATE_AND_TIME";
   public static final String LOG_SQL_DLG_MNEM_ADD_DATE_AND_TIME    = "LOG_SQL_DLG_MNEM_ADD_DATE_AND_TIME";
   public static final String LOG_SQL_DLG_CHKB_NOT_LOG_SELECT       = "LOG_SQL_DLG_CHKB_NOT_LOG_SELECT";
   public static final String LOG_SQL_DLG_MNEM_NOT_LOG_SELECT       = "LOG_SQL_DLG_MNEM_NOT_LOG_SELECT";
   public static final String LOG_SQL_DLG_CHKB_LOG_OUTPUT           = "LOG_SQL_DLG_CHKB_LOG_OUTPUT";
   public static final String LOG_SQL_DLG_MNEM_LOG_OUTPUT           = "LOG_SQL_DLG_MNEM_LOG_OUTPUT";
   /**
    * BTTN_BROWSE and MNEM_BROWSE share a suffix but not a prefix pattern with the dialog entries
    * around them; both values still equal their identifiers.
    */
   public static final String BTTN_BROWSE                           = "BTTN_BROWSE";
   public static final String MNEM_BROWSE                           = "MNEM_BROWSE";
   /**
    * The two FILENAMEEDIT_ notes differ only in FILE versus DIRECTORY, and their values differ the
    * same way. Choosing the wrong one yields the other note's string without any compile error.
    */
   public static final String FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
   public static final String FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER";
   /**
    * The file ends with two LABC_/MNEM_ pairs. A constant added here should keep its value equal
    * to its identifier, as every entry outside the MSG_ edition block does. It should also stay
    * distinct from every other value, so that no two constants yield the same string.
    */
   public static final String LABC_REFERENCED                        = "LABC_REFERENCED";
   public static final String MNEM_REFERENCED                        = "MNEM_REFERENCED";
   public static final String LABC_ENGINE_NUMBERS                    = "LABC_ENGINE_NUMBERS";
   public static final String MNEM_ENGINE_NUMBERS                    = "MNEM_ENGINE_NUMBERS";

   
}
