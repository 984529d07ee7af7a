/*
 * Builds a wizard page for a data-change threshold setting: a check box, a hidden introductory
 * label, and a threshold spin box and partition combo box with their labels. The labels and
 * controls are built disabled. Nothing in this file enables them or reads their values. Other code
 * reaches them through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class UpdateStatWizGOThresholdPage extends ASEBaseWizGOPage
{
	/**
	 * Created with its text but hidden later in the constructor; it still takes a grid row of its
	 * own.
	 */
	public ASEMultiLineLabel datachangeThresholdLabel = 
		new ASEMultiLineLabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_INTRO"));
	public ASACheckBox datachangeThresholdCheckBox = 
		new ASACheckBox(ASEUtils.getString("UPDATE_STAT_WIZ_CHKB_USE_DATAVALUE_THRESHOLD"));
	public ASALabel thresholdLabel;
	public ASESpinBox thresholdSpinBox;
	public ASALabel partitionLabel;
	public ASAComboBox partitionComboBox;
public UpdateStatWizGOThresholdPage() {
    super(ASEImages.getDefaultWizardImage());
    int row = 0;
    
	datachangeThresholdCheckBox.setMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_USE_DATAVALUE_THRESHOLD"));
	thresholdLabel = new ASALabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_DATAVALUE_THRESHOLD"));
	thresholdLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_DATAVALUE_THRESHOLD"));
	thresholdSpinBox = new ASESpinBox(1,0,Integer.MAX_VALUE);
	thresholdSpinBox.setPreferredWidthToDigits(6);
	thresholdLabel.setLabelFor(thresholdSpinBox);

	partitionLabel = new ASALabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_PARTITION"));
	partitionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("UPDATE_STAT_WIZ_MNEM_PARTITION"));
	partitionComboBox = new ASAComboBox();
	partitionComboBox.setPreferredWidth(100);
	partitionLabel.setLabelFor(partitionComboBox);

	// Both label/control pairs start disabled; some other code holding the public fields must
	// enable them, for example when the check box is ticked.
	thresholdLabel.setEnabled(false);
	thresholdSpinBox.setEnabled(false);
	partitionLabel.setEnabled(false);
	partitionComboBox.setEnabled(false);

	datachangeThresholdLabel.setVisible(false);

	// The width argument 0 equals GridBagConstraints.REMAINDER, so the check box and the label
	// below it each span the rest of their row.
	add(datachangeThresholdCheckBox,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
	add(datachangeThresholdLabel,1,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

	// The label and spin box share one row: row is only incremented after the second add.
	// INSETS_INDENT sets the label in from the check box above.
	add(thresholdLabel,1,row,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_INDENT,0,0);
	add(thresholdSpinBox,2,row++,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);

	add(partitionLabel,1,row,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_INDENT,0,0);
	add(partitionComboBox,2,row++,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);

    // The glue is the only cell with vertical weight (1.0), so it takes all spare height and keeps
    // the rows above packed at the top.
    add(Box.createGlue(),1,row++,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
}
}
