package com.sun.enterprise.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Utility class which handles all the operations that involve classes.
 * It is a one-stop portal for various manipulations required.
 *
 * It is a very stripped down version of a quasi-classloader for ejb modules
 **/
class EJBClassLoader extends ClassLoader
{
    /**
     * Only classes this loader defines itself are stored here, under the name the caller asked
     * for. Classes from the system or parent loader are never cached.
     */
    private HashMap classCache;
    /**
     * Every URL given to addURL(URL) is kept here in insertion order. findResource, getURLs and
     * toString read only this list, so URLs added through addURL(url, true) are not included.
     */
    private Vector urlSet = new Vector();
    /**
     * Searched for class bytes before the system loader is asked.
     */
    private Vector zipjarVector = new Vector();
    private Vector pathVector = new Vector();

    /**
     * Constructor for starting off the JarClassLoader in Protected mode
     */
    protected EJBClassLoader() {
	super();
	this.classCache = new HashMap(1024);
    }

    /** Add a URL to the classloader search path.
     */
    public synchronized void addURL(URL url) throws IOException {
	urlSet.add(url);
	// The suffix test ignores case, so "LIB.JAR" counts as an archive. Any other URL, including a
	// plain file, goes to pathVector.
	if((url.getFile().toLowerCase().endsWith(".jar")) ||
	   (url.getFile().toLowerCase().endsWith(".zip")))
	{
	    zipjarVector.add(url);
	} else {
	    pathVector.add(url);
	}
    }

    /** Add a URL to the classloader search path, indicating
     *  whether it is a CLASS directory or a ZIP (jar) file.
     */
     public synchronized void addURL(URL url, boolean zipOrJar) throws IOException
     {
 	// An archive flagged here is added only to zipjarVector, not to urlSet.
 	if (zipOrJar) {
 	    zipjarVector.add(url);
 	} else {
 	    addURL(url);
 	}
    }

    protected void finalize() {
	print("ClassLoader: " + this + " is getting garbage collected");
    }

    /*
     * Finds a resource using the known urls, or returns null.
     *
     * @param resourceName the name of the resource to locate
     * @return a URL to access the resource, or null
     */
    protected URL findResource(String resourceName)
    {
	URL answer = null;
	print("findResource : " + resourceName);

	// The first URL in insertion order that holds the resource wins. A regular file is treated as
	// a jar; anything else is treated as a directory.
	for(Iterator i = urlSet.iterator(); i.hasNext(); ) {
	    URL sURL = (URL) i.next();
	    File sFile = new File(sURL.getFile());
	    if(sFile.isFile()) {
		try {
		    URL candidateUrl = new URL("jar:" + sURL + "!/" +
					       resourceName);
		    JarURLConnection 
			jarCnx = (JarURLConnection)candidateUrl.openConnection();
		    // The result is ignored. The call only matters because it throws IOException when the
		    // entry is absent, which moves the loop on to the next URL.
		    jarCnx.getJarEntry();
		    print("Found resource : " + candidateUrl);
		    // That was fun -- it worked !
		    answer = candidateUrl;
		    break;
		} catch (IOException er) {
		    // Exceptions are part of the control path
		    print("Couldn't find " + resourceName + " in " + sURL);
		    continue;
		}
	    } else {
		// resourceName keeps its '/' separators; only the directory and the name are joined with
		// the platform separator.
		File candidate = new File(sFile.toString() 
					  + File.separator +
					  resourceName);
		if(candidate.exists()) {
		    try {
			answer = candidate.toURL();
			break;
		    } catch (IOException ex) {
			print(ex.toString());
			continue;
		    }
		} else {
		    print("Couldn't find " + candidate);
		}
	    }
	}
	return answer;
    }


    /** Store the data from an InputStream in a byte []
     */
    private byte[] getClassData(InputStream is ) throws IOException
    {
	byte buf[]= new byte[1024];
	int count;
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	int offset = 0;
	// Reads in 1024-byte chunks until end of stream, so any length is accepted.
	while ((count = is.read(buf)) != -1)
	    {
		baos.write(buf, 0, count);
	    }
	return baos.toByteArray();
    }
    
    /** Return an array of all the urls.
     */
    public URL[] getURLs() {
	URL[] ans = new URL[urlSet.size()];
	return (URL[]) urlSet.toArray(ans);
    }

