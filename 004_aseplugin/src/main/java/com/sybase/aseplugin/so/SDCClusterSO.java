package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.PortUtil;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AuthenticationException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.JMXException;
import com.sybase.ua.LoginModuleNotFoundException;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.uaf.SyUAFASEEntry;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

import org.jdom.JDOMException;

/**
 * This class is to provide a structure for holding the ASE server's cluster
 * infomation and data state.
 */

public class SDCClusterSO extends ServerSO {
    private ICluster _cluster;

    /**
     * Sorted by "host:port" key, and this order decides which agent counts as "first". Values are
     * UAF entries.
     */
    private Map _discoveredAgents = new TreeMap();

    private Map _specifiedAgents = new TreeMap();

    /**
     * Values are agent proxies, possibly null, and the key order decides the agent returned as
     * "any" or "first".
     */
    private Map _participatingAgents = new TreeMap();

    private Map _discoveredPorts = new HashMap(); // available ports per node,

    // dispatched to instances when discovering

    private boolean _isMultiBackupServersActive;

    private boolean _isXPServerActive;

    private boolean _isMonitorServerActive;

    private int _discoveredPortSizeEachInst;

    /**
     * Holds every proxy created in this session, so releaseResources can disconnect them all.
     */
    private Map _cachedAgents = new TreeMap();

    private String agentUsername;

    // encrypted password
    private String agentEncryptedPassword = "";

    // protocols, default to udp
    private String primaryProtocol = "udp";

    private String secondaryProtocol; // optional second network

    // starting port
    private int startingPort = 49152;

    // cluster platform and os
    private String clusterPlatform = "";

    private String clusterOS = "";

    // cluster architecture type
    private int clusterArchType = 0;

    // does local SDC system has more than 1 network interfaces
    private boolean hasSecondaryNetwork = false;

    // network type, true means private, false means public network
    private boolean isPrivateNetwork = true;

    // constants for the Architecture types
    public static final int UNKNOWN_ARCH_TYPE = -1;

    public static final int AMD64_ARCH_TYPE = 0;

    public static final int SUN_ARCH_TYPE = 1;

    public static final int IA64_ARCH_TYPE = 2;

    public static final int PPC64_ARCH_TYPE = 3;

    // constants for drop cluster options

    public static int DROP_CLUSTER_OPTION_QUORUM_DEVICE = 1;

    public static int DROP_CLUSTER_OPTION_DB_DEVICES = 2;

    public static int DROP_CLUSTER_OPTION_LOGS = 4;

    public static int DROP_CLUSTER_OPTION_INTERFACES_ENTRIES = 8;

    public static int DROP_CLUSTER_OPTION_SERVER_CONFIG = 16;

    public static String INVALID_DEVICE_NAME = "temp";

    /**
     * 31 is 1+2+4+8+16, meaning every drop option.
     */
    private Integer dropClusterFlags = new Integer(31); // default all

    // automatically start cluster upon creation
    private boolean autoStartCluster;

    // available local physical addresses per host
    private Map _localAddressesMap = new HashMap(1);

    // LLT interconnect addresses per host
    private Map _lltAddressesMap = new HashMap(1);

    // ldap name server
    private String _ldpaServer = null;

    // vcs or private mode
    private boolean _isVCSMode = false;

    /**
     * Constructor
     * 
     * @param cluster
     *                the name of the ASE cluster.
     */
    public SDCClusterSO(String cluster) {
        super(cluster);
    }

    /**
     * creates a new instance and set platform
     */
    public SDCClusterSO(ASEConnectionInfo connInfo, ServerGroupSO server,
            SyUAFASEEntry entry) {
        super(connInfo, server, entry);
        // The platform is set before the OS. On a new object, setting the platform also clears
        // agents and drops servers, and these are still empty at this point.
        try {
            setClusterPlatform(entry.getAgentPlatform());
            setClusterOS(entry.getAgentOperatingSystem());
        } catch (ClusterConfigException e) {
            // this should not happen
        }
    }

    /**
     * Finalize method
     * 
     * @exception Throwable
     *                thrown by the finalize of the parents fails
     */
    @Override
    protected void finalize() throws Throwable {
        // Resources are released before the parent finalizes.
        releaseResources();
        super.finalize();
    }

    /**
     * cleanup by disconnecting and clearing all caches
     */
    public void releaseResources() {
        // close all agent connection and clear up cache
        for (Iterator i = _cachedAgents.entrySet().iterator(); i.hasNext();) {
            // Connected proxies are disconnected before the caches are cleared. Otherwise the open
            // connections would no longer be reachable.
            Map.Entry entry = (Map.Entry) i.next();
            SDCClusterAgentProxy agent = (SDCClusterAgentProxy) entry
                    .getValue();
            if (agent.isConnected()) {
                agent.disconnect();
            }
        }

        // clear agent cache
        _discoveredAgents.clear();
        _specifiedAgents.clear();
        _cachedAgents.clear();
        _participatingAgents.clear();
        _localAddressesMap.clear();
        _lltAddressesMap.clear();
        _discoveredPorts.clear();
    }

    /**
     * Retrieve the configure server's connectStatus
     * 
     * @return the "yes" message if connected to the cluster, otherwise the
     *         "no" message
     */
    private String getConnectedStatus() {
        String full_connected = ASEUtils.getString("MSG_YES");
        String disconnected = ASEUtils.getString("MSG_NO");
        // The status depends only on whether getConnection() returns a connection.
        return getConnection() == null ? disconnected : full_connected;
    }

    public IServer getFirstServer() {
        IServer returnedServer = null;

        IServer[] servers = getCluster().getServersArray();
        if (servers != null && servers.length > 0) {
            returnedServer = servers[0];
        }
        return returnedServer;
    }

    /**
     * create ASEConnectionInfo for the cluster from instance 1
     */
    public ASEConnectionInfo createClusterConnectionInfo() {
        ASEConnectionInfo connInfo = null;

        // Built from the instance with id 1 only, and returns null when the cluster has none. A
        // non-numeric query port makes parseInt throw NumberFormatException.
        IServer server = getCluster().getServer(new Integer(1));
        if (server != null) {
            // set host
            connInfo = new ASEConnectionInfo();
            connInfo.host = server.getNode();

            // set port
            connInfo.port = Integer.parseInt(server.getQueryPort());

            connInfo.setUserName("sa");
            connInfo.setPassword("");
            connInfo.setRMIPort(server.getAgentPort());
        }

        return connInfo;
    }

