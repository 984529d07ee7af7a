/*
 * Represents a scheduled job in the tree. Its context menu is built once, but the enable, disable,
 * run-now and terminate entries are switched on or off from the job's current state each time the
 * menu is requested. Those four commands call the ScheduledJobSO and then refresh the parent. Two
 * more entries open the properties of the job or schedule the scheduled job refers to, found by
 * matching IDs in the parent's jobs or schedules folder. The parent is always cast to
 * ScheduledJobsCtrBO. Any other command goes to the base class.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ScheduledJobProperties;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.ScheduledJobSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Business object for a scheduled job.
 */
public class ScheduledJobBO extends ASEBaseItem2 {
	public static final ImageIcon SCHEDULEDJOB_ICON = new ImageIcon(ASEImages.getScheduledJobSmallImage());

	/**
	 * These IDs are handled in onCommand; delete, properties and any other command fall to the
	 * default branch and go to super.
	 */
	private final static int CMD_ENABLE = 3001;
	private final static int CMD_DISABLE = 3002;
	private final static int CMD_RUNNOW = 3003;
	private final static int CMD_TERMINATE = 3004;
	private final static int CMD_JOBPROP = 3005;
	private final static int CMD_SCHEDPROP = 3006;

	/**
	 * Kept as fields so getContextMenu can reset their enabled state on each call while reusing
	 * the cached menu.
	 */
	private ASEMenuItem _enableItem;
	private ASEMenuItem _disableItem;
	private ASEMenuItem _runNowItem;
	private ASEMenuItem _terminateItem;
	private ASEMenuItem _jobpropItem;
	private ASEMenuItem _schedpropItem;

	/**
	 * Constructs a business object for a scheduled job.
	 *
	 * @param soItem	the server object
	 * @param parentBO			the business object that owns this businessobject
	 */
	public ScheduledJobBO(
		SOItemInterface soItem,
		ASEBaseContainer2 parentBO) {
			
			super(soItem, parentBO, SCHEDULEDJOB_ICON);
	}

	/**
	 * Returns the context menu of the scheduled job.
	 *
	 *@return 	SCMenu	the context menu
	 */
	public SCMenu getContextMenu() {
		// The state is read on every call, before the cached-menu check, so a reused menu shows
		// the job's current state.
		ScheduledJobSO so = (ScheduledJobSO) getSO();
		boolean enabled = so.getEnabled();
		boolean canRunNow = so.canRunNow();
		boolean canTerminate = so.canTerminate();

		if (_contextMenu == null) {
			_contextMenu = new DefaultSCMenu();

			_enableItem = new ASEMenuItem(CMD_ENABLE, MessageText.getString("CONTEXT_MENU_ENABLE_TEXT"), MessageText.getString("CONTEXT_MENU_ENABLE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_ENABLE_MNEM"));

			_disableItem = new ASEMenuItem(CMD_DISABLE, MessageText.getString("CONTEXT_MENU_DISABLE_TEXT"), MessageText.getString("CONTEXT_MENU_DISABLE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_DISABLE_MNEM"));

			_runNowItem = new ASEMenuItem(CMD_RUNNOW, MessageText.getString("CONTEXT_MENU_RUNNOW_TEXT"), MessageText.getString("CONTEXT_MENU_RUNNOW_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_RUNNOW_MNEM"));

			_terminateItem = new ASEMenuItem(CMD_TERMINATE, MessageText.getString("CONTEXT_MENU_TERMINATE_TEXT"), MessageText.getString("CONTEXT_MENU_TERMINATE_SJ_HINT"), Support.getMnemonic("CONTEXT_MENU_TERMINATE_MNEM"));

			_jobpropItem = new ASEMenuItem(CMD_JOBPROP, MessageText.getString("CONTEXT_MENU_JOBPROP_TEXT"), MessageText.getString("CONTEXT_MENU_JOBPROP_HINT"), Support.getMnemonic("CONTEXT_MENU_JOBPROP_MNEM"), ASEMenuItem.PROPERTIES_ICON);

			_schedpropItem = new ASEMenuItem(CMD_SCHEDPROP, MessageText.getString("CONTEXT_MENU_SCHEDPROP_TEXT"), MessageText.getString("CONTEXT_MENU_SCHEDPROP_HINT"), Support.getMnemonic("CONTEXT_MENU_SCHEDPROP_MNEM"), ASEMenuItem.PROPERTIES_ICON);

			_contextMenu.addItem(_enableItem);
			_contextMenu.addItem(_disableItem);
			_contextMenu.addItem(_runNowItem);
			_contextMenu.addItem(_terminateItem);

			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

			_contextMenu.addItem(_jobpropItem);
			_contextMenu.addItem(_schedpropItem);

		}
		// Enable and disable are exclusive: an enabled job offers only Disable, a disabled one
		// only Enable.
		_enableItem.setEnabled(!enabled);
		_disableItem.setEnabled(enabled);
		_runNowItem.setEnabled(canRunNow);
		_terminateItem.setEnabled(canTerminate);

		return _contextMenu;
	}

