/*
 * Page behind the delete-login dialog: it shows the error text, fills the list with one row per
 * related entry, and on OK drops each entry and then the login itself. Each row is a Vector of
 * ASAIconTextData; column 2 chooses the kind of drop and columns 0 and 1 supply the names.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoginRelatedUsersDeleteDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;
import java.util.Vector;

class LoginRelatedUsersDeleteDialogBOPage extends ASEPageController {

    private LoginSO _loginSO;

    /**
     * The same row Vectors are given to the list in the constructor and read again in onOk, so
     * their column order must match in both places.
     */
    Vector _tableItemsList;

    private LoginRelatedUsersDeleteDlgGOPage _go;

    public LoginRelatedUsersDeleteDialogBOPage(SCDialogSupport sCDialogSupport, LoginRelatedUsersDeleteDlgGOPage go, LoginSO aseLogin,
	    String errMsg, Vector tableItems) {
	super(sCDialogSupport, go);
	_go = go;
	_loginSO = aseLogin;
	_tableItemsList = tableItems;
	_go.errorMsgMultiLineLabel.setText(errMsg);
	_go.deleteUsersMultiLineLabel.setText(new MessageText(MessageText.getString("LABC_LOGIN_USERS_DELETE"), aseLogin.getName())
		.toString());
	for (int i = 0; i < tableItems.size(); i++) {
	    _go.usersMultiList.addRow((Vector) tableItems.elementAt(i));
	}

    }

    public String getHelpID() {
	return "HELP_LOGIN_DLG_DELETE_LOGIN_1252";
    }

    public boolean onOk() {
	try {

	    // drop each related user or alias
	    for (int i = 0; i < _tableItemsList.size(); i++) {
		Vector vtemp = (Vector) _tableItemsList.elementAt(i);
		// A row whose column 2 reads as the MSG_DIRECT text is dropped with columns 0 and 1; every
		// other row is treated as an alias and dropped by column 1 alone.
		if (((ASAIconTextData) vtemp.elementAt(2)).toString().equals(MessageText.getString("MSG_DIRECT")))
		    _loginSO.dropDirect(((ASAIconTextData) vtemp.elementAt(0)).toString(), ((ASAIconTextData) vtemp
			    .elementAt(1)).toString());
		else
		    _loginSO.dropAlias(((ASAIconTextData) vtemp.elementAt(1)).toString());
	    }
	    // then drop the login itself
	    _loginSO.remove();
	    return true;
	} catch (SQLException sqlexception) {
	    // An SQLException stops the loop at that row; drops issued for earlier rows have already
	    // run and the login is not removed; the error is shown and false is returned.
	    Support.showDetailsError(getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
	    return false;
	}
    }

    public void releaseResources() {
	_loginSO = null;
	_go = null;
	_tableItemsList = null;
	super.releaseResources();
    }

}
