// Stands in for the application server's JavatoServer object (Jaguar::JavatoServer), the server
// calls of the components it hosts: the operations they call, answered from the
// application-server stand-in.
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class _sk_Jaguar_JavatoServer
{
    public static java.lang.Object create()
    {
        return new java.lang.Object();
    }

    /**
     * Returns null when the operation ran, else the name of the system exception to reply.
     */
    public static String invoke(java.lang.Object servant, String method, InputStream in, OutputStream out)
    {
        if (method.equals("JagGetManagerURL")) {
            out.write_string(AppServer.managerURL());
        } else if (method.equals("JagGetIIOPVersion")) {
            // IIOP 1.1 (0x0101), which the stand-in speaks
            out.write_long(0x0101);
        } else if (method.equals("checkFeatureLicensed")) {
            in.read_string();
            // no feature is licensed here
            out.write_long(-1);
        } else {
            return "org.omg.CORBA.BAD_OPERATION";
        }
        return null;
    }
}
