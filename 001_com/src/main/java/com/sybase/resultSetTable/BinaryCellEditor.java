package com.sybase.resultSetTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * Edits binary cells as hex text. Text that is not valid hex is kept as a String value.
 */
class BinaryCellEditor extends NullAwareTableDefaultCellEditor
	implements TableCellEditor {

	//
	// UI Beans
	//
	JTextField _textField = null;

	//
	// Miscellaneous state
	//
	Object	_originalValue = null;		// Original value of the cell

	/**
	 * Return the component that should be used for editing the cell.
	 */
	public Component getTableCellEditorComponent(JTable table,
		   Object value, boolean isSelected, int row, int column) {

		if (_textField == null)
			createGUI();

		if (value != null) {
			if (value instanceof byte[]) {
				byte[] array = (byte[])value;
				// Passing the full length shows every byte, with no "..." marker.
				_textField.setText(blobToString(array, array.length));
			} else {
				_textField.setText(value.toString());
			}
		} else {
			_textField.setText("");
		}

		_originalValue = value;

		return _textField;
	}

	/**
	 * GUI Creation
	 */
	private void createGUI() {
		_textField = new JTextField();
		_textField.setHorizontalAlignment(JTextField.LEFT);
		_textField.setBorder(null);
	}

	/**
	 * Return the new value of the cell: null for an empty string, the
	 * bytes if the text is a valid hex string, otherwise the text itself.
	 */
	public Object getCellEditorValue() {
		String string = _textField.getText();

		Object value;
		if (string.length() == 0)
			value = null;		// Empty string means null
		else {
			// For example "0x0aff" gives {0x0a, (byte)0xff}. "abc" has an odd length and stays a
			// String. Text that is exactly "0x" gives null, the same as empty text.
			try {
				// First, assume user has entered a valid hex string
				value = stringToBlob(string);
			} catch (NumberFormatException e) {
				// Still here? Assume string is the value
				value = string;
			}
		}
		return value;
	}

	/**
	 * Shows the first length bytes of the binary data in hex.
	 */
	static String blobToString(byte[] bytes, int length) {
		int i;

		/*
		 * Turn bytes into hex
		 */
		if (length < 0 || length > bytes.length)
			length = bytes.length;

		// Two characters per byte plus the "0x" prefix, so 3 bytes need 8 characters.
		StringBuffer buffer = new StringBuffer( (length * 2) + 2);
		buffer.append("0x"); // Prefix with "0x"
		for (i = 0; i < length; i++) {
			int value = (int) bytes[i];
			// Java bytes are signed, so -1 becomes 255 and prints as "ff".
			if (value < 0)
				value += 256;
			int hi = value >> 4;
			int lo = value & 0x0f;
			if (hi < 10)
				buffer.append( (char) ('0' + hi));
			else
				buffer.append( (char) ('a' + hi - 10));
			if (lo < 10)
				buffer.append( (char) ('0' + lo));
			else
				buffer.append( (char) ('a' + lo - 10));
		}

		if (bytes.length != length)
			buffer.append("..."); // Indicate that more data exists

		return buffer.toString();
	}

	/**
	 *  Turns a string of hex characters into an array of byte's.
	 *  Throws NumberFormatException if the string contains nonhex
	 *  characters.
	 */
	private byte[] stringToBlob(String s) {
		int startOffset = 0;
		int len = s.length();
		int i;

		// We need an even number of digits
		if ( (len & 0x01) == 0x01) {
			throw new NumberFormatException("Value must contain an even number of digits");
		}

		// Strip off "0x" at the beginning.
		if (s.regionMatches(true, 0, "0x", 0, 2)){
			startOffset = 2;
		}

		byte array[] = null;
		if (len - startOffset > 0) {
			array = new byte[(len - startOffset) / 2];
			int x = 0;

			for (i = startOffset; i < len; i += 2) {
				int hi = Character.digit(s.charAt(i), 16);
				int lo = Character.digit(s.charAt(i + 1), 16);

				if (hi == -1 || lo == -1) {
					throw new NumberFormatException("Invalid hex number: " + s.charAt(i) + s.charAt(i + 1));
				}

				// For example "7f" gives 127, and "ff" gives 255, which casts to -1.
				array[x++] = (byte) ( (hi * 16) + lo);
			}
		}

		return array;
	}
}
