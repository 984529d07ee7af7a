/*
 * Builds a user-defined datatype wizard page. It offers a system datatype combo box, precision and
 * scale spin boxes, and three radio buttons: allow nulls, do not allow nulls, identity. The radio
 * buttons are placed in one group. The page only builds and lays out components. It sets no
 * initial selection, fills no combo items and adds no listeners, so other code must do all of
 * these through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UserTypeWizGOPage2 extends ASEBaseWizGOPage
{
	// components
	public ASALabel dataTypeLabel = 
		new ASALabel(ASEUtils.getString("USERTYPE_PROP_LABC_SYSTEM_DATATYPE"));
	public ASAComboBox dataTypeComboBox = new ASAComboBox();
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
    int row = 0;

    // The mnemonic on dataTypeLabel focuses the combo box through setLabelFor; the precision and
    // scale labels get no mnemonic here.
    dataTypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("USERTYPE_PROP_MNEM_SYSTEM_DATATYPE"));
    dataTypeLabel.setLabelFor(dataTypeComboBox);

    precisionLabel = new ASALabel(ASEUtils.getString("MSG_PRECISION_LABEL"));
    precisionSpinBox = new ASESpinBox(1,0,Integer.MAX_VALUE);
    precisionSpinBox.setPreferredWidthToDigits(6);
    // setPreferredSize is called after setPreferredWidthToDigits, so the fixed 60 by 20 size is
    // the last preferred size set on the spin box.
    precisionSpinBox.setPreferredSize(new Dimension(60,20));

    scaleLabel = new ASALabel(ASEUtils.getString("LABC_SCALE"));
    scaleSpinBox = new ASESpinBox(1,0,Integer.MAX_VALUE);
    scaleSpinBox.setPreferredWidthToDigits(6);
    scaleSpinBox.setPreferredSize(new Dimension(60,20));

    nullSettingLabel = new ASALabel(ASEUtils.getString("TPNL_NULL_IDENTITY_SETTING"));
    allowNullRadioButton = new ASARadioButton(ASEUtils.getString("CHKC_ALLOW_NULLS"));
    allowNullRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ALLOW_NULLS"));
    doNotAllowNullRadioButton = new ASARadioButton(ASEUtils.getString("RADB_DO_NOT_ALLOW_NULLS"));
    doNotAllowNullRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DO_NOT_ALLOW_NULLS"));
    identityRadioButton = new ASARadioButton(ASEUtils.getString("CHKC_IDENTITY"));
    identityRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_IDENTITY"));

    // The three radio buttons are grouped together as a single null/identity choice.
    ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
        allowNullRadioButton,
        doNotAllowNullRadioButton,
        identityRadioButton
    });

    // do layout
    add(dataTypeLabel,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    add(dataTypeComboBox,1,row++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

    // Label and spin box share one row, row advancing only after the spin box. Both have weightx
    // 1.0, so extra width is split between the two cells. NONE fill keeps the spin box at its
    // preferred size.
    add(precisionLabel,1,row,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    add(precisionSpinBox,2,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_NONE,0,0);

    add(scaleLabel,1,row,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    add(scaleSpinBox,2,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_NONE,0,0);

    add(nullSettingLabel,1,row++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    // The first, middle and last inset constants space the three stacked buttons as one group
    // below the setting label.
    add(allowNullRadioButton,1,row++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_FIRST,0,0);
    add(doNotAllowNullRadioButton,1,row++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_MIDDLE,0,0);
    add(identityRadioButton,1,row++,0,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_LAST,0,0);

    // The glue has the only vertical weight, so it takes spare height and keeps the rows at the
    // top.
    add(Box.createGlue(),1,row++,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
}
}
