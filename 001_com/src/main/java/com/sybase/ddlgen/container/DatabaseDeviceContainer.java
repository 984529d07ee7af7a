package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.item.DatabaseDeviceItem;

import java.sql.SQLException;

/**
 * The database devices (sysdevices rows of controller type 0 that are not dump devices), each as
 * a DatabaseDeviceItem; the size is given in megabytes.
 */
public class DatabaseDeviceContainer extends DDLBaseContainer {

    public DatabaseDeviceContainer(DDLBaseContainer cont) {
        _parent = cont;
        cont.adopt(this);
    }

    public DatabaseDeviceContainer() {
    }

    public void open(ASConnection conn) {
        String objName = _parent != null ? "%" : ignorePatternCharacters(_ddlGlobalParameters.getObjectName());
        ASResultSet rsQuery = new ASResultSet(conn);
        try {
            rsQuery.open(ASQueryParser.parseQuery("SELECT name, phyname, isnull(mirrorname, ''''), "
                + "(high - low + 1) * @@maxpagesize / 1048576, status FROM master.dbo.sysdevices "
                + "WHERE cntrltype = 0 AND status & 2 = 2 AND name like ''{0}'' ORDER BY name",
                new String[] { objName }), "DATABASE_DEVICE_QUERY");
            while (rsQuery.getNextRow()) {
                DatabaseDeviceItem item = new DatabaseDeviceItem(rsQuery.getColumnsAsArray(), this);
                DDLThread thread = _threadPool.getFreeThread();
                if (thread != null) {
                    thread.setItem(item);
                } else {
                    item.open(conn);
                }
                _children.addElement(item);
            }
            rsQuery.close();
        } catch (SQLException e) {
            new DDLBaseException("DBD1", e, DDLBaseException.ERROR);
        } catch (DDLBaseException e) {
            // Recorded when it was made.
        }
        if (_children.size() == 0 && _parent == null) {
            new DDLBaseException("DBD2", "DATABASE_DEVICE_NOT_FOUND_ERROR", DDLBaseException.ERROR, objName);
        }
        generateDDL();
    }
}
