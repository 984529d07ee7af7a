/*
 * Modal, resizable password-change dialog with one page: getDialog builds and wires it, render
 * shows it, and the getters then read the current and new passwords from that page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * A dialog encapsulates the change password operation.
 */
class ChangePasswordDialog extends ASEDialogController {
    private ChangePasswordDialogBOPage _page;

    /**
     * The controller is registered with its dialog support before title and flags are set; callers
     * still have to call render to show it.
     */
    public static ChangePasswordDialog getDialog(Container parent, String title, int minLoginPasswordLength) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        ChangePasswordDialog dlg = new ChangePasswordDialog(dialogSupport, minLoginPasswordLength);
        dialogSupport.setDialogController(dlg);

        dialogSupport.setTitle(title);
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);

        return dlg;
    }

    /**
     * The base class receives a one-slot page array, filled with the password page right after.
     */
    public ChangePasswordDialog(SCDialogSupport dialogSupport, int minLoginPasswordLength) {
        super(dialogSupport, new SCPageController[1]);
        _page = new ChangePasswordDialogBOPage(dialogSupport, minLoginPasswordLength);
        _pageControllers[0] = _page;
    }

    public void releaseResources() {
        super.releaseResources();
    }

    public boolean render() {
        return _dialogSupport.render();
    }

    public String getOrigPassword() {
        return _page.getOrigPassword();
    }

    public String getLoginPassword() {
        return _page.getLoginPassword();
    }
}
