/*
 * Decides whether a request may proceed, both for protected resources (service) and for
 * programmatic role checks (isUserInRole). Each path builds a string key, looks up a time-limited
 * membership result in _permCache under _permCachLock, and on a miss or expiry calls
 * JaguarRequest.roleCheck and caches the answer. Every path that reaches a decision passes it
 * through invokeAuthorizationService, which may override it through the request's authorization
 * service and records per-application or per-context on/off flags in disabledAuthrzTable. refresh
 * sets the expiry shared by all instances and clears or purges the cache.
 */
package com.sybase.jaguar.servlet;

import java.security.Principal;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

class JagAuthorization
{
    /**
     * Cached membership answer with its creation time in milliseconds. It counts as valid while
     * its age is at most permCacheExpTime. With an expiry of 60000, an entry made at 1000 is still
     * valid at 61000 and expired at 61001.
     */
    private class permCacheEntry
   {
      permCacheEntry(boolean isMember)
      {
         this.isMember = isMember;
         this.creationTime = new Date().getTime();
      }

      // Note : if permission cache has expired, will return null.
      Boolean isMember()
      {
         // Returning null on expiry makes callers treat a stale entry as a cache miss and recheck
         // the role.
         long currentTime = new Date().getTime();	              
         if ( (currentTime - creationTime) <= permCacheExpTime ) {	                                
            if ( isMember )
               return Boolean.TRUE;
            else
               return Boolean.FALSE;        
         }         
         else {
            return null;
         }
      }

      /**
       * Applies the same age test as isMember but uses a time the caller supplies, so refresh
       * judges every entry against a single instant.
       */
      boolean hasExpired( long currentTime )
      {
         if ( (currentTime - creationTime ) <= permCacheExpTime )
            return false;
         else
            return true;            
      }

      boolean isMember;
      long creationTime;
   }
        /**
         * Maps keys built by service or isUserInRole to permCacheEntry objects; refresh may
         * replace the whole table.
         */
        private Hashtable _permCache = new Hashtable();
        /**
         * Guards each get and put on _permCache and its replacement in refresh.
         */
        private Object _permCachLock = new Object();
        /**
         * Static, so one expiry in milliseconds applies to every instance; refresh sets it.
         */
        protected static long permCacheExpTime;
        /**
         * Keys are "A:" plus the application name or "WA:" plus the context name. A TRUE value
         * means the authorization service is skipped for that key.
         */
        private Hashtable disabledAuthrzTable = new Hashtable();
    
        /**
         * The request must be a JaguarRequest, or the cast fails. An unprotected resource, a
         * resource without a constraint, or a constraint without roles counts as authorized, but
         * the result still goes through invokeAuthorizationService.
         */
        protected boolean service(HttpServletRequest servletRequest, 
                                  HttpServletResponse servletResponse)
        {
                JaguarRequest request = (JaguarRequest) servletRequest ;
		boolean authorized = false ;
                String roles[] = null;
		ProtectedResource protectedResource = 
		    request.getProtectedResource() ;

		// If this is not a protected resource, no need to check
		if (protectedResource == null) {
		    authorized = true ;
		} else {
		    // Get the user name
					
                    SecurityConstraint securityConstraint = 
                          protectedResource.getSecurityConstraint();
                    Principal userPrincipal = servletRequest.getUserPrincipal();
                    // An anonymous user maps to "", so all unauthenticated requests share one
                    // cache entry per constraint.
                    String userName = (userPrincipal != null) ? 
                                    userPrincipal.toString() : "";
                           
                    if(securityConstraint == null) {
                        authorized = true;
                    } 
                    else {
                        roles = securityConstraint.getRoles();
                        if(roles == null) {
                            authorized = true;
                        }                                               
                        else {                                                
                            // The key is the constraint's string form, then "$", then the user
                            // name, so results are cached per constraint and user.
                            StringBuffer key = new StringBuffer();
                            key.append(securityConstraint.toString());
                            key.append("$").append(userName);

                            permCacheEntry permCacheTabEntry = null;
                            Boolean isMember = null;

                            synchronized(_permCachLock) 
                            {
                                permCacheTabEntry
                                  = (permCacheEntry)_permCache.get(key.toString());
                                if (permCacheTabEntry != null)
                                  isMember = permCacheTabEntry.isMember();
                            }
                            // roleCheck runs outside the lock so a slow check does not block other
                            // lookups. Two threads that miss at the same time both check, and the
                            // later put wins.
                            if (isMember == null) 
                            {
                                authorized = request.roleCheck(
                                request._ctx.getAuthMethod(),roles);
                                synchronized(_permCachLock) 
                                {
                                   // The new entry takes the current time, so it stays valid for a
                                   // full permCacheExpTime.
                                   permCacheTabEntry = new permCacheEntry ( authorized);
                                   _permCache.put(key.toString(),permCacheTabEntry);
                                }
                            }
                            else
                               authorized = isMember.booleanValue() ;
                        }
                    }
		}

                // The authorization service may still reverse the local decision, even when no
                // roles were required.
                return invokeAuthorizationService(request, authorized, roles);
    }

