package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * Dialog for database device lookup Object-Oriented Layer.
 */
class DatabaseDeviceLookupDialog extends ASEDialogController {

    /**
     * Building this object shows the dialog right away. Because it is modal, the constructor
     * returns only after the dialog closes, and the render result is discarded.
     */
    public DatabaseDeviceLookupDialog(SCDialogSupport dlgSupport,
                                   ASAMultiListTableModel model,
                                   int maxDevNo, int suggestedDevNo) {
        super (dlgSupport,
               new SCPageController[] {
                   new DatabaseDeviceLookupDialogBOPage(dlgSupport, model,
                                                        maxDevNo, suggestedDevNo)
               });
    
        showDialog(dlgSupport);
    }
    

    /**
     * This registers the object as the dialog controller before rendering, so the standard buttons
     * report to it. Returns the value of render().
     */
    public boolean showDialog(SCDialogSupport dlgSupport) {
        // Make this dialog the controller for the dialog support
        dlgSupport.setDialogController(this);
        // Allow the user to resize the dialog
        dlgSupport.setResizable(true);
        // Render the standard buttons
        dlgSupport.setStandardButtons(true);
        // Don't render the help button
        dlgSupport.setHelpButton(false);
    
        // Set the dialog's title
        dlgSupport.setTitle(
            MessageText.getString( "DEVICE_NUMBER_LOOKUP_DLG_TITLE" ) );
    
        // Make the dialog modal
        dlgSupport.setModal(true);
    
        // Render the dialog
        return dlgSupport.render();
    }

}
