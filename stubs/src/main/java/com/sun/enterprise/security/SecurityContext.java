// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.SecurityContext
// (absent): the credentials of the user a thread (and the threads it starts) runs for.
package com.sun.enterprise.security;

import com.sun.enterprise.security.auth.Credentials;

public class SecurityContext
{
    private static InheritableThreadLocal current = new InheritableThreadLocal();

    private Credentials credentials;

    public SecurityContext(Credentials credentials)
    {
        this.credentials = credentials;
    }

    /**
     * The context of this thread, null when nobody logged in.
     */
    public static SecurityContext getCurrent()
    {
        return (SecurityContext) current.get();
    }

    public static void setCurrent(SecurityContext context)
    {
        current.set(context);
    }

    public Credentials getCredentials()
    {
        return credentials;
    }
}
