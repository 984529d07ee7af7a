package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCMessageListener;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentInfo;
import com.sybase.ua.PluginInfo;
import com.sybase.ua.security.crypto.SecureObject;
import com.sybase.ua.util.AgentClientUtil;
import com.sybase.util.ds.uaf.SyUAFASEEntry;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Session that drives the steps of the cluster wizard against the agents.
 */
public class SDCClusterWizardSession {

	/** The SO for cluster operations */
	private SDCClusterSO clusterSO;
	/** Callback for heterogeneous messages */
	private SDCMessageListener messageListener;
	/** The parent wizard */
	private SDCClusterWizard wizard;
	/** A map of all of the agents and their associated deployed plugin versions and instance numbers,
	 * keyed by host:rmi-port string */
	private Map pluginVersionInstanceNumberMap;
	
	/** A map of all of the deployed agent plugin properties. */
	private Map<String, Properties> deployedAgentsPropertiesMap = 
			new HashMap<String, Properties>();

	/**
	 * Construct a cluster wizard session.
	 * 
	 * @param clusterSO
	 *            The SO for cluster operations
	 * @param messageListener
	 *            Callback for heterogeneous messages
	 * @param wizard
	 *            The parent wizard
	 */
	public SDCClusterWizardSession(SDCClusterSO clusterSO,
			SDCMessageListener messageListener, SDCClusterWizard wizard) {
		// Each value is an Object[] of {String version, Integer instanceNumber} keyed by
		// "host:port". getPluginVersion and getPluginInstanceNumber read positions 0 and 1, so
		// every put must keep this layout and key format.
		this.pluginVersionInstanceNumberMap = new HashMap();
		this.clusterSO = clusterSO;
		this.messageListener = messageListener;
		this.wizard = wizard;
	}

	/**
	 * Frees resources associated with this session.
	 */
	protected void finalize() throws Throwable { 
		clusterSO = null;
		messageListener = null;
		wizard = null;
	}
	
	/**
	 * Upgrade a server.
	 * 
	 * @param username
	 *            The create user name
	 * @param password
	 *            The create user password
	 * @param progressDialog
	 *            The JDialog to notify with progress
	 * @return True if successful, false if not
	 * @throws Exception
	 *             If the operation fails
	 */
	public boolean upgradeServer(String username, String password, JDialog progressDialog)
			throws Exception {
		boolean returnValue = true;
		// At least one cached plugin entry is required. Otherwise a level 4 message is sent and
		// false is returned.
		if (pluginVersionInstanceNumberMap != null
				&& !pluginVersionInstanceNumberMap.isEmpty()) {
			ICluster cluster = clusterSO.getCluster();
			// Convert the cluster into XML
			String xml = XMLCluster.getXMLClusterString(cluster);
			if (Debug.isOn()) {
				String msg =  "The server upgrade XML is as follows:\n" + xml;
				Support.addLogEntry(2, this.getClass().getName(), msg, msg);
			}
			// The agent of the server with id 1 performs the upgrade for the whole cluster.
			IServer server = cluster.getServer(new Integer(1));
			String node = server.getNode();
			String agentPort = server.getAgentPort();
			SDCClusterAgentProxy proxy = clusterSO.getParticipatingAgent(SDCClusterSO
					.getMapKey(node, agentPort));

			// close the progress dialog
			if (progressDialog != null && progressDialog.isVisible()) {
				// The dialog is closed before the plugin call. Progress after this point goes only
				// through the message listener at level 5.
				progressDialog.dispose();
			}

			// Invoke the method on the plugin
			doUpgradeServer(proxy, cluster, xml, username, password);
		} else {
			String text = ASEUtils.getString("MSG_PLUGIN_NOT_DEPLOYED");
			messageListener.getCallback().handleMessage(4,text);
			returnValue = false;
		}
		return returnValue;
	}

