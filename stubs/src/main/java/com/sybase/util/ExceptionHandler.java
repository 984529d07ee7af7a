// Stand-in for the maker's utility class com.sybase.util.ExceptionHandler (absent): only the
// members the plug-in calls, written from its callers.
package com.sybase.util;

/**
 * The last resort for an exception no caller handles: it is reported on the error stream.
 */
public class ExceptionHandler {

    public static void handleException(Throwable e) {
        e.printStackTrace();
    }
}
