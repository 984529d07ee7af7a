package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Represents a publication definition.
 */

public class PublicationSO extends ReplicationStatusSO
{
	/**
	 * The name, data server and database are filled by load or by the setters.
	 */
	protected String _name;

	protected String _ds;
	protected String _db;

    /** Specifies whether this publication contains all tables. */
	protected boolean _allTables = false;

    /** Specifies whether this publication contains all procedures. */
	protected boolean _allProcs = false;

	private String _ddb;

    /**
     * Constructor.
     */
    public PublicationSO(ASConnection conn, String ddb)
    {	
        super(conn);

		// A connection and a non-empty distribution database are required.
		Debug.wassert(conn != null, this, "Null network connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0, this, "Null or empty ddb parameter");

		_ddb = ddb;
		_conn = conn;
    }

    /**
     * Retrieves the distribution database.
     */
    public String getDDB()
    {
		return _ddb;
    }

	/**
	 * Returns the display name.
	 */
	public String getDisplayName()
	{
		return _name;
	}

	/**
	 * Returns the long name.
	 */
	public String getLongName()
	{
		return _name;
	}

	/**
	 * Initializes attributes based on the values in the result set.
	 */
	public void load(ASResultSet rs)
		throws SQLException
	{
		Debug.wassert(rs != null, this, "Null result set");

		// Columns 1 to 3 hold the data server, database and publication name. Each must be
		// non-empty. Fields are checked in that order and the first missing one throws a localized
		// SQLException.
		_ds = rs.getColumnString(1);
        if (_ds == null || _ds.length() == 0)
		{
			String errMsg = ASEUtils.getString("ERR_INVALID_SQL_PUB_DS_FLD");
			throw new SQLException(errMsg);
		}

		_db = rs.getColumnString(2);
		if (_db == null || _db.length() == 0)
		{
			String errMsg = ASEUtils.getString("ERR_INVALID_SQL_PUB_DB_FLD");
			throw new SQLException(errMsg);
		}
		
		_name = rs.getColumnString(3);
		if (_name == null || _name.length() == 0)
		{
			String errMsg = ASEUtils.getString("ERR_INVALID_SQL_PUB_NAME_FLD");
			throw new SQLException(errMsg);
		}
	}

	/**
	 * Creates the replication publication for this object.
	 */
	public void create()
		throws SQLException
	{
		Debug.wassert(getServer() != null && getServer().length() > 0, this, "Empty ds name");
		Debug.wassert(getDatabase() != null && getDatabase().length() > 0, this, "Empty db name");
		Debug.wassert(getDisplayName() != null && getDisplayName().length() > 0, this, "Empty publication name");

		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");

		// The order matches the CREATE_PUBLICATION placeholders: distribution database, server,
		// database, name.
		String[] args = new String[4];
		args[0] = getDDB();
		args[1] = getServer();
		args[2] = getDatabase();
		args[3] = getDisplayName();

		String sql = rb.getString("CREATE_PUBLICATION", args);
		getConnection().executeCommand(sql);
	}

	/**
	 * Removes the replication publication.
	 */
	public void remove()
		throws SQLException
	{
		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");

		// Dropping needs only the distribution database and the publication name.
		String sql = rb.getString("DROP_PUBLICATION", getDDB(), getDisplayName());
		getConnection().executeCommand(sql);
	}

	/**
	 * Sets the name of the publication.
	 */
	public void setPubName(String name)
	{
		Debug.wassert(name != null && name.length() > 0, this,
			  "Null or empty publication name");
		_name = name;
	}

	/**
	 * Retrieves the server for this database object.
	 */
	public String getServer()
	{
		Debug.wassert(_ds != null && _ds.length() > 0, this, "Null or empty data server attribute");
		return _ds;
	}

	/**
	 * Sets the "ds" attribute for the replication component object.
	 */
	public void setServer(String ds)
	{
		Debug.wassert(ds != null && ds.length() > 0, this, "Null or empty data server name");
		_ds = ds;
	}

	/**
	 * Retrieves the database for this object.
	 */
	public String getDatabase()
	{
		Debug.wassert(_db != null && _db.length() > 0, this, "Null or empty database attribute");
		return _db;
	}

	/**
	 * Sets the "db" attribute for the replication component object.
	 */
	public void setDatabase(String db)
	{
		Debug.wassert(db != null && db.length() > 0, this, "Null or empty database name");
		_db = db;
	}

	/**
	 * Sets the all tables attribute.
	 */
	public void setAllTables(boolean isAll)
	{
		_allTables = isAll;
	}

	/**
	 * Determines whether this publication is configured to include all tables.
	 */
	public boolean isAllTables()
	{
		return _allTables;
	}

	/**
	 * Sets the all procedures attribute.
	 */
	public void setAllProcedures(boolean isAll)
	{
		_allProcs = isAll;
	}

	/**
	 * Determines whether this publication is configured to include all procedures.
	 */
	public boolean isAllProcedures()
	{
		return _allProcs;
	}

    /**
     * Returns an enumeration of the publications in the supplied database and dataserver.
     */
	public static Enumeration getPublications(ASConnection conn, String ddb, String ds, String db)
		throws SQLException
	{
		Debug.wassert(conn != null, "Null connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0, "Null or empty ddb parameter");
		Debug.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter");
		Debug.wassert(db != null && db.length() > 0, "Null or empty database parameter");

		Vector pubs = new Vector();

		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try
		{
			rs.open(rb.getString("QUERY_PUBLICATIONS", ddb, ds, db));

			// A row that fails load throws out of the loop, and any publications already read are
			// kept when the error is JZ0R2.
			while (rs.getNextRow())
			{
				PublicationSO pub = new PublicationSO(conn, ddb);
				pub.load(rs);
				pubs.addElement(pub);
			}
		}
		catch (SQLException ex)
		{
			// a SQLException with state JZ0R2 is not treated
			// as an error; the publications read so far are kept
			if (!"JZ0R2".equals(ex.getSQLState()))
				throw ex;
		}
		finally
		{
			// A failure to close is ignored so it cannot hide the outcome of the query.
			try {	rs.close(); } 
			catch (SQLException s) {}
		}

		// Returns an enumeration over a new vector, which is empty when nothing matched.
		return pubs.elements();
	}

	/**
	 * Returns an enumeration of the publications for the supplied article.
	 */
	public static Enumeration getPublications(ASConnection conn, String ddb, String ds, String db, String articleOwner, String articleName)
		throws SQLException
	{
		Debug.wassert(conn != null, "Invalid connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0, "Null or empty DDB parameter");
		Debug.wassert(ds != null && ds.length() > 0, "Null or empty data server parameter");
		Debug.wassert(db != null && db.length() > 0, "Null or empty database parameter");
		Debug.wassert(articleOwner != null && articleOwner.length() > 0, "Null or empty article owner parameter");
		Debug.wassert(articleName != null && articleName.length() > 0, "Null or empty article name parameter");

		Vector pubs = new Vector();

		// The placeholder order differs from the parameter order: distribution database, article
		// owner, article name, data server, database.
		String[] args = new String[5];
		args[0] = ddb;
		args[1] = articleOwner;
		args[2] = articleName;
		args[3] = ds;
		args[4] = db;

		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try
		{
			rs.open(rb.getString("QUERY_PUBS_FOR_ARTICLE", args));

			while (rs.getNextRow())
			{
				PublicationSO pub = new PublicationSO(conn, ddb);
				pub.load(rs);
				pubs.addElement(pub);
			}
		}
		catch (SQLException ex)
		{
			// a SQLException with state JZ0R2 is not treated
			// as an error; the publications read so far are kept
			if (!"JZ0R2".equals(ex.getSQLState()))
				throw ex;
		}
		finally
		{
			try {	rs.close(); } 
			catch (SQLException s) {}
		}

		return pubs.elements();
	}

	/**
	 * Returns an enumeration of the publications in the supplied DDB.
	 */
	public static Enumeration getPublications(ASConnection conn, String ddb)
		throws SQLException
	{
		Debug.wassert(conn != null, "Invalid connection parameter");
		Debug.wassert(ddb != null && ddb.length() > 0, "Null or empty DDB parameter");

		Vector pubs = new Vector();

		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");

		ASResultSet rs = new ASResultSet(conn);

		try
		{
			// Lists every publication in the distribution database, with no server or database
			// filter.
			rs.open(rb.getString("QUERY_ALL_PUBLICATIONS", ddb));

			while (rs.getNextRow())
			{
				PublicationSO pub = new PublicationSO(conn, ddb);
				pub.load(rs);
				pubs.addElement(pub);
			}
		}
		catch (SQLException ex)
		{
			// a SQLException with state JZ0R2 is not treated
			// as an error; the publications read so far are kept
			if (!"JZ0R2".equals(ex.getSQLState()))
				throw ex;
		}
		finally
		{
			try {	rs.close(); } 
			catch (SQLException s) {}
		}

		return pubs.elements();
	}

	/**
	 * @see TreeObject#open
	 */
	public List open(int i, Object[] openArgs) throws SQLException
	{
		Debug.trace(this, "Open Publication - " + getDisplayName());
		Vector articles = new Vector();

		RLSQLResourceBundle rb = null;
		rb = RLSQLResourceBundle.getSQLBundle("");
		String cmd = rb.getString("QUERY_ARTICLES", getDDB(), getName());

		try
		{
			getRSet().open(cmd);

			while(getRSet().getNextRow())
			{				
				// Columns 4 and 5 of each article row must give a non-empty article name.
				String id = ArticleSO.formatName(getRSet().getColumnString(4),
												getRSet().getColumnString(5));
				Debug.wassert(id != null && id.length() > 0, "Invalid Article Name from DDB");

				ArticleSO modifiedArticle = new ArticleSO(getConnection(), getDDB());

				// The publication is set before load reads the row.
				modifiedArticle.setPublication(this);
				modifiedArticle.load(getRSet());
				articles.addElement(modifiedArticle);
			}
		}
		finally
		{
			// There is no catch here: query errors propagate, but only after the result set is
			// closed.
			try { getRSet().close(); }
			catch (SQLException s) {}
		}

		return articles;
	}

	/**
	 * Returns the display type.
	 */
	public String getDisplayType()
	{
		return ASEUtils.getString("PUB_PROP_DISP_TYPE");
	}
}
