// Stand-in for the maker's directory services (not in the repository): a configured LDAP server.
package com.sybase.util.ds.ldap;

public class SyLDAPServer {
    private final String host;
    private final int port;

    public SyLDAPServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
