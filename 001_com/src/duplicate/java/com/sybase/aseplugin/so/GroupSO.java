package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.ColumnPermission;
import com.sybase.aseplugin.util.perm.ESPPermission;
import com.sybase.aseplugin.util.perm.EncryptionKeyPermission;
import com.sybase.aseplugin.util.perm.GroupCommand;
import com.sybase.aseplugin.util.perm.ProcedurePermission;
import com.sybase.aseplugin.util.perm.PublicCommand;
import com.sybase.aseplugin.util.perm.TablePermission;
import com.sybase.aseplugin.util.perm.ViewPermission;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Loads and edits one database group. Membership queries and the sp_addgroup, sp_dropgroup and
 * sp_changegroup calls run through the inherited connection. The set* methods read sysprotects
 * into permission objects that the getters then hand out. Each loader replaces only its own
 * fields, so a caller must run a loader before reading the matching getter. Until then the getters
 * return the empty vectors made at construction, or null for the two command fields. Each query
 * method opens the inherited result set and closes it after its last row, so these calls should
 * not be interleaved.
 */
public class GroupSO extends ASEBaseItemSO {

  /**
   * Name that isPublic compares against after trimming. It is also used as a literal user name in
   * the public-permission queries, and as the target group when changeGroup moves a user out of
   * this group.
   */
  public static final String PUBLIC = "public";

  /**
   * Object permissions held by this group itself, rebuilt by setPermissionLists(boolean). In field
   * order, each list holds only TablePermission, ProcedurePermission, ViewPermission,
   * ESPPermission or EncryptionKeyPermission entries.
   */
  private Vector _tablePermissionList = new Vector();
  private Vector _procedurePermissionList = new Vector();
  private Vector _viewPermissionList = new Vector();
  private Vector _espPermissionList = new Vector();
  private Vector _encryptionKeyPermissionList = new Vector();

  /**
   * The same five kinds of lists, rebuilt by setGroupPermissionLists from the grants of the user
   * named public, not of this group.
   */
  private Vector _tableGroupPermissionList = new Vector();
  private Vector _procedureGroupPermissionList = new Vector();
  private Vector _viewGroupPermissionList = new Vector();
  private Vector _espGroupPermissionList = new Vector();
  private Vector _encryptionKeyGroupPermissionList = new Vector();

  /**
   * Per-column permissions for one table, rebuilt by the three-argument setPermissionLists. Each
   * list has one entry per table column: the first list for this group, the second for public.
   */
  private Vector _columnGroupPermissionList = new Vector();
  private Vector _columnPublicPermissionList = new Vector();

  /**
   * Maps "owner.table" to the object id string; getTableList clears and refills this same table on
   * every call.
   */
  private Hashtable _tableHT = new Hashtable();

  /**
   * Built by setGroupCommand and setPublicCommand respectively. Null until those run, and left
   * unchanged when their query returns no row.
   */
  private GroupCommand _groupCommand;

  private PublicCommand _publicCommand;

  /**
   * Database name copied from the grandparent DatabaseSO at construction and spliced unquoted into
   * every {0}.dbo or {1}.dbo prefix below.
   */
  private String _dbName = "";

  protected static final int NAME = 0;

  /**
   * Grandparent of this group; its useDB runs before each system procedure call.
   */
  private DatabaseSO _databaseSO;

  /**
   * The parent must be a GroupsCtrSO whose own parent is a DatabaseSO; otherwise the cast below
   * throws ClassCastException before the database name is read.
   */
  public GroupSO(ASConnection conn, String name, GroupsCtrSO parentSO) {

    super(conn, name, parentSO);
    _databaseSO = (DatabaseSO) getGrandParent();
    _dbName = _databaseSO.getName();
  }

  /**
   * Same setup without a name; the database is resolved the same way, so the grandparent rule
   * holds here too.
   */
  public GroupSO(ASConnection conn, GroupsCtrSO parentSO) {

    super(conn, parentSO);
    _databaseSO = (DatabaseSO) getGrandParent();
    _dbName = _databaseSO.getName();

  }

  /**
   * Returns UserSO members of this group, sorted by member name. The first UNION branch joins
   * master.dbo.syslogins on suid, so it only yields members that map to a login. The second branch
   * adds a member named guest with suid -1, with a constant third column in place of a login name.
   * Both branches keep rows whose gid matches the named group and drop rows where uid equals gid,
   * the same test fillDialogList uses to pick out group rows.
   */
  public List getUsers() throws SQLException {
    Vector users = new Vector();

    String sql = SQLs.getString("select a.name, b.name, l.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, master.dbo.syslogins l where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid  and l.suid=a.suid "
        + "UNION select a.name, b.name,'''' from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid and a.name = ''guest'' and a.suid = -1 order by 1",
        _dbName, quoteLiteral(getName()));

    _rset.open(sql);

    // fill the list of users for this database
    DatabaseSO databaseSO = (DatabaseSO) getGrandParent();

    while (_rset.getNextRow()) {

      String[] attrValues = _rset.getColumnsAsArray();
      // Each member becomes a UserSO under the database, not under this group. It is typed "USR"
      // and loaded with the three selected values: member name, group name and login name.
      UserSO us = new UserSO(_conn, attrValues[0], databaseSO);
      us.setType("USR");
      us.load(attrValues);

      users.add(us);
    }

    _rset.close();
    // A new Vector is built on every call, so callers may keep or change it without touching this
    // object.
    return users;
  }

  /**
   * Creates the group on the server, with the name quote-doubled inside the sp_addgroup literal.
   * The owning database's useDB runs first because the procedure call names no database, unlike
   * the queries in this class, which all prefix {0}.dbo.
   */
  public void create() throws SQLException {

    _databaseSO.useDB();
    String sql = SQLs.getString("exec sp_addgroup ''{0}'' ", quoteLiteral(getName()));

    _conn.executeCommand(sql);

  }

