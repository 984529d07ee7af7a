/*
 * Defines only string constants, grouped by the messaging wizard, message subscriptions, web
 * services, encryption keys, encrypted columns and the archive database. All but two of them hold
 * a value spelled exactly like the constant's own name, so searching for either form finds the
 * other. No methods or state are declared, and fields in a Java interface are implicitly public,
 * static and final, so none of these values can be reassigned at run time. Any class that
 * implements this interface can use the names without qualifying them.
 */
package com.sybase.aseplugin;

/**
 * Declares string constants that hold keys for messages, dialog labels,
 * wizard pages and menu text used by the ASE plugin.
 */
public interface ASEConstants {

	//--- ASE Messaging Wizard Strings --------------------------------------------------------
	public static final String MESSAGING_WIZ_MNEM_NAME                                = "MESSAGING_WIZ_MNEM_NAME";
	/**
	 * Constants come in groups that share one suffix and differ only by prefix (for example the
	 * NAME and CLASS pair here, or LABC_URL and MNEM_URL below). When one member of a group is
	 * renamed or removed, check the others so the group stays matched.
	 */
	public static final String MESSAGING_WIZ_MNEM_CLASS                               = "MESSAGING_WIZ_MNEM_CLASS";

	/**
	 * Each value here is a compile-time constant, so the compiler copies it into every class that
	 * reads it. Changing a value therefore only takes effect in classes that are recompiled
	 * against this interface.
	 */
	public static final String MESSAGING_SERVICE_WIZ_URL_TITLE								 = "MESSAGING_SERVICE_WIZ_URL_TITLE";
	/**
	 * Two sibling constants differ only in their last word, TIBCO or IBM, and hold different
	 * strings. Adding another variant means a new constant with its own distinct value.
	 */
	public static final String MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO                    = "MESSAGING_SERVICE_WIZ_QUES_URL_TIBCO";
	public static final String MESSAGING_SERVICE_WIZ_QUES_URL_IBM                    = "MESSAGING_SERVICE_WIZ_QUES_URL_IBM";
	public static final String MESSAGING_SERVICE_WIZ_QUES_CLASS                       = "MESSAGING_SERVICE_WIZ_QUES_CLASS";
	public static final String MESSAGING_SERVICE_WIZ_QUES_CHANNEL                       = "MESSAGING_SERVICE_WIZ_QUES_CHANNEL";
	/**
	 * LABC_URL and MNEM_URL share the URL suffix and sit at the end of the messaging block. Their
	 * values are their exact names, like nearly every other constant here.
	 */
	public static final String LABC_URL                        = "LABC_URL";
	public static final String MNEM_URL                        = "MNEM_URL";
	/**
	 * The login-mapping constants from here to the dialog block are kept next to the messaging
	 * wizard keys. Renaming one of them breaks every class that uses it by name, but the compiler
	 * reports each such reference.
	 */
	public static final String MSG_LOGIN_MAPPING                        = "MSG_LOGIN_MAPPING";
	public static final String MSG_MAP_SERVICE_PROVIDER_LOGIN = "MSG_MAP_SERVICE_PROVIDER_LOGIN";
	public static final String DISP_ASE_LOGIN_ROLE_TEXT       = "DISP_ASE_LOGIN_ROLE_TEXT" ;
	public static final String DISP_PROVIDER_LOGIN_TEXT       = "DISP_PROVIDER_LOGIN_TEXT" ;
	/**
	 * The ADD_LOGIN_MAPPING_DLG_ prefix groups the six constants for one dialog. The CHKB and MNEM
	 * entries both end in DEFAULT_LOGIN, so they form a pair in the same way the earlier groups
	 * do.
	 */
	public static final String ADD_LOGIN_MAPPING_DLG_SENT_INTRO                       = "ADD_LOGIN_MAPPING_DLG_SENT_INTRO";
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN                   = "ADD_LOGIN_MAPPING_DLG_LABC_ASE_LOGIN";
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE                    = "ADD_LOGIN_MAPPING_DLG_LABC_ASE_ROLE";
	public static final String ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN              = "ADD_LOGIN_MAPPING_DLG_LABC_PROVIDER_LOGIN";
	public static final String ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN               = "ADD_LOGIN_MAPPING_DLG_CHKB_DEFAULT_LOGIN";
	public static final String ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN               = "ADD_LOGIN_MAPPING_DLG_MNEM_DEFAULT_LOGIN";




