/*
 * Represents one replication connection of a DDB, either primary (type PRI) or replicate (type
 * REP), and uses that type to pick the right statement from the RLSQLResourceBundle. Objects come
 * from getConnections or getReplicateConnections, which fill each one with load. They can also be
 * built empty and given a type, server, database and maintenance user through setters before
 * create. create and remove execute their statements at once, while resume and suspend only return
 * the text for the caller to run. open lists the publications of a primary connection or the
 * subscriptions of a replicate one, using the inherited result set.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 *ConnectionSO represents  a SQL RepAgent connection.
 *
 */

public class ConnectionSO extends ReplicationStatusSO
{
	// The parent ReplicationSO of this connection.
	ReplicationSO _repSO = null;

	// Connection information.
	protected String _DS = null;
	protected String _DB = null;
	/**
	 * Holds PRI or REP, or null until load or a type setter runs; isPrimary and isReplicate are
	 * both false while it is null.
	 */
	protected String _connType;
	protected String _lastCommitTable = null;
	protected String _maintUser = null;
	protected String _logLocator = null;

	/**
	 * ConnectionSO constructor.
	 *
	 * @param con The network connection being used.
	 * @param ddb The DDB name.
	 * @param parentSO The parent ReplicationSO
	 */
	public ConnectionSO( ASConnection con, String ddb, ReplicationSO parentSO )
	{
		super( con );
		// getDDB asks this parent for the DDB, so every method that builds a statement needs a
		// non-null parent.
		_repSO = parentSO;
		Debug.wassert( con != null, this, "Null network connection parameter" );
	}

	/**
	 * @return The parent ReplicationSO.
	 */
	public ReplicationSO getReplicationSO()
	{
		return _repSO;
	}

	/**
	 * @return The DDB of the parent ReplicationSO.
	 */
	public synchronized String getDDB()
	{
		return _repSO.getDDB();
	}

	/**
	 * Creates and returns a connection name from
	 * variables representing a data server and database name.
	 *
	 * @param serverName
	 * @param databaseName
	 * @return The formatted connection name.
	 */
	public static String formatName( String serverName, String databaseName )
	{
		Debug.wassert(
			( serverName != null ) && ( serverName.length() > 0 ),"Invalid data server name" );
		Debug.wassert(
			( databaseName != null ) && ( databaseName.length() > 0 ),"Invalid database name");
		// Example: server DS and database db give DS.db, the same form that getDisplayName builds
		// from this object's fields.
		return serverName + "." + databaseName;
	}

	/**
	 * @return The object display name.
	 */
	public String getDisplayName()
	{
		return getServer() + "." + getDatabase();
	}

	/**
	 * @return The object long display name including the connection type
	 *	to provide name distinctiveness from tree viewer siblings.
	 */
	public String getLongName()
	{
		// Example: a primary connection to DS.db gives PRI.DS.db, which differs from the replicate
		// REP.DS.db with the same server and database.
		return getConnectionType() + "." + getServer() + "." + getDatabase();
	}

	/**
	 * Loads this object with a database cursor row.
	 *
	 * @param rs The network connection result set.
	 * @throws SQLException
	 */
	public void load( ASResultSet rs ) throws SQLException
	{
		Debug.wassert( rs != null, this, "Null result set" );

		// Result columns are: 1 type, 2 server, 3 database, 4 maintenance user, 5 last commit
		// table, 6 log locator, 7 status, 8 reason code. The type is checked first, so a row with
		// any other type fails before the other fields are read.
		_connType = rs.getColumnString(1);
		if( isPrimary() == false && isReplicate() == false )
		{
			throw new SQLException(
				MessageText.getString( "ERR_INVALID_SQL_CONN_TYPE_FLD" ) );
		}

		_DS = rs.getColumnString(2);
		_DB = rs.getColumnString(3);
		// Server and database must both be non-empty.
		if( _DS == null || _DS.length() == 0 || _DB == null || _DB.length() == 0 )
		{
			throw new SQLException(
                    MessageText.getString( "ERR_INVALID_SQL_CONN_FLD" ) );
		}
		_lastCommitTable = rs.getColumnString(5);
		_maintUser = rs.getColumnString(4);
		_logLocator = rs.getColumnString(6);

		// Only the status values -1, 0, 1 and 3 are accepted. For example, 2 throws, but the
		// fields read above keep that row's values.
		int status = rs.getColumnInt(7);
		if ( status != 1 &&
			 status != 0 &&
			 status != -1 &&
			 status != 3 )
		{
			throw new SQLException(
				MessageText.getString( "ERR_INVALID_SQL_SUB_STATUS_FLD" ) );
		}

		setState( status );
		setReasonCode( rs.getColumnString(8) );
	}

