/*
 * Moves a JTable's selection to the next editable cell, scanning right along the current row and
 * then from column 0 of each later row; if none follows, the selection is left unchanged.
 */
package com.sybase.aseplugin.go.prop;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class TableAction extends AbstractAction
{
	JTable table;

	public TableAction(JTable table)
	{
		this.table = table;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Edits are stopped first so the pending value is handled before the selection moves away.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();

		int i  = table.getSelectedColumn();
		// Example: selection (2,3) in 5 columns checks (2,4), then (3,0) onward; with no selection
		// the scan starts at row 0, column 1.
		int j = i >= 0 ? i : 0;
		i = table.getSelectedRow();
		int k = i >= 0 ? i : 0;
		j += 1;
		for (; k < table.getRowCount(); k++)
		{
			for (; j < table.getColumnCount(); j++)
			{
				if (table.isCellEditable(k, j))
				{
					table.setColumnSelectionInterval(j, j);
					table.setRowSelectionInterval(k, k);
					return;
				}
			}
			// Rows after the first scanned row start at column 0.
			j = 0;
		}
	}
}
