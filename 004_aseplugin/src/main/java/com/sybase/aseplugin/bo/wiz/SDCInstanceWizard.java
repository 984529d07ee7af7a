package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstancesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.central.SCPageController;

/**
 * Add Instance Wizard business object
 */
public class SDCInstanceWizard extends SDCClusterWizard {

	/**
	 * Computed on first call and cached, so later changes to the cluster are not reflected; null
	 * means not yet computed.
	 */
	Integer _availableInstanceNumber = null;
	
	//page index for add instance wizard
	protected Integer WIZ_GLOBAL_ENVIRONMENT_PAGE_INDEX = 3;
    protected Integer WIZ_Add_INSTANCE_PAGE_INDEX = 4;
	
	public SDCInstanceWizard(SDCClusterSO so, SDCInstancesCtrBO bo) {
		super(so, bo, ASEUtils.getString("MSG_ADD_SDC_INSTANCE"), ADD_INSTANCE);

		// Store the current cluster in the new SO.
		so.setCluster(bo.getICluster());

		// get the AuxServer List and store in the SO
		so.initAuxServers((ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO());

		// Save the platform and OS of the agent.
		try {
			so.setClusterPlatform(so.getAgentPlatform());
			so.setClusterOS(so.getHostOperatingSystem());
		} catch (ClusterConfigException e) {
			((SDCClusterWizard) this.getParent()).showErrorDialog(e
						.getMessage());
		}
	}

	/**
	 * Calculate the max available instance that can be added
	 * 
	 * @return the number of instances that can still be added
	 */
	public int getAvailableInstanceNumber() {
		if (_availableInstanceNumber == null) {
			SDCClusterSO so = (SDCClusterSO) getSO();
			ICluster si  = so.getCluster();
			if (null != si) {
				// For example, a maximum of 8 instances with 5 servers already defined leaves 3.
				_availableInstanceNumber = si.getMaxInstances().intValue() - si.getServersArray().length;
			} else {
				// Without a cluster, no instances can be added, and 0 is cached.
				_availableInstanceNumber = 0; 
			}
		}
		return (int) _availableInstanceNumber;
	}
	
	@Override
	public void checkLDAPStatus(){
		SDCClusterSO so = (SDCClusterSO) getSO();
		ICluster cluster = so.getCluster();
		SDCClusterAgentProxy[] participatingAgents = so.getParticipatingAgentsAsArray();
		String errorMessage = null;
		ASEMessageText message;
		// The LDAP server is stored and reported only when the cluster uses LDAP and the lookup
		// returns non-blank text; otherwise the SO is left unchanged and nothing is shown.
		if (cluster.isLDAPconfigured()) {
			try {
				String LDAPServer = so.getLDAPServerFromAllNodes(participatingAgents);
				if (null != LDAPServer && LDAPServer.trim().length() > 0){
					so.setLDAPServer(LDAPServer);
					message = new ASEMessageText(ASEUtils.getString("SDC_CLUSTER_VALID_LDAP_DESC"),LDAPServer);
					Support.showInfo(null,
							this.getClass(),
							message.toString()
					);
				}
				} catch (Exception ex) {
							Support.showError(null,
									getClass(),
									getJDialog(),
									ex.toString()
						);
				}
			}
	}
	
	/**
	 * Returns the pages contained in this wizard.
	 * 
	 * @return The pages contained in this wizard.
	 */

	public SCPageController[] getPages() {

		// Keep this order in step with the page index fields, which count from 1: global settings
		// is page 3 and instance is page 4.
		return new SCPageController[] {
				new SDCClusterWizBOIntroPage(this), 
				new SDCClusterWizBOSelectNodesPage2(this),
				new SDCClusterWizBOGlobalSettingsPage2(this),
				new SDCClusterWizBOInstancePage2(this),
				new SDCClusterWizBOTempDBDevicePage2(this),
				new SDCClusterWizBOSummaryPage2(this),
				new SDCClusterWizBOProgressPage2(this) };
	}

	/**
	 * Release any resources used when leaving the wizard.
	 */

	protected void clearResources() {
		// Resources are released only while the wizard is attached to a parent.
		if (this.getParent() != null) {
			SDCClusterSO so = (SDCClusterSO) getSO();

			if (so != null) {
				so.releaseResources();
			}
		}
	}

}
