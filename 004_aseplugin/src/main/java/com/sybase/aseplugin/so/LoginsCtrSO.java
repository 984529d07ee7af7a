/*
 * Lists server logins from master.dbo.syslogins whose names match a LIKE pattern, wrapping each
 * row in a LoginSO loaded from the row's columns. Servers at version 15.0.2 or later, compared as
 * strings, also return the last login date column.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class LoginsCtrSO extends ASEBaseCtrSO
{
  public static final int USER_ID           = 0;
  public static final int DEFAULT_DATABASE  = 1;
  public static final int FULL_NAME         = 2;
  public static final int STATUS            = 3;
  public static final int LAST_LOGIN        = 4;

  public LoginsCtrSO(ASConnection conn)
  {
    super(conn);

  }

  public List open(int mode, Object[] params) throws SQLException
  {


    // With no params the pattern is "%", which matches every login; a String pattern has its
    // quotes doubled, and any other value is passed as it is.
    Object[] args = new Object[] { params == null ? "%" : (params[0] instanceof String ? quoteLiteral((String)params[0]) : params[0]) };

    Vector lLogins = new Vector();
    String sql = SQLs.getString(getConnection().getVersion().compareTo("15.0.2") >= 0 ?
        "select suid, dbname, fullname, name, status, language, totcpu, totio, " +
        "accdate, pwdate, lastlogindate " +
        "from master.dbo.syslogins where name like ''{0}''" :
        "select suid, dbname, fullname, name, status, language, totcpu, totio, " +
        "accdate, pwdate " +
        "from master.dbo.syslogins where name like ''{0}''",
        args);
    getRSet().open(sql);

    while(getRSet().getNextRow())
    {
      String[] cols = getRSet().getColumnsAsArray();
      // Column 3 is name in the select list, which becomes the login's name; the whole row is then
      // handed to load.
      LoginSO l = new LoginSO(_conn, cols[3]);
      l.load(cols);
      lLogins.addElement(l);
    }
    getRSet().close();

    return lLogins;
  }


  public boolean enableCreate()
  {
    return _conn.hasSSORole();
  }

  /**
   * Doubles single quotes, so O'Neil reaches the query as O''Neil; the value must be non-null.
   */
  private static String quoteLiteral(String value)
  {
    StringBuffer sb = new StringBuffer(value.length() + 8);
    for(int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if(c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }


}
