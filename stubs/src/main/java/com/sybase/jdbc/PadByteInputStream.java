// Stand-in for the older JDBC driver's padded input stream (the driver is not in the repository):
// the fields its subclass AsciiToUniInputStream works with, and the raw read of the source stream.
package com.sybase.jdbc;

import com.sybase.utils.CacheManager;

import java.io.IOException;
import java.io.InputStream;

public class PadByteInputStream extends InputStream {
    protected final InputStream _in;
    /** Bytes the stream still gives before it ends. */
    protected int _padByteLengthRemaining;
    /** True before the first byte of each pair. */
    protected boolean _even = true;
    /** [0] the pad byte, [1] the last byte read from the source. */
    protected int[] _bytes = { 0, 0 };
    protected final CacheManager _cacheManager;

    public PadByteInputStream(InputStream p_in, int p_padByteLength, int p_mark, CacheManager p_cacheManager)
        throws IOException {
        _in = p_in;
        _padByteLengthRemaining = p_padByteLength;
        _cacheManager = p_cacheManager;
        if (_in.markSupported())
            _in.mark(p_mark);
    }

    /** The next byte of the source, or -1 at its end. */
    public int read() throws IOException {
        return _in.read();
    }

    public void close() throws IOException {
        _in.close();
    }
}
