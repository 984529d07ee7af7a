/*
 * Builds the page for a new encryption key's parameters. The user sets how the initialization
 * vector is set (null or random), how padding is done (null or random), and an optional explicit
 * key value. Each pair of radio buttons forms its own group with a preset choice, and the key
 * value field starts disabled below the check box that names it. Controls sit in public fields and
 * are placed top to bottom through the inherited add method, ending with glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The wizard page to create the db encryption key parameters.
 * 
 */

public class EncryptionKeyWizGOParametersPage extends ASEBaseWizGOPage {
    public ASEMultiLineLabel initMultiLineLabel;
    public ASALabel initLabel;
    public ASARadioButton initNull;
    public ASARadioButton initRandom;
    public ASEMultiLineLabel padMultiLineLabel;
    public ASALabel padLabel;
    public ASARadioButton padNull;
    public ASARadioButton padRandom;
    public ASACheckBox keyValueCheckBox;
    public ASEMultiLineLabel keyValueLabel;
    public ASATextField keyValueTextField;

    public EncryptionKeyWizGOParametersPage() {
        super(ASEImages.getForeignKeyWizardImage());

        initMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString(
                "ENCRYPTION_KEY_WIZ_INIT_INTRO"));

        initLabel = new ASALabel(ASEUtils.getString("LABC_INIT_VECTOR"));
        initNull = new ASARadioButton(ASEUtils.getString("LABC_NULL"));
        initNull.setMnemonic(ASEUtils.getMnemonic("MNEM_NULL"));

        initRandom = new ASARadioButton(ASEUtils.getString("LABC_RANDOM"));
        initRandom.setMnemonic(ASEUtils.getMnemonic("MNEM_RANDOM"));

        // Separate groups keep the vector and pad choices independent of each other; the vector
        // starts at random.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
                initNull, initRandom
        });
        initRandom.setSelected(true);

        padMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString(
                "ENCRYPTION_KEY_WIZ_PAD_INTRO"));
        padLabel = new ASALabel(ASEUtils.getString("LABC_PAD"));

        // These reuse the init pair's label text, but the _2 mnemonic keys give these buttons
        // their own keys within the page.
        padNull = new ASARadioButton(ASEUtils.getString("LABC_NULL"));
        padNull.setMnemonic(ASEUtils.getMnemonic("MNEM_NULL_2"));
        padRandom = new ASARadioButton(ASEUtils.getString("LABC_RANDOM"));
        padRandom.setMnemonic(ASEUtils.getMnemonic("MNEM_RANDOM_2"));
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
                padNull, padRandom
        });
        // Padding starts at null, unlike the vector.
        padNull.setSelected(true);

        keyValueCheckBox = new ASACheckBox(ASEUtils.getString(
                "RADB_ENCRYPTION_KEY_VALUE"));
        keyValueCheckBox.setMnemonic(ASEUtils.getMnemonic(
                "MNEM_ENCRYPTION_KEY_VALUE"));
        
        keyValueLabel = new ASEMultiLineLabel(ASEUtils.getString(
                "LABC_ENCRYPTION_KEY_VALUE"));
                
        keyValueTextField = new ASATextField();
        // The field starts disabled, and nothing in this class enables it.
        keyValueTextField.setEnabled(false);

        int row = 0;
        add(initMultiLineLabel, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Each choice row holds a label and its two buttons in columns 1 to 3, anchored to the top
        // left.
        add(initLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(initNull, 2, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(initRandom, 3, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(padMultiLineLabel, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(padLabel, 1, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(padNull, 2, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(padRandom, 3, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        
        // The check box, its note and the text field each take a full row with no insets.
        add(keyValueCheckBox, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0,
                0);
        add(keyValueLabel , 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0,
                0);
        add(keyValueTextField, 1, ++row, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0,
                0);
        
        // Glue with a y weight of 1 takes leftover height, so the rows above stay packed at the
        // top.
        Component glue = Box.createGlue();
        add(glue, 1, ++row, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
                INSETS_NONE, 0, 0);
    }
}
