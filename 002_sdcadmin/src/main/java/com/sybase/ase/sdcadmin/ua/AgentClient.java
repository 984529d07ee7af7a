package com.sybase.ase.sdcadmin.ua;

import com.sybase.ase.sdcadmin.ex.SdClusterException;
import com.sybase.ase.sdcadmin.util.ISdConstants;
import com.sybase.ua.AgentConnection;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentConnectionFactory;
import com.sybase.ua.AgentDiscovery;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.discovery.DiscoveryException;
import com.sybase.ua.util.AgentClientUtil;

import java.io.ByteArrayInputStream;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Client class to work with an Agent. The class encapsulates connecting remotely to an
 * Agent implementation of the Common Administration Agent
 * Architecture.
 * 
 * The connect methods in the class accept a Cluster name and host name.
 * 
 * The connection used is expressed as either a direct connection to a remote
 * agent via the agents JMX URL, or indirect, through an Agent Discovery service
 * that will find (potentially) multiple agents. Discovery is based on  
 * ASE discovery properties 'clusterName' and 'serverName'
 * 
 * 
 */
public class AgentClient implements ISdConstants {

	// These are used for logging and tracing
	private static Log log = LogFactory.getLog(AgentClient.class);

	// These constants are related to the ASE plugin
	public static final String ASE_PLUGIN_ID = "com.sybase.ase";

	// This constant represents the ID of the ASE Cluster plugin.
	public static final String ASE_CLUSTER_PLUGIN_ID = "com.sybase.ase.cluster";

	// This constant represents the minimum required version of the plugin.
	public static final String ASE_MINIMUM_PLUGIN_VERSION = "0.1.0";

	// This constant represents the minimum required version of the plugin as an integer.
	public static final int ASE_MINIMUM_PLUGIN_VERSION_INT = 1000;
	
	// This constant represents the minimum required version of the ASE Cluster plugin.
	public static final String ASE_CLUSTER_MINIMUM_PLUGIN_VERSION = "0.1.0";

	// This constant represents the minimum required version of the ASE Cluster plugin as an integer.
	public static final int ASE_CLUSTER_MINIMUM_PLUGIN_VERSION_INT = 1000;

	// This is the ASE Cluster plugin version used when invoking plugin methods.
	public static final String ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION = "15.0.1";

	// This is the cluster name property stored in the agent.
	public static final String AGENT_PROP_CLUSTER_NAME = "ClusterName";
	
	// This is the server name property stored in the agent.
	public static final String AGENT_PROP_ASE_NAME = "ServerName";

	// This is the agent connection mode: Discover the agent
	public static final int CONNECTION_MODE_DISCOVERY = 1;

	// This is the agent connection mode: Remotly connect to the agent
	public static final int CONNECTION_MODE_POINT_TO_POINT = 2;

	// This is the agent connection mode. By default we direct-connect to an agent
	private int agentConnectionMode = 2;

	// This is the ase agent connection object. Encasulates the
	// agent connection.
	private AgentConnection agentConnection = null;

	// The version of the ASE plugin supplied by the agent.
	private String asePluginVersion = null;

	// The version of the ASE Cluster plugin supplied by the agent.
	private String aseClusterPluginVersion = null;

	// The instance number that hosts the ASE plugin that I'm connected to.  
	private int aseInstanceNumber = 0;

	// The instance number that hosts the ASE Cluster plugin that I'm connected to.  
	private int aseClusterInstanceNumber = 0;

	// For agent connection mode is direct remote connection
	private String directConnectionUrl = null;

	// For agent connection mode is discovery
	private String discoveryService = null;
	/**
	 * Set together with discoveryService from the tokens of a JINI, LDAP or SLP specification in
	 * setConnectionParamaters. Read only in discovery mode.
	 */
	private String discoveryServiceHost = null;
	private String discoveryServicePort = null;

	/**
	 * No-args constructor
	 */
	public AgentClient() {
	}

	/**
	 * Constructor. Connect remotely to the agent reachable in the supplied cluster name and
	 * host name
	 * 
	 * @throws Exception
	 */
	public AgentClient(String clusterName, String hostName,
			               String port, String userName, char[] password) throws Exception {

		// Set the agent Direct Connection URL
		setDirectConnectionURL(hostName, port);

		// Connect remotely to agent within the cluster name and host name
		connect(clusterName, hostName, userName, new String(password));
	}

