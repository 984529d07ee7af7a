/*
 * Builds a modal, resizable dialog, titled with the error message text, around one page that lists
 * a login's active processes. getDialog only configures the dialog with the help button turned
 * off; the caller must call render to display it.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

public class LoginProcessesDialog extends ASEDialogController
{
    public static LoginProcessesDialog getDialog(Container c, LoginSO loginSO)
    {
        SCDialogSupport ds = Support.createDialogSupport(c);
        LoginProcessesDialog dlg = new LoginProcessesDialog(ds, loginSO);
        ds.setDialogController(dlg);
        ds.setTitle(ASEUtils.getString("MSG_ERROR"));
        ds.setResizable(true);
        ds.setModal(true);
        ds.setHelpButton(false);
        return dlg;
    }

    public boolean render()
    {
        return _dialogSupport.render();
    }

    /**
     * Private, so getDialog is the only way to obtain the dialog with its support already
     * configured.
     */
    private LoginProcessesDialog(SCDialogSupport ds, LoginSO loginSO)
    {
        super(ds, new SCPageController[1]);
        _page = new LoginProcessesDialogDialogPage(ds, loginSO);
        _pageControllers[0] = _page;
    }

    private LoginProcessesDialogDialogPage _page;
}
