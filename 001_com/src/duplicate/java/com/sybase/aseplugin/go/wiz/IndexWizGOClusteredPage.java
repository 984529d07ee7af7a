/*
 * Builds the index wizard page that asks whether the new index is unique and whether it is
 * clustered. Each question is an intro text followed by its check box, and a further text about an
 * existing clustered index follows, in rows 0 to 4 of one column. Glue sits in row 5. Nothing here
 * checks, disables or hides any widget, so other code sets and reads them through the public
 * fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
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
public class IndexWizGOClusteredPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel uniqueIntroMultiLineLabel;
	public ASACheckBox uniqueCheckBox;
	public ASEMultiLineLabel clusteredIntroMultiLineLabel;
	public ASACheckBox clusteredCheckBox;
	public ASEMultiLineLabel clusteredExistsMultiLineLabel;

	/**
	 * Constructor for IndexWizGOClusteredPage
	 */
	public IndexWizGOClusteredPage()
	{
		super(ASEImages.getIndexWizardImage());

		uniqueIntroMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_SENT_UNIQUE"));
		uniqueCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_UNIQUE"));
		uniqueCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_UNIQUE"));

		clusteredIntroMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_SENT_CLUSTERED"));
		clusteredCheckBox = new ASACheckBox(MessageText.getString(
			"INDEX_WIZ_CHKC_CLUSTERED"));
		clusteredCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_CLUSTERED"));

		// Created and placed on every construction; this constructor does not look at whether a
		// clustered index already exists.
		clusteredExistsMultiLineLabel = new ASEMultiLineLabel(MessageText.getString(
			"INDEX_WIZ_SENT_CLUSTERED_EXISTS"));

		// Every row spans REMAINDER columns with weightx 1.0 and horizontal fill, so each text and
		// check box stretches across the full page width.
		add(uniqueIntroMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(uniqueCheckBox, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(clusteredIntroMultiLineLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(clusteredCheckBox, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		add(clusteredExistsMultiLineLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			ASAGOConstants.INSETS, 0, 0);

		// Row 5 is the only cell with weighty 1.0, so it takes all extra height and keeps the five
		// rows above it at the top of the page.
		add(Box.createGlue(), 1, 5, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
			ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
