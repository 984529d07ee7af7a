/*
 * Lays out a wizard page with an intro text, a check box and a labelled group combo box stacked in
 * one column, ending in glue that takes the spare height. The combo box is marked as holding
 * icon-and-text items, and the label's mnemonic moves focus to it. Other code fills and reads the
 * controls.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import javax.swing.Box;

//Group page in User Creation wizard
public class UserWizGOGroupPage extends ASEBaseWizGOPage {
	public ASEMultiLineLabel introMultiLineLabel;
	public ASACheckBox assignCheckBox;
	public ASALabel groupLabel;
	public ASAComboBox groupComboBox;

	public UserWizGOGroupPage() {
		super(ASEImages.getUserWizardImage());
		this.introMultiLineLabel = new ASEMultiLineLabel(MessageText
				.getString("USER_WIZ_SENT_GROUP")); //$NON-NLS-1$
		this.assignCheckBox = new ASACheckBox(MessageText
				.getString("USER_WIZ_CHKB_ASSIGN_GROUP")); //$NON-NLS-1$
		this.assignCheckBox.setMnemonic(Support
				.getMnemonic("USER_WIZ_MNEM_ASSIGN_GROUP")); //$NON-NLS-1$
		this.groupComboBox = new ASAComboBox();
		this.groupComboBox.setHasIconTextData(true);
		this.groupLabel = new ASALabel(MessageText
				.getString("USER_WIZ_LABC_SELECT_GROUP")); //$NON-NLS-1$
		this.groupLabel.setDisplayedMnemonic(Support
				.getMnemonic("USER_WIZ_MNEM_SELECT_GROUP")); //$NON-NLS-1$
		this.groupLabel.setLabelFor(this.groupComboBox);

		// Rows 0 to 4 follow the add order. The check box and label use fill 0 (NONE) and keep
		// their natural width, while the intro and combo box stretch with fill 2 and weight x 1.0.
		int i = 0;
		add(this.introMultiLineLabel, 1, i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(this.assignCheckBox, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.groupLabel, 1, ++i, 0, 1, 0.0D, 0.0D, 17, 0,
				ASAGOConstants.INSETS, 0, 0);
		add(this.groupComboBox, 1, ++i, 0, 1, 1.0D, 0.0D, 17, 2,
				ASAGOConstants.INSETS, 0, 0);
		add(Box.createGlue(), 1, ++i, 0, 1, 0.0D, 1.0D, 10, 3,
				ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
