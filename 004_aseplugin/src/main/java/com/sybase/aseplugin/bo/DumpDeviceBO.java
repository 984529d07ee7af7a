package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.DumpDeviceProperties;
import com.sybase.aseplugin.so.DumpDeviceSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class is the DumpDeviceBO.
 * It represents an actual dump device node in the database tree under container
 * 'dumpdevices'. Its parent is DumpDevicesCtrBO which has all dump device
 * objects as children.
 *
 */
public class DumpDeviceBO extends ASEBaseItem2 {

	/**
	 * These icons are shared by all dump devices and by DumpDevicesCtrBO's menu item and button.
	 */
	public static ImageIcon DUMP_DEVICE_ICON = new ImageIcon(ASEImages
			.getDeviceSmallImage());

	public static ImageIcon NEW_DUMP_DEVICE_ICON = new ImageIcon(ASEImages
			.getNewDeviceImage());

	private static final int CMD_ARCHIVE_DATABASE = 3001;
	/**
	 * DumpDeviceBO constructor.
	 *
	 * @param sbso
	 *            the value of the new dump device simple business object.
	 * @param parent
	 *            the value of the parent of this business object.
	 */
	public DumpDeviceBO(DumpDeviceSO sbso, ASEBaseContainer2 parent) {
		super(sbso, parent, DUMP_DEVICE_ICON);
	}

	/*
	 * @see com.sybase.central.SCGOBO.getPropertiesDialog()
	 */
	@Override
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new DumpDeviceProperties((DumpDeviceSO) getSO(), getParent());
	}

    /* (non-Javadoc)
     * @see com.sybase.central.SCBaseGOBO#getContextMenu()
     */
    @Override
    public SCMenu getContextMenu() {
        // The menu is rebuilt on every call, so the archive entry follows the current device type
        // and connection.
        _contextMenu = new ASEMenu();  // GUI: context menu
        _contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
        _contextMenu.addItem(new ASEMenuItem()); // GUI: context menu separator
        _contextMenu.addItem(getDeleteMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
     
        DumpDeviceSO aSO = (DumpDeviceSO)getSO();
        // Archiving is offered only when the type string is exactly "Disk Dump Device" and archive
        // databases apply. A separator sits before the entry.
        if(aSO.getDeviceType().equals("Disk Dump Device") && 
        		aSO.getConnection().isArchiveDBApplicable()){
        	//Add Archive database context menu
	        _contextMenu.addItem(new ASEMenuItem());
	        ASEMenuItem archiveMI = new ASEMenuItem(CMD_ARCHIVE_DATABASE,
					ASEUtils
					.getString("CONTEXT_MENU_ARCHIVE_TEXT"),   	//$NON-NLS-1$
					ASEUtils
					.getString("CONTEXT_MENU_ARCHIVE_HINT"), //$NON-NLS-1$
					Support
					.getMnemonic("ARCHIVE_MNEM")); 			//$NON-NLS-1$

	        _contextMenu.addItem(archiveMI);
        }  
        return _contextMenu;
    }
 
	/**
	 * Called when a menu or a button is clicked.
	 *
	 * @param frame
	 *            parent frame
	 * @param cmdId
	 *            command ID
	 * @param items
	 *            list of selected items
	 * @param itemIndex
	 *            current selected item index
	 */
	public void onCommand(JFrame frame, int cmdId, Enumeration items, int itemIndex) {
    	if (cmdId == CMD_ARCHIVE_DATABASE) {
			ArrayList objectList = new ArrayList();
			// When batching is allowed, every selected item is archived; otherwise only this
			// device is.
			if (isOkToBatch(cmdId)) {
				objectList = Support.enumToArrayList(items);
			} else {
				objectList.add(this);
			}
			ItemsConfirmDialog dialog = new ItemsConfirmDialog(Support.createDialogSupport(frame),
					ASEUtils
							.getString("TITLE_CONFIRM_ARCHIVE_DEVICE"),
					ASEUtils
							.getString("LABC_CONFIRM_ARCHIVE_DEVICE"),
					"HELP_DATABASE_DLG_CONFIRM_CHECKPOINT_1252", this,
					cmdId, objectList);
			dialog.start(this);
    	}else {
    		super.onCommand(frame, cmdId, items, itemIndex);
    	}
    }

	
	/* (non-Javadoc)
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#confirmExecution(java.util.ArrayList, int)
	 */
	public boolean confirmExecution(ArrayList objectList, int cmdId) {
		// This returns false only when marking or refreshing throws an SQLException. Commands
		// other than the two handled here return true.
		boolean rt = true;
		if (cmdId == 106) {
			rt = super.deleteObjects(objectList);
		}else if (cmdId == CMD_ARCHIVE_DATABASE){
			Support.getViewerSupport().startWait();	
            try{
            	// Every entry must be a DumpDeviceBO. If marking fails partway, the devices before
            	// it stay marked and the refresh is skipped.
            	for (int i = 0; i < objectList.size(); i++) {
            		DumpDeviceSO deviceSO = (DumpDeviceSO) ((DumpDeviceBO)objectList.get(i)).getSO();
            		deviceSO.markArchive();
            	}
                //reopen current container
                DumpDevicesCtrBO tempCtrBO = (DumpDevicesCtrBO) getParent();      
                tempCtrBO.refresh();
    		}catch (SQLException e){
    			Support.showDetailsError(getConnection(), this.getClass(), e
						.getMessage(), e);
    			rt = false;
    		}
    		Support.getViewerSupport().endWait();	
		}
		return rt;
	}
}
