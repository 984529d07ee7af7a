/*
 * Lays out the second page of a user type wizard: a data type combo box, precision and scale spin
 * boxes, and three radio choices for null, not null or identity. Controls go on GridBag rows in
 * the order they are added, with each spin box beside its label, and a glue row at the end soaks
 * up extra height. The page only builds the widgets; other code fills, enables and reads them
 * through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASESpinBox;

import javax.swing.Box;

//Second page in User Type Creation wizard
public class UserTypeWizGOPage2 extends ASEBaseWizGOPage implements ASEConstants {
	public ASALabel dataTypeLabel;
	public ASAComboBox dataTypeComboBox;
	public ASALabel precisionLabel;
	public ASESpinBox precisionSpinBox;
	public ASALabel scaleLabel;
	public ASESpinBox scaleSpinBox;
	public ASALabel nullSettingLabel;
	public ASARadioButton allowNullRadioButton;
	public ASARadioButton doNotAllowNullRadioButton;
	public ASARadioButton identityRadioButton;

	public UserTypeWizGOPage2() {
		super(ASEImages.getUserTypeWizardImage());
		this.dataTypeLabel = new ASALabel(MessageText
				.getString("USERTYPE_PROP_LABC_SYSTEM_DATATYPE")); //$NON-NLS-1$
		this.dataTypeComboBox = new ASAComboBox();
		this.dataTypeLabel.setDisplayedMnemonic(Support
				.getMnemonic("USERTYPE_PROP_MNEM_SYSTEM_DATATYPE")); //$NON-NLS-1$
		this.dataTypeLabel.setLabelFor(this.dataTypeComboBox);
		this.precisionLabel = new ASALabel(MessageText
				.getString("MSG_PRECISION_LABEL")); //$NON-NLS-1$
		// Both spin boxes are built with the same arguments and sized to six digits, so they line
		// up one above the other in column 2.
		this.precisionSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
		this.precisionSpinBox.setPreferredWidthToDigits(6);
		this.scaleLabel = new ASALabel(MessageText.getString("LABC_SCALE")); //$NON-NLS-1$
		this.scaleSpinBox = new ASESpinBox(1, 0, Integer.MAX_VALUE);
		this.scaleSpinBox.setPreferredWidthToDigits(6);
		this.nullSettingLabel = new ASALabel(MessageText
				.getString("TPNL_NULL_IDENTITY_SETTING")); //$NON-NLS-1$
		this.allowNullRadioButton = new ASARadioButton(MessageText
				.getString("CHKC_ALLOW_NULLS")); //$NON-NLS-1$
		this.allowNullRadioButton.setMnemonic(Support
				.getMnemonic("MNEM_ALLOW_NULLS")); //$NON-NLS-1$
		this.doNotAllowNullRadioButton = new ASARadioButton(MessageText
				.getString("RADB_DO_NOT_ALLOW_NULLS")); //$NON-NLS-1$
		this.doNotAllowNullRadioButton.setMnemonic(Support
				.getMnemonic("MNEM_DO_NOT_ALLOW_NULLS")); //$NON-NLS-1$
		this.identityRadioButton = new ASARadioButton(MessageText
				.getString("CHKC_IDENTITY")); //$NON-NLS-1$
		this.identityRadioButton
				.setMnemonic(Support.getMnemonic("MNEM_IDENTITY")); //$NON-NLS-1$
		// The three radio buttons are joined into one group, the usual way to allow only one
		// choice among null, not null and identity.
		ASAButtonGroup
				.createButtonGroup(new ASARadioButton[] {
						this.allowNullRadioButton,
						this.doNotAllowNullRadioButton, this.identityRadioButton });
		// Pre-increment gives these rows: type label 0, combo box 1, precision 2, scale 3, null
		// label 4, radio buttons 5 to 7, glue 8.
		int i = 0;
		add(this.dataTypeLabel, 1, i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.dataTypeComboBox, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		// Width 1 here, not 0 (REMAINDER), leaves room for the spin box in column 2 on the same
		// row. The spin box reuses i without incrementing it.
		add(this.precisionLabel, 1, ++i, 1, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.precisionSpinBox, 2, i, 1, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.scaleLabel, 1, ++i, 1, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.scaleSpinBox, 2, i, 1, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.nullSettingLabel, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		// The FIRST, MIDDLE and LAST insets, in that order, space the three stacked buttons as one
		// block.
		add(this.allowNullRadioButton, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS_FIRST, 0, 0);
		add(this.doNotAllowNullRadioButton, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS_MIDDLE, 0, 0);
		add(this.identityRadioButton, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS_LAST, 0, 0);
		add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, 10, 3,
				ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
