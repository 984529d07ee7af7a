/*
 * Client-side proxy for a remote ping operation. Four Strings plus the current values of an int
 * holder and a String holder are sent, and the reply overwrites both holders, so a5 and a6 act as
 * in-out values. A runtime failure reaches the caller as a JException that carries only the
 * failure's text, and the request is closed on every path.
 */
package com.sybase.jaguar.Admin.ping;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA._Request;
import com.sybase.jaguar.beans.enterprise.CommunicationDriver;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CMPing
extends ObjectRef
implements CMPingIntf
{

// ---------------------------------------------------------------------------

	public CMPing() {
		super("IDL:Jaguar1/CMPing:1.0", null);
	}

// ---------------------------------------------------------------------------

    public void
    destroy()
    {
	return;
    }

// ---------------------------------------------------------------------------

    public CommunicationDriver
    getCommunicationDriver()
    {
	return new com.sybase.CORBA.iiop.Driver();
    }

// ---------------------------------------------------------------------------

    public void
    ping(String a1, String a2, String a3, String a4, IntegerHolder a5, StringHolder a6)
    throws JException
    {
	_Request	req = __request("ping");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    ap.write_string(a4);
	    // The holders are read before invoke, so both must be non-null; a null holder fails here,
	    // and the failure comes back as a JException.
	    ap.write_long(a5.value);
	    ap.write_string(a6.value);
	    req.invoke();
    
	    InputStream	ip = req.getInputStream();

	    a5.value = ip.read_long();
	    a6.value = ip.read_string();
	}
	catch (RuntimeException e) {
		// Keeps only the failure's text, not the exception object itself.
		throw new JException(e.toString());
	}
	finally {
	    req.close();
	}
    }

// ---------------------------------------------------------------------------

    public void
    getInOutParams()
    {
	return;
    }

// ---------------------------------------------------------------------------

}
