// Stand-in for the older JDBC driver's TDS output stream (the driver is not in the repository):
// writes the protocol's bytes and network-order integers.
package com.sybase.tds;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class TdsOutputStream extends DataOutputStream {
    public TdsOutputStream(OutputStream out) {
        super(out);
    }
}
