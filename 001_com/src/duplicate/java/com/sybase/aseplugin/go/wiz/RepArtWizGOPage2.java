/*
 * Builds a wizard page that offers two radio choices, the first followed by a name label and text
 * field and the second by a scroll pane, all in a grid bag with a blank label in the left column.
 * No listener, initial selection or scroll pane view is set here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

/**
 * Page 2 of the Replication Artifact wizard. This panel lets the user choose
 * between a new named item and an existing one.
 */
public class RepArtWizGOPage2 extends ASABaseGridBagPanel
{

	/**
	 * Created without text; it sits in column 0 with a grid height of 0
	 * (GridBagConstraints.REMAINDER), so it spans the rows below it.
	 */
	public ASALabel label1 = new ASALabel();

	public ASEMultiLineLabel textp_1 = new ASEMultiLineLabel(
			MessageText.getString("RART_WIZ_DESC2"));

	public ASARadioButton radiobNew = new ASARadioButton(
			MessageText.getString("RART_WIZ_NEW_RADIO"));

	public ASALabel labelName;

	public ASATextField textfName;

	public ASARadioButton radiobExisting;

	public ASAScrollPane scrollpItems;


	public RepArtWizGOPage2()
	{
		this.radiobNew.setMnemonic(Support
				.getMnemonic("RART_WIZ_NEW_RADIO_MNEM"));
		this.labelName = new ASALabel(MessageText.getString("RART_WIZ_NAME"));
		this.labelName.setDisplayedMnemonic(Support
				.getMnemonic("RART_WIZ_NAME_LABEL_MNEM"));
		this.textfName = new ASATextField();
		// The label is linked to the text field, so the label's displayed mnemonic moves focus to
		// the field.
		this.labelName.setLabelFor(this.textfName);

		this.radiobExisting = new ASARadioButton(
				MessageText.getString("RART_WIZ_EXISTING_RADIO"));
		this.radiobExisting.setMnemonic(Support
				.getMnemonic("RART_WIZ_EXISTING_RADIO_MNEM"));
		this.scrollpItems = new ASAScrollPane();

		// Puts both radio buttons in one group; neither button is selected in this constructor.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] { this.radiobNew,
				this.radiobExisting });

		// Row trace: label1 and textp_1 share row 0, radiobNew is row 1, labelName and textfName
		// share row 2, radiobExisting is row 3 and scrollpItems is row 4. row++ is left off
		// wherever a second component still needs the same row.
		int row = 0;
		this.add(this.label1, 0, row, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.textp_1, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.radiobNew, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// INSETS_INDENT sets the name label in from the radio buttons. Its grid width of 1 leaves
		// column 2 for the text field, which takes the rest of the row.
		this.add(this.labelName, 1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS_INDENT, 0, 0);
		this.add(this.textfName, 2, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.radiobExisting, 1, row++, 0, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// This is the only component with a vertical weight of 1.0, so the scroll pane takes all
		// extra height when the page grows.
		this.add(this.scrollpItems, 1, row++, 0, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				ASAGOConstants.INSETS, 0, 0);
	}
}
