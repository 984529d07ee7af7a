/*
 * Collects the string constants of the replication plugin in one interface that extends
 * ASEConstants, so a class implementing it can use both sets of names without qualifying them. A
 * few values are literal settings: a version string, a package-style codebase, a bundle base name,
 * a procedure name and a state code. Every constant from DISP_REP_RESTART_REQ to the end holds a
 * value spelled exactly like its own field name. There is no behaviour and no state. Interface
 * fields are implicitly public, static and final, and each one here is a compile-time constant, so
 * its value is copied into every class that reads it and those classes must be recompiled when a
 * value changes.
 */
package com.sybase.aseplugin;

/**
 * <p>RLConstants defines all the constants used by the replication
 * plugin.</p>
 * @see ASEConstants
 */
public interface RLConstants extends ASEConstants {

	// The 'official' version of this product.
	public static final String RL_VERSION				= "12.5";
	
	// The name of the parent folder when all of the plugin resource bundles are in one jar file.
	public static final String RL_CODEBASE				= "com.sybase.aseplugin";
        
	// The base name of the plugin resource bundle when in multiple jar files.
	public static final String RL_RESOURCE_BUNDLE			= "RLResourceBundle";
	
	// Misc
	public static final String	RL_REP_MARKER				= "sp_repmarker";
	/**
	 * Unlike the constants that follow, this value is not its field name, so the name-equals-value
	 * rule below does not apply to it. String comparison in Java is case sensitive, so the literal
	 * must be kept exactly as written.
	 */
	public static final String RL_NO_RESULT_SET_ASE_STATE			= "JZ0R2";

	// Constants used by replications subclasses
    public static final String DISP_REP_RESTART_REQ             = "DISP_REP_RESTART_REQ";
    /**
     * From here to the end each value repeats its field name character for character. Field names
     * in one interface are unique, so every value defined here is distinct from the others.
     * Renaming a field without changing its string keeps the old string as the value; the two must
     * be kept in step by hand.
     */
    public static final String DISP_REP_NO_RESTART              = "DISP_REP_NO_RESTART";
    /**
     * DISP_PRIMARY_CONN and DISP_REPLICATE_CONN form a pair. CONN_WIZ_PRI_RADIO and
     * CONN_WIZ_REP_RADIO further down carry the same primary/replicate split for the
     * add-connection wizard.
     */
    public static final String DISP_PRIMARY_CONN                = "DISP_PRIMARY_CONN";
    public static final String DISP_REPLICATE_CONN              = "DISP_REPLICATE_CONN";

    /**
     * The four status strings, from DISP_STATUS_UP to DISP_STATUS_SUSPECT, are plain distinct
     * values. This interface defines no order or ranking among them and no mapping from any server
     * reply onto them.
     */
    public static final String DISP_STATUS_UP                   = "DISP_STATUS_UP";
    public static final String DISP_STATUS_DOWN                 = "DISP_STATUS_DOWN";
    public static final String DISP_STATUS_ERRORED              = "DISP_STATUS_ERRORED";
    public static final String DISP_STATUS_SUSPECT              = "DISP_STATUS_SUSPECT";
    /**
     * The table/procedure split seen here recurs in ART_WIZ_TABLE and ART_WIZ_PROC, in
     * RART_WIZ_TABLE_RADIO and RART_WIZ_PROC_RADIO, and in SUM_PUB_ALL_TABLES and SUM_PUB_ALL_SP.
     * A new article kind would need a constant in each of those groups.
     */
    public static final String DISP_TABLE_ARTICLE               = "DISP_TABLE_ARTICLE";
    public static final String DISP_PROC_ARTICLE                = "DISP_PROC_ARTICLE";
    /**
     * This is a single key with no _MNEM or _HINT partner.
     */
    public static final String REP_CONN_DEFAULT_USER            = "REP_CONN_DEFAULT_USER";
	/**
	 * Only two queue states are defined, empty and pending. Nothing here represents a third state.
	 */
	public static final String QUEUE_STATUS_EMPTY				= "QUEUE_STATUS_EMPTY";
	public static final String QUEUE_STATUS_PENDING				= "QUEUE_STATUS_PENDING";
    
    /**
     * The DNAME_ prefix appears only on this constant in this interface.
     */
    public static final String DNAME_REPLICATION                = "DNAME_REPLICATION";
    /**
     * One MSG_ADD_ constant exists for each kind of object the add wizards create: connection,
     * publication, article, replicate article and subscription. Each lines up with a
     * MSG_ADD_*_WIZ_TITLE constant in the wizard-message block below.
     */
    public static final String MSG_ADD_CONNECTION         		= "MSG_ADD_CONNECTION";
    public static final String MSG_ADD_PUBLICATION        		= "MSG_ADD_PUBLICATION";
    public static final String MSG_ADD_ARTICLE            		= "MSG_ADD_ARTICLE";
    public static final String MSG_ADD_REP_ARTICLE        		= "MSG_ADD_REP_ARTICLE";
    public static final String MSG_ADD_SUBSCRIPTION       		= "MSG_ADD_SUBSCRIPTION";
    
    /**
     * Context-menu actions come in triples of _TEXT, _HINT and an ACTN_MNEM_ mnemonic. There are
     * six such triples: suspend, resume, shutdown, subscribe, materialize and validate. A new
     * action should follow the same three-constant pattern so that each menu item has all three
     * strings.
     */
    public static final String CONTEXT_MENU_SUSPEND_TEXT      	= "CONTEXT_MENU_SUSPEND_TEXT";
    public static final String CONTEXT_MENU_SUSPEND_HINT      	= "CONTEXT_MENU_SUSPEND_HINT";
    /**
     * The mnemonic uses the ACTN_MNEM_ prefix rather than CONTEXT_MENU_, so a search on
     * CONTEXT_MENU_SUSPEND finds only two of the three keys for this action.
     */
    public static final String ACTN_MNEM_SUSPEND              	= "ACTN_MNEM_SUSPEND";
    
    public static final String CONTEXT_MENU_RESUME_TEXT       	= "CONTEXT_MENU_RESUME_TEXT";
    public static final String CONTEXT_MENU_RESUME_HINT       	= "CONTEXT_MENU_RESUME_HINT";
    /**
     * This is the resume mnemonic. Its text and hint are the two CONTEXT_MENU_RESUME_ constants
     * directly above it.
     */
    public static final String ACTN_MNEM_RESUME               	= "ACTN_MNEM_RESUME";
    
    public static final String CONTEXT_MENU_SHUTDOWN_TEXT     	= "CONTEXT_MENU_SHUTDOWN_TEXT";
    public static final String CONTEXT_MENU_SHUTDOWN_HINT     	= "CONTEXT_MENU_SHUTDOWN_HINT";
    /**
     * This closes the shutdown triple. The shutdown dialog uses separate MSG_SHUTDOWN_ keys
     * further down, not these.
     */
    public static final String ACTN_MNEM_SHUTDOWN             	= "ACTN_MNEM_SHUTDOWN";
        
