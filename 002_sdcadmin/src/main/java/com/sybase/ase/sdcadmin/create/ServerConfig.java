package com.sybase.ase.sdcadmin.create;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.quorum.QuorumInputFile;
import com.sybase.ase.sdcadmin.sdk.SdClusterBase;
import com.sybase.ase.sdcadmin.util.EnvironmentVariables;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Creates the first instance of a shared-disk cluster, or upgrades an
 * existing server into a cluster with one instance.
 */
public class ServerConfig implements IConstants, ISdConstants {
       
    private static Log log = LogFactory.getLog(ServerConfig.class);
    
    /**
     * All user messages use this bundle, and so do the default charset, language, sort order and
     * product values sent to the build utility and the connection.
     */
    ResourceBundle resourceBundle = null;
    
    /**
     * Constructs an instance of ServerConfig using the default
     * resource bundle.
     */
    public ServerConfig() {
        resourceBundle = ResourceBundle.getBundle("com.sybase.ase.sdcadmin.lang.Res");
    }
    
    /**
     * Constructs an instance of ServerConfig
     * @param resourceBundle
     *      Resource Bundle for output messages.
     */
    public ServerConfig(ResourceBundle resourceBundle) {
        this.resourceBundle = resourceBundle;
    }
       
    /**
     * Creates the first instance of a cluster.
     * @param name
     *      The cluster's name.
     * @param xml
     *      The XML Cluster Configuration file.
     * @param remoteUser
     *      The user credential for Private Installation Mode.
     * @param remotePassword
     *      The password for the user credential for Private Installation Mode. 
     * @param msg
     *      The output handler to the user who initiated the action.
     * @return 
     *      0, if creation was successful, else a negative error code.
     * @throws SdClusterException
     *      Thrown if the XML Cluster Configuration cannot be read.
     */
    public int create(
            String   name, 
            String   xml,
            String   remoteUser,
            char[]   remotePassword,
            Message  msg) throws SdClusterException {
        int              rc         = 0;
        int              chkrc      = 0;
        IServer          iserver    = null;
        ICluster         cluster    = null;
        
        
        // Output the message for starting the processing and unpack
        // the XML Cluster Configuration.
        msg.output(
                resourceBundle,
                "sdcadmin.create.serverconfig.processing.info",
                name);
        // A null cluster returns -113. Malformed XML and read errors are thrown as
        // SdClusterException instead.
        cluster = convertXmlToICluster(msg, name, xml);
        if (cluster == null)
            return -113;
        
        // Select the local server's configuration from the XML Cluster
        // Configuration.
        msg.output(
                resourceBundle, 
                "sdcadmin.create.serverconfig.choose.create.server.info"
            );
        iserver = selectLocalInstance(msg, cluster);
        if (iserver == null)
            return -112;
        
        // Continue configuring the new server only if the environment
        // is ready.  If not, the errors will be returned.
        chkrc = validateConfiguration(msg, cluster, iserver);
        // A nonzero code from validation is returned unchanged, so its meaning is the same as in
        // the validate methods.
        if (chkrc != 0) return chkrc;
        
        //
        // Create the first instance.
        //
        rc = createFirstClusterInstance(
                msg, 
                cluster, 
                iserver,
                remoteUser,
                remotePassword);
        
        return rc;
    }
    
    
    /**
     * Upgrade an existing server into a cluster.
     * @param oldServerName
     *      The Pre-Cluster Edition server name to be upgraded.
     * @param clusterName
     *      The cluster's name.
     * @param login
     *      The sa login.
     * @param password
     *      The password for the sa login.
     * @param xml
     *      The XML Cluster Configuration file.
     * @param msg
     *      The output handler to the user who initiated the action.
     * @return
     *      0, if upgrade was successful, else a negative error code.
     * @throws SdClusterException
     *      Thrown if the XML Cluster Configuration cannot be read.
     */
    public int upgrade(
            String  oldServerName, 
            String  clusterName, 
            String  login, 
            String  password,
            String  xml, 
            Message msg) throws SdClusterException {
        int       rc         = 0;
        int       chkrc      = 0;
        IServer   iserver    = null;
        ICluster  cluster    = null;
        
        
        // Output the message for starting the processing and unpack
        // the XML Cluster Configuration.
        msg.output(
                resourceBundle,
                "sdcadmin.upgrade.serverconfig.processing.info",
                oldServerName,
                clusterName);
        cluster = convertXmlToICluster(msg, clusterName, xml);
        if (cluster == null)
            return -113;
        
        // Select the local server's configuration from the XML Cluster
        // Configuration.
        msg.output(
                resourceBundle, 
                "sdcadmin.upgrade.serverconfig.choose.create.server.info"
            );
        iserver = selectLocalInstance(msg, cluster);
        if (iserver == null)
            return -112;
        
        // Continue configuring the new server only if the environment
        // is ready.  If not, the errors will be returned.
        chkrc = validateClusterConfigurationForUpgrade(msg, cluster, iserver);
        if (chkrc != 0) return chkrc;
        chkrc = validateConfigurationForUpgrade(msg, cluster, iserver);
        if (chkrc != 0) return chkrc;
        
        //
        // Upgrade the old server to be a cluster server
        //
        rc = upgradeToSingleInstance(
                msg, 
                cluster, 
                iserver,
                login,
                password);
        
        return rc;
    }
    
    
   /**
    * Creates the first instance of a cluster and shutdown.
    * @param msg
    *      The output handler to the user who initiated the action.
    * @param cluster
    *      The cluster base configuration instance.
    * @param iserver
    *      The server configuration information.
    * @param remoteUser
    *      The user credential for Private Installation Mode.
    * @param remotePassword
    *      The password for the user credential for Private Installation Mode.
    * @return
    *      0, if creation was successful, else a negative error code.
    */
   public int createFirstClusterInstance(
           Message msg, 
           ICluster cluster, 
           IServer iserver,
           String remoteUser,
           char[] remotePassword) {
       // This overload always uses the 'sa' login with an empty password.
       return createFirstClusterInstance(
               msg,
               cluster,
               iserver,
               "sa",
               "",
               remoteUser,
               remotePassword);
   }
   
