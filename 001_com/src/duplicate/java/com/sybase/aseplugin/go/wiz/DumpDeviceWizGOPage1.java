/*
 * Builds the first DumpDeviceWiz page. Two text blocks at the top are followed by a device-path
 * caption with a file name editor beside it. Below those come a question asking for a name and a
 * text field for the answer. The constructor creates the widgets, links the caption to the
 * editor's text field, then stacks the rows down the grid. Glue at the bottom holds the content at
 * the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	First page of DumpDeviceWiz.
 */

public class DumpDeviceWizGOPage1
				extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel	welcomeMultiLineLabel;
	public ASEMultiLineLabel	introMultiLineLabel;
	public ASALabel				deviceFileNameLabel;
	public ASEFileNameEditor	deviceFileNameEditor;
	public ASEMultiLineLabel	nameMultiLineLabel;
	public ASATextField			nameTextField;

	
	public DumpDeviceWizGOPage1()
	{
		super( ASEImages.getDumpDeviceWizardImage() );
		
		welcomeMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DUMP_DEVICE_WIZ_SENT_WELCOME" ) );
		introMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DUMP_DEVICE_WIZ_SENT_INTRO" ) );
		// The editor must exist before the caption is linked to it: setLabelFor needs the editor's
		// text field, and alignLeftLabel needs the editor.
		deviceFileNameEditor = new ASEFileNameEditor( 3, false, 0 );
		deviceFileNameLabel = new ASALabel ( MessageText.getString( "LABC_DEVICE_PATH" ) );
		deviceFileNameLabel.setDisplayedMnemonic( Support.getMnemonic( "MNEM_DEVICE_PATH" ) );
		// The caption's mnemonic moves focus to the editor's text field, not to the editor
		// component as a whole.
		deviceFileNameLabel.setLabelFor( deviceFileNameEditor.getTextField() );
		deviceFileNameEditor.alignLeftLabel( deviceFileNameLabel );
		nameMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DUMP_DEVICE_WIZ_SENT_QUES_NAME" ) );
		nameTextField = new ASATextField();
		// Sets only the preferred width; the HORIZONTAL fill used when it is added still stretches
		// it to the row.
		nameTextField.setPreferredWidth( 350 );

		int yPos = 0;

		add
		(
			welcomeMultiLineLabel,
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
			introMultiLineLabel,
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
		// Row 2 is the one row holding two components. The add leaves yPos at 2 so the caption,
		// anchored north-west in column 1, shares it with the editor.
		add
		(	
			deviceFileNameLabel,
			1,
			yPos,
			1,
			1,
			0.0,
			0.0,
			GridBagConstraints.NORTHWEST,
			GridBagConstraints.NONE,
			ASAGOConstants.INSETS,
			0,
			0
		);
		// The editor is added with INSETS_NONE while its neighbours use INSETS, and it takes the
		// remaining columns and spare width.
		add
		(
			deviceFileNameEditor,
			2,
			yPos++,
			GridBagConstraints.REMAINDER,
			1,
			1.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_NONE,
			0,
			0
		);
		add
		(
			nameMultiLineLabel,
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
			nameTextField,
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
		// Row 5: glue with the only vertical weight keeps the rows above packed at the top.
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
