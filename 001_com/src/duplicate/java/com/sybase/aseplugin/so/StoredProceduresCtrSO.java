/*
 * Lists one database's stored procedures as StoredProcedureSO objects, filtered by owner and
 * procedure-name patterns and sorted by a chosen column. The filter is set with setFilterCriteria
 * or reset to match everything. open then builds and runs one batch that copies distinct procedure
 * ids into a temporary table and joins it with sysobjects and sysusers. Each result row is loaded
 * into a new StoredProcedureSO, and the list is kept in the inherited _data. The temporary table
 * is dropped after every open, whether or not reading succeeded.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class StoredProceduresCtrSO extends ASEBaseCtrSO
{
    /**
     * One-based positions in the select list, also used as indexes into the row array passed to
     * StoredProcedureSO.load.
     */
    public static final int COL_NAME = 1;
    public static final int COL_GROUP_NUMBER = 2;
    public static final int COL_OWNER = 3;
    public static final int COL_CREATION_DATE = 4;
    public static final int COL_OBJECT_ID = 5;
    public static final int COL_DATE = 6;

    public static int NUM_ATTRS = 6;

    private DatabaseSO _dbso;

    private String _creatorName;
    private String _spName;

    public StoredProceduresCtrSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn, dbso);
        // % makes both LIKE filters match every name until setFilterCriteria narrows them.
        _creatorName = "%";
        _spName = "%";
        _dbso = dbso;
    }

    /**
     * Both values are SQL LIKE patterns: for example, dbo and sp_% list only dbo's procedures
     * whose names start with sp_. Single quotes in them are escaped when open runs.
     */
    public void setFilterCriteria(String creatorName, String spName)
    {
        _creatorName = creatorName;
        _spName = spName;
    }

    public void resetFilterCriteria()
    {
        _creatorName = "%";
        _spName = "%";
    }

    public List open(int order_column) throws SQLException
    {
        _data = new Vector();

        // distinct keeps one row per procedure id and group number, so each numbered group appears
        // once. order by {3} takes a select-list position, so passing COL_NAME sorts by name and
        // COL_CREATION_DATE sorts by creation date.
        String sql = "select distinct id, number into #sysprocs from {0}.dbo.sysprocedures "
                + "select proc_name = O.name, "
                + "group_number = P.number, owner_name = U.name, creation_date = convert(datetime, O.crdate), object_id = O.id "
                + "from #sysprocs P, {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                + "where O.id = P.id and O.uid = U.uid and O.type = ''P'' "
                + "and U.name "
                + "like ''{1}'' "
                + "and O.name like ''{2}'' "
                + "and O.sysstat2 & 33554432 != 33554432 "
                + "order by {3}";

        sql = SQLs.getString(sql, _dbso.getName(), quoteLiteral(_creatorName),
            quoteLiteral(_spName), new Integer(order_column));

        // new object data
        _rset.open(sql);
        try
        {
            while (_rset.getNextRow())
            {
                // One extra slot lets the one-based column numbers index the array directly; slot
                // 0 stays null.
                Object[] row = new Object[_rset.getColumnCount() + 1];

                for (int i = 1; i <= _rset.getColumnCount(); i++)
                {
                    if (i == COL_DATE)
                        row[i] = _rset.getColumnDate(COL_OBJECT_ID);
                    else
                        row[i] = _rset.getColumnString(i);
                }

                StoredProcedureSO so = new StoredProcedureSO(_conn,
                    (String)row[COL_NAME], _dbso);

                so.load(row);
                _data.add(so);
            }
        }
        finally
        {
            // The nested finally drops #sysprocs even if closing the result set throws, so the
            // next open can create it again with select into.
            try
            {
                _rset.close();
            }
            finally
            {
                // drop temp table
                sql = "drop table #sysprocs";
                _conn.executeCommand(sql);
            }
        }

        return _data;
    }

    private static String quoteLiteral(String s)
    {
        // Doubles every single quote for use inside a LIKE literal; null stays null.
        return (s == null) ? null : s.replaceAll("'", "''");
    }
}
