package com.sybase.asa;

import java.util.EventObject;

/**
 * ASACellCheckEvent
 */
public class ASACellCheckEvent extends EventObject {
	// fields
	/**
	 * _row
	 */
	private int _row;
	/**
	 * _column
	 */
	private int _column;

	/**
	 * constructor
	 * @param source Object
	 * @param row int
	 * @param column int
	 */
	public ASACellCheckEvent(Object source, int row, int column) {
		super(source);
		// Stored as given with no range check against any table.
		_row = row;
		_column = column;
	}

	/**
	 * getRowIndex
	 * @return int
	 */
	public int getRowIndex() {
		return _row;
	}

	/**
	 * getColumnIndex
	 * @return int
	 */
	public int getColumnIndex() {
		return _column;
	}
}