   /**
    * Creates the first instance of a cluster and shutdown.
    * @param msg
    *      The output handler to the user who initiated the action.
    * @param cluster
    *      The cluster's config data.
    * @param iserver
    *      The server configuration information.
    * @param login
    *      The sa login.
    * @param password
    *      The password for the sa login.
    * @param remoteUser
    *      The user credential for Private Installation Mode.
    * @param remotePassword
    *      The password for the user credential for Private Installation Mode.
    * @return
    *      0, if creation was successful, else a negative error code.
    */
   public int createFirstClusterInstance(
           Message msg,
           ICluster cluster,
           IServer  iserver,
           String   login,
           String   password,
           String   remoteUser,
           char[]   remotePassword) {
       int rc                          = 0;
       String[] osEnvVars              = null;
       File seboot_sh                  = null;
       File clusterInputFile           = null;
       File instanceHome               = null;
       InterfacesHelper interfacesHelper = null;
        
       msg.output(resourceBundle, "sdcadmin.create.serverconfig.firstserver.info", iserver.getName());

       // Retrieve the Environment Variables from the environment shell file.
       seboot_sh = new File(iserver.getEnvShellPath());
       try {
            log.debug("Retrieving the environment variables");
            osEnvVars = EnvironmentVariables.retrieve(
                    msg,
                    resourceBundle,
                    "sh",
                    seboot_sh);
            // An empty variable list is treated the same as a failed read, and both return -103.
            if (osEnvVars.length == 0) {
                msg.output(
                        resourceBundle, 
                        "sdcadmin.create.serverconfig.env.retrieve.error",
                        seboot_sh.getAbsolutePath());
                return -103;
            }
        } catch (Exception e) {
            msg.output(
                    resourceBundle, 
                    "sdcadmin.create.serverconfig.env.retrieve.error",
                    seboot_sh.getAbsolutePath());
            return -103;
        }
       
        // No password.
        if (password == null)
            password = "";
        
        // Create the cluster config file
        log.debug("Creating the cluster input file.");
        instanceHome = new File(iserver.getSybaseHome());
        clusterInputFile = createClusterInputFile(
                msg,
                cluster.getName(),
                instanceHome,
                cluster);
        if (clusterInputFile == null) return -108;
        
        // Run SrvBuildRes with the cluster configuration file.
        log.debug("Running srvbuildres.");
        
        log.debug("The Number of environment variables is " + osEnvVars.length);
               
        rc = runSrvBuildRes(
                msg,
                cluster,
                iserver,
                login,
                password,
                osEnvVars,
                clusterInputFile);
        if (rc != 0) return rc;
        
        // Add the interface entries to the interface file or LDAP.
        String interfacePath = SdClusterBase.getInterfacePath(cluster);
        interfacesHelper = new InterfacesHelper(interfacePath);
        log.debug("Update the interface file or LDAP.");
        try {
            // The local server's standalone entry is deleted before the cluster entry is added, so
            // the name does not appear twice. Either call failing returns -133.
            interfacesHelper.deleteEntry(iserver.getName());
            interfacesHelper.addClusterEntry(cluster);
        } catch (Exception e) {
             msg.output(resourceBundle, "sdcadmin.create.serverconfig.ds.error");
             log.error(e.getMessage());
             return -133;
        }
        // Remote interfaces entries are written only in private installation mode and only when
        // LDAP is not configured. In every other case the single addClusterEntry call above is the
        // only update.
        if(cluster.getInstallationMode().equals("private")){
        	if(!cluster.isLDAPconfigured()){	       
        		// Interfaces entries for every instance and for the cluster itself.
        		IServer[] serversArray=cluster.getServersArray();
        		HashMap<String,List<String>> allInterfaces = new HashMap<String,List<String>>();
        		for(int j=0;j<serversArray.length;j++){
        			String serverName=serversArray[j].getName();		
        			List<String> intfDesc=new ArrayList<String>();
        			// Each instance gets a query line and a master line ending in ":0". For
        			// example, an instance on node n1 with port 5000 gets "query:n1:5000:0" and
        			// "master:n1:5000:0".
        			intfDesc.add("query"+":"+serversArray[j].getNode()+":"+serversArray[j].getQueryPort()+":0");
        			intfDesc.add("master"+":"+serversArray[j].getNode()+":"+serversArray[j].getQueryPort()+":0");
        			allInterfaces.put(serverName, intfDesc);
        		}
        		String clusterName=cluster.getName();
        		List<String> clsIntfDesc=new ArrayList<String>();
        		// The cluster's own entry has one query line per instance, each ending in ":1".
        		// With instances on n1:5000 and n2:5001, it holds "query:n1:5000:1" and
        		// "query:n2:5001:1".
        		for(int i=0;i<serversArray.length;i++){
        			clsIntfDesc.add("query"+":"+serversArray[i].getNode()+":"+serversArray[i].getQueryPort()+":1");
        		}
        		// The cluster name is added last. If it equals an instance name, the cluster entry
        		// replaces that instance's entry in the map.
        		allInterfaces.put(clusterName,clsIntfDesc);
        		InterfacesHelper.addToRemoteInterfaces(cluster,allInterfaces,remoteUser,remotePassword,interfacePath);
        	}


        }

       // Checks if the Server Build Resource completed successfully.
       if (rc != 0) return rc; 
 
       // Remove RUN file and 
       // Connect and create the temporary tempdb database devices.
       // Shutdown the instance.
       rc = postInstallTasks(
                         msg, 
                         cluster, 
                         iserver, 
                         login, 
                         password);
       if (rc != 0) return rc; 
       
       log.debug("CreateCluster completed.");
       msg.output(resourceBundle,
               "sdcadmin.create.cluster.successful",
               cluster.getName()
               );
       
       return rc;
	}


