/*
 * Lists the foreign keys defined on one table as ForeignKeySO objects. open() ignores its ordering
 * and selection arguments and runs one catalog query over the table's database. For each row it
 * asks Utility for the referenced table's owner before building the key.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ForeignKeysCtrSO extends ASEBaseTableCtrSO
{
	/**
	 * One-based result positions, in the order of the select list below.
	 */
	private static int COL_NAME = 1;
	private static int COL_CREATOR = 2;	
	private static int COL_REF_DB_NAME = 3;
	private static int COL_REF_TABLE_ID = 4;	
	private static int COL_REF_TABLE_NAME = 5;
	private static int COL_CREATION_DATE = 6;
	private static int COL_ID = 7;
	
	public ForeignKeysCtrSO(ASConnection conn, TableSO tab)
	{
		super(conn, tab);
	}

	public List open(int orderColumn, Object[] selectCriteria) throws SQLException
	{
		// A null pmrydbname means the referenced table lives in this same database, so isnull
		// substitutes the current database name. The join to master's sysdatabases supplies the
		// dbid that object_name needs to resolve the referenced table's name.
		String cmd = SQLs.getString("select fk_name = O.name, creator_name = U.name, ref_db_name = isnull(R.pmrydbname, ''{0}''), ref_table_id = R.reftabid, ref_table_name = object_name(R.reftabid, M.dbid), creation_date = O.crdate, object_id = O.id from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R, {0}.dbo.sysusers U, master.dbo.sysdatabases M where O.type = ''RI'' and O.uid = U.uid  and O.id = R.constrid and R.tableid = {1} and M.name = isnull(R.pmrydbname, ''{0}'')", getDatabaseName(), getTableObjectID());
		
		getRSet().open(cmd);

		Vector vector = new Vector();
		while(getRSet().getNextRow())
		{
			String name = getRSet().getColumnString(COL_NAME);
			String creator = getRSet().getColumnString(COL_CREATOR);
			String refDBName = getRSet().getColumnString(COL_REF_DB_NAME);
			int refTableID = getRSet().getColumnInt(COL_REF_TABLE_ID);
			String refTableName = getRSet().getColumnString(COL_REF_TABLE_NAME);
			String creationDate = getRSet().getColumnString(COL_CREATION_DATE);
			int id = getRSet().getColumnInt(COL_ID);
			
			// This makes one extra lookup per key, issued while the outer result set is still
			// open.
			String refOwnerName = Utility.getOwnerName(getConnection(), refDBName, String.valueOf(refTableID));

			vector.add(new ForeignKeySO(getConnection(), _tableSO, name, id, creator, creationDate, refDBName, refOwnerName, refTableName, refTableID));
		}
		getRSet().close();
		
		return vector;
	}
}
