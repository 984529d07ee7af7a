/*
 * Models one foreign key (RI constraint) of a table and the SQL that reads, creates, drops and
 * renames it. An existing key is built by the first constructor with the values ForeignKeysCtrSO
 * reads from the system tables. A new key is built from its table alone and filled through the
 * setters for referencing columns, referenced columns, database, owner and table before create()
 * is called. Database and table names always come from the owning TableSO and its DatabaseSO, and
 * queries share the inherited _rset, which each method opens and closes in turn.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class represents a foreign key (referential constraint) of a table.
 * 
 */
public class ForeignKeySO extends ASEBaseItemSO
{

    /**
     * Integer constants which defines the indices 
     * at which the attributes to be shown in table have to be stored.
     */
    public static final int ATTR_NAME = 0; // name of the fkey
    public static final int ATTR_CREATOR = 1; // creator of the fkey
    public static final int ATTR_REFERENCED_TABLE = 2; // referenced table name for the selected fkey

    /**
     * Both constructors call tableSO.getDatabaseSO() at once, so a null table fails at
     * construction.
     */
    private TableSO _tableSO = null;
    private DatabaseSO _databaseSO = null;
    
    /**
     * These describe an existing key and only the first constructor sets them, so for a new key
     * they keep their defaults: "" for most strings, null for the owner and 0 for the ids.
     */
    private String _fkeyRefTable = "";
    private String _fkeyRefOwner;
    private int _fkeyRefTableID;
    private String _fkeyRefDB = "";
    private String _creator = "";
    private String _creationDate = "";
    private int _fkeyID = 0;
    
    // vars used while creating the Foreign Key.
    private String _fkdatabase = "";
    /**
     * These are read only by create(), which inserts them as they are into the ALTER TABLE text,
     * so they must hold plain identifiers and comma-separated column lists.
     */
    private String _fktable= "";
    private String _fkowner = "";
    private String _fktableid = "";
    private String _fkreferencingstr = "";
    private String _fkreferencedstr = "";
    private String _fklowner = "";

    /**
     * Constructor 1: Initializes the SO for an existing foreign key.
     * @param conn - connection handle to the database
     * @param tableSO - table to which the fkey belongs
     * @param fkey - name of the Fkey
     */
    public ForeignKeySO(ASConnection conn, TableSO tableSO, String fkey, int fkeyID, String creator, String creationDate,
               String refDBName, String refOwnerName,String refTableName, int refTableID )
    {
        // Used for keys that already exist; the type "RI" matches the sysobjects type the queries
        // below filter on.
        super( conn, fkey );
        _tableSO = tableSO;
        _databaseSO =_tableSO.getDatabaseSO();
        _fkeyID = fkeyID;
        _creator = creator;
        _creationDate = creationDate;
        _fkeyRefDB = refDBName;
        _fkeyRefTable = refTableName;
        _fkeyRefOwner = refOwnerName;
        _fkeyRefTableID = refTableID;
        setType( "RI" );
    }

    /**
     * constructor2 : constructor from the Table SO from which the referencing key needs to be created
     * @param conn
     */ 
    public ForeignKeySO( ASConnection conn, TableSO tableSO )
    {
        // Leaves the name unset; it must be given through the inherited setter before create(),
        // exists() or remove() use getName().
        super( conn );
        _tableSO = tableSO;
        _databaseSO =_tableSO.getDatabaseSO();
        setType( "RI" );
    }

    /**
     * function to return the fully qualified name of the foreign key
     */ 
    public String getFullyQualifiedName()
    {
        // Uses the creator as the owner part, so for a key built with the second constructor the
        // result has an empty owner, e.g. "db..orders.fk1".
        return getDatabaseName() + "." + _creator+"."+getTableName()+"."+getName();
    }
    /**
     * gives the DatabaseSO corresponding to the table to which the fkey is associated.
     * @return DatabaseSO - as explained above
     */ 
    public DatabaseSO getDatabaseSO()
    {
        return _databaseSO;
    }

    /**
     * gives the parent Table corresponding to the Fkey
     * @return parent TableSO 
     */ 
    public TableSO getTable()
    {
        return _tableSO;
    }

    /**
     * Returns the Name of the Database for which the Fkey is to be
     * considered.
     * 
     * @return database name
     */
    public String getDatabaseName()
    {
        return _databaseSO.getName();
    }

    /**
     * Returns name of the table for which the Fkey is to be created.
     */ 
    public String getTableName()
    {
        return _tableSO.getName();
    }

    /**
     * Method to return the table owner.
     * @return owner name of the table.
     */ 
    private String getTableOwner()
    {
        return _tableSO.getOwner();
    }//getTableOwner()

