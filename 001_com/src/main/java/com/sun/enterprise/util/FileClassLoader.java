package com.sun.enterprise.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;

// ClassLoader to dynamically load classes from file based on codebase

public class FileClassLoader extends ClassLoader {

    String codebase;
    // cache
    Hashtable cache;

    /**
     * codebase is the root directory from which class file paths are built.
     */
    public FileClassLoader(String codebase) {
        cache = new Hashtable();
        this.codebase = codebase;
    }

    String getClassName(File classFile) throws IOException, ClassFormatError {
        FileInputStream classStream = new FileInputStream(classFile);
        int len = classStream.available();
        byte[] b = new byte[len];
        classStream.read(b); 
        // With a null name, the class name is taken from the file's bytes. The defined class is
        // not put in the cache.
        Class cls =  super.defineClass(null, b, 0, len);
        return cls.getName();
    }


    // Looks in the own cache first, then in the codebase, then via Class.forName

    public synchronized Class loadClass(String name, boolean resolve)
        throws ClassNotFoundException {

        // Classes from both the codebase and Class.forName are cached, so a name that fell back
        // once is never looked up in the codebase again.
        Class clazz = (Class)cache.get(name);
        if (clazz == null) {
            try {
                byte[] b = loadClassData(name);
                // Any failure to read or define the class falls back to Class.forName. If that
                // also fails, ClassNotFoundException propagates and nothing is cached.
                clazz = defineClass(name, b, 0, b.length);
            } catch (Exception ex) {
                // if we can't load it we try somewhere else
                clazz = Class.forName(name);
            }
            cache.put(name, clazz);
        }
        if (resolve)
            resolveClass(clazz);
        return clazz;
    }
    

    private byte[] loadClassData(String name) throws IOException {
        // build the file path from the codebase
        String fs = System.getProperty("file.separator");
        // For example, codebase "/x" and name "a.b.C" give "/x/a/b/C.class" on Unix.
        String path = codebase + fs + name.replace('.', fs.charAt(0)) + 
            ".class"; 

        FileInputStream inFile = new FileInputStream(path);

        byte[] b = new byte[inFile.available()];
        inFile.read(b);

        return b;
    }

}
