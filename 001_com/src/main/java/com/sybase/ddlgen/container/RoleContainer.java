/*
 * Lists the server roles in master.dbo.syssrvroles whose names match the object name, wraps each
 * row in a RoleItem child, then generates the DDL. Only a top-level constructor exists, so the
 * name filter always applies and an empty result always reports ROLE_NOT_FOUND_ERROR.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.item.RoleItem;

import java.sql.SQLException;

/**
 * RoleContainer obtains the roles that match the object name from master.dbo.syssrvroles and
 * assigns them to RoleItem objects.
 */
public class RoleContainer extends DDLBaseContainer {
  /** Constructor for the class. This is called for top-level container scenarios. */
  public RoleContainer() {
  }

  /** Creates a RoleItem for each matching role and generates their DDL. */
  public void open(ASConnection conn) {
    ASResultSet rsQuery = new ASResultSet(conn);
    try {
      // The columns come back as name, srid, password, the order RoleItem reads as NAME, SRID and
      // PASSWORD.
      rsQuery.open("SELECT name, srid, password FROM master.dbo.syssrvroles WHERE name like ? ORDER BY name", "ROLES_QUERY",
                   ignorePatternCharacters(_ddlGlobalParameters.getObjectName()));
      while (rsQuery.getNextRow()) {
        addChild(new RoleItem(rsQuery.getColumnsAsArray(), this), conn);
      }
      rsQuery.close();
    }
    catch (SQLException e) {
      new DDLBaseException("R1", e, DDLBaseException.ERROR);
    }
    // With no parent check, an empty result is always an error.
    if (_children.size() == 0) {
      new DDLBaseException("R2", "ROLE_NOT_FOUND_ERROR", DDLBaseException.ERROR, _ddlGlobalParameters.getObjectName());
    }
    generateDDL();
  }
}