        boolean isUserInRole(JaguarRequest request, String role)
        {
                boolean authorized = false;

                // A null role is refused at once, without a cache lookup or service call.
                if (role == null)
                {
                        return false;
                }

            // For JSPs this is a name derived from the path, so role references are looked up by
            // that name.
            String servletName = getRealServletName(request);
                ServletProps servletProps = request._ctx.getServletProps(servletName);
                if (servletProps == null)
                {
                        request._ctx.log("isUserInRole: servlet Property not found for: "+servletName);
                        return false;
                }

                Principal userPrincipal = request.getUserPrincipal();
                String userName = ( userPrincipal != null ) ? userPrincipal.toString() : null;
                // An anonymous or empty user name is never in any role, and that answer is not
                // cached.
                if((userName == null) || (userName.equals("")))
                {
                        return authorized;
                }

                //Get role references and determine whether a reference
                // role exists that can be mapped to the role name passed.

                String[][] roleRefs = servletProps.getRoleRef();
                // Each row holds the role name used by the servlet and the security-role link it
                // maps to; the first row whose name matches is used.
                if (roleRefs != null)
                {
                    String securityRoleLinkName = null;
                    for (int iterRef = 0; iterRef < roleRefs.length; iterRef++)
                    {
                        if (roleRefs[iterRef][0].equals(role))
                        {
                            //Found a reference with the passed role name.
                            securityRoleLinkName = roleRefs[iterRef][1];
                            break;
                        }
                    }
                    // A role with no reference entry gives false without calling the authorization
                    // service.
                    if (securityRoleLinkName == null)
                    {
                        return authorized;
                    }

                    Boolean isMember = null;
                    permCacheEntry permCacheTabEntry = null;
                    //This is for the cache only.
                    StringBuffer key = new StringBuffer(100);
                    key.append(request._ctx.getContextName());
                    key.append("/");
                    key.append(servletName);
                    key.append("U");
                    key.append(userName);
                    key.append("/");
                    key.append(securityRoleLinkName);

                    String[] realRole = new String[1];
                    // The link name is mapped to a server role. If there is none, roleCheck is
                    // skipped and false is cached like a real answer.
                    realRole[0] = request._ctx.getJaguarRole(securityRoleLinkName);
                    synchronized(_permCachLock)
                    {
                        permCacheTabEntry
                          = (permCacheEntry)_permCache.get(key.toString());
                        if (permCacheTabEntry != null)
                          isMember = permCacheTabEntry.isMember();
                    }

                    if (isMember == null)
                    { 
                        int authMethod = request._ctx.getAuthMethod() ;
                 
                        if(realRole[0] != null)
                        {
                            authorized = request.roleCheck(authMethod,realRole);
                        }
                        synchronized(_permCachLock)
                        {
                            permCacheTabEntry = new permCacheEntry(authorized);
                            _permCache.put(
                                key.toString(),permCacheTabEntry);
                        }
                        
                    }
                    else
                    {
                        authorized = isMember.booleanValue() ;
                    }
                    // The local answer is checked with the real role, not the reference name
                    // passed in.
                    return invokeAuthorizationService(request, authorized, realRole);
                }
                else
                {
                        //No role references found.
                        request._ctx.log("isUserInRole: No role references found for:"+servletName);
                }
                // Reached only when the servlet has no role references, so the answer is false.
                return authorized;
        }


