package com.sybase.jaguar.management.jagtool;

/**
 * Internal class used to perform assertions.
 */
public class Assert {
    /** Global assertion switch; not consulted by this class. */
    public static boolean ENABLED = true;

    /**
     * Static-only utility, so instances are never created.
     */
    private Assert() { }

    /**
     * Asserts that the condition is true; if the condition is false, then
     * throws an AssertException of the form
     * "Assertion failed in <i>className</i>".
     *
     * @param object an <i>Object</i>, usually <i>this</i>, the class name of which is used as part of the exception message if the assertion fails
     * @param condition a <i>Boolean</i> condition to assert for
     *
     * @exception AssertException if the condition is false
     */
    public static void assert_(Object object, boolean condition) {
        assert__2(object, condition, null);
    }

    /**
     * Asserts that the condition is true; if the condition is false, then
     * throws an AssertException of the form
     * "Assertion failed in <i>className</i>: <i>msg</i>".
     *
     * @param object an <i>Object</i>, usually <i>this</i>, the class name of which is used as part of the exception message if the assertion fails
     * @param condition a <i>Boolean</i> condition to assert for
     * @param msg a <i>String</i> to be used as part of the exception message if the assertion fails
     *
     * @exception AssertException if the condition is false
     */
    public static void assert__2(Object object, boolean condition, String msg) {
        // The message is "Assertion failed", plus " in <class>" when object is non-null, plus ":
        // <msg>" when msg is non-null. For example, assert__2(this, false, "x") inside a.B gives
        // "Assertion failed in a.B: x".
        if (condition == false) {
            StringBuffer buf = new StringBuffer("Assertion failed");
            if (className(object).length() > 0)
                buf.append(" in ").append(className(object));
            if (msg != null)
                buf.append(": ").append(msg);
            // The exception is unchecked, so callers need not declare it. ENABLED is not read
            // here, so a false condition always throws.
            throw new AssertException(buf.toString());
        }
    }

    /**
     * Internal method.
     */
    private static String className(Object object) {
        // A null object gives an empty name, which drops the " in " part of the message.
        return (object != null) ? object.getClass().getName() : "";
    }

    /**
     * Internal class extends RuntimeException.
     */
    static class AssertException extends RuntimeException {
        AssertException(String msg) {
            super(msg);
        }
    }
}
