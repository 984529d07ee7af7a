package com.sybase.resultSetTable;

import java.text.DateFormat;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;

class DateRenderer extends DefaultTableCellRenderer {

	DateFormat formatter;
	DateRenderer() {
		super();
		// Uses the default locale's date style.
		formatter = DateFormat.getDateInstance();
		setHorizontalAlignment(JLabel.RIGHT);
	}

	public void setValue(Object value) {
		// DateFormat.format rejects values that are not Date or Number, and those fall back to
		// toString. value cannot be null in the catch because null never reaches format.
		try {
			// We have to return a value that does not blow up
			// in the superclass so use this try block.
			setText(value == null ? "" : formatter.format(value));
		} catch (IllegalArgumentException e) {
			setText(value.toString());
		}
	}
}
