// Stand-in for the maker's directory services (not in the repository): a named entry of an
// interfaces file and its services.
package com.sybase.util.ds.interfaces;

import java.util.ArrayList;
import java.util.List;

public class SyInterfacesEntry {
    private final String name;
    private final List services = new ArrayList();

    public SyInterfacesEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The entry's services, in file order; callers add to it. */
    public List getServices() {
        return services;
    }

    /** The entry's services of that type (query, master). */
    public List getServices(String type) {
        List found = new ArrayList();
        for (int i = 0; i < services.size(); i++) {
            if (((Service) services.get(i)).isType(type)) {
                found.add(services.get(i));
            }
        }
        return found;
    }

    /** Whether a query service of the entry uses the ssl filter. */
    public boolean isSSL() {
        List query = getServices(Service.ICTX);
        for (int i = 0; i < query.size(); i++) {
            if (((Service) query.get(i)).isSSL()) {
                return true;
            }
        }
        return false;
    }
}
