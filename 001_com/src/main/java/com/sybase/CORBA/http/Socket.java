/*
 * Holds the state that the HTTP InputStream and OutputStream share: target host and port, an
 * optional _jagHost/_jagPort path prefix and the SSL flag. Constructors that take in/out streams
 * select tunnel mode, where OutputStream writes raw HTTP to _out and reads replies from _in. The
 * others leave both null, so a URLConnection is used instead. _input holds the latest response
 * body.
 */
package com.sybase.CORBA.http;

public class Socket {
    boolean _ssl;
    String _host;
    int _port;
    String _jagHost;
    int _jagPort;
    java.io.InputStream _input;
    java.io.InputStream _in;
    java.io.OutputStream _out;

    public Socket(boolean ssl, String host, int port)
    {
	_ssl = ssl;
	_host = host;
	_port = port;
	_jagHost = null;
	_jagPort = 0;
	_in = null;
	_out = null;
    }
    public Socket(boolean ssl, String host, int port, String jagHost,
	    int jagPort)
    {
	_ssl = ssl;
	_host = host;
	_port = port;
	_jagHost = jagHost;
	_jagPort = jagPort;
	_in = null;
	_out = null;
    }
    public Socket(java.io.InputStream in, java.io.OutputStream out,
	    String host, int port)
    {
	_ssl = false;
	_host = host;
	_port = port;
	_jagHost = null;
	_jagPort = 0;
	_in = in;
	_out = out;
    }
    public Socket(java.io.InputStream in, java.io.OutputStream out,
	    String host, int port, String jagHost, int jagPort)
    {
	_ssl = false;
	_host = host;
	_port = port;
	_jagHost = jagHost;
	_jagPort = jagPort;
	_in = in;
	_out = out;
    }
    /**
     * Each call wraps this same Socket, so every stream sees the same fields.
     */
    public java.io.InputStream getInputStream() { return new InputStream(this); }
    public java.io.OutputStream getOutputStream() { return new OutputStream(this); }
}
