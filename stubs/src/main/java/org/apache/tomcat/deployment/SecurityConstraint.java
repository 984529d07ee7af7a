// Stand-in for the servlet container's org.apache.tomcat.deployment.SecurityConstraint (no served package holds it):
// web resources with the roles allowed to them and their transport protection.
package org.apache.tomcat.deployment;

public interface SecurityConstraint
{
    public void addWebResourceCollection(WebResourceCollection collection);

    public void setAuthorizationConstraint(AuthorizationConstraint constraint);

    public void setUserDataConstraint(UserDataConstraint constraint);
    public java.util.Enumeration getWebResourceCollections();
    public AuthorizationConstraint getAuthorizationConstraint();
    public UserDataConstraint getUserDataConstraint();
}
