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
 * The fifth page of the New Purge History Wizard.
 *
 * The subject will be permitted to input the size of the job/step histories which the
 * subject is wanting to purge. The size is specified in bytes.
 *
 */

public class JobHistoryPurgeWizGOPage5 extends ASEBaseWizGOPage
{
	public ASETextField sizeTextField;

	/**
	* Constructs the page.
	*/
	public JobHistoryPurgeWizGOPage5()
	{
		super(ASEImages.getJobHistoryPurgeWizardImage());

		// Add the components.

		ASEMultiLineLabel sentBySizeLabel = new ASEMultiLineLabel(ASEUtils.getString("JOBHISTPURGE_WIZ_SENT_BY_SIZE"));
		ASALabel deleteBySizeLabel = new ASALabel(ASEUtils.getString("LABC_SENT_DELETE_BY_SIZE"));
		sizeTextField = new ASETextField();
		// 1E09F is exactly representable as a float (1953125 × 2^9), so the upper bound is exactly
		// one billion. As on the age page, install the document before setting any text.
		sizeTextField.setDocument(new NumericsOnlyDocument(true, 0.0F, 1E09F)); // 0..1000000000 bytes
		ASALabel bytesUnitLabel = new ASALabel(ASEUtils.getString("LABC_BYTES_UNIT"));
		add(sentBySizeLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(deleteBySizeLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		add(sizeTextField,     2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Column 3 keeps the unit to the right of the field; with zero weight it never stretches.
		add(bytesUnitLabel,    3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);

		// Only the glue has vertical weight, so the rows above it stay at the top.
		add(Box.createGlue(),  1, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	}
}
