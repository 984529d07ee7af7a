// Stand-in for the servlet container's org.apache.tomcat.deployment.ErrorPageDescriptor (no served package holds it):
// the page shown for an HTTP error code or an exception type.
package org.apache.tomcat.deployment;

public interface ErrorPageDescriptor
{
    public int getErrorCode();
    public String getExceptionType();
    public String getLocation();
}
