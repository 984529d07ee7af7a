/*
 * Marshals the field-less Unavailable exception: write emits nothing and read just builds a new
 * instance, so only the type identity travels. type() builds an exception TypeCode with zero
 * members under id() the first time it is called. insert and extract use that TypeCode to tag an
 * Any and to check one.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class UnavailableHelper {

    public static TypeCode _type = null;

    public static Unavailable read(InputStream _in) {
        // Consumes nothing from the stream, in step with write.
        return new Unavailable();
    }

    public static void write(OutputStream _out, Unavailable _s) {
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // An empty member list, matching an exception with no fields.
            StructMember _members[] = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "Unavailable", _members);
        }
        return _type;
    }

    public static void insert(Any _a, Unavailable _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static Unavailable extract(Any _a) {
        // Only an Any whose TypeCode equals type() is accepted; any other throws BAD_OPERATION.
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Unavailable:1.0";
    }

}// org.omg.CosTransactions.UnavailableHelper
