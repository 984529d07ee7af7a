package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ScheduleProperties;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Business object for a schedule.
 */
public class ScheduleBO extends ASEBaseItem2 {
	public final static ImageIcon SCHEDULE_ICON =  new ImageIcon(ASEImages.getScheduleSmallImage());
	/**
	 * Command ID of the copy item. onCommand handles it here and passes any other ID to the base
	 * class.
	 */
	public final static int CMD_COPY = 3001;

	/**
	 * Constructs a business object for a schedule.
	 *
	 * @param soItem		the server object
	 * @param parentBO	the business object that owns this businessobject
	 */
	public ScheduleBO(SOItemInterface soItem, ASEBaseContainer2 parentBO) {
		super(soItem, parentBO, SCHEDULE_ICON);
	}

	/**
	 * Returns the context menu of the schedule.
	 *
	 *@return 	SCMenu	the context menu
	 */
	public SCMenu getContextMenu() {
		// The menu is built on the first call and reused afterwards.
		if (_contextMenu != null) {
			return _contextMenu;
		}

		_contextMenu = new DefaultSCMenu();

		ASEMenuItem copyItem = new ASEMenuItem(CMD_COPY,
				MessageText.getString(
					"CONTEXT_MENU_COPY_TEXT"),
				MessageText.getString(
					"CONTEXT_MENU_COPY_SCHEDULE_HINT"),
				Support.getMnemonic(
					"CONTEXT_MENU_COPY_MNEM"));
		_contextMenu.addItem(copyItem);
		_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}

	/**
	 * Performs an action in the menu
	 *
	 *@param frame 		the parent frame
	 *@param command 	the command ID
	 *@param items 		the objects that have been selected
	 *@param type		the type of operation (menu selection or double-click)
	 */
	public void onCommand(JFrame frame, int command, Enumeration items, int type) {
		if (command == CMD_COPY) {
			String newScheduleName = JOptionPane.showInputDialog(
					frame,
					MessageText.getString("NAME_SCHEDULE_INPUT_DIALOG_TEXT"),
					MessageText.getString("NAME_SCHEDULE_INPUT_DIALOG_TITLE"),
					JOptionPane.QUESTION_MESSAGE);
			// Null means the dialog was cancelled. An empty name is not caught here and goes on to
			// copySchedule.
			if (newScheduleName == null) {
				return;
			}
			// The parent folder is refreshed afterwards even if the copy failed.
			try {
				((ScheduleSO)getSO()).copySchedule(
					newScheduleName);
			} catch (SQLException e) {
				Support.showDetailsError(getClass(), e.getMessage(), e);
			}
			//rebuild the scheduleControl
			getParent().refresh();

		} else {
		    super.onCommand(frame, command, items, type);
		}
	}

	/**
	 * Gets the properties dialog for this BO item.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		// The SO must be a ScheduleSO.
		return new ScheduleProperties( (ScheduleSO)getSO(), getParent() );
	}
}