	/**
	 * Removes the RUN file, connects to the server, creates the temporary
	 * tempdb devices and databases, and shuts the server down.
	 */
	private int postInstallTasks(
			Message msg,
			ICluster cluster,
			IServer iserver, 
			String login,
			String password) {
		int rc = 0;
		Connection conn = null;
		
		// Remove RUN file.
	    log.debug("Remove the run file.");
	    // removeRunFile always returns 0, so this check never stops the sequence.
	    rc = removeRunFile(
	            new File(iserver.getAseHome()), 
	            iserver.getName()); 
	    if (rc != 0) return rc;
		       
	    log.debug("Connect to the newly created dataserver.");
        msg.output(
                resourceBundle, 
                "sdcadmin.jdbc.connect.info",
                iserver.getNode(),
                iserver.getQueryPort());
        conn = null;
        try {
            conn = createConnection(msg, iserver.getNode(),
                    iserver.getQueryPort(), login, password);
            if (conn == null)
                return -107;
        } catch (Exception e) {
            msg.output(
                    resourceBundle, 
                    "sdcadmin.create.serverconfig.connection.error",
                    "Check log");
            return -107;
        }

        log.debug("Create the temporary devices.");
        // The order matters here. The temporary devices must exist before the local temporary
        // databases that use them are created, and the shutdown must come last because it drops
        // this connection.
        rc = createTemporaryDevices(
        		msg, 
        		cluster, 
        		cluster.getServersArray(),
        		conn);
        if (rc != 0) return rc;

        log.debug("Create the local temporary databases.");
        rc = SystemTemporaryDatabase.createTemporaryDatabases(
                msg,
                resourceBundle,
                cluster,
                cluster.getServersArray(),
                conn);            
        if (rc != 0) return rc;

        log.debug("Shutting down the instance.");
        msg.output(resourceBundle, "sdcadmin.first.instance.shutdown.info");
        // The connection is closed by shutdownInstance only on its error path. After a successful
        // shutdown, the server has already dropped it.
        rc = shutdownInstance(msg, conn, iserver.getName());
        if (rc != 0) return rc;

		return rc;
	}


	/**
	 * Runs SrvBuildRes with the cluster input file to configure the
	 * first cluster instance.
	 */
	private int runSrvBuildRes(
			Message msg, 
			ICluster cluster, 
			IServer  iserver,
			String   login,
			String   password,
			String[] osEnvVars,
			File 	 clusterInput) {
		Properties properties     = null;
		
		//
		// Instance properties
		//
		properties = new Properties();
		properties.setProperty("BootDirectory",    iserver.getSybaseHome());
		properties.setProperty("ReleaseDirectory", iserver.getSybaseHome());
		properties.setProperty("ServerName",       iserver.getName());
		properties.setProperty("Login",            login);
		// The Password property is a single space regardless of the password argument.
		properties.setProperty("Password",         " ");
		properties.setProperty("HostNames",        iserver.getNode());
		properties.setProperty("PortNumbers",      iserver.getQueryPort());
		
		// The cluster input file path and the quorum device are passed as extra build parameters.
		// The quorum device is repeated in the command-line parameters below.
		properties.setProperty("AddlBuildParameters", 
				" --cluster_input=" + clusterInput.getAbsolutePath() +
				" --buildquorum=force " +
				" --create_cluster_id " +
				" --quorum_dev=" + 
				cluster.getQuorum()); 
		
		properties.setProperty("AddlCmdlineParameters", 
    			" --quorum_dev=" + 
    			cluster.getQuorum()); 
         
        // Instance level properties.
        properties.setProperty("Protocols", iserver.getQueryTransport());
        properties.setProperty("ErrorLog", iserver.getLogFile());
        
        // Cluster level properties.
        properties.setProperty("ServerPageSize",
        		cluster.getPageSize() + "k");
        properties.setProperty("MasterDevice",
        		cluster.getMasterDevice());
        properties.setProperty("MasterDeviceSize",
        		cluster.getMasterDeviceSize());
        properties.setProperty("MasterDatabaseSize",
        		cluster.getMasterDatabaseSize());
        properties.setProperty("SybsystemdbDevice",
        		cluster.getSystemDevice());
        properties.setProperty("SybsystemdbDeviceSize",
        		cluster.getSystemDeviceSize());
        properties.setProperty("SybsystemdbDatabaseSize",
        		cluster.getSystemDatabaseSize());
        properties.setProperty("SybsystemprocsDevice",
        		cluster.getSystemProcedureDevice());
        properties.setProperty("SybsystemprocsDeviceSize",
        		cluster.getSystemProcedureDeviceSize());
        properties.setProperty("SybsystemprocsDatabaseSize",
        		cluster.getSystemProcedureDatabaseSize());
        // PCIConfigured follows whether a PCI device is set. The PCI size properties are added
        // only when it is "true".
        if (cluster.getPCIDevice() != null) {
            properties.setProperty("PCIConfigured",   "true");
            properties.setProperty("PCIDevice", 
                    cluster.getPCIDevice());
            properties.setProperty("PCIDeviceSize", 
                    cluster.getPCIDeviceSize());
            properties.setProperty("PCIDatabaseSize", 
                    cluster.getPCIDatabaseSize());
        } else {
            properties.setProperty("PCIConfigured",   "false");
        }
        //##
        // Default Common properties.
        //##
        properties.setProperty("SortOrder",      
                resourceBundle.getString("srvbuildres.default.sort.order"));
        properties.setProperty("DefaultCharacterset",        
                resourceBundle.getString("srvbuildres.default.characterset"));
        properties.setProperty("DefaultLanguage",        
                resourceBundle.getString("srvbuildres.default.language"));
        properties.setProperty("Charset",         
                resourceBundle.getString("srvbuildres.default.characterset"));
        properties.setProperty("Language",            
                resourceBundle.getString("srvbuildres.default.language"));
        properties.setProperty("Product",         
                resourceBundle.getString("srvbuildres.default.product"));

   		SrvBuildRes srb = new SrvBuildRes();
   		srb.loadFromProperties(properties);
   		try {
            srb.run(msg,
                    resourceBundle,
                    iserver.getSybaseHome(),
                    iserver.getAseHome(),
                    iserver.getInterfacesPath(),
                    osEnvVars);
   		} catch (Exception e) {
                    
               // Display specific error message.
               msg.output(resourceBundle,
                           "srvbuildres.run.exception.error",
                           e.getMessage());	

               // Any exception from the build utility maps to -104, and its message is shown to
               // the user.
               return -104;
   		}	
   		return 0;	

	}	

