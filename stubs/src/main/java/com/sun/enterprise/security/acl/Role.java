// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.acl.Role (absent): a
// security role, known by its name, with a description, which the application server's own Role is.
package com.sun.enterprise.security.acl;

public class Role extends com.sybase.jaguar.management.j2ee.security.Role
{
    public Role(String name)
    {
        super(name);
    }
}
