// Stand-in for the servlet container's org.apache.tomcat.deployment.WebDescriptor (no served package holds it):
// what every part of a web application's descriptor has, a name and a description.
package org.apache.tomcat.deployment;

public interface WebDescriptor
{
    public String getName();
    public String getDescription();
}
