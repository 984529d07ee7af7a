// Stand-in for the J2EE reference implementation's com.sun.enterprise.security.LoginManager (absent):
// the application client's login to the application server's sign-in service, which is not rebuilt.
// The user is the one running the program (system property user.name); with no server to check a
// password, the user is not authenticated.
package com.sun.enterprise.security;

import com.sun.enterprise.security.auth.AuthenticationInfo;
import com.sun.enterprise.security.auth.Credentials;
import com.sun.enterprise.security.auth.Privilege;

public class LoginManager
{
    public static LoginManager newInstance()
    {
        return new LoginManager();
    }

    public void login()
    {
        AuthenticationInfo user = new AuthenticationInfo(System.getProperty("user.name"), false, new Privilege[0]);
        SecurityContext.setCurrent(new SecurityContext(new Credentials(new AuthenticationInfo[] { user })));
    }
}
