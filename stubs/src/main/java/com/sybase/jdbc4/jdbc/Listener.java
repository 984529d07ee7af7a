// Part of the database-server stand-in (see SybDriver): a stand-in server listens at its port on this
// machine, so that a program that a job starts in a process of its own (the query-plan tuning tool)
// reaches the same server through the driver, as a client. The server's embedded database is served
// there by H2's TCP server; a process whose system property com.sybase.jdbc4.client is true runs no
// server of its own and reaches the one listening at the port it is given.
package com.sybase.jdbc4.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

final class Listener {
    static final String CLIENT_PROPERTY = "com.sybase.jdbc4.client";
    /** The name under which the TCP server serves the server's database. */
    private static final String KEY = "server";

    private Listener() {
    }

    static boolean client() {
        return Boolean.getBoolean(CLIENT_PROPERTY);
    }

    /** Listens at the port; when another process already does, this server is reached only in this process. */
    static void listen(String name, int port) {
        try {
            org.h2.tools.Server.createTcpServer("-tcpPort", String.valueOf(port), "-tcpDaemon", "-key", KEY,
                    "mem:" + name + "_" + port).start();
        } catch (SQLException e) {
            // the port is taken
        }
    }

    static String url(int port) {
        return "jdbc:h2:tcp://localhost:" + port + "/" + KEY;
    }

    static Connection reach(String url, int port) throws SQLException {
        try {
            return DriverManager.getConnection(url, "", "");
        } catch (SQLException e) {
            throw new SQLException("No database server is listening at localhost:" + port + ".", "JZ006", e);
        }
    }

    /** The server's name, as its embedded database is named (name_port, in lower case). */
    static String name(Connection c, int port) throws SQLException {
        try (Statement st = c.createStatement(); ResultSet rs = st.executeQuery("select database()")) {
            rs.next();
            String db = rs.getString(1);
            return db.substring(0, db.length() - ("_" + port).length());
        }
    }
}
