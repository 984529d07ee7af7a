package com.sybase.timedio;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This represents an InputStream that is controlled by an alarm or timer.
 * The alarm will take care of making sure that a read that has taken too long
 * gets terminated.
 *
 *
 *<P>
 *	The TimedInputStream controls stream reading from a parent Dbio instance
 *</P>
 *
 *
 */

public class TimedInputStream extends FilterInputStream {

	private Dbio _dbio;


	/**
	 * Create a new instance of TimedInputStream
	 * This variant uses a thread to make MT-server work OK
	 *
	 */
	public TimedInputStream(InputStream in, Dbio dbio) {
            super(in);
			_dbio = dbio;
	}


	/**
	 * Read a number of bytes from the stream
	 *
	 * @param buf Buffer place to read the data
	 * @param off Offset in buffer to place data
	 * @param len Length (num bytes) to read
	 *
	 * @returns The number of bytes actually read
	 * @throws IOException if an error on socket
	 */
	public synchronized int read(byte[] buf, int off, int len) throws IOException {

		// Each read borrows a pooled thread. The thread is returned only after a completed read.
		IOThread ioThread = IOThreadManager.getIOThread(_dbio, in, IOThread.READ);
		if (!ioThread.setBufferInfo(buf, off, len)) {
			IOThreadManager.throwIOE(IOThread.ERR_IOTHREAD_OP, ioThread);
		}

		//wait for thread
		//This can be considered a timeout error in TimedIO - don't return the thread, we aren't done
		if (ioThread.waitForThrd()) {
			IOThreadManager.throwIOE(IOThread.ERR_WAIT, ioThread);
		}

		//The thread has finished. So determine how many bytes were read
		int bytesRead = ioThread.getBytesProcessed();
		// The thread reads until len bytes arrive or the stream ends, so a short read means the
		// timeout ran out first, and it throws: len 100 with only 40 bytes read by the timeout
		// gives 40 < 100. End of stream (-1) is passed back. throwIOE stops the thread instead of
		// pooling it.
		if (bytesRead < len && bytesRead != -1)
			IOThreadManager.throwIOE(IOThread.ERR_READ_STREAM, ioThread);

		IOThreadManager.returnIOThread(ioThread);
		return bytesRead;
	}



	/**
	 * Skip on from current stream pos (for blocking IO only)
	 */
	public synchronized long skip(long off) throws IOException	{
		// Nothing is skipped, and 0 is always returned.
		return 0;
	}


	/**
	 * Number of bytes safe to read from a non-blocking stream
	 * @return number of bytes safe to read
	 */
	public int available() throws IOException {

	    // Always reports 0 bytes available.
	    return 0;
	}


}
