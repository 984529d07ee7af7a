/*
 * Right-aligns table cells, using an optional font, and writes ASAPercentData as its value
 * followed by its percentage in brackets. The percentage has one decimal and is padded on the left
 * to five characters, so the columns line up. Other values keep the text set by
 * DefaultTableCellRenderer.
 */
package com.sybase.asa;

import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ASAPercentDataTableCellRenderer extends DefaultTableCellRenderer
{
  /**
   * Null means the cell keeps the font chosen by the superclass.
   */
  private Font _font = null;
  /**
   * Always one decimal and at least one whole digit: 7.5 gives "7.5" and 100 gives "100.0".
   */
  private static DecimalFormat FMT = new DecimalFormat("##0.0");

  private static final String SPACES = "     ";


  public ASAPercentDataTableCellRenderer(Font font)
  {
    setOpaque(true);
    _font = font;
  }


  /**
   * JTable table callback
   */
  public Component getTableCellRendererComponent(JTable table, Object columnObject,
    boolean isSelected, boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, columnObject, isSelected, hasFocus, row, column);

    setHorizontalAlignment(RIGHT);
    if (_font != null)
    {
      setFont(_font);
    }

    if (columnObject instanceof ASAPercentData)
    {
      StringBuffer newString = new StringBuffer(String.valueOf(((ASAPercentData)columnObject).value));
      newString.append(" ( ");
      String percentString = FMT.format(((ASAPercentData)columnObject).percent);
      int plen = percentString.length();
      // Pads to width five: value 42 with percent 7.5 gives "7.5", two spaces are added, and the
      // cell reads "42 (   7.5% )".
      if (plen < 5)
      {
        newString.append(SPACES.substring(0,5-plen));
      }
      newString.append(percentString).append("% )");
      setText(newString.toString());
    }

    return this;
  }

}
