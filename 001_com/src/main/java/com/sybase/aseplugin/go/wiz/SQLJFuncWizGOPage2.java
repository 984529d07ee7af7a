/*
 * Builds the second SQLJ function wizard page: a return data type chooser, then precision and
 * scale spin boxes, each beside its label in a grid bag. The combo box is given no items here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SQLJFuncWizGOPage2 extends ASEBaseWizGOPage implements
		ASEConstants
{

	public ASALabel dataTypeLabel = new ASALabel(MessageText
			.getString("LABC_RETURN_VALUE_QUES"));

	public ASAComboBox dataTypeComboBox = new ASAComboBox();

	public ASALabel precisionLabel;

	public ASESpinBox precisionSpinBox;

	public ASALabel scaleLabel;

	public ASESpinBox scaleSpinBox;


	public SQLJFuncWizGOPage2()
	{
		super(ASEImages.getEspWizardImage());
		this.dataTypeLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_RETURN_VALUE"));
		this.dataTypeLabel.setLabelFor(this.dataTypeComboBox);
		this.precisionLabel = new ASALabel(MessageText
				.getString("MSG_PRECISION_LABEL"));
		// Both spin boxes use the same arguments (1, 0, Integer.MAX_VALUE) and a preferred width
		// of six digits, so they line up at equal size in column 2.
		this.precisionSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
		this.precisionSpinBox.setPreferredWidthToDigits(6);
		this.scaleLabel = new ASALabel(MessageText.getString("LABC_SCALE"));
		this.scaleSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
		this.scaleSpinBox.setPreferredWidthToDigits(6);

		int r = 0;

		this.add(this.dataTypeLabel, 1, r++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(this.dataTypeComboBox, 1, r++, 0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// The label uses width 1 at column 1 and r is not advanced, so the spin box added next
		// lands on the same row in column 2. The r++ there moves on to the next row.
		this.add(this.precisionLabel, 1, r, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.precisionSpinBox, 2, r++, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.scaleLabel, 1, r, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.scaleSpinBox, 2, r++, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		// The rows end up as 0 label, 1 combo box, 2 precision, 3 scale and 4 glue. The glue is
		// the only vertically weighted row, so it takes the extra height.
		this.add(Box.createGlue(), 1, r++, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS_NONE, 0, 0);

	}
}
