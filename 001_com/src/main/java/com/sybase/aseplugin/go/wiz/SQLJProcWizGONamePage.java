/*
 * First page of the SQLJ procedure wizard: a welcome text followed by labelled inputs for the
 * procedure name, its owner and its external name. The constructor creates each label with a
 * localized prompt and mnemonic, links it to its input, and stacks every control in one column.
 * The inputs are public so other code can fill the owner list and read the entered values. The
 * page adds no validation or listeners.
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

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *	Page to select the SQLJ procedure name, owner and external name
 */
public class SQLJProcWizGONamePage extends ASEBaseWizGOPage
{
	private ASEMultiLineLabel welcomeMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("SQLJP_WIZ_WELCOME"));
	private ASALabel nameLabel;
	/**
	 * Created at field initialization, so it already exists when the constructor links nameLabel
	 * to it.
	 */
	public ASATextField nameTextField = new ASATextField();
	private ASALabel ownerLabel;
	public ASAComboBox ownerComboBox;
	private ASALabel externalNameLabel;
	public ASATextField externalNameTextField;

	public SQLJProcWizGONamePage()
	{
		super(ASEImages.getEspWizardImage());

		nameLabel = new ASALabel(MessageText.getString("PROC_WIZ_QUES_NAME_PROCEDURE"));
		nameLabel.setDisplayedMnemonic(Support.getMnemonic("PROC_WIZ_MNEM_NAME_PROCEDURE"));
		// The link lets the label's mnemonic move focus to the field. The owner and external-name
		// labels are linked the same way.
		nameLabel.setLabelFor(nameTextField);

		// The combo box starts empty; nothing here fills it with owners.
		ownerComboBox = new ASAComboBox();
		ownerComboBox.setHasIconTextData(true);
		
		ownerLabel = new ASALabel(MessageText.getString("PROC_WIZ_QUES_OWNER_PROCEDURE"));
		ownerLabel.setDisplayedMnemonic(Support.getMnemonic("PROC_WIZ_MNEM_OWNER_PROCEDURE"));
		ownerLabel.setLabelFor(ownerComboBox);
		
		externalNameLabel = new ASALabel(MessageText.getString("LABC_EXTERNAL_NAME_QUES"));
		externalNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_EXTERNAL_NAME"));
		externalNameTextField = new ASATextField();
		externalNameLabel.setLabelFor(externalNameTextField);
		
		// Post-increment puts each control on the next row, from 0 (welcome) to 6 (external-name
		// field), with the glue on row 7. Every control uses width 0, which equals
		// GridBagConstraints.REMAINDER.
		int yIndex = 0;
		// The welcome text and the glue both have a vertical weight of 1.0. Spare height is
		// therefore split between these two rows rather than going only to the glue.
		add(welcomeMultiLineLabel, 1, yIndex++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0); 
		add(nameLabel, 1, yIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0); 
		add(nameTextField, 1, yIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0); 
		add(ownerLabel, 1, yIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0); 
		add(ownerComboBox, 1, yIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(externalNameLabel, 1, yIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(externalNameTextField, 1, yIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		Component glue = Box.createGlue(); // Add glue to fill the remaining space
		add(glue, 1, yIndex++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0); 
	}
}
