package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

/**
 * This class manages columns belonging to a table
 */
public class ColumnsCtrSO extends ASEBaseTableCtrSO
{

    // These indexes corresponds to the item ordinal position in the queries below
    public static final int NAME = 0;
    public static final int TYPE = 1;
    public static final int ALLOWS_NULL = 2;
    public static final int LENGTH = 3;
    public static final int PRECISION = 4;
    public static final int SCALE = 5;
    public static final int RULE_ID = 6;
    public static final int DEFAULT_ID = 7;
    public static final int STATUS = 8;
    public static final int USER_TYPE = 9;
    public static final int TABLE_ID = 10;
    public static final int ID = 11;
    public static final int CHAR_SIZE = 12;
    public static final int XSTATUS = 13;
    public static final int STATUS2 = 14;
    public static final int STATUS3 = 15;
    public static final int ORDER = 16;

  /**
   * Constructor
   * @param conn ASConnection
   * @param table the table which encloses the columns
   */
   public ColumnsCtrSO(ASConnection conn, TableSO table)
   {
    super(conn, table);
   }

  /**
   * Gets the columns contained by the table that owns this object
   * @return List a list of ColumnSO objects
   * @exception SQLException
   * @param sortColumn int
   */
  @Override
  public List open(int sortColumn, Object filter[]) throws SQLException
  {
   // Fetched before the column query opens. Each column is flagged by whether its name is in this
   // list.
   Vector primaryKeyColumns = _tableSO.getPrimaryKeyColumns();
   
   // "*=" is an outer join, so a column with no matching systypes or sysxtypes row is still
   // listed.
   String GET_COLUMNS_SQL =   "select " +
                   "column_name=C.name, " +
                   "column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), " +
                   "allows_null=case when status&8=8 then \"Y\" else \"N\" end, " +
                   "length=C.length, " +
                   "C.prec, " +
                   "scale=C.scale, " +
                   "rule_id=C.domain, " +
                   "default_id=C.cdefault, " +
                   "status=C.status, " +
                   "user_type=T.usertype, " +
                   "table_id=C.id, " +
                   "column_id=C.colid, " + 
                   "char_size=isnull(@@ncharsize,1), " +
                   "xstatus=C.xstatus, " +
                   "status2 = isnull(C.status2,0), " +
                   "status3 = isnull(C.status3,0) " +
                   "from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X " +
                   "where C.id = {1} " +
                   "and C.usertype *= T.usertype " +
                   "and C.xtype *= X.xtid " +
                   "and C.name like ''{2}'' ";
   
    // Versions before 15: no status2 / status3 columns
    if (_conn.getVersion().compareTo("15") < 0)
    {
       // String comparison: versions sorting before "15" get 14 columns, without status2 and
       // status3.
       GET_COLUMNS_SQL = "select " +
                    "column_name=C.name, " +
                    "column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name)), " +
                    "allows_null=case when status&8=8 then \"Y\" else \"N\" end, " +
                    "length=C.length, " +
                    "C.prec, " +
                    "scale=C.scale, " +
                    "rule_id=C.domain, " +
                    "default_id=C.cdefault, " +
                    "status=C.status, " +
                    "user_type=T.usertype, " +
                    "table_id=C.id, " +
                    "column_id=C.colid, " +
                    "char_size=isnull(@@ncharsize,1), " +
                    "xstatus=C.xstatus  " +
                    "from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X " +
                    "where C.id = {1} " +
                    "and C.usertype *= T.usertype " +
                    "and C.xtype *= X.xtid " +
                    "and C.name like ''{2}'' ";
     }
    else if (_tableSO.isComputedColApplicable() && filter != null)
    {
       // Computed columns are hidden only when a filter is given on version 15 or later. An
       // unfiltered listing includes them.
       GET_COLUMNS_SQL = GET_COLUMNS_SQL + " and (C.status3 is null or C.status3 & 1 != 1)"; //Not show computed column
    }
    
    // Element 2 is the quoted name pattern from filter[0], or "%" without a filter.
    Object args[] = {getDatabaseName(), getTableObjectID(), filter == null ? "%" : quoteLiteral(filter[0]), new Integer(sortColumn)};

    // Built from every normal database, not only this table's, and handed to each ColumnSO.
    TreeMap encryptedColumnsName = new TreeMap();
    boolean encrypted = false;
    for (DatabaseSO dbSO : new DatabasesCtrSO(getConnection()).getNormalDBList(1))
    {
        try
        {
            // Encryption keys of the database
            String encryptedColumnsSQL = "select o.name, u.name, o.id, o.crdate from {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
                                         "where u.uid = o.uid and o.type=''EK''";
            // Example entry: database "pubs2", key id "12345" and owner "dbo" give the key
            // "pubs212345" mapped to "pubs2.dbo.<key name>".
            getRSet().open(SQLs.getString(encryptedColumnsSQL, new Object[]{dbSO.getName()}));

            while(getRSet().getNextRow())
            {
                //key: database name + key id, value: <dbname>.<owner>.<key name>
                encryptedColumnsName.put(dbSO.getName() + getRSet().getColumnString(3),
                    dbSO.getName() + "." + getRSet().getColumnString(2) + "." + getRSet().getColumnString(1));
            }
            getRSet().close();
            // Has no database prefix, so it reads the connection's current database. Any row sets
            // the flag, and this path never clears it.
            getRSet().open("select u.name+'.'+o.name from sysobjects o, sysencryptkeys k, sysusers u where ((k.type & 4)>0) and o.id=k.id and u.uid=o.uid");
            while(getRSet().getNextRow())
            {
                encrypted=true;
                break;
            }
            getRSet().close();
        }
        catch (SQLException ex)
        {
            //fall back to sp_encryption
            String currentDB = null;
            try
            {
                // On failure the connection switches to this database and sp_encryption is used
                // instead; then it returns to the database it was working in. Every key it lists
                // is recorded.
                getRSet().open("select db_name()");
                getRSet().getNextRow();
                currentDB = getRSet().getColumnString(1);
                getRSet().close();
                useDB(dbSO.getName());
                getRSet().open("exec sp_encryption help");
                Vector encryptedKey = new Vector();
                Vector encryptedColumns = new Vector();
                while (getRSet().getNextRow())
                {
                    //record key name and <dbname>.<owner>.<key name>
                    encryptedKey.add(getRSet().getColumnString(1));
                    encryptedColumns.add(dbSO.getName() + "." + getRSet().getColumnString(2) + "." + getRSet().getColumnString(1));
                    //the column holding the "default" marker depends on the result layout
                    if (getRSet().getColumnCount()>3)
                    {
                        // With more than three columns the marker is read from column 8, otherwise
                        // from column 3. indexOf > 0 requires "default" to appear after the first
                        // character. Any key with the marker sets the flag, and no later key clears it.
                        encrypted |= getRSet().getColumnString(8).indexOf("default")>0;
                    }
                    else
                    {
                        encrypted |= getRSet().getColumnString(3).indexOf("default")>0;
                    }
                }
                getRSet().close();
                //key: database name + key object id
                for (int i=0;i<encryptedKey.size();i++)
                {
                    // Each key name is looked up for its object id, giving the same map key as the
                    // query above.
                    String encryptedColumnsSQL = "select id, crdate from {0}..sysobjects where name=''{1}''";
                    getRSet().open(SQLs.getString(encryptedColumnsSQL, new Object[]{dbSO.getName(), quoteLiteral(encryptedKey.elementAt(i))}));
                    while (getRSet().getNextRow())
                    {
                        encryptedColumnsName.put(dbSO.getName() + getRSet().getColumnString(1),
                             encryptedColumns.elementAt(i));
                    }
                    getRSet().close();
                }
            }
            catch (SQLException ex2)
            {
                // Databases whose keys can't be read are skipped
            }
            finally
            {
                if (currentDB != null)
                    useDB(currentDB);
            }
        }
    }

    // The key map and flag collected above go to every column built below.
    getRSet().open(SQLs.getString(GET_COLUMNS_SQL, args));
    
    Vector vColumns = new Vector();
    while (getRSet().getNextRow())
    {
        String data[] = getRSet().getColumnsAsArray();
        ColumnSO column = new ColumnSO(_conn, data[0], _tableSO, encryptedColumnsName, encrypted);
        column.load(data);
        // Marks primary key membership from the list fetched at the start.
        column.setTmpPrimaryKey(primaryKeyColumns.contains(column.getTmpColumnName()));
        vColumns.add(column);
    }
    getRSet().close();
    return vColumns;
   }

  /**
   * Doubles single quotes so the value can be placed inside a string literal
   * @param value Object
   * @return String
   */
   private static String quoteLiteral(Object value)
   {
    return String.valueOf(value).replace("'", "''");
   }
}