    /**
     * Method creates the referencing field in the table definition for
     * the table defined by the SO. 
     * @throws SQLException -Exception if the query fails
     */
    public void create() throws SQLException
    {
        // Placeholders 0 to 3 name the key's own table and constraint, 4 is the referencing column
        // list, 5 to 7 the referenced table and 8 its column list. E.g. referencing "cust_id" and
        // referenced "id" on sales.dbo.customers give "... foreign key (cust_id) references
        // sales.dbo.customers (id)".
        String str = "alter table {0}.{1}.{2} add constraint {3} foreign key ({4}) references {5}.{6}.{7} ({8})";
        str = SQLs.getString( str, new String[]{getDatabaseName(), getTableOwner(), getTableName(),getName(), _fkreferencingstr,
                                                 _fkdatabase, _fkowner, _fktable, _fkreferencedstr} );
        // Switches the connection to the key's database before the command runs; unlike remove(),
        // the user is not changed here.
        _databaseSO.useDB();
        _conn.executeCommand( str );
    }

    /**
     * Deletes the referencing key for the table
     * @throws SQLException - returns when the dependency check fails and if the query fails
     */
    public void remove() throws SQLException
    {
        // Unlike create(), the owner part is the key's creator rather than the table owner, and
        // the drop runs as that creator.
        String str = "alter table {0}.{1}.{2} drop constraint {3}";
        str = SQLs.getString( str, new String[]{getDatabaseName(), _creator, getTableName(), getName()} );
        _databaseSO.useDB();
        Utility.setUser( getConnection(), _creator );
        try
        {
            _conn.executeCommand( str );
        }
        finally
        {
            // This sits in the finally block so the user set above is undone even when the drop
            // fails, leaving the shared connection under its own identity for later commands.
            Utility.unSetUser( getConnection() );
        }
    }//remove()


    /**
     * Returns the owner of the referenced table.
     * @return
     */
    public final String getReferencedOwnerName(){
        return _fkeyRefOwner;
    }

    public final String getReferencedTableName()
    {
        return _fkeyRefTable;
    }

    public final String getReferencedTableFullName()
    {
        // Joins database, owner and table with dots, e.g. "sales.dbo.customers".
        return _fkeyRefDB+"."+_fkeyRefOwner+"."+_fkeyRefTable ;
    }


    public final String getReferencedDBName()
    {
        return _fkeyRefDB;
    }

    public final String getCreator()
    {
        return _creator;
    }


  
    /**
     * Returns Object array with values of the fkey name, creator
     * and referenced table which needs to be shown on the UI Table
     */ 
    public Object[] getAttributes()
    {
        // The array positions follow ATTR_NAME, ATTR_CREATOR and ATTR_REFERENCED_TABLE, so a UI
        // table reading by those constants gets the name, the creator and the referenced table's
        // full name.
        Object [] obj = new Object[3];
        obj[ATTR_NAME] = this.getName();
        obj[ATTR_CREATOR] = this.getCreator();
        obj[ATTR_REFERENCED_TABLE] = this.getReferencedTableFullName();

        return obj;
    }//getAttributes 

    /**
     * sets the column info of columns referenced
     */
    public void setReferencedStr( String str )
    {
        // Stored as given and used as the column list after the referenced table in create().
        _fkreferencedstr = str;
    }//setReferencedStr()

    /**
     * returns the referenced tables column info
     */ 
    public String getReferencedStr()
    {
        return _fkreferencedstr;
    }//getReferencedStr()

    /**
     * get the referencing key column info
     * @return
     */ 
    public String getReferencingStr()
    {
        return _fkreferencingstr;
    }//getReferencingStr()

    /**
     * sets the referencing key column list
     * @param str
     */ 
    public void setReferencingStr( String str )
    {
        // Stored as given and used inside "foreign key (...)" in create(); it pairs position by
        // position with the referenced list.
        _fkreferencingstr = str;
    }//setReferencingStr()

    /**
     * sets the user selected referenced database
     * @param db
     */ 
    public void setSelectedDatabase(String db)
    {
        _fkdatabase = db;
    }

    /**
     * gets the user selected database
     * @return
     */ 
    public String getSelectedDatabase()
    {
        return _fkdatabase;
    }

    /**
     * sets the user selected referenced table
     * @param table
     */ 
    public void setSelectedTable(String table)
    {
        _fktable= table;
    }

    /**
     * gets hte user selected referenced table
     * @return
     */ 
    public String getSelectedTable()
    {
        return _fktable;
    }

    /**
     * sets the user selected table owner
     * @param str
     */ 
    public void setSelectedOwner( String str )
    {
        _fkowner = str;
    }

    /**
     * sets the user selected table id
     * @param str
     */ 
    public void setSelectedTableID( String str )
    {
        _fktableid = str;
    }

    /**
     * checks whether a key with this name exists in the database
     * @return - Returns if node exists
     * @throws SQLException - An exception if sql fails
     */
    public boolean exists() throws SQLException
    {
        // Matches the key by name only, across all RI constraints in the database, so a same-named
        // key on another table also counts as existing.
        String str = "select fk_name = O.name from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R " +
                     "where O.type = ''RI'' and O.id = R.constrid and O.name = ''{1}''";

        str = SQLs.getString( str, this.getDatabaseName(), this.getName() );
        _rset.open( str );
        // True when at least one row came back; the result set is closed before returning either
        // way.
        boolean exists = _rset.getNextRow();

        _rset.close();
        return( exists );
    }

