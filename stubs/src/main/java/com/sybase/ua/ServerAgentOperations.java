// Stand-in for the agent framework (not in the repository): the operations of the agent's server
// plug-in (see ServerAgentPlugins). ping asks the database server at the plug-in's host and port for
// a login (a server that refuses the login still answers, one that has shut down or is not listening
// does not); stop, start and restart stop and start the stand-in server's program (ServerProgram).
package com.sybase.ua;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class ServerAgentOperations {
    private final PluginInfo info;

    ServerAgentOperations(PluginInfo info) {
        this.info = info;
    }

    /** Whether the server answers at its host and port. */
    public Boolean ping() {
        Properties login = new Properties();
        login.put("USER", "probe");
        login.put("PASSWORD", "");
        try (Connection c = new com.sybase.jdbc4.jdbc.SybDriver().connect("jdbc:sybase:Tds:" + info.getDiscoveryProperty("hostName")
                + ":" + info.getDiscoveryProperty("port"), login)) {
            return Boolean.TRUE;
        } catch (SQLException e) {
            return Boolean.valueOf(!"JZ006".equals(e.getSQLState()));
        }
    }

    public void stop() throws SQLException {
        com.sybase.jdbc4.jdbc.ServerProgram.stop(info.getDiscoveryProperty("serverName"));
    }

    public void start() {
        com.sybase.jdbc4.jdbc.ServerProgram.start(info.getDiscoveryProperty("serverName"));
    }

    public void restart() throws SQLException {
        stop();
        start();
    }
}
