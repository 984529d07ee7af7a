// Stand-in for the maker's directory services (not in the repository): reads and rewrites an
// interfaces file. The Unix form:
//
//   NAME
//   <tab>master tcp ether host port [filter]
//   <tab>query tcp ether host port [filter]
//
// An entry name starts in the first column, its services follow indented, '#' starts a comment.
// A file named *.ini has the Windows form: "[NAME]" then "master=TCP,host,port[,filter]" lines,
// ';' starts a comment.
package com.sybase.util.ds.interfaces;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SyInterfacesDriver {
    private final File file;
    private final boolean ini;
    /** Entries by name, in file order. */
    private final Map entries = new LinkedHashMap();

    /** Reads the file; a file that does not exist yet is empty. */
    public SyInterfacesDriver(String pathspec) throws InterfacesException {
        file = new File(pathspec);
        ini = pathspec.toLowerCase().endsWith(".ini");
        if (!file.exists()) {
            return;
        }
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
            if (trimmed.length() == 0 || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            try {
                if (ini && trimmed.startsWith("[") && trimmed.endsWith("]")) {
                    entry = entry(trimmed.substring(1, trimmed.length() - 1).trim());
                } else if (ini && entry != null && trimmed.indexOf('=') > 0) {
                    int eq = trimmed.indexOf('=');
                    entry.getServices().add(new Service(trimmed.substring(0, eq).trim(), trimmed.substring(eq + 1)));
                } else if (!ini && !Character.isWhitespace(line.charAt(0))) {
                    entry = entry(trimmed.split("\\s+")[0]);
                } else if (!ini && entry != null) {
                    String[] t = trimmed.split("\\s+", 2);
                    entry.getServices().add(new Service(t[0], t[1]));
                } else {
                    throw new IllegalArgumentException(line);
                }
            } catch (RuntimeException e) {
                throw new InterfacesException(2, "syntax", "Bad interfaces line: " + line);
            }
        }
    }

    private SyInterfacesEntry entry(String name) {
        SyInterfacesEntry e = (SyInterfacesEntry) entries.get(name);
        if (e == null) {
            e = new SyInterfacesEntry(name);
            entries.put(name, e);
        }
        return e;
    }

    public String getFileName() {
        return file.getPath();
    }

    /** The entries (SyInterfacesEntry), in file order. */
    public java.util.Enumeration entries() {
        return Collections.enumeration(entries.values());
    }

    public Map entryMap() {
        return entries;
    }

    public String[] getSubjects() {
        return (String[]) entries.keySet().toArray(new String[entries.size()]);
    }

    /** The services of an entry (the entry's own objects), or null when there is no such entry. */
    public Vector getServices(String name) {
        SyInterfacesEntry e = (SyInterfacesEntry) entries.get(name);
        return e == null ? null : new Vector(e.getServices());
    }

    /** Adds a service line to the entry, creating the entry when it is new. */
    public void setValue(String name, Service service) {
        entry(name).getServices().add(service);
    }

    /** Replaces the entry's line of that service (the same object, else the same type, host and port). */
    public void setLine(String name, Service service) {
        List services = entry(name).getServices();
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i) == service) {
                return;
            }
        }
        int i = services.indexOf(service);
        if (i >= 0) {
            services.set(i, service);
        } else {
            services.add(service);
        }
    }

    public void saveFile() throws IOException {
        Writer w = new FileWriter(file);
        try {
            for (Iterator i = entries.values().iterator(); i.hasNext();) {
                SyInterfacesEntry e = (SyInterfacesEntry) i.next();
                w.write(ini ? "[" + e.getName() + "]\n" : e.getName() + "\n");
                for (Iterator s = e.getServices().iterator(); s.hasNext();) {
                    Service svc = (Service) s.next();
                    if (ini) {
                        w.write(svc.getType() + "=" + svc.getProtocol() + "," + svc.getHost() + "," + svc.getPort()
                                + (svc.getFilter().length() > 0 ? "," + svc.getFilter() : "") + "\n");
                    } else {
                        w.write("\t" + svc + "\n");
                    }
                }
                w.write("\n");
            }
        } finally {
            w.close();
        }
    }
}
