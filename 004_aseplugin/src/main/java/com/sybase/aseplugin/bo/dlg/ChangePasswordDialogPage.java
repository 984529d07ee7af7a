package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.LoginPasswordChangeDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *  ASE login change password dialog page implementation.
 */
class ChangePasswordDialogPage extends ASEPageController implements DocumentListener {

    int _minLoginPasswordLength;
    /**
     * The BO has its own reference to the GO, for convenience.
     */
    private LoginPasswordChangeDlgGOPage _go;
    private LoginSO _loginSO;

    /**
     * Initialize a new instance of the <code>ChangePasswordDialogPage</code>.
     * @param ds <code>SCDialogSupport</code> of the dialog.
     * @param loginSO <code>SO</code> representing the login whose password is changed.
     * @param minLength Minimum length of the new password.
     */
    public ChangePasswordDialogPage(SCDialogSupport ds, LoginSO loginSO, int minLength) {
	super(ds, new LoginPasswordChangeDlgGOPage());
	_go = (LoginPasswordChangeDlgGOPage)getJPanel();
	_go.passwordMultiLineLabel.setText(new ASEMessageText(ASEUtils.getString("CHANGE_PW_DLG_SENT_PASSWORD"), loginSO.getName()).toString());
	_minLoginPasswordLength = minLength;
	// Listeners are attached here, so every edit re-runs the OK-button check; init runs it once
	// more for the initial state.
	_go.yourPasswordField.getDocument().addDocumentListener(this);
        _go.newPasswordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);
	_loginSO = loginSO;
    }

    public String getHelpID() {
        return "HELP_LOGIN_DLG_CHANGE_PASSWORD_1252";
    }
    public void init() {
	String minPassLenString= "";
	// A negative minimum length shows no length hint and leaves the label empty.
	if ( _minLoginPasswordLength > -1)
	    minPassLenString = new ASEMessageText(ASEUtils.getString("LOGIN_PASSWORD_LENGTH"), String.valueOf(_minLoginPasswordLength)).toString();
	_go.lengthLabel.setText(minPassLenString);
	// No document event has fired yet, so this sets the initial, normally disabled, OK state.
	textValueChanged();// yes, we need this to enable/disable the OK button
    }
    /**
     * Called when a user enters or leaves a character in one of the <code>JTextFields</code> of this dialog.
     */
    public void textValueChanged() {
	boolean decision1;
	// We disable the OK button if the entire dialog is not correct.
	decision1 = getOrigPassword().equals(_loginSO.getConnection().getPassword());
	String loginPassword = getLoginPassword();
	boolean decision2 = loginPassword.length() >= _minLoginPasswordLength;
	boolean decision3 = loginPassword.equals(getConfirmPassword());
	enableOkButton(decision1 && decision2 && decision3);
    }
    
    /**
     * Returns the current original password as entered - done to simplify.
     * @return String as entered.
     */
    public String getOrigPassword() {
        return new String(_go.yourPasswordField.getPassword());
    }

    /**
     * Returns the current password as entered - done to simplify.
     * @return String as entered.
     */
    public String getLoginPassword() {
        return new String(_go.newPasswordField.getPassword());
    }

    /**
     * Returns the current confirm password as entered - done to simplify.
     * @return String as entered.
     */
    public String getConfirmPassword() {
        return new String(_go.confirmPasswordField.getPassword());
    }

    /**
     * Call if the attributes of the text fields changed.
     */
    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * Call if the something was inserted in the document of the text fields.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * Call if the something was removed from in the document of the text fields.
     */
    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public boolean onOk() {
	try {
	    // The stored password is updated only after the server change succeeds; on failure the old
	    // value stays and the dialog remains open.
	    _loginSO.changePassword(getOrigPassword(), getLoginPassword());// throws sqlexception
	    _loginSO.setPassword(getLoginPassword());
	    return true;
	} catch  ( SQLException se ) {
	    Support.showDetailsError(_loginSO.getConnection(),
				     getClass(), se.getMessage(), se);
	    return false;
	}
    }
}
