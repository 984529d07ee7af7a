package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASESpinBox;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
 * This class is the panel containing the properties for a Login Configuration.
 *
 */
public class LoginConfigPasswordPropGOMiscPage extends ASEBaseGridBagPanel {

	/**
	 * This explains that the settings in this Pane are disabled as the
	 * associated checkbox is deselected.
	 */
	public ASEMultiLineLabel disbledLabel = new ASEMultiLineLabel(ASEUtils
			.getString("LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS_DISABLED"));

	/**
	 * This will provide the option to determine if inactive logins needs to be
	 * expired.
	 */
	public ASACheckBox lockLoginsCheckBox = new ASACheckBox(ASEUtils
			.getString("LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS"));

	/**
	 * Description for number of days.
	 */
	public ASEMultiLineLabel lockLoginsMultiLineLabel;

	/**
	 * Allow the number of days to be input for login inactivity.
	 */
	public ASESpinBox daysSpinBox;

	/**
	 * Days label.
	 */
	public ASALabel daysLabel;

	/**
	 * Describes ending the downgrade period.
	 */
	public ASEMultiLineLabel endDowngradeMultiLineLabel;

	/**
	 * Ends the downgrade period.
	 */
	public ASAButton endDowngradeButton;

	/**
	 * Visually separates sections of this page.
	 */
	public ASASeparator separator;

	/**
	 * Constructor of the LoginConfigPasswordPropGOMiscPage class.
	 */
	public LoginConfigPasswordPropGOMiscPage() {
		super(BoxLayout.Y_AXIS);

		lockLoginsCheckBox.setMnemonic(ASEUtils
				.getMnemonic("MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_LOGINS"));

		lockLoginsMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAYS"));

		daysLabel = new ASALabel(ASEUtils
				.getString("LABC_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY"));
		daysLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_LOGIN_PASSWORD_MISC_LOCK_INACTIVE_DAY"));
		// maximum value for day is 32767
		daysSpinBox = new ASESpinBox(1, 1, 32767, 1);
		// Six digits leave room for the five-digit maximum.
		daysSpinBox.setPreferredWidthToDigits(6);
		// Tying the label to the spin box lets the label's displayed mnemonic move focus to the
		// spin box.
		daysLabel.setLabelFor(daysSpinBox);

		endDowngradeMultiLineLabel = new ASEMultiLineLabel(ASEUtils
				.getString("LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE"));

		endDowngradeButton = new ASAButton(ASEUtils
				.getString("LABC_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON"));
		endDowngradeButton.setMnemonic(ASEUtils
				.getMnemonic("MNEM_LOGIN_PASSWORD_MISC_END_DOWNGRADE_BUTTON"));

		separator = new ASASeparator();

		int indexRow = 0;

		// The disabled notice goes first, above the checkbox and the day settings it refers to.
		add(disbledLabel, 0, indexRow, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(lockLoginsCheckBox,
		    0, ++indexRow, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		// The days description, spin box and unit label share a nested panel, so the group
		// occupies one row of this page.
		ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);

		panel.add(lockLoginsMultiLineLabel,
              0, 0, 5, 1, 1.0,0,						// weightx=1.0
			  GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		panel.add(daysSpinBox,
              0, 1, 1, 1, 0, 0,
			  GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

		panel.add(daysLabel,
              1, 1,  1, 1, 0, 0,							// weightx=0
			  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The nested panel is the only earlier row with horizontal weight, so it widens with the
		// page while the rows above keep their natural width.
		add(panel,
			 0, ++indexRow, 1, 1, 1.0, 0,
			 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT_NONE, 0, 0);

		add(separator,
         	 0, ++indexRow, 1, 1, 0, 0,
			 GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(endDowngradeMultiLineLabel,
              0, ++indexRow, 1,1, 0, 0,
			  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// weightx 1.0 with fill NONE keeps the button at its natural size, held at the west edge.
		add(endDowngradeButton,
              0, ++indexRow, 1,1, 1.0, 0,
			  GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);

		// Trailing glue takes all spare height, keeping the rows above packed at the top.
		add(Box.createGlue(),0, ++indexRow, 0, 1, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
