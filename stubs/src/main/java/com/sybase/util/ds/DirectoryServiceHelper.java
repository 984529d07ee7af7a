// Stand-in for the maker's directory services (not in the repository). The interfaces-file half
// reads and rewrites a real interfaces file through SyInterfacesDriver: $SYBASE/interfaces
// (ini/sql.ini on Windows) unless initInterfacesDriver names another. The LDAP half refuses: no
// directory server is configured on this machine.
package com.sybase.util.ds;

import com.sybase.util.ds.interfaces.InterfacesException;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;

import com.sybase.util.ds.interfaces.SyInterfacesDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

public class DirectoryServiceHelper {
    private SyInterfacesDriver driver;
    /** Entries by name, in file order (the driver's). */
    private Map entries;

    public DirectoryServiceHelper() throws InterfacesException {
        this(true, true);
    }

    /** With useInterfaces, the default interfaces file is read (empty when it does not exist). */
    public DirectoryServiceHelper(boolean useInterfaces, boolean useLDAP) throws InterfacesException {
        if (useInterfaces) {
            initInterfacesDriver(Utils.getInterfacesPath());
            followsDefault = true;
        }
    }

    public void initInterfacesDriver(String pathspec) throws InterfacesException {
        driver = new SyInterfacesDriver(pathspec);
        entries = driver.entryMap();
        path = pathspec;
        followsDefault = false;
    }

    /** The file the driver reads; whether it is the default file, which $SYBASE names. */
    private String path;
    private boolean followsDefault;

    /** The interfaces file's driver (LDAP is not configured, so includeLDAP changes nothing); the default file is read again once $SYBASE names another. */
    public SyInterfacesDriver getInterfacesDriver(Boolean includeLDAP) throws InterfacesException {
        if (driver == null || followsDefault && !path.equals(Utils.getInterfacesPath())) {
            initInterfacesDriver(Utils.getInterfacesPath());
            followsDefault = true;
        }
        return driver;
    }

    /** The entry's query host and port, or null when there is no such entry. */
    public String[] doesServerEntryExistInInterfaces(String name) {
        return entries.containsKey(name) ? new String[] { getHostFromInterfaces(name), getPortFromInterfaces(name) }
                : null;
    }

    /** Adds an entry with a master and a query service at host and port (tcp), or replaces its services. */
    public void addEntryToInterfaces(String name, String host, String port) throws IOException {
        SyInterfacesEntry e = new SyInterfacesEntry(name);
        e.getServices().add(new Service(1, "tcp ether", host, port));
        e.getServices().add(new Service(0, "tcp ether", host, port));
        entries.remove(name);
        addEntryToInterfaces(e);
    }

    /** The entries that hold a service at that host and port. */
    public List doesHostPortExistInInterfaces(String host, String port) {
        List found = new ArrayList();
        for (Iterator i = entries.values().iterator(); i.hasNext();) {
            SyInterfacesEntry e = (SyInterfacesEntry) i.next();
            for (Iterator s = e.getServices().iterator(); s.hasNext();) {
                Service svc = (Service) s.next();
                if (svc.getHost().equalsIgnoreCase(host) && svc.getPort().equals(port)) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }

    /** The services of an entry; empty when there is no such entry. */
    public List getServices(String name) {
        SyInterfacesEntry e = (SyInterfacesEntry) entries.get(name);
        return e == null ? new ArrayList() : new ArrayList(e.getServices());
    }

    public String getHostFromInterfaces(String name) {
        Service s = clientService(name);
        return s == null ? null : s.getHost();
    }

    public String getPortFromInterfaces(String name) {
        Service s = clientService(name);
        return s == null ? null : s.getPort();
    }

    /** The query service clients connect to, else the first service. */
    private Service clientService(String name) {
        List services = getServices(name);
        for (Iterator i = services.iterator(); i.hasNext();) {
            Service s = (Service) i.next();
            if (s.getType().equalsIgnoreCase(Service.ICTX)) {
                return s;
            }
        }
        return services.isEmpty() ? null : (Service) services.get(0);
    }

    public void addEntryToInterfaces(SyInterfacesEntry entry) throws IOException {
        if (entries.containsKey(entry.getName())) {
            throw new IOException("The interfaces file already holds an entry " + entry.getName());
        }
        entries.put(entry.getName(), entry);
        save();
    }

    public void deleteEntry(String name) throws IOException {
        if (entries.remove(name) != null) {
            save();
        }
    }

    public void addServiceToEntry(String name, Service service) throws IOException {
        SyInterfacesEntry e = (SyInterfacesEntry) entries.get(name);
        if (e == null) {
            e = new SyInterfacesEntry(name);
            entries.put(name, e);
        }
        if (!e.getServices().contains(service)) {
            e.getServices().add(service);
        }
        save();
    }

    public void deleteServiceFromEntry(String name, Service service) throws IOException {
        SyInterfacesEntry e = (SyInterfacesEntry) entries.get(name);
        if (e != null && e.getServices().remove(service)) {
            save();
        }
    }

    private void save() throws IOException {
        driver.saveFile();
    }

    /** No LDAP server is configured. */
    public Vector getLDAPServers() {
        return new Vector();
    }

    public String getHostFromLDAP(String host, String port, String name) throws NamingException {
        throw noLDAP();
    }

    public String getPortFromLDAP(String host, String port, String name) throws NamingException {
        throw noLDAP();
    }

    public Object doesServerEntryExistInLDAP(String host, String port, String name) throws NamingException {
        throw noLDAP();
    }

    public List doesHostPortExistInLDAP(String host, String port, String h, String p) throws NamingException {
        throw noLDAP();
    }

    public List getServicesForEntryFromLDAP(String host, String port, String name) throws NamingException {
        throw noLDAP();
    }

    public void addEntryToLDAP(String host, String port, SyInterfacesEntry entry) throws NamingException {
        throw noLDAP();
    }

    public void deleteEntryFromLDAP(String host, String port, String name) throws NamingException {
        throw noLDAP();
    }

    public void addServiceToEntryInLDAP(String host, String port, String name, Service s) throws NamingException {
        throw noLDAP();
    }

    public void deleteServiceFromEntryInLDAP(String host, String port, String name, Service s) throws NamingException {
        throw noLDAP();
    }

    private static NamingException noLDAP() {
        return new NamingException("No LDAP directory server is configured on this machine");
    }
}
