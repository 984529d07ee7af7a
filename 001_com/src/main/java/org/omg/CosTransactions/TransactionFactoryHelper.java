/*
 * Converts TransactionFactory object references to and from CORBA streams and Any values, and
 * supplies its repository id and interface TypeCode. read and extract turn an incoming reference
 * into a typed one through unchecked_narrow, while narrow first asks the remote object whether it
 * supports id(). insert and extract share the TypeCode cached in _type, and extract rejects any
 * Any whose TypeCode differs.
 */
package org.omg.CosTransactions;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class TransactionFactoryHelper {

    /**
     * Cached interface TypeCode; it is null until type() first runs and is then reused by insert
     * and extract.
     */
    public static TypeCode _type = null;

    public static TransactionFactory read(InputStream _in) {
        return unchecked_narrow(_in.read_Object());
    }

    public static void write(OutputStream _out, TransactionFactory _s) {
        _out.write_Object(_s);
    }

    public static TransactionFactory narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null)
            return null;
        // _is_a asks the object itself; a reference that answers false gives null rather than an
        // exception.
        if (_obj._is_a(id()))
            return new _st_TransactionFactory((ObjectRef) _obj);

        return null;
    }

    public static TransactionFactory unchecked_narrow(org.omg.CORBA.Object _obj) {
        if (_obj == null)
            return null;
        // No _is_a round trip is made, so a reference that is not an ObjectRef fails here with
        // ClassCastException, and an unsupported interface is not detected.
        return new _st_TransactionFactory((ObjectRef) _obj);
    }

    public static TypeCode type() {
        if (_type == null)
            _type = ORB.init().create_interface_tc(id(), "TransactionFactory");
        return _type;
    }

    public static void insert(Any _a, TransactionFactory _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static TransactionFactory extract(Any _a) {
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/TransactionFactory:1.0";
    }

}// org.omg.CosTransactions.TransactionFactoryHelper
