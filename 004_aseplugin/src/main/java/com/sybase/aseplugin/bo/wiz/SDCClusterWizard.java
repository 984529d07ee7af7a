/*
 * Drives the cluster wizard. getPages fixes the order of the steps, and the wizard holds state
 * that the steps share: the mode flag set by the constructor, the devices the user accepted
 * despite a failed storage check, and whether the agent plugins were already prepared.
 * discoverAgents merges user-specified agents with agents found through each discovery setting,
 * and it posts status text through the Swing event thread. The two device checks ask any
 * participating agent for an I/O fencing or VCS result, prompt the user, and remember approvals.
 * prepareClusterAgentPlugins deploys or updates the plugin on every participating agent, with
 * deploy and update each run under a WorkingDialog.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.SDCInstancesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UtilitiesDetailsBO;
import com.sybase.aseplugin.bo.dlg.MessageDialogWithOption;
import com.sybase.aseplugin.bo.dlg.WorkingDialog;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.ua.PluginInfo;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.AgentURL;
import com.sybase.ua.JMXException;
import com.sybase.ua.discovery.DiscoveryException;
import com.sybase.util.ds.uaf.DiscoverySetting;
import com.sybase.util.ds.uaf.SyUAFEntry;

import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This wizard is used to collect configuration data in order to:
 *
 * - Configure a cluster or
 * - add a new instance to an existing cluster
 */
public class SDCClusterWizard extends ASEBaseWizardDialog2 {
	/**
	 * These are the values for wizardFlag. The field defaults to CREATE_CLUSTER, and only the
	 * four-argument constructor sets another value.
	 */
	public static final int CREATE_CLUSTER	= 0;
	public static final int ADD_INSTANCE 	= 1;
	public static final int UPGRADE_WIZARD 	= 2;

	protected static Integer WIZ_MASTER_DEVICE_PAGE_INDEX = 5;

	protected int wizardFlag 				= CREATE_CLUSTER;

	/**
	 * Once true, both device-check methods return YES_OPTION for any device without asking. It is
	 * set only when the user ticks the dialog's check box and ignoring was allowed.
	 */
	public boolean ignoreCheckDevice				= false;
	public boolean needCheckManyInstanceOnOneHost	= true;

	/**
	 * Holds the device names the user has already accepted in a check dialog. A name found here is
	 * not checked or asked about again.
	 */
	protected Vector ignoreDevList					= new Vector();
	private SDCClusterWizardSession _wizSession;
	/**
	 * Set after prepareClusterAgentPlugins succeeds. On later passes, an agent that already has a
	 * plugin is updated without prompting, or left as is.
	 */
	private boolean preparedAgengPlugin;

	public SDCClusterWizard(SDCClusterSO so, UtilitiesDetailsBO parent) {
		super(so, parent, ASEUtils.getString("MSG_ADD_NEW_CLUSTER"));
		preparedAgengPlugin = false;
	}

	public SDCClusterWizard(SDCClusterSO so, SDCInstancesCtrBO parent, String title) {
		super (so, parent, title);
		preparedAgengPlugin = false;
	}

	public SDCClusterWizard(SDCClusterSO so, SDCInstancesCtrBO parent, String title, int wizFlag) {
		super (so, parent, title);
		preparedAgengPlugin = false;
		wizardFlag 			= wizFlag;
	}

	public SDCClusterWizard(SDCClusterSO so, SCContainer2 parent, String title) {
		super(so, parent, title);
		preparedAgengPlugin = false;
	}

	/**
	 * Finishing and cancelling both release the cluster resources and return true.
	 */
	public boolean deploy() {
		clearResources();
		return true;
	}

	public boolean onCancel() {
		clearResources();
		return true;
	}
	
