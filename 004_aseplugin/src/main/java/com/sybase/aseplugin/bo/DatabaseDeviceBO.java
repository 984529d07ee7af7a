package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.dlg.ResizeDeviceDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DatabaseDeviceProperties;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * DatabaseDeviceBO is an ASEBaseItem whose underlying SO is a DatabaseDeviceSO.
 * This BO is simple, it provides facility to resize and delete the device.
 * Device is named as 'database device' in UI.
 */
public class DatabaseDeviceBO extends ASEBaseItem2
{

	public static final ImageIcon DATABASE_DEVICE_ICON = new ImageIcon(ASEImages.getDeviceSmallImage());
	public static final ImageIcon NEW_DATABASE_DEVICE_ICON = new ImageIcon(ASEImages.getNewDeviceImage());
	/**
	 * Plug-in command id for resize, checked only in this class's onCommand.
	 */
	private static final int CMD_RESIZE = 3001;

	/**
	 * Constructor for database device.
	 * This is called to create a DatabaseDeviceBO given a DatabaseDeviceSO and the
	 * parent that it belongs to.
	 * @param deviceSO database device SO
	 * @param parent parent BO of this BO
	 */
	public DatabaseDeviceBO(DatabaseDeviceSO deviceSO, ASEBaseContainer2 parent)
	{
		super(deviceSO, parent, DATABASE_DEVICE_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new DatabaseDeviceProperties((DatabaseDeviceSO) getSO(), getParent());
	}

	/**
	 * Get the context menu of this object. This is constructed on demand.
	 * @return context menu
	 */
	public SCMenu getContextMenu()
	{
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new ASEMenu();
		_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());

		_contextMenu.addItem(new ASEMenuItem());
		// The resize item is added only when the device allows it. Because the menu is cached,
		// this is decided at the first request.
		if (((DatabaseDeviceSO) getSO()).isResizeApplicable())
		{
			_contextMenu.addItem(new ASEMenuItem(CMD_RESIZE, ASEUtils.getString("MSG_RESIZE"),
					ASEUtils.getString("CONTEXT_MENU_RESIZE_HINT"), Support
							.getMnemonic("MNEM_RESIZE")));
		}
		_contextMenu.addItem(getDeleteMenuItem());
		_contextMenu.addItem(new ASEMenuItem());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		return _contextMenu;
	}

	/**
	 * Called whenever there is a menu command from the user.
	 * Here we override this method to handle the resize command; other
	 * commands go to the super class.
	 * @param frame parent frame
	 * @param command one of the predefined command from ViewerCommands.*,
	 * 						or plug-in command if there is additional menu command
	 * @param e Enumeration of selected objects (BaseItem(s)) 
	 * @param menuAccelKey menu accelerator key as Component.KeyEvent.VK_*
	 */
	public void onCommand(JFrame frame, int command, Enumeration e, int menuAccelKey)
	{
		if (command == CMD_RESIZE)
		{
			new ResizeDeviceDialog(Support.createDialogSupport(frame), this, (DatabaseDeviceSO) getSO())
					.start(this);
		} else
		{
			super.onCommand(frame, command, e, menuAccelKey);
		}
	}

	public boolean includeDDLGen()
	{
		return true;
	}

	/**
	 * When deleting multiple items, to avoid multi-message being displayed,
	 * we override the super class to provide additional capability.
	 * @param frame
	 * @param itemsToDelete
	 */
	void deleteItems(JFrame frame, Enumeration itemsToDelete)
	{
		ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());
		ServerSO serverSO = (ServerSO) serverBO.getSO();

		// Device files are handled here only for a local connection or when UAF is enabled.
		// Otherwise the base class deletes the items.
		if (!getConnection().isLocal()
				&& !ServerBO.getEnableUAF(serverSO)) //don't handle non-local case
		{
			super.deleteItems(frame, itemsToDelete);
			return;
		}

		String checkBoxDefault = null;
		if (!(((DatabaseDeviceSO) getSO()).isIMDBDevice()))
		{
			//in-memory devices have no device file to delete
			checkBoxDefault = ASEUtils.getString("CHKB_ALSO_DELETE_DEVICE_FILE");
		}

		ArrayList list = getBatchList(106, itemsToDelete);
		ItemsConfirmDialog dialog = new ItemsConfirmDialog(Support.createDialogSupport(frame), ASEUtils
				.getString("MSG_CONFIRM_DELETE"), ASEUtils.getString("DNAME_DATABASEDEVICES"), checkBoxDefault, this, list);

		if (dialog.start(this))
		{
			if (dialog.isOptionSelected())
			{
				for (int i = 0; i < list.size(); i++)
				{
					DatabaseDeviceBO databaseDeviceBO = (DatabaseDeviceBO) list.get(i);
					// Column 3 of each device is read as its file path.
					String filename = databaseDeviceBO.getDisplayName(3);
					if (filename != null && !Support.isJustFile(filename))
					{ //non-file based will have just nulls or strings
						// A local connection deletes the file directly. A remote one goes through
						// the server shell, and only when UAF is enabled.
						if (getConnection().isLocal())
						{
							if (ASEUtils.deleteFile(filename))
							{
								logDeletedMessage(filename);
							}
						}
						else if (ServerBO.getEnableUAF(serverSO) && deleteRemoteFile(serverSO, filename))
						{
							logDeletedMessage(filename);
						}
	
					}
				}
			}
			// The parent refreshes whenever the dialog is confirmed, whether or not any files were
			// deleted.
			getParent().refresh();
		}
	}

	private void logDeletedMessage(String file)
	{
		ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_FILE_DELETED"), file);
		Support.addLogEntry(2, getConnection(), getClass(), msg
				.toString(), msg.toString());
	}

	private boolean deleteRemoteFile(ServerSO serverSO, String file)
	{
		boolean result = true;
		try
		{
			// Platform names starting with "NT" choose the Windows del command; all others use rm.
			boolean win32 = getConnection().getPlatform().startsWith("NT");
			String command;
			if (win32)
			{
				// A double quote cannot be placed inside the quoted del argument, so such names
				// are not deleted and are reported as failed.
				if (file.indexOf('"') != -1)
				{
					return false;
				}
				command = "cmd /c del \"" + file + "\"";
			}
			else
			{
				// "--" ends option parsing, so a file name starting with '-' is not taken as an
				// option.
				command = "rm -- " + quoteForPosixShell(file);
			}
			// Any nonzero exit value counts as a failed deletion.
			if (serverSO.executeRemoteShell(
					new Object[] { command }, new String[] { "java.lang.String" })
					.getExitValue() != 0)
			{
				result = false;
			}
		}
		catch (Exception e)
		{
			//TracableRuntimeException or SQLException
			result = false;
		}

		return result;
	}

	/**
	 * Wraps the value in single quotes and turns each embedded quote into '\''. Example: it's
	 * becomes 'it'\''s'.
	 */
	private static String quoteForPosixShell(String value)
	{
		StringBuffer buf = new StringBuffer("'");
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
			{
				buf.append("'\\''");
			}
			else
			{
				buf.append(c);
			}
		}
		return buf.append('\'').toString();
	}
}
