/*
 * Represents one replication article, a table or procedure belonging to a publication inside a
 * DDB, and runs the server commands that create or drop it. Instances are either filled from a
 * query row by load or built through the setters before create. The SQL text for every command and
 * query comes from keyed templates in an RLSQLResourceBundle. The static getters run a template
 * query and turn each row into an ArticleSO or a field Vector. They share one error rule: an
 * SQLException with state "JZ0R2" is swallowed and the rows gathered so far are returned, while
 * any other is rethrown after the result set is closed.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ArticleSO is used to represent a replication article.
 */
public
class   ArticleSO
    extends ASEBaseItemSO {

    /** Reference to the publication SO */
    private PublicationSO       _pubSO = null;
    /** The DDB name */
    private String      _ddb;
    /** If the article exists, then we only need to insert the new fields */
    protected boolean       _articleExists;

    // indexes into each field vector returned by getFields
    public static final
    int     FIELD_NAME_COL    = 0;
    /**
     * Slot 1 holds the datatype text built by RLMetaData.FormatDatatype, not the raw type name.
     */
    public static final
    int     FIELD_DATATYPE_COL      = 1;
    /**
     * Slot 2 holds the column id wrapped in an Integer.
     */
    public static final
    int     FIELD_COLID_COL   = 2;

    /**
     * Data server and database of the article, read from columns 1 and 2 by load or set through
     * setServer and setDatabase.
     */
    protected String    _ds;
    protected String    _db;
    /**
     * Either "table" or "procedure". isTable and isProcedure compare against these exact,
     * case-sensitive strings.
     */
    protected String    _type;
    protected String    _name = null;
    protected String    _owner = null;
    /**
     * Shadow table name from column 9 of the load row. It is not checked, so it may be empty.
     */
    protected String    _shadowTable = null;
    /**
     * Field list passed as the last argument of the CREATE_ARTICLE template. create replaces a
     * null or empty value with "0" for procedures.
     */
    protected String    _newArticleFields = null;

    /**
     * Construct an articleSO for the given connection and DDB.
     */
    public ArticleSO(ASConnection conn, String ddb) {
        super(conn);
        // The connection is handed to the base class before the arguments are checked with
        // Debug.wassert.
        Debug.wassert(conn != null, this,
                    "Null network connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0, this,
                    "Null or empty ddb parameter");

        _ddb = ddb;
    }

    /**
     * Get the publication semantic object which represents the
     * publication to which this article belongs.
     */
    public
    PublicationSO    getPublication() {
        return _pubSO;
    }

    /**
     * Set the publication semantic object which represents the
     * publication to which this article belongs.
     */
    public
    void    setPublication(PublicationSO pubSO) {
        // Must be set before create or remove, since both read the publication's display name.
        Debug.wassert(pubSO != null, this,
                    "Null publication semantic object parameter.");
        _pubSO = pubSO;
    }

    /**
     * Returns the DDB of this object.
     */
    public
    String  getDDB() {
        return _ddb;
    }

    /**
     * formatName formats the name of the article from the owner and name.
     */
    public
    static      String  formatName(String owner, String name) {
        // Unlike getLongName, this static helper asserts that both parts are non-empty before
        // joining them.
        Debug.wassert(owner != null && owner.length() > 0,
                    "Invalid owner");
        Debug.wassert(name != null && name.length() > 0,
                    "Invalid name");
        // Owner and name are joined with a dot, so "dbo" and "t1" give "dbo.t1".
        return owner + "." + name;
    }

    /**
     * Get the article name
     */
    public String getDisplayName() {
        return _name;
    }

    /**
     * Return the fully qualified name of the article
     */
    public String getLongName() {
        // Joins the current owner and name the same way formatName does, but without its checks.
        return getOwner() + "." + getDisplayName();
    }

    public String getDisplayType() {
        return ASEUtils.getString("ART_PROP_DISP_TYPE");
    }

    public Object[] getAttributes() {
        // Returns null rather than an attribute array.
        return null;
    }

    /**
     * Load the article SO from the given result set.
     */
    public
    void    load(ASResultSet rs)
                            throws SQLException {

    // Reads the row the caller has already moved to and never calls getNextRow itself, so the
    // static getters drive the loop. Columns used are 1 server, 2 database, 7 type, 5 name, 4
    // owner and 9 shadow table.
    Debug.wassert(rs != null, this, "Null result set");

        _ds = rs.getColumnString(1);
        // DataServer name shouldn't be empty
        if (_ds == null || _ds.length() == 0) {
            String msg = ASEUtils.getString("ERR_INVALID_SQL_ART_DS_FLD");
            throw new SQLException(msg);
        }
        _db = rs.getColumnString(2);
        // Database name shouldn't be empty
        if (_db == null || _db.length() == 0) {
            String msg = ASEUtils.getString("ERR_INVALID_SQL_ART_DB_FLD");
            throw new SQLException(msg);
        }
        // article type
        // 1. table
        // 2. procedure
        _type = rs.getColumnString(7);
        // The type is read before this check because isTable and isProcedure look at _type. Any
        // other value, including null, throws.
        if (!isTable() && !isProcedure()) {
            String msg = ASEUtils.getString("ERR_INVALID_SQL_ART_TYPE_FLD");
            throw new SQLException(msg);
        }
        // Checks run in this order, so a failing column throws after the earlier fields have
        // already been assigned to this object.
        _name = rs.getColumnString(5);
        if (_name == null || _name.length() == 0) {
            String msg = ASEUtils.getString("ERR_INVALID_SQL_ART_NAME_FLD");
            throw new SQLException(msg);
        }
        _owner = rs.getColumnString(4);
        if (_owner == null || _owner.length() == 0) {
            String msg = ASEUtils.getString("ERR_INVALID_SQL_ART_OWNER_FLD");
            throw new SQLException(msg);
        }
        _shadowTable = rs.getColumnString(9);
    }

    /**
     * Create the article on the server.
     */
    public
    void    create()
            throws SQLException {

        // The publication, its name, the article name and the owner are asserted before any SQL is
        // built, because all four are template arguments.
        Debug.wassert(getPublication() != null, this,
                "Publication semantic object attribute is not set.");
        String pubName = getPublication().getDisplayName();
        Debug.wassert(pubName != null && pubName.length() > 0, this,
                "Publication name is null or blank");
        String articleName = getDisplayName();
        Debug.wassert(articleName != null && articleName.length() > 0, this,
                "Article name is null or blank");
        String owner = getOwner();
        Debug.wassert(owner != null && owner.length() > 0, this,
                "Owner name is null or blank");
        // A procedure article without new fields gets "0" as its
        // field argument.
        if(isProcedure() && 
        		(_newArticleFields == null || _newArticleFields.length() == 0)) {
          // Storing "0" makes the field list non-null, so a new procedure article goes through
          // CREATE_ARTICLE with "0" as its fifth argument. The value stays in the field after the
          // call.
          _newArticleFields = "0";
        }
        // An existing article, or any table with no field list, uses CREATE_ARTICLE_NOFLDS with
        // ddb, publication, owner and name. Otherwise CREATE_ARTICLE adds the field list as a
        // fifth argument. An existing article ignores any field list that was set.
        if (_articleExists || _newArticleFields == null) {
            String [] args = {getDDB(), pubName, owner, articleName};
            RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
            String sqlStr = _bundle.getString("CREATE_ARTICLE_NOFLDS", args);
            getConnection().executeCommand(sqlStr);
        } else {
            String [] args = {getDDB(), pubName, owner, articleName,
                        _newArticleFields };
            RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
            String sqlStr = _bundle.getString("CREATE_ARTICLE", args);
            getConnection().executeCommand(sqlStr);
        }
    }

    /**
     * Remove the article from the server.
     */
    public void remove()
                            throws SQLException {

        Debug.wassert(getPublication() != null, this,
                    "Publication semantic object attribute is not set.");

        String pubName = getPublication().getDisplayName();
        // Same four arguments, in the same order, as the no-fields create template, filled into
        // DROP_ARTICLE.
        String [] args = {getDDB(), pubName, getOwner(), getDisplayName()};
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        String sqlStr = _bundle.getString("DROP_ARTICLE", args);
        getConnection().executeCommand(sqlStr);

    }

    /**
     * Get the Article data server
     */
    public
    String  getServer() {
        return _ds;
    }

    /**
     * Set the Article data server
     */
    public
    void    setServer(String server) {
        Debug.wassert(server != null && server.length() > 0, this,
                        "Null or empty data server name");
        _ds = server;
    }

    /**
     * Get the Article database
     */
    public
    String  getDatabase() {
        return _db;
    }

    /**
     * Set the Article database
     */
    public
    void    setDatabase(String db) {
        Debug.wassert(db != null && db.length() > 0, this,
                        "Null or empty database name");
        _db = db;
    }

    /**
     * Set the Article name
     */
    public  void    setArticleName(String name) {
        Debug.wassert(name != null && name.length() > 0, this,
                        "Null or empty article name");
        _name = name;
    }

    /**
     * Get the Article owner
     */
    public
    String  getOwner() {
        return _owner;
    }

    /**
     * Set the Article owner
     */
    public
    void    setOwner(String owner) {
        Debug.wassert(owner != null && owner.length() > 0, this,
                        "Null or empty owner");
        _owner = owner;
    }

    /**
     * Get the Article type
     */
    public
    String  getArticleType() {
        return _type;
    }

    /**
     * Test whether this an Article of type table
     */
    public  boolean isTable() {
        boolean res = false;
        // A null type yields false rather than an exception, so an article with no type set is
        // neither a table nor a procedure.
        if (getArticleType() != null) {
            res = getArticleType().equals("table");
        }
        return res;
    }

    /**
     * Test whether this an Article of type procedure
     */
    public  boolean isProcedure() {
        boolean res = false;
        if (getArticleType() != null) {
            res = getArticleType().equals("procedure");
        }
        return res;
    }

    public  String  getTypeString() {

        // An unset or unknown type trips the assertion, and the method falls through to return
        // null.
        if (isTable())
            return ASEUtils.getString("DISP_TABLE_ARTICLE");
        else if (isProcedure())
            return ASEUtils.getString("DISP_PROC_ARTICLE");
        else
            Debug.wassert(false, this, "Unexpected Article Type");
        return null;
    }

    /**
     * Set the Article type to table
     */
    public  void    setTableType() {
        // These setters give _type one of the two values that isTable, isProcedure and load's
        // check accept.
        _type = "table";
    }

    /**
     * Set the Article type to procedure
     */
    public  void    setProcedureType() {
        _type = "procedure";
    }

    /**
     * Set the additional new fields when adding new fields
     * to a article.
     */
    public  void setNewFields(String newFields) {
        _newArticleFields = newFields;
    }

    /**
     * Is this a new article or the addition of new fields to
     * an existing article.
     */
    public
    void    setArticleExists(boolean value) {
        // True makes create use the no-fields template even when a field list has been set.
        _articleExists = value;
    }

    /**
     * Get the shadow table name
     */
    public  String  getShadowTable() {
        return _shadowTable;
    }

    /**
     * Get the fields of an article on the given data server
     * and database. Each element is a Vector indexed by the
     * FIELD_*_COL constants.
     *
     * May return an empty Vector.
     */
    public static
    Vector  getFields(
                ASConnection conn,
                String ddb,
                String server,
                String database,
                String objowner,
                String objname)
                    throws SQLException {

        Debug.wassert(conn != null, "Invalid connection parameter");
        Debug.wassert(server != null && server.length() > 0,
                        "Null or empty data server parameter");
        Debug.wassert(database != null && database.length() > 0,
                        "Null or empty database parameter");
        Debug.wassert(objowner != null && objowner.length() > 0,
                        "Null or empty owner parameter");
        Debug.wassert(objname != null && objname.length() > 0,
                        "Null or empty name parameter");

        // Template argument order is ddb, server, database, owner, name.
        String [] args = { ddb, server, database, objowner, objname };

        Vector results = new Vector();
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try {
            // Each row supplies column 8 name, 9 datatype, 10 length, 11 a further value and 7
            // column id. The length is passed as both length arguments of FormatDatatype and
            // column 11 as its last argument. The Vector is filled in FIELD_*_COL order.
            rst.open(_bundle.getString("QUERY_ARTICLE_FIELDS_FOR_CONN", args));
            while (rst.getNextRow()) {
                Vector field = new Vector();
                String colName = rst.getColumnString(8);
                // A blank name or datatype throws. That exception is built from a message alone,
                // so it has no SQL state and the catch below rethrows it.
                if (colName == null || colName.length() == 0) {
                    String msg = ASEUtils.getString(
                                    "ERR_INVALID_SQL_ART_FIELD_FLD");
                    throw new SQLException(msg);
                }
                field.addElement(colName);
                String datatype = rst.getColumnString(9);
                if (datatype == null || datatype.length() == 0) {
                    String msg = ASEUtils.getString(
                                    "ERR_INVALID_SQL_ART_DT_FLD");
                    throw new SQLException(msg);
                }
                int length = rst.getColumnInt(10);
                field.addElement(RLMetaData.FormatDatatype(conn, datatype,
                                            length, length, rst.getColumnInt(11)));
                field.addElement(new Integer(rst.getColumnInt(7)));
                results.addElement(field);
            }
        }
        catch (SQLException sqle) {
            // Only state "JZ0R2" is swallowed. The method then returns the fields gathered before
            // the error, which may be an empty Vector.
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            // Close errors are ignored so they cannot replace the result or an exception already
            // being thrown.
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }

        return results;
    }

    /**
     * Same row layout and error handling as the server and database variant. Here the fields are
     * looked up through the publication, using QUERY_ARTICLE_FIELDS_FOR_PUB with ddb, publication,
     * owner and name.
     */
    public static
    Vector  getFields(
                ASConnection conn,
                String ddb,
                String pubname,
                String objowner,
                String objname)
                    throws SQLException {

        Debug.wassert(conn != null, "Invalid connection parameter");
        Debug.wassert(pubname != null && pubname.length() > 0,
                        "Null or empty publication parameter");
        Debug.wassert(objowner != null && objowner.length() > 0,
                        "Null or empty owner parameter");
        Debug.wassert(objname != null && objname.length() > 0,
                        "Null or empty name parameter");

        String [] args = { ddb, pubname, objowner, objname };

        Vector results = new Vector();
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try
        {
            rst.open(_bundle.getString("QUERY_ARTICLE_FIELDS_FOR_PUB", args));
            while (rst.getNextRow()) {
                Vector field = new Vector();
                String colName = rst.getColumnString(8);
                if (colName == null || colName.length() == 0) {
                    String msg = ASEUtils.getString(
                                    "ERR_INVALID_SQL_ART_FIELD_FLD");
                    throw new SQLException(msg);
                }
                field.addElement(colName);
                String datatype = rst.getColumnString(9);
                if (datatype == null || datatype.length() == 0) {
                    String msg = ASEUtils.getString(
                                    "ERR_INVALID_SQL_ART_DT_FLD");
                    throw new SQLException(msg);
                }
                int length = rst.getColumnInt(10);
                field.addElement(RLMetaData.FormatDatatype(conn, datatype,
                                    length, length, rst.getColumnInt(11)));
                field.addElement(new Integer(rst.getColumnInt(7)));
                results.addElement(field);
            }
        }
        catch (SQLException sqle) {
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }
        return results;
    }

    /**
     * Get the primary articles of a publication
     * in a DDB.
     */
    public static
    Enumeration     getPrimaryArticles(
                    ASConnection conn,
                    String ddb,
                    String publication)
                        throws SQLException {

        // Each row is passed to load on a new ArticleSO for this connection and DDB. A row that
        // fails load's checks throws an SQLException without a state, which is rethrown. The
        // returned articles have no publication set, so setPublication must be called before
        // create or remove.
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0,
                        "Null or empty ddb parameter");
        Debug.wassert(publication != null && publication.length() > 0,
                        "Null or empty publication parameter");

        Vector results = new Vector();
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try {
            // Fills QUERY_ARTICLES with ddb and publication.
            rst.open(_bundle.getString("QUERY_ARTICLES", ddb, publication));
            while (rst.getNextRow()) {
                ArticleSO articleSO = new ArticleSO(conn, ddb);
                articleSO.load(rst);
                results.addElement(articleSO);
            }
        }
        catch (SQLException sqle) {
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }
        return results.elements();
    }

    /**
     * Get the primary articles on a data server and
     * database in a DDB.
     */
    public static
    Enumeration     getPrimaryArticles(
                    ASConnection conn,
                    String ddb,
                    String server,
                    String database)
                        throws SQLException {

        // Same loop and error rule as the publication variant, using QUERY_ARTICLES_FOR_CONN with
        // ddb, server and database.
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0,
                        "Null or empty ddb parameter");
        Debug.wassert(server != null && server.length() > 0,
                        "Null or empty data server parameter");
        Debug.wassert(database != null && database.length() > 0,
                        "Null or empty database parameter");

        // ddb server database
        Vector results = new Vector();
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try {
            rst.open(_bundle.getString("QUERY_ARTICLES_FOR_CONN", ddb, server,
                    database));
            while (rst.getNextRow()) {
                ArticleSO articleSO = new ArticleSO(conn, ddb);
                articleSO.load(rst);
                results.addElement(articleSO);
            }
        }
        catch (SQLException sqle) {
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }
        return results.elements();
    }

    /**
     * Get the primary articles with the given owner and name
     * on a data server and database in a DDB.
     */
    public static
    Enumeration     getPrimaryArticles(
                    ASConnection conn,
                    String ddb,
                    String server,
                    String database,
                    String objowner,
                    String objname)
                        throws SQLException {
        Debug.wassert(conn != null, "Invalid connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0,
                        "Null or empty DDB parameter");
        Debug.wassert(server != null && server.length() > 0,
                        "Null or empty data server parameter");
        Debug.wassert(database != null && database.length() > 0,
                        "Null or empty database parameter");
        Debug.wassert(objowner != null && objowner.length() > 0,
                        "Null or empty owner parameter");
        Debug.wassert(objname != null && objname.length() > 0,
                        "Null or empty article name parameter");

        // Narrows the lookup to one owner and name through QUERY_ARTICLES_BY_NAME. The result is
        // still an Enumeration and may hold any number of articles.
        String [] args = { ddb, server, database, objowner, objname };
        Vector results = new Vector();
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try {
            rst.open(_bundle.getString("QUERY_ARTICLES_BY_NAME", args));
            while (rst.getNextRow()) {
                ArticleSO articleSO = new ArticleSO(conn, ddb);
                articleSO.load(rst);
                results.addElement(articleSO);
            }
        }
        catch (SQLException sqle) {
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }
        return results.elements();
    }

    /**
     * Get the shadow table name of an article in a
     * publication, or null if none is found.
     */
    public static
    String getShadowTable(
                    ASConnection conn,
                    String ddb,
                    String pubname,
                    String objowner,
                    String objname)
                        throws SQLException {
        Debug.wassert(conn != null, "Invalid connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0,
                        "Null or empty DDB parameter");
        Debug.wassert(pubname != null && pubname.length() > 0,
                        "Null or empty publication parameter");
        Debug.wassert(objowner != null && objowner.length() > 0,
                        "Null or empty owner parameter");
        Debug.wassert(objname != null && objname.length() > 0,
                        "Null or empty article name parameter");

        String shadowTable = null;
        String [] args = { ddb, pubname, objowner, objname };
        RLSQLResourceBundle _bundle = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rst = new ASResultSet(conn);
        try {
            rst.open(_bundle.getString("QUERY_ARTICLE_BY_PUB", args));
            // Only the first row is read, taking column 9, the same column load uses for the
            // shadow table. No row, or a swallowed "JZ0R2" error, leaves the result null.
            if (rst.getNextRow()) {
                shadowTable = rst.getColumnString(9);
            }
        }
        catch (SQLException sqle) {
            if (!"JZ0R2".equals(sqle.getSQLState()))
                throw sqle;
        }
        finally {
            try {
                rst.close();
            }
            catch (SQLException sqle) {

            }
        }
        return shadowTable;
    }
}
