/*
 * Lists the logins in master.dbo.syslogins whose names match, wraps each row in a LoginItem child,
 * then generates the DDL. A top-level container filters by the object name as a like pattern; a
 * sub-container takes every login. When a top-level run finds nothing, it reports
 * LOGIN_NOT_FOUND_ERROR.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.item.LoginItem;

import java.sql.SQLException;

/**
 * LoginContainer obtains the logins that match the object name from master.dbo.syslogins and
 * assigns them to LoginItem objects.
 */
public class LoginContainer extends DDLBaseContainer {
  /** Constructor for this class. This is called in sub-container scenarios. */
  public LoginContainer(DDLBaseContainer cont) {
    _parent = cont;
  }

  /** Constructor for the class. This is called for top-level container scenarios. */
  public LoginContainer() {
  }

  /** Creates a LoginItem for each matching login and generates their DDL. */
  public void open(ASConnection conn) {
    // A sub-container uses "%" and so takes every login.
    String objName = _parent == null ? ignorePatternCharacters(_ddlGlobalParameters.getObjectName()) : "%";
    ASResultSet rsQuery = new ASResultSet(conn);
    try {
      // The select list's order (name, suid, status, dbname, language, fullname) must match
      // LoginItem's column indexes 0 to 5.
      rsQuery.open("SELECT name, suid, status, dbname, language, fullname FROM master.dbo.syslogins " +
                   "WHERE name like ? ORDER BY name", "LOGINS_QUERY", objName);
      while (rsQuery.getNextRow()) {
        addChild(new LoginItem(rsQuery.getColumnsAsArray(), this), conn);
      }
      rsQuery.close();
    }
    catch (SQLException e) {
      new DDLBaseException("L1", e, DDLBaseException.ERROR);
    }
    if (_children.size() == 0 && _parent == null) {
      new DDLBaseException("L2", "LOGIN_NOT_FOUND_ERROR", DDLBaseException.ERROR, _ddlGlobalParameters.getObjectName());
    }
    generateDDL();
  }
}
