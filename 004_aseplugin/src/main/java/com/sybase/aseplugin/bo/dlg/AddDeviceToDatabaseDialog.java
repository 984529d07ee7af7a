package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Map;
import java.util.Vector;

import javax.swing.JTable;

/**
 * this is the device & dialogs required to access the Add Device to Database
 * dialog. This dialog allows the user to select a device(s) form an existing
 * list and choose their size. The size cannot exceed the devices unallocated
 * surface area.
 * <p>
 * To access this dialog please instantiate this class
 */
public class AddDeviceToDatabaseDialog extends ASEDialogController {

    /**
     * this constructor creates and shows a add device to database dialog.
     * After it has been OK'd this dialog will add the device to the passed JTable
     * and tell the tables listeners.
     *
     * @param dialogSupport the dialogs support
     * @param databaseSO the SO of the database to which we are adding the device
     * @param deviceSOs the vector of all the devices that exist for this server
     * @param tableModel the table model to which to add the device instance when OK'd
     * @param table the table instance using the above model
     * @param propPage true if called from an instance of the database
     *        property page. change the OK action response message is this case
     */
    public AddDeviceToDatabaseDialog(SCDialogSupport dialogSupport, DatabaseSO databaseSO, Vector deviceSOs, JLabelTableModel tableModel,JTable table, boolean propPage, Map initDBSizeMap, Vector ignoreDevList) {

        // Shows the dialog at once, with the default title from showDialog(SCDialogSupport).
        // initDBSizeMap maps device names to size strings that are added back to free space. The
        // page appends physical names to ignoreDevList, and the caller sees these because the same
        // Vector is kept.
        super(dialogSupport, new SCPageController[] {
			new AddDeviceToDatabaseDialogPage(dialogSupport, databaseSO,deviceSOs, tableModel,table, propPage, initDBSizeMap, ignoreDevList)
		});
		
        showDialog(dialogSupport);
    }
    /**
     * this constructor creates and shows a add device to database dialog.
     * After it has been OK'd this dialog will add the device to the passed JTable
     * and tell the tables listeners.
     *
     * @param dialogSupport the dialogs support
     * @param title the dialog title
     * @param databaseSO the SO of the database to which we are adding the device
     * @param deviceSOs the vector of all the devices that exist for this server
     * @param tableModel the table model to which to add the device instance when OK'd
     * @param table the table instance using the above model
     * @param propPage true if called from an instance of the database
     *        property page. change the OK action response message is this case
     */
    public AddDeviceToDatabaseDialog(SCDialogSupport dialogSupport, String title, DatabaseSO databaseSO, Vector deviceSOs, JLabelTableModel tableModel,JTable table, boolean propPage, Map initDBSizeMap,Vector ignoreDevList) {

        // Same as the other constructor, but uses the given title.
        super(dialogSupport, new SCPageController[] {
			new AddDeviceToDatabaseDialogPage(dialogSupport, databaseSO,deviceSOs, tableModel,table, propPage, initDBSizeMap, ignoreDevList)
		});
		
        showDialog(dialogSupport,title);
    }
    public boolean showDialog(SCDialogSupport dsc) {
        return showDialog(dsc, ASEUtils.getString("MSG_DEVICE_SIZE"));
    }

    /**
     * The dialog is modal and resizable. The return value is whatever render() reports.
     */
    public boolean showDialog(SCDialogSupport dsc, String title) {
        dsc.setDialogController(this);
        dsc.setTitle(title);
        dsc.setResizable(true);
        dsc.setModal(true);
        return dsc.render();
    }
}
