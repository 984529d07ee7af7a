/*
 * Renders a CosNaming name as text: ids joined with '/', each followed by '.kind' when kind is
 * non-null and non-empty; e.g. a (kind empty) then b (kind k) gives a/b.k.
 */
package com.sybase.jaguar.jndi.CosNaming;

import org.omg.CosNaming.NameComponent;

/**
 * Utility classes/methods used by JaguarContext
 */
public class JaguarContextUtils {
    public static boolean debug = false;
    
    public static String NameComponentToString(NameComponent[] nc) {
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<nc.length;i++) {
            if (i>0) sb.append('/');
            sb.append(nc[i].id);
            if (nc[i].kind==null ||nc[i].kind.equals("")) {
                //nothing ...
            }
            else {
                sb.append(".");
                sb.append(nc[i].kind);
            }
        }
        return sb.toString();
    }

}
