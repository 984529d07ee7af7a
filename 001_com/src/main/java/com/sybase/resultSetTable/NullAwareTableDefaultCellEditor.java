/*
 * Wraps DefaultCellEditor so that a null cell value is swapped for an editable blank before the
 * editor shows it.
 */
package com.sybase.resultSetTable;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The cell editor of a NullAwareTable: a cell that holds NULL is edited as empty text (or an
 * unchecked box), so the null display string never becomes part of the value.
 */
public class NullAwareTableDefaultCellEditor extends DefaultCellEditor {

    public NullAwareTableDefaultCellEditor() {
        this(new JTextField());
    }

    public NullAwareTableDefaultCellEditor(JTextField textField) {
        super(textField);
    }

    public NullAwareTableDefaultCellEditor(JCheckBox checkBox) {
        super(checkBox);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
                                                 int row, int column) {
        if (value == null) {
            // A check box needs a Boolean, so NULL starts unchecked, and any other editor gets
            // empty text. Once the edit ends, the cell therefore holds false or an empty string,
            // not NULL.
            value = (editorComponent instanceof JCheckBox) ? (Object) Boolean.FALSE : "";
        }
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