  /**
   * Drops the group the same way create adds it: useDB on the owning database, then sp_dropgroup
   * with the quote-doubled name.
   */
  public void remove() throws SQLException {

    _databaseSO.useDB();
    String sql = SQLs.getString("sp_dropgroup ''{0}'' ", quoteLiteral(getName()));

    _conn.executeCommand(sql);
  }

  /**
   * The name is trimmed before comparing, so " public " counts as public. The match is
   * case-sensitive, so "Public" does not.
   */
  public boolean isPublic() {
    return getName().trim().equals(PUBLIC);
  }

  /**
   * Doubles each single quote so the value stays inside a '...' SQL literal; for example O'Neil
   * becomes O''Neil. A null value comes back null.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Returns 0 when this group is public and the given mask unchanged otherwise. For example, 9
   * stays 9 for a group named staff and becomes 0 for public. setGroupPermissionLists,
   * setPublicCommand and the public column entries pass their masks through here.
   */
  public int getState(int iValue) {
    if (isPublic()) {
      return 0;
    }
    else {
      return iValue;
    }
  }

  /**
   * Lists member names of this group, one single-element Vector per row, sorted by name. Unlike
   * getUsers there is no syslogins join, so members without a login are listed too.
   */
  public Vector fillTableList() throws SQLException {
    Vector list = new Vector();
    String sql = SQLs.getString("select a.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b where b.name=''{1}'' and a.gid=b.gid and a.uid!=a.gid order by 1 ", _dbName, quoteLiteral(getName()));

    _rset.open(sql);

    while (_rset.getNextRow()) {

      // get the member user name
      Vector v = new Vector();
      v.addElement(_rset.getColumnString(1));

      list.addElement(v);
    }

    _rset.close();

    return list;

  }

  /**
   * Lists users outside this group with their current group, as two-element Vectors [user, group].
   * Alias b is this group; a is any user whose gid differs from b's and whose uid differs from its
   * own gid. Alias c is the row whose gid equals its uid for a's gid, which supplies a's group
   * name. A user whose gid has no such row drops out of the join.
   */
  public Vector fillDialogList() throws SQLException {
    Vector list = new Vector();

    String sql = SQLs.getString("select a.name, c.name from {0}.dbo.sysusers a, {0}.dbo.sysusers b, {0}.dbo.sysusers c where b.name=''{1}'' and a.gid!=b.gid and a.uid!=a.gid and c.gid=a.gid and c.gid=c.uid order by 1",
        _dbName, quoteLiteral(getName()));

    _rset.open(sql);

    while (_rset.getNextRow()) {

      // get the user name and its group name
      Vector v = new Vector();
      v.addElement(_rset.getColumnString(1));

      v.addElement(_rset.getColumnString(2));

      list.addElement(v);
    }

    _rset.close();

    return list;

  }

  /**
   * Delegates to Utility.getVectorToArray with the given Vector as is, so the row vectors above
   * can be turned into an array.
   */
  public String[] getVectorToArray(Vector list) {
    return Utility.getVectorToArray(list);
  }

  /**
   * Moves user s with sp_changegroup: into public when b is true, into this group otherwise. The
   * owning database's useDB runs first, as in create. Both the group name and the user name are
   * quote-doubled, so a user called O'Neil reaches the procedure as 'O''Neil'.
   */
  public void changeGroup(String s, boolean b) throws SQLException {

    _databaseSO.useDB();

    String sql;

    if (b == true) {
      sql = SQLs.getString("sp_changegroup ''{0}'', ''{1}'' ", PUBLIC, quoteLiteral(s));
      _conn.executeCommand(sql);
    }
    else {
      sql = SQLs.getString("sp_changegroup ''{0}'', ''{1}'' ", quoteLiteral(getName()), quoteLiteral(s));
      _conn.executeCommand(sql);
    }

  }

  /**
   * Rebuilds the five *GroupPermissionList fields from the object grants of the user named public,
   * whatever this group is called. One query returns every object of type S, U, P, V, XP or EK,
   * each with eight protecttype subquery columns. Each row is sent by its trimmed type into one
   * list. Every mask goes through getState, so when this group is public all granted and
   * grant-option bits come out as 0, while the revoke flags are kept.
   */
  public void setGroupPermissionLists(boolean vers) throws SQLException {
    // Fresh Vectors rather than clear(), so a Vector that a caller already got from a getter keeps
    // its earlier contents.
    _tableGroupPermissionList = new Vector();
    _procedureGroupPermissionList = new Vector();
    _viewGroupPermissionList = new Vector();
    _espGroupPermissionList = new Vector();
    _encryptionKeyGroupPermissionList = new Vector();

    // Choice masks for setChoiceOfCol, in the bit layout this method uses. 47 is 1|2|4|8|0x20
    // (select, insert, delete, update, reference). 15 is the four view bits 1|2|4|8. 16 is the
    // execute bit 0x10. 65 is 0x40|1 (alter encryption key and select).
    int tablePrivileges = 47, procedurePrivileges = 16, viewPrivileges = 15, espPrivileges = 16, encryptionKeyPrivileges = 65;

    // With vers true the table mask becomes 175, which is 47|0x80 and so adds the decrypt bit; the
    // other masks stay as set.
    if (vers == true) {
      tablePrivileges = 175;
    }

    // Result columns are 1 name, 2 id, 3 trimmed type, 4 creation date and 5 owner name. Then come
    // the protecttype subqueries read below: 6 select, 7 insert, 8 delete, 9 update, 10 execute,
    // 11 reference, 12 alter encryption key, 13 decrypt. A subquery only counts a sysprotects row
    // when the first byte of its columns value has bit 0 set. A null columns value is taken as
    // 0x1, so it always counts. The constant PUBLIC, not this group's name, fills the user
    // placeholder.
    String sql = SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", PUBLIC, _dbName)
        + SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", PUBLIC, _dbName);

    // The result set stays open across the whole loop and is closed only after the last row.
    getRSet().open(sql);

    // fill the permission lists; protecttype 0 = grant with grant option, 1 = grant, 2 = revoke
    while (getRSet().getNextRow()) {
      // Name and owner are read before dispatch and passed to setIdentity, so two objects with the
      // same name under different owners become separate entries.
      String name = getRSet().getColumnString(1);
      String owner = getRSet().getColumnString(5);

      // The type is compared exactly, and the SQL trims it so a padded one-letter type such as "S
      // " equals "S". Types S and U both become TablePermission entries.
      if (getRSet().getColumnString(3).compareTo("S") == 0 || getRSet().getColumnString(3).compareTo("U") == 0) {
        // Bit layout shared by every branch: select 1, insert 2, delete 4, update 8, execute 0x10,
        // reference 0x20, alter encryption key 0x40, decrypt 0x80. For example, select read as 1
        // and update read as 0 give iGranted = 1|8 = 9 and iGrantOption = 8.
        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;
        boolean bRevokedInsert = false;
        boolean bRevokedDelete = false;
        boolean bRevokedUpdate = false;
        boolean bRevokedReference = false;
        boolean bRevokedDecrypt = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          // An empty value leaves the bit clear and the revoke flag false. Integer.parseInt throws
          // NumberFormatException on a non-numeric value. A number other than 0, 1 or 2 changes
          // nothing.
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) insert
        if (getRSet().getColumnString(7).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
            iGranted = iGranted | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
            iGranted = iGranted | 2;
            iGrantOption = iGrantOption | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
            bRevokedInsert = true;
        }

        // 3) delete
        if (getRSet().getColumnString(8).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
            iGranted = iGranted | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
            iGranted = iGranted | 4;
            iGrantOption = iGrantOption | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
            bRevokedDelete = true;
        }

        // 4) update
        if (getRSet().getColumnString(9).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
            iGranted = iGranted | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
            iGranted = iGranted | 8;
            iGrantOption = iGrantOption | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
            bRevokedUpdate = true;
        }

        // 5) reference
        if (getRSet().getColumnString(11).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(11)) == 1) {
            iGranted = iGranted | 0x20;
          }
          else if (Integer.parseInt(getRSet().getColumnString(11)) == 0) {
            iGranted = iGranted | 0x20;
            iGrantOption = iGrantOption | 0x20;
          }
          else if (Integer.parseInt(getRSet().getColumnString(11)) == 2)
            bRevokedReference = true;
        }

