/*
 * Edits the list of devices that a new proxy database will use, shown as a three-column table of
 * name, size in MB and future allocations, and maintained through the add, remove and edit
 * buttons. Each button click fetches the server's current device list before the dialog for that
 * button runs. Remove and edit are enabled only while a row is selected, and Next only while the
 * table has rows. On deploy, the rows are split into data and log vectors and stored on the
 * DatabaseSO.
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

/**
 * Business object initializing page 2 for the database wizard.
 */
class ProxyDBWizBODevicesPage extends ASEBaseWizardPage2 implements ActionListener {

    /**
     * Field initializers run after the superclass constructor returns, so getJPanel is called only
     * once that constructor has finished; the cast needs it to return a DatabaseWizGOPage2.
     */
    private DatabaseWizGOPage2 _go = (DatabaseWizGOPage2) getJPanel();
    private DatabaseSO _databaseSO;
    Vector headings;
    JTable _tblDevices;
    JLabelTableModel _tableModel;
    Vector _tableVector;
    /**
     * These hold the table and header sizes captured at the start of init and restored at its end.
     */
    Dimension rectContain, rectHeader;

    /**
     * Creates a new instance of a ProxyDBWizBODevicesPage object.
     *
     * @param wizard The parent wizard shell.
     */
    public ProxyDBWizBODevicesPage(ProxyDatabaseWizard wizard) {
        super(wizard, new DatabaseWizGOPage2(),
              MessageText.getString("MSG_DB_WIZ_PAGE2"));
        _tblDevices = new JTable();
        _databaseSO = (DatabaseSO) wizard.getSO();
        _go.scroll.getViewport().add(_tblDevices);
        headings = new Vector();
        headings.addElement(MessageText.getString("MSG_NAME"));
        headings.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));
        headings.addElement(MessageText.getString("MSG_FUTURE_ALLOCATIONS"));
        // This vector backs the table model, and the add and edit dialogs receive the model and
        // the table to change the rows.
        _tableVector = new Vector();
        _tableModel = new JLabelTableModel(headings, _tableVector);
        _tblDevices.setModel(_tableModel);
        _go.removeButton.addActionListener(this);
        _go.editButton.addActionListener(this);
        _go.addButton.addActionListener(this);
        _go.addButton.setEnabled(true);
        // Nothing is selected yet, so remove and edit start disabled until the selection listener
        // in init turns them on.
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
    }


    /**
     * Initialize the JTable
     */

    public void init() {
        // The sizes are captured before the selection mode, listener and renderer are changed and
        // written back afterwards, so that the table and header keep their earlier size.
        rectContain = _tblDevices.getSize();
        rectHeader = _tblDevices.getTableHeader().getSize();

        _tblDevices.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableSelectionListener o = new TableSelectionListener() {
            public void deSelectAction() {
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
            }

            public void selectAction() {
                _go.removeButton.setEnabled(true);
                _go.editButton.setEnabled(true);
            }
        };
        _tblDevices.getSelectionModel().addListSelectionListener(o);
        // The renderer is registered for the JLabel class because the name column holds JLabel
        // cells, which the edit branch casts from column 0.
        _tblDevices.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

        _tblDevices.setSize(rectContain);
        _tblDevices.getTableHeader().setSize(rectHeader);

    }


    /**
     * Returns an up-to-date list of database devices on server.
     *
     * @return Current retrieved vector of Strings
     * @throws SQLException if the device list cannot be retrieved
     */
    public Vector getDatabaseDeviceList() throws SQLException {
        return (Vector) new DatabaseDevicesCtrSO(_databaseSO.getConnection()).open(1);
    }

    /**
     * Method invoked when the user clicks on a button.
     *
     * @param event Event object describing what triggered the method
     */
    public void actionPerformed(ActionEvent event) {
        // If the fetch throws, the error is shown and handling goes on with _devList still null;
        // clone gives the dialog a shallow copy of the returned vector.
        Vector _devList = null;
        try {
            _devList = (Vector) getDatabaseDeviceList().clone();
        } catch (SQLException e) {
            Support.showDetailsError(null, this.getClass(), getJDialog(), e.toString(), e);
        }

        if (event.getSource() == _go.addButton) {
            // init the add device dialog
            new AddDeviceToDatabaseDialog(Support.createDialogSupport(getJDialog()), _databaseSO, _devList, _tableModel, _tblDevices, false, new HashMap(), new Vector());
        } else if (event.getSource() == _go.removeButton) {
            // get selected row
            int[] rec = _tblDevices.getSelectedRows();
            // Init sets single selection, so rec normally holds at most one row index.
            for (int i = 0; i < rec.length; i++) {
                _tableModel.removeRow(rec[i]);
            }
            // The table is told that its model changed so the view redraws without the removed
            // row.
            _tblDevices.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        } else if (event.getSource() == _go.editButton) {
            // edit device size
            int[] rec = _tblDevices.getSelectedRows();
            for (int i = 0; i < rec.length; i++) {
                // Column 1 holds a Double that intValue truncates, so a size of 12.7 becomes 12.
                int rowSize = ((Double) _tableModel.getValueAt(rec[i], 1)).intValue();
                String dbDeviceName = ((JLabel) _tableModel.getValueAt(rec[i], 0)).getText();
                DatabaseDeviceSO sso = null;
                try {
                    sso = getEditingDatabaseDevice(dbDeviceName);
                } catch (SQLException e) {
                    Support.showDetailsError(null, this.getClass(), getJDialog(), e.toString(), e);
                    // Without a device object the size dialog cannot be built, so this row is
                    // skipped.
                    continue;
                }
                new EditDeviceSizeOfDatabaseDialog(Support.createDialogSupport(getJDialog()),
                                                   dbDeviceName, sso.getSize(), sso.getUnusedSize(), rowSize, _tableModel, _tblDevices, rec[i], true, null);
            }
        }
        // This runs after every button, so removing the last row disables Next.
        enableNextButton(_tableModel.getRowCount() > 0);
    }

    private DatabaseDeviceSO getEditingDatabaseDevice(String dbDeviceName) throws SQLException {
        return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(ContainerViewBO.getServerBO(_databaseSO.getConnection()), dbDeviceName).getSO();
    }

    /**
     * Deploys the settings in this page to the model object.
     *
     * @return true if successful
     */
    public boolean deploy() {
        Vector tmpDat = new Vector();
        Vector tmpLog = new Vector();
        for (int i = 0; i < _tableModel.getRowCount(); i++) {
            Vector row = _tableModel.getRow(i);
            // A row whose allocation text equals the localized data label goes into the data list,
            // and any other text goes into the log list.
            if (((String) row.elementAt(2)).equals(MessageText.getString("MSG_DATA"))) {
                tmpDat.addElement(row);
            } else {
                tmpLog.addElement(row);
            }
        }
        _databaseSO.setDBDevice(tmpDat);
        _databaseSO.setDBLog(tmpLog);
        // An empty table is also accepted, leaving both device vectors empty.
        return true;
    }

}
