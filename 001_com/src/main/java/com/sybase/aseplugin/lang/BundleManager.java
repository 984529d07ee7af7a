/*
 * Loads four resource bundles once, at class initialization, and answers key lookups by trying
 * them in a fixed order. The locale is the first two characters of the JVM default locale. If the
 * first load attempt throws, the locale becomes "en" and all four bundles are loaded again. The
 * EJB bundle always comes from the English package, whatever the locale.
 */
package com.sybase.aseplugin.lang;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Singleton that loads four resource bundles (EJB from PKG_NAME.en, the others from com.sybase.aseplugin.res for the language) and looks up keys
 * across them.
 */
public class BundleManager
{
    /**
     * All the ase plugin resource bundle files are under this package.
     */
    public static final String PKG_NAME = "com.sybase.aseplugin.lang";

    /**
     * Created eagerly when the class loads, so construction and bundle loading happen once per
     * class loader.
     */
    private static BundleManager _instance = new BundleManager();

    private static final String BUNDLE_NAME1 = "ASEResourceBundle";
    private static final String BUNDLE_NAME2 = "RLResourceBundle";
    private static final String BUNDLE_NAME3 = "EJBResourceBundle";
    private static final String BUNDLE_NAME4 = "JSResourceBundle";
    private ResourceBundle _bundle1 = null;
    private ResourceBundle _bundle2 = null;
    private ResourceBundle _bundle3 = null;
    private ResourceBundle _bundle4 = null;

    /**
     * For example, a default locale of ja_JP gives "ja", and en_US gives "en".
     */
    String _locale = Locale.getDefault().toString().substring(0,2);
    // fall back locale
    String _locale_backup = "en";

    private BundleManager()
    {
        try{
            // fall back to English if the resource bundles are not found
            _bundle1 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME1, new Locale(_locale));
            _bundle2 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME2, new Locale(_locale));
            // Resolves to com.sybase.aseplugin.lang.en.EJBResourceBundle with no Locale argument,
            // so lookup uses the JVM default locale.
            _bundle3 = ResourceBundle.getBundle(PKG_NAME + "." + _locale_backup + "." + BUNDLE_NAME3);
            _bundle4 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME4, new Locale(_locale));
        }catch(NullPointerException|MissingResourceException e){
            // Only the locale changes here; bundles loaded before the failure stay set, and the
            // null check below reloads all four with "en".
            _locale = _locale_backup;
        }
        // If any bundle is still missing, load them all again with the current locale.
        if(_bundle1 == null || _bundle2 == null || _bundle3 == null || _bundle4 == null ){
            _bundle1 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME1, new Locale(_locale));
            _bundle2 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME2, new Locale(_locale));
            _bundle3 = ResourceBundle.getBundle(PKG_NAME + "." + _locale_backup + "." + BUNDLE_NAME3);
            _bundle4 = ResourceBundle.getBundle("com.sybase.aseplugin.res." + BUNDLE_NAME4, new Locale(_locale));
        }
    }
    
    public static BundleManager instance()
    {
        return _instance;
    }

    /**
     * Tries bundles 1 to 4 in order and moves on only when the current one throws
     * MissingResourceException, so the first bundle holding the key wins. It returns null when no
     * bundle has the key. A null bundle throws nothing, so the chain stops there and null is
     * returned.
     */
    public String getString(String key)
    {        
        String value = null;
        try{
            if(_bundle1!=null)
                value = _bundle1.getString(key);
        }catch(MissingResourceException e){
            try{
                if(_bundle2!=null)
                    value = _bundle2.getString(key);
            }catch(MissingResourceException e1){
                try{
                    if(_bundle3!=null)
                        value = _bundle3.getString(key);
                }catch(MissingResourceException e2){
                    try{
                        if(_bundle4!=null)
                            value = _bundle4.getString(key);
                    }catch(MissingResourceException e3){
                        value = null;
                    }
                }
            }
        }
        return value;
    }
    
    public String getLocale()
    {
        return _locale;
    }

    /**
     * True only for the Japanese, Korean or Chinese language codes, and false after a load failure
     * because _locale is then "en".
     */
    public boolean isSupportedAsianLanguage()
    {
        if ( _locale.equals("ja") ||
             _locale.equals("ko") ||
             _locale.equals("zh")) {
            return true;
        }

        return false;
    }
}
