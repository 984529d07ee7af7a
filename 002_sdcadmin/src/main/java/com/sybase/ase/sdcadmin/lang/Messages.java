/*
 * Looks up strings in one bundle that is loaded at class initialization. A missing key returns the
 * key between exclamation marks, such as !x! for x, instead of throwing.
 */
package com.sybase.ase.sdcadmin.lang;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.sybase.ase.sdcadmin.lang.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
