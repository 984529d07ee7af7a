/*
 * Adds a mouse listener to the table that starts editing a cell on a single left press.
 * installListeners adds the listener and uninstallListeners removes it, so it stays on the table
 * only while this UI is installed.
 */
package com.sybase.aseplugin.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * The look of the column grid of the table editor: one left click on an editable cell starts
 * editing it and gives the cell editor the focus, so a value is typed in at once.
 */
public class JTableEditorUI_13 extends BasicTableUI {

    private final MouseAdapter _editOnClick = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            if (!SwingUtilities.isLeftMouseButton(e) || !table.isEnabled()) {
                return;
            }
            int row = table.rowAtPoint(e.getPoint());
            int column = table.columnAtPoint(e.getPoint());
            // Focus moves only when the cell exists, is editable, is not already being edited, and
            // editCellAt succeeds. A press on the cell already under edit is left to its editor.
            if (row >= 0 && column >= 0 && table.isCellEditable(row, column)
                    && !(table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)
                    && table.editCellAt(row, column, e)) {
                Component editor = table.getEditorComponent();
                if (editor != null) {
                    editor.requestFocusInWindow();
                }
            }
        }
    };

    protected void installListeners() {
        super.installListeners();
        table.addMouseListener(_editOnClick);
    }

    protected void uninstallListeners() {
        table.removeMouseListener(_editOnClick);
        super.uninstallListeners();
    }
}