	/**
	 * Builds a heading from a resource string, followed by one device per line. An empty list
	 * yields "" rather than the heading alone.
	 */
	public String getVCSDevListMsg(List vcsDev) {
		if (vcsDev.isEmpty() ) {
			return "";
		}
		StringBuffer vcsDevMsg = new StringBuffer(ASEUtils.getString("CLUSTER_WIZ_AVAILABLE_VCS_DEVICES"));
		for (int i = 0; i < vcsDev.size(); i++) {
			vcsDevMsg.append("\n" + vcsDev.get(i));
		}
		return vcsDevMsg.toString();
	}
	
	public SCPageController[] getPages() {

        // Order matters, because getSelectNodesPage takes index 1 of this array. Each call builds
        // a new set of page objects.
        return new SCPageController[] {
            new SDCClusterWizBOClusterNamePage(this),
            new SDCClusterWizBOSelectNodesPage (this),
            new SDCClusterWizBOQuorumPage(this),
            new SDCClusterWizBOGlobalEnvironmentPage(this),
            new SDCClusterWizBOMasterDevicePage (this),
            new SDCClusterWizBOSystemProcsDevicePage (this),
            new SDCClusterWizBOSystemDBDevicePage (this),
            new SDCClusterWizBOPCIDevicePage (this),
            new SDCClusterWizBOProtocolPage(this),
            new SDCClusterWizBOInstancePage(this),
            new SDCClusterWizBOTempDBDevicePage (this),
            new SDCClusterWizBOSummaryPage(this),
            new SDCClusterWizBOProgressPage(this)
        };
    }
	
	/**
	 * Lazily creates one session, which the plugin deploy, update and prepare methods share. It is
	 * bound to the SDCClusterSO that is current at first use.
	 */
	public SDCClusterWizardSession getClusterWizardSession() {
		if (null == _wizSession) {
			_wizSession = new SDCClusterWizardSession((SDCClusterSO) getSO(), null, this);
		}
		return _wizSession;
	}
	
	public SDCClusterWizBOSelectNodesPage getSelectNodesPage() {
		SCPageController[] pages = getPages();
		// The page returned comes from a new getPages call, so it is a newly built object.
		SCPageController page = pages[1];
		if (page instanceof SDCClusterWizBOSelectNodesPage) {
			return (SDCClusterWizBOSelectNodesPage) page;
		}
		return null;
	}
	
	public void releaseResources() {
        clearResources();
        super.releaseResources();
    }

    protected void clearResources() {
    	if (getParent() != null) {
    		// The cluster object released is the parent's, reached by casting the parent to
    		// SDCClusterWizard. A null parent, or a null cluster object, does nothing.
    		SDCClusterSO clusterSO = (SDCClusterSO) ((SDCClusterWizard)getParent()).getSO();
    		if (clusterSO != null)
    			clusterSO.releaseResources();
    	}
    }
	
	public void discoverAgents(List discovSettings) {
		SyUAFEntry agentUafEnt = null;
		boolean disovered = false;

		SDCClusterSO so = (SDCClusterSO) getSO();
		// The discovered set is cleared, then seeded with every user-specified agent that has a
		// non-empty key, then extended by each discovery setting in turn.
		so.clearDiscoveredAgents();

		Set maps = so.getSpecifiedAgents().keySet();
		Iterator it = maps.iterator();
		while (it.hasNext()) {
			String key = (String)it.next();
			if (key != null && key.length() > 0) {
				agentUafEnt = (SyUAFEntry) so.getSpecifiedAgents().get(key);
				so.addDiscoveredAgent(key, agentUafEnt);
			}

		}

		Iterator iter = discovSettings.iterator();
		while (iter.hasNext()) {
			DiscoverySetting setting = (DiscoverySetting) iter.next();

			try {
				ClassLoader prevTCCL = Thread.currentThread().getContextClassLoader();
				// The context class loader is switched to this class's loader for the discovery
				// call and restored right after it, before the entries are processed.
				Thread.currentThread().setContextClassLoader(getClass().getClassLoader());

				showThreadMessage(new ASEMessageText(ASEUtils.getString("MSG_DISCOVERING_SERVERS"), setting.getURL()).toString());

				List uafEntries = SDCClusterAgentUtils.discoverAgents(setting.service, setting.host, setting.port, null);
				disovered = disovered || uafEntries.size() > 0;

				Thread.currentThread().setContextClassLoader(prevTCCL);

				for (Iterator i = uafEntries.iterator(); i.hasNext();) {
					SyUAFEntry entry = (SyUAFEntry) i.next();

					// Entries are skipped if the agent URL is malformed, the port is not numeric,
					// or the port is not positive. For example, port "0" parses but fails the > 0
					// test.
					String port = "9999";
					String host;
					try {
						AgentURL agentUrl = new AgentURL(entry.getAgentURL());
						port = agentUrl.getPort().trim();
						if (Integer.parseInt(port) > 0) {
							host = agentUrl.getHost();
							so.addDiscoveredAgent(host, port, entry);
						}
					} catch (NumberFormatException | MalformedURLException x) {
						// ignore this bad entry
					}
				}
			} catch (DiscoveryException x) {
				// A failure on one setting is logged, and discovery goes on with the next setting.
				showThreadException(1,
					new ASEMessageText(ASEUtils.getString("MSG_FAILED_TO_DISCOVER_SERVERS"), setting.getURL()).toString(), x);
			}
		}
		// Clears the status bar once every setting has been processed.
		showThreadMessage("");
	}

