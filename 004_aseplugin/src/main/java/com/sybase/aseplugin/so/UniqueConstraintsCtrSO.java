/*
 * Lists the unique constraints of one table, or its unique indexes and primary keys, by querying
 * sysindexes joined with sysobjects, sysusers and syssegments. Each row becomes a
 * UniqueConstraintSO loaded with that row's values. The constants below are the positions of the
 * selected columns in each row array, so the select lists and these constants must keep the same
 * order. The table's columns are also cached here.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UniqueConstraintsCtrSO extends ASEBaseTableCtrSO
{

	public final static int NAME 			= 0;
	public final static int OWNER 			= 1;
	public final static int INDEX_ID 		= 2;
	public final static int COLUMN_COUNT 	= 3;
	public final static int STATUS 			= 4;
	public final static int STATUS2 		= 5;
	public final static int MAX_ROW_PER_PAGE = 6;
	public final static int FILL_FACTOR 	= 7;
	public final static int RES_PAGE_GAP 	= 8;
	public final static int	SEGMENT_NAME 	= 9;
	public final static int TABLE_NAME 		= 10;  // name of the table the index belongs to

	private Vector _vTableColumns = new Vector();
	/**
	 * LIKE pattern on the index name. "%" matches every name until setFilterCriteria narrows it.
	 */
	private String _uniqueConstraintName = "%";

    public UniqueConstraintsCtrSO(ASConnection connection, TableSO tableSO)
    {
        super(connection, tableSO);
    }

	public void setFilterCriteria (String sUIname)
	{
		_uniqueConstraintName = sUIname;
	}

	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public List open (int i_iOrderby, Object[] i_iValues) throws SQLException
	{
        // Keeps index ids 1 to 254 whose status2 has bit 2 set. {3} is the sort key written as a
        // number, so rows are ordered by that select-list position; for example, 1 sorts by NAME.
        getRSet().open(SQLs.getString("select NAME=I.name, OWNER=U.name, INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, SEGMENT_NAME=S.name, TABLE_NAME=O.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S where I.id = O.id and U.uid = O.uid and O.id={1} and I.segment = S.segment and I.indid between 1 and 254 and (I.status2 & 2) = 2 and I.name like ''{2}'' order by {3} ",
                        new Object[]{getDatabaseName(), getTableObjectID(), quoteLiteral(_uniqueConstraintName), new Integer(i_iOrderby)}));

		Vector vResultSet = new Vector();

		while (getRSet().getNextRow())
		{
			String[] attrib = getRSet().getColumnsAsArray();

			UniqueConstraintSO uniqueConstraintSO = new UniqueConstraintSO(_conn, attrib[0], this.getTableSO());
			uniqueConstraintSO.load(attrib);
			vResultSet.add(uniqueConstraintSO);
		}
		getRSet().close();
		return vResultSet;
	}

	public List getIndexesAndConstraints (int i_iOrderby) throws SQLException {
        // Differs from open in two ways: it keeps rows whose status has bit 2 or bit 2048 set
        // instead of status2 bit 2, and it takes the database and object id from the table object.
        getRSet().open(SQLs.getString("select NAME=I.name, OWNER=U.name, INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, SEGMENT_NAME=S.name, TABLE_NAME=O.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S where I.id = O.id and U.uid = O.uid and O.id={1} and I.segment = S.segment and I.indid between 1 and 254 and ((I.status & 2) = 2 or (I.status & 2048) = 2048) and I.name like ''{2}'' order by {3} ",
                        new Object[]{_tableSO.getDatabaseName(), _tableSO.getTableObjectID(), quoteLiteral(_uniqueConstraintName), new Integer(i_iOrderby)}));

		Vector vResultSet = new Vector();

		while (getRSet().getNextRow())
		{
			String[] attrib = getRSet().getColumnsAsArray();

			UniqueConstraintSO uniqueConstraintSO = new UniqueConstraintSO(_conn, attrib[0], _tableSO);
			uniqueConstraintSO.load(attrib);
			vResultSet.add(uniqueConstraintSO);
		}
		getRSet().close();
		return vResultSet;
	}

	public Vector getAllColumnsOfTable() throws SQLException
	{
		//call Columns collection for the table
		if (_vTableColumns.size () == 0) {
			ColumnsCtrSO columnsCtrSO = new ColumnsCtrSO( _conn, _tableSO);
			_vTableColumns= (Vector)columnsCtrSO.open (1);
		}
		return _vTableColumns;
	}
}
