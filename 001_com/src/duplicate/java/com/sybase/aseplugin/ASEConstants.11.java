/*
 * Declares string constants whose values all equal their own field names, grouped by the section
 * comments into keys for HA setup, reconnect messages, login and password dialogs, execution class
 * pages, web services configuration and messaging services. The interface has no methods and holds
 * no state. Classes read the values either by qualified reference or, if they implement the
 * interface, by bare name. Each field is a compile-time constant, so javac copies its value into
 * every class that uses it; changing a value takes effect only once those classes are recompiled
 * too.
 */
package com.sybase.aseplugin;

/**
 * Interface fields are implicitly public, static and final, so the written modifiers change
 * nothing. Names must stay unique, and since each value repeats its name, no two keys here can
 * ever hold the same string.
 */
public interface ASEConstants	{

	/** Permissions For*/
	public static final String MNEM_PERMISSIONS_FOR							= "MNEM_PERMISSIONS_FOR";
	/** HA Wizard/Configuration Dialog */
	public static final String LABC_HA_WIZ_INTRO 							= "LABC_HA_WIZ_INTRO";
	/**
	 * Like the other keys, this carries no display text of its own; any lookup by this value needs
	 * an entry spelled exactly as the name.
	 */
	public static final String LABC_HA_WIZ_INSTALLPROC 						= "LABC_HA_WIZ_INSTALLPROC";
	public static final String LABC_HA_WIZ_COMPANION 						= "LABC_HA_WIZ_COMPANION";
	/**
	 * BTTN_ADVISORY and MNEM_ADVISORY share a suffix, as do BTTN_ALTER_STATE and MNEM_ALTER_STATE
	 * below. Nothing in this interface links the members of a pair, so renaming one leaves the
	 * other as it was.
	 */
	public static final String BTTN_ADVISORY								= "BTTN_ADVISORY";
	public static final String MNEM_ADVISORY								= "MNEM_ADVISORY";
	// HA state
	public static final String LABC_HA_ID 									= "LABC_HA_ID";
	public static final String LABC_ALTER_STATE_TO 							= "LABC_ALTER_STATE_TO";
	public static final String BTTN_ALTER_STATE 							= "BTTN_ALTER_STATE";
	public static final String MNEM_ALTER_STATE 							= "MNEM_ALTER_STATE";
	/**
	 * These two put HA_WIZ_ first, while the wizard keys above put it after LABC_, so one prefix
	 * search will not find the whole family.
	 */
	public static final String HA_WIZ_BTTN_ADD_REMOTE_SERVER				= "HA_WIZ_BTTN_ADD_REMOTE_SERVER";
	public static final String HA_WIZ_MNEM_ALTER_STATE						= "HA_WIZ_MNEM_ALTER_STATE";
	//Messages for reconnect
	public static final String MSG_RECONNECTING								= "MSG_RECONNECTING";
	/**
	 * The reconnect messages are plain strings with no parameters declared here; whatever fills or
	 * formats them lives outside this interface.
	 */
	public static final String MSG_CONNECTION_ALREADY_CLOSED				= "MSG_CONNECTION_ALREADY_CLOSED";
	public static final String MSG_RECONNECT_FAILED							= "MSG_RECONNECT_FAILED";
	public static final String MSG_SOME_WINDOWS_MODIFIED 					= "MSG_SOME_WINDOWS_MODIFIED";