	/**
	 * called if an Item in the menu is selected. If the selected item is 
	 * enable or disable, the function will change the enabled status of
	 * scheduled job.
	 *
	 *@param frame 		the parent frame
	 *@param command 	int tells what item in the context menu is selected 
	 *@param items 		the objects that have been selected
	 *@param type		the type of operation
	 */
	public void onCommand(JFrame frame, int command, Enumeration items, int type) {
		ScheduledJobSO so = (ScheduledJobSO) getSO();

		switch (command) {
			case CMD_JOBPROP :
			// Both commands share one search and differ only in the folder they search.
			case CMD_SCHEDPROP :
				ScheduledJobsCtrBO parent =
					(ScheduledJobsCtrBO) getParent();
				ASEBaseItem2 target = null;
				ASEBaseContainer2 bo;
				if (command == CMD_JOBPROP)
					bo = parent.getJobsFolder();
				else
					bo = parent.getSchedulesFolder();

				try {
					// Both instanceof checks run on each item, so one loop serves either folder;
					// the first item whose ID matches is chosen.
					Enumeration e = bo.getItems(0).elements();
					while (e.hasMoreElements()) {
						Object o = e.nextElement();
						if (o instanceof JobBO) {
							JobBO jobItem = (JobBO) o;
							JobSO jobSO = (JobSO) jobItem.getSO();
							if (so.getJobID() == jobSO.getID()) {
								target = jobItem;
								break;
							}
						}
						if (o instanceof ScheduleBO) {
							ScheduleBO scheduleItem = (ScheduleBO) o;
							ScheduleSO scheduleSO = (ScheduleSO) scheduleItem.getSO();
							if (so.getScheduleID() == scheduleSO.getID()) {
								target = scheduleItem;
								break;
							}
						}
					}
					// When no item matches, no dialog opens and no message is shown.
					if (target != null) {
						showDialog(frame, target);
					}
				} catch (SQLException sqle) {
					Support.showDetailsError(
						getClass(),
						sqle.getMessage(),
						sqle);
				}
				break;

			case CMD_ENABLE :
			case CMD_DISABLE :
			case CMD_RUNNOW :
			case CMD_TERMINATE :
				// The parent is refreshed only after the SO call returns; a SQLException skips the
				// refresh and shows the error instead.
				try {
					if (command == CMD_ENABLE || command == CMD_DISABLE) {
						// One SO call serves both enable and disable, with true for enable and
						// false for disable.
						so.enable(command == CMD_ENABLE);
					} else if (command == CMD_RUNNOW) {
						so.runnow();
					} else {
						so.terminate();
					}
					//rebuild the scheduleControl
					((ScheduledJobsCtrBO)getParent()).
						refresh();
				} catch (SQLException e) {
					Support.showDetailsError(
						getClass(),
						MessageText.toString(e),
						e);
				}
				break;
			default :
				super.onCommand(frame, command, items, type);
		}
	}

	/**
	 * Gets the properties dialog for this BO item.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		// The dialog gets the parent as a ScheduledJobsCtrBO; any other parent type throws a
		// ClassCastException here.
		return new ScheduledJobProperties(
			(ScheduledJobSO) getSO(),
			(ScheduledJobsCtrBO) getParent());
	}
}
