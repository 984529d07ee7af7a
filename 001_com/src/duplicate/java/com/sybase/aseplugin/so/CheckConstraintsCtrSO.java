/*
 * Reads all check constraints of one table in a single catalog query and wraps each row in a
 * CheckConstraintSO. The ATTR_COL_ constants are shared with CheckConstraintSO: each is a slot of
 * the attribute array and, plus one, the 1-based result column that slot comes from. The parent
 * must be a TableSO, whose database name and object id fill the query.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * A table check constraints controller.
 *
 */
public class CheckConstraintsCtrSO extends ASEBaseCtrSO  {
    /**
     * Slot indexes into the attribute array. ATTR_COL_DATE is the last one, so arrays are sized
     * ATTR_COL_DATE + 1, which is 5.
     */
    public static int ATTR_COL_CHECKCONSTRAINT_NAME           = 0;
    public static int ATTR_COL_CHECKCONSTRAINT_CREATOR        = 1;
    public static int ATTR_COL_CHECKCONSTRAINT_CREATION_DATE  = 2;
    public static int ATTR_COL_CHECKCONSTRAINT_ID             = 3;
    public static int ATTR_COL_DATE                 = 4;

    /**
     * CheckConstraintsCtrSO constructor.
     *
     * @param con connection to the SYBASE data server
     * @param name the name of this container
     * @param tableSO the table which serves as parent of this entity
     * @see ASEBaseCtrSO
     */
    public CheckConstraintsCtrSO(ASConnection con, String name, TableSO
    	tableSO) {
        super(con, name, tableSO);
    }

    /**
     * Instantiates this check constraint container object with check constraints
     * belonging to this table from the database.
     *
     * @param ReadMode not used
     * @return List a list of CheckConstraintSO objects
     * @throws SQLException if error occurred while performing SYBASE SQL
     * @see TableSO
     * @see CheckConstraintSO
     */
    public List open(int ReadMode) throws SQLException {
        List CheckConstraints = (List) new Vector();
        

        // The cast relies on the container having been built with a TableSO parent, as the
        // constructor takes.
        TableSO tableSO = (TableSO)getParent();
        
        _rset.open(SQLs.getString(
                "select "
        + "CHECKCONSTRAINT_NAME=O.name, "
        + "CHECKCONSTRAINT_OWNER=U.name, "
        + "CHECKCONSTRAINT_CREATION_DATE=convert(datetime, O.crdate), "
        + "CHECKCONSTRAINT_ID=O.id "
        + "from "
        + "{0}.dbo." + "sysobjects O, "
        + "{0}.dbo." + "sysprocedures P, "
        + "{0}.dbo." + "sysusers U, "
        + "{0}.dbo." + "sysconstraints CON "
        + "where O.uid = U.uid "
        + "and O.id = P.id "
        + "and O.id = CON.constrid "
        + "and CON.tableid = {1} "
        + "and CON.colid=0 "
        + "and P.sequence = 0 "
        + "and P.status & 4096 = 4096 " // stored as check procedure
        + "and O.type = ''R''"
        , tableSO.getDatabaseName(),tableSO.getTableObjectID()));

        // Each row fills five slots: name, owner and id come as strings from columns 1, 2 and 4.
        // Column 3 is read twice, once as a string for display and once as a Date for date
        // sorting.
        while ( _rset.getNextRow() ) {
            Object[] attrib = new Object[ATTR_COL_DATE + 1];
            attrib[ATTR_COL_CHECKCONSTRAINT_NAME] = _rset.getColumnString(ATTR_COL_CHECKCONSTRAINT_NAME + 1);
            attrib[ATTR_COL_CHECKCONSTRAINT_CREATOR] = _rset.getColumnString(ATTR_COL_CHECKCONSTRAINT_CREATOR + 1);
            attrib[ATTR_COL_CHECKCONSTRAINT_CREATION_DATE] = _rset.getColumnString(ATTR_COL_CHECKCONSTRAINT_CREATION_DATE + 1);
            attrib[ATTR_COL_CHECKCONSTRAINT_ID] = _rset.getColumnString(ATTR_COL_CHECKCONSTRAINT_ID + 1);
            attrib[ATTR_COL_DATE] = _rset.getColumnDate(ATTR_COL_CHECKCONSTRAINT_CREATION_DATE + 1);
            // The new object shares this container's connection and parent table, and then
            // receives the array through load.
            CheckConstraintSO so =
                new CheckConstraintSO(_conn, (String) attrib[ATTR_COL_CHECKCONSTRAINT_NAME], tableSO);
            so.load(attrib);

            CheckConstraints.add(so);
        }
        
        _rset.close();
        
        
        return CheckConstraints;
    }

}