	/**
 	 * Runs SqlUpgradeRes with the cluster input file to upgrade the
 	 * old server into the first cluster instance.
 	 * @param msg
 	 * @param cluster
 	 * @param iserver
 	 * @param login
 	 * @param password
 	 * @param osEnvVars
 	 * @param clusterInput
 	 * @return
 	 */
	private int runSqlUpgradeRes(
			Message msg, 
			ICluster cluster, 
			IServer  iserver,
			String   login,
			String   password,
			String[] osEnvVars,
			File     clusterInput) {
		Properties properties     = null;
		
		//
		// Upgrade properties
		//
		properties = new Properties();
		properties.setProperty("sybinit.release_directory",
				cluster.getOldSybaseHome());
		properties.setProperty("sybinit.product",
				"sqlsrv");
		properties.setProperty("sqlsrv.server_name",
				cluster.getOldServerName());
		properties.setProperty("sqlsrv.new_config",
				"no");
		properties.setProperty("sqlsrv.sa_login",
				login);
		properties.setProperty("sqlsrv.sa_password",
				password);
		properties.setProperty("sqlsrv.do_reserved_word_check",
				"yes");
		// The flag is inverted: an upgrade check sends do_upgrade=no. The quorum, cluster input,
		// first instance and cluster config properties are added only when a real upgrade is
		// requested.
		properties.setProperty("sqlsrv.do_upgrade",
				(cluster.isUpgradeCheck() ? "no" : "yes"));	
		if (!cluster.isUpgradeCheck()) {
			properties.setProperty("sqlsrv.quorum_device",
					cluster.getQuorum());
			properties.setProperty("sqlsrv.cluster_input_file",
					clusterInput.getAbsolutePath());
			properties.setProperty("sqlsrv.first_instance_name",
					iserver.getName());
			properties.setProperty("sqlsrv.cluster_config_file",
					cluster.getConfigFile());
		}
		
   		SqlUpgradeRes sur = new SqlUpgradeRes(cluster.getOldServerName(),
   				properties);
   		try {
   			sur.run(msg,
   					resourceBundle,
   					iserver.getSybaseHome(),
                    iserver.getAseHome(),
                    iserver.getInterfacesPath(),
                    osEnvVars);
   		} catch (Exception e) {
            // On failure, the old server's interfaces entry is removed before returning -139. If
            // that removal also fails, only a message is shown, and the result is still -139.
            msg.output(resourceBundle,
                        "sqlupgraderes.run.exception.error",
                        e.getMessage());	
            // Delete the old server's entry from the interfaces file
            try {
                InterfacesHelper iHelper = 
                    new InterfacesHelper(SdClusterBase.getInterfacePath(cluster));
                iHelper.deleteEntry(cluster.getOldServerName());
            } catch (Exception e1) {
                msg.output(resourceBundle,
                        "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                        "ServerConfig",
                        cluster.getName(),
                        cluster.getName(), e.getMessage());	            
            }
            return -139;
   		}	
   		return 0;	

	}	


	/** Upgrades an old server to a cluster with one instance.
 	**/
	public int upgradeToSingleInstance(
			Message msg, 
			ICluster cluster, 
			IServer  iserver,
			String   login,
			String   password) {
        int rc = 0;
        String[] osEnvVars = null, newOsEnvVars = null;
        File seboot_sh = null;
        File clusterInputFile = null;
        
        // Retrieve the Environment Variables from the environment shell file.
        seboot_sh = new File(iserver.getEnvShellPath());
        try {
             log.debug("Retrieving the environment variables");
             osEnvVars = EnvironmentVariables.retrieve(
                     msg,
                     resourceBundle,
                     "sh",
                     seboot_sh);
             if (osEnvVars.length == 0) {
                 msg.output(
                         resourceBundle, 
                         "sdcadmin.create.serverconfig.env.retrieve.error",
                         seboot_sh.getAbsolutePath());
                 return -103;
             }
         } catch (Exception e) {
             msg.output(
                     resourceBundle, 
                     "sdcadmin.create.serverconfig.env.retrieve.error",
                     seboot_sh.getAbsolutePath());
             return -103;
         }
        
        // No password.
        if (password == null)
            password = "";
        
        // Create the cluster config file
        log.debug("Creating the cluster input file.");
        File instanceHome = new File(iserver.getSybaseHome());
        clusterInputFile = createClusterInputFile(
                msg,
                cluster.getName(),
                instanceHome,
                cluster);
        if (clusterInputFile == null) return -108;
        
        // Add OLDSYBASE enviroment variables
        int index = 0;
        // The child environment is the shell file's variables plus the three old-installation
        // paths. For example, 40 retrieved variables give a 43-entry array. The old entries are
        // appended last.
        String cmdEnvironment[] = new String[osEnvVars.length + 3];
        for (; index < osEnvVars.length; index++)
            cmdEnvironment[index] = osEnvVars[index];
        cmdEnvironment[index++] = "OLDSYBASE=" + cluster.getOldSybaseHome();
        cmdEnvironment[index++] = "OLDSYBASE_ASE=" + cluster.getOldASEHome();
        cmdEnvironment[index++] = "OLDSYBASE_OCS=" + cluster.getOldOCSHome();
        newOsEnvVars = cmdEnvironment;
        
        // Run SQL Upgrade Res with the cluster configuration file.
        log.debug("Running sqlupgraderes.");
        
        log.debug("The Number of environment variables is " + newOsEnvVars.length);
               
        rc = runSqlUpgradeRes(
                msg,
                cluster,
                iserver,
                login,
                password,
                newOsEnvVars,
                clusterInputFile);
        if (rc != 0) return rc;
               
        // In upgrade-check mode only the check runs. Post-install tasks are skipped, so the RUN
        // file, the temporary devices and the shutdown are not touched.
        if (cluster.isUpgradeCheck())
            msg.output(resourceBundle,
            		"sdcadmin.upgrade.check.successful",
            		cluster.getOldServerName());
        else {
            msg.output(resourceBundle,
            		"sdcadmin.upgrade.proceeding",
            		cluster.getOldServerName(),
            		cluster.getName());
	        // Remove RUN file and 
	        // Connect and create the temporary tempdb database devices.
	        // Shutdown the instance.
	        log.debug("Performing post-install tasks.");
	        // Post-install tasks connect with the same login and password passed to this method
	        // that were used for the upgrade utility.
	        rc = postInstallTasks(
	                          msg, 
	                          cluster, 
	                          iserver, 
	                          login, 
	                          password);
	        if (rc != 0) return rc; 
	        log.debug("UpgradeServer completed.");
            msg.output(resourceBundle,
            		"sdcadmin.upgrade.server.successful",
            		cluster.getOldServerName(),
            		cluster.getName());
        }

    	return rc;
	}


