// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.AuthorizationConstraintImpl (absent):
// the roles allowed to the resources of a security constraint.
package com.sun.enterprise.deployment;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.tomcat.deployment.AuthorizationConstraint;
import org.apache.tomcat.deployment.SecurityRole;

public class AuthorizationConstraintImpl extends Descriptor implements AuthorizationConstraint
{
    private Vector securityRoles = new Vector();

    public Enumeration getSecurityRoles()
    {
        return securityRoles.elements();
    }

    public void addSecurityRole(SecurityRole role)
    {
        securityRoles.addElement(role);
    }

    public String toString()
    {
        return "AuthorizationConstraint " + securityRoles;
    }
}
