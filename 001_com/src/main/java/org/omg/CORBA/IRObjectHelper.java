/*
 * Marshals IRObject references. read narrows whatever reference it reads, and write puts one on a
 * stream. insert and extract route a value through an Any under the cached interface TypeCode from
 * type(). narrow only wraps a reference when it reports support for the id() repository id.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class IRObjectHelper {


  public static IRObject read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      IRObject v)
  {
    out.write_Object(v);
  }


  public static IRObject narrow(
      Object obj)
  {
    if (obj._is_a(id())) {
          return new _st_IRObject((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          // Built on first call and kept in _type, so later calls return the same TypeCode.
          _type = ORB.init().create_interface_tc (id(), "IRObject");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      IRObject v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static IRObject extract(
      Any  any)
  {
    // A mismatched TypeCode raises BAD_OPERATION before the stream is touched.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/IRObject:1.0";
  }
}
