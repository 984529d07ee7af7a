// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.auth.AuthenticationInfo
// (absent): a principal's name, whether it was authenticated, and the groups it belongs to.
package com.sun.enterprise.security.auth;

public class AuthenticationInfo
{
    private String principalName;
    private boolean authenticated;
    private Privilege[] groups;

    public AuthenticationInfo(String principalName, boolean authenticated, Privilege[] groups)
    {
        this.principalName = principalName;
        this.authenticated = authenticated;
        this.groups = groups;
    }

    public String getPrincipalName()
    {
        return principalName;
    }

    public boolean isAuthenticated()
    {
        return authenticated;
    }

    /**
     * The principal's privileges of a kind: its "Groups"; there are no others.
     */
    public Privilege[] getAttribute(String name)
    {
        return "Groups".equals(name) ? groups : new Privilege[0];
    }
}
