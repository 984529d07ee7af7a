/*
 * Base for items that sit inside one database; the database name, switching to it and its owner
 * list all come from the DatabaseSO passed in as parent.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;

public abstract class ASEBaseDBItemSO extends ASEBaseItemSO implements SODBItemInterface
{
	protected DatabaseSO _databaseSO;
	
	public ASEBaseDBItemSO(ASConnection conn, String name, DatabaseSO parent)
	{
		super(conn, name);
		// Every final method below dereferences this parent, so it must not be null.
		_databaseSO = parent;
	}
	
	public final DatabaseSO getDatabaseSO()
	{
		return _databaseSO;
	}
	
	public final String getDatabaseName()
	{
		return _databaseSO.getName();
	}
	
	public final void useDB() throws SQLException
	{
		_databaseSO.useDB();
	}
	
	public final List getOwnerList() throws SQLException
	{
		return _databaseSO.getOwnerList();
	}
}
