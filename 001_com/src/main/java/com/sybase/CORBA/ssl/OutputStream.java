/*
 * Forwards array writes to the SSL Socket's _write and drops single-byte writes.
 */
package com.sybase.CORBA.ssl;

import java.io.IOException;

public class OutputStream extends java.io.OutputStream
{
    public OutputStream(Socket s)
    {
	_socket = s;
    }

    public void write(int b)
    {
    }

    public void write(byte b[], int start, int len)
    {
	_socket._write(b, start, len);
    }

    public void close() throws IOException
    {
        // Closes the SSL connection and detaches the socket, so this stream can't write again.
        _socket._close();
        _socket = null;
	super.close();
    }

    Socket _socket;
}
