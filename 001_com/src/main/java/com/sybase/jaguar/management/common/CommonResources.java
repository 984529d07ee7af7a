/*
 * Looks up localized strings in one resource bundle that is loaded the first time it is needed and
 * then cached in a static field. When the bundle or the key is missing, the caller's default is
 * returned instead. The pattern variant passes the resolved text to MessageFormat after
 * normalizing the arguments.
 */
package com.sybase.jaguar.management.common;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;

public class CommonResources {
    private CommonResources() { }

    private static java.util.ResourceBundle getResourceBundle() {
	// If an earlier load failed, the field is still null, so the load is tried again on the next
	// call.
	if(_resourceBundle == null) {
	    try {
		_resourceBundle = java.util.ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
	    }
	    catch(MissingResourceException e) {
		System.out.println(e.toString());
	    }
	}
	return(_resourceBundle);
    }

    public static String getString(String resource, String defaultValue) {
	String string = defaultValue;

	try {
	    string = getResourceBundle().getString(resource);
	}
	catch(Exception e) {
	    System.out.println("Warning: missing resource " + resource + ": " + defaultValue);
	}
	return(string);
    }

    public static String getString(String resource, String defaultPattern, Object[] arguments) {
	MessageFormat form = new MessageFormat(getString(resource, defaultPattern));

	// Rewrites entries of the caller's array in place: null becomes the text "null", and any type
	// other than String, Number or Date is replaced by its toString() result, so it is formatted
	// as plain text.
	for(int i = 0; i < arguments.length; i++) {
	    if(arguments[i] == null) {
		arguments[i] = "null";
	    }

	    if(!(arguments[i] instanceof String || arguments[i] instanceof Number || arguments[i] instanceof Date)) {
		arguments[i] = arguments[i].toString();
	    }
	}
	return(form.format(arguments));
    }

    private static java.util.ResourceBundle _resourceBundle = null;
    private static final String RESOURCE_BUNDLE_NAME = "com.sybase.jaguar.management.common.ResourceBundle";
}
