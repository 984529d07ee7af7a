/*
 * Drives the database-devices page of the database wizard, a table with name, size and
 * future-allocation columns. The Add, Edit and Remove buttons share actionPerformed. Add and Edit
 * open dialogs that receive this page's table model and table; Remove deletes the selected row
 * directly. After every button action, Next and Finish are enabled when the wizard reported
 * available devices or the table holds at least one row. deploy then splits the rows into data and
 * log lists by their allocation column and stores both in the DatabaseSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage2;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/*
 * UI pageController for page 2 (Database Devices) of Database Wizard.
 */
class DatabaseWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener {
    /**
     * The panel built by the superclass constructor, cast back to reach its buttons and scroll
     * pane.
     */
    private DatabaseWizGOPage2 _go;

    /**
     * Supplies the connection used both to list server devices and to look one up by name.
     */
    private DatabaseSO _databaseSO;

    JTable _tblDevices;

    /**
     * Shared with the add and edit dialogs, which receive it along with the table.
     */
    JLabelTableModel _tableModel;

    Vector<Object> headings;

    Vector<Object> _tableVector;

    /**
     * Sizes captured at the start of init and reapplied at its end, after the selection mode and
     * renderer have been set.
     */
    Dimension rectContain;

    Dimension rectHeader;

    /**
     * Create a new page for this page of the wizard.
     * 
     * @param wizard
     *            A reference to the wizard.
     */
    public DatabaseWizBOPage2(DatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage2(),
                MessageText.getString("MSG_DB_WIZ_PAGE2")); //$NON-NLS-1$ 

        _go = (DatabaseWizGOPage2) getJPanel();
        // create the devices table here
        _tblDevices = new JTable();

        // The wizard's SO is expected to be a DatabaseSO; a different type fails here with
        // ClassCastException.
        _databaseSO = (DatabaseSO) wizard.getSO();

        _go.scroll.getViewport().add(_tblDevices);

        headings = new Vector<Object>();
        // Column order matters: index 0 holds the name as a JLabel, 1 the size as a Double and 2
        // the allocation string read by deploy.
        headings.addElement(MessageText.getString("MSG_NAME")); //$NON-NLS-1$

        headings.addElement(MessageText
                .getString("DISP_SIZE_MB_TEXT")); //$NON-NLS-1$

        headings.addElement(MessageText
                .getString("MSG_FUTURE_ALLOCATIONS")); //$NON-NLS-1$

        _tableVector = new Vector<Object>();

        // create the tabletablemodel
        _tableModel = new JLabelTableModel(headings, _tableVector);

        _tblDevices.setModel(_tableModel);

        // setting the listernears

        _go.removeButton.addActionListener(this);

        _go.editButton.addActionListener(this);

        _go.addButton.addActionListener(this);

        _go.addButton.setEnabled(true);

