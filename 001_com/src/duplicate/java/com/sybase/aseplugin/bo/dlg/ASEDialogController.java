package com.sybase.aseplugin.bo.dlg;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JDialog;

/**
 * Default dialog controller implementation for ASE.
 */
public class ASEDialogController extends ASEBaseDialogController {
    /**
     * Construct a default dialog controller with the given dialog
     * support and controllers.
     *
     * @param  dialogSupport the support for the dialog.
     * @param  pageControllers an array of page controllers associated
     *         with the dialog.
     */
    public ASEDialogController(
        SCDialogSupport dialogSupport, SCPageController[] pageControllers) {
        // Starts on the first page controller, index 0.
        super(dialogSupport, pageControllers, 0);
    }

    /**
     * Construct a default dialog controller with the given dialog
     * support and controllers.
     *
     * @param  dialogSupport the support for the dialog.
     * @param  pageControllers an array of page controllers associated
     *         with the dialog.
     * @param  initPageControllerIndex the index of the page controller
     *         to initialize at start up.
     */
    public ASEDialogController(
        SCDialogSupport dialogSupport,
        SCPageController[] pageControllers,
        int initPageControllerIndex) {

        super(dialogSupport, pageControllers, initPageControllerIndex);
    }

    /**
     * Package-private, so only pages and dialogs in this package use it.
     */
    JDialog getJDialog() {
        return _dialogSupport.getJDialog();
    }
}