        // 6) decrypt
        if (getRSet().getColumnString(13).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(13)) == 1) {
            iGranted = iGranted | 0x80;
          }
          else if (Integer.parseInt(getRSet().getColumnString(13)) == 0) {
            iGranted = iGranted | 0x80;
            iGrantOption = iGrantOption | 0x80;
          }
          else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
            bRevokedDecrypt = true;
        }

        // Both masks pass through getState but the revoke flags do not, so for public the entry
        // shows no grants yet still records revokes. The six initialize*Revoke calls match the six
        // columns read above.
        TablePermission tp = new TablePermission(getState(iGranted), isPublic(), getState(iGrantOption));
        tp.setIdentity(name, owner);
        tp.initializeSelectRevoke(bRevokedSelect);
        tp.initializeInsertRevoke(bRevokedInsert);
        tp.initializeDeleteRevoke(bRevokedDelete);
        tp.initializeUpdateRevoke(bRevokedUpdate);
        tp.initializeReferenceRevoke(bRevokedReference);
        tp.initializeDecryptRevoke(bRevokedDecrypt);

        // The choice mask depends only on vers, never on the row.
        tp.setChoiceOfCol(tablePrivileges);

        _tableGroupPermissionList.addElement(tp);
      }
      else if (getRSet().getColumnString(3).compareTo("V") == 0) {

        // Views read the same four columns as tables (select, insert, delete, update), but not
        // reference or decrypt.
        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;
        boolean bRevokedInsert = false;
        boolean bRevokedDelete = false;
        boolean bRevokedUpdate = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) insert
        if (getRSet().getColumnString(7).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
            iGranted = iGranted | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
            iGranted = iGranted | 2;
            iGrantOption = iGrantOption | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
            bRevokedInsert = true;
        }

        // 3) delete
        if (getRSet().getColumnString(8).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
            iGranted = iGranted | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
            iGranted = iGranted | 4;
            iGrantOption = iGrantOption | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
            bRevokedDelete = true;
        }

        // 4) update
        if (getRSet().getColumnString(9).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
            iGranted = iGranted | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
            iGranted = iGranted | 8;
            iGrantOption = iGrantOption | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
            bRevokedUpdate = true;
        }

        // Same getState masking as the table branch; the choice mask is the fixed 15.
        ViewPermission vp = new ViewPermission(getState(iGranted), isPublic(), getState(iGrantOption));
        vp.setIdentity(name, owner);
        vp.initializeSelectRevoke(bRevokedSelect);
        vp.initializeInsertRevoke(bRevokedInsert);
        vp.initializeDeleteRevoke(bRevokedDelete);
        vp.initializeUpdateRevoke(bRevokedUpdate);

        vp.setChoiceOfCol(viewPrivileges);

        _viewGroupPermissionList.addElement(vp);

      }
      else if (getRSet().getColumnString(3).compareTo("P") == 0) {
        // Procedures read only column 10 and set only the 0x10 bit, so both of their masks are
        // either 0 or 0x10.
        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedExecute = false;

        // 10) execute
        if (getRSet().getColumnString(10).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
            iGranted = iGranted | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
            iGranted = iGranted | 0x10;
            iGrantOption = iGrantOption | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
            bRevokedExecute = true;
        }

        ProcedurePermission tp = new ProcedurePermission(getState(iGranted), isPublic(), getState(iGrantOption));
        tp.setIdentity(name, owner);
        tp.initializeExecuteRevoke(bRevokedExecute);

        tp.setChoiceOfCol(procedurePrivileges);

        _procedureGroupPermissionList.addElement(tp);

      }
      else if (getRSet().getColumnString(3).compareTo("XP") == 0) {
        // Handled the same way as the P branch; only the permission class and the target list
        // differ.
        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedExecute = false;

        // 10) execute
        if (getRSet().getColumnString(10).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
            iGranted = iGranted | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
            iGranted = iGranted | 0x10;
            iGrantOption = iGrantOption | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
            bRevokedExecute = true;
        }

        ESPPermission tp = new ESPPermission(getState(iGranted), isPublic(), getState(iGrantOption));
        tp.setIdentity(name, owner);
        tp.initializeExecuteRevoke(bRevokedExecute);

        tp.setChoiceOfCol(espPrivileges);

        _espGroupPermissionList.addElement(tp);

      }
      else if (getRSet().getColumnString(3).compareTo("EK") == 0) {
        // Encryption keys read select from column 6 and alter encryption key from column 12. Their
        // masks therefore use only bits 1 and 0x40, the same bits as the 65 choice mask.
        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;
        boolean bRevokedAlterENCKEYKEY = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) alter encrykey
        if (getRSet().getColumnString(12).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(12)) == 1) {
            iGranted = iGranted | 0x40;
          }
          else if (Integer.parseInt(getRSet().getColumnString(12)) == 0) {
            iGranted = iGranted | 0x40;
            iGrantOption = iGrantOption | 0x40;
          }
          else if (Integer.parseInt(getRSet().getColumnString(12)) == 2)
            bRevokedAlterENCKEYKEY = true;
        }

        EncryptionKeyPermission tp = new EncryptionKeyPermission(getState(iGranted), isPublic(), getState(iGrantOption));
        tp.setIdentity(name, owner);
        tp.initializeSelectRevoke(bRevokedSelect);
        tp.initializeAlterEncryptionKeyRevoke(bRevokedAlterENCKEYKEY);

        tp.setChoiceOfCol(encryptionKeyPrivileges);

        _encryptionKeyGroupPermissionList.addElement(tp);
      }
    }

    // Closing here releases the shared result set for the next query method.
    getRSet().close();
  }

  /**
   * Rebuilds the five non-group lists the way setGroupPermissionLists builds its lists, but from
   * this group's own grants. The quote-doubled group name fills the user placeholder. The masks
   * reach the permission constructors as read, without getState, so a public group keeps its bits
   * here.
   */
  public void setPermissionLists(boolean vers) throws SQLException {
    _tablePermissionList = new Vector();
    _procedurePermissionList = new Vector();
    _viewPermissionList = new Vector();
    _espPermissionList = new Vector();
    _encryptionKeyPermissionList = new Vector();

    // Computed once and passed to every permission built in the loop.
    boolean bPublic = isPublic();
    int tablePrivileges = 47, procedurePrivileges = 16, viewPrivileges = 15, espPrivileges = 16, encryptionKeyPrivileges = 65;

    if (vers == true) {
      tablePrivileges = 175;

    }

    // Quote-doubled once and reused for all nine pattern pieces; for example a group named o'brien
    // appears as 'o''brien' in each subquery.
    String groupName = quoteLiteral(getName());
    // Same column layout as in setGroupPermissionLists; only the user name inside the subqueries
    // differs.
    String sql = SQLs.getString("select o.name, o.id, ltrim(rtrim(o.type)), convert(datetime, o.crdate), u.name", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=193 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=195 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=196 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=197 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=224 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=151 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=355 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString(", (select protecttype from {1}.dbo.sysprotects p, {1}.dbo.sysusers u where p.id=o.id and p.uid=u.uid and u.name=''{0}'' and p.action=353 and (convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)", groupName, _dbName)
        + SQLs.getString("  from {1}.dbo.sysobjects o, {1}.dbo.sysusers u where o.type in (''S'',''U'',''P'',''V'',''XP'',''EK'') and u.uid=o.uid order by 1", groupName, _dbName);

    getRSet().open(sql);

    // fill the permission lists
    while (getRSet().getNextRow()) {

      // Unlike the group loader, name and owner are read inside each branch, so a row of an
      // unmatched type reads nothing further.
      if (getRSet().getColumnString(3).compareTo("S") == 0 || getRSet().getColumnString(3).compareTo("U") == 0) {
        String name = getRSet().getColumnString(1);
        String owner = getRSet().getColumnString(5);

        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;
        boolean bRevokedInsert = false;
        boolean bRevokedDelete = false;
        boolean bRevokedUpdate = false;
        boolean bRevokedReference = false;
        boolean bRevokedDecrypt = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) insert
        if (getRSet().getColumnString(7).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
            iGranted = iGranted | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
            iGranted = iGranted | 2;
            iGrantOption = iGrantOption | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
            bRevokedInsert = true;
        }

        // 3) delete
        if (getRSet().getColumnString(8).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
            iGranted = iGranted | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
            iGranted = iGranted | 4;
            iGrantOption = iGrantOption | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
            bRevokedDelete = true;
        }

        // 4) update
        if (getRSet().getColumnString(9).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
            iGranted = iGranted | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
            iGranted = iGranted | 8;
            iGrantOption = iGrantOption | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
            bRevokedUpdate = true;
        }

        // 5) reference
        if (getRSet().getColumnString(11).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(11)) == 1) {
            iGranted = iGranted | 0x20;
          }
          else if (Integer.parseInt(getRSet().getColumnString(11)) == 0) {
            iGranted = iGranted | 0x20;
            iGrantOption = iGrantOption | 0x20;
          }
          else if (Integer.parseInt(getRSet().getColumnString(11)) == 2)
            bRevokedReference = true;
        }

        // 6) decrypt
        if (getRSet().getColumnString(13).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(13)) == 1) {
            iGranted = iGranted | 0x80;
          }
          else if (Integer.parseInt(getRSet().getColumnString(13)) == 0) {
            iGranted = iGranted | 0x80;
            iGrantOption = iGrantOption | 0x80;
          }
          else if (Integer.parseInt(getRSet().getColumnString(13)) == 2)
            bRevokedDecrypt = true;
        }

        // Raw masks here, where setGroupPermissionLists passes the same values through getState.
        TablePermission tp = new TablePermission(iGranted, bPublic, iGrantOption);
        tp.setIdentity(name, owner);
        tp.initializeSelectRevoke(bRevokedSelect);
        tp.initializeInsertRevoke(bRevokedInsert);
        tp.initializeDeleteRevoke(bRevokedDelete);
        tp.initializeUpdateRevoke(bRevokedUpdate);
        tp.initializeReferenceRevoke(bRevokedReference);
        tp.initializeDecryptRevoke(bRevokedDecrypt);

        tp.setChoiceOfCol(tablePrivileges);

        _tablePermissionList.addElement(tp);
      }

      else if (getRSet().getColumnString(3).compareTo("V") == 0) {

        String name = getRSet().getColumnString(1);
        String owner = getRSet().getColumnString(5);

        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;
        boolean bRevokedInsert = false;
        boolean bRevokedDelete = false;
        boolean bRevokedUpdate = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) insert
        if (getRSet().getColumnString(7).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
            iGranted = iGranted | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 0) {
            iGranted = iGranted | 2;
            iGrantOption = iGrantOption | 2;
          }
          else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
            bRevokedInsert = true;
        }

        // 3) delete
        if (getRSet().getColumnString(8).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
            iGranted = iGranted | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
            iGranted = iGranted | 4;
            iGrantOption = iGrantOption | 4;
          }
          else if (Integer.parseInt(getRSet().getColumnString(8)) == 2)
            bRevokedDelete = true;
        }

        // 4) update
        if (getRSet().getColumnString(9).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
            iGranted = iGranted | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
            iGranted = iGranted | 8;
            iGrantOption = iGrantOption | 8;
          }
          else if (Integer.parseInt(getRSet().getColumnString(9)) == 2)
            bRevokedUpdate = true;
        }

        // View entries use the 15 mask even when vers is true; only the table mask depends on
        // vers.
        ViewPermission vp = new ViewPermission(iGranted, bPublic, iGrantOption);
        vp.setIdentity(name, owner);
        vp.initializeSelectRevoke(bRevokedSelect);
        vp.initializeInsertRevoke(bRevokedInsert);
        vp.initializeDeleteRevoke(bRevokedDelete);
        vp.initializeUpdateRevoke(bRevokedUpdate);

        vp.setChoiceOfCol(viewPrivileges);

        _viewPermissionList.addElement(vp);
      }

      else if (getRSet().getColumnString(3).compareTo("P") == 0) {
        String name = getRSet().getColumnString(1);
        String owner = getRSet().getColumnString(5);

        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedExecute = false;

        // 10) execute
        if (getRSet().getColumnString(10).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
            iGranted = iGranted | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
            iGranted = iGranted | 0x10;
            iGrantOption = iGrantOption | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
            bRevokedExecute = true;
        }

        // Same execute-only logic as the group loader: masks are 0 or 0x10, and the choice mask is
        // 16.
        ProcedurePermission tp = new ProcedurePermission(iGranted, bPublic, iGrantOption);
        tp.setIdentity(name, owner);
        tp.initializeExecuteRevoke(bRevokedExecute);

        tp.setChoiceOfCol(procedurePrivileges);

        _procedurePermissionList.addElement(tp);
      }
      else if (getRSet().getColumnString(3).compareTo("XP") == 0) {
        String name = getRSet().getColumnString(1);
        String owner = getRSet().getColumnString(5);

        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedExecute = false;

        // 10) execute
        if (getRSet().getColumnString(10).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
            iGranted = iGranted | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
            iGranted = iGranted | 0x10;
            iGrantOption = iGrantOption | 0x10;
          }
          else if (Integer.parseInt(getRSet().getColumnString(10)) == 2)
            bRevokedExecute = true;
        }

        ESPPermission tp = new ESPPermission(iGranted, bPublic, iGrantOption);
        tp.setIdentity(name, owner);
        tp.initializeExecuteRevoke(bRevokedExecute);

        tp.setChoiceOfCol(espPrivileges);

        _espPermissionList.addElement(tp);
      }
      else if (getRSet().getColumnString(3).compareTo("EK") == 0) {
        String name = getRSet().getColumnString(1);
        String owner = getRSet().getColumnString(5);

        int iGranted = 0;
        int iGrantOption = 0;
        boolean bRevokedSelect = false;

        // 12) alter encryption key
        boolean bRevokedAlterENCKEYKEY = false;

        // 1) select
        if (getRSet().getColumnString(6).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
            iGranted = iGranted | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
            iGranted = iGranted | 1;
            iGrantOption = iGrantOption | 1;
          }
          else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
            bRevokedSelect = true;
        }

        // 2) alter encrykey
        if (getRSet().getColumnString(12).length() != 0) {
          if (Integer.parseInt(getRSet().getColumnString(12)) == 1) {
            iGranted = iGranted | 0x40;
          }
          else if (Integer.parseInt(getRSet().getColumnString(12)) == 0) {
            iGranted = iGranted | 0x40;
            iGrantOption = iGrantOption | 0x40;
          }
          else if (Integer.parseInt(getRSet().getColumnString(12)) == 2)
            bRevokedAlterENCKEYKEY = true;
        }

        // Select and alter encryption key are the only two revoke flags for keys, matching the two
        // columns read above.
        EncryptionKeyPermission tp = new EncryptionKeyPermission(iGranted, bPublic, iGrantOption);
        tp.setIdentity(name, owner);
        tp.initializeSelectRevoke(bRevokedSelect);
        tp.initializeAlterEncryptionKeyRevoke(bRevokedAlterENCKEYKEY);

        tp.setChoiceOfCol(encryptionKeyPrivileges);

        _encryptionKeyPermissionList.addElement(tp);
      }

    }

    getRSet().close();

  }

  /**
   * Getters return the live field Vector. After the next loader call the field points to a new
   * Vector, so a reference taken earlier keeps the old data.
   */
  public Vector getTableGroupPermissionList() {
    return _tableGroupPermissionList;
  }

  public Vector getProcedureGroupPermissionList() {
    return _procedureGroupPermissionList;
  }

  public Vector getViewGroupPermissionList() {
    return _viewGroupPermissionList;
  }

  public Vector getEspGroupPermissionList() {
    return _espGroupPermissionList;
  }

  public Vector getEncryptionKeyGroupPermissionList() {
    return _encryptionKeyGroupPermissionList;
  }

  public Vector getTablePermissionList() {
    return _tablePermissionList;
  }

  public Vector getProcedurePermissionList() {
    return _procedurePermissionList;
  }

  public Vector getViewPermissionList() {
    return _viewPermissionList;
  }

  public Vector getEspPermissionList() {
    return _espPermissionList;
  }

  public Vector getEncryptionKeyPermissionList() {
    return _encryptionKeyPermissionList;
  }

  /**
   * Empty until the three-argument setPermissionLists runs for some table; they then hold that
   * table's columns only.
   */
  public Vector getColumnGroupPermissionList() {
    return _columnGroupPermissionList;
  }

  public Vector getColumnPublicPermissionList() {
    return _columnPublicPermissionList;
  }

  /**
   * The same name is used as the {0} or {1} database prefix in every query here.
   */
  public String getDatabaseName() {
    return _dbName;
  }

  /**
   * Builds _groupCommand from sysprotects rows with id 0 for this group's uid. Seven columns are
   * read in order: database, create default, create procedure, create rule, create table, create
   * view, create encryption key. They set bits 1, 2, 4, 8, 0x10, 0x20 and 0x40. Only protecttype 1
   * sets a bit and only 2 sets a revoke flag; any other value leaves both unchanged.
   */
  public void setGroupCommand(boolean vers) throws SQLException {
    int commandPrivileges;

    // 127 is all seven bits (0x7F). Outside master the database bit 1 is dropped, giving 126. With
    // vers false the 0x40 bit is dropped as well, giving 63 in master and 62 elsewhere.
    if (vers == true) {
      if (_dbName.equals("master"))
        commandPrivileges = 127;
      else
        commandPrivileges = 126;

    }
    else {
      if (_dbName.equals("master"))
        commandPrivileges = 63;
      else
        commandPrivileges = 62;
    }

    int iGranted = 0;
    boolean bRevokedDatabase = false;
    boolean bRevokedDefault = false;
    boolean bRevokedProcedure = false;
    boolean bRevokedRule = false;
    boolean bRevokedTable = false;
    boolean bRevokedView = false;
    boolean bRevokedCreateEncryptionKey = false;

    // The outer query selects sysusers rows named with the quote-doubled group name. Each subquery
    // correlates on that row's uid.
    String sql = SQLs.getString("select (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", _dbName, getName())
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=354)", _dbName, getName())
        + SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", _dbName, quoteLiteral(getName()));

    getRSet().open(sql);

    // The command is built inside the loop, so when no row matches, _groupCommand keeps its
    // previous value, null on first use.
    while (getRSet().getNextRow()) {
      // 1) database

      if (getRSet().getColumnString(1).length() != 0) {
        // As in the object loaders, an empty value is skipped and a non-numeric one makes
        // Integer.parseInt throw.
        if (Integer.parseInt(getRSet().getColumnString(1)) == 1) {
          iGranted = iGranted | 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(1)) == 2)
          bRevokedDatabase = true;
      }

      // 2) create default
      if (getRSet().getColumnString(2).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(2)) == 1) {
          iGranted = iGranted | 2;

        }
        else if (Integer.parseInt(getRSet().getColumnString(2)) == 2)
          bRevokedDefault = true;
      }

      // 3) create procedure
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          iGranted = iGranted | 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2)
          bRevokedProcedure = true;
      }

      // 4) create rule
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          iGranted = iGranted | 8;

        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2)
          bRevokedRule = true;
      }

      // 5) create table
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          iGranted = iGranted | 0x10;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2)
          bRevokedTable = true;
      }

      // 6) create view
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          iGranted = iGranted | 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
          bRevokedView = true;
      }

      // 7) create encryption key
      if (getRSet().getColumnString(7).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
          iGranted = iGranted | 0x40;

        }
        else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
          bRevokedCreateEncryptionKey = true;
      }

      // Unlike setPublicCommand, the mask is passed without getState, so a public group keeps its
      // granted bits here.
      _groupCommand = new GroupCommand(iGranted, isPublic());
      _groupCommand.initializeDatabaseRevoke(bRevokedDatabase);
      _groupCommand.initializeDefaultRevoke(bRevokedDefault);
      _groupCommand.initializeProcedureRevoke(bRevokedProcedure);
      _groupCommand.initializeRuleRevoke(bRevokedRule);
      _groupCommand.initializeTableRevoke(bRevokedTable);
      _groupCommand.initializeViewRevoke(bRevokedView);
      _groupCommand.initializeCreateEncryptionKeyRevoke(bRevokedCreateEncryptionKey);

      // Choice mask chosen above from vers and from whether the database is master.
      _groupCommand.setChoiceOfCol(commandPrivileges);

    }

    getRSet().close();
  }

  /**
   * Builds _publicCommand from the same seven id-0 columns, read for the user named public
   * whatever this group is called. The granted mask goes through getState, so it is 0 when this
   * group itself is public, while the revoke flags are kept.
   */
  public void setPublicCommand(boolean vers) throws SQLException {
    int createPrivileges;

    if (vers == true) {
      if (_dbName.equals("master"))
        createPrivileges = 127;
      else
        createPrivileges = 126;

    }
    else {
      if (_dbName.equals("master"))
        createPrivileges = 63;
      else
        createPrivileges = 62;
    }

    int iGranted = 0;
    boolean bRevokedDatabase = false;
    boolean bRevokedDefault = false;
    boolean bRevokedProcedure = false;
    boolean bRevokedRule = false;
    boolean bRevokedTable = false;
    boolean bRevokedView = false;
    boolean bRevokedCreateEncryptionKey = false;

    // Same column order and bits as setGroupCommand. The constant PUBLIC is the user name here, so
    // it is not passed through quoteLiteral.
    String sql = SQLs.getString("select (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=203)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=233)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=222)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=236)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=198)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=207)", _dbName, PUBLIC)
        + SQLs.getString(", (select protecttype from {0}.dbo.sysprotects where id=0 and uid=u.uid and action=354)", _dbName, PUBLIC)
        + SQLs.getString("  from {0}.dbo.sysusers u where u.name=''{1}'' ", _dbName, PUBLIC);

    getRSet().open(sql);

    // As in setGroupCommand, when no row comes back _publicCommand stays as it was.
    while (getRSet().getNextRow()) {
      // 1) database
      if (getRSet().getColumnString(1).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(1)) == 1) {
          iGranted = iGranted | 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(1)) == 2)
          bRevokedDatabase = true;
      }

      // 2) create default
      if (getRSet().getColumnString(2).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(2)) == 1) {
          iGranted = iGranted | 2;

        }
        else if (Integer.parseInt(getRSet().getColumnString(2)) == 2)
          bRevokedDefault = true;
      }

      // 3) create procedure
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          iGranted = iGranted | 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2)
          bRevokedProcedure = true;
      }

      // 4) create rule
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          iGranted = iGranted | 8;

        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2)
          bRevokedRule = true;
      }

      // 5) create table
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          iGranted = iGranted | 0x10;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2)
          bRevokedTable = true;
      }

      // 6) create view
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          iGranted = iGranted | 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2)
          bRevokedView = true;
      }

      // 7) create encryption key
      if (getRSet().getColumnString(7).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(7)) == 1) {
          iGranted = iGranted | 0x40;

        }
        else if (Integer.parseInt(getRSet().getColumnString(7)) == 2)
          bRevokedCreateEncryptionKey = true;
      }

      _publicCommand = new PublicCommand(getState(iGranted), isPublic());
      _publicCommand.initializeDatabaseRevoke(bRevokedDatabase);
      _publicCommand.initializeDefaultRevoke(bRevokedDefault);
      _publicCommand.initializeProcedureRevoke(bRevokedProcedure);
      _publicCommand.initializeRuleRevoke(bRevokedRule);
      _publicCommand.initializeTableRevoke(bRevokedTable);
      _publicCommand.initializeViewRevoke(bRevokedView);
      _publicCommand.initializeCreateEncryptionKeyRevoke(bRevokedCreateEncryptionKey);

    }

    getRSet().close();
  }

  public GroupCommand getGroupCommand() {
    return _groupCommand;
  }

  public PublicCommand getPublicCommand() {
    return _publicCommand;
  }

  /**
   * Builds a one-element row [name], the same shape as each row fillTableList returns.
   */
  public Vector rowByName(String name) {
    Vector item = new Vector();
    item.addElement(name);
    return item;
  }

  /**
   * Builds a two-element row [name, public], the [user, group] shape of fillDialogList rows with
   * public as the group.
   */
  public Vector rowByNamePublic(String name) {
    Vector item = new Vector();
    item.addElement(name);
    item.addElement(PUBLIC);
    return item;
  }

  /**
   * The only attribute is the group name.
   */
  public Object[] getAttributes() {
    return new String[] { getName() };
  }

  /**
   * Database-qualified name; for example group staff in database sales gives "sales.staff".
   */
  public String getFullyQualifiedName() {
    return _dbName + "." + getName();
  }

  /**
   * Localized label looked up by the key DISP_GROUP_TEXT.
   */
  public String getDisplayType() {
    return MessageText.getString("DISP_GROUP_TEXT");
  }

  /**
   * Returns the "owner.name" keys of all S and U objects in this group's database. The SQL sorts
   * by name, but the Enumeration follows Hashtable order, so callers get no defined order. The ids
   * stay in _tableHT as String values.
   */
  public Enumeration getTableList() throws SQLException {
    _tableHT.clear();

    String sql = SQLs.getString("select o.name, o.id, u.name from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.type in (''S'',''U'') and u.uid=o.uid order by 1", getDatabaseName());

    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      // The key is owner + "." + name, so a table titles owned by dbo is stored as "dbo.titles"
      // with its id string. A repeated key overwrites the earlier id.
      _tableHT.put(getRSet().getColumnString(3) + "." + getRSet().getColumnString(1), getRSet().getColumnString(2));
    }

    getRSet().close();

    // The keys come from the shared _tableHT, which the next call clears and refills, so a caller
    // should finish reading before calling again.
    return _tableHT.keys();
  }

  /**
   * Looks up the server by the connection's display name; getDatabaseBO then finds a database by
   * name under it.
   */
  public ServerBO getServerBO() {
    return ContainerViewBO.getServerBO(getConnection().getDisplayName());
  }

  public DatabaseBO getDatabaseBO(String name) {
    return ContainerViewBO.getDatabaseBO(getServerBO(), name);
  }

  /**
   * Builds per-column permissions for table owner.table. _columnGroupPermissionList gets this
   * group's entries and _columnPublicPermissionList gets public's, one entry per column each, in
   * the order ColumnsCtrSO returns. Permission rows for both users are fetched once up front and
   * then scanned in full for every column.
   */
  public void setPermissionLists(String table, String owner, int vers) throws SQLException {
    // Positions inside each row Vector that Utility.getColsPermission returns. The local NAME
    // hides the class constant of the same name.
    int NAME = 0, USER = 1, TYPE = 2, PRIVILEGE = 3, GRANTOR = 4, COLUMN = 5, OPTION = 6;
    _columnGroupPermissionList = new Vector();
    _columnPublicPermissionList = new Vector();

    // This group's rows come first, with public's rows appended. When this group is public, both
    // calls ask for public, so each row appears twice. That is harmless: bits are ORed in and
    // flags are only ever set to true.
    Vector v = Utility.getColsPermission(_conn, getDatabaseName(), owner + "." + table, getName());
    v.addAll(Utility.getColsPermission(_conn, getDatabaseName(), owner + "." + table, PUBLIC));

    // The owning DatabaseSO is found through the server and database objects rather than through
    // _databaseSO. A TableSO for owner.table is built under it so that ColumnsCtrSO can list its
    // columns.
    DatabaseSO parentSO = (DatabaseSO) getDatabaseBO(getDatabaseName()).getSO();
    ColumnsCtrSO colsCtrSO = new ColumnsCtrSO(getConnection(), new TableSO(getConnection(), owner + "." + table, parentSO));
    List columns = colsCtrSO.open(1);

    for (Iterator iter = columns.iterator(); iter.hasNext();) {

      ColumnSO element = (ColumnSO) iter.next();
      String column = element.getName();

      // Same bit layout as the object loaders, limited to select 1, update 8, reference 0x20 and
      // decrypt 0x80. The accumulators start again at zero for each column.
      int iGranted = 0;
      int iGrantOption = 0;
      int iPublicGranted = 0;
      int iPublicGrantOption = 0;
      boolean bRevokedSelect = false;
      boolean bRevokedUpdate = false;
      boolean bRevokedReference = false;
      boolean bRevokedDelete = false;
      boolean bRevokedPublicSelect = false;
      boolean bRevokedPublicUpdate = false;
      boolean bRevokedPublicReference = false;
      boolean bRevokedPublicDelete = false;

      for (int index = 0; index < v.size(); index++) {
        Vector vector = (Vector) v.elementAt(index);
        String user = (String) vector.elementAt(USER);
        String col = (String) vector.elementAt(COLUMN);
        String name = (String) vector.elementAt(NAME);
        String type = (String) vector.elementAt(TYPE);
        // Boolean.valueOf is true only for "true" in any letter case; anything else, including
        // null, means no grant option.
        boolean option = Boolean.valueOf((String) vector.elementAt(OPTION)).booleanValue();
        String privilege = (String) vector.elementAt(PRIVILEGE);

        // A row applies to the current column when its column name matches exactly or is "all" in
        // any case, so a table-wide row counts for every column.
        if (col.equals(column) || col.equalsIgnoreCase("all")) {
          // The name comparison is exact and untrimmed. When this group is named public, a public
          // row passes both this check and the one below, and feeds both sets of masks.
          if (user.equals(getName())) {
            if (privilege.equals("select")) {
              if (type.equals("grant")) {
                iGranted = iGranted | 1;
                if (option) {
                  iGrantOption = iGrantOption | 1;
                }
              }
              else if (type.equals("revoke"))
                bRevokedSelect = true;
            }
            else if (privilege.equals("update")) {
              if (type.equals("grant")) {
                iGranted = iGranted | 8;
                if (option) {
                  iGrantOption = iGrantOption | 8;
                }
              }
              else if (type.equals("revoke"))
                bRevokedUpdate = true;
            }
            else if (privilege.equals("references")) {
              if (type.equals("grant")) {
                iGranted = iGranted | 0x20;
                if (option) {
                  iGrantOption = iGrantOption | 0x20;
                }
              }
              else if (type.equals("revoke"))
                bRevokedReference = true;
            }
            else if (privilege.equals("decrypt")) {
              // A decrypt revoke is recorded in bRevokedDelete, which is later passed to
              // initializeDecryptRevoke.
              if (type.equals("grant")) {
                iGranted = iGranted | 0x80;
                if (option) {
                  iGrantOption = iGrantOption | 0x80;
                }
              }
              else if (type.equals("revoke"))
                bRevokedDelete = true;
            }
          }

          // Same privilege mapping for rows of the user named public, written into the separate
          // public masks and flags.
          if (user.equals(PUBLIC)) {
            if (privilege.equals("select")) {
              if (type.equals("grant")) {
                iPublicGranted = iPublicGranted | 1;
                if (option) {
                  iPublicGrantOption = iPublicGrantOption | 1;
                }
              }
              else if (type.equals("revoke"))
                bRevokedPublicSelect = true;
            }
            else if (privilege.equals("update")) {
              if (type.equals("grant")) {
                iPublicGranted = iPublicGranted | 8;
                if (option) {
                  iPublicGrantOption = iPublicGrantOption | 8;
                }
              }
              else if (type.equals("revoke"))
                bRevokedPublicUpdate = true;
            }
            else if (privilege.equals("references")) {
              if (type.equals("grant")) {
                iPublicGranted = iPublicGranted | 0x20;
                if (option) {
                  iPublicGrantOption = iPublicGrantOption | 0x20;
                }
              }
              else if (type.equals("revoke"))
                bRevokedPublicReference = true;
            }
            else if (privilege.equals("decrypt")) {
              if (type.equals("grant")) {
                iPublicGranted = iPublicGranted | 0x80;
                if (option) {
                  iPublicGrantOption = iPublicGrantOption | 0x80;
                }
              }
              else if (type.equals("revoke"))
                bRevokedPublicDelete = true;
            }
          }
        }
      }

      // The group entry's masks are not passed through getState, unlike the public entry below.
      ColumnPermission cp = new ColumnPermission(iGranted, isPublic(), iGrantOption);
      cp.setIdentity(column, table, owner);
      cp.initializeSelectRevoke(bRevokedSelect);
      cp.initializeUpdateRevoke(bRevokedUpdate);
      cp.initializeReferenceRevoke(bRevokedReference);
      cp.initializeDecryptRevoke(bRevokedDelete);

      _columnGroupPermissionList.addElement(cp);

      // The public entry's masks go through getState, so when this group is public they are 0 and
      // only the public revoke flags remain.
      ColumnPermission pcp = new ColumnPermission(getState(iPublicGranted), isPublic(), getState(iPublicGrantOption));
      pcp.setIdentity(column, table, owner);
      pcp.initializeSelectRevoke(bRevokedPublicSelect);
      pcp.initializeUpdateRevoke(bRevokedPublicUpdate);
      pcp.initializeReferenceRevoke(bRevokedPublicReference);
      pcp.initializeDecryptRevoke(bRevokedPublicDelete);

      _columnPublicPermissionList.addElement(pcp);
    }
  }
}
