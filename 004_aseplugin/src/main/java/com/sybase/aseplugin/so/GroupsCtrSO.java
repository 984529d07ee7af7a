/*
 * Lists the groups of one database by running sp_helpgroup there and wrapping each Group_name as a
 * GroupSO. It can keep only one named group instead of all of them.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class GroupsCtrSO extends ASEBaseDBCtrSO
{
	public GroupsCtrSO(ASConnection conn, DatabaseSO db)
	{
		super(conn, db);
	}

	/**
	 * orderColumn is ignored, so groups keep the order in which the procedure returns them.
	 */
	public List open(int orderColumn, Object[] selectCriteria) throws SQLException
	{
		// sp_helpgroup reports on the current database, so the switch has to happen first.
		useDB();
		getRSet().open(SQLs.getString("exec sp_helpgroup"));

		Vector vector = new Vector();
		while(getRSet().getNextRow())
		{
			String name = getRSet().getColumnString("Group_name");
			GroupSO group = new GroupSO(_conn, name, _databaseSO);

			group.setType("GRP");

			// Only add the selected child
			if (selectCriteria == null || group.getName().equals((selectCriteria)[0]))
				vector.add(group);
		}
		
		getRSet().close();
		return vector;
	}
}
