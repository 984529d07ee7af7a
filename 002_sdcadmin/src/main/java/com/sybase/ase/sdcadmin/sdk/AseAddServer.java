/*
 * Adds a new server instance to a running shared-disk cluster and returns 0 on success or a
 * numeric error code. The XML overload parses cluster and server definitions into ICluster and
 * IServer objects and passes them to the object overload. That overload validates its input,
 * records the instance in the quorum, writes its interfaces entry, then opens a JDBC connection to
 * tell the cluster about it and to create its tempdb device and database and any requested XP,
 * monitor or backup server. In private installations without LDAP, it collects interfaces entries
 * for other nodes in a map keyed by server name and publishes them in a single step at the end.
 */
package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.create.SystemTemporaryDatabase;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.lang.IResourceConstants;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.jdom.JDomUtil;
import com.sybase.util.ds.interfaces.Service;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;

/**
 * This class is designed to provide a public API for adding an instance to a 
 * cluster.  
 * 
 *
 */
public class AseAddServer extends AseCfgBase implements ISdConstants, IConstants,IResourceConstants{
	/**
	 * Shared logger for this class; read errors, caught exceptions and debug traces of each add
	 * step are written here.
	 */
	private static final Log LOG = LogFactory.getLog(AseAddServer.class);

	/**
	 * This is a public API to add a server instance into a cluster. 
	 */
	public int addServer(MessageListener user,String clusterName, String serverName, 
			String userName, String password, int timeoutInSeconds, 
			String clusterXMLfile, String serverXMLfile, String certificate,
		    char[] decryptionKey) throws ClusterConfigException, SdClusterException{
		// doc1 and root1 hold the cluster XML file; doc2 and root2 hold the separate server XML
		// file.
		Document doc1 = null;
		Document doc2 = null;
		Element root1 = null;
		Element root2 = null;
		
		// If the cluster file cannot be read, an error is reported and 10 is returned before the
		// quorum or any interfaces file is changed.
		try {
			doc1 = JDomUtil.getDocument(clusterXMLfile);
		} catch (IOException e) {
			// error reading the file
			LOG.error(e);
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.cluster.xml.error", 
					commandName, clusterName, serverName);
			return 10;
		}
		
		//Convert the document into an XMLCluster object
		root1 = doc1.getRootElement();
		// First approach is to create an ICluster & IServer object
		// then init the objects from an xml file
		ICluster cluster = ClusterConfigFactory.createCluster(clusterName);
		// XMLCluster fills the newly created ICluster from the root element, and only the returned
		// object is used after this point.
		cluster = XMLCluster.getCluster(cluster, root1);   
		
