package com.sybase.ejb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : J40MetaData
 */ 
public abstract class J40MetaDataHelper
{
    /**
     * Insert J40MetaData into an any
     * @param a an any
     * @param t J40MetaData value
     */
    public static void insert(Any a, com.sybase.ejb.J40MetaData t)
    {
        OutputStream out = a.create_output_stream();
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract J40MetaData from an any
     * @param a an any
     * @return the extracted J40MetaData value
     */
    public static com.sybase.ejb.J40MetaData extract(Any a)
    {
        // Compares the whole struct TypeCode, so an any holding another struct throws
        // BAD_OPERATION.
        if (!a.type().equal(type()))
            throw new BAD_OPERATION();
        InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode _type;
    /**
     * Return the J40MetaData TypeCode
     * @return a TypeCode
     */
    public static TypeCode type()
    {
        // Built lazily once. The five members must stay in the same order and kinds as read and
        // write: three strings, then two booleans.
        if (_type == null)
        {
            ORB _orb = ORB.init();
            StructMember[] _members = new StructMember[5];
            TypeCode _tcOf_members = null;
            _tcOf_members = _orb.get_primitive_tc(TCKind.tk_string);
            _members[0] = new StructMember(
                "ejbHomeInterfaceClass",
                _tcOf_members,
                null);
            _tcOf_members = _orb.get_primitive_tc(TCKind.tk_string);
            _members[1] = new StructMember(
                "ejbPrimaryKeyClass",
                _tcOf_members,
                null);
            _tcOf_members = _orb.get_primitive_tc(TCKind.tk_string);
            _members[2] = new StructMember(
                "ejbRemoteInterfaceClass",
                _tcOf_members,
                null);
            _tcOf_members = _orb.get_primitive_tc(TCKind.tk_boolean);
            _members[3] = new StructMember(
                "isSession",
                _tcOf_members,
                null);
            _tcOf_members = _orb.get_primitive_tc(TCKind.tk_boolean);
            _members[4] = new StructMember(
                "isStatelessSession",
                _tcOf_members,
                null);
            // The struct TypeCode is tied to this repository ID; extract and insert both rely on
            // it.
            _type = _orb.create_struct_tc(id(), "J40MetaData", _members);
        }
        return _type;
    }

    /**
     * Return the J40MetaData IDL ID
     * @return an ID
     */
    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:JaguarEJB/J40MetaData:1.0";

    /**
     * Read J40MetaData from a marshalled stream
     * @param istream the input stream
     * @return the read J40MetaData value
     */
    public static com.sybase.ejb.J40MetaData read(InputStream istream)
    {
        com.sybase.ejb.J40MetaData new_one = new com.sybase.ejb.J40MetaData();

        // Read order must match write exactly. Swapping two strings would silently exchange class
        // names, since all three share one wire type.
        new_one.ejbHomeInterfaceClass = istream.read_string();
        new_one.ejbPrimaryKeyClass = istream.read_string();
        new_one.ejbRemoteInterfaceClass = istream.read_string();
        new_one.isSession = istream.read_boolean();
        new_one.isStatelessSession = istream.read_boolean();

        return new_one;
    }

    /**
     * Write J40MetaData into a marshalled stream
     * @param ostream the output stream
     * @param value J40MetaData value
     */
    public static void write(OutputStream ostream, com.sybase.ejb.J40MetaData value)
    {
        // A null value is written as a default struct: null strings and false flags.
        if (value == null) value = new com.sybase.ejb.J40MetaData();
        ostream.write_string(value.ejbHomeInterfaceClass);
        ostream.write_string(value.ejbPrimaryKeyClass);
        ostream.write_string(value.ejbRemoteInterfaceClass);
        ostream.write_boolean(value.isSession);
        ostream.write_boolean(value.isStatelessSession);
    }

}
