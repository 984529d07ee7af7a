/*
 * Drives the authenticator for a request, and falls back to the parent handler when there is none.
 * It calls init, then authenticate. An IOException from init, or a result of 2, leads to sendError
 * and a return of 2; other result codes are passed straight back.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;

import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class JagHttpSecHandler extends JagSecHandler
{
    private String path;

    public int authenticate(HttpServletRequest request, HttpServletResponse response) 
        throws IOException, UnavailableException
    {
        JagHttpAuthenticator authenticator = getAuthenticator(request, response);
        if (authenticator == null)  
            return super.authenticate(request, response);
        try 
        {
            authenticator.init();
        }
        catch (IOException ex) 
        {
            if (ServletEngine._trace) 
            {
                JaguarServer.logError("JagHttpSecHandler: init: false", true);
            }
            // For the form authenticator this is a no-op after init's own redirects, because its
            // _redirecting flag is set.
            authenticator.sendError();
            return 2;
        }
        int ret = authenticator.authenticate();
        if (ret == 2) 
        {
            authenticator.sendError();
            return ret;
        }
        return ret;
    }

    String getPath() 
    {
        return path;
    }
}
