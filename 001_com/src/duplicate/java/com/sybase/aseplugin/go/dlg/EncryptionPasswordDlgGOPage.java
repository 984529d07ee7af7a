/*
 * Builds a password form whose visible fields depend on the operation code. Add shows a new
 * password and a confirmation, modify shows the old, new and confirmation fields, and drop shows
 * only the old password. The minimum-length hint is shown unless the operation is drop. Hidden
 * controls stay in the layout, so each one keeps a fixed row whatever the operation. The fields
 * are public for the owning dialog to read.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EncryptionPasswordDlgGOPage extends ASABaseGridBagPanel {

    /**
     * iMinPwdLength is used only as text in the hint label; nothing here enforces it.
     */
    public EncryptionPasswordDlgGOPage(int iOperation, int iMinPwdLength) {
        MessageText minPasswordLengthMsg = new MessageText(MessageText.getString(
                "LABC_MIN_PASSWORD_LENGTH"), String.valueOf(iMinPwdLength));
        minPasswordLength = new ASALabel(minPasswordLengthMsg.toString());
        confirmPasswordLabel = new ASALabel(MessageText.getString(
                "CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
        confirmPasswordLabel.setDisplayedMnemonic(Support.getMnemonic(
                "CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
        confirmPasswordField = new ASEPasswordField();

        // 0: add, 1: modify, 2: drop
        if (iOperation == 0) {
            // For add, the old-password controls are the blank instances from the field
            // initializers. They are hidden but still added to the layout below.
            oldPasswordLabel.setVisible(false);
            oldPasswordField.setVisible(false);
            newPasswordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
            newPasswordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PASSWORD"));
            newPasswordField = new ASEPasswordField();
        } else if (iOperation == 1) {
            // The captioned label replaces the blank initializer label, while oldPasswordField
            // keeps its initializer instance.
            oldPasswordLabel = new ASALabel(
                MessageText.getString("LABL_OLD_PASSWORD"));
            oldPasswordLabel.setDisplayedMnemonic(
                Support.getMnemonic("MNEM_OLD_PASSWORD"));
            newPasswordLabel = new ASALabel(MessageText.getString(
                        "CHANGE_PW_DLG_LABC_LOGIN_PASSWORD"));
            newPasswordLabel.setDisplayedMnemonic(Support.getMnemonic(
                    "CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD"));
            newPasswordField = new ASEPasswordField();
        } else if (iOperation == 2) {
            oldPasswordLabel = new ASALabel(
                MessageText.getString("LABL_OLD_PASSWORD"));
            oldPasswordLabel.setDisplayedMnemonic(
                Support.getMnemonic("MNEM_OLD_PASSWORD"));
            // For drop, newPasswordLabel and newPasswordField are still the initializer instances,
            // so they exist and can be hidden here.
            newPasswordLabel.setVisible(false);
            newPasswordField.setVisible(false);
            confirmPasswordLabel.setVisible(false);
            confirmPasswordField.setVisible(false);
            minPasswordLength.setVisible(false);
        }
        // After any branch every field referenced here is non-null. A code other than 0, 1 or 2
        // runs no branch, which leaves the old and new labels blank and every control visible.
        oldPasswordLabel.setLabelFor(oldPasswordField);
        newPasswordLabel.setLabelFor(newPasswordField);
        confirmPasswordLabel.setLabelFor(confirmPasswordField);

        // y is pre-incremented before each row, so the rows are 1 old password, 2 minimum length,
        // 3 new, 4 confirm and 5 glue, and row 0 stays empty.
        int y = 0;
        add(oldPasswordLabel, 0, ++y, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Labels carry the standard insets while the fields use none.
        add(oldPasswordField, 1, y, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);

        // The hint's width of 0 spans both columns, since it has no field beside it.
        add(minPasswordLength, 0, ++y, 0, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(newPasswordLabel, 0, ++y, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(newPasswordField, 1, y, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        add(confirmPasswordLabel, 0, ++y, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(confirmPasswordField, 1, y, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);
        // The glue absorbs the leftover space so that the visible rows stay at the top.
        add(Box.createGlue(), 0, ++y, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * These four are created at declaration, before the constructor body runs, so the branches can
     * hide or relabel them without null checks.
     */
    public ASALabel         oldPasswordLabel = new ASALabel();
    public ASEPasswordField oldPasswordField = new ASEPasswordField(30);
    public ASALabel         newPasswordLabel = new ASALabel();
    public ASEPasswordField newPasswordField = new ASEPasswordField(30);
    public ASALabel         confirmPasswordLabel;
    public ASEPasswordField confirmPasswordField;
    public ASALabel         minPasswordLength;
}
