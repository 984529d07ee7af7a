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
 * RepArticleSO
 *
 * Replication Article Properties Wrapper for the RepArticle Object
 * 
 */

public class RepArticleSO extends ASEBaseItemSO 
{
    /**
     * This is set only in the constructor. getDDB is synchronized but the setters are not.
     */
    private String _ddb;
    protected String _ds;
    protected String _db;
    protected String _type;
    protected String _name;
    protected String _owner;
    protected String _subscription;
    protected String _publication;
    protected String _partOwner;
    protected String _partName;
    protected String _proxyTable;
    protected String _distProc;
    protected String _validState;
    protected String _whereClause;
    protected String _newArticleFields;
    
    // Valid state value reported for a pending article.
    protected String _validStatePending =
        new String("0000000000000000000000000000000000000000000000000000000000000000");

    // constants to access last commit date and locator from getLastCommit()
    public final static int LAST_COMMIT_DATE_COL = 0;
    public final static int LAST_COMMIT_LOCATOR_COL = 1;

    /**
     * Constructor
     */
    public RepArticleSO(ASConnection conn, String ddb)
    {
        // The server, database, subscription, publication and new-fields value stay null until
        // load or the setters fill them. The assertion on conn runs only after super(conn),
        // because the super call must come first.
        super(conn);
        _type = null;
        _name = null;
        _owner = null;
        _partOwner = null;
        _partName = null;
        _proxyTable = null;
        _distProc = null;
        _validState = null;
        _whereClause = null;

        Debug.wassert(conn != null, this, "Null network connection parameter");
        // The ddb is fixed here. No setter changes it afterwards.
        _ddb = ddb;
    }

    /**
     * getDDB - returns the underlying distribution database
     */
    synchronized public String getDDB() 
    { 
        return _ddb; 
    }

    /**
     * formatName - returns the given name with the given prefix prepended.
     */
    public static String formatName(String prefix, String name)
    {
        // The prefix is joined to the name with no separator, so formatName("dbo.", "t1") gives
        // "dbo.t1". Only the name is checked, so a null prefix becomes the text "null".
        Debug.wassert(name != null && name.length() > 0, "Invalid name");
        return prefix + name;
    }

    /**
     * getDisplayName - returns the name of this replicate article.
     */
    public String getDisplayName()
    {
        return _name;
    }
    
    /**
     * Get the long name of the replicate article object.
     */
    public String getLongName() 
    {
        String displayName;
        
        // Unlike getFullName there is no blank check here. Java string concatenation turns a null
        // owner into "null", so a null owner and name t1 give "null.t1".
        displayName = getOwner() + "." + getDisplayName();
        
        return displayName;
    }
    
    /**
     * getFullName - returns the full name of the RepArticle Object:
     *      <owner name>.<article name>
    */
    public String getFullName()
    {
        String name = null;

        // The result is null when the name is blank. A blank owner gives the bare name, and
        // otherwise the result is owner.name, for example dbo and t1 give "dbo.t1".
        if ((getDisplayName() != null) && (getDisplayName().length() > 0)) 
        {
            if ((getOwner() != null) && (getOwner().length() > 0))
            {
                name = getOwner() + "." + getDisplayName();
            }
            else
            {
                name = getDisplayName();
            }
        }

        return name;
    }

