package com.sybase.jaguar.management.exporttool;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;

/**
 * Holds the resources used by ExportTool.  This simplifies internationalization
 * by providing a single point of access for all resources
 */
public class ETResources {

	// fully qualified because this package has its own ResourceBundle class
	private static java.util.ResourceBundle _resourceBundle = null;
	private final static String RESOURCE_BUNDLE_NAME = "com.sybase.jaguar.management.exporttool.ResourceBundle";


	private ETResources() {}

	/**
	 * Loads the bundle on first use. If it is missing, this prints the error and returns null, so
	 * later calls try again.
	 */
	private static java.util.ResourceBundle getResourceBundle() {
		if (_resourceBundle == null) {
			try {
				_resourceBundle = java.util.ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			} catch (MissingResourceException e) {
				System.out.println(e.toString());
			}
		}

		return _resourceBundle;
	}


	/**
	 * Any lookup failure, including a null bundle, prints a warning and returns defaultValue.
	 */
	public static String getString(String name, String defaultValue) {
		String value = defaultValue;
		try {
			value = getResourceBundle().getString(name);
		} catch (Exception e) {
			System.out.println("Warning: missing resource " + name + ": " + defaultValue);
		}
		return value;
	}


	/**
	 * Returns a string resource specified by the name argument.  The
	 *  returned string will be interpreted as a MessageFormat, which
	 *  means that any parameters delimited by curly braces will be
	 *  filled in by the corresponding argument value.
	 */
	public static String getString(String name, String defaultValue, Object[] args) {
		// args must not be null. Its entries are rewritten in place: nulls become "null", and
		// types other than String, Number or Date become their toString().
		Format mf = new MessageFormat(getString(name, defaultValue));
		for (int i = 0; i < args.length; i++) {
			if (args[i] == null) {
				args[i] = "null";
			} else if (!(args[i] instanceof String)
			     && !(args[i] instanceof Number)
			     && !(args[i] instanceof Date)) {
				args[i] = args[i].toString();
			}
		}
		return mf.format(args);
	}


	/**
	 * An empty resource string fails on charAt(0), so defaultValue is returned.
	 */
	public static char getChar(String name, char defaultValue) {
		char result = defaultValue;
		try {
			String s = getResourceBundle().getString(name);
			result = s.charAt(0);
		} catch (Exception e) {
			System.out.println("Warning: missing resource " + name + ": " + defaultValue);
		}
		return result;
	}


}
