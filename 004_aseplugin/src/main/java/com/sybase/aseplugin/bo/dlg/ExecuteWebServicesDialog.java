/*
 * Wraps a single ExecuteWebServicesDialogBOPage in a non-modal dialog. getDialog builds the
 * SCDialogSupport, creates the controller with the prompt, column labels, row data and web service
 * object, and then sets the title, resizing and standard buttons. render shows the dialog, and
 * getSelected passes the page's table selection back to the caller.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

/**
 * ExecuteWebServicesDialog.java.
 *
 */
public class ExecuteWebServicesDialog extends ASEDialogController {
    private ExecuteWebServicesDialogBOPage _page;

    /** Creates and configures a new (non-modal) ExecuteWebServicesDialog */
    public static ExecuteWebServicesDialog getDialog(Container parent, String titleName,
                String promptText, Vector columnLabels, Vector colData, WebServicesSO so) {
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        ExecuteWebServicesDialog dlg = new ExecuteWebServicesDialog(dlgSupport,
            promptText, columnLabels, colData, so);
        // The controller must be registered with the support object before the title and button
        // settings are applied and before render is called.
        dlgSupport.setDialogController(dlg);
        dlgSupport.setTitle(titleName);
        dlgSupport.setResizable(true);
        dlgSupport.setStandardButtons(true);
        dlgSupport.setModal(false);

        return dlg;
    }

     /** Creates a new instance of ExecuteWebServicesDialog */
    public ExecuteWebServicesDialog(SCDialogSupport dlgSupport, String prompt,
                                Vector columnLabels, Vector rowData, WebServicesSO so) {
        // The page needs this controller as its parent, so it can only be built after super
        // returns; the single page slot is filled just below.
        super(dlgSupport, new SCPageController[1]);

        _page = new ExecuteWebServicesDialogBOPage(dlgSupport, this, prompt, columnLabels, rowData, so);
        _pageControllers[0] = _page;
    }

    /**
     * Render the dialog.
     */
    public boolean render() {
        // render the dialog
        return _dialogSupport.render();
    }

    /**
     * The page's table allows only single selection, so the returned array holds at most one row
     * index.
     */
    public int[] getSelected() {
        return _page.getSelected();
    }
}
