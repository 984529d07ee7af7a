/*
 * Holds a description and a transport guarantee, each stored as given, with no check on the
 * guarantee's value.
 */
package com.sybase.jaguar.management.j2ee.security;

import java.io.Serializable;

/**
 * Unset values read as "".
 */
public class UserDataConstraintImpl implements UserDataConstraint, Serializable
{
   private String description;
   private String transportGuarantee;

   public String getDescription()
   {
      if( description == null )
         description = "";
      return description;
   }

   public void setDescription( String descr)
   {
      description = descr;
   }

   public String getTransportGuarantee()
   {
      if( transportGuarantee == null )
         transportGuarantee = "";
      return transportGuarantee;
   }

   public void setTransportGuarantee( String value)
   {
      transportGuarantee = value;
   }

   public String toString()
   {
      // Only the guarantee is printed and the description is left out, so "CONFIDENTIAL" gives
      // "UserDataConstraint CONFIDENTIAL".
      return "UserDataConstraint " + getTransportGuarantee();
   }
}
