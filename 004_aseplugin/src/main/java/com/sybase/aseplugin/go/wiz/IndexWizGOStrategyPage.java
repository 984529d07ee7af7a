/*
 * Builds the index-wizard page of cache and sort options: a cache label with two check boxes under
 * it, then a data-sorted label with one check box. These sit on fixed rows 0 to 4 of column 1,
 * with glue on row 5. Captions come from ASEUtils keys, and the controls are public fields, so
 * their state is read outside the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOStrategyPage extends ASEBaseWizGOPage {
	/**
	 * These are created in field initializers, which run after super returns, so the constructor
	 * body can set the mnemonic on mostRecentCheckBox directly.
	 */
	public ASEMultiLineLabel cacheMultiLineLabel = 
		new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_CACHE_STRATEGY"));
	public ASACheckBox mostRecentCheckBox = 
		new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_MOST_RECENT"));
	public ASACheckBox bufferPrefetchCheckBox;
	public ASEMultiLineLabel dataSortedMultiLineLabel;
	public ASACheckBox dataSortedCheckBox;
	
	public IndexWizGOStrategyPage() {
		super(ASEImages.getIndexWizardImage());
		
		this.mostRecentCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_MOST_RECENT"));
		
		this.bufferPrefetchCheckBox = 
			new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_BUFFER_PREFETCH"));
		this.bufferPrefetchCheckBox.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_BUFFER_PREFETCH"));
		
		this.dataSortedMultiLineLabel = 
			new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_DATA_SORTED"));
		this.dataSortedCheckBox = 
			new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_DATA_SORTED"));
		this.dataSortedCheckBox.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_DATA_SORTED"));
		
		this.add(
			this.cacheMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.mostRecentCheckBox, 1, 1, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			this.bufferPrefetchCheckBox, 1, 2, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			this.dataSortedMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.dataSortedCheckBox, 1, 4, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		// The glue row has the only nonzero vertical weight, so spare height goes there and the
		// controls above stay packed at the top.
		this.add(
			Box.createGlue(), 1, 5, 0, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
			INSETS_NONE, 0, 0);
	}
}
