/*
 * Builds the general page of a foreign key property sheet on a grid bag. It shows an icon beside a
 * name field and a fixed type text, then label and value rows for the table, referenced table,
 * creator and creation date, split by two separators and closed with glue. Every value widget
 * starts empty and is a public field, so any code holding the page fills them. yPos counts grid
 * rows, and each row's first add uses ++yPos, so the rows run from 0 to 8 without gaps.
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

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * The page displayed in the group-of-pages property sheet associated with a foreign 
 * key object.
 */

public class ForeignKeyPropGOPage1 extends ASABaseGridBagPanel
{
    public ASALabel iconLabel;
    public ASATextField nameTextField;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel tableLabel;
    public ASETextLabel tableTextLabel;
    public ASALabel referencedTableLabel;
    public ASETextLabel referencedTableTextLabel;
    public ASALabel creatorLabel;
    public ASETextLabel creatorTextLabel;
    public ASALabel creationDateLabel;
    public ASETextLabel creationDateTextLabel;
    
    public ForeignKeyPropGOPage1()
    {
        int yPos = 0;
        
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getForeignKeyLargeImage()));
        // The name is held in an ASATextField rather than a text label, so it can take typed
        // input.
        nameTextField = new ASATextField();
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel(MessageText.getString("MSG_FKEY_TYPE"));
        tableLabel = new ASALabel(MessageText.getString("LABC_TABLE"));
        tableTextLabel = new ASETextLabel();
        referencedTableLabel = new ASALabel(MessageText.getString("LABC_REFERENCED_TABLE"));
        referencedTableTextLabel = new ASETextLabel();
        creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
        creatorTextLabel = new ASETextLabel();
        creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        
        
        // Icon, name
        add(iconLabel, 0, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // A gridWidth of 0 equals GridBagConstraints.REMAINDER, so the name field, like the
        // separators, spans to the last column. Its weightx of 1.0 lets it widen with the dialog.
        add(nameTextField, 1, yPos, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(new ASASeparator(), 0, ++yPos, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
	
        // Type
        add(typeLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The type text has weightx 0.0 and fill NONE, so it stays at its text width. The value
        // labels below use weightx 1.0 and fill HORIZONTAL, so they stretch across column 1.
        add(typeTextLabel, 1, yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Table
        add(tableLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(tableTextLabel, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Referenced Table
        add(referencedTableLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(referencedTableTextLabel, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
		// This second separator, on row 5, splits the key's two tables from the creator and
		// creation date rows.
		add(new ASASeparator(), 0, ++yPos, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // Creator
        add(creatorLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(creatorTextLabel, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // Creation date
        add(creationDateLabel, 0, ++yPos, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel, 1, yPos, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        //now add the glue
        java.awt.Component glue = Box.createGlue();
        // The glue on row 8, with both weights at 1.0, takes spare height so the filled rows stay
        // together at the top.
        add(glue, 0, ++yPos, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
