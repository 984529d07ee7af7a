package com.sybase.ase.sdcadmin.config;

import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;

import java.util.Enumeration;
import java.util.Properties;

public interface IServer {
    /** Maximum length of a server name. */
    public static final int MAXIMUM_SERVER_NAME_SIZE = 30;

    /**
     * returns the Agent port
     * 
     * @return the aseAgentPort
     */
    public String getAgentPort();

    /**
     * returns the aseHome
     * 
     * @return the aseHome
     */
    public String getAseHome();

    /**
     * returns the ClusterConfigHome
     * 
     * @return the ClusterConfigHome
     */
    public String getClusterConfigHome();

    /**
     * returns the Env file or shell
     * 
     * @return the EnvFile
     */
    public String getEnvShellPath();

    /**
     * returns the errorlog path
     * 
     * @return the errorlogPath
     */
    public String getErrorlogPath();

    /**
     * returns the Host
     * 
     * @return the Host
     */
    public String getHost();

    /**
     * A unique identifier used to relate the server with the network address
     * 
     * @return the unique identifier.
     */
    public Integer getId();

    /**
     * returns the interface path
     * 
     * @return String The current interface path
     */
    public String getInterfacesPath();

    /**
     * returns the server instance name
     * 
     * @return the instanceName
     */
    public String getName();

    /**
     * returns the primary interconnect address
     * 
     * @return the primaryAddress
     */
    public String getPrimaryAddress();

    /**
     * returns the primary Protocol Start
     * 
     * @return the primaryProtocolStart
     */
    public String getPrimaryProtocolStart();

    /**
     * returns the Primary protocol end <b>based on the endValue</b> start
     * 
     * @param endValue
     *            A end value for the protocol loop
     * @return A cluster primary protocol implementation between start and end value
     */
    public String getPrimaryProtocolEnd(int endValue);

    /**
     * returns the Primary protocol end <b>based on the endValue</b> start
     * 
     * @param endValue
     *            A end value for the protocol loop
     * @return A cluster primary protocol implementation between start and end value
     */
    public String getPrimaryProtocolEnd(Integer endValue);

    /**
     * returns the Query port number
     * 
     * @return the QueryPort
     */
    public String getQueryPort();

    /**
     * returns the Query transport string
     * 
     * @return the string
     */
    public String getQueryTransport();

    /**
     * returns the run parameters
     * 
     * @return the runParameters
     */
    public String getRunParameters();

    /**
     * get the server status
     * 
     * @return the server status
     */
    public int getRunState();

    /**
     * returns the secondary interconnect address
     * 
     * @return the secondaryAddress
     */
    public String getSecondaryAddress();

    /**
     * returns the secondary Protocol Start
     * 
     * @return the secondaryProtocolStart
     */
    public String getSecondaryProtocolStart();

    /**
     * returns the secondary protocol end <b>based on the endValue</b> start
     * 
     * @param endValue
     *            A end value for the protocol loop
     * @return A cluster secondary protocol implementation between start and end value
     */
    public String getSecondaryProtocolEnd(int endValue);

    /**
     * returns the Secondary protocol end <b>based on the endValue</b> start
     * 
     * @param endValue
     *            A end value for the protocol loop
     * @return A cluster secondary protocol implementation between start and end value
     */
    public String getSecondaryProtocolEnd(Integer endValue);

    /**
     * returns the sybase home path
     * 
     * @return the sybaseHome
     */
    public String getSybaseHome();

    /**
     * returns the TempDB database name
     * 
     * @return the tempDBDbName
     */
    public String getTempdbDbName();

    /**
     * returns the TempDB DB pagesize
     * 
     * @return the tempDBDbPageSize
     */
    public String getTempdbDbPageSize();

    /**
     * returns the TempDB DB Size
     * 
     * @return the tempDBDbSize
     */
    public String getTempdbDbSize();

    /**
     * returns the TempDB Device name
     * 
     * @return the tempDBDeviceName
     */
    public String getTempdbDeviceName();

    /**
     * returns the TempDB Device path
     * 
     * @return the tempDBDevicePath
     */
    public String getTempdbDevicePath();

    /**
     * returns the TempDB Device Size
     * 
     * @return the tempDBDeviceSize
     */
    public String getTempdbDeviceSize();

    /**
     * Write the debugging data to the standard debug stream.
     */
    public void logDebug();

