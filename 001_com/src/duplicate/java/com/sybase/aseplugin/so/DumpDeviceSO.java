/*
 * Represents one dump device and issues its sp_addumpdevice and sp_dropdevice calls in master.
 * load takes a row of strings whose slot 1 is a numeric type code. setDeviceType turns that code
 * into one of the three label constants, which create, getCapacity and getAttributes compare
 * against. create uses the name and path given through setDumpDeviceName and setPath, while remove
 * and markArchive use getName and the loaded physical name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public class DumpDeviceSO extends ASEBaseItemSO {

    public DumpDeviceSO(ASConnection conn, String dumpDeviceName) {
        super(conn, dumpDeviceName);
    }

    public DumpDeviceSO(ASConnection conn) {
        super(conn);
    }

    /**
     * The argument must be a String array of at least four slots; slot 0 is not read.
     */
    public void load(Object attributes) {
        String attrs[] = (String[])attributes;
        setDeviceType(attrs[TYPE]);
        _capacity = attrs[CAPACITY];
        _physicalName = attrs[PHYNAME];
    }

    public void create() throws SQLException {
        String sql = null;
        useMasterDB();
        // An archive-labelled device matches neither branch, so nothing runs for it.
        if (getDeviceType().equals("Disk Dump Device")) {
            sql = SQLs.getString("sp_addumpdevice ''disk'', ''{0}'', ''{1}''", escapeQuotes(_dumpDeviceName), escapeQuotes(_ddpath));
            _conn.executeCommand(sql);
        } else
        if (getDeviceType().equals("Tape Dump Device")) {
            // The capacity text goes in unquoted as a numeric argument.
            sql = SQLs.getString("sp_addumpdevice ''tape'', ''{0}'', ''{1}'', {2}", escapeQuotes(_dumpDeviceName), escapeQuotes(_ddpath), _ddcapacitytext);
            _conn.executeCommand(sql);
        }
    }

    public void markArchive() throws SQLException {
        String sql = null;
        useMasterDB();
        // The device is dropped first, then added again as an archive database device under the
        // same name and physical path.
        remove();
        sql = SQLs.getString("sp_addumpdevice ''archive database'', ''{0}'', ''{1}''", escapeQuotes(getName()), escapeQuotes(_physicalName));
        _conn.executeCommand(sql);
    }

    public void remove() throws SQLException {
        useMasterDB();
        String sql = SQLs.getString("sp_dropdevice ''{0}''", escapeQuotes(getName()));
        _conn.executeCommand(sql);
    }

    private static String escapeQuotes(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public String getDeviceType() {
        return _deviceType;
    }

    public String getCapacity() {
        // Only tape devices report their stored capacity.
        if (getDeviceType().equals("Disk Dump Device") || getDeviceType().equals("Archive DB Dump Device"))
            return "NA";
        else
            return _capacity;
    }

    public String getPhysicalName() {
        return _physicalName;
    }

    public void setPath(String path) {
        _ddpath = path;
    }

    public void setCapacityText(String capacitytext) {
        _ddcapacitytext = capacitytext;
    }

    public String getPath() {
        return _ddpath;
    }

    public String getCapacityText() {
        return _ddcapacitytext;
    }

    public void setDeviceType(String type) {
        // Checks getName, so a device named tapedump1 is always tape. Otherwise type "2" gives
        // disk, "0" gives archive and any other number gives tape; a non-numeric code throws
        // NumberFormatException.
        if (getDumpDeviceName().equals("tapedump1"))
            _deviceType = "Tape Dump Device";
        else if (Integer.parseInt(type) == 2)
            _deviceType = "Disk Dump Device";
        else if (Integer.parseInt(type) == 0)
            _deviceType = "Archive DB Dump Device";
        else
            _deviceType = "Tape Dump Device";
    }

    public void setDumpDeviceName(String devicename) {
        _dumpDeviceName = devicename;
    }

    public String getDumpDeviceName() {
        return getName();
    }

    public Object[] getAttributes() {
        // Same slot order as load, except slot 1 holds the label instead of the numeric code.
        Object attrs[] = new String[4];
        attrs[NAME] = getName();
        attrs[TYPE] = getDeviceType();
        attrs[CAPACITY] = getCapacity();
        attrs[PHYNAME] = _physicalName;
        return attrs;
    }

    public String getDisplayType() {
        return MessageText.getString("MSG_DUMP_DEVICE_TYPE");
    }

    private String _dumpDeviceName;
    private String _type;
    private String _capacity;
    private String _physicalName;
    private String _ddpath = "";
    private String _ddcapacitytext = "";
    boolean _diskselected = false;
    protected static final int NAME = 0;
    private int TYPE = 1;
    private int CAPACITY = 2;
    private int PHYNAME = 3;
    public static final String DISK_TYPE = "Disk Dump Device";
    public static final String TAPE_TYPE = "Tape Dump Device";
    public static final String ARCHIVEDB_TYPE = "Archive DB Dump Device";
    private String _deviceType = "Disk Dump Device";
}
