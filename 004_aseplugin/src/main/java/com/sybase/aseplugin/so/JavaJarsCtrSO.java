/*
 * Lists the names of all jars installed in the given database, ordered by name, and wraps each one
 * in a JavaJarSO. The database name is put into the query as {0}.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** List of all java jars in a database. 
 *  @see  com.sybase.aseplugin.so.JavaJarSO
 */
public class JavaJarsCtrSO extends ASEBaseDBCtrSO {

  /**
   * @see com.sybase.aseplugin.so.ASEBaseDBCtrSO#ASEBaseDBCtrSO(ASConnection, DatabaseSO)
   */
  public JavaJarsCtrSO(ASConnection conn, DatabaseSO db) {
    super(conn, db);
  }
  /**
   * @see com.sybase.aseplugin.so.ASEBaseCtrSO#open(int, Object[])
   */
  public List open(int level, Object[] filter) throws SQLException {
    String sql = SQLs.getString("select jar_name = jname from {0}.dbo.sysjars j " +
    		"order by 1 ", getDatabaseName());
    getRSet().open(sql);
    Vector vec = new Vector();
    while (getRSet().getNextRow()) {      
      // Only the name column is read; each JavaJarSO is built from that name alone.
      String name = getRSet().getColumnString(1);
      vec.add(new JavaJarSO(getConnection(), getDatabaseSO(), name));
    }
    getRSet().close();
    return vec;
  }
}
