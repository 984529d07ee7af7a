/*
 * Lists every Java class in the database, ordered by class name. Each row becomes a JavaClassSO
 * that holds the class name and its jar name. sysxtypes is outer-joined to sysjars with *=, so a
 * class outside any jar still appears, with a null jar name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** List of all java classes in a database. 
 *  @see  com.sybase.aseplugin.so.JavaClassSO
 */
public class JavaClassesCtrSO extends ASEBaseDBCtrSO {
    
  /**
   * @see com.sybase.aseplugin.so.ASEBaseDBCtrSO#ASEBaseDBCtrSO(ASConnection, DatabaseSO)
   */
  public JavaClassesCtrSO(ASConnection conn, DatabaseSO db) {
    super(conn, db);
  }
  /**
   * @see com.sybase.aseplugin.so.ASEBaseCtrSO#open(int, Object[])
   */
  public List open(int level, Object[] filter) throws SQLException {
    String sql = SQLs.getString("select class_name = x.xtname, jar_name = j.jname " +
    		"from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j " +
    		"where x.xtcontainer *= j.jid " +
    		"order by 1 ", getDatabaseName());
    // The rows are read and the result set is closed before the list returns, so the items do not
    // keep the result set.
    getRSet().open(sql);
    Vector vec = new Vector();
    while (getRSet().getNextRow()) {      
      String[] attrs = getRSet().getColumnsAsArray();
      vec.add(new JavaClassSO(_conn, getDatabaseSO(), attrs));
    }
    getRSet().close();
    return vec;
  }
}