    public static final String CONTEXT_MENU_SUBSCRIBE_TEXT     	= "CONTEXT_MENU_SUBSCRIBE_TEXT";
    public static final String CONTEXT_MENU_SUBSCRIBE_HINT     	= "CONTEXT_MENU_SUBSCRIBE_HINT";
    /**
     * This closes the subscribe triple. Unlike the other actions, subscribe has no DISP_*_TITLE
     * constant among the dialog titles below.
     */
    public static final String ACTN_MNEM_SUBSCRIBE             	= "ACTN_MNEM_SUBSCRIBE";
        
    public static final String CONTEXT_MENU_MATERIALIZE_TEXT    = "CONTEXT_MENU_MATERIALIZE_TEXT";
    public static final String CONTEXT_MENU_MATERIALIZE_HINT    = "CONTEXT_MENU_MATERIALIZE_HINT";
    /**
     * This closes the materialize triple. DISP_MATERIALIZE_TITLE, MSG_MATERIALIZE_SUB and
     * MSG_MATERIALIZE_RART carry the follow-on text for the same action.
     */
    public static final String ACTN_MNEM_MATERIALIZE            = "ACTN_MNEM_MATERIALIZE";
        
    public static final String CONTEXT_MENU_VALIDATE_TEXT     	= "CONTEXT_MENU_VALIDATE_TEXT";
    public static final String CONTEXT_MENU_VALIDATE_HINT     	= "CONTEXT_MENU_VALIDATE_HINT";
    /**
     * This closes the validate triple, the last of the six context-menu actions.
     */
    public static final String ACTN_MNEM_VALIDATE             	= "ACTN_MNEM_VALIDATE";
    
    /**
     * These four keys cover the parameter listing: the name, the current value, the pending value
     * and the trace flag. Current and pending values are separate strings, and
     * DISP_REP_RESTART_REQ and DISP_REP_NO_RESTART at the top give the two restart labels.
     */
    public static final String DISP_REP_PARM_NAME             	= "DISP_REP_PARM_NAME";
    public static final String DISP_REP_CURR_VAL              	= "DISP_REP_CURR_VAL";
    public static final String DISP_REP_PEND_VAL              	= "DISP_REP_PEND_VAL";
    public static final String DISP_REP_TRACE_FLAG            	= "DISP_REP_TRACE_FLAG";
    
    /**
     * Every header key from DISP_CONN_HDR to DISP_ART_WIZ_HDR ends in _HDR; there are fifteen of
     * them. The suffix is the only marker that groups them, so a new column header should keep it.
     */
    public static final String DISP_CONN_HDR                  	= "DISP_CONN_HDR";
    public static final String DISP_TYPE_HDR                  	= "DISP_TYPE_HDR";
    public static final String DISP_STATE_HDR                 	= "DISP_STATE_HDR";
    public static final String DISP_REASON_HDR                	= "DISP_REASON_HDR";
    public static final String DISP_PUB_HDR                   	= "DISP_PUB_HDR";
    public static final String DISP_TRAN_HDR                  	= "DISP_TRAN_HDR";
    public static final String DISP_ARTICLE_HDR               	= "DISP_ARTICLE_HDR";
    public static final String DISP_OWNER_HDR                 	= "DISP_OWNER_HDR";
    public static final String DISP_ITEM_HDR                  	= "DISP_ITEM_HDR";
    public static final String DISP_SUB_HDR                   	= "DISP_SUB_HDR";
    public static final String DISP_REMOTE_SERVER_HDR         	= "DISP_REMOTE_SERVER_HDR";
    public static final String DISP_REMOTE_DB_HDR             	= "DISP_REMOTE_DB_HDR";
    public static final String DISP_FIELD_HDR            		= "DISP_FIELD_HDR";
    public static final String DISP_DATATYPE_HDR              	= "DISP_DATATYPE_HDR";
    public static final String DISP_ART_WIZ_HDR      	        = "DISP_ART_WIZ_HDR";
    /**
     * DISP_QUESTION sits between the header and property-title keys but follows neither suffix
     * pattern.
     */
    public static final String DISP_QUESTION               		= "DISP_QUESTION";
    /**
     * Property-title keys end in _PROP. There are seven, covering replication, connection,
     * publication, subscription, article, replicate article and advanced subscription.
     */
    public static final String DISP_REPLICATION_PROP        	= "DISP_REPLICATION_PROP";
    public static final String DISP_CONNECTION_PROP        	    = "DISP_CONNECTION_PROP";
    public static final String DISP_PUBLICATION_PROP             = "DISP_PUBLICATION_PROP";
    public static final String DISP_SUBSCRIPTION_PROP          	= "DISP_SUBSCRIPTION_PROP";
    public static final String DISP_ARTICLE_PROP               	= "DISP_ARTICLE_PROP";
    public static final String DISP_RART_PROP                 	= "DISP_RART_PROP";
    public static final String DISP_ADV_SUB_PROP             	= "DISP_ADV_SUB_PROP";
    /**
     * There are four dialog titles: resume, suspend, materialize and validate. They match four of
     * the six context-menu actions. Shutdown has its own MSG_SHUTDOWN_TITLE further down, and
     * subscribe has no title here.
     */
    public static final String DISP_RESUME_TITLE               	= "DISP_RESUME_TITLE";
    public static final String DISP_SUSPEND_TITLE              	= "DISP_SUSPEND_TITLE";
    public static final String DISP_MATERIALIZE_TITLE          	= "DISP_MATERIALIZE_TITLE";
    public static final String DISP_VALIDATE_TITLE             	= "DISP_VALIDATE_TITLE";
    
