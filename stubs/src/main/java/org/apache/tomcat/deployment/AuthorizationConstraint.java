// Stand-in for the servlet container's org.apache.tomcat.deployment.AuthorizationConstraint (no served package holds it):
// the roles allowed to the resources of a security constraint.
package org.apache.tomcat.deployment;

public interface AuthorizationConstraint
{
    public void setDescription(String description);

    public void addSecurityRole(SecurityRole role);
    public String getDescription();
    public java.util.Enumeration getSecurityRoles();
}
