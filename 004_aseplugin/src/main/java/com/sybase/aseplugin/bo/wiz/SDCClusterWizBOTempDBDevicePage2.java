/*
 * Fills the tempdb step of the cluster wizard with one table row for each cluster server that has
 * an agent port, and checks the tempdb names in that table against tempdbs that already exist.
 * init rebuilds the matrix from the cluster held by the wizard's SDCClusterSO, registers each
 * database device on that object, and offers all device names as choices. getDuplicatedDevName
 * reads column 1 of each row and compares it with the tempdb names that getInstanceLocalTempDBs
 * gathers by pointing one DatabasesCtrSO at each server in turn.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAPropertyData;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.TempDBSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

class SDCClusterWizBOTempDBDevicePage2 extends SDCClusterWizBOTempDBDevicePage {

	public SDCClusterWizBOTempDBDevicePage2(SDCClusterWizard wizard) {
		super(wizard);
	}

	@Override
	public void init() {
		// Each call rebuilds the matrix from scratch, so earlier rows and any edits made in them
		// are discarded.
		populateMatrix((SDCClusterSO) getSO());
	}

	/**
	 * Populate cluster matrix using data from cluster manager
	 */
	private void populateMatrix(SDCClusterSO so) {
		// first clear old data
		while (_go.matrix.getRowCount() > 0) {
			_go.matrix.removeRow(0);
		}
		IServer[] servers_array = so.getCluster().getServersArray();
		for (int i = 0; i < servers_array.length; i++) {
			// Servers without an agent port get no row, so a row index need not match the server's
			// position in the array.
			if (servers_array[i].getAgentPort() != null) {
				String serverName = servers_array[i].getName();
				Integer serverId = servers_array[i].getId();
				// Column 1 starts with a name built from the server id: id 3 gives lstdb_3.
				// getDuplicatedDevName later reads this column as the tempdb name.
				String availDeviceListName = "lstdb_" + serverId.toString();

				String defaultDeviceVal = "master";
				List listNamesList = new ArrayList();
				// The device list is fetched and added to the cluster object for each qualifying
				// server, and its names become the choices for column 2.
				List devList = getDatabaseDevices(so.getConnection());
				Iterator it = devList.iterator();
				while (it.hasNext()) {
					DatabaseDeviceSO dev = (DatabaseDeviceSO) it.next();
					so.addDevice(dev);
					listNamesList.add(dev.getName());
				}

				// If user has re-assigned temp dev for an instance, update defaultDeviceVal 
				// Otherwise, assign the system master device as the default
				IServer svr = so.getCluster().getServer(serverName);
				// A tempdb device already set on the cluster's server entry replaces the master
				// default. A null or empty name keeps master.
				if (null != svr) {
					String assignedTempDev = svr.getTempdbDeviceName();
					if (null != assignedTempDev && assignedTempDev.length() > 0) {
						defaultDeviceVal = assignedTempDev;
					}
				}
				ASAPropertyData tempdbDevData = new ASAPropertyData(
					4, defaultDeviceVal, (String[]) listNamesList
						.toArray(new String[listNamesList.size()]));

				ASAPropertyData cellData = new ASAPropertyData(
					2, availDeviceListName);
				// The size cell is 30 followed by the first character of "MB", giving the text
				// 30M.
				ASAPropertyData cellDataTemp = new ASAPropertyData(2,
						(new Integer(30)).toString() + "MB".substring(0, 1));
				// Row layout: server name, tempdb name, device choice, size.
				Object[] rowData = {serverName, cellData, tempdbDevData, cellDataTemp };
				_go.matrix.addRow(rowData);
			}
		}
	}
	@Override
	protected String getDuplicatedDevName() {
		List localTempdbs = getInstanceLocalTempDBs();
		// New tempdb name can not be conflict to any other tempdb on the same instance
		// check against local tempdbs for all instances
		int colIdx;
		String dbName;
		int rowCount = _go.matrix.getRowCount();
		// Rows are scanned top to bottom and the first name found among the existing local tempdbs
		// is returned. The list covers every instance, not only the row's own, and an empty string
		// means no clash.
		for (int i = 0; i < rowCount; i++) {
			colIdx = 1;
			dbName = (String) ((ASAPropertyData) _go.matrix.getRowAsArray(i)[colIdx])
				.value;
			// Check whether the same tmp db name already exists
			if (localTempdbs.indexOf(dbName) > -1) {
				return dbName;
			}
		}
		return "";
	}

	/*
	 * Get local tempdbs on all instances
	 */
	private List getInstanceLocalTempDBs() {
		SDCClusterSO so = (SDCClusterSO) getSO();

		List instLocalTmpDB = new Vector ();
		List curDBs = new Vector ();
		// One DatabasesCtrSO is reused for all servers. setSDCInstanceId switches it to each
		// server before open, and every returned item is cast to TempDBSO.
		DatabasesCtrSO    dbsSO =new DatabasesCtrSO(so.getConnection(), so);
        IServer[] servers_array = so.getCluster().getServersArray();
        for (int i = 0; i < servers_array.length; i++) {
        	dbsSO.setSDCInstanceId(servers_array[i].getId().toString(), servers_array[i].getName());
        try {
                curDBs = dbsSO.open(1, null);
                Iterator it = curDBs.iterator();
                while (it.hasNext()) {
                    TempDBSO dbSO = (TempDBSO) it.next();
                    instLocalTmpDB.add(dbSO.getName());
                }
            } catch (SQLException ex) {
                // A failed query for one instance shows an error and the loop goes on to the next
                // server, so that instance's names are missing from the result.
                Support.showError(null, getClass(), getJDialog(), ex.getMessage());
            }
        }
        // Names may repeat across instances. The only caller uses indexOf, so repeats do not
        // change its outcome.
        return instLocalTmpDB;
	}
}
