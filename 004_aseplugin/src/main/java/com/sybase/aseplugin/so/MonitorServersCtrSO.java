/*
 * Builds the list of monitor servers for a cluster: at most one MonitorServerSO, created only when
 * the server reports as active and has properties. isHaveTrue is shared with
 * MonitorServerSO.removeServer to read the per-entry activity flags.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class MonitorServersCtrSO extends BackupServersCtrSOBase {

	public MonitorServersCtrSO(ASConnection conn, ServerSO serverSO) {
		super(conn, serverSO);
	}

	/**
	 * List the Monitor Server.
	 */
	public List open(int ns, Object[] opt) throws Exception {
		// _data is replaced on every call, so earlier results are discarded.
		_data = new Vector();
		if (isHaveTrue(_serverSO.isMonitorServerActive(getCluster()))) {
			List dataList = _serverSO.getMonitorServerProperties();
			if (dataList != null && dataList.size() > 0) {
				MonitorServerSO mSO = new MonitorServerSO(getConnection(), this, _serverSO);
				// The name is the cluster name plus "_MS", the same suffix
				// MonitorServerSO.updateServer uses for server names.
				mSO.setName(getCluster().getName() + "_MS");
				Object[] node = null;
				Properties oProperty;
				for (int i = 0; i < dataList.size(); i++) {
					oProperty = (Properties) dataList.get(i);
					// ServerPort must hold a decimal integer, or new Integer throws
					// NumberFormatException; the log file is left empty here.
					node = new Object[] {
							oProperty.get("InstanceName"), 
							new Integer((String) oProperty.get("ServerPort")),
							""
							};
					mSO.addNode(node);
				}
				_data.add(mSO);
			}
		}
		return _data;
	}
	
	/**
	 * Returns true if any entry is TRUE, and skips null entries. For example, {null, FALSE, TRUE}
	 * gives true, and an empty array gives false.
	 */
	public static boolean isHaveTrue(Boolean [] valu){
		for(int i=0; i<valu.length; i++)
			if(valu[i] != null && valu[i].booleanValue())
				return true;
		return false;
	}

}