	//ASEConstants MESSAGE_SUBSCRIPTION_WIZ_
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME                  = "MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME";
	/**
	 * The subscription wizard constants run in page order: welcome and name, service point,
	 * destination, user info, selector, delivery and durable subscription. Inserting a page's keys
	 * at the matching place keeps that order readable.
	 */
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO                    = "MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_QUES_NAME                     = "MESSAGE_SUBSCRIPTION_WIZ_QUES_NAME";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE           = "MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT            = "MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_DESTINATION              = "MESSAGE_SUBSCRIPTION_WIZ_SENT_DESTINATION";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO                = "MESSAGE_SUBSCRIPTION_WIZ_SENT_USER_INFO";
	/**
	 * RADB and MNEM constants alternate in pairs that share a suffix: SELECT_PROVIDER,
	 * SPECIFY_URL, QUEUE and TOPIC. Each pair has two distinct values.
	 */
	public static final String MESSAGE_SUBSCRIPTION_WIZ_RADB_SELECT_PROVIDER            = "MESSAGE_SUBSCRIPTION_WIZ_RADB_SELECT_PROVIDER";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_MNEM_SELECT_PROVIDER            = "MESSAGE_SUBSCRIPTION_WIZ_MNEM_SELECT_PROVIDER";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_RADB_SPECIFY_URL               = "MESSAGE_SUBSCRIPTION_WIZ_RADB_SPECIFY_URL";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_MNEM_SPECIFY_URL               = "MESSAGE_SUBSCRIPTION_WIZ_MNEM_SPECIFY_URL";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_RADB_QUEUE                     = "MESSAGE_SUBSCRIPTION_WIZ_RADB_QUEUE";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_MNEM_QUEUE                     = "MESSAGE_SUBSCRIPTION_WIZ_MNEM_QUEUE";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_RADB_TOPIC                     = "MESSAGE_SUBSCRIPTION_WIZ_RADB_TOPIC";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_MNEM_TOPIC                     = "MESSAGE_SUBSCRIPTION_WIZ_MNEM_TOPIC";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SELECTOR_TITLE                 = "MESSAGE_SUBSCRIPTION_WIZ_SELECTOR_TITLE";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR                  = "MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_QUES_SELECTOR                  = "MESSAGE_SUBSCRIPTION_WIZ_QUES_SELECTOR";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_DELIVERY                  = "MESSAGE_SUBSCRIPTION_WIZ_SENT_DELIVERY";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_CHKB_DELIVERY                  = "MESSAGE_SUBSCRIPTION_WIZ_CHKB_DELIVERY";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_MNEM_DELIVERY                  = "MESSAGE_SUBSCRIPTION_WIZ_MNEM_DELIVERY";
	/**
	 * The durable-subscription title, sentence and two questions form the last page group of this
	 * wizard. The property labels that follow reuse the DURABLE_NAME and CLIENT_ID suffixes.
	 */
	public static final String MESSAGE_SUBSCRIPTION_WIZ_DURABLE_SUBSCRIPTION_TITLE     = "MESSAGE_SUBSCRIPTION_WIZ_DURABLE_SUBSCRIPTION_TITLE";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_SENT_DURABLE_SUBSCRIPTION      = "MESSAGE_SUBSCRIPTION_WIZ_SENT_DURABLE_SUBSCRIPTION";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_QUES_DURABLE_NAME              = "MESSAGE_SUBSCRIPTION_WIZ_QUES_DURABLE_NAME";
	public static final String MESSAGE_SUBSCRIPTION_WIZ_QUES_CLIENT_ID                 = "MESSAGE_SUBSCRIPTION_WIZ_QUES_CLIENT_ID";

	//ASEConstants MESSAGE_SUBSCRIPTION_PROP_LABC_
	public static final String MESSAGE_SUBSCRIPTION_PROP_LABC_SERVICE_POINT           = "MESSAGE_SUBSCRIPTION_PROP_LABC_SERVICE_POINT";
	/**
	 * The property labels share the MESSAGE_SUBSCRIPTION_PROP_LABC_ prefix. Their suffixes, such
	 * as SERVICE_POINT, DELIVERY_OPTION, DURABLE_NAME and CLIENT_ID, echo the wizard constants
	 * above.
	 */
	public static final String MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER                  = "MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER";
	public static final String MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION         = "MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION";
	public static final String MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME          = "MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME";
	public static final String MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID                  = "MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID";

