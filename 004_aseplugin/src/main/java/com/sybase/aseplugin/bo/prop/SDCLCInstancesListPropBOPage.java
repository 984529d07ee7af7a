package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddSDCLCInstanceDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCStopConfirmDialog;
import com.sybase.aseplugin.go.prop.SDCLCInstancesPropGOPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Instance list of a logical cluster. Add and remove only change the temporary cluster object and
 * wait for Apply. Online, offline and failover act at once on the live cluster object.
 */
class SDCLCInstancesListPropBOPage extends ASEBasePropertiesPage2 implements ActionListener, ListSelectionListener, TableModelListener {
    private SDCLCInstancesPropGOPage _go = (SDCLCInstancesPropGOPage) getJPanel();

    private SDCLogicalClusterSO _lcSO;
    /**
     * _tempLCSO comes from the properties dialog and collects pending instance adds and removes.
     * _lcSO is the live cluster.
     */
    private SDCLogicalClusterSO _tempLCSO;

    private java.util.Vector _headings = new java.util.Vector();

    public SDCLCInstancesListPropBOPage(SDCLogicalClusterProperties props) {
        super(props, new SDCLCInstancesPropGOPage(), ASEUtils.getString("DISP_SDC_LC_BASE_INSTANCES"));

        // build the list of column headings
        _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        _headings.addElement(ASEUtils.getString("DISP_SDC_INSTANCE_ID"));
        _headings.addElement(ASEUtils.getString("DISP_SDC_STATE"));
        _go.instanceList.setColumnHeadings(_headings);
        _go.instanceList.addListSelectionListener(this);
        _go.addButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        _go.onlineButton.addActionListener(this);
        _go.offlineButton.addActionListener(this);
        _go.failoverButton.addActionListener(this);
        _go.instanceList.setColumnWidth(1, 30);
        // Online, offline and failover read only getSelectedRow(), so more than one selected row
        // would be ignored by them.
        _go.instanceList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // need to create empty logical cluster SO in order to populate temp logical cluster SO
        _lcSO = (SDCLogicalClusterSO) getSO();

        // get the pointer to the temporary logical cluster SO
        _tempLCSO = props.getTempLCSO();

        // default, the failover button is greyed out, rightfully so.
        _go.failoverButton.setEnabled(false);
    }

    public String getHelpID() {
        return "HELP_LOGICAL_CLUSTER_PROP_INSTANCE_1501CE";
    }

    /**
     * Enables/disables the 'Add' button Caller usually disables the button if the 
     * maximum amout of instances was reached
     * @param enable set to true to enable 'Add' button, false to disable
     */
    public void setAddButtonEnabled(boolean enable) {
        _go.addButton.setEnabled(enable);
    }

    /**
     * Reads data from the logical cluster SO and updates the instance list
     */
    public void init() throws SQLException {
        // These buttons stay off until valueChanged sees a selected row.
        _go.removeButton.setEnabled(false);
        _go.onlineButton.setEnabled(false);
        _go.offlineButton.setEnabled(false);

        // clear installed list
        _go.instanceList.clear();

        // the ADD should be possible always. if there is no more STOPPED instance, then
        // the ADD button should be disabled.
        // if server is running in system role, then menu should be disabled
        if (_lcSO.hasSystemRole() || _tempLCSO.getAvailableInstances().size() == 0) {
            _go.addButton.setEnabled(false);
        }

        java.util.List list = _lcSO.getInstances();
        for (int i = 0; i < list.size(); i++) {
            SDCInstanceSO instanceSO = (SDCInstanceSO) list.get(i);
            // The column order must match the headings: name at 0, id at 1, state at 2. The
            // handlers read the name from column 0, and valueChanged reads the state from column
            // 2.
            _go.instanceList.addRow(new Object[] { instanceSO.getName(), instanceSO.getId(), instanceSO.getState() });
        }

        _go.setDisplayPreviewButton(false);

        // need to listen to table model changes so Apply button could be enabled properly.
        _go.instanceList.getModel().addTableModelListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
        if (o == _go.removeButton) {
            // After the instance count changes, the parent dialog re-evaluates whether Add may
            // stay enabled.
            doRemoveInstance();
            ((SDCLogicalClusterProperties) getParent()).resetAddButton();
        } else if (o == _go.addButton) {
            doAddInstance();
            ((SDCLogicalClusterProperties) getParent()).resetAddButton();
        } else if (o == _go.onlineButton) {
            doOnlineInstance();
        } else if (o == _go.offlineButton) {
            doOfflineInstance();
        } else if (o == _go.failoverButton) {
            doFailoverInstance();
        }
    }

