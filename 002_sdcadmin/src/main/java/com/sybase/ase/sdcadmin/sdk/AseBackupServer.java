package com.sybase.ase.sdcadmin.sdk;

import com.sybase.ase.sdcadmin.IConstants;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.ua.AgentClient;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ase.sdcadmin.util.InterfacesHelper;
import com.sybase.ase.sdcadmin.util.Message;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.interfaces.Service;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The AseBackupServer class provides methods for creating and dropping the
 * backup server(s) of a shared disk cluster.
 * 
 */
public class AseBackupServer extends AseCfgBase implements ISdConstants,
    IConstants {

  private static final Log LOG = LogFactory.getLog(AseBackupServer.class);

  /**
   * The cleanup task should also delete the interfaces entry for the backup
   * server
   */
  private static final int CLEANUP_FLAG_INTERFACES = 0x01;

  /**
   * The cleanup task should close the jdbc connection
   */
  private static final int CLEANUP_FLAG_JDBC_CONNECTION = 0x02;

  /**
   * The "SYB_BACKUP" sysservers entry should be reset. The value of this is per
   * the flag passed into the cleanup task.
   */
  private static final int CLEANUP_FLAG_SYSERVERS = 0x04;

  /**
   * The "enable backupserver HA" parameter should be reset.
   */
  private static final int CLEANUP_FLAG_HABACKUP = 0x08;

  /**
   * Default constructor.
   */
  public AseBackupServer() {
  } // end AseBackupServer: constructor

  /**
   * Creates a shared disk cluster backup server instance.
   * 
   * @param listener
   *          The MessageListener which should be used to capture errors/output.
   * @param clusterName
   *          The name of the cluster that we are configuring
   * @param timeoutInSeconds
   *          The timeout in seconds used for the cluster connection.
   * @param saDatabase
   *          The sa database
   * @param saPassword
   *          The system administrator password.
   * @param agentUsername
   *          The user name for the remote agents.
   * @param agentPassword
   *          The password for the remote agents.
   * 
   * @return This method returns 0 if the method succeeds. A non-zero value will
   *         be returned if the method fails.
   * @throws ClusterConfigException 
   * 
   */
  public int createBackupServer(
      MessageListener listener, 
      String clusterName,
      int timeoutInSeconds, String saDatabase, String saPassword, 
      String agentUsername, char[] agentPassword) 
      throws ClusterConfigException {
    
    // Obtain the cluster object associated with the clusterName
    ICluster cluster = XMLCluster.getICluster(clusterName);
    Message message = new Message(listener);
    Connection connection = getClusterJdbcConnection(message, cluster, timeoutInSeconds,
        saDatabase, saPassword);
    int rc = 0;
    if (connection == null) {
      // 4 means no connection could be made. Nothing has been changed at that point.
      return 4;
    }

    // if it's multiple backupservers, go to other method
    if (cluster.areMultipleBackupServersPresent()) {
      // From here the multi-server method owns the connection and does its own cleanup on failure.
      rc = createMultipleBackupServers(listener, cluster, connection, 
          agentUsername, agentPassword);
      return rc;
    }
    
    // Update the sysservers column "srvnetname" entry for SYB_BACKUP,
    // to the server name of the backup server.
    rc = setSysserversEntry("SYB_BACKUP", cluster.getBackupServerName(),
        connection, true, message);

    if (rc != 0) {
      // Nothing has been changed yet at this point, so only the connection is closed. Each later
      // failure point adds the flag for the step that succeeded just before it.
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);
      return rc;
    }

    // Enable the HA backup system parameter.
    rc = setHABackup(connection, true);
    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION | CLEANUP_FLAG_SYSERVERS,
          connection, false /* ignored */);
      return rc;
    }

    // The interfaces path is resolved once and reused for the local entry, the remote copies and
    // the run files.
    String interfaceFileName = this.getInterfacePath(cluster);
    //
    // Add the interfaces entry for the backup server to the interfaces file.
    rc = addInterfaces(cluster, interfaceFileName);
    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION 
          | CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_HABACKUP, connection,
          false /* ignored */);
      return rc;
    }
    
    IServer[] instances = cluster.getServersArray();
    // if private, copy to other nodes
    if (isLocalConfig(cluster) && !cluster.isLDAPconfigured()) {

      // Each distinct node gets one master line and one query line in the form "type:host:port:0".
      // For example, node "h1" with port "5001" gives "master:h1:5001:0" and "query:h1:5001:0".
      // checkNodeList keeps two instances on the same node from adding the pair twice. Instances
      // with no backup server port are skipped.
      HashMap newIFileLineMap = new HashMap();
      List remoteLines = new ArrayList();
      List checkNodeList = new ArrayList();
      for (int j = 0; j < instances.length; ++j) {
        String port = instances[j].getBackupServerPort();
        if (!checkNodeList.contains(instances[j].getNode()) && port != null) {
          remoteLines.add("master:" + instances[j].getNode() + ":" + port + ":" + "0");
          remoteLines.add("query:" + instances[j].getNode() + ":" + port + ":" + "0");
          checkNodeList.add(instances[j].getNode());
        }
      }
      // In the single-server case the map has one key, the cluster backup server name, holding the
      // lines for every node.
      newIFileLineMap.put(cluster.getBackupServerName(), remoteLines);
      rc = InterfacesHelper.addToRemoteInterfaces(cluster,
          newIFileLineMap, agentUsername, agentPassword, interfaceFileName);
      if (rc != 0) {
        cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION
            | CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_HABACKUP, connection,
            false /* ignored */);
        return rc;
      }
    }
    //
    // Create the RUN file for the backup server
    //
    if (!isLocalConfig(cluster)) {
      rc = createRunFile(
          cluster.getName(), cluster.getBackupServerName(), cluster.getQuorum(),
          cluster.getAseHome(), cluster.getInterfacesPath(), 
          cluster.getBackupServerLogFile(), message);

      if (rc != 0) {
        cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION
            | CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_HABACKUP,
            connection, false /* ignored */);
        return rc;
      }
    } else {
      for (int i=0; i<instances.length; ++i) {
        createRunFileForInstance(cluster, instances[i],
            agentUsername, agentPassword, interfaceFileName);
      }
    }
    
    // On success only the connection is closed. The sysservers entry, the HA parameter and the
    // interfaces entries stay in place.
    cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);

    return rc;

  } // end createBackupServer

  /**
   * "private" is matched ignoring case. A null mode counts as not private.
   */
  boolean isLocalConfig(ICluster cluster) {
    String mode = cluster.getInstallationMode();
    return ((mode != null) && (mode.equalsIgnoreCase("private")));
  }
  
  /**
   * Creates one backup server per instance of a shared disk cluster.
   * 
   * @param listener
   *          The MessageListener which should be used to capture errors/output.
   * @param cluster
   *          The cluster that we are configuring
   * @param connection
   *          The connection to the cluster.
   * @param agentUsername
   *          The user name for the remote agents.
   * @param agentPassword
   *          The password for the remote agents.
   * 
   * @return This method returns 0 if the method succeeds. A non-zero value will
   *         be returned if the method fails.
   * 
   */
  private int createMultipleBackupServers(MessageListener listener, ICluster cluster,
          Connection connection, 
          String agentUsername, char[] agentPassword) {
    
    int rc = 0;
    Message message = new Message(listener);
    String interfaceFileName;
    
    // this entry is what the instances access
    rc = setSysserversEntry(
          "SYB_BACKUP", cluster.getBackupServersPolicy(),
          connection, true, message);

    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);
      return rc;
    }
    
    IServer[] instances = cluster.getServersArray();
    
    // must add this entry next, for the instance's backupserver
    for (int i=0; i<instances.length; ++i) {
      // Each instance gets a logical entry named after it plus "_BS", for example "ase1" gives
      // "ase1_BS". Its srvnetname is that instance's backup server name. If one of these fails,
      // cleanup resets SYB_BACKUP and every "_BS" entry, including those this loop had not yet
      // reached.
      rc = setSysserversEntry(
              instances[i].getName() + "_BS", instances[i].getBackupServerName(),
              connection, true, message);
      if (rc != 0) {
        cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION
            | CLEANUP_FLAG_SYSERVERS, connection, false /* ignored */);
        return rc;
      }
    }

    rc = setHABackup(connection, true);
    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION | CLEANUP_FLAG_SYSERVERS,
          connection, false /* ignored */);
      return rc;
    }

    boolean multipleInterfaceFiles = isLocalConfig(cluster);
    interfaceFileName = this.getInterfacePath(cluster);
    
    //
    // Add the interfaces entry for the backup server to the interfaces file.
    rc = addInterfaces(cluster, interfaceFileName);
    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION | CLEANUP_FLAG_SYSERVERS
          | CLEANUP_FLAG_HABACKUP, connection, false /* ignored */);
      return rc;
    }

    if (multipleInterfaceFiles 
        && !cluster.isLDAPconfigured()) {
      
      HashMap newIFileLineMap = new HashMap();
      // each instance backup server gets master and query lines for the
      // node of its instance
      for (int j=0; j<instances.length; ++j) {
        List remoteLines = new ArrayList();
        remoteLines.add("master:" + instances[j].getNode() + ":"
            + instances[j].getBackupServerPort() + ":" + "0");
        remoteLines.add("query:" + instances[j].getNode() + ":"
            + instances[j].getBackupServerPort() + ":" + "0");

        newIFileLineMap.put(instances[j].getBackupServerName(), remoteLines);  
      }

      rc = InterfacesHelper.addToRemoteInterfaces(cluster, 
          newIFileLineMap, agentUsername, agentPassword, interfaceFileName);
      if (rc != 0) {
        cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION | CLEANUP_FLAG_SYSERVERS
            | CLEANUP_FLAG_HABACKUP, connection, false /* ignored */);
        return rc;
      }
    }

    // The loop stops at the first instance that fails. Run files already written for earlier
    // instances stay, because cleanUp has no run-file step.
    for (int i=0; i<instances.length; ++i) {
      rc = createRunFileForInstance(cluster, instances[i],
          agentUsername, agentPassword, interfaceFileName);
      if (rc != 0) {
        cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION | CLEANUP_FLAG_SYSERVERS
            | CLEANUP_FLAG_HABACKUP, connection, false /* ignored */);
        return rc;
      }
    }
     
    return rc;
  } // end createMultipleBackupServers
  
  
  /**
   * Add a new backup server instance.
   * 
   * @param instanceCfg
   *          The instance object.
   * @param clusterCfg
   *          The cluster object.
   * 
   * @return This method returns 0 if the method succeeds. A non-zero value will
   *         be returned if the method fails.
   * 
   */
  public int createBackupServerForInstance(IServer instanceCfg, 
      ICluster clusterCfg,
      Connection connection, String agentUsername, char[] agentPassword) {
    
    int rc = 0;

    // must add this entry next, for the instance's backupserver
      rc = setSysserversEntry(instanceCfg.getName() + "_BS", 
          instanceCfg.getBackupServerName(), connection, true, this.message);
      if (rc != 0) {
        cleanUp(clusterCfg, CLEANUP_FLAG_JDBC_CONNECTION,
            connection, false /* ignored */);
        return rc;
      }

      String interfacePath = this.getInterfacePath(clusterCfg);
      
      // Any failure writing the interfaces entry returns 9, the code this class uses for
      // interfaces file errors.
      InterfacesHelper ifHandler = new InterfacesHelper(interfacePath);
      
      try {
        ifHandler.addEntry(instanceCfg.getBackupServerName(), 
            instanceCfg.getNode(), instanceCfg.getBackupServerPort());
      } catch (Exception e) {
        setSysserversEntry(instanceCfg.getName() + "_BS",
            instanceCfg.getName() + "_BS", connection, false, this.message);
        cleanUp(clusterCfg, CLEANUP_FLAG_JDBC_CONNECTION,
            connection, false /* ignored */);
        return 9;
      }

      createRunFileForInstance(clusterCfg, instanceCfg,
          agentUsername, agentPassword, interfacePath);
    
    return rc;
  }
  
  /**
   * In multi-server mode the backup server name, ASE home and log file come from the instance.
   * Otherwise they are the cluster-wide values. The node and agent port always come from the
   * instance.
   */
  int createRunFileForInstance(ICluster cluster, IServer instance, 
      String agentUsername, char[] agentPassword, String interfaceFileName) {
    int rc = 0;
    
    if (cluster.areMultipleBackupServersPresent()) {
      rc = createRunFileForInstance(
          cluster.getName(), instance.getBackupServerName(), cluster.getQuorum(),
          instance.getAseHome(), interfaceFileName,
          instance.getBackupServerLogFile(), 
          instance.getNode(), instance.getAgentPort(),
          agentUsername, agentPassword, isLocalConfig(cluster));
    } else {
      rc = createRunFileForInstance(
          cluster.getName(), cluster.getBackupServerName(), cluster.getQuorum(),
          cluster.getAseHome(), interfaceFileName,
          cluster.getBackupServerLogFile(), 
          instance.getNode(), instance.getAgentPort(),
          agentUsername, agentPassword, isLocalConfig(cluster));
    }
    return rc;
  }
  
  int createRunFileForInstance(String clusterName, 
      String clusterBackupServerName, String quorum, String aseHome,
      String interfaceFileName, String backupServerLogFile, String node,
      String agentPort, String agentUsername, char[] agentPassword, boolean isPrivate) {
    int rc = 0;
    
      // The file is written locally when the node is this host, or when the installation is
      // shared. Otherwise it is written by the agent's remote "createRunFile" method.
      if (PortUtil.isThisHost(node) 
          || !isPrivate) {
        // create a run file
        rc = createRunFile(
            clusterName, clusterBackupServerName,
            quorum, aseHome,
            interfaceFileName, backupServerLogFile, this.message);
        
        if (rc != 0) {
          return rc;
        }
      } else {
        // create the run file on the remote node through its agent
        String stmRemoteMethod = "createRunFile";
        // The agent resolves the remote method by these type names, matched by position. The
        // values array must stay the same length, 11, and in the same order. Slots 5, 8, 9 and 10,
        // including the listener, are passed as null.
        String[] sa_local_method_parameter_types =
        {
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "com.sybase.ua.util.MessageListener" // pass null as message
        };

        //
        // Construct the parameter array.
        //
        Object[] sa_local_method_parameters = new Object[11];
        sa_local_method_parameters[0] = "_BS";
        sa_local_method_parameters[1] = clusterName;
        sa_local_method_parameters[2] = clusterBackupServerName;
        sa_local_method_parameters[3] = quorum;
        sa_local_method_parameters[4] = aseHome;
        sa_local_method_parameters[5] = null;
        sa_local_method_parameters[6] = interfaceFileName;
        sa_local_method_parameters[7] = backupServerLogFile;
        sa_local_method_parameters[8] = null;
        sa_local_method_parameters[9] = null;
        sa_local_method_parameters[10] = null;
        
        Integer rcInt;
        AgentClient client;
        try {
          client = new AgentClient(clusterName, 
              node, agentPort,
              agentUsername, agentPassword);

            rcInt = (Integer)client.invokeAseClusterMethod(stmRemoteMethod, 
                sa_local_method_parameters,
                sa_local_method_parameter_types);
            rc = rcInt.intValue();
            return rc;
        } catch (Exception e) {
          // Any agent failure returns 7. This includes a failed connection, a remote exception and
          // a result that is not an Integer.
          System.out.println(e);
          LOG.error(e, e);
          return 7;
        }
      }
      
      return rc;
  }
  
  /**
   * Drops a backup server instance from a shared disk cluster.
   * 
   * @param listener
   *          The MessageListener which should be used to capture errors/output.
   * @param clusterName
   *          The name of the cluster for which we want to drop the backup server.
   * @param timeoutInSeconds
   *          The timeout in seconds used for the cluster connection.
   * @param saDatabase
   *          The sa database name
   * @param saPassword
   *          The system administrator password
   * @param agentUsername
   *          The user name for the remote agents.
   * @param agentPassword
   *          The password for the remote agents.
   * 
   * @return This method returns 0 if the method succeeds. A non-zero value will
   *         be returned if the method fails.
   * @throws ClusterConfigException 
   * 
   */
  public int dropBackupServer(MessageListener listener, String clusterName,
      int timeoutInSeconds, String saDatabase, String saPassword, 
      String agentUsername, char[] agentPassword) throws ClusterConfigException {

    int rc = 0;
    Message message = new Message(listener);

    ICluster cluster = XMLCluster.getICluster(clusterName);
    Connection connection = getClusterJdbcConnection(message ,cluster, timeoutInSeconds,
        saDatabase, saPassword);
    
    if (connection == null) {
      return 4;
    }

    // Disable the HA backup system parameter.
    rc = setHABackup(connection, false);
    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);
      return rc;
    }

    IServer[] instances = cluster.getServersArray();

    // This opens its own connection from the cluster name. A count above 1 means a policy value is
    // in SYB_BACKUP, which forces multi-server mode here even if the cluster configuration did not
    // set it.
    int numBackupServers = getNumberOfBackupServersDefined(
        message, clusterName, timeoutInSeconds, saDatabase, saPassword);
    if (numBackupServers > 1) {
      cluster.setMultipleBackupServersPresent(true);
    }
    
    // for multiple backupservers
    // reset each instance backup server entry in sysservers
    if (cluster.areMultipleBackupServersPresent()) {
      for (int j=0; j<instances.length; ++j) {
        String logicalBSname = instances[j].getName() + "_BS";
        // The real backup server name is read before the reset below, because afterwards
        // srvnetname equals the logical name and the real name can no longer be found. It is
        // stored on the instance so the interfaces, run file and shutdown steps later in this
        // method can use it.
        String actualBSname = getSrvNetName(message, connection, logicalBSname);
        instances[j].setBackupServerName(actualBSname);
        // Passing false resets the srvnetname to the logical name itself.
        rc = setSysserversEntry(logicalBSname,
            logicalBSname, connection, false, message);
        if (rc != 0) {
          // With enableProperty false, the HA cleanup turns the parameter off again rather than
          // restoring an earlier value, and the sysservers entries stay reset.
          cleanUp(cluster, CLEANUP_FLAG_HABACKUP | CLEANUP_FLAG_JDBC_CONNECTION, 
              connection, false /* ignored */);
          return rc;
        }
      }
    }
    
    //
    // Reset the backup server srvnetname attribute in sysservers table.
    //
    rc = setSysserversEntry("SYB_BACKUP", "SYB_BACKUP", connection, false, message);

    if (rc != 0) {
      cleanUp(cluster, CLEANUP_FLAG_HABACKUP | CLEANUP_FLAG_JDBC_CONNECTION, 
          connection, false /* ignored */);
      return rc;
    }

    //
    // Remove the server backup entry from the interfaces file.
    try {
      boolean copyPrivates = isLocalConfig(cluster);
    
      String interfacePath = this.getInterfacePath(cluster);
      
      // The local file is edited first. In private mode without LDAP, the same names are then
      // removed from the other nodes' copies.
      this.deleteInterfaces(cluster, interfacePath);
      
      if (copyPrivates && !cluster.isLDAPconfigured()) {
        // The names to remove are the cluster backup server name in single-server mode, or each
        // instance's backup server name otherwise.
        List bscList = new ArrayList();
        if (!cluster.areMultipleBackupServersPresent()) {
          bscList.add(cluster.getBackupServerName());
        } else {
          for (int i = 0; i < instances.length; ++i) {
            bscList.add(instances[i].getBackupServerName());
          }
        }
        rc = InterfacesHelper.deleteFromRemoteInterfaces(cluster, bscList, 
            agentUsername, agentPassword, interfacePath);
        if (rc != 0) {
          cleanUp(cluster, CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_HABACKUP
              | CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);
          return rc;
        }
      }
    } catch (Exception e) {
      message.output(resourceBundle,
          "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
          commandName, cluster.getName(), cluster.getBackupServerName(),
          e.getMessage());
      cleanUp(cluster, CLEANUP_FLAG_SYSERVERS | CLEANUP_FLAG_HABACKUP
          | CLEANUP_FLAG_JDBC_CONNECTION, connection, false /* ignored */);
      return 9;
    }
    
    
    //
    // Delete the server run file from disk.
    //
    boolean isLocalConfig = this.isLocalConfig(cluster);
    
    // A single backup server in a shared installation has one run file in the cluster home. Every
    // other setup has one run file per instance.
    if (!cluster.areMultipleBackupServersPresent()
        && !isLocalConfig) {
      deleteRunFile(cluster.getBackupServerName(), cluster.getAseHome());
    } else {
      // delete run file for each instance
      for (int i=0; i<instances.length; ++i) {
        deleteRunFileForInstance(cluster, instances[i], agentUsername, 
            agentPassword, listener);
      }
    }

    // shutdown all backup services
    if (cluster.areMultipleBackupServersPresent()) {
      for (int i = 0; i < instances.length; ++i) {
        this.shutdownServer(connection, instances[i].getBackupServerName());
      }
    } else {
      this.shutdownServer(connection, cluster.getBackupServerName());

    }   
    cleanUp(cluster, CLEANUP_FLAG_JDBC_CONNECTION, 
        connection, false /* ignored */);
    return rc;
  } // end dropBackupServer
  
  void dropBackupServerForInstance(ICluster cluster, IServer instance,
      Connection connection, String agentUsername, char[] agentPassword,
      MessageListener listener) 
      throws Exception {
    // The real name is read before the logical entry is reset, because the reset overwrites it.
    // The interfaces entry and the shutdown below both use the real name.
    String logicalBSname = instance.getName() + "_BS";
    String actualBSname = getSrvNetName(message, connection, logicalBSname);
    setSysserversEntry(logicalBSname, logicalBSname, connection, true, message);

    String interfacePath = this.getInterfacePath(cluster);
    
    this.interfacesHelper = new InterfacesHelper(interfacePath);
    interfacesHelper.deleteEntry(actualBSname);

    deleteRunFileForInstance(cluster, instance, agentUsername, 
        agentPassword, listener);
    
    
    shutdownServer(connection, actualBSname);
  }

  int deleteRunFileForInstance(ICluster cluster, IServer instance, 
      String agentUsername, char[] agentPassword,
      MessageListener listener) {
    int rc = 0;
    // The run file name comes from the instance in multi-server mode and from the cluster
    // otherwise. In private mode the ASE home is the instance's, otherwise the cluster's.
    String bsName = cluster.areMultipleBackupServersPresent() ? instance
        .getBackupServerName() : cluster.getBackupServerName();
    boolean copyPrivates = this.isLocalConfig(cluster);
    // if private and on another node, delete through the remote agent
      String aseHome = ((copyPrivates) ? 
          instance.getAseHome() : cluster.getAseHome());
      
      // The agent is used only when the installation is private and the node is not this host.
      if (copyPrivates && !PortUtil.isThisHost(instance.getNode())) {
        
        String hostName = instance.getNode();
        String hostPort = instance.getAgentPort();
        String stmRemoteMethod = "deleteRunFile";
        String[] sa_local_method_parameter_types = {
            "java.lang.String",
            "java.lang.String",
            "java.lang.String",
            "com.sybase.ua.util.MessageListener"
        };
        //
        // Construct the parameter array.
        //
        Object[] sa_local_method_parameters = new Object[4];
        // The values are matched by position to the type names above, which the agent uses to find
        // its "deleteRunFile" method.
        sa_local_method_parameters[0] = "_BS";
        sa_local_method_parameters[1] = bsName;
        sa_local_method_parameters[2] = aseHome;
        sa_local_method_parameters[3] = listener;
        Integer rcInt;
        AgentClient client;
        try {
          client = new AgentClient(cluster.getName(), hostName, hostPort,
              agentUsername, agentPassword);
          rcInt = (Integer)client.invokeAseClusterMethod(stmRemoteMethod, 
              sa_local_method_parameters,
              sa_local_method_parameter_types);
          rc = rcInt.intValue();
          return rc;
        } catch (Exception e) {
          System.out.println(e);
          LOG.error(e, e);
          return 7;
        }
      } else {
        rc = deleteRunFile(bsName, aseHome);
      }
     
     return rc;
  }
  
  /**
   * Adds new interfaces entries to the shared disk cluster backup server.
   * 
   * @param clusterCfg
   *          The cluster object.
   * 
   * @param portNumbers
   *          The backup server port for each host.
   * 
   * @return This method returns 0.
   * @throws Exception 
   */
  public int addBackupServerToNodes(ICluster clusterCfg,
      HashMap portNumbers, int timeoutInSeconds, String saDatabase, 
      String saPassword, 
      String agentUsername, char[] agentPassword) throws Exception {

    // In multi-server mode getBackupServerName returns null without connecting, so bsName is null
    // here.
    String bsName = getBackupServerName(message, clusterCfg, timeoutInSeconds, 
        saDatabase, saPassword);
    clusterCfg.setBackupServerName(bsName);

      Iterator keys = portNumbers.keySet().iterator();

      //
      // Add an entry to the cluster interfaces file for this backupserver.
      //
      HashMap newIFileLineMap = new HashMap();
      List hostLines = new ArrayList();
      while (keys.hasNext()) {
        String host = (String) keys.next();
        String port = (String) portNumbers.get(host);
        
        addBackupServerToNode(clusterCfg, host, port, 
            agentUsername, agentPassword);
        
        // Remote lines are built only for private installations that do not use LDAP. They use the
        // same "type:host:port:0" form as the create path.
        if (this.isLocalConfig(clusterCfg)
            && !clusterCfg.isLDAPconfigured()) {
          String hostLine = "query:" + host + ":" + port
              + ":" + "0";
          hostLines.add(hostLine);
          String hostLine1 = "master:" + host + ":" + port
            + ":" + "0";
          hostLines.add(hostLine1);
        }

      } // end while

      if (this.isLocalConfig(clusterCfg)
          && !clusterCfg.isLDAPconfigured()) {
        
        String interfacePath = this.getInterfacePath(clusterCfg);
        
        interfacesHelper = new InterfacesHelper(interfacePath);

        // add the existing services of the backup server as well
        List services = interfacesHelper
            .getServices(bsName);
        Iterator iter = services.iterator();

        while (iter.hasNext()) {
          Service service = (Service) iter.next();
          String hostLine = service.getType() + ":" + service.getHost() + ":"
              + service.getPort() + ":" + "0";
          hostLines.add(hostLine);
        }
        newIFileLineMap.put(bsName, hostLines);
        InterfacesHelper.addToRemoteInterfaces(clusterCfg,
            newIFileLineMap, agentUsername, agentPassword, interfacePath);
      }

    return 0;
  } // end addBackupServerToNodes

  public int addBackupServerToNode(ICluster clusterCfg, String host, String port,
      String agentUsername, char[] agentPassword) throws Exception {
    String interfacePath = this.getInterfacePath(clusterCfg);
      
      this.interfacesHelper = new InterfacesHelper(interfacePath);
          
      String bsName = clusterCfg.getBackupServerName();

      // If the service already exists, this does nothing. Repeated calls therefore add no
      // duplicate lines and no second run file.
      if (!interfacesHelper.serviceExists(bsName, host, port)) {
        interfacesHelper.addServiceToServer(bsName, "master", host, port);
        interfacesHelper.addServiceToServer(bsName, "query", host, port);
        
        if (this.isLocalConfig(clusterCfg)) {
          // need to create a run file for that host
          IServer targetInstance = getInstanceOnNode(clusterCfg, host);
          // If no instance runs on the host, no run file is created for it.
          if (targetInstance != null) {
            createRunFileForInstance(clusterCfg, targetInstance, 
                agentUsername, agentPassword, interfacePath);
          }
        }
      }
      
      return 0;
  }
  
  /**
   * This returns the first instance whose node matches by PortUtil.isSameHost, or null if none
   * does.
   */
  private IServer getInstanceOnNode(ICluster clusterCfg, String host) {
    IServer[] instances = clusterCfg.getServersArray();
    for (int i=0; i<instances.length; ++i) {
      if (PortUtil.isSameHost(instances[i].getNode(), host)) {
        return instances[i];
      }
    }
    
    return null;
  }
  
  
  /**
   * Drops the interfaces entries of a node from the shared disk cluster
   * backup server.
   * 
   * @param clusterCfg
   *          The cluster object.
   * 
   * @param hostName
   *          The host whose backup server entries are dropped.
   * 
   * @return This method returns 0 if the method succeeds. A non-zero value will
   *         be returned if the method fails.
   * @throws ClusterConfigException 
   */
  public int removeBackupServerFromNode(ICluster clusterCfg,
      String hostName, int timeoutInSeconds, String saDatabase, 
      String saPassword, 
      String agentUsername, char[] agentPassword) throws ClusterConfigException {

    int rc = 0;

    String bsName = getBackupServerName(message, clusterCfg, timeoutInSeconds, 
        saDatabase, saPassword);
    clusterCfg.setBackupServerName(bsName);
    
    String interfacePath = this.getInterfacePath(clusterCfg);
    // Drop an interfaces entry for a node from the interfaces file
    try {

      interfacesHelper = new InterfacesHelper(interfacePath);

      // Only the port of the first service found on that host is used, and only its master and
      // query lines are dropped. If the host has no service, nothing changes and 0 is returned.
      List services = interfacesHelper.getServices(bsName);
      int i = 0;
      String port = null;
      while (i < services.size()) {
        Service s = (Service) services.get(i);
        if (PortUtil.isSameHost(s.getHost(), hostName)) {
          port = s.getPort();
          break;
        }
        i++;
      }// end while

      if (port != null) {
        interfacesHelper.dropServiceFromServer(bsName, "master", hostName, port);
        interfacesHelper.dropServiceFromServer(bsName, "query", hostName, port);
        
        // need to delete run file
        if (this.isLocalConfig(clusterCfg)) {
          IServer targetInstance = getInstanceOnNode(clusterCfg, hostName);
          deleteRunFileForInstance(clusterCfg, targetInstance, 
              agentUsername, agentPassword, null);
        }
      }

    } catch (Exception e) {

      message.output(resourceBundle,
          "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
          commandName, bsName, e.getMessage());

      return 9;
    }

    return rc;

  } // end removeBackupServerFromNode


  public String getBackupServerName(Message message,
      String clusterName, int timeoutInSeconds, String saDatabase,
      String saPassword) throws ClusterConfigException {
    return getBackupServerName(message, XMLCluster.getICluster(clusterName),
        timeoutInSeconds, saDatabase, saPassword);
  }

  
  /**
   * In multi-server mode this returns null without opening a connection. It also returns null when
   * no connection can be made.
   */
  public String getBackupServerName(Message message, ICluster clusterCfg,
      int timeoutInSeconds, String saDatabase, String saPassword) throws ClusterConfigException {
    // check if multiple backupservers
    if (clusterCfg.areMultipleBackupServersPresent()) {
      // no backupservername
      return null;
    }
    Connection connection = getClusterJdbcConnection(message, clusterCfg, 
        timeoutInSeconds, saDatabase, saPassword);

    String bs = null;
    if (connection != null) {
      bs = getSrvNetName(message, connection, "SYB_BACKUP");
    }
    return bs;
  }

  /**
   * Checks if the shared disk cluster backup server instance is active.
   * 
   * @param message
   *          The message object.
   * @param clusterName
   *          The cluster name
   * @param timeoutInSeconds
   *          The timeout in seconds used for the cluster connection.
   * @param saDatabase
   *          The sa database name
   * @param saPassword
   *          The system administrator password
   * 
   * @return This method returns true if the backupserver is active else false.
   * @throws ClusterConfigException 
   */
  public boolean isBackupServerActive(Message message,
      String clusterName, int timeoutInSeconds, String saDatabase,
      String saPassword) throws ClusterConfigException {
    LOG.debug("AseBackupServer - isBackupServerActive - begins");
    boolean isActive = false;

    LOG.debug("AseBackupServer - isBackupServerActive");

    //
    // Check if we have a JDBC connection
    //
    ICluster cfg = XMLCluster.getICluster(clusterName);
    Connection connection = getClusterJdbcConnection(message, cfg, timeoutInSeconds, 
        saDatabase, saPassword);

    if (connection != null) {
      isActive = isBackupServerActive(connection);
    }

    LOG.debug("AseBackupServer - isBackupServerActive completed - Returns "  + isActive);

    return isActive;
  }

  /**
   * Determines the number of shared disk cluster backup servers defined.
   * 
   * @param message
   *          Reference to the Message object
   * @param clusterName
   *          The cluster name
   * @param timeoutInSeconds
   *          The timeout in seconds used for the cluster connection.
   * @param saDatabase
   *          The sa database name
   * @param saPassword
   *          The system administrator password
   * 
   * @return 0 if no backup server is defined or no connection could be made,
   *         1 for a single backup server, 2 for multiple backup servers.
   */
  public int getNumberOfBackupServersDefined(Message message,
      String clusterName, int timeoutInSeconds, String saDatabase, 
      String saPassword) {
    ICluster clusterCfg = XMLCluster.getICluster(clusterName);
    Connection connection = getClusterJdbcConnection(message, clusterCfg, timeoutInSeconds,
        saDatabase, saPassword);
    int backupServersDefined = 0;
    if (connection != null) {
      backupServersDefined = getNumberOfBackupServersDefined(connection);
    }
    return backupServersDefined;
  }
  
  /**
   * Determines the number of shared disk cluster backup servers defined.
   * 
   * @param conn
   *          The connection to the cluster.
   * 
   * @return 0 if no backup server is defined, 1 for a single backup server,
   *         2 for multiple backup servers.
   */
  public int getNumberOfBackupServersDefined(Connection conn) {
    // A srvnetname equal to "SYB_BACKUP" in any case means unconfigured and gives 0. "$DEDICATED"
    // or "$ROUNDROBIN" gives 2, and any other name gives 1. The drop path resets the entry to
    // "SYB_BACKUP", so a dropped configuration counts as 0.
    int backupServersDefined = 0;
    if (conn != null) {
      String bsName = getSrvNetName(message, conn, "SYB_BACKUP");
      if ((bsName != null) && !bsName.equalsIgnoreCase("SYB_BACKUP")) {
        backupServersDefined = 1;
        if (bsName.equalsIgnoreCase("$DEDICATED") 
            || (bsName.equalsIgnoreCase("$ROUNDROBIN"))) {
          backupServersDefined = 2;
        }
      }
    }

    return backupServersDefined;
  }

  /**
   * Returns a list of hosts with backupserver entries.
   * 
   * @param clusterName
   *          The cluster name
   * @param message
   *          Reference to the Message object
   * @param timeoutInSeconds
   *          The timeout in seconds used for the cluster connection.
   * @param saDatabase
   *          The sa database name
   * @param saPassword
   *          The system administrator password
   * 
   * @return a list of hosts with backupserver entries.
   * @throws Exception 
   */
  public List getBackupServerNodes(String clusterName, Message message,
      int timeoutInSeconds, String saDatabase, String saPassword) throws Exception {

    ICluster clusterCfg = XMLCluster.getICluster(clusterName);
    LOG.debug("AseBackupServer - getBackupServerNodes - begins");

    // An interfaces helper set by an earlier call is reused as it is, along with the path it was
    // built for.
    if (interfacesHelper == null) {
      String interfacePath = this.getInterfacePath(clusterCfg);
      
      interfacesHelper = new InterfacesHelper(interfacePath);
    }

    String name = getBackupServerName(message, clusterName, 
        timeoutInSeconds, saDatabase, saPassword);

    List hosts = new ArrayList();
    List services = interfacesHelper.getServices(name);
    if (services != null) {
      for (int i = 0; i < services.size(); i++) {
        Service service = (Service) services.get(i);
        // Each host usually has both a master and a query line, so duplicate hosts are skipped.
        if (!hosts.contains(service.getHost())) {
          hosts.add(service.getHost());
        }
      }
    }
    LOG.debug("AseBackupServer - getBackupServerNodes - returns");
    return hosts;

  } // end getBackupServerNodes

  public String getBackupserverPoperties(ICluster clusterCfg, String saDatabase,
      String saPassword, Message message) throws ClusterConfigException {
    Connection connection = getClusterJdbcConnection(message, clusterCfg, timeoutInSeconds,
        saDatabase, saPassword);

    String bsname = null;
    if (connection != null) {
      bsname = getSrvNetName(message, connection, "SYB_BACKUP");

      // get the port and update it
      InterfacesHelper ifileHelper = new InterfacesHelper(
          this.getInterfacePath(clusterCfg));
      
      if ((bsname != null) && !bsname.equalsIgnoreCase("SYB_BACKUP")) {
        String port = null; 
        // In multi-server mode the cluster object is filled in from sysservers and the interfaces
        // file. The first failed port lookup returns null, leaving the instances already visited
        // updated. In single-server mode the cluster object is returned unchanged.
        if (bsname.equalsIgnoreCase("$DEDICATED")
            || (bsname.equalsIgnoreCase("$ROUNDROBIN"))) {
          clusterCfg.setMultipleBackupServersPresent(true);
          clusterCfg.setBackupServersPolicy(bsname);
          // need to get individual bs info
          IServer[] instances = clusterCfg.getServersArray();

          for (int j = 0; j < instances.length; ++j) {
            // get port
            bsname = getSrvNetName(message, connection, instances[j].getName() + "_BS");
            try {
              port = ifileHelper.getPort(bsname);
            } catch (Exception e) {
              // bail for now
              return null;
            }

            instances[j].setBackupServerName(bsname);
            instances[j].setBackupServerPort(port);
          }
        }
      }
    }
    return XMLCluster.getXMLClusterString(clusterCfg);
  }

  public void setMultipleBackupServerProperties(String clusterName,
      String systemName, String passwd, String agentUsername, char[] agentPassword,
      Message message) {
    ICluster clusterCfg = XMLCluster.getICluster(clusterName);
    Connection connection = getClusterJdbcConnection(message, clusterCfg, timeoutInSeconds,
        systemName, passwd);
    String bsName = null;
    if (connection != null) {
      String interfacePath = this.getInterfacePath(clusterCfg);
      
      // get the port and update it
      InterfacesHelper ifileHelper = new InterfacesHelper(interfacePath);
      // SYB_BACKUP
      if (clusterCfg.areMultipleBackupServersPresent()) {
        String sysserversEntry = getSrvNetName(message, connection, "SYB_BACKUP");
        if (!sysserversEntry.equalsIgnoreCase(clusterCfg.getBackupServersPolicy())) {
          this.setSysserversEntry("SYB_BACKUP", clusterCfg.getBackupServersPolicy(),
              connection, true, message);
        }
        
        IServer[] instances = clusterCfg.getServersArray();
        boolean copyPrivates = this.isLocalConfig(clusterCfg);
        List remoteLines = null;
        HashMap newIFileLineMap = new HashMap();
        List checkNodeList = new ArrayList();
        for (int j = 0; j < instances.length; ++j) {
          bsName = instances[j].getBackupServerName();
          String port = null;
          try {
            port = ifileHelper.getPort(bsName);
            String host = instances[j].getNode();
            // the port names do not match
            if (!port.equalsIgnoreCase(instances[j].getBackupServerPort())) {
              ifileHelper.deleteEntry(bsName);
              ifileHelper.addEntry(bsName, host, instances[j].getBackupServerPort());
              if (copyPrivates) {
                // checkNodeList holds backup server names here, not nodes, because it is passed to
                // deleteFromRemoteInterfaces as the list of names to remove.
                checkNodeList.add(bsName);
                remoteLines = new ArrayList();
                remoteLines.add("master:" + host + ":" + instances[j].getBackupServerPort()
                + ":" + "0");
                remoteLines.add("query:" + host + ":" + instances[j].getBackupServerPort()
                + ":" + "0");
                newIFileLineMap.put(bsName, remoteLines);
              }
            }
          } catch (Exception e) {
            // An error for one instance is reported, and the loop goes on to the next instance.
            message.output(resourceBundle,
                "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                commandName, bsName, e.getMessage());
          }
          
        } // for
        
        if (copyPrivates && !clusterCfg.isLDAPconfigured()) {
          if (checkNodeList.size() != 0) {
            InterfacesHelper.deleteFromRemoteInterfaces(clusterCfg,
                checkNodeList, agentUsername, agentPassword, interfacePath);
            InterfacesHelper.addToRemoteInterfaces(clusterCfg, newIFileLineMap, 
                agentUsername, agentPassword, interfacePath);
          }
        }
      }
      
    }

  } // setMultipleBackupServerProperties

  // Adds the interfaces entry to the interfaces file for the backup
  // server.
  private int addInterfaces(ICluster cluster, 
      String interfacePath) {
    int rc = 0;
    //
    // Check to see if an entry already exists for the backup server,
    // in the interfaces file.
    //
    boolean entryExists = false;
    
      interfacesHelper = new InterfacesHelper(interfacePath);
      
      
      //
      // Add an entry to the interfaces file for the backup server,
      // only if an entry does not exist.
      //
      if (!cluster.areMultipleBackupServersPresent()) {
        // In single-server mode an existing entry is accepted as it is. The server is added only
        // when its entry is missing.
        entryExists = false;
        try {
          entryExists = interfacesHelper.entryExists(cluster.getBackupServerName());
        } catch (Exception e) {
          message.output(resourceBundle,
              "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
              commandName, cluster.getName(), cluster.getBackupServerName(), e.getMessage());

          return 9;
        }

        if (entryExists == false) {
          try {
            interfacesHelper.addBackupServer(cluster);
          } catch (Exception e) {
            message.output(resourceBundle,
                "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                commandName, cluster.getName(), cluster.getBackupServerName(), e.getMessage());
            return 9;
          }
        }    
      } else {
        IServer[] instances = cluster.getServersArray();
        entryExists = false;
        boolean failure = false;
        for (int i=0; i<instances.length; ++i) {

          try {
            // In multi-server mode an entry that already exists counts as a failure. Because the
            // loop stops at the first failure, entries 0 to i-1 were all added by this call, and
            // only those are removed.
            if (!interfacesHelper.entryExists(instances[i].getBackupServerName())) {
              interfacesHelper.addEntry(instances[i].getBackupServerName(),
                  instances[i].getNode(), instances[i].getBackupServerPort());
            } else {
              entryExists = true;
              failure = true;
            }
          } catch (Exception e) {
            message.output(resourceBundle,
                "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
                commandName, instances[i].getName(), 
                instances[i].getBackupServerName(), e.getMessage());
            failure = true;
          }

          if (failure) {
            // remove previously added entries
            for (int j=0; j<i; ++j) {
              try {
                interfacesHelper.deleteEntry(instances[j].getBackupServerName());
              } catch (Exception e) {
                // already set to return error
                System.out.println(e);
                LOG.error(e,e);
              }
            }
            // set global exit code
            rc = 9;
            break;
          }
        
        }

      }
    return rc;
  }

  //
  // Undo the configuration steps selected by the cleanup flags.
  //
  private void cleanUp(ICluster cluster, int flags, Connection connection, 
      boolean enableProperty) {
    // The agent user name is null and the password is empty here. Only the CLEANUP_FLAG_INTERFACES
    // step uses them, and none of the calls in this class set that flag.
    cleanUp(cluster, flags, connection, enableProperty, null, new char[0]);
  }
  
  private void cleanUp(ICluster cluster, int flags, Connection connection, 
      boolean enableProperty,
      String agentUsername, char[] agentPassword) {
    
    IServer[] instances = cluster.getServersArray();
    // SYB_BACKUP is reset to its own name, and in multi-server mode every "_BS" entry is reset as
    // well. Errors are logged and swallowed so that the later cleanup steps still run.
    if ((flags & CLEANUP_FLAG_SYSERVERS) != 0) {
      try {
        setSysserversEntry("SYB_BACKUP", "SYB_BACKUP", connection, enableProperty, 
            message);
        if (cluster.areMultipleBackupServersPresent()) {
          for (int i=0; i<instances.length; ++i) {
            String logicalBSname = instances[i].getName() + "_BS";
            setSysserversEntry(logicalBSname, logicalBSname, connection,
                enableProperty, message);
          }
        }

      } catch (Exception e) {
        LOG.error(e);
      }
    }
    if ((flags & CLEANUP_FLAG_HABACKUP) != 0) {
      try {
        setHABackup(connection, enableProperty);
      } catch (Exception e) {
        LOG.error(e);
      }

    }
    // The connection is closed only after the sysservers and HA steps, because both of those use
    // it.
    if ((flags & CLEANUP_FLAG_JDBC_CONNECTION) != 0) {
      try {
        connection.close();
      } catch (SQLException e) {
        LOG.debug(e);
      }
    }
    if ((flags & CLEANUP_FLAG_INTERFACES) != 0) {
      //
      // Remove the interfaces entry for the backup server from the interfaces file.
      boolean copyPrivates = isLocalConfig(cluster);
      
      if (copyPrivates && !cluster.isLDAPconfigured()) {
        if (!enableProperty) {
          
          List bscList = new ArrayList(); 
          List checkNodeList = new ArrayList();
          int i=0;
          // need to do this first for the copy
          for (i=0; i<instances.length; ++i) {
            bscList.add(instances[i].getBackupServerName());
          }
          
          // seperate loop to remove private files
          for (i=0; i<instances.length; ++i) {
           
            // need to pass a list of backup server names to delete
            Object[] sa_local_method_parameters = new Object[3];
            sa_local_method_parameters[0] = instances[i].getInterfacesPath(); 
            sa_local_method_parameters[1] = bscList;
            sa_local_method_parameters[2] = null;
            String[] sa_local_method_parameter_types = {
                "java.lang.String",
                "java.util.List",
                "com.sybase.ua.util.MessageListener"
            };
            
            if (PortUtil.isThisHost(instances[i].getNode())) {
              // The local file is cleaned once for each distinct interfaces path, even when
              // several instances share this host.
              if (!checkNodeList.contains(instances[i].getInterfacesPath())) {
                checkNodeList.add(instances[i].getInterfacesPath());
                this.deleteInterfaces(cluster, instances[i].getInterfacesPath());
              }
            } else {
              String hostName = instances[i].getNode();
              String hostPort = instances[i].getAgentPort();

              Integer rcInt;
              AgentClient client;
              try {
                client = new AgentClient(cluster.getName(), hostName, hostPort,
                    agentUsername, agentPassword);
                rcInt = (Integer)client.invokeAseClusterMethod("deleteFromInterfaces", 
                    sa_local_method_parameters, sa_local_method_parameter_types);
                rcInt.intValue();
              } catch (Exception e) {
                System.out.println(e);
                LOG.error(e, e);
              }
  
            }
          }
        }
        
      } else {
        // Outside private mode, enableProperty true adds the entries back and false deletes them.
        if (enableProperty) {
          this.addInterfaces(cluster, cluster.getInterfacesPath());
        } else {
          this.deleteInterfaces(cluster, cluster.getInterfacesPath());
        }
      }
    }
    
  }

  /**
   * This stops at the first entry that fails and returns 9, so later entries are not attempted.
   */
  private int deleteInterfaces(ICluster cluster, String interfacePath) {
    int rc = 0;
      interfacesHelper = new InterfacesHelper(interfacePath);
      
      try {
        if (cluster.areMultipleBackupServersPresent()) {
          IServer[] instances = cluster.getServersArray();
          for (int i=0; i<instances.length; ++i) {
            interfacesHelper.deleteEntry(instances[i].getBackupServerName());
          }
        } else {
          interfacesHelper.deleteEntry(cluster.getBackupServerName());
        }
      } catch (Exception e) {
        message.output(resourceBundle,
            "com.sybase.ase.sdcadmin.clustercfg.interfaceshelper.error",
            commandName, cluster.getName(), cluster.getBackupServerName(), e.getMessage());

        rc = 9;
      }
    
    return rc;    
  }
  
  //
  // Determine whether the backup server is running by seeing if the
  // srvnetname column in sysservers has been updated.
  private boolean isBackupServerActive(Connection connection) {

    boolean isActive = false;
    //
    // Get the entry for SYB_BACKUP in sysservers.
    String bsName = getSrvNetName(message, connection, "SYB_BACKUP");
    // If the backup server name in the cluster object doesn't match
    // the entry in sysservers for the SYB_BACKUP,then either the backup
    // server is not running, or it's using a different name i.e. name
    // specified in cluster properties file won't match with srvnetname
    // in sysservers for SYB_BACKUP
    //
    if ((bsName != null) && !"SYB_BACKUP".equalsIgnoreCase(bsName)){
      isActive = true;
    }
    
    return isActive;
  }

  private int setHABackup(Connection connection, boolean enableProperty) {
    int rc = 0;
    //
    // Enable the HA backup option using sp_configure.
    if (isConfigParamAvailable(message, connection, "enable backupserver HA")) {
      LOG.debug("AseBackupServerServer - Preparing to activate the \"enable backupserver HA\" "
          + "with sp_configure using a connection to " + dataSource.getInstanceName() + ".");
      // 1 turns the parameter on and 0 turns it off.
      int option = 1;
      if (enableProperty == false) {
        option = 0;
      }
      rc = callSpConfigure(message, connection, "enable backupserver HA", option);
    } else {
      LOG.error("INTERNAL ERROR - The sysconfigures parameter \"enable backupserver HA\" "
              + "is not implemented in this dataserver version.");
    }
    
    return rc;
  }

  /**
   * Set the sysservers entry for <code>logicalServerName</code> so that it uses
   * the server network address <code>serverName</code>. if
   * <code>asRpcServer</code> is true then mark this <code>srvnetname</code> as
   * an rpcserver, else reset the <code>srvnetname</code> to
   * <code>logicalServerName</code>.<br>
   * 
   * <p>
   * This method checks to see that the
   * <code>logicalServerName</code> as specified by
   * <code>srvname</code> exists before using any of the other parameters.
   * </p>
   * <p>
   * This method currently does not check/validate <code>serverName</code>.
   * </p>
   * 
   * @param logicalServerName the name of the server entry in sysservers as 
   *   specified by the srvname column
   * @param serverName the actual name of the server that 
   *   will perform the specified role for the logical server as specified by 
   *   the srvnetname column
   * @param connection the Connection to use
   * @param asRpcServer indicates whether to set the row as an rpc server
   * 
   * @return 0 on success, 10 if the sysservers entry is missing, 5 if
   *   sp_addserver fails
   */
  public int setSysserversEntry(String logicalServerName, 
      String serverName, Connection connection, boolean asRpcServer,
      com.sybase.ase.sdcadmin.util.Message message) {
    
    String currentSrvnetname = getSrvNetName(message, connection, logicalServerName);
    
    if (currentSrvnetname == null) {
      // The message always names SYB_BACKUP, whatever logical name was looked up.
      message.output(resourceBundle,
          "com.sybase.ase.sdcadmin.clustercfg.missing.sysserver.entry.error",
          "SYB_BACKUP");
      return 10;
    } else if (currentSrvnetname.equals(serverName)) {
      return 0;
    }
    
    try {
      LOG.debug("AseBackupServerServer - Preparing to modify syservers by calling sp_addserver"
          + " using an instance using a connection to " + dataSource.getInstanceName() + ".");
      CallableStatement callableStatement = connection.prepareCall("sp_addserver ?,?,?");
      callableStatement.clearWarnings();
      callableStatement.setString(1, logicalServerName);
      // As an rpcserver the row gets class "rpcserver" and network name serverName. Otherwise the
      // class is null and the network name goes back to the logical name.
      if (asRpcServer) {
        callableStatement.setString(2, "rpcserver");
        callableStatement.setString(3, serverName);
      } else {
        callableStatement.setNull(2, Types.VARCHAR);
        callableStatement.setString(3, logicalServerName);
      }

      callableStatement.executeUpdate();
      callableStatement.close();
      return 0;

    } catch (Exception e) {
      StringBuilder sb = new StringBuilder();
      sb.append("sp_addserver ?,?,?");
      sb.append("(").append(logicalServerName);
      sb.append(",").append("rpcserver");
      sb.append(",").append(serverName);
      sb.append(")");

      message.output(resourceBundle, "com.sybase.ase.sdcadmin.sql.error",
          commandName, dataSource.getClusterName(), dataSource.getInstanceName(), sb.toString(),
          e.getMessage());
      return 5;
    }
  }
  
  private static String getHostName() {
    String hostname;
    
    try {
      hostname = InetAddress.getLocalHost().getHostName();
    }catch (UnknownHostException e) {
      // "<unknown>" only ends up in the run file header.
      hostname = "<unknown>";
    }
    return hostname;
  }
 
  
  private static String getUserName() {
    return System.getProperty("user.name");
  }
  
  private static String getDateTimeString() {
    return DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());
  }
  
  public int createRunFile(String cName, String instanceName, String quorumDevice,
      String aseHome, String interfacesFileDir, String logname, com.sybase.ase.sdcadmin.util.Message message) {

    File dirPath = new File(aseHome, "bin");
    File backupserverPath = new File(dirPath, "backupserver");
    String newLine = System.getProperty("line.separator");
    // The run file is "RUN_" plus the name under "<aseHome>/install". For example, "/opt/ase" and
    // "bs1" give "/opt/ase/install/RUN_bs1". Any existing file is removed first.
    File runfilePath = makeRunfileName(instanceName, aseHome);
    
    if (runfilePath.exists()) {
      deleteRunFile(instanceName, aseHome);
    }

    try {
      BufferedWriter wtr = new BufferedWriter(new FileWriter(runfilePath));

      wtr.write("#!/bin/sh" + newLine);
      wtr.write("##############################################################################" + newLine);
      wtr.write("#" + newLine);
      wtr
        .write("#       Cluster Backup Server RUN file for Sybase Adaptive Server Enterprise"
            + newLine);
      wtr.write("#" + newLine);
      wtr
        .write("#               This file was generated by the cluster administration tools to"
            + newLine);
      wtr.write("#               define the startup of the backup server.\n");
      wtr.write("#" + newLine);
      wtr.write("#       File generation data:" + newLine);
      wtr.write("#               Cluster Name:" + cName + newLine);
      wtr.write("#               Quorum Device:" + quorumDevice + newLine);
      wtr.write("#               File Creation Date:" + getDateTimeString() + newLine);
      wtr.write("#               User: " + getUserName() + newLine);
      wtr.write("#               Host: " + getHostName() + newLine);
      wtr.write("#" + newLine);
      wtr.write("##############################################################################"
          + newLine);
      wtr.write("#" + newLine);
      wtr.flush();
      // Each option line ends in " \" so the shell reads all of them as one command. The last
      // line, -C20, has no backslash, and that ends the command.
      wtr.write(backupserverPath.getAbsolutePath() + " \\" + newLine);
      wtr.write("-S" + instanceName + " \\" + newLine);
      //
      if (logname == null) {
        wtr.write("-e"  + aseHome + "/install/" 
            + instanceName + ".log" + " \\" + newLine);  
      } else if (logname.indexOf(File.separator) == -1) {
        wtr.write("-e"  + aseHome + "/install/" 
            + logname + " \\" + newLine);  
      } else {
        wtr.write("-e"  + logname + " \\" + newLine);
      }
      //
      if (interfacesFileDir != null) {
        wtr.write("-I" + 
            InterfacesHelper.getInterfacePathspec(interfacesFileDir) + " \\"
            + newLine);
      }
      File sybMultBufPath = new File(dirPath, "sybmultbuf");
      wtr.write("-M" + sybMultBufPath.getAbsolutePath() + " \\" + newLine);
      wtr.write("-N25 \\" + newLine); 
      wtr.write("-C20" + newLine + newLine);
      wtr.flush();
      wtr.close();
      
      // The chmod process is started but not waited on, and its result does not affect the return
      // code.
      Runtime.getRuntime().exec("chmod u+x " + runfilePath.getAbsolutePath());
      
    } catch (IOException ex) {
      // Any I/O error while writing returns 3.
      message.output(resourceBundle, "runfile.backupserver.io.error", commandName,
          dataSource.getClusterName(), dataSource.getInstanceName(), ex.getMessage());
      return 3;
    }
    return 0;
  }

  /**
   * This always returns 0, and the result of the delete is not checked.
   */
  public int deleteRunFile(String instanceName, String aseHome) {

    File instanceRunFilePath = makeRunfileName(instanceName, aseHome);
    
    if (instanceRunFilePath.exists()) {
      instanceRunFilePath.delete();
    }
    return 0;
    
  }
  
  private File makeRunfileName(String instanceName, String aseHome) {
    File dirPath = new File(aseHome, "install");
    File instanceRunFilePath = new File(dirPath, "RUN_" + instanceName);
    
    return instanceRunFilePath;
  }

}
