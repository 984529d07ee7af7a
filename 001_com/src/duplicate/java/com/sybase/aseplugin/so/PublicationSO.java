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
 * A publication in a DDB, identified by data server, database and publication name. The DDB name
 * is fixed at construction. The other three come from load() or the setters.
 */
public class PublicationSO extends ReplicationStatusSO
{
    /////////////////////////////////////////////////////////////////////////////
    // Instance Var
    /////////////////////////////////////////////////////////////////////////////
    private String _ddb;            //DDB name
    protected String _ds;           //data server name
    protected String _db;           //database name
    protected String _name;         //publication name

    protected boolean _allTables = false;
    protected boolean _allProcs = false;

    /*************************************************************************
    *PURPOSE: Constructor - Instantiate an object of type PublicationSO
    *PARAMS:
    *	IN: connection - the network connection to be used
    *       tmpDDB - the DDB name
    *RETURN: None
    *THROWS: None
    **************************************************************************/
    public PublicationSO(ASConnection connection, String tmpDDB)
    {
        // Java requires super() to come first, so the argument checks below run only after the
        // superclass has already received the connection.
        super(connection);
        Debug.wassert(connection != null, this, "Null network connection parameter");
        Debug.wassert(tmpDDB != null && tmpDDB.length() > 0, this,
            "Null or empty ddb parameter");

        _ddb = tmpDDB;
        _conn = connection;
    }


    ////////////////////////////////////////////////////////////////////
    //        Inherited Methods
    ////////////////////////////////////////////////////////////////////
    public String getDDB()
    {
        return _ddb;
    }

    /*************************************************************************
    *PURPOSE: Return the name of the publication for display
    *PARAMS: 
    *	IN: None
    *  OUT: None
    *RETURN: the name of the pub as String object
    *THROWS: None
    **************************************************************************/
    public String getDisplayName()
    {
        return _name;
    }

    /*************************************************************************
    *PURPOSE: Return the long name of the publication
    *PARAMS: 
    *	IN: None
    *  OUT: None
    *RETURN: the name of the publication
    *THROWS: None
    **************************************************************************/
    public String getLongName()
    {
        return _name;
    }

    /*************************************************************************
    *PURPOSE: Load the object with info retrieved from rset
    *PARAMS: 
    *	IN: rset - the result set holding the value
    *  OUT: None
    *RETURN: None
    *THROWS: SQLException
    **************************************************************************/
    @Override
    public void load(ASResultSet rset)
        throws SQLException
    {
        String err_msg;

        // Reads columns 1, 2 and 3 as data server, database and publication name, in that order.
        // Each field is assigned before it is checked. A failure on column 2 or 3 therefore leaves
        // the earlier fields already overwritten with this row's values.
        Debug.wassert(rset != null, this, "Null result set");

        //the columns are DS, DB and publication name

        //get the DS name 
        _ds = rset.getColumnString(1);

        //fail to get the DS name
        if(_ds == null || _ds.length() == 0)
        {
            err_msg = MessageText.getString("ERR_INVALID_SQL_PUB_DS_FLD");
            throw new SQLException(err_msg);
        }

        //get the DB name
        _db = rset.getColumnString(2);

        //fail to get DB name
        if(_db == null || _db.length() == 0)
        {
            err_msg = MessageText.getString("ERR_INVALID_SQL_PUB_DB_FLD");
            throw new SQLException(err_msg);
        }

        //get the pub name
        _name = rset.getColumnString(3);

        // An empty name is rejected like a null one, so a successfully loaded publication always
        // has a non-empty name.
        if(_name == null || _name.length() == 0)
        {
            err_msg = MessageText.getString("ERR_INVALID_SQL_PUB_NAME_FLD");
            throw new SQLException(err_msg);
        }
    }

    /*************************************************************************
    * PURPOSE: Creates the publication
    * PARAMS: 
    *    IN: None
    *   OUT: None 
    * RETURN: None
    * THROWS: SQLException
    *************************************************************************/
    public void create()
         throws SQLException
    {
        String[] sqlparms = new String[4];

        // The getters assert as well. These checks fire if neither load() nor the setters have
        // supplied the data server and database.
        Debug.wassert((getServer() != null && getServer().length() > 0), this,
           "Empty ds name");
        Debug.wassert((getDatabase() != null && getDatabase().length() > 0), this,
           "Empty db name");
        Debug.wassert((getDisplayName() != null && getDisplayName().length() > 0), this,
           "Empty publication name");

        // The order must match placeholders {0} to {3} of the CREATE_PUBLICATION template: DDB,
        // data server, database, publication name.
        sqlparms[0] = getDDB();
        sqlparms[1] = getServer();
        sqlparms[2] = getDatabase();
        sqlparms[3] = getDisplayName();

        String sql = RLSQLResourceBundle.getSQLBundle("").getString("CREATE_PUBLICATION", 
            sqlparms);

        getConnection().executeCommand(sql);
    }

