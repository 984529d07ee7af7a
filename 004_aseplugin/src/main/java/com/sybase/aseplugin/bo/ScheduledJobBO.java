/*
 * Represents one scheduled job in the browser: it builds a context menu whose enable, disable,
 * run-now and terminate items track the job's live state, and it handles those commands. Commands
 * first pass the parent container's authorization check, then either change the job through its
 * ScheduledJobSO and refresh the parent, or find the matching job or schedule item in the parent's
 * folders and open its dialog. The menu and its items are built once and cached in fields, while
 * their enabled state is reset on every call.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ScheduledJobProperties;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The GUI object holding scheduledjob information.
 */
public class ScheduledJobBO extends ASEBaseItem2 {

	public static final ImageIcon SCHEDULEDJOB_ICON = new ImageIcon(ASEImages.getScheduledJobSmallImage());

	public static final ImageIcon NEW_SCHEDULEDJOB_ICON = new ImageIcon(ASEImages.getNewScheduledJobImage());

	private static final int CMD_ENABLE = 3001;
	private static final int CMD_DISABLE = 3002;
	private static final int CMD_RUNNOW = 3003;
	private static final int CMD_TERMINATE = 3004;
	private static final int CMD_JOBPROP = 3005;
	private static final int CMD_SCHEDPROP = 3006;

	private ASEMenuItem _enableItem;
	private ASEMenuItem _disableItem;
	private ASEMenuItem _runNowItem;
	private ASEMenuItem _terminateItem;
	private ASEMenuItem _jobpropItem;
	private ASEMenuItem _schedpropItem;

	public ScheduledJobBO(SOItemInterface soii, ASEBaseContainer2 container) {
		super(soii, container, SCHEDULEDJOB_ICON);
	}

	/**
	 * Returns a bit flag of the enabled buttons for the toolbar buttons
	 */
	public int getEnabledViewerToolBarButtons(Enumeration objs) {
		return 96;
	}

	/*
	 * This is the context menu. The enable, disable, run now and terminate
	 * options follow the current state of the scheduled job.
	 */
	public SCMenu getContextMenu() {
		// The state is read on every call, even when the menu is cached, so the items reflect the
		// job as it is now.
		ScheduledJobSO so = (ScheduledJobSO) getSO();
		boolean enabled = so.getEnabled();
		boolean canRunNow = so.canRunNow();
		boolean canTerminate = so.canTerminate();

		// The menu is built only once; the four state items are kept in fields so later calls can
		// re-enable or disable them.
		if (_contextMenu == null) {
			_contextMenu = new ASEMenu();

			_enableItem = new ASEMenuItem(CMD_ENABLE, ASEUtils.getString("CONTEXT_MENU_ENABLE_TEXT"), ASEUtils.getString("CONTEXT_MENU_ENABLE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_ENABLE_MNEM"));
			_disableItem = new ASEMenuItem(CMD_DISABLE, ASEUtils.getString("CONTEXT_MENU_DISABLE_TEXT"), ASEUtils.getString("CONTEXT_MENU_DISABLE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_DISABLE_MNEM"));
			_runNowItem = new ASEMenuItem(CMD_RUNNOW, ASEUtils.getString("CONTEXT_MENU_RUNNOW_TEXT"), ASEUtils.getString("CONTEXT_MENU_RUNNOW_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_RUNNOW_MNEM"));
			_terminateItem = new ASEMenuItem(CMD_TERMINATE, ASEUtils.getString("CONTEXT_MENU_TERMINATE_TEXT"), ASEUtils.getString("CONTEXT_MENU_TERMINATE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_TERMINATE_MNEM"));

			_jobpropItem = new ASEMenuItem(CMD_JOBPROP, ASEUtils.getString("CONTEXT_MENU_JOBPROP_TEXT"), ASEUtils.getString("CONTEXT_MENU_JOBPROP_HINT"), Support.getMnemonic("CONTEXT_MENU_JOBPROP_MNEM"), ASEMenuItem.PROPERTIES_ICON);

			_schedpropItem = new ASEMenuItem(CMD_SCHEDPROP, ASEUtils.getString("CONTEXT_MENU_SCHEDPROP_TEXT"), ASEUtils.getString("CONTEXT_MENU_SCHEDPROP_HINT"), Support.getMnemonic("CONTEXT_MENU_SCHEDPROP_MNEM"), ASEMenuItem.PROPERTIES_ICON);

			_contextMenu.addItem(_enableItem);
			_contextMenu.addItem(_disableItem);
			_contextMenu.addItem(_runNowItem);
			_contextMenu.addItem(_terminateItem);

			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
			_contextMenu.addItem(_jobpropItem);
			_contextMenu.addItem(_schedpropItem);

		}

		// Enable and Disable are mutually exclusive: for an enabled job, Enable is greyed out and
		// Disable is active.
		_enableItem.setEnabled(!enabled);
		_disableItem.setEnabled(enabled);
		_runNowItem.setEnabled(canRunNow);
		_terminateItem.setEnabled(canTerminate);

		return _contextMenu;
	}

