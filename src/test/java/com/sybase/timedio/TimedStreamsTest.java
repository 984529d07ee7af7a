/*
 * Checks the timed streams of com.sybase.timedio and the driver's ASCII-to-two-byte input stream.
 * The timed test puts a TimedOutputStream on one end of a loopback connection and a
 * TimedInputStream on the other, both sharing one Dbio. A write and a read pass through, and a
 * read with no data waiting fails with an IOException once the timeout has passed.
 */
package com.sybase.timedio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sybase.jdbc.AsciiToUniInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The older driver's timed streams over a loopback socket, as the driver's I/O class uses them:
 * a write and a read that finish within the timeout, then a read with nothing to read, which times
 * out.
 */
public class TimedStreamsTest
{
    @Test
    public void readWriteThenTimeout() throws Exception
    {
	// The 500 is the timeout the last check measures: the failed read must take at least 400 ms.
	Dbio dbio = new Dbio(500);
	// Port 0 lets the system pick a free port, and accept returns the server's end of the client's
	// connection.
	try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
		Socket peer = server.accept()) {
	    TimedOutputStream out = new TimedOutputStream(client.getOutputStream(), dbio);
	    TimedInputStream in = new TimedInputStream(peer.getInputStream(), dbio);
	    out.write("hello".getBytes("US-ASCII"), 0, 5);
	    // Flushing pushes the five bytes onto the socket, so the read on the other end can get
	    // them before the timeout.
	    out.flush();
	    byte[] got = new byte[5];
	    assertEquals(5, in.read(got, 0, 5));
	    assertArrayEquals("hello".getBytes("US-ASCII"), got);

	    long start = System.currentTimeMillis();
	    try {
		in.read(new byte[1], 0, 1);
		fail("a read with nothing sent must time out");
	    } catch (IOException e) {
		assertTrue(e.getMessage(), e.getMessage().startsWith(IOThread.ERR_READ_STREAM));
		assertTrue(System.currentTimeMillis() - start >= 400);
	    }
	}
    }

    @Test
    public void asciiBecomesTwoByteCharacters() throws Exception
    {
	// Each ASCII byte comes out as two bytes with the zero byte first, so "AB" becomes 0, 'A', 0,
	// 'B'.
	AsciiToUniInputStream in = new AsciiToUniInputStream(new ByteArrayInputStream("AB".getBytes("US-ASCII")), 4, null);
	assertArrayEquals(new byte[] { 0, 'A', 0, 'B' }, in.readAllBytes());
    }
}