	/**
	 * Set the agent Direct Connection URL as a JMX Remoting URL
	 * using the specified Host Name and RMI port.  The URL will be
	 * in the form <br>
	 * <code>
	 * service:jmx:rmi:///jndi/rmi://<HostInputField>:<PortInputField>/agent
	 * </code>
	 * <br> 
	 * 
	 * which assumes the following; <br>
	 * <ul>
	 * 	<li>The agent RMI server is named 'agent'</li>
	 *  <li>The default protocol of 'rmi' will be used</li>
	 * </ul>
	 * 
	 * @param hostInputField
	 * @param portInputField
	 */
	public void setDirectConnectionURL(String hostInputField,
			String portInputField) {

		// Now produce the naming convention for Agent direct connection.
		directConnectionUrl = "service:jmx:rmi:///jndi/rmi://" + hostInputField
				+ ":" + portInputField + "/" + "agent";

		// Indicate that this is the direct URL requested
		agentConnectionMode = 2;
	}

	/**
	 * Utility to expand the connection into members of this class.
	 * 
	 * @param agentConnectionString
	 * @throws Exception 
	 */
	public void setConnectionParamaters(String agentConnectionString)
	throws Exception {

		// If nothing specified, then assume agent discovery mode.
		if ((agentConnectionString == null) || 
				(agentConnectionString.equals(""))) {

			// Log the mode change
			log.debug("No agent specification.  Setting Discovery mode.");

			// Indicate discovery mode
			agentConnectionMode = CONNECTION_MODE_DISCOVERY;

		} else if (agentConnectionString.toUpperCase().startsWith("SERVICE:JMX:")) {

			// The connection is to the agent supplied via JMX URL

			// Indicate that this is direct URL requested
			agentConnectionMode = CONNECTION_MODE_POINT_TO_POINT;

			// Save the direct connectiion URL
			directConnectionUrl = agentConnectionString;

		} else {

			String protocol = null;
			String hostname = null;
			String port = null;


			// The connection is expressed as ( discovery service):(host name):(RMI port)
			StringTokenizer st = new StringTokenizer(agentConnectionString, ":");

			// Get the protocol
			if (st.countTokens() > 1) {
				// With two or more tokens the first is always taken as the protocol. A single
				// token is read as the host name.
				protocol = (String)st.nextElement();

				// Only these three protocol names switch to discovery. Any other protocol leaves
				// the mode unchanged, so it stays point-to-point unless an earlier call or
				// setAgentConnectionMode chose discovery.
				if (protocol.equalsIgnoreCase("JINI")) {
					agentConnectionMode = CONNECTION_MODE_DISCOVERY;  // JINI is really discovery mode
				} else if (protocol.equalsIgnoreCase("LDAP")) {
					agentConnectionMode = CONNECTION_MODE_DISCOVERY;  // LDAP is really discovery mode				
				} else if (protocol.equalsIgnoreCase("SLP")) {
					agentConnectionMode = CONNECTION_MODE_DISCOVERY;  // SLP is really discovery mode
				}
			}

			// Get the host name
			if (st.countTokens() > 0) {
				hostname = (String)st.nextElement();

				// Remove leading forward slashes, if any
				if (hostname.startsWith("//"))
					hostname = hostname.substring(2);

			}

			// Get the port
			if (st.countTokens() > 0) {
				port = (String)st.nextElement();
			}

			if (agentConnectionMode == CONNECTION_MODE_DISCOVERY) {
				discoveryService = protocol;
				discoveryServiceHost = hostname;
				discoveryServicePort = port;
				// Log the connection
				log.debug("Agent Discovery Mode Set");
			} else if (agentConnectionMode == CONNECTION_MODE_POINT_TO_POINT) {

				// Set defaults if needed
				if (protocol == null)
					protocol = "rmi";

				if (port == null)
					port = "9999";
				
				// Now produce the naming convention for Agent direct connection.
				directConnectionUrl = "service:jmx:" + protocol
				+ ":///jndi/" + protocol +
				"://" + hostname + ":" + port + "/" + "agent";
				
				// Log the connection
				log.debug("Agent Direct Connect Mode Set.  URL: " + directConnectionUrl);
			}
		}
	}

