// Stand-in for the servlet container's org.apache.tomcat.core.Context (the served container of this
// name has no class loader per web application): a web application as the container runs it, with
// the class loader of its classes. The container, a host program, is not rebuilt.
package org.apache.tomcat.core;

public class Context
{
    private ClassLoader classLoader;

    public Context(ClassLoader classLoader)
    {
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader()
    {
        return classLoader;
    }
}