    // determine whether failover is allowed currently
    private boolean isAbleToFailover() {
        java.util.List failovers = _lcSO.getFailovers();
        if (failovers != null && failovers.size() > 0) {
            return true;
        }
        boolean canFailover = false;
        java.util.List available = _lcSO.getAvailableInstances();
        if (available != null && available.size() > 0) {
            canFailover = true;
        }
        if (!_lcSO.isFailToAny() || !canFailover) {
            return false;
        }
        return true;
    }

    private void doAddInstance() {
        String tmp;

        // FIXME - can this type and all the stuff around it be defined outside
        // of the module
        java.util.List available = _tempLCSO.getAvailableInstances();

        // popup window to select instances
        AddSDCLCInstanceDialog.showDialog(((SDCLogicalClusterProperties) getParent()).getJDialog(), _go.instanceList, available);

        // put selected instances in the temporary lc, that were not already there,
        for (int i = 0; i < _go.instanceList.getRowCount(); i++) {
            tmp = _go.instanceList.getStringAt(i, 0);
            _tempLCSO.addInstance(tmp);
        }

        // The following method will cause the instance property page to be re-init when
        // the user hit Apply button.
        ((SDCLogicalClusterProperties) getParent()).setChangePending(true);
    }

    private void doRemoveInstance() {
        // Verify with the user that they really want to remove the instance
        int temp = Support.showQuestionYesNo(getParent().getJDialog(), ASEUtils.getString("MSG_REMOVE_SDC_LC_INSTANCE"));

        // Only a Yes answer removes anything.
        if (temp == JOptionPane.YES_OPTION) {
            String name;
            int[] vals = _go.instanceList.getSelectedRows();

            // do a backward loop because we are deleting from the go as well
            for (int i = vals.length - 1; i >= 0; i--) {
                java.util.Vector v = _go.instanceList.getRow(vals[i]);
                name = (String) v.elementAt(0);
                _tempLCSO.removeInstance(name);
                _go.instanceList.removeRow(vals[i]);
            }
            _go.removeButton.setEnabled(false);
        }
        ((SDCLogicalClusterProperties) getParent()).setChangePending(true);
    }

    private void doOnlineInstance() {
        int row = _go.instanceList.getSelectedRow();
        String name = "";
        // There is no model yet... we just have a table value.
        java.util.Vector v = _go.instanceList.getRow(row);
        name = (String) v.elementAt(0);
        try {
            _lcSO.online(name);
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
        }

        ((SDCLogicalClusterProperties) getParent()).onApply();
    }

    /** called when 'Offline' button is pressed */
    private void doOfflineInstance() {
        int row = _go.instanceList.getSelectedRow();
        String name = "";

        // There is no model yet... we just have a table value.
        java.util.Vector v = _go.instanceList.getRow(row);
        name = (String) v.elementAt(0);

        // Ask user for the offline mode (no-wait or wait)
        SDCLCStopConfirmDialog dlg = SDCLCStopConfirmDialog.getDialog(getJDialog(), _lcSO, name, 3004);
        if (dlg.render()) {
            if (dlg.isNoWait()) {
                try {
                    _lcSO.offline(name);
                    // This blocks the calling thread for 5 * 1000 = 5000 ms before the refresh.
                    Thread.sleep(5 * 1000); // wait for 5 seconds
                    // refresh entire page after offline instance
                    ((SDCLogicalClusterProperties) getParent()).onApply();
                    // The return skips the pending-state marking because the whole page was
                    // refreshed. After an SQLException or an interrupt, execution falls through
                    // and the row is marked pending.
                    return;
                } catch (SQLException e) {
                    Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                } catch (InterruptedException e) {
                    //nothing
                }
            } else {
                int minuteUntilStop = dlg.getReminderMinutes();
                try {
                    // Wait mode passes the reminder minutes the user chose in the dialog.
                    _lcSO.offline(name, minuteUntilStop);
                } catch (SQLException e) {
                    Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                }
            }

            // -- 'waitfor' mode, 'noWait' mode will throw exception
            // setting pending flag
            java.util.Vector v2 = _go.instanceList.getRow(row);
            String state = ASEUtils.getString("MSG_SDC_INSTANCE_PENDING_STATE_OFFLINE");
            // Column 2 holds the state. The row shows pending-offline until the next refresh.
            v2.setElementAt(state, 2);
            _go.instanceList.setRow(row, v2);
            // Have changes
            enableApplyButton(true);
        }
    }