	/**
	 * Removes the RUN_servername file from the install directory
	 * of the ASE home.
	 */
	private int removeRunFile(
			File serverHome, 
			String serverName) {
		File installDir = null;
		File runFile = null;
		
		installDir = new File(serverHome, "install");
		runFile = new File(installDir, "RUN_" + serverName);
		// The result of the delete call is ignored.
		if (runFile.exists()) runFile.delete();
		return 0;
	}



	/**
	 * Creates a connection to the requested host and port and 
	 * returns the instance of a connection, or null on failure.
	 */
	private Connection createConnection(
			Message msg, 
			String host, 
			String port, 
			String user,
			String password) 
	    throws SdClusterException, SQLException {
		String url = null;
		Connection conn = null;
		Properties properties = null;
		
		//
		// Connect to the first cluster instance 
		//
		url = "jdbc:sybase:Tds:" 
		    + host 
		    + ":" 
		    + port;
		properties = new Properties();
		properties.put("user", user);
		properties.put("password", password);
		properties.put("applicationname", "SDCAdmin_ServerConfig");
		properties.put("LANGUAGE", 
		        resourceBundle.getString("srvbuildres.default.language"));
		properties.put("CHARSET", 
		        resourceBundle.getString("srvbuildres.default.characterset"));
        try {
            // A failed connect is reported here and returns null instead of throwing. The caller
            // treats null and an exception the same way, returning -107.
            conn = DriverManager.getConnection(url, properties);
		} catch (SQLException e) {
	        msg.output(resourceBundle,
	        			"sdcadmin.create.serverconfig.connect.error",
	        			url, 
	        			e.getMessage());
			return null;
		}
		
		// Set the AutoCommit to false.
		try {
			// Autocommit is turned off, so callers must commit their work themselves. If this step
			// fails, the connection is closed and null is returned, which the caller maps to -107.
			if (conn.getAutoCommit()) {
				conn.setAutoCommit(false);
			}
		} catch (SQLException e) {
	        msg.output(resourceBundle,
                    "sdcadmin.sql.autocommit.error",
    			    e.getMessage());	
	        conn.close();
	        return null;
		}
		return conn;
	}


	/**
	 * Shuts down an instance by connecting to itself.
	 * 
	 * 'msg'
	 * 		The error and warning messages handler to the user.
	 * 'conn'
	 * 		The SQL connection.
	 */
	private int shutdownInstance(
			Message msg, 
			Connection conn, 
			String servername) {
		String shutdown = "shutdown " + servername;
		try {
			Statement stmt = conn.createStatement();
			// If the shutdown statement returns normally, the instance is still up, so this path
			// reports an error and returns -1. Reaching the catch block is the success path and
			// gives 0.
			stmt.execute(shutdown);
			stmt.close();
			conn.close();
	        msg.output(resourceBundle,
	                   "sdcadmin.create.shutdown.error");
			return -1;
		} catch (Exception e) {
			// A successful shutdown drops the connection, so an
			// error here is expected.
		}
		return 0;
	}


	/**
	 * Creates the temporary tempdb devices on the first instance.
	 * 
	 * 'msg'
	 * 		The error and warning messages handler to the user.
	 * 'cluster'
	 * 		The cluster configuration information.
	 * 'instances'
	 * 		The list of instances' configuration information.
	 * 'conn'
	 * 		The SQL connection.
	 */
    private int createTemporaryDevices(
    		Message msg,
    		ICluster cluster,
    		IServer[] instances, 
    		Connection conn) {
        String diskinit = null;
        String devicename = null;
        String devicepath = null;
        String devicesize = null;
        int x = 0;
        
        Statement stmt = null;
        // These reserved device names are seeded first, so an instance whose tempdb device uses
        // one of them never gets a disk init. The map also ensures that a device shared by several
        // instances is initialised only once.
        HashMap devices = new HashMap();
        devices.put("master",      "master");
        devices.put("sysprocsdev", "sysprocsdev");
        devices.put("systemdbdev", "systemdbdev");
        devices.put("pci",         "pci");
        //
        //   Create the temporary tempdb devices on the first instance.
        //
        try {
            stmt = conn.createStatement();
        } catch (SQLException e) {
            msg.output(resourceBundle,
                       "com.sybase.ase.cluster.instance.statement.error",
                       e.getMessage());
            return -123;	            
        }
        for (x = 0; x < instances.length; x++) {
        	devicename = instances[x].getTempdbDeviceName().trim();
            // An instance whose tempdb device name equals the cluster's master device value is
            // skipped, and no device is created for it.
            if (devicename.equals(cluster.getMasterDevice()))
            	continue;
            if (!devices.containsKey(devicename)) {
            	devices.put(devicename, devicename);
	            devicepath = instances[x].getTempdbDevicePath().trim();
	            devicesize = instances[x].getTempdbDeviceSize().trim();
	            // A size whose last character is a digit is taken as megabytes. For example, "500"
	            // becomes "500M", while "2G" is passed through unchanged.
	            if ("0123456789".indexOf(devicesize.charAt(devicesize.length() - 1)) >= 0)
	                devicesize += "M";
		        msg.output(resourceBundle,
		                    "sdcadmin.temporary.device.creation.info",
		                    devicename,
		                    devicepath,
		                    devicesize);
		        // Every value placed in the quoted literals goes through escapeLiteral, so a quote
		        // in a name or path cannot end the literal early.
		        diskinit = "disk init name='" + escapeLiteral(devicename)
	                + "',physname='" + escapeLiteral(devicepath)
	                + "',size='" + escapeLiteral(devicesize) + "'";
	    		try {
	    			stmt.executeUpdate(diskinit);
	    		} catch (SQLException e) {
	    			msg.output(resourceBundle,
	    					   "com.sybase.ase.cluster.instance.tempdev.error",
	    	        		   e.getMessage(),
	    	        		   devicename);
	        		return -124;
	    		}
            }
        }
        try {
            // Autocommit was turned off in createConnection, so the disk init statements take
            // effect only through this commit.
            conn.commit();
            stmt.close();
        } catch (SQLException e) {
            msg.output(resourceBundle,
                       "com.sybase.ase.cluster.instance.statement.error",
                       e.getMessage());
            return -125;
        }
        return 0;
    }

