/*
 * Lists every execution class on the server: open returns the three built-in classes with fixed
 * priority and engine group plus each user class stored in master.dbo.sysattributes, as loaded
 * ExecutionClassSO objects sorted by name. Creating a class is allowed only with the SA role.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class is Collection SO for Execution Classes.
 */
public class ExecutionClassesCtrSO extends ASEBaseCtrSO {
    /**
     * Column indexes into the three-element rows that open passes to ExecutionClassSO.load.
     */
    public static final int NAME = 0;
    public static final int PRIORITY = 1;
    public static final int ENGINEGROUP = 2;

    /**
     * Constructs an ExecutionClassesCtrSO object with the given connection.
     *
     * @param conn
     *            the connection.
     */
    public ExecutionClassesCtrSO(ASConnection conn) {
        super(conn);
    }

    public List open(int mode, Object[] params) throws SQLException {
        Vector temp = new Vector();
        ExecutionClassSO ec;

        String[] values = new String[3];
        // Ignores mode and params. A user class keeps priority and engine group in one char_value:
        // priority is the text before the first colon, engine group the text after the last.
        // Example: HIGH:ANYENGINE gives HIGH and ANYENGINE.
        getRSet().open("(select 'EC1', 'HIGH', 'ANYENGINE') " +
                "union " +
                "(select 'EC2', 'MEDIUM', 'ANYENGINE') " +
                "union " +
                "(select 'EC3', 'LOW','LASTONLINE') " +
                "union " +
                "(select object_cinfo, priority = substring(char_value,1," +
                "charindex(':',char_value)-1), " +
                "engine_group = reverse(substring(reverse(char_value),1," +
                "charindex(':',reverse(char_value))-1)) " +
                "from master.dbo.sysattributes where class = 6 and " +
                "object_type='UC') order by 1");
        while (getRSet().getNextRow()) {
            String[] attrs = getRSet().getColumnsAsArray();
            // Each row becomes an object named by column 0, typed EC, with all three columns
            // loaded.
            ec = new ExecutionClassSO(_conn, attrs[0]);
            ec.setType("EC");
            ec.load(attrs);
            temp.addElement(ec);
        }
        getRSet().close();

        return temp;
    }

    public boolean enableCreate() {
        return _conn.hasSARole();
    }
}
