/*
 * Helpers that read or replace the current thread's context class loader and swallow any
 * Throwable, so callers never see an exception. setClassLoader returns the previous loader, so a
 * caller can later restore it with setThreadClassLoader.
 */
package com.sybase.jaguar.server;

import java.security.AccessController;
import java.security.PrivilegedAction;

public final class ClassLoaderSetter {

    public static ClassLoader getContextClassLoader() {
        try {
            return (ClassLoader)
                AccessController.doPrivileged(new PrivilegedAction() {
                        public Object run() {
                            return Thread.currentThread().
                                getContextClassLoader();
                        }
                    });
        }
        catch (Throwable t) {
            return null;
        }
    }

    public static ClassLoader setClassLoader(Object o) {
      ClassLoader loader = null;
        try {
            loader = getContextClassLoader();
            ClassLoader l = o.getClass().getClassLoader();
            // A null loader from getClass, as for bootstrap classes, leaves the thread's loader
            // unchanged, but the old loader is still returned.
            if( l!=null ) 
               Thread.currentThread().setContextClassLoader(l);
        }
        catch (Throwable t) {
        }
	return loader;
    }

    public static String setThreadClassLoader(ClassLoader l) {
        try {
            Thread.currentThread().setContextClassLoader(l);
            return null;
        }
        catch (Throwable t) {
            return null;
        }
    }     

}
