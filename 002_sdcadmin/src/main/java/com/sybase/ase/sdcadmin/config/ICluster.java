package com.sybase.ase.sdcadmin.config;

import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;

import java.util.Enumeration;
import java.util.Properties;

public interface ICluster {
    /**
     * Maximum value for the instances in a cluster configuration.
     */
    public static final int MAX_INSTANCES = 255;

    // NODE_INSTANCE_STRATEGY
    public static final int UNKNOWN_STRATEGY = 0;

    /**
     * These are the values for getNodeInstanceStrategy, from 0 for unknown to 3 for mixed. They
     * are plain ints, so the type does not stop another number being passed around. getStatus also
     * returns an int, but these constants are named only for the strategy.
     */
    public static final int INSTANCE_SEPARATE_NODES = 1;

    public static final int INSTANCE_SAME_NODE = 2;

    public static final int INSTANCES_MIXED = 3;

    /**
     * return the node instance strategy for the cluster.
     * 
     * @return The node instance strategy of the sybase cluster
     */
    public int getNodeInstanceStrategy();

    /**
     * Adds a server to the cluster.
     * 
     * @param id
     *            Id
     * @param server
     *            server object to add
     * @throws ClusterConfigException
     *             cluster access config error
     */
    public void addServer(Integer id, IServer server) throws ClusterConfigException;

    /**
     * Adds a trace flag to the list. The trace flag is only added if it is not already in the list.
     * 
     * @param tf
     *            the trace flag to add.
     */
    public void addTracesflag(Integer tf);

    /** Clear all trace flags. */
    public void clearAllTracesflags();

    /**
     * check if the IServer object exists.
     * 
     * @param id
     *            server id
     * 
     * @return true if exists, else returns false.
     */
    public boolean containsServer(Integer id);

    /**
     * check if the IServer object exists.
     * 
     * @param name
     *            server name
     * @return true if exists, else returns false.
     */
    public boolean containsServer(String name);

    /**
     * return the cluster installed mode
     * 
     * @return the installation mode
     */
    public String getInstallationMode();

    /**
     * Set the cluster mode
     * 
     * @param installationMode
     *            current cluster installation mode
     */
    public void setInstallationMode(String installationMode);

    /**
     * return the server object that matches the name.
     * 
     * @param name
     *            server name
     * @return server object or null
     */
    public IServer getServer(String name);

    /**
     * check to see if server exists in the cluster
     * 
     * @param server
     *            server object to search for.
     * @return if the server exists return true, false otherwise
     */
    public boolean containsServer(IServer server);

    /**
     * Remove a server entry from a cluster definition
     * 
     * @param name
     *            name of the cluster entry to remove.
     * @throws ClusterConfigException
     *             cluster access config error
     */
    public void dropServer(String name) throws ClusterConfigException;

    /**
     * dump to screen all the server level entries.
     */
    public void dump();

    /**
     * returns the current config file which created the entry in the sybase cluster table instance
     * flag.
     * 
     * @return the filename
     */
    public String getConfigFile();

    /**
     * return the description string for the cluster
     * 
     * @return description
     */
    public String getDescription();

    /**
     * returns the unique id
     * 
     * @return id
     */
    public String getUid();

    /**
     * Set the configuration UID
     * 
     * @param configUid
     *            Unique id
     */
    public void setUid(String configUid);

    /**
     * returns the interface file path.
     * 
     * @return interfacesPath
     */
    public String getInterfPath();

    /**
     * Get the interfaces path, used to store cluster interface file.
     * 
     * @return string to interfaces path
     */
    public String getInterfacesPath();

    /**
     * returns the maximum instance defined for the cluster configuration.
     * 
     * @return the maximum instance count
     */
    public Integer getMaxInstances();

    /**
     * returns the name of the cluster.
     * 
     * @return String
     */
    public String getName();

    /**
     * Set the name of the cluster
     * 
     * @param name
     *            current cluster name
     */
    public void setName(String name);

    /**
     * returns the next nodeId. this method is used to acquire the next node id in the installer
     * based on the stored node ids.
     * 
     * @return the nextId. if it can't acquire a new Id, returns null.
     */
    public Integer getNextId();

