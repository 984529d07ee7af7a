/*
 * Lays out a page for changing a login password. The page shows an explanatory text, the current
 * password, a note on password length, then the new password and its confirmation. The constructor
 * creates each label and field, ties each label's mnemonic to its field with setLabelFor, and adds
 * them to the grid row by row with a counter. The fields are public so the enclosing dialog can
 * read what was typed; this page does not compare the two new passwords or check their length.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LoginPasswordChangeDlgGOPage extends ASABaseGridBagPanel {

	public ASEMultiLineLabel passwordMultiLineLabel = new ASEMultiLineLabel(
                MessageText.getString("CHANGE_PW_DLG_SENT_PASSWORD"));
	/**
	 * Created at field initialization, so the constructor only has to set its mnemonic and its
	 * target field.
	 */
	public ASALabel yourPasswordLabel = new ASALabel(MessageText.getString("CHANGE_PW_DLG_LABC_YOUR_PASSWORD")); 
	public ASEPasswordField yourPasswordField;
	public ASALabel lengthLabel;
	public ASALabel newPasswordLabel;
	public ASEPasswordField newPasswordField;
	public ASALabel confirmPasswordLabel;
	public ASEPasswordField confirmPasswordField;
	
	
	public LoginPasswordChangeDlgGOPage() {
		
		yourPasswordLabel.setDisplayedMnemonic(Support.getMnemonic("CHANGE_PW_DLG_MNEM_YOUR_PASSWORD"));
		yourPasswordField = new ASEPasswordField();
		yourPasswordLabel.setLabelFor(yourPasswordField);
		
		lengthLabel = new ASALabel(MessageText.getString("LOGIN_PASSWORD_LENGTH"));
		
		newPasswordLabel = new ASALabel(MessageText.getString("CHANGE_PW_DLG_LABC_LOGIN_PASSWORD"));
		newPasswordLabel.setDisplayedMnemonic(Support.getMnemonic("CHANGE_PW_DLG_MNEM_LOGIN_PASSWORD"));
		newPasswordField = new ASEPasswordField();
		newPasswordLabel.setLabelFor(newPasswordField);
		
		confirmPasswordLabel = new ASALabel(MessageText.getString("CHANGE_PW_DLG_LABC_CONFIRM_PASSWORD"));
		confirmPasswordLabel.setDisplayedMnemonic(Support.getMnemonic("CHANGE_PW_DLG_MNEM_CONFIRM_PASSWORD"));
		confirmPasswordField = new ASEPasswordField();
		confirmPasswordLabel.setLabelFor(confirmPasswordField);
		
		// rowIndex is pre-incremented when each label is added, and the field added next reuses
		// the same value, so label and field share a row. Adding a row later means one more
		// ++rowIndex, with no renumbering.
		int rowIndex = 0;
		// first row
		add(passwordMultiLineLabel, 0, rowIndex, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
		// second row
		add(yourPasswordLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		// Width 0, which is GridBagConstraints.REMAINDER, together with weightx 1 lets each
		// password field fill the rest of its row. Labels in column 0 keep their preferred width.
		add(yourPasswordField, 1, rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
		
		// add the length information - third row
		add(lengthLabel, 0, ++rowIndex, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		
		// fourth row
		add(newPasswordLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(newPasswordField, 1, rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		// fifth row
		add(confirmPasswordLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(confirmPasswordField, 1, rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		// After the five content rows, rowIndex becomes 5 here; the glue's weights of 1 absorb
		// spare space below the fields and keep them at the top.
		add(Box.createGlue(), 0, ++rowIndex, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
		
	}
    
}
