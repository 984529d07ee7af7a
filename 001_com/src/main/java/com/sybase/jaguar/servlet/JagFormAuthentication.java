/*
 * Carries out form-based login for one request. The constructor sorts the request into one of
 * three kinds: a credential POST to the security action, a plain GET of the login or error page,
 * or anything else. init() makes sure the request came in on the same listener as the login page.
 * It also sends a visitor who has not logged in to the login page, after saving the requested URL
 * in the HTTP session. authenticate() checks the posted credentials, creates a security session
 * and redirects back to the saved URL. sendError() redirects to the error page unless init has
 * already sent a redirect, so the flags set by the constructor and init steer the later calls.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;

/**
 * Form Based Authentication
 */

class JagFormAuthentication extends JagHttpAuthenticator
{
    /**
     * Names a login form must use: the path suffix it posts to and the two request parameters read
     * by _auth.
     */
    private static final String    SECURITY_ACTION = "j_security_check";
    private static final String    PARAMETER_USER = "j_username";
    private static final String    PARAMETER_PASSWORD = "j_password";
    /**
     * HTTP session attribute holding the URL to return to after login; init sets it and cleanup
     * removes it.
     */
    private static final String    ORIGINAL_URL = "com.sybase.jaguar.servlet.ORIGINAL_URL";
    private static final String    LOGIN_URL = "com.sybase.jaguar.servlet.LOGIN_URL";

    /**
     * These defaults are always replaced by the constructor's arguments.
     */
    private String                 _loginPage      = "login.html";
    private String                 _errorPage      = "loginError.html";
    private String                 _original_url;
    private String                 _current_url;
    private String                 _login_url;
    /**
     * True only for a POST (method id 4) whose path ends with the security action; _auth then
     * reads and checks the credentials.
     */
    private boolean                _processAuthData = false;
    private String                 _realm;
    /**
     * True for a GET of the login or error page; _auth then returns 3 without checking anything.
     */
    private boolean                _skipAuth      = false;
    private String                 _thisUrl;
    /**
     * Set when init has already sent a redirect, so that the following sendError does not send a
     * second one.
     */
    private boolean                _redirecting = false;

    public JagFormAuthentication(
        HttpServletRequest request, 
        HttpServletResponse response,
        String realm,
        String loginPage, 
        String errorPage)
    {
        super(request, response);
        _realm = realm;
        _loginPage = loginPage;
        _errorPage = errorPage;
        JaguarRequest jreq = (JaguarRequest) request;
        String incomingPath = jreq._incomingPath;
        int methodId = jreq.getMethodId();

        // method id 4 is a POST, method id 1 is a GET
        if ( incomingPath.endsWith(SECURITY_ACTION) && 
            methodId == 4) 
        {
                _processAuthData = true;
        }
        else if  (_loginPage.endsWith(incomingPath) &&
                  methodId == 1) 
        {
                _skipAuth = true; 
        }
        else if  (_errorPage.endsWith(incomingPath) &&
                  methodId == 1) 
        {
                _skipAuth = true; 
        }    
        if (jreq._ctx._secTrace) 
        {
            jreq._ctx.log( "formAuth: incoming url: " + incomingPath 
                + " Http methodId: " + methodId + ",skipAuth: " + _skipAuth 
                + " process auth data: " + _processAuthData);
            jreq._ctx.log("formAuth: form login page: " + _loginPage + 
                " form error page: " + _errorPage);
        }
    }

    public void setErrorPage(String errorPage) 
    {
        _errorPage = errorPage;
    }

    public String getErrorPage() 
    {
        return _errorPage;
    }

    public void setLoginPage(String loginPage) 
    {
        _loginPage = loginPage;
    }

    public String getLoginPage() 
    {
        return _loginPage;
    }

