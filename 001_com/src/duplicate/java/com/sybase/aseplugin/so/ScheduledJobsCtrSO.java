package com.sybase.aseplugin.so;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.SQLs;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ScheduledJobsCtrSO extends ASEBaseCtrSO
{
	public static final String ADMIN_ROLE = "js_admin_role";
	public static final String USER_ROLE = "js_user_role";
	public static final String CLIENT_ROLE = "js_client_role";
	public static final String SA_ROLE = "sa_role";

	private static final int INVALID_ROLE_ERROR = 589;
	private boolean _showAllUsers = false;

	public ScheduledJobsCtrSO(ASConnection conn)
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
			cmd = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short,all_users'";
		}
		else
		{
			cmd = "exec sybmgmtdb..sp_listscheduledjob 'list=scheduled_short'";
		}
		
		// Each row array is in ScheduledJobSO column order, and the item is named from its
		// JOB_NAME column.
		_rset.open(cmd);
		while (_rset.getNextRow())
		{
			String[] values = _rset.getColumnsAsArray();
			ScheduledJobSO item = new ScheduledJobSO(_conn, values[ScheduledJobSO.JOB_NAME]);
			item.setType("JS_SJ");
			item.load(values);
			// The all-users choice is copied into each item so that a later remove uses the same
			// scope.
			item.setAllUsers(_showAllUsers);
			items.addElement(item);
		}
		_rset.close();
		return items;
	}

	/**
	 * Checks whether ASE Scheduler is installed in the server.
	 * @return "true" if the sybmgmtdb database is found in master..sysdatabases
	 * 		   or "false" otherwise.
	 */
	public boolean isSchedulerInstalled() throws SQLException
	{
		int count = 0;
		_rset.open("select count(name) from master..sysdatabases where name='sybmgmtdb'");
		// With no result row the count stays 0, so the check reports the scheduler as not
		// installed.
		if(_rset.getNextRow())
		{
			count = _rset.getColumnInt(1);
		}
		_rset.close();
		return count > 0;
	}

	/**
	 * Checks whether the current user has privileges to access the js roles.
	 * If the JS roles have not been installed, a SQLException is thrown.
	 * @return "true" if current user is authorized to access the JS roles or
	 * 		   "false" otherwise.
	 */
	public boolean isJSAuthorized() throws SQLException
	{
		try
		{
			return (isAdministrator() || isUser() || isClient() || isSA());
		}
		catch (SQLException ex)
		{
			// Error 589 from proc_role is reported as the JS roles not being installed; all other
			// errors pass through unchanged.
			if (ex.getErrorCode() == INVALID_ROLE_ERROR)
			{
				throw new SQLException(MessageText.getString("ERR_JS_ROLES_NOT_INSTALLED"));
			}
			else
			{
				throw ex;
			}
		}
	}

	public boolean isAdministrator() throws SQLException
	{
		return checkRole(ADMIN_ROLE);
	}

	public boolean isUser() throws SQLException
	{
		return checkRole(USER_ROLE);
	}

	public boolean isClient() throws SQLException
	{
		return checkRole(CLIENT_ROLE);
	}

	public boolean isSA() throws SQLException
	{
		return checkRole(SA_ROLE);
	}

	/**
	 * Roles are tried from highest to lowest, and sa_role is tried last, so a JS role always wins.
	 */
	public String getMaxAuthorization() throws SQLException
	{
		if (isAdministrator())
		{
			return ADMIN_ROLE;
		}
		else if (isUser())
		{
			return USER_ROLE;
		}
		else if (isClient())
		{
			return CLIENT_ROLE;
		}
		else if (isSA())
		{
			return SA_ROLE;
		}
		else
		{
			return null;
		}
	}

	/**
	 * The role is held only if proc_role returns a value above zero; no row counts as not held.
	 */
	private boolean checkRole(String roleName) throws SQLException
	{
		int count = 0;
		_rset.open(SQLs.getString("select proc_role(''{0}'')", roleName));
		if (_rset.getNextRow())
		{
			count = _rset.getColumnInt(1);
		}
		_rset.close();
		return count > 0;
	}
}
