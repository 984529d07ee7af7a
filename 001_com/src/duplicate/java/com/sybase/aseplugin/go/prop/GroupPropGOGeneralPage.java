/*
 * Builds the general page of a group's property sheet on a three-column grid bag. It shows an icon
 * and name and a fixed type text, then a user list scroll pane with Add, Remove and Properties
 * buttons beside it, split by separators. The scroll pane starts empty and, like the name label
 * and buttons, is a public field for other code to fill and wire; the icon and type caption stay
 * private. yPos is post-incremented by the add that ends each row, so the rows run from 0 to 8.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * The page displayed in a group-of-pages property dialog box associated with a
 * group.
 * 
 */

public class GroupPropGOGeneralPage extends ASABaseGridBagPanel {
    private ASALabel iconLabel;

    public ASETextLabel nameTextLabel;

    private ASALabel typeLabel;

    public ASALabel typeTextLabel;

    public ASEMultiLineLabel userListLabel;

    public ASAScrollPane userListScrollPane;

    public ASAButton addButton;

    public ASAButton removeButton;

    public ASAButton propertiesButton;

    public GroupPropGOGeneralPage() {
        // instantiate the components
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getGroupLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel(MessageText.getString("DISP_GROUP_TEXT"));
        userListLabel = new ASEMultiLineLabel(MessageText.getString("GROUP_PROP_GENERAL_PAGE_LABC_USER_LIST"));
        userListScrollPane = new ASAScrollPane();
        userListScrollPane.setPreferredSize(new Dimension(200, 200));
        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));
        // lay out the components
        int yPos = 0;
        add(iconLabel, 0, yPos, 1, 1, // gridWidth, gridHeight,
                0.0, 0.0, // weightx, weighty,
                GridBagConstraints.WEST, GridBagConstraints.NONE, // fill
                ASAGOConstants.INSETS, 0, 0); // ipadx, ipady
        // The name spans columns 1 and 2 with fill HORIZONTAL but weightx 0.0, so it widens only
        // as far as those columns do.
        add(nameTextLabel, 1/* gridX */, yPos++, /* 
                                                   * span the rest of the dialog,
                                                   * i.e., 2 columns
                                                   */
        2 /* gridWidth */, 1 /* gridHeight */, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // A gridWidth of 0 is GridBagConstraints.REMAINDER, so the separator crosses all three
        // columns.
        add(new ASASeparator(), 0, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // row containing general type label and its text label
        add(typeLabel, 0 /* gridX */, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(typeTextLabel, 1 /* gridX */, yPos++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, yPos++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // row containing the user list label
        add(userListLabel, 0, yPos++, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // row containing the "User List" scroll panel and the "Add", "Remove"
        // and "Properties" buttons
        add(userListScrollPane, 0, yPos++, 2, 4, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        // The buttons go in column 2 on rows 6, 7 and 8, beside the lower three rows of the pane,
        // leaving row 5 of that column empty. Fill HORIZONTAL stretches all three to that column's
        // width.
        add(addButton, 2, yPos++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(removeButton, 2, yPos++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(propertiesButton, 2, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    }
}
