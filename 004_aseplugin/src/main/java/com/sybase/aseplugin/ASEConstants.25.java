package com.sybase.aseplugin;

/**
 * Fields declared in an interface are always public, static and final, so repeating those
 * modifiers changes nothing. Each value here is a String literal spelled exactly like its own
 * field name. Since no two field names can be equal, no two values are equal either. A rename must
 * change the name and the literal together, or the one-to-one match breaks for that entry alone.
 */
public interface ASEConstants {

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
