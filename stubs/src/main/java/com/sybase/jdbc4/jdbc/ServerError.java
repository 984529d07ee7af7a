// Part of the database-server stand-in (see SybDriver): an error the stand-in server raises.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;

/** An error of severity 11 or more, with the server's extended error data. */
public class ServerError extends SQLException implements EedInfo {
    private final int _severity;
    private final String _server;
    private final String _proc;

    public ServerError(String message, String sqlState, int number, int severity, String server,
            String proc) {
        super(message, sqlState, number);
        _severity = severity;
        _server = server;
        _proc = proc;
    }

    public int getSeverity() { return _severity; }

    public int getState() { return 1; }

    public int getStatus() { return 0; }

    public int getTranState() { return 0; }

    public int getLineNumber() { return 1; }

    public String getServerName() { return _server; }

    public String getProcedureName() { return _proc; }
}
