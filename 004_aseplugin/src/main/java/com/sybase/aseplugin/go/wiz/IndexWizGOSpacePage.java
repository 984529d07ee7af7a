/*
 * Builds the index-wizard page of space settings as three sections. Each section is a multi-line
 * explanation followed by a row that pairs a check box or label with a spin box. A boolean passed
 * to the constructor picks the noun inserted into the first two explanations, so the same page
 * serves an index and a supporting index. Both constructors call _init, which creates and places
 * every control as a public field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOSpacePage extends ASEBaseWizGOPage {
	public ASEMultiLineLabel fillFactorMultiLineLabel;
	public ASACheckBox fillFactorCheckBox;
	public ASASpinBox fillFactorSpinBox;
	public ASEMultiLineLabel rowPerPageMultiLineLabel;
	public ASACheckBox rowPerPageCheckBox;
	public ASASpinBox rowPerPageSpinBox;
	public ASEMultiLineLabel reservePageGapMultiLineLabel;
	public ASALabel reservePageGapLabel;
	public ASASpinBox reservePageGapSpinBox;

	/**
	 * Behaves the same as passing true to the other constructor.
	 */
	public IndexWizGOSpacePage() {
		super(ASEImages.getIndexWizardImage());
		
		this._init(true);
	}
	
	public IndexWizGOSpacePage(boolean isIndex) {
		super(ASEImages.getIndexWizardImage());
		
		this._init(isIndex);
	}

	/**
	 * Creates and places every control, and is called once from either constructor after super has
	 * run. isIndex changes only the two message texts, not which controls exist.
	 */
	private void _init(boolean isIndex) {
		String indexType = null;
		if (isIndex) {
			indexType = ASEUtils.getString("INDEX_WIZ_SENC_INDEX");
		} else {
			indexType = 
				ASEUtils.getString("INDEX_WIZ_SENC_SUPPORTING_INDEX");
		}
		// The message is built from the fill-factor template and indexType, so the label's wording
		// follows the isIndex choice; tempText is reused below for the rows-per-page text.
		ASEMessageText tempText = new ASEMessageText(
				ASEUtils.getString("INDEX_WIZ_SPACE_FILL_FACTOR"), indexType);
		this.fillFactorMultiLineLabel = 	
			new ASEMultiLineLabel(tempText.toString());
		this.fillFactorCheckBox = 
			new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_FILL_FACTOR"));
		this.fillFactorCheckBox.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_FILL_FACTOR"));
		this.fillFactorSpinBox = new ASASpinBox(1, 0, 100);
		this.fillFactorSpinBox.setPreferredWidthToDigits(6);
		
		tempText = new ASEMessageText(
				ASEUtils.getString("INDEX_WIZ_SPACE_ROWS_PER_PAGE"), indexType);
		this.rowPerPageMultiLineLabel = 	
			new ASEMultiLineLabel(tempText.toString());
		this.rowPerPageCheckBox = 
			new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_ROWS_PER_PAGE"));
		this.rowPerPageCheckBox.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ROWS_PER_PAGE"));
		this.rowPerPageSpinBox = new ASASpinBox(1);
		this.rowPerPageSpinBox.setPreferredWidthToDigits(6);
		
		this.reservePageGapMultiLineLabel = 
			new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_RESERVE_PAGE_GAP"));
		this.reservePageGapLabel = 
			new ASALabel(ASEUtils.getString("INDEX_WIZ_SENC_RESERVE_PAGE_GAP"));
		this.reservePageGapSpinBox = new ASASpinBox(1 , 0, 255);
		this.reservePageGapSpinBox.setPreferredWidthToDigits(6);
		
		// Only this section uses a plain label rather than a check box, so its mnemonic is routed
		// to the spin box through setLabelFor.
		this.reservePageGapLabel.setDisplayedMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_RESERVE_PAGE_GAP"));
		this.reservePageGapLabel.setLabelFor(this.reservePageGapSpinBox);
		
		// Rows start at 1, and ++i runs before each new row, so the sections take rows 1 to 7 and
		// the glue takes row 8. In each pair row the check box or label goes in column 1 and its
		// spin box in column 2.
		int i = 1;
		this.add(
			this.fillFactorMultiLineLabel, 1, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		++i;
		this.add(
			this.fillFactorCheckBox, 1, i, 1, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			this.fillFactorSpinBox, 2, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		++i;
		this.add(
			this.rowPerPageMultiLineLabel, 1, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		++i;
		this.add(
			this.rowPerPageCheckBox, 1, i, 1, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			this.rowPerPageSpinBox, 2, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		++i;
		this.add(
			this.reservePageGapMultiLineLabel, 1, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		++i;
		this.add(
			this.reservePageGapLabel, 1, i, 1, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.reservePageGapSpinBox, 2, i, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		++i;
		this.add(
			Box.createGlue(), 1, i, 0, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
			INSETS_NONE, 0, 0);
	}
}