    /**
     * The DISP_ keys from this line to DISP_ADV_SUB_INIT label sections and lists rather than
     * columns or dialogs.
     */
    public static final String DISP_ERROR_MESSAGE_TITLE         = "DISP_ERROR_MESSAGE_TITLE";
    public static final String DISP_CONFIG_PARM                 = "DISP_CONFIG_PARM";
    public static final String DISP_TRACE                       = "DISP_TRACE";
    /**
     * DISP_CONN_PARTS and DISP_CONN_RARTS differ by one letter, and so do their values. Mixing
     * them up compiles without error and silently swaps one list for the other.
     */
    public static final String DISP_CONN_PARTS                  = "DISP_CONN_PARTS";
    public static final String DISP_CONN_RARTS                  = "DISP_CONN_RARTS";
    public static final String DISP_PUB_SUBS                    = "DISP_PUB_SUBS";
    /**
     * These three ARTICLE keys are the article's fields, its publications and its RART list. They
     * mirror the CONN pair above.
     */
    public static final String DISP_ARTICLE_FIELDS              = "DISP_ARTICLE_FIELDS";
    public static final String DISP_ARTICLE_PUBS                = "DISP_ARTICLE_PUBS";
    public static final String DISP_ARTICLE_RARTS               = "DISP_ARTICLE_RARTS";
    /**
     * DISP_REP_ART_WHERE and DISP_REP_ART_LOCATOR use the REP_ART spelling, while the constants
     * just above use RARTS. A prefix search must cover both spellings.
     */
    public static final String DISP_REP_ART_WHERE               = "DISP_REP_ART_WHERE";
    public static final String DISP_REP_ART_LOCATOR             = "DISP_REP_ART_LOCATOR";
    /**
     * The two DISP_ADV_SUB_ keys pair with the SUB_ADV_NAME_ and SUB_ADV_INIT_ constants at the
     * end of the interface.
     */
    public static final String DISP_ADV_SUB_REMOTE_NAME         = "DISP_ADV_SUB_REMOTE_NAME";
    public static final String DISP_ADV_SUB_INIT                = "DISP_ADV_SUB_INIT";
    
    // Add wizard messages.
    public static final String MSG_ADD_CONN_WIZ_TITLE			= "MSG_ADD_CONN_WIZ_TITLE";
    /**
     * Wizard message keys follow MSG_ADD_<object>_WIZ_<step>. Each of the five wizards has a
     * _TITLE key, and its remaining keys name its steps.
     */
    public static final String MSG_ADD_CONN_WIZ_SERVER          = "MSG_ADD_CONN_WIZ_SERVER";
    public static final String MSG_ADD_CONN_WIZ_USER            = "MSG_ADD_CONN_WIZ_USER";
    public static final String MSG_ADD_PUB_WIZ_TITLE			= "MSG_ADD_PUB_WIZ_TITLE";
    public static final String MSG_ADD_PUB_WIZ_PUBLISH			= "MSG_ADD_PUB_WIZ_PUBLISH";
    public static final String MSG_ADD_PUB_WIZ_SELECT			= "MSG_ADD_PUB_WIZ_SELECT";
    public static final String MSG_ADD_ARTICLE_WIZ_TITLE		= "MSG_ADD_ARTICLE_WIZ_TITLE";
    public static final String MSG_ADD_ARTICLE_WIZ_FIELDS		= "MSG_ADD_ARTICLE_WIZ_FIELDS";
    public static final String MSG_ADD_SUB_WIZ_TITLE			= "MSG_ADD_SUB_WIZ_TITLE";
    /**
     * The subscription wizard has four keys after its title, for the publication, connection,
     * subscribe and select steps. That is more than the other wizards have.
     */
    public static final String MSG_ADD_SUB_WIZ_PUB			    = "MSG_ADD_SUB_WIZ_PUB";
    public static final String MSG_ADD_SUB_WIZ_CONN             = "MSG_ADD_SUB_WIZ_CONN";
    public static final String MSG_ADD_SUB_WIZ_SUBSCRIBE        = "MSG_ADD_SUB_WIZ_SUBSCRIBE";
    public static final String MSG_ADD_SUB_WIZ_SELECT			= "MSG_ADD_SUB_WIZ_SELECT";
    /**
     * The replicate-article wizard uses REP_ART in its prefix here, while its page-label keys
     * below use RART_WIZ_.
     */
    public static final String MSG_ADD_REP_ART_WIZ_TITLE		= "MSG_ADD_REP_ART_WIZ_TITLE";
    public static final String MSG_ADD_REP_ART_WIZ_ITEMS		= "MSG_ADD_REP_ART_WIZ_ITEMS";
    public static final String MSG_ADD_REP_ART_WIZ_WHERE		= "MSG_ADD_REP_ART_WIZ_WHERE";
    /**
     * MSG_ADD_REP_ART_WIZ_MATERIAL shortens the word, while SUM_RART_MATERIAL uses the same short
     * form. The subscription keys spell out MATERIALIZE in full.
     */
    public static final String MSG_ADD_REP_ART_WIZ_MATERIAL		= "MSG_ADD_REP_ART_WIZ_MATERIAL";
    
    // Article Wizard "read-only" field values.
	public static final String LABEL_ART_READONLY_FIELDS			= "LABEL_ART_READONLY_FIELDS";
	
	// Add wizard summary messages.
	public static final String SUM_CONN_CONNECTION_TYPE      	= "SUM_CONN_CONNECTION_TYPE";
    /**
     * Summary keys are grouped by object prefix after SUM_: CONN, PUB, PART, SUB and RART. The
     * prefix is PART, not ART, for the article summary.
     */
    public static final String SUM_CONN_SERVER               	= "SUM_CONN_SERVER";
    public static final String SUM_CONN_DATABASE             	= "SUM_CONN_DATABASE";
    public static final String SUM_CONN_MAINT_USER           	= "SUM_CONN_MAINT_USER";
    public static final String SUM_PUB_NAME                 	= "SUM_PUB_NAME";
    /**
     * These three publication keys split "all" into all items, all tables and all stored
     * procedures. SUM_PUB_SELECTED_ART covers the alternative of a hand-picked list.
     */
    public static final String SUM_PUB_ALL                 		= "SUM_PUB_ALL";
    public static final String SUM_PUB_ALL_TABLES              	= "SUM_PUB_ALL_TABLES";
    public static final String SUM_PUB_ALL_SP              		= "SUM_PUB_ALL_SP";
    public static final String SUM_PUB_SELECTED_ART         	= "SUM_PUB_SELECTED_ART";
    public static final String SUM_PART_TYPE                  	= "SUM_PART_TYPE";
    public static final String SUM_PART_NAME                  	= "SUM_PART_NAME";
    public static final String SUM_PART_OWNER                 	= "SUM_PART_OWNER";
    public static final String SUM_PART_FIELDS               	= "SUM_PART_FIELDS";
    public static final String SUM_SUB_NAME                  	= "SUM_SUB_NAME";
    public static final String SUM_SUB_CONN                   	= "SUM_SUB_CONN";
    public static final String SUM_SUB_PUB                    	= "SUM_SUB_PUB";
    /**
     * The subscription and RART summaries both carry materialize and validate entries. Each
     * appears once for each of the two objects.
     */
    public static final String SUM_SUB_SELECT_ALL             	= "SUM_SUB_SELECT_ALL";
    public static final String SUM_SUB_MATERIALIZE            	= "SUM_SUB_MATERIALIZE";
    public static final String SUM_SUB_VALIDATE              	= "SUM_SUB_VALIDATE";
    public static final String SUM_RART_NAME                  	= "SUM_RART_NAME";
    public static final String SUM_RART_OWNER                 	= "SUM_RART_OWNER";
    public static final String SUM_RART_WHERE                 	= "SUM_RART_WHERE";
    public static final String SUM_RART_MATERIAL              	= "SUM_RART_MATERIAL";
    public static final String SUM_RART_VALIDATE              	= "SUM_RART_VALIDATE";
    /**
     * Confirm/action keys come in pairs of MSG_<action>_<object>_CONFIRM followed by
     * MSG_<action>_<object>. The pairs cover the suspend and resume actions on REP, CONN and SUB.
     * Quiesce uses MSG_QUIESCE_CONFIRM with MSG_QUIESCE_REP.
     */
    public static final String MSG_RESUME_REP_CONFIRM        	= "MSG_RESUME_REP_CONFIRM";
    public static final String MSG_RESUME_REP              	    = "MSG_RESUME_REP";
    public static final String MSG_SUSPEND_REP_CONFIRM        	= "MSG_SUSPEND_REP_CONFIRM";
    public static final String MSG_SUSPEND_REP           	   	= "MSG_SUSPEND_REP";
    public static final String MSG_QUIESCE_CONFIRM            	= "MSG_QUIESCE_CONFIRM";
    public static final String MSG_QUIESCE_REP                	= "MSG_QUIESCE_REP";
    /**
     * Shutdown has four keys instead of a confirm/action pair: confirm, title, an immediate choice
     * and a cancel choice.
     */
    public static final String MSG_SHUTDOWN_CONFIRM           	= "MSG_SHUTDOWN_CONFIRM";
    public static final String MSG_SHUTDOWN_TITLE           	= "MSG_SHUTDOWN_TITLE";
    public static final String MSG_SHUTDOWN_IMMEDIATELY      	= "MSG_SHUTDOWN_IMMEDIATELY";
    public static final String MSG_SHUTDOWN_CANCEL      		= "MSG_SHUTDOWN_CANCEL";
    public static final String MSG_RESUME_CONN_CONFIRM        	= "MSG_RESUME_CONN_CONFIRM";
    public static final String MSG_RESUME_CONN              	= "MSG_RESUME_CONN";
    public static final String MSG_SUSPEND_CONN_CONFIRM       	= "MSG_SUSPEND_CONN_CONFIRM";
    public static final String MSG_SUSPEND_CONN            		= "MSG_SUSPEND_CONN";
    
