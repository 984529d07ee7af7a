package com.sybase.jaguar.util;

/**
 * The JSystem class provides access to some environment information.
 */
public class JSystem
{
	/**
	 * Native methods; the native library must already be loaded before any of them is called.
	 */
	public static native String getServerName();
	
	public static native boolean logMessages(boolean on, String messagePrefix);
	private static boolean _envLibLoaded = false;

	/**
	 * Retrieves the value of an environment variable.
	 * @param varName the environment variable name.
	 * @return the value of the environment variable or <CODE>null</CODE> if
	 * the environment variable is not set.
	 */
	public static native String getEnv(String varName);	
	
	/**
	 * Retrieves the value of an environment variable with a default.
	 * @param varName the environment variable name.
	 * @param defaultName the default value.
	 * @return the value of the environment variable or defaultName if
	 * the environment variable is not set.
	 */
	public static String getEnv(String varName, String defaultName)
    {
        // Null means the variable is not set. An empty value is returned as is and is not replaced
        // by the default.
        String envValue = getEnv(varName);
        if (envValue == null)
            envValue = defaultName;

        return envValue;
    }
}