	/**
	 * Actually make a server upgrade call.
	 */
	private void doUpgradeServer(SDCClusterAgentProxy proxy, ICluster cluster,
			String xml, String username, String password) throws Exception {
		// Arguments are matched by position. The policies array must list one type name per
		// argument, in the same order and count, so adding or reordering an argument means
		// changing both arrays.
		Object[] args = {
				cluster.getOldServerName(),
				cluster.getName(),
				username,
				new SecureObject(password),
				xml,
				getMessageListener(),
		};

		// One type name per entry in args. The password is passed as a SecureObject, not a String.
		String[] policies =
				{ "java.lang.String", "java.lang.String", "java.lang.String",
						"com.sybase.ua.security.crypto.SecureObject",
						"java.lang.String", "com.sybase.ua.util.MessageListener", };
		String progressMsg = ASEUtils.getString("SDC_MSG_UPGRADING_SERVER");
		messageListener.getCallback().handleMessage(5,progressMsg);
		proxy.invokePluginMethod(getPluginMBeanName(proxy.getHost() + ":"
				+ proxy.getPort()), "upgradeServer", args, policies);

	}

	/**
	 * Create a cluster.
	 * 
	 * @throws Exception
	 *             If the operation fails
	 */
	public void createCluster() throws Exception {
		// With no cached plugin entry, only a level 4 message is sent and the method returns
		// without throwing.
		if (pluginVersionInstanceNumberMap != null
				&& !pluginVersionInstanceNumberMap.isEmpty()) {
			ICluster cluster = clusterSO.getCluster();
			// Convert the cluster into XML
			String xml = XMLCluster.getXMLClusterString(cluster);
			if (Debug.isOn()) {
				String msg =  "The cluster creation XML is as follows:\n" + xml;
				Support.addLogEntry(2, this.getClass().getName(), msg, msg);
			}
			// Get the agent at the first node
			IServer server = cluster.getServer(new Integer(1));
			String node = server.getNode();
			String agentPort = server.getAgentPort();
			SDCClusterAgentProxy proxy = clusterSO.getParticipatingAgent(SDCClusterSO
					.getMapKey(node, agentPort));
			// check the query port
			String qport = server.getQueryPort();
			// A busy port throws before any plugin call is made. A null or non-numeric port throws
			// NumberFormatException.
			if (!proxy.isPortAvailable(Integer.parseInt(qport))) {
				ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_UNAVAILABLE"), new Integer(qport), node);
				throw new Exception(msg.toString());
			}
			
			doCreateCluster(proxy, cluster, xml);

		} else {
			String text = ASEUtils.getString("MSG_PLUGIN_NOT_DEPLOYED");
			messageListener.getCallback().handleMessage(4,text);
		}
	}
	
	/**
	 * Get a cluster instance XML String, given an existing cluster XML and a
	 * new instance.
	 *
	 * @param clusterXML XML of the cluster
	 * @param instance to use when building the XML
	 * @return String XML cluster for an instance
	 */	
	public String getInstanceXMLString(String clusterXML, IServer instance)
			throws ClusterConfigException {
		// Treat this as a special case and modify the configuration
		ICluster modClusterConfig = XMLCluster.getICluster(clusterXML);
		// The result describes the cluster with only the given instance. For example, servers 1, 2
		// and 3 with instance 3 give XML containing only server 3. The array is read before any
		// drop, so dropping does not disturb the loop.
		IServer[] servers = modClusterConfig.getServersArray();

		// Drop every server from the modified cluster config
		for (int j = 0; j < servers.length; j++) {
			modClusterConfig.dropServer(servers[j].getName());
		}

		// Now add the instance we want to register
		modClusterConfig.addServer(instance.getId(), instance);
		return XMLCluster.getXMLClusterString(modClusterConfig);
	}

