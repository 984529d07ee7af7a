/*
 * Marshals InterfaceDef references. read narrows the reference it reads, and write puts one on a
 * stream. insert and extract go through an Any under the interface TypeCode that type() builds
 * once and caches. narrow wraps a reference in _st_InterfaceDef only after it confirms support for
 * the id() repository id.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InterfaceDefHelper {


  public static InterfaceDef read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      InterfaceDef v)
  {
    out.write_Object(v);
  }


  public static InterfaceDef narrow(
      Object obj)
  {
    // The null test comes first, so a nil reference returns null instead of failing on _is_a.
    if (obj != null && obj._is_a(id())) {
          return new _st_InterfaceDef((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          _type = ORB.init().create_interface_tc (id(), "InterfaceDef");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      InterfaceDef v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static InterfaceDef extract(
      Any  any)
  {
    // BAD_OPERATION is thrown when the Any holds anything but an InterfaceDef.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/InterfaceDef:1.0";
  }
}
