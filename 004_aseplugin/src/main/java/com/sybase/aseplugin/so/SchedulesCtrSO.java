/*
 * Lists Job Scheduler schedules by running sybmgmtdb..sp_listschedule, with the all_users argument
 * added when setShowAllUsers(true) was called first. Each returned row is wrapped in a ScheduleSO
 * that carries the same flag.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Schedule CtrSO, all Schedule SO operations are provided here
 */
public class SchedulesCtrSO extends ASEBaseCtrSO implements JSBaseInterface{

	private boolean _showAllUsers = false;

	public SchedulesCtrSO(ASConnection conn) {
		super(conn);
	}

	public void setShowAllUsers(boolean showAllUsers) {
		_showAllUsers = showAllUsers;
	}

	/**
	 * queryType and params are ignored. The shared result set is opened, read to the end and
	 * closed, and an empty result yields an empty list.
	 */
	public List open(int queryType, Object[] params) throws SQLException {
		Vector jobs = new Vector();
		String spListSchedule = "";
		if (_showAllUsers) {
			spListSchedule = "exec sybmgmtdb..sp_listschedule 'all_users'";
		} else {
			spListSchedule = "exec sybmgmtdb..sp_listschedule";
		}

		this.getRSet().open(spListSchedule);
		while (this.getRSet().getNextRow()) {
			String[] vals = this.getRSet().getColumnsAsArray();
			ScheduleSO job = new ScheduleSO(_conn, vals);
			job.setAllUsers(_showAllUsers);
			jobs.addElement(job);
		}
		this.getRSet().close();

		return jobs;
	}
}
