/*
 * Marshals the Initializer struct field by field. read and write handle the members sequence first
 * and the name string second. type() builds a matching two-member struct TypeCode once and caches
 * it. insert encodes a value into an Any through write, and extract checks the Any's TypeCode
 * before decoding it with read.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InitializerHelper {


  public static Initializer read(
      InputStream in)
  {
    Initializer v = new Initializer();

    // Field order must match write and type(): members, then name.
    v.members = org.omg.CORBA.StructMemberSeqHelper.read(in);
    v.name    = in.read_string();

    return v;

  }


  public static void write(
      OutputStream out,
      Initializer v)
  {
    // A null value is written as a freshly constructed Initializer, so the stream still receives
    // both fields.
    if (v == null) v = new Initializer();

    org.omg.CORBA.StructMemberSeqHelper.write(out, v.members);
    out.write_string(v.name);
  }


  public static TypeCode type()
  {
    if (_type == null) {
          ORB orb = ORB.init();

      // Member order here must match the order that read and write use, members first and then
      // name, or TypeCode-driven decoding misreads the fields.
      StructMember members[] = new StructMember[2];

      members[0] = new StructMember ("members",
                                     StructMemberSeqHelper.type(),
                                     null);

      members[1] = new StructMember ("name",
                                     orb.get_primitive_tc(TCKind.tk_string), null);

      _type = orb.create_struct_tc (id (), "Initializer", members);
    }

    return _type;
  }

  public static org.omg.CORBA.TypeCode _type;


  public static void insert(
      Any     any,
      Initializer v)
  {
    OutputStream out = any.create_output_stream();


    write (out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static Initializer extract(
      Any  any)
  {
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/Initializer:1.0";
  }
}
