/*
 * Represents one monitored database server or shared-disk cluster and manages it in two ways: SQL
 * sent over a live database connection (shutdown, sp_configure, sp_dbextend, role queries) and
 * remote calls to an agent plugin reached over RMI (start, stop, ping, logs, cluster
 * configuration, and backup, monitor and XP server administration). Agent connections and the
 * logins made on them live in static tables keyed by user and agent address, so every ServerSO for
 * the same user and address shares one connection and its login history. Most agent calls go
 * through getAgentConnection, which must run first because it fills _agentInfo, which plugin
 * lookup and access checks then read. Results fetched from the agent are kept in fields until the
 * matching refresh method clears and reloads them. Descriptive getters prefer either the live
 * connection or the discovered UAF entry, depending on the property.
 */
package com.sybase.aseplugin.so;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentConnectionFactory;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.AuthenticationException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.ConnectionListener;
import com.sybase.ua.JMXException;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.plugin.AgentPluginException;
import com.sybase.ua.security.ResourceURL;
import com.sybase.ua.security.ac.ARL;
import com.sybase.ua.security.ac.RoleMapping;
import com.sybase.ua.security.ac.RolesMap;
import com.sybase.ua.security.ac.SecurityModule;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.ProcessInfo;
import com.sybase.ua.util.jdom.JDomUtil;
import com.sybase.util.ds.Utils;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.management.ObjectName;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

/**
 * This is the Server business object. It is responsible for managing a given
 * ASE or ASE cluster, either through a database connection or through the
 * agent plugin.
 */
public class ServerSO extends ASEBaseItemSO implements Comparable, ConnectionListener {
    public static final String PROF_MONITOR_NAME = "Monitor.Name";
    public static final String PROF_MONITOR_INCLUDE = "Monitor.Include";

    // ASE Editions
    public static final String EDITION_ENTERPRISE_15 = "ASE_EE";
    public static final String EDITION_SMALL_BUSINESS_15 = "ASE_SE";
    public static final String EDITION_DEVELOPER_15 = "ASE_DE";
    public static final String EDITION_EXPRESS_15 = "ASE_XE";
    public static final String EDITION_ENTERPRISE = "ASE_SERVER";
    public static final String EDITION_SMALL_BUSINESS = "ASE_SBE";
    public static final String EDITION_DEVELOPER = "ASE_DEV";
    public static final String EDITION_EXPRESS = "ASE_EXPRESS";
    public static final String EDITION_CORE = "ASE_CORE";

    // ASE Features
    public static final String FEATURE_ASE_HA = "ASE_HA";
    public static final String FEATURE_ASE_DTM = "ASE_DTM";
    public static final String FEATURE_ASE_JAVA = "ASE_JAVA";
	public static final String FEATURE_ASE_ASM = "ASE_ASM";
    public static final String FEATURE_ASE_EJB = "ASE_EJB";
    public static final String FEATURE_ASE_EFTS = "ASE_EFTS";
    public static final String FEATURE_ASE_XFS = "ASE_XFS";
    public static final String FEATURE_ASE_DIRS = "ASE_DIRS";
    public static final String FEATURE_ASE_XRAY = "ASE_XRAY";
    public static final String FEATURE_ASE_XML = "ASE_XML";
    public static final String FEATURE_ASE_WEBSERVICES = "ASE_WEBSERVICES";
    public static final String FEATURE_ASE_MESSAGING = "ASE_MESSAGING";
    public static final String FEATURE_ASE_DA = "ASE_DA";
    public static final String FEATURE_ASE_ENCRYPTION = "ASE_ENCRYPTION";
    public static final String FEATURE_ASE_PARTITIONS = "ASE_PARTITIONS";
    public static final String FEATURE_ASE_SXP = "ASE_SXP";
    public static final String FEATURE_ASE_SECDIR = "ASE_SECDIR";
    public static final String FEATURE_ASE_CONTMGT = "ASE_CONTMGT";
    public static final String FEATURE_ASE_EBIZ = "ASE_EBIZ";
    public static final String FEATURE_ASE_DRECOVERY = "ASE_DRECOVERY";
    public static final String FEATURE_ASE_XMLMGMT = "ASE_XMLMGMT";
	
	// ASE Other Features
	public static final String FEATURE_ASE_RESOURCE_LIMITS = "allow resource limits";
	public static final String FEATURE_ASE_MESSAGING_CONFIG = "enable real time messaging";
	public static final String FEATURE_ASE_SEMANTIC_PARTITIONING_CONFIG = "enable semantic partitioning";

    /**
     * Login name recorded for the anonymous login made when an agent connection is first created.
     * reAuthenticate skips it, and it lists first in getAuthenticatedUsers because '(' sorts
     * before letters and digits in the TreeMap.
     */
    public static final String ANONYMOUS_USER_NAME = "(anonymous)";

	public static final String STATUS_SDC_ONLINE = "ONLINE";
	public static final String STATUS_SDC_OFFLINE = "OFFLINE";
	public static final String CLUSTERMODE_SDC = "SHARED DISK CLUSTER";
	public static final String CLUSTERMODE_SMP = "SMP";
	
	/**
	 * Integer command keys accepted by invokeAgentPluginMethod(int). Restart, start, stop and ping
	 * are mapped to plugin methods there; any other key, including CMD_DELETE, makes that method
	 * return null.
	 */
	public static final int CMD_RESTART = 0xC03;
	public static final int CMD_START = 0xC04;
	public static final int CMD_STOP = 0xC06;
	public static final int CMD_PING = 0xC07;
	public static final int CMD_DELETE = 0xC08;
	
    // members for this class
    private ServerGroupSO _serverGroupSO = null; // Parent lsm
    /**
     * Stored connection settings, used for host, port, user, password and RMI port whenever there
     * is no live database connection. After each successful agent connection the agent's RMI port
     * is written into it in place.
     */
    private ASEConnectionInfo _info; // connection information
    private SyUAFASEEntry _uafInfo = null; // UAF Information if registered
    /**
     * Filled from the agent connection every time getAgentConnection returns, and read by
     * getPluginInfo, so plugin lookups need a prior getAgentConnection call.
     */
    protected AgentInfo _agentInfo = null;
    /**
     * Plugin entry chosen by getPluginInfo; once found it is kept, even if the agent's plugin list
     * changes.
     */
    private PluginInfo _pluginInfo = null; // UAF Plugin info if uafInfo is not
    // null
    private MBeanSO _mbean = null; // MBean associated with the plugin instance.
    /**
     * Server or cluster name taken from the plugin's discovery properties on the first
     * authenticateASE call, and used to build login ids of the form user@name.
     */
    private String _agentServerName = null; // The agent's server name as seen by
    // the ASE plugin
    private long _pinged = -1L; // Server is not pinged
    /**
     * Null means not yet checked. hasUAFPluginAdminAccess fills it, and authenticate resets it to
     * null because a new login can change the answer.
     */
    private Boolean _hasAdminAccess = null;
    private String _aseHome = null;
    /**
     * Last cluster configuration XML read from the agent; getClusterConfigXML(false) returns it
     * without a remote call when it is non-blank.
     */
    protected String _clusterCfgXML = null;
    /**
     * Row values shown for this server in a table. load fills six columns (display name, version,
     * platform/os, host:port, status, connected), while the (conn, name) constructor fills only
     * display name and host:port.
     */
    private Object[] _attrs;
    private Boolean _isAutoExpansionApplicable; // is auto expansion applicable
    // for ASE's version.
    private Boolean _isECEnabled; // is event collection enabled.
    private String _clusterName = ""; // Cluster server name.
    /**
     * Shared by all instances. setDefaultAgentPort replaces it and maps null or "0" back to
     * "9999".
     */
    private static String _defaultAgentPort = "9999"; // Global default for RMI
    // port.
    // Hashtable{key=(userName + "@" + ip and port)}, value =
    // AgentConnection or "connecting"
    private static Hashtable _agentConnections = new Hashtable();
    // Hashtable{key=(agent connection key)}, value = Map{key=loginName,
    // value=password}
    private static Hashtable _authenticated = new Hashtable();
    // Hashtable{key = (ip address + port)}, value = UAFEntry
    private static Hashtable _discoveredServers = new Hashtable();
    // Set of the IP addresses of discovered hosts
    private static TreeSet _discoveredHosts = new TreeSet();
    /**
     * Parsed cluster configuration shared by getCluster, getClusterConfiguration,
     * refreshClusterConfiguration and areMultipleBackupServersPresent. Whichever of them assigned
     * it last decides what the others return while it is non-null.
     */
    private ICluster _cluster;
    /**
     * Tri-state caches: -1 means unknown and forces a call to the agent, 0 means false and 1 means
     * true; refreshBackupServer resets them to -1.
     */
    private int _isBackupServerActive = -1;
    private Properties _backupServerProps;
    private int _areMultipleBackupServerSPresent = -1;
    private String _multipleBackupServersProps;
    private int _numberOfBackupServerDefined = -1;
    /**
     * Agent results cached until refreshXPServer or refreshMonitorServer sets them back to null.
     */
    private Boolean[] _isXPServerActive;
    private List _xpServerProps;
    private Boolean[] _isMonitorServerActive;
    private List _monitorServerProps;

    /**
     * Uses host:port as the object name when the connection info carries no server name, then
     * builds the column values. load reads _info and _uafInfo, so both are assigned before it
     * runs.
     */
    public ServerSO(ASEConnectionInfo info, ServerGroupSO serverGroupSO, SyUAFASEEntry uafInfo) {
        super(null, info.getServerName() == null ? info.host + ":" + info.port : info.getServerName());
        _info = info;
        _serverGroupSO = serverGroupSO;
        _uafInfo = uafInfo;
        load();
    }

    /**
     * Wraps an existing database connection under an explicit name. As above, load runs last
     * because the column getters need _info, _uafInfo and the connection.
     */
    public ServerSO(ASConnection conn, ASEConnectionInfo info, String serverName, ServerGroupSO serverGroupSO, SyUAFASEEntry uafInfo) {
        super(conn, serverName);
        _info = info;
        _serverGroupSO = serverGroupSO;
        _uafInfo = uafInfo;
        load();
    }

    /**
     * Does not call load. The attributes hold just the display name and the connection's host and
     * port, and _info, _uafInfo and the server group stay null.
     */
    public ServerSO(ASConnection conn, String name) {
        super(conn, name);
        _attrs = new Object[] { getDisplayName(), conn.getHostNameAndPortNumber() };
    }

    /**
     * Sets only the name; every other field keeps its default, including a null _info and a null
     * _attrs.
     */
    public ServerSO(String name) {
         setName(name);
    }

    // Sets the UAF information
    public synchronized void setUAFInfo(SyUAFASEEntry uafInfo) {
        // Status, version and platform columns come from the UAF entry, so they are rebuilt right
        // after it changes. Passing null makes the server no longer UAF monitored.
        _uafInfo = uafInfo;
        load();
    }

    public SyUAFASEEntry getUAFInfo() {
        return _uafInfo;
    }

    // Uses the live connection's info when connected, otherwise the stored info.
    public ASEConnectionInfo getConnectionInfo() {
        // With a live connection the result comes from conn.getConnectionInfo with the stored info
        // passed in; without one the stored info is returned as it is.
        ASConnection conn = getConnection();
        return conn != null ? conn.getConnectionInfo(_info) : _info;
    }

    /**
     * Is it a SSL connection?
     * 
     * @return boolean
     */
    public boolean isSSL() {
        // SSL is detected only by the service filter being exactly "ssl", compared
        // case-sensitively; a null info or a null filter gives false.
        ASEConnectionInfo conn_info = getConnectionInfo();
        if (conn_info != null) {
            return (conn_info.getServiceFilter() != null && conn_info.getServiceFilter().equals("ssl"));
        } else
            return false;
    }

    /**
     * Sets the Connection information for this server
     * 
     * @param info
     */
    public void setConnectionInfo(ASEConnectionInfo info) {
        _info = info;
    }

    /**
     * Loads the Column values for this Server
     */
    public void load() {
        // columns: name, version, platform/os, host:port, status, connected?
        _attrs = new Object[] { getDisplayName(), getVersion(), getAgentPlatformAndOS(), getHostAndPortNumber(), getStatus(), getConnected() };
    }

    /**
     * Records a login and its password under the current agent connection key so reAuthenticate
     * can replay it on a new connection. A second login with the same id overwrites the stored
     * password.
     */
    public void addAuthenticated(String id, String password) {
        getAuthenticated().put(id, password);
    }

    /**
     * Creates the per-key map lazily while holding the lock on the shared table, so two threads
     * with the same key get the same TreeMap. Keys are login ids in sorted order and values are
     * their passwords.
     */
    private TreeMap getAuthenticated() {
        String key = getAgentConnectionKey();
        synchronized (_authenticated) {
            Object obj = _authenticated.get(key);
            if (obj == null) {
                _authenticated.put(key, new TreeMap());
                return (TreeMap) _authenticated.get(key);
            } else {
                return (TreeMap) obj;
            }
        }
    }

    /**
     * True once the id has logged in under this key, whether the login was made by this instance
     * or by another ServerSO sharing the key.
     */
    private boolean isAuthenticated(String id) {
        return getAuthenticated().containsKey(id);
    }

    // Returns whether the admin access is available for the current
    // UAF plugin user.
    public boolean hasUAFPluginAdminAccess() {
        // A server without a UAF entry has no plugin to check, so the answer is false without
        // contacting the agent.
        if (!isUAFMonitored()) {
            return false;
        }
        // The check costs three remote access queries, so the result is cached until authenticate
        // clears it.
        if (_hasAdminAccess == null) {
            if (isCluster()) {
                // Operation signatures are passed as comma-separated class names. For startCluster
                // this gives
                // "java.lang.String,java.lang.String,com.sybase.ua.util.MessageListener", which
                // identifies the overload being checked.
                String startArgs = String.class.getName() + "," + String.class.getName();
                startArgs += "," + MessageListener.class.getName();
                String stopArgs = String.class.getName() + "," + Integer.class.getName() + "," + Date.class.getName();
                stopArgs += "," + MessageListener.class.getName();
                _hasAdminAccess = new Boolean(hasAccess("startCluster", startArgs, "execute") && hasAccess("startInstance", startArgs, "execute") && hasAccess("stopCluster", stopArgs, "execute"));
            } else {
                _hasAdminAccess = new Boolean(hasAccess("start", "", "execute") && hasAccess("restart", "", "execute") && hasAccess("stop", "", "execute"));
            }
        }
        return _hasAdminAccess;
    }

