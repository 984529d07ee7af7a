package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGlobalParameters;

import java.sql.SQLException;

/**
 * One database: the create database statement with the devices and sizes of its data and log
 * parts (from sysusages), its owner, then the DDL of the objects in it that the filter keeps.
 */
public class DatabaseContainer extends DDLBaseContainer {
  private static final int OWNER = 1;
  /** sysusages.segmap of a part that holds only the log. */
  private static final int LOG_ONLY = 4;

  private String[] _columns;
  /** 0 for a user database, 1 for a temporary one, 2 for an archive one. */
  private short _databaseType;

  public DatabaseContainer(String[] columns, DDLBaseContainer parent, DDLGlobalParameters params) {
    _columns = columns;
    _parent = parent;
    _name = columns[0];
    setDDLGlobalParameters(params);
  }

  public void setDatabaseType(short type) {
    _databaseType = type;
  }

  public void open(ASConnection conn) {
    StringBuffer data = new StringBuffer();
    StringBuffer log = new StringBuffer();
    ASResultSet rs = new ASResultSet(conn);
    try {
      rs.open("SELECT v.name, u.segmap, u.size * @@maxpagesize / 1048576 "
              + "FROM master.dbo.sysusages u, master.dbo.sysdevices v, master.dbo.sysdatabases d "
              + "WHERE d.name = ? AND u.dbid = d.dbid AND u.vdevno = v.vdevno ORDER BY u.lstart",
              "DATABASE_USAGES_QUERY", _name);
      while (rs.getNextRow()) {
        StringBuffer part = Integer.parseInt(rs.getColumnString(2)) == LOG_ONLY ? log : data;
        part.append(part.length() == 0 ? "" : ",\n    ").append(rs.getColumnString(1))
            .append(" = '").append(rs.getColumnString(3)).append("M'");
      }
      rs.close();
    }
    catch (SQLException e) {
      new DDLBaseException("DB21", e, DDLBaseException.ERROR);
    }
    StringBuffer sb = new StringBuffer("print '").append(_name).append("'\n\n");
    sb.append("use master\ngo \n\n");
    sb.append("create ").append(_databaseType == 1 ? "temporary " : _databaseType == 2 ? "archive " : "")
      .append("database ").append(_name);
    if (data.length() > 0) {
      sb.append("\n    on ").append(data);
    }
    if (log.length() > 0) {
      sb.append("\n    log on ").append(log);
    }
    sb.append("\ngo \n\n");
    String owner = _columns[OWNER];
    if (owner.length() > 0 && !owner.equals("sa")) {
      sb.append("use ").append(_name).append("\ngo \n\n");
      sb.append("exec sp_changedbowner '").append(owner).append("', true \n");
      sb.append("go \n\n");
    }
    if (!_ddlGlobalParameters.isFiltered("GRP")) {
      GroupContainer groups = new GroupContainer(this);
      groups.open(conn);
      _children.addElement(groups);
    }
    if (!_ddlGlobalParameters.isFiltered("EK") && conn.isEncryptionKeyApplicable()) {
      EncryptedKeyContainer keys = new EncryptedKeyContainer(this, _ddlGlobalParameters);
      keys.open(conn);
      _children.addElement(keys);
    }
    generateDDL();
    _ddlString = sb + _ddlString;
  }
}
