/*
 * Adapts a ShmemSocket to the InputStream contract. Every read funnels into read(buf, offset,
 * length), which passes the request to the socket's readbyte, and skip drains data through a
 * scratch buffer. Mark, reset and available are not supported, and close only drops this stream's
 * reference to the socket.
 */
package com.sybase.shmem;

import java.io.IOException;
import java.io.InputStream;

public class ShmemInputStream extends InputStream
{

        private ShmemSocket _socketHandle;
        /**
         * One-byte scratch array reused by read(), so each single-byte read avoids an allocation.
         */
        private byte[] temp = new byte[1];

        private boolean _markSupported = false;

        public ShmemInputStream(ShmemSocket socketHandle)
        throws IOException
        {
	    _socketHandle = socketHandle;
        }

        public int available()
        throws IOException
        {
	    // There is no way of telling without blocking.
	    throw new IOException( "available Not implemented" );
        }

        public void close()
        throws IOException
        {
            // The socket itself stays open, and any later read on this stream throws because the
            // handle is null.
            _socketHandle = null;
        }

        public void mark(int readlimit)
        {
        }

        public boolean markSupported()
        {
	    return _markSupported;
        }

        public int read()
        throws IOException
        {

            int byt_cnt = read(temp, 0, 1);

            if (byt_cnt <= 0) {
                return -1;
            } else {
                // Masking turns a byte such as 0xFF into 255, so only end of data yields -1.
                return temp[0]&0xff;
            }

        }

        public int read(byte[] buf)
        throws IOException
        {
            return(read(buf, 0, buf.length));
        }

        public int read(byte[] buf, int offset, int length)
        throws IOException
        {
            if (_socketHandle == null)
	        throw new IOException( "Invalid Socket handle" );
            return _socketHandle.readbyte(buf, offset, length); 

        }

        public void reset()
        throws IOException
        {
			// Not Implemented
            throw new IOException( "reset Not implemented" );
        }

        private static final int SKIP_BUFFER_SIZE=2048;
        private static byte[] skipBuffer;

        public long skip(long n)
        throws IOException
        {
	    long remaining = n;
	    int cnt;

	    if (n <= 0)
                return 0;
	    if (skipBuffer == null)
                skipBuffer = new byte[SKIP_BUFFER_SIZE];
	    
	    byte[] localSkipBuffer = skipBuffer;
	    
	    while (remaining > 0) {
		// Reads at most 2048 bytes per pass, so n = 5000 takes 2048, 2048, then 904. A -1 stops
		// the loop early, and the return then counts only the bytes actually consumed.
		cnt  = read(localSkipBuffer, 0,
				   (int) Math.min((long) SKIP_BUFFER_SIZE, remaining));
		if (cnt < 0)
		    break;
		remaining -= cnt;
	    }
	    return  n - remaining;

        }
}
