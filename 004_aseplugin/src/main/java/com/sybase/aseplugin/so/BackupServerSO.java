/*
 * Models the single backup server that a cluster shares. It holds a name, an error-log path and
 * the inherited list of {node name, Integer port} rows. creatServer writes these into a cluster
 * configuration and asks ServerSO to create the server. updateServer applies per-node updates,
 * additions and deletions through ServerSO. removeServer drops the server only when ServerSO
 * reports it active.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.jdom.JDOMException;

/**
 * Single backup server shared by the cluster, listening on one port per node.
 */
public class BackupServerSO extends BackupServerSOBase{

	/**
	 * Member variable that stores the path to the backup server error log
	 */
	private String _errorLog;


	public BackupServerSO(ASConnection base, SOItemInterface item, ServerSO server){
		super(base, item, server);
	}

	/**
	 * Method used to set the error log for the server
	 */
	public void setErrorLog(String errorLog){
		_errorLog = errorLog;
	}

	/**
	 * Method used to retrieve returns the error log path for the server
	 */
	
	public String getErrorLog(){
		return _errorLog;
	}
	
	
	public String getDisplayType() {
		return ASEUtils.getString("BACKUP_SERVER_TYPE_NAME");
	}

	/**
	 * Configures the cluster with this backup server's name, error log and
	 * per-node ports, then creates the backup server.
	 */
	public void creatServer(ICluster cluster)
	throws RemoteException, AgentPluginException, ClusterConfigException, IOException {
		
		// The name and log path are set on the cluster object itself, while each port is set on a
		// server instance found by its node.
		cluster.setBackupServerName(getName());
		cluster.setBackupServerLogFile(getErrorLog());
		Vector nodes = getNodes();
		Object ip_list = null;
		Object port_list = null;
		// Each row is an Object[] with the node name at COL_NODE and an Integer at COL_PORT.
		// getFirstMatchedInstance returns only the first instance on that node, so a second
		// instance on the same node gets no port here. A node with no instance yields null, and
		// the setBackupServerPort call then throws NullPointerException.
		for (int i=0; i<nodes.size(); i++){
			String v1 = ((Object[])nodes.get(i))[COL_NODE].toString();
			Integer v2 = ((Integer)((Object[])nodes.get(i))[COL_PORT]);
			IServer instance = getFirstMatchedInstance(cluster, v1);
			instance.setBackupServerPort(v2.toString());
		}
		// Creation is requested only after every listed node's instance has its port.
		_serverSO.createBackupServer(cluster);
	}
	
	public void updateServer(List ip_ports_tobeadded, List ip_ports_tobeupdated, List ip_ports_tobedeleted)
	throws JDOMException, IOException, SQLException, ClusterConfigException, AgentPluginException{
		// An empty or null node list turns the update into a removal, and all three change lists
		// are ignored.
		if (getNodes() == null || getNodes().size() == 0){
			removeServer();
			return;
		}
		// update properties
		if (ip_ports_tobeupdated != null && ip_ports_tobeupdated.size() > 0){
			
		    Properties properties = new Properties();  
		    List ip_port = new ArrayList();
		    Object ip = null;
		    Object port = null;
			// Each updated row becomes a Properties with ServerHost and ServerPort. These are
			// gathered under HostPorts together with the server name and the cluster's interfaces
			// path, then sent in one call.
			for (int i=0; i<ip_ports_tobeupdated.size(); i++){
				Object[] values = (Object[])ip_ports_tobeupdated.get(i);
				Properties config = new Properties();
				config.put("ServerHost", values[COL_NODE].toString());
				config.put("ServerPort", values[COL_PORT].toString());
				ip_port.add(config);
				
			}
			properties.put("BackupServerName", getName());
			properties.put("InterfacesPath", getCluster().getInterfacesPath());
			properties.put("HostPorts", ip_port);
			_serverSO.setBackupServerProperties(properties);
		}
		// add new nodes
		if (ip_ports_tobeadded != null && ip_ports_tobeadded.size() > 0){
			Object ip = null;
			// The map is keyed by node name, so if the added list repeats a node, only the last
			// port survives.
			HashMap newips = new HashMap();
			for (int i=0; i<ip_ports_tobeadded.size(); i++){
				Object[] values = (Object[])ip_ports_tobeadded.get(i);
				newips.put(values[COL_NODE].toString(), values[COL_PORT].toString());
			}
			_serverSO.addBackupServerToNodes(newips);
		}
		// delete nodes 
		if (ip_ports_tobedeleted != null && ip_ports_tobedeleted.size() > 0){
			Object ip = null;
			List list = new ArrayList();
			// Only node names are passed for deletion; the port in each row is ignored. Updates,
			// additions and deletions run in that order, and each step is skipped when its list is
			// null or empty.
			for (int i=0; i<ip_ports_tobedeleted.size();i++){
				Object[] value = (Object[])ip_ports_tobedeleted.get(i);
				list.add(value[COL_NODE].toString());
			}
			_serverSO.removeBackupServerFromNodes(list);
		}		
	}
	
	public void removeServer() throws AgentPluginException, ClusterConfigException, JDOMException, IOException, SQLException{
		ICluster cluster = getCluster();
		// The cluster is given this server's name before the activity check, so both
		// isBackupServerActive and dropBackupServer see it.
		cluster.setBackupServerName(getName());						
		if (_serverSO.isBackupServerActive(cluster)){
			_serverSO.dropBackupServer(cluster);
		}
	}

}
