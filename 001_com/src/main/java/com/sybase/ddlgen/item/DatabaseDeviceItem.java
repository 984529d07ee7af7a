package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

import java.sql.SQLException;

/**
 * Builds the script for one database device from a raw row: disk init, an optional disk mirror,
 * the dsync attribute and the expansion policy.
 */
public class DatabaseDeviceItem extends DDLBaseItem {

    private static final int DEVICE_NAME = 0;

    private static final int PHYSICAL_NAME = 1;

    private static final int MIRROR_NAME = 2;

    private static final int DEVICE_SIZE = 3;

    private static final int STATUS = 4;

    private String _physicalName = "";

    private String _mirrorName;

    private String _size = "";

    private String _expansionPolicy;

    private int _status;

    // Controller type written for database devices.
    private static final String CONTROLLER_NUMBER = "0";

    // Raw data
    private String[] _columns;

    private boolean _isSerialWrites = false;

    /**
     * Status bit for serial writes. It is read only when the device has a mirror.
     */
    private final int STATUS_SERIAL_WRITES = 32; // 0x00000020

    // Dsync flag
    private final int DSYNC_FLAG = 16384; // 0x00004000

    public DatabaseDeviceItem() {
    }

    /**
     * Constructor
     * 
     * @param columns -
     *            raw values.
     * @param container -
     *            parent DatabaseDeviceContainer.
     * */
    public DatabaseDeviceItem(String[] columns, DDLBaseContainer container) {
        _parent = container;
        _columns = columns;
    }

    /**
     * Builds DatabaseDeviceItem.
     * 
     * @param dbConn -
     *            Identifies the current connection to the database.
     * @exception DDLBaseException
     * */
    public void open(ASConnection dbConn) throws DDLBaseException {
        // load must run first: getExpansionPolicy looks the device up by _name, and generateDDL
        // reads every field set by load and by the policy.
        load();
        _expansionPolicy = getExpansionPolicy(dbConn);
        _ddlString = generateDDL();
    }

    /**
     * Loads data into object.
     * 
     * @exception DDLBaseException
     * */
    private void load() throws DDLBaseException {
        // Columns are read by the fixed index constants above. An empty name, physical name or
        // size stops the build with an error. An empty status leaves _status at 0.
        _name = _columns[DEVICE_NAME];
        if (_name.equals("")) {
            throw new DDLBaseException("DBD51",
                    "DATABASE_DEVICE_NAME_NULL_ERROR", DDLBaseException.ERROR);
        }
        _physicalName = _columns[PHYSICAL_NAME];
        if (_physicalName.equals("")) {
            throw new DDLBaseException("DBD52",
                    "DATABASE_DEVICE_PHYNAME_NULL_ERROR",
                    DDLBaseException.ERROR, _name);
        }

        _mirrorName = _columns[MIRROR_NAME];
        _size = _columns[DEVICE_SIZE];
        if (_size.equals("")) {
            throw new DDLBaseException("DBD53",
                    "DATABASE_DEVICE_SIZE_NULL_ERROR", DDLBaseException.ERROR,
                    _name);
        }
        String status = _columns[STATUS];
        if (!status.equals("")) {
            // A status that is not a number throws NumberFormatException instead of
            // DDLBaseException.
            _status = new Integer(status).intValue();
        }

        // The serial-writes bit only matters for a mirror. Without a mirror name, _isSerialWrites
        // stays false.
        if (!_mirrorName.equals("")) {
            setWriteOption();
        }
    }

