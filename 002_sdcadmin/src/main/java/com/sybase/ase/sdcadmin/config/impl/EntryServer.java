package com.sybase.ase.sdcadmin.config.impl;

import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.quorum.Quorum;
import com.sybase.ase.sdcadmin.quorum.QuorumException;
import com.sybase.ase.sdcadmin.quorum.QuorumInstance;
import com.sybase.ase.sdcadmin.util.FileUtil;
import com.sybase.ase.sdcadmin.util.PortUtil;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EntryServer extends EntryBase implements IServer, Comparable {
    //class variable for logger
    private static Log log = LogFactory.getLog(EntryServer.class);
    /**
     * Null until setId or loadQuorum assigns it; compareTo treats a null id as described there.
     */
    private Integer id;
    private String node;
    private String publicAddress;
    private String primaryAddress;
    private String primaryPortStart;
    private String secondaryAddress;
    private String secondaryPortStart;
    private String logFile;
    private String queryPort;
    private String queryTransport;
    private String agentPort;
    private String xpServerPort;
    private String tempdbDeviceName;
    private String tempdbDevicePath;
    private String tempdbDeviceSize;
    private String tempdbDbName;
    private String tempdbDbSize;
    private String tempdbDbPageSize;
    
    private String backupServerPort;
    
    private String monitorServerPort;
    
    private String monitorServerLogFile;
    
    /**
     * runState is an int, so a new entry reads STATE_NOTRUNNING until setRunState is called.
     */
    public final static int STATE_NOTRUNNING = 0;
    public final static int STATE_RUNNING = 1;
    private int runState;

    /*
     * Constructor Should never be called without name being provided
     */
    private EntryServer() {
        // Leaves the name empty; it can only be reached from inside this class.
        super("");
    }


    /*
     * Constructor
     */
    public EntryServer(String entryName) {
        super(entryName);
    }

    /* 
     * get the instance id
     */
    public Integer getId() {
        return id;
    }

    /*
     * set the instance id
     */	
    public void setId(Integer inst) {
        id = inst;
    }

    /*
     * compare the instance id
     */
    public int compareTo(Object instanceCompare) throws ClassCastException {
        // A null id on this side compares equal to anything. A set id sorts before an entry whose
        // id is null. Otherwise ids order ascending, so 2 against 5 gives -3. The cast, and its
        // ClassCastException, happens only when this id is set.
        int rtn = 0;
        if (getId() != null) {
            rtn = -1;
            EntryServer e = (EntryServer) instanceCompare;
            if (e.getId() != null) {
                rtn = getId().intValue() - e.getId().intValue();
            }
        }
        return rtn;
    }

    /*
     * get the primary address for instance
     */
    public String getPrimaryAddress() {
        return primaryAddress;
    }

    /*
     * set the primary address for instance
     */	
    public void setPrimaryAddress(String address) {
        primaryAddress = address;
    }

    /*
     * get the secondary address for instance
     */	
    public String getSecondaryAddress() {
        return secondaryAddress;
    }

    /*
     * set the secondary address for instance
     */	
    public void setSecondaryAddress(String address) {
        secondaryAddress = address;
    }

    /*
     * get the primary protocal start
     */	
    public String getPrimaryProtocolStart() {
        // The ProtocolStart and PortStart accessors share the same fields: primaryPortStart for
        // the primary pair, secondaryPortStart for the secondary pair.
        return primaryPortStart;
    }

    /*
     * set secondary protocal start
     */	
    public void setSecondaryProtocolStart(String portStart) {
        secondaryPortStart = portStart;
    }

    /*
     * get the secondary protocal start
     */	
    public String getSecondaryProtocolStart() {
        return secondaryPortStart;
    }

    /*
     * set the primary protocal start
     */	
    public void setPrimaryProtocolStart(String string) {
        primaryPortStart = string;
    }

    /*
     * Log instance detail information
     */
    public void logDebug() {

        // Log out the instance information
        try {
            log.debug("Cluster Instance[" + id + "] \"" + name + "\" Information:");
            log.debug("\tNode:                        " + node);
            log.debug("\tQuery Port:                  " + queryPort);
            log.debug("\tQueryTransport:              " + queryTransport);
            log.debug("\tAgent Port:                  " + agentPort);
            log.debug("\tPrimary Address:             " + primaryAddress);
            log.debug("\tPrimary Protocol Start:      " + primaryPortStart);
            log.debug("\tSecondary Address:           " + secondaryAddress);
            log.debug("\tSecondary Protocol Start:    " + secondaryPortStart);
            log.debug(FileUtil.removeControlCharacter("\tError Log File:              " + logFile));
            log.debug(FileUtil.removeControlCharacter("\tTemporary Device Name:       " + tempdbDeviceName));
            log.debug(FileUtil.removeControlCharacter("\tTemporary Device Path:       " + tempdbDevicePath));
            log.debug("\tTemporary Device Size:       " + tempdbDeviceSize);
            log.debug("\tTemporary Database Name:     " + tempdbDbName);
            log.debug("\tTemporary Database Size:     " + tempdbDbSize);
            log.debug("\tTemporary Database Page Size:" + tempdbDbPageSize);
            log.debug("\tAddl Run Parameters:         " + addlRunParameters);

        } catch (Exception e) {
            log.debug(e);
        }
    }

    /*
     * get the host name for instance
     */
    public String getHost() {
        // getHost/setHost and getNode/setNode share the node field.
        return node;
    }

    /*
     * set the host name for instance
     */	
    public void setHost(String node) {
        this.node = node;
    }


    /* 
     * get the query port for instance
     */ 
    public String getQueryPort() {
        return queryPort;
    }

    /* 
     * set the query port for instance
     */
    public void setQueryPort(String string) {
        queryPort = string;
    }

    /*
     * get the query transport string value
     */
    public String getQueryTransport() {
        return queryTransport;
    }

    /*
     * set the query transport string value
     */
    public void setQueryTransport(String string) {
        queryTransport = string;
    }

    /*
     * get the agent port
     */	
    public String getAgentPort() {
        return agentPort;
    }

    /*
     * set the agent port
     */	
    public void setAgentPort(String port) {
        agentPort = port;
    }

    /* 
     * get the run state
     */	
    public int getRunState() {
        return runState;
    }

    /*
     * get the run parameters
     */	
    public String getRunParameters() {
        // Run parameters are the base addlRunParameters field, so setRunParameters and
        // setAddlRunParameters change the same value.
        return addlRunParameters;
    }

    /* 
     * get the error log file path
     */	
    public String getErrorlogPath() {
        // getErrorlogPath and getLogFile both read logFile.
        return logFile;
    }

    /* 
     * get the temporary db size
     */	
    public String getTempdbDbSize() {
        return tempdbDbSize;
    }

    /* 
     * get the temporary db page size
     */	
    public String getTempdbDbPageSize() {
        return tempdbDbPageSize;
    }

    /* 
     * get the temporary db device path
     */	
    public String getTempdbDevicePath() {
        return tempdbDevicePath;
    }

    /* 
     * get the temporary db device size
     */	
    public String getTempdbDeviceSize() {
        return tempdbDeviceSize;
    }

    /* 
     * get the temporary db name
     */	
    public String getTempdbDbName() {
        return tempdbDbName;
    }

    /* 
     * get the temporary db device name
     */
    public String getTempdbDeviceName() {
        return tempdbDeviceName;
    }

    /*  
     * set the run state
     */ 
    public void setRunState(int state) {
        runState = state;
    }

    /* 
     * set the run parameters
     */
    public void setRunParameters(String parameters) {
        addlRunParameters = parameters;
    }

    /* 
     * set the error log file path
     */
    public void setErrorlogPath(String path) {
        logFile = path;
    }

    /* 
     * set the temp db size
     */
    public void setTempdbDbSize(String tempdbDbSize) {
        this.tempdbDbSize = tempdbDbSize;
    }

    /* 
     * set the instance name
     */
    public void setName(String name) {
        this.name = name;
    }

    /* 
     * set the temp db page size
     */
    public void setTempdbDbPageSize(String string) {
        tempdbDbPageSize = string;
    }

    /* 
     * set the temp device path
     */
    public void setTempdbDevicePath(String string) {
        tempdbDevicePath = string;
    }

    /* 
     * set the temp db device size
     */	
    public void setTempdbDeviceSize(String string) {
        tempdbDeviceSize = string;
    }

    /* 
     * set the temp db name
     */
    public void setTempdbDbName(String string) {
        tempdbDbName = string;
    }

    /* 
     * set the temp db device name
     */	
    public void setTempdbDeviceName(String string) {
        tempdbDeviceName = string;
    }

    /* 
     * get the node name
     */
    public String getNode() {
        return node;
    }

    /* 
     * set the node name
     */
    public void setNode(String string) {
        node = string;
    }

    /* 
     * get the primary protocol start
     */
    public String getPrimaryPortStart() {
        return primaryPortStart;
    }

    /* 
     * set the primary protocol start
     */
    public void setPrimaryPortStart(String string) {
        primaryPortStart = string;
    }

    /* 
     * get the secondary protocol start
     */
    public String getSecondaryPortStart() {
        return secondaryPortStart;
    }

    /* 
     * set the secondary protocol start
     */
    public void setSecondaryPortStart(String string) {
        secondaryPortStart = string;
    }

    /* 
     * get the log file name
     */
    public String getLogFile() {
        return logFile;
    }

    /* 
     * set the log file name
     */
    public void setLogFile(String string) {
        logFile = string;
    }

    /* 
     * get the primary protocol end port value
     */
    public String getPrimaryProtocolEnd(int instanceId) {
        return getPrimaryProtocolEnd(new Integer(instanceId));
    }

    /* 
     * get the primary protocol end value
     */
    public String getPrimaryProtocolEnd(Integer instanceId) {
        // The end port comes from the stored start string and the instance id passed in, not from
        // this entry's own id.
        return String.valueOf(PortUtil.calculatePortEnd(instanceId, primaryPortStart));
    }

    /* 
     * get the secondary protocol end port value
     */
    public String getSecondaryProtocolEnd(int instanceId) {
        return getSecondaryProtocolEnd(new Integer(instanceId));
    }

    /* 
     * get the secondary protocol end
     */
    public String getSecondaryProtocolEnd(Integer instanceId) {
        return String.valueOf(PortUtil.calculatePortEnd(instanceId, secondaryPortStart));
    }

    /* 
     * load quorum for the instance looked up by this entry's name
     */
    public void loadQuorum(Quorum quorumObj) throws QuorumException {
        // this.name must match an instance known to the quorum, because the id found for it
        // selects which instance is loaded.
        loadQuorum(quorumObj, quorumObj.getQuorumInstance(quorumObj.getInstanceId(this.name)));
    }

    /* 
     * load quorum with the quorum instance
     */
    public void loadQuorum(Quorum quorumObj, QuorumInstance instanceObj) throws QuorumException {
        // The base call fills traceflags, config file, interfaces path and the uids, falling back
        // to quorum-wide uids. The instance-specific fields are loaded after it.
        super.loadQuorum(quorumObj, instanceObj);
        id = new Integer(instanceObj.getInstanceId());
        node = instanceObj.getInstanceNode();
        primaryAddress = instanceObj.getPrimaryAddress();
        primaryPortStart = instanceObj.getPrimaryPortStart();
        secondaryAddress = instanceObj.getSecondaryAddress();
        secondaryPortStart = instanceObj.getSecondaryPortStart();
        logFile = instanceObj.getLogFile();
        // Instance ids are 1-based while the status array is 0-based, so id 1 reads element 0. An
        // id past the end of the array throws ArrayIndexOutOfBoundsException. This relies on id
        // having been assigned above.
        status = quorumObj.getQuorumStatus().getInstanceStatus()[id.intValue() - 1];
    }

    /* 
     * get the properties of instance
     */
    public Properties getProperties() {
        // Builds on the base keys, so the name is stored twice, under "Name" and "InstanceName".
        // The id goes in as an Integer, so getProperty("InstanceId") returns null and callers need
        // get. Any null field here, such as an unset publicAddress, queryPort or tempdb value,
        // is left out of the properties.
        Properties p = super.getProperties();
        putIfSet(p, "InstanceName", name);
        putIfSet(p, "NodeName", node);
        putIfSet(p, "PublicNetAddr", publicAddress);
        putIfSet(p, "QueryPort", queryPort);
        putIfSet(p, "InstanceId", id);
        putIfSet(p, "ASELogFile", logFile);
        putIfSet(p, "PrimaryNetAddr", primaryAddress);
        putIfSet(p, "SecondaryNetAddr", secondaryAddress);
        putIfSet(p, "PrimaryPortStart", primaryPortStart);
        putIfSet(p, "SecondaryPortStart", secondaryPortStart);
        putIfSet(p, "QueryTransport", queryTransport);
        putIfSet(p, "AgentPort", agentPort);
        putIfSet(p, "TempdbDeviceName", tempdbDeviceName);
        putIfSet(p, "TempdbDevicePath", tempdbDevicePath);
        putIfSet(p, "TempdbDeviceSize", tempdbDeviceSize);
        putIfSet(p, "TempdbDbName", tempdbDbName);
        putIfSet(p, "TempdbDbSize", tempdbDbSize);
        return p;
    }

    /* 
     * get the public address
     */
    public String getPublicAddress() {
        return publicAddress;
    }

    /* 
     * set the public address
     */
    public void setPublicAddress(String string) {
        publicAddress = string;
    }
    
    /* 
     * get the Backup Server port
     */
    public String getBackupServerPort() {
        return backupServerPort;
    }
    
    /*
     * set the Backup Server port
     */
    public void setBackupServerPort(String backupServerPort) {
        this.backupServerPort = backupServerPort;
    }

    /*
     * get the XP Server port
     */
    public String getXpServerPort() {
        return xpServerPort;
    }
    
    /*
     * set the XP Server port
     */
    public void setXpServerPort(String xpServerPort) {
        this.xpServerPort = xpServerPort;
    }

    /*
     * get the Monitor Server port
     */
    public String getMonitorServerPort() {
        return monitorServerPort;
    }
    
    /*
     * set the Monitor Server port
     */
    public void setMonitorServerPort(String monitorServerPort) {
        this.monitorServerPort = monitorServerPort;
    }
    
    public String getMonitorServerLogFile() {
	    	return this.monitorServerLogFile;
	}
	
	public void setMonitorServerLogFile(String monitorServerLogFile) {
	    	this.monitorServerLogFile = monitorServerLogFile;
	}

}
