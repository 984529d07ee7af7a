package com.sybase.aseisqlplugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

/**
 * This class encapsulates version information for iSQL Plugins
 *
 */
public final class Version {

    /**
     * A single string representation of the version
     */
    public static String _sVersion = "";

    /**
     * The full version information, including copyright notice
     */
    public static String _sFullVersion = _sVersion;
    
    /**
     * A single string representation of the copyright
     */
    public static String _sCopyright = "";

    /**
     * Gets the full version information, including copyright notice
     * 
     * @return The full version information, including copyright notice
     */
    public static String getFullVersionString()
    {
        // An empty string marks a value not yet computed, so when the resources are absent or
        // empty the lookup is repeated on every call. A null from either part is concatenated as
        // the text "null".
        if (!_sFullVersion.equals("")) {
            return _sFullVersion;
        }
        _sFullVersion = getVersionString() + getCopyrightString();
        return _sFullVersion;
    }

    public static String getVersionString()
    {
        if (!_sVersion.equals("")) {
            return _sVersion;
        }

        StringBuffer versionStringBfr = new StringBuffer("");
        
        try {
            Class aClass = Class.forName("com.sybase.aseisqlplugin.Version");
            
            // Get the url for the internal version file
            URL url = aClass.getResource("version.txt");
            if (url != null) {
                BufferedReader in = new BufferedReader (new InputStreamReader(url.openStream()));
                // Read the first line from the file
                in = new BufferedReader (new InputStreamReader(url.openStream()));
                
                String line = in.readLine();
                // Only the first line is used, wrapped in newlines. An empty file yields null from
                // readLine, which is appended as "null".
                versionStringBfr.append("\n").append(line).append("\n");
                in.close();
            }
            
        } catch (Exception e) {
            // Any failure returns null and leaves _sVersion empty, so the next call retries.
            return null;
        }
        
        _sVersion = versionStringBfr.toString();
        return _sVersion;
     }

    /**
     * Gets the copyright notice from this jar file.
     * 
     * @return The copyright notice.
     */
    public static String getCopyrightString()
    {
        // Did we already determine the copyright string?
        if (!_sCopyright.equals("")){
            // Yes, so just use the already determined copyright string
            return _sCopyright;
        }
        
        StringBuffer copyright = new StringBuffer();
        
        try {
            Class aClass = Class.forName("com.sybase.aseisqlplugin.Version");
            
            String lang = Locale.getDefault().toString();
            if (lang == null) {
                lang = "en_US";
            }

            else {
                // A bare language code gets a US region, e.g. "de" becomes "de_US". "de_DE" is
                // kept as is.
                if (lang.length() == 2) {
                    lang = lang + "_US";
                }
            }
            
            // Get the url for the internal copyright file
            URL url = aClass.getResource("copyright_" + lang + ".txt");
            if (url != null) {
                BufferedReader in = new BufferedReader (new InputStreamReader(url.openStream()));
                // Read every line from the file
                String line;
                while ((line = in.readLine()) != null) {
                    // Each line is prefixed with a newline, so a non-empty result always starts
                    // with one.
                    copyright.append("\n" + line);
                }
                in.close();
            }
            
        } catch (Exception e) {
            return null;
        }
        
        _sCopyright = copyright.toString();

        return _sCopyright;
    }
    
    public static void main(String[] args) {
        System.out.println(getFullVersionString());
    }

}
