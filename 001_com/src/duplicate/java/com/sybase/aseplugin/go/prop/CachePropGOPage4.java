package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * This class contains the UI components for the Bindings page in the Cache
 * properties dialog.
 * 
 */
public class CachePropGOPage4 extends ASABaseGridBagPanel 
{
	//
	// Define instace variables.
	//
	public ASALabel      bindingsLabel;
	public ASAComboBox   forComboBox;
	public ASAScrollPane bindingsScrollPane;
	public ASAButton     bindButton;
	public ASAButton     unbindButton;
	public ASAButton     propertiesButton;
	//
	// Constructor.
	//
	public CachePropGOPage4() 
	{
		//
		// Bindings - For widgets
		//
		bindingsLabel      = new ASALabel(MessageText.getString("CACHE_PROP_LABC_BINDING")); //$NON-NLS-1$
		bindingsLabel.setDisplayedMnemonic(Support.getMnemonic("CACHE_PROP_MNEM_BINDING"));  //$NON-NLS-1$
		forComboBox        = new ASAComboBox();
		forComboBox.setHasIconTextData(true);
		bindingsLabel.setLabelFor(forComboBox);
		//
		// Binding table widgets
		//
		bindingsScrollPane = new ASAScrollPane();
		// Starting size for the bindings table. The weights and BOTH fill at the add below let it
		// grow.
		bindingsScrollPane.setPreferredSize(new Dimension(200, 200));
		//
		// Bind, Unbind, and Properties buttons
		//
		bindButton       = new ASAButton(MessageText.getString("BTTN_BIND"));       //$NON-NLS-1$
		bindButton.setMnemonic(Support.getMnemonic("MNEM_BIND"));                   //$NON-NLS-1$
		unbindButton     = new ASAButton(MessageText.getString("BTTN_UNBIND"));     //$NON-NLS-1$
		unbindButton.setMnemonic(Support.getMnemonic("MNEM_UNBIND"));               //$NON-NLS-1$
		propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT")); //$NON-NLS-1$
		propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));             //$NON-NLS-1$
		//
		// Make bindButton, unbindButton, and propertiesButton the same width.
		//
		Support.makeComponentsSameWidth(new ASAButton[] {bindButton, unbindButton, propertiesButton}); 
		//
		// Create a subpanel for the bindings - for label and combo.
		//
		ASABaseGridBagPanel bindingsPanel;
		// Keeps the label and combo box in their own grid, so their column widths do not depend on
		// the columns of the table and buttons below.
		bindingsPanel = new ASABaseGridBagPanel(ASAGOConstants.INSETS_NONE);

		bindingsPanel.add(bindingsLabel, 0, 0, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST, GridBagConstraints.NONE,
							ASAGOConstants.INSETS, 0, 0);
			
		// Width 0 (remainder) lets the combo box take the rest of the sub-panel row. weightx 1.0
		// gives it the spare width.
		bindingsPanel.add(forComboBox, 1, 0, 0, 1, 1.0, 0.0,
						  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						  ASAGOConstants.INSETS, 0, 0);
		
		//
		// Add the components to the BindingsPanel.
		//
		
		add(bindingsPanel, 0, 0, 0, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		
		// A height of 3 spans rows 1 to 3, matching the three stacked buttons.
		add(bindingsScrollPane, 0, 1, 1, 3, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH,
			ASAGOConstants.INSETS, 0, 0);
		
		// The buttons sit in column 2 of rows 1 to 3, with NORTHEAST anchor and no fill, so each
		// keeps the width set above.
		add(bindButton,       2, 1, 1, 1, 0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);
		
		add(unbindButton,     2, 2, 1, 1,  0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);
		
		add(propertiesButton, 2, 3, 1, 1,  0.0, 0.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);
	} // end of default constructor
} // end of the class
