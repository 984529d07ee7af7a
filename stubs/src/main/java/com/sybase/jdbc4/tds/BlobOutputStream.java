// Stand-in for the JDBC driver's stream for a value of unknown length (the driver is not in the
// repository): each write goes out as a chunk with its length, and close ends the value with an
// empty chunk.
package com.sybase.jdbc4.tds;

import java.io.IOException;
import java.io.OutputStream;

public class BlobOutputStream extends OutputStream {
    private final TdsDataOutputStream _out;
    private boolean _closed;

    public BlobOutputStream(TdsDataOutputStream out) {
        _out = out;
    }

    public void write(int b) throws IOException {
        write(new byte[] { (byte) b }, 0, 1);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (len == 0)
            return;
        _out.writeInt(len);
        _out.write(b, off, len);
    }

    public void close() throws IOException {
        if (!_closed)
            _out.writeInt(0);
        _closed = true;
    }
}
