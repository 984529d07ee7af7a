/*
 * Holds the plugin's SQL statements as key/template pairs and exposes result-set column positions
 * as constants for reading what those statements return. Callers get the shared bundle from
 * getSQLBundle, look a template up by key, and fill it through one of the getString overloads.
 * Each overload packs its arguments into an array and passes it to getString(String, Object[]),
 * which formats with MessageFormat. The column constants are 1-based, in the order the matching
 * procedure or select returns its columns, so they can be passed straight to JDBC ResultSet
 * getters. The only mutable state is the lazily created shared instance.
 */
package com.sybase.aseplugin.sql;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * This class is the SQL template bundle.
 * It contains all the localized SQL so it can be easily overlayed with raw SQL strings.
 */
public class RLSQLResourceBundle extends ListResourceBundle {

	/**
	 * Status codes are plain ints that do not form a contiguous range: suspect is 3 while errored
	 * is -1. Compare against these constants, not against bounds.
	 */
	public static final int STATUS_UP = 1;
	public static final int STATUS_DOWN = 0;
	public static final int STATUS_ERRORED = -1;
	public static final int STATUS_SUSPECT = 3;
	
	public static final String CONFIG_TYPE_INT = "int";
	public static final String CONFIG_TYPE_BOOL = "boolean";

	public static final String RL_PRIMARY_CONN_TYPE = "PRI";
	public static final String RL_REPLICATE_CONN_TYPE = "REP";
	
	public static final String TABLE_ARTICLE = "table";
	public static final String PROC_ARTICLE = "procedure";
	
	
	/**
	 * Shared by every caller of getSQLBundle; it stays null until the first call creates it.
	 */
	private static RLSQLResourceBundle _instance = null;	
	
	// Column order information for all the results

	// sp_configrep
	public static final int REP_PARM_NAME = 1;
	/**
	 * Indexes follow the column order of sp_configrep's result, starting at 1; for example, the
	 * current value is read from column 3 and the pending value from column 4.
	 */
	public static final int REP_PARM_TYPE = 2;
	public static final int REP_PARM_CURR_VAL = 3;
	public static final int REP_PARM_PEND_VAL = 4;
	public static final int REP_PARM_DEF_VAL = 5;
	public static final int REP_PARM_LEGAL_VAL = 6;
	public static final int REP_PARM_CATEGORY = 7;
	public static final int REP_PARM_STATIC = 8;
	public static final int REP_PARM_DESC = 9;

	// sp_tracerep	
	public static final int REP_TRACE_NAME = 1;
	/**
	 * Column positions in the result of QUERY_REP_TRACE_FLAGS, starting at 1.
	 */
	public static final int REP_TRACE_VALUE = 2;
	public static final int REP_TRACE_FILE = 3;
	public static final int REP_TRACE_DESC = 4;

	// sp_helplocator
	public static final int LOCATOR_ITEM_COL	= 1;
	/**
	 * Column positions in the result of PARSE_LOCATOR; the locator appears both as hex in column 2
	 * and as a value in column 3.
	 */
	public static final int LOCATOR_HEX_COL = 2;
	public static final int LOCATOR_VALUE_COL = 3;

	//sp_helpreplicateconn
	public static final int CONN_TYPE_COL 	= 1;
	/**
	 * Column positions in the result of QUERY_REP_CONNECTIONS, numbered 1 through 8 in the order
	 * the procedure returns them.
	 */
	public static final int CONN_DS_COL 	= 2;
	public static final int CONN_DB_COL		= 3;
	public static final int CONN_MAINT_USER_COL = 4;
	public static final int CONN_LASTCOMMIT_PROXY_COL = 5;
	public static final int CONN_RESTART_LOCATOR_COL = 6;
	public static final int CONN_STATUS_COL		= 7;
	public static final int CONN_STATUS_DESC_COL = 8;

	// sp_helppub
	public static final int PUB_DS_COL 		= 1;
	/**
	 * Data server, database and publication name are columns 1 to 3 of the publication listing.
	 */
	public static final int PUB_DB_COL 		= 2;
	public static final int PUB_NAME_COL 	= 3;

	// sp_helpsub
	public static final int SUB_DS_COL 		= 1;
	/**
	 * Subscription rows carry status both as a code (column 4) and as a description (column 5),
	 * with the publication in column 6.
	 */
	public static final int SUB_DB_COL 		= 2;
	public static final int SUB_NAME_COL 	= 3;
	public static final int SUB_STATUS_COL = 4;
	public static final int SUB_STAT_DESC_COL = 5;
	public static final int SUB_PUB_COL		= 6;

