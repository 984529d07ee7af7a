/*
 * Drives a dialog page that sets a new password for a role on the shared password-change panel,
 * with the current-password field, its label and the length label hidden. Each edit to the new or
 * confirm field re-runs checkPasswords, which enables OK only while both fields are non-empty and
 * equal. onOk then calls isPasswordOK, which also enforces a minimum length of six characters and
 * shows an error box on failure, before handing the confirm field's text to the role object's
 * changePassword. releaseResources detaches both document listeners before dropping the panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.dlg.LoginPasswordChangeDlgGOPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.central.SCDialogSupport;

import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Change Role Password dialog
 * 
 */
class RolePasswordDialogPage
        extends ASEPageController implements DocumentListener {

    /** Button types of the 12.5.4 page's enableButton. */
    public final static int DLG_OK = 1;
    public final static int DLG_CANCEL = 0;

    private LoginPasswordChangeDlgGOPage _go;
    private RoleSO _roleSO;

    public RolePasswordDialogPage(RolePasswordDialog parent,
            SCDialogSupport dialogSupport, RoleSO roleSO) {
        super(dialogSupport, new LoginPasswordChangeDlgGOPage());

        _roleSO = roleSO;

        // The panel passed to the superclass constructor is the one returned here, so the cast
        // always holds.
        _go = (LoginPasswordChangeDlgGOPage) getJPanel();
        // Listening on both documents means typing in either field re-evaluates the OK button;
        // these listeners are removed in releaseResources.
        _go.newPasswordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);

        _go.lengthLabel.setVisible(false);
        // Changing a role password does not ask for the caller's own password, so that field and
        // its label stay hidden.
        _go.yourPasswordField.setVisible(false);
        _go.yourPasswordLabel.setVisible(false);

        _go.passwordMultiLineLabel.setText(ASEUtils
                .getString("ROLE_PROP_CHANGE_PWD_DLG_LABC_INTRO"));

        _go.confirmPasswordField.setPreferredWidth(101);

        _go.newPasswordField.requestFocus();
    }

    /**
     * @see com.sybase.central.SCPageController#init()
     */
    public void init() {
        // Both fields start empty, so OK starts disabled until an edit makes them match.
        enableOkButton(false);
    }

    /**
     * @see com.sybase.central.SCPageController#getHelpID()
     */
    public String getHelpID() {
        return "HELP_ROLE_DLG_CHANGE_PASSWORD_FOR_A_ROLE_1252";
    }

    public void textValueChanged() {
        checkPasswords();
    }

    /**
     * Insert, remove and attribute-change events all route to the same check, so every kind of
     * edit re-evaluates the button.
     */
    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void changedUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    /**
     * Returns true only when validation passes and changePassword does not throw; on SQLException
     * the error is shown and false is returned.
     */
    public boolean onOk() {
        boolean ok = false;
        if (isPasswordOK()) {
            try {
                _roleSO.changePassword(getNewPassword());
                ok = true;
            } catch (SQLException e) {
                Support.showDetailsError(_roleSO.getConnection(), getClass(),
                        e.getMessage(), e);
                ok = false;
            }
        }
        return ok;
    }

    // ***********************************************************************
    // Private methods
    // ***********************************************************************
    /**
     * Enable OK button if passwords match.
     */
    private void checkPasswords() {
        String newPasswd = new String(_go.newPasswordField.getPassword());
        String confirmPasswd = new String(_go.confirmPasswordField.getPassword());

        // Example: "abc" and "abc" enables OK, while "abc" and "" or "abc" and "abd" disables it;
        // length is not checked here, so a three-character match still enables OK and is rejected
        // later by isPasswordOK.
        if (newPasswd.length() == 0 || confirmPasswd.length() == 0
                || !newPasswd.equals(confirmPasswd)) {
            enableOkButton(false);
        } else {
            enableOkButton(true);
        }
    }

    /*
     * Verify new and confirm passwords. Values of Enter Password and Retype
     * Password should match. Password length should be 6 or greater.
     */
    public boolean isPasswordOK() {
        // Length is checked before matching, so "abc12" (5 characters) gets only the too-short
        // message even if the confirm field differs.
        if (new String(_go.newPasswordField.getPassword()).length() < 6) {
            JOptionPane.showMessageDialog(new JFrame(),
                    ASEUtils.getString("ERR_PASSWORD_TOO_SHORT"),
                    ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            if (new String(_go.newPasswordField.getPassword())
                    .equals(new String(_go.confirmPasswordField.getPassword()))) {
                return true;
            } else {
                JOptionPane
                        .showMessageDialog(new JFrame(),
                                ASEUtils.getString("MSG_PASSWD_DONT_MATCH"),
                                ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE"),
                                JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
    }

    public String getNewPassword() {
        // Reads the confirm field; onOk calls this only after isPasswordOK has found it equal to
        // the new-password field.
        return new String(_go.confirmPasswordField.getPassword());
    }

    /**
     * @see ASEPageController#releaseResources()
     */
    public void releaseResources() {
        // Listeners are removed before _go is cleared, since a later document event would
        // otherwise reach checkPasswords with a null _go.
        _go.newPasswordField.getDocument().removeDocumentListener(this);
        _go.confirmPasswordField.getDocument().removeDocumentListener(this);
        _go.releaseResources();
        _go = null;

        super.releaseResources();
    }

}
