/*
 * Handles the Next step after cluster nodes are chosen, adding port discovery and, for local
 * installations, agent plugin preparation. onWizardNext first lets the superclass validate the
 * node choice. For a local installation it then prepares cluster agent plugins, discovers ports,
 * checks VCS and LDAP status and jumps to the add-instance page; otherwise it only discovers
 * ports. Discovery runs once per page: a task picks one agent per host, sizes the port request
 * from the cluster's free instance slots, and is handed to a skippable, cancellable working
 * dialog. Any ports found are stored on the SDCClusterSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstancesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithSkipCancel;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.PortsDiscoveryUtil;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AuthorizationException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

class SDCClusterWizBOSelectNodesPage2 extends SDCClusterWizBOSelectNodesPage {
	/**
	 * Set only from the dialog's outcome; once true, discoverPorts returns at once without
	 * contacting agents again.
	 */
	private boolean _isInited = false;

	public SDCClusterWizBOSelectNodesPage2(SDCClusterWizard clusterWizard) {
		super(clusterWizard);
	}

	/**
	 * Assumes the parent wizard is an SDCInstanceWizard; the cast fails otherwise.
	 */
	public int getMaxSelectedNodeNumber() {
		return ((SDCInstanceWizard) getParent()).getAvailableInstanceNumber();
	}

	private boolean discoverPorts() {
		if (_isInited) {
			return true;
		}
		ASEMessageText msg = new ASEMessageText(
				ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_CLUSTER_AVAILABLE_PORT"),
				((SDCClusterSO) getSO()).getCluster().getName());

		// The constructor takes its snapshot of agents and sizes when the task is built, before
		// the dialog is shown.
		class DiscoverPortTask implements Runnable {
			private PortsDiscoveryUtil _portsUtil;
			private Hashtable<String, SDCClusterAgentProxy> nodes;
			private SDCClusterSO clusterSO;
			private int restInstanceSize;

			public DiscoverPortTask() {
				clusterSO = (SDCClusterSO) getSO();
				ICluster iCluster = ((SDCInstancesCtrBO) getParentCtr())
						.getICluster();
				Map participatingAgents = clusterSO
						.getParticipatingAgents();
				// Keyed by host, so when several agents share a host only the first one met in the
				// map's iteration order is probed.
				nodes = new Hashtable();
				Iterator it = participatingAgents.values().iterator();
				while (it.hasNext()) {
					SDCClusterAgentProxy agentProxy = (SDCClusterAgentProxy) it
							.next();
					if (nodes.containsKey(agentProxy.getHost())) {// ignore it
						continue;
					}
					nodes.put(agentProxy.getHost(), agentProxy);
				}

				// Free instance slots times ports per instance, e.g. max 4 instances, 1 existing
				// server, 2 ports each gives (4 - 1) * 2 = 6; at zero or below _portsUtil stays
				// null and discover does nothing.
				restInstanceSize = (iCluster.getMaxInstances().intValue() - iCluster
						.getServersArray().length)
						* clusterSO.getDiscoveredPortSizeEachInst();
				if (restInstanceSize > 0) { // some more instance can be added
					_portsUtil = new PortsDiscoveryUtil(iCluster, ContainerViewBO
							.getServerBO(getConnection()));
				}
			}

			/**
			 * Any exception is swallowed, so a failed discovery leaves the SO's earlier discovered
			 * ports as they were.
			 */
			private void discover(boolean allResult) {
				try {

					if (_portsUtil != null) {
						Hashtable discoverPorts = _portsUtil
								.discoverPortsForEachAgent(nodes,
										restInstanceSize, allResult);
						clusterSO.setDiscoveredPorts(discoverPorts);
					}

				} catch (Exception _ex) {
					// just ignore the error.
				}
			}

			public void onSkipped() {
				discover(false);
			}

			public void run() {
				discover(true);
			}
		}

		DiscoverPortTask task = new DiscoverPortTask();

		WorkingDialogWithSkipCancel dlg = new WorkingDialogWithSkipCancel(
				getJDialog(), task,
				ASEUtils.getString("AUXILIARY_SERVER_DISCOVER_AVAILABLE_PORT_TITLE"),
				msg.toString());
		// A skip causes a second discovery pass on this thread with allResult false, after the
		// dialog has returned.
		if (dlg.isSkipped()) {
			task.onSkipped();
		}
		dlg.dispose();
		// A cancel leaves the flag false so the next Next press retries discovery; a skip counts
		// as done.
		_isInited = !dlg.isCancelled();
		return _isInited;
	}

	/**
	 * Returns -1 to stay on the page, the add-instance page index on the local path, and otherwise
	 * the superclass result.
	 */
	public int onWizardNext() {
		int ret = super.onWizardNext();
		if (ret == 0) {

			SDCClusterSO sdcSOCluster = (SDCClusterSO) getSO();

			SDCInstanceWizard wizard = (SDCInstanceWizard) getParent();
			try {

				if (sdcSOCluster.isLocalInstallation()) {
					if (wizard.prepareClusterAgentPlugins() == false) {
						ret = -1;
					} else if (discoverPorts() == false) {
						ret = -1;
					} else {
						wizard.checkVCSStatus();
						wizard.checkLDAPStatus();
						ret = wizard.WIZ_Add_INSTANCE_PAGE_INDEX;
					}
				} else {
					if (discoverPorts() == false) {
						ret = -1;
					}
				}
			} catch (AuthorizationException ax) {
				// Authorization failures get their own message; every other exception is shown by
				// its toString.
				Support.showError(getConnection(), this.getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
				ret = -1;
			} catch (Exception _ex_) {
				Support.showError(getConnection(), this.getClass(),
						getJDialog(), _ex_.toString());
				ret = -1;
			}

		}
		return ret;
	}

}