	/**
	 * This subscription pair starts on a line indented with a tab where its neighbours use spaces.
	 * The value still matches the field name.
	 */
	public static final String MSG_RESUME_SUB_CONFIRM       	= "MSG_RESUME_SUB_CONFIRM";
    public static final String MSG_RESUME_SUB              	    = "MSG_RESUME_SUB";
    public static final String MSG_SUSPEND_SUB_CONFIRM        	= "MSG_SUSPEND_SUB_CONFIRM";
    public static final String MSG_SUSPEND_SUB                	= "MSG_SUSPEND_SUB";
    /**
     * For subscriptions, materialize and validate have action keys but no _CONFIRM keys. For RART,
     * both kinds exist, and MSG_MATERIALIZE_RART_CONFIRM and MSG_VALIDATE_RART_CONFIRM appear
     * below.
     */
    public static final String MSG_MATERIALIZE_SUB      		= "MSG_MATERIALIZE_SUB";
    public static final String MSG_VALIDATE_SUB            		= "MSG_VALIDATE_SUB";
    /**
     * MSG_MATERIALIZE_VALIDATE covers both actions in one key. MSG_NO_MATERIALIZE and
     * MSG_NO_VALIDATE cover each of them declined on its own.
     */
    public static final String MSG_MATERIALIZE_VALIDATE       	= "MSG_MATERIALIZE_VALIDATE";
    public static final String MSG_MATERIALIZE_RART_CONFIRM  	= "MSG_MATERIALIZE_RART_CONFIRM";
    public static final String MSG_VALIDATE_RART_CONFIRM  		= "MSG_VALIDATE_RART_CONFIRM";
    public static final String MSG_MATERIALIZE_RART        		= "MSG_MATERIALIZE_RART";
    public static final String MSG_VALIDATE_RART           		= "MSG_VALIDATE_RART";
    public static final String MSG_NO_MATERIALIZE         	 	= "MSG_NO_MATERIALIZE";
    public static final String MSG_NO_VALIDATE  	          	= "MSG_NO_VALIDATE";
    /**
     * DISP_MULTI_CMD_SUB ends the message block but keeps the DISP_ prefix.
     */
    public static final String DISP_MULTI_CMD_SUB        	   	= "DISP_MULTI_CMD_SUB";
    
    // Replicated article status descriptions.
    public static final String REP_ART_INVALID                  = "REP_ART_INVALID";
    /**
     * There are three status keys: invalid, valid and pending. No status other than these three is
     * represented here.
     */
    public static final String REP_ART_VALID                    = "REP_ART_VALID";
    public static final String REP_ART_PENDING                  = "REP_ART_PENDING";
    
 	// Replicated article warning messages.
    public static final String WARN_REP_ARTICLE_TABLE      		= "WARN_REP_ARTICLE_TABLE";

    // Replication property page "read-only" error messages.
	public static final String ERR_NO_DDB						= "ERR_NO_DDB";
	/**
	 * The two read-only reasons are ERR_NO_DDB and ERR_REPLITE_SERVER_DOWN. Each is a separate
	 * key, so a page can give one reason or the other.
	 */
	public static final String ERR_REPLITE_SERVER_DOWN			= "ERR_REPLITE_SERVER_DOWN";
    
    // Invalid field error messages.
	public static final String ERR_INVALID_INT_PARM				= "ERR_INVALID_INT_PARM";
	/**
	 * The integer and boolean checks use different keys. A new parameter type would need its own
	 * ERR_INVALID_*_PARM key.
	 */
	public static final String ERR_INVALID_BOOL_PARM			= "ERR_INVALID_BOOL_PARM";
	public static final String ERR_INVALID_REP_PARM_NAME_FLD	= "ERR_INVALID_REP_PARM_NAME_FLD";
	public static final String ERR_INVALID_REP_TRACE_NAME_FLD	= "ERR_INVALID_REP_TRACE_NAME_FLD";
	/**
	 * ERR_DUPLICATE_CONN is the one duplicate-object error defined here. No matching key exists
	 * for publications, articles or subscriptions.
	 */
	public static final String ERR_DUPLICATE_CONN				= "ERR_DUPLICATE_CONN";
    
