// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.acl.Group (absent):
// a group of users, known by its name, that a role can be given to.
package com.sun.enterprise.security.acl;

import com.sun.enterprise.security.PrincipalImpl;

public class Group extends PrincipalImpl
{
    public Group(String name)
    {
        super(name);
    }
}
