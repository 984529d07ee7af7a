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
 * Connection Base Service based Object.
 */

public class ConnectionSO extends ReplicationStatusSO
{
    // parent Replication Server Object
    ReplicationSO _repSO = null;

    // server and database
    protected java.lang.String _DS = null;
    protected java.lang.String _DB = null;

    // connection type
    //   ("PRI" or "REP")
    protected java.lang.String _connType;

    // last commit table
    protected java.lang.String _lastCommitTable = null;

    // maintenance user
    protected java.lang.String _maintUser = null;

    protected java.lang.String _logLocator = null;

    /**
     * Constructor
     *
     * @param   con     connection to the server
     * @param   ddb     DDB name
     * @param   rs      Parent Replication Service Object 
     */

    public ConnectionSO(ASConnection con, String ddb, ReplicationSO rs)
    {
        super(con);
        _repSO = rs;

        Debug.wassert(con != null, this,"Null network connection parameter");
    }

    /**
    * Returns the parent node.
    *
    * @return The parent replication service object.
    */
    public ReplicationSO getReplicationSO() { return _repSO; }

    public synchronized String getDDB()
    {
        // Delegates to the parent, so a ConnectionSO built with a null parent throws
        // NullPointerException here and in every method that builds a command.
        return _repSO.getDDB();
    }

    public static String formatName(String server, String db)
    {
        Debug.wassert(server != null && server.length() > 0,
                      "Invalid data server name");
        Debug.wassert(db != null && db.length() > 0, "Invalid database name");

        // Same form as getDisplayName, e.g. server SRV1 and database db1 give "SRV1.db1".
        return server + "." + db;
    }

    /**
     * Return the name of this SO.
     */

    @Override
    public String getDisplayName()
    {
        return getServer() + "." + getDatabase();
    }

    /**
     * Return the long name of this SO: connection type, server and database.
     */
    public String getLongName()
    {
        // For example, a primary connection to SRV1.db1 gives "PRI.SRV1.db1".
        return getConnectionType() + "." + getServer() + "." + getDatabase();
    }

    /**
     * Load this object with values from the result set.
     * @param rs The result set giving connection values.
     */

    public void load(ASResultSet rs) throws SQLException
    {
        // Columns are read by position: 1 type, 2 server, 3 database, 4 maintenance user, 5 last
        // commit table, 6 log locator, 7 state, 8 reason code. A change to the query's column
        // order must be mirrored here.
        Debug.wassert(rs != null,this,"Null result set");

        // connection attributes
        _connType = rs.getColumnString(1);

        // The type is checked first, so a row with a bad type fails before server and database are
        // read.
        if (!isPrimary() && !isReplicate())
        {
            String error = ASEUtils.getString("ERR_INVALID_SQL_CONN_TYPE_FLD");
            // This exception has no SQL state, so when load runs inside getConnections or
            // getReplicateConnections the catch there treats it like JZ0R2: the rows loaded before
            // it are returned and the rest are dropped without an error.
            throw new SQLException(error);
        }

        // Server and database must both be non-empty; either one null or empty rejects the row.
        _DS = rs.getColumnString(2);
        _DB = rs.getColumnString(3);

        if ((_DS == null) || (_DS.length() == 0) ||
            (_DB == null) || (_DB.length() == 0))
        {
            String error = ASEUtils.getString("ERR_INVALID_SQL_CONN_FLD");
            throw new SQLException(error);
        }

        _lastCommitTable = rs.getColumnString(5);
        _maintUser = rs.getColumnString(4);
        _logLocator = rs.getColumnString(6);

        int state = rs.getColumnInt(7);

        // Only the states 1, 0, -1 and 3 are accepted. Any other value rejects the row before
        // setState is called, but the fields read above stay set.
        if (state != 1 &&
            state != 0 &&
            state != -1 &&
            state != 3)
        {
            String error = ASEUtils.getString("ERR_INVALID_SQL_SUB_STATUS_FLD");
            throw new SQLException(error);
        }

        setState(state);
        String reason = rs.getColumnString(8);
        setReasonCode(reason);
    }

    // createConnection
    @Override
    public void create() throws SQLException
    {
        String server = getServer();
        Debug.wassert(server != null && server.length() > 0,this,
                      "Server name is null or blank");

        String db = getDatabase();
        Debug.wassert(db != null && db.length() > 0, this,
                      "Database name is null or blank");

        String user = getMaintUser();
        Debug.wassert(user != null && user.length() > 0, this,
                      "Maintenance user is null or blank");

        String cmdStr = null;

        // DDB, server, database and maintenance user are passed in this order to all four create
        // templates.
        String args[] = { getDDB(), server, db, user };
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

        if (isPrimary())
        {
            // The default maintenance user selects a separate template for each connection type.
            if (user.equals(ASEUtils.getString("REP_CONN_DEFAULT_USER")))
                cmdStr = bundle.getString("CREATE_PRIMARY_CONN_DEF_USER",
                                          args);
            else
                cmdStr = bundle.getString("CREATE_PRIMARY_CONN", args);
        }
        else if (isReplicate())
        {
            if (user.equals(ASEUtils.getString("REP_CONN_DEFAULT_USER")))
                cmdStr = bundle.getString("CREATE_REPLICATE_CONN_DEF_USER",
                                          args);
            else
                cmdStr = bundle.getString("CREATE_REPLICATE_CONN", args);
        }
        else
        {
            Debug.wassert(false, this, "Invalid Connection Type");
        }

        getConnection().executeCommand(cmdStr);

        Debug.trace(this,"executeCommand results: ");
    }

