/*
 * Presents a table of rows in a modal, resizable dialog and reports which rows the user picked.
 * getDialog creates the dialog support for the given container and configures it, but does not
 * render it. The caller calls render, then getSelected, which returns the selected row indices
 * from the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class AddObjectDialog extends ASEDialogController {

    private AddObjectDialogBOPage _page;

    /**
     * Returns the configured but not yet shown dialog; the title is applied here, while the
     * message, headings, rows and help ID go to the page.
     */
    public static AddObjectDialog getDialog( Container view,
                                             String title,
                                             String message,
                                             Vector tableHeading,
                                             Vector tableData,
                                             String helpID ) {
        SCDialogSupport dlgSupport = Support.createDialogSupport( view );
        AddObjectDialog dialog = new AddObjectDialog( dlgSupport,
                                                      message,
                                                      tableHeading,
                                                      tableData,
                                                      helpID );
        dlgSupport.setDialogController( dialog );
        dlgSupport.setTitle( title );
        dlgSupport.setResizable( true );
        dlgSupport.setModal( true );
        return dialog;
    }

    public AddObjectDialog( SCDialogSupport dialogSupport,
                            String message,
                            Vector tableHeading,
                            Vector tableData,
                            String helpID ) {
        // Slot 0 of the one-element controller array is filled with the page right after
        // construction.
        super( dialogSupport, new SCPageController[1] );
        this._page =
                new AddObjectDialogBOPage( dialogSupport,
                                           this,
                                           message,
                                           tableHeading,
                                           tableData,
                                           helpID );
        this._pageControllers[0] = this._page;
    }

    /**
     * Returns whatever SCDialogSupport.render reports.
     */
    public boolean render() {
        return _dialogSupport.render();
    }

    public int[] getSelected() {
        return _page.getSelected();
    }
}
