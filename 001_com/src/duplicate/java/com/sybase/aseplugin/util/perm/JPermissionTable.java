/*
 * Shows permission rows in a read-only Swing table whose cells may hold icons, strings or labels.
 * setColumnHeadings must come first: it installs a fresh DefaultTableModel and one renderer per
 * column. addRow, removeRow, setValueAt and clear then act on that model through _tableModel. When
 * the table is disabled, its point lookups report no cell.
 */
package com.sybase.aseplugin.util.perm;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class JPermissionTable extends JTable {
    private DefaultTableModel _tableModel;

    /**
     * One instance per column is reused for every cell it paints, so each call starts by clearing
     * the text and icon left from the previous cell.
     */
    private static class ImageLabelRenderer extends JLabel implements TableCellRenderer{
        private int _alignment;

        public ImageLabelRenderer(JPermissionTable owner) {
            super();
            _alignment = JLabel.LEFT;
        }

        public ImageLabelRenderer(JPermissionTable owner, int alignment) {
            super();
            _alignment = JLabel.LEFT;
            _alignment = alignment;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            setText("");
            setIcon(null);
            // For a null value only text and icon are reset; font, colors and border keep whatever
            // the last non-null cell set.
            if (value != null) {
                Object currentFont;
                EmptyBorder border = new EmptyBorder(1, 1, 1, 1);
                if (value instanceof Icon)
                    setIcon((Icon) value);
                else if (value instanceof String)
                    setText((String) value);
                else if ((value instanceof JLabel)) {
                    setText(((JLabel) value).getText());
                    setIcon(((JLabel) value).getIcon());
                }
                currentFont = getFont();
                // Keeps the current font's name but forces plain style (0) at 12 points on every
                // call.
                Font plainFont = new Font(((Font) currentFont).getName(), 0, 12);
                setFont(plainFont);
                setHorizontalAlignment(_alignment);
                // Background always comes from the table, so selected cells are painted like
                // unselected ones.
                setBackground(table.getBackground());
                if (!table.isEnabled())
                    setForeground(SystemColor.textInactiveText);
                else
                    setForeground(table.getForeground());
                // Unfocused cells get a 1-pixel empty border instead of the look-and-feel focus
                // border.
                setBorder(hasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : border);
            }
            return this;
        }
    }

    public JPermissionTable() {
        _tableModel = ((DefaultTableModel) getModel());
        setCellSelectionEnabled(true);
        setBackground(SystemColor.window);
        setForeground(SystemColor.windowText);
        getTableHeader().setReorderingAllowed(false);
        // 4 is JTable.AUTO_RESIZE_ALL_COLUMNS.
        setAutoResizeMode(4);
    }

    public void clear() {
        _tableModel.setNumRows(0);
        clearSelection();
    }

    /**
     * Writes straight to the model by model index, skipping JTable's view-to-model column
     * conversion; the two agree while column reordering stays off.
     */
    public void setValueAt(Object value, int row, int column) {
        _tableModel.setValueAt(value, row, column);
    }

    public void setColumnHeadings(Object[] names) {
        _tableModel = new DefaultTableModel(names, 0);
        // setModel rebuilds the columns from the new model and drops any earlier renderers, so the
        // renderers are installed after it.
        setModel(_tableModel);
        TableColumnModel tableColumnModel = getColumnModel();
        int i = _tableModel.getColumnCount();
        // Column 0 is left-aligned; every other column uses alignment 0, which is
        // SwingConstants.CENTER.
        for (int j = 0; j < i; j++)
            if (j == 0)
                tableColumnModel.getColumn(j).setCellRenderer(new ImageLabelRenderer(this));
            else
                tableColumnModel.getColumn(j).setCellRenderer(new ImageLabelRenderer(this, 0));
    }

    public void addRow(Object[] data) {
        _tableModel.addRow(data);
        clearSelection();
    }

    public void removeRow(int i) {
        _tableModel.removeRow(i);
        clearSelection();
    }

    public boolean isCellEditable(int row,int column) {
        return false;
    }

    public int columnAtPoint(Point point) {
        // Returning -1 tells JTable's mouse handling that no cell is under the point, so on a
        // disabled table these lookups find no cell; rowAtPoint below does the same for rows.
        return isEnabled() ? super.columnAtPoint(point) : -1;
    }

    public int rowAtPoint(Point point) {
        return isEnabled() ? super.rowAtPoint(point) : -1;
    }
}