    /** Central point for getting all the classes.
     */
    public synchronized Class loadClass(String className, boolean resolve)
	throws ClassNotFoundException
    {
	Class ans=null; 
	Object key=null;
	// A cache hit returns at once and ignores resolve.
	ans = (Class) this.classCache.get(className);
	if( ans != null ) { return ans; }

	byte[] data = null;
	// Try Jars
	if (! className.startsWith("java.")){
	    data = loadFromZipJar(className);
	}

	// IF data is null, check if the class loadable as a system class.
	if(data != null) {
	    print("Read the class data ");
	    // Passing a null name lets the class name come from the bytes. The result is cached under
	    // className, even if the two differ.
	    ans = defineClass(null, data, 0, data.length);
	    classCache.put(className, ans);
	    if(resolve) {
		resolveClass(ans);
	    }
	}
	else {
	    // Since we found no data, we have to look for the class in the
	    // System class loader
	    print("Looking for the class in the system class loader.");
	    try {
		ans = findSystemClass(className);
	    } catch (ClassNotFoundException e) {
		ans = null;
	    }
	}	    

	if (ans != null)
	    return ans;

	// If data is null, try finding the class in the parent CL.
	try
	{
	    // A ClassNotFoundException from the parent is swallowed so the directory entries in
	    // pathVector can still be searched.
	    ans = super.loadClass(className, resolve);
	}
	catch (ClassNotFoundException e)
	{
	    ans = null;	    	    
	}
	finally
	{
	    if(ans != null)
		return ans;
	}

	if (ans == null) {
	    // Now we should search in our path
	    data = loadFromPath(className);
	    if (data != null){
		print("Read the data");
		ans = defineClass(null, data, 0, data.length);
		classCache.put(className, ans);
		if (resolve) {
		    resolveClass(ans);
		}
	    }	    
	} 
	if (ans == null) {
	    print("JarClassLoader: could not find " + 
		  className + " in  " + urlSet);
	    throw new ClassNotFoundException(className);
	}
	return ans;
    }


    /**
     * Try and load the class regardless from the Path components and then return
     * the byte array
     */
    
    private byte[] loadFromPath(String className){

	print("JCL: load " + className);
	
	String resourceName = null;
	// For example, "a.b.C" becomes "a/b/C.class", which is the entry name used inside archives.
	resourceName = className.replace('.', '/');
	resourceName = resourceName + ".class";
	
	byte[] ans = null;

	for(Iterator i = pathVector.iterator(); i.hasNext(); ) {
	    URL sURL = (URL) i.next();
	    File sFile = new File(sURL.getFile());
	    
	    try {
		// A missing entry throws here and is caught below, so the search moves on to the next
		// element.
		if(! sFile.exists()) {
		    throw new FileNotFoundException(sFile.toString());
		}
		if(sFile.isFile()) {
		    print("JCL: opening " + sFile);
		    // A regular file in pathVector is still opened as a zip archive.
		    ZipFile zip = new ZipFile(sFile);
		    
		    ZipEntry ze = zip.getEntry(resourceName);
		    if( ze != null) {
			print("JCL: yes !");
			ans = getClassData(zip.getInputStream(ze));
			zip.close();
			break;
		    } else {
			print("JCL: no - closing");
			zip.close();
		    }
		} else {
		    // Support the dirs as path elements.
		    File classFile = new File(sFile, 
					  resourceName.replace('/',
							       File.separatorChar));
		    // For example, "a/b/C.class" becomes a\b\C.class under the directory on Windows.
		    if ((classFile != null) && (classFile.exists())) {
			InputStream zip =
			    (InputStream) new FileInputStream(classFile);
			ans = getClassData(zip);
			zip.close();
			break;
		    }
		}
	    } catch (IOException e) {
		print("JCL: Class Could not be loaded");
		// Exceptions are part of control flow
		continue;
	    }
	}
	return ans;
    }

    /**
     * Try and load the class regardless from the Jar components and then return
     * the byte array
     */

    private byte[] loadFromZipJar(String className){

	print("JCL: load " + className);
	
	String resourceName = null;
	// Same name mapping as in loadFromPath: "a.b.C" becomes "a/b/C.class".
	resourceName = className.replace('.', '/');
	resourceName = resourceName + ".class";
	
	byte[] ans = null;

	for(Iterator i = zipjarVector.iterator(); i.hasNext(); ) {
	    URL sURL = (URL) i.next();
	    File sFile = new File(sURL.getFile());
	    
	    try {
		if(! sFile.exists()) {
		    throw new FileNotFoundException(sFile.toString());
		}
		if(sFile.isFile()) {
		    print("JCL: opening " + sFile);
		    ZipFile zip = new ZipFile(sFile);
		    
		    ZipEntry ze = zip.getEntry(resourceName);
		    if( ze != null) {
			print("JCL: yes !");
			ans = getClassData(zip.getInputStream(ze));
			zip.close();
			break;
		    } else {
			print("JCL: no - closing");
			zip.close();
		    }
		} else {
		    // Support the dirs as path elements.
		    File classFile = new File(sFile, 
					  resourceName.replace('/',
							       File.separatorChar));
		    if ((classFile != null) && (classFile.exists())) {
			InputStream zip =
			    (InputStream) new FileInputStream(classFile);
			ans = getClassData(zip);
			zip.close();
			break;
		    }
		}
	    } catch (IOException e) {
		print("JCL: Class Could not be loaded");
		// Exceptions are part of control flow
		continue;
	    }
	}
	return ans;
    }

    private static final boolean debug=false;
    /**
     * Every diagnostic message in this class passes through here and is dropped.
     */
    private void print(Object ob)
    {
    }
    public String toString() {
	StringBuffer ans = new StringBuffer();
	ans.append("JCL: \n ");
	ans.append(urlSet);
	ans.append(" \n ");
	ans.append(classCache);
	return ans.toString();
    }
}