    /*************************************************************************
    * PURPOSE: Drop a publication
    * PARAMS: 
    *    IN: None
    *   OUT: None 
    * RETURN: None
    * THROWS: SQLException
    *************************************************************************/
    public void remove()
         throws SQLException
    {
        // Only the DDB and the publication name are passed. The data server and database are not
        // part of the drop statement, and the name is not asserted here.
        String sql = RLSQLResourceBundle.getSQLBundle("").getString("DROP_PUBLICATION", 
            getDDB(), getDisplayName());

        getConnection().executeCommand(sql);
    }

    /***********************************************
    * PURPOSE: Set the name of the publication.
    * PARAMS:  pub_name - the publication name
    * RETURN:  None
    ***********************************************/
    public void setPubName(String pub_name)
    {
        Debug.wassert(pub_name != null && pub_name.length() > 0, this, 
                  "Null or empty publication name");
        _name = pub_name;
    }

    /*************************************************************************
    * PURPOSE: Retrieve the data server name of the database backing up
    *  the publication
    * PARAMS: 
    *    IN: None
    *   OUT: None 
    * RETURN: a String object
    * THROWS: None
    *************************************************************************/
    public String getServer()
    {
        // This asserts rather than returning quietly, so a call on an object that was neither
        // loaded nor given setServer() trips the assertion.
        Debug.wassert(_ds != null && _ds.length() > 0, this, 
                  "Null or empty data server attribute");
        return _ds;
    }

    /***********************************************
    * PURPOSE: Set the data server which hosts the database for this publication.
    * PARAMS:  ds - the data server name
    * RETURN:  None
    ***********************************************/
    public void setServer(String ds)
    {
        Debug.wassert(ds != null && ds.length() > 0, this, 
                  "Null or empty data server name");
        _ds = ds;
    }

    /*************************************************************************
    * PURPOSE: Retrieve the database name of the database backing up
    *  the publication
    * PARAMS: 
    *    IN: None
    *   OUT: None 
    * RETURN: a String object
    * THROWS: None
    *************************************************************************/
    public String getDatabase()
    {
        Debug.wassert(_db != null && _db.length() > 0, this, 
                  "Null or empty database attribute");
        return _db;
    }

    /***********************************************
    * PURPOSE: Set the database which hosts this publication.
    * PARAMS:  db - the database name
    * RETURN:  None
    ***********************************************/
    public void setDatabase(String db)
    {
        Debug.wassert(db != null && db.length() > 0, this, 
                  "Null or empty database name");
        _db = db;
    }

    /***************************************************
    * PURPOSE: Set the flag for full/partial publication
    * PARAMS:  blnAllTables - the flag
    * RETURN:  None
    ***************************************************/
    public void setAllTables(boolean blnAllTables)
    {
        // create() does not pass this flag. It is only stored and returned by isAllTables().
        _allTables = blnAllTables;
    }

    /***************************************************
    * PURPOSE: Return the flag for full/partial publication
    * PARAMS:  None
    * RETURN:  the flag
    ***************************************************/
    public boolean isAllTables()
    {
        return _allTables;
    }

    /***************************************************
    * PURPOSE: Set the flag for enabling procedure replication
    * PARAMS:  blnAllProcs - the flag
    * RETURN:  None
    ***************************************************/
    public void setAllProcedures(boolean blnAllProcs)
    {
        // create() does not pass this flag. It is only stored and returned by isAllProcedures().
        _allProcs = blnAllProcs;
    }

    /***************************************************
    * PURPOSE: Return the flag for procedure replication
    * PARAMS:  None
    * RETURN:  the flag
    ***************************************************/
    public boolean isAllProcedures()
    {
        return _allProcs;
    }

