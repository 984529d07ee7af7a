/*
 * Runs catalog queries over an ASConnection and turns the rows into Vector lists of databases,
 * servers, logins, tables, procedures, columns and key columns. Every query method follows the
 * same path: it takes the SQL text from the RLSQLResourceBundle under a fixed key, passing the
 * caller's names as arguments, and opens an ASResultSet on the connection. It then walks the rows
 * with getNextRow, checks each needed column and adds it to the result, and closes the result set
 * in a finally block. Table and procedure listings return inner two-element Vectors whose
 * positions match the public index constants. The remote table and procedure listings first call
 * useRemoteDatabase on the same connection, getFieldData relies on FormatDatatype, and
 * getRemoteLogins relies on findString to drop duplicates.
 */
package com.sybase.aseplugin.sql;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.util.Debug;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class supplies meta data information for the plugin. All queries use SQL resource bundle.
 */
public class RLMetaData
{
   /**
    * Vector element that contains the table name
    */
   public static final int TABLE_NAME_COL = 0;
   /**
    * Vector element that contains the owner name
    */
   public static final int TABLE_OWNER_COL = 1;
   /**
    * Vector element that contains the remote table name
    */
   public static final int REMOTE_TABLE_NAME = 0;
   /**
    * Vector element that contains the remote table owner
    */
   public static final int REMOTE_TABLE_OWNER = 1;
   /**
    * Vector element that contains the remote procedure name
    */
   public static final int REMOTE_PROC_NAME = 0;
   /**
    * Vector element that contains the remote procedure owner
    */
   public static final int REMOTE_PROC_OWNER = 1;
   /**
    * Vector element that contains the page
    */
   public static final int LOCATOR_TXID_PAGE = 0;
   /**
    * Vector element that contains the row
    */
   public static final int LOCATOR_TXID_ROW = 1;

   
   /**
    * Get the list of databases from the server.
    *
    * @param conn the connection
    * @return a <CODE>Vector</CODE> containing the list of databases
    * @throws SQLException if a SQL exception occurs
    */
   public static Vector getDatabases(ASConnection conn)
      throws SQLException 
   {
      Debug.wassert( conn != null, "NULL ASConnection parameter" );

      Vector result = new Vector();
      // The bundle is fetched on every call with an empty argument; every method here takes its
      // SQL text from it by key rather than writing the statement inline.
      RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
      // The result set is created before the try so the finally block can always close it, even
      // when open itself fails.
      ASResultSet rs = new ASResultSet(conn);

      try {
         // Use common database list query.
         rs.open( rb.getString("DBS_OPEN_QUERY") );
         while( rs.getNextRow() ) {
            // Only the first column of each row is kept, and it is added exactly as
            // getColumnsAsArray returns it, with no null or empty check, unlike the other
            // listings.
            result.addElement( rs.getColumnsAsArray()[0] );
         }
      }
      catch( SQLException sqle ) {
         // Only the JZ0R2 state (or no state at all) is tolerated
         if( sqle.getSQLState() != null && !sqle.getSQLState().equals("JZ0R2") ) {
            // Any other state goes to the caller; for a tolerated state the loop just ends and the
            // databases gathered before the error are returned, so the caller cannot tell a
            // partial list from a full one.
            throw sqle;
         }
      }
      finally {
         // Close failures are swallowed so they never replace the result or an exception already
         // leaving the method.
         try { rs.close(); } catch( SQLException sqle1 ) {}
      }
      return result;
   }


