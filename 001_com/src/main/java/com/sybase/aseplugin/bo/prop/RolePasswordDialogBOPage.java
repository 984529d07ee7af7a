/*
 * Page of the role password dialog holding the new and confirm password fields, with the
 * current-password field, its label and the length label hidden. Document listeners on both fields
 * keep OK enabled only while both are non-empty. onOk then checks length and match, and only on
 * success tells the parent controller to record DLG_OK and close.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.LoginPasswordChangeDlgGOPage;
import com.sybase.central.SCDialogSupport;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class RolePasswordDialogBOPage
    extends ASEPageController
    implements DocumentListener
{
    private RolePasswordDialogPage _parentDialog;

    private LoginPasswordChangeDlgGOPage _go;

    public RolePasswordDialogBOPage(
        RolePasswordDialogPage passwordDialog, SCDialogSupport dialogSupport)
    {
        super(dialogSupport, new LoginPasswordChangeDlgGOPage());

        _parentDialog = passwordDialog;

        _go = (LoginPasswordChangeDlgGOPage) getJPanel();
        // Every insert, remove or attribute change in either field reruns checkPasswords through
        // textValueChanged.
        _go.newPasswordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);
        _go.lengthLabel.setVisible(false);
        _go.yourPasswordField.setVisible(false);
        _go.yourPasswordLabel.setVisible(false);
        _go.passwordMultiLineLabel.setText(MessageText
            .getString("ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO"));
        _go.confirmPasswordField.setPreferredWidth(101);
        _go.newPasswordField.requestFocus();
    }

    public String getHelpID()
    {
        return "HELP_ROLE_DLG_CHANGE_PASSWORD_FOR_A_ROLE_1252";
    }

    public void textValueChanged()
    {
        checkPasswords();
    }

    public void insertUpdate(DocumentEvent event)
    {
        textValueChanged();
    }

    public void changedUpdate(DocumentEvent event)
    {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent event)
    {
        textValueChanged();
    }

    /**
     * Returning false leaves the dialog open after the error message, so the user can correct the
     * entry.
     */
    public boolean onOk()
    {
        if (isPasswordOK())
        {
            _parentDialog.onOk();
            return true;
        }
        else
        {
            return false;
        }
    }

    private void checkPasswords()
    {
        // Example: new "abc" with confirm empty disables OK; both non-empty enables it even if
        // they differ or are short, since isPasswordOK checks those when OK is pressed.
        if ((new String(_go.newPasswordField.getPassword()).length() == 0 || new String(
            _go.confirmPasswordField.getPassword()).length() == 0))
        {
            setOkButtonEnabled(false);
        }
        else
        {
            setOkButtonEnabled(true);
        }
    }

    public boolean isPasswordOK()
    {
        // Length is checked before the match: "abcde" (5 characters) is rejected as too short even
        // when both fields hold it.
        if (new String(_go.newPasswordField.getPassword()).length() < 6)
        {
            JOptionPane.showMessageDialog(new JFrame(), MessageText
                .getString("ERR_PASSWORD_TOO_SHORT"), MessageText
                .getString("MSG_SYBASE_CENTRAL_TITLE"),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        else if (!new String(_go.newPasswordField.getPassword())
            .equals(new String(_go.confirmPasswordField.getPassword())))
        {
            JOptionPane.showMessageDialog(new JFrame(), MessageText
                .getString("MSG_PASSWD_DONT_MATCH"), MessageText
                .getString("MSG_SYBASE_CENTRAL_TITLE"),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        else
        {
            return true;
        }
    }

    public String getNewPassword()
    {
        // Reads the confirm field; once isPasswordOK has passed it equals the new password field.
        return new String(_go.confirmPasswordField.getPassword());
    }

    public void enableButton(int btnType, boolean b)
    {
        // DLG_CANCEL (0) enables or disables the standard button with id 2, DLG_OK (1) the OK
        // button; any other value does nothing.
        switch (btnType)
        {
            case RolePasswordDialogPage.DLG_CANCEL:
                _dialogSupport.getStandardButtonById(2).setEnabled(b);
                break;
            case RolePasswordDialogPage.DLG_OK:
                setOkButtonEnabled(b);
                break;
        }
    }
}
