/*
 * Container node for a server's scheduled jobs. When loaded, it checks that the job scheduler is
 * installed and that the login is authorized and a sybmgmtdb user. It then lists one
 * ScheduledJobBO per row and adds Jobs, Schedules and Job History subfolders. The Jobs and
 * Schedules folders are stored in fields, and ScheduledJobBO reads them to find the job or
 * schedule behind a scheduled job. An administrator-only menu toggle flips _showAllUsers and
 * refreshes the node, and the next load passes the new value to the query. Each role check makes a
 * new ScheduledJobsCtrSO, shows any SQLException and then returns false or null.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.dlg.JobSchedulerAdminDialog;
import com.sybase.aseplugin.bo.wiz.ScheduledJobWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.JobSchedulerAdminSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.aseplugin.so.ScheduledJobsCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/*
 * Container GUI object holding information of ScheduledJobs
 * 
 */
public class ScheduledJobsCtrBO extends ASEBaseContainer2 implements JSBaseInterface {
	/**
	 * Each column constant is one more than the header index of the same column in getHeadings;
	 * for example, SJ_ID_COL is 1 and the ID header is index 0.
	 */
	static final int SJ_ID_COL = 1;
	static final int SJ_JOB_NAME_COL = 2;
	static final int SJ_SCHED_NAME_COL = 3;
	static final int SJ_SERVER_COL = 4;
	static final int SJ_OWNER_COL = 5;
	static final int SJ_CREATED_COL = 6;
	static final int SJ_STATUS_COL = 7;
	static final int SJ_STATE_COL = 8;
	static final int SJ_LASTEXECTIME_COL = 9;
	static final int SJ_LASTEXECRESULT_COL = 10;
	static final int SJ_NEXTEXEC_COL = 11;

	/**
	 * These IDs overlap ScheduledJobBO's command IDs, but each class reads them only in its own
	 * onCommand.
	 */
	private static final int CMD_ADMIN = 3001;
	private static final int CMD_ALL_USERS = 3002;
	private static final int CMD_NEW_SCHEDULED_JOB = 3003;

	public static final ImageIcon ADMIN_JOB_SCHEDULER_ICON = new ImageIcon(ASEImages.getAdminJobSchedulerImage());

	private JobsCtrBO _jobsCtrBO;
	private SchedulesCtrBO _schedulesCtrBO;
	private JobHistoriesCtrBO _jobHistoriesCtrBO;
	private ASEMenuItem _allUsersItem;
	private boolean _showAllUsers;

	public ScheduledJobsCtrBO(ServerBO parent) {
		super(ASEUtils.getString("DNAME_SCHEDULEDJOBS"), parent);
		_showAllUsers = false;
	}

	public ASEBaseHeader[] getHeadings() {
		// Eleven headers with indexes 0 to 10; ID is numeric, and creation, last execution and
		// next execution are dates.
		return new ASEBaseHeader[] { new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"), 0, 170, ASEBaseHeader.NUMBER), new ASEBaseHeader(ASEUtils.getString("DISP_JOB_NAME_TEXT"), 1, 170), new ASEBaseHeader(ASEUtils.getString("DISP_SCHEDULE_NAME_TEXT"), 2, 170), new ASEBaseHeader(ASEUtils.getString("DISP_SERVER_TEXT"), 3, 170), new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 4, 70), new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 5, 140, ASEBaseHeader.DATE), new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"), 6, 80), new ASEBaseHeader(ASEUtils.getString("DISP_STATE_TEXT"), 7, 80), new ASEBaseHeader(ASEUtils.getString("DISP_LAST_EXECUTION_TEXT"), 8, 140, ASEBaseHeader.DATE), new ASEBaseHeader(ASEUtils.getString("DISP_LAST_EXECUTION_RESULT_TEXT"), 9, 170),

