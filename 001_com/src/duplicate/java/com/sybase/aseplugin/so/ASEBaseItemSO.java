/*
 * Shared behaviour for schema items: it holds an optional parent item, a type string and SQL text,
 * and gives create, remove and exists do-nothing defaults for subclasses to override. Name checks
 * and the current user are looked up through Utility on the shared connection. useDB sends a USE
 * command on that connection, so statements run on it afterwards go to the named database.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;

public abstract class ASEBaseItemSO extends ASEBaseSO implements SOItemInterface
{
	private SOItemInterface _parent;
	protected String _sqlText;
	private String _type;
	private boolean _new=false;

	public ASEBaseItemSO() {}

	public ASEBaseItemSO(ASConnection conn)
	{
		super(conn);
	}

	public ASEBaseItemSO(ASConnection conn, SOItemInterface parent)
	{
		super(conn);
		_parent = parent;
	}

	public ASEBaseItemSO(ASConnection conn, String name)
	{
		super(conn, name);
	}

	public ASEBaseItemSO(ASConnection conn, String name, SOItemInterface parent)
	{
		super(conn, name);
		_parent = parent;
	}

	public final SOItemInterface getParent()
	{
		return _parent;
	}

	public final SOItemInterface getGrandParent()
	{
		// Needs a non-null parent, because it goes two levels up from this item.
		return getParent().getParent();
	}

	public void remove() throws SQLException {}

	public void create() throws SQLException {}

	public boolean hasValidName() throws SQLException
	{
		return Utility.hasValidName(_conn, getName());
	}

	public boolean exists() throws SQLException
	{
		return false;
	}

	public String getDisplayName()
	{
		return getName();
	}

	public String getDisplayType()
	{
		return "";
	}

	public String getFullyQualifiedName()
	{
		return getName();
	}

	public Object getAttribute(int which)
	{
		// Indexes straight into the array from getAttributes, so a subclass must return an array
		// with more than which elements.
		return (getAttributes())[which];
	}

	public void setAttribute(int which, Object value) {}

	public final String getType()
	{
		return _type;
	}

	public final void setType(String type)
	{
		_type = type;
	}

	public final void setSQLText(String text)
	{
		_sqlText = text;
	}

	public final String getSQLText()
	{
		return _sqlText;
	}

	public String getCurrentUser()
	{
		return Utility.getCurrentUser(_conn);
	}

	public void useDB(String dbname) throws SQLException
	{
		// The database change applies to the connection, so every object sharing _conn sees it.
		_conn.executeCommand(SQLs.getString("USE {0}", dbname));
	}

	public void useMasterDB() throws SQLException
	{
		useDB("master");
	}
}
