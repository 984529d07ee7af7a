/*
 * Models one replication subscription held in a data distribution database (DDB). load fills it
 * from one row of the subscription query, and the setters do the same for a new subscription
 * before create runs. Each command method looks up a SQL pattern in RLSQLResourceBundle and fills
 * in the DDB name from the parent ConnectionSO and the subscription name. It then either runs the
 * statement on the inherited connection or returns it as text. getSubscriptions builds one object
 * per row for a given server and database, and open lists the subscription's replicated articles
 * as RepArticleSO objects.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * SubscriptionSO class represents a row of data in the table that is returned
 * when a Data Distribution Database (DDB) Replication Subscription is queried.
 */
public class SubscriptionSO extends ReplicationStatusSO {

    //the connection parent of this object, used to look up the DDB
    ConnectionSO _connSO = null;

    //Data server and database of the subscription
    protected String _ds = null;
    protected String _db = null;

    //The Subscription name
    protected String _name;

    //the publication which this subscription is to
    protected String _publication = null;
    //Should all articles from the publication be replicated
    protected boolean _allArticles = false;
    //Should MaterializeSubscription be queued automatically?
    protected boolean _materializeAll = false;
    //Should ValidateSubscription be queued automatically?
    protected boolean _validateAll = false;

    /**
    * Constructor
    * @param conn    ASEConnection identifies the DS to which this object is
    *                attached
    * @param ddb   String identifies the database that holds connections
    *                to the DS to which this object is attached
    * @param connSO ConnectionSO which is an affilliated parent
    */
    public SubscriptionSO(ASConnection conn, String ddb, ConnectionSO connSO) {
        super(conn);
        Debug.wassert((conn != null), this, "Null network connection parameter");
        _connSO = connSO;
    }

    //  Get the ConnectionSO parent of this Subscription to the DDB is within
    public ConnectionSO getConnectionSO() {
        return _connSO;
    }

    /**
    * Return the data distribution database (DDB) this object was defined in.
    * @return String DDB Name
    */
    public synchronized String getDDB() {
        // Asks the parent on each call rather than caching, so the result always follows the
        // parent's current DDB.
        return getConnectionSO().getDDB();
    }

    /**
     * The display name is the key (external) name of the object.
     * @return String the external version of the subscription name
     */
    public String getDisplayName() {
        // Null until load or setSubName assigns it.
        return _name;
    }

    /**
     * The long name is the key (external) name for the subscription object.
     * It is the same as the display name for a Subscription object.
     * @return String the long name for the object
     */
    public String getLongName() {
        return getDisplayName();
    }

    /**
    * Load the subscription from the result set.
    * @param rs   the result set from which the data is loaded
    * @exception   SQLException   thrown upon system error.
    */
    public void load(ASResultSet rs) throws SQLException {
        Debug.wassert((rs != null), this, "Null result set");

        // Columns are read by fixed position in this order: 1 server, 2 database, 3 name, 6
        // publication, 4 status, 5 reason. The first null or empty required field stops loading
        // with a localized SQLException, and fields read before it stay assigned.
        _ds = rs.getColumnString(1);
        if (_ds == null || _ds.length() == 0) {
            String msg = MessageText.getString("ERR_INVALID_SQL_SUB_DS_FLD");
            throw new SQLException(msg);
        }

        _db = rs.getColumnString(2);
        if (_db == null || _db.length() == 0) {
            String msg = MessageText.getString("ERR_INVALID_SQL_SUB_DB_FLD");
            throw new SQLException(msg);
        }

        _name = rs.getColumnString(3);
        if (_name == null || _name.length() == 0) {
            String msg = MessageText.getString("ERR_INVALID_SQL_SUB_NAME_FLD");
            throw new SQLException(msg);
        }

        _publication = rs.getColumnString(6);
        if (_publication == null || _publication.length() == 0) {
            String msg = MessageText.getString("ERR_INVALID_SQL_SUB_PUB_NAME_FLD");
            throw new SQLException(msg);
        }

        // Only 1, 0, -1 and 3 are accepted. For example, a status of 2 raises
        // ERR_INVALID_SQL_SUB_STATUS_FLD, and setState is never reached.
        int sstatus = rs.getColumnInt(4);
        if (sstatus != 1 && sstatus != 0 && sstatus != -1 && sstatus != 3) {
            String msg = MessageText.getString("ERR_INVALID_SQL_SUB_STATUS_FLD");
            throw new SQLException(msg);
        }
        setState(sstatus);

        // The reason column is not checked, so a null or empty reason is passed to setReasonCode
        // as it is.
        String reason = rs.getColumnString(5);
        setReasonCode(reason);
    }

