// Stand-in for the application server's in-process object Jaguar::JavatoServer (pseudo://cpp/libjdispatch/Jaguar/JavatoServer), dispatched by the project's own pseudo-object code (PseudoJavaProfile).
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The server keeps, for each thread, the web application whose code runs in it.
 * Answers setWebApplicationName (returns the previous name), getWebApplicationName,
 * JagGetManagerURL (the server's IIOP address), JagGetIIOPVersion and checkFeatureLicensed (never
 * licensed); other operations are BAD_OPERATION.
 */
public class _sk_Jaguar_JavatoServer {

    private static final ThreadLocal<String> webApplication = new ThreadLocal<String>() {
        protected String initialValue() {
            return "";
        }
    };

    public static Object create() {
        return new _sk_Jaguar_JavatoServer();
    }

    public static String invoke(Object impl, String method, InputStream in, OutputStream out) {
        if (method.equals("setWebApplicationName")) {
            String previous = webApplication.get();
            webApplication.set(in.read_string());
            out.write_string(previous);
            return null;
        }
        if (method.equals("getWebApplicationName")) {
            out.write_string(webApplication.get());
            return null;
        }
        if (method.equals("JagGetManagerURL")) {
            out.write_string(ServletHost.managerURL());
            return null;
        }
        if (method.equals("JagGetIIOPVersion")) {
            // IIOP 1.1 (0x0101), which the stand-in speaks
            out.write_long(0x0101);
            return null;
        }
        if (method.equals("checkFeatureLicensed")) {
            in.read_string();
            // no feature is licensed here
            out.write_long(-1);
            return null;
        }
        return "BAD_OPERATION";
    }
}
