/*
 * Turns one syssrvroles row into the script that recreates the role. open reads the role's class-8
 * rows from master.dbo.sysattributes, joined to syssrvroles on object_info1 for the other role's
 * name, and sorts them into contained roles and exclusive ones. generateDDL writes create role,
 * then a grant role for each contained role, then an alter role ... add exclusive for each
 * exclusivity. The stored password never appears; only a placeholder is written when one exists.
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
 * Builds the script for one role: create role, with a placeholder password when the role has
 * one (the server keeps none in clear), the roles it contains (grant role) and the roles it is
 * mutually exclusive with (alter role ... add exclusive membership | activation).
 */
public class RoleItem extends DDLBaseItem {
  private static final int NAME = 0;
  private static final int SRID = 1;
  private static final int PASSWORD = 2;

  private static final String PASSWORD_PLACEHOLDER = "password";

  private String[] _columns;
  private List<String> _contained = new ArrayList<String>();
  private List<String> _exclusive = new ArrayList<String>();

  public RoleItem(String[] columns, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _name = _columns[NAME];
    // The srid column is parsed once and bound as the object of the attribute rows.
    Integer srid = Integer.valueOf(_columns[SRID]);
    try {
      ASResultSet rs = new ASResultSet(dbConn);
      // sysattributes class 8: attribute 2 a role this one contains, 0 and 1 exclusive membership and activation
      rs.open("SELECT r.name, a.attribute FROM master.dbo.sysattributes a, master.dbo.syssrvroles r " +
              "WHERE a.class = 8 AND a.object = ? AND r.srid = a.object_info1 ORDER BY a.attribute, r.name",
              "ROLE_ATTRIBUTES_QUERY", srid);
      while (rs.getNextRow()) {
        // The attribute is compared as text. For "2", the named role is contained by this one. For
        // "0", the entry is "membership name"; any other value gives "activation name". For
        // example, a row (r1, 0) later yields "alter role x add exclusive membership r1".
        String attribute = rs.getColumnString(2);
        if (attribute.equals("2")) {
          _contained.add(rs.getColumnString(1));
        } else {
          _exclusive.add((attribute.equals("0") ? "membership " : "activation ") + rs.getColumnString(1));
        }
      }
      rs.close();
    }
    catch (SQLException e) {
      throw new DDLBaseException("R51", e, DDLBaseException.ERROR);
    }
    _ddlString = generateDDL();
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '");
    sb.append(_name).append("'").append("\n\n");
    // A non-empty password column only means the role has a password. Its value is never written;
    // the placeholder is written instead.
    if (_columns[PASSWORD].length() > 0) {
      sb.append("-- The server keeps no password in clear: replace '").append(PASSWORD_PLACEHOLDER).append("'.\n");
      sb.append("create role ").append(_name).append(" with passwd '").append(PASSWORD_PLACEHOLDER).append("'\n");
    } else {
      sb.append("create role ").append(_name).append("\n");
    }
    sb.append("go ").append("\n\n");
    // Contained roles are granted before the exclusivity statements, and both follow the go after
    // create role. The lists keep the query's order, by attribute and then by name.
    for (String role : _contained) {
      sb.append("grant role ").append(role).append(" to ").append(_name).append("\n").append("go ").append("\n\n");
    }
    for (String exclusive : _exclusive) {
      sb.append("alter role ").append(_name).append(" add exclusive ").append(exclusive).append("\n").append("go ").append("\n\n");
    }
    return sb.toString();
  }
}
