/*
 * Models one index of a table, both as a snapshot read from the catalog and as a definition to
 * create or change on the server. IndexesCtrSO builds instances from sysindexes rows and passes in
 * the raw status and status2 bit masks that most boolean getters test. The boolean setters only
 * flip bits in those masks or set fields; create() later turns the masks, the numeric options, the
 * segment, the cache and the partition spec into a create index statement followed by stored
 * procedure calls. Methods that change the server first switch to the index's database and to the
 * table owner's user, then switch the user back afterwards.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class IndexSO extends ASEBaseTableItemSO
{
    public static final int ATTR_NAME              = 0;
    public static final int ATTR_TYPE              = 1;
    public static final int ATTR_SUSPECT           = 2;
    
    public static final String ASCENDING            = "asc";    
    public static final String DESCENDING           = "desc";

    // sysindexes.status bits
    private static final int FLAG_ABORT_DUPLICATE_KEY = 1;
    private static final int FLAG_UNIQUE              = 2;
    private static final int FLAG_ABORT_DUPLICATE_ROW = 4;
    private static final int FLAG_CLUSTERED           = 16;
    private static final int FLAG_ALLOW_DUPLICATE_ROW = 64;
    private static final int FLAG_SORTED_DATA         = 512;
    private static final int FLAG_SUSPECT             = 32768;

    // sysindexes.status2 bits
    private static final int FLAG_PREFETCH_ENABLE     = 16;
    private static final int FLAG_MRU_CACHE_STRATEGY  = 32;

    private static final int IDX_STATUS2_FOR_CONSTRAINT = 2;
    private static final int IDX_STATUS_ONPKEY          = 2048;
    private static final int IDX_STATUS_IGNORE_DUPKEYS  = 1;
    private static final int IDX_STATUS_ABORT_DUPROWS   = 4;
    private static final int IDX_STATUS2_MRU            = 32;
    private static final int IDX_STATUS2_PREFETCH       = 16;
    private static final int IDX_STATUS_PRESORTED       = 512;
    private static final int IDX_STATUS2_CLUSTERED      = 512;
    
    /**
     * Index id within its table; used as the indid in catalog queries and in
     * index_col/index_colorder lookups.
     */
    private int _id    = 0;
    /**
     * Starts with FLAG_ABORT_DUPLICATE_KEY set, so isDuplicateKey() is false for a new index until
     * setDuplicateKey(true) clears that bit.
     */
    private int _status  = 1;
    private int _status2 = 0;    
    /**
     * Parallel to _columnsOrder: create() pairs element i of each as "name order", so both must be
     * set, with the same size, before create().
     */
    private Vector _columns;
    private Vector _columnsOrder;
    private String _segmentName    = "";
    private String _cacheName      = "";
    /**
     * Number of key positions getColumnNameOrderList probes; zero yields an empty column list.
     */
    private int    _colKeyCnt      = 0;
    private int    _maxRowsPerPage = 0;
    private int    _fillFactor     = 0;
    private int    _pageGap        = 0;
    /**
     * Set only by setMRUCacheStrategy and setBufferPrefetch, so create() issues sp_cachestrategy
     * only when one of them was called.
     */
    private boolean    _cacheStrategyModified     = false;
    /**
     * Computed once in the catalog constructor; later setColumns calls do not refresh it.
     */
    private String _indexedColumnNamesString = "";
    /**
     * When non-null, create() appends it verbatim after "local index".
     */
    private String  _partitionSpec;
    private boolean _isIndexPartition;

    /**
     * For a new index: fill it in through the setters, then call create().
     */
    public IndexSO(ASConnection conn, TableSO tableSO, String name)
    {
        super(conn, name, tableSO);
        setType("I");
    }

    /**
     * For an existing index, with values taken from one sysindexes row.
     */
    public IndexSO(ASConnection conn, TableSO tableSO, String name, int id, int status, int status2, int colKeyCnt, int maxRowsPerPage, String cacheName)
    {
        super(conn, name, tableSO);
        _id = id;           
        _status = status;    
        _status2 = status2;
        _colKeyCnt = colKeyCnt;
        _maxRowsPerPage = maxRowsPerPage;
        _cacheName = cacheName;        
        setType("I");
        // Must stay last: it runs catalog queries that read _id and _colKeyCnt, which are only
        // valid once assigned above.
        _indexedColumnNamesString = getIndexedColumnNames();
    }

    public String getFullyQualifiedName()
    {
        return getDatabaseName() + "." + getTableOwner() + "." + getTableName() + "." + getName();
    }

    public void create() throws SQLException
    {                 
        // Builds the statement piece by piece, e.g. unique, not clustered, columns a asc and b
        // desc, fillfactor 80 and the duplicate key bit clear give "create unique nonclustered
        // index ix on db.owner.t ( a asc, b desc) with fillfactor=80 , ignore_dup_key ".
        String old = "create ";
        if (isUniqueIndex())
        {
            old += "unique ";
        }
        if (isClustered())
        {
            old += "clustered ";
        }
        else
        {
            old += "nonclustered ";
        }
        old += "index " + getName() + " on ";
        old += getDatabaseName() + "." + getTableOwner() + "." + getTableName() + " ( ";

        // Reads _columnsOrder at the same index as _columns, so a shorter order vector throws
        // here.
        for (int i = 0; i < _columns.size(); i++)
        {
            old += _columns.elementAt(i) + " " + _columnsOrder.elementAt(i);
            if (i != _columns.size() - 1)
            {
                old += ", ";
            }
        }
        old += ") ";

        // Records whether an option has already been written, so every later option is preceded by
        // ", ".
        boolean flag = false;

        // Emits "with" once, exactly when at least one of the option blocks below will write
        // something; this condition has to be kept in step with those blocks.
        if(isDuplicateKey() || isDataSorted() || (isClustered() && isIgnoreDuplicateRow()) || (isClustered() && isAllowDuplicateRow()) || getPageGap() != 0 || getFillFactor() != 0 || getMaxRowsPerPage() != 0)
        {
            old += "with ";     
        }
            
        if (getFillFactor() != 0)
        {
            old += "fillfactor=" + getFillFactor() + " ";
            flag = true;            
        }

        if (getMaxRowsPerPage() != 0)
        {
            if (flag)
            {
                old += ", ";
            }
            old += "max_rows_per_page=" + getMaxRowsPerPage() + " ";
            flag = true;            
        }

        if (getPageGap() != 0)
        {
            if (flag)
            {
                old += ", ";
            }
            old = old + "reservepagegap=" + getPageGap() + " ";
            flag = true;            
        }
        
        // True when the FLAG_ABORT_DUPLICATE_KEY bit is clear, which is the case after
        // setDuplicateKey(true).
        if (isDuplicateKey())
        {
            if (flag)
            {
                old += ", ";
            }
            old += "ignore_dup_key ";
            flag = true;            
        }
        
        // allow_dup_row takes precedence over ignore_dup_row, and neither is written for a
        // nonclustered index or when ignore_dup_key was written.
        if(!isDuplicateKey() && isClustered() && isAllowDuplicateRow())
        {
            if(flag)
            {
                old += ", ";
            }
            old += "allow_dup_row ";
            flag = true;            
        }
        else 
        if(!isDuplicateKey() && isClustered() && isIgnoreDuplicateRow())
        {
            if(flag)
            {
                old += ", ";
            }
            old += "ignore_dup_row ";
            flag = true;            
        }
        if (isDataSorted())
        {
            if (flag)
            {
                old += ", ";
            }
            old += "sorted_data ";
            flag = true;            
        }

        // Runs the statement in the index's database as the table owner; the user is switched back
        // only at the end of the method.
        _databaseSO.useDB();
        
        Utility.setUser(getConnection(), getTableOwner());
        
        // The segment named "default" is left out, so no "on" clause is written for it.
        if (getSegmentName().length() > 0 && !getSegmentName().equals("default"))
        {
            old += "on " + getSegmentName(); 
        }
        if (_partitionSpec != null)
        {
            old += " local index " + _partitionSpec;
        }
        
        _conn.executeCommand(old);

        // Sends both strategies even if only one was changed, each as on or off according to the
        // current status2 bits.
        if (_cacheStrategyModified)
        {
            String temp = "exec sp_cachestrategy '" + escapeLiteral(getDatabaseName()) + "', '" + escapeLiteral(getTableOwner() + "." + getTableName()) + "', '" + escapeLiteral(getName()) + "', mru, '";
            
            if (isMRUCacheStrategy())
            {
                temp += "on' ";
            }
            else
            {
                temp += "off' ";
            }    
            _conn.executeCommand(temp);
            
            temp = "exec sp_cachestrategy '" + escapeLiteral(getDatabaseName()) + "', '" + escapeLiteral(getTableOwner() + "." + getTableName()) + "', '" + escapeLiteral(getName()) + "', prefetch, '";
            
            if (isBufferPrefetch())
            {
                temp += "on' ";
            }
            else
            {
                temp += "off' ";
            }    
            _conn.executeCommand(temp);        
        }

        // Binding is skipped for an empty name or for the cache that the active cache list marks
        // as the default data cache.
        if (getCacheName().length() > 0 && !isDefaultDataCache(getCacheName()))
        {
            String temp = "exec sp_bindcache '" + escapeLiteral(getCacheName()) + "', '" + escapeLiteral(getDatabaseName()) + "', '" + escapeLiteral(getTableOwner() + "." + getTableName()) + "', '" + escapeLiteral(getName()) + "' ";
            _conn.executeCommand(temp);
        }

        // Each option is applied again through sp_chgattribute via the String overloads, which set
        // and unset the table user themselves.
        if (_fillFactor != 0)
        {
            setFillFactor(String.valueOf(_fillFactor));
        }

        if (_maxRowsPerPage != 0)
        {
            setMaxRowsPerPage(String.valueOf(_maxRowsPerPage));
        }

        if (_pageGap != 0)
        {
            setReservePageGap(String.valueOf(_pageGap));
        }
        
        Utility.unSetUser(getConnection());        
    }

    public void remove() throws SQLException
    {
        // Drops the index as table.index inside the index's database, running as the table owner.
        String temp = SQLs.getString("drop index {0}.{1}", getTableName(), getName());
        _databaseSO.useDB();
        assignTableUser();
        _conn.executeCommand(temp);
        unAssignTableUser();
        
    }

    public Object[] getAttributes()
    {
        // Row values in the order name, type label, clustered yes/no, unique yes/no, indexed
        // column names.
        return new Object[]{ getName(), ASEUtils.getString("MSG_INDEX_TYPE"), clusteredYesNoText(), uniqueYesNoText(),getIndexedColumnNamesString() };
    }

    /**
     * Tests bit FLAG_SUSPECT of the status mask.
     */
    public boolean isSuspect()
    {
        return 0 != (_status & FLAG_SUSPECT);
    }

    public String isSuspectText()
    {
        return isSuspect() ? ASEUtils.getString("MSG_YES"): ASEUtils.getString("MSG_NO");
    }

    /**
     * Counts as clustered if either the status bit or the status2 bit is set; setClusteredIndex
     * only changes the status bit.
     */
    public boolean isClustered()
    {
        return (_status & FLAG_CLUSTERED) != 0 || (_status2 & IDX_STATUS2_CLUSTERED) != 0;
    }

    public String clusteredText()
    {
        return isClustered() ? ASEUtils.getString("MSG_CLUSTERED_TYPE"): ASEUtils.getString("MSG_NOT_CLUSTERED_TYPE");
    }

    public String clusteredYesNoText()
    {
        return isClustered() ? ASEUtils.getString("MSG_YES"): ASEUtils.getString("MSG_NO");
    }

    public boolean isUniqueIndex()
    {
        return (_status & FLAG_UNIQUE ) != 0;
    }

    public String uniqueText()
    {
        return isUniqueIndex() ? ASEUtils.getString("MSG_UNIQUE_TYPE"): ASEUtils.getString("MSG_NOT_UNIQUE_TYPE");
    }

    public String uniqueYesNoText()
    {
        return isUniqueIndex() ? ASEUtils.getString("MSG_YES"): ASEUtils.getString("MSG_NO");
    }

    /**
     * Inverted test: returns true when the bit is clear, and setDuplicateKey stores the negated
     * flag to match.
     */
    public boolean isDuplicateKey()
    {
        return (_status & FLAG_ABORT_DUPLICATE_KEY) == 0;
    }

    public boolean isDataSorted()
    {
        return 0 != (_status & FLAG_SORTED_DATA);
    }

    public boolean isIgnoreDuplicateRow()
    {
        return (_status & FLAG_ABORT_DUPLICATE_ROW) != 0;
    }

    public boolean isAllowDuplicateRow()
    {
        return (_status & FLAG_ALLOW_DUPLICATE_ROW) != 0;
    }

    public int getPageGap()
    {
        return _pageGap;
    }

    public int getFillFactor()
    {
        return _fillFactor;
    }

    public final void setFillFactor(int fillFactor)
    {
        _fillFactor = fillFactor;
    }

    /**
     * Applies the value on the server immediately and leaves _fillFactor unchanged; the int
     * overload only sets the field for create(). The value is inserted unquoted, so it must be
     * numeric text.
     */
    public void setFillFactor(String value) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String temp = SQLs.getString("exec sp_chgattribute ''{0}'', ''fillfactor'', {1}", escapeLiteral(getTableName() + "." + getName()), value);
        
        _conn.executeCommand(temp);

        unAssignTableUser();
    }

    public String getSegmentName()
    {
        return _segmentName;
    }

    public boolean isMRUCacheStrategy()
    {
        return 0 != (_status2 & IDX_STATUS2_MRU);
    }

    public boolean isBufferPrefetch()
    {
        return 0 != (_status2 & IDX_STATUS2_PREFETCH);
    }

    public String getCacheName()
    {
        return _cacheName;
    }

    /**
     * Runs statements as the table owner; pair every call with unAssignTableUser.
     */
    private void assignTableUser() throws SQLException
    {
        Utility.setUser(getConnection(), getTableOwner());
    }

    private void unAssignTableUser() throws SQLException
    {
        Utility.unSetUser(getConnection());
    }

    /**
     * Doubles single quotes so the value can be embedded in a quoted SQL literal, e.g. o'x becomes
     * o''x; null stays null.
     */
    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * Scans the active caches and takes the name of the first one flagged as the default data
     * cache, stopping there; the argument must not be null.
     */
    public boolean isDefaultDataCache(String cacheName) throws SQLException
    {
        List availableCaches = getAvailableCaches();
        String defaultCacheName = "";
        for(Iterator iterator = availableCaches.iterator(); iterator.hasNext();)
        {
            CacheSO tempCacheSO = (CacheSO)iterator.next();
            if(tempCacheSO.isDefaultDataCache())
            {
                defaultCacheName = tempCacheSO.getName();
                break;
            }
        }
        return cacheName.equals(defaultCacheName);
    }

    public List getAvailableCaches() throws SQLException
    {
        return _databaseSO.getActiveCaches();
    }

    /**
     * Renames within the index's database as the table owner, then clears the user through Utility
     * directly.
     */
    public void reName(String oldname, String newname) throws SQLException
    {
        assignTableUser();
        Utility.reName(getConnection(), oldname, newname, getDatabaseName());
        Utility.unSetUser(getConnection());
    }

    /**
     * Unbinds on the server at once; this is the only cache method here that does not switch
     * database or user first.
     */
    public void unSetCache() throws SQLException
    {
        String sqlCommand = SQLs.getString("exec sp_unbindcache  {0} , ''{1}.{2}'', {3}",
                                           new Object[]{ getDatabaseName(), escapeLiteral(getTableOwner()), escapeLiteral(getTableName()), getName() });
        _conn.executeCommand(sqlCommand);
    }

    /**
     * Binds on the server immediately, unlike setCacheName, which only affects create().
     */
    public void setCache(String cachename) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String sqlCommand = SQLs.getString("exec sp_bindcache ''{0}'', {1} , ''{2}.{3}'', {4}",
                                           new Object[]{ escapeLiteral(cachename), getDatabaseName(), escapeLiteral(getTableOwner()), escapeLiteral(getTableName()), getName() });
        _conn.executeCommand(sqlCommand);
        unAssignTableUser();
    }

    public List getAvailableSegments() throws SQLException
    {
        return _tableSO.getAvailableSegments();
    }

    /**
     * Issues one query per key position 1.._colKeyCnt, e.g. _colKeyCnt 2 gives positions 1 and 2,
     * and returns [name, order] pairs while skipping positions whose name comes back empty.
     */
    public Vector getColumnNameOrderList() throws SQLException
    {
        String fullName = escapeLiteral(_tableSO.getFullyQualifiedName());
        Vector columnNameOrderList = new Vector();
        for (int i = 0; i < _colKeyCnt; i++)
        {
            String temp[] = Utility.openQuery2(SQLs.getString("select index_col(''{0}'', {1}, {2}), index_colorder(''{0}'', {1}, {2})",
                                                                        fullName,
                                                                        String.valueOf(_id),
                                                                        String.valueOf(i + 1)), getConnection()).elementAt(0);
            if (temp[0].length() != 0)
            {
                Vector columnOrder = new Vector();
                columnOrder.addElement(temp[0]);
                columnOrder.addElement(temp[1]);
                columnNameOrderList.addElement(columnOrder);
            }
        }

        return columnNameOrderList;
    }

    public String getIndexedColumnNamesString()
    {
        return _indexedColumnNamesString;
    }

    /**
     * Joins the key column names with ", ", e.g. [a, asc] and [b, desc] give "a, b"; a
     * SQLException is swallowed, so the result may be partial or empty.
     */
    public String getIndexedColumnNames()
    {
        StringBuffer columns = new StringBuffer();

        Vector columnNameOrderList = null;

        try
        {
            columnNameOrderList = getColumnNameOrderList();

            for (int i = 0; i < columnNameOrderList.size(); i++)
            {
                columns.append(((Vector)columnNameOrderList.get(i)).get(0));
                if (i < columnNameOrderList.size()-1)
                {
                    columns.append(", ");
                }
            }
        }
        catch (SQLException sql)
        { }

        return columns.toString();
    }

    public boolean supportsConstraint()
    {
        return (_status2 & IDX_STATUS2_FOR_CONSTRAINT) != 0;
    }

    public boolean isOnPrimaryKey()
    {
        return (_status & IDX_STATUS_ONPKEY ) != 0;
    }

    /**
     * Returns the negation of isMRUCacheStrategy().
     */
    public boolean getMruCaching()
    {
        return (_status2 & IDX_STATUS2_MRU) == 0;
    }

    /**
     * Changes the strategy on the server right away, whereas setMRUCacheStrategy only marks it for
     * create().
     */
    public void setMruCaching(boolean onOff) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String tableName = getTableOwner() + "." + getTableName();
        String sqlCommand = SQLs.getString("exec sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''",
                                           new Object[]{ escapeLiteral(getDatabaseName()), escapeLiteral(tableName), escapeLiteral(getName()), "mru", onOff ? "on" : "off" });
        _conn.executeCommand(sqlCommand);
        unAssignTableUser();
    }

    /**
     * Returns the negation of isBufferPrefetch().
     */
    public boolean getPrefetchCaching()
    {
        return (_status2 & IDX_STATUS2_PREFETCH) == 0;
    }

    public void setPrefetchCaching(boolean onOff) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String tableName = getTableOwner() + "." + getTableName();
        String sqlCommand = SQLs.getString("exec sp_cachestrategy ''{0}'', ''{1}'', ''{2}'', {3}, ''{4}''",
                                           new Object[]{ escapeLiteral(getDatabaseName()), escapeLiteral(tableName), escapeLiteral(getName()), "prefetch", onOff ? "on" : "off" });
        _conn.executeCommand(sqlCommand);
        unAssignTableUser();
    }

    public int getMaxRowsPerPage()
    {
        return _maxRowsPerPage;
    }

    public final void setMaxRowsPerPage(int max)
    {
        _maxRowsPerPage = max;
    }

    /**
     * Server-side counterpart of the int overload; it does not update _maxRowsPerPage.
     */
    public void setMaxRowsPerPage(String max) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String temp = SQLs.getString("exec sp_chgattribute ''{0}'', ''max_rows_per_page'', {1}", escapeLiteral(getTableName() + "." + getName()), max);
        _conn.executeCommand(temp);
        unAssignTableUser();
    }

    public boolean ignoreDuplicateKeys()
    {
        return (_status & IDX_STATUS_IGNORE_DUPKEYS) != 0;
    }

    public boolean abortDuplicateRows()
    {
        return (_status & IDX_STATUS_ABORT_DUPROWS ) != 0;
    }

    public boolean wasDataPresorted()
    {
        return (_status & IDX_STATUS_PRESORTED ) != 0;
    }

    /**
     * Loads the reserve page gap, fill factor and segment name for this index from the catalog;
     * only the first row is read, and the fields keep their values when no row matches.
     */
    public void getUniqueFactorAttr() throws SQLException
    {
        _databaseSO.useDB();
        String temp = SQLs.getString("select I.res_page_gap, I.fill_factor, S.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U, {0}.dbo.syssegments S where U.uid = O.uid and I.id = {1} and I.id = O.id and I.segment = S.segment and I.indid = {2} ", getDatabaseName(),
                                     _tableSO.getTableObjectID(),
                                     getIndexID());

        getRSet().open(temp);
        if (getRSet().getNextRow()) {
            _pageGap = getRSet().getColumnInt(1);
            _fillFactor = getRSet().getColumnInt(2);
            _segmentName = getRSet().getColumnString(3);
        }
        getRSet().close();
    }

    public int getReservePageGap()
    {
        return _pageGap;
    }

    public final void setReservePageGap(int gap)
    {
        _pageGap = gap;
    }

    /**
     * Server-side counterpart of the int overload; it does not update _pageGap.
     */
    public void setReservePageGap(String gap) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String temp = SQLs.getString("exec sp_chgattribute ''{0}'', ''reservepagegap'', {1}", escapeLiteral(getTableName() + "." + getName()), gap);
        _conn.executeCommand(temp);
        unAssignTableUser();
    }

    public int getID()
    {
        return _id;
    }

    /**
     * String form of the id, for substitution into query patterns.
     */
    public String getIndexID()
    {
        return String.valueOf(getID());
    }

    /**
     * Returns [column name, type name] pairs for every column of the table, ordered by name; the
     * type name falls back through isnull from the extended type to get_xtypename to the systypes
     * name, and the *= outer joins keep columns without a match.
     */
    public Vector getTableIndex() throws SQLException
    {
        Vector vector = Utility.openQuery2(SQLs.getString("select C.name, isnull(X.xtname, isnull(get_xtypename(C.xtype), T.name)),C.length, C.prec, C.scale, C.status, C.remote_name,(select T.name from {0}.dbo.systypes T where C.remote_type = T.type and C.usertype = T.usertype) from {0}.dbo.syscolumns C, {0}.dbo.systypes T, {0}.dbo.sysxtypes X where C.id = {1} and C.usertype *= T.usertype and C.xtype *= X.xtid order by C.name ",
                                                             getDatabaseName(),
                                                             _tableSO.getTableObjectID()), getConnection());

        Vector vector1 = new Vector();
        for (int i = 0; i < vector.size(); i++)
        {
            String[] obj = (String[])vector.elementAt(i);
            // Rows with an empty column name are dropped.
            if (obj[0].length() != 0)
            {
                Vector vector2 = new Vector();
                vector2.addElement(obj[0]);
                vector2.addElement(obj[1]);
                vector1.addElement(vector2);
            }
        }

        return vector1;
    }

    /**
     * Places the index on the segment via sp_placeobject on the server; _segmentName is not
     * updated.
     */
    public void bindToSegment(String segmentName) throws SQLException
    {
        _databaseSO.useDB();
        assignTableUser();
        String sqlCommand = SQLs.getString("exec sp_placeobject ''{0}'', ''{1}''",
                                           escapeLiteral(segmentName),
                                           escapeLiteral(getTableOwner() + "." + getTableName() + "." + getName()));
        _conn.executeCommand(sqlCommand);
        unAssignTableUser();
    }

    public void setColumns(Vector columns)
    {
        _columns = columns;
    }

    public Object[] getColumns()
    {
        // Requires setColumns to have been called first.
        return _columns.toArray();
    }

    public void setColumnsOrder(Vector columnsOrder)
    {
        _columnsOrder = columnsOrder;
    }

    public void setSegmentName(String oid)
    {
        _segmentName = oid;
    }

    public void setCacheName(String name)
    {
        _cacheName = name;
    }

    public void setUniqueIndex(boolean isUnique)
    {
        _status = setResetBit(_status, FLAG_UNIQUE, isUnique);
    }

    public void setClusteredIndex(boolean isClustered)
    {
        _status = setResetBit(_status, FLAG_CLUSTERED, isClustered);
    }

    public void setDuplicateKey(boolean onOff)
    {
        _status = setResetBit(_status, FLAG_ABORT_DUPLICATE_KEY, !onOff);
    }

    /**
     * Rejects the case where both flags are true; both false clears both bits, which
     * isNotAllowDuplicateRow then reports.
     */
    public void setDuplicateRow(boolean allow, boolean ignore) throws IllegalArgumentException
    {
        if (allow && ignore)
        {
            throw new IllegalArgumentException("Error: cannot allow and ignore duplicate row simultaneously.");
        }
        _status = setResetBit(_status, FLAG_ALLOW_DUPLICATE_ROW, allow);
        _status = setResetBit(_status, FLAG_ABORT_DUPLICATE_ROW, ignore);
    }

    /**
     * Sets or clears the flag bits, e.g. bits 1 with flag 2 on gives 3, and bits 3 with flag 2 off
     * gives 1.
     */
    private int setResetBit(int bits, int flag, boolean onOff)
    {
        return onOff ? (bits | flag) : (bits & (~flag));
    }

    public boolean isNotAllowDuplicateRow()
    {
        return !isAllowDuplicateRow() && !isIgnoreDuplicateRow();
    }

    /**
     * True if a row in sysindexes matches this table's object id and the index name with indid
     * between 1 and 254.
     */
    public boolean exists() throws SQLException
    {
        String queryStr = SQLs.getString("select I.name from {0}.dbo.sysobjects O, {0}.dbo.sysindexes I, {0}.dbo.sysusers U where I.id = O.id and I.id = {1} and I.name = ''{2}'' and I.indid between 1 and 254", getDatabaseName(), _tableSO.getTableObjectID(), escapeLiteral(getName()));
        getRSet().open(queryStr);
        boolean exists = getRSet().getNextRow();
        getRSet().close();
        return exists;
    }

    public void setDataSorted(boolean onOff)
    {
        _status = setResetBit(_status, FLAG_SORTED_DATA, onOff);
    }

    /**
     * Marks the strategy as changed so create() sends both sp_cachestrategy calls.
     */
    public void setMRUCacheStrategy(boolean onOff)
    {
        _cacheStrategyModified = true;
        _status2 = setResetBit(_status2, FLAG_MRU_CACHE_STRATEGY, onOff);
    }

    public void setBufferPrefetch(boolean onOff)
    {
        _cacheStrategyModified = true;
        _status2 = setResetBit(_status2, FLAG_PREFETCH_ENABLE, onOff);
    }

    public boolean clusteredIndexExists() throws SQLException
    {
        return _tableSO.clusteredIndexExists();
    }

    public String checkDatabaseConsistency(String commandsbatch) throws SQLException
    {
        return Utility.checkDatabaseConsistency(getConnection(), getDatabaseSO(), commandsbatch);
    }
    
    public String getDisplayType()
    {
    	return ASEUtils.getString("MSG_INDEX_TYPE");
    }

    public void setPartitionSpec(String partSpec)
    {
        _partitionSpec = partSpec;
    }
    
    public void setIndexPartition(boolean isIndexPartition)
    {
        _isIndexPartition = isIndexPartition;
    }
    
    public boolean isIndexPartition()
    {
        return _isIndexPartition;
    }
}
