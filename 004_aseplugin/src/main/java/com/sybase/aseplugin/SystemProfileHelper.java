package com.sybase.aseplugin;

import java.io.File;
import java.util.HashSet;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Reads and writes JVM system preferences, which are separate from the per-user SCProfile used by
 * ProfileHelper.
 */
public class SystemProfileHelper implements ProfileKeys
{
	private static Preferences _systemPref;
	private static HashSet _validKeys;

	static
	{
		// The store location must be set before the first Preferences.systemRoot() call below. It
		// is only set when SYBASE_JRE6 is defined.
		if (!ASEUtils.OS_WINDOWS)
		{
			String miniJRESys = Version.getEnVariable("SYBASE_JRE6"); //$NON-NLS-1$
			if (miniJRESys != null)
			{
				System.setProperty("java.util.prefs.systemRoot",miniJRESys + File.separator + ".systemPrefs"); //$NON-NLS-1$
			}
		}
			
		_systemPref = Preferences.systemRoot().node("/com/sybase/aseplugin/ProfileHelper");  //$NON-NLS-1$

		_validKeys = new HashSet();
		_validKeys.add(PROF_SETTING_REMEMBER_PASSWORD);
		_validKeys.add(PROF_SETTING_USE_UAF);
		_validKeys.add(PROF_CLEAR_SETTINGS);
	}

	/**
	 * getPreference is a simple way of reading strings from the
	 * system preferences.
	 */
	public static String getPreference(String key, String defaultValue)
	{
		return _systemPref.get(key, defaultValue);
	}

	/**
	 * setPreference is a convenient point for setting strings in
	 * the system preferences.  It does nothing special at the moment.
	 */
	public static void setPreference(String key, String value)
	{
		_systemPref.put(key, value);
	}

	/**
	 * getBooleanPreference is a simple way of reading booleans from the
	 * system preferences, defaulting to true.
	 */
	public static boolean getBooleanPreference(String key)
	{
		// An absent key or a value other than "true"/"false" reads as true, so a system setting
		// restricts only when explicitly false.
		return _systemPref.getBoolean(key, true);
	}

	/**
	 * setBooleanPreference is a convenient point for setting booleans in
	 * the system preferences.  It does nothing special at the moment.
	 */
	public static void setBooleanPreference(String key, boolean value)
	{
		_systemPref.putBoolean(key, value);
	}

	/**
	 * Is a key one of the known system preference keys?
	 */
	public static boolean keyExists(Object key)
	{
		// Checks membership in the fixed key set only, not whether a value is stored.
		return _validKeys.contains(key);
	}

	/**
	 * Remove all (System, User) SystemPreferences
	 */
	static void removeAllPreferences()
	{
		removeSystemPreferences();
		removeASEPPreferences();
		removeDSPreferences();
	}

	/**
	 * Remove all System SystemPreferences
	 */
	static void removeSystemPreferences()
	{
		try
		{
			// After removal, further get or put calls on _systemPref throw IllegalStateException.
			_systemPref.removeNode();
		}
		catch (BackingStoreException ex)
		{
			System.out.println(ex);
		}
	}

	/**
	 * Remove all ASEP User SystemPreferences
	 */
	static void removeASEPPreferences()
	{
		removeUserPreferences("/com/sybase/aseplugin"); //$NON-NLS-1$
	}

	/**
	 * Remove all DS User SystemPreferences
	 */
	static void removeDSPreferences()
	{
		removeUserPreferences("/calm/sybase/util/ds"); //$NON-NLS-1$
	}

	/**
	 * Remove the user preferences node at the given path
	 */
	private static void removeUserPreferences(String nodePath)
	{
		try
		{
			// node() creates the path if absent, so removal runs even when nothing was stored.
			Preferences.userRoot().node(nodePath).removeNode();
		}
		catch (BackingStoreException ex)
		{
			System.out.println(ex);
		}
	}
}
