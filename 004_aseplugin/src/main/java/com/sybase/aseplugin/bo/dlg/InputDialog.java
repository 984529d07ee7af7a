/*
 * Modal single-line prompt dialog. getDialog builds the SCDialogSupport, creates the controller
 * with the prompt and help ID, and applies title, resizing and modality. After render returns,
 * getInput reads the text typed into the page.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * InputDialog.java.
 *
 */
public class InputDialog extends ASEDialogController {
    private InputDialogBOPage _page;

    /** Creates and configures a new (modal) InputDialog */
    public static InputDialog getDialog(Container parent, String titleName,
                                        String promptText, String helpID ) {
        SCDialogSupport dlgSupport = Support.createDialogSupport(parent);
        InputDialog dlg = new InputDialog(dlgSupport, promptText, helpID);
        dlgSupport.setDialogController(dlg);
        dlgSupport.setTitle(titleName);
        dlgSupport.setResizable(true);
        // Modal, so render blocks until the user closes the dialog, and getInput can be read right
        // after it.
        dlgSupport.setModal(true);

        return dlg;
    }

     /** Creates a new instance of InputDialog */
    public InputDialog(SCDialogSupport dlgSupport, String prompt, String helpID) {
        super(dlgSupport, new SCPageController[1]);

        _page = new InputDialogBOPage(dlgSupport, this, prompt, helpID);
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
     * Returns the page's text with leading and trailing whitespace removed.
     */
    public String getInput() {
        return _page.getInput();
    }
}
