/*
 * Builds a wizard page with two parallel groups, one for a default and one for a rule. Each group
 * has a label, a combo box 350 wide, and a check box with the same "future only" message text. The
 * page only builds and lays out these public components; item lists, selections and reading the
 * values are left to other code.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UserTypeWizGOPage3 extends ASEBaseWizGOPage
{
public ASALabel defaultLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT"));
public ASAComboBox defaultComboBox;
	public ASACheckBox futureDefaultCheckBox;
public ASALabel ruleLabel;
public ASAComboBox ruleComboBox;
	public ASACheckBox futureRuleCheckBox;
public UserTypeWizGOPage3() {
    super(ASEImages.getUserTypeWizardImage());
    // Rows are relative in GridBagLayout, so starting at 1 rather than 0 does not shift anything.
    int row = 1;

    defaultLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT"));
    defaultComboBox = new ASAComboBox();
    defaultComboBox.setPreferredWidth(350);
    defaultLabel.setLabelFor(defaultComboBox);

	    // No mnemonic is set on either "future only" check box, unlike the labels.
	    futureDefaultCheckBox = new ASACheckBox(ASEUtils.getString("MSG_UD_IN_FUTURE_ONLY"));

    ruleLabel = new ASALabel(ASEUtils.getString("CHKC_RULE"));
    ruleLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_RULE"));
    ruleComboBox = new ASAComboBox();
    ruleComboBox.setPreferredWidth(350);
    ruleLabel.setLabelFor(ruleComboBox);

	    futureRuleCheckBox = new ASACheckBox(ASEUtils.getString("MSG_UD_IN_FUTURE_ONLY"));

    // do layout
    add(defaultLabel,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    add(defaultComboBox,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
	    add(futureDefaultCheckBox,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

        // Skips a row index between the default and rule groups. GridBagLayout gives a row with no
        // components zero height, so the skip adds no visible space by itself.
        row++;

    add(ruleLabel,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    add(ruleComboBox,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
	    add(futureRuleCheckBox,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

    // The glue takes all spare height (weighty 1.0), keeping both groups at the top.
    add(Box.createGlue(),1,row++,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
}
}
