package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class LoadProfilesCtrSO extends ASEBaseCtrSO {
	/**
	 * Constructor.
	 * 
	 * @param conn the connection object
	 */
	public LoadProfilesCtrSO(ASConnection conn) {
		super(conn);
	}

	/**
	 * Loads all Load Profiles.
	 */
	public List open(int profileID) throws SQLException {
		return open(profileID, null);
	}

	/**
	 * Open leaf folder. Loads all Load Profiles into a vector of items.
	 */
	@Override
	public List open(int profileID, Object[] attributes) throws SQLException {
		// Both arguments are ignored, and each call reloads every profile.
		Vector LPs = new Vector();

		// Column order must match the LoadProfileSO index constants: 13 columns, ProfileID through
		// DynamicThreshold. Description is a fixed literal here, not the stored description.
		String LPSQL = "select ProfileID, Name, Description='test description', Type, "
				+ "ConnectionsWeight, CpuWeight, RunQueueWeight, IoLoadWeight, EngineWeight, "
				+ "UserWeight, Hysteresis, LoginThreshold, DynamicThreshold from master.dbo.monWorkloadProfile";

		getRSet().open(LPSQL);

		while (getRSet().getNextRow()) {
			String[] rowValues = getRSet().getColumnsAsArray();

			LoadProfileSO LPSO = new LoadProfileSO(_conn, rowValues);
			LPs.addElement(LPSO);
		}
		getRSet().close();

		return LPs;
	}

}
