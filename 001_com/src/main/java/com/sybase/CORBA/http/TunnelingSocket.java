/*
 * Connects to the web proxy and, inside the constructor, sends an HTTP CONNECT for the target host
 * and port. The raw proxy streams are exposed only after the proxy answers with a 200 status.
 * These streams fit the in/out pair that Socket's tunnel constructors take.
 */
package com.sybase.CORBA.http;

import java.io.IOException;
import java.net.UnknownHostException;

import org.omg.CORBA.COMM_FAILURE;

// implement HTTP CONNECT based tunneling,
// this is a implementation of a client socket over TCP/IP
// passing through an HTTP proxy using the HTTP CONNECT
// method request tunneling
public class TunnelingSocket {
    java.io.InputStream _in;
    java.io.OutputStream _out;
    String _webProxyHost;
    int _webProxyPort;
    String _httpExtraHeader;
    String _host;
    int _port;
    /**
     * Always the last header sent; its trailing blank line ends the CONNECT request.
     */
    static String _userAgent = "User-Agent: Jaguar/3.0\r\n\r\n";

    public TunnelingSocket(String webProxyHost, int webProxyPort, String httpExtraHeader, String host, int port) throws COMM_FAILURE, UnknownHostException, IOException {

	// save
	_webProxyHost = webProxyHost;
	_webProxyPort = webProxyPort;
	_httpExtraHeader = httpExtraHeader;
	_host = host;
	_port = port;

	// regular socket
	java.net.Socket so = new java.net.Socket(webProxyHost,webProxyPort);
	java.io.InputStream in = so.getInputStream();
	java.io.OutputStream out = so.getOutputStream();

	// establish tunnel
	setup_tunnel(in,out);

	// setup
	_in = in;
	// These are assigned only after the handshake has succeeded.
	_out = out;
    }

    public java.io.InputStream getInputStream() { return _in; }
    public java.io.OutputStream getOutputStream() { return _out; }

    private void setup_tunnel(java.io.InputStream in, java.io.OutputStream out)
    {
	int index;
	String reply = "";

	try {
	    String cc = "CONNECT " + _host + ":" + _port + " HTTP/1.0\r\n";
	    // Extra headers follow the request line. If they already contain a User-Agent, only the
	    // terminating blank line is added; otherwise the default User-Agent line closes the
	    // request.
	    if(_httpExtraHeader != null)
		{
		    cc += _httpExtraHeader;

		    if((index=_httpExtraHeader.toLowerCase().indexOf("user-agent:")) != -1)
			{
			    // For example, "User-Agent: x\r\n" needs one more CRLF and "User-Agent: x" needs
			    // two to form the blank line.
			    if(_httpExtraHeader.endsWith("\r\n"))
				cc += "\r\n";
			    else
				cc += "\r\n\r\n";
			}
		    else
			{
			    if(_httpExtraHeader.endsWith("\r\n") == false)
				cc += "\r\n";

			    cc += _userAgent;
			}
		}
	    else
		cc += _userAgent;

	    out.write(cc.getBytes("ASCII"));
	    out.flush();

	    byte b[] = new byte[512];
	    // Reads until a blank line ends the headers; any bytes received after it in the same chunk
	    // are dropped along with reply.
	    for( ; ; )
		{
		    int cbread = in.read(b);
		    if(cbread == -1)
			throw new IOException("Unexpected end of response in HTTP CONNECT tunnel setup");
		    reply += new String(b, 0, cbread, "ASCII");
		    index = reply.indexOf("\r\n\r\n");
		    if(index != -1)
			break;
		    index = reply.indexOf("\n\n");
		    if(index != -1)
			break;
		}

	    // A " 200 " anywhere in the headers counts as success; otherwise the full reply is put
	    // into the COMM_FAILURE below.
	    if(reply.indexOf(" 200 ") != -1)
		return;
	} catch(Exception ex) {
	    throw new COMM_FAILURE("HTTP CONNECT Tunneling failed for " + _host + ":" + _port + " through the proxy " + _webProxyHost + ":" + _webProxyPort + " " + ex.toString());
	}
	throw new COMM_FAILURE("HTTP CONNECT Tunneling failed for " + _host + ":" + _port + " through the proxy " + _webProxyHost + ":" + _webProxyPort + " Proxy response is " + reply);
    }
}
