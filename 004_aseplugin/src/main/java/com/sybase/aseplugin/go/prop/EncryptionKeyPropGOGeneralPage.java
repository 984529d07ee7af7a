/*
 * Builds the General page of the encryption key properties dialog as a single GridBagLayout form;
 * the constructor does all the work and holds no state beyond the public component fields.
 * Components go down in rows 0 to 18: icon and name, then type, owner and creation date, then ID,
 * key length and algorithm, then the init-vector, pad and default check boxes, then the password
 * rows and key recovery, ending with the dependencies button. Separators split these groups, and a
 * glue box in the last row takes the spare height. Every field is public, so other classes can
 * fill in values and wire up listeners after construction.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * ASE Encryption Key properties dialog - General page.
 *
 */
public class EncryptionKeyPropGOGeneralPage extends ASEBaseGridBagPanel
{
	// 0,0
	public ASALabel iconLabel =
		new ASALabel(new ImageIcon(ASEImages.getEncryptionKeyLargeImage()));
	public ASETextField nameTextField = new ASETextField();

	public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
	public ASALabel typeTextLabel =
		new ASALabel(ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE"));

	public ASALabel ownerLabel = new ASALabel(ASEUtils.getString("LABC_OWNER"));
	public ASAComboBox ownerComboBox;

	public ASALabel ownerTextLabel;

	public ASALabel creationDateLabel;
	public ASETextLabel creationDateTextLabel;

	public ASALabel idLabel;
	public ASETextLabel idTextLabel;

	public ASALabel keyLengthLabel;
	public ASETextLabel keyLengthTextLabel;

	public ASALabel keyAlgLabel;
	public ASETextLabel keyAlgTextLabel;

	public ASACheckBox defaultCheckBox;

	public ASACheckBox initVectorCheckBox;
	public ASACheckBox padCheckBox;

	public ASAButton dependButton;

	public ASALabel encryptedByLabel;
	public ASALabel encryptedPasswordLabel;

	public ASAButton changePasswordButton;

	public ASACheckBox hasKeyRecoveryCheckBox;

	/**
	 * Holds only the separator placed at row 16; the separators at rows 1, 5, 9 and 12 are local
	 * variables and cannot be reached through this field.
	 */
	public ASASeparator separator;

	/**
	 * The constructor.
	 */
	public EncryptionKeyPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		// Fields that have initializers where they are declared, such as ownerLabel, are created
		// after super returns and before this line runs, so they are already non-null here.
		ownerLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_OWNER"));
		ownerComboBox = new ASAComboBox();
		ownerLabel.setLabelFor(ownerComboBox);

		ownerTextLabel = new ASALabel("");

		creationDateLabel =
			new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
		creationDateTextLabel = new ASETextLabel();

		idLabel = new ASALabel(ASEUtils.getString("LABC_ID"));
		idTextLabel = new ASETextLabel();

		keyLengthLabel = new ASALabel(ASEUtils.getString("LABC_KEY_LENGTH"));
		keyLengthTextLabel = new ASETextLabel();

		keyAlgLabel = new ASALabel(ASEUtils.getString("LABC_KEY_ALG"));
		keyAlgTextLabel = new ASETextLabel();

		defaultCheckBox = new ASACheckBox(ASEUtils.getString("RADB_DEFAULT"));
		defaultCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_DEFAULT"));

		initVectorCheckBox =
			new ASACheckBox(ASEUtils.getString("CHKC_INIT_VECTOR"));
		initVectorCheckBox.setMnemonic(ASEUtils
			.getMnemonic("MNEM_INIT_VECTOR"));

		padCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_PAD"));
		padCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_PAD"));

		dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
		dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

		encryptedByLabel =
			new ASALabel(ASEUtils.getString("LABC_ENCRYPTED_BY"));
		encryptedPasswordLabel = new ASALabel("");

		changePasswordButton =
			new ASAButton(ASEUtils.getString("BTTN_CHANGE_PASSWORD"));
		changePasswordButton.setMnemonic(ASEUtils
			.getMnemonic("MNEM_CHANGE_PASSWORD"));

		hasKeyRecoveryCheckBox =
			new ASACheckBox(ASEUtils.getString("CHKC_HAS_KEY_RECOVERY"));

		// 0,0
		add(iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// The arguments follow the GridBagConstraints constructor order: x, y, width, height,
		// weightx, weighty, anchor, fill, insets, ipadx, ipady. A width of 0 equals
		// GridBagConstraints.REMAINDER, so the name field runs to the end of row 0, and its
		// weightx of 1.0 gives it the spare width.
		add(nameTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// This local is a different object from the separator field, which is assigned further
		// down and placed at row 16.
		ASASeparator separator = new ASASeparator();
		add(separator, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		add(ownerLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(ownerComboBox, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The owner text label takes the same cell as the combo box, column 1 of row 3, with the
		// same span, weight and fill.
		add(ownerTextLabel, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(creationDateLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// With weightx 1.0 and HORIZONTAL fill, the value labels stretch across column 1 while
		// their captions in column 0 keep their natural width.
		add(creationDateTextLabel, 1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASASeparator separator1 = new ASASeparator();
		add(separator1, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(idLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(idTextLabel, 1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(keyLengthLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(keyLengthTextLabel, 1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(keyAlgLabel, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(keyAlgTextLabel, 1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASASeparator separator2 = new ASASeparator();
		add(separator2, 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// The init-vector and pad check boxes share row 10, in columns 0 and 1. Both use
		// INSETS_FIRST rather than INSETS.
		add(initVectorCheckBox, 0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
		add(padCheckBox, 1, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_FIRST, 0, 0);

		// A width of 0 (REMAINDER) makes the default check box span all of row 11 by itself.
		add(defaultCheckBox, 0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASASeparator separator3 = new ASASeparator();
		add(separator3, 0, 12, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(encryptedByLabel, 0, 13, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// This label starts with empty text, so row 13 shows only the "encrypted by" caption until
		// some text is set on it.
		add(encryptedPasswordLabel, 1, 13, 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0,
			0);

		// With weightx 1.0 and fill NONE, column 1 widens in this row, but the change-password
		// button keeps its preferred size and sits at the west edge under the password label.
		add(changePasswordButton, 1, 14, 1, 1, 1.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		add(hasKeyRecoveryCheckBox, 0, 15, 0, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0,
			0);

		// Assigning the field here, not a local, lets outside code reach the separator at row 16.
		this.separator = new ASASeparator();

		add(this.separator, 0, 16, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// Anchored EAST in column 1, the dependencies button sits at the right edge of row 17,
		// alone in its row.
		add(dependButton, 1, 17, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		Component component = Box.createGlue();

		// This glue is the only component on the page with a vertical weight above zero, so it
		// takes all extra height and keeps rows 0 to 17 packed at the top.
		add(component, 0, 18, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	}
}
