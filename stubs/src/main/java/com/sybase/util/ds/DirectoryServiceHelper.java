// Stand-in for the maker's directory services (not in the repository). The interfaces-file half
// reads and rewrites a real interfaces file:
//
//   NAME
//   <tab>master tcp ether host port
//   <tab>query tcp ether host port
//
// An entry name starts in the first column, its services follow indented, '#' starts a comment.
// The LDAP half refuses: no directory server is configured on this machine.
package com.sybase.util.ds;

import com.sybase.util.ds.interfaces.InterfacesException;
import com.sybase.util.ds.interfaces.Service;
import com.sybase.util.ds.interfaces.SyInterfacesEntry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.naming.NamingException;

public class DirectoryServiceHelper {
    private File file;
    /** Entries by name, in file order. */
    private final Map entries = new LinkedHashMap();

    public DirectoryServiceHelper(boolean useInterfaces, boolean useLDAP) throws InterfacesException {
    }

    public void initInterfacesDriver(String pathspec) throws InterfacesException {
        file = new File(pathspec);
        entries.clear();
        List lines;
        try {
            lines = Files.readAllLines(file.toPath());
        } catch (IOException e) {
            throw new InterfacesException(1, "read", "Cannot read the interfaces file " + pathspec + ": " + e);
        }
        SyInterfacesEntry entry = null;
        for (Iterator i = lines.iterator(); i.hasNext();) {
            String line = (String) i.next();
            String trimmed = line.trim();
            if (trimmed.length() == 0 || trimmed.startsWith("#")) {
                continue;
            }
            if (!Character.isWhitespace(line.charAt(0))) {
                entry = new SyInterfacesEntry(trimmed.split("\\s+")[0]);
                entries.put(entry.getName(), entry);
            } else {
                String[] t = trimmed.split("\\s+");
                if (entry == null || t.length < 4) {
                    throw new InterfacesException(2, "syntax", "Bad interfaces line: " + line);
                }
                String protocol = String.join(" ", java.util.Arrays.copyOfRange(t, 1, t.length - 2));
                entry.getServices().add(new Service(t[0], protocol, t[t.length - 2], t[t.length - 1]));
            }
        }
    }

    public Object doesServerEntryExistInInterfaces(String name) {
        return entries.get(name);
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
        Writer w = new FileWriter(file);
        try {
            for (Iterator i = entries.values().iterator(); i.hasNext();) {
                SyInterfacesEntry e = (SyInterfacesEntry) i.next();
                w.write(e.getName() + "\n");
                for (Iterator s = e.getServices().iterator(); s.hasNext();) {
                    w.write("\t" + s.next() + "\n");
                }
                w.write("\n");
            }
        } finally {
            w.close();
        }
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