    /**
     * Doubles single quotes so the value can be placed inside a
     * quoted SQL string literal.
     */
    private static String escapeLiteral(String value) {
        // Each single quote is doubled. For example, dev'1 becomes dev''1, which the server reads
        // back as dev'1 inside a quoted literal.
        return value.replace("'", "''");
    }

       
	/**
	 * Creates the cluster input file in the given directory.
	 */
    private File createClusterInputFile(
            Message msg,
            String clusterName, 
            File clusterHome, 
            ICluster cluster) {
		File clusterFile = null;
        
		try {
            
		    QuorumInputFile quorumInputFile = new QuorumInputFile();
		    // The input file is written as a temporary file in the given directory. Any failure
		    // returns null, which callers map to -108.
		    clusterFile = quorumInputFile.writeTemporaryFile(
		            cluster, 
		            clusterHome);
	        msg.output(
	                resourceBundle,
	                "sdcadmin.cluster.input.file.name.debug",
	                clusterFile.getAbsolutePath());
 	        log.debug("ServerConfig" +
 	                ".createClusterConfigFile - created as " + clusterFile.getAbsolutePath());
		} catch (Exception e) {
	        log.debug(e);
 	        msg.output(resourceBundle,
    		           "sdcadmin.create.cluster.resource.file",
    		           (clusterFile != null ? clusterFile : clusterHome).getAbsolutePath(),
    		           e.getMessage());
 	        clusterFile = null;
			return clusterFile;
		}
        
        log.debug("ServerConfig.createClusterConfigFile - completed writing the cluster config file."
                + clusterFile.getAbsolutePath());
        return clusterFile;
	}

    /**
     * Converts an exported cluster XML file to a ICluster.
     */
    public ICluster convertXmlToICluster(
    		Message msg,
    		String clustername, 
            String clusterxml) throws SdClusterException {
        log.debug("ServerConfig:" +
        		" Unpack the data for " + clustername + " using the XML: " + clusterxml);
        
        // Unmarshall the incoming XML data
        Document doc = null;
        try {
        	SAXBuilder saxBuilder = null;
        	StringReader reader = null;
            try {
                saxBuilder = new SAXBuilder(
                        "org.apache.xerces.parsers.SAXParser", false);
                // Do not resolve external entities or DTDs.
                saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                saxBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                reader = new StringReader(clusterxml);
                // If parsing fails, the error is rethrown as SdClusterException. A
                // ClusterConfigException or IOException is reported to the user first and then
                // rethrown with a fixed text, so this method never returns null.
                doc = saxBuilder.build(reader);
                reader.close();
            } catch (JDOMException e) {
                throw new SdClusterException(e.getMessage());
            }
            Element rootElement = doc.getRootElement();
            // The cluster object is created under the name passed in, and its remaining settings
            // are filled from the parsed root element.
            return XMLCluster.getCluster(
                    ClusterConfigFactory.createCluster(clustername),
                    rootElement);            
        } catch (ClusterConfigException e){
            msg.output(resourceBundle,
                       "com.sybase.ase.cluster.xml.format.error",
                       e.getMessage());
            throw new SdClusterException(
                    "The create cluster configuration XML is improperly formated.");
        } catch (IOException e) {
        	msg.output(resourceBundle,
        			   "com.sybase.ase.cluster.xml.io.error",
        			   e.getMessage());
        	throw new SdClusterException(
        			"An IO error occured while reading the cluster configuration XML string.  Check the UAF log for more details");
        
        }
    }


    
    /**
     * Converts ICluster into an XML string.
     * @param msg The output handler to the user who initiated the action.
     * @param cluster
     *        The ICluster to be converted.
     * @return 
     *        The XML string.
     */
     public String convertIClusterToXml(
             Message msg,
             ICluster cluster) {
         String clusterstr = null;
         try {
             // Conversion failures are logged, and null is returned instead of an XML string.
             clusterstr = JDomUtil.toString(XMLCluster.getElement(cluster));
         } catch (Exception e) {
             log.error("The cluster entry element could not be converted to a string.");
             if(log.isDebugEnabled())
             {
                 System.out.println(e);
                 log.debug(e,e);
             }
         }
         return clusterstr;
     }


	/**
	 * Finds the first instance configured on this host.
	 * 
	 * 'msg'
	 *      The output handler to the user who initiated the action.
	 * 'cluster'
	 *      The instances.
	 * @throws SdClusterException 
	 */
	private IServer selectLocalInstance(
			Message msg, 
			ICluster cluster) throws SdClusterException {
		IServer iserver = null;
		int instidx = -1;
		
		IServer[] instances = cluster.getServersArray();
		
        // Take the first instance whose node is this host.
		for (int x = 0; x < instances.length; x++) {
			// The first instance whose node resolves to this host is chosen. If none matches, null
			// is returned, and create and upgrade map that to -112.
			if ( PortUtil.isThisHost(instances[x].getNode()) ) {
                instidx = x;
                break;
			}
		}		

		if ( instidx != -1 ) {
			iserver = instances[instidx];
		}
		
		return iserver;
	}
	
	/**
	 * Validates the installation environment.
	 * 
	 * @param msg
	 * @param cluster
	 * @param iserver
	 * @return The return code at the attribute or element level.
	 */
	public int validateConfiguration(
			Message msg,
			ICluster cluster,
			IServer iserver) {
		int rc = 0;
		
        //
        //  Checks the quorum device.
        // 
        log.debug("Checking the devices.");
        // Each device check stops at the first failure and returns that device's code, in this
        // order: quorum, master, sybsystemprocs, sybsystemdb, PCI, then each instance's tempdb
        // path.
        rc = validateDevice(msg, cluster.getQuorum());
        if (rc != 0)
        	return rc;
        
        //
        //  Checks the master device.
        //
        rc = validateDevice(msg, cluster.getMasterDevice());
        if (rc != 0)
        	return rc;

        //
        //  Checks the sybsystemprocs device.
        //
        rc = validateDevice(msg, cluster.getSystemProcedureDevice());
        if (rc != 0)
        	return rc;

        //
        //  Checks the sybsystemdb device.
        //
        rc = validateDevice(msg, cluster.getSystemDevice());
        if (rc != 0)
        	return rc;

        //
        //  Checks the PCI device, if necessary.
        //
        if (cluster.getPCIDevice() != null) {
        	rc = validateDevice(msg, cluster.getPCIDevice());
            if (rc != 0)
            	return rc;
        }
        
        
        IServer[] instances = cluster.getServersArray();
        for (int x = 0; x < instances.length; x++) {
            //
            //  Checks the tempdb devices.
            //
        	rc = validateDevice(msg, instances[x].getTempdbDevicePath());
            if (rc != 0)
            	return rc;
        }
        rc = validateInstallation(msg, cluster, iserver);
        return rc;
	}