	/**
	 * Connect remotely to the agent reachable in the supplied cluster name and
	 * host name
	 * 
	 * @throws Exception
	 */
	public boolean connect(String clusterName, String hostName, 
			                 String userName, String password) throws Exception {

		// Discovery mode ignores directConnectionUrl, and point-to-point mode ignores the
		// discovery host and port. Any other mode value reaches the final false without
		// connecting.
		if (agentConnectionMode == CONNECTION_MODE_DISCOVERY) {

			// This is basically a calling mechanism. We'll use the
			// agent connection object if this works.
			return discoverASEClusterPlugin(clusterName, hostName,
					discoveryServiceHost, discoveryServicePort, userName, password);

		} else if (agentConnectionMode == CONNECTION_MODE_POINT_TO_POINT) {

			AgentConnection agentConn = null;

			try {
				agentConn = 
					AgentConnectionFactory.createAgentConnection(directConnectionUrl);
			} catch (RemoteException e) {
				// Connection failed. Throw exception
				throw new SdClusterException(
						"agent.connection.failed", directConnectionUrl, e.getMessage());			
			}
				
			try {
				
				// Now connect
				Map map = new Properties();
				map.put("username", userName);
				// The password is sent to the agent as a char array, not a String, under the keys
				// "username" and "password".
				map.put("password", password.toCharArray());
				agentConn.connect(map);
				
			} catch (AgentConnectionException e) {
				
				// Connection failed. Throw exception
				throw new SdClusterException(
						"agent.connection.failed", directConnectionUrl, e.getMessage());			
				
			}
			
			// The connection is stored before the plugin lookups, so it stays in agentConnection
			// even when this method returns false.
			if (agentConn != null) {

				// Save the connection object in our instance member.
				this.agentConnection = agentConn;
			
				try {
					// Get the plugin information
					List apsePluginInfoList = 
						agentConnection.getAgentInfo().getPluginInfos(ASE_CLUSTER_PLUGIN_ID);
			
					// Create a filter to locate the correct ASE Cluster plugin
					ASEClusterDiscoveryFilter clusterFilter = 
						new ASEClusterDiscoveryFilter(clusterName, hostName);
			
					// Loop through the list looking for matches
					for (Iterator i = apsePluginInfoList.iterator(); i.hasNext();) {
			
						// The first accepted cluster plugin wins. Its version and instance number
						// address later getAseClusterProperty calls.
						PluginInfo pluginInfo = (PluginInfo) i.next();
			
						// Does this plugin info match the plugin filter?
						if (clusterFilter.acceptAgentPlugin(pluginInfo) == true) {
			
							// Extract the version string
							aseClusterPluginVersion = pluginInfo.getVersion();
							aseClusterInstanceNumber = pluginInfo.getInstanceNumber();
							break;
						}
					}
			
					// Only if we found the ASE Cluster plugin, now check for the ASE plugin
					if (aseClusterPluginVersion != null) {
			
						// Get the plugin information
						List asePluginInfoList = 
							agentConnection.getAgentInfo().getPluginInfos(ASE_PLUGIN_ID);
			
						// Create a filter to locate the correct ASE plugin
						ASEDiscoveryFilter filter = 
							new ASEDiscoveryFilter(hostName);
			
						// Loop through the list looking for matches
						for (Iterator i = asePluginInfoList.iterator(); i.hasNext();) {
			
							// The ASE plugin is chosen by host name alone, compared with its
							// hostName property. The cluster filter compared the same name with
							// serverName.
							PluginInfo pluginInfo = (PluginInfo) i.next();
			
							// Does this plugin info match the plugin filter?
							if (filter.acceptAgentPlugin(pluginInfo) == true) {
			
								// Extract the version string
								asePluginVersion = pluginInfo.getVersion();
								aseInstanceNumber = pluginInfo.getInstanceNumber();
								// Returns true only when both the ASE Cluster plugin and the ASE
								// plugin were found on this agent.
								return true;
							}
						}
			
						// The cluster plugin matched but no ASE plugin did. The cluster version
						// and instance number remain set.
						return false;
					}
				} catch (AgentConnectionException e) {
					throw new SdClusterException("agent.plugin.infoerror", e, directConnectionUrl);
				}
			}
		}

		return false;
	}

