/*
 * Runs one timeout sweep over the servlet engine and does nothing when the engine is unavailable.
 * It first expires sessions in the security session context, then refreshes the authorizer with
 * the current time and the permission cache timeout, and finally goes through every servlet
 * context, using the distributed timeout check for distributable contexts and the ordinary check
 * for the rest.
 */
package com.sybase.jaguar.servlet;

import java.util.Enumeration;

/**
  SessionInvalidator checks to see if there are
  sessions that have timed out for all the ServletContexts in the 
  servlet engine.
*/
public class SessionInvalidator {

  public static void run() {

    if (ServletEngine.isAvailable() == false)
      return;
        
    JagHttpSessionContext   sec = ServletEngine.getJagSecHttpContext ();
    long                    authenticationTimeout;
    long                    permissionCacheTimeout;
    
    JagHttpSessionContext   hsc;
    
    // Timeout is stored in seconds.

    authenticationTimeout = ServletEngine.getAuthenticationTimeout();
    if (authenticationTimeout == 0) authenticationTimeout = 300;   // Default value: 5 minutes            
    authenticationTimeout = authenticationTimeout * 1000;
    
    // Scaled to milliseconds to match the currentTimeMillis value passed with it to refresh, so 60
    // becomes 60000.
    permissionCacheTimeout = ServletEngine.getPermissionCacheTimeOut () * 1000;

    if (ServletEngine._trace) JaguarServer.logError ("Security SessionInvalidator.run", true);
    
    sec.checkSessionTimeOut ();
    
    long currentTime = System.currentTimeMillis();

    ServletEngine.getAuthorizer().refresh(currentTime, permissionCacheTimeout);

    if (ServletEngine._trace) 
      JaguarServer.logError ("SessionInvalidator.run()", true);
      
    for (Enumeration sce = ServletEngine.getServletContexts(); 
         sce.hasMoreElements();) 
    {
      JagServletContext sc = (JagServletContext)sce.nextElement();
      hsc = sc.getHttpSessionCtx();
      if (sc.getIsDistributable())
        hsc.checkDistSessionTimeout();
      else
        hsc.checkSessionTimeOut ();
    }
    
  }
}
