package com.sybase.asa;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/*****************************************************************************
 *
 * The ASAMultiColumnLabelTableCellRenderer is the TableCellRenderer
 * for ASAMultiColumnLabel objects. See <code>ASAMultiColumnLabel</code> for
 * other information.
 *
 */

public class ASAMultiColumnLabelTableCellRenderer extends DefaultTableCellRenderer {

  /**
   * Returns a component for each cell in an
   * <code>ASAMultiColumnLabel</code>, showing its icon and/or text,
   * without a border.
   *
   * @param table The <code>ASAMultiColumnLabel</code>.
   * @param columnObject The cell value, which can be a
   *        <code>String</code>, <code>Icon</code>, <code>ASAIconTextData</code>,
   *        or any other object shown by its <code>toString()</code>.
   * @param isSelected whether the cell is selected.
   * @param isFocused whether the cell has the focus.
   * @param row The 0-based row number of the cell.
   * @param column The 0-based column number of the cell.
   */
  public Component getTableCellRendererComponent (JTable table, Object columnObject,
                  boolean isSelected, boolean isFocused, int row, int column) {

    // The superclass call is made first so it sets the colors, font and focus border. The icon,
    // text and border set below then override it.
    super.getTableCellRendererComponent (table, columnObject, isSelected, isFocused, row, column);
    if (columnObject == null) {
      setIcon (null);
      // Both the icon and the text are cleared, because this single renderer component is reused
      // for every cell.
      setText (null);
    }
    else if (columnObject instanceof ASAIconTextData) {
      ASAIconTextData iconTextData = (ASAIconTextData) columnObject;
      setIcon (iconTextData.icon);
      setText (iconTextData.text);
    }
    else if (columnObject instanceof Icon) {
      setIcon ((Icon) columnObject);
      setText (null);
    }
    else if (columnObject instanceof String) {
      setIcon (null);
      setText ((String) columnObject);
    }
    else {
      setIcon (null);
      setText (columnObject.toString());
    }
    // The border is removed so that the focus border added by DefaultTableCellRenderer never
    // appears on a label.
    setBorder (null);
    return this;
  }
}
