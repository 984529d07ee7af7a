/*
 * Supplies the system-table query that the listing logic in TablesCtrSO runs, turning each row
 * into a TableSO.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

/**
 * Controller for system tables in ASE.
 */
public class SystemTablesCtrSO extends TablesCtrSO {

    /**
     * Constructor
     * @param conn    ASConnection identifies the DS to which this object is
     *                attached
     * @param parent   DatabaseSO identifies the logical parent of this object
     */
    public SystemTablesCtrSO(ASConnection conn, DatabaseSO parent) {
        super(conn, parent);
    }

    /**
     * Return the displayable name of the container object.
     * @return String localized name for the container
     */
    public String getDisplayName() {
        return MessageText.getString("DNAME_SYSTEMTABLES");
    }

    /**
     * Overridden to add filter for specifying "system tables".
     */
    public String getOpenQuery() {
        // {0} is the database name, and {1} and {2} are the owner and table LIKE patterns, which
        // default to '%' so everything matches. The select list follows the ATTR_COL positions:
        // name 1, owner 2, creation date 3, id 4, sysstat2 5, type 6, date 7. Rows with bit 1024
        // of sysstat2 set are left out.
        return SQLs.getString("select table_name=O.name, " +
                      "owner_name=U.name, " +
                      "creation_date=convert(datetime, O.crdate), " +
                      "table_object_id=O.id, " +
                      "sysstat2, table_object_type=''S'', " +
                      "convert(datetime, O.crdate) " +
                      "from {0}.dbo.sysobjects O, {0}.dbo.sysusers U " +
                      "where O.uid = U.uid and O.type = ''S'' " +
                      "and sysstat2 & 1024 != 1024 " + 
                      "and U.name like ''{1}'' and O.name like ''{2}''" +
                      " order by 1",
                      getDatabaseName(),
                      quoteLiteral(_creatorName),
                      quoteLiteral(_tableName));
    }

    /**
     * Doubles each apostrophe, so a filter such as a'b reaches the query as a''b; null is returned
     * unchanged.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
