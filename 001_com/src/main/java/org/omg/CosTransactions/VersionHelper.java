/*
 * Treats Version as an alias of the CORBA short: values are written and read as a single short.
 * type() builds an alias TypeCode under id() that wraps the primitive short TypeCode, the first
 * time it is called. insert tags an Any with that alias, and extract requires that same alias, so
 * an Any tagged with the plain short TypeCode fails the equal check.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VersionHelper {

    public static TypeCode _type = null;

    public static short read(InputStream _in) {
        // The alias adds nothing on the wire, so the value is read as a bare short.
        return _in.read_short();
    }

    public static void write(OutputStream _out, short _s) {
        _out.write_short(_s);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // The alias TypeCode names Version but points at the primitive short kind.
            _type = _orb.create_alias_tc(id(), "Version", _orb.get_primitive_tc(TCKind.tk_short));
        }
        return _type;
    }

    public static void insert(Any _a, short _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static short extract(Any _a) {
        // A mismatched TypeCode throws BAD_OPERATION instead of reading a short.
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Version:1.0";
    }

}// org.omg.CosTransactions.VersionHelper
