/*
 * Builds the job wizard page for a timeout in minutes: a description row, then a label, a
 * five-column masked field and a minutes label in one row, with glue below.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

@SuppressWarnings("serial")
public class JobWizGOPage5 extends ASEBaseWizGOPage
{
    public ASAMaskedTextField timeoutTextField;

    private ASEMultiLineLabel _descriptionLabel = new ASEMultiLineLabel(ASEUtils.getString("JOB_WIZ_SENT_TIMEOUT"));
    private ASALabel _timeoutLabel = new ASALabel(ASEUtils.getString("LABC_TIMEOUT"));
    private ASALabel _minutesLabel;

    public JobWizGOPage5()
    {
	super(ASEImages.getJobWizardImage());
	// A five-character mask with a space as the placeholder, sized to five columns to match.
	timeoutTextField = new ASAMaskedTextField("#####", ' ');
	timeoutTextField.setColumns(5);
	timeoutTextField.setPreferredWidthToFit();
	_minutesLabel = new ASALabel(ASEUtils.getString("MSG_MINUTES"));

	add(_descriptionLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	add(_timeoutLabel, 1, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	// Fill NONE keeps the field at its preferred width even though its cell has horizontal weight.
	add(timeoutTextField, 2, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
	add(_minutesLabel, 3, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// Vertical weight 1 on the glue in row 2 takes the spare height, so both rows stay at the top.
	add(Box.createGlue(), 1, 2, 1, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
