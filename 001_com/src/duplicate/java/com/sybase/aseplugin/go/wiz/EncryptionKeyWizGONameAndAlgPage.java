/*
 * Builds a wizard page for an encryption key's algorithm and key length. The algorithm is shown as
 * fixed text rather than offered as a choice. The key length is chosen from three radio buttons,
 * with a check box beneath them. The constructor creates every control, groups the radio buttons,
 * preselects 128, then lays everything out in a grid by row. All controls are public fields, so
 * code outside the page reads the selected length and check box state from them directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Algorithm and key length for the Encryption Key.
 */
public class EncryptionKeyWizGONameAndAlgPage extends ASEBaseWizGOPage {
    public ASALabel encryptionAlgLabel;

    public ASALabel encryptionAlgChoiceLabel;

    public ASALabel keyLengthLabel;

    public ASARadioButton keyLength128;

    public ASARadioButton keyLength192;

    public ASARadioButton keyLength256;

    public ASACheckBox defaultCheckBox;

    public EncryptionKeyWizGONameAndAlgPage() {
        super(ASEImages.getForeignKeyWizardImage());

        encryptionAlgLabel = new ASALabel(MessageText.getString("LABC_ENCRYPTION"));

        // This caption is a literal rather than a MessageText lookup like the other captions, so
        // it reads the same in every language.
        encryptionAlgChoiceLabel = new ASALabel("AES (Advanced Encryption Standard)");

        keyLengthLabel = new ASALabel(MessageText.getString("LABC_KEY_LENGTH"));

        // Each mnemonic is a digit from the button's own caption; 192 takes '9' because '1' is
        // already used by 128.
        keyLength128 = new ASARadioButton("128");
        keyLength128.setMnemonic('1');
        keyLength192 = new ASARadioButton("192");
        keyLength192.setMnemonic('9');
        keyLength256 = new ASARadioButton("256");
        keyLength256.setMnemonic('2');

        // The three buttons go into one group and 128 is selected up front, so the page opens with
        // a length already chosen.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]{keyLength128, keyLength192, keyLength256});
        keyLength128.setSelected(true);

        defaultCheckBox = new ASACheckBox(MessageText.getString("RADB_ENCRYPTION_KEY_DEFAULT"));
        defaultCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENCRYPTION_KEY_DEFAULT"));

        // Every add starts with ++row, so the first row used is 1: the algorithm on 1, the key
        // length label and its three buttons on 2 in columns 1 to 4, the check box on 3, and the
        // glue on 4.
        int row = 0;

        add(encryptionAlgLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(encryptionAlgChoiceLabel, 2, row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        add(keyLengthLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(keyLength128, 2, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(keyLength192, 3, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(keyLength256, 4, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(defaultCheckBox, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_NONE, 0, 0);
        // Added last with vertical fill, so leftover height collects below the check box.
        add(Box.createGlue(), 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
