/*
 * Lists the procedures of one database whose sysstat2 has the 33554432 bit set, building one
 * SQLJProcedureSO per catalog row into the shared _data Vector.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class SQLJProceduresCtrSO extends ASEBaseCtrSO{    
    
    private DatabaseSO _dbso;
    
        public SQLJProceduresCtrSO(ASConnection conn, DatabaseSO dbso) {
            super(conn, dbso);
        _dbso = dbso; 
    }
    
    
        /**
         * orderBy is a result column number: 1 sorts by name and 3 by creation date. Each call
         * replaces _data.
         */
        public List open(int orderBy) throws SQLException {
        _data = new Vector();
        
        _rset.open(SQLs.getString("select name = A.name, owner_name = B.name, convert(datetime, A.crdate), A.id from {0}.dbo.sysobjects A, " +
                                "{0}.dbo.sysusers B where A.uid = B.uid and A.type = ''P'' and sysstat2 & 33554432 = 33554432 order by {1} ",
                                _dbso.getName(), new Integer(orderBy)));
        
        while (_rset.getNextRow()) {
            String[] data = _rset.getColumnsAsArray();
            // The row array arrives in name, owner, creation date, id order, which the NAME,
            // OWNER, CR_DATE and ID positions in load expect.
            SQLJProcedureSO so = new SQLJProcedureSO(_conn, data[SQLJProcedureSO.NAME], _dbso);
            so.setType("P");
            so.load((Object)data);            
            _data.add(so);              
        }        
        _rset.close();        
        return _data;
    }        
        
}
