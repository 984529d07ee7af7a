/*
 * Column header that records a value type. NUMBER columns pass 4 and true to the SCHeader3
 * constructor where other types pass 2 and false, and the display name is reused for both string
 * arguments.
 */
package com.sybase.aseplugin.bo;

import com.sybase.central.SCHeader3;

/**
 * The header class for a table.
 */
public class ASEBaseHeader extends SCHeader3 {

	public static final int STRING = 0;

	public static final int NUMBER = 1;

	public static final int DATE = 2;

	private int _type = STRING;

	public ASEBaseHeader(String displayName, int minWidth, int maxWidth) {

		super(displayName, minWidth, maxWidth, displayName, 2,
				false, displayName);
	}

	public ASEBaseHeader(String displayName, int minWidth, int maxWidth, int type) {

		super(displayName, minWidth, maxWidth, displayName,
				type == NUMBER ? 4 : 2,
				type == NUMBER ? true : false, displayName);
		_type = type;
	}

	public int getType() {
		return _type;
	}

}