	/**
	 * Discovers, inspect and connect the target ASE cluster plugin.
	 * @param clusterName the target cluster name.
	 * @param hostName the target host name.
	 * @param discoveryAddress the host of the discovery service.
	 * @param discoveryPort the port of the discovery service.
	 * @param userName the agent user name.
	 * @param password the agent password.
	 * @return true if the ASE Cluster plugin was found.
	 * @throws SdClusterException 
	 */
	private boolean discoverASEClusterPlugin(String clusterName,
			                                 String hostName,
			                                 String discoveryAddress,
			                                 String discoveryPort,
			                                 String userName,
			                                 String password) throws SdClusterException {

		// Discovery mode records only the ASE Cluster plugin. The ASE plugin version and instance
		// number keep their previous values, so getAseProperty and invokeAseMethod do not address
		// a discovered ASE plugin.
		AgentDiscovery agentDisc = null;

		try {

			// Instantiate a discovery service
			agentDisc = new AgentDiscovery(discoveryService, 
					discoveryAddress, 
					discoveryPort);

		} catch (DiscoveryException e) {

			// Log the exception
			log.error("Unable to connect to " + discoveryAddress + ":" + 
					discoveryPort + " for discovery.", e);

			throw new SdClusterException("agent.discovery.exception", e,
					discoveryAddress, discoveryPort);

		}


		// When both names are null the first message is logged, and the filter accepts any cluster
		// plugin.
		if (hostName == null) {
			// Logging is in place for the next call.
			log.debug("Looking for agents that are supporting a cluster by the name " 
					+ clusterName + ".");
		} else if (clusterName == null) {
			log.debug("Looking for an agent that is residing on a host by the name "
					+ hostName + ".");
		} else {
			log.debug("Looking for a cluster/host by the name " + clusterName +
					"/" + hostName + ".");
		}

		// Next, instantiate the discovery filter
		ASEClusterDiscoveryFilter filter = new ASEClusterDiscoveryFilter(clusterName,
				hostName);

		// The same filter decides which agents are returned and, below, which plugin on each agent
		// is used.
		try {

			// And finally run the discovery
			agentDisc.discover(filter);

		} catch (DiscoveryException e) {
			log.error("Unable to discover the cluster/server", e);
			throw new SdClusterException("agent.discovery.exception", e);
		}

		// Get the agent objects
		List agentObjects = agentDisc.getAgentInfos();

		if (hostName == null) {
			// Logging is in place for the next call.
			log.debug("Found " + agentObjects.size() + " agents supporting a cluster by the name " + 
					clusterName + ".");
		} else if (clusterName == null) {
			log.debug("Found " + agentObjects.size() + " agents supporting a cluster on host "
					+ hostName + ".");
		} else {
			log.debug("Found " + agentObjects.size() + " agents supporting a cluster/host by the name " + clusterName +
					"/" + hostName + ".");
		}

		// This loop only logs. Agents are tried in the order of the connection list below.
		Iterator i = agentObjects.iterator();
		// Print out the agent discovered
		while (i.hasNext()) {
			AgentInfo adi = (AgentInfo) i.next();

			String agentInfo = adi.getHost() + "\t" + adi.getRMIPort() + "\t"
			+ adi.getVersion() + "\t" + adi.getOSName() + " "
			+ adi.getOSVersion() + " " + adi.getOSArchitecture();

			log.debug(agentInfo);
		}

		List agentConnectionsList = null;
		try {
			agentConnectionsList = agentDisc.getAgentConnections();
		} catch (AgentConnectionException e) {

			// Log the error
			log.error("Getting the list of Agent Connections", e);

			// Collect the error into an SdClusterException for handling.
			throw new SdClusterException("agent.connection.list", e);
		}

		i = agentConnectionsList.iterator();
		while (i.hasNext()) {

			AgentConnection agentC = (AgentConnection) i.next();

			String agentURL = null;

			// Any failure on one agent, including the SdClusterException from a rejected login, is
			// caught below and logged, and the loop moves on to the next agent.
			try {
				try {
					Map map = new Properties();
					map.put("username", userName);
					map.put("password", password.toCharArray());
					// Logging in comes before the earlier connection is dropped, so a rejected
					// login here leaves agentConnection as it was.
					agentC.connect(map);
				} catch (AgentConnectionException e) {
					// Connection failed. Throw exception
					throw new SdClusterException(
							"agent.connection.failed", directConnectionUrl, e.getMessage());			
				}

				// Drops any connection held from an earlier call or agent. From here
				// agentConnection refers to agentC even if no plugin on it matches.
				if (this.agentConnection != null)
					this.agentConnection.disconnect();

				this.agentConnection = agentC;

				List pluginInfos = 
					agentC.getAgentInfo().getPluginInfos(ASE_CLUSTER_PLUGIN_ID);
				Iterator pi = pluginInfos.iterator();
				while (pi.hasNext()) {

					PluginInfo pluginInfo = (PluginInfo) pi.next();

					// Does this plugin info match the plugin filter?
					if (filter.acceptAgentPlugin(pluginInfo) == true) {

						// Extract the version string
						this.aseClusterPluginVersion = pluginInfo.getVersion();
						this.aseClusterInstanceNumber = pluginInfo.getInstanceNumber();
						// The first agent with an accepted plugin stays connected and the search
						// stops. Later agents in the list are never connected.
						return true;
					}
				}
			} catch (Exception e) {

				try {

					// Try to get an agent URL so that the error can be reported
					// on which agent the connection failed.
					agentURL = agentC.getAgentURLAsString();

					// Log the error for debug
					log.warn("Failed to connect to agent " + agentURL);
					log.warn(e.getMessage());

				} catch (AgentConnectionException e1) {

					// Log the error
					log.warn(e1.getMessage());		
				}
			}

			// Runs for every agent that did not return, whether it failed or had no matching
			// plugin. Errors while disconnecting are only logged.
			try {

				// The plugin was not found on this agent, so disconnect from it.
				agentC.disconnect();

			} catch (AgentConnectionException e) {

				agentURL = null;
				try {

					// try to get the URL of the agent for reporting
					agentURL = agentC.getAgentURLAsString();

					// Log the error for debug
					log.warn("Failed to disconnect from agent " + agentURL);
					log.warn(e.getMessage());		

				} catch (AgentConnectionException e1) {

					// Log the error
					log.warn(e1.getMessage());		
				}
			}
		}

		// We were not able to connect to any of the agents discovered or
		// we were able to discover and connect to an agent but
		// the required plugin was not found.
		return false;
	}

