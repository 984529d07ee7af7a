package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.DumpDeviceWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.aseplugin.so.DumpDevicesCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class is the business object of 'DumpDevices' container.
 * 
 * It will have all the dump devices as children.
 * 
 */
public class DumpDevicesCtrBO extends ASEBaseContainer2 {
	// Column constants
	protected static final int DEVICE_NAME = 0;

	/**
	 * These are the field indexes the headings use for each column.
	 */
	protected static final int DEVICE_TYPE = 1;

	protected static final int DEVICE_CAPACITY = 2;

	protected static final int DEVICE_PHYNAME = 3;

	public DumpDevicesCtrBO(ServerBO parent) {
		super(ASEUtils.getString("DNAME_DUMPDEVICES"), parent); //$NON-NLS-1$
		setCtrSO(new DumpDevicesCtrSO(getConnection()));
	}

	/*
	 * @see ASEBaseContainer.getHeadings
	 */
	public ASEBaseHeader[] getHeadings() {
		//HEADING NAMES
		ASEBaseHeader nBH = new ASEBaseHeader(
				ASEUtils.getString("DISP_NAME_TEXT"), //$NON-NLS-1$
				DEVICE_NAME, 170);
		ASEBaseHeader tBH = new ASEBaseHeader(
				ASEUtils.getString("DISP_TYPE_TEXT"), //$NON-NLS-1$
				DEVICE_TYPE, 130);
		ASEBaseHeader cBH = new ASEBaseHeader(ASEUtils
				.getString("DISP_CAPACITY_TEXT"), //$NON-NLS-1$
				DEVICE_CAPACITY, 80, ASEBaseHeader.NUMBER);
		ASEBaseHeader pBH = new ASEBaseHeader(ASEUtils
				.getString("DISP_PHYSICAL_NAME_TEXT"), //$NON-NLS-1$
				DEVICE_PHYNAME, 180);

		return new ASEBaseHeader[] { nBH, tBH, cBH, pBH };
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO so) {
		return new DumpDeviceBO((DumpDeviceSO) so, this);
	}

	/*
	 * @see ASEBaseGOBO.getCreationMenuItems
	 */
	public ASEMenuItem[] getCreationMenuItems() {
		//Get dump device type information
		String deviceType = ASEUtils.getString("MSG_DUMP_DEVICE_TYPE"); //$NON-NLS-1$
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_DUMP_DEVICE"); //$NON-NLS-1$
		// Command 3064 links this menu item, the toolbar button and the case in onCommand.
		ASEMenuItem newDevice = new ASEMenuItem(
				3064, deviceType, hintText,
				Support.getMnemonic("CREATION_MNEM_NEW_DUMP_DEVICE"), //$NON-NLS-1$
				DumpDeviceBO.DUMP_DEVICE_ICON);

		return new ASEMenuItem[] { newDevice };
	}

	/*
	 * @see ASEBaseGOBO.getCreationButtons
	 */
	public ASEToolBarButton[] getCreationButtons() {
		return new ASEToolBarButton[] { new ASEToolBarButton(
				3064,
				DumpDeviceBO.NEW_DUMP_DEVICE_ICON,
				ASEUtils.getString("MSG_DUMP_DEVICE_TYPE"), //$NON-NLS-1$
				ASEUtils.getString("CREATION_HINT_NEW_DUMP_DEVICE")) }; //$NON-NLS-1$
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
		case 3064:

			// A new dump device SO starts with only the connection; the wizard receives this
			// container as its parent.
			DumpDeviceSO dSO = new DumpDeviceSO(getConnection());
			ASEBaseDialog2.showDialog(frame, new DumpDeviceWizard(dSO, this));
			break;
		}

	}
}
