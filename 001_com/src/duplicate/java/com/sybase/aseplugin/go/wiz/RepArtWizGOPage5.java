/*
 * Builds a wizard page showing a description and two check boxes in a grid bag, with glue at the
 * bottom. Neither check box gets an initial state or a listener here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Page 5 of the Replication Artifact wizard. This panel displays the
 * materialize and validate options.
 */
public class RepArtWizGOPage5 extends ASABaseGridBagPanel
{

	public ASALabel label1 = new ASALabel();

	public ASEMultiLineLabel textp_1 = new ASEMultiLineLabel(
			MessageText.getString("RART_WIZ_DESC5"));

	public ASACheckBox checkbMaterialize = new ASACheckBox(
			MessageText.getString("RART_WIZ_MATERIALIZE_CHECKB"));

	public ASACheckBox checkbValidate;


	public RepArtWizGOPage5()
	{
		this.checkbMaterialize.setMnemonic(Support
				.getMnemonic("RART_WIZ_MATERIALIZE_CHECKB_MNEM"));
		this.checkbValidate = new ASACheckBox(MessageText
				.getString("RART_WIZ_VALIDATE_CHECKB"));
		this.checkbValidate.setMnemonic(Support
				.getMnemonic("RART_WIZ_VALIDATE_CHECKB_MNEM"));

		this.add(this.label1, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Column 1 holds the description at row 0, materialize at row 1 and validate at row 2.
		// Each spans the rest of its row (width 0) and stretches horizontally.
		this.add(this.textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		this.add(this.checkbMaterialize, 1, 1, 0, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.checkbValidate, 1, 2, 0, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// Glue at row 3, with weights of 1.0 and fill BOTH, takes up the leftover space. This
		// keeps the check boxes packed at the top instead of spread over the page.
		this.add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
	}
}
