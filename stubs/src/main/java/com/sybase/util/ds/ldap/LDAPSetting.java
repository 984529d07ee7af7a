// Stand-in for the maker's directory services (not in the repository): whether server lists
// include the LDAP servers' entries and how long an LDAP lookup may take, kept in the user's
// preferences.
package com.sybase.util.ds.ldap;

import java.util.prefs.Preferences;

public class LDAPSetting {
    private static final Preferences PREFS = Preferences.userRoot().node("com/sybase/util/ds");

    public boolean includeLDAP;
    /** Seconds. */
    public int timeout;

    public LDAPSetting(boolean includeLDAP, int timeout) {
        this.includeLDAP = includeLDAP;
        this.timeout = timeout;
    }

    public static LDAPSetting getLDAPSetting() {
        return new LDAPSetting(PREFS.getBoolean("includeLDAP", true), PREFS.getInt("ldapTimeout", 10));
    }

    public void save() {
        PREFS.putBoolean("includeLDAP", includeLDAP);
        PREFS.putInt("ldapTimeout", timeout);
    }
}