    public void init() throws IOException
    {
        HttpServletRequest request = getRequest();
        HttpServletResponse response = getResponse();
        JaguarRequest jreq = (JaguarRequest) request;
        // Full URL rebuilt from scheme, host, port and path, without the query string.
        String current_url = HttpUtils.getRequestURL(request).toString();
        String contextPath = ((JaguarRequest)request)._ctx.getContextPath();
        // The context path is the point where each URL is split into a host part and an
        // application path.
        int ctxPathIndex = getLoginPage().indexOf(contextPath);
        if (ctxPathIndex == -1 ) 
        {
            throw new IOException("context path not found in login page");
        }
        /* Verify if listener IP in login page is the same as the 
           current request. If not, then redirect.
        */
        if (!JagTransportEnforcer.isListenerEquivalent(getLoginPage(), jreq) ) 
        {
            /* redirect to listener IP
            */
            StringBuffer url = new StringBuffer( 
            getLoginPage().substring(0, ctxPathIndex) );
            url.append(contextPath);
            int ctxPathIndex2 = current_url.indexOf(contextPath);
            if (ctxPathIndex2 == -1 ) 
            {
                throw new IOException("context path not found in IP");
            }
            url.append(current_url.substring(ctxPathIndex2+contextPath.length()));
            if (jreq._ctx._secTrace) 
            {
                jreq._ctx.log("formAuth: Redirecting: " 
                    + current_url + " to: " + url.toString());
            }
            _redirecting = true;
            response.sendRedirect(url.toString());
            // The empty exception makes the caller treat init as failed; because _redirecting is
            // set, the sendError it then calls does nothing.
            throw new IOException("");
        }
        // Creates the HTTP session if needed, so the original URL can be kept across the trip to
        // the login page.
        HttpSession session = request.getSession(true);
        /* Set a http session timeout if it is 0 .
        */
        if (session.getMaxInactiveInterval() == 0) 
        {
            // If the session is a JagHttpSession, a zero interval would make timedOut report it
            // expired as soon as any time passes, which would lose the saved URL before the form
            // is posted.
            jreq._ctx.log("formAuth: HttpSession timeout changed from 0 to 300 seconds.");
            session.setMaxInactiveInterval(300);
        }
        // A saved URL means an earlier request already started the login flow, so init returns
        // normally and authenticate runs.
        _original_url = (String)session.getAttribute(ORIGINAL_URL);
        if (_original_url == null && _skipAuth) 
        {
            // The login or error page was asked for directly: after the login, the user goes to
            // the application's root.
            session.setAttribute(ORIGINAL_URL, contextPath + "/");
        }
        else if (_original_url == null) 
        {
            /* User is trying to access an application without logging in yet.
               Redirect to the login page. Save the original url in the httpSession
               so that upon authentication the user can be redirected back to it.
            */
            /* Both urls must contain the context path.
            */
            int ctxPathIndex1 = current_url.indexOf(contextPath);
            int ctxPathIndex2 = getLoginPage().indexOf(contextPath);
            if (ctxPathIndex1 == -1 || ctxPathIndex2 == -1 ) 
            {
                throw new IOException("context path not found in IP");
            }
            // build the login page url with the corrected protocol/hostname/port#
            StringBuffer url = new StringBuffer( current_url.substring(0, 
                               ctxPathIndex1+contextPath.length() ) );
            url.append(getLoginPage().substring(
                ctxPathIndex2+contextPath.length()) );
            // encodeUrl may add the session id when cookies are not in use, so the login page's
            // request finds the same HTTP session.
            _login_url = response.encodeUrl(url.toString());
            _current_url = current_url;
            /** Store the current url in the http session.
             */
            _original_url = _current_url;
            // Saved so that _auth can redirect back here once the credentials are accepted.
            session.setAttribute(ORIGINAL_URL, _original_url);
            response.sendRedirect( _login_url );
            _redirecting = true;
            if (jreq._ctx._secTrace) 
            {
                jreq._ctx.log( "formAuth: Redirecting to login page: " 
                   + _login_url + ". original url: " + _original_url);
             }
             // Same as the listener redirect above: init ends by throwing, and sendError is
             // skipped.
             throw new IOException("");   
        }
    }
 
    public void sendError() throws IOException 
    {
        if (_redirecting) 
        {
            // The flag is cleared, so a later sendError on the same object would redirect again.
            _redirecting = false;
            return;
        }
        JaguarRequest jreq = (JaguarRequest) getRequest();
        String contextPath = jreq._ctx.getContextPath();
        int ctxPathIndex = _errorPage.indexOf(contextPath);
        _errorPage = _errorPage.substring(ctxPathIndex);
        if (jreq._ctx._secTrace) 
        {
            jreq._ctx.log("formAuth: sendRedirect to error page:" + _errorPage);
        }
        getResponse().sendRedirect(_errorPage);
    }

    public int authenticate() throws IOException 
    {
        int result = 2;

        result = _auth();
        return result;
    }
            
    /**
     * Returns 3 for login or error page requests. After a credential post it returns 4 (with a
     * redirect) when the security session is created, and 2 when authentication fails or no
     * session is created. For other requests it returns 1 if a security session already exists,
     * otherwise 2.
     */
    private int _auth() throws IOException 
    {
        int result = 2;
        JagSecHttpSession newSession;
        JaguarRequest jreq = (JaguarRequest) getRequest();
        if (jreq._ctx._secTrace) 
        {
            jreq._ctx.log("formAuth: _skipAuth: " + _skipAuth);
        }
        if (_skipAuth) 
        {
            return 3;
        }
        String user =  "";
        String password = "";
        jreq  = (JaguarRequest) getRequest();
        // Read before the branch but used only in the branch that does not process credentials.
        JagSecHttpSession session = jreq.getSecuritySession();
        if (_processAuthData) 
        {
            user = jreq.getParameter( PARAMETER_USER);
            password = jreq.getParameter( PARAMETER_PASSWORD);
            if (authenticate(user, password) ) 
            {
                /* Create a new security session for the authenticated user.
                */
                result = 1;
                // The security session is built from the user and password bytes in the platform
                // default charset, with the server's authentication timeout.
                newSession = ServletEngine.getJagSecHttpContext().createSecuritySession(
                             ServletEngine.getAuthenticationTimeout(),
                             user.getBytes(),
                             password.getBytes(),
                             null);
                jreq.setSecuritySession(newSession);
                /*  Remove the saved original url from the http session.
                */
                cleanup();
                if (newSession == null) 
                {
                    result = 2;
                }
                else 
                {
                    if (jreq._ctx._secTrace) 
                    { 
                        jreq._ctx.log( 
                        "formAuth: created NewSec Session: "+newSession.toString() 
                        + " redirecting to original url: " + _original_url);
                    }
                    HttpServletResponse httpres = getResponse();
                    result = 4;
                    String s = httpres.encodeUrl(_original_url);
                    httpres.sendRedirect(s);
                }
            }
            else 
            {
                result = 2;
            }
        }
        else 
        {
            if (jreq._ctx._secTrace) 
            {
                String data = (session != null)?  session.toString(): "null";
                jreq._ctx.log("formAuth: Already have cred: " + data);
            }
            if (session != null) result = 1;
        }
        return result;
    }

    private void cleanup() 
    {
        // Passing false means no session is created just to be cleaned.
        HttpSession session = getRequest().getSession(false);
        if (session == null) return;
        Object obj = session.getAttribute(ORIGINAL_URL);
        /* Remove ORIGINAL_URL from the session.
        */
        if ( obj != null) 
        {
            session.removeAttribute(ORIGINAL_URL);
        }
    }
}
