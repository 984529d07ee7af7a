/*
 * Lists schedules through sp_listschedule, adding the all_users argument when
 * setShowAllUsers(true) was called before open. Each result row becomes a ScheduleSO named from
 * column 1, loaded from the whole row and tagged JS_SCHEDULE with the same all-users flag.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class SchedulesCtrSO extends ASEBaseCtrSO
{
	private boolean _showAllUsers = false;

	public SchedulesCtrSO(ASConnection conn)
	{
		super(conn);
	}

	public void setShowAllUsers(boolean showAllUsers)
	{
		_showAllUsers = showAllUsers;
	}

	public List open(int action) throws SQLException
	{
		Vector items = new Vector();
		String cmd = "";
		if(_showAllUsers)
		{
			cmd = "exec sybmgmtdb..sp_listschedule 'all_users'";
		}
		else
		{
			cmd = "exec sybmgmtdb..sp_listschedule";
		}
		
		_rset.open(cmd);

		while (_rset.getNextRow())
		{
			String[] values = _rset.getColumnsAsArray();
			// column 1 holds the schedule name
			ScheduleSO item = new ScheduleSO(_conn, values[1]);
			item.setType("JS_SCHEDULE");
			item.load(values);
			item.setAllUsers(_showAllUsers);
			items.addElement(item);
		}
		_rset.close();
		return items;
	}
}
