/*
 * Lists every tempdb group on the server from the class 16, attribute 0, object_type GR rows of
 * master..sysattributes. Each row's name and int_value become a TempDBGroupSO. options is never
 * read.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TempDBsGroupsCtrSO extends ASEBaseCtrSO {

    public TempDBsGroupsCtrSO(ASConnection conn) {
        super(conn);
    }

    public List open(int sortIdx) throws SQLException {
        return open(sortIdx, null);
    }

    public List open(int sortIdx, Object[] options) throws SQLException {
        Vector vc = new Vector();
        // sortIdx is a 1-based column position: 1 sorts by object_cinfo, 2 by int_value.
        String sql = SQLs.getString("select object_cinfo, int_value from master..sysattributes where class = 16 and attribute = 0 and object_type = ''GR'' order by {0} ", new Integer(sortIdx));
        getRSet().open(sql);
        while (getRSet().getNextRow()) {
            String[] attr = getRSet().getColumnsAsArray();
            TempDBGroupSO tgso = new TempDBGroupSO(_conn, attr);
            vc.addElement(tgso);
        }
        getRSet().close();
        return vc;
    }

}
