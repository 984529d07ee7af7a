/*
 * Shows the cluster's instances in a single-selection table and lets the user add, edit and remove
 * them through SDCClusterInstanceDialog, keeping the table and the SO's cluster in step. Button
 * states follow the cluster's maximum instance count: Add turns off once the rows reach that
 * count, Remove and Edit need a selected row, and Next needs at least one row. Each activation
 * refills the table from the cluster's servers. onWizardNext pushes either LDAP or interfaces-file
 * settings to the participating agents. releaseResources detaches every listener the constructor
 * attached.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.SDCClusterInstanceDialog;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOInstancePage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class SDCClusterWizBOInstancePage extends ASEBaseWizardPage2 implements
		ActionListener, ListSelectionListener, TableModelListener,
		SDCDefaultsInterface {

	protected SDCClusterWizGOInstancePage _go;
	/**
	 * Set to true by the SDCClusterWizBOInstancePage2 constructor.
	 */
	protected boolean heirfrom = false;
	/**
	 * Copied from the wizard at construction and passed to every instance dialog this page opens.
	 */
	private int wizardFlag;

	public SDCClusterWizBOInstancePage(SDCClusterWizard wizard) {
		super(wizard, new SDCClusterWizGOInstancePage(), ASEUtils
				.getString("SDC_CLUSTER_WIZ_INSTANCES"));
		_go = (SDCClusterWizGOInstancePage) getJPanel();
		wizardFlag = wizard.wizardFlag;
		_go.setDisplayScheduleButton(false);
		_go.setDisplayPreviewButton(false);

		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.editButton.addActionListener(this);
		_go.instanceMultiList.addListSelectionListener(this);
		_go.instanceMultiList.getModel().addTableModelListener(this);
		// Single selection lets getSelectedRow name the one row that Remove and Edit act on.
		_go.instanceMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * Releases resources.
	 */
	public void releaseResources() {
		_go.addButton.removeActionListener(this);
		_go.removeButton.removeActionListener(this);
		_go.editButton.removeActionListener(this);
		_go.instanceMultiList.removeListSelectionListener(this);
		_go.instanceMultiList.getModel().removeTableModelListener(this);
		_go.releaseResources();
		_go = null;
		super.releaseResources();
	}

	public boolean onCancel() {
		releaseResources();
		return true;
	}

	/**
	 * Returns the first node name that repeats among the servers, or null when there are fewer
	 * than two servers or every node is distinct; for nodes A, B, A it returns A at the third
	 * server.
	 */
	protected String getHostNameWithMultiInstance() {
		SDCClusterSO _cso = (SDCClusterSO) getSO();
		IServer[] servers = _cso.getCluster().getServersArray();
		if (null != servers && servers.length > 1) {
			List nodes = new Vector();
			for (int i = 0; i < servers.length; i++) {
				String node = servers[i].getNode();
				if (nodes.contains(node)) {
					return node;
				}
				nodes.add(node);
			} // for
		}
		return null;
	}

	public int onWizardNext() {
		SDCClusterSO _cso = (SDCClusterSO) getSO();
		SDCClusterWizard wiz = (SDCClusterWizard) getParent();
		SDCClusterAgentProxy[] proxies = _cso.getParticipatingAgentsAsArray();
		ICluster cluster = _cso.getCluster();

		try {
			// With LDAP, the agents are set to "true", the cluster is flagged, and the interfaces
			// path is emptied.
			if (_cso.isLDAPConfigured()) {

				_cso.setAllAgentsLDAP(proxies, "true");
				cluster.setLDAPConfigured(true);
				cluster.setInterfacesPath("");
			} else {
				// Without LDAP, the cluster takes the first server's interfaces path, which needs
				// at least one server in the cluster.
				cluster.setInterfacesPath(cluster.getServersArray()[0]
						.getInterfacesPath());

				if (_cso.isLocalInstallation()) {
					_cso.setAllAgentsInterfacePath(proxies);

					for (int i = 0; i < proxies.length; i++) {
						SDCClusterAgentProxy p = proxies[i];

						// Plugin properties are rewritten only for agents that the wizard session
						// reports as needing an update.
						if (wiz.getClusterWizardSession()
								.needUpdateClusterAgentPlugin(cluster, p)) {
							/*
							 * update the agent plugin properties only if the
							 * session says they need updating for this host.
							 */

							wiz.updateClusterAgentPluginProperties(cluster, p);
						}
					}
				} // local inst
			}
		} catch (Exception e) {

			// Any failure is only shown; the method returns 0 whether or not the work succeeded.
			Support.showError(null, this.getClass(), getJDialog(), e
					.toString());

		}

		return 0;
	}

	public boolean onWizardFinish() {
		releaseResources();
		return true;
	}

	/**
	 * Enables next button if multiInstanceList not empty
	 */
	public void enableComponents() {
		enableNextButton(_go.instanceMultiList.getRowCount() > 0);
	}

	/**
	 * Updates the add, remove and edit buttons when the selection changes.
	 */
	public void valueChanged(ListSelectionEvent event) {

		// getMaxInstances returns an Integer that is unboxed here; with a maximum of 4 and 4 rows,
		// Add is disabled.
		int maxInstCount = ((SDCClusterSO) getSO()).getCluster()
				.getMaxInstances();

		boolean en_add = true, en_rem = true;
		if (_go.instanceMultiList.getRowCount() >= (maxInstCount)) {
			en_add = false;
		}

		if (_go.instanceMultiList.getSelectedRowCount() <= 0)
			en_rem = false;

		_go.addButton.setEnabled(en_add);
		_go.removeButton.setEnabled(en_rem);
		_go.editButton.setEnabled(en_rem);

	}

	public void tableChanged(TableModelEvent e) {
		enableNextButton(_go.instanceMultiList.getRowCount() > 0);

		int maxInstCount = ((SDCClusterSO) getSO()).getCluster()
				.getMaxInstances();

		// After rows are added or removed, Next and Add are recomputed; Remove and Edit are left
		// to valueChanged.
		_go.addButton.setEnabled(_go.instanceMultiList.getRowCount() < (maxInstCount));

	}

	public void actionPerformed(ActionEvent event) {
		SDCClusterSO _cso = (SDCClusterSO) getSO();

		if (event.getSource() == _go.addButton) {
			// A blank server gets the next free instance id, and its query port is 5000 plus that
			// id, so id 3 gives "5003".
			IServer server = ClusterConfigFactory.createServer("");
			int instCount = _cso.getNextInstanceId();
			server.setId(new Integer(instCount));
			server.setQueryPort((5000 + instCount) + "");

			if (SDCClusterInstanceDialog.showDialog(
					((SDCClusterWizard) getParent()).getJDialog(), server,
					_cso, wizardFlag, false, ((SDCClusterWizard) getParent()))) {
				// An accepted dialog with an empty name adds nothing; the id is applied again so
				// the server is stored under the id reserved above.
				if (server.getName().length() > 0) {
					server.setId(new Integer(instCount));
					try {
						_cso.addServer(instCount, server);
					} catch (ClusterConfigException e) {
						((SDCClusterWizard) getParent()).showErrorDialog(e
								.getMessage());
						// Returns before adding a row, so a server the cluster rejected never
						// appears in the table.
						return;
					}
					_go.instanceMultiList.addRow(new Object[] {
							server.getName(), server.getNode(),
							server.getQueryPort() });
				}
			}
		} // if addButton
		else if (event.getSource() == _go.removeButton) {
			// removes the selected instance
			int selIndex = _go.instanceMultiList.getSelectedRow();
			// The first column holds the instance name used to drop the server.
			Object[] row = _go.instanceMultiList.getRowAsArray(selIndex);
			String instanceName = row[0].toString();
			try {
				_cso.getCluster().dropServer(instanceName);
			} catch (ClusterConfigException e) {
				((SDCClusterWizard) getParent()).showErrorDialog(e.getMessage());
			}
			// The row is removed even when dropServer reported an error.
			_go.instanceMultiList.removeRow(selIndex);
		} else if (event.getSource() == _go.editButton) {
			int selIndex = _go.instanceMultiList.getSelectedRow();
			Object[] row = _go.instanceMultiList.getRowAsArray(selIndex);
			String serverName = row[0].toString();

			// The server is looked up by the name in the first column; the dialog edits it, and
			// the row is refreshed from it when the dialog is accepted.
			IServer server = _cso.getCluster().getServer(serverName);

			if (SDCClusterInstanceDialog.showDialog(
					((SDCClusterWizard) getParent()).getJDialog(), server,
					_cso, wizardFlag, true, ((SDCClusterWizard) getParent()))) {
				_go.instanceMultiList
						.setRow(selIndex, new Object[] { server.getName(),
								server.getNode(), server.getQueryPort() });
			}
		}
	}

	/*
	 * Refills the instance list with the cluster's servers that have an agent
	 * port.
	 */
	private void updateInstances(SDCClusterSO _cso) {
		IServer[] servers = _cso.getCluster().getServersArray();

		_go.instanceMultiList.clear();
		for (int i = 0; i < servers.length; i++) {
			IServer sv = servers[i];

			// Servers without an agent port are left out of the table.
			if (sv.getAgentPort() != null)
				_go.instanceMultiList.addRow(new Object[] { sv.getName(),
						sv.getNode(), sv.getQueryPort() });

		}
	}

	public boolean onSetActive() {

		// Every activation discards the current rows and rebuilds them from the cluster.
		updateInstances((SDCClusterSO) getSO());
		return super.onSetActive();
	}
}