	/**
	 * Utility method, which converts a version string (X.Y.Z) to its integer
	 * value (XYZ).
	 * 
	 * @param versionString
	 * @return version string not as an integer
	 * @throws NumberFormatException 
	 */
	public static int getVersionValue(String versionString) throws NumberFormatException {

		// Get a token enumeration for the version string
		StringTokenizer st = new StringTokenizer(versionString, ".");
		// Only the first three parts enter the value, as major * 1000000 + minor * 1000 +
		// revision, so "0.1.0" gives 1000, the minimum constants above. Minor and revision stay
		// distinct only below 1000. Every part is parsed, so a non-numeric one, even a fourth,
		// throws NumberFormatException.
		int count = st.countTokens();
		Integer values[] = new Integer[count];

		// Now get the values
		for (int x = 0; x < count; ++x) {
			String d = (String)st.nextElement();

			values[x] = new Integer(d);
		}

		// Calculate the minor and revision number contribution to the values.
		int rValue = values[1].intValue() * 1000 + values[2].intValue();

		// Now add the major version multiplied by 10 to the power of 6 to the
		// contribution from the rest of the numbers.  For example,
		// '15.0.1' is translated numerically as 15000001.
		return values[0].intValue() * 1000000 + rValue;
	}

	/**
	 * Get the handle to my agent connection object. 
	 * 
	 * @return the Agent Connection object
	 */
	public AgentConnection getAgentConnection() {

		return agentConnection;
	}

