/*
 * Shows a read-only summary of the cluster to be created and checks agent connections before the
 * wizard moves on. onSetActive builds one long text from the SDCClusterSO and its ICluster. That
 * text covers cluster-wide settings, devices, extra user devices, then one block per server, and
 * it is placed in the panel's text area. In VCS mode the auto-start checkbox is hidden.
 * onWizardNext stores the checkbox state on the SO, then walks the participating agents and offers
 * to reconnect any whose connection is no longer valid. onCancel and onWizardFinish both release
 * the panel and null _go, so no method that touches _go may run after either one.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOSummaryPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.DBSizeUtil;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentConnectionException;

import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

class SDCClusterWizBOSummaryPage extends ASEBaseWizardPage2 {
	/**
	 * Field initializers run after the superclass constructor, so this picks up the summary panel
	 * passed to super.
	 */
	protected SDCClusterWizGOSummaryPage _go = (SDCClusterWizGOSummaryPage) this
			.getJPanel();

	/**
	 * One level of indentation for nested lines; the tempdb lines add a second four-space level.
	 */
	protected final static String INDENT = "    ";

	public SDCClusterWizBOSummaryPage(SDCClusterWizard clusterWizard) {
		super(clusterWizard, new SDCClusterWizGOSummaryPage(), ASEUtils
				.getString("SDC_CLUSTER_WIZ_SUMMARY"));
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
	}

	public void enableComponents() {
	}

	public void init() {
		enableComponents();
	}

	public boolean onCancel() {
		releaseResources();
		return true;
	}

	public boolean onWizardFinish() {

		releaseResources();

		return true;
	}

	/**
	 * Calling this a second time, or calling onSetActive or onWizardNext afterwards, hits the
	 * nulled _go and throws NullPointerException.
	 */
	public void releaseResources() {
		_go.releaseResources();
		_go = null;

		super.releaseResources();
	}

	public boolean onSetActive() {
		SDCClusterSO sdcSOCluster = (SDCClusterSO) getSO();
		final ICluster iCluster = sdcSOCluster.getCluster();
		StringBuffer msg = new StringBuffer();

		// generate info for cluster properties
		msg.append("\n" + ASEUtils.getString("LABC_CLUSTER_NAME") + " " + iCluster.getName());
		msg.append("\n" + ASEUtils.getString("LABC_MAX_INSTANCES") + " "
				+ iCluster.getMaxInstances().toString());
		String sharedDevice = ASEUtils
				.getString("SDC_INSTALLATION_MODE_SHARED");
		// Only the mode "private", in any letter case, is shown as local; every other mode is
		// labelled shared.
		if (iCluster.getInstallationMode().equalsIgnoreCase("private")) {
			sharedDevice = ASEUtils.getString("SDC_INSTALLATION_MODE_LOCAL");
		}
		msg.append("\n\n" + ASEUtils.getString("LABC_SDC_INSTALLATION_MODE") + " "
				+ sharedDevice);

		
		String membershipMode=ASEUtils.getString("SDC_MEMBERSHIP_MODE_NATIVE");
		// The checkbox is only hidden; onWizardNext still reads its selected state.
		if (sdcSOCluster.isVCSMode()){
			_go.startClusterCheckbox.setVisible(false);
			membershipMode=ASEUtils.getString("SDC_MEMBERSHIP_MODE_VCS");
		}
		
		msg.append("\n\n" + ASEUtils.getString("LABC_MEMBERSHIP_MODE") + " "
					+ membershipMode);		
		
		if (sdcSOCluster.isLDAPConfigured()){
			msg.append("\n\n" + ASEUtils.getString("LABC_SDC_LDAP_SERVER") + " "
			+ sdcSOCluster.getLDAPServer());
		}
		
		msg.append("\n\n" + ASEUtils.getString("LABC_SDC_PARTICIPATING_HOSTS") + " ");
		List participantNodes = sdcSOCluster.getParticipatingNodeNames();
		// A null or empty list leaves the hosts heading with no entries under it.
		if (participantNodes != null && !participantNodes.isEmpty()) {
			Iterator it = participantNodes.iterator();
			while (it.hasNext()) {
				msg.append("\n" + INDENT + it.next());
			}
		}

		msg.append("\n\n"
				+ ASEUtils
						.getString("LABC_CLUSTER_WIDE_START_UP_PARAMETERS"));
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_START_PARAMETERS") + " "
				+ iCluster.getAddlRunParameters());

		msg.append("\n\n"
				+ ASEUtils
						.getString("LABC_CLUSTER_WIDE_TRACE_FLAGS"));
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_TRACE_FLAGS") + " "
				+ iCluster.getTraceflagsString());

		msg.append("\n\n" 
				+ ASEUtils.getString("LABC_NETWORK_PROTOCOL")
				+ " " + iCluster.getPrimaryInterconnect());

		msg.append("\n\n"
				+ ASEUtils.getString("LABC_SDC_QUORUM_DEVICE")
				+ " " + iCluster.getQuorum());

		msg.append("\n\n" + ASEUtils.getString("LABC_MASTER_DEVICE") + " "
				+ iCluster.getMasterDevice());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DEVICE_SIZE") + " "
				+ iCluster.getMasterDeviceSize());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DATABASE_SIZE")
				+ " " + iCluster.getMasterDatabaseSize());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_PAGE_SIZE")
				+ " " + iCluster.getPageSize());

		msg.append("\n\n" + ASEUtils.getString("LABC_SYSTEM_PROCS_DEVICE") + " "
				+ iCluster.getSystemProcedureDevice());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DEVICE_SIZE") + " "
				+ iCluster.getSystemProcedureDeviceSize());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DATABASE_SIZE")
				+ " " + iCluster.getSystemProcedureDatabaseSize());

		msg.append("\n\n" + ASEUtils.getString("LABC_SYSTEM_DB_DEVICE") + " "
				+ iCluster.getSystemDevice());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DEVICE_SIZE") + " "
				+ iCluster.getSystemDeviceSize());
		msg.append("\n" + INDENT + ASEUtils.getString("LABC_DATABASE_SIZE")
				+ " " + iCluster.getSystemDatabaseSize());

		List devices = sdcSOCluster.getExtraUserDevices();
		// The heading appears only when devices exist; the list itself must not be null, because
		// isEmpty and iterator are called on it directly.
		if (!devices.isEmpty()) {
			msg
					.append("\n\n"
							+ ASEUtils
									.getString("LABC_ADDTIONAL_USER_DEVICES") + " ");
		}
		Iterator it = devices.iterator();
		while (it.hasNext()) {
			DatabaseDeviceSO ddso = (DatabaseDeviceSO) it.next();
			String name = ddso.getName();
			String path = ddso.getMirrorPath();
			// The size is converted to whole megabytes, and the path shown is the device's mirror
			// path.
			int size = DBSizeUtil.toIntMB(ddso.getDatabaseDeviceSize());
			String strSize = (new Integer(size)).toString();
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_NAME") + " "
					+ name);
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_PATH") + " "
					+ path);
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_SIZE") + " "
					+ strSize);
		}

		// generate information for Servers
		IServer[] servers = iCluster.getServersArray();
		// Each server's id appears twice, in the block heading and on its own instance-id line.
		for (int i = 0; i < servers.length; i++) {
			msg.append("\n\n" + ASEUtils.getString("SDC_CLUSTER_INSTANCE_DLG") + " #"
					+ servers[i].getId().toString());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_INSTANCE_NAME") + " "
					+ servers[i].getName());
			msg.append("\n"
					+ INDENT
					+ ASEUtils
							.getString("LOG_PROP_LABC_SDC_INSTANCE_ID")
					+ " " + servers[i].getId().toString());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_NODE") + " "
					+ servers[i].getNode());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_AGENT_PORT") + " "
					+ servers[i].getAgentPort());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_QUERY_PORT") + " "
					+ servers[i].getQueryPort());
			msg.append("\n\n"
					+ INDENT
					+ ASEUtils.getString("LABC_PRIMARY_NETWORK_ADDRESS")
					+ " " + servers[i].getPrimaryAddress());
			// Without a secondary network the label is still written, followed by a placeholder
			// text instead of an address.
			if (sdcSOCluster.hasSecondaryNetwork()) {
				msg.append("\n"
						+ INDENT
						+ ASEUtils
								.getString("LABC_SECONDARY_NETWORK_ADDRESS")
						+ " " + servers[i].getSecondaryAddress());
			} else {
				msg
						.append("\n"
								+ INDENT
								+ ASEUtils
										.getString("LABC_SECONDARY_NETWORK_ADDRESS")
								+ " "
								+ ASEUtils
										.getString("DISP_NO_SECONDARY_NETWORK_ADDR"));
			}
			msg.append("\n\n" + INDENT + ASEUtils.getString("LABC_SYBASE_HOME") + " "
					+ servers[i].getSybaseHome());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_ASE_HOME") + " "
					+ servers[i].getAseHome());
			
			// The interfaces file directory is left out when LDAP is configured.
			if (!sdcSOCluster.isLDAPConfigured()){
				msg.append("\n" + INDENT + ASEUtils.getString("LABC_INTERFACES_FILE_DIR") + " "
						+ servers[i].getInterfacesPath());				
			}
			
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_ENV_SCRIPT") + " "
					+ servers[i].getEnvShellPath());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_CONFIG_FILE") + " "
					+ servers[i].getConfigFile());
			msg.append("\n" + INDENT + ASEUtils.getString("LABC_LOG_FILE") + " "
					+ servers[i].getLogFile());
			msg.append("\n\n"
					+ INDENT
					+ ASEUtils.getString("LABC_START_PARAMETERS") + " "
					+ servers[i].getAddlRunParameters());
			msg
					.append("\n" + INDENT + ASEUtils.getString("LABC_TRACE_FLAGS")
							+ " " + servers[i].getTraceflagsString());
			msg.append("\n\n" + INDENT + ASEUtils.getString("LABC_LSTDB"));
			msg.append("\n" + INDENT + "    "
					+ ASEUtils.getString("LABC_DATABASE_NAME") + " "
					+ servers[i].getTempdbDbName());
			msg.append("\n" + INDENT + "    "
					+ ASEUtils.getString("LABC_DATABASE_SIZE") + " "
					+ servers[i].getTempdbDbSize());
			msg.append("\n" + INDENT + "    "
					+ ASEUtils.getString("LABC_DEVICE_NAME") + " "
					+ servers[i].getTempdbDeviceName());
		}

		// The body starts with a newline, so the summary message heading sits on its own line
		// above it.
		_go.summaryTextArea.setText(ASEUtils.getString("SDC_CLUSTER_SUMMARY_MESSAGE")
				+ msg.toString());

		// The page's activation result comes from the superclass; the text is filled in before
		// that call either way.
		return super.onSetActive();
	}

	/**
	 * The checkbox choice is saved first, so it is kept even when the agent check below returns
	 * -1; 0 means every agent was valid or was reconnected.
	 */
	public int onWizardNext() {
		SDCClusterSO sdcSOCluster = (SDCClusterSO) getSO();
		
		//should we start cluster
		sdcSOCluster.setAutoStartCluster(_go.startClusterCheckbox.isSelected());
		
		//check the connection to the agents if necessary. 
		Iterator it=sdcSOCluster.getParticipatingAgents().values().iterator();
		while (it.hasNext()){
			SDCClusterAgentProxy proxy=(SDCClusterAgentProxy)it.next();
			// Agents whose connection is still valid are passed over without a prompt.
			if (!proxy.isConnectionValid()){
				ASEMessageText msg=new ASEMessageText(ASEUtils.getString("SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION"), proxy.getHostPort());
				// Only a Yes answer tries a reconnect. Any other answer, or a failed reconnect,
				// returns -1 at once and leaves the remaining agents unchecked.
				int i=Support.showQuestionYesNo(getJDialog(), msg.toString());
				if (i==JOptionPane.YES_OPTION){
					try{
						// After a successful reconnect the loop goes on to the next agent.
						proxy.reconnect();
					}catch (AgentConnectionException ax){
						ASEMessageText etext=new ASEMessageText(ASEUtils.getString("SDC_ERROR"), ax.getMessage());
						// The error is shown with no connection, using only the wizard dialog as
						// its parent.
						Support.showError(null,this.getClass(), getJDialog(), etext.toString());
						return -1;
					}
				}else{
					return -1;
				}
			}
		}
		return 0;
	}
}
