/*
 * Table cell renderer that colours a status cell green, red or black by comparing its text with
 * localized status strings. It also reports the row of the focused cell to the owning
 * ExecuteSQLDialogBOPage.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class statusBgRenderer extends DefaultTableCellRenderer {
	ExecuteSQLDialogBOPage _sgBOPage;
	public statusBgRenderer(ExecuteSQLDialogBOPage dgBOPage) {
		_sgBOPage = dgBOPage;
	}
	public Component getTableCellRendererComponent(	JTable table,
													Object value,
													boolean isSelected,
													boolean hasFocus,
													int row,
													int column) {
		Component comp = super.getTableCellRendererComponent(	table,
																value,
																isSelected,
																hasFocus,
																row,
																column);
		//set foreground whether status=ok/fail:GreenRed
		if(value instanceof String){
			// Matching uses localized strings, so only exact matches are coloured; any other
			// string keeps the colour set by the superclass.
			if(value.equals(ASEUtils.getString("MSG_SUCCESSFUL")))
				comp.setForeground(Color.green);
			else if(value.equals(ASEUtils.getString("MSG_FAILED")))
				comp.setForeground(Color.red);
			else if(value.equals(ASEUtils.getString("MSG_SERVER_STATUS_TBD")))
				comp.setForeground(Color.black);
		}
		
		if (hasFocus){
			// Called on every repaint of the focused cell, so the page is told the focused row
			// repeatedly.
			_sgBOPage.setFocal(row);
		}
		return this;
	}

}
