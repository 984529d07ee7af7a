/*
 * Class loader that defines classes from bytes held in a Repository. The bytes come either from
 * loose class files under java/classes/ or html/classes/, or from entries inside a jar named in
 * the file list. The constructor records file names ending in ".class" and, for a ".jar" name,
 * fetches the jar's bytes and records its entry names. loadClass turns a dotted name into a path
 * and checks a cache. If that misses, it gets bytes from loadClassBytes and defines and caches the
 * class, and when no bytes are found it delegates to Class.forName.
 */
package com.sybase.jaguar.packager.ejbjar;

import com.sybase.jaguar.packager.jarutils.io.JRead;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Repository;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class JRemoteClassLoader extends ClassLoader {
    
    /**
     * Loose class file names from the list, stored as both key and value so get works as a
     * membership test.
     */
    private Hashtable fnameTable = new Hashtable();
    /**
     * Entry names read from the jar, used only as a membership test.
     */
    private Hashtable jnameTable = new Hashtable();
    private Repository _repository;
    /**
     * Defined classes keyed by slash path, so each class is defined at most once by this loader.
     */
    private Hashtable classCache = new Hashtable();
    private String _jarname;
    /**
     * Raw jar bytes, which are scanned again on every jar class lookup.
     */
    byte[] _jarfiledata;

    public JRemoteClassLoader(String[]filesFromJar, Repository repository) {
        _repository = repository;
        //populate file list

            for(int i = 0; i<filesFromJar.length; i++) {
            if(filesFromJar[i].endsWith(".class")) {
            fnameTable.put(filesFromJar[i],filesFromJar[i]);
            } else if(filesFromJar[i].endsWith(".jar")){
            _jarname = filesFromJar[i];
            try {
            // If this lookup fails, the constructor returns at once and names later in the list
            // are not recorded.
            _jarfiledata = _repository.get(filesFromJar[i],0,0);
            } catch (LookupError le) {
		return;
	    }
            ZipInputStream _jarfile = new ZipInputStream(new ByteArrayInputStream(_jarfiledata));
		// Reads entries until none remain or an IOException occurs; ZipEntry.toString gives the
		// entry name.
		while(true) {
		ZipEntry entry = null;
		    try {
            entry = _jarfile.getNextEntry();
            } catch(IOException ee){
            break;
            }
            if(entry != null) {
            jnameTable.put(entry.toString(),entry.toString());
            } else {
            break;
            }
            }
            try {
            _jarfile.close();
            } catch (IOException e){}
            }


	}
    }
    
    public Class loadClass(String name, boolean resolve)
        throws ClassNotFoundException {

        // "pkg.Foo" becomes "pkg/Foo", which is the cache key and the base for file lookups.
        String path = name.replace('.','/');
        Class c = (Class) classCache.get(path);
        if (c == null) {
            byte[] b = loadClassBytes(path);
	    if (b==null) {
            // Classes found this way are not stored in classCache.
            return Class.forName(name);
		} else {
            // No name is passed, so the class name is taken from the bytes themselves.
            c = defineClass(b,0,b.length);
            classCache.put(path,c);
            }
        }
        if (resolve) {
            resolveClass(c);
        }
        return c;

    }
    /**
     * Checks "java/classes/<path>.class", then "html/classes/<path>.class", then "<path>.class"
     * among the jar entries, and the first match wins. It returns null when none match, when the
     * jar entry cannot be read, or when the repository lookup fails.
     */
    private byte[] loadClassBytes( String className )
    {
	//check to see if the bean uses classes defined in ejb jar.
	//resolve class name to the filename.
        
        if((fnameTable.get(new StringBuffer("java/classes/").append(className).append(".class").toString()) == null) && (fnameTable.get(new StringBuffer("html/classes/").append(className).append(".class").toString()) == null)&& (jnameTable.get(new StringBuffer(className).append(".class").toString()) == null))  {
		return null;
	} else {
		String filename = null;
		boolean injar = false;
		if((fnameTable.get(new StringBuffer(new StringBuffer("java/classes/").append(className).toString()).append(".class").toString()) != null)) {
		filename =  new StringBuffer("java/classes/").append(className).append(".class").toString();
		} else if((fnameTable.get(new StringBuffer(new StringBuffer("html/classes/").append(className).toString()).append(".class").toString()) != null)) {
		filename =  new StringBuffer("html/classes/").append(className).append(".class").toString();
	        } else if((jnameTable.get(new StringBuffer(new StringBuffer(className).toString()).append(".class").toString()) != null)){

		filename =  new StringBuffer(className).append(".class").toString(); 
		injar = true;
		}

        if(injar == true) {
        // ZipInputStream reads sequentially, so each lookup restarts from the first entry and
        // stops at the matching name.
        ZipInputStream _jarfile = new ZipInputStream(new ByteArrayInputStream(_jarfiledata));
        ZipEntry entry =null;
	    while(true) {
            entry = null;
            try {
            entry = _jarfile.getNextEntry();
            } catch(IOException ee){}
            if(entry == null) {
            return null;
            } else {
            if(entry.toString().equals(filename)) {
            int size = (int) entry.getSize();
            byte[] entrybytes = null;
            try {
            entrybytes = JRead.read(_jarfile);
		} catch(IOException e){
	    return null;
	    }
            return(entrybytes);
            }
            }
            }

        } else {
	// read the class file from the repository
	byte [] classBytes = null;
        try {
	// Loose class files are fetched from the repository by their full path.
	classBytes = _repository.get(filename,0,0);
        } catch (LookupError e) {
		return null;
	}
		return classBytes;
        }
	}
    }

}
