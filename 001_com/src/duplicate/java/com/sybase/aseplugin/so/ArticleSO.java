package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 *	Semantic object to read and manage Article information.
 */
public class ArticleSO extends ASEBaseItemSO {
	private String _ddb;
	/**
	 * This stays null until setPublication() is called. create() and remove() dereference it.
	 */
	private PublicationSO _pubSO = null;

	protected String _ds;
	protected String _db;
	/**
	 * This holds "table", "procedure" or null. load() accepts only the first two.
	 */
	protected String _type;
	protected String _name = null;
	protected String _owner = null;
	protected String _shadowTable = null;

	//	For Tables, a list of column names to include into the Article
	protected String _newArticleFields = null;

	//	controls whether or not the article already exists in the DDB
	protected boolean _articleExists;

	//	Columns of the Vector created by getFields calls
	//	<field, display datatype, column id>
	public static final int FIELD_NAME_COL = 0;
	/**
	 * These indexes follow the order in which getFields adds elements to each row Vector. Changing
	 * either side breaks callers that index the rows.
	 */
	public static final int FIELD_DATATYPE_COL = 1;
	public static final int FIELD_COLID_COL = 2;


	/**
	 *	Construct an Article Semantic Object
	 */
	public ArticleSO(ASConnection conn, String ddb) {
		super(conn);

		Debug.wassert(conn != null,
			this, "Null network connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0,
			this, "Null or empty ddb parameter");

		_ddb = ddb;
	}

	/**
	 *	Return the Publication SO of this Article.
	 */
	public PublicationSO getPublication() {
		return _pubSO;
	}


	/**
	 *	Set the Publication SO of this Article.  This method must be invoked
	 *	before create() or remove().
	 */
	public void setPublication(PublicationSO pubSO) {
		Debug.wassert(pubSO != null,
			this, "Null publication semantic object parameter.");

		_pubSO = pubSO;
	}

	/**
	 *	Return the DDB name associated with this Article.
	 */
	public String getDDB() {
		return _ddb;
	}


	/**
	 *	Format a display-only name from an owner and a name.
	 */
	public static String formatName(String owner, String name) {
		Debug.wassert(owner != null && owner.length() > 0,
			"Invalid owner");
		Debug.wassert(name != null && name.length() > 0,
			"Invalid name");

		StringBuffer sbuf = new StringBuffer();

		sbuf.append(owner);
		sbuf.append(".");
		sbuf.append(name);

		return sbuf.toString();
	}


	/**
	 *	Return the display name (the article name) for an Article.
	 */
	public String getDisplayName() {
		return _name;
	}


	/**
	 *	Return the owner-qualified display name for an Article.
	 */
	public String getLongName() {
		// The parts are not checked. Owner "dbo" and name "t1" give "dbo.t1", and a null part is
		// appended as the text "null".
		StringBuffer sb = new StringBuffer();
		sb.append(getOwner());
		sb.append(".");
		sb.append(getDisplayName());

		return sb.toString();
	}


	/**
	 *	Loads information about an Article from the provided result set.  The
	 *	following columns are read: server name (1), database name (2),
	 *	owner (4), article name (5), article type (7, one of "table",
	 *	"procedure") and shadow table name (9).
	 *
	 *	@param rs      Contents of the returned result set
	 *
	 *	@exception SQLException
	 *		An error occurred reading data from the result set
	 */
	public void load(ASResultSet rs) throws SQLException {

		Debug.wassert(rs != null, this, "Null result set");

		// Fields are assigned as they are checked. If a later check throws, the values already set
		// stay on this object, so a failed load leaves it partly filled.
		_ds = rs.getColumnString(1);
		if (_ds == null || _ds.length() == 0) {
			String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_DS_FLD");
			throw new SQLException(errMsg);
		}

		_db = rs.getColumnString(2);
		if (_db == null || _db.length() == 0) {
			String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_DB_FLD");
			throw new SQLException(errMsg);
		}

		// The type must equal "table" or "procedure" exactly, case included. Anything else,
		// including null, rejects the row before name and owner are read.
		_type = rs.getColumnString(7);
		if (!isTable() && !isProcedure()) {
			String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_TYPE_FLD");
			throw new SQLException(errMsg);
		}

		_name = rs.getColumnString(5);
		if (_name == null || _name.length() == 0) {
			String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_NAME_FLD");
			throw new SQLException(errMsg);
		}

		_owner = rs.getColumnString(4);
		if (_owner == null || _owner.length() == 0) {
			String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_OWNER_FLD");
			throw new SQLException(errMsg);
		}

		// The shadow table is not checked and may be null or empty.
		_shadowTable = rs.getColumnString(9);
	}