	// sp_helpprimaryart info,... / sp_helppub arts, ...
	public static final int ARTICLE_DS_COL 		= 1;
	/**
	 * Shared by the primary-article queries that return article info rows, such as QUERY_ARTICLES,
	 * QUERY_ARTICLES_BY_NAME and QUERY_ARTICLE_BY_PUB.
	 */
	public static final int ARTICLE_DB_COL 		= 2;
	public static final int ARTICLE_PUB_COL		= 3;
	public static final int ARTICLE_OWNER_COL 	= 4;
	public static final int ARTICLE_NAME_COL 	= 5;
	public static final int ARTICLE_PROC_NR_COL = 6;
	public static final int ARTICLE_TYPE_COL 	= 7;
	public static final int ARTICLE_NUM_SUB_COL = 8;
	public static final int ARTICLE_SHADOW_COL 	= 9;

	// sp_helpprimaryart fields, ...
	public static final int ART_FLD_DS_COL 		 = 1;
	/**
	 * Field rows from the QUERY_ARTICLE_FIELDS_* templates repeat the article identity in columns
	 * 1 to 6, and the field itself starts at column 7.
	 */
	public static final int ART_FLD_DB_COL 		 = 2;
	public static final int ART_FLD_ART_OWNER_COL= 3;
	public static final int ART_FLD_ART_NAME_COL = 4;
	public static final int ART_FLD_PROC_NR_COL = 5;
	public static final int ART_FLD_ART_TYPE_COL = 6;
	public static final int ART_FLD_ID_COL 		 = 7;
	public static final int ART_FLD_NAME_COL 	 = 8;
	public static final int ART_FLD_DATATYPE_COL = 9;
	public static final int ART_FLD_PRECISION_COL= 10;
	public static final int ART_FLD_SCALE_COL 	 = 11;
	
	// shadow table query - only count needed
	public static final int SHADOW_TABLE_COUNT_COL = 1;

	// sp_helpreplicateart info, ...
	public static final int RART_DS_COL 		= 1;
	/**
	 * Replicate article rows place the subscription in column 3 and the publication in column 12,
	 * and columns 13 to 15 hold a second owner/name/procedure-number group.
	 */
	public static final int RART_DB_COL 		= 2;
	public static final int RART_SUB_COL 		= 3;
	public static final int RART_OWNER_COL 		= 4;
	public static final int RART_NAME_COL 		= 5;
	public static final int RART_PROC_NR_COL 	= 6;
	public static final int RART_TYPE_COL 		= 7;
	public static final int RART_PROXY_COL 		= 8;
	public static final int RART_DIST_PROC_COL 	= 9;
	public static final int RART_IS_VALID_COL 	= 10;
	public static final int RART_WHERE_COL 		= 11;
	public static final int RART_PUB_COL 		= 12;
	public static final int RART_PART_OWNER_COL = 13;
	public static final int RART_PART_NAME_COL 	= 14;
	public static final int RART_PART_PROC_NR_COL = 15;

	// sp_helpreplicateart fields, ...
	public static final int RART_FLD_DS_COL 		= 1;
	/**
	 * Replicate field rows return 18 columns; columns 14 to 18 hold a second
	 * owner/article/procedure/field group.
	 */
	public static final int RART_FLD_DB_COL 		= 2;
	public static final int RART_FLD_SUB_COL 		= 3;
	public static final int RART_FLD_OWNER_COL 		= 4;
	public static final int RART_FLD_ART_COL 		= 5;
	public static final int RART_FLD_PROC_NR_COL	= 6;
	public static final int RART_FLD_TYPE_COL 		= 7;
	public static final int RART_FLD_ID_COL 		= 8;
	public static final int RART_FLD_NAME_COL 		= 9;
	public static final int RART_FLD_DATATYPE_COL 	= 10;
	public static final int RART_FLD_PRECISION_COL 	= 11;
	public static final int RART_FLD_SCALE_COL 		= 12;
	public static final int RART_FLD_PUB_COL 		= 13;
	public static final int RART_FLD_PART_OWNER_COL = 14;
	public static final int RART_FLD_PART_ART_COL 	= 15;
	public static final int RART_FLD_PART_PROC_NR_COL = 16;
	public static final int RART_FLD_PART_FLD_ID_COL	= 17;
	public static final int RART_FLD_PART_FLD_NAME_COL	= 18;

