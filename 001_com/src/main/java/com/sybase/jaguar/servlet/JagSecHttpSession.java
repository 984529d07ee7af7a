/*
 * Extends JagHttpSession with the user name and password bytes given at creation. It exposes them
 * to security code and turns the name into a principal.
 */
package com.sybase.jaguar.servlet;

import CtsSecurity.X509Certificate;

import com.sybase.jaguar.security.PrincipalImpl;

import java.security.Principal;

public class JagSecHttpSession extends JagHttpSession
{
    protected byte[] _username;
    protected byte[] _password;

    protected JagSecHttpSession(JagHttpSessionContext ctx,
		String id,
		int authType,
		byte[] username,
		byte[] password,
		X509Certificate cert)
    {
        super(ctx, id, authType);
	_username = username;
	_password = password;
    }

    /**
        Return a session principal.
     **/
    Principal getPrincipal()
    {
        // Returns null when no user name was stored; otherwise the bytes become a String in the
        // platform default charset.
        PrincipalImpl principal = null;

        if (_username != null)
        {
            String username = new String(_username);
            principal = new PrincipalImpl(username);
        }

        return principal;
    }

    protected byte[] getUserName() {
	return _username;
    }
    protected byte[] getPassword() {
	return _password;
    }
}
