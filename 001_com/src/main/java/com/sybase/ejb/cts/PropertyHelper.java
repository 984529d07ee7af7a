/*
 * Marshals a Property as a string name followed by its PropertyValue, and builds the matching
 * struct TypeCode once. insert and extract move a Property into and out of an Any with that same
 * encoding. The field order in write and read must match the member order in type().
 */
package com.sybase.ejb.cts;

//    struct Property { string name; PropertyValue value; };
abstract public class PropertyHelper
{
  public static org.omg.CORBA.TypeCode _type = null;
  public static void write (org.omg.CORBA.portable.OutputStream out, com.sybase.ejb.cts.Property that)
  {
    // A null Property is replaced by a default one whose name and value fields are both null.
    if (that == null) that = new com.sybase.ejb.cts.Property ();
    out.write_string (that.name);
    com.sybase.ejb.cts.PropertyValueHelper.write (out, that.value);
  }

  public static com.sybase.ejb.cts.Property read (org.omg.CORBA.portable.InputStream in)
  {
    com.sybase.ejb.cts.Property that = new com.sybase.ejb.cts.Property ();
    // Reads in the same order write uses: the name first, then the union.
    that.name = in.read_string ();
    that.value = com.sybase.ejb.cts.PropertyValueHelper.read (in);
    return that;
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember [2];
      _members[0] = new org.omg.CORBA.StructMember (
        "name",
        orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_string),
        null);
      _members[1] = new org.omg.CORBA.StructMember (
        "value",
        com.sybase.ejb.cts.PropertyValueHelper.type (),
        null);
      // Member 0 is the string name and member 1 is the nested union TypeCode, which matches the
      // wire order of write and read.
      _type = orb.create_struct_tc (id (), "Property", _members);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, com.sybase.ejb.cts.Property that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    // The Any reads the bytes it was just given back under this TypeCode, so it holds both the
    // value and its type.
    any.read_value (out.create_input_stream (), type ());
  }

  public static com.sybase.ejb.cts.Property extract (org.omg.CORBA.Any any)
  {
    // TypeCode.equal compares structure, so an Any holding any other type raises BAD_OPERATION
    // instead of being misread.
    if (!any.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_OPERATION ();
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:CtsComponents/Property:1.0";
  }

}
