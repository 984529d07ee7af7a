/*
 * Lists the server's database devices, leaving out those with the skip-header bit, and turns each
 * result row into a loaded DatabaseDeviceSO. Both open variants build one query from
 * DATABASEDEVICE_QUERY, an optional extra condition, a group-by on the name and an order by the
 * first column. They then fill the placeholders with MessageFormat and run the result on the
 * shared _rset, closing it after reading every row.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

public class DatabaseDevicesCtrSO extends ASEBaseCtrSO {
    /**
     * Base QUERY to the select the desired device data.
     * {0} is the page size in MB (String).
     */
    private static String DATABASEDEVICE_QUERY = "select" +
        " NAME=a.name" +
        ", SIZE=round(((a.high-a.low +1)/512.0),2)" +
        ", UNUSEDSIZE=(select round((((a.high-a.low+1)/512.0)-(sum(size)*{0})),2) " +
                    "from master.dbo.sysusages where (vstart<=a.high) and (vstart>=a.low))" +
        ", PHYSICALNAME=a.phyname" +
        ", STATUS=a.status" +
        ", MIRRORNAME=a.mirrorname" +
        ", LOW=a.low" +
        ", HIGH=a.high" +
// The device number is taken from one byte of the low page address, converted to tinyint.
        ", DEVICENUM=(select convert(tinyint, substring(convert(binary(4), a.low),v.low,1)) "+
                    "from master.dbo.spt_values v where v.type = ''E'' and v.number=3 ) " +
        "from master.dbo.sysdevices a " +
        "where a.cntrltype = 0 " +
// Exclude devices with the skip header status bit set.
        "and a.status & 4  = 0" ;
        
    private boolean     status = false;

    public static  String  _whereClause = " AND a.name like ''{0}''";
    public static  String  _groupByClause = " group by a.name" ;

    public DatabaseDevicesCtrSO(ASConnection conn) {
        super(conn);
    }

    /**
     * open
     *
     * @param        pageSize :  the PageSize
     * @return       Returns a list of database devices
     * 1st column is name , 2nd is size, 3rd is unused, 4th is physical name, 5th is status bits, 6th is mirrorname,
     * @throws       SQLException
     */
    public List open(int pageSize) throws SQLException {

        Vector devices = new Vector();
       
        // {0} is the size of one page in MB as reported by Utility for this connection. pageSize
        // is bound as {1}, which only an appended clause could use.
        Object[] parm = new Object[2];
        parm[0] = String.valueOf(Utility.getPageSizeToMB(_conn,1));       
        parm[1] = new Integer(pageSize);

        String query = DATABASEDEVICE_QUERY + _groupByClause + Utility.formatOrderByClause(1);
        
        String sql = MessageFormat.format( query  , parm  );
        _rset.open( sql  );
        while (_rset.getNextRow()) {
            String[] attrib = _rset.getColumnsAsArray();
            // Each row becomes a device object named by its first column; load then truncates its
            // size columns in place.
            DatabaseDeviceSO obj = new DatabaseDeviceSO(_conn, attrib[0]);
            obj.setType("DBD");
            obj.load(attrib);
            devices.addElement(obj);
        }
        
        _rset.close();
        return devices;
    }

    /**
     * open
     *
     * @param        pageSize :  the pageSize
     * @param        whereClause :   condition appended to the query
     * @return       Returns a list of database devices
     * 1st column is name , 2nd is size, 3rd is unused, 4th is physical name, 5th is status bits, 6th is mirrorname,
     * @throws       SQLException
     */
    public List open(int pageSize, String whereClause) throws SQLException {
        Vector devices = new Vector();

        Object[] parm = new Object[2];
        parm[0] = String.valueOf(Utility.getPageSizeToMB(_conn,1));   
        parm[1] = new Integer(pageSize);

        // Add the where and group by clause.
        String query = DATABASEDEVICE_QUERY + whereClause + _groupByClause + Utility.formatOrderByClause(1);
        // whereClause is inserted before formatting, so any braces or doubled quotes in it are
        // interpreted by MessageFormat together with the base query.
        String sql = MessageFormat.format( query , parm  );
        _rset.open( sql  );
        while (_rset.getNextRow()) {
            String[] attrib = _rset.getColumnsAsArray();
            DatabaseDeviceSO obj = new DatabaseDeviceSO(_conn, attrib[0]);
            obj.setType("DBD");
            obj.load(attrib);
            devices.addElement(obj);
        }

        _rset.close();
        return devices;
    }
}
