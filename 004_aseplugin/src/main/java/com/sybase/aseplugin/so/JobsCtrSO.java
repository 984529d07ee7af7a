/*
 * Lists scheduler jobs from sybmgmtdb and wraps each result row in a JobSO whose parent is this
 * container. Call setShowAllUsers before open, because open takes the user scope only from that
 * stored flag and ignores its own arguments.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class JobsCtrSO extends ASEBaseCtrSO
	implements JSBaseInterface
{
	private boolean _showAllUsers = false;

	public JobsCtrSO(ASConnection conn)
	{
		super(conn);
	}

	public void setShowAllUsers(boolean showAllUsers)
	{       
		_showAllUsers = showAllUsers;
	}

    public List open(int i, Object[] args) throws SQLException
    {
	 	return getAllJobSOs(_showAllUsers, _conn);
    }

	public Vector getAllJobSOs(boolean showAllUsers, ASConnection conn) throws SQLException
	{
		String sql = "";  // NOI18N
        Vector allJobs = new Vector();

		// The 'all_users' option lists every user's jobs; without it the procedure is called with
		// no arguments. The same flag is copied onto each JobSO.
		if (showAllUsers)
			sql = "exec sybmgmtdb..sp_listjob 'all_users'";
		else
			sql = "exec sybmgmtdb..sp_listjob ";

		getRSet().open(sql);

		String nextJobAttributes[];
		while (getRSet().getNextRow())
		{
			nextJobAttributes = getRSet().getColumnsAsArray();
			JobSO nextJobSO = new JobSO(conn,
		                                this,
		                                nextJobAttributes);
			nextJobSO.setAllUsers(showAllUsers);
			allJobs.add(nextJobSO);
		}

		return allJobs;
	}

}
