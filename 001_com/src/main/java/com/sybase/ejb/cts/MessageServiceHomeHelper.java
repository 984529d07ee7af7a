/*
 * Static CORBA marshalling support for MessageServiceHome references. read, write, insert and
 * extract move references through streams and Any values, and narrow and unchecked_narrow wrap a
 * plain object reference in a MessageServiceHome_Stub.
 */
package com.sybase.ejb.cts;

abstract public class MessageServiceHomeHelper {
    /**
     * Cached interface type code, built on the first type() call and shared by every caller
     * afterwards.
     */
    public static org.omg.CORBA.TypeCode _type = null;
    public static com.sybase.ejb.cts.MessageServiceHome read(final org.omg.CORBA.portable.InputStream i) {
        return unchecked_narrow(i.read_Object());
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream o,
                             final com.sybase.ejb.cts.MessageServiceHome s) {
        o.write_Object((org.omg.CORBA.Object) s);
    }
    
    /**
     * Asks the remote object whether it supports the home repository id, and returns null rather
     * than throwing when it does not. The cast needs an ObjectRef, or it throws
     * ClassCastException.
     */
    public static com.sybase.ejb.cts.MessageServiceHome narrow(final org.omg.CORBA.Object o) {
        if ( o == null ) {
            return null;
        }
        if (o._is_a("IDL:CtsComponents/MessageServiceHome:1.0")) {
              return new com.sybase.ejb.cts.MessageServiceHome_Stub((com.sybase.CORBA.ObjectRef) o);
        }
        return null;
    }
    
    /**
     * Builds the stub without the remote _is_a check; read uses this form, so a reference of the
     * wrong kind shows up only on the first call.
     */
    public static com.sybase.ejb.cts.MessageServiceHome unchecked_narrow(final org.omg.CORBA.Object o) {
        if ( o == null ) {
            return null;
        }
        return new com.sybase.ejb.cts.MessageServiceHome_Stub((com.sybase.CORBA.ObjectRef) o);
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if ( _type == null ) {
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"MessageServiceHome");
        }
        return _type;
    }
    
    /**
     * Marshals the value into a scratch stream and then loads that stream into the Any under this
     * helper's type code.
     */
    public static void insert(final org.omg.CORBA.Any a, final com.sybase.ejb.cts.MessageServiceHome s) {
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(),type());
    }
    
    public static com.sybase.ejb.cts.MessageServiceHome extract(final org.omg.CORBA.Any a) {
        // Any whose type code differs from this interface's raises BAD_OPERATION instead of
        // misreading the stream.
        if ( !a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:CtsComponents/MessageServiceHome:1.0";
    }
    
}
