/*
 * Defines string constants whose values are each spelled exactly like their own field names, used
 * as keys for user-interface text. Because they sit in an interface, every field is implicitly
 * public, static and final, and any class that implements the interface can use the names without
 * qualification. The keys fall into families by prefix: DISP_, ERR_, MSG_, CONTEXT_MENU_, the
 * *_PROP_ and *_WIZ_ groups, SUM_ and a few others. Keys ending in _MNEM sit beside the key they
 * pair with. There are no methods or state, and because each value equals its unique field name,
 * no two values can collide.
 */
package com.sybase.aseplugin;

/**
 * String resource keys.  All the strings that are exposed in 
 * the user interface are in here
 * 
 */
public interface RLConstants
{
    /**
     * These are compile-time constants, so classes that use them copy the string into their own
     * compiled code; a changed value only takes effect after those classes are recompiled. The
     * string, not the field name, is the key, so renaming a field alone leaves the key as it was.
     */
    public static final String DISP_OWNER_HDR = "DISP_OWNER_HDR";
    public static final String DISP_TYPE_HDR = "DISP_TYPE_HDR";
    public static final String DISP_STATE_HDR = "DISP_STATE_HDR";
    public static final String DISP_REASON_HDR = "DISP_REASON_HDR";
    public static final String DISP_REMOTE_DB_HDR = "DISP_REMOTE_DB_HDR";
    public static final String DISP_REMOTE_SERVER_HDR = "DISP_REMOTE_SERVER_HDR";
    /**
     * The field, transaction, item and datatype headers continue the _HDR run. A new header key
     * should keep the same value-equals-name pattern, or its value could clash with an existing
     * key.
     */
    public static final String DISP_FIELD_HDR = "DISP_FIELD_HDR";
    public static final String DISP_TRAN_HDR = "DISP_TRAN_HDR";
    public static final String DISP_ITEM_HDR = "DISP_ITEM_HDR";
    public static final String DISP_DATATYPE_HDR = "DISP_DATATYPE_HDR";
    /**
     * The subscription, connection, article and publication headers end the _HDR run that starts
     * with DISP_OWNER_HDR.
     */
    public static final String DISP_SUB_HDR = "DISP_SUB_HDR";
    public static final String DISP_CONN_HDR = "DISP_CONN_HDR";
    public static final String DISP_ARTICLE_HDR = "DISP_ARTICLE_HDR";
    public static final String DISP_PUB_HDR = "DISP_PUB_HDR";
    /**
     * DISP_TABLE_ARTICLE and DISP_PROC_ARTICLE form a pair, one for each of the two article kinds
     * named here. DISP_ARTICLE_FIELDS sits just before them.
     */
    public static final String DISP_ARTICLE_FIELDS = "DISP_ARTICLE_FIELDS";
    public static final String DISP_TABLE_ARTICLE = "DISP_TABLE_ARTICLE";
    public static final String DISP_PROC_ARTICLE = "DISP_PROC_ARTICLE";
    /**
     * Only these two connection-kind display keys exist, primary and replicate. They line up with
     * the CONN_WIZ_PRI_RADIO and CONN_WIZ_REP_RADIO keys further down.
     */
    public static final String DISP_PRIMARY_CONN = "DISP_PRIMARY_CONN";
    public static final String DISP_REPLICATE_CONN = "DISP_REPLICATE_CONN";
    /**
     * This run of *_PROP keys keeps the DISP_ prefix, unlike the later ART_PROP_, CONN_PROP_ and
     * similar families, which name individual fields rather than whole property displays.
     */
    public static final String DISP_ARTICLE_PROP = "DISP_ARTICLE_PROP";
    public static final String DISP_SUBSCRIPTION_PROP = "DISP_SUBSCRIPTION_PROP";
    public static final String DISP_PUBLICATION_PROP = "DISP_PUBLICATION_PROP";
    public static final String DISP_CONNECTION_PROP = "DISP_CONNECTION_PROP";
    public static final String DISP_RART_PROP = "DISP_RART_PROP";
    /**
     * The advanced-subscription keys here go with the SUB_ADV_ family near the end of the
     * interface, which covers the name, init and where sections.
     */
    public static final String DISP_ADV_SUB_PROP = "DISP_ADV_SUB_PROP";
    public static final String DISP_ADV_SUB_INIT = "DISP_ADV_SUB_INIT";
    public static final String DISP_ADV_SUB_REMOTE_NAME = "DISP_ADV_SUB_REMOTE_NAME";
    /**
     * DISP_ART_WIZ_HDR is kept under DISP_ rather than with the ART_WIZ_ keys, so searching by the
     * ART_WIZ_ prefix alone will not find it.
     */
    public static final String DISP_ART_WIZ_HDR = "DISP_ART_WIZ_HDR";
    /**
     * LABEL_ART_READONLY_FIELDS is the only key in the interface with a LABEL_ prefix.
     */
    public static final String LABEL_ART_READONLY_FIELDS = "LABEL_ART_READONLY_FIELDS";
    /**
     * These keys pair one object type with a related list. For example, DISP_CONN_RARTS and
     * DISP_CONN_PARTS pair a connection with its RART and PART lists, and DISP_PUB_SUBS pairs a
     * publication with its subscriptions.
     */
    public static final String DISP_CONN_RARTS = "DISP_CONN_RARTS";
    public static final String DISP_CONN_PARTS = "DISP_CONN_PARTS";
    public static final String DISP_ARTICLE_PUBS = "DISP_ARTICLE_PUBS";
    public static final String DISP_ARTICLE_RARTS = "DISP_ARTICLE_RARTS";
    public static final String DISP_PUB_SUBS = "DISP_PUB_SUBS";
    public static final String DISP_QUESTION = "DISP_QUESTION";
    /**
     * The four titles cover materialize, validate, suspend and resume. The same four verbs recur
     * in the MSG_ confirm keys and the CONTEXT_MENU_ triples below.
     */
    public static final String DISP_MATERIALIZE_TITLE = "DISP_MATERIALIZE_TITLE";
    public static final String DISP_VALIDATE_TITLE = "DISP_VALIDATE_TITLE";
    public static final String DISP_SUSPEND_TITLE = "DISP_SUSPEND_TITLE";
    public static final String DISP_RESUME_TITLE = "DISP_RESUME_TITLE";
    /**
     * These keys belong with the configuration parameter display: the parameter name, its current
     * value, its pending value, and, just below, whether a restart is needed.
     */
    public static final String DISP_CONFIG_PARM = "DISP_CONFIG_PARM";
    public static final String DISP_REP_PARM_NAME = "DISP_REP_PARM_NAME";
    public static final String DISP_REP_CURR_VAL = "DISP_REP_CURR_VAL";
    public static final String DISP_REP_PEND_VAL = "DISP_REP_PEND_VAL";
    /**
     * DISP_REP_RESTART_REQ and DISP_REP_NO_RESTART are the two alternatives for the restart
     * column. REP_PROP_RESTART below is a separate key.
     */
    public static final String DISP_REP_RESTART_REQ = "DISP_REP_RESTART_REQ";
    public static final String DISP_REP_NO_RESTART = "DISP_REP_NO_RESTART";
    /**
     * The where, locator and trace-flag keys are single display strings for the replication side.
     * DISP_MULTI_CMD_SUB follows them.
     */
    public static final String DISP_REP_ART_WHERE = "DISP_REP_ART_WHERE";
    public static final String DISP_REP_ART_LOCATOR = "DISP_REP_ART_LOCATOR";
    public static final String DISP_REP_TRACE_FLAG = "DISP_REP_TRACE_FLAG";
    public static final String DISP_MULTI_CMD_SUB = "DISP_MULTI_CMD_SUB";
    /**
     * Four status keys (up, down, suspect, errored) and two queue-state keys (empty, pending) make
     * up the status vocabulary. Adding a new state means adding a key here with a value equal to
     * its name.
     */
    public static final String DISP_STATUS_UP = "DISP_STATUS_UP";
    public static final String DISP_STATUS_DOWN = "DISP_STATUS_DOWN";
    public static final String DISP_STATUS_SUSPECT = "DISP_STATUS_SUSPECT";
    public static final String DISP_STATUS_ERRORED = "DISP_STATUS_ERRORED";
    public static final String QUEUE_STATUS_EMPTY = "QUEUE_STATUS_EMPTY";
    public static final String QUEUE_STATUS_PENDING = "QUEUE_STATUS_PENDING";
    /**
     * DISP_TRACE, the error-dialog title and DNAME_REPLICATION are standalone keys. DNAME_ is the
     * only key with that prefix.
     */
    public static final String DISP_TRACE = "DISP_TRACE";
    public static final String DISP_ERROR_MESSAGE_TITLE = "DISP_ERROR_MESSAGE_TITLE";
    public static final String DNAME_REPLICATION = "DNAME_REPLICATION";
    /**
     * Each ERR_INVALID_SQL_ key names one object and one column in the form
     * ERR_INVALID_SQL_<object>_<field>_FLD. For example, ERR_INVALID_SQL_SUB_PUB_NAME_FLD is
     * object SUB with field PUB_NAME. The objects covered are CONN, ART, COL, SUB, RART, PUB and
     * the bare TABLE, OWNER and PROC fields.
     */
    public static final String ERR_INVALID_SQL_CONN_FLD = "ERR_INVALID_SQL_CONN_FLD";
    public static final String ERR_INVALID_SQL_SERVER_FLD = "ERR_INVALID_SQL_SERVER_FLD";
    public static final String ERR_INVALID_SQL_DB_FLD = "ERR_INVALID_SQL_DB_FLD";
    public static final String ERR_INVALID_SQL_LOGIN_FLD = "ERR_INVALID_SQL_LOGIN_FLD";
    public static final String ERR_INVALID_SQL_CONN_TYPE_FLD = "ERR_INVALID_SQL_CONN_TYPE_FLD";
    public static final String ERR_INVALID_SQL_ART_NAME_FLD = "ERR_INVALID_SQL_ART_NAME_FLD";
    public static final String ERR_INVALID_SQL_ART_OWNER_FLD = "ERR_INVALID_SQL_ART_OWNER_FLD";
    public static final String ERR_INVALID_SQL_ART_PUB_FLD = "ERR_INVALID_SQL_ART_PUB_FLD";
    public static final String ERR_INVALID_SQL_ART_DS_FLD = "ERR_INVALID_SQL_ART_DS_FLD";
    public static final String ERR_INVALID_SQL_ART_DB_FLD = "ERR_INVALID_SQL_ART_DB_FLD";
    public static final String ERR_INVALID_SQL_ART_TYPE_FLD = "ERR_INVALID_SQL_ART_TYPE_FLD";
    public static final String ERR_INVALID_SQL_ART_FIELD_FLD = "ERR_INVALID_SQL_ART_FIELD_FLD";
    public static final String ERR_INVALID_SQL_ART_DT_FLD = "ERR_INVALID_SQL_ART_DT_FLD";
    public static final String ERR_INVALID_SQL_COL_NAME_FLD = "ERR_INVALID_SQL_COL_NAME_FLD";
    public static final String ERR_INVALID_SQL_COL_DT_FLD = "ERR_INVALID_SQL_COL_DT_FLD";
    public static final String ERR_INVALID_SQL_SUB_NAME_FLD = "ERR_INVALID_SQL_SUB_NAME_FLD";
    public static final String ERR_INVALID_SQL_SUB_PUB_NAME_FLD = "ERR_INVALID_SQL_SUB_PUB_NAME_FLD";
    public static final String ERR_INVALID_SQL_SUB_DS_FLD = "ERR_INVALID_SQL_SUB_DS_FLD";
    public static final String ERR_INVALID_SQL_SUB_DB_FLD = "ERR_INVALID_SQL_SUB_DB_FLD";
    public static final String ERR_INVALID_SQL_SUB_STATUS_FLD = "ERR_INVALID_SQL_SUB_STATUS_FLD";
    /**
     * The RART group has the most columns of any object here, nine in all, running from NAME
     * through TYPE, including both an OWNER and a POWNER key.
     */
    public static final String ERR_INVALID_SQL_RART_NAME_FLD = "ERR_INVALID_SQL_RART_NAME_FLD";
    public static final String ERR_INVALID_SQL_RART_OWNER_FLD = "ERR_INVALID_SQL_RART_OWNER_FLD";
    public static final String ERR_INVALID_SQL_RART_PUB_FLD = "ERR_INVALID_SQL_RART_PUB_FLD";
    public static final String ERR_INVALID_SQL_RART_POWNER_FLD = "ERR_INVALID_SQL_RART_POWNER_FLD";
    public static final String ERR_INVALID_SQL_RART_PART_FLD = "ERR_INVALID_SQL_RART_PART_FLD";
    public static final String ERR_INVALID_SQL_RART_DS_FLD = "ERR_INVALID_SQL_RART_DS_FLD";
    public static final String ERR_INVALID_SQL_RART_DB_FLD = "ERR_INVALID_SQL_RART_DB_FLD";
    public static final String ERR_INVALID_SQL_RART_SUB_FLD = "ERR_INVALID_SQL_RART_SUB_FLD";
    public static final String ERR_INVALID_SQL_RART_TYPE_FLD = "ERR_INVALID_SQL_RART_TYPE_FLD";
    public static final String ERR_INVALID_SQL_PUB_NAME_FLD = "ERR_INVALID_SQL_PUB_NAME_FLD";
    public static final String ERR_INVALID_SQL_PUB_DS_FLD = "ERR_INVALID_SQL_PUB_DS_FLD";
    public static final String ERR_INVALID_SQL_PUB_DB_FLD = "ERR_INVALID_SQL_PUB_DB_FLD";
    public static final String ERR_INVALID_SQL_TABLE_FLD = "ERR_INVALID_SQL_TABLE_FLD";
    public static final String ERR_INVALID_SQL_OWNER_FLD = "ERR_INVALID_SQL_OWNER_FLD";
    public static final String ERR_INVALID_SQL_PROC_FLD = "ERR_INVALID_SQL_PROC_FLD";
    /**
     * These two break the SQL pattern with an ERR_INVALID_REP_ prefix, for parameter and trace
     * names rather than SQL columns.
     */
    public static final String ERR_INVALID_REP_PARM_NAME_FLD = "ERR_INVALID_REP_PARM_NAME_FLD";
    public static final String ERR_INVALID_REP_TRACE_NAME_FLD = "ERR_INVALID_REP_TRACE_NAME_FLD";
    /**
     * The invalid-parameter errors are split by value kind, one for integers and one for booleans.
     * No key exists for any other kind.
     */
    public static final String ERR_INVALID_INT_PARM = "ERR_INVALID_INT_PARM";
    public static final String ERR_INVALID_BOOL_PARM = "ERR_INVALID_BOOL_PARM";
    /**
     * These four standalone errors cover duplicate connections, a server marked down, no DDB and
     * an empty field selection. DDB is used as it stands.
     */
    public static final String ERR_DUPLICATE_CONN = "ERR_DUPLICATE_CONN";
    public static final String ERR_REPLITE_SERVER_DOWN = "ERR_REPLITE_SERVER_DOWN";
    public static final String ERR_NO_DDB = "ERR_NO_DDB";
    public static final String ERR_NO_FIELDS_SELECT = "ERR_NO_FIELDS_SELECT";
    /**
     * WARN_REP_ARTICLE_TABLE is the only key with a WARN_ prefix.
     */
    public static final String WARN_REP_ARTICLE_TABLE = "WARN_REP_ARTICLE_TABLE";
    /**
     * Several messages come in pairs, a base key and a matching _CONFIRM key. For example,
     * MSG_VALIDATE_RART goes with MSG_VALIDATE_RART_CONFIRM. A new paired message should follow
     * the same two-key shape.
     */
    public static final String MSG_VALIDATE_RART = "MSG_VALIDATE_RART";
    public static final String MSG_VALIDATE_RART_CONFIRM = "MSG_VALIDATE_RART_CONFIRM";
    public static final String MSG_MATERIALIZE_RART = "MSG_MATERIALIZE_RART";
    public static final String MSG_MATERIALIZE_RART_CONFIRM = "MSG_MATERIALIZE_RART_CONFIRM";
    public static final String MSG_SUSPEND_REP_CONFIRM = "MSG_SUSPEND_REP_CONFIRM";
    public static final String MSG_RESUME_REP_CONFIRM = "MSG_RESUME_REP_CONFIRM";
    public static final String MSG_QUIESCE_CONFIRM = "MSG_QUIESCE_CONFIRM";
    public static final String MSG_MATERIALIZE_SUB = "MSG_MATERIALIZE_SUB";
    public static final String MSG_VALIDATE_SUB = "MSG_VALIDATE_SUB";
    public static final String MSG_SUSPEND_SUB_CONFIRM = "MSG_SUSPEND_SUB_CONFIRM";
    public static final String MSG_RESUME_SUB_CONFIRM = "MSG_RESUME_SUB_CONFIRM";
    /**
     * The shutdown keys form their own group of four: confirm, cancel, immediately and title.
     */
    public static final String MSG_SHUTDOWN_CONFIRM = "MSG_SHUTDOWN_CONFIRM";
    public static final String MSG_SHUTDOWN_CANCEL = "MSG_SHUTDOWN_CANCEL";
    public static final String MSG_SHUTDOWN_IMMEDIATELY = "MSG_SHUTDOWN_IMMEDIATELY";
    public static final String MSG_SHUTDOWN_TITLE = "MSG_SHUTDOWN_TITLE";
    /**
     * The no-materialize and no-validate messages are the counterparts to the materialize and
     * validate messages above.
     */
    public static final String MSG_NO_MATERIALIZE = "MSG_NO_MATERIALIZE";
    public static final String MSG_NO_VALIDATE = "MSG_NO_VALIDATE";
    /**
     * The MSG_ADD_ keys here cover five object kinds: subscription, publication, connection,
     * article and rep article. The wizard titles and steps for these are further down, under
     * MSG_ADD_*_WIZ_.
     */
    public static final String MSG_ADD_SUBSCRIPTION = "MSG_ADD_SUBSCRIPTION";
    public static final String MSG_ADD_PUBLICATION = "MSG_ADD_PUBLICATION";
    public static final String MSG_ADD_CONNECTION = "MSG_ADD_CONNECTION";
    public static final String MSG_ADD_ARTICLE = "MSG_ADD_ARTICLE";
    public static final String MSG_ADD_REP_ARTICLE = "MSG_ADD_REP_ARTICLE";
    /**
     * The quiesce, suspend and resume messages for replication come next, followed by the suspend
     * and resume messages for connections and subscriptions, each with its own _CONFIRM key above.
     */
    public static final String MSG_QUIESCE_REP = "MSG_QUIESCE_REP";
    public static final String MSG_SUSPEND_REP = "MSG_SUSPEND_REP";
    public static final String MSG_RESUME_REP = "MSG_RESUME_REP";
    public static final String MSG_SUSPEND_CONN_CONFIRM = "MSG_SUSPEND_CONN_CONFIRM";
    public static final String MSG_RESUME_CONN_CONFIRM = "MSG_RESUME_CONN_CONFIRM";
    public static final String MSG_SUSPEND_CONN = "MSG_SUSPEND_CONN";
    public static final String MSG_RESUME_CONN = "MSG_RESUME_CONN";
    public static final String MSG_SUSPEND_SUB = "MSG_SUSPEND_SUB";
    public static final String MSG_RESUME_SUB = "MSG_RESUME_SUB";
    /**
     * Each of six actions (materialize, validate, subscribe, suspend, resume, shutdown) has three
     * keys: _TEXT, _HINT and an ACTN_MNEM_ key. These mnemonic keys put MNEM in the prefix, unlike
     * the _MNEM suffix used elsewhere.
     */
    public static final String CONTEXT_MENU_MATERIALIZE_TEXT = "CONTEXT_MENU_MATERIALIZE_TEXT";
    public static final String CONTEXT_MENU_MATERIALIZE_HINT = "CONTEXT_MENU_MATERIALIZE_HINT";
    public static final String ACTN_MNEM_MATERIALIZE = "ACTN_MNEM_MATERIALIZE";
    public static final String CONTEXT_MENU_VALIDATE_TEXT = "CONTEXT_MENU_VALIDATE_TEXT";
    public static final String CONTEXT_MENU_VALIDATE_HINT = "CONTEXT_MENU_VALIDATE_HINT";
    public static final String ACTN_MNEM_VALIDATE = "ACTN_MNEM_VALIDATE";
    public static final String CONTEXT_MENU_SUBSCRIBE_TEXT = "CONTEXT_MENU_SUBSCRIBE_TEXT";
    public static final String CONTEXT_MENU_SUBSCRIBE_HINT = "CONTEXT_MENU_SUBSCRIBE_HINT";
    public static final String ACTN_MNEM_SUBSCRIBE = "ACTN_MNEM_SUBSCRIBE";
    public static final String CONTEXT_MENU_SUSPEND_TEXT = "CONTEXT_MENU_SUSPEND_TEXT";
    public static final String CONTEXT_MENU_SUSPEND_HINT = "CONTEXT_MENU_SUSPEND_HINT";
    public static final String ACTN_MNEM_SUSPEND = "ACTN_MNEM_SUSPEND";
    public static final String CONTEXT_MENU_RESUME_TEXT = "CONTEXT_MENU_RESUME_TEXT";
    public static final String CONTEXT_MENU_RESUME_HINT = "CONTEXT_MENU_RESUME_HINT";
    public static final String ACTN_MNEM_RESUME = "ACTN_MNEM_RESUME";
    public static final String CONTEXT_MENU_SHUTDOWN_TEXT = "CONTEXT_MENU_SHUTDOWN_TEXT";
    public static final String CONTEXT_MENU_SHUTDOWN_HINT = "CONTEXT_MENU_SHUTDOWN_HINT";
    public static final String ACTN_MNEM_SHUTDOWN = "ACTN_MNEM_SHUTDOWN";
    /**
     * The connection and article dialogs each have one property button key with a matching _MNEM
     * key.
     */
    public static final String CONN_DLG_PROP_BUTTON = "CONN_DLG_PROP_BUTTON";
    public static final String CONN_DLG_PROP_BUTTON_MNEM = "CONN_DLG_PROP_BUTTON_MNEM";
    public static final String ART_DLG_PROP_BUTTON = "ART_DLG_PROP_BUTTON";
    public static final String ART_DLG_PROP_BUTTON_MNEM = "ART_DLG_PROP_BUTTON_MNEM";
    /**
     * Among the REP_PROP_ keys, only PING, MONITOR, SELECT and CLEAR have _MNEM partners. The rest
     * (version, trace file, descriptions, datatype, DDB, default value, interval, legal value,
     * restart) have none.
     */
    public static final String REP_PROP_VERSION = "REP_PROP_VERSION";
    public static final String REP_PROP_PING = "REP_PROP_PING";
    public static final String REP_PROP_PING_MNEM = "REP_PROP_PING_MNEM";
    public static final String REP_PROP_MONITOR = "REP_PROP_MONITOR";
    public static final String REP_PROP_MONITOR_MNEM = "REP_PROP_MONITOR_MNEM";
    public static final String REP_PROP_SELECT = "REP_PROP_SELECT";
    public static final String REP_PROP_SELECT_MNEM = "REP_PROP_SELECT_MNEM";
    public static final String REP_PROP_CLEAR = "REP_PROP_CLEAR";
    public static final String REP_PROP_CLEAR_MNEM = "REP_PROP_CLEAR_MNEM";
    public static final String REP_PROP_TRACE_FILE = "REP_PROP_TRACE_FILE";
    public static final String REP_PROP_TRACE_DESC = "REP_PROP_TRACE_DESC";
    public static final String REP_PROP_PARM_DESC = "REP_PROP_PARM_DESC";
    public static final String REP_PROP_DATATYPE = "REP_PROP_DATATYPE";
    public static final String REP_PROP_DDB = "REP_PROP_DDB";
    public static final String REP_PROP_DEF_VALUE = "REP_PROP_DEF_VALUE";
    public static final String REP_PROP_INTERVAL = "REP_PROP_INTERVAL";
    public static final String REP_PROP_LEGAL_VALUE = "REP_PROP_LEGAL_VALUE";
    public static final String REP_PROP_RESTART = "REP_PROP_RESTART";
    /**
     * ART_PROP_ has five field keys, including SHADOW_TABLE and a DISP_TYPE entry. CONN_, PUB_,
     * SUB_ and RART_ property groups below also have a DISP_TYPE entry.
     */
    public static final String ART_PROP_DB = "ART_PROP_DB";
    public static final String ART_PROP_OWNER = "ART_PROP_OWNER";
    public static final String ART_PROP_TYPE = "ART_PROP_TYPE";
    public static final String ART_PROP_SHADOW_TABLE = "ART_PROP_SHADOW_TABLE";
    public static final String ART_PROP_DISP_TYPE = "ART_PROP_DISP_TYPE";
    /**
     * CONN_PROP_ covers display type, user, status, type and proxy.
     */
    public static final String CONN_PROP_DISP_TYPE = "CONN_PROP_DISP_TYPE";
    public static final String CONN_PROP_USER = "CONN_PROP_USER";
    public static final String CONN_PROP_STATUS = "CONN_PROP_STATUS";
    public static final String CONN_PROP_TYPE = "CONN_PROP_TYPE";
    public static final String CONN_PROP_PROXY = "CONN_PROP_PROXY";
    /**
     * DISP_REPLICATION_PROP uses the DISP_ prefix even though it sits among the per-object *_PROP_
     * groups.
     */
    public static final String DISP_REPLICATION_PROP = "DISP_REPLICATION_PROP";
    /**
     * The PUB_PROP_ and SUB_PROP_ groups name server and database fields differently, PUB_PROP_DB
     * against SUB_PROP_DATABASE, so look keys up by exact spelling.
     */
    public static final String PUB_PROP_DISP_TYPE = "PUB_PROP_DISP_TYPE";
    public static final String PUB_PROP_SERVER = "PUB_PROP_SERVER";
    public static final String PUB_PROP_DB = "PUB_PROP_DB";
    public static final String SUB_PROP_DISP_TYPE = "SUB_PROP_DISP_TYPE";
    public static final String SUB_PROP_SERVER = "SUB_PROP_SERVER";
    public static final String SUB_PROP_DATABASE = "SUB_PROP_DATABASE";
    public static final String SUB_PROP_PUB = "SUB_PROP_PUB";
    public static final String SUB_PROP_REASON = "SUB_PROP_REASON";
    /**
     * RART_PROP_ keys fall into three subgroups, GEN_, PUB_ and TRANS_, plus a DISP_TYPE key. Only
     * the TRANS button has a _MNEM partner.
     */
    public static final String RART_PROP_GEN_PROXY = "RART_PROP_GEN_PROXY";
    public static final String RART_PROP_GEN_TYPE = "RART_PROP_GEN_TYPE";
    public static final String RART_PROP_DISP_TYPE = "RART_PROP_DISP_TYPE";
    public static final String RART_PROP_GEN_SUBSCRIPTION = "RART_PROP_GEN_SUBSCRIPTION";
    public static final String RART_PROP_GEN_DATABASE = "RART_PROP_GEN_DATABASE";
    public static final String RART_PROP_GEN_SERVER = "RART_PROP_GEN_SERVER";
    public static final String RART_PROP_GEN_OWNER = "RART_PROP_GEN_OWNER";
    public static final String RART_PROP_GEN_PROC = "RART_PROP_GEN_PROC";
    public static final String RART_PROP_GEN_STATE = "RART_PROP_GEN_STATE";
    public static final String RART_PROP_PUB_ARTICLE = "RART_PROP_PUB_ARTICLE";
    public static final String RART_PROP_PUB_OWNER = "RART_PROP_PUB_OWNER";
    public static final String RART_PROP_PUB_PUBLICATION = "RART_PROP_PUB_PUBLICATION";
    public static final String RART_PROP_TRANS_QUEUE = "RART_PROP_TRANS_QUEUE";
    public static final String RART_PROP_TRANS_COMMIT = "RART_PROP_TRANS_COMMIT";
    public static final String RART_PROP_TRANS_BUTTON = "RART_PROP_TRANS_BUTTON";
    public static final String RART_PROP_TRANS_BUTTON_MNEM = "RART_PROP_TRANS_BUTTON_MNEM";
    /**
     * Each of five wizards (subscription, article, connection, publication, RART) has exactly one
     * _WIZ_WELCOME key.
     */
    public static final String SUB_WIZ_WELCOME = "SUB_WIZ_WELCOME";
    public static final String ART_WIZ_WELCOME = "ART_WIZ_WELCOME";
    public static final String CONN_WIZ_WELCOME = "CONN_WIZ_WELCOME";
    public static final String PUB_WIZ_WELCOME = "PUB_WIZ_WELCOME";
    public static final String RART_WIZ_WELCOME = "RART_WIZ_WELCOME";
    /**
     * The ART_WIZ_ keys pair each button or choice with a _MNEM key: select, clear, table and
     * proc. The two _DESC keys have no partner.
     */
    public static final String ART_WIZ_SELECT_BTN = "ART_WIZ_SELECT_BTN";
    public static final String ART_WIZ_SELECT_BTN_MNEM = "ART_WIZ_SELECT_BTN_MNEM";
    public static final String ART_WIZ_CLEAR_BTN = "ART_WIZ_CLEAR_BTN";
    public static final String ART_WIZ_CLEAR_BTN_MNEM = "ART_WIZ_CLEAR_BTN_MNEM";
    public static final String ART_WIZ_TABLE = "ART_WIZ_TABLE";
    public static final String ART_WIZ_TABLE_MNEM = "ART_WIZ_TABLE_MNEM";
    public static final String ART_WIZ_PROC = "ART_WIZ_PROC";
    public static final String ART_WIZ_PROC_MNEM = "ART_WIZ_PROC_MNEM";
    public static final String ART_WIZ_FIELD_DESC = "ART_WIZ_FIELD_DESC";
    public static final String ART_WIZ_NEW_DESC = "ART_WIZ_NEW_DESC";
    /**
     * The RART_WIZ_ description keys are numbered: RART_WIZ_DESC, then DESC2 through DESC5. The
     * radio, name, button and checkbox keys between them each have a _MNEM partner.
     */
    public static final String RART_WIZ_DESC = "RART_WIZ_DESC";
    public static final String RART_WIZ_DESC2 = "RART_WIZ_DESC2";
    public static final String RART_WIZ_TABLE_RADIO = "RART_WIZ_TABLE_RADIO";
    public static final String RART_WIZ_TABLE_RADIO_MNEM = "RART_WIZ_TABLE_RADIO_MNEM";
    public static final String RART_WIZ_PROC_RADIO = "RART_WIZ_PROC_RADIO";
    public static final String RART_WIZ_PROC_RADIO_MNEM = "RART_WIZ_PROC_RADIO_MNEM";
    public static final String RART_WIZ_DESC3 = "RART_WIZ_DESC3";
    public static final String RART_WIZ_EXISTING_RADIO = "RART_WIZ_EXISTING_RADIO";
    public static final String RART_WIZ_EXISTING_RADIO_MNEM = "RART_WIZ_EXISTING_RADIO_MNEM";
    public static final String RART_WIZ_NEW_RADIO = "RART_WIZ_NEW_RADIO";
    public static final String RART_WIZ_NEW_RADIO_MNEM = "RART_WIZ_NEW_RADIO_MNEM";
    public static final String RART_WIZ_DESC4 = "RART_WIZ_DESC4";
    /**
     * RART_WIZ_NAME is paired with RART_WIZ_NAME_LABEL_MNEM, so its mnemonic key is not simply the
     * name with _MNEM appended. Match pairs by position, not by stripping the suffix.
     */
    public static final String RART_WIZ_NAME = "RART_WIZ_NAME";
    public static final String RART_WIZ_NAME_LABEL_MNEM = "RART_WIZ_NAME_LABEL_MNEM";
    public static final String RART_WIZ_SELECT_BUTTON = "RART_WIZ_SELECT_BUTTON";
    public static final String RART_WIZ_SELECT_BUTTON_MNEM = "RART_WIZ_SELECT_BUTTON_MNEM";
    public static final String RART_WIZ_CLEAR_BUTTON = "RART_WIZ_CLEAR_BUTTON";
    public static final String RART_WIZ_CLEAR_BUTTON_MNEM = "RART_WIZ_CLEAR_BUTTON_MNEM";
    public static final String RART_WIZ_DESC5 = "RART_WIZ_DESC5";
    public static final String RART_WIZ_MATERIALIZE_CHECKB = "RART_WIZ_MATERIALIZE_CHECKB";
    public static final String RART_WIZ_MATERIALIZE_CHECKB_MNEM = "RART_WIZ_MATERIALIZE_CHECKB_MNEM";
    public static final String RART_WIZ_VALIDATE_CHECKB = "RART_WIZ_VALIDATE_CHECKB";
    public static final String RART_WIZ_VALIDATE_CHECKB_MNEM = "RART_WIZ_VALIDATE_CHECKB_MNEM";
    /**
     * The PUB_WIZ_ keys cover table and proc checkboxes, all and select radios, select and clear
     * buttons, and the name field, each with a _MNEM partner. The three description keys have
     * none.
     */
    public static final String PUB_WIZ_TBL_CBX = "PUB_WIZ_TBL_CBX";
    public static final String PUB_WIZ_TBL_CBX_MNEM = "PUB_WIZ_TBL_CBX_MNEM";
    public static final String PUB_WIZ_DESC = "PUB_WIZ_DESC";
    public static final String PUB_WIZ_CLEAR_BTN = "PUB_WIZ_CLEAR_BTN";
    public static final String PUB_WIZ_CLEAR_BTN_MNEM = "PUB_WIZ_CLEAR_BTN_MNEM";
    public static final String PUB_WIZ_PROC_CBX = "PUB_WIZ_PROC_CBX";
    public static final String PUB_WIZ_PROC_CBX_MNEM = "PUB_WIZ_PROC_CBX_MNEM";
    public static final String PUB_WIZ_ALL_RADIO = "PUB_WIZ_ALL_RADIO";
    public static final String PUB_WIZ_ALL_RADIO_MNEM = "PUB_WIZ_ALL_RADIO_MNEM";
    public static final String PUB_WIZ_SELECT_DESC = "PUB_WIZ_SELECT_DESC";
    public static final String PUB_WIZ_SELECT_BTN = "PUB_WIZ_SELECT_BTN";
    public static final String PUB_WIZ_SELECT_BTN_MNEM = "PUB_WIZ_SELECT_BTN_MNEM";
    public static final String PUB_WIZ_SELECT_RADIO = "PUB_WIZ_SELECT_RADIO";
    public static final String PUB_WIZ_SELECT_RADIO_MNEM = "PUB_WIZ_SELECT_RADIO_MNEM";
    public static final String PUB_WIZ_NAME = "PUB_WIZ_NAME";
    public static final String PUB_WIZ_NAME_MNEM = "PUB_WIZ_NAME_MNEM";
    public static final String PUB_WIZ_DB_ITEM_DESC = "PUB_WIZ_DB_ITEM_DESC";
    /**
     * REP_CONN_DEFAULT_USER stands alone between the publication and connection wizard groups.
     */
    public static final String REP_CONN_DEFAULT_USER = "REP_CONN_DEFAULT_USER";
    /**
     * CONN_WIZ_ pairs the user, server and DB fields and the replicate and primary radios with
     * _MNEM keys. CONN_WIZ_DESC has no partner.
     */
    public static final String CONN_WIZ_DESC = "CONN_WIZ_DESC";
    public static final String CONN_WIZ_USER = "CONN_WIZ_USER";
    public static final String CONN_WIZ_USER_MNEM = "CONN_WIZ_USER_MNEM";
    public static final String CONN_WIZ_SERVER = "CONN_WIZ_SERVER";
    public static final String CONN_WIZ_SERVER_MNEM = "CONN_WIZ_SERVER_MNEM";
    public static final String CONN_WIZ_DB = "CONN_WIZ_DB";
    public static final String CONN_WIZ_DB_MNEM = "CONN_WIZ_DB_MNEM";
    public static final String CONN_WIZ_REP_RADIO = "CONN_WIZ_REP_RADIO";
    public static final String CONN_WIZ_REP_RADIO_MNEM = "CONN_WIZ_REP_RADIO_MNEM";
    public static final String CONN_WIZ_PRI_RADIO = "CONN_WIZ_PRI_RADIO";
    public static final String CONN_WIZ_PRI_RADIO_MNEM = "CONN_WIZ_PRI_RADIO_MNEM";
    /**
     * The SUM_ keys are grouped by object: CONN, PUB, SUB, PART and RART. Each group lists the
     * fields that object's summary covers, such as SUM_RART_WHERE for RART.
     */
    public static final String SUM_CONN_CONNECTION_TYPE = "SUM_CONN_CONNECTION_TYPE";
    public static final String SUM_CONN_SERVER = "SUM_CONN_SERVER";
    public static final String SUM_CONN_DATABASE = "SUM_CONN_DATABASE";
    public static final String SUM_CONN_MAINT_USER = "SUM_CONN_MAINT_USER";
    public static final String SUM_PUB_NAME = "SUM_PUB_NAME";
    public static final String SUM_PUB_ALL_TABLES = "SUM_PUB_ALL_TABLES";
    public static final String SUM_PUB_ALL_SP = "SUM_PUB_ALL_SP";
    public static final String SUM_PUB_SELECTED_ART = "SUM_PUB_SELECTED_ART";
    public static final String SUM_SUB_NAME = "SUM_SUB_NAME";
    public static final String SUM_SUB_PUB = "SUM_SUB_PUB";
    public static final String SUM_SUB_CONN = "SUM_SUB_CONN";
    public static final String SUM_SUB_SELECT_ALL = "SUM_SUB_SELECT_ALL";
    public static final String SUM_SUB_MATERIALIZE = "SUM_SUB_MATERIALIZE";
    public static final String SUM_SUB_VALIDATE = "SUM_SUB_VALIDATE";
    public static final String SUM_PART_NAME = "SUM_PART_NAME";
    public static final String SUM_PART_OWNER = "SUM_PART_OWNER";
    public static final String SUM_PART_TYPE = "SUM_PART_TYPE";
    public static final String SUM_PART_FIELDS = "SUM_PART_FIELDS";
    public static final String SUM_RART_NAME = "SUM_RART_NAME";
    public static final String SUM_RART_OWNER = "SUM_RART_OWNER";
    public static final String SUM_RART_MATERIAL = "SUM_RART_MATERIAL";
    public static final String SUM_RART_VALIDATE = "SUM_RART_VALIDATE";
    public static final String SUM_RART_WHERE = "SUM_RART_WHERE";
    /**
     * MSG_MATERIALIZE_VALIDATE covers both operations in one key, separate from the
     * single-operation messages above.
     */
    public static final String MSG_MATERIALIZE_VALIDATE = "MSG_MATERIALIZE_VALIDATE";
    /**
     * The MSG_ADD_*_WIZ_ keys give each wizard a _TITLE plus its step keys. The subscription
     * wizard has four steps (subscribe, select, pub, conn) and the connection wizard has two
     * (user, server).
     */
    public static final String MSG_ADD_SUB_WIZ_TITLE = "MSG_ADD_SUB_WIZ_TITLE";
    public static final String MSG_ADD_SUB_WIZ_SUBSCRIBE = "MSG_ADD_SUB_WIZ_SUBSCRIBE";
    public static final String MSG_ADD_SUB_WIZ_SELECT = "MSG_ADD_SUB_WIZ_SELECT";
    public static final String MSG_ADD_SUB_WIZ_PUB = "MSG_ADD_SUB_WIZ_PUB";
    public static final String MSG_ADD_SUB_WIZ_CONN = "MSG_ADD_SUB_WIZ_CONN";
    public static final String MSG_ADD_PUB_WIZ_TITLE = "MSG_ADD_PUB_WIZ_TITLE";
    public static final String MSG_ADD_PUB_WIZ_PUBLISH = "MSG_ADD_PUB_WIZ_PUBLISH";
    public static final String MSG_ADD_PUB_WIZ_SELECT = "MSG_ADD_PUB_WIZ_SELECT";
    public static final String MSG_ADD_ARTICLE_WIZ_TITLE = "MSG_ADD_ARTICLE_WIZ_TITLE";
    public static final String MSG_ADD_ARTICLE_WIZ_FIELDS = "MSG_ADD_ARTICLE_WIZ_FIELDS";
    public static final String MSG_ADD_CONN_WIZ_TITLE = "MSG_ADD_CONN_WIZ_TITLE";
    public static final String MSG_ADD_CONN_WIZ_USER = "MSG_ADD_CONN_WIZ_USER";
    public static final String MSG_ADD_CONN_WIZ_SERVER = "MSG_ADD_CONN_WIZ_SERVER";
    public static final String MSG_ADD_REP_ART_WIZ_TITLE = "MSG_ADD_REP_ART_WIZ_TITLE";
    public static final String MSG_ADD_REP_ART_WIZ_ITEMS = "MSG_ADD_REP_ART_WIZ_ITEMS";
    public static final String MSG_ADD_REP_ART_WIZ_WHERE = "MSG_ADD_REP_ART_WIZ_WHERE";
    public static final String MSG_ADD_REP_ART_WIZ_MATERIAL = "MSG_ADD_REP_ART_WIZ_MATERIAL";
    /**
     * SUB_WIZ_DESC1 through DESC5 are numbered from 1, unlike RART_WIZ_DESC, whose first key has
     * no number.
     */
    public static final String SUB_WIZ_DESC1 = "SUB_WIZ_DESC1";
    public static final String SUB_WIZ_DESC2 = "SUB_WIZ_DESC2";
    /**
     * SUB_WIZ_PUBLICATION pairs with SUB_WIZ_PUB_LABEL_MNEM, another pair whose names differ
     * beyond the _MNEM suffix.
     */
    public static final String SUB_WIZ_PUBLICATION = "SUB_WIZ_PUBLICATION";
    public static final String SUB_WIZ_PUB_LABEL_MNEM = "SUB_WIZ_PUB_LABEL_MNEM";
    public static final String SUB_WIZ_DESC3 = "SUB_WIZ_DESC3";
    public static final String SUB_WIZ_DESC4 = "SUB_WIZ_DESC4";
    public static final String SUB_WIZ_CONN_LABEL = "SUB_WIZ_CONN_LABEL";
    public static final String SUB_WIZ_CONN_LABEL_MNEM = "SUB_WIZ_CONN_LABEL_MNEM";
    public static final String SUB_WIZ_DESC5 = "SUB_WIZ_DESC5";
    public static final String SUB_WIZ_NAME_LABEL = "SUB_WIZ_NAME_LABEL";
    public static final String SUB_WIZ_NAME_LABEL_MNEM = "SUB_WIZ_NAME_LABEL_MNEM";
    /**
     * The subscription wizard's select, advanced and clear buttons, its all and selected radios,
     * and its materialize and validate checkboxes each come with a _MNEM key.
     */
    public static final String SUB_WIZ_BUTTON_SELECT = "SUB_WIZ_BUTTON_SELECT";
    public static final String SUB_WIZ_BUTTON_SELECT_MNEM = "SUB_WIZ_BUTTON_SELECT_MNEM";
    public static final String SUB_WIZ_RADIO_ALL = "SUB_WIZ_RADIO_ALL";
    public static final String SUB_WIZ_RADIO_ALL_MNEM = "SUB_WIZ_RADIO_ALL_MNEM";
    public static final String SUB_WIZ_RADIO_SELECTED = "SUB_WIZ_RADIO_SELECTED";
    public static final String SUB_WIZ_RADIO_SELECTED_MNEM = "SUB_WIZ_RADIO_SELECTED_MNEM";
    public static final String SUB_WIZ_BUTTON_ADVANCED = "SUB_WIZ_BUTTON_ADVANCED";
    public static final String SUB_WIZ_BUTTON_ADVANCED_MNEM = "SUB_WIZ_BUTTON_ADVANCED_MNEM";
    public static final String SUB_WIZ_BUTTON_CLEAR = "SUB_WIZ_BUTTON_CLEAR";
    public static final String SUB_WIZ_BUTTON_CLEAR_MNEM = "SUB_WIZ_BUTTON_CLEAR_MNEM";
    public static final String SUB_WIZ_CB_MATERIALIZE = "SUB_WIZ_CB_MATERIALIZE";
    public static final String SUB_WIZ_CB_MATERIALIZE_MNEM = "SUB_WIZ_CB_MATERIALIZE_MNEM";
    public static final String SUB_WIZ_CB_VALIDATE = "SUB_WIZ_CB_VALIDATE";
    public static final String SUB_WIZ_CB_VALIDATE_MNEM = "SUB_WIZ_CB_VALIDATE_MNEM";
    /**
     * The SUB_ADV_ keys are split into NAME, INIT and WHERE sections, each led by a _DESC key.
     * WHERE has only the description, while NAME has new and exist choices and INIT has valid and
     * mater choices, each with _MNEM keys.
     */
    public static final String SUB_ADV_NAME_DESC = "SUB_ADV_NAME_DESC";
    public static final String SUB_ADV_NAME = "SUB_ADV_NAME";
    public static final String SUB_ADV_NAME_MNEM = "SUB_ADV_NAME_MNEM";
    public static final String SUB_ADV_NAME_NEW = "SUB_ADV_NAME_NEW";
    public static final String SUB_ADV_NAME_NEW_MNEM = "SUB_ADV_NAME_NEW_MNEM";
    public static final String SUB_ADV_NAME_EXIST = "SUB_ADV_NAME_EXIST";
    public static final String SUB_ADV_NAME_EXIST_MNEM = "SUB_ADV_NAME_EXIST_MNEM";
    public static final String SUB_ADV_INIT_DESC = "SUB_ADV_INIT_DESC";
    public static final String SUB_ADV_INIT_VALID = "SUB_ADV_INIT_VALID";
    public static final String SUB_ADV_INIT_VALID_MNEM = "SUB_ADV_INIT_VALID_MNEM";
    public static final String SUB_ADV_INIT_MATER = "SUB_ADV_INIT_MATER";
    public static final String SUB_ADV_INIT_MATER_MNEM = "SUB_ADV_INIT_MATER_MNEM";
    public static final String SUB_ADV_WHERE_DESC = "SUB_ADV_WHERE_DESC";
    /**
     * The three REP_ART_ keys (valid, invalid, pending) end the interface and are separate from
     * the DISP_STATUS_ set above.
     */
    public static final String REP_ART_VALID = "REP_ART_VALID";
    public static final String REP_ART_INVALID = "REP_ART_INVALID";
    public static final String REP_ART_PENDING = "REP_ART_PENDING";

}
