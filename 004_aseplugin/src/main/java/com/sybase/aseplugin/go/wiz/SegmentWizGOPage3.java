/*
 * Builds the segment wizard page for an optional free-space threshold: a description, a checkbox,
 * and a row holding an amount field and a unit combo box. The public fields let the wizard read
 * the checkbox, the amount text and the chosen unit directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage3 extends ASEBaseWizGOPage {

    public ASEMultiLineLabel thresholdMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("LABC_THRESHOLD_DESC_POLICY"));

    public ASACheckBox setCheckBox = new ASACheckBox(ASEUtils.getString("THRESHOLD_SET"));

    public ASALabel spaceLabel;

    public ASETextField spaceText;

    public ASAComboBox unitComboBox;

    public SegmentWizGOPage3() {
        super(ASEImages.getSegmentWizardImage());
        setCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_THRESHOLD_SET"));
        spaceLabel = new ASALabel(ASEUtils.getString("LABC_FREE_SPACE"));
        spaceLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_FREE_SPACE"));
        spaceText = new ASETextField();
        // Replaces the field's default document before any text is typed; swapping it later would
        // discard what was entered.
        spaceText.setDocument(new NumericsOnlyDocument(false));
        // Linking the label to the field makes the free-space mnemonic focus the amount field.
        spaceLabel.setLabelFor(spaceText);
        unitComboBox = new ASAComboBox();

        int row = 0;
        // row is pre-incremented, so components start at row 1; the description spans 6 columns to
        // sit above the whole amount row.
        add(thresholdMultiLineLabel, 1, ++row, 6, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(setCheckBox, 1, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The indented inset sets the free-space row under the checkbox; the label spans columns 1
        // and 2 so the amount field starts at column 3.
        add(spaceLabel, 1, ++row, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        // Weights 0.8 and 0.2 split any extra width between the amount field and the unit combo
        // box 4 to 1.
        add(spaceText, 3, row, 1, 1, 0.8, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(unitComboBox, 4, row, 1, 1, 0.2, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
    }

}
