package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class contains the components in the Encryption Information panel of
 * the Column Properties dialog.
 * 
 */
public class ColumnPropGOEncryptionPage extends ASABaseGridBagPanel {

	public  ASACheckBox encryptCheckBox;
	public  ASACheckBox withKeyCheckBox;
	public  ASAComboBox keyComboBox;
	public  ASAButton   propertiesButton;

	/**
	 * This constructor creates and adds all the various buttons and combo boxes
	 * to the Encryption Information panel.
	 * 
	 */
	public ColumnPropGOEncryptionPage() {
		//
		// Create the various components
		//
		encryptCheckBox = new ASACheckBox(MessageText.getString("CHKC_ENCRYPT")); //$NON-NLS-1$
		encryptCheckBox.setMnemonic(Support.getMnemonic("MNEM_ENCRYPT"));         //$NON-NLS-1$
		withKeyCheckBox = new ASACheckBox(MessageText.getString("CHKC_WITH_KEY")); //$NON-NLS-1$
		withKeyCheckBox.setMnemonic(Support.getMnemonic("MNEM_WITH_KEY"));        //$NON-NLS-1$
		propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT")); //$NON-NLS-1$
		propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));                   //$NON-NLS-1$
		keyComboBox     = new ASAComboBox();
		//
		// Initialize the data in the components
		//
		withKeyCheckBox.setEnabled(false);
		keyComboBox.setEnabled(false);
		propertiesButton.setEnabled(false);
		//
		// Add the components to the tab
		//
		int row;
		row = 0;

		// A width of 2 spans both columns above the key row.
		add(encryptCheckBox, 0, row, 2, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			ASAGOConstants.INSETS_FIRST, 0, 0);
		add(withKeyCheckBox, 0, ++row, 1, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);
		// Width 0 (remainder) lets the combo box fill the rest of the key row.
		add(keyComboBox,     1, row,   0, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);
		// gridx 1 with EAST anchor puts the button at the right edge of the column holding the
		// combo box.
		add(propertiesButton, 1, ++row, 1, 1, 0.0, 0.0,
			GridBagConstraints.EAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);
		// The glue has weight in both directions, so it takes all spare space and keeps the
		// widgets above packed at the top.
		add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			ASAGOConstants.INSETS_NONE, 0, 0);

	} // end of default constructor
} // end of the class
