// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.util.ReflectionProxy;

/** Holds a directory service address (com.sybase.util.ds.interfaces.Service) without linking to it. */
public class ServiceProxy extends ReflectionProxy {
    public ServiceProxy(Object service) {
        super(service);
    }
}
