/*
 * Page of the change-password dialog with fields for the current, new and confirmation passwords.
 * It listens to all three fields' documents, and every insert, remove or change rechecks whether
 * the new password equals the confirmation, enabling or disabling OK. init puts the minimum length
 * into a label, and onOk decides whether OK closes the dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.LoginPasswordChangeDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ChangePasswordDialogBOPage extends ASEPageController implements DocumentListener {
    int _minLoginPasswordLength;
    private LoginPasswordChangeDlgGOPage _go;

    public ChangePasswordDialogBOPage(SCDialogSupport dialogSupport, int minLoginPasswordLength) {
        super(dialogSupport, new LoginPasswordChangeDlgGOPage());
        _go = (LoginPasswordChangeDlgGOPage) getJPanel();
        _minLoginPasswordLength = minLoginPasswordLength;

        _go.yourPasswordField.getDocument().addDocumentListener(this);
        _go.newPasswordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);
    }

    public String getHelpID() {
        return "HELP_LOGIN_DLG_CHANGE_PASSWORD_1252";
    }

    public void init() throws SQLException {
        MessageText text = new MessageText(MessageText.getString("LOGIN_PASSWORD_LENGTH"), String
                .valueOf(_minLoginPasswordLength));
        _go.lengthLabel.setText(text.toString());
    }

    /**
     * An edit in any of the three fields runs this, yet only new and confirmation are compared;
     * both empty compare equal and enable OK.
     */
    public void textValueChanged() {
        if (getLoginPassword().equals(getConfirmPassword())) {
            setOkButtonEnabled(true);
        } else {
            setOkButtonEnabled(false);
        }
    }

    /**
     * Each getter builds a fresh String from the field's char array at call time.
     */
    public String getOrigPassword() {
        return new String(_go.yourPasswordField.getPassword());
    }

    public String getLoginPassword() {
        return new String(_go.newPasswordField.getPassword());
    }

    public String getConfirmPassword() {
        return new String(_go.confirmPasswordField.getPassword());
    }

    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * When the current password differs from the confirmation, the user is asked. A No answer
     * keeps the dialog open; otherwise the dialog closes.
     */
    public boolean onOk() {
        if (!this.getOrigPassword().equals(this.getConfirmPassword())) {
            if (Support.showQuestionYesNo(MessageText.getString("CONFIRM_CHANGE_PASSWORD")) == JOptionPane.NO_OPTION)
                return false;
        }
        return true;
    }

}
