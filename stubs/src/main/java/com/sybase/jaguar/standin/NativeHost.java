// Stands in for the application server's native library: the Java side of stubs/native/jcc.c.
package com.sybase.jaguar.standin;

import com.sybase.CORBA.iiop.PseudoJavaProfile;

/**
 * The server's own objects that components reach as pseudo C++ objects
 * (pseudo://cpp/library/Module/Interface) are served in this process by the skeleton classes of
 * this package (_sk_Module_Interface), through the ORB's in-process dispatcher; the JSystem calls
 * answer from the application-server stand-in.
 */
public class NativeHost
{
    static byte[] newObjectRef(String url)
    {
        if (!url.startsWith("pseudo://cpp/"))
            return null;
        int i = url.lastIndexOf('/', url.lastIndexOf('/') - 1);
        return PseudoJavaProfile.newObjectRef("pseudo://java/com.sybase.jaguar.standin" + url.substring(i));
    }

    static long dupObjectRef(byte[] ref)
    {
        return PseudoJavaProfile.dupObjectRef(ref);
    }

    static long deleteObjectRef(byte[] ref)
    {
        return PseudoJavaProfile.deleteObjectRef(ref);
    }

    static byte[] invoke(byte[] ref, byte[] request, int length)
    {
        return PseudoJavaProfile.invoke(ref, request, length);
    }

    static String getServerName()
    {
        return AppServer.serverName();
    }

    /**
     * The server log is this process's standard output.
     */
    static boolean logMessages(boolean timeStamp, String message)
    {
        System.out.println((timeStamp ? new java.util.Date() + " " : "") + message);
        return true;
    }

    static String getEnv(String name)
    {
        return System.getenv(name);
    }
}
