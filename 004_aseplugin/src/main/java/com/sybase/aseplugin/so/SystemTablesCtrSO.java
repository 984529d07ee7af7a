/*
 * Builds the listing query for the system-table folder of a database: rows of sysobjects with type
 * 'S', joined to sysusers for the owner and filtered by owner and name patterns. TablesCtrSO.open
 * supplies the parameters and turns each row into a TableSO, so the select list must keep the
 * column order its ATTR_COL constants expect.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

public class SystemTablesCtrSO extends TablesCtrSO {

    // constructor
    public SystemTablesCtrSO(ASConnection conn, DatabaseSO database) {
        super(conn, database);
    }

    // --- accessors
    public String getDisplayName() {
        return ASEUtils.getString("DNAME_SYSTEMTABLES");
    }

    /** Provide Open Query */
    public String getOpenQuery(Object[] params) {
        // The owner and name patterns go inside quoted LIKE literals, so any single quote in them
        // is doubled. The array is cloned first so the caller's parameters stay unchanged.
        if (params != null && params.length > 2) {
            params = params.clone();
            params[1] = quoteLiteral(params[1]);
            params[2] = quoteLiteral(params[2]);
        }

        // The version is compared as a string, so "15.0.3" sorts after "15" and gets the longer
        // select list. That list adds row count and page figures, keyed by the database ID in {3},
        // as columns 9 to 12.
        if (getConnection().getVersion().compareTo("15") >= 0)
            return SQLs
                    .getString(
                            "select "
                                    + "table_name=O.name, "
                                    + "owner_name=U.name, "
                                    + "creation_date=O.crdate, "
                                    + "table_object_id=O.id, "
                                    + "sysstat2, "
                                    + "table_object_type=''S'', "
                                    + "remote_object='''', "
                                    + "remote_object_type=''table'', "

                                    + "row_count({3}, O.id), "
                                    + "reserved_pages({3}, O.id), "
                                    + "data_pages({3}, O.id), "
                                    + "data_pages({3}, O.id, 0) "

                                    + "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                                    + "where O.uid = U.uid " + "and O.type = ''S'' "
                                    + "and sysstat2 & 1024 != 1024 "
                                    + "and U.name like ''{1}'' "
                                    + "and O.name like ''{2}'' "
                                    + "order by {4}", params);
        return SQLs.getString("select "
                + "table_name=O.name, "
                + "owner_name=U.name, "
                + "creation_date=O.crdate, "
                + "table_object_id=O.id, "
                + "sysstat2, "
                + "table_object_type=''S'', "
                + "remote_object='''', "
                + "remote_object_type=''table'' "

                + "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U "
                + "where O.uid = U.uid " + "and O.type = ''S'' "
                + "and sysstat2 & 1024 != 1024 " + "and U.name like ''{1}'' "
                + "and O.name like ''{2}'' " + "order by {4}", params);
    }

    /**
     * Non-string values such as the database ID or the sort column pass through unchanged.
     */
    private static Object quoteLiteral(Object value) {
        return (value instanceof String) ? ((String) value).replaceAll("'",
                "''") : value;
    }
}
