package com.sybase.jaguar.management.common;

/** A local resource manager is like a resource bundle but is intended
 * for easier use.  You give it a class and strings, it figures out a 
 * default resource bundle name for you and returns text.</p>
 * <p>You pass in a class obj and the the location of the resource
 * bundle is determined by appending the bundle name to the package
 * portion of the class name.</p>
 * <p>It saves you the hassle of directly dealing with resource bundles.</p>
 */
public interface LocalResourceManager {
    /** Gets a string from a local resource bundle.  If not found, then it
     * will return the passed in default string.
     * @param ca the class object this is used to determine the location
     * of Resource Bundle.  A typical call would be <CODE>MyClass.class</CODE>.
     * If you need to provide an anonymous or inner class then you can
     * just use the class name with the extension .class.
     * @param key the name of the value to get from the resource bundle
     * @param dse a default string value to return if it is not found
     */
    public String getString(Class ca, 
							String key,
							String dse);
	
    /** Gets a string from a local resource bundle and formates it.
     * <p>You use substitution by using {0}, {1}, etc. The numbers
     * represent the array index of the important argument to fill
     * in. If not found, then the passed in default string is used.
     * @param ca the class object this is used to determine the location
     * of Resource Bundle.  A typical call would be <CODE>MyClass.class</CODE>.
     * If you need to provide an anonymous or inner class then you can
     * just use the class name with the extension .class.
     * @param key the name of the value to get from the resource bundle
     * @param dse a default string value to return if it is not found
     * @param args an array of objects to substitute into the string
     */
    public String getString(Class ca, 
							String key,
							String dse,
							Object[] args);

}