	/**
	 * Creates a new connection into the SQL RepAgent location.
	 *
	 * @throws SQLException
	 */
	public void create() throws SQLException
	{
		String server = getServer();
		Debug.wassert( server != null && server.length() > 0,
			this, "Server name is null or blank" );

		String database = getDatabase();
		Debug.wassert( database != null && database.length() > 0,
			this, "Database name is null or blank"
			);

		String maintUser = getMaintUser();
		Debug.wassert( maintUser != null && maintUser.length() > 0,
			this, "Maintenance user is null or blank"
			);

		// Placeholder order for all four create keys: {0} DDB, {1} server, {2} database, {3}
		// maintenance user.
		String fmt[] = { getDDB(), server, database, maintUser };
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");
		String createSql = null;
		if ( isPrimary() )
		{
			// When the maintenance user equals the localized default-user text, the _DEF_USER
			// variant of the key is used instead.
			if (maintUser.equals(MessageText.getString("REP_CONN_DEFAULT_USER")))
			{
                createSql = res.getString("CREATE_PRIMARY_CONN_DEF_USER", fmt );
			}
			else
			{
                createSql = res.getString("CREATE_PRIMARY_CONN", fmt );
			}
		}
		else if(isReplicate())
		{
            if (maintUser.equals(MessageText.getString("REP_CONN_DEFAULT_USER")))
			{
                createSql = res.getString("CREATE_REPLICATE_CONN_DEF_USER", fmt );
			}
			else
			{
                createSql = res.getString("CREATE_REPLICATE_CONN", fmt );
			}

		}
		else
		{
			Debug.wassert( false, this, "Invalid Connection Type" );
		}

		getConnection().executeCommand( createSql );
		Debug.trace(this, "executeCommand results: ");
	}

	/**
	 * Removes this connection.
	 *
	 * @throws SQLException
	 */
	public void remove() throws SQLException
	{
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");
		String removeSql = null;
		if ( isPrimary() )
		{
            // Drop statements take only the DDB, server and database.
            removeSql = res.getString("DROP_PRIMARY_CONN", getDDB(), getServer(), getDatabase());
		}
		else if(isReplicate())
		{
            removeSql = res.getString("DROP_REPLICATE_CONN", getDDB(), getServer(), getDatabase());
		}
		else
		{
			Debug.wassert( false, this, "Invalid Connection Type" );
		}

		getConnection().executeCommand( removeSql );
	}

	/**
	 * @return The data server  name associated with this connection.
	 */
	public String getServer()
	{
		return _DS;
	}

	/**
	 * Sets the data server name associated with this connection.
	 * @param serverName The data server name.
	 */
	public void setServer( String serverName )
	{
		Debug.wassert( serverName != null && serverName.length() > 0,
			this, "Attempting to set data server name to null or blank." );
		_DS = serverName;
	}

	/**
	 * @return The database name.
	 */
	public String getDatabase()
	{
		return _DB;
	}

	/**
	 * Sets the database name associated with this connection.
	 * @param databaseName The database name.
	 */
	public void setDatabase( String databaseName )
	{
		Debug.wassert( databaseName != null && databaseName.length() > 0,
			this, "Attempting to set database name to null or blank." );
		_DB = databaseName;
	}

	/**
	 * @return The connection type.
	 */
	public String getConnectionType()
	{
		return _connType;
	}

	/**
	 * @return true if this is type primary connection.
	 */
	public boolean isPrimary()
	{
		boolean result = false;
		if ( _connType != null )
		{
			result = _connType.equals("PRI");
		}
		return result;
	}

	/**
	 * @return true if this is type replicate connection.
	 */
	public boolean isReplicate()
	{
		boolean result = false;
		if ( _connType != null )
		{
			result = _connType.equals("REP");
		}
		return result;
	}

