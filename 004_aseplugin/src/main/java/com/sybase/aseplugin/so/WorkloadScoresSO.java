/*
 * Holds one scores row as strings and is named by its first column; getAttribute and getAttributes
 * read the array kept from the constructor.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

/**
 * One row of the workload scores of the cluster: instance, logical cluster, load profile, load
 * score, then the score of each metric.
 */
public class WorkloadScoresSO extends ASEBaseItemSO {

	private String[] _row;

	public WorkloadScoresSO(ASConnection conn, String[] row) {
		super(conn, row[0]);
		_row = row;
	}

	public Object[] getAttributes() {
		return _row;
	}

	public Object getAttribute(int i) {
		return _row[i];
	}
}
