/*
 * Wizard page for a segment threshold policy: a bold title, a description, a checkbox to set a
 * threshold, and one row with a free-space label, a text field and a unit combo box. curr_row
 * gives rows 0, 1 and 2 to the first three components. It is then left unchanged for the label and
 * text field and incremented only after the combo box, so all three share row 3 and the glue lands
 * in row 4. All components are public fields. The page sets no initial values and adds no
 * listeners, and the unit combo box starts empty.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage3 extends ASEBaseWizGOPage {

    public SegmentWizGOPage3() {
        super(ASEImages.getSegmentWizardImage());

        int curr_row = 0;

        // Add the bold threshold policy title label
        thresholdLabel = new ASALabel(MessageText
                .getString("LABC_THRESHOLD_POLICY"));
        // A null name gives the default font family; the size is fixed at 12 rather than taken
        // from the label's current font.
        Font font = new Font(null, Font.BOLD, 12); // bold
        thresholdLabel.setFont(font);

        // Add the policy description
        thresholdMultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("LABC_THRESHOLD_DESC_POLICY"));

        // Add the Set Checkbox
        setCheckBox = new ASACheckBox(MessageText
                .getString("THRESHOLD_SET"));
        // The mnemonic key is looked up through Support under its own message key.
        setCheckBox.setMnemonic(Support.getMnemonic("MNEM_THRESHOLD_SET"));

        // Add up Free Space Input Text
        spaceLabel = new ASALabel(MessageText.getString("LABC_FREE_SPACE"));
        spaceLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_FREE_SPACE"));
        spaceText = new ASATextField();
        // In Swing, this link makes the label's mnemonic move focus to the text field.
        spaceLabel.setLabelFor(spaceText);

        // Add up Free Space Unit of Measure Combo Box
        unitComboBox = new ASAComboBox();

        // The title starts in column 2, spans 3 columns and is centred without stretching, while
        // the rows below start in column 1.
        add(thresholdLabel, 2, curr_row++, 3, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The description spans 6 columns and stretches horizontally.
        add(thresholdMultiLineLabel, 1, curr_row++, 6, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the checkbox spans to the end
        // of row 2.
        add(setCheckBox, 1, curr_row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The label takes columns 1 and 2 and stays at its natural size; the text field takes
        // column 3 and the combo box column 4.
        add(spaceLabel, 1, curr_row, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The text field and the combo box each have weightx 0.5, against 1.0 for the label in the
        // same row.
        add(spaceText, 3, curr_row, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // curr_row is incremented only here, after the last of the three components in row 3.
        add(unitComboBox, 4, curr_row++, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Glue takes up the remaining vertical space.
        Component widget = Box.createGlue();
        // The glue in row 4 is the only component with vertical weight, so it takes the spare
        // height.
        add(widget, 1, curr_row++, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
                0, 0);

    }


    // Member variables
    public ASALabel thresholdLabel;

    public ASEMultiLineLabel thresholdMultiLineLabel;

    public ASACheckBox setCheckBox;

    public ASALabel spaceLabel;

    public ASATextField spaceText;

    public ASAComboBox unitComboBox;

}
