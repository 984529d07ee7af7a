/*
 * Lays out the General page of a user-defined datatype's property dialog. The page shows an icon
 * and editable name on top, then type and creator rows, a separator, and a dependencies button.
 * The constructor sets the button's mnemonic and places every component row by row in a two-column
 * grid. It ends with glue that keeps the rows at the top. Filling the creator label and handling
 * the button are left to code using the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * GUI for the General page of User-defined Datatype Properties Dialog.
 */
public class UserDefinedDataTypePropGOGeneralPage extends ASABaseGridBagPanel {

    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getUserTypeLargeImage()));
    public ASATextField nameTextField = new ASATextField();
    public ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
    /**
     * The type value label gets fixed text at creation, while the creator value label below starts
     * empty.
     */
    public ASALabel typeTextLabel = new ASALabel(MessageText.getString("DNAME_USERTYPES"));
    public ASALabel creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
    public ASETextLabel creatorTextLabel = new ASETextLabel();

    public ASAButton dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));


    /**
     * Constructor.
     */
    public UserDefinedDataTypePropGOGeneralPage() {

        // The mnemonic is set here because the field initializer only supplies the button's
        // caption.
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

        // index is the grid row, counting 0 for the name row up to 6 for the glue row.
        int index = 0;
        add(iconLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(nameTextField, 1, index, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        ASASeparator separator = new ASASeparator();
        index++;
        add(separator, 0, index, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        add(typeLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(typeTextLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        index++;
        add(creatorLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Weight 1.0 on the creator value makes column 1 absorb the spare width of the page. A
        // long creator name then stretches this cell, not the caption column.
        add(creatorTextLabel, 1, index, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        separator = new ASASeparator();
        index++;
        add(separator, 0, index, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        // Column 0 stays empty in this row. Column 1 gets the spare width from the creator row's
        // weight, so the EAST anchor pushes the button to the right edge of the page.
        add(dependButton, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        Component glueComponent = Box.createGlue();
        index++;
        // The glue row absorbs remaining space in both directions, so the rows above stay packed
        // at the top.
        add(glueComponent, 0, index, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

    }
}
