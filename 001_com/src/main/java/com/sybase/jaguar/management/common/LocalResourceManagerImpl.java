package com.sybase.jaguar.management.common;

import java.text.MessageFormat;
import java.util.Date;

/** <p>This is the standard implementation of the LocalResourceManager
 * interface.  You give it the class of your default resource bundle
 * and it will search up your hierarchy until it finds your key.</p>
 * <p>If you give it a bad key name, then the search will go all the
 * way to null before it gives up.  This happens every time the bad key
 * is searched for so it is not particularly efficient.</p>
 */
public class LocalResourceManagerImpl implements LocalResourceManager {
	
    /** This is the default class for the resource bundle to user
     * if some specific key is not found.
     */
    private Class defaultClass;
	
    /** Creates a new LocalResourceManager using the given class
     * for the default resource bundle.
     * @param defaultClass this is the default class used to find your
     * resource bundle.
     */
    public LocalResourceManagerImpl(Class defaultClass) {
        // The default class also sets where the search stops. Its superclass ends each walk, so
        // the default class is the last class searched.
        super();
        this.defaultClass = defaultClass;
    }
	
    /** Gets a string from a local resource bundle.  If not found, then it
     * will return the default value. It looks at the passed-in class, then all
     * super classes, until it gets to the default class.  If the default
     * class was not reached, the search is repeated from the default class.
     * @param ca the class object this is used to determine the location
     * of Resource Bundle.  A typical call would be <CODE>MyClass.class</CODE>.
     * If you need to provide an anonymous or inner class then you can
     * just use the class name with the extension .class.
     * @param key the name of the value to get from the resource bundle
     * @param dv a default string value to return if it is not found
     */
    public String getString(Class ca, String key, String dv) {
        // If the default class is Object this is null, and the walk then stops only when the chain
        // runs out.
        Class superClass = this.defaultClass.getSuperclass();
        Class toTest = (ca != null ? ca : this.defaultClass);
        java.util.ResourceBundle bundle = null;
        boolean searchedToDefault = false;
		
        while ((toTest != superClass) && (toTest != null)) {
            // This ends true only if the default class was the last class tried. That happens when
            // the class passed in is the default class or a subclass of it.
            searchedToDefault = (toTest == this.defaultClass);
            try {
                // The bundle name is the package name plus ".ResourceBundle", e.g. com.a.B gives
                // com.a.ResourceBundle. For a class with no package, lastIndexOf returns -1 and
                // substring throws, which is handled as no bundle. Classes in the same package
                // look up the same bundle again.
                StringBuffer bundleName = new StringBuffer(toTest.getName().substring(0,toTest.getName().lastIndexOf(".")));
                bundleName.append(".ResourceBundle");
                bundle = java.util.ResourceBundle.getBundle(bundleName.toString());
            } catch (Exception e) {
                bundle = null;
            }
            if (bundle != null) {
                String returnValue = null;
                try {
                    // A missing key, a null key or a value that is not a String all throw here,
                    // and all count as not found.
                    returnValue = bundle.getString(key);
                } catch (Exception e) {
                    returnValue = null;
                }
                if (returnValue != null) {
                    return returnValue;
                }
            }
            toTest = toTest.getSuperclass();
        }
        if (!searchedToDefault) {
            // A null class starts at the default class, which is always reached, so this recursion
            // goes only one level.
            return this.getString(null,key,dv);
        } else {
            System.out.println("No local string for " + key);
            return dv;
        }
    }
	
    public String getString(Class ca,
							String key,
							String unused,
							Object[] args)
    {
        // The third argument is the fallback text, which is formatted if no key is found.
        // Apostrophes in the text follow MessageFormat quoting rules.
        MessageFormat formatter = new MessageFormat(this.getString(ca,key,unused));
        // The caller's array is changed in place. Nulls become "null", and types other than
        // String, Number and Date become their toString() text. A null array throws.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                args[i] = "null";
            } else if (
					   (args[i] instanceof String)
					   || (args[i] instanceof Number)
					   || (args[i] instanceof Date)
					   ) {
                // valid type so do nothing
            } else {
                args[i] = args[i].toString();
            }
        }
        return formatter.format(args);
    }
	
    /** Gets a string from a local resource bundle.  If not found, then it
     * will return the passed in default. It starts the search at the
     * default class.
     * @param key the name of the value to get from the resource bundle
     * @param dse a default string value to return if it is not found
     */
    public java.lang.String getString(java.lang.String key,
									  java.lang.String dse)
    {
        return getString(null,key,dse);
    }
	
    /** Gets a string from a local resource bundle and formates it.
     * <p>You use substitution by using {0}, {1}, etc. The numbers
     * represent the array index of the important argument to fill
     * in. If not found, then the passed in default is used.
     * It starts the search at the default class.
     * @param key the name of the value to get from the resource bundle
     * @param args an array of objects to substitute into the string
     */
    public java.lang.String getString(java.lang.String key,
									  java.lang.String unused,
									  java.lang.Object[] args)
    {
        return getString(null,key,unused,args);
    }
	
}
