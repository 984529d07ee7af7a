/*
 * Builds the page for a new database encryption key. It shows a fixed AES algorithm line, a choice
 * of 128, 192 or 256 bit key length, and a default key check box. When version is exactly 2.0, it
 * also adds radio buttons that choose between a user-defined password, with entry and confirm
 * fields, and the system encryption password, with a button to create one. Each control lands in a
 * public field for the wizard to read, and rows are placed in order through the inherited add
 * method.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The wizard page to create the db encryption key.
 * 
 */

public class EncryptionKeyWizGONameAndAlgPage extends ASEBaseWizGOPage {
    public ASALabel encryptionAlgLabel;
    public ASALabel encryptionAlgChoiceLabel;
    public ASALabel keyLengthLabel;
    public ASARadioButton keyLength128;
    public ASARadioButton keyLength192;
    public ASARadioButton keyLength256;
    public ASAMultiLineLabel defaultLabel;
    public ASACheckBox defaultCheckBox;
    public ASARadioButton userDefinedPasswordRadioButton;
    public ASALabel userDefinedPasswordLabel;
    public ASAPasswordField userDefinedPasswordField;
    public ASALabel userDefinedConfirmLabel;
    public ASAPasswordField userDefinedConfirmPasswordField;
    public ASARadioButton systemEncryptionPasswordRadioButton;
    public ASAButton createSystemEncryptionPasswordButton;


    /**
     * version decides whether the password section exists; mark is used only to fill in the
     * user-defined password button text.
     */
    public EncryptionKeyWizGONameAndAlgPage(float version, int mark) {
        super(ASEImages.getForeignKeyWizardImage());

        encryptionAlgLabel = new ASALabel(ASEUtils.getString("LABC_ENCRYPTION"));
        // The algorithm is a plain label, not a selectable control, so AES is the only algorithm
        // this page offers.
        encryptionAlgChoiceLabel = new ASALabel("AES (Advanced Encryption Standard)");


        keyLengthLabel = new ASALabel(ASEUtils.getString("LABC_KEY_LENGTH"));
        // The mnemonics are distinct digits, each taken from its own label: '1' from 128, '9' from
        // 192 (its '1' is already used) and '2' from 256.
        keyLength128 = new ASARadioButton("128");
        keyLength128.setMnemonic('1');
        keyLength192 = new ASARadioButton("192");
        keyLength192.setMnemonic('9');
        keyLength256 = new ASARadioButton("256");
        keyLength256.setMnemonic('2');
        // Selecting 128 after grouping gives the group a default, so a key length is chosen from
        // the start.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] 
                {keyLength128, keyLength192, keyLength256});
        keyLength128.setSelected(true);
        
        defaultLabel = new ASAMultiLineLabel(ASEUtils.getString("LABC_ENCRYPTION_KEY_DEFAULT"));
        defaultCheckBox = new ASACheckBox(ASEUtils.getString("RADB_ENCRYPTION_KEY_DEFAULT"));
        defaultCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_ENCRYPTION_KEY_DEFAULT"));
        
        // row is pre-incremented before the first add, so the first row used is 1; the empty row 0
        // takes no space in the grid.
        int row = 0;
        add(encryptionAlgLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0,
                0);
        add(encryptionAlgChoiceLabel, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0,
                0);
        
        // The label and the three buttons sit in columns 1 to 4 of one row, each one cell wide
        // with no weight.
        add(keyLengthLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(keyLength128, 2, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(keyLength192, 3, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(keyLength256, 4, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        add(defaultLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        add(defaultCheckBox, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS,
                0, 0);
        // The password choices only exist for key version 2.0
        if (version == 2.0F) {
            
            // For any version other than exactly 2.0F, the seven password fields stay null, so
            // code reading them must check the version or test for null first. Here ASEMessageText
            // is given the resource text and mark, and its toString result labels the button.
            ASEMessageText userDefinedText = new ASEMessageText(ASEUtils.getString(
                     "RADB_ENCRYPT_WITH_USER_DEFINED_PASSWORD"),
                     String.valueOf(mark));    
            userDefinedPasswordRadioButton = new ASARadioButton(
                     userDefinedText.toString());
            userDefinedPasswordRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ENCRYPT_WITH_USER_DEFINED_PASSWORD"));

            systemEncryptionPasswordRadioButton = new ASARadioButton( 
                    ASEUtils.getString("RADB_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD"));
            systemEncryptionPasswordRadioButton.setMnemonic(ASEUtils.getMnemonic(
                    "MNEM_ENCRYPT_WITH_SYSTEM_ENCRYPTION_PASSWORD"));
            
            userDefinedPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
            userDefinedPasswordField = new ASAPasswordField();
            userDefinedPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
            // The displayed mnemonic plus setLabelFor lets the label's key move focus into the
            // password field; the confirm pair below is wired the same way.
            userDefinedPasswordLabel.setLabelFor(userDefinedPasswordField);
            
            userDefinedConfirmLabel = new ASALabel(ASEUtils.getString("LABC_CONFIRM_PASSWORD"));
            userDefinedConfirmPasswordField = new ASAPasswordField();
            userDefinedConfirmLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_CONFIRM_PASSWORD"));
            userDefinedConfirmLabel.setLabelFor(userDefinedConfirmPasswordField);
            
            createSystemEncryptionPasswordButton = new ASAButton(ASEUtils.getString(
                    "CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"));
            createSystemEncryptionPasswordButton.setMnemonic(ASEUtils.getMnemonic(
                    "CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY"));
            
            // Both password sources form one group with the user-defined choice preselected, so
            // the system option applies only when picked.
            ASAButtonGroup.createButtonGroup(new ASARadioButton[] { 
                    userDefinedPasswordRadioButton, systemEncryptionPasswordRadioButton
            });
            
            userDefinedPasswordRadioButton.setSelected(true);
            
            // With the default check box on row 4, these controls take rows 5 to 8 and the glue
            // goes to row 9. Without this section the glue takes row 5.
            add(userDefinedPasswordRadioButton, 1, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
            add(userDefinedPasswordLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
            add(userDefinedPasswordField, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
            add(userDefinedConfirmLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
            add(userDefinedConfirmPasswordField, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
            add(systemEncryptionPasswordRadioButton, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
            // Anchored EAST with no fill at the end of the system password row, so the create
            // button keeps its own size.
            add(createSystemEncryptionPasswordButton, 2, row, 0, 1, 0, 0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, INSETS, 0, 0);

        }
        // Glue with a y weight of 1 takes the spare height, which holds the rows at the top
        // whichever branch ran.
        Component glue = Box.createGlue();
        add(glue, 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                INSETS_NONE, 0, 0);
    }
}
