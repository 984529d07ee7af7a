/*
 * Abstract base for container objects built on a connection; it holds a data list and headings,
 * returns no attributes, and keeps a name only when given one.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.List;

abstract class ASEBaseCtrSO extends ASEBaseItemSO implements SOCtrInterface
{
	public static String _orderByClause = " ORDER BY {#}";
	protected List _data;
	protected String[] _headings;
	/**
	 * Set only by the three-argument constructor; otherwise null.
	 */
	private String _name;
	
	public ASEBaseCtrSO(ASConnection conn)
	{
		super(conn);
	}
	
	public ASEBaseCtrSO(ASConnection conn, SOItemInterface parent)
	{
		super(conn, parent);
	}
	
	public ASEBaseCtrSO(ASConnection conn, String name, SOItemInterface parent)
	{
		super(conn, name, parent);
		_name = name;
	}
	
	public Object[] getAttributes()
	{
		return null;
	}
	
	public List getData()
	{
		// Returns the held list itself, so callers share it with this object.
		return _data;
	}
}
