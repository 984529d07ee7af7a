/*
 * Lists the database devices of one server. The container object is opened, and each device object
 * it returns is wrapped as a tree item behind a leading add-device wizard template. The class also
 * defines the four list columns and a creation menu with a single new-device entry, which is built
 * once and then reused.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class DatabaseDevicesCtrBO extends ASEBaseContainer2 {

	public DatabaseDevicesCtrBO(ServerBO parent) {
		super(MessageText.getString("DNAME_DATABASEDEVICES"), parent, new DatabaseDevicesCtrSO(parent.getConnection()));
	}

	public ASEBaseHeader[] getHeadings() {
		// Column indexes 0 to 3 follow the order of the returned array; the size and unused
		// columns pass an extra argument of 1 that the name and location columns omit.
		ASEBaseHeader name = new ASEBaseHeader(
				MessageText.getString("DISP_NAME_TEXT"), 0, 170);

		ASEBaseHeader sizeMB = new ASEBaseHeader(
				MessageText.getString("DISP_SIZE_MB_TEXT"), 1, 80, 1);

		ASEBaseHeader unused = new ASEBaseHeader(
				MessageText.getString("DISP_UNUSED_MB_TEXT"), 2, 80, 1);
		
		ASEBaseHeader location = new ASEBaseHeader(
				MessageText.getString("DISP_PHYSICAL_NAME_TEXT"), 3, 280);
		
		return new ASEBaseHeader[] { name, sizeMB, unused ,location};
	}

	public AddWizTemplateBO2 getWizTemplateBO() {
		// The template starts from a device object with an empty name, since the device does not
		// exist yet.
		DatabaseDeviceSO so = new DatabaseDeviceSO(getConnection(),"");
		return new DatabaseDeviceWizTemplateBO(so, this);
	}

	public Vector getItems(int flags) throws SQLException {
		Vector items = new Vector();

		DatabaseDevicesCtrSO so = (DatabaseDevicesCtrSO) getSO();
		Vector devices = (Vector) so.open(1);
		// The template is added first so it heads the list; a null result from open yields a list
		// holding only the template.
		items.addElement(getWizTemplateBO());
		if (devices != null) {
			for (int i = 0; i < devices.size(); i++)
				items.addElement(new DatabaseDeviceBO(
						(DatabaseDeviceSO) devices.elementAt(i), this));
		}
		return items;
	}

	public void releaseResources() {
	}

	public SCMenu getCreationMenu() {
		if (_creationMenu != null){
			return _creationMenu; //cached
		}
		_creationMenu = new DefaultSCMenu();
		String popupTitle = MessageText.getString("MSG_DATABASE_DEVICE_TYPE");
		String popupMsg = MessageText.getString("CREATION_HINT_NEW_DATABASE_DEVICE");
		ASEMenuItem item;
		// The entry raises command 3060 and reuses the device item's icon.
		item = new ASEMenuItem(3060, popupTitle, popupMsg, Support
				.getMnemonic("CREATION_MNEM_NEW_DATABASE_DEVICE"),
				DatabaseDeviceBO.DATABASE_DEVICE_ICON);
		_creationMenu.addItem(item);
		return _creationMenu;
	}
}
