/*
 * Lets the default list renderer set colours, border and text, then adds the icon that the value
 * carries.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * Draws a list or combo box item that is an ASAIconTextData as its icon and text.
 */
public class ASAIconTextDataListCellRenderer extends DefaultListCellRenderer {

  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean selected, boolean hasFocus) {
    // This call already sets the text from toString, which for ASAIconTextData is its text, or
    // empty when that is null.
    super.getListCellRendererComponent(list, value, index, selected, hasFocus);
    if (value instanceof ASAIconTextData) {
      // Only the icon is added here; the text set by the superclass stays.
      setIcon(((ASAIconTextData) value).icon);
    }
    else if (value instanceof Icon) {
      setIcon((Icon) value);
      // Clears any text, so a bare Icon shows only the image.
      setText("");
    }
    return this;
  }
}
