/*
 * Builds a panel where the user either types a new name or picks an existing one from a scrolling
 * list. The panel stacks a description, the "new" radio button, a name label and field, the
 * "existing" radio button, and the list area in grid-bag rows 0 to 4. The two radio buttons share
 * one group, so selecting one clears the other. The constructor attaches no listeners and puts
 * nothing in the scroll pane, so the owning code must fill the list and read the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Advanced subscription dialog page for choosing a new or an existing name.
 */
public class SubAdvDlgGONamePage extends ASABaseGridBagPanel {

    public ASEMultiLineLabel labelDesc = new ASEMultiLineLabel(MessageText.getString("SUB_ADV_NAME_DESC"));
    public ASARadioButton    radioNew = new ASARadioButton(MessageText.getString("SUB_ADV_NAME_NEW"));
    public ASALabel          labelName;
    public ASATextField      textName;
    public ASARadioButton    radioExisting;
    public ASAScrollPane     scrollItems;


    /**
     * Constructor
     */
    public SubAdvDlgGONamePage() {
        radioNew.setMnemonic(Support.getMnemonic("SUB_ADV_NAME_NEW_MNEM"));

        labelName = new ASALabel(MessageText.getString("SUB_ADV_NAME"));
        labelName.setDisplayedMnemonic(Support.getMnemonic("SUB_ADV_NAME_MNEM"));
        textName = new ASATextField();
        // Linking the label to the field makes the label's mnemonic move focus into the name
        // field.
        labelName.setLabelFor(textName);

        radioExisting = new ASARadioButton(MessageText.getString("SUB_ADV_NAME_EXIST"));
        radioExisting.setMnemonic(Support.getMnemonic("SUB_ADV_NAME_EXIST_MNEM"));

        scrollItems = new ASAScrollPane();

        // The 150 by 150 pixel preferred size gives the layout a size to reserve for the list area
        // before any content is placed in the pane.
        scrollItems.setPreferredSize(new Dimension(150, 150));

        // Grouping the two buttons makes them mutually exclusive, so only one of them can be
        // selected at a time.
        ASAButtonGroup.createButtonGroup( new ASARadioButton[] {radioNew, radioExisting});

        add(labelDesc,       0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(radioNew,        0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The label takes one cell with weight 0, so column 0 stays label-wide. The field after it
        // has grid width 0 (GridBagConstraints.REMAINDER) and weight 1.0, so it takes the rest of
        // the row and absorbs extra width.
        add(labelName,       0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.NONE      , ASAGOConstants.INSETS, 0, 0);
        add(textName,        1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(radioExisting,   0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // This is the only row with vertical weight and fill BOTH, so the list takes all leftover
        // space. A grid height of 0 lets it run to the bottom of the panel.
        add(scrollItems,     0, 4, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH    , ASAGOConstants.INSETS, 0, 0);

    }

}