    /**
     * Create the subscription in the database with the current settings.
     * @exception SQLException thrown upon sql error
     */
    public void create() throws SQLException {
        //Make sure all is not null
        String ds = getServer();
        // Only server and database are asserted non-empty here. Publication and name go into the
        // statement unchecked, so setPublication and setSubName should run first. The position of
        // each value in the parameter array decides which placeholder of CREATE_SUBSCRIPTION it
        // fills.
        Debug.wassert(ds != null && ds.length() > 0,
                      this,
                      "Server name is null or blank");
        String db = getDatabase();
        Debug.wassert(db != null && db.length() > 0,
                      this,
                      "Database name is null or blank");

        //Populate the statement - parameters
        String[] Params = {getDDB(), //ddb context
                          ds, //data server
                          db, //database
                          getPublication(), //publication name
                          getDisplayName()}; //subscription name

        //Retrieve the statement with Parameters filled
        String stmt = RLSQLResourceBundle.getSQLBundle("").getString("CREATE_SUBSCRIPTION",Params);

        //Execute the Statement
        getConnection().executeCommand(stmt);
    }

    /**
     * Remove the subscription from the database.
     * @exception SQLException
     */
    public void remove() throws SQLException {
        // The DDB and subscription name alone identify the subscription to drop; server, database
        // and publication are not part of the statement.
        String DDB = getDDB();
        String name = getDisplayName();

        //Retrieve the statement
        String stmt = RLSQLResourceBundle.getSQLBundle("").getString("DROP_SUBSCRIPTION", DDB, name);

        //Execute the statement
        getConnection().executeCommand(stmt);
    }

    /**
     * Set the name of the subscription.
     * @param subname String name of the subscription
     */
    public void setSubName(String subname) {
        // Replaces the name that every later DDB command uses to identify this subscription.
        Debug.wassert((subname != null && subname.length() > 0), this, "Null or empty subscription name");
        _name = subname;
    }

    //Utility set/get methods for the different options
    public String getServer() {
        return _ds;
    }

    public void setServer(String server) {
        Debug.wassert(server != null &&
                      server.length() > 0,
                      this,
                      "Null or empty data server name");
        _ds = server;
    }

    //Database name
    public String getDatabase() {
        return _db;
    }

    public void setDatabase(String db) {
        Debug.wassert(db != null && db.length() > 0,
                      this,
                      "Null or empty database name");
        _db = db;
    }

    //Publication name
    public void setPublication(String publication) {
        Debug.wassert(publication != null &&
                      publication.length() > 0,
                      this,
                      "Null or empty publication name");
        _publication = publication;
    }

    public String getPublication() {
        return _publication;
    }

    //All articles from the publication that may be replicated
    public void setAllArticles(boolean Flag) {
        _allArticles = Flag;
    }

    public boolean isAllArticles() {
        return _allArticles;
    }

    //MaterializeAll
    public void setMaterializeAll(boolean Flag) {
        _materializeAll = Flag;
    }

    public boolean isMaterializeAll() {
        return _materializeAll;
    }

    //ValidateAll
    public void setValidateAll(boolean Flag) {
        _validateAll = Flag;
    }

    public boolean isValidateAll() {
        return _validateAll;
    }

    /**
    * Create resume subscription SQL string.
    * @return resume subscription sql string.
    */
    public String resume() {
        // Only builds the statement and never runs it. The caller executes it, for example by
        // collecting it into a Vector for submitCmds.
        String str = RLSQLResourceBundle.getSQLBundle("").getString("RESUME_SUB", getDDB(), getDisplayName());
        Debug.wassert(str != null && str.length() > 0,
                      this,
                      "Invalid SQL Resource");
        return str;
    }

    /**
    * Create suspend subscription SQL string.
    * @return suspend subscription sql string.
    */
    public String suspend() {
        // Mirrors resume with the SUSPEND_SUB pattern; the string is returned unrun.
        String str = RLSQLResourceBundle.getSQLBundle("").getString("SUSPEND_SUB",
                                               getDDB(),
                                               getDisplayName());
        Debug.wassert(str != null && str.length() > 0,
                      this,
                      "Invalid SQL Resource");
        return str;
    }

    /**
    * Queue MaterializeSubscription
    * @exception Exception thrown upon error
    */
    public void doMaterialize() throws Exception {
        String Stmt = RLSQLResourceBundle.getSQLBundle("").getString("MATERIALIZE_SUB",
                                                getDDB(),
                                                getDisplayName());

        // startWait and endWait bracket the command so the viewer shows a wait state while it
        // runs.
        Support.getViewerSupport().startWait();
        getConnection().executeCommand(Stmt);
        Support.getViewerSupport().endWait();
    }

