/*
 * Builds the login wizard page that asks for a login name and a password typed twice. The
 * constructor creates the fields, links each label to its field so mnemonics move focus, and lays
 * everything out top to bottom with a row counter. The password and confirm rows each hold a label
 * in column 1 and its field in column 2, while every other row spans the full width. All
 * components are public so the wizard can read and compare the entries. This page does no checking
 * itself.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LoginWizGONamePage extends ASEBaseWizGOPage implements ASEConstants
{

	/**
	 * Construct this panel
	 */
	public LoginWizGONamePage()
	{
		super(ASEImages.getLoginWizardImage());

		// introMultiLineLabel and nameLabel come from field initializers, which run before this
		// body, so nameLabel already exists here.
		nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_LOGIN_NAME"));
		nameTextField = new ASATextField();
		nameTextField.setPreferredWidth(350);
		nameLabel.setLabelFor(nameTextField);
		
		passwordMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("LOGIN_PASSWORD_REQUIRE"));
		passwordLabel = new ASALabel(MessageText.getString("LABC_PASSWORD"));
		passwordLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_PASSWORD"));
		passwordField = new ASEPasswordField();
		passwordLabel.setLabelFor(passwordField);
		
		confirmLabel = new ASALabel(MessageText.getString("LABC_CONFIRM"));
		confirmLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_CONFIRM"));
		confirmPasswordField = new ASEPasswordField();
		confirmLabel.setLabelFor(confirmPasswordField);

		// Post-increment starts at row 0. The rows run intro 0, name label 1, name field 2,
		// password note 3, password 4, confirm 5, and glue 6.
		int fillIndex = 0;
		this.add(introMultiLineLabel,      1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(nameLabel,                1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(nameTextField,            1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(passwordMultiLineLabel,   1, fillIndex++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		// The label reads fillIndex without incrementing, so its field lands on the same row; the
		// field's ++ then moves to the next row. The field's width 0 (REMAINDER) lets it take the
		// rest of the row.
		this.add(passwordLabel,            1, fillIndex  , 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(passwordField,            2, fillIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

 		this.add(confirmLabel,             1, fillIndex  , 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		this.add(confirmPasswordField,     2, fillIndex++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
								
		this.add(Box.createGlue(),		   1, fillIndex++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASEMultiLineLabel introMultiLineLabel =		new ASEMultiLineLabel(MessageText.getString("LOGIN_WIZ_CREATION_INTRO"));
	public ASALabel nameLabel =							new ASALabel(MessageText.getString("LOGIN_WIZ_LOGIN_NAME"));
	public ASATextField nameTextField;
	public ASEMultiLineLabel passwordMultiLineLabel; 
	public ASALabel passwordLabel;
	public ASEPasswordField passwordField;
	public ASALabel confirmLabel;
	public ASEPasswordField confirmPasswordField;	
}
