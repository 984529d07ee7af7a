/*
 * Variant of the instance page for adding instances to an existing cluster. New rows are limited
 * to the cluster's maximum minus the instances it already has. onWizardNext only sets LDAP or
 * private-mode interface paths. init loads both limits; until it runs, the defaults of 255 and 0
 * apply.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableModelEvent;

/* package */class SDCClusterWizBOInstancePage2 extends SDCClusterWizBOInstancePage {

	private int existingInstCount = 0;
	/**
	 * Kept when the cluster or its maximum is missing.
	 */
	private int maxInstances = 255;

	public SDCClusterWizBOInstancePage2(SDCInstanceWizard wizard) {
		super(wizard);
		heirfrom = true;
	}

	public void init() {
		SDCClusterWizard wiz = (SDCClusterWizard) getParent();
		SDCClusterSO _cso = (SDCClusterSO) wiz.getSO();
		ICluster cluster = _cso.getCluster();
		if (null != cluster) {
			// Tells the wizard to check for several instances on one host only when no host has
			// more than one instance yet.
			wiz.needCheckManyInstanceOnOneHost = null == getHostNameWithMultiInstance();
			Integer tmpMaxInstances = cluster.getMaxInstances();
			if (null != tmpMaxInstances) {
				maxInstances = tmpMaxInstances.intValue();
				try {
					// If this fails, the error is logged and the count stays 0, so up to the full
					// maximum can be added.
					existingInstCount = _cso.getSDCInstances().size();
				} catch (Exception e) {
					Support.addLogEntry(0, _cso
							.getConnection(), this.getClass(), e.getMessage(),
							ASEMessageText.toString(e));
				}
			}
		}
	}

	/**
	 * Updates the add, remove and edit buttons when the selection changes.
	 */
	public void valueChanged(ListSelectionEvent event) {
		boolean en_add = true, en_rem = true;

		// With a maximum of 8 and 5 existing instances, 3 new rows are allowed; at 3 rows, Add is
		// disabled.
		int maxInstanceNumber = maxInstances - existingInstCount;

		if (_go.instanceMultiList.getRowCount() >= maxInstanceNumber) {
			en_add = false;
		}

		if (_go.instanceMultiList.getSelectedRowCount() <= 0)
			en_rem = false;

		_go.addButton.setEnabled(en_add);
		_go.removeButton.setEnabled(en_rem);
		_go.editButton.setEnabled(en_rem);
	}

	public void tableChanged(TableModelEvent e) {

		int rowCount = _go.instanceMultiList.getRowCount();
		enableNextButton(rowCount > 0);

		// Same limit as valueChanged: 2 rows plus 5 existing instances against a maximum of 8
		// still enables Add.
		_go.addButton.setEnabled(rowCount + existingInstCount < maxInstances);
	}

	public int onWizardNext() {
		SDCClusterSO _cso = (SDCClusterSO) getSO();

		SDCClusterAgentProxy[] proxies = _cso.getParticipatingAgentsAsArray();
		ICluster cluster = _cso.getCluster();

		try {
			// Unlike the parent, the cluster's LDAP flag is not set and no plugin properties are
			// updated; errors are shown and 0 is still returned.
			if(_cso.isLDAPConfigured())
			{
				_cso.setAllAgentsLDAP(proxies, "true");
				cluster.setInterfacesPath("");
			}
			else if (cluster.getInstallationMode().equals("private")) {
				_cso.setAllAgentsInterfacePath(proxies);
			}
		} catch (Exception e) {

			Support.showError(null, this.getClass(), getJDialog(), e.toString());

		}

		return 0;
	}

}
