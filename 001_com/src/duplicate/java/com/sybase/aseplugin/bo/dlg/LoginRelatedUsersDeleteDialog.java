/*
 * Opens a modal dialog, titled with the login's name, that lists the users and aliases tied to a
 * login and returns whether render() reported it as accepted. The controller's one page receives
 * the error message and the table rows, and that page's onOk performs the drops.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoginRelatedUsersDeleteDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.util.Vector;

public class LoginRelatedUsersDeleteDialog extends ASEDialogController {

    public static boolean showDialog(Container container, LoginSO loginSO, String errorMessage, Vector tableVec) {
	SCDialogSupport scdialogsupport = Support.createDialogSupport(container);
	scdialogsupport.setDialogController(new LoginRelatedUsersDeleteDialog(scdialogsupport, loginSO, errorMessage, tableVec));
	// The title text is formatted with the login name as its argument.
	scdialogsupport.setTitle(new MessageText(MessageText.getString("TITLE_LOGIN_DELETE"), loginSO.getName()).toString());
	scdialogsupport.setResizable(true);
	scdialogsupport.setModal(true);
	return scdialogsupport.render();
    }

    public LoginRelatedUsersDeleteDialog(SCDialogSupport sCDialogSupport, LoginSO loginSO, String errorMessage, Vector tableVec) {
	super(sCDialogSupport, new SCPageController[1]);
	_pageControllers[0] = new LoginRelatedUsersDeleteDialogBOPage(sCDialogSupport, new LoginRelatedUsersDeleteDlgGOPage(), loginSO, errorMessage, tableVec);
    }

}
