/*
 * Lists a server's database devices by running a catalog query and turning each row into a
 * DatabaseDeviceSO. The query text depends on the device kind (disk or in-memory), on whether the
 * server is a cluster and an SDC instance name was given, and on the server version. Call
 * setDatabaseDeviceType before open, because open reads the kind when it picks the query. The
 * constructors, open and getAvailableIMDevicesByIMCache all share the connection's single result
 * set, which each caller closes once its rows are read.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/*
 * Container of database devices; lists either disk or in-memory devices.
 */
public class DatabaseDevicesCtrSO extends ASEBaseCtrSO {
    /**
     * Null or empty means no instance was given. In a cluster, the shared-device query is then
     * used.
     */
    private String _sdcInstanceName;
    public static final int DISK_DATABASE_DEVICE = 1;
    public static final int IM_DATABASE_DEVICE = 2;
    /**
     * Starts as DISK_DATABASE_DEVICE. Only IM_DATABASE_DEVICE changes which query is used.
     */
    private int _databaseDeviceType;

    public DatabaseDevicesCtrSO(ASConnection con) {
        super(con);
        _databaseDeviceType = DISK_DATABASE_DEVICE;
    }

    public DatabaseDevicesCtrSO(ASConnection con, String sdcInstanceName) {
        super(con);
        _sdcInstanceName = sdcInstanceName;
        _databaseDeviceType = DISK_DATABASE_DEVICE;
    }

    public List open(int order) throws SQLException {
        return open(order, null);
    }

    /**
     * determine whether an sdc instance name was given for this container.
     */
    public boolean isLocalSDCDevice() {
        // A null or zero-length name gives false, so passing "" to the constructor acts like the
        // one-argument constructor.
        if (_sdcInstanceName != null && _sdcInstanceName.length() > 0)
            return true;
        return false;
    }

