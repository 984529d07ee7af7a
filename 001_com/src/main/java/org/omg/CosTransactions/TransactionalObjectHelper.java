/*
 * Converts TransactionalObject references to and from CORBA streams and Any values, and supplies
 * its repository id and interface TypeCode. read and extract produce typed references through
 * unchecked_narrow, while narrow first checks support for id() on the object itself. insert and
 * extract share the TypeCode cached in _type, and extract rejects any Any whose TypeCode differs.
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionalObjectHelper {

    /**
     * Cached interface TypeCode; it is null until type() first runs and is then reused.
     */
    public static TypeCode _type = null;

    public static TransactionalObject read(InputStream _in) {
        return unchecked_narrow(_in.read_Object());
    }

    public static void write(OutputStream _out, TransactionalObject _s) {
        _out.write_Object(_s);
    }

    public static TransactionalObject narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null)
            return null;
        // A false _is_a answer yields null rather than an exception.
        if (_obj._is_a(id()))
            return new _st_TransactionalObject((ObjectRef) _obj);

        return null;
    }

    public static TransactionalObject unchecked_narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null)
            return null;
        // No interface check is made; a reference that is not an ObjectRef fails the cast with
        // ClassCastException.
        return new _st_TransactionalObject((ObjectRef) _obj);
    }

    public static TypeCode type() {
        if (_type == null)
            _type = ORB.init().create_interface_tc(id(), "TransactionalObject");
        return _type;
    }

    public static void insert(Any _a, TransactionalObject _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static TransactionalObject extract(Any _a) {
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/TransactionalObject:1.0";
    }

}// org.omg.CosTransactions.TransactionalObjectHelper
