// Stand-in for the JDBC driver's protocol output stream (the driver is not in the repository): the
// protocol's bytes and network-order integers, for the connection's protocol handler.
package com.sybase.jdbc4.tds;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class TdsDataOutputStream extends DataOutputStream {
    public final Tds _tds;

    public TdsDataOutputStream(Tds tds, OutputStream out) {
        super(out);
        _tds = tds;
    }

    /** The stand-in always writes network (big-endian) order. */
    public boolean getBigEndian() {
        return true;
    }
}
