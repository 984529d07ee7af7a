// Stand-in for the maker's Windows registry reader com.sybase.util.win32.Registry (absent): only
// the members the plug-in calls. There is no Windows registry here, so it reports itself not
// installed and holds no values.
package com.sybase.util.win32;

public class Registry {

    public static boolean isInstalled() {
        return false;
    }

    public static String getValue(int root, String key, String name) {
        return null;
    }
}