    /**************************************************************************
    * PURPOSE: Return an enumeration of all the publications defined for a database
    * PARAMS: 
    *    IN: connection - the connection to be used
    *        tmpDdb - DDB name
    *        tmpDs - name of data server
    *        tmpDb - name of database
    *  OUT: None 
    * THROWS: SQLException
    * RETURN: Enumeration object
    **************************************************************************/
    public static Enumeration getPublications(ASConnection connection, 
                            String tmpDdb, String tmpDs, String tmpDb)
         throws SQLException
    {
        // This is the static form of wassert, since there is no instance to report. Lists the
        // publications of one database in the DDB.
        Debug.wassert(connection != null, "Null connection parameter");
        Debug.wassert(tmpDdb != null && tmpDdb.length() > 0, "Null or empty ddb parameter");
        Debug.wassert(tmpDs != null && tmpDs.length() > 0, "Null or empty data server parameter");
        Debug.wassert(tmpDb != null && tmpDb.length() > 0, "Null or empty database parameter");

        Vector vec = new Vector();  //create a vector to store pubs

        //define a resource bundle obj for SQL statements retrieval
        RLSQLResourceBundle res_mgr = RLSQLResourceBundle.getSQLBundle("");

        // The result set is closed in finally. A failure while closing is swallowed so it neither
        // masks the query's exception nor discards the collected list.
        ASResultSet rset = new ASResultSet(connection);

        // An SQLException with state JZ0R2 ends the scan early, and the publications loaded so far
        // are returned. Any other state is rethrown once the result set is closed.
        try
        {
            //setup the SQL for query publications
            String sqlString = res_mgr.getString("QUERY_PUBLICATIONS", tmpDdb, tmpDs, tmpDb);

            //execute the SQL statement
            rset.open(sqlString);

            //while there is a pub for this database
            while(rset.getNextRow())
            {
                // create a new PublicationSO object for this pub
                PublicationSO pub = new PublicationSO(connection, tmpDdb);
                // Each row becomes one publication bound to the caller's DDB, not to a DDB read
                // from the row. load() throws on an empty column, which ends the loop.
                pub.load(rset);
                vec.addElement(pub);
            }
        }
        catch(SQLException se)
        {
            //SQL state JZ0R2: return the publications found so far
            if(se.getSQLState().equals("JZ0R2"))
            {
                //do nothing.
            }
            else
            {
                throw se;
            }
        }
        finally
        {
            try
            {
                rset.close();
            }
            catch (SQLException se)
            {
                //do nothing.
            }
        }

        //return enumeration of the vector elements.
        return vec.elements();
    }

    /**************************************************************************
    * PURPOSE: Return an enumeration of all the publications for an article
    * PARAMS: 
    *    IN: connection - the connection to be used
    *        tmpDdb - DDB name
    *        tmpDs - name of data server
    *        tmpDb - name of database
    *        owner - Article table name owner
    *        obj_name - Article table name
    *  OUT: None
    * THROWS: SQLException
    * RETURN: Enumeration object
    **************************************************************************/
     public static Enumeration getPublications(ASConnection connection, 
                            String tmpDdb, String tmpDs, String tmpDb, 
                            String owner, String obj_name)
         throws SQLException
     {
         Debug.wassert(connection != null, "Invalid connection parameter");
         Debug.wassert(tmpDdb != null && tmpDdb.length() > 0, "Null or empty DDB parameter");
         Debug.wassert(tmpDs != null && tmpDs.length() > 0, "Null or empty data server parameter");
         Debug.wassert(tmpDb != null && tmpDb.length() > 0, "Null or empty database parameter");
         Debug.wassert(owner != null && owner.length() > 0, 
                   "Null or empty article owner parameter");
         Debug.wassert(obj_name != null && obj_name.length() > 0, 
                   "Null or empty article name parameter");
 
         Vector vec = new Vector();  //create a vector to store pubs

         // This order differs from the parameter list. It must match placeholders {0} to {4} of
         // QUERY_PUBS_FOR_ARTICLE: DDB, owner, article name, data server, database.
         String sqlParms[] = new String[5];
         sqlParms[0] = tmpDdb;
         sqlParms[1] = owner;
         sqlParms[2] = obj_name;
         sqlParms[3] = tmpDs;
         sqlParms[4] = tmpDb;
 
         //define a resource bundle obj for SQL statements retrieval
         RLSQLResourceBundle res_mgr = RLSQLResourceBundle.getSQLBundle("");
 
         ASResultSet rset = new ASResultSet(connection);

         try
         {
             //setup the SQL for query publications for this object
             String sqlString = res_mgr.getString("QUERY_PUBS_FOR_ARTICLE", sqlParms);

             //execute the SQL statement
             rset.open(sqlString);

             //while there is a pub for this database
             while(rset.getNextRow())
             {
                 // create a new PublicationSO object for this pub
                 PublicationSO pub = new PublicationSO(connection, tmpDdb);
                 pub.load(rset);
                 vec.addElement(pub);
             }
         }
         catch(SQLException se)
         {
            //SQL state JZ0R2: return the publications found so far
            if(se.getSQLState().equals("JZ0R2"))
            {
                //do nothing.
            }
            else
            {
                throw se;
            }
         }
         finally
         {
             try
             {
                 rset.close();
             }
             catch (SQLException se)
             {
                //do nothing.
             }
         }

         //return enumeration of the vector elements.
         return vec.elements();
     }

