package com.sybase.jaguar.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.omg.CORBA.SystemException;

/**
 * Mutual authentication against the realm "x.509 cert", driven by bit 2 of the transport
 * authentication status.
 */
class JagMutualAuthentication extends JagHttpAuthenticator {
    private boolean _redirecting = false;

    private static final String REALM_NAME = "x.509 cert";

    public JagMutualAuthentication(HttpServletRequest req, HttpServletResponse resp) {
        super(req, resp);
        setRealm(REALM_NAME);
    }

    /**
        Redirect to a mutual authentication listener when the
        transport has not identified the client (status bit 2).
     **/  
    public void init() throws IOException {
        JaguarRequest request = (JaguarRequest)getRequest();
        JagServletContext ctx = request._ctx;

        try {
            if ((JaguarRequest.getCtsSecuritySessionInfo().getAuthenticationStatus() & 2) != 2) {
                String redirect = null;
   
                // Get the protected resource from the original request.
    
                ProtectedResource resource = request.getProtectedResource();
                if (resource == null)
                    redirect = new StringBuffer(String.valueOf(JagTransportEnforcer.getMutualAuthListener(3))).
                        append(request._incomingPath).toString();
                else
                    redirect = JagTransportEnforcer.redirectTo(resource, ctx, request._incomingPath, true, request);
    
                // check if there is a query string, then we must
                // also add it to the redirect URL.
    
                String queryString = request.getQueryString();
    
                // The query string is carried over so the redirected request keeps its parameters.
                if (queryString != null)
                    redirect = new StringBuffer(String.valueOf(redirect)).append("?").append(queryString).toString();
    
                HttpServletResponse response = getResponse();
    
                response.sendRedirect(redirect);
                _redirecting = true;
    
                throw new IOException("redirecting...");
            } 
        }
        catch (SystemException se) {
            ctx.log("Mutual Authenticator", se);
            return;
        }
        catch (UnavailableException e) { 
            ctx.log("Mutual Authenticator", e);
            return;
        }
    }

    /**
        Generate an error.
     **/  
    public void sendError() throws IOException {
        // If this is a redirect, then go silent, and just allow
        // the GUI to work through the view.

        if (_redirecting) return;

        HttpServletResponse response = getResponse();
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        response.setContentType("text/html");
        String body = "<head><title>UNAUTHORIZED!!!!!</title></head>\r\n";
        PrintWriter stream = response.getWriter();
        stream.print(body);
    }

    /**
     * Maps the result to 1 on success and 2 otherwise.
     */
    public int authenticate() throws IOException {
        return authenticate(null, null) ? 1 : 2;
    }
}
