// Stand-in for the maker's directory services (not in the repository): one service line of an
// interfaces file entry, such as "master tcp ether host1 5000" or, with a filter, "query tcp
// ether host1 5001 ssl" (sql.ini: "master=TCP,host1,5000").
package com.sybase.util.ds.interfaces;

public class Service {
    public static final String ICTX = "query";
    public static final String MASTER = "master";

    private final String type;
    private final String protocol;
    private final String host;
    private String port;
    private String filter = "";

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

    /** From the value part of a line: protocol, host, port and an optional filter. */
    public Service(int type, String value) {
        this(type == 0 ? ICTX : MASTER, value);
    }

    public Service(String type, String value) {
        this.type = type;
        String[] t = value.trim().split(value.indexOf(',') >= 0 ? "\\s*,\\s*" : "\\s+");
        int p = t.length - 1;
        if (p >= 2 && !t[p].matches("\\d+") && t[p - 1].matches("\\d+")) {
            filter = t[p--];
        }
        if (p < 2) {
            throw new IllegalArgumentException("Not a service: " + value);
        }
        port = t[p];
        host = t[p - 1];
        protocol = String.join(" ", java.util.Arrays.copyOfRange(t, 0, p - 1));
    }

    public String getType() {
        return type;
    }

    public boolean isType(String t) {
        return type.equalsIgnoreCase(t);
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

    public void setPort(String port) {
        this.port = port;
    }

    public boolean hasPort() {
        return port != null && port.length() > 0;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter == null ? "" : filter;
    }

    public boolean isSSL() {
        return filter.toLowerCase().startsWith("ssl");
    }

    /** The line after the type: protocol host port [filter]. */
    public String getValue() {
        return protocol + " " + host + " " + port + (filter.length() > 0 ? " " + filter : "");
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
        return type + " " + getValue();
    }
}
