/*
 * Decides whether a request for a protected web resource came over a transport that meets its
 * user-data constraint, and redirects it to a listener that does if not. Constructing the first
 * instance loads five listener tables from the server, indexed by the transport constants, and
 * logs what is available; the static methods read those tables. service checks the request.
 * redirectTo picks a table for the constraint and joins a listener URL to a path.
 * equivalentListener chooses the listener matching the request's scheme, host and port, otherwise
 * the first one, marked with a leading "*" when a request was given.
 */
package com.sybase.jaguar.servlet;

import CtsSecurity.InvalidPropertyException;
import CtsSecurity.SSLNotEnabledError;
import CtsSecurity.SSLSessionInfoOperations;

import java.io.IOException;

import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JagTransportEnforcer
 *
 */

public class JagTransportEnforcer
{
    private final static String DEFAULT = "*";
    private final static int  HTTP_PORT    = 0;         // HTTP is non-secure
    private final static int  HTTPS_INTG   = 1;         // HTTPS with integrity
    private final static int  HTTPS_INTG_MA= 2;         // HTTPS with integrity and mutual authentication
    private final static int  HTTPS_CONF   = 3;         // HTTPS with confidentiality
    private final static int  HTTPS_CONF_MA= 4;         // HTTPS with confidentiality and mutual authentication
    private static String[][] _listeners;               // Transport info for each listener type and each listener within each type.

    /**
     * The flag is set before init runs, so init runs at most once per class even if it fails.
     * Unless init is called directly, static methods used before any construction find _listeners
     * null.
     */
    protected JagTransportEnforcer()
    {
        //
        // Only init the first time.
        //
        if (!_initialized) {
            synchronized(_initialized) {
                if (!_initialized)
                {
                    _initialized = Boolean.TRUE;
                    init();
                }
            }
        }
    }

    private static Boolean _initialized = new Boolean(false);

    protected static void init()
    {
        // Five rows, one per transport constant from HTTP_PORT (0) to HTTPS_CONF_MA (4).
        _listeners = new String[5][];
        for (int i = 0; i < 5; i++)
        {
            _listeners[i] = JaguarServer.getJagHttpListeners(i);
            // A table whose only entry is the empty string is replaced by an empty table.
            if((_listeners[i] != null) && (_listeners[i].length == 1) && (_listeners[i][0].equals("")))
                _listeners[i] = new String[0];
        }

        // Builds one log message with a line per transport, listing its listeners tab-indented, or
        // a line saying none is available when the row is null or empty.
        StringBuffer sb = new StringBuffer(500);

        //HTTP
        if(_listeners[0] != null && _listeners[0].length > 0)
        {
            sb.append("HTTP Listener(s) for web applications:");
            for(int i = 0; i < _listeners[0].length; i++)
            {
                sb.append("\n\t").append(_listeners[0][i]);
            }
        }
        else
            sb.append("No HTTP Listener available for web applications");

        sb.append("\n");

        //HTTPS integrity
        if(_listeners[1] != null && _listeners[1].length > 0)
        {
            sb.append("HTTPS Listener(s) supporting integrity for web applications:");
            for(int i = 0; i < _listeners[1].length; i++)
            {
                sb.append("\n\t").append(_listeners[1][i]);
            }
        }
        else
            sb.append("No HTTPS listener available supporting integrity for web applications.");

        sb.append("\n");

        //HTTPS_MA integrity
        if(_listeners[2] != null && _listeners[2].length > 0)
        {
            sb.append("HTTPS Listener(s) supporting integrity with mutual authentication for web applications:");
            for(int i = 0; i < _listeners[2].length; i++)
            {
                sb.append("\n\t").append(_listeners[2][i]);
            }
        }
        else
            sb.append("No HTTPS listener available supports integrity with mutual authentication for web applications.");

        sb.append("\n");

        //HTTPS confidentiality
        if(_listeners[3] != null && _listeners[3].length > 0)
        {
            sb.append("HTTPS Listener(s) supporting confidentiality for web applications:");
            for(int i = 0; i < _listeners[3].length; i++)
            {
                sb.append("\n\t").append(_listeners[3][i]);
            }
        }
        else
            sb.append("No HTTPS listener available supporting confidentiality for web applications.");

        sb.append("\n");

        //HTTPS_MA confidentiality
        if(_listeners[4] != null && _listeners[4].length > 0)
        {
            sb.append("HTTPS Listener(s) supporting confidentiality with mutual authentication for web applications:");
            for(int i = 0; i < _listeners[4].length; i++)
            {
                sb.append("\n\t").append(_listeners[4][i]);
            }
        }
        else
            sb.append("No HTTPS listener available supporting confidentiality with mutual authentication for web applications.");

        sb.append("\n");

        sb.append("If desired listener unavailable, refer to server log file. If required, configure listener using Jaguar Manager.");

        com.sybase.jaguar.servlet.ServletEngine.logMessage(null, sb.toString(), null);

    } //JagTransportEnforcer.init

