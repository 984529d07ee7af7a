/*
 * Represents one database table in an administration tool. The table's catalog row sits in an
 * attribute array supplied by load, and properties read by refresh and related queries are cached
 * in fields. User edits become DDL statements or system-procedure calls sent through the shared
 * connection. Table creation builds a column list from the working column objects, then applies
 * staged keys, rules and defaults; primary key edits are staged in add and delete lists and
 * applied together by alterPrimaryKey. Permission lists, statistics, partitions, data-change
 * conditions, incremental transfer and external optdiag/bcp command lines are driven by settings
 * that callers set before invoking the matching action method.
 */
package com.sybase.aseplugin.so;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAUtils;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.DefaultBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.RuleBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.aseplugin.util.perm.GroupPermission;
import com.sybase.aseplugin.util.perm.PublicPermission;
import com.sybase.aseplugin.util.perm.RolePermission;
import com.sybase.aseplugin.util.perm.UserPermission;
import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Implements DateSorter through getDate and SOOwnedItemInterface. Catalog reads mostly go through
 * the result set from getRSet(), which each method opens and closes around its own query.
 */
public class TableSO extends ASEBaseDBItemSO implements DateSorter, SOOwnedItemInterface {
  /**
   * Lock scheme codes returned by getLockScheme and accepted by setLockScheme; refresh maps the
   * catalog lock bits onto these three values.
   */
  public static final int LOCK_ALL_PAGES    =   0;

  public static final int LOCK_DATA_PAGES   =   1;

  public static final int LOCK_DATA_ROWS    =   2;

  /**
   * Divisor refresh applies to the masked sysstat2 lock bits; for example, a masked value of 16384
   * divides to 2, which refresh maps to LOCK_DATA_PAGES.
   */
  public static final int LOCK_SCHEME_FLAG  = 8192;

  /**
   * Bit of sysstat2 tested by isProxyTable; setIsProxyTable writes this value as the whole
   * sysstat2 text.
   */
  public static final int PROXY_TABLE_FLAG  = 1024;

  /**
   * Bits of sysstat3 tested by getSettingForDMLLOGGING; the full bit is checked first, so a value
   * with both bits set, such as 3, counts as full.
   */
  public static final int DML_LOGGING_FULL_SYSSTAT3 = 1;

  public static final int DML_LOGGING_MINIMAL_SYSSTAT3 = 2;

  /**
   * Text values stored in the sysstat2 attribute slot; after setIsUserTable stores
   * USERTABLE_SYSSTAT2, isProxyTable computes 0 & 1024 = 0 and reports false.
   */
  public static final String PROXYTABLE_SYSSTAT2 = "1024";

  public static final String USERTABLE_SYSSTAT2  = "0";

  /**
   * Remote object type values; createLocalAndRemoteProxyTable records TABLE as the type once the
   * proxy table exists.
   */
  public static final String TABLE = "table";

  public static final String VIEW = "view";

  public static final String RPC = "rpc";

  /**
   * Remote object types that load treats as file-system proxies when it sets _tbIsProxyTableOnXFS.
   */
  private static final String FILE      = "file";
  private static final String DIRECTORY = "directory";
  /**
   * Attribute name passed to object_attr, and the two values written by setDMLLOGGINGSQL;
   * getDefaultSettingForDMLLOGGING compares the returned text with FULL after trimming and
   * lowercasing it.
   */
  private static final String DMLLOGGING = "dml_logging";
  private static final String FULL = "full";
  private static final String MINIMAL = "minimal";

  // an indicator to tell whether the table is a proxytable for file system
  private boolean _tbIsProxyTableOnXFS;
  /**
   * Cached answer of isWebMethodProxyTable; null means the catalog has not yet been queried for
   * this object.
   */
  private Boolean _tbIsWebMethodProxyTable;
  private String _boundCache; // bound cache name
  /**
   * Holds -1 until refresh reads the catalog; after that it holds one of the LOCK_ constants.
   */
  private int _lockScheme;    // lock scheme flag
  private int _maxRowsPerPage;
  private int _reservePageGap;
  private int _expectedRowSize;
  private int _fillFactor;
  /**
   * Identity gap kept as text; refresh stores "-1" for servers whose version string sorts below
   * 12.0.
   */
  private String _identityGap;
  /**
   * Space figures are filled by refreshAllocations from sp_spaceused on servers below version 15;
   * the matching getters drop the last three characters of each.
   */
  private String _rowCount;
  private String _reservedSpace;
  private String _spaceUsedByData;
  private String _spaceUsedByIndex;
  private String _unusedSpace;
  /**
   * Segment number read by refreshAllocations; getSegmentName uses it to look up the segment's
   * name.
   */
  private String _segmentindex;
  private boolean _incrementalTransferEnabled;
  private Vector _userPermissionList;     // vector of user permission objects
  private Vector _groupPermissionList;    // vector of group permission objects
  private Vector _rolePermissionList;    // vector of role permission objects
  /**
   * Group-list and public-list permission vectors, filled by setGroupListPermissionList and
   * setPublicListPermissionList; their entries receive no choice-of-columns mask.
   */
  private Vector _grouplistPermissionList;
  private Vector _publiclistPermissionList;
  /**
   * Key column names from the last getPrimaryKeyColumns call; getCachedPrimaryKeyColumns returns
   * this field without running a query.
   */
  private Vector _primaryKeyColumns;
  /**
   * Must be set through setWorkingColumns before create, createProxyTableOnRPC,
   * createLocalAndRemoteProxyTable or setPrimaryKeysRulesDefaults, because they all iterate it.
   */
  private Vector _workingColumnSOs; // vector of working columns SO object
  private boolean _blnPrimaryKeyModified;
  /**
   * Name of the current primary key constraint, or null when there is none; getPrimaryKeyColumns
   * resets and refills it, and createPrimaryKey uses it to choose between a bare add and add
   * constraint.
   */
  private String _sPrimaryKeyConstraintName;
  /**
   * Column names staged by addTmpPrimaryKeys and deleteTmpPrimaryKeys; alterPrimaryKey merges them
   * into the current key, and createPrimaryKey sets both back to null.
   */
  private Vector _tmpAddPrimaryKeys;
  private Vector _tmpDeletePrimaryKeys;
  /**
   * Catalog row by position as this class reads it: 1 name, 2 owner, 3 creation date, 4 object id,
   * 5 sysstat2 text, 6 type letter, 7 remote object name, 8 remote object type, 9 row count; later
   * slots hold the page counts read by the space getters.
   */
  private Object[] _attrib;
  private String _remSrvName;
  private String _remDBName;
  /**
   * Lazy cache for isComputedColApplicable; null until the first call.
   */
  private Boolean _isComputedColApplicable;
  /**
   * Statistics options appended by getUpdateStatOptions; null steps or sampling, and a consumer
   * count of 1 or less, leave the matching clause out.
   */
  private String _updateStatSampling;
  private String _updateStatSteps;
  /**
   * Selects update index statistics instead of update statistics in updateStat(TableSO).
   */
  private boolean _updateStatAllColumns;
  private int _updateStatConsumers;
  /**
   * Partition entries have the form name(type), as built by getPartitionColumns; getPartitionSQL
   * strips the type suffix. A single catalog query loads the strategy and the count together
   * whenever they are not already set.
   */
  private String[] _partitionColumns;
  private String _partitionStrategy;
  private String _partitionSpec;
  private int _noPartitions;
  /**
   * Partition count held for callers through setTempNumberPartitions; this class never sends it to
   * the server.
   */
  private int _tempNoPartitions;
  /**
   * Segment choices for partition dialogs, built once by getSegmentsForPartition and then reused.
   */
  private Vector _partitionSegments;

  // data change settings
  boolean _useDataChange;
  /**
   * When _useDataChange is true, the update statistics builders wrap their command in an if block
   * that compares _datachangeThreshold with datachange() for the table and _datachangePartition.
   */
  String _datachangePartition;
  int _datachangeThreshold;

  /**
   * Set by setUpdateStatPartitionType and starts at 1; only its private getter reads it.
   */
  private int _updateStatPartitionType;

  /**
   * Command prefixes; updateStat(TableSO) chooses between UPDATE_INDEX_STATISTICS and
   * UPDATE_STATISTICS, while updateStat(PartitionSO) uses whatever setUpdateStatType stored.
   */
  public static final String UPDATE_STATISTICS = "update statistics";
  public static final String UPDATE_INDEX_STATISTICS = "update index statistics";
  public static final String UPDATE_ALL_STATISTICS = "update all statistics";
  public static final String UPDATE_TABLE_STATISTICS = "update table statistics";
  private static final String PARTITION = "partition";
  /**
   * Command prefix stored by setUpdateStatType and written by updateStat(PartitionSO).
   */
  private String _updateStatType;

  // data formats in transfer dialog
  String[] dataFormats = {"ASE", "BCP", "CSV", "IQ"};
  /**
   * The transfer history stores format and column order as 1-based numbers that index these
   * arrays; for example, output_to 2 gives BCP and col_order 3 gives name.
   */
  String[] commandOptions = {"id", "offset", "name", "name_utf8"};

  // from table properties
  String _previousTransferPathname;
  /**
   * Settings of the latest recorded transfer, loaded by hasFileBeenTransferred; the constructor
   * starts them at the first format, the first column order and the default separator text.
   */
  String _previousTransferDataFormat;
  String _previousTransferColumnOrder;
  String _previousColSeparator;
  String _previousRowSeparator;

  // from transfer dialog
  String _transferPathname;
  /**
   * Dialog choices for the outgoing transfer; an empty string or an id of -1 leaves that option
   * out of the transfer command.
   */
  String _transferDataFormat;
  String _transferColumnOrder;
  String _transferDecryption;
  String _transferColSeparator;
  String _transferRowSeparator;
  long _transferTrackingID;
  long _transferSequenceID;

  // from load dialog
  String _transferInPathname;

  /**
   * Starts every text property empty and the lock scheme at -1, so the object can be shown before
   * refresh runs; the permission vectors start empty rather than null.
   */
  public TableSO(ASConnection conn, String id, DatabaseSO database) {
    super(conn, id, database);
    _boundCache = "";
    _lockScheme = -1;
    _identityGap = "";
    _rowCount = "";
    _reservedSpace = "";
    _spaceUsedByData = "";
    _spaceUsedByIndex = "";
    _unusedSpace = "";
    _segmentindex = "";
    _incrementalTransferEnabled = false;
    _userPermissionList = new Vector();
    _groupPermissionList = new Vector();
    _rolePermissionList = new Vector();
    _grouplistPermissionList = new Vector();
    _publiclistPermissionList = new Vector();
    // Placeholder attribute array, used until load supplies the catalog row.
    _attrib = new Object[11];
    _isComputedColApplicable = null;
    _updateStatSampling = null;
    _updateStatSteps = null;
    _updateStatConsumers = 0;
    _useDataChange = false;
    _datachangePartition = "";
    _datachangeThreshold = 0;
    _updateStatPartitionType = 1;

    // from table properties
    _previousTransferPathname = "";
    // Default previous-transfer settings: the first data format and the first column order in the
    // arrays above.
    _previousTransferDataFormat = dataFormats[0];
    _previousTransferColumnOrder = commandOptions[0];
    _previousColSeparator = ASEUtils.getString("SEPARATOR_DEFAULT");
    _previousRowSeparator = ASEUtils.getString("SEPARATOR_DEFAULT");

    // from transfer dialog
    _transferPathname = "";
    _transferDataFormat = "";
    _transferColumnOrder = "";
    _transferDecryption = "";
    _transferColSeparator = "";
    _transferRowSeparator = "";
    // -1 means no tracking or sequence id; executeIncrementalTransferOut and
    // getIncrementalTransferStatus leave the clause out when the value is -1.
    _transferTrackingID = -1;
    _transferSequenceID = -1;

    // from load dialog
    _transferInPathname = "";
  }

  /**
   * Returns the creation date from attribute slot 3 for date sorting.
   */
  public Date getDate(int index) {
    return (Date)_attrib[3];
  }

