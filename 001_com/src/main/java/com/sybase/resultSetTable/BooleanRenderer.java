/*
 * Renders every cell with the one check box it is, resetting the box's state and colours on each
 * call.
 */
package com.sybase.resultSetTable;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Shows a bit column as a centred check box: checked for TRUE, a non-zero number or the text
 * "true".
 */
public class BooleanRenderer extends JCheckBox implements TableCellRenderer {

    public BooleanRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
        setBorderPainted(false);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        boolean checked;
        if (value instanceof Boolean) {
            checked = ((Boolean) value).booleanValue();
        } else if (value instanceof Number) {
            // Any non-zero number counts, so 2 or -1 shows checked; intValue truncates, so 0.5
            // shows unchecked.
            checked = ((Number) value).intValue() != 0;
        } else {
            // Boolean.valueOf ignores case, so "TRUE" is checked, while null, "yes" and "1" show
            // unchecked.
            checked = value != null && Boolean.valueOf(value.toString()).booleanValue();
        }
        setSelected(checked);
        // Selection colours keep the box in step with its row.
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return this;
    }
}