    /**
     * Gets the expansion policy of this device as an sp_dbextend command.
     * 
     * @return String returns the sp_dbextend command for this device, or an
     *         empty string if no policy is set or auto expansion does not
     *         apply to the given connection.
     * */
    private String getExpansionPolicy(ASConnection dbConn) {
        // Any failure ends in an empty result, so the device script is still produced, just
        // without a policy.
        String query = ""; //$NON-NLS-1$
        try {
            if (!dbConn.isAutoExpansionApplicable()) {
                return "";
            }
            String growby = ""; //$NON-NLS-1$
            String maxsize = ""; //$NON-NLS-1$
            String command = "";
            StringBuffer sb = new StringBuffer();

            query = ASQueryParser.parseQuery("sp_dbextend ''list'', "
                    + "''device'', " + "''{0}'' " //$NON-NLS-1$
                    , new String[] { _name });

            ASResultSet rs = new ASResultSet(dbConn);
            rs.open(query, "SP_EXTEND_DEV_POLICIES");

            while (rs.getNextRow()) {
                // The list may hold rows for other devices, so only rows for this device are kept.
                // A later growby or maxsize row replaces an earlier one.
                if (rs.getColumnString("name").equals(getName())) { //$NON-NLS-1$
                    if (rs.getColumnString("item").equals("growby")) //$NON-NLS-1$ //$NON-NLS-2$
                    {
                        growby = rs.getColumnString("value"); //$NON-NLS-1$
                    }
                    if (rs.getColumnString("item").equals("maxsize")) //$NON-NLS-1$ //$NON-NLS-2$
                    {
                        maxsize = rs.getColumnString("value"); //$NON-NLS-1$
                    }
                }
            }

            // growby is always passed before maxsize, so a missing growby is written as null to
            // keep maxsize second. For example, an empty growby and maxsize 500M give "null
            // ,'500M'", and both set give "'10M','500M'".
            if (!maxsize.equals("") || !growby.equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
                if (growby.equals("")) { //$NON-NLS-1$
                    command = "null ," + "'" + maxsize + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                } else if (maxsize.equals("")) { //$NON-NLS-1$ 
                    command = "'" + growby + "'"; //$NON-NLS-1$ //$NON-NLS-2$ 
                } else {
                    command = "'" + growby + "'" + "," + "'" + maxsize + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                }
            }

            if (command.equals("")) //$NON-NLS-1$
                return ""; //$NON-NLS-1$

            sb.append("sp_dbextend 'set', 'device'") //$NON-NLS-1$
            .append(", '").append(_name).append("', ").append(command); //$NON-NLS-1$ //$NON-NLS-2$
            // Each batch ends with go on its own line.
            sb.append("\n").append("go ").append("\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            return sb.toString();
        } catch (SQLException e) {
            new DDLBaseException("DBD55", e, DDLBaseException.ERROR);
        } catch (Exception e) {
            new DDLBaseException("DBD56", e, "INTERNAL_ERROR", //$NON-NLS-1$
                    DDLBaseException.FATAL);
        }
        return "";
    }

    /**
     * Sets the writes type for the database device
     */

    private void setWriteOption() {

        // For example, status 32 or 34 selects serial writes and status 2 does not.
        if ((_status & STATUS_SERIAL_WRITES) != 0) {
            _isSerialWrites = true;
        }
    }

    /**
     * Checks whether the device data is DSYNC.
     * 
     * @return true - if the DSYNC is turned ON, otherwise false
     */
    private boolean isDsyncOn() {
        // For example, status 16386 includes bit 16384, so dsync is written as true.
        return (_status & DSYNC_FLAG) != 0 ? true : false;
    }

    /*
     * Database device: disk init name = "pubs2", physname =
     * "/usr/local/syb/data/pubs2.dat", size =
     * "32768", cntrltype = 0 for information pubs2 has table sysdevices in
     * master database.
     */
    /**
     * Generates DDL String.
     * 
     * @return String returns ddl string.
     * */
    public String generateDDL() {
        // Script order is print, use master, disk init, optional disk mirror, dsync attribute,
        // then the expansion policy.
        StringBuffer sb = new StringBuffer("print '"); //$NON-NLS-1$

        sb.append(_name).append("'"); //$NON-NLS-1$
        sb.append("\n\n"); //$NON-NLS-1$

        // Ensure that the command is done from master database.
        sb.append("use master").append("\n").append("go ").append(//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                "\n\n");//$NON-NLS-1$

        sb.append("disk").append(" ").append("init "); //$NON-NLS-1$
        // DatabaseDevice init for this device.
        sb.append(" ") //$NON-NLS-1$
        .append("name ").append(" = ") //$NON-NLS-1$ //$NON-NLS-2$ 
        .append("'").append(_name).append("',\n") //$NON-NLS-1$ //$NON-NLS-2$
        .append("physname ").append(" = ").append("'").append(_physicalName) //$NON-NLS-1$ //$NON-NLS-2$
        .append("',\n").append("size ").append(" = '").append(_size).append(//$NON-NLS-1$ //$NON-NLS-2$
        "M',\n").append("cntrltype ").append(" = ").append(CONTROLLER_NUMBER)//$NON-NLS-1$ //$NON-NLS-2$
        .append("\n"); //$NON-NLS-1$

        sb.append("go ").append("\n\n");//$NON-NLS-1$ //$NON-NLS-2$

        // disk mirror is emitted only for a non-empty mirror name. writes is serial only when the
        // status bit was set, and noserial otherwise.
        if (!_mirrorName.equals("")) {//$NON-NLS-1$
            sb.append("disk").append(" ").append("mirror "); //$NON-NLS-1$
            // Database Device mirror for this device.
            sb.append("  ") //$NON-NLS-1$
            .append("name ").append(" = ") //$NON-NLS-1$ //$NON-NLS-2$
            .append("'").append(_name).append("' ,") //$NON-NLS-1$ //$NON-NLS-2$ 
            .append("  ").append("mirror ").append(" = ").append("'").append(//$NON-NLS-1$ //$NON-NLS-2$
                    _mirrorName).append("',\n");//$NON-NLS-1$

            String writes = "serial";
            if (!_isSerialWrites) {
                writes = "noserial";
            }
            sb.append("writes").append(" = ").append(writes).append("\n");//$NON-NLS-1$ //$NON-NLS-2$

            sb.append("go ").append("\n\n");//$NON-NLS-1$ //$NON-NLS-2$
        }
        // The master and master_companion devices get no sp_deviceattr dsync line.
        if (!_name.equals("master") && !_name.equals("master_companion")) {
            // Write the Dsync attribute of the device
            sb.append("sp_deviceattr").append(" '").append(_name).append(//$NON-NLS-1$ //$NON-NLS-2$
                    "', ").append("dsync").append(", ").append(//$NON-NLS-1$ //$NON-NLS-2$
                    isDsyncOn() ? "true" : "false").append("\n")//$NON-NLS-1$
                    .append("go ").append("\n\n");//$NON-NLS-1$ //$NON-NLS-2$
        }
        // DatabaseDeviceExpansionPolicy
        if (!_expansionPolicy.equals("")) {//$NON-NLS-1$
            sb.append(_expansionPolicy);
        }
        return sb.toString();
    }
}
