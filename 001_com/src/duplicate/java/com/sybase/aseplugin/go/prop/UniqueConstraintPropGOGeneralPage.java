/*
 * Builds the General page of a unique constraint's property dialog as a GridBag form. The top row
 * holds an icon and an editable name. Separated rows below show the fixed type text, the table and
 * the clustered setting. The constructor only lays out components and installs no listeners. The
 * value labels are public, so code outside the page can fill them and read the name after
 * construction.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * GUI for the General page of the Unique Constraint Properties Dialog.
 */
public class UniqueConstraintPropGOGeneralPage extends ASABaseGridBagPanel {

    /**
     * Fields are created at declaration, so each one already exists when the constructor adds it
     * to the grid.
     */
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getUniqueConstraintLargeImage()));
    public ASATextField nameTextField = new ASATextField();
    public ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
    public ASALabel typeTextLabel = new ASALabel(MessageText.getString("MSG_INDEX_TYPE"));
    public ASALabel tableLabel = new ASALabel(MessageText.getString("LABC_TABLE"));
    /**
     * The table and clustered value labels start empty, unlike the type value, which gets fixed
     * text at creation.
     */
    public ASETextLabel tableTextLabel = new ASETextLabel();
    public ASALabel clusteredLabel = new ASALabel(MessageText.getString("LABC_CLUSTERED"));
    public ASALabel clusteredTextLabel = new ASALabel();


    /**
     * Constructor.
     */
    public UniqueConstraintPropGOGeneralPage() {

        // index is the current grid row, and each index++ opens a new row. To insert a row, add
        // another increment and add pair at the right place.
        int index = 0;
        add(iconLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // REMAINDER makes the name field the last cell of row 0, and weight 1.0 lets it take all
        // the spare width beside the icon.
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
        add(tableLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Only this value cell has horizontal weight among the detail rows, so a long table name
        // widens column 1 rather than the caption column.
        add(tableTextLabel, 1, index, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        separator = new ASASeparator();
        index++;
        add(separator, 0, index, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        index++;
        add(clusteredLabel, 0, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(clusteredTextLabel, 1, index, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);


        // The glue in the last row takes all spare space, with weight 1.0 both ways and fill BOTH.
        // This keeps every row above packed against the top of the page.
        Component glueComponent = Box.createGlue();
        index++;
        add(glueComponent, 0, index, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

    }

}
