/*
 * Builds the index-wizard page where the user chooses how duplicate keys are handled. It shows a
 * check box with its explanatory label, then a question label and three radio buttons joined in
 * one group. The constructor captions every control from ASEUtils string and mnemonic keys and
 * stacks them in column 1. The controls are public fields and the page adds no listeners or state
 * of its own.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGODuplicatePage extends ASEBaseWizGOPage {
	/**
	 * Field initializers run after super returns and before the constructor body, so the body can
	 * set this check box's mnemonic without creating it first.
	 */
	public ASEMultiLineLabel ignoreDupliateMultiLineLabel = 
		new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_SENT_DUPLICATE"));
	public ASACheckBox ignoreDuplicateCheckBox = 
		new ASACheckBox(ASEUtils.getString("INDEX_WIZ_CHKC_IGNORE_DUP_KEY"));
	
	public ASEMultiLineLabel nonUniqueMultiLineLabel;
	public ASARadioButton notAllowDuplicateRadioButton;
	public ASARadioButton allowDuplicateRadioButton;
	public ASARadioButton ignoreDuplicateRadioButton;
	
	public IndexWizGODuplicatePage() {
		super(ASEImages.getIndexWizardImage());
		
		this.ignoreDuplicateCheckBox.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_IGNORE_DUP_KEY"));
		
		this.nonUniqueMultiLineLabel = 
			new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_QUES_NON_UNIQUE"));
		this.notAllowDuplicateRadioButton = 
			new ASARadioButton(ASEUtils.getString("INDEX_WIZ_RADB_NOT_ALLOW_DUP"));
		this.notAllowDuplicateRadioButton.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_NOT_ALLOW_DUP"));
		
		this.allowDuplicateRadioButton = 
			new ASARadioButton(ASEUtils.getString("INDEX_WIZ_RADB_ALLOW_DUP"));
		this.allowDuplicateRadioButton.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ALLOW_DUP"));
		
		this.ignoreDuplicateRadioButton = 
			new ASARadioButton(ASEUtils.getString("INDEX_WIZ_RADB_IGNORE_DUP"));
		this.ignoreDuplicateRadioButton.setMnemonic(
				ASEUtils.getMnemonic("INDEX_WIZ_MNEM_IGNORE_DUP"));
		
		// Passing all three buttons in one array puts them in the same group, not in three
		// separate ones.
		ASAButtonGroup.createButtonGroup(
				new ASARadioButton[] {
					this.notAllowDuplicateRadioButton, 
					this.allowDuplicateRadioButton, 
					this.ignoreDuplicateRadioButton
				}
		);
		
		// row is post-incremented on each add, so the seven components land on rows 0 through 6 in
		// the order they are added.
		int row = 0;
		this.add(
			this.ignoreDupliateMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		this.add(
			this.ignoreDuplicateCheckBox, 1, row++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS, 0, 0);
		this.add(
			this.nonUniqueMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			INSETS, 0, 0);
		// The radio stack uses INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST instead of INSETS,
		// which spaces it apart from the label and check box above.
		this.add(
			this.notAllowDuplicateRadioButton, 1, row++, 0, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS_FIRST, 0, 0);
		this.add(
			this.allowDuplicateRadioButton, 1, row++, 0, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS_MIDDLE, 0, 0);
		this.add(
			this.ignoreDuplicateRadioButton, 1, row++, 0, 1, 0.0, 0.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, 
			INSETS_LAST, 0, 0);
		this.add(
			Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, 
			INSETS_NONE, 0, 0);
	}
}
