/*
 * Lists the EJB servers of a database server and wraps each one in an EJBServerSO. It queries
 * master's sysservers for rows whose server class is the number that spt_values gives to ASEJB.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The EJB servers of a database server: its remote servers of class ASEJB. Each entry's name is
 * the logical name of the server's EJB engine (started and stopped with sp_extengine), its network
 * name the EJB server's name.
 */
public class EJBsCtrSO extends ASEBaseCtrSO {

	private String _serverLogicalName = "";

	public EJBsCtrSO(ASConnection conn) {
		super(conn);
	}

	/**
	 * The logical name of the EJB engine that open read last.
	 */
	public String getServerLogicalName() {
		return _serverLogicalName;
	}

	/**
	 * One EJBServerSO per EJB server, ordered by name; the criteria are not used.
	 */
	public List open(int orderBy, Object[] criteria) throws SQLException {
		Vector rtn = new Vector();
		// "order by 2" sorts on srvnetname, so the list follows the EJB servers' network names.
		getRSet().open("select s.srvname, s.srvnetname from master.dbo.sysservers s, master.dbo.spt_values v"
				+ " where s.srvclass = v.number and v.type = 'X' and v.name = 'ASEJB' order by 2");
		while (getRSet().getNextRow()) {
			// Each row overwrites this, so with several servers only the last row's name remains.
			// With no rows it keeps its earlier value, which starts out empty.
			_serverLogicalName = getRSet().getColumnString(1);
			rtn.addElement(new EJBServerSO(_conn, getRSet().getColumnString(2), this));
		}
		getRSet().close();
		return rtn;
	}
}
