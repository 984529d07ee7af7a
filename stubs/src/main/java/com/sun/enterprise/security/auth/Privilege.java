// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.auth.Privilege
// (absent): a named privilege of a principal, such as a group it belongs to.
package com.sun.enterprise.security.auth;

public class Privilege
{
    private String name;

    public Privilege(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
