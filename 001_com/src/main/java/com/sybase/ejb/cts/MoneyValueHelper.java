/*
 * Marshals the MoneyValue struct as its two fields in order: the Money value through MoneyHelper,
 * then the isNull boolean. It also builds the struct type code and moves values through Any.
 */
package com.sybase.ejb.cts;

abstract public class MoneyValueHelper {
    public static org.omg.CORBA.TypeCode _type = null;
    public static com.sybase.ejb.cts.MoneyValue read(final org.omg.CORBA.portable.InputStream i) {
        final com.sybase.ejb.cts.MoneyValue t = new com.sybase.ejb.cts.MoneyValue();
        // The field order here must match write and the member order in type(), or the stream is
        // misread.
        t.value = BCD.MoneyHelper.read(i);
        t.isNull = i.read_boolean();
        return t;
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream o,
                             final com.sybase.ejb.cts.MoneyValue s) {
        com.sybase.ejb.cts.MoneyValue t = s;
        // A null struct goes out as a default MoneyValue: isNull false, with a null value handed
        // to MoneyHelper.write.
        if ( t == null ) {
            t = new com.sybase.ejb.cts.MoneyValue();
        }
        BCD.MoneyHelper.write(o,t.value);
        o.write_boolean(t.isNull);
    }
    
    public static org.omg.CORBA.TypeCode type() {
        if ( _type == null ) {
            // Builds the struct type code once, with two members: value as Money and isNull as
            // boolean, in wire order.
            final org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
            final org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            _members[0] = new org.omg.CORBA.StructMember();
            _members[0].name = "value";
            _members[0].type = BCD.MoneyHelper.type();
            _members[0].type_def = null;
            _members[1] = new org.omg.CORBA.StructMember();
            _members[1].name = "isNull";
            _members[1].type = _orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
            _members[1].type_def = null;
            // The struct's repository id comes from id(), so that Any type checks in extract
            // compare against this same code.
            _type = _orb.create_struct_tc(id(),"MoneyValue",_members);
        }
        return _type;
    }
    
    public static void insert(final org.omg.CORBA.Any a, final com.sybase.ejb.cts.MoneyValue s) {
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(),type());
    }
    
    public static com.sybase.ejb.cts.MoneyValue extract(final org.omg.CORBA.Any a) {
        // Any of a different type is refused with BAD_OPERATION.
        if ( !a.type().equal(type())) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:CtsComponents/MoneyValue:1.0";
    }
    
}
