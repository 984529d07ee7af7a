/*
 * Resolves which database, owner and table pattern to search, lists the matching user tables from
 * that database's sysobjects joined to sysusers, and makes each row a TableItem child before
 * generating all the DDL. A top-level container parses the object name. A sub-container takes
 * every table of its parent's database. _name is set to the database so that the items and
 * sub-containers can use it. isFiltered lets the items skip keys, indexes or foreign keys as -F
 * asks.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.item.TableItem;

import java.sql.SQLException;

/**
 * TableContainer obtains the user tables that match the object name (database.owner.table,
 * owner.table in the -D or default database, or table) or, as a sub-container, all the user tables
 * of its parent's database, and assigns them to TableItem objects. The foreign keys follow all the
 * tables, so that the tables they reference exist when they run.
 */
public class TableContainer extends DDLBaseContainer {
  /** Constructor for this class. This is called in sub-container scenarios. */
  public TableContainer(DDLBaseContainer cont) {
    _parent = cont;
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public TableContainer() {
  }

  /** Creates a TableItem for each matching table and generates their DDL. */
  public void open(ASConnection conn) {
    String dbName;
    String owner = "%";
    String tableName = "%";
    String wanted = null;
    if (_parent == null) {
      String objName = _ddlGlobalParameters.getObjectName() == null ? "%" : _ddlGlobalParameters.getObjectName();
      // A limit of -1 keeps empty parts. For example, "pubs.dbo.titles" gives database pubs, owner
      // dbo and table titles. "dbo.titles" gives owner dbo in the -D or default database.
      // "pubs..titles" gives ["pubs", "", "titles"], so the owner stays "%".
      String[] parts = objName.split("\\.", -1);
      tableName = ignorePatternCharacters(parts[parts.length - 1]);
      // An empty owner part leaves owner as "%", which matches any owner.
      if (parts.length > 1 && parts[parts.length - 2].length() > 0) {
        owner = ignorePatternCharacters(parts[parts.length - 2]);
      }
      // The database part is substituted into {0} as a name, not matched with like, so it is not
      // passed through ignorePatternCharacters.
      dbName = parts.length > 2 ? parts[0] : _ddlGlobalParameters.getDatabaseName();
      if (dbName == null) {
        dbName = getDefaultDatabaseName(conn);
      }
      // wanted is the full name for the not-found message. With three or more parts it is the
      // object name as given; otherwise dbName is prefixed, so "titles" becomes "pubs.titles".
      wanted = parts.length > 2 ? objName : dbName + "." + objName;
    }
    else {
      dbName = _parent._name;
    }
    // _name holds the database name, the value that sub-containers of this one read as
    // _parent._name.
    _name = dbName;

    ASResultSet rsQuery = new ASResultSet(conn);
    try {
      // Columns are table name, owner name and object id, the order that TableItem reads as NAME,
      // OWNER and ID. Rows are sorted by owner, then table.
      rsQuery.open(ASQueryParser.parseQuery("SELECT o.name, u.name, o.id FROM {0}.dbo.sysobjects o, {0}.dbo.sysusers u " +
                                            "WHERE o.uid = u.uid AND o.type = ''U'' AND u.name like ? AND o.name like ? " +
                                            "ORDER BY u.name, o.name", new String[] {dbName}),
                   "USER_TABLES_QUERY", owner, tableName);
      while (rsQuery.getNextRow()) {
        addChild(new TableItem(rsQuery.getColumnsAsArray(), dbName, this), conn);
      }
      rsQuery.close();
    }
    catch (SQLException e) {
      new DDLBaseException("U1", e, DDLBaseException.ERROR);
    }

    if (_children.size() == 0 && _parent == null) {
      new DDLBaseException("U2", "TABLE_NOT_FOUND_ERROR", DDLBaseException.ERROR, wanted);
    }
    generateDDLs();
  }

  /** True when -F leaves out the dependent objects of the type (KC keys, I indexes, RI foreign keys). */
  public boolean isFiltered(String type) {
    // Delegates to the global parameters, which hold the -F choices.
    return _ddlGlobalParameters.isFiltered(type);
  }
}
