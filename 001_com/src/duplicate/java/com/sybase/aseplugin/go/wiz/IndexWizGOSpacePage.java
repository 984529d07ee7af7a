/*
 * Builds the index wizard page for space settings: an explanatory text, a fill-factor check box
 * with a spin box, a rows-per-page check box with a spin box, and a reserve-page-gap text with a
 * labelled spin box. The constructor creates and configures each control, then places them row by
 * row through the inherited add, pairing each check box or label with its spin box on the same
 * row. All controls are public fields, so the code driving the wizard reads and sets their values
 * directly. The page holds no logic beyond building and laying out these controls.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOSpacePage extends ASEBaseWizGOPage
{
	/**
	 * These field initializers run after the superclass constructor returns but before the
	 * constructor body, which is why the body can already set the mnemonic on fillFactorCheckBox.
	 */
	public ASEMultiLineLabel fillFactorMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("INDEX_WIZ_SENT_SPACE"));
	public ASACheckBox fillFactorCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_FILL_FACTOR"));
	public ASESpinBox fillFactorSpinBox;

	public ASACheckBox rowPerPageCheckBox;
	public ASESpinBox rowPerPageSpinBox;

	public ASEMultiLineLabel reservePageGapMultiLineLabel;
	public ASALabel reservePageGapLabel;
	public ASESpinBox reservePageGapSpinBox;

	public IndexWizGOSpacePage()
	{
		super(ASEImages.getIndexWizardImage());

		fillFactorCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_FILL_FACTOR"));
		fillFactorSpinBox = new ASESpinBox(1);
		// Only the fill-factor spin box gets an explicit minimum of 0; the other two keep whatever
		// range ASESpinBox gives them by default.
		fillFactorSpinBox.setMinimum(0);
		fillFactorSpinBox.setPreferredWidthToDigits(6);

		rowPerPageCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_ROWS_PER_PAGE"));
		rowPerPageCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_ROWS_PER_PAGE"));
		rowPerPageSpinBox = new ASESpinBox(1);
		rowPerPageSpinBox.setPreferredWidthToDigits(6);

		reservePageGapMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("INDEX_WIZ_SENT_RESERVE_PAGE_GAP"));
		reservePageGapLabel = new ASALabel(MessageText.getString("INDEX_WIZ_SENC_RESERVE_PAGE_GAP"));
		reservePageGapSpinBox = new ASESpinBox(1);
		reservePageGapSpinBox.setPreferredWidthToDigits(6);
		reservePageGapLabel.setDisplayedMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_RESERVE_PAGE_GAP"));
		// Linking the label to the spin box lets the label's mnemonic move keyboard focus into the
		// spin box, since the label cannot take focus itself.
		reservePageGapLabel.setLabelFor(reservePageGapSpinBox);

		// Row counter: each pre-increment starts a new row, while a spin box added with plain i
		// shares the row of the control just before it, so rows run 0 fill text, 1 fill factor, 2
		// rows per page, 3 gap text, 4 gap label and spin box.
		int i = 0;
		add(fillFactorMultiLineLabel, 1, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		add(fillFactorCheckBox, 1, ++i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(fillFactorSpinBox, 2, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		add(rowPerPageCheckBox, 1, ++i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(rowPerPageSpinBox, 2, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		add(reservePageGapMultiLineLabel, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		add(reservePageGapLabel, 1, ++i, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(reservePageGapSpinBox, 2, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		// Glue goes one row below the last (i+1, row 5) with vertical weight 1 and vertical fill,
		// so it absorbs the spare height and keeps the controls packed at the top.
		add(Box.createGlue(), 1, i+1, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
