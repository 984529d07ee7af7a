/*
 * Performs HTTP Basic authentication for a request and keeps a matching security session.
 * authenticate accepts the request only if it carries credentials that isAuthenticatedRequest
 * approves. It then reuses the request's security session when its user name and password match
 * the request, and otherwise creates a new one. For static web-app resources it also queues a
 * Set-Cookie header carrying the session id. sendError writes the 401 challenge that makes a
 * browser prompt for credentials.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

//This class will implement the following methods
// 1. authenticate - will preform the basic authentication
// 2. init - Will do the initial setup for authentication

class JagBasicAuthentication extends JagHttpAuthenticator
{

  private static final String AUTH_RES_HEADER      = "WWW-Authenticate";
  private static final String AUTH_REQ_HEADER      = "Authorization";
  private static final String UNAUTH_HEADER        = "Unauthorized";
  /**
   * Used in place of a null user name or password so the comparison can read lengths; when both
   * sides are null they compare equal.
   */
  private static final byte [] emptyByteArr        = new byte[1];
  
  //Constructor.
  public JagBasicAuthentication (HttpServletRequest request,
                                   HttpServletResponse response)
  {
        super(request, response);
  }

  public void init() throws IOException
  {
     // This is not used yet
  }

   private String getRequestHeader()
   {
       // For realm "shop" this gives Basic realm="shop" as the challenge value.
       return new StringBuffer("Basic realm=\"")
       .append(this.getRealm()).append("\"").toString();
    }

    public void sendError() throws IOException
    {
        String header;

        HttpServletResponse response = getResponse();

        // The challenge header and status are set before the writer is used, since headers cannot
        // change once the body starts.
        response.addHeader( AUTH_RES_HEADER, getRequestHeader() );    
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType("text/html");
        header = new String("<head><title>UNAUTHORIZED!!!!!</title></head>\r\n") ;
        PrintWriter out = response.getWriter();
        out.print(header);
    }

    public int authenticate() throws IOException
    {

        int statusCode = 0;
        boolean status = false;
        
        JagSecHttpSession jagSecuritySession = null;
        
        JaguarRequest request = (JaguarRequest)getRequest();
        
        if (request._ctx._secTrace)
           request._ctx.log("JagBasicAuthentication: authenticate starting...");
      
        //check if request has user credentials
        status = request.isAuthenticatedRequest();

        // Without credentials approved by the request, no session is touched and the result is
        // AUTHENTICATION_ERROR.
        if (status)
        {
                JagHttpSessionContext sec_ctx = ServletEngine.getJagSecHttpContext();
                long timeout = ServletEngine.getAuthenticationTimeout();
                jagSecuritySession = request.getSecuritySession();
                status = true;        
                if (jagSecuritySession == null) {
                    jagSecuritySession =
                    sec_ctx.createSecuritySession(
                     timeout,request.getUserName(),request.getPassword(),null);
                    //save session in the request. Needed for login form pages
                    request.setSecuritySession(jagSecuritySession);    
                    if (jagSecuritySession == null) {
                        status = false; //should never get here. user 
                                        // credentials already authenticated.   
                    }

                }else {
                    //an existing session exists, but it may be a
                    //stale session
                    byte[] requestUserName = request.getUserName();
                    byte[] requestPassword = request.getPassword();
                    byte[] sessionUserName = jagSecuritySession.getUserName();
                    byte[] sessionPassword = jagSecuritySession.getPassword();
                    
                    int i;
                    
                    if (requestUserName == null) requestUserName=emptyByteArr;
                    if (sessionUserName == null) sessionUserName=emptyByteArr;
                    if (requestUserName.length == sessionUserName.length ) {
                        for (i=0; i<requestUserName.length; i++) {
                            if (requestUserName[i] != sessionUserName[i]) {
                                status = false;
                                break;
                            }
                        }
                    }
                    else {
                        status = false;
                    }
                    if (status == true) {
                        if (requestPassword == null) requestPassword=emptyByteArr;
                        if (sessionPassword == null) sessionPassword=emptyByteArr;                        
                        if (requestPassword.length == sessionPassword.length) {
                            for (i=0; i<requestPassword.length; i++) {
                                if (requestPassword[i] != sessionPassword[i]) {
                                    status = false;
                                    break;
                                }
                            }
                        }
                        else {
                            status = false;
                        }
                    }
                    // The replacement session gets the request credentials after the null
                    // replacement above, and is stored on the request so login-form pages see it.
                    if (!status) {
                        //the session is stale. An session with a different
                         //user name or password exists
                         jagSecuritySession = sec_ctx.createSecuritySession(timeout,
                         requestUserName,requestPassword,null); 
                         //save session in the request. Needed for login form pages
                         request.setSecuritySession(jagSecuritySession);
                         if (jagSecuritySession == null) {
                            status = false; 
                         }
                         else {
                            status = true;
                         }
                             
                     }
               }
               
               
        }
        if (request._ctx._secTrace)
           request._ctx.log("JagBasicAuthentication: "+status);

        // When status is true here, jagSecuritySession is non-null, because every path that sets
        // status true has a session.
        if(status && request._isStaticWebAppResource)
        {
            StringBuffer responseHeader = new StringBuffer(50);            
                //for static webapp resources jagsec session needs to be handled
                //for subsequent requests
             int numHeaders = 0;
             try {
             boolean newSession = jagSecuritySession.isNew();
             String requestedSessionId = request.getRequestedJagSecuritySessionId();
             String newSessionId = jagSecuritySession.getId();
             // A cookie is sent for a new session, or when the browser sent a different id in a
             // cookie, for example an old JAGID after the session was recreated.
             if (newSession || (requestedSessionId != null  &&
                !newSessionId.equals(requestedSessionId) && 
                 request.isRequestedSecuritySessionIdFromCookie())) {
                   if (ServletEngine._trace)
                      JaguarServer.logError("send s cookie="+newSessionId, true);
                   // New session or changed session id: send the session cookie.
                   Cookie sessionIdCookie = 
                         new Cookie(Constants.getJagSecuritySessionIdInCookie(),newSessionId);
                   //set version to 0 to send the cookie w/o th Version attribute
                   sessionIdCookie.setVersion( 0 );
                   sessionIdCookie.setPath("/");
                   //max age -1 sends the cookie as a session cookie
                   sessionIdCookie.setMaxAge(-1);

                   responseHeader.append("Set-Cookie: ");
                   responseHeader.append(JagCookie.toSetCookieString(sessionIdCookie));
                   responseHeader.append("\r\n");
                   // The header goes onto the request as a raw "Set-Cookie: ...\r\n" line rather
                   // than through the response cookie API.
                   request.addHttpHeaders(responseHeader.toString());
                 }
          } catch (IllegalStateException ise) { // Session is invalidated, need not send anything
        }
        }         
     
     
        // Only OK or ERROR is returned; a failed cookie step above never changes the status.
        if (status)
        {
                statusCode = Constants.AUTHENTICATION_OK;
        }
        else
        {
                statusCode = Constants.AUTHENTICATION_ERROR;
        }

        
     return statusCode;
    }
    
}
