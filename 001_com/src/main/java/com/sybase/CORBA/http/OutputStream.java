/*
 * Hex-encodes each write, sends it as an HTTP GET on a path ending in /HIOP/1.0/<hex>, and
 * installs the response body as the owning Socket's _input for InputStream to read. With a tunnel
 * stream in _out it writes the request and parses the reply itself; otherwise it opens a
 * URLConnection over http or https. A write therefore has to happen before the matching read.
 */
package com.sybase.CORBA.http;

import com.sybase.CORBA.hex.BinaryToString;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.omg.CORBA.COMM_FAILURE;

public class OutputStream extends java.io.OutputStream {
    Socket _socket;

    public OutputStream(Socket socket)
    {
	_socket = socket;
    }

    public void write(int b) { return; }

    public void write(byte b[], int off, int len)
    {
	String str = BinaryToString.convert(b, off, len);
	URL url;
	String scheme;

	if(_socket._out != null)
	    {
		_tunnel_write(str);
		return;
	    }

	scheme = _socket._ssl ? "https" : "http"; 
	try {
	    // For example, _jagHost "h", _jagPort 9000 and bytes {0x01, 0xab} give the path
	    // "/h/9000/HIOP/1.0/01ab".
	    url = new URL(scheme, _socket._host, _socket._port,
		    (_socket._jagHost == null ? "" :
			    "/" + _socket._jagHost + "/" + _socket._jagPort) +
		    "/HIOP/1.0/" + str);

	    URLConnection conn = url.openConnection();
	    conn.setUseCaches(false);
	    conn.setAllowUserInteraction(true);
	    // The response body replaces any earlier _input, so each reply is read only after its own
	    // request.
	    _socket._input = new BufferedInputStream(conn.getInputStream());
	} catch(Exception ex) {
	    throw new COMM_FAILURE(scheme + "://" +_socket._host +
				":" + _socket._port + " - " + ex.toString());
	}
    }

    private void _tunnel_write(String str)
    {
	String scheme = _socket._ssl ? "https" : "http";

	try {

	    String ccc = "GET " +
			(_socket._jagHost == null ? "" : "/" + _socket._jagHost +
				"/" + _socket._jagPort) + "/HIOP/1.0/" + str +
			" HTTP/1.0\r\n\r\n";
	    _socket._out.write(ccc.getBytes("ASCII"));
	    _socket._out.flush();

	    // read the reply
	    int pbody;
	    // Becomes false when the headers end in bare LF lines, which changes how the
	    // Content-Length line is delimited below.
	    boolean ncHTTP = true;
	    byte b[] = new byte[512];
	    String reply = "";
	    for( ; ; )
			{
		// Collects 512-byte chunks until a blank line ends the headers; any bytes read past that
		// point are the start of the body.
		int cbread = _socket._in.read(b);
		if(cbread == -1)
		    throw new IOException("Unexpected end of reply");
		reply += new String(b, 0, cbread, "ASCII");
		int index = reply.indexOf("\r\n\r\n");
		if(index != -1)
		    {
			pbody = index + 4;
			break;
		    }
		index = reply.indexOf("\n\n");
		if(index != -1)
		    {
			pbody = index + 2;
			ncHTTP = false;
			break;
		    }
		    }

	    // Offset 8 skips "HTTP/1.x", so the status must follow it directly, as in "HTTP/1.0 200
	    // OK".
	    if(reply.regionMatches(8, " 200 ", 0, 5) == false)
		throw new IOException("HTTP request failed");

	    // find out number of bytes
	    int sz = 0;
	    int index = reply.toLowerCase().indexOf("content-length: ");
	    if(index == -1)
		throw new IOException("Content-Length not found in the reply");
	    int to = index + 16;
	    if(ncHTTP)
		index = reply.indexOf("\r\n", to);
	    else
		index = reply.indexOf("\n", to);
	    if(index == -1)
		throw new IOException();
	    sz = Integer.parseInt(reply.substring(to, index));
	    int cbInReply = reply.length() - pbody;
	    // Rejects a negative length, or more body already read than the reply announced.
	    if(sz < 0 || cbInReply > sz)
		throw new IOException("Invalid Content-Length in the reply");
	    ByteArrayOutputStream body = new ByteArrayOutputStream();
	    if(cbInReply > 0)
		body.write(reply.getBytes("ASCII"), pbody, cbInReply);
	    int cbToComplete = sz - cbInReply;
	    // Reads only the remaining announced bytes, so the tunnel stream is left at the start of
	    // the next reply: with sz 100 and 40 bytes already read, it fetches 60 more.
	    while(cbToComplete > 0)
		{
		    int cbread =
		       _socket._in.read(b, 0, Math.min(b.length, cbToComplete));
		    if(cbread == -1)
			throw new IOException("Unexpected end of reply");
		    body.write(b, 0, cbread);
		    cbToComplete -= cbread;
		}

	    _socket._input = new BufferedInputStream(
				new ByteArrayInputStream(body.toByteArray()));
	} catch(Exception ex) {
	    throw new COMM_FAILURE(scheme + "://" +_socket._host +
		":" + _socket._port + " (HTTP CONNECT based tunnel) - " +
		    ex.toString());
	}
    }
}
