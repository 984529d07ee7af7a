package com.sybase.aseplugin.util;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentConnectionFactory;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.AgentURL;
import com.sybase.ua.AuthenticationException;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.InvalidAgentURLException;
import com.sybase.ua.JMXException;
import com.sybase.ua.LoginModuleNotFoundException;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.migration.MalformatVersionException;
import com.sybase.ua.migration.Version;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.service.AgentServiceException;
import com.sybase.ua.util.MessageListener;
import com.sybase.util.ds.uaf.SyUAF;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Provide a bunch of utility methods to connect to a Cluster Agent.
 */
public class SDCClusterAgentProxy {
	
	/**
	 * The id of the ASE Cluster Agent plug-in.
	 */
	public static final String ASE_CLUSTER_AGENT_PLUGIN_ID = "com.sybase.ase.cluster";
	
	public static final String ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION_MIN = "15.0.1";

	/**
	 * The id of the Sybase Home Service.
	 */
	public static final String SYBASE_HOME_SERVICE_ID = "SybaseHomeService";
	
	/**
	 * The id of the Deployment Service.
	 */
	public static final String DEPLOYMENT_SERVICE_ID = "DeploymentService";
	
	/**
	 * The id of the Plugin Register Service.
	 */
	public static final String PLUGIN_REGISTER_SERVICE_ID = "PluginRegisterService";
	
	/**
	 * The id of the File Transfer Service.
	 */
	public static final String FILE_TRANSFER_SERVICE_ID = "FileTransferService";	
	
	/**
	 * The id of the Environment Discovery Service.
	 */
	public static final String ENVIRONMENT_DISCOVERY_SERVICE_ID = "EnvironmentDiscoveryService";
	
	/**
	 * The id of the Self Discovery Service.
	 */
	public static final String SELF_DISCOVERY_SERVICE_ID = "SelfDiscoveryService";	
	
	/**
	 * The minimum version of the Cluster Agent.
	 */
	public static final String CLUSTER_AGENT_VERSION_MIN = "2.5.0";
	/**
	 * The build number is checked only when the agent version equals CLUSTER_AGENT_VERSION_MIN
	 * exactly. For example 2.5.0 build 979 is rejected, while 2.5.1 passes with any build.
	 */
	public static final int CLUSTER_AGENT_BUILD_NUMBER_MIN = 980;
	
	/**
	 * The 'clusterName' property of the CLAP discovery.
	 */
	public static final String CLAP_CLUSTER_NAME_PROP = "clusterName";
	
	/** Default UAF administrator user name. */
	public static String DEFAULT_UAF_ADMIN = "uafadmin";
	
	/**
	 * This is static and shared by all proxies. getCLAPCryptPass creates it on first use, and a
	 * failed creation leaves it null so the next call tries again.
	 */
	private static SecureObject clapCryptPass = null;
	
	private SyUAFEntry uafEntry;
	private String host;
	private String port;
	private String username;
	/**
	 * The password is held only in the form returned by ASEUtils.encryptPassword. It goes through
	 * decryptPassword at connect time and in getPassword.
	 */
	private String encryptedPassword;
	private AgentConnection agentConnection;
	private String serverFileSeparator;
	private String agentHome;
	/**
	 * This is set by connect(). Methods that read it (service and plug-in availability, plug-in
	 * lookup) need a prior connect().
	 */
	private AgentInfo agentInfo;
	private String sybaseHome;
	private String aseHome;
	private String interfacesFileHome;
	private String clusterCfgFile;
	private String environmentScript;
	private String startParameters;
	private String traceFlags;
	/**
	 * This is cleared by setRevalidate(), and set only when validateClusterAgent passes every
	 * check.
	 */
	private boolean alreadyValidated = false;
	private List sybaseHomeList;
	/**
	 * This cache is cleared by disconnect(). A null answer from the agent is not kept, so the
	 * agent is asked again on the next call.
	 */
	private String[] localAddresses;
	
