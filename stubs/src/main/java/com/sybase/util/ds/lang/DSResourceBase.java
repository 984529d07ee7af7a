// Stand-in for the maker's directory services (not in the repository): the texts of its dialogs,
// by key.
package com.sybase.util.ds.lang;

import java.util.HashMap;
import java.util.Map;

public class DSResourceBase {
    private static final String[][] TEXTS = {
            { "SETTINGS_TITLE", "Directory Settings" },
            { "SERVER_DISCOVERY", "Server Discovery" },
            { "ENABLE_SERVER_DISCOVERY", "Enable server discovery" },
            { "LDAP", "LDAP" },
            { "INCLUDE_LDAP", "Include servers from LDAP directories" },
            { "LDAP_TIMEOUT", "LDAP timeout (seconds):" },
            { "NEW_PASSWORD_TITLE", "Change Password" },
            { "PASSWORD_EXPIRED", "Your password has expired. Enter a new password." },
            { "NEW_PASSWORD", "New password:" },
            { "CONFIRM_PASSWORD", "Confirm password:" },
            { "PASSWORDS_DIFFER", "The passwords do not match." },
            { "ADD", "Add..." },
            { "EDIT", "Edit..." },
            { "REMOVE", "Remove" },
            { "SERVICE", "Service:" },
            { "HOST", "Host:" },
            { "PORT", "Port:" },
            { "OK", "OK" },
            { "CANCEL", "Cancel" } };

    private static final Map bundle = new HashMap();

    static {
        for (int i = 0; i < TEXTS.length; i++) {
            bundle.put(TEXTS[i][0], TEXTS[i][1]);
        }
    }

    /** The texts by key (String to String). */
    public static Map getBundle() {
        return bundle;
    }

    public static String getString(String key) {
        Object s = bundle.get(key);
        return s != null ? s.toString() : key;
    }
}
