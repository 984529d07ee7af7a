/*
 * Loads the unique constraints, or the unique and primary-key indexes, of one table from the
 * catalogs of that table's database and wraps each row in a UniqueConstraintSO. The select list
 * order matches the index constants declared here, which UniqueConstraintSO uses to read its row.
 * setFilterCriteria sets the LIKE pattern before open or getIndexesAndConstraints.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class UniqueConstraintsCtrSO extends ASEBaseCtrSO {

    private Vector _vTableColumns = new Vector();
    private String[] _saDatabaseSegments;
    private TableSO _tableSO;
    /**
     * LIKE pattern for index names; "%" matches every name until setFilterCriteria replaces it.
     */
    private String _uniqueConstraintName = "%";
    
    /**
     * Column positions in the rows returned by both queries and in the arrays passed to
     * UniqueConstraintSO.load.
     */
    public static final int NAME = 0;
	public static final int OWNER = 1;
	public static final int INDEX_ID = 2;
	public static final int COLUMN_COUNT = 3;
	public static final int STATUS = 4;
	public static final int STATUS2 = 5;
	public static final int MAX_ROW_PER_PAGE = 6;
	public static final int FILL_FACTOR = 7;
	public static final int RES_PAGE_GAP = 8;
	public static final int SEGMENT_NAME = 9;
	public static final int TABLE_NAME = 10;
   
    public UniqueConstraintsCtrSO( ASConnection conn, TableSO table)
    {
        super( conn, table );
        _tableSO = table;
    }
    
    public void setFilterCriteria( String crit)
    {
        this._uniqueConstraintName = crit;
    }
    /* 
     * Opens the unique constraints of the table.
     * @param orderBy
     * @return List
     * @throws SQLException
     */
    public List open(int orderBy) throws SQLException {
        // Replaces _data on each call and returns it. orderBy is an ORDER BY column position, e.g.
        // 1 sorts by NAME; only index ids 1 to 254 with the 2 bit set in STATUS2 are kept.
        _data = new Vector();
        _rset.open(SQLs.getString("select NAME=I.name, OWNER=U.name, INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, SEGMENT_NAME=S.name, TABLE_NAME=O.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S where I.id = O.id and U.uid = O.uid and O.id={1} and I.segment = S.segment and I.indid between 1 and 254 and (I.status2 & 2) = 2 and I.name like ''{2}'' order by {3} ",
                _tableSO.getDatabaseName(), _tableSO.getTableObjectID(), _uniqueConstraintName, new Integer(orderBy)));
       
        while (_rset.getNextRow()) {
            String[] attrs = _rset.getColumnsAsArray();
            UniqueConstraintSO cons = new UniqueConstraintSO(_conn, attrs[0],_tableSO);
            cons.load(attrs);
            _data.add(cons);
        }

        _rset.close();
        return _data;
    }
    
    //Gets the unique indexes and the indexes on the primary key of the table
    public List getIndexesAndConstraints(int orderBy) throws SQLException
    {
			Vector vIndexes = new Vector();
        
       // Uses the same row shape as open, but selects on STATUS having the bit 2 or 2048
       // (IDX_STATUS_UNIQUE or IDX_STATUS_ONPKEY in UniqueConstraintSO). It returns a fresh list
       // and leaves _data unchanged.
       _rset.open(SQLs.getString("select NAME=I.name, OWNER=U.name, INDEX_ID=I.indid, COLUMN_COUNT=I.keycnt, STATUS=I.status, STATUS2=I.status2, MAX_ROW_PER_PAGE=I.maxrowsperpage, FILL_FACTOR=I.fill_factor, RES_PAGE_GAP=I.res_page_gap, SEGMENT_NAME=S.name, TABLE_NAME=O.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S where I.id = O.id and U.uid = O.uid and O.id={1} and I.segment = S.segment and I.indid between 1 and 254 and ((I.status & 2) = 2 or (I.status & 2048) = 2048) and I.name like ''{2}'' order by {3} ",
               _tableSO.getDatabaseName(), _tableSO.getTableObjectID(), _uniqueConstraintName, new Integer(orderBy)));
		while (_rset.getNextRow()) {
			String[] attrs = _rset.getColumnsAsArray();
			UniqueConstraintSO cons = new UniqueConstraintSO(_conn, attrs[0],_tableSO);
			cons.load(attrs);
			vIndexes.add(cons);
		}

		_rset.close();
		return vIndexes;
	
	}
    
    //To get all columns of a table
    public Vector getAllColumnsOfTable() throws SQLException{
    	// Columns are read once per container and reused while the list is non-empty.
    	if(_vTableColumns.size()==0){
            _vTableColumns = (Vector)(new ColumnsCtrSO(_conn,_tableSO).open(1));
    	}
        return _vTableColumns;
    }

}
