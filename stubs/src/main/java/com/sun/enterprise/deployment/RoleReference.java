// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.RoleReference
// (absent): a role name a component uses (the name), linked to a role of the bundle (the value).
package com.sun.enterprise.deployment;

public class RoleReference extends EnvironmentProperty
{
    public RoleReference()
    {
    }

    public RoleReference(String roleName, String description)
    {
        super(roleName, "", description);
    }

    public String getRolename()
    {
        return getName();
    }

    public void setRolename(String roleName)
    {
        setName(roleName);
    }

    /**
     * The role of the bundle the name is linked to (the value).
     */
    public org.apache.tomcat.deployment.WebDescriptor getSecurityRoleLink()
    {
        return new SecurityRoleDescriptor(getValue(), "");
    }

    public void setSecurityRoleLink(org.apache.tomcat.deployment.WebDescriptor role)
    {
        setValue(role.getName());
    }
}
