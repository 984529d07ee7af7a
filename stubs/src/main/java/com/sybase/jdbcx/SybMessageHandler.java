// Stand-in for the JDBC driver's message-handler interface (the driver is not in the repository).
package com.sybase.jdbcx;

import java.sql.SQLException;

/**
 * Receives each message or error the server sends; returns the exception to raise, or null to
 * let the statement go on.
 */
public interface SybMessageHandler {
    SQLException messageHandler(SQLException sqe);
}