    /**
     * Passes no request, so equivalentListener returns the first listener of the chosen table
     * without the "*" marker.
     */
    protected static String redirectTo(ProtectedResource protectedResource,
                                       JagServletContext jagServletContext, String loginPage, boolean mutual_ssl) throws UnavailableException
    {
        return redirectTo(protectedResource, jagServletContext, loginPage, mutual_ssl, null);
    }

    protected static String redirectTo(ProtectedResource protectedResource,
                                       JagServletContext jagServletContext, String loginPage, boolean mutual_ssl, JaguarRequest jaguarRequest)
            throws UnavailableException
    {
        SecurityConstraint securityConstraint = null;
        WebResource webResource      = null;
        String redirectTo            = null;

        if (null != protectedResource)
        {
            securityConstraint = protectedResource.getSecurityConstraint();
            webResource = protectedResource.getWebResource();
        }

        if (null == protectedResource || null == securityConstraint || null == webResource)
        {
            // No constraint applies: map to plain HTTP behavior.
            redirectTo = equivalentListener(_listeners[HTTP_PORT], jaguarRequest, "http"); // defaults to first http; never null
            // Strips the fallback marker that equivalentListener adds when no listener matched the
            // request, leaving the first listener URL.
            if (redirectTo != null && redirectTo.startsWith(DEFAULT))
            {
                redirectTo = redirectTo.substring(1);
            }
            if (null != redirectTo)                    // Should always be true
                redirectTo += loginPage;
            else
                redirectTo = loginPage;

            if (jagServletContext._secTrace) jagServletContext.log("redirectTo (1): " + loginPage + " result: " + redirectTo);
            return redirectTo;
        }

        int userDataConstraint = securityConstraint.getUserDataConstraint();
        // Offset added to the HTTPS row index, set to 1 when mutual_ssl is true and the auth
        // method is 4. With 1, HTTPS_INTG (1) becomes HTTPS_INTG_MA (2), and HTTPS_CONF (3)
        // becomes HTTPS_CONF_MA (4).
        int pr_table_index = 0;

        if (userDataConstraint == 1)
        {
            redirectTo = equivalentListener(_listeners[HTTP_PORT], jaguarRequest, "http"); // defaults to first http; never null
            if (redirectTo != null && redirectTo.startsWith(DEFAULT))
                redirectTo = redirectTo.substring(1);
            if (null != redirectTo)
                redirectTo += loginPage;
            else
                redirectTo = loginPage;

            if (jagServletContext._secTrace) jagServletContext.log("redirectTo (2): " + loginPage + " result: " + redirectTo);
            return redirectTo;
        }
        else
        {
            // Use the mutual-authentication listener table for client-certificate authentication
            if (mutual_ssl && jagServletContext.getAuthMethod() == 4)
                pr_table_index = 1;
        }

        // Constraint 2 takes an integrity row and constraint 3 a confidentiality row.
        if (userDataConstraint == 2)
        {
            redirectTo = equivalentListener(_listeners[HTTPS_INTG+pr_table_index], jaguarRequest, "https");
        }
        else if(userDataConstraint == 3)
        {
            redirectTo = equivalentListener(_listeners[HTTPS_CONF+pr_table_index], jaguarRequest, "https");
        }

        if (redirectTo != null && redirectTo.startsWith(DEFAULT))
            redirectTo = redirectTo.substring(1);
        if (null != redirectTo)
            redirectTo += loginPage;
        else
            redirectTo = loginPage;

        if (jagServletContext._secTrace) jagServletContext.log("redirectTo (3): " + loginPage + " result: " + redirectTo);
        return redirectTo;
    }

    /**
     * Maps constraint value 2 to the first integrity listener with mutual authentication and 3 to
     * the first confidentiality one. Any other value, or a null or empty row, throws
     * UnavailableException.
     */
    protected static String getMutualAuthListener(int i) throws UnavailableException
    {
        if(i == 2 && _listeners[HTTPS_INTG_MA] != null && _listeners[HTTPS_INTG_MA].length > 0)
                return _listeners[HTTPS_INTG_MA][0];
        else
            if(i == 3 && _listeners[HTTPS_CONF_MA] != null && _listeners[HTTPS_CONF_MA].length > 0)
                return _listeners[HTTPS_CONF_MA][0];

        throw new UnavailableException(null, "Suitable HTTPS listener supporting mutual authentication not found to service request");
    }

