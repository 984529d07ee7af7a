/*
 * Lists the remote servers known to the connected ASE server. The query joins sysservers with the
 * server-class names in spt_values, skipping access_server, and turns each row into a
 * RemoteServerSO typed RS and loaded from that row. The selected column order matches the indexes
 * RemoteServerSO.load reads.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class RemoteServersCtrSO extends ASEBaseCtrSO {
	public RemoteServersCtrSO(ASConnection conn) {
		super(conn);
	}

	public List open(int orderBy) throws SQLException {
		Vector children = new Vector();
		int i = 0;
		String queryHead = "select s.srvid, "
			               + "s.srvname, "
			               + "s.srvnetname, "
          				   + "v.name, "
           				   + "s.srvstatus from master.dbo.sysservers s, "
			               + "master.dbo.spt_values v where "
			               + " s.srvclass = v.number and v.type = ''X'' and "
           				   + "v.name not in (''access_server'') ";
		String query = queryHead + "order by {0}";
		// orderBy is a 1-based position in the select list; for example, 2 sorts by srvname.
		String sql = SQLs.getString(query, orderBy);
		_rset.open(sql);
		while (_rset.getNextRow()) {
			String[] row = _rset.getColumnsAsArray();
			RemoteServerSO child = new RemoteServerSO(_conn, row[1]);
			child.setType("RS");
			child.load(row);
			children.addElement(child);
			i++;
		}
		_rset.close();
		return children;
	}
}
