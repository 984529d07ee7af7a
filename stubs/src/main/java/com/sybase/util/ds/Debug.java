// Stand-in for the maker's directory services (not in the repository): the debug switch, on when
// the system property ds.debug is true.
package com.sybase.util.ds;

public class Debug {
    public static boolean isOn() {
        return Boolean.getBoolean("ds.debug");
    }
}