    /**
     * Create an ASE Connection for the given connection info.
     * 
     * @return The ASE Connection for the given connection info.
     */
    public ASConnection getASConnection(ASEConnectionInfo info)
            throws Exception {
        ASConnection conn = new ASConnection(info, 0);
        return conn;
    }

    /**
     * get the cluster
     * 
     * @return the reference to the this cluster
     */
    @Override
    public ICluster getCluster() {
        return _cluster;
    }

    /**
     * set the cluster
     * 
     * @param cluster
     *                  the reference to the this cluster
     */
    public void setCluster(ICluster cluster) {
        _cluster = cluster;
    }

    /**
     * intialize multiple secondary instance and set port size for each
     * instances created on one node based on the configuration desription for
     * this cluster NOTE: this is a special case that only for discover cluster
     * 
     * @param _auxServerSO
     *                  the entry of aux servers for this cluster
     */
    public void initAuxServers(ServerSO _auxServerSO) {
        // One port is always counted for the query port, and one more for each active aux server,
        // so the result ranges from 1 to 4. The backup server counts only when exactly two backup
        // servers are defined.
        int portSizeEachInst = 1;
        try {
            // set number of secondary instance
            if (_auxServerSO.getNumberOfBackupServersDefined(getCluster()) == 2) {
                // Recorded only when exactly two backup servers are defined. Otherwise the flag
                // keeps its earlier value.
                _isMultiBackupServersActive = _auxServerSO
                        .isBackupServerActive(getCluster());
                if (_isMultiBackupServersActive) {
                    portSizeEachInst = portSizeEachInst + 1;
                }
            }
            // Only the first element of the returned flags is used.
            _isMonitorServerActive = _auxServerSO
                    .isMonitorServerActive(getCluster())[0];
            if (_isMonitorServerActive) {
                portSizeEachInst = portSizeEachInst + 1;
            }
            _isXPServerActive = _auxServerSO
                    .isXPServerActive(getCluster())[0];
            if (_isXPServerActive) {
                portSizeEachInst = portSizeEachInst + 1;
            }
        } catch (Exception flayToLoadAuxServers) {
            // do not block any action if fail to collect aux servers
        }

        // set discovered port size for each instance
        setDiscoveredPortSizeEachInst(portSizeEachInst);
    }

    /**
     * Retrieve the name of the cluster.
     * 
     * @return The name of the cluster, or null if there is no cluster.
     */
    @Override
    public String getClusterName() {
        if (_cluster == null) {
            return null;
        }
        return _cluster.getName().trim();
    }

    /**
     * Retrieve the number of instances in the cluster
     * 
     * @return The number of instances in the cluster.
     */
    public int getNumberOfInstances() {
        if (_cluster == null) {
            return 0;
        }

        return _cluster.getServersArray().length;
    }

    /**
     * Retrieve the cluster's max instances number
     * 
     * @return the cluster's max instances number
     */
    public int getMaxInstances() {
        int max = 0;
        if (_cluster != null) {
            max = _cluster.getMaxInstances();
        }
        return max;
    }

    /**
     * set the cluster's max instances number
     * 
     * @param max
     *                the integer value from the cluster's config file
     */
    public void setMaxInstances(int max) {
        if (_cluster != null) {
            _cluster.setMaxInstances(new Integer(max));
        }
    }

    /**
     * Retrieve the cluster's next instance id, a new server during add server
     * process
     * 
     * @return the next instance id
     */
    public int getNextInstanceId() {
        int id = 0;
        if (_cluster != null) {
            id = _cluster.getNextId();
        }
        return id;
    }

    /**
     * Determine the cluster containing the server by server's name
     * 
     * @param serverName
     *                  the server's name
     * @return true if the serverName exists in cluster, and the cluster is
     *         cofigured
     */
    public boolean containsServer(String serverName) {
        boolean exists = false;
        if (_cluster != null) {
            exists = _cluster.containsServer(serverName);
        }
        return exists;
    }

    /**
     * add a new server for this cluster according to spcified server id and
     * cluster
     */
    public void addServer(int instId, IServer newServer)
            throws ClusterConfigException {
        if (_cluster != null) {
            _cluster.addServer(new Integer(instId), newServer);
        }
    }

    /**
     * have-been-logged-in(creating) agent entries are cached during specified
     * agent page
     * 
     * @return Map collection of user specified multicast address and port
     */
    public Map getSpecifiedAgents() {
        return _specifiedAgents;
    }

    /**
     * user may want to add/remove agent address among sessions, we need a
     * backup of the already-logged in agents
     */
    public void addSpecifiedAgent(String key, SyUAFEntry entry) {
        _specifiedAgents.put(key, entry);
    }

    /**
     * Retrieve the Map of multicast agent address and port discovered during
     * add server
     * 
     * @return Map collection of multicast address and port for all discoverd
     *         agent
     */
    public Map getDiscoveredAgents() {
        return _discoveredAgents;
    }

    /**
     * user may want to add/remove agent address among sessions, we need a
     * backup the discoverd agents that are not automatically applied to
     * participating agent list
     */
    public void addDiscoveredAgent(String key, SyUAFEntry entry) {
        _discoveredAgents.put(key, entry);
    }

    /**
     * user may want to add/remove agent address among sessions, we need a
     * backup the discoverd agents that are not automatically applied to
     * participating agent list. the key is built from host and port
     */
    public void addDiscoveredAgent(String host, String port, SyUAFEntry entry) {
        addDiscoveredAgent(getMapKey(host, port), entry);
    }

    /**
     * remove all discovered agent
     */
    public void clearDiscoveredAgents() {
        _discoveredAgents.clear();
    }

    /**
     * cache all agent proxies that are created, in case user cancels, we need
     * to disconnect
     */
    public void cacheAgent(SDCClusterAgentProxy selectedModel) {
        String key = getMapKey(selectedModel.getHost(), selectedModel.getPort());
        _cachedAgents.put(key, selectedModel);
    }

    /**
     * get the agent cache, release all agent connections when a user cancels
     * otherwise we need to keep the agents cached in case the user goes back
     */
    public Map getCachedAgents() {
        return _cachedAgents;
    }

    /**
     * get the participating agents (or the ones that users choose)
     * 
     * @return Map collection of selected agent information
     */
    public Map getParticipatingAgents() {
        return _participatingAgents;
    }

