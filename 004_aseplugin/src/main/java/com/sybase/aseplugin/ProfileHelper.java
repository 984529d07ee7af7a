package com.sybase.aseplugin;

import com.sybase.central.SCProfile;

import java.util.Hashtable;

/**
 * Static access point for preferences: a single shared SCProfile set through setProfile, plus the
 * DEFAULTS table keyed by the ProfileKeys names.
 */
public class ProfileHelper implements ProfileKeys
{
	/**
	 * Default values for specific keys.
	 */
	private static Hashtable DEFAULTS;

	static
	{	
		// Defaults are boxed by type: Boolean, Integer for the two counts, String for the null
		// display. getBooleanPreference(key) casts to Boolean, so only keys with a Boolean entry
		// may be read through it.
		DEFAULTS = new Hashtable();
    DEFAULTS.put(PROF_SETTING_DEFAULT, new Boolean(DEFAULT_SETTING_DEFAULT));
    DEFAULTS.put(PROF_SETTING_SHOW_WARNING, new Boolean(DEFAULT_SHOW_WARNING));
    DEFAULTS.put(PROF_SETTING_USE_UAF, new Boolean(DEFAULT_SETTING_USE_UAF));
    DEFAULTS.put(PROF_SETTING_SHOW_ATTRIBUTES_OPERATIONS, new Boolean(DEFAULT_SHOW_ATTRIBUTES_OPERATIONS));
    DEFAULTS.put(PROF_SETTING_CHECK_SERVER, new Integer(DEFAULT_CHECK_SERVER_INT));
    DEFAULTS.put(PROF_SETTING_PROCESS_FOLDER_REFRESH, new Integer(DEFAULT_PROCESS_FOLDER_REFRESH));
    DEFAULTS.put(PROF_SETTING_REMEMBER_SERVER, new Boolean(DEFAULT_REMEMBER_SERVER));
    DEFAULTS.put(PROF_SETTING_REMEMBER_PASSWORD, new Boolean(DEFAULT_REMEMBER_PASSWORD));
    DEFAULTS.put(PROF_SETTING_REMEMBER_PATH, new Boolean(DEFAULT_REMEMBER_PATH));
    DEFAULTS.put(PROF_SETTING_SHOW_TOOLBAR_BUTTON_TEXT, new Boolean(DEFAULT_SHOW_TOOLBAR_BUTTON_TEXT));
    DEFAULTS.put(PROF_TABLE_DATA_NULL_DISPLAY, DEFAULT_TABLE_DATA_NULL_DISPLAY);
    
    DEFAULTS.put(PROF_SETTING_CHECK_IOFENCING, new Boolean(DEFAULT_SETTING_CHECK_IOFENCING));    
    DEFAULTS.put(PROF_SETTING_CHECK_VCS, new Boolean(DEFAULT_SETTING_CHECK_VCS));
	}

	/**
	 * Returns the profile currently in use.
	 */
	public static SCProfile getProfile()
	{
		// Null until setProfile has run; every read and write below calls through it and throws
		// NullPointerException before then.
		return _profile;
	}

	/**
	 * setProfile is a convenient point for setting the profile
	 */
	public static void setProfile(SCProfile profile)
	{
		_profile = profile;
	}

	/**
	 * getPreference is a simple way of reading strings from the
	 * profile.
	 */
	public static String getPreference(String key)
	{
		return getProfile().readString(key);
	}

	/**
	 * setPreference is a convenient point for setting strings in
	 * the profile.  It does nothing special at the moment.
	 */
	public static void setPreference(String key, String value)
	{
		getProfile().writeString(key, value);
	}

	/**
	 * Fetch a boolean preference from the profile, falling back
	 * to the registered default value for the key.
	 */
	public static boolean getBooleanPreference(String key)
	{
		// The key must have a Boolean entry in DEFAULTS. An absent key gives null and
		// booleanValue() throws, and an Integer entry throws ClassCastException.
		return getBooleanPreference(key, ((Boolean)getDefault(key)).booleanValue());
	}

