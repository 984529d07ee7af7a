/*
 * Lists remote servers by querying sysservers joined to spt_values for the class name, leaving out
 * access_server. It wraps each row in a RemoteServerSO typed "RS" and fills it through load.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class RemoteServersCtrSO extends ASEBaseCtrSO
{
	public RemoteServersCtrSO( ASConnection conn )
	{
		super( conn );
	}

	public List open( int orderby, Object[] conds ) throws SQLException
	{
		// Null conds matches every server; otherwise conds[0] is the LIKE pattern. orderby goes
		// into ORDER BY as a column position, so 1 sorts by srvid.
		Object pattern = conds == null ? "%" : conds[0];
		Object[] args = new Object[] { pattern, new Integer( orderby ) };
		getRSet().open( SQLs.getString( 
            "select s.srvid, s.srvname, s.srvnetname, v.name, s.srvstatus from master.dbo.sysservers s, master.dbo.spt_values v where " +
            " s.srvclass = v.number and v.type = ''X'' and v.name not in (''access_server'') and s.srvname like ''{0}'' order by {1}", args ) );
		int total = 0;
		Vector result = new Vector();
		while( getRSet().getNextRow() )
		{
			String[] items = getRSet().getColumnsAsArray();
			// The row's column order must match the indices load reads.
			RemoteServerSO r = new RemoteServerSO( _conn, items[1] );
			r.setType( "RS" );
			r.load(items);
			
			result.addElement( r );
			total++;
		}

		getRSet().close();
		return result;
	}

	public boolean enableCreate()
	{
		return _conn.hasSSORole();
	}

}