	// Login Wizard and login prop category mappings 
	public static final String LOGIN_WIZ_LABC_SELECT_AUTHENTICATION			= "LOGIN_WIZ_LABC_SELECT_AUTHENTICATION";
	/**
	 * The authentication group pairs a LOGIN_WIZ_ key with a LOGIN_PROP_ key for the same topic;
	 * they are separate values, so each needs its own entry wherever the keys are resolved.
	 */
	public static final String LOGIN_WIZ_MNEM_AUTHENTICATION				= "LOGIN_WIZ_MNEM_AUTHENTICATION";
	public static final String LOGIN_PROP_LABC_AUTHENTICATION 				= "LOGIN_PROP_LABC_AUTHENTICATION";
	/**
	 * DNAME_CLIENT_MAPPING sits among the login property keys without their LOGIN_PROP_ prefix; it
	 * is grouped here by the section comment alone.
	 */
	public static final String DNAME_CLIENT_MAPPING 						= "DNAME_CLIENT_MAPPING";
	public static final String LOGIN_PROP_LABC_MAPPING_INTRO 				= "LOGIN_PROP_LABC_MAPPING_INTRO";
	public static final String LOGIN_PROP_HDR_CLIENT_USER					= "LOGIN_PROP_HDR_CLIENT_USER";
	public static final String LOGIN_PROP_HDR_AUTHENTICATION				= "LOGIN_PROP_HDR_AUTHENTICATION";
	/**
	 * CHANGE_PW_DLG_SENT_PASSWORD stands alone, while the three password fields that follow each
	 * get a LABC_ key and a MNEM_ key with the same suffix, six keys in all.
	 */
	public static final String CHANGE_PW_DLG_SENT_PASSWORD 					= "CHANGE_PW_DLG_SENT_PASSWORD";
	public static final String CHANGE_PW_DLG_LABC_YOUR_PASSWORD 			= "CHANGE_PW_DLG_LABC_YOUR_PASSWORD";
	public static final String CHANGE_PW_DLG_MNEM_YOUR_PASSWORD 			= "CHANGE_PW_DLG_MNEM_YOUR_PASSWORD";
	public static final String CHANGE_PW_DLG_LABC_LOGIN_PASSWORD 			= "CHANGE_PW_DLG_LABC_LOGIN_PASSWORD";
	public static final String CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD 			= "CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD";
	public static final String CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD 			= "CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD";
	public static final String CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD 			= "CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD";
	/**
	 * MSG_OBJECTS carries no dialog prefix, even though it is declared between the password dialog
	 * and user dialog keys.
	 */
	public static final String MSG_OBJECTS									= "MSG_OBJECTS";
	public static final String CHANGE_USR_DLG_LABC_SENT_INTRO				= "CHANGE_USR_DLG_LABC_SENT_INTRO";
	/**
	 * Of the two user dialog keys, one uses the SENT_ marker and the other CHKB_, so they follow
	 * different naming patterns despite sharing the CHANGE_USR_DLG_ prefix.
	 */
	public static final String CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES			= "CHANGE_USR_DLG_CHKB_TRANSFER_ALIASES";	
	
	// ExecutionClass wizard page
	public static final String EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO = 
		"EXECUTIONCLASS_WIZ_PRIORITY_PAGE_LABC_INTRO";
	/**
	 * Although the declaration wraps onto a second line, the value is a single literal equal to
	 * the name, not a concatenation.
	 */
	public static final String EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY = 
		"EXECUTIONCLASS_WIZ_PRIORITY_PAGE_QUES_PRIORITY";
	
	/**
	 * PARA1 and PARA2 are two independent keys; nothing here orders or joins them, so any code
	 * that shows both decides their sequence.
	 */
	public static final String EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1 = 
		"EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA1";
	public static final String EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2 = 
		"EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_LABC_INTRO_PARA2";
	public static final String EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP = 
		"EXECUTIONCLASS_WIZ_ENGINEGROUP_PAGE_QUES_ENGINEGROUP";
	
	//
	// Web Services Config Resource Identifiers
	//
	
	// General Web Services Messages
	public static final String MSG_WS_CONFIG                                     = "MSG_WS_CONFIG";
	/**
	 * The WS config messages open a long run of keys built from one stem, which makes a misspelled
	 * stem easy to miss; the compiler catches it only in field references, not in raw strings.
	 */
	public static final String MSG_WS_CONFIG_DETAIL                              = "MSG_WS_CONFIG_DETAIL";
	
