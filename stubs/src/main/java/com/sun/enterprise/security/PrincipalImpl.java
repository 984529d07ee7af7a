// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.PrincipalImpl (absent):
// a principal known by its name, which the application server's own PrincipalImpl is.
package com.sun.enterprise.security;

public class PrincipalImpl extends com.sybase.jaguar.security.PrincipalImpl
{
    public PrincipalImpl(String name)
    {
        super(name);
    }
}
