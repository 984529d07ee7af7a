/*
 * Declares the three-string ping for JCMPing, whose last two holder arguments are sent and then
 * overwritten by the reply.
 */
package com.sybase.jaguar.Admin.ping;

import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

public interface JCMPingIntf
extends org.omg.CORBA.Object, com.sybase.jaguar.beans.enterprise.Stub {

// ---------------------------------------------------------------------------

    public void
    ping(String a1, String a2, String a3, IntegerHolder a4, StringHolder a5)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    getInOutParams();

// ---------------------------------------------------------------------------

}
