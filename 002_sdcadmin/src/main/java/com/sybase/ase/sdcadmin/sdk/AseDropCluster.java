package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.IAgentConstants;
import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ua.AgentClient;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ua.util.MessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Drops a cluster by deleting its device files and optionally
 * the cluster and individual server interfaces file entries. Optionally
 * it also deletes the log and cluster configuration files.
 * 
 *
 */
public class AseDropCluster extends AseCfgBase implements ISdConstants,
        IConstants, IAgentConstants {

    /** logger for this class */
    private static final Log LOG = LogFactory.getLog(AseDropCluster.class);

    /**
     * Drops the cluster.
     * 
     * @param callback listens to messages emitted by the command
     * @param cfg the cluster configuration object
     * @param optionFlags the option flags which control what will be
     *        deleted: 0x1 quorum, 0x2 devices, 0x4 log files,
     *        0x8 interfaces entries, 0x10 configuration files.
     * @return 0 if the command completed successfully
     */
    public int dropCluster(MessageListener callback, ICluster cfg, 
            DatabaseDevice[] devices, String user, char[] password, int optionFlags) {

        // Only the interfaces step sets errorLevel to 10. Problems deleting files are printed but
        // never change the return value.
        int errorLevel = 0;
        Message message = new Message(callback);

        IServer[] servers = cfg.getServersArray();
        String clusterName = cfg.getName();
        
        //did the user pass in a valid clusterName
        if (clusterName == null || clusterName.equals("")) {
            message.output(resourceBundle, 
                    "com.sybase.ase.sdcadmin.input.clustername.error",
                    commandName, "", "");
            return 1;
        }
        
        //LOG files
        if ((optionFlags & 4) != 0) {
        	// In a shared installation every log file can be reached from this host and is deleted
        	// directly. Otherwise only logs on this host are deleted locally, and the rest go
        	// through the agent on their node.
        	for (int i=0; i < servers.length; i++) {
        		/* delete the log files on all 1-N nodes */
      		  	if (cfg.getInstallationMode().equalsIgnoreCase("shared") 
      		  		|| PortUtil.isThisHost(servers[i].getNode())) {
      		  		deleteDevice(message, servers[i].getLogFile());
      		  	} else {
      		  		deleteRemoteFile(clusterName,
      		  						 servers[i].getLogFile(),
        								 servers[i].getNode(),
        								 servers[i].getAgentPort(), user, password, message);
        		}
        	}
        }

        //Devices
        if ((optionFlags & 2) != 0) {
            // devices is read only when bit 0x2 is set, and it must then be non-null.
            for (int i=0; i < devices.length; i++) {
                deleteDevice(message, devices[i].getDevicePath());
            }
        }

        //QUORUM
        if ((optionFlags & 1) != 0) {
            deleteDevice(message, cfg.getQuorum());
        }

        //Cluster configuration files
        if ((optionFlags & 0x10) != 0) {
		  	// Shared mode has one cluster configuration file. Other modes delete each instance's
		  	// file on the node where that instance runs.
		  	if (cfg.getInstallationMode().equalsIgnoreCase("shared")) {
		  		deleteDevice(message, cfg.getConfigFile());
		  	} else {
		  		/* in case of private disk installs -
		  		 * 1- delete the instances config files from the primary node itself
		  		 * 2- delete the config files of instances on other nodes through
		  		 * the agent on that node.
		  		 */
		  		
		  		for (int i=0; i < servers.length; i++) {
			        if (PortUtil.isThisHost(servers[i].getNode())) {
			    		deleteDevice(message, servers[i].getConfigFile());
			        } else {
			        	deleteRemoteFile(clusterName,
			        					  servers[i].getConfigFile(),
										  servers[i].getNode(),
										  servers[i].getAgentPort(), user, password, message);
			        }
			    }
		  	}
        }

        //interfaces
        String[] instanceNames = null;
        if ((optionFlags & 8) != 0) {
            /* delete all server+cluster entries in interfaces file */
            instanceNames = new String[servers.length+1];
            int i =0;
            for (i=0; i < servers.length; i++) {
                instanceNames[i] = servers[i].getName();
            }
            //final entry is cluster name
            instanceNames[i] = clusterName;
        } else {
            //do not delete the server entries from interfaces file
            instanceNames = new String[0];
        }

        /* now delete the interfaces entries */
        String interfacesFile = getInterfacePath(cfg);
            

        // Any exception from the local or remote interfaces update is reported and becomes return
        // code 10. Files already deleted above stay deleted.
        try {
        	(new InterfacesHelper(interfacesFile)).dropCluster(clusterName, 
            instanceNames);
        	
        	/* private, non-LDAP installs: remove the entries from the interfaces files of the other nodes too */
        	if (cfg.getInstallationMode().equals("private") && !cfg.isLDAPconfigured()) {
        		// Remote interfaces files are updated only when the mode is exactly "private" and
        		// LDAP is not configured. This comparison is case-sensitive, unlike the "shared"
        		// checks.
        		List serverNames = new ArrayList();
                for (int i=0; i < instanceNames.length; i++) {
                    serverNames.add(instanceNames[i]);
                }
        		InterfacesHelper.deleteFromRemoteInterfaces(cfg, serverNames, user, 
        				password, interfacesFile);
        	}
        	
        } catch (Exception e) {
            message.output(resourceBundle, 
                    "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                    commandName,
                    clusterName,
                    e.getMessage());
            errorLevel = 10;
        }

        return errorLevel;
    }

    /**
     * A missing path is skipped silently. A regular file whose delete fails is reported but still
     * returns 0. Only a directory returns -128, and dropCluster ignores this result.
     */
    private int deleteDevice (Message message, String devicePath) {
	LOG.debug("Request to delete the file " + devicePath);
        File file = new File(devicePath);
        if (file.exists()) {
            //regular files are deleted, directories are rejected, anything else is left alone
            if (file.isFile()) {
                LOG.debug("Deleting the regular file: " + file.getAbsolutePath());
                message.output(resourceBundle,"sdcadmin.file.delete.info", 
                        file.getAbsolutePath());
                if (!file.delete()) {
                    message.output(resourceBundle,
                            "sdcadmin.device.delete.error",
                            file.getAbsolutePath());
                }
            } else if (file.isDirectory()) {
                message.output(resourceBundle,
                        "sdcadmin.device.directory.error",
                        file.getAbsolutePath());
                return -128;
            } else {
                LOG.debug("File: " + file.getAbsolutePath() + " is most likely a raw device.");
            }
            	
        }

        return 0;
    }

    void deleteRemoteFile(String clusterName, String devicePath, String node, 
    		String agentPort, String user, char[] password, Message message) {

        
	    /* attempt to construct a file on this host with the same devicePath as
	     * the remote device to see if it points to a raw device or file. The 
	     * deleting over ua assumes that devicePath is the same locally and
	     * remotely */
	    if (null == devicePath || 0 == devicePath.length()) {
	        File dev = (null == devicePath) ? null : new File(devicePath);
	        if (null == dev || !dev.exists()) {
	        	/* nothing to do here */
	        	return;
	        }
	    }
	    
        try {
			// A new agent client is created for each file. Any exception, including a failed
			// delete on the node, is logged at debug level and printed as a delete error, never
			// rethrown. The success message is printed only after deleteFile returns.
			AgentClient client = new AgentClient(clusterName, node, agentPort, user, password);
			client.deleteFile(devicePath);
        	message.output(resourceBundle, "sdcadmin.file.delete.info", devicePath);
		} catch (Exception e) {
            LOG.debug(e.getMessage());
            message.output(resourceBundle,
                    "sdcadmin.device.delete.error",
                    devicePath);
		}
    }
}