	/**
	 *	Create the underlying Article in the DDB.  The Article is described
	 *	by the name, owner, fields and type set on the object
	 *	before this method is called.
	 *
	 *	@exception SQLException
	 *		The specified data server or database is not valid,
	 *		or the object does not have sufficient properties set
	 *		to uniquely identify an Article.
	 */
	public void create() throws SQLException {
		Debug.wassert(getPublication() != null,
			this, "Publication semantic object attribute is not set.");
		String pubName = getPublication().getDisplayName();
		Debug.wassert(pubName != null && pubName.length() > 0,
			this, "Publication name is null or blank");
		String artName = getDisplayName();
		Debug.wassert(artName != null && artName.length() > 0,
			this, "Article name is null or blank");
		String owner = getOwner();
		Debug.wassert(owner != null && owner.length() > 0,
			this, "Owner name is null or blank");

		//	Set the default column list to "0" for Procs (to indicate none)
		if (isProcedure() &&
			(_newArticleFields == null || _newArticleFields.length() == 0)) {
			// This assignment stays on the object, so a later create() for the same procedure
			// article also sends "0". Tables keep a null list and take the no-fields branch.
			_newArticleFields = "0";
		}

		// A field list is sent only when the article is not marked as existing and the list is
		// non-null. An empty but non-null list for a table still takes this branch.
		if (!_articleExists && _newArticleFields != null) {
			//	Create the new article w/ the supplied list of columns
			String sqlCmd;
			// The order ddb, publication, owner, article, fields must match the placeholders of
			// CREATE_ARTICLE in the SQL bundle.
			String[] params = {getDDB(), pubName, owner, artName, _newArticleFields};
			RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
			sqlCmd = bundle.getString("CREATE_ARTICLE", params);

			//	the method call can fail
			getConnection().executeCommand(sqlCmd);

		} else {
			//	The article already exists or no fields were supplied, so
			//	create it without a field list
			String sqlCmd;
			// Same order as above without the field list, for CREATE_ARTICLE_NOFLDS.
			String[] params = {getDDB(), pubName, owner, artName};
			RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
			sqlCmd = bundle.getString("CREATE_ARTICLE_NOFLDS", params);

			//	the method call can fail
			getConnection().executeCommand(sqlCmd);

		}

	}


	/**
	 *	Drop this Article from the underlying Database.
	 *
	 *	@exception SQLException
	 *		The article cannot be deleted.
	 */
	public void remove() throws SQLException {
		Debug.wassert(getPublication() != null,
			this, "Publication semantic object attribute is not set.");
		String pubName = getPublication().getDisplayName();

		String sqlCmd;
		// Unlike create(), the names are not checked here, so a null owner or article name goes
		// into the parameters as is.
		String[] params = {getDDB(), pubName, getOwner(), getDisplayName()};
		RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
		sqlCmd = bundle.getString("DROP_ARTICLE", params);

		//	the method call can fail
		getConnection().executeCommand(sqlCmd);
	}


	/**
	 *	Return the name of the data server of the Article.
	 */
	public String getServer() {
		return _ds;
	}