    /**
     * sets the Agent port
     * 
     * @param port
     *            Set Agent Port Number
     */
    public void setAgentPort(String port);

    /**
     * specifies the aseHome
     * 
     * @param argsAseHome
     *            ASE HOME CANNOT BE NULL
     */
    public void setAseHome(String argsAseHome);

    /**
     * sets the ClusterConfigHome
     * 
     * @param csHome
     *            ClusterConfigHome cannot be null
     */
    public void setClusterConfigHome(String csHome);

    /**
     * sets the Env file
     * 
     * @param envFile
     *            env file path
     */
    public void setEnvShellPath(String envFile);

    /**
     * sets the errorlog path
     * 
     * @param errPath
     *            error log path
     */
    public void setErrorlogPath(String errPath);

    /**
     * sets the Host name
     * 
     * @param host
     *            Set host name
     */
    public void setHost(String host);

    /**
     * sets the Id
     * 
     * @param id
     *            A unique node id
     */
    public void setId(Integer id);

    /**
     * Set the interface file path
     * 
     * @param ifacesPath
     *            interface path
     */
    public void setInterfacesPath(String ifacesPath);

    /**
     * sets the IName
     * 
     * @param iName
     *            The name of ASE server
     */
    public void setName(String iName);

    /**
     * sets the Primary address
     * 
     * @param pAddress
     *            A primary address
     */
    public void setPrimaryAddress(String pAddress);

    /**
     * sets the Primary Protocol start
     * 
     * @param pProtocol
     *            Primary protocol implementation
     */
    public void setPrimaryProtocolStart(String pProtocol);

    /**
     * sets the Query Port
     * 
     * @param querPort
     *            Set Query Port
     */
    public void setQueryPort(String querPort);

    /**
     * sets the Query Transport
     * 
     * @param querTrans
     *            Set Query Transport
     */
    public void setQueryTransport(String querTrans);

    /**
     * sets the Run Parameters
     * 
     * @param runPams
     *            Set Run Parameters
     */
    public void setRunParameters(String runPams);

    /**
     * sets the server status
     * 
     * @param status
     *            status of the server as an integer
     */
    public void setRunState(int status);

    /**
     * sets the Secondary address
     * 
     * @param sAddress
     *            A secondary address
     */
    public void setSecondaryAddress(String sAddress);

    /**
     * sets the Secondary Protocol start
     * 
     * @param sProtocol
     *            secondary protocol implementation
     */
    public void setSecondaryProtocolStart(String sProtocol);

    /**
     * sets the SybaseHome
     * 
     * @param shome
     *            Sybase Home cannot be null
     */
    public void setSybaseHome(String shome);

    /**
     * sets the TempDB database name
     * 
     * @param tdbName
     *            TempDB database name
     */
    public void setTempdbDbName(String tdbName);

    /**
     * sets the TempDB Db Page Size
     * 
     * @param tdbPageSize
     *            TempDB Page Size
     */
    public void setTempdbDbPageSize(String tdbPageSize);

    /**
     * sets the TempDB Db Size
     * 
     * @param tdbDbSize
     *            TempDB database size
     */
    public void setTempdbDbSize(String tdbDbSize);

    /**
     * sets the TempDB DeviceName
     * 
     * @param tdbDevName
     *            TempDB Device Name
     */
    public void setTempdbDeviceName(String tdbDevName);

    /**
     * sets the TempDB Device path
     * 
     * @param tdbPath
     *            TempDB Device path
     */
    public void setTempdbDevicePath(String tdbPath);

    /**
     * sets the TempDB Device Size
     * 
     * @param tdbDevSize
     *            TempDB Device Size
     */
    public void setTempdbDeviceSize(String tdbDevSize);

    /**
     * return the node name of the clustered server.
     * 
     * @return the node name
     */
    public String getNode();

    /**
     * sets the node name of the clustered server.
     * 
     * @param node
     *            the node name
     */
    public void setNode(String node);

    /**
     * return the primary Port Start
     * 
     * @return the primaryPortStart
     */
    public String getPrimaryPortStart();

    /**
     * sets the primary Port Start
     * 
     * @param pPort
     *            primary port start
     */
    public void setPrimaryPortStart(String pPort);