    /**
     * return the current primary interconnect for the cluster
     * 
     * @return primary interconnect
     */
    public String getPrimaryInterconnect();

    /**
     * returns the quorum for the cluster
     * 
     * @return quorum
     */
    public String getQuorum();

    /**
     * return the current secondary interconnect for the cluster
     * 
     * @return secondary interconnect
     */
    public String getSecondaryInterconnect();

    /**
     * return the server object that matches the Id
     * 
     * @param id
     *            server id
     * @return the IServer object.
     */
    public IServer getServer(Integer id);

    /**
     * return all the server objects in an array
     * 
     * @return server object or null
     */
    public IServer[] getServersArray();

    /**
     * Enumeration for the list of configured trace flags.
     * 
     * @return the enumeration of trace flags.
     */
    public Enumeration getTracesflags();

    /**
     * return the page size for the cluster configuration
     * 
     * @return the page size as String
     */
    public String getPageSize();

    /**
     * return the master device path
     * 
     * @return the master device path
     */
    public String getMasterDevice();

    /**
     * returns the master device size
     * 
     * @return device size as String
     */
    public String getMasterDeviceSize();

    /**
     * returns the master database size
     * 
     * @return database size as String
     */
    public String getMasterDatabaseSize();

    /**
     * return the systemprocedure device path
     * 
     * @return the systemprocedure device path
     */
    public String getSystemProcedureDevice();

    /**
     * returns the systemprocedure device size
     * 
     * @return device size as String
     */
    public String getSystemProcedureDeviceSize();

    /**
     * returns the systemprocedure database size
     * 
     * @return database size as String
     */
    public String getSystemProcedureDatabaseSize();

    /**
     * return the system device path
     * 
     * @return the system device path
     */
    public String getSystemDevice();

    /**
     * returns the system device size
     * 
     * @return device size as String
     */
    public String getSystemDeviceSize();

    /**
     * returns the system database size
     * 
     * @return database size as String
     */
    public String getSystemDatabaseSize();

    /**
     * return the PCI device path
     * 
     * @return the PCI device path
     */
    public String getPCIDevice();

    /**
     * returns the PCI device size
     * 
     * @return device size as String
     */
    public String getPCIDeviceSize();

    /**
     * returns the PCI database size
     * 
     * @return database size as String
     */
    public String getPCIDatabaseSize();

    /**
     * Removes a trace flag from the list.
     * 
     * @param tf
     *            the trace flag to remove.
     */
    public void removeTracesflags(Integer tf);

    /**
     * Set the fully qualified file name of the config file which created the entry in the sybase
     * cluster table instance flag.
     * 
     * @param configFile
     *            the config file
     */
    public void setConfigFile(String configFile);

    /**
     * Set the current description string
     * 
     * @param description
     *            the description
     */
    public void setDescription(String description);

    /**
     * Set the interfaces path.
     * 
     * @param interfPath
     *            the interfaces path
     */
    public void setInterfPath(String interfPath);

    /**
     * sets the interfaces path.
     * 
     * @param interfacePath
     *            the interface path
     */
    public void setInterfacesPath(String interfacePath);

    /**
     * The method sets the maximum instance allowed for the given cluster definition.
     * 
     * @param instanceMax
     *            the max instance allowed.
     */
    public void setMaxInstances(Integer instanceMax);

    /**
     * Set the current primary interconnect string
     * 
     * @param primaryInterconnect
     *            the primary interconnect
     */
    public void setPrimaryInterconnect(String primaryInterconnect);

    /**
     * Set the current quorum device
     * 
     * @param quorum
     *            the current device
     */
    public void setQuorum(String quorum);

    /**
     * sets the secondary interconnect path
     * 
     * @param secondaryInterconnect
     *            the secondary interconnect to set
     */
    public void setSecondaryInterconnect(String secondaryInterconnect);

    /**
     * sets any specific configuration options for a server
     * 
     * @param id
     *            the server Id
     * @param options
     *            the configuration options as a string
     * @throws ClusterConfigException
     *             cluster access config error
     */
    public void setRunParameters(Integer id, String options) throws ClusterConfigException;

