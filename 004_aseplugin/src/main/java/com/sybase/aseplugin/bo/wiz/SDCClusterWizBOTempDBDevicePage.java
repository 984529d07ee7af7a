/*
 * Collects, for each cluster server that has an agent port, the name, device and size of its local
 * temporary database, then writes them onto the cluster's server objects. onSetActive rebuilds the
 * four-column matrix (server, database name, device, size) only when the set of such servers has
 * changed. The Create Device button opens a dialog and points every row at the new device.
 * onWizardNext runs saveTempDBInfo, which validates every row. It tracks free device space in a
 * private copy of the cluster's available-size map, so rows that share a device use up its space
 * in turn, and the master device must keep extra room.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAPropertyData;
import com.sybase.asa.ASAPropertyDataTableCellEditor;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.SDCCreateDeviceDialog;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOTempDBDevicePage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCDefaultsInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.DBSizeUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

class SDCClusterWizBOTempDBDevicePage extends ASEBaseWizardPage2 implements
        ActionListener, SDCDefaultsInterface {
    /**
     * Assigned from the base page's panel in the constructor and set to null by releaseResources,
     * so no method may touch it after Cancel or Finish.
     */
    protected SDCClusterWizGOTempDBDevicePage _go;

    /**
     * Starts at 2 and is replaced by the cluster page size on each onSetActive; only the master
     * device extra-space check reads it.
     */
    int _pageSize = 2;

    public SDCClusterWizBOTempDBDevicePage(SDCClusterWizard parentDialog) {
        super(parentDialog, new SDCClusterWizGOTempDBDevicePage(),
                ASEUtils.getString("SDC_CLUSTER_WIZ_TEMPDBDEV"));
        _go = (SDCClusterWizGOTempDBDevicePage) getJPanel();
        _go.setDisplayScheduleButton(false);
        _go.setDisplayPreviewButton(false);
        // Paired with the removeActionListener call in releaseResources.
        _go.createDeviceButton.addActionListener(this);
    }

    /**
     * Updates the status of the Next button.
     * 
     * Override.
     */
    public void enableComponents() {

    }

    /**
     * This will update the device's cell editor with the new device that has been created.
     */
    protected void updateDeviceColumnCellEditor(String devName) {
        // Builds the device choice list from every device registered on the cluster object, in the
        // map's iteration order.
        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        List list = new ArrayList();
        Map.Entry entry;
        DatabaseDeviceSO dev;

        // get all the device names for the cell editor
        for (Iterator it = sdcco.getDevices().entrySet().iterator(); it.hasNext();) {
            entry = (Map.Entry) it.next();
            dev = (DatabaseDeviceSO) entry.getValue();
            list.add(dev.getName());
        }

        // enter selected device name to each row
        for (int i = 0; i < _go.matrix.getRowCount(); i++) {
            // Each row gets its own ASAPropertyData, with devName selected and the full device
            // list as its choices, so a newly created device is offered in every row.
            ASAPropertyData devData = new ASAPropertyData(
                    4, devName,
                    (String[]) list.toArray(new String[list.size()]));
            _go.matrix.setValueAt(devData, i, 2);
        }

        // reset cellEditor for the Device Name column
        _go.matrix.getColumnModel().getColumn(2).setCellEditor(
                new ASAPropertyDataTableCellEditor(_go.matrix));
    }

    public void actionPerformed(ActionEvent e) {
        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        if (e.getSource() == _go.createDeviceButton) {
            // Starts with a null name, which the dialog may fill in; if the name is still null
            // afterwards, the table is left unchanged.
            DatabaseDeviceSO dev = new DatabaseDeviceSO(null, null);

            SDCCreateDeviceDialog.showDialog(
                    ((SDCClusterWizard) this.getParent()).getJDialog(), sdcco, dev, _go.matrix
                            .getRowCount(), (SDCClusterWizard) this.getParent());

            if (dev.getName() != null) {
                // stop cell editting before set a row with another create device's name
                if (_go.matrix.getCellEditor() != null) {
                    // Committing the open edit first keeps the editor from writing its old value
                    // back over the cell that updateDeviceColumnCellEditor is about to replace.
                    _go.matrix.getCellEditor().stopCellEditing();
                }
                // now set the created device as the device of every row
                updateDeviceColumnCellEditor(dev.getName());
            }
        }
    }

    /**
     * Refreshes the page size, then compares the servers that have an agent port with the server
     * names already in column 0. Example: servers A (with port) and B (no port) give {A}; a table
     * holding only row A matches, so the user's earlier edits are kept.
     */
    public boolean onSetActive() {
        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        _pageSize = sdcco.getClusterPageSize();
        IServer[] clusterServers = sdcco.getCluster().getServersArray();
        Set serverNames = new HashSet();
        for (int i = 0; i < clusterServers.length; i++) {
            String sName = clusterServers[i].getName();
            if (clusterServers[i].getAgentPort() != null) {
                serverNames.add(sName);
            }
        }
        Set existSet = new HashSet();
        int rowCount = _go.matrix.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            Object[] obj = _go.matrix.getRowAsArray(i);
            String sSname = (String) obj[0];
            existSet.add(sSname);
        }

        // Set equality ignores row order and duplicate names; any added or removed server triggers
        // a full rebuild, which discards every edit made in the table.
        if (!serverNames.equals(existSet)) {
            populateMatrix(sdcco);
        }
        return super.onSetActive();
    }

    /**
     * This will be invoked when Cancel button is pressed.
     * 
     * As Cancel can be pressed in any page, give a chance to release resources.
     * 
     * @return true indicating action was successful.
     */
    public boolean onCancel() {

        releaseResources();
        return true;
    }

    /**
     * This will be invoked when Finish button is pressed.
     * 
     * Can be pressed only from the final page of the wizard - and give a chance to release
     * resources.
     * 
     * @return true indicating action was successful.
     */
    public boolean onWizardFinish() {
        releaseResources();
        return true;
    }

    public void releaseResources() {
        _go.createDeviceButton.removeActionListener(this);
        _go.releaseResources();
        _go = null;
        super.releaseResources();
    }

    /**
     * Fills the matrix with one row per server that has an agent port.
     */
    private void populateMatrix(SDCClusterSO sdcco) {
        // Rows are always removed at index 0 until none are left, which avoids index shifting.
        while (_go.matrix.getRowCount() > 0) {
            _go.matrix.removeRow(0);
        }
        IServer[] clusterServers = sdcco.getCluster().getServersArray();
        for (int i = 0; i < clusterServers.length; i++) {
            if (clusterServers[i].getAgentPort() != null) {
                String sName = clusterServers[i].getName();
                Integer id = clusterServers[i].getId();
                // Default database name comes from the server id; for example, id 3 gives
                // "lstdb_3".
                String dbName = "lstdb_" + id.toString();
                String devName = "master";
                List list = new ArrayList();
                for (Iterator it = sdcco.getDevices().entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    list.add(((DatabaseDeviceSO) entry.getValue()).getName());
                }
                // use the tempdb device already set for the server, if any
                IServer server = sdcco.getCluster().getServer(sName);
                // A tempdb device already stored on the server (for example from an earlier pass
                // of this page) takes the place of the "master" default; a null or empty name
                // keeps "master".
                if (null != server) {
                    String tempdbDeviceName = server.getTempdbDeviceName();
                    if (null != tempdbDeviceName && tempdbDeviceName.length() > 0) {
                        devName = tempdbDeviceName;
                    }
                }
                ASAPropertyData devData = new ASAPropertyData(4, devName,
                        (String[]) list.toArray(new String[list.size()]));
                // The size cell defaults to "30M", because "MB".substring(0, 1) is "M".
                _go.matrix.addRow(new Object[]{sName, new ASAPropertyData(2, dbName), devData,
                        new ASAPropertyData(2, new Integer(30).toString() + "MB".substring(0, 1))});
            }
        }
    }

    /**
     * This will be invoked when Next buttons is pressed.
     * 
     * @return -1 to cancel.
     */
    public int onWizardNext() {
        return saveTempDBInfo() ? 0 : -1;
    }

    /**
     * Maps the page size to a minimum database size in MB: 2 gives 3, 4 gives 6, 8 gives 12, 16
     * gives 24. Any other number, or text that does not parse, gives 3.
     */
    public int getMinLSTDBSize(String pageSize) {
        int minlstdbsize = 3, minTempdbSize = 2, ps = 2;
        try {
            ps = Integer.parseInt(pageSize);
        } catch (NumberFormatException excp) {
            return minlstdbsize;
        }
        switch (ps) {
            case 2:
                minlstdbsize = 3;
                break;
            case 4:
                minlstdbsize = 6;
                break;
            case 8:
                minlstdbsize = 12;
                break;
            case 16:
                minlstdbsize = 24;
                break;
            default:
                break;
        }

        return minlstdbsize;
    }

    /**
     * Returns an empty Vector when there is no connection, and also after showing an error when
     * the device query throws SQLException, so callers never get null.
     */
    protected Vector getDatabaseDevices(ASConnection conn) {
        Vector retval = new Vector();
        if (conn == null) {
            return retval;
        }
        DatabaseDevicesCtrSO dbDevsCtrSO = new DatabaseDevicesCtrSO(conn);
        try {
            retval = (Vector) dbDevsCtrSO.open(1);
        } catch (SQLException se) {
            Support.showError(null, getClass(), getJDialog(), se.getMessage());
        }

        return retval;
    }

    /**
     * Saves Server Tempdb Information to the cluster server object
     * 
     * @return false if the entered values are invalid
     */
    protected boolean saveTempDBInfo() {
        // stop cell editting if needed
        if (_go.matrix.getCellEditor() != null) {
            // Commits any open edit so that getRowAsArray below reads the values the user typed.
            _go.matrix.getCellEditor().stopCellEditing();
        }

        int rowCount = _go.matrix.getRowCount();

        // check db names
        String dbname;
        // All names are checked before any size is examined; the first invalid identifier shows an
        // error and stops the save.
        for (int i = 0; i < rowCount; i++) {
            Object[] row = _go.matrix.getRowAsArray(i);
            dbname = (String) ((ASAPropertyData) row[1]).value;
            if (!SDCClusterSO.validateIdentifier(dbname)) {
                ASEMessageText errMsg = new ASEMessageText(
                        ASEUtils.getString("SDC_ERROR_INVALID_NAME"), dbname);
                Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                return false;
            }
        }

        // check if database names are duplicated

        String dupDbName = getDuplicatedDevName();
        // getDuplicatedDevName returns "" when no name repeats, so only a non-empty result is an
        // error.
        if (null != dupDbName && (dupDbName.length() > 0)) {
            ASEMessageText errMsg = new ASEMessageText(
                    ASEUtils.getString("SDC_ERROR_DUPLICATE_TEMPDB_NAME"), dupDbName);
            Support.showError(null, getClass(), getJDialog(), errMsg.toString());
            return false;
        }

        SDCClusterSO sdcco = (SDCClusterSO) getSO();
        Map deviceAvailableSizeMap = sdcco.getDeviceAvailableSizeMap();
        // Works on a copy, so the space used up by this pass never changes the cluster object's
        // map, and each press of Next starts again from its values.
        Map master_device_size_available_map = new HashMap(deviceAvailableSizeMap.size());
        master_device_size_available_map.putAll(deviceAvailableSizeMap);

        Vector dbDevs = new Vector();
        // The server's device list is fetched only once, using the connection of the first row's
        // device.
        boolean getDeviceList = true;
        Set devicesUsed = new HashSet();

        for (int i = 0; i < rowCount; i++) {
            Object[] row = _go.matrix.getRowAsArray(i);
            String sname = (String) row[0];
            dbname = (String) ((ASAPropertyData) row[1]).value;
            if (dbname != null)
                dbname = dbname.trim();
            String dname = (String) ((ASAPropertyData) row[2]).value;
            String dbsize_s = ((ASAPropertyData) row[3]).value.toString().trim();

            int dsize = 0, dsize_mb = 0, dbsize = 0, dbsize_mb = 0;
            try {
                // Converts the size text, such as the default "30M", to MB; text that cannot be
                // parsed ends the save with an invalid-size error.
                dbsize_mb = DBSizeUtil.toIntMB(dbsize_s);
            } catch (NumberFormatException nume) {
                ASEMessageText errMsg = new ASEMessageText(
                        ASEUtils.getString("SDC_ERROR_INVALID_DB_SIZE"), dbsize_s);
                Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                return false;
            }

            if ((dname == null) || (dname.trim().length() == 0)) {
                ASEMessageText errMsg = new ASEMessageText(
                        ASEUtils.getString("SDC_ERROR_DEVICE_NAME_EMPTY"), dname);
                Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                return false;
            }

            DatabaseDeviceSO dev = sdcco.getDevice(dname);

            if (getDeviceList) {
                getDeviceList = false;
                dbDevs = getDatabaseDevices(dev.getConnection());
            }

            // A server-side device with the same name replaces the cluster object's device, so its
            // reported size and unused size are used.
            for (int j = 0; j < dbDevs.size(); j++) {
                DatabaseDeviceSO devtmp = (DatabaseDeviceSO) dbDevs.get(j);
                if (devtmp.getName().equals(dname)) {
                    dev = devtmp;
                    break;
                }
            }
            String ds = dev.getDatabaseDeviceSize();
            if (ds == null) {
                // With no size string, the device's size is used with its fraction dropped.
                ds = Integer.toString((new Float(dev.getSize())).intValue());
            }
            try {
                dsize = DBSizeUtil.toIntMB(ds);
            } catch (NumberFormatException nume) {
                ASEMessageText errMsg = new ASEMessageText(
                        ASEUtils.getString("SDC_ERROR_INVALID_DEVICE_SIZE"), dbsize_s);
                Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                return false;
            }

            // The server's unused size is used when present and no earlier row used the device.
            // Otherwise the available space comes from the running map.
            String ds_available = dev.getUnusedSize();
            // The server's unused size is only trusted the first time a device appears. Example:
            // two rows on "dev1" with 100 MB unused, the first asking 30: the first row sees 100
            // and stores 70; the second row finds "dev1" in devicesUsed and reads 70 from the map.
            if (ds_available == null || devicesUsed.contains(dname)) {
                dsize_mb = getDeviceSizeAvailable(dname,
                        dev, sdcco.getCluster(),
                        master_device_size_available_map);
            } else {
                dsize_mb = (new Float(ds_available)).intValue();
            }
            String pageSize = sdcco.getCluster().getPageSize();
            if ((null != pageSize) && (pageSize.length() > 0)) {
                int minlstdb = getMinLSTDBSize(pageSize);
                // The minimum is only enforced when the cluster has a page size set; it uses the
                // cluster's page-size string, not _pageSize.
                if (dbsize_mb < minlstdb) {
                    ASEMessageText errMsg = new ASEMessageText(ASEUtils
                            .getString("SDC_ERROR_DB_SIZE_LESS_THAN_MIN"),
                            new Integer(minlstdb), new Integer(pageSize));
                    Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                    return false;
                }
            }
            // dsize_mb can be -1 from getDeviceSizeAvailable when the device is unknown, in which
            // case any size fails here.
            if (dbsize_mb > dsize_mb) {
                ASEMessageText errMsg = new ASEMessageText(
                        ASEUtils.getString("SDC_ERROR_DB_SIZE_GREATER_THAN_AVAILABLE_DEVICE_SIZE"),
                        dbname, dname, new Integer(dsize_mb));
                Support.showError(null, getClass(), getJDialog(), errMsg.toString());
                return false;
            }

            // update the size available
            setDeviceSizeAvailable(dname, dsize_mb - dbsize_mb,
                    master_device_size_available_map);
            // Marks the device so later rows read the reduced figure from the map instead of the
            // server's unused size.
            devicesUsed.add(dname);

            // check if the device is master device size big enough
            if (containsMasterDev()) {
                // Runs for every row once any row uses "master", after this row's amount has been
                // taken off. The master device's remaining space must still cover the extra room
                // required for the current page size.
                int master_device_size_available = getDeviceSizeAvailable("master",
                        sdcco.getDevice("master"),
                        sdcco.getCluster(),
                        master_device_size_available_map);
                int requiredSize = DBSizeUtil.getAdditionalDevSizeForMasterIntMB(_pageSize);

                if (master_device_size_available < requiredSize) {
                    ASEMessageText errMsg = new ASEMessageText(
                            ASEUtils.getString("SDC_ERROR_MASTER_DEVICE_AVAILABLE_SIZE_TOO_SMALL"),
                            new Integer(requiredSize), new Integer(_pageSize));
                    ((SDCClusterWizard) getParent()).showErrorDialog(errMsg.toString());
                    return false;
                }

            }
            // end check master device size

            IServer server = sdcco.getCluster().getServer(sname);

            // Rows whose server is not found are skipped. Servers updated by earlier rows keep
            // their new values even if a later row fails validation. The device size stored is the
            // device's total size in MB, not the space still free.
            if (server != null) {
                server.setTempdbDeviceName(dname);
                server.setTempdbDevicePath(dev.getMirrorPath());
                server.setTempdbDeviceSize((new Integer(dsize)).toString());
                server.setTempdbDbName(dbname);
                server.setTempdbDbSize((new Integer(dbsize_mb)).toString());
            }
        } // End of for loop
        return true;
    }

    // helper function to check if the user entered database names are duplicated
    protected String getDuplicatedDevName() {
        // Compares the trimmed database names in column 1 pair by pair and returns the first name
        // that repeats, trimmed; if none repeats it returns "".
        int rowCount = _go.matrix.getRowCount();
        int i, j;
        String amtName, bmtName;
        for (i = 0; i < rowCount; i++) {
            amtName = ((String) ((ASAPropertyData) _go.matrix.getRowAsArray(i)[1]).value).trim();
            for (j = i + 1; j < rowCount; j++) {
                bmtName = ((String) ((ASAPropertyData) _go.matrix.getRowAsArray(j)[1]).value)
                        .trim();
                if (amtName.equals(bmtName)) {
                    return amtName;
                }
            }
        }
        return "";
    }

    /**
     * True when the device cell of any row is exactly "master"; the comparison is case-sensitive
     * and does not trim.
     */
    private boolean containsMasterDev() {
        int rowCount = _go.matrix.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            String dname = (String) ((ASAPropertyData) _go.matrix.getRowAsArray(i)[2]).value;
            if (dname.equals("master")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns how much space is available in device
     * 
     * @param dname
     *            device name
     * @return if device size cannot be determined -1, otherwise size in MB
     */
    protected static int getDeviceSizeAvailable(String dname, DatabaseDeviceSO dev,
            ICluster cluster, Map master_device_size_available_map) {
        // A value already in the map wins. Otherwise the device's total size in MB, minus the size
        // of the system database held on it, is computed and cached. Example: a 200 MB "master"
        // device with a 100 MB master database caches and returns 100.
        Integer dsize_available = (Integer) master_device_size_available_map.get(dname);
        int dsize_mb = 0;
        String ds;

        if (dsize_available != null) {
            return dsize_available.intValue();
        }
        dname = dname.trim();
        if (dev == null) {
            // An unknown device gives -1 and nothing is cached for it.
            return -1;
        }

        ds = dev.getDatabaseDeviceSize();
        if (ds == null) {
            ds = Integer.toString((new Float(dev.getSize())).intValue());
        }
        dsize_mb = DBSizeUtil.toIntMB(ds);
        int mb_used = 0;
        if (dname.equals("master")) {
            mb_used = DBSizeUtil.toIntMB(cluster.getMasterDatabaseSize());
        } else if (dname.equals("sysprocsdev")) {
            mb_used = DBSizeUtil.toIntMB(cluster.getSystemProcedureDatabaseSize());
        } else if (dname.equals("systemdbdev")) {
            mb_used = DBSizeUtil.toIntMB(cluster.getSystemDatabaseSize());
        }

        dsize_mb -= mb_used;

        master_device_size_available_map.put(dname, new Integer(dsize_mb));

        return dsize_mb;
    }

    /**
     * Overwrites the running figure; callers pass the amount left after their own deduction.
     */
    private static void setDeviceSizeAvailable(String dname, int size_available,
            Map master_device_size_available_map) {
        master_device_size_available_map.put(dname, new Integer(size_available));
    }
}
