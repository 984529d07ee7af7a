/*
 * Models a scalar function in a database: its drop statement, a create template, its list
 * attributes and its display name. Instances normally come from FunctionsCtrSO, which passes the
 * owner, creation date and object id. findObject() goes back through a new container to re-read
 * the catalog entry that matches this function's owner and name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class FunctionSO extends ProcedureSO
{
	public static final int ATTR_NAME = 1;
	public static final int ATTR_OWNER = 2;
	public static final int ATTR_CREATION_DATE = 3;
	public static final int ATTR_TYPE = 4;
	
	/**
	 * Runs once, when the class is first initialized, not once per instance.
	 */
	static
	{
		TMPL_DEFAULT_NAME = "function-name";
	}
	
	private String _owner;
	private Date _creationDate;

	private String _id = "";
	private String _returnType = "";

	/**
	 * Leaves the owner, creation date and id unset, so getOwner() returns null and getObjectID()
	 * returns an empty string.
	 */
	public FunctionSO(ASConnection conn, String name, DatabaseSO db)
	{
		super(conn, name, db);

		setType("SF");

	}
	
	public FunctionSO(ASConnection conn, String name, String owner,Date creationDate, String id, DatabaseSO db)
	{
		super(conn, name, db);

		setType("SF");
		_owner = owner;
		_creationDate = creationDate;
		_id = id;
	}
	

	/**
	 * Uses the bare function name, without an owner.
	 */
	public String getRemoveCode()
	{
		return SQLs.getString("drop func {0}", getName());
	}
	

	public String getOwner()
	{
		return _owner;
	}
	
	public void setOwner(String owner)
	{
		_owner = owner;
	}

	/**
	 * Returns the creation date whatever column is asked for.
	 */
	public Date getDate(int column)
	{
		return _creationDate;
	}

	/**
	 * Returns five entries, starting with the owner-qualified name. The ATTR_ constants begin at
	 * 1, so they index this array from the second entry on.
	 */
	public Object[] getAttributes()
	{
		return new String[]{getNameWithOwner(), getName(), getOwner(), getCreationDate(), getDisplayType()};
	}

	public String getTemplateText()
	{
		String nl = "\n";
		String str = "create function " + getTemplateOwnerDotName() + nl;
		str += "    ( [ { @parameter_name [as] parameter_datatype [ = default ] } [ ,...n ] ] )" + nl;
		str += "returns return_datatype" + nl;
		str += "[with recompile] ]" + nl;
		str += "[as]" + nl;
		str += "begin" + nl;
		str += "    function_body" + nl;
		str += "    return scalar_expression" + nl;
		str += "end";

		return str;
	}
	
	public String getReturnType()
	{
		return _returnType;
	}
	
	public void setReturnType(String ty)
	{
		_returnType = ty;
	}
	
	public String getObjectID()
	{
		return _id;
	}
	
	public String getDisplayType()
	{
		return ASEUtils.getString("DNAME_SCALAR_FUNCTION");		
	}	
	
	/**
	 * Matches on owner and name only, because open reads just the first two criteria, so both
	 * scalar and SQLJ functions can match. Order column 1 sorts by name, and the first row wins.
	 * Returns null when nothing matches.
	 */
	public FunctionSO findObject() throws SQLException
	{
		FunctionsCtrSO parent = new FunctionsCtrSO(getConnection(), getDatabaseSO());
		List items = parent.open(1, 
								 new Object[] { getOwner(), 
								 				getName(),
								 				getType() }); 

		return items.isEmpty() ? null : (FunctionSO)items.get(0);
	}
	
}
