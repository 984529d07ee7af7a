/*
 * Marshals the ModuleDescription struct as four strings: name, id, defined_in and version. read,
 * write and the four-member struct TypeCode from type() all use that order. type() builds the
 * TypeCode once and caches it. insert encodes through write, and extract decodes through read
 * after matching the Any's TypeCode.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class ModuleDescriptionHelper {


  public static ModuleDescription read(
      InputStream in)
  {
    ModuleDescription v = new ModuleDescription();

    // Read order must stay name, id, defined_in, version to match write and type().
    v.name         = in.read_string();
    v.id           = in.read_string();
    v.defined_in   = in.read_string();
    v.version      = in.read_string();

    return v;

  }


  public static void write(
      OutputStream out,
      ModuleDescription v)
  {
    // A null value is written as a default ModuleDescription, so the stream still gets four
    // strings.
    if (v == null) v = new ModuleDescription();

    out.write_string(v.name);
    out.write_string(v.id);
    out.write_string(v.defined_in);
    out.write_string(v.version);
  }


  public static TypeCode type()
  {
    if (_type == null) {
          ORB orb = ORB.init();

      // Four members, one for each string field that read and write handle, in the same order.
      StructMember members[] = new StructMember[4];

      members[0] = new StructMember ("name",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[1] = new StructMember ("id",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[2] = new StructMember ("defined_in",
                                     orb.get_primitive_tc(TCKind.tk_string), null);
      members[3] = new StructMember ("version",
                                     orb.get_primitive_tc(TCKind.tk_string), null);

      // The struct TypeCode carries the ModuleDescription repository id and name, so extract only
      // accepts Anys built with this TypeCode.
      _type = orb.create_struct_tc (id (), "ModuleDescription", members);
    }

    return _type;
  }

  public static org.omg.CORBA.TypeCode _type;


  public static void insert(
      Any     any,
      ModuleDescription v)
  {
    OutputStream out = any.create_output_stream();


    write (out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static ModuleDescription extract(
      Any  any)
  {
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/ModuleDescription:1.0";
  }
}
