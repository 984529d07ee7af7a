/*
 * Tunnels binary messages over HTTPS, one request per write. Each write turns b into text and puts
 * it in the path of a GET request, sends that over the SSL socket and reads the response at once.
 * The header is read a byte at a time up to the blank line and its Content-Length taken. The body
 * is then read in full and decoded from hex into _reply. Reads serve _reply in order through
 * _offset and _remain, so each read must follow a write. An optional gateway host and port go at
 * the front of the request path.
 */
package com.sybase.CORBA.ssl;

import com.sybase.CORBA.hex.BinaryToString;

import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;

public class HttpsSocket extends Socket
{
    public HttpsSocket(String host, int port, Properties sslProps)
    {
	super("https", host, port, sslProps);

	// With no gateway host, _write adds no gateway part to the request path.
	_jagHost = null;
	_jagPort = 0;
    }
    private static final String _HTTPHEADERPART1 = "GET ";
    private static final String _HTTPHEADERPART2 = "/HIOP/1.0/";
    private static final String _HTTPTRAILER = " HTTP/1.0\r\n\r\n";

    private byte[] _reply = null;
    private int _offset = 0;
    private int _remain = 0;
    private String _jagHost;
    private int _jagPort;

    /**
     * _jagHost, _jagPort are the gateway host:port added to the request path
     */
    public HttpsSocket(String host,
                       int port,
                       Properties sslProps,
                       String jagHost,
                       int jagPort)
    {
	super("https", host, port, sslProps);
        _jagHost = jagHost;
        _jagPort = jagPort;
    }

    /**
     * Serves only the reply decoded by the last _write; max and b.length - off bound
     * the copy. With nothing left it closes and throws, so every read must follow a write.
     */
    int _read(byte b[], int off, int max)
    {
	if ((_remain == 0) || (_reply == null))
        {
	    _close();
	    throw new COMM_FAILURE("https://" + _host + ":" + _port + 
                                   " - unexpected EOF");
        }

	int copy;
	// Copies the smallest of what is left, max, and the room in b: with 10 left, max 4 and room 6,
	// it copies 4.
	if (_remain > Math.min(max, b.length - off))
	    copy = Math.min(max, b.length - off);
	else
	    copy = _remain;

	System.arraycopy(_reply, _offset, b, off, copy);
	_offset += copy;
	_remain -= copy;

	// The buffer is dropped once it is drained, so a further read with no write in between throws.
	if (_remain == 0)
	    _reply = null;

	return copy;
    }