		// A failure to read the server file is handled the same way as the cluster file and also
		// returns 10.
		try {
			doc2 = JDomUtil.getDocument(serverXMLfile);
		} catch (IOException e) {
			// error reading the file
			LOG.error(e);
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.cluster.xml.error", 
					commandName, clusterName, serverName);
			return 10;
		}
		
		root2 = doc2.getRootElement();
		// The server file is parsed into a second, separate cluster object under the same cluster
		// name, and only the entry named serverName is taken from it.
		ICluster server = ClusterConfigFactory.createCluster(clusterName);
		server = XMLCluster.getCluster(server, root2);   
		IServer newInstance = server.getServer(serverName);
				
		// The object overload does all of the work, and its return code is passed back unchanged.
		return addServer(user,clusterName, serverName, userName, password, 
				timeoutInSeconds, cluster, newInstance, certificate,
			    decryptionKey);
	}
	
	/**
	 * This is a public API to add a server instance into a cluster.
	 */
	public int addServer(MessageListener user,String clusterName, String serverName, 
			String userName, String password, int timeoutInSeconds, 
			ICluster cluster, IServer newInstance,String certificate,
			 char[] decryptionKey) throws ClusterConfigException, SdClusterException{
		// A local Message wraps the listener, so every report made during this call goes to user.
		Message message = new Message(user);
		
		// retval stays 0 unless addInterfacesEntry fails; on the success path it is the value
		// returned at the end.
		int retval = 0;
		// validate our string input arguments
		if ( clusterName == null || clusterName.equals("")){
			// A null or empty cluster name is reported and returns 1 before anything is changed.
			// Otherwise the name is stored in dataSource, which is used later when looking up the
			// connection.
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.clustername.error",
					commandName, "","");
			return 1;
		}else{ 
			dataSource.setClusterName(clusterName);
		}
		if ( serverName == null || serverName.equals("")){			
			// A missing server name follows the same rule and also returns 1.
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.servername.error", 
					commandName, dataSource.getClusterName(), serverName);
			return 1;
		}else{
			dataSource.setDataserverName(serverName);
		}
		try{
			// A timeout of zero or less is replaced by 60 seconds, so 0 or -5 both become 60. An
			// exception from the setter only produces a warning and the add continues.
			if (timeoutInSeconds > 0){
				dataSource.setTimeoutInSeconds(timeoutInSeconds);
			}else {
				dataSource.setTimeoutInSeconds(60);
			}
		}catch (Exception e){
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.input.timeout.warning", 
					commandName, clusterName, serverName);
		}
		
		try{
			// output some debug information
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.start.debug",
					getCommandName(), dataSource.getClusterName(),dataSource.getInstanceName());
			// If writing the debug output fails, only a warning is shown and the add is not
			// stopped.
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.timeout.debug",  commandName,
					dataSource.getClusterName(),
					dataSource.getInstanceName(),
					new Integer(dataSource.getTimeoutInSeconds()));
		}catch (Exception e){
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.showInfo.warn",commandName, clusterName, serverName);
		}
		
		// get our quorum instance object to work with
		File libDir = new File (newInstance.getAseHome(),"lib");
		// The quorum is opened from the cluster's quorum path, and its library directory is the
		// lib folder under the new instance's ASE home.
		File quorumLocation = new File(cluster.getQuorum());
		Quorum quorum = getQuorum(message,libDir, quorumLocation);
		// The quorum record copies the new server's id, name, node, interconnect addresses, start
		// ports, files, trace flags and run parameters, so it matches the IServer.
		QuorumInstance qInstance = new QuorumInstance();
		qInstance.setInstanceId(newInstance.getId());
		qInstance.setName(newInstance.getName());
		qInstance.setInstanceNode(newInstance.getNode());
		qInstance.setPrimaryAddress(newInstance.getPrimaryAddress());
		qInstance.setPrimaryPortStart(newInstance.getPrimaryPortStart());
		qInstance.setSecondaryAddress(newInstance.getSecondaryAddress());
		qInstance.setSecondaryPortStart(newInstance.getSecondaryPortStart());
		qInstance.setLogFile(newInstance.getLogFile());
		qInstance.setConfigFile(newInstance.getConfigFile());
		qInstance.setInterfacesPath(newInstance.getInterfacesPath());
		qInstance.setTraceflags(newInstance.getTraceflagsString());
		qInstance.setAddlRunParameters(newInstance.getAddlRunParameters());
		LOG.debug("New cluster "+ clusterName + " instance " + serverName + 
				" info: " + qInstance.toString());
	
		// add to the quorum first
		try {
			// The instance is added only when the quorum already defines a cluster. The returned
			// record replaces qInstance, and its node is registered if the quorum does not yet
			// know it. A QuorumException returns 15 before the cluster object or interfaces file
			// is touched.
			if ( quorum.isClusterDefined() ) { 
				qInstance = quorum.addQuorumInstance(qInstance);
			    if ( !quorum.verifyNode(qInstance.getInstanceNode()))  {
				    quorum.registerNode(qInstance.getInstanceNode());
			    }
			}
		} catch ( QuorumException qe) {
			sendMessage(message, qe, clusterName);
			return 15;
		}
		
		//add this instance to the ICluster object
		cluster.addServer(newInstance.getId(),newInstance);
		
		//update the interfaces files
		retval = addInterfacesEntry(message, clusterName, serverName, cluster, newInstance,
				quorum, qInstance);
		// If writing the interfaces entry fails, the quorum record is dropped again so the quorum
		// does not list an instance that cannot be reached. A failure to drop it is only reported,
		// and the original code is returned.
		if ( retval != 0) {
			try {
				quorum.dropQuorumInstance(qInstance.getInstanceId());
			} catch ( QuorumException qe) {
				sendMessage(message, qe, clusterName);
			}
			return retval;
		}
		//
		// in private case, keep track of the interfaces file entries by node
		//
		IServer[] instancesArray;
		
		String interpath;//file path for interfaces file
		
		// The array is read after cluster.addServer, so it includes the new instance. The XP,
		// monitor and backup loops below stop at length - 1 and add the new instance separately,
		// treating the last element as the new one.
		instancesArray = cluster.getServersArray();
		interpath = getInterfacePath(cluster);
		List<String> svcEntry ;
		HashMap<String, List<String>> remInterfaces = new HashMap<String, List<String>>();
		
		// For private, non-LDAP setups, each server gets a query entry and a master entry on its
		// node and query port. For example, node h1 with port 5000 gives "query:h1:5000:0" and
		// "master:h1:5000:0". The cluster name gets the query address of every instance with a
		// trailing ":1". Exceptions here are only printed and logged.
		if((cluster.getInstallationMode().equals("private"))&&(!(cluster.isLDAPconfigured()))){
			
			String srvNetName = newInstance.getName();
			try{
				for (int k=0; k<instancesArray.length; k++){
					svcEntry = new ArrayList();
					//for other servers
					srvNetName = instancesArray[k].getName();
					svcEntry.add("query:" + instancesArray[k].getNode() + ":" + 
								 instancesArray[k].getQueryPort() + ":0");
					svcEntry.add("master:" + instancesArray[k].getNode() 
							+ ":" + instancesArray[k].getQueryPort() + ":0");
					remInterfaces.put(srvNetName, svcEntry);
				}
				// for cluster
				srvNetName = cluster.getName();
				svcEntry = new ArrayList();
				for (int k=0; k<instancesArray.length; k++){
					svcEntry.add("query:" + instancesArray[k].getNode() + ":" + 
							 instancesArray[k].getQueryPort() + ":1"); 
				}
				remInterfaces.put(srvNetName, svcEntry);					
			}catch(Exception e){
				System.out.println(e);
				LOG.error(e, e);
			}
		}
	
		//connect to ASE and create an instance
		dataSource.setUSER(userName);
		// The user name and password go into dataSource so that getClusterJdbcConnection can log
		// in to an existing instance.
		dataSource.setPassword(password);
		
		Connection jdbcConnection = null;
		DatabaseDevice [] dev = null;
		boolean foundTempDevice = false;
		List<String> serverList =null;
		try {
			// add the new instance
			LOG.debug("AseAddServer - Looking for a JDBC connection to the cluster...");
			// If no connection can be made, an SdClusterException is reported, the quorum record
			// is dropped and 4 is returned.
			jdbcConnection = getClusterJdbcConnection(message, cluster, dataSource, null);
		} catch (SdClusterException cste) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",commandName, clusterName,serverName,cste.getMessage());
			try {
				quorum.dropQuorumInstance(qInstance.getInstanceId());
			} catch ( QuorumException qe) {
				sendMessage(message, qe, clusterName);
			}
			return 4;
		}
		
		// A null connection means no running server was found, and this path also returns 4.
		if (jdbcConnection == null) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.noservers.error",
					commandName, dataSource.getClusterName(),"");
			return 4;
		}
		
		// now add the instance
		LOG.debug("AseAddServer - Preparing to notify the cluster of the new instance using a connection to "
				+ dataSource.getInstanceName() + ".");
		String endPoint = "";
		
		// The endpoint is a space-separated list: primary interconnect, primary address, start
		// port, and the end port that PortUtil derives from the cluster's maximum instance count
		// and the start port.
		endPoint = cluster.getPrimaryInterconnect() + " " + newInstance.getPrimaryAddress() + " " + newInstance.getPrimaryPortStart();
		endPoint += " " + PortUtil.calculatePortEnd(cluster.getMaxInstances(),newInstance.getPrimaryPortStart());

		// The secondary interconnect group is appended only when a secondary interconnect name is
		// set and not empty.
		if ((cluster.getSecondaryInterconnect() != null) && (!cluster.getSecondaryInterconnect().equals(""))) {
			endPoint += " " + cluster.getSecondaryInterconnect() + " " + newInstance.getSecondaryAddress() + " " + newInstance.getSecondaryPortStart();
			endPoint += " " + PortUtil.calculatePortEnd(cluster.getMaxInstances(),newInstance.getSecondaryPortStart());
		}
		
		try {
			LOG.debug("AseAddServer - cluster_admin: " + endPoint);
			// Sends cluster_admin add_server with the name, id and endpoint. Any exception only
			// produces a warning, so device and database creation still run.
			clusterAdmin(message, cluster, jdbcConnection, "add_server", serverName, newInstance.getId(), endPoint);
		} catch (Exception esql) {
			// continue with a warning only
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clusteradmin.warn", commandName, clusterName,serverName);
		}
		
		// get the device list, reusing the open connection
		dev = DatabaseDevice.getDevices(user, cluster, userName, password, timeoutInSeconds, jdbcConnection);
		// The existing devices, read over the same connection, are compared by exact name with the
		// instance's tempdb device name. The device is created only when no name matches.
		foundTempDevice = false;
		for (int idx=0; idx < dev.length; idx++) {
			if ( dev[idx].getName().equals(newInstance.getTempdbDeviceName())) {
				foundTempDevice = true;
			}
		}
		
		//create the temporary device if it wasn't found			
		if ((!foundTempDevice )){
			createTemporaryDevice(message, newInstance, jdbcConnection);
		}
		
		//create temporary database for named instance
		SystemTemporaryDatabase.createTemporaryDatabase(message, resourceBundle, newInstance, jdbcConnection);
		
		// create the XP Server, if we were asked to
		String xpServer = newInstance.getXpServerPort();
		String xpSrvName = null;
		String xpPort = null;
		
		// This helper reads the current interfaces file at interpath to look up the ports of
		// existing companion servers.
		InterfacesHelper interfacesHelper2 = new InterfacesHelper(interpath);
		if (xpServer != null ) {
			if ((cluster.getInstallationMode().equals("private"))&&(!(cluster.isLDAPconfigured()))){
				/* 
				 * XP server entries for old servers  are published in 
				 * this case.
				 */
				serverList = new ArrayList<String>();
				// For each other server, the XP server's port comes from the interfaces file. If
				// the lookup fails, the error is reported and the entry uses whatever xpPort held
				// before, which may be null.
				for (int k=0; k<instancesArray.length - 1; k++){
					svcEntry = new ArrayList();
					xpSrvName = AseXPServer.makeXPServerName(instancesArray[k].getName());
					try{
						xpPort = interfacesHelper2.getPort(xpSrvName);
					}catch (Exception e){
						message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",commandName, clusterName,xpSrvName,e.getMessage());
					}
					svcEntry.add("query:" + instancesArray[k].getNode() + ":" + xpPort + ":0");
					svcEntry.add("master:" + instancesArray[k].getNode() 
							+ ":" + xpPort + ":0");
					remInterfaces.put(xpSrvName, svcEntry);
				}
				
				svcEntry = new ArrayList();
				xpSrvName = AseXPServer.makeXPServerName(newInstance.getName());
				svcEntry.add("query:" + newInstance.getNode() + ":" + newInstance.getXpServerPort() + ":0");
				svcEntry.add("master:" + newInstance.getNode() 
						+ ":" + newInstance.getXpServerPort() + ":0");
				remInterfaces.put(xpSrvName, svcEntry);
			}
			
			// The XP server name is recomputed outside the private-mode block, so the XP server is
			// created over JDBC in every installation mode.
			xpSrvName = AseXPServer.makeXPServerName(newInstance.getName());
			new AseXPServer().addXPServerInstance(jdbcConnection, newInstance, cluster, xpSrvName);
		}
			
			String monitorSrvName = null;

			//add Monitor/ASM server for this node if specified
			if((newInstance.getMonitorServerPort()) != null){
	
				// Monitor server entries follow the same pattern as the XP entries: looked-up
				// ports for other servers and the configured port for the new one.
				if((cluster.getInstallationMode().equals("private"))&&(!cluster.isLDAPconfigured()))
				{
					String port = null;
					for (int k=0; k<instancesArray.length - 1; k++)
					{
						svcEntry = new ArrayList();
						monitorSrvName = AseMonitorServer
								.makeMonitorServerName(instancesArray[k].getName());
						try
						{
							port = interfacesHelper2.getPort(monitorSrvName);
						}
						catch (Exception e)
						{
							message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
									commandName, clusterName, monitorSrvName, e.getMessage());
						}

						svcEntry.add("query:" + instancesArray[k].getNode() + ":"
								+ port + ":0");
						svcEntry.add("master:" + instancesArray[k].getNode() + ":"
								+ port + ":0");
						remInterfaces.put(monitorSrvName, svcEntry);
					}
	
					svcEntry = new ArrayList();
					monitorSrvName = AseMonitorServer
							.makeMonitorServerName(newInstance.getName());
					svcEntry.add("query:" + newInstance.getNode() + ":"
							+ newInstance.getMonitorServerPort() + ":0");
					svcEntry.add("master:" + newInstance.getNode() + ":"
							+ newInstance.getMonitorServerPort() + ":0");
					remInterfaces.put(monitorSrvName, svcEntry);
				}
				
				// The monitor server is created for the new instance whatever the installation
				// mode, using the same user and password.
				new AseMonitorServer().addMonitorServerInstance(jdbcConnection,newInstance, cluster,userName,password);
			}
			
			// Backup Server instance
			if ((newInstance.getBackupServerPort()) != null) {

				AseBackupServer aseBackupServer = new AseBackupServer();
				int noOfBackupServers = aseBackupServer
						.getNumberOfBackupServersDefined(jdbcConnection);
				// The branch depends on how many backup servers exist. With more than one, a
				// backup server is created for this instance. With exactly one, that shared server
				// is extended to the new node. With zero, nothing is done here.
				if (noOfBackupServers > 1)
				{
					aseBackupServer.createBackupServerForInstance(newInstance,
							cluster, jdbcConnection, certificate, decryptionKey);
					
					//Need to find if interfaces need to be published, despite 
					//backup servers already existing on this cluster
					if((cluster.getInstallationMode().equals("private")) && 
							(!cluster.isLDAPconfigured())){
						serverList = new ArrayList<String>();
						String port = null;
						for (int k = 0; k < instancesArray.length - 1; k++) {
							// Each other server's backup net name is resolved from its name plus
							// "_BS" before its port is looked up in the interfaces file.
							String backupSrvName = aseBackupServer
									.getSrvNetName(message, jdbcConnection,
											instancesArray[k].getName()
													+ "_BS");
							try {
								port = interfacesHelper2.getPort(backupSrvName);
							} catch (Exception e) {
								message.output(resourceBundle,
										"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
										commandName, clusterName,
										backupSrvName, e.getMessage());
							}
							svcEntry = new ArrayList();
							svcEntry.add("query:" + instancesArray[k].getNode() + ":"
									+ port + ":0");
							svcEntry.add("master:" + instancesArray[k].getNode() + ":"
									+ port + ":0");
							remInterfaces.put(backupSrvName, svcEntry);
						}
	
						svcEntry = new ArrayList();
						String backupSrvName = aseBackupServer.getSrvNetName(
								message, jdbcConnection, newInstance.getName()
										+ "_BS");
						svcEntry.add("query:" + newInstance.getNode() + ":"
								+ newInstance.getBackupServerPort() + ":0");
						svcEntry.add("master:" + newInstance.getNode() + ":"
								+ newInstance.getBackupServerPort() + ":0");
						remInterfaces.put(backupSrvName, svcEntry);
					}
				
				}
				else if (noOfBackupServers == 1) // add SYB_BACKUP to this node
				{
					// The net name of the single SYB_BACKUP server is stored on the cluster before
					// the backup server is added to the new node.
					String backupSrvName = aseBackupServer.getSrvNetName(message,
							jdbcConnection, "SYB_BACKUP");
					try {
						cluster.setBackupServerName(backupSrvName);
						aseBackupServer.addBackupServerToNode(cluster,
								newInstance.getNode(), newInstance
										.getBackupServerPort(), certificate,
								decryptionKey);
					} catch (Exception e) {
						message.output(resourceBundle,
								"com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
								commandName, clusterName, backupSrvName,
								e.getMessage());
						// If extending the shared backup server fails, the quorum record is
						// dropped and 10 is returned, so the remote interfaces are not updated.
						try {
							quorum.dropQuorumInstance(qInstance
									.getInstanceId());
						} catch (QuorumException qe) {
							sendMessage(message, qe, clusterName);
						}
						return 10;
					}

					if((cluster.getInstallationMode().equals("private"))&&(!(cluster.isLDAPconfigured())))
					{
						svcEntry = new ArrayList();
						try
						{
							// The shared backup server's existing services are copied as ":0"
							// entries and the new node's entries are added after them, so the
							// published entry lists every node.
							List<Service> serviceList = interfacesHelper2.getServices(backupSrvName);
							
							for (Service service : serviceList)
							{
								svcEntry.add(service.getType() + ":" + service.getHost() + ":" + service.getPort() + ":0");
							}
						}
						catch (Exception e)
						{							
							System.out.println(e);
							LOG.error(e,e);
						}
						svcEntry.add("query:" + newInstance.getNode() + ":" + newInstance.getBackupServerPort() + ":0");
						svcEntry.add("master:" + newInstance.getNode() + ":" + newInstance.getBackupServerPort() + ":0");
						remInterfaces.put(backupSrvName, svcEntry);					
					}
				}
			}

		//update interfaces files
		if((cluster.getInstallationMode().equals("private"))&&(!(cluster.isLDAPconfigured()))){
			// All collected entries are sent to the remote interfaces files in one call, and only
			// in private, non-LDAP installations.
			InterfacesHelper.addToRemoteInterfaces(cluster, remInterfaces, certificate, decryptionKey, interpath);
		}
		
		return retval;
		
	}

	/**
	 * Writes the instance's node and query port into the interfaces file at the cluster's path.
	 * Any exception is reported and returns 9; success returns 0.
	 */
	private int addInterfacesEntry(Message message, String clusterName, 
			String serverName, ICluster cluster, IServer newInstance, Quorum quorum,
			QuorumInstance qInstance) {
		
		InterfacesHelper interfacesHelper;
		try {
			interfacesHelper = new InterfacesHelper(getInterfacePath(cluster));		
			interfacesHelper.addInstance(cluster, serverName, 
					newInstance.getNode(), newInstance.getQueryPort());
		} catch (Exception ehlp) {
			message.output(resourceBundle, "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
					commandName, clusterName, serverName, ehlp.getMessage());
			return 9;
		}				
		return 0;
	}

	/**
	 * Runs disk init for the tempdb device. It returns -123 if no statement can be created, -124
	 * if disk init fails, -125 if commit or close fails, and 0 otherwise.
	 */
	private int createTemporaryDevice(Message message, IServer newInstance,
			Connection jdbcConnection) {
		
		//create the temporary device if it wasn't found
		
		Statement jdbcStatement;
		HashMap<String, String> knownDevices;
		String sql;
		String tmpDevice;
		
		// Names already in this map are treated as existing devices, so master, sybsystemprocs and
		// sybsystemdb are never initialised here.
		knownDevices = new HashMap<String, String>();
		
		// preconfigure the list of "known" devices
		knownDevices.put("master", "master"); //map named logical name to physname device
		knownDevices.put("sybsystemprocs", "sybsystemprocs");
		knownDevices.put("sybsystemdb", "sybsystemdb");
		
		jdbcStatement = null;
		
		try {
			jdbcStatement = jdbcConnection.createStatement();
			
		} catch (SQLException sqle) {
			message.output(resourceBundle, "com.sybase.ase.cluster.instance.statement.error", sqle.getMessage());
			return -123;
		}
		
		// The name, path and size are trimmed before use, so surrounding blanks do not change the
		// device name or the match against the known names.
		tmpDevice = newInstance.getTempdbDeviceName().trim();
		
		if ( !knownDevices.containsKey(tmpDevice) ) {
			//create the disk
			knownDevices.put(tmpDevice, tmpDevice);
			String tmppath = newInstance.getTempdbDevicePath().trim();
			String tmpsize = newInstance.getTempdbDeviceSize().trim();
			
			// a size without unit is taken as megabytes
			if ( "0123456789".indexOf(tmpsize.charAt(tmpsize.length()-1)) >= 0)
					tmpsize = tmpsize + "M";
			// By this point a size given only in digits has an "M" appended, so "2048" becomes
			// "2048M", while "2G" is left unchanged.
			message.output(resourceBundle, "sdcadmin.temporary.device.creation.info",tmpDevice,tmppath,tmpsize);
			// quotes inside the values are doubled so they stay within the literals
			sql = "disk init name='"+ tmpDevice.replace("'", "''") + "',physname='" + tmppath.replace("'", "''")
					+ "',size='" + tmpsize.replace("'", "''") + "'";
				
			// create the device
			try {
				jdbcStatement.executeUpdate(sql);
			} catch (SQLException sqle) {
				message.output(resourceBundle, "com.sybase.ase.cluster.instance.tempdev.error", sqle.getMessage(), tmpDevice);
				return -124;
			}
		}
		
		try {
			// The commit and close run even when no disk init was issued.
			jdbcConnection.commit();
			jdbcStatement.close();
		} catch (SQLException sqle) {
			message.output(resourceBundle, "com.sybase.ase.cluster.instance.statement.error", sqle.getMessage());
			return -125;
		}
		
		return 0;
	}
	/**
	 * Checks whether a host and port entry already exists in the interfaces file. When isRHEL is
	 * true, the helper is built with a null name instead of the cluster name. Exceptions are
	 * passed to the caller.
	 */
	public boolean doesHostPortExist(String clusterName, String hostname,String intefaceFileInfo, boolean isRHEL) throws Exception{
		InterfacesHelper interfacesHelper = null;
		String cName = clusterName;
		boolean exists = false;
		if(isRHEL){
			cName = null;
		}
		interfacesHelper = new InterfacesHelper(cName);
		exists  = interfacesHelper.hostPortEntryExists(hostname, intefaceFileInfo);
		return exists;
	}
	
}
