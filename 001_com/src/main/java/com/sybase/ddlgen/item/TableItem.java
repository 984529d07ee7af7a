package com.sybase.ddlgen.item;

import com.sybase.ddlgen.ASConnection;
import com.sybase.ddlgen.ASQueryParser;
import com.sybase.ddlgen.ASResultSet;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.container.DDLBaseContainer;
import com.sybase.ddlgen.container.TableContainer;
import com.sybase.ddlgen.util.Permission;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the script for one user table: create table with its columns, then, unless -F leaves
 * them out, its primary key and unique constraints (KC) and its other indexes (I), and the
 * permissions granted on it.
 */
public class TableItem extends DDLBaseItem {
  private static final int NAME = 0;
  private static final int OWNER = 1;
  private static final int ID = 2;

  /** sysindexes.status: unique, clustered, primary key. */
  private static final int INDEX_UNIQUE = 2;
  private static final int INDEX_CLUSTERED = 16;
  private static final int INDEX_PRIMARY_KEY = 2048;
  /** sysindexes.status2: the index of a primary key or unique constraint. */
  private static final int INDEX_CONSTRAINT = 2;

  /** syscolumns.status: null allowed, identity. */
  private static final int COLUMN_NULL = 8;
  private static final int COLUMN_IDENTITY = 128;

  private String[] _columns;
  private String _dbName;
  private String _owner;
  private String _objectID;

  private List<String> _columnLines = new ArrayList<String>();
  private StringBuffer _constraints = new StringBuffer();
  private StringBuffer _indexes = new StringBuffer();
  private String _permissions = "";

  public TableItem(String[] columns, String dbName, DDLBaseContainer container) {
    _parent = container;
    _columns = columns;
    _dbName = dbName;
  }

  public void open(ASConnection dbConn) throws DDLBaseException {
    _name = _columns[NAME];
    _owner = _columns[OWNER];
    _objectID = _columns[ID];
    TableContainer parent = (TableContainer) _parent;
    try {
      loadColumns(dbConn);
      if (!parent.isFiltered("KC") || !parent.isFiltered("I")) {
        loadIndexes(dbConn, parent);
      }
    }
    catch (SQLException e) {
      throw new DDLBaseException("U51", e, DDLBaseException.ERROR);
    }
    _permissions = Permission.getPermissions(_dbName, _owner, _name, _objectID, dbConn);
    _ddlString = generateDDL();
  }

  private void loadColumns(ASConnection dbConn) throws SQLException {
    ASResultSet rs = new ASResultSet(dbConn);
    rs.open(ASQueryParser.parseQuery("SELECT c.name, t.name, c.length, c.prec, c.scale, c.status " +
                                     "FROM {0}.dbo.syscolumns c, {0}.dbo.systypes t " +
                                     "WHERE c.id = ? AND c.usertype = t.usertype ORDER BY c.colid", new String[] {_dbName}),
            "TABLE_COLUMNS_QUERY", Integer.valueOf(_objectID));
    while (rs.getNextRow()) {
      String type = rs.getColumnString(2);
      if (type.endsWith("char") || type.endsWith("binary")) {
        type += "(" + rs.getColumnString(3) + ")";
      }
      else if (type.equals("numeric") || type.equals("decimal")) {
        type += "(" + rs.getColumnString(4) + "," + rs.getColumnString(5) + ")";
      }
      int status = Integer.parseInt(rs.getColumnString(6));
      String nulls = (status & COLUMN_IDENTITY) != 0 ? "identity" : (status & COLUMN_NULL) != 0 ? "null" : "not null";
      _columnLines.add(rs.getColumnString(1) + " " + type + " " + nulls);
    }
    rs.close();
  }

  /** The indexes' keys are read with index_col, which looks the table up in the current database. */
  private void loadIndexes(ASConnection dbConn, TableContainer parent) throws SQLException {
    dbConn.useDatabase(_dbName);
    String qualified = _owner + "." + _name;
    ASResultSet rs = new ASResultSet(dbConn);
    rs.open(ASQueryParser.parseQuery("SELECT name, indid, status, status2 FROM {0}.dbo.sysindexes " +
                                     "WHERE id = ? AND indid > 0 AND indid < 255 ORDER BY indid", new String[] {_dbName}),
            "TABLE_INDEXES_QUERY", Integer.valueOf(_objectID));
    List<String[]> indexes = new ArrayList<String[]>();
    while (rs.getNextRow()) {
      indexes.add(rs.getColumnsAsArray());
    }
    ASResultSet keys = new ASResultSet(dbConn);
    for (String[] index : indexes) {
      int status = Integer.parseInt(index[2]);
      boolean constraint = (Integer.parseInt(index[3]) & INDEX_CONSTRAINT) != 0;
      if (parent.isFiltered(constraint ? "KC" : "I")) {
        continue;
      }
      StringBuffer cols = new StringBuffer();
      for (int k = 1; ; k++) {
        keys.open("SELECT index_col(?, ?, ?)", "INDEX_KEYS_QUERY", qualified, Integer.valueOf(index[1]), Integer.valueOf(k));
        String col = keys.getNextRow() ? keys.getColumnString(1) : "";
        if (col.length() == 0) {
          break;
        }
        cols.append(cols.length() > 0 ? ", " : "").append(col);
      }
      keys.close();
      String kind = (status & INDEX_CLUSTERED) != 0 || index[1].equals("1") ? "clustered" : "nonclustered";
      if (constraint) {
        _constraints.append("alter table ").append(qualified).append("\n\tadd constraint ").append(index[0])
            .append((status & INDEX_PRIMARY_KEY) != 0 ? " primary key " : " unique ").append(kind)
            .append(" (").append(cols).append(")\n").append("go ").append("\n\n");
      }
      else {
        _indexes.append("create ").append((status & INDEX_UNIQUE) != 0 ? "unique " : "").append(kind)
            .append(" index ").append(index[0]).append("\n\ton ").append(qualified)
            .append(" (").append(cols).append(")\n").append("go ").append("\n\n");
      }
    }
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '");
    sb.append(_dbName).append(".").append(_owner).append(".").append(_name).append("'").append("\n\n");
    sb.append(ASQueryParser.parseQuery("use {0}", new String[] {_dbName})).append("\n").append("go ").append("\n\n");
    sb.append("create table ").append(_owner).append(".").append(_name).append(" (\n");
    for (int i = 0; i < _columnLines.size(); i++) {
      sb.append("\t").append(_columnLines.get(i)).append(i < _columnLines.size() - 1 ? ",\n" : "\n");
    }
    sb.append(")\n").append("go ").append("\n\n");
    sb.append(_constraints).append(_indexes).append(_permissions);
    return sb.toString();
  }
}
