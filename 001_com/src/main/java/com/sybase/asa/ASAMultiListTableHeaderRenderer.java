/*
 * Draws header cells for ASAMultiList. The text comes from the default renderer, and then the
 * foreground is set to the inactive text colour when the table is disabled and to the normal
 * header colour when it is enabled. Each cell also gets the look-and-feel header border and a
 * fixed horizontal alignment.
 */
package com.sybase.asa;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class ASAMultiListTableHeaderRenderer extends DefaultTableCellRenderer
{

  /**
   * Colours and border are read from UIManager once, when the class loads, so a later
   * look-and-feel change is not picked up.
   */
  private static final Color FOREGROUND_COLOR               = UIManager.getColor("TableHeader.foreground");
  private static final Color INACTIVE_FOREGROUND_COLOR      = UIManager.getColor("TextField.inactiveForeground");
  private static final Border BORDER                        = UIManager.getBorder("TableHeader.cellBorder");

  /**
   * LEFT unless a constructor gives another SwingConstants alignment.
   */
  private int _alignment = LEFT;


  public ASAMultiListTableHeaderRenderer()
  {
  }


  public ASAMultiListTableHeaderRenderer(int alignment)
  {
    _alignment = alignment;
  }


  /**
   * JTable table callback
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The superclass sets the text from value; the colour, alignment and border set after it
    // override its choices.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    if (table.isEnabled() == false)
    {
      setForeground(INACTIVE_FOREGROUND_COLOR);
    }
    else
    {
      setForeground(FOREGROUND_COLOR);
    }
    setHorizontalAlignment(_alignment);
    setBorder(BORDER);

    return this;
  }


}