    /**
     * Returns true when the request may go on, and false once a redirect has been sent. Requests
     * with no resource, constraint or web resource pass, and so do constraint values other than 1,
     * 2 and 3.
     */
    protected static boolean service (HttpServletRequest request,
                                      HttpServletResponse response) throws IOException, UnavailableException
    {
        // The casts assume the container's JaguarRequest and JaguarResponse types; other
        // implementations fail with ClassCastException.
        JaguarRequest jagRequest = (JaguarRequest)request;
        ProtectedResource protectedResource = jagRequest.getProtectedResource();
        JagServletContext jagServletContext = jagRequest._ctx;
        boolean trace = jagServletContext._secTrace;

        if (null == protectedResource)
        {
            if (trace) jagServletContext.log("JagTE:service: null PR. ok");
            return true;        // There is no resource, so we have no problem...
        }

        SecurityConstraint securityConstraint = protectedResource.getSecurityConstraint();
        WebResource webResource = protectedResource.getWebResource();

        if (null == securityConstraint || null == webResource )
        {
            if (trace) jagServletContext.log("JagTE:service: null SC or WR. ok");
            return true;
        }

        boolean redirect = false;
        int userDataConstraint = securityConstraint.getUserDataConstraint();
        String scheme = request.getScheme();

        // Constraint 1 wants plain HTTP, so any other scheme, or none, is redirected to an HTTP
        // listener.
        if (userDataConstraint == 1)
        {
            if (scheme != null)
            {
                if (!scheme.equalsIgnoreCase("http"))
                {
                    redirect = true;
                }
            }
            else
                redirect = true;
        }
        else if (userDataConstraint == 3)
        {
            try {
                // Constraint 3 redirects when there is no SSL session, when SSL is not enabled,
                // when there is no cipherSuite property, or when the suite is one of the listed
                // null suites.
                SSLSessionInfoOperations csessionInfo = jagRequest.getCtsSecuritySSLSessionInfo();
                String cipherSuite;

                // Null cipher suites do not provide confidentiality
                if (csessionInfo == null || (cipherSuite = csessionInfo.getProperty("cipherSuite")) == null
                    || cipherSuite.equals("SSL_RSA_WITH_NULL_MD5")
                    || cipherSuite.equals("SSL_RSA_WITH_NULL_SHA")
                    || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")
                    || cipherSuite.equals("SSL_NO_SUCH_CIPHERSUITE")
                    )
                    redirect = true;
            } catch (SSLNotEnabledError e){
                redirect = true;
            }
            catch (InvalidPropertyException e)
            {
               // Logged even without security tracing, then handled like a missing session.
               jagRequest._ctx.log("JagTE.service: unexpected exception: " + e.toString());
               redirect = true;
            }
        }
        else
            try {
                // Constraint 2 only needs some SSL session, whatever its cipher.
                if (userDataConstraint == 2 && jagRequest.getCtsSecuritySSLSessionInfo() == null)
                    redirect = true;
            } catch (SSLNotEnabledError e){
                redirect = true;
            }

        if (redirect)
        {
            // The target is a listener URL plus the request's own incoming path. Session and
            // security ids are then encoded into it, and only after that is the query appended.
            // For example, "/app/page?x=1" under constraint 3 becomes an HTTPS listener URL, then
            // "/app/page", the encoded ids, and "?x=1".
            String tempLoginPage = jagRequest._incomingPath;
            // mutual_ssl is false here, so the HTTPS rows without mutual authentication are used.
            tempLoginPage = redirectTo(protectedResource, jagRequest._ctx, tempLoginPage, false, jagRequest);
            String query = request.getQueryString();
            // get the session-based URL
            tempLoginPage = ((JaguarResponse)response).getRealResponse().encodeJ2EESessionIdInURL(tempLoginPage);
            tempLoginPage = ((JaguarResponse)response).getRealResponse().encodeJaguarSecurityIdInURL(tempLoginPage);
            if (query != null)
            {
                tempLoginPage += "?" + query;
            }

            if (trace)
            {
                String path = request.getRequestURI();
                if (query != null)
                    path += "?" + query;
                jagServletContext.log("JagTE.service: redirecting " + path +
                        " to:" + tempLoginPage);
            }

            response.sendRedirect(tempLoginPage);
            return false;   //not ok (redirecting...)
        } else {
            return true;    //ok
        }
    } //JagTransportEnforcer.service()

