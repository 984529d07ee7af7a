/*
 * Builds the list of backup server objects for the ServerSO's cluster. When multiple backup
 * servers are supported and exactly 2 is reported as the defined count, it parses the
 * multiple-server properties XML into a cluster. That branch returns one BackupServerSO2 listing
 * each instance with its port. Otherwise it returns one BackupServerSO built from the single
 * backup server's properties, but only when that server is active. In all other cases the list is
 * empty.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;

public class BackupServersCtrSO extends BackupServersCtrSOBase {

	public BackupServersCtrSO(ASConnection base, ServerSO server){
		super(base, server);
	}	
	public List open(int cause, Object[] values) 
	throws Exception{
		List list = new ArrayList();	
		// The returned cluster is not used, but any exception from fetching it leaves open before
		// either branch runs.
		this.getCluster();	
		
		if (_serverSO.isSupportMBS() && _serverSO.getNumberOfBackupServersDefined()==2){
			ICluster cluster2 = null;
			try{
				String props = _serverSO.getMultipleBackupServerProperties();
				// Null or empty properties return the still-empty list.
				if (props ==null || props.equals("")) return list;
				Document doc = JDomUtil.getDocument(props);
				Element rootEle = doc.getRootElement();
				cluster2 = ClusterConfigFactory.createCluster(_serverSO.getClusterName());
				if (cluster2 != null) {
					cluster2 = XMLCluster.getCluster(cluster2, rootEle);
				}
				IServer[] servers = cluster2.getServersArray();
				
				if (servers.length > 0 ){
					BackupServerSO2 backupServerSO = new BackupServerSO2(getConnection(),this, this._serverSO);					
					// The name is the cluster name plus "_BS". A stored policy of "$ROUNDROBIN"
					// maps to round-robin, and any other string maps to dedicated.
					backupServerSO.setName(getCluster().getName()+"_BS");				
					backupServerSO.setBackupServerPolicy(cluster2.getBackupServersPolicy().equals("$ROUNDROBIN")?BackupServerSO2.BACKUP_SERVER_POLICY_ROUND_ROBIN:BackupServerSO2.BACKUP_SERVER_POLICY_DEDICATED);
					backupServerSO.setEnableMBS(true);					
					// The HA flag is read live from the server through sp_configure rather than
					// taken from the parsed properties.
					backupServerSO.setEnableHA(backupServerSO.getHAMode());
					for (int i=0; i < servers.length; i++ ){						
						// Each instance contributes its name and a port parsed with
						// Integer.valueOf; a non-numeric port throws NumberFormatException, which
						// neither handler below catches.
						backupServerSO.addNode(new Object[]{servers[i].getName(),Integer.valueOf(servers[i].getBackupServerPort())});
					}
					list.add(backupServerSO);					
				}
			}catch (IOException e) {
				Support.addLogEntry(0, this._serverSO.getConnection(), this.getClass(),e.getMessage(), ASEMessageText.toString(e));				
			}catch (ClusterConfigException e){
				Support.showError(getConnection(), this.getClass(), e.getMessage());
			}
		}
		else {  
			
			if (this._serverSO.isBackupServerActive(getCluster())){
				BackupServerSO backupServerSO = new BackupServerSO(getConnection(), this, this._serverSO);
				Properties properties = _serverSO.getBackupServerProperties();	
				// The name comes from BackupServerName, and HostPorts holds one Properties per
				// node with ServerHost and a ServerPort that is parsed to an Integer.
				backupServerSO.setName(properties.get("BackupServerName").toString());	
				backupServerSO.setEnableMBS(false);				
				List interfaces = (List)properties.get("HostPorts");
				Object[] interfaceProperties = null;
				for (int j=0; j < interfaces.size(); j++) {
					Properties interfaceP = (Properties)interfaces.get(j);
					backupServerSO.addNode(new Object[] { interfaceP.get("ServerHost").toString(), Integer.valueOf(interfaceP.get("ServerPort").toString()) });
				}
				list.add(backupServerSO);
			}
		}
		return list;
	}


}