    /**
     * add a new agent to the list of participating agents for this cluster,
     * this agent must be an existing discovered and connected agent
     * 
     * @param host
     *                host name, ip, or node id
     * @param port
     *                RMI port
     * @param username
     *                connection credential
     * @param password
     *                connection credential
     * @throws Exception
     *                 if the agent proxy cannot be created
     */
    public void addParticipatingAgent(String host, String port,
            String username, String password) throws Exception {
        String key = getMapKey(host, port);

        // look for agent from cache
        SDCClusterAgentProxy dtp = getCachedAgent(host, port);

        // Reuses a cached proxy when there is one. Otherwise a proxy is built only from a
        // discovered entry, and that proxy is cached so releaseResources can disconnect it.
        if (dtp == null) {
            SyUAFEntry entry = (SyUAFEntry) _discoveredAgents.get(key);
            if (entry != null) {
                dtp = new SDCClusterAgentProxy(entry, username, password);
                cacheAgent(dtp);
            }
        }

        // When the agent is neither cached nor discovered, the key is still added, mapped to null.
        _participatingAgents.put(key, dtp);
    }

    /**
     * remove an agent from this cluster's the list of participating agents
     * during the cluster-creation time
     * 
     * @param host
     *                host name, ip, or node id
     * @param port
     *                RMI port
     */
    public void removeParticipatingAgent(String host, String port) {
        String key = getMapKey(host, port);
        if (_participatingAgents.get(key) != null) {
            _participatingAgents.remove(key);
        }
    }

    /**
     * remove all agents from this cluster's the list of participating agents
     * during the cluster-creation time
     */
    public void removeAllParticipatingAgents() {
        if (_participatingAgents != null) {
            _participatingAgents.clear();
        }
    }

    /**
     * has defined secondary backup server
     * 
     * @return if the secondary instance is identified for this node
     */
    public boolean isMultiBackupServersActive() {
        return _isMultiBackupServersActive;
    }

    /**
     * has defined secondary XP server
     * 
     * @return if the XPServer instance is identified for this node
     */
    public boolean isXPServerActive() {
        return _isXPServerActive;
    }

    /**
     * has defined secondary monitor server
     * 
     * @return if the monitor server instance is identified for this node
     */
    public boolean isMonitorServerActive() {
        return _isMonitorServerActive;
    }

    /**
     * set port count dispatched to each inst when discovering
     * 
     * @param portSize
     *                the port count for each instance
     */
    public void setDiscoveredPortSizeEachInst(int portSize) {
        _discoveredPortSizeEachInst = portSize;
    }

    /**
     * get port count dispatched to each inst when discovering
     * 
     * @return the port count for each instance
     */
    public int getDiscoveredPortSizeEachInst() {
        return _discoveredPortSizeEachInst;
    }

    /**
     * set available ports on a node
     */
    public void setDiscoveredPorts(Hashtable<String, Integer[]> discoveredPorts) {
        // The table is stored as given, not copied, so later remove and clear calls here change
        // the caller's table. Values must be Integer arrays in preference order, keyed by node
        // name without any ":suffix".
        _discoveredPorts = discoveredPorts;
    }

    /**
     * remove all available ports on specified node
     */
    public void removeDiscoveredPorts(String nodeName) {
        _discoveredPorts.remove(nodeName);
    }

    /**
     * remove all available ports on this cluster
     */
    public void clearDiscoveredPorts() {
        _discoveredPorts.clear();
    }

