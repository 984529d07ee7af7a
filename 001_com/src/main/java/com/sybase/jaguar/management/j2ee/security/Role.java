/*
 * A named principal with a description and a jagRoleName, both of which read back as "" when
 * unset. Two roles are equal when their names match. getNames maps a vector of roles to a vector
 * of their names.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.security.PrincipalImpl;

import java.util.Vector;

public class Role extends PrincipalImpl
{
   private String description;
   private String jagRoleName;
   
   public Role( String roleName)
   {
      super( roleName );
   }
   
   public boolean equals(Object obj)
   {
      boolean res = false;
      
      if( obj instanceof Role)
      {
         // Only the names are compared, so description and jagRoleName play no part. A non-Role
         // argument gives false.
         res = ( getName().equals(((Role)obj).getName()));
      }
      
      return res;
   }
   
   
   public String getDescription()
   {
      if( description == null)
         description = "";
      return description;
   }
   
   public void setDescription( String value)
   {
      description = value;
   }
   
   public String getJagRoleName()
   {
      if( jagRoleName == null)
         jagRoleName = "";
      return jagRoleName;
   }
   
   public void setJagRoleName( String value)
   {
      jagRoleName = value;
   }
   
   
   static public Vector getNames( Vector roles)
   {
      Vector res = new Vector();
      
      // Every element must be a Role or the cast throws ClassCastException. Names keep the input
      // order.
      for( int i=0; i<roles.size(); i++)
         res.addElement( ((Role)roles.elementAt( i )).getName());
      
      return res;
   }
}
