/*
 * Builds a wizard page, shown with the index wizard image, that stacks an intro text, a clustered
 * check box and a second text in one column, with glue at the bottom. It only places the controls;
 * other code reads and changes them through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

//Clustered page in Unique Key Creation wizard
public class UniqueConstraintWizGOClusteredPage extends ASEBaseWizGOPage {
	public ASEMultiLineLabel clusteredIntroMultiLineLabel;
	public ASACheckBox clusteredCheckBox;
	public ASEMultiLineLabel clusteredExistsMultiLineLabel;

	public UniqueConstraintWizGOClusteredPage() {
		super(ASEImages.getIndexWizardImage());
		this.clusteredIntroMultiLineLabel = new ASEMultiLineLabel(
				MessageText.getString("UNIQUE_WIZ_SENT_CLUSTERED")); //$NON-NLS-1$
		this.clusteredCheckBox = new ASACheckBox(MessageText
				.getString("UNIQUE_WIZ_CHKC_CLUSTERED")); //$NON-NLS-1$
		this.clusteredCheckBox.setMnemonic(Support
				.getMnemonic("UNIQUE_WIZ_MNEM_CLUSTERED")); //$NON-NLS-1$
		this.clusteredExistsMultiLineLabel = new ASEMultiLineLabel(
				MessageText.getString("INDEX_WIZ_SENT_CLUSTERED_EXISTS")); //$NON-NLS-1$

		// Pre-incrementing this counter at each add puts the four components on rows 0 to 3 in
		// order. Anchor 17 and fill 2 are GridBagConstraints.WEST and HORIZONTAL, and width 0 is
		// REMAINDER.
		int i = 0;
		add(this.clusteredIntroMultiLineLabel, 1, i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.clusteredCheckBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.clusteredExistsMultiLineLabel, 1, ++i, 0, 1, 1.0D, 0.0D, 17,
				2, ASAGOConstants.INSETS, 0, 0);
		// Weight y 1.0 lets the glue take all spare height, so the rows above stay at the top.
		add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, 10, 3,
				ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
