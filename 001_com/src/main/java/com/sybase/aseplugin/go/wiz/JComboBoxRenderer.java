/*
 * Renders table cells whose values are Components by returning the value itself, so a cell holding
 * a JComboBox is drawn as that combo box, and a null cell value yields null.
 */
package com.sybase.aseplugin.go.wiz;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class JComboBoxRenderer implements TableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (value==null)
			return null;

		return ((Component)value);
	}
}
