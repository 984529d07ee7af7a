/*
 * Pairs a role name and a description with a linked SecurityRole. RoleReference implements it on
 * top of an environment property.
 */
package com.sybase.jaguar.management.j2ee.security;

public interface SecurityRoleReference
{
   public SecurityRole getSecurityRoleLink();

   public void setSecurityRoleLink( SecurityRole role);
   
   public String getDescription(); 
   
   public void setDescription( String desc);

   public String getRolename();

   public void setRolename( String name);

}
