// Stand-in for the older JDBC driver's TDS input stream (the driver is not in the repository): reads
// the protocol's bytes and network-order integers.
package com.sybase.tds;

import java.io.DataInputStream;
import java.io.InputStream;

public class TdsInputStream extends DataInputStream {
    public TdsInputStream(InputStream in) {
        super(in);
    }
}
