/*
 * Builds a database wizard page with an explanatory text block above a combo box. Below them sits
 * glue that holds both at the top. The combo box is created empty; its items and selection are
 * left to code outside this class.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	 Page for setting parameters of DatabaseWiz.
 */

public class DatabaseWizGOPage5
				extends ASEBaseWizGOPage
				implements ASEConstants
{
	public ASEMultiLineLabel	introMultiLineLabel;
	public ASAComboBox		groupComboBox;

	public DatabaseWizGOPage5()
	{
		super( ASEImages.getDatabaseWizardImage() );

		introMultiLineLabel = new ASEMultiLineLabel( MessageText.getString( "DATABASE_WIZ_SENT_TEMP_DB" ) );
		groupComboBox = new ASAComboBox();

		int yPos = 0;

		// Row 0, spanning to the last column with weightx 1.0, so the text can use the full width
		// to wrap.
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
		// Row 1 uses INSETS_MIDDLE instead of the INSETS used by the text above.
		add
		(
			groupComboBox,
			1,
			yPos++,
			50,
			1,
			0.0,
			0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS_MIDDLE,
			0,
			0
		);
		// Row 2: weighty 1.0 makes this glue take all spare height.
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
