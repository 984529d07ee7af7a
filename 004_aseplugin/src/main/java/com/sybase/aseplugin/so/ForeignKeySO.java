/*
 * Represents one referential-integrity constraint on a table and issues the SQL that creates,
 * drops, renames or inspects it. ForeignKeysCtrSO builds objects for existing keys through the
 * full constructor, which fills in the creator and the referenced table. A new key starts from the
 * two-argument constructor, and the setters must supply its referencing and referenced column
 * lists and its target database, owner and table before create() builds the alter table command.
 * The lookups run against the sysobjects and sysreferences tables of the owning table's database,
 * using the shared result set from getRSet(). Each method opens and closes that result set itself.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Vector;

public class ForeignKeySO extends ASEBaseTableItemSO
{
	/**
	 * Positions in the array from getAttributes: the name, the creator, then the fully qualified
	 * referenced table.
	 */
	public static final int ATTR_NAME = 0;
	public static final int ATTR_CREATOR = 1;	
	public static final int ATTR_REFERENCED_TABLE = 2;
	
	/**
	 * These fields describe the referenced side of an existing key as the container reads it from
	 * the catalog. The setters below fill a separate group of fields, which only create() uses.
	 */
	private String _fkeyRefTable = "";
	private String _fkeyRefOwner;
	private int _fkeyRefTableID;
	private String _fkeyRefDB = "";
	/**
	 * Creator of the constraint. remove() and getFullyQualifiedName() qualify the table with this
	 * name instead of the table owner.
	 */
	private String _owner = "";
	private String _creationDate = "";
	private int _fkeyID = 0;
    /**
     * Target of a key being created: the database, table and owner of the referenced table. Only
     * create() and the getters read them.
     */
    private String _fkdatabase = "";
    private String _fktable = "";
    private String _fkowner = "";
    private String _fktableid= "";
    /**
     * Column lists placed verbatim inside the parentheses of the foreign key and references
     * clauses, such as "cust_id, region" and "id, region".
     */
    private String _fkreferencingstr = "";
    private String _fkreferencedstr = "";
    private String _fklowner = "";

	/**
	 * Used for keys read from the catalog. Like the other constructor, it sets the constraint type
	 * code to RI.
	 */
	public ForeignKeySO(ASConnection conn, TableSO tab, String name, int fkeyID, String creator, String creationdate, String refdb, String refowner, String reftab, int reftabid)
	{
		super(conn, name, tab);
		_fkeyID = fkeyID;
		_owner = creator;
		_creationDate = creationdate;
		_fkeyRefDB = refdb;
		_fkeyRefTable = reftab;
		_fkeyRefOwner = refowner;
		_fkeyRefTableID = reftabid;

		setType("RI");
	}
        /**
         * Starts a key with a null name and empty catalog fields, for a constraint that create()
         * will add.
         */
        public ForeignKeySO(ASConnection conn, TableSO tab)
	{
		super(conn,null, tab);
		setType("RI");
	}

	/**
	 * Joins the database, creator, table and constraint name with dots. For example, sales, dbo,
	 * orders and fk_cust give "sales.dbo.orders.fk_cust".
	 */
	public String getFullyQualifiedName()
	{
		return getDatabaseName() + "." + _owner + "." + getTableName() + "." + getName();
	}
	
	/**
	 * The referencing table is qualified by the table owner, and the referenced table by the
	 * selected database and owner, so the key can point into another database. useDB switches to
	 * the table's database before the command runs.
	 */
	public void create() throws SQLException
	{
		String cmd = SQLs.getString("alter table {0}.{1}.{2} add constraint {3} foreign key ({4}) references {5}.{6}.{7} ({8})", new String[]{getDatabaseName(), getTableOwner(), getTableName(), getName(),_fkreferencingstr,_fkdatabase,_fkowner,_fktable,_fkreferencedstr});
		_databaseSO.useDB();
		_conn.executeCommand(cmd);
	}

	public void remove() throws SQLException
	{
		// Unlike create(), this qualifies the table by the constraint's creator rather than by
		// getTableOwner().
		String cmd = SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}", new String[]{getDatabaseName(), _owner, getTableName(), getName()});
		_databaseSO.useDB();
		// The drop runs as the creator, and the user setting is undone after the command, even when
		// it fails.
		Utility.setUser(getConnection(),_owner);
		try
		{
			_conn.executeCommand(cmd);
		}
		finally
		{
			Utility.unSetUser(getConnection());
		}
	}
	
	public final String getReferencedOwnerName()
	{
		return _fkeyRefOwner;
	}	
	
	public final String getReferencedTableName()
	{
		return _fkeyRefTable;
	}

	/**
	 * Built from the catalog-read fields, for example "sales.dbo.customers". An empty database or
	 * table appears as an empty segment between the dots.
	 */
	public final String getReferencedTableFullName()
	{
		return _fkeyRefDB + "." + _fkeyRefOwner + "." + _fkeyRefTable;
	}
	
	public final String getReferencedDBName()
	{
		return _fkeyRefDB;
	}
	
	public final String getOwner()
	{
		return _owner;
	}
	
	public final void setOwner(String own)
	{
		_owner = own;
	}	
	
	/**
	 * The order matches ATTR_NAME, ATTR_CREATOR and ATTR_REFERENCED_TABLE.
	 */
	public Object[] getAttributes()
	{
		return new Object[]{getName(), getOwner(), getReferencedTableFullName()};
	}
        public void setReferencedStr(String str)
        {
            _fkreferencedstr = str;
        }

        public String getReferencedStr()
        {
            return _fkreferencedstr;
        }
         public String getReferencingStr()
        {
            return _fkreferencingstr;
        }

        public void setReferencingStr(String str)
        {
            _fkreferencingstr = str;
        }

        public void setSelectedDatabase(String a_selectedDatabase)
            {
                _fkdatabase = a_selectedDatabase;
            }

        public String getSelectedDatabase()
        {
            return _fkdatabase;
        }
        public void setSelectedTable(String a_selectedTable)
            {
                _fktable = a_selectedTable;
            }
        public String getSelectedTable()
        {
            return _fktable;
        }
        public void setSelectedOwner(String a_selectedOwner)
            {
                _fkowner = a_selectedOwner;
              }
        public void setSelectedTableID(String a_selectedTableID)
            {
                _fktableid= a_selectedTableID;
             }

	
    /**
     * Returns true when the table's database holds at least one RI constraint with this name. The
     * query filters by name only, not by table. Quotes in the name are doubled before it is placed
     * in the literal.
     */
    public boolean exists() throws SQLException
    {
        String cmd = SQLs.getString("select fk_name = O.name from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R where O.type = ''RI'' and O.id = R.constrid and O.name = ''{1}''", getDatabaseName(), escapeLiteral(getName()));

        getRSet().open(cmd);
        boolean result = getRSet().getNextRow();
        getRSet().close();

        return result;
    }
    
    /*rename referential integrity constraint*/
    public void reName(String oldName,String newName) throws SQLException
    {
        Utility.reName(getConnection(),oldName,newName,getDatabaseName());
    }
    /*get create date*/
    public String getCreationDate()
    {
        return _creationDate; 
    }
    /*get foreign and primary columns*/
    public Vector[] getForeignAndPrimaryColumns()throws SQLException
    {
         // Reads this constraint's sysreferences row for this table. The row holds 16 referencing
         // column names, 16 referenced column names, then the referenced database name, the
         // referenced table name and the constraint name: 35 columns in all.
         String cmd = SQLs.getString("select col_name(tableid,fokey1,frgndbid), col_name(tableid,fokey2,frgndbid), col_name(tableid,fokey3,frgndbid), col_name(tableid,fokey4,frgndbid), col_name(tableid,fokey5,frgndbid), col_name(tableid,fokey6,frgndbid), col_name(tableid,fokey7,frgndbid), col_name(tableid,fokey8,frgndbid), col_name(tableid,fokey9,frgndbid), col_name(tableid,fokey10,frgndbid), col_name(tableid,fokey11,frgndbid), col_name(tableid,fokey12,frgndbid), col_name(tableid,fokey13,frgndbid), col_name(tableid,fokey14,frgndbid), col_name(tableid,fokey15,frgndbid), col_name(tableid,fokey16,frgndbid), col_name(reftabid,refkey1,pmrydbid), col_name(reftabid,refkey2,pmrydbid), col_name(reftabid,refkey3,pmrydbid), col_name(reftabid,refkey4,pmrydbid), col_name(reftabid,refkey5,pmrydbid), col_name(reftabid,refkey6,pmrydbid), col_name(reftabid,refkey7,pmrydbid), col_name(reftabid,refkey8,pmrydbid), col_name(reftabid,refkey9,pmrydbid), col_name(reftabid,refkey10,pmrydbid), col_name(reftabid,refkey11,pmrydbid), col_name(reftabid,refkey12,pmrydbid), col_name(reftabid,refkey13,pmrydbid), col_name(reftabid,refkey14,pmrydbid), col_name(reftabid,refkey15,pmrydbid), col_name(reftabid,refkey16,pmrydbid), pmrydbname, object_name(reftabid), object_name(constrid,frgndbid) from {0}.dbo.sysreferences where tableid={1} and object_name(constrid,frgndbid)=''{2}''",  getDatabaseName(),_tableSO.getTableObjectID(),escapeLiteral(getName()));
         getRSet().open(cmd);
         String[] columns = new String[35] ;
         Vector[] tmp=new Vector[2];
         String constraint;
         Vector foreignKeyColumns =new Vector();
         Vector referencedKeyColumns =new Vector();
         while(getRSet().getNextRow())
         {
             columns = getRSet().getColumnsAsArray();
             constraint=columns[33];
             // Empty slots are skipped, so a two-column key adds two ColumnSO entries to each
             // vector.
             for(int j=0;j<16;j++)
             {   
                 if(columns[j].length()!=0)
                 {
                     String colName =columns[j];
                     foreignKeyColumns.add(new ColumnSO(getConnection(), colName, _tableSO));
                 }
             }
             for(int j=16;j<32;j++)
             {   
                 if(columns[j].length()!=0)
                 {
                     String colName =columns[j];
                     referencedKeyColumns.add(new ColumnSO(getConnection(), colName, _tableSO));
                 }
             }
         }
              // Element 0 holds the referencing columns and element 1 the referenced ones. Both
              // vectors are empty when no row matches.
              tmp[0] = foreignKeyColumns;
              tmp[1] = referencedKeyColumns;
              return tmp;
    }

	public String getDisplayType()
	{
        return ASEUtils.getString("MSG_FKEY_TYPE");
    }

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal. Null passes
	 * through unchanged.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
}
