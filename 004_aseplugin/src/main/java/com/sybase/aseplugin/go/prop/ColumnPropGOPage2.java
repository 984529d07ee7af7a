/*
 * Builds the second column property page, where the default is chosen as none, a binding from a
 * list, or a typed value, and a rule binding is picked below a separator. The constructor creates
 * the controls, groups the three default radio buttons, and stacks everything in one grid from row
 * 0 to a glue row at 9. No radio button starts selected, and this class attaches no listeners.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ColumnPropGOPage2 extends ASEBaseGridBagPanel {
	/**
	 * The two heading labels are private. The default heading has no mnemonic or target, while the
	 * rule heading is linked to its combo box below.
	 */
	private ASALabel defaultLabel = 
		new ASALabel(ASEUtils.getString("LABC_DEFAULT"));
	public ASARadioButton defaultNoneRadioButton = 
		new ASARadioButton(ASEUtils.getString("RADB_NONE"));
	public ASARadioButton defaultBindingRadioButton; 
	public ASAComboBox defaultBindingComboBox; 
	public ASAButton defaultPropertiesButton;
	public ASARadioButton defaultValueRadioButton;
	public ASAComboBox defaultValueComboBox;

	private ASALabel ruleBindingLabel;
	public ASAComboBox ruleBindingComboBox;
	public ASAButton rulePropertiesButton;

	public ColumnPropGOPage2() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		defaultNoneRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_NONE"));
		defaultBindingRadioButton = 
			new ASARadioButton(ASEUtils.getString("RADB_BINDING"));
		defaultBindingRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BINDING"));
		defaultBindingComboBox = new ASAComboBox();
		defaultPropertiesButton = 
			new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		defaultPropertiesButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_PROPERTIES"));
		defaultValueRadioButton = 
			new ASARadioButton(ASEUtils.getString("RADB_VALUE"));
		defaultValueRadioButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_VALUE"));
		defaultValueComboBox = new ASAComboBox();
		// Only the value combo is editable, so a default value can be typed in. The binding and
		// rule combos keep the Swing default of list choices only.
		defaultValueComboBox.setEditable(true);
		ruleBindingLabel = new ASALabel(
			ASEUtils.getString("LABC_RULE_BINDING"));
		ruleBindingLabel.setDisplayedMnemonic(
			ASEUtils.getMnemonic("MNEM_RULE_BINDING"));
		ruleBindingComboBox = new ASAComboBox();
		ruleBindingLabel.setLabelFor(ruleBindingComboBox);
		rulePropertiesButton = 
			new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		// This button uses a different mnemonic key from the default's Properties button, so the
		// two same-text buttons on this page can have separate mnemonics.
		rulePropertiesButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_PROPERTIES_WITH_SECOND_LETTER"));
	
		// Grouping makes the three default choices mutually exclusive. Because none is selected
		// first, the group can start with no choice shown until one is set.
		ASAButtonGroup.createButtonGroup(
			new ASARadioButton[] { defaultNoneRadioButton, 
				defaultBindingRadioButton, defaultValueRadioButton });

		int row = 0;
		add(defaultLabel, 0, row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);

		add(defaultNoneRadioButton, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);

		add(defaultBindingRadioButton, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_MIDDLE, 0, 0);

		// The binding combo takes column 0 with an x weight of 1.0, so it absorbs spare width. Its
		// Properties button has a width of 0, which closes the row.
		add(defaultBindingComboBox, 0, ++row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_INDENT, 0, 0);
		add(defaultPropertiesButton, 1, row,
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		add(defaultValueRadioButton, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_LAST, 0, 0);

		// The value combo has an x weight of 0, but its width of 0 and HORIZONTAL fill still
		// stretch it across the whole row.
		add(defaultValueComboBox, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_INDENT, 0, 0);

		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		add(ruleBindingLabel, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		// This row follows the same pattern as the binding row: the combo grows in column 0 and
		// the Properties button ends the row at its natural size.
		add(ruleBindingComboBox, 0, ++row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);
		add(rulePropertiesButton, 1, row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, 
				INSETS, 0, 0);

		Component glue = Box.createGlue();
		// The glue on row 9 takes all spare space, so the controls above stay at the top of the
		// page.
		add(glue, 0, ++row,
				0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS, 0, 0);

	}
}
