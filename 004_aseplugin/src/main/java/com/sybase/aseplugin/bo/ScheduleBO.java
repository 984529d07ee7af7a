package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ScheduleProperties;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ScheduleBO extends ASEBaseItem2
{
	public static final ImageIcon SCHEDULE_ICON = new ImageIcon(ASEImages.getScheduleSmallImage());
	public static final ImageIcon NEW_SCHEDULE_ICON = new ImageIcon(ASEImages.getNewScheduleImage());

	public static final int CMD_DUPLICATE = 3001;

	/**
	 * Creates a new instance of ScheduleBO
	 */
	public ScheduleBO(SOItemInterface ss, ASEBaseContainer2 parent)
	{
		super(ss, parent, SCHEDULE_ICON);
	}

	/**
	 * Get the mask of the enabled viewer toolbar buttons.
	 *
	 * @param sco a snapshot of all the selected controller objects
	 */
	public int getEnabledViewerToolBarButtons(Enumeration sco)
	{
		// This is a fixed mask, independent of the selection passed in.
		return 96;
	}

	/**
	 * Creates the context menu for this object.
	 *
	 * @return The ASEMenu object reference
	 */
	public SCMenu getContextMenu()
	{
		// The menu is built once and cached, so every later call returns the same instance.
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new ASEMenu();

		// Add Duplicate menu item
		ASEMenuItem mi = new ASEMenuItem(CMD_DUPLICATE,
						ASEUtils.getString("CONTEXT_MENU_DUPLICATE_AS_TEXT"),
						ASEUtils.getString("CONTEXT_MENU_DUPLICATE_SCHEDULE_HINT"),
						Support.getMnemonic("CONTEXT_MENU_DUPLICATE_AS_MNEM"));

		_contextMenu.addItem(mi);
		_contextMenu.addItem(new ASEMenuItem());
		_contextMenu.addItem(getDeleteMenuItem());
		_contextMenu.addItem(new ASEMenuItem());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		return _contextMenu;
	}
	
	/**
	 * Context Menu event notification method
	 *
	 * @param parent    the frame the command was issued from
	 * @param cmd       the command to process
	 * @param sco       a snapshot of all the selected controller objects
	 * @param type      the type of context menu
	 */
	public void onCommand(JFrame parent, int cmd, Enumeration sco, int type)
	{
		Object newObj = null;

		switch (cmd)
		{
			case CMD_DUPLICATE:

				// check for permissions
				if (!((ScheduledJobsCtrBO)_parent.getParent()).isJSAuthorized())
				{
					Support.showError(getConnection(), this.getClass(),
						ASEUtils.getString("ERR_NO_JS_COPY_ROLE"));
					return;
				}

				String name =
					JOptionPane.showInputDialog(parent,
						ASEUtils.getString("NAME_SCHEDULE_INPUT_DIALOG_TEXT"),
						ASEUtils.getString("NAME_SCHEDULE_INPUT_DIALOG_TITLE"),
						JOptionPane.QUESTION_MESSAGE);

				// null means the dialog was cancelled. An empty name is still passed to copy.
				if (name != null)
				{
					try
					{
						((ScheduleSO)getSO()).copy(name);
					}
					catch (SQLException e)
					{
						Support.showDetailsError(getConnection(), this.getClass(), e.getMessage(), e);
					}
					// The parent is refreshed even when the copy failed.
					getParent().refresh();
				}
				break;

			default:

				// check for permissions before delete
				if (cmd == 106)
				{
					if (!((ScheduledJobsCtrBO)_parent.getParent()).isJSAuthorized())
					{
						Support.showError(getConnection(), this.getClass(),
							ASEUtils.getString("ERR_NO_JS_DELETE_ROLE"));
						return;
					}
				}

				// delegate to parent class for default operation
				super.onCommand(parent, cmd, sco, type);
				break;
		}
	}

	/**
	 * get the properties dialog associated with this object.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new ScheduleProperties((ScheduleSO)getSO(), getParent());
	}
}
