// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.ServletDescriptorImpl (absent):
// a servlet of a web application, by its class.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.ServletDescriptor;

public class ServletDescriptorImpl extends WebComponentDescriptorImpl implements ServletDescriptor
{
    private String className;

    public String getClassName()
    {
        return className;
    }

    public void setClassName(String className)
    {
        this.className = className;
        changed();
    }

    public String toString()
    {
        return "Servlet " + className + " " + super.toString();
    }
}
