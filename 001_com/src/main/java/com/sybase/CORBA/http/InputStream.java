/*
 * Reads the hex text in the owning Socket's _input and decodes each character pair into one output
 * byte.
 */
package com.sybase.CORBA.http;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;

public class InputStream extends java.io.InputStream {
    Socket _socket;

    public InputStream(Socket socket)
    {
	_socket = socket;
    }

    public int read()
    {
	return 0;
    }

    public int read(byte b[], int off, int len)
    {
	int count = 0;
	java.io.InputStream in = _socket._input;

	try {
	    int i1, i2;

	    for(int i = 0; i < len; i++) 
		{
		    // Any character at or below code 32 ends the read early, whether a space, a control
		    // character or end-of-stream (-1).
		    if((i1 = in.read()) <= 32)
			break;
		    if((i2 = in.read()) <= 32)
			break;

		    int h1 = Character.digit((char)i1, 16);
		    int h2 = Character.digit((char)i2, 16);

		    if((h1 == -1) || (h2 == -1))
			throw new BAD_PARAM(
					"com.sybase.CORBA.http.InputStream." +
					"read: invalid hex digit");
		    b[off + i] = (byte)(h1*16 + h2);
		    count++;
		}
	} catch(Exception ex) {
	    // Every failure is rethrown as COMM_FAILURE, including the BAD_PARAM above.
	    throw new COMM_FAILURE(ex.toString());
	}
	// No decoded bytes counts as end of content, so this method never returns -1.
	if(count == 0)
	    throw new COMM_FAILURE(
			    "unexpected EOF in HTTP/IIOP content"); 
	return count;
    }
}
