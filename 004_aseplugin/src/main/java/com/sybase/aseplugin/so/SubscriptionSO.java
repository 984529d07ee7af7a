package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents one replication subscription in a DDB. It is filled either from a query row through
 * load or through the setters. Create, drop, resume, suspend, materialize and validate statements
 * come from SQL resource bundle templates.
 */
public class SubscriptionSO extends ReplicationStatusSO {
    // Connection holding the DDB of this subscription
    ConnectionSO _connSO = null;

    protected String _ds = null;

    protected String _db = null;

    protected String _name;

    protected String _publication = null;

    protected boolean _allArticles = false;

    protected boolean _materializeAll = false;

    protected boolean _validateAll = false;

    /**
     * Constructor that takes a network connection from the caller
     * 
     * @param conn
     *            network connection
     * @param ddb
     *            DDB where this publication is located
     */
    public SubscriptionSO(ASConnection conn, String ddb, ConnectionSO connSO) {
        super(conn);
        Debug.wassert(conn != null, this, "Null network connection parameter");
        _connSO = connSO;
    }

    /**
     * @return the DDB SQL Server connection object
     */
    public ConnectionSO getConnectionSO() {
        return _connSO;
    }

    public synchronized String getDDB() {
        // The DDB is always taken from the ConnectionSO. A null connSO makes this throw
        // NullPointerException.
        return getConnectionSO().getDDB();
    }

    /**
     * @return the subscription name
     */
    public String getDisplayName() {
        return _name;
    }

    /**
     * @return the subscription name
     */
    public String getLongName() {
        return getDisplayName();
    }

    /**
     * Loads attributes from result set
     * 
     * @param rs
     *            result set
     */
    public void load(ASResultSet rs) throws SQLException {
        // Fields are assigned as each column is read. If a later column fails its check, the
        // fields read before it keep their new values.
        Debug.wassert(rs != null, this, "Null result set");

        // 1 - Data Server Name
        _ds = rs.getColumnString(1);
        if ((_ds == null) || (_ds.length() == 0)) {
            String message = ASEUtils.getString("ERR_INVALID_SQL_SUB_DS_FLD");
            throw new SQLException(message);
        }

        // 2 - Databasename
        _db = rs.getColumnString(2);
        if ((_db == null) || (_db.length() == 0)) {
            String message = ASEUtils.getString("ERR_INVALID_SQL_SUB_DB_FLD");
            throw new SQLException(message);
        }

        // 3 - Subscription name
        _name = rs.getColumnString(3);
        if ((_name == null) || (_name.length() == 0)) {
            String message = ASEUtils.getString("ERR_INVALID_SQL_SUB_NAME_FLD");
            throw new SQLException(message);
        }

        // 6- Publication name
        _publication = rs.getColumnString(6);
        // Column 6 is checked before columns 4 and 5, so every required name is present before the
        // state is set.
        if ((_publication == null) || (_publication.length() == 0)) {
            String message = ASEUtils.getString("ERR_INVALID_SQL_SUB_PUB_NAME_FLD");
            throw new SQLException(message);
        }

        // 4 - Status
        int status = rs.getColumnInt(4);
        // Only the status codes 1, 0, -1 and 3 are accepted. Any other value is rejected before
        // setState, so the state never holds an unrecognized code.
        if ((status != 1)
                && (status != 0)
                && (status != -1)
                && (status != 3)) {
            String message = ASEUtils.getString("ERR_INVALID_SQL_SUB_STATUS_FLD");
            throw new SQLException(message);
        }
        // The reason code in column 5 is not checked and may be null or empty.
        setState(status);

        // 5 - Reason Code
        setReasonCode(rs.getColumnString(5));

    }

