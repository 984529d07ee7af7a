/*
 * Presents a native shared-memory channel as a java.net.Socket. The class attaches to shared
 * memory once at load time, and each instance allocates a native socket pointer. The returned
 * streams move bytes through the native packet calls, and a pointer of zero marks an unallocated
 * or closed instance.
 */
package com.sybase.shmem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Properties;

public class ShmemSocket extends Socket
{

	native static long shmem_attach();

	// returns an socket struct pointer
	native long shmem_allocsocket();

	native int shmem_rpacket(byte[] data, int offset, int len, long sockp);

	native int shmem_spacket(byte[] data, int offset, int len, long sockp);

	native void shmem_close(long sockp);

	static {
		// This must come before the shmem_addr initializer, since static initializers run in
		// textual order and the native attach needs the library loaded.
		System.loadLibrary("shmattach");


	}

	private static long shmem_addr = shmem_attach();

	private long sockp = 0;
	private int shmemsocket_timeout = 0;

	public ShmemSocket(String serverName, int port, Properties props)
			throws IOException
	{

		// Host, port and properties are unused; construction only needs the shared attach to have
		// succeeded and a fresh socket pointer.
		if (shmem_addr == (long) -1 ) { // attach to shared memory failed
			throw new IOException( "Attach to ASE Shared memory failed" );
		
		}

		if ((sockp = shmem_allocsocket()) == 0) // allocation of virtual socket failed
			throw new IOException( "allocation of virtual socket failed" );
	}

	// Closes this socket; streams of this socket can no longer transfer data
	public void close() throws IOException
	{
		if (sockp != 0) {
			shmem_close(sockp);
		}
		// Zeroing the pointer makes a repeated close or finalize skip the native close.
		sockp = 0;
	}

	protected void finalize() throws IOException, Throwable
	{
		if (sockp != 0) {
			shmem_close(sockp);
		}
		sockp = 0;
		super.finalize();
	}

	public InputStream getInputStream() throws IOException
	{
		return new ShmemInputStream(this);
	}

	public OutputStream getOutputStream() throws IOException
	{
		return new ShmemOutputStream(this);

	}

	public int readbyte(byte[] buf, int offset, int length)
	{
		if (sockp != 0 && length > 0) {
			int got = shmem_rpacket(buf, offset, length, sockp);
			// Any non-positive native result, like a zero length, becomes -1 for callers.
			return (got > 0 ? got : -1);
		} else
			return -1;
	}

	// The timeout is only stored, not applied
	public synchronized void setSoTimeout(int timeout) throws SocketException
	{
		shmemsocket_timeout = timeout;
	}

	// This operation is not supported.
	public void setTcpNoDelay(boolean t) throws SocketException
	{

	}

	public int writebyte(byte[] buf, int offset, int length)
	{
		if (sockp != 0)
			return (shmem_spacket(buf, offset, length, sockp));
		else
			return -1;
	}
}
