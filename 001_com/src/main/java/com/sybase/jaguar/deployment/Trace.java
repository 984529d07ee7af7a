/*
 * Static on/off switch for console tracing: enabled starts true, and each print goes to System.out
 * only while it is on, with one state shared by all callers.
 */
package com.sybase.jaguar.deployment;

class Trace
{
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean f) {
        enabled = f;
    }

    public static void println(String s) {
        if (enabled) {
            System.out.println(s);
        }
    }

    public static void print(String s) {
        if (enabled) {
            System.out.print(s);
        }
    }

}
