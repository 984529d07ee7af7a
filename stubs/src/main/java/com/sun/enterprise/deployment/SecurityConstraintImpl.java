// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.SecurityConstraintImpl (absent):
// web resources with the roles allowed to them and their transport protection.
package com.sun.enterprise.deployment;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.tomcat.deployment.AuthorizationConstraint;
import org.apache.tomcat.deployment.SecurityConstraint;
import org.apache.tomcat.deployment.UserDataConstraint;
import org.apache.tomcat.deployment.WebResourceCollection;

public class SecurityConstraintImpl implements SecurityConstraint
{
    private Vector webResourceCollections = new Vector();
    private AuthorizationConstraint authorizationConstraint;
    private UserDataConstraint userDataConstraint;

    public Enumeration getWebResourceCollections()
    {
        return webResourceCollections.elements();
    }

    public void addWebResourceCollection(WebResourceCollection collection)
    {
        webResourceCollections.addElement(collection);
    }

    public AuthorizationConstraint getAuthorizationConstraint()
    {
        return authorizationConstraint;
    }

    public void setAuthorizationConstraint(AuthorizationConstraint constraint)
    {
        authorizationConstraint = constraint;
    }

    public UserDataConstraint getUserDataConstraint()
    {
        return userDataConstraint;
    }

    public void setUserDataConstraint(UserDataConstraint constraint)
    {
        userDataConstraint = constraint;
    }

    public String toString()
    {
        return "SecurityConstraint " + webResourceCollections + " " + authorizationConstraint + " " + userDataConstraint;
    }
}
