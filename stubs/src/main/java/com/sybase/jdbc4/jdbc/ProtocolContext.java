// Stand-in for the JDBC driver's per-statement protocol state (the driver is not in the
// repository): only the connection it belongs to.
package com.sybase.jdbc4.jdbc;

public final class ProtocolContext {
    public final DriverConnection _conn;

    ProtocolContext(DriverConnection conn) {
        _conn = conn;
    }
}
