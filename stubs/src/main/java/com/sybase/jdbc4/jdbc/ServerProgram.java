// Part of the database-server stand-in (see SybDriver): a stand-in server's program as the agent's server
// plug-in stops and starts it. A stopped server closes its sessions and answers no login until it is
// started again.
package com.sybase.jdbc4.jdbc;

import java.sql.SQLException;
import java.util.Collections;

public final class ServerProgram {
    private ServerProgram() {
    }

    public static void stop(String server) throws SQLException {
        Server.shutdown(Collections.singleton(server));
    }

    public static void start(String server) {
        Server.started(server);
    }

    public static boolean runs(String server) {
        return Server.runs(server);
    }
}
