/*
 * Marshals OperationDescription sequences as a ulong count followed by each element through
 * OperationDescriptionHelper. type() caches an unbounded sequence TypeCode over the element
 * TypeCode. insert and extract move whole arrays through an Any. The repository id is
 * OpDescriptionSeq, not a name derived from the element type.
 */
package org.omg.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class OpDescriptionSeqHelper {


  public static OperationDescription[] read(
      InputStream in)
  {
    // The count is read first and sizes the array. A count of 3, for example, gives three element
    // reads.
    OperationDescription[] q = new OperationDescription[in.read_ulong()];

    for (int i = 0; i < q.length; i++) {
          q[i] = OperationDescriptionHelper.read(in);
    }

    return q;
  }


  public static void write(
      OutputStream out,
      OperationDescription[] s)
  {
    // A null array goes out as an empty sequence: count 0, no elements.
    if (s == null) s = new OperationDescription[0];

    out.write_ulong(s.length);

    for (int i = 0; i < s.length; i++) {
          OperationDescriptionHelper.write(out, s[i]);
    }
  }


  public static TypeCode type()
  {
    if (_type == null) {
          // A bound of 0 makes the sequence unbounded.
          _type = ORB.init().create_sequence_tc(0, OperationDescriptionHelper.type());
    }

    return _type;
  }
  public static TypeCode _type;


  public static void insert(
      Any     any,
      OperationDescription[] s)
  {
    OutputStream out = any.create_output_stream();


    write(out, s);

    any.read_value (out.create_input_stream(), type());
  }


  public static OperationDescription[] extract(
      Any  any)
  {
    // The Any must hold exactly this sequence TypeCode, or BAD_OPERATION is thrown.
    if (!any.type().equal(type())) {
          throw new BAD_OPERATION();
    }

    return read ( any.create_input_stream());
  }


  public static String id()
  {
    return "IDL:omg.org/CORBA/OpDescriptionSeq:1.0";
  }
}
