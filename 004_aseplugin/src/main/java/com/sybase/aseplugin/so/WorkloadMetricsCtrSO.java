/*
 * Loads raw workload metrics rows as WorkloadMetricsSO items. With no instance name it runs the
 * stored all-instances query through the shared result set. With a name it binds that name into
 * its own query, reads the seven columns of each row as strings, and closes the statement even if
 * reading fails.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The raw workload metrics of one instance, or of every instance when no name is given.
 */
public class WorkloadMetricsCtrSO extends ASEBaseCtrSO {

	private String _instanceName;

	public WorkloadMetricsCtrSO(ASConnection conn, String instanceName) {
		super(conn);
		_instanceName = instanceName;
	}

	@Override
	public List open(int fetchDir, Object[] criteria) throws SQLException {
		Vector v = new Vector();
		// A null instance name selects the all-instances path; neither path uses fetchDir or
		// criteria.
		if (_instanceName == null) {
			getRSet().open(SQLs.WORKLOAD_METRICS_ALL_INST_QUERY);
			while (getRSet().getNextRow()) {
				v.addElement(new WorkloadMetricsSO(_conn, getRSet().getColumnsAsArray()));
			}
			getRSet().close();
			return v;
		}
		PreparedStatement ps = _conn.getConnection().prepareStatement(
			"select InstanceName, ConnectionsRaw, CpuRaw, RunQueueRaw, IoLoadRaw, EngineRaw, UserRaw "
			+ "from master.dbo.monWorkloadRaw where InstanceName = ? order by InstanceName");
		try {
			ps.setString(1, _instanceName);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Seven columns: the instance name, then the six metrics in the order
				// WorkloadMetricsSO reads them.
				String[] row = new String[7];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getString(i + 1);
				}
				v.addElement(new WorkloadMetricsSO(_conn, row));
			}
		} finally {
			ps.close();
		}
		return v;
	}
}
