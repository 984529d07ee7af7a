/*
 * Models a set of backup servers, one per cluster instance, configured on the cluster from
 * getCluster and applied through ServerSO. creatServer and updateServer both mark the cluster as
 * having multiple backup servers and clear the single cluster-wide name. They also write the
 * round-robin or dedicated policy and give each listed instance a server named after it with "_BS"
 * appended, plus its port. HA is a server-wide option, read and written with sp_configure through
 * the object's result set and connection.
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
import java.util.Vector;

import org.jdom.JDOMException;

/**
 * Multiple backup servers, one per cluster instance.
 */
public class BackupServerSO2 extends MonitorServerSO {

	/**
	 * Values for _backupServerPolicy; round-robin is the default, and any value other than
	 * BACKUP_SERVER_POLICY_ROUND_ROBIN is written to the cluster as "$DEDICATED".
	 */
	public static final int BACKUP_SERVER_POLICY_DEDICATED = 0;
	public static final int BACKUP_SERVER_POLICY_ROUND_ROBIN = 1;	
	/**
	 * Member variable that stores whether backup server HA is enabled
	 */
	public boolean _enableHA;
	private int _backupServerPolicy = BACKUP_SERVER_POLICY_ROUND_ROBIN;


	public BackupServerSO2(ASConnection base, SOItemInterface item, ServerSO server){
		super(base, item, server);
	}

	
	public String getDisplayType() {
		return ASEUtils.getString("BACKUP_SERVER_TYPE_NAME");
	}

	/**
	 * Configures a backup server for each node's instance, creates the backup
	 * servers and applies the HA setting.
	 */
	public void creatServer(ICluster cluster)
	throws AgentPluginException, RemoteException, ClusterConfigException, SQLException, AgentPluginException, IOException {
		
		
		cluster.setMultipleBackupServersPresent(true);	
	    cluster.setBackupServerName(null);
	    // A policy of 1 is written as "$ROUNDROBIN"; 0 or any other number is written as
	    // "$DEDICATED".
	    cluster.setBackupServersPolicy(getBackupServerPolicy()==BACKUP_SERVER_POLICY_ROUND_ROBIN ? "$ROUNDROBIN": "$DEDICATED");
		Vector nodes = getNodes();  
		Object ip_list = null;
		Object port_list = null;
		Object logpath_list = null;
		// Each row holds an instance name, an Integer port and a log path at COL_NODE, COL_PORT
		// and COL_ERR_LOG. A row for instance ase1 yields a backup server named ase1_BS. An
		// instance name not found in the cluster gives null and a NullPointerException.
		for (int i=0; i<nodes.size(); i++){
			String v1 = ((Object[])nodes.get(i))[COL_NODE].toString();
			Integer v2 = ((Integer)((Object[])nodes.get(i))[COL_PORT]);
			String v3 = ((Object[])nodes.get(i))[COL_ERR_LOG].toString();
			IServer instance = getInstanceByName(cluster, v1);
			instance.setBackupServerName(v1+"_BS");
			instance.setBackupServerPort(v2.toString());
			instance.setBackupServerLogFile(v3);
		}
		this._serverSO.createBackupServer(cluster);  
		// HA is set after creation from the stored flag, so with setEnableHA(false) the option is
		// explicitly set to 0.
		modifyHAMode(isEnableHA());	  
	}
	
	public void removeServer() throws AgentPluginException, ClusterConfigException, JDOMException, IOException, SQLException{
		ICluster cluster = getCluster();
		// The cluster is flagged as having multiple backup servers before the drop request is
		// made.
		cluster.setMultipleBackupServersPresent(true);					
		this._serverSO.dropBackupServer(cluster);
	}
	
	public void updateServer() throws AgentPluginException, ClusterConfigException, SQLException, JDOMException, IOException{

		ICluster cluster = getCluster();
		cluster.setBackupServersPolicy(getBackupServerPolicy()==BACKUP_SERVER_POLICY_ROUND_ROBIN ? "$ROUNDROBIN": "$DEDICATED");
	    cluster.setMultipleBackupServersPresent(true);
	    cluster.setBackupServerName(null);
		// update properties
		Vector nodes = this.getNodes();
	    Object ip = null;
	    Object port = null;
		// Unlike creatServer, only names and ports are rewritten here; log paths already on the
		// instances are left as they are.
		for (int i=0; i < nodes.size(); i++){   
			String v1 = ((Object[])nodes.get(i))[COL_NODE].toString();
			Integer v2 = ((Integer)((Object[])nodes.get(i))[COL_PORT]);
			IServer instance = getInstanceByName(cluster, v1);
			instance.setBackupServerName(v1 + "_BS");
			instance.setBackupServerPort(v2.toString());
			
		}
		// The whole modified cluster is handed to ServerSO in a single call once every instance is
		// updated.
		this._serverSO.setMultipleBackupServerProperties(cluster);
				
				
	}
	
	public void setEnableHA(boolean enableHA){
		this._enableHA = enableHA;
	}
	public boolean isEnableHA(){
		return this._enableHA;
	}
	
	public boolean getHAMode() throws SQLException{
		String testRunStr = "exec sp_configure 'enable backupserver HA'";		
		// Only the first row of the sp_configure output is read. Its trimmed "Run Value" is
		// compared with "1", and any other value means HA is off.
		this.getRSet().open(testRunStr);
		this.getRSet().getNextRow();
		String haMode = getRSet().getColumnString("Run Value");
		if (haMode.trim().equals("1")) {
			return true;
		}else {
			return false;
		}
	}
		
	public void modifyHAMode(boolean enableHA) throws SQLException {			
		// The boolean selects between two fixed command strings that differ only in the final 1 or
		// 0.
		String haCommand = enableHA == true ? "exec sp_configure 'enable backupserver HA', 1" : "exec sp_configure 'enable backupserver HA', 0";
		_conn.executeCommand(haCommand);
	}
	
	public int getBackupServerPolicy(){
		return this._backupServerPolicy;
	}
	
	public void setBackupServerPolicy(int _policy){
		this._backupServerPolicy = _policy;
	}
	
	
}