	/**
	 * Validates the installation environment.
	 * 
	 * @param msg
	 * @param cluster
	 * @param iserver
	 * @return The return code at the attribute or element level.
	 */
	private int validateInstallation(
			Message msg,
			ICluster cluster,
			IServer iserver) {
        File interfacesDir = null;
        String interfacesPath = null;
        InterfacesHelper interfacesHelper = null;
		int rc = 0;
		boolean exists = false;
        
        // Checks if the interfaces path exists
		if (!cluster.isLDAPconfigured()) {
			log.debug("Checking the interfaces file");
			interfacesPath = SdClusterBase.getInterfacePath(cluster);
			interfacesDir = new File(interfacesPath);
			// A missing interfaces path returns -105.
			if (interfacesDir == null || interfacesDir.equals("")) {
				msg.output(resourceBundle, "sdcadmin.interfacepath.notset.error");
				return -105;
			}
			// Verify it is valid.
			if (!interfacesDir.isDirectory() ||
					!interfacesDir.exists() ||
					!interfacesDir.canRead() ||
					!interfacesDir.canWrite()) {
				msg.output(resourceBundle,
						"sdcadmin.create.serverconfig.interfaces.path.error",
						interfacesDir.getAbsolutePath());
				return -114;
			}
			// Create it if it does not exist
			rc = createIfNotExists(msg, interfacesPath);
			if (rc != 0) return rc;

			// Confirms the interface entries does not already exists.
			interfacesHelper = new InterfacesHelper(interfacesPath);
			log.debug("Checking the interface file to see if there are already entries.");
		} else {
			// For LDAP, no interfaces path is used.
			interfacesHelper = new InterfacesHelper(null);
		}
		
		try {
			// Neither the cluster name nor any instance name may already have an entry, and the
			// first match returns -126. A lookup error returns -133.
			exists = interfacesHelper.entryExists(cluster.getName());
			if (exists) {
				msg.output(resourceBundle,
						"com.sybase.ase.sdcadmin.interfaces.instance.entry.exists.error",
						cluster.getName());
				return -126;
			}

			IServer[] instances = cluster.getServersArray();
			for (int x = 0; x < instances.length; x++) {
				String servername = instances[x].getName();
				exists = interfacesHelper.entryExists(servername);
				if (exists) {
					msg.output(resourceBundle,
							"com.sybase.ase.sdcadmin.interfaces.instance.entry.exists.error",
							servername);
					return -126;
				}
			}
		} catch (Exception e) {
			msg.output(resourceBundle, "sdcadmin.create.serverconfig.ds.error");
			log.error(e.getMessage());
			return -133;
		}

        //
        //  Ensures the SYBASE home directory exists and is
        //  readable and writable.
        //
        log.debug("Checking the Sybase Home directory.");
        File shome = new File(iserver.getSybaseHome());
        if (!shome.isDirectory() || 
            !shome.exists() ||
            !shome.canRead() ||
            !shome.canWrite()) {

	        msg.output(resourceBundle,
	        		   "sdcadmin.create.serverconfig.sybase.home.error",
	        		   shome.getAbsolutePath());
	        
			return -100;
        }
        
        msg.output(resourceBundle,
        		   "sdcadmin.create.serverconfig.sybase.home.info",
        		   shome.getAbsolutePath());
                
        //
        //  Ensures the ASE directory exist.
        //
        log.debug("Checking the ASE Home directory.");
        File ahome = new File(iserver.getAseHome());
        if (!ahome.isDirectory() ||
            !ahome.exists() ||
            !ahome.canRead() ||
            !ahome.canWrite()) {

	        msg.output(resourceBundle, 
	        		   "sdcadmin.create.serverconfig.ase.home.error",
	        		   ahome.getAbsolutePath());
	        
	        return -101;
	        
        }
        
        msg.output(resourceBundle,
        		   "sdcadmin.create.serverconfig.ase.home.info",
        		   ahome.getAbsolutePath());

        //  Ensures the environment shell file is present
        //
        log.debug("Checking the Environment Variables path.");
        File evfile = new File(iserver.getEnvShellPath());
        // The environment shell file only needs to be a readable regular file. Write access is not
        // required.
        if((!evfile.isFile() ||
           !evfile.exists() ||
           !evfile.canRead())) {
	        msg.output(resourceBundle,
	        		   "sdcadmin.create.serverconfig.env.file.error",
	        		   evfile.getAbsolutePath());
			return -102;        	
        }
        
        msg.output(resourceBundle,
        		   "sdcadmin.create.serverconfig.env.file.info",
        		   evfile.getAbsolutePath());

    	return 0;
	}	
	
	/**
	 * Validates the installation environment for UpgradeRes.
	 * 
	 * @param msg
	 * @param cluster
	 * @param iserver
	 * @return The return code at the attribute or element level.
	 */
	public int validateConfigurationForUpgrade(
			Message msg,
			ICluster cluster,
			IServer iserver) {
		
        //
        //  Ensures the old SYBASE home directory exists and is readable.
        //
        log.debug("Checking upgrade parameters.");
        
        log.debug("Checking the Old Sybase Home directory.");
        File shome = new File(cluster.getOldSybaseHome());
        // The old installation directories only need to be readable, unlike the new homes, which
        // must also be writable.
        if (!shome.isDirectory() || 
        		!shome.exists() ||
        		!shome.canRead()) {
	        msg.output(resourceBundle,
	        		"sdcadmin.upgrade.serverconfig.old.sybase.home.error",
	        		shome.getAbsolutePath());
			return -136;
        }
        
        msg.output(resourceBundle,
        		"sdcadmin.upgrade.serverconfig.old.sybase.home.info",
        		shome.getAbsolutePath());
                
        //
        //  Ensures the ASE directory exist.
        //
        log.debug("Checking the ASE Home directory.");
        // The old ASE and OCS homes are resolved under the old SYBASE home. For example, /opt/old
        // with ASE-15_0 is checked as /opt/old/ASE-15_0.
        File ahome = new File(cluster.getOldSybaseHome() + File.separator
        		+ cluster.getOldASEHome());
        if (!ahome.isDirectory() ||
        		!ahome.exists() ||
        		!ahome.canRead()) {
	        msg.output(resourceBundle, 
	        		"sdcadmin.upgrade.serverconfig.old.ase.home.error",
	        		ahome.getAbsolutePath());
	        return -137;
        }
        
        msg.output(resourceBundle,
        		"sdcadmin.upgrade.serverconfig.old.ase.home.info",
        		ahome.getAbsolutePath());
        
        //
        // Ensures the OCS directory exists.
        //
        log.debug("Checking the OCS Home directory.");
        File ohome = new File(cluster.getOldSybaseHome() + File.separator
        		+ cluster.getOldOCSHome());
        if (!ohome.isDirectory() ||
        		!ohome.exists() ||
        		!ohome.canRead()) {
	        msg.output(resourceBundle, 
	        		"sdcadmin.upgrade.serverconfig.old.ocs.home.error",
	        		ohome.getAbsolutePath());
	        return -138;
        }
        
        msg.output(resourceBundle,
        		"sdcadmin.upgrade.serverconfig.old.ocs.home.info",
        		ohome.getAbsolutePath());
        
    	return 0;
	}	
	
