/*
 * Builds the segment wizard page for growth policy: a description above two rows, grow-by and
 * maximum size, each made of a label, a numeric text field and a unit combo box. Both unit combo
 * boxes are filled through Support.fillUnitList, so they offer the same choices. The public fields
 * let the wizard read each amount and unit directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage4 extends ASEBaseWizGOPage {

    public ASEMultiLineLabel segmentMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("LABC_SEGMENT_DESC_POLICY"));

    public ASALabel growByLabel = new ASALabel(ASEUtils.getString("LABC_GROW_BY"));

    public ASETextField growByTextField;

    public ASAComboBox growByUnitComboBox;

    public ASALabel maxSizeLabel;

    public ASETextField maxSizeTextField;

    public ASAComboBox maxSizeUnitComboBox;

    public SegmentWizGOPage4() {
        super(ASEImages.getSegmentWizardImage());
        growByLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_GROW_BY"));
        growByTextField = new ASETextField();
        // Replaces the field's default document before any text is typed; swapping it later would
        // discard what was entered.
        growByTextField.setDocument(new NumericsOnlyDocument(false));
        // Linking each label to its field makes the label's mnemonic focus that amount field.
        growByLabel.setLabelFor(growByTextField);
        growByUnitComboBox = new ASAComboBox();
        maxSizeLabel = new ASALabel(ASEUtils.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeTextField = new ASETextField();
        maxSizeTextField.setDocument(new NumericsOnlyDocument(false));
        maxSizeLabel.setLabelFor(maxSizeTextField);
        maxSizeUnitComboBox = new ASAComboBox();

        // Both lists come from the same call, so a grow-by amount and a maximum size are offered
        // the same set of units.
        Support.fillUnitList(maxSizeUnitComboBox);
        Support.fillUnitList(growByUnitComboBox);

        int row = 0;
        // Rows start at 1 because row is pre-incremented; the description spans the three columns
        // of the rows below.
        add(segmentMultiLineLabel, 1, ++row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        add(growByLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The text field is the only column with horizontal weight, so labels and unit boxes keep
        // their preferred widths and the field absorbs extra width.
        add(growByTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(growByUnitComboBox, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
                0);
        // Same three-column pattern as the grow-by row, so both amount fields line up in column 2.
        add(maxSizeLabel, 1, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(maxSizeTextField, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
                0);
        add(maxSizeUnitComboBox, 3, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
                0);
        // The glue is the only row with vertical weight, so spare height collects below the
        // maximum size row.
        add(Box.createGlue(), 1, ++row, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
    }

}
