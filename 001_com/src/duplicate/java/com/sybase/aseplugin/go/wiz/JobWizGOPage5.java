/*
 * Builds a wizard page that asks for a job timeout. A description fills row 0, and row 1 holds a
 * caption, a five-column masked text field and a minutes label side by side. Glue on row 2 takes
 * the spare height. Only the text field is public, for reading and setting the entered value.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobWizGOPage5  extends ASEBaseWizGOPage
{	
	public JobWizGOPage5()
	{
		super(ASEImages.getJobWizardImage());

		timeoutTextField  = new ASAMaskedTextField("#####", ' ');
		// setColumns(5) matches the five-character mask before the preferred width is fitted to
		// it.
		timeoutTextField.setColumns(5);
		timeoutTextField.setPreferredWidthToFit();
		_minutesLabel  = new ASALabel(MessageText.getString("MSG_MINUTES"));

		this.add(_descriptionLabel,	1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(_timeoutLabel,		1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// Fill NONE keeps the field at its preferred width instead of stretching it across the
		// column its x weight gives it.
		this.add(timeoutTextField, 	2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,       ASAGOConstants.INSETS, 0, 0);
		this.add(_minutesLabel,		3, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(Box.createGlue(),	1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,     ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASAMaskedTextField timeoutTextField;

	// private components
	private ASEMultiLineLabel _descriptionLabel =	new ASEMultiLineLabel(MessageText.getString("JOB_WIZ_SENT_TIMEOUT"));
	private ASALabel _timeoutLabel =				new ASALabel(MessageText.getString("LABC_TIMEOUT"));
	private ASALabel _minutesLabel;
}
