/*
 * Builds the segment wizard page that asks which device to use, with a description, a label and a
 * device combo box in one column. The fields are public, so the wizard fills and reads the combo
 * box directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage2 extends ASEBaseWizGOPage {

    public ASEMultiLineLabel deviceMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("SEGMENT_WIZ_SENT_DEVICE"));

    public ASALabel deviceLabel;

    public ASAComboBox deviceComboBox = new ASAComboBox();

    public SegmentWizGOPage2() {
        super(ASEImages.getSegmentWizardImage());
        // Tells the combo box its items carry icon and text data, so entries must be added in that
        // form.
        deviceComboBox.setHasIconTextData(true);
        deviceLabel = new ASALabel(ASEUtils.getString("SEGMENT_WIZ_QUES_DEVICE"));
        deviceLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SEGMENT_WIZ_MNEM_DEVICE"));

        // Linking the label to the combo box makes the label's mnemonic move focus to the device
        // list.
        deviceLabel.setLabelFor(deviceComboBox);

        int row = 0;
        add(deviceMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(deviceLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(deviceComboBox, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        // The glue is the only row with vertical weight, so spare height collects below the combo
        // box.
        add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
    }

}
