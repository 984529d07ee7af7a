/*
 * Converts CORBA NameComponent arrays to slash-separated strings and splits a dotted or slashed
 * first id into separate components. It also lowercases ids in place and strips the package from
 * exception class names. The public static debug flag is read across the package to gate trace
 * output, and NamingProperties sets it from the CosNaming debug property.
 */
package com.sybase.CosNaming;

import java.util.StringTokenizer;

import org.omg.CosNaming.NameComponent;

/**
 * Helper class for handling naming component.
 */
public class NamingUtils { 

    /** converter from CORBA name to String */
    public static String NameComponentToString(NameComponent[] name) {
        
        // Components are joined with '/' and a non-empty kind is added after a dot, e.g.
        // {("a",""),("b","obj")} gives "a/b.obj". An empty array gives "".
        StringBuffer nameStr = new StringBuffer();

        for(int i=0; i< name.length; i++) {
            if (i > 0) nameStr.append('/');
            nameStr.append(name[i].id);
            if ((name[i].kind!=null)&&(!(name[i].kind.equals("")))) {
                nameStr.append(".");
            nameStr.append(name[i].kind);
            }
        }

        return (nameStr.toString());
    }

    /** converter from CORBA name to String */
    public static String NameComponentToString(NameComponent name) {
        
        StringBuffer nameStr = new StringBuffer();

        nameStr.append(name.id);
        if ((name.kind!=null)&&(!(name.kind.equals("")))) {
            nameStr.append(".");
        nameStr.append(name.kind);
        }

        return (nameStr.toString());
    }

    /** Converts the id of every component into lowercase */
    public static NameComponent[] NameComponentToLowerCase(NameComponent[] name) {

        for(int i=0; i< name.length; i++) {
            // The caller's components are changed in place and the same array is returned; kinds
            // are left as they are.
            name[i].id = name[i].id.toLowerCase();
        }

        return(name);
    }

    /** Converts the first component into context boundaries */
    public static NameComponent[] NameComponentToContexted(NameComponent[] name) {
        // Only the first component is read; dots become slashes, e.g. ".com.x.y" becomes
        // "/com/x/y" and then "com/x/y".
        String strName = name[0].id.replace('.', '/');

        // Only one leading slash is removed.
        if(strName.startsWith("/")) {
            strName = strName.substring(1);
        }

        if(debug) System.err.println("NameComponentToContexted(): strName= "+strName);

        /* Break the name path into NameComponent[] */
        if(strName.lastIndexOf("/")!=-1) {
            // StringTokenizer skips empty tokens, so "a//b" yields two components, each with an
            // empty kind. Any components after the first in the input are dropped.
            StringTokenizer strTokenizer = new StringTokenizer(strName, "/");
            NameComponent[] nameCorba = new NameComponent[strTokenizer.countTokens()];
            int cnt = 0;

            while(strTokenizer.hasMoreTokens()) {
                String strToken = strTokenizer.nextToken();
                nameCorba[cnt] = new NameComponent(strToken, "");
                cnt++;
            }

            return(nameCorba);
        }

        // With no slash left, the original array is returned untouched, so an id like ".x" keeps
        // its dot.
        return(name);
    }

    public static String getExceptionName(Exception e) {
        // For example, javax.naming.NamingException becomes "NamingException".
        String exceptionName = e.getClass().getName();
        int lastDot = exceptionName.lastIndexOf(".");

        /* strip the package prefix if there is one */
        if(lastDot != -1) {
            exceptionName = exceptionName.substring(lastDot+1);
        }

        return(exceptionName);
    }

    public static boolean debug = false;


}
