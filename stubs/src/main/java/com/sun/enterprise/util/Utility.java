// Stand-in for the J2EE reference implementation's com.sun.enterprise.util.Utility (absent):
// checks the Java version and calls an application's main method.
package com.sun.enterprise.util;

import java.lang.reflect.InvocationTargetException;

public class Utility
{
    /**
     * Stops the program on a Java older than 1.2, which lacks the collections the containers use.
     */
    public static void checkJVMVersion()
    {
        String version = System.getProperty("java.specification.version");
        if (version.startsWith("1.") && version.compareTo("1.2") < 0) {
            System.err.println("Java " + version + " is too old: 1.2 or later is needed");
            System.exit(1);
        }
    }

    public static void invokeApplicationMain(Class mainClass, String[] args)
        throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
        mainClass.getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { args });
    }
}
