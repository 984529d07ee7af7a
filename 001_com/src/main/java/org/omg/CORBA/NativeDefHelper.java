/*
 * Marshals NativeDef references. read narrows each reference it reads, and write puts one on a
 * stream. insert and extract pass values through an Any tagged with the interface TypeCode that
 * type() builds once and keeps in _type.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class NativeDefHelper {


  public static NativeDef read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      NativeDef v)
  {
    out.write_Object(v);
  }


  public static NativeDef narrow(
      Object obj)
  {
    // A nil reference or a mismatch returns null rather than throwing.
    if (obj == null) {
          return null;
    }
    // Only a reference that answers true for this repository id is wrapped in _st_NativeDef, and
    // the cast requires that reference to be an ObjectRef.
    if (obj._is_a(id())) {
          return new _st_NativeDef((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          _type = ORB.init().create_interface_tc (id(), "NativeDef");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      NativeDef v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static NativeDef extract(
      Any  any)
  {
    // BAD_OPERATION is raised when the Any's TypeCode is not NativeDef's.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/NativeDef:1.0";
  }
}
