// Stand-in for the JDBC driver and the database server it reaches (neither is in the repository).
// The driver takes URLs jdbc:sybase:Tds:host:port[/database]. A server "listens" at a port of this
// machine when the stand-in's server list names that port (servers.properties beside this class,
// or the system property com.sybase.jdbc4.servers = "NAME=port,..."); each such server is an
// embedded H2 database, created from catalog.sql on first use and kept for the life of the
// process. Statements are rewritten from the server's dialect to H2's (Dialect), and the system
// procedures the jobs call are written in Java (SystemProcs), as are a cluster instance's
// statements (ClusterCommands), the administration's statements, procedures and functions
// (Administration) and query plans (Showplan).
package com.sybase.jdbc4.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class SybDriver implements Driver {
    static final String PREFIX = "jdbc:sybase:Tds:";

    static {
        try {
            DriverManager.registerDriver(new SybDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
    }

    /** Logs in with the USER and PASSWORD properties, or refuses with JZ00L or JZ006. */
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        String rest = url.substring(PREFIX.length());
        int query = rest.indexOf('?');
        if (query >= 0)
            rest = rest.substring(0, query);
        int slash = rest.indexOf('/');
        String database = slash < 0 ? null : rest.substring(slash + 1);
        String address = slash < 0 ? rest : rest.substring(0, slash);
        int colon = address.lastIndexOf(':');
        int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1));
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            throw new SQLException("Invalid address in URL " + url + "; expected host:port.", "JZ006");
        }
        Server server = Server.at(address.substring(0, colon), port);
        Session session = server.login(property(info, "USER"), property(info, "PASSWORD"), database);
        Administration.connected(session, property(info, "APPLICATIONNAME"), property(info, "HOSTNAME"));
        session.bulkLoad = "true".equalsIgnoreCase(property(info, "ENABLE_BULK_LOAD"));
        return session.connection;
    }

    private static String property(Properties info, String name) {
        String v = info == null ? null : info.getProperty(name);
        return v == null && info != null ? info.getProperty(name.toLowerCase()) : v;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 7;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