	/**
	 * Get an ASE discovery property from the agent.
	 * 
	 * @param propertyName
	 * @return the value of the property.
	 * @throws Exception
	 */
	public String getAseProperty(String propertyName) throws Exception {
		// Needs a point-to-point connect that found the ASE plugin. asePluginVersion and
		// aseInstanceNumber are set nowhere else, and agentConnection is null before any connect.
		return (String)agentConnection.getAgentPluginProperty(
				ASE_PLUGIN_ID,
				asePluginVersion,
				aseInstanceNumber,
				propertyName);
	}

	/**
	 * Get an ASE Cluster discovery property from the agent.
	 * 
	 * @param propertyName
	 * @return the value of the property.
	 * @throws Exception
	 */
	public String getAseClusterProperty(String propertyName) throws Exception {

		// Uses the values recorded by connect or discovery, unless invokeAseClusterMethod has
		// since replaced them with 15.0.1 and instance 1.
		return (String)agentConnection.getAgentPluginProperty(
				ASE_CLUSTER_PLUGIN_ID,
				aseClusterPluginVersion,
				aseClusterInstanceNumber,
				propertyName);
	}
	/*
	 * Get properties of the Agent Host Environment
	 */
	public String getEnvironmentProperty(String propertyName) throws Exception {

		return (String)agentConnection.getAgentServiceProperty(
				"EnvironmentDiscoveryService",
				propertyName);
	}

	/**
	 * Read a text file from the agent. This method only
	 * operates once connected.
	 * 
	 * @param filePath
	 * @return the string of data from the file
	 * @throws Exception
	 */
	public String getTextFile(String filePath) throws Exception {

		String fileText = null;

		if ((filePath == null) || (filePath.equals(""))) {
			throw new SdClusterException("agent.file.notspecified");

		}
		String[] fileDownloadSignature = {"java.lang.String"};
		Object[] fileDownloadParamters = {filePath};

		// Like the other file methods, this requires an established agentConnection. The path is
		// checked here only for null or empty.
		fileText = (String)agentConnection.invokeAgentServiceMethod(
				"FileTransferService", 
				"downloadTextFile", 
				fileDownloadParamters, 
				fileDownloadSignature);

		return fileText;
	}

	public void putTextFile(String filePath, String text)
	throws Exception {

		if ((filePath == null) || (filePath.equals(""))) {
			throw new SdClusterException("agent.cluster.config.pathspec.unspecified");

		}
		// Get the data as a byte array
		byte[] data = text.getBytes();

		// Get the length of the file
		long fileSize = data.length;

		// "[B" is the JMX type name of byte[]. text.getBytes() uses the platform default charset,
		// so the logged size counts bytes, not characters.
		String[] fileUploadSignature = {"java.lang.String", "[B", "java.lang.String"};
		Object[] fileUploadParamters = {filePath, data, new String("ASE_CLUSTER_CONFIG_FILE_TRANSFER")};

		log.debug("Started to transfer " + filePath + ". Size: " + fileSize + 
		" bytes.");

		// Upload 
		agentConnection.invokeAgentServiceMethod(
				"FileTransferService", 
				"upload", 
				fileUploadParamters, 
				fileUploadSignature);

		log.debug("File transfer finished.");

	}

	/**
	 * Fetch the contents of a file from the agent as a byte array.
	 * 
	 * @param filePath
	 * @return the contents of the file
	 * @throws Exception
	 */
	public byte[] getByteArray(String filePath)
	throws Exception {

		byte[] byteArray = null;

		if ((filePath == null) || (filePath.equals(""))) {
			throw new SdClusterException("agent.file.notspecified");

		}
		String[] fileDownloadSignature = {"java.lang.String"};
		Object[] fileDownloadParamters = {filePath};

		byteArray = 
			(byte[])agentConnection.invokeAgentServiceMethod("FileTransferService", 
					                                         "downloadBinaryFile", 
					                                         fileDownloadParamters, 
					                                         fileDownloadSignature);

		return byteArray;
	}

	public void deleteFile(String filePath)
	throws Exception {

		if ((filePath == null) || (filePath.equals(""))) {
			throw new SdClusterException("agent.file.notspecified");

		}
		String[] fileDeleteSignature = {"java.lang.String"};
		Object[] fileDeleteParameters = {filePath};

		agentConnection.invokeAgentServiceMethod(
				"FileTransferService", 
				"delete", 
				fileDeleteParameters, 
				fileDeleteSignature);

	}