  /**
   * Formats the creation date using the JVM locale's DEFAULT date style and SHORT time style.
   */
  public String getCreationDate() {
    Date date = (Date)_attrib[3];
    DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.SHORT);
    return dateFormat.format(date);
  }

  /**
   * Builds database.owner.name, the form used by the statistics, row-count and transfer commands;
   * a null owner slot yields an empty middle part, as in db..name.
   */
  public String getFullyQualifiedName() {
    return getDatabaseName() + "." + getOwner() + "." + getName();
  }

  /**
   * Replaces the attribute array with the caller's row and computes the file-system proxy flag
   * once. Later setRemoteObjectType calls do not recompute that flag. For proxy tables slot 8 must
   * be non-null; for other tables the && skips reading it.
   */
  public void load(Object[] attributes) {
    _attrib = attributes;
    _tbIsProxyTableOnXFS = isProxyTable() &&
        (getRemoteObjectType().equals(FILE) || getRemoteObjectType().equals(DIRECTORY));
  }

  /**
   * Creates a proxy table backed by a remote procedure: the column list from the working columns,
   * then external procedure at the remote object name in quotes. escapeLiteral doubles any quotes
   * embedded in that name.
   */
  public void createProxyTableOnRPC() throws SQLException {
    // create existing table dbname.owner.tablename (col definition) external procedure at pathname
    String sql = "create existing table " + _databaseSO.getName() + "." + getOwner() + "." + getName() + " " +
                 getCreateTableStatementChunk() + "external procedure at " + "'" + escapeLiteral(getRemoteObjectName()) + "'";

    _conn.executeCommand(sql);
  }

  /**
   * Maps an existing external path to a new proxy table; only the path is quote-escaped, and the
   * table name is inserted as given.
   */
  public void createExistingProxyTable(String tableName, String pathName) throws SQLException {
    String sql = SQLs.getString("create proxy_table {0} external table at ''{1}''", tableName, escapeLiteral(pathName));
    _conn.executeCommand(sql);
  }

  /**
   * Creates a local table from the working columns plus a remote mapping: server...name;db for
   * type gwl, otherwise server.db.owner.name with the empty owner from getRemoteOwnerName.
   * Afterwards the remote type is recorded as TABLE and the location text as the remote object
   * name.
   */
  public void createLocalAndRemoteProxyTable() throws SQLException {
    String sql;
    // create table dbname.owner.tableName (col definition) external table at 'serverName.dbName...'
    sql  = "create table " + _databaseSO.getName() + "." + getOwner() + "." + getName() + " " + getCreateTableStatementChunk();
    sql += "external table at ";
    String externalName = "";
    // In the gwl form the remote database follows a semicolon instead of sitting in the dotted
    // path.
    if (getRemoteObjectType().equals("gwl")) {
      externalName = getRemoteServerName()+"..." + getName() + ";" + getRemoteDBName() + "'";
    } else {
      externalName = getRemoteServerName()+"." + getRemoteDBName() + "."+ getRemoteOwnerName() + "." + getName() + "'";
    }
    sql = sql + "'" + externalName;
    _conn.executeCommand(sql);
    setRemoteObjectType(TABLE);
    setRemoteObjectName(externalName);
  }

  /**
   * Applies per-column settings once the table exists: staged primary key flags, rules, and
   * defaults with selection 1, then one alterPrimaryKey covering all key columns. On an SQL error
   * it shows the details and drops the table with remove, so no half-configured table is left.
   * Whatever the outcome, every working column ends in state 2.
   */
  public void setPrimaryKeysRulesDefaults() throws SQLException {
    try {
      boolean primaryKey = false;
      for (int i = 0; i < _workingColumnSOs.size(); i++) {
        ColumnSO cSO = (ColumnSO)_workingColumnSOs.elementAt(i);
        if (cSO.getTmpPrimaryKey()) {
          primaryKey = true;
          cSO.setPrimaryKey();
        }
        // A non-null staged rule name means a rule was chosen; it is bound using its owner and
        // name.
        if (cSO.getTmpRuleName() != null) {
          cSO.bindRule(cSO.getTmpRuleName(), cSO.getTmpRuleOwner());
        }
        // 1: bind an existing default
        if (cSO.getTmpDefaultSelection() == 1) {
          cSO.bindDefault(cSO.getTmpDefaultName(), cSO.getTmpDefaultOwner());
        }
      }
      // alter primary key with an add constraint clause
      if (primaryKey) {
        alterPrimaryKey();
      }
    }
    catch (SQLException e) {
      // The error is shown here, not rethrown; an exception thrown by remove still leaves the
      // method.
      Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
      remove();
    }

    // Runs after both success and a handled failure, marking each working column with state 2.
    for (int i = 0; i < _workingColumnSOs.size();
                      i++) {
      ((ColumnSO)_workingColumnSOs.elementAt(i)).setColumnState(2);
    }
  }

  /**
   * Sends create table with the built column list and then applies keys, rules and defaults, which
   * need the table to exist first.
   */
  public void create() throws SQLException {
    String sql = "create table " + _databaseSO.getName() +
                 "." + getOwner() + "." + getName() + " " + getCreateTableStatementChunk();
    _conn.executeCommand(sql);
    setPrimaryKeysRulesDefaults();
  }

  /**
   * Builds the column list "( col ..., col ... ) " from each working column's staged (tmp) values;
   * the trailing space lets callers append clauses directly. Example: column a of type int, not
   * nullable, with xstatus other than 0 or 1 and int neither a width nor a scale type, gives "( a
   * int not null ) ".
   */
  private String getCreateTableStatementChunk() {
    String statement = "( ";

    for (int i = 0; i < _workingColumnSOs.size(); i++) {
      ColumnSO cSO = (ColumnSO)_workingColumnSOs.elementAt(i);

      // Puts ", " before every column except the first.
      if (!(i == 0 || statement.equals(""))) {
        statement += ", ";
      }

      // "col1 int null, col2 int null"

      // add the column name
      statement = statement + cSO.getTmpColumnName() + " ";
      // ase 15 computed colums
      if (cSO.getTmpComputedKey()) {
        // A computed column takes an expression in place of a type, default and nullability;
        // MATERIALIZED and the in row or off row clause are added when flagged.
        statement = statement + "AS " + cSO.getTmpComputedExpression() + " ";
        if (cSO.getTmpMaterialized()) {
          statement = statement + "MATERIALIZED ";
        }
        // xstatus 0 writes in row and 1 writes off row; any other value writes neither.
        if (cSO.getTmpXStatus() == 0) {
          statement = statement + "in row ";
        }
        else if (cSO.getTmpXStatus() == 1) {
          statement = statement + "off row ";
        }
      }
      else {
        // add the data type and its size
        DomainDatatypes dd = _conn.getDomainDatatypes();
        if (dd.hasWidthType(cSO.getTmpDataType())) {
          statement = statement + cSO.getTmpDataType() + "(" + cSO.getTmpLength() + ")" + " ";
        }
        else if (dd.hasScaleType(cSO.getTmpDataType())) {
          statement = statement + cSO.getTmpDataType() + "(" + cSO.getTmpPrecision() + "," + cSO.getTmpScale() + ")" +
                      " ";
        }
        else {
          statement = statement + cSO.getTmpDataType() + " ";
        }

        // add column default for this column (2: inline default)
        if (cSO.getTmpDefaultSelection() == 2) {
          // An inline default whose text is empty becomes default null rather than a bare default
          // keyword.
          if (cSO.getTmpInlineDefaultText().length() == 0) {
            statement = statement + "default null ";
          }
          else {
            statement = statement + "default " + cSO.getTmpInlineDefaultText() + " ";
          }
        }

        // add null/not null/identity part
        if (cSO.getTmpIdentity()) {
          // identity takes precedence over nullability, so an identity column gets neither null
          // nor not null.
          statement = statement + "identity ";
        }
        else if (cSO.getTmpAllowNulls().equals(ColumnSO.YES)) {
          statement = statement + "null ";
        }
        else {
          statement = statement + "not null ";
        }
        if (cSO.getTmpXStatus() == 0) {
          statement = statement + "in row ";
        }
        else if (cSO.getTmpXStatus() == 1) {
          statement = statement + "off row ";
        }
      }

      // Encryption clauses appear only when the connection reports encrypted keys enabled; a with
      // clause is added only when the column's key differs from its defaultKey.
      if (getConnection().isEncryptedKeyEnabled()) {
        if (cSO.getTmpEncrypt()) {
          statement = statement + "encrypt ";
          if (!cSO.getTmpKey().equals(cSO.defaultKey)) {
            statement = statement + "with " + cSO.getTmpKey();
          }
        }
      }
    }
    statement += ") ";

    return statement;
  }

  public void remove() throws SQLException {
    // drop table databasename.ownername.tablename
    _conn.executeCommand(SQLs.getString("drop table {0}.{1}.{2}", getDatabaseName(), getOwner(), getName()));
  }

  /**
   * Drops several tables in one statement in the current database; Utility.stringArrayToString
   * joins the names, which are used as given.
   */
  public void remove(String[] nameList) throws SQLException {
    useDB();
    // drop table table1, table2, ...
    String name = Utility.stringArrayToString(nameList, false);
    _conn.executeCommand(SQLs.getString("drop table {0}", name));
  }

  /**
   * Replaces the primary key: reads the current key columns, drops the existing constraint by
   * name, adds the staged columns, removes the staged deletions, and recreates the key. If
   * recreation fails, the saved column list is recreated, the staged lists are cleared and the
   * original exception is rethrown.
   */
  public void alterPrimaryKey() throws SQLException {
    // get the current primary key
    Vector pk = getPrimaryKeyColumns();
    // The copy is taken before pk changes so the old definition can be restored;
    // getPrimaryKeyColumns also refreshes _sPrimaryKeyConstraintName, which step 1 depends on.
    Vector pkbackup = (Vector)pk.clone();

    // step 1: drop previous primary key
    if (_sPrimaryKeyConstraintName != null) {
      // not null -> there was a primary key before -> drop this constraint first
      // dbname owner tablename primary key name drop clause
      int index = 0;
      // The four entries fill the database, owner, table and constraint placeholders in order.
      String[] args = new String[4];
      args[index++] = getDatabaseName();
      args[index++] = getOwner();
      args[index++] = getName();
      args[index++] = _sPrimaryKeyConstraintName;
      _conn.executeCommand(SQLs.getString("alter table {0}.{1}.{2} drop constraint {3}", args));
    }

    // step 2: add new primary key
    if (_tmpAddPrimaryKeys != null) {
      // Example: with key (a), a staged addition of b and a staged deletion of a, the new key is
      // (b).
      pk.addAll(_tmpAddPrimaryKeys);
    }
    // remove the pks that need to be deleted
    if (_tmpDeletePrimaryKeys != null) {
      pk.removeAll(_tmpDeletePrimaryKeys);
    }

    // try to recreate it with the new definition
    try {
      createPrimaryKey(pk);
    } catch (SQLException e) {
      // an exception has occurred -> restore the previous situation
      createPrimaryKey(pkbackup);
      _tmpAddPrimaryKeys = null;
      _tmpDeletePrimaryKeys = null;
      throw e;
    }
  }

  /**
   * Builds alter table db.owner.name add [constraint name] primary key clustered (cols) and runs
   * it only when pk has columns; an empty pk just records that no key exists. Both staged lists
   * are cleared either way.
   */
  private void createPrimaryKey(Vector pk) throws SQLException {
    StringBuffer sb = new StringBuffer("");
    String pkconname = _sPrimaryKeyConstraintName;
    if (pkconname == null) {
      pkconname = "";
    }

    sb.append("alter table").append(" ").append(getDatabaseName()).append(".").append(getOwner()).append(".").
        append(getName()).append(" ");
    // When no constraint name is known, no name follows add; pkconname is then empty, so only
    // spaces follow.
    if (_sPrimaryKeyConstraintName == null) {
      sb.append("add");
    }
    else {
      sb.append("add constraint");
    }
    sb.append(" ").append(pkconname).append(" ");
    sb.append("primary key").append(" ").append("clustered").append(" (");

    if (pk.size() > 0) {
      for (int i = 0; i < pk.size(); i++) {
        sb.append((String)pk.elementAt(i)).append(", ");
      }
      // Each column is followed by ", "; the last comma becomes ')' and its space remains, so
      // columns a and b give "(a, b) ".
      sb.setCharAt(sb.length() - 2, ')');

      _conn.executeCommand(sb.toString());

      // there is always a primary key, set the name properly
      getPrimaryKeyColumns();
    }
    else {
      // there was no primary key defined
      _sPrimaryKeyConstraintName = null;
    }
    _tmpAddPrimaryKeys = null;
    _tmpDeletePrimaryKeys = null;
  }

  /**
   * Always returns an empty string, so createLocalAndRemoteProxyTable writes an empty owner part
   * such as server.db..name.
   */
  private String getRemoteOwnerName() {
    return "";
  }

  /**
   * Doubles single quotes so a value can sit inside a quoted literal, for example it's becomes
   * it''s; null passes through as null.
   */
  private static String escapeLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Owner from slot 2; null maps to empty text so the name builders never print null.
   */
  public String getOwner() {
    String value = (String)_attrib[2];
    return value == null ? "" : value;
  }

  /**
   * Stores the value's text form, so setIsProxyTable leaves the string 1024, which getSysStat2 can
   * parse; a null value throws NullPointerException.
   */
  public void setAttribute(int index, Object newval) {
    _attrib[index] = newval.toString();
  }

  public void setOwner(String owner) {
    _attrib[2] = owner;
  }

  /**
   * Returns the object id from slot 4 or, when that slot is null, an object_id('db.owner.name')
   * expression. Either form is pasted into catalog queries as an SQL value, and the result is
   * never null.
   */
  public String getTableObjectID() {
    String id = (String)_attrib[4];
    if (id == null) {
      id = "object_id('" + getFullyQualifiedName() + "')";
    }
    return id;
  }

  /**
   * Parses sysstat2 from slot 5; a null or non-numeric value throws NumberFormatException.
   */
  private int getSysStat2() {
    return Integer.valueOf((String)_attrib[5]).intValue();
  }

  /**
   * Slot 6 holds the catalog type letter, and S marks a system table.
   */
  public boolean isSystemTable() {
    return ((String)_attrib[6]).equals("S");
  }

  public boolean isEditable() {
    return !isSystemTable();
  }

  /**
   * Tests bit 1024 of sysstat2: 1024 and 1025 count as proxy tables, 0 does not.
   */
  public boolean isProxyTable() {
    return (getSysStat2() & PROXY_TABLE_FLAG) == PROXY_TABLE_FLAG;
  }

  /**
   * Overwrites the whole sysstat2 value with the proxy bit, so any other bits it held are lost.
   */
  public void setIsProxyTable() {
    setAttribute(5, new Integer(PROXY_TABLE_FLAG));
  }

  // user table
  public void setIsUserTable() {
    // Sets type U and sysstat2 0, so isSystemTable and isProxyTable both report false afterwards.
    setAttribute(6, "U");
    setAttribute(5, new Integer(USERTABLE_SYSSTAT2));
  }

  /**
   * Value computed by load; false until load runs.
   */
  public boolean isProxyTableOnXFS() {
    return _tbIsProxyTableOnXFS;
  }

  /**
   * After the first catalog query the answer comes from the cache. A table counts as a web-method
   * proxy when sysattributes has a class 18 row with a non-null char_value for this object whose
   * object_cinfo matches a row of object type WF.
   */
  public boolean isWebMethodProxyTable() throws SQLException {
    Vector data;
    if (_tbIsWebMethodProxyTable != null) {
      return _tbIsWebMethodProxyTable.booleanValue();
    }
    data = Utility.openQuery2(SQLs.getString("select 1 from {0}.dbo.sysattributes sa1, " +
                                                        "{0}.dbo.sysattributes sa2 where sa1.class=18 " +
							"and sa1.char_value!= null " +
                                                        "and sa1.object_cinfo = sa2.object_cinfo and sa1.object_type=''P'' " +
                                                        "and sa2.object_type=''WF'' and sa1.object={1}",
                                                        getDatabaseName(), getTableObjectID()), getConnection());
    // The query selects a constant, so only whether a row exists matters.
    if (data.size() > 0) {
      _tbIsWebMethodProxyTable = new Boolean(true);
    } else {
      _tbIsWebMethodProxyTable = new Boolean(false);
    }
    return _tbIsWebMethodProxyTable.booleanValue();
  }

  /**
   * Looks for a column with status 128 on the table found by its bare name in the current
   * database; any SQL error is reported as false.
   */
  public boolean hasIdentityColumn() {
    try {
      String sql;
      sql = SQLs.getString("select id from syscolumns where status = 128 and id=object_id(''{0}'')", getName());
      ASResultSet rs = new ASResultSet(_conn);
      // useDB runs before open because the query uses an unqualified syscolumns and object_id.
      useDB();
      rs.open(sql);
      return rs.getNextRow();
    }
    catch (SQLException e) {
      return false;
    }
  }

  /**
   * Reloads the cache name, lock scheme and max rows per page with one catalog query, then reserve
   * page gap, expected row size, fill factor and identity gap from the base sysindexes row, then
   * the incremental transfer flag. If the second query returns no row, the method returns early
   * and the transfer flag is not refreshed.
   */
  public void refresh() throws SQLException {
    Vector data = Utility.openQuery2(SQLs.getString("select\ntable_name = A.name, " +
                 "\ntable_owner = B.name, " +
                 "\nA.crdate, " +
                 "\ntable_type = A.type, " +
                 "\nlock_scheme = A.sysstat2 & 57344, " +
                 "\ncache_name = " +
                 "(select char_value " +
// --cache info
                 "from {0}..sysattributes b, {0}..sysobjects c " +
                 "where c.id = b.object and c.id = A.id and object_type = ''T''), " +
                 "\nsegment_name = (select s.name " +
// - segment info
                 "from {0}..syssegments s, {0}..sysindexes i " +
                 "where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
                 "\nmaxrowsperpage = (select i.maxrowsperpage " +
                 "from {0}..syssegments s, {0}..sysindexes i " +
                 "where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
                 "\nfrom {0}..sysobjects A, {0}..sysusers B " +
                 "\nwhere A.uid = B.uid " +
                 "and type in (''S'', ''U'') and A.id = {1} ", getDatabaseName(),
                 getTableObjectID()), getConnection());
    if (data.size() > 0) {
      String[] s = (String[])data.elementAt(0);
      _boundCache = s[5];
      // The masked bits are divided by 8192: 32768 gives 4 and 16384 gives 2, and the branches
      // below map any other result, including 0, to LOCK_ALL_PAGES.
      _lockScheme = (Integer.parseInt(s[4]) / LOCK_SCHEME_FLAG);
      _maxRowsPerPage = Integer.parseInt(s[7]);
      // retrieve lock scheme from value stored in a bitmap
      if (_lockScheme == 4) {
        _lockScheme = LOCK_DATA_ROWS;
      }
      else if (_lockScheme == 2) {
        _lockScheme = LOCK_DATA_PAGES;
      }
      else {
        _lockScheme = LOCK_ALL_PAGES;
      }
    }
    // get reserve page gap, expected row size, fill factor and identity gap
    // table attributes.
    if (getTableObjectID() != null) {
      // Reads the base index row (indid below 2); isnull turns a missing fill factor or identity
      // gap into 0.
      data = Utility.openQuery2(SQLs.getString("select i.res_page_gap, i.exp_rowsize, isnull(i.fill_factor,0), isnull(i.identitygap,0) from {0}..sysindexes i, {0}..syssegments s, {0}..sysobjects A, {0}..sysusers B where A.uid = B.uid and type in (''S'', ''U'') and A.id = {1} and i.segment = s.segment and i.id = A.id and i.indid < 2", getDatabaseName(), getTableObjectID()), getConnection());
      if (data.size() == 0) {
        return;
      }
      String[] s = (String[])data.elementAt(0);
      _reservePageGap = Integer.parseInt(s[0]);
      _expectedRowSize = Integer.parseInt(s[1]);
      _fillFactor = Integer.parseInt(s[2]);

      // The version is compared as a string; servers sorting before 12.0 get -1 as the identity
      // gap.
      if (getConnection().getVersion().compareTo("12.0") < 0 ) {
        _identityGap = "" + -1;
      }
      else  {
        _identityGap = s[3];
      }
    }

    checkIfIncrementalTransferEnabled();
  }

  /**
   * Tests bit 32768 of sysstat3. If the connection lacks the feature, the flag is false and no
   * query runs. Example: sysstat3 32769 masks to 32768, so the flag becomes true.
   */
  public void checkIfIncrementalTransferEnabled() throws SQLException {
    int transferBit = 32768;

    if (!getConnection().hasIncrementalTransferFeature()) {
      _incrementalTransferEnabled = false;
      return;
    }

    // Switches database because sysobjects is queried unqualified.
    useDB();

    Vector data = Utility.openQuery2(SQLs.getString("select " +
                                                        "(sysstat3 & 32768) from sysobjects where id={0}", getTableObjectID()), getConnection());
    if (data.size() > 0) {
      String[] info = (String[])data.elementAt(0);
      _incrementalTransferEnabled =  Integer.parseInt(info[0]) == transferBit;
    } else {
      _incrementalTransferEnabled = false;
    }
  }

  public int getMaxRowsPerPage() {
    return _maxRowsPerPage;
  }

  /**
   * Sets a table option with sp_chgattribute after switching to the table's database and
   * impersonating its owner. The cached field is not updated, so the new value shows only after
   * refresh.
   */
  public void setMaxRowsPerPage(int newVal) throws SQLException {
    useDB();
    setUser();

    _conn.executeCommand(SQLs.getString("exec sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}", getName(),
                                                String.valueOf(newVal)));
  }

  public int getExpectedRowSize() {
    return _expectedRowSize;
  }

  /**
   * Same pattern as setMaxRowsPerPage, using exp_row_size.
   */
  public void setExpectedRowSize(int newVal) throws SQLException {
    useDB();
    setUser();

    _conn.executeCommand(SQLs.getString("exec sp_chgattribute ''{0}'', ''exp_row_size'', {1}", getName(),
                                                String.valueOf(newVal)));
  }

  public int getReservePageGap() {
    return _reservePageGap;
  }

  /**
   * Same pattern, using reservepagegap; the number is inserted unquoted.
   */
  public void setReservePageGap(int newVal) throws SQLException {
    useDB();
    setUser();

    String sql = SQLs.getString("exec sp_chgattribute ''{0}'', ''reservepagegap'', {1}", getName(),
                                                String.valueOf(newVal));
    _conn.executeCommand(sql);
  }

  public int getFillFactor() {
    return _fillFactor;
  }

  /**
   * Same pattern, using fillfactor.
   */
  public void setFillFactor(int newVal) throws SQLException {
    useDB();
    setUser();

    String sql = SQLs.getString("exec sp_chgattribute ''{0}'', ''fillfactor'', {1}", getName(),
                                                String.valueOf(newVal));
    _conn.executeCommand(sql);
  }

  public int getLockScheme() {
    return _lockScheme;
  }

  public String getIdentityGap() {
    return _identityGap;
  }

  /**
   * Acts only when the version string sorts at or after 12.5; on older servers the call does
   * nothing. The value is inserted unquoted.
   */
  public void setIdentityGap(String identityGapLow) throws SQLException {
    if (_conn.getVersion().compareTo("12.5") >= 0) {
      useDB();
      setUser();

      String sql = SQLs.getString("exec sp_chgattribute ''{0}'', ''identity_gap'', {1}", getName(), identityGapLow);
      _conn.executeCommand(sql);
    }
  }

  public String getCacheName() {
    return _boundCache;
  }

  public void setRemoteServerName(String remoteServerName) {
    _remSrvName = remoteServerName;
  }

  public String getRemoteServerName() {
    return _remSrvName;
  }

  public void setRemoteDBName(String remoteDBName) {
    _remDBName = remoteDBName;
  }

  public String getRemoteDBName() {
    return _remDBName;
  }

  public String getRemoteObjectName() {
    return (String)_attrib[7];
  }

  public void setRemoteObjectName(String newVal) {
    _attrib[7] = newVal;
  }

  public String getRemoteObjectType() {
    return (String)_attrib[8];
  }

  public void setRemoteObjectType(String newVal) {
    _attrib[8] = newVal;
  }

  /**
   * Renames with sp_rename in the table's database under the owner's identity. Both names are
   * quote-escaped, and the method returns true unless the command throws. The name slot of the
   * attribute array is not updated here.
   */
  public boolean reName(String oldName, String newName) throws SQLException {
    useDB();
    setUser();

    _conn.executeCommand(SQLs.getString("exec sp_rename ''{0}'', ''{1}''", escapeLiteral(oldName), escapeLiteral(newName)));
    return true;
  }

  /**
   * Type 0 unbinds the table from its cache; any other type binds it to cacheName. Both procedures
   * receive the database and owner.name as quoted literals.
   */
  public void setCache(int type, String cacheName) throws SQLException {
    useDB();
    setUser();

// exec  sp_unbindcache database_name, [owner.]object_name [, cache_type]
// exec  sp_bindcache cache_name, database_name, [owner.]object_name [, cache_type]

    String databaseName = escapeLiteral(getDatabaseName());
    String objectName = escapeLiteral(getOwner() + "." + getName());
    if (type == 0) {
      _conn.executeCommand("exec sp_unbindcache  '" + databaseName + "', '" + objectName + "' ");
    }
    else {
      _conn.executeCommand("exec sp_bindcache  '" + escapeLiteral(cacheName) + "', '" + databaseName + "', '" + objectName + "' ");
    }
  }

  // This sets user impersonation string.
  public void setUser() throws SQLException {
    Utility.setUser(getConnection(), getOwner());
  }

  /**
   * Delegates to Utility to find the combo box entry that matches targetValue.
   */
  public int getOrigSelection(String targetValue, JComboBox cb) {
    return Utility.getOrigSelection(targetValue, cb);
  }

  /**
   * Maps the LOCK_ constants to ALLPAGES, DATAPAGES or DATAROWS; any other value sends nothing.
   * The bare table name works only because useDB and setUser ran first.
   */
  public void setLockScheme(int lockScheme) throws SQLException {
    useDB();
    setUser();

    switch (lockScheme) {
      case LOCK_ALL_PAGES: {
        _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "ALLPAGES"));
        break;
      }
      case LOCK_DATA_PAGES: {
        _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "DATAPAGES"));
        break;
      }
      case LOCK_DATA_ROWS: {
        _conn.executeCommand(SQLs.getString("alter table {0} lock {1}", getName(), "DATAROWS"));
        break;
      }
    }
  }

  /**
   * Reads the table's segment number, from sysindexes below version 15 or from the first
   * syspartitions row by indid otherwise; below version 15 it also runs sp_spaceused. On version
   * 15 and later the space getters read attribute slots instead.
   */
  public void refreshAllocations() throws SQLException {
    useDB();
    // segment
    String command = SQLs.getString(_conn.getVersion().compareTo("15") < 0 ?
      "select segment from {1}.dbo.sysindexes where id = {0}" :
      "select segment from {1}.dbo.syspartitions " +
      " where id = {0} order by indid", getTableObjectID(), getDatabaseName());
    getRSet().open(command);
    // Only the first row is used; with no row the previous segment number stays.
    if (getRSet().getNextRow()) {
      _segmentindex = getRSet().getColumnString(1);
    }
    getRSet().close();

    if (getConnection().getVersion().compareTo("15") < 0) {
      // reserved
      String queryName = getOwner().length() > 0 ? getOwner() + "." + getName() : getName();
      ResultSet rs = getRSet().open("exec sp_spaceused '" + queryName + "'").getStatement().getResultSet();
      // Every row overwrites the fields, so the last row wins.
      while (rs.next()) {
        _rowCount = rs.getString("rowtotal");
        _reservedSpace = rs.getString("reserved");
        _spaceUsedByData = rs.getString("data");
        _spaceUsedByIndex = rs.getString("index_size");
        _unusedSpace = rs.getString("unused");
      }
      getRSet().close();
    }
  }

  /**
   * On version 15 and later, slot 10 holds reserved pages, converted to KB by
   * Utility.getPageSizeToKB; an empty slot gives an empty result. On older servers it returns the
   * sp_spaceused text without its last three characters, so '48 KB' gives '48'.
   */
  public String getReserveSpace() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      String reserved = _attrib[10].toString();
      if (reserved.length() == 0) {
        return "";
      }
      int reservedPages = Integer.parseInt(reserved);
      return String.valueOf(Utility.getPageSizeToKB(_conn, reservedPages));
    }
    // Needs refreshAllocations first; with the initial empty value, substring throws.
    return _reservedSpace.substring(0, _reservedSpace.length() - 3);
  }

  /**
   * On version 15 and later, data pages come from slot 12 and are converted to KB.
   */
  public String getSpaceUsedByData() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      String spaceUsedByData = _attrib[12].toString();
      if (spaceUsedByData.length() == 0) {
        return "";
      }
      int usedData = Integer.parseInt(spaceUsedByData);
      return String.valueOf(Utility.getPageSizeToKB(_conn, usedData));
    }
    return _spaceUsedByData.substring(0, _spaceUsedByData.length() - 3);
  }

  /**
   * Index space is total used pages minus data pages; for example, 120 used and 100 data pages
   * converts 20 pages to KB.
   */
  public String getSpaceUsedByIndex() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      String spaceUsed = _attrib[11].toString();
      if (spaceUsed.length() == 0) {
        return "";
      }
      int usedPages = Integer.parseInt(spaceUsed);
      int usedData = Integer.parseInt((String)_attrib[12]);
      return String.valueOf(Utility.getPageSizeToKB(_conn, usedPages - usedData));
    }
    return _spaceUsedByIndex.substring(0, _spaceUsedByIndex.length() - 3);
  }

  /**
   * Unused space is reserved pages minus used pages; for example, 200 reserved and 120 used
   * converts 80 pages to KB.
   */
  public String getUnusedSpace() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      String reserved = _attrib[10].toString();
      if (reserved.length() == 0) {
        return "";
      }
      int reservedPages = Integer.parseInt(reserved);
      int usedPages = Integer.parseInt((String)_attrib[11]);
      return String.valueOf(Utility.getPageSizeToKB(_conn, reservedPages - usedPages));
    }
    return _unusedSpace.substring(0, _unusedSpace.length() - 3);
  }

  /**
   * Version 15 and later read slot 9; older servers return the rowtotal from sp_spaceused, which
   * stays empty until refreshAllocations runs.
   */
  public String getRowCount() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      return (String)_attrib[9];
    }
    return _rowCount;
  }

  /**
   * Looks up the name of the segment whose number refreshAllocations stored, and returns the first
   * column of the first row.
   */
  public String getSegmentName() throws SQLException {
    String sql;
    sql = SQLs.getString("select name from {1}.dbo.syssegments where segment = {0}", _segmentindex,
                                        getDatabaseName());
    getRSet().open(sql);
    getRSet().getNextRow();
    return getRSet().getColumnString(1);
  }

  /**
   * Lists the database's segments through a new SegmentsCtrSO.
   */
  public List getAvailableSegments() throws SQLException {
    SegmentsCtrSO segs = new SegmentsCtrSO(getConnection(), getDatabaseSO());
    return segs.open(1);
  }

  /**
   * Places the table on a segment with sp_placeobject; both names are escaped, and the command's
   * return text is passed back.
   */
  public String bindToSegment(String segName) throws SQLException {
    useDB();
    setUser();

    String sql = SQLs.getString("exec sp_placeobject ''{0}'', ''{1}''", escapeLiteral(segName), escapeLiteral(getDisplayName()));
    return _conn.executeCommand(sql);
  }

  /**
     generate list of dependent objects for procedures */
  public Vector referByProcedure() throws SQLException {
    // Each match becomes a two-element vector, a label holding name and icon and then the owner
    // name; matches are sysdepends rows whose depid is this table and whose object type is P.
    Vector v = new Vector();
    ImageIcon proc_icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());

    String sql;
    sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, " +
                         "{0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
                         "where O.uid = U.uid and O.type = ''{2}'' and " +
                         "O.id = D.id and D.depid = {1}", getDatabaseName(),
                         getTableObjectID(), "P");

    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), proc_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects for triggers */
  public Vector referByTrigger() throws SQLException {
    // Same shape as referByProcedure, for objects of type TR.
    Vector v = new Vector();
    ImageIcon tri_icon = new ImageIcon(ASEImages.getTriggerSmallImage());

    String sql;
    sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, " +
                         "{0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
                         "where O.uid = U.uid and O.type = ''{2}'' and " +
                         "O.id = D.id and D.depid = {1}", getDatabaseName(),
                         getTableObjectID(), "TR");
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), tri_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects for views */
  public Vector referByView() throws SQLException {
    // Same shape as referByProcedure, for objects of type V.
    Vector v = new Vector();
    ImageIcon view_icon = new ImageIcon(ASEImages.getViewSmallImage());
    String sql;
    sql = SQLs.getString("select O.name, U.name from {0}.dbo.sysdepends D, {0}.dbo.sysobjects O, " +
                         "{0}.dbo.sysusers U where O.uid = U.uid and O.type = ''{2}'' and " +
                         "O.id = D.id and D.depid = {1}", getDatabaseName(), getTableObjectID(),
                         "V");
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), view_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects on table */
  public Vector referByTable() throws SQLException {
    // Finds tables that reference this one through sysreferences. Constraints where the table
    // references itself and frgndbname is null are excluded. For each referencing table id, a
    // second query fetches its name and owner.
    Vector v = new Vector();
    ImageIcon table_icon = new ImageIcon(ASEImages.getTableSmallImage());
    String sql;

    sql = SQLs.getString("select frgndbname, tableid from {0}.dbo.sysreferences where " +
                         "reftabid = {1} and constrid not in ( select constrid " +
                         "from {0}.dbo.sysreferences where reftabid = {1} and tableid = {1} " +
                         "and frgndbname = null)",
                         getDatabaseName(), getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      // Column 2 is the referencing table id, pasted into the per-table query below.
      String id = getRSet().getColumnString(2);

      // access the table by its table id
      sql = SQLs.getString("select A.name, B.name, A.crdate, A.type, A.sysstat2 & 57344, " +
                           "(select char_value " + // cache
                           "from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
                           "where c.id = b.object and c.id = A.id and object_type = ''T''), " +
                           "(select s.name " +
                           "from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " + // segment
                           "where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
                           "(select i.maxrowsperpage " + // rowsperpage
                           "from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
                           "where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
                           "from {0}.dbo.sysobjects A, {0}.dbo.sysusers B " +
                           "where A.uid = B.uid and type in (''S'', ''U'') and A.id = {1}",
                           getDatabaseName(), id);
      // A separate result set keeps the outer loop's getRSet rows intact while this query runs.
      ASResultSet t = new ASResultSet(_conn);
      t.open(sql);

      while (t.getNextRow()) {
        Vector d = new Vector();
        d.addElement(new JLabel(t.getColumnString(1), table_icon, JLabel.CENTER));
        d.addElement(t.getColumnString(2));
        v.addElement(d);
      }
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects on default */
  public Vector referDefault() throws SQLException {
    // Lists defaults bound to this table's columns through syscolumns.cdefault. distinct collapses
    // a default bound to several columns. The sysprocedures conditions keep only sequence 0 rows
    // whose status lacks bit 4096.
    Vector v = new Vector();
    ImageIcon default_icon = DefaultBO.DEFAULT_ICON;
    String sql;
    sql = SQLs.getString("select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
                         "{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where " +
                         "O.uid = U.uid and O.type = ''D'' and O.id = C.cdefault and O.id " +
                         "= P.id and P.sequence = 0 and P.status & 4096 != 4096 " +
                         "and C.id = {1}", getDatabaseName(), getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), default_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects on rule */
  public Vector referRule() throws SQLException {
    // Same as referDefault, but for objects of type R joined through syscolumns.domain.
    Vector v = new Vector();
    ImageIcon rule_icon = RuleBO.RULE_ICON;
    String sql;
    sql = SQLs.getString("select distinct O.name, U.name from {0}.dbo.sysobjects O, " +
                         "{0}.dbo.sysusers U, {0}.dbo.syscolumns C, {0}.dbo.sysprocedures P where " +
                         "O.uid = U.uid and O.id = P.id and O.id = C.domain and P.sequence = 0 and " +
                         "P.status & 4096 != 4096 and O.type = ''R'' and C.id = {1}", getDatabaseName(), getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), rule_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of dependent objects on user datatype */
  public Vector referUserType() throws SQLException {
    // Lists types with usertype 100 or more used by this table's columns; the join with P ties
    // each one to the row of lowest usertype for the same base type.
    Vector v = new Vector();
    ImageIcon type_icon = UserTypeBO.UDT_ICON;
    String sql;
    sql = SQLs.getString("select T.name, U.name from {0}.dbo.systypes T, {0}.dbo.sysusers U, " +
                         "{0}.dbo.syscolumns C, {0}.dbo.systypes P where T.uid = U.uid and " +
                         "T.usertype = C.usertype and T.usertype >= 100 and T.type = P.type " +
                         "and P.usertype = (select min(usertype) from {0}.dbo.systypes " +
                         "where type = T.type ) and C.id = {1}", getDatabaseName(), getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      Vector d = new Vector();
      d.addElement(new JLabel(getRSet().getColumnString(1), type_icon, JLabel.CENTER));
      d.addElement(getRSet().getColumnString(2));
      v.addElement(d);
    }
    getRSet().close();

    return v;
  }

  /**
     generate list of tables referenced by this table */
  public Vector referTable() throws SQLException {
    // Lists tables this one references. Each RI constraint row in sysreferences with tableid equal
    // to this table supplies a reftabid, and a second query fetches that table's name and owner.
    // Rows are ordered by constraint name; useDB is needed because object_name is called
    // unqualified.
    Vector v = new Vector();
    ImageIcon table_icon = TableBO.TABLE_ICON;
    useDB();
    String sql;
    sql = SQLs.getString("select O.name, U.name, R.pmrydbname, R.reftabid, object_name(R.reftabid), " +
                         "O.crdate from {0}.dbo.sysobjects O, {0}.dbo.sysreferences R, " +
                         "{0}.dbo.sysusers U where O.type = ''RI'' and O.uid = U.uid and " +
                         " O.id = R.constrid and R.tableid = {1} order by O.name",
                         getDatabaseName(), getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      String id = getRSet().getColumnString(4);

      // access the table by its table id
      sql = SQLs.getString("select A.name, B.name, A.crdate, A.type, A.sysstat2 & 57344, " +
                           "(select char_value " + // cache
                           "from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c " +
                           "where c.id = b.object and c.id = A.id and object_type = ''T''), " +
                           "(select s.name " +
                           "from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " + // segment
                           "where i.segment = s.segment and i.id = A.id and i.indid < 2), " +
                           "(select i.maxrowsperpage " + // rowsperpage
                           "from {0}.dbo.syssegments s, {0}.dbo.sysindexes i " +
                           "where i.segment = s.segment and i.id = A.id and i.indid < 2) " +
                           "from {0}.dbo.sysobjects A, {0}.dbo.sysusers B " +
                           "where A.uid = B.uid and type in (''S'', ''U'') and A.id = {1}",
                           getDatabaseName(), id);
      // Separate result set, as in referByTable, so the outer iteration is not disturbed.
      ASResultSet t = new ASResultSet(_conn);
      t.open(sql);

      while (t.getNextRow()) {
        Vector d = new Vector();
        d.addElement(new JLabel(t.getColumnString(1), table_icon, JLabel.CENTER));
        d.addElement(t.getColumnString(2));
        v.addElement(d);
      }
    }
    getRSet().close();

    return v;
  }

  /**
   * Rebuilds the user permission list: one row per sysusers entry whose gid differs from its uid,
   * with one column per action holding min(protecttype) for this table. The results in columns 3
   * to 10 become privilege bits and revoke flags below, and each row is wrapped in a
   * UserPermission carrying the choice-of-columns mask.
   */
  public void setUserPermissionList() throws SQLException {
    _userPermissionList = new Vector();
    // select, insert, delete, update and reference
    int choiceOfColumns = 1 | 2 | 4 | 8 | 0x20;
    // The 0x80 and 0x100 bits are added only when the connection has the matching feature; with
    // both, the mask is 0x2F | 0x80 | 0x100 = 0x1AF.
    if (getConnection().isEncryptedKeyEnabled()) {
      choiceOfColumns |= 0x80;
    }
    if (getConnection().hasIncrementalTransferFeature()){
      choiceOfColumns |= 0x100;
    }
    String sql = SQLs.getString("select u.name, u.gid", getDatabaseName(), getTableObjectID());
    // Each subquery keeps rows whose columns bitmap has its lowest bit set, and isnull treats a
    // missing bitmap as 0x1 so those rows count too; min then picks the lowest protecttype.
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=193 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=195 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=196 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=197 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=224 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=151 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    // The decrypt action number is looked up by name in master..spt_values rather than written as
    // a literal.
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=368 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    // The join with g ties each user to its group row; order by 1 sorts by user name.
    sql += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid!=u.uid " +
                          "and u.gid=g.uid and u.gid=g.gid order by 1 ", getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      boolean selectRevoke = false;
      boolean insertRevoke = false;
      boolean deleteRevoke = false;
      boolean updateRevoke = false;
      boolean referenceRevoke = false;
      boolean decryptRevoke = false;
      boolean transferRevoke = false;
      int privileges = 0;
      int revokedprivileges = 0;
      String userName = getRSet().getColumnString(1);
      int userId = Integer.parseInt(getRSet().getColumnString(2));
      // Protecttype mapping used for every action column: 1 sets the privilege bit, 0 sets both
      // the privilege and revoked bits, 2 sets the revoke flag, and an empty value sets nothing.
      // Example: a select value of 0 and an insert value of 2 give privileges 1, revokedprivileges
      // 1 and insertRevoke true.
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          privileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
          privileges |= 1;
          revokedprivileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
          selectRevoke = true;
        }
      }
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          privileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
          privileges |= 2;
          revokedprivileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
          insertRevoke = true;
        }
      }
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          privileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
          privileges |= 4;
          revokedprivileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
          deleteRevoke = true;
        }
      }
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          privileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
          privileges |= 8;
          revokedprivileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
          updateRevoke = true;
        }
      }
      // Columns 8, 9 and 10 feed the 0x20, 0x80 and 0x100 bits and the reference, decrypt and
      // transfer revoke flags.
      if (getRSet().getColumnString(8).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
          privileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
          privileges |= 0x20;
          revokedprivileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
          referenceRevoke = true;
        }
      }
      if (getRSet().getColumnString(9).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
          privileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
          privileges |= 0x80;
          revokedprivileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
          decryptRevoke = true;
        }
      }
          if (getRSet().getColumnString(10).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
          privileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
          privileges |= 0x100;
          revokedprivileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 2) {
          transferRevoke = true;
        }
      }
      // Built with true as the second argument, whereas RolePermission is built with false;
      // setChoiceOfCol below attaches the mask computed at the top.
      UserPermission p = new UserPermission(privileges, true, revokedprivileges);
      p.setIdentity(userName, userId);
      p.initializeSelectRevoke(selectRevoke);
      p.initializeInsertRevoke(insertRevoke);
      p.initializeDeleteRevoke(deleteRevoke);
      p.initializeUpdateRevoke(updateRevoke);
      p.initializeReferenceRevoke(referenceRevoke);
      p.initializeDecryptRevoke(decryptRevoke);
      p.initializeTransferRevoke(transferRevoke);
      p.setChoiceOfCol(choiceOfColumns);
      _userPermissionList.addElement(p);
    }
    getRSet().close();
  }

  /**
   * Same per-action query as setUserPermissionList, but over sysusers rows whose gid equals their
   * uid and is not a local role id in sysroles, with the id taken from g.uid.
   */
  public void setGroupListPermissionList() throws SQLException {
    _grouplistPermissionList = new Vector();
    String sql = SQLs.getString("select u.name, g.uid", getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=193 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=195 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=196 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=197 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=224 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=151 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=368 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid " +
                          "and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1", getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      boolean selectRevoke = false;
      boolean insertRevoke = false;
      boolean deleteRevoke = false;
      boolean updateRevoke = false;
      boolean referenceRevoke = false;
      boolean decryptRevoke = false;
      boolean transferRevoke = false;
      int privileges = 0;
      int revokedprivileges = 0;
      String userName = getRSet().getColumnString(1);
      // Column 2 is parsed directly; a non-numeric value throws NumberFormatException and leaves
      // the list only partly rebuilt.
      int userId = Integer.parseInt(getRSet().getColumnString(2));
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          privileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
          privileges |= 1;
          revokedprivileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
          selectRevoke = true;
        }
      }
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          privileges |= 2;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
          privileges |= 2;
          revokedprivileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
          insertRevoke = true;
        }
      }
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          privileges |= 4;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
          privileges |= 4;
          revokedprivileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
          deleteRevoke = true;
        }
      }
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          privileges |= 8;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
          privileges |= 8;
          revokedprivileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
          updateRevoke = true;
        }
      }
      if (getRSet().getColumnString(8).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
          privileges |= 0x20;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
          privileges |= 0x20;
          revokedprivileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
          referenceRevoke = true;
        }
      }
      if (getRSet().getColumnString(9).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
          privileges |= 0x80;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
          privileges |= 0x80;
          revokedprivileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
          decryptRevoke = true;
        }
      }
      if (getRSet().getColumnString(10).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
          privileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
          privileges |= 0x100;
          revokedprivileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 2) {
          transferRevoke = true;
        }
      }
      GroupPermission p = new GroupPermission(privileges, true, revokedprivileges);
      p.setIdentity(userName, userId);
      p.initializeSelectRevoke(selectRevoke);
      p.initializeInsertRevoke(insertRevoke);
      p.initializeDeleteRevoke(deleteRevoke);
      p.initializeUpdateRevoke(updateRevoke);
      p.initializeReferenceRevoke(referenceRevoke);
      p.initializeDecryptRevoke(decryptRevoke);
      p.initializeTransferRevoke(transferRevoke);
      _grouplistPermissionList.addElement(p);
    }
    getRSet().close();
  }

  /**
   * Same query as the group list, narrowed to the row named public.
   */
  public void setPublicListPermissionList() throws SQLException {
    _publiclistPermissionList = new Vector();
    String sql = SQLs.getString("select u.name, g.uid", getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=193 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=195 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=196 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=197 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=224 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=151 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=368 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(" from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid " +
                          "and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) and u.name = ''public'' order by 1 ", getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      boolean selectRevoke = false;
      boolean insertRevoke = false;
      boolean deleteRevoke = false;
      boolean updateRevoke = false;
      boolean referenceRevoke = false;
      boolean decryptRevoke = false;
      boolean transferRevoke = false;
      int privileges = 0;
      int revokedprivileges = 0;
      String userName = getRSet().getColumnString(1);
      int userId = Integer.parseInt(getRSet().getColumnString(2));
      // Same protecttype mapping as in setUserPermissionList.
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          privileges |= 1;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
          privileges |= 1;
          revokedprivileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
          selectRevoke = true;
        }
      }
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          privileges |= 2;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
          privileges |= 2;
          revokedprivileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
          insertRevoke = true;
        }
      }
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          privileges |= 4;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
          privileges |= 4;
          revokedprivileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
          deleteRevoke = true;
        }
      }
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          privileges |= 8;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
          privileges |= 8;
          revokedprivileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
          updateRevoke = true;
        }
      }
      if (getRSet().getColumnString(8).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
          privileges |= 0x20;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
          privileges |= 0x20;
          revokedprivileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
          referenceRevoke = true;
        }
      }
      if (getRSet().getColumnString(9).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
          privileges |= 0x80;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
          privileges |= 0x80;
          revokedprivileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
          decryptRevoke = true;
        }
      }
      if (getRSet().getColumnString(10).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
          privileges |= 0x100;
          
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
          privileges |= 0x100;
          revokedprivileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 2) {
          transferRevoke = true;
        }
      }
      PublicPermission p = new PublicPermission(privileges, true, revokedprivileges);
      p.setIdentity(userName, userId);
      p.initializeSelectRevoke(selectRevoke);
      p.initializeInsertRevoke(insertRevoke);
      p.initializeDeleteRevoke(deleteRevoke);
      p.initializeUpdateRevoke(updateRevoke);
      p.initializeReferenceRevoke(referenceRevoke);
      p.initializeDecryptRevoke(decryptRevoke);
      p.initializeTransferRevoke(transferRevoke);
      _publiclistPermissionList.addElement(p);
    }
    getRSet().close();
  }

  /**
   * Runs one query per server role returned by Utility.getRoleInServer. The query selects the role
   * name and role_id, and each action column finds the role's local id through sysroles. Unlike
   * the user and group builders, values that fail to parse are caught instead of ending the
   * rebuild.
   */
  public void setRolePermissionList() throws SQLException {
    _rolePermissionList = new Vector();
    // select, insert, delete, update and reference
    int choiceOfColumns = 1 | 2 | 4 | 8 | 0x20;

    if (getConnection().isEncryptedKeyEnabled()) {
      choiceOfColumns |= 0x80;
    }

    if (getConnection().hasIncrementalTransferFeature()) {
      choiceOfColumns |= 0x100;
    }

    String sql;

    // getRSet is opened and closed once per role, so each role's query finishes before the next
    // one starts.
    for (Object d : Utility.getRoleInServer(getConnection())) {
      String roleName = d.toString();
      sql = SQLs.getString("select ''{0}'', role_id(''{0}'')", roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=193 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=195 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=196 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=197 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=224 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=151 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());
      sql += SQLs.getString(", (select min(protecttype) from {1}.dbo.sysprotects p where " +
        "p.uid=(select r.lrid from {1}.dbo.sysroles r where r.id = role_id(''{0}'')) " +
        "and p.id={2} and p.action=368 and " +
        "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
        roleName, getDatabaseName(), getTableObjectID());

      getRSet().open(sql);

      while (getRSet().getNextRow()) {
        boolean selectRevoke = false;
        boolean insertRevoke = false;
        boolean deleteRevoke = false;
        boolean updateRevoke = false;
        boolean referenceRevoke = false;
        boolean decryptRevoke = false;
        boolean transferRevoke = false;
        int privileges = 0;
        int revokedprivileges = 0;
        // Starts at -1 for each row but is not reset between columns, so a column that fails to
        // parse is classified with the value from the previous column.
        int protectType = -1;
        String userName = getRSet().getColumnString(1);

        if (getRSet().getColumnString(3).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(3));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 1;
          }
          else if (protectType == 0) {
            privileges |= 1;
            revokedprivileges |= 1;
          }
          else if (protectType == 2) {
            selectRevoke = true;
          }
        }

        if (getRSet().getColumnString(4).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(4));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 2;
          }
          else if (protectType == 0) {
            privileges |= 2;
            revokedprivileges |= 2;
          }
          else if (protectType == 2) {
            insertRevoke = true;
          }
        }

        if (getRSet().getColumnString(5).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(5));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 4;
          }
          else if (protectType == 0) {
            privileges |= 4;
            revokedprivileges |= 4;
          }
          else if (protectType == 2) {
            deleteRevoke = true;
          }
        }

        if (getRSet().getColumnString(6).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(6));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 8;
          }
          else if (protectType == 0) {
            privileges |= 8;
            revokedprivileges |= 8;
          }
          else if (protectType == 2) {
            updateRevoke = true;
          }
        }

        if (getRSet().getColumnString(8).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(8));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 0x20;
          }
          else if (protectType == 0) {
            privileges |= 0x20;
            revokedprivileges |= 0x20;
          }
          else if (protectType == 2) {
            referenceRevoke = true;
          }
        }

        if (getRSet().getColumnString(9).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(9));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 0x80;
          }
          else if (protectType == 0) {
            privileges |= 0x80;
            revokedprivileges |= 0x80;
          }
          else if (protectType == 2) {
            decryptRevoke = true;
          }
        }

        if (getRSet().getColumnString(10).length() != 0) {
          try {
            protectType = Integer.parseInt(getRSet().getColumnString(10));
          }
          catch (NumberFormatException nfe) {
            // keep the previous value
          }
          if (protectType == 1) {
            privileges |= 0x100;
          }
          else if (protectType == 0) {
            privileges |= 0x100;
            revokedprivileges |= 0x100;
          }
          else if (protectType == 2) {
            transferRevoke = true;
          }
        }

        // Built with false as the second argument, whereas the user and group builders pass true.
        RolePermission p = new RolePermission(privileges, false, revokedprivileges);
        try {
          // the identity is only set when the role id is numeric
          p.setIdentity(userName, Integer.parseInt(getRSet().getColumnString(2)));
        }
        catch (NumberFormatException nfe) {
          // identity left unset
        }
        p.initializeSelectRevoke(selectRevoke);
        p.initializeInsertRevoke(insertRevoke);
        p.initializeDeleteRevoke(deleteRevoke);
        p.initializeUpdateRevoke(updateRevoke);
        p.initializeReferenceRevoke(referenceRevoke);
        p.initializeDecryptRevoke(decryptRevoke);
        p.initializeTransferRevoke(transferRevoke);
        p.setChoiceOfCol(choiceOfColumns);
        _rolePermissionList.addElement(p);
      }
      getRSet().close();
    }
  }

  /**
   * Renames from the current display name to newName through reName.
   */
  public void editName(String newName) throws SQLException {
    reName(getDisplayName(), newName);
  }

  /**
   * Same query shape as setGroupListPermissionList, but takes u.gid as the id and attaches the
   * choice-of-columns mask to each GroupPermission.
   */
  public void setGroupPermissionList() throws SQLException {
    _groupPermissionList = new Vector();
    // select, insert, delete, update and reference
    int choiceOfColumns = 1 | 2 | 4 | 8 | 0x20;
    if (getConnection().isEncryptedKeyEnabled()) {
      choiceOfColumns |= 0x80;
    }
    if (getConnection().hasIncrementalTransferFeature()) {
      choiceOfColumns |= 0x100;
    }
    String sql = SQLs.getString("select u.name, u.gid", getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=193 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=195 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=196 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=197 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=224 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=151 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=(select number from master..spt_values where name = ''Decrypt'' and type = ''T'') and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString(", (select min(protecttype) from {0}.dbo.sysprotects p where " +
      "p.uid=u.uid and p.id={1} and p.action=368 and " +
      "(convert(tinyint,substring(isnull(columns,0x1), 1, 1)) & 1) = 1)",
      getDatabaseName(), getTableObjectID());
    sql += SQLs.getString("  from {0}.dbo.sysusers u, {0}.dbo.sysusers g where u.gid=u.uid " +
                          "and u.gid=g.uid and u.gid=g.gid and u.gid not in (select lrid from {0}.dbo.sysroles) order by 1 ", getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      boolean selectRevoke = false;
      boolean insertRevoke = false;
      boolean deleteRevoke = false;
      boolean updateRevoke = false;
      boolean referenceRevoke = false;
      boolean decryptRevoke = false;
      boolean transferRevoke = false;
      int privileges = 0;
      int revokedprivileges = 0;
      String userName = getRSet().getColumnString(1);
      int userId = Integer.parseInt(getRSet().getColumnString(2));
      if (getRSet().getColumnString(3).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(3)) == 1) {
          privileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 0) {
          privileges |= 1;
          revokedprivileges |= 1;
        }
        else if (Integer.parseInt(getRSet().getColumnString(3)) == 2) {
          selectRevoke = true;
        }
      }
      if (getRSet().getColumnString(4).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(4)) == 1) {
          privileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 0) {
          privileges |= 2;
          revokedprivileges |= 2;
        }
        else if (Integer.parseInt(getRSet().getColumnString(4)) == 2) {
          insertRevoke = true;
        }
      }
      if (getRSet().getColumnString(5).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(5)) == 1) {
          privileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 0) {
          privileges |= 4;
          revokedprivileges |= 4;
        }
        else if (Integer.parseInt(getRSet().getColumnString(5)) == 2) {
          deleteRevoke = true;
        }
      }
      if (getRSet().getColumnString(6).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(6)) == 1) {
          privileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 0) {
          privileges |= 8;
          revokedprivileges |= 8;
        }
        else if (Integer.parseInt(getRSet().getColumnString(6)) == 2) {
          updateRevoke = true;
        }
      }
      if (getRSet().getColumnString(8).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(8)) == 1) {
          privileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 0) {
          privileges |= 0x20;
          revokedprivileges |= 0x20;
        }
        else if (Integer.parseInt(getRSet().getColumnString(8)) == 2) {
          referenceRevoke = true;
        }
      }
      if (getRSet().getColumnString(9).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(9)) == 1) {
          privileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 0) {
          privileges |= 0x80;
          revokedprivileges |= 0x80;
        }
        else if (Integer.parseInt(getRSet().getColumnString(9)) == 2) {
          decryptRevoke = true;
        }
      }
      if (getRSet().getColumnString(10).length() != 0) {
        if (Integer.parseInt(getRSet().getColumnString(10)) == 1) {
          privileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 0) {
          privileges |= 0x100;
          revokedprivileges |= 0x100;
        }
        else if (Integer.parseInt(getRSet().getColumnString(10)) == 2) {
          transferRevoke = true;
        }
      }
      GroupPermission p = new GroupPermission(privileges, true, revokedprivileges);
      p.setIdentity(userName, userId);
      p.initializeSelectRevoke(selectRevoke);
      p.initializeInsertRevoke(insertRevoke);
      p.initializeDeleteRevoke(deleteRevoke);
      p.initializeUpdateRevoke(updateRevoke);
      p.initializeReferenceRevoke(referenceRevoke);
      p.initializeDecryptRevoke(decryptRevoke);
      p.initializeTransferRevoke(transferRevoke);
      p.setChoiceOfCol(choiceOfColumns);
      _groupPermissionList.addElement(p);
    }
    getRSet().close();
  }

  /**
   * Each getter returns the vector last built by its set method; before any build it is the empty
   * vector from the constructor.
   */
  public Vector getUserPermissionList() {
    return _userPermissionList;
  }

  public Vector getGroupPermissionList() {
    return _groupPermissionList;
  }

  public Vector getRolePermissionList() {
    return _rolePermissionList;
  }

  public Vector getGroupListPermissionList() {
    return _grouplistPermissionList;
  }

  public Vector getPublicListPermissionList() {
    return _publiclistPermissionList;
  }

  public boolean isPrimaryKeyModified() {
    return _blnPrimaryKeyModified;
  }

  /**
   * Re-reads the key from the table's unique constraints: the first one marked as on the primary
   * key supplies its column names, element 0 of each entry, and the constraint name. If none is
   * marked, the result is empty and the name stays null. Each call creates a new vector.
   */
  public Vector getPrimaryKeyColumns() throws SQLException {
    _primaryKeyColumns = new Vector();
    _sPrimaryKeyConstraintName = null;
    UniqueConstraintsCtrSO uniques = new UniqueConstraintsCtrSO(_conn, this);
    Vector data = (Vector)uniques.open(1);
    if (data != null) {
      for (int i = 0; i < data.size(); i++) {
        UniqueConstraintSO uniqueSO = (UniqueConstraintSO)data.elementAt(i);
        if (uniqueSO.IsOnPrimaryKey()) {
          Vector v = uniqueSO.getIndexedColumnNameList();
          for (int j = 0; j < v.size(); j++) {
            Vector temp = (Vector)v.elementAt(j);
            _primaryKeyColumns.add(temp.elementAt(0)); // name of column
          }
          _sPrimaryKeyConstraintName = uniqueSO.getName();
          break;
        }
      }
    }

    return _primaryKeyColumns;
  }

  /**
   * Returns the last result of getPrimaryKeyColumns without a query; null before the first call.
   */
  public Vector getCachedPrimaryKeyColumns() {
    return _primaryKeyColumns;
  }

  /**
   * Stages a column for addition; a name that is already staged is ignored, so repeated requests
   * add it once.
   */
  public void addTmpPrimaryKeys(String primaryKeyColName) {
    if (_tmpAddPrimaryKeys == null) {
      _tmpAddPrimaryKeys = new Vector();
    }
    if (!_tmpAddPrimaryKeys.contains(primaryKeyColName)) {
      _tmpAddPrimaryKeys.add(primaryKeyColName);
    }
  }

  /**
   * Stages a column for removal, with the same duplicate check.
   */
  public void deleteTmpPrimaryKeys(String primaryKeyColName) {
    if (_tmpDeletePrimaryKeys == null) {
      _tmpDeletePrimaryKeys = new Vector();
    }
    if (!_tmpDeletePrimaryKeys.contains(primaryKeyColName)) {
      _tmpDeletePrimaryKeys.add(primaryKeyColName);
    }
  }

  public void setWorkingColumns(Vector workingSO) {
    _workingColumnSOs = workingSO;
  }

  public Vector getWorkingColumns() {
    return _workingColumnSOs;
  }

  /**
   * Lists columns whose names start with an underscore, where [_] makes the LIKE wildcard literal;
   * each entry is a vector of name, type and an empty third element. The *= joins keep columns
   * that have no matching type row.
   */
  public Vector getWebMethodColumns() throws SQLException {
    Vector data;
    Vector d;

    data = new Vector();
    getRSet().open(SQLs.getString("select column_name=C.name," +
                                      " column_type=isnull(X.xtname, isnull(get_xtypename(C.xtype,C.xdbid), T.name))," +
                                      " allows_null=case when status&8=8 then \"Y\" else \"N\" end, " +
                                      "length=C.length, " +
                                      "C.prec, " +
                                      "scale=C.scale, " +
                                      "rule_id=C.domain, " +
                                      "default_id=C.cdefault, " +
                                      "status=C.status, " +
                                      "user_type=T.usertype, " +
                                      "table_id=C.id, " +
                                      "column_id=C.colid, " +
                                      "char_size=isnull(@@ncharsize,1), " +
                                      "xstatus=C.xstatus, " +
                                      "status2 = isnull(C.status2,0), " +
                                      "status3 = isnull(C.status3,0) " +
                                      "from {0}.dbo.syscolumns C, " +
                                      "{0}.dbo.systypes T, " +
                                      "{0}.dbo.sysxtypes X " +
                                      "where C.id = {1} " +
                                      "and C.usertype *= T.usertype " +
                                      "and C.xtype *= X.xtid and C.name like ''{2}'' ", getDatabaseName(),
                                      getTableObjectID(), "[_]%", new Integer("1")));
    while (getRSet().getNextRow()) {
      d = new Vector();
      d.addElement(getRSet().getColumnString(1));
      d.addElement(getRSet().getColumnString(2));
      d.addElement("");
      data.addElement(d);
    }
    return data;
  }

  /**
   * Stores the table name in attribute slot 1.
   */
  public void setTableName(String tableName) {
    _attrib[1] = tableName;
  }

  /**
   * The default nullability of new columns comes from the database's allow-nulls option.
   */
  public boolean defaultAllowNull() {
    return _databaseSO.getOption("DB_OP_ALLOW_NULLS");
  }

  /**
   * Row values for list views, shaped by server version and proxy status: version 15 and later add
   * row count and space figures, proxy tables add remote name and type, and every shape starts
   * with null.
   */
  public Object[] getAttributes() {
    if (getConnection().getVersion().compareTo("15") >= 0) {
      if (isProxyTable()) {
        return new Object[] {
               null, getName(), getOwner(), getCreationDate(), getRemoteObjectName(),
               getRemoteObjectType(), getRowCount(), getReserveSpace(), getSpaceUsedByData(),
               getSpaceUsedByIndex(), getUnusedSpace()};
      }
      return new Object[] {
             null, getName(), getOwner(), getCreationDate(), getRowCount(),
             getReserveSpace(), getSpaceUsedByData(), getSpaceUsedByIndex(),
             getUnusedSpace()};
    }
    if (isProxyTable()) {
      return new Object[] {
             null, getName(), getOwner(), getCreationDate(), getRemoteObjectName(),
             getRemoteObjectType()};

    }
    return new Object[] {null, getName(), getOwner(), getCreationDate()};
  }
  
  /**
   * Enables or disables one trigger; a null name writes a blank, producing enable trigger or
   * disable trigger with no name.
   */
  public void alterEnableTrigger(boolean enable, String triggerName) throws SQLException {
    String enablement = (enable ? "ENABLE" : "DISABLE");
    String triggerNameCompleted = (triggerName == null ? " " : triggerName);
    String sql = SQLs.getString("alter table {0}.{1}.{2} {3} trigger {4}",
                                new String[] {getDatabaseName(), getOwner(), getName(), enablement, triggerNameCompleted});
    _conn.executeCommand(sql);
  }

  /**
     Returns whether the table has any partitions */
  public boolean hasPartition() throws SQLException {
    // Counts the table's syspartitions rows; any count above zero counts as partitioned.
    boolean bHasPartition = false;
    String sql = SQLs.getString("select count(*) from {0}.dbo.syspartitions where id = {1}", getDatabaseName(),
                                       getTableObjectID());
    getRSet().open(sql);
    if (getRSet().getNextRow()) {
      bHasPartition = getRSet().getColumnInt(1) > 0 ? true : false;
    }
    getRSet().close();
    return bHasPartition;
  }

  /**
     return a  vector[String]  of partittion names */
  public Vector getPartitionNames() throws SQLException {
    // For base rows (indid below 2) the name comes from cdataptnname when indid is 1 and from name
    // otherwise, sorted by name; the result is empty when hasPartition finds no rows.
    Vector v = new Vector();
    if (hasPartition()) {
      getRSet().open(SQLs.getString("select case when indid = 1 then cdataptnname else name " +
                                            "end from {0}.dbo.syspartitions where id = {1} and indid < 2 order by 1",
                                            getDatabaseName(), getTableObjectID()));
      while (getRSet().getNextRow()) {
        v.addElement(getRSet().getColumnString(1));
      }
    }
    return v;
  }

  /**
     return a Vector of <String[]> for partittion info:  id, first page, control page, data pages*/
  public List getPartitionInfo() throws SQLException {
    // The object id fills both ptn_data_pgs and the where clause; each row becomes {id, first
    // page, control page, data pages}.
    List ptnInfo = new Vector();
    useDB();
    String sql = SQLs.getString("select partitionid, firstpage, controlpage, ptn_data_pages = ptn_data_pgs({0}, partitionid) from syspartitions where id = {0}",
                                       getTableObjectID());
    getRSet().open(sql);

    while (getRSet().getNextRow()) {
      String id = getRSet().getColumnString(1);
      String firstpage = getRSet().getColumnString(2);
      String controlpage = getRSet().getColumnString(3);
      String datapages = getRSet().getColumnString(4);
      String[] part = {id, firstpage, controlpage, datapages};
      ptnInfo.add(part);
    }
    getRSet().close();
    return ptnInfo;
  }

  /**
     return a String[] of partition summary: number of partitions, average pages,
     maximum pages, minimum pages and ratio */
  public String[] getPartitionSummary() throws SQLException {
    // One aggregate row gives the count, the average, maximum and minimum data pages, and the
    // maximum divided by the average as a float; for example, partitions of 10, 20 and 30 pages
    // give average 20 and ratio 1.5. If no row comes back, all five entries stay null.
    useDB();
    String sql = SQLs.getString("select num_partitions = count(*),\n " +
                                       "avg_pages = avg(ptn_data_pgs({0}, partitionid)),\n " +
                                       "max_pages = max(ptn_data_pgs({0}, partitionid)),\n " +
                                       "min_pages = min(ptn_data_pgs({0}, partitionid)),\n " +
                                       "ratio = convert(float,max(ptn_data_pgs({0}, partitionid)))/avg(ptn_data_pgs({0}, partitionid)) " +
                                       "from syspartitions where id = {0}", getTableObjectID());
    getRSet().open(sql);
    String[] summary = new String[5];
    if (getRSet().getNextRow()) { // there should be only one
      String np = getRSet().getColumnString(1);
      String ave = getRSet().getColumnString(2);
      String max = getRSet().getColumnString(3);
      String min = getRSet().getColumnString(4);
      String ratio = getRSet().getColumnString(5);
      summary[0] = np;
      summary[1] = ave;
      summary[2] = max;
      summary[3] = min;
      summary[4] = ratio;
    }
    getRSet().close();
    return summary;
  }

  /**
     Partitions the table into the given number of partitions
     alter table tablename partition num_partition       */
  public void partition(int numberPartitions) throws SQLException {
    // Partitions by count only: alter table db.owner.name partition n.
    useDB();
    String sql = SQLs.getString("alter table {0}.{1}.{2} partition {3}", getDatabaseName(),
                                       getOwner(), getName(), new Integer(numberPartitions));
    _conn.executeCommand(sql);
  }

  /*
     unpartition a table
     alter table  <table_name> unpartition                                  */
  public void unpartition() throws SQLException {
    useDB();
    String sql = SQLs.getString("alter table {0}.{1}.{2} unpartition", getDatabaseName(), getOwner(), getName());
    _conn.executeCommand(sql);
  }

  /**
   * Reads the status of the first index row returned with indid 1 to 254 and tests bit 0x10; a
   * null or blank status counts as 0, and no index rows means false.
   */
  public boolean clusteredIndexExists() throws SQLException {
    String cmd = SQLs.getString("select I.status from {0}.dbo.sysobjects O, " +
                                       "{0}.dbo.sysindexes I, {0}.dbo.sysusers U where " +
                                       "I.id = O.id and U.uid = O.uid and I.id = {1} " +
                                       " and I.indid between 1 and 254", getDatabaseName(),
                                       getTableObjectID());
    getRSet().open(cmd);
    if (getRSet().getNextRow()) {
      int i = 0x0010; // status bit tested for a clustered index
      String str = getRSet().getColumnString(1);
      if (str == null) {
        str = "0";
      }
      else if (str.trim().equals("")) {
        str = "0";
      }
      getRSet().close();
      return 0 != (Integer.parseInt(str) & i);
    }
    return false;
  }

  public String checkDatabaseConsistency(String option) throws SQLException {
    return Utility.checkDatabaseConsistency(getConnection(), getDatabaseSO(), option);
  }

  public String getDisplayType() {
    return ASEUtils.getString("MSG_TABLE_TYPE");
  }

  /**
   * Computed columns are offered for version 15 and later; the answer is cached after the first
   * call and not checked again.
   */
  public boolean isComputedColApplicable() {
    if (_isComputedColApplicable == null) {
      // server 15.0 or greater
      if (_conn.getVersion().compareTo("15") >= 0) {
        _isComputedColApplicable = new Boolean(true);
      }
      else {
        _isComputedColApplicable = new Boolean(false);
      }
    }
    return _isComputedColApplicable.booleanValue();
  }

  public void setUpdateStatAllColumns(boolean includeIndex) {
    _updateStatAllColumns = includeIndex;
  }

  public boolean getUpdateStatAllColumns() {
    return _updateStatAllColumns;
  }

  public void setUpdateStatSampling(String sampling) {
    _updateStatSampling = sampling;
  }

  public String getUpdateStatSampling() {
    return this._updateStatSampling;
  }

  public void setUpdateStatSteps(String steps) {
    _updateStatSteps = steps;
  }

  public String getUpdateStatSteps() {
    return _updateStatSteps;
  }

  /**
   * Reads the running value of the max online engines setting.
   */
  public int getMaxOnlineEngines() throws SQLException {
    return getConnection().getSPConfigRunValue("max online engines");
  }

  /**
   * Consumers need a partitioned table and more than one online engine; the partition check runs
   * first, so the configuration query is skipped for tables without partitions.
   */
  public boolean updateStatCanUseConsumers() throws SQLException {
    // no partitions -> consumers cannot be used
    if (hasPartition() == false) {
      return false;
    }

    return getMaxOnlineEngines() > 1;
  }

  public void setUpdateStatConsumers(int consumers) {
    _updateStatConsumers = consumers;
  }

  public int getUpdateStatConsumers() {
    return _updateStatConsumers;
  }

  /**
   * Sends one delete statistics command per item, using each item's text as given.
   */
  public void deleteStat(TableSO table, ArrayList itemNames) throws SQLException {
    for (int i = 0; i < itemNames.size(); i++) {
      String sql = "delete statistics " + itemNames.get(i);
      getConnection().executeCommand(sql);
    }
  }

  /**
   * Deletes statistics for all listed columns in one command, as delete statistics db.owner.table
   * (columns) with the names joined by ASAUtils.buildStringList.
   */
  public void deleteStat(ColumnSO column, ArrayList itemNameList) throws SQLException {
    String sql = "delete statistics " + column.getTableSO().getFullyQualifiedName();
    String columns = ASAUtils.buildStringList(itemNameList, ", ", (char)0, (char)0, false, false);
    sql = sql + " (" + columns + ")";
    getConnection().executeCommand(sql);
  }

  /**
   * One command per partition name: delete statistics db.owner.table partition name.
   */
  public void deleteStat(PartitionSO partition, ArrayList itemNames) throws SQLException {
    for (int i = 0; i < itemNames.size(); i++) {
      // delete statistics table_name partition itemName
      StringBuffer sb = new StringBuffer("delete statistics ");
      sb.append(getFullyQualifiedName()).append(" ");
      sb.append(PARTITION).append(" ");
      sb.append(itemNames.get(i));
      getConnection().executeCommand(sb.toString());
    }
  }

  // whether index statistics are updated is controlled by _updateStatAllColumns
  public void updateStat(TableSO table) throws SQLException {
    // Command order: optional datachange prefix, the chosen statement, the qualified table, the
    // options, then the closing end. For example, steps 20 with no other option and data change
    // off gives update statistics db.o.t using 20 values.
    String sql = "";
    sql += addBeginConditions(table, null, null, null);

    sql = sql + (_updateStatAllColumns ? UPDATE_INDEX_STATISTICS : UPDATE_STATISTICS) + " ";
    sql = sql + table.getFullyQualifiedName();
    sql = sql + getUpdateStatOptions();
    sql += addEndConditions();
    getConnection().executeCommand(sql);
  }

  /**
   * Column statistics in one statement with a parenthesized column list; when data change is on,
   * the condition tests datachange for each listed column.
   */
  public void updateStat(ColumnSO column, ArrayList itemNameList) throws SQLException {
    String sql = "";
    sql += addBeginConditions(null, column, null, itemNameList);

    sql = sql + UPDATE_STATISTICS + " ";
    sql = sql + column.getTableSO().getFullyQualifiedName();

    String columns = ASAUtils.buildStringList(itemNameList, ", ", (char)0, (char)0, false, false);
    sql = sql + " (" + columns + ")";

    sql = sql + getUpdateStatOptions();

    sql += addEndConditions();
    getConnection().executeCommand(sql);
  }

  /**
   * Writes one update statistics line per index name, separated by newlines, and sends them as a
   * single batch inside one begin/end block when data change is on.
   */
  public void updateStat(IndexSO index, ArrayList itemNameList) throws SQLException {
    String sql = "";

    sql += addBeginConditions(null, null, index, itemNameList);

    ArrayList stringList = Support.getItemNames(itemNameList, false, false);
    for (int i = 0; i < stringList.size(); i++) {
      if (i != 0) {
        sql += "\n";
      }
      sql = sql + UPDATE_STATISTICS + " ";
      sql = sql + index.getTableSO().getFullyQualifiedName();
      String itemName = (String)stringList.get(i);
      sql = sql + " " + itemName + getUpdateStatOptions();
    }

    sql += addEndConditions();
    getConnection().executeCommand(sql);
  }

  /**
   * One line per partition name, using the prefix from setUpdateStatType. For index partitions
   * (type 2) the index name sits between the table and the partition clause, as in db.o.t idx
   * partition p1. The data-change condition is built for the whole table.
   */
  public void updateStat(PartitionSO partition, ArrayList itemList) throws SQLException {
    StringBuffer sb = new StringBuffer();
    sb.append(addBeginConditions(this, null, null, null));

    ArrayList stringList = Support.getItemNames(itemList, false, false);
    for (int i = 0; i < stringList.size(); i++) {
      if (i != 0) {
        sb.append("\n");
      }
//           update [partition] statistics table_name
//                [ (column_name | index_name) [, (column_name | index_name)]... ]
//                [using step values | with sampling = percent percent values]
      sb.append(getUpdateStatType()).append(" ");
      sb.append(getFullyQualifiedName());
      // 2: index partition
      if (partition.getPartitionType() == 2) {
        sb.append(" ").append(partition.getIndexSO().getName());
      }
      String sql = PARTITION + " " + stringList.get(i);
      sb.append(" ").append(sql).append(getUpdateStatOptions());
    }
    sb.append(addEndConditions());
    getConnection().executeCommand(sb.toString());
  }

  public void setUpdateStatPartitionType(int type) {
    _updateStatPartitionType = type;
  }

  private int getUpdateStatPartitionType() {
    return _updateStatPartitionType;
  }

  public void setUpdateStatType(String type) {
    _updateStatType = type;
  }

  private String getUpdateStatType() {
    return _updateStatType;
  }

  /**
   * Returns empty text unless data change is on. Otherwise it opens "if (" with threshold <=
   * datachange(...) tests: one for the whole table with a null column, one per listed column, or
   * one per distinct column name across the given indexes and constraints. The tests are joined by
   * and and followed by ")" and begin. Example: threshold 10 on table t with partition p1 compares
   * 10 with datachange of t and p1.
   */
  public String addBeginConditions(TableSO table, ColumnSO column, IndexSO index, ArrayList itemNames) throws
    SQLException {
    String str = "";
    String table_stmt = "({0} <= " +
                        "(select datachange(''{1}'', ''{2}'', null)))";
    String partition_stmt = "({0} <= " +
                            "(select datachange(''{1}'', ''{2}'', ''{3}'')))";

    if (getUseDataChange()) {
      // useDB comes first because datachange receives bare object names.
      useDB();
      str = "if (";
      if (table != null) {
        str += SQLs.getString(table_stmt, String.valueOf(table.getDatachangeThreshold()),
                                     table.getName(), table.getDatachangePartition());
      }
      else if (column != null) {
        for (int i = 0; i < itemNames.size(); i++) {
          if (i != 0) {
            str += " and ";
          }
          str += SQLs.getString(partition_stmt,
                                       String.valueOf(column.getTableSO().getDatachangeThreshold()),
                                       column.getTableSO().getName(), column.getTableSO().getDatachangePartition(),
                                       itemNames.get(i));
        }
      }
      else if (index != null) {
        // The TreeSet drops column names shared by several indexes and sorts the rest, so each
        // column is tested once.
        TreeSet names = new TreeSet();
        for (int i = 0; i < itemNames.size(); i++) {
          Vector names_v = new Vector();
          if (itemNames.get(i) instanceof UniqueConstraintBO) {
            UniqueConstraintBO constraint = (UniqueConstraintBO)itemNames.get(i);
            UniqueConstraintSO soConstraint = (UniqueConstraintSO)constraint.getSO();
            names_v = soConstraint.getIndexedColumnNameList();
          }
          else if (itemNames.get(i) instanceof IndexBO) {
            IndexBO bo = (IndexBO)itemNames.get(i);
            IndexSO soIndex = (IndexSO)bo.getSO();
            names_v = soIndex.getColumnNameOrderList();
          }

          for (int j = 0; j < names_v.size(); j++) {
            names.add(((Vector)names_v.elementAt(j)).elementAt(0));
          }
        }
        int i = 0;
        Iterator itr = names.iterator();
        while (itr.hasNext()) {
          if (i != 0) {
            str += " and ";
          }
          i++;

          str += SQLs.getString(partition_stmt,
                                       String.valueOf(index.getTableSO().getDatachangeThreshold()),
                                       index.getTableSO().getName(), index.getTableSO().getDatachangePartition(),
                                       itr.next());
        }
      }
      str += ")\nbegin\n";
    }

    return str;
  }

  /**
   * Closes the begin block only when addBeginConditions opened one; both read the same flag, so it
   * must not change between the two calls.
   */
  public String addEndConditions() {
    String str = "";
    if (getUseDataChange()) {
      str += "\nend";
    }
    return str;
  }

  /**
   * Executable name for the current platform.
   */
  public static String getBCPCommand() {
    return ASEUtils.OS_WINDOWS ? "bcp.exe" : "bcp";
  }

  /**
   * Builds the install path, then the OCS directory resolved by ASEProvider.findDirName from the
   * listed candidates and pattern, then bin and the bcp executable.
   */
  public static String getBCPPath() {
    String sybase = ASEProvider.getSybasePath();
    String osm = ASEProvider.findDirName(sybase, new String[] {"OCS-15_0", "OCS-"}, "OCS*");
    return sybase + File.separator + osm + File.separator + "bin" + File.separator + getBCPCommand();
  }

  /**
   * Options in fixed order: steps, sampling, and consumers only above 1. For example, steps 20,
   * sampling 10 and consumers 4 give " using 20 values with sampling = 10 with consumers = 4".
   */
  private String getUpdateStatOptions() {
    String opts = "";
    if (_updateStatSteps != null) {
      opts += (" using " + _updateStatSteps + " values");
    }
    if (_updateStatSampling != null) {
      opts += (" with sampling = " + _updateStatSampling);
    }
    if (_updateStatConsumers > 1) {
      opts += (" with consumers = " + _updateStatConsumers);
    }
    return opts;
  }

  public static String getOptdiagCommand() {
    return ASEUtils.OS_WINDOWS ? "optdiag.exe" : "optdiag";
  }

  /**
   * Looks for optdiag first under the directory named by the environment variable, then under the
   * ASE-15 and ASE-12 candidates. If none holds the tool, the bin path of the last candidate is
   * returned unchecked.
   */
  public static String getOptdiagPath() {
    String optdiagPath = "";
    String sybase = ASEProvider.getSybasePath();
    String aseVar = Utils.getEnVariable("SYBASE_ASE");
    if (aseVar != null && aseVar.length() > 0) {
      // SYBASE_ASE defined
      optdiagPath = ASEProvider.findDirName(sybase, aseVar, aseVar) + File.separator + "bin";
      if (ASEUtils.utilExists(sybase, optdiagPath, getOptdiagCommand())) {
        return ASEUtils.utilPath(sybase, optdiagPath, getOptdiagCommand());
      }
    } else {
      // log the non defined variable
      ASEMessageText message = new ASEMessageText(ASEUtils.getString("ERR_ENV_VARIABLE_NOT_DEFINED"), "SYBASE_ASE");
      // An undefined variable is logged, and the search falls through to the fixed candidates.
      Support.addLogEntry(1, null, TableSO.class, message.toString(), message.toString());
    }

    // SYBASE_ASE not defined or optdiag not found in expected directory, try the known directories
    String[] ASE = new String[] {"ASE-15", "ASE-12"};
    for (int i = 0; i < ASE.length; i++) {
      optdiagPath = ASEProvider.findDirName(sybase, ASE[i], ASE[i]) + File.separator + "bin";

      if (ASEUtils.utilExists(sybase, optdiagPath, getOptdiagCommand())) {
        return ASEUtils.utilPath(sybase, optdiagPath, getOptdiagCommand());
      }
    }
    return optdiagPath;
  }

  /**
   * Builds the optdiag command line for display. The password appears as <password> when
   * dontDisplayPassword is true, and a null server falls back to the connection's
   * getServerServerName.
   */
  public static String getDisplayStatCommand(String optdiagPath, ASConnection conn, String referencedName,
                                             boolean dontDisplayPassword, String server) {
    /// optdiag statistics table_name -U user -P passwd -S server_name
    String s = "";
    if (optdiagPath != null && optdiagPath.length() != 0) {
      s = optdiagPath;
    }
    else {
      s = getOptdiagPath();
    }
    s = s + " statistics " + referencedName;
    s = s + " -U " + conn.getCurrentUser();

    // show the password as '<password>' when it must not be displayed
    String pass = "<password>";
    if (dontDisplayPassword == false) {
      pass = conn.getPassword();
    }
    s = s + " -P " + pass;
    if (server == null) {
      server = conn.getServerServerName();
    }
    s += " -S " + server;
    return s;
  }

  /**
   * Runs optdiag -version and returns the text between the first and second slash of its output,
   * so x/2.0/y gives 2.0. Error output, empty output or fewer than two slashes raise IOException;
   * a command refused by validCommandIsRoutine returns the localized invalid-command text instead.
   */
  public static String getOptdiagVersion(String optdiagPath) throws IOException {
    // we exec "optdiag -version" to get its version
    // the result:
    // optdiag/15.1/P/<arch>/<OS info>/01/OPT/<date of compilation>
    String version = "";
    String cmd = "";
    Runtime rt = Runtime.getRuntime();

    if (optdiagPath != null && optdiagPath.length() != 0) {
      cmd = optdiagPath;
    }
    else {
      cmd = getOptdiagPath();
    }

    String[] args = new String[] {cmd, "-version"};
    // An empty array from the validation means the command was refused and nothing is run.
    String[] args2 = ASEUtils.validCommandIsRoutine(args, null);

    if (args2.length > 0) {
      Process ps = rt.exec(args2);
      StringBuffer output = new StringBuffer();
      StringBuffer errors = new StringBuffer();
      ASEUtils.handleProcess(ps, output, errors);

      String sErr = errors.toString();
      if (sErr.length() > 0) {
        // output the error to the user via an exception
        throw new IOException(sErr);
      }
      String sOut = output.toString();
      if (sOut.length() > 0) {
        // first look for the '/' and then we look for the next one
        // after that we copy the string in between these two.
        int slash = sOut.indexOf("/");
        if (slash >= 0) {
          slash = sOut.indexOf("/", slash + 1);
          if (slash > 0) {
            version = sOut.substring(sOut.indexOf("/") + 1, slash);
          }
          else {
            throw new IOException();
          }
        }
        else {
          throw new IOException();
        }
      }
      else {
        // no output
        throw new IOException();
      }
    } // argument is not valid
    else {
      version = ASEUtils.getString("INVALID_COMMAND");
    }
    return version;
  }

  /**
   * Starts optdiag statistics with user, password and server as separate exec arguments, so no
   * shell parses them, and returns the running process for the caller to read. It uses
   * getServerName, whereas getDisplayStatCommand uses getServerServerName.
   */
  public static Process displayStat(String optdiagPath, ASConnection conn, String referencedName) throws IOException {
    Runtime rt = Runtime.getRuntime();
    Process ps;
    String[] args = null;
    ArrayList list = new ArrayList();
    if (optdiagPath != null && optdiagPath.length() != 0) {
      list.add(optdiagPath);
    }
    else {
      list.add(getOptdiagPath());
    }
    list.add("statistics");
    list.add(referencedName);
    list.add("-U");
    list.add(conn.getCurrentUser());
    list.add("-P");
    list.add(conn.getPassword());
    list.add("-S");
    list.add(conn.getServerName());

    args = (String[])list.toArray(new String[list.size()]);
    ps = rt.exec(args);

    return ps;
  }

  public void setPartitionColumns(String[] partitionColumns) {
    _partitionColumns = partitionColumns;
  }

  /**
   * Returns preset columns, or loads the key columns from syspartitionkeys in key order as
   * name(type). The result is cached, so even an empty array prevents further queries.
   */
  public String[] getPartitionColumns() throws SQLException {
    // when created new partitionColumns are already set
    if (_partitionColumns != null) {
      return _partitionColumns;
    }

    String sql = SQLs.getString("select distinct column_name = c.name, column_type = isnull(x.xtname, isnull(get_xtypename(c.xtype,c.xdbid), t.name)) from {0}.dbo.syscolumns c, {0}.dbo.sysxtypes x, {0}.dbo.systypes t, {0}.dbo.syspartitionkeys p where c.id = {1} and c.xtype *= x.xtid and c.usertype *= t.usertype and p.id = {1} and c.colid = p.colid order by p.position", getDatabaseName(), getTableObjectID());
    getRSet().open(sql);
    Vector entries = new Vector();
    while (getRSet().getNextRow()) {
      entries.add(getRSet().getColumnString(1) + "(" + getRSet().getColumnString(2) + ")");
    }
    _partitionColumns = new String[entries.size()];
    if (entries.size() > 0) {
      for (int i = 0; i < entries.size(); i++) {
        _partitionColumns[i] = (String)entries.elementAt(i);
      }
    }
    return _partitionColumns;
  }

  /**
   * Joins the partition columns with ", " and cuts at the last comma; for example, {a(int),
   * b(date)} gives "a(int), b(date)". The roundrobin strategy gives an empty key.
   */
  public String getPartitionKey() throws SQLException {
    // partition by roundrobin -> no key is used
    if (getPartitionStrategy().equals("roundrobin")) {
      return "";
    }

    String[] cols = getPartitionColumns();
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < cols.length; i++) {
      sb.append(cols[i]).append(", ");
    }

    if (sb.length() > 0) {
      sb = new StringBuffer(sb.substring(0, sb.lastIndexOf(",")));
    }

    return sb.toString();
  }

  public void setPartitionStrategy(String partitionStrategy) {
    _partitionStrategy = partitionStrategy;
  }

  /**
   * Returns a preset strategy, or reads the base row's partition type name from spt_values and
   * updates _noPartitions at the same time; with no row the strategy stays null.
   */
  public String getPartitionStrategy() throws SQLException {
    // already set, e.g. for a new table
    if (_partitionStrategy != null) {
      return _partitionStrategy;
    }

    String sql = SQLs.getString("select number = (select count(*) from {0}.dbo.syspartitions p "
                                       + " where p.id = o.id and p.indid < 2 ), "
                                       + "partition_type = (select v.name from master.dbo.spt_values v "
                                       + "where v.type = ''PN'' and v.number = i.partitiontype) "
                                       + "from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i "
                                       + "where  o.id = {1} " + "and i.id = o.id and i.indid <2 ",
                                       getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    if (getRSet().getNextRow()) {
      _partitionStrategy = getRSet().getColumnString("partition_type");
      _noPartitions = Integer.parseInt(getRSet().getColumnString("number"));
    }

    return _partitionStrategy;
  }

  /**
   * Always queries again and overwrites both the strategy and the count, unlike
   * getPartitionStrategy, which returns a cached value.
   */
  public int getNumberPartitions() throws SQLException {
    String sql = SQLs.getString("select number = (select count(*) from {0}.dbo.syspartitions p "
                                       + " where p.id = o.id and p.indid < 2 ), "
                                       + "partition_type = (select v.name from master.dbo.spt_values v "
                                       + "where v.type = ''PN'' and v.number = i.partitiontype) "
                                       + "from {0}.dbo.sysobjects o, {0}.dbo.sysindexes i "
                                       + "where  o.id = {1} " + "and i.id = o.id and i.indid <2 ",
                                       getDatabaseName(), getTableObjectID());

    getRSet().open(sql);
    if (getRSet().getNextRow()) {
      _partitionStrategy = getRSet().getColumnString("partition_type");
      _noPartitions = Integer.parseInt(getRSet().getColumnString("number"));
    }

    return _noPartitions;
  }

  public void setPartitionSpec(String partitionSpec) {
    _partitionSpec = partitionSpec;
  }

  /**
   * Builds alter table db.owner.name partition by strategy (keys) followed by the spec. For
   * strategies other than roundrobin, each column loses its (type) suffix, so {a(int), b(date)}
   * becomes (a,b). Strategy and spec must be set, and the columns too unless the strategy is
   * roundrobin.
   */
  private String getPartitionSQL() {
    StringBuffer sb = new StringBuffer();
    String partitionKey = "";
    if (!_partitionStrategy.equals("roundrobin")) {
      for (int i = 0; i < _partitionColumns.length; i++) {
        partitionKey = partitionKey + (_partitionColumns[i].substring(0, _partitionColumns[i].lastIndexOf("("))) + ",";
      }
      partitionKey = partitionKey.substring(0, partitionKey.lastIndexOf(","));
    }
    sb.append("alter table").append(" ").append(getDatabaseName()).append(".").
        append(getOwner()).append(".").append(getName()).
        append(" ");
    sb.append("partition by ").append(_partitionStrategy);
    if (!partitionKey.equals("")) {
      sb.append("(").append(partitionKey).append(")");
    }
    sb.append(" ").append(_partitionSpec);
    return sb.toString();
  }

  /**
   * Builds alter table db.owner.name add partition followed by the stored spec.
   */
  private String getAddPartitionSQL() {
    StringBuffer sb = new StringBuffer();
    sb.append("alter table").append(" ").append(getDatabaseName()).append(".").
        append(getOwner()).append(".").append(getName()).
        append(" ");
    sb.append("add partition ");
    sb.append(" ").append(_partitionSpec);
    return sb.toString();
  }

  public void createPartition() throws SQLException {
/*
       alter table  [database_name.[owner].]table_name
       partition by { [hash | range | list] (column_name [, column_name]...)
       | roundrobin }
       [ ( partition_spec [, partition_spec]...) ]
       partition_spec =  partition_name [ in segment_name [= number] ]
       | [[with]  number of partitions [in segment_name [= number]]
       [[((partition start value, [partition start value]...)] in segment_name
       [= number] [,((partition start value, [partition start value]...)] in
       segment_name [= number] [((partition start value, [partition start value]...)]
       in segment_name [= number]]...) ]
*/
    useDB();
    // Runs in the table's database, after the useDB call above.
    String sql = getPartitionSQL();
    _conn.executeCommand(sql);
  }

  public void addPartition() throws SQLException {
    useDB();
    String sql = getAddPartitionSQL();
    _conn.executeCommand(sql);
  }

  public void setTempNumberPartitions(int tempNoPartitions) {
    _tempNoPartitions = tempNoPartitions;
  }

  public int getTempNumberPartitions() {
    return _tempNoPartitions;
  }

  /**
   * Built once: an empty first entry for no segment, then an icon-and-name item per available
   * segment; later calls return the same vector.
   */
  public Vector getSegmentsForPartition() throws SQLException {
    if (_partitionSegments != null) {
      return _partitionSegments;
    }

    _partitionSegments = new Vector();

    List segments = getAvailableSegments();

    // add an empty item to the list at the top
    _partitionSegments.add("");
    for (Iterator<SegmentSO> it = segments.iterator(); it.hasNext(); ) {
      SegmentSO segment = it.next();
      String segmentName = segment.getName();

      // create a new icon
      ASAIconTextData data = new ASAIconTextData(SegmentBO.SEGMENT_ICON, segmentName);
      _partitionSegments.add(data);
    }

    return _partitionSegments;
  }

  // data change methods for table
  public void setUseDataChange(boolean useDataChange) {
    // Read by addBeginConditions and addEndConditions to decide whether statistics commands get
    // the if/begin/end wrapper.
    _useDataChange = useDataChange;
  }

  public boolean getUseDataChange() {
    return _useDataChange;
  }

  public void setDatachangePartition(String datachangePartition) {
    _datachangePartition = datachangePartition;
  }

  public String getDatachangePartition() {
    return _datachangePartition;
  }

  public void setDatachangeThreshold(int datachangeThreshold) {
    _datachangeThreshold = datachangeThreshold;
  }

  public int getDatachangeThreshold() {
    return _datachangeThreshold;
  }

  public String getPrimaryKeyConstraintName() {
    return _sPrimaryKeyConstraintName;
  }

  /**
   * Counts sysindexes rows with indid above 0; any count other than "0" means true, and SQL errors
   * count as false.
   */
  public boolean hasIndex() throws SQLException {
    try {
      String sql = SQLs.getString("select count(*) from {0}..sysindexes where id = {1} and indid > 0", _databaseSO.getName(), getTableObjectID());
      getRSet().open(sql);
      while (getRSet().getNextRow()) {
        if (!getRSet().getColumnString(1).equals("0")) {
          return true;
        }
      }
      return false;
    }
    catch (SQLException e) {
      return false;
    }
  }

  /**
   * True only for a non-proxy table in a database that is not a proxy, archive or temporary
   * database.
   */
  public boolean includeRestore() {
    if (!_databaseSO.isProxyDB() &&
        !_databaseSO.isArchiveDB() &&
        !_databaseSO.isTempDB() &&
        !isProxyTable()) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * True for list or range strategies, using getPartitionStrategy and its cache.
   */
  public boolean isRangeOrListPartitioned() throws SQLException {
    return getPartitionStrategy().equals("list") ||
        getPartitionStrategy().equals("range");
  }

  /**
   * Counts rows with select count(*) on the qualified name, reads only the first row, and returns
   * 0 when there is none.
   */
  public int getNumberOfRows() throws SQLException {
    int result = 0;
    String sql = SQLs.getString("select count(*) from {0}", getFullyQualifiedName());
    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      result = new Integer(getRSet().getColumnString(1)).intValue();
      break;
    }
    return result;
  }

  public boolean getIncrementalTransferEnabled() {
    return _incrementalTransferEnabled;
  }

  /**
   * Turns the table's transfer flag on or off; _incrementalTransferEnabled is not updated, so
   * checkIfIncrementalTransferEnabled must run before the change shows.
   */
  public void setIncrementalTransfer(boolean turnOn) throws SQLException {
    useDB();

    String set;
    if (turnOn) {
      set = "on";
    } else {
      set = "off";
    }

    // alter table name set transfer table [on | off]
    String sql = SQLs.getString("Alter table {0}.{1}.{2} set transfer table {3}",
                                getDatabaseName(), getOwner(), getName(), set);
    _conn.executeCommand(sql);
  }

  /**
   * The previous-transfer getters return values loaded by hasFileBeenTransferred, or the
   * constructor defaults if it found nothing.
   */
  public String getPreviousTransferPathname() {
    return _previousTransferPathname;
  }

  public String getPreviousTransferDataFormat() {
    return _previousTransferDataFormat;
  }

  public String getPreviousTransferColumnOrder() {
    return _previousTransferColumnOrder;
  }

  public String getPreviousColSeparator() {
    return _previousColSeparator;
  }

  public String getPreviousRowSeparator() {
    return _previousRowSeparator;
  }

  public void setTransferPathname(String transferPathname) {
    _transferPathname = transferPathname;
  }

  public String getTransferPathname() {
    return _transferPathname;
  }

  public void setTransferDataFormat(String transferDataFormat) {
    _transferDataFormat = transferDataFormat;
  }

  public String getTransferDataFormat() {
    return _transferDataFormat;
  }

  public void setTransferColumnOrder(String transferColumnOrder) {
    _transferColumnOrder = transferColumnOrder;
  }

  public String getTransferColumnOrder() {
    return _transferColumnOrder;
  }

  public void setTransferDecryption(String transferDecryption) {
    _transferDecryption = transferDecryption;
  }

  public String getTransferDecryption() {
    return _transferDecryption;
  }

  public void setTransferColSeparator(String transferColSeparator) {
    _transferColSeparator = transferColSeparator;
  }

  public String getTransferColSeparator() {
    return _transferColSeparator;
  }

  public void setTransferRowSeparator(String transferRowSeparator) {
    _transferRowSeparator = transferRowSeparator;
  }

  public String getTransferRowSeparator() {
    return _transferRowSeparator;
  }

  public void setTransferTrackingID(long transferTrackingID) {
    _transferTrackingID = transferTrackingID;
  }

  public long getTransferTrackingID() {
    return _transferTrackingID;
  }

  public void setTransferSequenceID(long transferSequenceID) {
    _transferSequenceID = transferSequenceID;
  }

  public long getTransferSequenceID() {
    return _transferSequenceID;
  }

  /**
   * Loads the newest spt_TableTransfer record with a pathname, chosen by latest time_end, and
   * copies its settings into both the previous and the current transfer fields. Empty separators
   * fall back to the default text, and any SQL error returns false.
   */
  public boolean hasFileBeenTransferred() {
    boolean transferred = false;
    // if table has been transferred before fill in fields with previous values
    try {
      useDB();
      String sql = SQLs.getString("select pathname, output_to, col_order, col_sep, " +
                                         "row_sep from spt_TableTransfer where id = {0} and " +
                                         "time_end = (select max(time_end) from " +
                                         "spt_TableTransfer where id = {0} and  " +
                                         "pathname != null)",
                                         getTableObjectID());
      getRSet().open(sql);
      if (getRSet().getNextRow()) {
        transferred = true;
        _previousTransferPathname = getRSet().getColumnString(1);
        // output_to and col_order are 1-based; for example, output_to 3 selects CSV and col_order
        // 2 selects offset.
        _previousTransferDataFormat = dataFormats[getRSet().getColumnInt(2) - 1];
        _previousTransferColumnOrder = commandOptions[getRSet().getColumnInt(3) - 1];
        _previousColSeparator = getRSet().getColumnString(4);
        if (_previousColSeparator == null || _previousColSeparator.length() == 0) {
          _previousColSeparator = ASEUtils.getString("SEPARATOR_DEFAULT");
        }
        _previousRowSeparator = getRSet().getColumnString(5);
        if (_previousRowSeparator == null || _previousRowSeparator.length() == 0) {
          _previousRowSeparator = ASEUtils.getString("SEPARATOR_DEFAULT");
        }
        // set other fiels to same values
        _transferDataFormat = _previousTransferDataFormat;
        _transferColumnOrder = _previousTransferColumnOrder;
        _transferColSeparator = _previousColSeparator;
        _transferRowSeparator = _previousRowSeparator;
      }
    }
    catch (SQLException e) {
      transferred = false;
    }
    return transferred;
  }

  /**
   * Builds the timestamp from server date parts, padding a single-digit month, day, hour or minute
   * with a zero, so month 3 becomes 03 and minute 5 becomes 05; with no row it returns an empty
   * string.
   */
  public String getServerTimeStamp() throws SQLException {
    // server time as yyyymmddhhmm
    String serverTimeStamp = "";
    getRSet().open("select datepart(yy, getdate()), " +
                   "datepart(mm, getdate()), " +
                   "datepart(dd, getdate()), " +
                   "datepart(hh, getdate()), " +
                   "datepart(mi, getdate())");
    if (getRSet().getNextRow()) {
      String year = getRSet().getColumnString(1); // yyyy
      String month = getRSet().getColumnString(2);
      if (month.length() == 1) {
        year = year + "0"; // yyyy0m
      }
      year = year + month;
      String date = getRSet().getColumnString(3);
      if (date.length() == 1) {
        year = year + "0"; // yyyymm0
      }
      year = year + date;
      String time = getRSet().getColumnString(4);
      if (time.length() == 1) {
        year = year + "0"; // yyyymmdd0
      }
      year = year + time;
      time = getRSet().getColumnString(5);
      if (time.length() == 1) {
        year = year + "0"; // yyyymmddhh0
      }
      year = year + time;
      serverTimeStamp = year;
    }
    return serverTimeStamp;
  }

  /**
   * The next id is this table's largest recorded tracking id plus 1; it stays 1 when the query
   * fails or returns no row.
   */
  public int getTrackingID() throws SQLException {
    int trackingID = 1;
    try {
      useDB();
      // now fetch a new tracking ID for this transfer
      String sql = SQLs.getString("select max(tracking_id) from spt_TableTransfer where " +
                                         "id = {0}", getTableObjectID());
      getRSet().open(sql);
      if (getRSet().getNextRow()) {
        trackingID = getRSet().getColumnInt(1) + 1;
      }
    }
    catch (SQLException e) {
      // table does not exist
    }
    return trackingID;
  }

  /**
   * Each entry is [sequence id, tracking id, path, end time], newest first; on an SQL error the
   * entries gathered so far are returned.
   */
  public Vector getSuccessfulTransfers() throws SQLException {
    Vector v = new Vector(); // vector of Vector containing sequence id, tracking id, path name, time_end
    try {
      String sql = SQLs.getString("select sequence_id, tracking_id, pathname, time_end " +
                                         "from spt_TableTransfer where id = {0} order by time_end desc",
                                         getTableObjectID());
      getRSet().open(sql);
      while (getRSet().getNextRow()) {
        Vector data = new Vector();
        data.addElement(getRSet().getColumnInt(1));
        data.addElement(getRSet().getColumnInt(2));
        data.addElement(getRSet().getColumnString(3));
        data.addElement(getRSet().getColumnDate(4));
        v.addElement(data);
      }
    }
    catch (SQLException e) {
      // table got deleted
    }
    return v;
  }

  /**
   * Assembles transfer table db.o.t to 'path' [for format] [with options] from the dialog fields;
   * format ASE forces column order offset and BCP forces id. Each option is written followed by ",
   * ". Then with is inserted where needed, control characters are spelled out, and the trailing ",
   * " is cut.
   */
  public void executeIncrementalTransferOut(ASConnection conn) throws SQLException {
    boolean commandOptionFlag = false;
    if (getTransferDataFormat().length() > 0) {
      if (getTransferDataFormat().equals("ASE")) {
        setTransferColumnOrder("offset");
      }
      else if (getTransferDataFormat().equals("BCP")) {
        setTransferColumnOrder("id");
      }
    }
    // transfer table tablename to    "pathname"
    String statement = "transfer table " + getFullyQualifiedName() + " to " +
        "'" + escapeLiteral(getTransferPathname()) + "'" + " ";

    // for all ase | for ase with
    if (getTransferDataFormat().length() > 0) {
      statement = statement + "for " + getTransferDataFormat() + " ";
    }
    // Marks where options begin, so with can be inserted there when column_order, which carries
    // its own with, is absent.
    int optionsStart = statement.length();
    if (getTransferColumnOrder().length() > 0) {
      commandOptionFlag = true;
      statement = statement + "with column_order = " + "'" + escapeLiteral(getTransferColumnOrder()) + "'" + ", ";
    }
    if (getTransferDecryption().length() > 0) {
      statement = statement + "encryption = " + "'" + escapeLiteral(getTransferDecryption()) + "'" + ", ";
    }
    // Separators are sent only for CSV, and only when they differ from the default text.
    if (getTransferDataFormat().equals("CSV")) {
      if (getTransferColSeparator().length() > 0 &&
          !getTransferColSeparator().equals(ASEUtils.getString("SEPARATOR_DEFAULT"))) {
        statement = statement + "column_separator = " + "'" + escapeLiteral(getTransferColSeparator()) + "'" + ", ";
      }
      if (getTransferRowSeparator().length() > 0 &&
          !getTransferRowSeparator().equals(ASEUtils.getString("SEPARATOR_DEFAULT"))) {
        statement = statement + "row_separator = " + "'" + escapeLiteral(getTransferRowSeparator().toString()) + "'" + ", ";
      }
    }
    // tracking id and sequence id tracking_id = 23, seq_id = 12
    if (getTransferTrackingID() != -1) {
      statement = statement + "tracking_id = " + getTransferTrackingID() + ", ";
    }
    if (getTransferSequenceID() != -1) {
      statement = statement + "resend = " + getTransferSequenceID() + ", ";
    }
    // Example: format CSV, empty column order, default separators and tracking id 5 give "... for
    // CSV tracking_id = 5, ", which becomes "... for CSV with tracking_id = 5" once with is
    // inserted and the trailing ", " is cut.
    if (!commandOptionFlag && statement.length() > optionsStart) {
      commandOptionFlag = true;
      statement = statement.substring(0, optionsStart) + "with " + statement.substring(optionsStart);
    }
    // Backspace, newline, carriage return and tab anywhere in the statement become placeholders
    // such as <lf>, so separators entered as control characters are sent as text tokens.
    String s = statement.replaceAll("\b", "<bs>").replaceAll("\n", "<lf>").
        replaceAll("\r", "<cr>").replaceAll("\t", "<tab>");
    // remove trailing ", "
    if (commandOptionFlag) {
      // The trailing ', ' is removed only when an option was written.
      s = s.substring(0, s.length() - 2);
    }
    useDB();
    conn.executeCommand(s);
  }

  /**
   * Reads percent done, bytes sent and rows sent from monTableTransfer for this database and
   * table, filtered by tracking and sequence ids when set, at the most recent BeginTime of all
   * transfers. No row is treated as a finished transfer: 100 percent with -1 for both counts.
   */
  public String[] getIncrementalTransferStatus(ASConnection conn) throws SQLException {
    String[] status = new String[3];
    String additionalSQL = "";
    if (getTransferTrackingID() != -1) {
      additionalSQL += "and TrackingID = " + getTransferTrackingID() + " ";
    }
    if (getTransferSequenceID() != -1) {
      additionalSQL += "and SequenceID = " + getTransferSequenceID() + " ";
    }
    String sql = SQLs.getString("select PercentDone, BytesSent, RowsSent from master..monTableTransfer " +
                                       "where DBID = {0} and TableID = {1} {2} and BeginTime = " +
                                       "(select max(BeginTime) from master..monTableTransfer)",
                                       getDatabaseSO().getID(), getTableObjectID(), additionalSQL);
    ASResultSet rs = new ASResultSet(getConnection());
    rs.open(sql);
    if (rs.getNextRow()) {
      status[0] = rs.getColumnString(1); // Percentage
      status[1] = rs.getColumnString(2); // Bytes Sent
      status[2] = rs.getColumnString(3); // Rows Sent
    }
    else {
      // the operation is already complete!
      status[0] = "100";
      status[1] = "-1";
      status[2] = "-1";
    }
    return status;
  }

  public void setTransferInPathname(String inPathName) {
    _transferInPathname = inPathName;
  }

  public String getTransferInPathname() {
    return _transferInPathname;
  }

  /**
   * Loads a file with transfer table db.o.t from 'path' for ase; the outgoing dialog settings play
   * no part here.
   */
  public void executeIncrementalTransferIn(ASConnection conn) throws SQLException {
    boolean optionFlag = false;
    // transfer table tablename from    "pathname"
    String statement = "transfer table " + getFullyQualifiedName() + " from " +
        "'" + escapeLiteral(getTransferInPathname()) + "'" + " ";
    statement = statement + "for ase";
    useDB();
    conn.executeCommand(statement);
  }
  
  /**
     Returns whether dml logging is full for this table */
  public boolean getSettingForDMLLOGGING() throws SQLException {
    // Reads sysstat3 for the table found by bare name: the full bit gives true, otherwise the
    // minimal bit gives false, otherwise the object_attr default decides. For example, 3 counts as
    // full and 0 defers to the default.
    boolean firstMethod = false;
    String sysstat3Value = "";
    String sql = SQLs.getString("select sysstat3 from sysobjects where id = object_id(''{0}'')",
                                      getName());
    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      sysstat3Value = getRSet().getColumnString(1);
      if ((Integer.parseInt(sysstat3Value) & DML_LOGGING_FULL_SYSSTAT3) == DML_LOGGING_FULL_SYSSTAT3) {
        firstMethod = true;
      }
      else if ((Integer.parseInt(sysstat3Value) & DML_LOGGING_MINIMAL_SYSSTAT3) == DML_LOGGING_MINIMAL_SYSSTAT3) {
        firstMethod = false;
      }
      else {
        firstMethod = getDefaultSettingForDMLLOGGING();
      }
    }
    getRSet().close();
    return firstMethod;
  }
  
  /**
     Returns whether the default dml logging setting of the table is full */
  public boolean getDefaultSettingForDMLLOGGING() throws SQLException {
    // True when object_attr's dml_logging text, trimmed and lowercased, equals full; if several
    // rows come back, the last one decides.
    boolean methodFromParentClass = false;
    String sql = SQLs.getString("select object_attr(''{0}'', ''{1}'')",
                                       getName(), DMLLOGGING);
    getRSet().open(sql);
    while (getRSet().getNextRow()) {
      if (getRSet().getColumnString(1).trim().toString().toLowerCase().equals(FULL)) {
        methodFromParentClass = true;
      }
      else {
        methodFromParentClass = false;
      }
    }
    getRSet().close();
    return methodFromParentClass;
  }
  /**
     Use to generate the SQL statement for changing the setting of dml_logging */
  public void setDMLLOGGINGSQL(boolean fullDMLLog) throws SQLException {
    //alter table table_name set dml_logging = full | minimal
    String sql;
    // Runs alter table with the bare table name and full or minimal, so the current database must
    // already be the table's.
    if (fullDMLLog) {
      sql = SQLs.getString( "alter table {0} set dml_logging = {1}",
                                    getName(), FULL);
        _conn.executeCommand(sql);
    }
    else {
      sql = SQLs.getString( "alter table {0} set dml_logging = {1}",
                                    getName(), MINIMAL);
      _conn.executeCommand(sql);
    }
  }
}
