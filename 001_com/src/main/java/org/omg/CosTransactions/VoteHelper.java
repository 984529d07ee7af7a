/*
 * Marshals Vote as an unsigned long holding its ordinal. type() builds an enum TypeCode whose
 * member order matches those ordinals, the first time it is called. read converts the number back
 * through Vote.from_int, so insert and extract round-trip each of the three constants.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class VoteHelper {

    public static TypeCode _type = null;

    public static Vote read(InputStream _in) {
        // A stored value above 2 makes from_int throw BAD_PARAM; read_ulong returns a Java int, so
        // unsigned values above the int range arrive negative and fail the same way.
        return Vote.from_int(_in.read_ulong());
    }

    public static void write(OutputStream _out, Vote _s) {
        // A null Vote is written as 0, so it reads back as VoteCommit.
        if (_s == null) {
            _out.write_ulong(0);
        } else {
            _out.write_ulong(_s.value());
        }
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB _orb = ORB.init();
            // Names follow ordinal order; index 1, for example, must stay VoteRollback to agree
            // with the value that write sends.
            _type = _orb.create_enum_tc(id(), "Vote", new String[]{
                "VoteCommit", "VoteRollback", "VoteReadOnly"});
        }
        return _type;
    }

    public static void insert(Any _a, Vote _s) {
        OutputStream _out = _a.create_output_stream();
        write(_out, _s);
        _a.read_value(_out.create_input_stream(), type());
    }

    public static Vote extract(Any _a) {
        if (!_a.type().equal(type()))
            throw new BAD_OPERATION();
        return read(_a.create_input_stream());
    }

    public static String id() {
        return "IDL:omg.org/CosTransactions/Vote:1.0";
    }

}// org.omg.CosTransactions.VoteHelper