	//ASEConstants web services
	public static final String DNAME_WEBSERVICES                                 = "DNAME_WEBSERVICES";
	/**
	 * The web service constants mix several prefixes, including DNAME, MSG, DISP, HINT and DLG.
	 * They are grouped by feature here, not by prefix.
	 */
	public static final String MSG_CONSUME_WEBSERVICE                               = "MSG_CONSUME_WEBSERVICE";
	public static final String DISP_WEB_METHOD                                    = "DISP_WEB_METHOD";
	public static final String DISP_WSDL_URI                                      = "DISP_WSDL_URI";
	/**
	 * The HINT, MSG and DLG_..._TITLE constants for executing a web service are declared side by
	 * side, and each holds its own name as its value.
	 */
	public static final String HINT_EXECUTE_WEBSERVICE = "HINT_EXECUTE_WEBSERVICE";
	public static final String MSG_EXECUTE_WEBSERVICE = "MSG_EXECUTE_WEBSERVICE";
	public static final String DLG_EXECUTE_WEBSERVICE_TITLE = "DLG_EXECUTE_WEBSERVICE_TITLE";
	public static final String MSG_WEBSERVICES_EXECUTION_RESULT = "MSG_WEBSERVICES_EXECUTION_RESULT";

	/**
	 * WS_CONSUMER_WIZ_TITLE is the first of the consumer wizard constants. The welcome-page title
	 * on the next line holds the same string.
	 */
	public static final String WS_CONSUMER_WIZ_TITLE = "WS_CONSUMER_WIZ_TITLE";

	/**
	 * The value here is "WS_CONSUMER_WIZ_TITLE", not this constant's own name. It therefore equals
	 * WS_CONSUMER_WIZ_TITLE, and since equal string literals are interned, the two constants even
	 * compare equal with ==. Code that reads either one cannot tell them apart.
	 */
	public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_TITLE = "WS_CONSUMER_WIZ_TITLE";
	public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_WELCOME = "WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_WELCOME";
	public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_INTRO = "WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_INTRO";
	public static final String WS_CONSUMER_WIZ_WELCOME_PAGE_QUES_NAME = "WS_CONSUMER_WIZ_WELCOME_PAGE_QUES_NAME";

	/**
	 * Constants for the SDS page end in SDS, DB or USER. The summary constants further down
	 * include an SDS_SERVER entry.
	 */
	public static final String WS_CONSUMER_WIZ_SDS_PAGE_TITLE = "WS_CONSUMER_WIZ_SDS_PAGE_TITLE";
	public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS = "WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS";
	public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB = "WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB";
	public static final String WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER = "WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER";

	public static final String WS_CONSUMER_WIZ_TABLES_PAGE_TITLE = "WS_CONSUMER_WIZ_TABLES_PAGE_TITLE";
	public static final String WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO = "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO";
	public static final String WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2 = "WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2";

	public static final String WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS = "WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS";
	public static final String WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER = "WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER";

	/**
	 * MILLISECOND sits alone among the web service constants and holds just its own name.
	 */
	public static final String MILLISECOND = "MILLISECOND";

	/**
	 * This MNEM constant is declared apart from the earlier MSG_CONSUME_WEBSERVICE constant, yet
	 * both end in CONSUME_WEBSERVICE. Grep for both when changing either.
	 */
	public static final String MNEM_CONSUME_WEBSERVICE                            = "MNEM_CONSUME_WEBSERVICE";

	/**
	 * The MSG_ prefix and the WS_CONSUMER_WIZ_ body place this constant with the consumer wizard,
	 * even though it is declared after the wizard's other constants.
	 */
	public static final String MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER = "MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER";

	//ASEConstants encryption keys
	public static final String MSG_ADD_ENCRYPTION_KEY     = "MSG_ADD_ENCRYPTION_KEY";
	/**
	 * The encryption key block starts here and runs down to MSG_ALTER. Its constants share
	 * prefixes with the column encryption block that follows, so some names differ only by prefix,
	 * for example LABC_INIT_VECTOR and CHKC_INIT_VECTOR.
	 */
	public static final String DNAME_ENCRYPTION_KEY       = "DNAME_ENCRYPTION_KEY";
	public static final String CREATION_MENU_NEW_ENCRYPTION_KEY = "CREATION_MENU_NEW_ENCRYPTION_KEY";
	public static final String CREATION_MNEM_NEW_ENCRYPTION_KEY_WIZ = "CREATION_MNEM_NEW_ENCRYPTION_KEY_WIZ";
	public static final String CREATION_HINT_NEW_ENCRYPTION_KEY_WIZ = "CREATION_HINT_NEW_ENCRYPTION_KEY_WIZ";

