/*
 * General page for a role: shows its name and whether it requires a password, and lets the user
 * set, change or drop that password. Checking the box or pressing Change password opens the
 * password dialog. On OK the new password goes to the role object at once and the box stays
 * checked; on cancel the controls revert to _pwdReqd. Unchecking only disables the button, and
 * deploy drops the password if the role still requires one.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RolePropGOGeneralPage;
import com.sybase.aseplugin.so.RoleSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class RolePropGeneralPage
    extends ASEBasePropertiesPage2
    implements ActionListener
{
    /**
     * Field initializers run after the super call, so getJPanel already returns the panel passed
     * to the constructor.
     */
    private RolePropGOGeneralPage _go = (RolePropGOGeneralPage) getJPanel();

    /**
     * State loaded by init and set when a password is given in the dialog. A cancelled password
     * dialog restores the check box and button to it.
     */
    private boolean _pwdReqd;

    public RolePropGeneralPage(
        RoleProperties propertiesDialog)
    {
        super(propertiesDialog, new RolePropGOGeneralPage(), MessageText
            .getString("MSG_GENERAL"));

        _go.passwordRequiredCheckBox.addActionListener(this);
        _go.changePasswordButton.addActionListener(this);
    }

    public String getHelpID()
    {
        return "HELP_ROLE_PROP_GENERAL_1252";
    }

    public void init() throws SQLException
    {
        _go.nameTextLabel.setText(((RoleSO) getSO()).getName());

        // When getPassword equals the MSG_UNKNOWN text, all three password controls are hidden;
        // the required state below is still loaded.
        if (((RoleSO) getSO()).getPassword()
            .equals(MessageText.getString("MSG_UNKNOWN")))
        {
            _go.passwordRequiredCheckBox.setVisible(false);
            _go.changePasswordButton.setVisible(false);
            _go.passwordLabel.setVisible(false);
        }

        if (((RoleSO) getSO()).isPwdRequired())
        {
            _go.passwordRequiredCheckBox.setSelected(true);
            _go.changePasswordButton.setEnabled(true);
            _pwdReqd = true;
        }
        else
        {
            _go.passwordRequiredCheckBox.setSelected(false);
            _go.changePasswordButton.setEnabled(false);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();

        // && binds tighter than ||: the dialog opens when this event checks the box, or when
        // Change password is pressed whatever the box state.
        if (obj == _go.passwordRequiredCheckBox
            && _go.passwordRequiredCheckBox.isSelected()
            || obj == _go.changePasswordButton)
        {
            RolePasswordDialogPage dialog = RolePasswordDialogPage
                .showDialog(Support.createDialogSupport(getParent()
                    .getJDialog()));

            try
            {
                // The close state is read right after showDialog returns; closing without OK
                // leaves DLG_CANCEL, so the revert branch runs.
                if (((RolePasswordDialogPage) dialog).getCloseState() == RolePasswordDialogPage.DLG_OK)
                {
                    // changePassword runs here rather than in deploy, and the "Yes" marker keeps
                    // the role object reporting a password.
                    enableApplyButton(true);
                    ((RoleSO) getSO()).changePassword(((RolePasswordDialogPage) dialog)
                        .getNewPassword());

                    _go.passwordRequiredCheckBox.setSelected(true);
                    _go.changePasswordButton.setEnabled(true);
                    ((RoleSO) getSO()).setPassword(new String("Yes"));
                    _pwdReqd = true;
                }
                else if (((RolePasswordDialogPage) dialog).getCloseState() == RolePasswordDialogPage.DLG_CANCEL)
                {
                    _go.passwordRequiredCheckBox.setSelected(_pwdReqd);
                    _go.changePasswordButton.setEnabled(_pwdReqd);
                }
            }
            catch (SQLException ex)
            {
                Support.showDetailsError(null, getClass(),
                    getJDialog(),
                    ex.getMessage(),
                    ex);

                // A failed change shows the error and marks the page through setInitFailed.
                setInitFailed();
            }
        }
        else if (obj == _go.passwordRequiredCheckBox
            && !_go.passwordRequiredCheckBox.isSelected())
        {
            _go.changePasswordButton.setEnabled(false);
            enableApplyButton(true);
        }
    }

    public boolean deploy() throws SQLException
    {
        // The drop runs only when the box is unchecked and the role object still reports a
        // password; the "No" marker then records the drop. Returns true unless dropPassword
        // throws.
        if (!_go.passwordRequiredCheckBox.isSelected()
            && ((RoleSO) getSO()).isPwdRequired())
        {
            ((RoleSO) getSO()).dropPassword();
            ((RoleSO) getSO()).setPassword(new String("No"));
        }

        return true;
    }
}
