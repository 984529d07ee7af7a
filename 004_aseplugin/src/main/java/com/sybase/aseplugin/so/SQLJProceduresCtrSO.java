package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Class for a container of SQLJ procedures.
 * <p>
 * Represents the procedure root item.
 */
public class SQLJProceduresCtrSO extends ASEBaseDBCtrSO
{
   /**
    * Constructor.
    */
    public SQLJProceduresCtrSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn, dbso);
    }

    /**
     * If parameter is null, do not impose filter on list of procedure for ctr.
     * Else, the 2 items in parameter contain the value for the like clause of SQL.
     *
     * @param sortby Column number used in the order by clause.
     * @param param If not null, the array has 2 elements which indicates the values of the like clause used in SQL: user name and procedure name.
     * @return List of SQLJProcedureSO.
     */
    public List open(int sortby, Object[] param) throws SQLException
    {
        // With a null param, both LIKE patterns become % and every SQLJ procedure in the database
        // is listed. Otherwise param needs at least two elements: owner pattern first, then name
        // pattern. sortby is written into ORDER BY as a column position: 1 name, 2 owner, 3
        // creation date, 4 id.
        Object[] args = new Object[]{
                    this.getDatabaseName(),
                    param == null ? "%" : param[0],
                    param == null ? "%" : param[1],
                    new Integer(sortby)};

        // sysstat2 bit 0x02000000 marks SQLJ procedures
        getRSet().open(
SQLs.getString("select proc_name = o.name, owner_name ="
+" u.name, creation_date = convert(datetime, o.crdate),"
+" object_id = o.id from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where "
+"o.uid = u.uid and o.type = ''P'' and u.name like ''{1}'' and o.name like "
+"''{2}'' and sysstat2 & 33554432 = 33554432 order by {3}"
, args));
        Vector vt = new Vector();
        while (getRSet().getNextRow())
        {
            String proc = getRSet().getColumnString(1);
            String owner = getRSet().getColumnString(2);
            Date date = getRSet().getColumnDate(3);
            String id = getRSet().getColumnString(4);

        // Each row gives a fully populated object. The shared result set is closed only after the
        // loop has read every row.
        SQLJProcedureSO proc_w = new SQLJProcedureSO(_conn, proc, owner, date, id,
                                                    getDatabaseSO());
        proc_w.setType("P");
        vt.add(proc_w);
        }
        getRSet().close();
        return vt;

    }
}