	// Replicate Article - last commit date
	public static final int RART_LAST_COMMIT_DATE_COL 		= 1;
	/**
	 * Columns of the QUERY_REP_ART_LAST_COMMIT result.
	 */
	public static final int RART_LAST_COMMIT_LOCATOR_COL	= 2;
	public static final int RART_LAST_COMMIT_VT_POINT_COL 	= 3;
	
	// Monitoring information
	public static final int MON_FLD_TYPE = 1;
	/**
	 * Four columns read from monitoring results: type, name, status and description.
	 */
	public static final int MON_FLD_NAME = 2;
	public static final int MON_FLD_STATUS = 3;
	public static final int MON_FLD_DESC = 4;
	
	//Global Column Order Constants
	// Remote server
	public static final int REMOTE_SRV_COL 		= 1;
	// remote database
	public static final int REMOTE_DB_COL		= 1;
	// local login name
	public static final int LOGIN_NAME_COL		= 1;
	// remote login name
	public static final int REMOTE_LOGIN_NAME_COL = 3;
	// login id
	public static final int LOGIN_ID_COL 		= 1;
	// Fields in user tables for columns
	public static final int COLUMN_NAME_COL		= 1;
	/**
	 * These match the select list of QUERY_FIELDS: C.name is 1, the resolved type name is 2,
	 * C.length is 3, C.prec is 4, C.scale is 5 and C.colid is 6. Reordering that select means
	 * changing these values.
	 */
	public static final int COLUMN_DATATYPE_COL = 2;
	public static final int COLUMN_LENGTH_COL	= 3;
	public static final int COLUMN_PRECISION_COL= 4;
	public static final int COLUMN_SCALE_COL	= 5;
	public static final int COLUMN_ID_COL		= 6;
	// Key information
	public static final int KEY_SCOPE_COL		= 1;
	/**
	 * Column positions in the result of QUERY_KEY_FIELDS.
	 */
	public static final int KEY_NAME_COL		= 2;
	public static final int KEY_DATATYPE_COL	= 3;
	public static final int KEY_TYPE_NAME_COL	= 4;
	public static final int KEY_PRECISION_COL	= 5;
	public static final int KEY_LENGTH_COL		= 6;
	public static final int KEY_SCALE_COL		= 7;
		
	/**
	 * Owner and name sit at columns 2 and 3 for both remote tables and remote procedures, so table
	 * and procedure rows can be read the same way.
	 */
	public static final int REMOTE_TABLE_OWNER_COL = 2;
	public static final int REMOTE_TABLE_NAME_COL = 3;
	public static final int REMOTE_PROC_OWNER_COL = 2;
	public static final int REMOTE_PROC_NAME_COL  = 3;
	
	/**
	 * Bit masks, tested with a bitwise AND rather than equality; for example, a status of 0x120
	 * has both of these bits set.
	 */
	public static final int FLAG_DB_FOR_LOAD = 0x20;
	public static final int FLAG_DB_SUSPECT  = 0x100;
	
	// Attributes Related Columns
	public static final int ATTR_COL_TABLE_NAME = 1;
	/**
	 * Column positions for table attribute rows, numbered 1 through 7.
	 */
	public static final int ATTR_COL_TABLE_CREATOR = 2;
	public static final int ATTR_COL_TABLE_CREATION_DATE = 3;
	public static final int ATTR_COL_TABLE_ID = 4;
	public static final int ATTR_COL_TABLE_IS_USER = 5;
	public static final int ATTR_COL_REMOTE_TABLE_NAME = 6;
	public static final int ATTR_COL_REMOTE_TABLE_TYPE = 7;
	
