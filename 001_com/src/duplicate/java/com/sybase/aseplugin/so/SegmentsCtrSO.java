/*
 * Loads the segments of one database as SegmentSO items, with an optional SQL LIKE name filter.
 * open picks one of two queries: regular databases sum sizes from master.dbo.sysusages, while
 * archive databases read sysaltusages in the scratch database returned by the ArchiveDBSO. Each
 * result row becomes a SegmentSO tagged "SGM" in a freshly replaced _data list.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.Vector;

public class SegmentsCtrSO extends ASEBaseCtrSO {
	private DatabaseSO _dbso;
	/**
	 * Used as a LIKE pattern, so the default "%" matches every segment.
	 */
	private String _segmentName="%";
	public SegmentsCtrSO(ASConnection conn, DatabaseSO dbso) {
		super(conn, dbso);
		_dbso = dbso;
	}

	public void setFilterCriteria(String segmentName) {
		_segmentName = segmentName;
	}

	/**
	 * orderBy is a result column number placed in the ORDER BY clause, e.g. 1 sorts by segment
	 * name.
	 */
	public java.util.List open(int orderBy) throws SQLException {
		_data = new Vector();
		String sql;
		//if database is archiveDatabase, some query will be different from other DatabaseSO
		if (_dbso.isArchiveDB() == false) {
			sql = com.sybase.aseplugin.sql.SQLs.getString(
					"select s.name, "
					+ "(select max(convert(int,t.status & 1)) from {0}.dbo.systhresholds t where s.segment=t.segment) status, "
					+ "sum(u.size) size, "
					+ "sum(u.size - curunreservedpgs(u.dbid, u.lstart, u.unreservedpgs)) used, "
					+ "@@thresh_hysteresis hysteresis "
					+ "from {0}.dbo.syssegments s, master.dbo.sysusages u "
					+ "where 1 = 1 "
					+ "and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 "
					+ "and u.dbid = db_id(''{0}'') "
					+ "and s.name like ''{1}'' "
					+ "group by s.name order by {2} "
					,  _dbso.getName(), _segmentName, new Integer(orderBy));
		} else {
			sql = com.sybase.aseplugin.sql.SQLs.getString(
					"select s.name, "	
						+ "(select isnull(max(convert(int,t.status & 1)),0) from {0}.dbo.systhresholds t where s.segment=t.segment) status, "
						+ "(select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 4 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) used , "
						+ "(select sum(u.size) from {1}.dbo.sysaltusages u where u.location = 5 and 1 = 1 and ((u.segmap / ((s.segment & 1) + 1)) / power(2, (s.segment & 30))) & 1 = 1 and u.dbid = db_id(''{0}'')) unused "
						+ "from {0}.dbo.syssegments s "
						+ "where s.name like ''{2}'' "
						+ "group by s.name order by {3}"
					,  _dbso.getName(), ((ArchiveDBSO) _dbso).getScratchDB(), _segmentName, new Integer(orderBy));
		}
		// open a result set
		_rset.open(sql);
		while (_rset.getNextRow()) {

			String name = _rset.getColumnString(1), last_chance = _rset.getColumnString(2);
			// In the archive query, column 3 is the location-4 sum and column 4 the location-5
			// sum; they are passed as size and used.
			int size = _rset.getColumnInt(3), used = _rset.getColumnInt(4);
			// Archive results have no fifth column, so hysteresis stays 0 for them.
			int hysteresis = 0;
			SegmentSO sso = null;
			if (_dbso.isArchiveDB() == false) {
				hysteresis = _rset.getColumnInt(5);
				sso = new SegmentSO(_conn, _dbso, name, last_chance, size, used, hysteresis);
			} else {
				sso = new SegmentSO(_conn, _dbso, name, last_chance, size, used, hysteresis);
			}
			sso.setType("SGM");
			_data.add(sso);
		}
		_rset.close();
		return _data;

	}

}