	/**
	 *	Set the name of the data server that contains this Article.
	 *	Must never be set to null or empty.
	 */
	public void setServer(String server) {
		Debug.wassert(server != null && server.length() > 0,
			this, "Null or empty data server name");

		_ds = server;
	}


	/**
	 *	Return the name of the database which contains the Article.
	 */
	public String getDatabase() {
		return _db;
	}


	/**
	 *	Set the database name that contains this Article.  This value
	 *	must never be set to null or empty.
	 */
	public void setDatabase(String database) {
		Debug.wassert(database != null && database.length() > 0,
			this, "Null or empty database name");

		_db = database;
	}


	/**
	 *	Set the article name.  Must never be set to null or empty.
	 */
	public void setArticleName(String name) {
		Debug.wassert(name != null && name.length() > 0,
			this, "Null or empty article name");

		_name = name;
	}


	/**
	 *	Get the owner of the Article.
	 */
	public String getOwner() {
		return _owner;
	}


	/**
	 *	Set the owner of the Article.  This value must
	 *	never be set to null or empty.
	 */
	public void setOwner(String owner) {
		Debug.wassert(owner != null && owner.length() > 0,
			this, "Null or empty owner");

		_owner = owner;
	}


	/**
	 *	Get the type of the article.
	 *
	 *	@return The type of the article, "table" or "procedure"
	 */
	public String getArticleType() {
		return _type;
	}

	/**
	 *	Return an indicator of whether or not the article represents a
	 *	table.
	 *	<p>
	 *	@return True implies that the article describes a table,
	 *	        false otherwise
	 */
	public boolean isTable() {
		boolean returnBoolean = false;
		// A null type yields false instead of failing. The comparison is case-sensitive, so
		// "Table" is not a table.
		if ( getArticleType() != null )
			returnBoolean = getArticleType().equals ( "table" );

		return returnBoolean;
	}

	/**
	 *	Return an indicator of whether or not the object represents a proc.
	 */
	public boolean isProcedure() {
		boolean returnBoolean = false;
		// Same null and case rules as isTable().
		if ( getArticleType() != null )
			returnBoolean = getArticleType().equals ( "procedure" );

		return returnBoolean;
	}

	/**
	 *	Return a display string description of the Article type, or null
	 *	if the type is neither table nor procedure.
	 */
	public String getTypeString() {
		if (isTable())
			return MessageText.getString("DISP_TABLE_ARTICLE");
		else if (isProcedure())
			return MessageText.getString("DISP_PROC_ARTICLE");
		else {
			// Reached when the type is unset or not one of the two values, for example before
			// load() or setTableType(). Callers then get null.
			Debug.wassert(false, this, "Unexpected Article Type");
			return null;
		}
	}

	/**
	 *	Set the article type to be table
	 */
	public void setTableType() {
		_type = "table";
	}

	/**
	 *	Set the article type to be procedure
	 */
	public void setProcedureType() {
		_type = "procedure";
	}

	/**
	 *	Set the fields to be used when a table-based article is created
	 *	from scratch.
	 */
	public void setNewFields(String fields) {
		_newArticleFields = fields;
	}

	/**
	 *	Indicate whether an article already exists in the DDB.  Setting
	 *	this to true implies that the system table fields for the
	 *	article already exist.
	 */
	public void setArticleExists(boolean exists) {
		_articleExists = exists;
	}

	/**
	 *	Get the shadow table name for this article
	 */
	public String getShadowTable() {
		return _shadowTable;
	}


