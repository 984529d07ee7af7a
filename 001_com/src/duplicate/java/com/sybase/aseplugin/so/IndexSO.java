/*
 * Models one index of a table and turns its settings into server commands. The index flags are
 * kept as the raw sysindexes status and status2 bit fields: the set* methods flip bits and the is*
 * methods read them. create() reads those bits plus the column, segment, cache and space fields to
 * build a CREATE INDEX statement, then issues cache-strategy, cache-binding and sp_chgattribute
 * calls. Most commands first switch to the owning database with useDB, run as the table owner, and
 * reset the user afterwards. Key columns, page gap, fill factor and segment are fetched on demand
 * by catalog queries keyed on the table object id and the index id.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class IndexSO extends ASEBaseItemSO {
  /**
   * Positions in the array returned by getAttributes.
   */
  public static final int ATTR_NAME = 0;
  public static final int ATTR_TYPE = 1;
  public static final int ATTR_SUSPECT = 2;

  public static final String ASCENDING = "asc";
  public static final String DESCENDING = "desc";

  // Index state used by create index, taken from sysindexes.status
  private static final int FLAG_ABORT_DUPLICATE_KEY = 1 << 0; // 1
  private static final int FLAG_UNIQUE = 1 << 1; // 2
  private static final int FLAG_ABORT_DUPLICATE_ROW = 1 << 2; // 4
  private static final int FLAG_CLUSTERED = 1 << 4; // 16
  private static final int FLAG_ALLOW_DUPLICATE_ROW = 1 << 6; // 64
  private static final int FLAG_SORTED_OBJECT = 1 << 7; // 128
  private static final int FLAG_SORTED_DATA = 1 << 9; // 512
  private static final int FLAG_INDEX_CREATED = 1 << 10; // 1024
  private static final int FLAG_INDEX_PRIMARY_KEY = 1 << 11; // 2048
  private static final int FLAG_SUSPECT = 1 << 15; // 32768

  // Index state2 used by create index, taken from sysindexes.status2
  private static final int FLAG_SUPPORT_FKEY = 1 << 0; // 1
  private static final int FLAG_SUPPORT_PKEY = 1 << 1; // 2
  private static final int FLAG_IDENTITY = 1 << 2; // 4
  private static final int FLAG_NO_CONSTRAINT_NAME = 1 << 3; // 8
  private static final int FLAG_PREFETCH_ENABLE = 1 << 4; // 16
  private static final int FLAG_MRU_CACHE_STRATEGY = 1 << 5; // 32
  private static final int FLAG_ASCENDING_INSERTS = 1 << 6; // 64

  /**
   * Alternate names for some of the same bit values. ignoreDuplicateKeys, abortDuplicateRows and
   * wasDataPresorted read _status through these, and isClustered tests IDX_STATUS2_CLUSTERED
   * against _status2.
   */
  private static final int IDX_STATUS2_FOR_CONSTRAINT = 2;
  private static final int IDX_STATUS_ONPKEY = 2048;
  private static final int IDX_STATUS_IGNORE_DUPKEYS = 1;
  private static final int IDX_STATUS_ABORT_DUPROWS = 4;
  private static final int IDX_STATUS2_MRU = 32;
  private static final int IDX_STATUS2_PREFETCH = 16;
  private static final int IDX_STATUS_PRESORTED = 512;
  private static final int IDX_STATUS2_CLUSTERED = 512;

  private int _id = 0;
  /**
   * Starts with bit 1 (FLAG_ABORT_DUPLICATE_KEY) set, so a new index reports isDuplicateKey()
   * false. create() adds no ignore_dup_key until setDuplicateKey(true) clears that bit.
   */
  private int _status = 1;
  private int _status2 = 0;
  /**
   * Key column names and their asc/desc strings, matched by position. create() walks both with one
   * index, so they must have the same length, and neither constructor sets them.
   */
  private Vector _columns;
  private Vector _columnsOrder;
  private String _segmentName = "";
  private String _cacheName = "";
  /**
   * Number of key columns; it bounds the positions queried by getColumnNameOrderList.
   */
  private int _colKeyCnt = 0;
  private int _maxRowsPerPage = 0;
  private int _fillFactor = 0;
  private int _pageGap = 0;
  /**
   * Set only by setMRUCacheStrategy or setBufferPrefetch; only then does create() issue the two
   * sp_cachestrategy calls.
   */
  private boolean _cacheStrategyModified = false;

  private TableSO _tableSO;
  private DatabaseSO _databaseSO;

  /**
   * Builds an index with no id or name yet, used to compose a new index before create().
   */
  public IndexSO(ASConnection conn, TableSO tableSO) {
    super(conn);
    _tableSO = tableSO;
    _databaseSO = _tableSO.getDatabaseSO();
    super.setType("I");
  }

  /**
   * Builds an index from one catalog row, as read by IndexesCtrSO.open.
   */
  public IndexSO(
      ASConnection conn,
      TableSO tableSO,
      String name,
      int id,
      int status,
      int status2,
      int colCnt,
      int maxRowsPerPage,
      String cacheName) {
    super(conn, name);
    _tableSO = tableSO;
    _databaseSO = _tableSO.getDatabaseSO();
    _id = id;
    _status = status;
    _status2 = status2;
    _colKeyCnt = colCnt;
    _maxRowsPerPage = maxRowsPerPage;
    _cacheName = cacheName;
    super.setType("I");
  }

  /**
   * Four-part name database.owner.table.index, for example pubs.dbo.titles.ix1.
   */
  public String getFullyQualifiedName() {
    return getDatabaseName()
        + "."
        + getTableOwner()
        + "."
        + getTableName()
        + "."
        + getName();
  }

  public DatabaseSO getDatabaseSO() {
    return _databaseSO;
  }

  private String getDatabaseName() {
    return _databaseSO.getName();
  }

  public String getTableName() {
    return _tableSO.getName();
  }

  private String getTableOwner() {
    return _tableSO.getOwner();
  }

  /**
   * Builds and runs CREATE [UNIQUE] CLUSTERED|NONCLUSTERED INDEX from the current bits and fields.
   * It then applies cache strategy, cache binding and space attributes as separate commands.
   * setColumns and setColumnsOrder must be called first.
   */
  public void create() throws SQLException {
    String cmd = "CREATE ";
    if (isUniqueIndex()) {
      cmd += "UNIQUE ";
    }
    if (isClustered()) {
      cmd += "CLUSTERED ";
    } else {
      cmd += "NONCLUSTERED ";
    }
    cmd += "INDEX " + getName() + " ON ";
    cmd += (getDatabaseName() + "." + getTableOwner() + "." + getTableName() + " ( ");
    // Each column is followed by its order string. For example, columns a,b with asc,desc give "(
    // a asc, b desc) ".
    for (int i = 0; i < _columns.size(); ++i) {
      cmd += _columns.elementAt(i) + " " + _columnsOrder.elementAt(i);
      if (i != _columns.size() - 1) { // If Item is not last in list append ","
        cmd += ", ";
      }
    }
    cmd += ") ";
    // WITH is added only when at least one option below will follow; the test mirrors those
    // options' conditions so that no bare WITH is emitted.
    if (isDuplicateKey()
        || isDataSorted()
        || (isClustered() && isIgnoreDuplicateRow())
        || (isClustered() && isAllowDuplicateRow())
        || getPageGap() != 0
        || getFillFactor() != 0
        || getMaxRowsPerPage() != 0) {
      cmd += "WITH ";
    }
    // firstOption makes every option after the first start with ", ". For example, fill factor 80
    // plus sorted data gives "WITH fillfactor=80 , sorted_data ".
    boolean firstOption = true;
    if (getFillFactor() != 0) {
      cmd += "fillfactor=" + getFillFactor() + " ";
      firstOption = false;
    }
    if (getMaxRowsPerPage() != 0) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "max_rows_per_page=" + getMaxRowsPerPage() + " ";
      firstOption = false;
    }
    if (getPageGap() != 0) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "reservepagegap=" + getPageGap() + " ";
      firstOption = false;
    }
    if (isDuplicateKey()) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "ignore_dup_key ";
      firstOption = false;
    }
    // Duplicate-row options are emitted only for clustered indexes and only when ignore_dup_key is
    // absent. If both bits were set, allow_dup_row would win, but setDuplicateRow rejects that
    // combination.
    if (!isDuplicateKey() && isClustered() && isAllowDuplicateRow()) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "allow_dup_row ";
      firstOption = false;
    } else if (!isDuplicateKey() && isClustered() && isIgnoreDuplicateRow()) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "ignore_dup_row ";
      firstOption = false;
    }
    if (isDataSorted()) {
      if (!firstOption) {
        cmd += ", ";
      }
      cmd += "sorted_data ";
      firstOption = false;
    }
    // The database and session user are switched before the command runs, so the index is created
    // in the table owner's context.
    _databaseSO.useDB();
    Utility.setUser(getConnection(), getTableOwner());
    // The ON clause comes after the WITH options. An empty or "default" segment adds no clause.
    if (getSegmentName().length() > 0 && !getSegmentName().equals("default")) {
      cmd += ("ON " + getSegmentName());
    }
    _conn.executeCommand(cmd);
    // When either strategy was changed, both are sent, each as 'on' or 'off' from its current
    // status2 bit.
    if (_cacheStrategyModified) {
      String prefetchStr = "sp_cachestrategy ";
      prefetchStr +=
          "'"
              + getDatabaseName()
              + "'"
              + ", '"
              + getTableOwner()
              + "."
              + getTableName()
              + "'"
              + ", '"
              + getName()
              + "'"
              + ", mru";
      prefetchStr += (", '" + (isMRUCacheStrategy() ? "on" : "off") + "' ");
      _conn.executeCommand(prefetchStr);

      String strategyStr = "sp_cachestrategy ";
      strategyStr +=
          "'"
              + getDatabaseName()
              + "'"
              + ", '"
              + getTableOwner()
              + "."
              + getTableName()
              + "'"
              + ", '"
              + getName()
              + "'"
              + ", prefetch";
      strategyStr += (", '" + (isBufferPrefetch() ? "on" : "off") + "' ");
      _conn.executeCommand(strategyStr);
    }
    // Binding is skipped for an empty name or for the cache that isDefaultDataCache identifies as
    // the default among the active caches.
    if (getCacheName().length() > 0 && !isDefaultDataCache(getCacheName())) {
      String bindCacheCmd = "sp_bindcache ";
      bindCacheCmd += ("'" + getCacheName() + "', ");
      bindCacheCmd += ("'" + getDatabaseName() + "', ");
      bindCacheCmd += ("'" + getTableOwner() + "." + getTableName() + "', ");
      bindCacheCmd += ("'" + getName() + "' ");
      _conn.executeCommand(bindCacheCmd);
    }
    // Space options already written in the WITH clause are applied again through sp_chgattribute;
    // each setter does its own useDB and user switch.
    if (_fillFactor != 0) {
      setFillFactor(String.valueOf(_fillFactor));
    }
    if (_maxRowsPerPage != 0) {
      setMaxRowsPerPage(String.valueOf(_maxRowsPerPage));
    }
    if (_pageGap != 0) {
      setReservePageGap(String.valueOf(_pageGap));
    }
    Utility.unSetUser(getConnection());
  }

  /**
   * Drops table.index after switching to the database and to the table owner, then resets the
   * user.
   */
  public void remove() throws SQLException {
    String cmd = SQLs.getString("drop index {0}.{1}", getTableName(), getName());
    _databaseSO.useDB();
    assignTableUser();
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  /**
   * Builds a row of name, "clustered-text, unique-text" and suspect text, in the order of the
   * ATTR_* positions.
   */
  public Object[] getAttributes() {
    // Change Status values to relevant text values
    String status = clusteredText() + ", " + uniqueText();
    Object[] attributes = {getName(), status, isSuspectText()};
    return attributes;
  }

  public TableSO getTable() {
    return _tableSO;
  }

  // If Suspect Bit Set to true.
  public boolean isSuspect() {
    return ((_status & FLAG_SUSPECT) != 0);
  }

  public String isSuspectText() {
    return isSuspect() ? MessageText.getString("MSG_YES") : MessageText.getString("MSG_NO");
  }

  public boolean isClustered() {
    // Clustered if bit 16 of status or bit 512 of status2 is set.
    return ((_status & FLAG_CLUSTERED) != 0) || ((_status2 & IDX_STATUS2_CLUSTERED) != 0);
  }

  public String clusteredText() {
    return isClustered()
        ? MessageText.getString("MSG_CLUSTERED_TYPE")
        : MessageText.getString("MSG_NOT_CLUSTERED_TYPE");
  }

  public boolean isUniqueIndex() {
    return ((_status & FLAG_UNIQUE) != 0);
  }

  public String uniqueText() {
    return isUniqueIndex()
        ? MessageText.getString("MSG_UNIQUE_TYPE")
        : MessageText.getString("MSG_NOT_UNIQUE_TYPE");
  }

  /**
   * Reads bit 1 of status inverted, matching setDuplicateKey, which clears the bit for true. Thus
   * setDuplicateKey(true) makes this return true.
   */
  public boolean isDuplicateKey() {
    return ((_status & FLAG_ABORT_DUPLICATE_KEY) == 0);
  }

  public boolean isDataSorted() {
    return (0 != (_status & FLAG_SORTED_DATA));
  }

  // If Ignore Duplicate Rows Bit set to true.
  public boolean isIgnoreDuplicateRow() {
    return ((_status & FLAG_ABORT_DUPLICATE_ROW) != 0);
  }

  // If Allow Duplicate Rows Bit set to true.
  public boolean isAllowDuplicateRow() {
    return ((_status & FLAG_ALLOW_DUPLICATE_ROW) != 0);
  }

  public int getPageGap() {
    return _pageGap;
  }

  public final int getFillFactor() {
    return _fillFactor;
  }

  /**
   * Only stores the value locally; the String overload applies it on the server.
   */
  public final void setFillFactor(int fill) {
    _fillFactor = fill;
  }

  /**
   * Runs sp_chgattribute for fillfactor on 'table.index', with ff inserted unquoted as the value.
   */
  public void setFillFactor(String ff) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String cmd =
        SQLs.getString(
            "sp_chgattribute "
                + "''{0}'', "
                + "''fillfactor'', "
                + "{1}",
            getTableName() + "." + getName(),
            ff);
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  public String getSegmentName() {
    return _segmentName;
  }

  public boolean isMRUCacheStrategy() {
    return (0 != (_status2 & FLAG_MRU_CACHE_STRATEGY));
  }

  public boolean isBufferPrefetch() {
    return (0 != (_status2 & FLAG_PREFETCH_ENABLE));
  }

  public String getCacheName() {
    return _cacheName;
  }

  private void assignTableUser() throws SQLException {
    Utility.setUser(getConnection(), getTableOwner());
  }

  private void unAssignTableUser() throws SQLException {
    Utility.unSetUser(getConnection());
  }

  /**
   * Takes the name of the first active cache flagged as default and compares names exactly. If no
   * cache is flagged, any non-empty name returns false.
   */
  public boolean isDefaultDataCache(String cacheName) throws SQLException {
    List availableCaches = getAvailableCaches();
    Iterator cacheItor = availableCaches.iterator();
    String defaultName = "";
    CacheSO cache;
    while (cacheItor.hasNext()) {
      cache = (CacheSO) cacheItor.next();
      if (cache.isDefaultDataCache()) {
        defaultName = cache.getName();
        break;
      }
    }
    return (cacheName.equals(defaultName));
  }

  public List getAvailableCaches() throws SQLException {
    return _databaseSO.getActiveCaches();
  }

  /**
   * Renaming is delegated to Utility.reName with the database name, running as the table owner.
   */
  public void reName(String newName, String qual) throws SQLException {
    assignTableUser();
    Utility.reName(getConnection(), newName, qual, getDatabaseName());
    Utility.unSetUser(getConnection());
  }

  /**
   * Sends sp_unbindcache with the database name, 'owner.table' and the index name, on the current
   * connection without a database or user switch.
   */
  public void unSetCache() throws SQLException {
    String cmd = SQLs.getString("sp_unbindcache  {0} , ''{1}.{2}'', {3}",
        new Object[] {getDatabaseName(), getTableOwner(),getTableName(),getName()});
    _conn.executeCommand(cmd);
  }

  /**
   * Binds this index to cacheName via sp_bindcache, with the database, 'owner.table' and index
   * name.
   */
  public void setCache(String cacheName) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String cmd = SQLs.getString("sp_bindcache ''{0}'', {1} , ''{2}.{3}'', {4}",
        new Object[] {cacheName,getDatabaseName(),getTableOwner(),getTableName(),getName()});
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  public List getAvailableSegments() throws SQLException {
    return _tableSO.getAvailableSegments();
  }

  /**
   * Queries each key position from 1 to _colKeyCnt separately with index_col and index_colorder.
   * It returns two-element Vectors of column name and order, and skips positions whose name comes
   * back empty. For example, _colKeyCnt 2 runs two queries.
   */
  public Vector getColumnNameOrderList() throws SQLException {
    Vector result = new Vector();
    String tableQualStr = getDatabaseName() + "." + getTableOwner() + "." + getTableName();
    for (int index = 0; index < _colKeyCnt; index++) {
      String queryStr =
          SQLs.getString(
              "select index_col(''{0}'', {1}, {2}), index_colorder(''{0}'', {1}, {2})",
              tableQualStr, String.valueOf(_id), String.valueOf(index + 1));
      Vector temp = Utility.openQuery2(queryStr, getConnection());
      // Only the first row of each result is read.
      String row[] = (String[]) (temp.elementAt(0));
      if (row[0].length() != 0) {
        Vector vec = new Vector();
        vec.addElement(row[0]);
        vec.addElement(row[1]);
        result.addElement(vec);
      }
    }
    return result;
  }

  /**
   * True when bit 2 of status2 is set.
   */
  public boolean supportsConstraint() {
    return (_status2 & FLAG_SUPPORT_PKEY) != 0;
  }

  /**
   * True when bit 2048 of status is set.
   */
  public boolean isOnPrimaryKey() {
    return (_status & FLAG_INDEX_PRIMARY_KEY) != 0;
  }

  // True when the MRU cache strategy bit is not set.
  public boolean getMruCaching() {
    return !((_status2 & FLAG_MRU_CACHE_STRATEGY) != 0);
  }

  /**
   * Sends sp_cachestrategy mru on or off immediately. Unlike setMRUCacheStrategy, it leaves
   * _status2 unchanged.
   */
  public void setMruCaching(boolean bintrue) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String options = "mru";
    String tableName = getTableOwner() + "." + getTableName();
    String value = bintrue ? "on" : "off";
    String bindcmd = SQLs.getString("sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''",
      new Object[] {getDatabaseName(),tableName,getName(),options,value});
    _conn.executeCommand(bindcmd);
    unAssignTableUser();
  }

  // True when the prefetch bit is not set.
  public boolean getPrefetchCaching() {
    return !((_status2 & FLAG_PREFETCH_ENABLE) != 0);
  }

  /**
   * Sends sp_cachestrategy prefetch on or off immediately. Unlike setBufferPrefetch, it leaves
   * _status2 unchanged.
   */
  public void setPrefetchCaching(boolean bintrue) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String options = "prefetch";
    String tableName = getTableOwner() + "." + getTableName();
    String value = bintrue ? "on" : "off";
    String bindCmd = SQLs.getString("sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''",
      new Object[] {getDatabaseName(),tableName,getName(),options,value});
    _conn.executeCommand(bindCmd);
    unAssignTableUser();
  }

  public final int getMaxRowsPerPage() {
    return _maxRowsPerPage;
  }

  public final void setMaxRowsPerPage(int m) {
    _maxRowsPerPage = m;
  }

  /**
   * Runs sp_chgattribute for max_rows_per_page on 'table.index' as the table owner.
   */
  public void setMaxRowsPerPage(String m) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String cmd =
        SQLs.getString(
            "sp_chgattribute "
                + "''{0}'', "
                + "''max_rows_per_page'', "
                + "{1}",
            getTableName() + "." + getName(),m);
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  public boolean ignoreDuplicateKeys() {
    return ((_status & IDX_STATUS_IGNORE_DUPKEYS) != 0);
  }

  public boolean abortDuplicateRows() {
    return ((_status & IDX_STATUS_ABORT_DUPROWS) != 0);
  }

  public boolean wasDataPresorted() {
    return ((_status & IDX_STATUS_PRESORTED) != 0);
  }

  /**
   * Loads the reserve page gap, fill factor and segment name for this index from sysindexes joined
   * to syssegments. The fields stay unchanged if no row matches. Since the constructors leave
   * these at 0 and "", call this before reading them for an existing index.
   */
  public void getUniqueFactorAttr() throws SQLException {
    _databaseSO.useDB();
    String cmd =
        SQLs.getString(
          "select I.res_page_gap, I.fill_factor, S.name "
          + "from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, "
          + "{0}.dbo.sysusers U, {0}.dbo.syssegments S "
          + "where U.uid = O.uid and I.id = {1} "
          + "and I.id = O.id and I.segment = S.segment "
          + "and I.indid = {2} ",
          getDatabaseName(),_tableSO.getTableObjectID(),String.valueOf(getID()));
    _rset.open(cmd);
    if (_rset.getNextRow()) {
      _pageGap = _rset.getColumnInt(1);
      _fillFactor = _rset.getColumnInt(2);
      _segmentName = _rset.getColumnString(3);
    }
    _rset.close();
  }

  public final int getReservePageGap() {
    return _pageGap;
  }

  public final void setReservePageGap(int r) {
    _pageGap = r;
  }

  /**
   * Runs sp_chgattribute for reservepagegap on 'table.index' as the table owner.
   */
  public void setReservePageGap(String r) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String cmd =
        SQLs.getString(
            "sp_chgattribute "
                + "''{0}'', "
                + "''reservepagegap'', "
                + "{1}",
           getTableName() + "." + getName(),r);
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  public int getID() {
    return _id;
  }

  /**
   * Lists the owning table's columns, not the index's, as name and type-name pairs ordered by
   * name. The type name is the extended type name, else get_xtypename(xtype), else the systypes
   * name. The *= outer joins keep columns that have no matching type row.
   */
  public Vector getTableIndex() throws SQLException {
    String queryStr =
        SQLs.getString(
          "select "
          + "C.name, isnull(X.xtname, isnull(get_xtypename(C.xtype), T.name)),"
          + "C.length, C.prec, C.scale, C.status, "
          + "C.remote_name,"
          + "(select T.name from {0}.dbo.systypes T where C.remote_type = T.type "
          + "and C.usertype = T.usertype) "
          + "from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X "
          + "where C.id = {1} and C.usertype *= T.usertype "
          + "and C.xtype *= X.xtid order by C.name ",
          getDatabaseName(),_tableSO.getTableObjectID());
    Vector temp = Utility.openQuery2(queryStr, getConnection());
    String row[];
    Vector vec;
    Vector result = new Vector();
    for (int i = 0; i < temp.size(); i++) {
      row = (String[]) (temp.elementAt(i));
      if (row[0].length()
          != 0) { // skip rows without a column name
        vec = new Vector();
        vec.addElement(row[0]);
        vec.addElement(row[1]);
        result.addElement(vec);
      }
    }
    return result;
  }

  /**
   * Moves this index to segmentName via sp_placeobject on owner.table.index.
   */
  public void bindToSegment(String segmentName) throws SQLException {
    _databaseSO.useDB();
    assignTableUser();
    String cmd = SQLs.getString("sp_placeobject ''{0}'', ''{1}''",
        segmentName,getTableOwner()+"."+getTableName()+"."+getName());
    _conn.executeCommand(cmd);
    unAssignTableUser();
  }

  public void setColumns(Vector columns) {
    _columns = columns;
  }

  /**
   * setColumns must have been called first, or _columns is null.
   */
  public Object[] getColumns() {
    return _columns.toArray();
  }

  public void setColumnsOrder(Vector columnsOrder) {
    _columnsOrder = columnsOrder;
  }

  public void setSegmentName(String segmentName) {
    _segmentName = segmentName;
  }

  public void setCacheName(String cacheName) {
    _cacheName = cacheName;
  }

  public void setUniqueIndex(boolean flag) {
    _status = setResetBit(_status, FLAG_UNIQUE, flag);
  }

  public void setClusteredIndex(boolean flag) {
    _status = setResetBit(_status, FLAG_CLUSTERED, flag);
  }

  /**
   * Stores the inverse: flag true clears FLAG_ABORT_DUPLICATE_KEY.
   */
  public void setDuplicateKey(boolean flag) {
    _status = setResetBit(_status, FLAG_ABORT_DUPLICATE_KEY, !flag);
  }

  /**
   * At most one of the two may be true; both false clears both bits.
   */
  public void setDuplicateRow(boolean allowFlag, boolean ignoreFlag)
      throws IllegalArgumentException {
    if (allowFlag && ignoreFlag)
      throw new IllegalArgumentException(
          "Error: cannot allow and ignore " + "duplicate row simultaneously.");
    _status = setResetBit(_status, FLAG_ALLOW_DUPLICATE_ROW, allowFlag);
    _status = setResetBit(_status, FLAG_ABORT_DUPLICATE_ROW, ignoreFlag);
  }

  /**
   * Changes only the flag bits. For example, with bitField 1 and flag 16, setting gives 17, and
   * clearing from 17 gives 1.
   */
  private int setResetBit(int bitField, int flag, boolean toSet) {
    int value;
    if (toSet) {
      value = bitField | flag;
    } else {
      value = bitField & (~flag);
    }
    return value;
  }

  /**
   * True when neither the allow bit nor the ignore duplicate-row bit is set.
   */
  public boolean isNotAllowDuplicateRow() {
    return (!(isAllowDuplicateRow() || isIgnoreDuplicateRow()));
  }

  /**
   * True when the table has an index of this name with an index id from 1 to 254.
   */
  public boolean exists() throws SQLException {
    String queryStr =
        SQLs.getString(
          "select I.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U "
          + "where I.id = O.id and I.id = {1} and I.name = ''{2}'' and I.indid between 1 and 254",
          getDatabaseName(),_tableSO.getTableObjectID(),getName());
    _rset.open(queryStr);
    boolean result = _rset.getNextRow();
    _rset.close();
    return result;
  }

  public void setDataSorted(boolean flag) {
    _status = setResetBit(_status, FLAG_SORTED_DATA, flag);
  }

  /**
   * Changes only the local bit and marks the strategy as changed so that create() sends it;
   * nothing runs on the server here.
   */
  public void setMRUCacheStrategy(boolean flag) {
    _cacheStrategyModified = true;
    _status2 = setResetBit(_status2, FLAG_MRU_CACHE_STRATEGY, flag);
  }

  /**
   * Changes only the local prefetch bit and marks the strategy as changed so that create() sends
   * it.
   */
  public void setBufferPrefetch(boolean flag) {
    _cacheStrategyModified = true;
    _status2 = setResetBit(_status2, FLAG_PREFETCH_ENABLE, flag);
  }

  public boolean clusteredIndexExists() throws SQLException {
    return _tableSO.clusteredIndexExists();
  }

	public String checkDatabaseConsistency(String oprType) throws SQLException {
    return Utility.checkDatabaseConsistency(getConnection(), getDatabaseSO(), oprType);
  }
	
	public String getDisplayType() {
		return MessageText.getString("MSG_INDEX_TYPE");
	}
}
