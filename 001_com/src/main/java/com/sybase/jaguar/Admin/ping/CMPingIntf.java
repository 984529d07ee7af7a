/*
 * Declares the ping operation for CMPing, where the last two arguments are in-out holders whose
 * values are sent and then replaced by the reply.
 */
package com.sybase.jaguar.Admin.ping;

import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;
import com.sybase.jaguar.util.StringHolder;

public interface CMPingIntf
extends org.omg.CORBA.Object, com.sybase.jaguar.beans.enterprise.Stub {

// ---------------------------------------------------------------------------

    public void
    ping(String a1, String a2, String a3, String a4, IntegerHolder a5, StringHolder a6)
    throws JException;

// ---------------------------------------------------------------------------

    public void
    getInOutParams();

// ---------------------------------------------------------------------------

}
