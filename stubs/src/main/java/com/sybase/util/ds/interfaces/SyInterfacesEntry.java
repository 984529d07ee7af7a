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
}
