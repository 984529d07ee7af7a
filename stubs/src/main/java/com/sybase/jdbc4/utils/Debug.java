// Stand-in for the JDBC driver's debugging helper (the driver is not in the repository).
package com.sybase.jdbc4.utils;

public final class Debug {
    private Debug() {
    }

    /** Fails when the condition does not hold. */
    public static void asrt(Object caller, boolean condition) {
        if (!condition)
            throw new IllegalStateException("assertion failed" + (caller == null ? "" : " in " + caller));
    }
}