	// Web Services Config Wizard
	public static final String WS_CONFIG_WIZ_TITLE                               = "WS_CONFIG_WIZ_TITLE";
	public static final String WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME             = "WS_CONFIG_WIZ_INTRO_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_LABC_INTRO                          = "WS_CONFIG_WIZ_LABC_INTRO";
	public static final String WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION       = "WS_CONFIG_WIZ_LABC_SYBASE_ROOT_DIR_LOCATION";
	public static final String WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION              = "WS_CONFIG_WIZ_LABC_INI_FILE_LOCATION";
	public static final String WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION           = "WS_CONFIG_WIZ_LABC_LIBTCL_FILE_LOCATION";
	public static final String WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE               = "WS_CONFIG_WIZ_INI_LIBTCL_PAGE_TITLE";
	/**
	 * These keys use BBTN, while the HA keys above use BTTN; both spellings are live field names,
	 * so a search on one prefix skips the other.
	 */
	public static final String WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS                  = "WS_CONFIG_WIZ_BBTN_LOAD_DEFAULTS";
	public static final String WS_CONFIG_WIZ_BBTN_UNDO_CHANGES                   = "WS_CONFIG_WIZ_BBTN_UNDO_CHANGES";
	
	// Web Service Producer Configuration Wizard
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE           = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME    = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME";
	/**
	 * The producer intro keys run INTRO1 through INTRO5 with no gaps, unlike the SSL and consumer
	 * intro keys below.
	 */
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1     = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2     = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3     = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4     = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5     = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5";
	public static final String WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP       = "WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP";
	public static final String WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE                 = "WS_CONFIG_WIZ_PRODUCER_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME          = "WS_CONFIG_WIZ_PRODUCER_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION              = "WS_CONFIG_WIZ_LABC_LOG_FILE_LOCATION";
	public static final String WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION         = "WS_CONFIG_WIZ_LABC_HTTP_LOG_FILE_LOCATION";

	// Web Service Producer SSL Configuration Wizard
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE                = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME         = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME";
	/**
	 * The SSL intro numbers go 1, 3, 4, 5, 6, so the suffixes here act as labels rather than a
	 * count from one.
	 */
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1          = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3          = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4          = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5          = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6          = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6";
	public static final String WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP            = "WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP";
	public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE                 = "WS_CONFIG_WIZ_SSL_HOST_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME          = "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_WELCOME";
	/**
	 * Certificate host name and SSL note are the only keys on the host page besides its title and
	 * welcome.
	 */
	public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME   = "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_CERT_HOST_NAME";
	public static final String WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE         = "WS_CONFIG_WIZ_SSL_HOST_PAGE_LABC_SSL_NOTE";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE             = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME      = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC      = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_LOC";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD     = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CERT_PWD";
	/**
	 * Each password on the keystore page has a matching CONFIRM_ key: certificate and key, four
	 * fields in all.
	 */
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_CERT_PWD";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD      = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_KEY_PWD";
	public static final String WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD = "WS_CONFIG_WIZ_SSL_KEYSTORE_PAGE_LABC_CONFIRM_KEY_PWD";
	
	// Web Service Consumer Configuration Wizard
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE           = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME    = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1     = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1";
	/**
	 * The consumer intro numbers go 1, 3, 4, 5, the same pattern as the SSL intro keys.
	 */
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3     = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3";
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4     = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4";
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5     = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5";
	public static final String WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP       = "WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP";
	/**
	 * The consumer ASE page and the consumer page each declare their own LABC_SERVER_NAME key, so
	 * the two pages can resolve to different text.
	 */
	public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE             = "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME      = "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME  = "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_SERVER_NAME";
	public static final String WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO = "WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_LABC_CONNECT_INFO";
	public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE                 = "WS_CONFIG_WIZ_CONSUMER_PAGE_TITLE";
	public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME          = "WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_WELCOME";
	public static final String WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME      = "WS_CONFIG_WIZ_CONSUMER_PAGE_LABC_SERVER_NAME";

	// Web Services Config Summary Page
	public static final String WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO = "WS_CONFIG_WIZ_SUMMARY_PAGE_LABC_SAVE_TEMPLATE_INTRO";
	
	// Web Services Config Errors
	public static final String WS_CONFIG_ERR_WRONG_ASE_VERSION                   = "WS_CONFIG_ERR_WRONG_ASE_VERSION";
	
	// Web Services Config Buttons 
	public static final String BBTN_SAVE_TEMPLATE                                = "BBTN_SAVE_TEMPLATE";
	
