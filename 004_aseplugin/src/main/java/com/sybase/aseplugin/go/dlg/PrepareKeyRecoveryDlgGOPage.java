/*
 * Builds the dialog page that asks for the password for the recovery key copy: a labelled password
 * field whose mnemonic moves focus to it.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *  This is the page containing the fields for prepare key recovery dialog
 */
public class PrepareKeyRecoveryDlgGOPage extends ASEBaseGridBagPanel {
    /*---------------------------------------------------------------------
     | Member Variables
    '--------------------------------------------------------------------*/
    public ASAPasswordField passwordField;
    public ASALabel passwordLabel;


    public PrepareKeyRecoveryDlgGOPage() {
        super(ASEBaseGridBagPanel.DIALOG);

        // The 20 is the field's column count, which sets its preferred width.
        passwordField = new ASAPasswordField(20);

        passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD_FOR_RECOVERY_KEY_COPY"));
        passwordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
        passwordLabel.setLabelFor(passwordField);

        // The row is raised before use, so the label and field sit in grid row 1.
        int row = 0;
        ++row;
        add(passwordLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // A grid width of 0 is GridBagConstraints.REMAINDER, so the field takes the rest of the
        // row, and weightx 1 widens it.
        add(passwordField, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue has weights 1 in both directions, so it takes the leftover space. The postfix
        // row++ moves on only after this call.
        add(Box.createGlue(), 0, row++, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
