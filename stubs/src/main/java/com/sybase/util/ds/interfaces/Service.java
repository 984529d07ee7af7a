// Stand-in for the maker's directory services (not in the repository): one service line of an
// interfaces file entry, such as "master tcp ether host1 5000".
package com.sybase.util.ds.interfaces;

public class Service {
    public static final String ICTX = "query";
    public static final String MASTER = "master";

    private final String type;
    private final String protocol;
    private final String host;
    private final String port;

    /** type 0 is the query (client) service, 1 the master (listener) service. */
    public Service(int type, String protocol, String host, String port) {
        this(type == 0 ? ICTX : MASTER, protocol, host, port);
    }

    public Service(String type, String protocol, String host, String port) {
        this.type = type;
        this.protocol = protocol;
        this.host = host;
        this.port = port;
    }

    public String getType() {
        return type;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Service)) {
            return false;
        }
        Service s = (Service) o;
        return type.equalsIgnoreCase(s.type) && protocol.equalsIgnoreCase(s.protocol)
                && host.equalsIgnoreCase(s.host) && port.equals(s.port);
    }

    public int hashCode() {
        return (type + host + port).toLowerCase().hashCode();
    }

    public String toString() {
        return type + " " + protocol + " " + host + " " + port;
    }
}