	/**
	 * Validates the cluster environment for UpgradeRes.
	 * 
	 * @param msg The message utility.
	 * @param cluster The cluster to validate.
	 * @param iserver The instance where additional validations should occur.
	 * @return The return code at the attribute or element level.
	 */
	public int validateClusterConfigurationForUpgrade(
			Message msg,
			ICluster cluster,
			IServer iserver) {
		int rc = 0;
		
        //
        //  Checks the quorum device.
        // 
        log.debug("Checking the devices.");
        // For an upgrade, only the quorum and tempdb paths are checked. The master, sybsystemdb
        // and sybsystemprocs devices already belong to the old server.
        rc = validateDevice(msg, cluster.getQuorum());
        if (rc != 0)
        	return rc;
        
        //
        // Master, systemdb and sysprocsdev are not checked.
        //

        //
        // Check the tempdb device
        //
        IServer[] instances = cluster.getServersArray();
        for (int x = 0; x < instances.length; x++) {
            // A tempdb path equal to the master device may already exist as a regular file, so the
            // check passes okAsIs for it.
            boolean masterdb = 
                instances[x].getTempdbDevicePath().equals(cluster.getMasterDevice());
        	rc = validateDevice(msg, instances[x].getTempdbDevicePath(), masterdb);
            if (rc != 0)
            	return rc;
        }
        
        rc = validateInstallation(msg, cluster, iserver);
        return rc;
	}

	/**
	 * Confirms each device either exists and is a raw partition and 
	 * is accessible by this user.  If the device does not exist, 
	 * it will be confirmed that we can create it.
	 * 
	 * @param msg
	 * 		The output handler to the user who initiated the action.
	 * @param devicename
	 * 		The filename to be verified.
	 * @return The return code at the attribute or element level.
	 */
	private int validateDevice(Message msg, String devicename) {
		return validateDevice(msg, devicename, false);
	}
	
	/**
	 * Confirms each device either exists and is a raw partition and 
	 * is accessible by this user.  If the device does not exist, 
	 * it will be confirmed that we can create it.
	 * 
	 * @param msg
	 * 		The output handler to the user who initiated the action.
	 * @param devicename
	 * 		The filename to be verified.
	 * @param okAsIs
	 * 		Accept an existing regular file.
	 * @return The return code at the attribute or element level.
	 */
	private int validateDevice(Message msg, String devicename, boolean okAsIs) {
		File deviceFile = new File(devicename);
        if (deviceFile.exists()) {
        	// An existing regular file is rejected unless okAsIs is set, and a directory is always
        	// rejected. Any other existing path is treated as a raw device and must be readable
        	// and writable.
        	if ((deviceFile.isFile()) && (!okAsIs)) {
        		msg.output(resourceBundle,
         			"sdcadmin.device.exists.error",
         			deviceFile.getAbsolutePath());
     			return -127;
        	}
        	if ( deviceFile.isDirectory() ) {
         		msg.output(resourceBundle,
         				"sdcadmin.device.directory.error",
         				deviceFile.getAbsolutePath());
     			return -128;
        	}
        	log.debug("Device: " + deviceFile.getAbsolutePath() +
                	     " is a raw device.");
        	if ( !deviceFile.canRead() || !deviceFile.canWrite() ) {
         		msg.output(resourceBundle,
         				"sdcadmin.device.access.error",
         				deviceFile.getAbsolutePath());
     			return -129;
        	}
        } else {
            // For a path that does not exist yet, only its parent directory is checked. The parent
            // must exist and be readable and writable so the device file can be created later.
            File parentDir = deviceFile.getParentFile();
            if (!parentDir.exists()) {
         		msg.output(resourceBundle,
         				"sdcadmin.device.parent.missing.error",
         				parentDir.getAbsolutePath());
     			return -130;
            }
            if (!parentDir.canWrite() || !parentDir.canRead()) {
         		msg.output(resourceBundle,
         				"sdcadmin.device.parent.access.error",
         				parentDir.getAbsolutePath());
     			return -131;
            }
        	log.debug("Device: " + deviceFile.getAbsolutePath() +
                    " is a regular file.");
        }
		return 0;
	}

	/**
	 * Creates the interfaces file if needed and confirms we can
	 * read and write it.
	 * 
	 * @param msg
	 * @param interfacesPath
	 * @return The return code at the attribute or element level.
	 */
	private int createIfNotExists(Message msg, String interfacesPath) {
		// The path is first turned into the interfaces file path by the helper, so the checks
		// below apply to the file itself, not the directory.
		String psInterfacesPath = InterfacesHelper.getInterfacePathspec(interfacesPath);
        File interfaces = new File(psInterfacesPath);
        if (!interfaces.exists()) {
			try {
				interfaces.createNewFile();
			} catch (IOException e) {
		        // Cannot create the interfaces file
		        msg.output(resourceBundle,
		                   "sdcadmin.create.serverconfig.interface.create.error",
		                   interfaces.getPath());
		        return -132;
			}
        }
		
        //
        // Verify that we can read and write the interfaces file
        //
        if (!interfaces.exists() ||
            interfaces.isDirectory() ||   	                    
            !interfaces.canRead() ||
            !interfaces.canWrite()) {
	        msg.output(resourceBundle,
		               "sdcadmin.interfacepath.access.error",
		               interfaces.getPath());
	        return -106;
        }
		return 0;
	}



}