	/**
	 * Create new instances.
	 * 
	 * @throws Exception
	 *             If the operation fails
	 */
	public void createInstance() throws Exception {
		// At least one cached plugin entry is required. Otherwise only a level 4 message is sent
		// and the method returns normally, with nothing created.
		if (pluginVersionInstanceNumberMap != null
				&& !pluginVersionInstanceNumberMap.isEmpty()) {
			ICluster cluster = clusterSO.getCluster();
			// Convert the cluster into XML
			String xml = XMLCluster.getXMLClusterString(cluster);
			ICluster clusterConfiguration = clusterSO.getClusterConfiguration();
			// For a local installation, the configuration gets the local UAF RMI port as its
			// cluster agent port before any instance is registered.
			if (clusterSO.isLocalInstallation()) {
				clusterSO.setClusterAgentPort(clusterConfiguration, 
						clusterSO.getUAFInfo().getRMIPort());
			}
			if (Debug.isOn()) {
				String msg =  "The cluster creation XML is as follows:\n" + xml;
				Support.addLogEntry(2, this.getClass().getName(), msg, msg);
			}
			// Get the agent of the cluster config
			AgentInfo agentInfo = clusterSO.getAgentInfo();
			String host = agentInfo.getHost();
			String rmiPort = agentInfo.getRMIPort();
			// Every addInstance call goes to this cluster-configuration agent. The per-node proxy
			// found in the loop is used only for the query-port check.
			SDCClusterAgentProxy clusterProxy = clusterSO.getAgent(host, rmiPort, 
					clusterSO.getAgentUsername(), clusterSO.getAgentPassword());

			IServer[] servers = cluster.getServersArray();
			for (int i = 0; i < servers.length; i++) {
				IServer instance = servers[i];
				String node = instance.getNode();
				String agentPort = instance.getAgentPort();
				// skip if it is null or already a registered instance
				if (null == agentPort || clusterConfiguration.containsServer(instance)) {
					continue;
				} 
				// Built from the XML taken before the loop, so it reflects the cluster as it stood
				// then.
				String instanceXML = getInstanceXMLString(xml, instance);
				// Get the agent proxy of this node 
				SDCClusterAgentProxy proxy = clusterSO.getParticipatingAgent(SDCClusterSO
						.getMapKey(node, agentPort));
				// A node with no participating agent is skipped without any message.
				if (null == proxy) {
					continue;
				}
				// check the query port
				String qport = instance.getQueryPort();
				// Integer.parseInt throws NumberFormatException for a null or non-numeric port.
				// Either that or a busy port aborts the whole loop, and instances created in
				// earlier iterations stay created.
				if (!proxy.isPortAvailable(Integer.parseInt(qport))) {
					ASEMessageText msg = new ASEMessageText(ASEUtils.getString("SDC_MSG_PORT_UNAVAILABLE"), new Integer(qport), node);
					throw new Exception(msg.toString());
				}
				// Create each instance - 
				// different call if cluster config is the localhost
				if (clusterSO.isLocalInstallation()) {
					doCreateClusterInstance(clusterProxy, cluster, instance, 
							instanceXML, XMLCluster.getXMLClusterString(clusterConfiguration));
					clusterConfiguration.addServer(instance.getId(), instance);
				} else {
					// On this path the configuration object is not updated between iterations.
					doCreateClusterInstance(clusterProxy, cluster, instance, instanceXML);
				} 
			}
		} else {
			String text = ASEUtils.getString("MSG_PLUGIN_NOT_DEPLOYED");
			messageListener.getCallback().handleMessage(4,
														text);
		}
	}

