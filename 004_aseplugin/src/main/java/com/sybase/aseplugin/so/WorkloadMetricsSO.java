/*
 * Holds one metrics row as strings and is named by its first column. getColumn, getAttribute and
 * getAttributes all read the array kept from the constructor, so an index past its length throws.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

/**
 * The raw workload metrics of one instance: column 0 is the instance name, columns 1 to 6 the
 * connections, cpu, run queue, io load, engine and user metrics.
 */
public class WorkloadMetricsSO extends ASEBaseItemSO {

	private String[] _row;

	public WorkloadMetricsSO(ASConnection conn, String[] row) {
		super(conn, row[0]);
		_row = row;
	}

	public String getColumn(int i) {
		return _row[i];
	}

	public Object[] getAttributes() {
		return _row;
	}

	public Object getAttribute(int i) {
		return _row[i];
	}
}
