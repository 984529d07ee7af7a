// Part of the database-server stand-in (see SybDriver): an error the stand-in server raises.
package com.sybase.jdbc4.jdbc;

import com.sybase.jdbcx.EedInfo;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.api.ErrorCode;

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

    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

    /**
     * An error of the embedded database as the server reports it: the common ones (unknown object,
     * syntax error, duplicate key, permission denied) under the server's message number and severity;
     * the others with their own number, without the statement the embedded database appends.
     */
    static ServerError of(SQLException e, String server) {
        String m = e.getMessage() == null ? "" : e.getMessage();
        int end = m.indexOf("; SQL statement:");
        if (end >= 0)
            m = m.substring(0, end);
        Matcher q = QUOTED.matcher(m);
        String name = q.find() ? q.group(1) : "";
        switch (e.getErrorCode()) {
        case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1:
        case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2:
        case ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1:
            return new ServerError("Object '" + name + "' not found.",
                    "42000", 208, 16, server, null);
        case ErrorCode.SCHEMA_NOT_FOUND_1:
            return new ServerError("Database '" + name + "' does not exist.", "42000", 911, 11, server, null);
        case ErrorCode.COLUMN_NOT_FOUND_1:
            return new ServerError("Invalid column name '" + name + "'.", "42000", 207, 16, server, null);
        case ErrorCode.SYNTAX_ERROR_1:
        case ErrorCode.SYNTAX_ERROR_2:
            // the embedded database marks the place with [*] in the statement it quotes (whose names are quoted too): the word
            // after it, or the last before it at the end
            int open = m.indexOf('"'), close = m.indexOf("[*]") < 0 ? -1 : m.indexOf('"', m.indexOf("[*]"));
            String[] at = (open >= 0 && close > open ? m.substring(open + 1, close) : name).split("\\[\\*\\]", -1);
            String near = at.length > 1 && !at[1].trim().isEmpty() ? at[1].trim().split("\\s+")[0]
                    : at[0].trim().replaceAll(".*\\s", "");
            return new ServerError("Syntax error near '" + near + "'.", "42000", 102, 15, server, null);
        case ErrorCode.DUPLICATE_KEY_1:
            // "<index> ON <schema>.<table>(<columns>) ..."
            String index = name.replaceAll(" ON .*", "").replaceAll(".*\\.", "");
            String table = name.replaceAll(".* ON ", "").replaceAll("\\(.*", "").replaceAll(".*\\.", "");
            return new ServerError("Duplicate key: a row of '" + table + "' already has this key of unique index '" + index + "'.",
                    "23000", 2601, 14, server, null);
        case ErrorCode.NOT_ENOUGH_RIGHTS_FOR_1:
            return new ServerError("Permission denied on object '" + name + "'.", "42000", 229, 14, server, null);
        default:
            // Every other error keeps severity 16 and the embedded database's own error code and
            // SQLState as its number and state, not a server message number.
            return new ServerError(m, e.getSQLState(), e.getErrorCode(), 16, server, null);
        }
    }

    public int getSeverity() { return _severity; }

    /**
     * State, status, transaction state and line number are fixed here, whereas jConnect reports
     * the values the server sent with the error.
     */
    public int getState() { return 1; }

    public int getStatus() { return 0; }

    public int getTranState() { return 0; }

    public int getLineNumber() { return 1; }

    public String getServerName() { return _server; }

    public String getProcedureName() { return _proc; }
}
