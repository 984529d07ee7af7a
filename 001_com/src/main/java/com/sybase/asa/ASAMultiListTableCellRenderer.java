/*
 * Works out the icon and text itself instead of letting the default table renderer interpret the
 * value, then greys the text when the table is disabled.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a cell of an ASAMultiList: a text, an icon, or an ASAIconTextData, greyed when the list
 * is disabled and without a grid line focus frame.
 */
public class ASAMultiListTableCellRenderer extends DefaultTableCellRenderer {

  public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                 boolean hasFocus, int row, int column) {
    // Passing null makes the superclass apply selection colours and the focus border without
    // putting in any text of its own; icon and text are set below.
    super.getTableCellRendererComponent(table, null, selected, hasFocus, row, column);
    // Starting from no icon and empty text means a reused component keeps nothing from the
    // previous cell, and a null value draws blank.
    Icon icon = null;
    String text = "";
    if (value instanceof ASAIconTextData) {
      icon = ((ASAIconTextData) value).icon;
      text = value.toString();
    }
    else if (value instanceof Icon) {
      icon = (Icon) value;
    }
    else if (value != null) {
      text = value.toString();
    }
    setIcon(icon);
    setText(text);
    // Only the disabled case changes the foreground; otherwise the colours the superclass chose
    // for selection stand.
    if (!table.isEnabled()) {
      setForeground(UIManager.getColor("TextField.inactiveForeground"));
    }
    return this;
  }
}
