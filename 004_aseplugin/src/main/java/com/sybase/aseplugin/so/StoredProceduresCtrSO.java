/*
 * Lists the stored procedures of one database as StoredProcedureSO objects. It builds one row per
 * procedure and group number, filtered by owner pattern args[0] and name pattern args[1], or "%"
 * when args is null. Each row is copied into an array and passed to the procedure's load method.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class StoredProceduresCtrSO extends ASEBaseDBCtrSO {
	public StoredProceduresCtrSO(ASConnection conn, DatabaseSO parentSO) {
		super(conn, parentSO);
	}
	
	@Override
	public List open(int order_col, Object[] args) throws SQLException {
		Object[] rsOut;
		String sql = SQLs.getString("select proc_name = max(o.name), group_number = p.number, owner_name = max(u.name), creation_date = convert(datetime, max(o.crdate)), object_id = max(o.id) from {0}.dbo.sysobjects o inner join {0}.dbo.sysprocedures p on p.id = o.id inner join {0}.dbo.sysusers u on u.uid = o.uid where o.type = ''P'' and u.name like ''{1}'' and o.name like ''{2}'' and o.sysstat2 & 33554432 != 33554432 group by p.id, p.number order by {3}",
				new Object[]{
					getDatabaseName(),
					quoteLiteral(args == null ? "%" : args[0]),
					quoteLiteral(args == null ? "%" : args[1]),
					new Integer(order_col)
				});
		
		getRSet().open(sql);
		Vector result = new Vector();
		while(getRSet().getNextRow()) {
			// Slots follow the 1-based column numbers, so slot 0 stays null and slot 1 holds
			// proc_name. Column 4, creation_date, is read as a date.
			rsOut = new Object[ProceduresCtrSO.NUM_ATTRS];
			for(int i=1; i<=getRSet().getColumnCount(); i++) {
				if(i == 4) {
					rsOut[i] = getRSet().getColumnDate(i);
				} else {
					rsOut[i] = getRSet().getColumnString(i); 
				}
			}
			StoredProcedureSO sp = new StoredProcedureSO(_conn, (String)rsOut[1], getDatabaseSO());
			// The last slot is filled after the columns are copied. This assumes NUM_ATTRS is
			// larger than the query's five columns.
			rsOut[ProceduresCtrSO.NUM_ATTRS - 1] = sp.getDisplayType();
			sp.load(rsOut);
			result.add(sp);
		}
		getRSet().close();
		return result;
	}

	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
}