	/**
	 * Deploy cluster agent plugins for the new cluster creation.
	 * 
	 * @throws Exception
	 *             If the operation fails
	 */
	private void deployClusterAgentPlugins() throws Exception {
		ICluster cluster = clusterSO.getCluster();
		// Deploy a cluster agent plugin for each server
		IServer[] servers = cluster.getServersArray();
		for (int i = 0; i < servers.length; i++) {
			String host = servers[i].getHost();
			String agentPort = servers[i].getAgentPort();
			String key = host + ":" + agentPort;
			// If there was no agent at this host that was already deployed, then deploy the agent plugin
			if (!pluginVersionInstanceNumberMap.containsKey(key) && agentPort != null) {
				// Tell user what we're about to do
				ASEMessageText clapMsg = new ASEMessageText(ASEUtils.getString("SDC_MSG_DEPLOYING_CLAP"), key);
				String text = clapMsg.toString();
				messageListener.getCallback().handleMessage(4, text);
				SDCClusterAgentProxy proxy = clusterSO.getParticipatingAgent(SDCClusterSO
						.getMapKey(host, agentPort));

				Properties props = makeClusterAgentPluginProperties(cluster, servers[i]);

				String version = null;
				int instanceNumber = 0;
				// In case the UAF plugin was just deployed, need to reconnect to the agent to pick up
				// the version
				proxy.reconnect();
				// first look for our CLAP
				PluginInfo pluginInfo = findASEClap(proxy, cluster.getName());
				if (pluginInfo != null) {
					// Found the CLAP; prompt to reuse it
					version = pluginInfo.getVersion();
					instanceNumber = pluginInfo.getInstanceNumber();
					ASEMessageText question = new ASEMessageText(ASEUtils
							.getString("SDC_QUESTION_REUSE_CLAP"), clusterSO.getCluster().getName(), key);
		        	
					if(Support.showQuestionYesNo(wizard.getJDialog(), question.toString()) != JOptionPane.YES_OPTION) {
						ASEMessageText message = new ASEMessageText(ASEUtils
								.getString("SDC_MSG_CLAP_EXISTS_CHANGE_NAME"), clusterSO.getCluster().getName(), key);
						throw new Exception(message.toString());
					}
					ASEMessageText message = new ASEMessageText(ASEUtils
					.getString("SDC_MSG_REUSE_CLAP"), clusterSO.getCluster().getName(), key);				
					messageListener.getCallback().handleMessage(4, message.toString());
				} else {
					// Use the latest template version, at least 15.0.1
					version = proxy.getTemplatePluginLatestVersion(
							"com.sybase.ase.cluster", "15.0.1");
					if (version == null) {
						ASEMessageText message = new ASEMessageText(ASEUtils
								.getString("SDC_ERROR_CANNOT_FIND_ASECLAP_IN_TEMPLATES"), "15.0.1");
						throw new Exception(message.toString());
					}
					instanceNumber = proxy.deployPluginFromTemplate(
							"com.sybase.ase.cluster", version, cluster.getName(), props, new Boolean(true));

					// reload the ACL cache of the agent so that the new plugin can be accessed
					proxy.getAgentConnection().reloadACLCache();
					if(Debug.isOn()) {
						Support.addLogEntry(2, null, this.getClass(), 
								"Node " + key + ": ARL reloaded so that the new plugin can be accessed." , "");
					}

					// refresh servers
					proxy.refreshDiscoveryServers();
				}

				pluginVersionInstanceNumberMap.put(key, new Object[] { version,
						new Integer(instanceNumber) });
			}
		}

	}

	/** 
	 * Find an ASE CLAP deployed on the agent associated with the proxy.
	 * 
	 * @param proxy
	 * @param clusterName The matching cluster name
	 * @returns PluginInfo for the CLAP on the node; null if it cannot be found
	 */
	private PluginInfo findASEClap(SDCClusterAgentProxy proxy, String clusterName) throws Exception {
		// Get all of the instances of ASE clap
		PluginInfo clapPluginInfo =  null;
		List pluginInfoList = new ArrayList(1);
		// Any failure while listing plugins is treated as no plugin deployed, and the method
		// returns null.
		try {
			pluginInfoList =  proxy.getAgentInfo().getPluginInfosWithLatestVersion("com.sybase.ase.cluster");
		} catch (Exception e) {
			// The clap is not deployed
		}
		
		// Look for the clap with the matching cluster name
		if (!pluginInfoList.isEmpty() ) { 
			Iterator it = pluginInfoList.iterator();
			while (it.hasNext()) {
				PluginInfo pluginInfo = (PluginInfo)it.next();
				String clapClusterName = pluginInfo.getDiscoveryProperty("clusterName");
				// The first plugin whose clusterName discovery property equals the name wins.
				// Plugins without that property are ignored.
				if (clapClusterName != null && clapClusterName.equals(clusterName)) {
					clapPluginInfo = pluginInfo;
					break;
				}
			}
		}
		return clapPluginInfo;
	}

