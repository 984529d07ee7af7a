package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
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
  public GroupContainer(DDLBaseContainer parent) {
    _parent = parent;
    setDDLGlobalParameters(parent._ddlGlobalParameters);
  }

  public GroupContainer() {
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
    }
    else {
      dbName = _parent._name;
      groupName = "%";
    }
    ASResultSet rs = new ASResultSet(conn);
    try {
      rs.open("SELECT name FROM " + dbName + ".dbo.sysusers WHERE uid = gid AND uid >= 16384 AND name like ? ORDER BY name",
              "GROUP_QUERY", groupName);
      while (rs.getNextRow()) {
        GroupItem item = new GroupItem(rs.getColumnsAsArray(), dbName, this);
        DDLThread thread = _threadPool.getFreeThread();
        if (thread != null) {
          thread.setItem(item);
        }
        else {
          item.open(conn);
        }
        _children.addElement(item);
      }
      rs.close();
    }
    catch (SQLException e) {
      new DDLBaseException("GRP1", e, DDLBaseException.ERROR);
    }
    catch (DDLBaseException e) {
      // logged when it was made
    }
    if (_children.size() == 0 && _parent == null) {
      new DDLBaseException("GRP2", "GROUP_NOT_FOUND_ERROR", DDLBaseException.ERROR, dbName + ".." + groupName);
    }
    generateDDLs();
  }

  /** Adds the permission statements of one group, written after all the groups. */
  public void setDependencyString(String ddl) {
    synchronized (_dependencyString) {
      _dependencyString.append(ddl);
    }
  }
}