    void _write(byte b[], int off, int len)
    {
	if (len <= 0)
	    return;

	byte[] data = null;
        try
        { 
            // Builds the request line GET, then /jagHost/jagPort if set, then /HIOP/1.0/, then the
            // text BinaryToString makes from b, then HTTP/1.0 and a blank line, all as ASCII
            // bytes.
            data =  (_HTTPHEADERPART1 + 
                     (_jagHost == null ? "" : ("/" + _jagHost + "/" + _jagPort)) +
                     _HTTPHEADERPART2).concat
                (BinaryToString.convert(b,
                                        off,
                                        len)).concat
                (_HTTPTRAILER).getBytes("ASCII");
        }
        catch (Exception e)
        {
            _close();
            throw new COMM_FAILURE("https://" + _host + ":" + _port + 
                                   " - " + e.toString());
        }

	super._write(data, 0, data.length);

	data = new byte[128];
	int o = 0;
	int chunked = 0;

	try
	{
	    while (true)
	    {
		if (o >= data.length)
		{
		    byte[] tmp = new byte[128 + data.length];
		    System.arraycopy(data, 0, tmp, 0, data.length);
		    data = tmp;
		}

		// Reading one byte at a time finds the end of the header without pulling body bytes past
		// it.
		int r = super._read(data, o, 1);

		// The header ends at CRLFCRLF or at two LFs in a row. The second test covers the first
		// bytes, where looking three bytes back would fall before the array.
		for (int i = 0; i < r; i++)
		    if (((o+i-3 >= 0) && 
                        (((data[o+i-3] == '\r') &&
			  (data[o+i-2] == '\n') &&
			  (data[o+i-1] == '\r') &&
			  (data[o+i-0] == '\n')) ||
			 ((data[o+i-1] == '\n') && (data[o+i-0] == '\n')))) ||
			((o+i-3 < 0) && (o+i-1 >= 0) &&
			 (data[o+i-1] == '\n') && (data[o+i-0] == '\n')))
		    {
                        String str;
                        int content_length;
                        int h = 0;
                        // A CR before the blank line marks CRLF line endings, which sets where the
                        // length value ends and how many trailing body bytes are dropped.
                        if ((o+i-3 >= 0) && (data[o+i-3] == '\r')) chunked = 1;
                        int j = o+i + 1;
                        int m = o+r;
                        str = new String(data, 0, j, "ASCII");
                        String istr = str.toLowerCase();
                        content_length = istr.lastIndexOf("content-length:");
                        if (content_length == -1)
                        {
                            throw new COMM_FAILURE("https://" + _host + ":" + _port + 
                                                   " - http tunneling packet error");
                        }
                        // "content-length:" is 15 characters, so 16 also skips one character after
                        // the colon. Anything but digits up to the line end makes parseInt throw,
                        // and the outer catch turns that into COMM_FAILURE.
                        content_length += 16;
                        int e_pos;
                        if (chunked != 0) 
                          e_pos = str.indexOf("\r\n",content_length);
                        else
                          e_pos = str.indexOf('\n',content_length);
                        content_length = Integer.parseInt(str.substring(content_length,e_pos));
                        if (content_length < 0)
                        {
                            throw new COMM_FAILURE("https://" + _host + ":" + _port + 
                                                   " - http tunneling packet error");
                        }
			// With connection: close, the socket is closed once the body is in. The next _write
			// then opens a new connection.
			if(-1 != istr.lastIndexOf("connection: close")) h = 1;

			// Starts the buffer at the bytes already read past the header, or 4096, whichever is
			// larger, capped at the body length. It then doubles as needed, up to content_length.
			byte[] bytes = new byte[Math.min(content_length, Math.max(m - j, 4096))];
			int p = 0;
			if (m > j)
			{
			    p = m - j;
			    System.arraycopy(data, j, bytes, 0, p);
			}

			// Reads until the whole body has arrived. super._read throws on EOF, so a stream that
			// ends early stops the loop.
			while (p < content_length)
			{
			    if (p >= bytes.length)
			    {
				int size = (int)Math.min((long)content_length, 2L * bytes.length);
				byte[] tmp = new byte[size];
				System.arraycopy(bytes, 0, tmp, 0, p);
				bytes = tmp;
			    }
			    p += super._read(bytes,
                                             p,
                                             bytes.length - p);
			}

			if (h != 0) _close();
			
			// Drops the trailing line ending (CRLF or LF) before decoding. A body of 6 bytes
			// ending in CRLF leaves 4 hex digits, which decode to 2 bytes.
			if (chunked != 0) content_length -= 2;
			else content_length -= 1;

			_remain = (content_length / 2);
			_reply = new byte[_remain];
			_offset = 0;

			for (p = 0; p < content_length; p += 2)
			{
			    int d0 = Character.digit((char)bytes[p+0], 16);
			    int d1 = Character.digit((char)bytes[p+1], 16);
			    // A non-hex character raises BAD_PARAM, which the outer catch turns into
			    // COMM_FAILURE after closing.
			    if ((d0 == -1) || (d1 == -1))
				throw new BAD_PARAM("com.sybase.CORBA.ssl.HttpsSocket.read: invalid hex digit");
			    _reply[_offset] = (byte)((16 * d0) + d1);
			    _offset++;
			}

			// Rewinds so that _read serves the decoded reply from its start.
			_offset = 0;
			return;
		    }

		o += r;
	    }
	}
	catch (COMM_FAILURE e)
	{
	    // COMM_FAILURE passes through unchanged and is not wrapped again.
	    throw e;
	}
	catch (Exception e)
	{
	    _close();
	    throw new COMM_FAILURE("https://" + _host + ":" + _port + 
                                   " - " + e.toString());
	}
    }
}
