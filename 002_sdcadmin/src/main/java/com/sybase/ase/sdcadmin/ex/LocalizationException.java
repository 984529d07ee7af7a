package com.sybase.ase.sdcadmin.ex;

/**
 * This is thrown when the resources could not be localized.
 * 
 */
public class LocalizationException extends Exception {
	/**
	 * Fixed serial version, so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	/** Constructor */
	public LocalizationException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param s
	 *            the detail message
	 */
	public LocalizationException(String s) {
		super(s);
	}
}