    // dropConnection
    @Override
    public void remove() throws SQLException
    {
        String cmdStr = null;
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

        if (isPrimary())
        {
            cmdStr = bundle.getString("DROP_PRIMARY_CONN", getDDB(),
                                      getServer(), getDatabase());
        }
        else if (isReplicate())
        {
            cmdStr = bundle.getString("DROP_REPLICATE_CONN", getDDB(),
                                      getServer(), getDatabase());
        }
        else
        {
            Debug.wassert(false, this, "Invalid Connection Type");
        }

        getConnection().executeCommand(cmdStr);
    }

    //
    // Connection attribute getters and setters
    //

    public java.lang.String getServer()
    {
        return _DS;
    }

    public void setServer(String server)
    {
        Debug.wassert(server != null && server.length() > 0,this,
                      "Attempting to set data server name to null or blank.");

        _DS = server;
    }

    public java.lang.String getDatabase()
    {
        return _DB;
    }

    public void setDatabase(String db)
    {
        Debug.wassert(db != null && db.length() > 0,this,
                      "Attempting to set database name to null or blank.");

        _DB = db;
    }

    public String getConnectionType() { return _connType; }

    public boolean isPrimary()
    {
        boolean result = false;

        // A type that was never loaded or set counts as neither primary nor replicate.
        if (_connType != null)
            result = _connType.equals("PRI");

        return result;
    }

    public boolean isReplicate()
    {
        boolean result = false;

        if (_connType != null)
            result = _connType.equals("REP");

        return result;
    }

    public String getTypeString()
    {
        String str = null;

        if (isPrimary())
            str = ASEUtils.getString("DISP_PRIMARY_CONN");
        else if (isReplicate())
            str = ASEUtils.getString("DISP_REPLICATE_CONN");
        else
            Debug.wassert(false, this, "Invalid Connection Type");

        return str;
    }

    public java.lang.String getLastCommitTable()
    {
        return _lastCommitTable;
    }

    public java.lang.String getMaintUser()
    {
        return _maintUser;
    }

    /**
     * No blank check here; create asserts the user is non-blank before it builds its command.
     */
    public void setMaintUser(String maintUser)
    {
        _maintUser = maintUser;
    }

    public java.lang.String getLogLocator()
    {
        return _logLocator;
    }

    public void setPrimaryConnType()
    {
        _connType = "PRI";
    }

    public void setReplicateConnType()
    {
        _connType = "REP";
    }

    /**
     * Return the resume command for resuming this connection.
     * It uses a resource from the sql bundle to get the command string.
     */
    public String resume()
    {
        String cmd;
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        // Any connection that is not primary, including one whose type was never set, gets the
        // replicate command.
        if (isPrimary())
        {
            cmd = bundle.getString("RESUME_PRIMARY_CONN", getDDB(),
                                   getServer(), getDatabase());
        }
        else
        {
            cmd = bundle.getString("RESUME_REPLICATE_CONN", getDDB(),
                                   getServer(), getDatabase());
        }

        Debug.wassert(cmd != null && cmd.length() > 0, this,
                      "Invalid SQL Resource");
        return cmd;
    }

    /**
     * Return the suspend command for suspending this connection.
     * It uses a resource from the sql bundle to get the command string.
     */
    public String suspend()
    {
        String cmd;
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        // As in resume, anything not primary gets the replicate command.
        if (isPrimary())
        {
            cmd = bundle.getString("SUSPEND_PRIMARY_CONN", getDDB(),
                                   getServer(), getDatabase());
        }
        else
        {
            cmd = bundle.getString("SUSPEND_REPLICATE_CONN", getDDB(),
                                   getServer(), getDatabase());
        }

        Debug.wassert(cmd != null && cmd.length() > 0, this,
                      "Invalid SQL Resource");
        return cmd;
    }

