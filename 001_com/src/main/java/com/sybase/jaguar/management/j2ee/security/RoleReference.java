/*
 * Stores a security role reference as an environment property. The property name is the role name
 * and the property value is the linked role's name. getRole and getSecurityRoleLink build new
 * objects from that value on each call, so changing them does not write back.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.j2ee.EnvironmentProperty;

public class RoleReference extends EnvironmentProperty implements SecurityRoleReference
{
   public RoleReference( )
   {
      super();
   }
   
   public RoleReference( String roleLink, String description)
   {
      // The first argument becomes the property name, which getRolename returns. The value starts
      // as "".
      super( roleLink, "", description);
   }
   
   public RoleReference( EnvironmentProperty ep)
   {
      super( ep.getName(), "", ep.getDescription());
      // The superclass constructor is given "" for the value, so the source's value is copied in a
      // separate step.
      setValue( ep.getValue() );
   }
   
   void setRole( Role role)
   {
      super.setValue( role.getName() );
   }
   
   public Role getRole()
   {
      // Only the name is carried over, so the new Role has an empty description and jagRoleName.
      return new Role( super.getValue());
   }
   
   public SecurityRole getSecurityRoleLink()
   {
      return new SecurityRoleDescriptor( super.getValue(),"");
   }
   
   public void setSecurityRoleLink( SecurityRole role)
   {
      super.setValue( role.getName() );
   }
   
   public String getRolename()
   {
      return getName();
   }
   
   public void setRolename( String roleName)
   {
      setName( roleName);
   }

   public String toString()  
   {
      return "Role-Ref-Env-Prop: "+ super.getName()+ "@" + getRole() + "@" + super.getDescription();
   }
}