    /**
     * renames the referencing key
     * @param oldName
     * @param newName
     * @throws SQLException
     */ 
    public void reName( String oldName, String newName )
    throws SQLException
    {
        // The name held here changes only after Utility.reName returns, so a failing rename leaves
        // the object's name as it was.
        Utility.reName(getConnection(), oldName, newName, getDatabaseName() );
        this.setName(newName);
    }//reName()

    /**
     * method to return when the fkey is created
     */ 
    public String getCreationDate()
    {
        return _creationDate;
    }//getCreationDate()

    public Vector[] getForeignAndPrimaryColumns() throws SQLException
    {
        // Sysreferences keeps up to sixteen key column ids per side, and col_name turns each into
        // a name. That gives row slots 0 to 15 for the referencing table and 16 to 31 for the
        // referenced table, then the referenced database name, the referenced table name and the
        // constraint name at 32 to 34.
        String str =
        "select col_name(tableid,fokey1,frgndbid), col_name(tableid,fokey2,frgndbid), col_name(tableid,fokey3,frgndbid), " +
        "col_name(tableid,fokey4,frgndbid), col_name(tableid,fokey5,frgndbid), col_name(tableid,fokey6,frgndbid), "      +
        "col_name(tableid,fokey7,frgndbid), col_name(tableid,fokey8,frgndbid), col_name(tableid,fokey9,frgndbid), "      +
        "col_name(tableid,fokey10,frgndbid), col_name(tableid,fokey11,frgndbid), col_name(tableid,fokey12,frgndbid), "   +
        "col_name(tableid,fokey13,frgndbid), col_name(tableid,fokey14,frgndbid), col_name(tableid,fokey15,frgndbid), "   +
        "col_name(tableid,fokey16,frgndbid), col_name(reftabid,refkey1,pmrydbid), col_name(reftabid,refkey2,pmrydbid), " +
        "col_name(reftabid,refkey3,pmrydbid), col_name(reftabid,refkey4,pmrydbid), col_name(reftabid,refkey5,pmrydbid), "+
        "col_name(reftabid,refkey6,pmrydbid), col_name(reftabid,refkey7,pmrydbid), col_name(reftabid,refkey8,pmrydbid), "+
        "col_name(reftabid,refkey9,pmrydbid), col_name(reftabid,refkey10,pmrydbid), col_name(reftabid,refkey11,pmrydbid)," +
        " col_name(reftabid,refkey12,pmrydbid), col_name(reftabid,refkey13,pmrydbid), col_name(reftabid,refkey14,pmrydbid),"+
        " col_name(reftabid,refkey15,pmrydbid), col_name(reftabid,refkey16,pmrydbid), pmrydbname, object_name(reftabid),"  +
        " object_name(constrid,frgndbid) from {0}.dbo.sysreferences " +
        "where tableid={1} and object_name(constrid,frgndbid)=''{2}''";

        // Limits the rows to this key on this table, by the table's object id and the constraint
        // name.
        str = SQLs.getString(str, getDatabaseName(), _tableSO.getTableObjectID(), getName() );
        _rset.open( str );

        String [] row = new String[35];
        Vector referencingColumns[] = new Vector[2];
        Vector referencing = new Vector();
        Vector referenced = new Vector();
        while( _rset.getNextRow() )
        {
            row = _rset.getColumnsAsArray();

            String fkey_name = row[33];
            //populating referencing columns
            for( int ii = 0; ii<16; ii++ )
            {
                // Unused key slots arrive as empty strings and are skipped, so a key on (a, b)
                // yields a referencing list [a, b] rather than sixteen entries.
                if( row[ii].length() == 0 )
                {
                    continue;
                }
                else 
                {
                    String temp_fkey_name = row[ii];
                    ColumnSO colSO = new ColumnSO( getConnection(), temp_fkey_name, _tableSO);
                    referencing.add( colSO);
                }
            }//for

            //populating the referenced columns.
            for( int ii = 16; ii < 32; ii++ )
            {
                // Same rule for the referenced side: a key referencing (x, y) gives [x, y].
                if( row[ii].length() == 0 )
                {
                    continue;
                }
                else 
                {
                    String temp_fkey_name = row[ii];
                    ColumnSO colSO = new ColumnSO( getConnection(), temp_fkey_name, _tableSO );
                    referenced.add( colSO);
                }
            }//for
        }//while

        // Index 0 holds the referencing columns and index 1 the referenced ones; both are empty
        // vectors when no row matches.
        referencingColumns[0] = referencing;
        referencingColumns[1] = referenced;

        return referencingColumns;
    }//getForeignAndPrimaryColumns()


    /**
     * get the diplay type
     * @return
     * @see com.sybase.aseplugin.so.ASEBaseItemSO#getDisplayType()
     */
    public String getDisplayType()
    {
        // Returns the MessageText entry for MSG_FKEY_TYPE, not the "RI" type code set in the
        // constructors.
        return MessageText.getString( "MSG_FKEY_TYPE" );
    }

  }//ForeignKeySO
