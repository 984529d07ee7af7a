/*
 * Looks up end-user message text by key in a locale-specific resource bundle. The bundle is loaded
 * lazily on the first setLanguage or getString call. The configured language name is mapped to a
 * two-letter locale code, and the public constants are the keys callers pass to getString.
 */
package com.sybase.CORBA.idl;

import java.util.Locale;
import java.util.ResourceBundle;

public class IDLMessage {
    private static ResourceBundle _messages;
    
    /**
     * Language names are matched ignoring case; an unrecognized name falls back to English.
     */
    private static String _language = "us_english";

    
    private static boolean _init = false;


    //THese are the strings for the end user.
    public static final String MISSINGPROP = "JAGMISP";
    public static final String NOMKFILEGEN = "JAGNOMG";
    public static final String NAMEILLINMOD = "JAGNILM";
    public static final String OPAPPMULTIN = "JAGOAMI";

    // Loads the message bundle for the configured language
    private static void init() {
        try {
            String _lang = "en";	    
	    
            if (_language.equalsIgnoreCase("us_english")) 
		_lang = "en";
	    else if (_language.equalsIgnoreCase("english"))
                _lang = "en";
            else if (_language.equalsIgnoreCase("japanese")) 
		_lang = "ja";
            else if (_language.equalsIgnoreCase("german")) 
		_lang = "de";
            else if (_language.equalsIgnoreCase("french")) 
		_lang = "fr";
            else if (_language.equalsIgnoreCase("korean")) 
		_lang = "ko";
            else if (_language.equalsIgnoreCase("chinese")) 
		_lang = "zh";
	    // If loading fails, the stack trace is printed and _messages stays null, but _init is
	    // still set, so no retry happens.
	    _messages = ResourceBundle.getBundle("com.sybase.CORBA.idl.resource.CompilerMessages", new Locale(_lang, ""));
        }
        catch (Throwable th) {
            th.printStackTrace();
        }
        _init = true;
    }
    
    /**
     * Only the first initialization reads _language; once the bundle is loaded, later calls store
     * the name without reloading the bundle.
     */
    public static void setLanguage(String language) {
        _language = language;
        if (! _init) {
            init();
        }
    }

    public static String getString (String msgID) {
	if (! _init)
	    init();
        // A null bundle and a missing key both land in the catch, which returns a fallback text
        // ending with the key.
        try {
	    return _messages.getString(msgID);
        }
        catch(Exception ex) {
	    ex.printStackTrace();
            return new String("No message for this key." + msgID); 
        }    
    }
}