    /** called when 'Failover' button is pressed */
    public void doFailoverInstance() {
        // Failover is refused while instance adds or removes are still pending in the temporary
        // cluster.
        if (((SDCLogicalClusterProperties) getParent()).isChangePending()) {
            Support.showInfo(getConnection(), getClass(), ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_FAILOVER_WARNING"));
            return;
        }

        int row = _go.instanceList.getSelectedRow();
        String name = "";

        // There is no model yet... we just have a table value.
        java.util.Vector v = _go.instanceList.getRow(row);
        name = (String) v.elementAt(0);

        try {
            // On failure the error is shown, but the state is still reloaded below.
            _lcSO.failOver(name);
        } catch (SQLException e) {
            Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
        }

        // reload the instance from DB and put its actual state to the list
        SDCInstanceSO instance = _lcSO.getInstance(name);
        instance.reloadLogicalFromDB(_lcSO.getID());
        java.util.Vector v2 = _go.instanceList.getRow(row);
        v2.setElementAt(instance.getState(), 2);
        _go.instanceList.setRow(row, v2);

        // if some instances were failed over then
        // re-initiate the failovers page, so the new failover actions
        // will be shown 

        ((SDCLogicalClusterProperties) getParent()).reInitPage("failovers");

        // we really don't have changes, but it will enable APPLY button
        // and user will be able to refresh instance list
        enableApplyButton(true);
    }

    // ListSelectionModel only when something is selected should the
    // remove button be enabled.
    public void valueChanged(ListSelectionEvent e) {
        // If server is in system role, then do not enable any button
        if (_lcSO.hasSystemRole()) {
            return; // do not enable 'remove' button
        }

        int[] row = _go.instanceList.getSelectedRows();
        if (row.length < 1) {
            _go.removeButton.setEnabled(false);
            _go.onlineButton.setEnabled(false);
            _go.offlineButton.setEnabled(false);
            _go.failoverButton.setEnabled(false);
            return;
        }
        // The state comes from the last selected row. Under single selection this is the only
        // selected row.
        int l = row.length - 1;
        if (l >= 0) {
            java.util.Vector v = _go.instanceList.getRow(row[l]);
            String state = (String) v.elementAt(2);

            // selected instance is in 'offline' - only online or remove possible
            if (state != null && state.equals("offline")) {
                _go.removeButton.setEnabled(true);
                _go.onlineButton.setEnabled(true);
                _go.offlineButton.setEnabled(false);
                _go.failoverButton.setEnabled(false);
            } else if (state != null && state.equals("failed")) {
                _go.removeButton.setEnabled(true);
                _go.onlineButton.setEnabled(true);
                _go.offlineButton.setEnabled(true);
                _go.failoverButton.setEnabled(isAbleToFailover());
            } else if (state != null && state.equals("timedwait")) {
                // timedwait - disable all buttons
                _go.removeButton.setEnabled(false);
                _go.onlineButton.setEnabled(false);
                _go.offlineButton.setEnabled(false);
                _go.failoverButton.setEnabled(false);
            } else if (state != null && state.equals("inactive")) {
                // inactive - enable all buttons, failover only if possible
                _go.removeButton.setEnabled(true);
                _go.onlineButton.setEnabled(true);
                _go.offlineButton.setEnabled(true);
                _go.failoverButton.setEnabled(isAbleToFailover());
            } else if (state != null && state.length() == 0) {
                // instance here is different online/offline state from the one in Navigator
                _go.removeButton.setEnabled(true);
                _go.onlineButton.setEnabled(false);
                _go.offlineButton.setEnabled(false);
                _go.failoverButton.setEnabled(false);
            } else {
                // instance is in another state than 'offline' - only offline or failover possible
                _go.removeButton.setEnabled(false);
                _go.onlineButton.setEnabled(false);
                _go.offlineButton.setEnabled(true);
                _go.failoverButton.setEnabled(isAbleToFailover());
            }
        }
    }

    /**
    Catch the tableChanged to enable Apply button. 
    Occurs only during add or remove instances
    */
    public void tableChanged(TableModelEvent e) {
        // Only row inserts and deletes enable Apply here. Other event types, such as updates, do
        // not.
        if (e.getType() == TableModelEvent.INSERT || e.getType() == TableModelEvent.DELETE) {
            enableApplyButton(true);
        }
    }
}
