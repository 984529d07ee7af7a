/*
 * Represents one dump device. Its context menu enables delete according to enableDelete. For disk
 * dump devices on servers from 12.5.4 up to before 15.0, it also adds an archive entry. The
 * archive command confirms the selected devices in a dialog and marks each one as archive while a
 * wait indicator shows. It then refreshes the parent dump device container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DumpDeviceProperties;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DumpDeviceBO extends ASEBaseItem2 {

	public static ImageIcon DUMP_DEVICE_ICON = new ImageIcon(
			ASEImages.getDeviceSmallImage());
	private final static int CMD_ARCHIVE_DATABASE = 3001;
	
	public DumpDeviceBO(DumpDeviceSO so, ASEBaseContainer2 parent) {
		super(so, parent, DUMP_DEVICE_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return (new DumpDeviceProperties((DumpDeviceSO) getSO(),
				getParent()));
	}

	public SCMenu getContextMenu() {
		// The menu is rebuilt on each call, so the delete state and the archive entry follow the
		// current device and server.
		_contextMenu = new DefaultSCMenu();
		_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
		_contextMenu.addItem(new DefaultSCMenuItem2());
		ASEMenuItem menuItem = ASEMenuItem.getDeleteMenuItem(); 
		menuItem.setEnabled(enableDelete());
		_contextMenu.addItem(menuItem);
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		
		DumpDeviceSO so = (DumpDeviceSO)getSO();
		// Versions are compared as strings, so "12.5.4" qualifies while "15.0" and later do not.
		if (so.getDeviceType().equals("Disk Dump Device") && 
		    so.getConnection().getVersion().compareTo("12.5.4")  >= 0 &&
		    so.getConnection().getVersion().compareTo("15.0") < 0)
		{
			_contextMenu.addItem(new DefaultSCMenuItem2());
			_contextMenu.addItem(new ASEMenuItem(CMD_ARCHIVE_DATABASE,
					MessageText.getString("CONTEXT_MENU_ARCHIVE_TEXT"),
					MessageText.getString("CONTEXT_MENU_ARCHIVE_HINT"),
					Support.getMnemonic("ARCHIVE_MNEM")));
		}
		return _contextMenu;
	}
	
	public void onCommand(JFrame parent, int commandID, Enumeration selection,
			int viewType) 
	{
		switch (commandID)
		{
		case CMD_ARCHIVE_DATABASE:
		{
			ArrayList list = new ArrayList();
			// When batching is allowed, the whole selection is archived; otherwise only this
			// device is. Each element is later cast to DumpDeviceBO, so the selection must hold
			// only dump device items.
			if (isOkToBatch(commandID))
				list = Support.enumToArrayList(selection);
			else
				list.add(this);
	
			DeleteObjectsDialog dlg = new DeleteObjectsDialog(
                    Support.createDialogSupport(parent),
                    MessageText.getString("TITLE_CONFIRM_ARCHIVE_DEVICE"),
					MessageText.getString("LABC_CONFIRM_ARCHIVE_DEVICE"),
					list, "HELP_DATABASE_DLG_CONFIRM_CHECKPOINT_1252");

			// Cancelling the confirmation leaves before the wait indicator starts, so no endWait
			// is needed on that path.
			if (!dlg.show())
				break;
	
			Support.getViewerSupport().startWait();
	
			try
			{
				for (int i=0;i<list.size();++i)
				{
					((DumpDeviceSO)((DumpDeviceBO)list.get(i)).getSO()).markArchive();
				}
				
				// The parent is cast to DumpDevicesCtrBO and refreshed so the list shows the
				// changed devices.
				DumpDevicesCtrBO devicesCtrBO = (DumpDevicesCtrBO)getParent();
				devicesCtrBO.refresh();
			}
			catch (Exception e)
			{
				// An error ends the loop and skips the refresh; because it is caught here, endWait
				// below still runs.
				Support.showDetailsError(this.getClass(),e.getMessage(),e);
			}
	
			Support.getViewerSupport().endWait();
			break;
		}
			
		default :
			super.onCommand(parent, commandID, selection, viewType);
		}
		
	}	
}
