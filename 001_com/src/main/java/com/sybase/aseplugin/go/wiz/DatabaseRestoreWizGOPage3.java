/*
 * Builds the third DatabaseRestoreWiz page. Explanatory text blocks sit above an optional-name
 * field and a password field, followed by a rewind checkbox. The constructor creates the widgets,
 * then stacks them one per row with yPos, with glue at the bottom taking spare height. No values
 * are set or read here; other code uses the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	Third page of DatabaseRestoreWiz.
 */

public class DatabaseRestoreWizGOPage3
				extends ASEBaseWizGOPage
				implements ASEConstants
{
	public 	ASEMultiLineLabel	optionalNameMultiLineLabel;
	public	ASATextField		optionalNameTextField;
	public	ASEMultiLineLabel	passwordMultiLineLabel;
	public	ASATextField		passwordTextField;
	public	ASACheckBox			rewindCheckBox;

	public DatabaseRestoreWizGOPage3()
	{
		// Uses the login wizard image, not a restore-specific one.
		super( ASEImages.getLoginWizardImage() );

		int yPos = 0;

		optionalNameMultiLineLabel	= new ASEMultiLineLabel
										(
											MessageText.getString
											(
												"LABC_RESTORE_OPTIONAL_NAME"
											)
										);
		optionalNameTextField	= new ASATextField();
		passwordMultiLineLabel	= new ASEMultiLineLabel
								(
									MessageText.getString
									(
										"LABC_RESTORE_PASSWORD"
									)
								);
		passwordTextField		= new ASATextField();
		rewindCheckBox			= new ASACheckBox
								(
									MessageText.getString
									(
										"RADB_RESTORE_REWIND"
									)
								);
		rewindCheckBox.setMnemonic( Support.getMnemonic( "MNEM_RESTORE_REWIND" ) );

		// Rows run in order: optional-name text 0, its field 1, password text 2, password field 3,
		// rewind checkbox 4, glue 5.
		add
		(
			optionalNameMultiLineLabel,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			optionalNameTextField,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			passwordMultiLineLabel,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// Unlike the other rows, it spans one column, not to the last column.
		add
		(
			passwordTextField,
			1,
			yPos++,
			1,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		add
		(
			rewindCheckBox,
			1,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// The only component with vertical weight; it keeps the rows above at the top when the
		// page is taller than needed.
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
