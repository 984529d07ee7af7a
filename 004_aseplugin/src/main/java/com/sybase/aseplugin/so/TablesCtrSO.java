/*
 * Lists the tables of one database as TableSO objects. open fills five query parameters, runs the
 * SQL a subclass returns from getOpenQuery, and copies each row into a value array that
 * TableSO.load reads by the ATTR_COL positions.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public abstract class TablesCtrSO extends ASEBaseDBCtrSO {
    // --- open columns
    public static final int ATTR_COL_TABLE_NAME = 1;

    public static final int ATTR_COL_TABLE_CREATOR = 2;

    public static final int ATTR_COL_TABLE_CREATION_DATE = 3;

    public static final int ATTR_COL_TABLE_ID = 4;

    public static final int ATTR_COL_SYSSTAT2 = 5;

    public static final int ATTR_COL_TABLE_TYPE = 6;

    public static final int ATTR_COL_REMOTE_TABLE_NAME = 7;

    public static final int ATTR_COL_REMOTE_TABLE_TYPE = 8;

    public static final int ATTR_COL_ROW_COUNT = 9;

    public static final int ATTR_COL_RESERVED_SPACE = 10;

    public static final int ATTR_COL_SPACE_USED = 11;

    public static final int ATTR_COL_DATA_USED = 12;

    // constructor
    public TablesCtrSO(ASConnection conn, DatabaseSO database) {
        super(conn, database);
    }

    public final String getDatabaseID() {
        return _databaseSO.getID();
    }

    /** Open */
    public java.util.List open(int order, Object[] params) throws SQLException {
        // The parameter order is {0} database name, {1} owner pattern, {2} table-name pattern, {3}
        // database ID and {4} sort column. With null params both patterns default to "%";
        // otherwise params needs at least two entries.
        Object[] openParms = { getDatabaseName(),
                params == null ? "%" : params[0],
                params == null ? "%" : params[1], getDatabaseID(),
                new Integer(order) };
        getRSet().open(getOpenQuery(openParms));

        List list = new Vector();

        while (getRSet().getNextRow()) {
            int count = getRSet().getColumnCount();

            // The array has one slot more than the column count, so each value sits at its own
            // column number and slot 0 stays empty. Column 3, the creation date, is read as a
            // date.
            Object[] valueArray = new Object[count + 1];
            for (int i = 1; i <= count; i++) {
                if (i == 3)
                    valueArray[i] = getRSet().getColumnDate(i);
                else
                    valueArray[i] = getRSet().getColumnString(i);
            }

            // name string
            String name = (String) valueArray[ATTR_COL_TABLE_NAME];
            // add table object
            TableSO table = new TableSO(_conn, name, _databaseSO);
            table.load(valueArray);
            list.add(table);
        }
        getRSet().close();

        return list;
    }

    public abstract String getOpenQuery(Object[] parms);
}
