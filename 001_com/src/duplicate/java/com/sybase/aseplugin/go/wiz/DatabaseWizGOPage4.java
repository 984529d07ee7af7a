/*
 * Builds a database wizard page that shows the target database's name and a single guest-account
 * checkbox under an explanatory text block. The constructor creates the widgets and stacks them
 * down the grid, advancing yPos after each row. The name value label starts empty, and the
 * checkbox state is left for other code.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	Page for setting parameters of DatabaseWiz.
 */

public class DatabaseWizGOPage4
				extends ASEBaseWizGOPage
				implements ASEConstants
{
	public ASALabel			databaseNameLabel;
	public ASALabel			currentDatabaseLabel;
	public ASEMultiLineLabel	introMultiLineLabel;
	public ASACheckBox			guestAccountCheckBox;

	public DatabaseWizGOPage4()
	{
		super( ASEImages.getDatabaseWizardImage() );

		databaseNameLabel = new ASALabel ( MessageText.getString( "LABC_DATABASE_NAME" ) );
		currentDatabaseLabel = new ASALabel();
		introMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "LABC_GUEST_ACCOUNT_INFO" ) );
		guestAccountCheckBox = new ASACheckBox( MessageText.getString( "CHKB_GUEST_ACCOUNT" ) );
		guestAccountCheckBox.setMnemonic( Support.getMnemonic( "MNEM_GUEST_ACCOUNT" ) );

		// The first add leaves yPos unchanged, so the caption and the name value both land on row
		// 0.
		int yPos = 0;

		add
		(
			databaseNameLabel,
			1,
			yPos,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Takes all spare width and extends to the last column, to the right of the caption in
		// column 1.
		add
		(
			currentDatabaseLabel,
			2,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// The rows run: separator on row 1, intro text on row 2, guest checkbox on row 3.
		add
		(
			new ASASeparator(),
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			introMultiLineLabel,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			guestAccountCheckBox,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Glue on row 4 is the only component with vertical weight. It soaks up extra height and
		// keeps the content pinned to the top.
		add
		(
			Box.createGlue(),
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			0.0,
			1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE,
			0,
			0
		);
	}
}
