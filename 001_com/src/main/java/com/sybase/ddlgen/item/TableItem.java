/*
 * Turns one user table, from TableContainer's row (name, owner, id) and its database name, into a
 * create table script. open loads the columns, then the primary key, unique and other indexes
 * unless -F leaves out both KC and I, then the foreign keys unless RI is filtered, then the
 * permissions through Permission. The foreign keys are handed to the container with
 * setDependencyString instead of joining this item's DDL. loadColumns must run before
 * loadForeignKeys, which maps foreign key colids through _columnNames. The parent must be a
 * TableContainer.
 */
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the script for one user table: create table with its columns, then, unless -F leaves
 * them out, its primary key and unique constraints (KC) and its other indexes (I), and the
 * permissions granted on it. Its foreign keys (RI) go to the container, to follow all the tables.
 */
public class TableItem extends DDLBaseItem {
  private static final int NAME = 0;
  private static final int OWNER = 1;
  private static final int ID = 2;

  /** Key columns a foreign key may have (sysreferences.fokey1..16, refkey1..16). */
  private static final int MAX_KEYS = 16;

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
  /**
   * Kept as text and parsed to an Integer each time it is bound to a query.
   */
  private String _objectID;

  /**
   * One "name type nullability" entry per column, in colid order.
   */
  private List<String> _columnLines = new ArrayList<String>();
  /**
   * Maps each colid, as text, to its column name; loadForeignKeys uses it to name the fokey
   * columns.
   */
  private Map<String, String> _columnNames = new HashMap<String, String>();
  /**
   * Filled by loadIndexes: the alter table ... add constraint statements for the primary key and
   * unique constraints.
   */
  private StringBuffer _constraints = new StringBuffer();
  /**
   * Filled by loadIndexes: the create index statements for indexes that are not constraints.
   */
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
    // The cast requires the parent to be a TableContainer; with another container it throws
    // ClassCastException.
    TableContainer parent = (TableContainer) _parent;
    try {
      loadColumns(dbConn);
      // The index pass is skipped only when both kinds are filtered; each index is checked against
      // its own kind inside loadIndexes.
      if (!parent.isFiltered("KC") || !parent.isFiltered("I")) {
        loadIndexes(dbConn, parent);
      }
      if (!parent.isFiltered("RI")) {
        // The foreign keys go to the container so that they can run after every table has been
        // created.
        parent.setDependencyString(loadForeignKeys(dbConn));
      }
    }
    catch (SQLException e) {
      throw new DDLBaseException("U51", e, DDLBaseException.ERROR);
    }
    // Runs outside the try because Permission catches its own SQLException and returns what it has
    // built.
    _permissions = Permission.getPermissions(_dbName, _owner, _name, _objectID, dbConn);
    _ddlString = generateDDL();
  }

  private void loadColumns(ASConnection dbConn) throws SQLException {
    ASResultSet rs = new ASResultSet(dbConn);
    rs.open(ASQueryParser.parseQuery("SELECT c.name, t.name, c.length, c.prec, c.scale, c.status, c.colid " +
                                     "FROM {0}.dbo.syscolumns c, {0}.dbo.systypes t " +
                                     "WHERE c.id = ? AND c.usertype = t.usertype ORDER BY c.colid", new String[] {_dbName}),
            "TABLE_COLUMNS_QUERY", Integer.valueOf(_objectID));
    while (rs.getNextRow()) {
      String type = rs.getColumnString(2);
      // Types ending in char or binary get their length, as in varchar(30). numeric and decimal
      // get precision and scale, as in numeric(10,2). Other types are written bare.
      if (type.endsWith("char") || type.endsWith("binary")) {
        type += "(" + rs.getColumnString(3) + ")";
      }
      else if (type.equals("numeric") || type.equals("decimal")) {
        type += "(" + rs.getColumnString(4) + "," + rs.getColumnString(5) + ")";
      }
      int status = Integer.parseInt(rs.getColumnString(6));
      // The identity bit wins over the null bit. Status 136 (128 + 8) gives identity, 8 gives
      // null, and 0 gives not null.
      String nulls = (status & COLUMN_IDENTITY) != 0 ? "identity" : (status & COLUMN_NULL) != 0 ? "null" : "not null";
      _columnLines.add(rs.getColumnString(1) + " " + type + " " + nulls);
      _columnNames.put(rs.getColumnString(7), rs.getColumnString(1));
    }
    rs.close();
  }

  /** The indexes' keys are read with index_col, which looks the table up in the current database. */
  private void loadIndexes(ASConnection dbConn, TableContainer parent) throws SQLException {
    // Switches the connection to the table's database; the connection stays there afterwards.
    dbConn.useDatabase(_dbName);
    String qualified = _owner + "." + _name;
    ASResultSet rs = new ASResultSet(dbConn);
    // indid from 1 to 254 keeps the real indexes and leaves out the table's own row (0) and the
    // text/image row (255). Ordering by indid puts the clustered index, indid 1, first.
    rs.open(ASQueryParser.parseQuery("SELECT name, indid, status, status2 FROM {0}.dbo.sysindexes " +
                                     "WHERE id = ? AND indid > 0 AND indid < 255 ORDER BY indid", new String[] {_dbName}),
            "TABLE_INDEXES_QUERY", Integer.valueOf(_objectID));
    // All index rows are read into a list before any index_col query is opened on the connection.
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
      // Key columns are fetched one position at a time from 1, until no row or an empty name comes
      // back. For example, an index on (a, b) gives a, then b, and stops at position 3, building
      // "a, b".
      for (int k = 1; ; k++) {
        keys.open("SELECT index_col(?, ?, ?)", "INDEX_KEYS_QUERY", qualified, Integer.valueOf(index[1]), Integer.valueOf(k));
        String col = keys.getNextRow() ? keys.getColumnString(1) : "";
        if (col.length() == 0) {
          break;
        }
        cols.append(cols.length() > 0 ? ", " : "").append(col);
      }
      keys.close();
      // An index is clustered when its status has the clustered bit or its indid is 1.
      String kind = (status & INDEX_CLUSTERED) != 0 || index[1].equals("1") ? "clustered" : "nonclustered";
      if (constraint) {
        // The primary key bit chooses primary key, otherwise unique. For example, status 2048 + 16
        // gives "primary key clustered".
        _constraints.append("alter table ").append(qualified).append("\n\tadd constraint ").append(index[0])
            .append((status & INDEX_PRIMARY_KEY) != 0 ? " primary key " : " unique ").append(kind)
            .append(" (").append(cols).append(")\n").append("go ").append("\n\n");
      }
      else {
        // The unique bit adds "unique ", as in "create unique nonclustered index".
        _indexes.append("create ").append((status & INDEX_UNIQUE) != 0 ? "unique " : "").append(kind)
            .append(" index ").append(index[0]).append("\n\ton ").append(qualified)
            .append(" (").append(cols).append(")\n").append("go ").append("\n\n");
      }
    }
  }

  /** alter table ... add constraint ... foreign key ... references ..., for each of the table's foreign keys. */
  private String loadForeignKeys(ASConnection dbConn) throws SQLException {
    StringBuffer keyColumns = new StringBuffer();
    // Builds ", r.fokey1, r.refkey1, ... , r.fokey16, r.refkey16", so the key pairs start at
    // result column index 5.
    for (int k = 1; k <= MAX_KEYS; k++) {
      keyColumns.append(", r.fokey").append(k).append(", r.refkey").append(k);
    }
    ASResultSet rs = new ASResultSet(dbConn);
    // Result indexes: 0 constraint name, 1 keycnt, 2 referenced owner, 3 referenced table, 4
    // reftabid, then the fokey/refkey pairs from 5. Rows are sorted by constraint name.
    rs.open(ASQueryParser.parseQuery("SELECT o.name, r.keycnt, ru.name, ro.name, r.reftabid" + keyColumns +
                                     " FROM {0}.dbo.sysreferences r, {0}.dbo.sysobjects o, {0}.dbo.sysobjects ro, {0}.dbo.sysusers ru " +
                                     "WHERE r.tableid = ? AND o.id = r.constrid AND ro.id = r.reftabid AND ro.uid = ru.uid " +
                                     "ORDER BY o.name", new String[] {_dbName}),
            "TABLE_FOREIGN_KEYS_QUERY", Integer.valueOf(_objectID));
    List<String[]> keys = new ArrayList<String[]>();
    while (rs.getNextRow()) {
      keys.add(rs.getColumnsAsArray());
    }
    StringBuffer sb = new StringBuffer();
    for (String[] key : keys) {
      Map<String, String> refColumns = new HashMap<String, String>();
      // The same result set is reopened for each key to map the referenced table's colids to
      // names.
      rs.open(ASQueryParser.parseQuery("SELECT colid, name FROM {0}.dbo.syscolumns WHERE id = ?", new String[] {_dbName}),
              "REFERENCED_COLUMNS_QUERY", Integer.valueOf(key[4]));
      while (rs.getNextRow()) {
        refColumns.put(rs.getColumnString(1), rs.getColumnString(2));
      }
      StringBuffer from = new StringBuffer();
      StringBuffer to = new StringBuffer();
      // Only keycnt pairs are read, the k-th at indexes 5 + 2k and 6 + 2k. For example, keycnt 2
      // reads indexes 5, 6, 7 and 8.
      for (int k = 0; k < Integer.parseInt(key[1]); k++) {
        from.append(k > 0 ? ", " : "").append(_columnNames.get(key[5 + 2 * k]));
        to.append(k > 0 ? ", " : "").append(refColumns.get(key[6 + 2 * k]));
      }
      // Each foreign key carries its own use statement because it runs apart from this table's
      // script.
      sb.append(ASQueryParser.parseQuery("use {0}", new String[] {_dbName})).append("\n").append("go ").append("\n\n");
      sb.append("alter table ").append(_owner).append(".").append(_name).append("\n\tadd constraint ").append(key[0])
          .append(" foreign key (").append(from).append(")\n\treferences ").append(key[2]).append(".").append(key[3])
          .append(" (").append(to).append(")\n").append("go ").append("\n\n");
    }
    rs.close();
    return sb.toString();
  }

  public String generateDDL() {
    StringBuffer sb = new StringBuffer("print '");
    sb.append(_dbName).append(".").append(_owner).append(".").append(_name).append("'").append("\n\n");
    // The use statement makes create table run in the table's own database.
    sb.append(ASQueryParser.parseQuery("use {0}", new String[] {_dbName})).append("\n").append("go ").append("\n\n");
    sb.append("create table ").append(_owner).append(".").append(_name).append(" (\n");
    for (int i = 0; i < _columnLines.size(); i++) {
      // Every column line but the last ends with a comma.
      sb.append("\t").append(_columnLines.get(i)).append(i < _columnLines.size() - 1 ? ",\n" : "\n");
    }
    sb.append(")\n").append("go ").append("\n\n");
    // Constraints, then indexes, then permissions follow the created table. Each part is empty
    // when it was filtered or has no rows.
    sb.append(_constraints).append(_indexes).append(_permissions);
    return sb.toString();
  }
}
