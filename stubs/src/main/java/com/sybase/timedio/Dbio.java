// Stand-in for the older JDBC driver's connection I/O class (the driver is not in the repository):
// only what the timed streams of com.sybase.timedio read from it, the timeout and the socket their
// worker thread connects.
package com.sybase.timedio;

import java.net.Socket;

public class Dbio {
    /** How long a timed read, write or connect waits, in milliseconds; 0 waits until it ends. */
    public int _timeout;
    private Socket _socket;

    public Dbio(int timeout) {
        _timeout = timeout;
    }

    /** Keeps the socket that a connect operation opened. */
    public void setSocket(Socket socket) {
        _socket = socket;
    }

    public Socket getSocket() {
        return _socket;
    }
}
