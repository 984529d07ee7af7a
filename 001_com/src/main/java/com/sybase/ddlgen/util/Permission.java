package com.sybase.ddlgen.util;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;

import java.sql.SQLException;

/**
 * The grant and revoke statements that recreate the permissions recorded in a database's
 * sysprotects: those on an object, or those given to a user or group.
 */
public class Permission {
  private Permission() {
  }

  /** The permissions granted on or revoked from the object with this id, for everyone. */
  public static String getPermissions(String dbName, String owner, String name, String objectID, ASConnection conn) {
    return statements(conn, "select p.action, p.protecttype, u.name, ? from " + dbName + ".dbo.sysprotects p, "
                            + dbName + ".dbo.sysusers u where p.id = ? and p.uid = u.uid order by p.action",
                      "OBJECT_PERMISSIONS_QUERY", owner + "." + name, Integer.valueOf(objectID));
  }

  /** The permissions on objects of the database granted to or revoked from the user or group. */
  public static String getPermissions(String dbName, String grantee, ASConnection conn) {
    return statements(conn, "select p.action, p.protecttype, u.name, o.name from " + dbName + ".dbo.sysprotects p, "
                            + dbName + ".dbo.sysusers u, " + dbName + ".dbo.sysobjects o "
                            + "where u.name = ? and p.uid = u.uid and o.id = p.id order by o.name, p.action",
                      "GRANTEE_PERMISSIONS_QUERY", grantee);
  }

  private static String statements(ASConnection conn, String query, String queryName, Object... values) {
    StringBuffer sb = new StringBuffer();
    ASResultSet rs = new ASResultSet(conn);
    try {
      rs.open(query, queryName, values);
      while (rs.getNextRow()) {
        String action = actionName(Integer.parseInt(rs.getColumnString(1)));
        if (action == null) {
          continue;
        }
        int protectType = Integer.parseInt(rs.getColumnString(2));
        String grantee = rs.getColumnString(3);
        String object = rs.getColumnString(4);
        if (protectType == 2) {
          sb.append("revoke ").append(action).append(" on ").append(object).append(" from ").append(grantee);
        }
        else {
          sb.append("grant ").append(action).append(" on ").append(object).append(" to ").append(grantee);
          if (protectType == 0) {
            sb.append(" with grant option");
          }
        }
        sb.append("\ngo \n\n");
      }
      rs.close();
    }
    catch (SQLException e) {
      new DDLBaseException("PRM1", e, DDLBaseException.ERROR);
    }
    return sb.toString();
  }

  /** The permission a sysprotects action number stands for; null for one without a grant. */
  static String actionName(int action) {
    switch (action) {
      case 151: return "references";
      case 193: return "select";
      case 195: return "insert";
      case 196: return "delete";
      case 197: return "update";
      case 224: return "execute";
      case 282: return "decrypt";
      default: return null;
    }
  }
}
