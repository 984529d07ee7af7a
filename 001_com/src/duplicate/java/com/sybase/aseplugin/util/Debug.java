package com.sybase.aseplugin.util;

import com.sybase.aseplugin.bo.Support;

/**
 * Debug switch and trace helpers, enabled by the system property debug=yes
 */
public class Debug {
		
	private static boolean _on = false;
	
	static {
		String yes = "yes";
		String s = System.getProperty("debug");			
		// Only the exact lowercase value "yes" turns debugging on. The flag is read once when the
		// class loads, so changing the property later has no effect.
		_on = s != null && s.equals(yes);
		
		Support.addLogEntry(1, "com.sybase.aseplugin.util.Debug", 
			"Debugging: " + String.valueOf(_on),
			"Debugging: " + String.valueOf(_on));
	}
	
	protected Debug() {		
	}
	
	public static boolean isOn() {
		return _on;
	}
	
	// only use when this is being instantiated
	public static void wassert(boolean condition, Object obj, String msg)
	{
		if (_on && !condition)
		{
			// This Throwable is never thrown. It only records the caller's stack for the error
			// dialog.
			Throwable t = new Throwable();
			Support.showDetailsError(obj.getClass(),
				msg, t);
		}
	}
	
	// use when calling from a static method
	public static void wassert(boolean condition, String msg) {
		if (_on && !condition)
		{
			Throwable t = new Throwable();
			Class cls = null;
			try {
				// If this lookup fails, cls stays null and the report is still shown.
				cls = Class.forName("com.sybase.aseplugin.util.Debug");
			} catch (ClassNotFoundException e) {				
			}
			
			Support.showDetailsError(cls,
				"Static Method: " + msg, t);
		}
	}

	public static void trace(Object obj, String msg)
	{
		if (_on)
		{
		Support.addLogEntry(1, obj.getClass(), 
			"Trace: " + msg,
			"ASE Replicator - Trace: " + msg);
		}
	}
}
