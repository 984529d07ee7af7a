/*
 * Renders checked-data table cells through the inherited renderer and, whenever a cell is drawn
 * with focus, tells the owning ExecuteSQLDialogBOPage which row is focused by calling setFocal.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASACheckedDataTableCellRenderer;

import java.awt.Component;

import javax.swing.JTable;

class ASECheckedDataTableCellRenderer
extends ASACheckedDataTableCellRenderer
{
	ExecuteSQLDialogBOPage _sgBOPage;
	
	public ASECheckedDataTableCellRenderer(ExecuteSQLDialogBOPage page)
	{
		_sgBOPage = page;
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value, 
			boolean isSelected, boolean hasFocus, int row,
			int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		// Only the focused cell updates the page's focal row; other cells just render.
		if (hasFocus)
			{
				_sgBOPage.setFocal(row);
			}
		
		return this;
	}
}
