/*
 * Serves, as an input stream, the reply bytes that the pseudo Socket holds from its OutputStream's
 * last invoke.
 */
package com.sybase.CORBA.pseudo;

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

    public int read(byte b[], int off, int len)
    {
	// Clamps len to the end of the reply, so reply 10, off 8, len 5 copies 2, and an off past the
	// end copies 0.
	if ((off + len) > _socket._reply.length)
        {
            len = _socket._reply.length - off;

            if (len < 0)
                len = 0;
        }

	System.arraycopy(_socket._reply, off, b, off, len);

	return len;
    }

    Socket _socket;
}
