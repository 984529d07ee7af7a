package com.sybase.jaguar.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The Http authentication
 */
 
abstract class JagHttpAuthenticator
{
    /**
     * Realm used until setRealm is called. It is shared by all instances.
     */
    private static String defRealm = "Jaguar-CTS";
    private String        _realm = defRealm;
    private HttpServletRequest _request;
    private HttpServletResponse _response;
 
    /**
     * Both belong to one request. Subclasses cast the request to JaguarRequest, so other request
     * types fail with ClassCastException.
     */
    protected JagHttpAuthenticator(HttpServletRequest req, 
       HttpServletResponse res)
    {
        _request = req;
        _response = res;
    }

    /*  Set the realm name of the data source under protection.
    */
    public void setRealm(String name) 
    {
        _realm = name;
    }

    /* return the realm name being used.
    */

    public String getRealm() 
    {
        return _realm;
    }

    protected HttpServletRequest getRequest() 
    {
        return _request;
    }

    protected HttpServletResponse getResponse() 
    {
        return _response;
    }


    /**
     * A null name or password is passed on as a null array with length 0. Strings are encoded with
     * the platform default charset. Any exception is logged and counts as a failed login.
     */
    protected boolean authenticate(String name, String password)
    {
        byte[] user = null;
        byte[] passw = null;
        int length1 = 0;
        int length2 = 0;
        try 
        {
            if (name != null) 
            {
                user =  name.getBytes();
                length1 = user.length;
            }
            if (password != null) 
            {
                passw =  password.getBytes();
                length2 = passw.length;
            }
            return ((JaguarRequest)getRequest()).authenticate(
                user, length1, passw, length2);
        }
        catch (Exception ex) 
        {
            ((JaguarRequest)getRequest())._ctx.log("Exception during authentication.", ex);
        }
        return false;
    }
    /**
     * sub-class may want to to some initialization befor starting the 
     * challenge sequence
     */
    public abstract void init() throws IOException;

    /**
     * sub-class may want to do something when sending error messages.
     */
    public abstract void sendError() throws IOException;

    /**
     * the authentication method
     *
     * @return result code.
     */
    public abstract int authenticate()
        throws IOException;
}
