/*
 * Manages one cluster's monitor server. getNodes supplies one Object[] per instance: instance
 * name, Integer port and log file. creatServer writes each instance's port and log file into the
 * cluster configuration and then asks the ServerSO to create the server. removeServer drops the
 * server only if it reports as active. updateServer pushes ports either into the local cluster
 * configuration or as per-node Properties, depending on whether the installation is local.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ua.plugin.AgentPluginException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.JDOMException;

public class MonitorServerSO extends BackupServerSOBase {

	public MonitorServerSO(ASConnection conn, SOItemInterface ctr,
			ServerSO serverSO) {
		super(conn, ctr, serverSO);
	}

	public String getDisplayType() {
		return ASEUtils.getString("MONITOR_SERVER_TYPE_NAME");
	}

	/**
	 * Sets the monitor server port and log file on each cluster instance and
	 * creates the monitor server.
	 */
	public void creatServer(ICluster cluster) throws RemoteException,
			AgentPluginException, ClusterConfigException, SQLException,
			IOException {

		// get nodes monitor server information.
		Vector nodes = getNodes();
		String nodeName = null, logFile = null;
		Integer nPort = null;
		for (int i = 0; i < nodes.size(); i++) {
			nodeName = ((Object[]) nodes.get(i))[0].toString();
			// Element 1 must be an Integer, or the cast fails; MonitorServersCtrSO.open builds it
			// that way.
			nPort = (Integer) ((Object[]) nodes.get(i))[1];
			logFile = ((Object[]) nodes.get(i))[2].toString();
			// All instance settings are written before createMonitorServer runs, so creation sees
			// every port and log file.
			IServer aseServer = getInstanceByName(cluster, nodeName);
			aseServer.setMonitorServerPort(nPort.toString());
			aseServer.setMonitorServerLogFile(logFile);
		}
		_serverSO.createMonitorServer(cluster);
	}

	public void removeServer() throws AgentPluginException,
			ClusterConfigException, JDOMException, IOException, SQLException {
		ICluster cluster = getCluster();
		// The server is dropped when at least one entry reported by isMonitorServerActive is TRUE;
		// otherwise nothing happens.
		if (MonitorServersCtrSO.isHaveTrue(_serverSO.isMonitorServerActive(cluster)))
			_serverSO.dropMonitorServer(cluster);
	}

	/**
	 * For a local installation the monitor server ports are set on the cluster
	 * instances; otherwise the properties are passed per node.
	 */
	public void updateServer() throws RemoteException, AgentPluginException,
			ClusterConfigException, SQLException, JDOMException, IOException {
		// A local installation edits the cluster's server entries and saves the cluster; in this
		// branch only ports are updated and log files are left as they were.
		if (_serverSO.isLocalInstallation()) {
			Vector nodes = getNodes();
			String nodeName = null;
			Integer nPort = null;
			ICluster cluster = _serverSO.getCluster();
			for (int i = 0; i < nodes.size(); i++) {
				nodeName = ((Object[]) nodes.get(i))[0].toString();
				nPort = (Integer) ((Object[]) nodes.get(i))[1];
				// Looks the instance up directly with cluster.getServer, unlike creatServer, which
				// uses getInstanceByName.
				IServer aseServer = cluster.getServer(nodeName);
				aseServer.setMonitorServerPort(nPort.toString());
			}
			_serverSO.setMonitorServerProperties(cluster);
		} else {
			List list = new ArrayList();
			String node = null;
			Properties oProperties;
			for (int i = 0; i < getNodes().size(); i++) {
				Object[] oMonitorServerNode = (Object[]) getNodes().get(i);
				oProperties = new Properties();
				// Each property set is keyed by the node that hosts the instance, not by the
				// instance name.
				node = getNodeByInstance(oMonitorServerNode[0].toString());
				oProperties.put("NodeName", node);
				// The server name is the instance name plus "_MS", so instance "i1" gives "i1_MS".
				oProperties.put("ServerName", oMonitorServerNode[0].toString() + "_MS");
				oProperties.put("ServerPort", oMonitorServerNode[1].toString());

				list.add(oProperties);
			}
			_serverSO.setMonitorServerProperties(list);
		}
	}

	/**
	 * Update MonitorServer Listener port and node information.
	 */
	public void updateServer(List servers, List serverDeps,
			List serverLoginMonitor) throws JDOMException, IOException, SQLException,
			ClusterConfigException, AgentPluginException {
		// The three lists are not used; this overload only runs the no-argument updateServer.
		updateServer();
	}

}
