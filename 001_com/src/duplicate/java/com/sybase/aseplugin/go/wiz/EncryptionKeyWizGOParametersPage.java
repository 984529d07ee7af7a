/*
 * Builds one wizard page that asks for an encryption key's initialization vector, its padding and
 * an optional explicit key value, then lays them out in a grid. The init and pad choices are each
 * a pair of mutually exclusive radio buttons; the key value is a check box followed by a label and
 * a text field. All controls are public fields, so the wizard that owns this page reads and wires
 * them directly after construction. The layout stacks eight rows, with glue in the last row taking
 * up spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EncryptionKeyWizGOParametersPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel initMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("ENCRYPTION_KEY_WIZ_INIT_INTRO"));
    public ASALabel initLabel = new ASALabel(MessageText.getString("LABC_INIT_VECTOR"));

    /**
     * NULL and RANDOM choices for the initialization vector; RANDOM is preselected below.
     */
    public ASARadioButton initNull;
    public ASARadioButton initRandom;

    public ASEMultiLineLabel padMultiLineLabel;
    public ASALabel padLabel;

    /**
     * NULL and RANDOM choices for padding, read from separate mnemonic keys so they need not clash
     * with the init pair.
     */
    public ASARadioButton padNull;
    public ASARadioButton padRandom;

    public ASACheckBox keyValueCheckBox;
    public ASEMultiLineLabel keyValueLabel;
    public ASATextField keyValueTextField;

    public EncryptionKeyWizGOParametersPage()
    {
        super(ASEImages.getForeignKeyWizardImage());

        initNull = new ASARadioButton(MessageText.getString("LABC_NULL"));
        initNull.setMnemonic(Support.getMnemonic("MNEM_NULL"));

        initRandom = new ASARadioButton(MessageText.getString("LABC_RANDOM"));

        initRandom.setMnemonic(Support.getMnemonic("MNEM_RANDOM"));

        // Grouping makes the two init buttons exclusive; without it both could be checked at once.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]
                {
                        initNull, initRandom
                });

        // Init vector defaults to RANDOM, while padding below defaults to NULL.
        initRandom.setSelected(true);

        padMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("ENCRYPTION_KEY_WIZ_PAD_INTRO"));
        padLabel = new ASALabel(MessageText.getString("LABC_PAD"));

        padNull = new ASARadioButton(MessageText.getString("LABC_NULL"));
        padNull.setMnemonic(Support.getMnemonic("MNEM_NULL_2"));

        padRandom = new ASARadioButton(MessageText.getString("LABC_RANDOM"));
        padRandom.setMnemonic(Support.getMnemonic("MNEM_RANDOM_2"));

        ASAButtonGroup.createButtonGroup(new ASARadioButton[]
                {
                        padNull, padRandom
                });

        padNull.setSelected(true);

        keyValueCheckBox = new ASACheckBox(MessageText.getString("RADB_ENCRYPTION_KEY_VALUE"));
        keyValueCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENCRYPTION_KEY_VALUE"));

        keyValueLabel = new ASEMultiLineLabel(MessageText.getString("LABC_ENCRYPTION_KEY_VALUE"));
        keyValueTextField = new ASATextField();
        // The key field starts disabled; this constructor does not enable it.
        keyValueTextField.setEnabled(false);

        // gridY runs 0 intro, 1 init label and buttons, 2 pad intro, 3 pad label and buttons, 4
        // check box, 5 key label, 6 key field, 7 glue.
        int gridY = 0;

        // A grid width of 0 equals GridBagConstraints.REMAINDER, so the intro label spans from
        // column 1 to the end of its row.
        add(initMultiLineLabel, 1, gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Pre-increment moves to row 1; the two init buttons reuse this gridY and sit in columns 2
        // and 3 of the same row.
        add(initLabel, 1, ++gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        add(initNull, 2, gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS,
                0, 0);

        add(initRandom, 3, gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS,
                0, 0);

        add(padMultiLineLabel, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(padLabel, 1, ++gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        add(padNull, 2, gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, ASAGOConstants.INSETS,
                0, 0);

        add(padRandom, 3, gridY, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // The key value rows use INSETS_NONE instead of INSETS, so they sit closer together than
        // the rows above.
        add(keyValueCheckBox, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        add(keyValueLabel, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        add(keyValueTextField, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

        // Glue has weighty 1.0 and vertical fill, so it absorbs extra height and keeps the rows
        // above at the top.
        add(Box.createGlue(), 1, ++gridY, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
