/*
 * Adapts the native request body to a ServletInputStream. It refills one reusable 4096-byte array
 * through JaguarConnection.getData and serves bytes one at a time from a ByteArrayInputStream over
 * the filled part. The connection must be supplied, through the constructor or init, before the
 * first read.
 */
package com.sybase.jaguar.servlet;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.servlet.ServletInputStream;

/**
 * ServletInputStream specific to Jaguar
 */

class JaguarInputStream extends ServletInputStream
{

	private static final int MAXBUF = 4096;
	private JaguarConnection	conn;
	private byte				buf[] = new byte[MAXBUF];
	private ByteArrayInputStream byteStream;
	private boolean				atEOF = false;

	public JaguarInputStream()
	{
	}

	public JaguarInputStream(JaguarConnection conn)
	{
		init(conn);
	}

	public void init(JaguarConnection conn)
	{
		this.conn = conn;
	}

	/**
	 * Drains the current chunk first and fetches the next one only when the chunk returns -1. Once
	 * getData has returned 0, atEOF stays set and every later read returns -1. Example: getData
	 * returns 3, so the first read gives buf[0], the next two give buf[1] and buf[2], and the
	 * fourth read refills.
	 */
	public int read() throws IOException
	{
		int ret = -1;

		if(byteStream != null)
			ret = byteStream.read();

		if(ret == -1 && !atEOF)
		{
			int i = conn.getData(buf, 0, buf.length);
			if(ServletEngine._trace)
				JaguarServer.logError("JaguarConnection.getData=" + i, true);

			if(i == 0) // EOF
			{
				atEOF = true;
				byteStream = null;
				if(ServletEngine._trace)
					JaguarServer.logError("JaguarInputStream.read: at EOF", true);
			} else
			{
				// Wrapping only the first i bytes keeps stale bytes from a longer earlier chunk
				// out of the stream.
				byteStream = new ByteArrayInputStream(buf, 0, i);
				ret = byteStream.read();
			}
		}

		return ret;
	}
}
