/*
 * Builds the wizard page for the sampling option. It shows an explanatory sentence, a checkbox to
 * use sampling, and an indented label and spin box for the sampling value, with glue below.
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

public class UpdateStatWizGOSamplingPage extends ASEBaseWizGOPage {
	public UpdateStatWizGOSamplingPage() {
		super(ASEImages.getDefaultWizardImage());
		// samplingCheckBox can be used here because its field initializer has already run.
		// samplingLabel and samplingSpinBox have no initializer and are created on the following
		// lines.
		samplingCheckBox.setMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_USE_SAMPLING")); //$NON-NLS-1$
		samplingLabel = new ASALabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_SAMPLING")); //$NON-NLS-1$
		// Uses the three-argument ASESpinBox constructor with 100, 0 and 100.
		samplingSpinBox = new ASESpinBox(100, 0, 100);
		samplingSpinBox.setPreferredWidthToDigits(6);
		samplingLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_SAMPLING")); //$NON-NLS-1$
		// Links the label to the spin box, so the mnemonic set just above moves focus to the spin
		// box.
		samplingLabel.setLabelFor(samplingSpinBox);
		int row = 0;
		add(samplingMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(samplingCheckBox, 1, ++row, 1, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// The label gets INSETS_INDENT and its own row under the checkbox, so it reads as a detail
		// of the sampling option. The spin box shares that row in column 2.
		add(samplingLabel, 1, ++row, 1, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_INDENT, 0, 0);
		add(samplingSpinBox, 2, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The glue's weighty of 1.0 keeps the controls packed at the top of the page.
		add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	samplingMultiLineLabel	= new ASEMultiLineLabel(ASEUtils
																.getString("UPDATE_STAT_WIZ_SENT_SAMPLING"));
	public ASALabel				samplingLabel;
	// Input
	public ASACheckBox			samplingCheckBox		= new ASACheckBox(ASEUtils
																.getString("UPDATE_STAT_WIZ_CHKB_USE_SAMPLING"));
	public ASESpinBox			samplingSpinBox;
}
