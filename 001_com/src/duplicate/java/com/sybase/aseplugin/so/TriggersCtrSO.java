/*
 * Lists the triggers of one table as TriggerSO items. The query pairs the table's sysobjects row
 * (tr) with every trigger row (ta) whose id equals the table's deltrig, instrig or updtrig id, and
 * filters on creator name and trigger name with LIKE patterns. Each result row becomes a row array
 * in TriggerSO's COL_* layout. Each item then has its enabled state loaded before it is added.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TriggersCtrSO extends ASEBaseCtrSO
{
	private TableSO _tblso;
    /**
     * "%" matches every name until setFilterCriteria narrows the filter.
     */
    private String _creatorName = "%";
    private String _triggerName = "%";
    
	public TriggersCtrSO(ASConnection conn, TableSO tso)
	{
		super(conn);
		_tblso = tso;
	}

    /**
     * Used as LIKE patterns: quotes are doubled on use, but % and _ keep their wildcard meaning.
     */
    public void setFilterCriteria(String creatorName, String triggerName)
    {
        _creatorName = creatorName;
        _triggerName = triggerName;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
    
    public List open(int orderby) throws SQLException
	{
		String sql;
		_data = new Vector();

		String databaseName = _tblso.getDatabaseSO().getDBName();
		String tableID = _tblso.getTableObjectID();

		// orderby is a position in the select list; for example, 1 sorts by trigger name and 3 by
		// creation date.
		sql = SQLs.getString(
				"select trigger_name = ta.name, creator_name = u.name, creation_date = convert(datetime, ta.crdate), trigger_id = ta.id, delete_id = tr.deltrig, insert_id = tr.instrig, update_id = tr.updtrig from {0}.dbo.sysobjects ta, {0}.dbo.sysobjects tr, {0}.dbo.sysusers u where (ta.id = tr.deltrig or ta.id = tr.instrig or ta.id = tr.updtrig ) and ta.type = ''TR'' and tr.type = ''U'' and ta.uid = u.uid and tr.id = {1} and u.name like ''{2}'' and ta.name like ''{3}'' order by {4} ",
				new Object[] { databaseName, tableID, escapeLiteral(_creatorName),
						escapeLiteral(_triggerName), new Integer(orderby) });

		_rset.open(sql);

		Object[] cols;
		Object obj;
	    while (_rset.getNextRow())
	    {
	    	// One extra slot: indices 0 to 6 hold the seven columns as strings, and index 7
	    	// (TriggerSO.COL_DATE) holds the Date.
	    	cols = new Object[_rset.getColumnCount()+1];
	    	int i;
	    	for (i=0; i<cols.length-1; i++)
	    		cols[i] = _rset.getColumnString(i+1);

	    	// COL_CREATION_DATE + 1 = 3 is the creation_date column, read again, this time as a
	    	// Date.
	    	cols[i] = _rset.getColumnDate(TriggerSO.COL_CREATION_DATE+1);
	    	
	    	// loadEnabled runs one more query for each trigger on servers whose version is 12.0 or
	    	// higher.
	    	obj = new TriggerSO(getConnection(), _tblso, cols);
			((TriggerSO) obj).loadEnabled();
			_data.add(obj);
	    }

	    _rset.close();
		return _data;
	}
}
