/*
 * Builds workload preview tables under a named load profile, either for chosen instances or for a
 * logical cluster. Both public methods build a query over the raw metrics and pass it, with its
 * bind values, to preview. preview reads the profile's six weights, then scores every returned
 * instance and formats each number with two decimals. The result holds two Vectors of row Vectors:
 * the scores table, then the raw table.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

/**
 * What the workload scores of instances would be under a load profile: each metric's score is
 * its raw value (a percentage) times the profile's weight for it, divided by 100; the load score
 * is the sum of the metric scores.
 */
public class WorkloadPreviewsCtrSO extends ASEBaseCtrSO {

	/**
	 * preview reads the name from column 1 and the six raw metrics from columns 2 to 7, and these
	 * must line up with the weight order in WEIGHTS.
	 */
	private static final String METRICS =
		"r.InstanceName, r.ConnectionsRaw, r.CpuRaw, r.RunQueueRaw, r.IoLoadRaw, r.EngineRaw, r.UserRaw";
	private static final String WEIGHTS =
		"select ConnectionsWeight, CpuWeight, RunQueueWeight, IoLoadWeight, EngineWeight, UserWeight "
		+ "from master.dbo.monWorkloadProfile where Name = ?";
	private static final DecimalFormat FORMAT = new DecimalFormat("0.00");

	public WorkloadPreviewsCtrSO(ASConnection conn) {
		super(conn);
	}

	@Override
	public List open(int fetchDir, Object[] criteria) throws SQLException {
		return null;
	}

	/**
	 * The scores rows, then the raw rows, of the instances with the given ids.
	 */
	public Vector getWorkloadPreviewTableData(Vector instanceIds, String lpName) throws SQLException {
		StringBuffer in = new StringBuffer();
		for (int i = 0; i < instanceIds.size(); i++) {
			// One placeholder per id. preview binds every id as a string, which is why the id
			// column is converted to varchar.
			in.append(i == 0 ? "?" : ", ?");
		}
		// An empty id list would leave "in ()", so "null" keeps the statement valid SQL.
		if (in.length() == 0) {
			in.append("null");
		}
		return preview("select " + METRICS + " from master.dbo.monWorkloadRaw r, master.dbo.sysinstances si "
			+ "where r.InstanceName = si.name and convert(varchar, si.id) in (" + in + ") order by r.InstanceName",
			instanceIds, lpName);
	}

	/**
	 * The scores rows, then the raw rows, of the instances of a logical cluster.
	 */
	public Vector getWorkloadPreviewTableData(String lcName, String lpName) throws SQLException {
		Vector args = new Vector();
		args.add(lcName);
		return preview("select " + METRICS + " from master.dbo.monWorkloadRaw r, master.dbo.monLogicalClusterInstance i "
			+ "where r.InstanceName = i.InstanceName and i.LogicalClusterName = ? order by r.InstanceName",
			args, lpName);
	}

	private Vector preview(String query, Vector args, String lpName) throws SQLException {
		double[] weights = new double[6];
		PreparedStatement ps = _conn.getConnection().prepareStatement(WEIGHTS);
		try {
			ps.setString(1, lpName);
			ResultSet rs = ps.executeQuery();
			// If no profile has this name, every weight stays 0, so each metric score and the load
			// come out as 0.00.
			if (rs.next()) {
				for (int i = 0; i < weights.length; i++) {
					weights[i] = rs.getDouble(i + 1);
				}
			}
		} finally {
			ps.close();
		}
		Vector scores = new Vector();
		Vector raws = new Vector();
		ps = _conn.getConnection().prepareStatement(query);
		try {
			for (int i = 0; i < args.size(); i++) {
				ps.setString(i + 1, String.valueOf(args.get(i)));
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector scoreRow = new Vector();
				Vector rawRow = new Vector();
				String name = rs.getString(1);
				scoreRow.add(name);
				rawRow.add(name);
				double load = 0;
				Vector metricScores = new Vector();
				for (int i = 0; i < weights.length; i++) {
					double raw = rs.getDouble(i + 2);
					// Example: a raw cpu value of 80 with a weight of 25 gives 80 * 25 / 100 =
					// 20.00.
					double score = raw * weights[i] / 100;
					load += score;
					metricScores.add(FORMAT.format(score));
					rawRow.add(FORMAT.format(raw));
				}
				// The score row is laid out as name, load, then the six metric scores, so the load
				// is summed over the loop before any metric score is added.
				scoreRow.add(FORMAT.format(load));
				scoreRow.addAll(metricScores);
				scores.add(scoreRow);
				raws.add(rawRow);
			}
		} finally {
			ps.close();
		}
		Vector result = new Vector();
		result.add(scores);
		result.add(raws);
		return result;
	}
}
