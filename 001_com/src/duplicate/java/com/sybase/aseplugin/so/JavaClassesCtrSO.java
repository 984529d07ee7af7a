/*
 * Lists every Java class stored in the parent database, one JavaClassSO per row of sysxtypes. The
 * outer join (*=) to sysjars keeps classes that have no matching jar, which then get a null jar
 * name. Each item shares this container's connection and parent DatabaseSO.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Represents a list of Java classes
 *  
 */
//--------------------------------------------------------------------------
public class JavaClassesCtrSO extends ASEBaseCtrSO
{
    /**
     * Constructor
     * @param conn
     * @param dbso
     */
    public JavaClassesCtrSO(ASConnection conn, DatabaseSO dbso)
    {
        super(conn, dbso);
    }

    //----------------------------------------------------------------------
    /** Opens the folder to display it in a tree view */
    //----------------------------------------------------------------------
    public List open(int level) throws SQLException
    {
        // A fresh Vector replaces _data on each call, so reopening rebuilds the list instead of
        // appending to it.
        _data = new Vector();
        DatabaseSO dbso = (DatabaseSO) this.getParent();
        String dbName = dbso.getDBName();
        
        // {0} qualifies both catalog tables with the database name, and "order by 1" sorts by
        // class name.
        String cmd = SQLs.getString(
                "select class_name = x.xtname, jar_name = j.jname" +
                " from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j" +
                " where x.xtcontainer *= j.jid" +
                " order by 1 ",
                dbName);
        
        _rset.open(cmd);
        
        while (_rset.getNextRow())
        {
            Object[] colData = _rset.getColumnsAsArray();
            // The JavaClassSO constructor casts colData[0] to String as the item name and keeps
            // the whole row, so index 1 is the jar name.
            JavaClassSO ucso = new JavaClassSO(_conn, dbso, colData);

            _data.add(ucso);
        }
        
        _rset.close();
        return _data;
    }
}
// end of JavaClassesCtrSO class definition
//--------------------------------------------------------------------------