	// Web Services Config Mnemonics
	public static final String MNEM_SAVE_TEMPLATE                                = "MNEM_SAVE_TEMPLATE";
	
	// Web Services Config Errors
	public static final String ERR_INVALID_DIRECTORY                             = "ERR_INVALID_DIRECTORY";
	/**
	 * This block falls under a second heading titled the same as the one holding
	 * WS_CONFIG_ERR_WRONG_ASE_VERSION, but its keys drop the WS_CONFIG_ prefix.
	 */
	public static final String ERR_WS_PROP_FILE                                  = "ERR_WS_PROP_FILE";
	
	// Web Services Config Summary Page
	public static final String WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE              = "WS_CONFIG_WIZ_SUMMARY_INTERFACES_FILE";
	/**
	 * Each summary key names one item reported on the summary page; IN_PROGRESS and COMPLETED are
	 * separate keys, so each has its own text.
	 */
	public static final String WS_CONFIG_WIZ_SUMMARY_LDAP_FILE                   = "WS_CONFIG_WIZ_SUMMARY_LDAP_FILE";
	public static final String WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE                = "WS_CONFIG_WIZ_SUMMARY_HTTP_LOG_FILE";
	public static final String WS_CONFIG_WIZ_SUMMARY_SSL                         = "WS_CONFIG_WIZ_SUMMARY_SSL";
	public static final String WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE                = "WS_CONFIG_WIZ_SUMMARY_KEYSTORE_FILE";
	public static final String WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS                 = "WS_CONFIG_WIZ_SUMMARY_IN_PROGRESS";
	public static final String WS_CONFIG_WIZ_SUMMARY_COMPLETED                   = "WS_CONFIG_WIZ_SUMMARY_COMPLETED";
	
	// Interactive Mode Web Services Config
	public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG              = "WS_CONFIG_IC_QUES_CONTINUE_WS_CONFIG";
	/**
	 * The interactive-mode keys use QUES_ for prompts and ERR_ for rejected input, with
	 * SHOW_OPTIONS and QUES_FINISH as the only ones outside that split.
	 */
	public static final String WS_CONFIG_IC_SHOW_OPTIONS                         = "WS_CONFIG_IC_SHOW_OPTIONS";
	public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG     = "WS_CONFIG_IC_QUES_CONTINUE_WS_PRODUCER_CONFIG";
	public static final String WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED              = "WS_CONFIG_IC_ERR_INVALID_KEY_PRESSED";
	public static final String WS_CONFIG_IC_ERR_INVALID_PORT                     = "WS_CONFIG_IC_ERR_INVALID_PORT";
	public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG          = "WS_CONFIG_IC_QUES_CONTINUE_WS_SSL_CONFIG";
	public static final String WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG     = "WS_CONFIG_IC_QUES_CONTINUE_WS_CONSUMER_CONFIG";
	/**
	 * The spacing before the equals sign differs from its neighbours here; column alignment has no
	 * effect on the value.
	 */
	public static final String WS_CONFIG_IC_ERR_SERVER_NOT_FOUND                = "WS_CONFIG_IC_ERR_SERVER_NOT_FOUND";
	public static final String WS_CONFIG_IC_QUES_FINISH                          = "WS_CONFIG_IC_QUES_FINISH";
	
	// Non-Interactive mode
	public static final String WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR               = "WS_CONFIG_NON_GUI_MODE_SYNTAX_ERROR";
	/**
	 * The header and footer are separate keys that bracket the two UPDATED lines in the non-GUI
	 * summary group.
	 */
	public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR                = "WS_CONFIG_NON_GUI_MODE_SUMMARY_HDR";
	public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER             = "WS_CONFIG_NON_GUI_MODE_SUMMARY_FOOTER";
	public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED        = "WS_CONFIG_NON_GUI_MODE_SUMMARY_INI_UPDATED";
	public static final String WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED       = "WS_CONFIG_NON_GUI_MODE_SUMMARY_PROP_UPDATED";

