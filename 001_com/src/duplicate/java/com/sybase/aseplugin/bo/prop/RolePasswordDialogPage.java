/*
 * Builds a resizable modal dialog that asks for a new role password and reports how it was closed.
 * The controller owns one page, RolePasswordDialogBOPage, which validates the input and calls back
 * onOk. Callers read getCloseState and getNewPassword on the returned controller after showDialog
 * returns.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

class RolePasswordDialogPage
    extends ASEDialogController
{
    // close states
    public final static int DLG_OK = 1;

    public final static int DLG_CANCEL = 0;

    /**
     * Starts as DLG_CANCEL, so a dialog closed by any path that skips onOk reads as cancelled.
     */
    private int _closeState = DLG_CANCEL;

    private RolePasswordDialogBOPage _dlgPage;

    private int _buttonID = -1;

    private boolean _state;

    private SCDialogSupport _dlgLocal;

    public RolePasswordDialogPage(SCDialogSupport dialogSupport)
    {
        // The page array is passed in with one empty slot and filled after super returns, because
        // the page needs this controller as its parent.
        super(dialogSupport, new SCPageController[1], 0);
        _dlgLocal = dialogSupport;
        _pageControllers[0] = new RolePasswordDialogBOPage(this, _dlgLocal);
        _dlgPage = (RolePasswordDialogBOPage) _pageControllers[0];
    }

    public static RolePasswordDialogPage showDialog(
        SCDialogSupport dialogSupport)
    {
        // Create the dialog's controller.
        RolePasswordDialogPage dlg = new RolePasswordDialogPage(dialogSupport);

        // Create and setup the dialog.
        dialogSupport.setDialogController(dlg);
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        dialogSupport.setTitle(MessageText
            .getString("CONTEXT_ROLE_CHANGE_PASSWORD"));
        dialogSupport.render();
        return dlg;
    }

    public boolean onOk()
    {
        // The state is recorded before closeDialog, so it is already set when the caller reads it.
        _closeState = DLG_OK;
        _dlgLocal.closeDialog(true);
        return true;
    }

    public boolean onCancel()
    {
        _closeState = DLG_CANCEL;
        _dlgLocal.closeDialog(true);
        return true;
    }

    public String getNewPassword()
    {
        return _dlgPage.getNewPassword();
    }

    public int getCloseState()
    {
        return _closeState;
    }

    /**
     * Forwards to the page, which maps DLG_OK to the OK button and DLG_CANCEL to the cancel
     * button.
     */
    public void enableButton(int btnType, boolean state)
    {
        if (_dlgPage != null)
        {
            _dlgPage.enableButton(btnType, state);
        }
        else
        {
            _buttonID = btnType;
            _state = state;
        }
    }
}