    /**************************************************************************
    * PURPOSE: Return an enumeration of all the publications in the DDB.
    * PARAMS: 
    *    IN: connection - the connection to be used
    *        tmpDdb - DDB name
    *  OUT: None
    * THROWS: SQLException
    * RETURN: Enumeration object
    **************************************************************************/
     public static Enumeration getPublications(ASConnection connection, String tmpDdb)
         throws SQLException
     {
         // This follows the same open, load, tolerate JZ0R2, close pattern as the other overloads,
         // but covers every publication in the DDB.
         Debug.wassert(connection != null, "Invalid connection parameter");
         Debug.wassert(tmpDdb != null && tmpDdb.length() > 0, 
                   "Null or empty DDB parameter");
 
         Vector vec = new Vector();  //create a vector to store pubs
 
         //define a resource bundle obj for SQL statements retrieval
         RLSQLResourceBundle res_mgr = RLSQLResourceBundle.getSQLBundle("");
 
         ASResultSet rset = new ASResultSet(connection);

         try
         {
             //setup the SQL for query publications
             String sqlString = res_mgr.getString("QUERY_ALL_PUBLICATIONS", tmpDdb);

             //execute the SQL statement
             rset.open(sqlString);

             //while there is a pub for this database
             while(rset.getNextRow())
             {
                 // create a new PublicationSO object for this pub
                 PublicationSO pub = new PublicationSO(connection, tmpDdb);
                 pub.load(rset);
                 vec.addElement(pub);
             }
         }
         catch(SQLException se)
         {
            //SQL state JZ0R2: return the publications found so far
            if(se.getSQLState().equals("JZ0R2"))
            {
                //do nothing.
            }
            else
            {
                throw se;
            }
         }
         finally
         {
             try
             {
                 rset.close();
             }
             catch (SQLException se)
             {
                //do nothing
             }
         }

         //return enumeration of the vector elements.
         return vec.elements();
     }

    /*************************************************************************
    * PURPOSE: Return a list of articles in the publication
    * PARAMS: 
    *   IN: capacity - unused
    *  OUT: None
    * RETURN: a List object
    *************************************************************************/
    public List open(int capacity)
        throws SQLException
    {
        //open database
        Debug.trace(this, "Open Publication - " + getDisplayName());

        //prepare the vector for the returned value
        Vector vtable_vec = new Vector();

        //define a resource bundle manager and get the SQL query statement
        RLSQLResourceBundle res_mgr = RLSQLResourceBundle.getSQLBundle("");
        // capacity is not used. The query is keyed on the inherited getName(), not on
        // getDisplayName().
        String sqlString = res_mgr.getString("QUERY_ARTICLES", getDDB(), getName());

        // Unlike getPublications(), this tolerates no SQL state. Any SQLException propagates after
        // _rset is closed.
        try
        {
            //execute the SQL query
            _rset.open(sqlString);

            //while there is a row in the result set
            while(_rset.getNextRow())
            {
                //create a name which is application compatible
                String sObjName = ArticleSO.formatName(_rset.getColumnString(4),
                                        _rset.getColumnString(5));

                //fail to find the article's name from the DDB
                Debug.wassert(sObjName != null && sObjName.length() > 0, 
                          "Invalid Article Name from DDB"); 

                //create an Article SO
                ArticleSO table = new ArticleSO(getConnection(), getDDB());
                // The article is linked back to this publication before load() reads the current
                // row.
                table.setPublication(this);
                table.load(_rset);
                vtable_vec.addElement(table);
            }
        }
        finally
        {
            try
            {
                _rset.close();
            }
            catch (SQLException se)
            {
                //do nothing.
            }
        }

        // The Vector is returned as a List. It is empty when the publication has no articles.
        return vtable_vec;
    }

    /***********************************************
    * PURPOSE: Return the display type of the publication
    * PARAMS:  None
    * RETURN:  The display type
    ***********************************************/
    public String getDisplayType()
    {
        return MessageText.getString("PUB_PROP_DISP_TYPE");
    }

    
}
