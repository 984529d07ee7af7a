package com.sybase.jaguar.management.jagtool;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;

/**
 * A helper class that serves as the resource manager for all {@link
 * java.util.ResourceBundle} resources.
 */
public class JTResourceManager {
    private Class defaultClass;

    /**
     * Create a new ResourceManager with the given default Class.
     */
    public JTResourceManager(Class defaultClass) {
	this.defaultClass = defaultClass;
    }

    /**
     * Get the value of a string by key lookup.
     *
     * @return the value associated with key
     */
    public String getString(String key) {
	// The loop stops at defaultClass's superclass, so only the bundle named after defaultClass's
	// own package is searched. For a.b.Cmd that is "a.b.ResourceBundle".
	Class superClass = defaultClass.getSuperclass();
	java.util.ResourceBundle bundle = null;
	Class clazz = defaultClass;
	boolean checkedDefault = false;

	while (clazz != superClass && clazz != null) {
	    if (clazz == defaultClass)
		checkedDefault = true;
	    else
		checkedDefault = false;

	    // A missing bundle or key throws MissingResourceException. It is swallowed here, and the
	    // method ends with the not-found message and null.
	    try {
		// construct this classes potential resource file name
		StringBuffer resourceName =
		    new StringBuffer(clazz.getName().
				     substring(0, clazz.getName().
					       lastIndexOf(".")));
		resourceName.append(".ResourceBundle");

		// try to get the ResourceBundle associated with the class 'clazz'
		bundle =
		    java.util.ResourceBundle.getBundle(resourceName.toString());

		if (bundle != null) {
		    String value = bundle.getString(key);

		    if (value != null)
			return value;
		}
	    } catch (Exception e) {
		// do nothing
	    }

	    clazz = clazz.getSuperclass();
	}

	// if the last class searched was not the default class, search again
	if (!checkedDefault)
	    return getString(key);

	System.out.println("No local string for " + key);

	// A null result makes getString(key, args) fail when it builds its MessageFormat.
	return null;
    }

    /**
     * Get the value of a formatted string by key lookup.
     *
     * @return the formated value associated with key
     */
    public String getString(String key, Object[] args) {
	Format formatter = new MessageFormat(getString(key));
	// The caller's array is changed in place. Nulls become "null", and values other than String,
	// Number or Date become their toString(). For example, {null, 5} becomes {"null", 5}.
	for (int i = 0; i < args.length; i++)
	    if (args[i] == null)
		args[i] = "null";
	    else if (!(args[i] instanceof String) &&
		     !(args[i] instanceof Number) &&
		     !(args[i] instanceof Date))
		args[i] = args[i].toString();
	return formatter.format(args);
    }
}
