// Stand-in for the application server's in-process object Jaguar::JavatoServer (pseudo://cpp/libjdispatch/Jaguar/JavatoServer), dispatched by the project's own pseudo-object code (PseudoJavaProfile).
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The server keeps, for each thread, the web application whose code runs in it.
 * Answers setWebApplicationName (returns the previous name), getWebApplicationName,
 * JagGetUserName and JagGetPassword (the user of the call the thread serves), JagGetManagerURL (the server's IIOP
 * address), JagGetIIOPVersion, checkFeatureLicensed (never licensed) and the connection manager's
 * JCMGetProps, JCMPreGetConn, JCMPostGetConn and JCMPreReleaseConn; other operations are
 * BAD_OPERATION.
 */
public class _sk_Jaguar_JavatoServer {

    private static final ThreadLocal<String> webApplication = new ThreadLocal<String>() {
        protected String initialValue() {
            return "";
        }
    };

    private static final ThreadLocal<String> userName = new ThreadLocal<String>();
    private static final ThreadLocal<String> password = new ThreadLocal<String>();

    /**
     * The user (and password) whose call the thread serves (null for none); returns the previous
     * ones.
     */
    static String[] setUser(String user, String pass) {
        String[] previous = { userName.get(), password.get() };
        userName.set(user);
        password.set(pass);
        return previous;
    }

    /** The user whose call the thread serves, or null. */
    static String user() {
        return userName.get();
    }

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
        if (method.equals("JagGetUserName")) {
            out.write_string(userName.get() == null ? "" : userName.get());
            return null;
        }
        if (method.equals("JagGetPassword")) {
            out.write_string(password.get() == null ? "" : password.get());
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
        // The connection manager's calls: the server's transaction manager (TransactionManagerStandIn)
        // coordinates XA resources and shares no connection; it keeps one a component closes
        // in a transaction until the transaction ends.
        if (method.equals("JCMGetProps")) {
            out.write_boolean(true);
            out.write_string("TX_OTS");
            out.write_boolean(TransactionManagerStandIn.inTransaction());
            return null;
        }
        if (method.equals("JCMPreGetConn")) {
            for (int i = 0; i < 4; i++)
                in.read_string();
            out.write_string("0");
            return null;
        }
        if (method.equals("JCMPostGetConn")) {
            for (int i = 0; i < 5; i++)
                in.read_string();
            in.read_long();
            out.write_boolean(true);
            return null;
        }
        if (method.equals("JCMPreReleaseConn")) {
            in.read_string();
            out.write_boolean(!TransactionManagerStandIn.inTransaction());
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
