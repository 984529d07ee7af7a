/*
 * Lists the extended stored procedures of one database. open builds a catalog query that joins
 * syscomments, sysobjects and sysusers for objects of type XP. It runs the query on the result set
 * shared through the base class and turns each row into an ESPSO loaded with that row's values.
 * The objects come back in a Vector.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * This class does all the work required to open a list of extended stored procedure
 * objects. 
 *
 */

public class ESPsCtrSO extends ASEBaseDBCtrSO {    
    public ESPsCtrSO(ASConnection conn, DatabaseSO parent) {
        super(conn, parent);
    }
    
    // options[0] is the owner pattern, options[1] the procedure name pattern
    public List open(int orderBy, Object[] options) throws SQLException {
        Vector vObjs = new Vector();
        
        // Null options match every owner and name with '%'; otherwise each pattern is quoted and
        // placed inside its like literal. orderBy goes in as a select-list position, so 1 sorts by
        // name and 4 by creation date.
        String sql = SQLs.getString("select O.name name, C.text dll_name, U.name owner, convert(datetime, O.crdate) creationdate, O.id oid from {0}.dbo.syscomments C, {0}.dbo.sysobjects O, {0}.dbo.sysusers U where O.type = ''XP'' and C.id = O.id and C.colid = 1 and O.uid = U.uid and U.name like ''{1}'' and O.name like ''{2}'' order by {3} "
        , new Object[]{getDatabaseName(), options == null ? "%" : quoteLiteral(options[0]), options == null ? "%" : quoteLiteral(options[1]), new Integer(orderBy)});
        
        getRSet().open(sql); 
        while(getRSet().getNextRow()) {
                    Object rowObj[] = new Object[6];
                    for(int i = 0; i < 5; ++i) {
                        rowObj[i] = getRSet().getColumnString(i+1);
                    }
                    // Slot 5 holds column 4 again, this time read as a date, next to its string
                    // form in slot 3.
                    rowObj[5] = getRSet().getColumnDate(4);
                    ESPSO so = new ESPSO(_conn, (String)rowObj[0], _databaseSO);
                    so.setType("XP");
                    so.load(rowObj);
                    vObjs.add(so);
        }
        getRSet().close();
        return vObjs;
           
    }

    /**
     * Doubles each single quote so that a quote in a pattern stays inside the SQL string literal;
     * a null value becomes the text null.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
