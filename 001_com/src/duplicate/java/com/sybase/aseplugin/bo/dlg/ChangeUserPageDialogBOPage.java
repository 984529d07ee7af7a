/*
 * Lists logins in a combo box. On OK it writes the chosen login's text into the caller's owner
 * field. It also sets the caller's transfer label to the aliases message, or to an empty string
 * when the checkbox is clear.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.go.dlg.ChangeUserDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;

class ChangeUserPageDialogBOPage extends ASEPageController {
    private ChangeUserDlgGOPage _go;
    private DatabaseSO _dbSO;

    private JTextField _jOwner;

    private JLabel _jlabelTransfer;

    public ChangeUserPageDialogBOPage(SCDialogSupport ds, DatabaseSO dbso, Vector loginVector, String user, JLabel jlabelTransfer,
	    JTextField jOwner) {
	super(ds, new ChangeUserDlgGOPage());

	_go = (ChangeUserDlgGOPage) getJPanel();
	_dbSO = dbso;
	_jOwner = jOwner;
	_jlabelTransfer = jlabelTransfer;
	for (int i = 0; i < loginVector.size(); i++) {
	    // Each element of loginVector is cast to String, so the vector must hold only strings;
	    // each becomes an item with the login icon.
	    _go.loginComboBox.addItem(new ASAIconTextData(LoginBO.LOGIN_ICON, (String) loginVector.elementAt(i)));
	}

	String strCurrentUserSelection = _jOwner.getText();

	_go.loginComboBox.setSelectedItem(strCurrentUserSelection);
    }

    public String getHelpID() {
	return "HELP_DATABASE_DLG_CHOOSE_AN_OWNER_1252";
    }

    public boolean onOk() {
	// OK button was pushed
	Object objOldLoginName = _go.loginComboBox.getSelectedItem();

	// With no selection the owner field keeps its old text, but the transfer label is still
	// updated below.
	if (objOldLoginName != null) {

	    // The item's toString supplies the text written back to the owner field.
	    _jOwner.setText(objOldLoginName.toString());
	}
	_jlabelTransfer.setText(_go.transferAliasCheckBox.isSelected() ? MessageText.getString("MSG_TRANSFER_ALIASES")
		: "");

	return true;
    }
}