    // Invalid field error messages.
    public static final String ERR_INVALID_SQL_DB_FLD			= "ERR_INVALID_SQL_DB_FLD";
    /**
     * The field-error keys follow ERR_INVALID_SQL_<object>_<field>_FLD. The object is absent for
     * the plain DB, SERVER, LOGIN, TABLE, OWNER and PROC fields, and is one of CONN, PUB, SUB,
     * ART, RART or COL otherwise.
     */
    public static final String ERR_INVALID_SQL_SERVER_FLD		= "ERR_INVALID_SQL_SERVER_FLD";
    public static final String ERR_INVALID_SQL_LOGIN_FLD		= "ERR_INVALID_SQL_LOGIN_FLD";
	public static final String ERR_INVALID_SQL_TABLE_FLD		= "ERR_INVALID_SQL_TABLE_FLD";
	public static final String ERR_INVALID_SQL_OWNER_FLD		= "ERR_INVALID_SQL_OWNER_FLD";
	public static final String ERR_INVALID_SQL_PROC_FLD			= "ERR_INVALID_SQL_PROC_FLD";
    public static final String ERR_INVALID_SQL_CONN_FLD			= "ERR_INVALID_SQL_CONN_FLD";
    public static final String ERR_INVALID_SQL_CONN_TYPE_FLD 	= "ERR_INVALID_SQL_CONN_TYPE_FLD";
    public static final String ERR_INVALID_SQL_PUB_NAME_FLD		= "ERR_INVALID_SQL_PUB_NAME_FLD";
	/**
	 * DS and DB are separate field keys. They appear for PUB, SUB, ART and RART alike.
	 */
	public static final String ERR_INVALID_SQL_PUB_DS_FLD		= "ERR_INVALID_SQL_PUB_DS_FLD";
	public static final String ERR_INVALID_SQL_PUB_DB_FLD		= "ERR_INVALID_SQL_PUB_DB_FLD";
    public static final String ERR_INVALID_SQL_SUB_NAME_FLD		= "ERR_INVALID_SQL_SUB_NAME_FLD";
    public static final String ERR_INVALID_SQL_SUB_PUB_NAME_FLD	= "ERR_INVALID_SQL_SUB_PUB_NAME_FLD";
    public static final String ERR_INVALID_SQL_SUB_DS_FLD		= "ERR_INVALID_SQL_SUB_DS_FLD";
	public static final String ERR_INVALID_SQL_SUB_DB_FLD		= "ERR_INVALID_SQL_SUB_DB_FLD";
	public static final String ERR_INVALID_SQL_SUB_STATUS_FLD	= "ERR_INVALID_SQL_SUB_STATUS_FLD";
    public static final String ERR_INVALID_SQL_ART_TYPE_FLD		= "ERR_INVALID_SQL_ART_TYPE_FLD";
    public static final String ERR_INVALID_SQL_ART_NAME_FLD		= "ERR_INVALID_SQL_ART_NAME_FLD";
    public static final String ERR_INVALID_SQL_ART_OWNER_FLD	= "ERR_INVALID_SQL_ART_OWNER_FLD";
	public static final String ERR_INVALID_SQL_ART_DS_FLD		= "ERR_INVALID_SQL_ART_DS_FLD";
	public static final String ERR_INVALID_SQL_ART_DB_FLD		= "ERR_INVALID_SQL_ART_DB_FLD";
	public static final String ERR_INVALID_SQL_ART_FIELD_FLD	= "ERR_INVALID_SQL_ART_FIELD_FLD";
	public static final String ERR_INVALID_SQL_ART_DT_FLD		= "ERR_INVALID_SQL_ART_DT_FLD";
	public static final String ERR_INVALID_SQL_ART_PUB_FLD		= "ERR_INVALID_SQL_ART_PUB_FLD";
	/**
	 * The RART object has the most field keys, nine of them, from TYPE to PART. This includes both
	 * OWNER and POWNER, which are distinct keys.
	 */
	public static final String ERR_INVALID_SQL_RART_TYPE_FLD	= "ERR_INVALID_SQL_RART_TYPE_FLD";
	public static final String ERR_INVALID_SQL_RART_NAME_FLD	= "ERR_INVALID_SQL_RART_NAME_FLD";
	public static final String ERR_INVALID_SQL_RART_OWNER_FLD	= "ERR_INVALID_SQL_RART_OWNER_FLD";
	public static final String ERR_INVALID_SQL_RART_DS_FLD		= "ERR_INVALID_SQL_RART_DS_FLD";
	public static final String ERR_INVALID_SQL_RART_DB_FLD		= "ERR_INVALID_SQL_RART_DB_FLD";
	public static final String ERR_INVALID_SQL_RART_PUB_FLD		= "ERR_INVALID_SQL_RART_PUB_FLD";
	public static final String ERR_INVALID_SQL_RART_SUB_FLD		= "ERR_INVALID_SQL_RART_SUB_FLD";
	public static final String ERR_INVALID_SQL_RART_POWNER_FLD	= "ERR_INVALID_SQL_RART_POWNER_FLD";
	public static final String ERR_INVALID_SQL_RART_PART_FLD	= "ERR_INVALID_SQL_RART_PART_FLD";
	/**
	 * The column keys cover only name and datatype. They match DISP_FIELD_HDR and
	 * DISP_DATATYPE_HDR among the headers.
	 */
	public static final String ERR_INVALID_SQL_COL_NAME_FLD		= "ERR_INVALID_SQL_COL_NAME_FLD";
	public static final String ERR_INVALID_SQL_COL_DT_FLD		= "ERR_INVALID_SQL_COL_DT_FLD";
	/**
	 * This is the only key in the block without the _FLD suffix, because it names a selection that
	 * is empty rather than a bad field.
	 */
	public static final String ERR_NO_FIELDS_SELECT				= "ERR_NO_FIELDS_SELECT";
    
    // Link labels for connection property page.
    public static final String CONN_PROP_DISP_TYPE              = "CONN_PROP_DISP_TYPE";
    /**
     * There are five connection property labels and one button. The button key
     * CONN_DLG_PROP_BUTTON is the only one here with a _MNEM partner.
     */
    public static final String CONN_PROP_TYPE                   = "CONN_PROP_TYPE";
    public static final String CONN_PROP_USER                   = "CONN_PROP_USER";
    public static final String CONN_PROP_STATUS                 = "CONN_PROP_STATUS";
    public static final String CONN_PROP_PROXY                  = "CONN_PROP_PROXY";
    public static final String CONN_DLG_PROP_BUTTON             = "CONN_DLG_PROP_BUTTON";
    public static final String CONN_DLG_PROP_BUTTON_MNEM        = "CONN_DLG_PROP_BUTTON_MNEM";
    
