/*
 * Builds a property page that shows a database's space usage in a grid: a scroll pane, two
 * caption-and-value pairs for allocated and free space, and four radio buttons for the display
 * unit. The constructor creates and places every widget, and keeps each one in a public field so
 * code outside the class can fill the value labels and pane and read the chosen unit. Nothing here
 * sets that content or a default selection.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Property page showing the space usage of a database.
 */
public class DatabasePropGOUsagePage 
	extends 	ASABaseGridBagPanel {

    /* ----- FIELDS ------------------------------------------------------ */
    
    public ASALabel 			reservedLabel;
    public ASAScrollPane 		spaceScrollPane;
    public ASALabel 			allocatedLabel;
    public ASETextLabel 		allocatedTextLabel;
    public ASALabel 			freeLabel;
    public ASETextLabel 		freeTextLabel;
    public ASALabel 			showInLabel;
    public ASARadioButton 		pagesRadioButton;
    public ASARadioButton 		mbRadioButton;
    public ASARadioButton 		kbRadioButton;
    public ASARadioButton 		gbRadioButton;

    
    /* ----- CONSTRUCTORS ------------------------------------------------ */

    /** class constructor */
    public DatabasePropGOUsagePage() {

	reservedLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_RESERVED_SPACE"));

	spaceScrollPane = new ASAScrollPane();
	// The 300 by 100 preferred size gives the empty pane a starting height. It is the only
	// component weighted 1.0 in both directions, so it takes all extra width and height the page
	// receives.
	spaceScrollPane.setPreferredSize(new Dimension(300, 100));

	allocatedLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_TOTAL_ALLOCATED"));
	allocatedTextLabel = new ASETextLabel();

	freeLabel = new ASALabel(MessageText.getString("DB_PROP_LABC_TOTAL_FREE"));
	freeTextLabel = new ASETextLabel();

	showInLabel = new ASALabel(MessageText.getString("LABC_SHOW_IN"));

	pagesRadioButton = new ASARadioButton(MessageText.getString("MSG_PAGES")); 
	pagesRadioButton.setMnemonic(Support.getMnemonic("MNEM_PAGES"));
	mbRadioButton = new ASARadioButton(MessageText.getString("MSG_MB")); 
	mbRadioButton.setMnemonic(Support.getMnemonic("MNEM_MB"));
	kbRadioButton = new ASARadioButton(MessageText.getString("MSG_KB")); 
	kbRadioButton.setMnemonic(Support.getMnemonic("MNEM_KB"));
	gbRadioButton = new ASARadioButton(MessageText.getString("MSG_GB")); 
	gbRadioButton.setMnemonic(Support.getMnemonic("MNEM_GB"));
	// The four buttons are grouped in one call. None is selected here, so until outside code picks
	// one, no unit is shown as chosen.
	ASAButtonGroup.createButtonGroup(new ASARadioButton[] {pagesRadioButton, mbRadioButton, kbRadioButton, gbRadioButton});

	// assemble the pieces
	int row = 0;

	// Arguments after the component follow the GridBagConstraints constructor order: column, row,
	// width, height, x weight, y weight, anchor, fill, insets, x padding and y padding. Only calls
	// using row++ move to the next row, so each caption shares a row with its value.
	add(reservedLabel,			0, row++, 3, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(spaceScrollPane,			0, row++, 3, 1, 1.0, 1.0, GridBagConstraints.WEST,   GridBagConstraints.BOTH,		ASAGOConstants.INSETS, 0, 0);
	add(allocatedLabel,			0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(allocatedTextLabel,			1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	add(freeLabel,				0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(freeTextLabel,			1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL,	ASAGOConstants.INSETS, 0, 0);
	// Rows traced: reserved caption 0, scroll pane 1, allocated 2, free 3. The unit buttons form a
	// 2 by 2 block in columns 1 and 2, with pages and MB on row 4 and KB and GB on row 5. The
	// caption sits beside the first of these rows.
	add(showInLabel,			0, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS, 0, 0);
	add(pagesRadioButton,			1, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS_FIRST, 0, 0);
	add(mbRadioButton,			2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS_FIRST, 0, 0);
	// The lower button row uses INSETS_LAST where the upper uses INSETS_FIRST, so the block's
	// outer spacing is set apart from the plain INSETS used above.
	add(kbRadioButton,			1, row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS_LAST, 0, 0);
	add(gbRadioButton,			2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,		ASAGOConstants.INSETS_LAST, 0, 0);
    }
}
