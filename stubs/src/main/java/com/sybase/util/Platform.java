// Stand-in for the maker's utility class com.sybase.util.Platform (absent): only the members the
// plug-in's classes call, written from its callers.
package com.sybase.util;

/**
 * The operating system the program runs on.
 */
public class Platform {

    public static boolean isMacOS() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }
}
