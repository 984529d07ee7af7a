/*
 * Lists the messaging providers known to ASE and the provider class names offered for a pull-down.
 * open wraps each row of the provider list as a MessagingProviderSO on the shared connection,
 * taking columns 0, 1 and 2 as name, URL and class name. The channel stays empty and the int
 * argument is not used.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/** A java interface to ASE */
public class MessagingProvidersCtrSO extends ASEBaseCtrSO
{
    public MessagingProvidersCtrSO(ASConnection conn)
    {
        super(conn);
    }

    public List open(int dummy) throws SQLException
    {
        Vector list = new Vector();

        _rset.open("sp_msgadmin 'list', 'provider'");
        while (_rset.getNextRow())
        {
            String[] items = _rset.getColumnsAsArray();
            list.addElement(new MessagingProviderSO(_conn,
                                                    items[0],
                                                    items[1],
                                                    items[2]));
        }
        _rset.close();

        return list;
    }

    /** for pull down list */
    public Vector getClassNames() throws SQLException
    {
    	String sql =
    		"select distinct name from master.dbo." +
    		"spt_values v where number in (12,13) and type = 'X'";
        _rset.open(sql);
        Vector classNames = new Vector();
        while (_rset.getNextRow())
        {
    		// Each distinct first-column value becomes one entry.
    		classNames.add(_rset.getColumnString(1));
        }
        _rset.close();

        return classNames;
    }
}
