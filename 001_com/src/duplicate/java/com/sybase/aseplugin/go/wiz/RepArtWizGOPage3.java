/*
 * Builds a wizard page with a description, a scroll pane and two buttons beneath it, laid out in a
 * grid bag. The buttons get text and mnemonics only; no action listener or scroll pane view is set
 * here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * Page 3 of the Replication Artifact wizard. This panel lists the fields,
 * with buttons to clear or select all of them.
 */
public class RepArtWizGOPage3 extends ASABaseGridBagPanel
{

	/**
	 * This blank label stays in column 0 with a grid height of 0 (REMAINDER), so it spans the rows
	 * below.
	 */
	public ASALabel label1 = new ASALabel();

	public ASEMultiLineLabel textp_1 = new ASEMultiLineLabel(
			MessageText.getString("RART_WIZ_DESC3"));

	public ASAScrollPane scrollpFields = new ASAScrollPane();

	public ASAButton buttonClearAll;

	public ASAButton buttonSelectAll;


	public RepArtWizGOPage3()
	{
		this.buttonClearAll = new ASAButton(MessageText
				.getString("RART_WIZ_CLEAR_BUTTON"));
		this.buttonClearAll.setMnemonic(Support
				.getMnemonic("RART_WIZ_CLEAR_BUTTON_MNEM"));
		this.buttonSelectAll = new ASAButton(MessageText
				.getString("RART_WIZ_SELECT_BUTTON"));
		this.buttonSelectAll.setMnemonic(Support
				.getMnemonic("RART_WIZ_SELECT_BUTTON_MNEM"));

		this.add(this.label1, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
		// This is the only component with a vertical weight of 1.0, so the field list absorbs
		// extra height while the description and buttons keep their natural size.
		this.add(this.scrollpFields, 1, 1, 0, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		// Both buttons share row 2, in columns 1 and 2, with width 1, no weight and fill NONE.
		// They therefore sit side by side at their preferred size.
		this.add(this.buttonClearAll, 1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.buttonSelectAll, 2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
	}
}
