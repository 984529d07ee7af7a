package com.sybase.aseplugin.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Singleton built eagerly when the class loads, so the bundle and language come from the default
 * locale at that moment and never follow later locale changes.
 */
class BundleManager
{

	public static final String PKG_NAME		= "com.sybase.aseplugin";
	public static final String BUNDLE_NAME3	= "JSResourceBundle";

	private static BundleManager	_instance	= new BundleManager();
	private ResourceBundle			_jsBundle	= null;
	private String					_locale		= null;


	private BundleManager()
	{
		_jsBundle = null;
		_locale = Locale.getDefault().getLanguage();

		try
		{
			// A missing bundle only prints its message and leaves _jsBundle null, after which
			// getString returns null for every key.
			_jsBundle = ResourceBundle.getBundle(PKG_NAME + ".res." + BUNDLE_NAME3, Locale.getDefault());
		}
		catch (MissingResourceException mre)
		{
			System.out.println(mre.getMessage());
		}
	}

	/**
	 * Returns an instance of the BundleManager
	 * @return manager instance
	 */
	public static BundleManager instance()
	{
		return _instance;
	}

	/**
	 * Returns the String in active bundle associated to a key, or null if the
	 * key is not found.
	 * @param key (String) key for the string. The key defines the string to be
	 * retrieved
	 * @return (String) string associated to the key, or null if the key is not
	 * found.
	 */
	public String getString(String key)
	{
		try
		{
			String retValue = null;
			if (_jsBundle != null)
			{
				retValue = _jsBundle.getString(key);
			}
			return retValue;
		}
		catch (MissingResourceException mre)
		{
			return null;
		}
	}

	/**
	 * Returns active locale
	 * @return (String) locale for which active bundles were loaded
	 */
	public String getLocale()
	{
		// An empty language from the default locale becomes "en" and is stored, so later calls
		// return the same value.
		if (_locale == null || _locale.length() == 0)
			_locale = "en";
		return _locale;
	}

	/**
	 * Returns a boolean value indicating if the active locale corresponds to a
	 * supported Asian language (Japanese or Korean or Chinese)
	 * @return (boolean) true if the active locale is a supported asian language
	 */
	public boolean isSupportedAsianLanguage()
	{
		// Only language codes are compared, so the region or variant of the default locale has no
		// effect.
		return getLocale().equals(new Locale("ja", "", "").getLanguage()) || getLocale().equals(new Locale("ko", "", "").getLanguage())
				|| getLocale().equals(new Locale("zh", "", "").getLanguage());
	}
}
