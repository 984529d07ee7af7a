// Stand-in for the JDBC driver's error raiser (the driver is not in the repository). The texts are
// those of the older driver's message bundle in 001 (com.sybase.jdbc.resource.Messages), where it
// has the code; an I/O failure carries its SQLException as the cause.
package com.sybase.jdbc4.jdbc;

import java.io.IOException;
import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ErrorMessage {
    private ErrorMessage() {
    }

    static SQLException error(String code, String arg) {
        String text;
        try {
            text = ResourceBundle.getBundle("com.sybase.jdbc.resource.Messages").getString(code);
            text = arg == null ? text : text.replace("%1s", arg);
        } catch (MissingResourceException e) {
            text = code;
        }
        if (arg != null && !text.contains(arg))
            text += " (" + arg + ")";
        return new SQLException(text, code);
    }

    public static void raiseError(String code) throws SQLException {
        throw error(code, null);
    }

    public static void raiseIOException(String code, String arg) throws IOException {
        throw new IOException(error(code, arg).getMessage(), error(code, arg));
    }

    /** An error of the connection's settings, met while writing to the server. */
    public static void raiseIOECheckDead(SQLException e) throws IOException {
        throw new IOException(e.getMessage(), e);
    }
}
