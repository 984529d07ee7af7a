/*
 * Builds a segment page for automatic database expansion. It has a threshold policy section, where
 * a check box and a free-space value with a unit choice sit beside a Check button. A separator
 * follows, then a segment policy section with grow-by and maximum-size values, each with a unit
 * choice, next to Expand and Simulate buttons. At the bottom are check boxes for clearing the
 * policy and disabling expansion. The constructor does layout only; unit combo boxes start empty
 * and no actions are wired here, and all components are public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * SegmentPropGOPage5 class
 */
public class SegmentPropGOPage5 extends ASABaseGridBagPanel {

    //===========================
    //  Segment panel components
    //===========================

    //Automatic Database Expansion
    public ASALabel expansionLabel = new ASALabel(MessageText.getString("LABC_AUTOMATIC_DATABASE_EXPANSION"));
    public ASALabel thresholdLabel = new ASALabel(MessageText.getString("LABC_THRESHOLD_POLICY"));
    public ASACheckBox setCheckBox;
    public ASALabel spaceLabel;
    public ASATextField spaceText;
    public ASAComboBox unitComboBox;
    public ASALabel segmentLabel;
    public ASALabel growByLabel;
    public ASATextField growByText;
    public ASAComboBox growByUnitComboBox;
    public ASALabel maxSizeLabel;
    public ASATextField maxSizeText;
    public ASAComboBox maxSizeUnitComboBox;
    public ASACheckBox clearPolicyCheckBox, disableCheckBox;
    public ASAButton checkButton, expandButton, simulateButton;



   /**
    *   Instantiates an SegmentPropGOPage5 object.
    */
    public SegmentPropGOPage5() {
        // Passing null as the font family gives the default logical font. The two section headings
        // are shown in bold at 12 points so they stand out from the field captions.
        thresholdLabel.setFont(new Font(null, Font.BOLD, 12));
        setCheckBox = new ASACheckBox(MessageText.getString("THRESHOLD_SET"));
        setCheckBox.setMnemonic(Support.getMnemonic("MNEM_THRESHOLD_SET"));
        spaceLabel = new ASALabel(MessageText.getString("LABC_FREE_SPACE"));
        spaceLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_FREE_SPACE"));
        spaceText = new ASATextField();
        spaceLabel.setLabelFor(spaceText);
        unitComboBox = new ASAComboBox();
        segmentLabel = new ASALabel(MessageText.getString("LABC_SEGMENT_POLICY"));
        segmentLabel.setFont(new Font(null, Font.BOLD, 12));
        growByLabel = new ASALabel(MessageText.getString("LABC_GROW_BY"));
        growByLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_GROW_BY"));
        growByText = new ASATextField();
        growByLabel.setLabelFor(growByText);
        growByUnitComboBox = new ASAComboBox();
        maxSizeLabel = new ASALabel(MessageText.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeText = new ASATextField();
        maxSizeLabel.setLabelFor(maxSizeText);
        maxSizeUnitComboBox = new ASAComboBox();
        clearPolicyCheckBox = new ASACheckBox(MessageText.getString("POLICY_CLEAR"));
        clearPolicyCheckBox.setMnemonic(Support.getMnemonic("MNEM_POLICY_CLEAR"));
        disableCheckBox = new ASACheckBox(MessageText.getString("DISABLE_EXPANSION"));
        disableCheckBox.setMnemonic(Support.getMnemonic("MNEM_DISABLE_EXPANSION"));
        checkButton = new ASAButton(MessageText.getString("CHECK"));
        checkButton.setMnemonic(Support.getMnemonic("MNEM_CHECK"));
        expandButton = new ASAButton(MessageText.getString("EXPAND"));
        expandButton.setMnemonic(Support.getMnemonic("MNEM_EXPAND"));
        simulateButton = new ASAButton(MessageText.getString("SIMULATE"));
        simulateButton.setMnemonic(Support.getMnemonic("MNEM_SIMULATE"));

        // Placement starts at row 1, and each pre-increment moves to a new row. The result is
        // expansion heading in row 1, threshold heading in 2, set check box in 3, free-space row
        // in 4, separator in 5, segment heading in 6 and grow-by row in 7. Row 0 stays empty.
        int rowNo = 1;
        // A width of 0 is GridBagConstraints.REMAINDER, so the heading spans from column 1 to the
        // end of the row and is centred across that span.
        add(expansionLabel,  1, rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,    GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

        // Section headings start in column 2, the same column as the text fields, and run to the
        // end of their rows.
        add(thresholdLabel,  2, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.NONE, ASAGOConstants.INSETS,      0, 0);
        add(setCheckBox,     1, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.NONE, ASAGOConstants.INSETS,      0, 0);
        // Each value row uses column 1 for the caption, 2 for the text field and 3 for the unit
        // combo box. Its action button goes in column 5, and column 4 holds no component.
        add(spaceLabel,      1, ++rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,    GridBagConstraints.NONE, ASAGOConstants.INSETS,      0, 0);
        add(spaceText,       2, rowNo,   1, 1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,      0, 0);
        add(unitComboBox, 3, rowNo, 1,   1, 1.,  0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,          0, 0);

        // The Check button is placed on the free-space row (row 4), so it sits level with the
        // threshold value it relates to.
        add(checkButton, 5, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS,          0, 0);

        // The separator starts at column 0 and runs to the end of the row, dividing the threshold
        // section from the segment section across the full width.
        add(new ASASeparator(),            0, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,          0, 0);

        add(segmentLabel,     2, ++rowNo, 0,   1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.NONE, ASAGOConstants.INSETS,          0, 0);
        add(growByLabel,     1, ++rowNo, 1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);
        add(growByText,      2, rowNo,   1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);
        add(growByUnitComboBox,     3, rowNo, 1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);

        // The Expand button shares row 7 with the grow-by field.
        add(expandButton, 5, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS,          0, 0);
        // Jumping by two and then pre-incrementing puts the maximum-size row at row 10, leaving
        // rows 8 and 9 empty. Since no component sits in them, they take no height.
        rowNo += 2;
        add(maxSizeLabel,     1, ++rowNo, 1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);
        add(maxSizeText,      2, rowNo,   1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);
        add(maxSizeUnitComboBox,     3, rowNo, 1,   1, 1.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);

        // The Simulate button shares row 10 with the maximum-size field.
        add(simulateButton, 5, rowNo, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,  ASAGOConstants.INSETS,          0, 0);

        add(clearPolicyCheckBox,     1, ++rowNo, 1,   1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);
        // In row 11, the clear check box takes column 1, and the disable check box starts at
        // column 2 and runs to the end of the row.
        add(disableCheckBox,      2, rowNo, 0,   1, 0.0, 0.0, GridBagConstraints.WEST,        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS,           0, 0);

        Component vertFiller = Box.createGlue();
        // The glue in row 12 spans every column and takes spare height with a weight of 1.0. This
        // pins all earlier rows to the top of the page.
        add(vertFiller,          0, ++rowNo, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
