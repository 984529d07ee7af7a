// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

/** A discovered server (com.sybase.util.ds.uaf.SyUAFASEEntry) reached by name; ordered by host, then port. */
public class SyUAFASEEntryProxy extends ReflectionProxy implements Comparable {
    public SyUAFASEEntryProxy(Object entry) {
        super(entry);
    }

    private String call(String name) {
        try {
            return String.valueOf(invokeMethod(name, null, null));
        } catch (ReflectionProxyException e) {
            throw new IllegalStateException(name + " failed on " + getObject(), e);
        }
    }

    public String getHostName() {
        return call("getHostName");
    }

    public String getPortNumber() {
        return call("getPortNumber");
    }

    public String getRMIPort() {
        return call("getRMIPort");
    }

    public String toString() {
        return call("getName") + " (" + getHostName() + ":" + getPortNumber() + ")";
    }

    public int compareTo(Object o) {
        SyUAFASEEntryProxy p = (SyUAFASEEntryProxy) o;
        int c = getHostName().compareToIgnoreCase(p.getHostName());
        return c != 0 ? c : getPortNumber().compareTo(p.getPortNumber());
    }
}
