/*
 * Builds the role wizard page that asks for a password and its confirmation, each as a label on
 * one row with its password field on the next. The fields are only created and laid out; nothing
 * here compares the two entries.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASEPasswordField;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class RoleWizGOPasswordPage extends ASEBaseWizGOPage implements
		ASEConstants
{

	public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(
			MessageText.getString("ROLE_WIZ_PASSWORD_INTRO"));

	public ASALabel passwordLabel;

	public ASEPasswordField passwordField;

	public ASALabel confirmLabel;

	public ASEPasswordField confirmPasswordField;


	public RoleWizGOPasswordPage()
	{
		// Passes the role wizard image to the base page before any component is added.
		super(ASEImages.getRoleWizardImage());

		this.passwordLabel = new ASALabel(MessageText
				.getString("ROLE_WIZ_PASSWORD_FOR_ROLE"));
		this.passwordLabel.setDisplayedMnemonic(Support
				.getMnemonic("ROLE_WIZ_MNEM_PASSWORD_FOR_ROLE"));
		this.passwordField = new ASEPasswordField();
		// setLabelFor runs after the field is created, so the label's mnemonic has a target;
		// linking before construction would pass null.
		this.passwordLabel.setLabelFor(this.passwordField);

		this.confirmLabel = new ASALabel(MessageText
				.getString("ROLE_WIZ_CONFIRM_PASSWORD"));
		this.confirmLabel.setDisplayedMnemonic(Support
				.getMnemonic("ROLE_WIZ_MNEM_CONFIRM_PASSWORD"));
		this.confirmPasswordField = new ASEPasswordField();
		this.confirmLabel.setLabelFor(this.confirmPasswordField);

		// r runs from 0 to 5: intro, password label, password field, confirm label, confirm field,
		// then glue. Every call uses r++ because no two components share a row.
		int r = 0;
		this.add(this.introMultiLineLabel, 1, r++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		this.add(this.passwordLabel, 1, r++, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.passwordField, 1, r++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		this.add(this.confirmLabel, 1, r++, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				ASAGOConstants.INSETS, 0, 0);
		this.add(this.confirmPasswordField, 1, r++, 0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				ASAGOConstants.INSETS, 0, 0);

		// The glue is the only row with vertical weight, so it takes the extra height and keeps
		// the fields at the top. INSETS_NONE adds no margin around it.
		this.add(Box.createGlue(), 1, r++, 0, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				ASAGOConstants.INSETS_NONE, 0, 0);

	}
}
