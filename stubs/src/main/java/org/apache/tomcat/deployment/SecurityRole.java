// Stand-in for the servlet container's org.apache.tomcat.deployment.SecurityRole (no served package holds it):
// a security role of a web application.
package org.apache.tomcat.deployment;

public interface SecurityRole extends WebDescriptor
{
}
