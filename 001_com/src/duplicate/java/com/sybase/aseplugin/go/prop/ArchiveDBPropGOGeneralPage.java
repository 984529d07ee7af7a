/*
 * Lays out a read-only property page for an archive database on a three-column grid, with
 * separators between the groups. A header with an icon and the name comes first, then the type,
 * owner and creation-date rows, then an info block with scratch and compressed rows, and last a
 * guest-account check box. Each group is placed by incrementing y before it, so the order of the
 * add calls is the order of the rows from top to bottom. The constructor only places components
 * and never sets the value labels. Other code shows values and reads the check box through the
 * public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class ArchiveDBPropGOGeneralPage extends ASABaseGridBagPanel
{
    public ASALabel      iconLabel        = new ASALabel(new ImageIcon(
                                          ASEImages.getDatabaseLargeImage()));
    public ASETextLabel  nameTextLabel    = new ASETextLabel();
    public ASALabel      typeLabel        = new ASALabel(
                                          MessageText.getString("LABC_TYPE"));
    public ASALabel      typeTextLabel    = new ASALabel(
                                          MessageText.getString("MSG_DB_TYPE"));
    public ASALabel      ownerLabel       = new ASALabel(
                                          MessageText.getString("MSG_OWNER"));
    public ASETextLabel  ownerTextLabel   = new ASETextLabel();

    public ASALabel      creationDateLabel       = new ASALabel(
                                          MessageText.getString("LABC_CREATION_DATE"));
    public ASETextLabel  creationDateTextLabel   = new ASETextLabel();

    /**
     * Assigned in the constructor, where its mnemonic is also set from its own resource key.
     */
    public ASACheckBox   guestCheckBox;

    public ASALabel      scratchLabel     = new ASALabel(
                                          MessageText.getString("LABC_SCRATCH"));
    public ASETextLabel  scratchTextLabel = new ASETextLabel();

    public ASALabel      compressedLabel     = new ASALabel(
                                          MessageText.getString("LABC_DUMP_COMPRESSED"));
    public ASETextLabel  compressedTextLabel = new ASETextLabel();



    public ArchiveDBPropGOGeneralPage()
    {
        guestCheckBox = new ASACheckBox(MessageText
                                        .getString("DB_PROP_CHKB_HAS_GUEST_ACCOUNT"));
        guestCheckBox.setMnemonic(Support.getMnemonic
                                  ("DB_PROP_MNEM_HAS_GUEST_ACCOUNT"));

        // Add Components
        int  y  = 0;

        // The icon has zero weight and no fill, so column 0 stays as wide as its widest caption,
        // and the text labels, which have weightx 1, take all extra width.
        add(iconLabel, 
	    0, y, 1, 1, 0, 0, 
	    GridBagConstraints.WEST, 
	    GridBagConstraints.NONE,
	    ASAGOConstants.INSETS, 0, 0);
        add(nameTextLabel, 1, y, 2, 1, 1, 0, 
	    GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        // Separators start at column 0 and span all three columns; their zero weight leaves the
        // share of width to the labelled rows.
        add(new ASASeparator(), 0, y, 3, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(typeLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Unlike the other values, this is a fixed message string rather than an empty value
        // label, and nothing in this class changes it.
        add(typeTextLabel, 1, y, 2, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(ownerLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // Owner, scratch and compressed values span one column while the others span two; in both
        // cases weightx 1 and horizontal fill stretch them across the space they get.
        add(ownerTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        add(creationDateLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel, 1, y, 2, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);


        // Add Info Area separator
        y++;
        add(new ASASeparator(), 0, y, 3, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);


        // Add Info Area
        y++;
        add(scratchLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(scratchTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);


        y++;
        add(compressedLabel, 0, y, 1, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(compressedTextLabel, 1, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);




        // Add has guest account checkbox
        y++;
        add(new ASASeparator(), 0, y, 3, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        y++;
        // The check box starts at column 1, so it lines up with the value labels rather than with
        // the captions.
        add(guestCheckBox, 1, y, 2, 1, 0, 0, 
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        // Glue everything to top
        y++;
        // The glue row has weights of 1 in both directions and fills both ways, so it absorbs
        // leftover height and keeps every row above it packed at the top.
        add(Box.createGlue(), 0, y, 3, 1, 1, 1, 
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
