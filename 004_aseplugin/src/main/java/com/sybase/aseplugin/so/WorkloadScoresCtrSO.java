/*
 * Lists the workload scores of every instance. It runs the stored scores query through the shared
 * result set and wraps each row's columns in a WorkloadScoresSO; fetchDir and criteria are not
 * used.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The workload scores of every instance of the cluster.
 */
public class WorkloadScoresCtrSO extends ASEBaseCtrSO {

	public WorkloadScoresCtrSO(ASConnection conn) {
		super(conn);
	}

	@Override
	public List open(int fetchDir, Object[] criteria) throws SQLException {
		Vector v = new Vector();
		getRSet().open(SQLs.WORKLOAD_SCORES_ALL_INST_QUERY);
		while (getRSet().getNextRow()) {
			v.addElement(new WorkloadScoresSO(_conn, getRSet().getColumnsAsArray()));
		}
		getRSet().close();
		return v;
	}
}