				new ASEBaseHeader(ASEUtils.getString("DISP_NEXT_EXECUTION_TEXT"), 10, 140, ASEBaseHeader.DATE) };
	}

	/**
	 * Returns null, not an empty vector, when the scheduler is missing, the login is unauthorized
	 * or it is not a sybmgmtdb user. Only the unauthorized case shows a message, and refreshMode
	 * is not used.
	 */
	public Vector getItems(int refreshMode) throws Exception {
		ScheduledJobsCtrSO so = new ScheduledJobsCtrSO(getConnection());

		// no items if scheduler is not installed or if the user does not have
		// correct role/sybmgmtdb user
		if (so.isSchedulerInstalled()) {
			if (so.isJSAuthorized()) {
				if (so.isSybmgmtdbUser()) {
					return getItems(so);
				}
			} else {
				Support.showInfo(getConnection(), getClass(), ASEUtils.getString("MSG_NOT_JS_USER"));
			}
		}

		return null;
	}

	private Vector getItems(ScheduledJobsCtrSO so) throws SQLException {

		// The flag must be set before open so the all-users toggle affects the rows returned.
		so.setShowAllUsers(_showAllUsers);

		Vector items = new Vector();

		// Runs a second installation check through a new SO; if the scheduler is not installed, an
		// empty vector is returned with no folders.
		if (isSchedulerInstalled()) {
			Vector objs = (Vector) so.open(1, null);

			// A null result still yields the three subfolders.
			if (objs != null) {
				for (int ii = 0; ii < objs.size(); ++ii) {
					ScheduledJobSO child = (ScheduledJobSO) objs.elementAt(ii);

					items.addElement(new ScheduledJobBO(child, this));
				}
			}

			// container for Jobs
			_jobsCtrBO = new JobsCtrBO(this, so.getConnection());
			items.addElement(_jobsCtrBO);

			// container for Schedules
			_schedulesCtrBO = new SchedulesCtrBO(this, so.getConnection());
			items.addElement(_schedulesCtrBO);

			_jobHistoriesCtrBO = new JobHistoriesCtrBO(this);
			items.addElement(_jobHistoriesCtrBO);
		}

		return items;
	}

	public ASEMenuItem[] getCreationMenuItems() {
		String text = ASEUtils.getString("MSG_SCHEDULEDJOB_TYPE");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_SCHEDULEDJOB");

		ASEMenuItem scheduledJobItem = new ASEMenuItem(CMD_NEW_SCHEDULED_JOB, text, hint, Support.getMnemonic("CREATION_MNEM_NEW_SCHEDULEDJOB"), ScheduledJobBO.SCHEDULEDJOB_ICON);

		return new ASEMenuItem[] { scheduledJobItem };
	}

	public ASEToolBarButton[] getCreationButtons() {
		ASEToolBarButton tlButton = new ASEToolBarButton(CMD_NEW_SCHEDULED_JOB, ScheduledJobBO.NEW_SCHEDULEDJOB_ICON, ASEUtils.getString("MSG_SCHEDULEDJOB_TYPE"), ASEUtils.getString("CREATION_HINT_NEW_SCHEDULEDJOB"));

		return new ASEToolBarButton[] { tlButton };
	}

	public ASEToolBarButton[] getContextButtons() {
		ASEToolBarButton tlButton = new ASEToolBarButton(CMD_ADMIN, ADMIN_JOB_SCHEDULER_ICON, ASEUtils.getString("CONTEXT_MENU_ADMIN_TEXT"), ASEUtils.getString("CONTEXT_MENU_ADMIN_JS_HINT"));

		return new ASEToolBarButton[] { tlButton };
	}

	public int[] getEnabledContextCmdIds() {
		// The admin command is the only context command listed as enabled.
		return new int[] { CMD_ADMIN };
	}

	public SCMenu getContextMenu() {
		// context menu with the Administer Job Scheduler item
		if (_contextMenu == null) {
			_contextMenu = new ASEMenu();

			ASEMenuItem menuItemAdmin = new ASEMenuItem(CMD_ADMIN, ASEUtils.getString("CONTEXT_MENU_ADMIN_TEXT"), ASEUtils.getString("CONTEXT_MENU_ADMIN_JS_HINT"), Support.getMnemonic("CONTEXT_MENU_ADMIN_MNEM"));

			_contextMenu.addItem(menuItemAdmin);

			// check if user is admin to show all scheduled job
			if (isAdministrator()) {
				_allUsersItem = new ASEMenuItem(4, CMD_ALL_USERS, ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT"), ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_HINT"), Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM"));
				// The checkbox starts in step with the current flag.
				_allUsersItem.setSelected(_showAllUsers);
				_contextMenu.addItem(_allUsersItem);
			}

		}

		return _contextMenu;
	}

	public void onCommand(JFrame frame, int commandId, Enumeration objs, int resultView) {

		if (commandId == CMD_ADMIN) {
			JobSchedulerAdminSO so = new JobSchedulerAdminSO(getConnection());

			// The dialog is given this container through start.
			JobSchedulerAdminDialog dlg = new JobSchedulerAdminDialog(Support.createDialogSupport(Support.getViewerFrame()), so);

			dlg.start(this);
		} else if (commandId == CMD_ALL_USERS) {
			// Flipping the flag and syncing the checkbox before refresh means the reload through
			// getItems uses the new setting.
			_showAllUsers = !_showAllUsers;
			_allUsersItem.setSelected(_showAllUsers);
			refresh();
		} else if (commandId == CMD_NEW_SCHEDULED_JOB) {
			// Authorization is checked before the wizard opens, so an unauthorized login gets an
			// error instead of the wizard.
			if (!isJSAuthorized()) {
				Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SCHEDJOB_ROLE"));
			} else {
				ScheduledJobSO scheduledSO = new ScheduledJobSO(getConnection());

				ScheduledJobWizard wizard = new ScheduledJobWizard(scheduledSO, this);

				ASEBaseDialog2.showDialog(frame, wizard);
			}
		} else {
			super.onCommand(frame, commandId, objs, resultView);
		}
	}

	public int getAttributes() {
		return 1;
	}

	public JobsCtrBO getJobsFolder() {
		return _jobsCtrBO;
	}

	public SchedulesCtrBO getSchedulesFolder() {
		return _schedulesCtrBO;
	}

	public boolean isSchedulerInstalled() throws SQLException {

		return new ScheduledJobsCtrSO(getConnection()).isSchedulerInstalled();

	}

	/**
	 * True only when the login is both authorized and a sybmgmtdb user; an SQLException is shown
	 * and yields false.
	 */
	public boolean isJSUser() {
		ScheduledJobsCtrSO job = new ScheduledJobsCtrSO(getConnection());

		try {
			if (job.isJSAuthorized()) {
				return job.isSybmgmtdbUser();
			}
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Each role query below opens a fresh SO on the current connection, so every call goes to the
	 * server.
	 */
	public boolean isJSAuthorized() {
		ScheduledJobsCtrSO job = new ScheduledJobsCtrSO(getConnection());

		try {
			return job.isJSAuthorized();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return false;
	}

	public boolean isAdministrator() {
		ScheduledJobsCtrSO so = new ScheduledJobsCtrSO(getConnection());

		try {
			return so.isAdministrator();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return false;
	}

	public boolean isUser() {
		ScheduledJobsCtrSO so = new ScheduledJobsCtrSO(getConnection());

		try {
			return so.isUser();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return false;
	}

	public boolean isClient() {
		ScheduledJobsCtrSO so = new ScheduledJobsCtrSO(getConnection());

		try {
			return so.isClient();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Returns null when the query fails.
	 */
	public String getMaxAuthorization() {
		ScheduledJobsCtrSO so = new ScheduledJobsCtrSO(getConnection());

		try {
			return so.getMaxAuthorization();
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return null;
	}

}