    /**
     * load - load this object from the current row of the result set
     */
    public void load(ASResultSet rs) throws SQLException
    {
        Debug.wassert(rs != null, this, "Null result set");

        // Columns are read by position from rows of QUERY_REP_ARTICLES or
        // QUERY_REP_ARTICLES_FOR_CONN. Columns 1 to 5, 7 and 12 to 14 must be nonblank, or a
        // SQLException with a localized message is thrown. The fields assigned before the failing
        // column keep their new values. Column 6 is not read.
        _ds = rs.getColumnString(1);
        if ((_ds == null) || (_ds.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_DS_FLD");
            throw new SQLException(s);
        }

        _db = rs.getColumnString(2);
        if ((_db == null) || (_db.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_DB_FLD");
            throw new SQLException(s);
        }

        // The type is read and checked before the name. Only the exact lowercase values "table"
        // and "procedure" pass, because isTable and isProcedure use equals on _type.
        _type = rs.getColumnString(7);
        if (!isTable() && !isProcedure())
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_TYPE_FLD");
            throw new SQLException(s);
        }

        _name = rs.getColumnString(5);
        if ((_name == null) || (_name.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_NAME_FLD");
            throw new SQLException(s);
        }
        
        _owner = rs.getColumnString(4);
        if ((_owner == null) || (_owner.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_OWNER_FLD");
            throw new SQLException(s);
        }
        
        _subscription = rs.getColumnString(3);
        if ((_subscription == null) || (_subscription.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_SUB_FLD");
            throw new SQLException(s);
        }

        _publication = rs.getColumnString(12);
        if ((_publication == null) || (_publication.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_PUB_FLD");
            throw new SQLException(s);
        }

        _partOwner = rs.getColumnString(13);
        if ((_partOwner == null) || (_partOwner.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_POWNER_FLD");
            throw new SQLException(s);
        }

        _partName = rs.getColumnString(14);
        if ((_partName == null) || (_partName.length() == 0))
        {
            String s = ASEUtils.getString("ERR_INVALID_SQL_RART_PART_FLD");
            throw new SQLException(s);
        }
        
        // Proxy table, distribution proc and where clause are optional and are stored as returned,
        // null included.
        _proxyTable = rs.getColumnString(8);
        _distProc = rs.getColumnString(9);
        _whereClause = rs.getColumnString(11);
        _validState = rs.getColumnString(10);
        
        // Column 10 is mapped to one of three localized descriptions, compared without regard to
        // case. "null", "false" or an empty value give the invalid text. The pending constant
        // above or "pending" give the pending text. Any other value gives the valid text. After
        // load, _validState holds the description rather than the raw column value, and isNotValid
        // depends on that.
        if ((_validState == null) || _validState.equalsIgnoreCase("null") || (_validState.equalsIgnoreCase("false")) || (_validState.length() == 0))
        {
            _validState = new String (ASEUtils.getString("REP_ART_INVALID"));
        }
        else if (_validState.equalsIgnoreCase(_validStatePending) || 
                 _validState.equalsIgnoreCase("pending"))
        {
            _validState = new String (ASEUtils.getString("REP_ART_PENDING"));
        }
        else         
        {
            _validState = new String (ASEUtils.getString("REP_ART_VALID"));
        }        
    }

    /**
     * create - The article will be created on the server
     */
    public void create() throws SQLException
    {
        // Check that the primary object name is valid
        String primaryName = getPrimaryArticle();
        // Both primary values must be set before create. Unlike the replicate name, they have no
        // default.
        Debug.wassert(primaryName != null && primaryName.length() > 0, this, "Null or blank primary article name");

        // Check that the primary object owner is valid
        String primaryOwner = getPrimaryArticleOwner();
        Debug.wassert(primaryOwner != null && primaryOwner.length() > 0, this, "Null or blank primary article owner");

        boolean useDefaultName = false;
        
        // if the replicate name is blank then use the primary object's
        // name
        String replicateName = getDisplayName();
        // This copy has to happen before getFullName is called below. Otherwise getFullName
        // returns null for a blank name and the assertion on the full name fails.
        if ((replicateName == null) || (replicateName.length() == 0))
        {
            replicateName = primaryName;
            setRepArtName(replicateName);
            useDefaultName = true;
        }
        
        String replicateOwner = getOwner();
        if (replicateOwner == null)
            replicateOwner = "";
        
        // Get the full qualified replicate article name
        String replicateFullName = getFullName();
        Debug.wassert(replicateFullName != null && replicateFullName.length() > 0, this, "Null or Empty replicate article name");
         
        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        String command;
         
        // When no replicate name was set, the primary name was just copied into _name.
        // ADD_REP_ARTICLE_DEFAULT then receives that bare name, with no owner, no new-fields value
        // and no where clause. The other branches pass the owner-qualified full name instead.
        if (useDefaultName)
        {
            command = sb.getString("ADD_REP_ARTICLE_DEFAULT", 
                 new String[]{ 
                         getDDB(), 
                         getSubscription(), 
                         getPrimaryArticleOwner(),
                         getPrimaryArticle(),
                         replicateName});
            
                getConnection().executeCommand(command);
        }
        else 
        {
             // A procedure article with no new-fields value gets "0" so the command has a value to
             // substitute. For a table article, _newArticleFields is left unchanged.
             if (isProcedure() && ((_newArticleFields == null) || (_newArticleFields.length() == 0)))
                 _newArticleFields = "0";

             // Pass a where clause only when one is set.
             if ((getWhereClause() !=null) && (getWhereClause().length() > 0))
             {
                 String tempClause = AddExtraQuotes();
                 
                 command = sb.getString("ADD_REP_ARTICLE_WHERE",
                                        new String[]{ 
                                                getDDB(), 
                                                getSubscription(), 
                                                getPrimaryArticleOwner(),
                                                getPrimaryArticle(),
                                                replicateFullName,
                                                _newArticleFields,
                                                tempClause});
                 getConnection().executeCommand(command);
             }
             else
             {
                 command = sb.getString("ADD_REP_ARTICLE", 
                        new String[]{ 
                                getDDB(), 
                                getSubscription(), 
                                getPrimaryArticleOwner(),
                                getPrimaryArticle(),
                                replicateFullName,
                                _newArticleFields});
                getConnection().executeCommand(command);
             }
        }
    }
    
    /**
     * remove - the article will be removed from the server
     */
    public void remove() throws SQLException
    {
        // The drop uses the replicate owner and name, not the primary ones. Both must already be
        // set, either by load or by the setters.
        String[] fields = new String[] { getDDB(), 
                                         getSubscription(), 
                                         getOwner(), 
                                         getDisplayName()};
        
        // The command text comes from the DROP_REP_ARTICLE resource, with the fields substituted
        // in the order of the array above.
        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        String command = sb.getString("DROP_REP_ARTICLE", fields);
        getConnection().executeCommand(command);
    }
    
    /**
     * setRepArtName - sets the replicate Article name of this object
     */
    public void setRepArtName(String name)
    {
        // The name must be nonblank. create relies on this when it copies in the primary name.
        Debug.wassert( name != null && name.length() > 0, this,
            "Null or empty replicate article name");
        
        _name = name;
    }
    
    /**
     * getOwner - returns the owner of this replicate article
     */
    public String getOwner()
    {
        return _owner;
    }
    
    /**
     * setOwner - sets the owner of this object
     */
    public void setOwner(String owner)
    {
        _owner = owner;
    }

    /**
     * setArticleType - sets the type field of this object
     */
    public void setArticleType(String type)
    {
        _type = type;
    }

    /**
     * getArticletype - returns the type of this object
     */
    public String getArticleType()
    {
        return _type;
    }

    public boolean isNotValid()
    {
        boolean isNotValid;
        
        // The state is compared with the localized invalid text that load stores. A state produced
        // by any other path matches only if it is that exact text.
        isNotValid = getState().equals(ASEUtils.getString("REP_ART_INVALID"));
        
        return isNotValid;
    }
    
    /**
     * isTable - returns true if this is a table replication
     * article
     */
    public boolean isTable()
    {
        boolean result = false;
        
        if (getArticleType() != null)
            result = getArticleType().equals("table");
            
        return result;
    }

    /**
     * isProcedure - returns true if this is a procedure replication
     * article
     */
    public boolean isProcedure()
    {
        boolean result = false;
        
        if (getArticleType() != null)
            result = getArticleType().equals("procedure");
        
        return result;
    }

    /**
     * getTypeString - returns a description of the type of this replicate
     * article
     */
    public String getTypeString()
    {
        // Only table and procedure articles have a description. Any other type is asserted against
        // and gives null.
        if (isTable())
            return ASEUtils.getString("DISP_TABLE_ARTICLE");
        else if (isProcedure())
            return ASEUtils.getString("DISP_PROC_ARTICLE");
        else
            Debug.wassert(false, this, "Unexpected Article Type");
        
        return null;
    }
    
    /**
     * setTableType - sets the type field of this object
     */
    public void setTableType()
    {
        _type = "table";
    }

    /**
     * setProcedureType - sets the type field of this object
     */
    public void setProcedureType()
    {
        _type = "procedure";
    }

    /**
     *  setNewFields - Set the value of the newFields parameter for a
     *  subscribe command.
    */
    public void setNewFields(String newFields)
    {
        _newArticleFields = newFields;
    }
    
    /**
     * getServer - returns the name of the data server on which 
     * the replication article was created.
     */
    public String getServer()
    {
        return _ds;
    }

    /**
     * setServer - sets the name of the data server on which the
     * replication article was created.
     */
    public void setServer(String server)
    {
        Debug.wassert( server != null && server.length() > 0, this,
            "Null or empty data server name");
        
        _ds = server;
    }
    
    /**
     * getDatabase - returns the name of the source database of
     * this replicate article
     */
    public String getDatabase()
    {
        return _db;
    }
    
    /**
     * setDatabase - set the database name 
     */
    public void setDatabase(String database)
    {
        Debug.wassert( database != null && database.length() > 0, this,
            "Null or empty database name");
        
        _db = database;
    }

    
    /**
     * getSubscription - returns the name of the subscription that this
     * replicate article is a part of.
     */
    public String getSubscription()
    {
        return _subscription;
    }

    /**
     * setSubscription - sets the subscription that the article belongs to.
     */
    public void setSubscription(String subscription)
    {
        Debug.wassert( subscription != null && subscription.length() > 0, this,
            "Null or empty subscription name");
        
        _subscription = subscription;
    }
    
    /**
     * getPublication - returns the publication name of this replication
     * article.
     */
    public String getPublication()
    {
        return _publication;
    }

    /**
     * setPublication - sets the publication from the subscription that 
     * this replicate article is a part of.
     */
    public void setPublication(String publication)
    {
        Debug.wassert( publication != null && publication.length() > 0, this,
            "Null or empty publication name");
        
        _publication = publication;
    }
    
    /**
     * setPrimaryArticleOwner - set the owner of the primary article
     */
    public void setPrimaryArticleOwner (String partOwner)
    {
         _partOwner = partOwner;
    }

    /**
     * getPrimaryArticleOwner - returns the owner of the primary table version of this replication
     * article.
     */
    public String getPrimaryArticleOwner()
    {
        return _partOwner;
    }

    /**
     * setPrimaryArticle - set the primary article.
     */
    public void setPrimaryArticle (String partName)
    {
        _partName = partName;
    }

    /**
     * getPrimaryArticle - returns the name of the primary version of this replication
     * article.
     */
    public String getPrimaryArticle()
    {
        return _partName;
    }
    
    /**
     * getProxyTable - returns the name of the proxy table that
     * will be used for the replication
     */
    public String getProxyTable()
    {
        return _proxyTable;
    }

    /**
     * getDistProc - returns the name of the distribution proc
     */
    public String getDistProc()
    {
        return _distProc;
    }

    /**
     * getState - returns the description of the valid state of
     * the replication article
     */
    public String getState()
    {
        return _validState;
    }   

    /**
     * setWhereClause - Sets the where clause stored in this replicate article.
    */
    public void setWhereClause (String whereClause)
    {
        _whereClause = whereClause;
    }

    /**
     * getWhereClause - returns the where clause stored in this replicate article
    */
    public String getWhereClause()
    {
        String whereClause;
        
        // "null" in any case counts as no clause. The result is never null, so callers can test
        // length directly.
        if ((_whereClause != null) && (!_whereClause.equalsIgnoreCase("null")))
            whereClause = _whereClause;
        else
            whereClause = "";
        
        return whereClause;
    }

    /**
     * materialize - Returns the command to materialize this replicate article.
     */
    public String materialize()
    {
        // This only builds the command text from the ddb, the subscription and the owner-qualified
        // name. doMaterialize runs it.
        String fullName = getFullName();
        Debug.wassert(fullName != null && fullName.length() > 0, this, "Null or Empty Replicate Article name");

        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        String result = sb.getString("MATERIALIZE_REP_ARTICLE", 
            getDDB(), 
            getSubscription(), 
            fullName);

        Debug.wassert(result != null && result.length() > 0, this, "Invalid SQL Resource");

        return result;
    }

    /**
     * validate - Returns the command to validate this replicate article.
     */
    public String validate()
    {
        // This only builds the command text. doValidate runs it.
        String fullName = getFullName();
        Debug.wassert(fullName != null && fullName.length() > 0, this, "Null or Empty Replicate Article name");

        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        String result = sb.getString("VALIDATE_REP_ARTICLE",
            getDDB(), getSubscription(), fullName);

        Debug.wassert(result != null && result.length() > 0, this, "Invalid SQL Resource");

        return result;
    }

    /**
     * doMaterialize - Runs the command on the server to materialize
     * this replicate article
     */
    public void doMaterialize() throws Exception
    {
        // When the full name is blank this does nothing and raises no error. materialize() asserts
        // on the same condition instead.
        String fullName = getFullName();
        if (fullName != null && fullName.length() > 0)
        {
            execute(RLSQLResourceBundle.getSQLBundle("").getString("MATERIALIZE_REP_ARTICLE", 
                getDDB(), 
                getSubscription(), 
                fullName));
        }

    }

    /**
     * doValidate - Runs the command on the server to validate
     * this replicate article
     */
    public void doValidate() throws Exception
    {
        String fullName = getFullName();
        if (fullName != null && fullName.length() > 0)
        {
            // This runs the same VALIDATE_REP_ARTICLE text that validate() returns, and it is
            // skipped without an error when the full name is blank.
            execute(RLSQLResourceBundle.getSQLBundle("").getString("VALIDATE_REP_ARTICLE", 
                getDDB(), getSubscription(), fullName));
        }
    }
    
    /**
     * execute - Executes the given SQL on the database, 
     * throws an exception if one is raised.
     */
    public void execute(String command) throws SQLException
    {
        SQLException ex = null;

        try
        {
            // executeCommand runs one command. Any SQLException from it is rethrown from the
            // finally block, so the caller sees the original exception.
            getConnection().executeCommand(command);
        }
        catch (SQLException e)
        {
            if (ex == null)
                ex = e;
            else
                ex.setNextException(e);
        }
        finally
        {
            if (ex != null)
            {
                throw ex;
            }
        }
    }

    /**
     * getFields - Returns a vector with the fields contained in this
     * replicate article; each element holds the field name and its
     * formatted datatype.
    */
    public Vector getFields() throws SQLException
    {
        Vector result = new Vector();
        String command;

        String params[] =  new String[] 
        {   getDDB(),
            getSubscription(),
            getOwner(),
            getDisplayName()
        };
        
        // The query is keyed on ddb, subscription, replicate owner and replicate name, in that
        // order.
        RLSQLResourceBundle rl = RLSQLResourceBundle.getSQLBundle("");
        ASConnection conn = getConnection();
        ASResultSet rs = new ASResultSet(conn);
    
        try
        {
            command = rl.getString("QUERY_REP_ART_FIELDS", params);
            rs.open(command);
            
            // Each row gives a two-element Vector: the field name from column 9, then the datatype
            // from column 10 formatted by RLMetaData.FormatDatatype. Column 11 is passed twice,
            // and column 12 is passed last.
            while (rs.getNextRow())
            {
                Vector field = new Vector();
                
                // Get the field name
                String fieldName = rs.getColumnString(9);
                if ((fieldName == null) || (fieldName.length() == 0))
                {
                    String s = ASEUtils.getString("ERR_INVALID_SQL_ART_FIELD_FLD");
                    throw new SQLException(s);
                }
                
                field.addElement(fieldName);
                
                // Get the field's datatype name
                String fieldDataType = rs.getColumnString(10);
                if ((fieldDataType == null) || (fieldDataType.length() == 0))
                {
                    String s = ASEUtils.getString("ERR_INVALID_SQL_ART_DT_FLD");
                    throw new SQLException(s);
                }
    
                int length = rs.getColumnInt(11);
                field.addElement(RLMetaData.FormatDatatype(conn, 
                                                           fieldDataType,
                                                           length, length, 
                                                           rs.getColumnInt(12)));
    
                result.addElement(field);
            }
        }
        catch (SQLException e)
        {
            // A SQLException whose SQLState is JZ0R2 is swallowed, and the fields gathered so far
            // are returned, possibly none. Any other state is rethrown.
            if (!"JZ0R2".equals(e.getSQLState()))
                throw (e);
        }
        finally
        {
            // Errors from close are ignored so that they do not replace the result or an exception
            // already being thrown.
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
            }
        }

        return result;
    }
    
    /**
         * getLastCommit - returns a vector containing the timestamp of the
         * last commit to this article.  If none exists, the vector will be
         * empty.
         */
    public Vector getLastCommit() throws SQLException
    {
        Vector result = new Vector();
        String command = null;

        // Set up the variable portions of the query
        String[] fields = new String[] { getDDB(), 
                                         getSubscription(), 
                                         getOwner(), 
                                         getDisplayName()};

        // Get the command to query for last commit
        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        ASConnection conn = getConnection();
        ASResultSet rs = new ASResultSet(conn);
        
        try
        {
            command = sb.getString("QUERY_REP_ART_LAST_COMMIT", fields);
            rs.open(command);     
            
            // Only the first row is read. The result is either empty or holds the date at
            // LAST_COMMIT_DATE_COL and the locator at LAST_COMMIT_LOCATOR_COL, both as strings.
            if (rs.getNextRow())
            {
                result.addElement(rs.getColumnString(1));    // datetime
                result.addElement(rs.getColumnString(2));    // locator
            }            
        }
        catch (SQLException e)
        {
            // JZ0R2 is treated as no commit row, and an empty Vector is returned.
            if (!e.getSQLState().equals("JZ0R2"))
                throw (e);
        }
        finally
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
            }
        }
        return result;
    }
    
    /**
         *   When passing the where clause as a string to the server 
         *   a literal ' has to be converted to ''. A text string like
         *   'this is' my string will be treated as this_ending_abruptly
         *   and my string when it should be  'this is'' my string.
         */
    private String AddExtraQuotes()
    {
        // The where clause parameter is a string.
        // Find all instances of ' and turn them into ''
        String tempClause, prefixClause;
        int i;
        
        // This is reached only from create after getWhereClause() returned a nonblank value. So
        // here _whereClause is not null and is not the text "null".
        tempClause = new String(_whereClause);
        // Every single quote in the where clause is doubled so the clause can be passed as a
        // quoted string. For example, a='x' becomes a=''x''. The first quote found at index 2
        // gives a=''x', the search resumes at 4 and finds the quote at 5, which gives a=''x''.
        i = tempClause.indexOf("'");
        while ((i >= 0) && (i < tempClause.length()))
        {
            prefixClause = tempClause.substring(0, i);
            prefixClause = prefixClause + "'";
            prefixClause = prefixClause + tempClause.substring(i);
            tempClause = prefixClause;
    
            // check for other instances, incrementing by 2 
            // here, so the doubled ' does not get checked.
            i=tempClause.indexOf("'", i+2);
        }
        
        return tempClause;

    }

    

    /**
         * getReplicateArticles - returns an enumeration of all of the replicate
         * articles for a given subscription.
         *
         * "conn" the active connection
         *      "ddb" the name of the DDB for this subscription
         *     "subscription" the name of the DDB subscription
         */
    public static Enumeration getReplicateArticles(ASConnection conn, 
                                                   String ddb, 
                                                   String subscription,
                                                   SOItemInterface ddbSO
                                                  ) throws SQLException
    {
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0, "Null or empty ddb parameter");
        Debug.wassert(subscription != null && subscription.length() > 0, "Null or empty subscription parameter");

        Vector result = new Vector();
        RepArticleSO rart;
        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rs = new ASResultSet(conn);

        try
        {
            // The rows must come in the column layout that load expects.
            rs.open(sb.getString("QUERY_REP_ARTICLES", ddb, subscription));
            while (rs.getNextRow())
            {
                
                // Each row becomes a new object bound to the same connection and ddb, and load
                // fills it from that row.
                rart = new RepArticleSO(conn, ddb);
                rart.load(rs);
                
                result.addElement(rart);
            }
    
        }
        catch (SQLException e)
        {
            // With JZ0R2 the articles loaded before the exception are returned. Any other state is
            // rethrown.
            if (!"JZ0R2".equals(e.getSQLState()))
                throw (e);
        }
        finally
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
            }
        }

        return result.elements();
    }

