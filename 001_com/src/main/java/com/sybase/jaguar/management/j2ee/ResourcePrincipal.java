/*
 * Holds a user name and password fixed at construction; there are no setters, and each getter
 * returns what was passed in, null included.
 */
package com.sybase.jaguar.management.j2ee;

/**
 * The user and password a resource reference signs on to its resource with.
 */
public class ResourcePrincipal
{
   private String name;
   private String password;

   public ResourcePrincipal( String name, String password)
   {
      this.name = name;
      this.password = password;
   }

   public String getName()
   {
      return name;
   }

   public String getPassword()
   {
      return password;
   }
}
