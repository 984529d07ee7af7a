/*
 * Builds the DDL for one database. loadCreate reads its fragments and writes the print, create
 * database, sp_dboption and sp_changedbowner statements into _create. open then adds group and
 * table sub-containers, joins their DDL and puts _create in front. The row passed in holds name,
 * owner, status, status2 and default location at the index constants. setDatabaseType must be
 * called before open for the create statement to say temporary or archive.
 */
package com.sybase.ddlgen.container;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGlobalParameters;
import com.sybase.ddlgen.DDLThread;

import java.sql.SQLException;

/**
 * Builds the script for one database from its sysdatabases row: create database on its device
 * fragments (sysusages), its options and owner, then, unless -F leaves them out, the DDL of its
 * groups (GRP) and user tables (U).
 */
public class DatabaseContainer extends DDLBaseContainer {
  private static final int NAME = 0;
  private static final int OWNER = 1;
  private static final int STATUS = 2;
  private static final int STATUS2 = 3;
  private static final int DEFAULT_LOCATION = 4;

  /** Database types: 1 temporary, 2 archive, else a normal database. */
  private static final short TEMPORARY = 1;
  private static final short ARCHIVE = 2;

  /** sysusages.segmap of a fragment that holds only the log. */
  private static final int LOG_ONLY = 4;

  /** The sp_dboption options by their bit in sysdatabases.status, then in status2. */
  private static final Object[][] STATUS_OPTIONS = {
      {4, "select into/bulkcopy/pllsort"}, {8, "trunc log on chkpt"}, {16, "no chkpt on recovery"},
      {512, "ddl in tran"}, {1024, "read only"}, {2048, "dbo use only"}, {4096, "single user"}};
  private static final Object[][] STATUS2_OPTIONS = {
      {1, "abort tran on log full"}, {2, "no free space acctg"}, {4, "auto identity"},
      {8, "identity in nonunique index"}};

  /**
   * The sysdatabases values at the index constants; status and status2 are decimal strings, and an
   * empty one is read as zero.
   */
  private String[] _columns;
  private short _databaseType;
  /**
   * The create script, kept apart so that it can precede the children's DDL, which is joined
   * later.
   */
  private StringBuffer _create = new StringBuffer();

  public DatabaseContainer(String[] columns, DDLBaseContainer parent, DDLGlobalParameters params) {
    _columns = columns;
    _parent = parent;
    // The name identifies the database in the fragment query and in every statement written.
    _name = columns[NAME];
    setDDLGlobalParameters(params);
  }

  public void setDatabaseType(short type) {
    _databaseType = type;
  }

  public void open(ASConnection conn) {
    try {
      loadCreate(conn);
    }
    catch (SQLException e) {
      // A failed query is logged and the sub-containers are still built, so groups and tables can
      // appear without a create statement.
      new DDLBaseException("DB51", e, DDLBaseException.ERROR);
    }
    String[][] types = {{"GRP"}, {"U"}};
    for (String[] type : types) {
      if (_ddlGlobalParameters.isFiltered(type[0])) {
        continue;
      }
      // Each sub-container has this database as its parent, so it never shuts the pool down
      // itself.
      DDLBaseContainer cont = type[0].equals("GRP") ? (DDLBaseContainer) new GroupContainer(this) : new TableContainer(this);
      cont.setDDLGlobalParameters(_ddlGlobalParameters);
      // As with items, a free thread builds the sub-container while the next one is set up;
      // otherwise it is built here before moving on.
      DDLThread thread = _threadPool.getFreeThread();
      if (thread != null) {
        thread.setContainer(cont);
      }
      else {
        cont.open(conn);
      }
      _children.addElement(cont);
    }
    generateDDL();
    // Example result order: the create script, then the groups' DDL, then the tables'.
    _ddlString = _create + _ddlString;
  }

  private void loadCreate(ASConnection conn) throws SQLException {
    ASResultSet rs = new ASResultSet(conn);
    // Fragments are read in lstart order. The size is pages times @@maxpagesize divided by
    // 1048576; e.g. 5120 pages of 2048 bytes give 10.
    rs.open("SELECT v.name, u.segmap, u.size * @@maxpagesize / 1048576 FROM master.dbo.sysusages u, master.dbo.sysdevices v, " +
            "master.dbo.sysdatabases d WHERE d.name = ? AND u.dbid = d.dbid AND u.vdevno = v.vdevno ORDER BY u.lstart",
            "DATABASE_FRAGMENTS_QUERY", _name);
    StringBuffer data = new StringBuffer();
    StringBuffer log = new StringBuffer();
    while (rs.getNextRow()) {
      // Only a segmap of exactly 4 goes to the log-on list; any other value, mixed data and log
      // included, goes to the on list. Example: dev1 of 10 and dev2 of 20 give on dev1 = '10M',
      // dev2 = '20M'.
      StringBuffer on = Integer.parseInt(rs.getColumnString(2)) == LOG_ONLY ? log : data;
      on.append(on.length() > 0 ? ", " : "").append(rs.getColumnString(1)).append(" = '").append(rs.getColumnString(3)).append("M'");
    }
    rs.close();

    _create.append("print '").append(_name).append("'").append("\n\n");
    _create.append("use master").append("\n").append("go ").append("\n\n");
    // A type other than 1 or 2, including the default 0, yields a plain create database.
    _create.append("create ").append(_databaseType == TEMPORARY ? "temporary " : _databaseType == ARCHIVE ? "archive " : "")
        .append("database ").append(_name);
    if (data.length() > 0) {
      _create.append("\n\ton ").append(data);
    }
    if (log.length() > 0) {
      _create.append("\n\tlog on ").append(log);
    }
    if (_columns[DEFAULT_LOCATION].length() > 0) {
      _create.append("\n\twith default_location = '").append(_columns[DEFAULT_LOCATION]).append("'");
    }
    _create.append("\n").append("go ").append("\n\n");
    appendOptions(_columns[STATUS], STATUS_OPTIONS);
    appendOptions(_columns[STATUS2], STATUS2_OPTIONS);
    // No owner, or sa, skips the owner change. Otherwise the script first switches into the
    // database, since sp_changedbowner acts on the current database.
    if (_columns[OWNER].length() > 0 && !_columns[OWNER].equals("sa")) {
      _create.append(ASQueryParser.parseQuery("use {0}", new String[] {_name})).append("\n").append("go ").append("\n\n");
      _create.append("exec sp_changedbowner '").append(_columns[OWNER]).append("'\n").append("go ").append("\n\n");
    }
  }

  private void appendOptions(String status, Object[][] options) {
    // Example: status 12 is 4 plus 8, so select into/bulkcopy/pllsort and trunc log on chkpt are
    // turned on, in table order.
    int bits = status.length() == 0 ? 0 : Integer.parseInt(status);
    for (Object[] option : options) {
      if ((bits & (Integer) option[0]) != 0) {
        _create.append("exec sp_dboption '").append(_name).append("', '").append(option[1]).append("', true\n")
            .append("go ").append("\n\n");
      }
    }
  }
}
