/*
 * Lists the triggers of one table. The table's sysobjects row holds trigger ids in its deltrig,
 * instrig and updtrig columns; these are joined to the trigger rows and to their owners in
 * sysusers. Each row becomes a TriggerSO whose enabled state is loaded at once, which runs one
 * more query per trigger.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TriggersCtrSO extends ASEBaseTableCtrSO {

    /**
     * TriggersCtrSO Constructor .
     *
     * @param conn      ASConnection object.
     * @param table  parent TableSO object for which the trigger
     *                      object is searched.
     */
    public TriggersCtrSO(ASConnection conn, TableSO table) {
        super(conn, table);
    }

    /**
     * Get the list of all trigger objects defined in
     * the table.
     *
     * @return List    Collection of TriggerSO objects.
     */
    public List open(int sortIdx, Object[] options) throws SQLException {
        // Without options, both like patterns are %, matching everything. With options, element 0
        // filters the owner and element 1 the trigger name; they are quote-escaped, but wildcard
        // characters still match. sortIdx is a select-list position.
        String sql = SQLs.getString("select trigger_name = ta.name, creator_name = u.name, creation_date = ta.crdate, trigger_id = ta.id, delete_id = tr.deltrig, insert_id = tr.instrig, update_id = tr.updtrig from {0}.dbo.sysobjects ta, {0}.dbo.sysobjects tr, {0}.dbo.sysusers u where (ta.id = tr.deltrig or ta.id = tr.instrig or ta.id = tr.updtrig ) and ta.type = ''TR'' and tr.type = ''U'' and ta.uid = u.uid and tr.id = {1} and u.name like ''{2}'' and ta.name like ''{3}'' order by {4} ", new Object[] { getDatabaseName(), getTableObjectID(), (options == null) ? "%" : quoteLiteral(options[0]), (options == null) ? "%" : quoteLiteral(options[1]), new Integer(sortIdx) });

        getRSet().open(sql);
        Vector vec = new Vector();
        while (getRSet().getNextRow()) {
            // The array has one slot more than there are columns and index 0 stays null, so column
            // n lands at index n. Column 3, creation_date, is read as a Date.
            Object[] attribs = new Object[getRSet().getColumnCount() + 1];
            for (int i = 1; i <= attribs.length - 1; i++) {
                if (i == 3)
                    attribs[i] = getRSet().getColumnDate(3);
                else
                    attribs[i] = getRSet().getColumnString(i);
            }

            TriggerSO rso = new TriggerSO(this.getConnection(), this.getTableSO(), attribs);
            rso.loadEnabled();
            vec.add(rso);
        }
        getRSet().close();
        return vec;
    }

    /**
     * Non-string options, such as an Integer, pass through unchanged.
     */
    private static Object quoteLiteral(Object value) {
        return (value instanceof String) ? ((String) value).replace("'", "''") : value;
    }
}
