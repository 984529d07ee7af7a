/*
 * Marshals Initializer sequences as a ulong element count followed by each element through
 * InitializerHelper. type() caches an unbounded sequence TypeCode over the element TypeCode.
 * insert and extract carry whole arrays through an Any.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class InitializerSeqHelper {


  public static Initializer[] read(
      InputStream in)
  {
    // The array is sized by the count read first, so a count of 0 gives an empty array with no
    // further reads.
    Initializer[] q = new Initializer[in.read_ulong()];

    for (int i = 0; i < q.length; i++) {
          q[i] = InitializerHelper.read(in);
    }

    return q;
  }


  public static void write(
      OutputStream out,
      Initializer[] s)
  {
    // A null array is written as an empty sequence: a count of 0 and no elements.
    if (s == null) s = new Initializer[0];

    out.write_ulong(s.length);

    for (int i = 0; i < s.length; i++) {
          InitializerHelper.write(out, s[i]);
    }
  }


  public static TypeCode type()
  {
    if (_type == null) {
          // A bound of 0 makes the sequence unbounded.
          _type = ORB.init().create_sequence_tc(0, InitializerHelper.type());
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any     any,
      Initializer[] s)
  {
    OutputStream out = any.create_output_stream();


    write(out, s);

    any.read_value (out.create_input_stream(), type());
  }


  public static Initializer[] extract(
      Any  any)
  {
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/InitializerSeq:1.0";
  }
}
