/*
 * Lists the groups of one database from its sysusers table, wraps each row in a GroupItem child,
 * then generates the DDL of all the children. As a top-level container it takes the database from
 * the global parameters or the connection's default, and filters group names by the object name as
 * a like pattern. As a sub-container it uses the parent's _name as the database and takes every
 * group. A top-level run that matches nothing reports GROUP_NOT_FOUND_ERROR.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.item.GroupItem;

import java.sql.SQLException;

/**
 * GroupContainer obtains the groups of a database (the -D or default database, or the parent's)
 * that match the object name, and assigns them to GroupItem objects. The permissions given to the
 * groups follow all the groups.
 */
public class GroupContainer extends DDLBaseContainer {
  /** The lowest uid of a group other than public. */
  private static final int FIRST_GROUP_UID = 16384;

  /** Constructor for this class. This is called in sub-container scenarios. */
  public GroupContainer(DDLBaseContainer cont) {
    _parent = cont;
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public GroupContainer() {
  }

  /** Creates a GroupItem for each matching group and generates their DDL. */
  public void open(ASConnection conn) {
    String dbName;
    // "%" matches every name under like, so a sub-container, which never replaces it, takes all
    // the groups.
    String objName = "%";
    if (_parent == null) {
      objName = ignorePatternCharacters(_ddlGlobalParameters.getObjectName());
      dbName = _ddlGlobalParameters.getDatabaseName();
      if (dbName == null) {
        dbName = getDefaultDatabaseName(conn);
      }
    }
    else {
      // A sub-container reads the database name from its parent container's _name.
      dbName = _parent._name;
    }
    ASResultSet rsQuery = new ASResultSet(conn);
    try {
      // parseQuery puts dbName into {0}, so the catalog read is that database's and not the
      // connection's current one. uid = gid keeps group rows, and the lower bound leaves out
      // public, as the constant states. Ordering by name keeps the output order stable.
      rsQuery.open(ASQueryParser.parseQuery("SELECT name FROM {0}.dbo.sysusers WHERE uid = gid AND uid >= ? " +
                                            "AND name like ? ORDER BY name", new String[] {dbName}),
                   "GROUPS_QUERY", Integer.valueOf(FIRST_GROUP_UID), objName);
      while (rsQuery.getNextRow()) {
        // Each row, holding only the group name, goes to a GroupItem with the database name;
        // addChild also receives the connection.
        addChild(new GroupItem(rsQuery.getColumnsAsArray(), dbName, this), conn);
      }
      rsQuery.close();
    }
    catch (SQLException e) {
      new DDLBaseException("GRP1", e, DDLBaseException.ERROR);
    }
    // Only a top-level container treats an empty result as an error. The message names
    // dbName.objectName, with "%" when no object name was given.
    if (_children.size() == 0 && _parent == null) {
      new DDLBaseException("GRP2", "GROUP_NOT_FOUND_ERROR", DDLBaseException.ERROR,
                           dbName + "." + (_ddlGlobalParameters.getObjectName() == null ? "%" : _ddlGlobalParameters.getObjectName()));
    }
    generateDDLs();
  }
}
