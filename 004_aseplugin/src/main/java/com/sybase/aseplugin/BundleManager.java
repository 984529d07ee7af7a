/*
 * Eagerly created singleton that loads three resource bundles for the default locale and resolves
 * keys against them in a fixed order. getString tries the first bundle and moves to the second
 * only when the first throws MissingResourceException, then to the third, returning null when all
 * three miss. If a bundle fails to load, the error is shown through Support; bundles loaded before
 * it stay set and later ones remain null.
 */
package com.sybase.aseplugin;

import com.sybase.aseplugin.bo.Support;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BundleManager
{
    // Constants

    public static final String PKG_NAME = "com.sybase.aseplugin";

    public static final String BUNDLE_NAME1 = "ASEResourceBundle";

    public static final String BUNDLE_NAME2 = "RLResourceBundle";

    public static final String BUNDLE_NAME3 = "JSResourceBundle";

    
    
    public static BundleManager instance()
    {
        return(_instance);
    } // end instance()

    public String getString(String key)
    {
        String msg = null;
        try
        {
            // A null bundle is skipped without any fallback. If _asBundle failed to load, the
            // result is null even when a later bundle holds the key.
            if(_asBundle != null)
            {
                msg = _asBundle.getString(key);
            }
        }
        catch(MissingResourceException mre)
        {
            try
            {
                if(_rlBundle != null)
                {
                    msg = _rlBundle.getString(key);
                }
            }
            catch(MissingResourceException mre1)
            {
            	try {
            		if(_jsBundle != null)
                    {
                        msg = _jsBundle.getString(key);
                    }
            	} catch(MissingResourceException mre2) { 
            		return null;
            	}
            }
        }
        return msg;
    } // end getString(String)
    
    public String getLocale() {
    	// A null or empty language falls back to en and is stored, so later calls also return en.
    	if(_locale == null || _locale.length() == 0)
    		_locale = "en";
    	return _locale;
    }
    
    /**
     * Compares only the language code, so ja, ko and zh match whatever the country.
     */
    public boolean isSupportedAsianLanguage() {
        return ( getLocale().equals(new Locale("ja", "", "").getLanguage())
               || getLocale().equals(new Locale("ko", "", "").getLanguage())
               || getLocale().equals(new Locale("zh", "", "").getLanguage()) );
    }
    
    
    private BundleManager()
    {
        try
        {
            Locale locale = Locale.getDefault();
            _asBundle = ResourceBundle.getBundle(PKG_NAME + ".res." + BUNDLE_NAME1, locale);
            _rlBundle = ResourceBundle.getBundle(PKG_NAME + ".res." + BUNDLE_NAME2, locale);
            _jsBundle = ResourceBundle.getBundle(PKG_NAME + ".res." + BUNDLE_NAME3, locale);
        }
        catch(MissingResourceException mre)
        {
            Support.showDetailsError(null, getClass(), ASEMessageText.toString(mre), mre);
        }
    } // end constructor()

    // State

    private ResourceBundle _asBundle = null;
    private ResourceBundle _rlBundle = null;
    private ResourceBundle _jsBundle = null;
    private static BundleManager _instance = new BundleManager();
    private String	_locale = Locale.getDefault().getLanguage();
    
} // end BundleManager
