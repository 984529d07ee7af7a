package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.RoleWizGOPasswordPage;
import com.sybase.aseplugin.so.RoleSO;

import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

/**
 * Business Object for the Role wizard's second page
 *
 *
 */
class RolePasswordWizBOPage extends ASEBaseWizDocPage {

    private int _minPasswdLength;

    /**
     * Field initializers run after the superclass constructor, so getSO() and getJPanel() are
     * already set, and _go is ready for the constructor body.
     */
    private RoleSO _so = (RoleSO)getSO();

    private RoleWizGOPasswordPage _go
            = (RoleWizGOPasswordPage)getJPanel();
    /**
     *  Constructs the Wizard password page.<br>
     *  Watches the updates of the password and confirm password edit
     *  boxes.
     *
     */
    public RolePasswordWizBOPage(RoleWizard wizard) {
        super(wizard,
                new RoleWizGOPasswordPage(),
                MessageText.getString("MSG_ROLE_WIZ_PAGE2"));
        _go.passwordField.getDocument().addDocumentListener(this);
        _go.confirmPasswordField.getDocument().addDocumentListener(this);
    }

    /**
     * Throws an exception if it encounters one, you must catch this exception
     * somewhere
     * 
     * @throws SQLException
     */
    public void init() throws SQLException {
        // Until init() runs, the minimum length is 0 and any matching pair is accepted.
        _minPasswdLength = _so.getConfigMinPasswordLength();
        MessageText passwordWizIntro
                = new MessageText(MessageText.getString(
                "ROLE_WIZ_PASSWORD_INTRO"), String.valueOf(_minPasswdLength));

        _go.introMultiLineLabel.setText(passwordWizIntro.toString());
    }

    /**
     * @inheritDoc
     * Enables the finish button on the wizard dialog.
     */
    public boolean onSetActive() {
        // Finish is enabled on arrival because leaving both fields empty is accepted.
        enableFinishButton(true);
        return true;
    }

    /**
     * Invoked when there is a change in values of password fields in the wizard.
     * It detemines whether the value input by the user into password and confirm
     * password fields are valid or not.
     * 
     * @param evt contains document info for the passwordField and confirmPasswordField
     */
    public void textValueChanged(DocumentEvent evt) {
        enableComponents();

    }

    /**
     * This method is used to enable or disable the next button,
     * and the finish button depending upon whether or not the
     * passwords match.
     */
    public void enableComponents() {
        boolean modFlag;
        modFlag=isPasswordOk();
        enableNextButton(modFlag);
        enableFinishButton(modFlag);
    }

    /**
     * Indicates whether the password and its confirmation meet all
     * necessary conditions or not
     */
    public boolean isPasswordOk() {
        // Both fields empty means no password. This is accepted whatever the configured minimum.
        if ((getPassword().length() == 0) && (getConfirmation().length() == 0))
            return true;

        // With a minimum of 6, "abc123" typed twice passes, while "abc" typed twice fails for
        // length.
        return ( (getPassword().equals(getConfirmation()))
                && (getPassword().length() >= _minPasswdLength));
    }

    /**
     * Utility for getting the password from the first passworsdField.
     * @return a String for the password
     */
    private String getPassword() {
        return new String(_go.passwordField.getPassword());
    }

    /**
     * Utility for getting the password from the confirm passwordField.
     * @return a String for the confirm password
     */
    private String getConfirmation() {
        return new String(_go.confirmPasswordField.getPassword());
    }

    /**
     * Checks the password and stores it in the role state object.
     * 
     * @return <code>true</code> if it is successful, or <code>false</code>
     *         otherwise.
     */
    public boolean deploy() {
        if (!isPasswordOk()) {
            // The same warning is shown whether the entries differ or are too short.
            JOptionPane.showMessageDialog(new JFrame(),
                    MessageText.getString("MSG_PASSWD_DONT_MATCH"),
                    MessageText.getString("MSG_SYBASE_CENTRAL_TITLE"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // set the password

        ((RoleSO)getSO()).setPassword(getPassword());

        return true;
    }

}
