// Stand-in for the maker's directory services (not in the repository): an LDAP server named in
// the libtcl configuration. connectLDAP checks that the server answers on its port; reading
// server entries from a directory is not part of this stand-in (initASEEntries refuses).
package com.sybase.util.ds.ldap;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Hashtable;

public class SyLDAPServer {
    private final String host;
    private final int port;
    private final String rootEntry;
    private final Hashtable lookup = new Hashtable();

    public SyLDAPServer(String host, int port) {
        this(host, port, "");
    }

    public SyLDAPServer(String host, int port, String rootEntry) {
        this.host = host;
        this.port = port;
        this.rootEntry = rootEntry;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /** The directory's base entry under which server entries are kept. */
    public String getRootEntry() {
        return rootEntry;
    }

    /** Whether the server answers within the timeout (seconds). */
    public boolean connectLDAP(int timeout) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), Math.max(timeout, 1) * 1000);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                s.close();
            } catch (IOException e) {
            }
        }
    }

    public void initASEEntries() throws LDAPException {
        throw new LDAPException("Reading server entries from the LDAP server " + host + ":" + port
                + " is not supported here");
    }

    /** The servers read from the directory, by name (SyASEServer). */
    public Hashtable getLookup() {
        return lookup;
    }
}
