/*
 * Loads the partitions of one table as a list of PartitionSO objects, either the table's data
 * partitions or the partitions of a single index. Both overloads without a type feed the
 * three-argument open, which fills in a catalog query template, reads rows from the shared result
 * set from getRSet() and wraps each row in a PartitionSO. The index variant needs the IndexSO
 * given to the three-argument constructor, so an instance built without it can only load data
 * partitions.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Partitions list
 * 
 */
public class PartitionsCtrSO extends ASEBaseTableCtrSO
{
    /**
     * Positions within the column array of a result row; NAME at 0 matches partition_name, the
     * first column both queries select.
     */
    public static final int NAME = 0;
    public static final int OWNER = 1;
    public static final int INDEX_ID = 2;
    public static final int COLUMN_COUNT = 3;
    public static final int STATUS = 4;
    public static final int STATUS2 = 5;
    public static final int MAX_ROW_PER_PAGE = 6;
    public static final int FILL_FACTOR = 7;
    public static final int RES_PAGE_GAP = 8;
    public static final int SEGMENT_NAME = 9;
    public static final int TABLE_NAME = 10;

    /**
     * Null when built with the two-argument constructor; open with TYPE_INDEX reads its name, so
     * it must be set for that case.
     */
    private IndexSO _indexSO;
    public static final int TYPE_DATA = 1;
    public static final int TYPE_INDEX = 2;

    /**
     * This class provides the SO attributes for the partition folder.
     */
    public PartitionsCtrSO(ASConnection conn, TableSO table)
    {
        super(conn, table);
    }

    public PartitionsCtrSO(ASConnection conn, TableSO table, IndexSO indexSO)
    {
        super(conn, table);
        _indexSO = indexSO;
    }

    /**
     * Loads the partitions of the given type without a name filter.
     */
    public List open(int order, int type) throws SQLException
    {
        // A null filter array turns into the like pattern "%", which matches every partition name.
        return open(order, type, null);
    }
    public List open(int order, Object[] filters) throws SQLException
    {
        return open(order, TYPE_DATA, filters);
    }

    public List open(int order, int type, Object[] filters) throws SQLException
    {
        Vector partitions = new Vector();

        if (type == TYPE_DATA)
        {
            // Fills {0} database name, {1} table object id, {2} like pattern and {3} order; only
            // filters[0] is used, so a non-null array needs at least one element, and a value such
            // as O'Brien becomes O''Brien to stay inside the quoted literal.
            Object[] args =
                    {
                            _tableSO.getDatabaseName(),
                            _tableSO.getTableObjectID(), (filters == null) ? "%"
                                    : quoteLiteral(String.valueOf(filters[0])), new Integer(order) };
            // Keeps rows with index id below 2 and reports cdataptnname for id 1; the order value
            // is a column position, so 1 sorts by partition name.
            getRSet()
                    .open(
                            SQLs
                                    .getString(
                                            "select partition_name = case when p.indid = 1 then p.cdataptnname else p.name end, s.name, i.partitiontype, isnull(p.partitionid,0), i.conditionid, p.crdate from {0}.dbo.syspartitions p, {0}.dbo.sysindexes i, {0}.dbo.syssegments s where i.id = p.id and i.id = {1} and p.indid < 2 and i.indid = p.indid and s.segment = p.segment  and i.conditionid is not null and p.name like ''{2}'' order by {3}",
                                            args));
        }
        else if (type == TYPE_INDEX)
        {
            // Same placeholders as the data case plus the quoted index name at {3}, which moves
            // the order value to {4}.
            Object[] args =
                    {
                            _tableSO.getDatabaseName(),
                            _tableSO.getTableObjectID(), (filters == null) ? "%"
                                    : quoteLiteral(String.valueOf(filters[0])), quoteLiteral(_indexSO.getName()),
                            new Integer(order) };
            // Keeps index ids 1 to 254 and only the index whose name matches {3}.
            getRSet()
                    .open(
                            SQLs
                                    .getString(
                                            "select partition_name = case when p.indid = 1 then p.cdataptnname else p.name end, s.name, i.partitiontype, isnull(p.partitionid,0), i.conditionid, p.crdate from {0}.dbo.syspartitions p, {0}.dbo.sysindexes i, {0}.dbo.syssegments s where i.id = p.id and i.id = {1} and p.indid >0 and i.indid< 255 and i.indid = p.indid and s.segment = p.segment  and i.conditionid is not null and p.name like ''{2}'' and i.name = ''{3}'' order by {4}",
                                            args));
        }
        while (getRSet().getNextRow())
        {
            String[] columns = getRSet().getColumnsAsArray();
            PartitionSO partition = new PartitionSO(_conn, columns[NAME],
                    _tableSO);
            // The type is set before load so the partition reads its columns knowing which kind it
            // is.
            partition.setPartitionType(type);
            partition.load(columns);
            if (type == TYPE_INDEX)
                partition.setIndexSO(_indexSO);
            partitions.add(partition);
        }
        getRSet().close();

        return partitions;
    }

    private static String quoteLiteral(String value)
    {
        // Doubles each single quote so the value fits in a quoted SQL literal; null is returned
        // unchanged.
        return (value == null) ? null : value.replace("'", "''");
    }
}
