/*
 * Wizard page for a segment growth policy: a bold title and a description, then a grow-by row and
 * a max-size row, each with a label, a text field and a unit combo box. The text fields and combo
 * boxes get a 75 by 20 preferred size and NONE fill, so they keep that size. curr_row puts the
 * title in row 0, the description in row 1 and the grow-by components in row 2. It then jumps by
 * two, so the max-size components go in row 5 and the glue in row 6. All components are public
 * fields, and the combo boxes start empty.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SegmentWizGOPage4 extends ASEBaseWizGOPage {

    public SegmentWizGOPage4() {
        super(ASEImages.getSegmentWizardImage());

        int curr_row = 0;

        // Add the bold segment policy title label
        segmentLabel = new ASALabel(MessageText
                .getString("LABC_SEGMENT_POLICY"));
        // A null name gives the default font family at a fixed size of 12.
        Font font = new Font(null, Font.BOLD, 12); // bold
        segmentLabel.setFont(font);
    
        // Add the policy description
        segmentMultiLineLabel = new ASEMultiLineLabel(MessageText
                .getString("LABC_SEGMENT_DESC_POLICY"));

        // Add up Grow By Text Input
        growByLabel = new ASALabel(MessageText.getString("LABC_GROW_BY"));
        growByLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_GROW_BY"));
        growByText = new ASATextField();
        // 75 by 20 pixels; with NONE fill at its add call, the field keeps this width.
        growByText.setPreferredSize(new Dimension(75, 20));
        // In Swing, this link makes the label's mnemonic move focus to the grow-by field.
        growByLabel.setLabelFor(growByText);

        // Add up Grow By Unit of Measure Combo Box
        growByUnitComboBox = new ASAComboBox();
        // Same 75 by 20 size as the grow-by field, so the two line up.
        growByUnitComboBox.setPreferredSize(new Dimension(75, 20));

        // Add up Max Size Input Text
        maxSizeLabel = new ASALabel(MessageText.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LABC_MAX_SIZE"));
        maxSizeText = new ASATextField();
        // Matches the grow-by field's size so the two rows align.
        maxSizeText.setPreferredSize(new Dimension(75, 20));
        // In Swing, this link makes the label's mnemonic move focus to the max-size field.
        maxSizeLabel.setLabelFor(maxSizeText);

        // Add up Max Size Unit of Measure Combo Box
        maxSizeUnitComboBox = new ASAComboBox();
        // Same 75 by 20 size as the other field and combo box on this page.
        maxSizeUnitComboBox.setPreferredSize(new Dimension(75, 20));

        // The title sits in column 2 with a width of 1, centred and not stretched.
        add(segmentLabel, 2, curr_row++, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The description starts in column 1 and spans 6 columns.
        add(segmentMultiLineLabel, 1, curr_row++, 6, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);


        // The label fills its cell horizontally with weightx 1.0, while the field and combo box to
        // its right keep their preferred size.
        add(growByLabel, 1, curr_row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(growByText, 2, curr_row, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Incremented after the combo box, so curr_row goes from 2 to 3.
        add(growByUnitComboBox, 3, curr_row++, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // curr_row goes from 3 to 5, leaving rows 3 and 4 with no components.
        curr_row += 2;

        add(maxSizeLabel, 1, curr_row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // weightx here is 0.2, against 1.0 for the grow-by field above.
        add(maxSizeText, 2, curr_row, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Incremented after the combo box, so curr_row goes from 5 to 6.
        add(maxSizeUnitComboBox, 3, curr_row++, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Glue takes up the remaining vertical space.
        Component widget = Box.createGlue();
        // The glue in row 6 is the only component with vertical weight, so it takes the spare
        // height.
        add(widget, 1, curr_row++, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE,
                0, 0);

    }


    // Member variables
    public ASALabel segmentLabel;

    /**
     * Created in the constructor from a message text.
     */
    public ASEMultiLineLabel segmentMultiLineLabel;

    public ASALabel growByLabel;

    /**
     * Read by callers as free text; this page does not check its contents.
     */
    public ASATextField growByText;

    /**
     * Created empty; this class adds no units.
     */
    public ASAComboBox growByUnitComboBox;

    public ASALabel maxSizeLabel;

    /**
     * Read by callers as free text; this page does not check its contents.
     */
    public ASATextField maxSizeText;

    /**
     * Created empty; this class adds no units.
     */
    public ASAComboBox maxSizeUnitComboBox;

}
