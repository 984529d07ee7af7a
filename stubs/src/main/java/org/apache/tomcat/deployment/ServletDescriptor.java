// Stand-in for the servlet container's org.apache.tomcat.deployment.ServletDescriptor (no served package holds it):
// a servlet, by its class.
package org.apache.tomcat.deployment;

public interface ServletDescriptor extends WebComponentDescriptor
{
    public void setClassName(String className);
    public String getClassName();
}
