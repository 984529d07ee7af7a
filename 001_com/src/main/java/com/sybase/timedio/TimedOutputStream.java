package com.sybase.timedio;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This represents an OutputStream that is controlled by an alarm or timer.
 * The alarm will take care of making sure that a write that has taken too long
 * gets terminated.
 *
 */

public class TimedOutputStream extends FilterOutputStream {


	protected final static long DEFAULT_TIMEOUT = 0L;

	private int _bytesWrittenLastTime;
	private Dbio _dbio;




	/**
	 * Create a new instance of TimedOutputStream
	 *
	 */
	public TimedOutputStream(OutputStream out, Dbio dbio) {
	    super(out);
		_dbio = dbio;
	}



	public void write(int write) throws IOException {
		// Routed through the array form so that single bytes are also written under the timeout.
		write(new byte[] { (byte) write }, 0, 1);
	}


	/**
	 * Writes the buffer using an IO thread and waits for it up to the
	 * Dbio timeout. Throws if fewer than len bytes were written.
	 */
	public synchronized void write(byte[] buf, int off, int len) throws IOException {
		// Reset first, so that a thrown write leaves 0 or the count read below.
		_bytesWrittenLastTime = 0;

			IOThread ioThread = IOThreadManager.getIOThread(_dbio, out, IOThread.WRITE);
			if(!ioThread.setBufferInfo(buf, off, len)) {
				IOThreadManager.throwIOE(IOThread.ERR_IOTHREAD_OP, ioThread);
			}

			//wait for thread
			if (ioThread.waitForThrd()) {
				IOThreadManager.throwIOE(IOThread.ERR_WAIT, ioThread);
			}

			// Equals len only after the stream write has returned. A write still running at
			// timeout leaves 0, so this throws.
			_bytesWrittenLastTime = ioThread.getBytesProcessed();
			if (_bytesWrittenLastTime < len)
				IOThreadManager.throwIOE(IOThread.ERR_WRITE_STREAM, ioThread);

			// Stored negated after success. For example, 512 bytes leaves -512.
			_bytesWrittenLastTime = - _bytesWrittenLastTime;
			IOThreadManager.returnIOThread(ioThread);
	}


	public void flush() throws IOException {

			// The thread is taken for WRITE, and setFlush then replaces the operation with FLUSH.
			IOThread ioThread = IOThreadManager.getIOThread(_dbio, out, IOThread.WRITE);
			if(!ioThread.setFlush()){
				IOThreadManager.throwIOE(IOThread.ERR_IOTHREAD_OP, ioThread);
			}

			//wait for thread
			if (ioThread.waitForThrd()) {
				IOThreadManager.throwIOE(IOThread.ERR_WAIT, ioThread);
			}

			if (ioThread.getBytesProcessed() < 0)
				IOThreadManager.throwIOE(IOThread.ERR_WRITE_STREAM, ioThread);

			// Negates the value left by the last write again. For example, -512 becomes 512.
			_bytesWrittenLastTime = - _bytesWrittenLastTime;
			IOThreadManager.returnIOThread(ioThread);
	}




	private IOThread getWriterThread() throws IOException	{
		return(IOThreadManager.getIOThread(_dbio, out, IOThread.WRITE));
	}




	private void runThread(IOThread ioThread) throws IOException	{
		if (ioThread.waitForThrd()) {
			IOThreadManager.throwIOE(IOThread.ERR_WAIT, ioThread);
		}
	}
}
