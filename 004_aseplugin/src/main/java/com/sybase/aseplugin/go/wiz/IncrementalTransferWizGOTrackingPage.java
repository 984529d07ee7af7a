/*
 * Builds the tracking page of the incremental transfer wizard. It offers an optional tracking ID
 * entered in a spin box and a resend option. Resend chooses between a sequence ID column, picked
 * from a combo box with a lookup button, or the whole table. The constructor creates the controls,
 * links labels and mnemonics, groups the two radio buttons, and lays out the rows. Controls that
 * depend on an option are indented under it, and a closing glue row keeps everything at the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class IncrementalTransferWizGOTrackingPage extends ASEBaseWizGOPage
{
    /**
     * Created in its field initializer, so it already exists when the constructor body sets its
     * mnemonic.
     */
    public ASACheckBox      trackingIDCheckBox    = new ASACheckBox(
                                                                 ASEUtils.getString("CHKB_USE_TRACKING_ID"));

    public ASALabel         trackingIDLabel;

    public ASESpinBox       trackingIDSpinBox;

    public ASACheckBox      sequenceIDCheckBox;

    public ASEMultiLineLabel sequenceIDMultiLineLabel;

    public ASALabel         sequenceIDLabel;

    public ASAComboBox      sequenceIDComboBox;

    public ASAButton        lookupButton;

    public ASARadioButton   sequenceIDRadioButton;

    public ASARadioButton   wholeTableRadioButton;

    public IncrementalTransferWizGOTrackingPage()
    {
        super(ASEImages.getBackupWizardImage());

        int row = 0;

        trackingIDCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_USE_TRACKING_ID"));
        trackingIDLabel = new ASALabel(ASEUtils.getString("LABC_TRACKING_ID") + ":");
        trackingIDSpinBox = new ASESpinBox();
        trackingIDLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TRACKING_ID"));
        // Linking the label to the spin box lets the label's mnemonic move focus to the spin box.
        trackingIDLabel.setLabelFor(trackingIDSpinBox);
        sequenceIDCheckBox = new ASACheckBox(ASEUtils.getString("CHKB_RESEND"));
        sequenceIDCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_RESEND"));
        sequenceIDMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LABC_REREND_DETAILS"));
        sequenceIDLabel = new ASALabel(ASEUtils.getString("RADB_ID_COLUMN_ORDER") + ":");

        sequenceIDComboBox = new ASAComboBox();
        sequenceIDLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ID_COLUMN_ORDER"));
        sequenceIDLabel.setLabelFor(sequenceIDComboBox);
        lookupButton = new ASAButton(ASEUtils.getString("BTTN_LOOKUP"));
        lookupButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOOKUP"));
        sequenceIDRadioButton = new ASARadioButton(ASEUtils.getString("MSG_SEQUENCE_ID"));
        sequenceIDRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SEQUENCE_ID"));
        wholeTableRadioButton = new ASARadioButton(ASEUtils.getString("RADB_WHOLE_TABLE"));
        wholeTableRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_WHOLE_TABLE"));

        ((BasicComboBoxRenderer) sequenceIDComboBox.getRenderer()).setHorizontalAlignment(SwingConstants.RIGHT);

        ButtonGroup bg = new ButtonGroup();
        bg.add(sequenceIDRadioButton);
        bg.add(wholeTableRadioButton);
        // The button group makes the two choices mutually exclusive, and sequence ID is selected
        // so that a choice is set from the start.
        sequenceIDRadioButton.setSelected(true);

        add(trackingIDCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The label shares this row with the spin box. Row is not advanced here, only after the
        // spin box in column 2. The left inset of 22 indents it under the tracking ID check box.
        add(trackingIDLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 22, 0, 0), 0,
                0);
        add(trackingIDSpinBox, 2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sequenceIDCheckBox, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(sequenceIDRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                22, 0, 0), 0, 0);
        // An inset of 52 indents this text one step deeper than the radio buttons at 22, placing
        // it under the sequence ID choice.
        add(sequenceIDMultiLineLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
                0, 52, 0, 0), 0, 0);
        add(sequenceIDLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 52, 0, 0), 0,
                0);
        add(sequenceIDComboBox, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The label, combo box and lookup button form one row in columns 1 to 3. Only the combo
        // box has horizontal weight, so it alone stretches.
        add(lookupButton, 3, row++, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(wholeTableRadioButton, 1, row++, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
                22, 0, 0), 0, 0);

        Component glue = Box.createGlue();
        // Vertical weight 1.0 with zero horizontal weight: the glue absorbs extra height so the
        // rows above stay packed at the top.
        add(glue, 1, row++, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                INSETS_NONE, 0, 0);
    }
}
