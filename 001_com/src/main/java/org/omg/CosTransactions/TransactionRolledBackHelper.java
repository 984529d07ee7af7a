/*
 * Marshals the field-less TransactionRolledBack exception: write emits nothing and read just
 * builds a new instance, so only the type identity travels. type() builds an exception TypeCode
 * with zero members under id() the first time it is called. insert and extract use that TypeCode
 * to tag an Any and to check one.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionRolledBackHelper {

    public static TypeCode _type = null;

    public static TransactionRolledBack read(InputStream _in) {
        // No bytes are read, which matches write leaving the stream untouched.
        return new TransactionRolledBack();
    }

    public static void write(OutputStream _out, TransactionRolledBack _s) {
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // Zero members, because the exception declares no fields.
            StructMember _members[] = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "TransactionRolledBack", _members);
        }
        return _type;
    }

    public static void insert(Any _a, TransactionRolledBack _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static TransactionRolledBack extract(Any _a) {
        // An Any tagged with any other TypeCode throws BAD_OPERATION before the stream is opened.
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/TransactionRolledBack:1.0";
    }

}// org.omg.CosTransactions.TransactionRolledBackHelper
