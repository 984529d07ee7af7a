// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.auth.Credentials
// (absent): what is known of a user from each way it was identified.
package com.sun.enterprise.security.auth;

public class Credentials
{
    private AuthenticationInfo[] authenticationInfo;

    public Credentials(AuthenticationInfo[] authenticationInfo)
    {
        this.authenticationInfo = authenticationInfo;
    }

    public AuthenticationInfo[] getAuthenticationInfo()
    {
        return authenticationInfo;
    }
}