    /**
     * return the secondary Port Start
     * 
     * @return the secondaryPortStart
     */
    public String getSecondaryPortStart();

    /**
     * sets the secondary Port Start
     * 
     * @param sPort
     *            secondary port start
     */
    public void setSecondaryPortStart(String sPort);

    /**
     * return the server instance log file
     * 
     * @return the logFile
     */
    public String getLogFile();

    /**
     * sets the log file
     * 
     * @param logFile
     *            log file
     */
    public void setLogFile(String logFile);

    /**
     * returns the current config file which created the entry for the server
     * 
     * @return the filename
     */
    public String getConfigFile();

    /**
     * Set the fully qualified file name of the config file which created the entry for the server
     * instance
     * 
     * @param configFile
     *            the config file
     */
    public void setConfigFile(String configFile);

    /**
     * Enumeration for the list of configured trace flags.
     * 
     * @return the enumeration of trace flags.
     */
    public Enumeration getTracesflags();

    /**
     * Adds a trace flag to the list. The trace flag is only added if it is not already in the list.
     * 
     * @param tf
     *            the trace flag to add.
     */
    public void addTracesflag(Integer tf);

    /** Clear all trace flags for the server. */
    public void clearAllTracesflags();

    /**
     * Removes a trace flag from the list.
     * 
     * @param tf
     *            the trace flag to remove.
     */
    public void removeTracesflags(Integer tf);

    /**
     * returns the ASE Additional run parameters.
     * 
     * @return String The current ASE Additional run parameters
     */
    public String getAddlRunParameters();

    /**
     * sets the ASE Additional run parameters.
     * 
     * @param runParams
     *            Entry Additional Run Parameters
     */
    public void setAddlRunParameters(String runParams);

    /**
     * Return the trace flags as a string. Each trace flag is separated by a blank.
     * 
     * @return the current trace flags.
     */
    public String getTraceflagsString();

    /**
     * Load the quorum information into the server entry
     * 
     * @param qInfo
     *            The quorum information
     * @throws QuorumException
     *             quorum api detected errors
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
     * return the server status.
     * 
     * @return the server status
     */
    public int getStatus();

    /**
     * sets the status.
     * 
     * @param status
     *            ASE server status
     */
    public void setStatus(int status);

    /**
     * Returns the instance properties of the entry.
     */
    public Properties getProperties();

    /**
     * returns the Public address
     * 
     * @return the publicAddress
     */
    public String getPublicAddress();

    /**
     * sets the public Address
     * 
     * @param pubAddress
     *            Public Address of the server
     */
    public void setPublicAddress(String pubAddress);

    /**
     * returns the backupServer port
     * 
     * @return the BackupServerPort
     */
    public String getBackupServerPort();

    /**
     * sets the backup server port
     * 
     * @param backupServerPort
     *            backup server port of the server
     */
    public void setBackupServerPort(String backupServerPort);

    /**
     * returns the xpServer port
     * 
     * @return the xPServerPort
     */
    public String getXpServerPort();

    /**
     * sets the xp server port
     * 
     * @param xpServerPort
     *            xp server port of the server
     */
    public void setXpServerPort(String xpServerPort);

    /**
     * returns the monitor server port
     * 
     * @return the MonitorServerPort
     */
    public String getMonitorServerPort();

    /**
     * sets the monitor server port number
     * 
     * @param monitorServerPort
     *            is the String value of the monitor server port number
     */
    public void setMonitorServerPort(String monitorServerPort);

    /**
     * returns the monitor server log file
     * 
     * @return the monitor server logFile
     */
    public String getMonitorServerLogFile();

    /**
     * sets the monitor server log file path
     * 
     * @param monitorServerLogFile
     *            the path to the monitor server log file
     */
    public void setMonitorServerLogFile(String monitorServerLogFile);

    /**
     * get the backup server name
     * 
     * @return the name of the backupserver
     */
    public String getBackupServerName();

    /**
     * set the backup server name
     * 
     * @param backupServerName
     *            the name of the backupserver
     */
    public void setBackupServerName(String backupServerName);

    /**
     * get backup server log file
     * 
     * @return the log file of backupserver
     */
    public String getBackupServerLogFile();

    /**
     * set the backup server log file
     * 
     * @param backupServerLogFile
     *            the log file of backupserver
     */
    public void setBackupServerLogFile(String backupServerLogFile);
}