    /**
     * Checks access to a plugin attribute resource built from the cached plugin id, version and
     * instance. getPluginInfo is called first so that _pluginInfo is set, and any RemoteException
     * counts as no access.
     */
    public boolean hasAccess(String resource, String id) {
        AgentConnection con = null;
        try {
            con = getAgentConnection();
            getPluginInfo(con);
            return con.hasAccess(ResourceURL.createPluginAttributeResourceURL(_pluginInfo.getId(), _pluginInfo.getVersion(), _pluginInfo.getInstanceNumber(), resource).getURL(), id);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Same flow for a plugin operation: resource is the comma-separated argument type signature
     * and id is the permission, as in hasAccess("stop", "", "execute").
     */
    public boolean hasAccess(String action, String resource, String id) {
        AgentConnection con = null;
        try {
            con = getAgentConnection();
            getPluginInfo(con);
            return con.hasAccess(ResourceURL.createPluginOperationResourceURL(_pluginInfo.getId(), _pluginInfo.getVersion(), _pluginInfo.getInstanceNumber(), action, resource).getURL(), id);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Joins the sorted login ids with ", ", for example "(anonymous), sa@SRV"; an empty map gives
     * "".
     */
    public String getAuthenticatedUsers() {
        String ids = "";
        TreeMap authenticated = getAuthenticated();
        String sep = "";
        for (Iterator it = authenticated.keySet().iterator(); it.hasNext();) {
            ids += (sep + it.next());
            sep = ", ";
        }
        return ids;
    }

    /**
     * Logs in on the shared agent connection first and stores the credentials only if the login
     * did not throw, so failed attempts are never replayed by reAuthenticate.
     */
    public void authenticate(String name, String password) throws AuthenticationException, RemoteException {
        AgentConnection con = getAgentConnection();
        con.login(name, password.toCharArray());
        addAuthenticated(name, password);
        // Reset
        _hasAdminAccess = null;
    }

    /**
     * Key for both static tables: the user name (or "" when it is null), then "@", then the
     * server's IP-and-port string. Different users of the same server therefore get separate agent
     * connections and separate login maps.
     */
    private String getAgentConnectionKey() {
        String serverName = getUserName();
        if (serverName == null) {
            serverName = "";
        }
        serverName += "@";
        return serverName + getIPAndPort();
    }

    /**
     * Matches keys by their IP-and-port suffix, so the connections of every user of this server
     * address are closed. The UAF entry is then dropped and the columns are rebuilt.
     */
    public void removeAgentConnections() {
        Enumeration connections = _agentConnections.keys();
        String ipPort = getIPAndPort();
        while (connections.hasMoreElements()) {
            String pluginInstance = (String) connections.nextElement();
            if (pluginInstance.endsWith(ipPort)) {
                removeAgentConnection(pluginInstance);
            }
        }
        setUAFInfo(null);
    }

    /**
     * The stored value may be the "connecting" placeholder, which is simply removed from the
     * table. A real connection also stops notifying this object and is disconnected, with
     * disconnect errors ignored.
     */
    private void removeAgentConnection(String key) {
        Object con = _agentConnections.get(key);
        if (con != null && con instanceof AgentConnection) {
            AgentConnection agentCon = (AgentConnection) con;
            agentCon.removeConnectionListener(this);
            try {
                agentCon.disconnect();
            } catch (Exception e) {
            }
        }
        _agentConnections.remove(key);
        // Clearing the ping time lets the next newly created connection replay the stored logins
        // in getAgentConnection.
        _pinged = -1;
    }

    /**
     * @see com.sybase.ua.ConnectionListener#onConnectionTimedOut(AgentConnection)
     */
    public void onConnectionTimedOut(AgentConnection con) {
        // The timed-out connection stays cached; getAgentConnection sees isTimedOut on next use
        // and replaces it, and the cleared ping time makes it replay logins then.
        con.removeConnectionListener(this);
        _pinged = -1;
    }

    /**
     * Returns the agent connection for this server, creating it if needed.
     * 
     * @return the agent connection
     * @throws RemoteException
     */
    public AgentConnection getAgentConnection() throws RemoteException {
    	// Passes null so that createAgentConnection picks the port from the stored, discovered or
    	// default settings.
    	return getAgentConnection(null);
    }

    /**
     * Returns the agent connection for this server, creating it on the given
     * RMI port if needed.
     * 
     * @param rmiPort
     *            the RMI port to use, or null for the configured one
     * @return the agent connection
     * @throws RemoteException
     */
    public AgentConnection getAgentConnection(String rmiPort) throws RemoteException {
        // Looks up the shared connection for this user and address and waits while another thread
        // is creating it. It creates a connection if none exists or the cached one is timed out or
        // disconnected, and replays earlier logins on a new connection while this server is not
        // pinged. Finally it copies the agent's RMI port into the stored info and saves it to the
        // server group.
        String key = getAgentConnectionKey();
        Object con = _agentConnections.get(key);
        // another thread is creating the connection
        while (con != null && con.toString().equals("connecting")) {
            try {
                // Waits a random 0 to 9999 ms between checks of the placeholder, so waiting
                // threads do not poll in step. An interrupt just ends the current wait early.
                int snooze = (int) (10000 * Math.random());
                Thread.sleep(snooze);
            } catch (InterruptedException e) {
            }
            con = _agentConnections.get(key);
        }
        boolean createdNewConnection = false;
        AgentConnection con2 = null;
        if (con == null) {
        	con2 = createAgentConnection(key, rmiPort);
            createdNewConnection = true;
        } else {
            con2 = (AgentConnection) con;
            // A cached connection is reused only while it is both connected and not timed out;
            // otherwise it is dropped and rebuilt under the same key.
            boolean isTimedOut = con2.isTimedOut();
            boolean isConnected = con2.isConnected();

            if (isTimedOut || (!isConnected)) {
                removeAgentConnection(key);
                con2 = createAgentConnection(key, rmiPort);
                createdNewConnection = true;
            }
        }
        // Logins are replayed only on a connection created in this call and only while _pinged is
        // -1. Removal and time-out both set it to -1, so a rebuilt connection normally gets its
        // logins back. After a completed ping, a connection that another instance created fresh
        // starts with only the anonymous login.
        if (_pinged == -1) {
            if (createdNewConnection) {
                // We need to ensure the user id that's cached with this
                // server is used for authentication.
                reAuthenticate(con2);
            }
        }
        _agentInfo = con2.getAgentInfo();
        // The agent's RMI port is written back only for servers with a stored user name. When the
        // server group already holds this server, create() saves the updated info; SQL errors
        // there are ignored so the connection is still returned.
        if (_info.getUserName() != null) {
            _info.setRMIPort(_agentInfo.getRMIPort());
            if (_serverGroupSO.serverExists(this))
                try {
                    create();
                } catch (SQLException e) {
                }
        }
        return con2;
    }

    /**
     * Creates and connects a new agent connection and caches it under the
     * given key.
     * 
     * @param key
     * @param rmiPort
     * @return the new agent connection
     * @throws RemoteException
     */
    private AgentConnection createAgentConnection(String key, String rmiPort) throws RemoteException  {
        // Swap out the classloader while creating agent connection
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        // Creation runs with this class's loader as the thread context loader. The caller's loader
        // is saved first and put back after a successful connect.
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
        AgentConnection con = null;
        // "-1" marks an unknown RMI port in the stored info; it is set on failure below and tested
        // before choosing a port.
        String nullRMIPort = String.valueOf(-1);
        try {
        	String rport;
        	// Port choice, in order: the caller's port; else a stored port unless it is null, "-1"
        	// or "0"; else the RMI port of the discovered UAF entry for this host and port; else
        	// the default. For example, a stored "0" with no discovery entry gives "9999" unless
        	// setDefaultAgentPort changed the default.
        	if (rmiPort == null) {
	            rport = _defaultAgentPort;
        	    if (_info.getRMIPort() == null || _info.getRMIPort().equals(nullRMIPort) || _info.getRMIPort().equals("0")) {
        	        SyUAFASEEntry newUAF = getDiscoveredServer(getHostName(), getPortNumber());
        	        if (newUAF != null) {
        	            rport = newUAF.getRMIPort();
        	        }
        	    } else {
        	        rport = _info.getRMIPort();
        	    }
        	} else {
        	    rport = rmiPort;
        	}
            // The placeholder is stored before connecting, so other threads calling
            // getAgentConnection with the same key wait instead of opening a second connection.
            _agentConnections.put(key, "connecting");
            // The factory method is used to ensure the correct agent
            // connection type is created (rmi).
            con = AgentConnectionFactory.createAgentConnection("rmi", getHostName(), rport);
            // The listener is added after connect so that onConnectionTimedOut reaches this object
            // for this connection.
            con.connect(); 
            con.addConnectionListener(this);
        } catch (Exception e) {
            // On any failure the placeholder is removed, so waiting threads stop waiting and try
            // again themselves. The stored RMI port is marked unknown so the next attempt goes
            // back to discovery or the default. Exceptions that are not RemoteException are
            // wrapped in one that keeps only the message.
            removeAgentConnection(key);
            _info.setRMIPort(nullRMIPort);
            if (e instanceof RemoteException) {
                throw (RemoteException) e;
            } else {
                throw new RemoteException(e.getMessage());
            }
        }

        // If this code is executing, we're connected anonymously
        addAuthenticated(ANONYMOUS_USER_NAME, "");

        // Reaching this point means connect succeeded with no user login yet, so the anonymous id
        // was just recorded. The real connection then replaces the placeholder, which releases
        // threads waiting in getAgentConnection.
        Thread.currentThread().setContextClassLoader(cl);
        _agentConnections.put(key, con);
        return con;
    }

    /**
     * @return one UAF entry per plugin registered in the agent
     */
    public List getUAFEntries() throws RemoteException {
        // Builds one SyUAFASEEntry for each plugin the agent reports, from its discovery
        // properties, id, version and instance number plus the agent info. Plugins are not
        // filtered by type.
        AgentConnection con = getAgentConnection();
        ArrayList instances = new ArrayList();
        AgentInfo agentInfo = con.getAgentInfo();
        List uafList = agentInfo.getPluginInfos();
        for (Iterator it = uafList.iterator(); it.hasNext();) {
            PluginInfo pInfo = (PluginInfo) it.next();
            String pluginLanguageID = pInfo.getId();
            String pluginVersion = pInfo.getVersion();
            int instance = pInfo.getInstanceNumber();
            Map propertyMap = pInfo.getDiscoveryProperties();
            SyUAFASEEntry uafEntry = new SyUAFASEEntry(propertyMap, pluginLanguageID, pluginVersion, instance, agentInfo);
            instances.add(uafEntry);
        }
        return instances;
    }

    // Cluster Start

    public String getClusterConfigXML() throws RemoteException, IOException {
        // Always fetches from the agent and refreshes the cached XML.
        return getClusterConfigXML(true); 
    }

    public String getClusterConfigXML(boolean getFromAgent) throws RemoteException, IOException {
        // A blank or null cache falls through to the agent even when getFromAgent is false.
        if (!getFromAgent && _clusterCfgXML != null && _clusterCfgXML.trim().length() > 0) {
            return _clusterCfgXML;
        }
        // The plugin arguments are this server's name and 0, typed String and Integer. The reply,
        // even null, replaces the cache.
        Object args[] = new Object[] { getName(), new Integer(0) };
        String pluginMethodTypes[] = new String[] { String.class.getName(), Integer.class.getName() };
        _clusterCfgXML = (String) invokeAgentPluginMethod("getClusterConfiguration", args, pluginMethodTypes);
        return _clusterCfgXML;
    }

    public String getClusterName() throws SQLException {
        // Queried while the cached name is empty. The result set is closed on every call,
        // including calls that return the cached value.
        if (_clusterName.equals("")) {
            getRSet().open("select @@clustername");
            if (getRSet().getNextRow()) {
                _clusterName = getRSet().getColumnString(1);
            }
        }
        getRSet().close();
        return _clusterName;
    }

    public ICluster getClusterConfiguration() throws RemoteException, JDOMException, IOException, SQLException,
            ClusterConfigException {
        // Builds the configuration from the agent on first use only; later changes on the agent
        // are seen after refreshClusterConfiguration.
        if (_cluster == null)
            refreshClusterConfiguration();
        return _cluster;
    }

    public void refreshClusterConfiguration() throws RemoteException, IOException, SQLException, ClusterConfigException {
        // Always reads fresh XML. An empty or null reply returns early and keeps the previous
        // _cluster.
        String clusterCfgXML = getClusterConfigXML(true);
        if (clusterCfgXML == null || clusterCfgXML.equals(""))
            return;
        Document document = JDomUtil.getDocument(clusterCfgXML);
        Element rootElement = document.getRootElement();
        String clusterName = getClusterName();
        // The cluster object is created from the @@clustername value and then filled from the XML
        // root element. If the factory returns null, _cluster becomes null and the next
        // getClusterConfiguration tries again.
        _cluster = ClusterConfigFactory.createCluster(clusterName);
        if (_cluster != null)
            _cluster = XMLCluster.getCluster(_cluster, rootElement);
    }

    public String getFileSeparator() throws RemoteException, AgentConnectionException {
        // Read from the agent's EnvironmentDiscoveryService. The result is null when the
        // connection is down or the server has no UAF entry.
        String fileSep = (String) getAgentServiceProperty("fileSeparator");
        return fileSep;
    }

    public ProcessInfo executeRemoteShell(Object[] args, String[] argtypes) throws RemoteException,
            AgentConnectionException {
        // Runs the command through the agent's RemoteShellService executeWait and returns the
        // resulting ProcessInfo.
        return (ProcessInfo) invokeAgentServiceMethod("RemoteShellService", "executeWait", args, argtypes);
    }

    public boolean doesHostPortExistInInterface(ICluster cluster, String host, int port)
            throws AgentConnectionException, RemoteException {
        // Sends the cluster's interfaces file path together with the host and the port as strings.
        // A null reply from the agent counts as not found.
        Boolean result = null;
        String interfacesPath = cluster.getInterfacesPath();
        Object[] args = { interfacesPath, host, String.valueOf(port) };
        String argtypes[] = { "java.lang.String", "java.lang.String", "java.lang.String" };
        result = (Boolean) invokeAgentPluginMethod("doesHostPortExistInInterface", args, argtypes);
        return result == null ? false : result.booleanValue();
    }

    public boolean isSupportMBS() {
        // Multiple backup server support needs a live connection whose version is "15.0.3" or
        // later, compared with String.compareTo (so "15.0.2" is lower and "15.5" is higher). The
        // container's server business object must also report a cluster.
        ASConnection conn = getConnection();
        if (conn.getVersion().compareTo("15.0.3") >= 0 && ContainerViewBO.getServerBO(conn).isCluster())
            return true;
        return false;
    }

    // Backup server
    public void refreshBackupServer() {
        refreshBackupServer(true); 
    }

    public void refreshBackupServer(boolean getFromAgent) {
        // Resetting the caches first makes the getters below call the agent again; they run here
        // only to refill the caches.
        _isBackupServerActive = -1;
        _backupServerProps = null;
        _multipleBackupServersProps = null;
        _numberOfBackupServerDefined = -1;
        _areMultipleBackupServerSPresent = -1;
        // Any exception ends the refresh silently. The caches not yet refilled stay in their reset
        // state, so the next getter retries.
        try {
            if (getFromAgent)
                refreshClusterConfiguration();
            ICluster cluster = getClusterConfiguration();
            isBackupServerActive(cluster);
            // With multiple backup server support, the XML properties, the count and the presence
            // flag are loaded; otherwise only the single Properties set is loaded.
            if (isSupportMBS()) {
                getMultipleBackupServerProperties();
                getNumberOfBackupServersDefined();
                areMultipleBackupServersPresent();
            } else {
                getBackupServerProperties();
            }
        } catch (Exception e1) {
        }
    }

    public void createBackupServer(ICluster cluster) throws AgentPluginException, ClusterConfigException, IOException {
        // For a private installation, every server entry in the cluster gets this server's UAF RMI
        // port as its agent port before the cluster is serialized to XML and sent.
        String clusterName = cluster.getName();
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        // The multiple backup server variant also sends the cluster agent administrator and its
        // SecureObject from SDCClusterAgentProxy. Both variants pass a null listener, which is why
        // the argument type names are listed explicitly instead of being taken from the values.
        if (isSupportMBS()) {
            String admin = SDCClusterAgentProxy.getCLAPAdmin();
            SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, admin, clsecurityobject, ml };
            String argstype3[] = { "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("createBackupServer", args, argstype3);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml };
            String argstype1[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("createBackupServer", args, argstype1);
        }
        // Creating or dropping changes agent state, so all backup caches are reloaded from the
        // agent, including the cluster configuration.
        refreshBackupServer();
    }

    public void dropBackupServer(ICluster cluster) throws AgentPluginException, ClusterConfigException, RemoteException {
        String clusterName = cluster.getName();
        // Unlike createBackupServer, the agent port is written into the cluster for every
        // installation mode.
        setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        if (isSupportMBS()) {
            String admin = SDCClusterAgentProxy.getCLAPAdmin();
            SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, admin, clsecurityobject, ml };
            String argstypes[] = { "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropBackupServer", args, argstypes);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml };
            String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropBackupServer", args, argstypes);
        }
        refreshBackupServer();
    }

    public boolean isBackupServerActive(ICluster cluster) throws AgentPluginException, ClusterConfigException, RemoteException {
        // Answers from the tri-state cache when the value is known; otherwise asks the agent,
        // passing the cluster name and the cluster XML.
        if (_isBackupServerActive > -1)
            return _isBackupServerActive > 0;
        String clusterName = cluster.getName();
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        MessageListener ml = null;
        Object args[] = { clusterName, xmlCluster, ml };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
        Boolean isActive = (Boolean) invokeAgentPluginMethod("isBackupServerActive", args, argstypes);

        // A null reply is reported as a ClusterConfigException with this message key and is not
        // cached.
        if (isActive == null)
            throw new ClusterConfigException("command.error.backupserver.active");
        _isBackupServerActive = isActive.booleanValue() ? 1 : 0;
        return isActive.booleanValue();
    }

    public int getNumberOfBackupServersDefined(ICluster cluster) throws SQLException, AgentConnectionException,
            RemoteException, ClusterConfigException {
        // Only positive counts are cached, so a count of zero is requested from the agent again on
        // every call. This overload and the no-argument one share the cache.
        if (_numberOfBackupServerDefined > 0)
            return _numberOfBackupServerDefined;
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        Object args[] = { xmlCluster, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };

        _numberOfBackupServerDefined = ((Integer) invokeAgentPluginMethod("getNumberOfBackupServersDefined", args,
                argstypes)).intValue();
        return _numberOfBackupServerDefined;
    }

    public Properties getBackupServerProperties() throws SQLException, AgentConnectionException, RemoteException {
        // Cached until refreshBackupServer. The cluster name comes from select @@clustername
        // through getClusterName.
        if (_backupServerProps != null)
            return _backupServerProps;
        String clusterName = getClusterName();
        Object args[] = { clusterName, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };
        _backupServerProps = (Properties) invokeAgentPluginMethod("getBackupServerProperties", args, argstypes);
        return _backupServerProps;
    }

    public String getMultipleBackupServerProperties() throws SQLException, AgentConnectionException, RemoteException {
        // Returns a string that areMultipleBackupServersPresent parses as XML. It is cached until
        // refreshBackupServer, and a null reply is not cached.
        if (_multipleBackupServersProps != null)
            return _multipleBackupServersProps;
        String clusterName = getClusterName();
        Object args[] = { clusterName, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };
        _multipleBackupServersProps = (String) invokeAgentPluginMethod("getMultipleBackupServerProperties", args,
                argstypes);
        return _multipleBackupServersProps;
    }

    public int getNumberOfBackupServersDefined() throws SQLException, AgentConnectionException, RemoteException {
        if (_numberOfBackupServerDefined > 0)
            return _numberOfBackupServerDefined;
        // The agent derives the count from the multiple backup server properties string, which is
        // fetched here or taken from the cache first.
        String multipleBackupServerProperties = getMultipleBackupServerProperties();
        Object args[] = { multipleBackupServerProperties, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };

        _numberOfBackupServerDefined = ((Integer) invokeAgentPluginMethod("getNumberOfBackupServersDefined", args,
                argstypes)).intValue();
        return _numberOfBackupServerDefined;
    }

    public boolean areMultipleBackupServersPresent() throws RemoteException, IOException, SQLException,
            ClusterConfigException {
        // Answers from the tri-state cache when the value is known.
        if (_areMultipleBackupServerSPresent > -1)
            return _areMultipleBackupServerSPresent > 0;
        // When the properties are non-empty, they are parsed into a new cluster object that
        // replaces the shared _cluster, so getClusterConfiguration returns this structure
        // afterwards. When they are empty, the existing _cluster answers.
        String multipleBackupServerProperties = getMultipleBackupServerProperties();
        if (multipleBackupServerProperties != null && !multipleBackupServerProperties.equals("")) {
            Document document = JDomUtil.getDocument(multipleBackupServerProperties);
            Element rootElement = document.getRootElement();
            String clusterName = getClusterName();
            _cluster = ClusterConfigFactory.createCluster(clusterName);
            if (_cluster != null)
                _cluster = XMLCluster.getCluster(_cluster, rootElement);
        }
        boolean isPresent = _cluster.areMultipleBackupServersPresent();
        _areMultipleBackupServerSPresent = isPresent ? 1 : 0;
        return isPresent;
    }

    public void setMultipleBackupServerProperties(ICluster cluster) throws AgentConnectionException, RemoteException,
            ClusterConfigException, AgentPluginException, IOException {
        // Sends the serialized cluster together with the administrator credentials, then reloads
        // the backup caches.
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        String admin = SDCClusterAgentProxy.getCLAPAdmin();
        SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
        MessageListener ml = null;
        Object args[] = { xmlCluster, admin, clsecurityobject, ml };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.security.crypto.SecureObject",
                "com.sybase.ua.util.MessageListener" };
        invokeAgentPluginMethod("setMultipleBackupServerProperties", args, argstypes);
        refreshBackupServer();
    }

    public void setBackupServerProperties(Properties props) throws ClusterConfigException, JDOMException, IOException,
            SQLException {
        // Loads or reuses the cached cluster configuration, but only the multiple backup server
        // branch sends it to the agent; the other branch sends just the properties and a null
        // listener.
        ICluster cluster = getClusterConfiguration();
        if (isSupportMBS()) {
            if (isLocalInstallation())
                setClusterAgentPort(cluster, _uafInfo.getRMIPort());
            String xmlCluster = XMLCluster.getXMLClusterString(cluster);
            String admin = SDCClusterAgentProxy.getCLAPAdmin();
            SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
            MessageListener ml = null;
            Object args[] = { props, xmlCluster, admin, clsecurityobject, ml };
            String argstypes[] = { "java.util.Properties", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("setBackupServerProperties", args, argstypes);
        } else {
            MessageListener ml = null;
            Object args[] = { props, ml };
            String argstypes[] = { "java.util.Properties", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("setBackupServerProperties", args, argstypes);
        }
        refreshBackupServer();
    }

    public void addBackupServerToNodes(HashMap nodes) throws SQLException, JDOMException, IOException,
            ClusterConfigException {
        // Same split as setBackupServerProperties. The multiple backup server branch identifies
        // the cluster by its XML and credentials, the other branch by the @@clustername value.
        // nodes is passed to the agent unchanged.
        ICluster cluster = getClusterConfiguration();
        if (isSupportMBS()) {
            if (isLocalInstallation())
                setClusterAgentPort(cluster, _uafInfo.getRMIPort());
            String xmlCluster = XMLCluster.getXMLClusterString(cluster);
            String admin = SDCClusterAgentProxy.getCLAPAdmin();
            SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
            MessageListener ml = null;
            Object args[] = { xmlCluster, nodes, admin, clsecurityobject, ml };
            String argstypes[] = { "java.lang.String", "java.util.HashMap", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("addBackupServerToNodes", args, argstypes);
        } else {
            String clusterName = getClusterName();
            MessageListener ml = null;
            Object args[] = { clusterName, nodes, ml };
            String argstypes[] = { "java.lang.String", "java.util.HashMap", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("addBackupServerToNodes", args, argstypes);
        }
        refreshBackupServer();
    }

    public void removeBackupServerFromNodes(List nodes) throws ClusterConfigException, SQLException, JDOMException,
            IOException {
        // Mirror of addBackupServerToNodes that takes a List of nodes instead of a HashMap.
        ICluster cluster = getClusterConfiguration();

        if (isSupportMBS()) {
            if (isLocalInstallation())
                setClusterAgentPort(cluster, _uafInfo.getRMIPort());
            String xmlCluster = XMLCluster.getXMLClusterString(cluster);
            String admin = SDCClusterAgentProxy.getCLAPAdmin();
            SecureObject clsecurityobject = SDCClusterAgentProxy.getCLAPCryptPass();
            MessageListener ml = null;
            Object args[] = { xmlCluster, nodes, admin, clsecurityobject, ml };
            String argstypes[] = { "java.lang.String", "java.util.List", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("removeBackupServerFromNodes", args, argstypes);
        } else {
            String clusterName = getClusterName();
            MessageListener ml = null;
            Object args[] = { clusterName, nodes, ml };
            String argstypes[] = { "java.lang.String", "java.util.List", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("removeBackupServerFromNodes", args, argstypes);

        }
        refreshBackupServer();
    }

    // MonitorServer
    public void refreshMonitorServer() {
        refreshMonitorServer(true); 
    }

    public void refreshMonitorServer(boolean getFromAgent) {
        // Same reset-then-reload pattern as refreshBackupServer, with failures ignored.
        _isMonitorServerActive = null;
        _monitorServerProps = null;
        try {
            if (getFromAgent)
                refreshClusterConfiguration();
            ICluster cluster = getClusterConfiguration();
            isMonitorServerActive(cluster);
            getMonitorServerProperties();

        } catch (Exception e1) {
        }
    }

    public void createMonitorServer(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException, IOException {
        // Both variants send this server's login user and password, taken from the live connection
        // when present and from the stored info otherwise. The multiple backup server variant
        // appends the cluster agent administrator credentials after them.
        String clusterName = cluster.getName();
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        if (isSupportMBS()) {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml, getUserName(), getPassword(),
                    SDCClusterAgentProxy.getCLAPAdmin(), SDCClusterAgentProxy.getCLAPCryptPass() };
            String argstype3[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener",
                    "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject" };
            invokeAgentPluginMethod("createMonitorServer", args, argstype3);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml, getUserName(), getPassword() };
            String argstype1[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener",
                    "java.lang.String", "java.lang.String" };
            invokeAgentPluginMethod("createMonitorServer", args, argstype1);
        }
        refreshMonitorServer();
    }

    public void dropMonitorServer(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException, IOException {
        // Drop sends administrator credentials only in the multiple backup server variant and,
        // unlike create, sends no login user or password.
        String clusterName = cluster.getName();
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());

        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        if (isSupportMBS()) {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, SDCClusterAgentProxy.getCLAPAdmin(),
                    SDCClusterAgentProxy.getCLAPCryptPass(), ml };
            String argstypes[] = { "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropMonitorServer", args, argstypes);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml };
            String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropMonitorServer", args, argstypes);
        }
        refreshMonitorServer();
    }

    /**
     * Cached list of monitor server settings fetched from the agent by cluster name; a null reply
     * is not cached, so the next call asks again.
     */
    public List getMonitorServerProperties() throws SQLException, AgentConnectionException, RemoteException {
        if (_monitorServerProps != null)
            return _monitorServerProps;
        String clusterName = getClusterName();
        Object args[] = { clusterName, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };
        _monitorServerProps = (List) invokeAgentPluginMethod("getMonitorServerProperties", args, argstypes);
        return _monitorServerProps;
    }

    public void setMonitorServerProperties(List properties) throws AgentPluginException, ClusterConfigException,
            RemoteException, SQLException {
        // Sends the list with the cluster name and a null listener, then reloads the monitor
        // caches.
        String clusterName = getClusterName();
        Object args[] = { clusterName, properties, null };
        String argstypes[] = { "java.lang.String", "java.util.List", "com.sybase.ua.util.MessageListener" };
        invokeAgentPluginMethod("setMonitorServerProperties", args, argstypes);
        refreshMonitorServer();
    }

    public void setMonitorServerProperties(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException, SQLException {
        // Variant that sends the serialized cluster instead. It first writes this server's UAF RMI
        // port as the agent port into every server of the given cluster object.
        setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        Object args[] = { xmlCluster, SDCClusterAgentProxy.getCLAPAdmin(), SDCClusterAgentProxy.getCLAPCryptPass(),
                null };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.security.crypto.SecureObject",
                "com.sybase.ua.util.MessageListener" };
        invokeAgentPluginMethod("setMonitorServerProperties", args, argstypes);
        refreshMonitorServer();
    }

    public Boolean[] isMonitorServerActive(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException {
        // The array returned by the agent is cached as it is; a null reply leaves the cache empty.
        if (_isMonitorServerActive != null)
            return _isMonitorServerActive;
        String clusterName = cluster.getName();
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        MessageListener ml = null;
        Object args[] = { clusterName, xmlCluster, ml };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
        Boolean[] isActive = (Boolean[]) invokeAgentPluginMethod("isMonitorServerActive", args, argstypes);
        _isMonitorServerActive = isActive;
        return isActive;
    }

    // XPServer

    public void refreshXPServer() {
        refreshXPServer(true); 
    }

    public void refreshXPServer(boolean getFromAgent) {
        // Same reset-then-reload pattern as refreshMonitorServer, applied to the XP server caches.
        _isXPServerActive = null;
        _xpServerProps = null;
        try {
            if (getFromAgent)
                refreshClusterConfiguration();
            ICluster cluster = getClusterConfiguration();
            isXPServerActive(cluster);
            getXPServerProperties();

        } catch (Exception e1) {
        }
    }

    public void setXPServerProperties(List properties) throws AgentPluginException, ClusterConfigException,
            RemoteException, SQLException {
        // XP server counterparts of setMonitorServerProperties, with the same argument layout and
        // the same refresh afterwards.
        String clusterName = getClusterName();
        Object args[] = { clusterName, properties, null };
        String argstypes[] = { "java.lang.String", "java.util.List", "com.sybase.ua.util.MessageListener" };
        invokeAgentPluginMethod("setXPServerProperties", args, argstypes);
        refreshXPServer();
    }

    public void setXPServerProperties(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException, SQLException {
        setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        Object args[] = { xmlCluster, SDCClusterAgentProxy.getCLAPAdmin(), SDCClusterAgentProxy.getCLAPCryptPass(),
                null };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.security.crypto.SecureObject",
                "com.sybase.ua.util.MessageListener" };
        invokeAgentPluginMethod("setXPServerProperties", args, argstypes);
        refreshXPServer();
    }

    public void createXPServer(ICluster cluster) throws AgentPluginException, ClusterConfigException, RemoteException,
            IOException {
        // Create and drop follow the monitor server pattern, but here the multiple backup server
        // variant sends administrator credentials and no login user or password.
        String clusterName = cluster.getName();
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        if (isSupportMBS()) {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, SDCClusterAgentProxy.getCLAPAdmin(),
                    SDCClusterAgentProxy.getCLAPCryptPass(), ml };
            String argstype3[] = { "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("createXPServer", args, argstype3);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml };
            String argstype1[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("createXPServer", args, argstype1);
        }
        refreshXPServer();
    }

    public void dropXPServer(ICluster cluster) throws AgentPluginException, ClusterConfigException, RemoteException,
            IOException {
        String clusterName = cluster.getName();
        if (isLocalInstallation())
            setClusterAgentPort(cluster, _uafInfo.getRMIPort());
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        if (isSupportMBS()) {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, SDCClusterAgentProxy.getCLAPAdmin(),
                    SDCClusterAgentProxy.getCLAPCryptPass(), ml };
            String argstype3[] = { "java.lang.String", "java.lang.String", "java.lang.String",
                    "com.sybase.ua.security.crypto.SecureObject", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropXPServer", args, argstype3);
        } else {
            MessageListener ml = null;
            Object args[] = { clusterName, xmlCluster, ml };
            String argstype1[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
            invokeAgentPluginMethod("dropXPServer", args, argstype1);
        }
        refreshXPServer();
    }

    /**
     * Cached like getMonitorServerProperties; a null reply is not cached.
     */
    public List getXPServerProperties() throws SQLException, AgentConnectionException, RemoteException {
        if (_xpServerProps != null)
            return _xpServerProps;
        String clusterName = getClusterName();
        Object args[] = { clusterName, null };
        String argstypes[] = { "java.lang.String", "com.sybase.ua.util.MessageListener" };
        _xpServerProps = (List) invokeAgentPluginMethod("getXPServerProperties", args, argstypes);
        return _xpServerProps;
    }

    public Boolean[] isXPServerActive(ICluster cluster) throws AgentPluginException, ClusterConfigException,
            RemoteException {
        // Cached like isMonitorServerActive.
        if (_isXPServerActive != null)
            return _isXPServerActive;
        String clusterName = cluster.getName();
        String xmlCluster = XMLCluster.getXMLClusterString(cluster);
        MessageListener ml = null;
        Object args[] = { clusterName, xmlCluster, ml };
        String argstypes[] = { "java.lang.String", "java.lang.String", "com.sybase.ua.util.MessageListener" };
        Boolean[] isActive = (Boolean[]) invokeAgentPluginMethod("isXPServerActive", args, argstypes);
        _isXPServerActive = isActive;
        return isActive;
    }

    /**
     * Returns one {id, name, node, port} entry per instance found in the
     * cluster configuration (root element "ase_sdc"), using the cached
     * configuration if present.
     * 
     * @return the instances, or null if this server is not a cluster
     * @throws JDOMException
     * @throws IOException
     * @throws RemoteException
     */
    public List getSDCInstances() throws RemoteException, JDOMException, IOException {
        return getSDCInstances(false);
    }

    /**
     * @param refreshCfgXML
     *            true to fetch the cluster configuration from the agent again
     * @return the instances, or null if this server is not a cluster
     * @throws JDOMException
     * @throws IOException
     * @throws RemoteException
     */
    public List getSDCInstances(boolean refreshCfgXML) throws RemoteException, JDOMException, IOException {
        // A non-cluster server returns null rather than an empty list.
        if (!isCluster()) {
            return null;
        }
        ArrayList instances = new ArrayList();
        String xml = getClusterConfigXML(refreshCfgXML);

        // The configuration is read as a document whose root element has an ase_sdc child, which
        // contains cluster and then nodes. Each node element holds instance elements with an
        // interface child.
        String ROOT = "ase_sdc";
        String CLUSTER = "cluster";
        String NODES = "nodes";
        String NODE = "node";
        String NODE_NAME_ATTR = "name";
        String INSTANCE = "instance";
        String INSTANCE_ID_ATTR = "id";
        String INSTANCE_NAME_ATTR = "name";
        String INTERFACE = "interface";
        String INTERFACE_PORT_ATTR = "port";
        // Process Cluster Configuration File.
        Element root = JDomUtil.getJDOMParser(false).build(new StringReader(xml)).getRootElement();
        // The path is walked without null checks, so each of these elements must be present in the
        // XML.
        for (Iterator a = root.getChild(ROOT).getChild(CLUSTER).getChild(NODES).getChildren(NODE).iterator(); a
                .hasNext();) {
            Element node = (Element) a.next();
            String nodeName = node.getAttributeValue(NODE_NAME_ATTR);
            for (Iterator b = node.getChildren(INSTANCE).iterator(); b.hasNext();) {
                Element instance = (Element) b.next();
                String instanceID = instance.getAttributeValue(INSTANCE_ID_ATTR);
                String instanceName = instance.getAttributeValue(INSTANCE_NAME_ATTR);
                String instancePort = instance.getChild(INTERFACE).getAttributeValue(INTERFACE_PORT_ATTR);
                // One entry per instance, in the order {id, name, node, port}. For example, node
                // n1 holding instance id 1 named i1 with interface port 5000 yields {"1", "i1",
                // "n1", "5000"}.
                String[] instanceInfo = { instanceID, instanceName, nodeName, instancePort };
                instances.add(instanceInfo);
            }
        }
        return instances;
    }

    public AgentInfo getAgentInfo() {
        return _agentInfo;
    }

    /**
     * Calls getAgentConnection first, so _agentInfo is current before the plugin lookup.
     */
    public PluginInfo getPluginInfo() throws RemoteException {
        return getPluginInfo(getAgentConnection());
    }

    /**
     * @param propertyKey
     * @return the discovery property of the plugin, or null if no plugin is found
     * @throws RemoteException
     */
    public String getDiscoveryProperty(String propertyKey) throws RemoteException {
        // Null when no plugin matches this server's UAF instance number and version.
        PluginInfo pluginInfo = getPluginInfo();
        if (pluginInfo != null) {
            return (String) pluginInfo.getDiscoveryProperty(propertyKey);
        }
        return null;
    }

    private PluginInfo getPluginInfo(AgentConnection con) {
        // The connection argument is not read. The match is made against _agentInfo, taking the
        // first plugin whose instance number and version equal those of the UAF entry, so both
        // _agentInfo and _uafInfo must be set.
        if (_pluginInfo == null) {
            List pluginInfos = _agentInfo.getPluginInfos();
            for (Iterator it = pluginInfos.iterator(); it.hasNext();) {
                PluginInfo pluginInfo = (PluginInfo) it.next();
                int instanceNumber = pluginInfo.getInstanceNumber();
                String version = pluginInfo.getVersion();
                if (instanceNumber == _uafInfo.getInstanceNumber() && version.equals(_uafInfo.getPluginVersion())) {
                    _pluginInfo = pluginInfo;
                    break;
                }
            }
        }
        return _pluginInfo;
    }

    /**
     * Return the UAF Plugin MBean configured for this server.
     * 
     * @return MBean
     * @throws Exception
     */
    public MBeanSO getMBean() throws Exception {
        return getMBean(getAgentConnection());
    }

    /**
     * Creates an MBeanSO for this server and returns it.
     * 
     * @param con
     * @return the MBeanSO
     * @throws Exception
     */
    private MBeanSO getMBean(AgentConnection con) throws Exception {
        // Created once per ServerSO and reused afterwards, even if a different connection is
        // passed later.
        if (_mbean == null) {
            PluginInfo pluginInfo = getPluginInfo(con);
            String pluginLanguageID = pluginInfo.getName();
            String pluginID = pluginInfo.getId();
            String pluginVersion = pluginInfo.getVersion();
            Integer instanceNumber = new Integer(pluginInfo.getInstanceNumber());
            boolean pluginLoaded = pluginInfo.isLoaded();
            // The JMX name joins plugin id, version and instance number with underscores; for
            // example id P, version V and instance 1 give AgentPlugin:name=P_V_1. Its Arl
            // attribute is read from the agent for the MBeanSO.
            ObjectName is = new ObjectName("AgentPlugin:name=" + pluginID + "_" + pluginVersion + "_" + instanceNumber.toString());
            ARL arl = (ARL) con.getMBeanAttribute(is, "Arl");
            _mbean = new MBeanSO(this, is, pluginLanguageID, pluginID, pluginVersion, instanceNumber, pluginLoaded, arl, con);
        }
        return _mbean;
    }

    /**
     * Returns the names of the active security modules of the agent.
     * 
     * @return String[]
     * @throws RemoteException
     */
    public String[] getActiveSecurityModules() throws RemoteException {
        // Read from the agent's SecurityService property securityModules.
        return (String[]) getAgentConnection().getAgentServiceProperty("SecurityService", "securityModules");
    }

    /**
     * Returns the role names mapped to any of the active security modules.
     * 
     * @param rolesMap
     * @return String[]
     */
    public String[] getMappedRoles(RolesMap rolesMap) throws RemoteException {
        // Roles of all active modules are merged in a Hashtable keyed by name, so a role mapped in
        // two modules appears once. The array order follows the Hashtable and is unspecified.
        Hashtable roles = new Hashtable();
        String[] modules = getActiveSecurityModules();
        for (int i = 0; i < modules.length; i++) {
            String[] moduleRoles = getUARoles(rolesMap, modules[i]);
            for (int j = 0; j < moduleRoles.length; j++) {
                roles.put(moduleRoles[j], moduleRoles[j]);
            }
        }
        Collection values = roles.values();
        String names[] = new String[values.size()];
        values.toArray(names);
        return names;
    }

    /**
     * Returns the names of the roles mapped to the specified security module
     * within the agent.
     * 
     * @param rolesMap
     * @param moduleName
     * @return String[]
     */
    public String[] getUARoles(RolesMap rolesMap, String moduleName) {
        // Only the first module whose name matches is used. An unknown module name gives an empty
        // array, and duplicate UAF role names within a module collapse to one.
        Hashtable roles = new Hashtable();
        List modules = rolesMap.getSecurityModules();
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            SecurityModule module = (SecurityModule) it.next();
            if (module.getName().equals(moduleName)) {
                Iterator it2 = module.getRoleMappings().iterator();
                while (it2.hasNext()) {
                    String name = ((RoleMapping) it2.next()).getUafRole();
                    roles.put(name, name);
                }
                break;
            }
        }
        String names[] = new String[roles.size()];
        roles.values().toArray(names);
        return names;
    }

    /**
     * Return the UAFSpace RoleMapping settings from the agent, or an empty
     * RolesMap if they cannot be read.
     * 
     * @return RolesMap
     * @throws RemoteException
     */
    public RolesMap getRolesMap() throws RemoteException {
        // Failing to read the property yields an empty RolesMap, while failing to connect still
        // throws RemoteException.
        AgentConnection con = getAgentConnection();
        RolesMap rolesMap = null;
        try {
            rolesMap = (RolesMap) con.getAgentServiceProperty("SecurityService", "RolesMap");
        } catch (AgentConnectionException e) {
            rolesMap = new RolesMap();
        }
        return rolesMap;
    }

    /**
     * Returns a plugin property from the registered agent plugin.
     * 
     * @param key
     * @return String
     * @throws RemoteException
     */
    public String getAgentPluginProperty(String key) throws RemoteException {
    	try {
	    	AgentConnection con = getAgentConnection();
	        // The version and instance come from the discovered entry for this host and port, not
	        // from _uafInfo. An undiscovered server gives "", while a missing property gives null.
	        SyUAFASEEntry uaf = getDiscoveredServer(getHostName(), getPortNumber());
	        if (uaf == null) { return ""; }
	        String version = uaf.getPluginVersion();
	        int instanceNumber = uaf.getInstanceNumber();
	        // The plugin id depends on isCluster, so clusters are addressed through the cluster
	        // plugin.
	        String pluginId = isCluster() ? SyUAF.SDC_PLUGIN_ID : SyUAF.ASE_PLUGIN_ID;
	        Object value = con.getAgentPluginProperty(pluginId, version, instanceNumber, key);
	        if (value == null) { return null; }
	        return value.toString();
    	} catch (AuthorizationException authEx) {
    		// A lack of authorization is turned into a localized message, returned as the value
    		// instead of an exception.
    		return ASEUtils.getString("MSG_NO_AUTHORIZATION_FOR_PROP");
    	} 
    }

    /**
     * Pings the server's ASE Plugin via JMX. If ping() returns true, we
     * immediatley authenticate with the ASE Plugin using the credential from
     * the server's ConnectionInfo assuming the AgentConnection was successfully
     * created.
     * 
     * @return true if option is successful / false if not successful
     * @throws AgentConnectionException
     * @throws RemoteException
     */
    public boolean ping() throws AgentConnectionException, RemoteException {
    	return ping(null);
    }
    
    public boolean ping(String customPort) throws AgentConnectionException, RemoteException {
        boolean ok = false;
        try {
       		// customPort is used only if a new agent connection has to be created. A null reply,
       		// which also happens when the connection is down or there is no UAF entry, counts as
       		// not running.
       		Object result = invokeAgentPluginMethod("ping", null, null, customPort);
        	ok = (result != null) ? ((Boolean)result).booleanValue() : new Boolean(false);
  	        setStatus(ok ? "RUNNING" : "STOPPED");
	        if (ok) {
	            authenticateASE();
	        }
	        // Every completed ping, running or not, records the current time. While it is set,
	        // getAgentConnection does not replay logins on newly created connections.
	        _pinged = (new Date()).getTime();
	        return ok;
        } catch (JMXException e) {
        	// A JMX failure drops every cached connection to this address along with the UAF
        	// entry, clears the ping time and rethrows the exception.
        	removeAgentConnections();
            _pinged = -1;
            setStatus("UNKNOWN");
            throw e;
        }
    }

    /**
     * Logs the previously authenticated users, except the anonymous one, in
     * again on the given agent connection. Failed logins are ignored.
     */
    public void reAuthenticate(AgentConnection con) throws RemoteException {
        // Holds the shared table's lock while replaying, so another thread cannot change the login
        // maps during iteration. Failed logins are skipped, and the passwords stored by
        // addAuthenticated are sent again as they are.
        TreeMap authenticated = getAuthenticated();
        synchronized (_authenticated) {
            for (Iterator it = authenticated.keySet().iterator(); it.hasNext();) {
                String id = (String) it.next();
                if (id.equals(ANONYMOUS_USER_NAME)) {
                    continue;
                }
                String password = (String) authenticated.get(id);
                try {
                    con.login(id, password.toCharArray());
                } catch (AuthenticationException e) {
                }
            }
        }
    }

    /**
     * Logs in to the agent as user@serverName, where serverName is the server
     * (or cluster) name the plugin was discovered with, using the credentials
     * of this server's connection info.
     * 
     * @throws RemoteException
     */
    protected void authenticateASE() throws RemoteException {
        AgentConnection con = getAgentConnection();
        // The name is read once from the plugin's discovery properties: serverName first, then
        // clusterName, else "".
        if (_agentServerName == null) {
            PluginInfo pluginInfo = getPluginInfo(con);
            Map pMap = pluginInfo.getDiscoveryProperties();
            Object serverName = pMap.get("serverName");
            if (serverName == null) {
                serverName = pMap.get("clusterName");
            }
            _agentServerName = serverName != null ? serverName.toString() : "";
        }
        ASEConnectionInfo info = getConnectionInfo();
        if (info != null && info.canAttemptConnection()) {
            // The login id is the connection user plus "@" plus that name, for example sa@SRV. The
            // login is attempted only when the info allows a connection attempt and this id is not
            // already recorded for the key, so repeated pings do not log in again.
            String id = info.getUserName() + "@" + _agentServerName;
            if (!isAuthenticated(id)) {
                try {
                    con.login(id, info.getPassword().toCharArray());
                    addAuthenticated(id, info.getPassword());
                } catch (AuthenticationException e) {
                    // login failures are ignored
                }
            }
        }
    }

    /**
     * @return true if the server has been pinged
     */
    public boolean pinged() {
        // True after a completed ping, until a connection removal or time-out resets it.
        return _pinged != -1;
    }

    /**
     * Return the server log.
     * 
     * @return String
     * @throws AgentConnectionException
     * @throws RemoteException
     */
    public String getLog() throws AgentConnectionException, RemoteException {
        // Returns the whole log as one string, or null when the agent returns nothing.
        Object oops = invokeAgentPluginMethod("retrieveServerLog");
        if (oops != null) {
            return (String) oops;
        }
        return null;
    }

    public String[] getLogFiltered(Integer days, Integer hours, Integer minutes, java.util.Date startDate, java.util.Date endDate, String regex, Vector regexList, Integer position, Integer size, String filename)
        throws AgentConnectionException, RemoteException {
        String[] result;
        if (isCluster()) {
            // Clusters call getClusterLogFiltered with the UAF entry name as a hint and a null
            // Vector ahead of the filter arguments; plain servers call getASELogFiltered with the
            // filters only. Both return null when the agent gives nothing back.
            String hint = _uafInfo.getName();
            Object oops = invokeAgentPluginMethod("getClusterLogFiltered", new Object[] { hint, null, days, hours, minutes, startDate, endDate, regex, regexList, position, size, filename }, new String[] { String.class.getName(), Vector.class.getName(), Integer.class.getName(), Integer.class.getName(),
                    Integer.class.getName(), Date.class.getName(), Date.class.getName(), String.class.getName(), Vector.class.getName(), Integer.class.getName(), Integer.class.getName(), String.class.getName() });
            if (oops != null) {
                result = (String[]) oops;
                return result;
            }
        } else {
            Object oops = invokeAgentPluginMethod("getASELogFiltered", new Object[] { days, hours, minutes, startDate, endDate, regex, regexList, position, size, filename }, new String[] { Integer.class.getName(), Integer.class.getName(), Integer.class.getName(), Date.class.getName(),
                    Date.class.getName(), String.class.getName(), Vector.class.getName(), Integer.class.getName(), Integer.class.getName(), String.class.getName() });

            if (oops != null) {
                result = (String[]) oops;
                return result;
            }
        }
        return null;
    }

     public String getServerLogsFilterTimeUnitMessage(String command) {
    	// Maps the stored time unit name to its localized label; an unknown unit gives "".
    	if (command.equals("Days")) {
            return ASEUtils.getString("MSG_DAYS");
    	} else if (command.equals("Hours")) {
            return ASEUtils.getString("MSG_HOURS");
    	} else if (command.equals("Minutes")) {
            return ASEUtils.getString("MSG_MINUTES");
    	}
    	return "";
    }
    
     public String getServerLogsFilterMessage() {
    	String msg = "";
    	
        // Builds the localized description: all logs for "None", the last N lines for "Lines", the
        // last N units for "Time", and nothing for any other filter. A non-empty highlight regex
        // is appended after a space.
        String filter = getServerLogsFilter();
        if (filter.equals("None")) {
        	msg = ASEUtils.getString("SERVER_PROP_RADB_GET_ALL_LOGS");
        } else if (filter.equals("Lines")) {
        	ASEMessageText text = new ASEMessageText(ASEUtils.getString("MSG_LAST"), String.valueOf(getServerLogsLines()), ASEUtils.getString("SERVER_PROP_LABC_GET_LINES_LOGS"));
        	msg = text.toString();
        } else if (filter.equals("Time")) {
        	ASEMessageText text = new ASEMessageText(ASEUtils.getString("MSG_LAST"), String.valueOf(getServerLogsTime()), getServerLogsFilterTimeUnitMessage(getServerLogsTimeUnit()));
        	msg = text.toString();
        }

        String regex = getServerLogsRegex();
        if (regex != null && regex.length() > 0) {
        	ASEMessageText text = new ASEMessageText(ASEUtils.getString("MSG_REGULAR_EXPRESSION"), regex);
        	msg += " " + text.toString();
        }
        return msg;
    }
     
    public String[] getLogEntries() throws AgentConnectionException, RemoteException {
        // "None" sends an unlimited request and "Lines" sends the line count as the size argument.
        // Every other filter value is treated as time-based.
        String filter = getServerLogsFilter();
        String regex = getServerLogsRegex();
       
        if (filter.equals("None")) {
            return getLogFiltered(null, null, null, null, null, regex, null, null, null, null);
        } else if (filter.equals("Lines")) {
            return getLogFiltered(null, null, null, null, null, regex, null, null, new Integer(getServerLogsLines()), null);
        } else {
            int time = getServerLogsTime();
            String unit = getServerLogsTimeUnit();
            long timetmp = (long) time;
            long timems;
            // day is 86,400,000 ms; the unit selects minutes (60,000 ms), hours (3,600,000 ms) or,
            // for any other value, days. For example, 3 Hours gives 3 × 3,600,000 = 10,800,000 ms,
            // so the start date is three hours before now.
            long day = 24 * (60 * (60 * 1000));
            if (unit.equals("Minutes")) {
                timems = day / (24 * 60);
                timetmp *= timems;
            } else if (unit.equals("Hours")) {
                timems = day / 24;
                timetmp *= timems;
            } else { // DAYS
                timetmp *= day;
            }

            // Only the start date is sent and the end date stays null. Because the multiplication
            // is done in long, large day counts do not overflow.
            long current = new Date().getTime();
            current -= timetmp;
            java.util.Date fromDate = new Date(current);
            return getLogFiltered(null, null, null, fromDate, null, regex, null, null, null, null);
        }
    }

    public String getServerServerName() {
        // Read from the live connection, so this needs one.
        return _conn.getServerServerName();
    }

    public String[] getServerServerNames() throws RemoteException, AgentConnectionException {
        // Asks the plugin for the server names listed in the interfaces file.
        return (String[]) invokeAgentPluginMethod("discoverInterfacesServerNames");
    }

    public String getServerServerName(String host, String port) throws RemoteException, AgentConnectionException {
        Object args[] = { host, port };
        String argstypes[] = { String.class.getName(), String.class.getName() };
        return (String) invokeAgentPluginMethod("discoverInterfacesServer", args, argstypes);
    }

    public String getServerServerHostPort(String serverName) throws RemoteException, AgentConnectionException {
        Object args[] = { serverName };
        String argstypes[] = { String.class.getName() };
        return (String) invokeAgentPluginMethod("discoverInterfacesHostPort", args, argstypes);
    }

    /**
     * Return a service property from the agent
     * 
     * @param key
     * @return Object -- Class the type of key on the agent side
     * @throws RemoteException
     * @throws AgentConnectionException
     */
    private Object getAgentServiceProperty(String key) throws RemoteException, AgentConnectionException {
        return getAgentServiceProperty(key, null);
    }

    /**
     * The custom port matters only when a connection has to be created. The property comes from
     * EnvironmentDiscoveryService and is null unless the agent is connected and a UAF entry
     * exists.
     */
    private Object getAgentServiceProperty(String key, String customPort) throws RemoteException, AgentConnectionException {
        AgentConnection con = getAgentConnection(customPort);
        Object mObj = null;
        if (con != null && con.isConnected() && _uafInfo != null) {
            mObj = con.getAgentServiceProperty("EnvironmentDiscoveryService", key);
        }
        return mObj;
    }

    /**
     * Invokes a given agent method on the agent service for this server.
     * 
     * @param key
     *            String the name of the agent service
     * @param method
     *            String the name of the service method to invoke
     * @param args
     *            Object[] method arguments. Can contain primitives
     * @param argTypes
     *            String[] the types of the expected arguments
     * @return Object the result returned by the agent method
     */
    public Object invokeAgentServiceMethod(String key, String method, Object[] args, String[] argTypes) throws RemoteException, AgentConnectionException {
        // Unlike the plugin path, this needs no UAF entry; a disconnected agent gives null.
        AgentConnection con = getAgentConnection();
        Object mObj = null;
        if (con != null && con.isConnected()) {
            mObj = con.invokeAgentServiceMethod(key, method, args, argTypes);
        }
        return mObj;
    }

    /**
     * Invokes the ASE Plugin method matching the given command on the agent
     * plugin for this server.
     * 
     * @param key
     *            one of the CMD_ constants
     * @return Object the result returned by the agent method, or null for an
     *         unknown command
     */
    public Object invokeAgentPluginMethod(int key) throws AgentConnectionException, RemoteException, IOException {
        // Clusters map the commands to cluster-wide plugin methods, and plain servers map them to
        // start, stop and restart. ping is the same for both.
        if (isCluster()) {
            if (key == CMD_RESTART) {
                return invokeAgentPluginMethod("restart");
            } else if (key == CMD_START) {
                String hint = getUAFInfo().getName();
                String serverName = "";
				// For a private installation, the cluster configuration XML is sent with the start
				// request, with standalone set to false. If reading the XML fails, an empty string
				// is sent instead.
				if (isLocalInstallation()) {
					String config = "";
					try {
						config = getClusterConfigXML();
					} catch (IOException e2) {
					}
					Boolean standalone = new Boolean(false);
					return invokeAgentPluginMethod(
							"startCluster",
							new Object[] { hint, serverName, standalone, config,
									null },
							new String[] { String.class.getName(),
									String.class.getName(),
									Boolean.class.getName(),
									String.class.getName(),
									MessageListener.class.getName() });
				}
                // A shared installation sends only the UAF entry name as hint, an empty server
                // name and a null listener.
                return invokeAgentPluginMethod("startCluster", new Object[] { hint, serverName, null }, new String[] { String.class.getName(), String.class.getName(), MessageListener.class.getName() });
            } else if (key == CMD_STOP) {
                // Stop sends the UAF entry name, 0, the current time and a null listener.
                String hint = getUAFInfo().getName();
                Integer ivalue = new Integer(0);
                Date d = new Date();
                return invokeAgentPluginMethod("stopCluster", new Object[] { hint, ivalue, d, null }, new String[] { String.class.getName(), Integer.class.getName(), Date.class.getName(), MessageListener.class.getName() });
            } else if (key == CMD_PING) {
                return invokeAgentPluginMethod("ping");
            } else {
               return null;
            }
        } else {
            if (key == CMD_RESTART) {
                return invokeAgentPluginMethod("restart");
            } else if (key == CMD_START) {
                return invokeAgentPluginMethod("start");
            } else if (key == CMD_STOP) {
                return invokeAgentPluginMethod("stop");
            } else if (key == CMD_PING) {
                return invokeAgentPluginMethod("ping");
            } else {
               return null;
            }
        }
    }
    
	/**
     * Invokes a given ASE Plugin method on the agent plugin for this server.
     * 
     * @param key
     *            String the name of the agent method to invoke
     * @param args
     *            Object[] method arguments. Can contain primitives
     * @param argTypes
     *            String[] the types of the expected arguments
     * @return Object the result returned by the agent method
     */
    public Object invokeAgentPluginMethod(String key, Object[] args, String[] argTypes) throws RemoteException, AgentConnectionException {
        return invokeAgentPluginMethod(key, args, argTypes, null);
    }

    /**
     * Every plugin call goes through here. The connection is obtained, created on customPort if
     * needed, and the call is made against the cluster or ASE plugin id using this server's UAF
     * version and instance. Without a connection or a UAF entry the result is null instead of an
     * error.
     */
    private Object invokeAgentPluginMethod(String key, Object[] args, String[] argTypes, String customPort) throws RemoteException, AgentConnectionException {
        AgentConnection con = getAgentConnection(customPort);
        Object mObj = null;
        if (con != null && con.isConnected() && _uafInfo != null) {
            String pluginId = isCluster() ? SyUAF.SDC_PLUGIN_ID : SyUAF.ASE_PLUGIN_ID;
            mObj = con.invokeAgentPluginMethod(pluginId, _uafInfo.getPluginVersion(), _uafInfo.getInstanceNumber(), key, args, argTypes);
        }
        return mObj;
    }

    /**
     * Invokes a given ASE Plugin method on the agent plugin for this server.
     * 
     * @param key
     *            String the name of the agent method to invoke
     * @return Object the result returned by the agent method
     */
    protected Object invokeAgentPluginMethod(String key) throws RemoteException, AgentConnectionException {
        return invokeAgentPluginMethod(key, null, null);
    }

    // caches the status on the UAF entry of monitored servers
    private void setStatus(String status) {
        // Only UAF-monitored servers keep a status; the columns are rebuilt so the new status
        // shows.
        if (isUAFMonitored()) {
            _uafInfo.setStatus(status);
            load();
        }
    }

    /**
     * Returns a localized yes or no that depends only on whether a database connection exists.
     */
    private String getConnected() {
        String yes = ASEUtils.getString("MSG_YES");
        String no = ASEUtils.getString("MSG_NO");
        return getConnection() == null ? no : yes;
    }

    public String getStatus() {
        String status = ASEUtils.getString("MSG_NOT_APPLICABLE");
        // A non-empty UAF status wins: RUNNING and STOPPED, in any case, map to their labels and
        // anything else maps to unknown. Otherwise a connection means running, and with neither
        // the status is not applicable.
        if (isUAFMonitored() && (_uafInfo.getStatus() != null && _uafInfo.getStatus().length() > 0)) {
            String uafStatus = _uafInfo.getStatus();
            status = ASEUtils.getString("MSG_UNKNOWN");
            if (uafStatus.equalsIgnoreCase("RUNNING")) {
                status = ASEUtils.getString("MSG_RUNNING");
            } else if (uafStatus.equalsIgnoreCase("STOPPED")) {
                status = ASEUtils.getString("MSG_STOPPED");
            }
        } else if (_conn != null) {
            status = ASEUtils.getString("MSG_RUNNING");
        }
        return status;
    }

    /**
     * The live connection's version wins; without one, a non-empty UAF version is used, and
     * otherwise the not-applicable label.
     */
    public String getVersion() {
        if (getConnection() == null) {
            if (isUAFMonitored() && _uafInfo.getVersionNumber().length() > 0) {
                return _uafInfo.getVersionNumber();
            }
            return ASEUtils.getString("MSG_NOT_APPLICABLE");
        }
        return getConnection().getVersion();
    }

    // platform/os
    public String getAgentPlatformAndOS() {
        // Both parts must be non-empty to give "platform/os"; otherwise the not-applicable label
        // is returned.
        String platform = getPlatform();
        String os = getOperatingSystem();
        if (platform.length() > 0 && os.length() > 0) {
            return platform + "/" + os;
        }
        return ASEUtils.getString("MSG_NOT_APPLICABLE");
    }

    /**
     * Precedence is the reverse of getVersion: a non-empty UAF host platform wins over the
     * connection's platform, and "" is returned when neither exists. getOperatingSystem follows
     * the same order.
     */
    public String getPlatform() {
        if (isUAFMonitored() && _uafInfo.getHostPlatform().length() > 0) {
            return _uafInfo.getHostPlatform();
        }
        if (getConnection() != null) {
            return getConnection().getPlatform();
        }
        return "";
    }

    /**
     * Returns the platform on which the ASE plugin is executing. This is
     * distinct from the platform on which the ASE Database is running.
     * 
     * @return String platform, or "" if the server is not UAF monitored
     * @see #getPlatform()
     */
    public String getAgentPlatform() {
        if (isUAFMonitored()) {
            return _uafInfo.getAgentPlatform();
        }
        return "";
    }

    /**
     * The connection fallback returns the connection's platform, the same value getPlatform falls
     * back to.
     */
    public String getBuildPlatform() {
        if (isUAFMonitored() && _uafInfo.getBuildPlatform().length() > 0)
            return _uafInfo.getBuildPlatform();
        if (getConnection() != null)
            return getConnection().getPlatform();
        return "";
    }

    public String getHostPlatform() {
        if (isUAFMonitored()) {
            return _uafInfo.getHostPlatform();
        }
        return "";
    }

    public String getHostOperatingSystem() {
        if (isUAFMonitored()) {
            return _uafInfo.getHostOperatingSystem();
        }
        return "";
    }

    /**
     * Release type, server type and the build fields follow getVersion's precedence: the
     * connection when present, else the UAF entry, else "".
     */
    public String getReleaseType() {
        if (getConnection() == null) {
            return isUAFMonitored() ? _uafInfo.getReleaseType() : "";
        }
        return getConnection().getReleaseType();
    }

    public String getServerType() {
        if (getConnection() == null) {
            return isUAFMonitored() ? _uafInfo.getServerType() : "";
        }
        return getConnection().getServerType();
    }

    public String getOperatingSystem() {
        if (isUAFMonitored() && _uafInfo.getHostOperatingSystem().length() > 0) {
            return _uafInfo.getHostOperatingSystem();
        }
        if (getConnection() != null) {
            return getConnection().getOperatingSystem();
        }
        return "";
    }

    public String getBuildOperatingSystem() {
        if (isUAFMonitored() && _uafInfo.getBuildOperatingSystem().length() > 0) {
            return _uafInfo.getBuildOperatingSystem();
        }
        if (getConnection() != null) {
            return getConnection().getOperatingSystem();
        }
        return "";
    }

    public String getBuild1() {
        if (getConnection() == null) {
            return isUAFMonitored() ? _uafInfo.getBuild1() : "";
        }
        return getConnection().getBuild1();
    }

    public String getBuild2() {
        if (getConnection() == null) {
            return isUAFMonitored() ? _uafInfo.getBuild2() : "";
        }
        return getConnection().getBuild2();
    }

    public String getBuildDate() {
        if (getConnection() == null) {
            return isUAFMonitored() ? _uafInfo.getBuildDate() : "";
        }
        return getConnection().getBuildDate();
    }

    /**
     * Without a connection the stored host is read directly, so _info must be set in that case.
     */
    public String getHostName() {
        if (getConnection() == null) {
            return _info.host;
        }
        return getConnection().getHostName();
    }

    public boolean isLocal() {
        return ASConnection.isServerLocal(getHostName());
    }

    /**
     * Host and port come from the connection or from the stored info, with ",ssl" appended when
     * isSSL is true.
     */
    public String getHostAndPortNumber() {
        String addr;
        if (getConnection() == null)
            addr = Utils.getHostAndPort(_info.host, _info.port);
        else
            addr = getConnection().getHostNameAndPortNumber();

        if (isSSL())
            addr += "," + "ssl";

        return addr;
    }

    /**
     * A stored port of -1 means unknown and is returned as null; getIPAndPort passes that null on
     * to Utils.
     */
    public String getPortNumber() {
        if (getConnection() == null) {
            if (_info.port == -1) {
                return null;
            }
            return String.valueOf(_info.port);
        }
        return getConnection().getPortNumber();
    }

    public String updateActiveHostPort() {
        return null;
    }

    /**
     * Removes this Server from its server group.
     * 
     * @throws SQLException
     */
    public void remove() throws SQLException {
        // remove and cut do nothing when the server has no group.
        if (_serverGroupSO != null)
            _serverGroupSO.deleteServer(this);
    }

    public void cut() {
        if (_serverGroupSO != null)
            _serverGroupSO.cutServer(this);
    }

    /**
     * Adds this Server to its server group.
     * 
     * @throws SQLException
     */
    public synchronized void create() throws SQLException {
        // Saves this server's name and current connection info into its group. The method is
        // synchronized on this object, as setUAFInfo is.
        if (_serverGroupSO != null)
            _serverGroupSO.addServer(getName(), getConnectionInfo());
    }

    /**
     * Returns the fully qualified name for this Server
     * 
     * @return name in form sg.name or name
     */
    public String toString() {
        return getFullyQualifiedName();
    }

    public void setConnInfoServerName(String svrname) {
        _info.setServerName(svrname);
    }

    /**
     * Returns the text for this server to place in the Tree Panel
     * 
     * @return display name, followed by the user name in parentheses if known
     */
    public String getDisplayName() {
        // A live connection supplies the display name. Otherwise the stored server name, or else
        // the object name, is used, followed by the user in parentheses, for example "SRV (sa)".
        if (_conn != null) {
            return _conn.getDisplayName();
        }
        boolean append = (_info != null && _info.getUserName() != null && _info.getUserName().length() > 0) ? true : false;
        boolean customName = (_info != null && _info.getServerName() != null) ? true : false;
        String dName = customName ? _info.getServerName() : getName();
        if (append) {
            dName += " (" + _info.getUserName() + ")";
        }
        return dName;
    }

    /**
     * Get the fully qualified name of this Server
     * 
     * @return fully qualified server name
     */
    public String getFullyQualifiedName() {
        // Prefixes the group name and a dot; for example group G and display name "SRV (sa)" give
        // "G.SRV (sa)". This string is also what compareTo and equals use.
        String name = getDisplayName();
        ServerGroupSO sgParentSO = getServerGroup();
        if (sgParentSO != null)
            name = sgParentSO.getName() + "." + name;
        return name;
    }

    /**
     * The parent ServerGroupSO, which is the same as _serverGroupSO in this
     * class
     * 
     * @return _serverGroupSO
     */
    public ServerGroupSO getServerGroup() {
        return _serverGroupSO;
    }

    /**
     * Copies this Server to the specified ServerGroupSO.
     * 
     * @param lsmTarget
     *            the server group container
     * @return true if successful
     */
    public boolean copyToServerGroup(ServerGroupSO lsmTarget) {
        // first copy to the lsm target
        boolean result = _serverGroupSO.copyServer(this, lsmTarget);
        // if successul and we might do a "move" later, then
        // reset the parent ServerGroupSO
        if (result) {
            // After a successful copy this object points at the target group, while its entry in
            // the old group stays.
            _serverGroupSO = lsmTarget;
        }
        return result;
    }

    /**
     * Moves this Server to the specified ServerGroupSO: it is copied there and
     * then removed from the current one.
     * 
     * @param lsmTarget
     *            the server group container
     */
    public void moveToServerGroup(ServerGroupSO lsmTarget) {
        // first copy to the lsm target
        boolean result = _serverGroupSO.copyServer(this, lsmTarget);
        // if successul, remove from the old group and
        // reset the parent ServerGroupSO
        if (result) {
            // The old entry is deleted while _serverGroupSO still names the old group, and the
            // parent is switched only afterwards; a failed delete is ignored.
            try {
                remove();
            } catch (SQLException e) {
            }
            _serverGroupSO = lsmTarget;
        }
    }

    /**
     * Adds this ServerSO to the specified server group.
     * 
     * @param lsmSO
     *            the server group container
     */
    public void addToServerGroup(ServerGroupSO lsmSO) {
        // The parent is set before create so the entry is saved into the new group; SQL errors are
        // ignored.
        _serverGroupSO = lsmSO;
        try {
            create();
        } catch (SQLException e) {
        }
    }

    /**
     * Determines if this ServerSO represents a UAF instance. This method
     * determines whether the UAFEntry has been set. If the UAFEntry has been
     * set, the Server is UAF monitored.
     * 
     * @see #setUAFInfo(SyUAFASEEntry)
     * @return boolean true if the Server is UAF monitored.
     */
    public boolean isUAFMonitored() {
        return _uafInfo != null;
    }

    /**
     * The UAF entry decides when present, otherwise the live connection; with neither, the answer
     * is false.
     */
    public boolean isCluster() {
        ASConnection con = getConnection();
        if (_uafInfo != null) {
            return _uafInfo.isCluster();
        } else if (con != null) {
            return con.isCluster();
        }
        return false;
    }

    /**
     * Determines if the ASE server is currently running according to its
     * UAFEntry. In VCS mode a server not reported as running is checked
     * against the cluster status from the quorum as well. If no UAFEntry is
     * found, the server is considered not running.
     * 
     * @return true if the server is running.
     */
    public boolean isRunning() {
        // In VCS membership mode, a server not reported as running is checked against the quorum
        // status for its UAF name. "up", in any case, counts as running and is written back as
        // RUNNING; any error means not running.
        boolean running = isUAFMonitored() && _uafInfo.isRunning();
        if (isVCSMode() && !running ) {
			try {
				if(null != _uafInfo) {
					running = getClusterStatusFromQuorum(_uafInfo.getName()).equalsIgnoreCase("up");
					if (running)
						_uafInfo.setStatus("RUNNING");
				}
			} catch(Exception e) {
				running = false;
			}
		}
        return running;
    }

    /**
     * Returns the user name for this ServerSO.
     * 
     * @return String name
     */
    public String getUserName() {
        // Credentials come from the live connection when there is one, otherwise from the stored
        // info.
        return _conn != null ? _conn.getUser() : _info.getUserName();
    }

    /**
     * Returns the password for this ServerSO.
     * 
     * @return String password
     */
    public String getPassword() {
    	return _conn != null ? _conn.getPassword() : _info.getPassword();
    }

    /**
     * Execute the shutdown command
     */
    public void shutdown() throws SQLException {
        // now shutdown that database
        if (_conn.isCluster()) {
            // Clusters are shut down with "shutdown cluster" and plain servers with a bare
            // shutdown; both need a live connection.
            String sql = SQLs.getString("shutdown {0}", "cluster");
            _conn.executeCommand(sql, false);
        } else {
			String sql ="shutdown ";
			_conn.executeCommand(sql, false);
        }
    }

	/**
	 * Execute the shutdown command with nowait
	 */
	public void shutdownNoWait() throws SQLException {
		// now shutdown that database
		if (_conn.isCluster()) {
			// Same split as shutdown, adding with nowait.
			String sql = SQLs.getString("shutdown {0} with nowait", "cluster");
			_conn.executeCommand(sql, false);
		} else {
			String sql_no_wait = "shutdown with nowait";
			_conn.executeCommand(sql_no_wait, false);
		}
	}

	/**
     * Returns the columnar data attributes
     * 
     * @return the attributes
     */
    public Object[] getAttributes() {
        return _attrs;
    }

    public void setCISRPCHandler(String value) throws SQLException {
        _conn.executeCommand(SQLs.getString("set cis_rpc_handling {0}", value));
    }

    public void applyDefaultExpansionPolicy() throws SQLException {
        useMasterDB();
        _conn.executeCommand("exec sp_dbextend 'reload defaults'");
    }

    public void disableServerExpansion() throws SQLException {
        _conn.executeCommand("exec sp_dbextend 'disable','database','server-wide'");
    }

    public void enableServerExpansion() throws SQLException {
        _conn.executeCommand("exec sp_dbextend 'enable','database','server-wide'");
    }

    public void expansionTraceOn() throws SQLException {
        _conn.executeCommand("exec sp_dbextend 'trace','on'");
    }

    public void expansionTraceOff() throws SQLException {
        _conn.executeCommand("exec sp_dbextend 'trace','off'");
    }

    /**
     * Scans the list output for the row named server-wide and reports whether its status is
     * exactly "enabled"; if no such row exists, the result is false.
     */
    public boolean isExpansionEnabled() throws SQLException {
        getRSet().open("exec sp_dbextend 'list','database','server-wide'");
        while (getRSet().getNextRow()) {
            if (getRSet().getColumnString("name").equals("server-wide")) {
                if (getRSet().getColumnString("status").equals("enabled")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isExpansionTraceOn() throws SQLException {
        // Trace counts as on when the tracelevel row of type XT in spt_values holds "1".
        getRSet().open("select low from master.dbo.spt_values where type = 'XT' and name = 'tracelevel' ");
        while (getRSet().getNextRow()) {
            if (getRSet().getColumnString(1).equals("1"))
                return true;
        }
        return false;
    }

    /**
     * Returns the Display name for this class
     * 
     * @return display name
     */
    public String getDisplayType() {
        return ASEUtils.getString("DISP_SERVER_TEXT");
    }

    /**
     * Are the message procedures installed under sybsystemprocs?
     * 
     * @return true/false
     * @throws SQLException
     */
    public boolean isMsgProcsInstalled() throws SQLException {
        // Looks in sybsystemprocs for a stored procedure named sp_msgadmin.
        getRSet().open("select name from sybsystemprocs..sysobjects where name = 'sp_msgadmin' and type = 'P'");
        boolean result = getRSet().getNextRow();
        getRSet().close();
        return result;
    }

    // compareTo is implemented for comparison during copying
    public int compareTo(Object arg0) {
        // Compares the fully qualified names as strings, so the order is alphabetical by group and
        // then by display name. equals counts any object whose toString matches as equal.
        return toString().compareTo(arg0.toString());
    }

    public boolean equals(Object obj) {
        if (compareTo(obj) == 0)
            return true;
        else
            return false;
    }

    /**
     * Built from the current host and port, which come from the connection or from the stored
     * info.
     */
    public String getIPAndPort() {
        return Utils.getIPAndPort(getHostName(), getPortNumber());
    }

    public String getIP() {
        return Utils.getIP(getHostName());
    }

    public static String getServerName(ASEConnectionInfo info) {
        return getServerName(info.getServerName(), info.host, String.valueOf(info.port));
    }

    public static String getServerName(String serverName, String host, String port) {
        return serverName == null ? Utils.getHostAndPort(host, port) : serverName;
    }

    public static SyUAFASEEntry getDiscoveredServer(String host, String port) {
        // Lookups and the add and remove methods all key the discovery table by Utils.getIPAndPort
        // of host and port.
        Object obj = _discoveredServers.get(Utils.getIPAndPort(host, port));
        return obj == null ? null : (SyUAFASEEntry) obj;
    }

    public static SyUAFASEEntry getDiscoveredSDCNode(String hosts, String ips) {
        // Scans the discovered entries whose key starts with the IP of ips. It returns the first
        // entry with a cluster plugin (id com.sybase.ase.cluster) whose clusterName equals hosts
        // or whose hostPorts contains hosts. An error on an entry moves on to the next one, and no
        // match gives null.
        String ip_address = Utils.getIP(ips);
        Enumeration e = _discoveredServers.keys();
        while (e.hasMoreElements()) {
            String ip = (String) e.nextElement();
            if (ip.indexOf(ip_address) != 0)
                continue;
            SyUAFASEEntry uaf = (SyUAFASEEntry) _discoveredServers.get(ip);
            AgentInfo agentInfo = uaf.getAgentInfo();
            try {
                List sdc_uafs = agentInfo.getPluginInfos("com.sybase.ase.cluster");
                for (Iterator it = sdc_uafs.iterator(); it.hasNext();) {
                    PluginInfo pluginInfo = (PluginInfo) it.next();
                    String clusterName = (String) pluginInfo.getDiscoveryProperty("clusterName");
                    String hostPorts = (String) pluginInfo.getDiscoveryProperty("hostPorts");
                    if (hosts.equals(clusterName)) {
                        return uaf;
                    } else {
                        if (hostPorts.indexOf(hosts) > -1)
                            return uaf;
                        else continue;
                    }
                }
            } catch (Exception ex) {
            }
        }
        return null;
    }

    /**
     * The host set holds bare IPs while the server table holds IP-and-port keys;
     * addDiscoveredServer fills both.
     */
    public static boolean containsDiscoveredHost(String hostIP) {
        return _discoveredHosts.contains(Utils.getIP(hostIP));
    }

    public static boolean containsDiscoveredServers(String hostIP, String port) {
        String ip_address = Utils.getIPAndPort(hostIP, port);
        return _discoveredServers.containsKey(ip_address);
    }

    public static void addDiscoveredServer(String hostIP, String port, SyUAFASEEntry server) {
        _discoveredHosts.add(Utils.getIP(hostIP));
        _discoveredServers.put(Utils.getIPAndPort(hostIP, port), server);
    }

    /**
     * Removes the host's IP from the host set as well as this one server entry.
     */
    public static void removeDiscoveredServer(String hostIP, String port) {
        _discoveredHosts.remove(Utils.getIP(hostIP));
        _discoveredServers.remove(Utils.getIPAndPort(hostIP, port));
    }

    public static Collection getDiscoveredServers() {
        return _discoveredServers.values();
    }

    public static void setDefaultAgentPort(String defaultAgentPort) {
        if (defaultAgentPort == null || defaultAgentPort.equals("0")) {
            _defaultAgentPort = "9999";
        } else {
            _defaultAgentPort = defaultAgentPort;
        }
    }

    /**
     * Returns a copy of this ServerSO
     * 
     * @return SOItemInterface
     */
    public SOItemInterface duplicate() {
        // The copy shares the same info, group and UAF entry objects and runs load, but starts
        // with no database connection and no cached agent data.
        return new ServerSO(_info, _serverGroupSO, _uafInfo);
    }

    /**
     * Returns a boolean to indicate if this server should be connected
     * immediately when ASE is launched.
     * 
     * @return boolean true or false
     */
    public boolean getConnectAtStartup() {
        // Startup, folder and log filter settings are stored per server by the server group, which
        // therefore must be set.
        return _serverGroupSO.getConnectAtStartup(this);
    }

    /**
     * Sets a boolean to indicate if this server should be connected immediately
     * when ASE is launched.
     * 
     * @param connect true or false
     */
    public void setConnectAtStartup(boolean connect) {
        _serverGroupSO.setConnectAtStartup(this, connect);
    }

    /**
     * Returns the last server folder selected for this server and user.
     * 
     * @return String
     */
    public String getLastServerFolder() {
        return _serverGroupSO.getServerLastFolder(getName(), getUserName());
    }

    /**
     * @param lastFolder Set the last server folder selected
     */
    public void setLastServerFolder(String lastFolder) {
        if (lastFolder != null) {
            _serverGroupSO.setServerLastFolder(this, lastFolder);
        }
    }

    // log filtering.
    /**
     * @return A value indicating which kind of filtering we apply to server
     *         logs.
     */
    public String getServerLogsFilter() {
        // getLogEntries treats "None" and "Lines" specially and any other value as a time filter.
        return _serverGroupSO.getServerLogsFilter(this);
    }

    /**
     * @param filter A value indicating which kind of filtering we apply to
     *            server logs.
     */
    public void setServerLogsFilter(String filter) {
        _serverGroupSO.setServerLogsFilter(this, filter);
    }

    /**
     * @return A value indicating number of lines for log filtering (LABC).
     */
    public int getServerLogsLines() {
        return _serverGroupSO.getServerLogsLines(this);
    }

    /**
     * @param lines A value indicating number of lines for log filtering (LABC).
     */
    public void setServerLogsLines(int lines) {
        _serverGroupSO.setServerLogsLines(this, lines);
    }

    /**
     * @return A value indicating time number of time units for log filtering
     *         (LCDE).
     */
    public int getServerLogsTime() {
        return _serverGroupSO.getServerLogsTime(this);
    }

    /**
     * @param time A value indicating time number of time units for log
     *            filtering (LCDE).
     */
    public void setServerLogsTime(int time) {
        _serverGroupSO.setServerLogsTime(this, time);
    }

    /**
     * @return A value indicating time unit for log filtering (LCDE).
     */
    public String getServerLogsTimeUnit() {
        return _serverGroupSO.getServerLogsTimeUnit(this);
    }

    /**
     * @param timeUnit A value indicating time unit for log filtering (LCDE).
     */
    public void setServerLogsTimeUnit(String timeUnit) {
        _serverGroupSO.setServerLogsTimeUnit(this, timeUnit);
    }

    /**
     * @return A value indicating a regular expressions to highlight logs.
     */
    public String getServerLogsRegex() {
        return _serverGroupSO.getServerLogsRegex(this);
    }

    /**
     * @param regex A value indicating a regular expressions to highlight logs.
     */
    public void setServerLogsRegex(String regex) {
        _serverGroupSO.setServerLogsRegex(this, regex);
    }

    /**
     * @return A list indicating which regular expressions to use to parse logs.
     */
    public ArrayList getServerLogsExps() {
        return _serverGroupSO.getServerLogsExps(this);
    }

    /**
     * @param exps A list indicating which regular expressions to use to parse
     *            logs.
     */
    public void setServerLogsExps(ArrayList exps) {
        _serverGroupSO.setServerLogsExps(this, exps);
    }

    /**
     * @return A list of regular expressions.
     */
    public ArrayList getServerLogsAgentExps() {
        return _serverGroupSO.getServerLogsAgentExps(this);
    }

    /**
     * @param exp A regular expressions to use to parse logs pulled from agent.
     */
    public void addServerLogsAgentExp(RegExpression exp) {
        _serverGroupSO.addServerLogsAgentExp(this, exp);
    }

    /**
     * @param agentConn
     * @return Object array containing two elements. The first is of boolean
     *         type, indicating if the device passes iofencing check. The second
     *         is of String type, indicating last operation failureif exists.
     * @throws RemoteException
     * @throws JMXException
     */
    public Object[] getIOFencingCheckResult(AgentConnection agentConn, String aseHome, String device)
            throws RemoteException, JMXException {

        // The result layout is {Boolean or null, message}. The default, null with the
        // not-applicable label, stands for a passed check or one whose process result was missing.
        Integer result = null;
        Object[] checkResult = { null, ASEUtils.getString("MSG_NOT_APPLICABLE") };
        
        if (aseHome == null || aseHome.length() == 0)
        	aseHome = getASEHome();


        // Runs "<aseHome>/bin/iofenceutil <device>" on the agent host, using the discovered ASE
        // home when none is given. Exit 1 gives {true, device-not-supported message}, any other
        // non-zero exit gives {true, operation-failed message}, and exit 0 or no process result
        // keeps the default.
        String execCommand = aseHome + "/bin/" + "iofenceutil";

        Object[] validateArgs = new Object[] { execCommand + " " + device };
        String argtypes[] = new String[] { "java.lang.String" };

        result = validateDeviceForIOFencing(agentConn, validateArgs, argtypes);

        if (null != result) {
            if (result.intValue() == 1) {
                checkResult[0] = new Boolean(true); // inapplicable
                checkResult[1] = ASEUtils.getString("SDC_MSG_DEVICE_NOT_SUPPORT_IOFENCING");
            } else if (result.intValue() != 0) {
                checkResult[0] = new Boolean(true); // inapplicable
                checkResult[1] = ASEUtils.getString("SDC_MSG_IOFENCING_OPERATION_FAILED");
            }
        }
        return checkResult;
    }

    public Object[] getIOFencingCheckResult(String device) throws RemoteException, JMXException {
        return getIOFencingCheckResult(null, null, device);
    }

    public String getASEHome() throws RemoteException {

        // The home is read once from the discovery properties, first as ASEHome and then as
        // aseHome; a null result is looked up again on the next call.
        if (null == _aseHome) {
            PluginInfo pluginInfo = getPluginInfo();
            if (pluginInfo != null) {
                _aseHome = (String) pluginInfo.getDiscoveryProperty("ASEHome");
                if (_aseHome == null || _aseHome.length() == 0)
                	_aseHome = (String) pluginInfo.getDiscoveryProperty("aseHome");
            }
        }
        return _aseHome;
    }

    private Integer validateDeviceForIOFencing(AgentConnection agentConn, Object[] args, String[] argTypes)
            throws RemoteException, JMXException {
        ProcessInfo pinfo = null;
        Integer execResult = null;

        // A given connection is used directly; otherwise the call goes through this server's own
        // agent connection.
        if (agentConn != null) {
            pinfo = (ProcessInfo) agentConn.invokeAgentServiceMethod("RemoteShellService", "executeWait", args, argTypes);
        } else {
            pinfo = (ProcessInfo) invokeAgentServiceMethod("RemoteShellService", "executeWait", args, argTypes);
        }

        if (null != pinfo) {
            execResult = new Integer(pinfo.getExitValue());
        }

        return execResult;
    }

    /**
     * Gets the default locale from the Agent via plugin. 
     * @return properties
     * @throws AgentConnectionException
     * @throws RemoteException
     */
    public Properties getDefaultLocalization(MessageListener ml) throws AgentConnectionException,
    		RemoteException {
		// The listener's type is named explicitly so that a null listener can still be matched.
		Object[] args = new Object[] { ml };
		String[] argtypes = new String[] { "com.sybase.ua.util.MessageListener" };
		return (Properties) invokeAgentPluginMethod("getDefaultLocalization", args, argtypes);
    }

    public HashMap getAllLocaleInformation(MessageListener ml) throws AgentConnectionException, RemoteException {
        Object args[] = { ml };
        String[] argstype = new String[] { "com.sybase.ua.util.MessageListener" };
        return (HashMap) invokeAgentPluginMethod("getAllLocaleInformation", args, argstype);
    }

    public int configureLocale(String locale, String charset, String instance, List includedInstances, List excludedInstances , MessageListener listener) throws JDOMException, IOException,SQLException,ClusterConfigException {
		// The cluster configuration is sent as XML together with the locale, charset, target
		// instance and the included and excluded instance lists; for a private installation the
		// agent ports are set first. The agent's Integer reply is returned as an int.
		ICluster cr = getClusterConfiguration();
        if (isLocalInstallation())
            setClusterAgentPort(cr, _uafInfo.getRMIPort());
        String clusterConfig = XMLCluster.getXMLClusterString(cr);
        Object args[] = { clusterConfig, locale, charset, instance, includedInstances, excludedInstances, listener };
        String[] argstype = new String[] { "java.lang.String",  "java.lang.String", "java.lang.String", "java.lang.String", "java.util.List", "java.util.List", "com.sybase.ua.util.MessageListener" };
        return ((Integer) invokeAgentPluginMethod("configureLocale", args, argstype)).intValue();
    }
 
    //Event Buffers
    public int getEventBuffers() throws SQLException {
    	// Reads the option row from sp_configure and takes column 4; only the first row is read.
    	String sql = SQLs.getString("exec sp_configure ''{0}''", "event buffers per engine");
	    getRSet().open(sql);
    	getRSet().getNextRow();
    	int eventBuffers = getRSet().getColumnInt(4);
    	getRSet().close();
        return eventBuffers;
    }

    public void setEventBuffers(String eventBuffers) throws SQLException {
    	String sql = SQLs.getString("exec sp_configure ''{0}'', {1}", "event buffers per engine", eventBuffers);
    	_conn.executeCommand(sql);
    }

    //Max Memory
    public int getMaxMemory() throws SQLException {
    	String sql = SQLs.getString("exec sp_configure ''{0}''", "max memory");
	    getRSet().open(sql);
    	getRSet().getNextRow();
    	int maxMemory = getRSet().getColumnInt(4);
    	getRSet().close();
        return maxMemory;
    }

    public void setMaxMemory(String maxMemory) throws SQLException {
    	String sql = SQLs.getString("exec sp_configure ''{0}'', {1}", "max memory", maxMemory);
    	_conn.executeCommand(sql);
    }
    
    
    /**
     * Returns all of the roles the current user is associated with.
     * @return a Vector of rows, one per role
     * @throws SQLException
     */
    public Vector getActivationRoles() throws SQLException {
    	Vector vRoles = new Vector();
    	try {
	    	// Each row holds the role name, whether the role is active (proc_role greater than 0),
	    	// whether the login role status equals 1, and whether a role password is set, all as
	    	// localized yes or no.
	    	String sql = SQLs.getString("select sr.name, proc_role(sr.name)," +
		            " lr.status, sr.password from master.dbo.sysloginroles lr," +
		            " master.dbo.syslogins l, master.dbo.syssrvroles sr where" +
		            " lr.suid = l.suid and role_name(lr.srid)=sr.name and l.name = ''{0}''", getConnection().getCurrentUser());
	    	getRSet().open(sql);
	
	    	while (getRSet().getNextRow()) {
	    		Vector role = new Vector();
	    		role.addElement(getRSet().getColumnString(1));
	    		if (getRSet().getColumnInt(2) > 0)
	    			role.addElement(ASEUtils.getString("MSG_YES"));
	    		else
	    			role.addElement(ASEUtils.getString("MSG_NO"));
	    		
				// check the status of the role
				if (getRSet().getColumnInt(3) == 1)
					role.addElement(ASEUtils.getString("MSG_YES"));
				else
					role.addElement(ASEUtils.getString("MSG_NO"));

				// check if the role has a password
				String dummy = getRSet().getColumnString(4);
				if (dummy == null || dummy.trim().length() == 0)
					role.addElement(ASEUtils.getString("MSG_NO"));
				else
					role.addElement(ASEUtils.getString("MSG_YES"));
	    		vRoles.addElement(role);
	    	}
    	} catch (SQLException sqlEx) {
    		// fall back to sp_displayroles
    		Vector vRolesNames = new Vector();
	    	// If the catalog query fails, role names come from sp_displayroles and each is tested
	    	// with proc_role in its own query. These rows are shorter, holding only the name and
	    	// the active flag.
	    	getRSet().open("exec sp_displayroles");
	    	while (getRSet().getNextRow()) {
	    		vRolesNames.addElement(getRSet().getColumnString(1));
	    	}
	    	getRSet().close();
	    	
	    	for (int i = 0; i < vRolesNames.size(); i++) {
	    		Vector row = new Vector();
	    		String role = (String)vRolesNames.elementAt(i);
	    		row.addElement(role);
	    		
		    	String sql = SQLs.getString("select proc_role(''{0}'')", role);
		    	getRSet().open(sql);
		    	getRSet().getNextRow();
	    		int result = getRSet().getColumnInt(1);
	    		getRSet().close();
	    		if (result > 0) {
	    			row.addElement(ASEUtils.getString("MSG_YES"));
	    		} else {
	    			row.addElement(ASEUtils.getString("MSG_NO"));
	    		}
	    		vRoles.addElement(row);
	    	}
    	}
    		
    	return vRoles;
    }
    
// For SDC Manager 
    
    public String getInstallationMode() throws RemoteException, IOException {
        // Without a cluster configuration the mode defaults to "shared". isLocalInstallation
        // treats the mode "private", in any case, as a private installation.
        ICluster cluster = getCluster();
        if (null != cluster)
			return cluster.getInstallationMode();
		else
			return "shared";
	}
    
    public boolean isLocalInstallation() throws RemoteException, IOException {
        return getInstallationMode().equalsIgnoreCase("private");
    }

    /**
     * Looks the instance up in the cached cluster. The getServer helpers below pass getName() as
     * the instance name and return "" when the instance is not found.
     */
    public IServer getServerByInstanceName(String instanceName) throws RemoteException, IOException {
		ICluster cluster = getCluster();
		if (null != cluster)
			return cluster.getServer(instanceName);
		else
			return null;
	}
    
	public String getServerSybaseHome() throws RemoteException, IOException {
		IServer server = getServerByInstanceName(getName());
		if (null != server)
			return server.getSybaseHome();
		else
			return "";
	}
	
	public String getServerASEHome() throws RemoteException, IOException {
		IServer server = getServerByInstanceName(getName());
		if (null != server)
			return server.getAseHome();
		else
			return "";
	}

	public String getServerEnvShellPath() throws RemoteException, IOException {
		IServer server = getServerByInstanceName(getName());
		if (null != server)
			return server.getEnvShellPath();
		else
			return "";
	}
	
	public String getServerConfigFile() throws RemoteException, IOException {
		IServer server = getServerByInstanceName(getName());
		if (null != server)
			return server.getConfigFile();
		else
			return "";
	}
	
	public String getServerInterfacesPath() throws RemoteException, IOException {
		IServer server = getServerByInstanceName(getName());
		if (null != server)
			return server.getInterfacesPath();
		else
			return "";
	}

	public boolean hasAuthToGetClusterCfg() {
	    // The signature String,Integer matches the argument types that getClusterConfigXML sends
	    // for getClusterConfiguration.
	    String startArgs = String.class.getName() + "," + Integer.class.getName();
	    return new Boolean(hasAccess("getClusterConfiguration", startArgs, "execute"));
	}
	
	public boolean hasAuthToGetMembershipMode() {
		String startArgs = "";
	    return new Boolean(hasAccess("getMembershipMode", startArgs, "execute"));
	}
	
	 public Object startCluster(SDCMessageListener sdcml) throws AgentConnectionException, RemoteException, ClusterConfigException, IOException {
		 // For a private installation, the agent ports in the cluster object are set and the
		 // serialized cluster is sent with standalone false; otherwise only the hint and the
		 // listener are sent.
		 String hint = getUAFInfo().getName();
		 if (isLocalInstallation()) {
			 ICluster cr = getCluster();
			 setClusterAgentPort(cr, _uafInfo.getRMIPort());
			 String clusterConfig = XMLCluster.getXMLClusterString(cr);
			 return invokeAgentPluginMethod("startCluster", new Object[]{hint, new Boolean(false), clusterConfig, sdcml}, new String[]{String.class.getName(), Boolean.class.getName(), String.class.getName(), MessageListener.class.getName()});
		 }
		 return invokeAgentPluginMethod("startCluster", new Object[]{hint, sdcml}, new String[]{String.class.getName(), MessageListener.class.getName()});
	 }
	
	public ICluster getCluster() throws RemoteException, IOException {
        // Parsed from fresh agent XML once and then reused; it shares _cluster with
        // getClusterConfiguration.
        if (_cluster == null)
        	_cluster = XMLCluster.getICluster(getClusterConfigXML(true));
		return _cluster;
	}
	
	public void setClusterAgentPort(ICluster cluster,String uafPort) {
        // Changes the passed cluster object in place, so the cached configuration is modified when
        // that object is passed.
        IServer[] servers = cluster.getServersArray();
        cluster.getName();
        for (int i = 0; i < servers.length; i++) {
            servers[i].setAgentPort(uafPort);
        }
    }
	
	public String getLDAPSever() throws AgentConnectionException, RemoteException {
		Object[] args = new Object[]{};
    	String[] types = new String[]{};
		return (String)invokeAgentPluginMethod("getLDAPServer",args,types);
	}
	
	private String getMembershipModeFromAgent() throws Exception {
		String membershipMode = (String)invokeAgentPluginMethod("getMembershipMode", null, null);
		return membershipMode;
	}
	
	private String getMembershipModeFromDB() throws SQLException {
		getRSet().open("select @@membershipmode");
		getRSet().getNextRow();
		String membershipMode = getRSet().getColumnString(1);
		getRSet().close();
		return membershipMode;
	}
	
	public String getMembershipMode() {
		// Clusters read the mode from @@membershipmode when connected and from the agent
		// otherwise. A non-cluster server, a null or empty value, or any error yields "native".
		String membershipMode = null;
		try {
			if (isCluster()) {
				if (getConnection() != null) {
					membershipMode = getMembershipModeFromDB();
				} else if (isUAFMonitored()) {
					membershipMode = getMembershipModeFromAgent();
				}
			}
			if (null != membershipMode) {
				if (membershipMode.length() == 0) {
	    			membershipMode = "native";
				}
			} else {
				membershipMode = "native";
			}
		} catch (Exception e) {
			membershipMode = "native";
		}
        return membershipMode;
	}

	/**
	 * The comparison ignores case, so "VCS" also counts.
	 */
	public boolean isVCSMode() {
		return getMembershipMode().equalsIgnoreCase("vcs");
	}
	
	public boolean isManagedByVCS(String command) throws RemoteException, JMXException {
		Object[] args = new Object[]{command, null};
    	String[] types = new String[]{"java.lang.String", "com.sybase.ua.util.MessageListener"};
		// The agent's Boolean reply is unboxed directly.
		return ((Boolean)invokeAgentPluginMethod("isManagedByVCS", args, types)).booleanValue();
	}
	
    public String[] getEachInstancesName(ICluster cluster) {
		
    	// Collects the trimmed instance names in the cluster's server order.
    	IServer[] servers = cluster.getServersArray();
        Vector vNames = new Vector();
    	for (int i = 0; i < servers.length; i++) {
              vNames.addElement(servers[i].getName().trim());
    	}
    	return getVectorToArray(vNames);
    }

    /**
     * Passes the instance name and the command string to the plugin and returns its Properties.
     */
    public Properties getInstanceProperties(String instance, String cmd) throws AgentPluginException, RemoteException {
        Object args[] = { instance, cmd };
        String[] argstype = new String[] { "java.lang.String", "java.lang.String" };
        return (Properties) invokeAgentPluginMethod("getInstanceProperties", args, argstype);
    }

	public String[] getVectorToArray(Vector v) {
    	return Utility.getVectorToArray(v);
    }
	
	/**
	 * Returns the quorum status string for the named cluster, which isRunning compares with "up".
	 */
	public String getClusterStatusFromQuorum(String cluster) throws AgentConnectionException, RemoteException {
		Object[] args = new Object[]{cluster};
    	String[] types = new String[]{"java.lang.String"};
		return (String)invokeAgentPluginMethod("getClusterStatusFromQuorum",args,types);
	}
}