    /**
     * to check if this port has dispatched on target server
     */
    private boolean isPortDispatched(String testPort, IServer targetInst) {
        IServer[] servers = getCluster().getServersArray();
        List serversOnSameNode = new ArrayList();

        for (int i = 0; i < servers.length; i++) {
            if (getNodeName(servers[i]).equals(getNodeName(targetInst))) {
                serversOnSameNode.add(servers[i]);
            }
        }

        // The target is added itself because it may not belong to the cluster yet. Its own
        // already-set ports then count as taken, so repeated dispatches to one instance give
        // distinct ports.
        serversOnSameNode.add(targetInst);

        Iterator instItor = serversOnSameNode.iterator();
        while (instItor.hasNext()) {
            IServer serverTmp = (IServer) instItor.next();

            String[] serverPorts = new String[] {
                    serverTmp.getQueryPort(),
                    serverTmp.getBackupServerPort(),
                    serverTmp.getMonitorServerPort(),
                    serverTmp.getXpServerPort() };

            for (int i = 0; i < serverPorts.length; i++) {
                // Unset ports are skipped and never block a candidate.
                if (ASEUtils.isNullOrEmpty(serverPorts[i])) {
                    continue;
                }
                if (serverPorts[i].equals(testPort)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * disptach a single available port for an instance according to prefered
     * sequence
     */
    private Integer dispatchAnPort(IServer targetInst) {
        String nodeName = getNodeName(targetInst);

        if (ASEUtils.isNullOrEmpty(nodeName)) {
            return null;
        }

        Integer[] sdcDiscoveredPorts = (Integer[]) _discoveredPorts
                .get(nodeName);

        if (null == sdcDiscoveredPorts) {
            return null;
        }

        // Candidates are tried in array order, so the array order is the order of preference.
        // Returns the first port not yet used on the node or by the target.
        for (int i = 0; i < sdcDiscoveredPorts.length; i++) {
            if (!isPortDispatched(sdcDiscoveredPorts[i].toString(), targetInst)) {
                return sdcDiscoveredPorts[i];
            }
        }

        return null;
    }

    /**
     * disptach available ports computed for instances identified on first node
     * after discovering. ensure ports are utilized as much as possible
     */
    public void dispatchDiscoveredPorts(IServer targetInst) {
        // With nothing discovered, the instance keeps all its existing ports.
        if (_discoveredPorts.size() == 0) {
            return;
        }

        // dispatch discovered query port
        Integer dispatchPort = dispatchAnPort(targetInst);
        if (dispatchPort != null) {
            targetInst.setQueryPort(dispatchPort.toString());
        }

        // dispatch ports for the active aux servers
        if (isMultiBackupServersActive()) {
            dispatchPort = dispatchAnPort(targetInst);
            if (dispatchPort != null) {
                targetInst.setBackupServerPort(dispatchPort.toString());
            }
        }

        if (isXPServerActive()) {
            dispatchPort = dispatchAnPort(targetInst);
            if (dispatchPort != null) {
                targetInst.setXpServerPort(dispatchPort.toString());
            }
        }

        if (isMonitorServerActive()) {
            dispatchPort = dispatchAnPort(targetInst);
            if (dispatchPort != null) {
                targetInst.setMonitorServerPort(dispatchPort.toString());
            }
        }
    }

    /**
     * get node name from server entry
     */
    private String getNodeName(IServer targetInst) {
        String nodeName = targetInst.getNode();
        // Strips a ":suffix" from the node. For example, "host1:9999" becomes "host1", which is
        // the key used in _discoveredPorts.
        if (nodeName != null && nodeName.indexOf(":") >= 0) {
            nodeName = nodeName.substring(0, nodeName.indexOf(":")).trim();
        }

        return nodeName;
    }

    /**
     * generate a unique key for agent entry
     * 
     * @param host
     *                host name
     * @param port
     *                RMI port
     * @return a unique key (host:port) for agent entry
     */
    public static String getMapKey(String host, String port) {
        // Keys have the form "host:port", for example "node1:4992". Every agent map in this class
        // is keyed this way.
        return new String(host + ":" + port);
    }

    /**
     * parse agent uniuqe key return the orignial host and port.
     * 
     * @param key
     *                unique key for agent entry that was originally created by
     *                calling getMapKey method
     * @return host, port array
     */
    public static String[] parseMapKey(String key) {
        String[] hostPort = new String[2];
        // Splits at the first colon, so the host part must not contain one. For example,
        // "node1:4992" gives {"node1", "4992"}.
        hostPort[0] = key.substring(0, key.indexOf(":"));
        hostPort[1] = key.substring(key.indexOf(":") + 1);
        return hostPort;
    }

    /**
     * get clear text agent password
     */
    public String getAgentPassword() {
        return ASEUtils.decryptPassword(agentEncryptedPassword);
    }

    /**
     * get agent username
     */
    public String getAgentUsername() {
        return agentUsername;
    }

    /**
     * get starting port
     */
    public int getStartingPort() {
        return startingPort;
    }

    /**
     * get number of networks
     */
    public int getNumberOfNetworks() {
        return (hasSecondaryNetwork() ? 2 : 1);
    }

    /**
     * does user specified multiple protocols when creating the cluster
     */
    public boolean hasSecondaryNetwork() {
        // Requires the cluster to be set. A blank secondary interconnect counts as none.
        String secondary = this._cluster.getSecondaryInterconnect();
        if (secondary != null && secondary.trim().length() != 0) {
            return true;
        }
        return false;
    }

    /**
     * set whether a secondary network is used
     */
    public void setHasSecondaryNetwork(boolean b) {
        hasSecondaryNetwork = b;
    }

    /**
     * is user real specified this cluster is private or public, xml value
     * private = true
     */
    public boolean isPrivateNetwork() {
        return isPrivateNetwork;
    }

    /**
     * set to use private network or not
     */
    public void setIsPrivateNetwork(boolean b) {
        isPrivateNetwork = b;
    }

    /**
     * get primary protocol
     */
    public String getPrimaryProtocol() {
        return primaryProtocol;
    }

    /**
     * get secondary protocol
     */
    public String getSecondaryProtocol() {
        return secondaryProtocol;
    }

    /**
     * set agent username
     */
    public void setAgentUsername(String username) {
        this.agentUsername = username;
    }

    /**
     * set agent password
     */
    public void setAgentPassword(String password) {
        this.agentEncryptedPassword = ASEUtils.encryptPassword(password);
    }

    /**
     * set starting port
     */
    public void setStartingPort(int port) {
        this.startingPort = port;
    }

    /**
     * set primary protocol
     */
    public void setPrimaryProtocol(String protocol) {
        primaryProtocol = protocol;
    }

    /**
     * set secondary protocol
     */
    public void setSecondaryProtocol(String protocol) {
        secondaryProtocol = protocol;
    }

    /**
     * set auto start option
     */
    public void setAutoStartCluster(boolean b) {
        this.autoStartCluster = b;
    }

    /**
     * set the map of device available sizes
     */
    public void setDeviceAvailableSizeMap(Map deviceAvailableSizeMap) {
        this.deviceAvailableSizeMap = deviceAvailableSizeMap;
    }

    /**
     * get cluster's platform
     */
    public String getClusterPlatform() {
        return clusterPlatform;
    }

    /**
     * set cluster's platform. while at it, set cluster architecture type
     * 
     * @param platform
     *                platform string
     */
    public void setClusterPlatform(String platform)
            throws ClusterConfigException {
        // When the platform is unchanged, the method returns here and participating agents and
        // servers are kept. Any change clears participating agents and drops every server below.
        if (platform == null ? this.clusterPlatform == null
                : platform.equals(this.clusterPlatform)) {
            // platform has not been changed
            return;
        }

        // remove agent from cluster
        removeAllParticipatingAgents();

        // update copy of platform value
        this.clusterPlatform = platform;

        // set logical arch type
        String archType = "";
        if (platform == null || platform.trim().length() == 0) {
            clusterArchType = UNKNOWN_ARCH_TYPE;
        } else {
            archType = clusterPlatform.toLowerCase();
            // Matching is a case-insensitive substring test, checked in this order. "amd64" is
            // tested before the others, and "sparc" or "sun" both map to SUN.
            if (archType.indexOf("amd64") >= 0) {
                clusterArchType = AMD64_ARCH_TYPE;
            } else if ((archType.indexOf("sparc") >= 0)
                    || (archType.indexOf("sun") >= 0)) {
                clusterArchType = SUN_ARCH_TYPE;
            } else if (archType.indexOf("ia64") >= 0) {
                clusterArchType = IA64_ARCH_TYPE;
            } else if (archType.indexOf("ppc64") >= 0) {
                clusterArchType = PPC64_ARCH_TYPE;
            } else {
                // architecture not specified, or unknown
                clusterArchType = UNKNOWN_ARCH_TYPE;
            }
        }

        // remove all cluster nodes
        if (_cluster != null) {
            IServer[] servers = _cluster.getServersArray();
            if (servers.length > 0) {
                for (int i = 0; i < servers.length; i++) {
                    _cluster.dropServer(servers[i].getName());
                }
            }
        }
    }

    /**
     * get cluster's architecture type, userfull in cluster initialization stage
     */
    public int getClusterArchType() {
        return clusterArchType;
    }

    /**
     * is agent running the same cluster arch type
     */
    public boolean isMatchingArchitecture(String tplatform, String tos) {
        int archType = -1;

        // set logical arch type
        if (tplatform.toLowerCase().indexOf("amd") >= 0) {
            archType = AMD64_ARCH_TYPE;
        } else if ((tplatform.toLowerCase().indexOf("sparc") >= 0)
                || (tplatform.toLowerCase().indexOf("sun") >= 0)) {
            archType = SUN_ARCH_TYPE;
        } else if (tplatform.toLowerCase().indexOf("ia64") >= 0) {
            archType = IA64_ARCH_TYPE;
        } else if (tplatform.toLowerCase().indexOf("ppc64") >= 0) {
            archType = PPC64_ARCH_TYPE;
        } else {
            // architecture not specified, or unknown
            archType = UNKNOWN_ARCH_TYPE;
        }

        // The OS is compared, ignoring case, only for AMD64 agents and only once a cluster OS is
        // known. For every other type, the architecture alone decides.
        if (archType == AMD64_ARCH_TYPE && clusterOS.length() > 0) {
            return (archType == clusterArchType && clusterOS
                    .equalsIgnoreCase(tos));
        } else {
            return (archType == clusterArchType);
        }
    }

    /**
     * retrieve participating node names for display. a host with a single
     * agent is shown by host name, otherwise by host:port.
     * 
     * @return the sorted participating node names
     */
    public List getParticipatingNodeNames4Display() {
        List nodeNames = new ArrayList();
        Set nodeNameSet = new HashSet();
        Set dupSet = new HashSet();

        Set s = _participatingAgents.entrySet();

        for (Iterator i = s.iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            // get host name
            String nodeName = key.substring(0, key.indexOf(":"));
            if (!nodeNameSet.contains(nodeName)) {
                nodeNameSet.add(nodeName);
            } else {
                if (!dupSet.contains(nodeName)) {
                    dupSet.add(nodeName);
                }
            }
            if (!nodeNames.contains(key)) {
                nodeNames.add(key);
            }
        }

        // Leaves only hosts that have a single agent. For example, keys a:1, a:2 and b:1 display
        // as "a:1", "a:2" and "b", sorted.
        nodeNameSet.removeAll(dupSet);

        List finalNodeNames = new ArrayList();
        if (!nodeNameSet.isEmpty()) {
            Iterator ni = nodeNames.iterator();
            while (ni.hasNext()) {
                String nodeKey = (String) ni.next();
                String nodeName = nodeKey.substring(0, nodeKey.indexOf(":"));
                if (nodeNameSet.contains(nodeName)) {
                    finalNodeNames.add(nodeName);
                } else {
                    finalNodeNames.add(nodeKey);
                }
            }
        } else {
            // Every host has several agents, so the full keys are shown.
            finalNodeNames = nodeNames;
        }

        Collections.sort(finalNodeNames);

        return finalNodeNames;
    }

    /**
     * retrieve participating node names
     * 
     * @return the sorted participating node names
     */
    public List getParticipatingNodeNames() {
        List nodeNames = new ArrayList();

        Map.Entry me;
        Set s = _participatingAgents.entrySet();
        Iterator i = s.iterator();
        while (i.hasNext()) {
            me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            String[] unpackedKey = SDCClusterSO.parseMapKey(key);
            // compose returned node names from host and port
            nodeNames.add(SDCClusterAgentUtils.getNodeAddress(unpackedKey[0],
                    unpackedKey[1]));
        }

        Collections.sort(nodeNames);

        return nodeNames;
    }

    /**
     * get cached agent proxy
     */
    public SDCClusterAgentProxy getCachedAgent(String host, String port) {
        String key = getMapKey(host, port);
        return (SDCClusterAgentProxy) _cachedAgents.get(key);
    }

    /**
     * get agent proxy, by username/password or UAF name
     */
    public SDCClusterAgentProxy getAgent(String host, String port,
            String username, String password) throws Exception {
        String key = getMapKey(host, port);

        // look for agent proxy from cache
        SDCClusterAgentProxy dtp = getCachedAgent(host, port);

        // A cached proxy keeps its connection state, but its credentials are replaced with the
        // ones given.
        if (dtp != null) {
            dtp.setUsername(username);
            dtp.setPassword(password);
        } else {
            // A discovered UAF entry is preferred. A bare host and port are used only for agents
            // never discovered.
            SyUAFEntry entry = (SyUAFEntry) _discoveredAgents.get(key);
            if (entry != null) {
                dtp = new SDCClusterAgentProxy(entry, username, password);
            } else {
                dtp = new SDCClusterAgentProxy(host, port, username, password);
            }
            cacheAgent(dtp);
        }

        return dtp;
    }

    /**
     * get any participating agent
     */
    public SDCClusterAgentProxy getAnyParticipatingAgent() throws Exception {
        SDCClusterAgentProxy ret = null;
        // In a TreeMap this is the entry with the smallest key. An empty map makes next() throw
        // NoSuchElementException, so callers need at least one participating agent.
        ret = (SDCClusterAgentProxy) ((Map.Entry) _participatingAgents
                .entrySet().iterator().next()).getValue();
        return ret;
    }

    /**
     * get specific participating agent
     */
    public SDCClusterAgentProxy getParticipatingAgent(String mapKey)
            throws Exception {
        SDCClusterAgentProxy ret = null;
        ret = (SDCClusterAgentProxy) _participatingAgents.get(mapKey);
        return ret;
    }

    /**
     * get the first participating agent UAF entry
     */
    public SyUAFASEEntry getFirstUAFEntry() throws Exception {
        SyUAFASEEntry entry = null;
        if (!_participatingAgents.isEmpty()) {
            // Uses the agent whose key sorts first. Returns null when the map is empty or the
            // agent's entry is not an ASE entry.
            SDCClusterAgentProxy agent = (SDCClusterAgentProxy) ((Map.Entry) _participatingAgents
                    .entrySet().iterator().next()).getValue();
            if (agent.getUafEntry() instanceof SyUAFASEEntry) {
                entry = (SyUAFASEEntry) agent.getUafEntry();
            }
        }
        return entry;
    }

    // DEVICE CONFIGURATION

    //
    // devices
    //
    private Map devices = new TreeMap(); // unique

    // devices sizes
    private Map deviceAvailableSizeMap = new HashMap(3); // master and SDC

    // system devices

    /**
     * get devices.
     */
    public Map getDevices() {
        return devices;
    }

    /**
     * Returns all of the user-defined devices.
     * 
     * @return the list of user-defined devices
     */
    public List getExtraUserDevices() {
        List result = new ArrayList(1);
        Map.Entry me;
        Set s = devices.entrySet();
        Iterator i = s.iterator();
        while (i.hasNext()) {
            me = (Map.Entry) i.next();
            String key = (String) me.getKey();
            DatabaseDeviceSO dds = (DatabaseDeviceSO) me.getValue();
            // The three system devices are excluded, and every other device counts as
            // user-defined.
            if (!key.equals("master")
                    && !key.equals("sysprocsdev")
                    && !key.equals("systemdbdev")) {
                result.add(dds);
            }
        }
        return result;
    }

    /**
     * answer the state of the auto start option.
     * 
     * @return if the cluster is to be started following its creation
     * @see #autoStartCluster
     */
    public boolean isAutoStartCluster() {
        return autoStartCluster;
    }

    /**
     * Returns the list of devices available size
     * 
     * @return the list of devices available size
     */
    public Map getDeviceAvailableSizeMap() {
        return deviceAvailableSizeMap;
    }

    /**
     * Retrieve all devices.
     * 
     * @return all devices as a Collection object
     */
    public Collection getDevicesAsCollection() {
        return devices.values();
    }

    /**
     * Retrieve device by name
     * 
     * @param name
     *                name of the device
     * @return the device or null if it doesn't exist
     */
    public DatabaseDeviceSO getDevice(String name) {
        return (DatabaseDeviceSO) devices.get(name);
    }

    /**
     * Add a new device to the list of devices
     * 
     * @param dds
     *                the device
     */
    public void addDevice(DatabaseDeviceSO dds) {
        devices.put(dds.getName(), dds);
    }

    /**
     * does a device with the name specified currently exist?
     * 
     * @param name
     *                the device name
     * @return does the device with the name specified currently exist?
     */
    public boolean hasDevice(String name) {
        return devices.containsKey(name);
    }

    /**
     * remove device from list of existing extended devices
     * 
     * @param name
     *                the device name
     */
    public void removeDevice(String name) {
        devices.remove(name);
    }

    /**
     * obtain the size available on a device
     * 
     * @param name
     *                device name
     * @return size available for a valid device name, otherwise -1
     */
    public int getDeviceSizeAvailable(String name) {
        // retrieve cached value if possible
        Integer i = (Integer) deviceAvailableSizeMap.get(name);
        // Cached or overridden sizes are looked up with the name as given. Computed sizes are
        // stored under the trimmed name.
        if (i != null) {
            return i.intValue();
        }

        name = name.trim();
        DatabaseDeviceSO dds = getDevice(name);
        if (null == dds) {
            return -1;
        }

        int size = DBSizeUtil.toIntMB(dds.getDatabaseDeviceSize());
        int diff = 0;

        if (name.equals("master")) {
            diff = DBSizeUtil.toIntMB(_cluster.getMasterDatabaseSize());
        } else if (name.equals("sysprocsdev")) {
            diff = DBSizeUtil.toIntMB(_cluster
                    .getSystemProcedureDatabaseSize());
        } else if (name.equals("systemdbdev")) {
            diff = DBSizeUtil.toIntMB(_cluster.getSystemDatabaseSize());
        }

        // Only the three system devices reserve space for their database. For example, a 200 MB
        // master device holding a 60 MB master database leaves 140. Any other device reports its
        // full size.
        size = size - diff;

        // cache the value
        deviceAvailableSizeMap.put(name, new Integer(size));

        return size;
    }

    /**
     * set the size available on a device. overriding the actual value on the
     * machine is useful when I simulate other devices are extended on nodes and
     * allow a user to extend other databases, including master database and
     * system databases on the cluster.
     */
    public void setDeviceSizeAvailable(String name, int size) {
        deviceAvailableSizeMap.put(name, new Integer(size));
    }

    /**
     * Validate an identifier.
     * 
     * @param id
     *                the string to be validated
     * @return true or false
     */
    public static boolean validateIdentifier(String id) {
        boolean result = true;

        // check null and zero length
        if (id == null || id.length() <= 0) {
            return false;
        }

        // check for length usage of a id string is 27 characters
        if (id.length() > 27) {
            result = false;
        } else {
            result = Pattern.matches("^[a-zA-Z]\\w*", id);
        }

        return result;
    }

    /**
     * get available local physical addresses
     */
    public Map getLocalAddressesMap() {
        return _localAddressesMap;
    }

    /**
     * cache available local physical addresses
     */
    public void addLocalAddressesMap(String host, String[] addrs) {
        _localAddressesMap.put(host, addrs);
    }

    /**
     * get LLT interconnect addresses
     */
    public Map getLLTAddressesMap() {
        return _lltAddressesMap;
    }

    /**
     * cache LLT interconnect addresses
     */
    public void addLLTAddressesMap(String host, List lltAddrs) {
        _lltAddressesMap.put(host, lltAddrs);
    }

    /**
     * set the drop cluster flags from the selected options
     */
    public void setDropClusterFlags(boolean quorumDevice, boolean dbDevices,
            boolean logs, boolean interfacesEntries, boolean serverConfig) {
        // The options are distinct powers of two, so the sum equals their bitwise OR. All five
        // selected give 31, the default.
        int dcf = 0;
        if (quorumDevice)
            dcf = dcf + DROP_CLUSTER_OPTION_QUORUM_DEVICE;

        if (dbDevices)
            dcf = dcf + DROP_CLUSTER_OPTION_DB_DEVICES;

        if (logs)
            dcf = dcf + DROP_CLUSTER_OPTION_LOGS;

        if (interfacesEntries)
            dcf = dcf + DROP_CLUSTER_OPTION_INTERFACES_ENTRIES;

        if (serverConfig)
            dcf = dcf + DROP_CLUSTER_OPTION_SERVER_CONFIG;

        dropClusterFlags = new Integer(dcf);
    }

    /**
     * get the drop cluster flags, a bitset
     * 
     * @return the drop cluster flags, a bitset
     */
    public Integer getDropClusterFlags() {
        return dropClusterFlags;
    }

    /**
     * Drop the cluster
     * 
     * @param cryptPwd
     *                the password
     * @exception RemoteException
     *                    agent communication error
     * @exception SQLException
     *                    database error
     */
    public void dropCluster(String cryptPwd, MessageListener listener)
            throws RemoteException, SQLException {
        dropCluster(cryptPwd, dropClusterFlags, listener);
    }

    /**
     * Drop the cluster
     * 
     * @param cryptPwd
     *                the password
     * @param disposition
     *                the drop cluster flags
     * @exception RemoteException
     *                    agent communication error
     * @exception SQLException
     *                    database error
     */
    private void dropCluster(String cryptPwd, Integer disposition,
            MessageListener listener) throws RemoteException, SQLException {
        // Types must line up position by position with params below. The secure object type is
        // given by name.
        String[] paramTypes = { String.class.getName(),
                Integer.class.getName(), String.class.getName(),
                "com.sybase.ua.security.crypto.SecureObject",
                MessageListener.class.getName() };

        // params
        Object[] params = { cryptPwd, new Integer(disposition.intValue()),
                SDCClusterAgentProxy.getCLAPAdmin(),
                SDCClusterAgentProxy.getCLAPCryptPass(), listener };

        // The catalog entry is removed only after the agent call returns. If the call throws, the
        // entry is kept.
        invokeAgentPluginMethod("dropCluster", params, paramTypes);

        // remove from catalog
        remove();
    }

    /**
     * Returns list of options that can be selected when dropping cluster
     * 
     * @return list of options that can be selected
     */
    static public Vector getDropClusterOptions() {
        // The list order matches the flag bits 1 to 16 and the parameter order of
        // setDropClusterFlags, so keep the three aligned.
        Vector dropClusterOptions = new Vector();
        dropClusterOptions.add(ASEUtils
                .getString("MSG_SDC_DROP_CLUSTER_OPTION_QUORUM"));
        dropClusterOptions.add(ASEUtils
                .getString("MSG_SDC_DROP_CLUSTER_OPTION_DB_DEVICES"));
        dropClusterOptions.add(ASEUtils
                .getString("MSG_SDC_DROP_CLUSTER_OPTION_LOGS"));
        dropClusterOptions.add(ASEUtils
                .getString("MSG_SDC_DROP_CLUSTER_OPTION_INTERFACES_ENTRIES"));
        dropClusterOptions.add(ASEUtils
                .getString("MSG_SDC_DROP_CLUSTER_OPTION_SERVER_CONFIG"));
        return dropClusterOptions;
    }

    /**
     * resolve agent and remove plugin instances
     */
    public void dropClusterAgentPlugins() throws JDOMException, IOException,
            Exception {
        // this array will contain agent home locations
        ArrayList homesList = new ArrayList();

        // unregister from node
        unregisterClusterAgentPlugins(homesList);

        // delete agent home location
        deleteClusterAgentPluginHomes(homesList);
    }

    /**
     * unregister agent plugin and collect the plugin homes
     */
    public void unregisterClusterAgentPlugins(ArrayList homesList)
            throws RemoteException {
        // get UAF alias name
        String dpName = this.getUAFInfo().getName();

        // undeploy agent profile for this agent
        Set s = _participatingAgents.entrySet();
        for (Iterator i = s.iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            SDCClusterAgentProxy agent = (SDCClusterAgentProxy) me.getValue();

            if (!agent.isConnected()) {
                agent.connect();
            }

            // The plugin is looked up by this cluster's UAF name.
            PluginInfo pi = agent.getASEClustAgentPlugin(dpName);

            // undeploy plugin from agent
            homesList.add(pi.getPluginHome());
            agent.unregisterClusterAgent(pi);
            agent.disconnect();
        }
    }

    /**
     * delete agent plugin homes
     */
    public void deleteClusterAgentPluginHomes(ArrayList homesList)
            throws AgentConnectionException {
        boolean multiNodeAgent;
        int sz = _participatingAgents.entrySet().size();
        // True when more than one agent participates, and this switches deletion to the
        // separator-checked path below.
        multiNodeAgent = (sz > 1) ? true : false;

        // delete agent plugin instance
        Set s = _participatingAgents.entrySet();
        for (Iterator i = s.iterator(); i.hasNext();) {
            Map.Entry me = (Map.Entry) i.next();
            SDCClusterAgentProxy agent = (SDCClusterAgentProxy) me.getValue();

            // Each agent is given every home collected from all agents, not only the one it
            // reported.
            for (int j = 0; j < homesList.size(); j++) {
                String pihome = (String) homesList.get(j);

                // With a single participating agent, every collected plugin home is deleted. With
                // several agents, only homes outside the current agent's own home are deleted, and
                // homes inside it are kept.
                if (!multiNodeAgent) {
                    // single-node agent means we can delete all artifacts
                    agent.deleteDirectoryRecursively(pihome);
                } else {
                    // for multi-node agent, check if it's a
                    // plugin home under agent. it is only if
                    // the next char is a file sep
                    boolean bUnderAgentHome = false;
                    String agentHome = agent.getAgentHome();
                    if (pihome.startsWith(agentHome)) {
                        // A plugin home counts as lying under this agent's home only if the prefix
                        // is followed by the server's file separator. So "/opt/agent2/x" is not
                        // treated as under "/opt/agent", while "/opt/agent/x" is.
                        if (pihome.charAt(agentHome.length()) == agent
                                .getServerFileSeparator().charAt(0)) {
                            bUnderAgentHome = true;
                        }
                    }

                    // delete the plugin home
                    if (bUnderAgentHome == false) {
                        agent.deleteDirectoryRecursively(pihome);
                    }
                }
            }

            agent.disconnect();
        }
    }

    /**
     * cache participating agents, user may modify list of agents
     */
    public void cacheParticipatingClusterAgents(String username, String password)
            throws IOException, JDOMException, RemoteException, Exception {
        String port = this.getUAFInfo().getRMIPort();
        SDCClusterAgentProxy dtp = null;
        Iterator itor = this.getSDCInstances().iterator();
        while (itor.hasNext()) {
            String[] inst = (String[]) itor.next();
            String host = inst[2];

            // cache
            dtp = new SDCClusterAgentProxy(host, port, username, password);
            this.cacheAgent(dtp);

            // add to participating
            this.addParticipatingAgent(host, port, username, password);
        }
    }

    /**
     * Undeploy cluster agent plugin
     */
    private void undeployClusterAgent(SDCClusterAgentProxy selectedModel)
            throws JMXException, AuthorizationException,
            AuthenticationException, LoginModuleNotFoundException,
            AgentConnectionException {
        if (!selectedModel.isConnected()) {
            selectedModel.connect();
        }

        AgentConnection agConn = selectedModel.getAgentConnection();

        // remove the plugin only if the deployment service supports it
        if (agConn.isAgentServiceMethodAvailable("DeploymentService",
                "removePlugin")) {
            PluginInfo pi = selectedModel.getASEClustAgentPlugin(this
                    .getUAFInfo().getName());
            agConn.invokeAgentServiceMethod("DeploymentService",
                    "removePlugin", new Object[] { pi.getId(),
                            pi.getVersion(),
                            new Integer(pi.getInstanceNumber()) },
                    new String[] { String.class.getName(),
                            String.class.getName(),
                            Integer.class.getName() });
        }
    }

    /**
     * validate port availability. return ports that are being occupied
     * otherwise return null if available.
     * 
     */
    public String validatePortRangeAvailability(IServer server, String mapKey)
            throws Exception {
        Integer[] notAvailablePorts = new Integer[] {};

        String retStr = null;

        int firstPort = Integer.parseInt(server.getPrimaryPortStart());
        int numOfPorts = PortUtil.getPortsRequiredPerInstancePerInterconnect(_cluster);
        // The range is inclusive. For example, a start of 49152 with 4 ports per interconnect
        // checks 49152 through 49155.
        int lastPort = firstPort + numOfPorts - 1;

        // Upper-cased so the "UDP" literal matches any casing. The TCP branch therefore matches
        // only if the resource string is itself upper case.
        String interconnect = _cluster.getPrimaryInterconnect().toUpperCase();

        SDCClusterAgentProxy agent = getParticipatingAgent(mapKey);
        if (interconnect.equals("UDP")) {
            notAvailablePorts = agent.getUDPPortsInUse(firstPort, lastPort);
        } else if (interconnect
                .equals(ASEUtils.getString("SDC_CLUSTER_PROTOCOL_TCP"))) {
            notAvailablePorts = agent.getTCPPortsInUse(firstPort, lastPort);
        } else {
            notAvailablePorts = agent.getPortsInUse(firstPort, lastPort);
        }

        // Null or an empty array both mean every port in the range is free, and the method then
        // returns null.
        if (notAvailablePorts != null && notAvailablePorts.length > 0) {
            StringBuffer buf = new StringBuffer();
            int sz = notAvailablePorts.length;
            for (int i = 0; i < sz; i++) {
                // Starts a new indented line before every seventh port. For example, 10 ports give
                // one line of 7 and one line of 3. Every port is followed by ", ".
                if (i % 7 == 0) {
                    buf.append("\n   "
                            + notAvailablePorts[i].toString() + ", ");
                } else {
                    buf.append(notAvailablePorts[i].toString() + ", ");
                }
            }

            // remove trailing comma
            if (sz > 1) {
                // With the buffer ending in ", ", this deletes the comma and keeps the final
                // space. For example, "\n   12, 13, " becomes "\n   12, 13 ". This only runs when
                // more than one port was listed.
                int length = buf.length() - 1;
                buf.delete(length - 1, length);
            }

            retStr = buf.toString();
        }

        return retStr;
    }

    /**
     * get ports needed per instance
     * 
     */
    public int getPortsNeededPerInstance() {
        int portNumPerInstance = 0;

        int portNumPerInterconnect = PortUtil
                .getPortsRequiredPerInstancePerInterconnect(_cluster);
        if (hasSecondaryNetwork()) {
            // Each interconnect needs its own port block. For example, 10 ports per interconnect
            // with a secondary network gives 20.
            portNumPerInstance = 2 * portNumPerInterconnect;
        } else {
            portNumPerInstance = portNumPerInterconnect;
        }

        return portNumPerInstance;
    }

    /**
     * set installation mode
     */
    public void setInstallationMode(String mode) {
        if (_cluster != null) {
            _cluster.setInstallationMode(mode);
        }
    }

    /**
     * get ldap server
     */
    public String getLDAPServer() {
        return _ldpaServer;
    }

    /**
     * set ldap server
     */
    public void setLDAPServer(String ldpaServer) {
        _ldpaServer = ldpaServer;
    }

    /**
     * is ldap configured
     */
    public boolean isLDAPConfigured() {
        return _cluster.isLDAPconfigured();
    }

    /**
     * get vcs mode
     */
    @Override
    public boolean isVCSMode() {
        return _isVCSMode;

    }

    /**
     * set vcs mode
     */
    public void setVCSMode(boolean vcsMode) {
        _isVCSMode = vcsMode;
    }

    /**
     * is vcs enable for all nodes in the cluster
     */
    public boolean isVCSEnabledForAllNodes(SDCClusterAgentProxy[] agentProxies) {
        // An empty array gives true.
        boolean vcsEnabled = true;

        for (int i = 0; i < agentProxies.length; i++) {
            if (!(agentProxies[i].isVCSEnabled())) {
                vcsEnabled = false;
                break;
            }
        }

        return vcsEnabled;
    }

    /**
     * get participating agent proxies
     */
    public SDCClusterAgentProxy[] getParticipatingAgentsAsArray() {
        SDCClusterAgentProxy[] sdcParticipatingdProxies = null;

        sdcParticipatingdProxies = (SDCClusterAgentProxy[]) getParticipatingAgents()
                .values().toArray(new SDCClusterAgentProxy[1]);

        return sdcParticipatingdProxies;
    }

    /**
     * set SDC file system path. this method ensures every plugin is aware of
     * its sdc interface path
     */
    public void setAllAgentsInterfacePath(SDCClusterAgentProxy[] agentProxies)
            throws AgentConnectionException, RemoteException {
        for (int i = 0; i < agentProxies.length; i++) {
            agentProxies[i].setPluginInterfacePath();
        }
    }

    /**
     * set ldap for all agents
     */
    public void setAllAgentsLDAP(SDCClusterAgentProxy[] agentProxies,
            String ldapServer) throws Exception {
        for (int i = 0; i < agentProxies.length; i++) {
            agentProxies[i].setPluginLDAP(ldapServer);
        }
    }

    /**
     * determine if ldap is configured for all nodes, return ldap host if so
     * otherwise return emptystring and do nothing
     */
    public String getLDAPServerFromAllNodes(SDCClusterAgentProxy[] agentProxies)
            throws Exception {
        String ldapHost = null;
        String host = null;

        for (int i = 0; i < agentProxies.length; i++) {
            // Returns "" as soon as any node has no LDAP server, and "" when two nodes differ,
            // ignoring case. Returns null for an empty array. For example, "ldap1" and "LDAP1"
            // give "ldap1".
            host = agentProxies[i].getLDAPSever();

            // default returned value
            if (host == null) {
                return "";
            }

            if (ldapHost == null) {
                // set initial reference
                ldapHost = host;
            } else if (!ldapHost.equalsIgnoreCase(host)) {
                ldapHost = "";
                break;
            }
        }

        return ldapHost;
    }

    /**
     * get cluster page size. by default set to 2k
     */
    public int getClusterPageSize() {
        int ret = 2;
        if (null == _cluster) {
            return ret;
        }

        // A page size that does not parse, like a missing cluster, falls back to 2.
        try {
            ret = Integer.parseInt(_cluster.getPageSize());
        } catch (Exception e) {
            ret = 2;
        }

        return ret;
    }

    public String getClusterOS() {
        return clusterOS;
    }

    public void setClusterOS(String clusterOS) {
        this.clusterOS = clusterOS;
    }
}
