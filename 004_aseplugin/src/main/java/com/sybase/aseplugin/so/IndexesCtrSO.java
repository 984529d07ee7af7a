/*
 * Lists the indexes of one table by querying sysindexes in the table's database and wrapping each
 * row as an IndexSO. Each IndexSO constructor in turn queries the index's key columns, so listing
 * n indexes issues n + 1 queries or more.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class IndexesCtrSO extends ASEBaseTableCtrSO
{
    /**
     * One-based positions in the select list of open(); they must follow its column order.
     */
    private static final int COL_NAME             = 1;
    private static final int COL_ID               = 2;
    private static final int COL_STATUS           = 3;
    private static final int COL_STATUS2          = 4;
    private static final int COL_KEY_CNT          = 5;
    private static final int COL_MAX_ROWS_PER_PAGE= 6;
    private static final int COL_CACHE_NAME       = 7;
    
    public IndexesCtrSO(ASConnection conn, TableSO tableSO)
    {
        super(conn, tableSO);
    }

    public List open(int order, Object[] params) throws SQLException
    {
        // params[0] is a LIKE pattern, and null params match every name; order is a select-list
        // position used in "order by"; indexes with status2 bit 2, the for-constraint bit in
        // IndexSO, are excluded; the cache name comes from the sysattributes row of type 'I' for
        // that indid.
        String queryStr = SQLs.getString("select index_name = I.name,index_id = I.indid,  I.status, I.status2, column_key_count = I.keycnt, I.maxrowsperpage, cache = (select char_value from {0}.dbo.sysattributes b, {0}.dbo.sysobjects c where c.id = b.object and b.object_info1 = I.indid and c.id = I.id and object_type = ''I'') from {0}.dbo.sysindexes I, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where U.uid = O.uid and I.id = O.id and I.id = {1} and I.indid between 1 and 254 and (I.status2 & 2) != 2 and I.name like ''{2}'' order by {3} ", new Object[]{
                getDatabaseName(),
                getTableObjectID(),
                params == null ? "%" : escapeLiteral(String.valueOf(params[0])),
                new Integer(order)
        });

        getRSet().open(queryStr);

        List list = new ArrayList();
        while(getRSet().getNextRow())
        {
            int id = getRSet().getColumnInt(COL_ID);
            String name = getRSet().getColumnString(COL_NAME);
            int status = getRSet().getColumnInt(COL_STATUS);
            int status2 = getRSet().getColumnInt(COL_STATUS2);
            int colKeyCnt = getRSet().getColumnInt(COL_KEY_CNT);
            int maxRowsPerPage = getRSet().getColumnInt(COL_MAX_ROWS_PER_PAGE);
            String cacheName = getRSet().getColumnString(COL_CACHE_NAME);

            list.add(new IndexSO(getConnection(),
                                 _tableSO,
                                 name,
                                 id,
                                 status,
                                 status2,
                                 colKeyCnt,
                                 maxRowsPerPage,
                                 cacheName));
        }
        // Closes the result set before returning, even when no rows matched.
        getRSet().close();
        return list;
    }

    private static String escapeLiteral(String value)
    {
        return value == null ? null : value.replaceAll("'", "''");
    }
}
