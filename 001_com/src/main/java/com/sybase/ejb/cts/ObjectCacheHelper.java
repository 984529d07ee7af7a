/*
 * Static CORBA support for ObjectCache references: read, write, insert and extract move references
 * through streams and Any values, and the narrow methods wrap object references in
 * ObjectCache_Stub.
 */
package com.sybase.ejb.cts;

abstract public class ObjectCacheHelper {
    /**
     * Interface type code, created lazily on the first type() call and kept for later callers.
     */
    public static org.omg.CORBA.TypeCode _type = null;
    public static com.sybase.ejb.cts.ObjectCache read(final org.omg.CORBA.portable.InputStream i) {
        return unchecked_narrow(i.read_Object());
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream o,
                             final com.sybase.ejb.cts.ObjectCache s) {
        o.write_Object((org.omg.CORBA.Object) s);
    }
    
    /**
     * Checks the remote repository id first and returns null on a mismatch. A non-ObjectRef
     * reference fails the cast with ClassCastException.
     */
    public static com.sybase.ejb.cts.ObjectCache narrow(final org.omg.CORBA.Object o) {
        if ( o == null ) {
            return null;
        }
        if (o._is_a("IDL:CtsComponents/ObjectCache:1.0")) {
              return new com.sybase.ejb.cts.ObjectCache_Stub((com.sybase.CORBA.ObjectRef) o);
        }
        return null;
    }
    
    /**
     * Skips the remote _is_a round trip; read relies on this form, so a mismatched reference is
     * noticed only when it is called.
     */
    public static com.sybase.ejb.cts.ObjectCache unchecked_narrow(final org.omg.CORBA.Object o) {
        if ( o == null ) {
            return null;
        }
        return new com.sybase.ejb.cts.ObjectCache_Stub((com.sybase.CORBA.ObjectRef) o);
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if ( _type == null ) {
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"ObjectCache");
        }
        return _type;
    }
    
    public static void insert(final org.omg.CORBA.Any a, final com.sybase.ejb.cts.ObjectCache s) {
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(),type());
    }
    
    public static com.sybase.ejb.cts.ObjectCache extract(final org.omg.CORBA.Any a) {
        // Throws BAD_OPERATION when the Any holds any other type.
        if ( !a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:CtsComponents/ObjectCache:1.0";
    }
    
}