	/**
	 * Stored-procedure attribute rows use their own 1-to-4 numbering, independent of the table
	 * attribute columns above.
	 */
	public static final int ATTR_COL_STOREDPROCEDURE_NAME = 1;
	public static final int ATTR_COL_STOREDPROCEDURE_CREATOR = 2;
	public static final int ATTR_COL_STOREDPROCEDURE_CREATION_DATE = 3;
	public static final int ATTR_COL_STOREDPROCEDURE_ID = 4;
	
	
	/**
	 * Protected so code outside the package and its subclasses reaches the bundle through
	 * getSQLBundle, while subclasses can still override getContents.
	 */
	protected RLSQLResourceBundle() {}

    
    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, Object a1) {
    	
    	// Wraps the single argument so it fills the template's {0}.
    	Object[] args = new Object[1];
    	
    	args[0] = a1;
    	return getString(id, args);
    }

    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, Object a1, Object a2) {
    	
    	Object[] args = new Object[2];
    	
    	// Arguments are placed in order, so a1 fills {0} and a2 fills {1}, whatever order the
    	// placeholders appear in within the template text.
    	args[0] = a1;
    	args[1] = a2;
    	return getString(id, args);
    }

    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, Object a1, Object a2, Object a3) {
    	
    	Object[] args = new Object[3];
    	
    	// Three values fill {0} to {2}; templates that use {3} or above need the Object[]
    	// overload.
    	args[0] = a1;
    	args[1] = a2;
    	args[2] = a3;
    	
    	return getString(id, args);
    }

    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, int a1) {
    	
    	Object[] args = new Object[1];
    	
    	// MessageFormat renders an Integer through the locale's number format, so 1234 appears as
    	// 1,234 in an English locale.
    	args[0] = new Integer(a1);
    	return getString(id, args);
    }

    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, int a1, int a2) {
    	
    	Object[] args = new Object[2];
    	
    	// Both ints are boxed and then formatted as numbers, which applies the same locale
    	// grouping.
    	args[0] = new Integer(a1);
    	args[1] = new Integer(a2);
    	
    	return getString(id, args);
    }

    /**
     * This method is used by queryTemplates to generate the SQL
     */    
    public String getString(String id, Object[] args) {
    	// The key is looked up first, which throws MissingResourceException for an unknown key.
    	// Formatting then turns each '' into one quote and replaces {n}. For example,
    	// SET_REP_TRACE_FLAG with ("rs", "trace", 1) gives rs..sp_tracerep 'trace', 1. An index
    	// with no matching argument is left as the literal {n} text.
    	return MessageFormat.format(getString(id), args);
    }
    
    /**
     * This method returns the only instance of the SQL template bundle
     * 
     * @param name the name of the bundle
     * @return the SQL resource bundle
     */
    public static RLSQLResourceBundle getSQLBundle(String name) {

		// The first call creates the bundle, and every later call returns that same object.
		if (_instance == null) {
			_instance = new RLSQLResourceBundle();
		}

    	return _instance;
    }

    /**
     * this method returns the SQL object- if you override this method you can replace SQL at runtime
     */
    public Object[][] getContents() {
    	// ListResourceBundle calls this to build its key lookup, so the pairs returned here decide
    	// what getString(id) can find. Every instance returns the same static array.
    	return contents;
    }
    
    /**
     * Each row is a key and its MessageFormat template. Placeholders are numbered by argument
     * position, not by where they appear in the text: CREATE_PUBLICATION puts {3} before {1}.{2},
     * and CREATE_SUBSCRIPTION uses {4}, {3}, then {1}.{2}. Inside QUERY_REMOTE_TABLES, the
     * four-quote runs become two quotes after formatting, giving a quote nested inside the quoted
     * remote statement.
     */
    static final Object[][] contents = {
// Note: All strings within this Objects array which represent SQL statements use '' for 
// within quotes to represent actual quotes. Additionally {} represent replaceable components
// in messageFormat.				

		// SYBASE PUBLIC - replication
		{"QUERY_DDB", "sp_helpddb"}, // get status info for dataserver
		{"QUERY_REP_VERSION", "{0}..sp_helprep version"}, 
		{"QUERY_REP_PARMS", "{0}..sp_configrep"}, // get configuration parameters for replication
		{"QUERY_REP_PARM_VALUE", "{0}..sp_configrep {1}"}, // get configuration parameters for 
		//replication for one item
		{"SET_REP_PARMS", "{0}..sp_configrep ''{1}'', ''{2}''"},
		{"QUERY_REP_TRACE_FLAGS", "{0}..sp_tracerep"}, // get all replication trace messages 
		{"SET_REP_TRACE_FLAG", "{0}..sp_tracerep ''{1}'', {2}"},
		{"RESUME_REPLICATION", "{0}..sp_resumerep"},
		{"SUSPEND_REPLICATION", "{0}..sp_suspendrep"},
		{"QUIESCE_REPLICATION", "{0}..sp_quiescerep"},
		{"REP_SHUTDOWN", "{0}..sp_shutdownrep"},
		{"REP_SHUTDOWN_IMMEDIATELY", "{0}..sp_shutdownrep immediately"},
		{"PARSE_LOCATOR", "{0}..sp_helplocator ''{1}''"}, // returns full or half locator 
		//into a text description
		{"QUERY_CONNECTIONS", "{0}..sp_helpconn"}, // returns all connections
		{"QUERY_REP_CONNECTIONS", "{0}..sp_helpreplicateconn"},
		{"CREATE_PRIMARY_CONN", "{0}..sp_addprimaryconn ''{1}.{2}'', ''{3}''"},
		{"CREATE_PRIMARY_CONN_DEF_USER", "{0}..sp_addprimaryconn ''{1}.{2}''"},
		{"CREATE_REPLICATE_CONN", "{0}..sp_addreplicateconn ''{1}.{2}'', ''{3}''"},
		{"CREATE_REPLICATE_CONN_DEF_USER", "{0}..sp_addreplicateconn ''{1}.{2}''"},
		{"DROP_PRIMARY_CONN", "{0}..sp_dropprimaryconn ''{1}.{2}''"},
		{"DROP_REPLICATE_CONN", "{0}..sp_dropreplicateconn ''{1}.{2}''"},
		{"SUSPEND_PRIMARY_CONN", "{0}..sp_suspendprimaryconn ''{1}.{2}''"},
		{"SUSPEND_REPLICATE_CONN", "{0}..sp_suspendreplicateconn ''{1}.{2}''"},
		{"RESUME_PRIMARY_CONN", "{0}..sp_resumeprimaryconn ''{1}.{2}''"},
		{"RESUME_REPLICATE_CONN", "{0}..sp_resumereplicateconn ''{1}.{2}''"},
		{"MONITOR_CONNS", "{0}..sp_helprep status, conns"},
		{"QUERY_PUBLICATIONS", "{0}..sp_helpprimaryconn pubs, ''{1}.{2}''"},
		{"QUERY_ALL_PUBLICATIONS", "{0}..sp_helppub"},
		{"QUERY_PUBS_FOR_ARTICLE", "{0}..sp_helpprimaryart pubs, ''{1}.{2}'', ''conn={3}.{4}''"},
		{"CREATE_PUBLICATION", "{0}..sp_addpub ''{3}'', ''{1}.{2}''"},
		{"DROP_PUBLICATION", "{0}..sp_droppub ''{1}''"},
		{"QUERY_SUBSCRIPTIONS", "{0}..sp_helpreplicateconn subs, ''{1}.{2}''"},
		{"CREATE_SUBSCRIPTION", "{0}..sp_addsub ''{4}'', ''{3}'', ''{1}.{2}''"},
		{"DROP_SUBSCRIPTION", "{0}..sp_dropsub ''{1}''"},
		{"RESUME_SUB", "{0}..sp_resumesub {1}"},
		{"SUSPEND_SUB", "{0}..sp_suspendsub {1}"},
		{"MATERIALIZE_SUB", "{0}..sp_materializesub ''{1}''"},
		{"VALIDATE_SUB", "{0}..sp_validatesub ''{1}''"},
		{"MONITOR_SUBS", "{0}..sp_helprep status, subs"},
		{"QUERY_ARTICLES_FOR_CONN", "{0}..sp_helpprimaryconn arts, ''{1}.{2}''"},
		{"QUERY_ARTICLES_BY_NAME", "{0}..sp_helpprimaryart info, ''{3}.{4}'', ''conn={1}.{2}''"},
		{"QUERY_ARTICLES", "{0}..sp_helppub arts, ''{1}''"},
		{"QUERY_ARTICLE_BY_PUB", "{0}..sp_helpprimaryart info, ''{2}.{3}'', ''pub={1}''"},
		{"QUERY_ARTICLE_FIELDS_FOR_PUB", "{0}..sp_helpprimaryart fields, ''{2}.{3}'', ''pub={1}''"},
		{"QUERY_ARTICLE_FIELDS_FOR_CONN", 
		 "{0}..sp_helpprimaryart fields, ''{3}.{4}'', ''conn={1}.{2}''"},
		{"CREATE_ARTICLE", "{0}..sp_addprimaryart ''{1}'', ''{2}.{3}'', ''{4}''"},
		{"CREATE_ARTICLE_NOFLDS", "{0}..sp_addprimaryart ''{1}'', ''{2}.{3}''"},
		{"DROP_ARTICLE", "{0}..sp_dropprimaryart ''{1}'', ''{2}.{3}''"},
		{"QUERY_SHADOW_TABLE", 
		 "select count(*) from {0}..{1} where (txid_page > {2}) "
		 	+ "or (txid_page = {2} and txid_row > {3})"},
		{"QUERY_ARTICLE_ROW_COUNT", "select count(*) from {0}.{1}.{2} {3}"},
		{"QUERY_REP_ARTICLES", "{0}..sp_helpsub arts, ''{1}''"},
		{"QUERY_REP_ARTICLES_FOR_CONN", "{0}..sp_helpreplicateconn arts, ''{1}.{2}''"},
		{"QUERY_REP_ART_FIELDS", "{0}..sp_helpreplicateart fields, ''{2}.{3}'', ''sub={1}''"},
		{"ADD_REP_ARTICLE_WHERE", "{0}..sp_addreplicateart ''{1}'', ''{2}.{3}'', ''{4}'', ''{5}'', ''{6}''"},
		{"ADD_REP_ARTICLE", "{0}..sp_addreplicateart ''{1}'', ''{2}.{3}'', ''{4}'', ''{5}''"},
		{"ADD_REP_ARTICLE_DEFAULT", "{0}..sp_addreplicateart ''{1}'', ''{2}.{3}'', ''{4}''"},
		{"DROP_REP_ARTICLE", "{0}..sp_dropreplicateart ''{1}'', ''{2}.{3}''"},
		{"MATERIALIZE_REP_ARTICLE", "{0}..sp_materializesub ''{1}'', ''{2}''"},
		{"VALIDATE_REP_ARTICLE", "{0}..sp_validatesub ''{1}'', ''{2}''"},
		{"QUERY_REP_ART_LAST_COMMIT", "{0}..sp_helplastcommit ''{2}.{3}'', ''sub={1}''"},

		{"QUERY_REMOTE_SERVERS", "select srvname from master..sysservers where srvclass != 0"},
		{"QUERY_LOCAL_SERVERS", "select srvname from master..sysservers where srvclass = 0"},
		{"QUERY_REMOTE_DATABASES", "sp_remotesql {0}, sp_databases"},
		{"QUERY_LOGIN",  "select name from {0}..sysusers where suid > 0 and name <> ''dbo''"},
		{"QUERY_REMOTE_LOGIN", "sp_helpexternlogin {0}"},
		{"QUERY_LOGIN_ID", "select suid from master.dbo.syslogins where name = ''{0}''"},
		{"QUERY_FIELDS", "SELECT C.name, isnull(X.xtname, isnull(get_xtypename(C.xtype), S.name))"
				 + ", C.length, C.prec, C.scale, C.colid FROM {0}.dbo.sysobjects O"
		         + ", {0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.systypes S"	
		         + ", {0}.dbo.sysxtypes X WHERE C.usertype *= S.usertype AND C.xtype *= X.xtid AND O.id = C.id AND O.uid = U.uid AND U.name = ''{1}''"
				 + " AND O.name = ''{2}'' ORDER BY C.colid"},
		{"QUERY_KEY_FIELDS", "{0}..sp_special_columns ''{2}'', ''{1}''"},
		{"USE_REMOTE_DATABASE", "sp_remotesql {0}, ''use {1}''"},
		{"QUERY_REMOTE_TABLES", "sp_remotesql {0}, ''sp_tables @table_type = \"''''TABLE''''\"''"},
		{"QUERY_REMOTE_PROCS", "sp_remotesql {0}, ''sp_stored_procedures''"},
		

		//TableUIModel
		{"DBS_OPEN_QUERY","SELECT a.name, b.name, a.dbid, convert( char(19), a.crdate), a.status, a.status2 FROM master.dbo.sysdatabases a, master.dbo.syslogins b WHERE a.suid = b.suid ORDER BY a.name "},
		{"USERTABLESCTR_OPEN_QUERY", "SELECT A.name, B.name FROM {0}.dbo.sysobjects A, {0}.dbo.sysusers B WHERE A.uid = B.uid AND A.type = ''U'' and sysstat2 & 1024 != 1024 AND A.name NOT LIKE ''rl_%'' ORDER BY 1"},
		{"STOREDPROCEDURESCTR_OPEN_QUERY", "SELECT A.name, B.name FROM {0}.dbo.sysobjects A, {0}.dbo.sysusers B WHERE A.uid = B.uid AND A.type = ''P'' ORDER BY 1"}	
	};
	
 }
