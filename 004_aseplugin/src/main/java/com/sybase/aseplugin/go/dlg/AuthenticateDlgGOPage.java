/*
 * Collects a user name and password to authenticate a connection, below two blocks of explanatory
 * text and above a batch checkbox. The constructor builds every widget from resource strings and
 * mnemonics and ties each label to its field. It then fills the rows top to bottom and ends with a
 * glue filler. The public fields let the dialog read the typed credentials and the checkbox state.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * this is the panel to be used as input of authenticating information
 * to authenticate connection to ASE.
 */
public class AuthenticateDlgGOPage extends ASEMnemGridBagPanel {
    public ASEMultiLineLabel infoMultiLineLabel;
    public ASEMultiLineLabel extraMultiLineLabel;
    public ASALabel userNameLabel;
    public ASALabel passwordLabel;
    public ASATextField userNameTextField;
    public ASAPasswordField passwordField;
    public ASACheckBox batchCheckBox;

    public AuthenticateDlgGOPage() {
        infoMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("AUTH_DLG_SENT_INTRO"));
        extraMultiLineLabel = new ASEMultiLineLabel(
                ASEUtils.getString("AUTH_DLG_SENT_ASE"));
        userNameLabel = new ASALabel(ASEUtils.getString("LABC_USER_NAME"));
        
        userNameLabel.setDisplayedMnemonic(
                        ASEUtils.getMnemonic("MNEM_USER_NAME"));
        userNameTextField = new ASATextField();
        userNameTextField.setPreferredWidth(200);
        // setLabelFor makes the label's mnemonic move focus into the text field.
        userNameLabel.setLabelFor(userNameTextField);
        
        passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(
                        ASEUtils.getMnemonic("MNEM_PASSWORD"));
        passwordField = new ASAPasswordField();
        // The password label gets the same binding to its password field.
        passwordLabel.setLabelFor(passwordField);
        
        batchCheckBox = new ASACheckBox(ASEUtils.getString("AUTH_DLG_CHKB_BATCH"));
        batchCheckBox.setMnemonic(ASEUtils.getMnemonic("AUTH_DLG_MNEM_BATCH"));
        
        // Rows run intro 0, extra text 1, user name 2, password 3, batch checkbox 4 and glue 5.
        // Each label uses row as it is and its field uses row++, so both share one row before the
        // counter moves on.
        int row = 0;
        // Both text blocks span the full width (0 is REMAINDER) with weightx 1.0, so they stretch
        // across the whole dialog.
        add(infoMultiLineLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(extraMultiLineLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(userNameLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(userNameTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(passwordLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(passwordField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(batchCheckBox, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue's weights of 1.0 take all the spare height, keeping the fields packed at the
        // top.
        add(Box.createGlue(), 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }

 
}
