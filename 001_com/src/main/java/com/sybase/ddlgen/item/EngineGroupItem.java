/*
 * Turns one engine group row (engine list, group name) into a print line and one sp_addengine call
 * per engine. open sets the name and builds the DDL at once, with no further query.
 */
package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

/**
 * Builds the script for one engine group from its sysattributes row: one sp_addengine for each of
 * its engines.
 */
public class EngineGroupItem extends DDLBaseItem {
  /** The group's engine numbers, comma-separated. */
  private static final int ENGINES = 0;

  /**
   * Index of the group name, the row's second column.
   */
  private static final int GROUP_NAME = 1;

  private String[] _columns;

  public EngineGroupItem(String[] columns, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _name = _columns[GROUP_NAME];
    _ddlString = generateDDL();
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '");
    sb.append(_name).append("'").append("\n\n");
    // The engine list is split on commas, each piece is trimmed, and blank pieces are skipped. For
    // example, "0, 1,,2" gives sp_addengine 0, 1 and 2, each with the group's name.
    for (String engine : _columns[ENGINES].split(",")) {
      if (engine.trim().length() > 0) {
        sb.append("exec sp_addengine ").append(engine.trim()).append(", '").append(_name).append("'\n")
            .append("go ").append("\n\n");
      }
    }
    return sb.toString();
  }
}
