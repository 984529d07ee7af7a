/*
 * Builds a password form in one of three modes chosen by type: 0 shows new and confirm fields to
 * create a password, 1 adds an old-password field to change it, and 2 keeps a single password
 * field to remove it. The constructor relabels or replaces label and field objects for the chosen
 * mode, then binds each label to its field and lays out every row in a fixed order, hiding the
 * parts a mode does not use.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EncryptionPasswordDlgGOPage extends ASEBaseGridBagPanel{

	public ASALabel oldPasswordLabel = new ASALabel(); //old password, for changing password
	public ASAPasswordField oldPasswordField = new ASAPasswordField(30);
	public ASALabel newPasswordLabel = new ASALabel();  //password
	public ASAPasswordField newPasswordField = new ASAPasswordField(30);
	public ASALabel confirmPasswordLabel;  //re-enter password
	public ASAPasswordField confirmPasswordField;
	public ASALabel minPasswordLength; // min password length
	
	public EncryptionPasswordDlgGOPage (int type, int minLength)
	{
		super(ASEBaseGridBagPanel.DIALOG);
		// The minimum-length hint is a message template filled with minLength; remove mode hides
		// it.
		ASEMessageText asmt = new ASEMessageText( 
								ASEUtils.getString("LABC_MIN_PASSWORD_LENGTH"),
								String.valueOf(minLength));
		minPasswordLength = new ASALabel(asmt.toString());

		confirmPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
		confirmPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
		confirmPasswordField = new ASAPasswordField();
		
		// Create mode hides the old-password pair from the field initializers; a type other than
		// 0, 1 or 2 skips all three branches and keeps the initial no-argument label objects.
		if (type == 0)
		{
			//create
			oldPasswordLabel.setVisible(false);
			oldPasswordField.setVisible(false);
			
			newPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
			newPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
			newPasswordField = new ASAPasswordField();
		}
		else if (type == 1)
		{
			//change
			oldPasswordLabel = new ASALabel(ASEUtils.getString("LABC_OLD_PASSWORD"));
			oldPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_OLD_PASSWORD"));
			
			newPasswordLabel = new ASALabel(ASEUtils.getString("CHANGE_PW_DLG_LABC_LOGIN_PASSWORD"));
			newPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD"));
			newPasswordField = new ASAPasswordField();
		}
		else if (type == 2)
		{
			//remove
			oldPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
			oldPasswordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));

			// In remove mode the old-password row carries the plain password caption and is the
			// only visible input.
			newPasswordLabel.setVisible(false);
			newPasswordField.setVisible(false);
			confirmPasswordLabel.setVisible(false);
			confirmPasswordField.setVisible(false);
			minPasswordLength.setVisible(false);
		}
		
		// Binding runs after the branches because they replace label and field objects; binding
		// earlier would attach mnemonics to discarded instances.
		oldPasswordLabel.setLabelFor(oldPasswordField);
		newPasswordLabel.setLabelFor(newPasswordField);
		confirmPasswordLabel.setLabelFor(confirmPasswordField);

		// nRow is pre-incremented, so rows run 1 to 5: old password, minimum length, new password,
		// confirm, then glue.
		int nRow = 0;
		add(oldPasswordLabel, 0, ++nRow, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(oldPasswordField, 1, nRow, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		add(minPasswordLength, 0, ++nRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(newPasswordLabel, 0, ++nRow, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(newPasswordField, 1, nRow, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		add(confirmPasswordLabel, 0, ++nRow, 1, 1, 0.0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(confirmPasswordField, 1, nRow, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		
		// The glue takes all spare weight in the last row, keeping the visible rows packed at the
		// top.
		Component c = Box.createGlue();
		add(c, 0, ++nRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

	}
}
