/*
 * Lists the columns of one table as ColumnSO objects, optionally narrowed by a LIKE pattern on the
 * column name. open resets the held list, reads the table's primary key columns, runs one catalog
 * query joining syscolumns to systypes and sysxtypes, and loads each row's string array into a new
 * ColumnSO. After the result set is closed, every column is refreshed and flagged as a primary key
 * when its name is among the key columns.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Container of the columns of a table.
 *
 */
public class ColumnsCtrSO extends ASEBaseCtrSO
{
	// column names and numbers from syscolumns table
	public static final int NAME = 0; 
	/**
	 * Positions in the string array from getColumnsAsArray, in the same order as the select list,
	 * so a change to one must be mirrored in the other.
	 */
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
	public static final int ORDER = 14;
	
	/**
	 * Defaults to %, which as a LIKE pattern matches every column name. setFilterCriteria can
	 * narrow it, for example ID% for names starting with ID.
	 */
	private String _columnName = "%";

	/**
	 * ColumnsCtrSO constructor.
	 * @param con an ASConnection object 
	 * @param tableobj the TableSO for this container
	 */
	public ColumnsCtrSO(ASConnection con, TableSO tableobj)
	{
		super(con,tableobj);
	}

	/**
	 * Specifies column name filter for this column container.
	 * @param name the column name filter
	 */
	public void setFilterCriteria(String name){
		_columnName = name;
	}

	/**
	 * Instantiates this column container object with column objects belonging 
	 * to this table from the Sybase database.
	 * @param readMode the read mode
	 * @return the list of columns read from database
	 * @throws SQLException
	 */
	public List open(int readMode) throws SQLException
	{
		// The list is replaced on every open, so results from an earlier call are not kept.
		_data = new Vector();
		TableSO tableSO = (TableSO)getParent();
		// Fetched before the query so that the key flags can be set once all columns have been
		// read.
		Vector tpks = tableSO.getPrimaryKeyColumns();

		// quotes in the filter are doubled so it stays inside the SQL literal
		String columnFilter = _columnName == null ? null : _columnName.replace("'", "''");

		// Slots {0} to {2} of the pattern take the database name, the table object id and the
		// escaped filter. The *= joins are outer joins, so a column with no matching systypes or
		// sysxtypes row is still returned. Its type name falls back from X.xtname to get_xtypename
		// to T.name, and char_size falls back to 1.
		Object[] sfmt = {tableSO.getDatabaseName(), tableSO.getTableObjectID(), columnFilter,
				new Integer(readMode)};		
		
		/* Retrieves metadata for columns belonging to the current ASE table.
		 */

		_rset.open(SQLs.getString(

				"select column_name=C.name,"
			+ " column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,"
			+ "C.xdbid), T.name)),"
			+ " allows_null=case when status&8=8 then "
			+ "\"Y\" else \"N\" end,"
			+ " length=C.length,"
			+ " C.prec,"
			+ " scale=C.scale,"
            + " rule_id=C.domain,"
			+ " default_id=C.cdefault,"
            + " status=C.status,"
			+ " user_type=T.usertype,"
			+ " table_id=C.id,"
			+ " column_id=C.colid,"
			+ " char_size=isnull(@@ncharsize,1),"
            + " xstatus=C.xstatus "
			+ " from {0}.dbo." + "syscolumns C,"
            + " {0}.dbo." + "systypes T,"
            + " {0}.dbo." + "sysxtypes X"
			+ " where C.id = {1}"
            + " and C.usertype *= T.usertype"
            + " and C.xtype *= X.xtid"
			+ " and C.name like ''{2}'' "
			, sfmt));

		String[] colStrings;
		ColumnSO column;
		while( _rset.getNextRow() ) {
			colStrings = _rset.getColumnsAsArray();
			// Each ColumnSO is built from the name in slot NAME and then loaded with the whole row
			// array.
			column = new ColumnSO(_conn, colStrings[0], tableSO, true);
            column.load(colStrings);
            _data.add(column);
		}
        
        _rset.close();
		
		for(int j =0; j < _data.size(); j++){
			ColumnSO colso = ((ColumnSO)_data.get(j));
			colso.refreshTmpVariables();
			// Marks a column as a primary key when its tmp column name is in the key list.
			// Vector.contains compares with equals, so the match is exact and case-sensitive.
			colso.setTmpPrimaryKey(tpks.contains(colso.getTmpColumnName()));
		}
		
		return _data;
	}

}
