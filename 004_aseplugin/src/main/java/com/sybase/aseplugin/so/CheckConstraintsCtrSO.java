/*
 * Reads the check constraints of one table from the system tables of that table's database and
 * returns one CheckConstraintSO per row. open builds the query from the table's database name and
 * object id. For each row it fills a four-slot attribute array using the index constants below and
 * passes that array to load on a new object.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class manages the check constraints belonging to a table.
 */

public class CheckConstraintsCtrSO extends ASEBaseTableCtrSO
{
    /**
     * Slot positions in each row's attribute array. The query's columns come in the same order,
     * each one position higher, because result-set columns start at 1.
     */
    public static int ATTR_COL_CHECKCONSTRAINT_NAME = 0;
    public static int ATTR_COL_CHECKCONSTRAINT_CREATOR = 1;
    public static int ATTR_COL_CHECKCONSTRAINT_ID = 2;
    public static int ATTR_COL_DATE = 3;

    /**
     * Constructor
     * @param conn ASConnection
     * @param table TableSO
     */
    public CheckConstraintsCtrSO(ASConnection conn, TableSO table)
    {
        super(conn, table);
    }

       /**
     * List check constraints
     * @param filter the filter in the format Object[]{owner, check constraint name}
     * @return  List list of check constraints
     * @exception  SQLException  sql exception
     */
    @Override
    public List open(int sortColumn, Object filter[]) throws SQLException
       {        
        // {2} receives filter[1], the name pattern, with quotes doubled; a null filter matches
        // every constraint name.
        Object args[] = {
            _tableSO.getDatabaseName(), _tableSO.getTableObjectID(), filter == null ? "%" : quoteLiteral(filter[1])
        };
        // Joins each constraint object to its owner, its sysprocedures row and its sysconstraints
        // row for this table id.
        String GET_CHECKCONSTRAINTS_SQL = "select "
                                        + "CHECKCONSTRAINT_NAME=O.name, "
                                        + "CHECKCONSTRAINT_OWNER=U.name, "
                                        + "CHECKCONSTRAINT_ID=O.id, "
                                        + "CHECKCONSTRAINT_CREATION_DATE=O.crdate "
                                        + "from {0}.dbo.sysobjects O, "
                                        + "{0}.dbo.sysprocedures P, "
                                        + "{0}.dbo.sysusers U, "
                                        + "{0}.dbo.sysconstraints CON "
                                        + "where O.uid = U.uid and O.id = P.id and O.id = CON.constrid "
                                        + "and CON.tableid = {1} and CON.colid=0 "
                                        + "and P.sequence = 0 and P.status & 4096 = 4096 "
                                        + "and O.type = ''R'' "  // R - rule
                                        + "and O.name like ''{2}''";
                                
        getRSet().open(SQLs.getString(GET_CHECKCONSTRAINTS_SQL, args));
            
        Vector vCheckConstraints = new Vector();
        
          while (getRSet().getNextRow())
          {
              // ATTR_COL_DATE is the last slot, so ATTR_COL_DATE + 1 gives the four slots needed.
              Object objColumns[] = new Object[ATTR_COL_DATE + 1];
              objColumns[ATTR_COL_CHECKCONSTRAINT_NAME] = getRSet().getColumnString(ATTR_COL_CHECKCONSTRAINT_NAME + 1);
              objColumns[ATTR_COL_CHECKCONSTRAINT_CREATOR] = getRSet().getColumnString(ATTR_COL_CHECKCONSTRAINT_CREATOR + 1);
              objColumns[ATTR_COL_CHECKCONSTRAINT_ID] = getRSet().getColumnString(ATTR_COL_CHECKCONSTRAINT_ID + 1);
              // The date is stored as a Date, not text, because CheckConstraintSO casts this slot
              // to Date for formatting and for getDate.
              objColumns[ATTR_COL_DATE] = getRSet().getColumnDate(ATTR_COL_DATE + 1);
              
              CheckConstraintSO cSO = new CheckConstraintSO(_conn, (String) objColumns[ATTR_COL_CHECKCONSTRAINT_NAME], _tableSO);
              cSO.load(objColumns);
              vCheckConstraints.addElement(cSO);
          }
          getRSet().close();

          return vCheckConstraints;
    }

    /**
     * Doubles single quotes so the value can be placed inside a string literal
     * @param value Object
     * @return String
     */
    private static String quoteLiteral(Object value)
    {
        // For example, the pattern a'b becomes a''b.
        return String.valueOf(value).replace("'", "''");
    }
}
