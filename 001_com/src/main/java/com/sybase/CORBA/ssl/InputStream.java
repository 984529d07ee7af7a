package com.sybase.CORBA.ssl;

public class InputStream extends java.io.InputStream
{
    public InputStream(Socket s)
    {
	_socket = s;
    }

    public int read()
    {
	return 0;
    }

    /**
     * Fills at most max bytes of b, starting at off.
     */
    public int read(byte b[], int off, int max)
    {
	return _socket._read(b, off, max);
    }

    Socket _socket;
}
