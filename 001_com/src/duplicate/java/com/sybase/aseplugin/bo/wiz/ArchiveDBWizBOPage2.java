/*
 * Second page of the archive-database wizard: the user builds a table of devices with their sizes
 * in megabytes, and deploy hands those rows to the wizard's DatabaseSO. The constructor wires the
 * Add, Remove and Edit buttons to actionPerformed. init sets single-row selection and a listener
 * that enables Remove and Edit only while a row is selected. The Add and Edit dialogs receive the
 * shared table model and table so they can change rows themselves. After each button action, Next
 * and Finish are enabled if the wizard already allows finishing or the table holds any row.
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
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class ArchiveDBWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener
{

    public ArchiveDBWizBOPage2(final ArchiveDBWizard parentWizard)
    {
        // The _go field is read back through getJPanel by its field initializer, which runs after
        // this super call returns and before the next statement, so the panel is usable in the
        // rest of this constructor.
        super(parentWizard, new DatabaseWizGOPage2((DatabaseSO)parentWizard.getSO()), MessageText.getString("MSG_DB_WIZ_PAGE2"));
        _tblDevices = new JTable();
        _databaseSO = (DatabaseSO)parentWizard.getSO();
        _go.introTextMultiLineLabel.setText(MessageText.getString("ARCHIVE_DB_SIZE_INTRO"));
        _go.scroll.getViewport().add(_tblDevices);
        headings = new Vector();
        headings.addElement(MessageText.getString("MSG_NAME"));
        headings.addElement(MessageText.getString("DISP_SIZE_MB_TEXT"));
        _tableVector = new Vector();
        // The model is backed by _tableVector and uses the name and size headings as its columns.
        _tableModel = new JLabelTableModel(headings, _tableVector);
        _tblDevices.setModel(_tableModel);
        _go.removeButton.addActionListener(this);
        _go.editButton.addActionListener(this);
        _go.addButton.addActionListener(this);
        // Remove and Edit stay disabled until the selection listener set up in init sees a
        // selected row.
        _go.addButton.setEnabled(true);
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
    }

    public boolean onSetActive()
    {
        // Both buttons follow the flag the wizard computed once at construction; rows added to the
        // table are taken into account only after a button action in actionPerformed.
        enableNextButton(((ArchiveDBWizard)getParent()).getEnableFinish());
        enableFinishButton(((ArchiveDBWizard)getParent()).getEnableFinish());
        return true;
    }

    public void init()
    {
        // Table and header sizes are captured here and reapplied at the end of init.
        rectContain = _tblDevices.getSize();
        rectHeader = _tblDevices.getTableHeader().getSize();
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected and the
        // loops in actionPerformed run at most once.
        _tblDevices.setSelectionMode(0);
        TableSelectionListener tablelistener = new TableSelectionListener() {

            public void deSelectAction()
            {
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
            }

            public void selectAction()
            {
                _go.removeButton.setEnabled(true);
                _go.editButton.setEnabled(true);
            }

        };
        ListSelectionModel listSelectionModel = _tblDevices.getSelectionModel();
        listSelectionModel.addListSelectionListener(tablelistener);
        // Cells of class JLabel, such as the device-name column, are drawn by MyCellRenderer.
        _tblDevices.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        _tblDevices.setSize(rectContain);
        _tblDevices.getTableHeader().setSize(rectHeader);
    }

    public Vector getDatabaseDeviceList()
        throws SQLException
    {
        DatabaseDevicesCtrSO devices = new DatabaseDevicesCtrSO(_databaseSO.getConnection());
        // A new container object is created and opened on every call rather than cached.
        return (Vector)devices.open(1);
    }

    public void actionPerformed(ActionEvent ae)
    {
        Vector listedDatabase = null;
        try
        {
            // The device list is fetched and cloned on every button press; if the query fails, the
            // error is shown and handling continues with listedDatabase still null.
            listedDatabase = (Vector)getDatabaseDeviceList().clone();
        }
        catch(SQLException e)
        {
            Support.showDetailsError(getClass(), getJDialog(), e.toString(), e);
        }
        if(ae.getSource() == _go.addButton)
        {
            // The dialog gets the table model and table so it can add rows directly; no reference
            // to it is kept here.
            AddDeviceToDatabaseDialog addDialog = new AddDeviceToDatabaseDialog(Support.createDialogSupport(getJDialog()), _databaseSO, listedDatabase, _tableModel, _tblDevices, false);
        } else
        if(ae.getSource() == _go.removeButton)
        {
            // With single selection this array holds at most one index, so removing rows in
            // ascending order cannot shift a later index.
            int selRows[] = _tblDevices.getSelectedRows();
            for(int r = 0; r < selRows.length; r++)
                _tableModel.removeRow(selRows[r]);

            // Removing the row also removes the selection, so Remove and Edit are disabled here
            // directly.
            _tblDevices.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        } else
        if(ae.getSource() == _go.editButton)
        {
            int selRows[] = _tblDevices.getSelectedRows();
            for(int r = 0; r < selRows.length; r++)
            {
                // Column 1 holds a Double in megabytes, truncated toward zero; for example 12.7
                // becomes 12 before it goes to the edit dialog.
                int sizeMB = ((Double)_tableModel.getValueAt(selRows[r], 1)).intValue();
                String deviceName = ((JLabel)_tableModel.getValueAt(selRows[r], 0)).getText();
                DatabaseDeviceSO dbd_SO = null;
                try
                {
                    // The device is looked up through the server view named by the connection's
                    // display name; a lookup failure is reported and that row is skipped.
                    dbd_SO = getEditingDatabaseDevice(deviceName);
                }
                catch(SQLException e)
                {
                    Support.showDetailsError(getClass(), getJDialog(), e.toString(), e);
                    continue;
                }
                EditDeviceSizeOfDatabaseDialog alter = new EditDeviceSizeOfDatabaseDialog(Support.createDialogSupport(getJDialog()), deviceName, dbd_SO.getSize(), dbd_SO.getUnusedSize(), sizeMB, _tableModel, _tblDevices, selRows[r], true);
            }

        }
        // Example: with the wizard flag false, one row left after Remove gives newAvailable true
        // and keeps Next and Finish on; removing that last row turns both off.
        boolean newAvailable = _tableModel.getRowCount() > 0;
        enableNextButton(((ArchiveDBWizard)getParent()).getEnableFinish() || newAvailable);
        enableFinishButton(((ArchiveDBWizard)getParent()).getEnableFinish() || newAvailable);
    }

    private DatabaseDeviceSO getEditingDatabaseDevice(String deviceName)
        throws SQLException
    {
        return (DatabaseDeviceSO)ContainerViewBO.getDatabaseDeviceBO(ContainerViewBO.getServerBO(_databaseSO.getConnection().getDisplayName()), deviceName).getSO();
    }

    public boolean deploy()
    {
        Vector devices = new Vector();
        Vector logs = new Vector();
        for(int i = 0; i < _tableModel.getRowCount(); i++)
        {
            Vector row = _tableModel.getRow(i);
            // Rows whose third element equals the localized data label become data devices; every
            // other row is treated as a log device. This element lies beyond the two headed
            // columns.
            if(((String)row.elementAt(2)).equals(MessageText.getString("MSG_DATA")))
                devices.addElement(row);
            else
                logs.addElement(row);
        }

        ((DatabaseSO)getSO()).setDBDevice(devices);
        ((DatabaseSO)getSO()).setDBLog(logs);
        // Always reports success; the split lists are stored on the DatabaseSO.
        return true;
    }

    private DatabaseWizGOPage2 _go = (DatabaseWizGOPage2)getJPanel();
    private DatabaseSO _databaseSO;
    /**
     * Sizes captured in init and reapplied after the selection mode and renderer are set.
     */
    Dimension rectContain;
    Dimension rectHeader;
    Vector headings;
    Vector _tableVector;
    JLabelTableModel _tableModel;
    JTable _tblDevices;
}
