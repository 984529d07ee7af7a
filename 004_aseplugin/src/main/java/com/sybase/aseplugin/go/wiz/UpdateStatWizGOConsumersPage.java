/*
 * Builds the wizard page that asks for a consumer count. It shows an explanatory sentence, then a
 * label and spin box on one row, with glue below. The label's mnemonic is tied to the spin box, so
 * the key shortcut reaches the input.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UpdateStatWizGOConsumersPage extends ASEBaseWizGOPage {
	public UpdateStatWizGOConsumersPage() {
		super(ASEImages.getDefaultWizardImage());
		consumersLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MENM_CONSUMER"));
		// The spin box is constructed with 1, then its minimum is raised to 2 on the next line.
		consumersSpinBox = new ASESpinBox(1);
		consumersSpinBox.setMinimum(2);
		// Sizes the field to fit six digits, so the width does not depend on the current value.
		consumersSpinBox.setPreferredWidthToDigits(6);
		// Once linked, pressing the label's displayed mnemonic moves focus to the spin box instead
		// of the label.
		consumersLabel.setLabelFor(consumersSpinBox);
		int row = 0;
		add(consumersMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The label has weightx 0 in column 1, and the spin box takes column 2 with weightx 1.0,
		// so any extra width goes to the spin box's cell.
		add(consumersLabel, 1, ++row, 1, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		add(consumersSpinBox, 2, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The glue's weighty of 1.0 takes the remaining height, so the three controls stay at the
		// top of the page.
		add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	consumersMultiLineLabel	= new ASEMultiLineLabel(ASEUtils
																.getString("UPDATE_STAT_WIZ_SENT_CONSUMER"));
	public ASALabel				consumersLabel			= new ASALabel(
																ASEUtils.getString("UPDATE_STAT_WIZ_LABC_CONSUMER"));

	// Input
	public ASESpinBox			consumersSpinBox;
}
