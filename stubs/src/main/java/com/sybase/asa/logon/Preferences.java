// Stand-in for the logon framework shared by the tools (not in the repository): the logon
// settings, by section and key. save keeps a value for this session; makePermanent writes the
// saved values to the user's preferences, from where get reads them in later sessions.
package com.sybase.asa.logon;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.prefs.BackingStoreException;

public class Preferences {
    private static final java.util.prefs.Preferences ROOT = java.util.prefs.Preferences.userRoot()
            .node("com/sybase/asa/logon");
    /** "section/key" to value, not yet permanent. */
    private static final Map pending = new HashMap();

    public static synchronized void save(String section, String key, String value) {
        pending.put(section + "/" + key, value);
    }

    public static synchronized String get(String section, String key) {
        Object v = pending.get(section + "/" + key);
        return v != null ? (String) v : ROOT.node(section).get(key, null);
    }

    public static synchronized void remove(String section, String key) {
        pending.remove(section + "/" + key);
        ROOT.node(section).remove(key);
    }

    public static synchronized void makePermanent() {
        for (Iterator i = pending.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            String name = (String) e.getKey();
            int slash = name.lastIndexOf('/');
            ROOT.node(name.substring(0, slash)).put(name.substring(slash + 1), (String) e.getValue());
        }
        pending.clear();
        try {
            ROOT.flush();
        } catch (BackingStoreException e) {
            throw new IllegalStateException("The logon settings could not be written: " + e.getMessage(), e);
        }
    }
}
