/*
 * Edits table cells whose values are JComboBox components: the cell's own box becomes the editor,
 * and any item choice stops editing.
 */
package com.sybase.aseplugin.util.ui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class JComboBoxEditor extends DefaultCellEditor implements ActionListener{
	
	private JComboBox combobox;

	public JComboBoxEditor(JComboBox box) {
		super(box);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		if(value == null)
			return null;
		combobox = (JComboBox)value;
		combobox.addActionListener(this);
		return (Component)value;
	}

	
    public Object getCellEditorValue() {    	
    	// Detaching keeps listeners from piling up across edits; the cell keeps the same box as
    	// its value.
    	combobox.removeActionListener(this);
    	return combobox;
    }

	public void actionPerformed(ActionEvent e) {
		super.fireEditingStopped();
	}
	
}
