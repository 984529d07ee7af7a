/*
 * Builds the intro page of the index partition wizard: a multi-line intro label and a public local
 * check box, captioned from ASEUtils keys and followed by a glue cell.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOPartitionIntroPage extends ASEBaseWizGOPage {
	public ASACheckBox localCheckBox;
	
	public IndexWizGOPartitionIntroPage() {
		super(ASEImages.getIndexWizardImage());
		
		ASEMultiLineLabel introMultiLineLabel = 
			new ASEMultiLineLabel(ASEUtils.getString("IND_PT_WIZ_PG1_INTRO"));
		this.localCheckBox = 
			new ASACheckBox(ASEUtils.getString("IND_PT_WIZ_PG1_LOCAL"));
		this.localCheckBox.setMnemonic(ASEUtils.getMnemonic("IND_PT_WIZ_PG1_MNEM_LOCAL"));
		
		// Mixing i++ and ++i skips a row: the intro goes on row 0, the check box on row 2, and the
		// glue on row 3, in column 0 rather than column 1.
		int i = 0;
		this.add(
			introMultiLineLabel, 1, i++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.localCheckBox, 1, ++i, 0, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS_LAST, 0, 0);
		this.add(
			Box.createGlue(), 0, ++i, 0, 1, 1.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
			INSETS_NONE, 0, 0);
	}
}
