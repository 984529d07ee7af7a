/*
 * Builds the index wizard page that asks which segment to use: an intro text, a labelled combo box
 * and a Properties button stacked in rows 0 to 3 of one column, with glue in row 4. The
 * constructor adds no combo box items and no listeners, so other code must fill, read and wire the
 * public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This class is used in conjunction with IndexWizardGO to allow users to
 * set up an indexes for a table using wizard go panels.
 */
public class IndexWizGOSegmentPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel introMultiLineLabel;
	public ASALabel segmentLabel;
	public ASAComboBox segmentComboBox;
	public ASAButton propertiesButton;

	/**
	 * Constructor for IndexWizGOSegmentPage.
	 */
	public IndexWizGOSegmentPage()
	{
		super(ASEImages.getIndexWizardImage());

		introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_SENT_SEGMENT"));
		segmentLabel = new ASALabel(MessageText.getString("INDEX_WIZ_QUES_SEGMENT"));
		segmentLabel.setDisplayedMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_SEGMENT"));

		segmentComboBox = new ASAComboBox();
		segmentComboBox.setHasIconTextData(true);

		propertiesButton = new ASAButton(MessageText.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(Support.getMnemonic("MNEM_PROPERTIES"));

		// Ties the label to the combo box, so pressing the label's mnemonic moves focus to the
		// combo box.
		segmentLabel.setLabelFor(segmentComboBox);

		// Every row except the button spans REMAINDER columns from column 1 with weightx 1.0 and
		// horizontal fill, so it stretches across the full width.
		add(introMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(segmentLabel, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(segmentComboBox, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// Anchored EAST with fill NONE, so the button stays at its natural size on the right edge.
		add(propertiesButton, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.EAST, GridBagConstraints.NONE,
			ASAGOConstants.INSETS, 0, 0);

		// The glue is the only cell with weighty 1.0, so it soaks up spare height and keeps the
		// four rows above it at the top.
		add(Box.createGlue(), 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
