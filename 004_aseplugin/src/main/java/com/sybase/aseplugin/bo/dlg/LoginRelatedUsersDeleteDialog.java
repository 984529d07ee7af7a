/*
 * Shows a modal, resizable confirmation dialog before a login is deleted, titled with the login
 * name. Its single page shows resMsg and the user and alias rows passed in tableItemsList;
 * showDialog returns whatever render returns.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoginRelatedUsersDeleteDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class LoginRelatedUsersDeleteDialog extends ASEDialogController
{
    public static boolean showDialog(Container parent, LoginSO loginSO,
            String resMsg, Vector tableItemsList)
    {
        SCDialogSupport sds = Support.createDialogSupport(parent);
        sds.setDialogController(new LoginRelatedUsersDeleteDialog(sds, loginSO,
                resMsg, tableItemsList));

        sds.setTitle(new ASEMessageText(ASEUtils
                .getString("TITLE_LOGIN_DELETE"), loginSO.getName()).toString());
        sds.setResizable(true);
        sds.setModal(true);
        return sds.render();
    }

    /**
     * The same vector is handed to the page, which both displays its rows and, on OK, drops the
     * entry behind each one.
     */
    public LoginRelatedUsersDeleteDialog(SCDialogSupport sds, LoginSO loginSO,
            String resMsg, Vector tableItemsList)
    {
        super(sds, new SCPageController[1]);
        _pageControllers[0] = new LoginRelatedUsersDeleteDialogBOPage(sds,
                new LoginRelatedUsersDeleteDlgGOPage(), loginSO, resMsg,
                tableItemsList);
    }
}
