/*
 * Looks up deploy-tool strings in a resource bundle and falls back to a literal default whenever
 * the key or the bundle itself is missing.
 */
package com.sybase.jaguar.management.deploytool;

import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;

/**
 * Jaguar Deploy Tool resource strings
 */
public class DTResources
{
	// this class is never instantiated
	private DTResources()
	{
	}
	

    private static java.util.ResourceBundle _resourceBundle = null;

	/**
	 * The name of the resource bundle
	 */
   	private static final String RESOURCE_BUNDLE_NAME =
		"com.sybase.jaguar.management.deploytool.ResourceBundle";

	/**
	 * Loads the bundle lazily; on failure it prints the error and returns null, and because the
	 * field stays null, the next call tries again.
	 */
	private static java.util.ResourceBundle getResourceBundle()
	{
		if (_resourceBundle == null)
		{
			try
			{
				_resourceBundle = java.util.ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
			}
			catch (MissingResourceException e)
			{
				System.out.println(e.toString());
			}
		}

		return _resourceBundle;
	}


	/**
	 * A null bundle or a missing key throws inside the try, so the warning is printed and
	 * defaultValue is returned.
	 */
	public static String getString(String name, String defaultValue)
	{
		String value = defaultValue;

		try
		{
			value = getResourceBundle().getString(name);
		}
		catch (Exception e)
		{
			System.out.println("Warning: missing resource " + name +
				": " + defaultValue);
		}

		return value;
	}
	
	
	/**
	 * Changes the caller's array in place: a null becomes the text null and other objects become
	 * their toString, so a File argument, for example, is formatted as its path string.
	 */
	public static String getString(String name, String defaultValue,
		Object[] args)
    {
		String value = getString(name, defaultValue);

		Format f = new MessageFormat(value);
		for (int i = 0; i < args.length; ++i)
		{
			//  pass only strings, numbers and dates to the formatter
			if (args[i] == null)
				args[i] = "null";
			else if (!((args[i] instanceof String) ||
				(args[i] instanceof Number) ||
				(args[i] instanceof Date)))
			{
				args[i] = args[i].toString();
			}
		}

		value = f.format(args);
		return value;
	}


	/**
	 * An empty resource string makes charAt(0) throw, which also returns defaultValue.
	 */
	public static char getChar(String name, char defaultValue)
	{
		char value = defaultValue;

		try
		{
			value = getResourceBundle().getString(name).charAt(0);
		}
		catch (Exception e)
		{
			System.out.println("Warning: missing resource " + name +
				": " + defaultValue);
		}

		return value;
	}
}
