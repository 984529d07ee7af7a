// Stand-in for the servlet container's org.apache.tomcat.deployment.SecurityRoleImpl (no served package holds it):
// a security role with its name, description and icons, as the reference implementation's descriptor keeps them.
package org.apache.tomcat.deployment;

public class SecurityRoleImpl extends com.sun.enterprise.deployment.SecurityRoleDescriptor
{
}
