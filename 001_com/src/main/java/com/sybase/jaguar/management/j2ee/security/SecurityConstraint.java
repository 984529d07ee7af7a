package com.sybase.jaguar.management.j2ee.security;

import java.util.Enumeration;

/**
  The security-constraint element is used to associate security constraints with one or more web resource collections 
*/
public interface SecurityConstraint
{
  
   /**
     The web-resource-collection element is used to identify a subset of the resources and HTTP methods on those resources within a web application to which a security constraint applies. 
     If no HTTP methods are specified, then the security constraint applies to all HTTP methods.
    */
   public Enumeration getWebResourceCollections();
   /**
    * Adding no collections leaves the constraint covering no resources. Each collection can limit
    * which HTTP methods it applies to.
    */
   public void addWebResourceCollection( WebResourceCollection wrc);


   /**
     If no authorization is modeled then the constraint has no user authorization constraints.
   */
   public AuthorizationConstraint getAuthorizationConstraint();
   /**
    * Passing null removes any user authorization constraint.
    */
   public void setAuthorizationConstraint( AuthorizationConstraint ac);
   
   /**
     For an authenticated or non-authenticated user, the element provides an indication of the user data protection requirements
   */
   public UserDataConstraint getUserDataConstraint();
   /**
    * Passing null leaves no user data protection requirement.
    */
   public void setUserDataConstraint( UserDataConstraint udc);

}
