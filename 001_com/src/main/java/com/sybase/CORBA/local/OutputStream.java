/*
 * Sends each array write through the Socket's native call and keeps the reply for the paired
 * InputStream.
 */
package com.sybase.CORBA.local;

public class OutputStream extends java.io.OutputStream
{
    public OutputStream(Socket s)
    {
	_socket = s;
    }

    public void write(int b)
    {
    }

    public void write(byte b[], int off, int len)
    {
	_socket._reply = _socket.call(b, len);
    }

    Socket _socket;
}
