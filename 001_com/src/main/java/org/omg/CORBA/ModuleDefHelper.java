/*
 * Marshals ModuleDef references. read narrows each reference it reads, and write puts one on a
 * stream. insert and extract go through an Any tagged with the interface TypeCode that type()
 * creates on first use and stores in _type.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class ModuleDefHelper {


  public static ModuleDef read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      ModuleDef v)
  {
    out.write_Object(v);
  }


  public static ModuleDef narrow(
      Object obj)
  {
    // A nil reference, or one that does not support the id() repository id, gives null. Otherwise
    // the reference is wrapped in _st_ModuleDef.
    if (obj != null && obj._is_a(id())) {
          return new _st_ModuleDef((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          _type = ORB.init().create_interface_tc (id(), "ModuleDef");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      ModuleDef v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static ModuleDef extract(
      Any  any)
  {
    // Decoding proceeds only when the Any's TypeCode equals ModuleDef's.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/ModuleDef:1.0";
  }
}
