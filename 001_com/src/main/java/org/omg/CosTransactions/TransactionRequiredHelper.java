/*
 * Marshals the field-less TransactionRequired exception: write emits nothing and read just builds
 * a new instance, so only the type identity travels. type() builds an exception TypeCode with zero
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

public abstract class TransactionRequiredHelper {

    public static TypeCode _type = null;

    public static TransactionRequired read(InputStream _in) {
        // Nothing is consumed from the stream, which matches write putting nothing in.
        return new TransactionRequired();
    }

    public static void write(OutputStream _out, TransactionRequired _s) {
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // The empty member array mirrors the exception having no fields.
            StructMember _members[] = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "TransactionRequired", _members);
        }
        return _type;
    }

    public static void insert(Any _a, TransactionRequired _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static TransactionRequired extract(Any _a) {
        // TypeCode equality decides acceptance; on a mismatch BAD_OPERATION is thrown before
        // anything is read.
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/TransactionRequired:1.0";
    }

}// org.omg.CosTransactions.TransactionRequiredHelper
