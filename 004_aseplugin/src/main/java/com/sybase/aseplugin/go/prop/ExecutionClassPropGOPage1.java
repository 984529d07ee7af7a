/*
 * Builds the General page of the execution class properties dialog. It has the icon and name, the
 * type row, a priority choice of three radio buttons grouped together, and an engine group combo
 * box with a properties button beside it. The components go down a single grid whose row index is
 * moved by a counter, and a glue box at the bottom takes the spare height. The fields are public,
 * so outside code reads the choices and fills the combo box.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * ASE Execution Class properties dialog - General page.
 *
 */
public class ExecutionClassPropGOPage1 extends ASEBaseGridBagPanel
{
	// 0,0
	public ASALabel iconLabel =
		new ASALabel(new ImageIcon(ASEImages.getExecutionClassLargeImage()));
	public ASETextLabel nameTextLabel = new ASETextLabel();

	public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
	public ASALabel typeTextLabel = new ASALabel(ASEUtils
		.getString("MSG_EXECUTION_CLASS_TYPE"));

	public ASALabel priorityLabel =
		new ASALabel(ASEUtils.getString("LABC_PRIORITY"));
	public ASARadioButton highRadioButton;
	public ASARadioButton mediumRadioButton;
	public ASARadioButton lowRadioButton;

	public ASALabel engineGroupLabel;
	public ASAComboBox engineGroupComboBox;

	public ASAButton propertiesButton;

	/**
	 * The constructor.
	 */
	public ExecutionClassPropGOPage1()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		highRadioButton = new ASARadioButton(ASEUtils.getString("RADB_HIGH"));
		highRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_HIGH"));
		mediumRadioButton = new ASARadioButton(ASEUtils.getString("RADB_MEDIUM"));
		mediumRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MEDIUM"));
		lowRadioButton = new ASARadioButton(ASEUtils.getString("RADB_LOW"));
		lowRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOW"));

		// The three priority buttons are placed in one group through
		// ASAButtonGroup.createButtonGroup.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[]
		{
			highRadioButton, mediumRadioButton, lowRadioButton
		});

		engineGroupLabel = new ASALabel(ASEUtils.getString("LABC_ENGINE_GROUP"));
		engineGroupLabel.setDisplayedMnemonic(ASEUtils
			.getMnemonic("MNEM_ENGINE_GROUP"));

		engineGroupComboBox = new ASAComboBox();
		engineGroupLabel.setLabelFor(engineGroupComboBox);

		propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
		propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

		int row = 0;
		// 0,0
		add(iconLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
			0, 0);
		add(nameTextLabel, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS, 0, 0);

		ASASeparator separator1 = new ASASeparator();
		add(separator1, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		// the label sits beside the middle radio button
		add(priorityLabel, 0, ++row + 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		// Tracing row: the earlier ++row in the priorityLabel call made row 4, so the label went
		// in row 5. Then high goes at row 4, medium at 5 and low at 6, and row ends at 7 after the
		// last post-increment.
		add(highRadioButton, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS_FIRST, 0, 0);
		add(mediumRadioButton, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
		add(lowRadioButton, 1, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_LAST, 0, 0);

		ASASeparator separator2 = new ASASeparator();
		// The pre-increment places separator2 at row 8, leaving row 7 with no component.
		// GridBagLayout gives an empty row zero height, so no gap appears.
		add(separator2, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		add(engineGroupLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
			INSETS, 0, 0);
		add(engineGroupComboBox, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
			INSETS, 0, 0);

		// The properties button shares row 9 with the combo box, in column 2, with width 0
		// (REMAINDER). The combo box keeps weightx 1.0 and so takes the spare width between them.
		add(propertiesButton, 2, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,
			0, 0);

		Component component = Box.createGlue();

		// The glue lands at row 10, and it is the only component with a vertical weight, so the
		// rows above stay at the top.
		add(component, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			INSETS_NONE, 0, 0);

	}
}
