/*
 * Builds the login wizard page for a new login's defaults: database and language combo boxes, a
 * full-name text field, and an authentication combo box that starts hidden. Each label is tied to
 * its control with setLabelFor, so the label's mnemonic moves focus to that control. A counter
 * assigns each component its own row in one column, and glue at the bottom absorbs spare height.
 * All controls are public so the wizard can fill the combo boxes and read the choices.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class LoginWizGODefaultPage extends ASEBaseWizGOPage implements ASEConstants
{
	/**
	 * Construct this panel
	 */
	public LoginWizGODefaultPage()
	{
		super(ASEImages.getLoginWizardImage());

		// databaseLabel is created by its field initializer, which runs before this body, so here
		// it only needs its mnemonic and target set.
		databaseLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_DATABASE"));
		databaseComboBox = new ASAComboBox();
		databaseComboBox.setHasIconTextData(true);
		databaseComboBox.setPreferredWidth(350);
		databaseLabel.setLabelFor(databaseComboBox);
		

		languageLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_DEFAULT_LANAGUAGE"));
		languageLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_DEFAULT_LANAGUAGE"));
		languageComboBox = new ASAComboBox();
		languageComboBox.setHasIconTextData(true);
		languageComboBox.setPreferredWidth(350);
		languageLabel.setLabelFor(languageComboBox);

	
		fullNameLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_OPTIONAL_FULLNAME"));
		fullNameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_LOGIN_WIZ_OPTIONAL_FULLNAME"));

		fullNameTextField = new ASATextField();
		fullNameTextField.setPreferredWidth(350);
		fullNameLabel.setLabelFor(fullNameTextField);
		
		authenticationLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_LABC_SELECT_AUTHENTICATION"));
		authenticationLabel.setDisplayedMnemonic(Support.getMnemonic("LOGIN_WIZ_MNEM_AUTHENTICATION"));
		authenticationComboBox = new ASAComboBox();
		authenticationLabel.setLabelFor(authenticationComboBox);
		// Both authentication components are hidden but still added below. GridBagLayout skips
		// invisible components, so their rows take no space until something calls setVisible(true)
		// on them.
		authenticationLabel.setVisible(false); 
		authenticationComboBox.setVisible(false);


		// Pre-increment makes the first row used 1, not 0. The rows run database label 1, combo 2,
		// language label 3, combo 4, full-name label 5, field 6, authentication label 7, combo 8,
		// and glue 9.
		int fillIndex = 0;
		this.add(databaseLabel,      1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(databaseComboBox,   1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(languageLabel,      1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(languageComboBox,   1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		this.add(fullNameLabel,      1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(fullNameTextField,  1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		
		this.add(authenticationLabel,      1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		this.add(authenticationComboBox,   1, ++fillIndex, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
				
		this.add(Box.createGlue(),		     1, ++fillIndex, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0); 		
	}

	// GUI components and their related/supporting components
	public ASALabel   databaseLabel = new ASALabel(MessageText.getString("LOGIN_WIZ_DEFAULT_DATABASE"));
	public ASAComboBox databaseComboBox;
	public ASALabel   languageLabel;
	public ASAComboBox languageComboBox;
	public ASALabel   fullNameLabel;
	public ASATextField fullNameTextField;
	public ASALabel   authenticationLabel;
	public ASAComboBox authenticationComboBox;

}