    /**
     * Return the list of all connecitons that have been created for a
     * DDB. This includes primary and replicate connections.
     * no side effect.
     *
     * @param   con     connection to the server
     * @param   ddb     DDB name
     * @param   rs      Parent Replication Service Object 
     */
    public static Enumeration getConnections(ASConnection con, String ddb,
                                             ReplicationSO rs)
        throws SQLException
    {
        Debug.wassert(con != null, "Null connection parameter");
        Debug.wassert((ddb != null) && (ddb.length() > 0),"Null or empty ddb parameter");

        Vector list = new Vector();     // to keep all the connections.

        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

        ASResultSet rset =  new ASResultSet(con);

        try
        {
            String cmdstr = bundle.getString("QUERY_CONNECTIONS", ddb);
            rset.open(cmdstr);
            while (rset.getNextRow())
            {
                ConnectionSO c = new ConnectionSO(con, ddb, rs);
                c.load(rset);
                list.addElement(c);
            }
        }
        catch (SQLException ex)
        {
            // the JZ0R2 state (and a missing state) means no connections;
            // anything else is rethrown to the caller.
            if (ex.getSQLState() != null && !ex.getSQLState().equals("JZ0R2"))
              throw ex;
        }
        finally
        {
            // Close errors are ignored so they cannot replace an exception already leaving the try
            // block or discard the rows collected.
            try { rset.close(); } catch (SQLException ex) { };
        }

        // The enumeration walks a new Vector, so it lists the connections as read by this call. It
        // is empty when the server reports JZ0R2.
        return list.elements();
    }

    /**
     * Return the list of the replicate connections only.
     * no side effect.
     * @param   con     connection to the server
     * @param   ddb     DDB name
     * @param   rs      Parent Replication Service Object 
     */
    public static Enumeration getReplicateConnections(ASConnection con,
                                                      String ddb,
                                                      ReplicationSO rs)
        throws SQLException
    {
        Vector list = new Vector();

        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");

        ASResultSet rset =  new ASResultSet(con);

        try
        {
            String cmdstr = bundle.getString("QUERY_REP_CONNECTIONS", ddb);
            rset.open(cmdstr);
            while (rset.getNextRow())
            {
                ConnectionSO c = new ConnectionSO(con, ddb, rs);
                c.load(rset);
                list.addElement(c);
            }
        }
        catch (SQLException ex)
        {
            // the JZ0R2 state (and a missing state) means no connections;
            // anything else is rethrown to the caller.
            if (ex.getSQLState() != null && !ex.getSQLState().equals("JZ0R2"))
              throw ex;
        }
        finally
        {
            try
            { rset.close(); }
            catch (SQLException ex)
            { }
        }

        return list.elements();
    }

    //
    // Implementation of SystemObject methods
    //

    @Override
    public List open(int order, Object args[]) throws SQLException
    {
        // Stays null when the type is neither primary nor replicate, so the caller then gets null
        // instead of a list.
        Vector list = null;

        //
        // A primary connection lists its publications,
        // a replicate connection lists its subscriptions.
        //

        if (isPrimary())
        {
            Debug.trace(this, "Open Primary Connection - " + getDisplayName());

            list =  getPublications();
        }
        else if (isReplicate())
        {
            Debug.trace(this, "Open Replicate Connection - "+getDisplayName());
            list = getSubscriptions();
        }
        else
        {
            Debug.wassert(false, "Invalid Connection Type");
        }

        return (List)list;
    }

    //
    // Implementation helpers
    //

    /**
     * Returns a List of all the Publications that have been defined
     * for this current connection.
     * @return  Vector of Publication SystemObjects
     */
    protected Vector getPublications() throws SQLException
    {
        Vector _plist = new Vector();

        // get command string
        String sql;
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        sql = bundle.getString("QUERY_PUBLICATIONS",getDDB(),getServer(),getDatabase());

        // Unlike getConnections, every SQLException here, JZ0R2 included, reaches the caller.
        try
        {
            getRSet().open(sql);
            while (getRSet().getNextRow())
            {
                PublicationSO pobj = new PublicationSO(getConnection(),getDDB());
                pobj.load(getRSet());
                _plist.addElement(pobj);
            }
        }
        finally
        {
            // The shared result set is closed even when a load fails, so the next query on it can
            // open. A close error is ignored so it cannot hide the load failure.
            try { getRSet().close(); } catch (SQLException e) {}
        }

        return _plist;
    }

    /**
     * Returns all of the subscriptions that are currently registered to the
     * database that this replicate simple connection is in reference to.
     * 
     * @return  List of Subscription SystemObjects
     */
    protected Vector getSubscriptions() throws SQLException
    {
        Vector _slist = new Vector();

        // get command string
        String sql;
        RLSQLResourceBundle bundle = RLSQLResourceBundle.getSQLBundle("");
        sql = bundle.getString("QUERY_SUBSCRIPTIONS",getDDB(),getServer(),getDatabase());

        try
        {
            getRSet().open(sql);
            while (getRSet().getNextRow())
            {
                // Subscriptions get this connection as their parent; publications are built
                // without one.
                SubscriptionSO sobj = new SubscriptionSO(getConnection(),getDDB(),this);
                sobj.load(getRSet());
                _slist.addElement(sobj);
            }
        }
        finally
        {
            try { getRSet().close(); } catch (SQLException ex) {};
        }

        return _slist;
    }

    //
    // SystemObjectDescriptor override
    //
    @Override
    public String getDisplayType()
    {
        return ASEUtils.getString("CONN_PROP_DISP_TYPE");
    }
}
