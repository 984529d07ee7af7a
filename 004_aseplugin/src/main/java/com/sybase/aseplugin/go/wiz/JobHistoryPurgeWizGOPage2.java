package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The second page of the New Purge History Wizard.
 *
 * The subject will be permitted to input the name of the job from which it is wanted to purge
 * the history.
 *
 */

public class JobHistoryPurgeWizGOPage2 extends ASEBaseWizGOPage
{
	/**
	 * Public, and assigned once in the constructor; holds the job name the user types for the
	 * purge.
	 */
	public ASETextField nameTextField;

	/**
	* Constructs the page.
	*/
	public JobHistoryPurgeWizGOPage2()
	{
		super(ASEImages.getJobHistoryPurgeWizardImage());

		// Add the components.

		ASEMultiLineLabel sentByNameLabel = new ASEMultiLineLabel(ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_BY_NAME"));
		ASALabel deleteByNameLabel = new ASALabel(ASEUtils.getString("LABC_SENT_DELETE_BY_NAME"));
		nameTextField = new ASETextField();
		// A grid width of 0 is GridBagConstraints.REMAINDER, so the explanatory sentence spans the
		// whole top row.
		add(sentByNameLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deleteByNameLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		// Only the text field has horizontal weight, so it takes any extra width while its label
		// keeps its natural size.
		add(nameTextField,     2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The glue row alone has vertical weight, which pushes the rows above it to the top of the
		// page.
		add(Box.createGlue(),  1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
