/*
 * Client-side proxy for a remote ping operation that takes three Strings plus an in-out int holder
 * and an in-out String holder. Their current values are sent, and the reply overwrites them. A
 * runtime failure becomes a JException carrying only its text, and the request is always closed.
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

public class JCMPing
extends ObjectRef
implements JCMPingIntf
{

// ---------------------------------------------------------------------------

	public JCMPing() {
		super("IDL:Jaguar1/JCMPing:1.0", null);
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
    ping(String a1, String a2, String a3, IntegerHolder a4, StringHolder a5)
    throws JException
    {
	_Request	req = __request("ping");
	try {
	    OutputStream	ap = req.getOutputStream();
	    ap.write_string(a1);
	    ap.write_string(a2);
	    ap.write_string(a3);
	    // Both holders are read before invoke, so a null holder fails before the call and returns
	    // as a JException.
	    ap.write_long(a4.value);
	    ap.write_string(a5.value);
	    req.invoke();
    
	    InputStream	ip = req.getInputStream();

	    a4.value = ip.read_long();
	    a5.value = ip.read_string();
	}
	catch (RuntimeException e) {
		// Only the failure's text is kept, not the exception object itself.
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
