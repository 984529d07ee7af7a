/*
 * Builds the password page of the key-copy wizard with two grouped radio choices: a user-defined
 * password, with a password field and a confirmation field indented beneath it, or the login
 * password, beside which sits a button for creating a system encryption key. The constructor
 * argument only feeds the user-defined option's text. Column 1 holds the radio buttons and labels
 * and column 2 the fields and the button. The page attaches no listeners, so it neither compares
 * the two password fields nor enables or disables them itself. All controls are public fields for
 * outside code to read.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Page of the Create Encryption Key Copy wizard.
 */
public class KeyCopyWizGOPasswordPage extends ASEBaseWizGOPage {
	public ASAButton createSystemEncryptionPasswordButton;

	/**
	 * Created at field initialization, before the constructor body sets its mnemonic and adds it
	 * to the button group.
	 */
	public ASARadioButton loginPasswordRadioButton = new ASARadioButton(ASEUtils
			.getString("RADB_LOGIN_PASSWORD"));

	public ASAPasswordField userDefinedConfirmPasswordField;

	public ASALabel userDefinedConfirmLabel;

	public ASAPasswordField userDefinedPasswordField;

	public ASALabel userDefinedPasswordLabel;

	public ASARadioButton userDefinedPasswordRadioButton;

	/**
	 * This page allows the user to set the password for the encryption key copy.
	 * @param confidentialityLevel value inserted into the user-defined password option text
	 */
	public KeyCopyWizGOPasswordPage(int confidentialityLevel) {
		super(ASEImages.getEncryptionKeyCopyWizardImage());

		int row = 0;
		loginPasswordRadioButton.setMnemonic(ASEUtils
				.getMnemonic("MNEM_LOGIN_PASSWORD"));
		// Passes the resource template together with the level as text, so an argument of 256 is
		// passed as "256"; toString() then gives the text shown on the radio button.
		ASEMessageText muText = new ASEMessageText(ASEUtils
				.getString("RADB_ENCRYPT_WITH_USER_DEFINED_PASSWORD"), String
				.valueOf(confidentialityLevel));
		userDefinedPasswordRadioButton = new ASARadioButton(muText.toString());
		userDefinedPasswordRadioButton.setMnemonic(ASEUtils
				.getMnemonic("MNEM_ENCRYPT_WITH_USER_DEFINED_PASSWORD"));
		userDefinedPasswordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
		userDefinedPasswordField = new ASAPasswordField();
		userDefinedPasswordLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_PASSWORD"));
		userDefinedPasswordLabel.setLabelFor(userDefinedPasswordField);
		userDefinedConfirmLabel = new ASALabel(ASEUtils
				.getString("LABC_CONFIRM_PASSWORD"));
		userDefinedConfirmPasswordField = new ASAPasswordField();
		userDefinedConfirmLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_CONFIRM_PASSWORD"));
		userDefinedConfirmLabel.setLabelFor(userDefinedConfirmPasswordField);
		createSystemEncryptionPasswordButton = new ASAButton(ASEUtils
				.getString("CONTEXT_MENU_CREATE_SYSTEM_ENCRYPTION_KEY"));
		createSystemEncryptionPasswordButton.setMnemonic(ASEUtils
				.getMnemonic("CONTEXT_MNEM_CREATE_SYSTEM_ENCRYPTION_KEY"));
		// Both radio buttons go into one group; the user-defined option selected next is therefore
		// the page's starting choice.
		ASAButtonGroup
				.createButtonGroup(new ASARadioButton[] { userDefinedPasswordRadioButton,
						loginPasswordRadioButton });
		userDefinedPasswordRadioButton.setSelected(true);
		// A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the radio button takes the
		// whole row; weightx 0 and fill NONE keep it at its natural size.
		add(userDefinedPasswordRadioButton, 1, ++row, 0, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);
		// The label sits in column 1 with indent insets; the field below is added to the same row
		// (row is not incremented) in column 2, where weightx 1.0 and HORIZONTAL fill give it the
		// spare width.
		add(userDefinedPasswordLabel, 1, ++row, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_INDENT_MIDDLE, 0, 0);
		add(userDefinedPasswordField, 2, row, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(userDefinedConfirmLabel, 1, ++row, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_INDENT_MIDDLE, 0, 0);
		// The confirmation field uses INSETS_MIDDLE, unlike the password field above, so its
		// spacing differs slightly.
		add(userDefinedConfirmPasswordField, 2, row, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_MIDDLE, 0, 0);
		// Width 1 leaves column 2 of this row free for the system-key button, which keeps its
		// natural width (fill NONE) anchored WEST.
		add(loginPasswordRadioButton, 1, ++row, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST,
				0, 0);
		add(createSystemEncryptionPasswordButton, 2, row, 0, 1, 1.0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		// Trailing glue with weighty 1.0 takes the leftover height and keeps the controls at the
		// top.
		add(Box.createGlue(), 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				INSETS_NONE, 0, 0);
	}
	
}
