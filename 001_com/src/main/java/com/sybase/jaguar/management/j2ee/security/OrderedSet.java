/*
 * A vector-backed set that keeps insertion order and refuses null and already contained elements.
 * Membership is checked with contains. addAll sends each element through add, so the same rules
 * apply to bulk adds and to the collection constructor.
 */
package com.sybase.jaguar.management.j2ee.security;

import com.sybase.jaguar.management.jdk12utils.Collection;
import com.sybase.jaguar.management.jdk12utils.Iterator;
import com.sybase.jaguar.management.jdk12utils.JDK12Vector;
import com.sybase.jaguar.management.jdk12utils.Set;

public class OrderedSet extends JDK12Vector implements Set
{
   public OrderedSet()
   {
      super();
   }
   
   public OrderedSet(Collection c)
   {
      this();
      addAll(c);
   }
   
   public boolean add(Object object)
   {
      // Adding "a", "b", "a" leaves [a, b]. The second "a" and any null return false.
      if( object != null && !contains(object))
          return super.add(object);
      else
         return false;
   }
   
   public boolean addAll(Collection collection)
   {
      // Turns true once any element is actually added. A null or fully duplicate collection
      // returns false.
      boolean status = false;
      
     if (collection != null)
     {
        Iterator iter = collection.iterator();
        while (iter.hasNext() )
        {
           if( this.add(iter.next()) )
             status = true;
        }
   
         return status;
      }
      else 
         return status;
   }

}