    /**
    * Revalidate the subscription
    * @exception Exception thrown upon error
    */
    public void doValidate() throws Exception {
        String Stmt = RLSQLResourceBundle.getSQLBundle("").getString("VALIDATE_SUB",
                                                getDDB(),
                                                getDisplayName());

        //Execute the statements
        Support.getViewerSupport().startWait();
        getConnection().executeCommand(Stmt);
        Support.getViewerSupport().endWait();
    }

    /**
    *   Given a Vector of String command statements, execute in order.
    * @param cmds   Vector of sql strings
    * @exception Exception thrown upon error
    */
    public void submitCmds(Vector cmds) throws Exception {
        Debug.wassert((cmds != null && cmds.size() > 0),
                      "Null or empty command list parameter");

        String cmd = null;
        Enumeration e = cmds.elements();
        // Commands run one at a time in Vector order, each with its own wait bracket. An exception
        // stops the loop, so earlier commands are already applied and later ones never run.
        while (e.hasMoreElements()) {
            cmd = (String)e.nextElement();
            Support.getViewerSupport().startWait();
            getConnection().executeCommand(cmd);
            Support.getViewerSupport().endWait();
        }
    }

    /**
    * Return all known subscriptions in the DDB restricted to a single DS and DB
    * @param conn   underlying connection object
    * @param ddb    name of the data distribution database
    * @param ds name of the data server connection
    * @param db   name of the database connection
    * @param connSO ConnectionSO which is an affiliated parent
    * @return Enumeration empty or full of SubscriptionSO instances describing
    *                every known subscription in the DDB
    * @exception SQLException thrown on error
    */
    public static Enumeration getSubscriptions(ASConnection conn,
            String ddb,
            String ds,
            String db,
    ConnectionSO connSO) throws SQLException {
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert((ddb != null) && (ddb.length() > 0),
                      "Null or empty ddb parameter");
        Debug.wassert((ds != null) && (ds.length() > 0),
                      "Null or empty data server parameter");
        Debug.wassert((db != null) && (db.length() > 0),
                      "Null or empty database parameter");
        // Rows are gathered in a Vector and returned as an Enumeration, so no matching rows gives
        // an empty enumeration, not null.
        Vector v = new Vector();

        //Look up the query
        RLSQLResourceBundle lookup = RLSQLResourceBundle.getSQLBundle("");
        // The method is static, so it opens its own result set on the caller's connection instead
        // of an instance's _rset.
        ASResultSet rs = new ASResultSet(conn);

        //Execute the batch
        try {
            // The DDB, server and database fill the query's three placeholders in that order.
            rs.open(lookup.getString("QUERY_SUBSCRIPTIONS", ddb, ds, db));
            while (rs.getNextRow()) {
                // Every row gets a fresh object with the same connection, DDB and parent, and load
                // reads the current row before the cursor moves on.
                SubscriptionSO sub = new SubscriptionSO(conn, ddb, connSO);
                sub.load(rs);
                v.addElement(sub);
            }
        } catch (SQLException s) {
            //ignore the error with SQL state JZ0R2
            if (s.getSQLState().equals("JZ0R2") == false) {
                // A SQLException with state JZ0R2 is swallowed, and the subscriptions collected so
                // far are returned. Any other is rethrown, after the finally block has closed the
                // result set.
                throw s;
            }
        } finally {
            try {
                // Close errors are ignored so they cannot replace the exception or result already
                // on its way out.
                rs.close();
            } catch (SQLException sq) {
                //Ignore
            }
        }

        //Return the vector as an enumeration
        return v.elements();
    }

    //Open the subscription -- get all the replicated objects
    //  of the publication.
    public List open(int orderCol) throws SQLException {
        Debug.trace(this, "Open Subscription - " + getDisplayName());

        Vector v = new Vector();

        //Execute the query
        String cmd = RLSQLResourceBundle.getSQLBundle("").getString("QUERY_REP_ARTICLES",
                                                  getDDB(),
                                                  getName());

        try {
            _rset.open(cmd);
            while (_rset.getNextRow()) {
                // Columns 4 and 5 are formatted into an article name only so it can be asserted
                // non-empty. RepArticleSO.load then reads the same row itself.
                String test = RepArticleSO.formatName(_rset.getColumnString(4),
                        _rset.getColumnString(5));
                Debug.wassert(test != null &&
                              test.length() > 0,
                              "Invalid Rep Article Name from DDB");

                RepArticleSO article = new
                                       RepArticleSO(getConnection(), getDDB());

                article.load(_rset);
                v.addElement(article);
            }
        } finally {
            try {
                // The shared result set is closed even when a row fails, so a later open on this
                // object can reuse it.
                _rset.close();
            } catch (SQLException s) {
                //Ignore
            }
        }

        return v;
    }

    /**
     * Returns a human-readable localized type description.
     * @return String - a localized string describing this object type
     */
    public String getDisplayType() {
        return MessageText.getString("SUB_PROP_DISP_TYPE");
    }

}
