/*
 * Formats CosNaming name arrays as readable strings.
 */
package com.sybase.ejb;

import com.sybase.ejb.CosNaming.NameComponent;

/**
 * Utility methods
 *
 */
public class JEJBUtils {

   public static boolean debug = false;

   /**
    * Joins components with '/', writing each id and then ".kind" only when kind is non-null and
    * non-empty; ids a and b with kinds "" and "x" give "a/b.x", and an empty array gives "".
    */
   public static String NameComponentToString(NameComponent[] name) {
     StringBuffer s = new StringBuffer();
     
     for (int i=0; i < name.length; i++) {
        if (i > 0) s.append('/');
        s.append(name[i].id);
        if (name[i].kind != null && !name[i].kind.equals("")) s.append(".").append(name[i].kind);
     }

     return s.toString();
   }
}