    /**
     * sets any specific error log path a server
     * 
     * @param id
     *            the server Id
     * @param options
     *            the error log path
     * @throws ClusterConfigException
     *             cluster access config error
     */
    public void setErrorlogPath(Integer id, String options) throws ClusterConfigException;

    /**
     * Sets pagesize value
     * 
     * @param pageSize
     *            page size
     */
    public void setPageSize(String pageSize);

    /** Sets master device */
    public void setMasterDevice(String masterDevice);

    /** Sets master Device Size */
    public void setMasterDeviceSize(String masterDeviceSize);

    /** Sets master database Size */
    public void setMasterDatabaseSize(String masterDatabaseSize);

    /** Sets systemprocedure device */
    public void setSystemProcedureDevice(String systemProcedureDevice);

    /** Sets systemprocedure device size */
    public void setSystemProcedureDeviceSize(String systemProcedureDeviceSize);

    /** Sets systemprocedure database size */
    public void setSystemProcedureDatabaseSize(String systemProcedureDatabaseSize);

    /** Sets system device */
    public void setSystemDevice(String systemDevice);

    /** Sets system device size */
    public void setSystemDeviceSize(String systemDeviceSize);

    /** Sets system database size */
    public void setSystemDatabaseSize(String systemDatabaseSize);

    /** Sets PCI device */
    public void setPCIDevice(String pciDevice);

    /** Sets PCI device size */
    public void setPCIDeviceSize(String pciDeviceSize);

    /** Sets PCI database size */
    public void setPCIDatabaseSize(String pciDatabaseSize);

    /**
     * returns the number of nodes associated with the cluster configuration.
     * 
     * @return the number of nodes.
     */
    public int getNodeCount();

    /**
     * return the list of servers trace flags. in a space separated string
     * 
     * @return trace flags
     */
    public String getTraceflagsString();

    /**
     * return the Node names for all the configured servers.
     * 
     * @return the node names as String array
     */
    public String[] getNodeNames();

    /**
     * Load the quorum information into the cluster entry data.
     * 
     * @param qInfo
     *            Quorum device information.
     * @throws QuorumException
     *             quorum api detected errors.
     */

    public void loadQuorum(Quorum qInfo) throws QuorumException;

    /**
     * Set the current trace flags.
     * 
     * @param traceFlags
     *            the current trace flags.
     */
    public void setTraceflags(String traceFlags);

    /**
     * returns the quorum UID
     * 
     * @return the quorum UID
     */
    public String getQuorumUid();

    /**
     * returns the master UID
     * 
     * @return the master UID
     */
    public String getMasterUid();

    /**
     * returns the config device UID
     * 
     * @return the config UID
     */
    public String getConfigUid();

    /**
     * returns the boot device UID
     * 
     * @return the boot UID
     */
    public String getBootUid();

    /**
     * Set the boot device UID
     * 
     * @param uid
     *            the UID
     */
    public void setBootUid(String uid);

    /**
     * Set the quorum UID
     * 
     * @param uid
     *            the UID
     */
    public void setQuorumUid(String uid);

    /**
     * Set the master device UID
     * 
     * @param uid
     *            the UID
     */
    public void setMasterUid(String uid);

    /**
     * Set the configuration UID
     * 
     * @param configUid
     *            Unique id
     */
    public void setConfigUid(String configUid);

    /**
     * return the status for the cluster.
     * 
     * @return The current status of the sybase cluster
     */
    public int getStatus();

    /**
     * Set the status for the cluster.
     * 
     * @param status
     *            Status of the sybase cluster
     */
    public void setStatus(int status);

    /**
     * Returns the instance properties.
     */
    public Properties getProperties();

    /**
     * Set the cluster instance additional run parameters.
     * 
     * @param parameters
     *            the additional run parameters.
     */
    public void setAddlRunParameters(String parameters);

    /**
     * Get the cluster instance additional run parameters.
     * 
     * @return the additional run parameters.
     */
    public String getAddlRunParameters();

    /**
     * Set the SYBASE directory name
     * 
     * @param sybaseHome
     *            SYBASE root directory
     */
    public void setSybaseHome(String sybaseHome);

