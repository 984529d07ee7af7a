// Stand-in for the maker's directory services (not in the repository): reads the LDAP servers
// from the client library's configuration, $SYBASE/$SYBASE_OCS/config/libtcl.cfg (libtcl64.cfg
// for 64-bit clients; ini\libtcl.cfg on Windows). In its [DIRECTORY] section a line such as
//   ldap=libsybdldap.so ldap://host:389/dc=example,dc=com
// names one server and its base entry.
package com.sybase.util.ds.ldap;

import com.sybase.util.ds.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LibctlDriver {
    private static final Pattern LDAP_URL = Pattern.compile("ldaps?://([^:/\\s]+)(?::(\\d+))?/?(\\S*)");

    private String file(String name) {
        String ocs = Utils.getEnVariable("SYBASE_OCS");
        String dir = Utils.getSybasePath() + (ocs != null ? File.separator + ocs : "");
        return dir + File.separator + (Utils.OS_WINDOWS ? "ini" : "config") + File.separator + name;
    }

    public String getLDAP32FileName() {
        return file("libtcl.cfg");
    }

    public String getLDAP64FileName() {
        return file("libtcl64.cfg");
    }

    /** The servers of the [DIRECTORY] section of the first file that exists. */
    public Vector getLDAPServers() throws IOException {
        Vector servers = new Vector();
        File f = new File(getLDAP64FileName());
        if (!f.exists()) {
            f = new File(getLDAP32FileName());
        }
        if (!f.exists()) {
            return servers;
        }
        boolean inDirectory = false;
        for (Iterator i = Files.readAllLines(f.toPath()).iterator(); i.hasNext();) {
            String line = ((String) i.next()).trim();
            if (line.startsWith("[")) {
                inDirectory = line.equalsIgnoreCase("[DIRECTORY]");
            } else if (inDirectory && !line.startsWith(";") && !line.startsWith("#")) {
                Matcher m = LDAP_URL.matcher(line);
                if (m.find()) {
                    servers.add(new SyLDAPServer(m.group(1), m.group(2) != null ? Integer.parseInt(m.group(2)) : 389,
                            m.group(3)));
                }
            }
        }
        return servers;
    }
}
