package com.sybase.jaguar.management.j2ee.security;

import java.util.Enumeration;

/**
  The authorization-constraint describes authorization constraints for a security-constraint
*/
public interface AuthorizationConstraint extends WebAppGenericInterface
{
   /**
     The set of roles that are permitted to access the resources specified in the containing security-constraints.
   */
   public Enumeration getSecurityRoles();
  
   /**
    * Adds one role to the set returned by getSecurityRoles().
    */
   public void addSecurityRole(SecurityRole sr);
  

   /**
    * Lowercase strings naming the authentication methods; values compared against these must match
    * exactly.
    */
   public final static String BASIC_MEHTHOD = "basic";
   public final static String FORM_METHOD = "form";
   public final static String MUTUAL_METHOD = "mutual";
  
}