   /**
    * Get the list of remote databases from the server.
    * Errors stop the query and the databases read so far are returned.
    *
    * @param conn the connection
    * @param remoteSrv <CODE>String</CODE> containing the remote server
    * @return a <CODE>Vector</CODE> containing the list of remote databases
    * @throws SQLException declared for callers; query errors are not rethrown
    */                         
   public static Vector getRemoteDatabases( ASConnection conn, String remoteSrv )
      throws SQLException
   {
      // Make sure the parameters are correct
      Debug.wassert( conn != null, "NULL ASConnection parameter" );
      Debug.wassert( remoteSrv != null, "NULL remoteSrv parameter" );
      // The null check comes first, so this length check never runs on a null remoteSrv when the
      // first assertion holds.
      Debug.wassert( remoteSrv.length() > 0, "Empty remoteSrv parameter" );

      Vector result = new Vector();
      RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
      ASResultSet rs = new ASResultSet(conn);

      try
      {
         // Use common remote database list query.
         rs.open( rb.getString("QUERY_REMOTE_DATABASES", remoteSrv) );
         while( rs.getNextRow() )
         {
            // Column 1 holds the database name; a null or empty value raises an SQLException that
            // the catch below turns into an early return.
            String db = rs.getColumnString(1);

            // Make sure database info is valid
            if( db == null || db.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_DB_FLD") );

            // add database name to result
            result.addElement( db );
         }
      }
      catch( SQLException sqle )
      {
         // Every SQLException ends the listing here, including the check thrown inside the loop
         // and a failure of open itself; the caller gets what was added so far, or an empty Vector
         // if open failed.
         return result;
      }
      finally
      {
         // The finally block runs before either return, so the result set is closed on both the
         // normal path and the error path.
         try { rs.close(); } catch( SQLException sqle1 ) {}
      }
      return result;
   }


    /**
     * Get the list of remote servers from the server.
     *
     * @param conn the connection
     * @return a <CODE>Vector</CODE> containing the list of remote servers
     * @throws SQLException if a SQL exception occurs or an invalid SQL Server field is returned
     */
    public static Vector getRemoteServers(ASConnection conn)
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert(conn != null, "NULL ASConnection parameter");

       Vector result = new Vector();
       // Declared as the ResourceBundle supertype because only the single-key getString is needed
       // here.
       ResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs2 = new ASResultSet(conn);

       try {
          rs2.open( rb.getString("QUERY_REMOTE_SERVERS") );
          while( rs2.getNextRow() )
          {
             // Server names come from column 1; unlike getRemoteDatabases, a failed check here
             // goes to the caller and no partial list is returned.
             String server = rs2.getColumnString(1);

             // Make sure server info is valid
             if (server == null|| server.length() == 0)
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_SERVER_FLD") );

             // add server name to result
             result.addElement(server);
          }
       } finally {
          // Close errors are ignored so that a failure during the loop is the one the caller sees.
          try {
             rs2.close();
          } catch (SQLException sqle) {
          }
       }

       return result;
    }


    /**
     * Get the list of local servers from the server.
     *
     * @param conn the connection
     * @return a <CODE>Vector</CODE> containing the list of local servers
     * @throws SQLException if a SQL exception occurs or an invalid SQL Server field is returned
     */
    public static Vector getLocalServers(ASConnection conn)
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert(conn != null, "NULL ASConnection parameter");

       Vector result = new Vector();
       ResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs2 = new ASResultSet(conn);

       try {
          // Same shape as getRemoteServers and only the bundle key differs; a query that returns
          // no rows yields an empty Vector.
          rs2.open( rb.getString("QUERY_LOCAL_SERVERS") );
          while( rs2.getNextRow() ) {
             String server = rs2.getColumnString(1);

             // Make sure server info is valid
             if( server == null|| server.length() == 0 ) {
                // Thrown from inside the loop, this throws away any names already collected
                // because the result is never returned.
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_SERVER_FLD") );
            }

            // add server name to result
            result.addElement(server);
          }
       } finally {
          try {
             rs2.close();
          } catch (SQLException sqle) {
          }
       }

