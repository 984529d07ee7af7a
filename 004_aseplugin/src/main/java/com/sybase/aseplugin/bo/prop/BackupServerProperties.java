/*
 * Drives the properties dialog of a backup server, which has one General page showing the server's
 * name, its type and a table of hosts with their port numbers. init fills the table from the
 * server object's nodes. Add offers cluster nodes not yet listed and discovers a port for each one
 * chosen, and Remove deletes the selected row; any edit enables Apply. deploy copies the table
 * into a new server object, checks it for changes and validity, and runs an update task that saves
 * the server and makes the new object current. The listeners registered in the page constructor
 * are removed in releaseResources.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddNodesToAuxServerDialog;
import com.sybase.aseplugin.bo.wiz.BackupServerWizardBase;
import com.sybase.aseplugin.go.prop.BackupServerPropGOGeneralPage;
import com.sybase.aseplugin.so.BackupServerSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class BackupServerProperties extends BackupServerPropertiesBase {

    /**
     * Constructor.
     */
    public BackupServerProperties(BackupServerSO so, SCContainer2 parent) {
        super(so, parent);
    }

    @Override
    public SCPageController[] getPages() {
        // Only the General page exists, so all editing and saving for this dialog happens in
        // BackupServerPropGeneralPage.
        return new SCPageController[] { new BackupServerPropGeneralPage(this) };
    }

    class BackupServerPropGeneralPage extends ASEBasePropertiesPage2 implements ActionListener,
            ListSelectionListener, ASASpinBoxChangeListener {

        /**
         * Field initializers run after the superclass constructor returns, so getJPanel() already
         * yields the panel passed to super and the cast matches it.
         */
        BackupServerPropGOGeneralPage _go = (BackupServerPropGOGeneralPage) getJPanel();

        /**
         * Constructor.
         */
        public BackupServerPropGeneralPage(BackupServerProperties parent) {
            // The listener registrations below depend on _go, which is assigned only once this
            // super call has completed.
            super(parent, new BackupServerPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));

            // add ASASpinBoxChangeListener to portSpinBoxCellEditor
            _go.portSpinBoxCellEditor.addASASpinBoxChangeListener(this);
            // add list selection listener for hosts list
            _go.hostsMultiList.addListSelectionListener(this);
            // add action listeners for add and remove
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        @Override
        public void init() throws Exception {
            // The name and type are only displayed; deploy saves nothing but the hosts table.
            _go.nameTextField.setText(((BackupServerSO) getSO()).getName());
            _go.typeTextLabel.setText(((BackupServerSO) getSO()).getDisplayType());
            // Remove stays disabled until a row is selected, and setRemoveButtonEnabled enables
            // it.
            _go.removeButton.setEnabled(false);
            _goPanel.getPreviewButton().setEnabled(false);
            _goPanel.getPreviewButton().setVisible(false);
            _go.hostsMultiList.clear();
            // Each element is an Object[] holding the host name at index 0 and the port at index
            // 1, which become the table's two columns.
            final Vector so = ((BackupServerSO) getSO()).getNodes();
            ASAIconTextData icon = null;
            for (int i = 0; i < so.size(); i++) {
                final Object[] tmpObj = (Object[]) so.get(i);
                // create the ASAIconTextData object
                final SDCInstanceSO instance =
                        BackupServerProperties.this.getAuxServerUtilities().getSDCInstanceSOByHost(tmpObj[0].toString());
                icon = new ASAIconTextData(SDCInstanceBO.getIcon(getConnection().getServerServerName(), instance), tmpObj[0].toString());
                _go.hostsMultiList.addRow(new Object[] { icon, tmpObj[1] });
            }
            // disable/enable the add button
            setAddButtonEnabled();
        }

        /**
         * Enables the Apply button and keeps the Preview and Schedule buttons hidden and disabled.
         */
        private void enableApplyBtn(boolean enabled) {
            super.enableApplyButton(enabled);
            _goPanel.getPreviewButton().setEnabled(false);
            _goPanel.getScheduleButton().setEnabled(false);
            _goPanel.getPreviewButton().setVisible(false);
            _goPanel.getScheduleButton().setVisible(false);
        }

        /*
         * (non-Javadoc)
         * @see
         * com.sybase.asa.ASASpinBoxChangeListener#valueChanged(com.sybase.asa.ASASpinBoxChangeEvent
         * )
         */
        public void valueChanged(ASASpinBoxChangeEvent event) {
            // disable the Preview and Schedule button
            enableApplyBtn(true);
        }

        /**
         * Enables the add button only while there are nodes not yet in the hosts list.
         */
        private void setAddButtonEnabled() {
            // For example, if the cluster has nodes A, B and C and the table lists A and B, one
            // node remains and Add is enabled; once all three are listed it is disabled.
            _go.addButton.setEnabled(getUnSelectedNodes().length != 0);
        }

        /**
         * Enables the remove button when a row is selected and more than one host remains.
         */
        private void setRemoveButtonEnabled() {
            // Requiring more than one row keeps at least one host, so a single remaining row
            // cannot be removed even when it is selected.
            _go.removeButton.setEnabled(_go.hostsMultiList.getSelectedRowCount() > 0
                    && _go.hostsMultiList.getRowCount() > 1);
        }

        /**
         * Does a linear scan that compares the node name with the string form of each row's first
         * cell, which init and the add path fill with an ASAIconTextData built from the host name.
         */
        private boolean containsNode(String nodeName) {
            for (int i = 0; i < _go.hostsMultiList.getRowCount(); i++) {
                if (nodeName.equals((_go.hostsMultiList.getRowAsArray(i)[0]).toString())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * @return one server per cluster node that is not in the hosts list yet
         */
        private IServer[] getUnSelectedNodes() {
            // Keying the Hashtable by node name keeps only the first server seen for each node.
            // For example, servers s1 and s2 on N1 and s3 on N2, with N2 already listed, yields
            // [s1]. The result follows Hashtable order, not cluster order.
            final Hashtable hashtable = new Hashtable();
            IServer server;
            final IServer[] servers = BackupServerProperties.this.getAuxServerUtilities().getCluster().getServersArray();
            IServer[] unSelectedServers = null;
            for (int i = 0; i < servers.length; i++) {
                server = servers[i];
                if (!containsNode(server.getNode()) && !hashtable.containsKey(server.getNode())) {
                    hashtable.put(server.getNode(), server);
                }
            }
            unSelectedServers = new IServer[hashtable.size()];
            hashtable.values().toArray(unSelectedServers);
            return unSelectedServers;
        }

        /*
         * (non-Javadoc)
         * @see
         * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
         * )
         */
        public void actionPerformed(ActionEvent event) {
            // getSelectedRow is valid here because Remove is enabled only while a row is selected.
            if (event.getSource() == _go.removeButton) {
                _go.hostsMultiList.removeRow(_go.hostsMultiList.getSelectedRow());
                // no verification is required. So, just enable the Apply button
                enableApplyBtn(true);
            }
            // The two checks are independent ifs, and both fall through to the button refresh at
            // the end.
            if (event.getSource() == _go.addButton) {
                AddNodesToAuxServerDialog dialog =
                        AddNodesToAuxServerDialog.getDialog(Support.getViewerFrame(), ASEUtils.getString("BACKUP_SERVER_PROP_ADD_HOSTS_TITLE"), ASEUtils.getString("BACKUP_SERVER_PROP_ADD_HOSTS_LABEL"), getConnection(), getUnSelectedNodes());
                // Nothing is added unless render() returns true and at least one node was
                // selected.
                if (dialog.render()) {
                    final IServer[] tmpServers = dialog.getSelectedNodes();
                    if (tmpServers != null && tmpServers.length > 0) {
                        try {
                            // The anonymous task adds one table row for each server whose port is
                            // discovered. new Integer requires portNumber to be a decimal string;
                            // otherwise it throws NumberFormatException.
                            final DiscoveryPortNumberTask task =
                                    new DiscoveryPortNumberTask(tmpServers) {
                                        public void onPortNumberDiscovered(IServer thisServer,
                                                String portNumber) {
                                            // create the ASAIconTextData object
                                            final ASAIconTextData icon =
                                                    new ASAIconTextData(SDCInstanceBO.getIcon(BackupServerPropGeneralPage.this.getConnection().getServerServerName(), BackupServerProperties.this.getAuxServerUtilities().getSDCInstanceSO(thisServer.getName())), thisServer.getNode());
                                            // add the server to the list
                                            BackupServerPropGeneralPage.this._go.hostsMultiList.addRow(new Object[] { icon,
                                                    new Integer(portNumber) });
                                        }
                                    };

                            // A failure is reported in an error dialog, and Apply is still enabled
                            // afterwards because rows may already have been added.
                            BackupServerProperties.this.discoveryPortNumber(task, getJDialog());
                        } catch (Exception ex) {
                            Support.showDetailsError(getConnection(), this.getClass(),
                                    getJDialog(), ex.getMessage(), ex);
                        }
                        // no verification is required. So, just enable the Apply button
                        enableApplyBtn(true);
                    }
                }
            }
            // disable/enable the add button
            setAddButtonEnabled();
            // disable/enable the remove button
            setRemoveButtonEnabled();
        }

        /*
         * (non-Javadoc)
         * @see
         * javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent
         * )
         */
        public void valueChanged(ListSelectionEvent event) {
            // Any change of selection enables OK and re-evaluates Remove.
            super.enableOkButton(true);
            setRemoveButtonEnabled();
        }

        @Override
        public String getHelpID() {
            return "HELP_BACKUP_SERVER_PROP_GENERAL_151";
        }

        @Override
        public boolean deploy() throws Exception {
            // if standard button 4 is disabled, do not save anything
            if (!getDialogSupport().getStandardButtonById(4).isEnabled()) {
                return true;
            }
            // Stays false unless validation passes, and then takes the result of the update.
            boolean result = false;

            // create a copy of the selected BackupServerSO
            BackupServerProperties.this.updateNewSO(_go.hostsMultiList);
            // check if anything changed
            if (!BackupServerProperties.this.isChanged()) {
                // When the new object matches the current one, nothing is sent and deploy reports
                // success.
                return true;
            }
            // The server business object of this connection decides whether a local installation
            // is supported.
            final ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());

            // verify if the SDC cluster supports LDAP setup on local installation
            if (((ServerSO) serverBO.getSO()).isLocalInstallation()
                    && !serverBO.supportInLocalInstallation()) {

                // The error is shown and true is returned, so the dialog proceeds without
                // performing the update.
                Support.showDetailsError(getConnection(),
                        this.getClass(),
                        getJDialog(),
                        ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR"),
                        new UnsupportedOperationException(
                                ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS")));
                return true;
            }

            // validate the hosts list
            if (BackupServerProperties.this.validateNewSO(BackupServerWizardBase.SERVER_TYPE_BACKUP)) {
                // The task writes the new object's names, ports and nodes to the server and then
                // makes that object current, so later isChanged checks compare against the saved
                // state.
                final UpdateServerTask task = new UpdateServerTask() {
                    void updateAuxServer(final List serverNames, final List serverPortNumbers,
                            final List serverNodes) throws Exception {
                        ((BackupServerSO) BackupServerProperties.this.getNewSO()).updateServer(serverNames,
                                serverPortNumbers,
                                serverNodes);
                        // reset the so to the updated object
                        BackupServerProperties.this.setSO(BackupServerProperties.this.getNewSO());
                    }
                };
                final String title = ASEUtils.getString("AUXILIARY_SERVER_UPDATE_BS_TASK_TITLE");
                // The update runs under a titled task attached to this dialog, and its boolean
                // becomes deploy's result.
                result = BackupServerProperties.this.updateAuxServer(task, getJDialog(), title);
            }
            return result;
        }

        /**
         * Removes exactly the four listeners added in the constructor, so the page no longer
         * reacts to its widgets after release.
         */
        public void releaseResources() {
            // remove spin box change listeners from the portSpinBoxCellEditor
            _go.portSpinBoxCellEditor.removeASASpinBoxChangeListener(this);
            // remove list selection listener for hosts list
            _go.hostsMultiList.removeListSelectionListener(this);
            // remove the action listeners for add and remove
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
        }

    }
}
