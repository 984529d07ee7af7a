package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The third page of the New Purge History Wizard.
 *
 * The subject will be permitted to input the owner of the jobs for which it is wanted to purge
 * the histories.
 *
 */

public class JobHistoryPurgeWizGOPage3 extends ASEBaseWizGOPage
{
	/**
	 * Public, and assigned once in the constructor; holds the owner name whose job histories are
	 * purged.
	 */
	public ASETextField ownerTextField;

	/**
	* Constructs the page.
	*/
	public JobHistoryPurgeWizGOPage3()
	{
		super(ASEImages.getJobHistoryPurgeWizardImage());

		// Add the components.

		ASEMultiLineLabel sentByOwnerLabel = new ASEMultiLineLabel(ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_BY_OWNER"));
		ASALabel deleteByOwnerLabel = new ASALabel(ASEUtils.getString("LABC_SENT_DELETE_BY_OWNER"));
		ownerTextField = new ASETextField();
		// A grid width of 0 is GridBagConstraints.REMAINDER, so this sentence spans the full top
		// row.
		add(sentByOwnerLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deleteByOwnerLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		// The field alone stretches horizontally; the label beside it stays at natural width.
		add(ownerTextField,     2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Vertical weight sits only on this glue, which keeps the rows packed at the top.
		add(Box.createGlue(),  1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
