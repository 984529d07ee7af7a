/*
 * Represents one database device in the server tree. It supplies the device's properties dialog
 * and builds a right-click menu. The menu's resize entry appears only when the device object
 * reports that resizing applies. The resize command opens a dialog, and every other command goes
 * to the base item class.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ResizeDeviceDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DatabaseDeviceProperties;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class DatabaseDeviceBO extends ASEBaseItem2 {

	public final static ImageIcon DATABASE_DEVICE_ICON = new ImageIcon(ASEImages.getDeviceSmallImage());
	private final static int CMD_RESIZE = 3001;

	public DatabaseDeviceBO(DatabaseDeviceSO so, ASEBaseContainer2 parent) {
		super(so, parent, DATABASE_DEVICE_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return (new DatabaseDeviceProperties((DatabaseDeviceSO) getSO(),
				getParent()));
	}

	public SCMenu getContextMenu() {
		// The menu is rebuilt on every call rather than cached, so the resize entry reflects the
		// device's state each time it is shown.
		_contextMenu = new DefaultSCMenu(); 
		_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
		_contextMenu.addItem(new DefaultSCMenuItem2());
		DatabaseDeviceSO so = (DatabaseDeviceSO) getSO();
		try{
			// isResizeApplicable queries the server and can throw SQLException, which is why the
			// menu build sits in a try block.
			if (so.isResizeApplicable()){
				_contextMenu.addItem(new ASEMenuItem(CMD_RESIZE,
					MessageText.getString("MSG_RESIZE"),
					MessageText.getString("CONTEXT_MENU_RESIZE_HINT"),
					Support.getMnemonic("MNEM_RESIZE")));
			}
		}catch (SQLException e){
			// A failed check only reports the error; the menu is still returned with delete and
			// properties, just without the resize entry.
			Support.showDetailsError(this.getClass(),e.getMessage(),e);
		}
		_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		return _contextMenu;
	}

	public void onCommand(JFrame frame, int commandID, Enumeration selection,
			int viewType) {
		switch (commandID) {
		// CMD_RESIZE (3001) is the id given to the resize item above; commands with no case here
		// fall through to the base class.
		case CMD_RESIZE:
			ResizeDeviceDialog.showDialog(frame, this);
			break;
		default:
			super.onCommand(frame, commandID, selection, viewType);
		}
	}
}
