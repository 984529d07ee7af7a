/*
 * Drives the device-sizing page of the archive database wizard: a two-column table of device names
 * and sizes, backed by a JLabelTableModel over a Vector, with Add, Edit and Remove buttons. The
 * constructor builds the empty table and sends all three buttons to actionPerformed. init records
 * each row's starting size and installs selection handling. actionPerformed reloads the device
 * list, then opens the add or edit dialog or deletes rows, and recomputes Next and Finish. deploy
 * splits the rows into data and log device lists on the database object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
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
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * 2nd page of the Add Archive Database Wizard.
 * 
 */
class ArchiveDBWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener {

    /**
     * The panel passed to super, cast back so its buttons, intro label and scroll pane can be
     * reached.
     */
    private DatabaseWizGOPage2 _go;
    private DatabaseSO _databaseSO;

    JTable _tblDevices;
    JLabelTableModel _tableModel;
    Vector _tableVector;
    Vector headings;
    Dimension rectContain, rectHeader;
    /**
     * Maps each device name to the size string its row had when init ran; passed whole to the add
     * dialog, and the edit dialog gets the entry for its device.
     */
    private Map _initDBSizeMap = new HashMap();

    public ArchiveDBWizBOPage2(ArchiveDBWizard parent) {
        super(parent,
                new DatabaseWizGOPage2(),
                ASEUtils.getString("MSG_DB_WIZ_PAGE2"));

        // The cast holds because getJPanel is expected to return the DatabaseWizGOPage2 handed to
        // super just above.
        _go = (DatabaseWizGOPage2) getJPanel();
        _tblDevices = new JTable();

        // This database object supplies the connection used both to list devices and to find a
        // device's server-side object when editing.
        _databaseSO = (DatabaseSO) parent.getSO();

        _go.introTextMultiLineLabel.setText(ASEUtils
                .getString("ARCHIVE_DB_SIZE_INTRO"));
        _go.scroll.getViewport().add(_tblDevices);

        headings = new Vector();
        headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        headings.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));

        _tableVector = new Vector();
        _tableModel = new JLabelTableModel(headings, _tableVector);
        _tblDevices.setModel(_tableModel);

        _go.removeButton.addActionListener(this);
        _go.editButton.addActionListener(this);
        _go.addButton.addActionListener(this);

        // Remove and Edit start disabled because no row is selected yet; the listener added in
        // init toggles them.
        _go.addButton.setEnabled(true);
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
    }

    public void enableComponents() {
        // Here Next and Finish follow only the wizard's flag; actionPerformed also enables them
        // once the table holds at least one row.
        enableNextButton(((ArchiveDBWizard) getParent()).getEnableFinish());
        enableFinishButton(((ArchiveDBWizard) getParent()).getEnableFinish());
    }

    public void init() {
        // Snapshots each row's size as text keyed by the name in column 0, so the dialogs can be
        // given the starting size.
        for (int i = 0; i < _tblDevices.getRowCount(); i++) {
            String memName = (String) _tblDevices.getValueAt(i, 0);
            String memSize = _tblDevices.getValueAt(i, 1).toString();

            _initDBSizeMap.put(memName, memSize);
        }

        // Table and header sizes are captured before the selection and renderer setup and set back
        // afterwards.
        rectContain = _tblDevices.getSize();
        rectHeader = _tblDevices.getTableHeader().getSize();

        // With single selection, getSelectedRows in actionPerformed yields at most one index for
        // user selections, so the remove and edit loops normally run once.
        _tblDevices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableSelectionListener tm = new TableSelectionListener() {
            public void deSelectAction() {
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
            }

            public void selectAction() {
                _go.removeButton.setEnabled(true);
                _go.editButton.setEnabled(true);
            }
        };
        _tblDevices.getSelectionModel().addListSelectionListener(tm);

        // Cells whose column class is JLabel, such as the name column, are drawn by
        // MyCellRenderer.
        _tblDevices.setDefaultRenderer((new JLabel()).getClass(),
                new MyCellRenderer());

        //re-seting the rect
        _tblDevices.setSize(rectContain);
        _tblDevices.getTableHeader().setSize(rectHeader);
    }

    /**
     * Gets a list of database devices.
     * 
     * @return A vector containing the list of database devices.
     */
    public java.util.Vector getDatabaseDeviceList() throws SQLException {
        DatabaseDevicesCtrSO databaseDevicesCtrSO = null;

        // A new device container is opened on the database's connection on every call, so each
        // button press re-queries the server.
        databaseDevicesCtrSO = new DatabaseDevicesCtrSO(_databaseSO
                .getConnection());

        return (Vector) databaseDevicesCtrSO
                .open(1, null);
    }

    public void actionPerformed(ActionEvent e) {
        Vector vec = null;
        try {
            // The clone gives the add dialog its own Vector; if the query throws, the error is
            // shown and vec stays null when passed on.
            vec = (Vector) getDatabaseDeviceList().clone();
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(), this.getClass(),
                    getJDialog(), ex.toString(), ex);
        }

        // Buttons are matched by identity against the event source.
        Object action = e.getSource();
        if (action == _go.addButton) {
            new AddDeviceToDatabaseDialog(Support.createDialogSupport(
                    getJDialog()), //parent
                    _databaseSO, vec, _tableModel, _tblDevices,
                    false, _initDBSizeMap,
                    ((ArchiveDBWizard) getParent())._ignoreDevList);
        } else if (action == _go.removeButton) {
            int[] rows = _tblDevices.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                // Each removeRow shifts later rows up one place.
                _tableModel.removeRow(rows[i]);
            }
            // A whole-table change event makes the view redraw, and Edit and Remove are disabled
            // because the removed row's selection is gone.
            _tblDevices.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        } else if (action == _go.editButton) {
            int rows[] = _tblDevices.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                // Column 1 holds a Double truncated to int, so 12.7 MB becomes 12; column 0 holds
                // a JLabel whose text is the device name.
                int currentSize = ((Double) _tableModel.getValueAt(rows[i], 1))
                        .intValue();
                String deviceName = ((JLabel) _tableModel.getValueAt(rows[i], 0))
                        .getText();
                DatabaseDeviceSO databaseDeviceSO = null;

                // The server's device object supplies the total and unused sizes passed to the
                // edit dialog with the row's current size and initial size.
                databaseDeviceSO = getEditingDatabaseDevice(deviceName);
                String initialSize = (String) _initDBSizeMap.get(deviceName);
                new EditDeviceSizeOfDatabaseDialog(Support
                        .createDialogSupport(getJDialog()), //parent
                        deviceName, databaseDeviceSO.getSize(), databaseDeviceSO
                                .getUnusedSize(), currentSize, _tableModel,
                        _tblDevices, rows[i], true, initialSize);
            }
        }

        // Next and Finish are enabled if the wizard flag is set or any row exists: flag false with
        // two rows gives true, flag false with none gives false.
        boolean enabled = _tableModel.getRowCount() > 0;
        enableNextButton(((ArchiveDBWizard) getParent()).getEnableFinish()
                || enabled);
        enableFinishButton(((ArchiveDBWizard) getParent()).getEnableFinish()
                || enabled);
    }
    
    /**
     * Get the DatabaseDeviceSO from the DatabaseDeviceBO specified by
     * the device name.
     * 
     * @param deviceName
     * @return the DatabaseDeviceSO of the device
     */
    private 
    DatabaseDeviceSO getEditingDatabaseDevice(String deviceName) {
        // Get the DatabaseDeviceBO of the ServerBO and its SO
        return
            (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(
                    ContainerViewBO.getServerBO(_databaseSO.getConnection()),
                    deviceName).getSO();
    }

    public boolean deploy() {
        Vector data = new Vector();
        Vector log = new Vector();

        // Each row vector carries a usage string at index 2 beyond the two shown columns; rows
        // equal to the MSG_DATA text become data devices, all others log devices.
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            Vector vec = _tableModel.getRow(i);
            if (((String) vec.elementAt(2)).equals(ASEUtils.getString("MSG_DATA"))) data
                    .addElement(vec);
            else
                log.addElement(vec);
        }

        ((DatabaseSO) getSO()).setDBDevice(data);
        ((DatabaseSO) getSO()).setDBLog(log);

        // Always reports success; the lists are only stored, not checked.
        return true;
    }
}
