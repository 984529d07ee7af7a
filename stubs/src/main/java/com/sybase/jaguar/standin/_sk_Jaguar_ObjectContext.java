// Stand-in for the application server's in-process object Jaguar::ObjectContext (pseudo://cpp/libjdispatch/Jaguar/ObjectContext), the EJB context the container gives a bean, dispatched by the project's own pseudo-object code (PseudoJavaProfile).
package com.sybase.jaguar.standin;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * The container keeps, for each thread, the EJB object whose bean runs in it (getObjectEJB and
 * getObject). Beans run with their caller's identity, so getRunAsIdentity has none; other
 * operations are BAD_OPERATION.
 */
public class _sk_Jaguar_ObjectContext {

    private static final ThreadLocal<org.omg.CORBA.Object> object = new ThreadLocal<org.omg.CORBA.Object>();

    /** The EJB object whose bean the thread runs (null for none); returns the previous one. */
    static org.omg.CORBA.Object setObject(org.omg.CORBA.Object obj) {
        org.omg.CORBA.Object previous = object.get();
        object.set(obj);
        return previous;
    }

    public static Object create() {
        return new _sk_Jaguar_ObjectContext();
    }

    public static String invoke(Object impl, String method, InputStream in, OutputStream out) {
        if (method.equals("_is_a")) {
            String id = in.read_string();
            out.write_boolean(id.equals("IDL:JaguarEJB/ObjectContext:1.0") || id.equals("IDL:CtsComponents/ObjectContext:1.0"));
            return null;
        }
        if (method.equals("getRunAsIdentity")) {
            CtsComponents.BinarySeqHelper.write(out, new byte[0][]);
            return null;
        }
        if (method.equals("getObjectEJB") || method.equals("getObject")) {
            out.write_Object(object.get());
            return null;
        }
        return "BAD_OPERATION";
    }
}
