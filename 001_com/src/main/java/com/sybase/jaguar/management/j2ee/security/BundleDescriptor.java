/*
 * Keeps a set of roles for a descriptor that never holds null or duplicate entries and keeps them
 * in insertion order. Every method that changes the set calls the inherited changed() after the
 * change. addBundleDescriptor merges another bundle's roles into this one through the same set.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.j2ee.Descriptor;
import com.sybase.jaguar.management.jdk12utils.Set;

public abstract class BundleDescriptor extends Descriptor
{
   
   private Set roles;
   
   void addBundleDescriptor(BundleDescriptor bundle)
   {
      getRoles().addAll(bundle.getRoles());
      changed();
   }
   
   
   public Set getRoles()
   {
      // The set is created on first use, so callers of getRoles never get null. OrderedSet
      // silently drops null and duplicate roles.
      if( roles == null )
         roles = new OrderedSet();
      return roles;
   }
   
   public void addRole( Role role)
   {
      getRoles().add(role);
      changed();
   }
   
   public void removeRole( Role role)
   {
      getRoles().remove(role);
      changed();
   }
   
   public String toString()
   {
      String res = "Bundle Descriptor" ;
      res += "\n" + super.toString();
      // Reads the field directly, so a bundle whose roles were never touched prints null here.
      res += "\n " + roles;
      return res;
   }
}
