package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.LoginWizGONamePage;
import com.sybase.aseplugin.so.LoginSO;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * First login wizard page: collects the login name and a password typed twice, and keeps Next and
 * Finish disabled until both are acceptable.
 */
class LoginWizNamePage extends
        com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage {

    /** Login SO. */
    private LoginSO _so;

    /** Login wizard name page GO. */
    private LoginWizGONamePage _go;

    /** Password minimum length. */
    private int _minPasswdLength;

    /**
     * Constructor.
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public LoginWizNamePage(LoginWizard wizard) {
        super(wizard, new LoginWizGONamePage(), MessageText
                .getString("MSG_LOGIN_WIZ_PAGE1"));
        _so = (LoginSO) getSO();
        _go = (LoginWizGONamePage) getJPanel();
        // All three fields re-run enableComponents on every edit, so the buttons follow the
        // typing.
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.passwordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);
    }

    /**
     * Wizard will now display page.
     * 
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#onSetActive()
     */
    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    /**
     * Initialize the page, get the config min length before we open the dialog.
     * 
     * @throws SQLException
     *             thrown by LoginSO.
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#init()
     */
    public void init() throws SQLException {
        // Until init runs the minimum stays 0, so any pair of matching passwords, even empty ones,
        // counts as acceptable.
        _minPasswdLength = _so.getConfigMinPasswordLength();
        MessageText msg = new MessageText(MessageText
                .getString("LOGIN_PASSWORD_REQUIRE"), String
                .valueOf(_minPasswdLength));

        _go.passwordMultiLineLabel.setText(msg.toString());
    }

    /**
     * Documents in listened upon text fields have changed
     * 
     * @param evt
     *            Document event.
     */
    public void textValueChanged(DocumentEvent evt) {
        enableComponents();
    }

    /** Enable components now that the page has changed. */
    public void enableComponents() {
        boolean isEnabled = true;
        // A name made only of spaces counts as empty after trimming.
        if (_go.nameTextField.getText().trim().length() <= 0
                || !isPasswordOk()) {
            isEnabled = false;
        }

        enableNextButton(isEnabled);
        enableFinishButton(isEnabled);
    }

    public String getLoginName() {
        return _go.nameTextField.getText();
    }

    /**
     * 1. verify password is okay and both passwords match 2. verify the login
     * name
     * 
     * @return true if password and name are ok.
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#deploy()
     */
    public boolean deploy() {
        if (!isPasswordOk()) {

            // An empty password gets its own message; any other failure shows the mismatch
            // message.
            if (getPassword().length() < 1) {
                Support.showError(null, this.getClass(), getJDialog(), MessageText
                        .getString("ERR_NEED_PASSWORD"));
            } else {
                Support.showError(null, this.getClass(), getJDialog(), MessageText
                        .getString("MSG_PASSWD_DONT_MATCH"));
            }

            return false;
        } else {
            // The name and password go onto the SO before verification because verifyObjectName is
            // handed the SO, not the text.
            _so.setPassword(getPassword());
            String name = getLoginName();
            _so.setName(name);

            try {
                return Support.verifyObjectName(_so, getJDialog(),
                        _go.nameTextField);
            } catch (SQLException ex) {
                // A database error is shown with details and keeps the wizard on this page.
                Support.showDetailsError(null, this.getClass(), getJDialog(), ex
                        .getMessage(), ex);
                return false;
            }
        }
    }

    /**
     * Verify both passwords match and the password has the minimum length.
     * 
     * @return true if password is ok.
     */
    private boolean isPasswordOk() {
        // Example: with a configured minimum of 6, "abc12" typed twice fails and "abc123" typed
        // twice passes.
        if (getPassword().equals(getConfirmation())
                && getPassword().length() >= _minPasswdLength) {
            return true;
        }
        return false;
    }

    /**
     * Gets the Password of this Login
     * 
     * @return Password
     */
    String getPassword() {
        return new String(_go.passwordField.getPassword());
    }

    /**
     * Get the confirmed password.
     * 
     * @return confirmed password.
     */
    private String getConfirmation() {
        return new String(_go.confirmPasswordField.getPassword());
    }
}
