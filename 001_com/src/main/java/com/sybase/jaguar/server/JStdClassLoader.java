/*
 * Class loader that reads class bytes through a class-file reader over the given class path and
 * defines the classes itself, leaving standard Java classes to Class.forName. A main method loads
 * and resolves one named class from the JVM's class path as a check.
 */
package com.sybase.jaguar.server;

import com.sybase.jaguar.deploy.dependency.JClassFileReader;
import com.sybase.jaguar.deploy.dependency.javaclass.JClassFileAnalyser;

import java.io.IOException;
import java.util.zip.ZipException;

public class JStdClassLoader 
    extends ClassLoader{
    
    String              classpath;

    protected String pathseparator = System.getProperty("path.separator");

    JClassFileReader _reader;

    public JStdClassLoader(String classpath) throws IOException {

	try{
	    
	    // A ZipException from opening the path is rethrown as IOException carrying the
	    // ZipException's text.
	    _reader =  new JClassFileReader(classpath);
	    
	}catch( ZipException ze){
	    
	    throw new IOException(ze.toString());
	    
	}

    }
    
    /**
     * Delegates without resolving; both overloads synchronize on the loader, so concurrent loads
     * run one at a time.
     */
    synchronized public Class loadClass(String classname) 
       throws ClassNotFoundException {

       return this.loadClass(classname, false);

    }

    /**
     * Standard Java classes, and classes not on this loader's class path, come from Class.forName.
     * Every other name is defined on its first request; later requests return the class this loader
     * defined then.
     */
    synchronized public Class loadClass(String classname, boolean resolve) 
	throws ClassNotFoundException {
	
	try {
	    Class cls;

	    if(JClassFileAnalyser.isStandardJavaClass(classname))
		return Class.forName(classname);

	    // Returning an already defined class avoids a second defineClass for the same name, which
	    // would throw LinkageError.
	    cls = findLoadedClass(classname);
	    if (cls != null)
		return cls;
	    byte[] bytes = _reader.getBytesFromClassname(classname);
	    if (bytes == null) {
		System.out.println("bytes null");
	    }
	    cls = defineClass(classname, bytes, 0, bytes.length);
	    if(resolve==true) 
		resolveClass(cls);
	    return cls;
	} catch (ClassNotFoundException e) {
	    // A ClassNotFoundException from the reader falls back to Class.forName, which uses this
	    // class's own defining loader.
	    return Class.forName(classname);
	}	    
    }
    
    
    public static void main( String args[] ){

	JStdClassLoader _classloader;

	if(args.length!=1){
	    System.out.println("Usage JStdClassLoader <class-file-name>");
	    System.exit(-1);
	}
	
	System.out.println("Loading " + args[0]);


	try{
	    _classloader = 
		new JStdClassLoader(System.getProperty("java.class.path"));
	    _classloader.loadClass(args[0], true);
	    System.out.println("loadClass successful");
	}catch(Exception e){
	    
	    e.printStackTrace();
	}
	
    }
    
}
