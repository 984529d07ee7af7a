/*
 * Reads the current locks from the master system tables and wraps each row as a LockSO named by
 * its table ID, sorted by fid, spid, loid and the rest. On a cluster the query runs under the
 * cluster system view and adds each lock's instance ID; otherwise the instance query without that
 * column is used.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Container for Locks
 */
public class LocksCtrSO extends ASEBaseCtrSO {

	/**
	 * Constructor.
	 * 
	 * @param conn the connection object
	 */
	public LocksCtrSO(ASConnection conn) {
		super(conn);
	}

	/**
	 * Load information of this Locks into a vector of items.
	 */
	@Override
	public List open(int ndx, Object[] attrs) throws SQLException {
		Vector locks = new Vector();
		StringBuffer command = null;
		if (_conn.isCluster()) {
			String oCmd = "set system_view cluster";
			// The session view is set to cluster here and set back to instance once the query is
			// opened, so any statement run between the two sees the cluster view.
			_conn.executeCommand(oCmd);
			// The *= outer join keeps a lock whose process has no matching login, leaving that
			// name null. p.instanceid comes last so it lands at LockSO.INSTANCEID.
			command = new StringBuffer(
					"select l.loid, dbname = db_name(l.dbid), l.class, table_id = l.id, l.fid, l.spid, "
							+ "locktype = v1.name, l.page, l.row, context=v2.name, x.name, p.instanceid "
							+ "from master.dbo.syslocks l, master.dbo.spt_values v1, "
							+ "master.dbo.spt_values v2, master.dbo.syslogins x, "
							+ "master.dbo.sysprocesses p where l.type = v1.number "
							+ "and v1.type = 'L' and (l.context+2049) = v2.number "
							+ "and v2.type = 'L2' and p.spid = l.spid "
							+ "and p.suid *= x.suid "
							+ "order by fid, spid, loid, dbname, table_id, locktype, page, row");
			// the query must run while the cluster view is active
			getRSet().open(command.toString());
			oCmd = "set system_view instance";
			_conn.executeCommand(oCmd);
		}else{
			command = new StringBuffer(
					"select l.loid, dbname = db_name(l.dbid), l.class, table_id = l.id, l.fid, l.spid, "
							+ "locktype = v1.name, l.page, l.row, context=v2.name, x.name "
							+ "from master.dbo.syslocks l, master.dbo.spt_values v1, "
							+ "master.dbo.spt_values v2, master.dbo.syslogins x, "
							+ "master.dbo.sysprocesses p where l.type = v1.number "
							+ "and v1.type = 'L' and (l.context+2049) = v2.number "
							+ "and v2.type = 'L2' and p.spid = l.spid "
							+ "and p.suid *= x.suid "
							+ "order by fid, spid, loid, dbname, table_id, locktype, page, row");
			getRSet().open(command.toString());
		}

		while (getRSet().getNextRow()) {
			String[] cols = getRSet().getColumnsAsArray();
			// The table_id column becomes the item name. load then hands over the whole row so the
			// lock's getters index it by the LockSO constants.
			LockSO lock = new LockSO(_conn, cols[LockSO.TABLEID]);
			lock.load(cols);
			locks.addElement(lock);
		}

		getRSet().close();

		return locks;
	}
}
