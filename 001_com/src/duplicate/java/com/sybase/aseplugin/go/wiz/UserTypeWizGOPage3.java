/*
 * Builds the third page of a user type wizard with two matching groups, one for a default and one
 * for a rule. Each group is a labelled combo box with a preferred width of 350 and a check box
 * beneath it. All parts share one GridBag column on rows set by a counter, and glue at the bottom
 * keeps them at the top. Other code fills and reads the controls.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import javax.swing.Box;

//Third page in User Type Creation wizard
public class UserTypeWizGOPage3 extends ASEBaseWizGOPage implements ASEConstants {
	public ASALabel defaultLabel;
	public ASAComboBox defaultComboBox;
	public ASACheckBox futureDefaultCheckBox;
	public ASALabel ruleLabel;
	public ASAComboBox ruleComboBox;
	public ASACheckBox futureRuleCheckBox;

	public UserTypeWizGOPage3() {
		super(ASEImages.getUserTypeWizardImage());
		this.defaultLabel = new ASALabel(MessageText.getString("LABC_DEFAULT")); //$NON-NLS-1$
		this.defaultLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_DEFAULT")); //$NON-NLS-1$
		this.defaultComboBox = new ASAComboBox();
		this.defaultComboBox.setPreferredWidth(350);
		this.defaultLabel.setLabelFor(this.defaultComboBox);
		this.futureDefaultCheckBox = new ASACheckBox(MessageText
				.getString("MSG_UD_IN_FUTURE_ONLY")); //$NON-NLS-1$
		this.ruleLabel = new ASALabel(MessageText.getString("CHKC_RULE")); //$NON-NLS-1$
		this.ruleLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_RULE")); //$NON-NLS-1$
		this.ruleComboBox = new ASAComboBox();
		this.ruleComboBox.setPreferredWidth(350);
		this.ruleLabel.setLabelFor(this.ruleComboBox);
		this.futureRuleCheckBox = new ASACheckBox(MessageText
				.getString("MSG_UD_IN_FUTURE_ONLY")); //$NON-NLS-1$

		// Every add here uses ++i, so the default label lands on row 1 and no component is placed
		// on row 0.
		int i = 0;
		add(this.defaultLabel, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.defaultComboBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.futureDefaultCheckBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		// Skips row 4, so the rule group takes rows 5 to 7 and the glue takes row 8.
		++i;

		add(this.ruleLabel, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.ruleComboBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.futureRuleCheckBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, 10, 3,
				ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