	/**
	 * Get a stream over the contents of a file fetched from the agent.<br>
	 * 
	 * @param filePath
	 * @return a stream over the file contents
	 * @throws Exception
	 */
	public ByteArrayInputStream getInputStream(
			String filePath)
	throws Exception {

		ByteArrayInputStream inStr = null;

		// Fetch the file contents
		byte[] byteArray =
			getByteArray(filePath);

		// Create an input stream from the byte array.
		inStr = new ByteArrayInputStream(byteArray);

		return inStr;
	}


	/**
	 * @return the agentConnectionMode
	 */
	public int getAgentConnectionMode() {
		return agentConnectionMode;
	}

	/**
	 * Call a method in the ASE Plugin.
	 * @param methodName the name of the method to call.
	 * @param pars
	 * @param sig
	 * @return
	 * @throws AgentConnectionException 
	 */
	public Object invokeAseMethod(String methodName,
			Object[] pars,
			String[] sig) throws AgentConnectionException {

		String pluginMBeanName = 
			AgentClientUtil.getPluginMBeanName(ASE_PLUGIN_ID, 
					asePluginVersion, 
					aseInstanceNumber);

		// And finally invoke the method.
		return agentConnection.invokeAgentPluginMethod(pluginMBeanName, 
				methodName, pars, sig);

	}

	/**
	 * Call a method in the ASE Cluster Plugin.
	 * @param methodName the name of the method to call.
	 * @param pars
	 * @param sig
	 * @return
	 * @throws AgentConnectionException 
	 */
	public Object invokeAseClusterMethod(String methodName,
			Object[] pars,
			String[] sig) throws AgentConnectionException {
		// Every call overwrites the found instance number and version with 1 and 15.0.1, so later
		// getAseClusterProperty calls also address that instance.
		setAseClusterInstanceNumber(1);
		setAseClusterPluginVersion(ASE_CLUSTER_AGENT_PLUGIN_PLUGIN_VERSION);
		
		String pluginMBeanName = 
			AgentClientUtil.getPluginMBeanName(ASE_CLUSTER_PLUGIN_ID, 
					aseClusterPluginVersion, 
					aseClusterInstanceNumber);

		// And finally invoke the method.
		return agentConnection.invokeAgentPluginMethod(pluginMBeanName, 
				methodName, pars, sig);

	}

	/**
	 * Return the agent host's new line sequence, or "\n" if it
	 * cannot be obtained.
	 * 
	 * @return
	 */

	public String getLineSeparator() {

		String lineSep = null;

		try {

			// Any exception, including the NullPointerException when no connection exists yet,
			// falls back to "\n".
			lineSep = getEnvironmentProperty("LineSeparator");

		} catch (Exception e) {
			lineSep = "\n";
		}

		return lineSep;
	}
	/**
	 * @return the asePluginVersion
	 */
	public String getAsePluginVersion() {
		return asePluginVersion;
	}
	/**
	 * @return the aseClusterPluginVersion
	 */
	public String getAseClusterPluginVersion() {
		return aseClusterPluginVersion;
	}
	/**
	 * Sets the 'Ase Cluster' cluster plugin version.
	 */
	public void setAseClusterPluginVersion(String pluginVersion) {
		this.aseClusterPluginVersion = pluginVersion;	
	}
	/**
	 * @return the aseInstanceNumber
	 */
	public int getAseInstanceNumber() {
		return aseInstanceNumber;
	}
	public int getAseClusterInstanceNumber() {
		return aseClusterInstanceNumber;
	}
	/**
	 * Sets the 'Ase Cluster' cluster plugin instance number.
	 */
	public void setAseClusterInstanceNumber(int instanceNumber) {
		this.aseClusterInstanceNumber = instanceNumber;	
	}
	/**
	 * @param agentConnectionMode the agentConnectionMode to set
	 */
	public void setAgentConnectionMode(int agentConnectionMode) {
		// Accepts any int. connect acts only on 1 (discovery) and 2 (point-to-point).
		this.agentConnectionMode = agentConnectionMode;
	}
}