    /**
         * getReplicateArticles - returns an enumeration of all of the replicate
         * articles for a given subscription and a particular connecting data server.
         *
         * "conn" the active connection
         *      "ddb" the name of the DDB for this subscription
         *     "server" the subscribing data server
         *     "database" the subscribing database
         */
    public static Enumeration getReplicateArticles(ASConnection conn, 
                                                   String ddb, 
                                                   String server,
                                                   String database,
                                                   SOItemInterface ddbSO
                                                  ) throws SQLException
    {
        Debug.wassert(conn != null, "Null connection parameter");
        Debug.wassert(ddb != null && ddb.length() > 0, "Null or empty ddb parameter");
        Debug.wassert(server != null && server.length() > 0, "Null or empty data server parameter");
        Debug.wassert(database != null && database.length() > 0, "Null or empty database parameter");

        Vector result = new Vector();
        RepArticleSO rart;
        RLSQLResourceBundle sb = RLSQLResourceBundle.getSQLBundle("");
        ASResultSet rs = new ASResultSet(conn);

        try
        {
            // This query must return the same column layout as QUERY_REP_ARTICLES, because load
            // reads both by position.
            rs.open(sb.getString("QUERY_REP_ARTICLES_FOR_CONN", ddb, server, database));
            while (rs.getNextRow())
            {
                
                rart = new RepArticleSO(conn, ddb);
                rart.load(rs);
                
                result.addElement(rart);
            }
    
        }
        catch (SQLException e)
        {
            // This follows the same rule as the subscription lookup: JZ0R2 returns the articles
            // loaded so far.
            if (!"JZ0R2".equals(e.getSQLState()))
                throw (e);
        }
        finally
        {
            try
            {
                rs.close();
            }
            catch (SQLException e)
            {
            }
        }

        return result.elements();
    }

    /**
     * getAttributes - return an array of attributes for this
     * replicate article.  For replicate articles, there are none.
     * 
     * @return Object[]
     */
    public Object[] getAttributes()
    {
        // This returns null rather than an empty array, so callers must test for null.
        return null;
    }
    
    /**
     * getDisplayType - return the display name of the
     * replicate article object class.
     * 
     * @return String
     */
    public String getDisplayType()
    {
        return ASEUtils.getString("RART_PROP_DISP_TYPE");
    }

}
