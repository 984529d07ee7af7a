package com.sybase.aseplugin.so;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ua.plugin.AgentPluginException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.jdom.JDOMException;

/**
 * Node rows are Object[] indexed by the COL_ constants. addNode keeps node names unique within
 * _nodes.
 */
public abstract class BackupServerSOBase extends ASEBaseItemSO implements Cloneable{

	/**
	 * Member Constants that defines possible values used to define node information.
	 * COL_NODE references the name of the node where the server 
	 * COL_PORT references the port of the node servicing the server
	 * COL_ERR_LOG references the path to the error log file of the server
	 */
	
	public static final int COL_NODE = 0;
	public static final int COL_PORT = 1;
	public static final int COL_ERR_LOG = 2;
	/**
	 * Member variable a list of nodes used to define node information.
	 */
	protected Vector _nodes;
	/**
	 * Member variable holding the ServerSO through which the cluster is managed.
	 */
	protected ServerSO _serverSO;
	protected boolean _enableMBS;

	public BackupServerSOBase(ASConnection base, SOItemInterface item, ServerSO server){
		super(base, item);
		// MBS defaults to on. BackupServersCtrSO sets it explicitly for each server it builds.
		this._enableMBS = true;
		this._serverSO = server;
		this._nodes = new Vector();
	}

	public ICluster getCluster() 
	throws RemoteException, JDOMException, IOException, SQLException, ClusterConfigException{
		return _serverSO.getClusterConfiguration();
	}

	
	/**
	 * Sets the value stored internally for _nodes.
	 * 
	 * @param Vector - nodes belonging to this backupserver instance.
	 */
	public void setNodes(Vector node_list){
		_nodes = node_list;
	}

	/**
	 * Called to retrieve node property information from any backupserver instance.
	 * 
	 * @return Vector - value stored internally for _nodes.
	 */
	public Vector getNodes(){
		return _nodes;
	}

	public void clearNodes(){
		this._nodes.clear();
	}
	
	/**
	 * Method to test if node already exists in the current node list for the server.
	 * 
	 * @param  String - name of the node to check.
	 * @return boolean - returns true if the node name already exists.
	 */
	public boolean isNodeExists(String node_name){
		for (int i=0; i < _nodes.size(); i++){
			// Compared with equals on the stored node value, so a null node_name never matches.
			if (((Object[])_nodes.get(i))[COL_NODE].equals(node_name))
				return true;
		}
		return false;
	}
	/**
	 * A row whose node is already present is rejected. The method returns false and the list is
	 * unchanged.
	 */
	public boolean addNode(Object[] nodeAndPort){
		for(int i=0; i<_nodes.size();i++){
			if (((Object[])_nodes.get(i))[COL_NODE].equals(nodeAndPort[COL_NODE])){
				return false;
			}
		}
		_nodes.add(nodeAndPort);
		return true;
	}
	
	/**
	 * Returns the removed row, or null when the node is absent.
	 */
	public Object[] removeNode(String node_name){
		// remove node from _nodes
		Object[] node = this.getNode(node_name);
		if (node != null){
			this.getNodes().remove(node);
		}
		return node;
	}
	
	public Object[] getNode(String node_name){
		Object[] deletedNode = null;
		for (int i=0; i < _nodes.size(); i++){
			if (((Object[])_nodes.get(i))[COL_NODE].equals(node_name)){
				deletedNode = (Object[])_nodes.get(i);
				break;
			}
		}
		return deletedNode;
	}
	public String getPort(String node_name){
		Object[] node = getNode(node_name);
		// Returns "" for an unknown node.
		if (node == null) return "";
		Object port = node[COL_PORT];
		return port.toString();
	}

	public Object[] getAttributes(){
		return new String[]{
				getName()
		};
	}
	public String getDisplayName(){
		return getName();
	}
	/**
	 * Returns the first instance whose node equals nodeName, or null when none does.
	 */
	public IServer getFirstMatchedInstance(ICluster cluster, String nodeName){
		IServer[] servers = cluster.getServersArray();
		for(int i=0; i<servers.length; i++){
			if (servers[i].getNode().equals(nodeName)){
				return servers[i];
			}
		}
		return null;
	}
	public String getNodeByInstance(String serverName){
		try {
			IServer server = getInstanceByName(this.getCluster(), serverName);
			return server != null ? server.getNode() : "";
		} catch (Exception e){
			return "";
		}
	}
	public IServer getInstanceByName(ICluster cluster, String serverName){
		IServer[] servers = cluster.getServersArray();
		for(int i=0; i<servers.length; i++){
			if (servers[i].getName().equals(serverName)){
				return servers[i];
			}
		}
		return null;
	}
	public Object clone(){
		try {
			BackupServerSOBase clonedObj = (BackupServerSOBase)super.clone();		
			// The vector is copied so that adding or removing nodes on the clone leaves the
			// original list alone. The row arrays themselves stay shared.
			clonedObj._nodes = (Vector)_nodes.clone();
			return clonedObj;
		} catch (CloneNotSupportedException e){
			return null;
		}
	}
	
	public void setEnableMBS(boolean enableMBS){
		this._enableMBS = enableMBS;
	}
	public boolean isEnableMBS(){
		return this._enableMBS;
	}
	public abstract void creatServer(ICluster cluster)
	throws RemoteException, AgentPluginException, ClusterConfigException, SQLException, IOException ;
	

	public abstract void updateServer(List list_toBeAdded, List list_toBeUpdated, List list_tobeDeleted)
	throws JDOMException, IOException, SQLException, ClusterConfigException, AgentPluginException;
	public abstract void removeServer() throws AgentPluginException, ClusterConfigException, JDOMException, IOException, SQLException;
}
