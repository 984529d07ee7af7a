/*
 * Builds the general property page of a dump device. It stacks a large device icon with a name
 * label, then type, physical name and capacity rows, using separators and trailing glue. Its value
 * labels are public and empty, to be filled by code outside the class. The caption labels are
 * private, and none has a mnemonic or a linked field.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * General property page of a dump device.
 */
public class DumpDevicePropGOGeneralPage 
	extends 	ASABaseGridBagPanel {

    /* ----- FIELDS ------------------------------------------------------ */

    private ASALabel 			iconLabel;
    private ASALabel 			typeLabel;
    private ASALabel 			physicalNameLabel;
    private ASALabel 			capacityLabel;
    public ASETextLabel 		nameTextLabel;
    public ASETextLabel 		typeTextLabel;
    public ASETextLabel 		physicalTextLabel;
    public ASETextLabel 		capacityTextLabel;

    
    /* ----- CONSTRUCTORS ------------------------------------------------ */

    /** class constructor */
    public DumpDevicePropGOGeneralPage() {
	
	// Preferred size of 250 by 250 pixels. The glue row at the end absorbs whatever height the
	// rows above do not need.
	setPreferredSize(new Dimension(250, 250));

	// initialize components
	iconLabel = new ASALabel(new ImageIcon(ASEImages.getDeviceLargeImage()));
	nameTextLabel = new ASETextLabel();
	typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
	typeTextLabel = new ASETextLabel();
	physicalNameLabel = new ASALabel(MessageText.getString("LABC_PHYSICAL_NAME"));
	physicalTextLabel = new ASETextLabel();
	// The caption is built from three parts: the capacity string, the MB unit string in
	// parentheses, and a trailing colon. For strings A and B it reads "A (B):". This tells the
	// reader the capacity value is in megabytes.
	capacityLabel = new ASALabel(MessageText.getString("LABC_CAPACITY") + " (" + MessageText.getString("MSG_MB") + "):");
	capacityTextLabel = new ASETextLabel();
	
	int row = 0;
	
	// assemble the pieces
	add(iconLabel,				0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	// A width of 0 equals GridBagConstraints.REMAINDER, so each value label and separator runs to
	// the end of its row. With weight 1.0, column 1 takes the spare width.
	add(nameTextLabel,			1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(new ASASeparator(),			0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(typeLabel,				0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(typeTextLabel,			1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(new ASASeparator(),			0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(physicalNameLabel,			0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(physicalTextLabel,			1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(capacityLabel,			0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	// This call uses plain row, and the glue line then uses ++row, so the glue lands on row 6.
	// That is the same result a row++ here would give.
	add(capacityTextLabel,			1, row,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	// Glue weighted 1.0 vertically and filling both ways soaks up extra height, which keeps the
	// rows above packed at the top of the page.
	add(Box.createGlue(),			0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,		ASAGOConstants.INSETS_NONE, 0, 0);
    }
    
}
