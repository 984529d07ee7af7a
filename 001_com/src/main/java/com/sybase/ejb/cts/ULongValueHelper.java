/*
 * Marshals ULongValue over CORBA streams and Any values, writing the 32-bit unsigned value and
 * then the flag; read expects that same order. insert pushes the struct through write into an Any
 * tagged with the type code from type(), and extract checks that tag before reading.
 */
package com.sybase.ejb.cts;

abstract public class ULongValueHelper
{
  /**
   * Lazily built struct type code, shared by insert, extract and the holder once set.
   */
  public static org.omg.CORBA.TypeCode _type = null;
  public static com.sybase.ejb.cts.ULongValue read (org.omg.CORBA.portable.InputStream istream)
  {
com.sybase.ejb.cts.ULongValue value = new com.sybase.ejb.cts.ULongValue ();
// Values above Integer.MAX_VALUE come back negative, since int is signed.
value.value = istream.read_ulong ();
value.isNull = istream.read_boolean ();
    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.ejb.cts.ULongValue value)
  {
    // Null is written as a default struct, value 0 and isNull false.
    if (value == null) {
      value = new ULongValue();
    }
    ostream.write_ulong (value.value);
    ostream.write_boolean (value.isNull);
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      // The two members are listed in wire order.
      org.omg.CORBA.TypeCode _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulong);_members[0] = new org.omg.CORBA.StructMember (
        "value",
        _tcOf_members0,
        null);
      _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);      _members[1] = new org.omg.CORBA.StructMember (
        "isNull",
        _tcOf_members0,
        null);
      _type = orb.create_struct_tc (com.sybase.ejb.cts.ULongValueHelper.id (), "ULongValue", _members);
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.ULongValue value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
    com.sybase.ejb.cts.ULongValueHelper.write (ostream, value);
    any.read_value (ostream.create_input_stream(), com.sybase.ejb.cts.ULongValueHelper.type ());
  } // insert

  public static com.sybase.ejb.cts.ULongValue extract (org.omg.CORBA.Any any)
  {
    // Refuses an Any of another type with BAD_OPERATION.
    if (!any.type().equal(com.sybase.ejb.cts.ULongValueHelper.type())) throw new org.omg.CORBA.BAD_OPERATION();
    return com.sybase.ejb.cts.ULongValueHelper.read (any.create_input_stream());
  } // extract

  public static java.lang.String id ()
  {
    return "IDL:CtsComponents/ULongValue:1.0";
  } // id

} // class ULongValueHelper
