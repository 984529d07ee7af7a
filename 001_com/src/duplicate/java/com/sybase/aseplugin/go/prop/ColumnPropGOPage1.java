/*
 * Builds a form page for one column's properties: a header with icon and name field, then type,
 * table, data type with width and scale, key, null and identity options, and an in-row or off-row
 * storage choice. All widgets are public fields, so other code fills them and reads them back. The
 * constructor only creates and places components and adds no listeners. The layout grows down a
 * two-column grid: a row counter is incremented before each new row, and items that share a row
 * reuse its current value.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

public class ColumnPropGOPage1 extends ASABaseGridBagPanel
{
    /**
     * Public with no accessors, so callers read and write these widgets directly. Renaming one
     * breaks that code at compile time.
     */
    public ASALabel iconLabel;
    public ASATextField columnNameTextField;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel tableNameLabel;
    public ASATextField tableNameTextField;
    public ASALabel dataTypeLabel;
    public ASAComboBox dataTypeComboBox;
    public ASALabel precisionLabel;
    public ASATextField precisionTextField;
    public ASALabel scaleLabel;
    public ASATextField scaleTextField;
    public ASACheckBox primaryKeyCheckBox;
    public ASACheckBox allowNullsCheckBox;
    public ASACheckBox identityCheckBox;
    public ASACheckBox ossCheckBox;
    public ASARadioButton inRowRadioButton;
    public ASARadioButton offRowRadioButton;

    public ColumnPropGOPage1()
    {
        // The large column image sits in column 0 of row 0, beside the name field.
        iconLabel = new ASALabel(new ImageIcon(ASEImages.
            getColumnLargeImage()));

        columnNameTextField = new ASATextField();

        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // Fixed text from the message bundle; nothing in this constructor changes it for a
        // particular column.
        typeTextLabel = new ASALabel(MessageText.getString
          ("MSG_COLUMN_TYPE"));

        tableNameLabel = new ASALabel(MessageText.getString("LABC_TABLE_NAME"));
        tableNameLabel.setDisplayedMnemonic(Support.getMnemonic
          ("MNEM_TABLE_NAME"));

        tableNameTextField = new ASATextField();
        // With setLabelFor, pressing the label's mnemonic moves focus to the table name field.
        tableNameLabel.setLabelFor(tableNameTextField);

        dataTypeLabel = new ASALabel(MessageText.getString("LABC_DATATYPE"));
        dataTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_DATATYPE"));

        dataTypeComboBox = new ASAComboBox();
        dataTypeComboBox.setEditable(true);
        // The cast assumes the editable combo's editor component is a JTextField; any other editor
        // would throw ClassCastException here. The label points at that text field rather than at
        // the combo, so its mnemonic lands in the typing area.
        JTextField textField = (JTextField)dataTypeComboBox.getEditor()
            .getEditorComponent();
        dataTypeLabel.setLabelFor(textField);

        precisionLabel = new ASALabel(MessageText.getString("LABC_WIDTH"));
        precisionLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_WIDTH"));

        precisionTextField = new ASATextField();
        precisionLabel.setLabelFor(precisionTextField);
        // Preferred width 50 keeps the precision field narrow; scale gets the same width so the
        // two sit evenly in the detail panel.
        precisionTextField.setPreferredWidth(50);

        scaleLabel = new ASALabel(MessageText.getString("LABC_SCALE"));
        scaleLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_SCALE"));

        scaleTextField = new ASATextField();
        scaleLabel.setLabelFor(scaleTextField);
        scaleTextField.setPreferredWidth(50);

        primaryKeyCheckBox = new ASACheckBox(MessageText.getString
          ("CHKC_PRIMARY_KEY"));
        primaryKeyCheckBox.setMnemonic(Support.getMnemonic
          ("MNEM_PRIMARY_KEY"));

        allowNullsCheckBox = new ASACheckBox(MessageText.getString
          ("CHKC_ALLOW_NULLS"));
        allowNullsCheckBox.setMnemonic(Support.getMnemonic
          ("MNEM_ALLOW_NULLS"));

        identityCheckBox = new ASACheckBox(MessageText.getString("CHKC_IDENTITY"));
        identityCheckBox.setMnemonic(Support.getMnemonic("MNEM_IDENTITY"));

        ossCheckBox = new ASACheckBox(MessageText.getString("CHKC_OBJECT_STORAGE_SPECIFIER"));
        ossCheckBox.setMnemonic(Support.getMnemonic("MNEM_OBJECT_STORAGE_SPECIFIER"));

        inRowRadioButton = new ASARadioButton(MessageText.getString("RADB_IN_ROW"));
        inRowRadioButton.setMnemonic(Support.getMnemonic("MNEM_IN_ROW"));

        offRowRadioButton = new ASARadioButton(MessageText.getString("RADB_OFF_ROW"));
        offRowRadioButton.setMnemonic(Support.getMnemonic("MNEM_OFF_ROW"));

        // In-row starts selected. The group makes the two buttons exclusive, but nothing here
        // links their enabled state to ossCheckBox.
        inRowRadioButton.setSelected(true);
        ASAButtonGroup.createButtonGroup (new ASARadioButton[]{inRowRadioButton, offRowRadioButton});

        // Worked rows: icon/name 0, separator 1, type 2, table 3, data type 4, detail panel 5,
        // separator 6, primary key/allow nulls 7, identity 8, separator 9, storage checkbox 10,
        // radio buttons 11, glue 12.
        int row = 0;

        add (iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // Width 0 is GridBagConstraints.REMAINDER, so the name field takes the rest of row 0, and
        // weight 1 lets it absorb extra width.
        add (columnNameTextField, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        ASASeparator seps0 = new ASASeparator();
        // Separators also use REMAINDER width, so they run across every column of their row.
        add (seps0, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (typeLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add (typeTextLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add (tableNameLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add (tableNameTextField, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (dataTypeLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        add (dataTypeComboBox, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // This nested grid with no outer insets puts precision and scale side by side inside the
        // single column-1 cell under the data type combo, without adding columns to the outer
        // grid.
        ASABaseGridBagPanel dataTypeDetailPanel =
            new ASABaseGridBagPanel (ASAGOConstants.INSETS_NONE);

        dataTypeDetailPanel.add (precisionLabel, 0, 0, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        dataTypeDetailPanel.add (precisionTextField, 1, 0, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        dataTypeDetailPanel.add (scaleLabel, 2, 0, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);

        dataTypeDetailPanel.add (scaleTextField, 3, 0, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // The panel goes in column 1 only, leaving column 0 empty, so the fields line up with the
        // combo above. INSETS_NONE keeps its edges flush with that combo.
        add (dataTypeDetailPanel, 1, ++row, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_NONE, 0, 0);

        ASASeparator seps1 = new ASASeparator();
        add (seps1, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add (primaryKeyCheckBox, 0, ++row, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST, 0, 0);

        add (allowNullsCheckBox, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        add (identityCheckBox, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);

        ASASeparator seps2 = new ASASeparator();
        add (seps2, 0, ++row, 0, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Gridwidth 2 spans both columns, so the long checkbox text isn't squeezed into column 0.
        add (ossCheckBox, 0, ++row, 2, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        add (inRowRadioButton, 0, ++row, 1, 1, 0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);

        add (offRowRadioButton, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASAGOConstants.INSETS_FIRST, 0, 0);

        Component filler1 = Box.createGlue();

        // Glue with weights 1 and 1 and BOTH fill takes all leftover space in the final row,
        // keeping the rows above packed at the top.
        add (filler1, 0, ++row, 0, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
