/*
 * Lays out a property page for a cache, grouped by separators and closed by glue. An icon and name
 * header comes first, then a fixed type row, a status row, and a current-size row with a combo box
 * beside the value. The constructor only sizes the combo box and places components, adding the
 * rows top to bottom by incrementing y. The value labels and the combo box start empty here, and
 * other code reaches them through the public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class CachePropGOPage1 extends ASABaseGridBagPanel
{
    public ASALabel      iconLabel            = new ASALabel(new ImageIcon(
                                                ASEImages.getCacheLargeImage()));
    public ASETextLabel  nameTextLabel        = new ASETextLabel();
    public ASALabel      typeLabel            = new ASALabel(
                                                MessageText.getString("LABC_TYPE"));
    public ASALabel      typeTextLabel        = new ASALabel(
                                                MessageText.getString("MSG_CACHE_TYPE"));
    public ASALabel      statusLabel          = new ASALabel(
                                                MessageText.getString("LABC_STATUS"));
    public ASETextLabel  statusTextLabel      = new ASETextLabel();

    public ASALabel      currentSizeLabel     = new 
                                                ASALabel(MessageText
                                                         .getString("CACHE_PROP_LABC_CURRENT_SIZE"));
    public ASETextLabel  currentSizeTextLabel = new ASETextLabel();

    public ASAComboBox   showInComboBox       = new ASAComboBox();


    public CachePropGOPage1()
    {
        // Sets a preferred width of 100 only; the box can still grow, because it is added with
        // horizontal fill and weightx 1.
        showInComboBox.setPreferredWidth(100);
        // Add Components
        int  y  = 0;

        add(iconLabel, 0, y, 1, 1, 0, 0, 
	    GridBagConstraints.WEST, 
	    GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        // Here and in the separators and the glue, a gridwidth of 0 is
        // GridBagConstraints.REMAINDER, so each spans from its start column to the last one,
        // column 2, the one the size row uses.
        add(nameTextLabel, 1, y, 0, 1, 1, 0, 
	    GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(new ASASeparator(), 0, y, 0, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(typeLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // The type value is a fixed message with no weight and no fill, so, unlike the other
        // values, it keeps its natural width.
        add(typeTextLabel, 1, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(new ASASeparator(), 0, y, 0, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(statusLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(statusTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        // Unlike the other captions, this one has weightx 1 and horizontal fill. Because each
        // column takes the largest weight among its one-column cells, columns 0, 1 and 2 each get
        // weight 1 and share extra width equally: 90 extra pixels give 30 to each.
        add(currentSizeLabel, 0, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(currentSizeTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(showInComboBox, 2, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        // The glue spans the row with weighty 1 and absorbs leftover height, keeping every row at
        // the top.
        add(Box.createGlue(), 0, y, 0, 1, 1, 1, 
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
