/*
 * Marshals the InterfaceDescription struct: four strings (name, id, defined_in and version), then
 * a sequence of base interface repository ids. read, write and the five-member struct TypeCode
 * built by type() all follow that one field order. insert and extract route a value through an
 * Any, and extract checks the TypeCode first.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InterfaceDescriptionHelper {


  public static InterfaceDescription read(
      InputStream in)
  {
    InterfaceDescription v = new InterfaceDescription();

    // Fields are read in the same order that write emits them and type() lists them. Changing one
    // order without the others breaks decoding.
    v.name            = in.read_string();
    v.id              = in.read_string();
    v.defined_in      = in.read_string();
    v.version         = in.read_string();
    // The base interfaces are stored as repository id strings, not as object references.
    v.base_interfaces =
			org.omg.CORBA.RepositoryIdSeqHelper.read(in);
    return v;

  }


  public static void write(
      OutputStream out,
      InterfaceDescription v)
  {
    // A null value is replaced by a new InterfaceDescription, so all five fields are still
    // written.
    if (v == null) v = new InterfaceDescription();

    out.write_string(v.name);
    out.write_string(v.id);
    out.write_string(v.defined_in);
    out.write_string(v.version);

    org.omg.CORBA.RepositoryIdSeqHelper.write(out, v.base_interfaces);
  }


  public static TypeCode type()
  {
    if (_type == null) {
          ORB orb = ORB.init();

      // The array size, 5, must match the number of fields that read and write handle.
      StructMember members[] = new StructMember[5];

      members[0] = new StructMember ("name",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[1] = new StructMember ("id",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[2] = new StructMember ("defined_in",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[3] = new StructMember ("version",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      // This member's TypeCode comes from RepositoryIdSeqHelper, matching the helper that read and
      // write use for this field.
      members[4] = new StructMember ("base_interfaces",
                                     org.omg.CORBA.RepositoryIdSeqHelper.type(), null);

      _type = orb.create_struct_tc (id (), "InterfaceDescription", members);
    }

    return _type;
  }

  public static org.omg.CORBA.TypeCode _type;


  public static void insert(
      Any     any,
      InterfaceDescription v)
  {
    OutputStream out = any.create_output_stream();


    write (out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static InterfaceDescription extract(
      Any  any)
  {
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/InterfaceDescription:1.0";
  }
}
