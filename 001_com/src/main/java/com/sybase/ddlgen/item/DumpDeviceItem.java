package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

/**
 * Builds one sp_addumpdevice call for a dump device from a raw row.
 */
public class DumpDeviceItem extends DDLBaseItem {

    private static final int DEVICE_NAME = 0;

    private static final int PHYSICAL_NAME = 1;

    private static final int DEVICE_SIZE = 2;

    private static final int CNTRL_TYPE = 3;

    private String _physicalName = "";

    private String _size = "";

    private int _cntrlType;

    // Raw data
    private String[] _columns;

    public DumpDeviceItem() {
    }

    /**
     * Constructor
     * 
     * @param columns -
     *            raw values.
     * @param container -
     *            parent DumpDeviceContainer.
     * */
    public DumpDeviceItem(String[] columns, DDLBaseContainer container) {
        _parent = container;
        _columns = columns;
    }

    /**
     * Builds DumpDeviceItem.
     * 
     * @param dbConn -
     *            Identifies the current connection to the database.
     * @exception DDLBaseException
     * */
    public void open(ASConnection dbConn) throws DDLBaseException {
        load();
        _ddlString = generateDDL();
    }

    /**
     * Loads data into object.
     * 
     * @exception DDLBaseException
     * */
    private void load() throws DDLBaseException {
        _name = _columns[DEVICE_NAME];
        if (_name.equals("")) { //$NON-NLS-1$
            new DDLBaseException("DPD51",//$NON-NLS-1$
                    "DUMP_DEVICE_NAME_NULL_ERROR", DDLBaseException.ERROR); //$NON-NLS-1$
        }
        _physicalName = _columns[PHYSICAL_NAME];
        if (_physicalName.equals("")) { //$NON-NLS-1$
            new DDLBaseException("DPD52",//$NON-NLS-1$
                    "DUMP_DEVICE_PHYNAME_NULL_ERROR",//$NON-NLS-1$
                    DDLBaseException.ERROR, _name);
        }
        _size = _columns[DEVICE_SIZE];
        if (_size.equals("")) { //$NON-NLS-1$
            new DDLBaseException("DPD53",//$NON-NLS-1$
                    "DUMP_DEVICE_SIZE_NULL",//$NON-NLS-1$
                    DDLBaseException.ERROR, _name);
        }
        // An empty controller type leaves _cntrlType at 0, which selects archive database below. A
        // non-numeric value throws NumberFormatException.
        String controllertype = _columns[CNTRL_TYPE];
        if (!controllertype.equals("")) { //$NON-NLS-1$
            _cntrlType = new Integer(controllertype).intValue();
        }
    }

    /**
     * Generates DDL String.
     * 
     * @return String returns ddl string.
     * */
    public String generateDDL() {

        // sp_addumpdevice disk || tape, name, phyname

        StringBuffer sb = new StringBuffer("print '"); //$NON-NLS-1$
        sb.append(_name).append("'"); //$NON-NLS-1$
        sb.append("\n"); //$NON-NLS-1$
        sb.append("exec ").append(" ").append("sp_addumpdevice ").append( //$NON-NLS-1$
                " '");//$NON-NLS-1$
        // The name is checked before the controller type. tapedump1, or a type above 2, is tape.
        // Type 2 is disk. Any other value, including 0, 1 and negatives, is archive database.
        if (_name.equals("tapedump1")) { //$NON-NLS-1$
            sb.append("tape");//$NON-NLS-1$
        } else if (_cntrlType > 2) {
            sb.append("tape");//$NON-NLS-1$
        } else if (_cntrlType == 2) {
            sb.append("disk");//$NON-NLS-1$
        } else {// Backup Server API device.

            sb.append("archive database");//$NON-NLS-1$
        }
        sb.append("'").append(" , ").append("'").append(_name).append("'"//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                ).append(" , ").append("'").append(_physicalName).append("'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Tape devices also get their size.
        if (_cntrlType > 2 || _name.equals("tapedump1")) {
            sb.append(", ").append(_size);//$NON-NLS-1$
        }

        sb.append("\n").append("go ").append("\n");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return sb.toString();
    }
}