    /**
     * A newTime of 0 discards the whole cache. Any other value removes only entries whose age at
     * newTime exceeds the new expiry. Both branches set the static expiry used by every instance.
     */
    protected void refresh (long newTime, long permCacheExpTime)
    {
      Vector expiredPerms = new Vector();
      synchronized(_permCachLock) 
      {
         if (newTime == 0)
         {
             _permCache = null ;
            _permCache = new Hashtable();
            this.permCacheExpTime = permCacheExpTime;
         }
         else 
         {
            this.permCacheExpTime = permCacheExpTime;        
            Enumeration keys = _permCache.keys();
            while ( keys.hasMoreElements() ) {
               String key = (String)keys.nextElement();
               if ( ((permCacheEntry)_permCache.get(key)).hasExpired(newTime) )
               {
                  _permCache.remove(key) ;
               } 
            }
         }
      }
	
    }
    
        /**
         * For JSPs the servlet name is always the JSP servlet, so the name is taken from the
         * servlet path instead: "/admin/edit.jsp" becomes "admin/edit". A null servlet name is
         * returned as null.
         */
        private String getRealServletName (JaguarRequest request)
        {
            String servletName = request.getServletName();
            if (servletName == null)
                return null;

            if(servletName.equals(Constants.JspServlet))    
            {
                //JSP should be handled both as a servlet or protected resource
                servletName = request.getServletPath();
                if (servletName.startsWith("/"))
                {
                    servletName = servletName.substring(1);
                }
                if (servletName.endsWith (".jsp"))
                {
                    servletName = servletName.substring (
                        0, servletName.length() - 4 );
                }
            }
            return servletName;
        }


        private StringBuffer constructKey(String[] roles)
        {
            StringBuffer key = new StringBuffer(100);
            int i = 0;
            for (; i < roles.length; i++)
            {
                key.append(roles[i]).append("#");
            }
            return key;
        }

        /*
         * Helper methods to invoke the authorization service 
         */
        private boolean invokeAuthorizationService(JaguarRequest request,
                                                 boolean authorized, 
                                                 String roles[]) {
            
          // The service is keyed by application when one is known. Otherwise it is keyed by
          // context, and the default or a null context always bypasses it.
          String app = null, ctx = null, svr = null, method = null;
          app = request._ctx._application ;
            ctx = request._ctx.getContextName();
            svr = getRealServletName(request);
            method = request.getMethod();
            int authRzStatus;
            String key = null;
            boolean isAutrzSrvcExcep = false;
            //check the applicaton or webappcontext is disabled for authorization service
            //application exist, set the services to enable/disable on application basis
            if(app != null) {
                key = "A:"+app;
                Boolean appState = (Boolean)disabledAuthrzTable.get(key);
                // A stored TRUE means an earlier reply turned the service off for this key, so the
                // local result stands.
                if(appState != null)
                    isAutrzSrvcExcep = appState.booleanValue() ;
            }else if(ctx == null || ctx.equals(Constants.DefWebApp)){
                //if application is null, or webapp is default, then set authorization
                //service to disable, no authorization service for default webapp.
                isAutrzSrvcExcep = true;
            }else {
                key = "WA:"+ctx;
                Boolean appState = (Boolean)disabledAuthrzTable.get(key);
                if(appState != null)
                    isAutrzSrvcExcep = appState.booleanValue() ;
            }


            // The reply selects the outcome. 0 denies. 1 keeps the local result and turns the
            // service off for this key. 2 allows and keeps it on. 3 denies and keeps it on. Any
            // other value denies.
            if(!isAutrzSrvcExcep) {
                authRzStatus = request.AuthorizationService_IsAuthorized(
                           app, ctx,svr,method,roles,authorized);

                switch(authRzStatus) {
                    case 0:
                        authorized = false ;
                        break;
                    case 1:
                        //Disable the service for this application
                        disabledAuthrzTable.put(key, Boolean.TRUE);
                        break;
                    case 2:
                        //Enable the service for this application
                        authorized = true ;
                        disabledAuthrzTable.put(key, Boolean.FALSE);
                        break;
                    case 3:
                        //Enable the service for this application
                        authorized = false ;
                        disabledAuthrzTable.put(key, Boolean.FALSE);
                        break;
                    default:
                        authorized = false ;
                        break;
                }
            }

            return authorized;
        }
}
