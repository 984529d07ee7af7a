/*
 * Edits table cells whose values are JComboBox components themselves: the cell's own combo box
 * becomes the editor, editing stops as soon as the combo fires an action, and the same combo is
 * handed back as the cell value.
 */
package com.sybase.aseplugin.go.wiz;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class JComboBoxEditor extends DefaultCellEditor implements ActionListener
{
	/**
	 * Set from the cell value each time editing starts, not from the constructor argument, which
	 * goes only to DefaultCellEditor.
	 */
	private JComboBox combobox;

	public JComboBoxEditor(JComboBox combobox)
	{
		super(combobox);
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		if (value==null)
			return null;

		combobox = ((JComboBox)value);
		// The listener added here is removed again in getCellEditorValue, so listeners do not pile
		// up across repeated edits.
		combobox.addActionListener(this);
		return (Component)value;
	}

	public Object getCellEditorValue()
	{
		combobox.removeActionListener(this);
		return combobox;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Any action from the combo ends editing at once, and the table then asks
		// getCellEditorValue for the value.
		super.fireEditingStopped();
	}
}
