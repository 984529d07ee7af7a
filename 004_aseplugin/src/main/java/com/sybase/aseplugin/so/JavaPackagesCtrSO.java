/*
 * Lists a database's Java classes as a tree, one dot-separated level of their names for each call
 * to open. A level-1 node reads every class with its jar, and a deeper node reads only names under
 * its package prefix. Each row becomes a JavaClassSO leaf when its name ends at this level, or
 * else a child node one level deeper. getToken hands its results to open through the
 * _packageTokens and _token fields, which open reads right after each call.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

public class JavaPackagesCtrSO extends ASEBaseDBCtrSO implements JavaPackageInterface {
  public static final int COL_NAME = 0, COL_JAR_NAME = 1;
  private int _level = 1;
  /**
   * _packageTokens and _token are scratch values from the last getToken call. They are meaningful
   * only for the row just tokenized.
   */
  private String _packageName, _packageTokens = "", _token = "";
  private Object[] _attrs;
  
  public JavaPackagesCtrSO(ASConnection cn, DatabaseSO db) {
    super(cn, db);
  }

  public JavaPackagesCtrSO(ASConnection cn, DatabaseSO db, Object[] attrs) {
    super(cn, db);
    _attrs = attrs;
  }

  public final String getPackageName() {
    return _packageName;
  }

  public final void setPackageName(String packageName) {
    _packageName = packageName;
  }

  public final int getLevel() {
    return _level;
  }

  public final void setLevel(int level) {
    _level = level;
  }

  /**
   * Reads the row given to the three-argument constructor. For a package node built in open, that
   * row belongs to the first class seen under its prefix, so the jar shown is that class's jar.
   */
  public final Object[] getAttributes() {
    return new Object[]{getName(), _attrs[COL_JAR_NAME]};
  }

  public List open(int sortBy, Object[] criteria) throws SQLException {
    String dbName = getDatabaseName();
    String sql = null;
    String packageName = "";
    // Deeper levels filter by the prefix set by the parent node. For example, prefix com gives
    // LIKE 'com.%'.
    if (getLevel() == 1)
      sql = SQLs.getString("select class_name = x.xtname, jar_name = j.jname "+
                           "from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j "+
                           "where x.xtcontainer *= j.jid "+
                           "order by 1 ", dbName);
    else
      sql = SQLs.getString("select class_name = x.xtname, jar_name = j.jname "+
                           "from {0}.dbo.sysxtypes x, {0}.dbo.sysjars j "+
                           "where x.xtcontainer *= j.jid and x.xtname LIKE ''{1}.{2}'' order by 1 ",
                           dbName, getPackageName(), "%");
    getRSet().open(sql);
    Stack packageItems = new Stack();
    String[] items = null;
    String name = null;
    while (getRSet().getNextRow()) {
      items = getRSet().getColumnsAsArray();
      name = items[COL_NAME];
      if(getToken(getLevel(), name)) {
        JavaClassSO item = new JavaClassSO(getConnection(), getDatabaseSO(), items);
        item.setPackageName(_packageTokens);
        packageItems.push(item);
      }
      else {
        // one package node per distinct prefix at this level
        if (!_packageTokens.equals(packageName)) {
          JavaPackagesCtrSO item = new JavaPackagesCtrSO(getConnection(), getDatabaseSO(), items);
          // The child's own open uses this prefix in its LIKE filter, and its display name is the
          // last token.
          item.setLevel(getLevel()+1);
          item.setPackageName(_packageTokens);
          item.setName(_token);
          packageItems.push(item);
          packageName = _packageTokens;
        }
      }
    }
    getRSet().close();
    return packageItems;
  }

  // Collects the first 'level' dot-separated tokens; true if nothing follows them
  private boolean getToken(int level,String packageName) {
    _packageTokens = "";
    StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
    int i=0;
    String token;
    while(tokenizer.hasMoreTokens() && i<level) {
      token = tokenizer.nextToken();
      _packageTokens = _packageTokens + token;
      i++;
      if(i != level)
        _packageTokens = _packageTokens + ".";
      else
        _token = token;
    }
    // At level 1, com.foo.Bar collects com, so the remainder is 11 - 3 - 1 = 7 and the row is a
    // package. Bar gives 3 - 3 - 1 = -1, so it is a class.
    int remainder = packageName.length() - _packageTokens.length() - 1;
    return remainder <= 0;
  }
  
  /**
   * Switches to this database first, then drops all the named packages in one command.
   */
  public void remove(Object[] names) throws SQLException {
    useDB();
    String sql = SQLs.getString("remove java package {0} ",
                                Utility.stringArrayToString(names, true));
    getConnection().executeCommand(sql);
  }
}
