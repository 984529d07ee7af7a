/*
 * Loads every row of master.dbo.systimeranges into a TimeRangeSO, using the row's second column as
 * its initial name before load fills it from the whole row. sortIdx and options are not used.
 * Creation is enabled only for connections with the SA role.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class TimeRangesCtrSO extends ASEBaseCtrSO {
    public TimeRangesCtrSO(ASConnection conn) {
        super(conn);
    }

    public List open(int sortIdx, Object[] options)
        throws SQLException
    {
        getRSet().open("select * from master.dbo.systimeranges");

        Vector vec = new Vector();
        while (getRSet().getNextRow()) {
        	String[] attr = getRSet().getColumnsAsArray();
            TimeRangeSO timeRange = new TimeRangeSO(getConnection(), attr[1]);
           	timeRange.load(attr);
            vec.addElement(timeRange);
        }
        getRSet().close();
        return vec;
    }

    public boolean enableCreate(){
        return _conn.hasSARole();
    }
}
