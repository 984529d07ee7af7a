/*
 * Builds the first SQLJ function wizard page: a welcome text, then name, owner and external name,
 * each as a label row above its input. The labels are private and the three inputs are public.
 * Every row, including the closing glue, gets vertical weight 1.0, so extra height is shared
 * across all eight rows rather than taken by the glue alone.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SQLJFuncWizGOPage1 extends ASEBaseWizGOPage
{

	private ASEMultiLineLabel welcomeMultiLineLabel = new ASEMultiLineLabel(
			MessageText.getString("SQLJF_WIZ_WELCOME"));

	private ASALabel nameLabel;

	/**
	 * This field is initialized at declaration, so it already exists when the constructor links
	 * nameLabel to it.
	 */
	public ASATextField nameTextField = new ASATextField();

	private ASALabel ownerLabel;

	public ASAComboBox ownerComboBox;

	private ASALabel externalNameLabel;

	public ASATextField externalNameTextField;


	public SQLJFuncWizGOPage1()
	{
		super(ASEImages.getEspWizardImage());
		this.nameLabel = new ASALabel(MessageText
				.getString("LABC_QUES_SQLJ_FUNC_NAME"));
		this.nameLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_QUES_SQLJ_FUNC_NAME"));
		this.nameLabel.setLabelFor(this.nameTextField);
		// The combo box is created before ownerLabel.setLabelFor; linking before creation would
		// pass null and leave the mnemonic without a target.
		this.ownerComboBox = new ASAComboBox();
		this.ownerComboBox.setHasIconTextData(true);
		this.ownerLabel = new ASALabel(MessageText
				.getString("LABC_QUES_SQLJ_FUNC_OWNER"));
		this.ownerLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_QUES_SQLJ_FUNC_OWNER"));
		this.ownerLabel.setLabelFor(this.ownerComboBox);
		this.externalNameLabel = new ASALabel(MessageText
				.getString("LABC_EXTERNAL_NAME_QUES"));
		this.externalNameLabel.setDisplayedMnemonic(Support
				.getMnemonic("MNEM_EXTERNAL_NAME"));
		this.externalNameTextField = new ASATextField();
		this.externalNameLabel.setLabelFor(this.externalNameTextField);

		// Every component starts at column 1 and spans the rest of its row (width 0, REMAINDER).
		// With r++ after each add, they land on rows 0 to 7.
		int r = 0;

		this.add(this.welcomeMultiLineLabel, 1, r++, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.nameLabel, 1, r++, 0, 1, 0.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.nameTextField, 1, r++, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.ownerLabel, 1, r++, 0, 1, 0.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(this.ownerComboBox, 1, r++, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		// Unlike the name and owner labels, this label has horizontal weight and fill, so it
		// stretches across the row.
		this.add(this.externalNameLabel, 1, r++, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.externalNameTextField, 1, r++, 0, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);
		this.add(Box.createGlue(), 1, r++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

	}
}
