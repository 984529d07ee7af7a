/*
 * Reuses the check box column renderer and then gives its inherited label an icon taken from the
 * row's object.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;

/**
 * The check box column of an ASAMultiCheckList whose objects are ASAIconTextData: check box,
 * then icon and text.
 */
public class ASACheckedIconTextDataTableCellRenderer extends ASACheckedDataTableCellRenderer {

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                 boolean hasFocus, int row, int column) {
    // The superclass fills in the cell first; only the label's icon is changed afterwards.
    super.getTableCellRendererComponent(table, value, selected, hasFocus, row, column);
    Object object = (value instanceof ASACheckedData) ? ((ASACheckedData) value).object : null;
    // An ASAIconTextData gives its icon and a bare Icon is used as is. Anything else clears the
    // icon, including a value that is not ASACheckedData, so a reused component keeps no icon from
    // an earlier row.
    label.setIcon(object instanceof ASAIconTextData ? ((ASAIconTextData) object).icon
                  : object instanceof Icon ? (Icon) object : null);
    return this;
  }
}
