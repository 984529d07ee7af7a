/*
 * Builds the index-wizard page for picking a segment: intro text, a labeled combo box and a
 * Properties button. Captions come from ASEUtils, and the controls sit on fixed rows 0 to 4 of
 * column 1 with a glue row last. The page only lays out controls; filling the combo box and
 * handling the button are done through its public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOSegmentPage extends ASEBaseWizGOPage {
	public ASEMultiLineLabel introMultiLineLabel = 
		new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_SEGMENT"));
	public ASALabel segmentLabel = 
		new ASALabel(ASEUtils.getString("INDEX_WIZ_QUES_SEGMENT"));
	public ASAComboBox segmentComboBox;
	public ASAButton propertiesButton;
	
	public IndexWizGOSegmentPage() {
		super(ASEImages.getIndexWizardImage());
		
		// The label's mnemonic is paired with setLabelFor below, which names the combo box as the
		// control this label stands for.
		this.segmentLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_SEGMENT"));
		
		this.segmentComboBox = new ASAComboBox();
		this.segmentComboBox.setHasIconTextData(true);
		
		this.propertiesButton = 
			new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		this.propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
		
		this.segmentLabel.setLabelFor(this.segmentComboBox);
		
		this.add(
			this.introMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.segmentLabel, 1, 1, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.segmentComboBox, 1, 2, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		// Anchored EAST with no fill, the button keeps its own size at the right of its row, while
		// the rows above it fill horizontally.
		this.add(
			this.propertiesButton, 1, 3, 0, 1, 1.0, 0.0, 
			GridBagConstraints.EAST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
			INSETS_NONE, 0, 0);
	}
}
