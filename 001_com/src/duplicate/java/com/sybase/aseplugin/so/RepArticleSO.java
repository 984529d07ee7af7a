/*
 * Represents one replicate article (a table or procedure) of a subscription within a DDB, and
 * issues the server commands that manage it. Instances come from the static getReplicateArticles
 * queries, which build one object per result row and fill it through load, or are built empty and
 * filled through the setters before create. create, remove, materialize/validate and the field and
 * last-commit queries all take their SQL from RLSQLResourceBundle templates. Each template is
 * filled from the same shared state: DDB, subscription, owner and article name. The commands are
 * sent through the ASConnection passed to the constructor.
 */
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
 * All SQL runs on the connection handed to the ASEBaseItemSO constructor and read back through
 * getConnection.
 */
public class RepArticleSO extends ASEBaseItemSO
{
  /**
   * Set only by the constructor and never validated there; every command template takes it as its
   * first substitution.
   */
  private String _ddb;
  protected String _ds;
  protected String _db;
  protected String _type     = null;
  protected String _name     = null;
  protected String _owner    = null;
  protected String _subscription;
  protected String _publication;
  protected String _partOwner  = null;
  protected String _partName   = null;
  protected String _proxyTable = null;
  protected String _distProc   = null;
  /**
   * After load this holds one of three localized strings (REP_ART_INVALID, REP_ART_PENDING or
   * REP_ART_VALID), not the raw column value, and isNotValid compares against that string.
   */
  protected String _validState = null;
  protected String _whereClause = null;
  /**
   * Either a column list or "0"; create forces "0" for procedure articles when it is null or
   * empty, while table articles pass whatever was set, including null.
   */
  protected String _newArticleFields = null;
  /**
   * Compared case-insensitively with result column 10 in load; a match is reported as pending, the
   * same as the word "pending".
   */
  protected String _validStatePending = "0000000000000000000000000000000000000000000000000000000000000000";

  // positions of the values in the Vector returned by getLastCommit
  public static final int LAST_COMMIT_DATE_COL    = 0;
  /**
   * getLastCommit fills index 0 from result column 1 and index 1 from result column 2; the Vector
   * is empty when the query returns no row.
   */
  public static final int LAST_COMMIT_LOCATOR_COL = 1;

  /**
   * constructor.  use load(ASResultSet rs) to flesh out object
   * @param connection
   * @param ddb
   */
  public RepArticleSO(ASConnection connection, String ddb)
  {
    super(connection);

    Debug.wassert((null != connection), this,
        "Null network connection parameter");

    // Unlike the other names, ddb is not asserted non-empty here.
    _ddb = ddb;
  }

  /*
  * Get the DDB name
  * @return name of DDB
  */
  public synchronized String getDDB()
  {
    // Only this accessor is synchronized; the other getters and setters read and write their
    // fields without locking.
    return _ddb;
  }

  /**
   * Build a name using the specified prefix and suffix
   * @param prefix String the prefix for the name string
   * @param suffix String the suffix for the name string
   * @return String the resulting name string
   */
  public static String formatName(String prefix, String suffix)
  {
    // Only the suffix is checked; the prefix goes straight to StringBuffer.append, so
    // formatName("rep_", "orders") gives "rep_orders" and a null prefix gives "nullorders".
    Debug.wassert(null != suffix && 0 < suffix.length(), "Invalid name");

    StringBuffer sb = new StringBuffer().append(prefix).append(suffix);
    return sb.toString();
  }

  /**
   * Get the name displayed in the GUI tree for this object
   * @return displayable name
   */
  public String getDisplayName()
  {
    return _name;
  }

  /**
   * Get the full name for this object including owner: owner.table
   * @return full name
   */
  public String getLongName()
  {
    // Unlike getFullName this always inserts the dot, so owner "dbo" and name "orders" give
    // "dbo.orders", while an empty owner gives ".orders".
    return new StringBuffer().append(getOwner()).append(".").append(getDisplayName()).toString();
  }