        // Edit and Remove need a selected row, so they start disabled; the selection listener
        // added in init toggles them.
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
    }

    /**
     * This is invoked when this page of the wizard is show on the screen.
     */
    public boolean onSetActive() {
        // The buttons are set from the wizard's device flag, which onInitDialog computed when the
        // wizard was created.
        boolean bool_enablenext = ((DatabaseWizard) getParent())
                .getEnableFinish();

        enableNextButton(bool_enablenext);

        enableFinishButton(bool_enablenext);

        return true;
    }

    /**
     * Initializes components.
     */
    public void init() {
        rectContain = _tblDevices.getSize();

        rectHeader = _tblDevices.getTableHeader().getSize();

        // With single selection, getSelectedRows returns at most one index, so the remove and edit
        // loops handle one row at a time.
        _tblDevices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        TableSelectionListener ll = new TableSelectionListener() {
            public void deSelectAction() {
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
            }

            public void selectAction() {
                _go.removeButton.setEnabled(true);
                _go.editButton.setEnabled(true);

            }

        };

        _tblDevices.getSelectionModel().addListSelectionListener(ll);

        MyCellRenderer renderer = new MyCellRenderer();

        // Registers the renderer for cells whose column class is JLabel, such as the name column.
        _tblDevices.setDefaultRenderer(new JLabel().getClass(), renderer);

        _tblDevices.setSize(rectContain);

        _tblDevices.getTableHeader().setSize(rectHeader);

    }

    /**
     * Returns the list of the server's database devices.
     * 
     * @throws SQLException 
     */
    public Vector getDatabaseDeviceList() throws SQLException {
        // Lists the devices through a new DatabaseDevicesCtrSO on the database's connection; the
        // result of open(1) is cast to Vector.
        return (Vector) (new DatabaseDevicesCtrSO(_databaseSO.getConnection()))
                .open(1);
    }

    public void actionPerformed(ActionEvent e) {

        Vector databaseDeviceContainer_list = null;

        try {

            // The device list is fetched again on every button press, and Vector.clone gives the
            // dialog its own shallow copy of the list.
            databaseDeviceContainer_list = (Vector) getDatabaseDeviceList()
                    .clone();

        } catch (SQLException ex) {
            // After this error the list stays null and is still passed on if Add was pressed.
            Support
                    .showDetailsError(null, this.getClass(), getJDialog(), ex
                            .toString(), ex);
        }

        if (e.getSource() == _go.addButton) {

            // The dialog is created for its effect; once the constructor returns, the row-count
            // check below sees any rows it put in the shared model.
            @SuppressWarnings("unused")
            AddDeviceToDatabaseDialog dlg = new AddDeviceToDatabaseDialog(
                    Support.createDialogSupport(getJDialog()), _databaseSO,
                    databaseDeviceContainer_list, _tableModel, _tblDevices,
                    false, new HashMap(), new Vector());

        }

        else if (e.getSource() == _go.removeButton) {

            int indices[] = _tblDevices.getSelectedRows();

            for (int i = 0; i < indices.length; i++) {

                _tableModel.removeRow(indices[i]);

            }

            // Tells the table that the whole model changed, so it redraws after the removal.
            _tblDevices.tableChanged(new TableModelEvent(_tableModel));

            // After the removal nothing is selected, so Edit and Remove are turned off again.
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);

        }

        else if (e.getSource() == _go.editButton) {
            int indices[] = _tblDevices.getSelectedRows();

            for (int i = 0; i < indices.length; i++) {

                // The size is truncated to whole megabytes; for example 10.5 becomes 10.
                int size = ((Double) _tableModel.getValueAt(indices[i], 1))
                        .intValue();

                // Get the device name from the first column
                String deviceName = ((JLabel) _tableModel.getValueAt(
                        indices[i], 0)).getText();
                DatabaseDeviceSO device = null;

                try {
                    // Looks up the server device by its name to pass its total and unused size to
                    // the edit dialog together with the row's size and index.
                    device = this.getEditingDatabaseDevice(deviceName);
                } catch (SQLException ex) {
                    Support.showDetailsError(null, this.getClass(), getJDialog(), ex
                            .toString(), ex);
                    // Skips this row when the lookup fails, so the dialog is never built with a
                    // null device.
                    continue;
                }

                @SuppressWarnings("unused")
                EditDeviceSizeOfDatabaseDialog dialog = new EditDeviceSizeOfDatabaseDialog(
                        Support.createDialogSupport(getJDialog()), deviceName,
                        device.getSize(), device.getUnusedSize(), size,
                        _tableModel, _tblDevices, indices[i], true, null);
            }
        }

        // Example: the wizard found no devices, so enableFinish is false, but one row was added,
        // so Next and Finish become enabled.
        boolean _TableContainsData = _tableModel.getRowCount() > 0;

        boolean bool_enablenext = (((DatabaseWizard) getParent())
                .getEnableFinish()
                || _TableContainsData);

        enableNextButton(bool_enablenext);

        enableFinishButton(bool_enablenext);

    }

    /**
     * Returns a specific device. The particular device can be identified
     * through it database device name(device_name).
     * 
     * @param device_name
     *            a String; identifies the device.
     * @throws SQLException 
     */
    private DatabaseDeviceSO getEditingDatabaseDevice(String device_name)
            throws SQLException {
        // The server is found by the connection, then the device is found by name
        // under that server.
        return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(
                ContainerViewBO.getServerBO(_databaseSO.getConnection()), device_name).getSO();
    }

    /**
     * Implements the method in OK button.
     */
    public boolean deploy() {
        // split the table rows into data devices and log devices
        Vector<Object> tableVectorData = null;

        Vector<Object> datadev = new Vector<Object>();

        Vector<Object> datalog = new Vector<Object>();

        for (int len = 0; len < _tableModel.getRowCount(); len++) {
            tableVectorData = _tableModel.getRow(len);

            // Only an exact match with the localized MSG_DATA text makes a data row; any other
            // value in column 2 goes to the log list.
            if (((String) tableVectorData.elementAt(2)).equals(MessageText
                    .getString("MSG_DATA"))) { //$NON-NLS-1$
                // device
                datadev.addElement(tableVectorData);
            } else {
                // log
                datalog.addElement(tableVectorData);
            }
        }

        ((DatabaseSO) getSO()).setDBDevice(datadev);
        ((DatabaseSO) getSO()).setDBLog(datalog);
        
        // Always reports success; nothing is checked here.
        return true;
    }
}