    /**
     * Create an REP subscription
     */
    public void create() throws SQLException {
        String server = getServer();
        // The server and database must already be set, through load or the setters, before create
        // is called.
        Debug.wassert(((server != null) && (server.length() > 0)), this,
                "Server name is null or blank");

        String database = getDatabase();
        Debug.wassert(((database != null) && (database.length() > 0)), this,
                "Database name is null or blank");

        // The positions in this array are what the CREATE_SUBSCRIPTION template refers to.
        // Reordering them changes the generated statement.
        String param[] = { getDDB(), server, database, getPublication(),
                getDisplayName() };

        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "CREATE_SUBSCRIPTION", param);
        getConnection().executeCommand(query);
    }

    /**
     * Drop an REP subscription
     */
    public void remove() throws SQLException {
        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "DROP_SUBSCRIPTION", getDDB(), getDisplayName());
        getConnection().executeCommand(query);
    }

    /**
     * Sets the subscription name
     * 
     * @param name
     *            subscription name
     */
    public void setSubName(String name) {
        Debug.wassert(((name != null) && (name.length() > 0)), this,
                "Null or empty subscription name");
        _name = name;
    }

    /**
     * @return the data server name attribute of the subscription
     */
    public String getServer() {
        return _ds;
    }

    /**
     * Set the data server name for the subscription
     * 
     * @param server
     *            data server name
     */
    public void setServer(String server) {
        Debug.wassert(((server != null) && (server.length() > 0)), this,
                "Null or empty data server name");
        _ds = server;
    }

    /**
     * @return the database name attribute of the subscription
     */
    public String getDatabase() {
        return _db;
    }

    /**
     * Set the database name for the subscription
     * 
     * @param db
     *            database name
     */
    public void setDatabase(String db) {
        Debug.wassert(((db != null) && (db.length() > 0)), this,
                "Null or empty database name");
        _db = db;
    }

    /**
     * Set the publication name for the subscription
     * 
     * @param publication
     *            publication name
     */
    public void setPublication(String publication) {
        Debug.wassert(((publication != null) && (publication.length() > 0)),
                this, "Null or empty publication name");
        _publication = publication;
    }

    /**
     * @return the publication name of the subscription
     */
    public String getPublication() {
        return _publication;
    }

    /**
     * Set the subscribe to all attribute
     * 
     * @param all
     *            true if subscribe to all articles, false if not
     */
    public void setAllArticles(boolean all) {
        _allArticles = all;
    }

    /**
     * @return true if subscribe to all articles flag is set, false otherwise
     */
    public boolean isAllArticles() {
        return _allArticles;
    }

    /**
     * Set the materialize all flag
     * 
     * @param materialize
     *            true if materialize all, false if not
     */
    public void setMaterializeAll(boolean materialize) {
        _materializeAll = materialize;
    }

    /**
     * @return true if materialize all flag is set, false otherwise
     */
    public boolean isMaterializeAll() {
        return _materializeAll;
    }

    /**
     * @param validate
     *            the validate flag is true if validate subscription after
     *            materialization(s) is set true
     */
    public void setValidateAll(boolean validate) {
        _validateAll = validate;
    }

    /**
     * @return true if the flag for validate subscription after materialization
     *         is set true otherwise false
     */
    public boolean isValidateAll() {
        return _validateAll;
    }

    /**
     * This routine formulates and returns the query to resume a suspended
     * subscription
     */
    public String resume() {
        String ddb = getDDB();
        String sub = getDisplayName();

        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "RESUME_SUB", ddb, sub);
        Debug.wassert(((query != null) && (query.length() > 0)), this,
                "Invalid SQL Resource");
        return query;
    }

    /**
     * This routine formulates and returns the query to suspend an active
     * subscription
     */
    public String suspend() {
        // Only builds the statement, like resume. Nothing is executed here.
        String ddb = getDDB();
        String sub = getDisplayName();

        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "SUSPEND_SUB", ddb, sub);
        Debug.wassert(((query != null) && (query.length() > 0)), this,
                "Invalid SQL Resource");

        return query;
    }

    /**
     * This routine formulates and executes the query to materialize a
     * subscription.
     */
    public void doMaterialize() throws Exception {
        String ddb = getDDB();

        String sub = getDisplayName();

        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "MATERIALIZE_SUB", ddb, sub);

        Support.getViewerSupport().startWait();
        try {
            getConnection().executeCommand(query);
        } finally {
            Support.getViewerSupport().endWait();
        }
    }

    /**
     * This routine formulates and executes the query to validate a
     * subscription.
     */
    public void doValidate() throws Exception {
        String ddb = getDDB();

        String sub = getDisplayName();

        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "VALIDATE_SUB", ddb, sub);

        Support.getViewerSupport().startWait();
        try {
            getConnection().executeCommand(query);
        } finally {
            Support.getViewerSupport().endWait();
        }
    }

    /**
     * Runs the commands one at a time in list order, each with its own wait indicator. Every
     * element must be a String, or the cast throws ClassCastException.
     */
    public void submitCmds(Vector cmdV) throws Exception {
        Debug.wassert((cmdV != null) && (cmdV.size() > 0),
                "Null or empty command list parameter");

        Enumeration e2 = cmdV.elements();
        while (e2.hasMoreElements()) {
            String cmd = (String) e2.nextElement();
            Support.getViewerSupport().startWait();
            try {
                getConnection().executeCommand(cmd);
            } finally {
                Support.getViewerSupport().endWait();
            }
        }

    }

    /**
     * This method creates subscriptions from ResultSets
     * 
     */
    public static Enumeration getSubscriptions(ASConnection conn,
            String ddbName, String publishServer, String publishDatabase,
            ConnectionSO connSO) throws SQLException {
        // Runs QUERY_SUBSCRIPTIONS for the given DDB, server and database and builds one
        // SubscriptionSO per row. All of them share conn and connSO.
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert((ddbName != null) && (ddbName.length() > 0),
                "Null or empty ddb parameter");
        Debug.wassert((publishServer != null) && (publishServer.length() > 0),
                "Null or empty data server parameter");
        Debug.wassert(
                (publishDatabase != null) && (publishDatabase.length() > 0),
                "Null or empty database parameter");

        Vector subVec = new Vector();
        RLSQLResourceBundle sqlResources = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rs = new ASResultSet(conn);
        try {
            rs.open(sqlResources.getString("QUERY_SUBSCRIPTIONS", ddbName,
                    publishServer, publishDatabase));

            while (rs.getNextRow()) {
                SubscriptionSO subSO = new SubscriptionSO(conn, ddbName,
                        connSO);
                subSO.load(rs);
                subVec.addElement(subSO);
            }
        } catch (SQLException e) {
            // JZ0R2 means no information is available; the result is then
            // just an empty list
            String state = e.getSQLState();
            // Any other SQL error is rethrown and rows already loaded are discarded. This includes
            // exceptions thrown by load for an invalid row, since those carry a null SQLState.
            if (!"JZ0R2".equals(state)) {
                throw e;
            }
        } finally {
            try {
                // The result set is closed on every path. A failure to close is ignored so it
                // cannot replace the query's own outcome or exception.
                rs.close();
            } catch (SQLException e) {
            }
        }
        return subVec.elements();
    }

    /**
     * Lists the articles of this subscription, one RepArticleSO per row of QUERY_REP_ARTICLES.
     */
    public java.util.List open(int order, Object[] params) throws SQLException {
        Debug.trace(this, "Open Subscription - " + getDisplayName());

        java.util.List list = new Vector();
        String query = RLSQLResourceBundle.getSQLBundle("").getString(
                "QUERY_REP_ARTICLES", getDDB(), getName());
        try {
            getRSet().open(query);

            while (getRSet().getNextRow()) {
                // Columns 4 and 5 hold the owner and table name. The formatted name is used only
                // to assert that the row names a real article.
                String articleObj = RepArticleSO.formatName(getRSet()
                        .getColumnString(4), // Table Owner
                        getRSet().getColumnString(5)); // Table Name
                Debug.wassert(
                        (articleObj != null) && (articleObj.length() > 0),
                        "Invalid Rep Article Name from DDB");
                RepArticleSO article = new RepArticleSO(getConnection(),
                        getDDB());
                article.load(getRSet());
                list.add(article);
            } // end - while further rep article rows exist in the repsource
            // database
        } finally {
            try {
                // Closed even when loading an article throws. Errors from close are ignored.
                getRSet().close();
            } catch (SQLException e) {
            }
        }

        return list;
    }

    // -- abstract implementations
    public String getDisplayType() {
        return ASEUtils.getString("SUB_PROP_DISP_TYPE");
    }

}
