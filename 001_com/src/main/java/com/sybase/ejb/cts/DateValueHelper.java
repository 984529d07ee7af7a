/*
 * Marshals DateValue as a two-member struct: an MJD.Date written by MJD.DateHelper, followed by a
 * boolean. read and write must keep this member order, and type() must list the members in the
 * same order. insert and extract pass the struct through a CORBA Any by writing to, or reading
 * from, the Any's own stream.
 */
package com.sybase.ejb.cts;

public abstract class DateValueHelper {
    /**
     * Cached TypeCode. type() builds it on its first call and returns the same object on every
     * later call.
     */
    static public org.omg.CORBA.TypeCode _type;

    static public com.sybase.ejb.cts.DateValue read(org.omg.CORBA.portable.InputStream istream) {
        com.sybase.ejb.cts.DateValue value = new com.sybase.ejb.cts.DateValue();
        value.value = MJD.DateHelper.read(istream);
        value.isNull = istream.read_boolean();
        return value;
    }

    static public void write(org.omg.CORBA.portable.OutputStream ostream, com.sybase.ejb.cts.DateValue value) {
        // A null argument is replaced by a default DateValue. Its null value field is handed to
        // MJD.DateHelper.write, and isNull goes out as false.
        if (value == null) value = new com.sybase.ejb.cts.DateValue();
        MJD.DateHelper.write(ostream, value.value);
        ostream.write_boolean(value.isNull);
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.StructMember _smember = null;
            _smember = new org.omg.CORBA.StructMember();
            _smember.name = "value";
            _smember.type = MJD.DateHelper.type();
            _smember.type_def = null;
            _members[0] = _smember;
            _smember = new org.omg.CORBA.StructMember();
            _smember.name = "isNull";
            _smember.type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _smember.type_def = null;
            _members[1] = _smember;
            _type = orb.create_struct_tc(DateValueHelper.id(), "DateValue", _members);
        }
        return _type;
    }

    static public void insert(org.omg.CORBA.Any any, com.sybase.ejb.cts.DateValue value) {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        com.sybase.ejb.cts.DateValueHelper.write(ostream, value);
        any.read_value(ostream.create_input_stream(), type());
    }

    static public com.sybase.ejb.cts.DateValue extract(org.omg.CORBA.Any any) {
        // Throws BAD_OPERATION unless the Any's TypeCode equals this struct TypeCode, which covers
        // its repository ID, name and members.
        if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    static public String id() {
        return "IDL:CtsComponents/DateValue:1.0";
    }

}