	/**
	 * Constructor.
	 * 
	 * @param uafEntry SyUAFEntry
	 * @param username String
	 * @param password String
	 * @throws Exception
	 */
	public SDCClusterAgentProxy(SyUAFEntry uafEntry, String username, String password) throws Exception {
		this.uafEntry = uafEntry;
		this.host = uafEntry.getAgentInfo().getHost(); 
		this.port = new AgentURL(uafEntry.getAgentURL()).getPort();
		this.username = username;
		this.encryptedPassword = ASEUtils.encryptPassword(password);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param host String
	 * @param port String
	 * @param username String
	 * @param password String
	 */
	public SDCClusterAgentProxy(String host, String port, String username, String password) {
		this.host = host; 
		this.port = port;
		this.username = username;
		this.encryptedPassword = ASEUtils.encryptPassword(password);
	}

	/**
	 * Constructor.
	 * 
	 * @param agentConnection
	 */
	public SDCClusterAgentProxy(AgentConnection agentConnection) {
		// With this constructor host, port, username and password stay null. If the connection is
		// already live, connect() returns at once, so agentInfo, agentHome and serverFileSeparator
		// stay null until reconnect() runs.
		this.agentConnection = agentConnection;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param agentConnection
	 * @param uafEntry
	 */
	public SDCClusterAgentProxy(AgentConnection agentConnection, SyUAFEntry uafEntry) {
		this.agentConnection = agentConnection;
		this.uafEntry = uafEntry;
	}
	
	/**
	 * Check whether the agent connection is alive.
	 * @return boolean true if already connected, false otherwise.
	 */
	public boolean isConnected() {
		// A timed-out connection counts as disconnected, whatever isConnected reports.
		if (agentConnection == null) {
			return false;
		}
		if (agentConnection.isTimedOut()) {
			return false;
		}
		return agentConnection.isConnected();
	}
	
	/**
	 * Connect to the Cluster Agent and retrieve needed infos.
	 */
	public synchronized void connect()
			throws AuthenticationException
			 , AuthorizationException
			 , InvalidAgentURLException
			 , LoginModuleNotFoundException
			 , JMXException
			 , AgentConnectionException {
		// A live connection returns here without refreshing agentInfo, agentHome or the file
		// separator.
		if (isConnected()) {
			return;
		}

		// Replace current ContextClassLoader 
		// with the default ClassLoader in order to be able 
		// to load classes from UA jar
		ClassLoader oldCtxLoader = Thread.currentThread()
				.getContextClassLoader();
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

		try {
			// RemoteException is not in this method's throws clause, so it is wrapped in an
			// unchecked exception.
			agentConnection = AgentConnectionFactory
					.createAgentConnection(getAgentUrl());
		} catch (RemoteException e) {
			throw new RuntimeException(e);
		}
		// The password is decrypted only here, right when it is needed to log in.
		agentConnection.connect(username, ASEUtils.decryptPassword(encryptedPassword).toCharArray());

		// Restore previous ContextClassLoader as soon as we are done.
		Thread.currentThread().setContextClassLoader(oldCtxLoader);

		// Wait the agentConnection be fully connected. If there is a problem
		// we will be able to detect it here.
		try {
			// sleep 1 second
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		
		// Collect needed infos
		agentInfo = agentConnection.getAgentInfo();		
		this.agentHome = agentInfo.getAgentHome();
		
		// This must run after agentConnection is assigned: getServiceProperty then sees a live
		// connection and does not call connect() again.
		this.serverFileSeparator = retrieveServerFileSeparator();
		
	}
	
	public synchronized void reconnect()
			throws AuthenticationException
			 , AuthorizationException
			 , InvalidAgentURLException
			 , LoginModuleNotFoundException
			 , JMXException
			 , AgentConnectionException {
		
		// Clearing the reference makes connect() skip its early return, so a new connection is
		// made and agentInfo is fetched again. The old connection is disconnected first, and the
		// cached Sybase homes and local addresses are kept.
		List homes = this.sybaseHomeList;
		String[] addresses = this.localAddresses;
		disconnect();
		this.sybaseHomeList = homes;
		this.localAddresses = addresses;
		this.agentConnection = null;
		connect();
	}

	
	/**
	 * Disconnect the agent.
	 */
	public synchronized void disconnect() {
		
		if (agentConnection == null) {			
			return;
		}
		
		if (!isConnected()) {
			return;		
		}
		
		// Replace current ContextClassLoader 
		// with the default ClassLoader in order to be able 
		// to load classes from UA jar
		ClassLoader oldCtxLoader = Thread.currentThread()
				.getContextClassLoader();
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

		
		try {
			agentConnection.disconnect();
		} catch (Exception e) {
			// Disconnect failures are logged and not rethrown. The finally block always drops the
			// connection and the caches, so later lookups query the agent again.
			Support.addLogEntry(0, null, getClass()
					, e.getMessage(), e.toString());
		} finally {
			// Restore previous ContextClassLoader as soon as we are done.
			Thread.currentThread().setContextClassLoader(oldCtxLoader);

			this.sybaseHomeList = null;
			this.localAddresses = null;
			this.agentConnection = null;
		}
		
	}
	
	/**
	 * Retrieve the server file separator (ie: "\" for Windows).
	 *  
	 * @return String
	 * @throws AgentConnectionException 
	 */
	protected String retrieveServerFileSeparator()
			throws AgentConnectionException {
		return (String) getServiceProperty(
				ENVIRONMENT_DISCOVERY_SERVICE_ID, "fileSeparator");
	}
	
	/**
	 * Boolean indicating if the SybaseHomeService service is available.
	 * 
	 * @return boolean
	 */
	public boolean isSybaseHomeServiceAvailabe() {
		return (agentInfo.getServiceInfo(SYBASE_HOME_SERVICE_ID) != null);
	}
	
	/**
	 * Boolean indicating if the DeploymentService service is available.
	 * @throws AgentConnectionException 
	 * 
	 * @return boolean
	 */
	public boolean isDeploymentServiceAvailabe() throws AgentConnectionException {
		return isServiceAvailable(DEPLOYMENT_SERVICE_ID);
	}
	
	/**
	 * Boolean indicating if the given service is available.
	 * 
	 * @param serviceId The id of the Service. See the *_SERVICE_ID
	 *  constants in this class.
	 * 
	 * @return boolean
	 */
	public boolean isServiceAvailable(String serviceId) {
		return (agentInfo.getServiceInfo(serviceId) != null);
	}	

	/**
	 * Check if a plug-in is present.
	 *  
	 * @param pluginId String  ie: SDCClusterAgentProxy.ASE_CLUSTER_AGENT_PLUGIN_ID
	 * @param pluginVersion String  ie: SDCClusterAgentProxy.ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION_MIN
	 * @return boolean
	 */
	public boolean isPluginAvailable(String pluginId, String pluginVersion) {
		return !agentInfo.getPluginInfos(pluginId, pluginVersion).isEmpty();	
	}
	
	/**
	 * Retrieve the list the Sybase Home.
	 * 
	 * @return List of String.
	 * @throws AgentConnectionException 
	 */
	public List getSybaseHomeList()
			throws AgentConnectionException {
		// The cache is used only when it is non-empty. An empty result is asked for again on the
		// next call, and disconnect() clears it.
		if (sybaseHomeList != null && !sybaseHomeList.isEmpty()) {
			return sybaseHomeList;
		}
		
		// Lazy initialization
		sybaseHomeList = new ArrayList(1);
		
		String sybaseHomesAsString = (String)getServiceProperty(
				SYBASE_HOME_SERVICE_ID, "sybaseHomeList");
		// A missing or blank property yields an empty list.
		if (sybaseHomesAsString == null || sybaseHomesAsString.trim().equals("")) {
			// Not found! 
			return sybaseHomeList;
		}
		
		// String format is '{sybaseHome1,sybaseHome1,sybaseHome3,...}'
		String sybaseHomesList = sybaseHomesAsString.substring(1, sybaseHomesAsString.length()-1);
		
		// The tokenizer starts with whitespace delimiters, but each nextToken(",") switches it to
		// commas, so entries are split on commas only and spaces are kept. For example
		// "{/opt/a,/opt/b}" gives "/opt/a" and "/opt/b". The outer characters are always cut off,
		// so the string must start and end with braces.
		StringTokenizer st = new StringTokenizer(sybaseHomesList);
		while (st.hasMoreTokens()) {
			String sybaseHome = st.nextToken(",");
			sybaseHomeList.add(sybaseHome);
		}
		
		return sybaseHomeList;
	}

	/**
	 * Retrieve the ASE Home.
	 * 
	 * @param sybaseHome String  ie: /opt/sybase/ase-15.0/
	 * 
	 * @return String
	 * 
	 */
	public String getASEHome(String sybaseHome)
			throws AgentConnectionException {

		//{SYBASE_ASE=ASE-15_0, SYBASE=/opt/sybase/ase-15.0, SYBASE_OCS=OCS-15.0}
		String[] envVars = (String[])invokeServiceMethod(SYBASE_HOME_SERVICE_ID
				, "retrieveEnvironementVariablesASE"
				, new Object[] {sybaseHome}
				, new String[] {String.class.getName()});
		
		String aseFolderName = SDCClusterAgentUtils.getVariableValue(envVars, "SYBASE_ASE");
		
		String result;
		
		// A missing or blank SYBASE_ASE falls back to "ASE-15_0". For example, "/opt/sybase" with
		// "/" gives "/opt/sybase/ASE-15_0".
		if (aseFolderName == null || aseFolderName.trim().equals("")) {
			result = sybaseHome + this.serverFileSeparator + "ASE-15_0";
		} else {
			result = sybaseHome + this.serverFileSeparator + aseFolderName;
		}
		
		return result;
	}
	
	
	
	/**
	 * Retrieve the property of a service.
	 *  
	 * @see AgentConnection.getAgentServiceProperty()
	 * @throws AgentConnectionException 
	 */
	public Object getServiceProperty(String serviceId, String property) throws AgentConnectionException {
		// Every remote accessor connects lazily, so its first call may pay for connect() and its
		// one-second wait.
		if (!isConnected()) {
			connect();
		}
		return agentConnection.getAgentServiceProperty(serviceId, property);
	}
	
	/**
	 * Invoke the method of a service.
	 *  
	 * @see AgentConnection.invokeAgentServiceMethod()
	 * @throws AgentConnectionException 
	 */
	public Object invokeServiceMethod(String serviceId, String methodName
			, Object[] params, String[] types) throws AgentConnectionException {
		if (!isConnected()) {
			connect();
		}
		return agentConnection.invokeAgentServiceMethod(serviceId, methodName, params, types);
	}

	/**
	 * Invoke the method of an Agent Plug-in.
	 *  
	 * @param pluginId String
	 * @param methodName String
	 * @param params Object[]
	 * @param types String[]
	 * @return AgentConnection.invokeAgentPluginMethod()
	 * @throws AgentConnectionException 
	 */
	public Object invokePluginMethod(String pluginId, String methodName
			, Object[] params, String[] types) throws AgentConnectionException {
		if (!isConnected()) {
			connect();
		}
		return agentConnection.invokeAgentPluginMethod(
				pluginId, methodName, params, types);
	}
	
	/**
	 * Retrieve the value of one attribut of a plugin.
	 * 
	 * @param pluginId String
	 * @param attribute String
	 * 
	 * @return the attribut value
	 * @throws AgentConnectionException 
	 */
	public Object getPluginAttributeValue(String pluginId, String attribute)
			throws AgentConnectionException {
		if (!isConnected()) {
			connect();
		}
		
		return agentConnection.getMBeanAttribute(pluginId, attribute);		
	}
	
	/**
	 * Returns the agent connection.
	 * 
	 * @return AgentConnection
	 */
	public AgentConnection getAgentConnection() {
		return this.agentConnection;
	}
	
	/**
	 * Start an ASE plugin instance on the cluster agent procided in 
	 * this class.
	 *  
	 * @param pluginMBean
	 * @param mockUser
	 * @param mockPass
	 * @param listener
	 * @throws AgentConnectionException 
	 */
	public void startInstance(String pluginMBean
								, String mockUser
								, String mockPass
								, MessageListener listener)
		throws AgentConnectionException {
		
		// The parameter order and the signature must match the remote startInstance method.
		Object parms[] = new Object[] {mockUser, mockPass, listener};
		String sig[] = new String[] {String.class.getName(),
				String.class.getName(), MessageListener.class.getName()};
		
		if (Debug.isOn()) {
			Support.addLogEntry(2, null, getClass()
		    		, "invoking startInstance", "");
		}
		
		invokePluginMethod(pluginMBean, "startInstance", parms, sig);
		
	}
	
	/**
	 * Test if a file exists.
	 * 
	 * @param path String
	 * @return boolean
	 * @throws AgentConnectionException 
	 */
	public boolean fileExists(String path)
			throws AgentConnectionException {
		// The remote result is unboxed directly, so a null answer raises NullPointerException.
		return ((Boolean)invokeServiceMethod(FILE_TRANSFER_SERVICE_ID
				, "exists"
				, new Object[] {path}
				, new String[] {String.class.getName()}))
				.booleanValue();
	}	
	
	/**
	 * Provide the parent path of a file.
	 * 
	 * @param path String
	 * @return String
	 * @throws AgentConnectionException 
	 */
	public String getParentFile(String path)
			throws AgentConnectionException {
		return (String)invokeServiceMethod(FILE_TRANSFER_SERVICE_ID
				, "getParent"
				, new Object[] {path}
				, new String[] {String.class.getName()});
	}	
	
	/**
	 * Retrieve the first information of a deployed Cluster Agent.
	 * 
	 * @return PluginInfo
	 * @throws AgentConnectionException 
	 */
	public PluginInfo getFirstASEClustAgentPlugin() throws AgentConnectionException {
		PluginInfo aseclustAgentPlugin = null;
        
        // This returns null when no ASE cluster plug-in is deployed. When there are several, the
        // first listed wins.
        List pluginInfos = getAgentInfo().getPluginInfos(ASE_CLUSTER_AGENT_PLUGIN_ID);                        
        if(pluginInfos != null && pluginInfos.size() > 0) {
        	aseclustAgentPlugin = (PluginInfo)pluginInfos.get(0);
        }        
        
        return aseclustAgentPlugin;
	}
	
	
	/**
	 * Find a deployed ASE cluster plugin by its cluster name
	 * @param clusterName - SDC cluster name 
	 * @return PluginInfo of located Cluster Agent
	 * @throws AgentConnectionException
	 */
	public PluginInfo getASEClustAgentPlugin(String clusterName) throws AgentConnectionException {
		PluginInfo aseclustAgentPlugin = null;
		
        // Reconnecting refreshes agentInfo, so plug-ins deployed since the last connect show up in
        // the list below.
        reconnect();
        
        List pluginInfos = getAgentInfo().getPluginInfos(ASE_CLUSTER_AGENT_PLUGIN_ID);
        
        if(pluginInfos != null && pluginInfos.size() > 0) {
        	for (int i=0; i< pluginInfos.size(); i++){
        		PluginInfo p = (PluginInfo)pluginInfos.get(i);
        		String v = p.getDiscoveryProperty(CLAP_CLUSTER_NAME_PROP);
        		// Cluster names are matched exactly and case-sensitively. The first match wins,
        		// and null is returned when none matches.
        		if (v.equals(clusterName))
        			return p;
        	}
        }
        
        return aseclustAgentPlugin;
	}
	
	

	/**
	 * Retrieve the local IP addresses list of the host
	 * of this Cluster Agent.
	 * 
	 * @return String[]
	 * @throws AgentConnectionException 
	 */
	public String[] getLocalAddresses() throws AgentConnectionException {
		if (localAddresses != null) {
			return localAddresses;
		}
		
		localAddresses = (String[])invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID
				, "getLocalAddresses"
				, null
				, null);
		
		return localAddresses;
	}
	
	/**
	 * Check if a port is available.
	 * 
	 * @param port int
	 * @return boolean
	 * @throws AgentConnectionException 
	 */
	public boolean isPortAvailable(int port) throws AgentConnectionException {

		Boolean isPortAvailable = (Boolean) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"isPortAvailable",
				new Object[] { new Integer(port)},
				new String[] { Integer.class.getName()});
		
		// A null answer from the agent counts as not available.
		if (isPortAvailable == null) {
			isPortAvailable = new Boolean(false);
		}
		
		return isPortAvailable.booleanValue();		
	}
	
	/**
	 * Check if a TCP port is available.
	 * 
	 * @param port int
	 * @return boolean
	 * @throws AgentConnectionException 
	 */
	public boolean isTCPPortAvailable(int port) throws AgentConnectionException {

		Boolean isPortAvailable = (Boolean) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"isTCPPortAvailable",
				new Object[] { new Integer(port)},
				new String[] { Integer.class.getName()});
		
		if (isPortAvailable == null) {
			isPortAvailable = new Boolean(false);
		}
		
		return isPortAvailable.booleanValue();		
	}
	
