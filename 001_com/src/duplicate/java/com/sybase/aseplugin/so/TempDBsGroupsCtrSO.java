/*
 * Lists every tempdb group on the server as TempDBGroupSO children of this container, all sharing
 * its connection.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

//container of the tempdb groups

public class TempDBsGroupsCtrSO extends ASEBaseCtrSO {
    public TempDBsGroupsCtrSO(ASConnection conn) {
        super(conn);
    }

    /**
     * Reads class-16 GR rows with attribute 0 and wraps each group name in a TempDBGroupSO.
     * orderCol fills ORDER BY, and with one selected column only 1 applies.
     */
    public List open(int orderCol) throws SQLException {
        Vector databases = new Vector();
        String order = SQLs.getString("select object_cinfo from master..sys" +
                                      "attributes where class = 16 and attribute = 0 and object" +
                                      "_type = ''GR'' order by {0} ", new Integer(orderCol));
        _rset.open(order);
        while (_rset.getNextRow()) {
            databases.add(new TempDBGroupSO(_conn, _rset.getColumnString(1),
                                            this));
        }
        _rset.close();
        return databases;
    }

}
