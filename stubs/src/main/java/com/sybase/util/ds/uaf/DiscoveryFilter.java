// Stand-in for the maker's directory services (not in the repository): the user's filters on
// discovered servers, kept in the user's preferences as "kind:property=pattern" lines (pattern
// with * and ?); an entry passes when each filter of its kind matches its property.
package com.sybase.util.ds.uaf;

import java.lang.reflect.Method;
import java.util.prefs.Preferences;

public class DiscoveryFilter {
    private static final Preferences PREFS = Preferences.userRoot().node("com/sybase/util/ds");

    private static String[] filters() {
        String saved = PREFS.get("discoveryFilters", "").trim();
        return saved.length() == 0 ? new String[0] : saved.split("\n");
    }

    public static boolean hasDiscoveryFilters() {
        return filters().length > 0;
    }

    /**
     * Whether the entry passes the filters of that kind; a filter's property is read through the
     * entry class's getter (property hostName: getHostName).
     */
    public static boolean passFilters(String kind, Class entryClass, Object entry) {
        String[] f = filters();
        for (int i = 0; i < f.length; i++) {
            int colon = f[i].indexOf(':'), eq = f[i].indexOf('=');
            if (colon < 0 || eq < colon || !f[i].substring(0, colon).trim().equalsIgnoreCase(kind)) {
                continue;
            }
            String property = f[i].substring(colon + 1, eq).trim();
            String pattern = f[i].substring(eq + 1).trim();
            Object value;
            try {
                Method m = entryClass.getMethod("get" + Character.toUpperCase(property.charAt(0))
                        + property.substring(1));
                value = m.invoke(entry);
            } catch (ReflectiveOperationException e) {
                return false;
            }
            String regex = pattern.replace(".", "\\.").replace("*", ".*").replace("?", ".");
            if (value == null || !value.toString().matches("(?i)" + regex)) {
                return false;
            }
        }
        return true;
    }
}