	public String getTypeString() {
		String type = null;
		// Maps PRI and REP to their localized display labels.
		if(isPrimary()) {
			type = MessageText.getString("DISP_PRIMARY_CONN");
		} else if(isReplicate()) {
			type = MessageText.getString("DISP_REPLICATE_CONN");
		} else {
			Debug.wassert(false, this, "Invalid Connection Type");
		}
		return type;
	}

	/**
	 * Returns the last commit table of this connection.
	 *
	 * @return The connection last commit table.
	 */
	public String getLastCommitTable()
	{
		return _lastCommitTable;
	}
	
	/**
	 * Returns the maintenance user login.
	 *
	 * @return The maintenance user login name.
	 */
	public String getMaintUser()
	{
		return _maintUser;
	}

	/**
	 * Sets the maintenance user login.
	 * @param user The maintenance user login.
	 */
	public void setMaintUser(String user)
	{
		// Unlike the server and database setters, this one does not check its value; create
		// asserts that it is non-empty.
		_maintUser = user;
	}

	/**
	 * Returns the log locator of this connection.
	 *
	 * @return The connection log locator.
	 */
	public String getLogLocator(){
		return _logLocator;
	}

	/**
	 * Sets this connection type to primary connection.
	 */
	public void setPrimaryConnType()
	{
		_connType = "PRI";
	}

	/**
	 * Sets this connection type to replicate connection.
	 *
	 */

	public void setReplicateConnType()
	{
		_connType = "REP";
	}


	/**
	 * Returns the command that resumes this ASE RepAgent connection.
	 * @return String The RepAgent related SybaseSQL.
	 */

	public String resume(){
		String sqlCommand = null;
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");

		// Any object that is not primary, including one with no type, gets the replicate key.
		if (isPrimary()){
            sqlCommand = res.getString("RESUME_PRIMARY_CONN", getDDB(), getServer(), getDatabase());
		}
		else {
            sqlCommand = res.getString("RESUME_REPLICATE_CONN", getDDB(), getServer(), getDatabase());
		}
		Debug.wassert( sqlCommand != null && sqlCommand.length() > 0,
			this, "Invalid SQL Resource" );
		return sqlCommand;
	}
	
	/**
	 * Returns the command that suspends this ASE RepAgent connection.
	 * @return String The RepAgent related Sybase SQL. 
	 */

	public String suspend(){
		String sqlCommand = null;
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");

		if (isPrimary()){
            sqlCommand = res.getString("SUSPEND_PRIMARY_CONN", getDDB(), getServer(), getDatabase());
		}
		else {
            sqlCommand = res.getString("SUSPEND_REPLICATE_CONN", getDDB(), getServer(), getDatabase());
		}
		Debug.wassert( sqlCommand != null && sqlCommand.length() > 0,
			this, "Invalid SQL Resource" );
		return sqlCommand;
	}

	/**
	 * Returns an enumeration of all connections of the given DDB.
	 *
	 * @param con The connection used to run the SQL statement
	 * @param ddb The DDB name.
	 * @param repSO The parent ReplicationSO to associate with this connection.
	 * @return The Enumeration with all current database connections.
	 * @throws SQLException
	 */

	public static Enumeration getConnections( ASConnection con, String ddb, ReplicationSO repSO )
		throws SQLException
	{
		Debug.wassert( con != null, "Null connection parameter");
		Debug.wassert( ddb != null && ddb.length() > 0, "Null or empty ddb parameter");

		Vector vect = new Vector();
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");
		// Each call opens its own ASResultSet on the given connection, unlike open, which uses the
		// inherited _rset.
		ASResultSet rs = new ASResultSet( con );

		try
		{
            rs.open( res.getString("QUERY_CONNECTIONS", ddb) );
			while( rs.getNextRow() )
			{
				//Add connection to the connection vector.
				ConnectionSO connSO = new ConnectionSO( con, ddb, repSO );
				connSO.load( rs );
				vect.addElement( connSO );
			}
		}
		catch( SQLException e )
		{
			// An SQLException whose SQL state is JZ0R2, or which has no SQL state, is swallowed,
			// and the connections already collected are returned. Any other state is rethrown.
			if ( ( e.getSQLState() != null ) && (!e.getSQLState().equals( "JZ0R2" ) ) )
				throw e;
		}
		finally
		{
            try
            {
                // Close errors are ignored so that they cannot replace an exception thrown by the
                // query.
                rs.close();
            }
            catch( SQLException ignore ){}
		}

		return vect.elements();
	}