  /**
   * Get the full name for this object: [owner.]object
   * @return full name
   */
  public String getFullName()
  {
    // Returns null when the name is null or empty; owner "dbo" with name "orders" yields
    // "dbo.orders", and a null or empty owner yields just "orders".
    String fullname = null;

    if ((null != getDisplayName()) && (getDisplayName().length() > 0))
    {
      if ((null != getOwner()) && (getOwner().length() > 0))
      {
        fullname = new StringBuffer().append(getOwner()).
            append(".").append(getDisplayName()).toString();
      }
      else
      {
        fullname = getDisplayName();
      }
    }

    return fullname;
  }

  /**
   * Reads one row from the article query: 1 data server, 2 database, 3 subscription, 4 owner, 5
   * name, 7 type, 8 proxy table, 9 distribution procedure, 10 state, 11 where clause, 12
   * publication, 13 primary owner, 14 primary name. Column 6 is not read. Required columns throw
   * an SQLException with a localized message, and fields assigned before the failing check stay
   * set.
   */
  public void load(ASResultSet rs) throws SQLException
  {
    Debug.wassert((null != rs), this, "Null result set");

    _ds = rs.getColumnString(1);
    if ((null == _ds) || (0 == _ds.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_DS_FLD");
      throw new SQLException(errMsg);
    }

    _db = rs.getColumnString(2);
    if ((null == _db) || (0 == _db.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_DB_FLD");
      throw new SQLException(errMsg);
    }

    // isTable and isProcedure read _type, so it must be assigned before the check; only the exact
    // lowercase "table" or "procedure" is accepted.
    _type = rs.getColumnString(7);
    if (isTable() || isProcedure())
    {
      // ok
    }
    else
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_TYPE_FLD");
      throw new SQLException(errMsg);
    }

    _name = rs.getColumnString(5);
    if ((null == _name) || (0 == _name.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_NAME_FLD");
      throw new SQLException(errMsg);
    }

    _owner = rs.getColumnString(4);
    if ((null == _owner) || (0 == _owner.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_OWNER_FLD");
      throw new SQLException(errMsg);
    }

    _subscription = rs.getColumnString(3);
    if ((null == _subscription) || (0 == _subscription.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_SUB_FLD");
      throw new SQLException(errMsg);
    }

    _publication = rs.getColumnString(12);
    if ((null == _publication) || (0 == _publication.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_PUB_FLD");
      throw new SQLException(errMsg);
    }

    _partOwner = rs.getColumnString(13);
    if ((null == _partOwner) || (0 == _partOwner.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_POWNER_FLD");
      throw new SQLException(errMsg);
    }

    _partName = rs.getColumnString(14);
    if ((null == _partName) || (0 == _partName.length()))
    {
      String errMsg = MessageText.getString("ERR_INVALID_SQL_RART_PART_FLD");
      throw new SQLException(errMsg);
    }

    // Optional columns are kept as returned, with no checks, so they may be null or empty.
    _proxyTable = rs.getColumnString(8);
    _distProc = rs.getColumnString(9);
    _whereClause = rs.getColumnString(11);

    // Maps the raw state: "null", "false" (any case) or empty become invalid, the pending marker
    // or "pending" become pending, and anything else, for example "true", becomes valid.
    _validState = rs.getColumnString(10);
    if ((_validState.equalsIgnoreCase("null")) ||
        (_validState.equalsIgnoreCase("false")) ||
        (0 == _validState.length()))
    {
      _validState = MessageText.getString("REP_ART_INVALID");
    }
    else if (_validState.equalsIgnoreCase(_validStatePending) ||
             _validState.equalsIgnoreCase("pending"))
    {
      _validState = MessageText.getString("REP_ART_PENDING");
    }
    else
    {
      _validState = MessageText.getString("REP_ART_VALID");
    }
  }

  /**
   * Create the replicate article on the server
   */
  public void create() throws SQLException
  {
    // The primary article name and owner must be set through load or the setters before calling
    // create.
    String primaryArticle = getPrimaryArticle();
    Debug.wassert((null != primaryArticle && primaryArticle.length() > 0), this,
                  "Null or blank primary article name");

    String primaryArticleOwner = getPrimaryArticleOwner();
    Debug.wassert((null != primaryArticleOwner && primaryArticleOwner.length() > 0), this,
                "Null or blank primary article owner");

    boolean useDefaultName = false;

    // If the name we are given for the replicated article is null or empty,
    // use the name of the primary article for the name of the replicated
    // article.
    String articleName = getDisplayName();
    // With no name given, the article takes the primary article's name, and the
    // ADD_REP_ARTICLE_DEFAULT template is used with that bare name instead of the owner-qualified
    // full name.
    if (null == articleName || articleName.length() == 0)
    {
      articleName = primaryArticle;
      this.setRepArtName(articleName);
      useDefaultName = true;
    }

    String articleOwner = getOwner();
    if(null == articleOwner)
    {
      articleOwner = "";
    }

    // Computed after any default name was stored, so with owner "dbo" and primary "orders" it
    // becomes "dbo.orders".
    String replicatedTable = getFullName();
    Debug.wassert((null != replicatedTable && replicatedTable.length() > 0), this,
                  "Null or Empty replicate article name");
    
    // Each template is filled positionally from the substars array; the array length matches the
    // template chosen below (5, 6 or 7 values).
    RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
    String[] substars = new String[6];
    String cmd = null;

    if(useDefaultName) 
    {
        substars = new String[5];
        substars[0] = this.getDDB(); // the name of DDB
        substars[1] = this.getSubscription(); // the name of subscription
        substars[2] = this.getPrimaryArticleOwner(); // the primary article owner
        substars[3] = this.getPrimaryArticle(); // the name of primary article
        substars[4] = articleName; // the name of replicated article
        cmd = _sql.getString("ADD_REP_ARTICLE_DEFAULT", substars);
        getConnection().executeCommand(cmd); //execute
    }
    else 
    {
        String whereCluase = "";
             
        if (isProcedure() && (_newArticleFields == null || _newArticleFields.length() == 0))
            _newArticleFields = "0";
        // getWhereClause treats the literal "null" as empty, so only a real clause selects the
        // 7-value ADD_REP_ARTICLE_WHERE template, with its single quotes doubled by
        // AddExtraQuotes.
        if ((getWhereClause() != null) && (getWhereClause().length() > 0))
        {
            whereCluase = AddExtraQuotes();
            substars = new String[7];
            substars[0] = this.getDDB(); // the name of DDB
            substars[1] = this.getSubscription(); // the name of subscription
            substars[2] = this.getPrimaryArticleOwner(); // the primary article owner
            substars[3] = this.getPrimaryArticle(); // the name of primary article
            substars[4] = replicatedTable; // the name of replicated article
            substars[5] = _newArticleFields; // the column list
            substars[6] = whereCluase; // the where clause
            
            cmd = _sql.getString("ADD_REP_ARTICLE_WHERE", substars);
            getConnection().executeCommand(cmd); //execute
        }
        else
        {
            // Reuses the 6-slot array allocated before the branch; for a table article with no
            // column list set, slot 5 is null.
            substars[0] = this.getDDB(); // the name of DDB
            substars[1] = this.getSubscription(); // the name of subscription
            substars[2] = this.getPrimaryArticleOwner(); // the primary article owner
            substars[3] = this.getPrimaryArticle(); // the name of primary article
            substars[4] = replicatedTable; // the name of replicated article
            substars[5] = _newArticleFields; // the column list
            cmd = _sql.getString("ADD_REP_ARTICLE", substars);
            getConnection().executeCommand(cmd); //execute
        }
    }
  }
  
  /**
   * Drop the replicated object
   * @throws SQLException
   */
  public void remove() throws SQLException
  {
      // Identifies the article by its own owner and display name, not the primary article, so
      // these must match the names the server holds.
      String[] substars = new String[4];
      substars[0] = this.getDDB();
      substars[1] = this.getSubscription();
      substars[2] = this.getOwner();
      substars[3] = this.getDisplayName();
      RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
      String cmd = _sql.getString("DROP_REP_ARTICLE", substars);
      getConnection().executeCommand(cmd); //execute
  }
  
  /**
   * Set the name of the replicated article
   * @param arg String the name
   */
  public void setRepArtName(String arg)
  {
      // Also called from create to store a defaulted name, so later calls to getFullName and
      // getDisplayName see it.
      Debug.wassert(null != arg && arg.length() > 0, this, "Null or empty replicate article name");
      this._name = arg;
  }
  
  /**
   * Get the owner
   * @return String name of owner
   */
  public String getOwner()
  {
    return _owner;
  }

  public void setOwner(String arg)
  {
    _owner = arg;
  }

  /**
   * Set the type of object
   * @param arg String type: table|procedure
   */
  public void setArticleType(String arg)
  {
      this._type = arg;
  }

  /**
   * Get the type of object
   * @return String type: table|procedure
   */
  public String getArticleType()
  {
      return this._type;
  }

  /**
   * Determine if the object is invalid
   * @return boolean true if the state is invalid
   */
  public boolean isNotValid()
  {
    // Only meaningful after load, because the comparison is against the localized string that load
    // stores in _validState.
    return getState().equals(MessageText.getString("REP_ART_INVALID"));
  }


  /**
   * Determine if the object is of type table
   * @return boolean result
   */
  public boolean isTable()
  {
      // Case-sensitive comparison, so "Table" is neither a table nor a procedure.
      boolean result = false;
      if(getArticleType() != null)
         result = getArticleType().equals("table");
      return result;
  }

  /**
   * Determine if the object is of type procedure
   * @return boolean result
   */
  public boolean isProcedure()
  {
      boolean result = false;
      if(getArticleType() != null)
         result = getArticleType().equals("procedure");
      return result;
  }

  /**
   * Get the resource string to be displayed for the type
   * @return String
   */
  public String getTypeString()
  {
      // For any other type the assertion fires and the method returns null, so callers should
      // expect null if the type was set freely through setArticleType.
      if (isTable())
      {
        return MessageText.getString("DISP_TABLE_ARTICLE");
      }
      else if (isProcedure())
      {
        return MessageText.getString("DISP_PROC_ARTICLE");
      }
      else
      {
        Debug.wassert(false, this, "Unexpected Article Type");
        return null;
      }
  }

  /**
   * Set the replicate article type to "table"
   */
  public void setTableType()
  {
    // Same literal that isTable compares against.
    this._type = "table";
  }

  /**
   * Set the replicate article type to "procedure"
   */
  public void setProcedureType()
  {
    // Same literal that isProcedure compares against.
    this._type = "procedure";
  }

  /**
   * Set the new template fields
   * @param arg String value "0" or column list
   */
  public void setNewFields(String arg)
  {
      this._newArticleFields = arg;
  }

  /**
   * Get the dataserver (logical dataserver) name
   * @return server  name
   */
  public String getServer()
  {
    return _ds;
  }


  /**
   * setServer
   */
  public void setServer(String arg)
  {
    Debug.wassert(null != arg && arg.length()>0, this,
                  "Null or empty data server name");
    _ds = arg;
  }

  /**
   * Get the database (logical database) name
   * @return database name
   */
  public String getDatabase()
  {
    return _db;
  }

  /**
   * setDatabase
   */
  public void setDatabase(String arg)
  {
    Debug.wassert(null != arg && arg.length()>0, this,
                  "Null or empty database name");
    _db = arg;
  }

  /**
   * Get the subscription name of the parent
   * @return subscription name
   */
  public String getSubscription()  { return _subscription; }

  /**
   * setSubscription
   */
  public void setSubscription(String arg)
  {
    Debug.wassert(null != arg && arg.length()>0, this,
                  "Null or empty subscription name");
    _subscription = arg;
  }

  /**
   * Get the publication name of the parent
   * @return publication name
   */
  public String getPublication() { return _publication; }

  /**
   * setPublication
   */
  public void setPublication(String arg)
  {
    Debug.wassert(null != arg && arg.length()>0, this,
                  "Null or empty publication name");
    _publication = arg;
  }

  /**
   * set the primary owner name
   * @param arg
   */
  public void setPrimaryArticleOwner(String arg) { _partOwner = arg; }

  /**
   * Get the primary owner name
   * @return owner name
   */
  public String getPrimaryArticleOwner() { return _partOwner; }

  /**
   * Set the primary object name
   * @param arg
   */
  public void setPrimaryArticle(String arg)
  {
    _partName = arg;
  }

  /**
   * Get the primary object name
   * @return object name
   */
  public String getPrimaryArticle()
  {
    return _partName;
  }

  /**
   * Get the proxy table name or null
   * @return proxy table name
   */
  public String getProxyTable()
  {
    return _proxyTable;
  }

  /**
   * Get the distribution procedure name or null
   * @return distribution procedure name
   */
  public String getDistProc()
  {
    return _distProc;
  }

  /**
   * Get the valid state string
   * @return valid state
   */
  public String getState()
  {
      return _validState;
  }

  /**
   * Set the where clause text
   * @param arg String the clause
   */
  public void setWhereClause(String arg)
  {
      _whereClause = arg;
  }

  /**
   * Get the where clause string if it exists
   * @return String the where clause
   */
  public String getWhereClause()
  {
      // Both null and the text "null" (any case) come back as the empty string; AddExtraQuotes
      // reads _whereClause directly, so it is only called once this getter has returned a
      // non-empty clause.
      String result = _whereClause;
      if((_whereClause == null) || (_whereClause.equalsIgnoreCase("null")))
         result = "";
      return result;
  }


  /**
   * Create the SQL for materializing the object
   * @return String the sql to be executed to materialize the object
   */
  public String materialize()
  {
      // Only builds the command text; doMaterialize builds the same command and runs it.
      String replicatedTable = getFullName();
      Debug.wassert((null != replicatedTable && replicatedTable.length() > 0), this,
                    "Null or Empty Replicate Article name");

      RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
      String cmd = null;

      // Fills the template with DDB, subscription and the owner-qualified name, in that order.
      cmd = _sql.getString("MATERIALIZE_REP_ARTICLE", getDDB(), getSubscription(), replicatedTable);

      Debug.wassert((null != cmd && cmd.length() > 0), this, "Invalid SQL Resource");
      return cmd;
  }

  /**
   * Get the SQL for validating the article
   * @return String the sql executed to validate the object
   */
  public String validate()
  {
     String replicatedTable = getFullName();
     Debug.wassert((null != replicatedTable && replicatedTable.length() > 0), this,
                   "Null or Empty Replicate Article name");
      
     RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
     String cmd = null;

     // Uses the same three values as materialize, with the VALIDATE_REP_ARTICLE template.
     cmd = _sql.getString("VALIDATE_REP_ARTICLE", getDDB(), getSubscription(), replicatedTable);
     Debug.wassert((null != cmd && cmd.length() > 0), this, "Invalid SQL Resource");
     return cmd;
  }

  /**
   * Perform the materialization
   * @throws Exception
   */
  public void doMaterialize() throws Exception
  {
    // Unlike materialize, a null or empty full name is not asserted; nothing is executed and the
    // method returns quietly.
    String replicatedTable = getFullName();
    if (null != replicatedTable && replicatedTable.length() > 0)
    {
      execute(RLSQLResourceBundle.getSQLBundle("").getString(
          "MATERIALIZE_REP_ARTICLE", getDDB(), getSubscription(), replicatedTable));
    }
  }

  /**
   * Perform the validation
   * @throws Exception
   */
  public void doValidate() throws Exception
  {
     // Same quiet skip as doMaterialize when there is no full name.
     String replicatedTable = getFullName();
     if (null != replicatedTable && replicatedTable.length() > 0)
     {
       execute(RLSQLResourceBundle.getSQLBundle("").getString(
           "VALIDATE_REP_ARTICLE", getDDB(), getSubscription(), replicatedTable));
     }
  }

  /**
   * Execute the given commands
   * @param cmd String sql
   * @throws SQLException
   */
  public void execute(String cmd) throws SQLException
  {
      // Runs one command and rethrows its SQLException to the caller.
      try
      {
          SQLException firstSQLException = null;

              try
              {
                getConnection().executeCommand(cmd); //EXECUTE!
              }

              catch(SQLException e2)
              {
                if (firstSQLException == null)
                  firstSQLException = e2;
                else
                  firstSQLException.setNextException(e2);
              }

          if (firstSQLException != null)
            throw firstSQLException;
      }

      finally
      {
      }
  }

  /**
   * Get the fields for the replicated object
   * @return Vector array of replicated object fields
   * @throws SQLException
   */
  public Vector getFields() throws SQLException
  {
      // Each element is a two-element Vector holding the field name (result column 9) and a
      // formatted datatype built from columns 10, 11 and 12.
      Vector replicateFields = new Vector();

      String[] substars = new String[4];
      substars[0] = this.getDDB();
      substars[1] = this.getSubscription();
      substars[2] = this.getOwner();
      substars[3] = this.getDisplayName();
      RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
      String cmd = _sql.getString("QUERY_REP_ART_FIELDS", substars);

      ASConnection conn = getConnection();
      ASResultSet rs = new ASResultSet(conn);

      try
      {
          rs.open(cmd);
          String field,datatype;
          // A row with an empty name or datatype throws at once, and that row and any later rows
          // are not added.
          while(rs.getNextRow())
          {
            Vector aRecord = new Vector();
            field = rs.getColumnString(9);
            if ((null == field) || (0 == field.length()))
            {
              String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_FIELD_FLD");
              throw new SQLException(errMsg);
            }
            aRecord.addElement(field);
            datatype = rs.getColumnString(10);
            if ((null == datatype) || (0 == datatype.length()))
            {
              String errMsg = MessageText.getString("ERR_INVALID_SQL_ART_DT_FLD");
              throw new SQLException(errMsg);
            }
            // the length column also serves as the precision
            int length    = rs.getColumnInt(11);
            int scale     = rs.getColumnInt(12);
            // The length is passed twice, once as length and once as precision, together with the
            // scale.
            String datatypeValue = RLMetaData.FormatDatatype(conn, datatype, length, length, scale);
            aRecord.addElement(datatypeValue);
            replicateFields.addElement(aRecord);
          }
      }

      catch (SQLException sqE)
      {
        // a result set that cannot be selected yields an empty list
        if (!("JZ0R2".equals(sqE.getSQLState())))
          throw(sqE);
      }

      finally 
      {
        // Close errors are swallowed so they never replace the fields already collected or the
        // exception being thrown.
        try 
        {
          rs.close();
        }

        catch(SQLException e) 
        {
        }
      }
      
      return replicateFields;
  }

  /**
   * Get the last commit date and locator for this replicate article
   * @return Vector array of two Strings: date of last commit
   *         and locator of last commit
   * @throws SQLException
   */
  public Vector getLastCommit() throws SQLException
  {
      // Queries with the same four values as getFields and keeps only the first row returned.
      Vector lastCommit = new Vector();
      String cmd;

      String[] substars = new String[4];
      substars[0] = this.getDDB();
      substars[1] = this.getSubscription();
      substars[2] = this.getOwner();
      substars[3] = this.getDisplayName();
      RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");
      cmd = _sql.getString("QUERY_REP_ART_LAST_COMMIT", substars);

      ASConnection conn = getConnection();
      ASResultSet rs = new ASResultSet(conn);

      try
      {
          rs.open(cmd);
          if (rs.getNextRow())
          {
            lastCommit.addElement(rs.getColumnString(1));
            lastCommit.addElement(rs.getColumnString(2));
          }
      }

      catch (SQLException sqE)
      {
        // Only the JZ0R2 state is swallowed, which returns an empty Vector; any other state is
        // rethrown.
        if (!(sqE.getSQLState().equals("JZ0R2")))
          throw(sqE);
      }

      finally
      {
        try
        {
          // Close failures are ignored here as in getFields.
          rs.close();
        }

        catch(SQLException e)
        {
        }
      }

      return lastCommit;
  }

  // doubles every single quote in the where clause
  private String AddExtraQuotes()
  {
      // Inserts a second quote before each single quote: "a='x'" finds a quote at 2 and gives
      // "a=''x'", then finds the next at 5 and gives "a=''x''".
      int singleQuotePos = 0;
      String tempSrc = new String(_whereClause);
      String tempDst;

      singleQuotePos = tempSrc.indexOf("\'");

      while(singleQuotePos >= 0 && singleQuotePos < tempSrc.length())
      {
          tempDst = new StringBuffer().append(tempSrc.substring(0,singleQuotePos)).append("\'")
                                             .append(tempSrc.substring(singleQuotePos)).toString();
          tempSrc = tempDst;
          // The search restarts two characters after the quote just found, which skips both the
          // inserted quote and the original one and avoids doubling them again.
          singleQuotePos = tempSrc.indexOf("\'",singleQuotePos + 2);
      }/*end of while*/
      return tempSrc;
  }

  /**
   * Gets a list of the replicate articles for a state (fully qualified name)
   * ASSUMPTION: parameter not null
   * @param connection the connection
   * @param ddb        the DDB to which this conn belongs
   * @param sub        the associated subscription to get the replicate object
   *                   of
   * @param parentPRTObject the PRT that holds this result as children
   * @return Enumeration containing the replicate article
   */
  public static Enumeration getReplicateArticles(
      ASConnection connection,
      String ddb,
      String sub,
      SOItemInterface parentPRTObject) throws SQLException
  {
    // Opens QUERY_REP_ARTICLES with the DDB and subscription and builds one object per row; load
    // is run on each row before it is added.
    Debug.wassert((null != connection), "Null connection parameter");
    Debug.wassert((null != ddb && ddb.length() > 0), "Null or empty ddb parameter");
    Debug.wassert((null != sub && sub.length() > 0), "Null or empty subscription parameter");

    Vector vect = new Vector();
    RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");

    ASResultSet rs = new ASResultSet(connection);

    try
    {
        rs.open(_sql.getString("QUERY_REP_ARTICLES", ddb, sub));

        while(rs.getNextRow())
        {
          RepArticleSO repArticle = new RepArticleSO(connection, ddb);
          repArticle.load(rs);
          vect.addElement(repArticle);
        }
    }

    catch(SQLException sqE)
    {
      // "JZ0R2".equals is used so a null SQL state is rethrown instead of dereferenced; a load
      // failure therefore aborts the whole list.
      if (!("JZ0R2".equals(sqE.getSQLState())))
      {
        throw sqE;
      }
    }

    finally
    {
        try
        {
          rs.close();
        }

        catch(SQLException e)
        {
        }
    }

    // Returns an enumeration over a new Vector, which is empty when no rows came back or the JZ0R2
    // state was swallowed.
    return vect.elements();
  }

  /**
   * Gets a list of the replicate articles for a state (fully qualified name)
   * ASSUMPTION: parameter not null
   * @param connection         the connection
   * @param ddb                the DDB to which this conn belongs
   * @param dataserver         the dataserver to which this conn belongs
   * @param database           the database to which this conn belongs
   * @param parentPRTObject    the PRT that holds this result as children
   * @return Enumeration containing the replicate article
   */
  public static Enumeration getReplicateArticles(
      ASConnection connection,
      String ddb,
      String dataserver,
      String database,
      SOItemInterface parentPRTObject) throws SQLException
  {
    // Same flow as the subscription overload, but selects articles by DDB, data server and
    // database through QUERY_REP_ARTICLES_FOR_CONN.
    Debug.wassert((null != connection), "Null connection parameter");
    Debug.wassert((null != ddb && ddb.length() > 0), "Null or empty ddb parameter");
    Debug.wassert((null != dataserver && dataserver.length() > 0), "Null or empty data server parameter");
    Debug.wassert((null != database && database.length() > 0), "Null or empty database parameter");

    Vector vect = new Vector();
    RLSQLResourceBundle _sql = RLSQLResourceBundle.getSQLBundle("");

    ASResultSet rs = new ASResultSet(connection);

    try
    {
        rs.open(_sql.getString("QUERY_REP_ARTICLES_FOR_CONN", ddb, dataserver, database));

        while(rs.getNextRow())
        {
          RepArticleSO repArticle = new RepArticleSO(connection, ddb);
          repArticle.load(rs);
          vect.addElement(repArticle);
        }
    }

    catch(SQLException sqE)
    {
      if (!("JZ0R2".equals(sqE.getSQLState())))
      {
        throw sqE;
      }
    }

    finally
    {
        try
        {
          rs.close();
        }

        catch(SQLException e)
        {
        }
    }

    // Objects already built are dropped if a later row fails, because the enumeration is only
    // returned after the loop completes.
    return vect.elements();
  }

    public Object[] getAttributes()
    {
        return null;
    }

    public String getDisplayType()
    {
        // Returns the same localized label for every article, whether it is a table or a
        // procedure.
        return MessageText.getString("RART_PROP_DISP_TYPE");
    }
}
