/*
 * Renders byte-array cells as lowercase hex with a "0x" prefix, cut to the truncation length. A
 * null value shows as empty and any other value shows its toString text. Unlike
 * BinaryCellEditor.blobToString, it adds no marker when bytes are cut off.
 */
package com.sybase.resultSetTable;

import javax.swing.table.DefaultTableCellRenderer;

class BinaryRenderer	extends DefaultTableCellRenderer {
	private int _truncationLength;

	/**
	 * Constructor
	 */
	BinaryRenderer(int truncationLength) {
		super();

		_truncationLength = truncationLength;
	}

	void setTruncationLength(int len) {
		_truncationLength = len;
	}

	/**
	 * This method is used to display the cell's value as hex
	 */
	public void setValue(Object value) {
		String text;

		if (value == null)
			text = "";
		else if (value instanceof byte[])
			text = blobToString( (byte[]) value);
		else
			text = value.toString();

		setText(text);
	}

	private String blobToString(byte[] bytes) {

		int length = bytes.length;
		// A truncation length of 0 means no limit. With a limit of 1, the bytes {0x0a, 0xff}
		// render as "0x0a".
		if (_truncationLength != 0)
			length = Math.min(bytes.length, _truncationLength);

		/*
		 * Turn bytes into hex
		 */
		StringBuffer buffer = new StringBuffer( (length * 2) + 2);
		buffer.append("0x"); // Prefix with "0x"
		for (int i = 0; i < length; i++) {
			int value = (int) bytes[i];
			// Java bytes are signed, so -1 becomes 255 here, giving hi 15 and lo 15, which render
			// as "ff".
			if (value < 0)
				value += 256;
			int hi = value >> 4;
			int lo = (value & 0x0f);
			if (hi < 10)
				buffer.append( (char) ('0' + hi));
			else
				buffer.append( (char) ('a' + hi - 10));
			if (lo < 10)
				buffer.append( (char) ('0' + lo));
			else
				buffer.append( (char) ('a' + lo - 10));
		}

		return buffer.toString();
	}


}
