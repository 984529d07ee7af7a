/*
 * A descriptor-based SecurityRole whose identity is its name. equals and hashCode both use
 * getName, so two descriptors with the same name count as one in hash sets. It can be built from a
 * Role, taking that role's name and description.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.j2ee.Descriptor;

public class SecurityRoleDescriptor extends Descriptor implements SecurityRole
{
   public SecurityRoleDescriptor( String name, String description)
   {
      super(name, description);
   }
   
   public SecurityRoleDescriptor( Role role)
   {
      super( role.getName(), role.getDescription());
   }
   
   public SecurityRoleDescriptor()
   {
   }
   
   public boolean equals( Object obj)
   {
      // A Role or any other type gives false, even when the names match.
      if( obj instanceof SecurityRoleDescriptor && getName().equals(((SecurityRoleDescriptor)obj).getName()))
         return true;
       else
        return false;
   }
   
   public int hashCode()
   {
      return getName().hashCode();
   }
   
   public String toString()
   {
      return "SecurityRole " +  super.toString();
   }
   
}