    // Add connection wizard page.
    public static final String CONN_WIZ_PRI_RADIO        		= "CONN_WIZ_PRI_RADIO";
    /**
     * In the connection wizard, every input control key has a _MNEM partner: the primary and
     * replicate radios, server, database and user. WELCOME and DESC have none.
     */
    public static final String CONN_WIZ_PRI_RADIO_MNEM        	= "CONN_WIZ_PRI_RADIO_MNEM";
    public static final String CONN_WIZ_REP_RADIO        		= "CONN_WIZ_REP_RADIO";
    public static final String CONN_WIZ_REP_RADIO_MNEM        	= "CONN_WIZ_REP_RADIO_MNEM";
	public static final String CONN_WIZ_WELCOME             = "CONN_WIZ_WELCOME";
	public static final String CONN_WIZ_DESC                = "CONN_WIZ_DESC";
    public static final String CONN_WIZ_SERVER              = "CONN_WIZ_SERVER";
    public static final String CONN_WIZ_SERVER_MNEM         = "CONN_WIZ_SERVER_MNEM";
    public static final String CONN_WIZ_DB                  = "CONN_WIZ_DB";
    public static final String CONN_WIZ_DB_MNEM             = "CONN_WIZ_DB_MNEM";
    public static final String CONN_WIZ_USER                = "CONN_WIZ_USER";
    public static final String CONN_WIZ_USER_MNEM           = "CONN_WIZ_USER_MNEM";
    
    // Add publication wizard page.
	public static final String PUB_WIZ_WELCOME              = "PUB_WIZ_WELCOME";
	/**
	 * In the publication wizard, PUB_WIZ_NAME has PUB_WIZ_NAME_MNEM, and each radio, checkbox and
	 * button below has its own _MNEM key.
	 */
	public static final String PUB_WIZ_DESC                 = "PUB_WIZ_DESC";
	public static final String PUB_WIZ_NAME               	= "PUB_WIZ_NAME";
	public static final String PUB_WIZ_NAME_MNEM           	= "PUB_WIZ_NAME_MNEM";
	
    public static final String PUB_WIZ_DB_ITEM_DESC         = "PUB_WIZ_DB_ITEM_DESC";
    public static final String PUB_WIZ_ALL_RADIO            = "PUB_WIZ_ALL_RADIO";
    public static final String PUB_WIZ_ALL_RADIO_MNEM       = "PUB_WIZ_ALL_RADIO_MNEM";
    /**
     * The table and procedure checkboxes sit under the "all" radio choice. The select radio and
     * the clear and select buttons form the hand-picked alternative.
     */
    public static final String PUB_WIZ_TBL_CBX              = "PUB_WIZ_TBL_CBX";
    public static final String PUB_WIZ_TBL_CBX_MNEM         = "PUB_WIZ_TBL_CBX_MNEM";
    public static final String PUB_WIZ_PROC_CBX             = "PUB_WIZ_PROC_CBX";
    public static final String PUB_WIZ_PROC_CBX_MNEM        = "PUB_WIZ_PROC_CBX_MNEM";
    public static final String PUB_WIZ_SELECT_RADIO         = "PUB_WIZ_SELECT_RADIO";
    public static final String PUB_WIZ_SELECT_RADIO_MNEM    = "PUB_WIZ_SELECT_RADIO_MNEM";
	public static final String PUB_WIZ_SELECT_DESC          = "PUB_WIZ_SELECT_DESC";
	public static final String PUB_WIZ_CLEAR_BTN            = "PUB_WIZ_CLEAR_BTN";
	public static final String PUB_WIZ_CLEAR_BTN_MNEM       = "PUB_WIZ_CLEAR_BTN_MNEM";
	public static final String PUB_WIZ_SELECT_BTN           = "PUB_WIZ_SELECT_BTN";
	public static final String PUB_WIZ_SELECT_BTN_MNEM      = "PUB_WIZ_SELECT_BTN_MNEM";
	/**
	 * PUB_PROP_ keys are declared inside the publication-wizard group, although their prefix marks
	 * them as property-page labels.
	 */
	public static final String PUB_PROP_DISP_TYPE           = "PUB_PROP_DISP_TYPE";
	public static final String PUB_PROP_SERVER              = "PUB_PROP_SERVER";
	public static final String PUB_PROP_DB                  = "PUB_PROP_DB";

	// Add article wizard page.
	public static final String ART_WIZ_WELCOME              = "ART_WIZ_WELCOME";
	/**
	 * The article wizard's radio-style keys are ART_WIZ_TABLE and ART_WIZ_PROC, without a _RADIO
	 * suffix. Their mnemonics add _MNEM to those exact names.
	 */
	public static final String ART_WIZ_NEW_DESC             = "ART_WIZ_NEW_DESC";
	public static final String ART_WIZ_TABLE         		= "ART_WIZ_TABLE";
	public static final String ART_WIZ_TABLE_MNEM           = "ART_WIZ_TABLE_MNEM";
	public static final String ART_WIZ_PROC         		= "ART_WIZ_PROC";
	public static final String ART_WIZ_PROC_MNEM           	= "ART_WIZ_PROC_MNEM";
	public static final String ART_WIZ_FIELD_DESC         	= "ART_WIZ_FIELD_DESC";
	/**
	 * Clear and select button keys appear in the publication, article, replicate-article,
	 * subscription and replication-property groups. Each group has its own pair, with mnemonics.
	 */
	public static final String ART_WIZ_CLEAR_BTN           	= "ART_WIZ_CLEAR_BTN";
	public static final String ART_WIZ_CLEAR_BTN_MNEM      	= "ART_WIZ_CLEAR_BTN_MNEM";
	public static final String ART_WIZ_SELECT_BTN      		= "ART_WIZ_SELECT_BTN";
	public static final String ART_WIZ_SELECT_BTN_MNEM     	= "ART_WIZ_SELECT_BTN_MNEM";
	
	// Link labels for article property page.
	public static final String ART_PROP_DISP_TYPE			= "ART_PROP_DISP_TYPE";
	/**
	 * Article property labels cover database, owner, type and shadow table. The dialog button has
	 * a _MNEM partner, just as the connection page's button does.
	 */
	public static final String ART_PROP_DB    				= "ART_PROP_DB";
	public static final String ART_PROP_OWNER    			= "ART_PROP_OWNER";
	public static final String ART_PROP_TYPE    			= "ART_PROP_TYPE";
	public static final String ART_PROP_SHADOW_TABLE    	= "ART_PROP_SHADOW_TABLE";
	public static final String ART_DLG_PROP_BUTTON   		= "ART_DLG_PROP_BUTTON";
	public static final String ART_DLG_PROP_BUTTON_MNEM   	= "ART_DLG_PROP_BUTTON_MNEM";

	// Link labels for replicate article property page.
    public static final String RART_PROP_DISP_TYPE          = "RART_PROP_DISP_TYPE";

