/*
 * Builds the job history purge page for deleting by name: an explanatory text, then a label beside
 * a text field on row 1, and glue on row 2. The text field is the only public field, so it is
 * where the wizard reads the name.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class JobHistoryPurgeWizGOPage2 extends ASEBaseWizGOPage
{
	public ASATextField nameTextField;

	public JobHistoryPurgeWizGOPage2()
	{
		super(ASEImages.getJobHistoryPurgeWizardImage());

		ASEMultiLineLabel label = new ASEMultiLineLabel(MessageText.getString("JOBHISTPURGE_WIZ_SENT_BY_NAME"));
		ASALabel sentLabel = new ASALabel(MessageText.getString("LABC_SENT_DELETE_BY_NAME"));
		nameTextField = new ASATextField();

		add(label, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		// The label has zero horizontal weight and no fill, while the field in column 2 has weight
		// 1 and fills horizontally, so all the spare width goes to the field.
		add(sentLabel, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(nameTextField, 2, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(Box.createGlue(), 1, 2, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