	/**
	 * Resources required for Ws configuration Task
	 */
	public static final String MNEM_QUIT										 ="MNEM_QUIT";
	/**
	 * MNEM_YES, MNEM_NO and MNEM_QUIT carry no WS_ prefix despite the section comment, so code
	 * outside the WS configuration can use them as well.
	 */
	public static final String MNEM_YES											 ="MNEM_YES";
	public static final String MNEM_NO											 ="MNEM_NO";
	/**
	 * WS_EXEC_ is a prefix used by this key alone in the interface.
	 */
	public static final String WS_EXEC_SSL_ERROR_MISSING_INFO					 ="WS_EXEC_SSL_ERROR_MISSING_INFO";
	
	/**
	 * Connection info text for Messaging Services
	 */
	public static final String	DISP_URL_TEXT = "DISP_URL_TEXT";
	/**
	 * The three DISP_ keys share the _TEXT suffix and are declared with a tab after String, which
	 * does not change the field.
	 */
	public static final String	DISP_CHANNEL_TEXT = "DISP_CHANNEL_TEXT";
	public static final String	DISP_SERVICE_POINT_TEXT = "DISP_SERVICE_POINT_TEXT";

	/** Metadata Node Names */
	public static final String	DNAME_MESSAGING_SERVICES = "DNAME_MESSAGING_SERVICES";
	/**
	 * DNAME_PROVIDERS and DNAME_SUBSCRIPTIONS sit next to DNAME_MESSAGING_SERVICES, a third key
	 * for the same node group.
	 */
	public static final String	DNAME_PROVIDERS = "DNAME_PROVIDERS";
	public static final String	DNAME_SUBSCRIPTIONS = "DNAME_SUBSCRIPTIONS";
	
	/** Message Service Provider / Subscription */
	public static final String	MSG_MESSAGING_SERVICE_PROVIDER = "MSG_MESSAGING_SERVICE_PROVIDER";
	/**
	 * Provider and subscription keys come in matched pairs through the rest of the interface, one
	 * of each for the message, hint, mnemonic and add-message groups.
	 */
	public static final String	MSG_MESSAGE_SUBSCRIPTION = "MSG_MESSAGE_SUBSCRIPTION";

	/** Wizard hints for adding a provider/subscription */
	public static final String	CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER = "CREATION_HINT_NEW_MESSAGING_SERVICE_PROVIDER";
	/**
	 * The CREATION_HINT_ and CREATION_MNEM_ keys below use the NEW_ stem, while the add messages
	 * use ADD_, so the three groups do not share a common suffix.
	 */
	public static final String	CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION = "CREATION_HINT_NEW_MESSAGE_SUBSCRIPTION";
	
	/** mnemonic labels for adding a provider/subscription */
	public static final String	CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER = "CREATION_MNEM_NEW_MESSAGING_SERVICE_PROVIDER";
	public static final String	CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION = "CREATION_MNEM_NEW_MESSAGE_SUBSCRIPTION";

	/** Messages for adding a provider/subscription */
	public static final String	MSG_ADD_MESSAGING_SERVICE_PROVIDER = "MSG_ADD_MESSAGING_SERVICE_PROVIDER";
	/**
	 * MSG_ADD_MESSAGE_SUBSCRIPTION differs from MSG_MESSAGE_SUBSCRIPTION only by ADD_; the two are
	 * distinct keys.
	 */
	public static final String	MSG_ADD_MESSAGE_SUBSCRIPTION = "MSG_ADD_MESSAGE_SUBSCRIPTION";
	
	/** Wizard Page for adding a provider/subscription */
	public static final String	MESSAGING_SERVICE_WIZ_SENT_WELCOME = "MESSAGING_SERVICE_WIZ_SENT_WELCOME";
	/**
	 * The messaging service wizard keys are the last fields declared; SENT_WELCOME, SENT_INTRO and
	 * QUES_NAME share one MESSAGING_SERVICE_WIZ_ stem with no separate provider or subscription
	 * variants.
	 */
	public static final String	MESSAGING_SERVICE_WIZ_SENT_INTRO = "MESSAGING_SERVICE_WIZ_SENT_INTRO";
	public static final String	MESSAGING_SERVICE_WIZ_QUES_NAME = "MESSAGING_SERVICE_WIZ_QUES_NAME";

} // interface end
