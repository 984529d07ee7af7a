// Stand-in for the maker's directory services (not in the repository): the user's directory
// settings (server discovery, login timeout), kept in the user's preferences.
package com.sybase.util.ds;

import java.util.prefs.Preferences;

public class Settings {
    static final Preferences PREFS = Preferences.userRoot().node("com/sybase/util/ds");

    public static boolean getEnableServerDiscovery() {
        return PREFS.getBoolean("enableServerDiscovery", true);
    }

    public static void setEnableServerDiscovery(boolean on) {
        PREFS.putBoolean("enableServerDiscovery", on);
    }

    public static boolean getEnableLoginTimeout() {
        return PREFS.getBoolean("enableLoginTimeout", false);
    }

    public static void setEnableLoginTimeout(boolean on) {
        PREFS.putBoolean("enableLoginTimeout", on);
    }

    /** Seconds. */
    public static int getLoginTimeout() {
        return PREFS.getInt("loginTimeout", 30);
    }

    public static void setLoginTimeout(int seconds) {
        PREFS.putInt("loginTimeout", seconds);
    }
}