	/**
	 * Make the CLAP properties.
	 * 
	 * @param cluster
	 *            The cluster to make properties on
	 * @return Properties The properties
	 */
	private static Properties makeClusterAgentPluginProperties(
			ICluster cluster, IServer master) {
		Properties props = new Properties();
		props.setProperty("ase.cluster.name", cluster.getName());
		props.setProperty("ase.env.script",
				master.getEnvShellPath());
		// The type is the text after the last dot, so "/opt/x/SYBASE.csh" gives "csh". With no dot
		// the whole path is used, because lastIndexOf returns -1.
		props.setProperty("ase.env.script.type", master
				.getEnvShellPath().substring(
						master.getEnvShellPath().lastIndexOf(".") + 1));
		props.setProperty("ase.home", master.getAseHome());
		props.setProperty("ase.master.device",
				cluster.getMasterDevice());
		props.setProperty("ase.quorum.device", cluster
				.getQuorum());

		props
				.setProperty("ase.user",
						"sa");
		props.setProperty("ase.password", ""); // we don't know

		props.setProperty("com.sybase.home", master.getSybaseHome());
		props.setProperty("ase.installation.mode", cluster
				.getInstallationMode());
		props.setProperty("ase.interfaces.path", master.getInterfacesPath());
		
		Enumeration e = props.propertyNames();
		while (e.hasMoreElements()) {
			String name = (String) e.nextElement();
			// Every property except the password is written to the debug log.
			if (!name.equalsIgnoreCase("ase.password")) {
				if (Debug.isOn()) {
					String msg =  "Param: " + name + " = " + props.getProperty(name);
					Support.addLogEntry(2, SDCClusterWizardSession.class.getName(), msg, msg);
				}
			}
		}
		return props;
	}

	/**
	 * Return the deployed cluster agent plugin of the cluster, or null if
	 * none is deployed.
	 */
	public PluginInfo getDeployedClusterAgentPlugin(ICluster cluster, SDCClusterAgentProxy proxy) throws AgentConnectionException {
		// First look for our CLAP
		PluginInfo clapPluginInfo = proxy.getASEClustAgentPlugin(cluster.getName());
		
		// Verify the clap was deployed
		if (clapPluginInfo != null) {
			// Cache the version and instance number so that it can be used later in getPluginMBeanName
			String version = clapPluginInfo.getVersion();
			int instanceNumber = clapPluginInfo.getInstanceNumber();
			
			// Get the UAF for the session's proxy and change the instance number and version
			proxy.getUafEntry().setPluginVersion(version);
			proxy.getUafEntry().setPluginInstanceNumber(instanceNumber);
			cachePluginVersionInstanceNumber(proxy, version, instanceNumber);		
		} 
		
		return clapPluginInfo;
	}

