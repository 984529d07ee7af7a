// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.UserDataConstraintImpl (absent):
// the transport protection (NONE, INTEGRAL or CONFIDENTIAL) of a security constraint's resources; the application server's own class does the work.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.UserDataConstraint;

public class UserDataConstraintImpl extends com.sybase.jaguar.management.j2ee.security.UserDataConstraintImpl
    implements UserDataConstraint
{
}
