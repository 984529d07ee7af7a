/*
 * Represents one server group in the tree and acts on the servers in it. Its children are found by
 * scanning every server the parent TopBO knows and keeping those whose group equals this object's
 * SO, wrapping each in a new ServerBO. The context menu is rebuilt on each request, with items
 * enabled from counts of connected, startable and shutdownable servers. onCommand handles the
 * group-wide commands by collecting qualifying ServerBOs and passing them to one of them, so that
 * ServerBO runs the batch. Deleting a group unregisters its servers before removing the group;
 * paste moves or copies servers, or opens a copy dialog for other items.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.dlg.ExecuteSQLDialog;
import com.sybase.aseplugin.bo.dlg.ExportServerGroupsDialog;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ServerGroupProperties;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ServerGroupBO extends ASEBaseContainer2
{
	/**
	 * Command ids routed by the switch in onCommand; any id not listed there falls through to the
	 * superclass handler.
	 */
	public static final int CMD_NEW_CONNECTION = 3061;
	public static final int CMD_CONNECT_ALL = 3062;
	public static final int CMD_DISCONNECT_ALL = 3063;
	public static final int CMD_EXPORT = 3064;
	public static final int CMD_START_ALL = 3065;
	public static final int CMD_SHUTDOWN_ALL = 3066;
	public static final int CMD_SQL_EXECUTION = 3067;

	public static final ImageIcon SERVER_GROUP_ICON = new ImageIcon(ASEImages.getServerGroupSmallImage());
	public static final ImageIcon NEW_SERVER_GROUP_ICON = new ImageIcon(ASEImages.getNewServerGroupImage());

	/**
	 * Classes accepted for paste and drop. The whole array decides whether a drop can copy;
	 * ServerBO alone decides a move. getPastableClassNames returns this same array instance.
	 */
	private static final String[] PASTABLE_CLASS_NAMES = new String[] {
			LoginBO.class.getName(),
			RoleBO.class.getName(),
			ServerBO.class.getName()
	};

	public ServerGroupBO(TopBO parent, ServerGroupSO so)
	{
		super(parent, so, SERVER_GROUP_ICON);
	}

	//================================================================
	/**
	 * get the headings.
	 * 
	 * @return the headings.
	 */
	public ASEBaseHeader[] getHeadings()
	{
		// Six fixed columns. The second argument runs 0 to 5 in array order, so a column added or
		// removed must keep these positions in step.
		ASEBaseHeader[] headings = new ASEBaseHeader[6];

		headings[0] = new ASEBaseHeader(ASEUtils.getString("DISP_SERVER_TEXT"), 0, 170);
		headings[1] = new ASEBaseHeader(ASEUtils.getString("DISP_VERSION_TEXT"), 1, 80);
		headings[2] = new ASEBaseHeader(ASEUtils.getString("DISP_PLATFORM_OS_TEXT"), 2, 170);
		headings[3] = new ASEBaseHeader(ASEUtils.getString("DISP_HOST_PORT_TEXT"), 3, 170);
		headings[4] = new ASEBaseHeader(ASEUtils.getString("DISP_STATUS_TEXT"), 4, 80);
		headings[5] = new ASEBaseHeader(ASEUtils.getString("MSG_CONNECTED"), 5, 80);

		return headings;
	}

	//================================================================
	/**
	 * get the child objects.
	 * 
	 * @param type type of the child objects.
	 * @return Vector of child objects.
	 */
	public Vector getItems(int type)
	{
		// A fresh Vector of new ServerBO objects is built on every call, so callers never share
		// children between calls. Servers with no group never match, and an empty group yields an
		// empty Vector.
		Vector items = new Vector();

		TopBO top = (TopBO)getParent();
		//  make a bo for each server in the list
		for (Iterator iterator = top.getServersIterator();
			iterator.hasNext();
			)
		{
			ServerSO serverSO = (ServerSO)iterator.next();
			ServerGroupSO serverGroupSO = serverSO.getServerGroup();
			ServerGroupSO thisServerGroupSO = (ServerGroupSO)getSO();

			if (serverGroupSO != null && thisServerGroupSO != null && serverGroupSO.equals(thisServerGroupSO))
			{
				ServerBO servBO = new ServerBO(this, serverSO);
				// The status update happens before the BO is added, so every listing refreshes
				// each server's status through TopBO.
				top.updateServerStatus(servBO);
				items.add(servBO);
			}
		}

		return items;
	}

	//================================================================
	/**
	 * the the menu items that will appear on the "New" menu item.
	 * 
	 * @return array of menu items.
	 */
	public ASEMenuItem[] getCreationMenuItems()
	{
		String description = ASEUtils.getString("DISP_CONNECTION_TEXT");
		String statusBarHelpText = ASEUtils.getString("CONTEXT_MENU_CONNECT_HINT");
		ASEMenuItem newConnectionMenuItem = new ASEMenuItem(CMD_NEW_CONNECTION, description, statusBarHelpText, (char)0, ASEMenuItem.CONNECT_ICON);

		return new ASEMenuItem[] {newConnectionMenuItem};
	}

	//================================================================
	/**
	 * the the buttons that will appear on the toolbar.
	 * 
	 * @return array of buttons.
	 */
	public ASEToolBarButton[] getCreationButtons()
	{
		ASEToolBarButton newConnectionButton =
			new ASEToolBarButton(
				CMD_NEW_CONNECTION,
				ASEMenuItem.CONNECT_ICON,
				ASEUtils.getString("DISP_CONNECTION_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_CONNECT_HINT"));

		return new ASEToolBarButton[] { newConnectionButton };
	}

	//================================================================
	/**
	 * get the menu items that appear when the BO is right-clicked.
	 * 
	 * @return the context menu.
	 */
	public SCMenu getContextMenu()
	{
		// The counts are taken from the same TopBO server list that getItems filters, so they
		// describe exactly the children shown for this group.
		TopBO top = (TopBO)getParent();
		int totalNumServers = 0;
		int totalNumConns = 0;
		int totalNumStartable = 0;
		int totalNumShutdownable = 0;

		// get the number of connections in this SG
		// get the number of startable servers
		for (Iterator iterator = top.getServersIterator(); iterator.hasNext(); )
		{
			ServerSO serverSO = (ServerSO)iterator.next();
			ServerGroupSO serverGroupSO = serverSO.getServerGroup();
			if (serverGroupSO != null && serverGroupSO.equals(getSO()))
			{
				totalNumServers++; // to decide if Connect All/Disconnect All available
				// A connected server counts as a connection and as shutdownable. An unconnected
				// one counts only if ServerBO.getEnableUAF allows it: as shutdownable when
				// running, as startable otherwise. Example: one connected server, one unconnected
				// running server with UAF enabled, and one unconnected server with UAF disabled
				// give servers 3, conns 1, shutdownable 2, startable 0. Connect All, Disconnect
				// All and Shutdown All are then enabled, and Start All is disabled.
				if (serverSO.getConnection() != null)
				{
					totalNumConns++;
					totalNumShutdownable++;
				}
				else
				{
					if (ServerBO.getEnableUAF(serverSO))
					{
						if (serverSO.isRunning())
							totalNumShutdownable++;
						else
							totalNumStartable++;
					}
				}
			}
		}

		// The menu is kept in the inherited _contextMenu field and replaced on every call, so
		// enablement always reflects the current counts.
		_contextMenu = new ASEMenu();

		// Connect...
		String description = ASEUtils.getString("CONTEXT_MENU_CONNECT_TEXT");
		String statusBarHelp = ASEUtils.getString("CONTEXT_MENU_CONNECT_HINT");
		ASEMenuItem connect = new ASEMenuItem(CMD_NEW_CONNECTION, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_CONNECT_MNEM"), ASEMenuItem.CONNECT_ICON);
		_contextMenu.addItem(connect);

		// An ASEMenuItem built with no arguments is added between groups of items as a separator.
		_contextMenu.addItem(new ASEMenuItem());

		description = ASEUtils.getString("CONTEXT_MENU_CONNECT_ALL_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_CONNECT_ALL_HINT");
		ASEMenuItem connectAll = new ASEMenuItem(CMD_CONNECT_ALL, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_CONNECT_ALL_MNEM"));
		// Enabled while at least one server in the group is unconnected. For an empty group both
		// counts are 0, so the item is disabled.
		connectAll.setEnabled(totalNumConns < totalNumServers);
		_contextMenu.addItem(connectAll);

		description = ASEUtils.getString("CONTEXT_MENU_DISCONNECT_ALL_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_DISCONNECT_ALL_HINT");
		ASEMenuItem disconnectAll =
			new ASEMenuItem(
				CMD_DISCONNECT_ALL,
				description,
				statusBarHelp,
				Support.getMnemonic("CONTEXT_MENU_DISCONNECT_ALL_MNEM"));
		disconnectAll.setEnabled(totalNumConns > 0);
		_contextMenu.addItem(disconnectAll);

		_contextMenu.addItem(new ASEMenuItem());

		description = ASEUtils.getString("CONTEXT_MENU_START_ALL_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_START_ALL_HINT");
		ASEMenuItem startAll = new ASEMenuItem(CMD_START_ALL, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_START_ALL_MNEM"));
		startAll.setEnabled(totalNumStartable > 0);
		_contextMenu.addItem(startAll);

		description = ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_ALL_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_ALL_HINT");
		ASEMenuItem shutdownAll = new ASEMenuItem(CMD_SHUTDOWN_ALL, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_SHUTDOWN_ALL_MNEM"));
		shutdownAll.setEnabled(totalNumShutdownable > 0);
		_contextMenu.addItem(shutdownAll);

		_contextMenu.addItem(new ASEMenuItem());

		description = ASEUtils.getString("CONTEXT_MENU_EXPORT_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_EXPORT_HINT");
		ASEMenuItem export = new ASEMenuItem(CMD_EXPORT, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_EXPORT_MNEM"));
		_contextMenu.addItem(export);

		_contextMenu.addItem(new ASEMenuItem());
		description = ASEUtils.getString("CONTEXT_MENU_SQL_EXECUTION_TEXT");
		statusBarHelp = ASEUtils.getString("CONTEXT_MENU_SQL_EXECUTION_HINT");
		ASEMenuItem excuteSql = new ASEMenuItem(CMD_SQL_EXECUTION, description, statusBarHelp, Support.getMnemonic("CONTEXT_MENU_SQL_EXECUTION_MNEM"));
		// Running SQL for the group needs at least one open connection among its servers.
		excuteSql.setEnabled(totalNumConns > 0);
		_contextMenu.addItem(excuteSql);

		// unix records that a separator already precedes Delete, so Paste does not add a second
		// separator directly after it.
		boolean unix = false;
		if(includeDelete())
		{
			_contextMenu.addItem(new ASEMenuItem());
			unix = true;
			_contextMenu.addItem(getDeleteMenuItem());
		}

		if(includePaste())
		{
			if(!unix)
				_contextMenu.addItem(new ASEMenuItem());
			ASEMenuItem paste = ASEMenuItem.getPasteMenuItem();
			_contextMenu.addItem(paste);
		}

		if(includeProperties())
		{
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return _contextMenu;
	}
	//================================================================
	/**
	 * Specify which commands can be done on a batch of objects.
	 * 
	 * @param command the commands.
	 * @return <b>true</b> if can be done on a batch of objects; Otherwise, <b>false</b>.
	 */
	public boolean isOkToBatch(int command)
	{
		// Allowing these commands in batch lets onCommand receive every selected group in the
		// enumeration. Each handler loops over all of them.
		return super.isOkToBatch(command) ||
			command == CMD_DISCONNECT_ALL ||
			command == CMD_CONNECT_ALL ||
			command == CMD_START_ALL ||
			command == CMD_SHUTDOWN_ALL;
	}

	//================================================================
	/**
	 * execute the commands for the items of this business object.
	 * 
	 * @param frame the frame.
	 * @param command the commands.
	 * @param possibleNullEnum the list of selected business objects.
	 * @param viewType the view type of the currently selected view.
	 */
	public void onCommand(JFrame frame, int command, Enumeration possibleNullEnum, int viewType)
	{
		switch(command)
		{
			case CMD_NEW_CONNECTION :
			{
				ServerGroupSO serverGroupSO = (ServerGroupSO)getSO();
				// A null result from the provider means no connection was made, and the refresh is
				// skipped.
				ASConnection conn = Support.getProvider().connect(frame, serverGroupSO);
				if (conn != null)
					Support.getProvider().handleRefreshConnect(getSO().getName(), conn);
				break;
			}
			case CMD_CONNECT_ALL :
			case CMD_DISCONNECT_ALL :
				handleAllConnections(frame, command, possibleNullEnum, viewType);
				break;

			case CMD_EXPORT :
			{
				ServerGroupSO serverGroupSO = (ServerGroupSO)getSO();
				ExportServerGroupsDialog.showDialog(frame, serverGroupSO).render();
				break;
			}

			case CMD_START_ALL :
				handleStartAll(frame, possibleNullEnum, viewType);
				break;

			case CMD_SHUTDOWN_ALL :
				handleShutdownAll(frame, possibleNullEnum);
				break;

			case CMD_SQL_EXECUTION :
			{
				ServerGroupSO serverGroupSO = (ServerGroupSO)getSO();
				ExecuteSQLDialog.showDialog(frame, serverGroupSO);
				break;
			}
			default:
				super.onCommand(frame, command, possibleNullEnum, viewType);
				break;
		}
	}

	/**
	 * Handles each selected group in turn. It gathers UAF-monitored servers that are not running
	 * and asks the last ServerBO seen to run the start command on that list. That last BO only
	 * receives the call; it need not qualify itself. If a group has no ServerBO children, nothing
	 * is sent for it. If servers exist but none qualify, an empty list is still sent.
	 */
	private void handleStartAll(JFrame frame, Enumeration possibleNullEnum, int viewType)
	{
		for (Enumeration enumList = possibleNullEnum; enumList.hasMoreElements(); )
		{
			Enumeration e = ((ServerGroupBO)enumList.nextElement()).getItems();
			Vector selected = new Vector();
			ServerBO lastSelected = null;
			while (e.hasMoreElements())
			{
				Object element = e.nextElement();
				if (element instanceof ServerBO)
				{
					lastSelected = (ServerBO)element;
					ServerSO serverSO = (ServerSO)lastSelected.getSO();
					if (serverSO.isUAFMonitored() && !serverSO.isRunning())
						selected.add(lastSelected);
				}
			}
			if (lastSelected != null)
			{
				// start the selected servers
				lastSelected.onCommand(frame, 3076, selected.elements(), viewType);
			}
		}
	}

	// frame is needed by the confirm dialog
	private void handleShutdownAll(JFrame frame, Enumeration possibleNullEnum)
	{
		for (Enumeration enumList = possibleNullEnum; enumList.hasMoreElements(); )
		{
			// Splits each group's servers into two lists. Connected servers with the SA role go to
			// permittedServers and are shut down over their connection. Unconnected running
			// servers go to runningServers for the UAF operation. Connected servers without the SA
			// role appear in neither list and are not shut down.
			Enumeration e = ((ServerGroupBO)enumList.nextElement()).getItems();

			ArrayList itemsList = new ArrayList();
			Vector runningServers = new Vector();
			Vector permittedServers = new Vector();
			ServerBO lastSelected = null;
			// Becomes true if any server is connected, even without the SA role, and then adds the
			// closed-connections note to the confirmation text.
			boolean isConfirmMsg2 = false;
			while (e.hasMoreElements())
			{
				Object element = e.nextElement();
				if (element instanceof ServerBO)
				{
					lastSelected = (ServerBO)element;
					ServerSO serverSO = (ServerSO)lastSelected.getSO();
					ASConnection conn = serverSO.getConnection();

					if (conn != null)
					{
						isConfirmMsg2 = true;

						// only connected servers with the SA role are shut down
						if (conn.hasSARole())
						{
							itemsList.add(lastSelected);
							permittedServers.add(lastSelected);
						}
					}

					else if(serverSO.isRunning())
					{
						itemsList.add(lastSelected);

						// running servers without a connection are shut down through UAF
						runningServers.add(lastSelected);
					}
				}
			}

			SCDialogSupport dialogSupport = Support.createDialogSupport(frame);
			String sm1 = ASEUtils.getString("CONTEXT_MENU_SHUTDOWN_ALL_TEXT");
			String sm2 = ASEUtils.getString("MSG_SHUTDOWN_ALL_CONFIRM") +
				(isConfirmMsg2 ? " " + ASEUtils.getString("MSG_ALL_CONNECTIONS_CLOSED") : "");
			// The dialog lists itemsList, which is the union of the permitted and running servers.
			// Nothing below runs unless the user confirms.
			ItemsConfirmDialog confirmDialog = new ItemsConfirmDialog(dialogSupport, sm1, sm2, null, this, CMD_SHUTDOWN_ALL, itemsList);
			dialogSupport.setHelpButton(false);
			if (confirmDialog.start(this))
			{
				if (lastSelected != null)
				{
					// Each permitted server is shut down without waiting. An SQLException is
					// swallowed so the shutdown-list entry and the provider's connections for that
					// server are still cleaned up, and the loop continues to the remaining
					// servers.
					for (int i = 0; i < permittedServers.size(); i++)
					{
						ServerSO serverSO = (ServerSO)((ServerBO)permittedServers.get(i)).getSO();
						ASConnection conn = serverSO.getConnection();
						try
						{
							if (conn != null)
								serverSO.shutdownNoWait();
						}
						catch (SQLException ex)
						{
							// ignore
						}
						ASConnection.removeShutdownServer(serverSO.getName());
						Support.getProvider().removeServerConnections(serverSO);
					}

					// shutdown on the server
					lastSelected.handleUAOperation(frame, 3078, runningServers);
				}
			}
		}
	}

	/**
	 * For the delete command 106 this performs deleteObjects immediately and returns its result;
	 * every other command is approved by returning true.
	 */
	public boolean confirmExecution(ArrayList items, int cmd)
	{
		if(cmd == 106) // delete
			return deleteObjects(items); // No confirmation is needed.

		return true;
	}

	/**
	 * Connection batch for each selected group. Disconnect All picks connected servers. Connect
	 * All picks unconnected servers, skipping any known to be down, meaning UAF-monitored and not
	 * running. Example: an unconnected, UAF-monitored, stopped server is left out of Connect All.
	 * As with start, the last ServerBO seen receives the command, and a group without servers
	 * sends nothing.
	 */
	private void handleAllConnections(JFrame frame, int command, Enumeration possibleNullEnum, int viewType)
	{
		for (Enumeration enumList = possibleNullEnum; enumList.hasMoreElements(); )
		{
			Enumeration e = ((ServerGroupBO)enumList.nextElement()).getItems();
			Vector selected = new Vector();
			ServerBO lastSelected = null;
			while (e.hasMoreElements())
			{
				Object element = e.nextElement();
				if (element instanceof ServerBO)
				{
					lastSelected = (ServerBO)element;
					ServerSO serverSO = (ServerSO)lastSelected.getSO();	
					boolean isConnected = serverSO.getConnection() != null;
					boolean isShutdown = serverSO.isUAFMonitored() && !serverSO.isRunning();
					if ((command == CMD_DISCONNECT_ALL && isConnected) ||
					    (command == CMD_CONNECT_ALL && !isConnected && !isShutdown))
						selected.add(lastSelected);						
				}	
			}
			if (lastSelected != null)
			{
				// 3001 disconnects, 3074 connects the selected servers
				if (command == CMD_DISCONNECT_ALL)
					lastSelected.onCommand(frame, 3001, selected.elements(), viewType);
				else if (command == CMD_CONNECT_ALL)
					lastSelected.onCommand(frame, 3074, selected.elements(), viewType);
			}
		}
	}
	//================================================================
	/**
	 * Return true if Create is supported. 
	 * 
	 * @return true.
	 */
	public boolean includeCreate()
	{
		return true;
	}

	//================================================================
	/**
	 * Return true if Create is enabled.  
	 * 
	 * @return true.
	 */
	public boolean enableCreate()
	{
		return true;
	}

	//================================================================
	/**
	 * get if Delete is supported.
	 * Reserved group cannot be deleted.
	 * 
	 * @return <b>true</b> if Delete is supported; Otherwise, <b>false</b>.
	 */
	public boolean includeDelete()
	{
		// Compared by name, so any group named DEFAULT_SERVER_GROUP never offers Delete, and the
		// delete separator and item are left out of the context menu.
		return (!getSO().getName().equals(ServerGroupSO.DEFAULT_SERVER_GROUP));
	}
	
	public String getDisabledDeleteHint()
	{
		return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SG_HINT");
	}

	/**
	 * Delete is disabled while TopBO reports any connection for this group; getDisabledDeleteHint
	 * supplies the text shown in that case.
	 */
	public boolean enableDelete()
	{
		return !((TopBO)getParent()).hasConnections((ServerGroupSO)getSO());
	}
	
	public int getAttributes()
	{
		return 5;
	}

	//================================================================
	private void unRegisterServer(ServerBO serverBO)
	{
		((TopBO)getParent()).unRegisterServer((ServerSO)serverBO.getSO(), (ServerGroupSO)getSO());
	}

	//================================================================
	/**
	 * delete the servers from the list of objects.
	 * 
	 * @param objectsList the list of objects to delete.
	 * @return <b>true</b> if it is successful; Otherwise, <b>false</b>.
	 */
	public boolean deleteObjects(ArrayList objectsList)
	{
		// Every entry is cast to ServerGroupBO, so the list must hold only groups. Each group's
		// servers are unregistered from TopBO before the group SO is removed, and the method
		// returns true whenever the loop completes.
		Support.getViewerSupport().startWait();
		for (Iterator iterator = objectsList.iterator(); iterator.hasNext(); )
		{
			ServerGroupBO serverGroupBO = (ServerGroupBO)iterator.next();
			ServerGroupSO serverGroupSO = (ServerGroupSO)serverGroupBO.getSO();

			for (Enumeration e = serverGroupBO.getItems(); e.hasMoreElements(); )
			{
				Object element = e.nextElement();

				if (element instanceof ServerBO)
					serverGroupBO.unRegisterServer((ServerBO)element);
			}

			serverGroupSO.remove();
		}
		Support.getViewerSupport().endWait();

		return true;
	}

	//================================================================
	/**
	 * get the properties dialog for this business object.
	 * 
	 * @return the properties dialog.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		// A new properties dialog is built on each call, bound to this group's SO and to the
		// parent BO.
		return new ServerGroupProperties((ServerGroupSO)getSO(), getParent());
	}

	public String[] getPastableClassNames()
	{
		return PASTABLE_CLASS_NAMES;
	}

	/**
	 * Returns whether the paste took effect. A connected server is refused with an info message. A
	 * server with no user name is connected into this group. Other servers are moved or copied.
	 * Any other object is offered to CopyObjectDialog.
	 */
	boolean pasteItem(JFrame frame, Object obj, int operation)
	{
		boolean b = false;

		if(obj instanceof ServerBO)
		{
			ServerBO serverBO = (ServerBO)obj;
			ServerSO serverSO = (ServerSO)serverBO.getSO();

			ASEMessageText am;
			if(serverSO.getConnection() != null)
			{
				am = new ASEMessageText(ASEUtils.getString("MSG_CANNOT_MOVE_CONNECTED_SERVER"), serverSO.getDisplayName());
				Support.showInfo((ASConnection)null, getClass(), am.toString()); // can't move a connected server
				return false;
			}

			// A null or empty user name sends the server through the provider's connect, using
			// this group and the server's stored connection info. Success means a non-null
			// connection, which also triggers the refresh.
			String userName = serverSO.getUserName();
			ServerGroupSO serverGroupSO = (ServerGroupSO)getSO();

			// a server without a user name is connected into this group
			if(userName == null || userName.length() == 0)
			{
				ASEConnectionInfo info = serverSO.getConnectionInfo();

				ASConnection conn = null;
				conn = Support.getProvider().connect(frame, serverGroupSO, info);

				b = (conn != null);
	
				if (b)
					Support.getProvider().handleRefreshConnect(serverGroupSO.getName(), conn);
			}
			else //otherwise it's a move or a copy
			{
				//first check that it doesn't already exist
				Iterator iter = Support.getTopBO().getServersIterator();
				// A server already in this group with the same name and user name blocks the paste
				// with a message; nothing is moved or copied.
				while(iter.hasNext())
				{
					ServerSO checkServerSO = (ServerSO)iter.next();
					if(
						checkServerSO.getServerGroup() != null &&
						checkServerSO.getServerGroup().equals(serverGroupSO) &&
						checkServerSO.getName().equals(serverSO.getName()) &&
						checkServerSO.getUserName().equals(serverSO.getUserName()))
					{
						String msg = (new ASEMessageText(
							ASEUtils.getString("MSG_SERVER_ALREADY_EXISTS_GROUP"), checkServerSO.getDisplayName(), serverGroupSO.getName())).toString();
						Support.showInfo((ASConnection)null, getClass(), msg);
						return false;
					}
				}
				
				//actually move it (104 is a move, anything else a copy)
				if (operation == 104)
				{
					// A move unregisters the server from its old group, moves it, and registers it
					// again, so the TopBO registry follows the new group. A copy registers a
					// duplicate in this group and leaves the source in place.
					Support.getTopBO().unRegisterServer(serverSO, serverSO.getServerGroup());
					serverSO.moveToServerGroup(serverGroupSO);
					Support.getTopBO().registerServer(serverSO);
				}
				else
				{
					ServerSO newServerSO = (ServerSO)serverSO.duplicate();
					newServerSO.copyToServerGroup(serverGroupSO);
					Support.getTopBO().registerServer(newServerSO);
				}
	
				// The refresh is deferred, and the paste reports success for both the move and the
				// copy path.
				Support.getTopBO().refreshLater();
				b = true;
			}
		}
		else
		{
			// copy
			ASEBaseItem2 item = (ASEBaseItem2)obj;
			// DDL is generated from the item's own SO and handed to CopyObjectDialog for this
			// group. The dialog's boolean result becomes the paste result.
			b = CopyObjectDialog.showDialog(frame, obj, (ServerGroupSO)getSO(), item.generateDDLString(item.getSO()));		
		}

		return b;
	}

	//================================================================
	/**
	 * can the list of items be dropped into the Container?
	 * 
	 * @param type the drop action constraints.
	 * @param flavors the flavors.
	 * @return the result: 2 to move, 1 to copy, 0 for none.
	 */
	public int queryDropItems(int type, DataFlavor[] flavors)
	{
		// Returns 2 (move) when arePastable accepts the flavors for ServerBO alone, even though
		// they would also pass the full list. It returns 1 (copy) when only the full list accepts
		// them, for example a LoginBO or RoleBO, and 0 otherwise.
		int retVal = 0;

		boolean b = arePastable(flavors, PASTABLE_CLASS_NAMES);
		boolean shouldMove = arePastable(flavors, new String[] {ServerBO.class.getName()});

		if (shouldMove)
			retVal = 2;
		else if (b)
			retVal = 1;

		return retVal;
	}
}
