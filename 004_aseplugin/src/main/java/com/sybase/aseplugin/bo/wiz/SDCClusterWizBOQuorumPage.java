/*
 * Business logic for the cluster wizard page where the user enters the quorum device path. The
 * constructor builds the panel, hides its schedule and preview buttons, and listens to the path
 * field so Next is enabled only while the trimmed path is non-empty. On Next, the path is checked
 * on every node through DeviceValidator and stored on the cluster. For a local installation, the
 * wizard's agent plugins are then prepared and the VCS and LDAP checks run. Cancel and finish both
 * release the listener and the panel.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOQuorumDiskPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.DeviceValidator;
import com.sybase.ua.AuthorizationException;

import javax.swing.event.DocumentEvent;

/**
 * The business object for quorum info page of cluster wizard
 */
class SDCClusterWizBOQuorumPage extends ASEBaseWizDocPage {

	/**
	 * Field initializers run after the super constructor returns, so this cast sees the panel
	 * built in that call.
	 */
	protected SDCClusterWizGOQuorumDiskPage _go = (SDCClusterWizGOQuorumDiskPage)getJPanel();
	/**
	 * @param wiz
	 */
	public SDCClusterWizBOQuorumPage(SDCClusterWizard wiz) {
		super(wiz, new SDCClusterWizGOQuorumDiskPage(), ASEUtils.getString("SDC_CLUSTER_WIZ_QUORUM"));
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);
		// Paired with the removal in releaseResources; document edits reach textValueChanged.
		_go.pathTextField.getDocument().addDocumentListener(this);
	}
	/**
	 * init - nothing to initialize
	 */
	public void init() {
		
	}
	/**
	 * onSetActive of quorum page.
	 */
	public boolean onSetActive() {
		return super.onSetActive();
	}
	/**
	 * initLDAPWanning
	 * 
	 * @param sdcso SDCClusterSO
	 */
	private void initLDAPWanning(SDCClusterSO sdcso) {
		ASEMessageText aset = null;
		try{
			String server = sdcso.getLDAPServer();
			if(null != server && server.trim().length() > 0) {
				aset = new ASEMessageText(ASEUtils.getString("SDC_CLUSTER_VALID_LDAP_DESC"), server);
			} else {
				aset = new ASEMessageText(ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_DESC"));
				_go.noteMultiLineLabel.setVisible(sdcso.isLocalInstallation());
			}
			_go.ldapMultiLineLabel.setText(aset.toString());
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * releaseResources
	 */
	public void releaseResources() {
		_go.pathTextField.getDocument().removeDocumentListener(this);
		_go.releaseResources();
		// Once this is null, no page method that reads _go can run.
		_go =null;
		super.releaseResources();
	}
	/**
	 * onCancel
	 * 
	 * @return boolean
	 */
	public boolean onCancel() {
		releaseResources();
		return true;
	}
	/**
	 * onWizardFinish
	 */
	public boolean onWizardFinish() {
		releaseResources();
		return true;
	}
	/**
	 * enableComponents
	 */
	public void enableComponents() {
		enableNextButton(_go.pathTextField.getText().trim().length()!=0);
	}

	public void	textValueChanged(DocumentEvent e){
		// A path of only spaces, such as "   ", trims to length 0 and keeps Next disabled.
		enableNextButton(_go.pathTextField.getText().trim().length()!=0);
	}
	/**
	 * onWizardNext
	 * 
	 * @return int
	 */
	public int onWizardNext() {
		SDCClusterSO sdc = (SDCClusterSO)getSO();
		
		String quorum = _go.pathTextField.getText().trim();
		// Returning -1 leaves the cluster's quorum unchanged.
		if(!validateDevicePath(quorum))
			return -1;
		
			sdc.getCluster().setQuorum(quorum);

			SDCClusterWizard sdcWiz = (SDCClusterWizard)getParent();
			try {
				if (!sdc.isLocalInstallation())
					return 0;
				
				// Plugins must be prepared before the VCS and LDAP checks; on failure it returns
				// -1.
				if (!(sdcWiz.prepareClusterAgentPlugins()))
					return -1;
				sdcWiz.checkVCSStatus();
				sdcWiz.checkLDAPStatus();
				return getNextPageForLocalInstall();
			}catch(AuthorizationException ae){
				// Caught before the general Exception, so an authorization failure shows the
				// agent-authentication message instead of the raw exception text.
				Support.showError(getConnection(), this.getClass(), 
						ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
				return 0;				
			}catch(Exception e) {
				Support.showError(getConnection(), this.getClass(), getJDialog(), e.toString());
				return 0;				
			}
		
	}
	/*
	 * page index for master device page for local installation
	 */
	int getNextPageForLocalInstall() {
		return SDCClusterWizard.WIZ_MASTER_DEVICE_PAGE_INDEX;
	}
	
	private boolean validateDevicePath(String path) {
		return DeviceValidator.validateDevicePathOnAllNodes(path, 
				(SDCClusterSO)getSO(), this.getClass(), getJDialog());
	}
}
