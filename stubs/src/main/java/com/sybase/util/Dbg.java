// Stand-in for the maker's utility class com.sybase.util.Dbg (absent): only the members the
// plug-in's classes call, written from its callers.
package com.sybase.util;

/**
 * Debug output on the error stream.
 */
public class Dbg {

    public static void printlnEx(String message) {
        System.err.println(message);
    }

    public static void printlnEx(Throwable e, String message) {
        System.err.println(message);
        e.printStackTrace();
    }
}
