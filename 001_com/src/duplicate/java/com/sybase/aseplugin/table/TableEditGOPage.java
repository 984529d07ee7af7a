/*
 * Builds a two-row grid-bag panel. The top row holds a name field, an owner combo box and an empty
 * toolbar panel. The second row holds a border-layout panel that fills all remaining space. The
 * four components are public fields, left for other code to fill after construction.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/** 
 * A 'Get Information' Dialog page for editing a Table.
 *
 *  @private
 */
public class TableEditGOPage extends ASABaseGridBagPanel
{
private static final Insets TOOLBAR_INSETS = new Insets(1, 5, 1, 5);

public ASATextField nameTextField;
public ASAComboBox  ownerComboBox;
public ASAPanel     toolbarPanel;
public ASAPanel		tablePanel;

public TableEditGOPage()
    {
    super( ASAGOConstants.INSETS_NONE);
    
	ASALabel label = new ASALabel(MessageText.getString ("LABC_NAME"));
	nameTextField = new ASATextField ();
	// Linking the label makes its mnemonic move focus to the text field.
	label.setLabelFor (nameTextField);
    label.setDisplayedMnemonic(Support.getMnemonic("MNEM_NAME")); 
	add (label, 
		0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, 
		GridBagConstraints.NONE, 
		TOOLBAR_INSETS, 0, 0);
	// Weights .7 and .3 split extra width 70/30 between the name field and the owner combo. The
	// labels have weight 0, so they keep their preferred size.
	add (nameTextField, 
		1, 0, 1, 1, .7, 0, GridBagConstraints.WEST, 
		GridBagConstraints.HORIZONTAL, 
		TOOLBAR_INSETS, 0, 0);

	label = new ASALabel(MessageText.getString ("LABC_OWNER"));
	ownerComboBox  = new ASAComboBox ();
    label.setLabelFor(ownerComboBox);
	label.setDisplayedMnemonic(Support.getMnemonic("MNEM_OWNER")); 
	add (label, 
		2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, 
		GridBagConstraints.NONE, 
		TOOLBAR_INSETS, 0, 0);
	add (ownerComboBox, 
		3, 0, 1, 1, .3, 0, GridBagConstraints.WEST, 
		GridBagConstraints.HORIZONTAL, 
		TOOLBAR_INSETS, 0, 0);

    toolbarPanel = new ASAPanel();
	// The REMAINDER width makes the toolbar the last cell of row 0.
	add (toolbarPanel, 
		4, 0, GridBagConstraints.REMAINDER, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE,
		TOOLBAR_INSETS, 0, 0);

	tablePanel = new ASAPanel(new BorderLayout());
	// Weights of 1 with BOTH fill let this panel take all extra width and height.
	add (tablePanel, 
		0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER,
		1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		ASAGOConstants.INSETS_NONE , 0, 0);
    }
} // TableEditGOPage
