package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.util.Vector;

import javax.swing.JTable;

/**
 * <P>
 * This class is a wrapper on the SQL Central dialog management API.
 * It allows for synchronous use of a dialog without knowledge about
 * the page controller interaction.</P>
 */
public class AddDeviceToDatabaseDialog
    extends ASEDialogController {

    /**
     * Constructs a new <code>AddDeviceToDatabaseDialog</code> object
     * and shows it.
     *
     * @param     dialogSupport the dialog support.
     * @param     so the database.
     * @param     vDeviceSOs the devices to choose from.
     * @param     tableModel the model of the device table to add to.
     * @param     table the device table to add to.
     * @param     blnPropertyPage whether called from a property page.
     */
    public AddDeviceToDatabaseDialog(
        SCDialogSupport dialogSupport, DatabaseSO so,
        Vector vDeviceSOs, JLabelTableModel tableModel, JTable table, boolean blnPropertyPage) {
        // Create the AddDeviceToDatabaseDialogBOPage page.
        super(dialogSupport, new SCPageController[]{new AddDeviceToDatabaseDialogBOPage(
            dialogSupport, so, vDeviceSOs, tableModel, table, blnPropertyPage)});
        // Constructing the object shows the dialog right away.
        showDialog(dialogSupport);
    }

    /**
     * Shows the dialog.
     *
     * @return    true if dialog is accepted; false if cancelled.
     */
    public boolean showDialog(SCDialogSupport dialogSupport) {

    	// The controller is attached before render so the page callbacks reach it while the dialog
    	// is shown.
    	dialogSupport.setDialogController(this);
    	dialogSupport.setTitle(MessageText.getString("MSG_DEVICE_SIZE"));
    	dialogSupport.setResizable(true);
    	dialogSupport.setModal(true);
        return dialogSupport.render();
    }
}
