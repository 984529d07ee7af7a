// Stand-in for the JDBC driver's socket factory interface (the driver is not in the repository):
// a class the driver is told to use creates the sockets it connects with.
package com.sybase.jdbcx;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;

public interface SybSocketFactory {
    /** A socket connected to host:port; props are the connection's properties. */
    Socket createSocket(String host, int port, Properties props) throws IOException, UnknownHostException;
}