    /**
     * Get the SYBASE directory name
     * 
     * @return SYBASE directory string name
     */
    public String getSybaseHome();

    /**
     * Set the SYBASE ASE directory name
     * 
     * @param asehome
     *            ASE home directory
     */
    public void setAseHome(String asehome);

    /**
     * Get the ASE directory name
     * 
     * @return SYBASE ASE directory string name
     */
    public String getAseHome();

    /**
     * Set the OLD SYBASE directory name
     * 
     * @param oldSybaseHome
     *            Old SYBASE root directory
     */
    public void setOldSybaseHome(String oldSybaseHome);

    /**
     * Get the OLD SYBASE directory name
     * 
     * @return OLD SYBASE directory string name
     */
    public String getOldSybaseHome();

    /**
     * Set the OLD SYBASE ASE directory name
     * 
     * @param oldasehome
     *            OLD ASE home directory
     */
    public void setOldASEHome(String oldasehome);

    /**
     * Get the OLD ASE directory name
     * 
     * @return OLD SYBASE ASE directory string name
     */
    public String getOldASEHome();

    /**
     * Set the OLD OCS directory name
     * 
     * @param oldocshome
     *            Old OCS home directory
     */
    public void setOldOCSHome(String oldocshome);

    /**
     * Get the OLD OCS directory name
     * 
     * @return OLD OCS directory string name
     */
    public String getOldOCSHome();

    /**
     * Set the SYBASE env shell path name
     * 
     * @param envShellPath
     *            SYBASE env shell path name
     */
    public void setEnvShellPath(String envShellPath);

    /**
     * Get the SYBASE Env Shell path name
     * 
     * @return SYBASE Env Shell path name
     */
    public String getEnvShellPath();

    /**
     * Set the old SYBASE server name
     * 
     * @param oldServerName
     *            SYBASE server name
     */
    public void setOldServerName(String oldServerName);

    /**
     * Get the source SYBASE server name
     * 
     * @return source SYBASE server name
     */
    public String getOldServerName();

    /**
     * Is upgrade enabled ?
     * 
     * @param upgradeCheck
     *            true if upgrade is enabled/ false if is not
     */
    public void setUpgradeCheck(boolean upgradeCheck);

    /**
     * Is upgrade enabled ?
     * 
     * @return true if upgrade is enabled/ false if is not
     */
    public boolean isUpgradeCheck();

    /**
     * Get the destination backup server name
     * 
     * @return String The backup server name
     */
    public String getBackupServerName();

    /**
     * Set the backup server name
     * 
     * @param backupServerName
     *            The backup server name
     */
    public void setBackupServerName(String backupServerName);

    /**
     * Get the destination backup server error log file
     * 
     * @return String The backup server errorlog file
     */
    public String getBackupServerLogFile();

    /**
     * Set the backup server error log file
     * 
     * @param backupServerLogFile
     *            The backup server log file
     */
    public void setBackupServerLogFile(String backupServerLogFile);

    /**
     * Get multiple backup servers present state
     * 
     * @return Return if multiple backup servers were discovered for this instance
     */
    public boolean areMultipleBackupServersPresent();

    /**
     * Set that multiple backup servers are present on this instance
     * 
     * @param multipleBackupServersEnabled
     *            pass true if multiple backup servers are present
     */
    public void setMultipleBackupServersPresent(boolean multipleBackupServersEnabled);

    /**
     * Get the backup servers policy for this instance
     * 
     * @return String The backup servers policy
     */
    public String getBackupServersPolicy();

    /**
     * Set the backup servers policy for this instance
     * 
     * @param backupServersPolicy
     *            The backup servers policy
     */
    public void setBackupServersPolicy(String backupServersPolicy);

    /**
     * Returns if LDAP is configured on this instance
     * 
     * @return Return if ldapConfigured is enabled for this instance
     */
    public boolean isLDAPconfigured();

    /**
     * Set that ldapConfigured is enabled on this instance
     * 
     * @param ldapConfigured
     *            pass true if ldapConfigured is enabled
     */
    public void setLDAPConfigured(boolean ldapConfigured);

}
