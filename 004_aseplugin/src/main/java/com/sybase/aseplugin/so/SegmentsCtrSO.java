/*
 * Lists the segments of one database as SegmentSO objects, each with a name, a threshold status, a
 * size, a used amount and a hysteresis value. open picks one of two catalog queries, depending on
 * whether the parent database is an archive database. It runs the query through the shared result
 * set and turns every row into a SegmentSO typed "SGM". The result set is opened and closed within
 * that one call.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class SegmentsCtrSO extends ASEBaseDBCtrSO {
	public SegmentsCtrSO(ASConnection conn, DatabaseSO parentSO) {
		super(conn, parentSO);
	}
	
	@Override
	public List open(int order_col, Object[] args) throws SQLException {
		String sql = null;
		Vector result = new Vector();
		SegmentSO so = null;
		int size = 0;
		int used = 0;
		int hysteresis = 0;
		DatabaseSO dbSO = getDatabaseSO();
		// With null args the pattern is "%", so every segment name matches the LIKE. Otherwise
		// args[0] is used, with each apostrophe doubled so the value stays inside the quoted SQL
		// literal, e.g. O'X becomes O''X.
		Object nameFilter = quoteLiteral(args == null ? "%" : args[0]);		
		if(!dbSO.isArchiveDB()){
			// The segmap test divides by 2^(segment&1) and then by 2^(segment&30), which together
			// shift segmap right by the segment number. For segment 3 that is segmap/2/4 =
			// segmap/8, and &1 then checks bit 3 of the usage row's segment map.
			sql = SQLs.getString("select s.name, (select max(convert(int,t.status & 1)) from {0}.dbo.systhresholds t where s.segment=t.segment) status, sum(u.size) size, sum(u.size - curunreservedpgs(u.dbid, u.lstart, u.unreservedpgs)) used, @@thresh_hysteresis hysteresis from {0}.dbo.syssegments s, master.dbo.sysusages u where 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'') and s.name like ''{1}'' group by s.name order by {2} ",
					new Object[]{
					getDatabaseName(),
					nameFilter,
					new Integer(order_col)
			});
		} else {
			// The cast holds because isArchiveDB returned true, and getScratchDB supplies the
			// database holding the sysaltusages rows.
			ArchiveDBSO dbArcSO = (ArchiveDBSO)dbSO;
			// Archive databases keep their usage data in the scratch database
			sql = SQLs.getString("select s.name, (select isnull(max(convert(int,t.status & 1)),0) from {0}.dbo.systhresholds t where s.segment=t.segment) status, (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 4 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) used , (select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 5 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) unused from {0}.dbo.syssegments s where s.name like ''{2}'' group by s.name order by {3}",
					new Object[]{
					getDatabaseName(),
					dbArcSO.getScratchDB(),
					nameFilter,
					new Integer(order_col)
			});
		}
					
		getRSet().open(sql);
		while(getRSet().getNextRow()) {
			String name = getRSet().getColumnString(1);
			String status = getRSet().getColumnString(2);
			size = getRSet().getColumnInt(3);
			used = getRSet().getColumnInt(4);
			// Reset on every row so an archive row, whose query has no fifth column, never carries
			// a value over from an earlier row.
			hysteresis = 0;
			if(!dbSO.isArchiveDB()){
				hysteresis = getRSet().getColumnInt(5);
			}
			if(!dbSO.isArchiveDB()){
				so = new SegmentSO(
					_conn,
					dbSO,
					name,
					status,
					size,
					used,
					hysteresis);
			} else {
				so = new SegmentSO(
						_conn,
						dbSO,
						name,
						status,
						size,
						used,
						0);
			}
			so.setType("SGM");
			result.add(so);
		}
		// Closing before returning frees the shared result set for the next open on this object.
		getRSet().close();
		return result;
	}	

	private static String quoteLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