    /**
     * REP_PROP_ keys share this position with the RART_PROP_ keys. Grouping in this interface is
     * by position only, so search by prefix to find all of one page's keys.
     */
    public static final String REP_PROP_DDB      			= "REP_PROP_DDB";
    public static final String REP_PROP_MONITOR      		= "REP_PROP_MONITOR";
    public static final String REP_PROP_MONITOR_MNEM   		= "REP_PROP_MONITOR_MNEM";
    public static final String REP_PROP_PING      			= "REP_PROP_PING";
    public static final String REP_PROP_PING_MNEM			= "REP_PROP_PING_MNEM";
    /**
     * Only the monitor, ping, clear and select entries in the REP_PROP_ block have _MNEM keys. The
     * remaining REP_PROP_ labels have none.
     */
    public static final String REP_PROP_INTERVAL      		= "REP_PROP_INTERVAL";
    public static final String REP_PROP_VERSION      		= "REP_PROP_VERSION";
    public static final String REP_PROP_DEF_VALUE      		= "REP_PROP_DEF_VALUE";
    public static final String REP_PROP_LEGAL_VALUE      	= "REP_PROP_LEGAL_VALUE";
    public static final String REP_PROP_DATATYPE      		= "REP_PROP_DATATYPE";
    public static final String REP_PROP_RESTART      		= "REP_PROP_RESTART";
    public static final String REP_PROP_PARM_DESC      		= "REP_PROP_PARM_DESC";
    /**
     * The trace file and trace description labels correspond to DISP_REP_TRACE_FLAG and
     * ERR_INVALID_REP_TRACE_NAME_FLD.
     */
    public static final String REP_PROP_TRACE_FILE      	= "REP_PROP_TRACE_FILE";
    public static final String REP_PROP_TRACE_DESC      	= "REP_PROP_TRACE_DESC";
    public static final String REP_PROP_CLEAR      			= "REP_PROP_CLEAR";
    public static final String REP_PROP_CLEAR_MNEM      	= "REP_PROP_CLEAR_MNEM";
    public static final String REP_PROP_SELECT      		= "REP_PROP_SELECT";
    public static final String REP_PROP_SELECT_MNEM      	= "REP_PROP_SELECT_MNEM";

	/**
	 * RART_PROP_ keys are split by a middle segment: GEN for general, PUB for publication and
	 * TRANS for the transaction entries. Eight GEN keys are defined.
	 */
	public static final String RART_PROP_GEN_SERVER    		= "RART_PROP_GEN_SERVER";
	public static final String RART_PROP_GEN_DATABASE    	= "RART_PROP_GEN_DATABASE";
	public static final String RART_PROP_GEN_SUBSCRIPTION   = "RART_PROP_GEN_SUBSCRIPTION";
	public static final String RART_PROP_GEN_OWNER    		= "RART_PROP_GEN_OWNER";
	public static final String RART_PROP_GEN_TYPE    		= "RART_PROP_GEN_TYPE";
    public static final String RART_PROP_GEN_PROC    		= "RART_PROP_GEN_PROC";
	public static final String RART_PROP_GEN_PROXY    		= "RART_PROP_GEN_PROXY";
	public static final String RART_PROP_GEN_STATE    		= "RART_PROP_GEN_STATE";

	/**
	 * The three PUB-segment keys repeat the publication, article and owner of the source.
	 */
	public static final String RART_PROP_PUB_PUBLICATION    = "RART_PROP_PUB_PUBLICATION";
	public static final String RART_PROP_PUB_ARTICLE   		= "RART_PROP_PUB_ARTICLE";
	public static final String RART_PROP_PUB_OWNER    		= "RART_PROP_PUB_OWNER";

    /**
     * In the TRANS segment, only the button has a mnemonic.
     */
    public static final String RART_PROP_TRANS_COMMIT    	= "RART_PROP_TRANS_COMMIT";
    public static final String RART_PROP_TRANS_QUEUE    	= "RART_PROP_TRANS_QUEUE";
    public static final String RART_PROP_TRANS_BUTTON    	= "RART_PROP_TRANS_BUTTON";
    public static final String RART_PROP_TRANS_BUTTON_MNEM  = "RART_PROP_TRANS_BUTTON_MNEM";
    
    /**
     * The replicate-article wizard numbers its descriptions DESC, DESC2, DESC3, DESC4 and DESC5;
     * there is no DESC1. The subscription wizard below runs from DESC1 to DESC5, so the two
     * schemes differ by one.
     */
    public static final String RART_WIZ_WELCOME             = "RART_WIZ_WELCOME";
	public static final String RART_WIZ_DESC                = "RART_WIZ_DESC";
	public static final String RART_WIZ_TABLE_RADIO         = "RART_WIZ_TABLE_RADIO";
	public static final String RART_WIZ_TABLE_RADIO_MNEM    = "RART_WIZ_TABLE_RADIO_MNEM";
    public static final String RART_WIZ_PROC_RADIO          = "RART_WIZ_PROC_RADIO";
    public static final String RART_WIZ_PROC_RADIO_MNEM     = "RART_WIZ_PROC_RADIO_MNEM";
    public static final String RART_WIZ_DESC2               = "RART_WIZ_DESC2";
    public static final String RART_WIZ_NEW_RADIO           = "RART_WIZ_NEW_RADIO";
	public static final String RART_WIZ_NEW_RADIO_MNEM      = "RART_WIZ_NEW_RADIO_MNEM";
	/**
	 * The mnemonic for RART_WIZ_NAME is RART_WIZ_NAME_LABEL_MNEM, not RART_WIZ_NAME_MNEM, so it
	 * cannot be derived by appending _MNEM to the label key.
	 */
	public static final String RART_WIZ_NAME                = "RART_WIZ_NAME";
	public static final String RART_WIZ_NAME_LABEL_MNEM     = "RART_WIZ_NAME_LABEL_MNEM";
	/**
	 * The new and existing radios give two ways to name the replicate article, each with its own
	 * mnemonic.
	 */
	public static final String RART_WIZ_EXISTING_RADIO      = "RART_WIZ_EXISTING_RADIO";
	public static final String RART_WIZ_EXISTING_RADIO_MNEM = "RART_WIZ_EXISTING_RADIO_MNEM";
	public static final String RART_WIZ_DESC3               = "RART_WIZ_DESC3";
	public static final String RART_WIZ_CLEAR_BUTTON        = "RART_WIZ_CLEAR_BUTTON";
	public static final String RART_WIZ_CLEAR_BUTTON_MNEM   = "RART_WIZ_CLEAR_BUTTON_MNEM";
	public static final String RART_WIZ_SELECT_BUTTON       = "RART_WIZ_SELECT_BUTTON";
	public static final String RART_WIZ_SELECT_BUTTON_MNEM  = "RART_WIZ_SELECT_BUTTON_MNEM";
	public static final String RART_WIZ_DESC4               = "RART_WIZ_DESC4";
	public static final String RART_WIZ_DESC5               = "RART_WIZ_DESC5";
	/**
	 * The materialize and validate checkboxes use the CHECKB suffix here but CB in the
	 * subscription wizard. The same pair of choices appears again as SUB_ADV_INIT_MATER and
	 * SUB_ADV_INIT_VALID.
	 */
	public static final String RART_WIZ_MATERIALIZE_CHECKB  = "RART_WIZ_MATERIALIZE_CHECKB";
	public static final String RART_WIZ_MATERIALIZE_CHECKB_MNEM      = "RART_WIZ_MATERIALIZE_CHECKB_MNEM";
	public static final String RART_WIZ_VALIDATE_CHECKB    			 = "RART_WIZ_VALIDATE_CHECKB";
	public static final String RART_WIZ_VALIDATE_CHECKB_MNEM 		 = "RART_WIZ_VALIDATE_CHECKB_MNEM";

