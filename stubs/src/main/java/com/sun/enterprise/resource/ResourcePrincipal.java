// Stand-in for the J2EE reference implementation's com.sun.enterprise.resource.ResourcePrincipal
// (absent): the user name and password a resource is opened with.
package com.sun.enterprise.resource;

import com.sun.enterprise.security.PrincipalImpl;

public class ResourcePrincipal extends PrincipalImpl
{
    private String password;

    public ResourcePrincipal(String name, String password)
    {
        super(name);
        this.password = password;
    }

    public String getPassword()
    {
        return password;
    }
}
