package com.sybase.jaguar.util;

/**
 * The JUtil class provides some miscellaneous methods.
 */

public class JUtil
{
	// Return the path to the Jaguar config file.
	public static native String getConfigFilePath();

	/**
	 * Only null, a space or tab, and an embedded ".." are rejected. Unlike isValidJavaClassName,
	 * an empty name passes.
	 */
	public static boolean isValidJavaPackageName(String name)
	{
		if (name == null)
			return false;
	
		// The name cannot contain space or tab.
		if (name.indexOf(' ') != -1 || name.indexOf('\t') != -1)
			return false;
	
		// The name cannot contain embedded "..".
		if (name.indexOf("..") != -1)
			return false;
		
		return true;
	}

	public static boolean isValidJavaClassName(String name)
	{
		if (name == null)
			return false; 
		// A name made only of whitespace is rejected.
		if (name.trim() .length() == 0)
			return false; 

		if (name.indexOf(' ') != -1 || name.indexOf('\t') != -1)
			return false; 
		return true;
	}

	/**
	 * e must not be null. If its message is null, the text "null" is appended. With a null msg,
	 * only the "Received..." part is kept.
	 */
	public static JException mapException(String msg, Exception e )
	{
		String exception_msg;
		if (msg == null)
			exception_msg = "Received an exception with the message: " + e.getMessage();
		else
			exception_msg = msg + "  Received an exception with the message: " + e.getMessage();
		
		return new JException(exception_msg);
	}
}
