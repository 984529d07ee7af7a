// Part of the database-server stand-in (see SybDriver): an informational message (print,
// procedure output) the stand-in server sends.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLWarning;

/** A message of severity 10 or less, with the server's extended error data. */
public class ServerMessage extends SQLWarning implements EedInfo {
    private final String _server;
    private final String _proc;

    public ServerMessage(String message, int number, String server, String proc) {
        super(message, "01000", number);
        _server = server;
        _proc = proc;
    }

    public int getSeverity() { return 10; }

    /**
     * Fixed values here, whereas jConnect reports the state, status and line number the server
     * sent.
     */
    public int getState() { return 1; }

    public int getStatus() { return 0; }

    public int getTranState() { return 0; }

    public int getLineNumber() { return 1; }

    public String getServerName() { return _server; }

    public String getProcedureName() { return _proc; }
}
