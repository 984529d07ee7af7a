/*
 * Callers bracket a statement with startIntercepting and stopIntercepting on the same handler, and
 * messageHandler appends each warning's text to the shared buffer between those two calls. All
 * three methods synchronize on the handler, so a message that arrives while intercepting is
 * switched on or off goes wholly to the buffer or wholly to the output pane.
 */
package com.sybase.aseisqlplugin;

import com.sybase.jdbcx.SybMessageHandler;

import java.sql.SQLException;
import java.sql.SQLWarning;

import sybase.isql.ISQLConnection;

/**
 * Receives the server's messages on a connection. While intercepting, informational messages are
 * collected (the plan viewer reads its showplan output this way); otherwise they go to the tool's
 * output pane. Errors are always handed back, so the driver raises them.
 */
class JConnectMessageHandler implements SybMessageHandler {
    private ISQLConnection _connection;
    /**
     * Null means not intercepting; otherwise it is the buffer that messageHandler appends to.
     */
    private StringBuilder _intercepted = null;

    JConnectMessageHandler(ISQLConnection isqlConnection) {
        _connection = isqlConnection;
    }

    synchronized void startIntercepting() {
        // Calling this again before stopIntercepting throws away what has been collected so far.
        _intercepted = new StringBuilder();
    }

    /** Ends intercepting; returns the messages collected since startIntercepting, one a line. */
    synchronized String stopIntercepting() {
        // Stopping without a prior start returns an empty string instead of failing.
        String result = _intercepted == null ? "" : _intercepted.toString();
        _intercepted = null;
        return result;
    }

    public synchronized SQLException messageHandler(SQLException sqe) {
        // The instanceof test also admits subclasses of SQLWarning, which are treated as messages
        // as well.
        if (!(sqe instanceof SQLWarning))
            return sqe;
        if (_intercepted != null) {
            // Each text ends with a newline, so the messages "a" and "b" collect as "a\nb\n".
            _intercepted.append(sqe.getMessage()).append('\n');
        } else {
            ASEISQLPlugin.getPlugin().getISQLHost().getDefaultIO().writeln(sqe.getMessage(), Preference.ISQL_MESSAGES_ASYNC);
        }
        // Returning null for a warning means the driver does not raise it.
        return null;
    }
}