	protected void showThreadException(final int type, final String text, final Exception x) {
		// Both helpers post their work with invokeLater, so they can be called from a worker
		// thread while the Swing call runs on the event thread. If text is null, the log entry
		// uses the exception message instead.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (Thread.currentThread().isAlive()) {
					if (text == null) {
						Support.addLogEntry(type, getClass().getName(), x.getMessage(), ASEUtils.getStackTrace(x));
					} else {
						Support.addLogEntry(type, getClass().getName(), text, ASEUtils.getStackTrace(x));
					}
				}
			}
		});
	}

	protected void showThreadMessage(final String msg) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (Thread.currentThread().isAlive()) {
					Support.setStatusBarMessage(msg);
				}
			}
		});
	}
	
	public void showErrorDialog(String msg, String title) {
		JOptionPane.showMessageDialog(getJDialog(), msg, title, JOptionPane.ERROR_MESSAGE);
	}
	
	public void showErrorDialog(String msg) {
		JOptionPane.showMessageDialog(getJDialog(), msg, ASEUtils.getString("SDC_TITLE_ERROR"), JOptionPane.ERROR_MESSAGE);
	}
	
	public static void handleJMXException(JMXException x,
			SDCClusterAgentProxy proxy, Class caller, JDialog parent) {
		// Without a proxy there is nothing to reconnect, so only the error is shown.
		if (proxy == null) {
			Support.showError(null, caller, parent, new ASEMessageText(ASEUtils
					.getString("SDC_ERROR"), x.getMessage()).toString());
			return;
		}

		// The match is case-insensitive. Only this message offers a reconnect of the given proxy.
		// If the reconnect fails, the new error is shown; if the user declines, nothing more
		// happens.
		if (x.getMessage().toLowerCase().indexOf("connection refused") >= 0) {
			if (Support.showQuestionYesNo(
					parent,
					new ASEMessageText(
							ASEUtils.getString("SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION"),
							proxy.getHostPort()).toString()) == JOptionPane.YES_OPTION) {
				try {
					proxy.reconnect();
				} catch (AgentConnectionException e) {
					Support.showError(null, caller, parent, new ASEMessageText(
							ASEUtils.getString("SDC_ERROR"), e.getMessage())
							.toString());
				}
			}
		} else {
			Support.showError(null, caller, parent, new ASEMessageText(ASEUtils
					.getString("SDC_ERROR"), x.getMessage()).toString());
		}
	}
	
    /**
     *  Prompts the user when the selected raw device fails the I/O fencing
     *  check.
     *  
     * @return 0 if the selected raw device passes the check, was already
     * 			ignored or the user confirms; otherwise the dialog result.
     */
    public int getUsrConfirmForIOFencing(String newRawDevName, boolean allowUsrIgnoreFencing) {
    	// Returns YES_OPTION early when checks are ignored globally, when the name is null or
    	// empty, or when the device was accepted before.
    	int usrIgnore = JOptionPane.YES_OPTION;
    	if (ignoreCheckDevice) {
    		// already ignored
    		return usrIgnore;
    	}
    	if (null == newRawDevName || 0 == newRawDevName.length()) {
    		return usrIgnore;
    	}
    	if (ignoreDevList.contains(newRawDevName)) {
    		return usrIgnore;
    	}
    	// This default counts as no error. If getting the agent or running the check throws, the
    	// default stays, and the device is accepted without a prompt.
    	Object[] res = {null, ASEUtils.getString("MSG_NOT_APPLICABLE")};
    	SDCClusterSO so = (SDCClusterSO) getSO();
		SDCClusterAgentProxy proxy = null;
		try {
			proxy = so.getAnyParticipatingAgent();
			res = so.getIOFencingCheckResult(proxy.getAgentConnection(), proxy.getAseHome(), newRawDevName);
		} catch (JMXException jmxe) {
			handleJMXException(jmxe, proxy, getClass(), getJDialog());
		} catch (Exception x) {
		}
		// A true res[0] means the check failed, and res[1] then supplies the text shown in the
		// dialog.
		if (null == res[0] || !((Boolean) res[0]).booleanValue()) {
			// non-error
			return usrIgnore;
		}
    	String msgDevMgr 	= (String) res[1];
    	String ignoreAlways	= "";
    	if (allowUsrIgnoreFencing) {
			ignoreAlways	= ASEUtils.getString("SDC_MSG_IGNORING_IOFENCING");
		}
    	MessageDialogWithOption mdiag = new MessageDialogWithOption(
			Support.getViewerFrame(),
			ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE"),
			msgDevMgr + ASEUtils.getString("SDC_IOFENCING_CONFIRM"),
			ignoreAlways
			);			
		usrIgnore = mdiag.getResult();
		if (usrIgnore == JOptionPane.YES_OPTION) {
			// On YES the device is remembered. The global ignore flag is set only if ignoring was
			// allowed and the box was ticked.
			ignoreCheckDevice	= allowUsrIgnoreFencing && mdiag.selectedCheckBox();
			ignoreDevList.add(newRawDevName);
	    }
    	return usrIgnore;
    }
    
    /**
     *  Prompts the user when the selected raw device is not managed by VCS.
     *  
     * @return 0 if the selected raw device is managed by VCS, was already
     * 			ignored or the user confirms; otherwise the dialog result.
     */
    public int getUsrConfirmForVCS(String newRawDevName, boolean allowUsrIgnoreList) {
    	int usrIgnore = JOptionPane.YES_OPTION;
    	if (ignoreCheckDevice) {
    		// already ignored
    		return usrIgnore;
    	}
    	if (null == newRawDevName || 0 == newRawDevName.length()) {
    		return usrIgnore;
    	}
    	if (ignoreDevList.contains(newRawDevName)) {
    		return usrIgnore;
    	}
    	// The flag stays false if any exception occurs. A failed query therefore leads to the
    	// prompt, unlike the fencing check, which accepts the device silently.
    	boolean isManagedByVCS = false;
    	SDCClusterSO so = (SDCClusterSO) getSO();
		SDCClusterAgentProxy proxy = null;
		try {
			proxy = so.getAnyParticipatingAgent();
			isManagedByVCS = proxy.isManagedByVCS(newRawDevName);
		} catch (JMXException jmxe) {
			handleJMXException(jmxe, proxy, getClass(), getJDialog());
		} catch (Exception x) {
		}
		if (isManagedByVCS) {
			return usrIgnore;
		}
		
    	String ignoreAlways	= "";
		String message = ASEUtils.getString("ERR_CLUSTER_WIZ_INVALID_STORAGE");
    	if (allowUsrIgnoreList) {
			ignoreAlways	= ASEUtils.getString("SDC_MSG_IGNORING_IOFENCING");
		}
    	MessageDialogWithOption mdiag = new MessageDialogWithOption(
			Support.getViewerFrame(),
			ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE"),
			message + ASEUtils.getString("SDC_IOFENCING_CONFIRM"),
			ignoreAlways
			);			
		usrIgnore = mdiag.getResult();
		if (usrIgnore == JOptionPane.YES_OPTION) {
			// The same rule applies as for fencing: YES records the device, and the global flag
			// needs both permission and a ticked box.
			ignoreCheckDevice	= allowUsrIgnoreList && mdiag.selectedCheckBox();
			ignoreDevList.add(newRawDevName);
	    }
    	return usrIgnore;
    }

	public boolean updateClusterAgentPluginProperties(ICluster cluster, SDCClusterAgentProxy proxyToAgent) {
		SDCClusterWizardSession wizSession = getClusterWizardSession();
		
		UpdateAgentPluginTask updateAgentPluginTask = new UpdateAgentPluginTask(wizSession, cluster, proxyToAgent);

		ASEMessageText mtext = new ASEMessageText(ASEUtils.getString("CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_DESC"),
				proxyToAgent.getHost() + ":" + proxyToAgent.getPort());
		WorkingDialog udpateDialog = new WorkingDialog(Support.getViewerFrame(), updateAgentPluginTask,
				ASEUtils.getString("CLUSTER_WIZ_UPDATE_AGENT_PLUGIN_TITLE"), mtext.toString());
		udpateDialog.dispose();
		// The task's error message is checked after the dialog is disposed. A non-empty message is
		// shown and makes the result false.
		if (updateAgentPluginTask.getErrorMsg().length() > 0) {
			Support.showError(null, getClass(), getJDialog(), updateAgentPluginTask.getErrorMsg());
			return false;
		}
		return true;
	}

	public boolean deployClusterAgentPlugin(ICluster cluster, SDCClusterAgentProxy proxyToAgent) {
		SDCClusterWizardSession wizSession = getClusterWizardSession();
		
		DeployAgentPluginTask deployPluginTask = new DeployAgentPluginTask(wizSession,
				cluster, proxyToAgent);

		ASEMessageText mtext = new ASEMessageText(ASEUtils.getString("CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_DESC"),
				proxyToAgent.getHost() + ":" + proxyToAgent.getPort());
		WorkingDialog deployDialog = new WorkingDialog(Support.getViewerFrame(),
				deployPluginTask, ASEUtils.getString("CLUSTER_WIZ_DEPLOY_AGENT_PLUGIN_TITLE"), mtext.toString());
		deployDialog.dispose();
		// The same pattern as the update: a non-empty error from the deploy task is shown and
		// makes the result false.
		if (deployPluginTask.getErrorMsg().length() > 0) {
			Support.showError(null, getClass(), getJDialog(), deployPluginTask.getErrorMsg());
			return false;
		}
		return true;
	}

	private boolean prepareClusterAgentPlugin(ICluster cluster, SDCClusterAgentProxy proxyToAgent) {
		SDCClusterWizardSession wizSession = getClusterWizardSession();
		
		try {
			// A null result means this agent has no plugin, so it is deployed. Otherwise the
			// existing plugin is reused and updated, or left as is.
			PluginInfo currentAssociatedCluster = wizSession.getDeployedClusterAgentPlugin(cluster, proxyToAgent);
			if (null == currentAssociatedCluster) {
				// 1. If the agent connected is not deployed with agent plugin, deploy now
				return deployClusterAgentPlugin(cluster, proxyToAgent);
			} else  {
				ASEMessageText mtext = new ASEMessageText(ASEUtils.getString("MSG_CLUSTER_AGENT_PLUGIN_REUSED"),
						proxyToAgent.getHost() + ":" + proxyToAgent.getPort(), cluster.getName());
				// After a successful prepare pass, the existing plugin is updated only when the
				// session reports it needs updating, and the user is not asked.
				if (preparedAgengPlugin) {
					if (wizSession.needUpdateClusterAgentPlugin(cluster, proxyToAgent)) {
						// 2.1 Update cluster agent plugin properties
						return updateClusterAgentPluginProperties(cluster, proxyToAgent);
					} else {
						return true;
					}
				}
				int yesOrNo = Support.showQuestionYesNo(mtext.toString());
				
				// Declining falls through to false, which makes prepareClusterAgentPlugins stop
				// with an error.
				if (yesOrNo == JOptionPane.YES_OPTION) {
					// 2.2 If user wants to replace it with current one, update cluster agent plugin properties
					return updateClusterAgentPluginProperties(cluster, proxyToAgent);
				}
			}
		} catch (AgentConnectionException x) {
			Support.showError(null, getClass(), getJDialog(), x.toString());
			// A connection failure is shown but still counts as success, so the loop over agents
			// carries on.
			return true; // has to continue
		}
		return false;
	}

    /*
     * The agent plugin on each agent has to be deployed or updated with current cluster data;
     * when that succeeds for all agents, this method will return value of true.
     */
    public boolean prepareClusterAgentPlugins() {
		// Stops at the first agent that fails, shows a general error, and leaves
		// preparedAgengPlugin unchanged. With no participating agents, it succeeds at once.
		SDCClusterSO so = (SDCClusterSO) getSO();
		ICluster cluster = so.getCluster();
		SDCClusterAgentProxy[] proxies = so.getParticipatingAgentsAsArray();
		for (int i = 0; i < proxies.length; i++) {
			if (!prepareClusterAgentPlugin(cluster, proxies[i])) {
				Support.showError(null, getClass(), getJDialog(), ASEUtils.getString("ERROR_CLUSTER_AGENT_PLUGIN_REUSED"));
				return false;
			}
		}
		preparedAgengPlugin	= true;
		return true;
    }

	public void checkVCSStatus() {
		SDCClusterSO clusterSO = (SDCClusterSO) getSO();
		SDCClusterAgentProxy[] proxies = clusterSO
				.getParticipatingAgentsAsArray();
		try {
			// VCS mode is offered only for a non-local install where every participating node has
			// VCS enabled; otherwise it is forced off. If an exception occurs before setVCSMode,
			// the mode stays as it was.
			if (!clusterSO.isLocalInstallation() && clusterSO.isVCSEnabledForAllNodes(proxies)) {
				int yesOrNo = Support.showQuestionYesNo(ASEUtils.getString("MSG_CLUSTER_WIZ_CHECK_VCS_ENABLED"));
				clusterSO.setVCSMode(yesOrNo == JOptionPane.YES_OPTION);
			} else {
				clusterSO.setVCSMode(false);
			}
		} catch (Exception x) {
			Support.showError(null, getClass(), getJDialog(), x.toString());
		}
	}

	public void checkLDAPStatus() {
		SDCClusterSO clusterSO = (SDCClusterSO) getSO();
		SDCClusterAgentProxy[] proxies = clusterSO
				.getParticipatingAgentsAsArray();
		try {
			String ldapServer = clusterSO.getLDAPServerFromAllNodes(proxies);
			// A non-blank server name from the nodes is stored and marks the cluster as
			// LDAP-configured. A null or blank name clears both.
			if (null != ldapServer && ldapServer.trim().length() > 0) {
				clusterSO.setLDAPServer(ldapServer);
				clusterSO.getCluster().setLDAPConfigured(true);
				ASEMessageText mtext = new ASEMessageText(
						ASEUtils.getString("SDC_CLUSTER_VALID_LDAP_DESC"),
						ldapServer);
				Support.showInfo(null, this.getClass(), mtext.toString());
			} else {
				clusterSO.setLDAPServer("");
				clusterSO.getCluster().setLDAPConfigured(false);
			}
		} catch (Exception x) {
			Support.showError(null, getClass(), getJDialog(), x.toString());
		}
	}
}
