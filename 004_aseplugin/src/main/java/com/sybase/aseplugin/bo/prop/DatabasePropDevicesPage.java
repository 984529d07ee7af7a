/*
 * Shows and edits the devices a database uses, as a three-column table (name, size, storage type),
 * inside a database properties dialog. init() loads the rows from the database object, counts the
 * data rows and totals the starting size per device name. It then wires a selection listener that
 * enables or disables the buttons. actionPerformed changes only the in-memory table model or opens
 * dialogs that work on it. deploy() later compares that model, position by position, with a fresh
 * read from the server and issues resize, move or add calls, then refreshes the device container.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.DatabasePropGODevicesPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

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

class DatabasePropDevicesPage
        extends ASEBasePropertiesPage2
        implements ActionListener {
    /**
     * Rebuilt on each init; each row is a vector holding a JLabel name in column 0, a Double size
     * in column 1 and a storage text in column 2 that contains MSG_DATA or MSG_LOG.
     */
    private JLabelTableModel _tableModel;
    /**
     * Heading order must match the three columns the rows carry.
     */
    Vector heading = new Vector();
    /**
     * Rows whose storage text contains MSG_DATA; set in init and decremented by the move-to-log
     * button, it decides whether moving another row is allowed.
     */
    private int numofdata = 0;
    /**
     * Row count as loaded in init; rows at or past this index were added in this session, and only
     * those can be removed.
     */
    private int numofdevices = 0;
    private JTable _table;
    /**
     * Device name to the total of its row sizes at init, kept as a string; two rows "dev1" of 10
     * and 5 give "15.0". Handed to the add dialog and used as the edit dialog's maximum.
     */
    private Map _initDBSizeMap = new HashMap();

    final String MSG_DATA = ASEUtils.getString("MSG_DATA");
    final String MSG_LOG = ASEUtils.getString("MSG_LOG");
    /**
     * Field initializers run after the super constructor, so getJPanel returns the panel object
     * built in the super(...) call below.
     */
    private DatabasePropGODevicesPage _go = (DatabasePropGODevicesPage) getJPanel();

    public DatabasePropDevicesPage(DatabaseProperties parent) {
        super(parent, new DatabasePropGODevicesPage(), ASEUtils.getString("MSG_DEVICES"));

        // Buttons that need a selected row start disabled; the selection listener built in init
        // turns them on.
        _go.removeButton.setEnabled(false);
        _go.editButton.setEnabled(false);
        _go.propertiesButton.setEnabled(false);

        _go.moveLogButton.setEnabled(false);
        heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        heading.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));
        heading.addElement(ASEUtils.getString("MSG_FUTURE_ALLOCATIONS"));

    }


    //------------------------------------------------------
    private void removeListeners() {
        // Called before addListeners in init so a repeated init does not register this page twice
        // on the same buttons.
        _go.addButton.removeActionListener(this);
        _go.editButton.removeActionListener(this);
        _go.removeButton.removeActionListener(this);
        _go.moveLogButton.removeActionListener(this);
        _go.propertiesButton.removeActionListener(this);
        _go.overrideCheckBox.removeActionListener(this);
    }

    private void addListeners() {
        _go.addButton.addActionListener(this);
        _go.editButton.addActionListener(this);
        _go.removeButton.addActionListener(this);
        _go.moveLogButton.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
        _go.overrideCheckBox.addActionListener(this);
    }

    //------------------------------------------------------
    public String getHelpID() {
        return "HELP_DATABASE_PROP_DEVICES_1252";
    }

    //------------------------------------------------------
    public void init()
            throws SQLException {
        removeListeners();
        _initDBSizeMap.clear();
        // A new model and table replace the old ones, dropping any unsaved edits from a previous
        // init.
        _tableModel = new JLabelTableModel(heading, ((DatabaseSO) getSO()).fillDevicesForDB());
        _table = new ASETable(_tableModel);
        // Column 0 holds JLabel objects, so the renderer is registered for the JLabel class.
        _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        _go.devicesScrollPane.getViewport().setView(_table);

        // Single selection, so the selected-rows loops in actionPerformed see at most one row.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // count the data devices and sum up the initial size per device name
        numofdata = 0;
        numofdevices = _tableModel.getData().size();
        for (int i = 0; i < _tableModel.getData().size(); i++) {
            String name = ((JLabel) _tableModel.getValueAt(i, 0)).getText();
            if (((String) _tableModel.getValueAt(i, 2)).indexOf(MSG_DATA) >= 0) {
                numofdata++;
            }
            double currentSize = 0;
            double initialSize = 0;
            try {
                // If the name has no map entry yet, get returns null and toString throws;
                // currentSize is already parsed, so initialSize stays 0 and the first row's size
                // is stored. A second row with the same name then adds to it.
                currentSize = Double.parseDouble(_tableModel.getValueAt(i, 1).toString());
                initialSize = Double.parseDouble(_initDBSizeMap.get(name).toString());
            } catch (Exception e) {
            }
            _initDBSizeMap.put(name, (new Double(initialSize + currentSize)).toString());
        }

        //pick action
        TableSelectionListener listener = new TableSelectionListener() {
            public void deSelectAction() {
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
                _go.propertiesButton.setEnabled(false);
                _go.moveLogButton.setEnabled(false);

            }

            public void selectAction() {
                updateButtonsState();

            }
        };
        _table.getSelectionModel().addListSelectionListener(listener);

        addListeners();
    }      //-----------end init()

    //enable remove button if selected one table row
    public void updateButtonsState() {
        int row = _table.getSelectedRow();
        // Edit and properties are enabled whenever this runs, even before the row check.
        _go.editButton.setEnabled(true);
        _go.propertiesButton.setEnabled(true);

        if (row >= 0) {

            //check if the hightlighted row is from Database_device
            if (row < numofdevices) {
                _go.removeButton.setEnabled(false);

                //if the hightlighted row is accounted for by data and if there is more than
                //one database device of this type then we should allow add the "Move
                //to log segement" button
                if (((String) _tableModel.getValueAt(row, 2)).indexOf(MSG_DATA) >= 0 && numofdata > 1) {
                    _go.moveLogButton.setEnabled(true);
                } else {
                    _go.moveLogButton.setEnabled(false);
                }
            } else {
                _go.removeButton.setEnabled(true);
                _go.moveLogButton.setEnabled(false);
            }
        }
    }

    //------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.addButton) {
            Vector ddList = new Vector();
            try {
                // The shallow clone lets the dialog change its list without touching the returned
                // vector; after an SQLException the dialog still opens with an empty list.
                ddList = (Vector) getDatabaseDeviceList().clone();
            } catch (SQLException e1) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e1.toString(), e1);
            }
            new AddDeviceToDatabaseDialog(Support.createDialogSupport(getJDialog()),
                    (DatabaseSO) getSO(), ddList, _tableModel, _table, true, _initDBSizeMap,
                    ((DatabaseProperties) getParent())._ignoreDevList);
            // Apply is enabled however the dialog ends.
            enableApplyButton(true);
        } else if (e.getSource() == _go.removeButton) {
            int[] rows = _table.getSelectedRows();
            for (int index = 0; index < rows.length; index++) {
                _tableModel.removeRow(rows[index]);
            }
            // A plain TableModelEvent marks the whole table as changed.
            _table.tableChanged(new TableModelEvent(_tableModel));
        } else if (e.getSource() == _go.moveLogButton) {
            int[] rows = _table.getSelectedRows();
            for (int index = 0; index < rows.length; index++) {
                // Only the storage text changes; deploy detects the move by comparing it with the
                // server's value.
                _tableModel.setValueAt(MSG_LOG, rows[index], 2);
            }
            // Decrements once per click, matching the single selected row.
            numofdata--;
            _table.tableChanged(new TableModelEvent(_tableModel));
            enableApplyButton(true);
        } else if (e.getSource() == _go.editButton) {
            int[] rows = _table.getSelectedRows();
            for (int index = 0; index < rows.length; index++) {
                // Truncates the size, so 12.7 becomes 12.
                long edbsize = ((Double) _tableModel.getValueAt(rows[index], 1)).longValue();
                String dbdname = ((JLabel) _tableModel.getValueAt(rows[index], 0)).getText();
                DatabaseDeviceSO so = null;
                try {
                    so = getEditingDatabaseDevice(dbdname);
                } catch (SQLException e1) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e1.toString(), e1);
                    // Returning here skips any remaining rows and leaves Apply unchanged.
                    return;
                }
                // Null when the name was not in the table at init.
                String max_sizeMB = (String) _initDBSizeMap.get(dbdname);
                new EditDeviceSizeOfDatabaseDialog(Support.createDialogSupport(getJDialog()),
                        dbdname, so.getSize(), so.getUnusedSize(),
                        edbsize, _tableModel, _table, rows[index], true, max_sizeMB);
            }
            enableApplyButton(true);
        } else if (e.getSource() == _go.propertiesButton) {
            int[] rows = _table.getSelectedRows();
            for (int index = 0; index < rows.length; index++) {
                String dbdname = ((JLabel) _tableModel.getValueAt(rows[index], 0)).getText();
                // Opens the device's own properties through the server object for this database's
                // connection.
                ContainerViewBO.openDatabaseDeviceProperties(
                        ContainerViewBO.getServerBO(((DatabaseSO) getSO()).getConnection()),
                        dbdname);
            }
        } else {
            // The override check box is the only other registered source, so toggling it enables
            // Apply.
            enableApplyButton(true);
        }
    }

    //------------------------------------------------------
    public Vector getDatabaseDeviceList()
            throws SQLException {
        // Databases in the IM family list devices from their IM cache; all others list devices
        // from open(1), and container type 7 adds the devices of the database's SDC instance.
        DatabaseSO db_so = ((DatabaseSO) getSO());
        DatabaseDevicesCtrSO ddctrSO = new DatabaseDevicesCtrSO(db_so.getConnection());
        // databases in the IM family take their devices from the IM cache
        if (db_so.isInIMDBFamily()) {
            return (Vector) ddctrSO.getAvailableIMDevicesByIMCache(db_so.getIMCacheName());
        }

        Vector list = new Vector();
        list.addAll(ddctrSO.open(1));

        int dbtype = ((DBsCtrBO) getParent().getParent()).getDatabaseCtrType();
        if (dbtype == 7) {
            // In this branch the page's object must be a TempDBSO, or the cast throws
            // ClassCastException.
            TempDBSO temp_so = ((TempDBSO) getSO());
            DatabaseDevicesCtrSO sddctr_so = new DatabaseDevicesCtrSO(
                    temp_so.getConnection(), temp_so.getSDCInstanceName());
            list.addAll(sddctr_so.open(1));
        }
        return list;
    }

    //------------------------------------------------------
    private DatabaseDeviceSO getEditingDatabaseDevice(String dev_name)
            throws SQLException {
        ServerBO server_bo = ContainerViewBO.getServerBO(((DatabaseSO) getSO()).getConnection());
        // Finds the device's business object by name and returns its object as read by findObject,
        // which supplies the size and unused size for the edit dialog.
        return ((DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(server_bo, dev_name).getSO()).findObject();
    }

    //------------------------------------------------------
    public int getMaxSizeDD(Vector ddevices, String ddname) {
        // Linear search by exact, case-sensitive name; the first match wins.
        for (int i = 0; i < ddevices.size(); i++) {
            DatabaseDeviceSO dd_so = (DatabaseDeviceSO) ddevices.elementAt(i);
            if (dd_so.getName().compareTo(ddname) == 0) {
                // Integer.parseInt throws NumberFormatException if the size text is not a whole
                // number.
                return Integer.parseInt(dd_so.getSize());
            }
        }
        // -1 means no device with that name is in the list.
        return -1;
    }


    //------------------------------------------------------
    public boolean deploy()
            throws SQLException {
        // Rows are paired with the fresh server list by index, so the table must keep the order
        // fillDevicesForDB returned; any index beyond the old list counts as a new device.
        Vector oldTableList = ((DatabaseSO) getSO()).fillDevicesForDB();
        Vector newTableList = (Vector) _tableModel.getData().clone();
        int i;

        //check if any changes made to the existing devices
        for (i = 0; i < newTableList.size(); i++) {
            if (i < oldTableList.size()) {
                Vector oldRowList = (Vector) oldTableList.elementAt(i);
                Vector newRowList = (Vector) newTableList.elementAt(i);
                String name = ((JLabel) oldRowList.elementAt(0)).getText();
                double oldSize = ((Double) oldRowList.elementAt(1)).doubleValue();
                double newSize = ((Double) newRowList.elementAt(1)).doubleValue();
                String oldType = ((String) oldRowList.elementAt(2));
                String newType = ((String) newRowList.elementAt(2));

                // Only the difference is sent; old 100 and new 150 call addDBDSize(name, 50, 0).
                // The last argument is 0 when the new type contains MSG_DATA and 1 otherwise.
                if (oldSize != newSize) {
                    //change the size on the data or the log segment
                    if (newType.indexOf(MSG_DATA) >= 0) {
                        ((DatabaseSO) getSO()).addDBDSize(name, newSize - oldSize, 0);
                    }//if it's log or data and log
                    else {
                        ((DatabaseSO) getSO()).addDBDSize(name, newSize - oldSize, 1);
                    }
                }
                //if there is any move data to log segment
                if (oldType.compareTo(newType) != 0) {
                    ((DatabaseSO) getSO()).moveLogToData(name);
                }
            } else {//there is new devices added- create a new database device
                // Rows past the old list length are those added through the add dialog.
                Vector rowList = (Vector) newTableList.elementAt(i);
                String dname = ((JLabel) rowList.elementAt(0)).getText();
                // The size is truncated to a whole number before it is sent, so 20.9 becomes "20".
                String dsize = new Integer(((Double) rowList.elementAt(1)).intValue()).toString();
                String storage = (String) rowList.elementAt(2);
                // The override check box state is passed with each new device, and the last
                // argument is 0 for data and 1 for anything else.
                if (storage.indexOf(MSG_DATA) >= 0) {
                    //add database device for only data type
                    ((DatabaseSO) getSO()).newDBD(dname, dsize,
                            _go.overrideCheckBox.isSelected(), 0);
                }//if it's log or data and log
                else {
                    //add database device for only log type
                    ((DatabaseSO) getSO()).newDBD(dname, dsize,
                            _go.overrideCheckBox.isSelected(), 1);
                }
            }
        }

        // refresh the devices list, as any device change updates "master..sysusages"
        ServerBO serverBO = ContainerViewBO.getServerBO(((DatabaseSO) getSO()).getConnection());
        // The container is refreshed after the changes, whether or not any call above ran.
        DatabaseDevicesCtrBO ddctrBO = null;
        if (((DatabaseSO) getSO()).isInIMDBFamily()) {
            ddctrBO = ContainerViewBO.getIMDatabaseDevicesCtrBO(serverBO);
        } else {
            ddctrBO = ContainerViewBO.getDatabaseDevicesCtrBO(serverBO);
        }

        // Nothing is refreshed when no container object is returned for this server.
        if (null != ddctrBO) {
            ddctrBO.refresh();
        }

        // Returns true whenever no SQLException escaped the calls above.
        return true;
    }

    //------------------------------------------------------
    public void releaseResources() {
        // Nulling _go makes a second call skip the listener removal and panel release and only
        // reach the super call.
        if (_go != null) {
            removeListeners();
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }


}
