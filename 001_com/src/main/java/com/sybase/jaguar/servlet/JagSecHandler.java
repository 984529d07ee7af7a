package com.sybase.jaguar.servlet;

import CtsSecurity.SSLSessionInfo;

import java.io.IOException;

import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

abstract class JagSecHandler
{
    SSLSessionInfo _sslSi;

    /**
     * Returns true only when the request is already authenticated. With an S session under BASIC
     * (1) or FORM (3), the stored credentials are re-sent to the ORB on every request. Without a
     * session, only MUTUAL (4) with status bit 2 set counts. Every other case returns false.
     */
    protected boolean initialize(HttpServletRequest req, HttpServletResponse resp)
    {
        JaguarRequest jr = (JaguarRequest) req;

        JagSecHttpSession secSession = jr.getSecuritySession();

        boolean authRet = false;

        int authenticationType = jr._ctx.getAuthMethod();

	if (secSession != null) {

            // If we are here, then we have an S-Session and
            // may have already gone through the authenticate.

            // Because we are info stateless, for every request we
            // must see if we need to do a JAGAuthenticate

            // Authenticate for BASIC (1) and FORM (3)
	    if ((authenticationType == 1) || (authenticationType == 3)) {

		byte[] username = secSession.getUserName();
		byte[] password = secSession.getPassword();

		// A username that is empty or starts with a zero byte counts as absent: no authentication
		// is attempted and authRet stays false.
		if ((username != null) && (username.length > 0) && (username[0] != 0)) {
                    // A missing password is sent as an empty array with length 0.
                    if (password == null)
                        password = new byte[0];
	
                    // Authenticate to the ORB.
                    authRet = jr.authenticate(
                        username,
                        username.length,
                        password,
                        password.length);
                }
            }

            if (jr._ctx._secTrace)
    	    jr._ctx.log("initialize: located S session: " + secSession.toString() + ", authentication scheme: " + Constants.authMethodToString(authenticationType) + ", result: " + authRet);
        }
        else
        // If we have no S Session, then we will assume authRet = true if
        // mutual authentication (4) is going on and the transport
        // connection identified the client (status bit 2).
        if (authenticationType == 4) {
            if ((JaguarRequest.getCtsSecuritySessionInfo().getAuthenticationStatus() & 2) == 2)
                authRet = true;

            if (jr._ctx._secTrace)
            jr._ctx.log("initialize: authentication scheme: " +
                Constants.authMethodToString(authenticationType) + ", result: " + authRet);
        } else {
            if (jr._ctx._secTrace)
    	    jr._ctx.log("initialize: no S session found");
        }

        return authRet;
    }

    /**
     * Returns null both when the request is already authenticated and when it is not protected, so
     * callers must handle null. An unknown method raises UnavailableException only for protected
     * requests.
     */
    protected JagHttpAuthenticator getAuthenticator(HttpServletRequest req, HttpServletResponse resp)
        throws UnavailableException
    {
        JagHttpAuthenticator authenticator = null;

        // If the user was already authenticated, then we must
        // have already installed the authenticator and checked
        // permissions. If it still fails, then its not our fault.

        if (initialize(req, resp))
            return null;

        // The following determines if the request is for a protected
        // resource.
        boolean isProtected = false;

        JaguarRequest jr = (JaguarRequest)req;

        // Has this request already been located to a protected
        // resource? if so, then this request is protected. If not,
        // then we must still look it up to determine if it is
        // protected.

        ProtectedResource resource = jr.getProtectedResource();

        SecurityConstraint sc = null;

        if (resource != null) sc = resource.getSecurityConstraint();

        // If there is a SecurityConstraint.
        if ((sc != null) && // If there is a SecurityConstraint and
            (sc.getRoles() != null)) // if there are roles defined.
            isProtected = true;

        // Grab the authentication method.
        JagServletContext ctx = jr._ctx;

        int method = ctx.getAuthMethod();
        String realmName = ctx.getRealmName();

        // Authentication methods:
        //
        // 1	BASIC
        // 3	FORM
        // 4	MUTUAL
        //
        // All others are invalid.

        // if using FORM authentication, a POST (4) to the form check
        // URL is treated as a protected request.
        if (!isProtected) {
            if (ctx._secTrace)
            ctx.log("isProtectedResource: " + isProtected + ", authMethod: " + method + ", jr.ic: " + jr._incomingPath);

            // Under FORM, a request with method id 4 to a path ending in j_security_check is the
            // login submission, so it must get an authenticator even though it maps to no
            // constraint.
            if ((method == 3) &&
                  (jr.getMethodId() == 4) &&
                  (jr._incomingPath.endsWith("j_security_check")))
                isProtected = true;
        }

        if(isProtected)
            {
            if (method == 1) {
                authenticator = new JagBasicAuthentication(req, resp);
                if (realmName != null)
                    authenticator.setRealm(realmName);
            } else if (method == 3) {
                String formLoginPage = ctx.getFormLoginPage();
                String errorPage = ctx.getFormErrorPage();
                authenticator =
                    new com.sybase.jaguar.servlet.JagFormAuthentication(
                        req,
                        resp,
                        realmName,
                        formLoginPage,
                        errorPage);
            } else if (method == 4) {
                authenticator = new com.sybase.jaguar.servlet.JagMutualAuthentication(req, resp);
            } else

                throw new UnavailableException("Unknown authentication method:" + method, 3600);
        }

        return authenticator;
    }

    public int authenticate(HttpServletRequest req, HttpServletResponse resp)
        throws IOException, UnavailableException
    {
        // Always reports 1 here.
        return 1;
    }
}