       return result;
    }
    
    
    /**
     * Get the list of logins from the given database.
     *
     * @param conn the connection
     * @param database <CODE>String</CODE> containing the database to query
     * @return a <CODE>Vector</CODE> containing the list of logins
     * @throws SQLException if a SQL exception occurs or an invalid SQL login field is returned
     */
    public static Vector getLogins( ASConnection conn, String database )
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       // One combined assertion rejects both a null and an empty database name before the name is
       // placed into the query.
       Debug.wassert( database != null && database.length() > 0, "Null or empty database parameter" );

       Vector result = new Vector();
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try
       {
          // Use common login list query.
          rs.open( rb.getString("QUERY_LOGIN", database) );
          while( rs.getNextRow() )
          {
             // The login name is read from column 1, and rows are added in query order with no
             // duplicate check.
             String login = (rs.getColumnString(1));

             // Make sure login info is valid
             if( login == null || login.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_LOGIN_FLD") );

             // add login to result
             result.addElement( login );
          }
       }
       finally
       {
          try { rs.close(); } catch( SQLException sqle2 ) {}
       }

       return result;
    }


    /**
     * Get the list of remote logins.
     *
     * @param conn the connection
     * @param remoteSrv <CODE>String</CODE> containing the remote server to query
     * @return a <CODE>Vector</CODE> containing the list of remote logins
     * @throws SQLException if a SQL exception occurs or an invalid SQL login field is returned
     */
    public static Vector getRemoteLogins( ASConnection conn, String remoteSrv )
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( remoteSrv != null, "NULL remoteSrv parameter" );
       Debug.wassert( remoteSrv.length() > 0, "Empty remoteSrv parameter" );

       Vector result = new Vector();
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try
       {
          // Use common login list query.
          rs.open( rb.getString("QUERY_REMOTE_LOGIN", remoteSrv) );
          while( rs.getNextRow() )
          {
             // In the remote login query the name is in column 3, not column 1. Rows can repeat a
             // login, so a name is added only when findString does not find it already, keeping
             // first-seen order; for example rows a, b, a give [a, b].
             String login = rs.getColumnString(3);

             // Make sure login info is valid
             if( login == null || login.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_LOGIN_FLD") );

             // add login to result if not found
             if( !findString(result, login) ) 
            	 result.addElement( login );
          }
       }
       finally
       {
          try { rs.close(); } catch( SQLException sqle ) {}
       }

       return result;
    }

     
    /**
     * Get the id of a login
     *
     * @param conn the connection
     * @param user String containing the login name
     * @return a <CODE>int</CODE> containing the id of a given login.
     *         If the login cannot be found, 0 will be returned.
     * @throws SQLException if a SQL exception occurs
     */
    public static int GetLoginID( ASConnection conn, String user ) 
      throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( user!= null, "NULL user parameter" );
       Debug.wassert( user.length() > 0, "Empty user parameter" );

       // Zero is what comes back when the query yields no row, so callers must read 0 as not
       // found.
       int id = 0;
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try
       {
          // Use login id query.
          rs.open( rb.getString("QUERY_LOGIN_ID", user) );
          // Only the first row is read and column 1 is taken as an int; any further rows are
          // ignored.
          if( rs.getNextRow() ) id = rs.getColumnInt(1);
       }
       finally
       {
          // The result set is closed whether or not a row was found.
          try {
             rs.close();
          } catch (SQLException sqle) {
            
          }
       }
       return id;
    }

    /**
     * Get the list of tables from the given database.
     *
     * @param conn the connection
     * @param database String containing the database
     * @return a <CODE>Vector</CODE> containing 2-element Vectors containing table name and owner name.
     * @throws SQLException if a SQL exception occurs or an invalid SQL table field is returned
     */
    public static Vector getTables( ASConnection conn, String database )
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( database != null, "NULL database parameter" );
       Debug.wassert( database.length() > 0, "Empty database parameter" );

       Vector result = new Vector(); // vector containing vector
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try
       {
          // Use specific table list query.
          rs.open( rb.getString("USERTABLESCTR_OPEN_QUERY", database) );
          // Each row becomes an inner Vector whose index 0 is the table name and index 1 the
          // owner, matching TABLE_NAME_COL and TABLE_OWNER_COL.
          while( rs.getNextRow() )
          {
             String name = rs.getColumnString(1);

             // Make sure table info is valid
             if( name == null || name.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_TABLE_FLD") );
             // The owner is checked on its own so a bad row reports which field was empty.
             String owner = rs.getColumnString(2);
             if( owner == null || owner.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_OWNER_FLD") );

             // add table name and owner to result
             Vector r = new Vector();
             r.addElement( name );
             r.addElement( owner );
             result.addElement( r );
          }
       }
       finally
       {
          try { rs.close(); } catch( SQLException sqle ) {}
       }

       return result;
    }


    /**
     * Get the list of stored procedures from the given database.
     *
     * @param conn the connection
     * @param database String containing the database
     * @return a <CODE>Vector</CODE> containing 2-element Vectors containing procedure name and owner name.
     * @throws SQLException if a SQL exception occurs or an invalid SQL table field is returned
     */
    public static Vector getProcedures( ASConnection conn, String database )
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( database != null, "NULL database parameter" );
       Debug.wassert( database.length() > 0, "Empty database parameter" );

       Vector result = new Vector();
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try
       {
          // Use specific procedure list query.
          rs.open( rb.getString("STOREDPROCEDURESCTR_OPEN_QUERY", database) );
          while( rs.getNextRow() )
          {
            // The name check runs before the sp_repmarker skip, so any empty name fails the whole
            // listing. The skip compares the exact, case-sensitive name, so only sp_repmarker
            // itself is left out.
            String name = rs.getColumnString(1);

            // Make sure procedure info is valid
            if( name == null || name.length() == 0 ) {
               throw new SQLException( MessageText.getString("ERR_INVALID_SQL_TABLE_FLD") );
            }

            // sp_repmarker is not listed
            if( name.equals("sp_repmarker")) continue;

            // The owner is read only for rows that survive the skip, and the pair is stored name
            // first, matching the table listing's layout.
            String owner = rs.getColumnString(2);
            if( owner == null || owner.length() == 0 ) {
               throw new SQLException( MessageText.getString("ERR_INVALID_SQL_OWNER_FLD") );
            }
            
            // add procedure name and owner to result
            Vector r = new Vector();
            r.addElement( name );
            r.addElement( owner );
            result.addElement( r );
          }
       }
       finally
       {
          try { rs.close(); } catch( SQLException sqle ) {}
       }

       return result;
    }


    /**
     * Get information about the given table (columns).
     *
     * @param conn the connection
     * @param dbName <CODE>String</CODE> containing the database name to be queried
     * @param owner <CODE>String</CODE> containing the owner name to be queried
     * @param table <CODE>String</CODE> containing the table name to be queried
     * @return a <CODE>Vector</CODE> containing 3 element Vectors (column name, column data type, status).
     * @throws SQLException if a SQL exception occurs or an invalid SQL column field is returned
     */
    public static Vector getFieldData( ASConnection conn, String dbName,
       String owner, String table ) throws SQLException
    {
       // There are no parameter assertions here; the three names go straight into the query text.
       Vector result = new Vector();
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try {
          // The field query receives the database, the owner and the table as its three arguments.
          rs.open( rb.getString("QUERY_FIELDS", dbName, owner, table) );
          while( rs.getNextRow() )
          {
             // Each inner Vector holds, in order, the column name, the formatted datatype string
             // and the status as an Integer.
             Vector r = new Vector(); // element of result vector

             // add column name to vector
             String column = rs.getColumnString(1);
             if( column == null || column.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_COL_NAME_FLD") );
             r.addElement(column);

             // add datatype to vector
             String datatype = rs.getColumnString(2);
             // The datatype name is checked before FormatDatatype sees it, because that method
             // asserts a non-empty name.
             if( datatype == null || datatype.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_COL_DT_FLD") );

             // add the formatted datatype to vector
             r.addElement( FormatDatatype(conn, datatype, rs.getColumnInt(3), rs.getColumnInt(4), rs.getColumnInt(5)) );
     
             // add status
             int status = rs.getColumnInt(6);
     
             // Status comes from column 6. Columns 3, 4 and 5 are the length, precision and scale
             // handed to FormatDatatype just above; for example, a row whose type is exactly
             // float, is neither a scale nor a width type, and has precision 15 yields float(15).
             r.addElement(new Integer(status));
     
             // add the list of records to the result
             result.addElement(r);
         }
       }
       finally {
          try {
              rs.close();
          } catch (SQLException sqle) {
          }
       }
     
       return result;
    }


    /**
     * Get information about the primary or index key for a table.
     *
     * @param conn the connection
     * @param dbName <CODE>String</CODE> containing the database name to be queried
     * @param owner <CODE>String</CODE> containing the owner name to be queried
     * @param table <CODE>String</CODE> containing the table name to be queried
     * @return a <CODE>Vector</CODE> containing key column names.
     * @throws SQLException if a SQL exception occurs or an invalid SQL column field is returned
     */
    public static Vector getKeyFields(ASConnection conn, String dbName,
       String owner, String table) throws SQLException
    {
       Vector result = new Vector();
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet( conn );

       try {
          // The key field query receives the database, the owner and the table as its arguments.
          rs.open( rb.getString("QUERY_KEY_FIELDS", dbName, owner, table) );
          while( rs.getNextRow() )
          {
             // add column name to the result
             String column = rs.getColumnString(2);
             // The key column name is read from column 2 of each row; names are returned in query
             // order, one per key column.
             if( column == null || column.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_COL_NAME_FLD") );
             result.addElement( column );
         }
       }
       finally {
          try {
             rs.close();
          } catch (SQLException sqle) {
    
          }
       }
    
       return result;
    }

    //-------------------------------------------------------------------------
    //                         Remote Database List Routines
    //-------------------------------------------------------------------------

    /**
     * Get the list of remote tables for a remote database on a remote server.
     *
     * @param conn the connection
     * @param remoteSrv String containing the server
     * @param remoteDb String containing the database name
     * @return a <CODE>Vector</CODE> containing 2 element Vectors (table name, owner name).
     * @throws SQLException if a SQL exception occurs or an invalid SQL table field is returned
     */
    public static Vector getRemoteTables(ASConnection conn, String remoteSrv,
       String remoteDb) throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( remoteSrv != null && remoteSrv.length() > 0,
          "NULL or empty server parameter" );
       Debug.wassert( remoteDb != null && remoteDb.length() > 0,
          "NULL or empty database parameter" );

       // useRemoteDatabase runs before the query and swallows an SQLException from the switch, so
       // the table query still runs on whatever database is current if the switch fails.
       Vector result = new Vector(); // new Vector of remote tables
       // Switch remote database to use queries for discovering objects
       useRemoteDatabase(conn, remoteSrv, remoteDb);
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try {

          // Only the server name is passed to this query; the database is selected by the switch
          // made above.
          rs.open( rb.getString("QUERY_REMOTE_TABLES", remoteSrv) );
          while (rs.getNextRow()) {
             Vector r = new Vector(); // element of result vector

             // Make sure table info is valid
             String name = rs.getColumnString(3);
             // The name is read from column 3 and the owner from column 2, but they are stored
             // name first, so indexes 0 and 1 match REMOTE_TABLE_NAME and REMOTE_TABLE_OWNER.
             if( name == null || name.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_TABLE_FLD") );
             r.addElement( name );

             String owner = rs.getColumnString(2);
             if( owner == null || owner.length() == 0 )
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_OWNER_FLD") );
             r.addElement( owner );

             // add table and owner to result
             result.addElement( r );
          }
       } finally {
          try {
             rs.close();
          } catch (SQLException sqle) {
          }
       }

       return result;
    }

    /**
     * Get the list of remote stored procedures for a remote database on a remote server.
     *
     * @param conn the connection
     * @param remoteSrv String containing the server
     * @param remoteDb String containing the database name
     * @return a <CODE>Vector</CODE> containing 2 element Vectors (procedure name, owner name).
     * @throws SQLException if a SQL exception occurs or an invalid SQL table field is returned
     */
    public static Vector getRemoteProcedures(ASConnection conn, String remoteSrv,
       String remoteDb) throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert(conn != null, "NULL ASConnection parameter");
       Debug.wassert(remoteSrv != null && remoteSrv.length() > 0,
          "NULL or empty server parameter");
       Debug.wassert(remoteDb != null && remoteDb.length() > 0,
          "NULL or empty database parameter");

       Vector result = new Vector(); // new Vector of remote procedures
       //switch remote DB to use queries for discovering objects
       useRemoteDatabase(conn, remoteSrv, remoteDb);

       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try {
          // Unlike the remote table query, this one receives both the server and the database.
          rs.open( rb.getString("QUERY_REMOTE_PROCS", remoteSrv, remoteDb) );
          while (rs.getNextRow()) {
             Vector r = new Vector(); // element of result vector

             // Make sure procedure info is valid
             String name = rs.getColumnString(3);
             // Empty names and owners fail the whole listing, as in the table query, so no partial
             // list is returned.
             if( name == null || name.length() == 0 ) {
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_TABLE_FLD") );
             }
             String owner = rs.getColumnString(2);
             if( owner == null || owner.length() == 0 ) {
                throw new SQLException( MessageText.getString("ERR_INVALID_SQL_OWNER_FLD") );
             }
             
             // The procedure name may end with ";<procnumber>", which is stripped
             String allowed = new String("0123456789");
             // mrm_name starts as the full name and is replaced only when a numeric suffix is
             // found after the last semicolon.
             String mrm_name = name;
             boolean isValid = true;
             Integer procnumber = new Integer(1);

             // Only the last semicolon counts: for the name a;b;12 the suffix is 12 and the stored
             // name becomes a;b.
             int index = name.lastIndexOf(";");  
             // A name ending in a semicolon with nothing after it, such as proc;, is kept whole.
             if( index != -1 && name.length() > index+1) {
	             String intStr = name.substring(index+1);
	
	             // The loop stops at the first character that is not a decimal digit; for example
	             // proc;2x leaves isValid false and the name unchanged.
	             for (int i=0; i<intStr.length() && isValid; i++){
	                 isValid = allowed.indexOf( intStr.charAt(i) ) != -1;
	             }	
	
	             if ( isValid) {
	                 // For proc;3 this gives the stored name proc.
	                 mrm_name = name.substring(0, index);
	                 procnumber = new Integer (intStr);
	             }
            }

            // Because the suffix is stripped, two numbered procedures of one name appear as two
            // rows carrying the same name and owner.
            r.addElement(mrm_name);
            r.addElement(owner);

            // add procedure and owner to result
            result.addElement( r );
          }
       } finally {
          try {
             rs.close();
          } catch (SQLException sqle) {
          }
       }

       return result;
    }

    
    /**
     * Switch to a remote database on a remote server.
     * A failure is logged and not rethrown.
     *
     * @param conn the connection
     * @param remoteSrv <CODE>String</CODE> containing the name of the remote server
     * @param remoteDb <CODE>String</CODE> containing the name of the remote database
     * @throws SQLException declared for callers
     */
    public static void useRemoteDatabase(ASConnection conn, String remoteSrv, String remoteDb)
       throws SQLException
    {
       // Make sure the parameters are correct
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( remoteSrv != null && remoteSrv.length() > 0, "NULL or empty server parameter" );
       Debug.wassert( remoteDb != null && remoteDb.length() > 0, "NULL or empty database parameter" );

       try {
          RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
           // The bundle lookup and the command both sit inside the try, so an SQLException from
           // either is passed to Support.addLogEntry with 2, this class name, the message and
           // MessageText's text of the exception. The caller then carries on with the connection's
           // current database.
           conn.executeCommand( rb.getString("USE_REMOTE_DATABASE", remoteSrv, remoteDb) );
       } catch (SQLException sqle) {
           // log the failure and continue
           Support.addLogEntry(2, "com.sybase.aseplugin.sql.RLMetaData", sqle.getMessage(), MessageText.toString(sqle));
       }
    }


    /**
     * Parse the locator to determine the page and row number
     *
     * @param conn the connection
     * @param dist_db String containing the dist database name
     * @param locator <CODE>String</CODE> containing the locator
     * @return a <CODE>Vector</CODE> containing the page and row number
     * @throws SQLException if a SQL exception occurs
     */
    public static Vector parseLocator(ASConnection conn, String dist_db,
       String locator) throws SQLException
    {
       Debug.wassert( conn != null, "NULL ASConnection parameter" );
       Debug.wassert( dist_db != null && dist_db.length() > 0, "NULL or empty distribution database parameter" );
       Debug.wassert( locator != null && locator.length() > 0, "NULL or empty locator parameter" );

       // The Vector is created with room for one element and grows to hold the two Integers added
       // below.
       Vector v = new Vector(1);
       RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
       ASResultSet rs = new ASResultSet(conn);

       try {
          // The locator query receives the distribution database and the locator string.
          rs.open( rb.getString("PARSE_LOCATOR", dist_db, locator) );
          // get page number
          rs.getNextRow();
          // The first row is read and passed over. The page number comes from column 3 of the
          // second row and the row id from column 3 of the third, so index 0 holds the page and
          // index 1 the row, matching LOCATOR_TXID_PAGE and LOCATOR_TXID_ROW.
          rs.getNextRow();
          int n = rs.getColumnInt(3);
          v.addElement(new Integer(n));
          // get row id
          rs.getNextRow();
          int r = rs.getColumnInt(3);
          v.addElement(new Integer(r));
       } finally {
          try {
             // The result set is closed on every path, and a close failure does not hide an
             // exception from the reads above.
             rs.close();
          } catch (SQLException sqle) {
          }
       }
       return v;
    }


    //-------------------------------------------------------------------------
    //                     Other Package Methods
    //-------------------------------------------------------------------------


    /**
     * Format the datatype string.
     *
     * @param conn the connection
     * @param datatype <CODE>String</CODE> containing the datatype
     * @param length the length of the column
     * @param precision the precision of the column
     * @param scale the scale of the column
     * @return <CODE>String</CODE> containing the formatted datatype
     */
    public static String FormatDatatype( ASConnection conn, String datatype, int length, int precision, int scale )
    {
       Debug.wassert( conn != null, "Null connection" );
       Debug.wassert( conn.getDomainDatatypes() != null, "Null Domain Datatype object" );
       Debug.wassert( datatype != null && datatype.length() > 0, "Null or empty datatype parameter" );

       String result;

       // add precision and scale if datatype is a domain with scale
       if( conn.getDomainDatatypes().hasScaleType(datatype) )
       {
          // The scale test runs first, so a type reported as both a scale type and a width type is
          // written with precision and scale; for example, the name T with precision 10 and scale
          // 2 becomes T(10, 2).
          result = (new StringBuffer()).append( datatype.trim() ).append('(')
                  .append( String.valueOf(precision) ).append(", ")
                  .append( String.valueOf(scale) ).append(')').toString();
       }
       // add length if datatype is a domain with width
       else if( conn.getDomainDatatypes().hasWidthType(datatype) )
       {
           // Width types get only the length; for example, T with length 30 becomes T(30).
           result = (new StringBuffer()).append( datatype.trim() ).append('(')
                  .append( String.valueOf(length) ).append(')').toString();
       }
       // add precision if datatype is a float.
       else if( datatype.equals("float") )
       {
          // The float test compares the untrimmed name exactly, and only precision is appended;
          // for example, float with precision 15 becomes float(15).
          result = (new StringBuffer()).append( datatype.trim() ).append('(')
                  .append( String.valueOf(precision) ).append(')').toString();
       }
       // For all the other types, we simply use the datatype name.
       else
       {
          // Every other name is returned trimmed with no size suffix, so length, precision and
          // scale are ignored.
          result = datatype.trim();
       }

       return result;
    }
    
    /**
     * Check whether the vector contains a string.
     *
     * @param vector the vector
     * @param s the string
     * @return true if it exists
     */
    protected static boolean findString( Vector vector, String s ) {

    	// Default value
    	boolean exist = false;

    	// Check if the item exists
    	for (Enumeration e = vector.elements(); e.hasMoreElements() && !exist; ) {
    		// The loop condition also tests exist, so the scan stops at the first match. Elements
    		// that are not Strings are skipped, and the comparison is case sensitive.
    		Object element = e.nextElement();
    		if (element instanceof String) {
    			// On an empty vector s is never touched and false is returned; once a String
    			// element is present, a null s throws a NullPointerException here.
    			if (s.equals((String) element)) {
    				exist = true;
    			}
    		}
    	}
    	
    	// Done
    	return exist; 	
    }
    

}
