/*
 * Marshals DecimalValue as a struct whose first member is a BCD.Decimal, written by
 * BCD.DecimalHelper, and whose second is a boolean. type() builds the matching struct TypeCode
 * once, and insert and extract reuse read and write to move the struct into and out of a CORBA
 * Any.
 */
package com.sybase.ejb.cts;

public abstract class DecimalValueHelper {
    /**
     * Lazily filled TypeCode cache, set by the first call to type() and reused after that.
     */
    static public org.omg.CORBA.TypeCode _type;

    static public com.sybase.ejb.cts.DecimalValue read(org.omg.CORBA.portable.InputStream istream) {
        com.sybase.ejb.cts.DecimalValue value = new com.sybase.ejb.cts.DecimalValue();
        value.value = BCD.DecimalHelper.read(istream);
        value.isNull = istream.read_boolean();
        return value;
    }

    static public void write(org.omg.CORBA.portable.OutputStream ostream, com.sybase.ejb.cts.DecimalValue value) {
        // A null DecimalValue is written as a default one, so BCD.DecimalHelper.write receives a
        // null value and isNull goes out as false.
        if (value == null) value = new com.sybase.ejb.cts.DecimalValue();
        BCD.DecimalHelper.write(ostream, value.value);
        ostream.write_boolean(value.isNull);
    }

    static public org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.StructMember _smember = null;
            _smember = new org.omg.CORBA.StructMember();
            _smember.name = "value";
            _smember.type = BCD.DecimalHelper.type();
            _smember.type_def = null;
            _members[0] = _smember;
            _smember = new org.omg.CORBA.StructMember();
            _smember.name = "isNull";
            _smember.type = orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _smember.type_def = null;
            _members[1] = _smember;
            // The repository ID from id(), the name and the member list make up the struct's
            // identity. Changing any of them changes which Anys extract accepts.
            _type = orb.create_struct_tc(DecimalValueHelper.id(), "DecimalValue", _members);
        }
        return _type;
    }

    static public void insert(org.omg.CORBA.Any any, com.sybase.ejb.cts.DecimalValue value) {
        org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream();
        com.sybase.ejb.cts.DecimalValueHelper.write(ostream, value);
        any.read_value(ostream.create_input_stream(), type());
    }

    static public com.sybase.ejb.cts.DecimalValue extract(org.omg.CORBA.Any any) {
        // An Any that holds anything other than this exact struct type is rejected with
        // BAD_OPERATION before any data is read.
        if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_OPERATION();
        return read(any.create_input_stream());
    }

    static public String id() {
        return "IDL:CtsComponents/DecimalValue:1.0";
    }

}
