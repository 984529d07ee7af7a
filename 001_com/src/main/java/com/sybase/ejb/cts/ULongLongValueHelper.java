/*
 * Marshals ULongLongValue over CORBA streams and Any values: the 64-bit unsigned value first, then
 * the boolean flag, an order read and write share. insert encodes through write and tags the Any
 * with the type code from type(), and extract checks that tag before decoding through read.
 */
package com.sybase.ejb.cts;

abstract public class ULongLongValueHelper
{
  /**
   * Null until the first type() call builds the struct type code; later calls return it.
   */
  public static org.omg.CORBA.TypeCode _type = null;
  public static com.sybase.ejb.cts.ULongLongValue read (org.omg.CORBA.portable.InputStream istream)
  {
com.sybase.ejb.cts.ULongLongValue value = new com.sybase.ejb.cts.ULongLongValue ();
value.value = istream.read_ulonglong ();
value.isNull = istream.read_boolean ();
    return value;
  } // read

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.sybase.ejb.cts.ULongLongValue value)
  {
    // A null struct goes out as value 0 with isNull false.
    if (value == null) {
      value = new ULongLongValue();
    }
    ostream.write_ulonglong (value.value);
    ostream.write_boolean (value.isNull);
  } // write

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      // Member order here mirrors the wire order, value before isNull.
      org.omg.CORBA.TypeCode _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);_members[0] = new org.omg.CORBA.StructMember (
        "value",
        _tcOf_members0,
        null);
      _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);      _members[1] = new org.omg.CORBA.StructMember (
        "isNull",
        _tcOf_members0,
        null);
      _type = orb.create_struct_tc (com.sybase.ejb.cts.ULongLongValueHelper.id (), "ULongLongValue", _members);
    }
    return _type;
  } // type

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.ULongLongValue value)
  {
    org.omg.CORBA.portable.OutputStream ostream = any.create_output_stream ();
    com.sybase.ejb.cts.ULongLongValueHelper.write (ostream, value);
    // The Any keeps the encoded bytes along with the type code that extract compares.
    any.read_value (ostream.create_input_stream(), com.sybase.ejb.cts.ULongLongValueHelper.type ());
  } // insert

  public static com.sybase.ejb.cts.ULongLongValue extract (org.omg.CORBA.Any any)
  {
    // A mismatched Any raises BAD_OPERATION instead of being misread.
    if (!any.type().equal(com.sybase.ejb.cts.ULongLongValueHelper.type())) throw new org.omg.CORBA.BAD_OPERATION();
    return com.sybase.ejb.cts.ULongLongValueHelper.read (any.create_input_stream());
  } // extract

  public static java.lang.String id ()
  {
    return "IDL:CtsComponents/ULongLongValue:1.0";
  } // id

} // class ULongLongValueHelper