	/**
	 * Check if a UDP port is available.
	 * 
	 * @param port int
	 * @return boolean
	 * @throws AgentConnectionException 
	 */
	public boolean isUDPPPortAvailable(int port)
			throws AgentConnectionException {

		Boolean isPortAvailable = (Boolean) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"isUDPPortAvailable",
				new Object[] { new Integer(port)},
				new String[] { Integer.class.getName()});
		
		if (isPortAvailable == null) {
			isPortAvailable = new Boolean(false);
		}
		
		return isPortAvailable.booleanValue();		
	}	

	/**
	 * Retrieve the list of Ports currently used.
	 * 
	 * @return Integer[]
	 * @throws AgentConnectionException 
	 */
	public Integer[] getPortsInUse() throws AgentConnectionException {
	
		Integer[] portsList = (Integer[]) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"getPortsInUse",
				null,
				null);
		
		// A null answer becomes an empty array, so callers can always loop.
		if (portsList == null) {
			portsList = new Integer[0];
		}
		
		return portsList;		
	}
	
	/**
	 * Retrieve the list of TCP Ports currently used.
	 * 
	 * @return Integer[]
	 * @throws AgentConnectionException 
	 */
	public Integer[] getTCPPortsInUse() throws AgentConnectionException {
	
		Integer[] portsList = (Integer[]) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"getTCPPortsInUse",
				null,
				null);
		
		if (portsList == null) {
			portsList = new Integer[0];
		}
		
		return portsList;		
	}
	
	/**
	 * Retrieve the list of UDP Ports currently used.
	 * 
	 * @return Integer[]
	 * @throws AgentConnectionException 
	 */
	public Integer[] getUDPPortsInUse() throws AgentConnectionException {

		Integer[] portsList = (Integer[]) invokeServiceMethod(
				ENVIRONMENT_DISCOVERY_SERVICE_ID,
				"getUDPPortsInUse",
				null,
				null);
		
		if (portsList == null) {
			portsList = new Integer[0];
		}
		
		return portsList;		
	}	
	
	
	/**
	 * Retrieve the list of Ports currently used and contained
	 * in the provided range.
	 *  
	 * @param minPort int 
	 * @param maxPort int
	 * @return Integer[]
	 */
	public Integer[] getPortsInUse(int minPort, int maxPort)
			throws AgentConnectionException {

		Integer[] portsInRange = new Integer[0];
		Integer[] portsList = getPortsInUse();
		
		if (portsList == null || portsList.length ==0) {
			return portsInRange;
		}
		
		List tempList = new ArrayList();
		for (int i = 0; i < portsList.length; i++) {
			int port = portsList[i].intValue();
			// Both bounds are inclusive. For example, minPort 5000 and maxPort 5010 with in-use
			// ports {4999, 5000, 5010, 5011} give {5000, 5010}.
			if (port >= minPort && port <= maxPort) {
				tempList.add(new Integer(port));
			}
		}
		
		portsInRange = (Integer[])tempList.toArray(new Integer[tempList.size()]);
		return portsInRange;
	}	
	
	/**
	 * Retrieve the list of UDP Ports currently used and contained
	 * in the provided range.
	 * 
	 * @param minPort
	 * @param maxPort
	 * @return Integer[]
	 * @throws AgentConnectionException
	 */
	public Integer[] getUDPPortsInUse(int minPort, int maxPort)
			throws AgentConnectionException {

		Integer[] portsInRange = new Integer[0];
		Integer[] portsList = getUDPPortsInUse();
		
		if (portsList == null || portsList.length ==0) {
			return portsInRange;
		}
		
		List tempList = new ArrayList();
		for (int i = 0; i < portsList.length; i++) {
			int port = portsList[i].intValue();
			if (port >= minPort && port <= maxPort) {
				tempList.add(new Integer(port));
			}
		}
		
		portsInRange = (Integer[])tempList.toArray(new Integer[tempList.size()]);
		return portsInRange;		
	}
	
	/**
	 * Retrieve the list of TCP Ports currently used and contained
	 * in the provided range.
	 * 
	 * @param minPort
	 * @param maxPort
	 * @return Integer[]
	 * @throws AgentConnectionException
	 */
	public Integer[] getTCPPortsInUse(int minPort, int maxPort)
			throws AgentConnectionException {

		Integer[] portsInRange = new Integer[0];
		Integer[] portsList = getTCPPortsInUse();
		
		if (portsList == null || portsList.length ==0) {
			return portsInRange;
		}
		
		List tempList = new ArrayList();
		for (int i = 0; i < portsList.length; i++) {
			int port = portsList[i].intValue();
			if (port >= minPort && port <= maxPort) {
				tempList.add(new Integer(port));
			}
		}
		
		portsInRange = (Integer[])tempList.toArray(new Integer[tempList.size()]);
		return portsInRange;		
	}	

	/**
	 * Check whether a host/port entry exists in the interfaces file of the cluster.
	 * 
	 * @param cluster ICluster
	 * @param system host name
	 * @param port
	 * @return boolean
	 * @throws AgentConnectionException
	 */
	public boolean doesHostPortExistInInterface(ICluster cluster, String system, int port) throws AgentConnectionException, RemoteException 
	{
		Boolean found = null;
		String interfacesLoc = cluster.getInterfacesPath();
		// This goes through the UAF entry's plug-in version and instance, so uafEntry must be set.
		found = (Boolean)invokeAgentPluginMethod("doesHostPortExistInInterface",
				new Object[]{interfacesLoc,system, String.valueOf(port)},
				new String[]{String.class.getName(),String.class.getName(),String.class.getName()});
		
		// A null answer counts as not found.
		return found == null ? false:found.booleanValue();
	}	
	
	/**
	 * Return a list of unused TCP ports starting from the provided initial port.
	 * 
	 * @param cluster ICluster
	 * @param initialPort
	 * @param listSize
	 * @param checkInterface
	 * @return Integer[] of size listSize
	 * @throws AgentConnectionException
	 */
	public Integer[] discoverUnusedTCPPorts(ICluster cluster, int initialPort,
			int listSize, boolean checkInterface) throws AgentConnectionException {

		List unUsedPorts = new ArrayList();
		Integer[] usedPorts = null;
		if (checkInterface) {
			// In-use ports are fetched only when checkInterface is true. Otherwise every port from
			// initialPort up is taken as unused.
			usedPorts = getTCPPortsInUse(initialPort, 65535); // 0-65535 possible (2 power 16)
		}

		// The upper bound of 65536 keeps i within the 16-bit port range (0..65535).
		for (int i = initialPort; i < 65536 && unUsedPorts.size() < listSize; i++) {
			
			if (checkInterface) {
				try {
					// A RemoteException from the interfaces check is ignored, and the port is then
					// judged only by the in-use list.
					if (doesHostPortExistInInterface(cluster, getHost(), i))
						continue;
				}catch (RemoteException re) { } 
			}

			boolean alreadyInUse = false;
			if (usedPorts != null) {
				for (int u=0; u<usedPorts.length; u++){
					if (i==usedPorts[u].intValue()) {
						alreadyInUse = true;
						break;
					}
				}
			}
			if (!alreadyInUse) {
				unUsedPorts.add(Integer.valueOf(i));
			}
		}

		
		// The list never grows past listSize, so toArray fills this array. If fewer ports are
		// found, the trailing slots stay null. For example, initialPort 65534 with listSize 4
		// gives {65534, 65535, null, null}.
		Integer[] result = new Integer[listSize];
		unUsedPorts.toArray(result);
		return result;
	}
	
	/**
	 * Retrieve the server file separator (ie: "\" for Windows).
	 *  
	 * @return String
	 */
	public String getServerFileSeparator() {
		return serverFileSeparator;
	}

	/**
	 * Retrieve the Cluster Agent home directory.
	 * 
	 * @return String
	 */
	public String getAgentHome() {
		return agentHome;
	}

	/**
	 * Retrieve all the Agent informations.
	 * 
	 * @return AgentInfo
	 */
	public AgentInfo getAgentInfo() {
		return agentInfo;
	}
	
	
	/**
	 * Retrieve the Cluster Agent Proxy UAF entry.
	 * 
	 * @return
	 */
	public SyUAFEntry getUafEntry() {
		return uafEntry;
	}
	
	/**
	 * Set the SyUAFEntry.
	 * 
	 * @param entry SyUAFEntry
	 */
	public synchronized void setUafEntry(SyUAFEntry entry) {
		this.uafEntry = entry;
	}
	
	/**
	 * Retrieve the Cluster Agent Proxy host.
	 * 
	 * @return String
	 */
	public String getHost() {
		return host;
	}

	/**
	 * Retrieve the Cluster Agent Proxy port.
	 * 
	 * @return String
	 */
	public String getPort() {
		return port;
	}
	
	/**
	 * Retrieve the hostport of this Cluster Agent proxy
	 * formatted like host:port.
	 *  
	 * @return String
	 */
	public String getHostPort() {
		return SDCClusterAgentUtils.getNodeAddress(host, port);
	}

	/**
	 * Retrieve the Cluster Agent Proxy username.
	 * 
	 * @return String
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Retrieve the Cluster Agent Proxy password.
	 * 
	 * @return String
	 */
	public String getPassword() {
		return ASEUtils.decryptPassword(encryptedPassword);
	}

	/**
	 * Retrieve the Cluster Agent Sybase Home. <P>
	 * The Sybase Home is discovered at once and stored in order to 
	 * avoid discovering it for each needs.
	 * 
	 * @return String
	 */
	public String getSybaseHome() {
		// Null or empty triggers discovery: the first listed home is taken, otherwise the parent
		// of the agent home. Connection errors are swallowed, leaving the field null so the next
		// call tries again.
		if (null == this.sybaseHome || this.sybaseHome.length() == 0) {
			// lazy initialization
			try {
				List sybaseHomes = getSybaseHomeList();
				if (null != sybaseHomes && !sybaseHomes.isEmpty()) {
					this.sybaseHome = (String)sybaseHomes.get(0);
				} else {
					//Use what ever agent is connected via. 
					this.sybaseHome = discoverySybaseHome();
				}
			} catch (AgentConnectionException e) {
			}
		}
		return this.sybaseHome;
	}

	
	/**
	 * Set the Sybase Home for this ASE Cluster Agent.
	 * 
	 * @param sybaseHome String
	 */
	public synchronized void setSybaseHome(String sybaseHome) {
		this.sybaseHome = sybaseHome;
	}
	
	/**
	 * Retrieve the ASE Home. <P>
	 * The ASE Home is discovered from the Sybase Home and stored in order to 
	 * avoid rediscovering it for each needs.
	 * 
	 * @return String
	 */
	public String getAseHome() {
		if (null == this.aseHome || this.aseHome.trim().length() == 0) {
			try {
				// On failure aseHome stays null and is rediscovered on the next call.
				this.aseHome = getASEHome(getSybaseHome());
			} catch (AgentConnectionException e) {
			}
		}
		return this.aseHome;
	}	
	
	/**
	 * Set the ASE Home. <P>
	 * 
	 * @param aseHome String
	 */
	public synchronized void setAseHome(String aseHome) {
		this.aseHome = aseHome;
	}
	
	/**
	 * Test if the cluster agent is fully qualified.
	 * 
	 * @return boolean
	 * @throws AgentConnectionException 
	 * @throws Exception 
	 */
	public synchronized boolean validateClusterAgent()
			throws AgentConnectionException, Exception {
		
		// Do not validate twice. Connecting to an agent can be 'time-consuming' !
		if (isAlreadyValidated()) {
			return true;
		}
		
		if (!isConnected()) {
			connect();
		}
		
		// This second check covers a connect() that returned without throwing but left no live or
		// timed-in connection.
		if (!isConnected()) {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_FAIL_CONNECT_AGENT")
					, this.host + ":" + this.port);
			throw new AgentConnectionException(message.toString());
		}
		
		String currentVersion = agentInfo.getVersion();
		int compareResult = Version.createVersion(currentVersion).compare(
				Version.createVersion(CLUSTER_AGENT_VERSION_MIN));
		if ( compareResult < 0) {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET")
					, this.host + ":" + this.port, currentVersion
					, CLUSTER_AGENT_VERSION_MIN);
			throw new Exception(message.toString());
		}
		
		if (compareResult == 0){
			//verify patch level
			String patch = agentInfo.getBuildNumber();
			if (Integer.parseInt(patch) < CLUSTER_AGENT_BUILD_NUMBER_MIN) {
				ASEMessageText message = new ASEMessageText(
						ASEUtils.getString("SDC_ERROR_INVALID_CLUSTER_AGENT_VERSION_NOT_MET")
						, this.host + ":" + this.port, currentVersion + "." + patch
						, CLUSTER_AGENT_VERSION_MIN + "." + new Integer(CLUSTER_AGENT_BUILD_NUMBER_MIN).toString());
				throw new Exception(message.toString());				
			}
		}

		
		// Check if the SybaseHome service is available
		try {
			if(!isSybaseHomeServiceAvailabe()) {
				ASEMessageText message = new ASEMessageText(
						ASEUtils.getString("SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE")
						, this.host + ":" + this.port);
				throw new Exception(message.toString());
			}
		} catch (Exception e) {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_SYBASE_HOME_SERVICE")
					, this.host + ":" + this.port);
			throw new Exception(message.toString());
		}
		
		// Check if the Deployment service is available
		boolean isValid = false;
		try {
			isValid = isDeploymentServiceAvailabe();
			if (!isValid) {
				ASEMessageText message = new ASEMessageText(
						ASEUtils.getString("SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE")
						, this.host + ":" + this.port);
				throw new Exception(message.toString());
			}
		} catch (Exception e) {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_NOT_CLUSTER_AGENT_MISSING_DEPLYMENT_SERVICE")
					, this.host + ":" + this.port);
			throw new Exception(message.toString());
		}
		
		// The flag is set only after every check has passed. Any throw leaves it false, so the
		// next call runs all the checks again.
		alreadyValidated = true;
		
		return isValid;
		
	}
	
	/**
	 * Discover the SYBASE_HOME as the parent directory of the Agent home.
	 * @return Sybase Home value
	 * @throws AgentConnectionException
	 */
	public String discoverySybaseHome()
			throws AgentConnectionException {
		// Discover the SYBASE_HOME with the Agent home			
		String agentHome = getAgentHome();
		String serverFileSeparator = getServerFileSeparator();
		
		// One trailing separator is stripped before taking the parent. For example,
		// "/opt/sybase/UAF-2_5/" with "/" gives "/opt/sybase". The agent home must contain the
		// separator, or substring(0, -1) throws.
		if (agentHome.endsWith(serverFileSeparator)) {
			agentHome = agentHome.substring(0, agentHome.length() - 1);
		}
		
		int index = agentHome.lastIndexOf(serverFileSeparator);
		
		return agentHome.substring(0, index);
	}

	
	/**
	 * Add the Sybase Home.
	 *  
	 * @param sybaseHome String
	 * @throws AgentConnectionException 
	 */
	public void addSybaseHome(String sybaseHome)
			throws AgentConnectionException {
		invokeServiceMethod(SYBASE_HOME_SERVICE_ID
			, "addSybaseHome"
			, new Object[] {sybaseHome}
			, new String[] {String.class.getName()});		
	}
	
	/**
	 * Boolean indicating if a Cluster Agent was already
	 * validated.
	 * 
	 * @return boolean
	 */
	public boolean isAlreadyValidated() {
		return alreadyValidated;
	}
	
	/**
	 * Force a new validation against the Cluster Agent.
	 * 
	 * @return void
	 */
	public void setRevalidate() {
		// The flag is cleared before disconnecting. Stored sybaseHome and aseHome values are kept.
		alreadyValidated = false;
		
		/*
		 * Changing the revalidate state will also force a disconnect. This will
		 * force a re-discover of the Sybase Homes and also give us a fresh connection.
		 */
		if (isConnected()) {
			disconnect();
		}
	}

	/**
	 * Retrieve the cluster configuration file.
	 * 
	 * @return String
	 */
	public String getClusterConfigFile() {
		return clusterCfgFile;
	}

	/**
	 * Set the cluster configuration file.
	 * 
	 * @param clusterCfgFile String
	 */
	public synchronized void setClusterConfigFile(String clusterCfgFile) {
		this.clusterCfgFile = clusterCfgFile;
	}

	/**
	 * Retrieve the start parameters.
	 * 
	 * @return String
	 */
	public String getStartParameters() {
		return startParameters;
	}

	/**
	 * Set the start parameters.
	 * 
	 * @param startParameters String
	 */
	public synchronized void setStartParameters(String startParameters) {
		this.startParameters = startParameters;
	}

	/**
	 * Retrieve the trace flags.
	 * 
	 * @return String
	 */
	public String getTraceFlags() {
		return traceFlags;
	}

	/**
	 * Set the trace flags.
	 * 
	 * @param traceFlags String
	 */
	public synchronized void setTraceFlags(String traceFlags) {
		this.traceFlags = traceFlags;
	}

	/**
	 * Retrieve the environment script. Defaults to SYBASE.sh
	 * in the Sybase Home.
	 * 
	 * @return String
	 */
	public String getEnvironmentScript() {
		if (null == this.environmentScript || this.environmentScript.length() == 0) {
			// The default is computed once and then kept. For example, "/opt/sybase" with "/"
			// gives "/opt/sybase/SYBASE.sh".
			this.environmentScript = getSybaseHome() + getServerFileSeparator() + "SYBASE.sh";
		}
		return this.environmentScript;
	}

	/**
	 * Set the environment script.
	 * 
	 * @param environmentScript String
	 */
	public synchronized void setEnvironmentScript(String environmentScript) {
		this.environmentScript = environmentScript;
	}

	/**
	 * Retrieve the directory of the interfaces file. Defaults
	 * to the Sybase Home.
	 * 
	 * @return String
	 */
	public String getInterfacesFileHome() {
		if (null == this.interfacesFileHome || this.interfacesFileHome.trim().length() == 0) {
			// If the Sybase home is still unknown this stays null and is retried on the next call.
			this.interfacesFileHome = getSybaseHome();
		}
		return this.interfacesFileHome;
	}

	/**
	 * Set the directory of the interfaces file.
	 * 
	 * @param interfacesFileHome String
	 */
	public synchronized void setInterfacesFileHome(String interfacesFileHome) {
		this.interfacesFileHome = interfacesFileHome;
	}

	/**
	 * Retrieve the agent URL from the UAF entry, the current
	 * connection or the host and port, in that order.
	 * 
	 * @return String
	 */
	public String getAgentUrl() {
		// The source order is the UAF entry, then the live connection's short URL, then host and
		// port.
		String url = null;
		if (uafEntry != null) {
			url = uafEntry.getAgentURL();
		} else if (isConnected()) {
			try {
				// A failure is ignored and the URL is then built from host and port.
				url = agentConnection.getAgentURLShortFormatAsString();
			} catch (Exception e) {
			}
		}
		if (url == null && host != null && port != null) {
			url = "rmi://" + host + ":" + port;
		}
		return url;
	}

	/**
	 * Set the Cluster Agent Proxy username.
	 * 
	 * @param username String
	 */
	public synchronized void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Set the Cluster Agent Proxy password.
	 * 
	 * @param password String
	 */
	public synchronized void setPassword(String password) {
		this.encryptedPassword = ASEUtils.encryptPassword(password);
	}

	/**
	 * A method to return a complete node name
	 * @return String nodename servername:port in form
	 */
	public String getNodeName() {
		return SDCClusterAgentUtils.getNodeAddress(this.host, this.port);
	}

	/**
	 * Unregister a deployed plugin
	 * @param PluginInfo pInfo the plug to unregister
	 * 
	 */
	public void unregisterClusterAgent(PluginInfo pInfo)
			throws JMXException
			, AuthorizationException
			, AuthenticationException
			, LoginModuleNotFoundException
			, AgentConnectionException {
		// This connects first because the availability check uses agentConnection directly.
		// Without unregisterPlugin on the agent, nothing is done.
		if (!isConnected()) {
			connect();
		}
		
        //In usable Agent
        if (agentConnection.isAgentServiceMethodAvailable(
        	PLUGIN_REGISTER_SERVICE_ID
        	, "unregisterPlugin")) {
        	
            //Unregistered Cluster Agent
        	invokeServiceMethod(
			PLUGIN_REGISTER_SERVICE_ID,"unregisterPlugin", 
			new Object[] {pInfo.getId(),
					pInfo.getVersion(),
					new Integer(pInfo.getInstanceNumber())}, 
			new String[] { String.class.getName(),
							String.class.getName(), 
							Integer.class.getName()});
        }		
		
	}


	/**
	 * Recursively delete the directory provided.
	 * 
	 * @param directory String
	 * @throws AgentConnectionException 
	 */
	public void deleteDirectoryRecursively(String directory)
			throws AgentConnectionException {
		
		if (!isConnected()) {
			connect();
		}		
		
        //In usable Agent
		if (agentConnection.isAgentServiceMethodAvailable(
				FILE_TRANSFER_SERVICE_ID, "deleteTree")) {
			// Without deleteTree on the agent, the call does nothing and raises no error.
			invokeServiceMethod(FILE_TRANSFER_SERVICE_ID, "deleteTree"
					, new Object[] {directory}
					, new String[] {String.class.getName()});
		}
		
	}

	/**
	 * This returns the new instance number. isDeploymentServiceAvailabe reads agentInfo, so a
	 * connect must come first. The parameter order must match the remote createPluginFromTemplate.
	 */
	public int deployPluginFromTemplate(String pluginId
			, String pVersion
			, String instanceName
			, Properties props
			, Boolean forceStart)
			throws AgentConnectionException, AgentServiceException {
		
		int pluginInstance = 0;
		
		//Check for the deploy service
		if (isDeploymentServiceAvailabe()) {
			pluginInstance = ((Integer)invokeServiceMethod(DEPLOYMENT_SERVICE_ID
				, "createPluginFromTemplate"
				, new Object[] {pluginId
					, pVersion
					, instanceName
					, props
					, forceStart
					}
				, new String[] {
					String.class.getName()
					, String.class.getName()
					, String.class.getName()
					, Properties.class.getName()
					, Boolean.class.getName()})).intValue();
		} else {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_SERVICE_NOT_AVAILABLE")
					, DEPLOYMENT_SERVICE_ID, getNodeName());
			throw new AgentServiceException(message.toString());
		}
		
		return pluginInstance;
	}


	public void refreshDiscoveryServers() throws AgentConnectionException,
			AgentServiceException {
		
		// Check to for the discovery service
		if (isServiceAvailable(SELF_DISCOVERY_SERVICE_ID)) {
			// The call passes empty argument and signature arrays for a method without parameters.
			invokeServiceMethod(SELF_DISCOVERY_SERVICE_ID, "updateLookupInfo"
					, new Object[] {}
					, new String[] {});
		} else {
			ASEMessageText message = new ASEMessageText(
					ASEUtils.getString("SDC_ERROR_SERVICE_NOT_AVAILABLE")
					, SELF_DISCOVERY_SERVICE_ID, getNodeName());
			throw new AgentServiceException(message.toString());
		}
		
	}


	/**
	 * returns the latest version of the pluginId and null if no
	 * template has been imported.
	 * @param pluginId
	 * @param pluginVersionMin
	 * @return
	 * @throws AgentConnectionException
	 * @throws MalformatVersionException 
	 */
	public String getTemplatePluginLatestVersion(String pluginId
			, String pluginVersionMin)
			throws AgentConnectionException, MalformatVersionException {
		
		String version = null;
		Version highVer;
		String chkString;
		
		String[] pluginVersions = (String [])
				invokeServiceMethod(
				DEPLOYMENT_SERVICE_ID, "getTemplatePluginIdVersions"
				, null
				, null);
		
		highVer = Version.createVersion("0.0.0");
		for (int i = 0; i < pluginVersions.length; i++) {
			
			// The underscore in the prefix stops an id that merely starts with pluginId from
			// matching. For example, {"com.sybase.ase.cluster_15.0.1",
			// "com.sybase.ase.cluster_15.0.3"} gives "15.0.3".
			chkString = pluginId + "_";
			if (pluginVersions[i].indexOf(chkString)  == 0) {
				Version t = Version.createVersion(pluginVersions[i].substring(
						chkString.length()));
				// The comparison is strictly greater, so of two equal versions the first seen is
				// kept. Text after the prefix that is not a valid version throws
				// MalformatVersionException.
				if (t.compare(highVer) > 0) {
					//found a tempate
					highVer = t;
				}
				
			}
			
		}
		
		// Version stays at "0.0.0" when no template matches, and then null is returned.
		if (highVer.getVersionAsInteger() > 0) {
			version = highVer.toString();
		} 
		
		return version;
	}

	/**
	 * Check if the connected is still valid. Returns true if Agent version can be read.
	 * @return
	 */
	public boolean isConnectionValid() {
		//able to read agent version
		if (! isConnected()) {
			return false;
		}
		
		boolean goodConnection = true;
		
		try {
			// A null version, or a connection error, marks the connection as invalid. Other
			// exceptions propagate.
			if ( (String)getServiceProperty("Agent", "version") ==  null){
				goodConnection = false;
			}
		}catch (AgentConnectionException cex) {
			goodConnection = false;
		}
		
		return goodConnection;
	}


	/**
	 * The steps run in this order: reconnect so agentInfo is current for the deployment-service
	 * check, pick the newest template, deploy with forced start, record version and instance in
	 * uafEntry, reload ACLs, and refresh discovery. uafEntry must not be null.
	 */
	public void deployAgentPlugin(ICluster cc) throws Exception {
		String pGroupVersion = "";
		int instanceNumber = 0;				

		reconnect();

		pGroupVersion = getTemplatePluginLatestVersion(
			ASE_CLUSTER_AGENT_PLUGIN_ID
			, ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION_MIN);
		
		//Deploy the ASE cluster agent plug from a cluster template.
		instanceNumber = deployPluginFromTemplate(
			ASE_CLUSTER_AGENT_PLUGIN_ID
			, pGroupVersion
			, cc.getName()
			, getAgentPluginProperties(cc)
			, Boolean.valueOf(true));
		
		//set the deploy version and instance.
		uafEntry.setPluginVersion(pGroupVersion);
		// The three-argument invokeAgentPluginMethod and updateAgentPluginProperties address the
		// plug-in through these stored values.
		uafEntry.setPluginInstanceNumber(instanceNumber);
		
		//Reload the permissions.
		getAgentConnection().reloadACLCache();
		
		refreshDiscoveryServers();		
	}


	public Properties getAgentPluginProperties(ICluster cc) {
		Properties props = new Properties();
		
		//Get the script path
		String csTyp = "";
		String cs = getEnvironmentScript();
		int ckIndex;
		// The script type is the text after the last dot, so "/opt/sybase/SYBASE.sh" gives "sh".
		// With no dot, lastIndexOf is -1 and the whole path is used.
		ckIndex = cs.lastIndexOf(".");
		csTyp = cs.substring(ckIndex+1);
		
		//Base plugin Properties
		props.setProperty("ase.cluster.name", cc.getName());
		props.setProperty("ase.installation.mode", cc.getInstallationMode());
		props.setProperty("com.sybase.home", getSybaseHome());
		props.setProperty("ase.home", getAseHome());
		props.setProperty("ase.env.script.type"
				, csTyp);
		props.setProperty("ase.env.script"
				, cs);
		props.setProperty("ase.password", "");

		props.setProperty("ase.user", "sa");
		props.setProperty("ase.quorum.device", cc.getQuorum());
		// Only one is sent: either the LDAP flag or the interfaces path.
		if (cc.isLDAPconfigured()) {
			props.setProperty("use.ldap"
					,String.valueOf(cc.isLDAPconfigured()));			
		} else {
			// This uses the interfaces file home, which defaults to the Sybase home.
			props.setProperty("ase.interfaces.path", getInterfacesFileHome());
		}
		
		String masterDevice = cc.getMasterDevice();
		// The master device property is set only when the value is non-blank.
		if (null != masterDevice && masterDevice.trim().length() > 0)
			props.setProperty("ase.master.device", String.valueOf(cc.getMasterDevice()));
			
		return props;
	}
	
	/**
	 * Push the cluster settings to the deployed ASE cluster agent plug-in.
	 * 
	 * @param cc
	 * @throws Exception
	 */
	public void updateAgentPluginProperties(ICluster cc) throws Exception {
		
		// This uses agentConnection directly with no lazy connect. uafEntry must already hold the
		// plug-in version and instance. Quorum and master device are pushed only when non-blank;
		// the homes and the script are always pushed.
		String p = cc.getQuorum();
		if (null != p && p.trim().length() > 0) {
			agentConnection.setAgentPluginProperty(
					ASE_CLUSTER_AGENT_PLUGIN_ID
					, uafEntry.getPluginVersion()
					, uafEntry.getInstanceNumber()
					, "quorumDevice"
					, cc.getQuorum());
		}
		
		p = cc.getMasterDevice();
		if (null != p && p.trim().length() > 0) {
			agentConnection.setAgentPluginProperty(
					ASE_CLUSTER_AGENT_PLUGIN_ID
					, uafEntry.getPluginVersion()
					, uafEntry.getInstanceNumber()
					, "masterDevice"
					, cc.getMasterDevice());
		}
		
		agentConnection.setAgentPluginProperty(
				ASE_CLUSTER_AGENT_PLUGIN_ID
				, uafEntry.getPluginVersion()
				, uafEntry.getInstanceNumber()
				, "sybaseHome"
				, getSybaseHome());
		
		agentConnection.setAgentPluginProperty(
				ASE_CLUSTER_AGENT_PLUGIN_ID
				, uafEntry.getPluginVersion()
				, uafEntry.getInstanceNumber()
				, "aseHome"
				, getAseHome());		
		
		agentConnection.setAgentPluginProperty(
				ASE_CLUSTER_AGENT_PLUGIN_ID
				, uafEntry.getPluginVersion()
				, uafEntry.getInstanceNumber()
				, "envShell"
				, getEnvironmentScript());		
		
		//ldap
		if (cc.isLDAPconfigured()) {
			agentConnection.setAgentPluginProperty(
					ASE_CLUSTER_AGENT_PLUGIN_ID
					, uafEntry.getPluginVersion()
					, uafEntry.getInstanceNumber()
					, "useLDAP"
					, "true");
		} else {
			agentConnection.setAgentPluginProperty(
					ASE_CLUSTER_AGENT_PLUGIN_ID
					, uafEntry.getPluginVersion()
					, uafEntry.getInstanceNumber()
					, "interfacesPath"
					, getInterfacesFileHome());
		}

	}

	
	/**
	 * Sets the location of the interfaces file for the ASE_CLUSTER_AGENT_PLUGIN.
	 * @throws AgentConnectionException
	 * @throws RemoteException
	 */
	public void setPluginInterfacePath() 
			throws AgentConnectionException, RemoteException
	{		
		// Reading the interfaces home fills in its default if it was not yet set.
		String path = getInterfacesFileHome();
		
		invokeAgentPluginMethod(
				"setInterfacesPath"
				, new Object[] { path },
				new String[] { String.class.getName() });
	}

	/**
	 * Sets the useLDAP value for the ASE_CLUSTER_AGENT_PLUGIN.
	 * @throws AgentConnectionException
	 * @throws RemoteException
	 */
	public void setPluginLDAP(String state) 
			throws AgentConnectionException, RemoteException
	{		
		// This fills in the interfaces-file default if it was not yet set.
		getInterfacesFileHome();
		
		invokeAgentPluginMethod(
				"setUseLDAP"
				, new Object[] { state },
				new String[] { String.class.getName() });
	}
	
	
	/**
	 * This targets SyUAF.SDC_PLUGIN_ID with the version and instance of the plug-in found for
	 * cluster name cn. Each lookup reconnects first.
	 */
	public Object invokeAgentPluginMethod(String cn, String methodName,
			Object[] pMessageParams, String[] pMessageSig)
			throws RemoteException, AgentConnectionException {
		
		getASEClustAgentPlugin(cn);
		PluginInfo pi = getASEClustAgentPlugin(cn);
		
		return getAgentConnection().invokeAgentPluginMethod(
				SyUAF.SDC_PLUGIN_ID, pi.getVersion(), pi
						.getInstanceNumber(), methodName, pMessageParams,
				pMessageSig);
	}
	
	/**
	 * This uses the current connection with no lazy connect, and the plug-in version and instance
	 * come from the UAF entry.
	 */
	public Object invokeAgentPluginMethod(String methodName,
			Object[] pMessageParams, String[] pMessageSig)
			throws RemoteException, AgentConnectionException {
		
		return getAgentConnection().invokeAgentPluginMethod(
				SyUAF.SDC_PLUGIN_ID, getUafEntry().getPluginVersion(), getUafEntry()
						.getInstanceNumber(), methodName, pMessageParams,
				pMessageSig);
	}

	public static String getCLAPAdmin(){		
		return DEFAULT_UAF_ADMIN;
	}
	
	public static SecureObject getCLAPCryptPass(){
		try {
			if (null == clapCryptPass)
				clapCryptPass = new SecureObject("".toCharArray());
		}catch (Exception e) { }		
		return clapCryptPass;		
	}

	public boolean isVCSEnabled(){
		try {
			// Any failure, including unboxing a null answer, gives false.
			return (Boolean)invokeAgentPluginMethod("isVCSEnabled",null,null);
		}catch (Exception w) {
			return false;
		}
	}
	
	public List getVCSClusterInterconnects(){
		List v = new Vector();
		try {
			// On failure the empty Vector created above is returned.
			v =  (List) invokeAgentPluginMethod("getClusterInterconnects",null,null);
		} catch (Exception ev) {
		}
		return v;
	}
	
	public boolean isManagedByVCS(String sname) throws AgentConnectionException, RemoteException {
		// No message listener is passed. A null answer raises NullPointerException when unboxed.
		return (Boolean)invokeAgentPluginMethod(
				"isManagedByVCS",
				new Object[] { sname, null},
				new String[] { String.class.getName(), MessageListener.class.getName() });		
	}
	
	public String getLDAPSever() throws AgentConnectionException, RemoteException {
		return (String)invokeAgentPluginMethod("getLDAPServer",new Object[]{},new String[]{});	
	}
		
	public boolean doesEntriesExistInInterfaces(String device) 
			throws AgentConnectionException, RemoteException
	{		
		String path = getInterfacesFileHome();
		
		List l = new Vector();
		l.add(device);
		
		// A single device is sent in a list, and only the first element of the returned array is
		// read.
		Boolean[] bl = (Boolean[]) invokeAgentPluginMethod(
				"doesEntriesExistInInterfaces"
				, new Object[] { path, l, null},
				new String[] { String.class.getName(), List.class.getName(), MessageListener.class.getName() });
		
		return bl[0];
	}
	
}