	/**
	 * Returns an enumeration of all replicate connections of the given DDB.
	 *
	 * @param con The connection used to run the SQL statement
	 * @param ddb The DDB name.
	 * @param repSO The parent ReplicationSO to associate with this connection.
	 * @return The Enumeration with all current replicate database connections.
	 * @throws SQLException
	 */

	public static Enumeration getReplicateConnections( ASConnection con, String ddb, ReplicationSO repSO )
		throws SQLException
	{
		Vector vect = new Vector();
		String[] fmt = { ddb };
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");
		ASResultSet rs = new ASResultSet( con );

		try
		{
            // Runs the same loop as getConnections but with the replicate-only query. Each row
            // still goes through load, so its type column must be PRI or REP.
            rs.open( res.getString("QUERY_REP_CONNECTIONS", ddb) );
			while( rs.getNextRow() )
			{
				//Add connection to the connection vector.
				ConnectionSO connSO = new ConnectionSO( con, ddb, repSO );
				connSO.load( rs );
				vect.addElement( connSO );
			}
		}catch( SQLException ex )
		{
			if ( ( ex.getSQLState() != null ) && !ex.getSQLState().equals( "JZ0R2" ) )
				throw ex;
		}
		finally
		{
            try
            {
                rs.close();
            }
            catch( SQLException ignore ){}
		}

		return vect.elements();
	}

	/**
	 * Instantiates this connection with the PublicationSO objects of a primary
	 * connection or the SubscriptionSO objects of a replicate connection.
	 *
	 * @param ReadMode does not apply to this object.
	 * @return List a list of PublicationSO or SubscriptionSO objects
	 * @throws SQLException
	 * @see PublicationSO
	 * @see SubscriptionSO
	 */
	public List open( int ReadMode ) throws SQLException
	{
		Vector vRepObj = null;
		if ( isPrimary() )
		{
			Debug.trace( this, "Open Primary Connection - " + getDisplayName() );
			vRepObj = getPublications();
		}
		else if ( isReplicate() )
		{
			Debug.trace( this, "Open Replicate Connection - " + getDisplayName() );
			vRepObj = getSubscriptions();
		}
		else
		{
			Debug.wassert( false, "Invalid Connection Type" );
		}

		return vRepObj;
	}

	/**
	 * Returns a list of publications that are supported by this primary connection.
	 */
	protected Vector getPublications() throws SQLException
	{
		Vector vect = new Vector();
		RLSQLResourceBundle res = RLSQLResourceBundle.getSQLBundle("");
		String sqlStatement = res.getString("QUERY_PUBLICATIONS", getDDB(), getServer(), getDatabase());
		try
		{
			// Runs on the inherited _rset, which the finally block closes even when loading a row
			// fails.
			_rset.open( sqlStatement );

			while ( _rset.getNextRow() )
			{
				_rset.getColumnString(3);
				// Publications receive only the connection and DDB, while subscriptions below also
				// receive this connection as their parent.
				PublicationSO pubSO = new PublicationSO( getConnection(), getDDB() );
				pubSO.load( _rset );
				vect.addElement( pubSO );
			}
		}
		finally
		{
            try
            {
                _rset.close();
            }
            catch( SQLException ignore ){}
		}

		return vect;
	}

	/**
	 * Returns a list of subscriptions that are supported by this replicate connection.
	 */
	protected Vector getSubscriptions() throws SQLException
	{
		Vector vect = new Vector();
		RLSQLResourceBundle res =
			RLSQLResourceBundle.getSQLBundle("");
		String sqlStatement = res.getString(
		    "QUERY_SUBSCRIPTIONS", getDDB(), getServer(), getDatabase() );
		try
		{
			_rset.open( sqlStatement );

			while ( _rset.getNextRow() )
			{
				_rset.getColumnString(3);
				SubscriptionSO subSO =
						new SubscriptionSO( getConnection(), getDDB(), this );
				subSO.load( _rset );
				vect.addElement( subSO );
			}
		}
		finally
		{
			try
			{
				// Close errors are ignored, as in getPublications, so that a failure while loading
				// a row is what reaches the caller.
				_rset.close();
			}
			catch( SQLException ignore ){}
		}
		return vect;
	}

   public String getDisplayType() {
       return  MessageText.getString("CONN_PROP_DISP_TYPE");
   }
}