	public void onCommand(JFrame frame, int commandId, Enumeration objs, int resultView) {
		ASEBaseItem2 item = null;
		ScheduledJobsCtrBO parent = (ScheduledJobsCtrBO) _parent;
		ScheduledJobSO so = (ScheduledJobSO) getSO();

		// Authorization is queried from the server on each command. When it fails, every command
		// is dropped, including the properties commands, but only command 106 and the four state
		// commands show an error.
		if (!parent.isJSAuthorized()) {
			switch (commandId) {
			case 106:
				Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SJ_DELETE_ROLE"));
				break;
			case CMD_ENABLE:
			case CMD_DISABLE:
				Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SJ_ENABLE_ROLE"));
				break;
			case CMD_RUNNOW:
				Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SJ_RUN_ROLE"));
				break;
			case CMD_TERMINATE:
				Support.showError(getConnection(), getClass(), ASEUtils.getString("ERR_NO_SJ_TERM_ROLE"));
				break;
			default:
				break;
			}
			return;
		}

		switch (commandId) {
		case CMD_ENABLE:
		case CMD_DISABLE:
		case CMD_RUNNOW:
		case CMD_TERMINATE:
			try {
				// The same enable call serves both commands: true for CMD_ENABLE and false for
				// CMD_DISABLE.
				if (commandId == CMD_ENABLE || commandId == CMD_DISABLE) {
					so.enable(commandId == CMD_ENABLE);
				} else if (commandId == CMD_RUNNOW) {
					so.runnow();
				} else {
					so.terminate();
				}

				((ScheduledJobsCtrBO) getParent()).refresh();
			} catch (SQLException e) {
				// On an SQLException the parent refresh is skipped, so the list keeps its old
				// state.
				Support.showDetailsError(getConnection(), getClass(), ASEMessageText.toString(e), e);
			}
			break;
		case CMD_JOBPROP:
		case CMD_SCHEDPROP:
			item = null;

			// The parent's folders are set only when the parent loads its items, so this relies on
			// getItems having run.
			ASEBaseContainer2 container = null;
			if (commandId == CMD_JOBPROP) {
				container = ((ScheduledJobsCtrBO) getParent()).getJobsFolder();
			} else {
				container = ((ScheduledJobsCtrBO) getParent()).getSchedulesFolder();
			}

			try {
				Enumeration e1 = container.getItems(0).elements();

				// The first child whose SO ID matches wins. For example, a scheduled job with job
				// ID 12 opens the JobBO whose JobSO reports ID 12.
				while (e1.hasMoreElements()) {
					Object childObj = e1.nextElement();
					if (childObj instanceof JobBO) {
						JobBO job = (JobBO) childObj;
						JobSO jobSO = (JobSO) job.getSO();
						if (so.getJobID() == jobSO.getID(0)) {
							item = job;
							break;
						}
					}

					if (childObj instanceof ScheduleBO) {
						ScheduleBO sched = (ScheduleBO) childObj;
						ScheduleSO schedSO = (ScheduleSO) sched.getSO();
						if (so.getScheduleID() == schedSO.getID(0)) {
							item = sched;
							break;
						}
					}
				}
				// If nothing matches, no dialog opens and no message is shown.
				if (item != null) {
					showDialog(frame, item);
				}
			} catch (Exception ex) {
				// Any failure while listing the folder or showing the dialog is reported here with
				// its details.
				Support.showDetailsError(getConnection(), getClass(), ex.getMessage(), ex);
			}
			break;
		default:
			// Any other command ID is passed to the base class.
			super.onCommand(frame, commandId, objs, resultView);
			break;
		}
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		// The dialog gets this job's SO and its parent container.
		return new ScheduledJobProperties((ScheduledJobSO) getSO(), (ScheduledJobsCtrBO) getParent());
	}

}
