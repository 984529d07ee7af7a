package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLThread;
import com.sybase.ddlgen.item.GroupItem;

import java.sql.SQLException;

/**
 * The groups of a database (sysusers rows whose uid is their gid, from 16384 up), each as a
 * GroupItem, followed by the permissions given to them.
 */
public class GroupContainer extends DDLBaseContainer {

    private StringBuffer _dependencies = new StringBuffer();

    public GroupContainer(DDLBaseContainer cont) {
        _parent = cont;
        cont.adopt(this);
    }

    public GroupContainer() {
    }

    /** Adds the permission statements of one group, written after all the groups. */
    public synchronized void setDependencyString(String dependency) {
        _dependencies.append(dependency);
    }

    public void open(ASConnection conn) {
        String dbName;
        String groupName;
        if (_parent == null) {
            dbName = _ddlGlobalParameters.getDatabaseName();
            if (dbName == null) {
                dbName = getDefaultDatabaseName(conn);
            }
            groupName = ignorePatternCharacters(_ddlGlobalParameters.getObjectName());
        } else {
            dbName = _parent._name;
            groupName = "%";
        }
        ASResultSet rsQuery = new ASResultSet(conn);
        try {
            rsQuery.open(ASQueryParser.parseQuery("SELECT name FROM {0}.dbo.sysusers "
                + "WHERE uid = gid AND uid >= 16384 AND name like ''{1}'' ORDER BY name",
                new String[] { dbName, groupName }), "GROUP_QUERY");
            while (rsQuery.getNextRow()) {
                GroupItem item = new GroupItem(rsQuery.getColumnsAsArray(), dbName, this);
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
            new DDLBaseException("GRP1", e, DDLBaseException.ERROR);
        } catch (DDLBaseException e) {
            // Recorded when it was made.
        }
        if (_children.size() == 0 && _parent == null) {
            new DDLBaseException("GRP2", "GROUP_NOT_FOUND_ERROR", DDLBaseException.ERROR, dbName + ".." + groupName);
        }
        generateDDL();
        _ddlString = _ddlString + _dependencies;
    }
}
