/*
 * Encodes a string array as a ulong count followed by one BinaryHelper item per element, each
 * produced by ObjectVal.writeObject; read reverses this and casts each decoded object back to
 * String. insert and extract wrap that encoding in an Any whose type code is a sequence of
 * BinaryHelper.type(), created once and cached.
 */
package com.sybase.jaguar.system;

import BCD.BinaryHelper;

import com.sybase.CORBA.ObjectVal;

import org.omg.CORBA.ORB;

abstract public class HttpSessionKeysHelper {
    public static org.omg.CORBA.TypeCode _type;

    /*##382*/public static String[] read(org.omg.CORBA.portable.InputStream _in)
    {
        int l = _in.read_ulong();
        String[] s = new String[l];

        for (int i = 0; i < l; ++ i) {
            // A decoded element that is not a String throws ClassCastException here.
            s[i] = (String)ObjectVal.readObject( BinaryHelper.read(_in) );
        }
        return s ;
    }

    /*##383*/public static void write(org.omg.CORBA.portable.OutputStream _out,String[] s)
    {
        // A null array is sent as count 0 and is read back as an empty array.
        if (s == null) {
            s = new String[0];
        }
        int l = s.length;
        _out.write_ulong(l);

        for (int i = 0; i < l; ++ i) {
            BinaryHelper.write(_out,ObjectVal.writeObject(s[i]));
        }
    }

    /*##384*/public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_sequence_tc(0,BinaryHelper.type());
        }
        return _type;
    }

    /*##385*/public static void insert(org.omg.CORBA.Any a,String[] b)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, b);
        a.read_value(out.create_input_stream(), type());
    }

    /*##386*/public static String[] extract(org.omg.CORBA.Any a)
    {
        if (!a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Jaguar/HttpSessionKeys:1.0";
    }

}
