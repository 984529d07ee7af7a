/*
 * Holds shared names and codes for the servlet engine: request attribute names, the JSP servlet
 * class and name, the default charset, the cookie and URL names for session ids, and integer codes
 * for authentication results and auth methods. The two helpers convert auth-method codes to and
 * from their deployment-descriptor strings.
 */
package com.sybase.jaguar.servlet;

public class Constants
{
     /**
      * JagAuthorization compares a context name with this to detect the default web application,
      * which never goes through the authorization service.
      */
     public static final String DefWebApp = "";

     public static final String DefContextPath = "/";

     public static final String AttrErrorStatus = "javax.servlet.error.status_code";

     public static final String AttrExceptionType = "javax.servlet.error.exception_type";

     public static final String AttrErrorMessage = "javax.servlet.error.message";

     public static final String JspClass = "org.apache.jasper.runtime.JspServlet";

     public static final String JspServlet = "jspservlet";

     public static final String DefCharset = "iso-8859-1"; 
     
     /**
      * Cookie name for the servlet session id; the URL form below is the path-parameter prefix for
      * the same id.
      */
     private static String _j2eeSessionIdInCookie = "JSESSIONID";

     /**
      * Cookie name for the security session id, which JagBasicAuthentication sets on static
      * web-app resources.
      */
     private static String _jagSecuritySessionIdInCookie = "JAGID";

     private static String _j2eeSessionIdInURL = "jsessionid=";

     private static String _jagSecuritySessionInInURL = "jagid=";

     protected static String getJ2EESessionIdInCookie()
     {
       return _j2eeSessionIdInCookie;
     }

     protected static String getJ2EESessionIdInURL()
     {
       return _j2eeSessionIdInURL;
     }

     protected static String getJagSecuritySessionIdInCookie()
     {
       return _jagSecuritySessionIdInCookie;
     }

     protected static String getJagSecuritySessionIdInURL()
     {
       return _jagSecuritySessionInInURL;
     }

     /**
      * Results of an authentication attempt; JagBasicAuthentication returns only OK or ERROR.
      */
     protected final static int AUTHENTICATION_OK = 1;
     protected final static int AUTHENTICATION_ERROR = 2;
     protected final static int AUTHENTICATION_NOTREQUIRED = 3;
     protected final static int AUTHENTICATION_OK_SKIP_PROCESSING = 4;

     protected final static int UDC_NONE = 1;
     protected final static int UDC_INTEGRAL = 2;
     protected final static int UDC_CONFIDENTIAL = 3;

     /**
      * Auth-method codes; authMethodToString and authMethodToInt map between these and the strings
      * below.
      */
     protected final static int AUTH_METHOD_UNKNOWN = 0;
     protected final static int AUTH_METHOD_BASIC = 1;
     protected final static int AUTH_METHOD_DIGEST = 2;
     protected final static int AUTH_METHOD_FORM = 3;
     protected final static int AUTH_METHOD_CLIENT_CERT = 4;
     protected final static String BASIC = "BASIC";        
     protected final static String DIGEST = "DIGEST";      
     protected final static String FORM = "FORM";        
     protected final static String CLIENTCERT = "CLIENT-CERT";  

      protected final static String JAVAX_X509CERT = 
               "javax.servlet.request.X509Certificate";                       
      protected final static String JAGUAR_X509CERT = 
              "com.sybase.jaguar.servlet.request.X509Certificate";

      /**
       * Any code outside 1 to 4, including AUTH_METHOD_UNKNOWN, gives a diagnostic string with the
       * number appended, for example "Unknown!!!: 0".
       */
      protected static String authMethodToString(int authMethod)
     {
       switch(authMethod) 
       {
           case AUTH_METHOD_BASIC:
                return BASIC;
           case AUTH_METHOD_DIGEST:
                return DIGEST;
           case AUTH_METHOD_FORM:
                return FORM;
           case AUTH_METHOD_CLIENT_CERT:
                return CLIENTCERT;
           default:
                return "Unknown!!!: "+authMethod;
       }
     }

    /**
     * Matching is exact and case-sensitive, so "basic" gives AUTH_METHOD_UNKNOWN, and a null
     * method throws NullPointerException. DIGEST maps to AUTH_METHOD_BASIC, so
     * authMethodToString(authMethodToInt("DIGEST")) gives "BASIC".
     */
    protected static int authMethodToInt(String method)
     {
        if(method.equals(BASIC))
           return AUTH_METHOD_BASIC;
        if(method.equals(DIGEST))
            return AUTH_METHOD_BASIC;           //DIGEST is treated as BASIC
        if(method.equals(FORM))
            return AUTH_METHOD_FORM;
        if(method.equals(CLIENTCERT))
            return AUTH_METHOD_CLIENT_CERT;
        return AUTH_METHOD_UNKNOWN;
     }     
}
