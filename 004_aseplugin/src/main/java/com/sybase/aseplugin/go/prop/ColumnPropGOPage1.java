/*
 * Builds the first property page for a table column, with a name field beside a column icon, the
 * table name, the data type, width and scale, an expression, primary key, null and identity check
 * boxes, and an in-row or off-row storage choice. The constructor creates every control once and
 * places it on a grid, advancing a row counter from top to bottom. Each control is a public field,
 * and this class sets no values or listeners on them beyond the in-row default. Each label is
 * linked to its input, so the label's mnemonic moves focus to the matching control.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Each add call passes grid x, grid y, width, height, x and y weights, anchor, fill, insets and
 * padding, in the order of the GridBagConstraints constructor. A width of 0 equals
 * GridBagConstraints.REMAINDER, so a component with that width fills the rest of its row.
 */
public class ColumnPropGOPage1 extends ASEBaseGridBagPanel {
	/**
	 * The field initializers run before the constructor body, so these labels already exist when
	 * the constructor sets their mnemonics and places them.
	 */
	public ASALabel iconLabel = new ASALabel(
		new ImageIcon(ASEImages.getColumnLargeImage()));

	public ASETextField columnNameTextField = new ASETextField();
	
	public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));

	public ASALabel typeTextLabel = new ASALabel(
		ASEUtils.getString("MSG_COLUMN_TYPE"));

	public ASALabel tableNameLabel = new ASALabel(
		ASEUtils.getString("LABC_TABLE_NAME"));
	/**
	 * The constructor body assigns every field from here down before any of them is laid out.
	 */
	public ASETextField tableNameTextField;

	public ASALabel dataTypeLabel;
	public ASAComboBox dataTypeComboBox;

	public ASALabel precisionLabel;
	public ASETextField precisionTextField;
	public ASALabel scaleLabel;
	public ASETextField scaleTextField;

	public ASALabel expressionLabel;
	public ASETextField expressionTextField;

	public ASACheckBox primaryKeyCheckBox;
	public ASACheckBox allowNullsCheckBox;
	public ASACheckBox identityCheckBox;

	public ASACheckBox ossCheckBox;
	public ASARadioButton inRowRadioButton;
	public ASARadioButton offRowRadioButton;

	public ColumnPropGOPage1() {
		super(ASEBaseGridBagPanel.PROPERTIES);
		tableNameLabel.setDisplayedMnemonic(
			ASEUtils.getMnemonic("MNEM_TABLE_NAME"));
		tableNameTextField = new ASETextField();
		tableNameLabel.setLabelFor(tableNameTextField);

		dataTypeLabel = new ASALabel(ASEUtils.getString("LABC_DATATYPE"));
		dataTypeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_DATATYPE"));
		dataTypeComboBox = new ASAComboBox();
		// The combo box accepts a typed type name as well as a list choice. Its label points at
		// the editor's text field, which the cast assumes is a JTextField, so the mnemonic lands
		// where the user types.
		dataTypeComboBox.setEditable(true);
		JTextField comboboxField = 
		(JTextField)dataTypeComboBox.getEditor().getEditorComponent();
		dataTypeLabel.setLabelFor(comboboxField);

		precisionLabel = new ASALabel(ASEUtils.getString("LABC_WIDTH"));
		precisionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_WIDTH"));
		precisionTextField = new ASETextField();
		precisionLabel.setLabelFor(precisionTextField);
		// Width and scale both ask for a 50-pixel width so that the two fields fit side by side in
		// one nested row.
		precisionTextField.setPreferredWidth(50);
		scaleLabel = new ASALabel(ASEUtils.getString("LABC_SCALE"));
		scaleLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SCALE"));
		scaleTextField = new ASETextField();
		scaleLabel.setLabelFor(scaleTextField);
		scaleTextField.setPreferredWidth(50);

		expressionLabel = new ASALabel(ASEUtils.getString(
			"LABC_COL_EXPRESSION"));
		expressionLabel.setDisplayedMnemonic(
			ASEUtils.getMnemonic("MNEM_COL_EXPRESSION"));
		expressionTextField = new ASETextField();
		expressionLabel.setLabelFor(expressionTextField);
		
		/*
		 * Specify how the properties check boxes and text labels are laid out.
		 */
		primaryKeyCheckBox =  new ASACheckBox(ASEUtils.getString(
			"CHKC_PRIMARY_KEY"));
		primaryKeyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_PRIMARY_KEY"));
		allowNullsCheckBox =  new ASACheckBox(ASEUtils.getString(
			"CHKC_ALLOW_NULLS"));
		allowNullsCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_ALLOW_NULLS"));
		identityCheckBox =  new ASACheckBox(ASEUtils.getString("CHKC_IDENTITY"));
		identityCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_IDENTITY"));

		ossCheckBox =  new ASACheckBox(ASEUtils.getString(
			"CHKC_OBJECT_STORAGE_SPECIFIER"));
		ossCheckBox.setMnemonic(
			ASEUtils.getMnemonic("MNEM_OBJECT_STORAGE_SPECIFIER"));
		inRowRadioButton =  new ASARadioButton(ASEUtils.getString(
			"RADB_IN_ROW"));
		inRowRadioButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_IN_ROW"));
		offRowRadioButton =  new ASARadioButton(ASEUtils.getString(
			"RADB_OFF_ROW"));
		offRowRadioButton.setMnemonic(
			ASEUtils.getMnemonic("MNEM_OFF_ROW"));
		// In-row is selected before grouping, so the storage pair never starts with neither button
		// chosen. Once the buttons are grouped, choosing one clears the other.
		inRowRadioButton.setSelected(true);
		ASAButtonGroup.createButtonGroup(
		 	new ASARadioButton[] { inRowRadioButton, offRowRadioButton });

		// The counter starts at 0 and each ++row opens a new grid row. The icon and name take row
		// 0, the first separator row 1, and so on down to the glue on row 13.
		int row = 0;
		add(iconLabel, 0, row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);

		// A width of 0 stretches the name field to the end of row 0, and its x weight of 1.0 gives
		// it the spare width.
		add(columnNameTextField, 1, row, 
				0, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		ASASeparator separator = new ASASeparator();
		add(separator, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		add(typeLabel, 0, ++row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		add(typeTextLabel, 1, row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);


		add(tableNameLabel, 0, ++row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		add(tableNameTextField, 1, row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		add(dataTypeLabel, 0, ++row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		add(dataTypeComboBox, 1, row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		// Precision and scale fields share one row in a nested panel.
		ASEMnemGridBagPanel precisionPanel = new ASEMnemGridBagPanel(
			INSETS_NONE);
		// Only the two text fields carry an x weight of 1.0, so spare width in the nested panel is
		// split evenly between them. For example, 60 extra pixels become 30 and 30, while the
		// labels keep their size.
		precisionPanel.add(precisionLabel, 0, 0, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		precisionPanel.add(precisionTextField, 1, 0, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);
		precisionPanel.add(scaleLabel, 2, 0, 
				1, 1, 0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		precisionPanel.add(scaleTextField, 3, 0, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);
		// The nested panel sits in column 1 with nothing in column 0, so its fields line up under
		// the other inputs. Its own cells already use INSETS, so the outer cell uses INSETS_NONE.
		add(precisionPanel, 1, ++row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS_NONE,	0, 0);

		add(expressionLabel, 0, ++row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS,	0, 0);
		add(expressionTextField, 1, row, 
				1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		ASASeparator separator1 = new ASASeparator();
		add(separator1, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);

		// Primary key and allow nulls share row 8, and identity has row 9 to itself. INSETS_FIRST
		// and INSETS_LAST mark the first and last rows of this group.
		add(primaryKeyCheckBox, 0, ++row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);
		add(allowNullsCheckBox, 1, row, 
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);
		add(identityCheckBox, 0, ++row,
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_LAST, 0, 0);
		ASASeparator separator2 = new ASASeparator();
		add(separator2, 0, ++row, 
				0, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS,	0, 0);
		
		// The storage check box spans both columns. On the next row the in-row button takes
		// INSETS_INDENT, which sets the pair under the check box.
		add(ossCheckBox, 0, ++row,
				2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_FIRST, 0, 0);
		add(inRowRadioButton, 0, ++row,
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS_INDENT, 0, 0);
		add(offRowRadioButton, 1, row,
				1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);

		// The glue spans the full row with both weights at 1.0, so it takes all spare width and
		// height and keeps the rows above packed at the top instead of spread out.
		Component glue = Box.createGlue();
		add(glue, 0, ++row,
				0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				INSETS_NONE, 0, 0);
	}
}
