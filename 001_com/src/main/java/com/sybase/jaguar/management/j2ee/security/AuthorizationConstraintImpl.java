/*
 * Holds a web constraint's security roles in a Vector, on top of the name, description and icons
 * it inherits.
 */
package com.sybase.jaguar.management.j2ee.security;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps the security roles in the order they were added.
 */
public class AuthorizationConstraintImpl extends WebAppGenericInterfaceImpl implements AuthorizationConstraint, Serializable
{
   private Vector securityRoles = new Vector();

   public AuthorizationConstraintImpl()
   {
   }

   /**
    * Copies the name, description, icons and roles of source; the roles themselves are shared.
    */
   public AuthorizationConstraintImpl( AuthorizationConstraintImpl source)
   {
      setName( source.getName());
      setDescription( source.getDescription());
      setLargeIconUri( source.getLargeIconUri());
      setSmallIconUri( source.getSmallIconUri());
      // clone copies the Vector, not the roles, so roles added later to either object do not show
      // in the other.
      securityRoles = (Vector) source.securityRoles.clone();
   }

   public Enumeration getSecurityRoles()
   {
      return securityRoles.elements();
   }

   public void addSecurityRole( SecurityRole sr)
   {
      securityRoles.addElement( sr);
   }

   public String toString()
   {
      // The roles print in the Vector's bracketed list form.
      return "AuthorizationConstraint " + super.toString() + " " + securityRoles;
   }
}
