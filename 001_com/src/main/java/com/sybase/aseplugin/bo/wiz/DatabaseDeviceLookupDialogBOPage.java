/*
 * Fills the device-number lookup page: it binds the supplied table model to the page's multi-list,
 * marks the first column as holding icon-and-text cells, and shows the maximum and suggested
 * device numbers as label text.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAMultiListTableModel;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.DatabaseDeviceLookupDlgGOPage;
import com.sybase.central.SCDialogSupport;

/**
 * Corresponding Object-Oriented Layer Page.
 */
class DatabaseDeviceLookupDialogBOPage extends ASEPageController {
    
    public DatabaseDeviceLookupDialogBOPage(SCDialogSupport dlgSupport,
                                         ASAMultiListTableModel model,
                                         int maxDevNo, int suggestedDevNo) {
        super(dlgSupport, new DatabaseDeviceLookupDlgGOPage());

        // The cast expects getJPanel to return the page panel handed to the superclass constructor
        // above.
        DatabaseDeviceLookupDlgGOPage devNoPage = (DatabaseDeviceLookupDlgGOPage)getJPanel();

        devNoPage.devNoMultiList.setModel(model);
        devNoPage.devNoMultiList.setColumnHasIconTextData(0, true);

        // Appending an empty string turns the int into its decimal text, so 10 becomes "10".
        String text = maxDevNo + ""; //$NON-NLS-1$
        devNoPage.maxDevNoTextLabel.setText(text);
        text = suggestedDevNo + ""; //$NON-NLS-1$
        devNoPage.suggestedDevNoTextLabel.setText(text);
    } 
}
