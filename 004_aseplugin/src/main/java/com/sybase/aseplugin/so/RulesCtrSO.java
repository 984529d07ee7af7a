package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * The rules server object controller class provide many functions:<br> 
 * - Getting all rules or the rules with the specified conditions; <br>
 */
public class RulesCtrSO extends ASEBaseDBCtrSO {
    
    /**
     * These attribute indexes are 1-based to match result set column numbers, so slot 0 is never
     * filled.
     */
    public static final int NAME = 1;
    public static final int OBJECT_ID = 2;
    public static final int OWNER = 3;
    public static final int CREATION_DATE = 4;
    public static final int DATE = 5;
    
    /**
     * The number of attributes of a rule.
     */
    public static int NUM_ATTRS = DATE + 1;

    /**
     * Constructor.
     * @param conn the connection.
     * @param database the database server object.
     */
    public RulesCtrSO(ASConnection conn, DatabaseSO database) {
        super(conn, database);
    }

    /**
     * {@inheritDoc}
     */
    public List open(int order_by, Object[] keys) throws SQLException {        
        // keys[0] is the owner pattern and keys[1] the rule name pattern, both matched with like.
        // Null keys match every rule.
        Object[] args = new Object[]  { 
                getDatabaseName(), 
                keys == null ? "%" : escapeLiteral(keys[0]), //$NON-NLS-1$
                keys == null ? "%" : escapeLiteral(keys[1]), //$NON-NLS-1$ 
                new Integer(order_by)
        };
        // order_by is a column position in the select list; for example, NAME (1) sorts by rule
        // name.
        String SQL = SQLs
                .getString("select A.name, A.id, B.name, convert(datetime, A.crdate) from {0}.dbo.sysobjects A, " //$NON-NLS-1$
                        + "{0}.dbo.sysusers B, {0}.dbo.sysprocedures P where A.uid = B.uid and " //$NON-NLS-1$
                        + "A.id = P.id and P.sequence = 0 and P.status & 4096 != 4096 and A.type = ''R'' " //$NON-NLS-1$
                        + "and B.name like ''{1}'' and A.name like ''{2}'' order by {3} ", //$NON-NLS-1$
                        args);
        getRSet().open(SQL);
        Vector objects = new Vector();
        while (getRSet().getNextRow()) {
            // one extra slot after the columns holds the creation date as a Date
            Object[] str = new Object[getRSet().getColumnCount() + 2];
            // With four selected columns the array has six slots. Slots 1 to 4 hold strings, slot
            // 5 (DATE) holds column 4 as a Date, and slot 0 stays empty.
            for (int i = 1; i <= getRSet().getColumnCount() + 1; i++) {
                if (i == DATE)
                    str[i] = getRSet().getColumnDate(CREATION_DATE);
                else
                    str[i] = getRSet().getColumnString(i);
            }
            RuleSO rule = new RuleSO(_conn, (String) str[NAME], getDatabaseSO());
            rule.load(str);
            objects.add(rule);
        }
        getRSet().close();
        return objects;
    }

    private static String escapeLiteral(Object value) {
        return value == null ? null : value.toString().replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
