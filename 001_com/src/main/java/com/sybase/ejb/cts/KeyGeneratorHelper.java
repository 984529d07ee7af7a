/*
 * Reads, writes and narrows CORBA object references to KeyGenerator by wrapping them in
 * KeyGenerator_Stub. It also supplies an interface TypeCode and the Any insert and extract built
 * on read and write.
 */
package com.sybase.ejb.cts;

public abstract class KeyGeneratorHelper {
    static public org.omg.CORBA.TypeCode _type;

    static public com.sybase.ejb.cts.KeyGenerator read(org.omg.CORBA.portable.InputStream _in) {
        // Uses unchecked_narrow, so the reference read from the stream is wrapped without any
        // _is_a type check. A null reference is returned as null.
        return unchecked_narrow(_in.read_Object());
    }

    static public void write(org.omg.CORBA.portable.OutputStream _out, com.sybase.ejb.cts.KeyGenerator generator) {
        // The generator must also be an org.omg.CORBA.Object, otherwise this cast throws
        // ClassCastException.
        _out.write_Object((org.omg.CORBA.Object) generator);
    }

    static public com.sybase.ejb.cts.KeyGenerator narrow(org.omg.CORBA.Object object) {
        if (object == null) return null;
        // Returns a stub only when the object reports this repository ID through _is_a. A null
        // object or a type mismatch gives null instead of an exception.
        if (object._is_a("IDL:CtsComponents/KeyGenerator:1.0"))
            return new com.sybase.ejb.cts.KeyGenerator_Stub((com.sybase.CORBA.ObjectRef) object);
        return null;
    }

    static public com.sybase.ejb.cts.KeyGenerator unchecked_narrow(org.omg.CORBA.Object object) {
        if (object == null) return null;
        // Unlike narrow, this wraps any non-null object without checking its type. The object must
        // be an ObjectRef, otherwise the cast throws ClassCastException.
        return new com.sybase.ejb.cts.KeyGenerator_Stub((com.sybase.CORBA.ObjectRef) object);
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            _type = orb.create_interface_tc(KeyGeneratorHelper.id(), "KeyGenerator");
        }
        return _type;
    }

    static public void insert(org.omg.CORBA.Any any, com.sybase.ejb.cts.KeyGenerator value) {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        com.sybase.ejb.cts.KeyGeneratorHelper.write(ostream, value);
        any.read_value(ostream.create_input_stream(), type());
    }

    static public com.sybase.ejb.cts.KeyGenerator extract(org.omg.CORBA.Any any) {
        if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
        // Rejects an Any whose TypeCode is not this interface TypeCode with BAD_OPERATION before
        // reading the reference.
        return read(any.create_input_stream());
    }

    static public String id() {
        return "IDL:CtsComponents/KeyGenerator:1.0";
    }

}
