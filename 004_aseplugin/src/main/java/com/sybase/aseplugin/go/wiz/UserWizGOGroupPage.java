/*
 * Builds a wizard page with an intro paragraph, a checkbox, and a labelled combo box of
 * icon-and-text entries, stacked in a single column. The constructor only creates and places the
 * components. The checkbox and combo box are public fields, so code holding the page can fill and
 * read them. Each add puts one component on row y, which is bumped before every later add, so rows
 * run from 0 to 4, top to bottom.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI Object Class for the Group page of the ASE User Wizard.
 *
 */
public class UserWizGOGroupPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("USER_WIZ_SENT_GROUP"));

    public ASACheckBox assignCheckBox = new ASACheckBox(ASEUtils.getString("USER_WIZ_CHKB_ASSIGN_GROUP"));

    public ASALabel groupLabel;
    public ASAComboBox groupComboBox;

    public UserWizGOGroupPage()
    {
        super(ASEImages.getUserWizardImage());

        // set mnemonics
        assignCheckBox.setMnemonic(ASEUtils.getMnemonic("USER_WIZ_MNEM_ASSIGN_GROUP"));

        // Create the combo box with icon/text data.
        groupComboBox = new ASAComboBox();
        groupComboBox.setHasIconTextData(true);

        groupLabel = new ASALabel(ASEUtils.getString("USER_WIZ_LABC_SELECT_GROUP"));
        groupLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("USER_WIZ_MNEM_SELECT_GROUP"));
        groupLabel.setLabelFor(groupComboBox);

        int y = 0;

        //   intro
        add(introMultiLineLabel, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        //   checkbox
        y++;
        add(assignCheckBox, 1, y, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        //  group list
        y++;
        add(groupLabel, 1, y, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        y++;
        // Weight 1 with HORIZONTAL fill lets the combo box widen with the page, while the label
        // above keeps its natural size with weight 0 and NONE.
        add(groupComboBox, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add bottom "glue" to anchor everything to the top left
        y++;
        // The glue is the only cell with vertical weight, so it absorbs all spare height and the
        // four rows above keep their preferred heights.
        add(Box.createGlue(), 1, y, 0, 1, 0, 1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
