/*
 * Turns one syslogins row from LoginContainer into the script that recreates the login. open reads
 * the roles granted to the login's suid through sysloginroles joined to syssrvroles, then builds
 * the DDL once. generateDDL writes sp_addlogin with the placeholder password, one grant role per
 * role, and sp_locklogin when the status has the locked bit.
 */
package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the script for one login: sp_addlogin with its default database, language and full name,
 * the roles granted to it, and sp_locklogin when it is locked. The server keeps no password in
 * clear, so the script holds a placeholder password to be replaced.
 */
public class LoginItem extends DDLBaseItem {
  private static final int NAME = 0;
  private static final int SUID = 1;
  private static final int STATUS = 2;
  private static final int DBNAME = 3;
  private static final int LANGUAGE = 4;
  private static final int FULLNAME = 5;

  /** syslogins.status: the login is locked. */
  private static final int STATUS_LOCKED = 2;

  private static final String PASSWORD_PLACEHOLDER = "password";

  private String[] _columns;
  private List<String> _roles = new ArrayList<String>();

  public LoginItem(String[] columns, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _name = _columns[NAME];
    try {
      ASResultSet rs = new ASResultSet(dbConn);
      // The suid column is parsed into an Integer and bound as the parameter. Roles come back
      // sorted by name.
      rs.open("SELECT r.name FROM master.dbo.sysloginroles lr, master.dbo.syssrvroles r " +
              "WHERE lr.srid = r.srid AND lr.suid = ? ORDER BY r.name", "LOGIN_ROLES_QUERY", Integer.valueOf(_columns[SUID]));
      while (rs.getNextRow()) {
        _roles.add(rs.getColumnString(1));
      }
      rs.close();
    }
    catch (SQLException e) {
      // The item throws instead of only reporting the error, so a failed role lookup reaches the
      // caller of open.
      throw new DDLBaseException("L51", e, DDLBaseException.ERROR);
    }
    _ddlString = generateDDL();
  }

  /**
   * An empty value becomes the bare NULL, so the procedure gets no value for that argument, and
   * embedded quotes are doubled. For example, O'Brien becomes 'O''Brien'.
   */
  private static String quoted(String value) {
    return value.length() == 0 ? "NULL" : "'" + value.replace("'", "''") + "'";
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '");
    sb.append(_name).append("'").append("\n\n");
    sb.append("-- The server keeps no password in clear: replace '").append(PASSWORD_PLACEHOLDER).append("'.\n");
    // The arguments are passed by position: login name, password, default database, language, full
    // name.
    sb.append("exec sp_addlogin ").append(quoted(_name)).append(", ").append(quoted(PASSWORD_PLACEHOLDER))
        .append(", ").append(quoted(_columns[DBNAME])).append(", ").append(quoted(_columns[LANGUAGE]))
        .append(", ").append(quoted(_columns[FULLNAME])).append("\n").append("go ").append("\n\n");
    for (String role : _roles) {
      // Role and login names are written unquoted.
      sb.append("grant role ").append(role).append(" to ").append(_name).append("\n").append("go ").append("\n\n");
    }
    // An empty status skips the check; otherwise the locked bit is tested. For example, status 6
    // gives 6 & 2 = 2, so the login is locked again after it is created.
    if (_columns[STATUS].length() > 0 && (Integer.parseInt(_columns[STATUS]) & STATUS_LOCKED) != 0) {
      sb.append("exec sp_locklogin ").append(quoted(_name)).append(", 'lock'\n").append("go ").append("\n\n");
    }
    return sb.toString();
  }
}
