/*
 * Supplies the English display strings for a replication administration plugin as key-to-text
 * pairs in a Java resource bundle: menu labels, mnemonics, table headers, dialog and tab titles,
 * wizard prompts, summary lines, progress and confirmation messages, and error texts. The class is
 * a ListResourceBundle, so the JDK reads the static table through getContents the first time a key
 * is requested and answers later lookups from that table. A key that is not in the table is passed
 * on to the parent bundle set in the constructor. All instances share the one static table, and
 * each instance builds its own parent.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.RLConstants;

import java.util.ListResourceBundle;

/**
 * Lookups follow the standard ResourceBundle path. getString or getObject first checks this table,
 * then asks the parent. A MissingResourceException is thrown only when neither bundle holds the
 * key. For example, getString("DISP_STATUS_UP") returns "Up" from this table, while a key found
 * only in ASEResourceBundle is answered by that parent. Because the class implements RLConstants,
 * that interface's constants are in scope here without qualification.
 */
public class RLResourceBundle extends ListResourceBundle implements
		RLConstants {
	/**
	 * The constructor takes no arguments. This lets ResourceBundle.getBundle or a plain new
	 * expression create the bundle by reflection. The parent link is set up once, here, and does
	 * not change afterwards.
	 */
	public RLResourceBundle() {
		// Calls the no-argument ListResourceBundle constructor. The key lookup map is not built
		// yet at this point. ListResourceBundle fills it lazily from getContents on the first key
		// request, not during construction.
		super();
		// Links a fresh ASEResourceBundle as the fallback for keys that are missing from this
		// table. Each RLResourceBundle instance creates its own parent object, so the fallback is
		// not shared between instances. If this call is removed, any key that exists only in the
		// parent bundle will raise MissingResourceException instead of resolving.
		setParent(new ASEResourceBundle());
	}

	/**
	 * ListResourceBundle calls this to build its lookup map. In the JDK it is read once per
	 * instance, on the first lookup, and the result is cached. Changes made to the returned rows
	 * after that first lookup are therefore not seen by that instance.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy. Every instance therefore
		// reads the same rows. Each row is used as a pair: index 0 is the key and index 1 is the
		// value.
		return contents;
	}

	static final Object[][] contents = {

			/*
			 * ENGLISH Labels
			 */

			// Group Message Labels
			{ "DNAME_REPLICATION", "ASE Replicator" },
			{ "MSG_ADD_CONNECTION", "Add Connection" },
			{ "MSG_ADD_PUBLICATION", "Add Publication" },
			{ "MSG_ADD_ARTICLE", "Add Primary Article" },
			{ "MSG_ADD_REP_ARTICLE", "Add Replicate Article" },
			{ "MSG_ADD_SUBSCRIPTION", "Add Subscription" },

			// Group Display Labels
			{ "DISP_REP_RESTART_REQ", "Yes" },
			{ "DISP_REP_NO_RESTART", "No" },
			{ "DISP_PRIMARY_CONN", "Primary" },
			{ "DISP_REPLICATE_CONN", "Replicate" },
			{ "DISP_STATUS_UP", "Up" },
			{ "DISP_STATUS_DOWN", "Down" },
			{ "DISP_STATUS_ERRORED", "Error" },
			{ "DISP_STATUS_SUSPECT", "Suspect" },
			{ "DISP_TABLE_ARTICLE", "Table" },
			{ "DISP_PROC_ARTICLE", "Stored Procedure" },
			{ "REP_CONN_DEFAULT_USER",
					"<ASE Replicator System User>" },
			{ "QUEUE_STATUS_EMPTY", "Empty" },
			{ "QUEUE_STATUS_PENDING", "Transactions Pending" },

			// Action Labels
			{ "CONTEXT_MENU_SUSPEND_TEXT", "Suspend" },
			{ "CONTEXT_MENU_SUSPEND_HINT", "Suspend data replication." },
			{ "ACTN_MNEM_SUSPEND", "S" },
			{ "CONTEXT_MENU_RESUME_TEXT", "Resume" },
			{ "CONTEXT_MENU_RESUME_HINT", "Resume the data replication." },
			{ "ACTN_MNEM_RESUME", "R" },
			{ "CONTEXT_MENU_SHUTDOWN_TEXT", "Shutdown" },
			{ "ACTN_MNEM_SHUTDOWN", "h" },
			{ "CONTEXT_MENU_SHUTDOWN_HINT", "Shutdown the ASE Replicator." },
			{ "CONTEXT_MENU_SUBSCRIBE_TEXT", "Subscribe to" },
			{ "CONTEXT_MENU_SUBSCRIBE_HINT", "Subscribe to the selected Publication." },
			{ "ACTN_MNEM_SUBSCRIBE", "S" },
			{ "CONTEXT_MENU_MATERIALIZE_TEXT", "Materialize..." },
			{ "CONTEXT_MENU_MATERIALIZE_HINT", "Materialize the selected article(s)." },
			{ "ACTN_MNEM_MATERIALIZE", "M" },
			{ "CONTEXT_MENU_VALIDATE_TEXT", "Validate..." },
			{ "CONTEXT_MENU_VALIDATE_HINT", "Validate the selected article(s)." },
			{ "ACTN_MNEM_VALIDATE", "V" },

			// Table Headers
			{ "DISP_REP_PARM_NAME", "Parameter" },
			{ "DISP_REP_CURR_VAL", "Current Value" },
			{ "DISP_REP_PEND_VAL", "Pending Value" },
			{ "DISP_REP_TRACE_FLAG", "Trace Flag" },
			{ "DISP_CONN_HDR", "Connection" },
			{ "DISP_TYPE_HDR", "Type" },
			{ "DISP_STATE_HDR", "State" },
			{ "DISP_REASON_HDR", "Status" },
			{ "DISP_PUB_HDR", "Publication" },
			{ "DISP_TRAN_HDR", "Transaction" },
			{ "DISP_ARTICLE_HDR", "Article" },
			{ "DISP_OWNER_HDR", "Creator" },
			{ "DISP_ITEM_HDR", "Item" },
			{ "DISP_SUB_HDR", "Subscription" },
			{ "DISP_REMOTE_SERVER_HDR", "Remote Server" },
			{ "DISP_REMOTE_DB_HDR", "Remote Database" },
			{ "DISP_FIELD_HDR", "Field" },
			{ "DISP_DATATYPE_HDR", "Datatype" },
			{ "DISP_ART_WIZ_HDR", "Article" },
			{ "DISP_QUESTION", "Question" },

			// Dialog Titles
			{ "DISP_REPLICATION_PROP", "ASE Replicator Properties" },
			{ "DISP_CONNECTION_PROP", "Connection Properties" },
			{ "DISP_PUBLICATION_PROP", "Publication Properties" },
			{ "DISP_SUBSCRIPTION_PROP", "Subscription Properties" },
			{ "DISP_ARTICLE_PROP", "Article Properties" },
			{ "DISP_RART_PROP", "Replicate Article Properties" },
			{ "DISP_ADV_SUB_PROP", "Advanced Subscription Properties" },
			{ "DISP_RESUME_TITLE", "Resuming..." },
			{ "DISP_SUSPEND_TITLE", "Suspending..." },
			{ "DISP_MATERIALIZE_TITLE", "Materializing..." },
			{ "DISP_VALIDATE_TITLE", "Validating..." },
			{ "DISP_ERROR_MESSAGE_TITLE", "Error" },

			// Tabs
			{ "DISP_CONFIG_PARM", "Parameters" },
			{ "DISP_TRACE", "Trace Flags" },
			{ "DISP_CONN_PARTS", "Primary Articles" },
			{ "DISP_CONN_RARTS", "Replicate Articles" },
			{ "DISP_PUB_SUBS", "Subscriptions" },
			{ "DISP_ARTICLE_FIELDS", "Fields" },
			{ "DISP_ARTICLE_PUBS", "Publications" },
			{ "DISP_ARTICLE_RARTS", "Replicate Articles" },
			{ "DISP_REP_ART_WHERE", "Where Clause" },
			{ "DISP_REP_ART_LOCATOR", "Locator" },
			{ "DISP_ADV_SUB_REMOTE_NAME", "Remote Name" },
			{ "DISP_ADV_SUB_INIT", "Initialize" },

			// Wizard Labels
			{ "MSG_ADD_CONN_WIZ_TITLE",
					"Create a new connection" },
			{ "MSG_ADD_CONN_WIZ_SERVER",
					"Select the server and database" },
			{ "MSG_ADD_CONN_WIZ_USER",
					"Select the maintenance user" },
			{ "MSG_ADD_PUB_WIZ_TITLE", "Create a new publication" },
			{ "MSG_ADD_PUB_WIZ_PUBLISH", "Publish database items" },
			{ "MSG_ADD_PUB_WIZ_SELECT", "Select database items" },
			{ "MSG_ADD_ARTICLE_WIZ_TITLE",
					"Create a new primary article" },
			{ "MSG_ADD_ARTICLE_WIZ_FIELDS", "Select Fields" },
			{ "MSG_ADD_SUB_WIZ_TITLE",
					"Create a new subscription" },
			{ "MSG_ADD_SUB_WIZ_PUB", "Select the publication" },
			{ "MSG_ADD_SUB_WIZ_CONN",
					"Select the replicate connection" },
			{ "MSG_ADD_SUB_WIZ_SUBSCRIBE",
					"Subscribe to all primary articles" },
			{ "MSG_ADD_SUB_WIZ_SELECT",
					"Subscribe to selected primary articles" },
			{ "MSG_ADD_REP_ART_WIZ_TITLE",
					"Create a new replicate article" },
			{ "MSG_ADD_REP_ART_WIZ_ITEMS",
					"Select the replicate database item" },
			{ "MSG_ADD_REP_ART_WIZ_WHERE", "Enter the where clause" },
			{ "MSG_ADD_REP_ART_WIZ_MATERIAL",
					"Materialize or Validate" },
			{ "LABEL_ART_READONLY_FIELDS",
					"NOTE: A primary article already exists for the selected table or procedure.  You cannot change the field selection." },
			{ "SUM_CONN_CONNECTION_TYPE",
					"Connection Type: {0}\n" },
			{ "SUM_CONN_SERVER", "Server: {0}\n" },
			{ "SUM_CONN_DATABASE", "Database: {0}\n" },
			{ "SUM_CONN_MAINT_USER",
					"Maintenance User: {0}\n" },
			{ "SUM_PUB_NAME",
					"Publication Name: {0}\n" },
			{ "SUM_PUB_SELECTED_ART",
					"Create primary articles for:\n" },
			{ "SUM_PUB_ALL_TABLES",
					"\tAll tables.\n" },
			{ "SUM_PUB_ALL_SP",
					"\tAll stored procedures.\n" },
			{ "SUM_PART_TYPE",
					"Primary Article Type: {0}\n" },
			{ "SUM_PART_NAME", "Name: {0}\n" },
			{ "SUM_PART_OWNER", "Creator: {0}\n" },
			{ "SUM_PART_FIELDS", "Fields:\n" },
			{ "SUM_SUB_NAME",
					"Subscription Name: {0}\n" },
			{ "SUM_SUB_CONN", "Connection Name: {0}\n" },
			{ "SUM_SUB_PUB",
					"Publication Name: {0}\n" },
			{ "SUM_SUB_SELECT_ALL",
					"Create replicate articles for all primary articles\n" },
			{ "SUM_SUB_MATERIALIZE",
					"Materialize new replicate articles\n" },
			{ "SUM_SUB_VALIDATE",
					"Validate new replicate articles\n" },
			{ "SUM_RART_NAME",
					"Replicate Name: {0}\n" },
			{ "SUM_RART_OWNER",
					"Replicate Creator: {0}\n" },
			{ "SUM_RART_WHERE", "Where {0}\n" },
			{ "SUM_RART_MATERIAL",
					"Materialize the new Replicate Article.\n" },
			{ "SUM_RART_VALIDATE",
					"Validate the new Replicate Article.\n" },
			{ "REP_ART_INVALID", "Not Valid" },
			{ "REP_ART_VALID", "Valid" },
			{ "REP_ART_PENDING", "Pending" },

			// --------------------------------------------------
			// MESSAGES
			// --------------------------------------------------
			{
					"MSG_RESUME_REP_CONFIRM",
					"Resume all replication processes. This could take a long"
							+ " time. Do you want to continue with the resume command?" },
			{
					"MSG_RESUME_REP",
					"Resuming replication to all replicate data sources. Press the"
							+ " Cancel button to stop the resume command." },
			{
					"MSG_SUSPEND_REP_CONFIRM",
					"Suspend all replication processes. This could take a long"
							+ " time. Do you want to continue with the suspend command?" },
			{
					"MSG_SUSPEND_REP",
					"Suspending replication to all replicate data sources. Press"
							+ " the Cancel button to stop the suspend command." },
			{
					"MSG_QUIESCE_CONFIRM",
					"Quiescing the replication environment could be a long process."
							+ " Do you want to continue with the quiesce command?" },
			{
					"MSG_QUIESCE_REP",
					"Suspending replication to all replicate data sources. Press"
							+ " the Cancel button to stop the quiesce command." },
			{ "MSG_SHUTDOWN_CONFIRM",
					"Shutdown the ASE Replicator?" },
			{ "MSG_SHUTDOWN_TITLE", "Shutdown" },
			{ "MSG_SHUTDOWN_IMMEDIATELY", "Shutdown Immediately" },
			{ "MSG_SHUTDOWN_CANCEL", "Cancel" },
			{
					"MSG_RESUME_CONN_CONFIRM",
					"Resume replication for the selected connection(s). This process could take"
							+ " a long time. Do you want to continue with the resume commands?" },
			{
					"MSG_RESUME_CONN",
					"Resuming replication for the selected connection(s). Press the Cancel"
							+ " button to stop the resume commands." },
			{
					"MSG_SUSPEND_CONN_CONFIRM",
					"Suspend replication for the selected connection(s). This process could take "
							+ "a long time. Do you want to continue with the suspend commands?" },
			{
					"MSG_SUSPEND_CONN",
					"Suspending replication for the selected connection(s). Press the Cancel button"
							+ " to stop the suspend commands." },
			{
					"MSG_RESUME_SUB_CONFIRM",
					"Resume replication for the selected subscription(s). This process could "
							+ "take a long time. Do you want to continue with the resume commands?" },
			{
					"MSG_RESUME_SUB",
					"Resuming replication for the selected subscription(s). Press the Cancel button"
							+ " to stop the resume commands." },
			{
					"MSG_SUSPEND_SUB_CONFIRM",
					"Suspend replication for the selected subscription(s). This process could take"
							+ " a long time. Do you want to continue with the suspend commands?" },
			{
					"MSG_SUSPEND_SUB",
					"Suspending replication for the selected subscription(s). Press the Cancel button"
							+ " to stop the suspend commands." },
			{
					"MSG_MATERIALIZE_SUB",
					"Materializing the subscription ''{0}''. Press the Cancel button to stop the"
							+ " materialize command." },

			{
					"MSG_VALIDATE_SUB",
					"Validating the subscription ''{0}''. Press the Cancel button to stop the "
							+ "validate command." },

			{
					"MSG_MATERIALIZE_VALIDATE",
					"Materializing and validating the new replicate articles. Press the Cancel "
							+ "button to stop the commands." },

			{
					"MSG_MATERIALIZE_RART_CONFIRM",
					"Materialize the selected replicate article(s). This process could take a long time. "
							+ "Do you want to continue with the materialization commands?" },
			{
					"MSG_VALIDATE_RART_CONFIRM",
					"Validate all selected replicate article(s). This process could take a long time. "
							+ "Do you want to continue with the validation commands?" },
			{
					"MSG_MATERIALIZE_RART",
					"Materializing the selected replicate article(s). Press the Cancel button to stop the "
							+ "materialization commands." },
			{
					"MSG_VALIDATE_RART",
					"Validating the selected replicate article(s). Press the Cancel button to stop the "
							+ "validation commands." },
			{
					"MSG_NO_MATERIALIZE",
					"Only tables can be materialized, and all of the selected replicate articles have "
							+ "already been materialized or validated." },
			{
					"MSG_NO_VALIDATE",
					"All of the selected replicate articles have already been validated." },
			{
					"DISP_MULTI_CMD_SUB",
					"Materializing and validating replicate articles for the subscription ''{0}''. Press "
							+ "the Cancel button to stop the commands." },

			// -------------------------------------------------------------
			// Warning Messages
			// -------------------------------------------------------------
			{
					"WARN_REP_ARTICLE_TABLE",
					"Tables created by the ASE Replicator will be dropped when the replicate article "
							+ "is deleted." },

			// -------------------------------------------------------------
			// Error Messages
			// -------------------------------------------------------------

			{
					"ERR_NO_DDB",
					"Could not find the Distribution Database. Close Sybase Central then install the "
							+ "ASE Replicator component in the ASE server." },
			{
					"ERR_REPLITE_SERVER_DOWN",
					"The ASE Replicator is not responding. Check the state of the server and the "
							+ "external login permissions." },
			{ "ERR_INVALID_INT_PARM", "Invalid integer value for the ''{0}''"
					+ " parameter." },
			{ "ERR_INVALID_BOOL_PARM", "Invalid boolean value for the ''{0}''"
					+ " parameter." },
			{ "ERR_INVALID_REP_PARM_NAME_FLD",
					"Null or empty configuration parameter name, query aborted." },
			{ "ERR_INVALID_REP_TRACE_NAME_FLD",
					"Null or empty trace flag name, query aborted." },
			{ "ERR_DUPLICATE_CONN", "The Connection already exists." },

			{
					"ERR_INVALID_SQL_DB_FLD",
					"Null or empty database name column, "
							+ "query aborted." },
			{ "ERR_INVALID_SQL_SERVER_FLD",
					"Null or empty server name column, query aborted." },
			{ "ERR_INVALID_SQL_LOGIN_FLD",
					"Null or empty login name column, query aborted." },
			{ "ERR_INVALID_SQL_TABLE_FLD",
					"Null or empty table name column, query aborted." },
			{ "ERR_INVALID_SQL_OWNER_FLD",
					"Null or empty owner column, query aborted." },
			{ "ERR_INVALID_SQL_PROC_FLD",
					"Null or empty stored procedure name column, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_CONN_FLD",
					"Null or empty server or database name in connections "
							+ "table, query aborted." },
			{ "ERR_INVALID_SQL_CONN_TYPE_FLD",
					"Invalid connection type in connections table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_PUB_NAME_FLD",
					"Null or empty publication name in the publications table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_PUB_DS_FLD",
					"Null or empty data server field in the publications "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_PUB_DB_FLD",
					"Null or empty database field in the publications table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_SUB_NAME_FLD",
					"Null or empty subscription name in the subscriptions "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_SUB_PUB_NAME_FLD",
					"Null or empty publication name field in the subscriptions "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_SUB_DS_FLD",
					"Null or empty data server field in the subscriptions "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_SUB_DB_FLD",
					"Null or empty database field in the subscriptions table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_SUB_STATUS_FLD",
					"Invalid status field in the subscriptions table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_TYPE_FLD",
					"Invalid article type in the primary article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_NAME_FLD",
					"Null or empty article name in the primary article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_OWNER_FLD",
					"Null or empty owner field in the primary article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_DS_FLD",
					"Null or empty data server field in the primary article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_DB_FLD",
					"Null or empty database field in the primary article table, "
							+ "query aborted." },
			{ "ERR_INVALID_SQL_ART_FIELD_FLD",
					"Null or empty field name in primary article table, "
							+ "query aborted." },
			{ "ERR_INVALID_SQL_ART_DT_FLD",
					"Null or empty datatype field in primary article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_ART_PUB_FLD",
					"Null or empty publication name for the primary article, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_RART_TYPE_FLD",
					"Invalid article type in the replicate article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_RART_NAME_FLD",
					"Null or empty article name in the replicate article "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_OWNER_FLD",
					"Null or empty owner field in the replicate article table, "
							+ "query aborted." },
			{
					"ERR_INVALID_SQL_RART_DS_FLD",
					"Null or empty data server field in the replicate article "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_DB_FLD",
					"Null or empty database field in the replicate article "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_PUB_FLD",
					"Null or empty publication field in the replicate article "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_SUB_FLD",
					"Null or empty subscription field in the replicate article "
							+ "table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_POWNER_FLD",
					"Null or empty primary article owner field in the replicate "
							+ "article table, query aborted." },
			{
					"ERR_INVALID_SQL_RART_PART_FLD",
					"Null or empty primary article name in the replicate "
							+ "article table, query aborted." },
			{ "ERR_INVALID_SQL_COL_NAME_FLD",
					"Null or empty column name field, query aborted." },
			{ "ERR_INVALID_SQL_COL_DT_FLD",
					"Null or empty column datatype field, query aborted." },

			{
					"ERR_NO_FIELDS_SELECT",
					"No columns were selected for the table: ''{0}.{1}''." },

			// properties UI strings
			{ "CONN_PROP_DISP_TYPE", "Connection" },
			{ "CONN_PROP_TYPE", "Type:" },
			{ "CONN_PROP_USER", "Maintenance user:" },
			{ "CONN_PROP_STATUS", "Status:" },
			{ "CONN_PROP_PROXY",
					"Last commit proxy table:" },

			{ "CONN_DLG_PROP_BUTTON", "Properties" },
			{ "CONN_DLG_PROP_BUTTON_MNEM", "P" },

			{ "CONN_WIZ_PRI_RADIO", "Primary connection" },
			{ "CONN_WIZ_PRI_RADIO_MNEM", "P" },
			{ "CONN_WIZ_REP_RADIO", "Replicate connection" },
			{ "CONN_WIZ_REP_RADIO_MNEM", "R" },

			{ "CONN_WIZ_WELCOME",
					"Welcome to the replication Connection creation wizard.  You can create either primary "
					+"or replicate connections." },
			{ "CONN_WIZ_DESC",
					"A primary connection identifies a database that is the source of replication.  A replicate "+
					"connection identifies a remote server and database that is the target of replication." },
			{ "CONN_WIZ_SERVER",
					"What is the name of the server?" },
			{ "CONN_WIZ_SERVER_MNEM", "S" },
			{ "CONN_WIZ_DB",
					"What is the name of the database?"},
			{ "CONN_WIZ_DB_MNEM", "D" },
			{ "CONN_WIZ_USER",
					"What is the name of the maintenance user?"},
			{ "CONN_WIZ_USER_MNEM", "U" },

			{ "PUB_WIZ_WELCOME",
					"Welcome to the publication wizard.  You can create publications and primary "
					+"articles for tables and stored procedures in the current database."},
			{ "PUB_WIZ_DESC",
					"Enter the name of the publication.  The publication name must be unique in this server." },
			{ "PUB_WIZ_NAME" ,
					"Name:"},
			{ "PUB_WIZ_NAME_MNEM", "a" },
			{ "PUB_WIZ_DB_ITEM_DESC" ,
					"You can create primary articles for all tables and stored procedure, or you can "
					+"individually select the items."},
			{ "PUB_WIZ_ALL_RADIO" ,
					"Publish all items in the database"},
			{ "PUB_WIZ_ALL_RADIO_MNEM", "A" },
			{ "PUB_WIZ_TBL_CBX" ,
					"All tables"},
			{ "PUB_WIZ_TBL_CBX_MNEM", "T" },
			{ "PUB_WIZ_PROC_CBX" ,
					"All stored procedures"},
			{ "PUB_WIZ_PROC_CBX_MNEM", "S" },
			{ "PUB_WIZ_SELECT_RADIO" ,
					"Publish only user selected items"},
			{ "PUB_WIZ_SELECT_RADIO_MNEM", "O" },
			{ "PUB_WIZ_SELECT_DESC" ,
					"Select the tables and stored procedures from the left column and "
					+"the required fields from the right column."},
			{ "PUB_WIZ_CLEAR_BTN" ,
					"Clear All"},
			{ "PUB_WIZ_CLEAR_BTN_MNEM", "C" },
			{ "PUB_WIZ_SELECT_BTN" ,
					"Select All"},
			{ "PUB_WIZ_SELECT_BTN_MNEM", "S" },
			{ "PUB_PROP_DISP_TYPE" ,
					"Publication"},
			{ "PUB_PROP_SERVER" ,
					"Server:"},
			{ "PUB_PROP_DB" ,
					"Database:"},
			{ "ART_WIZ_WELCOME" ,
					"Welcome to the primary article wizard.  You can create articles for the currently selected publication."},
			{ "ART_WIZ_NEW_DESC" ,
					"To create the primary article, select either a table or a stored procedure."},
			{ "ART_WIZ_TABLE" ,
					"Table"},
			{ "ART_WIZ_TABLE_MNEM", "T" },
			{ "ART_WIZ_PROC" ,
					"Stored procedure"},
			{ "ART_WIZ_PROC_MNEM", "S" },
			{ "ART_WIZ_FIELD_DESC" ,
					"Select all of the fields (columns or parameters) required for the new primary article."},
			{ "ART_WIZ_CLEAR_BTN" ,
					"Clear All"},
			{ "ART_WIZ_CLEAR_BTN_MNEM", "C" },
			{ "ART_WIZ_SELECT_BTN" ,
					"Select All"},
			{ "ART_WIZ_SELECT_BTN_MNEM", "S" },

			{ "ART_PROP_DISP_TYPE" ,
					"Primary Article"},
			{ "ART_PROP_DB" ,
					"Database:"},
			{ "ART_PROP_OWNER" ,
					"Object creator:"},
			{ "ART_PROP_TYPE" ,
					"Type:"},
			{ "ART_PROP_SHADOW_TABLE" ,
					"Shadow table:"},
			{ "ART_DLG_PROP_BUTTON" ,
					"Properties"},
			{ "ART_DLG_PROP_BUTTON_MNEM", "P" },

			{ "REP_PROP_DDB" ,
					"Distribution database:"},
			{ "REP_PROP_MONITOR" ,
					"Status monitoring"},
			{ "REP_PROP_MONITOR_MNEM", "S" },
			{ "REP_PROP_PING" ,
					"Ping interval:"},
			{ "REP_PROP_PING_MNEM", "P" },
			{ "REP_PROP_INTERVAL" ,
					"seconds"},
			{ "REP_PROP_VERSION" ,
					"Replicator version:"},
			{ "REP_PROP_DEF_VALUE" ,
					"Default value:"},
			{ "REP_PROP_LEGAL_VALUE" ,
					"Legal values:"},
			{ "REP_PROP_DATATYPE" ,
					"Datatype:"},
			{ "REP_PROP_RESTART" ,
					"Restart required:"},
			{ "REP_PROP_PARM_DESC" ,
					"Explanation:"},
			{ "REP_PROP_TRACE_FILE" ,
					"Trace file:"},
			{ "REP_PROP_TRACE_DESC" ,
					"Explanation:"},
			{ "REP_PROP_CLEAR" ,
					"Clear All"},
			{ "REP_PROP_CLEAR_MNEM", "C" },
			{ "REP_PROP_SELECT" ,
					"Select All"},
			{ "REP_PROP_SELECT_MNEM", "S" },

			{ "RART_PROP_DISP_TYPE",
					"Replicate Article" },
			{ "RART_PROP_GEN_SERVER", "Server:" },
			{ "RART_PROP_GEN_DATABASE",
					"Database:"},
			{ "RART_PROP_GEN_SUBSCRIPTION",
					"Subscription:"},
			{ "RART_PROP_GEN_OWNER", "Object creator:" },
			{ "RART_PROP_GEN_TYPE", "Type:" },
			{ "RART_PROP_GEN_PROC", "Distribution procedure:" },
			{ "RART_PROP_GEN_PROXY", "Proxy table:" },
			{ "RART_PROP_GEN_STATE", "State:" },
			{ "RART_PROP_PUB_PUBLICATION", "Publication:" },
			{ "RART_PROP_PUB_ARTICLE", "Primary article:" },
			{ "RART_PROP_PUB_OWNER", "Primary object creator:" },
			{ "RART_PROP_TRANS_COMMIT", "Last commit:" },
			{ "RART_PROP_TRANS_QUEUE", "Queue status:" },
			{ "RART_PROP_TRANS_BUTTON", "Refresh" },
			{ "RART_PROP_TRANS_BUTTON_MNEM", "R" },

			{ "RART_WIZ_WELCOME", "Welcome to the replicate article wizard. You can create a replicate article for the currently selected subscription." },
			{ "RART_WIZ_DESC", "To create the replicate article, select a primary article from the associated publication." },
			{ "RART_WIZ_TABLE_RADIO", "Table" },
			{ "RART_WIZ_TABLE_RADIO_MNEM", "T" },
			{ "RART_WIZ_PROC_RADIO", "Stored procedure" },
			{ "RART_WIZ_PROC_RADIO_MNEM", "S" },
			{ "RART_WIZ_DESC2",
					"Select the replicate table or stored procedure, or enter the name of a new table. "+
					"NOTE: a table created by the ASE Replicator will be "
					+"dropped when this replicate article is deleted."},
			{ "RART_WIZ_NEW_RADIO" ,
					"New replicate table"},
			{ "RART_WIZ_NEW_RADIO_MNEM", "N" },
			{ "RART_WIZ_NAME" ,
					"Name:"},
			{ "RART_WIZ_NAME_LABEL_MNEM", "a" },
			{ "RART_WIZ_EXISTING_RADIO", "Existing table or stored procedure" },
			{ "RART_WIZ_EXISTING_RADIO_MNEM", "E" },
			{ "RART_WIZ_DESC3", "Select the fields to be included in the replicate article." },
			{ "RART_WIZ_CLEAR_BUTTON", "Clear All" },
			{ "RART_WIZ_CLEAR_BUTTON_MNEM", "C" },
			{ "RART_WIZ_SELECT_BUTTON", "Select All" },
			{ "RART_WIZ_SELECT_BUTTON_MNEM", "S" },
			{ "RART_WIZ_DESC4", "Enter a WHERE clause to restrict the data replicated from the primary server. Double-click on the fields in the list to paste them into the text area."},
			{ "RART_WIZ_DESC5", "Should the item be materialized or validated after the replicate article is created?" },
			{ "RART_WIZ_MATERIALIZE_CHECKB", "Materialize" },
			{ "RART_WIZ_MATERIALIZE_CHECKB_MNEM", "M" },
			{ "RART_WIZ_VALIDATE_CHECKB", "Validate" },
			{ "RART_WIZ_VALIDATE_CHECKB_MNEM", "V" },

			{ "SUB_PROP_DISP_TYPE", "Subscription" },
			{ "SUB_PROP_PUB", "Publication:" },
			{ "SUB_PROP_SERVER", "Remote server:" },
			{ "SUB_PROP_DATABASE", "Database:" },
			{ "SUB_PROP_REASON", "Status:" },

			{ "SUB_WIZ_WELCOME",
				"Welcome to the subscription wizard. You can create a subscription and replicate articles "
				+"for any tables and stored procedures in the replicate database."},
			{ "SUB_WIZ_DESC1",
				"Enter the name of the subscription. The subscription name must be unique in this server."},
			{ "SUB_WIZ_NAME_LABEL", "Name:" },
			{ "SUB_WIZ_NAME_LABEL_MNEM", "a" },
			{ "SUB_WIZ_DESC2",
				"Select the replicate connection that will contain the new subscription."},
			{ "SUB_WIZ_CONN_LABEL", "Connection:" },
			{ "SUB_WIZ_CONN_LABEL_MNEM", "C" },
			{ "SUB_WIZ_PUBLICATION", "Publication:" },
			{ "SUB_WIZ_DESC3", "Select the publication that will be associated the new subscription." },
			{ "SUB_WIZ_PUB_LABEL_MNEM", "P" },
			{ "SUB_WIZ_DESC4",
			    "You can create articles for each of the primary articles in the publication, or you can individually select each replicate article." },
			{ "SUB_WIZ_RADIO_ALL", "Subscribe to all primary articles in the publication" },
			{ "SUB_WIZ_RADIO_ALL_MNEM", "a" },
			{ "SUB_WIZ_CB_MATERIALIZE", "Materialize" },
			{ "SUB_WIZ_CB_MATERIALIZE_MNEM", "M" },
			{ "SUB_WIZ_CB_VALIDATE", "Validate" },
			{ "SUB_WIZ_CB_VALIDATE_MNEM", "V" },
			{ "SUB_WIZ_RADIO_SELECTED", "Subscribe to only user selected articles" },
			{ "SUB_WIZ_RADIO_SELECTED_MNEM", "u" },
			{ "SUB_WIZ_DESC5", "Select the primary articles and corresponding " +
					"fields that you want to subscribe to." },
			{ "SUB_WIZ_BUTTON_ADVANCED", "Advanced" },
			{ "SUB_WIZ_BUTTON_ADVANCED_MNEM", "A" },
			{ "SUB_WIZ_BUTTON_CLEAR", "Clear All" },
			{ "SUB_WIZ_BUTTON_CLEAR_MNEM", "C" },
			{ "SUB_WIZ_BUTTON_SELECT", "Select All" },
			{ "SUB_WIZ_BUTTON_SELECT_MNEM", "S" },

			{ "SUB_ADV_NAME_DESC",
					"Select a remote table or stored procedure, or enter the name of a new table.  NOTE, "
					+"a table created by the ASE Replicator will be dropped when this replicate article "
					+"is deleted."},
			{ "SUB_ADV_NAME_NEW", "New replicate table" },
			{ "SUB_ADV_NAME_NEW_MNEM", "N" },
			{ "SUB_ADV_NAME", "Name:" },
			{ "SUB_ADV_NAME_MNEM", "A" },
			{ "SUB_ADV_NAME_EXIST", "Existing item" },
			{ "SUB_ADV_NAME_EXIST_MNEM", "E" },
			{ "SUB_ADV_WHERE_DESC",
				"Enter a \"where\" clause.  Double click on the fields in the list to paste them into the text area." },
			{ "SUB_ADV_INIT_DESC",
					"Should the item be materialized or validated after the replicate article is created?"},
			{ "SUB_ADV_INIT_MATER", "Materialize" },
			{ "SUB_ADV_INIT_MATER_MNEM", "M" },
			{ "SUB_ADV_INIT_VALID", "Validate" },
			{ "SUB_ADV_INIT_VALID_MNEM", "V" },
	};
}
