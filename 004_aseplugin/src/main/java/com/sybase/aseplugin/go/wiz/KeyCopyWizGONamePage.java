/*
 * Builds a wizard page that stacks an intro text, a base-key combo box, a base-key password field,
 * an assign-to combo box and a recovery check box, one per grid row, with each labelled control
 * directly below its label. Every control is a public field, so code outside the page can reach
 * it. The page fills no combo box and attaches no listeners. Layout goes through the inherited add
 * helper with GridBag constraints, and a trailing glue row soaks up extra height so the controls
 * stay at the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Page of the Create Encryption Key Copy wizard.
 */
public class KeyCopyWizGONamePage extends ASEBaseWizGOPage {
	/**
	 * Created empty in the constructor; nothing on this page adds items to it.
	 */
	public ASAComboBox assignToComboBox;

	public ASALabel assignToLabel;

	/**
	 * Field initializers run before the constructor body, so this label and the base-key controls
	 * already exist when the constructor wires and adds them.
	 */
	public ASAMultiLineLabel keyCopyLabel = new ASAMultiLineLabel(ASEUtils
			.getString("LABC_ENCRYPTION_KEY_COPY_INTRO"));

	public ASALabel keyCopyForBaseKeyLabel = new ASALabel(ASEUtils
			.getString("LABC_KEY_COPY_FOR_BASE_KEY"));

	public ASAComboBox keyCopyForBaseKeyComboBox = new ASAComboBox();

	public ASALabel passswordForBaseKeyLabel;

	public ASAPasswordField passswordForBaseKeyPasswordField;

	public ASACheckBox recoveryCheckBox;
	
	/**
	 * Adds UI components to the page.
	 */
	public KeyCopyWizGONamePage() {
		super(ASEImages.getEncryptionKeyCopyWizardImage());

		// Every add pre-increments row, so the first component lands in grid row 1 and each later
		// one in the next row; row 0 is never used.
		int row = 0;
		// Only a preferred size: the HORIZONTAL fill with weightx 1.0 used below still lets the
		// box widen with the page.
		keyCopyForBaseKeyComboBox.setPreferredWidth(100);
		keyCopyForBaseKeyLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_KEY_COPY_FOR_BASE_KEY"));
		// Linking label to control makes the label's mnemonic move focus to the combo box rather
		// than the label.
		keyCopyForBaseKeyLabel.setLabelFor(keyCopyForBaseKeyComboBox);

		passswordForBaseKeyLabel = new ASALabel(ASEUtils
				.getString("LABC_BASE_KEY_PASSWORD"));
		passswordForBaseKeyPasswordField = new ASAPasswordField();
		passswordForBaseKeyLabel.setDisplayedMnemonic(ASEUtils
				.getMnemonic("MNEM_BASE_KEY_PASSWORD"));
		passswordForBaseKeyLabel.setLabelFor(passswordForBaseKeyPasswordField);

		assignToLabel = new ASALabel(ASEUtils.getString("LABC_ASSIGN_TO"));
		assignToComboBox = new ASAComboBox();
		assignToLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ASSIGN_TO"));
		assignToLabel.setLabelFor(assignToComboBox);
		
		recoveryCheckBox = new ASACheckBox(ASEUtils.getString("CHKC_SET_COPY_AS_RECOVERY"));
		recoveryCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SET_COPY_AS_RECOVERY"));
		// Each row spans the rest of the grid (REMAINDER) with weightx 1.0. Labels get INSETS
		// while the control under each label gets INSETS_NONE, which keeps a control close to its
		// own label.
		add(keyCopyLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(keyCopyForBaseKeyLabel, 1, ++row, GridBagConstraints.REMAINDER, 1,
				1.0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(keyCopyForBaseKeyComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1,
				1.0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
		add(passswordForBaseKeyLabel, 1, ++row, GridBagConstraints.REMAINDER, 1,
				1.0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(passswordForBaseKeyPasswordField, 1, ++row,
				GridBagConstraints.REMAINDER, 1, 1.0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		add(assignToLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(assignToComboBox, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0, 0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE, 0, 0);
		add(recoveryCheckBox, 1, ++row, GridBagConstraints.REMAINDER, 1,
				1.0, 0, GridBagConstraints.NORTHWEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// The glue is the only component with weighty 1.0, so it takes all spare vertical space
		// and the rows above stay packed at the top.
		add(Box.createGlue(), 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
				INSETS_NONE, 0, 0);
	}

}
