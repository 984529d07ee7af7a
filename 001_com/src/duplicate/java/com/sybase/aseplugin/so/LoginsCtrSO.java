/*
 * Lists logins from master.dbo.syslogins whose names match a LIKE pattern and returns them as
 * LoginSO items of type "L".
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class LoginsCtrSO extends ASEBaseCtrSO
{
    public static final int USER_ID          = 0;
    public static final int DEFAULT_DATABASE = 1;
    public static final int FULL_NAME        = 2;
    public static final int STATUS           = 3;

    /**
     * The default pattern matches every login, and a filter set through setFilterCriteria may
     * itself contain % or _ wildcards.
     */
    private String _loginName = "%";
    
    public LoginsCtrSO(final ASConnection conn, final ServerSO server)
    {
        super(conn, server);
    }
    
    /**
     * Takes effect only on the next open call.
     */
    public void setFilterCriteria(final String loginName)
    {
        _loginName = loginName;
    }

    public List open(final int openingAction) throws SQLException
    {
        final Vector vLogins = new Vector();

        // quotes in the filter are doubled so they stay inside the string literal
        final String loginName = (_loginName == null) ? null : _loginName.replace("'", "''");
        _rset.open(SQLs.getString("select suid, dbname, fullname, name, status, language, totcpu, totio, convert(datetime, accdate), convert(datetime, pwdate) from master.dbo.syslogins where name like ''{0}''", loginName));
        
        while (_rset.getNextRow())
        {
            final String[] row = _rset.getColumnsAsArray();
            // Column 3 of the select is the login name, so it names the item while load receives
            // the full row.
            final LoginSO loginSO = new LoginSO(_conn, row[3]);
            loginSO.load(row);
            loginSO.setType("L");
            vLogins.addElement(loginSO);
        }

        _rset.close();
        
        return vLogins;
    }
}