	/**
	 * The two page-title constants name the name-and-algorithm page and the parameter page. The
	 * intro constants below each lead a group for one of those steps.
	 */
	public static final String MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_NAME_AND_ALG_PAGE_TITLE";
	public static final String MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE = "MSG_ENCRYPTION_KEY_WIZ_PARAMETER_PAGE_TITLE";

	/**
	 * Mixed tabs and spaces in indentation have no effect on the values. The LABC and MNEM pairs
	 * from here on match by suffix, for example ENCRYPTION_KEY_NAME and ENCRYPTION_KEY_DEFAULT.
	 */
	public static final String ENCRYPTION_KEY_WIZ_INTRO = "ENCRYPTION_KEY_WIZ_INTRO";
    public static final String LABC_ENCRYPTION_KEY_NAME = "LABC_ENCRYPTION_KEY_NAME";
    public static final String MNEM_ENCRYPTION_KEY_NAME = "MNEM_ENCRYPTION_KEY_NAME";
    public static final String LABC_ENCRYPTION = "LABC_ENCRYPTION";
    public static final String LABC_KEY_LENGTH = "LABC_KEY_LENGTH";
    public static final String LABC_KEY_ALG = "LABC_KEY_ALG";
    public static final String RADB_ENCRYPTION_KEY_DEFAULT = "RADB_ENCRYPTION_KEY_DEFAULT";
    public static final String MNEM_ENCRYPTION_KEY_DEFAULT = "MNEM_ENCRYPTION_KEY_DEFAULT";

	/**
	 * Two pairs, NULL and RANDOM, each come with a second MNEM constant ending in _2, so each has
	 * three constants with distinct values.
	 */
	public static final String ENCRYPTION_KEY_WIZ_INIT_INTRO = "ENCRYPTION_KEY_WIZ_INIT_INTRO";
    public static final String DNAME_ENCRYPTION = "DNAME_ENCRYPTION";
    public static final String LABC_INIT_VECTOR = "LABC_INIT_VECTOR";
    public static final String LABC_PAD = "LABC_PAD";
    public static final String LABC_NULL = "LABC_NULL";
    public static final String MNEM_NULL = "MNEM_NULL";
    /**
     * MNEM_NULL_2 is a separate string from MNEM_NULL. The two are not interchangeable when
     * compared.
     */
    public static final String MNEM_NULL_2 = "MNEM_NULL_2";
    public static final String LABC_RANDOM = "LABC_RANDOM";
    public static final String MNEM_RANDOM = "MNEM_RANDOM";
    public static final String MNEM_RANDOM_2 = "MNEM_RANDOM_2";


    /**
     * The pad intro constant starts a short group whose RADB, LABC and MNEM constants all end in
     * ENCRYPTION_KEY_VALUE.
     */
    public static final String ENCRYPTION_KEY_WIZ_PAD_INTRO = "ENCRYPTION_KEY_WIZ_PAD_INTRO";

    public static final String RADB_ENCRYPTION_KEY_VALUE = "RADB_ENCRYPTION_KEY_VALUE";
    public static final String LABC_ENCRYPTION_KEY_VALUE = "LABC_ENCRYPTION_KEY_VALUE";
    public static final String MNEM_ENCRYPTION_KEY_VALUE = "MNEM_ENCRYPTION_KEY_VALUE";


    /**
     * This default-key message sits apart from the RADB and MNEM ENCRYPTION_KEY_DEFAULT constants
     * declared earlier.
     */
    public static final String MSG_AS_DEFAULT_ENCRYPTION_KEY = "MSG_AS_DEFAULT_ENCRYPTION_KEY";


	/**
	 * The context menu constants come in sets for create, alter and delete. Each set has a MENU, a
	 * MENU ..._DETAIL and a MNEM constant, and the set ends with the MNEM one.
	 */
	public static final String CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_SYSTEM_ENCRYPTION_KEY" ;
	public static final String CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY";
	public static final String CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL = "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY_DETAIL" ;
	public static final String CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY" ;
	public static final String CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY" ;
	public static final String CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL = "CONTEXT_MENU_ALTER_SYSTEM_ENCRYPTION_KEY_DETAIL" ;
	public static final String CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_ALTER_SYSTEM_ENCRYPTION_KEY" ;
	public static final String CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY" ;
	public static final String CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL = "CONTEXT_MENU_DELETE_SYSTEM_ENCRYPTION_KEY_DETAIL" ;
	public static final String CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY = "CONTEXT_MNEM_DELETE_SYSTEM_ENCRYPTION_KEY" ;

