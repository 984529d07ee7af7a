/*
 * Builds the password page of the role wizard: an intro label, then a password field and a
 * confirmation field, each with its own label in the row above it. Each label gets a displayed
 * mnemonic and is tied to its field with setLabelFor, so the mnemonic key moves focus to that
 * field. The page only builds the widgets, so any check that the two entries match has to read
 * them through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RoleWizGOPasswordPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("ROLE_WIZ_PASSWORD_INTRO"));
    public ASALabel passwordLabel = new ASALabel(ASEUtils.getString("ROLE_WIZ_LABC_PASSWORD_FOR_ROLE"));
    public ASAPasswordField passwordField;
    public ASALabel confirmLabel;
    public ASAPasswordField confirmPasswordField;
    
    public RoleWizGOPasswordPage() {
        super(ASEImages.getRoleWizardImage());
        
        // The mnemonic is set before the field exists, but setLabelFor needs the field object, so
        // the field is created before that call.
        passwordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE"));
        passwordField = new ASAPasswordField();
        passwordLabel.setLabelFor(passwordField);

        confirmLabel = new ASALabel(ASEUtils.getString("ROLE_WIZ_LABC_CONFIRM_PASSWORD"));
        confirmLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("ROLE_WIZ_MNEM_CONFIRM_PASSWORD"));
        confirmPasswordField = new ASAPasswordField();
        // The same order holds for the confirm pair: label text and mnemonic first, then the
        // field, then the link.
        confirmLabel.setLabelFor(confirmPasswordField);
        
        int cRow = 0;
        
        add(introMultiLineLabel,    1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // Every add here advances cRow, so each label sits in its own row above its field (rows 1
        // and 3) rather than beside it. The labels have width 1 and fill NONE, so they keep their
        // natural size in column 1.
        add(passwordLabel,          1, cRow++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordField,          1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);        
        add(confirmLabel,           1, cRow++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(confirmPasswordField,   1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // The glue lands in row 5 with y weight 1.0, so it takes the spare height and keeps the
        // fields at the top.
        add(glue, 1, cRow++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
