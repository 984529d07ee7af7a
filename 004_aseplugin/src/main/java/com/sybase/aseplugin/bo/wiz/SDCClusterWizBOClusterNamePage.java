/*
 * Collects a cluster name, platform, OS, installation mode and maximum instance count, and writes
 * them into the wizard's SDCClusterSO when Next is pressed. onWizardNext first checks the name
 * locally for a valid identifier and the reserved word. It then asks the cluster agents, inside a
 * working dialog the user can cancel or skip, whether the name already exists. A second working
 * dialog runs server discovery and hands the results to the wizard. Two flags keep finished steps
 * from repeating on later Next presses, and a name already present in the SO disables the field,
 * which bypasses validation.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.WorkingDialogWithSkipCancel;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOClusterNamePage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.SDCClusterAgentUtils;
import com.sybase.util.ds.uaf.DiscoverySetting;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;

import javax.swing.event.DocumentEvent;

/* package */class SDCClusterWizBOClusterNamePage extends ASEBaseWizDocPage implements
		ActionListener {

	protected SDCClusterWizGOClusterNamePage _nameGO;

	/**
	 * Reset whenever the name document changes, so any edit forces the existence check to run
	 * again.
	 */
	private boolean clusterNameValidated = false;
	/**
	 * Set only when discovery finishes without being cancelled or skipped; after a skip, discovery
	 * runs again on the next Next.
	 */
	private boolean doneDiscoveryHost = false;

	public SDCClusterWizBOClusterNamePage(ASEBaseWizardDialog2 wizard) {
		super(wizard, new SDCClusterWizGOClusterNamePage(), ASEUtils
				.getString("SDC_CLUSTER_WIZ_NAME"));
		_nameGO = (SDCClusterWizGOClusterNamePage) getJPanel();
		_nameGO.setDisplayScheduleButton(false);
		_nameGO.setDisplayPreviewButton(false);
	}

	public SDCClusterWizBOClusterNamePage(ASEBaseWizardDialog2 wizard,
			String title, Image titleImage) {
		super(wizard, new SDCClusterWizGOClusterNamePage(), title);
		_nameGO = (SDCClusterWizGOClusterNamePage) getJPanel();
		_nameGO.setImage(titleImage);
		_nameGO.setDisplayScheduleButton(false);
		_nameGO.setDisplayPreviewButton(false);

	}

	/**
	 * Buttons are set from the current name before the listeners are attached.
	 */
	public void init() throws SQLException {
		enableComponents();
		_nameGO.addListeners(this);

	}

	public boolean onSetActive() {
		String name = ((SDCClusterSO) getSO()).getClusterName();
		// A name already held by the SO locks the field; onWizardNext then skips every name check.
		if (name != null && name.length() > 0) {
			_nameGO.nameTextField.setEnabled(false);
		}
		return super.onSetActive();
	}

	public void textValueChanged(DocumentEvent e) {
		// Only changes to the name document matter here; events from any other document are
		// ignored.
		if (e.getDocument() == _nameGO.getNameDocument()) {
			enableComponents();
			clusterNameValidated = false;
		}
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof ASAComboBox) {
			enableComponents();
		}
	}

	public void enableComponents() {
		enableNextButton(_nameGO.getName().length() > 0);
	}

	/**
	 * Releases resources.
	 */
	public void releaseResources() {
		_nameGO.removeListeners(this);
		_nameGO.releaseResources();
		_nameGO = null;
		super.releaseResources();
	}

	public int onWizardNext() {
		String clusterName = _nameGO.getName();
		// Validation runs only for an editable field whose current text has not yet passed the
		// agent check.
		if (!clusterNameValidated && _nameGO.nameTextField.isEnabled()) {
			if (!SDCClusterSO.validateIdentifier(clusterName)) {
				ASEMessageText message = new ASEMessageText(ASEUtils
						.getString("SDC_ERROR_INVALID_NAME"), clusterName);
				Support.showError(null, this.getClass(), getJDialog(),
						message.toString());
				return -1;
			}
			// Cluster name can't be cluster
			if (clusterName.equalsIgnoreCase("cluster")) {
				String message = ASEUtils
						.getString("SDC_ERROR_CLUSTER_NAME_CANNOT_BE_RESERVED_WORD");
				Support.showError(null, this.getClass(), getJDialog(), message
						.toString());
				return -1;
			}

			// Records the lookup result together with the hosts set that is handed to the agent
			// lookup; those hosts are later listed in the error message.
			class CheckClusterNameExistsTask implements Runnable {
				private boolean clusterExists = false;
				private String clusterName;
				private HashSet hosts = new HashSet();

				public CheckClusterNameExistsTask(String clusterName) {
					this.clusterName = clusterName;
				}

				public boolean clusterExists() {
					return clusterExists;
				}

				public HashSet getHosts() {
					return hosts;
				}

				public void run() {
					clusterExists = SDCClusterAgentUtils.clusterExists(
							clusterName, hosts);
				}
			};

			CheckClusterNameExistsTask task = new CheckClusterNameExistsTask(
					clusterName);
			WorkingDialogWithSkipCancel workingDialog = new WorkingDialogWithSkipCancel(
					getJDialog(),
					task,
					ASEUtils.getString("SDC_TITLE_VALIDATE_CLUSTER_NAME"),
					ASEUtils.getString("SDC_MSG_VALIDATE_CLUSTER_NAME"));
			// Cancel keeps the page; Skip moves on without setting clusterNameValidated, so the
			// check is repeated on the next Next.
			workingDialog.dispose();

			if (workingDialog.isCancelled()) {
				workingDialog = null;
				return -1;
			} else if (workingDialog.isSkipped()) {
				workingDialog = null;
			} else {
				if (task.clusterExists()) {
					String hostList = Utility.stringArrayToString(task
							.getHosts().toArray(), true);
					String message = new ASEMessageText(ASEUtils
							.getString("SDC_ERROR_CLUSTER_NAME_EXISTS"),
							clusterName, hostList).toString();

					Support.showError(null, this.getClass(), getJDialog(),
							message);

					// Focus returns to the name with its text selected, so the user can retype it
					// at once.
					_nameGO.nameTextField.requestFocus();
					_nameGO.nameTextField.selectAll();
					return -1;
				}
				clusterNameValidated = true;
			}
		}

		if (!doneDiscoveryHost) {
			// Captured as final so the anonymous task can call discoverAgents on the wizard.
			final SDCClusterWizard wiz = (SDCClusterWizard) getParent();
			Runnable cbrt = new Runnable() {
				public void run() {
					// Server discovery is initialized on the top business object, and then the
					// discovery settings are passed to the wizard's agent discovery.
					Support.getTopBO().initServerDiscovery(false);
					List discoverySettings = DiscoverySetting
							.getDiscoverySettings();
					wiz.discoverAgents(discoverySettings);
				}
			};
			WorkingDialogWithSkipCancel workingDialog = new WorkingDialogWithSkipCancel(getJDialog(),
				cbrt, ASEUtils.getString("SDC_TITLE_DISCOVERING_AGENTS"),
				ASEUtils.getString("SDC_MSG_DISCOVERING_AGENTS"));
			workingDialog.dispose();
			if (workingDialog.isCancelled()) {
				workingDialog = null;
				return -1;
			} else if (workingDialog.isSkipped()) {
				workingDialog = null;
			} else {
				doneDiscoveryHost = true;
			}
		}
		
		SDCClusterSO _cso = (SDCClusterSO) getSO();

		// for clusters set cluster name as the cluster.
		if (_cso.getCluster() == null) {
			// The cluster object is created only once; if one already exists, its name and
			// configuration are kept.
			_cso.setName(clusterName);
			_cso.setCluster(ClusterConfigFactory.createCluster(clusterName));
		}
		try {
			// A configuration error here is shown, but the page still goes on to the remaining
			// settings and to super.onWizardNext.
			_cso.setClusterPlatform(_nameGO.getPlatform());
			_cso.setClusterOS(_nameGO.getOSName());
		} catch (ClusterConfigException e1) {
			((SDCClusterWizard) getParent()).showErrorDialog(e1.getMessage());
		}

		// A selected local-installation button means "private"; any other state means "shared".
		String mode = "shared";
		if (_nameGO.installationLocalRadioBtn.isSelected()) {
			mode = "private";
		}
		_cso.getCluster().setInstallationMode(mode);

		/*
		 * Setting the max instances.
		 */
		int maxInst = _nameGO.getMaxInstances();
		_cso.getCluster().setMaxInstances(new Integer(maxInst));
		
		// Reached only after every setting is written; each earlier failure returns -1, which
		// keeps the user on the page.
		return super.onWizardNext();
	}

	public boolean onWizardFinish() {
		// Both finishing and cancelling release this page's listeners and panel.
		releaseResources();
		return true;
	}

	public boolean onCancel() {
		releaseResources();
		return true;
	}

}
