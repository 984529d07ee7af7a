// Stand-in for the JSP compiler's JDK compatibility helper (org.apache.tomcat.util.compat.Jdk11Compat), which the served tomcat-util 3.3.2 jar lacks.
package org.apache.tomcat.util.compat;

/**
 * Sets the current thread's context class loader.
 */
public class Jdk11Compat {

    private static final Jdk11Compat compat = new Jdk11Compat();

    public static Jdk11Compat getJdkCompat() {
        return compat;
    }

    public void setContextClassLoader(ClassLoader loader) {
        Thread.currentThread().setContextClassLoader(loader);
    }
}
