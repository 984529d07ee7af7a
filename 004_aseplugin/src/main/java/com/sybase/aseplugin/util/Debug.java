package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.Support;

public class Debug
{

	/**
	 * Logs once, on first use of the class, and only if debugging is on at that moment.
	 */
	static
	{
		boolean debugOn = isOn();
		if (debugOn)
		{
			Support.addLogEntry(2, null, Debug.class, "Debugging: " + String.valueOf(debugOn), "Debugging: " + String.valueOf(debugOn));
		}
	}
	
	protected Debug()
	{
	}

	/**
	 * Returns true if the plugin debugging mode is on
	 * @return boolean indicating if the plugin is on in debugging mode
	 */
	public static boolean isOn()
	{
		return com.sybase.util.ds.Debug.isOn();
	}

	/**
	 * Displays a generic assertion failed message
	 * @param condition Condition to test. If it is false, then the error is
	 * displayed.
	 * @param contextInstance Instance of the Class which owns the code in which
	 * the error was trapped.
	 * @param msgDetails Error message details
	 */
	public static void wassert(boolean condition, Object contextInstance, String msgDetails)
	{
		// Assertions are checked only in debug mode, and a false condition passes silently
		// otherwise. The Throwable is created to carry the caller's stack trace into the dialog
		// and is never thrown.
		if (isOn())
		{
			if (condition == false)
			{
				Throwable exception = new Throwable();
				Support.showDetailsError(null, contextInstance.getClass(), msgDetails, exception);
			}
		}
	}

	/**
	 * Displays a generic assertion failed message for static contexts
	 * @param condition Condition to test. If it is false, then the error is
	 * displayed.
	 * @param msgDetails Error message details
	 */
	public static void wassert(boolean condition, String msgDetails)
	{
		if (isOn())
		{
			if (condition == false)
			{
				Throwable exception = new Throwable();
				Class locateClass;
				try{
					// Reports against this class because there is no caller instance. If the
					// lookup fails, a null class is passed on.
					locateClass = Class.forName("com.sybase.aseplugin.util.Debug");
				}catch(ClassNotFoundException exc){
					locateClass=null;
				}
				Support.showDetailsError(null, locateClass, "Static Method: " + msgDetails, exception);
			}
		}
	}

	/**
	 * Writes a trace message to the log when debugging is on
	 * @param contextInstance Instance of the Class which owns the traced code
	 * @param msgDetails Trace message details
	 */
	public static void trace(Object contextInstance, String msgDetails)
	{
		if (isOn())
		{
			// contextInstance must not be null, because getClass is called on it.
			Support.addLogEntry(2, null, contextInstance.getClass(), "Trace: " + msgDetails, "ASE Replicator - Trace: " + msgDetails);
		}
	}
}
