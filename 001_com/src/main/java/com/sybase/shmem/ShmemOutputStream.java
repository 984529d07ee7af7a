/*
 * Adapts a ShmemSocket to the OutputStream contract: every write funnels into write(buf, offset,
 * length), which hands the bytes straight to the socket's writebyte with no buffering here.
 */
package com.sybase.shmem;

import java.io.IOException;
import java.io.OutputStream;

public class ShmemOutputStream extends OutputStream
{


        private ShmemSocket _socketHandle;

        private byte[] osbytearray = new byte[1];

        public ShmemOutputStream(ShmemSocket socketHandle)
                throws IOException
        {
		_socketHandle = socketHandle;
        }


        public void close()
                throws IOException
        {

                 _socketHandle = null;
        }

        /**
         * Nothing to flush, because this stream holds no bytes.
         */
        public void flush()
                throws IOException
        {


        }

        public void write(int onebyte)
                throws IOException
        {

		// Only the low eight bits of the int are kept, as OutputStream requires.
		osbytearray[0] = (byte)onebyte;
            write(osbytearray, 0, 1);

        }

        public void write(byte[] buf)
                throws IOException
        {


            write(buf, 0, buf.length);
        }

        public void write(byte[] buf, int offset, int length)
                throws IOException
        {


            _socketHandle.writebyte(buf, offset, length);

        }


}
