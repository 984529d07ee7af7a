// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.SecurityRoleDescriptor (absent):
// a security role of a web application, known by its name.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.SecurityRole;

public class SecurityRoleDescriptor extends Descriptor implements SecurityRole
{
    public SecurityRoleDescriptor()
    {
    }

    public SecurityRoleDescriptor(String name, String description)
    {
        super(name, description);
    }

    public SecurityRoleDescriptor(com.sun.enterprise.security.acl.Role role)
    {
        super(role.getName(), role.getDescription());
    }

    public boolean equals(Object other)
    {
        return other instanceof SecurityRoleDescriptor && getName().equals(((SecurityRoleDescriptor) other).getName());
    }

    public int hashCode()
    {
        return getName().hashCode();
    }

    public String toString()
    {
        return "SecurityRole " + getName();
    }
}
