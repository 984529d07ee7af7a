package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.DatabaseDeviceWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class is the business object of 'DatabaseDevices' container.
 *
 * It will have all the database device business objects as children.
 *
 */
public class DatabaseDevicesCtrBO extends ASEBaseContainer2 {

	/**
	 * This constructor registers no container SO. The other two constructors do, so a caller using
	 * this one has to supply it.
	 */
	public DatabaseDevicesCtrBO(String name, ASEBaseContainer2 parent) {
		super(name, parent);
	}

	public DatabaseDevicesCtrBO(ServerBO parent) {
		super(ASEUtils.getString("DNAME_DATABASEDEVICES"), parent); //$NON-NLS-1$
		setCtrSO(new DatabaseDevicesCtrSO(parent.getConnection()));
	}

	//SDC local database devices, the parent is the SDCInstanceBO
	public DatabaseDevicesCtrBO(SDCInstanceBO parent) {
		super(ASEUtils.getString("DNAME_SDC_LOCAL_DB_DEVICES"), parent);
		// SDC local devices are scoped by the instance's server name. The server-wide constructor
		// passes only the connection.
		setCtrSO(new DatabaseDevicesCtrSO(parent.getConnection(),
				parent.getConnection().getServerName()));
	}

	/*
	 * @see ASEBaseContainer.getHeadings
	 */
	public ASEBaseHeader[] getHeadings() {
		//Heading names
		ASEBaseHeader dnBH = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), //$NON-NLS-1$
				0, 170);
		ASEBaseHeader sizeBH = new ASEBaseHeader(
				ASEUtils.getString("DISP_SIZE_MB_TEXT"), //$NON-NLS-1$
				1, 80, ASEBaseHeader.NUMBER);
		ASEBaseHeader unSizeBH = new ASEBaseHeader(ASEUtils
				.getString("DISP_UNUSED_MB_TEXT"), //$NON-NLS-1$
				2, 80, ASEBaseHeader.NUMBER);
		ASEBaseHeader pnBH = new ASEBaseHeader(ASEUtils.getString("DISP_PHYSICAL_NAME_TEXT"), //$NON-NLS-1$
				3, 280);

		// The column indexes 0 to 3 follow the array order. Only the two size columns pass the
		// extra trailing argument.
		return new ASEBaseHeader[] { dnBH, sizeBH, unSizeBH, pnBH };
	}

	public int getAttributes() {
		return -5;
	}

	/**
	 * Gets database device business objects, always sorted by field 1.
	 */
	public Vector getDatabaseDeviceItems(int sortIndex, Object[] params) throws Exception {
		// getItems calls this, so an override changes which devices appear ahead of the in-memory
		// devices container.
		return super.getItems(1, params);
	}

	/**
	 * Open and get the items for this container
	 *
	 *
	 * @param sortIndex
	 *            the sort field passed by the viewer
	 * @param params
	 *            the open parameters
	 * @return A vector of business objects representing this container's sub
	 *         items.
	 */
	public Vector getItems(int sortIndex, Object[] params) throws Exception {
		// Devices come first and the in-memory container is appended last. The sort end index is
		// the device count, so sorting never moves the container. For example, 3 devices plus the
		// container give 4 items with a sort end index of 3.
		Vector ddbos = getDatabaseDeviceItems(sortIndex, params);
		Vector items = new Vector();
		items.addAll(ddbos);
		if (getConnection().isIMDBApplicable()) {
			IMDatabaseDevicesCtrBO imddBO = new IMDatabaseDevicesCtrBO(this);
			items.addElement(imddBO);
		}
		//setSortEndIndex to skip container sort
		setSortEndIndex(ddbos.size());
		return items;
	}

	/**
	 * Gets the database device business object for the passed in database
	 * device simple object
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so) {
		return new DatabaseDeviceBO((DatabaseDeviceSO) so, this);
	}

	/*
	 * @see ASEBaseGOBO.getCreationMenuItems
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		//Get database device type information
		String deviceType = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE"); //$NON-NLS-1$
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE"); //$NON-NLS-1$
		// An SDCInstanceBO parent switches to the SDC local label and hint. The same check appears
		// in getCreationButtons and onCommand, and all three must stay in step.
		if (getParent() instanceof SDCInstanceBO) {
			deviceType = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL"); //$NON-NLS-1$
			hintText = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE_SDC_LOCAL"); //$NON-NLS-1$
		}

		// Command 3063 ties this menu item to the toolbar button and to the case in onCommand.
		ASEMenuItem newDatabaseDevice = new ASEMenuItem(
				3063, deviceType, hintText,
				Support.getMnemonic("CREATION_MNEM_NEW_DATABASE_DEVICE"), //$NON-NLS-1$
				DatabaseDeviceBO.DATABASE_DEVICE_ICON);

		return new ASEMenuItem[] { newDatabaseDevice };
	}

	/*
	 * @see ASEBaseGOBO.getCreationButtons
	 */
	public ASEToolBarButton[] getCreationButtons() {
		String deviceType = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE"); //$NON-NLS-1$
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE"); //$NON-NLS-1$
		if (getParent() instanceof SDCInstanceBO) {
			deviceType = ASEUtils.getString("MSG_DATABASE_DEVICE_TYPE_SDC_LOCAL"); //$NON-NLS-1$
			hintText = ASEUtils.getString("CREATION_HINT_NEW_DATABASE_DEVICE_SDC_LOCAL"); //$NON-NLS-1$
		}
		return new ASEToolBarButton[] { new ASEToolBarButton(
				3063,
				DatabaseDeviceBO.NEW_DATABASE_DEVICE_ICON,
				deviceType, hintText) };
	}

	/**
	 * Called when a menu or a button is clicked.
	 *
	 * @param frame
	 *            the parent frame
	 * @param cmdId
	 *            the command ID
	 * @param items
	 *            the list of selected items
	 * @param itemIndex
	 *            the index of the item selected from the list
	 */
	public void onCommand(JFrame frame, int cmdId, Enumeration items, int itemIndex) {
		switch (cmdId) {
		case 3063:
			String title = ASEUtils.getString("MSG_ADD_DATABASEDEVICE"); //$NON-NLS-1$
			// A server-wide device gets an empty server name. An SDC local device is bound to the
			// instance's server name, as in the SDC constructor.
			DatabaseDeviceSO dsSO = new DatabaseDeviceSO(getConnection(), "");
			if (getParent() instanceof SDCInstanceBO) {
				title = ASEUtils.getString("MSG_ADD_PRIVATE_DATABASEDEVICE"); //$NON-NLS-1$
				dsSO = new DatabaseDeviceSO(getConnection(), getConnection()
						.getServerName());
			}
			ASEBaseDialog2.showDialog(frame,
					new DatabaseDeviceWizard(dsSO, this, title));
			break;
		default:
			super.onCommand(frame, cmdId, items, itemIndex);
		}
	}
}
