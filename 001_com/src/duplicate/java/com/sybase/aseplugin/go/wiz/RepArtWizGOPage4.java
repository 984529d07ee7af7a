/*
 * Builds a wizard page with a description row above a text area and a scroll pane placed side by
 * side, both given fixed preferred sizes.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Page 4 of the Replication Artifact wizard. This panel displays the where
 * clause text area beside a list of fields.
 */
public class RepArtWizGOPage4 extends ASABaseGridBagPanel
{

	public ASALabel label1 = new ASALabel();

	public ASEMultiLineLabel textp_1 = new ASEMultiLineLabel(
			MessageText.getString("RART_WIZ_DESC4"));

	public ASATextArea textaWhere = new ASATextArea();

	public ASAScrollPane scrollpFields;


	public RepArtWizGOPage4()
	{
		// At preferred size, 200x200 against 100x200 makes the text area twice as wide as the
		// field list. Both get horizontal weight 1.0, so extra width is split equally and the 2:1
		// ratio shrinks as the page widens.
		this.textaWhere.setPreferredSize(new Dimension(200, 200));
		this.scrollpFields = new ASAScrollPane();
		this.scrollpFields.setPreferredSize(new Dimension(100, 200));

		this.add(this.label1, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(this.textp_1, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The text area is added through its scroll pane rather than directly, so the pane is what
		// takes part in the layout.
		this.add(this.textaWhere.getScrollPane(), 1, 1, 1, 0, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.scrollpFields, 2, 1, 1, 0, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
	}
}
