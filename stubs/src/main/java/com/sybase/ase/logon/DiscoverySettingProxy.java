// Stand-in for the database server's logon classes (not in the repository).
package com.sybase.ase.logon;

import com.sybase.util.ReflectionProxy;
import com.sybase.util.ReflectionProxyException;

import java.util.List;

/** Reaches the directory services' discovery settings (com.sybase.util.ds.uaf.DiscoverySetting) by name. */
public class DiscoverySettingProxy extends ReflectionProxy {
    static final String CLASS = "com.sybase.util.ds.uaf.DiscoverySetting";

    /** Only for getDiscoverySettings. */
    public DiscoverySettingProxy() throws ReflectionProxyException {
        super(load());
    }

    public DiscoverySettingProxy(Object setting) {
        super(setting);
    }

    private static Class load() throws ReflectionProxyException {
        try {
            return Class.forName(CLASS, true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ReflectionProxyException(e);
        }
    }

    /** The saved settings (DiscoverySetting objects). */
    public List getDiscoverySettings() throws ReflectionProxyException {
        try {
            return (List) load().getMethod("getDiscoverySettings").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new ReflectionProxyException(e);
        }
    }

    /** The setting's service, host and port. */
    String[] getServiceHostPort() throws ReflectionProxyException {
        try {
            Object o = getObject();
            return new String[] { (String) o.getClass().getField("service").get(o),
                    (String) o.getClass().getField("host").get(o), (String) o.getClass().getField("port").get(o) };
        } catch (ReflectiveOperationException e) {
            throw new ReflectionProxyException(e);
        }
    }
}
