/*
 * Lists every jar in the parent database's sysjars, sorted by name. Each jar becomes a JavaJarSO
 * bound to this container's connection and the same DatabaseSO. The cast of getParent() requires
 * the parent to be a DatabaseSO, or a ClassCastException is thrown.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Represents a list of Java jars
 *  
 */
//--------------------------------------------------------------------------
public class JavaJarsCtrSO extends ASEBaseCtrSO
{
	/**
	 * Constructor
	 * @param connection
	 * @param dbso
	 */
	public JavaJarsCtrSO(ASConnection connection, DatabaseSO dbso)
	{
		super(connection, dbso);
	}
	
    //----------------------------------------------------------------------
    /** Opens the folder to display it in a tree view */
    //----------------------------------------------------------------------
	public List open(int level) throws SQLException
	{
        DatabaseSO dbso = (DatabaseSO) this.getParent();
        String dbName = dbso.getDBName();
        
        // No where clause, so every jar row is returned; {0} qualifies sysjars with the database
        // name.
        String cmd = SQLs.getString(
                "select jar_name = jname" +
                " from {0}.dbo.sysjars j" +
                " order by 1 ",
                dbName);
        
        _rset.open(cmd);
        // _data is replaced only after the query opens, so a failing open leaves the previous list
        // in _data.
        _data = new Vector();
        
        while (_rset.getNextRow())
        {
            // Column indexes here are 1-based, so this reads jname.
            String jarName = _rset.getColumnString(1);
            JavaJarSO sdso = new JavaJarSO(this.getConnection(), dbso, jarName);

            _data.add(sdso);
        }

        _rset.close();
        return _data;
	}
}
// end of JavaJarsCtrSO class definition
//--------------------------------------------------------------------------
