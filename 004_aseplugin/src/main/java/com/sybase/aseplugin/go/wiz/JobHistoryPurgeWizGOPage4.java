package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The fourth page of the New Purge History Wizard.
 *
 * The subject will be permitted to input the age of the job/step histories which the subject is
 * wanting to purge. The age is specified in days.
 *
 */

public class JobHistoryPurgeWizGOPage4 extends ASEBaseWizGOPage
{
	public ASETextField ageTextField;

	/**
	* Constructs the page.
	*/
	public JobHistoryPurgeWizGOPage4()
	{
		super(ASEImages.getJobHistoryPurgeWizardImage());

		// Add the components.

		ASEMultiLineLabel sentByAgeLabel = new ASEMultiLineLabel(ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_BY_AGE"));
		ASALabel deleteByAgeLabel = new ASALabel(ASEUtils.getString("LABC_SENT_DELETE_BY_AGE"));
		ageTextField = new ASETextField();
		// setDocument replaces the field's default document, so any text set before this line
		// would be lost; keep it ahead of any setText.
		ageTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 9999.0F)); // 0..9999 days
		ASALabel daysUnitLabel = new ASALabel(ASEUtils.getString("LABC_DAYS_UNIT"));
		// A grid width of 0 spans the full row, so the sentence runs across all three columns used
		// below.
		add(sentByAgeLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deleteByAgeLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add(ageTextField,     2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The unit label sits in column 3, right of the field, with no weight, so only the field
		// grows when the page widens.
		add(daysUnitLabel,    3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);

		// The glue takes all the vertical weight and holds the rows at the top.
		add(Box.createGlue(),  1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