    private static String equivalentListener(String []listeners,
                                             JaguarRequest request, String protocol) throws UnavailableException
    {
        // A null or empty row means there is no listener of this kind. The request cannot be
        // served, and the message names the protocol when one is known.
        if (null == listeners || listeners.length == 0) {
            String msg = "Suitable listener not found to service request.";
            if (null == protocol)
                if (request != null)
                    protocol = request.getProtocol();

            if (null != protocol)
                msg += " A [" + protocol + "] listener is required.";

            throw new UnavailableException(null, msg);
        }

        JagServletContext jagServletContext = null;
        boolean debugOutput = false;
        boolean printTrace = false;
        String str = null;

        if (request != null) {

            String scheme = request.getScheme();
            String serverName = request.getServerName();
            int serverPort = request.getServerPort();

            jagServletContext = request._ctx;
            printTrace = jagServletContext._secTrace;

            // A null server name skips matching and returns the first listener without the "*"
            // marker, so isListenerEquivalent counts it as a match.
            if (null == scheme) {
                throw new UnavailableException(null, "Fatal Internal Error");
            }
            else if (null == serverName)
                return listeners[0];
            else {
                scheme = scheme.toLowerCase();
                if (scheme.equals("http")) {
                    if (serverPort == 0)
                        serverPort = 80;
                } else if (scheme.equals("https")) {
                    if (serverPort == 0)
                        serverPort = 443;
                } else
                    throw new UnavailableException("Unknown protocol: " + scheme);

                str = scheme + "://" + serverName.toLowerCase() + ":" + serverPort ;
                if (printTrace) jagServletContext.log("str====" + str + ".");
            }

            for (int i = 0; i < listeners.length; i++)
            {
                if (printTrace) jagServletContext.log("listeners[i]: " + listeners[i]);
                if (listeners[i].equals(str)) {
                    if (printTrace) jagServletContext.log("equivalentListener:[" + i + "]:" + listeners[i] +
                                                      "==" + str + ".");
                    return str;
                }
            }

            // We didn't find matching scheme, name, and port...
            // If the client used the loopback address, try again
            // with localhost as the server name.

            if(serverName.equals("127.0.0.1"))
                str = scheme + "://localhost:" + serverPort;

            for (int i = 0; i < listeners.length; i++) {
                if (listeners[i].equals(str)) {
                    if (printTrace) jagServletContext.log("equivalentListener:[" + i + "]:" + listeners[i] +
                                                      "==" + str + ".");
                    return str;
                }
            }
        }


        if (printTrace && debugOutput)
            jagServletContext.log("equivalentListener:[0]= " + listeners[0]);

        if(request != null)
        {
            if (printTrace) jagServletContext.log("equivalentListener: search failed. Return Default: " +  listeners[0]);
            // The "*" prefix tells callers that no listener matched and this is only the default.
            return DEFAULT + listeners[0];
        }

        return listeners[0];
    } //JagTransportEnforcer.equivalentListener()

    protected static boolean isListenerEquivalent(String url, JaguarRequest request)
    {
        String res = null;
        final JagServletContext jagServletContext = request._ctx;
        boolean printTrace = jagServletContext._secTrace;

        if (url.startsWith("http://"))
        {
            try {
                res = equivalentListener(_listeners[HTTP_PORT], request, "http");
                if(res != null && !res.startsWith(DEFAULT))
                {
                    if(printTrace) jagServletContext.log("isListenerEquivalent: http: true");
                    return true;
                }
            } catch (UnavailableException ue) {
                if(printTrace) jagServletContext.log(ue, "isListenerEquivalent: http");
                return false;
            }
            if(printTrace) jagServletContext.log("isListenerEquivalent:res:" + res + ",url=" + url);
        }
        else if (url.startsWith("https://"))
        {
            for(int i = 1; i < 5; i++)
            {
                try {
                    res = equivalentListener(_listeners[i], request, "https");
                    if(res != null && !res.startsWith(DEFAULT))
                    {
                        if(printTrace) jagServletContext.log("isListenerEquivalent:https: true");
                        return true;
                    }
                } catch (UnavailableException ue) {
                    if(printTrace) jagServletContext.log(ue, "isListenerEquivalent: https");
                }
            }
        }
        else
        {
            if(printTrace) jagServletContext.log("isListenerEquivalent: *UNKNOWN URL: " + url);
            return false;
        }

        return false;
    } //JagTransportEnforcer.isListenerEquivalent()

} //JagTransportEnforcer