	/**
	 * The value starts with "LABL_", not "LABC_", so it is not this constant's own name. Anything
	 * keyed on this constant sees the string as written here.
	 */
	public static final String LABC_OLD_PASSWORD = "LABL_OLD_PASSWORD";
	public static final String MNEM_OLD_PASSWORD = "MNEM_OLD_PASSWORD";
	public static final String LABC_MIN_PASSWORD_LENGTH = "LABC_MIN_PASSWORD_LENGTH";
	/**
	 * The create, alter and drop messages differ only in their verb. MSG_ALTER holds the bare verb
	 * form.
	 */
	public static final String MSG_CREATE_ENCRYPTION_KEY = "MSG_CREATE_ENCRYPTION_KEY" ;
	public static final String MSG_ALTER_ENCRYPTION_KEY = "MSG_ALTER_ENCRYPTION_KEY" ;
	public static final String MSG_DROP_ENCRYPTION_KEY = "MSG_DROP_ENCRYPTION_KEY" ;
	public static final String MSG_ALTER = "MSG_ALTER" ;



	//ASEConstants encrypted columns
	public static final String LABC_PERMISSION_FOR_COLUMNS 						= 	  "LABC_PERMISSION_FOR_COLUMNS" ;
	/**
	 * The encrypted-column constants pair CHKC with MNEM by suffix: ENCRYPT, WITH_KEY, INIT_VECTOR
	 * and PAD.
	 */
	public static final String MSG_COLUMN_PERMISSION                              =     "MSG_COLUMN_PERMISSION" ;
	public static final String MSG_DECRYPT                                       =      "MSG_DECRYPT" ;
	public static final String CHKC_ENCRYPT                               =              "CHKC_ENCRYPT" ;
	public static final String MNEM_ENCRYPT                               =              "MNEM_ENCRYPT" ;

	/**
	 * WITH_KEY and ENCRYPTION_KEY_TYPE are declared between the ENCRYPT pair and the INIT_VECTOR
	 * pair. Keep each CHKC constant next to its MNEM partner when editing.
	 */
	public static final String CHKC_WITH_KEY                                            =   "CHKC_WITH_KEY" ;
	public static final String MNEM_WITH_KEY                                            =   "MNEM_WITH_KEY" ;
	public static final String MSG_ENCRYPTION_KEY_TYPE                                 =   "MSG_ENCRYPTION_KEY_TYPE" ;
	public static final String CHKC_INIT_VECTOR                                            =   "CHKC_INIT_VECTOR" ;
	public static final String MNEM_INIT_VECTOR                                              =    "MNEM_INIT_VECTOR" ;
	public static final String CHKC_PAD                                                         =  "CHKC_PAD" ;
	public static final String MNEM_PAD                                                         =  "MNEM_PAD" ;
	public static final String LABC_KEY_VALUE                                                  =   "LABC_KEY_VALUE" ;
	/**
	 * The value of LABC_COLUMNS_THAT_USE_EK keeps the EK abbreviation exactly as the name does.
	 */
	public static final String LABC_COLUMNS_THAT_USE_EK                                                  =   "LABC_COLUMNS_THAT_USE_EK" ;

    public static final String ENCRYPTION_KEY_WIZ_QUES_CREATOR = "ENCRYPTION_KEY_WIZ_QUES_CREATOR";

	/**
	 * The SYBROOT message and two error constants form a small group, followed by the system
	 * password and SSO messages.
	 */
	public static final String MSG_SYBROOT_LOCATION = "MSG_SYBROOT_LOCATION";
	public static final String ERR_NO_SYBROOT_LOCATION = "ERR_NO_SYBROOT_LOCATION";
	public static final String ERR_SYBROOT_NOT_DEFINE = "ERR_SYBROOT_NOT_DEFINE";
	public static final String MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY = "MSG_NEED_SYSTEM_ENCR_PASSWORD_BEFORE_CREATE_KEY";
	public static final String MSG_ASSISTANCE_FROM_SSO = "MSG_ASSISTANCE_FROM_SSO";
	/**
	 * TBLH_ENCRYPTED is the only constant here with the TBLH prefix, and it closes the encryption
	 * section.
	 */
	public static final String TBLH_ENCRYPTED		 = "TBLH_ENCRYPTED";

