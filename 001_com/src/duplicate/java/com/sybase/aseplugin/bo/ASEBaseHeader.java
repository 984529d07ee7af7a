package com.sybase.aseplugin.bo;

import com.sybase.central.SCHeader;

/**
 *
 * A table column header that also carries the column type
 * (string, number or date) used when sorting.
 *
 */

public class ASEBaseHeader extends SCHeader {
	// type of the column
	public static final int STRING = 0;
	/**
	 * Read by ItemComparator to choose text, numeric or date ordering.
	 */
	public static final int NUMBER = 1;
	public static final int DATE = 2;

	// type of this header: string, number, or date.
	private int _type = STRING;

	/**
	 * Constructor.
	 * 
	 * @param		name	value of the column name
	 * @param		id		uniqueID  of this column
	 * @param		width	default width
	 */
	public ASEBaseHeader(String name, int id, int width) {
		// The column type defaults to STRING.
		super(name, id, width);
	}

	/**
	 * Constructor.
	 * 
	 * @param		name	value of the column name
	 * @param		id		uniqueID  of this column
	 * @param		width	default width
	 * @param		type	column type, STRING, NUMBER or DATE.
	 */
	public ASEBaseHeader(String name, int id, int width, int type) {
		super(name, id, width);
		
		// The value is not checked. Any type other than the three constants gives that column a
		// fixed comparison result of 1 when sorting.
		_type = type;
	}

	/**
	 * Returns the type of the column.
	 * 
	 * @return		type of the column.
	 */
	public int getType() {
		return _type;
	}
}
