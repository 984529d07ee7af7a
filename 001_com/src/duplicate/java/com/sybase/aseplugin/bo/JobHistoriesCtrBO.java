/*
 * Lists the execution histories of scheduled jobs, under the scheduled-jobs node. Two flags, all
 * users and running only, are copied into a new JobHistoriesCtrSO each time getItems runs, and the
 * flags decide which histories it opens. The context menu shows a check item for each flag, and
 * the all-users item is added only when the scheduled-jobs node reports an administrator.
 * onCommand flips a flag, updates its check item and refreshes. releaseResources drops the cached
 * menu so that it is rebuilt later.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.JobHistoriesCtrSO;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * BO for the Job Histories container.
 *
 */
public class JobHistoriesCtrBO extends ASEBaseContainer2 {

	/**
	 * These constants number the history fields 1 to 11. The headings below list the same fields
	 * in the same order with zero-based column ids 0 to 10.
	 */
	static final int JH_EXEC_ID         = 1;
	static final int JH_EXEC_START      = 2;
	static final int JH_JOB_NAME        = 3;
	static final int JH_SCHED_NAME      = 4;
	static final int JH_SERVER_NAME     = 5;
	static final int JH_REQUESTOR       = 6;
	static final int JH_EXEC_AS         = 7;
	static final int JH_EXEC_END        = 8;
	static final int JH_STATE           = 9;
	static final int JH_RESULT          = 10;
	static final int JH_LOG_SIZE        = 11;		

	/**
	 * Command ids for the two check items. onCommand compares them before passing anything else to
	 * the superclass.
	 */
	private static final int CMD_ALL_USERS = 3001;
	private static final int CMD_RUNNING_ONLY = 3002;

	/**
	 * Kept after the menu is built so that onCommand can update their checked state. _allUsersItem
	 * is created only on the administrator path.
	 */
	private ASEMenuItem _allUsersItem;
	private ASEMenuItem _runningOnlyItem;
	private boolean _showAllUsers; 	// show histories of all users
	private boolean _showRunningOnly; 	// show running jobs only

	/**
	 * The scheduled-jobs parent node, asked for administrator status when the menu is built.
	 */
	private ScheduledJobsCtrBO _sjBO;
	
	/**
	 * Both filters start off, so the first listing shows this user's histories in every state.
	 */
	public JobHistoriesCtrBO(ScheduledJobsCtrBO sjBO) {
		super(MessageText.getString("DNAME_JOBHISTORY"), sjBO);
		_sjBO = sjBO;
		_showAllUsers = false;
		_showRunningOnly = false;
	}

	public ASEBaseHeader[] getHeadings() {
		return new ASEBaseHeader[]{
			new ASEBaseHeader(MessageText.getString("DISP_ID_TEXT"),
							  0, 80, 1),
			new ASEBaseHeader(MessageText.getString("DISP_START_TIME_TEXT"), 
							  1, 140, 2),
			new ASEBaseHeader(MessageText.getString("DISP_JOB_NAME_TEXT"),
							  2, 170),
			new ASEBaseHeader(MessageText.getString("DISP_SCHEDULE_NAME_TEXT"),
							  3, 170),
			new ASEBaseHeader(MessageText.getString("DISP_SERVER_TEXT"), 
							  4, 170),
			new ASEBaseHeader(MessageText.getString("DISP_REQUESTED_BY_TEXT"),
							  5, 70),
			new ASEBaseHeader(MessageText.getString("DISP_EXECUTED_AS_TEXT"),
							  6, 70),
			new ASEBaseHeader(MessageText.getString("DISP_END_TIME_TEXT"),
							  7, 140, 2),
			new ASEBaseHeader(MessageText.getString("DISP_STATE_TEXT"),
							  8, 80),
			new ASEBaseHeader(MessageText.getString("DISP_RESULT_TEXT"),
							  9, 170),
			new ASEBaseHeader(MessageText.getString("DISP_SIZE_BYTES_TEXT"),
							  10, 80, 1),
		};
	}

	/**
	 * Only column 0 comes from the superclass, and every other column is returned empty here.
	 */
	public String getDisplayName(int columnId) {
		return (columnId == 0 ? super.getDisplayName(columnId) : "");
	}
	
	/**
	 * Copying the flags into a new SO on each call lets a toggle followed by a refresh take
	 * effect. The purge wizard always comes first and gets a history SO with an empty name. If
	 * open returns null, the list holds only the wizard.
	 */
	public Vector getItems(int i) 
					throws SQLException {
		JobHistoriesCtrSO jhCtrSO = new JobHistoriesCtrSO(getConnection());
		jhCtrSO.setShowAllUsers(_showAllUsers);
		jhCtrSO.setRunningOnly(_showRunningOnly);

		Vector vr = new Vector();

		// add "Purge Job Histories" wizard
		JobHistorySO jhSO = new JobHistorySO(getConnection(), "");
		vr.addElement(new JobHistoryPurgeWizTemplateBO (jhSO, this));
		
		Vector jhVec = (Vector) jhCtrSO.open(1);
		if (jhVec != null) {
			for (int j = 0; j < jhVec.size(); j++) {
				vr.addElement(new JobHistoryBO((JobHistorySO) jhVec.elementAt(j), this));
			}
		}
		return vr;
	}

	/**
	 * Clearing the menu makes the next getContextMenu build new items from the current flag
	 * values.
	 */
	public void releaseResources() {
		_contextMenu = null;
	}

	public SCMenu getContextMenu() {

		// Built once until releaseResources clears it. Each check item starts with the current
		// value of its flag.
		if (_contextMenu == null) {
			_contextMenu = new DefaultSCMenu();

			_runningOnlyItem = new ASEMenuItem(4,
					 CMD_RUNNING_ONLY,
					 MessageText.getString("CONTEXT_MENU_RUNNINGONLY_HISTORY_TEXT"),
					 MessageText.getString("CONTEXT_MENU_RUNNINGONLY_HISTORY_HINT"),
					 Support.getMnemonic("CONTEXT_MENU_RUNNINGONLY_MNEM"));
			_runningOnlyItem.setSelected(_showRunningOnly);
			_contextMenu.addItem(_runningOnlyItem);

			if (_sjBO.isAdministrator())
			{
				_allUsersItem = new ASEMenuItem(4,
											 CMD_ALL_USERS,
											 MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_HISTORY_TEXT"),
											 MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_HISTORY_HINT"),
											 Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM"));
				_allUsersItem.setSelected(_showAllUsers);
				_contextMenu.addItem(_allUsersItem);
			}
		}
		return _contextMenu;
	}

	/**
	 * Each toggle flips its flag, updates the matching check item, and calls refresh. Other
	 * commands go to the superclass.
	 */
	public void onCommand (JFrame viewer, int command, Enumeration items, int mode)	{
		if (command == CMD_ALL_USERS) {
			_showAllUsers = !_showAllUsers;		// toggle
			_allUsersItem.setSelected(_showAllUsers);
			refresh();
		}
		else if (command == CMD_RUNNING_ONLY) {
			_showRunningOnly = !_showRunningOnly;	// toggle
			_runningOnlyItem.setSelected(_showRunningOnly);
			refresh();
		}
		else
			super.onCommand(viewer, command, items, mode);
	}
}