	/**
	 *	Get the list of fields of the articles for the specified object.
	 *	<p>
	 *	@param  conn    An open connection to the underlying database
	 *	@param  ddb     The name of the DDB that owns the article
	 *	@param  server  The data server hosting the object
	 *	@param  database The database containing the object
	 *	@param  owner   The owner of the object
	 *	@param  name    The name of the object
	 *
	 *	@return Each <code>Vector</code> entry is a three element
	 *	        <code>Vector</code>.
	 *	        <code>[0]</code> is the column name.
	 *	        <code>[1]</code> is a display format description of the column
	 *	        datatype, length, and precision parameters, e.g.
	 *	           <code>varchar(20)</code> or <code>numeric(10.2)</code>.
	 *	        Uses the convention that variable length datatypes return the
	 *	        actual length as the length and precision.
	 *	        <code>[2]</code> is the column id as an <code>Integer</code>.
	 *	@see	RLMetaData#FormatDatatype
	 */
	public static Vector getFields(ASConnection conn, String ddb,
			String server, String database,
			String owner, String name)
			throws SQLException {

		Debug.wassert(conn != null,
			"Invalid connection parameter");
		Debug.wassert(server != null && server.length() > 0,
			"Null or empty data server parameter");
		Debug.wassert(database != null && database.length() > 0,
			"Null or empty database parameter");
		Debug.wassert(owner != null && owner.length() > 0,
			"Null or empty owner parameter");
		Debug.wassert(name != null && name.length() > 0,
			"Null or empty name parameter");

		Vector details = new Vector();

		String[] params = { ddb, server, database, owner, name };
		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_ARTICLE_FIELDS_FOR_CONN", params));

			while (rs.getNextRow()) {
				// Elements are added as name, datatype, column id, matching FIELD_NAME_COL,
				// FIELD_DATATYPE_COL and FIELD_COLID_COL.
				Vector detail = new Vector();

				//	Field Name
				String str = rs.getColumnString(8);
				if (str == null || str.length() == 0) {
					str = MessageText.getString("ERR_INVALID_SQL_ART_FIELD_FLD");
					throw new SQLException(str);
				}
				detail.addElement(str);

				//	Type Info
				str = rs.getColumnString(9);
				if (str == null || str.length() == 0) {
					str = MessageText.getString("ERR_INVALID_SQL_ART_DT_FLD");
					throw new SQLException(str);
				}
				int len = rs.getColumnInt(10);
				int prec = rs.getColumnInt(11);
				// The length is passed for both length arguments, following the Javadoc convention
				// that variable-length types report their actual length as length and precision.
				str = RLMetaData.FormatDatatype(conn, str, len, len, prec);
				detail.addElement(str);

				//	Column Id
				int colid = rs.getColumnInt(7);
				detail.addElement(new Integer(colid));

				details.addElement(detail);
			}

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// SQLExceptions thrown inside the loop for an empty field name or datatype are
				// built without a SQL state, so they fail this test and are rethrown. Only a JZ0R2
				// state is swallowed, and then the rows collected before it are returned, possibly
				// none.
				throw se;
			}
		} finally {
			try {
				// Close errors are dropped so that they cannot replace an exception already
				// propagating from the try block.
				rs.close();
			} catch (SQLException se) {
			}
		}

		return details;
	}



	/**
	 *	Get the list of fields of the articles for the specified object
	 *	in a publication.
	 *	<p>
	 *	@param  conn    An open connection to the underlying database
	 *	@param  ddb     The name of the DDB that owns the article
	 *	@param  pub     The name of the publication containing the articles
	 *	@param  owner   The owner of the object
	 *	@param  name    The name of the object
	 *
	 *	@return Each <code>Vector</code> entry is a three element
	 *	        <code>Vector</code>.
	 *	        <code>[0]</code> is the column name.
	 *	        <code>[1]</code> is a display format description of the column
	 *	        datatype, length, and precision parameters, e.g.
	 *	           <code>varchar(20)</code> or <code>numeric(10.2)</code>.
	 *	        Uses the convention that variable length datatypes return the
	 *	        actual length as the length and precision.
	 *	        <code>[2]</code> is the column id as an <code>Integer</code>.
	 *	@see	RLMetaData#FormatDatatype
	 */
	public static Vector getFields(ASConnection conn, String ddb,
			String pub, String owner, String name)
			throws SQLException {

		Debug.wassert(conn != null,
			"Invalid connection parameter");
		Debug.wassert(pub != null && pub.length() > 0,
			"Null or empty publication parameter");
		Debug.wassert(owner != null && owner.length() > 0,
			"Null or empty owner parameter");
		Debug.wassert(name != null && name.length() > 0,
			"Null or empty name parameter");

		Vector details = new Vector();

		String[] params = { ddb, pub, owner, name };
		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rs = new ASResultSet(conn);

		try {
			rs.open(bundle.getString("QUERY_ARTICLE_FIELDS_FOR_PUB", params));

			while (rs.getNextRow()) {
				Vector detail = new Vector();

				//	Field Name
				String str = rs.getColumnString(8);
				if (str == null || str.length() == 0) {
					str = MessageText.getString("ERR_INVALID_SQL_ART_FIELD_FLD");
					throw new SQLException(str);
				}
				detail.addElement(str);

				//	Type Info
				str = rs.getColumnString(9);
				if (str == null || str.length() == 0) {
					str = MessageText.getString("ERR_INVALID_SQL_ART_DT_FLD");
					throw new SQLException(str);
				}
				int len = rs.getColumnInt(10);
				int prec = rs.getColumnInt(11);
				str = RLMetaData.FormatDatatype(conn, str, len, len, prec);
				detail.addElement(str);

				//	Column Id
				int colid = rs.getColumnInt(7);
				detail.addElement(new Integer(colid));

				details.addElement(detail);
			}

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// As in the other getFields, only JZ0R2 is swallowed. The exceptions built in the
				// loop have no state and always propagate.
				throw se;
			}
		} finally {
			try {
				rs.close();
			} catch (SQLException se) {
			}
		}

		return details;
	}


	/**
	 *	Get a list of the primary articles for a Publication.
	 *	<p>
	 *	@param  conn    An open connection to the underlying sybase database
	 *	@param  ddb     Name of the DDB that owns the Articles
	 *	@param  pub     Name of the publication
	 *
	 *	@return Each Object in the enumeration is an ArticleSO instance.
	 */
	public static Enumeration getPrimaryArticles(ASConnection conn, String ddb,
			String pub) throws SQLException {

		Debug.wassert(conn != null,
			"Null connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0,
			"Null or empty ddb parameter");
		Debug.wassert(pub != null && pub.length() > 0,
			"Null or empty publication parameter");

		Vector subsets = new Vector();

		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);
		try {
			rs.open(bundle.getString("QUERY_ARTICLES", ddb, pub));

			while (rs.getNextRow()) {
				// Every article gets the DDB passed in here, not a value read from the row.
				ArticleSO entry = new ArticleSO(conn, ddb);
				entry.load(rs);
				subsets.addElement(entry);
			}

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// An SQLException from load() on any row carries no SQL state and is rethrown, so
				// one bad row fails the whole enumeration. Under JZ0R2 the articles loaded so far
				// are returned.
				throw se;
			}
		} finally {
			try {
				rs.close();
			} catch (SQLException se) {
			}
		}

		return subsets.elements();
	}


	/**
	 *	Get a list of the articles for a database.
	 *	<p>
	 *	@param  conn    An open connection to the underlying sybase database
	 *	@param  ddb     Name of the DDB that owns the Articles
	 *	@param  server  The name of the data server to enumerate
	 *	@param  database The name of the database to enumerate
	 *
	 *	@return Each Object in the enumeration is a ArticleSO instance.
	 */
	public static Enumeration getPrimaryArticles(ASConnection conn, String ddb,
			String server, String database) throws SQLException {

		Debug.wassert(conn != null,
			"Null connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0,
			"Null or empty ddb parameter");
		Debug.wassert(server != null && server.length() > 0,
			"Null or empty data server parameter");
		Debug.wassert(database != null && database.length() > 0,
			"Null or empty database parameter");

		Vector subsets = new Vector();

		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);
		try {
			rs.open(bundle.getString("QUERY_ARTICLES_FOR_CONN",
				ddb, server, database));

			while (rs.getNextRow()) {
				ArticleSO entry = new ArticleSO(conn, ddb);
				entry.load(rs);
				subsets.addElement(entry);
			}

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// Same rule as above: a bad row from load() fails the call, and JZ0R2 returns what
				// was loaded so far.
				throw se;
			}
		} finally {
			try {
				rs.close();
			} catch (SQLException se) {
			}
		}

		return subsets.elements();
	}


	/**
	 *	Get the matching Articles.  Returns an empty enumeration if no
	 *	Article matches.
	 */
	public static Enumeration getPrimaryArticles(ASConnection conn, String ddb,
			String server, String database, String owner, String name)
			throws SQLException {

		Debug.wassert(conn != null,
			"Invalid connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0,
			"Null or empty DDB parameter");
		Debug.wassert(server != null && server.length() > 0,
			"Null or empty data server parameter");
		Debug.wassert(database != null && database.length() > 0,
			"Null or empty database parameter");
		Debug.wassert(owner != null && owner.length() > 0,
			"Null or empty owner parameter");
		Debug.wassert(name != null && name.length() > 0,
			"Null or empty article name parameter");

		Vector subsets = new Vector();

		String[] params = { ddb, server, database, owner, name };
		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);
		try {
			rs.open(bundle.getString("QUERY_ARTICLES_BY_NAME", params));

			while (rs.getNextRow()) {
				ArticleSO entry = new ArticleSO(conn, ddb);
				entry.load(rs);
				subsets.addElement(entry);
			}

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// An empty enumeration results both when nothing matches and when JZ0R2 is raised
				// before the first row.
				throw se;
			}
		} finally {
			try {
				rs.close();
			} catch (SQLException se) {
			}
		}

		return subsets.elements();
	}


	/**
	 *	Get the shadow table for the named proc
	 *	<p>
	 *	@param  conn    An open connection to the underlying sybase database
	 *	@param  ddb     Name of the DDB that owns the Article
	 *	@param  pub     Name of the publication
	 *	@param  owner   Owner of the article
	 *	@param  name    Name of the article
	 *
	 *	@return String representation of the shadow table name
	 *		    null if no shadow table is defined
	 */
	public static String getShadowTable(ASConnection conn, String ddb,
			String pub, String owner, String name)
			throws SQLException {

		Debug.wassert(conn != null,
			"Invalid connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0,
			"Null or empty DDB parameter");
		Debug.wassert(pub != null && pub.length() > 0,
			"Null or empty publication parameter");
		Debug.wassert(owner != null && owner.length() > 0,
			"Null or empty owner parameter");
		Debug.wassert(name != null && name.length() > 0,
			"Null or empty article name parameter");

		String shadow = null;

		String params[] = { ddb, pub, owner, name };
		RLSQLResourceBundle bundle =
			RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);
		try {
			rs.open(bundle.getString("QUERY_ARTICLE_BY_PUB", params));

			// Only the first matching row is read, and any further rows are ignored.
			if (rs.getNextRow())
				shadow = rs.getColumnString(9);

		} catch (SQLException se) {
			//	A JZ0R2 state is not treated as an error.
			if (!"JZ0R2".equals(se.getSQLState())) {
				// Under JZ0R2 the method returns null, the same as when no row matches.
				throw se;
			}
		} finally {
			try {
				rs.close();
			} catch (SQLException se) {
			}
		}

		return shadow;
	}


	/**
	 * This always returns null.
	 */
	public Object[] getAttributes() { return null; }

	public String getDisplayType() {
		return MessageText.getString("ART_PROP_DISP_TYPE");
	}
}
