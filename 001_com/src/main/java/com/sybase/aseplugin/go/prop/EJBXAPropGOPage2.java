package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * <code>EJBXAPropGOPage2</code> represents the second page of the EJB Container/ 
 * XA Interface object property window. It is loaded with all the necessary GUI components.
 *
 */
@SuppressWarnings("serial")
public class EJBXAPropGOPage2 extends ASABaseGridBagPanel implements
		EJBConstants {

	// Declare all GUI components to be used on the GO
	public ASALabel nameofDatabaseLabel = new ASALabel(MessageText
			.getString("LABC_NAME_OF_DATABASE"));

	public ASATextField nameofDatabaseTextField;

	public ASALabel defaultStringLabel, openStringLabel, closeStringLabel;

	public ASEMultiLineLabel openStringRequiredMultiLineLabel;

	public ASATextField openStringTextField, closeStringTextField,
			defaultStringTextField;

	/*
	 * *************************************************************************************************
	 * Constructor
	 * *************************************************************************************************
	 */
	public EJBXAPropGOPage2() {
		// Rows start at 1 and each add below takes the next row, so every label sits above its
		// field in one column. The glue row added last is the only one with vertical weight (1.0),
		// so it takes any extra height and keeps these rows packed at the top. Anything new must
		// be added before it.
		int row = 1;

		// Name Of Database label & Field
		nameofDatabaseLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_NAME_OF_DATABASE"));
		nameofDatabaseTextField = new ASATextField();
		// setLabelFor links the label's mnemonic to the text field, so the mnemonic key moves
		// focus into the field rather than onto the label.
		nameofDatabaseLabel.setLabelFor(nameofDatabaseTextField);

		openStringRequiredMultiLineLabel = new ASEMultiLineLabel(MessageText
				.getString("LABC_OPEN_STRING_REQUIRED"));

		// Default String label & field
		defaultStringLabel = new ASALabel(MessageText
				.getString("LABC_DEFAULT_STRING"));
		defaultStringLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_DEFAULT_STRING"));
		defaultStringTextField = new ASATextField();
		defaultStringLabel.setLabelFor(defaultStringTextField);

		// Open String label & Field
		openStringLabel = new ASALabel(MessageText
				.getString("LABC_OPEN_STRING"));
		openStringLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_OPEN_STRING"));
		openStringTextField = new ASATextField();
		openStringLabel.setLabelFor(openStringTextField);

		// Close String Label & Field
		closeStringLabel = new ASALabel(MessageText
				.getString("LABC_CLOSE_STRING"));
		closeStringLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_CLOSE_STRING"));
		closeStringTextField = new ASATextField();
		closeStringLabel.setLabelFor(closeStringTextField);

		// Display all the GUI Components on the GO
		// Name Of Database
		add(nameofDatabaseLabel, 0, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// The width of 0 matches GridBagConstraints.REMAINDER, so each component spans the rest of
		// its row and no second column forms.
		add(nameofDatabaseTextField, 0, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Open String required label
		add(openStringRequiredMultiLineLabel, 0, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Default String
		add(defaultStringLabel, 0, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// The text fields carry horizontal weight 0.0, unlike their labels. Because they share the
		// single column and use HORIZONTAL fill, they still stretch to the width that the labels'
		// weight gives that column.
		add(defaultStringTextField, 0, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Open String
		add(openStringLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(openStringTextField, 0, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Close String
		add(closeStringLabel, 0, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(closeStringTextField, 0, row++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// Constraint to take all additional space, if any
		add(Box.createGlue(), 0, row++, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS, 0, 0); // blank space

	} // Constructor
}