	/**
	 * Subscription property labels cover publication, server, database and reason. None has a
	 * mnemonic.
	 */
	public static final String SUB_PROP_DISP_TYPE            = "SUB_PROP_DISP_TYPE";
	public static final String SUB_PROP_PUB       			 = "SUB_PROP_PUB";
	public static final String SUB_PROP_SERVER       		 = "SUB_PROP_SERVER";
	public static final String SUB_PROP_DATABASE    		 = "SUB_PROP_DATABASE";
	public static final String SUB_PROP_REASON    			 = "SUB_PROP_REASON";
	
	/**
	 * The subscription wizard's name and connection labels use _LABEL with a _LABEL_MNEM partner.
	 * The publication label is SUB_WIZ_PUBLICATION, but its mnemonic is SUB_WIZ_PUB_LABEL_MNEM.
	 */
	public static final String SUB_WIZ_WELCOME            	= "SUB_WIZ_WELCOME";
	public static final String SUB_WIZ_DESC1       			= "SUB_WIZ_DESC1";
	public static final String SUB_WIZ_NAME_LABEL       	= "SUB_WIZ_NAME_LABEL";
	public static final String SUB_WIZ_NAME_LABEL_MNEM    	= "SUB_WIZ_NAME_LABEL_MNEM";
	public static final String SUB_WIZ_DESC2        		= "SUB_WIZ_DESC2";
	public static final String SUB_WIZ_CONN_LABEL        	= "SUB_WIZ_CONN_LABEL";
	public static final String SUB_WIZ_CONN_LABEL_MNEM      = "SUB_WIZ_CONN_LABEL_MNEM";
	public static final String SUB_WIZ_PUBLICATION         	= "SUB_WIZ_PUBLICATION";
	public static final String SUB_WIZ_DESC3     			= "SUB_WIZ_DESC3";
	public static final String SUB_WIZ_PUB_LABEL_MNEM       = "SUB_WIZ_PUB_LABEL_MNEM";
	public static final String SUB_WIZ_DESC4             	= "SUB_WIZ_DESC4";
	/**
	 * The all and selected radios split the choice between every article and a hand-picked set.
	 * The materialize and validate checkboxes follow the all radio.
	 */
	public static final String SUB_WIZ_RADIO_ALL        	= "SUB_WIZ_RADIO_ALL";
	public static final String SUB_WIZ_RADIO_ALL_MNEM     	= "SUB_WIZ_RADIO_ALL_MNEM";
	public static final String SUB_WIZ_CB_MATERIALIZE      	= "SUB_WIZ_CB_MATERIALIZE";
	public static final String SUB_WIZ_CB_MATERIALIZE_MNEM  = "SUB_WIZ_CB_MATERIALIZE_MNEM";
	public static final String SUB_WIZ_CB_VALIDATE        	= "SUB_WIZ_CB_VALIDATE";
	public static final String SUB_WIZ_CB_VALIDATE_MNEM   	= "SUB_WIZ_CB_VALIDATE_MNEM";
	public static final String SUB_WIZ_RADIO_SELECTED 		= "SUB_WIZ_RADIO_SELECTED";
	public static final String SUB_WIZ_RADIO_SELECTED_MNEM 	= "SUB_WIZ_RADIO_SELECTED_MNEM";
	public static final String SUB_WIZ_DESC5             	= "SUB_WIZ_DESC5";
	/**
	 * The advanced button has its own mnemonic, and the clear and select buttons after it complete
	 * this wizard's controls.
	 */
	public static final String SUB_WIZ_BUTTON_ADVANCED      = "SUB_WIZ_BUTTON_ADVANCED";
	public static final String SUB_WIZ_BUTTON_ADVANCED_MNEM = "SUB_WIZ_BUTTON_ADVANCED_MNEM";
	public static final String SUB_WIZ_BUTTON_CLEAR         = "SUB_WIZ_BUTTON_CLEAR";
	public static final String SUB_WIZ_BUTTON_CLEAR_MNEM    = "SUB_WIZ_BUTTON_CLEAR_MNEM";
	public static final String SUB_WIZ_BUTTON_SELECT      	= "SUB_WIZ_BUTTON_SELECT";
	public static final String SUB_WIZ_BUTTON_SELECT_MNEM   = "SUB_WIZ_BUTTON_SELECT_MNEM";
	
	/**
	 * Advanced subscription keys choose between a new name and an existing one. Each choice has a
	 * mnemonic, and the name field sits between them.
	 */
	public static final String SUB_ADV_NAME_DESC       		= "SUB_ADV_NAME_DESC";
	public static final String SUB_ADV_NAME_NEW          	= "SUB_ADV_NAME_NEW";
	public static final String SUB_ADV_NAME_NEW_MNEM      	= "SUB_ADV_NAME_NEW_MNEM";
	public static final String SUB_ADV_NAME       			= "SUB_ADV_NAME";
	public static final String SUB_ADV_NAME_MNEM       		= "SUB_ADV_NAME_MNEM";
	public static final String SUB_ADV_NAME_EXIST         	= "SUB_ADV_NAME_EXIST";
	public static final String SUB_ADV_NAME_EXIST_MNEM    	= "SUB_ADV_NAME_EXIST_MNEM";
	/**
	 * The where and init descriptions head the last two sections. The init section offers
	 * materialize and validate, which use the MATER and VALID short forms here.
	 */
	public static final String SUB_ADV_WHERE_DESC       	= "SUB_ADV_WHERE_DESC";
	public static final String SUB_ADV_INIT_DESC       		= "SUB_ADV_INIT_DESC";
	public static final String SUB_ADV_INIT_MATER           = "SUB_ADV_INIT_MATER";
    public static final String SUB_ADV_INIT_MATER_MNEM      = "SUB_ADV_INIT_MATER_MNEM";
    public static final String SUB_ADV_INIT_VALID        	= "SUB_ADV_INIT_VALID";
    public static final String SUB_ADV_INIT_VALID_MNEM      = "SUB_ADV_INIT_VALID_MNEM";
}
