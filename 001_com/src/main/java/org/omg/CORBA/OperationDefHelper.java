/*
 * Marshals OperationDef references. read narrows each reference it reads, and write puts one on a
 * stream. insert and extract go through an Any under the interface TypeCode that type() builds on
 * first call and caches.
 */
package org.omg.CORBA;

import com.sybase.CORBA.ObjectRef;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class OperationDefHelper {


  public static OperationDef read(
      InputStream  in)
  {
    return narrow( in.read_Object());
  }


  public static void write(
      OutputStream  out,
      OperationDef v)
  {
    out.write_Object(v);
  }


  public static OperationDef narrow(
      Object obj)
  {
    // A nil reference returns null before _is_a is called on it.
    if (obj == null) {
          return null;
    }

    // Only references supporting the OperationDef repository id are wrapped. Any other reference
    // yields null.
    if (obj._is_a(id())) {
          return new _st_OperationDef((ObjectRef) obj);
    }

    return null;
  }


  public static TypeCode type()
  {
    if (_type == null) {
          _type = ORB.init().create_interface_tc (id(), "OperationDef");
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any    any,
      OperationDef v)
  {
    OutputStream  out = any.create_output_stream();


    write(out, v);

    any.read_value (out.create_input_stream(), type());
  }


  public static OperationDef extract(
      Any  any)
  {
    // Decoding happens only when the Any's TypeCode equals OperationDef's. Any other TypeCode
    // throws BAD_OPERATION.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/OperationDef:1.0";
  }
}
