/*
 * Writes grant and revoke statements from a database's sysprotects through two entry points that
 * share append. The object form reads the rows of one object id with the grantee names. The
 * grantee form reads that user's or group's object rows, naming each object owner.name, and then
 * their command rows, with id 0 and no object. append turns the action number into a permission
 * name with actionName, skips unknown actions and column-level rows, and writes one statement
 * each. A failed query ends the read, and the statements built so far are returned.
 */
package com.sybase.ddlgen.util;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;

import java.sql.SQLException;

/**
 * Writes the grant and revoke statements that rebuild the permissions of a database's
 * sysprotects: those on one object, or those given to one user or group. A row whose columns
 * bitmap names single columns (bit 0 clear) is not a whole-object permission and is left out.
 */
public class Permission {
  /** sysprotects.protecttype */
  private static final int GRANT_WITH_GRANT = 0;
  /**
   * A protecttype of 2 writes revoke ... from, 0 writes grant ... with grant option, and any other
   * value a plain grant.
   */
  private static final int REVOKE = 2;

  private Permission() {
  }

  /** The permissions granted or revoked on the object with the given id. */
  public static String getPermissions(String dbName, String owner, String name, String objectID, ASConnection conn) {
    StringBuffer sb = new StringBuffer();
    try {
      ASResultSet rs = new ASResultSet(conn);
      rs.open(ASQueryParser.parseQuery("SELECT u.name, p.action, p.protecttype, p.columns " +
                                       "FROM {0}.dbo.sysprotects p, {0}.dbo.sysusers u " +
                                       "WHERE p.id = ? AND p.uid = u.uid ORDER BY u.name, p.action", new String[] {dbName}),
              "OBJECT_PERMISSIONS_QUERY", Integer.valueOf(objectID));
      while (rs.getNextRow()) {
        // The object is written as owner.name and the grantee is the sysusers name.
        append(sb, rs.getColumnString(2), rs.getColumnString(3), rs.getColumnString(4), owner + "." + name, rs.getColumnString(1));
      }
      rs.close();
    }
    catch (SQLException e) {
      // After a failure, sb still holds the statements appended before it, and those are returned.
      new DDLBaseException("PERM1", e, DDLBaseException.ERROR);
    }
    return sb.toString();
  }

  /** The permissions given to the user or group, on objects and on commands. */
  public static String getPermissions(String dbName, String grantee, ASConnection conn) {
    StringBuffer sb = new StringBuffer();
    try {
      ASResultSet rs = new ASResultSet(conn);
      rs.open(ASQueryParser.parseQuery("SELECT o.name, ou.name, p.action, p.protecttype, p.columns " +
                                       "FROM {0}.dbo.sysprotects p, {0}.dbo.sysusers u, {0}.dbo.sysobjects o, {0}.dbo.sysusers ou " +
                                       "WHERE u.name = ? AND p.uid = u.uid AND p.id = o.id AND o.uid = ou.uid " +
                                       "ORDER BY ou.name, o.name, p.action", new String[] {dbName}),
              "USER_OBJECT_PERMISSIONS_QUERY", grantee);
      while (rs.getNextRow()) {
        append(sb, rs.getColumnString(3), rs.getColumnString(4), rs.getColumnString(5),
               rs.getColumnString(2) + "." + rs.getColumnString(1), grantee);
      }
      // The same result set is reopened for the command permissions, the rows whose id is 0.
      rs.open(ASQueryParser.parseQuery("SELECT p.action, p.protecttype FROM {0}.dbo.sysprotects p, {0}.dbo.sysusers u " +
                                       "WHERE u.name = ? AND p.uid = u.uid AND p.id = 0 ORDER BY p.action", new String[] {dbName}),
              "USER_COMMAND_PERMISSIONS_QUERY", grantee);
      while (rs.getNextRow()) {
        // A null object writes no "on" clause, and an empty columns value is never tested, since
        // the test needs two characters.
        append(sb, rs.getColumnString(1), rs.getColumnString(2), "", null, grantee);
      }
      rs.close();
    }
    catch (SQLException e) {
      new DDLBaseException("PERM2", e, DDLBaseException.ERROR);
    }
    return sb.toString();
  }

  /** One statement; object is null for a command permission. */
  private static void append(StringBuffer sb, String action, String protectType, String columns, String object, String grantee) {
    String name = actionName(Integer.parseInt(action));
    // columns is read as hex, and its first two digits are parsed as a byte; bit 0 clear skips the
    // row. For example, "01" gives 1 & 1 = 1, so the row is kept, and "06" gives 0, so it is
    // skipped. An unknown action also skips the row.
    if (name == null || (columns.length() >= 2 && (Integer.parseInt(columns.substring(0, 2), 16) & 1) == 0)) {
      return;
    }
    int type = Integer.parseInt(protectType);
    // Only protecttype 2 revokes; every other value grants, and only type 0 adds the grant option.
    sb.append(type == REVOKE ? "revoke " : "grant ").append(name);
    if (object != null) {
      sb.append(" on ").append(object);
    }
    sb.append(type == REVOKE ? " from " : " to ").append(grantee);
    if (type == GRANT_WITH_GRANT) {
      sb.append(" with grant option");
    }
    sb.append("\n").append("go ").append("\n\n");
  }

  /** The permission that a sysprotects action number stands for. */
  private static String actionName(int action) {
    // Actions not listed return null, and append then skips the row.
    switch (action) {
      case 151: return "references";
      case 193: return "select";
      case 195: return "insert";
      case 196: return "delete";
      case 197: return "update";
      case 224: return "execute";
      case 198: return "create table";
      case 203: return "create database";
      case 207: return "create view";
      case 221: return "create trigger";
      case 222: return "create procedure";
      case 233: return "create default";
      case 236: return "create rule";
      default: return null;
    }
  }
}