	// Archive database
	public static final String ARCHIVE_DB_WIZ_INTRO								= "ARCHIVE_DB_WIZ_INTRO";
	/**
	 * The archive database name constants and the scratch constants below each come as an intro, a
	 * name and a MNEM constant.
	 */
	public static final String ARCHIVE_DB_WIZ_NAME								= "ARCHIVE_DB_WIZ_NAME";
	public static final String ARCHIVE_DB_WIZ_MNEM_NAME								= "ARCHIVE_DB_WIZ_MNEM_NAME";

	public static final String ARCHIVE_DB_WIZ_SCRATCH_INTRO						= "ARCHIVE_DB_WIZ_SCRATCH_INTRO";
	public static final String ARCHIVE_DB_WIZ_SCRATCH_NAME						= "ARCHIVE_DB_WIZ_SCRATCH_NAME";
	public static final String ARCHIVE_DB_WIZ_MNEM_SCRATCH						= "ARCHIVE_DB_WIZ_MNEM_SCRATCH";

	/**
	 * MSG_ADB_WIZ_PAGE1 uses the ADB abbreviation, which is also the prefix of the details-view
	 * constants further down.
	 */
	public static final String MSG_ADB_WIZ_PAGE1 								= "MSG_ADB_WIZ_PAGE1";


	/**
	 * The restore constants LABC_WELCOME_RESTORE, LABC_RESTORE_RECOVERY_INFO and CHK_RECOVERY form
	 * one group. CHK is a prefix distinct from CHKB and CHKC used elsewhere.
	 */
	public static final String LABC_WELCOME_RESTORE 									= "LABC_WELCOME_RESTORE";
	public static final String LABC_RESTORE_RECOVERY_INFO 									= "LABC_RESTORE_RECOVERY_INFO";
	public static final String CHK_RECOVERY 									= "CHK_RECOVERY";

	/**
	 * The dump-device constants pair RADB with MNEM, like the encryption key default pair.
	 */
	public static final String RADB_ARCHIVEDB_DUMP_DEVICE 								= "RADB_ARCHIVEDB_DUMP_DEVICE";
	public static final String MNEM_ARCHIVEDB_DUMP_DEVICE 								= "MNEM_ARCHIVEDB_DUMP_DEVICE";
	public static final String LABC_SCRATCH 								= "LABC_SCRATCH";
	public static final String LABC_DUMP_COMPRESSED 									= "LABC_DUMP_COMPRESSED";

	/**
	 * The archive context menu constants TEXT, HINT and ARCHIVE_MNEM are grouped together.
	 */
	public static final String CONTEXT_MENU_ARCHIVE_TEXT									= "CONTEXT_MENU_ARCHIVE_TEXT";
	public static final String CONTEXT_MENU_ARCHIVE_HINT									= "CONTEXT_MENU_ARCHIVE_HINT";
	public static final String ARCHIVE_MNEM													= "ARCHIVE_MNEM";
	//ADB Details view labels
	public static final String ADB_PROP_LABC_USED_SPACE										= "ADB_PROP_LABC_USED_SPACE";
	/**
	 * The details-view space constants are used, unused, total and info.
	 * MSG_SCRATCH_DB_UNAVIALABLE keeps its spelling identical in both its name and its value.
	 */
	public static final String ADB_PROP_LABC_UNUSED_SPACE									= "ADB_PROP_LABC_UNUSED_SPACE";
	public static final String ADB_PROP_LABC_TOTAL_SPACE									= "ADB_PROP_LABC_TOTAL_SPACE";
	public static final String ADB_PROP_INFO_SPACE											= "ADB_PROP_INFO_SPACE";
	public static final String MSG_SCRATCH_DB_UNAVIALABLE									= "MSG_SCRATCH_DB_UNAVIALABLE";
	
	/**
	 * The TITLE and LABC constants for confirming the archive device share the
	 * CONFIRM_ARCHIVE_DEVICE suffix.
	 */
	public static final String TITLE_CONFIRM_ARCHIVE_DEVICE									= "TITLE_CONFIRM_ARCHIVE_DEVICE";
	public static final String LABC_CONFIRM_ARCHIVE_DEVICE									= "LABC_CONFIRM_ARCHIVE_DEVICE";
	/**
	 * ARCHIVE_DB_SIZE_INTRO is the last constant in the interface. A new constant can be added
	 * anywhere in the body, but its name must be unique within the interface or compilation fails,
	 * while duplicate values compile without complaint.
	 */
	public static final String ARCHIVE_DB_SIZE_INTRO											= "ARCHIVE_DB_SIZE_INTRO";
}
