// Stand-in for the maker's directory services (not in the repository): a database server named by
// an interfaces (or directory) entry; its address is the entry's first query service.
package com.sybase.util.ds.ldap;

import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;

import java.util.List;

public class SyASEServer {
    private final SyInterfacesEntry entry;

    public SyASEServer(SyInterfacesEntry entry) {
        List query = entry.getServices(Service.ICTX);
        if (query.isEmpty()) {
            throw new NullPointerException("The entry " + entry.getName() + " has no query service");
        }
        this.entry = entry;
    }

    public SyInterfacesEntry getInterfacesEntry() {
        return entry;
    }

    private Service query() {
        return (Service) entry.getServices(Service.ICTX).get(0);
    }

    public String getHost() {
        return query().getHost();
    }

    public String getPort() {
        return query().getPort();
    }
}
