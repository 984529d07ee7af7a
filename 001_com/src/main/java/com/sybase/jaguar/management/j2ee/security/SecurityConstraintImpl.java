/*
 * Holds a security constraint: a name, a lazily created set of web resource collections, an
 * authorization constraint and a user data constraint. The copy constructor builds a new set from
 * the source's collections and builds new constraint objects. The name is not copied and starts
 * null. getWebResourceCollections exposes the set as the Enumeration the interface requires.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.jdk12utils.HashSet;
import com.sybase.jaguar.management.jdk12utils.JDK12Vector;
import com.sybase.jaguar.management.jdk12utils.Set;

import java.io.Serializable;
import java.util.Enumeration;

public class SecurityConstraintImpl implements SecurityConstraint, Serializable
{
   
   private Set webResourceCollections;
   private AuthorizationConstraint authorizationConstraint;
   private UserDataConstraint userDataConstraint;
   private String name;
   
   public SecurityConstraintImpl()
   {
   }
   
   public SecurityConstraintImpl(SecurityConstraintImpl source)
   {
      webResourceCollections = new HashSet(source.getWebResourceCollectionSet());
      if(source.authorizationConstraint!=null)
      {
         // The cast requires the source's authorization constraint to be an
         // AuthorizationConstraintImpl, or it throws ClassCastException.
         this.authorizationConstraint = new AuthorizationConstraintImpl((AuthorizationConstraintImpl)source.authorizationConstraint);
      }
      if(source.userDataConstraint!=null)
      {
         // Only the transport guarantee is carried over to the new user data constraint.
         this.userDataConstraint = new UserDataConstraintImpl();
         userDataConstraint.setTransportGuarantee(source.userDataConstraint.getTransportGuarantee());
      }
   }
   
   public void setName(String name)
   {
      this.name = name;
   }
   
   public String getName()
   {
      return name;
   }
   
   public Set getWebResourceCollectionSet()
   {
      // The set is created on first use, so the add, remove and enumerate methods never see null.
      if(webResourceCollections==null)
         webResourceCollections = new HashSet();
      return webResourceCollections;
   }
   
   public Enumeration getWebResourceCollections()
   {
      // Wraps the set in a JDK12Vector to produce the Enumeration. An empty set gives an empty
      // enumeration.
      return new JDK12Vector(getWebResourceCollectionSet()).elements();
   }
   public void addWebResourceCollection(WebResourceCollection wrc)
   {
      getWebResourceCollectionSet().add(wrc);
   }
   public void removeWebResourceCollection(WebResourceCollection wrc)
   {
      getWebResourceCollectionSet().remove(wrc);
   }
   public AuthorizationConstraint getAuthorizationConstraint()
   {
      return authorizationConstraint;
   }
   public void setAuthorizationConstraint(AuthorizationConstraint ac)
   {
      authorizationConstraint = ac;
   }
   public UserDataConstraint getUserDataConstraint()
   {
      return userDataConstraint;
   }
   public void setUserDataConstraint(UserDataConstraint udc)
   {
      userDataConstraint = udc;
   }
   
   public String toString()
   {
      String res = "SecurityConstraint: ";
      // Uses the raw fields, so unset parts print as null.
      res += " webResourceCollections: " + webResourceCollections;
      res += " authorizationConstraint " + authorizationConstraint;
      res += " userDataConstraint " + userDataConstraint;
      return res;
   }
   
}
