/*
 * Lists the scalar and SQLJ functions of one database from sysobjects joined with sysusers. It
 * filters by owner and name patterns and sorts by a position in the select list. Each row becomes
 * a FunctionSO or a SQLJFunctionSO according to its object type code.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class FunctionsCtrSO extends ASEBaseDBCtrSO
{
	public FunctionsCtrSO(ASConnection conn, DatabaseSO db)
	{
		super(conn, db);
	}

	/**
	 * Passes a null type, which lists both function types.
	 */
	public List open(int orderColumn, Object[] selectCriteria)
		throws SQLException
	{
		return open(orderColumn, selectCriteria, null);
	}
	
	// sfType restricts the object type; null lists both scalar ('SF') and SQLJ ('F') functions
	public List open(int orderColumn, Object[] selectCriteria, String sfType) throws SQLException
	{
		// A given sfType is escaped and quoted, so "SF" becomes 'SF' inside the in list.
		String types = sfType == null ? "'SF', 'F'" : ("'" + escapeLiteral(sfType) + "'");
		// Criterion 0 is the owner pattern ({2}) and criterion 1 is the name pattern ({3}). A null
		// array or a null entry becomes "%", which matches everything. orderColumn is a
		// select-list position: for example, 1 sorts by name and 3 by creation date.
		Object[] args = new Object[]{getDatabaseName(), 
									 types, 
									 (selectCriteria == null || selectCriteria[0] == null) ? "%" : escapeLiteral(String.valueOf(selectCriteria[0])), 
									 (selectCriteria == null || selectCriteria[1] == null) ? "%" : escapeLiteral(String.valueOf(selectCriteria[1])), 
									 new Integer(orderColumn)};

		getRSet().open(SQLs.getString("select name = o.name, owner_name = u.name, creation_date = convert(datetime, o.crdate), object_id = o.id, object_type = o.type from {0}.dbo.sysobjects o, {0}.dbo.sysusers u where o.uid = u.uid and o.type in ({1}) and o.name like ''{3}'' and u.name like ''{2}'' order by {4}", args));

		Vector vector = new Vector();
		while(getRSet().getNextRow())
		{
			// Reuses FunctionSO's ATTR_ values as one-based column positions. Positions 4 and 5
			// hold the object id and the type code.
			String name = getRSet().getColumnString(FunctionSO.ATTR_NAME);
			String owner = getRSet().getColumnString(FunctionSO.ATTR_OWNER);
			Date creationDate = getRSet().getColumnDate(FunctionSO.ATTR_CREATION_DATE);
			String id = getRSet().getColumnString(FunctionSO.ATTR_CREATION_DATE + 1);
			String type = getRSet().getColumnString(FunctionSO.ATTR_CREATION_DATE + 2);

			// Rows of any other type are dropped. With the default type list, no such rows occur.
			if (type.equals("SF"))
				vector.add(new FunctionSO(getConnection(), name, owner, creationDate, id, getDatabaseSO()));
			else if (type.equals("F"))
				vector.add(new SQLJFunctionSO(getConnection(), name, owner, creationDate, id, getDatabaseSO()));
		}

		getRSet().close();
		return vector;
	}

	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replaceAll("'", "''");
	}
	
}
