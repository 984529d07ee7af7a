// Stand-in for the JDBC driver's connection interface (the driver is not in the repository).
package com.sybase.jdbcx;

import java.sql.Connection;

/** A driver connection that hands the server's messages to a handler. */
public interface SybConnection extends Connection {
    void setSybMessageHandler(SybMessageHandler handler);
}