	/**
	 * Checks if an existing cluster agent plugin needs to be updated due
	 * to changes in the cluster configuration since that last update.
	 * 
	 * @param cluster
	 * @return
	 */
	public boolean needUpdateClusterAgentPlugin(ICluster cluster, SDCClusterAgentProxy proxy) 
	throws AgentConnectionException {
		boolean flag = false ;
		// The key must match the "host:port" form used when the properties were cached.
		Properties props = getDeployedAgentPluginProperties(
				proxy.getHost() + ":" + proxy.getPort());
		if (null != props) {
			String deployedQuorum = props.getProperty("ase.quorum.device");
			String deployedMasterDevice = props.getProperty("ase.master.device");
			// A missing master device counts as empty. Together with the same rule for the cluster
			// value, absent on both sides compares equal.
			if (null == deployedMasterDevice) {
				deployedMasterDevice = "";
			}
			String deployedSybaseHome = props.getProperty("com.sybase.home");
			String deployedAseHome = props.getProperty("ase.home");
			String deployedEnvScript = props.getProperty("ase.env.script");
			String deployedUseLdap = props.getProperty("use.ldap");
			String deployedInterfacesPath = props.getProperty("ase.interfaces.path");
			// A missing interfaces path counts as empty, matching the same rule for the proxy's
			// value.
			if (null == deployedInterfacesPath) {
				deployedInterfacesPath = "";
			}

			String quorum = cluster.getQuorum();
			String masterDevice = cluster.getMasterDevice();
			if (null == masterDevice) {
				masterDevice = "";
			}
			String sybaseHome = proxy.getSybaseHome();
			String aseHome = proxy.getAseHome();
			String envScript = proxy.getEnvironmentScript();
			boolean ldapConfigured = cluster.isLDAPconfigured();
			String interfacesPath = proxy.getInterfacesFileHome();
			if (null == interfacesPath) {
				interfacesPath = "";
			}

			// && binds tighter than ||, so each LDAP test is one pair. Only the presence of
			// use.ldap is compared, not its value.
			boolean needUpdate = !deployedQuorum.equals(quorum)
								|| !deployedMasterDevice.equals(masterDevice)
								|| !deployedSybaseHome.equals(sybaseHome)
								|| !deployedAseHome.equals(aseHome)
								|| !deployedEnvScript.equals(envScript)
								|| null == deployedUseLdap && ldapConfigured
								|| null != deployedUseLdap && !ldapConfigured
								|| !deployedInterfacesPath.equals(interfacesPath);
			flag = needUpdate;
		} else {
			// No cached properties for this agent, for example when nothing was deployed through
			// this session, counts as needing an update.
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Deploy cluster agent plugin for the specified cluster agent.
	 *
	 * @param cluster
	 * @param proxy
	 * @throws Exception
	 */
	public void deployClusterAgentPlugin(ICluster cluster, 
			SDCClusterAgentProxy proxy) throws Exception {
		String host = proxy.getHost();
		String agentPort = proxy.getPort();
		String key = host + ":" + agentPort;
		// If there was no agent at this host that was already deployed, then deploy the agent plugin
		if (!pluginVersionInstanceNumberMap.containsKey(key) 
				&& agentPort != null) {
			proxy.deployAgentPlugin(cluster);
			cachePluginVersionInstanceNumber(proxy, proxy.getUafEntry().getPluginVersion(), 
					proxy.getUafEntry().getInstanceNumber());
			// cache the new agent plugin properties
			cacheDeployedAgentPluginProperties(key, 
					proxy.getAgentPluginProperties(cluster));
		}
		
	}
	
	/**
	 * Update the specified cluster agent plugin.
	 *
	 * @param cluster
	 * @param proxy
	 */
	public void updateClusterAgentPlugin(ICluster cluster, SDCClusterAgentProxy proxy) throws Exception {
		// first look up the deployed CLAP
		PluginInfo pluginInfo = proxy.getASEClustAgentPlugin(cluster.getName());
		// A plugin for this cluster name must already be deployed on the agent, because the lookup
		// result is used without a null check.
		String version = pluginInfo.getVersion();
		int instanceNumber = pluginInfo.getInstanceNumber();
		// Get the UAF for the session's proxy and change the instance number and version
		proxy.getUafEntry().setPluginVersion(version);
		proxy.getUafEntry().setPluginInstanceNumber(instanceNumber);
		// update the agent plugin with current cluster configuration
		proxy.updateAgentPluginProperties(cluster);
		// The caches are refreshed after the update so later comparisons see the new values.
		cachePluginVersionInstanceNumber(proxy, version, instanceNumber);
		// re-cache the updated new agent plugin properties
		String key = proxy.getHost() + ":" + proxy.getPort();
		cacheDeployedAgentPluginProperties(key, proxy.getAgentPluginProperties(cluster));
	}

	/**
	 * Cache the specified version and instance number for the specified proxy.
	 *
	 * @param proxy
	 * @param version
	 * @param instanceNumber
	 */
	public void cachePluginVersionInstanceNumber(SDCClusterAgentProxy proxy, String version, int instanceNumber) {
		String key = proxy.getHost() + ":" + proxy.getPort();
		// Replaces any earlier entry for the same key.
		pluginVersionInstanceNumberMap.put(key, new Object[] { version,	new Integer(instanceNumber) });
	}

	/**
	 * Cache the properties for the deployed agent plugin.
	 *
	 * @param key
	 * @param properties
	 */
	public void cacheDeployedAgentPluginProperties(String key, Properties properties) {
		deployedAgentsPropertiesMap.put(key, properties);
	}

	/**
	 * Get the cached properties for the deployed agent plugin at the specified node.
	 *
	 * @param key
	 * @return Properties
	 */
	public Properties getDeployedAgentPluginProperties(String key) {
		return deployedAgentsPropertiesMap.get(key);
	}

	/**
	 * Actually make a create call.
	 */
	private void doCreateCluster(SDCClusterAgentProxy proxy, ICluster cluster,
			String xml) throws Exception {
		Object[] args = {
				cluster.getName(),
				xml,
				SDCClusterAgentProxy.getCLAPAdmin(),
				SDCClusterAgentProxy.getCLAPCryptPass(), 
				getMessageListener(),
		};

		String[] policies =
				{ "java.lang.String", "java.lang.String", "java.lang.String",
						"com.sybase.ua.security.crypto.SecureObject",
						"com.sybase.ua.util.MessageListener", };
		String progressMsg = ASEUtils.getString("SDC_MSG_CREATING_CLUSTER");
		messageListener.getCallback().handleMessage(5,progressMsg);
		proxy.invokePluginMethod(getPluginMBeanName(proxy.getHost() + ":"
				+ proxy.getPort()), "createCluster", args, policies);

	}

	/**
	 * Actually create a cluster instance.
	 */
	private void doCreateClusterInstance(SDCClusterAgentProxy proxy,
			ICluster cluster, IServer instance, String instanceXML)
			throws Exception {
		Object[] args = {
				cluster.getName(),
				instance.getName(),
				instanceXML,
				SDCClusterAgentProxy.getCLAPAdmin(),
				SDCClusterAgentProxy.getCLAPCryptPass(), 
				getMessageListener(),
		};

		String[] policies =
				{ "java.lang.String", "java.lang.String", "java.lang.String",
						"java.lang.String",
						"com.sybase.ua.security.crypto.SecureObject",
						"com.sybase.ua.util.MessageListener", };
		String progressMsg = ASEUtils.getString("SDC_MSG_CREATING_CLUSTER_INSTANCE");
		messageListener.getCallback().handleMessage(5,progressMsg);
		proxy.invokePluginMethod(getPluginMBeanName(proxy.getHost() + ":"
				+ proxy.getPort()), "addInstance", args, policies);

	}

	/**
	 * Overloaded to accept a xml configuration string and registration data.
	 */
	private void doCreateClusterInstance(SDCClusterAgentProxy proxy,
			ICluster cluster, IServer instance, String instanceXML,
			String registrationData) throws Exception {
		Object[] args = {
				cluster.getName(),
				instance.getName(),
				instanceXML,
				registrationData,
				SDCClusterAgentProxy.getCLAPAdmin(),
				SDCClusterAgentProxy.getCLAPCryptPass(), 
				getMessageListener(),
		};

		String[] policies =
				{ "java.lang.String", "java.lang.String", "java.lang.String",
						"java.lang.String", "java.lang.String",
						"com.sybase.ua.security.crypto.SecureObject",
						"com.sybase.ua.util.MessageListener", };
		String progressMsg = ASEUtils
				.getString("SDC_MSG_CREATING_CLUSTER_INSTANCE");
		messageListener.getCallback().handleMessage(5,
				progressMsg);
		proxy.invokePluginMethod(getPluginMBeanName(proxy.getHost() + ":"
				+ proxy.getPort()), "addInstance", args, policies);

	}

	/**
	 * Get an MBeanName given the host key.
	 * 
	 * @param hostKey
	 *            host\:port
	 * @return MBean name
	 */
	private String getPluginMBeanName(String hostKey) {
		String version = getPluginVersion(hostKey);
		int instanceNumber = getPluginInstanceNumber(hostKey);
		// Null and 0 are exactly what the two lookups return when nothing is cached for hostKey,
		// so unknown agents fall back to the cluster SO's plugin info. If that throws
		// RemoteException, it is only logged and the name is built from whatever values were set
		// before the failure.
		if (version == null && instanceNumber == 0) {
			try {
				// get from the agent (first in caller's list)
				version = clusterSO.getPluginInfo().getVersion();
				instanceNumber = clusterSO.getPluginInfo().getInstanceNumber();
			} catch (RemoteException e) {
				Support.addLogEntry(0, this.getClass().getName(), e
						.getMessage(), e.getMessage());
			}
		}
		return AgentClientUtil.getPluginMBeanName(
				"com.sybase.ase.cluster", version, instanceNumber);

	}

	/**
	 * Getter for messageListener.
	 * 
	 * @return The messageListener
	 */
	public SDCMessageListener getMessageListener() {
		return messageListener;
	}

	/**
	 * Return the ASE cluster plugin version deployed on the host (first item in
	 * host:rmi key).
	 * 
	 * @param hostkey
	 *            The host in the host\:rmi-port format
	 * 
	 * @return The version
	 */
	public String getPluginVersion(String hostkey) {
		String version = null;
		// A missing key gives null.
		Object[] vim = (Object[]) pluginVersionInstanceNumberMap.get(hostkey);
		if (vim != null && vim.length >= 1) {
			version = (String) vim[0];
		}
		return version;
	}

	/**
	 * Setter for messageListener.
	 * 
	 * @param messageListener
	 *            The messageListener to set
	 */
	public void setMessageListener(SDCMessageListener messageListener) {
		this.messageListener = messageListener;
	}

	/**
	 * Start the specified cluster.
	 * 
	 * @throws Exception
	 */
	public void startCluster() throws Exception {
		ICluster cluster = clusterSO.getCluster();
		ASEMessageText message = new ASEMessageText(ASEUtils
				.getString("SDC_MSG_STARTING_CLUSTER"), cluster.getName());
		messageListener.getCallback().handleMessage(5,
				message.toString());
		String clusterName = clusterSO.getCluster().getName();
		IServer[] instances = clusterSO.getCluster().getServersArray();
		for (int i = 0; i < instances.length; i++) {
			String instanceName = instances[i].getName();
			String node = instances[i].getHost();
			String agentPort = instances[i].getAgentPort();
			SDCClusterAgentProxy proxy = this.clusterSO
					.getParticipatingAgent(SDCClusterSO.getMapKey(node,
							agentPort));
			// Instances with no participating agent are skipped without a message.
			if (proxy != null) {
				// The cache lookup uses the proxy's own host and port, the same key the deploy and
				// update paths store under.
				String hostKey = proxy.getHost() + ":" + proxy.getPort();

				// For this agent, set the CLAP version and instance in the UA
				// Framework to enable its
				// usage throughout this operation. The version and the instance
				// number will be used during getPluginMBeanName

				if (proxy.getUafEntry() instanceof SyUAFASEEntry) {
					// Only an SyUAFASEEntry receives the cached version and instance; other
					// entries are left unchanged.
					SyUAFASEEntry aseEntry = (SyUAFASEEntry) proxy.getUafEntry();
					aseEntry.setPluginVersion(getPluginVersion(hostKey));
					aseEntry.setPluginInstanceNumber(getPluginInstanceNumber(hostKey));
				}

				proxy.startInstance(getPluginMBeanName(hostKey), clusterName,
						instanceName, messageListener);
			}
		}

	}

	/**
	 * Return the ASE cluster plugin instance number deployed on the host (first
	 * item in host:rmi key).
	 * 
	 * @param hostkey
	 *            The host in the host\:rmi-port format
	 * 
	 * @return The instance number
	 */
	public int getPluginInstanceNumber(String hostkey) {
		// A missing key or short entry gives 0, which together with a null version triggers the
		// fallback in getPluginMBeanName.
		int instanceNumber = 0;
		Object[] vim = (Object[]) pluginVersionInstanceNumberMap.get(hostkey);
		if (vim != null && vim.length >= 2) {
			instanceNumber = ((Integer) vim[1]).intValue();
		}
		return instanceNumber;
	}
}
