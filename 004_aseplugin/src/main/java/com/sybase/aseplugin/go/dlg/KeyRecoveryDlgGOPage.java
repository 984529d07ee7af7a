/*
 * Builds a dialog page where the user enters a recovery password and then a new password twice,
 * with a note giving the minimum length. Everything is built in the constructor as two titled
 * sections stacked vertically. The widgets are public fields, so the owning dialog reads the
 * entered values straight from them. Nothing here validates the passwords or compares them.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;

/**
 *  Implementation of the ASE Key Recovery GO based Dialog
 *
 */
public class KeyRecoveryDlgGOPage extends ASEBaseGridBagPanel {

    public ASALabel oldPasswordLabel;
    /**
     * Only the recovery field gets a width of 20 columns; the two new-password fields use the
     * no-argument constructor.
     */
    public ASAPasswordField oldPasswordField = new ASAPasswordField(20);
    public ASALabel newPasswordMinLengthLabel;
    public ASALabel newPasswordLabel;
    public ASAPasswordField newPasswordField = new ASAPasswordField();
    public ASALabel confirmPasswordLabel;
    public ASAPasswordField confirmPasswordField = new ASAPasswordField();
    public ASALabel minPasswordLength;
    /**
     * Kept in a field, unlike the second section's panel, so callers can reach the recovery
     * section itself.
     */
    public ASEMnemGridBagPanel oldPasswordPanel;

    /**
     * Constructor
     * @param minLength the minimum length of the password
     */
    public KeyRecoveryDlgGOPage(final int minLength) {
        super(ASEBaseGridBagPanel.DIALOG);
        // Builds the label text from the LABC_MIN_PASSWORD_LENGTH resource and minLength as a
        // string (8 becomes "8"); the value is only shown, never enforced on the fields.
        final ASEMessageText text = new ASEMessageText(ASEUtils.getString("LABC_MIN_PASSWORD_LENGTH"),
                                                       String.valueOf(minLength));

        newPasswordMinLengthLabel = new ASALabel(text.toString());
        oldPasswordLabel          = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        oldPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
        oldPasswordLabel.setLabelFor(oldPasswordField);
        // Same caption resource as the recovery label, but the mnemonic is looked up under a
        // different key, so each field keeps its own shortcut.
        newPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        newPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD_O"));
        newPasswordLabel.setLabelFor(newPasswordField);
        confirmPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
        confirmPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic(
                                                                       "CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
        confirmPasswordLabel.setLabelFor(confirmPasswordField);
        oldPasswordLabel.setLabelFor(oldPasswordField);
        newPasswordLabel.setLabelFor(newPasswordField);
        confirmPasswordLabel.setLabelFor(confirmPasswordField);
        // row is pre-incremented before use, so the first grid row used is 1; GridBagLayout gives
        // the empty row 0 no height, so this only shifts indices.
        int row = 0;
        oldPasswordPanel = new ASEMnemGridBagPanel();
        oldPasswordPanel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString(
                                                                            "TITLE_RECOVERY_PASSWORD")));
        oldPasswordPanel.add(oldPasswordLabel, 0, ++row, 1, 1, 0.0, 0.0,
                             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        oldPasswordPanel.add(oldPasswordField, 1, row, 0, 1, 1.0, 0.0,
                             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Both sections get weighty 0.5 in rows 0 and 1, so extra vertical space is split evenly
        // between the recovery and new-password groups.
        this.add(oldPasswordPanel, 0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.WEST,
                 GridBagConstraints.BOTH, INSETS, 0, 0);
        // Reset so the second panel's rows again start at 1 in its own grid.
        row = 0;
        final ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel();
        panel.setBorder(BorderFactory.createTitledBorder(ASEUtils.getString("TITLE_NEW_PASSWORD")));
        // The minimum-length note sits alone on the first row, above the new and confirm pairs.
        panel.add(newPasswordMinLengthLabel, 0, ++row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        panel.add(newPasswordLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                  INSETS, 0, 0);
        panel.add(newPasswordField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        panel.add(confirmPasswordLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.NONE, INSETS, 0, 0);
        panel.add(confirmPasswordField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                  GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(panel, 0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                 INSETS, 0, 0);
    }

}
