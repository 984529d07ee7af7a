/*
 * Builds the wizard page for the step-number option. It shows an explanatory sentence, a checkbox
 * to use a step number, and an indented label and spin box for the value, with glue below. It
 * follows the same layout as the sampling page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UpdateStatWizGOStepsPage extends ASEBaseWizGOPage {
	public UpdateStatWizGOStepsPage() {
		super(ASEImages.getDefaultWizardImage());

		// stepsCheckBox already exists because its field initializer has run. stepsLabel and
		// stepsSpinBox are created afterward in this constructor.
		stepsCheckBox.setMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_USE_STEP_NUMBER")); //$NON-NLS-1$

		stepsLabel = new ASALabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_STEP_NUMBER")); //$NON-NLS-1$

		stepsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_STEP_NUMBER")); //$NON-NLS-1$
		// The spin box starts at 20 and gets a minimum of 0, so zero is allowed but negative step
		// counts are not.
		stepsSpinBox = new ASESpinBox(20);
		stepsSpinBox.setMinimum(0);
		stepsSpinBox.setPreferredWidthToDigits(6);
		// Linking the label means its displayed mnemonic focuses the spin box.
		stepsLabel.setLabelFor(stepsSpinBox);

		int row = 0;
		add(stepsMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(stepsCheckBox, 1, ++row, 1, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// INSETS_INDENT shifts the label right of the checkbox above it. The spin box then shares
		// this row in column 2, where weightx 1.0 gives its cell the spare width.
		add(stepsLabel, 1, ++row, 1, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_INDENT, 0, 0);
		add(stepsSpinBox, 2, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The glue's weighty of 1.0 takes the leftover height below the controls.
		add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	stepsMultiLineLabel	= new ASEMultiLineLabel(ASEUtils
															.getString("UPDATE_STAT_WIZ_SENT_STEP"));
	public ASALabel				stepsLabel;

	// Input
	public ASACheckBox			stepsCheckBox		= new ASACheckBox(ASEUtils
															.getString("UPDATE_STAT_WIZ_CHKB_USE_STEP_NUMBER"));
	public ASESpinBox			stepsSpinBox;
}