    String getDiskDatabaseDeviceSQL() {
        // cluster server
        if (getConnection().isCluster()) {
            // The local query joins sysinstances and keeps only devices whose status2 has bit 2
            // and whose instance name matches. The shared query keeps devices with no instance id.
            if (isLocalSDCDevice()) {
                return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                        + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                        + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                        + " from master.dbo.sysdevices d, master.dbo.sysinstances c"
                        + " where d.cntrltype = 0 and d.name like ''{1}'' and (d.status2 & 2) = 2 and d.instanceid = c.id and c.name = ''{3}''"

                        + " group by d.name order by {2}";
            } else {
                return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                        + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                        + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                        + " from master.dbo.sysdevices d"
                        + " where d.cntrltype = 0 and d.name like ''{1}'' and d.instanceid is null"

                        + " group by d.name order by {2}";
            }
        }
        // pdb version since 15.0
        else if (getConnection().getVersion().compareTo("15") >= 0) {
            // Leaves out rows where status has both bits 12 set or status2 has bit 8; the
            // in-memory query keeps only rows with status2 bit 8.
            return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                    + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                    + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                    + " from master.dbo.sysdevices d"
                    + " where d.cntrltype = 0 and d.status&12!=12 and d.status2&8!=8 and d.name like ''{1}''"
                    + " group by d.name order by {2}";
        }
        // pre 15.0 sql
        else {
            // Older servers have no vdevno column. Usage is matched by vstart falling inside
            // low..high, and DEVICENUM is one byte of the binary low value, picked by position
            // from an spt_values row.
            return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                    + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*((select low from master.dbo.spt_values where number=1 and type=''E'')/@@pagesize)) FROM master.dbo.sysusages u where u.vstart between d.low and d.high),"
                    + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM=(select convert(tinyint, substring(convert(binary(4), d.low),v.low,1)) from  master.dbo.spt_values v where v.type = ''E'' and v.number=3)"
                    + " from master.dbo.sysdevices d"
                    + " where d.cntrltype = 0 and d.status&12!=12 and d.name like ''{1}''"
                    + " group by d.name order by {2}";
        }
    }

    /**
     * Uses the same cluster templates as the disk query.
     */
    String getIMDatabaseDeviceSQL() {
        // cluster server
        if (getConnection().isCluster()) {
            if (isLocalSDCDevice()) {
                return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                        + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                        + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                        + " from master.dbo.sysdevices d, master.dbo.sysinstances c"
                        + " where d.cntrltype = 0 and d.name like ''{1}'' and (d.status2 & 2) = 2 and d.instanceid = c.id and c.name = ''{3}''"
                        + " group by d.name order by {2}";
            } else {
                return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                        + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                        + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                        + " from master.dbo.sysdevices d"
                        + " where d.cntrltype = 0 and d.name like ''{1}'' and d.instanceid is null"
                        + " group by d.name order by {2}";
            }
        }
        // pdb version since 15.0
        else if (getConnection().getVersion().compareTo("15") >= 0) {
            // Unlike the disk query, this has no cntrltype filter and matches on status2 bit 8
            // alone.
            return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                    + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                    + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                    + " from master.dbo.sysdevices d"
                    + " where d.status2&8=8 and d.name like ''{1}''"
                    + " group by d.name order by {2}";
        }
        // pre 15.0 sql
        else {
            // Same text as the pre-15 disk query, so both device kinds list the same rows on those
            // servers.
            return "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                    + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*((select low from master.dbo.spt_values where number=1 and type=''E'')/@@pagesize)) FROM master.dbo.sysusages u where u.vstart between d.low and d.high),"
                    + " PHYSICALNAME=d.phyname, STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM=(select convert(tinyint, substring(convert(binary(4), d.low),v.low,1)) from  master.dbo.spt_values v where v.type = ''E'' and v.number=3)"
                    + " from master.dbo.sysdevices d"
                    + " where d.cntrltype = 0 and d.status&12!=12 and d.name like ''{1}''"
                    + " group by d.name order by {2}";
        }
    }

    String getOpenDDFolderSQL() {
        // Any value other than IM_DATABASE_DEVICE, including values set through
        // setDatabaseDeviceType, selects the disk query.
        if (_databaseDeviceType == IM_DATABASE_DEVICE)
            return getIMDatabaseDeviceSQL();
        return getDiskDatabaseDeviceSQL();
    }

    @Override
    public List open(int order, Object[] filters) throws SQLException {
        // A null filter array becomes "%", which matches every name through like. Only filters[0]
        // is read. The order number fills {2} and picks the sort column by position.
        Object args[] = { String.valueOf(Utility.getPageSizeToMB(_conn, 1.0)), (filters == null) ? "%" : quoteLiteral(filters[0]),
                new Integer(order), quoteLiteral(_sdcInstanceName) };

        String sql = SQLs.getString(getOpenDDFolderSQL(), args);
        getRSet().open(sql);

        Vector dddbs = new Vector();
        while (getRSet().getNextRow()) {
            String[] data = getRSet().getColumnsAsArray();

            // data[0] is the NAME column, which names the device object before load fills in the
            // remaining columns.
            DatabaseDeviceSO so = new DatabaseDeviceSO(_conn, data[0]);
            so.setType("DBD");
            // Passes the instance name on, even when it is null, so each device knows whether it
            // came from a local SDC listing.
            so.setSDCInstanceName(_sdcInstanceName);
            so.load(data);
            dddbs.addElement(so);
        }
        // Not reached if a query or load throws, so the result set stays open in that case.
        getRSet().close(); // this make the connection available

        return dddbs;
    }

    /**
     * No range check; an unknown value simply gives disk devices on the next open.
     */
    public void setDatabaseDeviceType(int type) {
        _databaseDeviceType = type;
    }

    public List<DatabaseDeviceSO> getAvailableIMDevicesByIMCache(String imCacheName) throws SQLException {
        List<DatabaseDeviceSO> availableIMDevices = new Vector<DatabaseDeviceSO>();
        // {0} is "%", so every device name matches and PHYSICALNAME comes back as the literal '%'.
        // {1} matches the physical name against the cache name, and {2} = 1 sorts by NAME.
        Object args[] = { Character.valueOf('%'), quoteLiteral(imCacheName), new Integer(1) };

        String sql = SQLs
                .getString(
                        "select NAME=d.name, SIZE=ltrim(str((1. + (d.high - d.low)) / (1048576. / @@pagesize), 10, 2)),"
                                + " UNUSEDSIZE=(SELECT (1. + (d.high - d.low)) / (1048576. / @@pagesize)-((sum(u.size)/512.0)*(@@maxpagesize/@@pagesize)) FROM master.dbo.sysusages u WHERE u.vdevno=d.vdevno),"
                                + " PHYSICALNAME=''{0}'', STATUS=d.status, MIRRORNAME=d.mirrorname, LOW=d.low, HIGH=d.high, DEVICENUM = d.vdevno, STATUS2=d.status2"
                                + " from master.dbo.sysdevices d"
                                + " where d.status2=8 and d.name like ''{0}'' and d.phyname like ''{1}''"
                                + " group by d.name order by {2}", args);
        getRSet().open(sql);
        while (getRSet().getNextRow()) {
            String[] data = getRSet().getColumnsAsArray();

            DatabaseDeviceSO so = new DatabaseDeviceSO(_conn, data[0]);
            so.setType("DBD");
            // Marked in-memory here, while open leaves the device kind alone and sets the SDC
            // instance name instead.
            so.setDatabaseDeviceType(IM_DATABASE_DEVICE);

            so.load(data);
            availableIMDevices.add(so);
        }
        getRSet().close(); // this make the connection available

        return availableIMDevices;
    }

    @Override
    public boolean enableCreate() {
        // Creation is offered only when the connection reports the SA role.
        return _conn.hasSARole();
    }

    /**
     * Doubles single quotes in string values placed inside quoted SQL literals.
     */
    private static Object quoteLiteral(Object value) {
        // Non-string values, null included, pass through unchanged; "a'b" becomes "a''b", so a
        // quote in a filter cannot end the quoted like literal.
        if (value instanceof String)
            return ((String) value).replace("'", "''");
        return value;
    }
}
