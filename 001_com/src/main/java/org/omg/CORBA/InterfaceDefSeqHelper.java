/*
 * Marshals InterfaceDef sequences as a ulong count followed by each element as an object reference
 * through InterfaceDefHelper. type() caches an unbounded sequence TypeCode over the InterfaceDef
 * interface TypeCode. insert and extract move whole arrays through an Any.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InterfaceDefSeqHelper {


  public static InterfaceDef[] read(
      InputStream in)
  {
    InterfaceDef[] q = new InterfaceDef[in.read_ulong()];

    for (int i = 0; i < q.length; i++) {
          // Each element is narrowed on read, so an entry whose reference does not support
          // InterfaceDef comes back null.
          q[i] = InterfaceDefHelper.read(in);
    }

    return q;
  }


  public static void write(
      OutputStream out,
      InterfaceDef[] s)
  {
    // A null array goes out as an empty sequence with a count of 0.
    if (s == null) s = new InterfaceDef[0];

    out.write_ulong(s.length);

    for (int i = 0; i < s.length; i++) {
          InterfaceDefHelper.write(out, s[i]);
    }
  }


  public static TypeCode type()
  {
    if (_type == null) {
          // A bound of 0 makes the sequence unbounded.
          _type = ORB.init().create_sequence_tc(0, InterfaceDefHelper.type());
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any     any,
      InterfaceDef[] s)
  {
    OutputStream out = any.create_output_stream();


    write(out, s);

    any.read_value (out.create_input_stream(), type());
  }


  public static InterfaceDef[] extract(
      Any  any)
  {
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/InterfaceDefSeq:1.0";
  }
}
