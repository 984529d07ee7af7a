/*
 * Marshals IDLType object references. read takes a reference off a stream and passes it through
 * narrow, and write puts one on a stream. insert and extract move a reference through an Any
 * tagged with the interface TypeCode. type() builds that TypeCode on first use and caches it in
 * _type. narrow decides the type by asking the reference whether it supports the repository id
 * that id() returns.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class IDLTypeHelper {


  public static IDLType read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      IDLType v)
  {
    out.write_Object(v);
  }


  public static IDLType narrow(
      Object obj)
  {
    // A reference that answers false for this repository id yields null rather than an exception.
    if (obj._is_a(id())) {
          return new _st_IDLType((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          _type = ORB.init().create_interface_tc (id(), "IDLType");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      IDLType v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static IDLType extract(
      Any  any)
  {
    // The Any's TypeCode must equal this interface's TypeCode before anything is decoded.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/IDLType:1.0";
  }
}
