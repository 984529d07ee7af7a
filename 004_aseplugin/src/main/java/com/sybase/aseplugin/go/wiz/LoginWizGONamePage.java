/*
 * Builds the first login-wizard page, with a login name field and a password field plus a
 * confirmation field, each under or beside a localized label. The constructor looks up every text
 * and mnemonic through ASEUtils by key and ties each label to its field with setLabelFor. It then
 * places the components top to bottom by counting a row variable. Every component is a public
 * field, so code outside the page can reach the entered values; the page itself reads none of
 * them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel collects basic information for a create login operation.
 */
public class LoginWizGONamePage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LOGIN_WIZ_CREATION_INTRO"));
    public ASALabel nameLabel = new ASALabel(ASEUtils.getString("LOGIN_WIZ_LOGIN_NAME"));
    public ASETextField nameTextField;
    public ASEMultiLineLabel passwordMultiLineLabel;
    public ASALabel passwordLabel;
    public ASAPasswordField passwordField;
    public ASALabel confirmLabel;
    public ASAPasswordField confirmPasswordField;

    public LoginWizGONamePage() {
        super(ASEImages.getLoginWizardImage());

        // Together with setLabelFor below, this makes the label's mnemonic refer to the name text
        // field rather than to the label.
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOGIN_WIZ_LOGIN_NAME"));

        nameTextField = new ASETextField();
        // Requests a preferred width of 350 for the name field; the HORIZONTAL fill used when it
        // is added can still stretch it wider.
        nameTextField.setPreferredWidth(350);
        nameLabel.setLabelFor(nameTextField);

        passwordMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LOGIN_PASSWORD_REQUIRE"));
        passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
        passwordField = new ASAPasswordField();
        passwordLabel.setLabelFor(passwordField);

        confirmLabel = new ASALabel(ASEUtils.getString("LABC_CONFIRM"));
        confirmLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_CONFIRM"));
        confirmPasswordField = new ASAPasswordField();
        confirmLabel.setLabelFor(confirmPasswordField);

        // The arguments to add follow the order of GridBagConstraints' fields: x, y, width,
        // height, weightx, weighty, anchor, fill, insets, ipadx, ipady. A width of 0 equals
        // GridBagConstraints.REMAINDER. Tracing row gives intro 0, name label 1, name field 2,
        // password note 3, password 4, confirm 5 and glue 6.
        int row = 0;
        add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(nameLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(nameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(passwordMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Row is not advanced here, so this label in column 1 and the field added next in column 2
        // share row 4. The field's row++ then moves on, and the confirm pair repeats the pattern
        // on row 5.
        add(passwordLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordField, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(confirmLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(confirmPasswordField, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component gb = Box.createGlue ();
        // The glue's weighty of 1.0 takes the leftover height below row 5, so the fields stay
        // packed at the top.
        add(gb, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
