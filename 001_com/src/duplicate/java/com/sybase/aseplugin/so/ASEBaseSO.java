/*
 * Root of the server-object hierarchy: it pairs an ASConnection with a name and with the result
 * set taken from that connection, which subclasses use to run queries.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;

abstract class ASEBaseSO implements SOInterface
{
	protected ASConnection _conn;
	protected ASResultSet _rset;
	private String _name;

	public ASEBaseSO() {}

	public ASEBaseSO(ASConnection conn)
	{
		_conn = conn;
		_rset = _conn.getRSet();
	}

	public ASEBaseSO(ASConnection conn, String name)
	{
		_conn = conn;
		_name = name;
		_rset = _conn.getRSet();
	}

	public final ASConnection getConnection()
	{
		return _conn;
	}

	public final void setConnection(ASConnection conn)
	{
		_conn = conn;
		// Fetches the result set again so it always belongs to the new connection.
		_rset = _conn.getRSet();
	}

	public final String getName()
	{
		return _name;
	}

	public final void setName(String name)
	{
		_name = name;
	}

	public final ASResultSet getRSet()
	{
		if (_rset == null)
		{
			_rset = new ASResultSet(_conn);
		}
		return _rset;
	}
}