	/**
	 * Same as above, but explicitly specifying default value.
	 */
	public static boolean getBooleanPreference(String key, boolean def)
	{			
		String value = getProfile().readString(key);

		// An unset key falls back to the default. Any stored text other than "true" in any case
		// reads as false, so "yes" gives false, not the default.
		if (value == null)
			return def;
		else
		  return (new Boolean(value)).booleanValue();
	}

	/**
	 * Store a boolean preference in the profile as a string.
	 */
	public static void setBooleanPreference(String key, boolean value)
	{
		// Stored as "true" or "false" so that the string parse in getBooleanPreference reads it
		// back unchanged.
		getProfile().writeString(key, String.valueOf(value));
	}

	/**
	 * UAF globally allowed in the system preferences
	 * &&
	 * Use selected in Preferences page
	 */
	public static boolean getUAFEnabled()
	{
		// The same key is read from both stores. An absent system value counts as true, so the
		// user setting decides unless the system value is explicitly false.
		return SystemProfileHelper.getBooleanPreference(PROF_SETTING_USE_UAF)
			&& ProfileHelper.getBooleanPreference(PROF_SETTING_USE_UAF);
	}

	/**
	 * Show advanced ATTRIBUTES operations
	 * either by default, or set in Preferences page
	 */
	public static boolean isUAAttributesOperationsVisible()
	{
		return ProfileHelper.getBooleanPreference(PROF_SETTING_SHOW_ATTRIBUTES_OPERATIONS);
	}

	/**
	 * Remember password operation globally allowed
	 * &&
	 * Use selected in Preferences page
	 */
	public static boolean getRememberPassword()
	{
		// Same rule as getUAFEnabled: the user choice only counts while the system value is not
		// explicitly false.
		return SystemProfileHelper.getBooleanPreference(PROF_SETTING_REMEMBER_PASSWORD)
		&& ProfileHelper.getBooleanPreference(PROF_SETTING_REMEMBER_PASSWORD);
	}

	/**
	 * Set Remember password operation selected in Preferences page.
	 * @param selected whether passwords should be remembered
	 */
	public static void setRememberPassword(boolean selected)
	{
		ProfileHelper.setBooleanPreference(PROF_SETTING_REMEMBER_PASSWORD, selected);
	}

	/**
	 * Use selected in Preferences page
	 */
	public static boolean getRememberPath()
	{
		return ProfileHelper.getBooleanPreference(PROF_SETTING_REMEMBER_PATH);
	}
	/**
	 * Set Remember path operation selected in Preferences page.
	 * @param selected whether paths should be remembered
	 */
	public static void setRememberPath(boolean selected)
	{
		ProfileHelper.setBooleanPreference(PROF_SETTING_REMEMBER_PATH, selected);
	}

	/**
	 * Use selected in Preferences page
	 */
	public static boolean getCheckIOFencingEnabled()
	{
		return getBooleanPreference(PROF_SETTING_CHECK_IOFENCING);
	}

	/**
	 * Use selected in Preferences page
	 */
	public static boolean getCheckVCSEnabled()
	{
		return getBooleanPreference(PROF_SETTING_CHECK_VCS);
	}

	/**
	 * Use selected in Preferences page
	 */
	public static boolean getShowToolbarButtonText()
	{
		return ProfileHelper.getBooleanPreference(PROF_SETTING_SHOW_TOOLBAR_BUTTON_TEXT);
	}

	/**
	 * Set Show toolbar button text operation selected in Preferences page.
	 * @param selected whether toolbar buttons show their text
	 */
	public static void setShowToolbarButtonText(boolean selected)
	{
		ProfileHelper.setBooleanPreference(PROF_SETTING_SHOW_TOOLBAR_BUTTON_TEXT, selected);
	}

	/**
	 * Return the default value for a given key if it is in the
	 * defaults, null otherwise.
	 */
	public static Object getDefault(Object key)
	{
		return DEFAULTS.get(key);
	}

	private static SCProfile _profile;
}
