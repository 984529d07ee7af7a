package org.omg.CORBA;

/**
 * Enum defining attribute modes.
 */
public final class AttributeMode {
	/**
	 * Constant for attribute mode.
	 */
	public static final int _ATTR_NORMAL = 0;

	/**
	 * Constant for attribute mode.
	 */
	public static final AttributeMode ATTR_NORMAL = new AttributeMode(_ATTR_NORMAL);

	/**
	 * Constant for attribute mode.
	 */
	public static final int _ATTR_READONLY = 1;

	/**
	 * Constant for attribute mode.
	 */
	public static final AttributeMode ATTR_READONLY = new AttributeMode(_ATTR_READONLY);

	/**
	 * The wire value is 0 for ATTR_NORMAL and 1 for ATTR_READONLY.
	 */
	public int value() {
		return _enum;
	}
	/**
	 * Maps a number back to one of the two shared instances, so modes compare with ==. Any other
	 * value throws BAD_PARAM.
	 */
	public static AttributeMode from_int(int value) {
		switch (value) {
		 case _ATTR_NORMAL:
			return ATTR_NORMAL;
		 case _ATTR_READONLY:
			return ATTR_READONLY;
		 default:
			throw new BAD_PARAM();
		}
	}
	private AttributeMode(int value) {
		_enum = value;
	}
	private int _enum;
}
